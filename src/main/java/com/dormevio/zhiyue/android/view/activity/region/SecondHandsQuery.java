/*
 * Fetches a page of second-hand goods for the activity's current filter fields, like the search
 * query but without a search key.
 */
package com.dormevio.zhiyue.android.view.activity.region;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.second_hands.SecondHandsListItems;
import com.dormevio.zhiyue.android.view.task.QueryTask;

class SecondHandsQuery extends QueryTask<SecondHandsListItems> {

	final SecondGoodsListActivity activity;
	final boolean refresh;

	SecondHandsQuery(SecondGoodsListActivity activity, boolean refresh) {
		this.activity = activity;
		this.refresh = refresh;
	}

	@Override
	protected void query(QueryTask<SecondHandsListItems>.Call call) throws Exception {
		SecondHandsListItems items = ZhiyueApplication.getInstance()
				.getZhiyueModel().getSecondHands(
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
		// When items is null, call.result and call.count stay unset; otherwise count takes the
		// result's next value.
		if (items != null) {
			call.result = items;
			call.count = items.next;
		}
	}
}
