/*
 * Sends the shop's order actions to the server, each as one ActionTask call, so the callback gets
 * onBegin first and then handle on the main thread with the parsed answer or the exception.
 * loadOrders fetches the whole order array. Complete, deny refund, refund, process and paid all
 * post through act, which parses an ActionMessage. deleteOrder posts separately, since its answer
 * is parsed as OrderRemoveMeta.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.order.OrderOrderMeta;
import com.dormevio.zhiyue.android.model.meta.order.OrderRemoveMeta;

/** The shop's orders on the server. */
public class OrderManager {
    final ZhiyueModel model;

    public OrderManager(ZhiyueModel model) {
        this.model = model;
    }

    public void loadOrders(ActionTask.ActionCallback callback) {
        // The array reaches handle as a plain Object, so callers cast it back to OrderOrderMeta[];
        // it is null on failure.
        ActionTask.execute(0, () -> model.get("/orders", OrderOrderMeta[].class), callback);
    }

    public void completeOrder(String orderId, ActionTask.ActionCallback callback) {
        act("/order/complete", callback, "orderId", orderId);
    }

    public void denyRefund(String orderId, ActionTask.ActionCallback callback) {
        act("/order/refund/deny", callback, "orderId", orderId);
    }

    public void refundOrder(String orderId, ActionTask.ActionCallback callback) {
        act("/order/refund", callback, "orderId", orderId);
    }

    public void processOrder(String orderId, String expressName, String expressNo,
            ActionTask.ActionCallback callback) {
        act("/order/process", callback, "orderId", orderId, "expressName", expressName,
                "expressNo", expressNo);
    }

    public void payToShop(String orderId, ActionTask.ActionCallback callback) {
        act("/order/paid", callback, "orderId", orderId);
    }

    public void deleteOrder(String itemId, String type, ActionTask.ActionCallback callback) {
        ActionTask.execute(0, () -> model.post("/order/delete", OrderRemoveMeta.class,
                "itemId", itemId, "type", type), callback);
    }

    /**
     * params are name and value pairs in order, for example "orderId", id, "expressName", name,
     * "expressNo", number for processOrder.
     */
    private void act(String path, ActionTask.ActionCallback callback, Object... params) {
        ActionTask.execute(0, () -> model.post(path, ActionMessage.class, params), callback);
    }
}
