/*
 * Handles the outcome of a payment request for an OrderPlacedItem, reaching the list activity
 * through holder.viewHolder.holder rather than through a dialog-listener chain. onBegin shows the
 * header progress. handle casts the result to ActionMessage for onPaymentResult, which clears the
 * indicators and then either refreshes the list with a paid-to-shop toast or reports the failure.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.view.task.ActionTask;

class PaymentResultCallback
  implements ActionTask.ActionCallback
{
  final OrderPlacedItem holder;

  PaymentResultCallback(OrderPlacedItem holder)
  {
    this.holder = holder;
  }

  @Override
  public void handle(Exception e, Object result, int type)
  {
    onPaymentResult(e, (ActionMessage)result, type);
  }

  @Override
  public void onBegin()
  {
    this.holder.viewHolder.holder.activity.findViewById(R.id.header_progress).setVisibility(View.VISIBLE);
  }

  public void onPaymentResult(Exception e, ActionMessage message, int type)
  {
    // The progress indicators are cleared before branching so they go
    // away on success and on failure alike.
    this.holder.viewHolder.holder.activity.findViewById(R.id.header_progress).setVisibility(View.GONE);
    if (this.holder.viewHolder.holder.progressDialog != null)
      this.holder.viewHolder.holder.progressDialog.dismiss();
    // Success requires no exception, a non-null message and code 0; only then is changedCount
    // incremented before refreshList.
    if ((e == null) && (message != null) && (message.getCode() == 0))
    {
      this.holder.viewHolder.holder.activity.changedCount++;
      this.holder.viewHolder.holder.activity.refreshList();
      this.holder.viewHolder.holder.activity.showToast(R.string.order_paied_to_shop);
      return;
    }
    // The failure text is the failure prefix followed by whichever of the exception and server
    // messages are present.
    String text = this.holder.viewHolder.holder.activity.getString(R.string.action_fail) + (e != null ? e.getMessage() : "") + (message != null ? message.getMessage() : "");
    this.holder.viewHolder.holder.activity.showTextToast(text);
  }
}
