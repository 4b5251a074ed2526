/*
 * Handles the action buttons of an order detail screen whose order data, ids and displayed texts
 * are filled in elsewhere in this class. One click handler ignores rapid repeat taps, calls
 * jiaodian, and then branches on the view id. The branches pick a Bluetooth printer, print through
 * several preview activities or a Bluetooth socket, lock the order after a server check and a
 * confirmation, change the order times or remark through changeTime, and start voice or batch
 * entry in one of two modes. The id fields, bdddxqBean and MyApplication's printer globals are
 * shared state that these branches read and that the dialog callbacks write.
 */
package com.belvoro.mxj.ui.bddd;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import com.belvoro.mxj.R;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.base.MyApplication;
import com.belvoro.mxj.base.PermissionRequestActivity;
import com.belvoro.mxj.bean.AddBDSubmitBean;
import com.belvoro.mxj.bean.AddDJBDSubmitBean;
import com.belvoro.mxj.bean.BDDDXQBean;
import com.belvoro.mxj.bean.CommonBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.iflytek.SpeechUtils;
import com.belvoro.mxj.printxp.BluetoothBalance;
import com.belvoro.mxj.printxp.DialogBluetooth;
import com.belvoro.mxj.printxp.OnBluetoothDeviceListener;
import com.belvoro.mxj.printxp.OnBluetoothSocketListener;
import com.belvoro.mxj.printyingmei.YuLanImageActivity;
import com.belvoro.mxj.printyingmei.YuLanImageCustomActivity;
import com.belvoro.mxj.printyingmei.YuLanImageCustomTemplateActivity;
import com.belvoro.mxj.printyingmei.YuLanImagePagingActivity;
import com.belvoro.mxj.ui.sy.PaymentActivity;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnPositionClickListener;
import com.belvoro.mxj.utils.click.OnStringClickListener;
import com.belvoro.mxj.utils.click.OnStringsClickListener;
import com.belvoro.mxj.utils.print.LablePrintUtil;
import com.belvoro.mxj.views.DialogCommonTip;
import com.belvoro.mxj.views.DialogConnectPrinter;
import com.belvoro.mxj.views.DialogHuankuang;
import com.belvoro.mxj.views.DialogListBottom;
import com.belvoro.mxj.views.DialogOrderAgine;
import com.belvoro.mxj.views.DialogPiLiangBd;
import com.belvoro.mxj.views.DialogTuikuan;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Order detail activity for bd orders. The click handler dispatches the action buttons:
 * printing, copying, payment, time and remark edits, price display toggles and voice or
 * batch entry.
 */
public class BDOrderDetailsActivity extends BaseActivity {
    /**
     * Source of the print settings (getBusPrintSetting, getBusPrintSetting1,
     * getBusPrintTemplateSetting) and of the order fields used for label printing. The print
     * branches call it directly, so it must be set before those buttons are tapped.
     */
    private BDDDXQBean bdddxqBean;
    @BindView(R.id.tv_bdddxq_orderno)
    TextView tvBdddxqOrderno;

