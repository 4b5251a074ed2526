/*
 * Shows one row per list entry, made of a day label and a horizontal strip of money cells that
 * starts with the row total, in alternating background colours. Every row's custom horizontal
 * scroll view is kept in step with the others. When any row scrolls, the adapter scrolls every
 * other holder it has bound to the same x, stores that x in offestX and passes it to the optional
 * OnContentScrollListener. A freshly bound row jumps to offestX the first time its view tree
 * reports a layout or a scroll. mViewHolderList and offestX are the state shared by all rows.
 */
package com.belvoro.mxj.adapter;

import android.content.Context;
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
import com.belvoro.mxj.bean.OtherExpenseXQBean;
import com.belvoro.mxj.views.CustomHorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

public class OtherExpenseXQAdapter extends RecyclerView.Adapter<OtherExpenseXQAdapter.ViewHolder> {
    private Context mContext;
    /**
     * The list is kept by reference, so the caller must notify the adapter after changing it;
     * getItemCount reads its size directly.
     */
    private List<OtherExpenseXQBean.ListBean> list;
    private boolean isShowGoodsType;
    /**
     * This can be null, and it is called with the new x on every synced scroll.
     */
    private OnContentScrollListener onContentScrollListener;
    //保存水平方向滑动控件集合
    private List<ViewHolder> mViewHolderList = new ArrayList<>();
    //记录滑动距离
    private int offestX = 0;

    public OtherExpenseXQAdapter(Context context, List<OtherExpenseXQBean.ListBean> list) {
        this.mContext = context;
        this.list = list;
    }

    public void setShowGoodsType(boolean showGoodsType) {
        isShowGoodsType = showGoodsType;
    }

    public void setOnContentScrollListener(OnContentScrollListener onContentScrollListener) {
        this.onContentScrollListener = onContentScrollListener;
    }

    /**
     * This returns the live list of every holder bound so far, so outside code can scroll all rows
     * itself.
     */
    public List<ViewHolder> getViewHolderList() {
        return mViewHolderList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false because the RecyclerView adds the view
        // itself.
        ViewHolder holder = new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_qtfyxq, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Rows are striped by position: even rows are white and odd rows use backgroundcolor, so
        // position 3 gets backgroundcolor.
        holder.llItemQtfyxq.setBackgroundColor(position % 2 == 0 ?
                mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.backgroundcolor));
        holder.tvItemQtfyxq.setText(list.get(position).getDay());

