/*
 * Prints product labels for order lines in one of two ways: it asks the server to print on a
 * printer saved by its serial number, or it drives a Bluetooth label printer from the device.
 * Construction starts the flow at once. showConnectAndPrint reads preference flags to pick a route
 * or offer a choice, and stores the chosen printer so later runs skip the selection step. On the
 * Bluetooth route, each line is printed after a connection exists, in one of three modes keyed by
 * the LabelPrintNum preference: mode "11" fills server-supplied TSPL templates, mode "7" fetches
 * prepared label data per line, and any other value prints the line locally. The order-level
 * fields and items are shared state read by the print callbacks; when items is null, the id string
 * is taken as comma-separated order ids whose lines are fetched first.
 */
package com.belvoro.mxj.utils.print;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import com.google.gson.Gson;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.BDDDXQBean;
import com.belvoro.mxj.bean.BaseBean;
import com.belvoro.mxj.bean.LableGoodsBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.http.NetBean;
import com.belvoro.mxj.printlytable.PrintContent;
import com.belvoro.mxj.printlytable.PrinterInstanceUtil;
import com.belvoro.mxj.printxp.DialogBluetooth;
import com.belvoro.mxj.printxp.OnBluetoothDeviceListener;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnDialogClickListener;
import com.belvoro.mxj.views.CustomDialog;
import com.belvoro.mxj.views.DialogConnectPrinter;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * The context passed in must be an Activity. The dialogs, the permission hint and every network
 * callback cast it to Activity, so any other Context type fails with a ClassCastException once a
 * path reaches one of those casts.
 */
public class LablePrintUtil {

    private Context mContext;
    /**
     * These order-level values are printed on each label. They start as the constructor arguments.
     * In template mode "11", getDetails overwrites them with each fetched order's values, so after
     * a multi-order run they hold whichever order was handled last.
     */
    private String sddate, khname,xdtime,ordercode;
    /**
     * These are the lines to print on the Bluetooth route. Null means the id string holds order
     * ids and the lines come from getDetails instead. An empty list prints nothing.
     */
    private List<BDDDXQBean.FinReportDetailsListBean> items;

    /**
     * The fields are assigned before showConnectAndPrint runs because the print callbacks it sets
     * up read them. On the server route, id is one line id when isSingleGoods is true and
     * otherwise the batch ids value. On the Bluetooth route, id is read only when item is null.
     */
    public LablePrintUtil(Context context, boolean isSingleGoods, String id,String sddate, String khname, List<BDDDXQBean.FinReportDetailsListBean> item,String ordercode,String xdtime) {
        mContext = context;
        this.sddate = sddate;
        this.khname = khname;
        this.items = item;
        this.ordercode = ordercode;
        this.xdtime = xdtime;
        showConnectAndPrint(context, isSingleGoods, id);
    }

    /**
     * Picks the route from two preference flags. With both set, a chooser dialog is shown. With
     * only the serial-number flag, the server route runs. With only the Bluetooth flag,
     * connectPrintLy runs. With neither flag, nothing happens. The mContext parameter hides the
     * field but holds the same context when called from the constructor.
     */
    public void showConnectAndPrint(Context mContext, boolean isSingleGoods, String id) {
        if (SharedPreferenceUtil.getBooleanData("ShowFeieTicket") && SharedPreferenceUtil.getBooleanData("ShowJiaboTicket")) {
            showDialog(mContext, isSingleGoods, id);
        } else if (SharedPreferenceUtil.getBooleanData("ShowFeieTicket")) {
            // With no saved serial number, the user picks a printer from the picker, called with
            // type "3". Its serial, name and id are saved before printing, so later runs find
            // labelPrintSn set and take the else branch.
            if (TextUtils.isEmpty(SharedPreferenceUtil.getStringData("labelPrintSn"))) {
                new DialogConnectPrinter(mContext, (Activity) mContext, "3", new DialogConnectPrinter.OnStringClickListener() {
                    @Override
                    public void onStringClick(String printerId, String name, String sn) {
                        SharedPreferenceUtil.SaveData("labelPrintSn", sn);
                        SharedPreferenceUtil.SaveData("labelPrintName", name);
                        SharedPreferenceUtil.SaveData("labelPrintId", printerId);
                        // A single-line print sends one detail id; otherwise the id is sent to the
                        // batch endpoint.
                        if (isSingleGoods) {
                            labelPrint(id);
                        } else {
                            labelPrintBatch(id);
                        }
                    }
                });
            } else {
                if (isSingleGoods) {
                    labelPrint(id);
                } else {
                    labelPrintBatch(id);
                }
            }
        } else if (SharedPreferenceUtil.getBooleanData("ShowJiaboTicket")) {
            // The Bluetooth route takes the id string and the stored items rather than choosing a
            // single or batch endpoint.
            connectPrintLy(id, isSingleGoods);
        }
    }

