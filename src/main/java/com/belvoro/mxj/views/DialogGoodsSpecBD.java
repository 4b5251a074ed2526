/*
 * Shows a full-screen popup where the user enters price and quantity or weight for one goods line,
 * then hands the values to an OnStringClickListener5 and dismisses itself. The line is in one of
 * two modes, chosen by isLinShi. Product mode lays out fields by packagedType ("0", "1" or "2").
 * Temporary mode takes a count and a free-text unit. The constructor fills the fields from its
 * arguments. Picking an entry from the searchable batch list fetches a price and replaces those
 * fields, and switching modes can first delete the line's saved detail on the server. A
 * scale-weight broadcast receiver and an EventBus subscription are registered at construction and
 * dropped on dismiss.
 */
package com.belvoro.mxj.views;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.BatchAndGoodsListAdapter;
import com.belvoro.mxj.base.MyApplication;
import com.belvoro.mxj.bean.BaseBean;
import com.belvoro.mxj.bean.BatchAndGoodsBena;
import com.belvoro.mxj.bean.CommonEvent;
import com.belvoro.mxj.bean.LastPaymentEntry;
import com.belvoro.mxj.bean.PriceTagsBean;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.utils.GlideUtils;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnStringClickListener4;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The constructor itself shows the popup, so creating an instance is enough to display it. There
 * is no separate show step.
 */
public class DialogGoodsSpecBD extends PopupWindow {

    @BindView(R.id.tv_dialog_goodsspec_title)
    TextView tvDialogGoodsspecTitle;
    @BindView(R.id.tv_dialog_goodsspec_pricename)
    TextView tvDialogGoodsspecPricename;
    @BindView(R.id.tv_dialog_goodsspec_priceunit)
    TextView tvDialogGoodsspecPriceunit;
    @BindView(R.id.et_dialog_goodsspec_unitprice)
    EditText etDialogGoodsspecUnitprice;
    @BindView(R.id.iv_dialog_goodsspec_priceunit_Del)
    ImageView ivDialogGoodsspecPriceunitDel;
    @BindView(R.id.ll_dialog_goodsspec_count)
    LinearLayout llDialogGoodsspecCount;
    @BindView(R.id.tv_dialog_goodsspec_countunit)
    TextView tvDialogGoodsspecCountunit;
    @BindView(R.id.iv_dialog_goodsspec_count_Del)
    ImageView ivDialogGoodsspecCountDel;
    /**
     * Clear icon for the temporary-mode unit field. It is visible only while that field has focus.
     */
    @BindView(R.id.iv_dialog_goodsspec_count_Del_linshi)
    ImageView iv_dialog_goodsspec_count_Del_linshi;
    @BindView(R.id.ll_dialog_goodsspec_spec)
    LinearLayout llDialogGoodsspecSpec;
    @BindView(R.id.tv_dialog_goodsspec_weightunit)
    TextView tvDialogGoodsspecWeightunit;
    @BindView(R.id.ll_dialog_goodsspec_weight)
    LinearLayout llDialogGoodsspecWeight;
    @BindView(R.id.iv_dialog_goodsspec_weight_Del)
    ImageView ivDialogGoodsspecWeightDel;
    @BindView(R.id.et_dialog_goodsspec_count)
    EditText etDialogGoodsspecCount;
    @BindView(R.id.et_dialog_goodsspec_weight)
    EditText etDialogGoodsspecWeight;
    @BindView(R.id.et_dialog_goodsspec_spec)
    EditText etDialogGoodsspecSpec;
    @BindView(R.id.tv_dialog_goodsspec_cancel)
    TextView tvDialogGoodsspecCancel;
    @BindView(R.id.tv_dialog_goodsspec_confirm)
    TextView tvDialogGoodsspecConfirm;
    @BindView(R.id.tag_dialog_goodsspec)
    TagFlowLayout tagDialogGoodsspec;
    /**
     * Free-text unit used in temporary mode. addLinShi sends its trimmed text as the unit name
     * instead of baseUnitName.
     */
    @BindView(R.id.et_dialog_goodsspec_count_unit_linshi)
    EditText et_dialog_goodsspec_count_unit_linshi;
    @BindView(R.id.ll_dialog_goodsspec_count_unit_linshi)
    LinearLayout ll_dialog_goodsspec_count_unit_linshi;
    /**
     * Tapping this copies the last scale reading into the weight field, or asks for a scale
     * connection if none is known.
     */
    @BindView(R.id.lanya)
    TextView lanya;
    @BindView(R.id.tv_dialog_goodsspec_batch)
    TextView tv_dialog_goodsspec_batch;
    @BindView(R.id.rv_newsy_batchlist)
    RecyclerView rv;
    @BindView(R.id.item_newsy_goods_name)
    TextView item_newsy_goods_name;
    @BindView(R.id.iv_item_newsy_goods_img)
    ImageView iv_item_newsy_goods_img;
    @BindView(R.id.ll_newsy_batchlist)
    LinearLayout ll_goodslist;
    @BindView(R.id.et_search_goods_spec)
    EditText et_search_goods_spec;
    @BindView(R.id.tv_select_goods)
    TextView tv_select_goods;
    @BindView(R.id.ll_yiyou_fenjian)
    LinearLayout ll_yiyou_fenjian;
    @BindView(R.id.iv_linshi_fenjian)
    ImageView ivLinshiFenjian;
    @BindView(R.id.iv_yiyou_fenjian)
    ImageView ivYiyouFenjian;
    @BindView(R.id.ll_change_fenjian)
    LinearLayout llChangeFenjian;
    @BindView(R.id.ll_have)
    LinearLayout ll_have;
    /**
     * Scale button for the count field, shown only in temporary mode. In that mode the count field
     * is where the weight goes.
     */
    @BindView(R.id.tv_dialog_tjsp_lanya)
    TextView tvDialogTjspLanya;
    /**
     * Opens the price-tag editor. It is hidden in temporary mode.
     */
    @BindView(R.id.tv_dialog_tjsp_edittag)
    TextView tvDialogTjspEdittag;
    @BindView(R.id.tv_linshi_goodsname)
    TextView tv_linshi_goodsname;
    @BindView(R.id.ll_dialog_goodsspec_goods)
    LinearLayout ll_dialog_goodsspec_goods;

