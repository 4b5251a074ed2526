/*
 * Binds editable order-detail rows for a shared order and reports focus changes on the price,
 * quantity and unit fields to a host listener. convert fills each row and replaces the focus
 * listeners on every bind. The host receives the focused view, the current adapter position and
 * the focus state, and uses them to sync edits back into the matching detail bean.
 */
package com.belvoro.mxj.adapter;

import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.AddPurchaseSubmitBean;

import java.util.List;

public class ShareOrderAddOrderAdapter extends BaseQuickAdapter<AddPurchaseSubmitBean.DetailsListBean, BaseViewHolder> {

    public ShareOrderAddOrderAdapter(int layoutResId, List<AddPurchaseSubmitBean.DetailsListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AddPurchaseSubmitBean.DetailsListBean listBean) {
        // The details column joins quantity and unit with no separator, so "3" and "kg" give
        // "3kg". A null price shows as empty text, while the quantity and unit are passed through
        // unchanged. Row color alternates by position parity, and the index starts at 1.
        baseViewHolder.setBackgroundColor(R.id.ll_item_share_place, baseViewHolder.getBindingAdapterPosition() % 2 == 0 ? getContext().getResources().getColor(R.color.c_white) : getContext().getResources().getColor(R.color.backgroundcolor))
                .setText(R.id.tv_item_share_place_code, baseViewHolder.getBindingAdapterPosition() + 1 + "")
                .setText(R.id.tv_item_share_place_details, listBean.getPurchaseNum() + listBean.getPurchaseUnit())
                .setText(R.id.tv_item_share_place_name, listBean.getProductName())
                .setText(R.id.et_item_share_place_unit, listBean.getPurchaseUnit())
                .setText(R.id.et_item_share_place_price, listBean.getPurchasePrice() != null ? listBean.getPurchasePrice() : "")
                .setText(R.id.et_item_share_place_xdsl, listBean.getPurchaseNum());
        EditText et1 = baseViewHolder.getView(R.id.et_item_share_place_price);
        EditText et2 = baseViewHolder.getView(R.id.et_item_share_place_xdsl);
        EditText et3 = baseViewHolder.getView(R.id.et_item_share_place_unit);
        // All three fields use the same callback, so the host tells them apart by the view passed
        // in. The position is read at focus time, which keeps it correct after the list changes.
        // The listener must be set before any field gains focus, because it is called without a
        // null check.
        et1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                onEdittextChangeFocusListener.onEdittextChangeFocus(v, baseViewHolder.getBindingAdapterPosition(), hasFocus);
            }
        });
        et2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                onEdittextChangeFocusListener.onEdittextChangeFocus(v, baseViewHolder.getBindingAdapterPosition(), hasFocus);
            }
        });
        et3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                onEdittextChangeFocusListener.onEdittextChangeFocus(v, baseViewHolder.getBindingAdapterPosition(), hasFocus);
            }
        });
    }

    /**
     * Holds the one host callback shared by all rows; each call to the setter replaces it.
     */
    OnEdittextChangeFocusListener onEdittextChangeFocusListener;

    public void setOnEdittextChangeFocusListener(OnEdittextChangeFocusListener l) {
        onEdittextChangeFocusListener = l;
    }

    /**
     * The position is the row's binding adapter position at the moment focus changed.
     */
    public interface OnEdittextChangeFocusListener {
        void onEdittextChangeFocus(View view, int position, boolean hasFocus);
    }
}
