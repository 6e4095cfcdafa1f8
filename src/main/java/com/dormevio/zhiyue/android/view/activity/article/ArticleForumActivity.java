/*
 * Shows one article as the header of a list and loads it in the background together with the user.
 * When the article arrives it fills the topic title, the like label, the likers line and the share
 * tip, then renders the HTML in a WebView. Results come back through handle and are told apart by
 * task type: 0 for the article load started in onCreate, 1 for the like request started by
 * onLikeClick. The article field must be set by type 0 before any like, share or likers update
 * runs, because those read it.
 */
package com.dormevio.zhiyue.android.view.activity.article;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.client.url.ApiUrls;
import com.dormevio.zhiyue.android.api.model.meta.AgreeUser;
import com.dormevio.zhiyue.android.api.model.meta.LikeResult;
import com.dormevio.zhiyue.android.model.meta.article.Article;
import com.dormevio.zhiyue.android.utils.NoticeUtils;
import com.dormevio.zhiyue.android.utils.ShareHelper;
import com.dormevio.zhiyue.android.utils.emoticon.meta.EmoticonTextEdit;
import com.dormevio.zhiyue.android.view.activity.article.likeview.LikeController;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;
import com.dormevio.zhiyue.android.view.helper.ArticleLinkFactory;
import com.dormevio.zhiyue.android.view.task.ActionTask;

import java.util.List;
import java.util.stream.Collectors;

/** The article screen (extra "articleId"): topic, article, likers, comment/like/share bar. */
public class ArticleForumActivity extends ArticleActivityView implements ActionTask.ActionCallback {

    /**
     * Lets handle set the like button's label; onCreate fills it with a lambda that picks the
     * liked or the like string.
     */
    interface UserStat { void setAgreed(boolean agreed); }

