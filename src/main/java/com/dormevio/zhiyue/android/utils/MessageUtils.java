/*
 * Shows a text briefly in a short toast on the given context.
 */
package com.dormevio.zhiyue.android.utils;

import android.content.Context;
import android.widget.Toast;

public class MessageUtils {
    public static void showText(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
