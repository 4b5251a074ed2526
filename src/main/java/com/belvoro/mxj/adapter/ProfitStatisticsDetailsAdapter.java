/*
 * Binds the editable rows of a profit detail table. convert fills customer, product, shipping
 * unit, sale price, purchase price and profit, stripes rows by position, and locks the sale price
 * field when the row's report order status is "2". Focus changes on both price fields go, with the
 * row position and the field itself, to the single listener stored by
 * setOnEdittextChangeFocusListener. That listener must be registered before any field can take
 * focus. Both price fields also get a watcher that strips dots from input starting with a dot.
 */
package com.belvoro.mxj.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.SortingListBean;
import com.belvoro.mxj.utils.UtilBox;

import java.util.List;

public class ProfitStatisticsDetailsAdapter extends BaseQuickAdapter<SortingListBean.ListBean, BaseViewHolder> {
    public ProfitStatisticsDetailsAdapter(int layoutResId, List<SortingListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SortingListBean.ListBean listBean) {
        // Rows alternate by bound position: 0 is white, 1 is backgroundcolor, 2 is white again.
        // The serial column shows position plus one, so the third row reads "3".
        baseViewHolder
                .setBackgroundColor(R.id.ll_item_profitstatisticsxq, baseViewHolder.getBindingAdapterPosition() % 2 == 0 ? getContext().getResources().getColor((R.color.white)) : getContext().getResources().getColor(R.color.backgroundcolor))
                .setText(R.id.tv_item_profitstatisticsxq_code, (baseViewHolder.getBindingAdapterPosition() + 1) + "")
                .setText(R.id.tv_item_profitstatisticsxq_khname, listBean.getCustomerName())//客户
                .setText(R.id.tv_item_profitstatisticsxq_spname, listBean.getProductName())//商品
                .setText(R.id.tv_item_profitstatisticsxq_chunit, listBean.getChunit())//出货单位
                .setText(R.id.et_item_profitstatisticsxq_saleprice, listBean.getSettlePrice())//销售单价
                .setText(R.id.et_item_profitstatisticsxq_buyprice, listBean.getInPrice())//采购单价
                .setText(R.id.tv_item_profitstatisticsxq_profit, listBean.getProfit());//利润
        EditText etSaleP = baseViewHolder.getView(R.id.et_item_profitstatisticsxq_saleprice);
        EditText etBuyP = baseViewHolder.getView(R.id.et_item_profitstatisticsxq_buyprice);
        // Both branches set focusability and background on every bind because row views are
        // recycled. Setting only the locked state would leave a reused field locked on an editable
        // row. The purchase price field's focusability is never changed by this code.
        if ("2".equals(listBean.getReportOrderStatus())) {
            etSaleP.setFocusable(false);
            etSaleP.setFocusableInTouchMode(false);
            etSaleP.setBackground(getContext().getResources().getDrawable(R.drawable.bg_gray_border_4));

        } else {
            etSaleP.setFocusable(true);
            etSaleP.setFocusableInTouchMode(true);
            etSaleP.setBackground(getContext().getResources().getDrawable(R.drawable.bg_green_border_4));
        }

        // The listener field and the holder's position are read when focus changes, not at bind
        // time. So the callback gets the most recently registered listener and the row's current
        // position. A focus change with no listener registered dereferences null.
        etSaleP.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                onEdittextChangeFocusListener.onEdittextChangeFocus(view, baseViewHolder.getAdapterPosition(), b, etSaleP);
            }
        });
        etBuyP.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                onEdittextChangeFocusListener.onEdittextChangeFocus(view, baseViewHolder.getAdapterPosition(), b, etBuyP);
            }
        });
        UtilBox.replaceTextWatcher(etSaleP, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Input that begins with a dot has every dot removed, not only the first: ".5"
                // becomes "5" and ".5.2" becomes "52". The setText call fires this watcher again,
                // but the new text no longer starts with a dot, so it stops after one pass.
                if (editable.toString().startsWith(".")) {
                    etSaleP.setText(editable.toString().replace(".", ""));
                }
            }
        });
        UtilBox.replaceTextWatcher(etBuyP, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().startsWith(".")) {
                    etBuyP.setText(editable.toString().replace(".", ""));
                }
            }
        });
    }

    /**
     * One listener shared by both price fields of every row.
     */
    OnEdittextChangeFocusListener onEdittextChangeFocusListener;

    public void setOnEdittextChangeFocusListener(OnEdittextChangeFocusListener onEdittextChangeFocusListener) {
        this.onEdittextChangeFocusListener = onEdittextChangeFocusListener;
    }

    public interface OnEdittextChangeFocusListener {
        void onEdittextChangeFocus(View view, int position, boolean hasFoucs, EditText editText);
    }
}
