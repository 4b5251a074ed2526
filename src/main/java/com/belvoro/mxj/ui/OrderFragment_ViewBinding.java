/*
 * Binds OrderFragment's list, refresh layout and empty-state image from the given root view.
 * Clicks on the search button go through a debouncing listener to onViewClicked, and the button is
 * kept only in view7f0a0355 because the fragment has no field for it. unbind may run once; it
 * nulls the three fields and detaches that listener.
 */
package com.belvoro.mxj.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderFragment_ViewBinding implements Unbinder {
    private OrderFragment target;

    private View view7f0a0355;

    /**
     * Takes an explicit source view, the layout the fragment inflated, because a fragment has no
     * window of its own to search.
     */
    public OrderFragment_ViewBinding(final OrderFragment target, View source) {
        this.target = target;

        View view;
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv_ddxx, "field 'rv'", RecyclerView.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.refresh_ddxx, "field 'srl'", SmartRefreshLayout.class);
        target.ivIncludeNoData = Utils.findRequiredViewAsType(source, R.id.iv_include_noData, "field 'ivIncludeNoData'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ibtn_search_order, "method 'onViewClicked'");
        view7f0a0355 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        OrderFragment target = this.target;
        // A second call throws because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.srl = null;
        target.ivIncludeNoData = null;

        view7f0a0355.setOnClickListener(null);
        view7f0a0355 = null;
    }
}
