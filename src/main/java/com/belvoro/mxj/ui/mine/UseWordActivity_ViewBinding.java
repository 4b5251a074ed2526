/*
 * Binding helper for UseWordActivity. It assigns the search box, RecyclerView and refresh layout
 * by id and wires the search button's click to the activity's onClick. unbind nulls the fields and
 * detaches that listener.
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

public class UseWordActivity_ViewBinding implements Unbinder {
  private UseWordActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View tvUsewordSearchView;

  @UiThread
  public UseWordActivity_ViewBinding(UseWordActivity target) {
    // Searches from the window's decor view when no root view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UseWordActivity_ViewBinding(final UseWordActivity target, View source) {
    this.target = target;

    View view;
    target.etUsewordSearch = Utils.findRequiredViewAsType(source, R.id.et_useword_search, "field 'etUsewordSearch'", EditText.class);
    target.rvUseword = Utils.findRequiredViewAsType(source, R.id.rv_useword, "field 'rvUseword'", RecyclerView.class);
    target.srlUseword = Utils.findRequiredViewAsType(source, R.id.srl_useword, "field 'srlUseword'", SmartRefreshLayout.class);
    // The "method 'onClick'" text names the target method in the exception raised if the button is
    // absent.
    view = Utils.findRequiredView(source, R.id.tv_useword_search, "method 'onClick'");
    tvUsewordSearchView = view;
    // DebouncingOnClickListener passes a click on to doClick, and doClick forwards it to the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UseWordActivity target = this.target;
    // Unbinding twice is rejected because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUsewordSearch = null;
    target.rvUseword = null;
    target.srlUseword = null;

    // Removing the listener drops the anonymous class's reference to the activity held by the
    // button.
    tvUsewordSearchView.setOnClickListener(null);
    tvUsewordSearchView = null;
  }
}
