/*
 * Binds the older details screen's views into an AloneLjDetailsActivity and releases them in
 * unbind(). The constructor finds each view by resource id, stores the typed ones in activity
 * fields and gives nine views a debouncing listener that forwards to the activity's onClick(View).
 * It differs from the New variant in using ids without the new suffix and in binding fewer views.
 * unbind() may be called once, after construction.
 */
package com.belvoro.mxj.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AloneLjDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity receiving the bindings; null after unbind(), which marks the binding as released.
     */
    private AloneLjDetailsActivity target;

    /**
     * Handles kept only so unbind() can remove the nine click listeners; the last four have no
     * field on the activity.
     */
    private View bjlwView;
    private View zdydyView;
    private View sldyView;
    private View bjbView;
    private View slmbdyView;
    private View backView;
    private View xsdjView;
    private View voiceView;
    private View budanView;

    /**
     * Searches from the window's decor view, so the content view must be set before this
     * constructor is called.
     */
    public AloneLjDetailsActivity_ViewBinding(AloneLjDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws IllegalStateException on a missing id or wrong type, leaving the binding
     * half done with earlier fields set.
     */
    public AloneLjDetailsActivity_ViewBinding(final AloneLjDetailsActivity target, View source) {
        this.target = target;

        // The quoted text names the field in the exception message when the view is missing or has
        // the wrong class.
        target.tvDdljKhname = Utils.findRequiredViewAsType(source, R.id.tv_ddlj_khname, "field 'tvDdljKhname'", TextView.class);
        target.tvDdljDdbh = Utils.findRequiredViewAsType(source, R.id.tv_ddlj_ddbh, "field 'tvDdljDdbh'", TextView.class);
        target.tvDdljXdtime = Utils.findRequiredViewAsType(source, R.id.tv_ddlj_xdtime, "field 'tvDdljXdtime'", TextView.class);
        target.tvDdljShtime = Utils.findRequiredViewAsType(source, R.id.tv_ddlj_shtime, "field 'tvDdljShtime'", TextView.class);
        target.tvDdljRemark = Utils.findRequiredViewAsType(source, R.id.tv_ddlj_remark, "field 'tvDdljRemark'", TextView.class);
        target.rvDdlj = Utils.findRequiredViewAsType(source, R.id.rv_ddlj, "field 'rvDdlj'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.btn_ddlj_bjlw, "field 'btnDdljBjlw' and method 'onClick'");
        target.btnDdljBjlw = Utils.castView(view, R.id.btn_ddlj_bjlw, "field 'btnDdljBjlw'", Button.class);
        bjlwView = view;
        // The debouncing listener lets one click through and ignores further ones until the main
        // thread re-enables clicks; p0 is handed to onClick as is.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.srlAloneljXq = Utils.findRequiredViewAsType(source, R.id.srl_alonelj_xq, "field 'srlAloneljXq'", SmartRefreshLayout.class);
        target.llRootAloneljXq = Utils.findRequiredViewAsType(source, R.id.ll_root_alonelj_xq, "field 'llRootAloneljXq'", LinearLayout.class);
        target.llBottomAloneljXq = Utils.findRequiredViewAsType(source, R.id.ll_bottom_alonelj_xq, "field 'llBottomAloneljXq'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_ddlj_zdydy, "field 'btnDdljZdydy' and method 'onClick'");
        target.btnDdljZdydy = Utils.castView(view, R.id.btn_ddlj_zdydy, "field 'btnDdljZdydy'", Button.class);
        zdydyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_ddlj_sldy, "field 'btnDdljSldy' and method 'onClick'");
        target.btnDdljSldy = Utils.castView(view, R.id.btn_ddlj_sldy, "field 'btnDdljSldy'", Button.class);
        sldyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_ddlj_bjb, "field 'btnDdljBjb' and method 'onClick'");
        target.btnDdljBjb = Utils.castView(view, R.id.btn_ddlj_bjb, "field 'btnDdljBjb'", Button.class);
        bjbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_ddlj_slmbdy, "field 'btnDdljSlmbdy' and method 'onClick'");
        target.btnDdljSlmbdy = Utils.castView(view, R.id.btn_ddlj_slmbdy, "field 'btnDdljSlmbdy'", Button.class);
        slmbdyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound for clicks only: no activity field is assigned, so the view survives just in
        // backView, and the same holds for the three lookups after it.
        view = Utils.findRequiredView(source, R.id.btn_ddlj_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_ddlj_xsdj, "method 'onClick'");
        xsdjView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_ddlj_voice, "method 'onClick'");
        voiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ddlj_budan, "method 'onClick'");
        budanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Throws IllegalStateException on a second call; otherwise clears the fourteen activity fields
     * and detaches every listener.
     */
    @Override
    public void unbind() {
        AloneLjDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the field first makes a repeated call fail at the check even if a later step
        // throws.
        this.target = null;

        target.tvDdljKhname = null;
        target.tvDdljDdbh = null;
        target.tvDdljXdtime = null;
        target.tvDdljShtime = null;
        target.tvDdljRemark = null;
        target.rvDdlj = null;
        target.btnDdljBjlw = null;
        target.srlAloneljXq = null;
        target.llRootAloneljXq = null;
        target.llBottomAloneljXq = null;
        target.btnDdljZdydy = null;
        target.btnDdljSldy = null;
        target.btnDdljBjb = null;
        target.btnDdljSlmbdy = null;

        // The listeners hold the activity, so removing them lets it be freed while the views live
        // on; a handle left null by a failed constructor would throw here.
        bjlwView.setOnClickListener(null);
        bjlwView = null;
        zdydyView.setOnClickListener(null);
        zdydyView = null;
        sldyView.setOnClickListener(null);
        sldyView = null;
        bjbView.setOnClickListener(null);
        bjbView = null;
        slmbdyView.setOnClickListener(null);
        slmbdyView = null;
        backView.setOnClickListener(null);
        backView = null;
        xsdjView.setOnClickListener(null);
        xsdjView = null;
        voiceView.setOnClickListener(null);
        voiceView = null;
        budanView.setOnClickListener(null);
        budanView = null;
    }
}
