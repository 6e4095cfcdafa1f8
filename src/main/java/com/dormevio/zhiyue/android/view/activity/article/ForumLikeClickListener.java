/*
 * Starts a like action for the forum article on click, unless the article is still loading, in
 * which case it shows a wait toast. The LikeResultCallback it passes holds this listener so that
 * the result can reach the activity's fields.
 */
package com.dormevio.zhiyue.android.view.activity.article;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ForumLikeClickListener implements View.OnClickListener {
    final ArticleForumActivity activity;

    ForumLikeClickListener(ArticleForumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        if (activity.isLoading) {
            activity.showToast("正在获取文章请稍后");
        } else {
            activity.onLikeClick(activity.getActivity(), new LikeResultCallback(this));
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
