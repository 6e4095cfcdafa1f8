package com.dormevio.zhiyue.android.view.activity.article;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.AgreeUser;
import com.dormevio.zhiyue.android.model.meta.article.Article;
import com.dormevio.zhiyue.android.utils.NoticeUtils;
import com.dormevio.zhiyue.android.utils.ShareHelper;
import com.dormevio.zhiyue.android.utils.emoticon.meta.EmoticonTextEdit;
import com.dormevio.zhiyue.android.view.activity.article.likeview.LikeController;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;
import com.dormevio.zhiyue.android.view.helper.ArticleLinkFactory;
import com.dormevio.zhiyue.android.view.task.ActionTask;

import java.util.Iterator;
import java.util.List;

/**
 * The article screen, opened with the extra "articleId": the topic title, the article in a WebView
 * at the head of the list, its likers, and the bottom bar (comment field, like, share, menu).
 */
public class ArticleForumActivity extends ArticleActivityView implements ActionTask.ActionCallback {

    interface UserStat {
        void setAgreed(boolean agreed);
    }

    boolean isLoading = true;
    Dialog menuDialog;
    EmoticonTextEdit emoticonPanel;
    float lastTouchY;
    View bottomBar;
    View likeTipView;
    TextView topicTitleView;
    TextView agreeUsersView;
    /** Shows whether the current user likes the article. */
    UserStat userStat;
    Article.SubjectInfo subjectInfo;
    /** The text the like tip offers to share; null when the article is not to be shared. */
    String shareTarget;
    boolean likeShared;
    boolean likeChanged;
    String likeUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.article_forum);
        WebView webView = new WebView(this);
        holder = new ArticleViewHolder(this, webView);
        LoadMoreListView list = (LoadMoreListView) findViewById(R.id.list);
        list.getRefreshableView().addHeaderView(webView);
        list.setBinder(null, 0); // no rows: the article is the list's head
        list.setTouchEventListener(new ForumTouchListener(this));
        bottomBar = findViewById(R.id.bottom_bar);
        likeTipView = findViewById(R.id.like_tip);
        agreeUsersView = (TextView) findViewById(R.id.agree_users);
        topicTitleView = (TextView) findViewById(R.id.topic_title);
        topicTitleView.setOnTouchListener(new TopicTitleTouchListener(this));
        final TextView like = (TextView) findViewById(R.id.btn_like);
        like.setOnClickListener(new ForumLikeClickListener(this));
        userStat = agreed -> like.setText(agreed ? R.string.article_liked : R.string.article_like);
        findViewById(R.id.btn_share).setOnClickListener(new ForumShareClickListener(this));
        findViewById(R.id.btn_menu).setOnClickListener(new ForumDialogClickListener(this));
        emoticonPanel = (EmoticonTextEdit) findViewById(R.id.emoticon_panel);
        emoticonPanel.setCloseListener(new EmoticonEditListener(this));
        findViewById(R.id.text).setOnClickListener(v -> {
            v.setFocusableInTouchMode(true);
            v.requestFocus();
            emoticonPanel.setVisible(true);
        });
        menuDialog = new AlertDialog.Builder(this).setTitle(R.string.article_text_size)
                .setSingleChoiceItems(R.array.article_text_sizes, zhiyueApplication.getTextSize(),
                        (dialog, which) -> {
                            zhiyueApplication.setTextSize(which);
                            holder.loadScript(webView, holder.changeTextSizeScript(which));
                            dialog.dismiss();
                        }).create();
        ActionTask.execute(0, () -> {
            zhiyueModel.loadUser();
            return zhiyueModel.get("/article", Article.class,
                    "articleId", getIntent().getStringExtra("articleId"));
        }, this);
    }

    @Override
    public void onBegin() {
    }

    /** The article has loaded. */
    @Override
    public void handle(Exception e, Object result, int type) {
        if (e != null) {
            NoticeUtils.showError(this, e);
            return;
        }
        article = (Article) result;
        subjectInfo = article.getSubject();
        topicTitleView.setText(subjectInfo != null ? subjectInfo.getTitle() : "");
        userStat.setAgreed(article.isAgreed());
        updateAgreeUsers(article.getAgreeUsers(), article.getStat().getAgrees());
        shareTarget = article.getShare() != 0 ? shareText(articleLink()) : null;
        likeTipView.setVisibility(shareTarget != null ? View.VISIBLE : View.GONE);
        holder.show(article);
        isLoading = false;
    }

    void onLikeClick(Activity activity, LikeController.LikeActionListener listener) {
        new LikeController(activity, zhiyueModel).like(article.getId(), !article.isAgreed(), listener);
    }

    /** Shows the likers, the current user first while the article is agreed, and their count. */
    void updateAgreeUsers(List<AgreeUser> users, int agrees) {
        String userId = zhiyueModel.getUserId();
        for (Iterator<AgreeUser> i = users.iterator(); i.hasNext(); ) {
            if (i.next().getId().equals(userId)) {
                i.remove();
            }
        }
        if (article.isAgreed()) {
            users.add(0, new AgreeUser(userId, zhiyueModel.getUser().getName()));
        }
        StringBuilder names = new StringBuilder();
        for (AgreeUser user : users) {
            names.append(' ').append(user.getName());
        }
        agreeUsersView.setText(getString(R.string.article_agrees, agrees, names.toString().trim()));
    }

    void share() {
        new ShareHelper(this).share(shareText(articleLink()));
    }

    /** Shares the link that earns score. */
    void shareWithScore() {
        new ShareHelper(this).share(shareText(article.getUrls().getShareExtScore()));
    }

    String articleLink() {
        return ArticleLinkFactory.create(article.getItemId(), article.getId(),
                ArticleLinkFactory.LinkType.ARTICLE_LINK);
    }

    String shareText(String url) {
        return article.getTitle() + " " + url;
    }
}
