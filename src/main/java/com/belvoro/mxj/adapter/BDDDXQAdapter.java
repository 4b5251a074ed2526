/*
 * Shows one order line per RecyclerView row and lets the user edit its unit price and actual
 * quantity. Each bind reads the FinReportDetailsListBean at the row position and the adapter-wide
 * reportOrderStatus; the value "2" hides the entry button and the delete and edit tags and makes
 * both EditTexts unfocusable. Two TextWatchers per holder recompute the row total as price times
 * quantity while the user types, but nothing here writes back to the bean. Edits reach the caller
 * only through the four listener fields, which must all be set before the user interacts, because
 * every callback calls them without a null check.
 */
package com.belvoro.mxj.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.BDDDXQBean;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnItemClickListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class BDDDXQAdapter extends RecyclerView.Adapter<BDDDXQAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Order state shared by every row. Only "2" changes behaviour, so null or any other value
     * leaves rows editable.
     */
    private String reportOrderStatus;
    private List<BDDDXQBean.FinReportDetailsListBean> list;

    public BDDDXQAdapter(Context context, List<BDDDXQBean.FinReportDetailsListBean> list) {
        mContext = context;
        // Keeps the caller's list object itself, so later changes to it show on the next bind; it
        // must not be null, since getItemCount() reads its size.
        this.list = list;
    }

    /**
     * These are set through the setters below and invoked directly in onBindViewHolder, so one
     * left unset throws NullPointerException when its event fires.
     */
    OnItemClickListener itemClickListener;
    OnItemClickListenerEdit onItemClickListenerEdit;
    OnTagClickViewListener onTagClickViewListener;
    OnEdittextChangeFocusListener onEdittextChangeFocusListener;

    @Override
    public BDDDXQAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row itself; the ViewHolder
        // constructor then fills its view fields.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_bdddxq, viewGroup, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {


        String TempUnit = "";

        // The yw info block shows only when the isShowYWLB preference is on and char1 is
        // non-empty. Every other case sets it GONE, so a recycled row never shows a previous row's
        // values.
        if (SharedPreferenceUtil.getBooleanData("isShowYWLB")) {
            if (TextUtils.isEmpty(list.get(position).getChar1())) {
                holder.llItemBdddxqYwinfo.setVisibility(View.GONE);
            } else {
                holder.llItemBdddxqYwinfo.setVisibility(View.VISIBLE);
                holder.itemTvBdddxqywname.setText(list.get(position).getChar2());
                holder.itemTvBdddxqYwprice.setText(list.get(position).getMoney1());
                holder.itemTvBdddxqYwnum.setText(list.get(position).getStatus1());
            }
        } else {
            holder.llItemBdddxqYwinfo.setVisibility(View.GONE);
        }
        // Rows are numbered from 1; position 0 shows "1. ".
        holder.tvItemBdddxqCode.setText((position + 1) + ". ");
        holder.itemTvBdddxqFl.setText(list.get(position).getCategoryName());
        holder.itemTvBdddxqName.setText(list.get(position).getProductName());
        // The name goes into both the read-only TextView and the EditText; the sortStatus branch
        // below decides which one is visible.
        holder.itemEtBdddxqName.setText(list.get(position).getProductName());

        // Unit suffix for the ordered amount: the base unit when productId or packagedType is "0",
        // otherwise getUnit(). For example, placeAmount "3" with unit "kg" shows "3kg", with no
        // space.
        if ("0".equals(list.get(position).getProductId())) { //请点击选择
            TempUnit = list.get(position).getBaseunitName();
        } else {
            if ("0".equals(list.get(position).getPackagedType())) { // 散称
                TempUnit = list.get(position).getBaseunitName();
            } else { // 包装立项 使用标准库存单位
                TempUnit = list.get(position).getUnit();
            }
        }
        holder.itemTvBdddxqXiadanNum.setText(list.get(position).getPlaceAmount() + TempUnit);
        holder.itemTvBdddxqShijiNum.setText(list.get(position).getRealUnit());
        holder.item_et_bdddxq_shiji_num.setText(list.get(position).getRealAmount());
        //点击录入
        if (UtilBox.isNullOrZero(list.get(position).getProductId())) {//请点击选择
            if (!"2".equals(reportOrderStatus)) { //未处理单
                holder.itemTvBdddxqLy.setVisibility(View.VISIBLE);
            } else {//已处理单
                holder.itemTvBdddxqLy.setVisibility(View.GONE);
            }
        } else {//选择了商品
            if ("2".equals(list.get(position).getPackagedType())) {//【包装立项_切斤使用】
                holder.itemTvBdddxqLy.setVisibility(View.GONE);
            } else {//散称
                if (!"2".equals(reportOrderStatus)) { //未处理单
                    holder.itemTvBdddxqLy.setVisibility(View.VISIBLE);
                } else {//已处理单
                    holder.itemTvBdddxqLy.setVisibility(View.GONE);
                }

            }
        }
        // 结算单价
        holder.item_et_bdddxq_danjia.setText(list.get(position).getSettlePrice());
        // For sortStatus "0" the name EditText shows only when no product is chosen (productId
        // empty or "0"). For "1" it always shows. Both clear the unit text beside the price. "2"
        // shows the read-only name and "元/" plus the real unit. Any other value leaves these views
        // as the recycled holder last had them.
        if ("0".equals(list.get(position).getSortStatus())) { //未分拣
            if (!TextUtils.isEmpty(list.get(position).getProductId())
                    && !"0".equals(list.get(position).getProductId())) {//选择了商品
                holder.itemEtBdddxqName.setVisibility(View.GONE);
                holder.itemTvBdddxqName.setVisibility(View.VISIBLE);
            } else {//没选商品
                holder.itemEtBdddxqName.setVisibility(View.VISIBLE);
                holder.itemTvBdddxqName.setVisibility(View.GONE);
            }
            holder.itemTvBdddxqFenjianStatus.setText("分拣");
            holder.itemTvBdddxqFenjianStatus.setBackgroundResource(R.drawable.bg_green_corner4);
            // 单价
            holder.item_tv_bdddxq_danjia.setText("");
        } else if ("2".equals(list.get(position).getSortStatus())) { //已经分拣

            holder.itemTvBdddxqFenjianStatus.setText("已分拣");
            holder.itemTvBdddxqFenjianStatus.setBackgroundResource(R.drawable.bg_gray_dark_corner_4);
            holder.item_tv_bdddxq_danjia.setText("元/" + list.get(position).getRealUnit());
            holder.itemEtBdddxqName.setVisibility(View.GONE);
            holder.itemTvBdddxqName.setVisibility(View.VISIBLE);
        } else if ("1".equals(list.get(position).getSortStatus())) {//正在分拣
            holder.itemEtBdddxqName.setVisibility(View.VISIBLE);
            holder.itemTvBdddxqName.setVisibility(View.GONE);
            holder.itemTvBdddxqFenjianStatus.setText("正在分拣");
            holder.itemTvBdddxqFenjianStatus.setBackgroundResource(R.drawable.bg_green_corner4);
            // 单价
            holder.item_tv_bdddxq_danjia.setText("");
        }
        // This line must come after the EditText setText calls above. Those calls fire the
        // watchers still attached from this holder's previous bind, which recompute the label;
        // setting the subtotal here overwrites their result.
        holder.itemTvBdddxqMoney.setText("¥" + list.get(position).getSubtotal());
        // Listeners capture the position at bind time. The status label and the row body both
        // report to itemClickListener, so the caller tells them apart by the view passed in.
        holder.itemTvBdddxqFenjianStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, position);
            }
        });
        // With status "2" both EditTexts become unfocusable, which blocks typing while still
        // showing the values set above.
        if (!"2".equals(reportOrderStatus)) {
            // 实际数量和结算单价是否可以编辑
            holder.item_et_bdddxq_danjia.setFocusable(true);
            holder.item_et_bdddxq_danjia.setFocusableInTouchMode(true);
            holder.item_et_bdddxq_shiji_num.setFocusable(true);
            holder.item_et_bdddxq_shiji_num.setFocusableInTouchMode(true);
        } else {
            // 实际数量和结算单价是否可以编辑
            holder.item_et_bdddxq_danjia.setFocusable(false);
            holder.item_et_bdddxq_danjia.setFocusableInTouchMode(false);
            holder.item_et_bdddxq_shiji_num.setFocusable(false);
            holder.item_et_bdddxq_shiji_num.setFocusableInTouchMode(false);
        }
        holder.itemLlayoutBdddxq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, position);
            }
        });
        // All three EditTexts report focus changes with the bound position to the same listener,
        // which can tell them apart by the view.
        holder.itemEtBdddxqName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                onEdittextChangeFocusListener.onEdittextChangeFocus(v, position, hasFocus);
            }
        });
        holder.item_et_bdddxq_danjia.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                onEdittextChangeFocusListener.onEdittextChangeFocus(v, position, hasFocus);
            }
        });
        holder.item_et_bdddxq_shiji_num.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                onEdittextChangeFocusListener.onEdittextChangeFocus(v, position, hasFocus);
            }
        });
        //结算单价
        holder.item_et_bdddxq_danjia.removeTextChangedListener(holder.danjiaWatcher);
        holder.danjiaWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A leading dot removes every dot (".5" becomes "5", ".5.1" becomes "51"). The
                // setText re-enters this watcher with the new text, which then takes the else
                // branch.
                if (s.toString().startsWith(".")) {// 如果以点开始，删除掉
                    holder.item_et_bdddxq_danjia.setText(s.toString().replace(".", ""));
                } else {

                    // Total = price × actual quantity, where an empty field counts as 0. For
                    // example, "2.5" and "4" give 10.0 (scales 1 + 0 = 1), shown as "¥10.0"; "2.5"
                    // with an empty quantity gives "¥0.0".
                    BigDecimal bigDecimal = new BigDecimal("0");
                    if (!TextUtils.isEmpty(holder.item_et_bdddxq_danjia.getText().toString())) {
                        if (".".equals(holder.item_et_bdddxq_danjia.getText().toString())) {
                            holder.item_et_bdddxq_danjia.setText("");
                        } else {
                            bigDecimal = new BigDecimal(holder.item_et_bdddxq_danjia.getText().toString());
                        }
                    }
                    BigDecimal bigDecimal1 = new BigDecimal("0");
                    if (!TextUtils.isEmpty(holder.item_et_bdddxq_shiji_num.getText().toString())) {
                        if (".".equals(holder.item_et_bdddxq_shiji_num.getText().toString())) {
                            // A lone "." in the other field is cleared. That setText fires the
                            // other field's own watcher, which recomputes the same total.
                            holder.item_et_bdddxq_shiji_num.setText("");
                        } else {
                            bigDecimal1 = new BigDecimal(holder.item_et_bdddxq_shiji_num.getText().toString());
                        }
                    }
                    BigDecimal bigDecimal2 = bigDecimal.multiply(bigDecimal1);

                    holder.itemTvBdddxqMoney.setText("¥" + bigDecimal2.toString());
                }

            }
        };
        holder.item_et_bdddxq_danjia.addTextChangedListener(holder.danjiaWatcher);

        //实际数量
        holder.item_et_bdddxq_shiji_num.removeTextChangedListener(holder.shijiNumWatcher);
        // Mirror of the price watcher for the quantity field. It multiplies the same two values in
        // swapped order, so editing either field refreshes the total.
        holder.shijiNumWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same dot handling as the price field: the stripped text is set back, and this
                // watcher runs again on it.
                if (s.toString().startsWith(".")) {// 如果以点开始，删除掉
                    holder.item_et_bdddxq_shiji_num.setText(s.toString().replace(".", ""));
                } else {


                    BigDecimal bigDecimal = new BigDecimal("0");
                    if (!TextUtils.isEmpty(holder.item_et_bdddxq_shiji_num.getText().toString())) {
                        if (".".equals(holder.item_et_bdddxq_shiji_num.getText().toString())) {
                            holder.item_et_bdddxq_shiji_num.setText("");
                        } else {
                            bigDecimal = new BigDecimal(holder.item_et_bdddxq_shiji_num.getText().toString());
                        }
                    }
                    BigDecimal bigDecimal1 = new BigDecimal("0");
                    if (!TextUtils.isEmpty(holder.item_et_bdddxq_danjia.getText().toString())) {
                        if (".".equals(holder.item_et_bdddxq_danjia.getText().toString())) {
                            holder.item_et_bdddxq_danjia.setText("");
                        } else {
                            bigDecimal1 = new BigDecimal(holder.item_et_bdddxq_danjia.getText().toString());
                        }
                    }
                    BigDecimal bigDecimal2 = bigDecimal1.multiply(bigDecimal);


                    holder.itemTvBdddxqMoney.setText("¥" + bigDecimal2.toString());
                }
            }
        };
        holder.item_et_bdddxq_shiji_num.addTextChangedListener(holder.shijiNumWatcher);
        // Hands the caller this row's quantity EditText. If the caller sets its text, the quantity
        // watcher fires and refreshes the total.
        holder.itemTvBdddxqLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListenerEdit.onItemClick(view, position, holder.item_et_bdddxq_shiji_num);
            }
        });


        holder.tvItemBdddxqGoodsRemark.setText(list.get(position).getBeizhu());


        // Builds the action tags fresh on each bind, in a fixed order. For example, an order with
        // status other than "2", sortStatus "0", isShowYWLB off and both UtilBox label checks
        // false gives 备注, 修改分类, 删除, 编辑.
        List<String> tagList = new ArrayList<>();
        if (UtilBox.isShowWifiBiaoQ() || UtilBox.isShowLyBiaoQ()) {
            tagList.add("标签打印");
        }
        tagList.add("备注");
        tagList.add("修改分类");

        if (!"2".equals(reportOrderStatus)) {
            tagList.add("删除");
        }
        if (!"2".equals(reportOrderStatus)
                && !"2".equals(list.get(position).getSortStatus())) {
            tagList.add("编辑");
        }
        if (!"2".equals(reportOrderStatus)
                && SharedPreferenceUtil.getBooleanData("isShowYWLB")) {
            tagList.add("押物");
        }

        // Inside getView, position is the tag's index and shadows the row position. 删除 gets the
        // red border style; every other tag gets the green one.
        TagAdapter tagAdapter = new TagAdapter<String>(tagList) {
            @Override
            public View getView(FlowLayout parent, int position, String btnText) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.layout_flowlayout_btn, parent, false);
                if ("删除".equals(btnText)) {
                    tv.setBackgroundResource(R.drawable.bg_red_border_4);
                    tv.setTextColor(mContext.getResources().getColor(R.color.c_red));
                } else {
                    tv.setBackgroundResource(R.drawable.bg_green_corner_4);
                    tv.setTextColor(mContext.getResources().getColor(R.color.c_white));
                }
                tv.setText(btnText);
                return tv;
            }


        };

        holder.tflItemBdddxqBtns.setAdapter(tagAdapter);

        // Passes the tag's text rather than its index, plus the row position, so callers match on
        // the label. tagList is the same list given to the adapter, so the index and the text
        // always agree.
        holder.tflItemBdddxqBtns.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position1, FlowLayout parent) {
                onTagClickViewListener.onItemClick(view, tagList.get(position1), position);

                return true;
            }
        });
    }


    public void setOnEdittextChangeFocusListener(OnEdittextChangeFocusListener onEdittextChangeFocusListener) {
        this.onEdittextChangeFocusListener = onEdittextChangeFocusListener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public String getReportOrderStatus() {
        return reportOrderStatus;
    }

    public void setReportOrderStatus(String reportOrderStatus) {
        // Affects only rows bound afterwards; rows already on screen keep their editability and
        // tags until they are rebound.
        this.reportOrderStatus = reportOrderStatus;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnItemClickListenerEdit(OnItemClickListenerEdit listener) {
        this.onItemClickListenerEdit = listener;
    }

    public void setOnTagClickViewListener(OnTagClickViewListener listener) {
        this.onTagClickViewListener = listener;
    }

    /**
     * Along with the clicked view and position, the callback receives the row's quantity EditText
     * so the caller can write into it.
     */
    public interface OnItemClickListenerEdit {
        void onItemClick(View v, int position, EditText editText);
    }

    public interface OnTagClickViewListener {
        void onItemClick(View v, String text, int position);
    }

    public interface OnEdittextChangeFocusListener {
        void onEdittextChangeFocus(View v, int position, boolean hasFocus);
    }


    /**
     * Holds one row's views, filled by ButterKnife.bind in the constructor, plus the two watchers
     * currently attached to its EditTexts.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_bdddxq_code)
        TextView tvItemBdddxqCode;
        @BindView(R.id.item_llayout_bdddxq)
        LinearLayout itemLlayoutBdddxq;
        @BindView(R.id.item_tv_bdddxq_fl)
        TextView itemTvBdddxqFl;
        @BindView(R.id.item_tv_bdddxq_name)
        TextView itemTvBdddxqName;
        @BindView(R.id.item_et_bdddxq_name)
        EditText itemEtBdddxqName;
        @BindView(R.id.item_tv_bdddxq_xiadan_num)
        TextView itemTvBdddxqXiadanNum;
        @BindView(R.id.item_tv_bdddxq_ly)
        TextView itemTvBdddxqLy;
        @BindView(R.id.item_tv_bdddxq_shiji_num)
        TextView itemTvBdddxqShijiNum;
        @BindView(R.id.item_tv_bdddxq_fenjian_status)
        TextView itemTvBdddxqFenjianStatus;
        @BindView(R.id.item_tv_bdddxq_money)
        TextView itemTvBdddxqMoney;
        @BindView(R.id.tv_item_bdddxq_goods_remark)
        TextView tvItemBdddxqGoodsRemark;

        @BindView(R.id.tfl_item_bdddxq_btns)
        TagFlowLayout tflItemBdddxqBtns;
        @BindView(R.id.item_et_bdddxq_danjia)
        EditText item_et_bdddxq_danjia;
        @BindView(R.id.item_tv_bdddxq_danjia)
        TextView item_tv_bdddxq_danjia;

        @BindView(R.id.item_et_bdddxq_shiji_num)
        EditText item_et_bdddxq_shiji_num;

        @BindView(R.id.ll_item_bdddxq_ywinfo)
        LinearLayout llItemBdddxqYwinfo;
        @BindView(R.id.item_tv_bdddxqywname)
        TextView itemTvBdddxqywname;
        @BindView(R.id.item_tv_bdddxq_ywprice)
        TextView itemTvBdddxqYwprice;
        @BindView(R.id.item_tv_bdddxq_ywnum)
        TextView itemTvBdddxqYwnum;

        /**
         * onBindViewHolder removes these before installing replacements, so each EditText carries
         * at most one watcher from this adapter.
         */
        TextWatcher danjiaWatcher;
        TextWatcher shijiNumWatcher;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
