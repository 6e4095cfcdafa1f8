/*
 * Reports the API level of the Android system the device runs.
 */
package com.dormevio.zhiyue.android.system;

import android.os.Build;

public class DeviceInfo {
    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }
}
