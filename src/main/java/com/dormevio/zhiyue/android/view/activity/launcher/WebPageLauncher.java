/*
 * Two static starters pass a URL and other extras through launch. The opened screen fills itself
 * with a single WebView and loads the "url" extra.
 */
package com.dormevio.zhiyue.android.view.activity.launcher;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.dormevio.zhiyue.android.view.activity.StandInActivity;

import java.io.Serializable;

/** An in-app web page (a stand-in): loads its URL in a WebView. */
public class WebPageLauncher extends StandInActivity {
    public static void start(Activity activity, String title, String url, boolean share,
            boolean bar, Serializable extra, boolean inApp) {
        launch(activity, WebPageLauncher.class, -1, "title", title, "url", url, "share", share,
                "bar", bar, "extra", extra, "inApp", inApp);
    }

    /**
     * Passes only the url and title extras.
     */
    public static void openUrl(Activity activity, String url, String title) {
        launch(activity, WebPageLauncher.class, -1, "url", url, "title", title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        // Only the url extra is read here; title, share and the other extras are not.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
