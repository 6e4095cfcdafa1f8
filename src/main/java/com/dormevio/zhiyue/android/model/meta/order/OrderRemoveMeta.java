package com.dormevio.zhiyue.android.model.meta.order;

/** The server's answer to a delete: result 0 when removed, else the result and why not. */
public class OrderRemoveMeta {
    private int result;
    private String message;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }
}
