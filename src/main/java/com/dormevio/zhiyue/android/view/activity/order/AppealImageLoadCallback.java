/*
 * Bitmap-load callback tied to the appeal screen whose onLoaded ignores both the task and the
 * bitmap, so a finished load changes no state.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.graphics.Bitmap;

import com.dormevio.zhiyue.android.utils.bitmap.BitmapLoader;

class AppealImageLoadCallback extends BitmapLoader.LoadTask.Callback {
    final OrderCustomerAppealActivity activity;

    AppealImageLoadCallback(OrderCustomerAppealActivity orderCustomerAppealActivity) {
        this.activity = orderCustomerAppealActivity;
    }

    @Override
    public void onLoaded(BitmapLoader.LoadTask task, Bitmap bitmap) {
    }
}
