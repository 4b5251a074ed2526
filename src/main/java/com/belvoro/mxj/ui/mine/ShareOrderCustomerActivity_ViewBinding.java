/*
 * Connects a ShareOrderCustomerActivity to the views of its layout. The constructor looks up each
 * required view by id and stores it in the activity's fields. Clicks on seven views are routed to
 * the activity's single onClick(View), which must tell them apart by the view it receives. The
 * clickable views are also kept in this object's own fields so unbind can later detach their
 * listeners. Construction and unbind form a pair: after unbind the activity's view fields are
 * null, and a second unbind throws.
 */
package com.belvoro.mxj.ui.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShareOrderCustomerActivity_ViewBinding implements Unbinder {
    private ShareOrderCustomerActivity target;
    /**
     * Clickable views are kept here only so unbind can clear their listeners. The button held in
     * view7f0a0109 has no field on the activity, so this object holds the only reference to it.
     */
    private View view7f0a102d;
    private View view7f0a1032;
    private View view7f0a1030;
    private View view7f0a1031;
    private View view7f0a102e;
    private View view7f0a102f;
    private View view7f0a0109;

    /**
     * Uses the window's decor view as the lookup root, so the layout must already be installed in
     * the window. Otherwise the first required lookup fails with IllegalStateException.
     */
    public ShareOrderCustomerActivity_ViewBinding(ShareOrderCustomerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup here is required. A missing id throws IllegalStateException with the quoted
     * description, and a view of the wrong class throws from the cast, so the layout ids and these
     * field types must change together. The local view is reused so one instance is both cast into
     * the activity field and kept for unbind.
     */
    public ShareOrderCustomerActivity_ViewBinding(final ShareOrderCustomerActivity target, View source) {
        this.target = target;
        View view;

        target.rbShareorderXdsj = Utils.findRequiredViewAsType(source, R.id.rb_shareorderkh_xdsj, "field 'rbShareorderXdsj'", RadioButton.class);
        target.rbShareorderSdrq = Utils.findRequiredViewAsType(source, R.id.rb_shareorderkh_sdrq, "field 'rbShareorderSdrq'", RadioButton.class);
        target.rgShareorderTimeType = Utils.findRequiredViewAsType(source, R.id.rg_shareorderkh_time_type, "field 'rgShareorderTimeType'", RadioGroup.class);
        // The view is fetched once as a plain View so the same reference serves the typed field,
        // the stored field and the listener. The description names both the field and the method,
        // which helps when an error reports the id.
        view = Utils.findRequiredView(source, R.id.tv_shareorderkh_by, "field 'tvShareorderBy' and method 'onClick'");
        target.tvShareorderBy = Utils.castView(view, R.id.tv_shareorderkh_by, "field 'tvShareorderBy'", TextView.class);
        view7f0a102d = view;
        // DebouncingOnClickListener drops further clicks on debounced views until its reset runs
        // on the main thread, so a fast double tap reaches onClick once. The anonymous listener
        // captures target, which is why unbind must remove it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_shareorderkh_sy, "field 'tvShareorderSy' and method 'onClick'");
        target.tvShareorderSy = Utils.castView(view, R.id.tv_shareorderkh_sy, "field 'tvShareorderSy'", TextView.class);
        view7f0a1032 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_shareorderkh_search, "field 'tvShareorderSearch' and method 'onClick'");
        target.tvShareorderSearch = Utils.castView(view, R.id.tv_shareorderkh_search, "field 'tvShareorderSearch'", TextView.class);
        view7f0a1030 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_shareorderkh_start, "field 'tvShareorderStart' and method 'onClick'");
        target.tvShareorderStart = Utils.castView(view, R.id.tv_shareorderkh_start, "field 'tvShareorderStart'", TextView.class);
        view7f0a1031 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_shareorderkh_end, "field 'tvShareorderEnd' and method 'onClick'");
        target.tvShareorderEnd = Utils.castView(view, R.id.tv_shareorderkh_end, "field 'tvShareorderEnd'", TextView.class);
        view7f0a102e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rvShareorder = Utils.findRequiredViewAsType(source, R.id.rv_shareorderkh, "field 'rvShareorder'", RecyclerView.class);
        target.srlShareorder = Utils.findRequiredViewAsType(source, R.id.srl_shareorderkh, "field 'srlShareorder'", SmartRefreshLayout.class);
        target.tvShareorderTotalmoney = Utils.findRequiredViewAsType(source, R.id.tv_shareorderkh_totalmoney, "field 'tvShareorderTotalmoney'", TextView.class);
        target.tvShareorderTotalnum = Utils.findRequiredViewAsType(source, R.id.tv_shareorderkh_totalnum, "field 'tvShareorderTotalnum'", TextView.class);
        target.tvShareorderTotalqiankuan = Utils.findRequiredViewAsType(source, R.id.tv_shareorderkh_totalqiankuan, "field 'tvShareorderTotalqiankuan'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_shareorderkh_nofinish, "field 'tvShareorderNofinish' and method 'onClick'");
        target.tvShareorderNofinish = Utils.castView(view, R.id.tv_shareorderkh_nofinish, "field 'tvShareorderNofinish'", TextView.class);
        view7f0a102f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvShareorderTotaltuikuan = Utils.findRequiredViewAsType(source, R.id.tv_shareorderkh_totaltuikuan, "field 'tvShareorderTotaltuikuan'", TextView.class);
        target.chbShareorder = Utils.findRequiredViewAsType(source, R.id.chb_shareorder, "field 'chbShareorder'", CheckBox.class);
        // The share button has no activity field, so only its listener is wired, and the view is
        // stored just so unbind can detach it.
        view = Utils.findRequiredView(source, R.id.btn_shareorderkh_share, "method 'onClick'");
        view7f0a0109 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target into a local so the null check and the clearing use one reference. Nulling
        // this.target before any clearing makes a repeated call hit the exception instead of
        // running twice.
        ShareOrderCustomerActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rbShareorderXdsj = null;
        target.rbShareorderSdrq = null;
        target.rgShareorderTimeType = null;
        target.tvShareorderBy = null;
        target.tvShareorderSy = null;
        target.tvShareorderSearch = null;
        target.tvShareorderStart = null;
        target.tvShareorderEnd = null;
        target.rvShareorder = null;
        target.srlShareorder = null;
        target.tvShareorderTotalmoney = null;
        target.tvShareorderTotalnum = null;
        target.tvShareorderTotalqiankuan = null;
        target.tvShareorderNofinish = null;
        target.tvShareorderTotaltuikuan = null;
        target.chbShareorder = null;

        // Removing each listener drops the reference to the activity held by the anonymous
        // listener, and the field is then nulled so this object keeps no view alive. These calls
        // assume the constructor finished, which guarantees every stored view is non-null.
        view7f0a102d.setOnClickListener(null);
        view7f0a102d = null;
        view7f0a1032.setOnClickListener(null);
        view7f0a1032 = null;
        view7f0a1030.setOnClickListener(null);
        view7f0a1030 = null;
        view7f0a1031.setOnClickListener(null);
        view7f0a1031 = null;
        view7f0a102e.setOnClickListener(null);
        view7f0a102e = null;
        view7f0a102f.setOnClickListener(null);
        view7f0a102f = null;
        view7f0a0109.setOnClickListener(null);
        view7f0a0109 = null;
    }
}
