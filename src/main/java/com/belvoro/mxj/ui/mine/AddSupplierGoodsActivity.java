/*
 * Screen for adding or editing a product of a purchase supplier: a supplier picked from a list, a
 * product name and a unit. An "itemData" extra turns it into edit mode, prefilling the fields and
 * keeping the record id so save sends it. Tapping the supplier field fetches all suppliers and
 * shows a picker whose choice sets supplierId and the field text. Saving validates the three
 * fields and posts them; on a zero code it broadcasts "refreshSupplierGoods" and closes.
 */
package com.belvoro.mxj.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.belvoro.mxj.R;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.BaseBean;
import com.belvoro.mxj.bean.CommonBean;
import com.belvoro.mxj.bean.CommonEvent;
import com.belvoro.mxj.bean.SupplierBean2;
import com.belvoro.mxj.bean.TemporaryGoodsBean;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 新增/编辑供应商商品
 */
public class AddSupplierGoodsActivity extends BaseActivity {

    @BindView(R.id.et_name_suppliergoods)
    TextView etName;//供应商名称
    @BindView(R.id.et_product_suppliergoods)
    EditText etProduct;//商品名称
    @BindView(R.id.tv_save_suppliergoods)
    TextView tvSave;
    @BindView(R.id.et_unit_suppliergoods)
    EditText etUnit;//单位
    private String imgpath = "";
    /**
     * Record id; null when adding, set only by initEdit, and its presence is what makes save an
     * update.
     */
    String id;
    /**
     * Chosen supplier's id; set from the edit extra or the picker, and used both to preselect the
     * picker row and in the save request.
     */
    String supplierId = "";
    String supplierName = "";
    String name = "";
    /**
     * Item passed in for editing, read once in initEdit.
     */
    private TemporaryGoodsBean.DataBean.ListBean.ListBeanX itemData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initEdit();
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_add_supplier_goods;
    }

    @Override
    public String setTitleText() {
        return "新增";
    }

    @OnClick({R.id.et_name_suppliergoods, R.id.tv_save_suppliergoods})
    public void onViewClicked(View view) {
        // Fast repeated taps are ignored for both the picker and the save button.
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.et_name_suppliergoods://选择供应商
                getSuppliers();
                break;
            case R.id.tv_save_suppliergoods:
                // The supplier check reads the field text, which only initEdit or the picker sets.
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    showMessage("请选择供应商");
                    return;
                }
                if (TextUtils.isEmpty(etProduct.getText().toString().trim())) {
                    showMessage("请输入商品名称");
                    return;
                }
                if (TextUtils.isEmpty(etUnit.getText().toString().trim())) {
                    showMessage("请输入单位");
                    return;
                }
                save();
                break;
        }
    }

    private void getSuppliers() {
        HashMap<String, String> map = new HashMap<>();

        // Tagging with mContext groups the request under this screen so it can be cancelled by
        // tag; a cancelled call is then kept silent in onError.
        OkHttpUtils.post().url(MyUrl.baseUrl + "/api/purchaseSupplier/all")
                .params(map)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        UtilBox.Log("供应商错误==" + e.toString());
                        // Only a failure that was not a cancellation shows the error through
                        // UtilBox.TER.
                        if (!call.isCanceled()) {
                            UtilBox.TER(mContext);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("供应商===" + response);
                        SupplierBean2 bean = new Gson().fromJson(response, SupplierBean2.class);
                        // Code 0 means success; any other code shows the server's msg and opens no
                        // picker.
                        if (bean.getCode() == 0) {
                            int select = 0;
                            final List<CommonBean> listGroup = new ArrayList<>();
                            for (int i = 0; i < bean.getData().size(); i++) {
                                // The local name shadows the field, hence the qualified
                                // AddSupplierGoodsActivity.this.supplierId on the next line.
                                String supplierId = bean.getData().get(i).getId();
                                // Preselects the current supplier; the loop does not stop, so with
                                // duplicate ids the last match wins, and with no match row 0 stays
                                // selected. Example: ids [a, b, a] with current a give select 2.
                                if (supplierId.equals(AddSupplierGoodsActivity.this.supplierId)) {
                                    select = i;
                                }
                                listGroup.add(new CommonBean(bean.getData().get(i).getName(), supplierId));
                            }

                            OptionsPickerView build = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                                @Override
                                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                    // options1 indexes listGroup, built in the same order as the
                                    // server list, so the id and the display name come from one
                                    // row.
                                    supplierId = listGroup.get(options1).getId();
                                    supplierName = listGroup.get(options1).getName();
                                    etName.setText(supplierName);
                                }
                            })
                                    .setTitleText("选择供应商")
                                    .setSubCalSize(15)
                                    .setSubmitColor(ContextCompat.getColor(mContext, R.color.themeColor))
                                    .setCancelColor(ContextCompat.getColor(mContext, R.color.themeColor))
                                    .setSelectOptions(select)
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

    /**
     * 有传值就是是编辑
     */
    private void initEdit() {
        // Edit mode applies only when a serializable itemData extra is present; otherwise the
        // adding defaults stay.
        if (getIntent() != null && getIntent().getSerializableExtra("itemData") != null) {
            itemData = (TemporaryGoodsBean.DataBean.ListBean.ListBeanX) getIntent().getSerializableExtra("itemData");
            id = itemData.getId();
            // Switches the title and the button text to the edit wording.
            setTvTitle("编辑");
            tvSave.setText("确认编辑");
            etName.setText(itemData.getSupplierName());
            supplierId = itemData.getSupplierId();
            name = itemData.getProductName();
            etProduct.setText(name);
            etUnit.setText(itemData.getProductUnit());
        }
    }


    /**
     * 保存商品
     */
    private void save() {
        HashMap<String, String> map = new HashMap<>();

        map.put("supplierId", supplierId);
        // The product name goes untrimmed while the unit is trimmed, though validation trimmed
        // both.
        map.put("productName", etProduct.getText().toString());
        map.put("productUnit", etUnit.getText().toString().trim());
        // The id is added only in edit mode; without it the request carries no id, which is the
        // add case.
        if (!TextUtils.isEmpty(id)) {
            map.put("id", id);
        }
        UtilBox.Log("添加/编辑" + map);

        OkHttpUtils.post().url(MyUrl.baseUrl + "/api/purchaseSupplierProduct/save")
                .params(map)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (!call.isCanceled()) {
                            UtilBox.TER(mContext);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("添加/编辑" + response);

                        BaseBean myBean = new Gson().fromJson(response, BaseBean.class);
                        // The server message is shown whatever the code; only code 0 refreshes and
                        // closes.
                        ToastUtils.getInstance(mContext).showMessage(myBean.getMsg());
                        if (myBean.getCode() == 0) {
                            EventBus.getDefault().post(new CommonEvent("refreshSupplierGoods"));
                            finish();
                        }
                    }
                });
    }


}
