/*
 * Shows one sale-return order and lets the user edit it. getDetailsInfo fetches the order, fills
 * the header and the goods list, and shows or hides the action buttons from the confirm and pay
 * status. It also stores confirmStatus, payStatus and customerId, which the click handlers read
 * later. Item fields are edited inline and are sent only when an EditText loses focus.
 * isKeyBordHide, kept by the keyboard listener and by jiaodian, decides whether a successful
 * update reloads the whole order or only patches the local row. Voice and batch text entry parse
 * lines into djcarList for DialogReturnSaleBudan, and leaving the screen posts a
 * "refreshSupplierBillOne" event carrying the statuses, total money and list position.
 */
package com.belvoro.mxj.ui.mine.inventory;

import android.Manifest;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.ReturnOrderOfSaleDetailsAdapter;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.base.PermissionRequestActivity;
import com.belvoro.mxj.bean.AddReturnOrderSubmitBean;
import com.belvoro.mxj.bean.CommonBean;
import com.belvoro.mxj.bean.CommonEvent;
import com.belvoro.mxj.bean.ReturnOrderOfSaleDetailsBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.JsonResult;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.http.NetBean;
import com.belvoro.mxj.iflytek.SpeechUtils;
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
import com.belvoro.mxj.views.DialogPiLiangBd1;
import com.belvoro.mxj.views.DialogReturnSaleBudan;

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
 * Uses inherited members such as mContext, getIvBack, finishActivity, requestPermission and
 * showMessage. The layout comes from setBaseView and the views are bound by ButterKnife in
 * onCreate.
 */
public class ReturnOrderOfSaleDetailsActivity extends BaseActivity {
    @BindView(R.id.tv_salethdetails_orderno)
    TextView tvSalethdetailsOrderno;
    @BindView(R.id.tv_bdsalethdetails_supplier)
    TextView tvBdsalethdetailsSupplier;
    @BindView(R.id.tv_bdsalethdetails_cgtime)
    TextView tvBdsalethdetailsCgtime;
    @BindView(R.id.tv_bdsalethdetails_money)
    TextView tvBdsalethdetailsMoney;
    @BindView(R.id.tv_bdsalethdetails_remarks)
    TextView tvBdsalethdetailsRemarks;
    @BindView(R.id.rv_salethdetails)
    RecyclerView rvSalethdetails;
    @BindView(R.id.ll_salethdetails_root)
    LinearLayout llSalethdetailsRoot;
    @BindView(R.id.tv_salethdetails_budan)
    TextView tvSalethdetailsBudan;
    @BindView(R.id.tv_salethdetails_budan_pl)
    TextView tvSalethdetailsBudanPl;
    @BindView(R.id.tv_salethdetails_edits)
    TextView tvSalethdetailsEdits;
    @BindView(R.id.tv_salethdetails_delete)
    TextView tvSalethdetailsDelete;
    @BindView(R.id.tv_salethdetails_copy)
    TextView tvSalethdetailsCopy;
    @BindView(R.id.tv_salethdetails_pay)
    TextView tvSalethdetailsPay;
    @BindView(R.id.tv_salethdetails_review)
    TextView tvSalethdetailsReview;
    @BindView(R.id.tv_bdsalethdetails_moneyyw)
    TextView tvBdsalethdetailsMoneyyw;
    @BindView(R.id.ll_bdsalethdetails_moneyyw)
    LinearLayout llBdsalethdetailsMoneyyw;
    /**
     * Replaced in onCreate by the "id" intent extra, which is null when the extra is absent. It is
     * sent as "id" or "saleReturnOrderId" in every request made here.
     */
    private String orderId = "";
    /**
     * Copied from the server on each details load. The value "2" hides the add and edit buttons,
     * ignores taps on customer and time, and makes confirm() send isConfirm "0"; any other value
     * allows editing.
     */
    private String confirmStatus = "";

    /**
     * Read by getDetailsInfo only when confirmStatus is "2": "1" leaves only the cancel-confirm
     * button, and anything else leaves only delete. It is also echoed back as field A of the back
     * event.
     */
    private String payStatus = "";
    /**
     * Kept so that a time-only change can resend the current customer id to changeTime.
     */
    private String customerId = "";

    /**
     * List position passed in by the opener, -1 if absent. It is returned unchanged as field X of
     * the back event.
     */
    private int lastPosition = -1;

    /**
     * Created in setAdapter over goodsList. Row child clicks and EditText focus changes from this
     * adapter drive the item-edit requests.
     */
    private ReturnOrderOfSaleDetailsAdapter adapter;
    /**
     * The adapter's backing list. getDetailsInfo refills it in place so the adapter keeps the same
     * reference; replacing it with a new list would leave the adapter showing the old rows.
     */
    private List<ReturnOrderOfSaleDetailsBean.ListBean> goodsList;
    /**
     * True when no soft keyboard is up. Set false by keyBoardShow and true by keyBoardHide and
     * jiaodian. updateOrderInfo reads it both when sending and when the response arrives.
     */
    private boolean isKeyBordHide = true;//是否关闭了键盘

