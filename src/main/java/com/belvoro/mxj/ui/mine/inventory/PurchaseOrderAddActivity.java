/*
 * Builds and submits a purchase order, or a purchase return when the intent extra "addtype" is
 * "2", from an editable list of goods rows held in djcarList and shown by the adapter. Rows come
 * from the common-goods dialog, from voice text parsed in jiexiDJ, or from batch text parsed in
 * jiexiPiLiangDJ, and every add or edit goes through panduanDJ. panduanDJ first corrects the name
 * with errorlist, then fills the reduced quantity and unit from zhsList, which is loaded over the
 * network when the screen is created. Submitting needs at least one row and a supplier. It numbers
 * the rows, posts the whole bean as JSON, posts an EventBus refresh event on success, and then
 * closes the screen.
 */
package com.belvoro.mxj.ui.mine.inventory;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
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
import com.belvoro.mxj.adapter.PurchaseAddGoodsAdapter;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.base.PermissionRequestActivity;
import com.belvoro.mxj.bean.AddPurchaseSubmitBean;
import com.belvoro.mxj.bean.CommonEvent;
import com.belvoro.mxj.bean.CommonGoodsBean;
import com.belvoro.mxj.bean.ConvertIntoGLAllBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.http.NetBean;
import com.belvoro.mxj.iflytek.SpeechUtils;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnStringClickListener;
import com.belvoro.mxj.utils.click.OnStringClickListener4;
import com.belvoro.mxj.utils.click.OnStringClickListener5;
import com.belvoro.mxj.utils.voicejiexi.ChineseChangeToNumber22;
import com.belvoro.mxj.utils.voicejiexi.ChineseChangeToNumber33;
import com.belvoro.mxj.views.CustomDialog;
import com.belvoro.mxj.views.DialogAddOverNew;
import com.belvoro.mxj.views.DialogCommonGoodsGCGD;
import com.belvoro.mxj.views.DialogCommonTip;
import com.belvoro.mxj.views.DialogDJBDGoods;
import com.belvoro.mxj.views.DialogJErrorGoods;
import com.belvoro.mxj.views.DialogPiLiangBd;
import com.belvoro.mxj.views.DialogPiLiangBd1;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加采购
 */
public class PurchaseOrderAddActivity extends BaseActivity {


    @BindView(R.id.rv_purchaseadd_goods)
    RecyclerView rvPurchaseaddGoods;
    @BindView(R.id.tv_purchaseadd_clear)
    TextView tvPurchaseaddClear;
    @BindView(R.id.tv_purchaseadd_addsupplier)
    TextView tvPurchaseaddAddsupplier;
    @BindView(R.id.et_purchaseadd_remarks)
    EditText etPurchaseaddRemarks;
    @BindView(R.id.tv_purchaseadd_time)
    TextView tvPurchaseaddTime;
    @BindView(R.id.tv_purchaseadd_xdtime)
    TextView tvPurchaseaddXdtime;
    @BindView(R.id.tv_purchaseadd_commit)
    TextView tvPurchaseaddCommit;
    @BindView(R.id.ll_purchaseadd_voice)
    LinearLayout llPurchaseaddVoice;
    @BindView(R.id.ll_purchaseadd_jiucuo)
    LinearLayout llPurchaseaddJiucuo;
    @BindView(R.id.ll_purchaseadd_piliang)
    LinearLayout llPurchaseaddPiliang;
    /**
     * Registered in onCreate. Its callback replaces supplierId and the supplier label with what
     * the supplier chooser returns.
     */
    private ActivityResultLauncher<Intent> launcher;
    /**
     * An empty value means no supplier is chosen, and commit refuses to submit. It is set from the
     * intent's "id" extra or from the chooser result.
     */
    private String supplierId = "";
    private PurchaseAddGoodsAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so every change here must be followed by
     * notifyDataSetChanged. On commit this list becomes the order's details list.
     */
    private List<AddPurchaseSubmitBean.DetailsListBean> djcarList = new ArrayList<>();
    /**
     * Name correction pairs. panduanDJ swaps a name equal to getName for getName1. The whole list
     * is replaced each time the correction dialog returns, and existing rows are not rewritten.
     */
    private List<CommonGoodsBean.DataBean> errorlist = new ArrayList<>();
    /**
     * onCreate overwrites this with the intent's "addtype" extra. It is sent as the order type and
     * decides which refresh event is posted after a successful submit.
     */
    private String addType = "1";
    /**
     * Kept in a field so an open batch dialog can be dismissed before another is created, and so
     * jiexiDJ can close it.
     */
    private DialogPiLiangBd1 dialogPiLiangBd1;
    /**
     * Filled asynchronously by getstoreReducednumAll. Rows added before the response arrives find
     * no match and keep empty reduced values.
     */
    private List<ConvertIntoGLAllBean> zhsList = new ArrayList<>();//折合数量 所有列表

