/*
 * Writes debug messages to Android's log under the given tag.
 */
package com.dormevio.zhiyue.android.utils;

import android.util.Log;

public class AppLog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
