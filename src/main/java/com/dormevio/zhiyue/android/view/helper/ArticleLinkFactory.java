package com.dormevio.zhiyue.android.view.helper;

import com.dormevio.zhiyue.android.api.client.url.ApiUrls;

/** Links to article content that can be copied or shared. */
public class ArticleLinkFactory {

    public enum LinkType {
        ARTICLE_LINK
    }

    /** The link to the target article, as reached from the item (ARTICLE_LINK is the one type). */
    public static String create(String itemId, String targetId, LinkType type) {
        return ApiUrls.articleLinkPrefix() + "/" + targetId + "?itemId=" + itemId;
    }
}
