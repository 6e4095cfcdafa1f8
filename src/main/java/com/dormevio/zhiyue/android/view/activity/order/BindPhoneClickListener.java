/*
 * Confirm-dialog listener for the order edit screen that opens the phone binding activity when the
 * dialog's button is pressed.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.vip.VipBindPhoneActivity;
import com.dormevio.zhiyue.android.view.widget.ConfirmDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class BindPhoneClickListener implements ConfirmDialog.ConfirmDialogListener {
    final OrderDetailEditActivity activity;

    BindPhoneClickListener(OrderDetailEditActivity orderDetailEditActivity) {
        this.activity = orderDetailEditActivity;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // The host Activity from getActivity is the launcher, not this listener; 12, the empty
        // string and "bind" are handed to VipBindPhoneActivity.start as they stand.
        VipBindPhoneActivity.start(this.activity.getActivity(), 12, "", "bind");
        NBSEventTraceEngine.onClickEventExit();
    }
}
