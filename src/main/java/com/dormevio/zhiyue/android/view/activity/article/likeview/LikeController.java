package com.dormevio.zhiyue.android.view.activity.article.likeview;

import com.dormevio.zhiyue.android.api.model.meta.LikeResult;
import com.dormevio.zhiyue.android.model.meta.article.Article;

/** Likes: the listener hears the answer to a like or unlike. */
public class LikeController {

    public interface LikeActionListener {
        void onBegin();

        void onResult(boolean agreed, LikeResult likeResult, Article article);
    }
}
