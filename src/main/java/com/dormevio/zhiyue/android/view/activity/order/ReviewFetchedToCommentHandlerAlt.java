/*
 * Receives the review lookup that ProductReviewClickListener starts for an order holding a single
 * product. onBegin turns the header progress on. onReviewLoaded turns it off, then either starts
 * ProductCommentCustomerActivity with the first product, the first review or null, the order id
 * and the value 5, or shows a failure message. The meta and order id are kept from construction
 * for use when the asynchronous result arrives.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.order.OrderOrderMeta;
import com.dormevio.zhiyue.android.model.meta.order.ProductReviewMeta;
import com.dormevio.zhiyue.android.model.meta.order.ProductReviewMetas;
import com.dormevio.zhiyue.android.utils.MessageUtils;
import com.dormevio.zhiyue.android.view.task.OrderAppealService;

class ReviewFetchedToCommentHandlerAlt
  implements OrderAppealService.ReviewFetchCallback
{
  final ProductReviewClickListener parent;
  final OrderOrderMeta meta;
  final String orderId;

  ReviewFetchedToCommentHandlerAlt(ProductReviewClickListener parent, OrderOrderMeta meta, String orderId)
  {
    this.parent = parent;
    this.meta = meta;
    this.orderId = orderId;
  }

  @Override
  public void onBegin()
  {
    this.parent.holder.activity.findViewById(R.id.header_progress).setVisibility(View.VISIBLE);
  }

  @Override
  public void onReviewLoaded(Exception e, ProductReviewMetas reviews, int type, boolean flag)
  {
    // Cleared before branching so the header progress never stays
    // visible after a result.
    this.parent.holder.activity.findViewById(R.id.header_progress).setVisibility(View.GONE);
    if ((e == null) && (reviews != null))
    {
      ProductReviewMeta review;
      // Any further reviews in the list are ignored; with none, or a null list, the screen is
      // started with a null review.
      if ((reviews.getItems() != null) && (reviews.getItems().size() != 0))
        review = reviews.getItems().get(0);
      else
        review = null;
      ProductCommentCustomerActivity.start(this.parent.holder.activity.getActivity(), this.meta.getProducts().get(0), review, this.orderId, 5);
      return;
    }
    // The message is the failure prefix, a colon and the exception message, which is empty when
    // there is no exception, for example when reviews came back null.
    MessageUtils.showText(this.parent.holder.activity.getActivity(), this.parent.holder.activity.getString(R.string.action_fail) + ":" + (e != null ? e.getMessage() : ""));
  }
}
