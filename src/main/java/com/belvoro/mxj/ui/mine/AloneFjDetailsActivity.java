/*
 * Shows one order's sorting lines and lets the user change each line's sorted quantity and unit,
 * fill quantities by voice or from a Bluetooth scale, set tare, record extra items, print labels,
 * add supplementary items, toggle the order's entry-complete mark and step to the previous or next
 * order. getDetails is the single reader: it fills the shared list that the adapter renders, and
 * it sets orderid, mid, entryNumStatus and fjxqBean from the response. Most write calls end by
 * calling getDetails again, so the screen shows server state after each change. Edits are saved
 * when an EditText loses focus, and jiaodian forces that by moving focus to the root layout.
 * EventBus events drive connecting the Bluetooth scale.
 */
package com.belvoro.mxj.ui.mine;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.AloneFjDetailsAdapter;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.base.PermissionRequestActivity;
import com.belvoro.mxj.bean.AddBDSubmitBean;
import com.belvoro.mxj.bean.AloneFjDetailBean;
import com.belvoro.mxj.bean.BDDDXQBean;
import com.belvoro.mxj.bean.BDGoodsListBean;
import com.belvoro.mxj.bean.BaseBean;
import com.belvoro.mxj.bean.CommonBean;
import com.belvoro.mxj.bean.CommonEvent;
import com.belvoro.mxj.bean.CommonGoodsBean;
import com.belvoro.mxj.bean.SetInfoBean;
import com.belvoro.mxj.bean.UpdateOrderInfoBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.JsonResult;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.iflytek.SpeechUtils;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.SoftKeyBoardListener1;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnDialogClickListener;
import com.belvoro.mxj.utils.click.OnPositionClickListener;
import com.belvoro.mxj.utils.click.OnStringClickListener;
import com.belvoro.mxj.utils.click.OnStringClickListener4;
import com.belvoro.mxj.utils.print.BluetoothScaleConnectUtil;
import com.belvoro.mxj.utils.print.LablePrintUtil;
import com.belvoro.mxj.utils.voicejiexi.ChineseChangeToNumber;
import com.belvoro.mxj.utils.voicejiexi.NumberUnit;
import com.belvoro.mxj.views.DialogAddOverNew;
import com.belvoro.mxj.views.DialogBd;
import com.belvoro.mxj.views.DialogCommonTip;
import com.belvoro.mxj.views.DialogDJBDQPGoods;
import com.belvoro.mxj.views.DialogListBottom;
import com.belvoro.mxj.views.DialogPiLiangBd;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers on EventBus in onCreate and unregisters in onDestroy. Scale readings arrive through
 * the inherited setWeight hook. Permission prompts go through the inherited requestPermission with
 * a callback.
 */
public class AloneFjDetailsActivity extends BaseActivity {

    /**
     * ButterKnife injects these views in onCreate, so they are null before ButterKnife.bind runs.
     * srlAlonefjXq is null-checked in the network callbacks before use.
     */
    @BindView(R.id.tv_ddfj_ddbh)
    TextView tvDdfjDdbh;
    @BindView(R.id.tv_ddfj_xdtime)
    TextView tvDdfjXdtime;
    @BindView(R.id.tv_ddfj_shtime)
    TextView tvDdfjShtime;
    @BindView(R.id.tv_ddfj_remark)
    TextView tvDdfjRemark;
    @BindView(R.id.rv_ddfj)
    RecyclerView rvDdfj;
    @BindView(R.id.btn_ddfj_bjlw)
    Button btnDdfjBjlw;
    @BindView(R.id.tv_ddfj_khname)
    TextView tvDdfjKhname;
    @BindView(R.id.iv_ddfj_weight)
    ImageView ivDdfjWeight;
    @BindView(R.id.iv_ddfj_voice)
    ImageView ivDdfjVoice;
    @BindView(R.id.ll_root_alonefj_xq)
    LinearLayout llRootAlonefjXq;
    @BindView(R.id.btn_ddfj_print)
    Button btnDdfjPrint;
    /**
     * A LinearLayout, not a TextView. initView gives it a horizontal weight equal to weightValue.
     */
    @BindView(R.id.tv_ddfj_btns)
    LinearLayout tvDdfjBtns;
    @BindView(R.id.btn_ddfj_xssl)
    Button btnDdfjXssl;
    @BindView(R.id.srl_alonefj_xq)
    SmartRefreshLayout srlAlonefjXq;
    @BindView(R.id.ll_bottom_alonefj_xq)
    LinearLayout llBottomAlonefjXq;
    /**
     * Payment id taken from the last detail response and sent with every line update. It stays
     * empty until the first getDetails succeeds.
     */
    private String mid = "";

    /**
     * Starts as the intent extra "id". It is replaced by the id in each detail response and by
     * queryNextOrLast when the user moves to another order.
     */
    private String orderid = "";

    /**
     * The same instance is handed to the adapter. getDetails clears and refills it in place, and
     * callbacks index it by adapter position, so positions are only valid against the latest load.
     */
    private List<AloneFjDetailBean.FinReportDetailsListBean> list = new ArrayList<>();

    private AloneFjDetailsAdapter adapter;

    /**
     * "1" means the order is marked as entered. bjlw sends the opposite value and flips this after
     * success.
     */
    private String entryNumStatus = "";

    /**
     * True while the soft keyboard is hidden. updateInfo and updateInfoUnit show a loading dialog
     * and reload only when this is true.
     */
    private boolean isKeyBordHide = true;
    /**
     * Row of the last child click. The row voice callback reads it later, when recognition
     * finishes.
     */
    int mPosition = 0;
    /**
     * The last full detail response. Printing reads the order header from it, and queryNextOrLast
     * does nothing while it is still null.
     */
    private AloneFjDetailBean fjxqBean;//用于标牌
    /**
     * Starts from the intent extra "position" and is sent back in the refreshAloneFjList event.
     * queryNextOrLast sets it to -1 after switching orders.
     */
    private int currentIndex = 0;//当前在列表第几个

    /**
     * Replaced by getData from the account settings. When it is "1", the show-amount button asks
     * for confirmation first.
     */
    private String ShowNumTip = "2";

    /**
     * Scale-input mode. When true, scale readings go into the focused field, and updateInfo
     * neither shows a dialog nor reloads.
     */
    private boolean isOpenWight = false;
    private BluetoothScaleConnectUtil bluetoothScaleConnectUtil;
    private String lanYaWeight = "";
    /**
     * Records which voice entry was started last: "hasName", "noName" or "budan".
     */
    private String mIatType = "noName";
    /**
     * The two supplementary-item options. Index 0 is voice and index 1 is batch text, matching the
     * position received from DialogListBottom.
     */
    private List<CommonBean> listBd = new ArrayList<>();

