/*
 * Looks up the profit statistics detail screen's views by resource id and assigns them to the
 * activity's fields. It also wires two text views so that a click calls the activity's onClick.
 * The constructor must run after the activity's layout is in place, and unbind must come
 * afterwards, only once. Unbind clears every field and detaches both listeners.
 */
package com.belvoro.mxj.ui.mine.profit;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProfitStatisticsDetailsActivity_ViewBinding implements Unbinder {
    private ProfitStatisticsDetailsActivity target;
    /**
     * Raw views with listeners are kept here, apart from the activity's fields, so unbind can
     * still reach them after those fields are set to null.
     */
    private View tvProfitstatisticsxqKhView;
    private View tvProfitstatisticsxqGoodsView;

    public ProfitStatisticsDetailsActivity_ViewBinding(ProfitStatisticsDetailsActivity target) {
        // Searches the window's decor view, so the activity must already have set its content
        // view, or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    public ProfitStatisticsDetailsActivity_ViewBinding(final ProfitStatisticsDetailsActivity target, View source) {
        this.target = target;

        // The quoted description only shows up in the exception thrown when the id is missing from
        // the layout or the view has a different type.
        target.rvProfitstatisticsxq = Utils.findRequiredViewAsType(source, R.id.rv_profitstatisticsxq, "field 'rvProfitstatisticsxq'", RecyclerView.class);
        target.srlProfitstatisticsxq = Utils.findRequiredViewAsType(source, R.id.srl_profitstatisticsxq, "field 'srlProfitstatisticsxq'", SmartRefreshLayout.class);
        target.llRootProfitstatisticsxq = Utils.findRequiredViewAsType(source, R.id.ll_root_profitstatisticsxq, "field 'llRootProfitstatisticsxq'", LinearLayout.class);
        View view;
        // The view is fetched untyped first and cast afterwards, so the same reference can be kept
        // in the field used to detach its listener.
        view = Utils.findRequiredView(source, R.id.tv_profitstatisticsxq_kh, "field 'tvProfitstatisticsxqKh' and method 'onClick'");
        target.tvProfitstatisticsxqKh = Utils.castView(view, R.id.tv_profitstatisticsxq_kh, "field 'tvProfitstatisticsxqKh'", TextView.class);
        tvProfitstatisticsxqKhView = view;
        // The debouncing listener drops repeat clicks that come before it re-enables, so a quick
        // double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both text views share onClick, which receives the clicked view and must tell
                // them apart itself.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_profitstatisticsxq_goods, "field 'tvProfitstatisticsxqGoods' and method 'onClick'");
        target.tvProfitstatisticsxqGoods = Utils.castView(view, R.id.tv_profitstatisticsxq_goods, "field 'tvProfitstatisticsxqGoods'", TextView.class);
        tvProfitstatisticsxqGoodsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ProfitStatisticsDetailsActivity target = this.target;
        // A second unbind throws here instead of failing silently; the target is cleared first so
        // later calls see null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvProfitstatisticsxq = null;
        target.srlProfitstatisticsxq = null;
        target.llRootProfitstatisticsxq = null;
        target.tvProfitstatisticsxqKh = null;
        target.tvProfitstatisticsxqGoods = null;

        // Removing the listener releases the anonymous listener, which holds the activity, so the
        // view no longer keeps the activity alive.
        tvProfitstatisticsxqKhView.setOnClickListener(null);
        tvProfitstatisticsxqKhView = null;
        tvProfitstatisticsxqGoodsView.setOnClickListener(null);
        tvProfitstatisticsxqGoodsView = null;
    }
}
