/*
 * A screen that shows an article in a WebView. onCreate fetches the shared model and builds the
 * image loader, and ArticleViewHolder sets up the WebView and runs its scripts. The small
 * interfaces are implemented by lambdas that read the activity's fields when they are called. This
 * means article must be loaded before anything reaches those lambdas, because the action handler
 * calls article.getId().
 */
package com.dormevio.zhiyue.android.view.activity.article;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.article.Article;
import com.dormevio.zhiyue.android.view.activity.ZhiyueActivity;
import com.dormevio.zhiyue.android.view.helper.ArticleLinkHandler;

import java.util.List;
import java.util.Set;

/** A screen showing an article in a WebView, through ArticleViewHolder. */
public class ArticleActivityView extends ZhiyueActivity {

    interface ArticleItem { Article getArticle(); }
    interface WebViewConfigurator { void configure(WebView view); }
    interface TargetActionHandler { void handle(String targetId, boolean flag, int type, int value); }
    interface ArticleNavigator { void openArticle(String articleId); }

    /**
     * Set in onCreate, and null before it runs.
     */
    ZhiyueApplication zhiyueApplication;
    ZhiyueModel zhiyueModel;
    ArticleImageLoader imageLoader;
    ArticleViewHolder holder;
    /** Null until loaded. */
    Article article;
    /**
     * Reads the field on each call, so it returns whichever article is loaded at that moment.
     */
    final ArticleItem articleItem = this::getArticle;
    /** The images not yet shown from their files. */
    Set<String> pendingImageUrls;
    /** The target of an action waiting for the login. */
    String orderId;
    /**
     * Hides the on-screen zoom buttons of the view it is given.
     */
    final WebViewConfigurator webViewConfigurator =
            view -> view.getSettings().setDisplayZoomControls(false);
    /** Records an action on a target on the server. */
    final TargetActionHandler targetActionHandler = (targetId, flag, type, value) ->
            ArticleLinkHandler.post(zhiyueModel, "/article/action", "articleId", article.getId(),
                    "targetId", targetId, "flag", flag, "type", type, "value", value);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast holds because this app's Application class is ZhiyueApplication.
        zhiyueApplication = (ZhiyueApplication) getApplication();
        zhiyueModel = zhiyueApplication.getZhiyueModel();
        // Created after zhiyueModel is set.
        imageLoader = new ArticleImageLoader(this);
    }

    Article getArticle() { return article; }
    /**
     * Returns the same field as getArticle.
     */
    Article getLoadedArticle() { return article; }

    static class ArticleViewHolder {
        final ArticleActivityView activity;
        final WebView webView;
        final ArticleNavigator articleNavigator;

        ArticleViewHolder(ArticleActivityView view, WebView webView) {
            activity = view;
            this.webView = webView;
            // Opens ArticleForumActivity for the given id, passed as the articleId extra.
            articleNavigator = articleId -> view.startActivity(
                    new Intent(view, ArticleForumActivity.class).putExtra("articleId", articleId));
            // JavaScript must be on for the javascript: URLs that loadScript runs.
            webView.getSettings().setJavaScriptEnabled(true);
            // The images show once downloaded (loadImages).
            webView.getSettings().setLoadsImagesAutomatically(false);
            // Set last, once the holder's other settings are in place.
            webView.setWebViewClient(new ArticleWebViewClient(this, view));
        }

        /** 0 small, 1 middle, 2 large. */
        String changeTextSizeScript(int textSize) {
            // Maps a size to pixels: 0 gives 14px, 1 gives 16px and 2 gives 18px.
            return "javascript:document.body.style.fontSize='" + (14 + 2 * textSize) + "px'";
        }

        void loadScript(WebView view, String script) {
            // Loading a javascript: URL runs the script on the current page.
            view.loadUrl(script);
        }

        void loadImages(List<String> imageUrls) {
            // Each call builds a new ImageLoadTask for the given URLs.
            new ImageLoadTask(this, imageUrls).run();
        }
    }
}
