/*
 * Assigns OverFlowActivity's five view fields from views found by id and type in a source view,
 * which the one-argument constructor takes from the window's decor view. No click listeners are
 * set up. unbind sets all five fields back to null and can succeed only once.
 */
package com.belvoro.mxj.ui.khgl;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OverFlowActivity_ViewBinding implements Unbinder {
    private OverFlowActivity target;

    public OverFlowActivity_ViewBinding(OverFlowActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OverFlowActivity_ViewBinding(OverFlowActivity target, View source) {
        this.target = target;


        // Each lookup throws if the id is missing or the view is not of the requested type.
        target.tvOverflowInfo = Utils.findRequiredViewAsType(source, R.id.tv_overflow_info, "field 'tvOverflowInfo'", TextView.class);
        target.tvOverflowYue = Utils.findRequiredViewAsType(source, R.id.tv_overflow_yue, "field 'tvOverflowYue'", TextView.class);
        target.tvOverflowNoreturnmoney = Utils.findRequiredViewAsType(source, R.id.tv_overflow_noreturnmoney, "field 'tvOverflowNoreturnmoney'", TextView.class);
        target.rvOverflow = Utils.findRequiredViewAsType(source, R.id.rv_overflow, "field 'rvOverflow'", RecyclerView.class);
        target.srlOverflow = Utils.findRequiredViewAsType(source, R.id.srl_overflow, "field 'srlOverflow'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        OverFlowActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any repeat call fail at the null check above.
        this.target = null;


        target.tvOverflowInfo = null;
        target.tvOverflowYue = null;
        target.tvOverflowNoreturnmoney = null;
        target.rvOverflow = null;
        target.srlOverflow = null;
    }
}