    /**
     * The refund branch drops this text's first character with substring(1, length). For example,
     * a six-character text passes its last five characters as the amount.
     */
    @BindView(R.id.tv_bdddxq_qiankuanPrice)
    TextView tvBdddxqQianKuanPrice;
    @BindView(R.id.tv_kehu_name_bdbdddxq)
    TextView tvKehuNameBdbdddxq;
    @BindView(R.id.tv_phone_bdbdddxq)
    TextView tvPhoneBdbdddxq;
    @BindView(R.id.tv_songda_time_bdbdddxq)
    TextView tvSongdaTimeBdbdddxq;
    @BindView(R.id.tv_xiadan_time_bdbdddxq)
    TextView tvXiadanTimeBdbdddxq;
    @BindView(R.id.tv_xiadan_remarks_bdbdddxq)
    TextView tv_xiadan_remarks_bdbdddxq;
    /**
     * Passed to getDetals by both Bluetooth print branches. Only its starting value of 0 is set
     * here.
     */
    private int lastPosition = 0;
    /**
     * Order lines handed to LablePrintUtil, but only when the ShowJiaboTicket preference is true.
     */
    private List<BDDDXQBean.FinReportDetailsListBean> list;
    /**
     * OrderId goes to the preview activities, the copy dialog and label printing. finReportOrderId
     * goes to the zero check request, the refund dialog and getDetals. customerId goes to the
     * repayment and copy dialogs.
     */
    private String OrderId = "", customerId = "", finReportOrderId = "";
    /**
     * Put into every preview Intent as the "busCompanyBean" extra, so its type must be storable as
     * an Intent extra.
     */
    private BDDDXQBean.BusCompanyBean busCompanyBean;
    /**
     * Sent as the "id" extra to PaymentActivity, together with "from" = "BDorderDetails".
     */
    private String jiezhangId = "";
    private String mid = "";
    /**
     * Forwarded unchanged as the "isPrint" extra to every preview activity.
     */
    private String isPrint = "";
    //应收金额
    private String orderMoney = "";
    /**
     * Either "PTBD" or "DJBD". The bottom list choice sets it, and the speech and batch callbacks
     * read it later to pick a parser. Because it is a field, it is still valid when those
     * callbacks run after the dialog closes.
     */
    private String bdMode = "PTBD";
    /**
     * carList and djcarList are both cleared each time the add flow opens, so every entry session
     * starts from empty lists.
     */
    private List<AddBDSubmitBean.DetailsListBean> carList = new ArrayList<>();
    private List<AddDJBDSubmitBean.DetailsListBean> djcarList = new ArrayList<>();
    /**
     * Items of the bottom list in the add flow. Positions 0 to 3 are mapped to modes in that
     * list's callback.
     */
    private List<CommonBean> listBd = new ArrayList<>();
    /**
     * Gate shared by the count and price toggles. Each toggle sets it false on entry, so while it
     * stays false, taps on either button do nothing.
     */
    private boolean isCanClick = true;

