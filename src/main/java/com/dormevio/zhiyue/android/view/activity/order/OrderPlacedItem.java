/*
 * Binds one order row: it reuses or inflates the row view, writes the order description, and sets
 * up a fixed set of buttons whose labels, tags, listeners and visibility follow the order. Shared
 * listeners from the list's holder handle most buttons. The pay-to-shop button is handled by the
 * row itself, which calls the order manager.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.order.OrderOrderMeta;

/** A row of the order list; states as R.array.order_states. */
class OrderPlacedItem implements View.OnClickListener {
    static final int[] BUTTONS = {R.id.btn_pay, R.id.btn_pay_to_shop, R.id.btn_process,
            R.id.btn_complete, R.id.btn_refund, R.id.btn_deny_refund, R.id.btn_comment,
            R.id.btn_review, R.id.btn_shop_comment};
    /** The states in which each of BUTTONS (labels: order_buttons) shows. */
    static final String[] SHOWN_IN = {"0", "0", "1", "2", "4", "4", "3", "6", "36"};

    /**
     * The row view keeps this holder as its tag, so a recycled view gives its holder back.
     */
    static class ItemViewHolder {
        final OrderPlacedListActivity.OrderPlacedViewHolder holder;
        final View view;

        ItemViewHolder(OrderPlacedListActivity.OrderPlacedViewHolder holder, View view) {
            this.holder = holder;
            this.view = view;
            view.setTag(this);
        }
    }

    final ItemViewHolder viewHolder;
    final OrderOrderMeta meta;

    OrderPlacedItem(OrderPlacedListActivity.OrderPlacedViewHolder holder, View convertView,
            ViewGroup parent, OrderOrderMeta meta) {
        viewHolder = convertView != null ? (ItemViewHolder) convertView.getTag()
                : new ItemViewHolder(holder, holder.inflater.inflate(R.layout.order_placed_item,
                        parent, false));
        this.meta = meta;
        ((TextView) viewHolder.view.findViewById(R.id.text_order))
                .setText(describe(holder.activity, meta));
        String[] labels = holder.activity.getResources().getStringArray(R.array.order_buttons);
        for (int i = 0; i < BUTTONS.length; i++) {
            TextView button = viewHolder.view.findViewById(BUTTONS[i]);
            button.setText(labels[i]);
            // The tag lets the shared listeners find this row's order.
            button.setTag(meta);
            button.setOnClickListener(i == 1 ? this : holder.listeners[i]);
            // A button shows when its SHOWN_IN entry contains the state's digits.
            button.setVisibility(SHOWN_IN[i].contains("" + meta.getState()) ? View.VISIBLE
                    : View.GONE);
        }
    }

    static String describe(Context context, OrderOrderMeta meta) {
        // Products are joined with "、", and the state picks its label by index in order_states.
        return context.getString(R.string.order_row, meta.getOrderId(),
                TextUtils.join("、", meta.getProducts()), meta.getAmount(),
                context.getResources().getStringArray(R.array.order_states)[meta.getState()]);
    }

    @Override
    public void onClick(View view) {
        viewHolder.holder.activity.orderManager.payToShop(meta.getOrderId(),
                new PaymentResultCallback(this));
    }
}