    /**
     * Root of the inflated layout. ButterKnife binds into it, it is the popup content, and touches
     * that reach it directly dismiss the popup.
     */
    private View view;
    private Context mContext;
    private Activity activity;
    /**
     * Price shortcuts shown as chips. tagAdapter was built on this same list, so every change
     * clears and refills it in place and then calls notifyDataChanged, rather than assigning a new
     * list.
     */
    private List<PriceTagsBean> priceTags;
    private String customerId;
    private String packagedType;
    /**
     * Package unit. Per-piece prices and counts use it (packagedType "2", and the count of type
     * "1").
     */
    private String unit;
    /**
     * Base unit. Bulk and non-fixed prices and weights use it, and panDuanYiYou passes it as the
     * unit name.
     */
    private String baseUnitName;
    private String specs;
    private String price;
    /**
     * Initial count text. It is reset to "" when a batch entry is picked.
     */
    private String count;
    /**
     * Initial weight text. setYiYou may fill it from count for bulk goods, and it is reset to ""
     * when a batch entry is picked.
     */
    private String weight;
    private String productId;
    private String remark;
    private String image;
    private String goodsName;
    /**
     * Sent as "id" in the delete request.
     */
    private String mid;
    /**
     * Non-empty when this line already has a saved detail. In that case a mode switch deletes it
     * on the server first, and a successful delete sets it to "".
     */
    private String paymententryId;
    private String finReportOrderDetailsId;
    private String batch;
    private String batchId;
    private String bdBaseunitName;
    private String linshiName;
    private String oldGoodsName;//临时商品选中的需要做修改的商品名称
    private String duiYingName;//对应商品显示的名称（规格）
    private String finReportOrderId;
    private MyProgressDialog progressDialog;
    private BatchAndGoodsListAdapter batchListAdapter;
    /**
     * Backing list of batchListAdapter. getPcList replaces its contents in place, and getLasePrice
     * reads entries from it by index.
     */
    private List<BatchAndGoodsBena.DataBean.FinBatchManageListBean> bList = new ArrayList<>();
    /**
     * Set to "1" for temporary lines and "0" for product lines in setGoodsData. It is passed
     * through unchanged on submit.
     */
    private String submitRemark;//提交订单后备注的标识
    private OnStringClickListener5 OnStringClickListener;
    /**
     * Picks the submit path: true goes to addLinShi, false goes to panDuanYiYou. The mode switch
     * and setGoodsData set it.
     */
    private boolean isLinShi = false;
    TagAdapter tagAdapter;

    /**
     * The setup order matters. Views are bound before any method touches them, and the receiver is
     * registered before isLanya is set, so the flag records a real registration. setGoodsData runs
     * before initListener, so its setText calls do not yet fire the price TextWatcher.
     */
    public DialogGoodsSpecBD(Activity activity, final Context context, List<PriceTagsBean> priceTags, String customerId, String packagedType, String unit, String baseUnitName, String specs, String price, String count, String weight, String productId, String remark, String image, String goodsName, String duiYingName,
                             String mid,
                             String paymententryId,
                             String finReportOrderDetailsId,
                             String batch,
                             String batchId,
                             String bdBaseunitName, String linshiName, String finReportOrderId, OnStringClickListener5 OnStringClickListener) {
        super(context);
        this.activity = activity;
        this.mContext = context;
        this.priceTags = priceTags;
        this.customerId = customerId;
        this.packagedType = packagedType;
        this.unit = unit;
        this.baseUnitName = baseUnitName;
        this.specs = specs;
        this.price = price;
        this.count = count;
        this.weight = weight;
        this.productId = productId;
        this.remark = remark;
        this.image = image;
        this.goodsName = goodsName;
        this.mid = mid;
        this.paymententryId = paymententryId;
        this.finReportOrderDetailsId = finReportOrderDetailsId;
        this.batch = batch;
        this.batchId = batchId;
        this.bdBaseunitName = bdBaseunitName;
        this.linshiName = linshiName;
        this.OnStringClickListener = OnStringClickListener;
        oldGoodsName = goodsName;
        this.duiYingName = duiYingName;
        this.finReportOrderId = finReportOrderId;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.dialog_goods_spec_bd, null);
        ButterKnife.bind(this, view);
        registerReceiver();
        // Marks the receiver as registered. unregisterReceiver checks this flag, so the confirm
        // path and onDismiss can both call it without a second unregister, which Android would
        // reject with IllegalArgumentException.
        isLanya = true;
        progressDialog = new MyProgressDialog(context);
        initBatchAdapter();
        setGoodsData();
        setJiaQian();
        initListener();
        setContentView(view);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x50000000);
        setBackgroundDrawable(dw);
        this.setAnimationStyle(R.style.pupopWindowAnimation);
        showAtLocation(view, Gravity.RIGHT, 0, 0);
        // Runs 200 ms after construction, after showAtLocation above. It puts focus on the unit
        // price field and raises the keyboard.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                etDialogGoodsspecUnitprice.requestFocus();
                UtilBox.showSoftInput(context);
            }
        }, 200);
