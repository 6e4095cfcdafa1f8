/*
 * Opens the payment screen for a tapped order. It joins the ids of the order's products into one
 * string, hides the soft keyboard and starts OrderPayActivity with the order id, its
 * share-discount flag, the value 1, that id string, false and the order's pay info.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.order.OrderOrderMeta;
import com.dormevio.zhiyue.android.model.meta.order.OrderProductCountMeta;
import com.dormevio.zhiyue.android.utils.ViewUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

@NBSInstrumented
class PayOrderClickListener
  implements View.OnClickListener
{
  final OrderPlacedListActivity.OrderPlacedViewHolder holder;

  PayOrderClickListener(OrderPlacedListActivity.OrderPlacedViewHolder holder)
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
      // getProducts returns a raw List, so each element is cast to OrderProductCountMeta when it
      // is read.
      List products = meta.getProducts();
      String productIds = "";
      // Each id is preceded by a semicolon, so products with ids 7 and 9 give ";7;9"; a null or
      // empty product list leaves the string empty.
      for (int i = 0; (products != null) && (i < products.size()); i++)
        productIds = productIds + ";" + ((OrderProductCountMeta)products.get(i)).getId();
      ViewUtils.hideSoftInput(view);
      String orderId = meta.getOrderId();
      // The amounts are parsed but their values are not used, so an empty, missing or non-numeric
      // amount still opens the payment screen.
      try
      {
        Float.valueOf(meta.getAmount()).floatValue();
        Float.valueOf(meta.getTurnover()).floatValue();
        Float.valueOf(meta.getDiscount()).floatValue();
      }
      catch (NumberFormatException | NullPointerException e)
      {
      }
      OrderPayActivity.start(this.holder.activity.getActivity(), orderId, meta.getIsShareDiscount(), 1, productIds, false, meta.getPayInfo());
    }
    NBSEventTraceEngine.onClickEventExit();
  }
}
