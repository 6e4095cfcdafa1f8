/*
 * Puts plain text on the system clipboard with no label. It gets the clipboard through the
 * application instance, so callers pass no Context but the application must already have started.
 */
package com.dormevio.zhiyue.android.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.dormevio.zhiyue.android.ZhiyueApplication;

public class ClipboardUtils {
    public static void copy(String text) {
        ClipboardManager clipboard = (ClipboardManager) ZhiyueApplication.getInstance()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    }
}
