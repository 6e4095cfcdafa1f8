/*
 * Opens the chat screen through launch, with the target user's id as the "targetId" extra.
 */
package com.dormevio.zhiyue.android.view.activity.chatting;

import android.app.Activity;

import com.dormevio.zhiyue.android.view.activity.StandInActivity;

/** Chat with a user (a stand-in). */
public class ChattingLauncher extends StandInActivity {
    public static void start(Activity activity, String targetId) {
        launch(activity, ChattingLauncher.class, -1, "targetId", targetId);
    }
}
