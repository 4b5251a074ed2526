/*
 * Walks the user through connecting a label printer as soon as it is constructed, choosing the
 * route from two saved preferences. With both set, a dialog offers a network printer
 * (DialogConnectPrinter) or Bluetooth (DialogBluetooth and PrinterInstanceUtil). With only one
 * set, that route opens directly, and with neither nothing happens. The chosen network printer's
 * serial, name and id are saved under the labelPrint keys. The context must be an Activity, since
 * it is cast for every dialog.
 */
package com.belvoro.mxj.utils.print;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;

import com.belvoro.mxj.R;
import com.belvoro.mxj.printlytable.PrinterInstanceUtil;
import com.belvoro.mxj.printxp.DialogBluetooth;
import com.belvoro.mxj.printxp.OnBluetoothDeviceListener;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnDialogClickListener;
import com.belvoro.mxj.views.CustomDialog;
import com.belvoro.mxj.views.DialogConnectPrinter;

public class LableConnectUtil {

    private Context mContext;

    public LableConnectUtil(Context mContext) {
        this.mContext = mContext;
        showConnectAndPrint(mContext);
    }

    public void showConnectAndPrint(Context mContext) {
        // The both-enabled case must be tested first; otherwise the single-flag branches would
        // skip the choice dialog.
        if (SharedPreferenceUtil.getBooleanData("ShowFeieTicket") && SharedPreferenceUtil.getBooleanData("ShowJiaboTicket")) {
            showDialog(mContext);
        } else if (SharedPreferenceUtil.getBooleanData("ShowFeieTicket")) {
            new DialogConnectPrinter(mContext, (Activity) mContext, "3", new DialogConnectPrinter.OnStringClickListener() {
                @Override
                public void onStringClick(String printId, String printName, String num) {
                    // This direct route saves the printer id returned by the dialog.
                    SharedPreferenceUtil.SaveData("labelPrintSn", num);
                    SharedPreferenceUtil.SaveData("labelPrintName", printName);
                    SharedPreferenceUtil.SaveData("labelPrintId", printId);
                }
            });
        } else if (SharedPreferenceUtil.getBooleanData("ShowJiaboTicket")) {
            connectPrintLy();
        }
    }

    private void showDialog(Context mContext) {
        CustomDialog dialog = new CustomDialog(mContext, R.layout.dialog_print_type, Gravity.CENTER);
        dialog.show();
        dialog.findViewById(R.id.tv_wifi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                new DialogConnectPrinter(mContext, (Activity) mContext, "3", new DialogConnectPrinter.OnStringClickListener() {
                    @Override
                    public void onStringClick(String printId, String printName, String num) {
                        SharedPreferenceUtil.SaveData("labelPrintSn", num);
                        SharedPreferenceUtil.SaveData("labelPrintName", printName);
                        // Through the choice dialog the id, serial and name are kept as on the
                        // direct route.
                        SharedPreferenceUtil.SaveData("labelPrintId", printId);
                    }
                });
            }
        });
        dialog.findViewById(R.id.tv_lanya).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                connectPrintLy();
            }
        });
    }

    private void connectPrintLy() {
        // Android 12 and later require runtime BLUETOOTH_SCAN and BLUETOOTH_CONNECT permissions.
        // The picker is opened from the listener passed with the explanatory hint and those two
        // permissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            UtilBox.isShowPermissionsHint(mContext,
                    "为了实现连接蓝牙设备功能，需要访问您的获取附近蓝牙设备权限，您如果拒绝开启，将无法使用上述功能",
                    new OnDialogClickListener() {
                        @Override
                        public void onDialogClick(View v) {
                            new DialogBluetooth((Activity) mContext, mContext, new OnBluetoothDeviceListener() {
                                @Override
                                public void callback(BluetoothDevice bluetoothDevice) {
                                    // Connects to the device the user picked. The success callback
                                    // is empty, so this class does not act on the outcome.
                                    new PrinterInstanceUtil(mContext, new PrinterInstanceUtil.OnConnectResult() {
                                        @Override
                                        public void sucess() {

                                        }
                                    }).connect2BlueToothdevice(bluetoothDevice, true);
                                }
                            });
                        }
                    },
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT);
        } else {
            // Older versions need no runtime Bluetooth permission here, so the picker opens
            // directly.
            new DialogBluetooth((Activity) mContext, mContext, new OnBluetoothDeviceListener() {
                @Override
                public void callback(BluetoothDevice bluetoothDevice) {
                    new PrinterInstanceUtil(mContext, new PrinterInstanceUtil.OnConnectResult() {
                        @Override
                        public void sucess() {

                        }
                    }).connect2BlueToothdevice(bluetoothDevice, true);
                }
            });
        }
    }

}
