/*
 * Wires the views of a CustomerJZActivity layout into the activity's fields, sends clicks on
 * eleven of them to its onViewClicked method, and undoes all of this in unbind. The constructor
 * looks up each view by resource id under a root view and stores it in a field of the activity.
 * For each clickable view it also keeps the view in a private field of this binder. unbind may run
 * only once after construction: it nulls the activity's fields and detaches every listener so the
 * views stop holding the activity.
 */
package com.belvoro.mxj.ui.khgl;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Implements ButterKnife's Unbinder so its owner can release the bindings when the screen is torn
 * down.
 */
public class CustomerJZActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, and that null is how a second unbind call is
     * detected.
     */
    private CustomerJZActivity target;

    /**
     * Views that got a click listener, held only so unbind can remove those listeners; four of
     * them (selectall, pay, reset, search) have no matching activity field.
     */
    private View clickSjy;
    private View clickBenyue;
    private View clickShangyue;
    private View clickThjzStart;
    private View clickThjzEnd;
    private View clickSale;
    private View clickReturn;
    private View clickSelectall;
    private View clickPay;
    private View clickThjzReset;
    private View clickThjzSearch;

    /**
     * Binds against the window's decor view, so the activity's content view must already be set;
     * otherwise the required-view lookups below fail.
     */
    public CustomerJZActivity_ViewBinding(CustomerJZActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Accepts any root view, so the same bindings can run against a view other than the decor
     * view. target is final because every click listener below captures it.
     */
    public CustomerJZActivity_ViewBinding(final CustomerJZActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of another class stops binding with an
        // exception that quotes the description string, and fields bound before that point stay
        // set.
        target.tvKhjzName = Utils.findRequiredViewAsType(source, R.id.tv_khjz_name, "field 'tvKhjzName'", TextView.class);
        target.tvKhjzPhone = Utils.findRequiredViewAsType(source, R.id.tv_khjz_phone, "field 'tvKhjzPhone'", TextView.class);
        target.tvKhjzYue = Utils.findRequiredViewAsType(source, R.id.tv_khjz_yue, "field 'tvKhjzYue'", TextView.class);
        target.rvKhjzOrder = Utils.findRequiredViewAsType(source, R.id.rv_khjz_order, "field 'rvKhjzOrder'", RecyclerView.class);
        target.srlKhjzOrder = Utils.findRequiredViewAsType(source, R.id.srl_khjz_order, "field 'srlKhjzOrder'", SmartRefreshLayout.class);
        target.tvKhjzSelectcount = Utils.findRequiredViewAsType(source, R.id.tv_khjz_selectcount, "field 'tvKhjzSelectcount'", TextView.class);
        target.tvKhjzMoney = Utils.findRequiredViewAsType(source, R.id.tv_khjz_money, "field 'tvKhjzMoney'", TextView.class);
        target.ivKhjzSelectall = Utils.findRequiredViewAsType(source, R.id.iv_khjz_selectall, "field 'ivKhjzSelectall'", ImageView.class);
        // Reused for each view that needs both a field and a listener, so that view is looked up
        // once and then cast to its field type.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_khjz_sjy, "field 'tvKhjzSjy' and method 'onViewClicked'");
        target.tvKhjzSjy = Utils.castView(view, R.id.tv_khjz_sjy, "field 'tvKhjzSjy'", TextView.class);
        clickSjy = view;
        // The debouncing listener filters rapid repeat clicks before calling onViewClicked, and
        // passes the clicked view so one handler can serve all eleven views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llKhjzTime = Utils.findRequiredViewAsType(source, R.id.ll_khjz_time, "field 'llKhjzTime'", LinearLayout.class);
        target.rgKhjzTimeType = Utils.findRequiredViewAsType(source, R.id.rg_khjz_time_type, "field 'rgKhjzTimeType'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.tv_khjz_benyue, "field 'tvKhjzBenyue' and method 'onViewClicked'");
        target.tvKhjzBenyue = Utils.castView(view, R.id.tv_khjz_benyue, "field 'tvKhjzBenyue'", TextView.class);
        clickBenyue = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_khjz_shangyue, "field 'tvKhjzShangyue' and method 'onViewClicked'");
        target.tvKhjzShangyue = Utils.castView(view, R.id.tv_khjz_shangyue, "field 'tvKhjzShangyue'", TextView.class);
        clickShangyue = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_thjz_start, "field 'tvThjzStart' and method 'onViewClicked'");
        target.tvThjzStart = Utils.castView(view, R.id.tv_thjz_start, "field 'tvThjzStart'", TextView.class);
        clickThjzStart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_thjz_end, "field 'tvThjzEnd' and method 'onViewClicked'");
        target.tvThjzEnd = Utils.castView(view, R.id.tv_thjz_end, "field 'tvThjzEnd'", TextView.class);
        clickThjzEnd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These two divider lines are bound as plain View, so no class check is made on them.
        target.lineKhjzSale = Utils.findRequiredView(source, R.id.line_khjz_sale, "field 'lineKhjzSale'");
        target.lineKhjzReturn = Utils.findRequiredView(source, R.id.line_khjz_return, "field 'lineKhjzReturn'");
        target.llKhjzSaleView = Utils.findRequiredViewAsType(source, R.id.ll_khjz_sale_view, "field 'llKhjzSaleView'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_khjz_sale, "field 'llKhjzSale' and method 'onViewClicked'");
        target.llKhjzSale = Utils.castView(view, R.id.ll_khjz_sale, "field 'llKhjzSale'", LinearLayout.class);
        clickSale = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_khjz_return, "field 'llKhjzReturn' and method 'onViewClicked'");
        target.llKhjzReturn = Utils.castView(view, R.id.ll_khjz_return, "field 'llKhjzReturn'", LinearLayout.class);
        clickReturn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // From here on, views are bound for clicks only: the activity gets no field for them, and
        // the click field is the binder's only handle for removing the listener later.
        view = Utils.findRequiredView(source, R.id.ll_khjz_selectall, "method 'onViewClicked'");
        clickSelectall = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_khjz_pay, "method 'onViewClicked'");
        clickPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_thjz_reset, "method 'onViewClicked'");
        clickThjzReset = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_thjz_search, "method 'onViewClicked'");
        clickThjzSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CustomerJZActivity target = this.target;
        // target is read and cleared first, so a second call finds null and throws here instead of
        // nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field the constructor set on the activity, so the activity no longer reaches
        // the view tree; the click-only views had no field and are handled only in the listener
        // block below.
        target.tvKhjzName = null;
        target.tvKhjzPhone = null;
        target.tvKhjzYue = null;
        target.rvKhjzOrder = null;
        target.srlKhjzOrder = null;
        target.tvKhjzSelectcount = null;
        target.tvKhjzMoney = null;
        target.ivKhjzSelectall = null;
        target.tvKhjzSjy = null;
        target.llKhjzTime = null;
        target.rgKhjzTimeType = null;
        target.tvKhjzBenyue = null;
        target.tvKhjzShangyue = null;
        target.tvThjzStart = null;
        target.tvThjzEnd = null;
        target.lineKhjzSale = null;
        target.lineKhjzReturn = null;
        target.llKhjzSaleView = null;
        target.llKhjzSale = null;
        target.llKhjzReturn = null;

        // Each anonymous listener holds the activity, so it is detached from its view before the
        // reference is dropped; otherwise a view that outlives the activity would keep the
        // activity reachable.
        clickSjy.setOnClickListener(null);
        clickSjy = null;
        clickBenyue.setOnClickListener(null);
        clickBenyue = null;
        clickShangyue.setOnClickListener(null);
        clickShangyue = null;
        clickThjzStart.setOnClickListener(null);
        clickThjzStart = null;
        clickThjzEnd.setOnClickListener(null);
        clickThjzEnd = null;
        clickSale.setOnClickListener(null);
        clickSale = null;
        clickReturn.setOnClickListener(null);
        clickReturn = null;
        clickSelectall.setOnClickListener(null);
        clickSelectall = null;
        clickPay.setOnClickListener(null);
        clickPay = null;
        clickThjzReset.setOnClickListener(null);
        clickThjzReset = null;
        clickThjzSearch.setOnClickListener(null);
        clickThjzSearch = null;
    }
}
