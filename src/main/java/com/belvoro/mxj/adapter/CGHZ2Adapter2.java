/*
 * Shows the grand-total purchase summary as rows whose right-hand detail cells sit in a horizontal
 * scroller that moves in step across all rows. onBindViewHolder fills the fixed columns, rebuilds
 * one fixed-width cell per detail entry, records the holder in mViewHolderList and installs scroll
 * listeners. A scroll in one row scrolls every other recorded holder to the same x, stores it in
 * offestX and reports it through OnContentScrollListener. Holders bound later jump to offestX
 * once, on their first layout or scroll change, guarded by their isLayoutFinish flag.
 */
package com.belvoro.mxj.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.CGHZ2Bean;
import com.belvoro.mxj.views.CustomHorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 采购汇总（总计）
 */

public class CGHZ2Adapter2 extends RecyclerView.Adapter<CGHZ2Adapter2.ViewHolder> {

    /**
     * Toggles the goods-category column; it affects rows bound after the change, since only
     * onBindViewHolder reads it.
     */
    private boolean isShowGoodsType;

    public void setShowGoodsType(boolean showGoodsType) {
        isShowGoodsType = showGoodsType;
    }

    private Context mContext;

    private List<CGHZ2Bean.ListBean> list;

    public CGHZ2Adapter2(Context context, List<CGHZ2Bean.ListBean> list) {
        mContext = context;
        this.list = list;
    }

    /**
     * Every holder bound so far. Entries are added once and never removed here, so recycled and
     * off-screen holders are scrolled too.
     */
    private List<ViewHolder> mViewHolderList = new ArrayList<>();

    /**
     * Last horizontal offset reported by any row; newly laid-out holders scroll to it so they
     * match the rows already showing.
     */
    private int offestX = 0;

    private OnContentScrollListener onContentScrollListener;

    public void setOnContentScrollListener(OnContentScrollListener onContentScrollListener) {
        this.onContentScrollListener = onContentScrollListener;
    }

    public interface OnContentScrollListener {
        void onScroll(int distance);
    }

    public List<ViewHolder> getViewHolderList() {
        return mViewHolderList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_cghz2_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Striped rows: even positions are white and odd ones backgroundcolor, e.g. position 3
        // gets backgroundcolor.
        holder.llItemCghz2.setBackgroundColor(position % 2 == 0 ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.backgroundcolor));
        holder.tvItemCghz2Spfl.setVisibility(isShowGoodsType ? View.VISIBLE : View.GONE);
        holder.tvItemCghz2Spfl.setText(list.get(position).getOnecategoryName());//商品分类
        holder.tvItemCghz2Name.setText(list.get(position).getProductName());//商品名称
        holder.tvItemCghz2Unit.setText(list.get(position).getUni());//单位
        holder.tvItemCghz2Xdsl.setText(list.get(position).getPlaceAmount());//下单数量总计
        // Recycled holders still carry the previous row's detail cells; clearing first keeps the
        // cell count equal to this row's detail list.
        holder.llItemCghz2Counts.removeAllViews();
        //各详情
        for (int i = 0; i < list.get(position).getDetailss().size(); i++) {
            TextView textView = new TextView(mContext);
            String str = "";
            // Without a remark the cell shows just the count, and a count equal to zero shows as
            // blank rather than 0.
            if (TextUtils.isEmpty(list.get(position).getDetailss().get(i).getBeizhu())) {
                if (Float.valueOf(list.get(position).getDetailss().get(i).getPlaceNum()) == 0) {
                    textView.setText("");
                } else {
                    textView.setText("" + list.get(position).getDetailss().get(i).getPlaceNum());
                }
            } else {
                if (!TextUtils.isEmpty(list.get(position).getDetailss().get(i).getBeizhu())) {
                    // A remark of 无 is not shown. Any other remark becomes red, parenthesised HTML
                    // after the count: count 5 with remark late renders as 5 followed by a red
                    // (late), and count 0 leaves only the red (late).
                    if (!"无".equals(list.get(position).getDetailss().get(i).getBeizhu())) {
                        str = "<font color='#AD2E23'>" + "(" + list.get(position).getDetailss().get(i).getBeizhu() + ")" + "</font>";
                    }
                }
                if (Float.valueOf(list.get(position).getDetailss().get(i).getPlaceNum()) == 0) {
                    textView.setText(Html.fromHtml(str));
                } else {
                    textView.setText(Html.fromHtml(list.get(position).getDetailss().get(i).getPlaceNum() + str));
                }
            }
            textView.setTextColor(mContext.getResources().getColor(R.color.c_333));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            // Each cell is a fixed 150 pixels wide and fills the row height, so cells at the same
            // index line up across rows and one shared scroll offset fits all of them.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(150, ViewGroup.LayoutParams.MATCH_PARENT);
            textView.setLayoutParams(layoutParams);
            textView.setGravity(Gravity.CENTER);
            holder.llItemCghz2Counts.addView(textView);
        }
        //<editor-fold desc="同时listView左右滑">
        boolean isNewHolder = !mViewHolderList.contains(holder);
        // Registering only on first bind keeps each holder in the list once, so the scroll loop
        // touches each row once.
        if (isNewHolder) {
            mViewHolderList.add(holder);
        }
        // The listener is set on every bind, so it captures the holder currently bound here, which
        // the loop skips as the scroll source.
        holder.hvItemCghz2List.setOnCustomScrollChangeListener(new CustomHorizontalScrollView.OnCustomScrollChangeListener() {
            @Override
            public void onCustomScrollChange(CustomHorizontalScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                Log.e("滑动距离", "onCustomScrollChange: " + scrollX);
                for (int i = 0; i < mViewHolderList.size(); i++) {
                    if (mViewHolderList.get(i) != holder) {
                        mViewHolderList.get(i).hvItemCghz2List.scrollTo(scrollX, 0);
                    }
                }
                if (onContentScrollListener != null) {
                    onContentScrollListener.onScroll(scrollX);
                }

                // Stored after the loop so holders laid out later can catch up to this offset.
                offestX = scrollX;
            }
        });

