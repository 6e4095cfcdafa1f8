package com.dormevio.zhiyue.android.view.activity.article;

import static android.os.Looper.getMainLooper;
import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ScreenTest;
import com.dormevio.zhiyue.android.api.client.url.ApiUrls;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ArticleForumActivityTest extends ScreenTest {
    ArticleForumActivity a;

    void load(String id) {
        // load waits for isLoading to clear, so each test starts with the article in place.
        a = open(ArticleForumActivity.class, "articleId", id);
        waitUntil(() -> !a.isLoading);
    }

    Intent next() {
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Gives the next started screen's simple class name followed by the named extras, each after a
     * space. For example, ArticleForumActivity with articleId a2 gives "ArticleForumActivity a2",
     * and a missing extra shows as "null".
     */
    String opened(String... keys) {
        Intent i = next();
        String s = i.getComponent().getClassName().replaceAll(".*\\.", "");
        for (String key : keys) {
            s += " " + i.getExtras().get(key);
        }
        return s;
    }

    String shared() {
        // A share starts a chooser Intent, so the shared text sits in the Intent wrapped in its
        // EXTRA_INTENT.
        return ((Intent) next().getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    String link(int i) {
        // Splitting on href=" leaves the text before the first link at index 0, so link i is piece
        // i + 1, cut at its closing quote.
        return a.article.getContent().getHtml().split("href=\"")[i + 1].split("\"")[0];
    }

    boolean tap(int i) {
        // This returns the client's shouldOverrideUrlLoading answer; true means the activity
        // handled the link itself instead of letting the WebView load it.
        return shadowOf(a.holder.webView).getWebViewClient().shouldOverrideUrlLoading(a.holder.webView, link(i));
    }

    String value(String list, int i) {
        return server.list(list).get(i).getAsJsonObject().get("value").getAsString();
    }

    void click(int id) {
        a.findViewById(id).performClick();
    }

    static void touch(View v, int action, float x, float y) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void pageFinishSetsTextSizeAndSwapsImages() throws Exception {
        // The seed article gets one more image URL for which the server has no file, so exactly
        // that one should stay pending after the swap.
        server.find("articles", "a1").getAsJsonObject("content").getAsJsonArray("imageUrls")
                .add("{base}/none.png"); // missing
        load("a1");
        var web = a.holder.webView;
        a.zhiyueApplication.setTextSize(2);
        // onPageFinished is called directly, as the WebView would call it once the page has
        // loaded.
        shadowOf(web).getWebViewClient().onPageFinished(web, "about:blank");
        assertEquals(a.holder.changeTextSizeScript(2), shadowOf(web).getLastLoadedUrl());
        // Waits for the image swap to finish: the reachable images are replaced, and only the
        // missing one remains in pendingImageUrls.
        waitUntil(() -> a.pendingImageUrls.size() == 1);
        assertEquals("[" + server.base() + "/none.png]", a.pendingImageUrls.toString());
        // The last script loaded names a local file of the form a1- followed by one character and
        // .png.
        assertTrue(shadowOf(web).getLastLoadedUrl().matches(".*'file://.*/a1-..png'.*"));
    }

    @Test
    public void linksRoute() {
        load("a1");
        tap(1);
        assertEquals("ImageViewerLauncher 1 true", opened("index", "supportSocial"));
        tap(2);
        assertEquals("tel:01088886666", next().getDataString());
        // The file link is handled and opens nothing.
        assertTrue(tap(3)); // file://
        assertNull(next());
        tap(4);
        assertEquals("WebPageLauncher rules.html", opened("url"));
        tap(5);
        // Links 5 and 6 both open a2, so the two Intents are queued and read out in order.
        tap(6);
        assertEquals("ArticleForumActivity a2", opened("articleId"));
        assertEquals("ArticleForumActivity a2", opened("articleId"));
        tap(14);
        assertEquals("WebPageLauncher http://example.com/map", opened("url"));
        assertFalse(tap(15)); // mailto:
        a.zhiyueApplication.getSettings().edit().putBoolean("imageBrowse", false).apply();
        // With imageBrowse off, link 0 is still handled but opens no viewer.
        assertTrue(tap(0));
        assertNull(next());
        // Of all the taps in this test, one click reaches the server, and its value is the phone
        // number.
        waitUntil(() -> server.list("clicks").size() == 1);
        assertEquals("01088886666", value("clicks", 0));
    }

    @Test
    public void actionLinksRouteByLetter() {
        load("a1");
        tap(7);
        assertEquals("UserProfileLauncher u2 小红", opened("userId", "name"));
        tap(8);
        // Link 8 names no user name, so the extra reads as null.
        assertEquals("UserProfileLauncher u9 null", opened("userId", "name"));
        assertTrue(tap(9)); // signed in
        assertNull(ShadowDialog.getLatestDialog());
        tap(10);
        // The first action must be recorded before link 10 is tapped, so the two actions reach the
        // server in a known order.
        waitUntil(() -> server.list("actions").size() == 1); // records in order
        tap(11);
        // Link 11 copies article a2's link, built from ApiUrls' article prefix.
        assertEquals(ApiUrls.articleLinkPrefix() + "/a2", ((ClipboardManager) a
                .getSystemService("clipboard")).getPrimaryClip().getItemAt(0).getText());
        tap(12);
        assertEquals("ChattingLauncher u2", opened("targetId"));
        tap(13);
        assertEquals("WebPageLauncher " + link(13), opened("url"));
        // Two actions and one click are expected: the actions hold 1 and then 0, and the click
        // holds the URL of link 13.
        waitUntil(() -> server.list("actions").size() == 2 && server.list("clicks").size() == 1);
        assertEquals("1 0", value("actions", 0) + " " + value("actions", 1));
        assertEquals(link(13), value("clicks", 0));
    }

    @Test
    public void followAsksAnonymousUserToLogIn() {
        // Marking the seed user anonymous makes the follow link ask for a login instead of acting.
        server.state.getAsJsonObject("user").addProperty("anonymous", true);
        load("a1");
        tap(9);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        // The login screen is started for a result with request code 10.
        assertEquals(10, shadowOf(a).getNextStartedActivityForResult().requestCode);
        assertEquals("VipLoginActivity", opened());
    }

    @Test
    public void likeCountsOnServerAndSharesOnce() {
        load("a1");
        click(R.id.btn_like);
        waitUntil(() -> a.article.isAgreed());
        // The server's like adds 小明 to the seed's 小红, and the line lists the count and both names.
        assertEquals("2人赞过：小明 小红", "" + a.agreeUsersView.getText());
        assertFalse(a.likeTipView.isShown());
        // The first like shares the article once, with its title and article link.
        assertEquals("周末邻里活动 " + ApiUrls.articleLinkPrefix() + "/a1", shared());
        click(R.id.btn_like);
        waitUntil(() -> !a.article.isAgreed());
        assertEquals("1人赞过：小红", "" + a.agreeUsersView.getText());
        // Taking the like back starts no further share.
        assertNull(next());
    }

    @Test
    public void shareUsesScoreLinkWhenSet() {
        load("a1");
        click(R.id.btn_share);
        // Seed article a1 has a score link set, so its share points at the server's score path; a2
        // has none and shares its article link.
        assertEquals("周末邻里活动 " + server.base() + "/score/a1", shared());
        load("a2");
        click(R.id.btn_share);
        assertEquals("上期回顾 " + ApiUrls.articleLinkPrefix() + "/a2", shared());
    }

    @Test
    public void likeShareAndMenuWaitForArticle() {
        // No article with id none exists, so the load fails with one toast.
        a = open(ArticleForumActivity.class, "articleId", "none");
        waitUntil(() -> ShadowToast.shownToastCount() == 1);
        click(R.id.btn_like);
        click(R.id.btn_share);
        click(R.id.btn_menu);
        // Four toasts are expected: the failed load plus one for each of the three buttons, and no
        // screen opens.
        assertEquals(4, ShadowToast.shownToastCount());
        assertEquals("正在获取文章请稍后", ShadowToast.getTextOfLatestToast());
        assertNull(next());
    }

    @Test
    public void menuSetsTextSize() {
        load("a1");
        click(R.id.btn_menu);
        var menu = (AlertDialog) a.menuDialog;
        // Before any change, the menu shows item 1 as the checked text size.
        assertEquals(1, menu.getListView().getCheckedItemPosition());
        shadowOf(menu).clickOnItem(2);
        assertEquals(2, a.zhiyueApplication.getTextSize());
        // Picking item 2 stores text size 2 and runs that size's script in the WebView.
        assertEquals(a.holder.changeTextSizeScript(2), shadowOf(a.holder.webView).getLastLoadedUrl());
    }

    @Test
    public void commentFieldOpensAndClosesEmoticonPanel() {
        load("a1");
        click(R.id.text);
        assertTrue(a.emoticonPanel.isShown());
        a.emoticonPanel.getChildAt(0).performClick();
        assertFalse(a.emoticonPanel.isShown());
        // Tapping the first emoticon closes the panel and leaves the comment field unfocusable.
        assertFalse(a.findViewById(R.id.text).isFocusable());
    }

    @Test
    public void movingDownShowsBottomBarAndUpHidesIt() {
        load("a1");
        View list = a.findViewById(R.id.list);
        // A move from y 100 to 80 goes up and hides the bar; the move back down to 120 shows it
        // again.
        touch(list, ACTION_DOWN, 9, 100);
        touch(list, ACTION_MOVE, 9, 80);
        assertFalse(a.bottomBar.isShown());
        touch(list, ACTION_MOVE, 9, 120);
        assertTrue(a.bottomBar.isShown());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void topicOpensOnlyFromDrawnTitleText() {
        load("a1");
        TextView title = a.topicTitleView;
        Rect r = new Rect();
        // w and h are the pixel size of the four title characters as drawn with the view's paint.
        title.getPaint().getTextBounds("邻里活动", 0, 4, r);
        int w = r.width(), h = r.height(), pad = title.getPaddingLeft() + title.getPaddingRight();
        title.layout(0, 0, w + pad, 999);
        // With the view exactly as wide as its text, x = w + 1 lies past the text and x = w lies
        // on it.
        touch(title, ACTION_DOWN, w + 1, 1);
        assertNull(next());
        touch(title, ACTION_DOWN, w, 1);
        assertEquals("TopicListActivity s1 c1 other 0", opened("subjectId", "clipId", "from", "tab"));
        // Three quarters of w forces the text onto two lines. For example, w = 100 gives line = 75
        // and last = 25, so x = 26 on the second line lies past its text.
        int line = w * 3 / 4, last = w - line; // 2 lines, the last one "last" px
        title.layout(0, 0, line + pad, 999);
        touch(title, ACTION_DOWN, last + 1, h + h / 2);
        touch(title, ACTION_DOWN, 1, 1);
        assertNull(next());
        // Of the three touches on the wrapped title, only the one at the end of the second line's
        // text is expected to open a screen.
        touch(title, ACTION_DOWN, last, h + h / 2);
        assertNotNull(next());
    }
}
