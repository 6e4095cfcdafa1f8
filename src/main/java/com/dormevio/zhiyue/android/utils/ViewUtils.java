/*
 * Helpers for the dialer and the soft keyboard. The keyboard methods go through the system
 * InputMethodManager, and every hide path ends in the three-argument hideSoftInput.
 */
package com.dormevio.zhiyue.android.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class ViewUtils {
    public static void dial(Activity activity, String telUrl) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, and
        // telUrl is parsed as a URI such as tel:123.
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(telUrl)));
    }

    public static void hideSoftInput(View view) {
        hideSoftInput(view, view.getContext(), false);
    }

    /**
     * Hiding uses the view's window token, and focus is cleared only when asked, after the
     * keyboard is hidden.
     */
    public static void hideSoftInput(View view, Context context, boolean clearFocus) {
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        if (clearFocus) {
            view.clearFocus();
        }
    }

    public static void updateSoftInput(View view, Context context, boolean show) {
        if (show) {
            InputMethodManager imm = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // SHOW_IMPLICIT asks for the keyboard without forcing it, so the system may decline.
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        } else {
            // This path never clears focus.
            hideSoftInput(view, context, false);
        }
    }
}