    /**
     * Stays true until the article arrives in handle; an error leaves it true.
     */
    boolean isLoading = true;
    /**
     * Text-size picker built in onCreate; a choice is stored in the application and applied to the
     * page by script at once.
     */
    AlertDialog menuDialog;
    EmoticonTextEdit emoticonPanel;
    float lastTouchY;
    View bottomBar, likeTipView;
    TextView topicTitleView, agreeUsersView;
    UserStat userStat;
    Article.SubjectInfo subjectInfo;
    /** What the like tip shares; null when the article is not to be shared. */
    String shareTarget;
    /**
     * The article's link, built in handle; share and the share tip both use it.
     */
    String link;
    boolean likeShared, likeChanged;
    String likeUserId;
    /**
     * Kept by onLikeClick so that the type 1 answer in handle reaches the caller that began the
     * like.
     */
    LikeController.LikeActionListener likeListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.article_forum);
        WebView webView = new WebView(this);
        // The holder owns the WebView that later shows the article HTML and runs the text-size
        // scripts.
        holder = new ArticleViewHolder(this, webView);
        LoadMoreListView list = findViewById(R.id.list);
        // The WebView goes in as a header, so the page scrolls with the list.
        list.getRefreshableView().addHeaderView(webView);
        list.setBinder(null, 0); // no rows: the article is the list's head
        list.setTouchEventListener(new ForumTouchListener(this));
        bottomBar = findViewById(R.id.bottom_bar);
        likeTipView = findViewById(R.id.like_tip);
        agreeUsersView = findViewById(R.id.agree_users);
        topicTitleView = findViewById(R.id.topic_title);
        topicTitleView.setOnTouchListener(new TopicTitleTouchListener(this));
        TextView like = findViewById(R.id.btn_like);
        like.setOnClickListener(new ForumLikeClickListener(this));
        userStat = agreed -> like.setText(agreed ? R.string.article_liked : R.string.article_like);
        findViewById(R.id.btn_share).setOnClickListener(new ForumShareClickListener(this));
        findViewById(R.id.btn_menu).setOnClickListener(new ForumDialogClickListener(this));
        emoticonPanel = findViewById(R.id.emoticon_panel);
        emoticonPanel.setCloseListener(new EmoticonEditListener(this));
        // Tapping the input makes it focusable only at that moment, then focuses it and opens the
        // emoticon panel.
        findViewById(R.id.text).setOnClickListener(v -> {
            v.setFocusableInTouchMode(true);
            v.requestFocus();
            emoticonPanel.setVisible(true);
        });
        // Preselects the saved size index; a pick stores that index, resizes the page through a
        // script and closes the dialog.
        menuDialog = new AlertDialog.Builder(this).setTitle(R.string.article_text_size)
                .setSingleChoiceItems(R.array.article_text_sizes, zhiyueApplication.getTextSize(),
                        (dialog, which) -> {
                            zhiyueApplication.setTextSize(which);
                            holder.loadScript(webView, holder.changeTextSizeScript(which));
                            dialog.dismiss();
                        }).create();
        // Task type 0 loads the user first and then fetches the article named by the "articleId"
        // extra; handle receives the article or the exception.
        ActionTask.execute(0, () -> {
            zhiyueModel.loadUser();
            return zhiyueModel.get("/article", Article.class,
                    "articleId", getIntent().getStringExtra("articleId"));
        }, this);
    }

    /** Type 0: the article has loaded; 1: the like's answer. */
    @Override
    public void handle(Exception e, Object result, int type) {
        // Any failure, whether of the load or of a like, only shows the error and leaves every
        // field as it was.
        if (e != null) {
            NoticeUtils.showError(this, e);
            return;
        }
        if (type == 1) {
            LikeResult like = (LikeResult) result;
            // The like answer goes to the stored listener with its agreed flag and the article it
            // carries.
            likeListener.onResult(like.isAgreed(), like, like.getArticle());
            return;
        }
        article = (Article) result;
        link = ArticleLinkFactory.create(article.getItemId(), article.getId(),
                ArticleLinkFactory.LinkType.ARTICLE_LINK);
        // A missing subject leaves the topic title empty.
        subjectInfo = article.getSubject();
        topicTitleView.setText(subjectInfo != null ? subjectInfo.getTitle() : "");
        userStat.setAgreed(article.isAgreed());
        // The count comes from the article's stats, and the names come from its agree list.
        updateAgreeUsers(article.getAgreeUsers(), article.getStat().getAgrees());
        // A nonzero share flag makes the tip text "title link"; zero hides the tip.
        shareTarget = article.getShare() != 0 ? shareText(link) : null;
        likeTipView.setVisibility(shareTarget != null ? View.VISIBLE : View.GONE);
        // The API root is the base URL, so relative links and images in the HTML resolve against
        // it.
        holder.webView.loadDataWithBaseURL(ApiUrls.url("/"), article.getContent().getHtml(),
                "text/html", "utf-8", null);
        isLoading = false;
    }

    /**
     * Toggles the like by posting the opposite of article.isAgreed() as task type 1, after telling
     * the listener that it began.
     */
    void onLikeClick(Activity activity, LikeController.LikeActionListener listener) {
        likeListener = listener;
        listener.onBegin();
        ActionTask.execute(1, () -> zhiyueModel.post("/article/like", LikeResult.class,
                "articleId", article.getId(), "agree", !article.isAgreed()), this);
    }

    /** Shows the likes' count and names, this user's first while agreed. */
    void updateAgreeUsers(List<AgreeUser> users, int agrees) {
        // Example: users [A, me, B] while agreed give [me, A, B], and while not agreed give [A,
        // B]; the count stays the server's agrees either way. The passed list itself is changed.
        String userId = zhiyueModel.getUserId();
        users.removeIf(user -> user.getId().equals(userId));
        if (article.isAgreed()) {
            users.add(0, new AgreeUser(userId, zhiyueModel.getUser().getName()));
        }
        agreeUsersView.setText(getString(R.string.article_agrees, agrees,
                users.stream().map(AgreeUser::getName).collect(Collectors.joining(" "))));
    }

    void share() {
        new ShareHelper(this).share(shareText(link));
    }

    /**
     * Shares the title with the article's score share URL instead of its link.
     */
    void shareWithScore() {
        new ShareHelper(this).share(shareText(article.getUrls().getShareExtScore()));
    }

    /**
     * Example: title "Rain" and url "u" give "Rain u".
     */
    String shareText(String url) {
        return article.getTitle() + " " + url;
    }
}
