/*
 * Connects to a Bluetooth label printer through the printer SDK's PrinterInstance and tracks the
 * connection in static fields and preferences. Because those fields are static, every instance
 * shares one printer, one connection flag and one disconnect receiver. connect2BlueToothdevice
 * closes any connection the connectState pref reports, optionally shows a progress dialog, then
 * opens the new connection on a background thread. mHandler, which is given to the SDK instance,
 * handles codes 101 to 104: it saves the address and isBxBiaoqian, posts EventBus events and
 * registers myReceiver on success, and always writes isConnected back to connectState. myReceiver
 * turns a drop of the held device into code 103, and destoryReceiver undoes the registration.
 */
package com.belvoro.mxj.printlytable;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.printer.sdk.PrinterConstants;
import com.printer.sdk.PrinterInstance;
import com.printer.sdk.utils.PrefUtils;
import com.belvoro.mxj.bean.CommonEvent;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.views.MyProgressDialog;

import org.greenrobot.eventbus.EventBus;

public class PrinterInstanceUtil {

    public static PrinterInstance myPrinter; // 打印机对象
    private Context mContext;
    public static boolean isConnected; // 是否连接了打印机
    private static BluetoothDevice mDevice;
    private static boolean hasRegDisconnectReceiver = false; // 用于检测是否已经注册了蓝牙连接断开广播
    // The context and receiver of that registration, which may belong to an earlier instance.
    private static Context regContext;
    private static BroadcastReceiver regReceiver;
    private String devicesAddress = "";
    private IntentFilter bluDisconnectFilter;
    private MyProgressDialog dialog;
    private OnConnectResult onConnectResult;

    public PrinterInstanceUtil(Context context, OnConnectResult onConnectResult) {
        this.mContext = context;
        this.onConnectResult = onConnectResult;
        // Every construction writes the paper width and interface type to the static constant and
        // to PrefUtils, so each new instance resets them to 480 and 0.
        PrinterConstants.paperWidth = 480;
        PrefUtils.setInt(this.mContext, "paperwidth", PrinterConstants.paperWidth);
        PrefUtils.setInt(this.mContext, "interfacetype", 0);
        dialog = new MyProgressDialog(mContext);
    }

    /**
     * 连接蓝牙设备
     *
     * @param device
     */
    public void connect2BlueToothdevice(BluetoothDevice device, boolean showDialog) {
        // 如果当前已连接了某个打印机需要先断开连接
        if (PrefUtils.getBoolean(mContext, "connectState", false)) {
            // If prefs say a printer is connected, the old connection is closed first: the held
            // instance, else one fetched for the device saved under LablemacAddress.
            mDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(SharedPreferenceUtil.getStringData("LablemacAddress"));
            if (myPrinter == null)
                myPrinter = PrinterInstance.getPrinterInstance(mDevice, mHandler);
            // 断开连接
            myPrinter.closeConnection();
            myPrinter = null;
            // The receiver is unregistered and the flag reset here.
            destoryReceiver();
        }
        // The dialog is shown only on request and only if it is not already visible. mHandler
        // dismisses it whatever message arrives.
        if (dialog != null && !dialog.isShowing() && showDialog) {  //显示框
            dialog.show();
        }

        // mDevice and devicesAddress are set before the thread starts, because mHandler's success
        // branch saves devicesAddress and reads mDevice's name.
        mDevice = device;
        devicesAddress = device.getAddress();
        myPrinter = PrinterInstance.getPrinterInstance(device, mHandler);
        // openConnection runs on a new thread. Results come back through mHandler, which runs on
        // the looper of the thread that built this instance.
        new connectThread().start();
    }

    //连接线程
    private class connectThread extends Thread {
        @Override
        public void run() {
            if (myPrinter != null) {
                // The returned flag goes into the shared isConnected, and mHandler also sets that
                // flag for each message code.
                isConnected = myPrinter.openConnection();
            }
        }
    }

