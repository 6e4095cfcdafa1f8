package com.dormevio.zhiyue.android.view.activity.order;

import android.app.Activity;

import com.dormevio.zhiyue.android.view.activity.StandInActivity;

import java.util.List;

/** The products of an order, to comment on one by one (a stand-in). */
public class OrderProductCommentListActivity extends StandInActivity {
    public static void start(Activity activity, List products, String orderId, int requestCode) {
        launch(activity, OrderProductCommentListActivity.class, requestCode, "products", products,
                "orderId", orderId);
    }
}
