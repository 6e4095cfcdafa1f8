/*
 * Click handler for the appeal submit button: it trims the typed text and either sends it with the
 * current order's id through OrderAppealService or shows a blank-appeal toast. The reply goes to a
 * new AppealSubmitCallback bound to the same activity.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.view.View;
import android.widget.EditText;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.utils.NoticeUtils;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.task.OrderAppealService;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class AppealSubmitListener implements View.OnClickListener {
    final OrderCustomerAppealActivity activity;
    final EditText editText;

    AppealSubmitListener(OrderCustomerAppealActivity orderCustomerAppealActivity, EditText editText) {
        this.activity = orderCustomerAppealActivity;
        this.editText = editText;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // Trimming first makes input of only spaces count as blank, e.g. "  " becomes "" and takes
        // the toast branch.
        String trim = this.editText.getText().toString().trim();
        if (StringUtils.isNotBlank(trim)) {
            // activity.orderMeta must be non-null here because getOrderId is called on it
            // directly; in the shown code AppealCallback is what sets it.
            new OrderAppealService(((ZhiyueApplication) this.activity.getApplication()).getZhiyueModel()).submitAppeal(this.activity.orderMeta.getOrderId(), trim, this.activity.new AppealSubmitCallback());
        } else {
            NoticeUtils.showToast(this.activity, R.string.order_customer_appeal_blank);
        }
        // Runs after both branches, pairing with the enter call at the top.
        NBSEventTraceEngine.onClickEventExit();
    }
}
