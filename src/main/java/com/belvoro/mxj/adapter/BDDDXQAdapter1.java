package com.belvoro.mxj.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.BDDDXQBean;

import java.util.List;

/**
 * Table layout of a report order's goods lines: number, name, placed amount with unit, and the
 * sorted amount, sorted unit and settle price as fields edited in place. Leaving a field is
 * reported through OnEdittextChangeFocusListener, which saves the change.
 */
public class BDDDXQAdapter1 extends BaseQuickAdapter<BDDDXQBean.FinReportDetailsListBean, BaseViewHolder> {
    /**
     * "2" (a processed order) locks every field; any other value, including null, leaves them
     * editable by the rules in convert.
     */
    private String reportOrderStatus;
    private OnEdittextChangeFocusListener onEdittextChangeFocusListener;

    public BDDDXQAdapter1(int layoutResId, List<BDDDXQBean.FinReportDetailsListBean> data) {
        super(layoutResId, data);
    }

    public void setReportOrderStatus(String reportOrderStatus) {
        this.reportOrderStatus = reportOrderStatus;
    }

    public void setOnEdittextChangeFocusListener(OnEdittextChangeFocusListener onEdittextChangeFocusListener) {
        this.onEdittextChangeFocusListener = onEdittextChangeFocusListener;
    }

    public interface OnEdittextChangeFocusListener {
        void onEdittextChangeFocus(View v, int position, boolean hasFocus);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BDDDXQBean.FinReportDetailsListBean item) {
        int position = baseViewHolder.getBindingAdapterPosition();
        // A custom line (no product chosen) is placed in its base unit; a catalogue line uses the
        // base unit when loose ("0") and the package unit otherwise.
        boolean custom = TextUtils.isEmpty(item.getProductId()) || "0".equals(item.getProductId());
        String unit = custom || "0".equals(item.getPackagedType()) ? item.getBaseunitName() : item.getUnit();
        baseViewHolder.setText(R.id.tv_item_bdddxq_code1, (position + 1) + "")
                .setText(R.id.tv_item_bdddxq_xdsl, item.getPlaceAmount() + unit)
                .setText(R.id.et_item_bdddxq_spname, item.getProductName())
                .setText(R.id.et_item_bdddxq_fjsl, item.getRealAmount())
                .setText(R.id.et_item_bdddxq_fjunit, item.getRealUnit())
                .setText(R.id.et_item_bdddxq_price, item.getSettlePrice());

        EditText etName = baseViewHolder.getView(R.id.et_item_bdddxq_spname);
        EditText etCount = baseViewHolder.getView(R.id.et_item_bdddxq_fjsl);
        EditText etUnit = baseViewHolder.getView(R.id.et_item_bdddxq_fjunit);
        EditText etPrice = baseViewHolder.getView(R.id.et_item_bdddxq_price);
        if ("2".equals(reportOrderStatus)) {
            setEditable(etCount, false);
            setEditable(etUnit, false);
            setEditable(etPrice, false);
            setEditable(etName, false);
        } else {
            // Amount and price are always editable; unit and name only on a free-form line (no
            // product and no material), and the name only until the line is sorted.
            boolean freeForm = custom && (TextUtils.isEmpty(item.getMaterialId()) || "0".equals(item.getMaterialId()));
            setEditable(etCount, true);
            setEditable(etPrice, true);
            setEditable(etUnit, freeForm);
            setEditable(etName, freeForm && !"2".equals(item.getSortStatus()));
        }

        View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (onEdittextChangeFocusListener != null) {
                    onEdittextChangeFocusListener.onEdittextChangeFocus(v, baseViewHolder.getBindingAdapterPosition(), hasFocus);
                }
            }
        };
        etName.setOnFocusChangeListener(focusListener);
        etCount.setOnFocusChangeListener(focusListener);
        etUnit.setOnFocusChangeListener(focusListener);
        etPrice.setOnFocusChangeListener(focusListener);
    }

    private void setEditable(EditText editText, boolean editable) {
        editText.setFocusable(editable);
        editText.setFocusableInTouchMode(editable);
        editText.setBackground(getContext().getResources().getDrawable(editable ? R.drawable.bg_green_border_4 : R.drawable.bg_gray_border_4));
    }
}
