/*
 * Binds InventoryCGHZActivity's search, filter and list views with ButterKnife. The constructor
 * assigns seventeen activity fields: two edit texts, six text views, three image views, three
 * linear layouts, a recycler view, a refresh layout and a radio group. Eleven views get debounced
 * listeners that all call the activity's single onClick(View) with the clicked view. Nine of those
 * eleven are also activity fields, while tv_kccghz_search1 and tv_kccghz_print2 are listener-only.
 * unbind may run once; it nulls the fields first and then detaches every listener through this
 * object's own references.
 */
package com.belvoro.mxj.ui.mine.inventory;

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

public class InventoryCGHZActivity_ViewBinding implements Unbinder {
    private InventoryCGHZActivity target;

    /**
     * There is one entry for each of the eleven views given a listener, including those the
     * activity also holds. unbind nulls the activity's fields before it removes listeners, so
     * these are the references it still has.
     */
    private View tvKccghzStartView;
    private View tvKccghzEndView;
    private View tvKccghzSearchView;
    private View llKccghzSpflView;
    private View llKccghzSpmcView;
    private View llKccghzXdlView;
    private View tvKccghzPrintView;
    private View tvSplsFjstatusView;
    private View tvKccghzKhView;
    private View tvKccghzSearch1View;
    private View tvKccghzPrint2View;

