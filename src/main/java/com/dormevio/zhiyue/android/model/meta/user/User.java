/*
 * Holds the user fields read from the server, all read-only. ZhiyueModel keeps the latest one from
 * loadUser or saveRegion.
 */
package com.dormevio.zhiyue.android.model.meta.user;

import com.dormevio.zhiyue.android.model.meta.region.PortalRegion;

/**
 * A user as the server gives it.
 */
public class User {
    private String id;
    private String name;
    private String avatar;
    private boolean anonymous;
    /**
     * ZhiyueModel.isCity reads this flag and gives false when no user is loaded.
     */
    private boolean city;
    private String bigcityAreaName;
    /**
     * A nested object decoded by Gson, and null when the JSON has none.
     */
    private PortalRegion region;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public boolean isCity() {
        return city;
    }

    public String getBigcityAreaName() {
        return bigcityAreaName;
    }

    public PortalRegion getRegion() {
        return region;
    }
}
