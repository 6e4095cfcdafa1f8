/*
 * Binds one region row of the filter view's region list with its name, its distance in metres, and
 * a selected look for the row whose position equals the group's stored position. Each bind
 * attaches a fresh RegionItemClickListener holding this row's region and item info.
 */
package com.dormevio.zhiyue.android.view.activity.region;

import android.view.View;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.region.PortalRegion;
import com.dormevio.zhiyue.android.view.commen.ItemAdapter;
import com.dormevio.zhiyue.android.view.commen.ItemViewBinder;

class RegionItemBinder extends ItemViewBinder<PortalRegion> {

	final SecondFilterView.Region group;
	final SecondFilterView filterView;
	
	RegionItemBinder(SecondFilterView.Region group, SecondFilterView filterView) {
		this.group = group;
		this.filterView = filterView;
	}

	@Override
	public void bind(View convertView, PortalRegion data, ItemAdapter.ItemInfo itemInfo) {
		if (data != null) {
			if (convertView == null) {
				convertView = View.inflate(group.owner.context,
						R.layout.item_second_region_layout, null);
			}
			TextView regionName = convertView
					.findViewById(R.id.tv_isrl_title);
			TextView distance = convertView
					.findViewById(R.id.tv_isrl_sub);
			regionName.setText(data.getName());
			distance.setText(data.getDistance() + "m");
			// The selected state is set or cleared on every bind, so a reused row does not keep
			// the highlight of the row it showed before.
			if (group.position == itemInfo.getPosition()) {
				convertView.findViewById(R.id.view_arrow).setSelected(true);
				regionName.setSelected(true);
				distance.setSelected(true);
			} else {
				convertView.findViewById(R.id.view_arrow).setSelected(false);
				regionName.setSelected(false);
				distance.setSelected(false);
			}
			convertView.setOnClickListener(new RegionItemClickListener(this,
					data, itemInfo));
		}
	}

}
