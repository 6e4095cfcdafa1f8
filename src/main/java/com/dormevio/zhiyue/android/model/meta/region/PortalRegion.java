package com.dormevio.zhiyue.android.model.meta.region;

/**
 * A region (area) of the portal, with its distance in metres from the user.
 */
public class PortalRegion {
    private String id;
    private String name;
    private int distance;

    public PortalRegion(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getDistance() {
        return distance;
    }
}
