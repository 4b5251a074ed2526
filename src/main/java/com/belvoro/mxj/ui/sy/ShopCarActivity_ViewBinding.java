/*
 * Looks up the shopping-cart screen's views under a root view, stores eight of them in the
 * activity's fields, and sends clicks on three views to the activity's onViewClicked. The
 * constructor fills the fields and attaches the listeners, and it keeps the three clicked views in
 * its own fields. unbind undoes both steps and may run only once; after it, the activity's bound
 * view fields are null.
 */
package com.belvoro.mxj.ui.sy;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopCarActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected and rejected.
     */
    private ShopCarActivity target;

    /**
     * Kept only so unbind can detach the click listeners from these three views without looking
     * them up again.
     */
    private View view7f0a06b6;
    private View view7f0a06b7;
    private View view7f0a103d;

    /**
     * Binds against the window's decor view, so the activity's content view must already be set,
     * or the required lookups fail.
     */
    public ShopCarActivity_ViewBinding(ShopCarActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ShopCarActivity_ViewBinding(final ShopCarActivity target, View source) {
        this.target = target;

        // Each required lookup throws, naming the quoted field, when the id is absent or the view
        // has another type. A layout change therefore fails here at bind time, not later as a null
        // field.
        target.tvShopcarGoods = Utils.findRequiredViewAsType(source, R.id.tv_shopcar_goods, "field 'tvShopcarGoods'", TextView.class);
        target.lineShopcarGoods = Utils.findRequiredView(source, R.id.line_shopcar_goods, "field 'lineShopcarGoods'");
        target.tvShopcarOver = Utils.findRequiredViewAsType(source, R.id.tv_shopcar_over, "field 'tvShopcarOver'", TextView.class);
        target.lineShopcarOver = Utils.findRequiredView(source, R.id.line_shopcar_over, "field 'lineShopcarOver'");
        target.rvShopcar = Utils.findRequiredViewAsType(source, R.id.rv_shopcar, "field 'rvShopcar'", RecyclerView.class);
        target.srlShopcar = Utils.findRequiredViewAsType(source, R.id.srl_shopcar, "field 'srlShopcar'", SmartRefreshLayout.class);
        target.tvShopcarCount = Utils.findRequiredViewAsType(source, R.id.tv_shopcar_count, "field 'tvShopcarCount'", TextView.class);
        target.tvShopcarTotalmoney = Utils.findRequiredViewAsType(source, R.id.tv_shopcar_totalmoney, "field 'tvShopcarTotalmoney'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_shopcar_goods, "method 'onViewClicked'");
        view7f0a06b6 = view;
        // The debouncing listener drops a repeat click that arrives before it resets, so a fast
        // double tap calls onViewClicked once. All three listeners pass the clicked view, and
        // onViewClicked must tell the sources apart from that argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_shopcar_over, "method 'onViewClicked'");
        view7f0a06b7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_shopcar_jiesuan, "method 'onViewClicked'");
        view7f0a103d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShopCarActivity target = this.target;
        // The first unbind nulled target, so a second call throws instead of clearing things
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvShopcarGoods = null;
        target.lineShopcarGoods = null;
        target.tvShopcarOver = null;
        target.lineShopcarOver = null;
        target.rvShopcar = null;
        target.srlShopcar = null;
        target.tvShopcarCount = null;
        target.tvShopcarTotalmoney = null;

        // Removing each listener drops the anonymous class's reference to the activity, so these
        // views no longer keep it reachable.
        view7f0a06b6.setOnClickListener(null);
        view7f0a06b6 = null;
        view7f0a06b7.setOnClickListener(null);
        view7f0a06b7 = null;
        view7f0a103d.setOnClickListener(null);
        view7f0a103d = null;
    }
}
