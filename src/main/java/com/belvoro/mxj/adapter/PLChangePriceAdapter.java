/*
 * Lists products for bulk price changes, showing a striped row with a 1-based number, the product
 * name, the unit and two editable prices. The second price column appears only when the
 * "isShowLJCGJ" preference is true. Edited text is not written back to the beans here; instead
 * each edit field reports focus changes, with the row position, to OnEdittextChangeFocusListener.
 */
package com.belvoro.mxj.adapter;

import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.PLChangePriceBean;
import com.belvoro.mxj.utils.SharedPreferenceUtil;

import java.util.List;

public class PLChangePriceAdapter extends BaseQuickAdapter<PLChangePriceBean.ListBean, BaseViewHolder> {
    public PLChangePriceAdapter(int layoutId, List<PLChangePriceBean.ListBean> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PLChangePriceBean.ListBean s) {
        // The position is used both for striping and for the shown number, so position 0 is a
        // white row labelled "1".
        baseViewHolder.setBackgroundColor(R.id.ll_item_plgj, baseViewHolder.getBindingAdapterPosition() % 2 == 0 ? getContext().getResources().getColor(R.color.white) : getContext().getResources().getColor(R.color.backgroundcolor))
                .setText(R.id.tv_item_plgj_code, "" + (baseViewHolder.getBindingAdapterPosition() + 1))
                .setText(R.id.tv_item_plgj_spname, s.getProductName())
                .setText(R.id.tv_item_plgj_chunit, s.getBaseunitName())
                .setGone(R.id.ll_item_plgj_cgj, !SharedPreferenceUtil.getBooleanData("isShowLJCGJ"));
        EditText editText = baseViewHolder.getView(R.id.et_item_plgj_xsj);
        // Binding overwrites the field with the bean's value, so any text typed but not stored in
        // the bean is lost when the row rebinds.
        editText.setText(s.getXsj());
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // The position is read at the moment focus changes. The listener must be set
                // before any edit field gains or loses focus, or this throws a
                // NullPointerException.
                onEdittextChangeFocusListener.onEdittextChangeFocus(view, baseViewHolder.getBindingAdapterPosition(), b);
            }
        });
        EditText editText2 = baseViewHolder.getView(R.id.et_item_plgj_cgj);
        editText2.setText(s.getCgj());
        editText2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                onEdittextChangeFocusListener.onEdittextChangeFocus(view, baseViewHolder.getBindingAdapterPosition(), b);
            }
        });
    }

    OnEdittextChangeFocusListener onEdittextChangeFocusListener;

    public void setOnEdittextChangeFocusListener(OnEdittextChangeFocusListener onEdittextChangeFocusListener) {
        this.onEdittextChangeFocusListener = onEdittextChangeFocusListener;
    }

    public interface OnEdittextChangeFocusListener {
        void onEdittextChangeFocus(View view, int position, boolean focus);
    }
}
