package com.dormevio.zhiyue.android.view.helper;

import com.dormevio.zhiyue.android.api.client.url.ApiUrls;

/** Links to articles, to copy or share. */
public class ArticleLinkFactory {

    public enum LinkType { ARTICLE_LINK }

    /** The link to the target article, as an article's link opens it. */
    public static String create(String itemId, String targetId, LinkType type) {
        return ApiUrls.articleLinkPrefix() + "/" + targetId;
    }
}
