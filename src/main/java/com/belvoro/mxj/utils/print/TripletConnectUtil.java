/*
 * Sends the user to a printer-connection screen that depends on which printer types UtilBox
 * reports as enabled. When exactly one of isShowYmWifi, isShowYmLy and isShowBiaotuo is true,
 * showConnectDialog goes straight to that type's path. In every other case it opens a chooser
 * dialog and wires each option to the same per-type path. Bluetooth paths first go through
 * UtilBox.isShowPermissionsHint with the permissions that suit the Android version, and continue
 * only from its click callback.
 */
package com.belvoro.mxj.utils.print;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.Gravity;
import android.view.View;

import com.belvoro.mxj.R;
import com.belvoro.mxj.printbiaotuo.DialogBluetoothBiaoTuo;
import com.belvoro.mxj.printyingmei.YingMeiBlueToothListActivity;
import com.belvoro.mxj.printyingmei.YingMeiWifiListActivity;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnDialogClickListener;
import com.belvoro.mxj.views.CustomDialog;

import torneno.com.sdk.bean.DeviceInfo;

public class TripletConnectUtil {
    private Context mContext;

    /**
     * Nothing is shown unless UtilBox.isBuyZSPrinter() is true; showConnectDialog is public and
     * does not repeat that check.
     */
    public TripletConnectUtil(Context mContext) {
        this.mContext=mContext;
        if(!UtilBox.isBuyZSPrinter()){
            return;
        }

        showConnectDialog();
    }