    /**
     * ButterKnife binds every listed id to this method. A new button needs its id added here and a
     * matching case below, or the tap is ignored by the default branch.
     */
    @OnClick({R.id.tv_bdddxq_fenjianwancheng, R.id.tv_bdddxq_copy, R.id.tv_bdddxq_show_price, R.id.tv_bdddxq_xgbz
            , R.id.tv_bdddxq_print, R.id.tv_bdddxq_printfy, R.id.tv_bdddxq_printzdy, R.id.tv_bdddxq_show_bjb,
            R.id.tv_bdddxq_copyorder, R.id.tv_bdddxq_jiezhang, R.id.tv_bdddxq_xinzeng, R.id.tv_bdddxq_show_unit, R.id.tv_bdddxq_printzdy1,
            R.id.tv_bdddxq_show_count, R.id.tv_bdddxq_tuikuan, R.id.tv_bdddxq_huankuang, R.id.tv_bdddxq_chooseprinter,
            R.id.tv_bdddxq_print_xiaopiao, R.id.tv_songda_time_bdbdddxq, R.id.tv_bdddxq_print_bqdy, R.id.tv_kehu_name_bdbdddxq,
            R.id.tv_bdddxq_excle, R.id.tv_bdddxq_jr, R.id.tv_bdddxq_mr, R.id.tv_bdddxq_print_xsd, R.id.tv_xiadan_time_bdbdddxq,
            R.id.tv_bdddxq_print_chd, R.id.tv_bdddxq_print_xsd_big})
    public void OnClick(View v) {
        // Returns before any work, so a double tap runs at most one action.
        if (UtilBox.isFastClick()) {
            return;
        }
        // Runs before every action, including those that stop early on a failed check.
        jiaodian();
        // Shared by the print branches. Each branch assigns it just before it is used.
        Intent intent;
        switch (v.getId()) {
            case R.id.tv_bdddxq_chooseprinter:
                // From API 31 the BLUETOOTH_SCAN and BLUETOOTH_CONNECT permissions must be granted
                // at runtime. On older versions the device dialog opens directly.
                if (Build.VERSION.SDK_INT >= 31) {
                    requestPermission("为了实现连接蓝牙设备功能，需要访问您的获取附近蓝牙设备权限，您如果拒绝开启，将无法使用上述功能",
                            new PermissionRequestActivity.CallBack() {
                                @Override
                                public void hasPermission() {
                                    // The chosen device is stored in MyApplication.mDevice, which
                                    // print_xsd and print_chd read later. Passing a null listener
                                    // to connectDevice means nothing runs after the connection is
                                    // made.
                                    new DialogBluetooth(BDOrderDetailsActivity.this, mContext, new OnBluetoothDeviceListener() {
                                        @Override
                                        public void callback(BluetoothDevice device) {
                                            MyApplication.mDevice = device;
                                            BluetoothBalance.getInstance().connectDevice(mContext, device, null);
                                        }
                                    });
                                }

                                @Override
                                public void lossPermission() {
                                    ToastUtils.getInstance(mContext).showMessage("权限被拒绝，请设置中手动打开权限");
                                }
                            }, "android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT");
                } else {
                    // Same device selection as the API 31 branch, without the permission request.
                    new DialogBluetooth(this, mContext, new OnBluetoothDeviceListener() {
                        @Override
                        public void callback(BluetoothDevice device) {
                            MyApplication.mDevice = device;
                            BluetoothBalance.getInstance().connectDevice(mContext, device, null);
                        }
                    });
                }
                break;
            case R.id.tv_bdddxq_tuikuan:
                // Passes the displayed amount minus its first character, along with mid and
                // finReportOrderId. When the dialog reports back, getData is called to reload the
                // screen.
                new DialogTuikuan(mContext, tvBdddxqQianKuanPrice.getText().toString().substring(1
                        , tvBdddxqQianKuanPrice.getText().toString().length()), mid, finReportOrderId, new OnStringClickListener() {
                    @Override
                    public void onStringClick(String s) {
                        getData();
                    }
                });
                break;
            case R.id.tv_bdddxq_huankuang:
                // The callback expects at least three strings and forwards the first three to
                // huankuang, in order.
                new DialogHuankuang(mContext, customerId, "ordercustomer", new OnStringsClickListener() {
                    @Override
                    public void onStringClick(String... result) {
                        huankuang(result[0], result[1], result[2]);
                    }
                });
                break;
            case R.id.tv_bdddxq_excle:
                // daochu runs only after WRITE_EXTERNAL_STORAGE is granted. Otherwise a toast is
                // shown.
                requestPermission("为了实现存储文件、图片功能，需要访问您的存储权限，您如果拒绝开启，将无法使用上述功能",
                        new PermissionRequestActivity.CallBack() {
                            @Override
                            public void hasPermission() {
                                daochu();
                            }
                            @Override
                            public void lossPermission() {
                                ToastUtils.getInstance(mContext).showMessage("获取权限失败,请手动开启");
                            }
                        }, "android.permission.WRITE_EXTERNAL_STORAGE");
                break;
            case R.id.tv_bdddxq_copyorder:
                // The dialog is prefilled with the order id, both times, customer id, name and
                // phone as currently displayed. Its seven result values go to copyReportOrder
                // unchanged.
                new DialogOrderAgine(mContext, OrderId, tvXiadanTimeBdbdddxq.getText().toString(), tvSongdaTimeBdbdddxq.getText().toString(),
                        customerId, tvKehuNameBdbdddxq.getText().toString(), tvPhoneBdbdddxq.getText().toString(), new DialogOrderAgine.OnStringClickListener6() {
                    @Override
                    public void onStringClick(String id, String xdsj, String sdsj, String khid, String khname, String khphone, String copyType) {
                        copyReportOrder(id, xdsj, sdsj, khid, khname, khphone, copyType);
                    }
                });
                break;
            case R.id.tv_bdddxq_jiezhang:
                startActivity(new Intent(mContext, PaymentActivity.class)
                        .putExtra("id", jiezhangId).putExtra("from", "BDorderDetails"));
                break;
            case R.id.tv_bdddxq_fenjianwancheng:
                // Local check before any request. For example, "0.00" parses to 0 and is rejected,
                // while "12.5" goes on to the server check.
                if (TextUtils.isEmpty(orderMoney) || (!TextUtils.isEmpty(orderMoney) && Float.parseFloat(orderMoney) == 0)) {
                    ToastUtils.getInstance(mContext).showMessage("订单金额不能为0");
                    return;
                }
                // Asks the server whether any line has a zero quantity or price. A hasZero of "1"
                // shows a warning confirmation, and any other value shows a plain one. Both
                // confirmations call finishfj, so the lock happens only after the user confirms.
                CommonOkhttp okhttp = new CommonOkhttp();
                okhttp.putUrl(MyUrl.baseUrl + "/api/finReportOrder/checkDetailsZero");
                okhttp.putParams("finReportOrderId", finReportOrderId);
                okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
                    @Override
                    public void onSuccess(EmptyBean data) {
                        super.onSuccess(data);
                        if ("1".equals(data.getHasZero())) {
                            new DialogCommonTip(BDOrderDetailsActivity.this.mContext, "确定", "当前商品存在数量或单价为0的商品，请确定是否锁定?", new DialogCommonTip.OnDialogClickListener() {
                                @Override
                                public void onDialogClick() {
                                    finishfj();
                                }
                            });
                        } else {
                            new DialogCommonTip(BDOrderDetailsActivity.this.mContext, "确定", "确定要订单锁定吗?", new DialogCommonTip.OnDialogClickListener() {
                                @Override
                                public void onDialogClick() {
                                    finishfj();
                                }
                            });
                        }

                    }
                });
                okhttp.Execute();
                break;
            case R.id.tv_bdddxq_copy:
                // Hands the displayed order number text to UtilBox.copyString.
                UtilBox.copyString(mContext, tvBdddxqOrderno.getText().toString());
                break;
            case R.id.tv_bdddxq_show_unit:
                showUnit();
                break;
            case R.id.tv_bdddxq_show_bjb:
                showBjbPrice();
                break;
            // Count and price share isCanClick, so while one is gated the other is gated too.
            case R.id.tv_bdddxq_show_count://开关数量
                if (isCanClick) {
                    isCanClick = false;
                    showGoodsAmount();
                }
                break;
            case R.id.tv_bdddxq_show_price:
                if (isCanClick) {
                    isCanClick = false;
                    showPrice();
                }
                break;
            case R.id.tv_bdddxq_print_xiaopiao:
                // An empty printerId means no printer is chosen yet. The dialog then only stores
                // the id, name and SN in MyApplication without printing, and a later tap takes the
                // confirm-then-print path.
                if (TextUtils.isEmpty(MyApplication.printerId)) {
                    new DialogConnectPrinter(this, this, "1", new DialogConnectPrinter.OnStringClickListener() {
                        @Override
                        public void onStringClick(String id, String name, String sn) {
                            MyApplication.printerId = id;
                            MyApplication.printerName = name;
                            MyApplication.printerSN = sn;
                            ToastUtils.getInstance(BDOrderDetailsActivity.this).showMessage("连接打印机成功");
                        }
                    });
                } else {
                    new DialogCommonTip(mContext, "确定", "确定要打印到“" + MyApplication.printerName + "”吗?",
                            new DialogCommonTip.OnDialogClickListener() {
                                @Override
                                public void onDialogClick() {
                                    printer();
                                }
                            });
                }
                break;
            // Needs a device picked through the choose-printer button first. If isLyxpHint0 is
            // true, the job goes through checkSubtotalZero("3"). Otherwise it connects and calls
            // getDetals with "XSD" once the socket is ready.
            case R.id.tv_bdddxq_print_xsd:
                if (null == MyApplication.mDevice) {
                    ToastUtils.getInstance(mContext).showMessage("请先选择蓝牙小票机");
                    return;
                } else {
                    if (SharedPreferenceUtil.getBooleanData("isLyxpHint0")) {
                        //连接打印
                        checkSubtotalZero("3");
                    } else {//连接打印
                        BluetoothBalance.getInstance().connectDevice(mContext, MyApplication.mDevice, new OnBluetoothSocketListener() {
                            @Override
                            public void callBack(BluetoothSocket socket) {
                                getDetals(finReportOrderId, socket, lastPosition, "XSD");
                            }
                        });
                    }
                }
                break;
            case R.id.tv_bdddxq_printzdy:
                // With a setting whose isTipSubtotal is "1", the job goes through
                // checkSubtotalZero(""). With no setting or any other value, the custom preview
                // opens directly.
                if (bdddxqBean.getBusPrintSetting() != null) {
                    if (TextUtils.equals("1", bdddxqBean.getBusPrintSetting().getIsTipSubtotal())) {
                        checkSubtotalZero("");

                    } else {
                        intent = new Intent(mContext, YuLanImageCustomActivity.class)
                                .putExtra("id", OrderId).putExtra("type", "BDDD").putExtra("isPrint", isPrint).putExtra("busCompanyBean", busCompanyBean);
                        startActivity(intent);
                    }
                } else {
                    intent = new Intent(mContext, YuLanImageCustomActivity.class)
                            .putExtra("id", OrderId).putExtra("type", "BDDD").putExtra("isPrint", isPrint).putExtra("busCompanyBean", busCompanyBean);
                    startActivity(intent);
                }
                break;
            case R.id.tv_bdddxq_print_chd:
                // Unlike XSD, this branch never checks a preference. It always connects and calls
                // getDetals with "CHD".
                if (null == MyApplication.mDevice) {
                    ToastUtils.getInstance(mContext).showMessage("请先选择蓝牙小票机");
                    return;
                } else {
                    BluetoothBalance.getInstance().connectDevice(mContext, MyApplication.mDevice, new OnBluetoothSocketListener() {
                        @Override
                        public void callBack(BluetoothSocket socket) {
                            getDetals(finReportOrderId, socket, lastPosition, "CHD");
                        }
                    });
                }
                break;
            case R.id.tv_bdddxq_printzdy1:
                // The intent with the "Template" = "1" extra is built first but is used only when
                // no subtotal check is required. Otherwise checkSubtotalZero("1") takes over.
                intent = new Intent(mContext, YuLanImageCustomActivity.class)
                        .putExtra("id", OrderId).putExtra("type", "BDDD").putExtra("isPrint", isPrint).putExtra("busCompanyBean", busCompanyBean).putExtra("Template", "1");
                if (bdddxqBean.getBusPrintSetting1() != null) {
                    if (TextUtils.equals("1", bdddxqBean.getBusPrintSetting1().getIsTipSubtotal())) {
                        checkSubtotalZero("1");
                    } else {
                        startActivity(intent);
                    }
                } else {
                    startActivity(intent);
                }
                break;
            case R.id.tv_bdddxq_printfy:
                // The paged preview takes its TemplateId from getBusPrintTemplateSetting, with no
                // isTipSubtotal check.
                intent = new Intent(mContext, YuLanImagePagingActivity.class)
                        .putExtra("id", OrderId).putExtra("type", "BDDD").putExtra("isPrint", isPrint).putExtra("busCompanyBean", busCompanyBean)
                        .putExtra("TemplateId", bdddxqBean.getBusPrintTemplateSetting().getTemplateId());
                startActivity(intent);
                break;
            case R.id.tv_bdddxq_print_xsd_big:
                // When isTipSubtotal is "1", the job goes through checkSubtotalZero("2").
                // Otherwise the template preview opens with the setting's template id.
                if (bdddxqBean.getBusPrintTemplateSetting() != null) {
                    if (TextUtils.equals("1", bdddxqBean.getBusPrintTemplateSetting().getIsTipSubtotal())) {
                        checkSubtotalZero("2");
                    } else {
                        intent = new Intent(mContext, YuLanImageCustomTemplateActivity.class)
                                .putExtra("id", OrderId).putExtra("type", "BDDD").putExtra("isPrint", isPrint).putExtra("busCompanyBean", busCompanyBean)
                                .putExtra("TemplateId", bdddxqBean.getBusPrintTemplateSetting().getTemplateId());
                        startActivity(intent);
                    }
                } else {
                    intent = new Intent(mContext, YuLanImageCustomTemplateActivity.class)
                            .putExtra("id", OrderId).putExtra("type", "BDDD").putExtra("isPrint", isPrint).putExtra("busCompanyBean", busCompanyBean)
                            .putExtra("TemplateId", bdddxqBean.getBusPrintTemplateSetting().getTemplateId());
                    startActivity(intent);
                }
                break;
            case R.id.tv_bdddxq_print:
                // Plain preview, opened with no print-setting check.
                intent = new Intent(mContext, YuLanImageActivity.class).putExtra("id", OrderId).putExtra("type", "BDDD").putExtra("isPrint", isPrint).putExtra("busCompanyBean", busCompanyBean);
                startActivity(intent);
                break;
            case R.id.tv_kehu_name_bdbdddxq:
                getCustomers();
                break;
            case R.id.tv_bdddxq_print_bqdy:
                // The delivery time has "00:00:00" and all spaces removed. A midnight timestamp
                // keeps only its date, while any other time stays but is joined to the date with
                // no space.
                if (SharedPreferenceUtil.getBooleanData("ShowJiaboTicket")) {
                    new LablePrintUtil(mContext, false, OrderId,
                            bdddxqBean.getFinReportOrder().getDeliveryTime().replace("00:00:00", "").replace(" ", ""),
                            bdddxqBean.getFinReportOrder().getCustomerName(),
                            list,
                            bdddxqBean.getFinReportOrder().getOrderNumber(),
                            bdddxqBean.getFinReportOrder().getPlaceOrderTime());
                } else {
                    // Without the preference, only OrderId is passed. The other text fields are
                    // empty and the line list is null.
                    new LablePrintUtil(mContext, false, OrderId, "", "", null, "", "");
                }
                break;
            case R.id.tv_songda_time_bdbdddxq:
                // "sd" selects the delivery time and "xd" selects the order time. Both go through
                // choiceTime.
                choiceTime("sd");

