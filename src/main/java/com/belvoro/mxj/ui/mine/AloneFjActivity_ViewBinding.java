/*
 * Connects an AloneFjActivity to its layout by looking up each required view under a root view,
 * storing it in the activity's fields and attaching debounced click listeners. Every listener
 * forwards to the same target.onClick(View). The nine private View fields keep the clickable views
 * so that unbind can detach their listeners later. Construct the binding once after the layout
 * exists, then call unbind once. Between those two calls the activity's fields hold live views,
 * and afterwards they are null.
 */
package com.belvoro.mxj.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the activity only from construction until unbind, and the target field also serves as the
 * already-unbound flag.
 */
public class AloneFjActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null before clearing anything else, so a repeated
     * unbind fails at its first check.
     */
    private AloneFjActivity target;

    /**
     * Each of these fields keeps one view that received a listener, so unbind can remove exactly
     * those listeners. The last four have no matching field on the activity, so this is their only
     * reference.
     */
    private View view7f0a0a2d;
    private View view7f0a0a2a;
    private View view7f0a0a31;
    private View view7f0a0a2e;
    private View view7f0a0a29;
    private View view7f0a0342;
    private View view7f0a0a2b;
    private View view7f0a0a2c;
    private View view7f0a0b3e;

    /**
     * Uses the window's decor view as the search root, so the activity's content must already be
     * set, or every required lookup fails.
     */
    public AloneFjActivity_ViewBinding(AloneFjActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The target is final because every anonymous listener below captures it. Any required view
     * that is missing or of the wrong type throws, so a binding is never left half-built.
     */
    public AloneFjActivity_ViewBinding(final AloneFjActivity target, View source) {
        this.target = target;

        View view;
        // Finds and casts in one step. The quoted text names the field in the exception message if
        // the lookup or the cast fails.
        target.etAlonefjSeatch = Utils.findRequiredViewAsType(source, R.id.et_alonefj_seatch, "field 'etAlonefjSeatch'", EditText.class);
        // For views that are both stored and clickable, the untyped view is fetched first, so the
        // same instance goes into the activity field and into the listener field.
        view = Utils.findRequiredView(source, R.id.tv_alonefj_start, "field 'tvAlonefjStart' and method 'onClick'");
        target.tvAlonefjStart = Utils.castView(view, R.id.tv_alonefj_start, "field 'tvAlonefjStart'", TextView.class);
        view7f0a0a2d = view;
        // The debouncing listener ignores further clicks until its posted re-enable runs, so a
        // fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener in this class calls the same method, so onClick has to tell the
                // sources apart by p0's id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_alonefj_end, "field 'tvAlonefjEnd' and method 'onClick'");
        target.tvAlonefjEnd = Utils.castView(view, R.id.tv_alonefj_end, "field 'tvAlonefjEnd'", TextView.class);
        view7f0a0a2a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These radio buttons, groups, the list and the refresh layout are only stored; no
        // listener is attached to them here.
        target.rbAlonefjAll = Utils.findRequiredViewAsType(source, R.id.rb_alonefj_all, "field 'rbAlonefjAll'", RadioButton.class);
        target.rbAlonefjYlw = Utils.findRequiredViewAsType(source, R.id.rb_alonefj_ylw, "field 'rbAlonefjYlw'", RadioButton.class);
        target.rbAlonefjWlw = Utils.findRequiredViewAsType(source, R.id.rb_alonefj_wlw, "field 'rbAlonefjWlw'", RadioButton.class);
        target.rgAlonefjIslu = Utils.findRequiredViewAsType(source, R.id.rg_alonefj_islu, "field 'rgAlonefjIslu'", RadioGroup.class);
        target.rvAlonefj = Utils.findRequiredViewAsType(source, R.id.rv_alonefj, "field 'rvAlonefj'", RecyclerView.class);
        target.srlAlonefj = Utils.findRequiredViewAsType(source, R.id.srl_alonefj, "field 'srlAlonefj'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_alonefj_yesterday, "field 'tvAlonefjYesterday' and method 'onClick'");
        target.tvAlonefjYesterday = Utils.castView(view, R.id.tv_alonefj_yesterday, "field 'tvAlonefjYesterday'", TextView.class);
        view7f0a0a31 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_alonefj_today, "field 'tvAlonefjToday' and method 'onClick'");
        target.tvAlonefjToday = Utils.castView(view, R.id.tv_alonefj_today, "field 'tvAlonefjToday'", TextView.class);
        view7f0a0a2e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // A second and third radio set, with the Dj and Num suffixes, each with its own wrapping
        // LinearLayout, follow the same store-only pattern.
        target.rbAlonefjAllDj = Utils.findRequiredViewAsType(source, R.id.rb_alonefj_all_dj, "field 'rbAlonefjAllDj'", RadioButton.class);
        target.rbAlonefjYlwDj = Utils.findRequiredViewAsType(source, R.id.rb_alonefj_ylw_dj, "field 'rbAlonefjYlwDj'", RadioButton.class);
        target.rbAlonefjWlwDj = Utils.findRequiredViewAsType(source, R.id.rb_alonefj_wlw_dj, "field 'rbAlonefjWlwDj'", RadioButton.class);
        target.rgAlonefjIsluDj = Utils.findRequiredViewAsType(source, R.id.rg_alonefj_islu_dj, "field 'rgAlonefjIsluDj'", RadioGroup.class);
        target.llAlonefjIsluDj = Utils.findRequiredViewAsType(source, R.id.ll_alonefj_islu_dj, "field 'llAlonefjIsluDj'", LinearLayout.class);
        target.rbAlonefjAllNum = Utils.findRequiredViewAsType(source, R.id.rb_alonefj_all_num, "field 'rbAlonefjAllNum'", RadioButton.class);
        target.rbAlonefjYlwNum = Utils.findRequiredViewAsType(source, R.id.rb_alonefj_ylw_num, "field 'rbAlonefjYlwNum'", RadioButton.class);
        target.rbAlonefjWlwNum = Utils.findRequiredViewAsType(source, R.id.rb_alonefj_wlw_num, "field 'rbAlonefjWlwNum'", RadioButton.class);
        target.rgAlonefjIsluNum = Utils.findRequiredViewAsType(source, R.id.rg_alonefj_islu_num, "field 'rgAlonefjIsluNum'", RadioGroup.class);
        target.llAlonefjIsluNum = Utils.findRequiredViewAsType(source, R.id.ll_alonefj_islu_num, "field 'llAlonefjIsluNum'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_alonefj_addorder, "field 'tvAlonefjAddorder' and method 'onClick'");
        target.tvAlonefjAddorder = Utils.castView(view, R.id.tv_alonefj_addorder, "field 'tvAlonefjAddorder'", TextView.class);
        view7f0a0a29 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rbAlonefjXdsj = Utils.findRequiredViewAsType(source, R.id.rb_alonefj_xdsj, "field 'rbAlonefjXdsj'", RadioButton.class);
        target.rbAlonefjSdrq = Utils.findRequiredViewAsType(source, R.id.rb_alonefj_sdrq, "field 'rbAlonefjSdrq'", RadioButton.class);
        target.rgAlonefjTimeType = Utils.findRequiredViewAsType(source, R.id.rg_alonefj_time_type, "field 'rgAlonefjTimeType'", RadioGroup.class);
        // Bound only for clicks: the activity gets no field, so the view is reachable only through
        // view7f0a0342.
        view = Utils.findRequiredView(source, R.id.ibtn_alonefj_back, "method 'onClick'");
        view7f0a0342 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_alonefj_search, "method 'onClick'");
        view7f0a0a2b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_alonefj_searcht, "method 'onClick'");
        view7f0a0a2c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This id carries a ddfj prefix rather than alonefj, but it is still looked up under the
        // same root and must exist there.
        view = Utils.findRequiredView(source, R.id.tv_ddfj_screen, "method 'onClick'");
        view7f0a0b3e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Releases every reference taken by the constructor; a second call throws
     * IllegalStateException instead of silently doing nothing.
     */
    @Override
    public void unbind() {
        AloneFjActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields keeps them from pointing at views of a layout that is
        // being torn down.
        target.etAlonefjSeatch = null;
        target.tvAlonefjStart = null;
        target.tvAlonefjEnd = null;
        target.rbAlonefjAll = null;
        target.rbAlonefjYlw = null;
        target.rbAlonefjWlw = null;
        target.rgAlonefjIslu = null;
        target.rvAlonefj = null;
        target.srlAlonefj = null;
        target.tvAlonefjYesterday = null;
        target.tvAlonefjToday = null;
        target.rbAlonefjAllDj = null;
        target.rbAlonefjYlwDj = null;
        target.rbAlonefjWlwDj = null;
        target.rgAlonefjIsluDj = null;
        target.llAlonefjIsluDj = null;
        target.rbAlonefjAllNum = null;
        target.rbAlonefjYlwNum = null;
        target.rbAlonefjWlwNum = null;
        target.rgAlonefjIsluNum = null;
        target.llAlonefjIsluNum = null;
        target.tvAlonefjAddorder = null;
        target.rbAlonefjXdsj = null;
        target.rbAlonefjSdrq = null;
        target.rgAlonefjTimeType = null;

        // Removing the listeners matters because each one captures the activity. The calls rely on
        // the constructor having set every field, which holds because it throws rather than
        // finishing partway.
        view7f0a0a2d.setOnClickListener(null);
        view7f0a0a2d = null;
        view7f0a0a2a.setOnClickListener(null);
        view7f0a0a2a = null;
        view7f0a0a31.setOnClickListener(null);
        view7f0a0a31 = null;
        view7f0a0a2e.setOnClickListener(null);
        view7f0a0a2e = null;
        view7f0a0a29.setOnClickListener(null);
        view7f0a0a29 = null;
        view7f0a0342.setOnClickListener(null);
        view7f0a0342 = null;
        view7f0a0a2b.setOnClickListener(null);
        view7f0a0a2b = null;
        view7f0a0a2c.setOnClickListener(null);
        view7f0a0a2c = null;
        view7f0a0b3e.setOnClickListener(null);
        view7f0a0b3e = null;
    }
}
