/*
 * Connects a fragment to its layout: the constructor looks up every required view under a root
 * view, stores each in a field of the target fragment, and routes taps on seven of those views to
 * the fragment's single onClick method. Seven of the views are kept in this object's own fields so
 * that unbind can later detach their listeners. unbind then clears the fragment's view fields and
 * those listeners, and it may run only once per binding. The constructor must run after the layout
 * is inflated, and unbind must run before the views are discarded.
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

public class DDLJFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, and a null here means the bindings have already
   * been released.
   */
  private DDLJFragment target;

  /**
   * Views that received click listeners. They are kept here so unbind can remove those listeners.
   * For the search, second search and screen views this object holds the only reference, because
   * the fragment has no field for them.
   */
  private View tvAlonefjStartView;

  private View tvAlonefjEndView;

  private View tvAlonefjYesterdayView;

  private View tvAlonefjTodayView;

  private View tvAlonefjSearchView;

  private View tvAlonefjSearchtView;

  private View tvDdfjScreenView;

  /**
   * Each findRequiredView call throws IllegalStateException, with the quoted description in its
   * message, if the id is missing from source. The layout must therefore contain every id used
   * below, or binding fails at once.
   */
  public DDLJFragment_ViewBinding(final DDLJFragment target, View source) {
    this.target = target;

    target.etAlonefjSeatch = Utils.findRequiredViewAsType(source, R.id.et_alonefj_seatch, "field 'etAlonefjSeatch'", EditText.class);
    View view;
    // Lookup and cast happen in two steps because the same view is both stored on the fragment and
    // used to host a listener. castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_alonefj_start, "field 'tvAlonefjStart' and method 'onClick'");
    target.tvAlonefjStart = Utils.castView(view, R.id.tv_alonefj_start, "field 'tvAlonefjStart'", TextView.class);
    tvAlonefjStartView = view;
    // Forwards the click with the clicked view, so the fragment's one onClick can tell the seven
    // views apart by id. The debouncing base class ignores a repeat click that arrives before it
    // re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_alonefj_end, "field 'tvAlonefjEnd' and method 'onClick'");
    target.tvAlonefjEnd = Utils.castView(view, R.id.tv_alonefj_end, "field 'tvAlonefjEnd'", TextView.class);
    tvAlonefjEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are bound as fields only. The fragment reads them itself, and no listener is
    // attached here.
    target.rbAlonefjAll = Utils.findRequiredViewAsType(source, R.id.rb_alonefj_all, "field 'rbAlonefjAll'", RadioButton.class);
    target.rbAlonefjYlw = Utils.findRequiredViewAsType(source, R.id.rb_alonefj_ylw, "field 'rbAlonefjYlw'", RadioButton.class);
    target.rbAlonefjWlw = Utils.findRequiredViewAsType(source, R.id.rb_alonefj_wlw, "field 'rbAlonefjWlw'", RadioButton.class);
    target.rgAlonefjIslu = Utils.findRequiredViewAsType(source, R.id.rg_alonefj_islu, "field 'rgAlonefjIslu'", RadioGroup.class);
    target.rvAlonefj = Utils.findRequiredViewAsType(source, R.id.rv_alonefj, "field 'rvAlonefj'", RecyclerView.class);
    target.srlAlonefj = Utils.findRequiredViewAsType(source, R.id.srl_alonefj, "field 'srlAlonefj'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_alonefj_yesterday, "field 'tvAlonefjYesterday' and method 'onClick'");
    target.tvAlonefjYesterday = Utils.castView(view, R.id.tv_alonefj_yesterday, "field 'tvAlonefjYesterday'", TextView.class);
    tvAlonefjYesterdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_alonefj_today, "field 'tvAlonefjToday' and method 'onClick'");
    target.tvAlonefjToday = Utils.castView(view, R.id.tv_alonefj_today, "field 'tvAlonefjToday'", TextView.class);
    tvAlonefjTodayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The Dj and Num rows repeat the same pattern: three radio buttons, their RadioGroup and a
    // containing LinearLayout, all stored on the fragment.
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
    target.rbAlonefjXdsj = Utils.findRequiredViewAsType(source, R.id.rb_alonefj_xdsj, "field 'rbAlonefjXdsj'", RadioButton.class);
    target.rbAlonefjSdrq = Utils.findRequiredViewAsType(source, R.id.rb_alonefj_sdrq, "field 'rbAlonefjSdrq'", RadioButton.class);
    target.rgAlonefjTimeType = Utils.findRequiredViewAsType(source, R.id.rg_alonefj_time_type, "field 'rgAlonefjTimeType'", RadioGroup.class);
    // Bound only for its click. Nothing is assigned on the fragment, so the local field is the
    // only handle unbind has to this view.
    view = Utils.findRequiredView(source, R.id.tv_alonefj_search, "method 'onClick'");
    tvAlonefjSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_alonefj_searcht, "method 'onClick'");
    tvAlonefjSearchtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ddfj_screen, "method 'onClick'");
    tvDdfjScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DDLJFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view the fragment received so it keeps no reference to the old view tree. These
    // are the same 24 fields the constructor assigned.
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
    target.rbAlonefjXdsj = null;
    target.rbAlonefjSdrq = null;
    target.rgAlonefjTimeType = null;

    // Removing each listener drops the view's reference to the anonymous listener, which holds the
    // fragment. The view field is then nulled too.
    tvAlonefjStartView.setOnClickListener(null);
    tvAlonefjStartView = null;
    tvAlonefjEndView.setOnClickListener(null);
    tvAlonefjEndView = null;
    tvAlonefjYesterdayView.setOnClickListener(null);
    tvAlonefjYesterdayView = null;
    tvAlonefjTodayView.setOnClickListener(null);
    tvAlonefjTodayView = null;
    tvAlonefjSearchView.setOnClickListener(null);
    tvAlonefjSearchView = null;
    tvAlonefjSearchtView.setOnClickListener(null);
    tvAlonefjSearchtView = null;
    tvDdfjScreenView.setOnClickListener(null);
    tvDdfjScreenView = null;
  }
}
