/*
 * Keeps one shared instance that reports a boolean condition to a listener. A true condition calls
 * onSuccess at once, and a false one calls onFail 500 ms later.
 */
package com.belvoro.mxj.utils.http;

import android.os.Handler;

public class DelayUtils {
    private static DelayUtils mInstance;
    private  boolean satisfy;
    OnDelayListener listener;
    public interface OnDelayListener {
        void onSuccess();//字段满足条件执行
        void onFail();//字段不满足条件执行
    }
    public static DelayUtils getInstance() {
        if (mInstance == null) {
            mInstance = new DelayUtils();
        }
        return mInstance;
    }

    //构建
    public void build(boolean condition, OnDelayListener listener){
        this.satisfy = condition;
        this.listener = listener;
        condition();
    }

    //重新构建
    public void again(boolean condition){
        // This reuses the listener stored by build, so build must run first.
        this.satisfy = condition;
        condition();
    }

    //判断条件
    private  void condition(){
        if (satisfy){
            listener.onSuccess();
        }else {
            // The Handler binds to the calling thread's Looper, so this must run on a thread that
            // has one, such as the main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    listener.onFail();
                }
            },500);
        }
    }
}
