/*
 * Binds the purchase-order details screen's views to fields on the activity and forwards taps on
 * eleven of them to the activity's single onClick handler. The constructor resolves each id in the
 * source view, casts it to the declared type and assigns it; eight clickable views also become
 * activity fields, while three are click sources only. Every clickable view is held here so that
 * unbind can detach its listener. unbind nulls all twenty-one activity fields and the eleven
 * listeners, and a second call throws because the stored target is already cleared.
 */
package com.belvoro.mxj.ui.mine.inventory;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class PurchaseOrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Serves as the bound flag; unbind sets it to null before anything else, making any repeat
     * call fail.
     */
    private PurchaseOrderDetailsActivity target;
    /**
     * One field per clickable view, eleven in all; these are the only references unbind uses to
     * remove listeners, including those for views the activity never sees.
     */
    private View view7f0a0ade;
    private View view7f0a0a4d;
    private View view7f0a0a48;
    private View view7f0a0adc;
    private View view7f0a0ae5;
    private View view7f0a0adf;
    private View view7f0a0ae2;
    private View view7f0a0add;
    private View view7f0a0a4c;
    private View view7f0a0ae3;
    private View view7f0a0ae4;

    public PurchaseOrderDetailsActivity_ViewBinding(PurchaseOrderDetailsActivity target) {
        // Searches from the window's decor view, which only holds these ids once the activity's
        // content view is set; calling earlier makes the first lookup throw.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups run in order, and the first missing id or wrong widget type throws, leaving earlier
     * fields assigned and listeners attached with no binding returned to undo them.
     */
    public PurchaseOrderDetailsActivity_ViewBinding(final PurchaseOrderDetailsActivity target, View source) {
        this.target = target;

        View view;
        // A plain display field: found, cast to TextView and assigned without a listener, so a
        // missing id throws IllegalStateException with this description.
        target.tvCgddetailsOrderno = Utils.findRequiredViewAsType(source, R.id.tv_cgddetails_orderno, "field 'tvCgddetailsOrderno'", TextView.class);
        // The description names both the field and the handler so a failure message shows which
        // binding needed this id.
        view = Utils.findRequiredView(source, R.id.tv_cgddetails_copy, "field 'tvCgddetailsCopy' and method 'onClick'");
        // castView throws if the layout declares this id as a widget that is not a TextView.
        target.tvCgddetailsCopy = Utils.castView(view, R.id.tv_cgddetails_copy, "field 'tvCgddetailsCopy'", TextView.class);
        view7f0a0ade = view;
        // The debouncing listener ignores taps arriving before the main thread re-enables it, so
        // rapid repeat taps on one view produce a single onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the tapped view through, so the activity's one handler must tell the
                // eleven sources apart from the view it receives.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bdcgddetails_supplier, "field 'tvBdcgddetailsSupplier' and method 'onClick'");
        target.tvBdcgddetailsSupplier = Utils.castView(view, R.id.tv_bdcgddetails_supplier, "field 'tvBdcgddetailsSupplier'", TextView.class);
        view7f0a0a4d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bdcgddetails_cgtime, "field 'tvBdcgddetailsCgtime' and method 'onClick'");
        target.tvBdcgddetailsCgtime = Utils.castView(view, R.id.tv_bdcgddetails_cgtime, "field 'tvBdcgddetailsCgtime'", TextView.class);
        view7f0a0a48 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvBdcgddetailsMoney = Utils.findRequiredViewAsType(source, R.id.tv_bdcgddetails_money, "field 'tvBdcgddetailsMoney'", TextView.class);
        target.tvBdcgddetailsRemarks = Utils.findRequiredViewAsType(source, R.id.tv_bdcgddetails_remarks, "field 'tvBdcgddetailsRemarks'", TextView.class);
        // The list is bound like any other required view; its adapter and contents are not set
        // here.
        target.rvCgddetails2 = Utils.findRequiredViewAsType(source, R.id.rv_cgddetails_2, "field 'rvCgddetails2'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_cgddetails_budan, "field 'tvCgddetailsBudan' and method 'onClick'");
        target.tvCgddetailsBudan = Utils.castView(view, R.id.tv_cgddetails_budan, "field 'tvCgddetailsBudan'", TextView.class);
        view7f0a0adc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cgddetails_review, "field 'tvCgddetailsReview' and method 'onClick'");
        target.tvCgddetailsReview = Utils.castView(view, R.id.tv_cgddetails_review, "field 'tvCgddetailsReview'", TextView.class);
        view7f0a0ae5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cgddetails_delete, "field 'tvCgddetailsDelete' and method 'onClick'");
        target.tvCgddetailsDelete = Utils.castView(view, R.id.tv_cgddetails_delete, "field 'tvCgddetailsDelete'", TextView.class);
        view7f0a0adf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llCgddetailsRoot = Utils.findRequiredViewAsType(source, R.id.ll_cgddetails_root, "field 'llCgddetailsRoot'", LinearLayout.class);
        target.tvCgddetailsEdits = Utils.findRequiredViewAsType(source, R.id.tv_cgddetails_edits, "field 'tvCgddetailsEdits'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_cgddetails_pay, "field 'tvCgddetailsPay' and method 'onClick'");
        target.tvCgddetailsPay = Utils.castView(view, R.id.tv_cgddetails_pay, "field 'tvCgddetailsPay'", TextView.class);
        view7f0a0ae2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cgddetails_budan_pl, "field 'tvCgddetailsBudanPl' and method 'onClick'");
        target.tvCgddetailsBudanPl = Utils.castView(view, R.id.tv_cgddetails_budan_pl, "field 'tvCgddetailsBudanPl'", TextView.class);
        view7f0a0add = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Lookup order here does not affect the result because each id is resolved independently
        // against the same source view.
        target.tvBdcgddetailsTxt1 = Utils.findRequiredViewAsType(source, R.id.tv_bdcgddetails_txt1, "field 'tvBdcgddetailsTxt1'", TextView.class);
        target.tvBdcgddetailsTxt5 = Utils.findRequiredViewAsType(source, R.id.tv_bdcgddetails_txt5, "field 'tvBdcgddetailsTxt5'", TextView.class);
        target.tvBdcgddetailsTxt2 = Utils.findRequiredViewAsType(source, R.id.tv_bdcgddetails_txt2, "field 'tvBdcgddetailsTxt2'", TextView.class);
        target.tvBdcgddetailsTxt3 = Utils.findRequiredViewAsType(source, R.id.tv_bdcgddetails_txt3, "field 'tvBdcgddetailsTxt3'", TextView.class);
        target.tvBdcgddetailsTxt4 = Utils.findRequiredViewAsType(source, R.id.tv_bdcgddetails_txt4, "field 'tvBdcgddetailsTxt4'", TextView.class);
        target.tvBdcgddetailsMoneyyw = Utils.findRequiredViewAsType(source, R.id.tv_bdcgddetails_moneyyw, "field 'tvBdcgddetailsMoneyyw'", TextView.class);
        // Bound as a LinearLayout, so changing the layout's container type for this id makes the
        // cast throw.
        target.llBdcgddetailsMoneyyw = Utils.findRequiredViewAsType(source, R.id.ll_bdcgddetails_moneyyw, "field 'llBdcgddetailsMoneyyw'", LinearLayout.class);
        // No activity field for this view: it only forwards clicks, and its sole reference is the
        // binding field stored next.
        view = Utils.findRequiredView(source, R.id.tv_bdcgddetails_remarksadd, "method 'onClick'");
        view7f0a0a4c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Like the view above, this one is reachable only through the binding, which is why unbind
        // must clear its listener explicitly.
        view = Utils.findRequiredView(source, R.id.tv_cgddetails_print, "method 'onClick'");
        view7f0a0ae3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cgddetails_printxp, "method 'onClick'");
        view7f0a0ae4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying the target to a local before clearing the field lets the method keep using it
        // while the guard is already armed against re-entry.
        PurchaseOrderDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field the constructor assigned is nulled here, twenty-one in total; a new bound
        // field needs a matching line here or the activity keeps the view.
        target.tvCgddetailsOrderno = null;
        target.tvCgddetailsCopy = null;
        target.tvBdcgddetailsSupplier = null;
        target.tvBdcgddetailsCgtime = null;
        target.tvBdcgddetailsMoney = null;
        target.tvBdcgddetailsRemarks = null;
        target.rvCgddetails2 = null;
        target.tvCgddetailsBudan = null;
        target.tvCgddetailsReview = null;
        target.tvCgddetailsDelete = null;
        target.llCgddetailsRoot = null;
        target.tvCgddetailsEdits = null;
        target.tvCgddetailsPay = null;
        target.tvCgddetailsBudanPl = null;
        target.tvBdcgddetailsTxt1 = null;
        target.tvBdcgddetailsTxt5 = null;
        target.tvBdcgddetailsTxt2 = null;
        target.tvBdcgddetailsTxt3 = null;
        target.tvBdcgddetailsTxt4 = null;
        target.tvBdcgddetailsMoneyyw = null;
        target.llBdcgddetailsMoneyyw = null;

        // Each listener captures the final target from the constructor, so detaching them prevents
        // taps after unbinding from reaching the activity.
        view7f0a0ade.setOnClickListener(null);
        view7f0a0ade = null;
        view7f0a0a4d.setOnClickListener(null);
        view7f0a0a4d = null;
        view7f0a0a48.setOnClickListener(null);
        view7f0a0a48 = null;
        view7f0a0adc.setOnClickListener(null);
        view7f0a0adc = null;
        view7f0a0ae5.setOnClickListener(null);
        view7f0a0ae5 = null;
        view7f0a0adf.setOnClickListener(null);
        view7f0a0adf = null;
        view7f0a0ae2.setOnClickListener(null);
        view7f0a0ae2 = null;
        view7f0a0add.setOnClickListener(null);
        view7f0a0add = null;
        // The three listener-only views are cleared in the same way, since the activity holds no
        // reference through which it could detach them.
        view7f0a0a4c.setOnClickListener(null);
        view7f0a0a4c = null;
        view7f0a0ae3.setOnClickListener(null);
        view7f0a0ae3 = null;
        view7f0a0ae4.setOnClickListener(null);
        view7f0a0ae4 = null;
    }
}
