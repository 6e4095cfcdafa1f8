/*
 * Listener for the confirm dialog that OrderDeleteCallback shows when an order removal returns a
 * non-zero result.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.view.View;

import com.dormevio.zhiyue.android.view.widget.ConfirmDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class OrderDeleteConfirmListener implements ConfirmDialog.ConfirmDialogListener {
    /**
     * The callback that created this listener, set once in the constructor.
     */
    final OrderDeleteCallback parent;

    OrderDeleteConfirmListener(OrderDeleteCallback orderDeleteCallback) {
        this.parent = orderDeleteCallback;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        NBSEventTraceEngine.onClickEventExit();
    }
}
