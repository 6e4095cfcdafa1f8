/*
 * Holds one order as Gson reads it, with read-only getters. The amount, turnover and discount
 * values stay strings as typed, and the code here never parses them as numbers.
 */
package com.dormevio.zhiyue.android.model.meta.order;

import java.util.List;

/** An order. */
public class OrderOrderMeta {
    private String id;
    private int state;
    private List<OrderProductCountMeta> products;
    private String amount;
    private String turnover;
    private String discount;
    private int isShareDiscount;
    private String payInfo;
    private List<String> images;

    /**
     * Gson fills this field from the JSON key id, so the getter's name has no effect on decoding.
     */
    public String getOrderId() {
        return id;
    }

    /**
     * A missing state in the JSON leaves 0.
     */
    public int getState() {
        return state;
    }

    public List<OrderProductCountMeta> getProducts() {
        return products;
    }

    public String getAmount() {
        return amount;
    }

    public String getTurnover() {
        return turnover;
    }

    public String getDiscount() {
        return discount;
    }

    public int getIsShareDiscount() {
        return isShareDiscount;
    }

    public String getPayInfo() {
        return payInfo;
    }

    public List<String> getImages() {
        return images;
    }
}
