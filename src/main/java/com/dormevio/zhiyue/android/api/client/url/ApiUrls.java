/*
 * Builds server URLs by putting the base set at start-up in front of a path or a fixed prefix.
 */
package com.dormevio.zhiyue.android.api.client.url;

/**
 * The API's base URL and the link prefixes that article HTML carries.
 */
public class ApiUrls {
    /**
     * Before setBase runs this is null, and string joining would then give "null" followed by the
     * path.
     */
    private static String base;

    public static void setBase(String apiBase) {
        base = apiBase;
    }

    public static String url(String path) {
        return base + path;
    }

    public static String imageUrlPrefix() {
        return base + "/img";
    }

    public static String articleUrlPrefix() {
        return base + "/url/article";
    }

    public static String articleLinkPrefix() {
        return base + "/lnk/article";
    }

    public static String actionUrlPrefix() {
        return base + "/url/action/";
    }

    public static String actionLinkPrefix() {
        return base + "/lnk/action/";
    }
}
