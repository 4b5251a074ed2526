/*
 * Shows one order's details and lets the user edit them. Each edit (an item's category, the
 * delivery or order time, the customer, an item note) is posted to the server. On success the code
 * either patches the in-memory rows and refreshes the adapter, or reloads everything through
 * getData. It also turns parsed text into cart rows: jiexi parses the text, sends complete entries
 * to panduan, and opens a DialogPiLiangBd for incomplete ones. jiexiPiLiang keeps that dialog
 * open, marking gaps in red, until every entry is complete. panduan matches a name and unit
 * against goodsListFinal and appends to carList. onActivityResult handles Bluetooth results and
 * connects a device through BluetoothBalance or bConnectUtil.
 */
package com.belvoro.mxj.ui.bddd;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.google.gson.Gson;
import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.BDDDXQAdapter;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.base.MyApplication;
import com.belvoro.mxj.base.PermissionRequestActivity;
import com.belvoro.mxj.bean.AddBDSubmitBean;
import com.belvoro.mxj.bean.BDDDXQBean;
import com.belvoro.mxj.bean.BDGoodsListBean;
import com.belvoro.mxj.bean.BaseBean;
import com.belvoro.mxj.bean.CommonBean;
import com.belvoro.mxj.bean.CommonGoodsBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.http.NetBean;
import com.belvoro.mxj.printxp.BluetoothBalance;
import com.belvoro.mxj.printxp.DialogBluetooth;
import com.belvoro.mxj.printxp.OnBluetoothDeviceListener;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnStringClickListener4;
import com.belvoro.mxj.utils.print.BluetoothScaleConnectUtil;
import com.belvoro.mxj.utils.voicejiexi.ChineseChangeToNumber;
import com.belvoro.mxj.views.DialogListSearch;
import com.belvoro.mxj.views.DialogPiLiangBd;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

/**
 * MissingPermission lint is suppressed for the whole class; on Android 12 and newer the Bluetooth
 * permissions are instead requested at runtime in onActivityResult before a device is used.
 */
@SuppressLint("MissingPermission")
public class BDOrderDetailsActivity extends BaseActivity {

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
     * Sent as "id" by changeCustomer, while changeTime sends finReportOrderId instead; both start
     * as empty strings.
     */
    private String OrderId = "";
    private String customerId = "";
    /**
     * Rows behind the adapter; changeCategory indexes this by position both when building the
     * request and again in the callback, so the position must still be valid when the response
     * arrives.
     */
    private List<BDDDXQBean.FinReportDetailsListBean> list;
    private String finReportOrderId = "";
    private BDDDXQAdapter adapter;
    private BluetoothScaleConnectUtil bConnectUtil;
    /**
     * Rows built by panduan; whether new rows go to the end or the front depends on the
     * isZhengBuDan flag.
     */
    private List<AddBDSubmitBean.DetailsListBean> carList = new ArrayList<>();
    /**
     * Catalogue that panduan matches against; if it is empty, every entry becomes a status 2 row
     * with an empty product id.
     */
    private List<BDGoodsListBean> goodsListFinal = new ArrayList<>();
    /**
     * Name corrections: an entry whose name equals an item's getName() is renamed to that item's
     * getName1() before catalogue matching.
     */
    private List<CommonGoodsBean.DataBean> errorlist = new ArrayList<>();

