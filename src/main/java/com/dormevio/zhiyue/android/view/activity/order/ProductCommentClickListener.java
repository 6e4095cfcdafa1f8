/*
 * Opens commenting for a tapped order. With exactly one product, it first loads the order's
 * existing reviews through a new OrderAppealService built from the application's model, and
 * ReviewFetchedToCommentHandler then opens the single-product comment screen. With any other
 * product count, it opens the product comment list with the value 4.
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
class ProductCommentClickListener
  implements View.OnClickListener
{
  final OrderPlacedListActivity.OrderPlacedViewHolder holder;

  ProductCommentClickListener(OrderPlacedListActivity.OrderPlacedViewHolder holder)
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
      // The one-product case looks up reviews first so the comment screen can be handed the
      // existing review; an empty product list takes the list branch.
      if (meta.getProducts().size() == 1)
        new OrderAppealService(((ZhiyueApplication)this.holder.activity.getApplication()).getZhiyueModel()).loadOrderReviews(orderId, true, null, false, new ReviewFetchedToCommentHandler(this, meta, orderId));
      else
        OrderProductCommentListActivity.start(this.holder.activity.getActivity(), meta.getProducts(), meta.getOrderId(), 4);
    }
    NBSEventTraceEngine.onClickEventExit();
  }
}
