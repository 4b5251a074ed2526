/*
 * Runs the app's main screen: seven tab fragments share one container, and a bottom bar shows or
 * hides tab entries according to the permission menus the server returns. onCreate builds the
 * fragments and reconnects any Bluetooth devices whose addresses were saved. Unless the Intent
 * names a tab, it then runs a chained series of dialogs: the update check, then the arrears
 * notice, then the latest message. getPermissionApp runs on create and on every restart. It resets
 * the permission flags, rewrites them in fields and SharedPreferences, and hands off to quanxian,
 * which picks the start tab before fragmentControl swaps fragments. The state these steps share is
 * index (the requested tab), currentIndex (the shown tab), pList (the raw menus, passed to
 * fragments as JSON) and the many SharedPreferences keys written here. Update installs pass
 * through storage and unknown-source permission checks, and onActivityResult re-enters that check
 * when the user returns from settings.
 */
package com.belvoro.mxj.ui;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dorvinix.printerlib.VAR;
import com.belvoro.mxj.R;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.base.MyApplication;
import com.belvoro.mxj.base.PermissionRequestActivity;
import com.belvoro.mxj.bean.ArrearsRemindBean;
import com.belvoro.mxj.bean.BaseBean;
import com.belvoro.mxj.bean.CommonEvent;
import com.belvoro.mxj.bean.DeviceManageBean;
import com.belvoro.mxj.bean.LastMsgBean;
import com.belvoro.mxj.bean.PermissionAppBeans;
import com.belvoro.mxj.bean.SetInfoBean;
import com.belvoro.mxj.bean.VersionBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.JsonResult;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.printbiaotuo.BiaoTuoPrintManager;
import com.belvoro.mxj.printlytable.PrinterInstanceUtil;
import com.belvoro.mxj.printxp.BluetoothBalance;
import com.belvoro.mxj.printyingmei.PrinterManager;
import com.belvoro.mxj.ui.bddd.BDQPOrderAddActivity;
import com.belvoro.mxj.ui.mall.MallOrderFragment;
import com.belvoro.mxj.utils.ScreenManagerUtils;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.VersionUtil;
import com.belvoro.mxj.utils.print.BluetoothScaleConnectUtil;
import com.belvoro.mxj.views.DialogCommonTip2;
import com.belvoro.mxj.views.DialogVersion;
import com.belvoro.mxj.views.DialogVersionHint;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import torneno.com.sdk.bean.DeviceInfo;

/**
 * 主页
 */
public class MainActivity extends BaseActivity {

    /**
     * Each bottom tab is a clickable LinearLayout container holding a TextView label and an
     * ImageView icon. The containers route clicks to onViewClicked, quanxian toggles their
     * visibility, and initColorAndImg and changeColorAndImg recolour the label and icon pairs.
     */
    @BindView(R.id.fl_main_content)
    FrameLayout flMainContent;
    @BindView(R.id.tv_main_sy)
    TextView tvMainSy;
    @BindView(R.id.iv_main_sy)
    ImageView ivMainSy;
    @BindView(R.id.ll_main_sy)
    LinearLayout llMainSy;
    @BindView(R.id.tv_main_order)
    TextView tvMainOrder;
    @BindView(R.id.iv_main_order)
    ImageView ivMainOrder;
    @BindView(R.id.ll_main_order)
    LinearLayout llMainOrder;

    @BindView(R.id.tv_main_order_mall)
    TextView tvMainOrderMall;
    @BindView(R.id.iv_main_order_mall)
    ImageView ivMainOrderMall;
    @BindView(R.id.ll_main_order_mall)
    LinearLayout llMainOrderMall;

    @BindView(R.id.tv_main_order_ddfj)
    TextView tvMainOrderDdfj;

    @BindView(R.id.iv_main_order_ddfj)
    ImageView ivMainOrderDdfj;

    @BindView(R.id.ll_main_order_ddfj)
    LinearLayout llMainOrderDdfj;

    @BindView(R.id.tv_main_order_ddlj)
    TextView tvMainOrderDdlj;

    @BindView(R.id.iv_main_order_ddlj)
    ImageView ivMainOrderDdlj;

    @BindView(R.id.ll_main_order_ddlj)
    LinearLayout llMainOrderDdlj;

    @BindView(R.id.tv_main_mine)
    TextView tvMainMine;
    @BindView(R.id.iv_main_mine)
    ImageView ivMainMine;
    @BindView(R.id.ll_main_mine)
    LinearLayout llMainMine;
    @BindView(R.id.tv_main_order_bd)
    TextView tvMainOrderBD;
    @BindView(R.id.iv_main_order_bd)
    ImageView ivMainOrderBD;
    @BindView(R.id.ll_main_order_bd)
    LinearLayout llMainOrderBd;
    @BindView(R.id.llayout_main_dh)
    LinearLayout llayoutMainDh;


    /**
     * Tab the screen should switch to, as an index into fragments. The value 0 also tells quanxian
     * that no tab has been chosen yet, so it resolves one from the saved start preference.
     */
    private int index = 0;//即将选择的
    /**
     * Tab currently shown. It starts at 0, so the first fragmentControl call with index 0 takes
     * its "same tab" branch.
     */
    private int currentIndex = 0;//当前处在页面
    /**
     * Time in milliseconds of the last back press that showed the exit hint; 0 means none has
     * happened yet.
     */
    private long exitTime = 0;//退出时间
    /**
     * Array of all seven fragments; the position of each one is its tab index, fixed in initView.
     */
    private Fragment[] fragments;
    private SYFragment syFragment;//收银
    private BDOrderFragment bdOrderFragment;//报单
    private MallOrderFragment mallOrderFragment;//商品订单
    private OrderFragment orderFragment;//订单
    private MineFragment mineFragment;//我的
    private DDFJFragment ddfjFragment;//订单分检
    private DDLJFragment ddljFragment;//订单路检
    /**
     * Start-tab preference read from SharedPreferences "firstIndex". Its values do not all equal
     * tab indices, and quanxian maps them.
     */
    private int firstIndex = 0;//第一个打开的
    /**
     * Menus from the last permission response; they are serialized to JSON for fragment arguments
     * and for the RefreshPermissionList event.
     */
    private List<PermissionAppBeans.MenusBean> pList;

    /**
     * Tab permission flags. getPermissionApp clears them before each request and sets them from
     * the menu perms strings; quanxian reads them to pick the start tab and to show or hide the
     * bar entries.
     */
    private boolean isBDDD = false;//报单订单权限
    private boolean isDDFJ = false;//订单分检权限
    private boolean isDDLJ = false;//订单路检权限
    private boolean isPFSC = false;//批发商城权限
    private boolean isDD = false;//订单权限
    private boolean isSY = false;//收银权限
    private boolean isXCBD = false;//巡查报单权限
    private BiaoTuoPrintManager biaoTuoPrintManager;//标拓打印

