/*
 * Binds the same GoodsReferenceBean rows as GoodsReferenceAdapter but without the sliding menu or
 * delete button. Each row shows a "N. " number label, name, unit, sale price, purchase price,
 * stock and an update time with a "修改时间：" prefix. Focus changes on the four editable fields go to
 * a listener of type GoodsReferenceAdapter.OnEdittextChangeFocusListener, so one implementation
 * can serve both adapters.
 */
package com.belvoro.mxj.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.GoodsReferenceBean;

import java.util.List;

public class GoodsReferenceAdapter2 extends BaseQuickAdapter<GoodsReferenceBean.ListBean.ListBeanX, BaseViewHolder> {


    public GoodsReferenceAdapter2(int layoutResId, List<GoodsReferenceBean.ListBean.ListBeanX> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsReferenceBean.ListBean.ListBeanX item) {
        // Position 0 gives "1. "; category name is not bound in this layout, unlike
        // GoodsReferenceAdapter.
        helper.setText(R.id.tv_item_goodsreference_code, "" + (helper.getBindingAdapterPosition() + 1) + ". ")
                .setText(R.id.et_item_goodsreference_spname, item.getProductName())
                .setText(R.id.tv_item_goodsreference_unit, item.getUnit())
                .setText(R.id.et_item_goodsreference_xsj, item.getSalesPrice())
                .setText(R.id.et_item_goodsreference_cgj, item.getPurchasePrice())
                .setText(R.id.et_item_goodsreference_sykc, item.getStoreNum())
                .setText(R.id.tv_item_goodsreference_time, "修改时间：" + item.getUpdateTime());

        // The position is read when focus changes, so it reflects the row's current place in the
        // list; the listener must be set before any field gains or loses focus.
        helper.getView(R.id.et_item_goodsreference_spname).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                onEdittextChangeFocusListener.onEdittextChangeFocus(v, helper.getBindingAdapterPosition(), hasFocus);
            }
        });
        helper.getView(R.id.et_item_goodsreference_xsj).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                onEdittextChangeFocusListener.onEdittextChangeFocus(v, helper.getBindingAdapterPosition(), hasFocus);
            }
        });
        helper.getView(R.id.et_item_goodsreference_cgj).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                onEdittextChangeFocusListener.onEdittextChangeFocus(v, helper.getBindingAdapterPosition(), hasFocus);
            }
        });
        helper.getView(R.id.et_item_goodsreference_sykc).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                onEdittextChangeFocusListener.onEdittextChangeFocus(v, helper.getBindingAdapterPosition(), hasFocus);
            }
        });

    }

    public interface OnEdittextChangeFocusListener {
        void onEdittextChangeFocus(View view, int position, boolean hasFocus);
    }

    /**
     * Typed with GoodsReferenceAdapter's interface, so callers pass that type through
     * setOnEdittextChangeFocusListener; null until set.
     */
    GoodsReferenceAdapter.OnEdittextChangeFocusListener onEdittextChangeFocusListener;

    public void setOnEdittextChangeFocusListener(GoodsReferenceAdapter.OnEdittextChangeFocusListener onEdittextChangeFocusListener) {
        this.onEdittextChangeFocusListener = onEdittextChangeFocusListener;
    }
}
