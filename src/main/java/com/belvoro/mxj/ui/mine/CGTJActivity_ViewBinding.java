/*
 * Looks up every view the CGTJActivity screen needs inside a root view and stores each one in the
 * activity's fields. It also wires six of those views to the activity's single onClick(View)
 * method. The constructor must run after the activity's layout is in place. unbind() undoes all of
 * this exactly once: it nulls the activity's fields and detaches every listener the constructor
 * attached.
 */
package com.belvoro.mxj.ui.mine;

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

public class CGTJActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind(), which sets it to null so that a second unbind() can be detected.
   */
  private CGTJActivity target;

  /**
   * The six View fields keep the clickable views so unbind() can detach their listeners. This
   * includes the cancel and search views, which have no field on the activity.
   */
  private View tvCgtjBztypeView;

  private View llCgtjJtView;

  private View llCgtjMtView;

  private View llCgtjAllView;

  private View tvCgtjCancleView;

  private View tvCgtjSearchView;

  public CGTJActivity_ViewBinding(CGTJActivity target) {
    // Uses the window's decor view as the lookup root, so the activity must already have set its
    // content view or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public CGTJActivity_ViewBinding(final CGTJActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if no view with this id exists under source.
    // The description string is used only to name the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_cgtj_bztype, "field 'tvCgtjBztype' and method 'onClick'");
    // castView checks that the found view really is a TextView and throws with the same kind of
    // description if it is not.
    target.tvCgtjBztype = Utils.castView(view, R.id.tv_cgtj_bztype, "field 'tvCgtjBztype'", TextView.class);
    tvCgtjBztypeView = view;
    // Every clickable view gets a DebouncingOnClickListener that filters rapid repeat clicks and
    // forwards the clicked view. The activity's one onClick must therefore tell the six sources
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etCgtjSeatch = Utils.findRequiredViewAsType(source, R.id.et_cgtj_seatch, "field 'etCgtjSeatch'", EditText.class);
    target.rvCgtj = Utils.findRequiredViewAsType(source, R.id.rv_cgtj, "field 'rvCgtj'", RecyclerView.class);
    target.srlCgtj = Utils.findRequiredViewAsType(source, R.id.srl_cgtj, "field 'srlCgtj'", SmartRefreshLayout.class);
    target.tvCgtjJt = Utils.findRequiredViewAsType(source, R.id.tv_cgtj_jt, "field 'tvCgtjJt'", TextView.class);
    // The line views are bound as plain View, so no type check is made for them.
    target.lineCgtjJt = Utils.findRequiredView(source, R.id.line_cgtj_jt, "field 'lineCgtjJt'");
    target.tvCgtjMt = Utils.findRequiredViewAsType(source, R.id.tv_cgtj_mt, "field 'tvCgtjMt'", TextView.class);
    target.lineCgtjMt = Utils.findRequiredView(source, R.id.line_cgtj_mt, "field 'lineCgtjMt'");
    target.tvCgtjAll = Utils.findRequiredViewAsType(source, R.id.tv_cgtj_all, "field 'tvCgtjAll'", TextView.class);
    target.lineCgtjAll = Utils.findRequiredView(source, R.id.line_cgtj_all, "field 'lineCgtjAll'");
    target.rbCgtjAll = Utils.findRequiredViewAsType(source, R.id.rb_cgtj_all, "field 'rbCgtjAll'", RadioButton.class);
    target.rbCgtjSz = Utils.findRequiredViewAsType(source, R.id.rb_cgtj_sz, "field 'rbCgtjSz'", RadioButton.class);
    target.rbCgtjDz = Utils.findRequiredViewAsType(source, R.id.rb_cgtj_dz, "field 'rbCgtjDz'", RadioButton.class);
    target.rbCgtjFdz = Utils.findRequiredViewAsType(source, R.id.rb_cgtj_fdz, "field 'rbCgtjFdz'", RadioButton.class);
    target.rbCgtjLs = Utils.findRequiredViewAsType(source, R.id.rb_cgtj_ls, "field 'rbCgtjLs'", RadioButton.class);
    target.rgCgtjBztype = Utils.findRequiredViewAsType(source, R.id.rg_cgtj_bztype, "field 'rgCgtjBztype'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.ll_cgtj_jt, "field 'llCgtjJt' and method 'onClick'");
    target.llCgtjJt = Utils.castView(view, R.id.ll_cgtj_jt, "field 'llCgtjJt'", LinearLayout.class);
    llCgtjJtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cgtj_mt, "field 'llCgtjMt' and method 'onClick'");
    target.llCgtjMt = Utils.castView(view, R.id.ll_cgtj_mt, "field 'llCgtjMt'", LinearLayout.class);
    llCgtjMtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cgtj_all, "field 'llCgtjAll' and method 'onClick'");
    target.llCgtjAll = Utils.castView(view, R.id.ll_cgtj_all, "field 'llCgtjAll'", LinearLayout.class);
    llCgtjAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cancel and search views are bound only as click sources; no activity field receives
    // them.
    view = Utils.findRequiredView(source, R.id.tv_cgtj_cancle, "method 'onClick'");
    tvCgtjCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cgtj_search, "method 'onClick'");
    tvCgtjSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CGTJActivity target = this.target;
    // A second unbind() fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point every bound field on the activity reads null, so code that runs after
    // unbind must not touch them.
    target.tvCgtjBztype = null;
    target.etCgtjSeatch = null;
    target.rvCgtj = null;
    target.srlCgtj = null;
    target.tvCgtjJt = null;
    target.lineCgtjJt = null;
    target.tvCgtjMt = null;
    target.lineCgtjMt = null;
    target.tvCgtjAll = null;
    target.lineCgtjAll = null;
    target.rbCgtjAll = null;
    target.rbCgtjSz = null;
    target.rbCgtjDz = null;
    target.rbCgtjFdz = null;
    target.rbCgtjLs = null;
    target.rgCgtjBztype = null;
    target.llCgtjJt = null;
    target.llCgtjMt = null;
    target.llCgtjAll = null;

    // Each listener is removed before its saved view is dropped. The anonymous listeners capture
    // the final target, so a view left holding one would keep a reference to the activity.
    tvCgtjBztypeView.setOnClickListener(null);
    tvCgtjBztypeView = null;
    llCgtjJtView.setOnClickListener(null);
    llCgtjJtView = null;
    llCgtjMtView.setOnClickListener(null);
    llCgtjMtView = null;
    llCgtjAllView.setOnClickListener(null);
    llCgtjAllView = null;
    tvCgtjCancleView.setOnClickListener(null);
    tvCgtjCancleView = null;
    tvCgtjSearchView.setOnClickListener(null);
    tvCgtjSearchView = null;
  }
}
