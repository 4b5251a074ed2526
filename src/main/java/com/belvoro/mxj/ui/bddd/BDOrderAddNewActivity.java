/*
 * Screen for entering a new order in one of two modes: plain (PTBD) and priced (DJBD). Each mode
 * has its own goods list, customer label, date fields and remarks, and the chosen mode is stored
 * in SharedPreferences under BDMode. Goods enter a list by typing a name with catalogue search,
 * through a batch text dialog, or by iFlytek dictation. Free text is split into name, quantity,
 * unit (and price in priced mode) by ChineseChangeToNumber or ChineseChangeToNumber2, and panduan
 * or panduanDJ looks each item up in the full catalogue fetched at start. Submitting needs at
 * least one row and a chosen customer, and posts the active mode's list as JSON.
 */
package com.belvoro.mxj.ui.bddd;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.BDAddGoodsAdapter;
import com.belvoro.mxj.adapter.BDDJAddGoodsAdapter;
import com.belvoro.mxj.adapter.GoodsSearchAdapter;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.base.PermissionRequestActivity;
import com.belvoro.mxj.bean.AddBDSubmitBean;
import com.belvoro.mxj.bean.AddDJBDSubmitBean;
import com.belvoro.mxj.bean.BDGoodsListBean;
import com.belvoro.mxj.bean.CommonEvent;
import com.belvoro.mxj.bean.CustomerListBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.NetBean;
import com.belvoro.mxj.iflytek.JsonParser;
import com.belvoro.mxj.ui.sy.CustomerListActivity;
import com.belvoro.mxj.utils.ChineseChangeToNumber;
import com.belvoro.mxj.utils.ChineseChangeToNumber2;
import com.belvoro.mxj.utils.click.OnDialogClickListener;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.views.CommonTipsDialog;
import com.belvoro.mxj.views.CustomDialog;
import com.belvoro.mxj.views.DialogCommonTip;
import com.belvoro.mxj.views.DialogDJBDGoods;
import com.belvoro.mxj.views.DialogPiLiangBd;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 报单新增
 */
public class BDOrderAddNewActivity extends BaseActivity {

    /**
     * Delivery date of the plain panel. It starts at the next day and is picked without a time
     * part; choiceTime writes the same value into tvdjbdaddTime as well.
     */
    @BindView(R.id.tv_bdddadd_time)
    TextView tvTime;
    /**
     * Order time of the plain panel, formatted with dateformat3 from the current moment and kept
     * equal to tvDjbdaddXdtime by choiceTime.
     */
    @BindView(R.id.tv_bdddadd_xdtime)
    TextView tvBdddaddXdtime;
    /**
     * Its text changes start a catalogue search while canListen is true. When the quantity field
     * is empty, the confirm button parses this whole text as a phrase instead.
     */
    @BindView(R.id.et_bdddadd_name)
    EditText etBdddaddName;
    /**
     * Left empty, it makes the confirm button treat the name field as a free phrase for jiexi,
     * rather than reading quantity and unit from their own fields.
     */
    @BindView(R.id.et_bdddadd_num)
    EditText etBdddaddNum;
    /**
     * Made non-focusable while a catalogue product is selected, so the row keeps the catalogue
     * unit; reset puts it back to 斤 and makes it focusable again.
     */
    @BindView(R.id.et_bdddadd_unit)
    EditText etBdddaddUnit;
    @BindView(R.id.et_bdddadd_remarks)
    EditText et_bdddadd_remarks;

    /**
     * Shows the chosen customer's name; onActivityResult writes the same name into the priced
     * panel's label too.
     */
    @BindView(R.id.tv_bdddadd_addcustomer)
    TextView tvBdddaddAddcustomer;
    /**
     * Catalogue id of the goods picked from search or restored from a tapped row. Empty means the
     * name is free text, and confirm then matches it through panduan.
     */
    private String proId = "";
    /**
     * Name that belongs with proId; once the name field no longer equals it, the text watcher
     * clears both and unlocks the unit field.
     */
    private String proName = "";
    /**
     * Index in carList of the plain row being edited, or -1. On confirm that row is removed before
     * the edited values are inserted at index 0.
     */
    private int posi = -1;

    private BDAddGoodsAdapter carAdapter;
    /**
     * Any value other than DJBD means plain mode. initView overwrites it with the stored BDMode,
     * so a missing stored value also gives plain mode.
     */
    private String bdMode = "PTBD";
    /**
     * Rows of the plain order, newest first because every insert goes to index 0. The same list
     * object serves as adapter data and as the submitted details list.
     */
    private List<AddBDSubmitBean.DetailsListBean> carList = new ArrayList<>();
    @BindView(R.id.rv_bdddadd_goods)
    RecyclerView rvBdddaddGoods;

    private GoodsSearchAdapter goodsSearchAdapter;
    /**
     * Drop-down of search results under the name field; it is hidden when the query is empty or
     * returns no entries.
     */
    @BindView(R.id.rv_dialogListTop)
    RecyclerView rv_dialogListTop;

    @BindView(R.id.ll_dialogListTop)
    LinearLayout ll_dialogListTop;
    @BindView(R.id.ll_bdddadd_voice)
    LinearLayout llBdddaddVoice;

    /**
     * Results for the current name text, replaced on each search response; taps in the search list
     * index into it.
     */
    private List<BDGoodsListBean> goodsList = new ArrayList<>();
    /**
     * Whole catalogue, used by panduan and panduanDJ for name and unit matching. It stays empty
     * until its request answers, so text parsed before then always yields type 2 rows.
     */
    private List<BDGoodsListBean> goodsListFinal = new ArrayList<>();
    /**
     * Id of the customer picked in CustomerListActivity; while empty, submission stops with a
     * prompt.
     */
    private String customerid = "";

    /**
     * While false, the text watcher ignores changes, so filling the name field from code neither
     * starts a search nor clears proId. The next focus of the name field or a reset sets it back
     * to true.
     */
    private boolean canListen = true;

