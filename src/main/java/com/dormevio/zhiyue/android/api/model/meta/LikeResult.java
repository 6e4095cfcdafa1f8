package com.dormevio.zhiyue.android.api.model.meta;

import com.dormevio.zhiyue.android.model.meta.article.Article;

/** The answer to a like or unlike: the user's state and the article's new likes. */
public class LikeResult {
    boolean agreed;
    Article article;

    public boolean isAgreed() { return agreed; }
    public Article getArticle() { return article; }
}
