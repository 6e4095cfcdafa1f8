/*
 * Shows or hides the forum bottom bar as the list is dragged, keeping the last touch Y in the
 * activity between events.
 */
package com.dormevio.zhiyue.android.view.activity.article;

import android.view.MotionEvent;
import android.view.View;

import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;

class ForumTouchListener implements LoadMoreListView.TouchEventListener {

    final ArticleForumActivity activity;

    ForumTouchListener(ArticleForumActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                activity.lastTouchY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float y = ev.getY();
                // A finger moving down, with Y growing, shows the bar; any other move, including
                // no change, hides it. Updating lastTouchY on every move compares each step with
                // the one before, not with the press point.
                if (y - activity.lastTouchY > 0) {
                    activity.bottomBar.setVisibility(View.VISIBLE);
                } else {
                    activity.bottomBar.setVisibility(View.GONE);
                }
                activity.lastTouchY = y;
                break;
        }
        // Returning false leaves the event for the list to handle as usual.
        return false;
    }
}
