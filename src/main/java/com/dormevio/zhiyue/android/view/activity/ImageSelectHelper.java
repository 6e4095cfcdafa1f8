/*
 * Starts the system image picker and counts each image it returns, reporting the count and the
 * limit to a listener. The activity must pass its results to onActivityResult. select stops
 * opening the picker once the count reaches max, and the count only ever rises.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.content.Intent;

/** Counts up to max images picked with the system's picker. */
public class ImageSelectHelper {
    /** Gets the picked count and the max. */
    public interface CountListener {
        void onImageCountChanged(int count, int max);
    }

    final Activity activity;
    final int max;
    final int requestCode;
    final CountListener listener;
    /**
     * Starts at 0, and only onActivityResult raises it.
     */
    int count;

    public ImageSelectHelper(Activity activity, int max, int requestCode, CountListener listener) {
        this.activity = activity;
        this.max = max;
        this.requestCode = requestCode;
        this.listener = listener;
        // Reports 0 right away so the listener can show the starting state before any pick.
        listener.onImageCountChanged(0, max);
    }

    public void select() {
        // For example, with a max of 3, select does nothing after three counted results.
        if (count < max) {
            activity.startActivityForResult(
                    new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), requestCode);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick, a different request code or a result with no URI is not counted.
        // Picking the same image twice counts twice.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK && data != null
                && data.getData() != null) {
            // The pre-increment passes the new count, so the first pick reports 1.
            listener.onImageCountChanged(++count, max);
        }
    }
}
