/*
 * Puts a finished image download into the article page. It runs a script that replaces the image's
 * source with the downloaded file's local URL, after enabling automatic image loading.
 */
package com.dormevio.zhiyue.android.view.activity.article;

import com.dormevio.zhiyue.android.model.transform.HtmlBuilder;
import com.dormevio.zhiyue.android.utils.UrlUtils;

import java.io.File;

class ImageDownloadCallback implements ArticleImageLoader.ImageDownloadListener {
    final ImageLoadTask task;

    ImageDownloadCallback(ImageLoadTask task) {
        this.task = task;
    }

    @Override
    public void onDownloaded(boolean success,
            String data, File file) {
        // A failed download or a missing WebView is ignored, and the URL then stays in
        // pendingImageUrls.
        if (success && task.holder.webView != null) {
            task.holder.webView.getSettings().setLoadsImagesAutomatically(
                    true);
            task.holder.activity.pendingImageUrls.remove(data);
            // The script receives both the encoded and the raw file URL.
            String url = "file://" + file.getAbsolutePath();
            String encodeUrl = UrlUtils.encode(url);
            task.holder.webView.loadUrl(HtmlBuilder
                    .buildchangeImageSrcScript(encodeUrl, url));
        }
    }
}