    //修改分类
    private void changeCategory(int position, String category, String category2) {
        // The id and product fields come from the current row, and only the category fields carry
        // new values.
        HashMap<String, String> myMap = new HashMap<>();
        myMap.put("id", list.get(position).getId());
        myMap.put("categoryId", category);
        myMap.put("categoryName", category2);
        myMap.put("productId", list.get(position).getProductId());
        myMap.put("productName", list.get(position).getProductName());
        UtilBox.Log("修改分类" + myMap);
        OkHttpUtils.post().url(MyUrl.baseUrl + "/api/finReportOrder/changeCategory")
                .params(myMap)
                .tag(this.mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Failures are only logged, so the user gets no message and the row keeps its old
                // category.
                e.printStackTrace();
                UtilBox.Log("修改分类" + e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("修改分类" + response);
                Gson gson = new Gson();
                BaseBean baseBean = gson.fromJson(response, BaseBean.class);
                // Only code 0 patches the local row; any other code leaves the list unchanged and,
                // unlike the other edit calls, shows no server message.
                if (baseBean.getCode() == 0) {
                    list.get(position).setCategoryId(category);
                    list.get(position).setCategoryName(category2);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Set just before jiexiPiLiang runs from the dialog's confirm button, so the dismiss listener
     * can tell a confirm-driven dismiss from a tap outside; the listener resets it to false after
     * reading it.
     */
    boolean isConfirm = false;
    /**
     * Type "sd" edits the delivery time and "xd" edits the order time; any other type still shows
     * the picker, but a selection then does nothing.
     */
    private void choiceTime(String type) {
        TimePickerBuilder pvTime = new TimePickerBuilder(this.mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (type.equals("sd")) {  //送达 修改
                    // createTime1 is sent empty, and the remarks currently shown are sent back
                    // unchanged, so only the delivery time is edited.
                    changeTime(UtilBox.dateformat1.format(date), "", tv_xiadan_remarks_bdbdddxq.getText().toString());
                } else if (type.equals("xd")) {  //下单
                    // The current customerId and the displayed delivery time, name and phone are
                    // resent, so only the order time changes.
                    changeCustomer(UtilBox.dateformat3.format(date), tvSongdaTimeBdbdddxq.getText().toString(), customerId, tvKehuNameBdbdddxq.getText().toString(), tvPhoneBdbdddxq.getText().toString());
                }

            }
        });

        // The six flags select year, month, day, hour, minute and second; "sd" keeps only the date
        // columns, while "xd" shows all six.
        pvTime.setType(new boolean[]{true, true, true, !type.equals("sd"), !type.equals("sd"), !type.equals("sd")})
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .isDialog(false)
                .build()
                .show();
    }

    //修改时间
    private void changeTime(String time1, String time2, String beizhu) {
        // This request identifies the order by finReportOrderId, and deliveryTime is formatted
        // with dateformat1.
        HashMap<String, String> myMap = new HashMap<>();
        myMap.put("id", finReportOrderId);
        myMap.put("deliveryTime", time1);
        myMap.put("createTime1", time2);
        myMap.put("remarks", beizhu);
        UtilBox.Log("修改时间" + myMap);
        OkHttpUtils.post().url(MyUrl.baseUrl + "/api/finReportOrder/changeTime")
                .params(myMap).tag(this.mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!call.isCanceled()) {//防止加载时取消强制加载失败
                    UtilBox.TER(mContext);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("修改时间" + response);
                BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                if (baseBean.getCode() == 0) {
                    ToastUtils.getInstance(mContext).showMessage (baseBean.getMsg());
                    // On success the whole page is reloaded rather than patched locally, so every
                    // field is refreshed from the server.
                    getData();
                }
            }
        });
    }

