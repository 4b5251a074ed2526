/*
 * Binds six MineFragment fields to views found by id under a supplied root, and sends clicks on
 * five views to the fragment's onClick. Three of the clickable views have no fragment field and
 * are reachable only through this binding's stored references. unbind nulls the fields, detaches
 * all five listeners, and throws if called again.
 */
package com.belvoro.mxj.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here makes a second unbind throw.
   */
  private MineFragment target;

  /**
   * Five references to the views that received a listener, kept so unbind can remove exactly those
   * listeners.
   */
  private View tvNameMineView;
  private View tvLogoffMineView;
  private View tvChangeNameMineView;
  private View tvCallMineView;
  private View tvOutMineView;

  /**
   * There is no single-argument form, so the caller must pass a root view that already holds every
   * id looked up below.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_name_mine, "field 'tvNameMine' and method 'onClick'");
    target.tvNameMine = Utils.castView(view, R.id.tv_name_mine, "field 'tvNameMine'", TextView.class);
    tvNameMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPhoneMine = Utils.findRequiredViewAsType(source, R.id.tv_phone_mine, "field 'tvPhoneMine'", TextView.class);
    target.rvMine = Utils.findRequiredViewAsType(source, R.id.rv_mine, "field 'rvMine'", RecyclerView.class);
    target.tvMineNewVersion = Utils.findRequiredViewAsType(source, R.id.tv_mine_new_version, "field 'tvMineNewVersion'", TextView.class);
    target.tvTimeMine = Utils.findRequiredViewAsType(source, R.id.tv_time_mine, "field 'tvTimeMine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_logoff_mine, "field 'tvLogoffMine' and method 'onClick'");
    target.tvLogoffMine = Utils.castView(view, R.id.tv_logoff_mine, "field 'tvLogoffMine'", TextView.class);
    tvLogoffMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The description mentions only the method, because this view is bound for its click and is
    // never assigned to a fragment field.
    view = Utils.findRequiredView(source, R.id.tv_change_name_mine, "method 'onClick'");
    tvChangeNameMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call_mine, "method 'onClick'");
    tvCallMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_out_mine, "method 'onClick'");
    tvOutMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is cleared before the fields, so the guard rejects any later call.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNameMine = null;
    target.tvPhoneMine = null;
    target.rvMine = null;
    target.tvMineNewVersion = null;
    target.tvTimeMine = null;
    target.tvLogoffMine = null;

    // All five listeners capture the fragment, including the three on views with no field, so each
    // must be removed here.
    tvNameMineView.setOnClickListener(null);
    tvNameMineView = null;
    tvLogoffMineView.setOnClickListener(null);
    tvLogoffMineView = null;
    tvChangeNameMineView.setOnClickListener(null);
    tvChangeNameMineView = null;
    tvCallMineView.setOnClickListener(null);
    tvCallMineView = null;
    tvOutMineView.setOnClickListener(null);
    tvOutMineView = null;
  }
}
