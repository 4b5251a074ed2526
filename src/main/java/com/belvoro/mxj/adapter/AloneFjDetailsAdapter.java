/*
 * Binds editable detail rows where an actual quantity and unit are entered per product or
 * material. Each bind reads UtilBox and SharedPreferenceUtil flags to show or hide the label, tare
 * and fragile markers, and sizes the button area by weightValue. It fills the ordered amount with
 * a unit chosen by item kind, and locks or unlocks the two inputs by reportOrderStatus and item
 * kind. Quantity fields are gathered in editTextList, which getEditTextList returns. Focus changes
 * on either input go to the focus listener with the row position and the row's other input, so the
 * setters should be called before binding.
 */
package com.belvoro.mxj.adapter;

import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.AloneFjDetailBean;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.UtilBox;

import java.util.ArrayList;
import java.util.List;

public class AloneFjDetailsAdapter extends BaseQuickAdapter<AloneFjDetailBean.FinReportDetailsListBean, BaseViewHolder> {
    /**
     * Each quantity field is added once; recycled views stay in the list and show whichever row
     * they were last bound to.
     */
    private List<EditText> editTextList = new ArrayList<>();
    /**
     * When true, every bound quantity field has the system soft keyboard disabled through UtilBox.
     */
    private boolean isOpenWight;
    /**
     * Layout weight given to the button area on each bind; defaults to 1.
     */
    private int weightValue = 1;
    /**
     * A value of "2" locks both inputs with a gray border; any other value leaves the quantity
     * editable.
     */
    private String reportOrderStatus;
    public AloneFjDetailsAdapter(int layoutResId, List<AloneFjDetailBean.FinReportDetailsListBean> data) {
        super(layoutResId, data);
    }

    public void setReportOrderStatus(String reportOrderStatus) {
        this.reportOrderStatus = reportOrderStatus;
    }

    public List<EditText> getEditTextList() {
        return editTextList;
    }

    public void setOpenWight(boolean openWight) {
        isOpenWight = openWight;
    }

    public void setWeightValue(int weightValue) {
        this.weightValue = weightValue;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AloneFjDetailBean.FinReportDetailsListBean s) {

        //打印标签
        if (UtilBox.isShowWifiBiaoQ() || UtilBox.isShowLyBiaoQ()) { //显示了 标签类型
            // The print marker is shown when either label type flag from UtilBox is on, and hidden
            // only when both are off.
            baseViewHolder.setGone(R.id.tv_item_alonefj_xq_print, false);
        } else {//隐藏 标签类型
            baseViewHolder.setGone(R.id.tv_item_alonefj_xq_print, true);
        }

        //是否显示去皮、易碎类标
        baseViewHolder.setGone(R.id.tv_item_alonefj_xq_qp, !SharedPreferenceUtil.getBooleanData("isShowQuPi")); // true：设置隐藏
        baseViewHolder.setGone(R.id.tv_item_alonefj_xq_yw, !SharedPreferenceUtil.getBooleanData("isShowYWLB")); // true：设置隐藏

        // 设置按钮区域的权重
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, weightValue);
        LinearLayout view = baseViewHolder.getView(R.id.ll_item_alonefj_xq_btns);
        view.setLayoutParams(layoutParams);

        if (TextUtils.isEmpty(s.getBeizhu())) { //备注为空
            baseViewHolder.setText(R.id.tv_item_alonefj_xq_spname, s.getProductName());
        } else {
            // The remark is appended on a new line, in parentheses and a dark red font, through
            // HTML.
            baseViewHolder.setText(R.id.tv_item_alonefj_xq_spname, Html.fromHtml(s.getProductName() + "<br><font color='#AD2E23'>(" + s.getBeizhu() + ")</font>"));
        }

        baseViewHolder.setText(R.id.tv_item_alonefj_xq_code, (baseViewHolder.getBindingAdapterPosition() + 1) + "");
        // An empty or "0" product id counts as raw material and shows the base unit. A product
        // shows the base unit only when its packaged type is "0", otherwise its own unit.
        if (TextUtils.isEmpty(s.getProductId())||"0".equals(s.getProductId())){ //当时是原材料
            baseViewHolder.setText(R.id.tv_item_alonefj_xq_xdsl, s.getPlaceAmount() + s.getBaseunitName());
        } else {
            if ("0".equals(s.getPackagedType())) {
                baseViewHolder.setText(R.id.tv_item_alonefj_xq_xdsl, s.getPlaceAmount() + s.getBaseunitName());
            } else {
                baseViewHolder.setText(R.id.tv_item_alonefj_xq_xdsl, s.getPlaceAmount() + s.getUnit());
            }
        }
        EditText etFjsl = baseViewHolder.getView(R.id.et_item_alonefj_xq_fjsl);
        EditText etFjdw = baseViewHolder.getView(R.id.et_item_alonefj_xq_fjdw);

