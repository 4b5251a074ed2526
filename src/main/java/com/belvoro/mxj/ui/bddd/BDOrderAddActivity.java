/*
 * Drives a screen for entering an order (报单) for one customer in either a plain mode, where lines
 * carry name, unit, amount and remark, or a priced mode, where lines also carry a price. Lines can
 * come from manual typing with a live catalog search, from free text in a batch dialog, from
 * speech, or from the search and common-goods dialogs. Every route ends in panduan or panduanDJ.
 * These map the name through the correction list and look it up in the full catalog to decide
 * whether the line links to a catalog product. Submission serialises the active mode's list as one
 * JSON parameter and finishes the screen on success.
 */
package com.belvoro.mxj.ui.bddd;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.BDAddGoodsAdapter;
import com.belvoro.mxj.adapter.BDDJAddGoodsAdapter;
import com.belvoro.mxj.adapter.GoodsSearchAdapter;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.base.PermissionRequestActivity;
import com.belvoro.mxj.bean.AddBDSubmitBean;
import com.belvoro.mxj.bean.AddDJBDSubmitBean;
import com.belvoro.mxj.bean.BDGoodsListBean;
import com.belvoro.mxj.bean.BaseBean;
import com.belvoro.mxj.bean.CommonBean;
import com.belvoro.mxj.bean.CommonEvent;
import com.belvoro.mxj.bean.CommonGoodsBean;
import com.belvoro.mxj.bean.CustomerListBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.JsonResult;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.http.NetBean;
import com.belvoro.mxj.iflytek.SpeechUtils;
import com.belvoro.mxj.ui.sy.CustomerListActivity;
import com.belvoro.mxj.utils.ScreenManagerUtils;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.StaticDataUtils;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.VersionUtil;
import com.belvoro.mxj.utils.click.OnDialogClickListener;
import com.belvoro.mxj.utils.click.OnStringClickListener;
import com.belvoro.mxj.utils.click.OnStringClickListener4;
import com.belvoro.mxj.utils.click.OnStringClickListener5;
import com.belvoro.mxj.utils.voicejiexi.ChineseChangeToNumber;
import com.belvoro.mxj.utils.voicejiexi.ChineseChangeToNumber2;
import com.belvoro.mxj.utils.voicejiexi.ChineseChangeToNumber3;
import com.belvoro.mxj.views.CommonTipsDialog;
import com.belvoro.mxj.views.CustomDialog;
import com.belvoro.mxj.views.DialogBDAddSearchG;
import com.belvoro.mxj.views.DialogCommonGoodsG;
import com.belvoro.mxj.views.DialogCommonTip;
import com.belvoro.mxj.views.DialogDJBDGoods;
import com.belvoro.mxj.views.DialogJErrorGoods;
import com.belvoro.mxj.views.DialogPiLiangBd;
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

/**
 * Holds the state of both modes at once. Only the active mode's layout and list are shown, and
 * switching modes empties the list of the mode being left.
 */
public class BDOrderAddActivity extends BaseActivity {
    /**
     * The plain-mode (bdddadd) and priced-mode (djbd) layouts each have their own copy of the
     * date, order-time, customer and sort controls. Handlers update both copies together, so a
     * later mode switch shows the same choices.
     */
    @BindView(R.id.et_bdddadd_name)
    EditText etBdddaddName;
    @BindView(R.id.tv_bdddadd_jin)
    TextView tvBdddaddJin;
    @BindView(R.id.tv_bdddadd_gjin)
    TextView tvBdddaddGjin;
    @BindView(R.id.et_bdddadd_remarks)
    EditText et_bdddadd_remarks;
    @BindView(R.id.et_bdddadd_goodremark)
    EditText etBdddaddGoodremark;
    @BindView(R.id.et_bdddadd_num)
    EditText etBdddaddNum;
    @BindView(R.id.et_bdddadd_unit)
    EditText etBdddaddUnit;
    @BindView(R.id.tv_bdddadd_dao)
    TextView tvBdddaddDao;
    @BindView(R.id.tv_bdddadd_zheng)
    TextView tvBdddaddZheng;
    @BindView(R.id.tv_bdddadd_queding)
    TextView tvBdddaddQueding;
    @BindView(R.id.rv_bdddadd_goods)
    RecyclerView rvBdddaddGoods;
    @BindView(R.id.tv_bdddadd_tijiao)
    TextView tvBdddaddTijiao;
    @BindView(R.id.tv_bdddadd_time_mr)
    TextView tvBdddaddTimeMr;
    @BindView(R.id.tv_bdddadd_time_jr)
    TextView tvBdddaddTimeJr;
    @BindView(R.id.tv_bdddadd_time)
    TextView tvTime;
    @BindView(R.id.tv_bdddadd_addcustomer)
    TextView tvBdddaddAddcustomer;
    @BindView(R.id.rv_dialogListTop)
    RecyclerView rv_dialogListTop;
    @BindView(R.id.ll_dialogListTop)
    LinearLayout ll_dialogListTop;
    @BindView(R.id.tv_bdddadd_clear)
    TextView tvBdddaddClear;
    @BindView(R.id.tv_bdddadd_xdtime)
    TextView tvBdddaddXdtime;
    @BindView(R.id.tv_djbdadd_xdtime)
    TextView tvDjbdaddXdtime;
    @BindView(R.id.tv_djbdddadd_time_mr)
    TextView tvDjbdddaddTimeMr;
    @BindView(R.id.tv_djbdddadd_time_jr)
    TextView tvDjbdddaddTimeJr;
    @BindView(R.id.tv_djbdadd_time)
    TextView tvdjbdaddTime;
    @BindView(R.id.tv_djbdadd_addcustomer)
    TextView tvdjbdaddAddcustomer;
    @BindView(R.id.tv_djbdadd_zheng)
    TextView tvDjbdaddZheng;
    @BindView(R.id.tv_djbdadd_dao)
    TextView tvDjbdaddDao;
    @BindView(R.id.et_djbdadd_remarks)
    EditText et_djbdadd_remarks;
    @BindView(R.id.ll_bdddadd_piliang)
    LinearLayout llBdddaddPiliang;
    @BindView(R.id.ll_bdddadd_voice)
    LinearLayout llBdddaddVoice;
    @BindView(R.id.ll_bdddadd_search)
    LinearLayout llBdddaddSearch;
    @BindView(R.id.ll_bdddadd_common)
    LinearLayout llBdddaddCommon;
    @BindView(R.id.ll_ptbd)
    LinearLayout llPtbd;
    @BindView(R.id.rv_djbdadd_goods)
    RecyclerView rvDjbdaddGoods;
    @BindView(R.id.ll_djbd)
    LinearLayout llDjbd;
    /**
     * Backs the dropdown under the name field. It is built over goodsList, so getGoodsList
     * refreshes it by changing that list in place and notifying.
     */
    private GoodsSearchAdapter goodsSearchAdapter;
    /**
     * Adapter over carList. Every change to carList must be followed by a notify call for the row
     * list to match.
     */
    private BDAddGoodsAdapter carAdapter;
    /**
     * Adapter over djcarList, used only in priced mode.
     */
    private BDDJAddGoodsAdapter djcarAdapter;
    /**
     * Kept so an open batch dialog can be dismissed before a new one replaces it. The same
     * reference is handed to the batch parsers, which dismiss it once every item parses.
     */
    private DialogPiLiangBd1 dialogPiLiangBd1;
    /**
     * Catalog id of the product picked from the dropdown or of the plain line being edited. An
     * empty value makes the manual confirm go through panduan to match the typed name.
     */
    private String proId = "";
    /**
     * Name that came with proId. afterTextChanged compares the field against it to detect that the
     * user has typed away from the linked product.
     */
    private String proName = "";
    /**
     * Index in carList of the line loaded into the form for editing, or -1 for none. A confirm
     * replaces this index instead of inserting, and reset puts it back to -1.
     */
    private int posi = -1;//是否正在编辑商品
    /**
     * Read from the "BDMode" preference in initView. Any value other than "DJBD", including an
     * empty one, is handled as plain mode.
     */
    private String bdMode = "PTBD";//报单模式,PTBD==普通报单,DJBD==带价报单
    /**
     * Plain-mode lines, handed as-is to AddBDSubmitBean in xiadan. Lines with type 1 were matched
     * to the catalog; lines with type 2 carry an empty product id.
     */
    private List<AddBDSubmitBean.DetailsListBean> carList = new ArrayList<>();
    /**
     * Dropdown results for the text currently in the name field. It is replaced wholesale by each
     * search response.
     */
    private List<BDGoodsListBean> goodsList = new ArrayList<>();
    /**
     * Full catalog, loaded once in onCreate. Until the response arrives it is empty, so every line
     * added before then is built as unmatched type 2.
     */
    private List<BDGoodsListBean> goodsListFinal = new ArrayList<>();
    /**
     * Empty until a customer is picked in CustomerListActivity or recognised by compareName.
     * Submit and the search dialog both refuse to run while it is empty.
     */
    private String customerid = "";
    /**
     * Turned off just before the code itself writes the name field, so the TextWatcher ignores
     * that write. It is turned back on when the field regains focus or in reset.
     */
    private boolean canListen = true; //是否监听输入
    /**
     * Priced-mode lines, handed as-is to AddDJBDSubmitBean in xiadanDJ.
     */
    private List<AddDJBDSubmitBean.DetailsListBean> djcarList = new ArrayList<>();
    /**
     * In the shown code it is only ever set to -1. jiexiDJ removes the entry it points to before
     * adding the first complete recognised item.
     */
    private int posiDj = -1;//是否正在编辑商品
    /**
     * Cleared when a submit request starts and restored when it fails. A second tap on submit
     * while a request is in flight therefore does nothing.
     */
    private boolean isCanClick = true;
    /**
     * Each entry maps a recognised name (getName) to its corrected name (getName1). panduan and
     * panduanDJ apply the first exact match before the catalog lookup.
     */
    private List<CommonGoodsBean.DataBean> errorlist = new ArrayList<>();//纠错列表