    /**
     * Supplementary items built by panduan and passed to DialogBd. It is cleared each time the
     * supplementary flow starts.
     */
    private List<AddBDSubmitBean.DetailsListBean> carList = new ArrayList<>();

    /**
     * Products that panduan matches by name and unit. A match gives a type-1 entry carrying the
     * product id.
     */
    private List<BDGoodsListBean> goodsListFinal = new ArrayList<>();

    /**
     * Pairs from the busMaterialError endpoint. panduan replaces a spoken name equal to getName
     * with getName1.
     */
    private List<CommonGoodsBean.DataBean> errorlist = new ArrayList<>();//易混淆商品

    /**
     * Tolerance percentage from the "CountPercent" preference. Empty or zero turns off the
     * over-quantity warning.
     */
    private String percent = "0";

    /**
     * Layout weight of the button strip. It starts at 1 and gains 1 for each enabled option, so it
     * ranges from 1 to 4.
     */
    private int weightValue = 1;

    /**
     * Runs on the main thread. Only the three Bluetooth tags below are handled, and other tags are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(CommonEvent callBack) {
        if ("linkBluetoothBD".equals(callBack.getTag())) {
            //连接蓝牙
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                requestPermission("为了实现连接蓝牙设备功能，需要访问您的获取附近蓝牙设备权限，您如果拒绝开启，将无法使用上述功能", new PermissionRequestActivity.CallBack() {
                    @Override
                    public void hasPermission() {
                        bluetoothScaleConnectUtil.linkBluetooth(AloneFjDetailsActivity.this);
                    }

                    @Override
                    public void lossPermission() {
                        ToastUtils.getInstance(mContext).showMessage("权限被拒绝，请设置中手动打开权限");
                    }
                }, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
            } else {
                bluetoothScaleConnectUtil.linkBluetooth(this);
            }

        } else if ("linkBluetoothSuccess".equals(callBack.getTag())) {
            //蓝牙秤连接成功
            setTvRight("蓝牙秤已连接");
            // Turns scale mode on and swaps the icon to its on state.
            isOpenWight = true;
            ivDdfjWeight.setImageResource(R.mipmap.list_guan_k);
        } else if ("linkBluetoothFail".equals(callBack.getTag())) {
            //蓝牙秤连接失败
            setTvRight("连接蓝牙秤");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreate. The scale receiver is released only if the util
        // was obtained.
        EventBus.getDefault().unregister(this);
        if (bluetoothScaleConnectUtil != null) {
            bluetoothScaleConnectUtil.destroyReceiver();
        }
    }

    /**
     * Keeps every reading in lanYaWeight. Only in scale mode is it written into an EditText.
     */
    @Override
    public void setWeight(String strNumber) {
        super.setWeight(strNumber);
        //蓝牙秤返回的重量
        lanYaWeight = strNumber;
        if (isOpenWight) {
            List<EditText> editTextList = adapter.getEditTextList();
            // Writes into the first adapter EditText that has focus and stops there. When focus
            // later leaves that field, the focus listener saves the value.
            for (int j = 0; j < editTextList.size(); j++) {
                if (editTextList.get(j).hasFocus()) {
                    editTextList.get(j).setText(lanYaWeight);
                    break;
                }
            }
        }
    }
    @Override
    public int setBaseView() {
        return R.layout.activity_alonefj_details;
    }

    @Override
    public String setTitleText() {
        return "客户名称";
    }

    /**
     * Order matters here. Views are bound before use. Scale state is read before setAdapter so the
     * adapter starts in the right mode. initView runs before setAdapter because it computes
     * weightValue, which the adapter receives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        currentIndex = getIntent().getIntExtra("position", 0);
        // A saved scale MAC address counts as connected, and scale mode starts on without
        // reconnecting.
        if (!TextUtils.isEmpty(SharedPreferenceUtil.getStringData("macAddress"))) {
            isOpenWight = true;
            ivDdfjWeight.setImageResource(R.mipmap.list_guan_k);
            setTvRight("蓝牙秤已连接");
        } else {
            setTvRight("选择蓝牙秤");
        }
        bluetoothScaleConnectUtil = getBluetoothScaleConnectUtil();
        percent = SharedPreferenceUtil.getStringData("CountPercent");
        orderid = getIntent().getStringExtra("id");
        initView();
        setAdapter();
        // getData and getDetails run asynchronously. The list stays empty until getDetails
        // succeeds.
        getData();
        getDetails();
    }

    /**
     * A tap on the right title text starts scale linking, but only when UtilBox.isBuyBanlance
     * allows it.
     */
    @Override
    public void moreTextListener() {
        super.moreTextListener();
        if (UtilBox.isBuyBanlance()) {
            EventBus.getDefault().post(new CommonEvent("linkBluetoothBD"));
        }
    }