        if ("2".equals(reportOrderStatus)) {
            etFjdw.setFocusable(false);
            etFjdw.setFocusableInTouchMode(false);
            etFjdw.setBackground(getContext().getResources().getDrawable(R.drawable.bg_gray_border_4));

            etFjsl.setFocusable(false);
            etFjsl.setFocusableInTouchMode(false);
            etFjsl.setBackground(getContext().getResources().getDrawable(R.drawable.bg_gray_border_4));
        } else {
            etFjsl.setFocusable(true);
            etFjsl.setFocusableInTouchMode(true);
            etFjsl.setBackground(getContext().getResources().getDrawable(R.drawable.bg_green_border_4));

            // The unit field stays editable only when both product id and material id are empty or
            // "0". The quantity field is editable in every unlocked case.
            if (!TextUtils.isEmpty(s.getProductId())&&!"0".equals(s.getProductId())) { // 成品
                etFjdw.setFocusable(false);
                etFjdw.setFocusableInTouchMode(false);
                etFjdw.setBackground(getContext().getResources().getDrawable(R.drawable.bg_gray_border_4));
            } else if (!TextUtils.isEmpty(s.getMaterialId())&&!"0".equals(s.getMaterialId())) { //成分
                etFjdw.setFocusable(false);
                etFjdw.setFocusableInTouchMode(false);
                etFjdw.setBackground(getContext().getResources().getDrawable(R.drawable.bg_gray_border_4));
            } else {
                etFjdw.setFocusable(true);
                etFjdw.setFocusableInTouchMode(true);
                etFjdw.setBackground(getContext().getResources().getDrawable(R.drawable.bg_green_border_4));
            }
        }
        // 禁用系统软键盘输入
        if (isOpenWight) {
            UtilBox.forbidDefaultSoftKeyboard(etFjsl);
        }

        if (!editTextList.contains(etFjsl)) {
            editTextList.add(etFjsl);
        }

        // The unit is filled before the quantity, so the yellow check below sees only the quantity
        // text.
        etFjdw.setText(s.getRealUnit());

        // Products with shipping type "2" show qty; other products and every non-product show
        // realAmount.
        if (!TextUtils.isEmpty(s.getProductId())&&!"0".equals(s.getProductId())) { // 成品
            if ("2".equals(s.getChPackagedType())) { //计量单位计算
                etFjsl.setText(s.getQty());
            } else { //自然单位单位 传入实收
                etFjsl.setText(s.getRealAmount());
            }
        } else { //成本
            etFjsl.setText(s.getRealAmount());
        }

        // Reads back the quantity just set: a non-zero value turns the row yellow, and an empty or
        // zero value keeps the striped colours.
        String s1 = etFjsl.getText().toString();
        if (TextUtils.isEmpty(s1) || Float.parseFloat(s1) == 0) {
            baseViewHolder.setBackgroundColor(R.id.ll_item_alonefj_details, baseViewHolder.getBindingAdapterPosition() % 2 == 0 ? getContext().getResources().getColor(R.color.white) : getContext().getResources().getColor(R.color.backgroundcolor));
        } else {
            baseViewHolder.setBackgroundColor(R.id.ll_item_alonefj_details, getContext().getResources().getColor(R.color.yellow));
        }

        // Each input reports its own focus change along with the other input in the same row, so
        // the listener can read or move to the partner field.
        etFjdw.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The position is read when focus changes, so it follows the row's current place
                // rather than its bind-time place.
                onEdittextChangeFocusListener.onEdittextChangeFocus(v, baseViewHolder.getAdapterPosition(), hasFocus, etFjsl);
            }
        });

        etFjsl.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                onEdittextChangeFocusListener.onEdittextChangeFocus(v, baseViewHolder.getAdapterPosition(), hasFocus, etFjdw);
            }
        });

        //输入框输入监听
        UtilBox.replaceTextWatcher(etFjsl, new TextWatcher() {
            //输入之前调用方法
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            //输入过程中调用方法
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)){  //有值
                    if (start != 0 || before != 0) {//0,0代表刚进来没动
                    }
                }
            }

            //输入结束后调用
            @Override
            public void afterTextChanged(Editable s) {
                // A leading dot is handled by removing every dot from the text, e.g. ".5" becomes
                // "5" and ".5.2" becomes "52". The new text has no dot, so the nested call stops.
                if (s.toString().startsWith(".")){
                    etFjsl.setText(s.toString().replace(".",""));
                }
            }
        });

    }

    /**
     * Called directly from both focus callbacks, so it must be set before any input in a row can
     * gain focus.
     */
    OnEdittextChangeFocusListener onEdittextChangeFocusListener;

    public void setOnEdittextChangeFocusListener(OnEdittextChangeFocusListener onEdittextChangeFocusListener) {
        this.onEdittextChangeFocusListener = onEdittextChangeFocusListener;
    }

    public interface OnEdittextChangeFocusListener {
        /**
         * editText is the other input in the same row, not the view whose focus changed.
         */
        void onEdittextChangeFocus(View view, int positon, boolean hasFocus, EditText editText);
    }
}
