package com.belvoro.mxj.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.BJDGoodsBean;

import java.util.List;

/**
 * Goods of a quotation sheet being created: number, and name, unit and price edited in place.
 * Edits are written straight into the row's bean, which the screen later submits.
 */
public class BJBGoogsAdapter extends BaseQuickAdapter<BJDGoodsBean, BaseViewHolder> {
    public BJBGoogsAdapter(int layoutResId, List<BJDGoodsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BJDGoodsBean item) {
        baseViewHolder.setText(R.id.tv_item_bjbadd_code, (baseViewHolder.getBindingAdapterPosition() + 1) + "");
        bindEdit(baseViewHolder.getView(R.id.et_item_bjbadd_name), item.getGoodsName(), new OnTextListener() {
            @Override
            public void onText(String text) {
                item.setGoodsName(text);
            }
        });
        bindEdit(baseViewHolder.getView(R.id.et_item_bjbadd_unit), item.getPlaceUnit(), new OnTextListener() {
            @Override
            public void onText(String text) {
                item.setPlaceUnit(text);
            }
        });
        bindEdit(baseViewHolder.getView(R.id.et_item_bjbadd_price), item.getUnitPrice(), new OnTextListener() {
            @Override
            public void onText(String text) {
                item.setUnitPrice(text);
            }
        });
    }

    /**
     * Shows the value and replaces the watcher left by an earlier bind of the same view, so typing
     * only ever updates the bean now shown in it.
     */
    private void bindEdit(EditText editText, String value, OnTextListener listener) {
        Object old = editText.getTag(R.id.et_item_bjbadd_name);
        if (old instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) old);
        }
        editText.setText(value);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                listener.onText(s.toString().trim());
            }
        };
        editText.addTextChangedListener(watcher);
        editText.setTag(R.id.et_item_bjbadd_name, watcher);
    }

    private interface OnTextListener {
        void onText(String text);
    }
}
