package com.dormevio.zhiyue.android.view.activity.vip;

import android.app.Activity;

import com.dormevio.zhiyue.android.view.activity.StandInActivity;

/** Binding a phone number to the user (a stand-in). */
public class VipBindPhoneActivity extends StandInActivity {
    public static void start(Activity activity, int requestCode, String phone, String type) {
        launch(activity, VipBindPhoneActivity.class, requestCode, "phone", phone, "type", type);
    }
}
