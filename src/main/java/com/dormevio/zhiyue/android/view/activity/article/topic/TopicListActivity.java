/*
 * Opens the topic list screen through launch, passing subjectId, clipId, from and tab as extras of
 * those names.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.app.Activity;

import com.dormevio.zhiyue.android.view.activity.StandInActivity;

/** The topic's article list (a stand-in). */
public class TopicListActivity extends StandInActivity {
    public static void start(Activity activity, String subjectId, String clipId, String from, int tab) {
        launch(activity, TopicListActivity.class, -1, "subjectId", subjectId, "clipId", clipId,
                "from", from, "tab", tab);
    }
}
