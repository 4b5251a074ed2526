/*
 * Lets the user build a return order: pick a customer, a return date and a list of goods lines,
 * then either submit it to the server or build a refund dialog with the computed total. Goods
 * lines live in djcarList, which the RecyclerView adapter displays and which is serialized into an
 * AddTHSubmitBean when submitting or paying. Every line change goes through panduanDJ, which also
 * refreshes the adapter. Lines come from editing a row in DialogDJBDGoods, from typed batch text
 * parsed by jiexiPiLiangDJ, and from speech parsed by jiexiDJ, which passes incomplete entries
 * back to the batch dialog. A stored sort preference decides whether new lines are appended or put
 * at the top.
 */
package com.belvoro.mxj.ui.mine;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.THGLAddAdapter;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.base.PermissionRequestActivity;
import com.belvoro.mxj.bean.AddTHSubmitBean;
import com.belvoro.mxj.bean.CommonEvent;
import com.belvoro.mxj.bean.CustomerListBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.iflytek.SpeechUtils;
import com.belvoro.mxj.ui.sy.CustomerListActivity;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.StaticDataUtils;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnStringClickListener;
import com.belvoro.mxj.utils.voicejiexi.ChineseChangeToNumber2;
import com.belvoro.mxj.utils.voicejiexi.ChineseChangeToNumber3;
import com.belvoro.mxj.views.DialogCommonTip;
import com.belvoro.mxj.views.DialogDJBDGoods;
import com.belvoro.mxj.views.DialogPiLiangBd;
import com.belvoro.mxj.views.DialogRefund;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class THGLAddActivity extends BaseActivity {
    @Override
    public int setBaseView() {
        return R.layout.activity_thgl_add;
    }

    @Override
    public String setTitleText() {
        return "新增";
    }

    @BindView(R.id.tv_thgladd_tijiao)
    TextView tvThgladdTijiao;
    @BindView(R.id.tv_thgladd_addcustomer)
    TextView tvThgladdAddcustomer;
    @BindView(R.id.tv_thgladd_zheng)
    TextView tvThgladdZheng;
    @BindView(R.id.tv_thgladd_dao)
    TextView tvThgladdDao;
    @BindView(R.id.tv_thgladd_time)
    TextView tvThgladdTime;
    @BindView(R.id.rv_thgladd_goods)
    RecyclerView rvThgladdGoods;
    @BindView(R.id.tv_thgladd_pay)
    TextView tvThgladdPay;
    @BindView(R.id.et_thgladd_remarks)
    EditText etThgladdRemarks;
    @BindView(R.id.ll_thgladd_piliang)
    LinearLayout llThgladdPiliang;
    @BindView(R.id.ll_thgladd_voice)
    LinearLayout llThgladdVoice;
    /**
     * Built in setAdapter from onCreate; panduanDJ calls notifyDataSetChanged on it, so no line
     * may be added before onCreate has run.
     */
    private THGLAddAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // Restores the sort toggle from the "SortAddTHGoods" preference: only a stored ZhengXu
        // highlights the ascending button, so an unset value leaves the layout's own state and
        // behaves as DaoXu in panduanDJ.
        if (ZhengXu.equals(SharedPreferenceUtil.getStringData("SortAddTHGoods"))) {
            tvThgladdDao.setBackground(getResources().getDrawable(R.drawable.bg_white_corder_4));
            tvThgladdDao.setTextColor(getResources().getColor(R.color.green));
            tvThgladdDao.setBackground(getResources().getDrawable(R.drawable.bg_white_corder_4));
            tvThgladdDao.setTextColor(getResources().getColor(R.color.green));
            tvThgladdZheng.setBackground(getResources().getDrawable(R.drawable.bg_green_corner4));
            tvThgladdZheng.setTextColor(getResources().getColor(R.color.white));
            tvThgladdZheng.setBackground(getResources().getDrawable(R.drawable.bg_green_corner4));
            tvThgladdZheng.setTextColor(getResources().getColor(R.color.white));
        }
        // The return date starts as today's date; choiceTime later parses this text back into a
        // Calendar by splitting on "-".
        tvThgladdTime.setText(UtilBox.getToday());
        setAdapter();
    }

    private void setAdapter() {
        // The adapter gets the same djcarList reference the activity mutates, so adding, editing
        // or removing entries only needs a notifyDataSetChanged to show up.
        adapter = new THGLAddAdapter(R.layout.item_th_add_dj, djcarList);
        rvThgladdGoods.setAdapter(adapter);
        // Only the delete view inside each row is registered for child clicks; a tap anywhere else
        // on the row goes to the item click listener below.
        adapter.addChildClickViewIds(R.id.tv_delete_item_th_add_dj);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                new DialogCommonTip(mContext, "确定", "确定要删除吗？", new DialogCommonTip.OnDialogClickListener() {
                    @Override
                    public void onDialogClick() {
                        // Removes by the position captured when the delete view was tapped; the
                        // whole list is then redrawn rather than animating one removal.
                        djcarList.remove(position);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Opens the edit dialog prefilled with the row's name, quantity, unit, price and
                // remarks, in "thadd" mode.
                new DialogDJBDGoods(mContext, djcarList.get(position).getProductName(), djcarList.get(position).getNum(),
                        djcarList.get(position).getUnit(), djcarList.get(position).getPrice(), djcarList.get(position).getRemarks(),"thadd", new DialogDJBDGoods.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(String name, String num, String unit, String price, String bz) {
                        // The dialog reports name, num, unit, price, but panduanDJ takes name,
                        // unit, num, price, so the arguments are reordered here; "edit" makes
                        // panduanDJ overwrite this row in place instead of adding one.
                        panduanDJ(name, unit, num, price, bz, "edit", position);
                    }
                }).show();
            }
        });
    }

    @OnClick({R.id.ll_thgladd_voice, R.id.tv_thgladd_zheng, R.id.tv_thgladd_dao, R.id.tv_thgladd_time, R.id.tv_thgladd_addcustomer, R.id.tv_thgladd_pay, R.id.tv_thgladd_tijiao, R.id.ll_thgladd_piliang})
    public void onClick(View view) {
        // Drops taps that come too quickly after the previous one, so a double tap cannot submit
        // the order or open a dialog twice.
        if (UtilBox.isFastClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.tv_thgladd_addcustomer:
                // Request code CHOOSE_CUSTOMER_CODE must match the check in onActivityResult, or the
                // chosen customer is never stored.
                startActivityForResult(new Intent(mContext, CustomerListActivity.class)
                                .putExtra("customerId", customerid)
                                .putExtra("customerType", "BD")
                        , StaticDataUtils.CHOOSE_CUSTOMER_CODE);
                break;
            case R.id.tv_thgladd_tijiao:
                // An empty customerid means no customer has come back from CustomerListActivity
                // yet; onActivityResult is the only place that sets it.
                if (TextUtils.isEmpty(customerid)) {
                    ToastUtils.getInstance(mContext).showMessage("请先选择客户");
                    return;
                }
                if (djcarList.size() == 0) {
                    ToastUtils.getInstance(mContext).showMessage("请先添加商品");
                    return;
                }
                // Both checks must pass before add() posts, so the server never receives an order
                // without a customer or without goods lines.
                add();
                break;
            case R.id.tv_thgladd_pay:
                if (TextUtils.isEmpty(customerid)) {
                    ToastUtils.getInstance(mContext).showMessage("请先选择客户");
                    return;
                }
                if (djcarList.size() == 0) {
                    ToastUtils.getInstance(mContext).showMessage("请先添加商品");
                    return;
                }
                BigDecimal bigDecimal = new BigDecimal("0");
                for (int i = 0; i < djcarList.size(); i++) {
                    if (!TextUtils.isEmpty(djcarList.get(i).getPrice()) && !TextUtils.isEmpty(djcarList.get(i).getNum())) {
                        bigDecimal = bigDecimal.add((new BigDecimal(djcarList.get(i).getPrice())).multiply(new BigDecimal(djcarList.get(i).getNum())));
                    }
                }
                // Builds the same request bean as add(), but here its JSON and the rounded total
                // are handed to DialogRefund instead of being posted directly.
                AddTHSubmitBean bean = new AddTHSubmitBean();
                bean.setCompanyId(SharedPreferenceUtil.getStringData("companyId"));
                bean.setCustomerId(customerid);
                bean.setRemarks(etThgladdRemarks.getText().toString().trim());
                bean.setReturnDate(tvThgladdTime.getText().toString());
                bean.setDetailsList(djcarList);
                DialogRefund dialogRefund = new DialogRefund(mContext, "", "", new Gson().toJson(bean), bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toString(), new OnStringClickListener() {
                    @Override
                    public void onStringClick(String type) {
                        // On a reported success the list screen is told to reload through the
                        // "RefreshTHGLList" event before this screen closes, as in add().
                        ToastUtils.getInstance(mContext).showMessage("操作成功");
                        EventBus.getDefault().post(new CommonEvent("RefreshTHGLList"));
                        finishActivity();
                    }
                });
                break;
            case R.id.tv_thgladd_time:
                // Passing "sd" asks for a date-only picker seeded from the current text; hour,
                // minute and second columns appear only for "xd".
                choiceTime(tvThgladdTime, "sd");
                break;
            case R.id.tv_thgladd_dao:
                // Saving DaoXu makes panduanDJ insert later lines at index 0; lines already in the
                // list keep their order.
                SharedPreferenceUtil.SaveData("SortAddTHGoods", DaoXu);
                tvThgladdZheng.setBackground(getResources().getDrawable(R.drawable.bg_white_corder_4));
                tvThgladdZheng.setTextColor(getResources().getColor(R.color.green));
                tvThgladdZheng.setBackground(getResources().getDrawable(R.drawable.bg_white_corder_4));
                tvThgladdZheng.setTextColor(getResources().getColor(R.color.green));
                tvThgladdDao.setBackground(getResources().getDrawable(R.drawable.bg_green_corner_4));
                tvThgladdDao.setTextColor(getResources().getColor(R.color.white));
                tvThgladdDao.setBackground(getResources().getDrawable(R.drawable.bg_green_corner_4));
                tvThgladdDao.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.tv_thgladd_zheng:
                // Saving ZhengXu makes panduanDJ append later lines at the end of the list.
                SharedPreferenceUtil.SaveData("SortAddTHGoods", ZhengXu);
                tvThgladdDao.setBackground(getResources().getDrawable(R.drawable.bg_white_corder_4));
                tvThgladdDao.setTextColor(getResources().getColor(R.color.green));
                tvThgladdDao.setBackground(getResources().getDrawable(R.drawable.bg_white_corder_4));
                tvThgladdDao.setTextColor(getResources().getColor(R.color.green));
                tvThgladdZheng.setBackground(getResources().getDrawable(R.drawable.bg_green_corner_4));
                tvThgladdZheng.setTextColor(getResources().getColor(R.color.white));
                tvThgladdZheng.setBackground(getResources().getDrawable(R.drawable.bg_green_corner_4));
                tvThgladdZheng.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.ll_thgladd_piliang:
                DialogPiLiangBd dialogPiLiangBd = new DialogPiLiangBd(mContext, 0);
                // With bdMode at its initial "DJBD" the dialog opens in "djpiliang" mode with
                // empty prefilled text.
                dialogPiLiangBd.setInfo("DJBD".equals(bdMode) ? "djpiliang" : "piliang", "", new DialogPiLiangBd.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(String str, EditText etHint) {
                        // Empty input only raises a toast and keeps the dialog open for another
                        // try.
                        if (TextUtils.isEmpty(str)) {
                            ToastUtils.getInstance(mContext).showMessage("请输入内容");
                            return;
                        }
                        UtilBox.hintKeyboard(THGLAddActivity.this);
                        // jiexiPiLiangDJ closes the dialog itself, and only once every parsed
                        // entry is complete; otherwise it rewrites etHint with the incomplete
                        // parts marked in red.
                        jiexiPiLiangDJ(str, dialogPiLiangBd, etHint);
                    }
                });
                dialogPiLiangBd.show();
                // Outside tablets the soft keyboard is requested 300 ms after show(), so the
                // request runs after the dialog has been put up.
                if (!UtilBox.isPad(mContext)) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            UtilBox.showSoftInput(mContext);
                        }
                    }, 300);
                }
                break;
            case R.id.ll_thgladd_voice:
                // Speech input starts only after RECORD_AUDIO is granted; a refusal just shows a
                // toast and nothing else changes.
                requestPermission("为了实现语音听写识别功能，需要访问您的麦克风权限，您如果拒绝开启，将无法使用上述功能", new PermissionRequestActivity.CallBack() {
                    @Override
                    public void hasPermission() {
                        SpeechUtils.getInstance(mContext).speech(mContext, new OnStringClickListener() {
                            @Override
                            public void onStringClick(String str) {
                                // Recognized text is parsed only in "DJBD" mode; complete entries
                                // are added at once by jiexiDJ, which sends incomplete ones to the
                                // batch dialog for correction.
                                if ("DJBD".equals(bdMode)) {
                                    if (jiexiDJ(str) < 0) {
                                        return;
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
        }
    }

    /**
     * Posts the order as JSON under the single form field "str" to the addOrder endpoint. The bean
     * holds djcarList itself, so it reflects every edit made before this call.
     */
    private void add() {
        AddTHSubmitBean bean = new AddTHSubmitBean();
        bean.setCompanyId(SharedPreferenceUtil.getStringData("companyId"));
        bean.setCustomerId(customerid);
        bean.setRemarks(etThgladdRemarks.getText().toString().trim());
        bean.setReturnDate(tvThgladdTime.getText().toString());
        bean.setDetailsList(djcarList);
        final CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/returnOrder/addOrder");
        okhttp.putParams("str", new Gson().toJson(bean));
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccessMessage(int totalNum, String totalMsg) {
                // Success shows the server's message, tells the list screen to reload through
                // EventBus, and closes this screen; a failure is handled by MyGenericsCallback and
                // leaves the screen open.
                super.onSuccessMessage(totalNum, totalMsg);
                ToastUtils.getInstance(mContext).showMessage(totalMsg);
                EventBus.getDefault().post(new CommonEvent("RefreshTHGLList"));
                finishActivity();
            }
        });
        okhttp.Execute();
    }

    private void choiceTime(final TextView tv, final String type) {
        // The picker's start date is derived from the field text: for "sd", "2024-03-05" becomes
        // year 2024, month index 2 (Calendar months start at 0) and day 5. Empty text keeps today.
        Calendar time = null;
        try {
            time = Calendar.getInstance();
            if (!TextUtils.isEmpty(tv.getText().toString().trim())) {
                if (type.equals("xd")) {
                    time = null;
                } else {
                    String[] strs = tv.getText().toString().split("-");
                    // All three parseInt calls are evaluated before set runs, so text that fails
                    // to parse leaves the Calendar at the current moment, and the catch below lets
                    // the picker open on that.
                    time.set(Integer.parseInt(strs[0]), Integer.parseInt(strs[1]) - 1, Integer.parseInt(strs[2]));
                }
            }
        } catch (Exception e) {
        }

        TimePickerView pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The picked date is formatted with UtilBox.dateformat1 and always written to
                // tvThgladdTime, not to the tv argument.
                String selectTime = UtilBox.dateformat1.format(date);
                tvThgladdTime.setText(selectTime);
            }
        }).setType(new boolean[]{true, true, true, type.equals("xd"), type.equals("xd"), type.equals("xd")})
                .setCancelText("取消").setSubmitText("确定")
                .setContentTextSize(18).setTitleSize(20).setTitleText("请选择").setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleColor(mContext.getResources().getColor(R.color.c_333))
                .setSubmitColor(mContext.getResources().getColor(R.color.colorPrimary))
                .setCancelColor(mContext.getResources().getColor(R.color.c_333))
                .setTitleBgColor(mContext.getResources().getColor(R.color.white))
                .setBgColor(mContext.getResources().getColor(R.color.white))
                .setDate(time)
                .setLabel("年", "月", "日", "时", "分", "秒").isCenterLabel(false)
                .isDialog(true).build();
        pvTime.show();
    }

    /**
     * Empty until a customer is picked; the submit and pay checks test this value.
     */
    private String customerid = "";
    /**
     * bdMode selects voice parsing and the batch dialog mode; ZhengXu and DaoXu are the two values
     * stored under "SortAddTHGoods".
     */
    private String bdMode = "DJBD", ZhengXu = "ZhengXu", DaoXu = "DaoXu";
    /**
     * When not -1, this index is removed before the first complete voice entry is added in
     * jiexiDJ, and then reset to -1.
     */
    private int posiDj = -1;
    /**
     * Holds every goods line of the order; shared by the adapter, the edit and delete dialogs, the
     * total in the pay branch and the submitted bean.
     */
    private List<AddTHSubmitBean.DetailsListBean> djcarList = new ArrayList<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the result code and CHOOSE_CUSTOMER_CODE must match; a cancelled pick leaves the
        // earlier customer in place.
        if (resultCode == RESULT_OK && requestCode == StaticDataUtils.CHOOSE_CUSTOMER_CODE) {
            // Reads the picked customer from the "customer" Serializable extra; its id feeds the
            // submit checks and the bean, its name is shown on the button.
            CustomerListBean customer = (CustomerListBean) data.getSerializableExtra("customer");
            customerid = customer.getId();
            tvThgladdAddcustomer.setText(customer.getName());
        }
    }

    /**
     * Parses speech text into goods entries. Complete entries (name, quantity, unit and price all
     * present) are added at once through panduanDJ. Each incomplete entry adds its four parts,
     * joined, plus a comma to strInfo. It returns -1 when any entry was incomplete and the batch
     * dialog was opened, otherwise 1, which includes when nothing was parsed.
     */
    private int jiexiDJ(String str) {
        ChineseChangeToNumber3 changeNumber = new ChineseChangeToNumber3();
        List<ChineseChangeToNumber3.GoodsInfo> list = changeNumber.ChineseToNumber(str);
        if (list.size() > 0) {
            String strInfo = "";
            for (int i = 0; i < list.size(); i++) {
                if (TextUtils.isEmpty(list.get(i).getName()) || TextUtils.isEmpty(list.get(i).getNum()) || TextUtils.isEmpty(list.get(i).getUnit()) || TextUtils.isEmpty(list.get(i).getPrice())) {
                    strInfo = strInfo + list.get(i).getName() + list.get(i).getNum() + list.get(i).getUnit() + list.get(i).getPrice() + ",";
                } else {
                    // Only a complete first entry triggers the posiDj removal; if the first entry
                    // is incomplete, posiDj is kept.
                    if (i == 0) {
                        if (posiDj != -1) {
                            djcarList.remove(posiDj);
                            posiDj = -1;
                        }
                    }
                    // Position 0 is ignored for "add"; where the line lands depends only on the
                    // sort preference.
                    panduanDJ(list.get(i).getName(), list.get(i).getUnit(), list.get(i).getNum(), list.get(i).getPrice(), "", "add", 0);
                }
            }
            if (!TextUtils.isEmpty(strInfo)) {
                DialogPiLiangBd dialogPiLiangBd = new DialogPiLiangBd(mContext, 0);
                // The trailing comma is cut off before the incomplete text is put in the dialog;
                // strInfo is never empty here because each incomplete entry adds at least a comma.
                dialogPiLiangBd.setInfo("djpiliang", strInfo.substring(0, strInfo.length() - 1), new DialogPiLiangBd.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(String str, EditText etHint) {
                        if (TextUtils.isEmpty(str)) {
                            ToastUtils.getInstance(mContext).showMessage("请输入内容");
                            return;
                        }
                        UtilBox.hintKeyboard(THGLAddActivity.this);
                        jiexiPiLiangDJ(str, dialogPiLiangBd, etHint);
                    }
                });
                dialogPiLiangBd.show();
                if (!UtilBox.isPad(mContext)) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            UtilBox.showSoftInput(mContext);
                        }
                    }, 300);
                }
                return -1;
            } else {
                return 1;
            }
        }
        return 1;
    }

    /**
     * Checks typed batch text all or nothing. Every parsed entry must have name, quantity, unit
     * and price. If even one lacks a field, nothing is added and the dialog stays open; only a
     * fully valid batch closes it and adds lines. An empty parse result does nothing, and the
     * dialog stays open.
     */
    private void jiexiPiLiangDJ(String str, DialogPiLiangBd dialogPiLiangBd, EditText newetHint) {
        ChineseChangeToNumber2 changeNumber = new ChineseChangeToNumber2();
        List<ChineseChangeToNumber2.GoodsInfo> list = changeNumber.ChineseToNumber(str);
        UtilBox.Log("解析集合===" + new Gson().toJson(list));
        if (list.size() > 0) {
            // The styled copy of the input that gets the red marks; it replaces the dialog text
            // only when some entry is incomplete.
            SpannableStringBuilder ssb = new SpannableStringBuilder(str);
            String strInfo = "";
            // Counts complete entries; comparing it with the list size below decides between
            // marking the input and adding the lines.
            int listIntent = 0;
            for (int i = 0; i < list.size(); i++) {
                //判断商品信息是否完整
                if (TextUtils.isEmpty(list.get(i).getName()) || TextUtils.isEmpty(list.get(i).getNum()) || TextUtils.isEmpty(list.get(i).getUnit()) || TextUtils.isEmpty(list.get(i).getPrice())) {
                    //标记商品为红色
                    Pattern p = Pattern.compile(Pattern.quote(list.get(i).getContent()));
                    // The content is quoted, so it is matched as literal text, and every
                    // occurrence of it in the input is marked, not only the entry's own.
                    Matcher m = p.matcher(str);
                    while (m.find()) {
                        UtilBox.Log("1212===" + m.group() + "--" + m.end());
                        // m.end() minus the match length equals m.start(), so each span covers
                        // exactly the matched text.
                        ssb.setSpan(new ForegroundColorSpan(Color.RED), m.end() - m.group().length(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    // Only the first missing field is reported, checked in the order name,
                    // quantity, unit, price, with a 1-based entry number; an entry lacking
                    // quantity and unit is reported only for quantity.
                    if (TextUtils.isEmpty(list.get(i).getName())) {
                        strInfo = strInfo + "第" + (i + 1) + "个商品“" + list.get(i).getContent() + "”缺少商品名称" + "\n";
                    } else if (TextUtils.isEmpty(list.get(i).getNum())) {
                        strInfo = strInfo + "第" + (i + 1) + "个商品“" + list.get(i).getContent() + "”缺少数量" + "\n";
                    } else if (TextUtils.isEmpty(list.get(i).getUnit())) {
                        strInfo = strInfo + "第" + (i + 1) + "个商品“" + list.get(i).getContent() + "”缺少单位" + "\n";
                    } else if (TextUtils.isEmpty(list.get(i).getPrice())) {
                        strInfo = strInfo + "第" + (i + 1) + "个商品“" + list.get(i).getContent() + "”缺少单价" + "\n";
                    }
                } else {
                    listIntent++;
                }
            }
            //是否包含没解析的（商品信息不完整）
            if (listIntent < list.size()) {
                newetHint.setText(ssb);
                // strInfo has at least one line here, since each incomplete entry matches one of
                // the four branches; the substring drops only the final newline.
                ToastUtils.getInstance(mContext).showMessage(strInfo.substring(0, strInfo.length() - 1));
            } else {
                dialogPiLiangBd.dismiss();
                // The clipboard is cleared only after a fully accepted batch.
                UtilBox.clearClipboard();

                for (int i = 0; i < list.size(); i++) {
                    // All entries are complete in this branch, so this check never skips one; each
                    // is added in parse order through panduanDJ.
                    if (TextUtils.isEmpty(list.get(i).getName()) || TextUtils.isEmpty(list.get(i).getNum()) || TextUtils.isEmpty(list.get(i).getUnit()) || TextUtils.isEmpty(list.get(i).getPrice())) {
                    } else {
                        panduanDJ(list.get(i).getName(), list.get(i).getUnit(), list.get(i).getNum(), list.get(i).getPrice(), "", "add", 0);
                    }
                }
            }

        }
    }

    /**
     * Every change to a line's content ends here. "edit" overwrites the fields of the entry at
     * posi in place. Any other type builds a new line with empty remarks and adds it: appended
     * when the stored sort is ZhengXu, otherwise, including when nothing is stored, inserted at
     * index 0, which reverses a batch's order on screen.
     */
    private void panduanDJ(String name, String unit, String num, String price, String remark, String type, int posi) {
        if ("edit".equals(type)) {
            djcarList.get(posi).setProductName(name);
            djcarList.get(posi).setNum(num);
            djcarList.get(posi).setUnit(unit);
            djcarList.get(posi).setPrice(price);
            djcarList.get(posi).setRemarks(remark);
        } else {
            if (ZhengXu.equals(SharedPreferenceUtil.getStringData("SortAddTHGoods"))) {
                djcarList.add(new AddTHSubmitBean.DetailsListBean(unit, num, price, "", name));
            } else {
                djcarList.add(0, new AddTHSubmitBean.DetailsListBean(unit, num, price, "", name));
            }
        }
        // Runs after both branches; adapter must already exist, which setAdapter in onCreate
        // guarantees.
        adapter.notifyDataSetChanged();
    }

}
