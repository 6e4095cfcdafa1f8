/*
 * Handles a tap on an order row's confirm control. It finds the row's order through the view
 * holder, hides the soft keyboard and shows a confirmation dialog whose confirm button is bound to
 * a ConfirmOrderDialogListener carrying the order id. Nothing is sent to the server until that
 * dialog is accepted.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.order.OrderOrderMeta;
import com.dormevio.zhiyue.android.utils.ViewUtils;
import com.dormevio.zhiyue.android.view.widget.ConfirmDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ConfirmOrderClickListener
  implements View.OnClickListener
{
  final OrderPlacedListActivity.OrderPlacedViewHolder holder;

  ConfirmOrderClickListener(OrderPlacedListActivity.OrderPlacedViewHolder holder)
  {
    this.holder = holder;
  }

  @Override
  public void onClick(View view)
  {
    NBSEventTraceEngine.onClickEventEnter(view, this);
    OrderOrderMeta meta = this.holder.findOrderMeta(view);
    // When findOrderMeta returns null, the tap does nothing beyond the tracing calls.
    if (meta != null)
    {
      String orderId = meta.getOrderId();
      ViewUtils.hideSoftInput(view);
      ConfirmDialog.show(this.holder.activity.getActivity(), this.holder.inflater, this.holder.activity.getString(R.string.order_to_do_comfirm_customer), "", this.holder.activity.getString(R.string.order_confirm_order_close), new ConfirmOrderDialogListener(this, orderId), null);
    }
    NBSEventTraceEngine.onClickEventExit();
  }
}
