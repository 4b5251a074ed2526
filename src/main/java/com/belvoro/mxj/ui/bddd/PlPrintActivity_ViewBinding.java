/*
 * Attaches the views of a PlPrintActivity screen to the activity and sends clicks on eleven of
 * them to its onClick(View) method. Four clickable views are stored in activity fields, and seven
 * more (select-all row, progress, print, today, search, reset and the second search) are found
 * only so they can receive a listener. All eleven are kept privately so that unbind() can detach
 * their listeners once it has nulled the twelve activity fields.
 */
package com.belvoro.mxj.ui.bddd;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PlPrintActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null here marks the bindings as already cleared.
   */
  private PlPrintActivity target;

  /**
   * One saved reference per view that got a listener, eleven in all; for the seven listener-only
   * views this is the only reference anywhere.
   */
  private View bdddIsPrintView;
  private View startView;
  private View endView;
  private View setView;
  private View selectallView;
  private View progressView;
  private View printView;
  private View todayView;
  private View searchView;
  private View resetView;
  private View search1View;

  /**
   * Uses the window's decor view as the search root, so this needs the activity's layout to be in
   * place already.
   */
  public PlPrintActivity_ViewBinding(PlPrintActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fields are assigned in the order shown; a missing id makes Utils.findRequiredView throw at
   * that point, leaving later fields unset.
   */
  public PlPrintActivity_ViewBinding(final PlPrintActivity target, View source) {
    this.target = target;

    View view;
    // These four are bound before any listener exists and get none, so they are not saved for
    // unbind().
    target.rvPlprint = Utils.findRequiredViewAsType(source, R.id.rv_plprint, "field 'rvPlprint'", RecyclerView.class);
    target.srlPlprint = Utils.findRequiredViewAsType(source, R.id.srl_plprint, "field 'srlPlprint'", SmartRefreshLayout.class);
    target.ivPlprintSelectall = Utils.findRequiredViewAsType(source, R.id.iv_plprint_selectall, "field 'ivPlprintSelectall'", ImageView.class);
    target.tvPlprintSelectcount = Utils.findRequiredViewAsType(source, R.id.tv_plprint_selectcount, "field 'tvPlprintSelectcount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bddd_isPrint, "field 'tvBdddIsPrint' and method 'onClick'");
    target.tvBdddIsPrint = Utils.castView(view, R.id.tv_bddd_isPrint, "field 'tvBdddIsPrint'", TextView.class);
    bdddIsPrintView = view;
    // The forwarded view lets the shared onClick tell this control apart from the ten others
    // routed to it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPlprintSearch = Utils.findRequiredViewAsType(source, R.id.et_plprint_search, "field 'etPlprintSearch'", EditText.class);
    target.rbPlprintXdsj = Utils.findRequiredViewAsType(source, R.id.rb_plprint_xdsj, "field 'rbPlprintXdsj'", RadioButton.class);
    target.rbPlprintSdrq = Utils.findRequiredViewAsType(source, R.id.rb_plprint_sdrq, "field 'rbPlprintSdrq'", RadioButton.class);
    target.rgPlprintTimeType = Utils.findRequiredViewAsType(source, R.id.rg_plprint_time_type, "field 'rgPlprintTimeType'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_plprint_start, "field 'tvPlprintStart' and method 'onClick'");
    target.tvPlprintStart = Utils.castView(view, R.id.tv_plprint_start, "field 'tvPlprintStart'", TextView.class);
    startView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_plprint_end, "field 'tvPlprintEnd' and method 'onClick'");
    target.tvPlprintEnd = Utils.castView(view, R.id.tv_plprint_end, "field 'tvPlprintEnd'", TextView.class);
    endView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_plprint_set, "field 'btnPlprintSet' and method 'onClick'");
    target.btnPlprintSet = Utils.castView(view, R.id.btn_plprint_set, "field 'btnPlprintSet'", TextView.class);
    setView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The description mentions only the method, because no activity field receives this view;
    // selectallView alone holds it.
    view = Utils.findRequiredView(source, R.id.ll_plprint_selectall, "method 'onClick'");
    selectallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_plprint_progress, "method 'onClick'");
    progressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A tap on btn_plprint reaches target.onClick with that button as its argument, like each of
    // the other listener-only views below.
    view = Utils.findRequiredView(source, R.id.btn_plprint, "method 'onClick'");
    printView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_plprint_today, "method 'onClick'");
    todayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_plprint_search, "method 'onClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_plprint_reset, "method 'onClick'");
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last required lookup; if it throws, every field and listener above stays set with no
    // Unbinder returned to clear them.
    view = Utils.findRequiredView(source, R.id.tv_plprint_search1, "method 'onClick'");
    search1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the target before any other work, so a second call throws rather than reaching the null
   * views below.
   */
  @Override
  public void unbind() {
    PlPrintActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears only the twelve fields the constructor assigned; the seven listener-only views have
    // no activity field to clear.
    target.rvPlprint = null;
    target.srlPlprint = null;
    target.ivPlprintSelectall = null;
    target.tvPlprintSelectcount = null;
    target.tvBdddIsPrint = null;
    target.etPlprintSearch = null;
    target.rbPlprintXdsj = null;
    target.rbPlprintSdrq = null;
    target.rgPlprintTimeType = null;
    target.tvPlprintStart = null;
    target.tvPlprintEnd = null;
    target.btnPlprintSet = null;

    // Removing each listener releases its captured reference to the activity, so the views no
    // longer keep it alive after unbinding.
    bdddIsPrintView.setOnClickListener(null);
    bdddIsPrintView = null;
    startView.setOnClickListener(null);
    startView = null;
    endView.setOnClickListener(null);
    endView = null;
    setView.setOnClickListener(null);
    setView = null;
    selectallView.setOnClickListener(null);
    selectallView = null;
    progressView.setOnClickListener(null);
    progressView = null;
    printView.setOnClickListener(null);
    printView = null;
    todayView.setOnClickListener(null);
    todayView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    resetView.setOnClickListener(null);
    resetView = null;
    search1View.setOnClickListener(null);
    search1View = null;
  }
}
