/*
 * Connects the region list's refresh and load-more events to the group's repository, and sends
 * both kinds of results to the shared callback.
 */
package com.dormevio.zhiyue.android.view.activity.region;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.view.commen.LoadMoreController;
import com.dormevio.zhiyue.android.view.task.RegionsLoader;

import java.util.List;

class RegionLoadCallback implements LoadMoreController.Listener {

	final SecondFilterView.Region group;
	final SecondFilterView filterView;
	final RegionsLoader.Callback callback;
	
	RegionLoadCallback(SecondFilterView.Region group, SecondFilterView filterView, RegionsLoader.Callback callback) {
		this.group = group;
		this.filterView = filterView;
		this.callback = callback;
	}
	@Override
	public void onRefresh(boolean isTop) {
		group.repository.loadRegions(ZhiyueApplication.getInstance().getAppId(), "", callback,
				false);
	}

	@Override
	public void onLoadMore(List<Object> list) {
		// Passes the page last stored in group.regions, so it relies on an earlier load having
		// completed.
		group.repository.loadMoreRegions(ZhiyueApplication.getInstance()
				.getAppId(), "", group.regions, callback);
	}

}
