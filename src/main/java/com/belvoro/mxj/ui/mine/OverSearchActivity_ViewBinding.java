/*
 * Binds OverSearchActivity's four text views from a root view and sends taps on the two count
 * views to its onClick. It passes the tapped view along, so the activity can switch on its id.
 * unbind clears the fields and detaches both listeners. The one-argument constructor uses the
 * activity window's decor view as the root.
 */
package com.belvoro.mxj.ui.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class OverSearchActivity_ViewBinding implements Unbinder {
  private OverSearchActivity target;

  /**
   * The two clickable views are kept in their own fields so that unbind can still remove their
   * listeners after the target's fields are cleared.
   */
  private View tvOversearchNumKhView;

  private View tvOversearchNumGysView;

  public OverSearchActivity_ViewBinding(OverSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OverSearchActivity_ViewBinding(final OverSearchActivity target, View source) {
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.tv_oversearch_num_kh, "field 'tvOversearchNumKh' and method 'onClick'");
    target.tvOversearchNumKh = Utils.castView(view, R.id.tv_oversearch_num_kh, "field 'tvOversearchNumKh'", TextView.class);
    tvOversearchNumKhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvOversearchMoneyKh = Utils.findRequiredViewAsType(source, R.id.tv_oversearch_money_kh, "field 'tvOversearchMoneyKh'", TextView.class);
    // view is reused for the second clickable view, because tvOversearchNumKhView already holds
    // the first.
    view = Utils.findRequiredView(source, R.id.tv_oversearch_num_gys, "field 'tvOversearchNumGys' and method 'onClick'");
    target.tvOversearchNumGys = Utils.castView(view, R.id.tv_oversearch_num_gys, "field 'tvOversearchNumGys'", TextView.class);
    tvOversearchNumGysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvOversearchMoneyGys = Utils.findRequiredViewAsType(source, R.id.tv_oversearch_money_gys, "field 'tvOversearchMoneyGys'", TextView.class);
  }

  @Override
  public void unbind() {
    OverSearchActivity target = this.target;
    // target is set to null on the first call, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOversearchNumKh = null;
    target.tvOversearchMoneyKh = null;
    target.tvOversearchNumGys = null;
    target.tvOversearchMoneyGys = null;

    tvOversearchNumKhView.setOnClickListener(null);
    tvOversearchNumKhView = null;
    tvOversearchNumGysView.setOnClickListener(null);
    tvOversearchNumGysView = null;
  }
}
