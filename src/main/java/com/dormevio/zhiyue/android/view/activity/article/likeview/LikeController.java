package com.dormevio.zhiyue.android.view.activity.article.likeview;

import android.app.Activity;

import com.dormevio.zhiyue.android.api.model.meta.LikeResult;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.article.Article;
import com.dormevio.zhiyue.android.utils.NoticeUtils;
import com.dormevio.zhiyue.android.view.task.ActionTask;

/** Sends a like or an unlike of an article to the server; the listener hears the answer. */
public class LikeController {

    public interface LikeActionListener {
        void onBegin();

        void onResult(boolean agreed, LikeResult likeResult, Article article);
    }

    final Activity activity;
    final ZhiyueModel model;

    public LikeController(Activity activity, ZhiyueModel model) {
        this.activity = activity;
        this.model = model;
    }

    public void like(String articleId, boolean agree, final LikeActionListener listener) {
        ActionTask.execute(0, () -> model.post("/article/like", LikeResult.class,
                "articleId", articleId, "agree", agree), new ActionTask.ActionCallback() {
            @Override
            public void handle(Exception e, Object result, int type) {
                if (e != null) {
                    NoticeUtils.showError(activity, e);
                    return;
                }
                LikeResult likeResult = (LikeResult) result;
                listener.onResult(likeResult.isAgreed(), likeResult, likeResult.getArticle());
            }

            @Override
            public void onBegin() {
                listener.onBegin();
            }
        });
    }
}
