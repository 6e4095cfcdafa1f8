/*
 * Starts processing of a tapped order directly, with no confirmation dialog. It looks up the row's
 * order, disables the tapped view and calls orderManager.processOrder with empty strings for the
 * two middle arguments and with an OrderActionCallback holding this listener and the view.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.order.OrderOrderMeta;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class OrderActionClickListener
  implements View.OnClickListener
{
  final OrderPlacedListActivity.OrderPlacedViewHolder holder;

  OrderActionClickListener(OrderPlacedListActivity.OrderPlacedViewHolder holder)
  {
    this.holder = holder;
  }

  @Override
  public void onClick(View view)
  {
    NBSEventTraceEngine.onClickEventEnter(view, this);
    OrderOrderMeta meta = this.holder.findOrderMeta(view);
    if (meta != null)
    {
      String orderId = meta.getOrderId();
      // While the view is disabled it receives no further clicks, so repeated taps cannot start
      // more requests for it.
      view.setEnabled(false);
      this.holder.activity.orderManager.processOrder(orderId, "", "", new OrderActionCallback(this, view));
    }
    NBSEventTraceEngine.onClickEventExit();
  }
}
