/*
 * Runs when the confirm-order dialog is accepted. It shows the holder's progress dialog, then asks
 * the activity's orderManager to complete the stored order, passing a ConfirmDealCallback that
 * dismisses that dialog when the result arrives.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.view.widget.ConfirmDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ConfirmOrderDialogListener
  implements ConfirmDialog.ConfirmDialogListener
{
  final ConfirmOrderClickListener parent;
  final String orderId;

  ConfirmOrderDialogListener(ConfirmOrderClickListener parent, String orderId)
  {
    this.parent = parent;
    this.orderId = orderId;
  }

  @Override
  public void onClick(View view)
  {
    NBSEventTraceEngine.onClickEventEnter(view, this);
    // The progress dialog is put up before the request is started, so it is already showing when
    // the callback comes to dismiss it.
    this.parent.holder.showProgressDialog(R.string.order_doing_deal_text);
    this.parent.holder.activity.orderManager.completeOrder(this.orderId, new ConfirmDealCallback(this));
    NBSEventTraceEngine.onClickEventExit();
  }
}
