/*
 * Runs when the deny-refund dialog is accepted. It shows the holder's progress dialog with the
 * dealing-refund text, then calls orderManager.denyRefund for the stored order id with a
 * DenyRefundCallback that clears the progress and reports the result.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.view.widget.ConfirmDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class DenyRefundDialogListener
  implements ConfirmDialog.ConfirmDialogListener
{
  final DenyRefundClickListener parent;
  final String orderId;

  DenyRefundDialogListener(DenyRefundClickListener parent, String orderId)
  {
    this.parent = parent;
    this.orderId = orderId;
  }

  @Override
  public void onClick(View view)
  {
    NBSEventTraceEngine.onClickEventEnter(view, this);
    // The progress dialog comes first so it is up before the request can report back.
    this.parent.holder.showProgressDialog(R.string.order_dealing_refund_text);
    this.parent.holder.activity.orderManager.denyRefund(this.orderId, new DenyRefundCallback(this));
    NBSEventTraceEngine.onClickEventExit();
  }
}
