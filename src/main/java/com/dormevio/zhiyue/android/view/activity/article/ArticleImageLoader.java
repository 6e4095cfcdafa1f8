/*
 * Starts one background task per URL that writes the downloaded bytes to a cache-dir file named by
 * HtmlBuilder.getImageHint. The listener is then told once per URL whether the write worked, along
 * with that URL and the file.
 */
package com.dormevio.zhiyue.android.view.activity.article;

import com.dormevio.zhiyue.android.model.transform.HtmlBuilder;
import com.dormevio.zhiyue.android.view.task.ActionTask;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/** Downloads an article's images into files named as them; reports each with its given URL. */
class ArticleImageLoader {

    interface ImageDownloadListener { void onDownloaded(boolean success, String data, File file); }

    final ArticleActivityView view;

    ArticleImageLoader(ArticleActivityView view) {
        this.view = view;
    }

    void download(List<String> urls, ImageDownloadListener listener) {
        // An empty list never calls the listener.
        for (String url : urls) {
            File file = new File(view.getCacheDir(), HtmlBuilder.getImageHint(url));
            ActionTask.execute(0, () -> Files.write(file.toPath(), view.zhiyueModel.download(url)),
                    new ActionTask.ActionCallback() {
                @Override
                public void handle(Exception e, Object result, int type) {
                    // Success means the download and write threw nothing; the task type is
                    // ignored.
                    listener.onDownloaded(e == null, url, file);
                }
            });
        }
    }
}