    /**
     * 蓝牙连接监听Handler
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // fa is the false value saved for isBxBiaoqian when the connection fails or closes.
            Boolean fa = false;
            boolean isBxBiaoqian = false;
            switch (msg.what) {
                case 101://连接成功
                    isConnected = true;
                    // 将连接好的设备的Mac地址存入Preferences
                    PrefUtils.setString(mContext, "deviceAddress", devicesAddress);
                    // 添加断开连接广播
                    bluDisconnectFilter = new IntentFilter();
                    bluDisconnectFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
                    // Any earlier registration is removed before the receiver is registered again.
                    destoryReceiver();
                    // regContext and regReceiver record this registration, so destoryReceiver
                    // unregisters on the same context even when a later instance calls it.
                    mContext.registerReceiver(myReceiver, bluDisconnectFilter);
                    regContext = mContext;
                    regReceiver = myReceiver;
                    hasRegDisconnectReceiver = true;
                    Toast.makeText(mContext, "标签机连接成功",
                            Toast.LENGTH_SHORT).show();
                    // Listeners of linkPrinterLableLySuccess learn of the connection. Failure and
                    // close both post linkPrinterLableLyFail instead.
                    EventBus.getDefault().post(new CommonEvent("linkPrinterLableLySuccess"));
                    // LablemacAddress holds the device that connect2BlueToothdevice closes the
                    // next time it finds connectState true.
                    SharedPreferenceUtil.SaveData("LablemacAddress", devicesAddress);
                    // A device without a name is not isBxBiaoqian; names starting with L3 or MXJ_B mark the
                    // printer as isBxBiaoqian.
                    isBxBiaoqian = mDevice.getName() != null && (mDevice.getName().startsWith("L3") || mDevice.getName().startsWith("MXJ_B"));
                    SharedPreferenceUtil.SaveData("isBxBiaoqian", isBxBiaoqian);
                    // onConnectResult is called only here, on success, without a null check.
                    onConnectResult.sucess();
                    break;
                case 102://连接失败
                    isConnected = false;
                    UtilBox.Log("ZL at SettingActivity Handler() 连接失败!");
                    Toast.makeText(mContext, "标签机连接失败", Toast.LENGTH_SHORT)
                            .show();
                    EventBus.getDefault().post(new CommonEvent("linkPrinterLableLyFail"));
                    // A failure clears the saved address and the isBxBiaoqian flag but leaves the
                    // receiver registered. Only the close code also unregisters it.
                    SharedPreferenceUtil.SaveData("LablemacAddress", "");
                    SharedPreferenceUtil.SaveData("isBxBiaoqian", fa);
                    break;
                case 103://连接关闭
                    isConnected = false;
                    UtilBox.Log("ZL at SettingActivity Handler() 连接关闭!");
                    EventBus.getDefault().post(new CommonEvent("linkPrinterLableLyFail"));
                    SharedPreferenceUtil.SaveData("LablemacAddress", "");
                    SharedPreferenceUtil.SaveData("isBxBiaoqian", fa);
                    destoryReceiver();
                    break;
                // Code 104 only shows a toast. The saved address and flags are left alone, apart
                // from connectState below.
                case 104:
                    isConnected = false;
                    Toast.makeText(mContext, "没有可连接的设备", Toast.LENGTH_SHORT).show();
                    break;
            }

            // Runs for every message, including codes outside 101 to 104, so any reply closes the
            // progress dialog.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            // connect2BlueToothdevice checks connectState before opening a new connection, so a
            // true value makes it close the saved device first.
            PrefUtils.setBoolean(mContext, "connectState", isConnected);
        }
    };

    public BroadcastReceiver myReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            BluetoothDevice device = intent
                    .getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            // 当蓝牙断开连接时清除与打印机的连接
            if (action.equals(BluetoothDevice.ACTION_ACL_DISCONNECTED)) {
                if (device != null) {
                    if (myPrinter != null && isConnected) {
                        // Only a disconnect of the held printer counts. A drop of any other
                        // device, such as a headset, is ignored.
                        if (device.equals(mDevice)) {
                            myPrinter.closeConnection();
                            // Code 103 reuses the close path in mHandler, which clears the saved
                            // address, posts the fail event and unregisters this receiver.
                            mHandler.obtainMessage(103).sendToTarget();
                        }
                    }
                }
            }
        }
    };

    /**
     * 解除注册广播
     */
    public void destoryReceiver() {
        // The static flag guards against unregistering a receiver that was never registered, which
        // would throw. The registration is undone on the context that made it; a context destroyed
        // since then has dropped it already, and unregistering throws, which is ignored.
        if (hasRegDisconnectReceiver) {
            try {
                regContext.unregisterReceiver(regReceiver);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            // These are cleared whether or not unregistering threw, so a second call does nothing.
            regContext = null;
            regReceiver = null;
            hasRegDisconnectReceiver = false;
        }

    }

    /**
     * Replaces the callback given to the constructor. mHandler reads the field at success time, so
     * the last one set is the one called.
     */
    public void setOnConnectResult(OnConnectResult onConnectResult) {
        this.onConnectResult = onConnectResult;
    }

    public interface OnConnectResult {
        void sucess();
    }
}
