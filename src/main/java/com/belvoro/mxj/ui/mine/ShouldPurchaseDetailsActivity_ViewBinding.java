/*
 * Binds a ShouldPurchaseDetailsActivity to its layout. A list, a container, two clickable text
 * views, a text input and three buttons are looked up by id. All five clickable views forward to
 * the activity's onClick(View). The three buttons have no activity field and are held only here,
 * and unbind reverses all of this once.
 */
package com.belvoro.mxj.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class ShouldPurchaseDetailsActivity_ViewBinding implements Unbinder {
    private ShouldPurchaseDetailsActivity target;
    private View view7f0a0fbd;
    private View view7f0a0fbe;
    private View view7f0a0101;
    private View view7f0a0102;
    private View view7f0a0100;

    /**
     * Looks views up under the window's decor view, so the activity's content must already be set,
     * or the first required lookup throws.
     */
    public ShouldPurchaseDetailsActivity_ViewBinding(ShouldPurchaseDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws IllegalStateException if the id is absent or the view is not of the
     * stated class. As a result, a completed constructor leaves every field here and on the
     * activity non-null.
     */
    public ShouldPurchaseDetailsActivity_ViewBinding(final ShouldPurchaseDetailsActivity target, View source) {
        this.target = target;
        View view;

        target.rvPurchase = Utils.findRequiredViewAsType(source, R.id.rv_purchase, "field 'rvPurchase'", RecyclerView.class);
        target.llPurchase = Utils.findRequiredViewAsType(source, R.id.ll_purchase, "field 'llPurchase'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_purchase_classify, "field 'tvPurchaseClassify' and method 'onClick'");
        target.tvPurchaseClassify = Utils.castView(view, R.id.tv_purchase_classify, "field 'tvPurchaseClassify'", TextView.class);
        view7f0a0fbd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_purchase_ishandle, "field 'tvPurchaseIshandle' and method 'onClick'");
        target.tvPurchaseIshandle = Utils.castView(view, R.id.tv_purchase_ishandle, "field 'tvPurchaseIshandle'", TextView.class);
        view7f0a0fbe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etPurchaseGoods = Utils.findRequiredViewAsType(source, R.id.et_purchase_goods, "field 'etPurchaseGoods'", EditText.class);
        // The search, update and new buttons are bound by method only. onClick(View) distinguishes
        // them from the text views by the view passed in.
        view = Utils.findRequiredView(source, R.id.btn_purchase_search, "method 'onClick'");
        view7f0a0101 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_purchase_update, "method 'onClick'");
        view7f0a0102 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_purchase_new, "method 'onClick'");
        view7f0a0100 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind finds target already null and throws, so each binding must be unbound
        // exactly once.
        ShouldPurchaseDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvPurchase = null;
        target.llPurchase = null;
        target.tvPurchaseClassify = null;
        target.tvPurchaseIshandle = null;
        target.etPurchaseGoods = null;

        // Detaching the listeners releases the activity captured by each anonymous listener. The
        // stored views are nulled so this object holds nothing afterward.
        view7f0a0fbd.setOnClickListener(null);
        view7f0a0fbd = null;
        view7f0a0fbe.setOnClickListener(null);
        view7f0a0fbe = null;
        view7f0a0101.setOnClickListener(null);
        view7f0a0101 = null;
        view7f0a0102.setOnClickListener(null);
        view7f0a0102 = null;
        view7f0a0100.setOnClickListener(null);
        view7f0a0100 = null;
    }
}