    private PrinterManager printerManager;

    /**
     * Order matters here: the EventBus registration and the early finish come first, the base URLs
     * are set before any request builds a URL, and initView must run before anything that indexes
     * fragments.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // Registration happens before the early return below, so the unregister call in onDestroy
        // always has a matching registration.
        EventBus.getDefault().register(this);

        // 已被带到前台的任务再次启动时直接关闭
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // A launch that only brought an existing task to the front closes this duplicate
            // instance. onDestroy still runs, which is why it null-checks
            // bluetoothScaleConnectUtil.
            finish();
            return;
        }

        // Reset on each start. VoiceIsOpen stays true until the isHaveRegister response overwrites
        // it from the server's isOpen value.
        SharedPreferenceUtil.SaveData("isShowPermissionHint", true);
        SharedPreferenceUtil.SaveData("VoiceIsOpen", true);

        MyApplication.getInstance().initUMInit();

        // Both base URL holders take the stored "baseUrl", or the default host when it is empty.
        // Every MyUrl-based request below depends on this having run first.
        MyApplication.baseUrl = TextUtils.isEmpty(SharedPreferenceUtil.getStringData("baseUrl")) ? "https://server.example" : SharedPreferenceUtil.getStringData("baseUrl");
        MyUrl.baseUrl = !TextUtils.isEmpty(SharedPreferenceUtil.getStringData("baseUrl")) ? SharedPreferenceUtil.getStringData("baseUrl") : "https://server.example";

        // A saved start preference of 6 opens BDQPOrderAddActivity on top right away; quanxian
        // later treats 6 as "no preferred tab".
        if (SharedPreferenceUtil.getIntData("firstIndex") == 6) {
            goToActivity(BDQPOrderAddActivity.class);
        }

        // Builds the fragment array that fragmentControl indexes, so it must run before any
        // permission callback can switch tabs.
        initView();

        // Created before initConnect calls initBluetooth on it, and before any "linkBluetooth"
        // event can reach refreshEventBus.
        bluetoothScaleConnectUtil = new BluetoothScaleConnectUtil(mContext);
        initConnect();

        // A non-zero "index" extra preselects that tab and skips the update, arrears and message
        // dialogs. Because index is then non-zero, quanxian keeps it instead of using the saved
        // start preference. An extra of 0 cannot be told apart from no extra.
        if (getIntent().getIntExtra("index", 0) != 0) {
            index = getIntent().getIntExtra("index", 0);
        } else {
            //先检查新版本，再提示欠费情况，然后弹出最新消息
            flMainContent.post(new Runnable() {
                @Override
                public void run() {
                    newVersion();

                }
            });
        }

        // The three requests below are independent and their responses can arrive in any order.
        isHaveRegister();

        getDeviceManage();

        getPermissionApp();

    }


    /**
     * Re-fetches permissions whenever the activity comes back, so server-side menu changes show
     * up. The start tab is resolved again only if index is 0, which includes the case where the
     * cashier tab is showing.
     */
    @Override
    protected void onRestart() {
        super.onRestart();

        getPermissionApp();
    }

    /**
     * Reacts only to events tagged "linkBluetooth" and ignores all others. On Android 12 and later
     * the BLUETOOTH_SCAN and BLUETOOTH_CONNECT runtime permissions are requested first, and a
     * denial only shows a toast. Older versions call linkBluetooth directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(CommonEvent callBack) {
        if ("linkBluetooth".equals(callBack.getTag())) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                requestPermission("为了实现连接蓝牙设备功能，需要访问您的获取附近蓝牙设备权限，您如果拒绝开启，将无法使用上述功能", new PermissionRequestActivity.CallBack() {
                    @Override
                    public void hasPermission() {
                        bluetoothScaleConnectUtil.linkBluetooth(MainActivity.this);
                    }

                    @Override
                    public void lossPermission() {
                        ToastUtils.getInstance(mContext).showMessage("权限被拒绝，请设置中手动打开权限");
                    }
                }, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
            } else {
                bluetoothScaleConnectUtil.linkBluetooth(this);
            }
        }
    }

    //联系电子秤
    BluetoothScaleConnectUtil bluetoothScaleConnectUtil;

    /**
     * Reconnects each device whose key is saved: the scale ("macAddress"), the printerManager
     * printer ("SLdevAddress"), the biaoTuoPrintManager printer ("BiaotuodevAddress"), the
     * BluetoothBalance device ("XPmacAddress") and the label device ("LablemacAddress"). An empty
     * key skips that device. The blocks are independent, and on Android 12+ each one raises its
     * own permission request with its own denial toast.
     */
    private void initConnect() {
        bluetoothScaleConnectUtil.initBluetooth();

        if (!TextUtils.isEmpty(SharedPreferenceUtil.getStringData("macAddress"))) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                requestPermission("为了实现连接蓝牙设备功能，需要访问您的获取附近蓝牙设备权限，您如果拒绝开启，将无法使用上述功能", new PermissionRequestActivity.CallBack() {
                    @Override
                    public void hasPermission() {
                        bluetoothScaleConnectUtil.linkBluetooth2(MainActivity.this);
                    }

                    @Override
                    public void lossPermission() {
                        ToastUtils.getInstance(mContext).showMessage("权限被拒绝，请设置中手动打开权限");
                    }
                }, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
            } else {
                bluetoothScaleConnectUtil.linkBluetooth2(this);
            }

        }

        //联系蓝牙打印报单小票
        if (!TextUtils.isEmpty(SharedPreferenceUtil.getStringData("SLdevAddress"))) {//连接蓝牙打印报单小票
            // Uses the manager held by MyApplication and turns PiLiang off before connecting.
            printerManager = MyApplication.getApp().getPrinterManager();
            printerManager.setPiLiang(false);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                requestPermission("为了实现连接蓝牙设备功能，需要访问您的获取附近蓝牙设备权限，您如果拒绝开启，将无法使用上述功能", new PermissionRequestActivity.CallBack() {
                    @Override
                    public void hasPermission() {
                        printerManager.initRemotePrinter(VAR.TransType.TRANS_BT, SharedPreferenceUtil.getStringData("SLdevAddress"));

                        // The connect call runs on a new plain thread so it stays off the main
                        // thread; its outcome is not observed here.
                        new Thread() {
                            @Override
                            public void run() {
                                printerManager.connect();
                            }
                        }.start();
                    }

                    @Override
                    public void lossPermission() {
                        ToastUtils.getInstance(mContext).showMessage("权限被拒绝，请设置中手动打开权限");
                    }
                }, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
            } else {
                printerManager.initRemotePrinter(VAR.TransType.TRANS_BT, SharedPreferenceUtil.getStringData("SLdevAddress"));

                new Thread() {
                    @Override
                    public void run() {
                        printerManager.connect();
                    }
                }.start();
            }
        }

