/*
 * Handles a tap on an order row's refund control. It finds the row's order through the view
 * holder, hides the soft keyboard and shows a confirmation dialog whose confirm button carries the
 * refund-to-customer label. That button is bound to a RefundDialogListener holding this listener
 * and the order id, so no refund is requested until the user confirms.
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
class RefundOrderClickListener
  implements View.OnClickListener
{
  final OrderPlacedListActivity.OrderPlacedViewHolder holder;

  RefundOrderClickListener(OrderPlacedListActivity.OrderPlacedViewHolder holder)
  {
    this.holder = holder;
  }

  @Override
  public void onClick(View view)
  {
    NBSEventTraceEngine.onClickEventEnter(view, this);
    OrderOrderMeta meta = this.holder.findOrderMeta(view);
    // A row with no order meta gets no dialog; only the tracing calls run.
    if (meta != null)
    {
      String orderId = meta.getOrderId();
      ViewUtils.hideSoftInput(view);
      ConfirmDialog.show(this.holder.activity.getActivity(), this.holder.inflater, this.holder.activity.getString(R.string.order_dialog_refund_text), "", this.holder.activity.getString(R.string.order_refund_to_customer), new RefundDialogListener(this, orderId), null);
    }
    NBSEventTraceEngine.onClickEventExit();
  }
}
