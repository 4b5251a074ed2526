/*
 * Binds detail rows for entering a settle price per product or material. Each row shows a striped
 * background, a 1-based index, and the name with an optional remark. It also shows the shipped and
 * ordered amounts, each with a unit chosen from packaged type, shipping type and product id. The
 * price field is locked when reportOrderStatus is "2", and the row turns yellow once its price is
 * non-zero. Price field focus changes go to the listener set by setOnEdittextChangeFocusListener
 * with the row's position.
 */
package com.belvoro.mxj.adapter;

import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.AloneFjDetailBean;
import com.belvoro.mxj.utils.UtilBox;

import java.util.List;

public class AloneLjDetailsAdapter extends BaseQuickAdapter<AloneFjDetailBean.FinReportDetailsListBean, BaseViewHolder> {

    /**
     * "2" locks the price field with a gray border; any other value, including null, leaves it
     * editable.
     */
    private String reportOrderStatus;
    public AloneLjDetailsAdapter(int layoutResId, List<AloneFjDetailBean.FinReportDetailsListBean> data) {
        super(layoutResId, data);
    }

    public void setReportOrderStatus(String reportOrderStatus) {
        this.reportOrderStatus = reportOrderStatus;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AloneFjDetailBean.FinReportDetailsListBean s) {

        // Even positions are white and odd positions get the background colour; the index shown is
        // position plus one.
        baseViewHolder.setBackgroundColor(R.id.ll_item_alonefj_details, baseViewHolder.getBindingAdapterPosition() % 2 == 0 ? getContext().getResources().getColor(R.color.white) : getContext().getResources().getColor(R.color.backgroundcolor))
        .setText(R.id.tv_item_alonelj_xq_code, (baseViewHolder.getBindingAdapterPosition() + 1) + "");

        if (TextUtils.isEmpty(s.getBeizhu())) { //备注为空
            baseViewHolder.setText(R.id.tv_item_alonelj_xq_spname, s.getProductName());
        } else {
            baseViewHolder.setText(R.id.tv_item_alonelj_xq_spname, Html.fromHtml(s.getProductName() + "<br><font color='#AD2E23'>(" + s.getBeizhu() + ")</font>"));
        }

        // For packaged type "2", an empty shipping type shows realAmount and any other shipping
        // type shows qty. Packaged types other than "0", "1" and "2" leave the shipped text
        // unchanged.
        if ("2".equals(s.getPackagedType())){ //唯一自然计量
            if (TextUtils.isEmpty(s.getChPackagedType())){ //出货类型 1自然计量 2计量单位计算
                baseViewHolder.setText(R.id.tv_item_alonelj_xq_sjchl, s.getRealAmount() + s.getRealUnit());
            }else {
                baseViewHolder.setText(R.id.tv_item_alonelj_xq_sjchl, s.getQty() + s.getRealUnit());
            }
        }else if ("1".equals(s.getPackagedType())){ //唯一计量单位计算
            baseViewHolder.setText(R.id.tv_item_alonelj_xq_sjchl, s.getRealAmount() + s.getRealUnit());
        }else if ("0".equals(s.getPackagedType())){ //不固定 需要判断是商品还是原材料
            if ("0".equals(s.getProductId())){  //原材料  商品id为 0
                if ("2".equals(s.getChPackagedType())) { //计量单位计算
                    baseViewHolder.setText(R.id.tv_item_alonelj_xq_sjchl, s.getQty() + s.getRealUnit()); //传入数量
                } else { //自然单位单位 传入实收
                    baseViewHolder.setText(R.id.tv_item_alonelj_xq_sjchl, s.getRealAmount() + s.getRealUnit());
                }
            }else {
                baseViewHolder.setText(R.id.tv_item_alonelj_xq_sjchl, s.getRealAmount() + s.getRealUnit());
            }
        }


        // Unlike the shipped amount above, an empty id also counts as raw material and shows the
        // base unit. A product uses the base unit only for packaged type "0".
        if (TextUtils.isEmpty(s.getProductId())||"0".equals(s.getProductId())){ //原材料
            baseViewHolder.setText(R.id.tv_item_alonelj_xq_xdsl, s.getPlaceAmount() + s.getBaseunitName());
        } else {
            if ("0".equals(s.getPackagedType())) {
                baseViewHolder.setText(R.id.tv_item_alonelj_xq_xdsl, s.getPlaceAmount() + s.getBaseunitName());
            } else {
                baseViewHolder.setText(R.id.tv_item_alonelj_xq_xdsl, s.getPlaceAmount() + s.getUnit());
            }
        }

        EditText etdj = baseViewHolder.getView(R.id.et_item_alonelj_xq_dj);
        // Focusability and border are set on both branches, so a reused view never keeps a
        // previous row's locked or unlocked state.
        if ("2".equals(reportOrderStatus)) {
            etdj.setFocusable(false);
            etdj.setFocusableInTouchMode(false);
            etdj.setBackground(getContext().getResources().getDrawable(R.drawable.bg_gray_border_4));
        } else {
            etdj.setFocusable(true);
            etdj.setFocusableInTouchMode(true);
            etdj.setBackground(getContext().getResources().getDrawable(R.drawable.bg_green_border_4));
        }
        etdj.setText(s.getSettlePrice());

        etdj.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The position is read when focus changes, so it reflects where the row is now.
                onEdittextChangeFocusListener.onEdittextChangeFocus(v, baseViewHolder.getBindingAdapterPosition() , hasFocus );
            }
        });

        //输入框输入监听
        UtilBox.replaceTextWatcher(etdj, new TextWatcher() {
            //输入之前调用方法
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            //输入过程中调用方法
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            //输入结束后调用
            @Override
            public void afterTextChanged(Editable s) {
                // Every dot is removed once the text starts with one, e.g. ".5" becomes "5". The
                // resulting text has no leading dot, so the nested call does nothing more.
                if (s.toString().startsWith(".")){
                    etdj.setText(s.toString().replace(".",""));
                }
            }
        });

        String s1 = etdj.getText().toString();
        // Checked after the price is set and the text watcher is attached: a non-zero price
        // turns the row yellow, and text that is not a number throws.
        if (TextUtils.isEmpty(s1) || Float.parseFloat(s1) == 0) {
            baseViewHolder.setBackgroundColor(R.id.ll_item_alonefj_details, baseViewHolder.getBindingAdapterPosition() % 2 == 0 ? getContext().getResources().getColor(R.color.white) : getContext().getResources().getColor(R.color.backgroundcolor));
        } else {
            baseViewHolder.setBackgroundColor(R.id.ll_item_alonefj_details, getContext().getResources().getColor(R.color.yellow));
        }
    }

    /**
     * Called directly from the price field's focus callback, so it must be set before any price
     * field can gain focus.
     */
    OnEdittextChangeFocusListener onEdittextChangeFocusListener;

    public void setOnEdittextChangeFocusListener(OnEdittextChangeFocusListener onEdittextChangeFocusListener) {
        this.onEdittextChangeFocusListener = onEdittextChangeFocusListener;
    }

    public interface OnEdittextChangeFocusListener {
        void onEdittextChangeFocus(View view, int positon, boolean hasFocus);
    }
}
