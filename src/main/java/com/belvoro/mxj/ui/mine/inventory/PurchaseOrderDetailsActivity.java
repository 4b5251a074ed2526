/*
 * Shows one purchase order, or a purchase return when the order type is "2", fetched from the
 * server by the intent's id, and lets the user edit it in place. getDetailsInfo fills the header,
 * picks which action buttons appear from checkStatus and payStatus, and refills goodsList, the
 * list the adapter shares. Row edits go through updateOrderInfo or updateCollateral, and header
 * edits through updateInfo or beizhuGoods; most successful writes call getDetailsInfo again. Voice
 * or pasted text is parsed into djcarList, which DialogPurchaseDJ receives with orderId.
 * isKeyBordHide, set by the keyboard listener and jiaodian, decides whether a row edit reloads the
 * whole order or only patches the row.
 */
package com.belvoro.mxj.ui.mine.inventory;

import android.Manifest;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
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
import com.belvoro.mxj.adapter.PurchaseOrderDetailsAdapter;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.base.MyApplication;
import com.belvoro.mxj.base.PermissionRequestActivity;
import com.belvoro.mxj.bean.AddPurchaseSubmitBean;
import com.belvoro.mxj.bean.BaseBean;
import com.belvoro.mxj.bean.CommonBean;
import com.belvoro.mxj.bean.CommonEvent;
import com.belvoro.mxj.bean.PurchaseOrderDetailsBean;
import com.belvoro.mxj.bean.SupplierBean2;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.JsonResult;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.iflytek.SpeechUtils;
import com.belvoro.mxj.printxp.BluetoothBalance;
import com.belvoro.mxj.printxp.DialogBluetooth;
import com.belvoro.mxj.printxp.OnBluetoothDeviceListener;
import com.belvoro.mxj.printxp.OnBluetoothSocketListener;
import com.belvoro.mxj.printxp.PrintUtils;
import com.belvoro.mxj.printyingmei.YuLanImageYDHZActivity;
import com.belvoro.mxj.ui.mine.SupplierBillPayActivity;
import com.belvoro.mxj.utils.ScreenManagerUtils;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.SoftKeyBoardListener1;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnDialogClickListener;
import com.belvoro.mxj.utils.click.OnStringClickListener;
import com.belvoro.mxj.utils.click.OnStringClickListener4;
import com.belvoro.mxj.utils.voicejiexi.ChineseChangeToNumber2;
import com.belvoro.mxj.utils.voicejiexi.ChineseChangeToNumber3;
import com.belvoro.mxj.views.CustomDialog;
import com.belvoro.mxj.views.DialogAddOverNew;
import com.belvoro.mxj.views.DialogCommonTip;
import com.belvoro.mxj.views.DialogListSearch;
import com.belvoro.mxj.views.DialogPiLiangBd;
import com.belvoro.mxj.views.DialogPiLiangBd1;
import com.belvoro.mxj.views.DialogPurchaseDJ;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Views are bound by ButterKnife in onCreate, and the activity registers on EventBus there and
 * unregisters in onDestroy. Nearly all state below is rewritten by each successful getDetailsInfo,
 * so fields read before the first load finishes still hold their initial values.
 */
public class PurchaseOrderDetailsActivity extends BaseActivity {

    /**
     * These bound views are null until ButterKnife.bind runs in onCreate, so nothing may touch
     * them before that call.
     */
    @BindView(R.id.tv_cgddetails_orderno)
    TextView tvCgddetailsOrderno;
    @BindView(R.id.tv_bdcgddetails_supplier)
    TextView tvBdcgddetailsSupplier;
    @BindView(R.id.tv_bdcgddetails_cgtime)
    TextView tvBdcgddetailsCgtime;
    @BindView(R.id.tv_bdcgddetails_money)
    TextView tvBdcgddetailsMoney;
    @BindView(R.id.tv_bdcgddetails_remarks)
    TextView tvBdcgddetailsRemarks;
    @BindView(R.id.rv_cgddetails_2)
    RecyclerView rvCgddetails2;
    @BindView(R.id.ll_cgddetails_root)
    LinearLayout llCgddetailsRoot;
    /**
     * The visibility of edit, delete, pay, 补单 and review is decided entirely in getDetailsInfo's
     * success branch and changes after every reload.
     */
    @BindView(R.id.tv_cgddetails_edits)
    TextView tvCgddetailsEdits;
    @BindView(R.id.tv_cgddetails_delete)
    TextView tvCgddetailsDelete;
    @BindView(R.id.tv_bdcgddetails_txt1)
    TextView tvBdcgddetailsTxt1;
    @BindView(R.id.tv_bdcgddetails_txt2)
    TextView tvBdcgddetailsTxt2;
    @BindView(R.id.tv_bdcgddetails_txt3)
    TextView tvBdcgddetailsTxt3;
    @BindView(R.id.tv_bdcgddetails_txt4)
    TextView tvBdcgddetailsTxt4;
    @BindView(R.id.tv_bdcgddetails_txt5)
    TextView tvBdcgddetailsTxt5;
    @BindView(R.id.tv_cgddetails_pay)
    TextView tvCgddetailsPay;
    /**
     * Made visible in onCreate only when the isShowYWLB preference is true; nothing in this class
     * hides it again.
     */
    @BindView(R.id.ll_bdcgddetails_moneyyw)
    LinearLayout llBdcgddetailsMoneyyw;
    @BindView(R.id.tv_bdcgddetails_moneyyw)
    TextView tvBdcgddetailsMoneyyw;
    @BindView(R.id.tv_cgddetails_budan)
    TextView tvCgddetailsBudan;
    @BindView(R.id.tv_cgddetails_budan_pl)
    TextView tvCgddetailsBudanPl;
    @BindView(R.id.tv_cgddetails_review)
    TextView tvCgddetailsReview;
    @BindView(R.id.tv_cgddetails_copy)
    TextView tvCgddetailsCopy;


