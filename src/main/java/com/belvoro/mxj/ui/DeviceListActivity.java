/*
 * Lists the phone's bonded Bluetooth devices and returns the tapped one's address as the activity
 * result. onCreate fills the devices list and the string adapter in the same order, so a row index
 * maps straight to a device. The shared layout's search button and new-devices section are hidden.
 * The result stays RESULT_CANCELED unless a real device row is tapped.
 */
package com.belvoro.mxj.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belvoro.mxj.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 蓝牙秤选择：列出已配对的蓝牙设备，点选后把地址放在 EXTRA_DEVICE_ADDRESS 里返回。
 * Started for result by BluetoothScaleConnectUtil with the current scale address and "isConnect".
 */
public class DeviceListActivity extends Activity {
    public static final String EXTRA_DEVICE_ADDRESS = "device_address";

    private final List<BluetoothDevice> devices = new ArrayList<>();

    @SuppressLint("MissingPermission")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blue_tooth_list);
        // Set before anything else, so leaving the screen without a choice reports cancellation to
        // the caller.
        setResult(Activity.RESULT_CANCELED);

        TextView tvConnected = (TextView) findViewById(R.id.tv_connected_dev);
        String current = getIntent().getStringExtra(EXTRA_DEVICE_ADDRESS);
        // The address is shown only when the caller marked it connected and passed a non-empty
        // address; otherwise the not-connected text is shown.
        if (getIntent().getBooleanExtra("isConnect", false) && !TextUtils.isEmpty(current)) {
            tvConnected.setText("已连接：" + current);
        } else {
            tvConnected.setText("未连接蓝牙秤");
        }
        findViewById(R.id.btn_bluetooth_search).setVisibility(View.GONE);
        findViewById(R.id.ll_new_devices).setVisibility(View.GONE);

        ArrayAdapter<String> pairedAdapter = new ArrayAdapter<String>(this, R.layout.item_device_yingmei);
        ListView lvPaired = (ListView) findViewById(R.id.lv_paired_devices);
        lvPaired.setAdapter(pairedAdapter);
        // getDefaultAdapter returns null on hardware without Bluetooth, which leaves devices empty
        // and shows only the placeholder row.
        BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();
        if (btAdapter != null) {
            devices.addAll(btAdapter.getBondedDevices());
        }
        for (BluetoothDevice device : devices) {
            pairedAdapter.add("Name：" + device.getName() + "\n" + "Mac：" + device.getAddress());
        }
        if (devices.isEmpty()) {
            // This placeholder sits at index 0 with no device behind it.
            pairedAdapter.add("没有已配对的设备");
        }
        lvPaired.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Filters out the placeholder: with no bonded devices, position 0 is not below
                // size 0, so the tap does nothing and the result stays cancelled.
                if (position >= devices.size()) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra(EXTRA_DEVICE_ADDRESS, devices.get(position).getAddress());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }
}
