/*
 * Binds one editable goods line in a sales return's details. Rows alternate white and line-colored
 * backgrounds, and name, count, unit, price and subtotal are filled from the item. The
 * adapter-wide checkStatus decides, for every row, whether the four fields can be edited and
 * whether the button bar shows. Focus changes on the four fields are reported, with the row's
 * current position, to the listener set by setOnEdittextChangeFocusListener. The count and price
 * fields drop dots whenever their text starts with one.
 */
package com.belvoro.mxj.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.ReturnOrderOfSaleDetailsBean;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.UtilBox;

import java.util.List;

public class ReturnOrderOfSaleDetailsAdapter extends BaseQuickAdapter<ReturnOrderOfSaleDetailsBean.ListBean, BaseViewHolder> {

    public ReturnOrderOfSaleDetailsAdapter(int layoutResId, @Nullable List<ReturnOrderOfSaleDetailsBean.ListBean> data) {
        super(layoutResId, data);
    }

    /**
     * Read on every bind. A value of "2" locks all rows, and any other value, including the
     * default null, leaves them editable. Rows already on screen keep their look until they are
     * bound again, so a change needs a refresh of the list.
     */
    private String checkStatus;
    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReturnOrderOfSaleDetailsBean.ListBean item) {

        // Even positions get white and odd ones get c_line, so position 0 is white with index 1,
        // and position 1 is shaded with index 2.
        helper.setBackgroundColor(R.id.ll_item_cgdxq_goods, (helper.getBindingAdapterPosition() % 2 == 0) ? getContext().getResources().getColor(R.color.white) : getContext().getResources().getColor(R.color.c_line))
                .setText(R.id.tv_item_cgdxq_code, (helper.getBindingAdapterPosition() + 1) + "")
                .setText(R.id.et_item_cgdxq_name, item.getProductName())
                .setText(R.id.et_item_cgdxq_count, item.getNum())
                .setText(R.id.et_item_cgdxq_unit, item.getUnit())
                .setText(R.id.et_item_cgdxq_price, item.getPrice())
                .setText(R.id.tv_item_bdddxq_total, item.getSubtotal());

        EditText et_item_cgdxq_name = helper.getView(R.id.et_item_cgdxq_name);
        EditText et_item_cgdxq_count = helper.getView(R.id.et_item_cgdxq_count);
        EditText et_item_cgdxq_unit = helper.getView(R.id.et_item_cgdxq_unit);
        EditText et_item_cgdxq_price = helper.getView(R.id.et_item_cgdxq_price);
        // The collateral info block needs both the isShowYWLB preference and a reduced number that
        // UtilBox.isNullOrZero rejects. Within the block, the collateral text shows only when a
        // collateral id is present, and setVisible keeps the text's space when it is hidden.
        if (SharedPreferenceUtil.getBooleanData("isShowYWLB")) {
            if(UtilBox.isNullOrZero(item.getReducedNum())){
                helper.setGone(R.id.ll_item_cgdxq_ywinfo,true);
            }else{
                helper.setGone(R.id.ll_item_cgdxq_ywinfo,false);
                if (!TextUtils.isEmpty(item.getCollateralId())) {
                    helper.setVisible(R.id.item_tv_cgdxq_ywinfo, true)
                            .setText(R.id.item_tv_cgdxq_ywinfo, item.getCollateralName() + item.getCollateralNum() + "个" + "(" + item.getCollateralPrice() + "元/个)");
                } else {
                    helper.setVisible(R.id.item_tv_cgdxq_ywinfo, false);
                }
            }
        }else{
            helper.setGone(R.id.ll_item_cgdxq_ywinfo,true);
        }


        // Both branches set focusability and background on all four fields, because a recycled row
        // may arrive in the other state. Locking clears both focus flags, so a touch cannot focus
        // a field.
        if (TextUtils.equals("2", checkStatus)) {
            et_item_cgdxq_name.setFocusable(false);
            et_item_cgdxq_name.setFocusableInTouchMode(false);
            et_item_cgdxq_name.setBackground(getContext().getResources().getDrawable(R.drawable.bg_gray_border_4));
            et_item_cgdxq_count.setFocusable(false);
            et_item_cgdxq_count.setFocusableInTouchMode(false);
            et_item_cgdxq_count.setBackground(getContext().getResources().getDrawable(R.drawable.bg_gray_border_4));
            et_item_cgdxq_unit.setFocusable(false);
            et_item_cgdxq_unit.setFocusableInTouchMode(false);
            et_item_cgdxq_unit.setBackground(getContext().getResources().getDrawable(R.drawable.bg_gray_border_4));
            et_item_cgdxq_price.setFocusable(false);
            et_item_cgdxq_price.setFocusableInTouchMode(false);
            et_item_cgdxq_price.setBackground(getContext().getResources().getDrawable(R.drawable.bg_gray_border_4));

            helper.setGone(R.id.ll_item_cgdxq_btns, true);

        } else {
            et_item_cgdxq_name.setFocusable(true);
            et_item_cgdxq_name.setFocusableInTouchMode(true);
            et_item_cgdxq_name.setBackground(getContext().getResources().getDrawable(R.drawable.bg_green_border_4));
            et_item_cgdxq_count.setFocusable(true);
            et_item_cgdxq_count.setFocusableInTouchMode(true);
            et_item_cgdxq_count.setBackground(getContext().getResources().getDrawable(R.drawable.bg_green_border_4));
            et_item_cgdxq_unit.setFocusable(true);
            et_item_cgdxq_unit.setFocusableInTouchMode(true);
            et_item_cgdxq_unit.setBackground(getContext().getResources().getDrawable(R.drawable.bg_green_border_4));
            et_item_cgdxq_price.setFocusable(true);
            et_item_cgdxq_price.setFocusableInTouchMode(true);
            et_item_cgdxq_price.setBackground(getContext().getResources().getDrawable(R.drawable.bg_green_border_4));


            // An unlocked row shows the button bar with delete visible, the extra button only when
            // isShowYWLB is true, and the other button always hidden.
            helper.setGone(R.id.ll_item_cgdxq_btns, false)
                    .setGone(R.id.tv_item_cgdxq_delete, false)
                    .setGone(R.id.tv_item_cgdxq_yw, !SharedPreferenceUtil.getBooleanData("isShowYWLB"))
                    .setGone(R.id.tv_item_cgdxq_zhs, true);

        }

        // The position is read when focus changes rather than at bind, so it follows later moves
        // of the row; it is -1 (RecyclerView.NO_POSITION) if the holder is no longer bound. A null
        // listener throws here, so the listener must be set before any field can gain focus.
        et_item_cgdxq_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                onEdittextChangeFocusListener.onEdittextChangeFocus(v, helper.getBindingAdapterPosition(), hasFocus);
            }
        });
        et_item_cgdxq_count.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                onEdittextChangeFocusListener.onEdittextChangeFocus(v, helper.getBindingAdapterPosition(), hasFocus);
            }
        });
        // Each bind replaces the watcher left on the same recycled field by the previous bind.
        UtilBox.replaceTextWatcher(et_item_cgdxq_count, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every dot is removed, not only the first, so ".5" becomes "5" and "..5" becomes
                // "5". The setText call fires this watcher again, and that second call does
                // nothing because the text no longer starts with a dot.
                if (editable.toString().startsWith(".")) {
                    et_item_cgdxq_count.setText(editable.toString().replace(".", ""));

                }
            }
        });
        et_item_cgdxq_unit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                onEdittextChangeFocusListener.onEdittextChangeFocus(v, helper.getBindingAdapterPosition(), hasFocus);
            }
        });
        et_item_cgdxq_price.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                onEdittextChangeFocusListener.onEdittextChangeFocus(v, helper.getBindingAdapterPosition(), hasFocus);
            }
        });
        UtilBox.replaceTextWatcher(et_item_cgdxq_price, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The same rule as the count field applies here: a price of ".8" becomes "8".
                if (editable.toString().startsWith(".")) {
                    et_item_cgdxq_price.setText(editable.toString().replace(".", ""));

                }
            }
        });

    }


    /**
     * Shared by all rows; each focus listener above calls it on every focus gain and loss.
     */
    OnEdittextChangeFocusListener onEdittextChangeFocusListener;
    public void setOnEdittextChangeFocusListener(OnEdittextChangeFocusListener onEdittextChangeFocusListener) {
        this.onEdittextChangeFocusListener = onEdittextChangeFocusListener;
    }
    //状态改变后的回调接口
    public interface OnEdittextChangeFocusListener {
        void onEdittextChangeFocus(View v, int position, boolean hasFocus);
    }
}
