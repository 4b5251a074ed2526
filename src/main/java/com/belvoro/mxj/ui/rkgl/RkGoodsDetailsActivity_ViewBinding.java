/*
 * Connects RkGoodsDetailsActivity's annotated fields and click handler to the views under a given
 * root. The constructor looks up each required view by id, casts it and stores it in the activity.
 * It also routes clicks on the sold-out and stock-in views to onViewClicked through a debouncing
 * listener. unbind reverses this by clearing the fields and listeners, and may run only once.
 */
package com.belvoro.mxj.ui.rkgl;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class RkGoodsDetailsActivity_ViewBinding implements Unbinder {
  private RkGoodsDetailsActivity target;

  private View saleoutView;

  private View rkView;

  public RkGoodsDetailsActivity_ViewBinding(RkGoodsDetailsActivity target) {
    // The root defaults to the window's decor view, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public RkGoodsDetailsActivity_ViewBinding(final RkGoodsDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or has another type. The quoted text names
    // the field in that error.
    target.tvRkspxqName = Utils.findRequiredViewAsType(source, R.id.tv_rkspxq_name, "field 'tvRkspxqName'", TextView.class);
    target.tvRkspxqBztype = Utils.findRequiredViewAsType(source, R.id.tv_rkspxq_bztype, "field 'tvRkspxqBztype'", TextView.class);
    target.tvRkspxqPrice = Utils.findRequiredViewAsType(source, R.id.tv_rkspxq_price, "field 'tvRkspxqPrice'", TextView.class);
    target.tvRkspxqLjrk = Utils.findRequiredViewAsType(source, R.id.tv_rkspxq_ljrk, "field 'tvRkspxqLjrk'", TextView.class);
    target.tvRkspxqLjck = Utils.findRequiredViewAsType(source, R.id.tv_rkspxq_ljck, "field 'tvRkspxqLjck'", TextView.class);
    target.tvRkspxqSy = Utils.findRequiredViewAsType(source, R.id.tv_rkspxq_sy, "field 'tvRkspxqSy'", TextView.class);
    target.llRkspxqBtns = Utils.findRequiredViewAsType(source, R.id.ll_rkspxq_btns, "field 'llRkspxqBtns'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_rkspxq_saleout, "method 'onViewClicked'");
    // These references are kept only so that unbind can detach the listeners later.
    saleoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rkspxq_rk, "method 'onViewClicked'");
    rkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RkGoodsDetailsActivity target = this.target;
    // The first unbind nulls target, so a second call throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRkspxqName = null;
    target.tvRkspxqBztype = null;
    target.tvRkspxqPrice = null;
    target.tvRkspxqLjrk = null;
    target.tvRkspxqLjck = null;
    target.tvRkspxqSy = null;
    target.llRkspxqBtns = null;

    saleoutView.setOnClickListener(null);
    saleoutView = null;
    rkView.setOnClickListener(null);
    rkView = null;
  }
}
