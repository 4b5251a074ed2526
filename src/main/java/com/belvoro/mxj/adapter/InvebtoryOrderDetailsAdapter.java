/*
 * Binds editable detail rows of an inventory order: index, product name, count, unit, price and
 * subtotal. The checkStatus field decides on each bind whether the four edit fields are locked or
 * editable and whether the delete button shows. Focus changes on the four fields are forwarded
 * with the row's position to a listener the host sets. The count and price fields also strip dots
 * from input that begins with one. The host must call setCheckStatus and
 * setOnEdittextChangeFocusListener, then rebind the rows, for a change to show.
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
import com.belvoro.mxj.bean.ReturnOrderOfSaleDetailsBean;
import com.belvoro.mxj.utils.UtilBox;

import java.util.List;

public class InvebtoryOrderDetailsAdapter extends BaseQuickAdapter<ReturnOrderOfSaleDetailsBean.ListBean, BaseViewHolder> {

    /**
     * Receives every focus change of the name, count, unit and price fields. It must be set before
     * any of them can gain focus, because each focus handler calls it directly.
     */
    OnEdittextChangeFocusListener onEdittextChangeFocusListener;

    /**
     * Only the value "2" locks the rows. Any other value, including null before the setter is
     * called, leaves them editable.
     */
    private String checkStatus;

    /**
     * Changing the status has no effect on rows already on screen until they are bound again.
     */
    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public InvebtoryOrderDetailsAdapter(int layoutResId, List<ReturnOrderOfSaleDetailsBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ReturnOrderOfSaleDetailsBean.ListBean listBean) {
        // The index is position plus one, with the parentheses making the addition run first:
        // position 0 gives "1". The subtotal is shown as returned and is not recomputed from count
        // and price here.
        baseViewHolder.setText(R.id.tv_item_pydxq_code, "" + (baseViewHolder.getBindingAdapterPosition() + 1))
                .setText(R.id.et_item_pydxq_name, listBean.getProductName())
                .setText(R.id.et_item_pydxq_count, listBean.getNum())
                .setText(R.id.et_item_pydxq_unit, listBean.getUnit())
                .setText(R.id.et_item_pydxq_price, listBean.getPrice())
                .setText(R.id.tv_item_bdddxq_total, listBean.getSubtotal());

        EditText nameEdit = baseViewHolder.getView(R.id.et_item_pydxq_name);
        EditText etCount = baseViewHolder.getView(R.id.et_item_pydxq_count);
        EditText unitEdit = baseViewHolder.getView(R.id.et_item_pydxq_unit);
        EditText etPrice = baseViewHolder.getView(R.id.et_item_pydxq_price);

        // Both branches set focusability, background and delete visibility on all four fields.
        // Because of this, a recycled holder never keeps the locked or editable look of the row it
        // showed before.
        if (TextUtils.equals("2", checkStatus)) {
            nameEdit.setFocusable(false);
            nameEdit.setFocusableInTouchMode(false);
            nameEdit.setBackground(getContext().getResources().getDrawable(R.drawable.bg_gray_border_4));
            etCount.setFocusable(false);
            etCount.setFocusableInTouchMode(false);
            etCount.setBackground(getContext().getResources().getDrawable(R.drawable.bg_gray_border_4));
            unitEdit.setFocusable(false);
            unitEdit.setFocusableInTouchMode(false);
            unitEdit.setBackground(getContext().getResources().getDrawable(R.drawable.bg_gray_border_4));
            etPrice.setFocusable(false);
            etPrice.setFocusableInTouchMode(false);
            etPrice.setBackground(getContext().getResources().getDrawable(R.drawable.bg_gray_border_4));
            baseViewHolder.setGone(R.id.tv_item_pydxq_delete, true);
        } else {
            nameEdit.setFocusable(true);
            nameEdit.setFocusableInTouchMode(true);
            nameEdit.setBackground(getContext().getResources().getDrawable(R.drawable.bg_green_border_4));

            etCount.setFocusable(true);
            etCount.setFocusableInTouchMode(true);
            etCount.setBackground(getContext().getResources().getDrawable(R.drawable.bg_green_border_4));

            unitEdit.setFocusable(true);
            unitEdit.setFocusableInTouchMode(true);
            unitEdit.setBackground(getContext().getResources().getDrawable(R.drawable.bg_green_border_4));

            etPrice.setFocusable(true);
            etPrice.setFocusableInTouchMode(true);
            etPrice.setBackground(getContext().getResources().getDrawable(R.drawable.bg_green_border_4));

            baseViewHolder.setGone(R.id.tv_item_pydxq_delete, false);

        }


        // The position is read when focus changes rather than captured at bind, so it stays
        // correct after rows move. It can be RecyclerView.NO_POSITION (-1) if the holder is no
        // longer bound.
        nameEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                onEdittextChangeFocusListener.onEdittextChangeFocus(v, baseViewHolder.getBindingAdapterPosition(), hasFocus);

            }
        });
        etCount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                onEdittextChangeFocusListener.onEdittextChangeFocus(v, baseViewHolder.getBindingAdapterPosition(), hasFocus);

            }
        });


        // The watcher from the previous bind is kept as the view's tag and removed before a new
        // one is added, so a recycled holder keeps a single watcher.
        UtilBox.replaceTextWatcher(etCount, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String inputStr = s.toString();
                // If the text starts with ".", every dot is removed, so ".5" becomes "5" and
                // ".5.2" becomes "52". The setText call runs this watcher again, but the new text
                // no longer starts with a dot, so it stops there. Text like "1." is left as typed.
                if (inputStr.startsWith(".")) {
                    etCount.setText(s.toString().replace(".", ""));
                }
            }
        });

        unitEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                onEdittextChangeFocusListener.onEdittextChangeFocus(v, baseViewHolder.getBindingAdapterPosition(), hasFocus);

            }
        });
        etPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                onEdittextChangeFocusListener.onEdittextChangeFocus(v, baseViewHolder.getBindingAdapterPosition(), hasFocus);

            }
        });


        // Same leading-dot rule as the count field, and the same single watcher kept across
        // rebinds.
        UtilBox.replaceTextWatcher(etPrice, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String inputStr = s.toString();
                if (inputStr.startsWith(".")) {
                    etPrice.setText(s.toString().replace(".", ""));
                }
            }
        });

    }

    /**
     * Hosts register here to learn which row's field gained or lost focus. The view argument tells
     * them which of the four fields it was.
     */
    public void setOnEdittextChangeFocusListener(OnEdittextChangeFocusListener onEdittextChangeFocusListener) {
        this.onEdittextChangeFocusListener = onEdittextChangeFocusListener;
    }

    /**
     * position is the binding adapter position at the moment of the focus change.
     */
    public interface OnEdittextChangeFocusListener {
        void onEdittextChangeFocus(View view, int position, boolean hasFocus);
    }

}