        //联系蓝牙打印镖拓小票
        if (!TextUtils.isEmpty(SharedPreferenceUtil.getStringData("BiaotuodevAddress"))) {//标拓
            // Another app-level manager. Its saved key holds JSON, not a bare address.
            biaoTuoPrintManager = MyApplication.getApp().getBPrinterManager();

            biaoTuoPrintManager.setPiLiang(false);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                requestPermission("为了实现连接蓝牙设备功能，需要访问您的获取附近蓝牙设备权限，您如果拒绝开启，将无法使用上述功能", new PermissionRequestActivity.CallBack() {
                    @Override
                    public void hasPermission() {
                        // Parses the saved value as a JSON DeviceInfo and passes it to connect.
                        // The pre-Android 12 branch below does the same thing without the log
                        // line.
                        Gson gs = new Gson();
                        DeviceInfo deviceInfo = gs.fromJson(SharedPreferenceUtil.getStringData("BiaotuodevAddress"), DeviceInfo.class);

                        UtilBox.Log("标拓缓存===Main" + SharedPreferenceUtil.getStringData("BiaotuodevAddress"));
                        biaoTuoPrintManager.connect(deviceInfo, mContext);

                    }

                    @Override
                    public void lossPermission() {
                        ToastUtils.getInstance(mContext).showMessage("权限被拒绝，请设置中手动打开权限");
                    }
                }, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
            } else {
                Gson gs = new Gson();
                DeviceInfo deviceInfo = gs.fromJson(SharedPreferenceUtil.getStringData("BiaotuodevAddress"), DeviceInfo.class);

                biaoTuoPrintManager.connect(deviceInfo, mContext);
            }
        }

        //联系蓝牙打印蓝牙小票
        if (!TextUtils.isEmpty(SharedPreferenceUtil.getStringData("XPmacAddress"))) {
            // The device is resolved from the saved MAC before any permission check and published
            // in MyApplication.mDevice, so that field is set even if permission is later denied.
            BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(SharedPreferenceUtil.getStringData("XPmacAddress"));//蓝牙小票或条码

            MyApplication.mDevice = device;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                requestPermission("为了实现连接蓝牙设备功能，需要访问您的获取附近蓝牙设备权限，您如果拒绝开启，将无法使用上述功能", new PermissionRequestActivity.CallBack() {
                    @Override
                    public void hasPermission() {
                        BluetoothBalance.getInstance().connectDevice(mContext, false, device, null);
                    }

                    @Override
                    public void lossPermission() {
                        ToastUtils.getInstance(mContext).showMessage("权限被拒绝，请设置中手动打开权限");
                    }
                }, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
            } else {
                BluetoothBalance.getInstance().connectDevice(mContext, false, device, null);
            }

        }

