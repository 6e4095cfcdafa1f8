/*
 * Receives the result of an order appeal request and either stores the returned order on the
 * appeal screen and rebuilds its views, or shows the error there.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import com.dormevio.zhiyue.android.model.meta.order.OrderOrderMeta;
import com.dormevio.zhiyue.android.utils.NoticeUtils;
import com.dormevio.zhiyue.android.view.task.OrderAppealService;

class AppealCallback implements OrderAppealService.OrderCallback {
    final OrderCustomerAppealActivity activity;

    AppealCallback(OrderCustomerAppealActivity orderCustomerAppealActivity) {
        this.activity = orderCustomerAppealActivity;
    }

    @Override
    public void onBegin() {
    }

    @Override
    public void onResult(Exception exc, OrderOrderMeta orderOrderMeta) {
        // Both checks are needed: only a call with no exception and a non-null order refreshes the
        // screen, and the early return keeps the error notice from also showing.
        if (exc == null && orderOrderMeta != null) {
            this.activity.orderMeta = orderOrderMeta;
            this.activity.initView();
            return;
        }
        // Reached when exc is set or the order is null, so exc may itself be null here when only
        // the order was missing.
        NoticeUtils.showError(this.activity.getActivity(), exc);
    }
}
