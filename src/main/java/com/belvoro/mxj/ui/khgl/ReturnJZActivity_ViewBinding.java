/*
 * Connects ReturnJZActivity's fields to views in its layout and routes clicks on six views to its
 * onClick. The constructor looks up each view by id and assigns it to the matching field. It also
 * keeps its own reference to each clickable view, so that unbind can clear the fields and remove
 * those listeners. Binding must happen after the activity's content is set, and unbind may run
 * only once.
 */
package com.belvoro.mxj.ui.khgl;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReturnJZActivity_ViewBinding implements Unbinder {
  private ReturnJZActivity target;

  private View llKhjzSelectallView;
  private View tvKhjzPayView;
  private View tvThjzStartView;
  private View tvThjzEndView;
  private View tvThjzResetView;
  private View tvThjzSearchView;

  /**
   * Searches the window's decor view, so the activity's content view must already be in place.
   */
  public ReturnJZActivity_ViewBinding(ReturnJZActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReturnJZActivity_ViewBinding(final ReturnJZActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another type. A layout change therefore fails at bind time rather than leaving a null field.
    target.tvKhjzName = Utils.findRequiredViewAsType(source, R.id.tv_khjz_name, "field 'tvKhjzName'", TextView.class);
    target.tvKhjzPhone = Utils.findRequiredViewAsType(source, R.id.tv_khjz_phone, "field 'tvKhjzPhone'", TextView.class);
    target.tvKhjzYue = Utils.findRequiredViewAsType(source, R.id.tv_khjz_yue, "field 'tvKhjzYue'", TextView.class);
    target.rvKhjzOrder = Utils.findRequiredViewAsType(source, R.id.rv_khjz_order, "field 'rvKhjzOrder'", RecyclerView.class);
    target.srlKhjzOrder = Utils.findRequiredViewAsType(source, R.id.srl_khjz_order, "field 'srlKhjzOrder'", SmartRefreshLayout.class);
    target.ivKhjzSelectall = Utils.findRequiredViewAsType(source, R.id.iv_khjz_selectall, "field 'ivKhjzSelectall'", ImageView.class);
    target.tvKhjzSelectcount = Utils.findRequiredViewAsType(source, R.id.tv_khjz_selectcount, "field 'tvKhjzSelectcount'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_khjz_selectall, "field 'llKhjzSelectall' and method 'onClick'");
    target.llKhjzSelectall = Utils.castView(view, R.id.ll_khjz_selectall, "field 'llKhjzSelectall'", LinearLayout.class);
    llKhjzSelectallView = view;
    // The debouncing listener drops further clicks until the current one has been dispatched. The
    // activity's own isFastClick check is applied on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvKhjzMoney = Utils.findRequiredViewAsType(source, R.id.tv_khjz_money, "field 'tvKhjzMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_khjz_pay, "field 'tvKhjzPay' and method 'onClick'");
    target.tvKhjzPay = Utils.castView(view, R.id.tv_khjz_pay, "field 'tvKhjzPay'", TextView.class);
    tvKhjzPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llKhjzTime = Utils.findRequiredViewAsType(source, R.id.ll_khjz_time, "field 'llKhjzTime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_thjz_start, "field 'tvThjzStart' and method 'onClick'");
    target.tvThjzStart = Utils.castView(view, R.id.tv_thjz_start, "field 'tvThjzStart'", TextView.class);
    tvThjzStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_thjz_end, "field 'tvThjzEnd' and method 'onClick'");
    target.tvThjzEnd = Utils.castView(view, R.id.tv_thjz_end, "field 'tvThjzEnd'", TextView.class);
    tvThjzEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llThjzTime = Utils.findRequiredViewAsType(source, R.id.ll_thjz_time, "field 'llThjzTime'", LinearLayout.class);
    // Reset and search have no fields, only listeners, so they are kept here just so unbind can
    // detach them.
    view = Utils.findRequiredView(source, R.id.tv_thjz_reset, "method 'onClick'");
    tvThjzResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_thjz_search, "method 'onClick'");
    tvThjzSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReturnJZActivity target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvKhjzName = null;
    target.tvKhjzPhone = null;
    target.tvKhjzYue = null;
    target.rvKhjzOrder = null;
    target.srlKhjzOrder = null;
    target.ivKhjzSelectall = null;
    target.tvKhjzSelectcount = null;
    target.llKhjzSelectall = null;
    target.tvKhjzMoney = null;
    target.tvKhjzPay = null;
    target.llKhjzTime = null;
    target.tvThjzStart = null;
    target.tvThjzEnd = null;
    target.llThjzTime = null;

    // Removing the listeners stops the views from holding the anonymous classes that reference
    // target.
    llKhjzSelectallView.setOnClickListener(null);
    llKhjzSelectallView = null;
    tvKhjzPayView.setOnClickListener(null);
    tvKhjzPayView = null;
    tvThjzStartView.setOnClickListener(null);
    tvThjzStartView = null;
    tvThjzEndView.setOnClickListener(null);
    tvThjzEndView = null;
    tvThjzResetView.setOnClickListener(null);
    tvThjzResetView = null;
    tvThjzSearchView.setOnClickListener(null);
    tvThjzSearchView = null;
  }
}
