/*
 * Inflates one layout per row, reusing a recycled row when the list offers one, and hands each row
 * with its item and position to an ItemViewBinder.
 */
package com.dormevio.zhiyue.android.view.commen;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Rows of one layout, each shown by the binder.
 */
public class ItemAdapter extends BaseAdapter {

    public static class ItemInfo {
        final int position;

        ItemInfo(int position) {
            this.position = position;
        }

        public int getPosition() {
            return position;
        }
    }

    /**
     * Held, not copied, so a change to the caller's list shows after notifyDataSetChanged;
     * LoadMoreListView hands over its own data list.
     */
    final List<?> items;
    final ItemViewBinder binder;
    final int layoutId;

    public ItemAdapter(List<?> items, ItemViewBinder binder, int layoutId) {
        this.items = items;
        this.binder = binder;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids change whenever rows shift.
        return position;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflated against the parent without attaching, so the layout's own parameters apply.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        }
        // Every call binds again, recycled or not, so the binder must set each view it uses, or a
        // reused row keeps the last item's values.
        binder.bind(convertView, items.get(position), new ItemInfo(position));
        return convertView;
    }
}