    //修改下单客户
    private void changeCustomer(String time1, String time2, String id, String name, String phone) {
        HashMap<String, String> myMap = new HashMap<>();
        // This request identifies the order by OrderId, not finReportOrderId, and always sends all
        // five fields together.
        myMap.put("id", OrderId);
        myMap.put("placeOrderTime", time1);//下单时间
        myMap.put("deliveryTime", time2);//送达时间
        myMap.put("customerId", id);
        myMap.put("customerName", name);
        myMap.put("customerPhone", phone);
        UtilBox.Log("修改下单客户" + myMap);
        OkHttpUtils.post().url(MyUrl.baseUrl + "/api/finReportOrder/changeCustomer")
                .params(myMap).tag(this.mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!call.isCanceled()) {//防止加载时取消强制加载失败
                    UtilBox.TER(mContext);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("修改下单客户" + response);
                BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                if (baseBean.getCode() == 0) {
                    ToastUtils.getInstance(mContext).showMessage (baseBean.getMsg());
                    getData();
                }
            }
        });
    }

    /**
     * Posts a note for one item id, then follows the same success path as changeTime: toast the
     * server message and reload through getData.
     */
    private void beizhuGoods(String id, String beizhu) {
        HashMap<String, String> myMap = new HashMap<>();
        myMap.put("id", id);
        myMap.put("beizhu", beizhu);
        UtilBox.Log("修改商品备注" + myMap);
        OkHttpUtils.post().url(MyUrl.baseUrl + "/api/finReportOrder/beizhuGoods")
                .params(myMap).tag(this.mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!call.isCanceled()) {//防止加载时取消强制加载失败
                    UtilBox.TER(mContext);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("修改商品备注" + response);
                BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                if (baseBean.getCode() == 0) {
                    ToastUtils.getInstance(mContext).showMessage (baseBean.getMsg());
                    getData();
                }
            }
        });
    }

    //客户
    private void getCustomers() {
        // Fetches the customer list with sort "1" and maps each entry into a CommonBean for
        // DialogListSearch; picking a customer calls changeCustomer.
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/cus-declaration/list");
        commonOkhttp.putParams("sort", "1");
        commonOkhttp.putCallback(new MyGenericsCallback<NetBean.CustomerListEntity>((Activity) mContext) {
            @Override
            public void onSuccess(NetBean.CustomerListEntity data) {
                super.onSuccess(data);
                List<CommonBean> list = new ArrayList<>();//客户
                for (int i = 0; i < data.size(); i++) {
                    String id = data.get(i).getId();
                    String name = data.get(i).getName();
                    String phone = data.get(i).getCustomerPhone();
                    CommonBean bean = new CommonBean();
                    bean.setId(id);
                    bean.setName(name);
                    // The phone number goes into field A of the bean.
                    bean.setA(phone);
                    // Every entry starts unselected.
                    bean.setChick(false);
                    list.add(bean);
                }
                DialogListSearch dgJiJian = new DialogListSearch(mContext, "选择客户", list, new OnStringClickListener4() {
                    @Override
                    public void onStringClick(String id, String name, String phone, String remark) {
                        // Both times come from the text views as they are shown, so the pick
                        // changes only the customer.
                        changeCustomer(tvXiadanTimeBdbdddxq.getText().toString(), tvSongdaTimeBdbdddxq.getText().toString(), id, name, phone);
                    }
                });
            }
        });
        commonOkhttp.Execute();
    }

    @SuppressLint("MissingPermission")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 1001 with RESULT_OK, a DialogBluetooth is opened to choose a device; on
        // Android 12 (S) and newer, BLUETOOTH_SCAN and BLUETOOTH_CONNECT must be granted first.
        switch (requestCode) {
            case 1001:
                if (resultCode == Activity.RESULT_OK) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        requestPermission("为了实现连接蓝牙设备功能，需要访问您的获取附近蓝牙设备权限，您如果拒绝开启，将无法使用上述功能", new PermissionRequestActivity.CallBack() {
                            @Override
                            public void hasPermission() {
                                DialogBluetooth dialog = new DialogBluetooth(BDOrderDetailsActivity.this, mContext, new OnBluetoothDeviceListener() {
                                    @SuppressLint("MissingPermission")
                                    @Override
                                    public void callback(BluetoothDevice mDevice) {
                                        // The chosen device is stored in the static
                                        // MyApplication.mDevice before connecting, so it is shared
                                        // across the app.
                                        MyApplication.mDevice = mDevice;
                                        //连接
                                        BluetoothBalance.getInstance().connectDevice(mContext, mDevice, null);
                                    }
                                });
                            }

                            @Override
                            public void lossPermission() {
                                ToastUtils.getInstance(mContext).showMessage("权限被拒绝，请设置中手动打开权限");
                            }
                        }, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
                    } else {
                        // Below Android 12 those two runtime permissions do not exist, so the
                        // dialog opens directly.
                        DialogBluetooth dialog = new DialogBluetooth(BDOrderDetailsActivity.this, mContext, new OnBluetoothDeviceListener() {
                            @SuppressLint("MissingPermission")
                            @Override
                            public void callback(BluetoothDevice mDevice) {
                                MyApplication.mDevice = mDevice;
                                //连接
                                BluetoothBalance.getInstance().connectDevice(mContext, mDevice, null);
                            }
                        });
                    }
                }
                break;
            // For request 4098 the returned Intent is passed to bConnectUtil after a dialog is
            // shown, so bConnectUtil must already be created when this result arrives.
            case 4098:
                if (resultCode == RESULT_OK && data != null) {
                    // 系统蓝牙选择窗口成功
                    UtilBox.showDialog(mContext,"");
                    bConnectUtil.connectDevice(data);
                }
                break;
        }
    }

    /**
     * Returns 1 when nothing was parsed or every entry was complete, and -1 when the correction
     * dialog was opened. Example: two entries where the second lacks a number; the first goes to
     * panduan at once, the second's text is put into the dialog, and -1 is returned.
     */
    private int jiexi(String content) {
        List<ChineseChangeToNumber.GoodsInfo> goodsInfoList = new ChineseChangeToNumber().ChineseToNumber(content);
        if (goodsInfoList.size() > 0) {
            String s = "";
            for (int i = 0; i < goodsInfoList.size(); i++) {
                if (TextUtils.isEmpty(goodsInfoList.get(i).getName()) ||
                        TextUtils.isEmpty(goodsInfoList.get(i).getNum()) ||
                        TextUtils.isEmpty(goodsInfoList.get(i).getUnit())) {
                    //有一个为空走搜索提示
                    s += goodsInfoList.get(i).getName() + goodsInfoList.get(i).getNum() + goodsInfoList.get(i).getUnit() + ",";
                } else {
                    // Complete entries are added to carList immediately, even when other entries
                    // fail.
                    panduan(goodsInfoList.get(i).getName(), goodsInfoList.get(i).getUnit(), goodsInfoList.get(i).getNum());
                }
            }
            if (TextUtils.isEmpty(s)) {
                return 1;
            } else {
                // The dialog is prefilled with only the incomplete entries, so confirming it does
                // not add the complete ones a second time.
                DialogPiLiangBd dgPiLiang = new DialogPiLiangBd(mContext, 0);
                dgPiLiang.setInfo("piliang", s.substring(0, s.length() - 1), new DialogPiLiangBd.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(String content, EditText mEditText) {
                        if (TextUtils.isEmpty(content)) {
                            ToastUtils.getInstance(mContext).showMessage ("请输入内容");
                        } else {
                            isConfirm = true;
                            UtilBox.hintKeyboard(BDOrderDetailsActivity.this);
                            jiexiPiLiang(content, dgPiLiang, mEditText);
                        }
                    }
                });
                dgPiLiang.show();
                // The listener is attached after show(), but it still covers every later dismiss.
                dgPiLiang.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        //按其他区域关闭
                        if (!isConfirm){
                            // Closing by tapping outside still opens Dialog(), keeping the rows
                            // added so far and dropping the unfinished entries.
                            Dialog();
                        }else {
                            isConfirm = false;
                        }
                    }
                });
                // On devices that are not pads, the keyboard is raised after a 300 ms delay, which
                // gives the dialog time to appear.
                if (!UtilBox.isPad(mContext)) {
                    //唤起键盘
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            UtilBox.showSoftInput(mContext);
                        }
                    }, 300L);
                }
                return -1;
            }
        }
        return 1;
    }


    /**
     * Re-parses the edited dialog text; if any entry is still incomplete, the dialog stays open
     * with the gaps marked; otherwise every entry goes to panduan and Dialog() opens.
     */
    private void jiexiPiLiang(String content, DialogPiLiangBd dgPiLiang, EditText mEditText) {
        List<ChineseChangeToNumber.GoodsInfo> goodsInfoList = new ChineseChangeToNumber().ChineseToNumber(content);
        if (goodsInfoList.size() > 0) {
            SpannableStringBuilder spannable = new SpannableStringBuilder(content);
            String s = "";
            int n = 0;
            for (int i = 0; i < goodsInfoList.size(); i++) {
                if (TextUtils.isEmpty(goodsInfoList.get(i).getName()) ||
                        TextUtils.isEmpty(goodsInfoList.get(i).getNum()) ||
                        TextUtils.isEmpty(goodsInfoList.get(i).getUnit())) {
                    // The entry's text is compiled as a regular expression, so every occurrence of
                    // it in the content is marked, and its characters are read as regex syntax.
                    Pattern pattern_token = Pattern.compile(goodsInfoList.get(i).getContent());
                    Matcher matcher_token = pattern_token.matcher(content);
                    while (matcher_token.find()) {
                        // The match end minus the group length is the match start. Example: a
                        // match ending at 7 with length 3 spans 4 to 7.
                        spannable.setSpan(new ForegroundColorSpan(Color.RED), matcher_token.end() - matcher_token.group().length(),
                                matcher_token.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    // Only the first missing field is reported for each entry, checked in the
                    // order name, number, unit; i + 1 gives the entry's 1-based position.
                    if (TextUtils.isEmpty(goodsInfoList.get(i).getName())) {
                        s += "第" + (i + 1) + "个商品“" + goodsInfoList.get(i).getContent() + "”缺少商品名称\n";
                    } else if (TextUtils.isEmpty(goodsInfoList.get(i).getNum())) {
                        s += "第" + (i + 1) + "个商品“" + goodsInfoList.get(i).getContent() + "”缺少数量\n";
                    } else if (TextUtils.isEmpty(goodsInfoList.get(i).getUnit())) {
                        s += "第" + (i + 1) + "个商品“" + goodsInfoList.get(i).getContent() + "”缺少单位\n";
                    }
                } else {
                    // n counts complete entries, so all entries are complete exactly when n equals
                    // the list size.
                    n++;
                }
            }
            //有未填完整的商品，标红并提示
            if (n < goodsInfoList.size()) {
                mEditText.setText(spannable);
                // s is never empty here, because each incomplete entry adds a line; substring only
                // drops the last newline.
                ToastUtils.getInstance(mContext).showMessage(s.substring(0, s.length() - 1));
            } else {
                // Dismissing fires the listener while isConfirm is true, so the listener resets it
                // and skips Dialog(); Dialog() then runs only once, after the rows are added.
                dgPiLiang.dismiss();
                UtilBox.clearClipboard();
                // Every entry is complete at this point, so each one reaches panduan.
                for (int i = 0; i < goodsInfoList.size(); i++) {
                    if (TextUtils.isEmpty(goodsInfoList.get(i).getName()) ||
                            TextUtils.isEmpty(goodsInfoList.get(i).getNum()) ||
                            TextUtils.isEmpty(goodsInfoList.get(i).getUnit())) {

                    } else {
                        panduan(goodsInfoList.get(i).getName(), goodsInfoList.get(i).getUnit(), goodsInfoList.get(i).getNum());
                    }
                }
                //打开详细下单弹窗
                Dialog();
            }

        }
    }

    /**
     * Adds one carList row: status 1 with the catalogue id when name and unit match an item,
     * otherwise status 2 with an empty id.
     */
    private void panduan(String name, String unit, String num) {
        //这里需要判断是否在errorlist里面，如果在的话就替换为正确描述
        for (int x = 0; x < errorlist.size(); x++) {
            if (TextUtils.equals(name, errorlist.get(x).getName())) {
                // The first matching correction wins, and the corrected name is used both for
                // matching and in the row.
                name = errorlist.get(x).getName1();
                break;
            }
        }
        boolean containsGoods = false;
        for (int x = 0; x < goodsListFinal.size(); x++) {
            String u = "";
            // Items with packagedType "0" are compared by base unit name, all others by unit name.
            if ("0".equals(goodsListFinal.get(x).getPackagedType())) {
                u = goodsListFinal.get(x).getBaseunitName();
            } else {
                u = goodsListFinal.get(x).getUnitName();
            }
            // The name and unit must match exactly; the first catalogue item that matches is used.
            if (goodsListFinal.get(x).getName().equals(name) && unit.equals(u)) {
                // With isZhengBuDan set, rows are appended in parse order; otherwise each row is
                // inserted at the front. Example: entries A then B give [B, A].
                if (SharedPreferenceUtil.getBooleanData("isZhengBuDan")) {
                    carList.add(new AddBDSubmitBean.DetailsListBean(unit, num, goodsListFinal.get(x).getId(), name, 1));//1可用商品
                } else {
                    carList.add(0, new AddBDSubmitBean.DetailsListBean(unit, num, goodsListFinal.get(x).getId(), name, 1));//1可用商品
                }
                containsGoods = true;
                UtilBox.Log("" + carList.size());
                break;
            }
        }
        // An entry with no catalogue match is still added as status 2, so it is not lost from the
        // cart.
        if (!containsGoods) {
            if (SharedPreferenceUtil.getBooleanData("isZhengBuDan")) {
                carList.add(new AddBDSubmitBean.DetailsListBean(unit, num, "", name, 2));//2不可用商品
            } else {
                carList.add(0, new AddBDSubmitBean.DetailsListBean(unit, num, "", name, 2));//2不可用商品
            }
            UtilBox.Log("" + carList.size());
        }

    }
}
