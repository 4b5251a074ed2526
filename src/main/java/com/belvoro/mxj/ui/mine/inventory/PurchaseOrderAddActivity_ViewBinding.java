/*
 * Binds the purchase-order add screen's views to fields on the activity and routes taps on eight
 * of them to the activity's single onClick handler. The constructor looks up each view by id in
 * the given root, casts it to the declared widget type and assigns it to the activity; clickable
 * views also get a debouncing listener and are kept in this object. unbind reverses this by
 * nulling the activity's fields and detaching every stored listener, and can run only once per
 * binding.
 */
package com.belvoro.mxj.ui.mine.inventory;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class PurchaseOrderAddActivity_ViewBinding implements Unbinder {
    /**
     * Doubles as the bound flag: unbind clears it first, so a second unbind call finds null and
     * throws.
     */
    private PurchaseOrderAddActivity target;
    /**
     * Each listener-bearing view is kept here so unbind can detach its listener even when the
     * activity has no field for it.
     */
    private View view7f0a0fbf;
    private View view7f0a0fc3;
    private View view7f0a0fc0;
    private View view7f0a0fc1;
    private View view7f0a068f;
    private View view7f0a0691;
    private View view7f0a0690;
    private View view7f0a068e;

    /**
     * Uses the window's decor view as the search root, so it must run after the activity has set
     * its content view; otherwise the required lookups throw.
     */
    public PurchaseOrderAddActivity_ViewBinding(PurchaseOrderAddActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * If any lookup or cast throws, fields and listeners bound before it stay set on the activity
     * and no binding is returned, so nothing can unbind them.
     */
    public PurchaseOrderAddActivity_ViewBinding(final PurchaseOrderAddActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException naming this description when the id is
        // absent from the source tree, so every id here must exist in the layout.
        view = Utils.findRequiredView(source, R.id.tv_purchaseadd_addsupplier, "field 'tvPurchaseaddAddsupplier' and method 'onClick'");
        // castView checks the found view against TextView and throws, again using the description,
        // if the layout declares a different widget type for this id.
        target.tvPurchaseaddAddsupplier = Utils.castView(view, R.id.tv_purchaseadd_addsupplier, "field 'tvPurchaseaddAddsupplier'", TextView.class);
        view7f0a0fbf = view;
        // The debouncing listener drops further clicks until the main thread has run the pending
        // re-enable, so a fast double tap delivers one onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view itself is passed on, so one handler on the activity serves all
                // eight clickable views.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_purchaseadd_xdtime, "field 'tvPurchaseaddXdtime' and method 'onClick'");
        target.tvPurchaseaddXdtime = Utils.castView(view, R.id.tv_purchaseadd_xdtime, "field 'tvPurchaseaddXdtime'", TextView.class);
        view7f0a0fc3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without a click handler use the combined find-and-cast call and are not stored in
        // this object.
        target.etPurchaseaddRemarks = Utils.findRequiredViewAsType(source, R.id.et_purchaseadd_remarks, "field 'etPurchaseaddRemarks'", EditText.class);
        target.rvPurchaseaddGoods = Utils.findRequiredViewAsType(source, R.id.rv_purchaseadd_goods, "field 'rvPurchaseaddGoods'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_purchaseadd_clear, "field 'tvPurchaseaddClear' and method 'onClick'");
        target.tvPurchaseaddClear = Utils.castView(view, R.id.tv_purchaseadd_clear, "field 'tvPurchaseaddClear'", TextView.class);
        view7f0a0fc0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_purchaseadd_commit, "field 'tvPurchaseaddCommit' and method 'onClick'");
        target.tvPurchaseaddCommit = Utils.castView(view, R.id.tv_purchaseadd_commit, "field 'tvPurchaseaddCommit'", TextView.class);
        view7f0a0fc1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_purchaseadd_jiucuo, "field 'llPurchaseaddJiucuo' and method 'onClick'");
        target.llPurchaseaddJiucuo = Utils.castView(view, R.id.ll_purchaseadd_jiucuo, "field 'llPurchaseaddJiucuo'", LinearLayout.class);
        view7f0a068f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_purchaseadd_voice, "field 'llPurchaseaddVoice' and method 'onClick'");
        target.llPurchaseaddVoice = Utils.castView(view, R.id.ll_purchaseadd_voice, "field 'llPurchaseaddVoice'", LinearLayout.class);
        view7f0a0691 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_purchaseadd_piliang, "field 'llPurchaseaddPiliang' and method 'onClick'");
        target.llPurchaseaddPiliang = Utils.castView(view, R.id.ll_purchaseadd_piliang, "field 'llPurchaseaddPiliang'", LinearLayout.class);
        view7f0a0690 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvPurchaseaddTime = Utils.findRequiredViewAsType(source, R.id.tv_purchaseadd_time, "field 'tvPurchaseaddTime'", TextView.class);
        // No activity field is bound for this view; it exists only as a click source, so this
        // binding's own reference is the only way unbind can reach it.
        view = Utils.findRequiredView(source, R.id.ll_purchaseadd_common, "method 'onClick'");
        view7f0a068e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy lets the field be cleared before the activity's fields are nulled, so the
        // guard trips on any repeat call.
        PurchaseOrderAddActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's references drops its hold on the view tree; code in the activity
        // that touches these fields afterwards gets null.
        target.tvPurchaseaddAddsupplier = null;
        target.tvPurchaseaddXdtime = null;
        target.etPurchaseaddRemarks = null;
        target.rvPurchaseaddGoods = null;
        target.tvPurchaseaddClear = null;
        target.tvPurchaseaddCommit = null;
        target.llPurchaseaddJiucuo = null;
        target.llPurchaseaddVoice = null;
        target.llPurchaseaddPiliang = null;
        target.tvPurchaseaddTime = null;

        // Detaching listeners stops them calling onClick on the activity after unbinding, since
        // each listener still captures the final target.
        view7f0a0fbf.setOnClickListener(null);
        view7f0a0fbf = null;
        view7f0a0fc3.setOnClickListener(null);
        view7f0a0fc3 = null;
        view7f0a0fc0.setOnClickListener(null);
        view7f0a0fc0 = null;
        view7f0a0fc1.setOnClickListener(null);
        view7f0a0fc1 = null;
        view7f0a068f.setOnClickListener(null);
        view7f0a068f = null;
        view7f0a0691.setOnClickListener(null);
        view7f0a0691 = null;
        view7f0a0690.setOnClickListener(null);
        view7f0a0690 = null;
        view7f0a068e.setOnClickListener(null);
        view7f0a068e = null;
    }
}
