/*
 * Loads the user in the background, then puts a region adapter on the list and requests the app's
 * regions with an empty keyword. Each answer reaches onResult, which hands the regions to the
 * adapter and asks the loader for the next page while one remains. The search box's editor action
 * starts a new load with its trimmed text. Picking a region saves its id in the background.
 */
package com.dormevio.zhiyue.android.view.activity.main;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.region.PortalRegion;
import com.dormevio.zhiyue.android.model.meta.region.PortalRegions;
import com.dormevio.zhiyue.android.utils.NoticeUtils;
import com.dormevio.zhiyue.android.view.activity.ZhiyueActivity;
import com.dormevio.zhiyue.android.view.activity.region.RegionAdapter;
import com.dormevio.zhiyue.android.view.task.ActionTask;
import com.dormevio.zhiyue.android.view.task.RegionsLoader;

/**
 * The launcher: the user's regions, with the search guide first and the user's region checked.
 */
public class MainActivity extends ZhiyueActivity implements MainHost, RegionsLoader.Callback {
    ZhiyueApplication application;
    ZhiyueModel model;
    RegionsLoader loader;
    /**
     * Null until the user has loaded; onResult needs it.
     */
    RegionAdapter adapter;
    EditText searchText;
    /**
     * Set by the first search and never cleared, so every later result passes true to setRegions.
     */
    boolean searching;
    /**
     * Starts empty to match the first, unsearched load; paging reuses it.
     */
    String keyword = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        application = (ZhiyueApplication) getApplication();
        model = application.getZhiyueModel();
        loader = new RegionsLoader(model);
        searchText = (EditText) findViewById(R.id.search_text);
        // Any editor action counts as a search; returning true marks the action as handled.
        searchText.setOnEditorActionListener((v, actionId, event) -> {
            searching = true;
            keyword = v.getText().toString().trim();
            loader.loadRegions(application.getAppId(), keyword, this, false);
            return true;
        });
        // Regions wait for the user load, so the adapter is built only after that load succeeds.
        ActionTask.execute(0, model::loadUser, new ActionTask.ActionCallback() {
            @Override
            public void handle(Exception e, Object result, int type) {
                if (e != null) {
                    NoticeUtils.showError(MainActivity.this, e);
                    return;
                }
                adapter = new RegionAdapter(null, getLayoutInflater(), application,
                        MainActivity.this, MainActivity.this, true);
                ((ListView) findViewById(R.id.region_list)).setAdapter(adapter);
                loader.loadRegions(application.getAppId(), "", MainActivity.this, false);
            }
        });
    }

    @Override
    public void onBegin() {
    }

    @Override
    public void onResult(Exception e, PortalRegions ps, int callType, boolean isRefresh) {
        // A failure or a missing answer stops paging and leaves the list unchanged.
        if (e != null || ps == null) {
            NoticeUtils.showError(this, e);
            return;
        }
        // A search shows the "no region" text when nothing matches.
        adapter.setRegions(ps.getItems(), searching);
        // Further pages come joined to the regions so far, until the last one.
        if (ps.getLongNext() > 0) {
            // Passes the page just received so the loader continues after it. Each next page comes
            // back here, so paging ends when getLongNext is 0 or less.
            loader.loadMoreRegions(application.getAppId(), keyword, ps, this);
        }
    }

    @Override
    public void onRegionSelected(final PortalRegion region) {
        // A failed save only shows the error; a successful one changes nothing on screen.
        ActionTask.execute(0, () -> model.saveRegion(region.getId()),
                new ActionTask.ActionCallback() {
                    @Override
                    public void handle(Exception e, Object result, int type) {
                        if (e != null) {
                            NoticeUtils.showError(MainActivity.this, e);
                        }
                    }
                });
    }

    @Override
    public void openRegionSearch() {
        // Shows the search box on request and focuses it.
        searchText.setVisibility(View.VISIBLE);
        searchText.requestFocus();
    }
}
