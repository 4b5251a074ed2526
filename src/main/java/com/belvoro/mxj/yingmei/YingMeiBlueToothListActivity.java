/*
 * Lets the user pick a Bluetooth printer and connect the application's shared PrinterManager to
 * it. Setup in onCreate and initView registers this activity with EventBus and registers a
 * receiver for discovery broadcasts. It then either asks the system to enable Bluetooth or lists
 * the bonded devices. The search button starts discovery, and the unbonded devices it finds fill a
 * second list. Tapping a row takes the address from the end of its text, shows a progress dialog
 * and runs connect() on a new thread. The dialog stays up until onEventMainThread receives an
 * Event, whose code decides between finishing the screen, resetting the configuration or only
 * showing a toast.
 */
package com.belvoro.mxj.yingmei;

import android.app.Activity;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.dorvinix.printerlib.VAR;
import com.belvoro.mxj.R;
import com.belvoro.mxj.base.MyApplication;

import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YingMeiBlueToothListActivity extends Activity implements View.OnClickListener {

    private MyApplication myapplication;
    private BluetoothAdapter btAdapter;
    private ArrayAdapter<String> pairedDevicesArrayAdapters;
    private ArrayAdapter<String> newDevicesArrayAdapters;
    private ListView lv_paired_devices, lv_new_devices;
    private TextView tv_connected_dev;
    private Button btn_bluetooth_search;
    private static final int ACCESS_COARSE_LOCATION_REQUEST_CODE = 0x100;
    private static final int REQUEST_ENABLE_BT = 0x124;
    private static final int REQUEST_CONNECT_DEVICE = 0x122;
    private String btdAddress = null;
    /**
     * Static, so the last tapped row text outlives this instance. It holds the whole
     * "Name：…\nMac：…" line rather than just the address, and that full text is what the success
     * case puts in the status view.
     */
    private static String btdAddress_all = null;
    private PrinterManager printerManager = null;
    private ProgressDialog m_pDialog;

    /**
     * 运行后无系统标题
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so this comes before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blue_tooth_list);
        // Registered before any connect can start, so the result Event of a connection begun here
        // reaches onEventMainThread; onDestroy removes the registration.
        EventBus.getDefault().register(this);
        myapplication = (MyApplication) getApplication();
        printerManager = myapplication.getPrinterManager();
        printerManager.setOpenTwoWayFlag(false);

        // 界面初始化
        lv_paired_devices = (ListView) findViewById(R.id.lv_paired_devices);
        lv_new_devices = (ListView) findViewById(R.id.lv_new_devices);
        tv_connected_dev = (TextView) findViewById(R.id.tv_connected_dev);
        btn_bluetooth_search = (Button) findViewById(R.id.btn_bluetooth_search);

        // initView runs only after all four views are looked up, because it attaches adapters and
        // listeners to them.
        initView();
    }

    /**
     * 界面初始显示
     */
    private void initView() {
        // soket连接中 提示
        m_pDialog = new ProgressDialog(this);
        m_pDialog.setMessage(getResources().getString(R.string.connecting));
        m_pDialog.setIndeterminate(false);
        m_pDialog.setCanceledOnTouchOutside(false);

        btn_bluetooth_search.setOnClickListener(this);

        // Both lists use the same row layout and the same click listener. The listener casts the
        // tapped row view to TextView, so the root of this layout must be a TextView.
        pairedDevicesArrayAdapters = new ArrayAdapter<String>(this, R.layout.item_device_yingmei);
        newDevicesArrayAdapters = new ArrayAdapter<String>(this, R.layout.item_device_yingmei);

        lv_paired_devices.setAdapter(pairedDevicesArrayAdapters);
        lv_paired_devices.setOnItemClickListener(mDeviceClickListener);
        lv_new_devices.setAdapter(newDevicesArrayAdapters);
        lv_new_devices.setOnItemClickListener(mDeviceClickListener);

        // One receiver is registered for two actions, and the single unregisterReceiver call in
        // onDestroy removes both. Both registrations happen before the null-adapter return below,
        // so that call always has a registration to remove.
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        registerReceiver(mReceiver, filter);
        filter = new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        registerReceiver(mReceiver, filter);

        btAdapter = BluetoothAdapter.getDefaultAdapter();
        //判断是否具有蓝牙功能
        if (btAdapter == null) {
            ToastUtil.show(this, R.string.bt_not_available);
            // Without an adapter nothing further is set up; onClick checks btAdapter before use.
            return;
        }
        //判断蓝牙功能是否打开
        //如果没打开，就打开蓝牙功能
        if (!btAdapter.isEnabled()) {
            //请求打开 Bluetooth
            Intent requestBluetoothOn = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            //请求开启 Bluetooth
            this.startActivityForResult(requestBluetoothOn, REQUEST_ENABLE_BT);
        } else {
            //若打开，则查找已绑定设备

            Bt_ReadyForScan();
        }

        //更新蓝牙设置
        if (printerManager.isPrinterReady()) {
            //仅显示蓝牙
            VAR.TransType ty = printerManager.getTransType();
            // Only a printer set up for Bluetooth gets its status shown here; for other transport
            // types the status view keeps its layout text.
            if (ty == VAR.TransType.TRANS_BT) {
                printerManager.getAddress();
                if (printerManager.isConnected()) {
                    // The status shows the address the printer manager is configured with.
                    tv_connected_dev.setText(getString(R.string.bt_connected_device) + printerManager.getAddress());
                } else {
                    tv_connected_dev.setText(getString(R.string.bt_prepared_but_no_connected) + printerManager.getAddress());
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        this.unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (btAdapter == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_bluetooth_search:
                // 搜索蓝牙
                if (btAdapter.isDiscovering()) {
                    // Cancelling a discovery that is already running makes each tap start a fresh
                    // scan.
                    btAdapter.cancelDiscovery();
                }
                btAdapter.startDiscovery();
                break;
        }
    }


    /**
     * 蓝牙连接
     *
     * @param paramString 蓝牙MAC
     */
    private void btConnect(final String paramString) {
        // The dialog is dismissed only in onEventMainThread, so it stays visible until the
        // connection attempt produces an Event.
        m_pDialog.show();
        printerManager.initRemotePrinter(VAR.TransType.TRANS_BT, paramString);
        // connect() runs on a separate thread so the main thread, and with it the dialog, keeps
        // responding while the attempt is in progress.
        new Thread() {
            public void run() {
                printerManager.connect();
            }
        }.start();
    }

    /**
     * 初始化配置结果返回
     *
     * @param connectEvent 连接事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Event connectEvent) {
        // Every Event closes the dialog first, including codes that none of the cases below
        // handle.
        m_pDialog.dismiss();
        switch (connectEvent.msg) {
            case 291:    //连接成功
                Log.d("tag", "-------------------------连接成功");
                tv_connected_dev.setText(getString(R.string.bt_connected_device) + btdAddress_all);
                ToastUtil.show(this, R.string.connect_success);
                // On success the manager's connection is closed and the screen finishes, returning
                // to the caller.
                printerManager.close();
                finish();
                break;
            case 292:   //连接失败
                Log.d("tag", "-------------------------连接失败");
                tv_connected_dev.setText(getString(R.string.bt_no_connected_device));
                ToastUtil.show(this, R.string.connect_faile);
                // On failure the configuration set by initRemotePrinter is reset and the screen
                // stays open so another device can be chosen.
                printerManager.resetConfig();
                break;
            case 293:   //已连接
                Log.d("tag", "-------------------------已连接");
                ToastUtil.show(this, R.string.connect_exist);
                break;
            case 294:  //空
                Log.d("tag", "-------------------------空");
                ToastUtil.show(this, R.string.config_null);
                break;
        }
    }

    /**
     * 蓝牙开启 返回
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_ENABLE_BT:
                // Only a successful enable lists the bonded devices. If the user declines, a toast
                // is shown and the paired list stays empty.
                if (resultCode == Activity.RESULT_OK) {
                    ToastUtil.show(this, R.string.open_bt_success);
                    Bt_ReadyForScan();
                } else {
                    ToastUtil.show(this, R.string.open_bt_faile);
                }
                break;
        }
    }

    /**
     * 搜索蓝牙设备的广播接收者
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                BluetoothDevice device = (BluetoothDevice) intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // Bonded devices already appear in the paired list from Bt_ReadyForScan, so only
                // unbonded ones are added here. The rows use the same "Name：…\nMac：…" text as the
                // paired list, and the click listener depends on that format.
                if (device.getBondState() != BluetoothDevice.BOND_BONDED) {
                    newDevicesArrayAdapters.add("Name：" + device.getName() + "\nMac：" + device.getAddress());
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                // When discovery ends with nothing found, a placeholder row is added; the click
                // listener ignores that row by comparing its text.
                if (newDevicesArrayAdapters.getCount() == 0) {
                    String noDevices = getResources().getString(R.string.no_found_bt);
                    newDevicesArrayAdapters.add(noDevices);
                }
            }

        }
    };

    /**
     * 显示的蓝牙设备
     */
    private AdapterView.OnItemClickListener mDeviceClickListener = new AdapterView.OnItemClickListener() {
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Discovery is stopped before connecting because an ongoing scan slows Bluetooth
            // connection setup. This also runs when a placeholder row is tapped.
            btAdapter.cancelDiscovery();// 停止搜索
            btdAddress_all = ((TextView) view).getText().toString();//Macd地址 在这里
            // Placeholder rows carry one of these three strings. They are ignored so they never
            // reach btConnect.
            if (btdAddress_all.equals(getResources().getString(R.string.no_found_bt))) {
                return;
            }
            if (btdAddress_all.equals(getResources().getString(R.string.prepare_bt))) {
                return;
            }
            if (btdAddress_all.equals(getResources().getString(R.string.bt_no_prepare))) {
                return;
            }
            // A Bluetooth MAC such as 00:11:22:33:44:55 is 17 characters long and ends each device
            // row. For example, "Name：P1\nMac：00:11:22:33:44:55" yields "00:11:22:33:44:55".
            btdAddress = btdAddress_all.substring(btdAddress_all.length() - 17);//字符串分割，得到MAc地址
            btConnect(btdAddress);
        }
    };

    /**
     * 蓝牙准备好进行扫描或操作
     */
    private void Bt_ReadyForScan() {
        //获取已绑定的Bluetooth设备
        Set<BluetoothDevice> pairedDevices = btAdapter.getBondedDevices();
        //有已绑定的设备，显示它们并添加到数组中为连接做准备
        if (pairedDevices.size() > 0) {
            // Each bonded device becomes one row, in the same text format that the discovery
            // receiver uses.
            for (BluetoothDevice device : pairedDevices) {
                pairedDevicesArrayAdapters.add("Name：" + device.getName() + "\n" + "Mac：" + device.getAddress());
            }
        } else {
            String noDevices = getResources().getString(R.string.bt_no_prepare);
            // This placeholder is one of the texts the click listener filters out.
            pairedDevicesArrayAdapters.add(noDevices);
        }
    }
}
