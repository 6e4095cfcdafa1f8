/*
 * Hides the activity's filter view on any touch of the view it is attached to, and returns true so
 * the touch is consumed there.
 */
package com.dormevio.zhiyue.android.view.activity.region;

import android.view.MotionEvent;
import android.view.View;

class DismissOnTouchListener implements View.OnTouchListener {

	final SecondGoodsListActivity activity;
	
	DismissOnTouchListener(SecondGoodsListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.filterView.hide();
		return true;
	}

}
