/*
 * Runs a keyword search for second-hand goods with the search key and filter fields held on the
 * activity. The fields are read when the query runs rather than when it is created.
 */
package com.dormevio.zhiyue.android.view.activity.region;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.second_hands.SecondHandsListItems;
import com.dormevio.zhiyue.android.view.task.QueryTask;

class SearchSecondHandsQuery extends QueryTask<SecondHandsListItems> {

	final SecondGoodsListActivity activity;
	final boolean refresh;

	SearchSecondHandsQuery(SecondGoodsListActivity activity, boolean refresh) {
		this.activity = activity;
		this.refresh = refresh;
	}

	@Override
	protected void query(QueryTask<SecondHandsListItems>.Call call) throws Exception {
		SecondHandsListItems items = ZhiyueApplication.getInstance()
				.getZhiyueModel()
				.searchSecondHands(
						activity.searchKey,
						activity.clipId,
						activity.typeId,
						activity.areaId,
						activity.tradeType,
						activity.sort,
						activity.isNew,
						activity.sortPrice,
						activity.sortDistance,
						activity.sortTime,
						activity.size,
						refresh ? 0
								: activity.offset);
		// A null result leaves call untouched; otherwise the result's next value becomes the
		// call's count.
		if (items != null) {
			call.result = items;
			call.count = items.next;
		}
	}
}
