package com.dormevio.zhiyue.android.view.activity.order;

import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.view.activity.ImageSelectHelper;

/**
 * Updates the image count hint, which gives the max first and then the count.
 */
class ImageCountHintListener implements ImageSelectHelper.CountListener {
    final OrderDetailEditActivity activity;

    ImageCountHintListener(OrderDetailEditActivity orderDetailEditActivity) {
        this.activity = orderDetailEditActivity;
    }

    @Override
    public void onImageCountChanged(int count, int max) {
        ((TextView) this.activity.findViewById(R.id.text_image_hint)).setText(String.format(this.activity.getString(R.string.image_count_hint), max, count));
    }
}