    /**
     * Sets up the button strip weight, the supplementary options and the listeners that drop
     * focus. It must run before setAdapter.
     */
    private void initView() {
        btnDdfjXssl.setVisibility(SharedPreferenceUtil.getBooleanData("ShowCountButton") ? View.VISIBLE : View.GONE);
        //语音补单结果集
        listBd.add(new CommonBean("语音补单", "0"));
        listBd.add(new CommonBean("批量补单", "1"));
        // Each enabled option adds one to the strip weight. For example, with label printing and
        // isShowQuPi on and isShowYWLB off, weightValue goes 1 to 2 to 3.
        if (UtilBox.isShowWifiBiaoQ() || UtilBox.isShowLyBiaoQ()) {
            weightValue++;
            btnDdfjPrint.setVisibility(View.VISIBLE);
        } else {
            btnDdfjPrint.setVisibility(View.GONE);
        }
        if (SharedPreferenceUtil.getBooleanData("isShowQuPi")) {
            weightValue++;
        }
        if (SharedPreferenceUtil.getBooleanData("isShowYWLB")) {
            weightValue++;
        }
        UtilBox.Log("占比==" + weightValue);
        // Width 0 with a weight lets the parent split width by weight instead of by measured size.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, weightValue);
        tvDdfjBtns.setLayoutParams(params);
        // When the keyboard hides, jiaodian runs, which takes focus from the edited field and so
        // triggers its save.
        SoftKeyBoardListener1.setListener(this, new SoftKeyBoardListener1.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                Log.e("====", "键盘显示");
                isKeyBordHide = false;
            }

            @Override
            public void keyBoardHide(int height) {
                Log.e("====", "键盘隐藏");
                jiaodian();
                isKeyBordHide = true;

            }
        });
        // Touches on the root or bottom bar drop focus from any field. Returning false leaves the
        // touch for the normal handling of the view.
        llRootAlonefjXq.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                jiaodian();
                return false;
            }
        });

        llBottomAlonefjXq.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                jiaodian();
                return false;
            }
        });

    }

    /**
     * Hides the keyboard and moves focus to the root layout. A focused row EditText then loses
     * focus, and onEdittextChangeFocus saves it. isKeyBordHide is set first, so updateInfo sees
     * the keyboard as hidden.
     */
    private void jiaodian() {
        isKeyBordHide = true;
        UtilBox.hintKeyboard(AloneFjDetailsActivity.this);
        llRootAlonefjXq.setFocusable(true);
        llRootAlonefjXq.setFocusableInTouchMode(true);
        llRootAlonefjXq.requestFocus();
        // updateInfo skips its reload in scale mode, so in that mode the reload happens here.
        if (isOpenWight) {
            getDetails();
        }
    }

    @OnClick({R.id.iv_ddfj_voice, R.id.ll_ddfj_weight, R.id.btn_ddfj_xssl, R.id.btn_ddfj_xsdw,
            R.id.btn_ddfj_print, R.id.tv_ddfj_budan, R.id.btn_ddfj_bjlw, R.id.tv_alonefj_xq_next,
            R.id.btn_ddfj_back, R.id.tv_alonefj_xq_before})
    public void onClick(View view) {
        // Debounces repeated taps. jiaodian then commits any pending field edit before the tapped
        // action runs.
        if (UtilBox.isFastClick()) return;
        jiaodian();
        switch (view.getId()) {
            case R.id.btn_ddfj_back:
                finishActivity();
                break;
            // Whole-order voice entry. Several items can be spoken, each with a name, and every
            // row whose product name matches exactly gets an update.
            case R.id.iv_ddfj_voice:
                mIatType = "hasName";
                requestPermission("为了实现语音听写识别功能，需要访问您的麦克风权限，您如果拒绝开启，将无法使用上述功能", new PermissionRequestActivity.CallBack() {
                    @Override
                    public void hasPermission() {
                        SpeechUtils.getInstance(mContext).speech(mContext, new OnStringClickListener() {
                            @Override
                            public void onStringClick(String stringData) {
                                // Rewrites a fixed set of recognised phrases into digit-and-unit
                                // text, and ":0" into ".0", before the parser runs.
                                String tempStr = stringData
                                        .replaceAll("五香", "5箱")
                                        .replaceAll("实况", "10筐")
                                        .replaceAll("时间", "10斤")
                                        .replaceAll("巴金", "8斤")
                                        .replaceAll("时代", "10袋")
                                        .replaceAll("0一", "1")
                                        .replaceAll(":0", ".0");
                                List<ChineseChangeToNumber.GoodsInfo> list = new ChineseChangeToNumber().ChineseToNumber(tempStr);
                                if (list.size() > 0) {
                                    List<UpdateOrderInfoBean> updateList = new ArrayList<>();
                                    for (int i = 0; i < list.size(); i++) {
                                        String name = list.get(i).getName();
                                        String num = list.get(i).getNum();
                                        String unit = list.get(i).getUnit();

                                        UtilBox.Log("数量:" + num);
                                        UtilBox.Log("单位:" + unit);
                                        // 按商品名匹配订单明细
                                        for (int j = 0; j < AloneFjDetailsActivity.this.list.size(); j++) {
                                            if (TextUtils.equals(name, AloneFjDetailsActivity.this.list.get(j).getProductName())) {
                                                updateList.add(new UpdateOrderInfoBean(AloneFjDetailsActivity.this.list.get(j).getId(), mid, num, unit));
                                            }
                                        }
                                    }
                                    // Sends all matches in one batch request, which reloads the
                                    // details on success.
                                    updateInfos(updateList);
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
            // Toggles scale mode. Switching on needs UtilBox.isBuyBanlance, and with no saved MAC
            // it only starts linking. The mode then stays off until the success event.
            case R.id.ll_ddfj_weight:
                if (isOpenWight) {
                    isOpenWight = false;
                    ivDdfjWeight.setImageResource(R.mipmap.list_guan);
                } else {
                    if (!UtilBox.isBuyBanlance()) return;
                    if (!TextUtils.isEmpty(SharedPreferenceUtil.getStringData("macAddress"))) {
                        isOpenWight = true;
                        ivDdfjWeight.setImageResource(R.mipmap.list_guan_k);
                    } else {
                        EventBus.getDefault().post(new CommonEvent("linkBluetoothBD"));
                    }
                }
                // The adapter is told the new mode and redrawn on every path that reaches here.
                adapter.setOpenWight(isOpenWight);
                adapter.notifyDataSetChanged();
                break;
            case R.id.btn_ddfj_xssl:
                // "1" from the account settings puts a confirmation dialog before the request. Any
                // other value calls it at once.
                if ("1".equals(ShowNumTip)) {
                    new DialogCommonTip(mContext, "确认", "是否确认显示数量?", new DialogCommonTip.OnDialogClickListener() {
                        @Override
                        public void onDialogClick() {
                            showGoodsAmount();
                        }
                    });
                } else {
                    showGoodsAmount();
                }


                break;
            case R.id.btn_ddfj_xsdw://显示单位
                showUnit();
                break;
            case R.id.btn_ddfj_print:
                // With ShowJiaboTicket on, every row is converted with modelA2B and printed with
                // header fields from fjxqBean, which must already be loaded. Otherwise only
                // orderid is passed. The second argument is false here and true for the per-row
                // print.
                if (SharedPreferenceUtil.getBooleanData("ShowJiaboTicket")) {
                    List<BDDDXQBean.FinReportDetailsListBean> list = new ArrayList<>();
                    for (int i = 0; i < this.list.size(); i++) {
                        list.add(UtilBox.modelA2B(this.list.get(i), BDDDXQBean.FinReportDetailsListBean.class));
                    }
                    new LablePrintUtil(mContext, false, orderid, fjxqBean.getFinReportOrder().getDeliveryTime(), fjxqBean.getFinReportOrder().getCustomerName(), list, fjxqBean.getFinReportOrder().getOrderNumber(), fjxqBean.getFinReportOrder().getPlaceOrderTime());
                } else {
                    new LablePrintUtil(mContext, false, orderid, "", "", null, "", "");
                }
                break;
            // getEList starts refreshing errorlist asynchronously. carList is cleared so each
            // supplementary run begins empty.
            case R.id.tv_ddfj_budan://补单
                // 获取易混淆商品列表
                getEList();
                mIatType = "budan";
                carList.clear();
                new DialogListBottom(mContext, "补单", listBd, new OnPositionClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        if (position == 0) {
                            requestPermission("为了实现语音听写识别功能，需要访问您的麦克风权限，您如果拒绝开启，将无法使用上述功能", new PermissionRequestActivity.CallBack() {
                                @Override
                                public void hasPermission() {
                                    SpeechUtils.getInstance(mContext).speech(mContext, new OnStringClickListener() {
                                        @Override
                                        public void onStringClick(String stringData) {
                                            // A negative result means jiexi opened a correction
                                            // dialog that continues the flow. Otherwise DialogBd
                                            // opens with the collected carList.
                                            if (jiexi(stringData.trim()) < 0) {
                                                return;
                                            }
                                            Dialog();
                                        }
                                    });
                                }

                                @Override
                                public void lossPermission() {
                                    ToastUtils.getInstance(mContext).showMessage("获取权限失败,请手动开启");
                                }
                            }, Manifest.permission.RECORD_AUDIO);

                        } else if (position == 1) {
                            DialogPiLiangBd dialogPiLiangBd = new DialogPiLiangBd(mContext, 0);
                            dialogPiLiangBd.setInfo("piliang", "", new DialogPiLiangBd.OnDialogClickListener() {
                                @Override
                                public void onDialogClick(String s, EditText et) {
                                    if (TextUtils.isEmpty(s)){
                                        ToastUtils.getInstance(mContext).showMessage("请输入内容");
                                        return;
                                    }
                                    UtilBox.hintKeyboard(AloneFjDetailsActivity.this);
                                    jiexiPiLiang(s, dialogPiLiangBd, et);
                                }
                            });
                            dialogPiLiangBd.show();
                            // On phones only, the soft keyboard is requested 300 ms after the
                            // dialog is shown, letting its input appear before the keyboard is
                            // raised.
                            if (!UtilBox.isPad(mContext)) {
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        UtilBox.showSoftInput(mContext);
                                    }
                                }, 300);
                            }
                        }
                    }
                });


                break;
            case R.id.btn_ddfj_bjlw:
                bjlw();
                break;
            case R.id.tv_alonefj_xq_next:
                queryNextOrLast("1");
                break;
            case R.id.tv_alonefj_xq_before:
                queryNextOrLast("2");
                break;
        }
    }

    /**
     * Builds the adapter over the shared list and wires row child clicks, row taps, field focus
     * changes and pull-to-refresh. It depends on weightValue and isOpenWight already being set.
     */
    private void setAdapter() {
        adapter = new AloneFjDetailsAdapter(R.layout.item_alonefj_details, list);
        // Only these child view ids reach onItemChildClick.
        adapter.addChildClickViewIds(R.id.item_llayout_alone_speech, R.id.tv_item_alonefj_xq_print, R.id.tv_item_alonefj_xq_yw,R.id.tv_item_alonefj_xq_qp);
        adapter.setOpenWight(isOpenWight);
        adapter.setWeightValue(weightValue);
        rvDdfj.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @SuppressLint("NonConstantResourceId")
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Saved so the voice callback, which fires later, knows which row was tapped.
                mPosition = position;
                switch (view.getId()) {
                    case R.id.item_llayout_alone_speech:
                        mIatType = "noName";
                        requestPermission("为了实现语音听写识别功能，需要访问您的麦克风权限，您如果拒绝开启，将无法使用上述功能", new PermissionRequestActivity.CallBack() {
                            @Override
                            public void hasPermission() {
                                SpeechUtils.getInstance(mContext).speech(mContext, new OnStringClickListener() {
                                    @Override
                                    public void onStringClick(String stringData) {
                                        String tempStr = stringData
                                                .replaceAll("五香", "5箱")
                                                .replaceAll("实况", "10筐")
                                                .replaceAll("时间", "10斤")
                                                .replaceAll("巴金", "8斤")
                                                .replaceAll("时代", "10袋")
                                                .replaceAll("0一", "1")
                                                .replaceAll(":0", ".0");
                                        // Row voice entry uses NumberUnit and keeps only the first
                                        // parsed item's number and unit. The row is already known,
                                        // so no name is matched, and an empty number sends
                                        // nothing.
                                        List<NumberUnit.GoodsInfo> list = new NumberUnit().ChineseToNumber(tempStr);
                                        if (list.size() != 0) {
                                            String num;
                                            String unit;
                                            num = list.get(0).getNum();
                                            unit = list.get(0).getUnit();

                                            UtilBox.Log("数量:" + num);
                                            UtilBox.Log("单位:" + unit);
                                            if (!TextUtils.isEmpty(num)) {
                                                List<UpdateOrderInfoBean> updateList = new ArrayList<>();
                                                updateList.add(new UpdateOrderInfoBean(AloneFjDetailsActivity.this.list.get(mPosition).getId(), mid, num, unit));
                                                updateInfos(updateList);
                                            }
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
                    // Prints a single row's label, identified by the row id. The same
                    // ShowJiaboTicket rule applies as for the whole-order print.
                    case R.id.tv_item_alonefj_xq_print:
                        if (SharedPreferenceUtil.getBooleanData("ShowJiaboTicket")) {

                            List<BDDDXQBean.FinReportDetailsListBean> list = new ArrayList<>();
                            list.add(UtilBox.modelA2B(AloneFjDetailsActivity.this.list.get(position), BDDDXQBean.FinReportDetailsListBean.class));
                            new LablePrintUtil(mContext, true, AloneFjDetailsActivity.this.list.get(position).getId(), fjxqBean.getFinReportOrder().getDeliveryTime(), fjxqBean.getFinReportOrder().getCustomerName(), list, fjxqBean.getFinReportOrder().getOrderNumber(), fjxqBean.getFinReportOrder().getPlaceOrderTime());
                        } else {
                            new LablePrintUtil(mContext, true, AloneFjDetailsActivity.this.list.get(position).getId(), "", "", null, "", "");
                        }
                        break;
                    case R.id.tv_item_alonefj_xq_yw://异物
                        // The extra-item dialog starts with the row's char1, char2, money1 and
                        // status1. Through addCollateral, each returned value goes back to the
                        // field it was filled from.
                        new DialogAddOverNew(mContext, "", list.get(position).getChar1(), list.get(position).getChar2(), list.get(position).getMoney1(), list.get(position).getStatus1(), new OnStringClickListener4() {
                            @Override
                            public void onStringClick(String stringData, String stringData2, String stringData3, String stringData4) {
                                addCollateral(list.get(position).getId(), stringData, stringData4, stringData2, stringData3);
                            }
                        });
                        break;
                    case R.id.tv_item_alonefj_xq_qp:
                        String money = list.get(position).getMoney2();
                        String maoweight = "";
                        // Picks the current net quantity. A missing or "0" materialId uses
                        // realAmount. Otherwise chPackagedType "2" uses qty and any other value
                        // uses realAmount. The same rule is repeated in the confirm callback and
                        // in the focus listener.
                        if ((list.get(position).getMaterialId() == null) || "0".equals(list.get(position).getMaterialId())) {
                            maoweight = list.get(position).getRealAmount();
                        } else {
                            if ("2".equals(list.get(position).getChPackagedType())) {
                                maoweight = list.get(position).getQty();
                            } else {
                                maoweight = list.get(position).getRealAmount();
                            }
                        }
                        // Gross weight is money2 (the tare) plus the current net quantity. For
                        // example, tare 0.5 plus net 12 gives 12.5. A lone "." tare counts as 0;
                        // otherwise both must be numeric strings.
                        String mao = new BigDecimal(".".equals(money) ? "0" : money).add(new BigDecimal(maoweight)).toString();
                        new DialogDJBDQPGoods(mContext, list.get(position).getProductName(), mao,
                                list.get(position).getBaseunitName(), list.get(position).getRealPrice(),
                                "", list.get(position).getMoney2(), "",
                                false,false, new DialogDJBDQPGoods.OnDialogClickListener() {
                            @Override
                            public void onDialogClick(String name, String num, String unit, String price,
                                                      String remark, String mao, String tare, String net) {
                                String maoweight = "";
                                if ((list.get(position).getMaterialId() == null) || "0".equals(list.get(position).getMaterialId())) {
                                    maoweight = list.get(position).getRealAmount();
                                } else {
                                    if ("2".equals(list.get(position).getChPackagedType())) {
                                        maoweight = list.get(position).getQty();
                                    } else {
                                        maoweight = list.get(position).getRealAmount();
                                    }
                                }

                                // Compared as strings, so a net of "12.0" against a stored "12"
                                // counts as changed and is sent.
                                if (TextUtils.equals(maoweight, net)) {
                                    //与输入值一致不需要请求接口
                                } else {
                                    //请求接口
                                    List<UpdateOrderInfoBean> updateList = new ArrayList<>();
                                    // Sends the new net as the quantity, together with the gross
                                    // (mao) and tare values from the dialog.
                                    updateList.add(new UpdateOrderInfoBean(list.get(position).getId(), mid, net, unit, mao, tare));
                                    updateInfos(updateList);
                                }

                            }
                        }).show();
                        break;
                }
            }
        });
        // Tapping the body of a row only drops focus, which saves any field being edited.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                jiaodian();
            }
        });

        // Acts only when a field loses focus and the position is valid. Gaining focus does
        // nothing.
        adapter.setOnEdittextChangeFocusListener(new AloneFjDetailsAdapter.OnEdittextChangeFocusListener() {
            @Override
            public void onEdittextChangeFocus(View view, int position, boolean hasFocus, EditText et) {
                if (position >= 0) {
                    switch (view.getId()) {
                        case R.id.et_item_alonefj_xq_fjsl:

                            if (!hasFocus) {

                                // Same selection rule as the tare dialog. This value is what an
                                // empty entry is reset to, and the no-change check compares
                                // against it.
                                String actualQty = "";
                                if ((list.get(position).getMaterialId() == null) || "0".equals(list.get(position).getMaterialId())) {
                                    actualQty = list.get(position).getRealAmount();
                                } else {
                                    if ("2".equals(list.get(position).getChPackagedType())) {
                                        actualQty = list.get(position).getQty();
                                    } else {
                                        actualQty = list.get(position).getRealAmount();
                                    }
                                }


                                EditText editText = (EditText) view;
                                String realQty = editText.getText().toString().trim();
                                // An empty entry is refused and the previous value put back. An
                                // unchanged value sends no request.
                                if (TextUtils.isEmpty(realQty)) {
                                    ToastUtils.getInstance(mContext).showMessage("分拣数量不能为空");
                                    editText.setText(actualQty);
                                    break;
                                }
                                if (TextUtils.equals(actualQty, realQty)) {
                                    break;
                                }

                                // The expected unit is baseunitName when productId is "0" or
                                // packagedType is "0", and getUnit otherwise. The tolerance check
                                // runs only when that unit equals realUnit and percent is
                                // non-zero.
                                if (TextUtils.equals(
                                        "0".equals(list.get(position).getProductId())?
                                        list.get(position).getBaseunitName():
                                                "0".equals(list.get(position).getPackagedType())?
                                                list.get(position).getBaseunitName():
                                                        "1".equals(list.get(position).getPackagedType())?
                                                                list.get(position).getUnit():
                                                                list.get(position).getUnit(),list.get(position).getRealUnit())&&
                                !TextUtils.isEmpty(percent)&&Float.parseFloat(percent)!=0f){
                                    // 当前单位等于下单单位 并且设置了误差百分比
                                    BigDecimal realQtyDecimal = new BigDecimal(editText.getText().toString());// 分拣数量
                                    BigDecimal placeAmountDecimal = new BigDecimal(list.get(position).getPlaceAmount());// 下单数量

                                    // The ratio is sorted over ordered, rounded half-up to 4
                                    // decimals. For example, ordered 10, sorted 11.5 and percent
                                    // 10 give 1.15 ≥ 1.10, so a warning toast appears. The update
                                    // is still sent.
                                    BigDecimal result = realQtyDecimal.divide(placeAmountDecimal,4, BigDecimal.ROUND_HALF_UP);
                                    if (result.floatValue()>=(1+Float.parseFloat(percent)/100f)){
                                        ToastUtils.getInstance(mContext).showMessage("当前称重数("+realQtyDecimal.toString()+")大于下单数("+placeAmountDecimal.toString()+")的"+percent+"%");
                                    }
                                }
                                updateInfo(position, editText.getText().toString().trim(), editText);
                            }
                            break;

                        // Unit field follows the same rules as quantity: empty is restored,
                        // unchanged is skipped, anything else is saved through updateInfoUnit.
                        case R.id.et_item_alonefj_xq_fjdw:

                            if (!hasFocus) {

                                String actualUnit = list.get(position).getRealUnit();
                                EditText editText = (EditText) view;
                                String realUnit = editText.getText().toString().trim();
                                if (TextUtils.isEmpty(realUnit)) {
                                    ToastUtils.getInstance(mContext).showMessage("分拣单位不能为空");
                                    editText.setText(actualUnit);
                                    break;
                                }
                                if (TextUtils.equals(actualUnit, realUnit)) {
                                    break;
                                }

                                updateInfoUnit(position, editText.getText().toString().trim(), editText);
                            }
                            break;

                    }
                }
            }
        });

        // Only pull-to-refresh is enabled. It reloads the whole order.
        srlAlonefjXq.setEnableLoadmore(false);
        srlAlonefjXq.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                getDetails();
            }
        });
    }

    /**
     * Loads the account settings. Only ShowNumTip is kept from the response.
     */
    private void getData() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/busSettingAccount/getByCompanyAndAccount");
        okhttp.putCallback(new MyGenericsCallback<SetInfoBean>(this,false) {
            @Override
            public void onSuccess(SetInfoBean data) {
                ShowNumTip = data.getShowNumTip();
            }
        });
        okhttp.Execute();
    }

    /**
     * Reloads the order header and lines. Each outcome (success, error, other) dismisses the
     * loading dialog and ends any pull-to-refresh.
     */
    private void getDetails() {
        UtilBox.showDialog(mContext, "");
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/finReportOrder/entryNumDetails");
        okhttp.putParams("id", orderid);
        okhttp.putCallback(new MyGenericsCallback<AloneFjDetailBean>(this,false) {
            @Override
            public void onSuccess(AloneFjDetailBean data) {
                super.onSuccess(data);
                UtilBox.dismissDialog();
                if (srlAlonefjXq != null) srlAlonefjXq.finishRefresh();

                // Sets the mark button's label and the value bjlw will send next.
                entryNumStatus = data.getFinReportOrder().getEntryNumStatus();
                if (data.getFinReportOrder().getEntryNumStatus().equals("1")) {
                    btnDdfjBjlw.setText("取消标记");
                } else {
                    btnDdfjBjlw.setText("标记录完");
                }

                fjxqBean = data;
                // The response's ids replace orderid and mid. Later writes use these values.
                orderid = data.getFinReportOrder().getId();
                mid = data.getFinPayment().getId();
                if (data.getFinReportOrder() != null) {
                    getTvTitle().setText(data.getFinReportOrder().getCustomerName());
                    tvDdfjKhname.setText(data.getFinReportOrder().getCustomerName());
                    tvDdfjDdbh.setText(data.getFinReportOrder().getOrderNumber());
                    tvDdfjXdtime.setText(data.getFinReportOrder().getPlaceOrderTime());
                    tvDdfjShtime.setText(data.getFinReportOrder().getDeliveryTime());
                    tvDdfjRemark.setText(data.getFinReportOrder().getRemarks());
                }
                // Refills the adapter's own list instance, then notifies it. The status goes to
                // the adapter before the redraw.
                list.clear();
                list.addAll(data.getFinReportDetailsList());
                adapter.setReportOrderStatus(data.getFinReportOrder().getReportOrderStatus());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                UtilBox.dismissDialog();
                if (srlAlonefjXq != null) srlAlonefjXq.finishRefresh();
            }

            @Override
            public void onOther(JsonResult<AloneFjDetailBean> data) {
                super.onOther(data);
                UtilBox.dismissDialog();
                if (srlAlonefjXq != null) srlAlonefjXq.finishRefresh();
            }
        });
        okhttp.Execute();
    }

    /**
     * Saves one row's sorted quantity. With the keyboard hidden and scale mode off, it shows a
     * dialog and reloads on success; getDetails then dismisses the dialog. Otherwise only the
     * local row is patched.
     */
    private void updateInfo(int position, String actualQty, EditText editText) {
        if (isKeyBordHide && !isOpenWight) UtilBox.showDialog(mContext, "");
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/finReportOrder/addOrderDetails");
        okhttp.putParams("finReportOrderDetailsId", list.get(position).getId());
        okhttp.putParams("mid", mid);
        okhttp.putParams("actualQty", actualQty);
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this,false) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                if (isKeyBordHide && !isOpenWight) getDetails();
                // Patches the field the row displays, chosen by productId, then chPackagedType, so
                // the value stays until the next reload.
                if (!TextUtils.isEmpty(actualQty)){
                    if ("0".equals(list.get(position).getProductId())) {
                        list.get(position).setRealAmount(actualQty);
                    } else {
                        if ("2".equals(list.get(position).getChPackagedType())) {
                            list.get(position).setQty(actualQty);
                        } else {
                            list.get(position).setRealAmount(actualQty);
                        }
                    }
                }
            }

            @Override
            public void onOther(JsonResult<EmptyBean> data) {
                super.onOther(data);
                UtilBox.dismissDialog();
                // On a server refusal the field shows the stored value again, chosen by the same
                // rule as the success path.
                if ("0".equals(list.get(position).getProductId())) {
                    editText.setText(list.get(position).getRealAmount());
                } else {
                    if ("2".equals(list.get(position).getChPackagedType())) {
                        editText.setText(list.get(position).getQty());
                    } else {
                        editText.setText(list.get(position).getRealAmount());
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                UtilBox.dismissDialog();
                if ("0".equals(list.get(position).getProductId())) {
                    editText.setText(list.get(position).getRealAmount());
                } else {
                    if ("2".equals(list.get(position).getChPackagedType())) {
                        editText.setText(list.get(position).getQty());
                    } else {
                        editText.setText(list.get(position).getRealAmount());
                    }
                }
            }
        });
        okhttp.Execute();
    }

    /**
     * Saves one row's sorted unit. A dialog and reload happen only while the keyboard is hidden;
     * scale mode is not checked here.
     */
    private void updateInfoUnit(int position, String danwei, EditText editText) {
        if (isKeyBordHide) UtilBox.showDialog(mContext, "");
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/finReportOrder/editDetailsBaseUnitName");
        okhttp.putParams("finReportOrderDetailsId", list.get(position).getId());
        okhttp.putParams("mid", mid);
        okhttp.putParams("baseunitName", danwei);
        okhttp.putParams("finReportOrderId", orderid);
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this, false) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                if (isKeyBordHide) getDetails();
                if (!TextUtils.isEmpty(danwei)){
                    list.get(position).setRealUnit(danwei);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                UtilBox.dismissDialog();
                // On failure the field shows the row's last known unit.
                editText.setText(list.get(position).getRealUnit());
            }

            @Override
            public void onOther(JsonResult<EmptyBean> data) {
                super.onOther(data);
                UtilBox.dismissDialog();
                editText.setText(list.get(position).getRealUnit());
            }
        });
        okhttp.Execute();
    }

    /**
     * Sends the opposite of the current mark. For example, status "1" sends "0", and after success
     * the local value becomes "0" and the button label changes to match.
     */
    private void bjlw() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/finReportOrder/bjlwNumNew");
        okhttp.putParams("id", orderid);
        okhttp.putParams("entryNumStatus", "1".equals(entryNumStatus) ? "0" : "1");
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                entryNumStatus = "1".equals(entryNumStatus) ? "0" : "1";

                if ("0".equals(entryNumStatus)) {                    //标记完成
                    btnDdfjBjlw.setText("标记录完");
                } else {                //取消标记
                    btnDdfjBjlw.setText("取消标记");
                }
                // Posts refreshAloneFjList carrying currentIndex as x and the new status as a.
                CommonEvent callBack = new CommonEvent("refreshAloneFjList");
                callBack.setX(currentIndex);
                callBack.setA(entryNumStatus);
                EventBus.getDefault().post(callBack);
            }
        });
        okhttp.Execute();
    }

    /**
     * Uses OkHttpUtils directly and parses the response as BaseBean. Code 0 reloads the details.
     * Any other code, or a parse failure, dismisses the dialog and shows a message.
     */
    private void showGoodsAmount() {
        UtilBox.showDialog(mContext, "");
        HashMap<String, String> map = new HashMap<>();
        map.put("id", orderid);
        UtilBox.Log("报单详情-显示数量" + map);
        // Tagged with mContext so OkHttpUtils can cancel it by tag. A cancelled call skips the
        // error toast but still dismisses the dialog.
        OkHttpUtils.post().url(MyUrl.baseUrl + "/api/finReportOrder/showGoodsAmount")
                .params(map).tag(mContext)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                if (!call.isCanceled()) {
                    UtilBox.TER(mContext);
                }
                UtilBox.dismissDialog();
            }

            @Override
            public void onResponse(String s, int i) {
                UtilBox.Log("报单详情-显示数量" + s);
                try {
                    BaseBean baseBean = new Gson().fromJson(s, BaseBean.class);
                    if (baseBean.getCode() == 0) {
                        getDetails();
                    } else {
                        UtilBox.dismissDialog();
                        showMessage(baseBean.getMsg());
                    }
                } catch (Exception e) {
                    UtilBox.dismissDialog();
                    showMessage("数据解析失败");
                }
            }
        });
    }

    /**
     * Same request pattern as showGoodsAmount, against the showUnit endpoint.
     */
    private void showUnit() {
        UtilBox.showDialog(mContext, "");
        HashMap<String, String> map = new HashMap<>();
        map.put("id", orderid);
        UtilBox.Log("报单详情-显示单位" + map);
        OkHttpUtils.post().url(MyUrl.baseUrl + "/api/finReportOrder/showUnit")
                .params(map).tag(mContext)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                if (!call.isCanceled()) {
                    UtilBox.TER(mContext);
                }
                UtilBox.dismissDialog();
            }

            @Override
            public void onResponse(String s, int i) {
                UtilBox.Log("报单详情-显示单位" + s);
                try {
                    BaseBean baseBean = new Gson().fromJson(s, BaseBean.class);
                    if (baseBean.getCode() == 0) {
                        getDetails();
                    } else {
                        UtilBox.dismissDialog();
                        showMessage(baseBean.getMsg());
                    }
                } catch (Exception e) {
                    UtilBox.dismissDialog();
                    showMessage("数据解析失败");
                }
            }
        });
    }

    /**
     * Sends several line updates at once as a JSON array in the "str" parameter. Success reloads;
     * other outcomes only dismiss the dialog.
     */
    private void updateInfos(List<UpdateOrderInfoBean> infoBean) {
        UtilBox.showDialog(mContext, "");
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/finReportOrder/addOrderDetailsNew");
        okhttp.putParams("finReportOrderId", orderid);
        okhttp.putParams("str", new Gson().toJson(infoBean));
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this,false) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                getDetails();
            }

            @Override
            public void onOther(JsonResult<EmptyBean> data) {
                super.onOther(data);
                UtilBox.dismissDialog();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                UtilBox.dismissDialog();
            }
        });
        okhttp.Execute();
    }

    /**
     * Set when the correction dialog is confirmed, so its dismiss listener can tell a confirm from
     * a cancel.
     */
    boolean isConfirm = false;

    /**
     * Parses spoken supplementary items. Complete items go to panduan at once. Incomplete ones are
     * collected for correction, and the method returns -1 when it opens that dialog and 1
     * otherwise.
     */
    private int jiexi(String data) {
        String tempStr = data;
        ChineseChangeToNumber chineseChangeToNumber = new ChineseChangeToNumber();
        List<ChineseChangeToNumber.GoodsInfo> list = chineseChangeToNumber.ChineseToNumber(tempStr);
        if (list.size() > 0) {
            String content = "";
            for (int i = 0; i < list.size(); i++) {
                if (TextUtils.isEmpty(list.get(i).getName()) || TextUtils.isEmpty(list.get(i).getNum()) || TextUtils.isEmpty(list.get(i).getUnit())) {
                    // An incomplete item adds name, number and unit joined, plus a comma. For
                    // example, name A, number 3 and an empty unit add "A3,". The last comma is cut
                    // off before the text is shown.
                    content = content + list.get(i).getName() + list.get(i).getNum() + list.get(i).getUnit() + ",";
                } else {
                    String name = list.get(i).getName();
                    String unit = list.get(i).getUnit();
                    String num = list.get(i).getNum();

                    panduan(name, unit, num);
                }
            }
            if (!TextUtils.isEmpty(content)) {
                DialogPiLiangBd dialogPiLiangBd = new DialogPiLiangBd(mContext, 0);

                dialogPiLiangBd.setInfo("piliang", content.substring(0, content.length() - 1), new DialogPiLiangBd.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(String content, EditText et) {
                        if (TextUtils.isEmpty(content)){
                            ToastUtils.getInstance(mContext).showMessage("请输入内容");
                            return;
                        }
                        isConfirm = true;
                        UtilBox.hintKeyboard(AloneFjDetailsActivity.this);
                        jiexiPiLiang(content, dialogPiLiangBd, et);
                    }
                });
                dialogPiLiangBd.show();
                // Closing the dialog without confirming still opens DialogBd with the items
                // already collected. After a confirm, jiexiPiLiang opens it itself, so the flag is
                // only reset.
                dialogPiLiangBd.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (!isConfirm) {
                            Dialog();
                        } else {
                            isConfirm = false;
                        }
                    }
                });
                if (!UtilBox.isPad(mContext)) {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            UtilBox.showSoftInput(mContext);
                        }
                    }, 300);
                }
                return -1;
            }
        } else {
            return 1;
        }
        return 1;
    }

    //批量解析方法
    private void jiexiPiLiang(String tempStr, DialogPiLiangBd dialogPiLiangBd, EditText et) {
        SpannableStringBuilder style = new SpannableStringBuilder(tempStr);

        ChineseChangeToNumber chineseChangeToNumber = new ChineseChangeToNumber();
        List<ChineseChangeToNumber.GoodsInfo> list = chineseChangeToNumber.ChineseToNumber(tempStr);
        if (list.size() > 0) {
            String content = "";
            int num = 0;
            for (int i = 0; i < list.size(); i++) {
                if (TextUtils.isEmpty(list.get(i).getName()) || TextUtils.isEmpty(list.get(i).getNum()) || TextUtils.isEmpty(list.get(i).getUnit())) {
                    //标红不完整的内容，并提示缺少哪一项
                    Pattern pattern = Pattern.compile(Pattern.quote(list.get(i).getContent()));
                    Matcher matcher = pattern.matcher(tempStr);
                    while (matcher.find()) {
                        UtilBox.Log("1212===" + matcher.group() + "--" + matcher.end());
                        style.setSpan(new ForegroundColorSpan(Color.RED), matcher.end() - matcher.group().length(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    // Only the first missing field is reported, checked in this order: name,
                    // number, unit. Each message ends with a newline, and the last one is removed
                    // before the toast.
                    if (TextUtils.isEmpty(list.get(i).getName())) {
                        content = content + "第" + (i + 1) + "个商品“" + list.get(i).getContent() + "”缺少商品名称" + "\n";
                    } else if (TextUtils.isEmpty(list.get(i).getNum())) {
                        content = content + "第" + (i + 1) + "个商品“" + list.get(i).getContent() + "”缺少数量" + "\n";
                    } else if (TextUtils.isEmpty(list.get(i).getUnit())) {
                        content = content + "第" + (i + 1) + "个商品“" + list.get(i).getContent() + "”缺少单位" + "\n";
                    }
                } else {
                    num++;
                }

            }

            // Any incomplete item stops here, and nothing is added to carList.
            if (num < list.size()) {
                et.setText(style);
                ToastUtils.getInstance(mContext).showMessage(content.substring(0, content.length() - 1));
                return;
            }

            dialogPiLiangBd.dismiss();
            UtilBox.clearClipboard();
            for (int i = 0; i < list.size(); i++) {
                if (TextUtils.isEmpty(list.get(i).getName()) || TextUtils.isEmpty(list.get(i).getNum()) || TextUtils.isEmpty(list.get(i).getUnit())) {
                } else {
                    String name = list.get(i).getName();
                    String unit = list.get(i).getUnit();
                    String num1 = list.get(i).getNum();

                    panduan(name, unit, num1);
                }
            }
            Dialog();
        }
    }

    //匹配商品并加入补单列表
    private void panduan(String name, String unit, String num) {
        for (int j = 0; j < errorlist.size(); j++) {
            if (TextUtils.equals(name, errorlist.get(j).getName())) {
                name = errorlist.get(j).getName1();
                break;
            }
        }

        boolean boo = false;
        for (int j = 0; j < goodsListFinal.size(); j++) {
            String goodsUnit = "0".equals(goodsListFinal.get(j).getPackagedType()) ? goodsListFinal.get(j).getBaseunitName() : goodsListFinal.get(j).getUnitName();
            if (goodsListFinal.get(j).getName().equals(name) && unit.equals(goodsUnit)) {
                boo = true;
                // With isZhengBuDan on, items are appended in spoken order. Otherwise each is
                // inserted at the front, so A then B gives [B, A].
                if (SharedPreferenceUtil.getBooleanData("isZhengBuDan")) {
                    carList.add(new AddBDSubmitBean.DetailsListBean(unit, num, goodsListFinal.get(j).getId(), name, 1));
                } else {
                    carList.add(0, new AddBDSubmitBean.DetailsListBean(unit, num, goodsListFinal.get(j).getId(), name, 1));
                }
                break;
            }
        }
        // With no product match, the item is still added as type 2 with an empty product id.
        if (!boo) {
            if (SharedPreferenceUtil.getBooleanData("isZhengBuDan")) {
                carList.add(new AddBDSubmitBean.DetailsListBean(unit, num, "", name, 2));
            } else {
                carList.add(0, new AddBDSubmitBean.DetailsListBean(unit, num, "", name, 2));
            }
        }
    }

    /**
     * Opens the supplementary dialog for the current order with carList. Its callback reloads the
     * details.
     */
    private void Dialog() {
        new DialogBd(mContext, orderid, carList, new OnDialogClickListener() {
            @Override
            public void onDialogClick(View view) {
                getDetails();
            }
        });
    }

    /**
     * Loads the confusable-name pairs. errorlist is replaced only when the response code is 0.
     * Until the response arrives, panduan uses the previous contents.
     */
    private void getEList() {
        //易混淆商品
        HashMap<String, String> map = new HashMap<>();
        OkHttpUtils.post().url(MyUrl.baseUrl + "/api/busMaterialError/all")
                .params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                UtilBox.TER(mContext);
            }

            @Override
            public void onResponse(String s, int i) {
                CommonGoodsBean commonBean = new Gson().fromJson(s, CommonGoodsBean.class);
                if (commonBean.getCode() == 0) {
                    errorlist.clear();
                    errorlist.addAll(commonBean.getData());
                }
            }
        });
    }

    /**
     * Type "1" is next and "2" is previous, located by the current order's placeOrderTime. An
     * empty id shows a toast and keeps the current order; otherwise the screen loads the returned
     * order.
     */
    private void queryNextOrLast(String type) {
        if (fjxqBean == null) return;
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/finReportOrder/queryNextOrLast1");
        okhttp.putParams("type", type);
        okhttp.putParams("placeOrderTime", fjxqBean.getFinReportOrder().getPlaceOrderTime());
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                if (TextUtils.isEmpty(data.getId())) {
                    ToastUtils.getInstance(mContext).showMessage("无订单");
                } else {

                    // -1 marks that the screen no longer shows the order at the originating
                    // position, and later mark events carry -1.
                    currentIndex = -1;
                    orderid = data.getId();
                    getDetails();

                }
            }
        });
        okhttp.Execute();
    }

    /**
     * Saves a row's extra-item values under the server's field names: materialId as char1, name as
     * char2, price as money1 and materialNumber as status1. Success shows a toast and reloads.
     */
    private void addCollateral(String orderDetailsId, String materialId,String materialNumber ,String name, String price) {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/finReportOrder/addCollateralNew");
        okhttp.putParams("finReportOrderId",orderid);
        okhttp.putParams("id", orderDetailsId);
        okhttp.putParams("char1", materialId);
        okhttp.putParams("char2", name);
        okhttp.putParams("money1", price);
        okhttp.putParams("status1", materialNumber);
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                ToastUtils.getInstance(mContext).showMessage("操作成功");
                getDetails();
            }
        });
        okhttp.Execute();
    }
}