//        触摸其它位置时,隐藏键盘并dismiss
        view.setOnTouchListener(new View.OnTouchListener() {
            // Returns true, so the touch is consumed after the keyboard is hidden and the popup
            // dismissed.
            public boolean onTouch(View v, MotionEvent event) {
                UtilBox.hintKeyboard(context, v);
                dismiss();
                return true;
            }
        });
        // Lets refreshEventBus receive posted strings. The dismiss listener below unregisters it.
        EventBus.getDefault().register(this);
        // Runs on every dismiss: cancel, outside touch and submit. unregisterReceiver is a no-op
        // if submit already unregistered.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                unregisterReceiver();
                EventBus.getDefault().unregister(DialogGoodsSpecBD.this);
            }
        });
        et_search_goods_spec.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // This fires for the search key and for IME_NULL. The search key runs the search
                // with or without a KeyEvent, and IME_NULL runs it only when a KeyEvent is sent.
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH || event != null) {
                        getPcList();
                        UtilBox.hintKeyboard(context, et_search_goods_spec);
                    }
                }
                // Returns false even after a search, so the editor's default action handling still
                // runs.
                return false;
            }
        });
    }

    /**
     * Called on the main thread for any String posted to EventBus. Only "UpdateBDSelectGoods"
     * acts, reloading the batch list with the current search text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(String callBack) {
        if ("UpdateBDSelectGoods".equals(callBack)) {
            getPcList();
        }
    }

    /**
     * Builds the price chips from priceTags and wires the chip tap and the tag-edit button. It
     * must run before qiehuan or getLasePrice, which call tagAdapter.notifyDataChanged.
     */
    private void setJiaQian() {
        tagAdapter = new TagAdapter<PriceTagsBean>(priceTags) {
            @Override
            public View getView(FlowLayout parent, int position, PriceTagsBean s) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_flowlayout_tv, parent, false);
                // Each chip shows the tag value passed through UtilBox.ddf with 2, followed by the
                // yuan sign.
                tv.setText(UtilBox.ddf(2, s.getTag()) + "元");
                return tv;
            }
        };
        tagDialogGoodsspec.setAdapter(tagAdapter);
        tagDialogGoodsspec.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The chip position indexes priceTags directly, since the adapter renders that
                // same list in order.
                etDialogGoodsspecUnitprice.setText(priceTags.get(position).getTag());
                // Moves the cursor to the end so further typing appends to the chosen price.
                etDialogGoodsspecUnitprice.setSelection(etDialogGoodsspecUnitprice.getText().toString().length());
                return true;
            }
        });
        tvDialogTjspEdittag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tags start as "" and are matched by index "1" to "4". Other indexes are ignored,
                // and if two entries share an index the later one wins.
                String tag1 = "", tag2 = "", tag3 = "", tag4 = "";
                for (int i = 0; i < priceTags.size(); i++) {
                    if (priceTags.get(i).getIndex().equals("1")) {
                        tag1 = priceTags.get(i).getTag();
                    }
                    if (priceTags.get(i).getIndex().equals("2")) {
                        tag2 = priceTags.get(i).getTag();
                    }
                    if (priceTags.get(i).getIndex().equals("3")) {
                        tag3 = priceTags.get(i).getTag();
                    }
                    if (priceTags.get(i).getIndex().equals("4")) {
                        tag4 = priceTags.get(i).getTag();
                    }
                }
                new DialogEditPriceTags(mContext, productId, tag1, tag2, tag3, tag4, new OnStringClickListener4() {
                    @Override
                    public void onStringClick(String result1, String result2, String result3, String result4) {
                        // Rebuilds the chips from the edited values, keeping only non-empty,
                        // non-zero ones. Example: "12", "", "0", "8.5" gives ("1","12") and
                        // ("4","8.5"), because "0" parses to 0 and is dropped.
                        priceTags.clear();
                        if (!TextUtils.isEmpty(result1) && Double.parseDouble(result1) != 0) {
                            priceTags.add(new PriceTagsBean("1", result1));
                        }
                        if (!TextUtils.isEmpty(result2) && Double.parseDouble(result2) != 0) {
                            priceTags.add(new PriceTagsBean("2", result2));
                        }
                        if (!TextUtils.isEmpty(result3) && Double.parseDouble(result3) != 0) {
                            priceTags.add(new PriceTagsBean("3", result3));
                        }
                        if (!TextUtils.isEmpty(result4) && Double.parseDouble(result4) != 0) {
                            priceTags.add(new PriceTagsBean("4", result4));
                        }
                        tagAdapter.notifyDataChanged();
                    }
                });
            }
        });
    }

    /**
     * True while mBroadcastReceiver is registered. The constructor sets it, and unregisterReceiver
     * clears it.
     */
    private boolean isLanya = false;
    /**
     * Last weight received from the scale. It stays "" until the first type "0" broadcast and is
     * only read when a scale button is tapped.
     */
    private String lanYaWeight = "";

    /**
     * Receives scale broadcasts. Type "0" stores the weight, while "1" (connected) and "2"
     * (disconnected) are only logged. Other types are ignored.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter registers only this action, so this check matches every delivered intent.
            if (intent.getAction().equals("transmissionWeight")) {
                String type = intent.getStringExtra("type");
                if ("0".equals(type)) {
                    lanYaWeight = intent.getStringExtra("weight");
                    UtilBox.Log("重量:" + lanYaWeight);
                } else if ("1".equals(type)) {
                    UtilBox.Log("电子秤已连接");
                } else if ("2".equals(type)) {
                    UtilBox.Log("电子秤已断开");
                }
            }
        }
    };

    /**
     * A fast repeat tap is dropped before the switch. Both mode-switch choices ask for
     * confirmation first, because switching clears what has been entered.
     */
    @OnClick({R.id.lanya, R.id.tv_dialog_tjsp_lanya, R.id.ll_click_yiyou_fenjian, R.id.ll_click_linshi_fenjian})
    public void onViewClicked(View view) {
        if (UtilBox.isFastClick()) return;
        switch (view.getId()) {
            case R.id.tv_dialog_tjsp_lanya:
                // A non-empty MyApplication.macAddress is taken as "scale known", and the last
                // reading is copied into the count field. Otherwise a "linkBluetoothBD" event is
                // posted for another subscriber to start a connection.
                if (!TextUtils.isEmpty(MyApplication.macAddress)) {
                    etDialogGoodsspecCount.setText(lanYaWeight);
                } else {
                    EventBus.getDefault().post(new CommonEvent("linkBluetoothBD"));
                }
                break;
            case R.id.lanya:
                if (!TextUtils.isEmpty(MyApplication.macAddress)) {
                    etDialogGoodsspecWeight.setText(lanYaWeight);
                } else {
                    EventBus.getDefault().post(new CommonEvent("linkBluetoothBD"));
                }
                break;
            case R.id.ll_click_linshi_fenjian:
                new DialogCommonTip(mContext, "确定", "切换后，将清空已输入内容，请确认是否进行切换？", new DialogCommonTip.OnDialogClickListener() {
                    @Override
                    public void onDialogClick() {
                        delReportDetails("QieHuanLinShi");
                    }
                });
                break;
            case R.id.ll_click_yiyou_fenjian:
                new DialogCommonTip(mContext, "确定", "切换后，将清空已输入内容，请确认是否进行切换？", new DialogCommonTip.OnDialogClickListener() {
                    @Override
                    public void onDialogClick() {
                        delReportDetails("QieHuanYiYou");
                    }
                });
                break;
        }
    }

    /**
     * Switches mode, deleting the saved detail first when paymententryId is set. The mode switch
     * happens only after the server answers code 0, so a failed delete leaves the mode and fields
     * unchanged.
     */
    private void delReportDetails(final String flag) {
        if (TextUtils.isEmpty(paymententryId)) {
            qiehuan(flag);
        } else {
            progressDialog.show();
            HashMap<String, String> map = new HashMap<>();
            // The company id comes from shared preferences, and the other ids come from the
            // constructor arguments.
            map.put("companyId", SharedPreferenceUtil.getStringData("companyId"));
            map.put("paymententryIds", paymententryId);
            map.put("finReportOrderDetailsId", finReportOrderDetailsId);
            map.put("finReportOrderId", finReportOrderId);
            map.put("id", mid);
            UtilBox.Log("订单详情分拣-删除分拣信息" + map);
            OkHttpUtils.post()
                    .url(MyUrl.baseUrl + "/api/finReportOrder/delReportDetails")
                    .params(map)
                    .tag(mContext)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            if (!call.isCanceled()) {
                                UtilBox.TER(mContext);
                            }
                            progressDialog.dismiss();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            UtilBox.Log("订单详情分拣-删除分拣信息" + response);
                            progressDialog.dismiss();
                            BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                            if (bean.getCode() == 0) {
                                // paymententryId is cleared so a later mode switch does not try to
                                // delete the same detail again. "refreshBDDDXQ" is posted for
                                // other screens to reload.
                                qiehuan(flag);
                                paymententryId = "";
                                EventBus.getDefault().post(new CommonEvent("refreshBDDDXQ"));
                            } else {
                                ToastUtils.getInstance(mContext).showMessage(bean.getMsg());
                            }
                        }
                    });
        }
    }

    /**
     * Reconfigures the views for the chosen mode. "QieHuanLinShi" enters temporary mode and
     * "QieHuanYiYou" enters product mode. Any other flag changes nothing.
     */
    private void qiehuan(String flag) {
        if ("QieHuanLinShi".equals(flag)) {
            isLinShi = true;
            ivLinshiFenjian.setImageResource(R.mipmap.icon_s);
            ivYiyouFenjian.setImageResource(R.mipmap.icon_s_n);
            tv_select_goods.setVisibility(View.GONE);
            ll_have.setVisibility(View.VISIBLE);
            ll_yiyou_fenjian.setVisibility(View.GONE);
            // Entering temporary mode empties price and count and removes the price chips, so
            // previous entries do not carry over.
            etDialogGoodsspecUnitprice.setText("");
            llDialogGoodsspecCount.setVisibility(View.VISIBLE);
            etDialogGoodsspecCount.setText("");
            // A new line ("NEW") uses the package unit as the default temporary unit, and any
            // other remark uses the base unit.
            if ("NEW".equals(remark)) {
                tvDialogGoodsspecPriceunit.setText("元/" + unit);
                et_dialog_goodsspec_count_unit_linshi.setText(unit);
            } else {
                tvDialogGoodsspecPriceunit.setText("元/" + baseUnitName);
                et_dialog_goodsspec_count_unit_linshi.setText(baseUnitName);
            }
            tvDialogGoodsspecCountunit.setVisibility(View.GONE);
            ll_dialog_goodsspec_count_unit_linshi.setVisibility(View.VISIBLE);
            llDialogGoodsspecWeight.setVisibility(View.GONE);
            llDialogGoodsspecSpec.setVisibility(View.GONE);
            tv_linshi_goodsname.setVisibility(View.VISIBLE);
            tv_linshi_goodsname.setText(linshiName);
            // The batch list is hidden in temporary mode.
            ll_goodslist.setVisibility(View.GONE);
            priceTags.clear();
            tagAdapter.notifyDataChanged();
            tvDialogTjspEdittag.setVisibility(View.GONE);
            tvDialogTjspLanya.setVisibility(View.VISIBLE);
        } else if ("QieHuanYiYou".equals(flag)) {
            isLinShi = false;
            ivYiyouFenjian.setImageResource(R.mipmap.icon_s);
            ivLinshiFenjian.setImageResource(R.mipmap.icon_s_n);
            tv_select_goods.setVisibility(View.VISIBLE);
            // Product mode shows only the goods picker here. The detail rows reappear when an
            // entry is picked, in getLasePrice.
            ll_have.setVisibility(View.GONE);
            tvDialogGoodsspecPriceunit.setText("元/" + unit);
            tvDialogGoodsspecCountunit.setText(unit);
            tvDialogGoodsspecCountunit.setVisibility(View.VISIBLE);
            ll_dialog_goodsspec_count_unit_linshi.setVisibility(View.GONE);
            tv_linshi_goodsname.setVisibility(View.GONE);
            tvDialogTjspLanya.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the initial mode and layout from remark and productId. remark "NEW" with productId "0"
     * is a new temporary line, and "NEW" with another id is a new product line. remark "0" is a
     * product line. Any other remark is a temporary-kind line, shown in product or temporary mode
     * depending on whether productId is "0".
     */
    private void setGoodsData() {
        String packageType;
        // Picks the unit shown for a new temporary line. Example: productId "5" with packagedType
        // "2" gives unit, while productId "0" or packagedType "0" or "1" gives baseUnitName.
        if ("0".equals(productId)) {
            packageType = baseUnitName;
        } else if ("0".equals(packagedType) || "1".equals(packagedType)) {
            packageType = baseUnitName;
        } else {
            packageType = unit;
        }
        if ("NEW".equals(remark)) {
            if ("0".equals(productId)) {//新增临时数据
                isLinShi = true;
                submitRemark = "1";
                // The mode-switch row appears only when the "isShowSPGL" preference is true.
                llChangeFenjian.setVisibility(SharedPreferenceUtil.getBooleanData("isShowSPGL") ? View.VISIBLE : View.GONE);
                ivLinshiFenjian.setImageResource(R.mipmap.icon_s);
                ivYiyouFenjian.setImageResource(R.mipmap.icon_s_n);
                ll_yiyou_fenjian.setVisibility(View.GONE);
                etDialogGoodsspecUnitprice.setText(price);
                tvDialogGoodsspecPriceunit.setText("元/" + packageType);
                llDialogGoodsspecCount.setVisibility(View.VISIBLE);
                etDialogGoodsspecCount.setText(count);
                tvDialogGoodsspecCountunit.setVisibility(View.GONE);
                ll_dialog_goodsspec_count_unit_linshi.setVisibility(View.VISIBLE);
                et_dialog_goodsspec_count_unit_linshi.setText(packageType);
                tv_linshi_goodsname.setVisibility(View.VISIBLE);
                tv_linshi_goodsname.setText(linshiName);
                // Tapping the goods area opens the batch list and loads it with the current search
                // text.
                ll_dialog_goodsspec_goods.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ll_goodslist.setVisibility(View.VISIBLE);
                        getPcList();
                    }
                });
                tvDialogTjspLanya.setVisibility(View.VISIBLE);
                tvDialogTjspEdittag.setVisibility(View.GONE);
            } else {//新增已有商品
                isLinShi = false;
                submitRemark = "0";
                llChangeFenjian.setVisibility(View.GONE);
                ll_yiyou_fenjian.setVisibility(View.VISIBLE);
                tv_linshi_goodsname.setVisibility(View.GONE);
                tvDialogTjspLanya.setVisibility(View.GONE);
                setYiYou();
            }
        } else if ("0".equals(remark)) {//已有商品
            isLinShi = false;
            submitRemark = "0";
            llChangeFenjian.setVisibility(View.GONE);
            tv_linshi_goodsname.setVisibility(View.GONE);
            tvDialogTjspLanya.setVisibility(View.GONE);
            setYiYou();
        } else {//临时数据
            submitRemark = "1";
            // A temporary-kind line that already has a real product is shown in product mode. The
            // switch row still marks the product option as selected.
            if (!"0".equals(productId)) {
                isLinShi = false;
                llChangeFenjian.setVisibility(SharedPreferenceUtil.getBooleanData("isShowSPGL") ? View.VISIBLE : View.GONE);
                ivYiyouFenjian.setImageResource(R.mipmap.icon_s);
                ivLinshiFenjian.setImageResource(R.mipmap.icon_s_n);
                tvDialogTjspLanya.setVisibility(View.GONE);
                setYiYou();
            } else {
                isLinShi = true;
                llChangeFenjian.setVisibility(SharedPreferenceUtil.getBooleanData("isShowSPGL") ? View.VISIBLE : View.GONE);
                ivLinshiFenjian.setImageResource(R.mipmap.icon_s);
                ivYiyouFenjian.setImageResource(R.mipmap.icon_s_n);
                ll_yiyou_fenjian.setVisibility(View.GONE);
                etDialogGoodsspecUnitprice.setText(price);
                tvDialogGoodsspecPriceunit.setText("元/" + baseUnitName);
                llDialogGoodsspecCount.setVisibility(View.VISIBLE);
                // The count field is filled from weight here, while the new-temporary branch fills
                // it from count.
                etDialogGoodsspecCount.setText(weight);
                tvDialogGoodsspecCountunit.setVisibility(View.GONE);
                ll_dialog_goodsspec_count_unit_linshi.setVisibility(View.VISIBLE);
                et_dialog_goodsspec_count_unit_linshi.setText(baseUnitName);
                tv_linshi_goodsname.setVisibility(View.VISIBLE);
                tv_linshi_goodsname.setText(linshiName);
                tvDialogTjspLanya.setVisibility(View.VISIBLE);
                tvDialogTjspEdittag.setVisibility(View.GONE);
            }
            // Both temporary-kind sub-branches get the goods-area tap that opens the batch list.
            ll_dialog_goodsspec_goods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ll_goodslist.setVisibility(View.VISIBLE);
                    getPcList();
                }
            });
        }
    }

    /**
     * Renders product mode from the current fields. It first hides every optional row, then shows
     * rows by packagedType: "0" shows weight only, "1" shows count and weight, and "2" shows count
     * and spec. Any other value leaves only the common rows. getLasePrice calls it again after
     * replacing the fields.
     */
    private void setYiYou() {
        llDialogGoodsspecCount.setVisibility(View.GONE);
        llDialogGoodsspecWeight.setVisibility(View.GONE);
        llDialogGoodsspecSpec.setVisibility(View.GONE);
        ll_dialog_goodsspec_count_unit_linshi.setVisibility(View.GONE);
        tvDialogGoodsspecCountunit.setVisibility(View.VISIBLE);
        ll_yiyou_fenjian.setVisibility(View.VISIBLE);
        tv_dialog_goodsspec_batch.setText(batch);
        // The image path is appended to MyUrl.baseUrl to form the load URL.
        GlideUtils.loadImageView(mContext, MyUrl.baseUrl + image, iv_item_newsy_goods_img);
        item_newsy_goods_name.setText(goodsName);
        // Needed on the first call because the price TextWatcher is added later, in initListener.
        // On later calls the watcher also updates the icon.
        if (!TextUtils.isEmpty(price)) ivDialogGoodsspecPriceunitDel.setVisibility(View.VISIBLE);
        etDialogGoodsspecUnitprice.setText(price);
        etDialogGoodsspecCount.setText(count);
        switch (packagedType) {
            //散装
            case "0":
                tvDialogGoodsspecTitle.setText("散装");
                tvDialogGoodsspecPriceunit.setText("元/" + baseUnitName);
                llDialogGoodsspecWeight.setVisibility(View.VISIBLE);
                tvDialogGoodsspecWeightunit.setText("重量/" + baseUnitName);
                // Bulk goods use a weight only, so an empty weight falls back to count before the
                // weight field is filled below. Example: count "3", weight "" shows 3 in the
                // weight field.
                if ("".equals(weight)) {
                    weight = count;
                }
                break;
            //非定装
            case "1":
                tvDialogGoodsspecTitle.setText("非定装");
                tvDialogGoodsspecPriceunit.setText("元/" + baseUnitName);
                llDialogGoodsspecCount.setVisibility(View.VISIBLE);
                llDialogGoodsspecWeight.setVisibility(View.VISIBLE);
                tvDialogGoodsspecCountunit.setText(unit);
                tvDialogGoodsspecWeightunit.setText("重量/" + baseUnitName);
                break;
            //定装
            case "2":
                tvDialogGoodsspecTitle.setText("定装");
                tvDialogGoodsspecPriceunit.setText("元/" + unit);
                llDialogGoodsspecCount.setVisibility(View.VISIBLE);
                llDialogGoodsspecSpec.setVisibility(View.VISIBLE);
                tvDialogGoodsspecCountunit.setText(unit);
                // Shows the fixed spec as amount, base unit, slash, package unit. Example: specs
                // "25", baseUnitName "kg", unit "bag" gives "25kg/bag".
                etDialogGoodsspecSpec.setText(specs + baseUnitName + "/" + unit);
        }
        // Runs after the switch, so a count-for-weight fallback in case "0" is included.
        etDialogGoodsspecWeight.setText(weight);
    }

    /**
     * Binds bList to the batch RecyclerView with an empty-state view. A goods tap reports the
     * batch index i and the entry index j within that batch.
     */
    private void initBatchAdapter() {
        batchListAdapter = new BatchAndGoodsListAdapter(R.layout.item_rv_pc_goods, bList);
        View emptyView = activity.getLayoutInflater().inflate(R.layout.layout_rv_empty, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        batchListAdapter.setEmptyView(emptyView);
        rv.setAdapter(batchListAdapter);
        batchListAdapter.setOnGoodsClickListener(new BatchAndGoodsListAdapter.OnGoodsClickListener1() {
            @Override
            public void onGoodsClick(int i, int j) {
                getLasePrice(i, j);
            }
        });
    }

    /**
     * Fetches the customer's last settled price for the tapped entry, then loads that entry into
     * the dialog. i and j are read again in the callback, so they index whatever bList holds when
     * the response arrives.
     */
    private void getLasePrice(final int i, final int j) {
        progressDialog.show();
        HashMap<String, String> map = new HashMap<>();
        map.put("customerId", customerId);
        map.put("materialId", bList.get(i).getFinBatchManageEntryList().get(j).getMaterialId());
        UtilBox.Log("入参==" + map);
        OkHttpUtils.post()
                .url(MyUrl.baseUrl + "/api/fin-payment/getLastPaymentEntryByCustomerIdAndMaterialId")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        UtilBox.Log("Logs错误==" + e.toString());
                        UtilBox.TER(mContext);
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        progressDialog.dismiss();
                        UtilBox.Log("Logs获取用户购买某商品的最近一次记录出参==" + response);
                        LastPaymentEntry entry = new Gson().fromJson(response,LastPaymentEntry.class);
                        if (entry.getCode() == 0) {
                            if(entry.getData()!=null){
                                // The last settled price is used when the server returns a record.
                                // Otherwise the entry's own selling price is used.
                                price = entry.getData().getSettlePrice();
                            }else{
                                price = bList.get(i).getFinBatchManageEntryList().get(j).getMaterialSellingPrice();
                            }
                            tv_select_goods.setVisibility(View.GONE);
                            ll_have.setVisibility(View.VISIBLE);
                            ll_yiyou_fenjian.setVisibility(View.VISIBLE);
                            BatchAndGoodsBena.DataBean.FinBatchManageListBean.FinBatchManageEntryListBean bean = bList.get(i).getFinBatchManageEntryList().get(j);
                            //设置新的数据
                            productId = bean.getMaterialId();
                            packagedType = bean.getMaterialType();
                            unit = bean.getUnitName();
                            baseUnitName = bean.getQtyName();
                            specs = bean.getMaterialspecs();
                            count = "";
                            weight = "";
                            goodsName = bean.getMaterialName();
                            image = bean.getMaterialImage();
                            // The batch label is the supplier name followed by the batch number.
                            // Example: "A" and "001" give "A001".
                            batch = bList.get(i).getSupplierName() + bList.get(i).getBatchNoStr();
                            batchId = bean.getId();
                            priceTags.clear();
                            // Price chips come from param1 to param4, keeping non-empty, non-zero
                            // values under indexes "1" to "4".
                            if (!TextUtils.isEmpty(bean.getParam1()) && Double.parseDouble(bean.getParam1()) != 0)
                                priceTags.add(new PriceTagsBean("1", bean.getParam1()));
                            if (!TextUtils.isEmpty(bean.getParam2()) && Double.parseDouble(bean.getParam2()) != 0)
                                priceTags.add(new PriceTagsBean("2", bean.getParam2()));
                            if (!TextUtils.isEmpty(bean.getParam3()) && Double.parseDouble(bean.getParam3()) != 0)
                                priceTags.add(new PriceTagsBean("3", bean.getParam3()));
                            if (!TextUtils.isEmpty(bean.getParam4()) && Double.parseDouble(bean.getParam4()) != 0)
                                priceTags.add(new PriceTagsBean("4", bean.getParam4()));
                            tagAdapter.notifyDataChanged();
                            setYiYou();
                        } else {
                            ToastUtils.getInstance(mContext).showMessage(entry.getMsg());
                        }
                    }
                });
    }

    /**
     * Posts the trimmed search text as materialName, which is "" when the box is empty. On code 0
     * it replaces bList with the returned batches and refreshes the list.
     */
    private void getPcList() {
        progressDialog.show();
        HashMap<String, String> map = new HashMap<>();
        map.put("materialName", et_search_goods_spec.getText().toString().trim());
        UtilBox.Log("Logs入参==" + map);
        OkHttpUtils.post()
                .url(MyUrl.baseUrl + "/api/finBatchManageEntry/selectListByMaterial")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        UtilBox.Log("Logs错误==" + e.toString());
                        UtilBox.TER(mContext);
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("Logs批次列表出参==" + response);
                        progressDialog.dismiss();
                        BatchAndGoodsBena bena = new Gson().fromJson(response, BatchAndGoodsBena.class);
                        if (bena.getCode() == 0) {
                            bList.clear();
                            // bList is updated in place because batchListAdapter was created over
                            // this same list.
                            bList.addAll(bena.getData().getFinBatchManageList());
                            batchListAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.getInstance(mContext).showMessage(bena.getMsg());
                        }
                    }
                });
    }

    /**
     * Wires the clear icons, the submit and cancel buttons, the goods picker and the keyboard
     * "done" actions. The price clear icon follows whether the text is empty. The count, weight
     * and temporary-unit clear icons follow focus.
     */
    private void initListener() {
        ivDialogGoodsspecPriceunitDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etDialogGoodsspecUnitprice.setText("");
            }
        });
        etDialogGoodsspecUnitprice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    ivDialogGoodsspecPriceunitDel.setVisibility(View.GONE);
                } else {
                    ivDialogGoodsspecPriceunitDel.setVisibility(View.VISIBLE);
                }
            }
        });
        etDialogGoodsspecCount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ivDialogGoodsspecCountDel.setVisibility(View.VISIBLE);
                } else {
                    ivDialogGoodsspecCountDel.setVisibility(View.GONE);
                }
            }
        });
        etDialogGoodsspecWeight.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ivDialogGoodsspecWeightDel.setVisibility(View.VISIBLE);
                } else {
                    ivDialogGoodsspecWeightDel.setVisibility(View.GONE);
                }
            }
        });
        et_dialog_goodsspec_count_unit_linshi.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    iv_dialog_goodsspec_count_Del_linshi.setVisibility(View.VISIBLE);
                } else {
                    iv_dialog_goodsspec_count_Del_linshi.setVisibility(View.GONE);
                }
            }
        });
        ivDialogGoodsspecCountDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etDialogGoodsspecCount.setText("");
            }
        });
        ivDialogGoodsspecWeightDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etDialogGoodsspecWeight.setText("");
            }
        });
        iv_dialog_goodsspec_count_Del_linshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_dialog_goodsspec_count_unit_linshi.setText("");
            }
        });
        // Hides the keyboard and submits through the path for the current mode.
        tvDialogGoodsspecConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UtilBox.hintKeyboard(mContext, view);
                if (!isLinShi) {
                    panDuanYiYou();
                } else {//新增临时商品
                    addLinShi();
                }
            }
        });
        tvDialogGoodsspecCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UtilBox.hintKeyboard(mContext, v);
                dismiss();
            }
        });
        // The goods picker opens the batch list and reloads it with the current search text.
        tv_select_goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_goodslist.setVisibility(View.VISIBLE);
                getPcList();
            }
        });
        et_dialog_goodsspec_count_unit_linshi.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The temporary unit field is shown only in temporary mode, so its "done" key
                // always submits as temporary.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    addLinShi();
                    return true;
                }
                return false;
            }
        });
        // The "done" key on count follows the active mode, and on weight it takes the product
        // path.
        etDialogGoodsspecCount.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (isLinShi) {
                        addLinShi();
                    } else {
                        panDuanYiYou();
                    }
                    return true;
                }
                return false;
            }
        });
        etDialogGoodsspecWeight.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    panDuanYiYou();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Submits a temporary line. Only count is required, and price and weight are sent as typed,
     * possibly empty. The unit is the trimmed free-text unit, and the last argument is true.
     */
    private void addLinShi() {
        if (TextUtils.isEmpty(etDialogGoodsspecCount.getText().toString())) {
            ToastUtils.getInstance(mContext).showMessage("请输入数量");
            return;
        }
        OnStringClickListener.onStringClick(specs,
                etDialogGoodsspecCount.getText().toString(),
                etDialogGoodsspecUnitprice.getText().toString(),
                etDialogGoodsspecWeight.getText().toString(),
                batchId,
                oldGoodsName,
                et_dialog_goodsspec_count_unit_linshi.getText().toString().trim(),
                paymententryId,
                finReportOrderDetailsId,
                submitRemark,
                duiYingName,
                true);
        // Unregisters before dismissing. The dismiss listener's second call then does nothing
        // because isLanya is already false.
        unregisterReceiver();
        dismiss();
    }

    /**
     * Validates and completes the product fields by packagedType, then submits with baseUnitName
     * as the unit and false as the last argument. Any other packagedType skips validation and
     * submits as is.
     */
    private void panDuanYiYou() {
        if (packagedType.equals("0")) {//散装
            if (TextUtils.isEmpty(etDialogGoodsspecWeight.getText().toString())) {
                ToastUtils.getInstance(mContext).showMessage("请输入重量");
                return;
            } else {
                // Bulk goods have no count row, so the weight is copied into count and the
                // listener gets the same value for both.
                etDialogGoodsspecCount.setText(etDialogGoodsspecWeight.getText().toString());
            }
        } else if (packagedType.equals("1")) {//非定装
            if (TextUtils.isEmpty(etDialogGoodsspecCount.getText().toString())) {
                ToastUtils.getInstance(mContext).showMessage("请输入数量");
                return;
            }
            if (TextUtils.isEmpty(etDialogGoodsspecWeight.getText().toString())) {
                ToastUtils.getInstance(mContext).showMessage("请输入重量");
                return;
            }
        } else if (packagedType.equals("2")) {//定装
            if (TextUtils.isEmpty(etDialogGoodsspecCount.getText().toString())) {
                ToastUtils.getInstance(mContext).showMessage("请输入数量");
                return;
            }
            // Fixed-pack weight is count times specs, rounded half-up to 2 decimals. Example:
            // count "3", specs "2.5" gives 7.50.
            BigDecimal bd1 = new BigDecimal(etDialogGoodsspecCount.getText().toString());
            BigDecimal bd2 = new BigDecimal(specs);
            BigDecimal multiplyresult = bd1.multiply(bd2);
            etDialogGoodsspecWeight.setText(multiplyresult.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        }
        // Arguments are in the same order as in addLinShi. goodsName receives oldGoodsName, the
        // name given to the constructor.
        OnStringClickListener.onStringClick(specs,
                etDialogGoodsspecCount.getText().toString(),
                etDialogGoodsspecUnitprice.getText().toString(),
                etDialogGoodsspecWeight.getText().toString(),
                batchId,
                oldGoodsName,
                baseUnitName,
                paymententryId,
                finReportOrderDetailsId,
                submitRemark,
                duiYingName,
                false);
        unregisterReceiver();
        dismiss();
    }

    /**
     * Receives one finished goods line. Both submit paths pass the arguments in this order, and
     * isLinShi tells which path produced them.
     */
    public interface OnStringClickListener5 {
        void onStringClick(String specs,
                           String count,
                           String price,
                           String weight,
                           String batchId,
                           String goodsName,
                           String unitName,
                           String paymententryId,
                           String finReportOrderDetailsId,
                           String submitRemark,
                           String duiYingName,
                           boolean isLinShi);
    }

    /**
     * Registered as not exported, so broadcasts from other apps are not delivered. isLanya is not
     * set here. The constructor sets it, so a caller registering again must also set it for
     * unregisterReceiver to act.
     */
    public void registerReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("transmissionWeight");
        ContextCompat.registerReceiver(mContext, mBroadcastReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Unregisters only while isLanya is true and then clears it, so repeated calls after the first
     * do nothing.
     */
    public void unregisterReceiver() {
        if (isLanya) {
            mContext.unregisterReceiver(mBroadcastReceiver);
            isLanya = false;
        }
    }
}
