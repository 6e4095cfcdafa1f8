/*
 * Drives the UI around an order removal request on OrderDeleteActivity. onBegin shows the header
 * progress bar; when the task answers, handle casts its result to OrderRemoveMeta and handleResult
 * hides the bar, then shows an error, or on result 0 reports success and closes the screen with
 * RESULT_OK, or for any other result shows the server's message in a confirm dialog.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.app.Activity;
import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.order.OrderRemoveMeta;
import com.dormevio.zhiyue.android.utils.NoticeUtils;
import com.dormevio.zhiyue.android.view.task.ActionTask;
import com.dormevio.zhiyue.android.view.widget.ConfirmDialog;

class OrderDeleteCallback implements ActionTask.ActionCallback {
    final OrderDeleteActivity activity;

    OrderDeleteCallback(OrderDeleteActivity orderDeleteActivity) {
        this.activity = orderDeleteActivity;
    }

    @Override
    public void handle(Exception exc, Object result, int type) {
        // result must be an OrderRemoveMeta, otherwise the cast throws.
        handleResult(exc, (OrderRemoveMeta) result, type);
    }

    @Override
    public void onBegin() {
        // Shown here and hidden first thing in handleResult, so the bar is cleared on every
        // outcome, errors included.
        this.activity.findViewById(R.id.header_progress).setVisibility(View.VISIBLE);
    }

    public void handleResult(Exception exc, OrderRemoveMeta orderRemoveMeta, int type) {
        this.activity.findViewById(R.id.header_progress).setVisibility(View.GONE);
        // An exception wins over any result object, and the return stops the method before the
        // meta is read.
        if (exc != null) {
            NoticeUtils.showError(this.activity.getActivity(), exc);
            return;
        }
        // Result 0 means success. It reports success, returns RESULT_OK and closes the
        // screen.
        switch (orderRemoveMeta.getResult()) {
            case 0:
                this.activity.showNotice(R.string.action_success);
                this.activity.setResult(Activity.RESULT_OK);
                this.activity.finish();
                return;
            default:
                // Non-zero results keep the screen open; the dialog shows getMessage with an OK
                // label, and OrderDeleteConfirmListener gets this callback as its parent.
                ConfirmDialog.show(this.activity.getActivity(), this.activity.getLayoutInflater(), orderRemoveMeta.getMessage(), null, this.activity.getString(R.string.msg_ok), false, true, new OrderDeleteConfirmListener(this));
                return;
        }
    }
}