    /**
     * Lets the user choose a route when both flags are on. Each button dismisses the dialog first
     * and then runs the same logic as the matching single-flag branch of showConnectAndPrint, so
     * the serial-number check and storage stay the same on both paths.
     */
    private void showDialog(Context mContext, boolean isSingleGoods, String id) {
        CustomDialog dialog = new CustomDialog(mContext, R.layout.dialog_print_type, Gravity.CENTER);
        dialog.show();
        dialog.findViewById(R.id.tv_wifi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (TextUtils.isEmpty(SharedPreferenceUtil.getStringData("labelPrintSn"))) {
                    new DialogConnectPrinter(mContext, (Activity) mContext, "3", new DialogConnectPrinter.OnStringClickListener() {
                        @Override
                        public void onStringClick(String printerId, String name, String sn) {
                            SharedPreferenceUtil.SaveData("labelPrintSn", sn);
                            SharedPreferenceUtil.SaveData("labelPrintName", name);
                            SharedPreferenceUtil.SaveData("labelPrintId", printerId);
                            if (isSingleGoods) {
                                labelPrint(id);
                            } else {
                                labelPrintBatch(id);
                            }
                        }
                    });
                } else {
                    if (isSingleGoods) {
                        labelPrint(id);
                    } else {
                        labelPrintBatch(id);
                    }
                }
            }
        });
        dialog.findViewById(R.id.tv_lanya).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The Bluetooth choice goes through the same connection handling as the
                // Bluetooth-only flag.
                connectPrintLy(id, isSingleGoods);
            }
        });
    }

    /**
     * Handles the Bluetooth route in three cases. With no saved MAC address, the user picks a
     * device and a new connection is made. With a saved address but no live printer, the device is
     * rebuilt from the address and connected. Otherwise the existing connection is reused and
     * printing starts at once. In the first two cases, printing happens only inside the sucess
     * callback, not when the connect call returns.
     */
    private void connectPrintLy(String ids, boolean isSingleGoods) {
        if (TextUtils.isEmpty(SharedPreferenceUtil.getStringData("LablemacAddress"))) {
            // From API level 31, BLUETOOTH_SCAN and BLUETOOTH_CONNECT are runtime permissions. The
            // hint is shown with both of them, and the device picker opens only from its click
            // callback.
            if (Build.VERSION.SDK_INT >= 31) {
                UtilBox.isShowPermissionsHint(mContext, "为了实现连接蓝牙设备功能，需要访问您的获取附近蓝牙设备权限，您如果拒绝开启，将无法使用上述功能", new OnDialogClickListener() {
                    @Override
                    public void onDialogClick(View v) {
                        new DialogBluetooth((Activity) mContext, mContext, new OnBluetoothDeviceListener() {
                            @Override
                            public void callback(BluetoothDevice device) {
                                PrinterInstanceUtil printerInstanceUtil = new PrinterInstanceUtil(mContext, new PrinterInstanceUtil.OnConnectResult() {
                                    @Override
                                    public void sucess() {
                                        // Every success callback in this method uses this
                                        // dispatch. With no items, each comma-separated id is an
                                        // order fetched by getDetails; for example, "12,15" makes
                                        // two requests. String.split drops trailing empty parts,
                                        // but an empty string still yields one request with an
                                        // empty id.
                                        if (items == null) {
                                            for (int i = 0; i < ids.split(",").length; i++) {
                                                getDetails(ids.split(",")[i]);
                                            }
                                        } else {
                                            for (int i = 0; i < items.size(); i++) {
                                                // LabelPrintNum is read again for each item. "11"
                                                // builds text from server templates, and "7" fetches
                                                // label data by the line id. Any other value is
                                                // passed on to PrintContent, and isBxBiaoqian
                                                // chooses the CPCL routine over the plain one.
                                                if (TextUtils.equals("11", SharedPreferenceUtil.getStringData("LabelPrintNum"))) {
                                                    getLableText(items.get(i));
                                                } else if (TextUtils.equals("7", SharedPreferenceUtil.getStringData("LabelPrintNum"))) {
                                                    getLableDetails(items.get(i).getId());
                                                } else {
                                                    if (SharedPreferenceUtil.getBooleanData("isBxBiaoqian")) {
                                                        PrintContent.printLableCPCL(mContext, SharedPreferenceUtil.getStringData("LabelPrintNum"), sddate, khname, items.get(i), null);
                                                    } else {
                                                        PrintContent.printLable(mContext, SharedPreferenceUtil.getStringData("LabelPrintNum"), sddate, khname, items.get(i), null);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                });
                                // The dispatch above runs from sucess once the connection reports
                                // success.
                                printerInstanceUtil.connect2BlueToothdevice(device, true);
                            }
                        });

                    }
                }, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
            } else {
                // Below API level 31, the device picker opens directly, without the permission
                // hint.
                new DialogBluetooth((Activity) mContext, mContext, new OnBluetoothDeviceListener() {
                    @Override
                    public void callback(BluetoothDevice device) {
                        PrinterInstanceUtil printerInstanceUtil = new PrinterInstanceUtil(mContext, new PrinterInstanceUtil.OnConnectResult() {
                            @Override
                            public void sucess() {
                                if (items == null) {
                                    for (int i = 0; i < ids.split(",").length; i++) {
                                        getDetails(ids.split(",")[i]);
                                    }
                                } else {
                                    for (int i = 0; i < items.size(); i++) {
                                        if (TextUtils.equals("11", SharedPreferenceUtil.getStringData("LabelPrintNum"))) {
                                            getLableText(items.get(i));
                                        } else if (TextUtils.equals("7", SharedPreferenceUtil.getStringData("LabelPrintNum"))) {
                                            getLableDetails(items.get(i).getId());
                                        } else {
                                            if (SharedPreferenceUtil.getBooleanData("isBxBiaoqian")) {
                                                PrintContent.printLableCPCL(mContext, SharedPreferenceUtil.getStringData("LabelPrintNum"), sddate, khname, items.get(i), null);
                                            } else {
                                                PrintContent.printLable(mContext, SharedPreferenceUtil.getStringData("LabelPrintNum"), sddate, khname, items.get(i), null);
                                            }
                                        }
                                    }
                                }
                            }
                        });
                        printerInstanceUtil.connect2BlueToothdevice(device, true);
                    }
                });

            }
        } else {
            // Both static markers are checked. A new connection is opened only when there is no
            // printer instance and the connected flag is false. If either one shows a printer, the
            // else branch prints on the existing connection.
            if (PrinterInstanceUtil.myPrinter == null && !PrinterInstanceUtil.isConnected) {
                BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                // The saved MAC address is turned into a device object directly, without showing
                // the picker.
                BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(SharedPreferenceUtil.getStringData("LablemacAddress"));
                // The same permission hint guards the reconnect, so on API level 31 and above the
                // saved printer connects only after its click callback runs.
                if (Build.VERSION.SDK_INT >= 31) {
                    UtilBox.isShowPermissionsHint(mContext, "为了实现连接蓝牙设备功能，需要访问您的获取附近蓝牙设备权限，您如果拒绝开启，将无法使用上述功能", new OnDialogClickListener() {
                        @Override
                        public void onDialogClick(View v) {
                            PrinterInstanceUtil printerInstanceUtil = new PrinterInstanceUtil(mContext, new PrinterInstanceUtil.OnConnectResult() {
                                @Override
                                public void sucess() {
                                    if (items == null) {
                                        for (int i = 0; i < ids.split(",").length; i++) {
                                            getDetails(ids.split(",")[i]);
                                        }
                                    } else {
                                        for (int i = 0; i < items.size(); i++) {
                                            if (TextUtils.equals("11", SharedPreferenceUtil.getStringData("LabelPrintNum"))) {
                                                getLableText(items.get(i));
                                            } else if (TextUtils.equals("7", SharedPreferenceUtil.getStringData("LabelPrintNum"))) {
                                                getLableDetails(items.get(i).getId());
                                            } else {
                                                if (SharedPreferenceUtil.getBooleanData("isBxBiaoqian")) {
                                                    PrintContent.printLableCPCL(mContext, SharedPreferenceUtil.getStringData("LabelPrintNum"), sddate, khname, items.get(i), null);
                                                } else {
                                                    PrintContent.printLable(mContext, SharedPreferenceUtil.getStringData("LabelPrintNum"), sddate, khname, items.get(i), null);
                                                }
                                            }
                                        }
                                    }
                                }
                            });
                            printerInstanceUtil.connect2BlueToothdevice(device, true);
                        }
                    }, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
                } else {
                    // Below API level 31, the saved device is connected at once, with the same
                    // success dispatch.
                    PrinterInstanceUtil printerInstanceUtil = new PrinterInstanceUtil(mContext, new PrinterInstanceUtil.OnConnectResult() {
                        @Override
                        public void sucess() {
                            if (items == null) {
                                for (int i = 0; i < ids.split(",").length; i++) {
                                    getDetails(ids.split(",")[i]);
                                }
                            } else {
                                for (int i = 0; i < items.size(); i++) {
                                    if (TextUtils.equals("11", SharedPreferenceUtil.getStringData("LabelPrintNum"))) {
                                        getLableText(items.get(i));
                                    } else if (TextUtils.equals("7", SharedPreferenceUtil.getStringData("LabelPrintNum"))) {
                                        getLableDetails(items.get(i).getId());
                                    } else {
                                        if (SharedPreferenceUtil.getBooleanData("isBxBiaoqian")) {
                                            PrintContent.printLableCPCL(mContext, SharedPreferenceUtil.getStringData("LabelPrintNum"), sddate, khname, items.get(i), null);
                                        } else {
                                            PrintContent.printLable(mContext, SharedPreferenceUtil.getStringData("LabelPrintNum"), sddate, khname, items.get(i), null);
                                        }
                                    }
                                }
                            }
                        }
                    });
                    printerInstanceUtil.connect2BlueToothdevice(device, true);

                }

            } else {
                // When already connected, printing starts immediately with the same dispatch used
                // by the connect callbacks.
                if (items == null) {
                    for (int i = 0; i < ids.split(",").length; i++) {
                        getDetails(ids.split(",")[i]);
                    }
                } else {
                    for (int i = 0; i < items.size(); i++) {
                        if (TextUtils.equals("11", SharedPreferenceUtil.getStringData("LabelPrintNum"))) {
                            getLableText(items.get(i));
                        } else if (TextUtils.equals("7", SharedPreferenceUtil.getStringData("LabelPrintNum"))) {
                            getLableDetails(items.get(i).getId());
                        } else {
                            if (SharedPreferenceUtil.getBooleanData("isBxBiaoqian")) {
                                PrintContent.printLableCPCL(mContext, SharedPreferenceUtil.getStringData("LabelPrintNum"), sddate, khname, items.get(i), null);
                            } else {
                                PrintContent.printLable(mContext, SharedPreferenceUtil.getStringData("LabelPrintNum"), sddate, khname, items.get(i), null);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Server-side single-line print: it posts the line id and the saved serial number so the
     * server prints the label. The reply's msg is shown as a toast whatever it reports. A body
     * that Gson cannot turn into a BaseBean shows a parse-failure toast instead.
     */
    private void labelPrint(String id) {
        // A loading dialog is shown here and dismissed in both callbacks, so every outcome closes
        // it.
        UtilBox.showDialog(mContext, "");
        Map<String, String> param = new HashMap<>();
        param.put("finReportOrderDetailsId", id);
        param.put("sn", SharedPreferenceUtil.getStringData("labelPrintSn"));
        UtilBox.Log("报单订单 打印标签" + param);
        // The request is tagged with the context. Inside the callbacks, the int id parameter is
        // the request id from the HTTP library and hides the line id.
        OkHttpUtils.post().url(MyUrl.baseUrl + "/api/finReportOrder/labelPrint").params(param).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A cancelled call closes the dialog without a message; only other failures show
                // the error toast.
                if (!call.isCanceled()) {
                    UtilBox.TER(mContext);
                }
                UtilBox.dismissDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("报单订单 打印标签" + response);
                UtilBox.dismissDialog();
                try {
                    // Gson returns null for an empty body. The getMsg call then throws a
                    // NullPointerException, which the catch below turns into the same
                    // parse-failure toast.
                    BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                    ToastUtils.getInstance(mContext).showMessage(baseBean.getMsg());
                } catch (Exception e) {
                    ToastUtils.getInstance(mContext).showMessage("数据解析失败");
                }
            }
        });
    }

    /**
     * Batch version of labelPrint with the same dialog, logging and toast handling. The ids go
     * under "ids" and the serial under "snno", unlike the single-line parameter names, so the two
     * maps cannot be shared.
     */
    private void labelPrintBatch(String id) {
        UtilBox.showDialog(mContext, "");
        Map<String, String> param = new HashMap<>();
        param.put("ids", id);
        param.put("snno", SharedPreferenceUtil.getStringData("labelPrintSn"));
        UtilBox.Log("报单订单 打印标签订单中所有商品" + param);
        OkHttpUtils.post().url(MyUrl.baseUrl + "/api/finReportOrder/labelPrintBatch").params(param).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!call.isCanceled()) {
                    UtilBox.TER(mContext);
                }
                UtilBox.dismissDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("报单订单 打印标签订单中所有商品" + response);
                UtilBox.dismissDialog();
                try {
                    BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                    ToastUtils.getInstance(mContext).showMessage(baseBean.getMsg());
                } catch (Exception e) {
                    ToastUtils.getInstance(mContext).showMessage("数据解析失败");
                }
            }
        });
    }

    /**
     * Fetches one order with its lines and prints each line with the same three-way mode choice as
     * connectPrintLy. Each id from the comma-separated string triggers its own call here.
     */
    private void getDetails(String id) {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/finReportOrder/get/" + id);
        okhttp.putCallback(new MyGenericsCallback<BDDDXQBean>((Activity) mContext, false) {
            @Override
            public void onSuccess(BDDDXQBean data) {
                // A missing line list makes size() throw, so this assumes the fetched order always
                // carries its list.
                for (int i = 0; i < data.getFinReportDetailsList().size(); i++) {
                    if (TextUtils.equals("11", SharedPreferenceUtil.getStringData("LabelPrintNum"))) {
                        // Template mode "11" reads the order-level fields when each label is
                        // requested, so they are overwritten from this order before each label
                        // is requested.
                        khname = data.getFinReportOrder().getCustomerName();
                        // Only the suffix " 00:00:00", with its leading space, is removed. A
                        // delivery time ending in that midnight part becomes the date alone, while
                        // any other time part is kept.
                        sddate = data.getFinReportOrder().getDeliveryTime().replace(" 00:00:00","");
                        xdtime = data.getFinReportOrder().getPlaceOrderTime();
                        ordercode = data.getFinReportOrder().getOrderNumber();
                        // getLableText copies the fields as soon as it is called, so this line
                        // prints with the values just set, even if a later order overwrites them.
                        getLableText(data.getFinReportDetailsList().get(i));
                    } else if (TextUtils.equals("7", SharedPreferenceUtil.getStringData("LabelPrintNum"))) {
                        // Mode "7" ignores the order-level values and fetches the label data for
                        // each line by its id.
                        getLableDetails(data.getFinReportDetailsList().get(i).getId());
                    } else {
                        if (SharedPreferenceUtil.getBooleanData("isBxBiaoqian")) {
                            // These branches strip "00:00:00" without the space and pass the
                            // values straight in rather than storing them in the fields, so the
                            // date keeps a trailing space.
                            PrintContent.printLableCPCL(mContext, SharedPreferenceUtil.getStringData("LabelPrintNum"), data.getFinReportOrder().getDeliveryTime().replace("00:00:00", ""), data.getFinReportOrder().getCustomerName(), data.getFinReportDetailsList().get(i), null);
                        } else {
                            PrintContent.printLable(mContext, SharedPreferenceUtil.getStringData("LabelPrintNum"), data.getFinReportOrder().getDeliveryTime().replace("00:00:00", ""), data.getFinReportOrder().getCustomerName(), data.getFinReportDetailsList().get(i), null);
                        }
                    }
                }
            }
        });
        // The request starts here, only after the URL and callback have been set.
        okhttp.Execute();
    }

    /**
     * Mode "7": fetches prepared label data for one line id and prints it with printLable. It
     * passes empty strings for the date and customer and null for the line, with the fetched bean
     * in the last argument.
     */
    private void getLableDetails(String id) {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/finReportOrderDetails/getLabelById/" + id);
        okhttp.putCallback(new MyGenericsCallback<LableGoodsBean>((Activity) mContext, false) {
            @Override
            public void onSuccess(LableGoodsBean data) {
                PrintContent.printLable(mContext, SharedPreferenceUtil.getStringData("LabelPrintNum"), "", "", null, data);
            }
        });
        okhttp.Execute();
    }

    /**
     * Fetches the TSPL label templates and prints one job for this item; the order-level values
     * (ordercode, khname, xdtime, sddate) are read from the fields when the request is made.
     */
    private void getLableText(BDDDXQBean.FinReportDetailsListBean item) {
        // Takes a copy of the shared fields at request time. getDetails may overwrite them for
        // another order before this response arrives. Because the callback uses these copies, each
        // label keeps the values of the order it was requested for. For example, if orders A and B
        // are both fetched, A's lines still show A's customer even when B's data arrives first.
        final String orderCode = ordercode, customerName = khname, placeTime = xdtime, deliveryDate = sddate;
        // The whole template list is fetched again on every call, so printing n lines makes n
        // template requests and n print jobs.
        OkHttpUtils.post().url(MyUrl.baseUrl + "/api/busLabelTemplate/getTSPL").tag(mContext).build().execute(new MyGenericsCallback<ArrayList<String>>((Activity) mContext, false) {
            @Override
            public void onSuccess(ArrayList<String> tes) {
                StringBuilder stringBuilder = new StringBuilder();
                // Each template string is filled in and the results are joined in order, so a line
                // with two templates prints both within one job.
                for (String s : tes) {
                    Log.e(getClass().getName(), s);
                    String realAmount;
                    // Delivered quantity: a line whose material id is neither null nor "0" and
                    // whose packaged type is "2" shows qty. Every other case shows the real
                    // amount.
                    if (item.getMaterialId() == null || "0".equals(item.getMaterialId())) {
                        if ("2".equals(item.getSortStatus())) {
                            realAmount = item.getRealAmount();
                        } else {
                            realAmount = item.getRealAmount();
                        }
                    } else {
                        if ("2".equals(item.getChPackagedType())) {
                            realAmount = item.getQty();
                        } else {
                            realAmount = item.getRealAmount();
                        }
                    }
                    String placeUnit;
                    // Ordered unit: the base unit when the product id is "0" or the packaged type
                    // is "0", otherwise the line's unit. For example, an amount of "5" with unit
                    // "kg" fills placeQty with "5kg".
                    if ("0".equals(item.getProductId())) {
                        placeUnit = item.getBaseunitName();
                    } else if ("0".equals(item.getPackagedType())) {
                        placeUnit = item.getBaseunitName();
                    } else if ("1".equals(item.getPackagedType())) {
                        placeUnit = item.getUnit();
                    } else {
                        placeUnit = item.getUnit();
                    }
                    // String.replace throws a NullPointerException when the replacement is null.
                    // Values that may be absent therefore go through orEmpty, and the other
                    // replacements must be non-null. The final replaceAll blanks any remaining
                    // {{...}} token with no whitespace inside, so "{{weight}}" becomes empty while
                    // "{{a b}}" stays.
                    String content = s.replace("{{categoryName}}", orEmpty(item.getCategoryName()))//类别
                            .replace("{{goodsName}}", item.getProductName())//商品
                            .replace("{{placeQty}}", item.getPlaceAmount() + placeUnit)//下单量
                            .replace("{{realQty}}", realAmount + item.getRealUnit())//交货量
                            .replace("{{realPrice}}", orEmpty(item.getSettlePrice()))//交货单价
                            .replace("{{subTotal}}", item.getSubtotal())//合计
                            .replace("{{orderNumber}}", orderCode)//订单编号
                            .replace("{{customerName}}", customerName)//购货单位
                            .replace("{{placeTime}}", placeTime)//下单时间
                            .replace("{{deliveryTime}}", deliveryDate)//交货日期
                            .replace("{{printTime}}", UtilBox.getTime())//打印时间
                            .replace("{{printDate}}", UtilBox.getToday())//打印日期
                            .replace("{{beizhu}}", orEmpty(item.getBeizhu()))//备注
                            .replaceAll("\\{\\{\\S*\\}\\}", "");// 未匹配到对应参数，置空处理将{{}}内容及{{}}都替换成空字符串
                    stringBuilder.append(content);
                }
                // All filled templates are sent as one print through PrintContent.printTest.
                PrintContent.printTest(mContext, stringBuilder.toString());
            }
        });

    }

    /**
     * Maps null to an empty string so the value can be used as a replace argument. Non-null values
     * pass through unchanged.
     */
    private static CharSequence orEmpty(CharSequence value) {
        return value == null ? "" : value;
    }

    /**
     * Checks the device against the company's bound devices of type "4" before connecting. The
     * device's MAC address is compared with each bound address. Only a match connects and prints;
     * otherwise a not-bound toast is shown and no connection is made. Its dispatch handles mode
     * "7" and otherwise prints each item locally.
     */
    private void isBind(BluetoothDevice device, String ids) {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/deviceBind/all");
        okhttp.putParams("companyId", SharedPreferenceUtil.getStringData("companyId"));
        okhttp.putParams("type", "4");
        okhttp.putCallback(new MyGenericsCallback<NetBean.BindDeviceListEntity>((Activity) mContext, false) {
            @Override
            public void onSuccess(NetBean.BindDeviceListEntity data) {
                super.onSuccess(data);
                boolean isBind = false;
                // An empty list leaves isBind false, so with no bound devices the device is
                // rejected.
                for (int i = 0; i < data.size(); i++) {
                    if (TextUtils.equals(device.getAddress(), data.get(i).getAddress())) {
                        isBind = true;
                        break;
                    }
                }
                if (isBind) {
                    PrinterInstanceUtil printerInstanceUtil = new PrinterInstanceUtil(mContext, new PrinterInstanceUtil.OnConnectResult() {
                        @Override
                        public void sucess() {
                            // With no items, each comma-separated order id is fetched and printed
                            // through getDetails, as on the other connect paths.
                            if (items == null) {
                                for (int i = 0; i < ids.split(",").length; i++) {
                                    getDetails(ids.split(",")[i]);
                                }
                            } else {
                                for (int i = 0; i < items.size(); i++) {
                                    if (TextUtils.equals("7", SharedPreferenceUtil.getStringData("LabelPrintNum"))) {
                                        getLableDetails(items.get(i).getId());
                                    } else {
                                        if (SharedPreferenceUtil.getBooleanData("isBxBiaoqian")) {
                                            PrintContent.printLable(mContext, SharedPreferenceUtil.getStringData("LabelPrintNum"), sddate, khname, items.get(i), null);
                                        } else {
                                            PrintContent.printLableCPCL(mContext, SharedPreferenceUtil.getStringData("LabelPrintNum"), sddate, khname, items.get(i), null);
                                        }
                                    }
                                }
                            }
                        }
                    });
                    printerInstanceUtil.connect2BlueToothdevice(device, true);
                } else {
                    ToastUtils.getInstance(mContext).showMessage("您要连接的设备未绑定");
                }
            }
        });
        // The bound-device list is requested only here, after the URL, the parameters and the
        // callback are set.
        okhttp.Execute();
    }
}
