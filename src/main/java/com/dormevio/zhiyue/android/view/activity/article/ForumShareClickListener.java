/*
 * Picks plain sharing or score sharing when the forum share button is clicked, after hiding the
 * soft keyboard. While the article is loading, only a toast is shown.
 */
package com.dormevio.zhiyue.android.view.activity.article;

import android.view.View;

import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ViewUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ForumShareClickListener implements View.OnClickListener {

    final ArticleForumActivity activity;

    ForumShareClickListener(ArticleForumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        if (activity.isLoading) {
            activity.showToast("正在获取文章请稍后");
        } else {
            ViewUtils.hideSoftInput(v, v.getContext(), true);
            // shareWithScore needs both a flag of 1 and a non-blank share score URL. A flag of 1
            // with null urls or a blank value falls back to share(), as does any other flag value.
            if (activity.article.getShareExtScore() == 1) {
                if (activity.article.getUrls() != null
                        && StringUtils.isNotBlank(activity
                                .article.getUrls().getShareExtScore())) {
                    activity.shareWithScore();
                } else {
                    activity.share();
                }
            } else {
                activity.share();
            }
        }
        NBSEventTraceEngine.onClickEventExit();
    }

}
