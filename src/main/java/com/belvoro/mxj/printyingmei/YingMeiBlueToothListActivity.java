/*
 * Lists paired and newly discovered Bluetooth devices and connects the application's printer
 * manager to the one the user taps. initView fills the paired list right away, or, if Bluetooth is
 * off, after the system enable prompt succeeds in onActivityResult. It also registers mReceiver,
 * which fills the discovery list, and shows the configured printer's status. A tapped row's text
 * yields the device address, and btConnect starts a background connect while a progress dialog
 * shows. The outcome comes back as an EventBus Event on the main thread, which dismisses the
 * dialog and either finishes the screen or resets the printer config; onDestroy undoes the
 * receiver and EventBus registrations.
 */
package com.belvoro.mxj.printyingmei;

import android.app.Activity;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dorvinix.printerlib.VAR;
import com.belvoro.mxj.R;
import com.belvoro.mxj.base.MyApplication;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.http.NetBean;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.ToastUtils;

import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YingMeiBlueToothListActivity extends Activity implements View.OnClickListener {

    private MyApplication myapplication;
    // Intent request codes
    private static final int ACCESS_COARSE_LOCATION_REQUEST_CODE = 0x100;
    private static final int REQUEST_CONNECT_DEVICE = 0x122;
    private static final int REQUEST_ENABLE_BT = 0x124;

    private ListView lv_paired_devices;
    private ListView lv_new_devices;
    private TextView tv_connected_dev;
    private Button btn_bluetooth_search;
    private LinearLayout ll_new_devices;

    private String btdAddress = null;
    private ArrayAdapter<String> pairedDevicesArrayAdapters;
    private ArrayAdapter<String> newDevicesArrayAdapters;
    private BluetoothAdapter btAdapter;
    /**
     * Holds the full text of the last tapped row, or the configured address read in initView;
     * being static, it keeps its value across instances of this activity.
     */
    private static String btdAddress_all;
    private ProgressDialog m_pDialog;
    /**
     * Taken from MyApplication in onCreate before initView runs; every later method dereferences
     * it, so it must be set first.
     */
    private PrinterManager printerManager = null;

    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this precedes
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blue_tooth_list);

        // Registration lets onEventMainThread receive connection results; onDestroy unregisters it
        // to match.
        EventBus.getDefault().register(this);
        myapplication = (MyApplication) getApplication();
        printerManager = myapplication.getPrinterManager();
        // The flag is cleared here and again before each connect attempt from a tapped row.
        printerManager.setOpenTwoWayFlag(false);

        lv_paired_devices = (ListView) findViewById(R.id.lv_paired_devices);
        lv_new_devices = (ListView) findViewById(R.id.lv_new_devices);
        tv_connected_dev = (TextView) findViewById(R.id.tv_connected_dev);
        btn_bluetooth_search = (Button) findViewById(R.id.btn_bluetooth_search);
        ll_new_devices = (LinearLayout) findViewById(R.id.ll_new_devices);

        initView();
    }

    private void initView() {

        // Created once and reused: btConnect shows it and onEventMainThread dismisses it; touching
        // outside cannot close it while a connect is running.
        m_pDialog = new ProgressDialog(YingMeiBlueToothListActivity.this);
        m_pDialog.setMessage(getResources().getString(R.string.connecting));
        m_pDialog.setIndeterminate(false);
        m_pDialog.setCanceledOnTouchOutside(false);

        btn_bluetooth_search.setOnClickListener(this);
        // Both lists use the same row layout and the same click listener, so a row from either
        // list is handled identically by its text.
        pairedDevicesArrayAdapters = new ArrayAdapter<String>(this, R.layout.item_device_yingmei);
        newDevicesArrayAdapters = new ArrayAdapter<String>(this, R.layout.item_device_yingmei);
        lv_paired_devices.setAdapter(pairedDevicesArrayAdapters);
        lv_paired_devices.setOnItemClickListener(mDeviceClickListener);
        lv_new_devices.setAdapter(newDevicesArrayAdapters);
        lv_new_devices.setOnItemClickListener(mDeviceClickListener);
        // The receiver is registered for both actions before the adapter check, so onDestroy
        // always has a registration to remove.
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        this.registerReceiver(mReceiver, filter);

        filter = new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        this.registerReceiver(mReceiver, filter);
        btAdapter = BluetoothAdapter.getDefaultAdapter();
        // Without an adapter the rest of the setup is skipped, so btAdapter stays null and the
        // search click checks for it.
        if (btAdapter == null) {
            ToastUtil.show(this, R.string.bt_not_available);
            return;
        }
        // When Bluetooth is off, the paired list stays empty until onActivityResult gets RESULT_OK
        // for REQUEST_ENABLE_BT and calls Bt_ReadyForScan.
        if (!btAdapter.isEnabled()) {
            Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableIntent, REQUEST_ENABLE_BT);
        } else {
            Bt_ReadyForScan();
        }

        // Status is shown only when a Bluetooth printer is configured; the text uses
        // the configured address fetched from printerManager.
        if (printerManager.isPrinterReady()
                && printerManager.getTransType() == VAR.TransType.TRANS_BT) {
            btdAddress_all = printerManager.getAddress();
            if (printerManager.isConnected()) {
                tv_connected_dev.setText(getString(R.string.bt_connected_device) + btdAddress_all);
            } else {
                tv_connected_dev.setText(getString(R.string.bt_prepared_but_no_connected) + btdAddress_all);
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

        // Only the search button is wired to this listener; other ids fall through to default.
        switch (v.getId()) {
            case R.id.btn_bluetooth_search:
                if (btAdapter == null) {
                    ToastUtil.show(this, R.string.bt_not_available);
                    break;
                }
                ll_new_devices.setVisibility(View.VISIBLE);
                // A running discovery is cancelled before restarting. The list is cleared so that
                // rows, including the placeholder from a previous run, do not carry over.
                if (btAdapter.isDiscovering()) {
                    btAdapter.cancelDiscovery();
                }
                newDevicesArrayAdapters.clear();
                btAdapter.startDiscovery();
                break;
            default:
                break;
        }
    }

    private AdapterView.OnItemClickListener mDeviceClickListener = new AdapterView.OnItemClickListener() {
        public void onItemClick(AdapterView<?> av, View v, int arg2, long arg3) {
            // Stops any running scan before the connect attempt, since Bluetooth discovery is a
            // heavy operation that slows connections.
            btAdapter.cancelDiscovery();

            // Rows read "Name：<name>" then "Mac：<address>"; a colon-separated address of six
            // two-digit pairs is 12 digits plus 5 colons, exactly 17 characters.
            btdAddress_all = ((TextView) v).getText().toString();
            // Placeholder rows live in the same lists as device rows, so tapping them must return
            // here before any address is extracted.
            if (btdAddress_all.equals(getResources().getString(R.string.no_found_bt))
                    || btdAddress_all.equals(getResources().getString(R.string.bt_no_prepare))) {
                return;
            }

            // The MAC address is the last 17 characters of the list entry
            btdAddress = btdAddress_all.substring(btdAddress_all.length() - 17);

            printerManager.setOpenTwoWayFlag(false);
            btConnect(btdAddress);
        }
    };

    /**
     * Shows the dialog and configures the manager for Bluetooth with the address on the UI thread,
     * then runs the blocking connect on a new thread so the UI stays responsive.
     */
    private void btConnect(String btdAddress) {
        m_pDialog.show();
        printerManager.initRemotePrinter(VAR.TransType.TRANS_BT, btdAddress);
        new Thread() {
            public void run() {
                printerManager.connect();
            }

            ;
        }.start();
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so views may be updated even when the
     * event is posted from the connect thread. The dialog is dismissed for every msg value,
     * including ones that match no case.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Event connectEvent) {
        m_pDialog.dismiss();
        switch (connectEvent.msg) {
            case 291:
                Log.d("tag", "-------------------------连接成功");
                tv_connected_dev.setText(getString(R.string.bt_connected_device) + btdAddress_all);
                ToastUtil.show(this, R.string.connect_success);
                // On this branch the manager is closed and the activity finishes, returning to the
                // caller.
                printerManager.close();
                this.finish();

                break;
            case 292:
                Log.d("tag", "-------------------------连接失败");
                tv_connected_dev.setText(getString(R.string.bt_no_connected_device));
                ToastUtil.show(this, R.string.connect_faile);

                // The printer config is reset only on this branch; the other branches just show a
                // toast.
                printerManager.resetConfig();
                break;
            case 293:
                Log.d("tag", "-------------------------已连接");
                ToastUtil.show(this, R.string.connect_exist);
                break;
            case 294:
                Log.d("tag", "-------------------------空");
                ToastUtil.show(this, R.string.config_null);
                break;

            default:
                break;
        }
    }

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // When discovery finds a device
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                // Get the BluetoothDevice object from the Intent
                BluetoothDevice _device = intent
                        .getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // Bonded devices are skipped because Bt_ReadyForScan already lists them in the
                // paired list.
                if (_device.getBondState() != BluetoothDevice.BOND_BONDED) {
                    newDevicesArrayAdapters.add("Name："+_device.getName() + "\n" + "Mac："+_device.getAddress());
                }
                // When discovery is finished without results, show a placeholder entry
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                // A placeholder is added only when nothing was found; the list is cleared when a
                // new search starts.
                if (newDevicesArrayAdapters.getCount() == 0) {
                    String noDevices = getResources().getText(R.string.no_found_bt).toString();
                    newDevicesArrayAdapters.add(noDevices);
                }
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // This request code is accepted but takes no action.
            case REQUEST_CONNECT_DEVICE:

                break;

            case REQUEST_ENABLE_BT:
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
     * Appends one row per bonded device to the paired list, or the bt_no_prepare placeholder when
     * the set is empty; it is called from initView or after Bluetooth is enabled.
     */
    private void Bt_ReadyForScan() {

        Set<BluetoothDevice> pairedDevices = btAdapter.getBondedDevices();

        if (pairedDevices.size() > 0) {
            for (BluetoothDevice device : pairedDevices) {
                pairedDevicesArrayAdapters.add("Name："+device.getName() + "\n" + "Mac："+device.getAddress());
            }
        } else {
            String noDevices = getResources().getText(R.string.bt_no_prepare).toString();
            pairedDevicesArrayAdapters.add(noDevices);
        }
    }

    /**
     * Asks the server for the company's bound devices with type "1" and connects only if
     * btdAddress matches one of the returned addresses; otherwise it shows a toast.
     */
    private void isBind(final String btdAddress){

        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl+"/api/deviceBind/all");
        okhttp.putParams("companyId",SharedPreferenceUtil.getStringData("companyId"));
        okhttp.putParams("type","1");
        okhttp.putCallback(new MyGenericsCallback<NetBean.BindDeviceListEntity>(this,false) {
            @Override
            public void onSuccess(NetBean.BindDeviceListEntity data) {
                super.onSuccess(data);
                boolean b = false;
                for (int i = 0; i < data.size(); i++) {
                    // TextUtils.equals returns true when both sides are null or equal, so a null
                    // address matches a null entry.
                    if(TextUtils.equals(btdAddress, data.get(i).getAddress())){
                        b = true;
                        break;
                    }
                }
                if(b){
                    printerManager.setOpenTwoWayFlag(false);
                    btConnect(btdAddress);
                }else{
                    ToastUtils.getInstance(getApplicationContext()).showMessage("您连接的设备未绑定");
                }
            }
        });
        // The request is sent here; the connect decision happens later in the callback's
        // onSuccess.
        okhttp.Execute();
    }
}
