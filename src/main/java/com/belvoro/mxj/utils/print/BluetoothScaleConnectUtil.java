/*
 * Connects to a Bluetooth scale and turns its readings into app-wide broadcasts. A device comes
 * either from the MAC address saved after the last good connection (linkBluetooth2) or from
 * DeviceListActivity (linkBluetooth, then connectDevice). In both cases it is handed to
 * BluetoothScale, which reports back through mHandler. The handler parses weight frames with
 * GetWeight into the shared scalenow reading and sends "transmissionWeight" intents. On a connect
 * result it saves or clears the MAC address and posts an EventBus event. initBluetooth must run
 * before any connect, and mContext must be an Activity, because the handler casts it.
 */
package com.belvoro.mxj.utils.print;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.belvoro.mxj.base.MyApplication;
import com.belvoro.mxj.bean.CommonEvent;
import com.belvoro.mxj.ui.DeviceListActivity;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;

import org.greenrobot.eventbus.EventBus;

public class BluetoothScaleConnectUtil {

    private String bluetoothAddress;
    private BluetoothAdapter adapterBluetooth;
    private BluetoothDevice device;
    private BluetoothScale bluetoothScale = null;
    private Context mContext;
    /**
     * Always true, so every successful connection is followed by the "RN1\r\n" command in
     * mHandler.
     */
    private final Boolean sendMoudle = true; //连接成功后是否发送指令
    private Boolean isConnect = false; //是否连接成功
    private SCALENOW scalenow; //当前秤数据
    /**
     * Set false by linkBluetooth2 for a silent automatic reconnect and true by linkBluetooth, so
     * only user-started connections toast their outcome.
     */
    private boolean isShowSuccess = true; //是否显示连接结果的提示
    private Activity activity1;

    @SuppressLint("MissingPermission")
    public BluetoothScaleConnectUtil(Context mContext) {
        scalenow = new SCALENOW();
        this.mContext = mContext;
    }

    /**
     * Must be called before linkBluetooth2 or connectDevice; until then bluetoothScale is null. It
     * binds the scale to mHandler, which receives its weight and state messages.
     */
    public void initBluetooth() {
        bluetoothScale = new BluetoothScale(mContext, mHandler);
    }

