/*
 * Connects the application's printer manager to a network printer by IP and port. The address is
 * typed in, restored from WifiSharePreference, or chosen from a search list. A search runs
 * RemotePrinter.getWifiPrinterIP with refleshHandler, whose deviceFound posts each device to
 * mHandler. mHandler appends new devices to wifiList and the adapter in step, so a row position
 * indexes wifiList. wifiConnect configures the manager with "ip:port" and connects on a background
 * thread. The EventBus result either saves the address and closes the screen, or resets the config
 * on failure. onDestroy cancels any search and unregisters from EventBus.
 */
package com.belvoro.mxj.printyingmei;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.dorvinix.printerlib.DeviceInfo;
import com.dorvinix.printerlib.RemotePrinter;
import com.dorvinix.printerlib.VAR;
import com.dorvinix.printerlib.util.WifiPrinterIPUtil;
import com.belvoro.mxj.R;
import com.belvoro.mxj.base.MyApplication;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YingMeiWifiListActivity extends Activity implements View.OnClickListener {

    private MyApplication myapplication;
    private PrinterManager printerManager = null;
    private List<DeviceInfo> wifiList = null;
    private Button btn_wifi_search;
    private EditText et_ip;
    private EditText et_port;
    private Button btn_save;
    private Button btn_wifisetting;
    private ListView lv_wifilist;
    private ArrayAdapter<String> wifiDevicesArrayAdapters = null;
    private WifiSharePreference wifiSharePreference = null;
    /**
     * Default IP and port, used by initWIFI in its fallback branch; these fields also hold the
     * address of the latest connect attempt, which is saved on success.
     */
    private String eIP = "10.10.10.1";
    private String ePort = "9100";
    /**
     * Passed as the first argument of every getWifiPrinterIP search.
     */
    private int searchTime = 24;
    private ProgressDialog m_pDialog;

    private static final int REQUEST_SETTING_WIFI = 0x123;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_wifi_list);

        EventBus.getDefault().register(this);
        myapplication = (MyApplication) getApplication();
        printerManager = myapplication.getPrinterManager();
        printerManager.setOpenTwoWayFlag(false);

        et_ip = (EditText) findViewById(R.id.et_ip);
        et_port = (EditText) findViewById(R.id.et_port);
        btn_wifi_search = (Button) findViewById(R.id.btn_wifi_search);
        btn_save = (Button) findViewById(R.id.btn_connect);
        btn_wifisetting = (Button) findViewById(R.id.btn_wifisetting);
        lv_wifilist = (ListView) findViewById(R.id.lv_wifilist);

        btn_wifi_search.setOnClickListener(this);
        btn_save.setOnClickListener(this);
        btn_wifisetting.setOnClickListener(this);

        // When the manager is already connected over WiFi, both buttons are greyed and disabled
        // and the fields are prefilled from the stored address.
        if (printerManager.isConnected()
                && printerManager.getTransType() == VAR.TransType.TRANS_WIFI) {

            if (printerManager.isConnected()) {
                btn_save.setText(getString(R.string.connect_exist));
                btn_save.setTextColor(Color.GRAY);
                btn_save.setEnabled(false);
                btn_wifi_search.setTextColor(Color.GRAY);
                btn_wifi_search.setEnabled(false);
            }

            String addr = printerManager.getAddress();
            String[] str = addr.split(":");
            et_ip.setText(str[0]);
            et_port.setText(str[1]);
        }

        m_pDialog = new ProgressDialog(YingMeiWifiListActivity.this);
        m_pDialog.setMessage(getResources().getString(R.string.connecting));
        m_pDialog.setIndeterminate(false);
        m_pDialog.setCanceledOnTouchOutside(false);

        wifiList = new ArrayList<DeviceInfo>();
        wifiDevicesArrayAdapters = new ArrayAdapter<String>(this, R.layout.item_device);
        lv_wifilist.setAdapter(wifiDevicesArrayAdapters);

        // Cancels the running search and connects to the tapped device's IP with the port
        // currently in the field; position is valid for wifiList because both lists grow together.
        lv_wifilist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                RemotePrinter.cancelGetWifiPrinterIP();
                et_ip.setText(wifiList.get(position).ip);
                eIP = et_ip.getText().toString().trim();
                ePort = et_port.getText().toString().trim();
                wifiConnect(eIP, ePort);
            }
        });
        // Runs after the prefill above, so the fields end up holding the saved values or the
        // defaults.
        initWIFI();
    }

    /**
     * Fills both fields from WifiSharePreference, or from eIP and ePort in the other branch. The
     * preference object is created per call and dropped, so the field is null between calls.
     */
    private void initWIFI() {
        wifiSharePreference = new WifiSharePreference(this);
        String bIP = wifiSharePreference.getIP();
        if (bIP != "")
            et_ip.setText(bIP);
        else
            et_ip.setText(eIP);
        String bPort = wifiSharePreference.getPort();
        if (bPort != "")
            et_port.setText(bPort);
        else
            et_port.setText(ePort);
        wifiSharePreference = null;
    }

    /**
     * Called only from the first case of onEventMainThread, with the address that was just used to
     * connect.
     */
    private void saveWIFI(String ip, String port) {
        wifiSharePreference = new WifiSharePreference(this);
        wifiSharePreference.setIP(ip);
        wifiSharePreference.setPort(port);
        wifiSharePreference = null;
    }

    public void onDestroy() {
        // Cancelling the search stops refleshHandler from posting to a handler whose activity is
        // gone.
        RemotePrinter.cancelGetWifiPrinterIP();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_wifi_search:
                // The adapter and the backing list are cleared together, since a tapped row's
                // position indexes wifiList.
                wifiDevicesArrayAdapters.clear();
                wifiList.clear();
                wifiDevicesArrayAdapters.notifyDataSetChanged();
                // Results arrive asynchronously through refleshHandler; the list has just been
                // emptied, so it shows only this search's devices.
                RemotePrinter.getWifiPrinterIP(searchTime, refleshHandler);
                break;
            case R.id.btn_connect:
                eIP = et_ip.getText().toString().trim();
                ePort = et_port.getText().toString().trim();
                wifiConnect(eIP, ePort);
                break;
            case R.id.btn_wifisetting:
                // No onActivityResult is defined here, so returning from the WiFi settings screen
                // triggers nothing.
                startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), REQUEST_SETTING_WIFI);
                break;
            default:
                break;
        }
    }

    private void wifiConnect(String ip, String port) {
        m_pDialog.show();
        // The address is joined as "ip:port", the same form that onCreate splits on ":" when
        // restoring a connected printer.
        printerManager.initRemotePrinter(VAR.TransType.TRANS_WIFI, ip + ":" + port);
        new Thread() {
            public void run() {
                printerManager.connect();
            }
        }.start();
    }

    /**
     * Runs on the main thread; the dialog is dismissed before the switch, so every event closes
     * it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Event connectEvent) {
        m_pDialog.dismiss();
        switch (connectEvent.msg) {
            case 291:
                Log.d("tag", "-------------------------连接成功");
                btn_wifi_search.setText(getString(R.string.wifi_search));
                // eIP and ePort were set just before wifiConnect, so the saved pair is the one
                // that connected.
                saveWIFI(eIP, ePort);
                ToastUtil.show(this, R.string.connect_success);

                printerManager.close();
                this.finish();
                break;
            case 292:

                Log.d("tag", "-------------------------连接失败");
                ToastUtil.show(this, R.string.connect_faile);

                // On this branch the stored printer config is reset; the other branches only show
                // toasts.
                printerManager.resetConfig();
                break;
            case 297:
                Log.d("tag", "-------------------------无连接");
                ToastUtil.show(this, R.string.no_connect);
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

    private WifiPrinterIPUtil.RefleshHandler refleshHandler = new WifiPrinterIPUtil.RefleshHandler() {

        @Override
        public void deviceFound(DeviceInfo device) {
            // Search callbacks may report the same device more than once, so each device is
            // posted to the UI thread, which adds only new entries.
            mHandler.obtainMessage(0x138, device).sendToTarget();
        }

        @Override
        public void searchFinish() {

        }
    };

    /**
     * Created during field initialization on the main thread, so with no Looper argument it
     * handles messages there and may touch views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Messages other than device-found updates dismiss the connecting dialog.
            switch (msg.what) {
                case 0x138:
                    // Each 0x138 message carries the found device, which is shown if it is new.
                    DeviceInfo info = (DeviceInfo) msg.obj;
                    // The duplicate check relies on DeviceInfo's equals, via List.contains.
                    if (wifiList.contains(info)) {
                        break;
                    }
                    wifiList.add(info);
                    wifiDevicesArrayAdapters.add("Name: " + info.type +
                            "\nMac: " + info.mac);
                    wifiDevicesArrayAdapters.notifyDataSetChanged();
                    break;
                default:
                    m_pDialog.dismiss();
                    break;
            }
        }
    };

}
