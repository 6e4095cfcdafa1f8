package com.dormevio.zhiyue.android.view.activity.launcher;

import android.app.Activity;

import com.dormevio.zhiyue.android.model.meta.article.Article;
import com.dormevio.zhiyue.android.view.activity.StandInActivity;

/** The article's images, from the one at index on (a stand-in); the article goes by its id. */
public class ImageViewerLauncher extends StandInActivity {
    public static void start(Activity activity, Article article, int index, boolean supportSocial) {
        launch(activity, ImageViewerLauncher.class, -1, "articleId", article.getId(), "index", index,
                "supportSocial", supportSocial);
    }
}
