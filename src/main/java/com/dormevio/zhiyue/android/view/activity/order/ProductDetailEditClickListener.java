/*
 * Opens the product detail editor from the product edit dialog. The dialog's item id, title,
 * description, price, images, inventory and category go to OrderProductDetailEditActivity, with
 * null as the second argument and true and 1 as the last two, and the dialog is then dismissed.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ProductDetailEditClickListener
  implements View.OnClickListener
{
  final ProductEditDialog.ProductEditDialogHolder holder;

  ProductDetailEditClickListener(ProductEditDialog.ProductEditDialogHolder holder)
  {
    this.holder = holder;
  }

  @Override
  public void onClick(View view)
  {
    NBSEventTraceEngine.onClickEventEnter(view, this);
    OrderProductDetailEditActivity.start(this.holder.dialog.activity, null, this.holder.dialog.itemId, this.holder.dialog.productTitle, this.holder.dialog.productDescription, this.holder.dialog.productPrice, this.holder.dialog.productImages, this.holder.dialog.productInventory, this.holder.dialog.productCategory, true, 1);
    // Dismissal follows start, so every argument has been read from the dialog's fields before the
    // dialog closes.
    this.holder.dialog.dismiss();
    NBSEventTraceEngine.onClickEventExit();
  }
}
