/*
 * Opens a user's profile through launch, either with id, avatar, name and the self flag, or with
 * the id and the self flag alone.
 */
package com.dormevio.zhiyue.android.view.activity.launcher;

import android.app.Activity;

import com.dormevio.zhiyue.android.view.activity.StandInActivity;

/** A user's profile (a stand-in). */
public class UserProfileLauncher extends StandInActivity {
    public static void start(Activity activity, String userId, String avatar, String name,
            boolean self) {
        launch(activity, UserProfileLauncher.class, -1, "userId", userId, "avatar", avatar,
                "name", name, "self", self);
    }

    /**
     * Passes no avatar or name extras.
     */
    public static void startById(Activity activity, String userId, boolean self) {
        launch(activity, UserProfileLauncher.class, -1, "userId", userId, "self", self);
    }
}
