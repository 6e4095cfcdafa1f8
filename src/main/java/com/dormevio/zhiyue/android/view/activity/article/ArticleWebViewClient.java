package com.dormevio.zhiyue.android.view.activity.article;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.client.url.ApiUrls;
import com.dormevio.zhiyue.android.system.DeviceInfo;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.model.transform.HtmlBuilder;
import com.dormevio.zhiyue.android.utils.AppLog;
import com.dormevio.zhiyue.android.utils.ClipboardUtils;
import com.dormevio.zhiyue.android.utils.ViewUtils;
import com.dormevio.zhiyue.android.view.activity.launcher.ImageViewerLauncher;
import com.dormevio.zhiyue.android.view.activity.launcher.UserProfileLauncher;
import com.dormevio.zhiyue.android.view.activity.launcher.WebPageLauncher;
import com.dormevio.zhiyue.android.view.activity.chatting.ChattingLauncher;
import com.dormevio.zhiyue.android.view.helper.ArticleLinkFactory;
import com.dormevio.zhiyue.android.view.helper.ArticleLinkHandler;
import com.dormevio.zhiyue.android.view.widget.ConfirmDialog;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

class ArticleWebViewClient extends WebViewClient {
    /**
     * Every callback reaches the activity, its scripts, image loading and the article navigator
     * through this holder. VipLoginClickListener also reaches the activity through this field.
     */
    final ArticleActivityView.ArticleViewHolder holder;
    final ArticleActivityView articleView;
    ArticleWebViewClient(ArticleActivityView.ArticleViewHolder holder, ArticleActivityView articleView) {
        this.holder = holder;
        this.articleView = articleView;
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
        // Only logs each resource request and changes nothing.
        AppLog.d("ArticleActivityView", "webView - onLoadResource - :" + url);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler,
            SslError error) {
        // 证书错误时取消加载
        handler.cancel();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // 网页加载成功的回调方法，url是加载完成的网页地址
        super.onPageFinished(view, url);
        AppLog.d("ArticleActivityView", "webView - onPageFinished - :" + url);

        // Runs on every finished load, reloads included, and takes the size from the
        // application-wide setting rather than from this page.
        String textScript = holder.changeTextSizeScript(holder.activity.zhiyueApplication.getTextSize());
        holder.loadScript(view, textScript);

        // A null or empty list leaves pendingImageUrls untouched and loads nothing.
        List<String> imageUrls = holder.activity.articleItem.getArticle().getContent().getImageUrls();
        if (imageUrls != null && imageUrls.size() > 0) {
            // The HashSet drops duplicate URLs, so an image used twice is tracked once, while
            // loadImages still receives the original list.
            holder.activity.pendingImageUrls = new HashSet<String>(imageUrls);
            holder.loadImages(imageUrls);
        }

        // The configurator runs only on Honeycomb (API level 11) and later.
        if (DeviceInfo.getSdkVersion() >= Build.VERSION_CODES.HONEYCOMB) {
            holder.activity.webViewConfigurator.configure(view);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        AppLog.d("ArticleActivityView", "webView - onPageStarted - :" + url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        // Starts as true, so every branch that hands the URL elsewhere also stops the WebView from
        // loading it. Only the two unmatched fallbacks set it to false.
        boolean shouldOverrideUrlLoading = true;

        AppLog.d("ArticleActivityView", "webView - shouldOverrideUrlLoading - :" + url);

        // Image links are never loaded in the WebView. With image browsing disabled the click is
        // swallowed by returning true; otherwise the viewer opens at that image.
        if (url.startsWith(ApiUrls.imageUrlPrefix())) {
            // 大图阅览
            ZhiyueApplication app = (ZhiyueApplication) holder.activity.getApplication();
            if (!app.isImageBrowseEnabled()) {
                return true;
            }
            // Prefers the fully loaded article and falls back to the list item's article. Both
            // paths treat a share value other than 0 as social support, and both find the viewer
            // index by matching the URL's image hint against that article's image infos.
            if (holder.activity.getLoadedArticle() != null) {
                boolean supportSocial = holder.activity.getLoadedArticle().getShare() != 0;
                int index = HtmlBuilder.findPos(HtmlBuilder.getImageHint(url),
                        holder.activity.getLoadedArticle().getContent().getImageInfos());
                ImageViewerLauncher.start(holder.activity.getActivity(),
                        holder.activity.getLoadedArticle(), index, supportSocial);
            } else {
                boolean supportSocial = holder.activity.articleItem.getArticle()
                        .getShare() != 0;
                int index = HtmlBuilder
                        .findPos(HtmlBuilder.getImageHint(url),
                                holder.activity.articleItem.getArticle().getContent()
                                        .getImageInfos());
                ImageViewerLauncher.start(holder.activity.getActivity(), holder.activity.articleItem.getArticle(),
                        index, supportSocial);
            }

        } else if (url.startsWith("tel:")) {
            // Dials first, then reports the click with the scheme stripped, e.g. "tel:12345" is
            // reported as "12345".
            ViewUtils.dial(holder.activity.getActivity(), url);
            final String phone = url.substring("tel:".length());
            new ArticleLinkHandler(holder.activity.zhiyueApplication)
                    .handlePhoneClick(phone, holder.activity.getArticle().getId(), null);
        } else if (url.startsWith("file://")){
            // file:// 链接不做处理
        } else if (url.startsWith("local:")) {
            // Whatever follows "local:" is opened as the page URL, with a blank title of " ".
            final String localUrl = url.substring("local:".length());
            WebPageLauncher.start(holder.activity.getActivity(), " ", localUrl,
                    false, true, null, true);
        } else if (url.startsWith(ApiUrls.articleUrlPrefix())) {
            // replace removes the prefix plus "/" wherever it appears, e.g. prefix + "/42" gives
            // "42". If the slash is absent, nothing is removed and the whole URL is passed on as
            // the id.
            String articleId = url.replace(ApiUrls.articleUrlPrefix() + "/", "");
            holder.articleNavigator.openArticle(articleId);

        } else if (url.startsWith(ApiUrls.articleLinkPrefix())) {
            // Same extraction as above, for the link-style article prefix.
            String articleId = url.replace(ApiUrls.articleLinkPrefix() + "/", "");
            holder.articleNavigator.openArticle(articleId);

        } else if (url.startsWith(ApiUrls.actionUrlPrefix())
                || url.startsWith(ApiUrls.actionLinkPrefix())) {
            // The remainder, after whichever prefix matched, is one action letter, "/", then the
            // target id with optional further segments, e.g. "u/123/x" gives action 'u' and
            // target "123".
            int prefixLength = url.startsWith(ApiUrls.actionUrlPrefix())
                    ? ApiUrls.actionUrlPrefix().length() : ApiUrls.actionLinkPrefix().length();
            // The URL-style prefix is tested first, so when both prefixes match, its length is the
            // one used.
            String actionString = url.substring(prefixLength);
            char action = actionString.charAt(0);
            // The switch runs only when the second character is '/'. Otherwise control goes
            // straight to the fallback checks below.
            if (actionString.charAt(1) == '/') {
                String targetId = actionString.substring(2);
                int ix = targetId.indexOf("/");
                // ix > 0 keeps only the part before the next slash. A leading slash (ix == 0)
                // leaves the id unchanged, e.g. "/5" stays "/5".
                if (ix > 0)
                    targetId = targetId.substring(0, ix);
                switch (action) {
                    case 'u':
                        // Uses the article's embedded user map for avatar and name when it
                        // contains the id. A null map or an unknown id opens the profile by id
                        // alone.
                        Map<String, User> users = holder.activity.getArticle().getUsers();
                        if (users != null) {
                            User user = users.get(targetId);
                            if (user != null) {
                                UserProfileLauncher.start(
                                        holder.activity.getActivity(), targetId,
                                        user.getAvatar(), user.getName(),
                                        false);
                            } else {
                                UserProfileLauncher.startById(holder.activity.getActivity(),
                                        targetId, false);
                            }
                        } else {
                            UserProfileLauncher.startById(holder.activity.getActivity(),
                                    targetId, false);
                        }

                        return true;
                    case 'f':
                        // Only anonymous users get the login prompt, and targetId is stored in the
                        // activity's orderId before the dialog opens. Signed-in users get no
                        // action, but the URL is still consumed.
                        if (holder.activity.zhiyueModel.getUser().isAnonymous()) {
                            holder.activity.orderId = targetId;
                            ConfirmDialog.show(holder.activity.getActivity(),
                                    holder.activity.getLayoutInflater(),
                                    holder.activity.getString(R.string.ask_login),
                                    holder.activity.getString(R.string.action_ask_login),
                                    holder.activity.getString(R.string.btn_login),
                                    true,
                                    new VipLoginClickListener(this));
                        }
                        return true;
                    case 'p':
                        // 'p' and 'i' both copy an article link built from the item id and the
                        // target to the clipboard, then pass the target to the action handler.
                        // They differ only in the last argument: 1 for 'p' and 0 for 'i'.
                        ClipboardUtils.copy(
                                ArticleLinkFactory.create(holder.activity.articleItem.getArticle().getItemId(),
                                        targetId, ArticleLinkFactory.LinkType.ARTICLE_LINK));
                        holder.activity.targetActionHandler.handle(
                                targetId, false, 1, 1);
                        return true;
                    case 'i':
                        ClipboardUtils.copy(
                                ArticleLinkFactory.create(holder.activity.articleItem.getArticle().getItemId(),
                                        targetId, ArticleLinkFactory.LinkType.ARTICLE_LINK));
                        holder.activity.targetActionHandler.handle(
                                targetId, false, 1, 0);
                        return true;
                    case 'g':
                        // Opens a chat with the target id.
                        ChattingLauncher.start(
                                holder.activity.getActivity(), targetId);
                        return true;
                    // Unknown action letters leave the switch and reach the fallback below.
                    default:
                        break;
                }
            }

            // Reached for unknown letters or when the second character is not '/'. The length test
            // keeps charAt in range. When the letter-slash shape is present, e.g. prefix + "x/9",
            // the whole URL opens in the in-app page and the click is reported.
            if (url.length() >= prefixLength + 2 
                    && url.charAt(prefixLength + 1) == '/') {
                WebPageLauncher.start(holder.activity.getActivity(),
                        " ", url, false, true, null,
                        true);
                new ArticleLinkHandler(holder.activity.zhiyueApplication)
                        .handleLinkClick(url, holder.activity.getArticle().getId());
            } else if (url.startsWith("http://") || url.startsWith("https://")) {
                // An action URL without that shape but with an http(s) scheme opens through
                // openUrl.
                WebPageLauncher.openUrl(holder.activity.getActivity(),
                        url, "");
            }  else {
                // Any other action URL is left to the WebView.
                shouldOverrideUrlLoading = false;
                AppLog.d("ArticleActivityView", "webView - not need overrideUrlLoading - :" + url);
            }
        } else if (url.startsWith("http://") || url.startsWith("https://")) {
            // Ordinary web links leave this view and open through openUrl, so the article page
            // stays loaded.
            WebPageLauncher.openUrl(holder.activity.getActivity(),
                    url, "");
        } else {
            // Unmatched schemes are loaded by the WebView itself.
            shouldOverrideUrlLoading = false;
            AppLog.d("ArticleActivityView", "webView - not need overrideUrlLoading - :" + url);
        }

        return shouldOverrideUrlLoading;
    }
}
