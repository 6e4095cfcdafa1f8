/*
 * Keeps its rows in one data list that its ItemAdapter reads directly, filled by setData and
 * appendData. Reaching the last row asks the listener for more, but only while hasMore is set and
 * no load is running; a pull asks for a refresh. The list sets loading itself on either request,
 * and the caller must clear it with onLoadComplete or setLoading before another page can be asked
 * for. Touches go to a TouchEventListener before normal dispatch, and scrolls to a ScrollListener.
 */
package com.dormevio.zhiyue.android.view.commen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * A pull-to-refresh list that asks its LoadMoreController.Listener for the next page when the end
 * shows while more pages exist, and reports touches and scrolls to its listeners.
 */
public class LoadMoreListView extends PullToRefreshListView {

    public interface TouchEventListener {
        boolean onTouchEvent(MotionEvent ev);
    }

    public interface ScrollListener {
        void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);

        void onScrollStateChanged(AbsListView view, int scrollState);
    }

    /**
     * The same list object the adapter holds, so changing it and notifying the adapter is all a
     * redraw needs.
     */
    final List<Object> data = new ArrayList<Object>();
    ItemAdapter adapter;
    boolean hasMore;
    boolean loading;
    LoadMoreController.Listener loadMoreListener;
    TouchEventListener touchEventListener;
    ScrollListener scrollListener;

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollListener != null) {
                    scrollListener.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                if (scrollListener != null) {
                    scrollListener.onScroll(view, first, visible, total);
                }
                // total > 0 stops an empty list from asking, and first + visible >= total holds
                // once the last row shows, as with first 5, visible 5, total 10.
                if (hasMore && !loading && loadMoreListener != null && total > 0
                        && first + visible >= total) {
                    // Set before the call, so scroll events during the load ask for nothing until
                    // the caller clears it.
                    loading = true;
                    loadMoreListener.onLoadMore(data);
                }
            }
        });
        // No loading check here, so a pull refreshes even while a page load runs.
        setOnRefreshListener(refreshView -> {
            if (loadMoreListener != null) {
                loading = true;
                loadMoreListener.onRefresh(true);
            }
        });
    }

    /** Shows the data in rows of the layout, each bound by the binder. */
    public void setBinder(ItemViewBinder<?> binder, int layoutId) {
        // The adapter is made here, not in the constructor, so rows appear only after setBinder;
        // data added before then is kept and shows at that point.
        adapter = new ItemAdapter(data, binder, layoutId);
        getRefreshableView().setAdapter(adapter);
    }

    public void setLoadMoreListener(LoadMoreController.Listener listener) {
        loadMoreListener = listener;
    }

    public void setTouchEventListener(TouchEventListener listener) {
        touchEventListener = listener;
    }

    public void setScrollListener(ScrollListener listener) {
        scrollListener = listener;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void onLoadComplete() {
        loading = false;
        // Also ends any pull-to-refresh spinner.
        onRefreshComplete();
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setData(List<?> items) {
        // Clearing first and then appending means one notify covers both steps.
        data.clear();
        appendData(items);
    }

    public void appendData(List<?> items) {
        data.addAll(items);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (touchEventListener != null) {
            // The listener's return value is ignored; the event always goes on to normal dispatch.
            touchEventListener.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }
}
