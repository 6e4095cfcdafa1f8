package com.dormevio.zhiyue.android.view.activity.article;

import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.transform.HtmlBuilder;
import com.dormevio.zhiyue.android.view.task.ActionTask;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * Downloads an article's images through the server into files named as the images, and reports
 * each one with the URL it was given.
 */
class ArticleImageLoader {

    interface ImageDownloadListener {
        void onDownloaded(boolean success, String data, File file);
    }

    final ZhiyueModel model;
    final File dir;

    ArticleImageLoader(ZhiyueModel model, File dir) {
        this.model = model;
        this.dir = dir;
    }

    void download(List<String> urls, final ImageDownloadListener listener) {
        for (final String url : urls) {
            final File file = new File(dir, HtmlBuilder.getImageHint(url));
            ActionTask.execute(0, () -> {
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write(model.download(url));
                }
                return file;
            }, new ActionTask.ActionCallback() {
                @Override
                public void handle(Exception e, Object result, int type) {
                    listener.onDownloaded(e == null, url, file);
                }

                @Override
                public void onBegin() {
                }
            });
        }
    }
}
