package com.dormevio.zhiyue.android.model.transform;

import com.dormevio.zhiyue.android.model.meta.article.Article;

import java.util.List;

/**
 * Ties an article's image URLs, image infos and img tags together by the image's file name.
 */
public class HtmlBuilder {

    /** The file name that ends the image URL, e.g. "b.png" of ".../img/b.png". */
    public static String getImageHint(String url) {
        return url.substring(url.lastIndexOf('/') + 1);
    }

    /** The index of the image info of that name, -1 when there is none. */
    public static int findPos(String hint, List<Article.ImageInfo> imageInfos) {
        for (int i = 0; i < imageInfos.size(); i++) {
            if (imageInfos.get(i).getImg().equals(hint)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * A script for WebView.loadUrl that shows the downloaded file (given URL-encoded and as is) in
     * the img tags whose source has the file's name.
     */
    public static String buildchangeImageSrcScript(String encodedUrl, String url) {
        return "javascript:(function(){var n=decodeURIComponent('" + encodedUrl
                + "').split('/').pop(),m=document.images;for(var i=0;i<m.length;i++)"
                + "if(m[i].src.split('/').pop()==n)m[i].src='" + url + "';})()";
    }
}
