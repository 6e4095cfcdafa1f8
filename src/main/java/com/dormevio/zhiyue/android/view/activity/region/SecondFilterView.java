package com.dormevio.zhiyue.android.view.activity.region;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.SecondHandTypeRepository;
import com.dormevio.zhiyue.android.model.meta.region.PortalRegions;
import com.dormevio.zhiyue.android.model.meta.second_hands.ITABImp;
import com.dormevio.zhiyue.android.model.meta.serviceAccount.IdNameMeta;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;
import com.dormevio.zhiyue.android.view.task.RegionsLoader;

import java.util.Arrays;
import java.util.List;

/**
 * The panel over the goods list, one group at a time: the areas, the types with their
 * sub-types, the trade types or the filter. An area goes to regionListener, a type to
 * tradeTypeListener, a trade type or the filter to listener, the listener of the tab that
 * opened the panel.
 */
class SecondFilterView {

	final Context context;
	final View panel;
	final Region region;
	final Sort sort;
	final View[] groups;
	ITABImp listener, regionListener, tradeTypeListener;

	SecondFilterView(View panel, String clipId) {
		this.panel = panel;
		context = panel.getContext();
		region = new Region((LoadMoreListView) panel.findViewById(R.id.region_list));
		sort = new Sort(clipId);
		new Entry((ListView) panel.findViewById(R.id.trade_list)); // its list's listener holds it
		groups = new View[] { region.listView, panel.findViewById(R.id.sort_group),
				panel.findViewById(R.id.trade_list), panel.findViewById(R.id.filter_group) };
		panel.findViewById(R.id.filter_ok).setOnClickListener(v -> {
			ITABImp.Filter filter = new ITABImp.Filter();
			filter.isNew = choice(R.id.filter_new);
			filter.price = choice(R.id.filter_price);
			filter.distance = choice(R.id.filter_distance);
			filter.time = choice(R.id.filter_time);
			hide();
			listener.switch5(filter);
		});
	}

	int choice(int spinnerId) {
		return ((Spinner) panel.findViewById(spinnerId)).getSelectedItemPosition();
	}

	/**
	 * Shows group g (0 areas, 1 types, 2 trade types, 3 filter) for a tab and its listener. The
	 * areas and the types load when shown and not loaded yet.
	 */
	void show(int g, ITABImp tabListener) {
		listener = tabListener;
		for (View group : groups) {
			group.setVisibility(group == groups[g] ? View.VISIBLE : View.GONE);
		}
		panel.setVisibility(View.VISIBLE);
		if (g == 0 && region.regions == null) {
			region.loader.onRefresh(true);
		}
		if (g == 1 && sort.sortList.list == null) {
			new SortTypesQuery(sort, this).execute(new SortListCallback(sort, this));
		}
	}

	void hide() {
		panel.setVisibility(View.GONE);
	}

	/** The trade types; position is the picked one. */
	class Entry {
		final SecondFilterView owner = SecondFilterView.this;
		final List<String> items = Arrays.asList(context.getResources()
				.getStringArray(R.array.second_trade_types));
		final Adapter adapter = new Adapter();
		View selectedView;
		int position;

		Entry(ListView list) {
			list.setAdapter(adapter);
			list.setOnItemClickListener(new FilterItemClickListener(this, owner));
		}

		void hide() {
			owner.hide();
		}

		/** Marks the row at position as activated: a list resets its rows' selected state. */
		class Adapter extends ArrayAdapter<String> {
			Adapter() {
				super(context, R.layout.item_second_entry, items);
			}

			@Override
			public View getView(int p, View row, ViewGroup parent) {
				row = super.getView(p, row, parent);
				row.setActivated(p == position);
				return row;
			}

			/** Redraws the rows; position is set already. */
			void update(int p) {
				notifyDataSetChanged();
			}
		}
	}

	/** The areas, a page at a time; position is the picked row (0: any area). */
	class Region {
		final SecondFilterView owner = SecondFilterView.this;
		final LoadMoreListView listView;
		final RegionsLoader repository = new RegionsLoader(ZhiyueApplication.getInstance()
				.getZhiyueModel());
		final RegionLoadCallback loader;
		PortalRegions regions;
		View selectedView;
		int position;

		Region(LoadMoreListView listView) {
			this.listView = listView;
			listView.setBinder(new RegionItemBinder(this, owner), R.layout.item_second_region_layout);
			loader = new RegionLoadCallback(this, owner, new RegionListCallback(this, owner));
			listView.setLoadMoreListener(loader);
		}

		void hide() {
			owner.hide();
		}
	}

	/** The clip's types (sortList) and the sub-types of the tapped one (subCallback). */
	class Sort {
		final SecondFilterView owner = SecondFilterView.this;
		final SecondHandTypeRepository repository = new SecondHandTypeRepository(
				ZhiyueApplication.getInstance().getZhiyueModel());
		final String clipId;
		final SortItemHolder sortList = new SortItemHolder();
		final TradeHolder subCallback = new TradeHolder();
		View selectedItem, selectedView;
		Integer selectedPosition, selectedSubPosition;

		Sort(String clipId) {
			this.clipId = clipId;
		}

		void hide() {
			owner.hide();
		}

		/** One row per item in the box: its name, its position as an Integer tag, the listener. */
		void fill(int boxId, int layout, int titleId, List<IdNameMeta> list, View.OnClickListener l) {
			LinearLayout box = (LinearLayout) panel.findViewById(boxId);
			box.removeAllViews();
			for (int i = 0; i < list.size(); i++) {
				View row = View.inflate(context, layout, null);
				((TextView) row.findViewById(titleId)).setText(list.get(i).getName());
				row.setTag(i);
				row.setOnClickListener(l);
				box.addView(row);
			}
		}

		class SortItemHolder {
			final Sort owner = Sort.this;
			List<IdNameMeta> list;

			void setData(List<IdNameMeta> types) {
				list = types;
				fill(R.id.sort_types, R.layout.item_second_sort_type, R.id.tv_iscll_title, types,
						new SortTypeClickListener(this));
			}
		}

		/** The sub-types of allType; the first is allType itself, standing for all of it. */
		class TradeHolder {
			final Sort owner = Sort.this;
			List<IdNameMeta> list;
			IdNameMeta allType;

			void onTypeSelected(IdNameMeta type, List<IdNameMeta> subTypes) {
				allType = type;
				list = subTypes;
				fill(R.id.sort_subs, R.layout.item_second_sort_sub, R.id.tv_issl_title, subTypes,
						new TradeTypeClickListener(this));
			}
		}
	}
}
