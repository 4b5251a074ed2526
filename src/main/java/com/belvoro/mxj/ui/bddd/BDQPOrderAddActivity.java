/*
 * Builds a new order from goods lines in djcarList, entered by voice, batch text, a common-goods
 * picker or weights from a Bluetooth scale, and submits it to the server. Each entered name is
 * first rewritten through the correction list errorlist and then matched against the catalogue
 * goodsListFinal. Both lists load asynchronously from onCreate, so lines added before the
 * catalogue arrives are stored as unmatched (type 2, empty id). The isHavePrice flag, kept in the
 * preference XCKDIsXSJG, selects between two paths: the priced *DJ parsers, panduanDJ and
 * xiadanDJ, which can print a receipt over a Bluetooth socket, or the unpriced jiexi,
 * jiexiPiLiang, panduan and xiadan. djcarList is the list behind djcarAdapter, so code that
 * changes it calls notifyDataSetChanged to redraw the rows.
 */
package com.belvoro.mxj.ui.bddd;

import android.Manifest;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.belvoro.mxj.R;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.base.MyApplication;
import com.belvoro.mxj.base.PermissionRequestActivity;
import com.belvoro.mxj.bean.AddBDQPSubmitBean;
import com.belvoro.mxj.bean.AddBDSubmitBean;
import com.belvoro.mxj.bean.AddBDSubmitBean2;
import com.belvoro.mxj.bean.BDADDResultBean;
import com.belvoro.mxj.bean.BDDDXQBean;
import com.belvoro.mxj.bean.BDGoodsListBean;
import com.belvoro.mxj.bean.BaseBean;
import com.belvoro.mxj.bean.CommonEvent;
import com.belvoro.mxj.bean.CommonGoodsBean;
import com.belvoro.mxj.bean.CustomerListBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.JsonResult;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.http.NetBean;
import com.belvoro.mxj.iflytek.SpeechUtils;
import com.belvoro.mxj.printxp.BluetoothBalance;
import com.belvoro.mxj.printxp.DialogBluetooth;
import com.belvoro.mxj.printxp.OnBluetoothDeviceListener;
import com.belvoro.mxj.printxp.OnBluetoothSocketListener;
import com.belvoro.mxj.printxp.PrintUtils;
import com.belvoro.mxj.ui.sy.CustomerListActivity;
import com.belvoro.mxj.utils.ScreenManagerUtils;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.StaticDataUtils;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.VersionUtil;
import com.belvoro.mxj.utils.click.OnStringClickListener;
import com.belvoro.mxj.utils.click.OnStringClickListener4;
import com.belvoro.mxj.utils.print.BluetoothScaleConnectUtil;
import com.belvoro.mxj.utils.voicejiexi.ChineseChangeToNumber;
import com.belvoro.mxj.utils.voicejiexi.ChineseChangeToNumber2;
import com.belvoro.mxj.utils.voicejiexi.ChineseChangeToNumber3;
import com.belvoro.mxj.utils.voicejiexi.ChineseChangeToNumber4;
import com.belvoro.mxj.views.DialogAddOverNew;
import com.belvoro.mxj.views.DialogCommonGoodsGQP;
import com.belvoro.mxj.views.DialogCommonTip;
import com.belvoro.mxj.views.DialogDJBDQPGoods;
import com.belvoro.mxj.views.DialogJErrorGoods;
import com.belvoro.mxj.views.DialogPiLiangBd1;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BDQPOrderAddActivity extends BaseActivity {
    @BindView(R.id.tv_bdddqpadd_tijiao)
    TextView tvBdddqpaddTijiao;
    @BindView(R.id.tv_bdddqpadd_time)
    TextView tvTime;
    @BindView(R.id.tv_bdddqpadd_time_mr)
    TextView tvBdddqpaddTimeMr;
    @BindView(R.id.tv_bdddqpadd_time_jr)
    TextView tvBdddqpaddTimeJr;
    @BindView(R.id.et_bdddqpadd_remarks)
    EditText et_bdddqpadd_remarks;
    @BindView(R.id.ll_bdddqpadd_piliang)
    LinearLayout llBdddqpaddPiliang;
    @BindView(R.id.ll_bdddqpadd_common)
    LinearLayout llBdddqpaddCommon;
    @BindView(R.id.tv_bdddqpadd_xdtime)
    TextView tvBdddqpaddXdtime;
    @BindView(R.id.tv_bdddqpadd_dao)
    TextView tvBdddqpaddDao;
    @BindView(R.id.tv_bdddqpadd_zheng)
    TextView tvBdddqpaddZheng;
    @BindView(R.id.rv_bdddqpadd_goods)
    RecyclerView rvBdddqpaddGoods;
    @BindView(R.id.tv_bdddqpadd_clear)
    TextView tvBdddqpaddClear;
    @BindView(R.id.tv_bdddqpadd_addcustomer)
    TextView tvBdddqpaddAddcustomer;
    @BindView(R.id.btn_bdddqpadd_dzc)
    Button btnBdddsyaddDzc;
    @BindView(R.id.et_bdddqpadd_weight)
    EditText etBdddsyaddWeight;
    @BindView(R.id.chb_bdddqpadd_isxp)
    CheckBox chbBdddqpaddIsxp;
    @BindView(R.id.chb_bdddqpadd_price)
    CheckBox chbBdddqpaddPrice;
    @BindView(R.id.tv_bdddqpadd_price)
    TextView tvBdddqpaddPrice;
    /**
     * Index of a line that jiexiDJ removes before it adds the first parsed item, then resets to
     * -1; -1 means no line is replaced.
     */
    private int posiDj = -1;
    /**
     * The batch-input dialog currently open. It is kept so that a new batch request or a new voice
     * result can dismiss it first, which keeps at most one open from this activity.
     */
    private DialogPiLiangBd1 dialogPiLiangBd1;
    /**
     * Catalogue filled by getGoodsListFinal. It stays empty until that request succeeds, and while
     * it is empty panduan and panduanDJ find no match.
     */
    private List<BDGoodsListBean> goodsListFinal = new ArrayList<>();
    /**
     * Name corrections: an item whose getName matches is replaced by its getName1. getEList
     * appends to this list, while the correction dialog replaces its whole content.
     */
    private List<CommonGoodsBean.DataBean> errorlist = new ArrayList<>();
    /**
     * Empty until a customer is picked; submission is refused while it is empty. It is also passed
     * to the customer list so the current choice can be shown there.
     */
    private String customerid = "";
    private BluetoothScaleConnectUtil bConnectUtil;
    /**
     * Created in setAdapter and bound to djcarList. It must exist before any notifyDataSetChanged
     * call, which is why onCreate runs setAdapter before the price-visibility block.
     */
    private BaseQuickAdapter djcarAdapter;
    /**
     * Order lines in display order. The priced submit sends this same list, and the unpriced
     * submit sends a converted copy.
     */
    private List<AddBDQPSubmitBean.DetailsListBean> djcarList = new ArrayList<>();
    /**
     * Latest scale reading as text, "0" until the first reading arrives. It is read by voice goods
     * entry and by each row's add-weight button.
     */
    private String lanYaWeight = "0";
    /**
     * Mirrors the XCKDIsXSJG preference. It is read at the moment of each voice entry, batch entry
     * and submit, so toggling it mid-entry changes the parser and endpoint used for lines that
     * already exist.
     */
    private boolean isHavePrice = true;
    List<AddBDSubmitBean.DetailsListBean> carList = new ArrayList<>();

    /**
     * Pressing back only shows a confirmation dialog. The screen is removed only when the user
     * confirms.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            new DialogCommonTip(mContext, "返回", "当前页面的数据会清空，确认返回吗？", new DialogCommonTip.OnDialogClickListener() {
                @Override
                public void onDialogClick() {
                    ScreenManagerUtils.getInstance().removeActivity(BDQPOrderAddActivity.this);
                }
            });
            // Returning true consumes the key, so the default back handling does not close the
            // screen without confirmation.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Handles the Bluetooth scale events: a connect request posted by the scale button, and
     * success or failure results that update the button label.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(CommonEvent callBack) {
        if ("linkBluetoothBD".equals(callBack.getTag())) {
            // From API 31 on, BLUETOOTH_SCAN and BLUETOOTH_CONNECT are runtime permissions, so the
            // scale connection waits for the grant. Older versions connect at once.
            if (Build.VERSION.SDK_INT >= 31) {
                requestPermission("为了实现连接蓝牙设备功能，需要访问您的获取附近蓝牙设备权限，您如果拒绝开启，将无法使用上述功能", new PermissionRequestActivity.CallBack() {
                    @Override
                    public void hasPermission() {
                        bConnectUtil.linkBluetooth(BDQPOrderAddActivity.this);
                    }

                    @Override
                    public void lossPermission() {
                        ToastUtils.getInstance(mContext).showMessage("权限被拒绝，请设置中手动打开权限");
                    }
                }, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
            } else {
                bConnectUtil.linkBluetooth(this);
            }
        } else if ("linkBluetoothSuccess".equals(callBack.getTag())) {
            btnBdddsyaddDzc.setText("电子秤已连");
        } else if ("linkBluetoothFail".equals(callBack.getTag())) {
            btnBdddsyaddDzc.setText("连接电子秤");
        }
    }

    /**
     * Stores each reading the base activity passes in, for later use by lines and voice entry, and
     * shows it in the weight field.
     */
    @Override
    public void setWeight(String weight) {
        super.setWeight(weight);
        lanYaWeight = weight;
        etBdddsyaddWeight.setText(weight);
    }

    /**
     * Order of steps matters here. Views are bound before they are touched, the adapter is created
     * before the price block calls notifyDataSetChanged, and the two network loads are started
     * last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registration is paired with the unregister in onDestroy; without it, refreshEventBus
        // never receives the scale events.
        EventBus.getDefault().register(this);
        bConnectUtil = getBluetoothScaleConnectUtil();

        // With ZhengXu, new lines are appended at the end. Any other value, including an unset
        // preference, inserts them at the top.
        if ("ZhengXu".equals(SharedPreferenceUtil.getStringData("SortAddGoods"))) {
            tvBdddqpaddDao.setSelected(false);
            tvBdddqpaddZheng.setSelected(true);
        } else {
            tvBdddqpaddDao.setSelected(true);
            tvBdddqpaddZheng.setSelected(false);
        }

        // A stored scale MAC address only changes the button label here; no connection is made at
        // this point.
        if (!TextUtils.isEmpty(SharedPreferenceUtil.getStringData("macAddress")))
            btnBdddsyaddDzc.setText("电子秤已连");

        initView();
        setAdapter();

        // When prices are off, the price header and the receipt checkbox are hidden, and the
        // receipt option is unchecked so submit never tries to print.
        if (!SharedPreferenceUtil.getBooleanData("XCKDIsXSJG")) {
            tvBdddqpaddPrice.setVisibility(View.GONE);
            chbBdddqpaddIsxp.setVisibility(View.GONE);
            djcarAdapter.notifyDataSetChanged();
            chbBdddqpaddIsxp.setChecked(false);
        }
        // Both requests are asynchronous. Lines entered before they finish miss catalogue matching
        // or name correction.
        getGoodsListFinal();
        getEList();
    }

    /**
     * Sets the initial dates and checkbox states from preferences, and installs listeners that
     * persist later checkbox changes.
     */
    private void initView() {
        // An empty newBdDate selects tomorrow as the delivery date; the "1" written by the today
        // button selects today. The choice therefore persists to the next time this screen opens.
        if (TextUtils.isEmpty(SharedPreferenceUtil.getStringData("newBdDate"))) {
            tvTime.setText(UtilBox.getNextday());
            tvBdddqpaddTimeMr.setSelected(true);
            tvBdddqpaddTimeJr.setSelected(false);
        } else {
            tvTime.setText(UtilBox.getToday());
            tvBdddqpaddTimeMr.setSelected(false);
            tvBdddqpaddTimeJr.setSelected(true);
        }
        // The order time starts at the current moment, in dateformat3 (the format the order-time
        // picker also writes).
        tvBdddqpaddXdtime.setText(UtilBox.dateformat3.format(new Date()));
        chbBdddqpaddIsxp.setChecked(SharedPreferenceUtil.getBooleanData("XCKDIsDYXP"));
        chbBdddqpaddPrice.setChecked(SharedPreferenceUtil.getBooleanData("XCKDIsXSJG"));
        isHavePrice = SharedPreferenceUtil.getBooleanData("XCKDIsXSJG");
        // Toggling prices persists the flag, updates isHavePrice, and shows or hides the price
        // header and receipt checkbox. It then redraws rows, because the adapter hides each row's
        // price when isHavePrice is false.
        chbBdddqpaddPrice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferenceUtil.SaveData("XCKDIsXSJG", isChecked);
                isHavePrice = isChecked;
                if (isChecked) {
                    tvBdddqpaddPrice.setVisibility(View.VISIBLE);
                    chbBdddqpaddIsxp.setVisibility(View.VISIBLE);
                } else {
                    tvBdddqpaddPrice.setVisibility(View.GONE);
                    chbBdddqpaddIsxp.setVisibility(View.GONE);
                }
                djcarAdapter.notifyDataSetChanged();
            }
        });
        chbBdddqpaddIsxp.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferenceUtil.SaveData("XCKDIsDYXP", isChecked);

            }
        });
    }

    /**
     * One handler for every toolbar, date and action view on the screen. It is ignored entirely
     * when UtilBox.isFastClick reports a repeated tap.
     */
    @OnClick({R.id.title_ibtn_back, R.id.tv_bdddqpadd_tijiao, R.id.tv_bdddqpadd_time, R.id.tv_bdddqpadd_time_mr, R.id.tv_bdddqpadd_time_jr, R.id.tv_bdddqpadd_dao, R.id.tv_bdddqpadd_zheng,
            R.id.ll_bdddqpadd_jiucuo, R.id.tv_bdddqpadd_clear, R.id.tv_bdddqpadd_addcustomer, R.id.ll_bdddqpadd_piliang, R.id.ll_bdddqpadd_common, R.id.tv_bdddqpadd_xdtime,
            R.id.ll_bdddqpadd_voice, R.id.ll_bdddqpadd_voice_goods, R.id.btn_bdddqpadd_dzc
    })
    public void onViewClicked(View view) {
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            // Free-form voice entry. In priced mode the text goes to jiexiDJ, which expects name,
            // quantity, unit and price; otherwise it goes to jiexi, which expects name, quantity
            // and unit. The returned status is not used further.
            case R.id.ll_bdddqpadd_voice:
                requestPermission("为了实现语音听写识别功能，需要访问您的麦克风权限，您如果拒绝开启，将无法使用上述功能", new PermissionRequestActivity.CallBack() {
                    @Override
                    public void hasPermission() {
                        SpeechUtils.getInstance(mContext).speech(mContext, new OnStringClickListener() {
                            @Override
                            public void onStringClick(String result) {
                                if (isHavePrice) {
                                    if (jiexiDJ(result) < 0) return;
                                } else {
                                    if (jiexi(result) < 0) return;
                                }
                            }
                        });
                    }

                    @Override
                    public void lossPermission() {
                        ToastUtils.getInstance(mContext).showMessage("获取权限失败,请手动开启");
                    }
                }, Manifest.permission.RECORD_AUDIO);
                break;
            // Voice entry of goods weighed on the scale. In priced mode jiexiGoodsDj treats the
            // spoken number as the price. Otherwise the whole recognised text becomes the goods
            // name, with unit 斤 and the current scale weight.
            case R.id.ll_bdddqpadd_voice_goods:
                requestPermission("为了实现语音听写识别功能，需要访问您的麦克风权限，您如果拒绝开启，将无法使用上述功能", new PermissionRequestActivity.CallBack() {
                    @Override
                    public void hasPermission() {
                        SpeechUtils.getInstance(mContext).speech(mContext, new OnStringClickListener() {
                            @Override
                            public void onStringClick(String result) {
                                if (isHavePrice) {
                                    if (jiexiGoodsDj(result) < 0) return;
                                } else {
                                    panduan(result, "斤", lanYaWeight, "", "add", 0);
                                }
                            }
                        });
                    }

                    @Override
                    public void lossPermission() {
                        ToastUtils.getInstance(mContext).showMessage("获取权限失败,请手动开启");
                    }
                }, Manifest.permission.RECORD_AUDIO);
                break;
            // The scale button posts linkBluetoothBD, which refreshEventBus in this class handles.
            // Nothing happens unless UtilBox.isBuyBanlance returns true.
            case R.id.btn_bdddqpadd_dzc:
                if (!UtilBox.isBuyBanlance()) return;
                EventBus.getDefault().post(new CommonEvent("linkBluetoothBD"));
                break;
            // Any open batch dialog is dismissed first. The mode string picks priced or unpriced
            // parsing, and empty input is rejected before parsing.
            case R.id.ll_bdddqpadd_piliang:
                if (dialogPiLiangBd1 != null && dialogPiLiangBd1.isShowing()) {
                    dialogPiLiangBd1.dismiss();
                }
                dialogPiLiangBd1 = new DialogPiLiangBd1(mContext, isHavePrice ? "djpiliang" : "piliang", "", new DialogPiLiangBd1.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(String result, EditText et) {
                        if (TextUtils.isEmpty(result)) {
                            ToastUtils.getInstance(mContext).showMessage("请输入内容");
                            return;
                        }
                        UtilBox.hintKeyboard(BDQPOrderAddActivity.this);
                        if (isHavePrice) jiexiPiLiangDJ(result, dialogPiLiangBd1, et);
                        else jiexiPiLiang(result, dialogPiLiangBd1, et);
                    }
                });
                // On phones the soft keyboard is raised 300 ms later, after the dialog has had
                // time to show. Tablets skip this.
                if (!UtilBox.isPad(mContext)) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            UtilBox.showSoftInput(mContext);
                        }
                    }, 300);
                }
                break;
            // The common-goods dialog either adds a line (result4 "add") or updates the weight of
            // existing lines that match by name and unit.
            case R.id.ll_bdddqpadd_common:
                new DialogCommonGoodsGQP(mContext, djcarList, new OnStringClickListener4() {
                    @Override
                    public void onStringClick(String result1, String result2, String result3, String result4) {
                        if ("add".equals(result4)) {
                            // An added line goes through panduan, the unpriced path, so it gets an
                            // empty price even in priced mode. In that mode the price must be
                            // filled in before xiadanDJ accepts the order.
                            panduan(result1, result2, result3, "", result4, 0);
                        } else {
                            // Every line whose product name and unit both equal the result is
                            // updated, not just the first one.
                            for (int i = 0; i < djcarList.size(); i++) {
                                if (TextUtils.equals(result1, djcarList.get(i).getProductName())
                                        && TextUtils.equals(result2, djcarList.get(i).getBaseunitName())
                                ) {
                                    djcarList.get(i).setRealAmount(result3);
                                    // Gross is set to tare plus net, with a missing tare counted
                                    // as 0. Example: tare "1.5" and result3 "10" give net "10" and
                                    // gross "11.5". A non-numeric result3 makes the BigDecimal
                                    // constructor throw.
                                    BigDecimal numbigdecimal = TextUtils.isEmpty(djcarList.get(i).getMoney2()) ? new BigDecimal("0") : new BigDecimal(djcarList.get(i).getMoney2());
                                    BigDecimal numbigdecimal2 = numbigdecimal.add(new BigDecimal(result3));
                                    djcarList.get(i).setMoney3(numbigdecimal2.toString());
                                }
                            }
                            djcarAdapter.notifyDataSetChanged();
                        }
                    }
                });
                break;
            case R.id.ll_bdddqpadd_jiucuo:
                new DialogJErrorGoods(mContext, new DialogJErrorGoods.OnDialogListListener() {
                    @Override
                    public void onStringClick(List<CommonGoodsBean.DataBean> result) {
                        // The dialog's list replaces all corrections, including those loaded by
                        // getEList.
                        errorlist.clear();
                        errorlist.addAll(result);
                    }
                });
                break;
            // The sort choice affects only lines added afterwards; existing lines keep their
            // order.
            case R.id.tv_bdddqpadd_zheng:
                SharedPreferenceUtil.SaveData("SortAddGoods", "ZhengXu");
                tvBdddqpaddDao.setSelected(false);
                tvBdddqpaddZheng.setSelected(true);
                break;
            case R.id.tv_bdddqpadd_dao:
                SharedPreferenceUtil.SaveData("SortAddGoods", "DaoXu");
                tvBdddqpaddDao.setSelected(true);
                tvBdddqpaddZheng.setSelected(false);
                break;
            case R.id.tv_bdddqpadd_clear:
                new DialogCommonTip(mContext, "确定", "确定要清空吗？", new DialogCommonTip.OnDialogClickListener() {
                    @Override
                    public void onDialogClick() {
                        djcarList.clear();
                        djcarAdapter.notifyDataSetChanged();
                    }
                });
                break;
            // The chosen customer comes back through onActivityResult under CHOOSE_CUSTOMER_CODE.
            case R.id.tv_bdddqpadd_addcustomer:
                startActivityForResult(new Intent(mContext, CustomerListActivity.class).putExtra("customerId", customerid).putExtra("customerType", "BD"), StaticDataUtils.CHOOSE_CUSTOMER_CODE);
                break;
            case R.id.title_ibtn_back:
                new DialogCommonTip(mContext, "返回", "当前页面的数据会清空，确认返回吗？", new DialogCommonTip.OnDialogClickListener() {
                    @Override
                    public void onDialogClick() {
                        UtilBox.hintKeyboard(BDQPOrderAddActivity.this);
                        ScreenManagerUtils.getInstance().removeActivity(BDQPOrderAddActivity.this);
                    }
                });
                break;
            // Checks, in order: at least one line, then a customer. After that the flow splits
            // into printing, priced-only or unpriced submission.
            case R.id.tv_bdddqpadd_tijiao:
                if (djcarList.size() == 0) {
                    ToastUtils.getInstance(mContext).showMessage("请添加商品");
                    return;
                }
                if (TextUtils.isEmpty(customerid)) {
                    ToastUtils.getInstance(mContext).showMessage("请选择客户");
                    return;
                }
                // With the receipt option on, submission is delayed until a printer socket is
                // obtained. connectAndPrintXP then calls xiadanDJ with that socket.
                if (isHavePrice && chbBdddqpaddIsxp.isChecked()) {
                    connectAndPrintXP();
                    return;
                }
                // A null socket means the priced order is submitted and sorted but no receipt is
                // printed.
                if (isHavePrice) xiadanDJ(null);
                else xiadan();
                break;
            // The delivery date picker shows day precision only; the order time picker also shows
            // hours, minutes and seconds.
            case R.id.tv_bdddqpadd_time:
                choiceTime(tvTime, "sd");
                break;
            case R.id.tv_bdddqpadd_xdtime:
                choiceTime(tvBdddqpaddXdtime, "xd");

                break;
            // The quick buttons write newBdDate, so initView preselects the same choice next time;
            // picking a date in the picker does not write it.
            case R.id.tv_bdddqpadd_time_mr:
                SharedPreferenceUtil.SaveData("newBdDate", "");
                tvTime.setText(UtilBox.getNextday());
                tvBdddqpaddTimeMr.setSelected(true);
                tvBdddqpaddTimeJr.setSelected(false);
                break;
            case R.id.tv_bdddqpadd_time_jr:
                SharedPreferenceUtil.SaveData("newBdDate", "1");
                tvTime.setText(UtilBox.getToday());
                tvBdddqpaddTimeMr.setSelected(false);
                tvBdddqpaddTimeJr.setSelected(true);
                break;
            default:
                break;
        }
    }


    /**
     * Parses a priced utterance into items. Complete items are added through panduanDJ. If any
     * item lacks name, quantity, unit or price, the priced batch dialog reopens prefilled with
     * those items for correction and -1 is returned; otherwise the result is 1. An empty parse
     * returns 1 and adds nothing.
     */
    private int jiexiDJ(String result) {
        if (dialogPiLiangBd1 != null && dialogPiLiangBd1.isShowing()) {
            dialogPiLiangBd1.dismiss();
        }
        // Each parsed item carries name, num, unit and price as separate strings.
        List<ChineseChangeToNumber3.GoodsInfo> number = new ChineseChangeToNumber3().ChineseToNumber(result);
        if (number.size() > 0) {
            String str = "";
            for (int i = 0; i < number.size(); i++) {
                if (TextUtils.isEmpty(number.get(i).getName()) || TextUtils.isEmpty(number.get(i).getNum())
                        || TextUtils.isEmpty(number.get(i).getUnit()) || TextUtils.isEmpty(number.get(i).getPrice())) {
                    // Incomplete items are joined as name, number, unit and price followed by a
                    // comma, and this text pre-fills the correction dialog.
                    str = str + number.get(i).getName() + number.get(i).getNum() + number.get(i).getUnit() + number.get(i).getPrice() + ",";
                    continue;
                } else {
                    // The pending line is replaced only when the first parsed item is complete. If
                    // item 0 is incomplete, posiDj is kept.
                    if (i == 0) {
                        if (posiDj != -1) {
                            djcarList.remove(posiDj);
                            posiDj = -1;
                        }
                    }
                    panduanDJ(number.get(i).getName(), number.get(i).getUnit(), number.get(i).getNum(), number.get(i).getPrice(), "add", 0);
                }
            }
            // Complete items have already been added by this point. The dialog only collects the
            // incomplete remainder, whose text is handed to jiexiPiLiangDJ when the dialog is
            // confirmed.
            if (!TextUtils.isEmpty(str)) {
                dialogPiLiangBd1 = new DialogPiLiangBd1(mContext, "djpiliang", str, new DialogPiLiangBd1.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(String result, EditText et) {
                        if (TextUtils.isEmpty(result)) {
                            ToastUtils.getInstance(mContext).showMessage("请输入内容");
                            return;
                        }
                        UtilBox.hintKeyboard(BDQPOrderAddActivity.this);
                        jiexiPiLiangDJ(result, dialogPiLiangBd1, et);
                    }
                });
                if (!UtilBox.isPad(mContext)) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            UtilBox.showSoftInput(mContext);
                        }
                    }, 300);
                }
                return -1;

            }
        }
        return 1;
    }

    /**
     * Priced batch entry, applied all-or-nothing. The first pass checks every item; if any is
     * incomplete, nothing is added and the dialog stays open. Only when every item is complete is
     * the dialog dismissed and the second pass adds them all.
     */
    private void jiexiPiLiangDJ(String string1, DialogPiLiangBd1 dialog, EditText et) {
        List<ChineseChangeToNumber2.GoodsInfo> number = new ChineseChangeToNumber2().ChineseToNumber(string1);
        UtilBox.Log("解析集合===" + new Gson().toJson(number));
        if (number.size() > 0) {
            int index = 0;
            String str = "";
            Spannable sp = new SpannableStringBuilder(string1);
            // index counts complete items, so index < size means at least one item is incomplete.
            // Example: three items with the second lacking a price give index 2 and the message
            // for item 2 only.
            for (int i = 0; i < number.size(); i++) {
                if (TextUtils.isEmpty(number.get(i).getName()) || TextUtils.isEmpty(number.get(i).getNum()) || TextUtils.isEmpty(number.get(i).getUnit()) || TextUtils.isEmpty(number.get(i).getPrice())) {
                    // getContent is matched as literal text, so regex metacharacters in it have
                    // no special meaning.
                    Pattern r = Pattern.compile(Pattern.quote(number.get(i).getContent()));
                    // Every occurrence of the incomplete item's source text is coloured red in the
                    // input. The span start, m.end() minus the match length, equals the match
                    // start.
                    Matcher m = r.matcher(string1);
                    while (m.find()) {
                        UtilBox.Log("1212===" + m.group() + "--" + m.end());
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
                        sp.setSpan(colorSpan, m.end() - m.group().length(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    // Only the first missing field is reported for each item, checked in the order
                    // name, quantity, unit, price.
                    if (TextUtils.isEmpty(number.get(i).getName())) {
                        str = str + "第" + (i + 1) + "个商品“" + number.get(i).getContent() + "”缺少商品名称\n";
                    } else if (TextUtils.isEmpty(number.get(i).getNum())) {
                        str = str + "第" + (i + 1) + "个商品“" + number.get(i).getContent() + "”缺少数量\n";
                    } else if (TextUtils.isEmpty(number.get(i).getUnit())) {
                        str = str + "第" + (i + 1) + "个商品“" + number.get(i).getContent() + "”缺少单位\n";
                    } else if (TextUtils.isEmpty(number.get(i).getPrice())) {
                        str = str + "第" + (i + 1) + "个商品“" + number.get(i).getContent() + "”缺少单价\n";
                    }
                    continue;
                } else {
                    index++;
                }
            }
            // Putting the coloured text back into the field lets the user correct it in place. The
            // substring removes the final newline from the message.
            if (index < number.size()) {
                et.setText(sp);
                ToastUtils.getInstance(mContext).showMessage(str.substring(0, str.length() - 1));
                return;
            } else {
                // The clipboard is cleared once the input is accepted.
                dialog.dismiss();
                UtilBox.clearClipboard();
            }
            // The same check is repeated here, but the first pass has already guaranteed every
            // item is complete, so every item is added.
            for (int i = 0; i < number.size(); i++) {
                if (TextUtils.isEmpty(number.get(i).getName()) || TextUtils.isEmpty(number.get(i).getNum())
                        || TextUtils.isEmpty(number.get(i).getUnit()) || TextUtils.isEmpty(number.get(i).getPrice())) {
                    continue;
                } else {
                    panduanDJ(number.get(i).getName(), number.get(i).getUnit(), number.get(i).getNum(), number.get(i).getPrice(), "add", 0);
                }
            }
        }
    }


    /**
     * Resolves one priced line against the catalogue and either adds it ("add") or rewrites the
     * line at position ("edit"). A catalogue match gives the line the goods id and type 1. A line
     * with no match gets type 2 and an empty id when added, and keeps its current id and type when
     * edited.
     */
    private void panduanDJ(String name, String unit, String weight, String price, String rotType, int position) {
        boolean isHaveBelow = false;
        // Only an exact name match is corrected, and the first matching entry wins.
        for (int i = 0; i < errorlist.size(); i++) {
            if (TextUtils.equals(name, errorlist.get(i).getName())) {
                name = errorlist.get(i).getName1();
                break;
            }
        }
        for (int i = 0; i < goodsListFinal.size(); i++) {
            String danwei;
            // Packaged type "0" compares against the base unit name; any other type compares
            // against the unit name. Example: with packaged type "0" and base unit 斤, input unit 斤
            // matches and 箱 does not.
            if ("0".equals(goodsListFinal.get(i).getPackagedType())) {
                danwei = goodsListFinal.get(i).getBaseunitName();
            } else {
                danwei = goodsListFinal.get(i).getUnitName();
            }
            // The first catalogue entry equal in both name and unit wins; the break below stops
            // the search there.
            if (goodsListFinal.get(i).getName().equals(name) && unit.equals(danwei)) {
                isHaveBelow = true;
                if ("edit".equals(rotType)) {
                    djcarList.get(position).setProductName(name);
                    djcarList.get(position).setPlaceAmount(weight);
                    djcarList.get(position).setBaseunitName(unit);
                    djcarList.get(position).setRealPrice(price);
                    djcarList.get(position).setProductId(goodsListFinal.get(i).getId());
                    djcarList.get(position).setType(1);
                } else {
                    // The weight fills every amount field the constructor takes, so placed, gross
                    // and net all start equal, with no tare.
                    if ("ZhengXu".equals(SharedPreferenceUtil.getStringData("SortAddGoods"))) {
                        djcarList.add(new AddBDQPSubmitBean.DetailsListBean(unit, weight, goodsListFinal.get(i).getId(), name, weight, price, "", 1, weight));
                    } else {
                        djcarList.add(0, new AddBDQPSubmitBean.DetailsListBean(unit, weight, goodsListFinal.get(i).getId(), name, weight, price, "", 1, weight));
                    }
                }
                djcarAdapter.notifyDataSetChanged();
                break;
            } else {
                continue;
            }
        }
        // No catalogue match. An added line gets type 2, an empty goods id and blank extra fields.
        // An edit keeps the line's previous goods id and type.
        if (!isHaveBelow) {
            if ("edit".equals(rotType)) {
                djcarList.get(position).setProductName(name);
                djcarList.get(position).setPlaceAmount(weight);
                djcarList.get(position).setBaseunitName(unit);
                djcarList.get(position).setRealPrice(price);
            } else {
                AddBDQPSubmitBean.DetailsListBean bean = new AddBDQPSubmitBean.DetailsListBean(unit, weight, "", name, weight, price, "", 2, weight);
                bean.setChar1("");
                bean.setChar2("");
                bean.setMoney1("");
                bean.setStatus1("");
                if ("ZhengXu".equals(SharedPreferenceUtil.getStringData("SortAddGoods"))) {
                    djcarList.add(bean);
                } else {
                    djcarList.add(0, bean);
                }
            }
            djcarAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Voice entry for a goods on the scale in priced mode. The weight comes from the scale and the
     * spoken number is used as the price. It returns -1 when any item is incomplete; unlike
     * jiexiDJ, no correction dialog is shown.
     */
    private int jiexiGoodsDj(String result) {
        // Correction here is a substring replace over the whole text, so it can also change text
        // inside longer words. panduanDJ, by contrast, corrects only exact names.
        for (int i = 0; i < errorlist.size(); i++) {
            if (result.contains(errorlist.get(i).getName())) {
                result = result.replace(errorlist.get(i).getName(), errorlist.get(i).getName1());
            }
        }
        List<ChineseChangeToNumber4.GoodsInfo> number = new ChineseChangeToNumber4().ChineseToNumber(result);
        if (number.size() > 0) {
            String str = "";
            for (int i = 0; i < number.size(); i++) {
                if (TextUtils.isEmpty(number.get(i).getName()) || TextUtils.isEmpty(number.get(i).getNum())
                        || TextUtils.isEmpty(number.get(i).getUnit())) {
                    str = str + number.get(i).getName() + number.get(i).getNum() + number.get(i).getUnit() + ",";
                    continue;
                } else {
                    // The parsed unit is only required to be present; the line always uses 斤 and
                    // lanYaWeight, with the spoken number as the price.
                    panduanDJ(number.get(i).getName(), "斤", lanYaWeight, number.get(i).getNum(), "add", 0);
                }
            }
            if (!TextUtils.isEmpty(str)) {
                return -1;

            }
        }
        return 1;
    }

    /**
     * Submits the priced order. On success, finishfj marks it as fully sorted and, when socket is
     * not null, prints a receipt. The loading dialog shown here is dismissed in onOther, in
     * onError, or later in finishfj.
     */
    private void xiadanDJ(BluetoothSocket socket) {
        boolean isAllHavePrice = true;
        // Every line must have a price; one empty price aborts before any request is made,
        // including on the print path.
        for (int i = 0; i < djcarList.size(); i++) {
            if (TextUtils.isEmpty(djcarList.get(i).getRealPrice())) {
                isAllHavePrice = false;
                break;
            }
        }
        if (!isAllHavePrice) {
            ToastUtils.getInstance(mContext).showMessage("商品单价不能为空");
            return;
        }
        UtilBox.showDialog(mContext, "");
        AddBDQPSubmitBean bean = new AddBDQPSubmitBean();
        bean.setTerminal("1");
        // The version is sent as the version name and the version code joined by a dot.
        bean.setVersion(VersionUtil.getAppVersionName(mContext) + "." + VersionUtil.getAppVersionCode(mContext));
        bean.setIsXianChang("1");
        bean.setCustomerId(customerid);
        bean.setRemarks(et_bdddqpadd_remarks.getText().toString().trim());
        bean.setDeliveryTime(tvTime.getText().toString());
        bean.setCompanyId(SharedPreferenceUtil.getStringData("companyId"));
        bean.setSource("2");
        bean.setPlaceOrderTime(tvBdddqpaddXdtime.getText().toString());
        // The display list itself is serialised as the order details.
        bean.setDetailsList(djcarList);
        CommonOkhttp okHttpUtils = new CommonOkhttp();
        okHttpUtils.putUrl(MyUrl.baseUrl + "/wx/bus-material/addPlaceOrderWithPrice");
        okHttpUtils.putParams("str", new Gson().toJson(bean));
        okHttpUtils.putCallback(new MyGenericsCallback<BDADDResultBean>(this, false) {
            @Override
            public void onSuccess(BDADDResultBean data) {
                super.onSuccess(data);
                // The returned order id drives the sort-complete request, and the socket is passed
                // along unchanged for optional printing.
                finishfj(data.getId(), socket);
            }

            @Override
            public void onSuccessMessage(int code, String message) {
                super.onSuccessMessage(code, message);
                ToastUtils.getInstance(mContext).showMessage(message);
            }

            @Override
            public void onOther(JsonResult<BDADDResultBean> data) {
                super.onOther(data);
                UtilBox.dismissDialog();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                UtilBox.dismissDialog();
            }
        });
        okHttpUtils.Execute();
    }


    /**
     * This is the unpriced counterpart of jiexiPiLiangDJ. It checks trimmed fields, so
     * whitespace-only values count as missing here but pass the unguarded second pass. Any
     * exception, such as a null field, is shown to the user as a toast instead of crashing.
     */
    private void jiexiPiLiang(String result, DialogPiLiangBd1 dialog, EditText et) {
        try {
            UtilBox.Log("输入内容===" + result);
            List<ChineseChangeToNumber.GoodsInfo> number = new ChineseChangeToNumber().ChineseToNumber(result);
            UtilBox.Log("解析结果===" + new Gson().toJson(number));
            if (number.size() > 0) {
                Spannable sp = new SpannableStringBuilder(result);
                String str = "";
                int index = 0;
                for (int i = 0; i < number.size(); i++) {
                    if (TextUtils.isEmpty(number.get(i).getName().trim()) || TextUtils.isEmpty(number.get(i).getNum().trim())
                            || TextUtils.isEmpty(number.get(i).getUnit().trim())) {
                        Pattern r = Pattern.compile(Pattern.quote(number.get(i).getContent()));
                        Matcher m = r.matcher(result);
                        while (m.find()) {
                            UtilBox.Log("1212===" + m.group() + "--" + m.end());
                            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
                            sp.setSpan(colorSpan, m.end() - m.group().length(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        if (TextUtils.isEmpty(number.get(i).getName().trim())) {
                            str = str + "第" + (i + 1) + "个商品“" + number.get(i).getContent() + "”缺少商品名称\n";
                        } else if (TextUtils.isEmpty(number.get(i).getNum().trim())) {
                            str = str + "第" + (i + 1) + "个商品“" + number.get(i).getContent() + "”缺少数量\n";
                        } else if (TextUtils.isEmpty(number.get(i).getUnit().trim())) {
                            str = str + "第" + (i + 1) + "个商品“" + number.get(i).getContent() + "”缺少单位\n";
                        }
                        continue;
                    } else {
                        index++;
                    }
                }
                if (index < number.size()) {
                    et.setText(sp);
                    ToastUtils.getInstance(mContext).showMessage(str.substring(0, str.length() - 1));
                    return;
                } else {
                    dialog.dismiss();
                    UtilBox.clearClipboard();
                }
                for (int i = 0; i < number.size(); i++) {
                    if (TextUtils.isEmpty(number.get(i).getName()) || TextUtils.isEmpty(number.get(i).getNum())
                            || TextUtils.isEmpty(number.get(i).getUnit())) {
                        continue;
                    } else {
                        // Unpriced lines are added with an empty price.
                        panduan(number.get(i).getName(), number.get(i).getUnit(), number.get(i).getNum(), "", "add", 0);
                    }
                }
            }
        } catch (Exception e) {
            ToastUtils.getInstance(mContext).showMessage(e.toString());
        }

    }

    /**
     * Unpriced counterpart of jiexiDJ. Complete name, quantity and unit items are added through
     * panduan, and incomplete ones reopen the unpriced batch dialog, returning -1. posiDj is not
     * used here.
     */
    private int jiexi(String result) {
        if (dialogPiLiangBd1 != null && dialogPiLiangBd1.isShowing()) {
            dialogPiLiangBd1.dismiss();
        }
        List<ChineseChangeToNumber.GoodsInfo> number = new ChineseChangeToNumber().ChineseToNumber(result);
        UtilBox.Log("解析结果==" + new Gson().toJson(number));
        if (number.size() > 0) {
            String str = "";
            for (int i = 0; i < number.size(); i++) {
                if (TextUtils.isEmpty(number.get(i).getName()) || TextUtils.isEmpty(number.get(i).getNum())
                        || TextUtils.isEmpty(number.get(i).getUnit())) {
                    // Incomplete items are joined as name, number and unit followed by a comma;
                    // this text pre-fills the correction dialog.
                    str = str + number.get(i).getName() + number.get(i).getNum() + number.get(i).getUnit() + ",";
                    continue;
                } else {
                    panduan(number.get(i).getName(), number.get(i).getUnit(), number.get(i).getNum(), "", "add", 0);
                }
            }
            if (!TextUtils.isEmpty(str)) {
                dialogPiLiangBd1 = new DialogPiLiangBd1(mContext, "piliang", str, new DialogPiLiangBd1.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(String result, EditText et) {
                        if (TextUtils.isEmpty(result)) {
                            ToastUtils.getInstance(mContext).showMessage("请输入内容");
                            return;
                        }
                        UtilBox.hintKeyboard(BDQPOrderAddActivity.this);
                        jiexiPiLiang(result, dialogPiLiangBd1, et);
                    }
                });
                if (!UtilBox.isPad(mContext)) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            UtilBox.showSoftInput(mContext);
                        }
                    }, 300);
                }
                return -1;

            }
        }
        return 1;
    }

    /**
     * Unpriced twin of panduanDJ, with the same correction and catalogue matching. It always sets
     * the price to empty, so an edit through it clears any price on the line. The beizhu argument
     * is not used.
     */
    private void panduan(String name, String unit, String weight, String beizhu, String rotType, int position) {
        boolean isHaveBelow = false;
        for (int i = 0; i < errorlist.size(); i++) {
            if (TextUtils.equals(name, errorlist.get(i).getName())) {
                name = errorlist.get(i).getName1();
                break;
            }
        }
        for (int i = 0; i < goodsListFinal.size(); i++) {
            String danwei;
            if ("0".equals(goodsListFinal.get(i).getPackagedType())) {
                danwei = goodsListFinal.get(i).getBaseunitName();
            } else {
                danwei = goodsListFinal.get(i).getUnitName();
            }
            if (goodsListFinal.get(i).getName().equals(name) && unit.equals(danwei)) {
                isHaveBelow = true;
                // Unlike panduanDJ, an edit that matches the catalogue does not update the goods
                // id or type.
                if ("edit".equals(rotType)) {
                    djcarList.get(position).setProductName(name);
                    djcarList.get(position).setPlaceAmount(weight);
                    djcarList.get(position).setBaseunitName(unit);
                    djcarList.get(position).setRealPrice("");
                } else {
                    if ("ZhengXu".equals(SharedPreferenceUtil.getStringData("SortAddGoods"))) {
                        djcarList.add(new AddBDQPSubmitBean.DetailsListBean(unit, weight, goodsListFinal.get(i).getId(), name, weight, "", "", 1, weight));
                    } else {
                        djcarList.add(0, new AddBDQPSubmitBean.DetailsListBean(unit, weight, goodsListFinal.get(i).getId(), name, weight, "", "", 1, weight));
                    }
                }
                djcarAdapter.notifyDataSetChanged();
                break;
            } else {
                continue;
            }
        }
        if (!isHaveBelow) {
            if ("edit".equals(rotType)) {
                djcarList.get(position).setProductName(name);
                djcarList.get(position).setPlaceAmount(weight);
                djcarList.get(position).setBaseunitName(unit);
                djcarList.get(position).setRealPrice("");
            } else {
                AddBDQPSubmitBean.DetailsListBean bean = new AddBDQPSubmitBean.DetailsListBean(unit, weight, "", name, weight, "", "", 2, weight);
                bean.setChar1("");
                bean.setChar2("");
                bean.setMoney1("");
                bean.setStatus1("");
                if ("ZhengXu".equals(SharedPreferenceUtil.getStringData("SortAddGoods"))) {
                    djcarList.add(bean);
                } else {
                    djcarList.add(0, bean);
                }
            }
            djcarAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Submits the unpriced order. Each line is converted to the AddBDSubmitBean2 detail type with
     * UtilBox.modelA2B. No price check, sort-complete request or printing happens here; on success
     * the screen closes and order lists are told to refresh.
     */
    private void xiadan() {
        AddBDSubmitBean2 bean = new AddBDSubmitBean2();
        bean.setIsXianChang("1");
        bean.setTerminal("1");
        bean.setVersion(VersionUtil.getAppVersionName(mContext) + "." + VersionUtil.getAppVersionCode(mContext));
        bean.setCustomerId(customerid);
        bean.setRemarks(et_bdddqpadd_remarks.getText().toString().trim());
        bean.setDeliveryTime(tvTime.getText().toString());
        bean.setCompanyId(SharedPreferenceUtil.getStringData("companyId"));
        bean.setSource("2");
        bean.setPlaceOrderTime(tvBdddqpaddXdtime.getText().toString());
        List<AddBDSubmitBean2.DetailsListBean> list = new ArrayList<>();
        for (int i = 0; i < djcarList.size(); i++) {
            list.add(UtilBox.modelA2B(djcarList.get(i), AddBDSubmitBean2.DetailsListBean.class));
        }
        bean.setDetailsList(list);
        CommonOkhttp okHttpUtils = new CommonOkhttp();
        okHttpUtils.putUrl(MyUrl.baseUrl + "/wx/bus-material/addPlaceOrder");
        okHttpUtils.putParams("str", new Gson().toJson(bean));
        okHttpUtils.putCallback(new MyGenericsCallback<BDADDResultBean>(this) {
            @Override
            public void onSuccess(BDADDResultBean data) {
                super.onSuccess(data);
                // refreshBDDD and refreshAloneFjList are the same refresh events that finishfj
                // posts on the priced path.
                finishActivity();
                EventBus.getDefault().post(new CommonEvent("refreshBDDD"));
                EventBus.getDefault().post(new CommonEvent("refreshAloneFjList"));
            }

            @Override
            public void onSuccessMessage(int code, String message) {
                super.onSuccessMessage(code, message);
                ToastUtils.getInstance(mContext).showMessage(message);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onOther(JsonResult<BDADDResultBean> data) {
                super.onOther(data);
            }
        });
        okHttpUtils.Execute();
    }

    /**
     * Only a successful customer pick is handled. Its id is stored for submission and its name is
     * shown on the customer button.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == StaticDataUtils.CHOOSE_CUSTOMER_CODE) {
            CustomerListBean customerNameBean = (CustomerListBean) data.getSerializableExtra("customer");
            customerid = customerNameBean.getId();
            tvBdddqpaddAddcustomer.setText(customerNameBean.getName());
        }
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_bdorder_qupi_add;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate, so the destroyed screen no longer receives events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public String setTitleText() {
        return "报单新增";
    }

    /**
     * Binds djcarList to its rows and wires the row actions: delete, extra fields, add scale
     * weight, and tapping a row to open a full edit.
     */
    private void setAdapter() {
        djcarAdapter = new BaseQuickAdapter<AddBDQPSubmitBean.DetailsListBean, BaseViewHolder>(R.layout.item_goods_bdqp_add_dj, djcarList) {
            @Override
            protected void convert(BaseViewHolder holder, AddBDQPSubmitBean.DetailsListBean item) {
                // Position is 1-based for display. Gross (money3) and net (realAmount) are shown
                // with the unit, tare (money2) without it, and the price is hidden when
                // isHavePrice is false.
                holder.setText(R.id.tv_index_item_goods_bdqp_add_dj, "" + (holder.getBindingAdapterPosition() + 1))
                        .setText(R.id.tv_name_item_goods_bdqp_add_dj, item.getProductName())
                        .setText(R.id.tv_num_item_goods_bdqp_add_dj, item.getMoney3() + item.getBaseunitName())
                        .setText(R.id.tv_pweight_item_goods_bdqp_add_dj, item.getMoney2())
                        .setText(R.id.tv_jweight_item_goods_bdqp_add_dj, item.getRealAmount() + item.getBaseunitName())
                        .setText(R.id.tv_price_item_goods_bdqp_add_dj, item.getRealPrice())
                        .setGone(R.id.tv_price_item_goods_bdqp_add_dj, !isHavePrice);
                // The extra-fields button is shown only when the isShowYWLB preference is true.
                holder.setGone(R.id.tv_yw_item_goods_bdqp_add_dj, !SharedPreferenceUtil.getBooleanData("isShowYWLB"));
            }
        };
        rvBdddqpaddGoods.setAdapter(djcarAdapter);
        djcarAdapter.addChildClickViewIds(R.id.tv_delete_item_goods_bdqp_add_dj, R.id.tv_yw_item_goods_bdqp_add_dj, R.id.tv_addw_item_goods_bdqp_add_dj);
        djcarAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // The row index is taken at tap time and used when the user confirms the
                    // delete.
                    case R.id.tv_delete_item_goods_bdqp_add_dj:
                        new DialogCommonTip(mContext, "确定", "确定要删除吗？", new DialogCommonTip.OnDialogClickListener() {
                            @Override
                            public void onDialogClick() {
                                djcarList.remove(position);
                                djcarAdapter.notifyDataSetChanged();
                            }
                        });
                        break;
                    // Edits four extra fields of the line (char1, char2, money1, status1) and
                    // writes the dialog's results back in the same order.
                    case R.id.tv_yw_item_goods_bdqp_add_dj:
                        new DialogAddOverNew(mContext, "", djcarList.get(position).getChar1(), djcarList.get(position).getChar2(), djcarList.get(position).getMoney1(), djcarList.get(position).getStatus1(), new OnStringClickListener4() {
                            @Override
                            public void onStringClick(String datachar1, String str1, String str2, String str3) {
                                djcarList.get(position).setChar1(datachar1);
                                djcarList.get(position).setChar2(str1);
                                djcarList.get(position).setMoney1(str2);
                                djcarList.get(position).setStatus1(str3);
                                djcarAdapter.notifyDataSetChanged();
                            }
                        });

                        break;
                    // Placed, gross and net all become the current scale reading, and tare is not
                    // subtracted.
                    case R.id.tv_addw_item_goods_bdqp_add_dj:
                        djcarList.get(position).setPlaceAmount(lanYaWeight);
                        djcarList.get(position).setMoney3(lanYaWeight);
                        djcarList.get(position).setRealAmount(lanYaWeight);
                        djcarAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
        djcarAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                // The edit dialog opens with the line's name, gross, unit, price and tare.
                DialogDJBDQPGoods dialog = new DialogDJBDQPGoods(mContext, djcarList.get(position).getProductName(), djcarList.get(position).getMoney3(), djcarList.get(position).getBaseunitName(), djcarList.get(position).getRealPrice(), "", djcarList.get(position).getMoney2(), "", isHavePrice, true, new DialogDJBDQPGoods.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(String name, String num, String unit, String price, String bz, String maoweight, String pweight, String weight) {
                        // Tare, gross and net come straight from the dialog. The name, unit, net
                        // weight and price are then re-resolved against the catalogue: a match
                        // also takes that goods' id and type 1, otherwise the goods id and type
                        // stay as they were.
                        djcarList.get(position).setMoney2(pweight);
                        djcarList.get(position).setMoney3(maoweight);
                        djcarList.get(position).setRealAmount(weight);
                        panduanDJ(name, unit, weight, price, "edit", position);
                    }
                });
                dialog.show();

            }
        });
    }

    /**
     * Loads the whole catalogue for the company, using an empty name filter. A success replaces
     * goodsListFinal completely.
     */
    private void getGoodsListFinal() {
        CommonOkhttp okHttpUtils = new CommonOkhttp();
        okHttpUtils.putUrl(MyUrl.baseUrl + "/wx/bus-material/materialListNew");
        okHttpUtils.putParams("companyId", SharedPreferenceUtil.getStringData("companyId"));
        okHttpUtils.putParams("name", "");
        okHttpUtils.putCallback(new MyGenericsCallback<NetBean.BDGoodsListEntity>(this, false) {
            @Override
            public void onSuccess(NetBean.BDGoodsListEntity data) {
                super.onSuccess(data);
                goodsListFinal.clear();
                goodsListFinal.addAll(data);
            }
        });
        okHttpUtils.Execute();
    }

    /**
     * Opens a date picker for either the delivery date ("sd") or the order time ("xd") and writes
     * the chosen value back to the matching view.
     */
    private void choiceTime(TextView tv, String type) {

        Calendar ca = Calendar.getInstance();
        try {
            if (!TextUtils.isEmpty(tv.getText().toString().trim())) {
                if (type.equals("xd")) {
                    ca = null;
                } else {
                    // The delivery text is split on "-" into year, month and day; Calendar months
                    // start at 0, hence the minus 1. If parsing fails, the exception is swallowed
                    // and ca keeps the current date.
                    String[] arr = tv.getText().toString().split("-");
                    ca.set(Integer.parseInt(arr[0]), Integer.parseInt(arr[1]) - 1, Integer.parseInt(arr[2]));
                }
            }
        } catch (Exception e) {

        }
        TimePickerBuilder pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (type.equals("xd")) {
                    tvBdddqpaddXdtime.setText(UtilBox.dateformat3.format(date));
                } else {
                    String strTime = UtilBox.dateformat1.format(date);
                    tvTime.setText(strTime);
                    // The quick today/tomorrow buttons are highlighted only when the chosen date
                    // equals one of them; any other date clears both.
                    if (strTime.equals(UtilBox.getToday())) {
                        tvBdddqpaddTimeMr.setSelected(false);
                        tvBdddqpaddTimeJr.setSelected(true);
                    } else if (strTime.equals(UtilBox.getNextday())) {
                        tvBdddqpaddTimeMr.setSelected(true);
                        tvBdddqpaddTimeJr.setSelected(false);
                    } else {
                        tvBdddqpaddTimeMr.setSelected(false);
                        tvBdddqpaddTimeJr.setSelected(false);
                    }
                }
            }
        });
        // Year, month and day are always shown, while hour, minute and second appear only for the
        // order time.
        pvTime.setType(new boolean[]{true, true, true, type.equals("xd"), type.equals("xd"), type.equals("xd")})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(18)
                .setTitleSize(20)
                .setTitleText("请选择")
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleColor(mContext.getResources().getColor(R.color.c_333))
                .setSubmitColor(mContext.getResources().getColor(R.color.colorPrimary))
                .setCancelColor(mContext.getResources().getColor(R.color.c_333))
                .setTitleBgColor(mContext.getResources().getColor(R.color.white))
                .setBgColor(mContext.getResources().getColor(R.color.white))

                .setDate(ca)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(true)
                .build().show();
    }

    /**
     * Loads every name correction without parameters and appends them to errorlist when the
     * response code is 0. A request failure is reported through UtilBox.TER.
     */
    private void getEList() {
        Map<String, String> params = new HashMap<>();
        OkHttpUtils.post().url(MyUrl.baseUrl + "/api/busMaterialError/all").params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                UtilBox.TER(mContext);
            }

            @Override
            public void onResponse(String response, int id) {
                CommonGoodsBean bean = new Gson().fromJson(response, CommonGoodsBean.class);
                if (bean.getCode() == 0) {
                    errorlist.addAll(bean.getData());
                }
            }
        });
    }

    /**
     * Obtains a printer socket before submitting a priced order. A printer already chosen is
     * stored in MyApplication.mDevice and reused. Otherwise the user picks one, after the
     * Bluetooth permissions on API 31 and later, and that choice is stored for later orders.
     */
    private void connectAndPrintXP() {
        if (MyApplication.mDevice != null) {
            BluetoothBalance.getInstance().connectDevice(mContext, MyApplication.mDevice, new OnBluetoothSocketListener() {
                @Override
                public void callBack(BluetoothSocket socket) {
                    // The order is submitted only inside the connect callback, so it goes out only
                    // once connectDevice hands back a socket.
                    xiadanDJ(socket);
                }
            });
        } else {
            ToastUtils.getInstance(mContext).showMessage("请先选择蓝牙小票机");
            if (Build.VERSION.SDK_INT >= 31) {
                requestPermission("为了实现连接蓝牙设备功能，需要访问您的获取附近蓝牙设备权限，您如果拒绝开启，将无法使用上述功能", new PermissionRequestActivity.CallBack() {
                    @Override
                    public void hasPermission() {
                        new DialogBluetooth(BDQPOrderAddActivity.this, mContext, new OnBluetoothDeviceListener() {
                            @Override
                            public void callback(BluetoothDevice device) {
                                MyApplication.mDevice = device;
                                BluetoothBalance.getInstance().connectDevice(mContext, device, new OnBluetoothSocketListener() {
                                    @Override
                                    public void callBack(BluetoothSocket socket) {
                                        xiadanDJ(socket);
                                    }
                                });
                            }
                        });
                    }

                    @Override
                    public void lossPermission() {
                        ToastUtils.getInstance(mContext).showMessage("权限被拒绝，请设置中手动打开权限");
                    }
                }, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
            } else {
                new DialogBluetooth(BDQPOrderAddActivity.this, mContext, new OnBluetoothDeviceListener() {
                    @Override
                    public void callback(BluetoothDevice device) {
                        MyApplication.mDevice = device;
                        BluetoothBalance.getInstance().connectDevice(mContext, device, new OnBluetoothSocketListener() {
                            @Override
                            public void callBack(BluetoothSocket socket) {
                                xiadanDJ(socket);
                            }
                        });
                    }
                });
            }
        }
    }

    /**
     * Fetches the saved order by id, prints it on the socket, and then closes the screen. The
     * screen also closes when the fetch fails.
     */
    private void getDetals(String id, BluetoothSocket socket) {
        CommonOkhttp okHttpUtils = new CommonOkhttp();
        okHttpUtils.putUrl(MyUrl.baseUrl + "/api/finReportOrder/get/" + id);
        okHttpUtils.putCallback(new MyGenericsCallback<BDDDXQBean>(this, false) {
            @Override
            public void onSuccess(BDDDXQBean data) {
                PrintUtils.printSQPZQpYw(socket, data, mContext, -1);
                BDQPOrderAddActivity.this.finishActivity();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                finishActivity();
            }

            @Override
            public void onOther(JsonResult<BDDDXQBean> data) {
                super.onOther(data);
                finishActivity();
            }
        });
        okHttpUtils.Execute();
    }

    /**
     * Marks the new order as fully sorted. It then either prints through getDetals or closes the
     * screen; by this point the order already exists on the server whichever way this request
     * goes.
     */
    private void finishfj(String finReportOrderId, BluetoothSocket socket) {
        Map<String, String> params = new HashMap<>();

        params.put("finReportOrderId", finReportOrderId);

        UtilBox.Log("报单订单详情--分拣完成" + params);
        OkHttpUtils.post().url(MyUrl.baseUrl + "/api/finReportOrder/completeSortAll").params(params).tag(mContext).build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                // A cancelled call shows no error, but the loading dialog is still dismissed and
                // the screen closed.
                if (!call.isCanceled()) {
                    UtilBox.TER(mContext);
                }
                UtilBox.dismissDialog();
                finishActivity();
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("报单订单详情--分拣完成" + response);
                UtilBox.dismissDialog();
                BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                // The refresh events are posted whatever code the response carries.
                EventBus.getDefault().post(new CommonEvent("refreshBDDD"));
                EventBus.getDefault().post(new CommonEvent("refreshAloneFjList"));
                // Printing needs both a success code and a socket; any other outcome just closes
                // the screen.
                if (baseBean.getCode() == 0) {
                    if (socket != null) {
                        getDetals(finReportOrderId, socket);
                    } else {
                        BDQPOrderAddActivity.this.finishActivity();
                    }
                } else {
                    BDQPOrderAddActivity.this.finishActivity();
                }
            }
        });
    }
}
