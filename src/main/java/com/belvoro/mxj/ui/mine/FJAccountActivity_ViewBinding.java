/*
 * Binds `FJAccountActivity`'s list, refresh layout and add button to their views and sends
 * add-button clicks to its `OnClick` method. `unbind` sets every bound field to null and removes
 * the click listener, and a second call throws.
 */
package com.belvoro.mxj.ui.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FJAccountActivity_ViewBinding implements Unbinder {
  private FJAccountActivity target;

  private View viewTvAddFjAccount;

  public FJAccountActivity_ViewBinding(FJAccountActivity target) {
    // The lookup root is the window's decor view, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  public FJAccountActivity_ViewBinding(final FJAccountActivity target, View source) {
    this.target = target;

    // A missing view or a view of the wrong type throws at bind time; the quoted text names the
    // field.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_fj_account, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl_fj_account, "field 'srl'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_add_fj_account, "field 'tvAddGoodsCategory' and method 'OnClick'");
    target.tvAddGoodsCategory = Utils.castView(view, R.id.tv_add_fj_account, "field 'tvAddGoodsCategory'", TextView.class);
    viewTvAddFjAccount = view;
    // The debouncing listener drops a click that follows the previous one too closely, before
    // `OnClick` applies its own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FJAccountActivity target = this.target;
    // Clearing `target` first means any later call to `unbind` fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.srl = null;
    target.tvAddGoodsCategory = null;

    // The listener is removed so the button no longer holds a reference to the activity.
    viewTvAddFjAccount.setOnClickListener(null);
    viewTvAddFjAccount = null;
  }
}
