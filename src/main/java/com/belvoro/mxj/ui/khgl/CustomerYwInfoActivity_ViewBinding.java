/*
 * Connects CustomerYwInfoActivity to its layout. The constructor looks up the four display views
 * by id and stores them in the activity's fields. It also routes taps on the two buttons to the
 * activity's onClick through DebouncingOnClickListener. unbind reverses this by clearing the
 * fields and listeners, and it may run only once.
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

public class CustomerYwInfoActivity_ViewBinding implements Unbinder {
    private CustomerYwInfoActivity target;

    private View view2131361936;
    private View view2131361935;

    public CustomerYwInfoActivity_ViewBinding(CustomerYwInfoActivity target) {
        // Without an explicit root, the views are searched for in the activity window's decor
        // view.
        this(target, target.getWindow().getDecorView());
    }

    public CustomerYwInfoActivity_ViewBinding(final CustomerYwInfoActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view has another type, so the
        // layout must contain all of these views.
        target.tvCustomerywinfoCount = Utils.findRequiredViewAsType(source, R.id.tv_customerywinfo_count, "field 'tvCustomerywinfoCount'", TextView.class);
        target.tvCustomerywinfoMoney = Utils.findRequiredViewAsType(source, R.id.tv_customerywinfo_money, "field 'tvCustomerywinfoMoney'", TextView.class);
        target.rvCustomerywinfo = Utils.findRequiredViewAsType(source, R.id.rv_customerywinfo, "field 'rvCustomerywinfo'", RecyclerView.class);
        target.srlCustomerywinfo = Utils.findRequiredViewAsType(source, R.id.srl_customerywinfo, "field 'srlCustomerywinfo'", SmartRefreshLayout.class);
        view2131361936 = Utils.findRequiredView(source, R.id.btn_customerywinfo_huanjl, "method 'onClick'");
        view2131361936.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view2131361935 = Utils.findRequiredView(source, R.id.btn_customerywinfo_huan, "method 'onClick'");
        view2131361935.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CustomerYwInfoActivity target = this.target;
        // A second unbind is rejected, because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's fields are null, which is why its network callbacks check
        // srlCustomerywinfo before use.
        target.tvCustomerywinfoCount = null;
        target.tvCustomerywinfoMoney = null;
        target.rvCustomerywinfo = null;
        target.srlCustomerywinfo = null;

        view2131361936.setOnClickListener(null);
        view2131361936 = null;
        view2131361935.setOnClickListener(null);
        view2131361935 = null;
    }
}
