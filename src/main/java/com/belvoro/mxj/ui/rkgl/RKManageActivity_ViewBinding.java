/*
 * Binds RKManageActivity's view fields and routes clicks on seven views to its onViewClicked
 * method. The constructor looks up each view by id and assigns typed views into the activity's
 * fields. For each clickable view it also keeps the View in a private field so that unbind can
 * detach the listener. Every listener forwards the clicked view, so onViewClicked must tell the
 * views apart by the argument it receives. unbind clears the activity fields, then removes the
 * listeners, and may run only once.
 */
package com.belvoro.mxj.ui.rkgl;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RKManageActivity_ViewBinding implements Unbinder {
    private RKManageActivity target;

    /**
     * Private handles kept only for detaching listeners. The ll_rkgl_saleing, ll_rkgl_saleno and
     * tv_rkgl_lishi views have no activity field, so their handles are the only references to
     * them.
     */
    private View tvRkglAddbatchView;
    private View tvRkglKcfxView;
    private View tvRkglAddgoodsView;
    private View tvRkglAllsaleView;
    private View llRkglSaleingView;
    private View llRkglSalenoView;
    private View tvRkglLishiView;

    public RKManageActivity_ViewBinding(RKManageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final so that the anonymous click listeners below can capture it.
     */
    public RKManageActivity_ViewBinding(final RKManageActivity target, View source) {
        this.target = target;

        target.tvRkglSaleing = Utils.findRequiredViewAsType(source, R.id.tv_rkgl_saleing, "field 'tvRkglSaleing'", TextView.class);
        // Looked up without a type cast, so whatever view sits at this id is accepted.
        target.lineRkglSaleing = Utils.findRequiredView(source, R.id.line_rkgl_saleing, "field 'lineRkglSaleing'");
        target.tvRkglSaleno = Utils.findRequiredViewAsType(source, R.id.tv_rkgl_saleno, "field 'tvRkglSaleno'", TextView.class);
        target.lineRkglSaleno = Utils.findRequiredView(source, R.id.line_rkgl_saleno, "field 'lineRkglSaleno'");
        target.rvRkglBatch = Utils.findRequiredViewAsType(source, R.id.rv_rkgl_batch, "field 'rvRkglBatch'", RecyclerView.class);
        target.srlRkglBatch = Utils.findRequiredViewAsType(source, R.id.srl_rkgl_batch, "field 'srlRkglBatch'", SmartRefreshLayout.class);
        target.tvRkglCreatetime = Utils.findRequiredViewAsType(source, R.id.tv_rkgl_createtime, "field 'tvRkglCreatetime'", TextView.class);
        target.rvRkglGoods = Utils.findRequiredViewAsType(source, R.id.rv_rkgl_goods, "field 'rvRkglGoods'", RecyclerView.class);
        target.srlRkglGoods = Utils.findRequiredViewAsType(source, R.id.srl_rkgl_goods, "field 'srlRkglGoods'", SmartRefreshLayout.class);

        // One lookup serves both the field and the click handler; the description names both, so a
        // missing id reports both uses.
        View view = Utils.findRequiredView(source, R.id.tv_rkgl_addbatch, "field 'tvRkglAddbatch' and method 'onViewClicked'");
        target.tvRkglAddbatch = Utils.castView(view, R.id.tv_rkgl_addbatch, "field 'tvRkglAddbatch'", TextView.class);
        tvRkglAddbatchView = view;
        // The debouncing listener filters rapid repeat clicks, so a quick double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This container is only bound to a field; no click listener is attached to it.
        target.llRkglBtns = Utils.findRequiredViewAsType(source, R.id.ll_rkgl_btns, "field 'llRkglBtns'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_rkgl_kcfx, "field 'tvRkglKcfx' and method 'onViewClicked'");
        target.tvRkglKcfx = Utils.castView(view, R.id.tv_rkgl_kcfx, "field 'tvRkglKcfx'", TextView.class);
        tvRkglKcfxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvRkglJj = Utils.findRequiredViewAsType(source, R.id.tv_rkgl_jj, "field 'tvRkglJj'", TextView.class);
        target.tvRkglSj = Utils.findRequiredViewAsType(source, R.id.tv_rkgl_sj, "field 'tvRkglSj'", TextView.class);
        target.tvRkglLr = Utils.findRequiredViewAsType(source, R.id.tv_rkgl_lr, "field 'tvRkglLr'", TextView.class);

        view = Utils.findRequiredView(source, R.id.tv_rkgl_addgoods, "field 'tvRkglAddgoods' and method 'onViewClicked'");
        target.tvRkglAddgoods = Utils.castView(view, R.id.tv_rkgl_addgoods, "field 'tvRkglAddgoods'", TextView.class);
        tvRkglAddgoodsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_rkgl_allsale, "field 'tvRkglAllsale' and method 'onViewClicked'");
        target.tvRkglAllsale = Utils.castView(view, R.id.tv_rkgl_allsale, "field 'tvRkglAllsale'", TextView.class);
        tvRkglAllsaleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // These views have no matching field, so only the click wiring uses them and the error
        // text names only the method.
        view = Utils.findRequiredView(source, R.id.ll_rkgl_saleing, "method 'onViewClicked'");
        llRkglSaleingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_rkgl_saleno, "method 'onViewClicked'");
        llRkglSalenoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_rkgl_lishi, "method 'onViewClicked'");
        tvRkglLishiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RKManageActivity target = this.target;
        // Calling unbind twice throws, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRkglSaleing = null;
        target.lineRkglSaleing = null;
        target.tvRkglSaleno = null;
        target.lineRkglSaleno = null;
        target.rvRkglBatch = null;
        target.srlRkglBatch = null;
        target.tvRkglCreatetime = null;
        target.rvRkglGoods = null;
        target.srlRkglGoods = null;
        target.tvRkglAddbatch = null;
        target.llRkglBtns = null;
        target.tvRkglKcfx = null;
        target.tvRkglJj = null;
        target.tvRkglSj = null;
        target.tvRkglLr = null;
        target.tvRkglAddgoods = null;
        target.tvRkglAllsale = null;

        // The private handles stay set from construction until this point, so each listener can be
        // removed without a null check before the handle itself is cleared.
        tvRkglAddbatchView.setOnClickListener(null);
        tvRkglAddbatchView = null;
        tvRkglKcfxView.setOnClickListener(null);
        tvRkglKcfxView = null;
        tvRkglAddgoodsView.setOnClickListener(null);
        tvRkglAddgoodsView = null;
        tvRkglAllsaleView.setOnClickListener(null);
        tvRkglAllsaleView = null;
        llRkglSaleingView.setOnClickListener(null);
        llRkglSaleingView = null;
        llRkglSalenoView.setOnClickListener(null);
        llRkglSalenoView = null;
        tvRkglLishiView.setOnClickListener(null);
        tvRkglLishiView = null;
    }
}
