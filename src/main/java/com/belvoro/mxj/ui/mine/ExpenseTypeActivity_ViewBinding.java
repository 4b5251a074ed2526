/*
 * Binds `ExpenseTypeActivity`'s `@BindView` fields to the views in its layout and routes clicks on
 * the add button to `onViewClicked`. `unbind` sets every field to null and removes the click
 * listener, and it may only be called once.
 */
package com.belvoro.mxj.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExpenseTypeActivity_ViewBinding implements Unbinder {
  private ExpenseTypeActivity target;

  private View viewTvAddGoodsCategory;

  public ExpenseTypeActivity_ViewBinding(ExpenseTypeActivity target) {
    // The one-argument form searches the window's decor view, so the activity's content must
    // already be set when it is called.
    this(target, target.getWindow().getDecorView());
  }

  public ExpenseTypeActivity_ViewBinding(final ExpenseTypeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type; the quoted text
    // names the field in that error.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_goods_category, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl_goods_category, "field 'srl'", SmartRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_goods_category_search, "field 'etSearch'", EditText.class);
    target.llGoodsCategorySearch = Utils.findRequiredViewAsType(source, R.id.ll_goods_category_search, "field 'llGoodsCategorySearch'", LinearLayout.class);
    target.tvGoodsCategoryTxt2 = Utils.findRequiredViewAsType(source, R.id.tv_goods_category_txt2, "field 'tvGoodsCategoryTxt2'", TextView.class);
    View view;
    // The add button is looked up once as a plain view, so it can be both cast into the field and
    // kept for removing its listener later.
    view = Utils.findRequiredView(source, R.id.tv_add_goods_category, "field 'tvAddGoodsCategory' and method 'onViewClicked'");
    target.tvAddGoodsCategory = Utils.castView(view, R.id.tv_add_goods_category, "field 'tvAddGoodsCategory'", TextView.class);
    viewTvAddGoodsCategory = view;
    // A debouncing listener ignores a second click that arrives very close behind the first, on
    // top of the activity's own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExpenseTypeActivity target = this.target;
    // A second call finds `target` already null and throws, so unbinding happens at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.srl = null;
    target.etSearch = null;
    target.llGoodsCategorySearch = null;
    target.tvGoodsCategoryTxt2 = null;
    target.tvAddGoodsCategory = null;

    // Removing the listener drops the last reference from the button back to the activity.
    viewTvAddGoodsCategory.setOnClickListener(null);
    viewTvAddGoodsCategory = null;
  }
}