    @BindView(R.id.ll_ptbd)
    LinearLayout llPtbd;
    /**
     * Priced panel; initView shows it and hides llPtbd when the stored mode is DJBD, and
     * moreTextListener swaps the two.
     */
    @BindView(R.id.ll_djbd)
    LinearLayout llDjbd;
    @BindView(R.id.rv_djbdadd_goods)
    RecyclerView rvDjbdaddGoods;
    @BindView(R.id.tv_djbdadd_addcustomer)
    TextView tvdjbdaddAddcustomer;
    @BindView(R.id.tv_djbdadd_time)
    TextView tvdjbdaddTime;
    @BindView(R.id.tv_djbdadd_xdtime)
    TextView tvDjbdaddXdtime;
    @BindView(R.id.et_djbdadd_remarks)
    EditText et_djbdadd_remarks;

    private BDDJAddGoodsAdapter djcarAdapter;
    /**
     * Rows of the priced order, new rows at index 0. Tapping a row edits it by index through
     * DialogDJBDGoods and panduanDJ.
     */
    private List<AddDJBDSubmitBean.DetailsListBean> djcarList = new ArrayList<>();
    /**
     * Priced counterpart of posi. When it is not -1, jiexiDJ removes that row before adding the
     * first parsed item.
     */
    private int posiDj = -1;

    @Override
    public int setBaseView() {
        return R.layout.activity_bdorder_add_new;
    }

    @Override
    public String setTitleText() {
        return "报单新增";
    }

