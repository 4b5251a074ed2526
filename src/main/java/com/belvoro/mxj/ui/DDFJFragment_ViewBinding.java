/*
 * Looks up the fragment's views in an inflated layout by resource id, stores seventeen of them in
 * the fragment's fields and attaches click handlers to eight. Every click handler forwards to the
 * fragment's single onClick, so that method must tell the views apart by the view it receives. The
 * constructor has to run on a layout that holds every listed id before the fragment touches those
 * fields. The unbind method undoes the work once: it clears the fields, detaches the listeners and
 * leaves the binding unusable.
 */
package com.belvoro.mxj.ui;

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

public class DDFJFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set to null by unbind, and that null value is how a second
   * unbind call is detected.
   */
  private DDFJFragment target;

  /**
   * Holds each view that got a click listener, so that unbind can remove the same listeners later.
   * These fields are not exposed to the fragment.
   */
  private View startClickView;
  private View endClickView;
  private View yesterdayClickView;
  private View todayClickView;
  private View addorderClickView;
  private View searchClickView;
  private View searchtClickView;
  private View screenClickView;

  /**
   * Either binds every view or fails partway with an exception. Butter Knife's findRequiredView
   * throws if an id is missing from source, and castView throws if a view has the wrong type. The
   * fragment must not use its fields after such a failure.
   */
  public DDFJFragment_ViewBinding(final DDFJFragment target, View source) {
    this.target = target;

    target.etAlonefjSeatch = Utils.findRequiredViewAsType(source, R.id.et_alonefj_seatch, "field 'etAlonefjSeatch'", EditText.class);
    View view;
    // The description string is used only in the error message, so it names both the field and the
    // method that need this view.
    view = Utils.findRequiredView(source, R.id.tv_alonefj_start, "field 'tvAlonefjStart' and method 'onClick'");
    target.tvAlonefjStart = Utils.castView(view, R.id.tv_alonefj_start, "field 'tvAlonefjStart'", TextView.class);
    startClickView = view;
    // Butter Knife's DebouncingOnClickListener ignores a click that arrives before the previous
    // debounced click has finished being handled. This keeps quick double taps from running
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_alonefj_end, "field 'tvAlonefjEnd' and method 'onClick'");
    target.tvAlonefjEnd = Utils.castView(view, R.id.tv_alonefj_end, "field 'tvAlonefjEnd'", TextView.class);
    endClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views get only a field and no listener, so the fragment attaches its own behavior to
    // them, such as RadioGroup changes or the RecyclerView adapter.
    target.rbAlonefjAll = Utils.findRequiredViewAsType(source, R.id.rb_alonefj_all, "field 'rbAlonefjAll'", RadioButton.class);
    target.rbAlonefjYlw = Utils.findRequiredViewAsType(source, R.id.rb_alonefj_ylw, "field 'rbAlonefjYlw'", RadioButton.class);
    target.rbAlonefjWlw = Utils.findRequiredViewAsType(source, R.id.rb_alonefj_wlw, "field 'rbAlonefjWlw'", RadioButton.class);
    target.rgAlonefjIslu = Utils.findRequiredViewAsType(source, R.id.rg_alonefj_islu, "field 'rgAlonefjIslu'", RadioGroup.class);
    target.rvAlonefj = Utils.findRequiredViewAsType(source, R.id.rv_alonefj, "field 'rvAlonefj'", RecyclerView.class);
    target.srlAlonefj = Utils.findRequiredViewAsType(source, R.id.srl_alonefj, "field 'srlAlonefj'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_alonefj_yesterday, "field 'tvAlonefjYesterday' and method 'onClick'");
    target.tvAlonefjYesterday = Utils.castView(view, R.id.tv_alonefj_yesterday, "field 'tvAlonefjYesterday'", TextView.class);
    yesterdayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_alonefj_today, "field 'tvAlonefjToday' and method 'onClick'");
    target.tvAlonefjToday = Utils.castView(view, R.id.tv_alonefj_today, "field 'tvAlonefjToday'", TextView.class);
    todayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llAlonefjIsluDj = Utils.findRequiredViewAsType(source, R.id.ll_alonefj_islu_dj, "field 'llAlonefjIsluDj'", LinearLayout.class);
    target.llAlonefjIsluNum = Utils.findRequiredViewAsType(source, R.id.ll_alonefj_islu_num, "field 'llAlonefjIsluNum'", LinearLayout.class);
    target.rbAlonefjXdsj = Utils.findRequiredViewAsType(source, R.id.rb_alonefj_xdsj, "field 'rbAlonefjXdsj'", RadioButton.class);
    target.rbAlonefjSdrq = Utils.findRequiredViewAsType(source, R.id.rb_alonefj_sdrq, "field 'rbAlonefjSdrq'", RadioButton.class);
    target.rgAlonefjTimeType = Utils.findRequiredViewAsType(source, R.id.rg_alonefj_time_type, "field 'rgAlonefjTimeType'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_alonefj_addorder, "field 'tvAlonefjAddorder' and method 'onClick'");
    target.tvAlonefjAddorder = Utils.castView(view, R.id.tv_alonefj_addorder, "field 'tvAlonefjAddorder'", TextView.class);
    addorderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view and the next two are never stored on the fragment. They are looked up only to
    // receive a click listener, so the fragment can reach them only through the View passed to
    // onClick.
    view = Utils.findRequiredView(source, R.id.tv_alonefj_search, "method 'onClick'");
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_alonefj_searcht, "method 'onClick'");
    searchtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ddfj_screen, "method 'onClick'");
    screenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DDFJFragment target = this.target;
    // A second unbind call throws instead of running again. The click-view fields below are
    // already null at that point and could not be dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means a failure later in this method still leaves the binding
    // marked as cleared.
    this.target = null;

    // Nulling the fields drops the fragment's references to views that belong to a layout that may
    // be torn down. Any later use of these fields by the fragment will hit null.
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
    target.llAlonefjIsluDj = null;
    target.llAlonefjIsluNum = null;
    target.rbAlonefjXdsj = null;
    target.rbAlonefjSdrq = null;
    target.rgAlonefjTimeType = null;
    target.tvAlonefjAddorder = null;

    // Each listener captures the fragment, so the listeners must be removed for the views to stop
    // keeping it reachable. These calls cannot hit null, because the constructor either assigned
    // all eight views or threw.
    startClickView.setOnClickListener(null);
    startClickView = null;
    endClickView.setOnClickListener(null);
    endClickView = null;
    yesterdayClickView.setOnClickListener(null);
    yesterdayClickView = null;
    todayClickView.setOnClickListener(null);
    todayClickView = null;
    addorderClickView.setOnClickListener(null);
    addorderClickView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;
    searchtClickView.setOnClickListener(null);
    searchtClickView = null;
    screenClickView.setOnClickListener(null);
    screenClickView = null;
  }
}
