/*
 * Gets a connected Bluetooth socket for a receipt printer and passes it to a caller-supplied
 * listener. Construction starts the work at once. If a device is already stored in
 * MyApplication.mDevice, it connects straight away. Otherwise it shows a toast, may show a
 * permission hint, lets the user pick a device, stores that device for later runs, and then
 * connects. Each connection callback ends in onResultListener.onCallback.
 */
package com.belvoro.mxj.utils.print;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Build;
import android.view.View;

import com.belvoro.mxj.base.MyApplication;
import com.belvoro.mxj.printxp.BluetoothBalance;
import com.belvoro.mxj.printxp.DialogBluetooth;
import com.belvoro.mxj.printxp.OnBluetoothDeviceListener;
import com.belvoro.mxj.printxp.OnBluetoothSocketListener;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnDialogClickListener;

public class TickerPrintUtil {
    private Context mContext;
    private OnResultListener onResultListener;

    /**
     * Every connection callback calls this listener without a null check, so it must be set before
     * BluetoothBalance delivers a socket, even though the constructor has already started
     * connecting.
     */
    public void setOnResultListener(OnResultListener onResultListener) {
        this.onResultListener = onResultListener;
    }

    /**
     * When no device is stored, mContext must be an Activity, because the picker dialog casts it.
     */
    public TickerPrintUtil(Context mContext,String type) {
        this.mContext=mContext;
        showConnectAndPrint(type);
    }

    public void showConnectAndPrint(String type){
        // Any type other than "bluetooth", including null, does nothing.
        if("bluetooth".equals(type)){
            // A previously picked device is kept in the static MyApplication.mDevice, so later
            // calls skip the picker and reconnect directly.
            if(MyApplication.mDevice!=null){
                BluetoothBalance.getInstance().connectDevice(mContext, MyApplication.mDevice, new OnBluetoothSocketListener() {
                    @Override
                    public void callBack(BluetoothSocket socket) {
                        onResultListener.onCallback(socket);
                    }
                });
            }else {
                ToastUtils.getInstance(mContext).showMessage("请先选择蓝牙小票机");

                // From API 31, BLUETOOTH_SCAN and BLUETOOTH_CONNECT are runtime permissions, so
                // the picker opens only from the hint dialog's click callback.
                if (Build.VERSION.SDK_INT >= 31) {
                    UtilBox.isShowPermissionsHint(mContext,"为了实现连接蓝牙设备功能，需要访问您的获取附近蓝牙设备权限，您如果拒绝开启，将无法使用上述功能", new OnDialogClickListener() {
                        @Override
                        public void onDialogClick(View v) {
                            new DialogBluetooth((Activity) mContext,mContext, new OnBluetoothDeviceListener() {
                                @Override
                                public void callback(BluetoothDevice device) {
                                    // Storing the choice before connecting makes the next call
                                    // take the direct path above.
                                    MyApplication.mDevice=device;
                                    BluetoothBalance.getInstance().connectDevice(mContext, device, new OnBluetoothSocketListener() {
                                        @Override
                                        public void callBack(BluetoothSocket socket) {
                                            onResultListener.onCallback(socket);
                                        }
                                    });
                                }
                            });
                        }
                    }, Manifest.permission.BLUETOOTH_SCAN,Manifest.permission.BLUETOOTH_CONNECT);

                } else {
                   // Below API 31 the picker opens without a permission hint.
                   new DialogBluetooth((Activity) mContext,mContext, new OnBluetoothDeviceListener() {
                    @Override
                    public void callback(BluetoothDevice device) {
                        MyApplication.mDevice=device;
                        BluetoothBalance.getInstance().connectDevice(mContext, device, new OnBluetoothSocketListener() {
                            @Override
                            public void callBack(BluetoothSocket socket) {
                                onResultListener.onCallback(socket);
                            }
                        });
                           }
                       });
                }
            }

        }
    }

    public interface OnResultListener{
        void onCallback(BluetoothSocket socket);
    }
}
