/*
 * Picks which PrintUtils routine prints a ticket for the given BDDDXQBean over a Bluetooth socket.
 * The choice depends on the print type string and a style number read from SharedPreferenceUtil.
 * The socket, bean, context and pos are passed through unchanged.
 */
package com.belvoro.mxj.utils;

import android.bluetooth.BluetoothSocket;
import android.content.Context;

import com.belvoro.mxj.bean.BDDDXQBean;
import com.belvoro.mxj.printxp.PrintUtils;

public class TicketPrintUtil {

    /**
     * 打印逻辑
     * @param printtype   打印类型
     * @param mBluetoothSocket  蓝牙连接
     * @param indeitcode  对象
     * @param context  上下文
     * @param pos
     */
    public static void print(String printtype, BluetoothSocket mBluetoothSocket, BDDDXQBean indeitcode, Context context, int pos) {

        // Types are compared with equals on the literal, so a null printtype falls through and
        // nothing is printed.
        if ("CHD".equals(printtype)) {
            // For CHD, style 1 prints the small layout, while 0 and every other value print the
            // big one.
            if (SharedPreferenceUtil.getIntData("LYXPCHDStyle") == 0) {
                PrintUtils.printCHDBig(mBluetoothSocket, indeitcode, context, pos);
            } else if (1 == SharedPreferenceUtil.getIntData("LYXPCHDStyle")) {
                PrintUtils.printCHDSmall(mBluetoothSocket, indeitcode, context, pos);
            } else {
                PrintUtils.printCHDBig(mBluetoothSocket, indeitcode, context, pos);
            }
        } else if ("XSD".equals(printtype)) {
            // XSD styles 0 to 6 each map to one routine, e.g. a stored 3 calls
            // printSaleSlipBigAll, and any other value prints nothing; each branch reads the
            // stored style again.
            if (SharedPreferenceUtil.getIntData("LYXPXSDStyle") == 0) {
                PrintUtils.printXSDSmall(mBluetoothSocket, indeitcode, context, pos);
            } else if (1 == SharedPreferenceUtil.getIntData("LYXPXSDStyle")) {
                PrintUtils.printXSDBigOne(mBluetoothSocket, indeitcode, context, pos);
            } else if (2 == SharedPreferenceUtil.getIntData("LYXPXSDStyle")) {
                PrintUtils.print4(mBluetoothSocket, indeitcode, context, pos);
            } else if (3 == SharedPreferenceUtil.getIntData("LYXPXSDStyle")) {
                PrintUtils.printSaleSlipBigAll(mBluetoothSocket, indeitcode, context, pos);
            } else if (4 == SharedPreferenceUtil.getIntData("LYXPXSDStyle")) {
                PrintUtils.printSQPZSmall(mBluetoothSocket, indeitcode, context, pos);
            } else if (5 == SharedPreferenceUtil.getIntData("LYXPXSDStyle")) {
                PrintUtils.printSQPZBig(mBluetoothSocket, indeitcode, context, pos);
            } else if (6 == SharedPreferenceUtil.getIntData("LYXPXSDStyle")) {
                PrintUtils.printSQPZQpYw(mBluetoothSocket, indeitcode, context, pos);
            }

        } else if ("HKPZ".equals(printtype)) {
        }
    }
}
