/*
 * Holds one shared instance, created on first request, that checks a flag: true calls onSuccess at
 * once, false calls onFail 500 ms later. build sets the listener, and again reuses it.
 */
package com.belvoro.mxj.utils;

import android.os.Handler;

public class DelayUtils {

    private boolean satisfy;
    private static DelayUtils mInstance;
    OnDelayListener listener;

    public static DelayUtils getInstance(){
        if (mInstance == null){
            mInstance = new DelayUtils();
        }
        return mInstance;
    }
    public void build(boolean satisfy,OnDelayListener listener){
        this.satisfy = satisfy;
        this.listener = listener;
        condition();
    }
    public void again(boolean satisfy){
        this.satisfy = satisfy;
        condition();
    }
    private void condition(){
        if (satisfy){
            listener.onSuccess();
        }else {
            // The no-argument Handler posts to the calling thread's Looper, so calling again from
            // onFail repeats the check every 500 ms.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    listener.onFail();
                }
            }, 500);
        }

    }
    public interface OnDelayListener{
        void onSuccess();
        void onFail();
    }
}
