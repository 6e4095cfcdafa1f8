/*
 * Opens the shop's comment screen for an order, passing the order id and its products under
 * "orderId" and "products" with a request code.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.app.Activity;

import com.dormevio.zhiyue.android.view.activity.StandInActivity;

import java.util.List;

/** The shop's comment on an order (a stand-in). */
public class ProductCommentShopActivity extends StandInActivity {
    public static void start(Activity activity, String orderId, List products, int requestCode) {
        launch(activity, ProductCommentShopActivity.class, requestCode, "orderId", orderId,
                "products", products);
    }
}
