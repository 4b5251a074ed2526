/*
 * Shows the line items of one purchase order for a date range in a landscape list. The user can
 * filter the items by category, handled state and product name, and can edit each row in place.
 * getDetails posts the filters with the order id from the intent and refills the list that the
 * adapter displays; every row change goes through edit, which posts all eight row fields at once.
 * The isKeyBordHide flag is set by keyboard callbacks on tablets and by the dialog and picker
 * paths, and it decides whether a successful edit reloads the whole list behind a progress dialog
 * or only patches the row in memory. Voice entry, the category dialog and the bulk update each end
 * by calling getDetails again.
 */
package com.belvoro.mxj.ui.mine;

import android.Manifest;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.ShouldPurchaseDetailsAdapter;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.CommonBean;
import com.belvoro.mxj.bean.PurchaseDetailsBean;
import com.belvoro.mxj.bean.PurchaseInfoBean;
import com.belvoro.mxj.bean.SupplierBean2;
import com.belvoro.mxj.bean.TongChengBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.JsonResult;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.http.NetBean;
import com.belvoro.mxj.iflytek.SpeechUtils;
import com.belvoro.mxj.utils.SoftKeyBoardListener1;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnDialogClickListener;
import com.belvoro.mxj.utils.click.OnStringClickListener;
import com.belvoro.mxj.utils.click.OnStringsClickListener;
import com.belvoro.mxj.utils.voicejiexi.ChineseChangeToNumber3;
import com.belvoro.mxj.views.DialogComminMultipleSelect;
import com.belvoro.mxj.views.DialogCommonTip;
import com.belvoro.mxj.views.DialogPurchaseAdd;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 应采购详情页id--采购订单id
 * starttime--开始时间
 * endtime--结束时间
 **/
public class ShouldPurchaseDetailsActivity extends BaseActivity {

    /**
     * Shows the chosen category name; it is blank when 全部 (the entry with an empty id) is picked.
     */
    @BindView(R.id.tv_purchase_classify)
    TextView tvPurchaseClassify;
    /**
     * Shows the chosen handled state; it is blank when 全部 is picked.
     */
    @BindView(R.id.tv_purchase_ishandle)
    TextView tvPurchaseIshandle;
    /**
     * Its trimmed text is sent as productName on every getDetails call, so any refetch applies the
     * current search text, not only the search button.
     */
    @BindView(R.id.et_purchase_goods)
    EditText etPurchaseGoods;
    @BindView(R.id.rv_purchase)
    RecyclerView rvPurchase;
    /**
     * Outer layout that jiaodian makes focusable and focuses, pulling focus away from any row
     * EditText.
     */
    @BindView(R.id.ll_purchase)
    LinearLayout llPurchase;
    /**
     * Handled filter sent to getDetails: empty for all, "0" for not handled, "1" for handled.
     */
    private String isHandle = "";//是否已办
    /**
     * Category filter sent to getDetails; empty when 全部 is chosen, and getAllFenlei then
     * pre-checks that entry.
     */
    private String categoryId = "";//分类id
    /**
     * When true, a successful edit reloads the list with getDetails and resets this to false; when
     * false, edit only copies the new values into the row object. An unchanged field that loses
     * focus triggers a refetch only while this is true.
     */
    private boolean isKeyBordHide = false;//软件盘是否成功隐藏
    /**
     * Created in setAdapter over the list field, so setAdapter must run before any network
     * callback touches either.
     */
    private ShouldPurchaseDetailsAdapter adapter;
    /**
     * getDetails refills this same instance with clear and addAll and then notifies the adapter,
     * so it must not be replaced by a new list.
     */
    private List<PurchaseDetailsBean> list;

