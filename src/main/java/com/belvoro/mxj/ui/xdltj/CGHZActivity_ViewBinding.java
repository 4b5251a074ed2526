/*
 * Binds the CGHZActivity screen: eighteen of its view fields are set from a root view, and
 * thirteen views get debouncing listeners that all call its onClick. Ten views are both a field
 * and a click source; each is found once, cast to the field's type, stored in the activity, given
 * a listener and kept here. Three more views are click-only and never stored on the activity.
 * unbind nulls all eighteen fields, detaches all thirteen listeners, and may run only once.
 */
package com.belvoro.mxj.ui.xdltj;

import android.view.View;
import android.widget.EditText;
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

public class CGHZActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; a null here means the bindings were already cleared.
     */
    private CGHZActivity target;

    /**
     * One field per click source, in the order the listeners are attached. unbind uses them to
     * detach the listeners without fresh lookups.
     */
    private View view7f0a10c7;
    private View view7f0a10bf;
    private View view7f0a10c4;
    private View view7f0a06d4;
    private View view7f0a06d5;
    private View view7f0a06d6;
    private View view7f0a10c2;
    private View view7f0a104b;
    private View view7f0a10c1;
    private View view7f0a10c0;
    private View view7f0a10c6;
    private View view7f0a10c5;
    private View view7f0a10c3;

    /**
     * Uses the window's decor view as the root, so setContentView must already have run, or the
     * required lookups throw.
     */
    public CGHZActivity_ViewBinding(CGHZActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CGHZActivity_ViewBinding(final CGHZActivity target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type throws here with the quoted description, so
        // layout mismatches surface at bind time. etXdltjKh (EditText) and tvXdltjKh (TextView)
        // are separate ids and are both bound.
        target.etXdltjGoods = Utils.findRequiredViewAsType(source, R.id.et_xdltj_goods, "field 'etXdltjGoods'", EditText.class);
        target.etXdltjKh = Utils.findRequiredViewAsType(source, R.id.et_xdltj_kh, "field 'etXdltjKh'", EditText.class);
        // Found once as a plain View and then cast by castView. The description names both the
        // field and onClick, so a missing view is reported against either binding.
        View tvXdltjStartView = Utils.findRequiredView(source, R.id.tv_xdltj_start, "field 'tvXdltjStart' and method 'onClick'");
        target.tvXdltjStart = Utils.castView(tvXdltjStartView, R.id.tv_xdltj_start, "field 'tvXdltjStart'", TextView.class);
        view7f0a10c7 = tvXdltjStartView;
        // Every listener in this constructor calls the same onClick with the clicked view, so
        // onClick must branch on its argument to tell the thirteen sources apart. A double tap
        // inside the debounce window yields one onClick call, not two.
        tvXdltjStartView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View tvXdltjEndView = Utils.findRequiredView(source, R.id.tv_xdltj_end, "field 'tvXdltjEnd' and method 'onClick'");
        target.tvXdltjEnd = Utils.castView(tvXdltjEndView, R.id.tv_xdltj_end, "field 'tvXdltjEnd'", TextView.class);
        view7f0a10bf = tvXdltjEndView;
        tvXdltjEndView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Field-only views such as these images and the list get no listener, so nothing about
        // them is kept here for unbind.
        target.ivXdltjSpmc = Utils.findRequiredViewAsType(source, R.id.iv_xdltj_spmc, "field 'ivXdltjSpmc'", ImageView.class);
        target.ivXdltjXdl = Utils.findRequiredViewAsType(source, R.id.iv_xdltj_xdl, "field 'ivXdltjXdl'", ImageView.class);
        target.rvXdltj = Utils.findRequiredViewAsType(source, R.id.rv_xdltj, "field 'rvXdltj'", RecyclerView.class);
        target.srlXdltj = Utils.findRequiredViewAsType(source, R.id.srl_xdltj, "field 'srlXdltj'", SmartRefreshLayout.class);
        View tvXdltjSearchView = Utils.findRequiredView(source, R.id.tv_xdltj_search, "field 'tvXdltjSearch' and method 'onClick'");
        target.tvXdltjSearch = Utils.castView(tvXdltjSearchView, R.id.tv_xdltj_search, "field 'tvXdltjSearch'", TextView.class);
        view7f0a10c4 = tvXdltjSearchView;
        tvXdltjSearchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivXdltjSpfl = Utils.findRequiredViewAsType(source, R.id.iv_xdltj_spfl, "field 'ivXdltjSpfl'", ImageView.class);
        View llXdltjSpflView = Utils.findRequiredView(source, R.id.ll_xdltj_spfl, "field 'llXdltjSpfl' and method 'onClick'");
        // The cast expects a LinearLayout; if the layout gives this id another container type,
        // castView throws here instead of failing later in the activity.
        target.llXdltjSpfl = Utils.castView(llXdltjSpflView, R.id.ll_xdltj_spfl, "field 'llXdltjSpfl'", LinearLayout.class);
        view7f0a06d4 = llXdltjSpflView;
        llXdltjSpflView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View llXdltjSpmcView = Utils.findRequiredView(source, R.id.ll_xdltj_spmc, "field 'llXdltjSpmc' and method 'onClick'");
        target.llXdltjSpmc = Utils.castView(llXdltjSpmcView, R.id.ll_xdltj_spmc, "field 'llXdltjSpmc'", LinearLayout.class);
        view7f0a06d5 = llXdltjSpmcView;
        llXdltjSpmcView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View llXdltjXdlView = Utils.findRequiredView(source, R.id.ll_xdltj_xdl, "field 'llXdltjXdl' and method 'onClick'");
        target.llXdltjXdl = Utils.castView(llXdltjXdlView, R.id.ll_xdltj_xdl, "field 'llXdltjXdl'", LinearLayout.class);
        view7f0a06d6 = llXdltjXdlView;
        llXdltjXdlView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View tvXdltjPrintView = Utils.findRequiredView(source, R.id.tv_xdltj_print, "field 'tvXdltjPrint' and method 'onClick'");
        target.tvXdltjPrint = Utils.castView(tvXdltjPrintView, R.id.tv_xdltj_print, "field 'tvXdltjPrint'", TextView.class);
        view7f0a10c2 = tvXdltjPrintView;
        tvXdltjPrintView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound as a field only; no check-change listener is attached to it in this binding.
        target.rgXdltjTimeType = Utils.findRequiredViewAsType(source, R.id.rg_xdltj_time_type, "field 'rgXdltjTimeType'", RadioGroup.class);
        View tvSplsFjstatusView = Utils.findRequiredView(source, R.id.tv_spls_fjstatus, "field 'tvSplsFjstatus' and method 'onClick'");
        target.tvSplsFjstatus = Utils.castView(tvSplsFjstatusView, R.id.tv_spls_fjstatus, "field 'tvSplsFjstatus'", TextView.class);
        view7f0a104b = tvSplsFjstatusView;
        tvSplsFjstatusView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View tvXdltjKhView = Utils.findRequiredView(source, R.id.tv_xdltj_kh, "field 'tvXdltjKh' and method 'onClick'");
        target.tvXdltjKh = Utils.castView(tvXdltjKhView, R.id.tv_xdltj_kh, "field 'tvXdltjKh'", TextView.class);
        view7f0a10c1 = tvXdltjKhView;
        tvXdltjKhView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The field name tvIsAll differs from its id tv_xdltj_isall, and the id is what the layout
        // must contain.
        View tvIsAllView = Utils.findRequiredView(source, R.id.tv_xdltj_isall, "field 'tvIsAll' and method 'onClick'");
        target.tvIsAll = Utils.castView(tvIsAllView, R.id.tv_xdltj_isall, "field 'tvIsAll'", TextView.class);
        view7f0a10c0 = tvIsAllView;
        tvIsAllView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Click-only views share this local; the listener fields are the only reference this class
        // keeps to them.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_xdltj_setcategory, "method 'onClick'");
        view7f0a10c6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_xdltj_search1, "method 'onClick'");
        view7f0a10c5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_xdltj_print2, "method 'onClick'");
        view7f0a10c3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CGHZActivity target = this.target;
        // Rejects a second unbind, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are cleared before the listeners are removed; after unbind, the activity must
        // not read any of these eighteen view fields.
        target.etXdltjGoods = null;
        target.etXdltjKh = null;
        target.tvXdltjStart = null;
        target.tvXdltjEnd = null;
        target.ivXdltjSpmc = null;
        target.ivXdltjXdl = null;
        target.rvXdltj = null;
        target.srlXdltj = null;
        target.tvXdltjSearch = null;
        target.ivXdltjSpfl = null;
        target.llXdltjSpfl = null;
        target.llXdltjSpmc = null;
        target.llXdltjXdl = null;
        target.tvXdltjPrint = null;
        target.rgXdltjTimeType = null;
        target.tvSplsFjstatus = null;
        target.tvXdltjKh = null;
        target.tvIsAll = null;

        // Each stored view gets a null listener before its field is dropped, so no anonymous
        // listener keeps the activity reachable through the view tree.
        view7f0a10c7.setOnClickListener(null);
        view7f0a10c7 = null;
        view7f0a10bf.setOnClickListener(null);
        view7f0a10bf = null;
        view7f0a10c4.setOnClickListener(null);
        view7f0a10c4 = null;
        view7f0a06d4.setOnClickListener(null);
        view7f0a06d4 = null;
        view7f0a06d5.setOnClickListener(null);
        view7f0a06d5 = null;
        view7f0a06d6.setOnClickListener(null);
        view7f0a06d6 = null;
        view7f0a10c2.setOnClickListener(null);
        view7f0a10c2 = null;
        view7f0a104b.setOnClickListener(null);
        view7f0a104b = null;
        view7f0a10c1.setOnClickListener(null);
        view7f0a10c1 = null;
        view7f0a10c0.setOnClickListener(null);
        view7f0a10c0 = null;
        view7f0a10c6.setOnClickListener(null);
        view7f0a10c6 = null;
        view7f0a10c5.setOnClickListener(null);
        view7f0a10c5 = null;
        view7f0a10c3.setOnClickListener(null);
        view7f0a10c3 = null;
    }
}
