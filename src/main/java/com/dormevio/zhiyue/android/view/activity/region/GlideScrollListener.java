/*
 * Ties Glide image loading for the goods list activity to the list's scroll state: requests pause
 * on a fling or touch scroll and resume once scrolling stops, while position updates are ignored.
 */
package com.dormevio.zhiyue.android.view.activity.region;

import android.widget.AbsListView;

import com.bumptech.glide.Glide;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;

// Pauses image loading while the list is scrolling
class GlideScrollListener implements LoadMoreListView.ScrollListener {

	final SecondGoodsListActivity activity;

	GlideScrollListener(SecondGoodsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		switch (scrollState) {
		case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
			Glide.with(activity).pauseRequests();
			break;
		case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
			// Idle is the only state that resumes requests, so images held back during a fling
			// load once the list settles.
			Glide.with(activity).resumeRequests();
			break;
		case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
			Glide.with(activity).pauseRequests();
		default:
			break;
		}
	}

}
