/*
 * Opens payment for an order through launch, passing orderId, isShareDiscount, type, productIds,
 * flag and payInfo as extras of those names.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.app.Activity;

import com.dormevio.zhiyue.android.view.activity.StandInActivity;

/** Payment of an order (a stand-in). */
public class OrderPayActivity extends StandInActivity {
    public static void start(Activity activity, String orderId, int isShareDiscount, int type,
            String productIds, boolean flag, String payInfo) {
        launch(activity, OrderPayActivity.class, -1, "orderId", orderId, "isShareDiscount",
                isShareDiscount, "type", type, "productIds", productIds, "flag", flag,
                "payInfo", payInfo);
    }
}
