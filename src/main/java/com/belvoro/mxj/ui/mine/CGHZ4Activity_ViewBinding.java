/*
 * Binds the views of the CGHZ4Activity layout to that activity's fields and sends clicks on seven
 * of them to its one onClick method, which must tell them apart by view id. The constructor looks
 * up each id under a root view, casts it to the field's type and keeps its own reference to every
 * clickable view. unbind later clears the activity's fields and detaches those listeners. Binding
 * must happen before any of the fields is used, and unbind may run only once.
 */
package com.belvoro.mxj.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class CGHZ4Activity_ViewBinding implements Unbinder {
  private CGHZ4Activity target;

  /**
   * Each clickable view is also held here, apart from the activity's field, so unbind can still
   * remove its listener after the activity's fields have been nulled.
   */
  private View viewTvCghz4Khgroup;

  private View viewTvCghz4Groupkh;

  private View viewTvCghz4Classify;

  private View viewTvCghz4Start;

  private View viewTvCghz4End;

  private View viewBtnCghz4Print1;

  private View viewBtnCghz4Daochu;

  public CGHZ4Activity_ViewBinding(CGHZ4Activity target) {
    // With only the activity given, the search root is the whole window's decor view, so every id
    // below must exist somewhere under it.
    this(target, target.getWindow().getDecorView());
  }

  public CGHZ4Activity_ViewBinding(final CGHZ4Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception that names the quoted field and method when the id is
    // missing. A layout that lacks one of these ids therefore stops binding here instead of
    // leaving a field null.
    view = Utils.findRequiredView(source, R.id.tv_cghz4_khgroup, "field 'tvCghz4Khgroup' and method 'onClick'");
    target.tvCghz4Khgroup = Utils.castView(view, R.id.tv_cghz4_khgroup, "field 'tvCghz4Khgroup'", TextView.class);
    viewTvCghz4Khgroup = view;
    // The debouncing listener drops a tap that arrives while an earlier one is still being
    // handled. Every handler in this class forwards to the same target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cghz4_groupkh, "field 'tvCghz4Groupkh' and method 'onClick'");
    target.tvCghz4Groupkh = Utils.castView(view, R.id.tv_cghz4_groupkh, "field 'tvCghz4Groupkh'", TextView.class);
    viewTvCghz4Groupkh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cghz4_classify, "field 'tvCghz4Classify' and method 'onClick'");
    target.tvCghz4Classify = Utils.castView(view, R.id.tv_cghz4_classify, "field 'tvCghz4Classify'", TextView.class);
    viewTvCghz4Classify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four views are only looked up and cast. They get no listener, so unbind only has to
    // null their fields.
    target.llCghz4Classify = Utils.findRequiredViewAsType(source, R.id.ll_cghz4_classify, "field 'llCghz4Classify'", LinearLayout.class);
    target.rbCghz4Xdsj = Utils.findRequiredViewAsType(source, R.id.rb_cghz4_xdsj, "field 'rbCghz4Xdsj'", RadioButton.class);
    target.rbCghz4Sdrq = Utils.findRequiredViewAsType(source, R.id.rb_cghz4_sdrq, "field 'rbCghz4Sdrq'", RadioButton.class);
    target.rgCghz4TimeType = Utils.findRequiredViewAsType(source, R.id.rg_cghz4_time_type, "field 'rgCghz4TimeType'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_cghz4_start, "field 'tvCghz4Start' and method 'onClick'");
    target.tvCghz4Start = Utils.castView(view, R.id.tv_cghz4_start, "field 'tvCghz4Start'", TextView.class);
    viewTvCghz4Start = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cghz4_end, "field 'tvCghz4End' and method 'onClick'");
    target.tvCghz4End = Utils.castView(view, R.id.tv_cghz4_end, "field 'tvCghz4End'", TextView.class);
    viewTvCghz4End = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cghz4_print1, "field 'btnCghz4Print1' and method 'onClick'");
    target.btnCghz4Print1 = Utils.castView(view, R.id.btn_cghz4_print1, "field 'btnCghz4Print1'", Button.class);
    viewBtnCghz4Print1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view has no field in the activity, so the local reference below is the only one kept.
    // That reference is what lets unbind detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_cghz4_daochu, "method 'onClick'");
    viewBtnCghz4Daochu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CGHZ4Activity target = this.target;
    // this.target is cleared right after this check, so a second unbind call hits this exception
    // instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCghz4Khgroup = null;
    target.tvCghz4Groupkh = null;
    target.tvCghz4Classify = null;
    target.llCghz4Classify = null;
    target.rbCghz4Xdsj = null;
    target.rbCghz4Sdrq = null;
    target.rgCghz4TimeType = null;
    target.tvCghz4Start = null;
    target.tvCghz4End = null;
    target.btnCghz4Print1 = null;

    // Listeners are removed through the saved references, because the activity fields were nulled
    // above and btn_cghz4_daochu never had a field.
    viewTvCghz4Khgroup.setOnClickListener(null);
    viewTvCghz4Khgroup = null;
    viewTvCghz4Groupkh.setOnClickListener(null);
    viewTvCghz4Groupkh = null;
    viewTvCghz4Classify.setOnClickListener(null);
    viewTvCghz4Classify = null;
    viewTvCghz4Start.setOnClickListener(null);
    viewTvCghz4Start = null;
    viewTvCghz4End.setOnClickListener(null);
    viewTvCghz4End = null;
    viewBtnCghz4Print1.setOnClickListener(null);
    viewBtnCghz4Print1 = null;
    viewBtnCghz4Daochu.setOnClickListener(null);
    viewBtnCghz4Daochu = null;
  }
}
