package com.dormevio.zhiyue.android.model.meta.second_hands;

import java.util.List;

/** A page of goods; next: the next page's offset, 0 on the last. */
public class SecondHandsListItems {
    public List<SecondHandItem> items;
    public int next;
}
