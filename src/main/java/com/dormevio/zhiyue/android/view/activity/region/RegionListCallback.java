/*
 * Fills the filter view's region list from each region load result.
 */
package com.dormevio.zhiyue.android.view.activity.region;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.region.PortalRegion;
import com.dormevio.zhiyue.android.model.meta.region.PortalRegions;
import com.dormevio.zhiyue.android.utils.NoticeUtils;
import com.dormevio.zhiyue.android.view.task.RegionsLoader;

import java.util.ArrayList;

class RegionListCallback implements RegionsLoader.Callback {

	final SecondFilterView.Region group;
	final SecondFilterView filterView;
		
	RegionListCallback(SecondFilterView.Region group, SecondFilterView filterView) {
		this.group = group;
		this.filterView = filterView;
	}

	@Override
	public void onBegin() {
	}

	@Override
	public void onResult(Exception e, PortalRegions regions, int callType,
			boolean isRefresh) {
		// Stored even when null, since RegionLoadCallback passes this object back when loading the
		// next page.
		group.regions = regions;
		group.listView.onLoadComplete();

		if (regions == null) {
			NoticeUtils.show(group.owner.context, R.string.get_fail);
		} else {
			ArrayList<PortalRegion> datas = new ArrayList<PortalRegion>();
			// Each non-null result rebuilds the list from a first row with an empty id and the
			// area_ignore label, followed by the page's regions.
			datas.add(new PortalRegion("",
					group.owner.context.getString(R.string.area_ignore)));
			group.listView.setData(datas);
			group.listView.appendData(regions.getItems());
			// There is no further page when next is missing or its numeric value is zero or less.
			if (regions.getNext() == null || regions.getLongNext() <= 0L) {
				group.listView.setHasMore(false);
			} else {
				group.listView.setHasMore(true);
			}
		}
	}
}