    /**
     * Registers keyboard show and hide callbacks; onCreate calls it only on tablets, so on phones
     * the flag changes only through the dialog and picker paths and edit.
     */
    private void initView() {
        SoftKeyBoardListener1.setListener(this, new SoftKeyBoardListener1.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                isKeyBordHide=false;
            }

            @Override
            public void keyBoardHide(int height) {
                isKeyBordHide=true;
                // Hiding the keyboard also moves focus off the row being typed in, so its focus
                // listener runs with the flag already true and the result is a full reload.
                jiaodian();
            }
        });
    }

    /**
     * 收起软键盘，并让外层布局获取焦点
     */
    private void jiaodian() {
        UtilBox.hintKeyboard(this);
        // On tablets, closing the keyboard here counts as the keyboard being down, so a following
        // edit reloads the list instead of patching one row.
        if (UtilBox.isPad(mContext)) {
            isKeyBordHide = true;
        }
        // Taking focus for the outer layout makes the focused row EditText lose focus, which fires
        // the adapter's focus listener and commits or restores that field.
        llPurchase.setFocusable(true);
        llPurchase.setFocusableInTouchMode(true);
        llPurchase.requestFocus();
    }
    @Override
    public String setTitleText() {
        // Builds a title such as 详情 followed by the start time, "~" and the end time, taken from
        // the intent extras.
        return "详情" + getIntent().getStringExtra("starttime") + "~" + getIntent().getStringExtra("endtime");
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before setAdapter uses rvPurchase and before getDetails reads
        // etPurchaseGoods.
        ButterKnife.bind(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE); // 横屏
        // Tablets start with the flag true and get keyboard tracking; phones start with it false.
        if (UtilBox.isPad(mContext)) {
            isKeyBordHide = true;
            initView();
        }
        // The adapter and list must exist before getDetails, whose success callback clears and
        // fills them.
        setAdapter();
        getDetails();
    }

    private void getDetails() {
        CommonOkhttp okhttp = new CommonOkhttp();
        // Each call sends the current filters; empty category, handled state or product name
        // strings come from the 全部 choices or an empty search box.
        okhttp.putUrl(MyUrl.baseUrl + "/api/purchaseOrder/getDetails");
        okhttp.putParams("purchaseOrderId", getIntent().getStringExtra("id"));
        okhttp.putParams("categoryId", categoryId);
        okhttp.putParams("isHandle", isHandle);
        okhttp.putParams("productName", etPurchaseGoods.getText().toString().trim());
        okhttp.putCallback(new MyGenericsCallback<NetBean.PurchaseDetailsEntity>(this, false) {
            @Override
            public void onSuccess(NetBean.PurchaseDetailsEntity data) {
                super.onSuccess(data);
                // The contents are replaced rather than appended, so each refetch shows only the
                // rows that match the current filters.
                list.clear();
                list.addAll(data);
                adapter.notifyDataSetChanged();
            }
        });
        okhttp.Execute();
    }

    private void setAdapter() {
        list = new ArrayList<>();
        adapter = new ShouldPurchaseDetailsAdapter(R.layout.item_shouldpurchase_details, list);
        // Only these two child views raise child-click events: the handled toggle icon and the
        // supplier text.
        adapter.addChildClickViewIds(R.id.iv_item_purchase_ishandle, R.id.tv_item_purchase_supplier);
        rvPurchase.setAdapter(adapter);
        // Tapping a row outside its child views only closes the keyboard and moves focus, which
        // commits any field being edited.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                jiaodian();
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_item_purchase_ishandle:
                        // The toggle flips the state: a row with "1" is sent back as "0" after
                        // confirmation, and any other value is sent as "1"; all other fields are
                        // passed through unchanged.
                        if ("1".equals(list.get(position).getIsHandle())) {//是已办
                            new DialogCommonTip(mContext, "确认", "是否确认取消采购完成", new DialogCommonTip.OnDialogClickListener() {
                                @Override
                                public void onDialogClick() {
                                    //取消已办
                                    isKeyBordHide = true;
                                    edit(position, list.get(position).getId(), "0", list.get(position).getInventoryAmount(), list.get(position).getPurchaseAmount(),
                                            list.get(position).getPurchasePrice(), list.get(position).getSupplierId(), list.get(position).getSupplierName(),list.get(position).getRemarks());
                                }
                            });
                        } else {
                            //未办
                            new DialogCommonTip(mContext, "确认", "是否确认已采购完成", new DialogCommonTip.OnDialogClickListener() {
                                @Override
                                public void onDialogClick() {
                                    isKeyBordHide = true;
                                    edit(position, list.get(position).getId(), "1", list.get(position).getInventoryAmount(), list.get(position).getPurchaseAmount(),
                                            list.get(position).getPurchasePrice(), list.get(position).getSupplierId(), list.get(position).getSupplierName(),list.get(position).getRemarks());
                                }
                            });
                        }
                        break;
                    case R.id.tv_item_purchase_supplier:
                        // Loads the supplier list and opens a picker for this row; the choice is
                        // saved through edit.
                        getSuppliers(position);
                        break;
                }
            }
        });
        // Each row EditText reports focus changes here with its adapter position; the save logic
        // runs only when a field loses focus.
        adapter.setOnEdittextChangeFocusListener(new ShouldPurchaseDetailsAdapter.OnEdittextChangeFocusListener() {
            @Override
            public void onEdittextChangeFocus(View v, int position, boolean hasFocus, EditText editText) {
                // A negative position means the row is no longer bound to an adapter item, so the
                // event is ignored.
                if (position >= 0) {
                    switch (v.getId()) {
                        case R.id.et_item_purchase_inventory://库存
                            if (!hasFocus) {
                                EditText et = (EditText) v;
                                // An emptied inventory field is not sent; it is refilled with the
                                // stored value. For example, clearing "5" and leaving the field
                                // shows "5" again.
                                if (TextUtils.isEmpty(et.getText().toString())) {
                                    et.setText(list.get(position).getInventoryAmount());
                                } else {
                                    //内容有改变时提交修改
                                    if (!TextUtils.equals(et.getText().toString(), list.get(position).getInventoryAmount())) {
                                        edit(position, list.get(position).getId(), list.get(position).getIsHandle(), et.getText().toString(), list.get(position).getPurchaseAmount(),
                                                list.get(position).getPurchasePrice(), list.get(position).getSupplierId(), list.get(position).getSupplierName(), list.get(position).getRemarks());
                                    } else {
                                        // For an unchanged value, the list is refreshed only when
                                        // the keyboard is down; otherwise nothing is sent.
                                        if (isKeyBordHide) {
                                            //软键盘已收起时刷新
                                            getDetails();
                                        }
                                    }
                                }
                            }
                            break;
                        case R.id.et_item_purchase_cgcount://采购数量
                            if (!hasFocus) {
                                EditText et = (EditText) v;
                                // Same rule as inventory: an empty purchase quantity is restored
                                // from the row instead of being sent.
                                if (TextUtils.isEmpty(et.getText().toString())) {
                                    et.setText(list.get(position).getPurchaseAmount());
                                } else {
                                    //内容有改变时提交修改
                                    if (!TextUtils.equals(et.getText().toString(), list.get(position).getPurchaseAmount())) {
                                        edit(position, list.get(position).getId(), list.get(position).getIsHandle(), list.get(position).getInventoryAmount(), et.getText().toString(),
                                                list.get(position).getPurchasePrice(), list.get(position).getSupplierId(), list.get(position).getSupplierName(), list.get(position).getRemarks());
                                    } else {
                                        if (isKeyBordHide) {
                                            getDetails();
                                        }
                                    }
                                }
                            }
                            break;
                        case R.id.et_item_purchase_cgprice://采购价格
                            if (!hasFocus) {
                                EditText et = (EditText) v;
                                // Same rule for price: an empty value is restored, a changed one
                                // is sent and an unchanged one refreshes only when the keyboard is
                                // down.
                                if (TextUtils.isEmpty(et.getText().toString())) {
                                    et.setText(list.get(position).getPurchasePrice());
                                } else {
                                    //内容有改变时提交修改
                                    if (!TextUtils.equals(et.getText().toString(), list.get(position).getPurchasePrice())) {
                                        edit(position, list.get(position).getId(), list.get(position).getIsHandle(), list.get(position).getInventoryAmount(),
                                                list.get(position).getPurchaseAmount(), et.getText().toString(), list.get(position).getSupplierId(), list.get(position).getSupplierName(), list.get(position).getRemarks());
                                    } else {
                                        if (isKeyBordHide) {
                                            getDetails();
                                        }
                                    }
                                }
                            }
                            break;
                        // Unlike the numeric fields, remarks are not restored when emptied, so
                        // clearing a remark sends an empty string as a real change.
                        case R.id.et_item_purchase_remark://备注
                            if (!hasFocus) {

                                EditText et = (EditText) v;
                                //内容有改变时提交修改
                                if (!TextUtils.equals(et.getText().toString(), list.get(position).getRemarks())) {
                                    edit(position, list.get(position).getId(), list.get(position).getIsHandle(), list.get(position).getInventoryAmount(), list.get(position).getPurchaseAmount(),
                                            list.get(position).getPurchasePrice(), list.get(position).getSupplierId(), list.get(position).getSupplierName(), et.getText().toString());
                                }else {
                                    if (isKeyBordHide) {
                                        getDetails();
                                    }
                                }
                            }
                            break;
                    }
                }
            }
        });
    }

    /**
     * msgs must hold eight values in this order: id, isHandle, inventoryAmount, purchaseAmount,
     * purchasePrice, supplierId, supplierName, remarks. pos is used only to patch the local row
     * when no reload follows.
     */
    private void edit(int pos, String... msgs) {
        // The progress dialog appears only on the reload path; it is dismissed in every callback
        // below.
        if (isKeyBordHide) {
            UtilBox.showDialog(mContext, "");
        }
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/purchaseOrderDetails/update");
        okhttp.putParams("id", msgs[0]);
        okhttp.putParams("isHandle", msgs[1]);
        okhttp.putParams("inventoryAmount", msgs[2]);
        okhttp.putParams("purchaseAmount", msgs[3]);
        okhttp.putParams("purchasePrice", msgs[4]);
        okhttp.putParams("supplierId", msgs[5]);
        okhttp.putParams("supplierName", msgs[6]);
        okhttp.putParams("remarks", msgs[7]);
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this, false) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                UtilBox.dismissDialog();
                // The reload path clears the flag so that later edits made while typing patch rows
                // in place until something sets the flag again.
                if (isKeyBordHide) {
                    isKeyBordHide = false;
                    getDetails();
                } else {
                    // The row object is updated directly without notifying the adapter, because
                    // the changed field already shows the new value on screen.
                    list.get(pos).setIsHandle(msgs[1]);
                    list.get(pos).setInventoryAmount(msgs[2]);
                    list.get(pos).setPurchaseAmount(msgs[3]);
                    list.get(pos).setPurchasePrice(msgs[4]);
                    list.get(pos).setSupplierId(msgs[5]);
                    list.get(pos).setSupplierName(msgs[6]);
                    list.get(pos).setRemarks(msgs[7]);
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

    @Override
    public int setBaseView() {
            return R.layout.activity_shouldpurchase_details;
    }

    @OnClick({R.id.btn_purchase_new, R.id.btn_purchase_update, R.id.tv_purchase_classify, R.id.tv_purchase_ishandle, R.id.btn_purchase_search})
    public void onClick(View view) {
        // Rapid repeated taps are dropped before any work is done.
        if (UtilBox.isFastClick()) return;
        // Closing the keyboard and moving focus first commits any row field being edited before
        // the filter or action runs.
        jiaodian();
        switch (view.getId()) {
            case R.id.tv_purchase_classify://分类
                getAllFenlei();
                break;
            case R.id.tv_purchase_ishandle://是否已办
                // Maps the filter value to a picker index: empty gives 0, "0" gives 1 and "1"
                // gives 2, matching the order of the three entries below.
                int pos = TextUtils.isEmpty(isHandle) ? 0 : Integer.parseInt(isHandle) + 1;
                List<CommonBean> listIsPrint = new ArrayList<>();
                listIsPrint.add(new CommonBean("全部", ""));
                listIsPrint.add(new CommonBean("未办", "0"));
                listIsPrint.add(new CommonBean("已办", "1"));
                OptionsPickerView view1 = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // Choosing 全部 stores an empty id and leaves the label blank; either choice
                        // refetches at once.
                        isHandle = listIsPrint.get(options1).getId();
                        tvPurchaseIshandle.setText("全部".equals(listIsPrint.get(options1).getName()) ? "" : listIsPrint.get(options1).getName());
                        getDetails();
                    }
                }).setTitleText("是否已办")
                        .setSubCalSize(15)
                        .setSubmitColor(ContextCompat.getColor(mContext, R.color.themeColor))
                        .setCancelColor(ContextCompat.getColor(mContext, R.color.themeColor))
                        .setSelectOptions(pos)
                        .isDialog(true)
                        .build();
                view1.setPicker(listIsPrint);
                view1.show();

                break;
            case R.id.btn_purchase_search://搜索
                getDetails();
                break;
            case R.id.btn_purchase_new://语音报单
                // The speech recognizer starts only through this permission prompt for audio
                // recording.
                UtilBox.isShowPermissionHint(mContext, "为了实现语音听写识别功能，需要访问您的麦克风权限，您如果拒绝开启，将无法使用上述功能",
                        new OnDialogClickListener() {
                            @Override
                            public void onDialogClick(View view) {
                                SpeechUtils.getInstance(mContext).speech(mContext, new OnStringClickListener() {
                                    @Override
                                    public void onStringClick(String result) {
                                        // This local list holds the parsed voice items; it is
                                        // separate from the field of the same name that backs the
                                        // adapter.
                                        List<PurchaseInfoBean> list = new ArrayList<>();
                                        ChineseChangeToNumber3 changeToNumber = new ChineseChangeToNumber3();
                                        List<ChineseChangeToNumber3.GoodsInfo> goodsInfos = changeToNumber.ChineseToNumber(result);
                                        // An empty parse result and a result with no complete
                                        // items show two different toasts.
                                        if (goodsInfos.size() > 0) {
                                            for (int i = 0; i < goodsInfos.size(); i++) {
                                                // An item is kept only when its name, quantity, unit
                                                // and price are all non-empty; incomplete items are
                                                // dropped silently.
                                                if (!TextUtils.isEmpty(goodsInfos.get(i).getName())
                                                        && !TextUtils.isEmpty(goodsInfos.get(i).getNum())
                                                        && !TextUtils.isEmpty(goodsInfos.get(i).getUnit())
                                                        && !TextUtils.isEmpty(goodsInfos.get(i).getPrice())) {

                                                    list.add(new PurchaseInfoBean(goodsInfos.get(i).getName(),
                                                            goodsInfos.get(i).getNum(),
                                                            goodsInfos.get(i).getUnit(),
                                                            goodsInfos.get(i).getPrice()));

                                                }
                                            }

                                            if (list.size() > 0) {
                                                // Passes the purchase order id and the complete
                                                // items to the add dialog, whose click callback
                                                // reloads the list.
                                                new DialogPurchaseAdd(mContext, getIntent().getStringExtra("id"), list, new OnDialogClickListener() {
                                                    @Override
                                                    public void onDialogClick(View view) {
                                                        getDetails();
                                                    }
                                                });

                                            } else {
                                                ToastUtils.getInstance(mContext).showMessage("语音报单格式不符，请重试");
                                            }
                                        } else {
                                            ToastUtils.getInstance(mContext).showMessage("语音报单解析空，请重试");
                                        }
                                    }
                                });
                            }
                        }, Manifest.permission.RECORD_AUDIO);
                break;
            case R.id.btn_purchase_update://即时更新
                // Asks the server to update the whole order for the intent's time range, then
                // reloads the list.
                update();
                break;

        }
    }

    /**
     * Fetches all categories and opens a selection dialog with 全部 placed first, checking the entry
     * that matches the current filter.
     */
    private void getAllFenlei() {
        List<CommonBean> listGroup = new ArrayList<>();
        OkHttpUtils.post().url(MyUrl.baseUrl + "/api/bus-material-category/getAllList").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A cancelled call shows nothing; any other failure is reported through
                // UtilBox.TER.
                if (!call.isCanceled()) {
                    UtilBox.TER(mContext);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("全部分类" + response);
                try {
                    TongChengBean bean = new Gson().fromJson(response, TongChengBean.class);
                    // A code other than 0 shows the server message, and no dialog is opened.
                    if (bean.getCode() == 0) {
                        for (int i = 0; i < bean.getData().size(); i++) {
                            listGroup.add(new CommonBean(bean.getData().get(i).getName(), bean.getData().get(i).getId(), false));
                        }
                        // With a filter set, 全部 is added unchecked and the first entry whose id
                        // matches categoryId is checked. If no id matches, no entry is checked.
                        if (!TextUtils.isEmpty(categoryId)) {

                            listGroup.add(0, new CommonBean("全部", "", false));
                            for (int j = 0; j < listGroup.size(); j++) {
                                if (categoryId.equals(listGroup.get(j).getId())) {
                                    listGroup.get(j).setChick(true);
                                    break;
                                }
                            }
                        } else {
                            //没有选中，默认选中全部、
                            listGroup.add(0, new CommonBean("全部", "", true));
                        }
                        // The callback receives the chosen id in params[0] and the name in
                        // params[1]; choosing 全部 clears both the filter and the label.
                        new DialogComminMultipleSelect(mContext,
                                new OnStringsClickListener() {
                                    @Override
                                    public void onStringClick(String... params) {
                                        categoryId = params[0];
                                        tvPurchaseClassify.setText("全部".equals(params[1]) ? "" : params[1]);
                                        getDetails();
                                    }
                                }, listGroup, false, "分类筛选");
                    } else {
                        ToastUtils.getInstance(mContext).showMessage(bean.getMsg());
                    }
                } catch (Exception e) {
                    // Any exception thrown while parsing or building the dialog ends in this toast
                    // instead of leaving the screen.
                    ToastUtils.getInstance(mContext).showMessage("数据解析失败");
                }

            }
        });
    }

    /**
     * Sends the order id together with the start and end times from the intent extras, the same
     * values shown in the title.
     */
    private void update() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/purchaseOrder/updateAll");
        okhttp.putParams("id", getIntent().getStringExtra("id"));
        okhttp.putParams("startTime", getIntent().getStringExtra("starttime"));
        okhttp.putParams("endTime", getIntent().getStringExtra("endtime"));
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                getDetails();
            }
        });
        okhttp.Execute();
    }

    /**
     * Loads all suppliers, opens a picker with the row's current supplier preselected, and saves
     * the choice for row pos.
     */
    private void getSuppliers(int pos) {
        Map<String, String> params = new HashMap<>();
        PostFormBuilder builder = OkHttpUtils.post().url(MyUrl.baseUrl + "/api/purchaseSupplier/all");
        // The request carries no parameters and is tagged with the context.
        builder.params(params).tag(mContext).build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                UtilBox.Log("商品分类错误==" + e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("商品分类===" + response);
                SupplierBean2 bean = new Gson().fromJson(response, SupplierBean2.class);
                if (bean.getCode() == 0) {
                    List<CommonBean> listGroup = new ArrayList<>();
                    // Defaults to the first supplier when none matches the row; if several ids
                    // match, the last match wins because the loop does not stop.
                    int selectPos = 0;
                    for (int i = 0; i < bean.getData().size(); i++) {
                        String id1 = bean.getData().get(i).getId();
                        if (id1.equals(list.get(pos).getSupplierId())) {
                            selectPos = i;
                        }
                        listGroup.add(new CommonBean(bean.getData().get(i).getName(), id1));
                    }

                    OptionsPickerView build = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            // Setting the flag makes the save show a progress dialog and reload
                            // the list so the row shows the new supplier.
                            isKeyBordHide = true;
                            // Only supplierId and supplierName change, taken from the picked
                            // entry; every other field is resent from the row.
                            edit(pos, list.get(pos).getId(), list.get(pos).getIsHandle(), list.get(pos).getInventoryAmount(), list.get(pos).getPurchaseAmount(),
                                    list.get(pos).getPurchasePrice(), listGroup.get(options1).getId(), listGroup.get(options1).getName(), list.get(pos).getRemarks());
                        }
                    }).setTitleText("选择供应商").setSubCalSize(15).setSubmitColor(ContextCompat.getColor(mContext, R.color.themeColor))
                            .setCancelColor(ContextCompat.getColor(mContext, R.color.themeColor))
                            .setSelectOptions(selectPos)
                            .isDialog(true)
                            .build();
                    build.setPicker(listGroup);
                    build.show();
                } else {
                    ToastUtils.getInstance(mContext).showMessage(bean.getMsg());
                }
            }
        });
    }

}
