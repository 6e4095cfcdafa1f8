package com.dormevio.zhiyue.android.view.activity.order;

import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.view.activity.ImageSelectHelper;

/**
 * Updates the image count hint. The arguments are swapped, so with i=9 and i2=3 the format
 * receives (3, 9).
 */
class ImageCountHintListener implements ImageSelectHelper.CountListener {
    final OrderDetailEditActivity activity;

    ImageCountHintListener(OrderDetailEditActivity orderDetailEditActivity) {
        this.activity = orderDetailEditActivity;
    }

    @Override
    public void onImageCountChanged(int i, int i2) {
        ((TextView) this.activity.findViewById(R.id.text_image_hint)).setText(String.format(this.activity.getString(R.string.image_count_hint), i2, i));
    }
}
