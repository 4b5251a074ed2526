/*
 * Connects SetFloatingValueActivity's bound fields to views found under a root view, and routes
 * clicks from five views to its onClick. Lookups are required, so a missing id or wrong view type
 * throws while binding. unbind reverses the work: it clears the activity's fields and removes
 * every click listener, and it may run only once.
 */
package com.belvoro.mxj.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SetFloatingValueActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null means bindings were already cleared.
   */
  private SetFloatingValueActivity target;

  /**
   * Click-source views are held so unbind can detach their listeners.
   */
  private View tvSetfdzSearchflView;

  private View tvSetfdzSearchView;

  private View tvAddSetfdzView;

  private View llSetfdzSort1View;

  private View llSetfdzSort2View;

  public SetFloatingValueActivity_ViewBinding(SetFloatingValueActivity target) {
    // Uses the window's decor view as root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SetFloatingValueActivity_ViewBinding(final SetFloatingValueActivity target,
      View source) {
    this.target = target;

    View view;
    target.etSetfdzSearchGoods = Utils.findRequiredViewAsType(source, R.id.et_setfdz_searchGoods, "field 'etSetfdzSearchGoods'", EditText.class);
    target.rvSetfdz = Utils.findRequiredViewAsType(source, R.id.rv_setfdz, "field 'rvSetfdz'", RecyclerView.class);
    target.srlSetfdz = Utils.findRequiredViewAsType(source, R.id.srl_setfdz, "field 'srlSetfdz'", SmartRefreshLayout.class);
    // This view is both a field and a click source, so it is looked up once, cast, and kept.
    view = Utils.findRequiredView(source, R.id.tv_setfdz_searchfl, "field 'tvSetfdzSearchfl' and method 'onClick'");
    target.tvSetfdzSearchfl = Utils.castView(view, R.id.tv_setfdz_searchfl, "field 'tvSetfdzSearchfl'", TextView.class);
    tvSetfdzSearchflView = view;
    // Back-to-back clicks are filtered here before the activity's own isFastClick check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivSetfdzSort1 = Utils.findRequiredViewAsType(source, R.id.iv_setfdz_sort_1, "field 'ivSetfdzSort1'", ImageView.class);
    target.ivSetfdzSort2 = Utils.findRequiredViewAsType(source, R.id.iv_setfdz_sort_2, "field 'ivSetfdzSort2'", ImageView.class);
    // Used only as a click source, so no activity field receives it.
    view = Utils.findRequiredView(source, R.id.tv_setfdz_search, "method 'onClick'");
    tvSetfdzSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_setfdz, "method 'onClick'");
    tvAddSetfdzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setfdz_sort_1, "method 'onClick'");
    llSetfdzSort1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setfdz_sort_2, "method 'onClick'");
    llSetfdzSort2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetFloatingValueActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is why the activity's network callbacks check srlSetfdz for null.
    target.etSetfdzSearchGoods = null;
    target.rvSetfdz = null;
    target.srlSetfdz = null;
    target.tvSetfdzSearchfl = null;
    target.ivSetfdzSort1 = null;
    target.ivSetfdzSort2 = null;

    // Removing listeners drops the views' references to the activity, since each listener calls
    // target.
    tvSetfdzSearchflView.setOnClickListener(null);
    tvSetfdzSearchflView = null;
    tvSetfdzSearchView.setOnClickListener(null);
    tvSetfdzSearchView = null;
    tvAddSetfdzView.setOnClickListener(null);
    tvAddSetfdzView = null;
    llSetfdzSort1View.setOnClickListener(null);
    llSetfdzSort1View = null;
    llSetfdzSort2View.setOnClickListener(null);
    llSetfdzSort2View = null;
  }
}