    /**
     * Built in setAdapter over goodsList; row positions it reports index straight into goodsList.
     */
    private PurchaseOrderDetailsAdapter adapter;
    /**
     * Created once in setAdapter and handed to the adapter; getDetailsInfo clears and refills this
     * same instance, so the adapter's reference stays valid and must not be replaced with a new
     * list.
     */
    private List<PurchaseOrderDetailsBean.ListBean> goodsList;
    /**
     * Taken from the "id" extra in onCreate and sent as the order key on every request;
     * getStringExtra returns null if the extra is absent, replacing the "" default.
     */
    private String orderId = "";
    /**
     * Filled from the loaded order; preselects the supplier list, seeds the collateral dialog and
     * is passed to the pay screen.
     */
    private String supplierid = "";
    /**
     * "2" marks an audited order: it locks time and supplier editing, hides the 补单 and edit
     * buttons, and makes the review request send isConfirm "0".
     */
    private String checkStatus = "";
    private String payStatus = "";
    /**
     * Defaults to -1 when the caller passes no "position"; only sent back in the exit event so the
     * caller can find its row.
     */
    private int lastPosition = -1;//用来记录上个页面的位置
    /**
     * Starts true; false only while the soft keyboard is up. While false, a saved row edit patches
     * the row locally instead of reloading.
     */
    private boolean isKeyBordHide = true;
    /**
     * Null until the first successful load; the receipt printer gets whatever this holds at the
     * moment printing starts.
     */
    private PurchaseOrderDetailsBean detailsBean;//打印小票用的详情数据
    /**
     * Accumulates parsed lines through panduanDJ across voice and batch parses; only Dialog's
     * click callback clears it.
     */
    private List<AddPurchaseSubmitBean.DetailsListBean> djcarList = new ArrayList<>();//单据集合
    /**
     * Kept so a new batch dialog or a voice parse can dismiss the previous one before showing
     * another.
     */
    private DialogPiLiangBd1 dialogPiLiangBd1;//批量单据的dialog
    /**
     * From the "whereFrom" extra and may be null; TextUtils.equals in getDetailsInfo treats null
     * as no match.
     */
    private String whereFrom = "";

    @Override
    public int setBaseView() {
        return R.layout.activity_purchaseorder_details;
    }

    @Override
    public String setTitleText() {
        return "详情";
    }

    //物理返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Both exits (this key and the back icon in initView) post the same event with pay status,
        // review status and total. 采购单 and 采购退货单 reload their lists on it; 供应商账单
        // patches the row at lastPosition. Keep the two in step.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            //发送消息，刷新页面
            CommonEvent pointEvent = new CommonEvent("refreshSupplierBillOne");
            // A carries payStatus, B checkStatus and C the header total text as of the last
            // successful load; before any load A and B are still "".
            pointEvent.setA(payStatus);
            pointEvent.setB(checkStatus);
            pointEvent.setC(tvBdcgddetailsMoney.getText().toString());
            pointEvent.setX(lastPosition);
            EventBus.getDefault().post(pointEvent);