    /**
     * Hardware back posts the same event as the back icon and then returns true, so the default
     * back handling never runs. The activity is removed through ScreenManagerUtils instead.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only ACTION_DOWN is handled, so one press posts one event rather than one for down and
        // one for up.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            CommonEvent event1 = new CommonEvent("refreshSupplierBillOne");
            event1.setA(payStatus);
            event1.setB(confirmStatus);
            // C carries the total as currently displayed, which is the last value loaded from the
            // server.
            event1.setC(tvBdsalethdetailsMoney.getText().toString());
            event1.setX(lastPosition);
            EventBus.getDefault().post(event1);
            ScreenManagerUtils.getInstance().removeActivity(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Layout inflated by the base activity.
     */
    @Override
    public int setBaseView() {
        return R.layout.activity_returnorderofsale_details;
    }

    /**
     * Fixed title text.
     */
    @Override
    public String setTitleText() {
        return "详情";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sticky subscription, delivered on the main thread. A matching event posted before this
     * screen registered is delivered at registration as well. Only the "BillPaySuccess" tag with A
     * equal to "PurchaseOrderDetailsActivity" triggers a reload.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void refreshEventBusSticky(CommonEvent callBack) {
        if ("BillPaySuccess".equals(callBack.getTag()) && "PurchaseOrderDetailsActivity".equals(callBack.getA())) {
            getDetailsInfo();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before anything uses them, including a sticky event delivered during
        // register that calls getDetailsInfo.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        orderId = getIntent().getStringExtra("id");
        lastPosition = getIntent().getIntExtra("position", -1);

        // The collateral-money row is shown only when the stored "isShowYWLB" flag is true;
        // otherwise it keeps its layout visibility.
        if (SharedPreferenceUtil.getBooleanData("isShowYWLB")) {
            llBdsalethdetailsMoneyyw.setVisibility(View.VISIBLE);
        }

        // initView installs the keyboard, touch and back listeners. setAdapter must create
        // goodsList before any details response arrives, because onSuccess clears that list.
        initView();

        setAdapter();

        getDetailsInfo();
    }

    /**
     * Shows a loading dialog, posts the order id and, on success, copies the header fields and
     * statuses, toggles the buttons and replaces the goods. Every callback path dismisses the
     * dialog, including server-side failures (onOther) and network errors (onError).
     */
    private void getDetailsInfo() {
        UtilBox.showDialog(mContext, "");
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/saleReturnOrder/getDetails");
        okhttp.putParams("id", orderId);
        okhttp.putCallback(new MyGenericsCallback<ReturnOrderOfSaleDetailsBean>(this, false) {
            @Override
            public void onSuccess(ReturnOrderOfSaleDetailsBean data) {
                super.onSuccess(data);
                UtilBox.dismissDialog();
                tvSalethdetailsOrderno.setText(data.getOrder().getNumber());
                tvBdsalethdetailsSupplier.setText(data.getOrder().getCustomerName());
                tvBdsalethdetailsCgtime.setText(data.getOrder().getReturnTime());
                tvBdsalethdetailsMoney.setText(data.getOrder().getTotalMoney());
                tvBdsalethdetailsRemarks.setText(data.getOrder().getRemarks());
                tvBdsalethdetailsMoneyyw.setText(data.getOrder().getCollateralMoney());

                // These three fields are refreshed on every load so that later clicks act on the
                // server's current state.
                confirmStatus = data.getOrder().getConfirmStatus();
                payStatus = data.getOrder().getPayStatus();
                customerId = data.getOrder().getCustomerId();

                // Confirmed state ("2"). Add, batch-add and edit are hidden, and customer and time
                // are drawn in the neutral c_333 colour, matching onClick, which ignores taps on
                // them in this state.
                if (TextUtils.equals("2", data.getOrder().getConfirmStatus())) {

                    tvSalethdetailsBudan.setVisibility(View.GONE);
                    tvSalethdetailsBudanPl.setVisibility(View.GONE);
                    tvSalethdetailsEdits.setVisibility(View.GONE);

                    // Example: confirmStatus "2" with payStatus "1" shows only the review button,
                    // relabelled "取消确认". With payStatus "0", only delete is shown. The pay button
                    // is hidden in every branch.
                    if (TextUtils.equals("1", data.getOrder().getPayStatus())) {
                        tvSalethdetailsDelete.setVisibility(View.GONE);
                        tvSalethdetailsPay.setVisibility(View.GONE);
                        tvSalethdetailsReview.setVisibility(View.VISIBLE);
                        tvSalethdetailsReview.setText("取消确认");
                    } else {
                        tvSalethdetailsDelete.setVisibility(View.VISIBLE);
                        tvSalethdetailsPay.setVisibility(View.GONE);
                        tvSalethdetailsReview.setVisibility(View.GONE);
                    }

                    tvBdsalethdetailsSupplier.setTextColor(getResources().getColor(R.color.c_333));
                    tvBdsalethdetailsCgtime.setTextColor(getResources().getColor(R.color.c_333));
                } else {
                    // Unconfirmed state. The review button reads "确认" and all editing buttons are
                    // shown. The button text is also inserted into the confirm prompt in onClick.
                    tvSalethdetailsReview.setText("确认");
                    tvSalethdetailsReview.setVisibility(View.VISIBLE);

                    tvSalethdetailsBudan.setVisibility(View.VISIBLE);
                    tvSalethdetailsBudanPl.setVisibility(View.VISIBLE);
                    tvSalethdetailsEdits.setVisibility(View.VISIBLE);
                    tvSalethdetailsDelete.setVisibility(View.VISIBLE);

                    tvSalethdetailsPay.setVisibility(View.GONE);

                    // Green customer and time text marks them as tappable for editing in this
                    // state.
                    tvBdsalethdetailsSupplier.setTextColor(getResources().getColor(R.color.green));
                    tvBdsalethdetailsCgtime.setTextColor(getResources().getColor(R.color.green));
                }

                // clear plus addAll keeps the same list object that the adapter holds.
                goodsList.clear();
                goodsList.addAll(data.getList());

                // The raw confirm status is handed to the adapter before notifying it, so rebound
                // rows use the new status.
                adapter.setCheckStatus(data.getOrder().getConfirmStatus());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onOther(JsonResult<ReturnOrderOfSaleDetailsBean> data) {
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
     * Creates the backing list and adapter, then wires three kinds of input: row child buttons
     * (delete, collateral, conversion count), plain row taps, and focus changes of the row
     * EditTexts, which commit inline edits.
     */
    private void setAdapter() {
        goodsList = new ArrayList<>();
        adapter = new ReturnOrderOfSaleDetailsAdapter(R.layout.item_cgdxq_goods, goodsList);
        // The adapter delivers child clicks only for view ids registered here.
        adapter.addChildClickViewIds(R.id.tv_item_cgdxq_delete, R.id.tv_item_cgdxq_yw, R.id.tv_item_cgdxq_zhs);
        rvSalethdetails.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Asks for confirmation with the product name and deletes the row only after
                    // the user confirms. position is the one captured at click time.
                    case R.id.tv_item_cgdxq_delete:
                        new DialogCommonTip(mContext, "确定", "确定要删除" + goodsList.get(position).getProductName() + "吗?", new DialogCommonTip.OnDialogClickListener() {
                            @Override
                            public void onDialogClick() {
                                deleteOrderGoods(position);
                            }
                        });
                        break;
                    case R.id.tv_item_cgdxq_yw:
                        // The collateral dialog is prefilled with the row's current collateral id,
                        // name, price and count. Its four results are packed under the ywid,
                        // ywname, ywprice and ywnum keys that updateCollateral reads.
                        new DialogAddOverNew(mContext, "", goodsList.get(position).getCollateralId(),
                                goodsList.get(position).getCollateralName(), goodsList.get(position).getCollateralPrice(), goodsList.get(position).getCollateralNum(), new OnStringClickListener4() {
                            @Override
                            public void onStringClick(String result1, String result2, String result3, String result4) {
                                Map<String, String> map = new HashMap<>();
                                map.put("ywid", result1);
                                map.put("ywname", result2);
                                map.put("ywprice", result3);
                                map.put("ywnum", result4);

                                updateCollateral(position, map);
                            }
                        });
                        break;
                    case R.id.tv_item_cgdxq_zhs:
                        // Input dialog for the conversion count. The title is "product-unit", the
                        // number field accepts decimals and starts with the row's reducedNum, and
                        // a second field holds the store unit.
                        final CustomDialog dialogZHS = new CustomDialog(mContext, R.layout.dialog_input);
                        dialogZHS.show();
                        TextView tvDfZhsTitle = dialogZHS.findViewById(R.id.tv_dialog_input_title);
                        tvDfZhsTitle.setText(goodsList.get(position).getProductName() + "-" + goodsList.get(position).getUnit());
                        dialogZHS.findViewById(R.id.iv_dialog_input_close).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialogZHS.dismiss();
                            }
                        });
                        TextView tvZhName = dialogZHS.findViewById(R.id.tv_dialog_input_name);
                        tvZhName.setText("折  合  数");
                        TextView tvKcDanwei = dialogZHS.findViewById(R.id.tv_dialog_input_2);
                        tvKcDanwei.setText("折合单位");
                        TextView tvKcDanwei1 = dialogZHS.findViewById(R.id.tv_dialog_input_22);
                        tvKcDanwei1.setVisibility(View.VISIBLE);
                        tvKcDanwei1.setText("/" + goodsList.get(position).getUnit());
                        final EditText etZhs = dialogZHS.findViewById(R.id.et_dialog_input);
                        etZhs.setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);
                        etZhs.setText(goodsList.get(position).getReducedNum());
                        etZhs.setFocusable(true);
                        // Select-all on focus is enabled only when there is a prefilled value, so
                        // typing replaces it instead of appending.
                        if (etZhs.getText().toString().length() > 0) {
                            etZhs.setSelectAllOnFocus(true);
                        }
                        etZhs.setFocusableInTouchMode(true);
                        etZhs.requestFocus();
                        final EditText etKcUnit = dialogZHS.findViewById(R.id.et_dialog_input_unit);
                        etKcUnit.setText(goodsList.get(position).getStoreUnit());
                        dialogZHS.findViewById(R.id.tv_dialog_input_confirm).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Both values are sent through updateOrderInfo. A field left empty
                                // falls back there to the row's current value, so it cannot be
                                // cleared this way.
                                Map<String, String> map = new HashMap<>();
                                map.put("reducedNum", etZhs.getText().toString().trim());
                                map.put("storeUnit", etKcUnit.getText().toString().trim());

                                updateOrderInfo(position, map);

                                dialogZHS.dismiss();
                            }
                        });
                        // On phones the keyboard is opened 300 ms later, after the dialog has been
                        // shown and the field has requested focus. Pads skip this.
                        if (!UtilBox.isPad(mContext)) {
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    UtilBox.showSoftInput(mContext);
                                }
                            }, 300);
                        }
                        break;
                }
            }
        });

        // Tapping a row moves focus to the root layout. That makes any row EditText being edited
        // lose focus and commit its value.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                jiaodian();
            }
        });


        // Commits inline edits when a row EditText loses focus; gaining focus does nothing. A
        // negative position is ignored. For each field an empty value is rejected and restored, a
        // changed value is sent, and an unchanged one only triggers a reload when the keyboard is
        // hidden.
        adapter.setOnEdittextChangeFocusListener(new ReturnOrderOfSaleDetailsAdapter.OnEdittextChangeFocusListener() {
            @Override
            public void onEdittextChangeFocus(View v, int position, boolean hasFocus) {
                if (position < 0) return;

                switch (v.getId()) {
                    case R.id.et_item_cgdxq_name:
                        if (!hasFocus) {
                            EditText et = (EditText) v;
                            // Example: clearing the name and tapping elsewhere shows "名称不能为空" and
                            // puts the stored product name back, and no request is sent.
                            if (TextUtils.isEmpty(et.getText().toString().trim())) {
                                ToastUtils.getInstance(mContext).showMessage("名称不能为空");
                                et.setText(goodsList.get(position).getProductName());
                            } else {
                                // Only a value that differs from the row's stored name is sent.
                                // updateOrderInfo fills every other field from the row.
                                if (!TextUtils.equals(goodsList.get(position).getProductName(), et.getText().toString().trim())) {
                                    Map<String, String> map = new HashMap<>();
                                    map.put("name", et.getText().toString().trim());
                                    map.put("ywid", goodsList.get(position).getCollateralId());
                                    map.put("ywname", goodsList.get(position).getCollateralName());
                                    map.put("ywprice", goodsList.get(position).getCollateralPrice());
                                    map.put("ywnum", goodsList.get(position).getCollateralNum());

                                    updateOrderInfo(position, map);
                                } else {
                                    // Unchanged value with no keyboard: reload from the server so
                                    // the displayed rows match the stored data.
                                    if (isKeyBordHide) {
                                        getDetailsInfo();
                                    }
                                }
                            }
                        }
                        break;
                    case R.id.et_item_cgdxq_count:
                        if (!hasFocus) {
                            EditText et = (EditText) v;
                            if (TextUtils.isEmpty(et.getText().toString().trim())) {
                                ToastUtils.getInstance(mContext).showMessage("数量不能为空");
                                et.setText(goodsList.get(position).getNum());
                            } else {
                                // Comparison is plain string equality after trimming. For example,
                                // "5" and "5.0" count as different and are sent.
                                if (!TextUtils.equals(goodsList.get(position).getNum(), et.getText().toString().trim())) {
                                    Map<String, String> map = new HashMap<>();
                                    map.put("num", et.getText().toString().trim());

                                    updateOrderInfo(position, map);
                                } else {
                                    if (isKeyBordHide) {
                                        getDetailsInfo();
                                    }
                                }
                            }
                        }
                        break;
                    case R.id.et_item_cgdxq_unit:
                        if (!hasFocus) {
                            EditText et = (EditText) v;
                            if (TextUtils.isEmpty(et.getText().toString().trim())) {
                                ToastUtils.getInstance(mContext).showMessage("单位不能为空");
                                et.setText(goodsList.get(position).getUnit());
                            } else {
                                if (!TextUtils.equals(goodsList.get(position).getUnit(), et.getText().toString().trim())) {
                                    Map<String, String> map = new HashMap<>();
                                    map.put("unit", et.getText().toString().trim());

                                    updateOrderInfo(position, map);
                                } else {
                                    if (isKeyBordHide) {
                                        getDetailsInfo();
                                    }
                                }
                            }
                        }
                        break;
                    case R.id.et_item_cgdxq_price:
                        if (!hasFocus) {
                            EditText et = (EditText) v;
                            if (TextUtils.isEmpty(et.getText().toString().trim())) {
                                ToastUtils.getInstance(mContext).showMessage("价格不能为空");
                                et.setText(goodsList.get(position).getPrice());
                            } else {
                                if (!TextUtils.equals(goodsList.get(position).getPrice(), et.getText().toString().trim())) {
                                    Map<String, String> map = new HashMap<>();
                                    map.put("price", et.getText().toString().trim());

                                    updateOrderInfo(position, map);
                                } else {
                                    if (isKeyBordHide) {
                                        getDetailsInfo();
                                    }
                                }
                            }
                        }
                        break;
                }
            }
        });
    }

    /**
     * Sends a full row update. Each field is taken from the map when it is non-empty, otherwise
     * from goodsList at position. Example: a map of {num: "5"} sends num "5" with the row's own
     * name, unit, price, reducedNum, storeUnit and remarks.
     */
    private void updateOrderInfo(final int position, final Map<String, String> map) {
        // The loading dialog appears only when no keyboard is up, so editing with the keyboard
        // open is not blocked by a dialog.
        if (isKeyBordHide) {
            UtilBox.showDialog(mContext, "");
        }
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/saleReturnOrderDetails/update");
        okhttp.putParams("saleReturnOrderId", orderId);
        okhttp.putParams("id", goodsList.get(position).getId());
        okhttp.putParams("productName", TextUtils.isEmpty(map.get("name")) ? goodsList.get(position).getProductName() : map.get("name"));
        okhttp.putParams("num", TextUtils.isEmpty(map.get("num")) ? goodsList.get(position).getNum() : map.get("num"));
        okhttp.putParams("unit", TextUtils.isEmpty(map.get("unit")) ? goodsList.get(position).getUnit() : map.get("unit"));
        okhttp.putParams("price", TextUtils.isEmpty(map.get("price")) ? goodsList.get(position).getPrice() : map.get("price"));

        okhttp.putParams("reducedNum", TextUtils.isEmpty(map.get("reducedNum")) ? goodsList.get(position).getReducedNum() : map.get("reducedNum"));
        okhttp.putParams("storeUnit", TextUtils.isEmpty(map.get("storeUnit")) ? goodsList.get(position).getStoreUnit() : map.get("storeUnit"));

        // No call in this class puts "remark", so the row's current remarks are always resent.
        okhttp.putParams("remarks", TextUtils.isEmpty(map.get("remark")) ? goodsList.get(position).getRemarks() : map.get("remark"));
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this, false) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                // The flag is read when the response arrives. With the keyboard hidden the whole
                // order reloads, which also refreshes the totals. With it up, only the local row
                // is patched and the adapter is not notified, so the rows on screen are not
                // rebound while the user types.
                if (isKeyBordHide) {
                    getDetailsInfo();
                } else {
                    // The same non-empty rule as the request applies, so the local row holds
                    // exactly what was sent.
                    if (!TextUtils.isEmpty(map.get("name"))) {
                        goodsList.get(position).setProductName(map.get("name"));
                    }
                    if (!TextUtils.isEmpty(map.get("num"))) {
                        goodsList.get(position).setNum(map.get("num"));
                    }
                    if (!TextUtils.isEmpty(map.get("unit"))) {
                        goodsList.get(position).setUnit(map.get("unit"));
                    }
                    if (!TextUtils.isEmpty(map.get("price"))) {
                        goodsList.get(position).setPrice(map.get("price"));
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

                    // Dismissed here because this path does not call getDetailsInfo, which would
                    // otherwise dismiss it.
                    UtilBox.dismissDialog();
                }
            }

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

    /*修改押物*/
    private void updateCollateral(final int position, final Map<String, String> map) {
        // Sends the collateral fields for one row, using an empty string for any missing value,
        // and reloads the whole order on success.
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/saleReturnOrderDetails/updateCollateral");
        okhttp.putParams("saleReturnOrderId", orderId);
        okhttp.putParams("id", goodsList.get(position).getId());
        okhttp.putParams("collateralId", TextUtils.isEmpty(map.get("ywid")) ? "" : map.get("ywid"));
        okhttp.putParams("collateralName", TextUtils.isEmpty(map.get("ywname")) ? "" : map.get("ywname"));
        okhttp.putParams("collateralPrice", TextUtils.isEmpty(map.get("ywprice")) ? "" : map.get("ywprice"));
        okhttp.putParams("collateralNum", !TextUtils.isEmpty(map.get("ywnum")) ? map.get("ywnum") : "");
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                getDetailsInfo();
            }
        });
        okhttp.Execute();
    }

    private void initView() {
        // Tracks keyboard visibility. When the keyboard hides, jiaodian moves focus away from the
        // row being edited, which fires its focus-loss commit, so closing the keyboard submits the
        // edit.
        SoftKeyBoardListener1.setListener(this, new SoftKeyBoardListener1.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                Log.e("====", "键盘显示");
                isKeyBordHide = false;
            }

            @Override
            public void keyBoardHide(int height) {
                //软键盘被收起，判断输入数据，直接提交接口
                Log.e("====", "键盘隐藏");
                // jiaodian sets isKeyBordHide to true before moving focus, so the commit triggered
                // here takes the reload path in updateOrderInfo.
                jiaodian();
                isKeyBordHide = true;
            }
        });

        llSalethdetailsRoot.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets the touch continue to normal handling; the listener only
                // clears focus first.
                jiaodian();
                return false;
            }
        });

        // The back icon posts the same refresh event as the hardware back key, then finishes
        // through the base activity.
        getIvBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonEvent event = new CommonEvent("refreshSupplierBillOne");
                event.setA(payStatus);
                event.setB(confirmStatus);
                event.setC(tvBdsalethdetailsMoney.getText().toString());
                event.setX(lastPosition);
                EventBus.getDefault().post(event);
                finishActivity();
            }
        });
    }

    private void jiaodian() {
        // Order matters: the flag is set first, then the keyboard is hidden, then the root takes
        // focus. A row EditText losing focus therefore runs its handler with isKeyBordHide already
        // true, showing the loading dialog and reloading after the update.
        isKeyBordHide = true;
        UtilBox.hintKeyboard(this);
        // The root layout must be made focusable before requestFocus can take focus from the row
        // EditTexts.
        llSalethdetailsRoot.setFocusable(true);
        llSalethdetailsRoot.setFocusableInTouchMode(true);
        llSalethdetailsRoot.requestFocus();
    }


    @OnClick({R.id.tv_bdsalethdetails_supplier, R.id.tv_bdsalethdetails_cgtime, R.id.tv_salethdetails_budan,
            R.id.tv_salethdetails_budan_pl, R.id.tv_salethdetails_delete, R.id.tv_salethdetails_pay,
            R.id.tv_salethdetails_review})
    public void onClick(View view) {
        // Rapid repeat taps are dropped. jiaodian then commits any pending inline edit before the
        // action runs.
        if (UtilBox.isFastClick()) return;
        jiaodian();
        switch (view.getId()) {
            case R.id.tv_salethdetails_delete:
                new DialogCommonTip(mContext, "确定", "确定要删除吗?", new DialogCommonTip.OnDialogClickListener() {
                    @Override
                    public void onDialogClick() {
                        deleteOrder();
                    }
                });
                break;
            case R.id.tv_salethdetails_budan_pl:
                // Any open batch dialog is dismissed first, so only one instance is kept in
                // dialogPiLiangBd1.
                if (dialogPiLiangBd1 != null && dialogPiLiangBd1.isShowing()) {
                    dialogPiLiangBd1.dismiss();
                }
                dialogPiLiangBd1 = new DialogPiLiangBd1(mContext, "djpiliang", "", new DialogPiLiangBd1.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(String result, EditText et) {
                        // Empty input is rejected with a toast and the dialog stays open.
                        // Otherwise the keyboard is hidden and the text is parsed, highlighting
                        // problems inside the dialog.
                        if (TextUtils.isEmpty(result)) {
                            ToastUtils.getInstance(mContext).showMessage("请输入内容");
                            return;
                        }
                        UtilBox.hintKeyboard(ReturnOrderOfSaleDetailsActivity.this);
                        jiexiPiLiangDJ(result, dialogPiLiangBd1, et);
                    }
                });
                if (!UtilBox.isPad(mContext)) {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            UtilBox.showSoftInput(mContext);
                        }
                    }, 300);
                }
                break;
            case R.id.tv_salethdetails_budan:
                // Voice entry needs RECORD_AUDIO. Each recognised result is parsed by jiexiDJ, and
                // the supplement dialog opens only when every parsed item was complete (a
                // non-negative return).
                requestPermission("为了实现语音听写识别功能，需要访问您的麦克风权限，您如果拒绝开启，将无法使用上述功能",
                        new PermissionRequestActivity.CallBack() {
                            @Override
                            public void hasPermission() {
                                SpeechUtils.getInstance(mContext).speech(mContext, new OnStringClickListener() {
                                    @Override
                                    public void onStringClick(String result) {
                                        if (jiexiDJ(result) < 0) return;
                                        Dialog();
                                    }
                                });
                            }

                            @Override
                            public void lossPermission() {
                                ToastUtils.getInstance(mContext).showMessage("获取权限失败,请手动开启");
                            }
                        }, Manifest.permission.RECORD_AUDIO);
                break;
            case R.id.tv_bdsalethdetails_cgtime:
                // The time is editable only while the order is not confirmed. After picking, the
                // current customer id and displayed name are resent with the new time.
                if (!TextUtils.equals("2", confirmStatus)) {
                    UtilBox.chooseTimeCallback(mContext, tvBdsalethdetailsCgtime, "1", true, new OnStringClickListener() {
                        @Override
                        public void onStringClick(String result) {
                            updateInfo(customerId, tvBdsalethdetailsSupplier.getText().toString(), result);
                        }
                    });
                }
                break;
            case R.id.tv_bdsalethdetails_supplier:
                // The customer is editable only while the order is not confirmed.
                if (!TextUtils.equals("2", confirmStatus)) {
                    getCustomers();
                }
                break;
            case R.id.tv_salethdetails_review:
                // The prompt reuses the button text, so it reads as either confirm or
                // cancel-confirm depending on the state set by getDetailsInfo.
                new DialogCommonTip(mContext, "确定", "确定要" + tvSalethdetailsReview.getText().toString() + "吗?", new DialogCommonTip.OnDialogClickListener() {
                    @Override
                    public void onDialogClick() {
                        confirm();
                    }
                });
                break;
        }
    }

    /*客户列表*/
    private void getCustomers() {
        // Loads the customer list with sort "1" and maps each entry to a CommonBean (id, name,
        // phone in A, unchecked). After a pick, the chosen id and name are sent with the currently
        // displayed time.
        final CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/cus-declaration/list");
        okhttp.putParams("sort", "1");
        okhttp.putCallback(new MyGenericsCallback<NetBean.CustomerListEntity>((Activity) mContext) {
            @Override
            public void onSuccess(NetBean.CustomerListEntity data) {
                super.onSuccess(data);
                List<CommonBean> commonBeans = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    String id = data.get(i).getId();
                    String name = data.get(i).getName();
                    String sex = data.get(i).getCustomerPhone();
                    CommonBean bean = new CommonBean();
                    bean.setId(id);
                    bean.setName(name);
                    bean.setA(sex);
                    bean.setChick(false);
                    commonBeans.add(bean);
                }
                new DialogListSearch(mContext, "选择客户", commonBeans, new OnStringClickListener4() {
                    @Override
                    public void onStringClick(String result1, String result2, String result3, String result4) {
                        updateInfo(result1, result2, tvBdsalethdetailsCgtime.getText().toString());
                    }
                });
            }
        });
        okhttp.Execute();
    }


    /*修改*/
    private void updateInfo(String id, String name, String time) {
        // One request updates customer and return time together, so each caller passes the
        // unchanged value for the other. Example: changing only the time sends customerId and the
        // displayed customer name along with the new time. On success it toasts and reloads.
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/saleReturnOrder/changeTime");
        okhttp.putParams("id", orderId);
        okhttp.putParams("customerId", id);
        okhttp.putParams("customerName", name);
        okhttp.putParams("returnTime", time);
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

    /*确认与取消确认*/
    private void confirm() {
        // Toggles confirmation. Status "2" sends isConfirm "0"; any other status sends "1". The
        // single order id goes in "ids". A reload then updates the buttons.
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/saleReturnOrder/confirms");
        okhttp.putParams("ids", orderId);
        okhttp.putParams("isConfirm", TextUtils.equals("2", confirmStatus) ? "0" : "1");
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                getDetailsInfo();
            }
        });
        okhttp.Execute();
    }

    //======================================================================================
    //                                      语音补单
    //======================================================================================
    private DialogPiLiangBd1 dialogPiLiangBd1;

    /**
     * Items parsed from voice or batch text that are waiting to be submitted. It only grows
     * through panduanDJ and is passed to DialogReturnSaleBudan.
     */
    private List<AddReturnOrderSubmitBean.DetailsListBean> djcarList = new ArrayList<>();

    /*逐句录入*/
    private int jiexiDJ(String result) {
        // Any open batch dialog is closed first. The speech text is split into items by
        // ChineseChangeToNumber3. Complete items are appended to djcarList at once, and incomplete
        // ones are joined into a comma-separated message that prefills a new batch dialog.
        if (dialogPiLiangBd1 != null && dialogPiLiangBd1.isShowing()) {
            dialogPiLiangBd1.dismiss();
        }
        ChineseChangeToNumber3 chineseChangeToNumber = new ChineseChangeToNumber3();
        List<ChineseChangeToNumber3.GoodsInfo> strings = chineseChangeToNumber.ChineseToNumber(result);
        // If nothing is parsed, no dialog opens and 1 is returned, so the caller still opens the
        // supplement dialog.
        if (strings.size() > 0) {
            String message = "";
            for (int j = 0; j < strings.size(); j++) {
                if (TextUtils.isEmpty(strings.get(j).getName()) ||
                        TextUtils.isEmpty(strings.get(j).getNum()) ||
                        TextUtils.isEmpty(strings.get(j).getUnit()) ||
                        TextUtils.isEmpty(strings.get(j).getPrice())) {
                    // Example: for items "apple 3 kg 5" and "pear 2 kg" (no price), the first is
                    // added and message becomes "pear2kg," for the user to correct.
                    message += strings.get(j).getName();
                    message += strings.get(j).getNum();
                    message += strings.get(j).getUnit();
                    message += strings.get(j).getPrice();
                    message += ",";
                } else {
                    panduanDJ(strings.get(j).getName(), strings.get(j).getUnit(), strings.get(j).getNum(), strings.get(j).getPrice(), "add", 0);
                }
            }

            if (!TextUtils.isEmpty(message)) {
                dialogPiLiangBd1 = new DialogPiLiangBd1(mContext, "djpiliang", message, new DialogPiLiangBd1.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(String result, EditText et) {
                        if (TextUtils.isEmpty(result)) {
                            ToastUtils.getInstance(mContext).showMessage("请输入内容");
                            return;
                        }
                        UtilBox.hintKeyboard(ReturnOrderOfSaleDetailsActivity.this);
                        jiexiPiLiangDJ(result, dialogPiLiangBd1, et);
                    }
                });
                if (!UtilBox.isPad(mContext)) {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            UtilBox.showSoftInput(mContext);
                        }
                    }, 300);
                }
                // -1 tells the caller not to open the supplement dialog. Items already added above
                // stay in djcarList.
                return -1;
            }
        }

        return 1;
    }

    /*获取关键并且高亮*/
    private void jiexiPiLiangDJ(String result, DialogPiLiangBd1 dialog, EditText et) {
        // Parses batch text with ChineseChangeToNumber2 and counts the complete items. Items are
        // added only when all are complete; otherwise the text is redisplayed with problem items
        // in red and a toast lists them.
        ChineseChangeToNumber2 chinese = new ChineseChangeToNumber2();
        List<ChineseChangeToNumber2.GoodsInfo> strings = chinese.ChineseToNumber(result);
        UtilBox.Log("解析集合===" + new Gson().toJson(strings));
        if (strings.size() > 0) {
            SpannableStringBuilder builder = new SpannableStringBuilder(result);
            int count = 0;
            String errorStr = "";
            for (int i = 0; i < strings.size(); i++) {
                if (TextUtils.isEmpty(strings.get(i).getName()) || TextUtils.isEmpty(strings.get(i).getNum()) ||
                        TextUtils.isEmpty(strings.get(i).getUnit()) || TextUtils.isEmpty(strings.get(i).getPrice())) {
                    // The item's content is matched literally, and every match in the input is
                    // coloured red.
                    Pattern pattern = Pattern.compile(Pattern.quote(strings.get(i).getContent()));
                    Matcher matcher = pattern.matcher(result);
                    while (matcher.find()) {
                        UtilBox.Log("1212===" + matcher.group() + "--" + matcher.end());
                        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
                        // The span start is end minus the match length, which is the match's start
                        // index.
                        builder.setSpan(redSpan, matcher.end() - matcher.group().length(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    // Only the first missing field is reported, checked in the order name, number,
                    // unit, price. Example: item 2 lacking a unit yields "第2个商品“…”缺少单位".
                    if (TextUtils.isEmpty(strings.get(i).getName())) {
                        errorStr += "第" + (i + 1) + "个商品" + "“" + strings.get(i).getContent() + "”" + "缺少商品名称\n";
                    } else if (TextUtils.isEmpty(strings.get(i).getNum())) {
                        errorStr += "第" + (i + 1) + "个商品" + "“" + strings.get(i).getContent() + "”" + "缺少数量\n";
                    } else if (TextUtils.isEmpty(strings.get(i).getUnit())) {
                        errorStr += "第" + (i + 1) + "个商品" + "“" + strings.get(i).getContent() + "”" + "缺少单位\n";
                    } else if (TextUtils.isEmpty(strings.get(i).getPrice())) {
                        errorStr += "第" + (i + 1) + "个商品" + "“" + strings.get(i).getContent() + "”" + "缺少单价\n";
                    }
                } else {
                    count++;
                }
            }

            // Example: three items with one incomplete gives count 2, which is less than 3, so
            // nothing is added and the dialog stays open. errorStr is non-empty in this case, and
            // substring drops its final newline.
            if (count < strings.size()) {
                et.setText(builder);
                ToastUtils.getInstance(mContext).showMessage(errorStr.substring(0, errorStr.length() - 1));
            } else {
                // All items are complete: the dialog closes, the clipboard is cleared and every
                // item is appended. The check inside the loop matches the count test, so all of
                // them pass.
                dialog.dismiss();
                UtilBox.clearClipboard();
                for (int i = 0; i < strings.size(); i++) {
                    if (!TextUtils.isEmpty(strings.get(i).getName()) && !TextUtils.isEmpty(strings.get(i).getNum()) &&
                            !TextUtils.isEmpty(strings.get(i).getUnit()) && !TextUtils.isEmpty(strings.get(i).getPrice())) {
                        panduanDJ(strings.get(i).getName(), strings.get(i).getUnit(), strings.get(i).getNum(), strings.get(i).getPrice(), "add", 0);
                    }
                }
                Dialog();
            }
        }
    }

    /*判断单据是不是有 新增  修改*/
    private void panduanDJ(String name, String unit, String num, String price, String type, int position) {
        // "edit" overwrites the item at position. Any other type appends a new item, built with
        // arguments in the order name, num, unit, price. Every call in this class passes "add"
        // with position 0.
        if ("edit".equals(type)) {
            djcarList.get(position).setProductName(name);
            djcarList.get(position).setNum(num);
            djcarList.get(position).setUnit(unit);
            djcarList.get(position).setPrice(price);
        } else {
            djcarList.add(new AddReturnOrderSubmitBean.DetailsListBean(name, num, unit, price));
        }

        adapter.notifyDataSetChanged();
    }


    private void Dialog() {
        // Opens the supplement dialog with this order id and the pending djcarList, and drops
        // those lines and reloads the order when the dialog reports a click.
        new DialogReturnSaleBudan(mContext, orderId, djcarList, new OnDialogClickListener() {
            @Override
            public void onDialogClick(View v) {
                djcarList.clear();
                getDetailsInfo();
            }
        });
    }

    /*删除商品*/
    private void deleteOrderGoods(final int position) {
        // Deletes one goods row. On success the order is loaded again, so the header total
        // follows.
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/saleReturnOrderDetails/delete");
        okhttp.putParams("id", goodsList.get(position).getId());
        okhttp.putParams("saleReturnOrderId", orderId);
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccess(EmptyBean data) {
                showMessage("删除成功");
                getDetailsInfo();
            }
        });
        okhttp.Execute();
    }

    /*删除单据*/
    private void deleteOrder() {
        // Deletes the whole order and on success closes the screen as 返回 does, posting the
        // refresh events that the lists opening it (销售退货单, 客户结账) reload on.
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/saleReturnOrder/delete");
        okhttp.putParams("id", orderId);
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccess(EmptyBean data) {
                showMessage("删除成功");
                getIvBack().performClick();
                EventBus.getDefault().post(new CommonEvent("refresh_kh_dd_select"));
            }
        });
        okhttp.Execute();
    }
}
