/*
 * Click handler that closes OrderDeleteActivity without starting any deletion.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class OrderDeleteFinishListener implements View.OnClickListener {
    final OrderDeleteActivity activity;

    OrderDeleteFinishListener(OrderDeleteActivity orderDeleteActivity) {
        this.activity = orderDeleteActivity;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // No setResult call comes before finish on this path, unlike the successful delete in
        // OrderDeleteCallback, which sets RESULT_OK.
        this.activity.finish();
        NBSEventTraceEngine.onClickEventExit();
    }
}
