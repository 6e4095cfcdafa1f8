/*
 * Loads all second-hand types for the group's clip id through the repository and stores the
 * Boolean it returns as the call's result.
 */
package com.dormevio.zhiyue.android.view.activity.region;

import com.dormevio.zhiyue.android.view.task.QueryTask;

class SortTypesQuery extends QueryTask<Boolean> {

	final SecondFilterView.Sort group;
	final SecondFilterView filterView;
		
	SortTypesQuery(SecondFilterView.Sort group, SecondFilterView filterView) {
		this.group = group;
		this.filterView = filterView;
	}

	@Override
	protected void query(QueryTask<Boolean>.Call call) throws Exception {
            call.result = group.repository.getAllSecondHandTypes(group.clipId);
	}

}