            // Closes through ScreenManagerUtils; returning true consumes the key so the default
            // back handling does not run as well.
            ScreenManagerUtils.getInstance().removeActivity(this);
            return true;
        }
        // Other keys, and the key-up half of back, fall through to the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with register in onCreate; without it the sticky subscriber would keep this
        // destroyed activity reachable from EventBus.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sticky, so a BillPaySuccess event posted while this screen was in the background or not yet
     * registered is still delivered on the main thread once registration happens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void refreshEventBusSticky(CommonEvent callBack) {
        if ("BillPaySuccess".equals(callBack.getTag())) {//供应商账单付款成功发送过来的消息
            // A is compared with the same string the pay button passes as whereFrom; events
            // carrying any other A are ignored.
            if ("PurchaseOrderDetailsActivity".equals(callBack.getA())) {
                getDetailsInfo();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // bind must come before register because a sticky event can be delivered during register,
        // and its handler reaches code that uses the bound views.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        // All three extras are read before initView and setAdapter, and before the first
        // getDetailsInfo which sends orderId.
        whereFrom = getIntent().getStringExtra("whereFrom");
        orderId = getIntent().getStringExtra("id");
        lastPosition = getIntent().getIntExtra("position", -1);

        if (SharedPreferenceUtil.getBooleanData("isShowYWLB")) {
            llBdcgddetailsMoneyyw.setVisibility(View.VISIBLE);
        }

        // setAdapter must run before getDetailsInfo, whose success callback clears goodsList and
        // notifies the adapter, both of which setAdapter creates.
        initView();
        setAdapter();

        //拿到详情
        getDetailsInfo();
    }

    /**
     * Posts the order id, then on success rebuilds the header, button visibility and goods rows
     * from the response. Every outcome (success, onOther, onError) dismisses the loading dialog
     * opened first, but only success changes any field.
     */
    private void getDetailsInfo() {
        UtilBox.showDialog(mContext,"");
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/purchaseOrderNew/getDetails");
        okhttp.putParams("id", orderId);
        okhttp.putCallback(new MyGenericsCallback<PurchaseOrderDetailsBean>(this, false) {
            @Override
            public void onSuccess(PurchaseOrderDetailsBean data) {
                super.onSuccess(data);
                UtilBox.dismissDialog();

                // Stored before any view work so that printing uses the most recently loaded
                // order.
                detailsBean = data;

                // Type "2" relabels five captions to return wording; nothing resets them, which is
                // harmless because an order's type does not change between reloads of the same id.
                if (TextUtils.equals("2",data.getOrder().getType())){//判断是否是采购退货单
                    tvBdcgddetailsTxt1.setText("退货时间");
                    tvBdcgddetailsTxt2.setText("退货数量");
                    tvBdcgddetailsTxt3.setText("退货单位");
                    tvBdcgddetailsTxt4.setText("单价");
                    tvBdcgddetailsTxt5.setText("退货商品");
                }

                supplierid = data.getOrder().getSupplierId();

                tvCgddetailsOrderno.setText(data.getOrder().getNumber());
                tvBdcgddetailsSupplier.setText(data.getOrder().getSupplierName());
                tvBdcgddetailsCgtime.setText(data.getOrder().getPurchaseTime());
                tvBdcgddetailsMoney.setText(data.getOrder().getTotalMoney());
                tvBdcgddetailsRemarks.setText(data.getOrder().getRemarks());
                tvBdcgddetailsMoneyyw.setText(data.getOrder().getCollateralMoney());

                // Cached here for onClick, the review request and the exit event, which read them
                // instead of the views.
                checkStatus = data.getOrder().getCheckStatus();
                payStatus = data.getOrder().getPayStatus();
                // Example: checkStatus "2", payStatus "1", isPurchaseCheck 1 shows pay and 取消审核
                // and hides delete; checkStatus "2" with any other payStatus shows only delete;
                // any other checkStatus shows 补单, batch 补单, edit, delete and 审核 (when permitted),
                // with pay hidden.
                if (TextUtils.equals("2", data.getOrder().getCheckStatus())) {//已审核
                    tvCgddetailsBudan.setVisibility(View.GONE);
                    tvCgddetailsBudanPl.setVisibility(View.GONE);
                    tvCgddetailsEdits.setVisibility(View.GONE);
                    if (TextUtils.equals("1", data.getOrder().getPayStatus())) {//有审核权限时显示取消审核
                        tvCgddetailsDelete.setVisibility(View.GONE);
                        tvCgddetailsPay.setVisibility(View.VISIBLE);
                        tvCgddetailsReview.setVisibility(getIntent().getIntExtra("isPurchaseCheck", 0) == 1 ? View.VISIBLE : View.GONE);
                        tvCgddetailsReview.setText("取消审核");
                    } else {
                        tvCgddetailsDelete.setVisibility(View.VISIBLE);
                        tvCgddetailsPay.setVisibility(View.GONE);
                        tvCgddetailsReview.setVisibility(View.GONE);
                    }

                    // Green supplier and time text marks them as tappable; onClick allows changing
                    // them only when checkStatus is not "2".
                    tvBdcgddetailsSupplier.setTextColor(getResources().getColor(R.color.c_333));
                    tvBdcgddetailsCgtime.setTextColor(getResources().getColor(R.color.c_333));
                } else {
                    tvCgddetailsReview.setText("审核");
                    tvCgddetailsReview.setVisibility(getIntent().getIntExtra("isPurchaseCheck", 0) == 1 ? View.VISIBLE : View.GONE);

                    tvCgddetailsBudan.setVisibility(View.VISIBLE);
                    tvCgddetailsBudanPl.setVisibility(View.VISIBLE);
                    tvCgddetailsEdits.setVisibility(View.VISIBLE);
                    tvCgddetailsDelete.setVisibility(View.VISIBLE);
                    tvCgddetailsPay.setVisibility(View.GONE);

                    tvBdcgddetailsSupplier.setTextColor(getResources().getColor(R.color.green));
                    tvBdcgddetailsCgtime.setTextColor(getResources().getColor(R.color.green));
                }

                // Cleared and refilled in place rather than reassigned, so the adapter keeps
                // pointing at the live list.
                goodsList.clear();
                goodsList.addAll(data.getList());

                // The status is handed over before notifyDataSetChanged so rows rebind already
                // knowing whether the order is audited.
                adapter.setCheckStatus(data.getOrder().getCheckStatus());
                adapter.notifyDataSetChanged();

                // Runs last so that, when opened from the order or return list, pay stays hidden
                // even if the status branch above showed it.
                if (TextUtils.equals(whereFrom,"PurchaseOrderActivity") ||
                        TextUtils.equals(whereFrom,"ReturnOrderOfBuyActivity")){
                    tvCgddetailsPay.setVisibility(View.GONE);
                }

            }

            // Server-side failures and network errors only close the dialog; the screen keeps the
            // previous order's data.
            @Override
            public void onOther(JsonResult<PurchaseOrderDetailsBean> data) {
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
     * Builds the adapter over a fresh goodsList and wires three listeners: child clicks for
     * dialogs, row clicks for dropping focus, and EditText focus changes for saving edits on blur.
     */
    private void setAdapter() {
        goodsList = new ArrayList<>();
        adapter = new PurchaseOrderDetailsAdapter(R.layout.item_cgdxq_goods, goodsList);
        // Only these four child views produce onItemChildClick; the in-row EditTexts are handled
        // through the focus listener below.
        adapter.addChildClickViewIds(R.id.tv_item_cgdxq_delete, R.id.tv_item_cgdxq_yw, R.id.tv_item_cgdxq_zhs, R.id.tv_item_cgdxq_remark);
        rvCgddetails2.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    // The 折合数 dialog is prefilled from the row and edits only reducedNum and
                    // storeUnit; every other field updateOrderInfo sends falls back to the row's
                    // current value.
                    case R.id.tv_item_cgdxq_zhs:

                        CustomDialog dialogZHS = new CustomDialog(mContext, R.layout.dialog_input);
                        dialogZHS.show();
                        TextView tvTitle = dialogZHS.findViewById(R.id.tv_dialog_input_title);
                        tvTitle.setText(goodsList.get(position).getProductName() + "-" + goodsList.get(position).getPurchaseUnit());
                        dialogZHS.findViewById(R.id.iv_dialog_input_close).setOnClickListener(v -> dialogZHS.dismiss());

                        TextView tvZhs = dialogZHS.findViewById(R.id.tv_dialog_input_name);
                        tvZhs.setText("折  合  数");
                        TextView tvDw = dialogZHS.findViewById(R.id.tv_dialog_input_2);
                        tvDw.setText("折合单位");
                        TextView tvKc = dialogZHS.findViewById(R.id.tv_dialog_input_22);
                        tvKc.setVisibility(View.VISIBLE);
                        tvKc.setText("/" + goodsList.get(position).getPurchaseUnit());

                        EditText etZhs = dialogZHS.findViewById(R.id.et_dialog_input);
                        // Allows digits and a decimal point only, so reducedNum cannot be typed
                        // negative from this field.
                        etZhs.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        etZhs.setText(goodsList.get(position).getReducedNum());
                        etZhs.setFocusable(true);
                        // Select-all is set only when a value is prefilled, so the first keystroke
                        // replaces it.
                        if (etZhs.getText().toString().length() > 0) {
                            etZhs.setSelectAllOnFocus(true);
                        }
                        etZhs.setFocusableInTouchMode(true);
                        etZhs.requestFocus();


                        EditText etKcUnit = dialogZHS.findViewById(R.id.et_dialog_input_unit);
                        etKcUnit.setText(goodsList.get(position).getStoreUnit());

                        dialogZHS.findViewById(R.id.tv_dialog_input_confirm).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Map<String, String> map = new HashMap<>();
                                map.put("reducedNum", etZhs.getText().toString().trim());//折合数
                                map.put("storeUnit", etKcUnit.getText().toString().trim());//库存单位

                                // An emptied field sends nothing new: updateOrderInfo substitutes
                                // the row's existing reducedNum or storeUnit, so clearing the box
                                // cannot blank them on the server.
                                updateOrderInfo(position, map);
                                dialogZHS.dismiss();
                            }
                        });

                        // The keyboard is requested 300 ms after show(), and not at all when
                        // UtilBox.isPad reports a tablet.
                        if (!UtilBox.isPad(mContext)) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    UtilBox.showSoftInput(mContext);
                                }
                            }, 300);
                        }


                        break;
                    case R.id.tv_item_cgdxq_remark:
                        // Same fallback as above: empty content leaves the row's existing remark
                        // in the request, so a remark cannot be cleared here.
                        DialogPiLiangBd dialogPiLiangBd = new DialogPiLiangBd(mContext, 0);
                        dialogPiLiangBd.setInfo("remark", goodsList.get(position).getRemarks(), new DialogPiLiangBd.OnDialogClickListener() {
                            @Override
                            public void onDialogClick(String content, EditText editText) {
                                Map<String, String> map = new HashMap<>();
                                map.put("remark", content);

                                updateOrderInfo(position, map);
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
                        break;
                    case R.id.tv_item_cgdxq_yw:
                        // The dialog starts from the row's current collateral and the order's
                        // supplier; its result goes to updateCollateral, not updateOrderInfo.
                        new DialogAddOverNew(mContext, supplierid, goodsList.get(position).getCollateralId(), goodsList.get(position).getCollateralName(), goodsList.get(position).getCollateralPrice(), goodsList.get(position).getCollateralNum(), new OnStringClickListener4() {
                            @Override
                            public void onStringClick(String ywid, String ywname, String ywprice, String ywnum) {
                                Map<String, String> map = new HashMap<>();
                                map.put("ywid", ywid);//押金商品ID
                                map.put("ywname", ywname);//押金商品名称
                                map.put("ywprice", ywprice);//押金商品单价
                                map.put("ywnum", ywnum);//押金数量

                                updateCollateral(position, map);
                            }
                        });

                        break;
                    case R.id.tv_item_cgdxq_delete:
                        // position is captured now; deleteOrderGoods reads goodsList at that index
                        // when the user confirms.
                        new DialogCommonTip(mContext, "确定", "确定要删除" + goodsList.get(position).getProductName() + "吗?", new DialogCommonTip.OnDialogClickListener() {
                            @Override
                            public void onDialogClick() {
                                deleteOrderGoods(position);
                            }
                        });
                        break;
                }
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // Tapping a row's body drops focus from any row EditText, which fires the blur
                // saving below.
                jiaodian();
            }
        });
        adapter.setOnEdittextChangeFocusListener(new PurchaseOrderDetailsAdapter.OnEdittextChangeFocusListener() {
            @Override
            public void onEdittextChangeFocus(View v, int position, boolean hasFocus) {
                // The adapter may report -1 for a recycled view; indexing goodsList with it would
                // throw.
                if (position < 0) return;
                switch (v.getId()) {
                    case R.id.et_item_cgdxq_name:
                        // Every field follows the same blur rule: empty text shows a toast and
                        // restores the stored value, changed text is saved, and unchanged text
                        // only triggers a reload when the keyboard is hidden.
                        if (hasFocus) {//获得焦点
                        } else {//失去焦点
                            EditText et = (EditText) v;
                            if (TextUtils.isEmpty(et.getText().toString().trim())) {
                                ToastUtils.getInstance(mContext).showMessage("名称不能为空");
                                et.setText(goodsList.get(position).getProductName());
                                return;
                            }
                            // The comparison is on trimmed text, so added spaces alone do not
                            // count as a change.
                            if (!TextUtils.equals(goodsList.get(position).getProductName(), et.getText().toString().trim())) {
                                Map<String, String> map = new HashMap<>();
                                map.put("name", et.getText().toString().trim());
                                map.put("ywid", goodsList.get(position).getCollateralId());
                                map.put("ywname", goodsList.get(position).getCollateralName());
                                map.put("ywprice", goodsList.get(position).getCollateralPrice());
                                map.put("ywnum", goodsList.get(position).getCollateralNum());

                                updateOrderInfo(position, map);
                            }else {
                                //只是单纯软键盘隐藏时也需要刷新界面
                                if (isKeyBordHide){
                                    // Reloads even though nothing changed so the rows rebind to
                                    // server values when focus leaves through hiding the keyboard.
                                    getDetailsInfo();
                                }
                            }
                        }
                        break;
                    case R.id.et_item_cgdxq_count:
                        if (hasFocus) {//获得焦点
                        } else {//失去焦点
                            EditText et = (EditText) v;
                            if (TextUtils.isEmpty(et.getText().toString().trim())) {
                                ToastUtils.getInstance(mContext).showMessage("数量不能为空");
                                et.setText(goodsList.get(position).getPurchaseNum());
                                return;
                            }
                            // Counts are compared as text, not numbers: stored "5" and typed "5.0"
                            // differ, so a request is sent.
                            if (!TextUtils.equals(goodsList.get(position).getPurchaseNum(), et.getText().toString().trim())) {
                                Map<String, String> map = new HashMap<>();
                                map.put("num", et.getText().toString().trim());

                                updateOrderInfo(position, map);
                            }else {
                                //只是单纯软键盘隐藏时也需要刷新界面
                                if (isKeyBordHide){
                                    getDetailsInfo();
                                }
                            }
                        }
                        break;
                    case R.id.et_item_cgdxq_unit:
                        if (hasFocus) {//获得焦点
                        } else {//失去焦点
                            EditText et = (EditText) v;
                            if (TextUtils.isEmpty(et.getText().toString().trim())) {
                                ToastUtils.getInstance(mContext).showMessage("单位不能为空");
                                et.setText(goodsList.get(position).getPurchaseUnit());
                                return;
                            }
                            // Same rule as name and count; a unit differing only in leading or
                            // trailing spaces is treated as unchanged.
                            if (!TextUtils.equals(goodsList.get(position).getPurchaseUnit(), et.getText().toString().trim())) {
                                Map<String, String> map = new HashMap<>();
                                map.put("unit", et.getText().toString().trim());

                                updateOrderInfo(position, map);
                            }else {
                                //只是单纯软键盘隐藏时也需要刷新界面
                                if (isKeyBordHide){
                                    getDetailsInfo();
                                }
                            }
                        }
                        break;
                    case R.id.et_item_cgdxq_price:
                        if (hasFocus) {//获得焦点
                        } else {//失去焦点
                            EditText et = (EditText) v;
                            if (TextUtils.isEmpty(et.getText().toString().trim())) {
                                ToastUtils.getInstance(mContext).showMessage("价格不能为空");
                                et.setText(goodsList.get(position).getPurchasePrice());
                                return;
                            }
                            // Stored "3.50" and typed "3.5" are different strings, so this still
                            // sends an update and, with the keyboard hidden, reloads.
                            if (!TextUtils.equals(goodsList.get(position).getPurchasePrice(), et.getText().toString().trim())) {
                                Map<String, String> map = new HashMap<>();
                                map.put("price", et.getText().toString().trim());

                                updateOrderInfo(position, map);
                            }else {
                                //只是单纯软键盘隐藏时也需要刷新界面
                                if (isKeyBordHide){
                                    getDetailsInfo();
                                }
                            }
                        }
                        break;
                }
            }
        });
    }

    /**
     * Sends the whole row every time: each field comes from the map when its key is present and
     * non-empty, otherwise from goodsList. Example: map {num: "8"} posts purchaseNum "8" with the
     * row's own name, unit, price, reducedNum, storeUnit and remarks.
     */
    private void updateOrderInfo(int position, Map<String, String> map) {
        // The loading dialog is skipped while the keyboard is up, so moving between row fields
        // does not block the list.
        if (isKeyBordHide){
            UtilBox.showDialog(mContext,"");
        }

        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/purchaseOrderDetailsNew/update");
        okhttp.putParams("purchaseOrderNewId", orderId);
        okhttp.putParams("id", goodsList.get(position).getId());
        okhttp.putParams("productName", TextUtils.isEmpty(map.get("name")) ? goodsList.get(position).getProductName() : map.get("name"));//商品名称
        okhttp.putParams("purchaseNum", TextUtils.isEmpty(map.get("num")) ? goodsList.get(position).getPurchaseNum() : map.get("num"));//采购数量
        okhttp.putParams("purchaseUnit", TextUtils.isEmpty(map.get("unit")) ? goodsList.get(position).getPurchaseUnit() : map.get("unit"));//采购单位
        okhttp.putParams("purchasePrice", TextUtils.isEmpty(map.get("price")) ? goodsList.get(position).getPurchasePrice() : map.get("price"));//采购价格
        okhttp.putParams("reducedNum", TextUtils.isEmpty(map.get("reducedNum")) ? goodsList.get(position).getReducedNum() : map.get("reducedNum"));//折合数
        okhttp.putParams("storeUnit", TextUtils.isEmpty(map.get("storeUnit")) ? goodsList.get(position).getStoreUnit() : map.get("storeUnit"));//库存单位
        okhttp.putParams("remarks", TextUtils.isEmpty(map.get("remark")) ? goodsList.get(position).getRemarks() : map.get("remark"));//备注
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this,false) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                // isKeyBordHide is read when the response arrives, not when the request was sent,
                // so a keyboard hidden meanwhile gets a full reload.
                if (isKeyBordHide){
                    getDetailsInfo();
                }else {
                    // With the keyboard up, only the backing bean is patched and the adapter is
                    // not notified, since the focused EditText already shows the new text; the
                    // header total stays stale until the next reload.
                    if (!TextUtils.isEmpty(map.get("name"))) {
                        goodsList.get(position).setProductName(map.get("name"));
                    }
                    if (!TextUtils.isEmpty(map.get("num"))) {
                        goodsList.get(position).setPurchaseNum(map.get("num"));
                    }
                    if (!TextUtils.isEmpty(map.get("unit"))) {
                        goodsList.get(position).setPurchaseUnit(map.get("unit"));
                    }
                    if (!TextUtils.isEmpty(map.get("price"))) {
                        goodsList.get(position).setPurchasePrice(map.get("price"));
                    }
                    if (!TextUtils.isEmpty(map.get("remark"))) {
                        goodsList.get(position).setRemarks(map.get("remark"));
                    }
                    if (!TextUtils.isEmpty(map.get("reducedNum"))) {
                        goodsList.get(position).setReducedNum(map.get("reducedNum"));
                    }
                    if (!TextUtils.isEmpty(map.get("storeUnit"))) {
                        goodsList.get(position).setStoreUnit(map.get("storeUnit"));
                    }

                    UtilBox.dismissDialog();
                }
            }

            // A failed save leaves the row bean unchanged, but the EditText still shows the user's
            // text until the next rebind.
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                UtilBox.dismissDialog();
            }

            @Override
            public void onOther(JsonResult<EmptyBean> data) {
                super.onOther(data);
                UtilBox.dismissDialog();
            }
        });
        okhttp.Execute();
    }

    /**
     * Unlike updateOrderInfo, missing collateral values are sent as "" rather than replaced by the
     * row's values, so an empty result from the dialog clears that collateral field.
     */
    private void updateCollateral(int position, Map<String, String> map) {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/purchaseOrderDetailsNew/updateCollateral");
        okhttp.putParams("purchaseOrderNewId", orderId);
        okhttp.putParams("id", goodsList.get(position).getId());
        okhttp.putParams("collateralId", TextUtils.isEmpty(map.get("ywid"))?"":map.get("ywid"));
        okhttp.putParams("collateralName", TextUtils.isEmpty(map.get("ywname"))?"":map.get("ywname"));
        okhttp.putParams("collateralPrice", TextUtils.isEmpty(map.get("ywprice"))?"":map.get("ywprice"));
        okhttp.putParams("collateralNum", TextUtils.isEmpty(map.get("ywnum"))?"":map.get("ywnum"));
        // No loading dialog is opened here; a success reloads the order so the row and the totals
        // reflect the new collateral.
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                getDetailsInfo();
            }
        });
        okhttp.Execute();
    }

    /**
     * Wires the keyboard listener that maintains isKeyBordHide, the root touch handler that drops
     * focus, and the back icon.
     */
    private void initView() {
        //软键盘弹出收回的监听
        SoftKeyBoardListener1.setListener(this, new SoftKeyBoardListener1.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                Log.e("====", "键盘显示");
                // While false, updateOrderInfo patches rows locally and blur saves skip the full
                // reload.
                isKeyBordHide = false;
            }

            @Override
            public void keyBoardHide(int height) {
                Log.e("====", "键盘隐藏");
                // jiaodian runs first and itself sets isKeyBordHide to true, so blur handlers
                // fired by losing focus already take the reload path.
                jiaodian();
                isKeyBordHide = true;
            }
        });
        llCgddetailsRoot.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                jiaodian();
                // Returning false lets the touch continue to the root's normal handling after
                // focus is dropped.
                return false;
            }
        });

        //单击返回事件
        getIvBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //发送消息，刷新页面
                CommonEvent pointEvent = new CommonEvent("refreshSupplierBillOne");
                // The same four values as onKeyDown, then finishActivity instead of
                // ScreenManagerUtils.
                pointEvent.setA(payStatus);
                pointEvent.setB(checkStatus);
                pointEvent.setC(tvBdcgddetailsMoney.getText().toString());
                pointEvent.setX(lastPosition);
                EventBus.getDefault().post(pointEvent);

                finishActivity();
            }
        });
    }

    /**
     * Moves focus onto the root layout so the focused row EditText loses it and runs its blur
     * save. The flag is set before requestFocus because the focus change, and so the save, can run
     * inside that call.
     */
    private void jiaodian() {
        isKeyBordHide = true;
        UtilBox.hintKeyboard(this);
        // The root must be focusable in touch mode; otherwise requestFocus fails in touch mode and
        // the row EditText keeps focus, so no save fires.
        llCgddetailsRoot.setFocusable(true);
        llCgddetailsRoot.setFocusableInTouchMode(true);
        llCgddetailsRoot.requestFocus();
    }

    //修改备注
    private void beizhuGoods(final String id, final String remarks) {
        // Updates the order-level remark through a raw OkHttpUtils call tagged with mContext, not
        // CommonOkhttp.
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("remarks", remarks);
        UtilBox.Log("修改备注" + map);
        OkHttpUtils.post()
                .url(MyUrl.baseUrl + "/api/purchaseOrderNew/change")
                .params(map)
                .tag(mContext)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Requests cancelled through their tag do not show the network error.
                if (!call.isCanceled()) {
                    UtilBox.TER(mContext);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("修改备注" + response);
                BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                // On code 0 the server message is shown and the header is updated locally without
                // a reload; any other code is dropped silently.
                if (bean.getCode() == 0) {
                    ToastUtils.getInstance(mContext).showMessage(bean.getMsg());
                    tvBdcgddetailsRemarks.setText(remarks);
                }
            }
        });
    }

    @OnClick({R.id.tv_bdcgddetails_cgtime, R.id.tv_bdcgddetails_supplier, R.id.tv_bdcgddetails_remarksadd,
            R.id.tv_cgddetails_delete, R.id.tv_cgddetails_pay, R.id.tv_cgddetails_budan,
            R.id.tv_cgddetails_budan_pl, R.id.tv_cgddetails_copy, R.id.tv_cgddetails_review, R.id.tv_cgddetails_printxp, R.id.tv_cgddetails_print})
    public void onClick(View view) {
        // A rapid second tap is ignored before any work, including the focus change below.
        if (UtilBox.isFastClick()) {
            return;
        }

        // Dropping focus first commits any pending row edit before the tapped action runs.
        jiaodian();
        switch (view.getId()) {
            case R.id.tv_bdcgddetails_cgtime:
                // Keeps the current supplier and sends only the new time, because the changeTime
                // endpoint takes supplier and time together.
                if (!TextUtils.equals("2", checkStatus)) {
                    UtilBox.chooseTimeCallback(mContext, tvBdcgddetailsCgtime, "1", true, new OnStringClickListener() {
                        @Override
                        public void onStringClick(String time) {
                            updateInfo(supplierid, tvBdcgddetailsSupplier.getText().toString(), time);
                        }
                    });
                }
                break;
            case R.id.tv_bdcgddetails_supplier:
                // Supplier can be changed only on unaudited orders, like the time.
                if (!TextUtils.equals("2", checkStatus)) {
                    getSuppliers();
                }
                break;
            case R.id.tv_bdcgddetails_remarksadd:
                // The order remark goes through beizhuGoods; the row remark dialog in setAdapter
                // goes through updateOrderInfo instead.
                DialogPiLiangBd dialogPiLiangBd = new DialogPiLiangBd(mContext, 0);
                dialogPiLiangBd.setInfo("remark", tvBdcgddetailsRemarks.getText().toString(), new DialogPiLiangBd.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(String content, EditText editText) {
                        beizhuGoods(orderId, content);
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
                break;
            case R.id.tv_cgddetails_delete:
                new DialogCommonTip(mContext, "确定", "确定要删除吗?", new DialogCommonTip.OnDialogClickListener() {
                    @Override
                    public void onDialogClick() {
                        deleteOrder();
                    }
                });
                break;
            case R.id.tv_cgddetails_pay:
                // whereFrom is the value refreshEventBusSticky checks in a returning
                // BillPaySuccess event before reloading.
                startActivity(new Intent(mContext, SupplierBillPayActivity.class)
                        .putExtra("ids", orderId)
                        .putExtra("supplierid", supplierid)
                        .putExtra("money", tvBdcgddetailsMoney.getText().toString())
                        .putExtra("whereFrom", "PurchaseOrderDetailsActivity")
                );
                break;
            case R.id.tv_cgddetails_budan:
                // Speech runs only after microphone permission is granted; jiexiDJ returns -1 when
                // some spoken items were incomplete, and then the 补单 dialog is not opened.
                requestPermission("为了实现语音听写识别功能，需要访问您的麦克风权限，您如果拒绝开启，将无法使用上述功能", new PermissionRequestActivity.CallBack() {
                    @Override
                    public void hasPermission() {
                        //权限允许
                        //开启语音并处理
                        SpeechUtils.getInstance(mContext).speech(mContext, new OnStringClickListener() {
                            @Override
                            public void onStringClick(String content) {
                                if (jiexiDJ(content) < 0) {
                                    return;
                                }
                                //弹出补单
                                Dialog();
                            }
                        });
                    }

                    @Override
                    public void lossPermission() {
                        //权限被拒绝
                        ToastUtils.getInstance(mContext).showMessage("获取权限失败,请手动开启");
                    }
                }, Manifest.permission.RECORD_AUDIO);

                break;
            case R.id.tv_cgddetails_budan_pl:
                // Any batch dialog still open is dismissed before a fresh empty one replaces the
                // reference.
                if (dialogPiLiangBd1 != null && dialogPiLiangBd1.isShowing()) {
                    dialogPiLiangBd1.dismiss();
                }
                dialogPiLiangBd1 = new DialogPiLiangBd1(mContext, "djpiliang", "", new DialogPiLiangBd1.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(String content, EditText editText) {
                        if (TextUtils.isEmpty(content)) {
                            ToastUtils.getInstance(mContext).showMessage("请输入内容");
                            return;
                        }
                        UtilBox.hintKeyboard(PurchaseOrderDetailsActivity.this);
                        // The dialog and its EditText are passed so a failed parse can highlight
                        // the input in place and a full success can close the dialog.
                        jiexiPiLiangDJ(content, dialogPiLiangBd1, editText);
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
                break;
            case R.id.tv_cgddetails_print:
                startActivity(new Intent(mContext, YuLanImageYDHZActivity.class)
                        .putExtra("wherefrom", "PurchaseOrder")
                        .putExtra("id", orderId)
                );
                break;
            case R.id.tv_cgddetails_printxp:
                // A device saved in MyApplication.mDevice skips the picker. detailsBean is null if
                // no load has succeeded yet.
                if (MyApplication.mDevice != null) {
                    BluetoothBalance.getInstance().connectDevice(mContext, MyApplication.mDevice, new OnBluetoothSocketListener() {
                        @Override
                        public void callBack(BluetoothSocket socket) {
                            //开始打印
                            PrintUtils.printPurchaseOrder(socket, detailsBean);
                        }
                    });
                } else {
                    ToastUtils.getInstance(mContext).showMessage("请先选择蓝牙小票机");
                    // From Android 12 (API 31), scanning and connecting need the BLUETOOTH_SCAN
                    // and BLUETOOTH_CONNECT runtime permissions, so the picker is shown only after
                    // they are granted; older versions open it directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        requestPermission("为了实现连接蓝牙设备功能，需要访问您的获取附近蓝牙设备权限，您如果拒绝开启，将无法使用上述功能", new PermissionRequestActivity.CallBack() {
                            @Override
                            public void hasPermission() {
                                //权限允许
                                new DialogBluetooth(PurchaseOrderDetailsActivity.this, mContext, new OnBluetoothDeviceListener() {
                                    @Override
                                    public void callback(BluetoothDevice device) {
                                        // Saved app-wide so later prints from any screen reuse
                                        // this printer without the picker.
                                        MyApplication.mDevice = device;
                                        //连接蓝牙
                                        BluetoothBalance.getInstance().connectDevice(mContext, device, new OnBluetoothSocketListener() {
                                            @Override
                                            public void callBack(BluetoothSocket socket) {
                                                //开始打印
                                                PrintUtils.printPurchaseOrder(socket, detailsBean);
                                            }
                                        });
                                    }
                                });
                            }

                            @Override
                            public void lossPermission() {
                                //权限被拒绝
                                ToastUtils.getInstance(mContext).showMessage("权限被拒绝，请设置中手动打开权限");
                            }
                        }, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);

                    } else {
                        // Same pick, save, connect and print sequence as the Android 12 branch,
                        // without the runtime permission request.
                        new DialogBluetooth(PurchaseOrderDetailsActivity.this, mContext, new OnBluetoothDeviceListener() {
                            @Override
                            public void callback(BluetoothDevice device) {
                                MyApplication.mDevice = device;
                                //连接蓝牙
                                BluetoothBalance.getInstance().connectDevice(mContext, device, new OnBluetoothSocketListener() {
                                    @Override
                                    public void callBack(BluetoothSocket socket) {
                                        //开始打印
                                        PrintUtils.printPurchaseOrder(socket, detailsBean);
                                    }
                                });
                            }
                        });
                    }
                }


                break;
            case R.id.tv_cgddetails_review:
                // The prompt reuses the button label, so it reads as audit or cancel audit
                // according to the last load.
                new DialogCommonTip(mContext, "确定", "确定要" + tvCgddetailsReview.getText().toString() + "吗?", new DialogCommonTip.OnDialogClickListener() {
                    @Override
                    public void onDialogClick() {
                        CommonOkhttp okhttp = new CommonOkhttp();
                        okhttp.putUrl(MyUrl.baseUrl + "/api/purchaseOrderNew/checks");
                        okhttp.putParams("ids", orderId);
                        // The request toggles: audited ("2") sends isConfirm "0" to cancel the
                        // audit, any other status sends "1"; a success reloads, which flips the
                        // label and buttons.
                        okhttp.putParams("isConfirm", TextUtils.equals("2", checkStatus) ? "0" : "1");
                        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(PurchaseOrderDetailsActivity.this) {
                            @Override
                            public void onSuccess(EmptyBean data) {
                                super.onSuccess(data);
                                getDetailsInfo();
                            }
                        });
                        okhttp.Execute();
                    }
                });
                break;
        }
    }

    /**
     * Loads every supplier, marks the order's current one, and opens a searchable picker; picking
     * one calls updateInfo with the time shown in the header.
     */
    private void getSuppliers() {
        HashMap<String, String> map = new HashMap<>();
        OkHttpUtils.post()
                .url(MyUrl.baseUrl + "/api/purchaseSupplier/all")
                .params(map)
                .tag(mContext)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Failures are only logged, so a tap that fails shows no picker and no message.
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                SupplierBean2 bean = new Gson().fromJson(response, SupplierBean2.class);
                if (bean.getCode() == 0) {
                    List<CommonBean> commonBeanList = new ArrayList<>();
                    for (int i = 0; i < bean.getData().size(); i++) {
                        String s = bean.getData().get(i).getId();
                        // The third argument is true only for the order's current supplier.
                        commonBeanList.add(new CommonBean(bean.getData().get(i).getName(), s, TextUtils.equals(s, supplierid)));
                    }
                    new DialogListSearch(mContext, "选择供应商", commonBeanList, new OnStringClickListener4() {
                        @Override
                        public void onStringClick(String id, String name, String result3, String result4) {
                            updateInfo(id, name, tvBdcgddetailsCgtime.getText().toString());
                        }
                    });
                } else {
                    ToastUtils.getInstance(mContext).showMessage(bean.getMsg());
                }
            }
        });
    }

    /**
     * Used both for supplier and time changes; each caller passes the value it is not changing
     * from the current header, and a success reloads the order.
     */
    private void updateInfo(String supplierid, String supplierName, String time) {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/purchaseOrderNew/changeTime");
        okhttp.putParams("id", orderId);
        okhttp.putParams("supplierId", supplierid);
        okhttp.putParams("supplierName", supplierName);
        okhttp.putParams("purchaseTime", time);

        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                ToastUtils.getInstance(mContext).showMessage("修改成功");
                getDetailsInfo();
            }
        });
        okhttp.Execute();
    }

    //订单解析
    private int jiexiDJ(String content) {
        // Closes any open batch dialog so only one holds the dialogPiLiangBd1 reference.
        if (dialogPiLiangBd1 != null && dialogPiLiangBd1.isShowing()) {
            dialogPiLiangBd1.dismiss();
        }

        // Voice text goes through ChineseChangeToNumber3, while pasted batch text uses
        // ChineseChangeToNumber2.
        List<ChineseChangeToNumber3.GoodsInfo> mchineseList = new ChineseChangeToNumber3().ChineseToNumber(content);
        if (mchineseList.size() > 0) {
            String str = "";
            // Example: three items, two complete and one missing a price, puts two lines into
            // djcarList and one entry ending in "," into str, then returns -1; the two added lines
            // stay in djcarList.
            for (int i = 0; i < mchineseList.size(); i++) {
                //拿到比照成功的商品
                if (!TextUtils.isEmpty(mchineseList.get(i).getName())
                        && !TextUtils.isEmpty(mchineseList.get(i).getNum())
                        && !TextUtils.isEmpty(mchineseList.get(i).getUnit())
                        && !TextUtils.isEmpty(mchineseList.get(i).getPrice())
                ) {
                    panduanDJ(mchineseList.get(i).getName()
                            , mchineseList.get(i).getUnit()
                            , mchineseList.get(i).getNum()
                            , mchineseList.get(i).getPrice()
                            , "add"
                            , 0);
                } else {
                    str += mchineseList.get(i).getName() + mchineseList.get(i).getNum() + mchineseList.get(i).getUnit() + mchineseList.get(i).getPrice() + ",";
                }
            }

            //拿到比照失败的商品
            if (!TextUtils.isEmpty(str)) {
                // Failed items reopen the batch dialog prefilled with their text so the user can
                // correct and resubmit them.
                dialogPiLiangBd1 = new DialogPiLiangBd1(mContext, "djpiliang", str, new DialogPiLiangBd1.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(String content, EditText editText) {
                        if (TextUtils.isEmpty(content)) {
                            ToastUtils.getInstance(mContext).showMessage("请输入内容");
                            return;
                        }
                        UtilBox.hintKeyboard(PurchaseOrderDetailsActivity.this);
                        jiexiPiLiangDJ(content, dialogPiLiangBd1, editText);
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
                // -1 stops the caller from opening the 补单 dialog; an empty parse or a fully
                // complete one returns 1, and the caller opens it with whatever djcarList holds.
                return -1;
            }
        } else {
            return 1;
        }

        return 1;
    }

    //批量订单解析
    private void jiexiPiLiangDJ(String content, DialogPiLiangBd1 dialogPiLiangBd, EditText editText) {
        // Each result item carries its source text (getContent) along with the four parsed fields.
        List<ChineseChangeToNumber2.GoodsInfo> mchineseList = new ChineseChangeToNumber2().ChineseToNumber(content);
        UtilBox.Log("解析集合===" + new Gson().toJson(mchineseList));
        if (mchineseList.size() > 0) {
            // A copy of the input that gets red spans; it replaces the EditText content only when
            // some item is incomplete.
            SpannableStringBuilder builder = new SpannableStringBuilder(content);

            String str = "";
            int good = 0;
            for (int i = 0; i < mchineseList.size(); i++) {
                //拿到比照失败的商品
                if (TextUtils.isEmpty(mchineseList.get(i).getName())
                        || TextUtils.isEmpty(mchineseList.get(i).getNum())
                        || TextUtils.isEmpty(mchineseList.get(i).getUnit())
                        || TextUtils.isEmpty(mchineseList.get(i).getPrice())
                ) {
                    // The item's raw text is matched literally.
                    Pattern pattern = Pattern.compile(Pattern.quote(mchineseList.get(i).getContent()));
                    Matcher matcher = pattern.matcher(content);
                    // Every literal occurrence of the item's text is highlighted, so a duplicated
                    // fragment is marked everywhere it appears.
                    while (matcher.find()) {
                        // 设置Span的样式
                        // start()都是end()-group().length()的值
                        UtilBox.Log("1212===" + matcher.group() + "--" + matcher.end());
                        // end minus the matched length is the match start, the same value as
                        // matcher.start().
                        builder.setSpan(new ForegroundColorSpan(Color.RED), matcher.end() - matcher.group().length(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    // Only the first missing field is reported per item, checked in the order
                    // name, count, unit, price; an item lacking both count and unit reads
                    // "第2个商品…缺少数量".
                    if (TextUtils.isEmpty(mchineseList.get(i).getName())) {
                        str += "第" + (i + 1) + "个商品“" + mchineseList.get(i).getContent() + "”缺少商品名称\n";
                    } else if (TextUtils.isEmpty(mchineseList.get(i).getNum())) {
                        str += "第" + (i + 1) + "个商品“" + mchineseList.get(i).getContent() + "”缺少数量\n";
                    } else if (TextUtils.isEmpty(mchineseList.get(i).getUnit())) {
                        str += "第" + (i + 1) + "个商品“" + mchineseList.get(i).getContent() + "”缺少单位\n";
                    } else if (TextUtils.isEmpty(mchineseList.get(i).getPrice())) {
                        str += "第" + (i + 1) + "个商品“" + mchineseList.get(i).getContent() + "”缺少单价\n";
                    }
                } else {
                    good += 1;
                }
            }

            // All-or-nothing: one incomplete item adds nothing and keeps the dialog open; only
            // when every item is complete are all of them added. An empty parse does neither.
            if (good < mchineseList.size()) {
                editText.setText(builder);
                // str is non-empty here because each incomplete item appends one line; the
                // substring drops the final newline.
                ToastUtils.getInstance(mContext).showMessage(str.substring(0, str.length() - 1));
            } else {
                dialogPiLiangBd.dismiss();
                // The clipboard is cleared only after a fully successful parse.
                UtilBox.clearClipboard();
                for (int i = 0; i < mchineseList.size(); i++) {
                    //拿到比照成功的商品
                    if (!TextUtils.isEmpty(mchineseList.get(i).getName())
                            && !TextUtils.isEmpty(mchineseList.get(i).getNum())
                            && !TextUtils.isEmpty(mchineseList.get(i).getUnit())
                            && !TextUtils.isEmpty(mchineseList.get(i).getPrice())
                    ) {
                        //正常单据，加入单据集合
                        panduanDJ(mchineseList.get(i).getName()
                                , mchineseList.get(i).getUnit()
                                , mchineseList.get(i).getNum()
                                , mchineseList.get(i).getPrice()
                                , "add"
                                , 0);
                    }
                }
                // The accumulated djcarList, including lines from earlier parses not yet cleared,
                // is shown for submission.
                Dialog();//弹出单据弹窗
            }
        }
    }

    /**
     * "edit" overwrites the entry at pos in place; any other flag appends and ignores pos. The
     * constructor takes name, num, unit, price, in a different order from this method's
     * parameters.
     */
    private void panduanDJ(String content_name, String content_unit, String content_num, String content_price, String flag, int pos) {
        if ("edit".equals(flag)) {
            djcarList.get(pos).setProductName(content_name);
            djcarList.get(pos).setPurchaseNum(content_num);
            djcarList.get(pos).setPurchaseUnit(content_unit);
            djcarList.get(pos).setPurchasePrice(content_price);
        } else {
            djcarList.add(new AddPurchaseSubmitBean.DetailsListBean(content_name, content_num, content_unit, content_price));
        }
    }

    //单据dialog
    private void Dialog() {
        // The dialog gets orderId and the shared djcarList; its click callback clears the list and
        // reloads, which is the only place djcarList is emptied.
        new DialogPurchaseDJ(
                mContext
                , orderId
                , djcarList
                , new OnDialogClickListener() {
            @Override
            public void onDialogClick(View view) {
                djcarList.clear();
                //刷新页面
                getDetailsInfo();
            }
        });
    }

    private void deleteOrderGoods(int position) {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/purchaseOrderDetailsNew/delete");
        // position was captured when the confirmation dialog opened; the row id at that index is
        // read when the request is built.
        okhttp.putParams("id", goodsList.get(position).getId());
        okhttp.putParams("purchaseOrderNewId", orderId);
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccess(EmptyBean emptyBean) {
                showMessage("删除成功");
                // The reload rebuilds goodsList from the server, so the removed row disappears and
                // the totals update.
                getDetailsInfo();
            }
        });
        okhttp.Execute();
    }

    private void deleteOrder() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/purchaseOrderNew/delete");
        okhttp.putParams("id", orderId);
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccess(EmptyBean emptyBean) {
                showMessage("删除成功");
                // After the order is deleted the screen closes as 返回 does, posting the refresh
                // events that the lists opening it (采购单, 采购退货单, 供应商账单) reload on.
                getIvBack().performClick();
                // Posted after performClick, so subscribers get refreshSupplierBillOne from the
                // back handler first and then this event.
                EventBus.getDefault().post(new CommonEvent("refreshSupplierOrder"));
            }
        });
        okhttp.Execute();
    }
}
