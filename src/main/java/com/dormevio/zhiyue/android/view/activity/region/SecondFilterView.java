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
 * The panel over the goods list, one group at a time. An area goes to regionListener, a type to
 * tradeTypeListener, the rest to listener, that of the tab that opened the panel.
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
		region = new Region(panel.findViewById(R.id.region_list));
		sort = new Sort(clipId);
		new Entry(panel.findViewById(R.id.trade_list)); // its list's listener holds it
		groups = new View[] { region.listView, panel.findViewById(R.id.sort_group),
				panel.findViewById(R.id.trade_list), panel.findViewById(R.id.filter_group) };
		panel.findViewById(R.id.filter_ok).setOnClickListener(v -> {
			ITABImp.Filter filter = new ITABImp.Filter();
			filter.isNew = choice(R.id.filter_new);
			filter.price = choice(R.id.filter_price);
			filter.distance = choice(R.id.filter_distance);
			filter.time = choice(R.id.filter_time);
			hide();
			listener.onFilterSelected(filter);
		});
	}

	int choice(int spinnerId) {
		return ((Spinner) panel.findViewById(spinnerId)).getSelectedItemPosition();
	}

	/** Shows group g (0 areas, 1 types, 2 trade types, 3 filter); loads it the first time. */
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

	/** What the groups share: selectedView is the picked row. */
	class Group {
		final SecondFilterView owner = SecondFilterView.this;
		View selectedView;

		void hide() {
			owner.hide();
		}
	}

	/** The trade types; position is the picked one. */
	class Entry extends Group {
		final List<String> items = Arrays.asList(context.getResources()
				.getStringArray(R.array.second_trade_types));
		final Adapter adapter = new Adapter();
		int position;

		Entry(ListView list) {
			list.setAdapter(adapter);
			list.setOnItemClickListener(new FilterItemClickListener(this, owner));
		}

		/** Marks the picked row activated: a list resets its rows' selected state. */
		class Adapter extends ArrayAdapter<String> {
			Adapter() {
				super(context, android.R.layout.simple_list_item_activated_1, items);
			}

			@Override
			public View getView(int p, View row, ViewGroup parent) {
				row = super.getView(p, row, parent);
				row.setActivated(p == position);
				return row;
			}

			void update(int p) {
				notifyDataSetChanged();
			}
		}
	}

	/** The areas, a page at a time; position is the picked row (0: any area). */
	class Region extends Group {
		final LoadMoreListView listView;
		final RegionsLoader repository = new RegionsLoader(ZhiyueApplication.getInstance()
				.getZhiyueModel());
		final RegionLoadCallback loader;
		PortalRegions regions;
		int position;

		Region(LoadMoreListView listView) {
			this.listView = listView;
			listView.setBinder(new RegionItemBinder(this, owner), R.layout.item_second_region_layout);
			loader = new RegionLoadCallback(this, owner, new RegionListCallback(this, owner));
			listView.setLoadMoreListener(loader);
		}
	}

	/** The clip's types (sortList) and the sub-types of the tapped one (subCallback). */
	class Sort extends Group {
		final SecondHandTypeRepository repository = new SecondHandTypeRepository(
				ZhiyueApplication.getInstance().getZhiyueModel());
		final String clipId;
		final SortItemHolder sortList = new SortItemHolder();
		final TradeHolder subCallback = new TradeHolder();
		View selectedItem;
		Integer selectedPosition, selectedSubPosition;

		Sort(String clipId) {
			this.clipId = clipId;
		}

		/** A box of rows, one per item of list: its name, its position as tag, the listener. */
		class Rows {
			final Sort owner = Sort.this;
			List<IdNameMeta> list;

			void fill(int boxId, int layout, int titleId, List<IdNameMeta> items,
					View.OnClickListener l) {
				list = items;
				LinearLayout box = panel.findViewById(boxId);
				box.removeAllViews();
				for (int i = 0; i < items.size(); i++) {
					View row = View.inflate(context, layout, null);
					((TextView) row.findViewById(titleId)).setText(items.get(i).getName());
					row.setTag(i);
					row.setOnClickListener(l);
					box.addView(row);
				}
			}
		}

		class SortItemHolder extends Rows {
			void setData(List<IdNameMeta> types) {
				fill(R.id.sort_types, R.layout.item_second_sort_type, R.id.tv_iscll_title, types,
						new SortTypeClickListener(this));
			}
		}

		/** The sub-types of allType, allType itself first. */
		class TradeHolder extends Rows {
			IdNameMeta allType;

			void onTypeSelected(IdNameMeta type, List<IdNameMeta> subTypes) {
				allType = type;
				fill(R.id.sort_subs, R.layout.item_second_sort_sub, R.id.tv_issl_title, subTypes,
						new TradeTypeClickListener(this));
			}
		}
	}
}
