/*
 * Receives the review lookup that ProductCommentClickListener starts for a single-product order.
 * onBegin shows the header progress. onReviewLoaded hides it, then either opens
 * ProductCommentCustomerActivity for the order's first product with the value 5, or shows a
 * failure message. The order meta and id are captured at construction so the result can be handled
 * after the tap has returned.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.order.OrderOrderMeta;
import com.dormevio.zhiyue.android.model.meta.order.ProductReviewMeta;
import com.dormevio.zhiyue.android.model.meta.order.ProductReviewMetas;
import com.dormevio.zhiyue.android.utils.MessageUtils;
import com.dormevio.zhiyue.android.view.task.OrderAppealService;

class ReviewFetchedToCommentHandler
  implements OrderAppealService.ReviewFetchCallback
{
  final ProductCommentClickListener parent;
  final OrderOrderMeta meta;
  final String orderId;

  ReviewFetchedToCommentHandler(ProductCommentClickListener parent, OrderOrderMeta meta, String orderId)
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
    // Hidden before branching so the progress clears on success and on
    // failure.
    this.parent.holder.activity.findViewById(R.id.header_progress).setVisibility(View.GONE);
    if ((e == null) && (reviews != null))
    {
      ProductReviewMeta review;
      // A null or empty item list passes null as the review, so the comment screen opens without
      // one; otherwise only the first review is used.
      if ((reviews.getItems() != null) && (reviews.getItems().size() != 0))
        review = reviews.getItems().get(0);
      else
        review = null;
      ProductCommentCustomerActivity.start(this.parent.holder.activity.getActivity(), this.meta.getProducts().get(0), review, this.orderId, 5);
      return;
    }
    // If the lookup reports no exception but reviews is null, the text is just the failure prefix
    // followed by a colon.
    MessageUtils.showText(this.parent.holder.activity.getActivity(), this.parent.holder.activity.getString(R.string.action_fail) + ":" + (e != null ? e.getMessage() : ""));
  }
}
