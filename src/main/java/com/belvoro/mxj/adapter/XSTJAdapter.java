/*
 * Shows sales statistics rows whose money columns sit in a horizontal scroll view, and keeps all
 * rows scrolled to the same x offset. convert remembers each bound holder in mViewHolderList. When
 * one row scrolls, its listener scrolls every other remembered row to the same x, reports x
 * through OnContentScrollListener and stores it in offestX. Layout and scroll listeners added once
 * per row view then move a row to offestX, but only while isLayoutFinish is false. The first such
 * callback sets that flag again, and setLayoutFinish(false) lets offestX be applied once more.
 */
package com.belvoro.mxj.adapter;

import android.util.Log;
import android.view.ViewTreeObserver;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.XSTJBean;
import com.belvoro.mxj.views.CustomHorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

public class XSTJAdapter extends BaseQuickAdapter<XSTJBean.DataBean.ListBean, BaseViewHolder> {
    /**
     * This flag is shared by every row. After any row's first layout or scroll callback applies
     * offestX, those listeners stop moving rows until the flag is cleared.
     */
    private boolean isLayoutFinish;
    /**
     * This class only adds to this list. The contains check keeps a rebound holder from appearing
     * twice, so its size is the number of distinct holders bound so far.
     */
    private List<BaseViewHolder> mViewHolderList = new ArrayList<>();

    /**
     * This holds the last horizontal offset reported by any row, so that rows laid out later can
     * start at the same position.
     */
    private int offestX = 0;

    public XSTJAdapter(int layoutResId, List<XSTJBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    public List<BaseViewHolder> getViewHolderList() {
        return mViewHolderList;
    }

    private OnContentScrollListener onContentScrollListener;

    public void setOnContentScrollListener(OnContentScrollListener onContentScrollListener) {
        this.onContentScrollListener = onContentScrollListener;
    }

    public boolean isLayoutFinish() {
        return isLayoutFinish;
    }

    public void setLayoutFinish(boolean layoutFinish) {
        isLayoutFinish = layoutFinish;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, XSTJBean.DataBean.ListBean s) {
        // An even position gets white and an odd one gets backgroundcolor. Position 5 gives 5 % 2
        // = 1, so that row is backgroundcolor.
        baseViewHolder.setBackgroundColor(R.id.ll_item_xstj,(baseViewHolder.getBindingAdapterPosition()%2)==0?getContext().getResources().getColor(R.color.white):getContext().getResources().getColor(R.color.backgroundcolor));
        baseViewHolder.setText(R.id.tv_item_xstj_code, (baseViewHolder.getBindingAdapterPosition() + 1) + "")
                .setText(R.id.tv_item_xstj_name, s.getName());
        baseViewHolder.setText(R.id.tv_item_xstj_xdl, s.getXdSum())
                .setText(R.id.tv_item_xstj_ddje, s.getOrderMoney())
                .setText(R.id.tv_item_xstj_wjje, s.getNoSettleMoney())
                .setText(R.id.tv_item_xstj_yhje, s.getDiscountMoney())
                .setText(R.id.tv_item_xstj_tkje, s.getRefundMoney())
                .setText(R.id.tv_item_xstj_yjje, s.getYingjieMoney())
                .setText(R.id.tv_item_xstj_yijje, s.getSettleMoney());
        if (!mViewHolderList.contains(baseViewHolder)) {
            mViewHolderList.add(baseViewHolder);
        }
        CustomHorizontalScrollView horizontalScrollView = baseViewHolder.getView(R.id.hv_item_xstj_list);
        // The listener is set again on every bind and closes over the holder being bound now, so
        // it always skips the row that is actually scrolling.
        horizontalScrollView.setOnCustomScrollChangeListener(new CustomHorizontalScrollView.OnCustomScrollChangeListener() {
            @Override
            public void onCustomScrollChange(CustomHorizontalScrollView listener, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                Log.e("滑动距离", "onCustomScrollChange: "+scrollX );
                // Every other remembered row is moved to the same x with y kept at 0. A row
                // scrolled to 120 puts all the other rows at 120 too.
                for (int i = 0; i < mViewHolderList.size(); i++) {
                    if (mViewHolderList.get(i) != baseViewHolder) {
                            CustomHorizontalScrollView rowScrollView = mViewHolderList.get(i).getView(R.id.hv_item_xstj_list);
                            rowScrollView.scrollTo(scrollX, 0);
                    }
                }
                        // The content listener is optional and gets the same x, so a header or
                        // other view can follow the rows.
                        if (onContentScrollListener != null) {
                                onContentScrollListener.onScroll(scrollX);
                        }
                        offestX = scrollX;
            }
        });


        // A rebound row view already has the two view-tree listeners below, so they are added once.
        if (horizontalScrollView.getTag(R.id.hv_item_xstj_list) != null) {
            return;
        }
        // The flag is stored under the scroll view's own id. When a recycled view is bound again,
        // the check above sees it and skips adding the listeners twice.
        horizontalScrollView.setTag(R.id.hv_item_xstj_list, Boolean.TRUE);
        //页面加载后滚动设置初始位置
        horizontalScrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Only the first layout pass after the flag is cleared applies offestX. Later
                // passes leave the user's scrolling alone.
                if (!isLayoutFinish()) {
                    horizontalScrollView.scrollTo(offestX, 0);
                    setLayoutFinish(true);
                }
            }
        });

        //滚动变化时设置初始位置
        horizontalScrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // This works like the layout listener, for the case where a scroll event comes
                // before a layout pass has applied the offset.
                if (!isLayoutFinish()) {
                    horizontalScrollView.scrollTo(offestX, 0);
                    setLayoutFinish(true);
                }
            }
        });

    }

    /**
     * This interface receives the shared horizontal offset each time any row scrolls.
     */
    public interface OnContentScrollListener {
        void onScroll(int scrollX);
    }


}
