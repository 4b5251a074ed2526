/*
 * Binds the editable line items of a purchase order detail screen: striped background, serial
 * number, name, quantity, unit, price, subtotal and remarks. A secondary line follows whose
 * content depends on the "isShowYWLB" preference, the collateral data and the conversion number.
 * The order-wide check status, stored by setCheckStatus and read on every bind, decides whether
 * the four fields are editable and the row buttons are shown. Set it before data is displayed, or
 * refresh afterwards. Focus changes on the four fields go to one registered listener. The quantity
 * and price fields strip dots from input that starts with one.
 */
package com.belvoro.mxj.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.PurchaseOrderDetailsBean;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.UtilBox;

import java.util.List;

public class PurchaseOrderDetailsAdapter extends BaseQuickAdapter<PurchaseOrderDetailsBean.ListBean, BaseViewHolder> {
    public PurchaseOrderDetailsAdapter(int layoutResId, List<PurchaseOrderDetailsBean.ListBean> data) {
        super(layoutResId, data);
    }

    /**
     * Null until setCheckStatus is called. Null or any value other than "2" leaves every row
     * editable.
     */
    private String checkStatus;

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PurchaseOrderDetailsBean.ListBean listBean) {
        // Even positions get white and odd ones c_line. The serial column shows position plus one,
        // so position 4 shows "5".
        baseViewHolder
                .setBackgroundColor(R.id.ll_item_cgdxq_goods, baseViewHolder.getBindingAdapterPosition() % 2 == 0 ? getContext().getResources().getColor((R.color.white)) : getContext().getResources().getColor(R.color.c_line))
                .setText(R.id.tv_item_cgdxq_code, (baseViewHolder.getBindingAdapterPosition() + 1) + "")
                .setText(R.id.et_item_cgdxq_name, listBean.getProductName())//名称
                .setText(R.id.et_item_cgdxq_count, listBean.getPurchaseNum())//数量
                .setText(R.id.et_item_cgdxq_unit, listBean.getPurchaseUnit())
                .setText(R.id.et_item_cgdxq_price, listBean.getPurchasePrice())//单价
                .setText(R.id.tv_item_bdddxq_total, listBean.getSubtotal())//小计
                .setText(R.id.item_tv_cgdxq_remark, listBean.getRemarks())//商品备注信息
        ;
        // These four views are reused by the edit-state branch below and captured by the focus
        // listeners and watchers.
        EditText etName = baseViewHolder.getView(R.id.et_item_cgdxq_name);
        EditText etCount = baseViewHolder.getView(R.id.et_item_cgdxq_count);
        EditText etUnit = baseViewHolder.getView(R.id.et_item_cgdxq_unit);
        EditText etPrice = baseViewHolder.getView(R.id.et_item_cgdxq_price);
        //一些隐藏或显示


        if (SharedPreferenceUtil.getBooleanData("isShowYWLB")) {
            // The line is hidden only when the collateral id, the conversion number and the
            // remarks are all absent. Remarks alone keep the line visible even if both of its
            // texts end up hidden.
            if (TextUtils.isEmpty(listBean.getCollateralId()) && UtilBox.isNullOrZero(listBean.getReducedNum()) && TextUtils.isEmpty(listBean.getRemarks())) {
                baseViewHolder.setGone(R.id.ll_item_cgdxq_ywinfo, true);
            } else {
                baseViewHolder.setGone(R.id.ll_item_cgdxq_ywinfo, false);

                if (!TextUtils.isEmpty(listBean.getCollateralId())) {
                    // Example: name "Crate", count "3", price "2" gives "Crate3个(2元/个)".
                    baseViewHolder
                            .setVisible(R.id.item_tv_cgdxq_ywinfo, true)
                            .setText(R.id.item_tv_cgdxq_ywinfo, listBean.getCollateralName() + listBean.getCollateralNum() + "个(" + listBean.getCollateralPrice() + "元/个)");//易耗品
                } else {
                    baseViewHolder.setVisible(R.id.item_tv_cgdxq_ywinfo, false);
                }


                if (!UtilBox.isNullOrZero(listBean.getReducedNum())) {
                    // Reduced number, store unit, slash, purchase unit: "12", "kg", "box" gives
                    // "12kg/box".
                    baseViewHolder
                            .setVisible(R.id.item_tv_cgdxq_zhs, true)
                            .setText(R.id.item_tv_cgdxq_zhs, listBean.getReducedNum() + listBean.getStoreUnit() + "/" + listBean.getPurchaseUnit());//赋值
                } else {
                    baseViewHolder.setVisible(R.id.item_tv_cgdxq_zhs, false);
                }
            }
        } else {

            // Collateral data is ignored here. The line is hidden only when there is no conversion
            // number and no remarks.
            if (UtilBox.isNullOrZero(listBean.getReducedNum()) && TextUtils.isEmpty(listBean.getRemarks())) {
                baseViewHolder.setGone(R.id.ll_item_cgdxq_ywinfo, true);
            } else {
                // In this branch the conversion view is shown only when the conversion number is
                // neither null nor zero.
                baseViewHolder.setGone(R.id.ll_item_cgdxq_ywinfo, false)
                        .setVisible(R.id.item_tv_cgdxq_ywinfo, false)
                        .setVisible(R.id.item_tv_cgdxq_zhs, !UtilBox.isNullOrZero(listBean.getReducedNum()))
                        .setText(R.id.item_tv_cgdxq_zhs, listBean.getReducedNum() + listBean.getStoreUnit() + "/" + listBean.getPurchaseUnit());//赋值 没有易耗品一起显示
            }
        }

        // Check status "2" locks all four fields with the gray border and hides the button bar.
        // Each state is applied in full on every bind so a recycled row cannot keep the previous
        // row's editability.
        if (TextUtils.equals("2", checkStatus)) {//审核了 都不可编辑
            etName.setFocusable(false);
            etName.setFocusableInTouchMode(false);
            etName.setBackground(getContext().getResources().getDrawable(R.drawable.bg_gray_border_4));
            etCount.setFocusable(false);
            etCount.setFocusableInTouchMode(false);
            etCount.setBackground(getContext().getResources().getDrawable(R.drawable.bg_gray_border_4));
            etUnit.setFocusable(false);
            etUnit.setFocusableInTouchMode(false);
            etUnit.setBackground(getContext().getResources().getDrawable(R.drawable.bg_gray_border_4));
            etPrice.setFocusable(false);
            etPrice.setFocusableInTouchMode(false);
            etPrice.setBackground(getContext().getResources().getDrawable(R.drawable.bg_gray_border_4));
            baseViewHolder.setGone(R.id.ll_item_cgdxq_btns, true);//按钮隐藏
        } else {
            etName.setFocusable(true);
            etName.setFocusableInTouchMode(true);
            etName.setBackground(getContext().getResources().getDrawable(R.drawable.bg_green_border_4));
            etCount.setFocusable(true);
            etCount.setFocusableInTouchMode(true);
            etCount.setBackground(getContext().getResources().getDrawable(R.drawable.bg_green_border_4));
            etUnit.setFocusable(true);
            etUnit.setFocusableInTouchMode(true);
            etUnit.setBackground(getContext().getResources().getDrawable(R.drawable.bg_green_border_4));
            etPrice.setFocusable(true);
            etPrice.setFocusableInTouchMode(true);
            etPrice.setBackground(getContext().getResources().getDrawable(R.drawable.bg_green_border_4));
            // The editable state shows the button bar with the delete and conversion buttons.
            // tv_item_cgdxq_yw follows the same preference that governs the collateral text.
            baseViewHolder.setGone(R.id.ll_item_cgdxq_btns, false)//按钮显示
                    .setGone(R.id.tv_item_cgdxq_delete, false)//删除
                    .setGone(R.id.tv_item_cgdxq_yw, !SharedPreferenceUtil.getBooleanData("isShowYWLB"))
                    .setGone(R.id.tv_item_cgdxq_zhs, false);
        }


        // Position is read from the holder when focus changes. It can be RecyclerView.NO_POSITION
        // while the row is not bound to a position. Each callback dereferences the listener field,
        // so one must be registered before rows can take focus.
        etName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                onEdittextChangeFocusListener.onEdittextChangeFocus(view, baseViewHolder.getBindingAdapterPosition(), b);
            }
        });
        etCount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                onEdittextChangeFocusListener.onEdittextChangeFocus(view, baseViewHolder.getBindingAdapterPosition(), b);
            }
        });
        // Only quantity and price get this watcher. A leading dot removes all dots, so ".25"
        // becomes "25". The resulting setText re-enters the watcher once, with text that no longer
        // starts with a dot.
        UtilBox.replaceTextWatcher(etCount, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().startsWith(".")) {
                    etCount.setText(editable.toString().replace(".", ""));
                }
            }
        });
        etUnit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                onEdittextChangeFocusListener.onEdittextChangeFocus(view, baseViewHolder.getBindingAdapterPosition(), b);
            }
        });
        etPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                onEdittextChangeFocusListener.onEdittextChangeFocus(view, baseViewHolder.getBindingAdapterPosition(), b);
            }
        });
        UtilBox.replaceTextWatcher(etPrice, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().startsWith(".")) {
                    etPrice.setText(editable.toString().replace(".", ""));
                }
            }
        });
    }

    /**
     * Shared by the four focus listeners of every row.
     */
    OnEdittextChangeFocusListener onEdittextChangeFocusListener;

    public void setOnEdittextChangeFocusListener(OnEdittextChangeFocusListener onEdittextChangeFocusListener) {
        this.onEdittextChangeFocusListener = onEdittextChangeFocusListener;
    }

    /**
     * Unlike the profit detail adapter's interface of the same name, no EditText is passed;
     * callers identify the field through the view argument.
     */
    public interface OnEdittextChangeFocusListener {
        void onEdittextChangeFocus(View view, int position, boolean hasFoucs);
    }
}