    /**
     * Example: wifi on, ly off and biaotuo off launches YingMeiWifiListActivity at once, while
     * wifi and ly both on falls through to the chooser. Any combination other than exactly one
     * true flag, including all three false, reaches the final else branch.
     */
    public void showConnectDialog(){
        if(UtilBox.isShowYmWifi()&&!UtilBox.isShowYmLy()&&!UtilBox.isShowBiaotuo()){
            Intent intent = new Intent(mContext, YingMeiWifiListActivity.class);
            mContext.startActivity(intent);
        }else if(!UtilBox.isShowYmWifi()&&UtilBox.isShowYmLy()&&!UtilBox.isShowBiaotuo()){
            // On API 31 and up, the ly Bluetooth list activity starts only after the hint for
            // BLUETOOTH_SCAN and BLUETOOTH_CONNECT is clicked; below that it starts directly.
            if (Build.VERSION.SDK_INT >= 31) {
                UtilBox.isShowPermissionsHint(mContext, "为了实现连接蓝牙设备功能，需要访问您的获取附近蓝牙设备权限，您如果拒绝开启，将无法使用上述功能", new OnDialogClickListener() {
                    @Override
                    public void onDialogClick(View v) {
                        Intent intent = new Intent(mContext, YingMeiBlueToothListActivity.class);
                        mContext.startActivity(intent);
                    }
                }, Manifest.permission.BLUETOOTH_SCAN,Manifest.permission.BLUETOOTH_CONNECT);

            } else {
                Intent intent = new Intent(mContext, YingMeiBlueToothListActivity.class);
                mContext.startActivity(intent);
            }
        }else if(!UtilBox.isShowYmWifi()&&!UtilBox.isShowYmLy()&&UtilBox.isShowBiaotuo()){

            // The biaotuo path has three tiers. API 31 and up asks for the Bluetooth scan and
            // connect permissions. API 23 to 30 asks for fine and coarse location, which Bluetooth
            // discovery needs on those versions. Older versions open the dialog with no runtime
            // prompt.
            if (Build.VERSION.SDK_INT >= 31) {
                UtilBox.isShowPermissionsHint(mContext,"为了实现连接蓝牙设备功能，需要访问您的获取附近蓝牙设备权限，您如果拒绝开启，将无法使用上述功能", new OnDialogClickListener() {
                    @Override
                    public void onDialogClick(View v) {
                        new DialogBluetoothBiaoTuo((Activity) mContext, mContext, true).setListener(new DialogBluetoothBiaoTuo.OnBluetoothConnectListener() {
                            @Override
                            public void callback(DeviceInfo deviceInfo) {

                            }
                        });
                    }
                }, Manifest.permission.BLUETOOTH_SCAN,Manifest.permission.BLUETOOTH_CONNECT);

            }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                UtilBox.isShowPermissionsHint(mContext,"为了实现连接蓝牙设备功能，需要访问您的获取附近蓝牙设备权限，您如果拒绝开启，将无法使用上述功能", new OnDialogClickListener() {
                    @Override
                    public void onDialogClick(View v) {
                        new DialogBluetoothBiaoTuo((Activity) mContext, mContext, true).setListener(new DialogBluetoothBiaoTuo.OnBluetoothConnectListener() {
                            @Override
                            public void callback(DeviceInfo deviceInfo) {

                            }
                        });
                    }
                }, Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION);

            } else {
                // Before API 23 permissions are granted at install time, so no hint is shown.
                new DialogBluetoothBiaoTuo((Activity) mContext, mContext, true).setListener(new DialogBluetoothBiaoTuo.OnBluetoothConnectListener() {
                    @Override
                    public void callback(DeviceInfo deviceInfo) {

                    }
                });
            }

        }else {
            // The chooser reuses dialog_print_type and hides the options for disabled types with
            // GONE.
            CustomDialog dialog = new CustomDialog(mContext, R.layout.dialog_print_type, Gravity.CENTER);
            if(!UtilBox.isShowYmWifi()){
                dialog.findViewById(R.id.tv_wifi).setVisibility(View.GONE);
            }

            if(!UtilBox.isShowYmLy()){
                dialog.findViewById(R.id.tv_lanya).setVisibility(View.GONE);
            }

            // This option is only ever switched on, not off, so when biaotuo is disabled its
            // visibility is whatever the layout declares.
            if(UtilBox.isShowBiaotuo()){
                dialog.findViewById(R.id.tv_lanyabt).setVisibility(View.VISIBLE);
            }

            // Listeners are attached to all three options even when an option is hidden; a GONE
            // view cannot be tapped, so only the visible options act.
            dialog.findViewById(R.id.tv_wifi).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, YingMeiWifiListActivity.class);
                    mContext.startActivity(intent);
                    dialog.dismiss();
                }
            });

            dialog.findViewById(R.id.tv_lanya).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The chooser is dismissed before any permission hint or picker appears,
                    // whereas the wifi option dismisses it after starting its activity.
                    dialog.dismiss();
                    if (Build.VERSION.SDK_INT >= 31) {
                        UtilBox.isShowPermissionsHint(mContext,"为了实现连接蓝牙设备功能，需要访问您的获取附近蓝牙设备权限，您如果拒绝开启，将无法使用上述功能", new OnDialogClickListener() {
                            @Override
                            public void onDialogClick(View v) {
                                Intent intent = new Intent(mContext, YingMeiBlueToothListActivity.class);
                                mContext.startActivity(intent);
                            }
                        }, Manifest.permission.BLUETOOTH_SCAN,Manifest.permission.BLUETOOTH_CONNECT);

                    } else {
                        Intent intent = new Intent(mContext, YingMeiBlueToothListActivity.class);
                        mContext.startActivity(intent);
                    }
                }
            });

            dialog.findViewById(R.id.tv_lanyabt).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Uses the same version tiers as the single-type biaotuo branch above.
                    if (Build.VERSION.SDK_INT >= 31) {
                        UtilBox.isShowPermissionsHint(mContext,"为了实现连接蓝牙设备功能，需要访问您的获取附近蓝牙设备权限，您如果拒绝开启，将无法使用上述功能", new OnDialogClickListener() {
                            @Override
                            public void onDialogClick(View v) {
                                new DialogBluetoothBiaoTuo((Activity) mContext, mContext, true).setListener(new DialogBluetoothBiaoTuo.OnBluetoothConnectListener() {
                                    @Override
                                    public void callback(DeviceInfo deviceInfo) {
                                    }
                                });
                            }
                        }, Manifest.permission.BLUETOOTH_SCAN,Manifest.permission.BLUETOOTH_CONNECT);

                    }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                        UtilBox.isShowPermissionsHint(mContext,"为了实现连接蓝牙设备功能，需要访问您的获取附近蓝牙设备权限，您如果拒绝开启，将无法使用上述功能", new OnDialogClickListener() {
                            @Override
                            public void onDialogClick(View v) {
                                new DialogBluetoothBiaoTuo((Activity) mContext, mContext, true).setListener(new DialogBluetoothBiaoTuo.OnBluetoothConnectListener() {
                                    @Override
                                    public void callback(DeviceInfo deviceInfo) {
                                    }
                                });
                            }
                        }, Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION);

                    } else {
                        new DialogBluetoothBiaoTuo((Activity) mContext, mContext, true).setListener(new DialogBluetoothBiaoTuo.OnBluetoothConnectListener() {
                            @Override
                            public void callback(DeviceInfo deviceInfo) {
                            }
                        });
                    }

                }
            });
            // The dialog is shown only after every visibility change and listener is in place.
            dialog.show();
        }
    }
}
