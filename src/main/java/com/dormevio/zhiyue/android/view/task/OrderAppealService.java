package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.order.OrderOrderMeta;
import com.dormevio.zhiyue.android.model.meta.order.ProductReviewMetas;

/** A customer's side of an order on the server: the order, its appeal and its reviews. */
public class OrderAppealService {
    final ZhiyueModel model;

    public interface OrderCallback {
        void onBegin();

        void onResult(Exception exc, OrderOrderMeta orderOrderMeta);
    }

    public interface ReviewFetchCallback {
        void onBegin();

        void onReviewLoaded(Exception e, ProductReviewMetas reviews, int type, boolean flag);
    }

    public OrderAppealService(ZhiyueModel model) {
        this.model = model;
    }

    public void loadOrder(String orderId, OrderCallback callback) {
        run(callback, () -> model.get("/order", OrderOrderMeta.class, "orderId", orderId));
    }

    /** Reports the order with the appeal on it. */
    public void submitAppeal(String orderId, String text, OrderCallback callback) {
        run(callback, () -> model.post("/order/appeal", OrderOrderMeta.class, "orderId", orderId,
                "text", text));
    }

    /**
     * The order's reviews from offset on (null: the first page); the callback gets isRefresh
     * back, and type 1 for a further page.
     */
    public void loadOrderReviews(String orderId, boolean isRefresh, String offset, boolean isMore,
            ReviewFetchCallback callback) {
        ActionTask.execute(isMore ? 1 : 0, () -> model.get("/order/reviews",
                ProductReviewMetas.class, "orderId", orderId, "offset", offset),
                new ActionTask.ActionCallback() {
                    @Override
                    public void handle(Exception e, Object result, int type) {
                        callback.onReviewLoaded(e, (ProductReviewMetas) result, type, isRefresh);
                    }

                    @Override
                    public void onBegin() {
                        callback.onBegin();
                    }
                });
    }

    private void run(OrderCallback callback, ActionTask.Action action) {
        ActionTask.execute(0, action, new ActionTask.ActionCallback() {
            @Override
            public void handle(Exception e, Object result, int type) {
                callback.onResult(e, (OrderOrderMeta) result);
            }

            @Override
            public void onBegin() {
                callback.onBegin();
            }
        });
    }
}
