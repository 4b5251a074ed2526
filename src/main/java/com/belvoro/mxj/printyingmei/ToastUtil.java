package com.belvoro.mxj.printyingmei;

import android.content.Context;
import android.widget.Toast;

/**
 * Short and long Toast helpers; the calls must run on a thread that has a Looper.
 */
public class ToastUtil {

    /**
     * 提示性Toast
     *
     * @param context
     * @param resId    文本Id
     */
    public static void show(Context context, int resId){
        // resId must be a string resource, or getString throws.
        Toast.makeText(context, context.getResources().getString(resId), Toast.LENGTH_SHORT).show();
    }

    /**
     * 提示性Toast
     *
     * @param context
     * @param text    文本
     */
    public static void show(Context context, String text){
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * 长时间提示
     *
     * @param context
     * @param text
     */
    public static void showLong(Context context, String text){
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }
}