    /**
     * ButterKnife must bind before initView and setAdapter because both touch bound views. The
     * permission request here only asks, since both callbacks are empty; the voice button asks
     * again and acts on the result. The full catalogue is requested last so that later name
     * matching has data.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The right title text acts as the mode switch; its tap is handled in moreTextListener.
        setTvRight("切换模式");
        initView();
        setAdapter();
        initIflytek();
        requestPermission("语音听写:需要麦克风和内存权限", new PermissionRequestActivity.CallBack() {
            @Override
            public void hasPermission() {
            }

            @Override
            public void lossPermission() {
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        getGoodsListFinal();
    }

    /**
     * Restores the mode from SharedPreferences, fills the date fields of both panels, and wires
     * the name field's search behaviour.
     */
    private void initView() {
        bdMode = SharedPreferenceUtil.getStringData("BDMode");
        if ("DJBD".equals(bdMode)) {
            setTvTitle("带价报单");
            llDjbd.setVisibility(View.VISIBLE);
            llPtbd.setVisibility(View.GONE);
        } else {
            setTvTitle("普通报单");
        }
        // Delivery dates start at the day returned by UtilBox.getNextday and order times at now.
        // Both panels get the same values, so switching mode keeps them.
        tvTime.setText(UtilBox.getNextday());
        tvBdddaddXdtime.setText(UtilBox.dateformat3.format(new Date()));

        tvdjbdaddTime.setText(UtilBox.getNextday());
        tvDjbdaddXdtime.setText(UtilBox.dateformat3.format(new Date()));

        // Re-arms search after a fill from code. The first focus after canListen was cleared sets
        // it true and moves the cursor to the end, so the next user edit searches again.
        etBdddaddName.setOnFocusChangeListener((view, b) -> {
            if (b) {
                if (!canListen) {
                    canListen = true;
                    etBdddaddName.setSelection(etBdddaddName.getText().toString().trim().length());
                }
            }
        });
        etBdddaddName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Skips edits made by code while canListen is false, such as after picking a
                // search result or tapping a row.
                if (!canListen) {
                    return;
                }
                // A chosen catalogue product whose name was then edited away is dropped. The row
                // will be matched again by panduan on confirm, and the unit becomes editable.
                if (!TextUtils.isEmpty(proId) && !etBdddaddName.getText().toString().trim().equals(proName)) {
                    proName = "";
                    proId = "";
                    etBdddaddUnit.setFocusable(true);
                    etBdddaddUnit.setFocusableInTouchMode(true);
                }
                // A non-empty name sends a new search request on every change; an empty name
                // clears and hides the result list at once, without a request.
                if (!TextUtils.isEmpty(etBdddaddName.getText().toString().trim())) {
                    //搜索商品
                    getGoodsList();
                } else {
                    goodsList.clear();
                    goodsSearchAdapter.notifyDataSetChanged();
                    ll_dialogListTop.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * After confirmation, flips the mode, stores it, swaps the visible panel and empties the list
     * of the mode being left. Leaving plain mode also calls reset, which clears the entry fields
     * and posi; leaving priced mode clears posiDj.
     */
    @Override
    public void moreTextListener() {
        super.moreTextListener();
        new CommonTipsDialog(mContext, "切换模式后,将清空录入的商品,请确认是否切换?", "确认", new OnDialogClickListener() {
            @Override
            public void onDialogClick(View v) {
                if ("DJBD".equals(bdMode)) {
                    bdMode = "PTBD";
                    SharedPreferenceUtil.SaveData("BDMode", "PTBD");
                    setTvTitle("普通报单");
                    llDjbd.setVisibility(View.GONE);
                    llPtbd.setVisibility(View.VISIBLE);
                    djcarList.clear();
                    djcarAdapter.notifyDataSetChanged();
                    posiDj = -1;
                } else {
                    bdMode = "DJBD";
                    SharedPreferenceUtil.SaveData("BDMode", "DJBD");
                    setTvTitle("带价报单");
                    llDjbd.setVisibility(View.VISIBLE);
                    llPtbd.setVisibility(View.GONE);
                    carList.clear();
                    carAdapter.notifyDataSetChanged();
                    reset();
                }
            }
        });
    }

    /**
     * One handler serves both panels. Taps that UtilBox.isFastClick flags are dropped, so a double
     * tap does not submit or add twice.
     */
    @OnClick({R.id.tv_bdddadd_clear, R.id.tv_bdddadd_queding, R.id.tv_bdddadd_time, R.id.tv_bdddadd_xdtime, R.id.tv_bdddadd_tijiao, R.id.ll_dialogListTop, R.id.tv_bdddadd_addcustomer, R.id.ll_bdddadd_piliang, R.id.ll_bdddadd_voice, R.id.tv_djbdadd_time, R.id.tv_djbdadd_xdtime, R.id.tv_djbdadd_addcustomer})
    public void onViewClicked(View view) {
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            // Both customer buttons open the same picker, passing the current id and type BD; the
            // choice comes back in onActivityResult under request code 1001.
            case R.id.tv_bdddadd_addcustomer:
            case R.id.tv_djbdadd_addcustomer:
                startActivityForResult(new Intent(mContext, CustomerListActivity.class)
                        .putExtra("customerId", customerid).putExtra("customerType", "BD"), 1001);
                break;
            // Clears only the active mode's list after confirmation; posi is reset only in plain
            // mode.
            case R.id.tv_bdddadd_clear:
                new DialogCommonTip(mContext, "确定", "确定要清空吗？", new DialogCommonTip.OnDialogClickListener() {
                    @Override
                    public void onDialogClick() {
                        if ("DJBD".equals(bdMode)) {
                            djcarList.clear();
                            djcarAdapter.notifyDataSetChanged();
                        } else {
                            carList.clear();
                            carAdapter.notifyDataSetChanged();
                            posi = -1;
                        }
                    }
                });
                break;
            // Confirm for the plain entry row. A name is required; an empty quantity means the
            // name is parsed as a phrase; otherwise one row is built from the three fields.
            case R.id.tv_bdddadd_queding:
                if (TextUtils.isEmpty(etBdddaddName.getText().toString().trim())) {
                    showMessage("请输入商品名称");
                    return;
                }
                // A phrase in the name field goes to jiexi, which may add several rows. A negative
                // result returns before reset, so the text stays in the field for correction.
                if (TextUtils.isEmpty(etBdddaddNum.getText().toString().trim())) {
                    int jiexi = jiexi(etBdddaddName.getText().toString().trim());
                    if (jiexi < 0) {
                        return;
                    }
                } else {
                    if (TextUtils.isEmpty(etBdddaddUnit.getText().toString().trim())) {
                        showMessage("请输入单位");
                        return;
                    }
                    // When a row was tapped for editing, the old row is removed here and the
                    // edited one goes back at index 0, so an edit moves the row to the top.
                    if (posi != -1) {
                        carList.remove(posi);
                        posi = -1;
                    }
                    // With no catalogue id the name and unit are matched in panduan; with proId
                    // set, the row is added directly as type 1 with that id and the unit field's
                    // text.
                    if (TextUtils.isEmpty(proId)) {
                        //拼接手写
                        panduan(etBdddaddName.getText().toString().trim(), etBdddaddUnit.getText().toString().trim(), etBdddaddNum.getText().toString().trim());
                    } else {
                        //选择的
                        carList.add(0, new AddBDSubmitBean.DetailsListBean(etBdddaddUnit.getText().toString().trim(), etBdddaddNum.getText().toString().trim(), proId, etBdddaddName.getText().toString().trim(), 1));
                        carAdapter.notifyDataSetChanged();
                    }
                }
                // Runs after both paths, including a successful jiexi, so the entry row starts
                // over empty with unit 斤.
                reset();
                break;
            // Submission needs rows in the active mode's list and then a chosen customer; this
            // order decides which prompt shows first.
            case R.id.tv_bdddadd_tijiao:
                if ("DJBD".equals(bdMode)) {
                    if (djcarList.size() == 0) {
                        ToastUtils.getInstance(mContext).showMessage("请添加商品");
                        return;
                    }
                } else {
                    if (carList.size() == 0) {
                        ToastUtils.getInstance(mContext).showMessage("请添加商品");
                        return;
                    }
                }
                if (TextUtils.isEmpty(customerid)) {
                    ToastUtils.getInstance(mContext).showMessage("请选择客户");
                    return;
                }
                if ("DJBD".equals(bdMode)) {
                    xiadanDJ();
                } else {
                    xiadan();
                }
                break;
            // sd pickers show a date only and write both delivery fields; xd pickers also show
            // hour, minute and second and write both order-time fields.
            case R.id.tv_bdddadd_time:
                choiceTime(tvTime, "sd");
                break;
            case R.id.tv_bdddadd_xdtime:
                choiceTime(tvBdddaddXdtime, "xd");
                break;
            case R.id.tv_djbdadd_time:
                choiceTime(tvdjbdaddTime, "sd");
                break;
            case R.id.tv_djbdadd_xdtime:
                choiceTime(tvDjbdaddXdtime, "xd");
                break;
            // Tapping the overlay around the search results hides it without choosing anything.
            case R.id.ll_dialogListTop:
                ll_dialogListTop.setVisibility(View.GONE);
                break;
            // The batch dialog gets its type string from the mode. Non-empty text goes to the
            // matching parser, which dismisses the dialog only when every item parsed in full.
            case R.id.ll_bdddadd_piliang:
                DialogPiLiangBd dialogPiLiangBd = new DialogPiLiangBd(mContext, 0);
                dialogPiLiangBd.setInfo("DJBD".equals(bdMode) ? ("djpiliang") : ("piliang"), "", new DialogPiLiangBd.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(String str, EditText et) {
                        if (TextUtils.isEmpty(str)) {
                            ToastUtils.getInstance(mContext).showMessage("请输入内容");
                            return;
                        }
                        UtilBox.hintKeyboard(BDOrderAddNewActivity.this);
                        if ("DJBD".equals(bdMode)) {
                            jiexiPiLiangDJ(str, dialogPiLiangBd, et);
                        } else {
                            etBdddaddName.clearFocus();
                            jiexiPiLiang(str, dialogPiLiangBd, et);
                        }
                    }
                });
                dialogPiLiangBd.show();
                // The soft keyboard is requested 300 ms after show() instead of at the same
                // moment.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        UtilBox.showSoftInput(BDOrderAddNewActivity.this.mContext);
                    }

                }, 300);
                break;
            // Voice input asks for microphone and storage each time. On grant it drops an earlier
            // dictation's pieces, sets the engine parameters and opens the iFlytek dialog, whose
            // results arrive in printResult.
            case R.id.ll_bdddadd_voice:
                requestPermission("语音听写:需要麦克风和内存权限", new PermissionRequestActivity.CallBack() {
                    @Override
                    public void hasPermission() {
                        // Emptied so that text from a previous dictation is not joined onto the
                        // new one.
                        mIatResults.clear();
                        setParam();
                        mIatDialog.setListener(mRecognizerDialogListener);
                        mIatDialog.show();
                        ToastUtils.getInstance(mContext).showMessage("请开始说话…");
                    }

                    @Override
                    public void lossPermission() {
                        ToastUtils.getInstance(mContext).showMessage("获取权限失败,请手动开启");
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
                break;
        }
    }

    /**
     * Parses batch text and adds items only when every item has name, quantity and unit. Otherwise
     * nothing is added, the incomplete items' text is shown in red inside the dialog, and a toast
     * lists what each one lacks. An empty parse result adds nothing and leaves the dialog open.
     */
    private void jiexiPiLiang(String str, DialogPiLiangBd dialogPiLiangBd, EditText et) {
        String[] splitWord = str.split(";|；|、|\\s+|,|，|。|:|：|\\?|？");
        String content = str;
        List<ChineseChangeToNumber.GoodsInfo> goodsInfoList = new ChineseChangeToNumber().ChineseToNumber(str);
        if (goodsInfoList.size() > 0) {
            int count = 0;
            String hint = "";
            for (int j = 0; j < goodsInfoList.size(); j++) {
                if (!TextUtils.isEmpty(goodsInfoList.get(j).getName())
                        && !TextUtils.isEmpty(goodsInfoList.get(j).getNum())
                        && !TextUtils.isEmpty(goodsInfoList.get(j).getUnit())) {
                    count++;
                } else {
                    // Each incomplete item's source text is wrapped in a red font tag. replace
                    // marks every occurrence of that text, and newlines become br below so
                    // Html.fromHtml keeps the line breaks.
                    if (content.contains(goodsInfoList.get(j).getContent())) {
                        content = content.replace(goodsInfoList.get(j).getContent(),
                                "<font color='#AD2E23'>" + goodsInfoList.get(j).getContent() + "</font>");
                    }
                    // Only the first missing field per item is reported, in the order name,
                    // quantity, unit. For example, a second item lacking only its unit adds a line
                    // 第2个商品“…”缺少单位.
                    if (TextUtils.isEmpty(goodsInfoList.get(j).getName())) {//名称没识别到
                        hint += "第" + (j + 1) + "个商品“" + goodsInfoList.get(j).getContent() + "”缺少商品名称" + "\n";
                    } else if (TextUtils.isEmpty(goodsInfoList.get(j).getNum())) {//数量没识别到
                        hint += "第" + (j + 1) + "个商品“" + goodsInfoList.get(j).getContent() + "”缺少数量" + "\n";
                    } else if (TextUtils.isEmpty(goodsInfoList.get(j).getUnit())) {//单位没识别到
                        hint += "第" + (j + 1) + "个商品“" + goodsInfoList.get(j).getContent() + "”缺少单位" + "\n";
                    }
                }
            }
            // hint cannot be empty here, because each incomplete item added one line; substring
            // drops its final newline.
            if (count < goodsInfoList.size()) {
                et.setText(Html.fromHtml(content.replace("\n", "<br>")));
                ToastUtils.getInstance(mContext).showMessage(hint.substring(0, hint.length() - 1));
                return;
            } else {
                dialogPiLiangBd.dismiss();
            }
            // Every item is complete at this point, so the check repeats the earlier one. Each
            // item goes through panduan and lands at index 0, which leaves the last parsed item on
            // top.
            for (int i = 0; i < goodsInfoList.size(); i++) {
                if (!TextUtils.isEmpty(goodsInfoList.get(i).getName())
                        && !TextUtils.isEmpty(goodsInfoList.get(i).getNum())
                        && !TextUtils.isEmpty(goodsInfoList.get(i).getUnit())) {
                    panduan(goodsInfoList.get(i).getName(), goodsInfoList.get(i).getUnit(), goodsInfoList.get(i).getNum());
                }
            }
        }
    }

    /**
     * Parses a phrase for the plain entry row and adds one row per item through panduan. It
     * returns -1 at the first incomplete item, with a message for its first missing field, after
     * earlier items were already added. Otherwise it returns 1, including when nothing was parsed.
     */
    private int jiexi(String str) {
        //开始识别结果
        List<ChineseChangeToNumber.GoodsInfo> goodsInfoList = new ChineseChangeToNumber().ChineseToNumber(str);
        if (goodsInfoList.size() > 0) {
            for (int i = 0; i < goodsInfoList.size(); i++) {
                if (TextUtils.isEmpty(goodsInfoList.get(i).getName())
                        || TextUtils.isEmpty(goodsInfoList.get(i).getNum())
                        || TextUtils.isEmpty(goodsInfoList.get(i).getUnit())) {
                    if (TextUtils.isEmpty(goodsInfoList.get(i).getName())) {//名称没识别到
                        showMessage("请输入商品名称");
                    } else if (TextUtils.isEmpty(goodsInfoList.get(i).getNum())) {//数量没识别到
                        showMessage("请输入数量");
                    } else if (TextUtils.isEmpty(goodsInfoList.get(i).getUnit())) {//单位没识别到
                        showMessage("请输入单位");
                    }
                    return -1;
                }
                // The row being edited is removed once, before the first item is added, so the
                // parsed items replace it.
                if (i == 0) {
                    if (posi != -1) {
                        carList.remove(posi);
                        posi = -1;
                    }
                }
                //判断数组中是否有
                panduan(goodsInfoList.get(i).getName(), goodsInfoList.get(i).getUnit(), goodsInfoList.get(i).getNum());
            }

        }
        return 1;
    }

    /**
     * Adds a plain row at index 0. The first catalogue entry whose name and effective unit both
     * equal the input supplies its id, with type 1; otherwise the row gets an empty id and type 2.
     * Packaged type "0" compares the base unit name and any other value compares the unit name, so
     * an input unit of 斤 only matches a type "0" entry whose base unit is 斤.
     */
    private void panduan(String name, String unit, String num) {
        boolean isYiYou = false;
        for (int i = 0; i < goodsListFinal.size(); i++) {
            String unit1 = "";
            if ("0".equals(goodsListFinal.get(i).getPackagedType())) {
                unit1 = goodsListFinal.get(i).getBaseunitName();
            } else {
                unit1 = goodsListFinal.get(i).getUnitName();
            }
            if (goodsListFinal.get(i).getName().equals(name) && unit.equals(unit1)) {
                isYiYou = true;
                carList.add(0, new AddBDSubmitBean.DetailsListBean(unit, num, goodsListFinal.get(i).getId(), name, 1));
                carAdapter.notifyDataSetChanged();
                break;
            }
        }
        if (!isYiYou) {
            carList.add(0, new AddBDSubmitBean.DetailsListBean(unit, num, "", name, 2));
            carAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Priced counterpart of jiexi, built on ChineseChangeToNumber2, which also yields a price. An
     * item missing any of the four fields stops with -1 and a message, after earlier items were
     * added through panduanDJ in add mode.
     */
    private int jiexiDJ(String str) {
        //开始识别结果
        List<ChineseChangeToNumber2.GoodsInfo> goodsInfoList = new ChineseChangeToNumber2().ChineseToNumber(str);
        if (goodsInfoList.size() > 0) {
            for (int i = 0; i < goodsInfoList.size(); i++) {
                if (TextUtils.isEmpty(goodsInfoList.get(i).getName())
                        || TextUtils.isEmpty(goodsInfoList.get(i).getNum())
                        || TextUtils.isEmpty(goodsInfoList.get(i).getUnit())
                        || TextUtils.isEmpty(goodsInfoList.get(i).getPrice())) {
                    if (TextUtils.isEmpty(goodsInfoList.get(i).getName())) {//名称没识别到
                        showMessage("请输入商品名称");
                    } else if (TextUtils.isEmpty(goodsInfoList.get(i).getNum())) {//数量没识别到
                        showMessage("请输入数量");
                    } else if (TextUtils.isEmpty(goodsInfoList.get(i).getUnit())) {//单位没识别到
                        showMessage("请输入单位");
                    } else if (TextUtils.isEmpty(goodsInfoList.get(i).getPrice())) {//单价没识别到
                        showMessage("请输入单价");
                    }
                    return -1;
                }
                // Same single removal of the row being edited as in jiexi, using posiDj.
                if (i == 0) {
                    if (posiDj != -1) {
                        djcarList.remove(posiDj);
                        posiDj = -1;
                    }
                }
                //判断数组中是否有
                panduanDJ(goodsInfoList.get(i).getName(), goodsInfoList.get(i).getUnit(), goodsInfoList.get(i).getNum(), goodsInfoList.get(i).getPrice(), "add", 0);
            }

        }
        return 1;
    }

    /**
     * Same all-or-nothing batch parsing as jiexiPiLiang, with price as a fourth required field and
     * panduanDJ in add mode adding the rows. The parsed list is logged as JSON first.
     */
    private void jiexiPiLiangDJ(String str, DialogPiLiangBd dialogPiLiangBd, EditText et) {
        String[] splitWord = str.split(";|；|、|\\s+|,|，|。|:|：|\\?|？");
        String content = str;
        List<ChineseChangeToNumber2.GoodsInfo> goodsInfoList = new ChineseChangeToNumber2().ChineseToNumber(str);
        UtilBox.Log("解析集合===" + new Gson().toJson(goodsInfoList));
        if (goodsInfoList.size() > 0) {
            int count = 0;
            String hint = "";
            for (int j = 0; j < goodsInfoList.size(); j++) {
                if (!TextUtils.isEmpty(goodsInfoList.get(j).getName())
                        && !TextUtils.isEmpty(goodsInfoList.get(j).getNum())
                        && !TextUtils.isEmpty(goodsInfoList.get(j).getUnit())
                        && !TextUtils.isEmpty(goodsInfoList.get(j).getPrice())) {
                    count++;
                } else {
                    if (content.contains(goodsInfoList.get(j).getContent())) {
                        content = content.replace(goodsInfoList.get(j).getContent(),
                                "<font color='#AD2E23'>" + goodsInfoList.get(j).getContent() + "</font>");
                    }
                    if (TextUtils.isEmpty(goodsInfoList.get(j).getName())) {//名称没识别到
                        hint += "第" + (j + 1) + "个商品“" + goodsInfoList.get(j).getContent() + "”缺少商品名称" + "\n";
                    } else if (TextUtils.isEmpty(goodsInfoList.get(j).getNum())) {//数量没识别到
                        hint += "第" + (j + 1) + "个商品“" + goodsInfoList.get(j).getContent() + "”缺少数量" + "\n";
                    } else if (TextUtils.isEmpty(goodsInfoList.get(j).getUnit())) {//单位没识别到
                        hint += "第" + (j + 1) + "个商品“" + goodsInfoList.get(j).getContent() + "”缺少单位" + "\n";
                    } else if (TextUtils.isEmpty(goodsInfoList.get(j).getPrice())) {//单价没识别到
                        hint += "第" + (j + 1) + "个商品“" + goodsInfoList.get(j).getContent() + "”缺少单价" + "\n";
                    }
                }
            }
            if (count < goodsInfoList.size()) {
                et.setText(Html.fromHtml(content.replace("\n", "<br>")));
                ToastUtils.getInstance(mContext).showMessage(hint.substring(0, hint.length() - 1));
                return;
            } else {
                dialogPiLiangBd.dismiss();
            }
            for (int i = 0; i < goodsInfoList.size(); i++) {
                if (!TextUtils.isEmpty(goodsInfoList.get(i).getName())
                        && !TextUtils.isEmpty(goodsInfoList.get(i).getNum())
                        && !TextUtils.isEmpty(goodsInfoList.get(i).getUnit())
                        && !TextUtils.isEmpty(goodsInfoList.get(i).getPrice())) {
                    panduanDJ(goodsInfoList.get(i).getName(), goodsInfoList.get(i).getUnit(), goodsInfoList.get(i).getNum(), goodsInfoList.get(i).getPrice(), "add", 0);
                }
            }
        }
    }

    /**
     * Same matching as panduan for the priced mode. In "edit" mode a catalogue match replaces the
     * row at position with a type 1 row of that goods, and no match updates the row in place,
     * keeping its current product id and type; in "add" mode a new row is inserted at the top.
     */
    private void panduanDJ(String name, String unit, String num, String price, String mode, int position) {
        // Unit matching follows the packaged-type rule of panduan. position is read only in edit
        // mode, where it must be a valid index in djcarList.
        boolean isYiYou = false;
        for (int i = 0; i < goodsListFinal.size(); i++) {
            String unit1 = "";
            if ("0".equals(goodsListFinal.get(i).getPackagedType())) {
                unit1 = goodsListFinal.get(i).getBaseunitName();
            } else {
                unit1 = goodsListFinal.get(i).getUnitName();
            }
            if (goodsListFinal.get(i).getName().equals(name) && unit.equals(unit1)) {
                isYiYou = true;
                if ("edit".equals(mode)) {
                    djcarList.set(position, new AddDJBDSubmitBean.DetailsListBean(unit, num, goodsListFinal.get(i).getId(), name, 1, price));
                } else {
                    djcarList.add(0, new AddDJBDSubmitBean.DetailsListBean(unit, num, goodsListFinal.get(i).getId(), name, 1, price));
                }
                djcarAdapter.notifyDataSetChanged();
                break;
            }
        }
        if (!isYiYou) {
            if ("edit".equals(mode)) {
                djcarList.get(position).setProductName(name);
                djcarList.get(position).setPlaceAmount(num);
                djcarList.get(position).setBaseunitName(unit);
                djcarList.get(position).setRealPrice(price);
            } else {
                djcarList.add(0, new AddDJBDSubmitBean.DetailsListBean(unit, num, "", name, 2, price));
            }
            djcarAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns the plain entry row to its start state: search armed, no catalogue selection, no row
     * being edited, empty name and quantity, editable unit 斤, keyboard hidden. canListen is true
     * before the name is cleared, so the watcher sees the empty text and hides the search list.
     */
    private void reset() {
        canListen = true;
        proId = "";
        proName = "";
        posi = -1;
        etBdddaddName.setText("");
        etBdddaddName.clearFocus();
        etBdddaddNum.setText("");
        etBdddaddNum.clearFocus();
        etBdddaddUnit.setText("斤");
        etBdddaddUnit.clearFocus();
        etBdddaddUnit.setFocusable(true);
        etBdddaddUnit.setFocusableInTouchMode(true);
        UtilBox.hintKeyboard(BDOrderAddNewActivity.this);
    }

    /**
     * Builds the plain order from the customer, remarks, both time fields, companyId from
     * SharedPreferences and carList, and posts it as JSON in the str parameter with source 2. Only
     * success is handled here: it posts a refreshBDDD CommonEvent, shows the server message and
     * closes the screen.
     */
    private void xiadan() {
        AddBDSubmitBean addBDSubmitBean = new AddBDSubmitBean();
        addBDSubmitBean.setCustomerId(customerid);
        addBDSubmitBean.setRemarks(et_bdddadd_remarks.getText().toString().trim());
        addBDSubmitBean.setDeliveryTime(tvTime.getText().toString());
        addBDSubmitBean.setCompanyId(SharedPreferenceUtil.getStringData("companyId"));
        addBDSubmitBean.setSource("2");
        addBDSubmitBean.setPlaceOrderTime(tvBdddaddXdtime.getText().toString());
        addBDSubmitBean.setDetailsList(carList);
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl("https://orders.example/wx/bus-material/addPlaceOrder");
        commonOkhttp.putParams("str", new Gson().toJson(addBDSubmitBean));
        commonOkhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccessMessage(int code, String message) {
                super.onSuccessMessage(code, message);
                EventBus.getDefault().post(new CommonEvent("refreshBDDD"));
                ToastUtils.getInstance(mContext).showMessage(message);
                finishActivity();
            }
        });
        commonOkhttp.Execute();
    }

    /**
     * Priced version of xiadan: the fields come from the priced panel and the list from djcarList,
     * sent to the price-aware endpoint.
     */
    private void xiadanDJ() {
        AddDJBDSubmitBean addBDSubmitBean = new AddDJBDSubmitBean();
        addBDSubmitBean.setCustomerId(customerid);
        addBDSubmitBean.setRemarks(et_djbdadd_remarks.getText().toString().trim());
        addBDSubmitBean.setDeliveryTime(tvdjbdaddTime.getText().toString());
        addBDSubmitBean.setCompanyId(SharedPreferenceUtil.getStringData("companyId"));
        addBDSubmitBean.setSource("2");
        addBDSubmitBean.setPlaceOrderTime(tvDjbdaddXdtime.getText().toString());
        addBDSubmitBean.setDetailsList(djcarList);
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl("https://orders.example/wx/bus-material/addPlaceOrderWithPrice");
        commonOkhttp.putParams("str", new Gson().toJson(addBDSubmitBean));
        commonOkhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccessMessage(int code, String message) {
                super.onSuccessMessage(code, message);
                EventBus.getDefault().post(new CommonEvent("refreshBDDD"));
                ToastUtils.getInstance(mContext).showMessage(message);
                finishActivity();
            }
        });
        commonOkhttp.Execute();
    }

    /**
     * Only request 1001 with RESULT_OK is handled. The picked CustomerListBean is read from the
     * customer extra, and its name goes to both panels, so switching mode keeps the customer.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {//回调方法
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    CustomerListBean customer = (CustomerListBean) data.getSerializableExtra("customer");
                    customerid = customer.getId();
                    tvBdddaddAddcustomer.setText(customer.getName());
                    tvdjbdaddAddcustomer.setText(customer.getName());
                    break;
            }
        }
    }

    /**
     * Closes the dictation dialog, then cancels and destroys the recognizer before the base
     * teardown.
     */
    @Override
    public void onDestroy() {
        if (mIatDialog != null) {
            mIatDialog.dismiss();
        }
        if (mIat != null) {
            mIat.cancel();
            mIat.destroy();
        }
        super.onDestroy();
    }

    /**
     * The three adapters wrap the field lists directly, so every change to those lists here is
     * followed by notifyDataSetChanged.
     */
    private void setAdapter() {
        goodsSearchAdapter = new GoodsSearchAdapter(R.layout.item_search_goods_list, goodsList);
        rv_dialogListTop.setLayoutManager(new LinearLayoutManager(mContext));
        rv_dialogListTop.setAdapter(goodsSearchAdapter);
        goodsSearchAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // Picking a result fills the name and catalogue unit with canListen false, so the
                // fill starts no new search. It stores the id and name, locks the unit field and
                // hides the list.
                String unit = "";
                if ("0".equals(goodsList.get(i).getPackagedType())) {
                    unit = goodsList.get(i).getBaseunitName();
                } else {
                    unit = goodsList.get(i).getUnitName();
                }
                canListen = false;
                proId = goodsList.get(i).getId();
                proName = goodsList.get(i).getName();
                etBdddaddName.setText(proName);
                etBdddaddName.setSelection(etBdddaddName.getText().toString().trim().length());
                etBdddaddName.clearFocus();
                UtilBox.hintKeyboard(mContext, etBdddaddName);
                etBdddaddUnit.setText(unit);
                etBdddaddUnit.setFocusable(false);
                etBdddaddUnit.setFocusableInTouchMode(false);
                ll_dialogListTop.setVisibility(View.GONE);
            }
        });

        carAdapter = new BDAddGoodsAdapter(R.layout.item_goods_bd_add, carList);
        rvBdddaddGoods.setAdapter(carAdapter);
        // Only a row's delete view reports child clicks, and deletion waits for confirmation.
        carAdapter.addChildClickViewIds(R.id.tv_delete_item_goods_bd_add);
        carAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
                new DialogCommonTip(mContext, "确定", "确定要删除吗？", new DialogCommonTip.OnDialogClickListener() {
                    @Override
                    public void onDialogClick() {
                        // position was captured when the delete was tapped; the list is rebuilt in
                        // full afterwards with notifyDataSetChanged. The row being edited keeps
                        // pointing at the same entry.
                        carList.remove(position);
                        if (posi == position) {
                            posi = -1;
                        } else if (posi > position) {
                            posi--;
                        }
                        carAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
        // Tapping a plain row loads it into the entry fields and records its index in posi. A type
        // 1 row also restores proName and locks the unit, so its catalogue id survives unless the
        // name is changed. Rows from panduan with type 2 carry an empty id, and their unit stays
        // editable.
        carAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                canListen = false;
                posi = i;
                proId = carList.get(i).getProductId();
                etBdddaddName.setText(carList.get(i).getProductName());
                etBdddaddName.setSelection(etBdddaddName.getText().toString().trim().length());
                etBdddaddName.clearFocus();
                UtilBox.hintKeyboard(mContext, etBdddaddName);
                etBdddaddNum.setText(carList.get(i).getPlaceAmount());
                etBdddaddUnit.setText(carList.get(i).getBaseunitName());
                if (carList.get(i).getType() == 1) {
                    proName = carList.get(i).getProductName();
                    etBdddaddUnit.setFocusable(false);
                    etBdddaddUnit.setFocusableInTouchMode(false);
                } else {
                    etBdddaddUnit.setFocusable(true);
                    etBdddaddUnit.setFocusableInTouchMode(true);
                }
            }
        });

        djcarAdapter = new BDDJAddGoodsAdapter(R.layout.item_goods_bd_add_dj, djcarList);
        rvDjbdaddGoods.setAdapter(djcarAdapter);
        djcarAdapter.addChildClickViewIds(R.id.tv_delete_item_goods_bd_add_dj);
        djcarAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
                new DialogCommonTip(mContext, "确定", "确定要删除吗？", new DialogCommonTip.OnDialogClickListener() {
                    @Override
                    public void onDialogClick() {
                        // The position captured at tap time is removed after confirmation, and the
                        // whole list is redrawn.
                        djcarList.remove(position);
                        djcarAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
        // Tapping a priced row opens DialogDJBDGoods with its name, quantity, unit and price. The
        // returned values go to panduanDJ in edit mode at the same index, so a changed name and
        // unit can turn the row into a catalogue match.
        djcarAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                new DialogDJBDGoods(mContext, djcarList.get(i).getProductName(), djcarList.get(i).getPlaceAmount(), djcarList.get(i).getBaseunitName(), djcarList.get(i).getRealPrice(), "", "", new DialogDJBDGoods.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(String name, String num, String unit, String price, String bz) {
                        panduanDJ(name, unit, num, price, "edit", i);
                    }
                }).show();
            }
        });
    }

    /**
     * An empty name filter asks for the company's whole list, and each response replaces
     * goodsListFinal.
     */
    private void getGoodsListFinal() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl("https://orders.example/wx/bus-material/materialListNew");
        commonOkhttp.putParams("companyId", SharedPreferenceUtil.getStringData("companyId"));
        commonOkhttp.putParams("name", "");
        commonOkhttp.putCallback(new MyGenericsCallback<NetBean.BDGoodsListEntity>(this, false) {
            @Override
            public void onSuccess(NetBean.BDGoodsListEntity data) {
                super.onSuccess(data);
                goodsListFinal.clear();
                goodsListFinal.addAll(data);
            }

        });
        commonOkhttp.Execute();
    }

    /**
     * Searches by the trimmed name text. Each response replaces goodsList and shows the overlay
     * only when it has entries; responses are applied in arrival order, whatever text they were
     * sent for.
     */
    private void getGoodsList() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl("https://orders.example/wx/bus-material/materialListNew");
        commonOkhttp.putParams("companyId", SharedPreferenceUtil.getStringData("companyId"));
        commonOkhttp.putParams("name", etBdddaddName.getText().toString().trim());
        commonOkhttp.putCallback(new MyGenericsCallback<NetBean.BDGoodsListEntity>(this, false) {
            @Override
            public void onSuccess(NetBean.BDGoodsListEntity data) {
                super.onSuccess(data);
                goodsList.clear();
                goodsList.addAll(data);
                goodsSearchAdapter.notifyDataSetChanged();
                if (goodsList.size() > 0) {
                    ll_dialogListTop.setVisibility(View.VISIBLE);
                } else {
                    ll_dialogListTop.setVisibility(View.GONE);
                }
            }

        });
        commonOkhttp.Execute();
    }

    /**
     * Seeds the picker from the field. For sd, text split on '-' into y, m, d sets year y, month
     * m-1 (Calendar counts months from zero) and day d. For xd, selectedDate becomes null. Empty
     * text keeps now, and any parse error is swallowed, which leaves now in place.
     */
    private void choiceTime(TextView tv, String type) {
        Calendar selectedDate = Calendar.getInstance();
        try {
            if (TextUtils.isEmpty(tv.getText().toString().trim())) {
            } else {
                if (type.equals("xd")) {
                    selectedDate = null;
                } else {
                    String[] str = tv.getText().toString().split("-");
                    selectedDate.set(Integer.parseInt(str[0]), Integer.parseInt(str[1]) - 1, Integer.parseInt(str[2]));
                }
            }
        } catch (Exception e) {
        }
        TimePickerView pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The chosen value goes to the matching field of both panels, whatever tv was
                // passed. xd uses dateformat3 and sd uses dateformat1.
                if (type.equals("xd")) {
                    tvBdddaddXdtime.setText(UtilBox.dateformat3.format(date));
                    tvDjbdaddXdtime.setText(UtilBox.dateformat3.format(date));
                } else {
                    tvTime.setText(UtilBox.dateformat1.format(date));
                    tvdjbdaddTime.setText(UtilBox.dateformat1.format(date));
                }
            }
        }).setType(new boolean[]{true, true, true, type.equals("xd"), type.equals("xd"), type.equals("xd")})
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
                .setDate(selectedDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(true)
                .build();
        pvTime.show();
    }

    // 语音听写
    private SpeechRecognizer mIat;
    // 语音听写UI
    private RecognizerDialog mIatDialog;
    private CustomDialog mIatDialog2;

    // 用HashMap存储听写结果
    private HashMap<String, String> mIatResults = new LinkedHashMap<String, String>();

    /**
     * Creates the recognizer used by setParam, printResult and onDestroy, and the dialog the voice
     * button opens; both report setup through mInitListener.
     */
    private void initIflytek() {
        Log.e("Iflytek", "初始化语音");
        // 使用SpeechRecognizer对象，可根据回调消息自定义界面；
        mIat = SpeechRecognizer.createRecognizer(mContext, mInitListener);
        Log.e("Iflytek", "初始化完成");
        // 初始化听写Dialog
        mIatDialog = new RecognizerDialog(mContext, mInitListener);
        //自定义等待框
        mIatDialog2 = new CustomDialog(mContext, R.layout.dialog_iflytek);
    }

    /**
     * 初始化监听器。
     */
    private InitListener mInitListener = new InitListener() {

        // Only logs the init code, with an error line for a code other than ErrorCode.SUCCESS; no
        // state changes.
        @Override
        public void onInit(int code) {
            Log.e("Iflytek", "初始化监听器" + code);
            UtilBox.Log("SpeechRecognizer init() code = " + code);
            if (code != ErrorCode.SUCCESS) {
                Log.e("Iflytek", "初始化失败，错误码：" + code + ",请点击网址https://www.xfyun.cn/document/error-code查询解决方案");
            }
            Log.e("Iflytek", "初始化成功");
        }
    };

    /**
     * Clears all parameters first, then asks for cloud dictation in Mandarin with JSON results and
     * punctuation. Listening ends after 5000 ms of silence before speech or 4000 ms after it, and
     * audio is saved as wav under msc on external storage.
     */
    public void setParam() {
        // 清空参数
        mIat.setParameter(SpeechConstant.PARAMS, null);

        // 设置听写引擎
        mIat.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);
        // 设置返回结果格式
        mIat.setParameter(SpeechConstant.RESULT_TYPE, "json");

        // 设置语言
        mIat.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
        // 设置语言区域
        mIat.setParameter(SpeechConstant.ACCENT, "mandarin");
        // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
        mIat.setParameter(SpeechConstant.VAD_BOS, "5000");
        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
        mIat.setParameter(SpeechConstant.VAD_EOS, "4000");

        // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
        mIat.setParameter(SpeechConstant.ASR_PTT, "1");

        // 设置音频保存路径
        mIat.setParameter(SpeechConstant.AUDIO_FORMAT, "wav");
        mIat.setParameter(SpeechConstant.ASR_AUDIO_PATH, Environment.getExternalStorageDirectory() + "/msc/iat.wav");
    }

    /**
     * 听写监听器。
     */
    private RecognizerDialogListener mRecognizerDialogListener = new RecognizerDialogListener() {

        // Only results with isLast false reach printResult; the final callback adds nothing.
        public void onResult(RecognizerResult results, boolean isLast) {
            if (!isLast) {
                printResult(results);
            }

        }

        /**
         * 识别回调错误.
         */
        public void onError(SpeechError error) {
            // Shows the SDK's plain error description as a toast.
            ToastUtils.getInstance(mContext).showMessage(error.getPlainDescription(true));
        }

    };

    /**
     * Turns one dictation result into rows. The text comes out through JsonParser and listening
     * stops. Pieces are keyed by their sn value in insertion order and joined, so one session's
     * pieces come out in order. Full-width periods are removed before parsing.
     */
    private void printResult(RecognizerResult results) {
        String text = JsonParser.parseIatResult(results.getResultString());
        mIat.stopListening();

        if (TextUtils.isEmpty(text)) {
            return;
        }

        String sn = null;
        // 读取json结果中的sn字段
        try {
            JSONObject resultJson = new JSONObject(results.getResultString());
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // If the JSON could not be read, sn is still null, which LinkedHashMap accepts as a key.
        mIatResults.put(sn, text);

        StringBuffer resultBuffer = new StringBuffer();
        for (String key : mIatResults.keySet()) {
            resultBuffer.append(mIatResults.get(key));
        }

        String result = resultBuffer.toString();
        UtilBox.Log("听写结果:" + result);
        // Text made only of 。 counts as no speech; 。 alone becomes empty after replaceAll.
        if (TextUtils.isEmpty(result) || TextUtils.isEmpty(result.replaceAll("。", ""))) {
            ToastUtils.getInstance(mContext).showMessage("未检测到语音");
            return;
        }
        int jiexi;
        // Priced mode parses straight into djcarList. Plain mode first writes the text into the
        // name field, which also runs the watcher and may send a search, then parses that field.
        // It resets only on success, so a failed phrase stays in the field for editing.
        if ("DJBD".equals(bdMode)) {
            jiexi = jiexiDJ(result.replaceAll("。", ""));
            if (jiexi < 0) {
                return;
            }
        } else {
            etBdddaddName.setText(result.replaceAll("。", ""));
            etBdddaddName.setSelection(etBdddaddName.length());
            //开始识别结果
            jiexi = jiexi(etBdddaddName.getText().toString().trim());
            if (jiexi < 0) {
                return;
            }
            reset();
        }
    }


}
