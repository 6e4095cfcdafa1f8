package com.dormevio.zhiyue.android.view.activity.main;

import com.dormevio.zhiyue.android.model.meta.region.PortalRegion;

/**
 * The screen that hosts the region list and acts on its rows.
 */
public interface MainHost {
    void onRegionSelected(PortalRegion region);

    void openRegionSearch();
}