    /**
     * 自动连接蓝牙，不搜索
     */
    public void linkBluetooth2(Activity activity){
        activity1=activity;
        isShowSuccess = false;
        adapterBluetooth = BluetoothAdapter.getDefaultAdapter();
        if (adapterBluetooth == null) {
            ToastUtils.getInstance(mContext).showMessage("本设备不支持蓝牙");
            return;
        } else {
            // The key is written by mHandler on success and emptied on failure, so this reuses the
            // last scale that connected.
            bluetoothAddress = SharedPreferenceUtil.getStringData("macAddress");
            device = adapterBluetooth.getRemoteDevice(bluetoothAddress);
            if (adapterBluetooth.isEnabled()) {
                if (device != null) {
                    bluetoothScale.connect(device);
                }
            } else {
                // The adapter does not come up at once, so the connect is retried after a fixed
                // three-second delay instead of waiting for the state broadcast.
                adapterBluetooth.enable();
                //三秒后连接
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (device != null) {
                            bluetoothScale.connect(device);
                        }
                    }
                }, 3 * 1000);
            }
        }
    }

    @SuppressLint("MissingPermission")
    public void linkBluetooth(Activity activity) {
        activity1 = activity;
        // The picker receives the current address and connection state and is started with request
        // code 4098. connectDevice later reads the chosen address back under the same extra key.
        isShowSuccess = true;
        adapterBluetooth = BluetoothAdapter.getDefaultAdapter();
        if (adapterBluetooth == null) {
            ToastUtils.getInstance(mContext).showMessage("本设备不支持蓝牙");
            return;
        } else {
            if (adapterBluetooth.isEnabled()) {
                Intent serverIntent = new Intent(mContext, DeviceListActivity.class);
                serverIntent.putExtra(DeviceListActivity.EXTRA_DEVICE_ADDRESS, bluetoothAddress);
                serverIntent.putExtra("isConnect", isConnect);
                //开始搜索蓝牙设备
                activity.startActivityForResult(serverIntent, 4098);
            } else {
                adapterBluetooth.enable();
                // The picker cannot open until the adapter is on, so stateChangeReceiver launches
                // it from the state-change broadcast.
                registerBoradcastReceiver(activity);
            }
        }
    }

    /**
     * 监听蓝牙开启成功
     */
    private void registerBoradcastReceiver(Activity activity) {
        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        activity.registerReceiver(stateChangeReceiver, filter);
    }

    private BroadcastReceiver stateChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                if (adapterBluetooth.isEnabled()) {
                    // Unregisters itself before opening the picker, so later adapter state changes
                    // do not open it again.
                    context.unregisterReceiver(stateChangeReceiver);
                    Intent serverIntent = new Intent(mContext, DeviceListActivity.class);
                    serverIntent.putExtra(DeviceListActivity.EXTRA_DEVICE_ADDRESS, bluetoothAddress);
                    serverIntent.putExtra("isConnect", isConnect);
                    //开始搜索蓝牙设备
                    activity1.startActivityForResult(serverIntent, 4098);
                }
            }
        }
    };

    /**
     * Safe to call whether or not the receiver is still registered: the IllegalArgumentException
     * thrown for one that was never registered, or already removed in onReceive, is only logged.
     */
    public void destroyReceiver() {
        if (stateChangeReceiver != null) {
            try {
                mContext.unregisterReceiver(stateChangeReceiver);
            } catch (IllegalArgumentException e) {
                UtilBox.Log("蓝牙状态监听未开启");
            }
        }
    }

    public void connectDevice(Intent data) {
        // Drops any current scale connection before switching to the newly picked address.
        // adapterBluetooth must already have been set by linkBluetooth.
        bluetoothScale.stop();
        Bundle bundle = data.getExtras();
        bluetoothAddress = bundle.getString(DeviceListActivity.EXTRA_DEVICE_ADDRESS);
        if (!TextUtils.isEmpty(bluetoothAddress) && bluetoothAddress.length() > 0) {
            device = adapterBluetooth.getRemoteDevice(bluetoothAddress);
            if (device != null) {
                bluetoothScale.connect(device);
            }
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case BluetoothScale.MESSAGE_WEIGHT://取得重量数字据显示
                    Bundle bundle = msg.getData();
                    byte[] databuf = bundle.getByteArray("weight");
                    GetWeight(databuf);
                    // Overload frames are only logged; no weight is broadcast for them.
                    if (scalenow.bOverFlag) {
                        UtilBox.Log("结束");
                    } else {
                        String weight;
                        // The parsed field keeps its leading padding, so spaces are stripped
                        // before the value is stored globally and checked.
                        MyApplication.weight = scalenow.sformatNetWeight.replaceAll(" ", "");
                        // A blank reading is sent as "0.00" with the stability flag but without a
                        // "type" extra.
                        if (TextUtils.isEmpty(MyApplication.weight)) {
                            ((Activity) mContext).sendBroadcast(new Intent("transmissionWeight").putExtra("weight", "0.00").putExtra("bWeiStaFlag", scalenow.bWeiStaFlag));
                        } else if (UtilBox.isNumerNew(MyApplication.weight)) {
                            //斤转 斤 或 市斤
                            weight = SharedPreferenceUtil.getBooleanData("ChengTypeToJin") ? UtilBox.ddf(2, Double.valueOf(MyApplication.weight)) : UtilBox.ddf(2, Double.valueOf(MyApplication.weight) * 2);
                            ((Activity) mContext).sendBroadcast(new Intent("transmissionWeight").putExtra("type", "0").putExtra("weight", weight).putExtra("bWeiStaFlag", scalenow.bWeiStaFlag));
                        }
                    }

                    break;
                case BluetoothScale.MESSAGE_STATE://连接状态
                    UtilBox.dismissDialog();
                    if (msg.arg1 < 2) {
                        UtilBox.Log("连接失败");
                        if (isShowSuccess) {
                            ToastUtils.getInstance(mContext).showMessage("秤连接失败");
                        }

                        isConnect = false;
                        // Clearing the saved address stops linkBluetooth2 from retrying a scale
                        // that just failed.
                        SharedPreferenceUtil.SaveData("macAddress", "");
                        MyApplication.macAddress = "";
                        EventBus.getDefault().post(new CommonEvent("linkBluetoothFail"));
                        //设置广播的
                        ((Activity) mContext).sendBroadcast(new Intent("transmissionWeight").putExtra("type", "2"));

                    } else {
                        UtilBox.Log("连接成功");
                        if (isShowSuccess) {
                            ToastUtils.getInstance(mContext).showMessage("秤连接成功");
                        }
                        isConnect = true;
                        // Stores whichever address this attempt used: the saved one on the
                        // linkBluetooth2 path, or the picked one after connectDevice.
                        SharedPreferenceUtil.SaveData("macAddress", bluetoothAddress);
                        MyApplication.macAddress = bluetoothAddress;
                        EventBus.getDefault().post(new CommonEvent("linkBluetoothSuccess"));
                        //设置广播的
                        ((Activity) mContext).sendBroadcast(new Intent("transmissionWeight").putExtra("type", "1"));

                        if (sendMoudle) {
                            String sendContent = "RN1\r\n";
                            bluetoothScale.write(sendContent.getBytes());
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Fixed frame layout: byte 0 is a status letter, byte 5 is either a minus sign or a separator,
     * and the weight field follows for up to 14 bytes, then a unit of up to 6 bytes. The buffer
     * must hold every byte the scans reach, which can be 26 bytes, and databuf is modified in
     * place. Example: bytes from index 6 reading "  1'25kg\r" give weight "  1.25", unit "kg" and
     * bZeroFlag false.
     */
    private void GetWeight(byte[] databuf) {
        int iOverFlashStart, iOffsetStart;
        int nWeightLen, nUnitLen;

        String[] strFmat = {"%1$8.0f", "%1$8.1f", "%1$8.2f", "%1$8.3f", "%1$8.4f", "%1$8.5f", "%1$8.6f", "%1$8.6f", "%1$8.6f"};
        iOverFlashStart = 5;
        iOffsetStart = 5 + 1;
        nWeightLen = 14;
        boolean bStart = false;

        // Flags are reset on every frame. Zero is assumed until a nonzero leading digit is seen.
        scalenow.bZeroFlag = true;
        scalenow.bOverFlag = false;
        scalenow.bWeiStaFlag = false;
        // O/o marks overload, S/s a stable reading and U/u an unstable one. Any other status byte
        // leaves the reset values.
        switch (databuf[0]) {
            case 'O':
                scalenow.bOverFlag = true;
                break;
            case 'o':
                scalenow.bOverFlag = true;
                break;
            case 'U':
                scalenow.bWeiStaFlag = false;
                break;
            case 'S':
                scalenow.bWeiStaFlag = true;
                break;
            case 'u':
                scalenow.bWeiStaFlag = false;
                break;
            case 's':
                scalenow.bWeiStaFlag = true;
                break;
        }

        /* 寻找负号，有负号时从负号开始截取 */
        if (databuf[iOverFlashStart] == '-') {
            iOffsetStart = iOverFlashStart;
        } else {
            iOffsetStart = iOverFlashStart + 1;
        }

        int nWeightLen1;
        // Bytes before the first digit are kept as padding. After it, bytes from '.' to '9'
        // continue the number, and a space counts only if the next byte is at most '9'. Any other
        // byte ends the field. Only the first digit decides bZeroFlag, so "0.05" still counts as
        // zero.
        for (nWeightLen1 = 0; nWeightLen1 < nWeightLen; nWeightLen1++) {
            int n = iOffsetStart + nWeightLen1;
            //# 替换' -> .
            if (databuf[n] == '\'') {
                databuf[n] = '.';
            }

            if (bStart) {
                if ((databuf[n] > '9') || (databuf[n] < '.')) {
                    if (databuf[n] == ' ' && databuf[n + 1] <= '9') {

                    } else {
                        break;
                    }
                }
            } else {
                if (databuf[n] >= '0' && databuf[n] <= '9') {
                    if (databuf[n] != '0') {
                        scalenow.bZeroFlag = false;
                    }

                    bStart = true;
                }
            }
        }
        nWeightLen = nWeightLen1;
        scalenow.sformatNetWeight = new String(databuf, iOffsetStart, nWeightLen);
        int nUnitLen1;
        // 单位截取到第一个控制字符为止
        for (nUnitLen1 = 0; nUnitLen1 < 6; nUnitLen1++) {
            int n1 = iOffsetStart + nWeightLen + nUnitLen1;
            if (databuf[n1] < 0x20) {
                break;
            }
        }
        nUnitLen = nUnitLen1;
        scalenow.sUnit = new String(databuf, (iOffsetStart + nWeightLen), (nUnitLen));
    }

    // 蓝牙秤当前读数
    public static class SCALENOW {
        public String sUnit = "0";
        public String sformatNetWeight = "0";
        public boolean bZeroFlag;
        public float formatNetWeight;
        public boolean bOverFlag;
        public boolean bWeiStaFlag;
    }
}
