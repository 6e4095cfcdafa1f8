/*
 * Lists the second-hand goods of one clip a page at a time. It queries by keyword when searchKey
 * is not blank and by the filter fields otherwise. Each of the four tabs opens the matching group
 * of SecondFilterView. The area and type listeners set here store the picked id, retitle their tab
 * and reload from the first page. The trade-type and filter tabs get their own listener objects.
 * Every load goes through loadData, whose callback either fills or extends the rows and stores the
 * offset the next page starts from.
 */
package com.dormevio.zhiyue.android.view.activity.region;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.client.url.ApiUrls;
import com.dormevio.zhiyue.android.model.meta.second_hands.ITABImp;
import com.dormevio.zhiyue.android.model.meta.second_hands.SecondHandItem;
import com.dormevio.zhiyue.android.model.meta.second_hands.SecondHandsListItems;
import com.dormevio.zhiyue.android.utils.NoticeUtils;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.ZhiyueActivity;
import com.dormevio.zhiyue.android.view.commen.ItemAdapter;
import com.dormevio.zhiyue.android.view.commen.ItemViewBinder;
import com.dormevio.zhiyue.android.view.commen.LoadMoreController;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;
import com.dormevio.zhiyue.android.view.task.ActionTask;
import com.dormevio.zhiyue.android.view.task.QueryTask;

import java.util.List;

/**
 * The second-hand goods of extra "clipId" (matching extra "searchKey" if given), a page at a time;
 * the tabs open the filter panel.
 */
public class SecondGoodsListActivity extends ZhiyueActivity implements LoadMoreController.Listener {

	// The query's inputs; no tab sets sort.
	String clipId, typeId, areaId, sort, searchKey;
	/**
	 * offset holds the next value the last load returned.
	 */
	int tradeType, isNew, sortPrice, sortDistance, sortTime, offset;
	int size = 5;
	SecondFilterView filterView;
	LoadMoreListView listView;
	TextView tradeTypeView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_second_goods);
		clipId = getIntent().getStringExtra("clipId");
		searchKey = getIntent().getStringExtra("searchKey");
		TextView areaTab = findViewById(R.id.tab_region), typeTab = findViewById(R.id.tab_sort);
		tradeTypeView = findViewById(R.id.tab_trade);
		View panel = findViewById(R.id.filter_panel);
		panel.setOnTouchListener(new DismissOnTouchListener(this));
		// Built once; its area and type groups load their data only when first shown.
		filterView = new SecondFilterView(panel, clipId);
		filterView.regionListener = new ITABImp() {
			@Override
			public void onAreaSelected(String id, String name) {
				areaId = id;
				areaTab.setText(name);
				// A new area restarts from the first page, replacing the rows.
				loadData(true);
			}
		};
		filterView.tradeTypeListener = new ITABImp() {
			@Override
			public void onTypeSelected(String id, String name) {
				typeId = id;
				typeTab.setText(name);
				loadData(true);
			}
		};
		// Indexed like tabs below. The area and type tabs pass null because their picks go through
		// regionListener and tradeTypeListener instead.
		ITABImp[] tabListeners = { null, null, new TradeTypeSelectListener(this, tradeTypeView),
				new SecondHandFilterListener(this, findViewById(R.id.tab_filter)) };
		int[] tabs = { R.id.tab_region, R.id.tab_sort, R.id.tab_trade, R.id.tab_filter };
		for (int i = 0; i < tabs.length; i++) {
			// A per-pass copy of i, since a lambda can capture only effectively final locals.
			int group = i;
			findViewById(tabs[i]).setOnClickListener(v -> filterView.show(group, tabListeners[group]));
		}

		listView = findViewById(R.id.goods_list);
		listView.setBinder(new ItemViewBinder<SecondHandItem>() {
			@Override
			public void bind(View row, SecondHandItem good, ItemAdapter.ItemInfo itemInfo) {
				((TextView) row.findViewById(R.id.good_title)).setText(good.title);
				((TextView) row.findViewById(R.id.good_price)).setText(getString(R.string.second_price, good.price));
				// The URL is the image prefix, a slash, then the item's image path. Glide loads it
				// into the row's view, and a reused row's earlier request is replaced.
				Glide.with(SecondGoodsListActivity.this).load(ApiUrls.imageUrlPrefix() + "/" + good.image)
						.into((ImageView) row.findViewById(R.id.good_image));
			}
		}, R.layout.item_second_good);
		listView.setLoadMoreListener(this);
		// This replaces the refresh listener the list set in its constructor;
		// PullToRefreshListView keeps one, so a pull now calls RefreshListener.
		listView.setOnRefreshListener(new RefreshListener(this));
		// The list passes every scroll event here before its own end-of-list check.
		listView.setScrollListener(new GlideScrollListener(this));
		// The first load, made as a refresh of the still empty list.
		loadData(true);
	}

	@Override
	public void onRefresh(boolean isTop) {
		// isTop is not read; every refresh restarts from the first page.
		loadData(true);
	}

	@Override
	public void onLoadMore(List<Object> list) {
		// The list passed in is not read.
		loadData(false);
	}

	/** Loads the first page in place of the rows (refresh), or the page after them. */
	void loadData(boolean refresh) {
		// Set here as well, because loads started from onCreate and the tab listeners do not come
		// through the list's own paths that set it.
		listView.setLoading(true);
		// A search query when searchKey is not blank, the filtered query otherwise; both are told
		// whether this is a refresh.
		QueryTask<SecondHandsListItems> query = StringUtils.isNotBlank(searchKey)
				? new SearchSecondHandsQuery(this, refresh) : new SecondHandsQuery(this, refresh);
		query.execute(new ActionTask.ActionCallback() {
			@Override
			public void handle(Exception e, Object result, int next) {
				// Runs before the error check, so a failed load also clears the loading flag and
				// stops the pull spinner, and later pages can still load.
				listView.onLoadComplete();
				// Failure is judged by a null result, not by e, so a null result always goes to
				// showError.
				if (result == null) {
					NoticeUtils.showError(getActivity(), e);
					return;
				}
				List<?> items = ((SecondHandsListItems) result).items;
				if (refresh) {
					listView.setData(items);
				} else {
					listView.appendData(items);
				}
				// next is read as the following page's offset; 0 or less ends paging.
				offset = next;
				listView.setHasMore(next > 0);
			}
		});
	}

	/**
	 * Ends only the pull spinner; unlike onLoadComplete, it leaves the loading flag as it is.
	 */
	void stopRefreshing() {
		listView.onRefreshComplete();
	}

	/** The trade-type tab looks selected unless the trade type is 0 (all). */
	void refreshTabView(View tab) {
		// tradeType 0 leaves the tab unselected; any other value marks it selected.
		tab.setSelected(tradeType != 0);
	}
}
