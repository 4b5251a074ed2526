/*
 * Binds the company settings screen's views to fields and click listeners on a
 * CompanySettingActivity, and later undoes that binding. The constructor looks up each id under a
 * root view, casts it to the field's type and stores it on the activity. For clickable ids it also
 * keeps the view in a private field and installs a listener that forwards to the activity's single
 * onClick(View), so the activity must tell taps apart by view id. unbind may run only once, after
 * the constructor; it clears the activity's fields and removes every listener it installed.
 */
package com.belvoro.mxj.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class CompanySettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bindings; unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  private CompanySettingActivity target;

  /**
   * These views are kept only so unbind can remove the listeners installed on them; the two
   * save-button views have no matching field on the activity.
   */
  private View chbGsset1ClickView;

  private View ivGsset2ClickView;

  private View ivGsset3ClickView;

  private View ivGsset4ClickView;

  private View ivGsset5ClickView;

  private View ivGsset6ClickView;

  private View ivGsset7ClickView;

  private View ivGsset8ClickView;

  private View btnGssettSaveView;

  private View btnGssettSave1View;

  public CompanySettingActivity_ViewBinding(CompanySettingActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout; the content view must already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public CompanySettingActivity_ViewBinding(final CompanySettingActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife puts the description string in the exception message when the id is missing or
    // the view has the wrong type, so a layout without this id fails here rather than later with a
    // null field.
    view = Utils.findRequiredView(source, R.id.chb_gsset_1, "field 'chbGsset1' and method 'onClick'");
    target.chbGsset1 = Utils.castView(view, R.id.chb_gsset_1, "field 'chbGsset1'", ImageView.class);
    chbGsset1ClickView = view;
    // The debouncing wrapper lets ButterKnife drop rapid repeat clicks before onClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gsset_2, "field 'ivGsset2' and method 'onClick'");
    target.ivGsset2 = Utils.castView(view, R.id.iv_gsset_2, "field 'ivGsset2'", ImageView.class);
    ivGsset2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gsset_3, "field 'ivGsset3' and method 'onClick'");
    target.ivGsset3 = Utils.castView(view, R.id.iv_gsset_3, "field 'ivGsset3'", ImageView.class);
    ivGsset3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gsset_4, "field 'ivGsset4' and method 'onClick'");
    target.ivGsset4 = Utils.castView(view, R.id.iv_gsset_4, "field 'ivGsset4'", ImageView.class);
    ivGsset4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are bound as fields only; no listener is attached, so taps on them never reach
    // onClick.
    target.etGssetPercent = Utils.findRequiredViewAsType(source, R.id.et_gsset_percent, "field 'etGssetPercent'", EditText.class);
    target.etServicePhone = Utils.findRequiredViewAsType(source, R.id.et_servicePhone_setting_company, "field 'etServicePhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_gsset_5, "field 'ivGsset5' and method 'onClick'");
    target.ivGsset5 = Utils.castView(view, R.id.iv_gsset_5, "field 'ivGsset5'", ImageView.class);
    ivGsset5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gsset_6, "field 'ivGsset6' and method 'onClick'");
    target.ivGsset6 = Utils.castView(view, R.id.iv_gsset_6, "field 'ivGsset6'", ImageView.class);
    ivGsset6ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gsset_7, "field 'ivGsset7' and method 'onClick'");
    target.ivGsset7 = Utils.castView(view, R.id.iv_gsset_7, "field 'ivGsset7'", ImageView.class);
    ivGsset7ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llGsset7 = Utils.findRequiredViewAsType(source, R.id.ll_gsset_7, "field 'llGsset7'", LinearLayout.class);
    target.flGssettSharestyle = Utils.findRequiredViewAsType(source, R.id.fl_gssett_sharestyle, "field 'flGssettSharestyle'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_gsset_8, "field 'ivGsset8' and method 'onClick'");
    target.ivGsset8 = Utils.castView(view, R.id.iv_gsset_8, "field 'ivGsset8'", ImageView.class);
    ivGsset8ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The save buttons are listener-only: the view is kept for unbind, but no activity field is
    // assigned.
    view = Utils.findRequiredView(source, R.id.btn_gssett_save, "method 'onClick'");
    btnGssettSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_gssett_save1, "method 'onClick'");
    btnGssettSave1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompanySettingActivity target = this.target;
    // A second call throws instead of quietly succeeding, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields releases those views, and any later use of them shows up as a
    // null.
    target.chbGsset1 = null;
    target.ivGsset2 = null;
    target.ivGsset3 = null;
    target.ivGsset4 = null;
    target.etGssetPercent = null;
    target.etServicePhone = null;
    target.ivGsset5 = null;
    target.ivGsset6 = null;
    target.ivGsset7 = null;
    target.llGsset7 = null;
    target.flGssettSharestyle = null;
    target.ivGsset8 = null;

    // Each stored view's listener is removed so that it no longer holds a reference back to the
    // activity through target.
    chbGsset1ClickView.setOnClickListener(null);
    chbGsset1ClickView = null;
    ivGsset2ClickView.setOnClickListener(null);
    ivGsset2ClickView = null;
    ivGsset3ClickView.setOnClickListener(null);
    ivGsset3ClickView = null;
    ivGsset4ClickView.setOnClickListener(null);
    ivGsset4ClickView = null;
    ivGsset5ClickView.setOnClickListener(null);
    ivGsset5ClickView = null;
    ivGsset6ClickView.setOnClickListener(null);
    ivGsset6ClickView = null;
    ivGsset7ClickView.setOnClickListener(null);
    ivGsset7ClickView = null;
    ivGsset8ClickView.setOnClickListener(null);
    ivGsset8ClickView = null;
    btnGssettSaveView.setOnClickListener(null);
    btnGssettSaveView = null;
    btnGssettSave1View.setOnClickListener(null);
    btnGssettSave1View = null;
  }
}
