package com.dormevio.zhiyue.android.model.transform;

import java.util.List;

/** Ties image URLs, image names and img tags together by file name. */
public class HtmlBuilder {

    /** The file name that ends the image URL, e.g. "b.png" of ".../img/b.png". */
    public static String getImageHint(String url) {
        return url.substring(url.lastIndexOf('/') + 1);
    }

    public static int findPos(String hint, List<String> imageInfos) {
        return imageInfos.indexOf(hint);
    }

    /** A script that shows the file (given URL-encoded and as is) in the img tags of its name. */
    public static String buildchangeImageSrcScript(String encodedUrl, String url) {
        return "javascript:(function(){var n=decodeURIComponent('" + encodedUrl
                + "').split('/').pop(),m=document.images;for(var i=0;i<m.length;i++)"
                + "if(m[i].src.split('/').pop()==n)m[i].src='" + url + "';})()";
    }
}
