/*
 * Lets the user name a Bluetooth device and pick its address, then saves that binding to the
 * server, either as a new record or as an edit of a record passed in by the caller. onCreate reads
 * the "bindType" and "type" extras and, in edit mode, fills both fields from the "deviceItem"
 * extra. Tapping the address view runs bindDevice, which picks a selection dialog or the scale
 * connection helper by bindType, after a permission step on newer Android versions; each dialog
 * callback writes the chosen address into the address view. The save button checks both fields and
 * calls deviceBindSave, which returns RESULT_OK and closes the screen once the server accepts it.
 */
package com.belvoro.mxj.ui.mine;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.mxj.R;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.base.PermissionRequestActivity;
import com.belvoro.mxj.bean.BindDeviceListBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.printbiaotuo.DialogBluetoothBiaoTuo;
import com.belvoro.mxj.printxp.DialogBluetooth;
import com.belvoro.mxj.printxp.OnBluetoothDeviceListener;
import com.belvoro.mxj.printyingmei.DialogYingMeiBlueTooth;
import com.belvoro.mxj.ui.DeviceListActivity;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnDialogClickListener;
import com.belvoro.mxj.utils.click.OnStringClickListener;

import torneno.com.sdk.bean.DeviceInfo;

public class BindDeviceEditActivity extends BaseActivity {
    @BindView(R.id.et_addbinddevice_name)
    EditText etAdddeviceName;
    @BindView(R.id.tv_addbinddevice_mac)
    TextView tvAddeviceMac;
    /**
     * Comes from the "bindType" extra and is sent as the "type" parameter on save; the default -1
     * matches no branch in bindDevice, so tapping the address then does nothing.
     */
    private int bindType = -1;//蓝牙设备种类
    /**
     * Compared with "edit".equals, so a missing extra (null) behaves like add mode.
     */
    private String type;//[add新增 edit编辑]
    /**
     * Set only in edit mode; deviceBindSave reads its id, name and address only when type is
     * "edit".
     */
    private BindDeviceListBean deviceInfo;
    /**
     * Set by the picker callbacks for types 3 and 4; deviceBindSave sends the address from the
     * text view, not from this object.
     */
    BluetoothDevice devicelyxp;//了象普蓝牙
    /**
     * Set by the type 2 picker callback; as with devicelyxp, only the address shown in the text
     * view is saved.
     */
    DeviceInfo deviceInfo1;//标托,普瑞赛斯蓝牙


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // These extra keys match the ones BindDeviceListActivity puts when it opens this screen.
        bindType = getIntent().getIntExtra("bindType", -1);
        type = getIntent().getStringExtra("type");
        // Edit mode casts the Serializable extra and replaces the "新增设备" title from setTitleText
        // with the edit title.
        if ("edit".equals(type)) {
            deviceInfo = (BindDeviceListBean) getIntent().getSerializableExtra("deviceItem");
            etAdddeviceName.setText(deviceInfo.getName());
            tvAddeviceMac.setText(deviceInfo.getAddress());
            setTvTitle("编辑设备");
        }
    }


    @Override
    public int setBaseView() {
        return R.layout.activity_add_binddevice;
    }

    @Override
    public String setTitleText() {
        return "新增设备";
    }


    @OnClick({R.id.tv_addbinddevice_mac, R.id.btn_addbinddevice_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_addbinddevice_save:
                // Ignores the tap when UtilBox.isFastClick returns true, so a quick second tap
                // does not send a second save request.
                if (UtilBox.isFastClick()) return;
                // The name is checked after trim, so a name of only spaces is rejected, but
                // deviceBindSave sends the untrimmed text.
                if (TextUtils.isEmpty(etAdddeviceName.getText().toString().trim())) {
                    ToastUtils.getInstance(mContext).showMessage("请输入设备名称");
                } else if (TextUtils.isEmpty(tvAddeviceMac.getText().toString().trim())) {
                    ToastUtils.getInstance(mContext).showMessage("请输入mac码");
                } else {
                    deviceBindSave();
                }
                break;
            // The address view is filled only by the picker callbacks or by onActivityResult,
            // never typed directly.
            case R.id.tv_addbinddevice_mac:
                bindDevice();
                break;
        }
    }


    //点击mac 蓝牙连接
    private void bindDevice() {
        // One branch per device type; any other bindType value opens nothing.
        if (bindType == 3) {//3了象普
            // On Android 12 (S) and later, BLUETOOTH_SCAN and BLUETOOTH_CONNECT are requested
            // first; the dialog opens only from hasPermission, and a refusal shows a toast
            // instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                requestPermission("为了实现连接蓝牙设备功能，需要访问您的获取附近蓝牙设备权限，您如果拒绝开启，将无法使用上述功能", new PermissionRequestActivity.CallBack() {
                    @Override
                    public void hasPermission() {
                        new DialogBluetooth((Activity) mContext, mContext, new OnBluetoothDeviceListener() {
                            @Override
                            public void callback(BluetoothDevice device) {
                                devicelyxp = device;
                                tvAddeviceMac.setText(device.getAddress());
                            }
                        });
                    }

                    @Override
                    public void lossPermission() {
                        ToastUtils.getInstance(mContext).showMessage("权限被拒绝，请设置中手动打开权限");
                    }
                }, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
            } else {
                // Below Android 12 the dialog opens at once with no runtime permission request.
                new DialogBluetooth((Activity) mContext, mContext, new OnBluetoothDeviceListener() {
                    @Override
                    public void callback(BluetoothDevice device) {
                        devicelyxp = device;
                        tvAddeviceMac.setText(device.getAddress());
                    }
                });
            }

        } else if (bindType == 4) {//4了象普
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                requestPermission("为了实现连接蓝牙设备功能，需要访问您的获取附近蓝牙设备权限，您如果拒绝开启，将无法使用上述功能", new PermissionRequestActivity.CallBack() {
                    @Override
                    public void hasPermission() {
                        new DialogBluetooth((Activity) mContext, mContext, new OnBluetoothDeviceListener() {
                            @Override
                            public void callback(BluetoothDevice device) {
                                devicelyxp = device;
                                tvAddeviceMac.setText(device.getAddress());
                            }
                        });
                    }

                    @Override
                    public void lossPermission() {
                        ToastUtils.getInstance(mContext).showMessage("权限被拒绝，请设置中手动打开权限");
                    }
                }, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
            } else {
                new DialogBluetooth((Activity) mContext, mContext, new OnBluetoothDeviceListener() {
                    @Override
                    public void callback(BluetoothDevice device) {
                        devicelyxp = device;
                        tvAddeviceMac.setText(device.getAddress());
                    }
                });
            }
        } else if (bindType == 2) {//2.标托
            // Type 2 goes through UtilBox.isShowPermissionsHint and opens its dialog from
            // onDialogClick; this branch has no separate handler for a refused permission.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                UtilBox.isShowPermissionsHint(mContext, "为了实现连接蓝牙设备功能，需要访问您的获取附近蓝牙设备权限，您如果拒绝开启，将无法使用上述功能", new OnDialogClickListener() {
                    @Override
                    public void onDialogClick(View v) {
                        new DialogBluetoothBiaoTuo((Activity) mContext, mContext, false).setOnItemClickListener(new DialogBluetoothBiaoTuo.OnItemClickListener() {
                            @Override
                            public void onItemClick(DeviceInfo deviceInfo) {
                                deviceInfo1 = deviceInfo;
                                tvAddeviceMac.setText(deviceInfo.address);
                            }
                        });
                    }
                }, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                UtilBox.isShowPermissionsHint(mContext, "为了实现连接蓝牙设备功能，需要访问您的获取附近蓝牙设备权限，您如果拒绝开启，将无法使用上述功能", new OnDialogClickListener() {
                    @Override
                    public void onDialogClick(View v) {
                        new DialogBluetoothBiaoTuo((Activity) mContext, mContext, false).setOnItemClickListener(new DialogBluetoothBiaoTuo.OnItemClickListener() {
                            @Override
                            public void onItemClick(DeviceInfo deviceInfo) {
                                deviceInfo1 = deviceInfo;
                                tvAddeviceMac.setText(deviceInfo.address);
                            }
                        });
                    }
                }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            } else {
                new DialogBluetoothBiaoTuo((Activity) mContext, mContext, false).setOnItemClickListener(new DialogBluetoothBiaoTuo.OnItemClickListener() {
                    @Override
                    public void onItemClick(DeviceInfo deviceInfo) {
                        deviceInfo1 = deviceInfo;
                        tvAddeviceMac.setText(deviceInfo.address);
                    }
                });
            }
        } else if (bindType == 1) {//1.英美联科标签
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                UtilBox.isShowPermissionsHint(mContext, "为了实现连接蓝牙设备功能，需要访问您的获取附近蓝牙设备权限，您如果拒绝开启，将无法使用上述功能", new OnDialogClickListener() {
                    @Override
                    public void onDialogClick(View v) {
                        new DialogYingMeiBlueTooth(mContext, new OnStringClickListener() {
                            @Override
                            public void onStringClick(String result) {
                                tvAddeviceMac.setText(result);
                            }
                        });
                    }
                }, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
            } else {
                new DialogYingMeiBlueTooth(mContext, new OnStringClickListener() {
                    @Override
                    public void onStringClick(String result) {
                        tvAddeviceMac.setText(result);
                    }
                });

            }
        } else if (bindType == 5) {//蓝牙秤连接
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                requestPermission("为了实现连接蓝牙设备功能，需要访问您的获取附近蓝牙设备权限，您如果拒绝开启，将无法使用上述功能", new PermissionRequestActivity.CallBack() {
                    @Override
                    public void hasPermission() {
                        getBluetoothScaleConnectUtil().linkBluetooth(BindDeviceEditActivity.this);
                    }

                    @Override
                    public void lossPermission() {
                        ToastUtils.getInstance(mContext).showMessage("权限被拒绝，请设置中手动打开权限");
                    }
                }, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
            } else {
                getBluetoothScaleConnectUtil().linkBluetooth(BindDeviceEditActivity.this);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result with non-null data under request code 0x1001 updates the
        // address; a cancelled result leaves the field as it was.
        if (requestCode == 0x1001) {//点子盒蓝牙
            if (resultCode == RESULT_OK && data != null) {
                tvAddeviceMac.setText(data.getExtras().getString(DeviceListActivity.EXTRA_DEVICE_ADDRESS));
            }
        }
    }

    /**
     * 绑定设备接口
     */
    private void deviceBindSave() {
        // Add and edit use the same save endpoint; the request differs only by the id, nameOld and
        // addressOld parameters that edit mode adds.
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/deviceBind/save");
        if ("edit".equals(type)) {
            okhttp.putParams("id", deviceInfo.getId());
            okhttp.putParams("nameOld", deviceInfo.getName());
            okhttp.putParams("addressOld", deviceInfo.getAddress());
        }
        // companyId is read from shared preferences under the same key BindDeviceListActivity uses
        // to load the list.
        okhttp.putParams("companyId", SharedPreferenceUtil.getStringData("companyId"));
        okhttp.putParams("name", etAdddeviceName.getText().toString());
        okhttp.putParams("address", tvAddeviceMac.getText().toString());
        // bindType is sent as a decimal string, e.g. 3 becomes "3".
        okhttp.putParams("type", bindType + "");
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccessMessage(int code, String message) {
                // On success the server message is shown and RESULT_OK is set before finishing,
                // which makes BindDeviceListActivity's launcher callback reload its list.
                super.onSuccessMessage(code, message);
                ToastUtils.getInstance(mContext).showMessage(message);
                setResult(RESULT_OK);
                finishActivity();
            }
        });
        okhttp.Execute();
    }

}
