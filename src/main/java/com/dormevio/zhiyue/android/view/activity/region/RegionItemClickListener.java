/*
 * Handles a tap on a region row of the filter view. It moves the highlight to the tapped row,
 * reports the region id and name to the owner's regionListener if one is set, hides the group and
 * stores the tapped position.
 */
package com.dormevio.zhiyue.android.view.activity.region;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.region.PortalRegion;
import com.dormevio.zhiyue.android.view.commen.ItemAdapter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class RegionItemClickListener implements View.OnClickListener {

	final RegionItemBinder binder;
	final PortalRegion region;
	final ItemAdapter.ItemInfo itemInfo;
	
	RegionItemClickListener(RegionItemBinder binder, PortalRegion region, ItemAdapter.ItemInfo itemInfo) {
		this.binder = binder;
		this.region = region;
		this.itemInfo = itemInfo;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		View arrow = v.findViewById(R.id.view_arrow);
		// The arrow toggles, while the two texts are always set selected.
		arrow.setSelected(!arrow.isSelected());
		v.findViewById(R.id.tv_isrl_title).setSelected(true);
		v.findViewById(R.id.tv_isrl_sub).setSelected(true);

		// Clears the previously tapped row unless it is this one, so only one row stays
		// highlighted.
		if (binder.group.selectedView != null
				&& binder.group.selectedView != v) {
			binder.group.selectedView.findViewById(R.id.view_arrow)
					.setSelected(false);
			binder.group.selectedView.findViewById(R.id.tv_isrl_title)
					.setSelected(false);
			binder.group.selectedView.findViewById(R.id.tv_isrl_sub)
					.setSelected(false);
		}
		binder.group.selectedView = v;
		if (binder.group.owner.regionListener != null) {
			binder.group.owner.regionListener.onAreaSelected(region.getId(),
					region.getName());
		}
		binder.group.hide();
		// This stored position is what RegionItemBinder compares against, so rows redrawn later
		// keep the highlight on this one.
		binder.group.position = itemInfo.getPosition();
		NBSEventTraceEngine.onClickEventExit();
	}

}
