/*
 * Reuses the shared Bluetooth device picker (paired plus scanned devices) and hands the caller
 * only the chosen device's MAC address. The constructor casts context to Activity, so any other
 * Context type throws ClassCastException.
 */
package com.belvoro.mxj.printyingmei;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.belvoro.mxj.printxp.DialogBluetooth;
import com.belvoro.mxj.printxp.OnBluetoothDeviceListener;
import com.belvoro.mxj.utils.click.OnStringClickListener;

/**
 * 选择英美打印机：与小票机同一个蓝牙设备列表（已配对 + 搜索），选中后回传设备 MAC 地址。
 * context must be an Activity.
 */
public class DialogYingMeiBlueTooth extends DialogBluetooth {

    public DialogYingMeiBlueTooth(Context context, final OnStringClickListener listener) {
        super((Activity) context, context, new OnBluetoothDeviceListener() {
            @Override
            public void callback(BluetoothDevice device) {
                listener.onStringClick(device.getAddress());
            }
        });
    }
}
