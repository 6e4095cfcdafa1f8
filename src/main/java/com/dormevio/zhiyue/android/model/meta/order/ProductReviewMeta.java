/*
 * Holds one product review as Gson reads it. It has no getters, so toString is its only view.
 */
package com.dormevio.zhiyue.android.model.meta.order;

import java.io.Serializable;

/** A review of an order's product. */
public class ProductReviewMeta implements Serializable {
    private String id;
    private String productId;
    private int score;
    private String text;

    @Override
    public String toString() {
        // Joins the four fields with spaces, for example "r1 p2 5 good". A null field prints as
        // null.
        return id + " " + productId + " " + score + " " + text;
    }
}
