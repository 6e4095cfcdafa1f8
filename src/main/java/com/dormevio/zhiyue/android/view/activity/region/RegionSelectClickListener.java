package com.dormevio.zhiyue.android.view.activity.region;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.region.PortalRegion;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * A region row other than the selected one: the region becomes the selected one, the list redraws
 * with it checked, and the host saves it as the user's region.
 */
@NBSInstrumented
class RegionSelectClickListener implements View.OnClickListener {

	final RegionAdapter.RegionViewHolder holder;
	final PortalRegion region;

	RegionSelectClickListener(RegionAdapter.RegionViewHolder holder, PortalRegion region) {
		this.holder = holder;
		this.region = region;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		holder.adapter.selectedRegionId = region.getId();
		holder.adapter.notifyDataSetChanged();
		holder.adapter.mainHost.onRegionSelected(region);
		NBSEventTraceEngine.onClickEventExit();
	}
}
