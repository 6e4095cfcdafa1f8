package com.dormevio.zhiyue.android.model.meta.second_hands;

import java.util.List;

/** One page of second-hand goods; next is the offset of the following page, 0 on the last. */
public class SecondHandsListItems {
    public List<SecondHandItem> items;
    public int next;
}
