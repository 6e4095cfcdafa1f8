/*
 * Handles a tap on an order's review control. An order with exactly one product triggers a review
 * lookup through a new OrderAppealService built from the application's model, and
 * ReviewFetchedToCommentHandlerAlt opens the single-product comment screen once it answers. Orders
 * with zero or several products go straight to the product comment list, started with the value 4.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.view.View;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.order.OrderOrderMeta;
import com.dormevio.zhiyue.android.utils.ViewUtils;
import com.dormevio.zhiyue.android.view.task.OrderAppealService;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ProductReviewClickListener
  implements View.OnClickListener
{
  final OrderPlacedListActivity.OrderPlacedViewHolder holder;

  ProductReviewClickListener(OrderPlacedListActivity.OrderPlacedViewHolder holder)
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
      // Only a product count of exactly one takes the lookup branch; an empty list falls through
      // to the comment list.
      if (meta.getProducts().size() == 1)
        new OrderAppealService(((ZhiyueApplication)this.holder.activity.getApplication()).getZhiyueModel()).loadOrderReviews(orderId, true, null, false, new ReviewFetchedToCommentHandlerAlt(this, meta, orderId));
      else
        OrderProductCommentListActivity.start(this.holder.activity.getActivity(), meta.getProducts(), meta.getOrderId(), 4);
    }
    NBSEventTraceEngine.onClickEventExit();
  }
}
