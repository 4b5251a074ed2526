package com.belvoro.mxj.utils;

import android.content.SharedPreferences;

/**
 * Holds app-wide static values: mutable fields set at runtime (app name, cache path, preferences,
 * screen size, photo path) and fixed constants for request codes, page size and a delay.
 */
public class StaticDataUtils {

    public static String appname = "";//当前app定义的名字
    public static String outDir;//缓存路径
    public static SharedPreferences sharedPreferences;

    public static int width;
    public static int height;
    public static Boolean isSDCard;
    public static final long delayMillis = 1500;


    public static final String SP_FILE = "mxj";


    public static String picFilePath = "";//用于存放相机返回的相片地址

    public static final int BJB_DDDR_CODE = 1003;

    public static final int ADD_CUSTOMER_CODE = 1002;        //添加客户
    public static final int CHOOSE_CUSTOMER_CODE = 10011;        //选择客户

    public static final int PAGESIZE = 15;

}
