/*
 * Click handler on the delete screen that starts deletion of the order whose id arrives in the
 * launching intent's "itemId" extra.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class OrderDeleteClickListener implements View.OnClickListener {
    final OrderDeleteActivity activity;

    OrderDeleteClickListener(OrderDeleteActivity orderDeleteActivity) {
        this.activity = orderDeleteActivity;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // getStringExtra returns null when the extra is absent, and that null is passed to
        // deleteOrder unchanged; the "1" argument is fixed.
        this.activity.deleteOrder(this.activity.getIntent().getStringExtra("itemId"), "1");
        NBSEventTraceEngine.onClickEventExit();
    }
}
