/*
 * Binds editable goods-reference rows, each wrapped in a RecyclerItemView that slides to show a
 * delete button, and tracks the row whose menu is open. Every bind registers the adapter as that
 * row's sliding listener. onMenuIsOpen stores the opened view, and a touch-down or move on a row,
 * a row tap or a delete tap closes it. Delete taps and focus changes on the name, sale price,
 * purchase price and stock fields are sent with the current position to listeners set through the
 * setters, which must be set before rows are touched.
 */
package com.belvoro.mxj.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.GoodsReferenceBean;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnItemClickListener;
import com.belvoro.mxj.views.RecyclerItemView;

import java.util.List;

public class GoodsReferenceAdapter extends BaseQuickAdapter<GoodsReferenceBean.ListBean.ListBeanX, BaseViewHolder> implements RecyclerItemView.onSlidingButtonListener {


    public GoodsReferenceAdapter(int layoutResId, List<GoodsReferenceBean.ListBean.ListBeanX> data) {
        super(layoutResId, data);
    }

    /**
     * The one open row being tracked, or null when no menu is known to be open.
     */
    private RecyclerItemView recyclers;

    @Override
    public void onMenuIsOpen(View view) {
        // Called by RecyclerItemView when its menu opens; the stored reference is replaced, not
        // closed.
        recyclers = (RecyclerItemView) view;
    }

    @Override
    public void onDownOrMove(RecyclerItemView recycler) {
        // Any touch-down or move on a row closes the tracked menu first, so at most one menu is
        // open while the user interacts with the list.
        if (recyclers != null) {
            closeMenu();
        }
    }

    /**
     * 关闭菜单
     */
    public void closeMenu() {
        // Nulling after closing makes later calls do nothing until another menu opens.
        if (recyclers != null) {
            recyclers.closeMenu();
            recyclers = null;

        }
    }

    /**
     * Returns true and closes the menu when one was open, and false otherwise, so a caller can
     * tell whether a tap only dismissed a menu.
     */
    public boolean menuIsOpen() {
        if (recyclers != null) {
            closeMenu();
            return true;
        }
        return false;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsReferenceBean.ListBean.ListBeanX item) {
        RecyclerItemView recyclerItemView = helper.getView(R.id.slide);
        recyclerItemView.setSlidingButtonListener(this);

        // Row content width is set from UtilBox.getWindowWith on every bind, because recycled rows
        // keep the layout params of their last use.
        helper.getView(R.id.ll_item_goodsreference).getLayoutParams().width = UtilBox.getWindowWith(getContext());
        helper.getView(R.id.tv_item_goodsreference_delete).setOnClickListener(new View.OnClickListener() {//删除
            @Override
            public void onClick(View v) {
                // The menu is closed first, and the position is read at click time, so it stays
                // correct after rows above were removed; onItemClickListener must be non-null.
                menuIsOpen();
                onItemClickListener.onItemClick(v, helper.getBindingAdapterPosition());
            }
        });
        helper.getView(R.id.ll_item_goodsreference).setOnClickListener(new View.OnClickListener() {//隐藏
            @Override
            public void onClick(View v) {
                // Tapping the row body only closes an open menu and sends no event.
                menuIsOpen();
            }
        });

        // Row numbers are 1-based; position 0 shows "1".
        helper.setText(R.id.tv_item_goodsreference_code, "" + (helper.getBindingAdapterPosition() + 1))
                .setText(R.id.tv_item_goodsreference_fl, item.getCategoryName())
                .setText(R.id.et_item_goodsreference_spname, item.getProductName())
                .setText(R.id.tv_item_goodsreference_unit, item.getUnit())
                .setText(R.id.et_item_goodsreference_xsj, item.getSalesPrice())
                .setText(R.id.et_item_goodsreference_cgj, item.getPurchasePrice())
                .setText(R.id.et_item_goodsreference_sykc, item.getStoreNum())
                .setText(R.id.tv_item_goodsreference_time, item.getUpdateTime());

        // Each focus listener reads the binding position when focus changes, not when the row was
        // bound; onEdittextChangeFocusListener must be set before any of these fields gains or
        // loses focus.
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
        helper.getView(R.id.et_item_goodsreference_spname).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                onEdittextChangeFocusListener.onEdittextChangeFocus(v, helper.getBindingAdapterPosition(), hasFocus);
            }
        });

    }

    /**
     * Receives the field view, its row position and whether it gained (true) or lost (false)
     * focus.
     */
    public interface OnEdittextChangeFocusListener {
        void onEdittextChangeFocus(View view, int position, boolean hasFocus);
    }

    /**
     * Package-private and null until the setter is called.
     */
    OnEdittextChangeFocusListener onEdittextChangeFocusListener;

    public void setOnEdittextChangeFocusListener(OnEdittextChangeFocusListener onEdittextChangeFocusListener) {
        this.onEdittextChangeFocusListener = onEdittextChangeFocusListener;
    }

    /**
     * Receives delete-button taps; null until setOnItemClickListener is called.
     */
    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
