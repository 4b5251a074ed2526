/*
 * A ButterKnife binder for OverReturnActivity that looks up each required view by id under a root
 * view and assigns it into the activity's fields. The pay button is wired to onViewClicked through
 * a debouncing listener. unbind reverses this: it nulls every field and removes the click
 * listener. unbind can run only once per binder.
 */
package com.belvoro.mxj.ui.khgl;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class OverReturnActivity_ViewBinding implements Unbinder {
    private OverReturnActivity target;

    private View viewTvOverreturnPay;

    /**
     * Without an explicit root, the window's decor view is used, so any view in the activity's
     * layout can be found.
     */
    public OverReturnActivity_ViewBinding(OverReturnActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OverReturnActivity_ViewBinding(final OverReturnActivity target, View source) {
        this.target = target;

        target.tvOverreturnInfo = Utils.findRequiredViewAsType(source, R.id.tv_overreturn_info, "field 'tvOverreturnInfo'", TextView.class);
        target.tvOverreturnYue = Utils.findRequiredViewAsType(source, R.id.tv_overreturn_yue, "field 'tvOverreturnYue'", TextView.class);
        target.tvOverreturnNoreturnmoney = Utils.findRequiredViewAsType(source, R.id.tv_overreturn_noreturnmoney, "field 'tvOverreturnNoreturnmoney'", TextView.class);
        target.rvOverreturn = Utils.findRequiredViewAsType(source, R.id.rv_overreturn, "field 'rvOverreturn'", RecyclerView.class);
        target.tvOverreturnCount = Utils.findRequiredViewAsType(source, R.id.tv_overreturn_count, "field 'tvOverreturnCount'", TextView.class);
        target.tvOverreturnMoney = Utils.findRequiredViewAsType(source, R.id.tv_overreturn_money, "field 'tvOverreturnMoney'", TextView.class);
        // The pay button is kept in a field, not assigned into the activity, so that unbind can
        // later detach its listener.
        viewTvOverreturnPay = Utils.findRequiredView(source, R.id.tv_overreturn_pay, "method 'onViewClicked'");
        // ButterKnife's DebouncingOnClickListener ignores clicks that arrive in quick succession
        // before calling doClick.
        viewTvOverreturnPay.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        OverReturnActivity target = this.target;
        // target is nulled below, so a second unbind call fails here and never reaches the field
        // clearing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOverreturnInfo = null;
        target.tvOverreturnYue = null;
        target.tvOverreturnNoreturnmoney = null;
        target.rvOverreturn = null;
        target.tvOverreturnCount = null;
        target.tvOverreturnMoney = null;

        viewTvOverreturnPay.setOnClickListener(null);
        viewTvOverreturnPay = null;
    }
}
