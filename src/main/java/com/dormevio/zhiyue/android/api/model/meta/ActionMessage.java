package com.dormevio.zhiyue.android.api.model.meta;

/** An action's answer: code 0 when done, else why not. */
public class ActionMessage {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
