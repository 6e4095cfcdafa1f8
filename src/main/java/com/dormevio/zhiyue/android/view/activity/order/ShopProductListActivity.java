/*
 * Lists one item's shop products and lets at most one row at a time open its apply and edit
 * buttons. onCreate copies the item, clip and shop settings from the intent and fetches
 * /shop/products for the item in an ActionTask whose callback is this activity. handle then wraps
 * the result in an ItemAdapter. Each bind makes a new ProductViewHolder, which compares its
 * product with selectedProduct to choose the arrow icon and whether the options show.
 * ProductEditDialog reads itemId and categoryName from this activity.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.client.url.ApiUrls;
import com.dormevio.zhiyue.android.model.meta.order.OrderProductMeta;
import com.dormevio.zhiyue.android.utils.NoticeUtils;
import com.dormevio.zhiyue.android.utils.bitmap.BitmapLoader;
import com.dormevio.zhiyue.android.view.activity.ZhiyueActivity;
import com.dormevio.zhiyue.android.view.commen.ItemAdapter;
import com.dormevio.zhiyue.android.view.commen.ItemViewBinder;
import com.dormevio.zhiyue.android.view.task.ActionTask;

import java.util.Arrays;

/**
 * The products of the shop that the extras give. A row's arrow shows that product's apply and
 * edit options; the add button opens the dialog of a new product.
 */
public class ShopProductListActivity extends ZhiyueActivity implements ActionTask.ActionCallback {
    /**
     * Compared by reference (==), not by id, so only this very object opens a row.
     */
    OrderProductMeta selectedProduct;
    /**
     * Null until a load succeeds; each successful load replaces it.
     */
    ItemAdapter productAdapter;
    /**
     * Copied from the intent in onCreate; a field is null where its extra is absent.
     */
    String clipId, itemId, deliveryMode, payMode, needAddress, needPhone, categoryName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_product_list);
        Intent intent = getIntent();
        clipId = intent.getStringExtra("clipId");
        itemId = intent.getStringExtra("itemId");
        deliveryMode = intent.getStringExtra("deliveryMode");
        payMode = intent.getStringExtra("payMode");
        needAddress = intent.getStringExtra("needAddress");
        needPhone = intent.getStringExtra("needPhone");
        categoryName = intent.getStringExtra("categoryName");
        // The dialog reads itemId and categoryName from this activity, and the lines above have
        // set both before the button can be tapped.
        findViewById(R.id.btn_add).setOnClickListener(v -> new ProductEditDialog(this).show());
        // The request asks for the item's products as an OrderProductMeta array. handle never
        // reads its type argument, so the 0 selects nothing.
        ActionTask.execute(0, () -> ZhiyueApplication.getInstance().getZhiyueModel()
                .get("/shop/products", OrderProductMeta[].class, "itemId", itemId), this);
    }

    /** The products loaded: one row each. */
    @Override
    public void handle(Exception e, Object result, int type) {
        // On failure the error is shown and the list keeps whatever it showed before; nothing
        // retries.
        if (e != null) {
            NoticeUtils.showError(this, e);
            return;
        }
        // Arrays.asList wraps the array as a fixed-size list, and every successful load builds a
        // new adapter in place of the old one.
        productAdapter = new ItemAdapter(Arrays.asList((OrderProductMeta[]) result),
                new ItemViewBinder<OrderProductMeta>() {
                    @Override
                    public void bind(View row, OrderProductMeta product, ItemAdapter.ItemInfo info) {
                        // A new holder is made for each bind; it sets the row's views and
                        // listeners at once, and those listeners keep it alive.
                        new ProductViewHolder(ShopProductListActivity.this, row, product);
                    }
                }, R.layout.product_item);
        ((ListView) findViewById(R.id.product_list)).setAdapter(productAdapter);
    }

    /** Shows a product in its row and hooks up the row's arrow and options. */
    static class ProductViewHolder {
        final ShopProductListActivity activity;
        final View view;
        final ImageView optionArrow;

        ProductViewHolder(ShopProductListActivity activity, View view, OrderProductMeta product) {
            this.activity = activity;
            this.view = view;
            optionArrow = (ImageView) view.findViewById(R.id.option_arrow);
            // This one flag decides both the arrow icon and whether the options show, so the two
            // always agree.
            boolean selected = activity.selectedProduct == product;
            ((TextView) view.findViewById(R.id.product_name)).setText(product.getName());
            ((TextView) view.findViewById(R.id.product_price)).setText(product.getPrice());
            optionArrow.setImageResource(selected ? R.drawable.product_item_option_up
                    : R.drawable.product_item_option_down);
            view.findViewById(R.id.product_options).setVisibility(selected ? View.VISIBLE : View.GONE);
            // Both turns, +180 and -180 degrees, are built at bind time and handed to the toggle
            // listener with the product.
            optionArrow.setOnClickListener(new OptionToggleListener(this, product,
                    turn(180, product), turn(-180, product)));
            view.findViewById(R.id.btn_apply).setOnClickListener(new ProductApplyClickListener(this));
            view.findViewById(R.id.btn_edit).setOnClickListener(new ProductEditClickListener(this, product));
            ImageView image = (ImageView) view.findViewById(R.id.product_image);
            // getImages must not return null here, or isEmpty throws; an empty list shows no
            // spinner and starts no load.
            boolean hasImage = !product.getImages().isEmpty();
            view.findViewById(R.id.progress_bar).setVisibility(hasImage ? View.VISIBLE : View.GONE);
            if (hasImage) {
                // Only the first image is shown, its path turned into a full URL by ApiUrls.url;
                // the callback gets this holder.
                BitmapLoader.load(ApiUrls.url(product.getImages().get(0)), image,
                        new ProductImageLoadCallback(this));
            } else {
                image.setImageDrawable(null); // a reused row may still show another's image
            }
        }

        /** The arrow turning half round; the selection changes at its end. */
        Animation turn(float degrees, OrderProductMeta product) {
            // The pivot is at half the view's own width and height, so the arrow turns about its
            // centre, half a turn in 200 ms.
            Animation turn = new RotateAnimation(0, degrees, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            turn.setDuration(200);
            // Each animation gets its own listener holding the product, so the end of the turn
            // knows which product it belongs to.
            turn.setAnimationListener(new OptionAnimationListener(this, product));
            return turn;
        }
    }
}
