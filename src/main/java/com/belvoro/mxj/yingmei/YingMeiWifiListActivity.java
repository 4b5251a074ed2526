/*
 * Lets the user choose a network printer by IP address and port and connect the application's
 * shared PrinterManager to it. The address comes from the text fields, which are filled from saved
 * preferences or defaults. It can also come from a tapped result of a printer search, whose
 * callbacks pass through mHandler to reach the main thread. wifiConnect shows a progress dialog,
 * sets up the manager with "ip:port" and runs connect() on a new thread. onEventMainThread
 * dismisses the dialog on each Event; on success it stores the IP and port and finishes. eIP and
 * ePort carry the values of the last attempt from the click through to that save.
 */
package com.belvoro.mxj.yingmei;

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
    private EditText et_ip, et_port;
    private Button btn_wifi_search, btn_save, btn_wifisetting;
    private ListView lv_wifilist;
    private PrinterManager printerManager = null;
    private List<DeviceInfo> wifiList = null;
    private ArrayAdapter<String> wifiDevicesArrayAdapters = null;
    private ProgressDialog m_pDialog;
    private WifiSharePreference wifiSharePreference = null;
    /**
     * Defaults shown when nothing is saved. Each connect attempt overwrites them with the field
     * values, so a success saves exactly the address that was tried.
     */
    private String eIP = "10.10.10.1";
    private String ePort = "9100";
    /**
     * Passed unchanged to RemotePrinter.getWifiPrinterIP as its search-time argument.
     */
    private int searchTime = 24;

    /**
     * 运行后无系统标题
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added, so this precedes
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_list);
        EventBus.getDefault().register(this);
        myapplication = (MyApplication) getApplication();
        printerManager = myapplication.getPrinterManager();
        printerManager.setOpenTwoWayFlag(false);

        // 界面初始化
        et_ip = (EditText) findViewById(R.id.et_ip);
        et_port = (EditText) findViewById(R.id.et_port);
        btn_wifi_search = (Button) findViewById(R.id.btn_wifi_search);
        btn_save = (Button) findViewById(R.id.btn_connect);
        btn_wifisetting = (Button) findViewById(R.id.btn_wifisetting);
        lv_wifilist = (ListView) findViewById(R.id.lv_wifilist);
        btn_wifi_search.setOnClickListener(this);
        btn_save.setOnClickListener(this);
        btn_wifisetting.setOnClickListener(this);


        // 已有设置
        if (printerManager.isConnected()) {
            // 仅显示wifi
            VAR.TransType ty = printerManager.getTransType();
            if (ty == VAR.TransType.TRANS_WIFI) {
                if (printerManager.isConnected()) {
                    // While a Wi-Fi connection is open, connect and search are greyed out and
                    // disabled, so no second connection or search can start from this screen.
                    btn_save.setText(getString(R.string.connect_exist));
                    btn_save.setTextColor(Color.GRAY);
                    btn_save.setEnabled(false);
                    btn_wifi_search.setTextColor(Color.GRAY);
                    btn_wifi_search.setEnabled(false);
                }
                // 重新读取一次配置信息
                String[] pathData = printerManager.getAddress().split(":");
                et_ip.setText(pathData[0]);
                et_port.setText(pathData[1]);
            }
        }

        initView();
    }

    /**
     * 界面初始化
     */
    private void initView() {
        // soket连接中 提示
        m_pDialog = new ProgressDialog(this);
        m_pDialog.setMessage(getResources().getString(R.string.connecting));
        m_pDialog.setIndeterminate(false);
        m_pDialog.setCanceledOnTouchOutside(false);

        // wifiList and the adapter are filled together, so a row's position is also its index in
        // wifiList; the click listener relies on this.
        wifiList = new ArrayList<DeviceInfo>();
        wifiDevicesArrayAdapters = new ArrayAdapter<String>(this, R.layout.item_device);
        lv_wifilist.setAdapter(wifiDevicesArrayAdapters);
        lv_wifilist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The search is cancelled before connecting. Only the IP is taken from the tapped
                // device; the port keeps whatever the port field holds.
                RemotePrinter.cancelGetWifiPrinterIP();
                et_ip.setText(wifiList.get(position).ip);
                eIP = et_ip.getText().toString().trim();
                ePort = et_port.getText().toString().trim();
                wifiConnect(eIP, ePort);
            }
        });
        initWIFI();
    }


    /**
     * 获得wifi设置
     */
    private void initWIFI() {
        // Saved values are shown when present; otherwise the fields get the eIP and ePort
        // defaults. The preference object is created for each call and the field is cleared
        // afterwards, so it is not held between calls.
        wifiSharePreference = new WifiSharePreference(this);
        String ip = wifiSharePreference.getIP();
        if (ip != "") {
            et_ip.setText(ip);
        } else {
            et_ip.setText(eIP);
        }
        String port = wifiSharePreference.getPort();
        if (port != "") {
            et_port.setText(port);
        } else {
            et_port.setText(ePort);
        }
        wifiSharePreference = null;
    }


    /**
     * 存储wifi设置
     */
    private void saveWIFI(String ip, String port) {
        // Called only after a successful connect, so the stored address is one that worked.
        wifiSharePreference = new WifiSharePreference(this);
        wifiSharePreference.setIP(ip);
        wifiSharePreference.setPort(port);
        wifiSharePreference = null;
    }


    /**
     * 释放
     */
    @Override
    public void onDestroy() {
        // Stops a running printer search when the screen is destroyed, before the EventBus
        // registration is removed.
        RemotePrinter.cancelGetWifiPrinterIP();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_connect:
                //点击保存配置，连接WIFI
                eIP = et_ip.getText().toString().trim();
                ePort = et_port.getText().toString().trim();
                wifiConnect(eIP, ePort);
                break;
            case R.id.btn_wifi_search:
                // The rows and wifiList are emptied together so that positions and indexes stay
                // aligned for the new search.
                wifiDevicesArrayAdapters.clear();
                wifiList.clear();
                wifiDevicesArrayAdapters.notifyDataSetChanged();
                RemotePrinter.getWifiPrinterIP(searchTime, new WifiPrinterIPUtil.RefleshHandler() {

                    @Override
                    public void deviceFound(DeviceInfo device) {
                        // deviceFound may come from a background thread, so the device is
                        // handed to mHandler and added to the list on the main thread.
                        mHandler.obtainMessage(WIFI_DEV, device).sendToTarget();
                    }

                    @Override
                    public void searchFinish() {
                    }
                });
                break;
            case R.id.btn_wifisetting:
                // Opens the system Wi-Fi settings screen.
                startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), 291);
                break;
        }
    }

    /**
     * wifif连接
     *
     * @param ip   ip地址
     * @param port 端口号
     */
    private void wifiConnect(String ip, String port) {
        m_pDialog.show();
        printerManager.initRemotePrinter(VAR.TransType.TRANS_WIFI, ip + ":" + port);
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
        // Every Event closes the dialog first, whatever its code.
        m_pDialog.dismiss();
        switch (connectEvent.msg) {
            case 291:    //连接成功
                Log.d("tag", "-------------------------连接成功");
                btn_wifi_search.setText(getString(R.string.wifi_search));
                // eIP and ePort still hold the values from the last connect click or row tap.
                // Those values are stored here, before the connection is closed and the screen
                // finishes.
                saveWIFI(eIP, ePort);
                ToastUtil.show(this, R.string.connect_success);
                printerManager.close();
                finish();
                break;
            case 292:   //连接失败
                Log.d("tag", "-------------------------连接失败");
                ToastUtil.show(this, R.string.connect_faile);
                // On failure the configuration is reset and the screen stays open with its fields
                // unchanged, so the user can retry.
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
            case 297:
                Log.d("tag", "-------------------------无连接");
                ToastUtil.show(this, R.string.no_connect);
                break;
        }
    }

    private static final int WIFI_DEV = 312;
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Messages other than device-found updates dismiss the connecting dialog.
            switch (msg.what) {
                case WIFI_DEV:
                    //添加item
                    final DeviceInfo device = (DeviceInfo) msg.obj;
                    // contains relies on DeviceInfo's equals, so a device that is reported again
                    // during the search adds no second row. Rows show the device type and MAC,
                    // while the IP used on a tap comes from wifiList.
                    if (!wifiList.contains(device)) {
                        wifiList.add(device);
                        wifiDevicesArrayAdapters.add("Name: " + device.type + "\nMac: " + device.mac);
                        wifiDevicesArrayAdapters.notifyDataSetChanged();
                    }
                    break;
                default:
                    m_pDialog.dismiss();
                    break;
            }
        }

    };

}
