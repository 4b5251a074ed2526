/*
 * Connects MonthlyBillActivity's view fields to views found by id in a source view and sends taps
 * on the month label and the toggle to the activity's onClick. The one-argument constructor
 * searches the window's decor view, so the activity's layout must already be set. unbind clears
 * every field and both click listeners and can succeed only once.
 */
package com.belvoro.mxj.ui.khgl;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MonthlyBillActivity_ViewBinding implements Unbinder {
    private MonthlyBillActivity target;
    /**
     * Keeps the month label so unbind can remove its click listener; the next field does the same
     * for the toggle.
     */
    private View view2131365671;
    private View view2131365670;

    public MonthlyBillActivity_ViewBinding(MonthlyBillActivity target) {
        // Delegates to the two-argument form with the whole window as the search root.
        this(target, target.getWindow().getDecorView());
    }

    public MonthlyBillActivity_ViewBinding(final MonthlyBillActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the description string names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.tv_monthlybill_month, "field 'tvMonthlybillMonth' and method 'onClick'");
        target.tvMonthlybillMonth = Utils.castView(view, R.id.tv_monthlybill_month, "field 'tvMonthlybillMonth'", TextView.class);
        view2131365671 = view;
        // A DebouncingOnClickListener swallows a click that comes right after another, so with
        // isFastClick in onClick there are two separate filters on rapid taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_monthlybill_isshow, "field 'tvMonthlybillIsshow' and method 'onClick'");
        target.tvMonthlybillIsshow = Utils.castView(view, R.id.tv_monthlybill_isshow, "field 'tvMonthlybillIsshow'", TextView.class);
        view2131365670 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These views only need to be found and cast; none of them gets a listener.
        target.tvMonthlybillWwcddLie = Utils.findRequiredViewAsType(source, R.id.tv_monthlybill_wwcdd_lie, "field 'tvMonthlybillWwcddLie'", TextView.class);
        target.rvMonthlybill = Utils.findRequiredViewAsType(source, R.id.rv_monthlybill, "field 'rvMonthlybill'", RecyclerView.class);
        target.srlMonthlybill = Utils.findRequiredViewAsType(source, R.id.srl_monthlybill, "field 'srlMonthlybill'", SmartRefreshLayout.class);
        target.tvMonthlybillDdsl = Utils.findRequiredViewAsType(source, R.id.tv_monthlybill_ddsl, "field 'tvMonthlybillDdsl'", TextView.class);
        target.tvMonthlybillWwcdd = Utils.findRequiredViewAsType(source, R.id.tv_monthlybill_wwcdd, "field 'tvMonthlybillWwcdd'", TextView.class);
        target.tvMonthlybillDdje = Utils.findRequiredViewAsType(source, R.id.tv_monthlybill_ddje, "field 'tvMonthlybillDdje'", TextView.class);
        target.tvYjje = Utils.findRequiredViewAsType(source, R.id.tv_yjje, "field 'tvYjje'", TextView.class);
        target.tvMonthlybillWjje = Utils.findRequiredViewAsType(source, R.id.tv_monthlybill_wjje, "field 'tvMonthlybillWjje'", TextView.class);
    }

    @Override
    public void unbind() {
        MonthlyBillActivity target = this.target;
        // target is nulled just below, so a second call fails here instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMonthlybillMonth = null;
        target.tvMonthlybillIsshow = null;
        target.tvMonthlybillWwcddLie = null;
        target.rvMonthlybill = null;
        target.srlMonthlybill = null;
        target.tvMonthlybillDdsl = null;
        target.tvMonthlybillWwcdd = null;
        target.tvMonthlybillDdje = null;
        target.tvYjje = null;
        target.tvMonthlybillWjje = null;

        // Removing the listeners stops the views from keeping a reference to the activity through
        // the anonymous callbacks.
        view2131365671.setOnClickListener(null);
        view2131365671 = null;
        view2131365670.setOnClickListener(null);
        view2131365670 = null;
    }
}
