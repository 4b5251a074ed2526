/*
 * Shows a full-screen popup that searches for Bluetooth printers through the SWPrint SDK and lists
 * the classic-transport devices it finds. The constructor builds the list, starts a search and
 * shows the popup at once. The search button restarts the search, and searchCallBack refills the
 * list shared with the adapter. Tapping a device stops the search and then either connects to it,
 * with printCallback receiving the result, or hands it to onItemClickListener and closes. After a
 * successful connection the device is saved as JSON under BiaotuodevAddress and passed to the
 * OnBluetoothConnectListener before the popup closes.
 */
package com.belvoro.mxj.printbiaotuo;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.belvoro.mxj.R;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.http.NetBean;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;

import java.util.ArrayList;
import java.util.List;

import torneno.com.sdk.SWPrint;
import torneno.com.sdk.bean.DeviceInfo;
import torneno.com.sdk.bean.PrintCallback;
import torneno.com.sdk.bean.PrintParameters;
import torneno.com.sdk.bean.SearchCallback;
import torneno.com.sdk.bean.TransType;
import torneno.com.sdk.util.Tool;

public class DialogBluetoothBiaoTuo extends PopupWindow {
    Context mContext;
    @BindView(R.id.rv_devices)
    RecyclerView rvDevices;
    @BindView(R.id.tv_devices_search)
    TextView tvDevicesSearch;

    /**
     * Backs the adapter directly: the search callback adds to and clears this same list before
     * notifying the adapter, and tapped positions index into it.
     */
    List<DeviceInfo> listBluetooth;
    SearchDevAdapter searchDevAdapter;
    OnItemClickListener onItemClickListener;

    /**
     * The last tapped device, which printCallback reads when a connection result arrives.
     */
    private DeviceInfo deviceInfo;
    private OnBluetoothConnectListener listener;

    Activity activity;

    public void setListener(OnBluetoothConnectListener listener) {
        this.listener = listener;
    }

    public interface OnBluetoothConnectListener {
        public void callback(DeviceInfo deviceInfo);
    }

    /**
     * isClickConect chooses what a tap does: true connects from here, false only reports the
     * device. The popup is already showing when the constructor returns, and callers can set the
     * listeners then, because taps and results come later.
     */
    public DialogBluetoothBiaoTuo(final Activity activity, final Context mContext, final boolean isClickConect) {
        super(mContext);
        this.mContext = mContext;
        this.activity = activity;
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_bluetooth, null);
        ButterKnife.bind(this, view);

