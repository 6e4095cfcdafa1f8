/*
 * Completes an order action started from a list row. onBegin shows the list's header progress.
 * handle hides it and enables the row's button again. On success it counts the change, reloads the
 * list and confirms.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.view.task.ActionTask;

/** Reports processing an order, and enables its button again. */
class OrderActionCallback implements ActionTask.ActionCallback {
    final OrderActionClickListener parent;
    final View view;

    OrderActionCallback(OrderActionClickListener parent, View view) {
        this.parent = parent;
        this.view = view;
    }

    @Override
    public void onBegin() {
        parent.holder.activity.findViewById(R.id.header_progress).setVisibility(View.VISIBLE);
    }

    @Override
    public void handle(Exception e, Object result, int type) {
        OrderPlacedListActivity activity = parent.holder.activity;
        ActionMessage message = (ActionMessage) result;
        activity.findViewById(R.id.header_progress).setVisibility(View.GONE);
        view.setEnabled(true);
        // Success needs no exception, an answer, and code 0.
        if (e == null && message != null && message.getCode() == 0) {
            activity.changedCount++;
            activity.refreshList();
            activity.showToast(R.string.order_processed);
            return;
        }
        // Example: no exception and code 3 with message "x" give the fail text followed by "x";
        // absent parts add nothing.
        activity.showTextToast(activity.getString(R.string.action_fail)
                + (e != null ? e.getMessage() : "") + (message != null ? message.getMessage() : ""));
    }
}
