/*
 * Opens the sign-in screen for a result under the given request code, with no extras.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import android.app.Activity;

import com.dormevio.zhiyue.android.view.activity.StandInActivity;

/** Sign-in (a stand-in), opened for a result. */
public class VipLoginActivity extends StandInActivity {
    public static void start(Activity activity, int requestCode) {
        launch(activity, VipLoginActivity.class, requestCode);
    }
}
