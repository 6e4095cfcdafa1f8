package com.dormevio.zhiyue.android.view.activity.region;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * The search-guide row: takes the user to the region search of the host screen.
 */
@NBSInstrumented
class SearchGuideClickListener implements View.OnClickListener {

	final RegionAdapter adapter;

	SearchGuideClickListener(RegionAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		adapter.mainHost.openRegionSearch();
		NBSEventTraceEngine.onClickEventExit();
	}
}
