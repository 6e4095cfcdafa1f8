/*
 * Opens the screen that applies a product to a clip, passing the product id, the clip id and
 * whether it is a group product.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.app.Activity;

import com.dormevio.zhiyue.android.view.activity.StandInActivity;

/**
 * Destination stand-in: the application of a product to a clip.
 */
public class ShopProductApplyClipActivity extends StandInActivity {

    /**
     * Here requestCode comes before isGroup, unlike the other start methods, which take it last.
     */
    public static void start(Activity activity, String productId, String clipId, int requestCode,
            boolean isGroup) {
        launch(activity, ShopProductApplyClipActivity.class, requestCode, "productId", productId,
                "clipId", clipId, "isGroup", isGroup);
    }
}
