/*
 * Fills the sort group's list from the repository once the sort-type load reports success.
 */
package com.dormevio.zhiyue.android.view.activity.region;

import com.dormevio.zhiyue.android.view.task.ActionTask;

class SortListCallback implements ActionTask.ActionCallback {

	final SecondFilterView.Sort group;
        final SecondFilterView filterView;
	
	SortListCallback(SecondFilterView.Sort group, SecondFilterView filterView) {
		this.group = group;
		this.filterView = filterView;
	}

	@Override
	public void handle(Exception e, Object result, int callType) {
		// The cast expects the task's result to be a Boolean or null.
		applySortList(e, (Boolean) result, callType);
	}

	@Override
	public void onBegin() {
	}

	public void applySortList(Exception e, Boolean result, int callType) {
		// A failed load or a null result leaves the list as it was.
		if (result != null && e == null) {
			group.sortList.setData(group.repository.getSortList());
		}
	}

}
