/*
 * Robolectric tests of the order screens: the placed-order list and its per-row actions, plus the
 * delete, customer appeal and detail-edit screens. Each test opens a screen through the inherited
 * open, presses views directly and reads the outcome back through Robolectric shadows (latest
 * toast, latest alert dialog, next started activity) or through the server's in-memory orders. The
 * list tests first call openList, then address rows by order id with button and click. Some tests
 * change the server's orders between clicks to reach the refusal and error paths. started renders
 * each launched screen as one string, so a whole launch is compared in a single assertion.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ScreenTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.TreeMap;

public class OrderScreensTest extends ScreenTest {
    OrderPlacedListActivity list;

    void openList() {
        list = open(OrderPlacedListActivity.class);
        // Tests index rows 0 to 8 through button, so they wait until the adapter holds all nine
        // orders before reading any row.
        waitUntil(() -> list.adapter.getCount() == 9);
    }

    /** Order oN's row is the N-th. */
    View button(String order, int id) {
        // charAt(1) - '1' turns "o1" into position 0 and "o9" into 8; only one digit is read, so
        // an id such as "o10" would also give 0.
        return list.adapter.getView(order.charAt(1) - '1', null, null).findViewById(id);
    }

    void click(String order, int id) {
        button(order, id).performClick();
    }

    static void confirm() {
        // Presses the positive button of the most recent alert dialog; getLatestAlertDialog gives
        // null when none has been shown, so this must follow a click that opens a confirmation.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    static void toast(String text) {
        // Only the latest toast is compared, so each call has to come before a later action
        // replaces that toast.
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The screen started next: its name, request code and extras. */
    static String started(Activity from) {
        // A one-element array lets the lambda keep the launch it finds, since a lambda cannot
        // assign a local variable.
        IntentForResult[] next = new IntentForResult[1];
        // getNextStartedActivityForResult takes the entry off Robolectric's queue, so successive
        // calls see successive launches.
        waitUntil(() -> (next[0] = shadowOf(from).getNextStartedActivityForResult()) != null);
        Intent intent = next[0].intent;
        TreeMap<String, Object> extras = new TreeMap<>();
        // A TreeMap sorts the extras by key, so the string does not depend on the order in which
        // the screen put them.
        intent.getExtras().keySet().forEach(k -> extras.put(k, intent.getExtras().get(k)));
        // The package is cut off and the request code appended directly, e.g. "OrderPayActivity" +
        // -1 + "{flag=false, ...}" gives "OrderPayActivity-1{flag=false, ...}".
        return intent.getComponent().getShortClassName().replaceAll(".*\\.", "") + next[0].requestCode + extras;
    }

    static String text(Activity a, int... ids) {
        String text = "";
        for (int id : ids) {
            text += ((TextView) a.findViewById(id)).getText() + " ";
        }
        // Whatever ids are passed, the end-hour row's clickable flag is appended, so "00:00 24:00
        // false" also says that row is disabled.
        return text + a.findViewById(R.id.lay_shop_hour_end).isClickable();
    }

    @Test
    public void rowsShowOrderAndButtons() {
        openList();
        String buttons = "";
        for (int i = 1; i <= 9; i++) {
            for (int id : OrderPlacedItem.BUTTONS) {
                View button = button("o" + i, id);
                buttons += button.getVisibility() == View.VISIBLE ? ((TextView) button).getText() + " " : "";
            }
            // Visible button texts are joined in OrderPlacedItem.BUTTONS order and every row ends
            // with "|"; o9 shows no button, hence the closing "||".
            buttons += "|";
        }
        assertEquals("付款 到店付款 |处理订单 |完成订单 |退款 拒绝退款 |退款 拒绝退款 |评价 商家评价 |评价 商家评价 |"
                + "查看评价 商家评价 ||", buttons);
        assertEquals("订单o1：苹果×2、香蕉×1，¥25.00，待付款", ((TextView) button("o1", R.id.text_order)).getText());
    }

    @Test
    public void actionsChangeOrderAndReload() {
        openList();
        // Complete, deny-refund and refund go through a confirmation dialog, so each is followed
        // by confirm; process and pay-to-shop act on the click alone.
        click("o3", R.id.btn_complete);
        confirm();
        toast("订单已完成");
        click("o4", R.id.btn_deny_refund);
        confirm();
        toast("已拒绝退款");
        click("o5", R.id.btn_refund);
        confirm();
        toast("已退款给顾客");
        View process = button("o2", R.id.btn_process);
        process.performClick();
        // The process button is already disabled before its result toast is awaited.
        assertFalse(process.isEnabled());
        toast("订单已处理");
        click("o1", R.id.btn_pay_to_shop);
        toast("已确认到店付款");
        // o1's state becoming 1 shows the list has reloaded after the last action, pay-to-shop.
        waitUntil(() -> list.adapter.getItem(0).getState() == 1);
        String states = "";
        for (int i = 0; i < 9; i++) {
            states += list.adapter.getItem(i).getState();
        }
        // Expected: the reloaded states of o1 to o9 in order, a change count of 5 for the five
        // actions, and the process button enabled again after the reload.
        assertEquals("123253365 5 true", states + " " + list.changedCount + " " + process.isEnabled());
    }

    @Test
    public void refusalAndErrorShowActionFail() throws Exception {
        openList();
        // o2's state is changed on the server behind the list's back, so processing it gives the
        // state-changed failure toast.
        server.find("orders", "o2").addProperty("state", 2);
        click("o2", R.id.btn_process);
        toast("操作失败订单状态已变");
        // With o3 gone, ApiServer.find throws a 404 Refusal with "no such item: o3", which the
        // toast shows after its prefix.
        server.list("orders").remove(server.find("orders", "o3"));
        click("o3", R.id.btn_complete);
        confirm();
        toast("操作失败no such item: o3");
        server.list("orders").remove(server.find("orders", "o6"));
        click("o6", R.id.btn_comment);
        // The comment action's failure toast puts a colon between prefix and message, unlike the
        // complete action's.
        toast("操作失败:no such item: o6");
    }

    @Test
    public void payOpensPayment() throws Exception {
        openList();
        // All three clicks below must launch the same payment screen with request code -1 and
        // these extras.
        String payment = "OrderPayActivity-1{flag=false, isShareDiscount=1, orderId=o1, payInfo=微信支付, "
                + "productIds=;p1;p2, type=1}";
        click("o1", R.id.btn_pay);
        assertEquals(payment, started(list));
        server.find("orders", "o1").addProperty("discount", ""); // an empty or missing amount still pays
        // refreshList reloads from the server; the wait makes sure the clicked row already holds
        // the emptied discount.
        list.refreshList();
        waitUntil(() -> "".equals(list.adapter.getItem(0).getDiscount()));
        click("o1", R.id.btn_pay);
        assertEquals(payment, started(list));
        // With turnover missing rather than empty, payment is still expected to open the same way.
        server.find("orders", "o1").remove("turnover");
        list.refreshList();
        waitUntil(() -> list.adapter.getItem(0).getTurnover() == null);
        click("o1", R.id.btn_pay);
        assertEquals(payment, started(list));
    }

    @Test
    public void commentOpensCommentOrProductList() {
        openList();
        // o6 opens the customer comment screen with code 5 and no review, o8 passes its existing
        // review, and o7, with two products, opens the product list with code 4.
        click("o6", R.id.btn_comment);
        assertEquals("ProductCommentCustomerActivity5{orderId=o6, product=苹果×1, review=null}", started(list));
        click("o8", R.id.btn_review);
        assertEquals("ProductCommentCustomerActivity5{orderId=o8, product=香蕉×4, review=v1 p2 5 很新鲜}",
                started(list));
        click("o7", R.id.btn_comment);
        assertEquals("OrderProductCommentListActivity4{orderId=o7, products=[苹果×1, 牛奶×2]}", started(list));
    }

    @Test
    public void shopCommentOpensWithProducts() {
        openList();
        click("o8", R.id.btn_shop_comment);
        assertEquals("ProductCommentShopActivity6{orderId=o8, products=[香蕉×4]}", started(list));
    }

    @Test
    public void deleteClosesWithOk() {
        OrderDeleteActivity a = open(OrderDeleteActivity.class, "itemId", "o9");
        a.findViewById(R.id.btn_delete).performClick();
        toast("操作成功");
        // Deleting o9 takes the server's orders from nine to eight.
        assertEquals(8, server.list("orders").size());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }

    @Test
    public void deleteRefusalErrorAndCancel() {
        OrderDeleteActivity a = open(OrderDeleteActivity.class, "itemId", "o2");
        a.findViewById(R.id.btn_delete).performClick();
        // o2 is not finished, so the delete is refused with an alert dialog, whose title is read
        // once it appears.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("订单未结束，不能删除", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        // The id is changed on the running activity's intent and the next click uses it, so the
        // screen reads the extra at each click.
        a.getIntent().putExtra("itemId", "ox");
        a.findViewById(R.id.btn_delete).performClick();
        // "ox" is not on the server, so the toast carries ApiServer.find's 404 message.
        toast("出错了：no such item: ox");
        a.findViewById(R.id.btn_cancel).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }

    @Test
    public void appealSendsTrimmedText() throws Exception {
        OrderCustomerAppealActivity a = open(OrderCustomerAppealActivity.class, "orderId", "o6");
        ViewGroup images = a.findViewById(R.id.layout_images);
        // Waits until the images area has two children and the second has its drawable, before the
        // appeal is typed.
        waitUntil(() -> images.getChildCount() == 2 && ((ImageView) images.getChildAt(1)).getDrawable() != null);
        ((TextView) a.findViewById(R.id.edit_appeal)).setText(" 少了一个 ");
        a.findViewById(R.id.btn_submit).performClick();
        toast("申诉已提交");
        // Surrounding spaces are cut before sending, and the server keeps the trimmed text.
        assertEquals("少了一个", server.find("orders", "o6").get("appeal").getAsString());
        assertTrue(a.isFinishing());
    }

    @Test
    public void blankAppealAndFailedLoad() throws Exception {
        OrderCustomerAppealActivity a = open(OrderCustomerAppealActivity.class, "orderId", "o6");
        waitUntil(() -> a.orderMeta != null);
        ((TextView) a.findViewById(R.id.edit_appeal)).setText(" \n ");
        a.findViewById(R.id.btn_submit).performClick();
        toast("请填写申诉内容");
        assertFalse(server.find("orders", "o6").has("appeal"));
        // Opening the screen for an unknown id shows the server's 404 message in an error toast.
        open(OrderCustomerAppealActivity.class, "orderId", "ox");
        toast("出错了：no such item: ox");
    }

    @Test
    public void detailEditScreen() {
        OrderDetailEditActivity a = open(OrderDetailEditActivity.class);
        // The screen shows an alert dialog on opening; confirming it starts the phone-binding
        // screen with code 12, an empty phone and type "bind".
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        confirm();
        assertEquals("VipBindPhoneActivity12{phone=, type=bind}", started(a));

        int[] hours = {R.id.text_shop_hour_begin, R.id.text_shop_hour_end};
        // The all-day box sets 00:00 to 24:00 and makes the end-hour row unclickable; the second
        // click unchecks it, and the later check shows the row clickable again.
        a.allDayCheck.performClick();
        assertEquals("00:00 24:00 false", text(a, hours));
        a.allDayCheck.performClick();
        a.findViewById(R.id.lay_shop_hour_begin).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        TimePicker time = picker.findViewById(R.id.time_picker);
        time.setCurrentHour(7);
        time.setCurrentMinute(5);
        picker.findViewById(R.id.btn_confirm).performClick();
        assertFalse(picker.isShowing());
        // Both cancel and close on the end-hour picker dismiss it without changing the end time,
        // which stays at 21:00.
        for (int button : new int[] {R.id.btn_cancel, R.id.btn_close}) {
            a.findViewById(R.id.lay_shop_hour_end).performClick();
            ShadowDialog.getLatestDialog().findViewById(button).performClick();
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
        assertEquals("07:05 21:00 true", text(a, hours));

        a.findViewById(R.id.btn_add_image).performClick();
        // receiveResult answers the image-picker launch with a content URI, as if one image was
        // picked, so the hint counts one of nine.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://1")));
        assertEquals("最多9张，已选1张 true", text(a, R.id.text_image_hint));

        // Action 0 is ACTION_DOWN at (0, 0); touching the note field is expected to bring up the
        // soft keyboard.
        a.findViewById(R.id.edit_note).dispatchTouchEvent(MotionEvent.obtain(0, 0, 0, 0, 0, 0));
        assertTrue(shadowOf(a.getSystemService(InputMethodManager.class)).isSoftInputVisible());
    }
}
