/*
 * Turns items passed in from a purchase-summary record into an editable purchase order for one
 * supplier and submits it to the server. onCreate reads the supplier and summary ids and a JSON
 * item list from the intent, turns each item into an order detail row, then sets up keyboard/focus
 * handling and the row adapter. Rows can be edited in place, where a value is stored only when its
 * field loses focus, or deleted after confirmation. New rows can be appended by parsing pasted
 * text in a batch dialog or recognised speech. Submitting checks that every row is complete,
 * numbers the rows and posts the whole order as JSON.
 */
package com.belvoro.mxj.ui.mine;

import android.Manifest;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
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
import com.google.gson.reflect.TypeToken;
import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.ShareOrderAddOrderAdapter;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.base.PermissionRequestActivity;
import com.belvoro.mxj.bean.AddPurchaseSubmitBean;
import com.belvoro.mxj.bean.CGHZShareRecordXQBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.iflytek.SpeechUtils;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.SoftKeyBoardListener1;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnStringClickListener;
import com.belvoro.mxj.utils.voicejiexi.ChineseChangeToNumber2;
import com.belvoro.mxj.utils.voicejiexi.ChineseChangeToNumber3;
import com.belvoro.mxj.views.DialogCommonTip;
import com.belvoro.mxj.views.DialogPiLiangBd1;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 采购汇总-转为采购单页面
 */
public class PurchaseShareOrderPlaceOrderActivity extends BaseActivity {
    /**
     * Root layout; jiaodian gives it focus so that any row field being edited loses focus and its
     * text is saved.
     */
    @BindView(R.id.ll_share_place_root)
    LinearLayout llRoot;
    @BindView(R.id.tv_share_place_gys)
    TextView tvGys;
    @BindView(R.id.rv_share_place)
    RecyclerView rv;
    @BindView(R.id.et_share_place_remarks)
    EditText etRemarks;
    private ShareOrderAddOrderAdapter adapter;
    private String purchaseSupplierId = "";//供应商id
    private String purchaseSupplierName = "";//供应商名称
    private String purchaseShareOrderSupplierId = "";//采购汇总订单id
    /**
     * Rows shared with the adapter: edits, deletions and parsed additions all change this same
     * list before the adapter is refreshed, and addPurchaseOrder submits it as it stands.
     */
    private List<AddPurchaseSubmitBean.DetailsListBean> list = new ArrayList<>();
    private boolean isKeyBordHide = true;//键盘是否隐藏
    /**
     * The batch-entry dialog currently tracked; onClick and jiexiDJ dismiss the previous one
     * before replacing it, so only one is kept here at a time.
     */
    private DialogPiLiangBd1 dialogPiLiangBd1;

    @Override
    public int setBaseView() {
        return R.layout.activity_purchase_share_order_place;
    }

    @Override
    public String setTitleText() {
        return "生成采购单";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens before initView and setAdapter, which use the bound views.
        ButterKnife.bind(this);

        purchaseShareOrderSupplierId = getIntent().getStringExtra("purchaseShareOrderSupplierId");
        purchaseSupplierId = getIntent().getStringExtra("purchaseSupplierId");
        purchaseSupplierName = getIntent().getStringExtra("purchaseSupplierName");

        List<CGHZShareRecordXQBean.ListBean> listOld = new ArrayList<>();
        String json = getIntent().getStringExtra("list");
        Gson gson = new Gson();
        // The TypeToken keeps the element type, so Gson builds ListBean objects rather than
        // generic maps.
        listOld = gson.fromJson(json, new TypeToken<List<CGHZShareRecordXQBean.ListBean>>() {
        }.getType());
        for (int i = 0; i < listOld.size(); i++) {
            // Each summary item becomes a row whose quantity is its purchase weight and whose unit
            // is carried over; the price starts empty, so the user must enter it before the submit
            // check passes.
            list.add(new AddPurchaseSubmitBean.DetailsListBean(listOld.get(i).getProductName(), listOld.get(i).getPurchaseWeight(), listOld.get(i).getUnit(), ""));
        }

        initView();
        setAdapter();
    }

