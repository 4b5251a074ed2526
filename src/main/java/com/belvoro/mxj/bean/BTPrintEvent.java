package com.belvoro.mxj.bean;

/**
 * EventBus message with the result of a Bluetooth label print (status and text from the printer).
 */
public class BTPrintEvent {
    private String msg;
    private int status;

    public BTPrintEvent(int status, String msg) {
        this.status = status;
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
