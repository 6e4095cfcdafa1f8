/*
 * Loads an order, sends an appeal on it and pages through its reviews, each as one ActionTask call
 * through the shared ZhiyueModel. Order calls hand ActionTask's untyped result to OrderCallback,
 * whose default handle casts it to OrderOrderMeta. The review call wraps its ReviewFetchCallback
 * in an ActionCallback that forwards onBegin and carries the refresh flag through to the result.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.order.OrderOrderMeta;
import com.dormevio.zhiyue.android.model.meta.order.ProductReviewMetas;

/** An order, its appeal and its reviews on the server. */
public class OrderAppealService {
    final ZhiyueModel model;

    /** Gets ActionTask's result as an order. */
    public interface OrderCallback extends ActionTask.ActionCallback {
        /**
         * On failure orderOrderMeta is null and exc holds the error, since ActionTask passes a
         * null result with the exception.
         */
        void onResult(Exception exc, OrderOrderMeta orderOrderMeta);

        @Override
        default void handle(Exception e, Object result, int type) {
            onResult(e, (OrderOrderMeta) result);
        }
    }

    public interface ReviewFetchCallback {
        void onBegin();

        void onReviewLoaded(Exception e, ProductReviewMetas reviews, int type, boolean flag);
    }

    public OrderAppealService(ZhiyueModel model) {
        this.model = model;
    }

    public void loadOrder(String orderId, OrderCallback callback) {
        ActionTask.execute(0, () -> model.get("/order", OrderOrderMeta.class, "orderId", orderId),
                callback);
    }

    public void submitAppeal(String orderId, String text, OrderCallback callback) {
        ActionTask.execute(0, () -> model.post("/order/appeal", OrderOrderMeta.class, "orderId",
                orderId, "text", text), callback);
    }

    /** Reviews from offset (null: first page); type 1 for a further page. */
    public void loadOrderReviews(String orderId, boolean isRefresh, String offset, boolean isMore,
            ReviewFetchCallback callback) {
        // The task type is 1 when isMore and 0 otherwise, and comes back as type in
        // onReviewLoaded. isRefresh is never sent to the server; it is only captured here and
        // handed back as the flag.
        ActionTask.execute(isMore ? 1 : 0, () -> model.get("/order/reviews",
                ProductReviewMetas.class, "orderId", orderId, "offset", offset),
                new ActionTask.ActionCallback() {
                    @Override
                    public void handle(Exception e, Object result, int type) {
                        callback.onReviewLoaded(e, (ProductReviewMetas) result, type, isRefresh);
                    }

                    @Override
                    public void onBegin() {
                        // Without this override the ActionCallback default would swallow onBegin,
                        // and the caller could not show its loading state before the request
                        // starts.
                        callback.onBegin();
                    }
                });
    }
}
