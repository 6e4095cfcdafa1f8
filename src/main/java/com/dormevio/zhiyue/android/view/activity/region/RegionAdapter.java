/*
 * Lists portal regions for choosing one, with an optional search guide row on top and a single
 * placeholder row when there are none. A null list from the constructor or setRegions becomes an
 * empty one. The user's region id, read once at construction, marks which row bind draws as
 * checked. That row gets no click handler and the others get a RegionSelectClickListener, while
 * the adapter's checkedView, selectedView and selectedName point at the last checked row bound.
 */
package com.dormevio.zhiyue.android.view.activity.region;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.region.PortalRegion;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.main.MainHost;

import java.util.ArrayList;
import java.util.List;

public class RegionAdapter extends BaseAdapter {

	private List<PortalRegion> regions;
	LayoutInflater inflater;
	ZhiyueApplication application;
	Activity activity;
	MainHost mainHost;
	private boolean emptyHint;
	private final boolean showSearchGuide;
	/**
	 * Stays empty unless the model, its user and that user's region are all present.
	 */
	String selectedRegionId = "";
	View checkedView;
	View selectedView;
	TextView selectedName;
	private ZhiyueModel model;

	public RegionAdapter(List<PortalRegion> regions, LayoutInflater inflater,
			ZhiyueApplication application, Activity activity,
			MainHost mainHost, boolean showSearchGuide) {
		this.regions = regions;
		if (regions == null) {
			this.regions = new ArrayList<PortalRegion>();
		}
		this.inflater = inflater;
		this.application = application;
		this.activity = activity;
		this.mainHost = mainHost;
		this.showSearchGuide = showSearchGuide;
		emptyHint = false;
		model = application.getZhiyueModel();
		if (model != null) {
			user = model.getUser();
			if (user != null) {
				PortalRegion region = user.getRegion();
				if (region != null) {
					selectedRegionId = region.getId();
				}
			}
		}
	}

	public void setRegions(List<PortalRegion> regions, boolean emptyHint) {
		this.regions = regions;
		if (regions == null) {
			this.regions = new ArrayList<PortalRegion>();
		}
		this.emptyHint = emptyHint;
		notifyDataSetChanged();
	}
	
	public String getSelectedRegionId() {
		return selectedRegionId;
	}

	@Override
	public int getCount() {
		// Example: three regions give 4 rows with the guide and 3 without it, and no regions give
		// 1 row, the placeholder, with or without the guide.
		return regions.size() == 0 ? 1 : showSearchGuide ? regions.size() + 1
				: regions.size();
	}

	// 0: region row, 1: empty placeholder, 2: search guide header
	@Override
	public int getItemViewType(int position) {
		// An empty list takes precedence over the guide, so the placeholder is shown alone.
		if (position == 0 && (regions == null || regions.size() == 0)) {
			return 1;
		} else if (position == 0 && showSearchGuide) {
			return 2;
		} else {
			return 0;
		}
	}

	@Override
	public int getViewTypeCount() {
		return 3;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		switch (getItemViewType(position)) {
		case 1:
			// Placeholder and guide rows are inflated anew on every call, ignoring convertView.
			convertView = inflater.inflate(R.layout.region_empty_item, null);
			if (emptyHint)
				convertView.findViewById(R.id.no_region_text)
						.setVisibility(View.VISIBLE);
			else
				convertView.findViewById(R.id.no_region_text)
						.setVisibility(View.INVISIBLE);
			break;
		case 2:
			convertView = inflater.inflate(R.layout.region_search_guide_item,
					null);
			if (convertView != null) {
				convertView.setOnClickListener(new SearchGuideClickListener(this));
			}
			break;
		default:
			// Shifts past the guide row, so with the guide shown list position 2 reads
			// regions.get(1).
			position = showSearchGuide ? position - 1 : position;
			PortalRegion region = regions.get(position);
			// Reuses convertView only when it carries a RegionViewHolder tag; anything else is
			// replaced by a fresh row from newItemView.
			if (convertView == null
					|| !(convertView.getTag() instanceof RegionViewHolder)) {
				convertView = newItemView();
			}
			((RegionViewHolder) convertView.getTag()).bind(region);
			break;

		}
		return convertView;
	}

	private User user;

	class RegionViewHolder {
		final RegionAdapter adapter = RegionAdapter.this;
		View view;
		TextView name;
		View moveArea;
		ImageView checkedImage;

		public RegionViewHolder(View view) {
			this.view = view;
			name = view.findViewById(R.id.text_name);
			moveArea = view.findViewById(R.id.move_area);
			checkedImage = view.findViewById(R.id.image_checked);
		}

		/**
		 * Every branch sets the text colour, background, check mark and click handler, so a
		 * recycled row keeps no state from the region it showed before.
		 */
		public void bind(PortalRegion region) {
			// In city mode every row shows the user's big-city area name instead of the region's
			// own name; otherwise two placeholder names are shown as blank text.
			if (!model.isCity()) {
				if ("未选地区".equals(region.getName()) || "未选小区".equals(region.getName()))
					name.setText("");
				else
					name.setText(region.getName());
			} else {
				name.setText(user.getBigcityAreaName());
			}
			if (StringUtils.equals(selectedRegionId, region.getId())) {
				// The checked row gets no click handler, so tapping the current region does
				// nothing.
				moveArea.setOnClickListener(null);
				checkedView = checkedImage;
				selectedView = moveArea;
				selectedName = name;
				name.setTextColor(activity.getResources().getColor(
						R.color.iOS7_g__district));
				moveArea.setBackgroundColor(Color.parseColor("#eeeeee"));
				checkedImage.setVisibility(View.VISIBLE);

			} else {
				name.setTextColor(activity.getResources().getColor(
						R.color.font_black));
				moveArea.setBackgroundColor(activity.getResources().getColor(
						R.color.bg_white));
				checkedImage.setVisibility(View.GONE);

				moveArea.setOnClickListener(new RegionSelectClickListener(this, region));
			}
		}
	}

	/**
	 * Pairs each new row with its holder through the view tag, which getView checks before reusing
	 * a row.
	 */
	private View newItemView() {
		View view = inflater.inflate(R.layout.region_guide_list_item, null);
		RegionViewHolder holder = new RegionViewHolder(view);
		view.setTag(holder);
		return view;
	}

}
