package com.dormevio.zhiyue.android.view.commen;

import java.util.List;

/**
 * What a LoadMoreListView asks for: a refresh, or the page after the data it holds.
 */
public class LoadMoreController {
    public interface Listener {
        void onRefresh(boolean isTop);

        void onLoadMore(List<Object> list);
    }
}