    private void initView() {
        tvGys.setText("供应商：" + purchaseSupplierName);

        //监听键盘，隐藏时移除焦点
        SoftKeyBoardListener1.setListener(this, new SoftKeyBoardListener1.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                Log.e("====", "键盘显示");
                isKeyBordHide = false;
            }

            @Override
            public void keyBoardHide(int height) {
                Log.e("====", "键盘隐藏");
                // Clearing focus when the keyboard closes makes the row field that was being
                // edited lose focus, which is when its value is written into list.
                jiaodian();
                isKeyBordHide = true;
            }
        });

        llRoot.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                jiaodian();
                // Returning false leaves the touch unconsumed, so normal touch handling still runs
                // after focus is moved.
                return false;
            }
        });
    }

    //隐藏键盘并让根布局获取焦点
    private void jiaodian() {
        isKeyBordHide = true;
        UtilBox.hintKeyboard(PurchaseShareOrderPlaceOrderActivity.this);
        // A LinearLayout is not focusable by default, so both flags are set before requestFocus
        // can take focus away from the row EditTexts.
        llRoot.setFocusable(true);
        llRoot.setFocusableInTouchMode(true);
        llRoot.requestFocus();
    }


    private void setAdapter() {
        adapter = new ShareOrderAddOrderAdapter(R.layout.item_shareorder_placeorder, list);
        // Registering the delete view is what makes taps on it reach the child-click listener
        // below.
        adapter.addChildClickViewIds(R.id.tv_item_share_place_delete);
        rv.setAdapter(adapter);

        //item点击
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, final int position) {
                jiaodian();
            }
        });
        //item按钮点击
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // The confirmation names the row's product; the row is removed only when the
                // dialog's confirm callback runs.
                DialogCommonTip dialogCommonTip = new DialogCommonTip(mContext, "删除", "确认删除“" + list.get(position).getProductName() + "”？", new DialogCommonTip.OnDialogClickListener() {
                    @Override
                    public void onDialogClick() {
                        // Uses the position captured when the delete was tapped, then redraws the
                        // whole list.
                        list.remove(position);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });
        //信息输入
        adapter.setOnEdittextChangeFocusListener(new ShareOrderAddOrderAdapter.OnEdittextChangeFocusListener() {
            @Override
            public void onEdittextChangeFocus(View view, final int position, boolean hasFocus) {
                //position无效时不处理
                if (position >= 0) {
                    switch (view.getId()) {
                        case R.id.et_item_share_place_xdsl://订单数量
                            if (!hasFocus) {
                                //保存修改结果
                                String updataStr = list.get(position).getPurchaseNum();
                                EditText editText = (EditText) view;
                                // Stores the trimmed text only when it differs from the saved
                                // value; an unchanged field leaves the row untouched.
                                if (!TextUtils.equals(updataStr, editText.getText().toString().trim())) {
                                    list.get(position).setPurchaseNum(editText.getText().toString().trim());
                                }
                            }
                            break;
                        case R.id.et_item_share_place_unit://单位
                            if (!hasFocus) {
                                //保存修改结果
                                String updataStr = list.get(position).getPurchaseUnit();
                                EditText editText = (EditText) view;
                                if (!TextUtils.equals(updataStr, editText.getText().toString().trim())) {
                                    list.get(position).setPurchaseUnit(editText.getText().toString().trim());
                                }
                            }
                            break;
                        case R.id.et_item_share_place_price://单价
                            if (!hasFocus) {
                                //保存修改结果
                                String updataStr = list.get(position).getPurchasePrice();
                                EditText editText = (EditText) view;
                                if (!TextUtils.equals(updataStr, editText.getText().toString().trim())) {
                                    list.get(position).setPurchasePrice(editText.getText().toString().trim());
                                }
                            }
                            break;
                    }
                }
            }
        });
    }

    @OnClick({R.id.tv_share_place_budan_pl, R.id.tv_share_place_budan_yy, R.id.tv_share_place_add})
    public void onClick(View view) {
        // A click that UtilBox.isFastClick reports is ignored outright, before any focus change or
        // dialog.
        if (UtilBox.isFastClick()) {
            return;
        }
        // Moving focus first commits any half-finished row edit into list, so the completeness
        // check below sees it.
        jiaodian();
        switch (view.getId()) {
            case R.id.tv_share_place_budan_pl://单据批量
                if (dialogPiLiangBd1 != null && dialogPiLiangBd1.isShowing()) {
                    dialogPiLiangBd1.dismiss();
                }
                // The callback rejects empty input with a toast; otherwise it parses the text, and
                // the dialog stays open unless every parsed entry is complete.
                dialogPiLiangBd1 = new DialogPiLiangBd1(mContext, "djpiliang", "", new DialogPiLiangBd1.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(String str, EditText editText) {
                        if (TextUtils.isEmpty(str)) {
                            ToastUtils.getInstance(mContext).showMessage("请输入内容");
                        } else {
                            //隐藏键盘
                            UtilBox.hintKeyboard(PurchaseShareOrderPlaceOrderActivity.this);
                            jiexiPiLiangDJ(str, dialogPiLiangBd1, editText);
                        }
                    }
                });
                // On phones the keyboard is opened 300 ms later so the dialog's input can receive
                // it; tablets skip this.
                if (!UtilBox.isPad(mContext)) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //显示键盘
                            UtilBox.showSoftInput(mContext);
                        }
                    }, 300);
                }
                break;
            case R.id.tv_share_place_budan_yy://开始语音
                //检测权限
                requestPermission("为了实现语音听写识别功能，需要访问您的麦克风权限，您如果拒绝开启，将无法使用上述功能", new PermissionRequestActivity.CallBack() {
                    @Override
                    public void hasPermission() {
                        SpeechUtils.getInstance(mContext).speech(mContext, new OnStringClickListener() {
                            @Override
                            public void onStringClick(String msg) {
                                // Recognised text is parsed straight into rows; the return code
                                // only tells whether some entries were sent back to the dialog for
                                // correction.
                                int code = jiexiDJ(msg);
                                if (code < 0) {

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
            case R.id.tv_share_place_add://添加
                // Submission stops at the first failed check: empty list, missing supplier id from
                // the intent, then any row with an empty name, quantity, unit or price.
                if (list.size() == 0) {
                    ToastUtils.getInstance(mContext).showMessage("请添加商品");
                    return;
                }
                if (TextUtils.isEmpty(purchaseSupplierId)) {
                    ToastUtils.getInstance(mContext).showMessage("请选择供应商");
                    return;
                }
                for (int i = 0; i < list.size(); i++) {
                    if (TextUtils.isEmpty(list.get(i).getProductName()) || TextUtils.isEmpty(list.get(i).getPurchaseNum()) || TextUtils.isEmpty(list.get(i).getPurchaseUnit()) || TextUtils.isEmpty(list.get(i).getPurchasePrice())) {
                        ToastUtils.getInstance(mContext).showMessage("请填写完整");
                        return;
                    }
                }
                addPurchaseOrder();
                break;
        }
    }

    //解析单据 1成功，-1有信息错误
    private int jiexiDJ(String content) {
        // Any open batch dialog is closed first, since incomplete entries may reopen a fresh one
        // below.
        if (dialogPiLiangBd1 != null && dialogPiLiangBd1.isShowing()) {
            dialogPiLiangBd1.dismiss();
        }
        List<ChineseChangeToNumber3.GoodsInfo> listchange = new ArrayList<>();
        ChineseChangeToNumber3 changeToNumber = new ChineseChangeToNumber3();
        // Unlike the batch path, complete entries are added right away even if others in the same
        // text are incomplete.
        listchange = changeToNumber.ChineseToNumber(content);
        String tishi = "";
        if (listchange.size() > 0) {
            for (int i = 0; i < listchange.size(); i++) {
                if (TextUtils.isEmpty(listchange.get(i).getName()) || TextUtils.isEmpty(listchange.get(i).getNum()) || TextUtils.isEmpty(listchange.get(i).getUnit()) || TextUtils.isEmpty(listchange.get(i).getPrice())) {
                    // Incomplete entries are joined as name, quantity, unit and price followed by
                    // a comma, giving text the user can correct in the dialog.
                    tishi += (listchange.get(i).getName() + listchange.get(i).getNum() + listchange.get(i).getUnit() + listchange.get(i).getPrice() + ",");
                } else {
                    panduanDJ(listchange.get(i).getName(), listchange.get(i).getUnit(), listchange.get(i).getNum(), listchange.get(i).getPrice());
                }
            }
            // One refresh covers all rows appended in the loop; an empty parse result skips it and
            // returns 1 with nothing added.
            adapter.notifyDataSetChanged();
            if (!TextUtils.isEmpty(tishi)) {
                // The leftover text prefills a new batch dialog, which then goes through
                // jiexiPiLiangDJ like a manual batch entry.
                dialogPiLiangBd1 = new DialogPiLiangBd1(mContext, "djpiliang", tishi, new DialogPiLiangBd1.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(String str, EditText editText) {
                        if (TextUtils.isEmpty(str)) {
                            ToastUtils.getInstance(mContext).showMessage("请输入内容");
                        } else {
                            //隐藏键盘
                            UtilBox.hintKeyboard(PurchaseShareOrderPlaceOrderActivity.this);
                            jiexiPiLiangDJ(str, dialogPiLiangBd1, editText);
                        }
                    }
                });
                if (!UtilBox.isPad(mContext)) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //显示键盘
                            UtilBox.showSoftInput(mContext);
                        }
                    }, 300);
                }
                // -1 means at least one entry was incomplete and went to the dialog; complete
                // entries were still added.
                return -1;
            }
        }
        return 1;
    }

    //解析批量单据-全部在弹框中修改完成解析
    private void jiexiPiLiangDJ(String content, DialogPiLiangBd1 dialog, EditText editText) {
        List<ChineseChangeToNumber2.GoodsInfo> listchange = new ArrayList<>();
        ChineseChangeToNumber2 changeToNumber = new ChineseChangeToNumber2();
        // Batch text is parsed by ChineseChangeToNumber2, while speech goes through
        // ChineseChangeToNumber3; both yield entries with name, quantity, unit, price and raw
        // content.
        listchange = changeToNumber.ChineseToNumber(content);

        Gson gson = new Gson();
        String json = gson.toJson(listchange);
        UtilBox.Log("解析集合===" + json);


        if (listchange.size() > 0) {
            //i为解析数组下标，j为信息完整的条数
            int i;
            int j = 0;
            // A styled copy of the input collects red spans for every incomplete entry, to be
            // shown back in the dialog.
            SpannableStringBuilder style = new SpannableStringBuilder(content);
            String tishi = "";
            for (i = 0; i < listchange.size(); i++) {
                if (TextUtils.isEmpty(listchange.get(i).getName()) || TextUtils.isEmpty(listchange.get(i).getNum()) || TextUtils.isEmpty(listchange.get(i).getUnit()) || TextUtils.isEmpty(listchange.get(i).getPrice())) {
                    // The raw text of an incomplete entry is matched literally to find every place
                    // it appears in the pasted text, so every copy of that entry is marked red,
                    // not just the first.
                    Pattern pattern = Pattern.compile(Pattern.quote(listchange.get(i).getContent()));
                    Matcher matcher = pattern.matcher(content);
                    while (matcher.find()) {
                        UtilBox.Log("1212===" + matcher.group() + "--" + matcher.end());
                        //设置颜色
                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.RED);
                        // The span runs from the match start to its end; for content 白菜5斤，土豆3 and
                        // an entry 土豆3, end is 8 and length 3, so characters 5 to 8 turn red.
                        style.setSpan(foregroundColorSpan, matcher.end() - matcher.group().length(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    // Only the first missing field is reported, checked in the order name,
                    // quantity, unit, price, with a 1-based entry number.
                    if (TextUtils.isEmpty(listchange.get(i).getName())) {
                        tishi += ("第" + (i + 1) + "个商品“" + listchange.get(i).getContent() + "”缺少商品名称\n");
                    } else if (TextUtils.isEmpty(listchange.get(i).getNum())) {
                        tishi += ("第" + (i + 1) + "个商品“" + listchange.get(i).getContent() + "”缺少数量\n");
                    } else if (TextUtils.isEmpty(listchange.get(i).getUnit())) {
                        tishi += ("第" + (i + 1) + "个商品“" + listchange.get(i).getContent() + "”缺少单位\n");
                    } else if (TextUtils.isEmpty(listchange.get(i).getPrice())) {
                        tishi += ("第" + (i + 1) + "个商品“" + listchange.get(i).getContent() + "”缺少单价\n");
                    }
                } else {
                    // j counts complete entries; the batch is accepted only if every entry is
                    // complete.
                    j++;
                }
            }
            //有信息不全的提示
            if (j < listchange.size()) {
                // The dialog stays open showing the marked text, and nothing from this batch is
                // added to list.
                editText.setText(style);
                // Each reported entry ends with a newline, and at least one was reported here, so
                // dropping the last character removes only the final newline.
                ToastUtils.getInstance(mContext).showMessage(tishi.substring(0, tishi.length() - 1));
            } else {
                //成功则关闭弹框并添加到列表
                dialog.dismiss();
                //清除系统剪切板
                UtilBox.clearClipboard();
                for (i = 0; i < listchange.size(); i++) {
                    if (!TextUtils.isEmpty(listchange.get(i).getName()) && !TextUtils.isEmpty(listchange.get(i).getNum()) && !TextUtils.isEmpty(listchange.get(i).getUnit()) && !TextUtils.isEmpty(listchange.get(i).getPrice())) {
                        panduanDJ(listchange.get(i).getName(), listchange.get(i).getUnit(), listchange.get(i).getNum(), listchange.get(i).getPrice());
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void panduanDJ(String name, String danwei, String shuliang, String jiage) {
        // The row constructor takes name, quantity, unit, price, so the unit and quantity
        // arguments are swapped into that order here.
        list.add(new AddPurchaseSubmitBean.DetailsListBean(name, shuliang, danwei, jiage));
    }

    //生成采购单接口
    private void addPurchaseOrder() {
        AddPurchaseSubmitBean bean = new AddPurchaseSubmitBean();
        // The company id comes from stored preferences rather than the intent.
        bean.setCompanyId(SharedPreferenceUtil.getStringData("companyId"));
        bean.setSupplierId(purchaseSupplierId);
        bean.setSupplierName(purchaseSupplierName);
        bean.setRemarks(etRemarks.getText().toString().trim());
        bean.setPurchaseTime(UtilBox.getTime());
        bean.setSorce("1");
        bean.setType("1");
        bean.setIsGeneral("1");
        // Links the new order to the summary record it was created from.
        bean.setPurchaseShareOrderSupplierId(purchaseShareOrderSupplierId);

        for (int i = 0; i < list.size(); i++) {
            // Rows are numbered 1-based in their current order on every submit, so after a
            // deletion three remaining rows still get 1, 2 and 3.
            list.get(i).setOnum((i + 1) + "");
        }
        bean.setDetailsList(list);

        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/purchaseOrderNew/add");
        Gson gson = new Gson();
        String json = gson.toJson(bean);
        // The whole order is sent as one JSON string under the parameter name str.
        okhttp.putParams("str", json);
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccessMessage(int code, String message) {
                super.onSuccessMessage(code, message);
                ToastUtils.getInstance(mContext).showMessage(message);
                // Only the success callback is overridden: it shows the server's message and
                // closes the page.
                finishActivity();
            }
        });
        okhttp.Execute();
    }
}
