/*
 * Opens the customer's comment screen for one product of an order, passing the product, its review
 * and the order id with a request code.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.app.Activity;

import com.dormevio.zhiyue.android.model.meta.order.OrderProductCountMeta;
import com.dormevio.zhiyue.android.model.meta.order.ProductReviewMeta;
import com.dormevio.zhiyue.android.view.activity.StandInActivity;

/** The customer's comment on a product of an order (a stand-in). */
public class ProductCommentCustomerActivity extends StandInActivity {
    /**
     * No argument is checked here; each value goes to launch as given.
     */
    public static void start(Activity activity, OrderProductCountMeta product,
            ProductReviewMeta review, String orderId, int requestCode) {
        launch(activity, ProductCommentCustomerActivity.class, requestCode, "product", product,
                "review", review, "orderId", orderId);
    }
}
