/*
 * Handles pull-to-refresh on the goods list by starting a fresh load only when none is running; a
 * pull during a running load just ends the pull indicator.
 */
package com.dormevio.zhiyue.android.view.activity.region;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

	final SecondGoodsListActivity activity;
	
	RefreshListener(SecondGoodsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		if (!activity.listView.isLoading()) {
			activity.loadData(true);
		} else {
			activity.stopRefreshing();
		}

	}

}