        listBluetooth = new ArrayList<>();
        searchDevAdapter = new SearchDevAdapter(mContext, listBluetooth);
        rvDevices.setFocusable(false);
        rvDevices.setLayoutManager(new LinearLayoutManager(mContext));
        rvDevices.setAdapter(searchDevAdapter);
        searchDevAdapter.setOnItemClickListener(new SearchDevAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                deviceInfo = listBluetooth.get(position);
                // Stops the running search before acting on the chosen device.
                SWPrint.stopSearch(false);
                if (isClickConect) {
                    UtilBox.showDialog(mContext, "");
                    UtilBox.Log("标拓缓存==点击连接===" + new Gson().toJson(deviceInfo));
                    // The result arrives in printCallback.printResult, which also closes the
                    // progress dialog shown above. listener must be set by then, because a success
                    // calls it without a null check.
                    SWPrint.sendToData(mContext, deviceInfo, PrintParameters.createConnect(), printCallback);
                } else {
                    // onItemClickListener must be set when isClickConect is false, because it is
                    // called without a null check.
                    onItemClickListener.onItemClick(deviceInfo);
                    DialogBluetoothBiaoTuo.this.dismiss();
                }
            }
        });

        search();

        tvDevicesSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                search();
            }
        });

        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // With clipping off, the popup may extend past the screen bounds, for example under the
        // system bars. This is applied only when SDK_INT is 22 or above.
        if (Build.VERSION.SDK_INT > 21) {
            this.setClippingEnabled(false);
        }
        // PopupWindow settings take effect at showAtLocation, so they are all set before that
        // call.
        this.setFocusable(true);
        // Black with alpha 0x50 out of 0xFF, which gives a dim overlay.
        ColorDrawable dw = new ColorDrawable(0x50000000);
        this.setBackgroundDrawable(dw);
        this.setAnimationStyle(R.style.pupopWindowAnimation);
        this.showAtLocation(view, Gravity.CENTER, 0, 0);
        // Any touch that reaches the root view itself, not one taken by a child such as the list,
        // closes the popup.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                return true;
            }
        });
    }

    /**
     * Checks support first and then whether Bluetooth is on. When it is off, the method asks the
     * user to enable it with request code 1, and this call starts no search.
     */
    private void search() {
        SWPrint.setDebug(true);
        if (SWPrint.isSupportedBlueTooth(mContext)) {
            if (SWPrint.isBluetoothOpen(mContext)) {
                // Searches every transport type with a limit of 10 * 1000, that is 10000, passed
                // to the SDK. Results arrive through searchCallBack.
                SWPrint.searchDevices(mContext, 10 * 1000, TransType.TRANS_ALL, searchCallBack);
            } else {
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                ((Activity) mContext).startActivityForResult(enableBtIntent, 1);
            }
        } else {
            ToastUtils.getInstance(mContext).showMessage("不支持蓝牙");
        }
    }

    // 搜索的回调
    SearchCallback searchCallBack = new SearchCallback() {
        @Override
        public void startDevices() {
            Tool.logd("开始搜索");
            // Clearing at the start of each search keeps a repeated search from showing entries
            // left over from the previous one.
            listBluetooth.clear();
            searchDevAdapter.notifyDataSetChanged();
        }

        @Override
        public void stopDevices(List<DeviceInfo> mDevices) {
            Tool.logd("搜索结束:" + mDevices.size());
        }

        @Override
        public void findDevices(DeviceInfo deviceInfo) {
            Tool.logd("发现设备:" + deviceInfo.name + "--" + deviceInfo.transType);
            // The search covers all transports, but only classic devices are listed. Devices found
            // over other transports are logged and dropped.
            if (deviceInfo.transType == TransType.TRANS_CLASSIC) {
                listBluetooth.add(deviceInfo);
                searchDevAdapter.notifyDataSetChanged();
            }
        }
    };

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(DeviceInfo deviceInfo);
    }


    PrintCallback printCallback = new PrintCallback() {
        @Override
        public void onReceiveData(int i, byte[] bytes) {
        }

        @Override
        public void printResult(int state, String printId, String msg) {
            Tool.logd("printResult: " + state + " =  " + msg);
            UtilBox.dismissDialog();
            // Any state other than 100 counts as a failure. A failure clears the saved device and
            // shows the SDK's message.
            if (state == 100) {// 连接成功
                ToastUtils.getInstance(mContext).showMessage("标拓打印机连接成功");
                UtilBox.Log("标拓缓存==连接成功===1=" + new Gson().toJson(deviceInfo));
                // The whole DeviceInfo is stored as JSON under this key.
                SharedPreferenceUtil.SaveData( "BiaotuodevAddress",new Gson().toJson(deviceInfo));
                listener.callback(deviceInfo);
                dismiss();
            } else {
                SharedPreferenceUtil.SaveData( "BiaotuodevAddress","");
                ToastUtils.getInstance(mContext).showMessage(msg);
            }

        }
    };

    /**
     * 绑定了之后再连接
     *
     * @param deviceInfo
     */
    private void isBind(final DeviceInfo deviceInfo) {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/deviceBind/all");
        commonOkhttp.putParams("companyId", SharedPreferenceUtil.getStringData("companyId"));
        commonOkhttp.putParams("type", "2");
        commonOkhttp.putCallback(new MyGenericsCallback<NetBean.BindDeviceListEntity>((Activity) mContext, false) {
            @Override
            public void onSuccess(NetBean.BindDeviceListEntity response) {
                super.onSuccess(response);
                boolean isBind = false;
                for (int i = 0; i < response.size(); i++) {
                    if (TextUtils.equals(deviceInfo.address, response.get(i).getAddress())) {
                        isBind = true;
                        break;
                    }
                }
                if (isBind) {
                    SWPrint.sendToData(mContext, deviceInfo, PrintParameters.createConnect(), printCallback);
                    UtilBox.showDialog(mContext, "");
                } else {
                    ToastUtils.getInstance(mContext).showMessage("您要连接的设备未绑定");
                }
            }
        });
        commonOkhttp.Execute();
    }

}
