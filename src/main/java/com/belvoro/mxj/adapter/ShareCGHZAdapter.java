/*
 * Binds editable purchase-summary rows and reports focus changes on their three input fields to
 * one listener supplied by the host. convert fills the row and attaches fresh focus listeners on
 * every bind. When a field gains or loses focus, the host receives the view, the row's current
 * adapter position and the focus state, so it can read or write the matching bean. setType decides
 * whether the category column is shown.
 */
package com.belvoro.mxj.adapter;

import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.AddCGHZShareFLBean;

import java.util.List;

public class ShareCGHZAdapter extends BaseQuickAdapter<AddCGHZShareFLBean, BaseViewHolder> {
    public ShareCGHZAdapter(int layoutResId, List<AddCGHZShareFLBean> data) {
        super(layoutResId, data);
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Only the value 1 shows the category column; 0, the default, and every other value hide it.
     */
    private int type;

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AddCGHZShareFLBean listBean) {
        // Rows alternate white and background color by position parity, and the index is the
        // position plus one.
        baseViewHolder.setBackgroundColor(R.id.ll_item_sharecghz, baseViewHolder.getBindingAdapterPosition() % 2 == 0 ? getContext().getResources().getColor(R.color.c_white) : getContext().getResources().getColor(R.color.backgroundcolor))
                .setText(R.id.tv_item_sharecghz_code, baseViewHolder.getBindingAdapterPosition() + 1 + "")
                .setText(R.id.tv_item_sharecghz_spfl, listBean.getOnecategoryName())
                .setText(R.id.tv_item_sharecghz_name, listBean.getProductName())
                .setText(R.id.et_item_sharecghz_details, listBean.getPurchaseNum())
                .setText(R.id.et_item_sharecghz_unit, listBean.getUnit())
                .setText(R.id.et_item_sharecghz_xdsl, listBean.getPurchaseWeight())
                .setGone(R.id.tv_item_sharecghz_spfl, type == 1 ? false : true);


        EditText et1 = baseViewHolder.getView(R.id.et_item_sharecghz_details);
        EditText et2 = baseViewHolder.getView(R.id.et_item_sharecghz_xdsl);
        EditText et3 = baseViewHolder.getView(R.id.et_item_sharecghz_unit);
        // The position is read when focus changes, not when the row binds, so a row that has moved
        // since binding still reports its current index. A listener must be set with
        // setOnEdittextChangeFocusListener before any field can take focus; the callbacks call it
        // without a null check.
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
     * The single receiver of focus events from all three fields on every row; setting a new one
     * replaces the old.
     */
    OnEdittextChangeFocusListener onEdittextChangeFocusListener;

    public void setOnEdittextChangeFocusListener(OnEdittextChangeFocusListener l) {
        onEdittextChangeFocusListener = l;
    }

    /**
     * Implemented by the host screen; the position argument is the adapter position at the moment
     * of the focus change.
     */
    public interface OnEdittextChangeFocusListener {
        void onEdittextChangeFocus(View view, int position, boolean hasFocus);
    }
}
