/*
 * Runs when the refund dialog is accepted. It shows the holder's progress dialog with the
 * dealing-refund text, then calls orderManager.refundOrder for the stored order id with a
 * RefundCallback, which later clears the progress and reports the result.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.view.widget.ConfirmDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class RefundDialogListener
  implements ConfirmDialog.ConfirmDialogListener
{
  final RefundOrderClickListener parent;
  final String orderId;

  RefundDialogListener(RefundOrderClickListener parent, String orderId)
  {
    this.parent = parent;
    this.orderId = orderId;
  }

  @Override
  public void onClick(View view)
  {
    NBSEventTraceEngine.onClickEventEnter(view, this);
    // The progress dialog is put up before the request so it is showing when the callback comes to
    // dismiss it.
    this.parent.holder.showProgressDialog(R.string.order_dealing_refund_text);
    this.parent.holder.activity.orderManager.refundOrder(this.orderId, new RefundCallback(this));
    NBSEventTraceEngine.onClickEventExit();
  }
}
