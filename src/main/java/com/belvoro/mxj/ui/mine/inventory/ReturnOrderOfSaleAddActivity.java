/*
 * Builds and submits a sales return order from a list of goods rows held in djcarList and shown
 * through a RecyclerView adapter that shares that same list. Rows come from speech parsed by
 * jiexiDJ, from typed batch text parsed by jiexiPiLiangDJ, or from edits to an existing row, and
 * every one of these paths goes through panduanDJ. panduanDJ first swaps names using the pairs in
 * errorlist, then fills the reduced number and store unit from zhsList, which is loaded from the
 * server once in onCreate. A customer is picked on another screen through the result launcher, and
 * committing sends the whole order as JSON, broadcasts a refresh event and closes the screen.
 */
package com.belvoro.mxj.ui.mine.inventory;

import android.Manifest;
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
import com.belvoro.mxj.adapter.ReturnOrderAddGoodsAdapter;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.base.PermissionRequestActivity;
import com.belvoro.mxj.bean.AddReturnOrderSubmitBean;
import com.belvoro.mxj.bean.CommonEvent;
import com.belvoro.mxj.bean.CommonGoodsBean;
import com.belvoro.mxj.bean.ConvertIntoGLAllBean;
import com.belvoro.mxj.bean.CustomerListBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.http.NetBean;
import com.belvoro.mxj.iflytek.SpeechUtils;
import com.belvoro.mxj.ui.sy.CustomerListActivity;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnStringClickListener;
import com.belvoro.mxj.utils.click.OnStringClickListener4;
import com.belvoro.mxj.utils.voicejiexi.ChineseChangeToNumber2;
import com.belvoro.mxj.utils.voicejiexi.ChineseChangeToNumber3;
import com.belvoro.mxj.views.CustomDialog;
import com.belvoro.mxj.views.DialogAddOverNew;
import com.belvoro.mxj.views.DialogCommonTip;
import com.belvoro.mxj.views.DialogDJBDGoods;
import com.belvoro.mxj.views.DialogJErrorGoods;
import com.belvoro.mxj.views.DialogPiLiangBd1;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * Screen state lives in customerid and the three lists below. Every change to djcarList is
 * followed by notifyDataSetChanged, because the adapter reads that same list instance and has no
 * other way to learn of changes.
 */
public class ReturnOrderOfSaleAddActivity extends BaseActivity {

    @BindView(R.id.tv_returnordersaleadd_clear)
    TextView tvReturnordersaleaddClear;
    @BindView(R.id.tv_returnordersaleadd_commit)
    TextView tvReturnordersaleaddCommit;
    @BindView(R.id.tv_returnordersaleadd_xdtime)
    TextView tvReturnordersaleaddXdtime;
    @BindView(R.id.tv_returnordersaleadd_addsupplier)
    TextView tvReturnordersaleaddAddsupplier;
    @BindView(R.id.rv_returnordersaleadd_goods)
    RecyclerView rvReturnordersaleaddGoods;
    @BindView(R.id.et_returnordersaleadd_remarks)
    EditText etReturnordersaleaddRemarks;
    @BindView(R.id.ll_returnordersaleadd_jiucuo)
    LinearLayout llReturnordersaleaddJiucuo;
    @BindView(R.id.ll_returnordersaleadd_piliang)
    LinearLayout llReturnordersaleaddPiliang;
    @BindView(R.id.ll_returnordersaleadd_voice)
    LinearLayout llReturnordersaleaddVoice;

    /**
     * Created in setAdapter over djcarList itself, so adding, removing or editing list entries
     * shows on screen once the adapter is notified.
     */
    private ReturnOrderAddGoodsAdapter adapter;
    /**
     * Empty means no customer has been chosen, and commit refuses to submit in that state. It is
     * set only by the picker result in the launcher callback.
     */
    private String customerid = "";

