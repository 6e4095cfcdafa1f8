/*
 * Receives the result of the complete-order request that ConfirmOrderDialogListener starts, and
 * reaches the list activity through the chain of dialog listener, click listener and view holder.
 * onBegin shows the header progress. handle casts the result to ActionMessage and passes it to
 * onConfirmDealResult, which hides that progress and the holder's progress dialog, then either
 * refreshes the list or shows a failure toast.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.view.task.ActionTask;

class ConfirmDealCallback
  implements ActionTask.ActionCallback
{
  final ConfirmOrderDialogListener parent;

  ConfirmDealCallback(ConfirmOrderDialogListener parent)
  {
    this.parent = parent;
  }

  @Override
  public void handle(Exception e, Object result, int type)
  {
    onConfirmDealResult(e, (ActionMessage)result, type);
  }

  @Override
  public void onBegin()
  {
    // Shows the header progress while the request runs.
    this.parent.parent.holder.activity.findViewById(R.id.header_progress).setVisibility(View.VISIBLE);
  }

  public void onConfirmDealResult(Exception e, ActionMessage message, int type)
  {
    this.parent.parent.holder.activity.findViewById(R.id.header_progress).setVisibility(View.GONE);
    if (this.parent.parent.holder.progressDialog != null)
      this.parent.parent.holder.progressDialog.dismiss();
    // Success needs no exception, a message, and code 0; only then is changedCount incremented and
    // the list refreshed.
    if ((e == null) && (message != null) && (message.getCode() == 0))
    {
      this.parent.parent.holder.activity.changedCount++;
      this.parent.parent.holder.activity.refreshList();
      this.parent.parent.holder.activity.showToast(R.string.order_done_text);
      return;
    }
    // Failure text joins the failure prefix, the exception message and the server message,
    // skipping whichever is null, so a reply with a nonzero code and no exception shows the prefix
    // plus only the server's message.
    String text = this.parent.parent.holder.activity.getString(R.string.action_fail) + (e != null ? e.getMessage() : "") + (message != null ? message.getMessage() : "");
    this.parent.parent.holder.activity.showTextToast(text);
  }
}
