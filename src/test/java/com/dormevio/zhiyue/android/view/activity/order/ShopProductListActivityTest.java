/*
 * Robolectric tests of a shop's product list: the rows and their image loading, the arrow that
 * selects one product and opens its option buttons, and the apply, edit and add buttons with the
 * screens and extras they start. The @Before method opens shop s1 in clip c1 under category 食品 and
 * waits for the product adapter. row lays the ListView out on every call, so row(i) is the i-th
 * child actually on screen, and started prints the next launch with only the extras a test names.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ListView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ScreenTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class ShopProductListActivityTest extends ScreenTest {
    ShopProductListActivity a;

    @Before
    public void openShop() {
        a = open(ShopProductListActivity.class, "itemId", "s1", "clipId", "c1", "categoryName", "食品");
        waitUntil(() -> a.productAdapter != null);
    }

    private View row(int i) {
        ListView list = (ListView) a.findViewById(R.id.product_list);
        // A ListView creates its children only during layout, so it is measured and laid out at
        // 480×2000 px before getChildAt; that height shows the four rows the tests read.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        // getChildAt counts on-screen children, which match adapter positions only while the list
        // stays scrolled to the top.
        return list.getChildAt(i);
    }

    /** Taps the row's arrow and lets its animation run out. */
    private void tapArrow(int i) {
        row(i).findViewById(R.id.option_arrow).performClick();
        // Advancing the main looper's clock by one second lets the arrow's posted animation steps
        // run before the row is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The started screen, its request code and the named extras. */
    private String started(String... keys) {
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        // getShortClassName keeps a leading dot and the path below the app's package, e.g.
        // ".view.activity.order.ShopProductApplyClipActivity"; an extra that was not put prints as
        // "null".
        String s = started.intent.getComponent().getShortClassName() + " " + started.requestCode;
        for (String key : keys) {
            s += " " + started.intent.getExtras().get(key);
        }
        return s;
    }

    private String arrowAndOptions(int i) {
        ImageView arrow = (ImageView) row(i).findViewById(R.id.option_arrow);
        // Up or down is told by the resource the arrow's drawable was created from, and the
        // options panel's visibility is appended.
        return (shadowOf(arrow.getDrawable()).getCreatedFromResId() == R.drawable.product_item_option_up
                ? "up " : "down ") + row(i).findViewById(R.id.product_options).isShown();
    }

    @Test
    public void listsTheShopsProductsWithTheirImages() {
        View first = row(0), third = row(2), last = row(3);
        assertEquals(4, a.productAdapter.getCount());
        assertEquals("鲜牛奶", ((TextView) third.findViewById(R.id.product_name)).getText());
        assertEquals("蜂蜜", ((TextView) last.findViewById(R.id.product_name)).getText());
        assertFalse(last.findViewById(R.id.progress_bar).isShown()); // no image
        assertEquals(true, first.findViewById(R.id.progress_bar).isShown());
        waitUntil(() -> !first.findViewById(R.id.progress_bar).isShown()
                && !third.findViewById(R.id.progress_bar).isShown());
        assertFalse(((ImageView) first.findViewById(R.id.product_image)).getDrawable() == null);
    }

    @Test
    public void arrowSelectsTheProductOrClearsTheSelection() {
        assertEquals("down false", arrowAndOptions(0));
        tapArrow(0);
        assertEquals("手工水饺 up true", a.selectedProduct.getName() + " " + arrowAndOptions(0));
        tapArrow(1);
        // Selecting the second row closes the first, so only one product's options are open at a
        // time.
        assertEquals("down false up true", arrowAndOptions(0) + " " + arrowAndOptions(1));
        tapArrow(1);
        // Tapping the selected row's arrow again clears the selection.
        assertNull(a.selectedProduct);
        assertEquals("down false", arrowAndOptions(1));
    }

    @Test
    public void applyOpensTheClipApplicationOfTheSelectedProduct() {
        tapArrow(1);
        row(1).findViewById(R.id.btn_apply).performClick();
        assertEquals(".view.activity.order.ShopProductApplyClipActivity 3 p2 c1 true",
                started("productId", "clipId", "isGroup"));
    }

    @Test
    public void editOpensTheEditorUnlessTheProductIsNotEditable() {
        tapArrow(0);
        row(0).findViewById(R.id.btn_edit).performClick();
        assertEquals(".view.activity.order.OrderProductDetailEditActivity 2 p1 s1 c1 食品 20 true false true",
                started("productId", "itemId", "clipId", "categoryName", "stock", "isNormal", "isGroup",
                        "editable"));
        tapArrow(2);
        row(2).findViewById(R.id.btn_edit).performClick();
        assertEquals("该商品不能编辑", ShadowToast.getTextOfLatestToast());
        // Nothing is started for a non-editable product, which is why
        // getNextStartedActivityForResult is null here.
        assertNull(shadowOf(a).getNextStartedActivityForResult());
    }

    @Test
    public void dialogsDetailEditOpensTheEditorWithItsValuesAndCloses() {
        a.findViewById(R.id.btn_add).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.product_title)).setText("苹果");
        ((TextView) dialog.findViewById(R.id.product_price)).setText("5");
        dialog.findViewById(R.id.btn_detail_edit).performClick();
        // A new product goes to the editor with code 1, no productId or stock, isNew true and the
        // dialog's typed name and price, and the dialog closes.
        assertEquals(".view.activity.order.OrderProductDetailEditActivity 1 null s1 食品 true 苹果 5 null",
                started("productId", "itemId", "categoryName", "isNew", "name", "price", "stock"));
        assertFalse(dialog.isShowing());
    }
}
