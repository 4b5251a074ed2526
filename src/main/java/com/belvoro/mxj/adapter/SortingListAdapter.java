/*
 * Lists the items to be sorted, with each row showing the customer, the product, the ordered
 * quantity and, optionally, the category. Two fields are editable: the sorted quantity and the
 * actual unit. convert decides whether each field can be edited from the report status and the
 * product and material ids. It also swaps the quantity field's TextWatcher, so that a recycled
 * view has exactly one watcher. Focus changes are passed to OnEdittextChangeFocusListener together
 * with the other field of the pair, and getEditTextList exposes every quantity field that has been
 * bound.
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
import com.belvoro.mxj.bean.SortingListBean;
import com.belvoro.mxj.utils.UtilBox;

import java.util.ArrayList;
import java.util.List;

public class SortingListAdapter extends BaseQuickAdapter<SortingListBean.ListBean, BaseViewHolder> {
    private boolean isShowGoodsType;//是否显示商品分类
    //定义一个保存EditText的集合
    private List<EditText> editTextList = new ArrayList<>();

    public SortingListAdapter(int layoutResId, List<SortingListBean.ListBean> data) {
        super(layoutResId, data);
    }

    public void setShowGoodsType(boolean showGoodsType) {
        isShowGoodsType = showGoodsType;
    }

    /**
     * Returns the adapter's own list, which holds one entry per distinct quantity view that has
     * been bound, not one per data item.
     */
    public List<EditText> getEditTextList() {
        return editTextList;
    }



    @Override
    protected void convert(BaseViewHolder helper, SortingListBean.ListBean item) {
        // The print label is shown when either UtilBox flag is true and hidden otherwise;
        // setGone(id, false) makes the view visible.
        if (UtilBox.isShowWifiBiaoQ() || UtilBox.isShowLyBiaoQ()){
            helper.setGone(R.id.tv_item_sortinglist_print,false);
        }else {
            helper.setGone(R.id.tv_item_sortinglist_print,true);
        }
        // Rows are striped white and backgroundcolor by even and odd position. The category column
        // is hidden unless setShowGoodsType(true) was called before binding.
        helper.setBackgroundColor(R.id.ll_item_sortinglist,
                ((helper.getBindingAdapterPosition() % 2)==0)?getContext().getResources().getColor(R.color.white)
                        : getContext().getResources().getColor(R.color.backgroundcolor))
                .setText(R.id.tv_item_sortinglist_code,""+(helper.getBindingAdapterPosition()+1))
                .setText(R.id.tv_item_sortinglist_khname,item.getCustomerName())
                .setText(R.id.tv_item_sortinglist_spname,item.getProductName())
                .setText(R.id.tv_item_sortinglist_xdnum,item.getXdsl())
                .setText(R.id.tv_item_sortinglist_spfl,item.getOnecategoryName())
                .setGone(R.id.tv_item_sortinglist_spfl,!isShowGoodsType);
        EditText etFjsl = helper.getView(R.id.et_item_sortinglist_fjsl);
        EditText etFjdw = helper.getView(R.id.et_item_sortinglist_fjdw);
        // Each view is added once; recycled views stay in the list and show whichever row they
        // were last bound to.
        if (!editTextList.contains(etFjsl)) {
            editTextList.add(etFjsl);
        }
        // Report status "2" locks both fields: they cannot take focus and get the gray border.
        if("2".equals(item.getReportOrderStatus())){
            etFjdw.setFocusable(false);
            etFjdw.setFocusableInTouchMode(false);
            etFjdw.setBackground(getContext().getResources().getDrawable(R.drawable.bg_gray_border_4));
            etFjsl.setFocusable(false);
            etFjsl.setFocusableInTouchMode(false);
            etFjsl.setBackground(getContext().getResources().getDrawable(R.drawable.bg_gray_border_4));
        }else {
            etFjsl.setFocusable(true);
            etFjsl.setFocusableInTouchMode(true);
            etFjsl.setBackground(getContext().getResources().getDrawable(R.drawable.bg_green_border_4));
            // Otherwise the quantity is always editable, but the unit is editable only when
            // neither productId nor materialId is a non-empty value other than "0". For example,
            // productId "0" with an empty materialId leaves the unit editable, while productId
            // "12" locks it.
            if (!TextUtils.isEmpty(item.getProductId()) && !"0".equals(item.getProductId())){//成品
                etFjdw.setFocusable(false);
                etFjdw.setFocusableInTouchMode(false);
                etFjdw.setBackground(getContext().getResources().getDrawable(R.drawable.bg_gray_border_4));
            }else if (!TextUtils.isEmpty(item.getMaterialId()) && !"0".equals(item.getMaterialId())){//配方
                etFjdw.setFocusable(false);
                etFjdw.setFocusableInTouchMode(false);
                etFjdw.setBackground(getContext().getResources().getDrawable(R.drawable.bg_gray_border_4));
            }else {
                etFjdw.setFocusable(true);
                etFjdw.setFocusableInTouchMode(true);
                etFjdw.setBackground(getContext().getResources().getDrawable(R.drawable.bg_green_border_4));
            }

        }
        // The quantity watcher from an earlier bind is removed before the text is set.
        Object oldFjslWatcher = etFjsl.getTag(R.id.et_item_sortinglist_fjsl);
        if (oldFjslWatcher instanceof TextWatcher) {
            etFjsl.removeTextChangedListener((TextWatcher) oldFjslWatcher);
        }
        // The text is set while no watcher is attached, so loading a row's data does not trigger
        // the dot handling.
        etFjdw.setText(item.getRealUnit());
        etFjsl.setText(item.getChl());
        etFjdw.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Reports the row's current position and hands over the quantity field as the
                // partner of the unit field.
                onEdittextChangeFocusListener.onEdittextChangeFocus(v,helper.getAdapterPosition(),hasFocus,etFjsl);
            }
        });
       etFjsl.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Works the same way in the other direction, passing the unit field as the partner
                // of the quantity field.
                onEdittextChangeFocusListener.onEdittextChangeFocus(v,helper.getAdapterPosition(),hasFocus,etFjdw);
            }
        });
        // One watcher per bind; the previous one was removed above, so a view keeps a single
        // watcher.
        TextWatcher fjslWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (TextUtils.isEmpty(s) && start == 0 && before == 0){
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // drop the dots when the input starts with one
                if (s.toString().startsWith(".")){
                    // Setting the text fires this watcher again. The repeat stops because the new
                    // text no longer starts with a dot, since every dot is removed, not just the
                    // first. For example, ".5" becomes "5" and ".5.2" becomes "52".
                    etFjsl.setText(s.toString().replace(".",""));
                }
            }
        };
        etFjsl.addTextChangedListener(fjslWatcher);
        // The watcher is stored under the field's own id as the tag key, so that the next bind of
        // this view can find and remove it.
        etFjsl.setTag(R.id.et_item_sortinglist_fjsl, fjslWatcher);
    }


    /**
     * Must be set before either field can gain focus, because the callbacks use it without a null
     * check.
     */
    OnEdittextChangeFocusListener onEdittextChangeFocusListener;
    public interface OnEdittextChangeFocusListener{
        void onEdittextChangeFocus(View view, int position, boolean hasFocus, EditText editText);
    }
    public void setOnEdittextChangeFocusListener(OnEdittextChangeFocusListener onEdittextChangeFocusListener) {
        this.onEdittextChangeFocusListener = onEdittextChangeFocusListener;
    }
}
