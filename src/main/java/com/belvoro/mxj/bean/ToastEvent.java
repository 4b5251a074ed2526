package com.belvoro.mxj.bean;

/**
 * EventBus message from the printer managers: a text to toast, or with an empty text, whether the
 * loading dialog shows.
 */
public class ToastEvent {
    private String msg;
    private boolean show;

    public ToastEvent(String msg, boolean show) {
        this.msg = msg;
        this.show = show;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isShow() {
        return show;
    }
}
