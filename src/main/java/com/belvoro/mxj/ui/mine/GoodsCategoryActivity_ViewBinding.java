/*
 * Connects GoodsCategoryActivity's annotated view fields and its onViewClicked handler to views in
 * the given layout, and undoes that wiring in unbind.
 */
package com.belvoro.mxj.ui.mine;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsCategoryActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity so unbind can clear its fields. A null value means the bindings were
   * already cleared.
   */
  private GoodsCategoryActivity target;

  /**
   * Holds the add view so unbind can detach its click listener.
   */
  private View view7f0a0a08;

  private View view7f0a0c2f;

  @UiThread
  public GoodsCategoryActivity_ViewBinding(GoodsCategoryActivity target) {
    // Searches the activity's whole window decor view for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsCategoryActivity_ViewBinding(final GoodsCategoryActivity target, View source) {
    this.target = target;

    View view;
    // These lookups throw if a view is missing or has the wrong type, so a layout without these
    // ids fails at bind time.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_goods_category, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl_goods_category, "field 'srl'", SmartRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_goods_category_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_add_goods_category, "method 'onViewClicked'");
    view7f0a0a08 = view;
    // Both clickable views forward to the same onViewClicked, which tells them apart by id. The
    // debouncing listener filters repeated clicks in addition to the activity's isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goods_category_search, "method 'onViewClicked'");
    view7f0a0c2f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsCategoryActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.srl = null;
    target.etSearch = null;

    // Listeners are removed so the views no longer refer back to the activity through the
    // anonymous listeners.
    view7f0a0a08.setOnClickListener(null);
    view7f0a0a08 = null;
    view7f0a0c2f.setOnClickListener(null);
    view7f0a0c2f = null;
  }
}
