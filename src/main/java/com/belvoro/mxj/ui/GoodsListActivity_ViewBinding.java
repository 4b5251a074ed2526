/*
 * Connects GoodsListActivity's annotated fields to views in its layout and sends clicks on the
 * three status tabs and the add button to onViewClicked. The constructor looks up each id under
 * the given root, casts it to the field type and keeps the clickable views so unbind can detach
 * their listeners. unbind then nulls every field and the target, and a second call throws.
 */
package com.belvoro.mxj.ui;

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

public class GoodsListActivity_ViewBinding implements Unbinder {
  private GoodsListActivity target;

  private View viewLlAll;

  private View viewLlKaishou;

  private View viewLlTingshou;

  private View viewTvAdd;

  public GoodsListActivity_ViewBinding(GoodsListActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsListActivity_ViewBinding(final GoodsListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails, quoting the field description, if the id is missing or of another view
    // type, so the layout and these fields must stay in step.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search_goods_list, "field 'etSearch'", EditText.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all_goods_list, "field 'tvAll'", TextView.class);
    target.lineAll = Utils.findRequiredView(source, R.id.line_all_goods_list, "field 'lineAll'");
    // The same view is stored in llAll and also kept in viewLlAll, the reference unbind later uses
    // to remove the listener.
    view = Utils.findRequiredView(source, R.id.ll_all_goods_list, "field 'llAll' and method 'onViewClicked'");
    target.llAll = Utils.castView(view, R.id.ll_all_goods_list, "field 'llAll'", LinearLayout.class);
    viewLlAll = view;
    // DebouncingOnClickListener drops a second click that arrives before it re-enables itself on
    // the main thread. The activity adds its own isFastClick check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvKaishou = Utils.findRequiredViewAsType(source, R.id.tv_kaishou_goods_list, "field 'tvKaishou'", TextView.class);
    target.lineKaishou = Utils.findRequiredView(source, R.id.line_kaishou_goods_list, "field 'lineKaishou'");
    view = Utils.findRequiredView(source, R.id.ll_kaishou_goods_list, "field 'llKaishou' and method 'onViewClicked'");
    target.llKaishou = Utils.castView(view, R.id.ll_kaishou_goods_list, "field 'llKaishou'", LinearLayout.class);
    viewLlKaishou = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTingshou = Utils.findRequiredViewAsType(source, R.id.tv_tingshou_goods_list, "field 'tvTingshou'", TextView.class);
    target.lineTingshou = Utils.findRequiredView(source, R.id.line_tingshou_goods_list, "field 'lineTingshou'");
    view = Utils.findRequiredView(source, R.id.ll_tingshou_goods_list, "field 'llTingshou' and method 'onViewClicked'");
    target.llTingshou = Utils.castView(view, R.id.ll_tingshou_goods_list, "field 'llTingshou'", LinearLayout.class);
    viewLlTingshou = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_goods_list, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl_goods_list, "field 'srl'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_goods_list, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add_goods_list, "field 'tvAdd'", TextView.class);
    viewTvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsListActivity target = this.target;
    // A null target marks the bindings as already cleared, so unbind works only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvAll = null;
    target.lineAll = null;
    target.llAll = null;
    target.tvKaishou = null;
    target.lineKaishou = null;
    target.llKaishou = null;
    target.tvTingshou = null;
    target.lineTingshou = null;
    target.llTingshou = null;
    target.rv = null;
    target.srl = null;
    target.tvAdd = null;

    // Listeners are removed through the kept views because the activity's fields are already null
    // at this point.
    viewLlAll.setOnClickListener(null);
    viewLlAll = null;
    viewLlKaishou.setOnClickListener(null);
    viewLlKaishou = null;
    viewLlTingshou.setOnClickListener(null);
    viewLlTingshou = null;
    viewTvAdd.setOnClickListener(null);
    viewTvAdd = null;
  }
}
