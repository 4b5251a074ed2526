/*
 * Binds MainSettingActivity's views from its layout into the activity's fields and routes each
 * clickable row and the save button to the activity's one onClick(View) handler. The constructor
 * looks up every id under the source view, and ButterKnife fails fast, naming the quoted field, if
 * an id is missing or has the wrong type. Clickable views are also kept in this object's own
 * fields, so unbind can remove their listeners after it has cleared the activity's references.
 * unbind is meant to run once; a second call throws.
 */
package com.belvoro.mxj.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class MainSettingActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the activity's fields; null marks the bindings as already cleared.
   */
  private MainSettingActivity target;

  /**
   * Each of these keeps the raw view that got a listener, apart from the typed field on target, so
   * unbind can still reach it after target's fields are nulled.
   */
  private View llMainsettingSyView;
  private View llMainsettingBdddView;
  private View llMainsettingDdView;
  private View llMainsettingScddView;
  private View llMainsettingDdfjView;
  private View btnMainsettingSaveView;
  private View llMainsettingDdljView;
  private View llMainsettingXckdView;

  public MainSettingActivity_ViewBinding(MainSettingActivity target) {
    // Searches from the window's decor view, so ids are found only if the activity's layout is
    // already set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MainSettingActivity_ViewBinding(final MainSettingActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view's lookup.
    View view;
    target.ivMainsettingSy = Utils.findRequiredViewAsType(source, R.id.iv_mainsetting_sy, "field 'ivMainsettingSy'", ImageView.class);
    target.ivMainsettingBddd = Utils.findRequiredViewAsType(source, R.id.iv_mainsetting_bddd, "field 'ivMainsettingBddd'", ImageView.class);
    target.ivMainsettingDd = Utils.findRequiredViewAsType(source, R.id.iv_mainsetting_dd, "field 'ivMainsettingDd'", ImageView.class);
    target.ivMainsettingScdd = Utils.findRequiredViewAsType(source, R.id.iv_mainsetting_scdd, "field 'ivMainsettingScdd'", ImageView.class);
    // Looked up untyped first and cast in a second step, so the same view can be stored for
    // listener removal; the description names both the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.ll_mainsetting_sy, "field 'llMainsettingSy' and method 'onClick'");
    target.llMainsettingSy = Utils.castView(view, R.id.ll_mainsetting_sy, "field 'llMainsettingSy'", LinearLayout.class);
    llMainsettingSyView = view;
    // The debouncing listener ignores further clicks until its reset has been posted and run on
    // the main thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every row shares target.onClick, which has to tell the rows apart by the view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mainsetting_bddd, "field 'llMainsettingBddd' and method 'onClick'");
    target.llMainsettingBddd = Utils.castView(view, R.id.ll_mainsetting_bddd, "field 'llMainsettingBddd'", LinearLayout.class);
    llMainsettingBdddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mainsetting_dd, "field 'llMainsettingDd' and method 'onClick'");
    target.llMainsettingDd = Utils.castView(view, R.id.ll_mainsetting_dd, "field 'llMainsettingDd'", LinearLayout.class);
    llMainsettingDdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mainsetting_scdd, "field 'llMainsettingScdd' and method 'onClick'");
    target.llMainsettingScdd = Utils.castView(view, R.id.ll_mainsetting_scdd, "field 'llMainsettingScdd'", LinearLayout.class);
    llMainsettingScddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivMainsettingDdfj = Utils.findRequiredViewAsType(source, R.id.iv_mainsetting_ddfj, "field 'ivMainsettingDdfj'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_mainsetting_ddfj, "field 'llMainsettingDdfj' and method 'onClick'");
    target.llMainsettingDdfj = Utils.castView(view, R.id.ll_mainsetting_ddfj, "field 'llMainsettingDdfj'", LinearLayout.class);
    llMainsettingDdfjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The save button is bound the same way as the rows but cast to Button.
    view = Utils.findRequiredView(source, R.id.btn_mainsetting_save, "field 'btnMainsettingSave' and method 'onClick'");
    target.btnMainsettingSave = Utils.castView(view, R.id.btn_mainsetting_save, "field 'btnMainsettingSave'", Button.class);
    btnMainsettingSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivMainsettingDdlj = Utils.findRequiredViewAsType(source, R.id.iv_mainsetting_ddlj, "field 'ivMainsettingDdlj'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_mainsetting_ddlj, "field 'llMainsettingDdlj' and method 'onClick'");
    target.llMainsettingDdlj = Utils.castView(view, R.id.ll_mainsetting_ddlj, "field 'llMainsettingDdlj'", LinearLayout.class);
    llMainsettingDdljView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivMainsettingXckd = Utils.findRequiredViewAsType(source, R.id.iv_mainsetting_xckd, "field 'ivMainsettingXckd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_mainsetting_xckd, "field 'llMainsettingXckd' and method 'onClick'");
    target.llMainsettingXckd = Utils.castView(view, R.id.ll_mainsetting_xckd, "field 'llMainsettingXckd'", LinearLayout.class);
    llMainsettingXckdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainSettingActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind call hits the guard above.
    this.target = null;

    // Dropping these references lets the view hierarchy be released even if the activity object
    // lives on.
    target.ivMainsettingSy = null;
    target.ivMainsettingBddd = null;
    target.ivMainsettingDd = null;
    target.ivMainsettingScdd = null;
    target.llMainsettingSy = null;
    target.llMainsettingBddd = null;
    target.llMainsettingDd = null;
    target.llMainsettingScdd = null;
    target.ivMainsettingDdfj = null;
    target.llMainsettingDdfj = null;
    target.btnMainsettingSave = null;
    target.ivMainsettingDdlj = null;
    target.llMainsettingDdlj = null;
    target.ivMainsettingXckd = null;
    target.llMainsettingXckd = null;

    // Each listener is an anonymous class holding target, so it is removed from its view before
    // this object drops the view.
    llMainsettingSyView.setOnClickListener(null);
    llMainsettingSyView = null;
    llMainsettingBdddView.setOnClickListener(null);
    llMainsettingBdddView = null;
    llMainsettingDdView.setOnClickListener(null);
    llMainsettingDdView = null;
    llMainsettingScddView.setOnClickListener(null);
    llMainsettingScddView = null;
    llMainsettingDdfjView.setOnClickListener(null);
    llMainsettingDdfjView = null;
    btnMainsettingSaveView.setOnClickListener(null);
    btnMainsettingSaveView = null;
    llMainsettingDdljView.setOnClickListener(null);
    llMainsettingDdljView = null;
    llMainsettingXckdView.setOnClickListener(null);
    llMainsettingXckdView = null;
  }
}