    /**
     * Holds the batch-entry dialog most recently opened, so that a new batch dialog or a speech
     * result can dismiss an open one first. jiexiPiLiangDJ closes it when every parsed item is
     * complete.
     */
    private DialogPiLiangBd1 dialogPiLiangBd1;
    /**
     * Rows of the order in display order. The list is sent to the server as it stands after
     * addPurchaseOrder numbers it.
     */
    private List<AddReturnOrderSubmitBean.DetailsListBean> djcarList = new ArrayList<>();
    /**
     * Name correction pairs: an input equal to an entry's getName is replaced by that entry's
     * getName1 in panduanDJ. The whole list is replaced each time the correction dialog returns a
     * result.
     */
    private List<CommonGoodsBean.DataBean> errorlist = new ArrayList<>();
    /**
     * Conversion entries loaded by getstoreReducednumAll and searched by product name and unit
     * together in panduanDJ.
     */
    private List<ConvertIntoGLAllBean> zhsList = new ArrayList<>();

    /**
     * Registered in onCreate, which AndroidX requires to happen before the activity is started.
     * Launching it opens the customer list.
     */
    private ActivityResultLauncher<Intent> launcher;

    @Override
    public String setTitleText() {
        return "添加销售退货";
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_returnorderofsale_add;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before any use of the annotated views, such as the setText calls
        // further down in onCreate.
        ButterKnife.bind(this);

        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // A cancelled pick leaves the previously chosen customer and its label unchanged.
                if (result.getResultCode() == RESULT_OK) {
                    CustomerListBean customer = (CustomerListBean) result.getData().getSerializableExtra("customer");
                    customerid = customer.getId();
                    tvReturnordersaleaddAddsupplier.setText(customer.getName());
                }
            }
        });

        // The default return time is now. choiceTime later parses this label back, splitting date
        // and time on whitespace.
        tvReturnordersaleaddXdtime.setText(UtilBox.dateformat3.format(new Date()));
        setAdapter();
        // The conversion data arrives asynchronously. Rows added before it arrives get empty
        // reduced values, and these are not filled in later.
        getstoreReducednumAll();
    }

    private void setAdapter() {
        adapter = new ReturnOrderAddGoodsAdapter(R.layout.item_goods_inventory_add_dj, djcarList);
        rvReturnordersaleaddGoods.setAdapter(adapter);
        // Only these three child views trigger onItemChildClick. A tap anywhere else on the row
        // goes to the item click listener below.
        adapter.addChildClickViewIds(R.id.tv_delete_item_goods_inventory_add_dj, R.id.tv_yw_item_goods_inventory_add_dj, R.id.tv_zhs_item_goods_inventory_add_dj);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_delete_item_goods_inventory_add_dj:
                        new DialogCommonTip(mContext, "确定", "确定要删除吗？", new DialogCommonTip.OnDialogClickListener() {
                            @Override
                            public void onDialogClick() {
                                // Runs only after the user confirms. The row index is the one
                                // captured when the delete button was tapped.
                                djcarList.remove(position);
                                adapter.notifyDataSetChanged();
                            }
                        });
                        break;
                    case R.id.tv_yw_item_goods_inventory_add_dj:
                        // The dialog is prefilled with the row's four collateral fields. The
                        // callback stores its four strings by position: first as collateral id,
                        // second as name, third as price, fourth as collateral number, whatever
                        // its parameter names say.
                        new DialogAddOverNew(mContext, "", djcarList.get(position).getCollateralId(), djcarList.get(position).getCollateralName(),
                                djcarList.get(position).getCollateralPrice(), djcarList.get(position).getCollateralNum(), new OnStringClickListener4() {
                            @Override
                            public void onStringClick(String type, String pdtName, String price, String unit) {
                                djcarList.get(position).setCollateralId(type);
                                djcarList.get(position).setCollateralName(pdtName);
                                djcarList.get(position).setCollateralPrice(price);
                                djcarList.get(position).setCollateralNum(unit);
                                adapter.notifyDataSetChanged();
                            }
                        });
                        break;
                    case R.id.tv_zhs_item_goods_inventory_add_dj:
                        // Edits one row's reduced number and store unit. Both fields are prefilled
                        // from the row, and the title shows the product name and unit joined by a
                        // dash.
                        CustomDialog dialogZHS = new CustomDialog(mContext, R.layout.dialog_input);
                        dialogZHS.show();
                        ((TextView) dialogZHS.findViewById(R.id.tv_dialog_input_title)).setText(djcarList.get(position).getProductName() + "-" + djcarList.get(position).getUnit());
                        dialogZHS.findViewById(R.id.iv_dialog_input_close).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialogZHS.dismiss();
                            }
                        });
                        ((TextView) dialogZHS.findViewById(R.id.tv_dialog_input_name)).setText("折  合  数");
                        ((TextView) dialogZHS.findViewById(R.id.tv_dialog_input_2)).setText("折合单位");

                        EditText etZhs = dialogZHS.findViewById(R.id.et_dialog_input);
                        etZhs.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        etZhs.setText(djcarList.get(position).getReducedNum());
                        etZhs.setFocusable(true);
                        // Selecting all only when there is text makes typing replace an existing
                        // value rather than append to it.
                        if (etZhs.getText().toString().length() > 0) {
                            etZhs.setSelectAllOnFocus(true);
                        }
                        etZhs.setFocusableInTouchMode(true);
                        etZhs.requestFocus();

                        EditText etKcUnit = dialogZHS.findViewById(R.id.et_dialog_input_unit);
                        etKcUnit.setText(djcarList.get(position).getStoreUnit());

                        dialogZHS.findViewById(R.id.tv_dialog_input_confirm).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Both values are stored as the raw typed strings, and empty text
                                // is accepted. panduanDJ overwrites them whenever the row is
                                // edited again through the item dialog.
                                djcarList.get(position).setReducedNum(etZhs.getText().toString());
                                djcarList.get(position).setStoreUnit(etKcUnit.getText().toString());
                                adapter.notifyDataSetChanged();
                                dialogZHS.dismiss();
                            }
                        });
                        // On phones the soft keyboard is raised 300 ms after the dialog is shown.
                        // On tablets it is not raised at all.
                        if (!UtilBox.isPad(mContext)) {//平板不准自动弹出输入法
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    UtilBox.showSoftInput(mContext);
                                }
                            }, 300);
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        // Tapping a row reopens its name, number, unit and price for editing. The result goes
        // through panduanDJ in edit mode, so name correction and the conversion lookup run again
        // and replace the row's reduced number and store unit. Note that panduanDJ takes unit
        // before num.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                new DialogDJBDGoods(mContext, djcarList.get(position).getProductName(), djcarList.get(position).getNum(),
                        djcarList.get(position).getUnit(), djcarList.get(position).getPrice(),"","",
                        new DialogDJBDGoods.OnDialogClickListener() {
                            @Override
                            public void onDialogClick(String name, String num, String unit, String price, String bz) {
                                panduanDJ(name, unit, num, price, "edit", position);
                            }
                        }).show();
            }
        });
    }

    @OnClick({R.id.tv_returnordersaleadd_xdtime, R.id.tv_returnordersaleadd_addsupplier, R.id.tv_returnordersaleadd_clear, R.id.tv_returnordersaleadd_commit, R.id.ll_returnordersaleadd_jiucuo, R.id.ll_returnordersaleadd_piliang, R.id.ll_returnordersaleadd_voice})
    public void onClick(View view) {
        // Repeated taps within the fast-click window are dropped, so one tap cannot open two
        // dialogs or send two submissions.
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_returnordersaleadd_xdtime:
                choiceTime(tvReturnordersaleaddXdtime);
                break;
            case R.id.tv_returnordersaleadd_addsupplier:
                Intent intent = new Intent(this, CustomerListActivity.class);
                // The current customer id and the type "BD" go to the list screen. The chosen
                // customer comes back through the launcher callback registered in onCreate.
                intent.putExtra("customerId", customerid);
                intent.putExtra("customerType", "BD");
                launcher.launch(intent);
                break;
            case R.id.tv_returnordersaleadd_clear:
                new DialogCommonTip(mContext, "确定", "确定要清空吗？", new DialogCommonTip.OnDialogClickListener() {
                    @Override
                    public void onDialogClick() {
                        djcarList.clear();
                        adapter.notifyDataSetChanged();
                    }
                });
                break;
            case R.id.tv_returnordersaleadd_commit:
                // Checks run in order: goods first, then customer. Only the first failing check is
                // reported.
                if (djcarList.size() == 0) {
                    ToastUtils.getInstance(mContext).showMessage("请添加商品");
                    return;
                }
                if (TextUtils.isEmpty(customerid)) {
                    ToastUtils.getInstance(mContext).showMessage("请选择客户");
                    return;
                }
                addPurchaseOrder();
                break;
            case R.id.ll_returnordersaleadd_jiucuo:
                new DialogJErrorGoods(mContext, new DialogJErrorGoods.OnDialogListListener() {
                    @Override
                    public void onStringClick(List<CommonGoodsBean.DataBean> result) {
                        errorlist.clear();
                        errorlist.addAll(result);
                    }
                });
                break;
            case R.id.ll_returnordersaleadd_piliang:
                // An open batch dialog is dismissed before the field is pointed at the new one, so
                // only one batch dialog is shown at a time.
                if (dialogPiLiangBd1 != null && dialogPiLiangBd1.isShowing()) {
                    dialogPiLiangBd1.dismiss();
                }
                // Opens with empty text. Empty input is rejected with a toast and the dialog stays
                // open; otherwise the keyboard is hidden and the text is parsed.
                dialogPiLiangBd1 = new DialogPiLiangBd1(mContext, "djpiliang", "", new DialogPiLiangBd1.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(String content, EditText et) {
                        if (TextUtils.isEmpty(content)) {
                            ToastUtils.getInstance(mContext).showMessage("请输入内容");
                            return;
                        }
                        UtilBox.hintKeyboard(ReturnOrderOfSaleAddActivity.this);
                        jiexiPiLiangDJ(content, dialogPiLiangBd1, et);
                    }
                });
                if (!UtilBox.isPad(mContext)) {//平板不准自动弹出输入法
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            UtilBox.showSoftInput(mContext);
                        }
                    }, 300);
                }
                break;
            case R.id.ll_returnordersaleadd_voice:
                // Speech starts only once microphone permission is granted. Each recognized string
                // goes to jiexiDJ, which adds complete items and reopens the batch dialog for
                // incomplete ones.
                requestPermission("为了实现语音听写识别功能，需要访问您的麦克风权限，您如果拒绝开启，将无法使用上述功能", new PermissionRequestActivity.CallBack() {
                    @Override
                    public void hasPermission() {
                        SpeechUtils.getInstance(mContext).speech(mContext, new OnStringClickListener() {
                            @Override
                            public void onStringClick(String content) {
                                if (jiexiDJ(content) < 0) {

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


    private void addPurchaseOrder() {
        AddReturnOrderSubmitBean submitBean = new AddReturnOrderSubmitBean();
        // The company id is read from shared preferences, not from anything on this screen.
        submitBean.setCompanyId(SharedPreferenceUtil.getStringData("companyId"));
        submitBean.setCustomerId(customerid);
        submitBean.setRemarks(etReturnordersaleaddRemarks.getText().toString().trim());
        // Time and customer name are sent exactly as the labels show them.
        submitBean.setReturnTime(tvReturnordersaleaddXdtime.getText().toString());
        submitBean.setCustomerName(tvReturnordersaleaddAddsupplier.getText().toString());
        // Line numbers are 1-based strings and are reassigned on every submit, so three rows get
        // "1", "2" and "3" even after earlier deletions.
        for (int i = 0; i < djcarList.size(); i++) {
            djcarList.get(i).setOnum((i + 1) + "");
        }
        submitBean.setDetailsList(djcarList);

        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/saleReturnOrder/add");
        // The whole order is serialized by Gson into one form parameter named "str".
        okhttp.putParams("str", new Gson().toJson(submitBean));
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccessMessage(int statusCode, String message) {
                // Only the success path is overridden here. It tells listeners of
                // "refreshReturnOrderOfSale" to reload, shows the server message, and closes the
                // screen.
                super.onSuccessMessage(statusCode, message);
                EventBus.getDefault().post(new CommonEvent("refreshReturnOrderOfSale"));
                ToastUtils.getInstance(mContext).showMessage(message);
                finishActivity();
            }
        });
        okhttp.Execute();
    }

    /**
     * 简接单条语音识别
     */
    private int jiexiDJ(String content) {
        // A speech result replaces any open batch dialog, because incomplete items may open a new
        // one below.
        if (dialogPiLiangBd1 != null && dialogPiLiangBd1.isShowing()) {
            dialogPiLiangBd1.dismiss();
        }
        List<ChineseChangeToNumber3.GoodsInfo> list = new ChineseChangeToNumber3().ChineseToNumber(content);
        if (list.size() > 0) {
            String cuowu = "";
            for (int k = 0; k < list.size(); k++) {
                // An item missing any of name, number, unit or price is not added. Its fields are
                // joined and appended with a comma instead: for name A, number 2, unit box and an
                // empty price, "A2box," is appended.
                if (TextUtils.isEmpty(list.get(k).getName()) || TextUtils.isEmpty(list.get(k).getNum()) || TextUtils.isEmpty(list.get(k).getUnit()) || TextUtils.isEmpty(list.get(k).getPrice())) {
                    cuowu += list.get(k).getName() + list.get(k).getNum() + list.get(k).getUnit() + list.get(k).getPrice() + ",";
                } else {
                    // Complete items are added at once, even when others in the same utterance are
                    // incomplete. The position argument is ignored for "add".
                    panduanDJ(list.get(k).getName(), list.get(k).getUnit(), list.get(k).getNum(), list.get(k).getPrice(), "add", 0);
                }
            }
            // Incomplete items reopen the batch dialog prefilled with their collected text so the
            // user can finish them, and the method returns -1. It returns 1 when every item was
            // added or nothing was parsed.
            if (!TextUtils.isEmpty(cuowu)) {
                dialogPiLiangBd1 = new DialogPiLiangBd1(mContext, "djpiliang", cuowu, new DialogPiLiangBd1.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(String content, EditText et) {
                        if (TextUtils.isEmpty(content)) {
                            ToastUtils.getInstance(mContext).showMessage("请输入内容");
                            return;
                        }
                        UtilBox.hintKeyboard(ReturnOrderOfSaleAddActivity.this);
                        jiexiPiLiangDJ(content, dialogPiLiangBd1, et);
                    }
                });
                if (!UtilBox.isPad(mContext)) {//平板不准自动弹出输入法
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
        } else {
            return 1;
        }

    }

    /**
     * 简接批量解析
     */
    private void jiexiPiLiangDJ(String content, DialogPiLiangBd1 dialog, EditText et) {
        List<ChineseChangeToNumber2.GoodsInfo> list = new ChineseChangeToNumber2().ChineseToNumber(content);
        UtilBox.Log("解析集合===" + new Gson().toJson(list));
        // Nothing happens when the parser finds no items, and the dialog stays open with the
        // user's text.
        if (list.size() > 0) {
            int successnum = 0;
            String errorstr = "";
            // A styled copy of the input on which failed fragments are colored red, to be put back
            // into the dialog's text field.
            SpannableStringBuilder style = new SpannableStringBuilder(content);
            for (int k = 0; k < list.size(); k++) {
                if (TextUtils.isEmpty(list.get(k).getName()) || TextUtils.isEmpty(list.get(k).getNum()) || TextUtils.isEmpty(list.get(k).getUnit()) || TextUtils.isEmpty(list.get(k).getPrice())) {
                    // the fragment is matched literally, not as a regex
                    Pattern pattern = Pattern.compile(Pattern.quote(list.get(k).getContent()));
                    Matcher matcher = pattern.matcher(content);
                    // Every occurrence of the fragment is colored, so a fragment that appears
                    // twice in the input is marked twice.
                    while (matcher.find()) {
                        UtilBox.Log("1212===" + matcher.group() + "--" + matcher.end());
                        // The start offset is the match end minus the match length: a 4-character
                        // match ending at 10 colors offsets 6 to 10.
                        style.setSpan(new ForegroundColorSpan(Color.RED), matcher.end() - matcher.group().length(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    // Only the first missing field is reported per item, checked in the order
                    // name, number, unit, price. Items are numbered from 1 in the message.
                    if (TextUtils.isEmpty(list.get(k).getName())) {
                        errorstr += "第" + (k + 1) + "个商品“" + list.get(k).getContent() + "”缺少商品名称" + "\n";
                    } else if (TextUtils.isEmpty(list.get(k).getNum())) {
                        errorstr += "第" + (k + 1) + "个商品“" + list.get(k).getContent() + "”缺少数量" + "\n";
                    } else if (TextUtils.isEmpty(list.get(k).getUnit())) {
                        errorstr += "第" + (k + 1) + "个商品“" + list.get(k).getContent() + "”缺少单位" + "\n";
                    } else if (TextUtils.isEmpty(list.get(k).getPrice())) {
                        errorstr += "第" + (k + 1) + "个商品“" + list.get(k).getContent() + "”缺少单价" + "\n";
                    }
                } else {
                    successnum++;
                }
            }
            // All or nothing: if any item fails, none is added. The input is replaced by the
            // highlighted text, and the messages are shown with the last newline cut off.
            if (successnum < list.size()) {
                et.setText(style);
                ToastUtils.getInstance(mContext).showMessage(errorstr.substring(0, errorstr.length() - 1));
            } else {
                // When every item is complete, the dialog closes, the clipboard is cleared, and
                // each item is added in parse order.
                dialog.dismiss();
                UtilBox.clearClipboard();
                for (int i = 0; i < list.size(); i++) {
                    if (!TextUtils.isEmpty(list.get(i).getName()) && !TextUtils.isEmpty(list.get(i).getNum()) && !TextUtils.isEmpty(list.get(i).getUnit()) && !TextUtils.isEmpty(list.get(i).getPrice())) {
                        panduanDJ(list.get(i).getName(), list.get(i).getUnit(), list.get(i).getNum(), list.get(i).getPrice(), "add", 0);
                    }
                }
            }
        }
    }

    //添加语音解析或从识别框出来商品后查询是否有不同单位
    private void panduanDJ(String name, String unit, String num, String price, String type, int position) {
        // Both values stay empty when no conversion entry matches, and in edit mode that clears
        // any value the row held before.
        String reducedNum = "";
        String storeUnit = "";
        // The first errorlist entry whose getName equals the name wins. The correction runs before
        // the conversion lookup, so the lookup uses the corrected name.
        if (errorlist != null && errorlist.size() > 0) {
            for (int i = 0; i < errorlist.size(); i++) {
                if (TextUtils.equals(name, errorlist.get(i).getName())) {
                    name = errorlist.get(i).getName1();
                    break;
                }
            }
        }
        if (zhsList != null && zhsList.size() > 0) {
            for (int i = 0; i < zhsList.size(); i++) {
                // Name and unit must both match exactly: an entry for product X in box matches X
                // with unit box but not X with unit kg.
                if (TextUtils.equals(name, zhsList.get(i).getProductName()) && TextUtils.equals(unit, zhsList.get(i).getUnit())) {
                    reducedNum = zhsList.get(i).getReducedNum();
                    storeUnit = zhsList.get(i).getReducedUnit();
                    break;
                }
            }
        }
        // Edit mode overwrites all six fields of the row at position. Add mode appends a new row,
        // whose constructor takes name, num, unit, price in that order.
        if ("edit".equals(type)) {
            djcarList.get(position).setProductName(name);
            djcarList.get(position).setNum(num);
            djcarList.get(position).setUnit(unit);
            djcarList.get(position).setPrice(price);
            djcarList.get(position).setReducedNum(reducedNum);
            djcarList.get(position).setStoreUnit(storeUnit);

        } else {
            AddReturnOrderSubmitBean.DetailsListBean listBean = new AddReturnOrderSubmitBean.DetailsListBean(name, num, unit, price);
            listBean.setReducedNum(reducedNum);
            listBean.setStoreUnit(storeUnit);
            djcarList.add(listBean);

        }
        adapter.notifyDataSetChanged();
    }


    /**
     * 选择时间
     */
    private void choiceTime(final TextView tv) {
        // Starts from the current time. If the label parses, the picker opens at the label's time;
        // any parse failure is swallowed and the current time is kept.
        Calendar calendar = Calendar.getInstance();
        try {
            if (!TextUtils.isEmpty(tv.getText().toString().trim())) {
                String[] time = tv.getText().toString().split("\\s+");
                String[] ymd = time[0].split("-");
                String[] hms = time[1].split(":");
                // Calendar months start at 0, so a month field of 3 in the text becomes Calendar
                // month 2.
                calendar.set(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2]), Integer.parseInt(hms[0]), Integer.parseInt(hms[1]), Integer.parseInt(hms[2]));
            }
        } catch (Exception e) {
        }
        // All six fields are shown. A selection is written straight to the return time label in
        // the same format onCreate uses, so the next call can parse it again.
        new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvReturnordersaleaddXdtime.setText(UtilBox.dateformat3.format(date));
            }
        })
                .setType(new boolean[]{true, true, true, true, true, true})// 默认全部显示
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(18)
                .setTitleSize(20)
                .setTitleText("请选择")
                .setOutSideCancelable(true)// 点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)// 是否循环滚动
                .setTitleColor(mContext.getResources().getColor(R.color.c_333))// 标题文字颜色
                .setSubmitColor(mContext.getResources().getColor(R.color.colorPrimary))// 确定按钮文字颜色
                .setCancelColor(mContext.getResources().getColor(R.color.c_333))// 取消按钮文字颜色
                .setTitleBgColor(mContext.getResources().getColor(R.color.white))// 标题背景颜色 Night mode
                .setBgColor(mContext.getResources().getColor(R.color.white))// 滚轮背景颜色 Night mode
                .setDate(calendar)// 如果不设置的话，默认是系统时间
                .setLabel("", "", "", "", "", "")//设置空字符串以隐藏单位提示   hide label
                .isCenterLabel(false) // 是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(true)// 是否显示为对话框样式
                .build()
                .show();
    }

    //折合单位
    private void getstoreReducednumAll() {
        // Runs once, from onCreate. Returned entries are appended to zhsList, and panduanDJ only
        // sees them after this request succeeds.
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + MyUrl.storeReducednumAll);
        okhttp.putCallback(new MyGenericsCallback<NetBean.ConvertIntoGLAllEntity>(this) {
            @Override
            public void onSuccess(NetBean.ConvertIntoGLAllEntity data) {
                super.onSuccess(data);
                zhsList.addAll(data);
            }
        });
        okhttp.Execute();
    }

}
