/*
 * Connects an AloneFjDetailsActivity to its layout: the constructor fills the activity's view
 * fields from a root view and attaches debounced click listeners. Every listener forwards to the
 * activity's single onClick(View). Ten private View fields record the clickable views, and unbind
 * clears the activity's fields, detaches those listeners and drops the activity reference. Create
 * the binding once the layout is present and call unbind exactly once; a second call throws.
 */
package com.belvoro.mxj.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The target field doubles as the bound/unbound state; it is cleared first in unbind.
 */
public class AloneFjDetailsActivity_ViewBinding implements Unbinder {
    private AloneFjDetailsActivity target;

    /**
     * The first four of these fields also appear as typed fields on the activity. The other six
     * (back, xsdw, the weight row, budan, before, next) are held only here.
     */
    private View view7f0a0092;
    private View view7f0a0093;
    private View view7f0a0095;
    private View view7f0a0426;
    private View view7f0a0091;
    private View view7f0a0094;
    private View view7f0a0583;
    private View view7f0a0b39;
    private View view7f0a0a2f;
    private View view7f0a0a30;

    /**
     * Searches from the window's decor view, so the activity must have set its content before this
     * runs.
     */
    public AloneFjDetailsActivity_ViewBinding(AloneFjDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The target is final so that the listener classes can capture it. A missing view or a failed
     * cast throws immediately, so the binding is all or nothing.
     */
    public AloneFjDetailsActivity_ViewBinding(final AloneFjDetailsActivity target, View source) {
        this.target = target;

        View view;
        // These text views and the list are stored without listeners.
        target.tvDdfjKhname = Utils.findRequiredViewAsType(source, R.id.tv_ddfj_khname, "field 'tvDdfjKhname'", TextView.class);
        target.tvDdfjDdbh = Utils.findRequiredViewAsType(source, R.id.tv_ddfj_ddbh, "field 'tvDdfjDdbh'", TextView.class);
        target.tvDdfjXdtime = Utils.findRequiredViewAsType(source, R.id.tv_ddfj_xdtime, "field 'tvDdfjXdtime'", TextView.class);
        target.tvDdfjShtime = Utils.findRequiredViewAsType(source, R.id.tv_ddfj_shtime, "field 'tvDdfjShtime'", TextView.class);
        target.tvDdfjRemark = Utils.findRequiredViewAsType(source, R.id.tv_ddfj_remark, "field 'tvDdfjRemark'", TextView.class);
        target.rvDdfj = Utils.findRequiredViewAsType(source, R.id.rv_ddfj, "field 'rvDdfj'", RecyclerView.class);
        // The view is fetched once and reused, so the Button stored on the activity is the same
        // instance that receives the click listener.
        view = Utils.findRequiredView(source, R.id.btn_ddfj_bjlw, "field 'btnDdfjBjlw' and method 'onClick'");
        target.btnDdfjBjlw = Utils.castView(view, R.id.btn_ddfj_bjlw, "field 'btnDdfjBjlw'", Button.class);
        view7f0a0092 = view;
        // A quick second tap is dropped by the debouncing listener until its re-enable runs, so
        // onClick sees one click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All listeners share this one target method, which must branch on p0's id.
                target.onClick(p0);
            }
        });
        target.srlAlonefjXq = Utils.findRequiredViewAsType(source, R.id.srl_alonefj_xq, "field 'srlAlonefjXq'", SmartRefreshLayout.class);
        target.llRootAlonefjXq = Utils.findRequiredViewAsType(source, R.id.ll_root_alonefj_xq, "field 'llRootAlonefjXq'", LinearLayout.class);
        target.llBottomAlonefjXq = Utils.findRequiredViewAsType(source, R.id.ll_bottom_alonefj_xq, "field 'llBottomAlonefjXq'", LinearLayout.class);
        // The weight image is stored without a listener. The click for it is bound on the
        // surrounding ll_ddfj_weight view further down.
        target.ivDdfjWeight = Utils.findRequiredViewAsType(source, R.id.iv_ddfj_weight, "field 'ivDdfjWeight'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_ddfj_print, "field 'btnDdfjPrint' and method 'onClick'");
        target.btnDdfjPrint = Utils.castView(view, R.id.btn_ddfj_print, "field 'btnDdfjPrint'", Button.class);
        view7f0a0093 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_ddfj_xssl, "field 'btnDdfjXssl' and method 'onClick'");
        target.btnDdfjXssl = Utils.castView(view, R.id.btn_ddfj_xssl, "field 'btnDdfjXssl'", Button.class);
        view7f0a0095 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_ddfj_voice, "field 'ivDdfjVoice' and method 'onClick'");
        target.ivDdfjVoice = Utils.castView(view, R.id.iv_ddfj_voice, "field 'ivDdfjVoice'", ImageView.class);
        view7f0a0426 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Cast to LinearLayout, so the element with this id in the layout must be a LinearLayout,
        // or binding fails.
        target.tvDdfjBtns = Utils.findRequiredViewAsType(source, R.id.tv_ddfj_btns, "field 'tvDdfjBtns'", LinearLayout.class);
        // Back is bound for clicks only and has no activity field.
        view = Utils.findRequiredView(source, R.id.btn_ddfj_back, "method 'onClick'");
        view7f0a0091 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_ddfj_xsdw, "method 'onClick'");
        view7f0a0094 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_ddfj_weight, "method 'onClick'");
        view7f0a0583 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ddfj_budan, "method 'onClick'");
        view7f0a0b39 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The before and next controls share onClick like the rest, so stepping between entries is
        // decided there by view id.
        view = Utils.findRequiredView(source, R.id.tv_alonefj_xq_before, "method 'onClick'");
        view7f0a0a2f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_alonefj_xq_next, "method 'onClick'");
        view7f0a0a30 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Fails with IllegalStateException if it was already called, because target was nulled the
     * first time.
     */
    @Override
    public void unbind() {
        AloneFjDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every field that the constructor set on the activity, including the four that
        // also have listeners.
        target.tvDdfjKhname = null;
        target.tvDdfjDdbh = null;
        target.tvDdfjXdtime = null;
        target.tvDdfjShtime = null;
        target.tvDdfjRemark = null;
        target.rvDdfj = null;
        target.btnDdfjBjlw = null;
        target.srlAlonefjXq = null;
        target.llRootAlonefjXq = null;
        target.llBottomAlonefjXq = null;
        target.ivDdfjWeight = null;
        target.btnDdfjPrint = null;
        target.btnDdfjXssl = null;
        target.ivDdfjVoice = null;
        target.tvDdfjBtns = null;

        // Detaching the listeners drops their captured activity reference. Every field here is
        // non-null because the constructor either set all of them or threw.
        view7f0a0092.setOnClickListener(null);
        view7f0a0092 = null;
        view7f0a0093.setOnClickListener(null);
        view7f0a0093 = null;
        view7f0a0095.setOnClickListener(null);
        view7f0a0095 = null;
        view7f0a0426.setOnClickListener(null);
        view7f0a0426 = null;
        view7f0a0091.setOnClickListener(null);
        view7f0a0091 = null;
        view7f0a0094.setOnClickListener(null);
        view7f0a0094 = null;
        view7f0a0583.setOnClickListener(null);
        view7f0a0583 = null;
        view7f0a0b39.setOnClickListener(null);
        view7f0a0b39 = null;
        view7f0a0a2f.setOnClickListener(null);
        view7f0a0a2f = null;
        view7f0a0a30.setOnClickListener(null);
        view7f0a0a30 = null;
    }
}
