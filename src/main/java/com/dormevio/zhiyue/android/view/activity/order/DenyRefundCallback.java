/*
 * Handles the outcome of the deny-refund request started by DenyRefundDialogListener. onBegin
 * shows the header progress. handle casts the result to ActionMessage for onDenyRefundResult,
 * which hides that progress and dismisses the holder's progress dialog if one exists, then either
 * refreshes the order list or shows why the action failed. The activity is reached through
 * parent.parent.holder, so this callback depends on that chain.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.view.task.ActionTask;

class DenyRefundCallback
  implements ActionTask.ActionCallback
{
  final DenyRefundDialogListener parent;

  DenyRefundCallback(DenyRefundDialogListener parent)
  {
    this.parent = parent;
  }

  @Override
  public void handle(Exception e, Object result, int type)
  {
    onDenyRefundResult(e, (ActionMessage)result, type);
  }

  @Override
  public void onBegin()
  {
    // The header progress shows while the request runs.
    this.parent.parent.holder.activity.findViewById(R.id.header_progress).setVisibility(View.VISIBLE);
  }

  public void onDenyRefundResult(Exception e, ActionMessage message, int type)
  {
    this.parent.parent.holder.activity.findViewById(R.id.header_progress).setVisibility(View.GONE);
    if (this.parent.parent.holder.progressDialog != null)
      this.parent.parent.holder.progressDialog.dismiss();
    // Only a null exception plus a message with code 0 counts as success; that case increments
    // changedCount, reloads the list and shows the deny-refund success toast.
    if ((e == null) && (message != null) && (message.getCode() == 0))
    {
      this.parent.parent.holder.activity.changedCount++;
      this.parent.parent.holder.activity.refreshList();
      this.parent.parent.holder.activity.showToast(R.string.order_deny_refund_success);
      return;
    }
    // The failure toast is the failure prefix followed by whichever of the exception message and
    // the server message are present.
    String text = this.parent.parent.holder.activity.getString(R.string.action_fail) + (e != null ? e.getMessage() : "") + (message != null ? message.getMessage() : "");
    this.parent.parent.holder.activity.showTextToast(text);
  }
}
