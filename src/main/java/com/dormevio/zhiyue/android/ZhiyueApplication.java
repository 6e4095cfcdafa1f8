/*
 * Sets up app-wide state when the process starts. onCreate stores this instance for static access,
 * points ApiUrls at the base URL from resources, and then creates the single ZhiyueModel that
 * getZhiyueModel hands out. The settings methods read and write a private shared-preferences file
 * named settings.
 */
package com.dormevio.zhiyue.android;

import android.app.Application;
import android.content.SharedPreferences;

import com.dormevio.zhiyue.android.api.client.url.ApiUrls;
import com.dormevio.zhiyue.android.model.ZhiyueModel;

/**
 * The application: holds the model and the app-wide settings.
 */
public class ZhiyueApplication extends Application {
    /**
     * Null until onCreate runs, so static callers such as ClipboardUtils depend on the application
     * having started.
     */
    private static ZhiyueApplication instance;
    private ZhiyueModel zhiyueModel;

    public static ZhiyueApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Runs before the model is built, so no request can be formed against a null base.
        ApiUrls.setBase(getString(R.string.api_base));
        zhiyueModel = new ZhiyueModel();
    }

    public ZhiyueModel getZhiyueModel() {
        return zhiyueModel;
    }

    public String getAppId() {
        return getString(R.string.app_id);
    }

    public SharedPreferences getSettings() {
        return getSharedPreferences("settings", MODE_PRIVATE);
    }

    public int getTextSize() {
        // Gives 1 when no size has been saved yet.
        return getSettings().getInt("textSize", 1);
    }

    public void setTextSize(int textSize) {
        getSettings().edit().putInt("textSize", textSize).apply();
    }

    public boolean isImageBrowseEnabled() {
        return getSettings().getBoolean("imageBrowse", true);
    }
}