        // Holders are reused, so the old cells must be cleared; otherwise a recycled row would
        // keep its previous cells and add the new ones after them.
        holder.llItemCghz2Counts.removeAllViews();
        for (int i = 0; i < list.get(position).getMoneys().size(); i++) {
            TextView textView = new TextView(mContext);
            // Appending "" turns each value into text, so a numeric value is never read as a
            // string resource id.
            textView.setText(list.get(position).getMoneys().get(i)+"");
            textView.setTextColor(mContext.getResources().getColor(R.color.c_333));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            // Every cell is 150 pixels wide and fills the row height, so a column's cells share
            // the same x in every row and the synced scroll keeps them aligned.
            textView.setLayoutParams(new LinearLayout.LayoutParams(
                    150,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            textView.setGravity(Gravity.CENTER);

            holder.llItemCghz2Counts.addView(textView);
        }
        // One extra cell before the money cells holds the row total, under the header's 小计, so a
        // row with n moneys shows n + 1 cells.
        TextView textView = new TextView(mContext);
        textView.setText("" + list.get(position).getTotal());
        textView.setTextColor(mContext.getResources().getColor(R.color.c_333));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setLayoutParams(new LinearLayout.LayoutParams(
                150,
                ViewGroup.LayoutParams.MATCH_PARENT));
        textView.setGravity(Gravity.CENTER);
        holder.llItemCghz2Counts.addView(textView, 0);


        //保存滑动控件到集合
        if (!mViewHolderList.contains(holder))
            mViewHolderList.add(holder);
        // Setting this on every bind replaces the listener from the holder's previous bind, so
        // holder always refers to the row now shown.
        holder.hvItemQtfyxq.setOnCustomScrollChangeListener(new CustomHorizontalScrollView.OnCustomScrollChangeListener() {
            @Override
            public void onCustomScrollChange(CustomHorizontalScrollView scrollView, int l, int t, int oldl, int oldt) {
                Log.e("滑动距离", "onCustomScrollChange: " + l);
                for (int i = 0; i < mViewHolderList.size(); i++) {
                    ViewHolder viewHolder = mViewHolderList.get(i);
                    // The row that was scrolled is skipped and stays where the user put it. For
                    // example, if row A reaches l = 300, every other stored holder gets
                    // scrollTo(300, 0).
                    if (viewHolder != holder) {
                        viewHolder.hvItemQtfyxq.scrollTo(l, 0);
                    }
                }
                if (null != onContentScrollListener)
                    onContentScrollListener.onScroll(l);
                // The latest offset is remembered so that rows bound later can start at the same
                // x.
                offestX = l;
            }
        });
        // A global layout listener and a scroll listener are added on each bind; whichever runs
        // first removes both. Only the first call after layoutFinish is false has an effect.
        final ViewTreeObserver.OnGlobalLayoutListener[] layoutListener = new ViewTreeObserver.OnGlobalLayoutListener[1];
        // These one-element arrays let each anonymous listener reach the other one, which is
        // created later, because captured locals must be effectively final.
        final ViewTreeObserver.OnScrollChangedListener[] scrollListener = new ViewTreeObserver.OnScrollChangedListener[1];
        layoutListener[0] = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (!holder.isLayoutFinish()) {
                    // Waiting for a layout or scroll event means the jump to the shared offset
                    // happens after the row's cells are in place.
                    holder.hvItemQtfyxq.scrollTo(offestX, 0);
                    holder.setLayoutFinish(true);
                }
                ViewTreeObserver observer = holder.hvItemQtfyxq.getViewTreeObserver();
                // Removing both listeners means each bind's pair runs at most once and stops
                // listeners from piling up on the observer across binds.
                observer.removeOnGlobalLayoutListener(this);
                observer.removeOnScrollChangedListener(scrollListener[0]);
            }
        };
        holder.hvItemQtfyxq.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener[0]);
        scrollListener[0] = new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                if (!holder.isLayoutFinish()) {
                    holder.hvItemQtfyxq.scrollTo(offestX, 0);
                    holder.setLayoutFinish(true);
                }
                ViewTreeObserver observer = holder.hvItemQtfyxq.getViewTreeObserver();
                observer.removeOnScrollChangedListener(this);
                observer.removeOnGlobalLayoutListener(layoutListener[0]);
            }
        };
        holder.hvItemQtfyxq.getViewTreeObserver().addOnScrollChangedListener(scrollListener[0]);
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor must not be null, because its size is read here.
        return list.size();
    }

    /**
     * The four view fields are filled by ButterKnife in the constructor and used by
     * onBindViewHolder and the scroll-sync listeners.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_qtfyxq)
        TextView tvItemQtfyxq;
        @BindView(R.id.ll_item_cghz2_counts)
        LinearLayout llItemCghz2Counts;
        @BindView(R.id.hv_item_qtfyxq)
        public CustomHorizontalScrollView hvItemQtfyxq;
        @BindView(R.id.ll_item_qtfyxq)
        LinearLayout llItemQtfyxq;

        public boolean isLayoutFinish() {
            return isLayoutFinish;
        }

        public void setLayoutFinish(boolean layoutFinish) {
            isLayoutFinish = layoutFinish;
        }

        /**
         * This starts false for each new holder and is set true once the first jump to offestX has
         * been made.
         */
        private boolean isLayoutFinish;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnContentScrollListener {
        /**
         * This receives the x offset that every row has just been scrolled to.
         */
        void onScroll(int offsetX);
    }


}
