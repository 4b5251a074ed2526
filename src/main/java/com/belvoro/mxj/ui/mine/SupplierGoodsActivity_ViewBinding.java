/*
 * Connects the activity's annotated fields to views in its layout and routes clicks on the add and
 * search views to its OnClick method. unbind reverses all of this. The activity-only constructor
 * uses the window's decor view as the root for the lookups. The two clickable views are kept in
 * fields so unbind can remove their listeners.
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

public class SupplierGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call throws.
   */
  private SupplierGoodsActivity target;

  private View viewTvAddGoodsCategory;

  private View viewTvGoodsCategorySearch;

  public SupplierGoodsActivity_ViewBinding(SupplierGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SupplierGoodsActivity_ViewBinding(final SupplierGoodsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has the wrong type. The quoted
    // text names the field in that error.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_goods_category, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl_goods_category, "field 'srl'", SmartRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_goods_category_search, "field 'etSearch'", EditText.class);
    target.etGoodsCategorySearchGoods = Utils.findRequiredViewAsType(source, R.id.et_goods_category_searchGoods, "field 'etGoodsCategorySearchGoods'", EditText.class);
    // This one view fills the tvAddGoodsCategory field and is also a click source.
    View view = Utils.findRequiredView(source, R.id.tv_add_goods_category, "field 'tvAddGoodsCategory' and method 'OnClick'");
    target.tvAddGoodsCategory = Utils.castView(view, R.id.tv_add_goods_category, "field 'tvAddGoodsCategory'", TextView.class);
    viewTvAddGoodsCategory = view;
    // The debouncing listener forwards to OnClick. The activity also applies its own isFastClick
    // check there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The search button is bound only for clicks and has no matching field.
    view = Utils.findRequiredView(source, R.id.tv_goods_category_search, "method 'OnClick'");
    viewTvGoodsCategorySearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SupplierGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be released. This is why the activity's network callbacks
    // check srl for null.
    target.rv = null;
    target.srl = null;
    target.etSearch = null;
    target.etGoodsCategorySearchGoods = null;
    target.tvAddGoodsCategory = null;

    // Listeners are removed so the views no longer hold a reference to the activity.
    viewTvAddGoodsCategory.setOnClickListener(null);
    viewTvAddGoodsCategory = null;
    viewTvGoodsCategorySearch.setOnClickListener(null);
    viewTvGoodsCategorySearch = null;
  }
}
