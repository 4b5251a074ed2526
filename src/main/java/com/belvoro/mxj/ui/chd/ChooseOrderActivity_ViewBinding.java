/*
 * Connects a ChooseOrderActivity's view fields to views looked up by id under a source view, and
 * sends clicks from seven views to the activity's one onClick method through debouncing listeners.
 * Every lookup is required: Butter Knife's Utils throws if an id is absent or the view has another
 * type, so binding must happen after the layout exists. unbind undoes the work by nulling the
 * activity's fields and detaching the seven listeners, and it may run only once per binding.
 */
package com.belvoro.mxj.ui.chd;

import android.view.View;
import android.widget.Button;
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

public class ChooseOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set for the life of the binding; unbind nulls it, and a null here is what marks the bindings
   * as already cleared.
   */
  private ChooseOrderActivity target;

  /**
   * Each *Click field keeps the exact view that got a listener, so unbind can detach it later
   * without another lookup.
   */
  private View tvChdStartClick;
  private View tvChdEndClick;
  private View tvChdSearchClick;
  private View tvChdTodayClick;
  private View tvChdYesterdayClick;
  private View btnChdScchdClick;
  private View llChdAllClick;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or every required lookup fails.
   */
  public ChooseOrderActivity_ViewBinding(ChooseOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseOrderActivity_ViewBinding(final ChooseOrderActivity target, View source) {
    this.target = target;

    // The id string passed with each lookup only names the field in the exception message when the
    // view is missing or of the wrong type.
    target.etChdSeatch = Utils.findRequiredViewAsType(source, R.id.et_chd_seatch, "field 'etChdSeatch'", EditText.class);
    target.rbChdAll = Utils.findRequiredViewAsType(source, R.id.rb_chd_all, "field 'rbChdAll'", RadioButton.class);
    target.rbChdWfj = Utils.findRequiredViewAsType(source, R.id.rb_chd_wfj, "field 'rbChdWfj'", RadioButton.class);
    target.rbChdZzfj = Utils.findRequiredViewAsType(source, R.id.rb_chd_zzfj, "field 'rbChdZzfj'", RadioButton.class);
    target.rbChdYfj = Utils.findRequiredViewAsType(source, R.id.rb_chd_yfj, "field 'rbChdYfj'", RadioButton.class);
    target.rgChdIsfj = Utils.findRequiredViewAsType(source, R.id.rg_chd_isfj, "field 'rgChdIsfj'", RadioGroup.class);
    // findRequiredView followed by castView, not findRequiredViewAsType, because the same view
    // serves as both a typed field and a click source.
    View view = Utils.findRequiredView(source, R.id.tv_chd_start, "field 'tvChdStart' and method 'onClick'");
    target.tvChdStart = Utils.castView(view, R.id.tv_chd_start, "field 'tvChdStart'", TextView.class);
    tvChdStartClick = view;
    // All seven listeners forward to the same target.onClick, so that method has to tell the views
    // apart by their id; the debouncing base class drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chd_end, "field 'tvChdEnd' and method 'onClick'");
    target.tvChdEnd = Utils.castView(view, R.id.tv_chd_end, "field 'tvChdEnd'", TextView.class);
    tvChdEndClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound only as fields, with no click handling here; their behaviour is set up by the activity
    // itself.
    target.rlChdXzdd = Utils.findRequiredViewAsType(source, R.id.rl_chd_xzdd, "field 'rlChdXzdd'", RecyclerView.class);
    target.srlChdXzdd = Utils.findRequiredViewAsType(source, R.id.srl_chd_xzdd, "field 'srlChdXzdd'", SmartRefreshLayout.class);
    target.ivChdAll = Utils.findRequiredViewAsType(source, R.id.iv_chd_all, "field 'ivChdAll'", ImageView.class);
    target.tvChdAll = Utils.findRequiredViewAsType(source, R.id.tv_chd_all, "field 'tvChdAll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_chd_search, "field 'tvChdSearch' and method 'onClick'");
    target.tvChdSearch = Utils.castView(view, R.id.tv_chd_search, "field 'tvChdSearch'", TextView.class);
    tvChdSearchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chd_today, "field 'tvChdToday' and method 'onClick'");
    target.tvChdToday = Utils.castView(view, R.id.tv_chd_today, "field 'tvChdToday'", TextView.class);
    tvChdTodayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chd_yesterday, "field 'tvChdYesterday' and method 'onClick'");
    target.tvChdYesterday = Utils.castView(view, R.id.tv_chd_yesterday, "field 'tvChdYesterday'", TextView.class);
    tvChdYesterdayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_chd_scchd, "field 'btnChdScchd' and method 'onClick'");
    target.btnChdScchd = Utils.castView(view, R.id.btn_chd_scchd, "field 'btnChdScchd'", Button.class);
    btnChdScchdClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rgChdTimeType = Utils.findRequiredViewAsType(source, R.id.rg_chd_time_type, "field 'rgChdTimeType'", RadioGroup.class);
    // ll_chd_all is bound only for its click, with no field on the activity, which is why
    // llChdAllClick is the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.ll_chd_all, "method 'onClick'");
    llChdAllClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the check, the nulling of this.target and the clearing below all act on
    // one reference.
    ChooseOrderActivity target = this.target;
    // A second unbind, or one after the fields were cleared, fails at once here before it touches
    // anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops later code from using views that belong to a torn-down
    // layout.
    target.etChdSeatch = null;
    target.rbChdAll = null;
    target.rbChdWfj = null;
    target.rbChdZzfj = null;
    target.rbChdYfj = null;
    target.rgChdIsfj = null;
    target.tvChdStart = null;
    target.tvChdEnd = null;
    target.rlChdXzdd = null;
    target.srlChdXzdd = null;
    target.ivChdAll = null;
    target.tvChdAll = null;
    target.tvChdSearch = null;
    target.tvChdToday = null;
    target.tvChdYesterday = null;
    target.btnChdScchd = null;
    target.rgChdTimeType = null;

    // The anonymous listeners capture target, so detaching them breaks the link from the views
    // back to the activity.
    tvChdStartClick.setOnClickListener(null);
    tvChdStartClick = null;
    tvChdEndClick.setOnClickListener(null);
    tvChdEndClick = null;
    tvChdSearchClick.setOnClickListener(null);
    tvChdSearchClick = null;
    tvChdTodayClick.setOnClickListener(null);
    tvChdTodayClick = null;
    tvChdYesterdayClick.setOnClickListener(null);
    tvChdYesterdayClick = null;
    btnChdScchdClick.setOnClickListener(null);
    btnChdScchdClick = null;
    llChdAllClick.setOnClickListener(null);
    llChdAllClick = null;
  }
}
