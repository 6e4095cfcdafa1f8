package com.dormevio.zhiyue.android.model.meta.order;

import java.io.Serializable;

/** A product of an order and its count. */
public class OrderProductCountMeta implements Serializable {
    private String id;
    private String name;
    private int count;

    public String getId() {
        return id;
    }

    @Override
    public String toString() {
        return name + "×" + count;
    }
}