    @Override
    public int setBaseView() {
        return R.layout.activity_purchaseorder_add;
    }

    @Override
    public String setTitleText() {
        // "2" gives the return title. Any other value, including a missing extra, gives the
        // purchase title.
        return TextUtils.equals("2", getIntent().getStringExtra("addtype")) ? "添加采购退货" : "添加采购";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // The same extra also picks the label of the time row below: return time or order time.
        addType = getIntent().getStringExtra("addtype");
        tvPurchaseaddTime.setText(TextUtils.equals("2", getIntent().getStringExtra("addtype")) ? "退货时间" : "下单时间");

        // When the screen is opened for a given supplier, that supplier is fixed: the label is
        // disabled, so the chooser can never replace it.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("id"))) {
            supplierId = getIntent().getStringExtra("id");
            tvPurchaseaddAddsupplier.setText(getIntent().getStringExtra("name"));
            tvPurchaseaddAddsupplier.setEnabled(false);
        }

        // Activity result launchers must be registered before the activity reaches STARTED, which
        // is why this happens in onCreate rather than in the click handler.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // A cancelled chooser leaves the current supplier unchanged.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    supplierId = result.getData().getStringExtra("supplierId");
                    tvPurchaseaddAddsupplier.setText(result.getData().getStringExtra("supplierName"));
                }
            }
        });

        // The default time is now, formatted with dateformat3. choiceTime later parses this text
        // back by splitting on whitespace, "-" and ":".
        tvPurchaseaddXdtime.setText(UtilBox.dateformat3.format(new Date()));

        setAdapter();

        // The reduced-number list is requested only once, after the adapter exists. Rows edited
        // later pick up the values once the response has arrived.
        getstoreReducednumAll();
    }

    private void setAdapter() {
        adapter = new PurchaseAddGoodsAdapter(R.layout.item_goods_inventory_add_dj, djcarList);
        rvPurchaseaddGoods.setAdapter(adapter);
        // Only these four child views reach onItemChildClick. Any other click on a row goes to the
        // item click listener.
        adapter.addChildClickViewIds(R.id.tv_delete_item_goods_inventory_add_dj, R.id.tv_yw_item_goods_inventory_add_dj
                , R.id.tv_zhs_item_goods_inventory_add_dj, R.id.tv_bz_item_goods_inventory_add_dj);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_bz_item_goods_inventory_add_dj://备注
                        // The remark dialog is prefilled with the row's current remark, and
                        // confirming stores the entered text on the row.
                        DialogPiLiangBd dialog = new DialogPiLiangBd(mContext, 0);
                        dialog.setInfo("remark", djcarList.get(position).getRemarks(), new DialogPiLiangBd.OnDialogClickListener() {
                            @Override
                            public void onDialogClick(String determineText, EditText et) {
                                djcarList.get(position).setRemarks(determineText);
                                adapter.notifyDataSetChanged();
                            }
                        });
                        dialog.show();
                        //延时显示软键盘
                        if (!UtilBox.isPad(mContext)) {
                            // The soft keyboard is requested 300 ms later, after the dialog has
                            // been shown, and this is skipped on devices UtilBox.isPad treats as
                            // tablets.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    UtilBox.showSoftInput(mContext);
                                }
                            }, 300);
                        }
                        break;
                    case R.id.tv_delete_item_goods_inventory_add_dj://删除
                        // The row is removed only from the confirm callback, so dismissing the tip
                        // keeps the list intact.
                        new DialogCommonTip(mContext, "确定", "确定要删除吗？", new DialogCommonTip.OnDialogClickListener() {
                            @Override
                            public void onDialogClick() {
                                djcarList.remove(position);
                                adapter.notifyDataSetChanged();
                            }
                        });
                        break;
                    case R.id.tv_yw_item_goods_inventory_add_dj://押品
                        // The collateral dialog gets the supplier id and the row's current
                        // collateral values. Its callback overwrites all four collateral fields
                        // together.
                        new DialogAddOverNew(mContext, supplierId, djcarList.get(position).getCollateralId(), djcarList.get(position).getCollateralName(), djcarList.get(position).getCollateralPrice(), djcarList.get(position).getCollateralNum(), new OnStringClickListener4() {
                            @Override
                            public void onStringClick(String id, String name, String price, String num) {
                                djcarList.get(position).setCollateralId(id);
                                djcarList.get(position).setCollateralName(name);
                                djcarList.get(position).setCollateralPrice(price);
                                djcarList.get(position).setCollateralNum(num);
                                adapter.notifyDataSetChanged();
                            }
                        });
                        break;
                    case R.id.tv_zhs_item_goods_inventory_add_dj://折合数
                        // The reduced-number dialog is titled with product name and purchase unit.
                        // With purchase unit 箱 and store unit 瓶, entering 12 reads as 12 瓶 per 箱,
                        // shown through the "/箱" suffix.
                        CustomDialog d = new CustomDialog(mContext, R.layout.dialog_input);
                        d.show();

                        ((TextView) d.findViewById(R.id.tv_dialog_input_title)).setText(djcarList.get(position).getProductName() + "-" + djcarList.get(position).getPurchaseUnit());//商品名称+单位
                        d.findViewById(R.id.iv_dialog_input_close).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                d.dismiss();
                            }
                        });
                        ((TextView) d.findViewById(R.id.tv_dialog_input_name)).setText("折  合  数");
                        ((TextView) d.findViewById(R.id.tv_dialog_input_2)).setText("折合单位");

                        ((TextView) d.findViewById(R.id.tv_dialog_input_22)).setVisibility(View.VISIBLE);
                        ((TextView) d.findViewById(R.id.tv_dialog_input_22)).setText("/" + djcarList.get(position).getPurchaseUnit());

                        EditText etZhs = d.findViewById(R.id.et_dialog_input);
                        // Allows decimal digits only, so a reduced number such as 0.5 can be
                        // typed.
                        etZhs.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        etZhs.setText(djcarList.get(position).getReducedNum());
                        etZhs.setFocusable(true);
                        //如果内容不为空，则获取焦点时全选
                        if (etZhs.getText().toString().length() > 0) {
                            //内容全选
                            etZhs.setSelectAllOnFocus(true);
                        }
                        // Requesting focus here, together with select-all on focus for a prefilled
                        // value, means typing replaces the old number instead of appending to it.
                        etZhs.setFocusableInTouchMode(true);
                        etZhs.requestFocus();

                        EditText etKcUnit = d.findViewById(R.id.et_dialog_input_unit);
                        etKcUnit.setText(djcarList.get(position).getStoreUnit());

                        d.findViewById(R.id.tv_dialog_input_confirm).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Both values are stored as raw text without validation. An empty
                                // field clears the row's value.
                                djcarList.get(position).setReducedNum(etZhs.getText().toString());
                                djcarList.get(position).setStoreUnit(etKcUnit.getText().toString());
                                adapter.notifyDataSetChanged();
                                d.dismiss();
                            }
                        });

                        //延时显示软键盘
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
        // Tapping a row opens an edit dialog prefilled with name, quantity, unit and price.
        // Confirming calls panduanDJ in edit mode, which looks up the reduced values again from
        // zhsList and overwrites any value entered by hand.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                new DialogDJBDGoods(mContext, djcarList.get(position).getProductName(), djcarList.get(position).getPurchaseNum(), djcarList.get(position).getPurchaseUnit(), djcarList.get(position).getPurchasePrice(),
                        "", "", new DialogDJBDGoods.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(String name, String num, String spec, String price, String bz) {
                        // The dialog returns (name, num, spec, price), and panduanDJ takes unit
                        // before quantity, so spec and num are swapped here to match.
                        panduanDJ(name, spec, num, price, "edit", position);

                    }
                }).show();
            }
        });
    }

    @OnClick({R.id.ll_purchaseadd_common, R.id.tv_purchaseadd_clear, R.id.tv_purchaseadd_addsupplier, R.id.ll_purchaseadd_voice, R.id.ll_purchaseadd_jiucuo, R.id.ll_purchaseadd_piliang, R.id.tv_purchaseadd_commit, R.id.tv_purchaseadd_xdtime})
    public void onClick(View view) {
        //防抖
        if (UtilBox.isFastClick()) {
            return;
        }
        // Each clickable view is dispatched by id, after the fast-click guard has dropped repeated
        // taps.
        int i = view.getId();
        if (i == R.id.ll_purchaseadd_common) {
            //常用品
            new DialogCommonGoodsGCGD(mContext, djcarList, new OnStringClickListener5() {
                @Override
                public void onStringClick(String name, String sepc, String num, String price, String isadd) {
                    // "add" appends a new row. Any other value updates quantity and price on every
                    // existing row whose name and unit both match, not only the first one.
                    if ("add".equals(isadd)) {
                        panduanDJ(name, sepc, num, price, "add", -1);
                    } else {
                        for (int i = 0; i < djcarList.size(); i++) {
                            if (TextUtils.equals(name, djcarList.get(i).getProductName())
                                    && TextUtils.equals(sepc, djcarList.get(i).getPurchaseUnit())) {
                                djcarList.get(i).setPurchaseNum(num);
                                djcarList.get(i).setPurchasePrice(price);
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        } else if (i == R.id.tv_purchaseadd_xdtime) {
            choiceTime(tvPurchaseaddXdtime);
        } else if (i == R.id.tv_purchaseadd_addsupplier) {
            Intent intent = new Intent(this, ChooseSupplierActivity.class);
            // The result is handled by the launcher callback registered in onCreate.
            launcher.launch(intent);
        } else if (i == R.id.tv_purchaseadd_clear) {//清空
            new DialogCommonTip(mContext, "确定", "确定要清空吗？", new DialogCommonTip.OnDialogClickListener() {
                @Override
                public void onDialogClick() {
                    // The list is emptied in place so the adapter keeps its reference to the same
                    // list.
                    djcarList.clear();
                    adapter.notifyDataSetChanged();
                }
            });
        } else if (i == R.id.ll_purchaseadd_voice) {
            //语音识别添加商品
            requestPermission("为了实现语音听写识别功能，需要访问您的麦克风权限，您如果拒绝开启，将无法使用上述功能"
                    , new PermissionRequestActivity.CallBack() {
                        @Override
                        public void hasPermission() {
                            //已经获取了权限
                            SpeechUtils.getInstance(mContext).speech(mContext, new OnStringClickListener() {
                                @Override
                                public void onStringClick(String content) {
                                    // Recognized speech goes to jiexiDJ, which adds what it can
                                    // parse and reopens the batch dialog for the rest.
                                    jiexiDJ(content);
                                }
                            });
                        }

                        @Override
                        public void lossPermission() {
                            //获取权限失败

                            ToastUtils.getInstance(mContext).showMessage("获取权限失败,请手动开启");
                        }
                    }, Manifest.permission.RECORD_AUDIO);
        } else if (i == R.id.ll_purchaseadd_jiucuo) {
            //商品自定义校对库-弹框edit
            new DialogJErrorGoods(mContext, new DialogJErrorGoods.OnDialogListListener() {
                @Override
                public void onStringClick(List<CommonGoodsBean.DataBean> list) {
                    // Cleared before addAll so the dialog's list replaces the old one instead of
                    // growing it.
                    errorlist.clear();
                    errorlist.addAll(list);
                }

            });
        } else if (i == R.id.ll_purchaseadd_piliang) {
            // Dismisses an already open batch dialog so only one instance is showing when the
            // field is reassigned.
            if (dialogPiLiangBd1 != null && dialogPiLiangBd1.isShowing()) {
                dialogPiLiangBd1.dismiss();
            }
            dialogPiLiangBd1 = new DialogPiLiangBd1(mContext, "djpiliang", "", new DialogPiLiangBd1.OnDialogClickListener() {
                @Override
                public void onDialogClick(String content, EditText et) {
                    // Empty input is refused with a toast, and the dialog stays open for more
                    // typing.
                    if (TextUtils.isEmpty(content)) {
                        ToastUtils.getInstance(mContext).showMessage("请输入内容");
                        return;
                    }
                    // The keyboard is hidden before parsing, so the highlighted text or the error
                    // toast is not covered.
                    UtilBox.hintKeyboard(PurchaseOrderAddActivity.this);
                    jiexiPiLiangDJ(content, dialogPiLiangBd1, et);
                }
            });
            //延时显示软键盘
            if (!UtilBox.isPad(mContext)) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        UtilBox.showSoftInput(mContext);
                    }
                }, 300);
            }
        } else if (i == R.id.tv_purchaseadd_commit) {
            // Items are checked before the supplier, so with neither set only the add-goods
            // message appears.
            if (djcarList.size() == 0) {
                ToastUtils.getInstance(mContext).showMessage("请添加商品");
                return;
            }
            if (TextUtils.isEmpty(supplierId)) {
                ToastUtils.getInstance(mContext).showMessage("请选择供应商");
                return;
            }
            addPurchaseOrder();
        }
    }

    private void addPurchaseOrder() {
        AddPurchaseSubmitBean bean = new AddPurchaseSubmitBean();
        // The company id comes from shared preferences, not from this screen.
        bean.setCompanyId(SharedPreferenceUtil.getStringData("companyId"));
        bean.setSupplierId(supplierId);
        bean.setRemarks(etPurchaseaddRemarks.getText().toString().trim());
        // The time is sent exactly as displayed, in the dateformat3 text form.
        bean.setPurchaseTime(tvPurchaseaddXdtime.getText().toString());
        bean.setSupplierName(tvPurchaseaddAddsupplier.getText().toString());
        bean.setSorce("1");
        bean.setType(addType);

        // Sequence numbers are 1-based in list order and written into the rows themselves, so
        // three rows get "1", "2" and "3" on each submit.
        for (int i = 0; i < djcarList.size(); i++) {
            djcarList.get(i).setOnum((i + 1) + "");
        }
        bean.setDetailsList(djcarList);

        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/purchaseOrderNew/add");
        // The whole order, rows included, travels as one JSON string under the "str" parameter.
        okhttp.putParams("str", new Gson().toJson(bean));
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccessMessage(int code, String message) {
                super.onSuccessMessage(code, message);

                // Type "1" opened for a fixed supplier refreshes the supplier's orders, type "1"
                // otherwise refreshes purchase orders, and any other type refreshes purchase
                // returns.
                if (TextUtils.equals("1", addType)) {
                    //采购订单列表
                    if (!TextUtils.isEmpty(getIntent().getStringExtra("id")))
                        EventBus.getDefault().post(new CommonEvent("refreshSupplierOrder"));
                    else
                        EventBus.getDefault().post(new CommonEvent("refreshPurchaseOrder"));
                } else {
                    //退货订单列表
                    EventBus.getDefault().post(new CommonEvent("refreshReturnOrderOfBuy"));
                }

                ToastUtils.getInstance(mContext).showMessage(message);
                // The screen closes only after a successful response. This callback does not
                // change any state for other outcomes.
                finishActivity();
            }
        });
        okhttp.Execute();
    }

    //解析单据
    private int jiexiDJ(String content) {
        // Any batch dialog already showing is closed first, so the one possibly opened below is
        // the only one.
        if (dialogPiLiangBd1 != null && dialogPiLiangBd1.isShowing()) {
            dialogPiLiangBd1.dismiss();
        }
        //解析文本为商品列表
        List<ChineseChangeToNumber33.GoodsInfo> dataArr = new ChineseChangeToNumber33().ChineseToNumber(content);
        // An empty parse result skips everything and returns 1.
        if (dataArr.size() > 0) {
            String errText = "";
            for (int i = 0; i < dataArr.size(); i++) {
                // Complete entries are added at once even if others fail, unlike jiexiPiLiangDJ,
                // which adds nothing until every entry parses.
                if (TextUtils.isEmpty(dataArr.get(i).getName()) || TextUtils.isEmpty(dataArr.get(i).getNum())
                        || TextUtils.isEmpty(dataArr.get(i).getUnit()) || TextUtils.isEmpty(dataArr.get(i).getPrice())) {
                    //未解析成功
                    errText += dataArr.get(i).getName() + dataArr.get(i).getNum() + dataArr.get(i).getUnit()
                            + dataArr.get(i).getPrice() + ",";
                } else {
                    //商品添加
                    panduanDJ(dataArr.get(i).getName(), dataArr.get(i).getUnit(), dataArr.get(i).getNum(),
                            dataArr.get(i).getPrice(), "add", 0);
                }
            }
            // Failed fragments, joined with commas, prefill a new batch dialog so the user can fix
            // and resubmit them. That resubmission goes through jiexiPiLiangDJ.
            if (!TextUtils.isEmpty(errText)) {//单据解析不成功
                dialogPiLiangBd1 = new DialogPiLiangBd1(mContext, "djpiliang", errText, new DialogPiLiangBd1.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(String content, EditText et) {
                        if (TextUtils.isEmpty(content)) {
                            ToastUtils.getInstance(mContext).showMessage("请输入内容");
                            return;
                        }
                        UtilBox.hintKeyboard(PurchaseOrderAddActivity.this);
                        jiexiPiLiangDJ(content, dialogPiLiangBd1, et);
                    }
                });
                //延时显示软键盘
                if (!UtilBox.isPad(mContext)) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            UtilBox.showSoftInput(mContext);
                        }
                    }, 300);
                }
                //单据添加失败
                return -1;
            }
        }
        // Also reached when nothing was parsed at all.
        return 1;
    }

    private void jiexiPiLiangDJ(String content, DialogPiLiangBd1 dialogPLBD, EditText editDialog) {
        //解析单条单据
        List<ChineseChangeToNumber22.GoodsInfo> dataArr = new ChineseChangeToNumber22().ChineseToNumber(content);
        // Logs the parsed entries as JSON.
        UtilBox.Log("解析集合===" + new Gson().toJson(dataArr));
        // With no parsed entries nothing happens and the dialog stays open with the user's text.
        if (dataArr.size() > 0) {
            // Starts as an unstyled copy of the input. Failed fragments get red spans and the
            // result replaces the dialog text.
            SpannableStringBuilder style = new SpannableStringBuilder(content);//用于页面显示
            String s = "";
            // Counts entries that have all four fields. Only when it equals the entry count are
            // any rows added.
            int pipeiSize = 0;
            for (int i = 0; i < dataArr.size(); i++) {
                if (TextUtils.isEmpty(dataArr.get(i).getName()) || TextUtils.isEmpty(dataArr.get(i).getNum())
                        || TextUtils.isEmpty(dataArr.get(i).getUnit()) || TextUtils.isEmpty(dataArr.get(i).getPrice())) {
                    //未匹配成功，高亮显示
                    String endStr = dataArr.get(i).getContent();
                    // The unparsed fragment is quoted before compiling, so it is matched as
                    // literal text.
                    Pattern p = Pattern.compile(Pattern.quote(endStr));
                    // Every occurrence of the fragment in the input is colored, so a fragment that
                    // appears twice is highlighted twice.
                    Matcher m = p.matcher(content);
                    while (m.find()) {
                        //高亮匹配内容
                        UtilBox.Log("1212===" + m.group() + "--" + m.end());
                        // The span start is end minus match length, which equals m.start(). For
                        // "苹果5箱" and the fragment "5箱", this is 4 - 2 = 2, giving the range 2 to
                        // 4.
                        style.setSpan(new ForegroundColorSpan(Color.RED), m.end() - (m.group().length()), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    // Each failed entry reports only its first missing field, checked in the order
                    // name, quantity, unit, price, with a 1-based entry number.
                    if (TextUtils.isEmpty(dataArr.get(i).getName())) {
                        s += "第" + (i + 1) + "个商品“" + dataArr.get(i).getContent() + "”缺少商品名称\n";

                    } else if (TextUtils.isEmpty(dataArr.get(i).getNum())) {
                        s += "第" + (i + 1) + "个商品“" + dataArr.get(i).getContent() + "”缺少数量\n";
                    } else if (TextUtils.isEmpty(dataArr.get(i).getUnit())) {
                        s += "第" + (i + 1) + "个商品“" + dataArr.get(i).getContent() + "”缺少单位\n";
                    } else if (TextUtils.isEmpty(dataArr.get(i).getPrice())) {
                        s += "第" + (i + 1) + "个商品“" + dataArr.get(i).getContent() + "”缺少单价\n";
                    }

                } else {
                    //匹配成功
                    pipeiSize++;
                }
            }
            // On any failure the dialog stays open with the highlighted text, and nothing is
            // added, including the entries that parsed.
            if (pipeiSize < dataArr.size()) {
                //只要单据有一条没解析出来，弹框展示高亮内容
                editDialog.setText(style);
                // s cannot be empty here, because each failed entry appends a line ending in a
                // newline. The substring drops only that final newline.
                ToastUtils.getInstance(mContext).showMessage(s.substring(0, s.length() - 1));
                return;
            }
            //关闭弹框
            dialogPLBD.dismiss();
            //商品添加 清空剪切板内容
            UtilBox.clearClipboard();
            // Reached only when every entry is complete. The dialog is already dismissed and the
            // clipboard cleared before the rows are appended.
            for (int i = 0; i < dataArr.size(); i++) {
                if (!TextUtils.isEmpty(dataArr.get(i).getName()) && !TextUtils.isEmpty(dataArr.get(i).getNum())
                        && !TextUtils.isEmpty(dataArr.get(i).getUnit()) && !TextUtils.isEmpty(dataArr.get(i).getPrice())) {
                    panduanDJ(dataArr.get(i).getName(), dataArr.get(i).getUnit(), dataArr.get(i).getNum(),
                            dataArr.get(i).getPrice(), "add", 0);
                }
            }
        }
    }

    /**
     * 添加或编辑商品
     *
     * @param name 名称
     * @param p    单位
     * @param pc   数量
     * @param f    价格
     */
    private void panduanDJ(String name, String p, String pc, String f, String add_type, int position) {
        //按校对库替换商品名称
        for (int j = 0; j < errorlist.size(); j++) {
            // The first correction entry with an equal name wins. For example, a pair of (平果, 苹果)
            // turns an incoming 平果 into 苹果 before the reduced-number lookup and before the row is
            // stored.
            if (TextUtils.equals(name, errorlist.get(j).getName())) {
                name = errorlist.get(j).getName1();
                break;
            }
        }
        //寻找对应的折合数和折合单位
        String reducedNum = "", storeUnit = "";
        // The lookup matches the corrected name and the purchase unit p, and the first match
        // supplies reducedNum and the reduced unit, stored as the row's store unit. With no match
        // both stay empty.
        for (int i = 0; i < zhsList.size(); i++) {
            if (TextUtils.equals(name, zhsList.get(i).getProductName()) && TextUtils.equals(p, zhsList.get(i).getUnit())) {
                reducedNum = zhsList.get(i).getReducedNum();
                storeUnit = zhsList.get(i).getReducedUnit();
                break;
            }
        }

        //编辑
        if ("edit".equals(add_type)) {
            // Edit mode overwrites the row at position, and it also resets the reduced values,
            // even to empty when there is no match.
            djcarList.get(position).setProductName(name);
            djcarList.get(position).setPurchaseNum(pc);
            djcarList.get(position).setPurchaseUnit(p);
            djcarList.get(position).setPurchasePrice(f);

            djcarList.get(position).setReducedNum(reducedNum);
            djcarList.get(position).setStoreUnit(storeUnit);
        } else {
            // The constructor takes (name, quantity, unit, price), while this method receives unit
            // before quantity. Adding the same product twice yields two separate rows.
            AddPurchaseSubmitBean.DetailsListBean defaultBean = new AddPurchaseSubmitBean.DetailsListBean(name, pc, p, f);
            defaultBean.setReducedNum(reducedNum);
            defaultBean.setStoreUnit(storeUnit);

            djcarList.add(defaultBean);
        }
        // One refresh covers both the edit and the add path.
        adapter.notifyDataSetChanged();
    }

    /**
     * 选择时间
     */
    private void choiceTime(TextView tv) {
        // The picker starts at the time already in the view. If the text is empty or cannot be
        // parsed, it starts at the current time.
        Calendar selectedDate = Calendar.getInstance();
        try {
            if (!TextUtils.isEmpty(tv.getText().toString().trim())) {
                // Expects date and time separated by whitespace. Text without a time part throws
                // on split[1], and the catch below falls back to now.
                String[] split = tv.getText().toString().split("\\s+");
                String[] ymd = split[0].split("-");
                String[] hms = split[1].split(":");
                // The month is reduced by one because Calendar months start at 0, so month text 3
                // sets index 2.
                selectedDate.set(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2]), Integer.parseInt(hms[0]), Integer.parseInt(hms[1]), Integer.parseInt(hms[2]));
            }
        } catch (Exception e) {
        }

        // The chosen time is written to tvPurchaseaddXdtime, which is also the only view passed in
        // as tv.
        new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Uses the same format as the initial value, so a later choiceTime call can parse
                // it back.
                tvPurchaseaddXdtime.setText(UtilBox.dateformat3.format(date));
            }
        }).setType(new boolean[]{true, true, true, true, true, true})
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
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .isDialog(true)
                .build().show();
    }

    //获取商品折合数+折合单位列表
    private void getstoreReducednumAll() {
        // Fetches every product's reduced number and reduced unit for panduanDJ to look up by name
        // and unit.
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + MyUrl.storeReducednumAll);
        okhttp.putCallback(new MyGenericsCallback<NetBean.ConvertIntoGLAllEntity>(this) {
            @Override
            public void onSuccess(NetBean.ConvertIntoGLAllEntity t) {
                super.onSuccess(t);
                // Appends without clearing. Rows added before this point are not back-filled.
                zhsList.addAll(t);
            }
        });
        okhttp.Execute();
    }
}
