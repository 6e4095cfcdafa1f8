/*
 * Opens the forum article's menu dialog on click and hides the soft keyboard. While the article is
 * still loading, it shows a wait toast instead.
 */
package com.dormevio.zhiyue.android.view.activity.article;

import android.view.View;

import com.dormevio.zhiyue.android.utils.ViewUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ForumDialogClickListener implements View.OnClickListener {

    final ArticleForumActivity activity;

    ForumDialogClickListener(ArticleForumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The trace enter and exit calls bracket the whole handler, so either branch is recorded
        // as one click event.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        if (activity.isLoading) {
            activity.showToast("正在获取文章请稍后");
        } else {
            activity.menuDialog.show();
            ViewUtils.hideSoftInput(v, v.getContext(), true);
        }
        NBSEventTraceEngine.onClickEventExit();
    }

}
