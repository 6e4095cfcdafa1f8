/*
 * Lists the shop's orders. refreshList loads them in the background with the header progress
 * shown, then replaces the adapter's contents. Each row is bound by an OrderPlacedItem in getView,
 * and all rows share one holder with the inflater and the button listeners. OrderActionCallback
 * raises changedCount and calls refreshList after each successful action.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.order.OrderOrderMeta;
import com.dormevio.zhiyue.android.utils.NoticeUtils;
import com.dormevio.zhiyue.android.view.activity.ZhiyueActivity;
import com.dormevio.zhiyue.android.view.task.ActionTask;
import com.dormevio.zhiyue.android.view.task.OrderManager;

/** The shop's orders, each row with the buttons its state allows. */
public class OrderPlacedListActivity extends ZhiyueActivity {
    OrderManager orderManager;
    /**
     * Raised once per successful order action.
     */
    int changedCount;
    ArrayAdapter<OrderOrderMeta> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_placed_list);
        orderManager = new OrderManager(((ZhiyueApplication) getApplication()).getZhiyueModel());
        OrderPlacedViewHolder holder = new OrderPlacedViewHolder(this);
        // Layout id 0 goes unused, because getView builds every row itself.
        adapter = new ArrayAdapter<OrderOrderMeta>(this, 0) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return new OrderPlacedItem(holder, convertView, parent, getItem(position))
                        .viewHolder.view;
            }
        };
        ((ListView) findViewById(R.id.order_list)).setAdapter(adapter);
        // The first load runs as the screen opens.
        refreshList();
    }

    void refreshList() {
        orderManager.loadOrders(new ActionTask.ActionCallback() {
            @Override
            public void handle(Exception e, Object result, int type) {
                findViewById(R.id.header_progress).setVisibility(View.GONE);
                // A failed load keeps the rows shown before it.
                if (e != null) {
                    NoticeUtils.showError(getActivity(), e);
                    return;
                }
                // Clearing first makes the answer replace the list rather than add to it.
                adapter.clear();
                adapter.addAll((OrderOrderMeta[]) result);
            }

            @Override
            public void onBegin() {
                findViewById(R.id.header_progress).setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * One per screen, shared by every row.
     */
    static class OrderPlacedViewHolder {
        final OrderPlacedListActivity activity;
        final LayoutInflater inflater;
        ProgressDialog progressDialog;
        /** As OrderPlacedItem.BUTTONS; the row itself hears paid-to-shop. */
        final View.OnClickListener[] listeners;

        OrderPlacedViewHolder(OrderPlacedListActivity activity) {
            this.activity = activity;
            inflater = activity.getLayoutInflater();
            // Index 1 stays null because OrderPlacedItem gives that button the row itself.
            listeners = new View.OnClickListener[] {new PayOrderClickListener(this), null,
                    new OrderActionClickListener(this), new ConfirmOrderClickListener(this),
                    new RefundOrderClickListener(this), new DenyRefundClickListener(this),
                    new ProductCommentClickListener(this), new ProductReviewClickListener(this),
                    new ShopCommentClickListener(this)};
        }

        void showProgressDialog(int resId) {
            // The dialog is kept in progressDialog; a second call replaces the reference.
            progressDialog = ProgressDialog.show(activity, null, activity.getString(resId));
        }

        OrderOrderMeta findOrderMeta(View view) {
            // Reads the order that OrderPlacedItem set as the button's tag.
            return (OrderOrderMeta) view.getTag();
        }
    }
}
