/*
 * Binds the cart screen's list and count views to a BDOrderGoodsCarActivity, and routes the submit
 * button's debounced click to its no-argument onViewClicked.
 */
package com.belvoro.mxj.ui.bddd;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class BDOrderGoodsCarActivity_ViewBinding implements Unbinder {
    private BDOrderGoodsCarActivity target;

    /**
     * Holds the submit button only so unbind can remove its listener; the activity has no field
     * for this view.
     */
    private View view7f08044a;

    public BDOrderGoodsCarActivity_ViewBinding(BDOrderGoodsCarActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BDOrderGoodsCarActivity_ViewBinding(final BDOrderGoodsCarActivity target, View source) {
        this.target = target;

        View view;
        target.rvBdddShopcar = Utils.findRequiredViewAsType(source, R.id.rv_bddd_shopcar, "field 'rvBdddShopcar'", RecyclerView.class);
        target.tvBdddShopcarCount = Utils.findRequiredViewAsType(source, R.id.tv_bddd_shopcar_count, "field 'tvBdddShopcarCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_bddd_shopcar_jiesuan, "method 'onViewClicked'");
        view7f08044a = view;
        // The listener captures target and drops the clicked view, because the handler takes no
        // argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    /**
     * Throws on a second call. It clears the target first, then the view fields, then the
     * listener.
     */
    @Override
    public void unbind() {
        BDOrderGoodsCarActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvBdddShopcar = null;
        target.tvBdddShopcarCount = null;

        view7f08044a.setOnClickListener(null);
        view7f08044a = null;
    }
}
