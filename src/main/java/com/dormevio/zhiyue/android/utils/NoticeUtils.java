package com.dormevio.zhiyue.android.utils;

import android.content.Context;
import android.widget.Toast;

public class NoticeUtils {
    public static void show(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, int resId) {
        show(context, resId);
    }

    /** The error may be null when a call gave no result and no exception. */
    public static void showError(Context context, Exception e) {
        MessageUtils.showText(context, context.getString(com.dormevio.zhiyue.android.R.string.error)
                + (e != null ? e.getMessage() : ""));
    }
}
