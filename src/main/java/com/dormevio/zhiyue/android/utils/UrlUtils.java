/*
 * URL-encodes a string as UTF-8 and falls back to the input unchanged if the charset is reported
 * as unsupported.
 */
package com.dormevio.zhiyue.android.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class UrlUtils {
    public static String encode(String url) {
        try {
            return URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return url;
        }
    }
}
