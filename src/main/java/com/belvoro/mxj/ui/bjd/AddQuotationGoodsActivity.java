/*
 * Collects a name, price, unit and sort for a new quotation item, checks that the first three are
 * filled, and posts all four to the quotation save endpoint. onCreate binds the views and limits
 * what the price field accepts. The save button runs onViewClicked, which validates and then calls
 * save. On success the server message is shown, a refreshQuotation event is posted so the listing
 * and editing screens reload, and this screen closes.
 */
package com.belvoro.mxj.ui.bjd;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.mxj.R;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.CommonEvent;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.utils.CashierInputFilter;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;

import org.greenrobot.eventbus.EventBus;

/**
 * 新增报价单商品
 */
public class AddQuotationGoodsActivity extends BaseActivity {

    /**
     * Bound by ButterKnife.bind in onCreate; all four fields are read as plain text and sent
     * unchanged.
     */
    @BindView(R.id.et_bjd_addgoods_name)
    EditText etBjdAddgoodsName;
    @BindView(R.id.et_bjd_addgoods_price)
    EditText etBjdAddgoodsPrice;
    @BindView(R.id.et_bjd_addgoods_unit)
    EditText etBjdAddgoodsUnit;
    @BindView(R.id.et_bjd_addgoods_sort)
    EditText etBjdAddgoodsSort;

    @Override
    public int setBaseView() {
        return R.layout.activity_add_quotationgoods;
    }

    @Override
    public String setTitleText() {
        return "新增";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Only the price field gets CashierInputFilter; name, unit and sort accept any text.
        etBjdAddgoodsPrice.setFilters(new InputFilter[]{new CashierInputFilter()});
    }

    @OnClick(R.id.btn_bjd_addgoods_save)
    public void onViewClicked() {
        // Returns early whenever UtilBox.isFastClick() reports true, so repeated taps are dropped
        // before validation runs.
        if (UtilBox.isFastClick()) return;

        // Checks run in order and stop at the first empty field, so only one prompt is shown; sort
        // is never checked, so an empty sort is sent as an empty string.
        if(TextUtils.isEmpty(etBjdAddgoodsName.getText().toString())){
            ToastUtils.getInstance(mContext).showMessage("请输入商品名称");
        }else if(TextUtils.isEmpty(etBjdAddgoodsPrice.getText().toString())){
            ToastUtils.getInstance(mContext).showMessage("请输入价格");
        }else if(TextUtils.isEmpty(etBjdAddgoodsUnit.getText().toString())){
            ToastUtils.getInstance(mContext).showMessage("请输入单位");
        }else{
            save();
        }
    }

    private void save(){
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl+"/api/quotation/save");
        commonOkhttp.putParams("productName",etBjdAddgoodsName.getText().toString());
        commonOkhttp.putParams("unit",etBjdAddgoodsUnit.getText().toString());
        commonOkhttp.putParams("unitPrice",etBjdAddgoodsPrice.getText().toString());
        commonOkhttp.putParams("sort",etBjdAddgoodsSort.getText().toString());
        commonOkhttp.putCallback(new MyGenericsCallback<EmptyBean>(this){
            @Override
            public void onSuccessMessage(int code, String message) {
                super.onSuccessMessage(code, message);
                ToastUtils.getInstance(mContext).showMessage(message);
                // Both QuotationActivity and EditQuotationActivity listen for this tag and reload
                // their lists.
                EventBus.getDefault().post(new CommonEvent("refreshQuotation"));
                finishActivity();
            }
        });
        commonOkhttp.Execute();
    }
}
