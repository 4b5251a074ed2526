/*
 * Connects CGTJActivity's view fields to views found by id under a root view and sends clicks on
 * five of those views to the activity's onClick; unbind undoes both. Each required lookup passes a
 * string naming the field or method, which is used in the error raised when a view is missing or
 * has the wrong type. Every view that gets a click listener is also kept in a field here, so
 * unbind can detach the listener after the activity's own fields have been nulled.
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

public class CGTJActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind call is detected.
   */
  private CGTJActivity target;

  /**
   * These view fields exist only so that unbind can remove the listener set on each clickable
   * view.
   */
  private View tvCgtjBztypeView;
  private View llCgtjJtView;
  private View llCgtjMtView;
  private View llCgtjAllView;
  private View tvCgtjCancleView;

  public CGTJActivity_ViewBinding(CGTJActivity target) {
    // For an activity, lookups start from the window's decor view, so every id in the activity's
    // layout can be reached.
    this(target, target.getWindow().getDecorView());
  }

  public CGTJActivity_ViewBinding(final CGTJActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_cgtj_bztype, "field 'tvCgtjBztype' and method 'onClick'");
    target.tvCgtjBztype = Utils.castView(view, R.id.tv_cgtj_bztype, "field 'tvCgtjBztype'", TextView.class);
    tvCgtjBztypeView = view;
    // DebouncingOnClickListener passes the click to target.onClick with the clicked view, and the
    // activity switches on that view's id.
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
    // The underline views are bound as plain View, so no type cast is checked for them.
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
    // tv_cgtj_cancle has no field in the activity, so only its listener reference is kept here.
    view = Utils.findRequiredView(source, R.id.tv_cgtj_cancle, "method 'onClick'");
    tvCgtjCancleView = view;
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
    // A second unbind call throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, late callbacks see null views, which is why CGTJActivity's
    // network callbacks check srlCgtj before using it.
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

    // Listeners are removed last, through the views held in this class, because the activity's
    // fields are already null by this point.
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
  }
}
