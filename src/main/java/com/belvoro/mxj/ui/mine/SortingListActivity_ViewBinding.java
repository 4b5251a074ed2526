/*
 * Binds a SortingListActivity to its layout. Two text inputs, three image views, several
 * containers, a label, the list and a refresh layout are set on the activity. Ten views get
 * debounced click listeners that all call the same onClick(View). Each clickable view is kept in a
 * field here so unbind can detach it; three of them, the back and print buttons and the
 * ll_fjd_weight container, exist only here because the activity has no field for them. unbind
 * clears seventeen activity fields and all ten listeners, and throws if called twice.
 */
package com.belvoro.mxj.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SortingListActivity_ViewBinding implements Unbinder {
    private SortingListActivity target;
    private View view7f0a05b6;
    private View view7f0a05b7;
    private View view7f0a05b5;
    private View view7f0a010c;
    private View view7f0a010b;
    private View view7f0a0c17;
    private View view7f0a010e;
    private View view7f0a010a;
    private View view7f0a010d;
    private View view7f0a05b8;

    /**
     * Looks views up under the window's decor view, so the activity must already have its content
     * set.
     */
    public SortingListActivity_ViewBinding(SortingListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: an absent id throws IllegalStateException quoting the description,
     * and a wrong view class throws from the cast. A completed constructor therefore leaves all
     * ten stored views non-null, which unbind relies on.
     */
    public SortingListActivity_ViewBinding(final SortingListActivity target, View source) {
        this.target = target;
        View view;

        target.etSortinglistKh = Utils.findRequiredViewAsType(source, R.id.et_sortinglist_kh, "field 'etSortinglistKh'", EditText.class);
        target.etSortinglistGoods = Utils.findRequiredViewAsType(source, R.id.et_sortinglist_goods, "field 'etSortinglistGoods'", EditText.class);
        // The iv_fjd_* image views are bound without listeners. Among the fjd views, only the
        // ll_fjd_* containers and tv_fjd_spfl call onClick.
        target.ivFjdSpfl = Utils.findRequiredViewAsType(source, R.id.iv_fjd_spfl, "field 'ivFjdSpfl'", ImageView.class);
        // The clickable view is fetched once as a plain View so the same reference can be cast
        // into the activity field and kept here for unbind.
        view = Utils.findRequiredView(source, R.id.ll_fjd_spfl, "field 'llFjdSpfl' and method 'onClick'");
        target.llFjdSpfl = Utils.castView(view, R.id.ll_fjd_spfl, "field 'llFjdSpfl'", LinearLayout.class);
        view7f0a05b6 = view;
        // The anonymous listener captures target, so it keeps the activity reachable from this
        // view until unbind removes it. Debouncing means rapid repeat taps call onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivFjdSpname = Utils.findRequiredViewAsType(source, R.id.iv_fjd_spname, "field 'ivFjdSpname'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_fjd_spname, "field 'llFjdSpname' and method 'onClick'");
        target.llFjdSpname = Utils.castView(view, R.id.ll_fjd_spname, "field 'llFjdSpname'", LinearLayout.class);
        view7f0a05b7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivFjdKhmc = Utils.findRequiredViewAsType(source, R.id.iv_fjd_khmc, "field 'ivFjdKhmc'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_fjd_khmc, "field 'llFjdKhmc' and method 'onClick'");
        target.llFjdKhmc = Utils.castView(view, R.id.ll_fjd_khmc, "field 'llFjdKhmc'", LinearLayout.class);
        view7f0a05b5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rvSortinglist = Utils.findRequiredViewAsType(source, R.id.rv_sortinglist, "field 'rvSortinglist'", RecyclerView.class);
        target.srlSortinglist = Utils.findRequiredViewAsType(source, R.id.srl_sortinglist, "field 'srlSortinglist'", SmartRefreshLayout.class);
        // These buttons are both activity fields and click sources. The activity receives the
        // button itself as p0, so it can compare against btnSortinglistIsshowsplx and the other
        // fields.
        view = Utils.findRequiredView(source, R.id.btn_sortinglist_isshowsplx, "field 'btnSortinglistIsshowsplx' and method 'onClick'");
        target.btnSortinglistIsshowsplx = Utils.castView(view, R.id.btn_sortinglist_isshowsplx, "field 'btnSortinglistIsshowsplx'", Button.class);
        view7f0a010c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llRootSortinglist = Utils.findRequiredViewAsType(source, R.id.ll_root_sortinglist, "field 'llRootSortinglist'", LinearLayout.class);
        target.ivFjdWeight = Utils.findRequiredViewAsType(source, R.id.iv_fjd_weight, "field 'ivFjdWeight'", ImageView.class);
        target.tvSortinglistLable = Utils.findRequiredViewAsType(source, R.id.tv_sortinglist_lable, "field 'tvSortinglistLable'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_sortinglist_isshowsl, "field 'btnSortinglistIsshowsl' and method 'onClick'");
        target.btnSortinglistIsshowsl = Utils.castView(view, R.id.btn_sortinglist_isshowsl, "field 'btnSortinglistIsshowsl'", Button.class);
        view7f0a010b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_fjd_spfl has its own listener, separate from the ll_fjd_spfl container bound above,
        // so each produces its own onClick call with a different view.
        view = Utils.findRequiredView(source, R.id.tv_fjd_spfl, "field 'tvFjdSpfl' and method 'onClick'");
        target.tvFjdSpfl = Utils.castView(view, R.id.tv_fjd_spfl, "field 'tvFjdSpfl'", TextView.class);
        view7f0a0c17 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sortinglist_printbq, "field 'btnSortinglistPrintbq' and method 'onClick'");
        target.btnSortinglistPrintbq = Utils.castView(view, R.id.btn_sortinglist_printbq, "field 'btnSortinglistPrintbq'", Button.class);
        view7f0a010e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The back and print buttons are bound by method only, with no activity field, so onClick
        // must identify them from the view passed in.
        view = Utils.findRequiredView(source, R.id.btn_sortinglist_back, "method 'onClick'");
        view7f0a010a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sortinglist_print, "method 'onClick'");
        view7f0a010d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The ll_fjd_weight container is clickable but has no activity field, while its image
        // iv_fjd_weight was bound as a field earlier.
        view = Utils.findRequiredView(source, R.id.ll_fjd_weight, "method 'onClick'");
        view7f0a05b8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reading target into a local and then nulling this.target makes a repeated unbind throw
        // instead of clearing again.
        SortingListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the activity's fields lets the views be released even if the activity instance
        // outlives its window.
        target.etSortinglistKh = null;
        target.etSortinglistGoods = null;
        target.ivFjdSpfl = null;
        target.llFjdSpfl = null;
        target.ivFjdSpname = null;
        target.llFjdSpname = null;
        target.ivFjdKhmc = null;
        target.llFjdKhmc = null;
        target.rvSortinglist = null;
        target.srlSortinglist = null;
        target.btnSortinglistIsshowsplx = null;
        target.llRootSortinglist = null;
        target.ivFjdWeight = null;
        target.tvSortinglistLable = null;
        target.btnSortinglistIsshowsl = null;
        target.tvFjdSpfl = null;
        target.btnSortinglistPrintbq = null;

        // Each of the ten stored views loses its listener, which drops the activity captured
        // inside, and is then nulled.
        view7f0a05b6.setOnClickListener(null);
        view7f0a05b6 = null;
        view7f0a05b7.setOnClickListener(null);
        view7f0a05b7 = null;
        view7f0a05b5.setOnClickListener(null);
        view7f0a05b5 = null;
        view7f0a010c.setOnClickListener(null);
        view7f0a010c = null;
        view7f0a010b.setOnClickListener(null);
        view7f0a010b = null;
        view7f0a0c17.setOnClickListener(null);
        view7f0a0c17 = null;
        view7f0a010e.setOnClickListener(null);
        view7f0a010e = null;
        view7f0a010a.setOnClickListener(null);
        view7f0a010a = null;
        view7f0a010d.setOnClickListener(null);
        view7f0a010d = null;
        view7f0a05b8.setOnClickListener(null);
        view7f0a05b8 = null;
    }
}
