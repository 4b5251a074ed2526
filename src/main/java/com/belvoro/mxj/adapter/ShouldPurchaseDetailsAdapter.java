/*
 * Lists the purchase-detail lines. For each line it computes how much is still needed as the
 * ordered amount minus stock, highlights rows where the planned purchase does not cover that need,
 * and fills in the text fields, some of which are editable. Focus changes on the four input fields
 * are passed to the OnEdittextChangeFocusListener together with the row's current position, so the
 * screen can read or save edits. The listener must be set before any field gains focus.
 */
package com.belvoro.mxj.adapter;

import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.PurchaseDetailsBean;

import java.math.BigDecimal;
import java.util.List;

public class ShouldPurchaseDetailsAdapter extends BaseQuickAdapter<PurchaseDetailsBean, BaseViewHolder> {

    public ShouldPurchaseDetailsAdapter(int layoutResId, List<PurchaseDetailsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PurchaseDetailsBean item) {
        // Shortfall = placeAmount − inventoryAmount, computed exactly with BigDecimal. For
        // example, "10" − "3" = 7. Each of the three amounts must parse as a decimal number.
        BigDecimal bigDecimal = new BigDecimal(item.getPlaceAmount()).subtract(new BigDecimal(item.getInventoryAmount()));
        // compareTo returns 1 only when the shortfall is strictly greater than the purchase
        // amount. For example, a shortfall of 7 against a purchase of 5 makes the row red, while 7
        // against 7 keeps the normal stripe.
        if (bigDecimal.compareTo(new BigDecimal(item.getPurchaseAmount())) == 1){
            helper.setBackgroundColor(R.id.ll_item_purchase, getContext().getResources().getColor(R.color.c_red50));
        }else {
            // Rows that are not highlighted alternate white (even positions) and c_line (odd
            // positions).
            helper.setBackgroundColor(R.id.ll_item_purchase, ((helper.getBindingAdapterPosition() % 2)==0)? getContext().getResources().getColor(R.color.white) : getContext().getResources().getColor(R.color.c_line));
        }
        helper.setText(R.id.tv_item_purchase_code,""+(helper.getBindingAdapterPosition()+1))
                .setText(R.id.tv_item_purchase_classify,item.getCategoryName())
                .setText(R.id.tv_item_purchase_name,item.getProductName())
                .setText(R.id.tv_item_purchase_unit,item.getUnit())
                .setText(R.id.tv_item_purchase_xdcount,item.getPlaceAmount())
                .setText(R.id.et_item_purchase_inventory,item.getInventoryAmount())
                .setText(R.id.tv_item_purchase_yccount,bigDecimal.toString())
                .setText(R.id.et_item_purchase_cgcount,item.getPurchaseAmount())
                .setText(R.id.et_item_purchase_cgprice,item.getPurchasePrice())
                .setText(R.id.tv_item_purchase_supplier,item.getSupplierName())
                .setText(R.id.et_item_purchase_remark,item.getRemarks());
        // The handled marker is selected only when isHandle equals "1"; null or any other value
        // leaves it unselected.
        helper.getView(R.id.iv_item_purchase_ishandle).setSelected("1".equals(item.getIsHandle()));
        // Positions are read inside the callbacks, so each one reports the row's position at the
        // moment focus changes. In all four callbacks the EditText argument is the inventory
        // field, while the focused view comes in as v.
        helper.getView(R.id.et_item_purchase_inventory).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                onEdittextChangeFocusListener.onEdittextChangeFocus(v,helper.getBindingAdapterPosition(),hasFocus,(EditText) helper.getView(R.id.et_item_purchase_inventory));
            }
        });
        helper.getView(R.id.et_item_purchase_cgcount).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                onEdittextChangeFocusListener.onEdittextChangeFocus(v,helper.getBindingAdapterPosition(),hasFocus,(EditText) helper.getView(R.id.et_item_purchase_inventory));
            }
        });
        helper.getView(R.id.et_item_purchase_cgprice).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                onEdittextChangeFocusListener.onEdittextChangeFocus(v,helper.getBindingAdapterPosition(),hasFocus,(EditText) helper.getView(R.id.et_item_purchase_inventory));
            }
        });
        helper.getView(R.id.et_item_purchase_remark).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                onEdittextChangeFocusListener.onEdittextChangeFocus(v,helper.getBindingAdapterPosition(),hasFocus,(EditText) helper.getView(R.id.et_item_purchase_inventory));
            }
        });
    }


    /**
     * Shared by every row; it is not null-checked before each callback.
     */
    OnEdittextChangeFocusListener onEdittextChangeFocusListener;
    public interface OnEdittextChangeFocusListener{
        void onEdittextChangeFocus(View view, int position, boolean hasFocus, EditText editText);
    }
    public void setOnEdittextChangeFocusListener(OnEdittextChangeFocusListener onEdittextChangeFocusListener) {
        this.onEdittextChangeFocusListener = onEdittextChangeFocusListener;
    }
}
