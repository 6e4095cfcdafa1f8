package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick up to max images with the system's picker; the screen hands the picker's
 * result to onActivityResult. The count listener hears every change.
 */
public class ImageSelectHelper {
    /** Told the number of picked images (i) and the most allowed (i2). */
    public interface CountListener {
        void onImageCountChanged(int i, int i2);
    }

    final Activity activity;
    final int max;
    final int requestCode;
    final CountListener listener;
    final List<Uri> images = new ArrayList<>();

    public ImageSelectHelper(Activity activity, int max, int requestCode, CountListener listener) {
        this.activity = activity;
        this.max = max;
        this.requestCode = requestCode;
        this.listener = listener;
        listener.onImageCountChanged(0, max);
    }

    /** Opens the picker while fewer than max are picked. */
    public void select() {
        if (images.size() < max) {
            activity.startActivityForResult(
                    new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), requestCode);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK && data != null
                && data.getData() != null) {
            images.add(data.getData());
            listener.onImageCountChanged(images.size(), max);
        }
    }
}
