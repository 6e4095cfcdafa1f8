/*
 * Opens the shop comment screen for a tapped order, passing its id and product list to
 * ProductCommentShopActivity with the value 6 after hiding the soft keyboard. No request is made
 * here, and a tap on a row without order meta does nothing but the tracing calls.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.order.OrderOrderMeta;
import com.dormevio.zhiyue.android.utils.ViewUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ShopCommentClickListener
  implements View.OnClickListener
{
  final OrderPlacedListActivity.OrderPlacedViewHolder holder;

  ShopCommentClickListener(OrderPlacedListActivity.OrderPlacedViewHolder holder)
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
      ViewUtils.hideSoftInput(view);
      ProductCommentShopActivity.start(this.holder.activity.getActivity(), orderId, meta.getProducts(), 6);
    }
    NBSEventTraceEngine.onClickEventExit();
  }
}