        //连接蓝牙标签
        if (!TextUtils.isEmpty(SharedPreferenceUtil.getStringData("LablemacAddress"))) {
            // Resolved from its own saved MAC address, separate from the device above.
            BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(SharedPreferenceUtil.getStringData("LablemacAddress"));//蓝牙标签

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                requestPermission("为了实现连接蓝牙设备功能，需要访问您的获取附近蓝牙设备权限，您如果拒绝开启，将无法使用上述功能", new PermissionRequestActivity.CallBack() {
                    @Override
                    public void hasPermission() {
                        // The success callback is empty, so a connection here changes nothing else
                        // on this screen.
                        new PrinterInstanceUtil(mContext, new PrinterInstanceUtil.OnConnectResult() {
                            @Override
                            public void sucess() {

                            }
                        }).connect2BlueToothdevice(device, false);
                    }

                    @Override
                    public void lossPermission() {
                        ToastUtils.getInstance(mContext).showMessage("权限被拒绝，请设置中手动打开权限");
                    }
                }, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
            } else {
                new PrinterInstanceUtil(mContext, new PrinterInstanceUtil.OnConnectResult() {
                    @Override
                    public void sucess() {

                    }
                }).connect2BlueToothdevice(device, false);
            }

        }

    }

    //获取最新一条消息通知
    private void getLastMsg() {
        // Last step of the startup dialog chain. A dialog appears only when the latest message has
        // a non-empty id that differs from the saved "LastMsgId". The id is saved only when the
        // confirm button is pressed. Example: saved "41" and server "42" shows the dialog;
        // confirming saves "42", so the next launch shows nothing. Closing it another way leaves
        // "41", and the message appears again.
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/sysMessage/getLast-d");
        commonOkhttp.putCallback(new MyGenericsCallback<LastMsgBean>(this) {
            @Override
            public void onSuccess(LastMsgBean data) {
                super.onSuccess(data);
                if (data != null && !TextUtils.isEmpty(data.getId())) {
                    if (!TextUtils.equals(SharedPreferenceUtil.getStringData("LastMsgId"), data.getId())) {
                        new DialogVersionHint(mContext,
                                "已读",
                                data.getContent(), true, new DialogVersionHint.OnDialogClickListener() {
                            @Override
                            public void onDialogClick(View v) {
                                if (v.getId() == R.id.tv_dialog_confirm) {
                                    SharedPreferenceUtil.SaveData("LastMsgId", data.getId());
                                }
                            }
                        });
                    }

                }

            }
        });

        commonOkhttp.Execute();
    }

    //欠费提醒开关
    private void arrearsRemind() {
        // Middle step of the startup chain. With non-empty content it shows a dialog, and any
        // click on it continues to getLastMsg. With empty content it goes to getLastMsg at once,
        // so the message check follows in both cases.
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/busText/arrearsRemind");
        commonOkhttp.putParams("code", "arrears_remind");
        commonOkhttp.putCallback(new MyGenericsCallback<ArrearsRemindBean>(this, false) {
            @Override
            public void onSuccess(ArrearsRemindBean data) {
                super.onSuccess(data);
                if (!TextUtils.isEmpty(data.getContent())) {
                    new DialogVersionHint(mContext,
                            "确定",
                            data.getContent(), false, new DialogVersionHint.OnDialogClickListener() {
                        @Override
                        public void onDialogClick(View v) {
                            getLastMsg();
                        }
                    });
                } else {
                    getLastMsg();
                }

            }
        });

        commonOkhttp.Execute();
    }

    //软件版本更新
    private void newVersion() {
        // First step of the startup chain. It posts the version from UtilBox.getVersion and tags
        // the request with mContext, so OkHttpUtils can cancel it by that tag.
        Map<String, String> params = new HashMap<>();
        params.put("versionNumber", UtilBox.getVersion(mContext));
        UtilBox.Log("版本更新" + params);
        PostFormBuilder postFormBuilder = OkHttpUtils.post()
                .url(MyUrl.baseUrl + "/api/app-version-two/release/newVersionTwo");
        postFormBuilder.params(params)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A cancelled call returns silently. Other failures go to UtilBox.TER, and
                        // the arrears and message steps do not run.
                        if (call.isCanceled()) {
                            return;
                        }
                        UtilBox.TER(mContext);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("版本更新" + response);
                        // Parses the response once as BaseBean to read the code, and parses it
                        // again as VersionBean only when the code is 0. Any other code ends the
                        // chain here.
                        BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                        if (baseBean.getCode() == 0) {
                            VersionBean versionBean = new Gson().fromJson(response, VersionBean.class);
                            // Kept in a field because installApk reads it later, after the
                            // permission prompts.
                            versionUrl = versionBean.getData().getAppAddress();

                            if (!TextUtils.isEmpty(versionUrl)) {
                                // The dialog appears only when compareVersion returns 1 for the
                                // server version against a local string built as name + "." +
                                // code. Example: name "3.1" and code 20 give "3.1.20". Any other
                                // result moves straight to the arrears step.
                                if (VersionUtil.compareVersion(
                                        versionBean.getData().getVersionNumber(),
                                        VersionUtil.getAppVersionName(mContext) + "." + VersionUtil.getAppVersionCode(mContext)) == 1) {
                                    // Any release notes follow the prompt after a blank line.
                                    String beizhu = TextUtils.isEmpty(versionBean.getData().getBeizhu())
                                            ? "发现新版本,是否更新?"
                                            : "发现新版本,是否更新?\n\n" + versionBean.getData().getBeizhu();

                                    // When isForce is "1" the fourth argument is false; for any
                                    // other value, including null, it is true.
                                    new DialogVersionHint(mContext,
                                            "更新", beizhu, !"1".equals(versionBean.getData().getIsForce()), new DialogVersionHint.OnDialogClickListener() {
                                        @Override
                                        public void onDialogClick(View v) {
                                            // Confirm asks for storage permissions and then goes
                                            // to the unknown-source check. A denial does nothing,
                                            // and the arrears step is not reached on that path.
                                            // Cancel continues the chain with arrearsRemind.
                                            if (v.getId() == R.id.tv_dialog_confirm) {
                                                requestPermission("为了实现下载新安装包功能，需要访问您的存储权限，您如果拒绝开启，将无法使用上述功能", new PermissionRequestActivity.CallBack() {
                                                    @Override
                                                    public void hasPermission() {
                                                        checkIsAndroidO();
                                                    }

                                                    @Override
                                                    public void lossPermission() {

                                                    }
                                                }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);

                                            } else if (v.getId() == R.id.tv_dialog_cancel) {
                                                //欠费提醒
                                                arrearsRemind();
                                            }
                                        }
                                    });
                                } else {
                                    //欠费提醒
                                    arrearsRemind();
                                }

                            } else {
                                //欠费提醒
                                arrearsRemind();
                            }

                        }

                    }

                });
    }

    /**
     * Download path of the latest version, either absolute or relative to MyUrl.baseUrl; it stays
     * empty until newVersion gets a code-0 response.
     */
    private String versionUrl = "";

    /**
     * Calls a fixed host, not MyUrl.baseUrl, so it ignores a custom stored base URL. It saves the
     * receipt content, and VoiceIsOpen becomes true only when isOpen is exactly "1".
     */
    private void isHaveRegister() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl("https://server.example/api/busSettingPlatform/get-d");
        commonOkhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);

                SharedPreferenceUtil.SaveData("lanyaXiaopiaoContent", data.getLanyaXiaopiaoContent());
                SharedPreferenceUtil.SaveData("VoiceIsOpen", TextUtils.equals("1", data.getIsOpen()));
            }
        });

        commonOkhttp.Execute();
    }

    /**
     * Sends the saved companyId and stores each purchase switch as true only when the server value
     * equals "1"; any other value or null gives false. getCompanySet runs only from this success
     * callback, so the two requests always run in sequence.
     */
    private void getDeviceManage() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/deviceManage/getByCompany");
        commonOkhttp.putParams("companyId", SharedPreferenceUtil.getStringData("companyId"));
        commonOkhttp.putCallback(new MyGenericsCallback<DeviceManageBean>(this, false) {
            @Override
            public void onSuccess(DeviceManageBean data) {
                SharedPreferenceUtil.SaveData("isBuyWifiXiaoP", TextUtils.equals("1", data.getFeieWifiReceiptSwitch()));
                SharedPreferenceUtil.SaveData("isBuyLyXiaoP", TextUtils.equals("1", data.getSprtBlthReceiptSwitch()));
                SharedPreferenceUtil.SaveData("isBuyLyXiaoPBx", TextUtils.equals("1", data.getSprtBxBlthLabelSwitch()));
                SharedPreferenceUtil.SaveData("isBuyWifiBiaoQ", TextUtils.equals("1", data.getFeieWifiLabelSwitch()));
                SharedPreferenceUtil.SaveData("isBuyLyBiaoQ", TextUtils.equals("1", data.getSprtBlthLabelSwitch()));
                SharedPreferenceUtil.SaveData("isBuyBiaoT", TextUtils.equals("1", data.getBtBlthSwitch()));
                SharedPreferenceUtil.SaveData("isBuyBIaoTY", TextUtils.equals("1", data.getBtCloudSwitch()));

                SharedPreferenceUtil.SaveData("isBuyYmWifi", TextUtils.equals("1", data.getYmWifiSwitch()));
                SharedPreferenceUtil.SaveData("isBuyYmLy", TextUtils.equals("1", data.getYmBlthNum()));
                SharedPreferenceUtil.SaveData("isBuyBanlance", TextUtils.equals("1", data.getKhChengSwitch()));

                getCompanySet();
            }
        });

        commonOkhttp.Execute();
    }

    /**
     * Stores display switches as booleans ("1" gives true). CountPercent, servicePhone and
     * isMiniEdit are stored as the raw server values.
     */
    private void getCompanySet() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/busSettingCompany/getByCompany");
        commonOkhttp.putCallback(new MyGenericsCallback<SetInfoBean>(this, false) {
            @Override
            public void onSuccess(SetInfoBean data) {
                SharedPreferenceUtil.SaveData("ShowFeieLabel", TextUtils.equals("1", data.getShowFeieLabel()));
                SharedPreferenceUtil.SaveData("Show80Label", TextUtils.equals("1", data.getShow80Label()));
                SharedPreferenceUtil.SaveData("ShowSprtBxLabel", TextUtils.equals("1", data.getShowBiaotuo()));
                SharedPreferenceUtil.SaveData("ShowFeieTicket", TextUtils.equals("1", data.getShowFeieTicket()));
                SharedPreferenceUtil.SaveData("ShowJiaboTicket", TextUtils.equals("1", data.getShowJiaboTicket()));
                SharedPreferenceUtil.SaveData("ShowBiaotuo", TextUtils.equals("1", data.getShowBiaotuo()));
                SharedPreferenceUtil.SaveData("ShowBiaotuoY", TextUtils.equals("1", data.getShowBiaotuoYun()));
                SharedPreferenceUtil.SaveData("ShowYmWifi", TextUtils.equals("1", data.getShowYmWifi()));
                SharedPreferenceUtil.SaveData("ShowYmLy", TextUtils.equals("1", data.getShowYmLanya()));
                SharedPreferenceUtil.SaveData("ShowBanlance", TextUtils.equals("1", data.getShowKunhongCheng()));
                SharedPreferenceUtil.SaveData("ShowCountButton", TextUtils.equals("1", data.getIsShowNum()));
                SharedPreferenceUtil.SaveData("CountPercent", data.getBfb());
                SharedPreferenceUtil.SaveData("ShowADDRemark", TextUtils.equals("1", data.getIsBeizhu()));
                SharedPreferenceUtil.SaveData("ShowADDJiucuo", TextUtils.equals("1", data.getIsJiucuo()));
                SharedPreferenceUtil.SaveData("servicePhone", data.getServicePhone());
                SharedPreferenceUtil.SaveData("showFuDongZhi", "1".equals(data.getIsFudongzhi()));
                SharedPreferenceUtil.SaveData("isMiniEdit", data.getIsMiniEdit());

            }
        });

        commonOkhttp.Execute();
    }

    /**
     * Every permission key and field is set to false before the request. A permission the server
     * no longer returns therefore ends up false, and the keys stay false while the request is
     * pending. pList is replaced, so fragments get only the latest menus.
     */
    private void getPermissionApp() {
        SharedPreferenceUtil.SaveData("isShowBJB", false);//报价单权限
        SharedPreferenceUtil.SaveData("isShowZDY1", false);
        SharedPreferenceUtil.SaveData("isShowSPGL", false);
        SharedPreferenceUtil.SaveData("isShowZDYMBDY", false);
        SharedPreferenceUtil.SaveData("isShowCGBJB", false);
        SharedPreferenceUtil.SaveData("isShowXSTHD", false);
        SharedPreferenceUtil.SaveData("isShowTHGL", false);
        SharedPreferenceUtil.SaveData("isShowFDZ", false);
        SharedPreferenceUtil.SaveData("isShowLJCGJ", false);
        SharedPreferenceUtil.SaveData("isShowCGD", false);
        SharedPreferenceUtil.SaveData("isShowYWLB", false);
        SharedPreferenceUtil.SaveData("isShowXCBD", false);
        SharedPreferenceUtil.SaveData("isShowZK", false);
        SharedPreferenceUtil.SaveData("isShowZDYBQ", false);
        SharedPreferenceUtil.SaveData("isShowQuPi", false);

        pList = new ArrayList<>();

        isBDDD = false;//报单订单权限
        isDDFJ = false;//订单分检权限
        isDDLJ = false;//订单路检权限
        isPFSC = false;//批发商城权限
        isDD = false;//订单权限
        isSY = false;//收银权限
        isXCBD = false;

        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/company/sys/getPermissionApp");
        commonOkhttp.putCallback(new MyGenericsCallback<PermissionAppBeans>(this) {
            @Override
            public void onSuccess(PermissionAppBeans data) {
                super.onSuccess(data);

                // Company-level flags, each true only for the exact string "1"; LabelPrintNum,
                // inventoryStartDate, labelPrintSwitch and xpPrintSwitch keep the raw values.
                SharedPreferenceUtil.SaveData("businessname", data.getCompany().getBusinessname());

                SharedPreferenceUtil.SaveData("KhGroupTemplate", "1".equals(data.getCompany().getYunvtemplate()));

                SharedPreferenceUtil.SaveData("exportCustomerRemark", "1".equals(data.getCompany().getExportCustomerRemark()));

                SharedPreferenceUtil.SaveData("PLPrintSwitch", "1".equals(data.getCompany().getIsPiliang()));//批量打印开关
                SharedPreferenceUtil.SaveData("isShowWeightBD", "1".equals(data.getCompany().getWeightReport()));//是否有称重权限

                SharedPreferenceUtil.SaveData("disableAccount", "1".equals(data.getCompany().getDisableAccount()));
                SharedPreferenceUtil.SaveData("LabelPrintNum", data.getCompany().getLabelPrintNum());
                SharedPreferenceUtil.SaveData("inventoryStartDate", data.getCompany().getInventoryStartDateNew());
                SharedPreferenceUtil.SaveData("label70x90PrintSwitch", "1".equals(data.getCompany().getLabel70x90PrintSwitch()));

                SharedPreferenceUtil.SaveData("isBuyPrinter", "1".equals(data.getCompany().getCanPrint()));//是否可以打印标签

                SharedPreferenceUtil.SaveData("labelPrintSwitch", data.getCompany().getLabelPrintSwitch());//是否可以打印标签

                SharedPreferenceUtil.SaveData("xpPrintSwitch", data.getCompany().getXpPrintSwitch());//是否可以打印蓝牙小票

                SharedPreferenceUtil.SaveData("ChengSwitch", "1".equals(data.getCompany().getIsCheng()));
                SharedPreferenceUtil.SaveData("BtPrintSwitch", "1".equals(data.getCompany().getBtPrintSwitch()));//标拓蓝牙标签打印开关

                //商户自定义导出模板开关，0：关闭，1：开启
                SharedPreferenceUtil.SaveData("ExportCustomerMuban", "1".equals(data.getCompany().getExportCustomerMuban()));

                //是否适用云打印
                SharedPreferenceUtil.SaveData("cloudPrintSwitch", "1".equals(data.getCompany().getCloudPrintSwitch()));

                SharedPreferenceUtil.SaveData("LyWifiPrintSwitch", "1".equals(data.getCompany().getLyWifiPrintSwitch()));

                SharedPreferenceUtil.SaveData("PdfPrintSwitch", "1".equals(data.getCompany().getPdfPrintSwitch()));

                //赢美蓝牙
                SharedPreferenceUtil.SaveData("yingmeilanya", "1".equals(data.getCompany().getLanya()));
                //赢美WIFI
                SharedPreferenceUtil.SaveData("yingmeiwifi", "1".equals(data.getCompany().getWifi()));

                // pList receives the menus in the same order, so index i refers to the same menu
                // whether the loop reads getMenus() or pList.
                pList.addAll(data.getMenus());

                // Each menu's perms string is checked against fixed strings, and the first
                // matching branch wins. Unmatched perms are ignored, and duplicates only set the
                // same flag to true again.
                for (int i = 0; i < data.getMenus().size(); i++) {
                    if (TextUtils.equals("pc:finreportorder:list", data.getMenus().get(i).getPerms())) {
                        isBDDD = true;
                    } else if (TextUtils.equals("pc:finreportorder:fenjian", data.getMenus().get(i).getPerms())) {
                        isDDFJ = true;
                    } else if (TextUtils.equals("pc:finreportorder:lujia", data.getMenus().get(i).getPerms())) {
                        isDDLJ = true;
                    } else if (TextUtils.equals("pc:order:shouyin", data.getMenus().get(i).getPerms())) {
                        isSY = true;
                    } else if (TextUtils.equals("pc:order:list", data.getMenus().get(i).getPerms())) {
                        isDD = true;
                    } else if (TextUtils.equals("pc:quotation:list", pList.get(i).getPerms())) {
                        SharedPreferenceUtil.SaveData("isShowBJB", true);
                    } else if (TextUtils.equals("pc:setting:print1", pList.get(i).getPerms())) {
                        SharedPreferenceUtil.SaveData("isShowZDY1", true);
                    } else if (TextUtils.equals("pc:setting:goods", pList.get(i).getPerms())) {
                        SharedPreferenceUtil.SaveData("isShowSPGL", true);
                    } else if (TextUtils.equals("pc:busPrintTemplate:list", pList.get(i).getPerms())) {
                        SharedPreferenceUtil.SaveData("isShowZDYMBDY", true);
                    } else if (TextUtils.equals("companypc:profit:price1", pList.get(i).getPerms())) {
                        SharedPreferenceUtil.SaveData("isShowCGBJB", true);
                    } else if (TextUtils.equals("companypc:store:sales:return", pList.get(i).getPerms())) {
                        // One permission turns on two display keys.
                        SharedPreferenceUtil.SaveData("isShowXSTHD", true);
                        SharedPreferenceUtil.SaveData("isShowTHGL", true);
                    } else if (TextUtils.equals("companypc:buscustomer:setprice", pList.get(i).getPerms())) {
                        SharedPreferenceUtil.SaveData("isShowFDZ", true);
                    } else if (TextUtils.equals("pc:finreportorder:purprice", pList.get(i).getPerms())) {
                        SharedPreferenceUtil.SaveData("isShowLJCGJ", true);
                    } else if (TextUtils.equals("companypc:store:purcharse", pList.get(i).getPerms())) {
                        SharedPreferenceUtil.SaveData("isShowCGD", true);
                    } else if (TextUtils.equals("companypc:collateral:manager", pList.get(i).getPerms())) {
                        SharedPreferenceUtil.SaveData("isShowYWLB", true);
                    } else if (TextUtils.equals("pc:finreportorder:qupiadd", pList.get(i).getPerms())) {
                        // Sets both the field and the stored key.
                        isXCBD = true;
                        SharedPreferenceUtil.SaveData("isShowXCBD", true);
                    } else if (TextUtils.equals("companypc:customer:zhekou", pList.get(i).getPerms())) {
                        SharedPreferenceUtil.SaveData("isShowZK", true);
                    } else if (TextUtils.equals("companypc:busPrintTemplate:label", pList.get(i).getPerms())) {
                        SharedPreferenceUtil.SaveData("isShowZDYBQ", true);
                    } else if (TextUtils.equals("companypc:alonesort:qupi", pList.get(i).getPerms())) {
                        SharedPreferenceUtil.SaveData("isShowQuPi", true);
                    }
                }

                // The floating-value display stays off unless the matching menu permission was
                // present.
                if (!SharedPreferenceUtil.getBooleanData("isShowFDZ")) {
                    SharedPreferenceUtil.SaveData("showFuDongZhi", false);
                }

                // Runs only on success, after all flags are final.
                quanxian();
            }

            // A non-success result ends the session. The ids, token, business name and stored
            // baseUrl are cleared (so the next launch falls back to the default host), along with
            // the printer statics. LoginActivity then opens with NEW_TASK|CLEAR_TASK, which
            // removes this task.
            @Override
            public void onOther(JsonResult<PermissionAppBeans> data) {
                super.onOther(data);

                SharedPreferenceUtil.SaveData("companyId", "");
                SharedPreferenceUtil.SaveData("userId", "");
                SharedPreferenceUtil.SaveData("AccessToken", "");
                SharedPreferenceUtil.SaveData("businessname", "");

                SharedPreferenceUtil.SaveData("baseUrl", "");
                SharedPreferenceUtil.SaveData("urlIsOld", false);
                MyApplication.printerId = "";
                MyApplication.printerName = "";
                MyApplication.printerSN = "";

                startActivity(new Intent(MainActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            }

            // A failed request opens the Mine tab (index 4), the only tab whose visibility is
            // never toggled. The flags stay false, and the bar visibility is not updated on this
            // path.
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                index = 4;
                fragmentControl();
            }
        });

        commonOkhttp.Execute();
    }

    /**
     * When index is 0, resolves the start tab from the saved preference. Preference values 0 to 3
     * map to the same tab index, 4 maps to 5 and 5 maps to 6. If that tab is not permitted, the
     * first permitted tab in the order 0, 1, 2, 3, 5, 6 is used, and 4 (Mine) is the last resort.
     * Example: preference 2 with no order permission, no cashier permission and the BD permission
     * gives index 1.
     */
    private void quanxian() {
        if (index == 0) {
            firstIndex = SharedPreferenceUtil.getIntData("firstIndex");

            if (firstIndex == 0) {//收银
                if (isSY) {
                    index = firstIndex;
                } else if (isBDDD) {
                    index = 1;
                } else if (isDD) {
                    index = 2;
                } else if (isPFSC) {
                    index = 3;
                } else if (isDDFJ) {
                    index = 5;
                } else if (isDDLJ) {
                    index = 6;
                } else {
                    index = 4;
                }
            } else if (firstIndex == 1) {//报单
                if (isBDDD) {
                    index = firstIndex;
                } else {
                    if (isSY) {
                        index = 0;
                    } else if (isDD) {
                        index = 2;
                    } else if (isPFSC) {
                        index = 3;
                    } else if (isDDFJ) {
                        index = 5;
                    } else if (isDDLJ) {
                        index = 6;
                    } else {
                        index = 4;
                    }
                }

            } else if (firstIndex == 2) {//订单
                if (isDD) {
                    index = firstIndex;
                } else {
                    if (isSY) {
                        index = 0;
                    } else if (isBDDD) {
                        index = 1;
                    } else if (isPFSC) {
                        index = 3;
                    } else if (isDDFJ) {
                        index = 5;
                    } else if (isDDLJ) {
                        index = 6;
                    } else {
                        index = 4;
                    }
                }

            } else if (firstIndex == 3) {//批发商城
                if (isPFSC) {
                    index = firstIndex;
                } else {
                    if (isSY) {
                        index = 0;
                    } else if (isBDDD) {
                        index = 1;
                    } else if (isDD) {
                        index = 2;
                    } else if (isDDFJ) {
                        index = 5;
                    } else if (isDDLJ) {
                        index = 6;
                    } else {
                        index = 4;
                    }
                }

            } else if (firstIndex == 4) {//订单分检
                if (isDDFJ) {
                    index = 5;
                } else {
                    if (isSY) {
                        index = 0;
                    } else if (isBDDD) {
                        index = 1;
                    } else if (isDD) {
                        index = 2;
                    } else if (isPFSC) {
                        index = 3;
                    } else if (isDDLJ) {
                        index = 6;
                    } else {
                        index = 4;
                    }
                }

            } else if (firstIndex == 5) {//订单路检
                if (isDDLJ) {
                    index = 6;
                } else {
                    if (isSY) {
                        index = 0;
                    } else if (isBDDD) {
                        index = 1;
                    } else if (isDD) {
                        index = 2;
                    } else if (isPFSC) {
                        index = 3;
                    } else if (isDDFJ) {
                        index = 5;
                    } else {
                        index = 4;
                    }
                }

            } else if (firstIndex == 6) {
                if (isSY) {
                    index = 0;
                } else if (isBDDD) {
                    index = 1;
                } else if (isDD) {
                    index = 2;
                } else if (isPFSC) {
                    index = 3;
                } else if (isDDFJ) {
                    index = 5;
                } else if (isDDLJ) {
                    index = 6;
                } else {
                    index = 4;
                }
            }
        }

        // Hides each tab entry whose permission is missing. Mine has no toggle and always keeps
        // its layout visibility.
        llMainSy.setVisibility(isSY ? View.VISIBLE : View.GONE);
        llMainOrder.setVisibility(isDD ? View.VISIBLE : View.GONE);
        llMainOrderMall.setVisibility(isPFSC ? View.VISIBLE : View.GONE);
        llMainOrderBd.setVisibility(isBDDD ? View.VISIBLE : View.GONE);
        llMainOrderDdfj.setVisibility(isDDFJ ? View.VISIBLE : View.GONE);
        llMainOrderDdlj.setVisibility(isDDLJ ? View.VISIBLE : View.GONE);

        // Performs the switch, or the first display of tab 0 when index is still 0.
        fragmentControl();
    }

    /**
     * A relative versionUrl is prefixed with MyUrl.baseUrl. For example, "/apk/app.apk" becomes
     * MyUrl.baseUrl + "/apk/app.apk", while a value starting with "http" is used as it is.
     */
    private void installApk() {
        new DialogVersion(mContext, true, versionUrl.startsWith("http") ? versionUrl : MyUrl.baseUrl + versionUrl);
    }

    /**
     * Request code that onActivityResult uses to recognise the return from the unknown-sources
     * settings screen.
     */
    private static final int REQUEST_UNKNOWN_APP = 333;//未知应用的请求码

    /**
     * On Android 8+ the install proceeds only if this package may request installs; otherwise a
     * dialog offers the settings screen. Before Android 8 it installs directly. onActivityResult
     * calls this again, so the dialog keeps reappearing until the permission is granted.
     */
    private void checkIsAndroidO() {//验证未知来源权限并安装
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (getPackageManager().canRequestPackageInstalls()) {
                installApk();
            } else {
                new DialogCommonTip2(mContext,
                        "设置",
                        "安装应用需要打开未知来源权限，请去设置中开启权限", new DialogCommonTip2.OnDialogClickListener() {
                    @Override
                    public void onDialogClick() {
                        startInstallPermissionSettingActivity();
                    }
                });

            }
        } else {
            installApk();
        }
    }

    private void startInstallPermissionSettingActivity() {
        // The package URI makes the settings screen open for this app.
        Uri packageUri = Uri.parse("package:" + UtilBox.getPackageName(mContext));
        Intent intent = new Intent();
        intent.setData(packageUri);
        //注意这个是8.0新API
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        } else {
            intent.setAction(Settings.ACTION_SECURITY_SETTINGS);
        }

        // On Android 11 and later the settings screen is started with FLAG_ACTIVITY_NEW_TASK.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        startActivityForResult(intent, REQUEST_UNKNOWN_APP);
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_main;
    }

    @Override
    public String setTitleText() {
        return null;
    }

    /**
     * The array order fixes the tab indices: 0 SYFragment, 1 BDOrderFragment, 2 OrderFragment, 3
     * MallOrderFragment, 4 MineFragment, 5 DDFJFragment, 6 DDLJFragment. The fields are declared
     * in a different order, so use this array, not the field list, when mapping indices.
     */
    private void initView() {
        syFragment = new SYFragment();
        bdOrderFragment = new BDOrderFragment();
        mallOrderFragment = new MallOrderFragment();
        orderFragment = new OrderFragment();
        mineFragment = new MineFragment();
        ddfjFragment = new DDFJFragment();
        ddljFragment = new DDLJFragment();

        fragments = new Fragment[]{syFragment, bdOrderFragment, orderFragment, mallOrderFragment, mineFragment, ddfjFragment, ddljFragment};

    }

    /**
     * Maps each tab container id to its fragment index and switches. Tapping the tab already shown
     * goes to fragmentControl's refresh branch.
     */
    @OnClick({R.id.ll_main_sy, R.id.ll_main_order, R.id.ll_main_mine, R.id.ll_main_order_bd, R.id.ll_main_order_mall, R.id.ll_main_order_ddfj, R.id.ll_main_order_ddlj})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_main_sy:
                index = 0;
                fragmentControl();
                break;
            case R.id.ll_main_order_bd:
                index = 1;
                fragmentControl();
                break;
            case R.id.ll_main_order:
                index = 2;
                fragmentControl();
                break;
            case R.id.ll_main_order_mall:
                index = 3;
                fragmentControl();
                break;
            case R.id.ll_main_mine:
                index = 4;
                fragmentControl();
                break;
            case R.id.ll_main_order_ddfj:
                index = 5;
                fragmentControl();
                break;
            case R.id.ll_main_order_ddlj:
                index = 6;
                fragmentControl();
                break;
        }
    }

    /**
     * On a tab change it recolours the bar, hides the shown fragment, adds the target on first use
     * and shows it. A fragment is added once and afterwards only hidden and shown, so its state
     * survives tab switches.
     */
    private void fragmentControl() {
        if (currentIndex != index) {//选择的页面不为当前停留页面
            initColorAndImg();
            changeColorAndImg();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(fragments[currentIndex]);

            // Only Mine (4) and BD (1) receive the menus, as a JSON "plist" argument, each time
            // they are switched to.
            if (index == 4 || index == 1) {
                Bundle bundle = new Bundle();
                bundle.putString("plist", new Gson().toJson(pList));
                fragments[index].setArguments(bundle);
            }

            if (!fragments[index].isAdded()) {
                transaction.add(R.id.fl_main_content, fragments[index]);
            }

            transaction.show(fragments[index]).commit();
            // Updated only after the commit is queued, so the next switch hides the right
            // fragment.
            currentIndex = index;
        } else {
            // Same tab: fragments get the current menus through the event bus instead of
            // arguments.
            EventBus.getDefault().post(new CommonEvent("RefreshPermissionList", new Gson().toJson(pList)));

            // Tab 0 is first displayed on this path: at startup currentIndex and index are both 0,
            // so the branch above never adds it. The isAdded check keeps later refreshes from
            // adding it twice.
            if (currentIndex == 0) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

                if (!fragments[index].isAdded()) {
                    transaction.add(R.id.fl_main_content, fragments[index]);
                }

                transaction.show(fragments[index]).commit();
            }
        }
    }

    /**
     * 恢复选择前状态
     */
    private void initColorAndImg() {
        // Resets every tab label to c_999 and every icon to its unselected image before
        // changeColorAndImg highlights one. The DDFJ and DDLJ tabs share the tab_fenjian images.
        tvMainSy.setTextColor(getResources().getColor(R.color.c_999));
        ivMainSy.setImageResource(R.mipmap.tab_cashier_uns);
        tvMainOrderBD.setTextColor(getResources().getColor(R.color.c_999));
        ivMainOrderBD.setImageResource(R.mipmap.tab_reporting_uns);
        tvMainOrder.setTextColor(getResources().getColor(R.color.c_999));
        ivMainOrder.setImageResource(R.mipmap.tab_order_uns);
        tvMainOrderMall.setTextColor(getResources().getColor(R.color.c_999));
        ivMainOrderMall.setImageResource(R.mipmap.tab_order_uns);
        tvMainOrderDdfj.setTextColor(getResources().getColor(R.color.c_999));
        ivMainOrderDdfj.setImageResource(R.mipmap.tab_fenjian);
        tvMainOrderDdlj.setTextColor(getResources().getColor(R.color.c_999));
        ivMainOrderDdlj.setImageResource(R.mipmap.tab_fenjian);
        tvMainMine.setTextColor(getResources().getColor(R.color.c_999));
        ivMainMine.setImageResource(R.mipmap.tab_mine_uns);
    }

    /**
     * 切换后改变导航颜色等状态
     */
    private void changeColorAndImg() {
        // Highlights only the tab matching index; a value outside 0 to 6 leaves all tabs grey.
        switch (index) {
            case 0:
                tvMainSy.setTextColor(getResources().getColor(R.color.blue));
                ivMainSy.setImageResource(R.mipmap.tab_cashier_s);
                break;
            case 1:
                tvMainOrderBD.setTextColor(getResources().getColor(R.color.blue));
                ivMainOrderBD.setImageResource(R.mipmap.tab_reporting_s);
                break;
            case 2:
                tvMainOrder.setTextColor(getResources().getColor(R.color.blue));
                ivMainOrder.setImageResource(R.mipmap.tab_order_s);
                break;
            case 3:
                tvMainOrderMall.setTextColor(getResources().getColor(R.color.blue));
                ivMainOrderMall.setImageResource(R.mipmap.tab_order_s);
                break;
            case 4:
                tvMainMine.setTextColor(getResources().getColor(R.color.blue));
                ivMainMine.setImageResource(R.mipmap.tab_mine_s);
                break;
            case 5:
                tvMainOrderDdfj.setTextColor(getResources().getColor(R.color.blue));
                ivMainOrderDdfj.setImageResource(R.mipmap.tab_fenjian_s);
                break;
            case 6:
                tvMainOrderDdlj.setTextColor(getResources().getColor(R.color.blue));
                ivMainOrderDdlj.setImageResource(R.mipmap.tab_fenjian_s);
                break;
        }
    }

    //退出app
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back exits only when pressed twice within 2000 ms. Example: exitTime 0 and a press at
        // 10,000 gives a gap over 2000, so the hint shows and exitTime becomes 10,000. A press at
        // 11,500 gives a gap of 1,500 and closes every activity. Returning true consumes the key
        // in both cases.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                showMessage("再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                ScreenManagerUtils.getInstance().finishAllActivityAndClose();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Unregisters from EventBus, matching the registration made at the top of onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);

        // 提前 finish 时尚未创建
        if (bluetoothScaleConnectUtil != null) {
            bluetoothScaleConnectUtil.destroyReceiver();
        }
    }

    /**
     * The unknown-sources request code re-runs the install check. On the scale connection request
     * code, a RESULT_OK with non-null data shows a loading dialog and passes the returned Intent
     * to connectDevice. Any other result does nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_UNKNOWN_APP:
                checkIsAndroidO();
                break;
            case 4098:  //电子秤连接
                if (resultCode == Activity.RESULT_OK) {
                    // Null data returns before the dialog, so no loading dialog is left showing.
                    if (data == null)
                        return;

                    UtilBox.showDialog(mContext, "");
                    //连接
                    bluetoothScaleConnectUtil.connectDevice(data);

                }
                break;
        }
    }

}