        // Both observer listeners are added only on a holder's first bind, so each holder has one
        // copy; the isLayoutFinish flag keeps them from scrolling more than once.
        if (isNewHolder) {
            // On the first layout pass, a fresh holder jumps to the shared offset; isLayoutFinish
            // then turns later callbacks into no-ops.
            holder.hvItemCghz2List.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (!holder.isLayoutFinish()) {
                        holder.hvItemCghz2List.scrollTo(offestX, 0);
                        holder.setLayoutFinish(true);
                    }
                }
            });

            // Covers a scroll change that arrives before the layout callback has aligned the
            // holder; whichever callback fires first does the single catch-up.
            holder.hvItemCghz2List.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    if (!holder.isLayoutFinish()) {
                        holder.hvItemCghz2List.scrollTo(offestX, 0);
                        holder.setLayoutFinish(true);
                    }
                }
            });
        }
        //</editor-fold>
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_cghz2_spfl)
        TextView tvItemCghz2Spfl;//商品分类
        @BindView(R.id.tv_item_cghz2_name)
        TextView tvItemCghz2Name;//材料名称
        @BindView(R.id.tv_item_cghz2_unit)
        TextView tvItemCghz2Unit;//下单汇总单位
        @BindView(R.id.tv_item_cghz2_xdsl)
        TextView tvItemCghz2Xdsl;//下单数量汇总
        @BindView(R.id.hv_item_cghz2_list)
        public CustomHorizontalScrollView hvItemCghz2List;//供应商汇总滑动的
        @BindView(R.id.ll_item_cghz2)
        LinearLayout llItemCghz2;//items bg
        @BindView(R.id.ll_item_cghz2_counts)
        LinearLayout llItemCghz2Counts;
        //是否完成内容初始化
        private boolean isLayoutFinish;

        /**
         * Once set true it is not reset in this adapter, so a recycled holder is kept aligned by
         * the scroll loop rather than by its observers.
         */
        public boolean isLayoutFinish() {
            return isLayoutFinish;
        }

        public void setLayoutFinish(boolean layoutFinish) {
            isLayoutFinish = layoutFinish;
        }

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
