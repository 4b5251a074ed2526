/*
 * Carries one int code, posted on EventBus when a chunk write fails.
 */
package com.belvoro.mxj.printyingmei;

public class SendEvent {
    private static final String TAG = "SendEvent";

    public int msg = 0;

    public SendEvent(int msg){
        this.msg = msg;
    }
}
