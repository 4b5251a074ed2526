/*
 * Builds an order in ordinary mode (name, amount, unit) or priced mode (which adds a price) from
 * voice, batch text or a Bluetooth scale weight, then posts it to the server. Text passes through
 * one of the ChineseChangeToNumber parsers. Incomplete items are either sent back to the batch
 * dialog or reported in a toast. Complete items go to panduan or panduanDJ, which match them
 * against the catalog in goodsListFinal and add or replace rows in carList or djcarList, the lists
 * behind the two adapters. bdMode picks the panel, list, parser and endpoint. The catalog and the
 * correction list load asynchronously after onCreate has bound the views and built the adapters.
 */
package com.belvoro.mxj.ui.bddd;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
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
import com.google.gson.Gson;
import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.BDAddGoodsAdapter;
import com.belvoro.mxj.adapter.BDDJAddGoodsAdapter;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.base.PermissionRequestActivity;
import com.belvoro.mxj.bean.AddBDSubmitBean;
import com.belvoro.mxj.bean.AddDJBDSubmitBean;
import com.belvoro.mxj.bean.BDGoodsListBean;
import com.belvoro.mxj.bean.CommonEvent;
import com.belvoro.mxj.bean.CommonGoodsBean;
import com.belvoro.mxj.bean.CustomerListBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.http.NetBean;
import com.belvoro.mxj.iflytek.SpeechUtils;
import com.belvoro.mxj.ui.sy.CustomerListActivity;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.StaticDataUtils;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.VersionUtil;
import com.belvoro.mxj.utils.click.OnDialogClickListener;
import com.belvoro.mxj.utils.click.OnStringClickListener;
import com.belvoro.mxj.utils.print.BluetoothScaleConnectUtil;
import com.belvoro.mxj.utils.voicejiexi.ChineseChangeToNumber;
import com.belvoro.mxj.utils.voicejiexi.ChineseChangeToNumber2;
import com.belvoro.mxj.utils.voicejiexi.ChineseChangeToNumber3;
import com.belvoro.mxj.utils.voicejiexi.ChineseChangeToNumber4;
import com.belvoro.mxj.utils.voicejiexi.ChineseChangeToNumber5;
import com.belvoro.mxj.views.CommonTipsDialog;
import com.belvoro.mxj.views.DialogCommonTip;
import com.belvoro.mxj.views.DialogDJBDGoods;
import com.belvoro.mxj.views.DialogJErrorGoods;
import com.belvoro.mxj.views.DialogPiLiangBd1;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BDCashOrderAddActivity extends BaseActivity {
    @BindView(R.id.et_bdddsyadd_weight)
    EditText etBdddsyaddWeight;
    @BindView(R.id.btn_bdddsyadd_dzc)
    Button btnBdddsyaddDzc;
    @BindView(R.id.ll_djbd_sy)
    LinearLayout llDjbd;
    @BindView(R.id.ll_ptbd)
    LinearLayout llPtbd;
    @BindView(R.id.ll_bdddsyadd_piliang)
    LinearLayout llBdddaddPiliang;
    @BindView(R.id.ll_bdddsyadd_common)
    LinearLayout llBdddaddCommon;
    @BindView(R.id.tv_bdddsyadd_addcustomer)
    TextView tvBdddaddAddcustomer;
    @BindView(R.id.et_bdddsyadd_remarks)
    EditText et_bdddsyadd_remarks;
    @BindView(R.id.et_djbdsyadd_remarks)
    EditText et_djbdsyadd_remarks;
    @BindView(R.id.tv_bdddsyadd_time)
    TextView tvTime;
    @BindView(R.id.tv_djbdsyadd_time)
    TextView tvdjbdsyaddTime;
    @BindView(R.id.tv_djbdsyadd_addcustomer)
    TextView tvdjbdsyaddAddcustomer;
    @BindView(R.id.rv_bdddsyadd_goods)
    RecyclerView rvBdddaddGoods;
    @BindView(R.id.tv_bdddsyadd_dao)
    TextView tvBdddaddDao;
    @BindView(R.id.tv_bdddsyadd_zheng)
    TextView tvBdddaddZheng;
    @BindView(R.id.tv_bdddsyadd_clear)
    TextView tvBdddaddClear;
    @BindView(R.id.tv_djbdsyadd_dao)
    TextView tvDjbdaddDao;
    @BindView(R.id.tv_djbdsyadd_zheng)
    TextView tvDjbdaddZheng;
    @BindView(R.id.rv_djbdsyadd_goods)
    RecyclerView rvDjbdaddGoods;
    @BindView(R.id.tv_bdddsyadd_time_jr)
    TextView tvBdddaddTimeJr;
    @BindView(R.id.tv_bdddsyadd_time_mr)
    TextView tvBdddaddTimeMr;
    @BindView(R.id.tv_djbdsyadd_time_jr)
    TextView tvDjbdddsyaddTimeJr;
    @BindView(R.id.tv_djbdsyadd_time_mr)
    TextView tvDjbdddsyaddTimeMr;
    @BindView(R.id.tv_bdddsyadd_xdtime)
    TextView tvBdddaddXdtime;
    @BindView(R.id.tv_djbdsyadd_xdtime)
    TextView tvDjbdaddXdtime;
    @BindView(R.id.tv_bdddsyadd_tijiao)
    TextView tvBdddaddTijiao;

    private BDAddGoodsAdapter carAdapter;
    private BDDJAddGoodsAdapter djcarAdapter;
    private int posiDj = -1;//待替换的带价商品位置，-1表示无
    /**
     * Row index in carList that panduan overwrites instead of adding a line. At -1, panduan
     * appends or prepends according to the sort preference.
     */
    private int posi = -1;
    private List<BDGoodsListBean> goodsListFinal = new ArrayList<>();//查询商品全集
    /**
     * Each entry maps getName() to getName1(), and jiexi and panduanDJ replace every occurrence of
     * the first with the second. getEList appends server entries, while the correction dialog
     * replaces the whole list.
     */
    private List<CommonGoodsBean.DataBean> errorlist = new ArrayList<>();//纠错集合
    private String voiceType = "Order";//语音类型
    /**
     * Empty until onActivityResult stores a picked customer. The submit branch refuses to post
     * while it is empty, in either mode.
     */
    private String customerid = "";//客户id
    /**
     * Only the exact value "DJBD" selects priced mode. Any other value, including whatever
     * initView reads when the preference is unset, is treated as ordinary mode.
     */
    private String bdMode = "PTBD";//订单模式,区别带价和普通。
    /**
     * Both lists are handed to their adapters in setAdapter, so they are edited in place and every
     * edit is followed by notifyDataSetChanged. They are also the detail lists sent on submit.
     */
    private List<AddBDSubmitBean.DetailsListBean> carList = new ArrayList<>();
    private List<AddDJBDSubmitBean.DetailsListBean> djcarList = new ArrayList<>();
    /**
     * The batch-entry dialog last opened, if any. Code that opens a new one dismisses a showing
     * one first. The dialog callbacks pass this field to the parsers, which dismiss it once every
     * item parses.
     */
    private DialogPiLiangBd1 dialogPiLiangBd1;
    /**
     * Latest weight passed to setWeight, kept as text and "0" until the scale reports. It is the
     * amount for goods-only voice rows in both modes and the value copied by the add-weight row
     * buttons.
     */
    private String lanYaWeight = "0";
    private BluetoothScaleConnectUtil bConnectUtil;

    /**
     * Receives CommonEvent posts on the main thread while registered, between onCreate and
     * onDestroy. The "linkBluetoothBD" tag is posted by this activity's own scale button. The
     * success and fail tags only change the button label, which onCreate also sets when a saved
     * MAC address exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(CommonEvent callBack) {
        if ("linkBluetoothBD".equals(callBack.getTag())) {
            // API level 31 and above need the BLUETOOTH_SCAN and BLUETOOTH_CONNECT runtime
            // permissions before connecting, while older levels connect directly. A refusal only
            // shows a toast and leaves the button text as it was.
            if (Build.VERSION.SDK_INT >= 31) {
                requestPermission("为了实现连接蓝牙设备功能，需要访问您的获取附近蓝牙设备权限，您如果拒绝开启，将无法使用上述功能", new PermissionRequestActivity.CallBack() {
                    @Override
                    public void hasPermission() {
                        bConnectUtil.linkBluetooth(BDCashOrderAddActivity.this);
                    }

                    @Override
                    public void lossPermission() {
                        ToastUtils.getInstance(mContext).showMessage("权限被拒绝，请设置中手动打开权限");
                    }
                }, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
            } else {
                bConnectUtil.linkBluetooth(BDCashOrderAddActivity.this);
            }
        } else if ("linkBluetoothSuccess".equals(callBack.getTag())) {//连接成功
            btnBdddsyaddDzc.setText("电子秤已连");
        } else if ("linkBluetoothFail".equals(callBack.getTag())) {//连接失败
            btnBdddsyaddDzc.setText("连接电子秤");
        }
    }

    /**
     * Override of the BaseActivity weight callback. The new reading is stored for later rows and
     * also shown in the weight field.
     */
    @Override
    public void setWeight(String weight) {
        super.setWeight(weight);
        lanYaWeight = weight;
        etBdddsyaddWeight.setText(weight);
    }

    /**
     * The order of steps matters. Views are bound before any setSelected call, EventBus is
     * registered before the scale can post events, and setAdapter runs before the network calls so
     * any list change has an adapter to notify. Until getGoodsListFinal returns, panduan and
     * panduanDJ find no catalog match, so rows added that early become unmatched type 2 rows.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        setTvRight("切换模式");
        bConnectUtil = getBluetoothScaleConnectUtil();
        // The sort toggles of both panels mirror the "SortAddGoods" preference. Only "ZhengXu"
        // selects the forward button, and any other value, including unset, selects the reverse
        // one. This matches panduan and panduanDJ, which insert at index 0 unless the value is
        // "ZhengXu".
        if ("ZhengXu".equals(SharedPreferenceUtil.getStringData("SortAddGoods"))) {
            tvBdddaddDao.setSelected(false);
            tvDjbdaddDao.setSelected(false);
            tvBdddaddZheng.setSelected(true);
            tvDjbdaddZheng.setSelected(true);
        } else {
            tvBdddaddDao.setSelected(true);
            tvDjbdaddDao.setSelected(true);
            tvBdddaddZheng.setSelected(false);
            tvDjbdaddZheng.setSelected(false);
        }
        if (!TextUtils.isEmpty(SharedPreferenceUtil.getStringData("macAddress"))) {
            btnBdddsyaddDzc.setText("电子秤已连");
        }
        initView();
        setAdapter();
        getGoodsListFinal();
        getEList();
    }

    /**
     * Applies the stored mode and the default times. In ordinary mode only the common panel is
     * hidden, and the visibility of llPtbd and llDjbd is left as the layout declares it.
     */
    private void initView() {
        bdMode = SharedPreferenceUtil.getStringData("BDSYMode");
        if ("DJBD".equals(bdMode)) {
            setTvTitle("带价报单");
            llDjbd.setVisibility(View.VISIBLE);
            llPtbd.setVisibility(View.GONE);
            llBdddaddCommon.setVisibility(View.GONE);
        } else {
            setTvTitle("普通报单");
            llBdddaddCommon.setVisibility(View.GONE);
        }
        // An empty "newBdDate" makes delivery default to the next day, and the value "1" written
        // by the today buttons makes it today. Both panels get the same date and highlight. The
        // order time starts at the current moment, formatted with UtilBox.dateformat3.
        if (TextUtils.isEmpty(SharedPreferenceUtil.getStringData("newBdDate"))) {
            tvTime.setText(UtilBox.getNextday());
            tvdjbdsyaddTime.setText(UtilBox.getNextday());
            tvBdddaddTimeMr.setSelected(true);
            tvDjbdddsyaddTimeMr.setSelected(true);
            tvBdddaddTimeJr.setSelected(false);
            tvDjbdddsyaddTimeJr.setSelected(false);
        } else {
            tvTime.setText(UtilBox.getToday());
            tvdjbdsyaddTime.setText(UtilBox.getToday());
            tvBdddaddTimeMr.setSelected(false);
            tvDjbdddsyaddTimeMr.setSelected(false);
            tvBdddaddTimeJr.setSelected(true);
            tvDjbdddsyaddTimeJr.setSelected(true);
        }
        tvBdddaddXdtime.setText(UtilBox.dateformat3.format(new Date()));
        tvDjbdaddXdtime.setText(UtilBox.dateformat3.format(new Date()));
    }

    /**
     * 右边文字监听（子类可重写）
     */
    @Override
    public void moreTextListener() {
        // After confirmation the mode flips and is saved under "BDSYMode", and the list of the
        // mode being left is cleared so its rows cannot reach the other mode's submit. Leaving
        // priced mode also resets posiDj, since its index would point into the emptied list.
        super.moreTextListener();
        new CommonTipsDialog(mContext, "切换模式后,将清空录入的商品,请确认是否切换?", "确认", new OnDialogClickListener() {
            @Override
            public void onDialogClick(View v) {
                if ("DJBD".equals(bdMode)) {
                    bdMode = "PTBD";
                    SharedPreferenceUtil.SaveData("BDSYMode", "PTBD");
                    setTvTitle("普通报单");
                    llDjbd.setVisibility(View.GONE);
                    llPtbd.setVisibility(View.VISIBLE);
                    llBdddaddCommon.setVisibility(View.GONE);
                    djcarList.clear();
                    djcarAdapter.notifyDataSetChanged();
                    posiDj = -1;
                } else {
                    bdMode = "DJBD";
                    SharedPreferenceUtil.SaveData("BDSYMode", "DJBD");
                    setTvTitle("带价报单");
                    llDjbd.setVisibility(View.VISIBLE);
                    llPtbd.setVisibility(View.GONE);
                    llBdddaddCommon.setVisibility(View.GONE);
                    carList.clear();
                    carAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * One handler serves both panels' controls, and a click is dropped when UtilBox.isFastClick()
     * returns true. Paired ids from the two panels share a case because the state they change
     * (customer, sort order, dates) is common to both modes.
     */
    @OnClick({R.id.ll_bdddsyadd_voice_goods, R.id.tv_bdddsyadd_addcustomer, R.id.ll_bdddsyadd_voice, R.id.tv_bdddsyadd_dao, R.id.tv_bdddsyadd_zheng, R.id.tv_bdddsyadd_clear, R.id.ll_bdddsyadd_piliang, R.id.tv_djbdsyadd_addcustomer, R.id.tv_djbdsyadd_dao, R.id.tv_djbdsyadd_zheng, R.id.tv_bdddsyadd_tijiao, R.id.tv_bdddsyadd_time, R.id.tv_djbdsyadd_time, R.id.tv_djbdsyadd_time_jr, R.id.tv_bdddsyadd_time_jr, R.id.tv_djbdsyadd_time_mr, R.id.tv_bdddsyadd_time_mr, R.id.tv_bdddsyadd_xdtime, R.id.tv_djbdsyadd_xdtime, R.id.ll_bdddsyadd_common, R.id.ll_bdddsyadd_jiucuo, R.id.btn_bdddsyadd_dzc})
    public void onViewClicked(View view) {
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_bdddsyadd_addcustomer:
            case R.id.tv_djbdsyadd_addcustomer:
                // Request code CHOOSE_CUSTOMER_CODE is the one onActivityResult checks. The current
                // id is passed so the list can show the current choice.
                startActivityForResult(new Intent(mContext, CustomerListActivity.class)
                        .putExtra("customerId", customerid).putExtra("customerType", "BD"), StaticDataUtils.CHOOSE_CUSTOMER_CODE);
                break;
            // Opens a fresh batch dialog and closes any one still showing. Its type string, and
            // the parser chosen in the callback, both follow bdMode. An empty entry only shows a
            // toast and keeps the dialog open.
            case R.id.ll_bdddsyadd_piliang:
                if (dialogPiLiangBd1 != null && dialogPiLiangBd1.isShowing()) {
                    dialogPiLiangBd1.dismiss();
                }
                dialogPiLiangBd1 = new DialogPiLiangBd1(mContext, "DJBD".equals(bdMode) ? "djpiliang" : "piliang",
                        "", new DialogPiLiangBd1.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(String result, EditText et) {
                        if (TextUtils.isEmpty(result)) {
                            ToastUtils.getInstance(mContext).showMessage("请输入内容");
                            return;
                        }
                        UtilBox.hintKeyboard(BDCashOrderAddActivity.this);
                        if ("DJBD".equals(bdMode)) {//带价报单
                            jiexiPiLiangDJ(result, dialogPiLiangBd1, et);
                        } else {//普通报单
                            jiexiPiLiang(result, dialogPiLiangBd1, et);
                        }
                    }
                });
                // On non-pad devices the soft keyboard is requested 300 ms later, after the dialog
                // above has been constructed.
                if (!UtilBox.isPad(mContext)) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            UtilBox.showSoftInput(mContext);
                        }
                    }, 300);
                }
                break;
            // The correction dialog's result replaces errorlist entirely, including entries
            // appended by getEList.
            case R.id.ll_bdddsyadd_jiucuo:
                new DialogJErrorGoods(mContext, new DialogJErrorGoods.OnDialogListListener() {
                    @Override
                    public void onStringClick(List<CommonGoodsBean.DataBean> result) {
                        errorlist.clear();
                        errorlist.addAll(result);
                    }
                });
                break;
            // Goods-only voice input. In priced mode the text goes to jiexiGoodsDj. In ordinary
            // mode the whole recognised string becomes the goods name, with unit "斤" and
            // lanYaWeight as the amount, so before any scale reading the row gets amount "0".
            case R.id.ll_bdddsyadd_voice_goods:
                requestPermission("为了实现语音听写识别功能，需要访问您的麦克风权限，您如果拒绝开启，将无法使用上述功能", new PermissionRequestActivity.CallBack() {
                    @Override
                    public void hasPermission() {
                        SpeechUtils.getInstance(mContext).speech(mContext, new OnStringClickListener() {
                            @Override
                            public void onStringClick(String result) {
                                if ("DJBD".equals(bdMode)) {//带价报单
                                    if (jiexiGoodsDj(result) < 0) {//商品语音(乱序、人工补充)

                                    }
                                } else {//普通报单
                                    panduan(result, "斤", lanYaWeight);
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
            // Full voice input, parsed by jiexiDJ or jiexi according to bdMode. Both return -1
            // when some items were incomplete and were moved into a batch dialog for correction.
            case R.id.ll_bdddsyadd_voice:
                requestPermission("为了实现语音听写识别功能，需要访问您的麦克风权限，您如果拒绝开启，将无法使用上述功能", new PermissionRequestActivity.CallBack() {
                    @Override
                    public void hasPermission() {
                        SpeechUtils.getInstance(mContext).speech(mContext, new OnStringClickListener() {
                            @Override
                            public void onStringClick(String result) {
                                if ("DJBD".equals(bdMode)) {//带价报单
                                    if (jiexiDJ(result) < 0) {

                                    }
                                } else {//普通报单
                                    if (jiexi(result) < 0) {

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
            // The sort choice is saved at once and only affects rows inserted afterwards. Rows
            // already in the lists keep their positions.
            case R.id.tv_bdddsyadd_dao:
            case R.id.tv_djbdsyadd_dao:
                SharedPreferenceUtil.SaveData("SortAddGoods", "DaoXu");
                tvBdddaddDao.setSelected(true);
                tvDjbdaddDao.setSelected(true);
                tvBdddaddZheng.setSelected(false);
                tvDjbdaddZheng.setSelected(false);
                break;
            case R.id.tv_bdddsyadd_zheng:
            case R.id.tv_djbdsyadd_zheng:
                SharedPreferenceUtil.SaveData("SortAddGoods", "ZhengXu");
                tvBdddaddDao.setSelected(false);
                tvDjbdaddDao.setSelected(false);
                tvBdddaddZheng.setSelected(true);
                tvDjbdaddZheng.setSelected(true);
                break;
            // After confirmation, only the list of the current mode is emptied.
            case R.id.tv_bdddsyadd_clear:
                new DialogCommonTip(mContext, "确定", "确定要清空吗？", new DialogCommonTip.OnDialogClickListener() {
                    @Override
                    public void onDialogClick() {
                        if ("DJBD".equals(bdMode)) {//带价报单
                            djcarList.clear();
                            djcarAdapter.notifyDataSetChanged();
                        } else {//普通报单
                            carList.clear();
                            carAdapter.notifyDataSetChanged();
                        }
                    }
                });
                break;
            // The delivery-date picker writes both panels' delivery labels and updates the
            // today/tomorrow highlight (see choiceTime).
            case R.id.tv_bdddsyadd_time:
                choiceTime(tvTime, "sd");
                break;
            case R.id.tv_djbdsyadd_time:
                choiceTime(tvdjbdsyaddTime, "sd");
                break;
            // The quick today/tomorrow buttons persist their choice in "newBdDate" ("1" for today,
            // empty for tomorrow), so initView restores the same default next time. Picking a date
            // in choiceTime does not change this preference.
            case R.id.tv_bdddsyadd_time_jr:
            case R.id.tv_djbdsyadd_time_jr:
                SharedPreferenceUtil.SaveData("newBdDate", "1");
                tvTime.setText(UtilBox.getToday());
                tvdjbdsyaddTime.setText(UtilBox.getToday());
                tvBdddaddTimeMr.setSelected(false);
                tvDjbdddsyaddTimeMr.setSelected(false);
                tvBdddaddTimeJr.setSelected(true);
                tvDjbdddsyaddTimeJr.setSelected(true);
                break;
            case R.id.tv_bdddsyadd_time_mr:
            case R.id.tv_djbdsyadd_time_mr:
                SharedPreferenceUtil.SaveData("newBdDate", "");
                tvTime.setText(UtilBox.getNextday());
                tvdjbdsyaddTime.setText(UtilBox.getNextday());
                tvBdddaddTimeMr.setSelected(true);
                tvDjbdddsyaddTimeMr.setSelected(true);
                tvBdddaddTimeJr.setSelected(false);
                tvDjbdddsyaddTimeJr.setSelected(false);
                break;
            case R.id.tv_bdddsyadd_xdtime:
                choiceTime(tvBdddaddXdtime, "xd");
                break;
            case R.id.tv_djbdsyadd_xdtime:
                choiceTime(tvDjbdaddXdtime, "xd");
                break;
            // Checks run in order: the current mode's list must be non-empty, then a customer must
            // be chosen. Only then is the matching submit method called, and the other mode's list
            // is not checked.
            case R.id.tv_bdddsyadd_tijiao:
                if ("DJBD".equals(bdMode)) {//带价报单
                    if (djcarList.size() == 0) {
                        ToastUtils.getInstance(mContext).showMessage("请添加商品");
                        return;
                    }
                } else {//普通报单
                    if (carList.size() == 0) {
                        ToastUtils.getInstance(mContext).showMessage("请添加商品");
                        return;
                    }
                }
                if (TextUtils.isEmpty(customerid)) {
                    ToastUtils.getInstance(mContext).showMessage("请选择客户");
                    return;
                }
                if ("DJBD".equals(bdMode)) {//带价报单
                    xiadanDJ();
                } else {//普通报单
                    xiadan();
                }
                break;
            // The scale connects only when UtilBox.isBuyBanlance() returns true. The event posted
            // here comes back to refreshEventBus, which handles permissions and starts the
            // connection.
            case R.id.btn_bdddsyadd_dzc:
                if (!UtilBox.isBuyBanlance()) {
                    return;
                }
                EventBus.getDefault().post(new CommonEvent("linkBluetoothBD"));
                break;
        }
    }

    /**
     * 批量新增
     */
    private void jiexiPiLiang2(String content, DialogPiLiangBd1 dialogPiLiang, EditText et) {
        // Batch parser variant using ChineseChangeToNumber5 that marks failing fragments with HTML
        // font tags instead of spans. It is all-or-nothing, like jiexiPiLiang: if any item lacks a
        // name, amount or unit, the text is shown back with those fragments coloured and nothing
        // is added.
        UtilBox.Log("输入内容===" + content);
        // 使用正则表达式根据多种符号进行分割
        String[] parts = content.split(";|；|、|,|，|。|:|：|\\?|？|\\n|\\r|\\t");
        UtilBox.Log("输入内容分割结果===" + new Gson().toJson(parts));
        List<ChineseChangeToNumber5.GoodsInfo> goodsInfos = new ChineseChangeToNumber5().ChineseToNumber(content);
        UtilBox.Log("解析结果===" + new Gson().toJson(goodsInfos));
        if (goodsInfos.size() > 0) {
            StringBuilder errortext = new StringBuilder();
            int num = 0;
            for (int i = 0; i < goodsInfos.size(); i++) {
                if (TextUtils.isEmpty(goodsInfos.get(i).getName().trim()) ||
                        TextUtils.isEmpty(goodsInfos.get(i).getNum().trim()) ||
                        TextUtils.isEmpty(goodsInfos.get(i).getUnit().trim())) {
                    // content is rewritten in place, so the occurrences of each failing fragment
                    // are wrapped in a font tag before the next item is checked. A fragment not
                    // found literally in content is skipped.
                    if (content.contains(goodsInfos.get(i).getContent())) {
                        content = content.replace(goodsInfos.get(i).getContent(), "<font color='#AD2E23'>" + goodsInfos.get(i).getContent() + "</font>");
                        UtilBox.Log("---错误结果====" + i + "---" + content);
                    }
                    if (TextUtils.isEmpty(goodsInfos.get(i).getName().trim())) {
                        errortext.append("第").append(i + 1).append("个商品“").append(goodsInfos.get(i).getContent()).append("”缺少商品名称").append("\n");
                    } else if (TextUtils.isEmpty(goodsInfos.get(i).getNum().trim())) {
                        errortext.append("第").append(i + 1).append("个商品“").append(goodsInfos.get(i).getContent()).append("”缺少数量").append("\n");
                    } else if (TextUtils.isEmpty(goodsInfos.get(i).getUnit().trim())) {
                        errortext.append("第").append(i + 1).append("个商品“").append(goodsInfos.get(i).getContent()).append("”缺少单位").append("\n");
                    }
                } else {
                    num++;
                }
            }
            if (num < goodsInfos.size()) {
                // Html.fromHtml treats plain line breaks as whitespace, so they are turned into
                // <br> first to keep the user's lines apart.
                et.setText(Html.fromHtml(content.replace("\n", "<br>")));
                // errortext has at least one line here because each failing item adds exactly one.
                // The substring drops the final newline.
                ToastUtils.getInstance(mContext).showMessage(errortext.substring(0, errortext.length() - 1));
            } else {
                dialogPiLiang.dismiss();
                UtilBox.clearClipboard();
                for (int i = 0; i < goodsInfos.size(); i++) {
                    if (!TextUtils.isEmpty(goodsInfos.get(i).getName()) && !TextUtils.isEmpty(goodsInfos.get(i).getNum()) && !TextUtils.isEmpty(goodsInfos.get(i).getUnit())) {
                        panduan(goodsInfos.get(i).getName(), goodsInfos.get(i).getUnit(), goodsInfos.get(i).getNum());
                    }
                }
            }
        }
    }

    /**
     * Parses batch text with ChineseChangeToNumber and adds the items only when every one has a
     * name, amount and unit. Otherwise each failing item's source fragment is coloured red in the
     * edit text, and a toast lists one problem per item, naming only the first missing field, e.g.
     * 第2个商品“萝卜”缺少数量. If the parser returns no items, nothing happens and the dialog stays open.
     */
    private void jiexiPiLiang(String content, DialogPiLiangBd1 dialogPiLiang, EditText et) {
        UtilBox.Log("输入内容===" + content);
        // 使用正则表达式根据多种符号进行分割
        String[] parts = content.split(";|；|、|\\s+|,|，|。|:|：|\\?|？");
        List<ChineseChangeToNumber.GoodsInfo> goodsInfos = new ChineseChangeToNumber().ChineseToNumber(content);
        UtilBox.Log("解析结果===" + new Gson().toJson(goodsInfos));
        StringBuilder errortext = new StringBuilder();
        if (goodsInfos.size() > 0) {
            SpannableStringBuilder spannableString = new SpannableStringBuilder(content);
            int num = 0;
            for (int i = 0; i < goodsInfos.size(); i++) {
                if (TextUtils.isEmpty(goodsInfos.get(i).getName().trim()) ||
                        TextUtils.isEmpty(goodsInfos.get(i).getNum().trim()) ||
                        TextUtils.isEmpty(goodsInfos.get(i).getUnit().trim())) {
                    // 创建Pattern对象
                    Pattern pattern = Pattern.compile(Pattern.quote(goodsInfos.get(i).getContent()));
                    // Pattern.quote makes the fragment match literally, so characters such as ? or
                    // ( typed by the user are not read as regex. The span starts at end minus
                    // match length, which is the match start. In "白菜三斤,萝卜", a failing "萝卜" is
                    // coloured from index 5 to 7, and every occurrence is coloured.
                    Matcher matcher = pattern.matcher(content);
                    // 在原字符串中查找子字符串
                    while (matcher.find()) {
                        UtilBox.Log("1212===" + matcher.group() + "--" + matcher.end());
                        // 设置前景色（红色）
                        spannableString.setSpan(new ForegroundColorSpan(Color.RED),
                                matcher.end() - matcher.group().length(), matcher.end(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    if (TextUtils.isEmpty(goodsInfos.get(i).getName().trim())) {
                        errortext.append("第").append(i + 1).append("个商品“").append(goodsInfos.get(i).getContent()).append("”缺少商品名称").append("\n");
                    } else if (TextUtils.isEmpty(goodsInfos.get(i).getNum().trim())) {
                        errortext.append("第").append(i + 1).append("个商品“").append(goodsInfos.get(i).getContent()).append("”缺少数量").append("\n");
                    } else if (TextUtils.isEmpty(goodsInfos.get(i).getUnit().trim())) {
                        errortext.append("第").append(i + 1).append("个商品“").append(goodsInfos.get(i).getContent()).append("”缺少单位").append("\n");
                    }
                } else {
                    num++;
                }
            }
            if (num < goodsInfos.size()) {
                et.setText(spannableString);
                ToastUtils.getInstance(mContext).showMessage(errortext.substring(0, errortext.length() - 1));
            } else {
                // On success the dialog closes and the clipboard is cleared, then the items go
                // through panduan in parser order. With the reverse sort, each item is inserted at
                // the top, so the last parsed item ends up first in the list.
                dialogPiLiang.dismiss();
                UtilBox.clearClipboard();
                for (int i = 0; i < goodsInfos.size(); i++) {
                    if (!TextUtils.isEmpty(goodsInfos.get(i).getName()) && !TextUtils.isEmpty(goodsInfos.get(i).getNum()) && !TextUtils.isEmpty(goodsInfos.get(i).getUnit())) {
                        panduan(goodsInfos.get(i).getName(), goodsInfos.get(i).getUnit(), goodsInfos.get(i).getNum());
                    }
                }
            }
        }
    }

    /**
     * Voice entry for ordinary mode. Any showing batch dialog is closed and errorlist corrections
     * are applied to the raw text. Complete items then go straight to panduan, while incomplete
     * ones are collected and offered in a new batch dialog. Returns -1 when that dialog was opened
     * and 1 otherwise, including when nothing was parsed.
     */
    private int jiexi(String content) {
        if (dialogPiLiangBd1 != null && dialogPiLiangBd1.isShowing()) {
            dialogPiLiangBd1.dismiss();
        }
        // Corrections run in list order and each replaces every occurrence, so a later entry can
        // act on text produced by an earlier one. Example: an entry mapping "白才" to "白菜" turns
        // "白才三斤" into "白菜三斤" before parsing.
        for (int i = 0; i < errorlist.size(); i++) {
            if (content.contains(errorlist.get(i).getName())) {
                content = content.replace(errorlist.get(i).getName(), errorlist.get(i).getName1());
            }
        }
        UtilBox.Log("纠错结果==" + content);
        List<ChineseChangeToNumber.GoodsInfo> goodsInfos = new ChineseChangeToNumber().ChineseToNumber(content);
        if (goodsInfos.size() > 0) {
            StringBuilder piliangtext = new StringBuilder();
            for (int i = 0; i < goodsInfos.size(); i++) {
                if (TextUtils.isEmpty(goodsInfos.get(i).getName()) || TextUtils.isEmpty(goodsInfos.get(i).getNum()) || TextUtils.isEmpty(goodsInfos.get(i).getUnit())) {
                    // The fields of an incomplete item are appended with no separator and followed
                    // by a comma, forming the prefilled text of the dialog below.
                    piliangtext.append(goodsInfos.get(i).getName()).append(goodsInfos.get(i).getNum()).append(goodsInfos.get(i).getUnit()).append(",");
                } else {
                    panduan(goodsInfos.get(i).getName(), goodsInfos.get(i).getUnit(), goodsInfos.get(i).getNum());
                }
            }
            if (!TextUtils.isEmpty(piliangtext)) {
                // Confirming this dialog runs jiexiPiLiang, so the corrected text is parsed with
                // the batch-entry rules. The complete items already added above are not in this
                // text, so they are not added twice.
                dialogPiLiangBd1 = new DialogPiLiangBd1(mContext, "DJBD".equals(bdMode) ? "djpiliang" : "piliang",
                        piliangtext.toString(), new DialogPiLiangBd1.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(String result, EditText et) {
                        if (TextUtils.isEmpty(result)) {
                            ToastUtils.getInstance(mContext).showMessage("请输入内容");
                            return;
                        }
                        UtilBox.hintKeyboard(BDCashOrderAddActivity.this);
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
     * Adds one ordinary row. A catalog item matches only on exact name and on its shown unit:
     * getBaseunitName() when getPackagedType() is "0", otherwise getUnitName(). The first match
     * wins and gives a type 1 row with the catalog id, while no match gives a type 2 row with an
     * empty id. Example: for catalog item "白菜" with packaged type "0" and base unit "斤",
     * panduan("白菜","斤","3") adds a type 1 row and panduan("白菜","箱","3") a type 2 row.
     */
    private void panduan(String goodsName, String unitName, String num) {
        boolean is = false;
        for (int i = 0; i < goodsListFinal.size(); i++) {
            String unit = "0".equals(goodsListFinal.get(i).getPackagedType()) ? goodsListFinal.get(i).getBaseunitName() : goodsListFinal.get(i).getUnitName();
            if (goodsListFinal.get(i).getName().equals(goodsName) && unitName.equals(unit)) {
                is = true;
                // When posi is set, the row at that index is overwritten and the list length stays
                // the same. Otherwise "ZhengXu" appends and any other sort value inserts at index
                // 0.
                if (posi != -1) {//替换商品
                    carList.set(posi, new AddBDSubmitBean.DetailsListBean(unitName, num, goodsListFinal.get(i).getId(), goodsName, 1, num, ""));
                } else {
                    if ("ZhengXu".equals(SharedPreferenceUtil.getStringData("SortAddGoods"))) {//正序
                        carList.add(new AddBDSubmitBean.DetailsListBean(unitName, num, goodsListFinal.get(i).getId(), goodsName, 1, num, ""));
                    } else {//倒叙
                        carList.add(0, new AddBDSubmitBean.DetailsListBean(unitName, num, goodsListFinal.get(i).getId(), goodsName, 1, num, ""));
                    }
                }
                carAdapter.notifyDataSetChanged();
                break;
            }
        }
        // Unmatched lines are still added, following the same replace-or-insert rule.
        if (!is) {
            if (posi != -1) {//替换商品
                carList.set(posi, new AddBDSubmitBean.DetailsListBean(unitName, num, "", goodsName, 2, num, ""));
            } else {
                if ("ZhengXu".equals(SharedPreferenceUtil.getStringData("SortAddGoods"))) {//正序
                    carList.add(new AddBDSubmitBean.DetailsListBean(unitName, num, "", goodsName, 2, num, ""));
                } else {//倒叙
                    carList.add(0, new AddBDSubmitBean.DetailsListBean(unitName, num, "", goodsName, 2, num, ""));
                }
            }
            carAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 带价语音录入(除商品录入)
     *
     * @param str
     */
    private int jiexiDJ(String str) {
        // Priced voice entry, parsed by ChineseChangeToNumber3. A complete item needs a name,
        // amount, unit and price and goes to panduanDJ as an add. Incomplete items are joined
        // (name, amount, unit, price, comma) into a new batch dialog, whose confirm runs
        // jiexiPiLiangDJ. Returns -1 when that dialog opened and 1 otherwise.
        if (dialogPiLiangBd1 != null && dialogPiLiangBd1.isShowing()) {
            dialogPiLiangBd1.dismiss();
        }
        List<ChineseChangeToNumber3.GoodsInfo> goodsInfos = new ChineseChangeToNumber3().ChineseToNumber(str);
        if (goodsInfos.size() > 0) {
            StringBuilder piliangtext = new StringBuilder();
            for (int i = 0; i < goodsInfos.size(); i++) {
                if (TextUtils.isEmpty(goodsInfos.get(i).getName()) ||
                        TextUtils.isEmpty(goodsInfos.get(i).getNum()) ||
                        TextUtils.isEmpty(goodsInfos.get(i).getUnit()) ||
                        TextUtils.isEmpty(goodsInfos.get(i).getPrice())) {
                    piliangtext.append(goodsInfos.get(i).getName()).append(goodsInfos.get(i).getNum()).append(goodsInfos.get(i).getUnit()).append(goodsInfos.get(i).getPrice()).append(",");
                } else {
                    // When item 0 is complete, a pending row at posiDj is removed and posiDj reset
                    // before that item is added. The replacement is therefore inserted by the
                    // current sort rule rather than at the old index.
                    if (i == 0) {//重复添加，替换到顶行
                        if (posiDj != -1) {//修改删除posiDj,重新添加
                            djcarList.remove(posiDj);
                            posiDj = -1;
                        }
                    }
                    panduanDJ(goodsInfos.get(i).getName(), goodsInfos.get(i).getUnit(), goodsInfos.get(i).getNum(), goodsInfos.get(i).getPrice(), "add", 0);
                }
            }
            if (!TextUtils.isEmpty(piliangtext)) {
                dialogPiLiangBd1 = new DialogPiLiangBd1(mContext, "DJBD".equals(bdMode) ? "djpiliang" : "piliang",
                        piliangtext.toString(), new DialogPiLiangBd1.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(String result, EditText et) {
                        if (TextUtils.isEmpty(result)) {
                            ToastUtils.getInstance(mContext).showMessage("请输入内容");
                            return;
                        }
                        UtilBox.hintKeyboard(BDCashOrderAddActivity.this);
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
     * 批量新增(带价)
     */
    private void jiexiPiLiangDJ(String content, DialogPiLiangBd1 dialogPiLiang, EditText et) {
        // Priced counterpart of jiexiPiLiang using ChineseChangeToNumber2. Price is a fourth
        // required field, reported as 缺少单价 when it is the first missing one. Fields are checked
        // without trimming here, so a value made only of spaces counts as present. Nothing is
        // added unless every item is complete.
        List<ChineseChangeToNumber2.GoodsInfo> goodsInfos = new ChineseChangeToNumber2().ChineseToNumber(content);
        UtilBox.Log("解析集合===" + new Gson().toJson(goodsInfos));
        if (goodsInfos.size() > 0) {
            StringBuilder errortext = new StringBuilder();
            SpannableStringBuilder spannableString = new SpannableStringBuilder(content);
            int num = 0;
            for (int i = 0; i < goodsInfos.size(); i++) {
                if (TextUtils.isEmpty(goodsInfos.get(i).getName()) ||
                        TextUtils.isEmpty(goodsInfos.get(i).getNum()) ||
                        TextUtils.isEmpty(goodsInfos.get(i).getUnit()) ||
                        TextUtils.isEmpty(goodsInfos.get(i).getPrice())) {
                    // 创建Pattern对象
                    Pattern pattern = Pattern.compile(Pattern.quote(goodsInfos.get(i).getContent()));
                    Matcher matcher = pattern.matcher(content);
                    // 在原字符串中查找子字符串
                    while (matcher.find()) {
                        UtilBox.Log("1212===" + matcher.group() + "--" + matcher.end());
                        // 设置前景色（红色）
                        spannableString.setSpan(new ForegroundColorSpan(Color.RED),
                                matcher.end() - matcher.group().length(), matcher.end(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    if (TextUtils.isEmpty(goodsInfos.get(i).getName())) {
                        errortext.append("第").append(i + 1).append("个商品“").append(goodsInfos.get(i).getContent()).append("”缺少商品名称").append("\n");
                    } else if (TextUtils.isEmpty(goodsInfos.get(i).getNum())) {
                        errortext.append("第").append(i + 1).append("个商品“").append(goodsInfos.get(i).getContent()).append("”缺少数量").append("\n");
                    } else if (TextUtils.isEmpty(goodsInfos.get(i).getUnit())) {
                        errortext.append("第").append(i + 1).append("个商品“").append(goodsInfos.get(i).getContent()).append("”缺少单位").append("\n");
                    } else if (TextUtils.isEmpty(goodsInfos.get(i).getPrice())) {
                        errortext.append("第").append(i + 1).append("个商品“").append(goodsInfos.get(i).getContent()).append("”缺少单价").append("\n");
                    }
                } else {
                    num++;
                }
            }
            if (num < goodsInfos.size()) {
                et.setText(spannableString);
                ToastUtils.getInstance(mContext).showMessage(errortext.substring(0, errortext.length() - 1));
            } else {
                dialogPiLiang.dismiss();
                UtilBox.clearClipboard();
                for (int i = 0; i < goodsInfos.size(); i++) {
                    if (!TextUtils.isEmpty(goodsInfos.get(i).getName()) &&
                            !TextUtils.isEmpty(goodsInfos.get(i).getNum()) &&
                            !TextUtils.isEmpty(goodsInfos.get(i).getUnit()) &&
                            !TextUtils.isEmpty(goodsInfos.get(i).getPrice())) {
                        // Items reach panduanDJ as adds. The position argument 0 only matters for
                        // edits.
                        panduanDJ(goodsInfos.get(i).getName(), goodsInfos.get(i).getUnit(), goodsInfos.get(i).getNum(),
                                goodsInfos.get(i).getPrice(), "add", 0);
                    }
                }
            }
        }
    }

    /**
     * 判断商品是否已列表中已存在
     *
     * @param goodsName
     * @param unitName
     * @param num
     * @param realPrice
     * @param type
     * @param position
     */
    private void panduanDJ(String goodsName, String unitName, String num, String realPrice, String type, int position) {
        // Adds or edits one priced row. Unlike panduan, errorlist corrections are applied to the
        // name here, so every caller, including the row edit dialog, gets them. Matching then uses
        // the same exact-name and shown-unit rule against goodsListFinal: a match yields a type 1
        // row with the catalog id, and no match a type 2 row with an empty id.
        for (int i = 0; i < errorlist.size(); i++) {
            if (goodsName.contains(errorlist.get(i).getName())) {
                goodsName = goodsName.replace(errorlist.get(i).getName(), errorlist.get(i).getName1());
            }
        }
        boolean is = false;
        for (int i = 0; i < goodsListFinal.size(); i++) {
            String unit = "0".equals(goodsListFinal.get(i).getPackagedType()) ? goodsListFinal.get(i).getBaseunitName() : goodsListFinal.get(i).getUnitName();
            if (goodsListFinal.get(i).getName().equals(goodsName) && unitName.equals(unit)) {
                is = true;
                // An edit replaces the row at position with a new type 1 line linked to the
                // matched catalog item.
                if ("edit".equals(type)) {
                    djcarList.set(position, new AddDJBDSubmitBean.DetailsListBean(unitName, num, goodsListFinal.get(i).getId(), goodsName, 1, realPrice));
                } else {
                    // Adds follow the sort preference: "ZhengXu" appends and anything else inserts
                    // at index 0. Edits never move the row.
                    if ("ZhengXu".equals(SharedPreferenceUtil.getStringData("SortAddGoods"))) {//正序
                        AddDJBDSubmitBean.DetailsListBean bean = new AddDJBDSubmitBean.DetailsListBean(unitName, num, goodsListFinal.get(i).getId(), goodsName, 1, realPrice);
                        djcarList.add(bean);
                    } else {//倒叙
                        djcarList.add(0, new AddDJBDSubmitBean.DetailsListBean(unitName, num, goodsListFinal.get(i).getId(), goodsName, 1, realPrice));
                    }
                }
                djcarAdapter.notifyDataSetChanged();
                break;
            }
        }
        if (!is) {
            // An unmatched edit only calls these four setters on the existing row object, so no
            // new row is built and no catalog id or type is assigned from the catalog.
            if ("edit".equals(type)) {
                djcarList.get(position).setProductName(goodsName);
                djcarList.get(position).setPlaceAmount(num);
                djcarList.get(position).setBaseunitName(unitName);
                djcarList.get(position).setRealPrice(realPrice);
            } else {
                if ("ZhengXu".equals(SharedPreferenceUtil.getStringData("SortAddGoods"))) {//正序
                    djcarList.add(new AddDJBDSubmitBean.DetailsListBean(unitName, num, "", goodsName, 2, realPrice));
                } else {//倒叙
                    djcarList.add(0, new AddDJBDSubmitBean.DetailsListBean(unitName, num, "", goodsName, 2, realPrice));
                }
            }
            djcarAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 带价语音商品识别(乱序、人工补充)
     *
     * @param str
     */
    private int jiexiGoodsDj(String str) {
        // Goods-only voice input for priced mode, parsed by ChineseChangeToNumber4. An item counts
        // as complete with a name, amount and unit. panduanDJ then receives the unit "斤",
        // lanYaWeight as the quantity, and the parsed amount in the price position. Incomplete
        // items are only listed in a toast with the trailing comma removed, no dialog is opened,
        // and the method returns -1; otherwise it returns 1.
        List<ChineseChangeToNumber4.GoodsInfo> goodsInfos = new ChineseChangeToNumber4().ChineseToNumber(str);
        if (goodsInfos.size() > 0) {
            StringBuilder piliangtext = new StringBuilder();
            for (int i = 0; i < goodsInfos.size(); i++) {
                if (TextUtils.isEmpty(goodsInfos.get(i).getName()) ||
                        TextUtils.isEmpty(goodsInfos.get(i).getNum()) ||
                        TextUtils.isEmpty(goodsInfos.get(i).getUnit())) {
                    piliangtext.append(goodsInfos.get(i).getName()).append(goodsInfos.get(i).getNum()).append(goodsInfos.get(i).getUnit()).append(",");
                } else {
                    panduanDJ(goodsInfos.get(i).getName(), "斤", lanYaWeight, goodsInfos.get(i).getNum(), "add", 0);
                }
            }
            if (!TextUtils.isEmpty(piliangtext)) {
                ToastUtils.getInstance(mContext).showMessage("以下商品识别不完整,请重新录入：" + piliangtext.substring(0, piliangtext.length() - 1));
                return -1;
            }
        }
        return 1;
    }

    private void xiadan() {
        AddBDSubmitBean addBDSubmitBean = new AddBDSubmitBean();
        addBDSubmitBean.setTerminal("1");
        addBDSubmitBean.setVersion(VersionUtil.getAppVersionName(mContext) + "." + VersionUtil.getAppVersionCode(mContext));
        addBDSubmitBean.setCustomerId(customerid);
        addBDSubmitBean.setRemarks(et_bdddsyadd_remarks.getText().toString().trim());
        addBDSubmitBean.setDeliveryTime(tvTime.getText().toString());
        addBDSubmitBean.setCompanyId(SharedPreferenceUtil.getStringData("companyId"));
        addBDSubmitBean.setSource("2");
        addBDSubmitBean.setPlaceOrderTime(tvBdddaddXdtime.getText().toString());
        addBDSubmitBean.setDetailsList(carList);
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/wx/bus-material/addPlaceOrder");
        okhttp.putParams("str", new Gson().toJson(addBDSubmitBean));
        // Only the success path is handled here. It posts the "refreshBDDD" event for other
        // subscribers, shows the server message and closes this screen. Other outcomes are left to
        // MyGenericsCallback.
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(BDCashOrderAddActivity.this) {
            @Override
            public void onSuccessMessage(int code, String message) {
                super.onSuccessMessage(code, message);
                EventBus.getDefault().post(new CommonEvent("refreshBDDD"));
                ToastUtils.getInstance(mContext).showMessage(message);
                finishActivity();
            }
        });
        okhttp.Execute();
    }

    /**
     * Priced counterpart of xiadan. It uses the same header fields, but takes remarks, delivery
     * time and order time from the priced panel's views, sends djcarList as details, and posts to
     * a different endpoint.
     */
    private void xiadanDJ() {
        AddDJBDSubmitBean addDJBDSubmitBean = new AddDJBDSubmitBean();
        addDJBDSubmitBean.setTerminal("1");
        addDJBDSubmitBean.setVersion(VersionUtil.getAppVersionName(mContext) + "." + VersionUtil.getAppVersionCode(mContext));
        addDJBDSubmitBean.setCustomerId(customerid);
        addDJBDSubmitBean.setRemarks(et_djbdsyadd_remarks.getText().toString().trim());
        addDJBDSubmitBean.setDeliveryTime(tvdjbdsyaddTime.getText().toString());
        addDJBDSubmitBean.setCompanyId(SharedPreferenceUtil.getStringData("companyId"));
        addDJBDSubmitBean.setSource("2");
        addDJBDSubmitBean.setPlaceOrderTime(tvDjbdaddXdtime.getText().toString());
        addDJBDSubmitBean.setDetailsList(djcarList);
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/wx/bus-material/addPlaceOrderWithPrice");
        okhttp.putParams("str", new Gson().toJson(addDJBDSubmitBean));
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(BDCashOrderAddActivity.this) {
            @Override
            public void onSuccessMessage(int code, String message) {
                super.onSuccessMessage(code, message);
                EventBus.getDefault().post(new CommonEvent("refreshBDDD"));
                // Priced orders additionally post "refreshAloneFjList" for any subscriber of that
                // tag.
                EventBus.getDefault().post(new CommonEvent("refreshAloneFjList"));
                ToastUtils.getInstance(mContext).showMessage(message);
                finishActivity();
            }
        });
        okhttp.Execute();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            // A RESULT_OK with code CHOOSE_CUSTOMER_CODE is expected to carry a "customer" extra.
            // One customer is shared by both modes, so both labels are updated.
            if (requestCode == StaticDataUtils.CHOOSE_CUSTOMER_CODE) {//拿到客户
                CustomerListBean customer = (CustomerListBean) data.getSerializableExtra("customer");
                customerid = customer.getId();
                tvBdddaddAddcustomer.setText(customer.getName());
                tvdjbdsyaddAddcustomer.setText(customer.getName());
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate. Without it, this activity would stay subscribed
        // to the default EventBus after being destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_bdorder_cashier_add;
    }

    @Override
    public String setTitleText() {
        return "报单新增";
    }

    /**
     * Binds carList and djcarList to their adapters. Row buttons act on the position at click
     * time: add-weight copies lanYaWeight into the row's amount, and delete asks first, then
     * removes whatever row is at that index when confirmed.
     */
    private void setAdapter() {
        carAdapter = new BDAddGoodsAdapter(R.layout.item_goods_bd_add, carList);
        carAdapter.setHideJuCuo(true);
        carAdapter.setHideBeizhu(true);
        carAdapter.setShowAddWeight(true);
        rvBdddaddGoods.setAdapter(carAdapter);
        /**
         * 子布局中的点击事件
         */
        carAdapter.addChildClickViewIds(R.id.tv_delete_item_goods_bd_add, R.id.tv_addw_item_goods_bd_add);
        /**
         * 中的子布局即控件的点击事件
         */
        carAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_addw_item_goods_bd_add:
                        carList.get(position).setPlaceAmount(lanYaWeight);
                        carAdapter.notifyDataSetChanged();
                        break;
                    case R.id.tv_delete_item_goods_bd_add:
                        new DialogCommonTip(mContext, "确定", "确定要删除吗？", new DialogCommonTip.OnDialogClickListener() {
                            @Override
                            public void onDialogClick() {
                                carList.remove(position);
                                carAdapter.notifyDataSetChanged();
                            }
                        });
                        break;
                }
            }
        });
        djcarAdapter = new BDDJAddGoodsAdapter(R.layout.item_goods_bd_add_dj, djcarList);
        djcarAdapter.setShowAddWeight(true);
        rvDjbdaddGoods.setAdapter(djcarAdapter);
        /**
         * 子布局中的点击事件
         */
        djcarAdapter.addChildClickViewIds(R.id.tv_delete_item_goods_bd_add_dj, R.id.tv_addw_item_goods_bd_add_dj);
        /**
         * 中的子布局即控件的点击事件
         */
        djcarAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_addw_item_goods_bd_add_dj:
                        djcarList.get(position).setPlaceAmount(lanYaWeight);
                        djcarAdapter.notifyDataSetChanged();
                        break;
                    case R.id.tv_delete_item_goods_bd_add_dj:
                        new DialogCommonTip(mContext, "确定", "确定要删除吗？", new DialogCommonTip.OnDialogClickListener() {
                            @Override
                            public void onDialogClick() {
                                djcarList.remove(position);
                                djcarAdapter.notifyDataSetChanged();
                            }
                        });
                        break;
                }
            }
        });
        // Tapping a priced row opens an edit dialog prefilled with its name, amount, unit and
        // price, with the last two string arguments empty. The result goes back through panduanDJ
        // as an edit of the same position, where the row may be rematched to a catalog item.
        djcarAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                new DialogDJBDGoods(mContext, djcarList.get(position).getProductName(), djcarList.get(position).getPlaceAmount()
                        , djcarList.get(position).getBaseunitName(), djcarList.get(position).getRealPrice(), "", ""
                        , new DialogDJBDGoods.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(String goodsname, String num, String unit, String realPrice, String remark) {
                        panduanDJ(goodsname, unit, num, realPrice, "edit", position);
                    }
                }).show();
            }
        });
    }

    /**
     * Loads the company's catalog with an empty name filter and replaces goodsListFinal on
     * success. panduan and panduanDJ only find matches once this call has completed.
     */
    private void getGoodsListFinal() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/wx/bus-material/materialListNew");
        okhttp.putParams("companyId", SharedPreferenceUtil.getStringData("companyId"));
        okhttp.putParams("name", "");
        okhttp.putCallback(new MyGenericsCallback<NetBean.BDGoodsListEntity>(BDCashOrderAddActivity.this, false) {
            @Override
            public void onSuccess(NetBean.BDGoodsListEntity data) {
                super.onSuccess(data);
                goodsListFinal.clear();
                goodsListFinal.addAll(data);
            }
        });
        okhttp.Execute();
    }

    /**
     * 选择时间
     */
    private void choiceTime(TextView tv, String type) {
        // Opens a picker for type "sd" (delivery date, year to day) or "xd" (order time, year to
        // second, per setType). For "sd", a non-empty label is split on "-" into year, month and
        // day, and the month is reduced by one because Calendar months start at 0, so a month part
        // of 7 becomes index 6.
        Calendar calendar = Calendar.getInstance();//当前时间
        try {
            if (!TextUtils.isEmpty(tv.getText().toString().trim())) {
                // For "xd" with a non-empty label, the initial calendar becomes null and is passed
                // to setDate.
                if (type.equals("xd")) {
                    calendar = null;
                } else {
                    // All three parts are parsed as arguments before calendar.set runs. A label
                    // that does not give three integers throws into the empty catch and leaves the
                    // calendar at the current time.
                    String[] split = tv.getText().toString().split("-");
                    calendar.set(Integer.parseInt(split[0]), Integer.parseInt(split[1]) - 1, Integer.parseInt(split[2]));
                }
            }
        } catch (Exception e) {

        }
        new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The picked value is written to both panels. For delivery, the today/tomorrow
                // highlight is recomputed by comparing the dateformat1 text with UtilBox.getToday
                // and getNextday, and any other date clears both highlights.
                if (type.equals("xd")) {
                    tvBdddaddXdtime.setText(UtilBox.dateformat3.format(date));
                    tvDjbdaddXdtime.setText(UtilBox.dateformat3.format(date));
                } else {
                    String time = UtilBox.dateformat1.format(date);
                    tvTime.setText(time);
                    tvdjbdsyaddTime.setText(time);
                    if (time.equals(UtilBox.getToday())) {//今天
                        tvBdddaddTimeMr.setSelected(false);
                        tvDjbdddsyaddTimeMr.setSelected(false);
                        tvBdddaddTimeJr.setSelected(true);
                        tvDjbdddsyaddTimeJr.setSelected(true);
                    } else if (time.equals(UtilBox.getNextday())) {
                        tvBdddaddTimeMr.setSelected(true);
                        tvDjbdddsyaddTimeMr.setSelected(true);
                        tvBdddaddTimeJr.setSelected(false);
                        tvDjbdddsyaddTimeJr.setSelected(false);
                    } else {
                        tvBdddaddTimeMr.setSelected(false);
                        tvDjbdddsyaddTimeMr.setSelected(false);
                        tvBdddaddTimeJr.setSelected(false);
                        tvDjbdddsyaddTimeJr.setSelected(false);
                    }
                }
            }
        }).setType(new boolean[]{true, true, true, type.equals("xd"), type.equals("xd"), type.equals("xd")})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(18)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleText("请选择")//标题文字
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTitleColor(mContext.getResources().getColor(R.color.c_333))//标题文字颜色
                .setSubmitColor(mContext.getResources().getColor(R.color.colorPrimary))//确定按钮文字颜色
                .setCancelColor(mContext.getResources().getColor(R.color.c_333))//取消按钮文字颜色
                .setTitleBgColor(mContext.getResources().getColor(R.color.white))//标题背景颜色 Night mode
                .setBgColor(mContext.getResources().getColor(R.color.white))//滚轮背景颜色 Night mode
                .setDate(calendar)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(true)//是否显示为对话框样式
                .build().show();
    }

    /**
     * Fetches the server correction list with an empty parameter map and appends its entries to
     * errorlist when the response code is 0. Other codes are ignored and a transport error calls
     * UtilBox.TER. Because entries are appended, corrections already in the list are kept.
     */
    private void getEList() {
        HashMap<String, String> params = new HashMap<>();
        OkHttpUtils.post()
                .url(MyUrl.baseUrl + "/api/busMaterialError/all")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        UtilBox.TER(mContext);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        final CommonGoodsBean bean = new Gson().fromJson(response, CommonGoodsBean.class);
                        if (bean.getCode() == 0) {
                            BDCashOrderAddActivity.this.errorlist.addAll(bean.getData());
                        }
                    }
                });
    }
}
