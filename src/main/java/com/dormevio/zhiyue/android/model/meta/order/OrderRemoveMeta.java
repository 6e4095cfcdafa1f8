package com.dormevio.zhiyue.android.model.meta.order;

/** A delete's answer: result 0 when done, else why not. */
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
