/*
 * Wraps android.util.Log behind one switch. Each public method picks one of four level flags and
 * passes it to testLog. testLog returns at once when isTest is false; otherwise it calls the
 * matching Log method with className as the tag.
 */
package com.belvoro.mxj.utils;

import android.util.Log;

/**
 * 控制和管理Log的。可以通过isTest来控制Log的开关
 */
public class LogUtils {
    public static final String TAG = "--LogUtils";
    /**
     * Private and with no setter in this class, so turning logging off means changing this initial
     * value.
     */
    private static boolean isTest = true;//是否显示LOG"true"为显示。"false"为不显示

    /**
     * logE
     *
     * @param message String
     */
    public static void logE(String className, String message) {
        int flag = LOG_E;
        testLog(className, message, flag);
    }

    /**
     * logV
     *
     * @param message String
     */
    public static void logV(String className, String message) {
        int flag = LOG_V;
        testLog(className, message, flag);
    }

    /**
     * logI
     *
     * @param message String
     */
    public static void logI(String className, String message) {
        int flag = LOG_I;
        testLog(className, message, flag);
    }

    /**
     * logD
     *
     * @param message String
     */
    public static void logD(String className, String message) {
        int flag = LOG_D;
        testLog(className, message, flag);
    }

    /**
     * testLog
     *
     * @param message String
     * @param flag    int
     */
    private static void testLog(String className, String message, int flag) {
        if (!isTest) {
            return;
        }
        // Case labels need compile-time constants, which is why the LOG_ values declared at the
        // bottom can be used here.
        switch (flag) {
            case LOG_E:
                Log.e(className, message);
                break;
            case LOG_V:
                Log.v(className, message);
                break;
            case LOG_I:
                Log.i(className, message);
                break;
            case LOG_D:
                Log.d(className, message);
                break;
            default:
                break;
        }
    }

    /**
     * Only their being distinct matters; they are never logged or stored.
     */
    private static final int LOG_E = 1;
    private static final int LOG_V = 2;
    private static final int LOG_I = 3;
    private static final int LOG_D = 4;

}
