/*
 * Holds one public int, msg, which the constructor sets and which stays mutable.
 */
package com.belvoro.mxj.yingmei;

public class SendEvent {
    private static final String TAG = "SendEvent";
    public int msg;

    public SendEvent(int msg){
        this.msg = msg;
    }

}
