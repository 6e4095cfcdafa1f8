/*
 * Handles the outcome of the refund request that RefundDialogListener starts. onBegin shows the
 * header progress. handle casts the result to ActionMessage for onRefundResult, which hides that
 * progress and dismisses the holder's progress dialog if present, then either refreshes the list
 * with the refund-success toast or reports the failure. The activity is reached through
 * parent.parent.holder.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.view.task.ActionTask;

class RefundCallback
  implements ActionTask.ActionCallback
{
  final RefundDialogListener parent;

  RefundCallback(RefundDialogListener parent)
  {
    this.parent = parent;
  }

  @Override
  public void handle(Exception e, Object result, int type)
  {
    onRefundResult(e, (ActionMessage)result, type);
  }

  @Override
  public void onBegin()
  {
    // The header progress shows while the refund request runs.
    this.parent.parent.holder.activity.findViewById(R.id.header_progress).setVisibility(View.VISIBLE);
  }

  public void onRefundResult(Exception e, ActionMessage message, int type)
  {
    this.parent.parent.holder.activity.findViewById(R.id.header_progress).setVisibility(View.GONE);
    if (this.parent.parent.holder.progressDialog != null)
      this.parent.parent.holder.progressDialog.dismiss();
    // Success needs a null exception, a non-null message and code 0; only that path increments
    // changedCount and calls refreshList.
    if ((e == null) && (message != null) && (message.getCode() == 0))
    {
      this.parent.parent.holder.activity.changedCount++;
      this.parent.parent.holder.activity.refreshList();
      this.parent.parent.holder.activity.showToast(R.string.order_refund_success_from_shop);
      return;
    }
    // The failure toast joins the failure prefix with any exception message and any server
    // message, leaving out the ones that are null.
    String text = this.parent.parent.holder.activity.getString(R.string.action_fail) + (e != null ? e.getMessage() : "") + (message != null ? message.getMessage() : "");
    this.parent.parent.holder.activity.showTextToast(text);
  }
}
