/*
 * Binds the details screen's views into an AloneLjDetailsActivityNew at construction and releases
 * them in unbind(). The constructor looks up each view by resource id, casts it, stores it in a
 * field of the activity, and attaches a debouncing click listener to fifteen of them. Every
 * listener forwards to the activity's single onClick(View), so that method must tell the views
 * apart itself, for example by their id. unbind() must run at most once and after construction,
 * and it undoes both the field assignments and the listeners.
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

public class AloneLjDetailsActivityNew_ViewBinding implements Unbinder {
    /**
     * Activity that receives the bound views; set to null by unbind(), which is how a second
     * unbind() is detected.
     */
    private AloneLjDetailsActivityNew target;

    /**
     * Each of these fifteen fields holds a view that was given a click listener, so unbind() can
     * detach that listener later; four of them (back, xsdj, voice, budan) have no matching field
     * on the activity and are reachable only from here.
     */
    private View bjlwView;
    private View zdydyView;
    private View sldyView;
    private View bjbView;
    private View slmbdyView;
    private View setfdzView;
    private View showcgjView;
    private View showcgjbjbView;
    private View showcgj2View;
    private View jsjgView;
    private View getzkView;
    private View backView;
    private View xsdjView;
    private View voiceView;
    private View budanView;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set when this runs, otherwise the required lookups below fail.
     */
    public AloneLjDetailsActivityNew_ViewBinding(AloneLjDetailsActivityNew target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Looks up views in the order written and stops at the first failure, leaving the earlier
     * fields assigned and no listeners on the later views; source may be any view that contains
     * every id used here.
     */
    public AloneLjDetailsActivityNew_ViewBinding(final AloneLjDetailsActivityNew target, View source) {
        this.target = target;

        // The lookup throws IllegalStateException if the id is absent or the view is not a
        // TextView, and the quoted text names the field in that message.
        target.tvDdljKhname = Utils.findRequiredViewAsType(source, R.id.tv_ddljnew_khname, "field 'tvDdljKhname'", TextView.class);
        target.tvDdljDdbh = Utils.findRequiredViewAsType(source, R.id.tv_ddljnew_ddbh, "field 'tvDdljDdbh'", TextView.class);
        target.tvDdljXdtime = Utils.findRequiredViewAsType(source, R.id.tv_ddljnew_xdtime, "field 'tvDdljXdtime'", TextView.class);
        target.tvDdljShtime = Utils.findRequiredViewAsType(source, R.id.tv_ddljnew_shtime, "field 'tvDdljShtime'", TextView.class);
        target.tvDdljRemark = Utils.findRequiredViewAsType(source, R.id.tv_ddljnew_remark, "field 'tvDdljRemark'", TextView.class);
        target.rvDdlj = Utils.findRequiredViewAsType(source, R.id.rv_ddljnew, "field 'rvDdlj'", RecyclerView.class);
        // A plain lookup is done first and the cast second because the same view object is needed
        // three times: as the typed button field, as the bjlwView handle, and as the listener's
        // owner; the message also names onClick because the click binding needs the view too.
        View view = Utils.findRequiredView(source, R.id.btn_ddljnew_bjlw, "field 'btnDdljBjlw' and method 'onClick'");
        target.btnDdljBjlw = Utils.castView(view, R.id.btn_ddljnew_bjlw, "field 'btnDdljBjlw'", Button.class);
        bjlwView = view;
        // ButterKnife's debouncing listener drops a click that arrives before the main thread has
        // re-enabled clicks after the previous one, so a fast double tap reaches onClick once; p0
        // is the clicked view, which onClick receives unchanged.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.srlAloneljXq = Utils.findRequiredViewAsType(source, R.id.srl_ddljnew_xq, "field 'srlAloneljXq'", SmartRefreshLayout.class);
        target.llRootAloneljXq = Utils.findRequiredViewAsType(source, R.id.ll_root_ddljnew_xq, "field 'llRootAloneljXq'", LinearLayout.class);
        target.llBottomAloneljXq = Utils.findRequiredViewAsType(source, R.id.ll_bottom_ddljnew_xq, "field 'llBottomAloneljXq'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_ddljnew_zdydy, "field 'btnDdljZdydy' and method 'onClick'");
        target.btnDdljZdydy = Utils.castView(view, R.id.btn_ddljnew_zdydy, "field 'btnDdljZdydy'", Button.class);
        zdydyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_ddljnew_sldy, "field 'btnDdljSldy' and method 'onClick'");
        target.btnDdljSldy = Utils.castView(view, R.id.btn_ddljnew_sldy, "field 'btnDdljSldy'", Button.class);
        sldyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_ddljnew_bjb, "field 'btnDdljBjb' and method 'onClick'");
        target.btnDdljBjb = Utils.castView(view, R.id.btn_ddljnew_bjb, "field 'btnDdljBjb'", Button.class);
        bjbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_ddljnew_slmbdy, "field 'btnDdljSlmbdy' and method 'onClick'");
        target.btnDdljSlmbdy = Utils.castView(view, R.id.btn_ddljnew_slmbdy, "field 'btnDdljSlmbdy'", Button.class);
        slmbdyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_ddljnew_setfdz, "field 'btnDdljnewSetfdz' and method 'onClick'");
        target.btnDdljnewSetfdz = Utils.castView(view, R.id.btn_ddljnew_setfdz, "field 'btnDdljnewSetfdz'", Button.class);
        setfdzView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_ddljnew_showcgj, "field 'btnDdljnewShowcgj' and method 'onClick'");
        target.btnDdljnewShowcgj = Utils.castView(view, R.id.btn_ddljnew_showcgj, "field 'btnDdljnewShowcgj'", Button.class);
        showcgjView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_ddljnew_showcgjbjb, "field 'btnDdljnewShowcgjbjb' and method 'onClick'");
        target.btnDdljnewShowcgjbjb = Utils.castView(view, R.id.btn_ddljnew_showcgjbjb, "field 'btnDdljnewShowcgjbjb'", Button.class);
        showcgjbjbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_ddljnew_showcgj2, "field 'btnDdljnewShowcgj2' and method 'onClick'");
        target.btnDdljnewShowcgj2 = Utils.castView(view, R.id.btn_ddljnew_showcgj2, "field 'btnDdljnewShowcgj2'", Button.class);
        showcgj2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_ddljnew_jsjg, "field 'btnDdljnewJsjg' and method 'onClick'");
        target.btnDdljnewJsjg = Utils.castView(view, R.id.btn_ddljnew_jsjg, "field 'btnDdljnewJsjg'", Button.class);
        jsjgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These three text views and the two below have no click handler, so only their activity
        // fields are set and unbind() clears them without touching listeners.
        target.tvDdljnewFdz = Utils.findRequiredViewAsType(source, R.id.tv_ddljnew_fdz, "field 'tvDdljnewFdz'", TextView.class);
        target.tvDdljnewYuan = Utils.findRequiredViewAsType(source, R.id.tv_ddljnew_yuan, "field 'tvDdljnewYuan'", TextView.class);
        target.tvDdljnewZk = Utils.findRequiredViewAsType(source, R.id.tv_ddljnew_zk, "field 'tvDdljnewZk'", TextView.class);
        // Like the buttons above, btnDdljnewGetzk is both a field on the activity and a click
        // source, so it needs a cast and a kept handle.
        view = Utils.findRequiredView(source, R.id.btn_ddljnew_getzk, "field 'btnDdljnewGetzk' and method 'onClick'");
        target.btnDdljnewGetzk = Utils.castView(view, R.id.btn_ddljnew_getzk, "field 'btnDdljnewGetzk'", Button.class);
        getzkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvDdljnewCgj = Utils.findRequiredViewAsType(source, R.id.tv_ddljnew_cgj, "field 'tvDdljnewCgj'", TextView.class);
        target.llDdljnewBtns = Utils.findRequiredViewAsType(source, R.id.ll_ddljnew_btns, "field 'llDdljnewBtns'", LinearLayout.class);
        // From here on the views are bound only for clicks: no activity field is written, so the
        // message mentions just the method and the view is kept only in backView and the three
        // fields after it.
        view = Utils.findRequiredView(source, R.id.btn_ddljnew_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_ddljnew_xsdj, "method 'onClick'");
        xsdjView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_ddljnew_voice, "method 'onClick'");
        voiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This lookup uses tv_ddlj_budan, without the ddljnew part that the other ids in this
        // class carry, so the layout must contain a view with exactly that id.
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
     * Releases everything the constructor set up; calling it twice throws IllegalStateException
     * with "Bindings already cleared.".
     */
    @Override
    public void unbind() {
        AloneLjDetailsActivityNew target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the field before the rest means a second call fails at the check above even if
        // something below throws.
        this.target = null;

        // Nulls each activity field the constructor assigned, twenty-five in all, so later code in
        // the activity that reads them without a check will hit a NullPointerException.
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
        target.btnDdljnewSetfdz = null;
        target.btnDdljnewShowcgj = null;
        target.btnDdljnewShowcgjbjb = null;
        target.btnDdljnewShowcgj2 = null;
        target.btnDdljnewJsjg = null;
        target.tvDdljnewFdz = null;
        target.tvDdljnewYuan = null;
        target.tvDdljnewZk = null;
        target.btnDdljnewGetzk = null;
        target.tvDdljnewCgj = null;
        target.llDdljnewBtns = null;

        // Each listener captures the activity, so detaching it breaks the reference from view to
        // activity; these calls assume the constructor finished, since a handle left null by a
        // failed lookup would throw here.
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
        setfdzView.setOnClickListener(null);
        setfdzView = null;
        showcgjView.setOnClickListener(null);
        showcgjView = null;
        showcgjbjbView.setOnClickListener(null);
        showcgjbjbView = null;
        showcgj2View.setOnClickListener(null);
        showcgj2View = null;
        jsjgView.setOnClickListener(null);
        jsjgView = null;
        getzkView.setOnClickListener(null);
        getzkView = null;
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
