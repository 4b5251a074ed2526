/*
 * Binds each ListBean to a row of three edit fields with one shared focus listener. Every focus
 * change goes to the screen's listener with the row's current position, and saving is left to that
 * listener.
 */
package com.belvoro.mxj.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.BJBGoodsListBean;

import java.util.List;

/**
 * Goods of a saved quotation sheet: number, and name, unit and price edited in place. Leaving a
 * field is reported through OnEdittextChangeFocusListener, which saves the change.
 */
public class BJBGoodsAdapter extends BaseQuickAdapter<BJBGoodsListBean.ListBean, BaseViewHolder> {
    /**
     * Null means focus changes are dropped. It is read when focus moves, not at bind time, so it
     * can be set after rows are shown.
     */
    private OnEdittextChangeFocusListener onEdittextChangeFocusListener;

    public BJBGoodsAdapter(int layoutResId, List<BJBGoodsListBean.ListBean> data) {
        super(layoutResId, data);
    }

    public void setOnEdittextChangeFocusListener(OnEdittextChangeFocusListener onEdittextChangeFocusListener) {
        this.onEdittextChangeFocusListener = onEdittextChangeFocusListener;
    }

    /**
     * v is the field that gained or lost focus, and hasFocus is false when the user leaves it.
     */
    public interface OnEdittextChangeFocusListener {
        void onEdittextChangeFocus(View v, int position, boolean hasFocus);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BJBGoodsListBean.ListBean item) {
        baseViewHolder.setText(R.id.tv_item_bjbadd_code, (baseViewHolder.getBindingAdapterPosition() + 1) + "")
                .setText(R.id.et_item_bjbadd_name, item.getGoodsName())
                .setText(R.id.et_item_bjbadd_unit, item.getPlaceUnit())
                .setText(R.id.et_item_bjbadd_price, item.getUnitPrice());
        // A new listener is built on each bind and set on all three fields, replacing the one from
        // the row's earlier bind.
        View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (onEdittextChangeFocusListener != null) {
                    // The position is looked up when focus moves, so a row that has moved since it
                    // was bound reports where it is now.
                    onEdittextChangeFocusListener.onEdittextChangeFocus(v, baseViewHolder.getBindingAdapterPosition(), hasFocus);
                }
            }
        };
        baseViewHolder.getView(R.id.et_item_bjbadd_name).setOnFocusChangeListener(focusListener);
        baseViewHolder.getView(R.id.et_item_bjbadd_unit).setOnFocusChangeListener(focusListener);
        baseViewHolder.getView(R.id.et_item_bjbadd_price).setOnFocusChangeListener(focusListener);
    }
}
