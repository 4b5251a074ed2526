/*
 * Connects SYFragment's fields to views under a given root view and routes clicks on six views to
 * its onViewClicked method. Unlike the activity binding there is only the two-argument
 * constructor, so the caller must pass the view that holds these ids. Sixteen fields are assigned.
 * Two of the clicked views also fill fields, while the other four are held only as listener
 * owners. unbind clears everything once and throws if it is called again.
 */
package com.belvoro.mxj.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SYFragment_ViewBinding implements Unbinder {
  private SYFragment target;

  /**
   * These six references exist so that unbind can detach the click listeners; four of them have no
   * matching fragment field.
   */
  private View rlSyShopcarView;

  private View tvSyAddcustomerView;

  private View ibtnSyVoiceView;

  private View llSyGoodsView;

  private View llSyOverView;

  private View tvSyJiesuanView;

  /**
   * source must contain every id below; a missing id throws part way through, leaving the earlier
   * fields assigned and the later ones unset.
   */
  @UiThread
  public SYFragment_ViewBinding(final SYFragment target, View source) {
    this.target = target;

    View view;
    target.etSySeatch = Utils.findRequiredViewAsType(source, R.id.et_sy_seatch, "field 'etSySeatch'", EditText.class);
    target.tvSyGoods = Utils.findRequiredViewAsType(source, R.id.tv_sy_goods, "field 'tvSyGoods'", TextView.class);
    // lineSyGoods and lineSyOver use the untyped lookup, so they are bound as plain View with no
    // cast.
    target.lineSyGoods = Utils.findRequiredView(source, R.id.line_sy_goods, "field 'lineSyGoods'");
    target.tvSyOver = Utils.findRequiredViewAsType(source, R.id.tv_sy_over, "field 'tvSyOver'", TextView.class);
    target.lineSyOver = Utils.findRequiredView(source, R.id.line_sy_over, "field 'lineSyOver'");
    target.srlSyGoods = Utils.findRequiredViewAsType(source, R.id.srl_sy_goods, "field 'srlSyGoods'", SmartRefreshLayout.class);
    target.tvSyCount = Utils.findRequiredViewAsType(source, R.id.tv_sy_count, "field 'tvSyCount'", TextView.class);
    target.tvSyTotalmoney = Utils.findRequiredViewAsType(source, R.id.tv_sy_totalmoney, "field 'tvSyTotalmoney'", TextView.class);
    target.rvSyPc = Utils.findRequiredViewAsType(source, R.id.rv_sy_pc, "field 'rvSyPc'", RecyclerView.class);
    target.srlSyPc = Utils.findRequiredViewAsType(source, R.id.srl_sy_pc, "field 'srlSyPc'", SmartRefreshLayout.class);
    target.rvSyGoods = Utils.findRequiredViewAsType(source, R.id.rv_sy_goods, "field 'rvSyGoods'", RecyclerView.class);
    // rl_sy_shopcar is both a field and a click source: the same found view is cast into the field
    // and also kept in rlSyShopcarView.
    view = Utils.findRequiredView(source, R.id.rl_sy_shopcar, "field 'rlSyShopcar' and method 'onViewClicked'");
    target.rlSyShopcar = Utils.castView(view, R.id.rl_sy_shopcar, "field 'rlSyShopcar'", RelativeLayout.class);
    rlSyShopcarView = view;
    // Every click source calls the same onViewClicked, which has to tell them apart by the view
    // passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvSyOver = Utils.findRequiredViewAsType(source, R.id.rv_sy_over, "field 'rvSyOver'", RecyclerView.class);
    target.srlSyOver = Utils.findRequiredViewAsType(source, R.id.srl_sy_over, "field 'srlSyOver'", SmartRefreshLayout.class);
    // ll_sy_gooods and ll_sy_goods are separate ids: the first only fills llSyGooods, and the
    // second only gets a click listener further down.
    target.llSyGooods = Utils.findRequiredViewAsType(source, R.id.ll_sy_gooods, "field 'llSyGooods'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sy_addcustomer, "field 'tvSyAddcustomer' and method 'onViewClicked'");
    target.tvSyAddcustomer = Utils.castView(view, R.id.tv_sy_addcustomer, "field 'tvSyAddcustomer'", TextView.class);
    tvSyAddcustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ibtn_sy_voice, ll_sy_goods, ll_sy_over and tv_sy_jiesuan have no fragment fields; the holder
    // fields set here are their only references.
    view = Utils.findRequiredView(source, R.id.ibtn_sy_voice, "method 'onViewClicked'");
    ibtnSyVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sy_goods, "method 'onViewClicked'");
    llSyGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sy_over, "method 'onViewClicked'");
    llSyOverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sy_jiesuan, "method 'onViewClicked'");
    tvSyJiesuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SYFragment target = this.target;
    // Nulling target before clearing the fields makes a repeated unbind throw on this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSySeatch = null;
    target.tvSyGoods = null;
    target.lineSyGoods = null;
    target.tvSyOver = null;
    target.lineSyOver = null;
    target.srlSyGoods = null;
    target.tvSyCount = null;
    target.tvSyTotalmoney = null;
    target.rvSyPc = null;
    target.srlSyPc = null;
    target.rvSyGoods = null;
    target.rlSyShopcar = null;
    target.rvSyOver = null;
    target.srlSyOver = null;
    target.llSyGooods = null;
    target.tvSyAddcustomer = null;

    // Each of the six listeners is removed before its holder is nulled, so the view no longer
    // calls into the fragment.
    rlSyShopcarView.setOnClickListener(null);
    rlSyShopcarView = null;
    tvSyAddcustomerView.setOnClickListener(null);
    tvSyAddcustomerView = null;
    ibtnSyVoiceView.setOnClickListener(null);
    ibtnSyVoiceView = null;
    llSyGoodsView.setOnClickListener(null);
    llSyGoodsView = null;
    llSyOverView.setOnClickListener(null);
    llSyOverView = null;
    tvSyJiesuanView.setOnClickListener(null);
    tvSyJiesuanView = null;
  }
}
