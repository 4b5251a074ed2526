/*
 * Binds TemporaryGoodsActivity's view fields by id and routes the add and search buttons to its
 * OnClick handler, undoing both in unbind.
 */
package com.belvoro.mxj.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TemporaryGoodsActivity_ViewBinding implements Unbinder {
  private TemporaryGoodsActivity target;

  /**
   * Kept only so that unbind can detach the add button's click listener.
   */
  private View tvAddGoodsCategoryView;

  /**
   * The search button has no field in the activity; this reference exists only so its listener can
   * be removed.
   */
  private View tvGoodsCategorySearchView;

  @UiThread
  public TemporaryGoodsActivity_ViewBinding(TemporaryGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TemporaryGoodsActivity_ViewBinding(final TemporaryGoodsActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_goods_category, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl_goods_category, "field 'srl'", SmartRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_goods_category_search, "field 'etSearch'", EditText.class);
    target.etGoodsCategorySearchGoods = Utils.findRequiredViewAsType(source, R.id.et_goods_category_searchGoods, "field 'etGoodsCategorySearchGoods'", EditText.class);
    View view;
    // If the id is missing, the failure message names both the field and the method bound to it.
    view = Utils.findRequiredView(source, R.id.tv_add_goods_category, "field 'tvAddGoodsCategory' and method 'OnClick'");
    target.tvAddGoodsCategory = Utils.castView(view, R.id.tv_add_goods_category, "field 'tvAddGoodsCategory'", TextView.class);
    tvAddGoodsCategoryView = view;
    // ButterKnife's DebouncingOnClickListener ignores rapid repeat clicks before forwarding to
    // OnClick, which then applies its own isFastClick check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // A method-only binding: the view is looked up and given a listener but is not stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.tv_goods_category_search, "method 'OnClick'");
    tvGoodsCategorySearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TemporaryGoodsActivity target = this.target;
    // Unbinding twice throws here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.srl = null;
    target.etSearch = null;
    target.etGoodsCategorySearchGoods = null;
    target.tvAddGoodsCategory = null;

    // Listeners are removed so these views no longer reach the activity through the anonymous
    // listeners that capture target.
    tvAddGoodsCategoryView.setOnClickListener(null);
    tvAddGoodsCategoryView = null;
    tvGoodsCategorySearchView.setOnClickListener(null);
    tvGoodsCategorySearchView = null;
  }
}
