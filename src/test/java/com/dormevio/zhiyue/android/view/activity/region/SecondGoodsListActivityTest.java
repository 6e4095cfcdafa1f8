/*
 * Robolectric tests of the second-hand goods list: paging with pull-to-refresh, pausing Glide
 * while scrolling, a search key, and the trade, filter, region and sort tabs that each reload the
 * list with a narrower query. start opens the screen and checks its first page; check waits until
 * the list is no longer loading and compares only the titles of SecondHandItem rows. Laying the
 * list out tall with layout is how the tests reach its end and load the next page, and pull feeds
 * a hand-made downward drag.
 */
package com.dormevio.zhiyue.android.view.activity.region;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.Request;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ScreenTest;
import com.dormevio.zhiyue.android.api.client.url.ApiUrls;
import com.dormevio.zhiyue.android.model.meta.second_hands.SecondHandItem;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SecondGoodsListActivityTest extends ScreenTest {
    /**
     * The five titles of the first page, in list order.
     */
    static final String PAGE1 = "九成新手机 求购二手手机 笔记本电脑 全新平板电脑 实木书桌";
    SecondGoodsListActivity a;

    void start(Object... extras) {
        a = open(SecondGoodsListActivity.class, extras);
        // Only a call with more than one key and value pair, here the one with a search key,
        // expects the narrower page.
        check(extras.length > 2 ? "九成新手机 求购二手手机 全新手机" : PAGE1);
    }

    /** After the list's load: the goods' titles. */
    void check(String titles) {
        waitUntil(() -> !a.listView.isLoading());
        String s = "";
        Adapter rows = a.listView.getRefreshableView().getAdapter();
        for (int i = 0; i < rows.getCount(); i++) {
            // Rows that are not SecondHandItem are skipped; position 0 is one of these, since the
            // first item is read at position 1.
            if (rows.getItem(i) instanceof SecondHandItem) {
                s += ((SecondHandItem) rows.getItem(i)).title + " ";
            }
        }
        assertEquals(titles, s.trim());
    }

    static <V extends View> V layout(V v) {
        // Measures and lays the view out at 480×4000 px and returns it, so a call can be chained
        // as in touchOutsideTheOpenPanelHidesIt.
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 480, 4000);
        return v;
    }

    static String texts(View v) {
        // Depth-first, each TextView's text followed by a space, e.g. a goods row gives "九成新手机
        // ¥800 ".
        String s = v instanceof TextView ? ((TextView) v).getText() + " " : "";
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            s += texts(((ViewGroup) v).getChildAt(i));
        }
        return s;
    }

    void pull() {
        waitUntil(() -> true);
        // Each pair is {action, y} at x 240: down at 100, moves to 150, 160 and 900, up at 900, a
        // downward drag of 800 px.
        for (int[] e : new int[][] {{0, 100}, {2, 150}, {2, 160}, {2, 900}, {1, 900}}) {
            a.listView.dispatchTouchEvent(MotionEvent.obtain(0, 0, e[0], 240, e[1], 0));
        }
    }

    View tab(int id) {
        a.findViewById(id).performClick();
        return a.findViewById(id);
    }

    boolean panelShown() {
        return a.findViewById(R.id.filter_panel).isShown();
    }

    void pickTrade(int p) {
        tab(R.id.tab_trade);
        ListView l = a.findViewById(R.id.trade_list);
        // Clicks row p of the trade list with p as both position and id.
        l.performItemClick(l.getAdapter().getView(p, null, l), p, p);
    }

    @Test
    public void pagesToTheEndAndPullRefreshesFromTheStart() {
        start("clipId", "c1");
        ListView lv = a.listView.getRefreshableView();
        View row = lv.getAdapter().getView(1, null, lv);
        assertEquals("九成新手机 ¥800 ", texts(row));
        // Glide keeps its Request as the view's tag, so this shows the row's image load went
        // through Glide.
        assertTrue(row.findViewById(R.id.good_image).getTag() instanceof Request);
        synchronized (server) { // holds the server: the next page loads while the list is pulled
            // ApiServer.serve runs each handler under synchronized(this), so the page request this
            // layout starts cannot be answered until the block ends.
            layout(a.listView);
            pull();
            // The next page is still loading, so the pull does not start a refresh.
            assertFalse(a.listView.isRefreshing());
        }
        // Pages hold five titles; the third has only two, after which a further layout starts no
        // load.
        String page2 = PAGE1 + " 求购办公椅 双人床 全新衣柜 高数教材 求购英语教材";
        check(page2);
        layout(a.listView);
        check(page2 + " 科幻小说套装 全新手机");
        layout(a.listView);
        assertFalse(a.listView.isLoading());
        server.list("secondhands").remove(0);
        pull();
        // The pull reloads from the start, so the first page now begins with what was the second
        // item.
        check("求购二手手机 笔记本电脑 全新平板电脑 实木书桌 求购办公椅");
    }

    @Test
    public void scrollingPausesGlideAndIdleResumesIt() {
        start("clipId", "c1");
        // 0 is SCROLL_STATE_IDLE; placing it between fling and touch scroll checks that Glide
        // resumes and then pauses again.
        int[] states = {AbsListView.OnScrollListener.SCROLL_STATE_FLING, 0,
                AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL};
        for (int state : states) {
            ((AbsListView.OnScrollListener) a.listView).onScrollStateChanged(null, state);
            assertEquals(state != 0, Glide.with(a).isPaused());
        }
    }

    @Test
    public void searchKeyListsTheMatchingGoodsWithTheFilters() {
        start("clipId", "c1", "searchKey", "手机");
        // Trade option 1 combines with the search key, leaving two goods.
        pickTrade(1);
        check("九成新手机 全新手机");
    }

    @Test
    public void tradeTypeEntryMarksItsRowAndTabAndReloads() {
        start("clipId", "c1");
        pickTrade(2);
        assertFalse(panelShown());
        assertEquals("求购 ", texts(a.tradeTypeView));
        assertEquals(2, a.tradeTypeView.getTag());
        assertTrue(a.tradeTypeView.isSelected());
        check("求购二手手机 求购办公椅 求购英语教材");
        ListView l = a.findViewById(R.id.trade_list);
        assertTrue(l.getAdapter().getView(2, null, l).isActivated());
    }

    @Test
    public void filterTabFiltersAndOrdersAndLooksSelectedUnlessDefault() {
        start("clipId", "c1");
        // Choosing 1 in both spinners filters and marks the tab; choosing 0 afterwards returns to
        // the unfiltered first page and an unmarked tab.
        for (int choice : new int[] {1, 0}) {
            View tab = tab(R.id.tab_filter);
            ((Spinner) a.findViewById(R.id.filter_new)).setSelection(choice);
            ((Spinner) a.findViewById(R.id.filter_price)).setSelection(choice);
            a.findViewById(R.id.filter_ok).performClick();
            assertEquals(choice == 1, tab.isSelected());
            check(choice == 1 ? "科幻小说套装 全新衣柜 全新平板电脑 全新手机" : PAGE1);
        }
    }

    @Test
    public void regionGroupShowsGetFailThenPagesAreasAndFiltersByOne() {
        start("clipId", "c1");
        // With the base pointed at port 1 on this machine, the region request is expected to fail
        // with a load-failure toast; the base is restored before the retry.
        ApiUrls.setBase("http://127.0.0.1:1");
        tab(R.id.tab_region);
        waitUntil(() -> "加载失败".equals(ShadowToast.getTextOfLatestToast()));
        ApiUrls.setBase(server.base());
        // Six more regions, r7 to r12, make the region list long enough to page: 13 rows after the
        // first load, 15 after laying it out.
        for (int i = 7; i < 13; i++) {
            server.list("regions").add(JsonParser.parseString("{id:r" + i + ",name:x,distance:1}"));
        }
        tab(R.id.tab_region);
        LoadMoreListView l = a.findViewById(R.id.region_list);
        Adapter rows = l.getRefreshableView().getAdapter();
        waitUntil(() -> rows.getCount() == 13);
        assertEquals("全部区域 0m ", texts(rows.getView(1, null, l)));
        layout(l);
        waitUntil(() -> rows.getCount() == 15);
        View row = rows.getView(3, null, l);
        assertEquals("翠湖花园 350m ", texts(row));
        // Picking a region closes the panel, puts its name on the tab and filters the goods.
        row.performClick();
        assertTrue(row.findViewById(R.id.view_arrow).isSelected());
        assertFalse(panelShown());
        assertEquals("翠湖花园 ", texts(a.findViewById(R.id.tab_region)));
        check("求购二手手机 笔记本电脑 求购英语教材");
    }

    @Test
    public void sortGroupShowsSubTypesAndFiltersByThePickedOne() {
        start("clipId", "c1");
        tab(R.id.tab_sort);
        ViewGroup types = a.findViewById(R.id.sort_types);
        ViewGroup subs = a.findViewById(R.id.sort_subs);
        waitUntil(() -> types.getChildCount() > 0);
        assertEquals("数码 家具 图书 ", texts(types));
        types.getChildAt(0).performClick();
        assertTrue(types.getChildAt(0).isSelected());
        // A type's sub list starts with the type itself; picking that entry later widens the
        // filter back to the whole type, as the last check shows.
        assertEquals("数码 手机 电脑 ", texts(subs));
        subs.getChildAt(2).performClick();
        assertFalse(panelShown());
        assertEquals("电脑 ", texts(a.findViewById(R.id.tab_sort)));
        check("笔记本电脑 全新平板电脑");
        subs.getChildAt(0).performClick();
        assertEquals("数码 ", texts(a.findViewById(R.id.tab_sort)));
        check("九成新手机 求购二手手机 笔记本电脑 全新平板电脑 全新手机");
    }

    @Test
    public void touchOutsideTheOpenPanelHidesIt() {
        start("clipId", "c1");
        tab(R.id.tab_filter);
        assertTrue(panelShown());
        layout(a.findViewById(R.id.filter_panel))
                .dispatchTouchEvent(MotionEvent.obtain(0, 0, 0, 240, 3000, 0));
        assertFalse(panelShown());
    }
}
