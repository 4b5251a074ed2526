/*
 * Renders one editable row per report detail line, showing a product's quantities and prices and
 * letting the user edit the settle price, purchase price, original price and discount in place.
 * Each bind reads flags from SharedPreferenceUtil to decide which price columns are visible. It
 * then picks the quantity and unit text from the packaging fields and fills the edit fields from
 * the bean. Focus changes in the price and discount fields go to the single listener registered
 * through setOnEdittextChangeFocusListener, with the row position read at the moment focus
 * changes.
 */
package com.belvoro.mxj.adapter;

import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.AloneFjDetailBean;
import com.belvoro.mxj.utils.DecimalPointFilter;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.UtilBox;

import java.util.List;

/**
 * Views come from the layout id passed to the constructor; every id used in convert must exist in
 * that layout.
 */
public class AloneLjDetailsAdapterNew extends BaseQuickAdapter<AloneFjDetailBean.FinReportDetailsListBean, BaseViewHolder> {
    /**
     * Set through setOnEdittextChangeFocusListener and called without a null check by all four
     * focus listeners, so it has to be set before any row field can gain focus.
     */
    OnEdittextChangeFocusListener onEdittextChangeFocusListener;

    public AloneLjDetailsAdapterNew(int layoutResId, List<AloneFjDetailBean.FinReportDetailsListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AloneFjDetailBean.FinReportDetailsListBean listBean) {

        // The floating-value column can only show when the purchase-price column does, because the
        // else branch hides both regardless of showFuDongZhi.
        if (SharedPreferenceUtil.getBooleanData("isShowLJCGJ")) {
            baseViewHolder.setGone(R.id.ll_item_aloneljnew_xq_cgj, false)
                    .setGone(R.id.ll_item_aloneljnew_xq_fdz, !SharedPreferenceUtil.getBooleanData("showFuDongZhi"));
        } else {
            baseViewHolder.setGone(R.id.ll_item_aloneljnew_xq_cgj, true)
                    .setGone(R.id.ll_item_aloneljnew_xq_fdz, true);

        }
        // The original-price and discount columns share the isShowZK flag, so they are always
        // shown or hidden together.
        baseViewHolder.setGone(R.id.ll_item_aloneljnew_xq_yuan, !SharedPreferenceUtil.getBooleanData("isShowZK"))
                .setGone(R.id.ll_item_aloneljnew_xq_zk, !SharedPreferenceUtil.getBooleanData("isShowZK"));
        // Zebra colouring by position parity: position 0 gets white, position 1 gets
        // backgroundcolor. The index label is position + 1, so the first row reads "1". The colour
        // may be replaced further down once the settle price is known.
        baseViewHolder.setBackgroundColor(R.id.ll_item_aloneljnew_details, baseViewHolder.getBindingAdapterPosition() % 2 == 0 ? getContext().getResources().getColor(R.color.white) : getContext().getResources().getColor(R.color.backgroundcolor))
                .setText(R.id.tv_item_aloneljnew_xq_code, baseViewHolder.getBindingAdapterPosition() + 1 + "")

                .setText(R.id.tv_item_aloneljnew_xq_spname, listBean.getProductName());

        // The remark is shown in parentheses, so "cold" appears as "(cold)", and it is hidden when
        // empty.
        if (TextUtils.isEmpty(listBean.getBeizhu())) {
            baseViewHolder.setGone(R.id.tv_item_aloneljnew_xq_bz, true);
        } else {
            baseViewHolder.setGone(R.id.tv_item_aloneljnew_xq_bz, false)
                    .setText(R.id.tv_item_aloneljnew_xq_bz, "(" + listBean.getBeizhu() + ")");
        }
        // Chooses which amount is shown with realUnit. Type "2" shows qty only when chPackagedType
        // is set; type "0" shows qty only for productId "0" with chPackagedType "2"; every other
        // listed case shows realAmount. Other packagedType values set nothing here.
        if ("2".equals(listBean.getPackagedType())) {
            if (TextUtils.isEmpty(listBean.getChPackagedType())) {
                baseViewHolder.setText(R.id.tv_item_aloneljnew_xq_sjchl, listBean.getRealAmount() + listBean.getRealUnit());
            } else {
                baseViewHolder.setText(R.id.tv_item_aloneljnew_xq_sjchl, listBean.getQty() + listBean.getRealUnit());

            }
        } else if ("1".equals(listBean.getPackagedType())) {
            baseViewHolder.setText(R.id.tv_item_aloneljnew_xq_sjchl, listBean.getRealAmount() + listBean.getRealUnit());
        } else if ("0".equals(listBean.getPackagedType())) {
            if (!"0".equals(listBean.getProductId())) {
                baseViewHolder.setText(R.id.tv_item_aloneljnew_xq_sjchl, listBean.getRealAmount() + listBean.getRealUnit());

            } else {
                if ("2".equals(listBean.getChPackagedType())) {
                    baseViewHolder.setText(R.id.tv_item_aloneljnew_xq_sjchl, listBean.getQty() + listBean.getRealUnit());
                } else {
                    baseViewHolder.setText(R.id.tv_item_aloneljnew_xq_sjchl, listBean.getRealAmount() + listBean.getRealUnit());
                }
            }
        }

        // Ordered amount unit: a real product (productId neither empty nor "0") uses baseunitName
        // for packagedType "0" and unit otherwise. An empty or "0" productId always uses
        // baseunitName.
        if (!TextUtils.isEmpty(listBean.getProductId()) && !"0".equals(listBean.getProductId())) {
            if ("0".equals(listBean.getPackagedType())) {
                baseViewHolder.setText(R.id.tv_item_aloneljnew_xq_xdsl, listBean.getPlaceAmount() + listBean.getBaseunitName());
            } else {
                baseViewHolder.setText(R.id.tv_item_aloneljnew_xq_xdsl, listBean.getPlaceAmount() + listBean.getUnit());

            }
        } else {
            baseViewHolder.setText(R.id.tv_item_aloneljnew_xq_xdsl, listBean.getPlaceAmount() + listBean.getBaseunitName());

        }

        EditText etdj = baseViewHolder.getView(R.id.et_item_aloneljnew_xq_dj);
        EditText etcgj = baseViewHolder.getView(R.id.et_item_aloneljnew_xq_cgj);
        TextView tfdz = baseViewHolder.getView(R.id.et_item_aloneljnew_xq_fdz);
        EditText ettv_item_bdljdetails_yjjg = baseViewHolder.getView(R.id.et_item_aloneljnew_xq_yuan);
        EditText ettv_item_bdljdetails_zk = baseViewHolder.getView(R.id.et_item_aloneljnew_xq_zk);
        // Text is set before the watcher below is replaced, so on a recycled view the watcher from
        // the previous bind runs on this set too.
        etdj.setText(listBean.getSettlePrice());

//获取输入焦点
        etdj.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The position is read when focus changes rather than captured at bind time, so it
                // follows the row if items move.
                onEdittextChangeFocusListener.onEdittextChangeFocus(v, baseViewHolder.getBindingAdapterPosition(), hasFocus);

            }
        });
        //以小数点开头时去掉小数点
        UtilBox.replaceTextWatcher(etdj, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                String new_money = s.toString();

                // replace removes every dot, not just the leading one. For example, ".5.2" becomes
                // "52". The setText call runs this watcher again with "52", which no longer starts
                // with a dot, so the recursion stops there.
                if (new_money.startsWith(".")) {
                    etdj.setText(new_money.replace(".", ""));
                }

            }
        });
        etcgj.setText(listBean.getInPrice());
        //获取采购价焦点
        etcgj.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                onEdittextChangeFocusListener.onEdittextChangeFocus(v, baseViewHolder.getBindingAdapterPosition(), hasFocus);


            }
        });
        //以小数点开头时去掉小数点
        UtilBox.replaceTextWatcher(etcgj, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String new_money = s.toString();

                if (new_money.startsWith(".")) {
                    // Same leading-dot rule as the settle price, applied to the purchase price
                    // field.
                    etcgj.setText(new_money.replace(".", ""));
                }

            }
        });

        tfdz.setText(listBean.getFudongzhi());


        // Reads the settle price back from the field after setText, so the check sees any leading
        // dot already removed by the watcher.
        String txtnull = etdj.getText().toString();

        // A row whose settle price is empty or parses to zero, such as "0.00", keeps its parity
        // colour. A price such as "12.5" turns the row yellow.
        if (TextUtils.isEmpty(txtnull) || Float.parseFloat(txtnull) == 0) {
            baseViewHolder.setBackgroundColor(R.id.ll_item_aloneljnew_details, baseViewHolder.getBindingAdapterPosition() % 2 == 0 ? getContext().getResources().getColor(R.color.white) : getContext().getResources().getColor(R.color.backgroundcolor));

        } else {
            baseViewHolder.setBackgroundColor(R.id.ll_item_aloneljnew_details, getContext().getResources().getColor(R.color.yellow));
        }

        ettv_item_bdljdetails_yjjg.setText(listBean.getYuanjia());


        //获取焦点
        ettv_item_bdljdetails_yjjg.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                onEdittextChangeFocusListener.onEdittextChangeFocus(v, baseViewHolder.getBindingAdapterPosition(), hasFocus);

            }
        });


        //限制折扣范围
        ettv_item_bdljdetails_zk.setText(listBean.getZhekou());
        // Accepts a keystroke only if the text as it would read after the edit parses to at most
        // 1; unparsable results are rejected.
        ettv_item_bdljdetails_zk.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                try {
                    // A deletion that leaves the text empty parses as a failure and returns "",
                    // which keeps the deletion since nothing is being inserted.
                    String result = dest.subSequence(0, dstart).toString()
                            + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
                    // Example: with "0.5" in the field, typing "1" at the end gives "0.51", which
                    // is kept. With "1" in the field, typing "2" gives "12", which is dropped.
                    double value = Double.parseDouble(result);
                    UtilBox.Log("输入内容==" + value);
                    if (value <= 1) {
                        // Returning null keeps the inserted characters exactly as typed.
                        return null;
                    }
                } catch (NumberFormatException e) {
                }
                // An empty replacement drops the inserted characters and leaves the field
                // unchanged.
                return "";
            }
        }, new DecimalPointFilter(2)});
//获取焦点
        ettv_item_bdljdetails_zk.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                onEdittextChangeFocusListener.onEdittextChangeFocus(v, baseViewHolder.getBindingAdapterPosition(), hasFocus);

            }
        });

    }

    /**
     * Replaces any earlier listener; only one is held for all rows.
     */
    public void setOnEdittextChangeFocusListener(OnEdittextChangeFocusListener onEdittextChangeFocusListener) {
        this.onEdittextChangeFocusListener = onEdittextChangeFocusListener;
    }

    //判断值是否在范围内
    private boolean isValid(String s) {
        return !s.isEmpty() && !(Double.parseDouble(s) >= 1.0);
    }

    public interface OnEdittextChangeFocusListener {
        /**
         * et is the field whose focus changed and position is its row's binding position.
         */
        public void onEdittextChangeFocus(View et, int position, boolean hasFocus);
    }


}