    //返回
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles back only on ACTION_DOWN and returns true straight away. The screen therefore
        // stays until the dialog is confirmed and ScreenManagerUtils removes it. All other keys
        // and actions fall through to the base class.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            new DialogCommonTip(mContext, "返回", "当前页面的数据会清空，确认返回吗？", new DialogCommonTip.OnDialogClickListener() {
                @Override
                public void onDialogClick() {
                    ScreenManagerUtils.getInstance().removeActivity(BDOrderAddActivity.this);
                }
            });
            return true;    //已处理
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Order matters here: views are bound before the preferences are applied to them. The adapters
     * are built in setAdapter before any handler can touch them. The catalog and correction list
     * are requested last and arrive asynchronously.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        setTvRight("切换模式");

        // Only "ZhengXu" selects the ascending buttons. Anything else, including an unset
        // preference, selects the descending ones, which matches panduan, where only "ZhengXu"
        // appends new lines at the end.
        String Sort = SharedPreferenceUtil.getStringData("SortAddGoods");
        if ("ZhengXu".equals(Sort)) {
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

        // Restores the last chosen weight unit button. Only "unitkg" selects tvBdddaddGjin; any
        // other value selects tvBdddaddJin.
        String unit = SharedPreferenceUtil.getStringData("GoodsDefualtUnit");
        if ("unitkg".equals(unit)) {
            tvBdddaddGjin.setSelected(true);
            tvBdddaddJin.setSelected(false);
        } else {
            tvBdddaddGjin.setSelected(false);
            tvBdddaddJin.setSelected(true);
        }

        initView();

        setAdapter();

        // Both requests are asynchronous. Matching done before they answer sees empty lists, so
        // names stay uncorrected and lines become type 2.
        getGoodsListFinal();

        getEList();
    }

    private void initView() {

        // The search entry is shown only when the "isShowBJB" preference is true.
        llBdddaddSearch.setVisibility(SharedPreferenceUtil.getBooleanData("isShowBJB") ? View.VISIBLE : View.GONE);

        bdMode = SharedPreferenceUtil.getStringData("BDMode");

        // In priced mode the plain layout and the common-goods entry are hidden. In plain mode
        // only the common-goods entry is made visible here.
        if ("DJBD".equals(bdMode)) {
            setTvTitle("带价报单");
            llDjbd.setVisibility(View.VISIBLE);
            llPtbd.setVisibility(View.GONE);
            llBdddaddCommon.setVisibility(View.GONE);
        } else {
            setTvTitle("普通报单");
            llBdddaddCommon.setVisibility(View.VISIBLE);
        }

        // An empty "newBdDate" means the delivery date defaults to the next day with the 默认 button
        // filled. Any other value defaults it to today with 今日 filled. The same styling is applied
        // to both mode layouts.
        String NewDate = SharedPreferenceUtil.getStringData("newBdDate");
        if (TextUtils.isEmpty(NewDate)) {
            tvTime.setText(UtilBox.getNextday());
            tvdjbdaddTime.setText(UtilBox.getNextday());
            tvBdddaddTimeMr.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            tvBdddaddTimeMr.setBackgroundResource(R.drawable.bg_green_corner40);
            tvDjbdddaddTimeMr.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            tvDjbdddaddTimeMr.setBackgroundResource(R.drawable.bg_green_corner40);
            tvBdddaddTimeJr.setTextColor(ContextCompat.getColor(mContext, R.color.green));
            tvBdddaddTimeJr.setBackgroundResource(R.drawable.bg_green_border_40);
            tvDjbdddaddTimeJr.setTextColor(ContextCompat.getColor(mContext, R.color.green));
            tvDjbdddaddTimeJr.setBackgroundResource(R.drawable.bg_green_border_40);
        } else {
            tvTime.setText(UtilBox.getToday());
            tvdjbdaddTime.setText(UtilBox.getToday());
            tvBdddaddTimeMr.setTextColor(ContextCompat.getColor(mContext, R.color.green));
            tvBdddaddTimeMr.setBackgroundResource(R.drawable.bg_green_border_40);
            tvDjbdddaddTimeMr.setTextColor(ContextCompat.getColor(mContext, R.color.green));
            tvDjbdddaddTimeMr.setBackgroundResource(R.drawable.bg_green_border_40);
            tvBdddaddTimeJr.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            tvBdddaddTimeJr.setBackgroundResource(R.drawable.bg_green_corner40);
            tvDjbdddaddTimeJr.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            tvDjbdddaddTimeJr.setBackgroundResource(R.drawable.bg_green_corner40);
        }
        // The order time starts at the current moment in both layouts. It is later changed only
        // through choiceTime with "xd".
        tvBdddaddXdtime.setText(UtilBox.dateformat3.format(new Date()));
        tvDjbdaddXdtime.setText(UtilBox.dateformat3.format(new Date()));

        // After the code fills the name field with canListen off, listening resumes as soon as the
        // user focuses the field again, and the cursor moves to the end. Without this, later
        // typing would neither search nor drop a stale product link.
        etBdddaddName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && !canListen) {
                    canListen = true;
                    etBdddaddName.setSelection(etBdddaddName.getText().toString().trim().length());
                }
            }
        });
        etBdddaddName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Returns early for writes made by the code itself while canListen is false, so
                // filling the field from a picked item starts no search.
                if (!canListen) {
                    return;
                }
                // Once the text no longer equals proName, the product link is dropped and the unit
                // field unlocked. For example, picking 白菜 and then typing 白菜心 clears proId, so
                // confirm goes through panduan name matching.
                if (!TextUtils.isEmpty(proId)) {
                    if (!etBdddaddName.getText().toString().trim().equals(proName)) {
                        proName = "";
                        proId = "";
                        etBdddaddUnit.setFocusable(true);
                        etBdddaddUnit.setFocusableInTouchMode(true);
                    }

                }
                // Every non-empty change sends a catalog search. Emptying the field clears the
                // results and hides the dropdown without a request.
                if (!TextUtils.isEmpty(etBdddaddName.getText().toString().trim())) {
                    getGoodsList();
                } else {
                    goodsList.clear();
                    goodsSearchAdapter.notifyDataSetChanged();
                    ll_dialogListTop.setVisibility(View.GONE);
                }
            }
        });

    }


    //更多
    @Override
    public void moreTextListener() {
        super.moreTextListener();
        // With "isShowXCBD" on, a three-option picker offers plain, priced and on-site ordering.
        // Otherwise a confirmation dialog toggles between the two modes on this screen.
        if (SharedPreferenceUtil.getBooleanData("isShowXCBD")) {
            List<CommonBean> datas = new ArrayList<>();
            datas.add(new CommonBean("普通报单"));
            datas.add(new CommonBean("带价报单"));
            datas.add(new CommonBean("现场报单"));


            // Preselects row 1 only when the stored mode is "DJBD", otherwise row 0. Row 2 is
            // never preselected because this screen never holds that mode.
            int index = 0;
            String mode = SharedPreferenceUtil.getStringData("BDMode");
            if ("DJBD".equals(mode)) {
                index = 1;
            }

            OptionsPickerView pickerView = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // Plain mode: the priced list is emptied and posiDj cleared. The typed form
                    // fields are left as they are.
                    if (options1 == 0) {
                        bdMode = "PTBD";
                        setTvTitle("普通报单");
                        SharedPreferenceUtil.SaveData("BDMode", "PTBD");
                        llDjbd.setVisibility(View.GONE);
                        llPtbd.setVisibility(View.VISIBLE);
                        llBdddaddCommon.setVisibility(View.VISIBLE);
                        djcarList.clear();
                        djcarAdapter.notifyDataSetChanged();
                        posiDj = -1;
                    } else if (options1 == 1) {
                        // Priced mode: the plain list is emptied and reset clears any line being
                        // edited, so posi cannot point into the emptied list.
                        bdMode = "DJBD";
                        SharedPreferenceUtil.SaveData("BDMode", "DJBD");
                        setTvTitle("带价报单");
                        llDjbd.setVisibility(View.VISIBLE);
                        llPtbd.setVisibility(View.GONE);
                        llBdddaddCommon.setVisibility(View.GONE);
                        carList.clear();
                        carAdapter.notifyDataSetChanged();
                        reset();
                    } else if (options1 == 2) {
                        //现场报单
                        goToActivity(BDQPOrderAddActivity.class);
                        // The on-site option opens BDQPOrderAddActivity and closes this screen.
                        // Lines entered here are not carried over.
                        finishActivity();
                    }
                }
            })
                    .setTitleText("报单模式")
                    .setSubCalSize(15)
                    .setSubmitColor(ContextCompat.getColor(mContext, R.color.themeColor))
                    .setCancelColor(ContextCompat.getColor(mContext, R.color.themeColor))
                    .setSelectOptions(index)
                    .isDialog(true)
                    .build();
            pickerView.setPicker(datas);
            pickerView.show();
        } else {
            new CommonTipsDialog(mContext, "切换模式后,将清空录入的商品,请确认是否切换?", "确认", new OnDialogClickListener() {
                @Override
                public void onDialogClick(View v) {
                    // The confirmation flips to whichever mode is not current. It performs the
                    // same clearing as the matching picker rows above.
                    if ("DJBD".equals(bdMode)) {
                        //切换普通
                        bdMode = "PTBD";
                        SharedPreferenceUtil.SaveData("BDMode", "PTBD");
                        setTvTitle("普通报单");
                        llDjbd.setVisibility(View.GONE);
                        llPtbd.setVisibility(View.VISIBLE);
                        llBdddaddCommon.setVisibility(View.VISIBLE);
                        djcarList.clear();
                        djcarAdapter.notifyDataSetChanged();
                        posiDj = -1;
                    } else {
                        //切换带价
                        bdMode = "DJBD";
                        SharedPreferenceUtil.SaveData("BDMode", "DJBD");
                        setTvTitle("带价报单");
                        llDjbd.setVisibility(View.VISIBLE);
                        llPtbd.setVisibility(View.GONE);
                        llBdddaddCommon.setVisibility(View.GONE);
                        carList.clear();
                        carAdapter.notifyDataSetChanged();
                        reset();
                    }
                }
            });
        }

    }


    /**
     * One handler serves both layouts. Paired buttons, such as the two customer buttons or the two
     * sort buttons, share a case.
     */
    @OnClick({R.id.title_ibtn_back, R.id.tv_bdddadd_dao, R.id.tv_bdddadd_zheng, R.id.tv_bdddadd_gjin, R.id.tv_bdddadd_jin,
            R.id.ll_dialogListTop, R.id.tv_bdddadd_queding, R.id.tv_bdddadd_tijiao,
            R.id.tv_bdddadd_time_mr, R.id.tv_bdddadd_time_jr, R.id.tv_bdddadd_clear,
            R.id.tv_bdddadd_addcustomer, R.id.tv_bdddadd_xdtime, R.id.tv_djbdadd_xdtime,
            R.id.tv_djbdadd_dao, R.id.tv_djbdadd_zheng, R.id.tv_djbdddadd_time_mr, R.id.tv_djbdddadd_time_jr,
            R.id.tv_djbdadd_addcustomer, R.id.tv_djbdadd_time, R.id.ll_bdddadd_piliang, R.id.ll_bdddadd_voice,
            R.id.ll_bdddadd_search, R.id.ll_bdddadd_common, R.id.ll_bdddadd_jiucuo, R.id.tv_bdddadd_time,
    })
    public void onViewClicked(View view) {
        // Taps flagged by UtilBox.isFastClick are dropped before any case runs.
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            // Same confirmation as the hardware back key, but the keyboard is hidden before the
            // screen is removed.
            case R.id.title_ibtn_back:
                //返回
                new DialogCommonTip(mContext, "返回", "当前页面的数据会清空，确认返回吗？", new DialogCommonTip.OnDialogClickListener() {
                    @Override
                    public void onDialogClick() {
                        UtilBox.hintKeyboard(BDOrderAddActivity.this);
                        ScreenManagerUtils.getInstance().removeActivity(BDOrderAddActivity.this);
                    }
                });
                break;
            case R.id.ll_dialogListTop:
                //隐藏列表
                ll_dialogListTop.setVisibility(View.GONE);
                break;
            // An "add" result goes through panduan with an empty remark. Any other type sets the
            // amount on every plain line whose name and unit both match. For example, 白菜, 斤, 5
            // sets every 白菜 line in 斤 to 5.
            case R.id.ll_bdddadd_common:
                //添加常用商品
                new DialogCommonGoodsG(mContext, carList, new OnStringClickListener4() {
                    @Override
                    public void onStringClick(String result1, String result2, String result3, String type) {
                        if ("add".equals(type)) {
                            panduan(result1, result2, result3, "");
                        } else {
                            //快捷置数
                            for (int i = 0; i < carList.size(); i++) {
                                if (TextUtils.equals(result1, carList.get(i).getProductName()) && TextUtils.equals(result2, carList.get(i).getBaseunitName())) {
                                    carList.get(i).setPlaceAmount(result3);
                                }
                            }
                            carAdapter.notifyDataSetChanged();
                        }

                    }
                });
                break;
            // The dialog's result replaces errorlist entirely, so corrections made there apply to
            // later matching right away.
            case R.id.ll_bdddadd_jiucuo:
                //去纠错
                new DialogJErrorGoods(mContext, new DialogJErrorGoods.OnDialogListListener() {
                    @Override
                    public void onStringClick(List<CommonGoodsBean.DataBean> result) {
                        errorlist.clear();
                        errorlist.addAll(result);
                    }
                });
                break;
            // Any batch dialog still open is dismissed before a new one is made. The mode keyword
            // "djpiliang" or "piliang" tells the dialog which kind of text it takes.
            case R.id.ll_bdddadd_piliang:
                //批量录入
                if (dialogPiLiangBd1 != null && dialogPiLiangBd1.isShowing()) {
                    dialogPiLiangBd1.dismiss();
                }
                dialogPiLiangBd1 = new DialogPiLiangBd1(mContext, "DJBD".equals(bdMode) ? "djpiliang" : "piliang", "", new DialogPiLiangBd1.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(String result, EditText et) {
                        // Empty input keeps the dialog open with a prompt. Otherwise the keyboard
                        // is hidden and the text goes to the parser of the current mode, which
                        // dismisses the dialog only when every item is complete.
                        if (TextUtils.isEmpty(result)) {
                            ToastUtils.getInstance(mContext).showMessage("请输入内容");
                            return;
                        }
                        UtilBox.hintKeyboard(BDOrderAddActivity.this);
                        if ("DJBD".equals(bdMode)) {
                            //解析带价
                            jiexiPiLiangDJ(result, dialogPiLiangBd1, et);
                        } else {
                            //解析普通
                            etBdddaddName.clearFocus();
                            jiexiPiLiang(result, dialogPiLiangBd1, et);
                        }
                    }
                });
                // On devices that UtilBox.isPad does not flag, the soft keyboard is requested
                // after a 300 ms delay.
                if (!UtilBox.isPad(mContext)) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            UtilBox.showSoftInput(mContext);
                        }
                    }, 300);
                }
                break;
            case R.id.ll_bdddadd_search:
                //点击编辑商品
                if (TextUtils.isEmpty(customerid)) {
                    ToastUtils.getInstance(mContext).showMessage("请选择客户");
                    return;
                }
                new DialogBDAddSearchG(mContext, customerid, bdMode, carList, djcarList, new OnStringClickListener5() {

                    @Override
                    public void onStringClick(String result1, String result2, String result3, String result4, String result5) {
                        // "add" routes result1 to result4 as name, unit, amount and, in priced
                        // mode, price. Any other result5 sets result3 as the amount on lines
                        // matching name and unit.
                        if ("add".equals(result5)) {
                            if ("DJBD".equals(bdMode)) {
                                //带价
                                panduanDJ(result1, result2, result3, result4, "add", 0);
                            } else {
                                //普通
                                panduan(result1, result2, result3, "");
                            }
                        } else {
                            //快捷置数
                            if ("DJBD".equals(bdMode)) {
                                //带价
                                for (int i = 0; i < djcarList.size(); i++) {
                                    if (TextUtils.equals(result1, djcarList.get(i).getProductName()) && TextUtils.equals(result2, djcarList.get(i).getBaseunitName())) {
                                        djcarList.get(i).setPlaceAmount(result3);
                                    }
                                }
                                djcarAdapter.notifyDataSetChanged();
                            } else {
                                //普通
                                for (int i = 0; i < carList.size(); i++) {
                                    if (TextUtils.equals(result1, carList.get(i).getProductName()) && TextUtils.equals(result2, carList.get(i).getBaseunitName())) {
                                        carList.get(i).setPlaceAmount(result3);
                                    }
                                }
                                carAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
                break;
            case R.id.ll_bdddadd_voice:
                //语音录入
                requestPermission("为了实现语音听写识别功能，需要访问您的麦克风权限，您如果拒绝开启，将无法使用上述功能", new PermissionRequestActivity.CallBack() {
                    @Override
                    public void hasPermission() {
                        SpeechUtils.getInstance(mContext).speech(mContext, new OnStringClickListener() {
                            @Override
                            public void onStringClick(String result) {
                                // A negative result means leftover pieces were moved into a batch
                                // dialog. The handler then returns before anything else. In plain
                                // mode a full success also clears the form through reset.
                                if ("DJBD".equals(bdMode)) {
                                    //带价
                                    int num = jiexiDJ(result);//1成功，-1跳出执行下面的函数
                                    if (num < 0) {
                                        return;
                                    }
                                } else {
                                    //普通
                                    int num = jiexi(result);//1成功，-1跳出执行下面的函数
                                    if (num < 0) {
                                        return;
                                    }
                                    reset();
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
            // Both customer buttons fall through to the same launch. The current id is passed
            // along, and request code CHOOSE_CUSTOMER_CODE is what onActivityResult checks.
            case R.id.tv_bdddadd_addcustomer:
                //选择客户
            case R.id.tv_djbdadd_addcustomer:
                startActivityForResult(new Intent(mContext, CustomerListActivity.class).putExtra("customerId", customerid).putExtra("customerType", "BD"), StaticDataUtils.CHOOSE_CUSTOMER_CODE);
                break;
            // Only the preference and the selection state of the two unit buttons change here.
            // Existing lines keep their units.
            case R.id.tv_bdddadd_gjin:
                SharedPreferenceUtil.SaveData("GoodsDefualtUnit", "unitkg");
                tvBdddaddGjin.setSelected(true);
                tvBdddaddJin.setSelected(false);
                break;
            case R.id.tv_bdddadd_jin:
                SharedPreferenceUtil.SaveData("GoodsDefualtUnit", "unitg");
                tvBdddaddGjin.setSelected(false);
                tvBdddaddJin.setSelected(true);
                break;
            // The sort order is shared by both modes, so both layouts' buttons are updated
            // together. It affects only lines added after the change.
            case R.id.tv_bdddadd_dao:
            case R.id.tv_djbdadd_dao:
                SharedPreferenceUtil.SaveData("SortAddGoods", "DaoXu");
                tvBdddaddDao.setSelected(true);
                tvDjbdaddDao.setSelected(true);
                tvBdddaddZheng.setSelected(false);
                tvDjbdaddZheng.setSelected(false);
                break;
            case R.id.tv_bdddadd_zheng:
            case R.id.tv_djbdadd_zheng:
                SharedPreferenceUtil.SaveData("SortAddGoods", "ZhengXu");
                tvBdddaddDao.setSelected(false);
                tvDjbdaddDao.setSelected(false);
                tvBdddaddZheng.setSelected(true);
                tvDjbdaddZheng.setSelected(true);
                break;
            case R.id.tv_bdddadd_queding:
                //手输确定
                if (TextUtils.isEmpty(etBdddaddName.getText().toString().trim())) {
                    showMessage("请输入商品名称");
                    return;
                }
                if (TextUtils.isEmpty(etBdddaddNum.getText().toString().trim())) {
                    //解析名字
                    int num = jiexi(etBdddaddName.getText().toString().trim());//1成功，-1跳出执行下面的函数
                    if (num < 0) {
                        return;
                    }
                    // On successful parsing the form is cleared and the case ends with break
                    // instead of falling into the unit checks below.
                    reset();
                    break;
                }

                if (TextUtils.isEmpty(etBdddaddUnit.getText().toString().trim())) {
                    showMessage("请输入单位");
                    return;
                }
                // Without a linked product, panduan matches the typed name and unit against the
                // catalog. With one, a type 1 line is built directly from proId, replacing the
                // edited index or going to the top.
                if (TextUtils.isEmpty(proId)) {
                    panduan(etBdddaddName.getText().toString().trim(),
                            etBdddaddUnit.getText().toString().trim(),
                            etBdddaddNum.getText().toString().trim(),
                            etBdddaddGoodremark.getText().toString().trim()
                    );
                } else {
                    if (posi != -1) {
                        carList.set(posi, new AddBDSubmitBean.DetailsListBean(etBdddaddUnit.getText().toString().trim(),
                                etBdddaddNum.getText().toString().trim(),
                                proId, etBdddaddName.getText().toString().trim(), 1, etBdddaddGoodremark.getText().toString().trim()));
                    } else {
                        carList.add(0, new AddBDSubmitBean.DetailsListBean(etBdddaddUnit.getText().toString().trim(),
                                etBdddaddNum.getText().toString().trim(),
                                proId, etBdddaddName.getText().toString().trim(), 1, etBdddaddGoodremark.getText().toString().trim()));
                    }

                    carAdapter.notifyDataSetChanged();
                }
                // Clears the form and posi on every path that reaches here, so the next confirm
                // adds a new line.
                reset();
                break;
            case R.id.tv_bdddadd_tijiao:
                //提交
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
                // isCanClick is dropped before the request starts. Only the callbacks in xiadan
                // and xiadanDJ restore it.
                if (isCanClick) {
                    isCanClick = false;
                    if ("DJBD".equals(bdMode)) {
                        xiadanDJ();//带价报单
                    } else {
                        xiadan();//普通报单
                    }
                }
                break;
            // "sd" pickers choose the delivery date and "xd" pickers choose the order time. Either
            // layout's control writes to both layouts in choiceTime.
            case R.id.tv_bdddadd_time:
                choiceTime(tvTime, "sd");
                break;
            case R.id.tv_djbdadd_time:
                choiceTime(tvdjbdaddTime, "sd");
                break;
            case R.id.tv_bdddadd_xdtime:
                choiceTime(tvBdddaddXdtime, "xd");
                break;
            case R.id.tv_djbdadd_xdtime:
                choiceTime(tvDjbdaddXdtime, "xd");
                break;
            case R.id.tv_djbdddadd_time_mr:
            case R.id.tv_bdddadd_time_mr:
                //默认
                SharedPreferenceUtil.SaveData("newBdDate", "");
                tvTime.setText(UtilBox.getNextday());
                tvdjbdaddTime.setText(UtilBox.getNextday());
                tvBdddaddTimeMr.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                tvBdddaddTimeMr.setBackgroundResource(R.drawable.bg_green_corner40);
                tvDjbdddaddTimeMr.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                tvDjbdddaddTimeMr.setBackgroundResource(R.drawable.bg_green_corner40);
                tvBdddaddTimeJr.setTextColor(ContextCompat.getColor(mContext, R.color.green));
                tvBdddaddTimeJr.setBackgroundResource(R.drawable.bg_green_border_40);
                tvDjbdddaddTimeJr.setTextColor(ContextCompat.getColor(mContext, R.color.green));
                tvDjbdddaddTimeJr.setBackgroundResource(R.drawable.bg_green_border_40);
                break;
            case R.id.tv_djbdddadd_time_jr:
            case R.id.tv_bdddadd_time_jr:
                //今日
                SharedPreferenceUtil.SaveData("newBdDate", "1");
                tvTime.setText(UtilBox.getToday());
                tvdjbdaddTime.setText(UtilBox.getToday());
                tvBdddaddTimeMr.setTextColor(ContextCompat.getColor(mContext, R.color.green));
                tvBdddaddTimeMr.setBackgroundResource(R.drawable.bg_green_border_40);
                tvDjbdddaddTimeMr.setTextColor(ContextCompat.getColor(mContext, R.color.green));
                tvDjbdddaddTimeMr.setBackgroundResource(R.drawable.bg_green_border_40);
                tvBdddaddTimeJr.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                tvBdddaddTimeJr.setBackgroundResource(R.drawable.bg_green_corner40);
                tvDjbdddaddTimeJr.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                tvDjbdddaddTimeJr.setBackgroundResource(R.drawable.bg_green_corner40);
                break;
            case R.id.tv_bdddadd_clear:
                //清空列表
                new DialogCommonTip(mContext, "确定", "确定要清空吗？", new DialogCommonTip.OnDialogClickListener() {
                    @Override
                    public void onDialogClick() {
                        if ("DJBD".equals(bdMode)) {
                            //带价
                            djcarList.clear();
                            djcarAdapter.notifyDataSetChanged();
                        } else {
                            carList.clear();
                            carAdapter.notifyDataSetChanged();
                        }
                    }
                });
                break;
        }
    }


    //解析批量
    private void jiexiPiLiang(String input, DialogPiLiangBd1 dialogPiLiangBd, EditText et) {
        // Batch input is all-or-nothing. If any parsed item lacks a field, nothing is added, the
        // dialog stays open with the faulty pieces in red, and a toast lists them. Any exception
        // is shown as a toast.
        try {
            //普通
            UtilBox.Log("输入内容===" + input);
            String preStr = input;//字符加上商品
            // The parser splits the text into items, each carrying name, amount, unit and the
            // source fragment (getContent) used for highlighting.
            List<ChineseChangeToNumber.GoodsInfo> goodsInfo = new ChineseChangeToNumber().ChineseToNumber(preStr);
            UtilBox.Log("解析结果===" + new Gson().toJson(goodsInfo));
            if (goodsInfo.size() > 0) {
                int num = 0;
                SpannableStringBuilder styleStr = new SpannableStringBuilder(input);
                String errorTip = "";
                // num counts the complete items. Comparing it with the item count afterwards
                // decides whether anything is added.
                for (int g = 0; g < goodsInfo.size(); g++) {
                    if (TextUtils.isEmpty(goodsInfo.get(g).getName().trim())
                            || TextUtils.isEmpty(goodsInfo.get(g).getNum().trim())
                            || TextUtils.isEmpty(goodsInfo.get(g).getUnit().trim())) {
                        //存在为空的，标红提示
                        Pattern pattern = Pattern.compile(Pattern.quote(goodsInfo.get(g).getContent()));
                        // The item's fragment is compiled as a literal pattern and every occurrence
                        // in the input is coloured red. The span start is end minus the match
                        // length, which is the match start.
                        Matcher matcher = pattern.matcher(input);
                        while (matcher.find()) {
                            UtilBox.Log("1212===" + matcher.group() + "--" + matcher.end());
                            styleStr.setSpan(new ForegroundColorSpan(Color.RED), matcher.end() - matcher.group().length(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }

                        // Only the first missing field of an item is named, checked in the order
                        // name, amount, unit. An example tip is 第2个商品“…”缺少数量.
                        if (TextUtils.isEmpty(goodsInfo.get(g).getName().trim())) {
                            errorTip = errorTip + "第" + (g + 1) + "个商品“" + goodsInfo.get(g).getContent() + "”缺少商品名称\n";
                        } else if (TextUtils.isEmpty(goodsInfo.get(g).getNum().trim())) {
                            errorTip = errorTip + "第" + (g + 1) + "个商品“" + goodsInfo.get(g).getContent() + "”缺少数量\n";
                        } else if (TextUtils.isEmpty(goodsInfo.get(g).getUnit().trim())) {
                            errorTip = errorTip + "第" + (g + 1) + "个商品“" + goodsInfo.get(g).getContent() + "”缺少单位\n";
                        }

                    } else {
                        //没有为空的
                        num++;
                    }
                }
                // The highlighted text replaces the dialog's input so the user can fix it in
                // place. The toast drops the trailing newline of the last tip.
                if (num < goodsInfo.size()) {
                    et.setText(styleStr);
                    ToastUtils.getInstance(mContext).showMessage(errorTip.substring(0, errorTip.length() - 1));
                    return;
                }
                // Every item is complete here, so the dialog closes and the clipboard is cleared
                // before the lines are added.
                dialogPiLiangBd.dismiss();
                UtilBox.clearClipboard();
                // Items are added in parse order. In descending sort each goes to index 0, so the
                // last item parsed ends up on top. If posi is set, the first item replaces the
                // edited line and panduan's reset makes the rest insert.
                for (int i = 0; i < goodsInfo.size(); i++) {
                    if (!TextUtils.isEmpty(goodsInfo.get(i).getName())
                            && !TextUtils.isEmpty(goodsInfo.get(i).getNum())
                            && !TextUtils.isEmpty(goodsInfo.get(i).getUnit())) {
                        panduan(goodsInfo.get(i).getName(), goodsInfo.get(i).getUnit(), goodsInfo.get(i).getNum(), "");
                    }
                }
            }
        } catch (Exception e) {
            ToastUtils.getInstance(mContext).showMessage(e.toString());
        }
    }

    /**
     * 解析文字返回
     *
     * @param input 识别或输入的文字
     * @return 1成功，-1有残缺的商品
     */
    private int jiexi(String input) {
        // Unlike the batch parser, complete pieces are added straight away and only incomplete
        // ones are sent back for fixing. Returns 1 when nothing is left over, including when the
        // parser finds no items, and -1 when a fix-up dialog was opened.
        if (dialogPiLiangBd1 != null && dialogPiLiangBd1.isShowing()) {
            dialogPiLiangBd1.dismiss();
        }

        String preStr = "";//字符加上商品
        //这里是说明有客户
        if (input.contains("报单")) {
            int i = input.indexOf("报单");
            String name = input.substring(0, i);
            if (!TextUtils.isEmpty(name)) {
                compareName(name);
            }
            UtilBox.Log("位置==" + i);
            // If nothing follows 报单, preStr stays empty and no lines are added.
            if (input.length() > i + 2) {
                preStr = input.substring(i + 2);
            }
        } else {
            preStr = input;//字符加上商品
        }
        List<ChineseChangeToNumber.GoodsInfo> goodsInfo = new ChineseChangeToNumber().ChineseToNumber(preStr);
        UtilBox.Log("解析结果==" + new Gson().toJson(goodsInfo));
        if (goodsInfo.size() > 0) {
            String errorTip = "";
            for (int g = 0; g < goodsInfo.size(); g++) {
                // An incomplete piece is written as name, amount and unit run together and
                // followed by a comma. For example, name 白菜 with amount 10 and an empty unit gives
                // 白菜10,. This text seeds the fix-up dialog.
                if (TextUtils.isEmpty(goodsInfo.get(g).getName())
                        || TextUtils.isEmpty(goodsInfo.get(g).getNum())
                        || TextUtils.isEmpty(goodsInfo.get(g).getUnit())) {
                    //存在为空的
                    errorTip = errorTip + goodsInfo.get(g).getName() + goodsInfo.get(g).getNum() + goodsInfo.get(g).getUnit() + ",";
                } else {
                    panduan(goodsInfo.get(g).getName(), goodsInfo.get(g).getUnit(), goodsInfo.get(g).getNum(), "");
                }
            }

            // The leftovers open a fresh plain batch dialog prefilled with that text. Its confirm
            // goes through jiexiPiLiang, so the corrected pieces are then added all-or-nothing.
            if (!TextUtils.isEmpty(errorTip)) {
                //说明有残缺的
                dialogPiLiangBd1 = new DialogPiLiangBd1(mContext, "piliang", errorTip, new DialogPiLiangBd1.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(String result, EditText et) {
                        if (TextUtils.isEmpty(result)) {
                            ToastUtils.getInstance(mContext).showMessage("请输入内容");
                            return;
                        }
                        UtilBox.hintKeyboard(BDOrderAddActivity.this);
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
                // Returning -1 tells the callers to skip reset, so the form is not cleared while a
                // fix-up is pending.
                return -1;
            }
        }
        return 1;
    }

    //和名字匹配
    private void panduan(String name, String unit, String num, String remark) {
        // Builds one plain line. The name is corrected, then the catalog is searched by name and
        // unit; a match gives a type 1 line with the catalog id, otherwise a type 2 line with an
        // empty id. It replaces the line at posi when editing, otherwise it is placed according to
        // the sort preference.
        String errorname = name;
        // Only the first exact match counts. Example: an entry with name 百菜 and name1 白菜 turns a
        // recognised 百菜 into 白菜 before the lookup.
        for (int i = 0; i < errorlist.size(); i++) {
            if (TextUtils.equals(name, errorlist.get(i).getName())) {
                errorname = errorlist.get(i).getName1();
                break;
            }
        }

        boolean isOk = false;
        // A catalog entry's unit is its base unit name when getPackagedType is "0", otherwise its
        // unit name. Name and unit must both be equal. An entry 白菜 with type "0" and base unit 斤
        // matches (白菜, 斤) but not (白菜, 箱).
        for (int j = 0; j < goodsListFinal.size(); j++) {
            String mNum = "";
            if ("0".equals(goodsListFinal.get(j).getPackagedType())) {
                mNum = goodsListFinal.get(j).getBaseunitName();
            } else {
                mNum = goodsListFinal.get(j).getUnitName();
            }
            if (goodsListFinal.get(j).getName().equals(errorname)
                    && unit.equals(mNum)) {
                //名字相同
                isOk = true;
                // While editing, the new line replaces the one at posi. Other fields of the old
                // line, such as its selection flag, are not carried over.
                if (posi != -1) {
                    carList.set(posi, new AddBDSubmitBean.DetailsListBean(unit, num,
                            goodsListFinal.get(j).getId(), errorname, 1, remark));
                } else {
                    // "ZhengXu" appends to the end; any other preference value puts the newest
                    // line first.
                    if ("ZhengXu".equals(SharedPreferenceUtil.getStringData("SortAddGoods"))) {
                        carList.add(new AddBDSubmitBean.DetailsListBean(unit, num,
                                goodsListFinal.get(j).getId(), errorname, 1, remark));
                    } else {
                        carList.add(0, new AddBDSubmitBean.DetailsListBean(unit, num,
                                goodsListFinal.get(j).getId(), errorname, 1, remark));
                    }

                }
                carAdapter.notifyDataSetChanged();
                break;
            }
        }

        // No catalog match: the corrected name is kept as a type 2 line with an empty product id,
        // placed by the same editing and sort rules.
        if (!isOk) {
            if (posi != -1) {
                carList.set(posi, new AddBDSubmitBean.DetailsListBean(unit, num, "", errorname, 2, remark));
            } else {
                if ("ZhengXu".equals(SharedPreferenceUtil.getStringData("SortAddGoods"))) {
                    carList.add(new AddBDSubmitBean.DetailsListBean(unit, num, "", errorname, 2, remark));
                } else {
                    carList.add(0, new AddBDSubmitBean.DetailsListBean(unit, num, "", errorname, 2, remark));
                }
            }
            carAdapter.notifyDataSetChanged();
        }

        // After an edit, reset clears posi. Later calls in the same batch therefore insert new
        // lines instead of overwriting the same index again.
        if (posi != -1) {
            reset();
        }
    }

    /**
     * 解析文字返回带价
     *
     * @param input 识别或输入的文字
     * @return 1成功，-1有残缺的商品
     */
    private int jiexiDJ(String input) {
        // Priced version of jiexi, with the same 报单 split, the same return values and the same
        // fix-up dialog. Here each piece must also carry a price.
        if (dialogPiLiangBd1 != null && dialogPiLiangBd1.isShowing()) {
            dialogPiLiangBd1.dismiss();
        }
        String preStr = "";//字符加上商品
        //这里是说明有客户
        if (input.contains("报单")) {
            int i = input.indexOf("报单");
            String name = input.substring(0, i);
            if (!TextUtils.isEmpty(name)) {
                compareName(name);
            }
            UtilBox.Log("位置==" + i);
            if (input.length() > i + 2) {
                preStr = input.substring(i + 2);
            }
        } else {
            preStr = input;//字符加上商品
        }
        // Priced speech text goes through ChineseChangeToNumber3, while priced batch text uses
        // ChineseChangeToNumber2.
        List<ChineseChangeToNumber3.GoodsInfo> goodsInfo = new ChineseChangeToNumber3().ChineseToNumber(preStr);
        if (goodsInfo.size() > 0) {
            String errorTip = "";
            for (int g = 0; g < goodsInfo.size(); g++) {
                // An incomplete piece is written as name, amount, unit and price run together,
                // then a comma, to seed the fix-up dialog.
                if (TextUtils.isEmpty(goodsInfo.get(g).getName())
                        || TextUtils.isEmpty(goodsInfo.get(g).getNum())
                        || TextUtils.isEmpty(goodsInfo.get(g).getUnit())
                        || TextUtils.isEmpty(goodsInfo.get(g).getPrice())) {
                    //存在为空的
                    errorTip = errorTip + goodsInfo.get(g).getName() + goodsInfo.get(g).getNum() + goodsInfo.get(g).getUnit() + goodsInfo.get(g).getPrice() + ",";
                } else {
                    // Only before the first complete item, an entry marked by posiDj is removed
                    // and the marker cleared. The recognised items are then added as new lines.
                    if (g == 0) {
                        if (posiDj != -1) {
                            djcarList.remove(posiDj);
                            posiDj = -1;
                        }
                    }
                    panduanDJ(goodsInfo.get(g).getName(), goodsInfo.get(g).getUnit(), goodsInfo.get(g).getNum(), goodsInfo.get(g).getPrice(), "add", 0);
                }
            }

            // The leftovers open a priced batch dialog whose confirm goes to jiexiPiLiangDJ.
            if (!TextUtils.isEmpty(errorTip)) {
                //说明有残缺的
                dialogPiLiangBd1 = new DialogPiLiangBd1(mContext, "djpiliang", errorTip, new DialogPiLiangBd1.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(String result, EditText et) {
                        if (TextUtils.isEmpty(result)) {
                            ToastUtils.getInstance(mContext).showMessage("请输入内容");
                            return;
                        }
                        UtilBox.hintKeyboard(BDOrderAddActivity.this);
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


    //解析批量_带价
    private void jiexiPiLiangDJ(String input, DialogPiLiangBd1 dialogPiLiangBd, EditText et) {
        // Same all-or-nothing flow as jiexiPiLiang, with price as a fourth required field. Each
        // fragment is again used as a pattern to highlight its occurrences in red.
        List<ChineseChangeToNumber2.GoodsInfo> goodsInfo = new ChineseChangeToNumber2().ChineseToNumber(input);
        UtilBox.Log("解析集合===" + new Gson().toJson(goodsInfo));
        if (goodsInfo.size() > 0) {
            int num = 0;
            SpannableStringBuilder styleStr = new SpannableStringBuilder(input);
            String errorTip = "";
            for (int g = 0; g < goodsInfo.size(); g++) {
                if (TextUtils.isEmpty(goodsInfo.get(g).getName())
                        || TextUtils.isEmpty(goodsInfo.get(g).getNum())
                        || TextUtils.isEmpty(goodsInfo.get(g).getUnit())
                        || TextUtils.isEmpty(goodsInfo.get(g).getPrice())) {
                    //存在为空的，标红提示
                    Pattern pattern = Pattern.compile(Pattern.quote(goodsInfo.get(g).getContent()));
                    Matcher matcher = pattern.matcher(input);
                    while (matcher.find()) {
                        styleStr.setSpan(new ForegroundColorSpan(Color.RED), matcher.end() - matcher.group().length(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    // Missing fields are reported in the order name, amount, unit, price, and only
                    // the first one per item.
                    if (TextUtils.isEmpty(goodsInfo.get(g).getName())) {
                        errorTip = errorTip + "第" + (g + 1) + "个商品“" + goodsInfo.get(g).getContent() + "”缺少商品名称\n";
                    } else if (TextUtils.isEmpty(goodsInfo.get(g).getNum())) {
                        errorTip = errorTip + "第" + (g + 1) + "个商品“" + goodsInfo.get(g).getContent() + "”缺少数量\n";
                    } else if (TextUtils.isEmpty(goodsInfo.get(g).getUnit())) {
                        errorTip = errorTip + "第" + (g + 1) + "个商品“" + goodsInfo.get(g).getContent() + "”缺少单位\n";
                    } else if (TextUtils.isEmpty(goodsInfo.get(g).getPrice())) {
                        errorTip = errorTip + "第" + (g + 1) + "个商品“" + goodsInfo.get(g).getContent() + "”缺少单价\n";
                    }

                } else {
                    //没有为空的
                    num++;
                }
            }
            // With any incomplete item the text is replaced by the highlighted copy and nothing is
            // added. The dialog stays open for correction.
            if (num < goodsInfo.size()) {
                et.setText(styleStr);
                ToastUtils.getInstance(mContext).showMessage(errorTip.substring(0, errorTip.length() - 1));
                return;
            }
            dialogPiLiangBd.dismiss();
            UtilBox.clearClipboard();
            for (int i = 0; i < goodsInfo.size(); i++) {
                if (!TextUtils.isEmpty(goodsInfo.get(i).getName())
                        && !TextUtils.isEmpty(goodsInfo.get(i).getNum())
                        && !TextUtils.isEmpty(goodsInfo.get(i).getUnit())
                        && !TextUtils.isEmpty(goodsInfo.get(i).getPrice())) {
                    // Each complete item is added as a new priced line through panduanDJ with
                    // "add". The index argument is not used on that path.
                    panduanDJ(goodsInfo.get(i).getName(), goodsInfo.get(i).getUnit(), goodsInfo.get(i).getNum(), goodsInfo.get(i).getPrice(), "add", 0);
                }
            }
        }
    }

    //和名字匹配_带价
    private void panduanDJ(final String name, String unit, String num, String price, String type, int posi) {
        // The int parameter posi hides the field of the same name. In "edit" mode it is the
        // djcarList index passed from the row click, and posi is not used for "add".
        String errorname = name;
        for (int i = 0; i < errorlist.size(); i++) {
            if (TextUtils.equals(name, errorlist.get(i).getName())) {
                errorname = errorlist.get(i).getName1();
                break;
            }
        }

        boolean isOk = false;
        // Uses the same catalog matching as panduan: the name is corrected first, and the unit
        // comes from the base unit when the packaged type is "0" and from the unit name otherwise.
        for (int j = 0; j < goodsListFinal.size(); j++) {
            String mNum = "";
            if ("0".equals(goodsListFinal.get(j).getPackagedType())) {
                mNum = goodsListFinal.get(j).getBaseunitName();
            } else {
                mNum = goodsListFinal.get(j).getUnitName();
            }
            if (goodsListFinal.get(j).getName().equals(errorname)
                    && unit.equals(mNum)) {
                //名字相同
                isOk = true;
                // An edit replaces the entry at posi with a new type 1 line linked to the matched
                // catalog product.
                if ("edit".equals(type)) {
                    djcarList.set(posi, new AddDJBDSubmitBean.DetailsListBean(unit, num,
                            goodsListFinal.get(j).getId(), errorname, 1, price));
                } else {
                    // New lines follow the shared sort preference: "ZhengXu" appends, anything
                    // else inserts at index 0.
                    if ("ZhengXu".equals(SharedPreferenceUtil.getStringData("SortAddGoods"))) {
                        djcarList.add(new AddDJBDSubmitBean.DetailsListBean(unit, num,
                                goodsListFinal.get(j).getId(), errorname, 1, price));
                    } else {
                        djcarList.add(0, new AddDJBDSubmitBean.DetailsListBean(unit, num,
                                goodsListFinal.get(j).getId(), errorname, 1, price));
                    }
                }
                djcarAdapter.notifyDataSetChanged();
                break;
            }
        }

        // Without a catalog match, an add builds a type 2 line with an empty product id. An edit
        // updates the name, amount, unit and price of the entry in place.
        if (!isOk) {
            //名字不存在
            if ("edit".equals(type)) {
                djcarList.get(posi).setProductName(errorname);
                djcarList.get(posi).setPlaceAmount(num);
                djcarList.get(posi).setBaseunitName(unit);
                djcarList.get(posi).setRealPrice(price);
            } else {
                if ("ZhengXu".equals(SharedPreferenceUtil.getStringData("SortAddGoods"))) {
                    djcarList.add(new AddDJBDSubmitBean.DetailsListBean(unit, num, "", errorname, 2, price));
                } else {
                    djcarList.add(0, new AddDJBDSubmitBean.DetailsListBean(unit, num, "", errorname, 2, price));
                }
            }
            djcarAdapter.notifyDataSetChanged();
        }
    }

    private void reset() {
        // canListen is turned on and proId cleared before the name is emptied. The TextWatcher
        // then sees empty text with no link and hides the dropdown instead of searching.
        canListen = true;
        proId = "";
        proName = "";
        posi = -1;
        etBdddaddName.setText("");
        etBdddaddName.clearFocus();
        etBdddaddGoodremark.setText("");
        etBdddaddGoodremark.clearFocus();
        etBdddaddNum.setText("");
        etBdddaddNum.clearFocus();
        // The unit field is refilled with 斤 and unlocked, so the next manual line starts from that
        // unit.
        etBdddaddUnit.setText("斤");
        etBdddaddUnit.clearFocus();
        etBdddaddUnit.setFocusable(true);
        etBdddaddUnit.setFocusableInTouchMode(true);
        UtilBox.hintKeyboard(BDOrderAddActivity.this);
    }

    private void xiadan() {
        AddBDSubmitBean addBDSubmitBean = new AddBDSubmitBean();
        // Terminal is always "1" and source always "2" on this screen.
        addBDSubmitBean.setTerminal("1");
        // The version joins the version name and version code with a dot. For example, name 1.2.3
        // and code 45 give 1.2.3.45.
        addBDSubmitBean.setVersion(VersionUtil.getAppVersionName(mContext) + "." + VersionUtil.getAppVersionCode(mContext));
        addBDSubmitBean.setCustomerId(customerid);
        addBDSubmitBean.setRemarks(et_bdddadd_remarks.getText().toString().trim());
        addBDSubmitBean.setDeliveryTime(tvTime.getText().toString());
        addBDSubmitBean.setCompanyId(SharedPreferenceUtil.getStringData("companyId"));
        addBDSubmitBean.setSource("2");
        addBDSubmitBean.setPlaceOrderTime(tvBdddaddXdtime.getText().toString());
        // carList itself goes into the bean, so the submitted lines are exactly what the list
        // shows, including any remarks set from the row dialog.
        addBDSubmitBean.setDetailsList(carList);
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/wx/bus-material/addPlaceOrder");
        // The whole order travels as one form parameter "str" holding the bean's JSON.
        okhttp.putParams("str", new Gson().toJson(addBDSubmitBean));
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            // On failure or a non-success reply, isCanClick is restored so the user can submit
            // again. On success the screen finishes instead.
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                isCanClick = true;
            }

            @Override
            public void onSuccessMessage(int rCode, String msg) {
                super.onSuccessMessage(rCode, msg);
                // Two refresh events go out on EventBus before the screen closes. The toast shows
                // the server's message.
                EventBus.getDefault().post(new CommonEvent("refreshBDDD"));
                EventBus.getDefault().post(new CommonEvent("refreshAloneFjList"));
                ToastUtils.getInstance(mContext).showMessage(msg);
                finishActivity();
            }

            @Override
            public void onOther(JsonResult<EmptyBean> data) {
                super.onOther(data);
                isCanClick = true;
            }
        });
        okhttp.Execute();
    }

    /**
     * 添加带价报单
     */
    private void xiadanDJ() {
        // Same flow as xiadan, but with the priced bean, the priced remarks and date fields,
        // djcarList and the price endpoint.
        AddDJBDSubmitBean addBDSubmitBean = new AddDJBDSubmitBean();
        addBDSubmitBean.setTerminal("1");
        addBDSubmitBean.setVersion(VersionUtil.getAppVersionName(mContext) + "." + VersionUtil.getAppVersionCode(mContext));
        addBDSubmitBean.setCustomerId(customerid);
        addBDSubmitBean.setRemarks(et_djbdadd_remarks.getText().toString().trim());
        addBDSubmitBean.setDeliveryTime(tvdjbdaddTime.getText().toString());
        addBDSubmitBean.setCompanyId(SharedPreferenceUtil.getStringData("companyId"));
        addBDSubmitBean.setSource("2");
        addBDSubmitBean.setPlaceOrderTime(tvDjbdaddXdtime.getText().toString());
        addBDSubmitBean.setDetailsList(djcarList);
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/wx/bus-material/addPlaceOrderWithPrice");
        okhttp.putParams("str", new Gson().toJson(addBDSubmitBean));
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                isCanClick = true;
            }

            @Override
            public void onSuccessMessage(int rCode, String msg) {
                super.onSuccessMessage(rCode, msg);
                isCanClick = true;
                EventBus.getDefault().post(new CommonEvent("refreshBDDD"));
                EventBus.getDefault().post(new CommonEvent("refreshAloneFjList"));
                ToastUtils.getInstance(mContext).showMessage(msg);
                finishActivity();
            }

            @Override
            public void onOther(JsonResult<EmptyBean> data) {
                super.onOther(data);
                isCanClick = true;
            }
        });
        okhttp.Execute();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with request code CHOOSE_CUSTOMER_CODE, the code used for the customer
        // picker, is handled. The picked customer arrives as the serializable extra "customer".
        if (resultCode == Activity.RESULT_OK && requestCode == StaticDataUtils.CHOOSE_CUSTOMER_CODE) {
            CustomerListBean customer = (CustomerListBean) data.getSerializableExtra("customer");
            // The id and the name shown in both layouts change together, so submit uses the
            // customer on display.
            customerid = customer.getId();
            tvBdddaddAddcustomer.setText(customer.getName());
            tvdjbdaddAddcustomer.setText(customer.getName());
        }
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_bdorder_add_new;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public String setTitleText() {
        return "报单新增";
    }

    private void setAdapter() {
        // Three lists are wired here: the search dropdown, the plain lines and the priced lines.
        // Each adapter holds the shared list instance, so other methods change the lists and then
        // only notify.
        goodsSearchAdapter = new GoodsSearchAdapter(R.layout.item_search_goods_list, goodsList);
        rv_dialogListTop.setLayoutManager(new LinearLayoutManager(mContext));
        rv_dialogListTop.setAdapter(goodsSearchAdapter);
        goodsSearchAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A search pick fills the form as a linked product. Its unit is the base unit name
                // for packaged type "0" and the unit name otherwise, the same rule panduan uses.
                String mNum = "";
                if ("0".equals(goodsList.get(position).getPackagedType())) {
                    mNum = goodsList.get(position).getBaseunitName();
                } else {
                    mNum = goodsList.get(position).getUnitName();
                }
                // canListen goes off before setText, so writing the picked name neither starts
                // another search nor clears the link that was just set.
                canListen = false;
                proId = goodsList.get(position).getId();
                proName = goodsList.get(position).getName();
                etBdddaddName.setText(proName);
                etBdddaddName.setSelection(etBdddaddName.getText().toString().trim().length());
                etBdddaddName.clearFocus();
                UtilBox.hintKeyboard(mContext, etBdddaddName);
                etBdddaddGoodremark.setText(goodsList.get(position).getRemarks());
                etBdddaddUnit.setText(mNum);
                // The unit field is locked because it comes from the catalog. Typing a different
                // name unlocks it again through afterTextChanged.
                etBdddaddUnit.setFocusable(false);
                etBdddaddUnit.setFocusableInTouchMode(false);
                ll_dialogListTop.setVisibility(View.GONE);
            }
        });


        //车子列表
        carAdapter = new BDAddGoodsAdapter(R.layout.item_goods_bd_add, carList);
        // Each flag is the inverse of its preference. Remark and correction buttons are hidden
        // unless "ShowADDRemark" or "ShowADDJiucuo" is true.
        carAdapter.setHideBeizhu(SharedPreferenceUtil.getBooleanData("ShowADDRemark") ? false : true);
        carAdapter.setHideJuCuo(SharedPreferenceUtil.getBooleanData("ShowADDJiucuo") ? false : true);
        carAdapter.setShowAddWeight(false);
        rvBdddaddGoods.setAdapter(carAdapter);
        // Row buttons for delete, correction and remark are routed to the child-click listener
        // below. A tap elsewhere on a row goes to the item-click listener.
        carAdapter.addChildClickViewIds(R.id.tv_delete_item_goods_bd_add, R.id.tv_error_item_goods_bd_add,
                R.id.tv_beizhu_item_goods_bd_add);
        carAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_delete_item_goods_bd_add:
                        //删除单个
                        new DialogCommonTip(mContext, "确定", "确定要删除吗？", new DialogCommonTip.OnDialogClickListener() {
                            @Override
                            public void onDialogClick() {
                                // If the row being deleted is the one loaded for editing, reset
                                // runs first so posi does not keep pointing at a removed index.
                                if (posi == position) {
                                    reset();
                                } else if (posi > position) {
                                    posi--;
                                }
                                carList.remove(position);
                                carAdapter.notifyDataSetChanged();
                            }
                        });
                        break;
                    case R.id.tv_error_item_goods_bd_add:
                        //点击纠错
                        CustomDialog customDialog = new CustomDialog(mContext, R.layout.dialog_input);
                        TextView tv_dialog_input_title = customDialog.findViewById(R.id.tv_dialog_input_title);
                        tv_dialog_input_title.setText("纠错");
                        ImageView icClose = customDialog.findViewById(R.id.iv_dialog_input_close);
                        TextView tv_dialog_input_name = customDialog.findViewById(R.id.tv_dialog_input_name);
                        tv_dialog_input_name.setText("原识别结果");
                        TextView tv_dialog_input_2 = customDialog.findViewById(R.id.tv_dialog_input_2);
                        tv_dialog_input_2.setText("纠　正　为");

                        EditText et_dialog_input = customDialog.findViewById(R.id.et_dialog_input);
                        et_dialog_input.setText(carList.get(position).getProductName());
                        et_dialog_input.setEnabled(false);

                        EditText et_dialog_input_unit = customDialog.findViewById(R.id.et_dialog_input_unit);
                        TextView tvCancel = customDialog.findViewById(R.id.tv_dialog_input_confirm);
                        icClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                customDialog.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (UtilBox.isFastClick()) {
                                    return;
                                }
                                if (TextUtils.isEmpty(et_dialog_input_unit.getText().toString().trim())) {
                                    ToastUtils.getInstance(mContext).showMessage("请输入纠错商品");
                                    return;
                                } else {
                                    customDialog.dismiss();
                                    // The line is renamed locally before the request is sent. Its
                                    // product id and type stay as they were.
                                    carList.get(position).setProductName(et_dialog_input_unit.getText().toString().trim());
                                    carAdapter.notifyDataSetChanged();


                                    // The pair is posted as name (original) and name1 (corrected).
                                    // On code 0, getEList reloads errorlist so later recognition
                                    // of that name is corrected automatically.
                                    HashMap<String, String> map = new HashMap<>();
                                    map.put("name", et_dialog_input.getText().toString().trim());
                                    map.put("name1", et_dialog_input_unit.getText().toString().trim());
                                    UtilBox.Log("入参==" + map);
                                    OkHttpUtils.post().url(MyUrl.baseUrl + "/api/busMaterialError/save").params(map).build().execute(new StringCallback() {
                                        //请求失败
                                        @Override
                                        public void onError(Call call, Exception e, int id) {
                                            UtilBox.dismissDialog();
                                            UtilBox.TER(mContext);
                                        }

                                        //请求成功
                                        @Override
                                        public void onResponse(String response, int id) {
                                            UtilBox.dismissDialog();
                                            BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                                            if (baseBean.getCode() == 0) {
                                                getEList();
                                            } else {
                                                ToastUtils.getInstance(mContext).showMessage(baseBean.getMsg());
                                            }
                                        }
                                    });
                                }
                            }
                        });

                        customDialog.show();
                        break;
                    case R.id.tv_beizhu_item_goods_bd_add:
                        //编辑备注
                        DialogPiLiangBd dialog = new DialogPiLiangBd(mContext, 0);
                        dialog.setInfo("remark", carList.get(position).getBeizhu(), new DialogPiLiangBd.OnDialogClickListener() {
                            @Override
                            public void onDialogClick(String result, EditText et) {
                                carList.get(position).setBeizhu(result);
                                adapter.notifyDataSetChanged();
                            }
                        });
                        dialog.show();
                        if (!UtilBox.isPad(mContext)) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    UtilBox.showSoftInput(mContext);
                                }
                            }, 300);
                        }
                        break;
                }
            }
        });
        carAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Only one row shows as selected. The previous one is unmarked before the new one
                // is marked, and the list is refreshed only when the selection moves.
                if (posi != position) {
                    if (posi != -1) {
                        carList.get(posi).setSelect(false);
                    }
                    carList.get(position).setSelect(true);
                    carAdapter.notifyDataSetChanged();
                }
                // Loads the row into the form with canListen off, so filling the name does not
                // search. posi makes the next confirm replace this row.
                canListen = false;
                posi = position;
                proId = carList.get(position).getProductId();
                etBdddaddName.setText(carList.get(position).getProductName());
                etBdddaddName.setSelection(etBdddaddName.getText().toString().trim().length());
                etBdddaddName.clearFocus();
                UtilBox.hintKeyboard(mContext, etBdddaddName);
                etBdddaddGoodremark.setText(carList.get(position).getBeizhu());
                etBdddaddNum.setText(carList.get(position).getPlaceAmount());
                etBdddaddUnit.setText(carList.get(position).getBaseunitName());
                // A type 1 row locks the unit and records proName, so editing the name later drops
                // the link. A type 2 row leaves the unit editable and proName unchanged.
                if (carList.get(position).getType() == 1) {
                    proName = carList.get(position).getProductName();
                    etBdddaddUnit.setFocusable(false);
                    etBdddaddUnit.setFocusableInTouchMode(false);

                } else {
                    etBdddaddUnit.setFocusable(true);
                    etBdddaddUnit.setFocusableInTouchMode(true);
                }
            }
        });


        //带价车子列表
        djcarAdapter = new BDDJAddGoodsAdapter(R.layout.item_goods_bd_add_dj, djcarList);
        // Priced rows have only a delete button. Tapping a row opens DialogDJBDGoods instead of
        // loading the top form.
        djcarAdapter.setShowAddWeight(false);
        rvDjbdaddGoods.setAdapter(djcarAdapter);
        djcarAdapter.addChildClickViewIds(R.id.tv_delete_item_goods_bd_add_dj);
        djcarAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //删除单个
                new DialogCommonTip(mContext, "确定", "确定要删除吗？", new DialogCommonTip.OnDialogClickListener() {
                    @Override
                    public void onDialogClick() {
                        // Deletes by the position captured when the row was tapped, once the user
                        // confirms.
                        djcarList.remove(position);
                        djcarAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
        djcarAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                new DialogDJBDGoods(mContext, djcarList.get(position).getProductName(),
                        djcarList.get(position).getPlaceAmount(), djcarList.get(position).getBaseunitName(),
                        djcarList.get(position).getRealPrice(), "", "", new DialogDJBDGoods.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(String name, String num, String unit, String price, String bz) {
                        // The edited values are matched again through panduanDJ in "edit" mode and
                        // written into the same row.
                        panduanDJ(name, unit, num, price, "edit", position);
                    }
                }).show();
            }
        });

    }

    //获取全部商品列表
    private void getGoodsListFinal() {
        // Uses the same endpoint as the live search, but with an empty name, and keeps the result
        // as the full catalog that panduan and panduanDJ match against.
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/wx/bus-material/materialListNew");
        okhttp.putParams("companyId", SharedPreferenceUtil.getStringData("companyId"));
        okhttp.putParams("name", "");
        okhttp.putCallback(new MyGenericsCallback<NetBean.BDGoodsListEntity>(this, false) {
            @Override
            public void onSuccess(NetBean.BDGoodsListEntity data) {
                super.onSuccess(data);
                goodsListFinal.clear();
                goodsListFinal.addAll(data);
            }
        });
        okhttp.Execute();
    }

    //列表
    private void getGoodsList() {
        // Sends the current trimmed name field text as the filter. The dropdown is shown only when
        // the response has at least one product.
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/wx/bus-material/materialListNew");
        okhttp.putParams("companyId", SharedPreferenceUtil.getStringData("companyId"));
        okhttp.putParams("name", etBdddaddName.getText().toString().trim());
        okhttp.putCallback(new MyGenericsCallback<NetBean.BDGoodsListEntity>(this, false) {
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
        okhttp.Execute();
    }

    /**
     * Opens a picker that writes the chosen value to both layouts. "xd" chooses the order time
     * with time columns; any other type chooses the delivery date and restyles the 默认 and 今日
     * buttons.
     */
    private void choiceTime(TextView tv, String type) {
        Calendar calendar = Calendar.getInstance();
        try {
            // For a date, the field text is read as three dash-separated numbers. The month is
            // lowered by one because Calendar months count from zero, so 5 becomes 4. If parsing
            // throws, the calendar keeps the current time. For "xd" a non-empty field sets the
            // calendar to null.
            if (!TextUtils.isEmpty(tv.getText().toString().trim())) {
                if (type.equals("xd")) {
                    calendar = null;
                } else {
                    String[] s = tv.getText().toString().split("-");
                    calendar.set(Integer.parseInt(s[0]), Integer.parseInt(s[1]) - 1, Integer.parseInt(s[2]));
                }
            }
        } catch (Exception e) {
        }

        TimePickerView dialog = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The order time is formatted with dateformat3 and the delivery date with
                // dateformat1. The latter is compared with getToday and getNextday to decide which
                // quick button looks selected.
                if (type.equals("xd")) {
                    tvBdddaddXdtime.setText(UtilBox.dateformat3.format(date));
                    tvDjbdaddXdtime.setText(UtilBox.dateformat3.format(date));
                } else {
                    String selectTime = UtilBox.dateformat1.format(date);
                    tvTime.setText(selectTime);
                    tvdjbdaddTime.setText(selectTime);
                    // Today fills 今日, the next day fills 默认, and any other date leaves both
                    // outlined. The "newBdDate" preference is not changed here.
                    if (selectTime.equals(UtilBox.getToday())) {
                        tvBdddaddTimeMr.setTextColor(ContextCompat.getColor(mContext, R.color.green));
                        tvBdddaddTimeMr.setBackgroundResource(R.drawable.bg_green_border_40);
                        tvDjbdddaddTimeMr.setTextColor(ContextCompat.getColor(mContext, R.color.green));
                        tvDjbdddaddTimeMr.setBackgroundResource(R.drawable.bg_green_border_40);
                        tvBdddaddTimeJr.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                        tvBdddaddTimeJr.setBackgroundResource(R.drawable.bg_green_corner40);
                        tvDjbdddaddTimeJr.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                        tvDjbdddaddTimeJr.setBackgroundResource(R.drawable.bg_green_corner40);
                    } else if (selectTime.equals(UtilBox.getNextday())) {
                        tvBdddaddTimeMr.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                        tvBdddaddTimeMr.setBackgroundResource(R.drawable.bg_green_corner40);
                        tvDjbdddaddTimeMr.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                        tvDjbdddaddTimeMr.setBackgroundResource(R.drawable.bg_green_corner40);
                        tvBdddaddTimeJr.setTextColor(ContextCompat.getColor(mContext, R.color.green));
                        tvBdddaddTimeJr.setBackgroundResource(R.drawable.bg_green_border_40);
                        tvDjbdddaddTimeJr.setTextColor(ContextCompat.getColor(mContext, R.color.green));
                        tvDjbdddaddTimeJr.setBackgroundResource(R.drawable.bg_green_border_40);
                    } else {
                        tvBdddaddTimeMr.setTextColor(ContextCompat.getColor(mContext, R.color.green));
                        tvBdddaddTimeMr.setBackgroundResource(R.drawable.bg_green_border_40);
                        tvDjbdddaddTimeMr.setTextColor(ContextCompat.getColor(mContext, R.color.green));
                        tvDjbdddaddTimeMr.setBackgroundResource(R.drawable.bg_green_border_40);
                        tvBdddaddTimeJr.setTextColor(ContextCompat.getColor(mContext, R.color.green));
                        tvBdddaddTimeJr.setBackgroundResource(R.drawable.bg_green_border_40);
                        tvDjbdddaddTimeJr.setTextColor(ContextCompat.getColor(mContext, R.color.green));
                        tvDjbdddaddTimeJr.setBackgroundResource(R.drawable.bg_green_border_40);
                    }
                }
            }
        })
                .setType(new boolean[]{true, true, true, type.equals("xd") ? true : false, type.equals("xd") ? true : false, type.equals("xd") ? true : false})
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
                .setDate(calendar)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(true)
                .build();
        // setType above shows the year, month and day columns always, and the hour, minute and
        // second columns only for "xd".
        dialog.show();


    }


    //获取纠错列表数据，用于语音识别的纠错
    private void getEList() {
        // Sends an empty parameter map and replaces errorlist only when the reply's code is 0. A
        // failed request leaves the current list in place.
        HashMap<String, String> map = new HashMap<>();
        OkHttpUtils.post().url(MyUrl.baseUrl + "/api/busMaterialError/all").params(map).build().execute(new StringCallback() {
            //请求失败
            @Override
            public void onError(Call call, Exception e, int id) {
                UtilBox.TER(mContext);
            }

            //请求成功
            @Override
            public void onResponse(String response, int id) {
                CommonGoodsBean listBean = new Gson().fromJson(response, CommonGoodsBean.class);
                if (listBean.getCode() == 0) {
                    errorlist.clear();
                    errorlist.addAll(listBean.getData());
                }
            }
        });
    }

    //匹配客户名称，不成功提示重新选择客户
    private void compareName(final String name) {

        // Resolves a spoken customer name asynchronously. The lines parsed from the same text are
        // added before this reply arrives, and only the customer selection changes afterwards.
        UtilBox.Log("结果===客户==" + name);

        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/cus-declaration/listOnlyName");
        // Fetches the whole customer name list with sort "1" and filters it locally instead of
        // sending the name.
        okhttp.putParams("sort", "1");
        okhttp.putCallback(new MyGenericsCallback<NetBean.CustomerListEntity>(this, false) {
            @Override
            public void onSuccess(NetBean.CustomerListEntity data) {
                super.onSuccess(data);
                boolean isOk = false;
                String customerName = "";
                for (int i = 0; i < data.size(); i++) {
                    // Accepts an exact match on either the full name or the short name. The first
                    // match sets customerid and provides the full name for both layouts.
                    if (TextUtils.equals(name, data.get(i).getName()) || TextUtils.equals(name, data.get(i).getShortName())) {
                        isOk = true;
                        customerName = data.get(i).getName();
                        customerid = data.get(i).getId();
                        break;
                    }
                }

                // With no match, the previously chosen customer stays selected and a toast asks
                // the user to choose again.
                if (isOk) {
                    tvBdddaddAddcustomer.setText(customerName);
                    tvdjbdaddAddcustomer.setText(customerName);
                } else {
                    ToastUtils.getInstance(mContext).showMessage("客户名称不存在，请重新选择客户");
                }
            }
        });
        okhttp.Execute();

    }

}
