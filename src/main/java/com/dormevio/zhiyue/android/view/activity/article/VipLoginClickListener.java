/*
 * Confirm listener for the login prompt that ArticleWebViewClient shows for the 'f' action. It
 * starts VipLoginActivity from the client's activity, passing 10, with the start wrapped in the
 * click trace enter and exit calls.
 */
package com.dormevio.zhiyue.android.view.activity.article;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.vip.VipLoginActivity;
import com.dormevio.zhiyue.android.view.widget.ConfirmDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class VipLoginClickListener implements ConfirmDialog.ConfirmDialogListener {
    final ArticleWebViewClient parentClient;

    VipLoginClickListener(ArticleWebViewClient parentClient) {
        this.parentClient = parentClient;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        VipLoginActivity
                .start(parentClient.holder.activity.getActivity(), 10);
        NBSEventTraceEngine.onClickEventExit();
    }
}
