package com.dormevio.zhiyue.android.model.meta.order;

import java.io.Serializable;

/** A customer's review of a product of an order. */
public class ProductReviewMeta implements Serializable {
    private String id;
    private String productId;
    private int score;
    private String text;

    @Override
    public String toString() {
        return id + " " + productId + " " + score + " " + text;
    }
}
