/*
 * RegionsLoader pages through an app's regions for a keyword by calling model.getRegions in
 * ActionTask. When an earlier result is passed in, the new page is appended to a copy of its
 * items, and the joined list is returned with the new page's next offset. LOAD or LOAD_MORE
 * travels as ActionTask's type and comes back to the Callback as callType, together with the
 * caller's refresh flag.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.region.PortalRegion;
import com.dormevio.zhiyue.android.model.meta.region.PortalRegions;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the app's regions page by page. A further page comes back joined to the regions loaded
 * before it, so the callback always gets the whole list so far.
 */
public class RegionsLoader {
    /**
     * These values are passed as ActionTask's type and come back as callType in onResult, which
     * lets the callback tell a first page from a further one.
     */
    public static final int LOAD = 0;
    public static final int LOAD_MORE = 1;

    public interface Callback {
        void onBegin();

        void onResult(Exception e, PortalRegions ps, int callType, boolean isRefresh);
    }

    final ZhiyueModel model;

    public RegionsLoader(ZhiyueModel model) {
        this.model = model;
    }

    public void loadRegions(final String appId, final String keyword, final Callback callback,
            final boolean isRefresh) {
        // A first load asks from offset 0 and has nothing to join the page to.
        run(appId, keyword, null, callback, LOAD, isRefresh);
    }

    public void loadMoreRegions(String appId, String keyword, PortalRegions loaded,
            Callback callback) {
        // A further page is never reported as a refresh.
        run(appId, keyword, loaded, callback, LOAD_MORE, false);
    }

    private void run(final String appId, final String keyword, final PortalRegions loaded,
            final Callback callback, final int callType, final boolean isRefresh) {
        ActionTask.execute(callType, new ActionTask.Action() {
            @Override
            public Object run() throws Exception {
                // A further page starts at the earlier result's getLongNext.
                PortalRegions page = model.getRegions(appId, keyword,
                        loaded == null ? 0 : loaded.getLongNext());
                if (loaded == null) {
                    return page;
                }
                // The copy leaves loaded's own list untouched. For example, 10 loaded items plus a
                // page of 4 give a new PortalRegions of 14 items carrying the page's next offset.
                List<PortalRegion> items = new ArrayList<PortalRegion>(loaded.getItems());
                items.addAll(page.getItems());
                return new PortalRegions(items, page.getNext());
            }
        }, new ActionTask.ActionCallback() {
            @Override
            public void handle(Exception e, Object result, int type) {
                // On failure the result is null, so ps is null and e holds the error.
                callback.onResult(e, (PortalRegions) result, type, isRefresh);
            }

            @Override
            public void onBegin() {
                callback.onBegin();
            }
        });
    }
}
