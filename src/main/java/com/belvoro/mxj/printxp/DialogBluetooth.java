/*
 * Full-screen popup that lets the user pick a Bluetooth device: bonded devices are listed at once,
 * and unbonded ones are found by a scan the user starts. The constructor does all the setup in
 * order. It binds the views, wires both lists, checks the adapter, fills the paired list,
 * registers mReceiver for the found and finished broadcasts, and then shows itself. While a scan
 * runs, mReceiver appends each new unbonded device to listNew. Picking a row in either list
 * cancels discovery, passes the device to the OnBluetoothDeviceListener and dismisses the popup;
 * dismissal unregisters the receiver.
 */
package com.belvoro.mxj.printxp;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.mxj.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class DialogBluetooth extends PopupWindow {

    // 蓝牙请求码
    private static final int REQUEST_BT = 1001;
    @BindView(R.id.rv_devices)
    RecyclerView rvDevices;
    @BindView(R.id.rv_devices_new)
    RecyclerView rvDevicesNew;
    @BindView(R.id.llayout_devices_new)
    LinearLayout llayoutDevicesNew;
    @BindView(R.id.tv_devices_search)
    TextView tvDevicesSearch;

    Context mContext;
    Activity activity;

    /**
     * Bonded devices shown in rvDevices; it holds a single null entry when the adapter reports no
     * bonded devices.
     */
    List<BluetoothDevice> listOld;
    BluetAdapter adapterOld;

    /**
     * Unbonded devices reported during scans, kept free of duplicates by mReceiver; it may hold a
     * null entry after a scan that found nothing.
     */
    List<BluetoothDevice> listNew;
    BluetAdapter adapterNew;

    BluetoothAdapter mBtAdapter;


    public DialogBluetooth(Activity activity, Context mContext, OnBluetoothDeviceListener listener) {
        super(mContext);
        this.mContext = mContext;
        this.activity = activity;

        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mainView = inflater.inflate(R.layout.dialog_bluetooth, null);
        ButterKnife.bind(this, mainView);

        //已配对设备列表
        listOld = new ArrayList<>();
        adapterOld = new BluetAdapter(mContext, listOld);
        rvDevices.setFocusable(false);
        rvDevices.setLayoutManager(new LinearLayoutManager(mContext));
        rvDevices.setAdapter(adapterOld);
        // The position indexes the same list this adapter was built on, so the delivered device
        // matches the tapped row; mBtAdapter is assigned later in the constructor but is only read
        // here at click time.
        adapterOld.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // 停止搜索蓝牙
                mBtAdapter.cancelDiscovery();
                listener.callback(listOld.get(position));
                dismiss();
            }
        });

        //未配对设备列表
        listNew = new ArrayList<>();
        adapterNew = new BluetAdapter(mContext, listNew);
        rvDevicesNew.setFocusable(false);
        rvDevicesNew.setLayoutManager(new LinearLayoutManager(mContext));
        rvDevicesNew.setAdapter(adapterNew);
        adapterNew.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // 停止搜索蓝牙
                mBtAdapter.cancelDiscovery();
                listener.callback(listNew.get(position));
                dismiss();
            }
        });

        // 获得本地的蓝牙适配器
        mBtAdapter = BluetoothAdapter.getDefaultAdapter();
        // 本设备是否支持蓝牙
        if (mBtAdapter == null) {
            // Without an adapter the constructor returns before setContentView and showAtLocation,
            // so nothing is displayed.
            Toast.makeText(mContext, "本设备不支持蓝牙", Toast.LENGTH_SHORT).show();
            return;
        } else {
            // 蓝牙功能是否打开
            if (!mBtAdapter.isEnabled()) {
                // 打开蓝牙
                Intent enableIntent = new Intent(
                        BluetoothAdapter.ACTION_REQUEST_ENABLE);
                // The activity receives the outcome with REQUEST_BT; this instance returns early
                // and is never shown and never registers the receiver.
                activity.startActivityForResult(enableIntent,
                        REQUEST_BT);
                return;
            } else {

                // 将已配对的设备加入到蓝牙设备列表
                Set<BluetoothDevice> pairedDevices = mBtAdapter.getBondedDevices();
                if (pairedDevices.size() > 0) {
                    for (BluetoothDevice device : pairedDevices) {
                        listOld.add(device);
                    }
                    adapterOld.notifyDataSetChanged();
                } else {
                    // With no bonded devices a null entry is appended instead of leaving listOld
                    // empty.
                    listOld.add(null);
                    adapterOld.notifyDataSetChanged();
                }

                // 动态注册蓝牙设备搜索广播
                IntentFilter mBluetoothFilter = new IntentFilter(
                        BluetoothDevice.ACTION_FOUND);
                // mReceiver is a field initializer, which runs before this constructor body, so it
                // is already non-null here.
                mContext.registerReceiver(mReceiver, mBluetoothFilter);

                // 动态注册蓝牙搜索结束广播
                IntentFilter filter = new IntentFilter(
                        BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
                // The same receiver is registered for a second action; the single
                // unregisterReceiver call on dismiss removes both registrations.
                mContext.registerReceiver(mReceiver, filter);

                tvDevicesSearch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The search trigger stays hidden until mReceiver handles
                        // ACTION_DISCOVERY_FINISHED and shows it again.
                        llayoutDevicesNew.setVisibility(View.VISIBLE);
                        tvDevicesSearch.setVisibility(View.GONE);
                        doDiscovery();
                    }
                });
            }
        }

        //设置视图
        this.setContentView(mainView);
        //与屏幕等高
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // Above API 21 the window is allowed to extend beyond the screen bounds.
        if (Build.VERSION.SDK_INT > 21) {
            setClippingEnabled(false);
        }
        //点击PopupWindow外部消失
        this.setFocusable(true);
        //响应返回键
        this.setBackgroundDrawable(new ColorDrawable(0x50000000));
        this.setAnimationStyle(R.style.pupopWindowAnimation);
        this.showAtLocation(mainView, Gravity.CENTER, 0, 0);
        // A touch that reaches the root view, meaning one not consumed by a child such as a list
        // row, dismisses the popup; returning true consumes the event.
        mainView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                dismiss();
                return true;
            }
        });
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // cancelDiscovery stops a scan that may still be running, so it does not outlive
                // the popup.
                if (mBtAdapter != null) {
                    mBtAdapter.cancelDiscovery();
                }
                mContext.unregisterReceiver(mReceiver);
            }
        });
    }

    /**
     * Handles both registered actions: it collects unbonded devices while scanning and shows the
     * search trigger again when the scan ends.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                // 从Intent中获取设备对象
                BluetoothDevice device = intent
                        .getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // 如果该设备没有绑定过则添加到列表
                if (device.getBondState() != BluetoothDevice.BOND_BONDED) {
                    // Bonded devices were skipped just above because rvDevices already lists them;
                    // BluetoothDevice.equals compares hardware addresses, so three broadcasts for
                    // the same device add it once.
                    boolean flag = true;
                    for (int i = 0; i < listNew.size(); i++) {
                        if (device.equals(listNew.get(i))) {
                            flag = false;
                            break;
                        }

                    }
                    if (flag) {
                        listNew.add(device);
                        adapterNew.notifyDataSetChanged();
                    }
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED
                    .equals(action)) {
                //如果搜索到的设备列表为空，则显示提示消息
                tvDevicesSearch.setVisibility(View.VISIBLE);
                // An empty result is detected through the adapter's item count rather than listNew
                // directly.
                if (adapterNew.getItemCount() == 0) {
                    // A later search removes this null entry before scanning again.
                    listNew.add(null);
                    adapterNew.notifyDataSetChanged();
                }
            }
        }
    };

    /**
     * 搜索蓝牙设备
     */
    private void doDiscovery() {
        // If we're already discovering, stop it
        if (mBtAdapter.isDiscovering()) {
            // Cancelling first lets startDiscovery begin a fresh scan; devices already in listNew
            // stay, and the duplicate check in mReceiver keeps them from being added twice.
            mBtAdapter.cancelDiscovery();
        }
        // remove returns true only if a null was present, so the adapter is refreshed only when
        // the list actually changed.
        if (listNew.remove(null)) {
            adapterNew.notifyDataSetChanged();
        }
        // Request discover from BluetoothAdapter
        mBtAdapter.startDiscovery();
    }
}
