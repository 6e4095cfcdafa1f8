package com.dormevio.zhiyue.android.view.commen;

import android.view.View;

/**
 * Shows one item in a row view that ItemAdapter made.
 */
public abstract class ItemViewBinder<T> {
    public abstract void bind(View convertView, T data, ItemAdapter.ItemInfo itemInfo);
}
