/*
 * Shows the editable lines of a return order. setOrderStatus decides whether price, quantity and
 * unit can be edited and whether the delete view shows. The status must be set before rows bind,
 * and only a re-bind applies a changed status. Focus changes on the three inputs go, with the
 * row's current position, to the listener given to setOnEdittextChangeFocusListener, which must be
 * set before any input can gain focus.
 */
package com.belvoro.mxj.adapter;

import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.ReturnOrderDetailBean;

import java.util.List;

public class THGLDetailsAdapter extends BaseQuickAdapter<ReturnOrderDetailBean.ReturnOrderBean.DetailsListBean, BaseViewHolder> {

    OnEdittextChangeFocusListener onEdittextChangeFocusListener;

    /**
     * Receives the input view whose focus changed, the row's binding position at that moment, and
     * whether that view now has focus.
     */
    public interface OnEdittextChangeFocusListener {
        void onEdittextChangeFocus(View view, int position, boolean hasFocus);
    }

    /**
     * Compared against "10" and "20" in convert. It stays null until setOrderStatus is called, and
     * null matches neither value.
     */
    private String orderStatus;

    public THGLDetailsAdapter(int layoutResId, List<ReturnOrderDetailBean.ReturnOrderBean.DetailsListBean> data) {
        super(layoutResId, data);
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ReturnOrderDetailBean.ReturnOrderBean.DetailsListBean listBean) {
        baseViewHolder
                .setText(R.id.tv_item_thgl_xq_code, (baseViewHolder.getBindingAdapterPosition() + 1) + "")
                .setText(R.id.tv_item_thgl_xq_spname, listBean.getProductName())
                .setVisible(R.id.tv_item_thgl_xq_delete, "10".equals(orderStatus));
        EditText et_item_thgl_xq_price = (EditText) baseViewHolder.getView(R.id.et_item_thgl_xq_price);
        et_item_thgl_xq_price.setText(listBean.getPrice());
        EditText et_item_thgl_xq_fjsl = (EditText) baseViewHolder.getView(R.id.et_item_thgl_xq_fjsl);
        et_item_thgl_xq_fjsl.setText(listBean.getNum());
        EditText et_item_thgl_xq_fjdw = (EditText) baseViewHolder.getView(R.id.et_item_thgl_xq_fjdw);
        et_item_thgl_xq_fjdw.setText(listBean.getUnit());
        // Status "20" locks all three inputs with a gray border, and any other status unlocks them
        // with a green one. Both branches set focusability and background because holders are
        // reused. Setting only the locked case would leave a reused row locked after its status
        // changes.
        if ("20".equals(orderStatus)) {
            et_item_thgl_xq_price.setFocusable(false);
            et_item_thgl_xq_price.setFocusableInTouchMode(false);
            et_item_thgl_xq_price.setBackground(getContext().getResources().getDrawable(R.drawable.bg_gray_border_4));
            et_item_thgl_xq_fjsl.setFocusable(false);
            et_item_thgl_xq_fjsl.setFocusableInTouchMode(false);
            et_item_thgl_xq_fjsl.setBackground(getContext().getResources().getDrawable(R.drawable.bg_gray_border_4));
            et_item_thgl_xq_fjdw.setFocusable(false);
            et_item_thgl_xq_fjdw.setFocusableInTouchMode(false);
            et_item_thgl_xq_fjdw.setBackground(getContext().getResources().getDrawable(R.drawable.bg_gray_border_4));
        } else {
            et_item_thgl_xq_price.setFocusable(true);
            et_item_thgl_xq_price.setFocusableInTouchMode(true);
            et_item_thgl_xq_price.setBackground(getContext().getResources().getDrawable(R.drawable.bg_green_border_4));
            et_item_thgl_xq_fjsl.setFocusable(true);
            et_item_thgl_xq_fjsl.setFocusableInTouchMode(true);
            et_item_thgl_xq_fjsl.setBackground(getContext().getResources().getDrawable(R.drawable.bg_green_border_4));
            et_item_thgl_xq_fjdw.setFocusable(true);
            et_item_thgl_xq_fjdw.setFocusableInTouchMode(true);
            et_item_thgl_xq_fjdw.setBackground(getContext().getResources().getDrawable(R.drawable.bg_green_border_4));
        }
        // The position is read when focus changes rather than captured at bind time, so it follows
        // inserts or removals above the row. It is RecyclerView.NO_POSITION (-1) if the holder is
        // no longer bound at that moment.
        et_item_thgl_xq_price.setOnFocusChangeListener((v, hasFocus) -> {
            onEdittextChangeFocusListener.onEdittextChangeFocus(v, baseViewHolder.getBindingAdapterPosition(), hasFocus);
        });
        et_item_thgl_xq_fjsl.setOnFocusChangeListener((v, hasFocus) -> {
            onEdittextChangeFocusListener.onEdittextChangeFocus(v, baseViewHolder.getBindingAdapterPosition(), hasFocus);
        });
        et_item_thgl_xq_fjdw.setOnFocusChangeListener((v, hasFocus) -> {
            onEdittextChangeFocusListener.onEdittextChangeFocus(v, baseViewHolder.getBindingAdapterPosition(), hasFocus);
        });
    }

    public void setOnEdittextChangeFocusListener(OnEdittextChangeFocusListener onEdittextChangeFocusListener) {
        this.onEdittextChangeFocusListener = onEdittextChangeFocusListener;
    }
}