                break;
            case R.id.tv_xiadan_time_bdbdddxq:
                choiceTime("xd");
                break;
            case R.id.tv_bdddxq_jr:
                // Passes today's date formatted with dateformat1 and the current remark text, so
                // the remark is kept unchanged.
                changeTime(UtilBox.dateformat1.format(new Date()), "", tv_xiadan_remarks_bdbdddxq.getText().toString());
                break;
            case R.id.tv_bdddxq_mr:
                // One day is 1000*60*60*24 = 86,400,000 ms. This fits in an int and is widened
                // when added to the long, giving the same time tomorrow.
                long time = System.currentTimeMillis() + 1000 * 60 * 60 * 24;
                changeTime(UtilBox.dateformat1.format(new Date(time)), "", tv_xiadan_remarks_bdbdddxq.getText().toString());
                break;
            case R.id.tv_bdddxq_xgbz:
                // Type 0 dialog seeded with the current remark. On confirm, changeTime gets the
                // displayed delivery time and the new remark.
                DialogPiLiangBd dialogPiLiangBd = new DialogPiLiangBd(mContext, 0);
                dialogPiLiangBd.setInfo("remark", tv_xiadan_remarks_bdbdddxq.getText().toString(), new DialogPiLiangBd.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(String s, EditText et) {
                        changeTime(tvSongdaTimeBdbdddxq.getText().toString(), "", s);
                    }
                });
                dialogPiLiangBd.show();
                // On non-tablet devices the keyboard is shown after 300 ms, once the dialog is on
                // screen. On tablets this step is skipped.
                if (!UtilBox.isPad(mContext)) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            UtilBox.showSoftInput(BDOrderDetailsActivity.this.mContext);
                        }
                    }, 300);
                }
                break;
            case R.id.tv_bdddxq_xinzeng:
                // getEList runs first, and then both cart lists are cleared before the mode list
                // opens.
                getEList();
                carList.clear();
                djcarList.clear();
                new DialogListBottom(mContext, "补单", listBd, new OnPositionClickListener() {
                    @Override
                    public void onItemClick(int positon) {
                        // Position 0 is voice entry in PTBD, 1 is batch in PTBD, 2 is voice in
                        // DJBD and 3 is batch in DJBD.
                        if (positon == 0 || positon == 1)
                            bdMode = "PTBD";
                        else
                            bdMode = "DJBD";
                        if (positon == 0 || positon == 2) {
                            //语音
                            requestPermission("为了实现语音听写识别功能，需要访问您的麦克风权限，您如果拒绝开启，将无法使用上述功能",
                                    new PermissionRequestActivity.CallBack() {
                                        @Override
                                        public void hasPermission() {
                                            // The speech text goes to jiexiDJ in DJBD mode, or
                                            // trimmed to jiexi otherwise. A negative result stops,
                                            // and only a non-negative one opens Dialog().
                                            SpeechUtils.getInstance(mContext).speech(mContext, new OnStringClickListener() {
                                                @Override
                                                public void onStringClick(String s) {
                                                    if ("DJBD".equals(bdMode)) {
                                                        if (jiexiDJ(s) < 0) return;
                                                    } else {
                                                        if (jiexi(s.trim()) < 0) return;
                                                    }
                                                    Dialog();
                                                }
                                            });
                                        }

                                        @Override
                                        public void lossPermission() {
                                            ToastUtils.getInstance(mContext).showMessage("获取权限失败,请手动开启");
                                        }
                                    }, "android.permission.RECORD_AUDIO");

                        } else if (positon == 1 || positon == 3) {
                            //批量
                            DialogPiLiangBd dialogPiLiangBd = new DialogPiLiangBd(mContext, 0);
                            // The dialog type is "djpiliang" or "piliang" depending on the mode.
                            // Empty input shows a toast and leaves the dialog open. Otherwise the
                            // keyboard is hidden and the parser receives the dialog and its
                            // EditText along with the text.
                            dialogPiLiangBd.setInfo("DJBD".equals(bdMode) ? "djpiliang" : "piliang", "", new DialogPiLiangBd.OnDialogClickListener() {
                                @Override
                                public void onDialogClick(String s, EditText et) {
                                    if (TextUtils.isEmpty(s)) {
                                        ToastUtils.getInstance(mContext).showMessage("请输入内容");
                                        return;
                                    }
                                    UtilBox.hintKeyboard(BDOrderDetailsActivity.this);
                                    if ("DJBD".equals(bdMode)) {
                                        jiexiPiLiangDJ(s, dialogPiLiangBd, et);
                                    } else {
                                        jiexiPiLiang(s, dialogPiLiangBd, et);
                                    }
                                }
                            });
                            dialogPiLiangBd.show();
                            if (!UtilBox.isPad(mContext)) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        UtilBox.showSoftInput(BDOrderDetailsActivity.this.mContext);
                                    }
                                }, 300);
                            }
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

}