    /**
     * Searches the window's decor view, so this works only after the activity has set its content
     * view; any id not yet present makes a required lookup throw.
     */
    public InventoryCGHZActivity_ViewBinding(InventoryCGHZActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public InventoryCGHZActivity_ViewBinding(final InventoryCGHZActivity target, View source) {
        this.target = target;

        // A required lookup throws if source has no view with this id or it is not an EditText;
        // the quoted text is used only in that error.
        target.etKccghzGoods = Utils.findRequiredViewAsType(source, R.id.et_kccghz_goods, "field 'etKccghzGoods'", EditText.class);
        target.etKccghzKh = Utils.findRequiredViewAsType(source, R.id.et_kccghz_kh, "field 'etKccghzKh'", EditText.class);
        View view;
        // Fetched as a plain View so the same instance can be cast into tvKccghzStart and given
        // the listener; a single lookup serves both.
        view = Utils.findRequiredView(source, R.id.tv_kccghz_start, "field 'tvKccghzStart' and method 'onClick'");
        target.tvKccghzStart = Utils.castView(view, R.id.tv_kccghz_start, "field 'tvKccghzStart'", TextView.class);
        tvKccghzStartView = view;
        // Like every listener here, this forwards to the same onClick, which receives p0, the
        // clicked view. DebouncingOnClickListener drops a click that arrives before the previous
        // debounced click has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_kccghz_end, "field 'tvKccghzEnd' and method 'onClick'");
        target.tvKccghzEnd = Utils.castView(view, R.id.tv_kccghz_end, "field 'tvKccghzEnd'", TextView.class);
        tvKccghzEndView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The three ImageViews (spmc, xdl and the spfl one further down) are bound only as fields
        // and get no listener from this binding.
        target.ivKccghzSpmc = Utils.findRequiredViewAsType(source, R.id.iv_kccghz_spmc, "field 'ivKccghzSpmc'", ImageView.class);
        target.ivKccghzXdl = Utils.findRequiredViewAsType(source, R.id.iv_kccghz_xdl, "field 'ivKccghzXdl'", ImageView.class);
        target.rvKccghz = Utils.findRequiredViewAsType(source, R.id.rv_kccghz, "field 'rvKccghz'", RecyclerView.class);
        target.srlKccghz = Utils.findRequiredViewAsType(source, R.id.srl_kccghz, "field 'srlKccghz'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_kccghz_search, "field 'tvKccghzSearch' and method 'onClick'");
        target.tvKccghzSearch = Utils.castView(view, R.id.tv_kccghz_search, "field 'tvKccghzSearch'", TextView.class);
        tvKccghzSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivKccghzSpfl = Utils.findRequiredViewAsType(source, R.id.iv_kccghz_spfl, "field 'ivKccghzSpfl'", ImageView.class);
        // The click target here is this LinearLayout, not ivKccghzSpfl bound just above; a click
        // on it reaches onClick with the layout as p0.
        view = Utils.findRequiredView(source, R.id.ll_kccghz_spfl, "field 'llKccghzSpfl' and method 'onClick'");
        target.llKccghzSpfl = Utils.castView(view, R.id.ll_kccghz_spfl, "field 'llKccghzSpfl'", LinearLayout.class);
        llKccghzSpflView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_kccghz_spmc, "field 'llKccghzSpmc' and method 'onClick'");
        target.llKccghzSpmc = Utils.castView(view, R.id.ll_kccghz_spmc, "field 'llKccghzSpmc'", LinearLayout.class);
        llKccghzSpmcView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_kccghz_xdl, "field 'llKccghzXdl' and method 'onClick'");
        target.llKccghzXdl = Utils.castView(view, R.id.ll_kccghz_xdl, "field 'llKccghzXdl'", LinearLayout.class);
        llKccghzXdlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_kccghz_print, "field 'tvKccghzPrint' and method 'onClick'");
        target.tvKccghzPrint = Utils.castView(view, R.id.tv_kccghz_print, "field 'tvKccghzPrint'", TextView.class);
        tvKccghzPrintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The radio group is stored as a field but gets no listener from this binding, and unbind
        // only nulls the field.
        target.rgKccghzTimeType = Utils.findRequiredViewAsType(source, R.id.rg_kccghz_time_type, "field 'rgKccghzTimeType'", RadioGroup.class);
        // The tv_spls_fjstatus view is bound into this activity like the kccghz views; it is both
        // a field and a click target.
        view = Utils.findRequiredView(source, R.id.tv_spls_fjstatus, "field 'tvSplsFjstatus' and method 'onClick'");
        target.tvSplsFjstatus = Utils.castView(view, R.id.tv_spls_fjstatus, "field 'tvSplsFjstatus'", TextView.class);
        tvSplsFjstatusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_kccghz_kh, "field 'tvKccghzKh' and method 'onClick'");
        target.tvKccghzKh = Utils.castView(view, R.id.tv_kccghz_kh, "field 'tvKccghzKh'", TextView.class);
        tvKccghzKhView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_kccghz_search1 and tv_kccghz_print2 have no activity field. tvKccghzSearch1View and
        // tvKccghzPrint2View are their only references, and unbind needs them to detach the
        // listeners.
        view = Utils.findRequiredView(source, R.id.tv_kccghz_search1, "method 'onClick'");
        tvKccghzSearch1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_kccghz_print2, "method 'onClick'");
        tvKccghzPrint2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        InventoryCGHZActivity target = this.target;
        // target is nulled just below before any other cleanup, so a repeated unbind always throws
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields releases the activity's references to the views. The eleven
        // clickable views remain reachable only through this object's View fields for the listener
        // removal below.
        target.etKccghzGoods = null;
        target.etKccghzKh = null;
        target.tvKccghzStart = null;
        target.tvKccghzEnd = null;
        target.ivKccghzSpmc = null;
        target.ivKccghzXdl = null;
        target.rvKccghz = null;
        target.srlKccghz = null;
        target.tvKccghzSearch = null;
        target.ivKccghzSpfl = null;
        target.llKccghzSpfl = null;
        target.llKccghzSpmc = null;
        target.llKccghzXdl = null;
        target.tvKccghzPrint = null;
        target.rgKccghzTimeType = null;
        target.tvSplsFjstatus = null;
        target.tvKccghzKh = null;

        // Each anonymous listener captures the final target, so clearing it breaks the
        // view-to-activity link. Each View field is then dropped as well.
        tvKccghzStartView.setOnClickListener(null);
        tvKccghzStartView = null;
        tvKccghzEndView.setOnClickListener(null);
        tvKccghzEndView = null;
        tvKccghzSearchView.setOnClickListener(null);
        tvKccghzSearchView = null;
        llKccghzSpflView.setOnClickListener(null);
        llKccghzSpflView = null;
        llKccghzSpmcView.setOnClickListener(null);
        llKccghzSpmcView = null;
        llKccghzXdlView.setOnClickListener(null);
        llKccghzXdlView = null;
        tvKccghzPrintView.setOnClickListener(null);
        tvKccghzPrintView = null;
        tvSplsFjstatusView.setOnClickListener(null);
        tvSplsFjstatusView = null;
        tvKccghzKhView.setOnClickListener(null);
        tvKccghzKhView = null;
        tvKccghzSearch1View.setOnClickListener(null);
        tvKccghzSearch1View = null;
        tvKccghzPrint2View.setOnClickListener(null);
        tvKccghzPrint2View = null;
    }
}
