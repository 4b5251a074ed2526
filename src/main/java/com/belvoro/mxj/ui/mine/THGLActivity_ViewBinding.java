/*
 * Binds THGLActivity's views by id and sends their clicks to its onClick, and unbind undoes both.
 * The constructors find each required view in source and store the ones the activity keeps as
 * fields. They also keep the seven clickable views here so unbind can detach their listeners. Each
 * click listener is a DebouncingOnClickListener that passes the tapped view to target.onClick,
 * where the view id picks the action.
 */
package com.belvoro.mxj.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class THGLActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null here means the bindings were already cleared.
   */
  private THGLActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners. Back, search, add and
   * reset have no matching field in the activity.
   */
  private View bdddFklxView;

  private View thglStartView;

  private View thglEndView;

  private View backView;

  private View searchView;

  private View addView;

  private View resetView;

  /**
   * Uses the window's decor view as the root for lookups, so the activity's layout must already be
   * set.
   */
  public THGLActivity_ViewBinding(THGLActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public THGLActivity_ViewBinding(final THGLActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails if no view has this id or the view has the wrong type; the string names the
    // field in that error.
    target.etThglSeatch = Utils.findRequiredViewAsType(source, R.id.et_thgl_seatch, "field 'etThglSeatch'", EditText.class);
    target.etThglSeatchKh = Utils.findRequiredViewAsType(source, R.id.et_thgl_seatch_kh, "field 'etThglSeatchKh'", EditText.class);
    // This view is both stored as the status label field and used as a click source.
    view = Utils.findRequiredView(source, R.id.tv_bddd_fklx, "field 'tvBdddFklx' and method 'onClick'");
    target.tvBdddFklx = Utils.castView(view, R.id.tv_bddd_fklx, "field 'tvBdddFklx'", TextView.class);
    bdddFklxView = view;
    // The debouncing listener filters repeat clicks, on top of the isFastClick check in the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_thgl_start, "field 'tvThglStart' and method 'onClick'");
    target.tvThglStart = Utils.castView(view, R.id.tv_thgl_start, "field 'tvThglStart'", TextView.class);
    thglStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_thgl_end, "field 'tvThglEnd' and method 'onClick'");
    target.tvThglEnd = Utils.castView(view, R.id.tv_thgl_end, "field 'tvThglEnd'", TextView.class);
    thglEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvThgl = Utils.findRequiredViewAsType(source, R.id.rv_thgl, "field 'rvThgl'", RecyclerView.class);
    target.srlThgl = Utils.findRequiredViewAsType(source, R.id.srl_thgl, "field 'srlThgl'", SmartRefreshLayout.class);
    // Back, search, add and reset are looked up only to attach click handlers.
    view = Utils.findRequiredView(source, R.id.ibtn_thgl_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_thgl_search, "method 'onClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_thgl_add, "method 'onClick'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_thgl_reset, "method 'onClick'");
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * A second call throws, because target is cleared on the first.
   */
  @Override
  public void unbind() {
    THGLActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's fields are null, so late callbacks in the activity must check
    // views before using them, as getList does with srlThgl.
    target.etThglSeatch = null;
    target.etThglSeatchKh = null;
    target.tvBdddFklx = null;
    target.tvThglStart = null;
    target.tvThglEnd = null;
    target.rvThgl = null;
    target.srlThgl = null;

    // Each listener is removed before its view reference is dropped, so the views no longer hold a
    // path back to the activity.
    bdddFklxView.setOnClickListener(null);
    bdddFklxView = null;
    thglStartView.setOnClickListener(null);
    thglStartView = null;
    thglEndView.setOnClickListener(null);
    thglEndView = null;
    backView.setOnClickListener(null);
    backView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    addView.setOnClickListener(null);
    addView = null;
    resetView.setOnClickListener(null);
    resetView = null;
  }
}
