/*
 * A Runnable that hands a list of image URLs to the activity's image loader, with an
 * ImageDownloadCallback that writes each finished download back into the page.
 */
package com.dormevio.zhiyue.android.view.activity.article;

import java.util.List;

class ImageLoadTask implements Runnable {
    final ArticleActivityView.ArticleViewHolder holder;
    final List imageUrls;
    ImageLoadTask(ArticleActivityView.ArticleViewHolder holder, List imageUrls) {
        this.holder = holder;
        this.imageUrls = imageUrls;
    }

    @Override
    public void run() {
        holder.activity.imageLoader.download(
                imageUrls,
                new ImageDownloadCallback(this));
    }
}
