package com.dormevio.zhiyue.android.model.meta.region;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of regions. next is the offset of the following page, absent or 0 on the last page.
 */
public class PortalRegions {
    private List<PortalRegion> items = new ArrayList<PortalRegion>();
    private String next;

    public PortalRegions(List<PortalRegion> items, String next) {
        this.items = items;
        this.next = next;
    }

    public List<PortalRegion> getItems() {
        return items;
    }

    public String getNext() {
        return next;
    }

    public long getLongNext() {
        return next == null || next.isEmpty() ? 0 : Long.parseLong(next);
    }
}
