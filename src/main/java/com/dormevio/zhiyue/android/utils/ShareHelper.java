/*
 * Wraps a text in a plain-text ACTION_SEND intent and opens the system chooser from the held
 * activity.
 */
package com.dormevio.zhiyue.android.utils;

import android.app.Activity;
import android.content.Intent;

/** Shares a text through Android's share sheet. */
public class ShareHelper {
    final Activity activity;

    public ShareHelper(Activity activity) {
        this.activity = activity;
    }

    public void share(String text) {
        // The chooser is always shown, even when only one app can take the text.
        activity.startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND)
                .setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), null));
    }
}
