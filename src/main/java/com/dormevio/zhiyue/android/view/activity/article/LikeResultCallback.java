/*
 * Applies a like result to the forum activity. It marks the like as changed, copies the agreed
 * flag into the article and user stats, takes the agree count from the returned article, and
 * refreshes the agree users. An agree also triggers a share, at most once, when a share target is
 * set.
 */
package com.dormevio.zhiyue.android.view.activity.article;

import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.AgreeUser;
import com.dormevio.zhiyue.android.api.model.meta.LikeResult;
import com.dormevio.zhiyue.android.model.meta.article.Article;
import com.dormevio.zhiyue.android.utils.ShareHelper;
import com.dormevio.zhiyue.android.view.activity.article.likeview.LikeController;

import java.util.List;

class LikeResultCallback implements LikeController.LikeActionListener {
    final ForumLikeClickListener parent;

    LikeResultCallback(ForumLikeClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onBegin() {
    }

    @Override
    public void onResult(boolean agreed, LikeResult likeResult, Article article) {
        // The list is read before any field is updated, then passed along with the new count.
        List<AgreeUser> list = parent.activity.article.getAgreeUsers();
        parent.activity.likeChanged = true;
        parent.activity.article.setAgreed(agreed);
        parent.activity.userStat.setAgreed(agreed);
        parent.activity.article.getStat().setAgrees(
                article.getStat().getAgrees());
        parent.activity.updateAgreeUsers(list, article.getStat().getAgrees());
        // likeShared limits the automatic share to the first agree. Unliking never shares, and the
        // like tip is hidden before the share starts.
        if (agreed && parent.activity.shareTarget != null && !parent.activity.likeShared) {
            parent.activity.likeShared = true;
            parent.activity.likeUserId = parent.activity.zhiyueModel.getUserId();
            if (parent.activity.likeTipView != null)
                parent.activity.likeTipView.setVisibility(View.GONE);
            new ShareHelper(parent.activity.getActivity()).share(parent.activity.shareTarget);
        }
    }
}
