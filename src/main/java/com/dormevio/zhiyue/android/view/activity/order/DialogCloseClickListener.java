/*
 * Click listener that dismisses the Dialog given at construction, whichever view was clicked.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.app.Dialog;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
final class DialogCloseClickListener implements View.OnClickListener {
    /**
     * Final and set once, so this listener always closes the same dialog instance.
     */
    final Dialog dialog;

    DialogCloseClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // The dismiss sits between the paired trace enter and exit calls.
        this.dialog.dismiss();
        NBSEventTraceEngine.onClickEventExit();
    }
}
