/*
 * Applies a chosen filter to the goods list activity. It copies the filter's new-item flag and its
 * price, distance and time sorts, colours the tab by whether the filter is the default, then calls
 * loadData(true).
 */
package com.dormevio.zhiyue.android.view.activity.region;

import android.view.View;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.second_hands.ITABImp;

class SecondHandFilterListener extends ITABImp {

	final SecondGoodsListActivity activity;
	final View tabView;

	SecondHandFilterListener(SecondGoodsListActivity activity, View view) {
		this.activity = activity;
		this.tabView = view;
	}

	@Override
	public void onFilterSelected(Filter filter) {
		super.onFilterSelected(filter);
		activity.isNew = filter.isNew;
		activity.sortPrice = filter.price;
		activity.sortDistance = filter.distance;
		activity.sortTime = filter.time;

		// A default filter clears the tab's highlight, so the tab stays marked only while a
		// non-default filter is active.
		if (filter.isDefault()) {
			tabView.setSelected(false);
			((TextView) tabView).setTextColor(activity.getResources()
					.getColor(R.color.iOS7_i__district));
		} else {
			tabView.setSelected(true);
			((TextView) tabView).setTextColor(activity.getResources()
					.getColor(R.color.iOS7_d__district));
		}

		activity.loadData(true);
	}
}
