/*
 * Finds the activity's views inside a root view, assigns them to its fields and routes supplier
 * and share taps to its onClick through debouncing listeners, which drop repeated clicks in quick
 * succession. unbind() clears those fields and listeners.
 */
package com.belvoro.mxj.ui.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class ShareCGHZActivity_ViewBinding implements Unbinder {
  private ShareCGHZActivity target;

  /**
   * Both click views are kept here so that unbind() can detach their listeners.
   */
  private View gysView;

  private View shareView;

  public ShareCGHZActivity_ViewBinding(ShareCGHZActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public ShareCGHZActivity_ViewBinding(final ShareCGHZActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is absent; the message names the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.tv_cghzsharess_gys, "field 'tvCghzsharessGys' and method 'onClick'");
    target.tvCghzsharessGys = Utils.castView(view, R.id.tv_cghzsharess_gys, "field 'tvCghzsharessGys'", TextView.class);
    gysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvCghzsharess = Utils.findRequiredViewAsType(source, R.id.rv_cghzsharess, "field 'rvCghzsharess'", RecyclerView.class);
    target.llCghzsharessRoot = Utils.findRequiredViewAsType(source, R.id.ll_cghzsharess_root, "field 'llCghzsharessRoot'", LinearLayout.class);
    target.llCghzsharessSpfl = Utils.findRequiredViewAsType(source, R.id.ll_cghzsharess_spfl, "field 'llCghzsharessSpfl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cghzsharess_share, "method 'onClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShareCGHZActivity target = this.target;
    // A second unbind() call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCghzsharessGys = null;
    target.rvCghzsharess = null;
    target.llCghzsharessRoot = null;
    target.llCghzsharessSpfl = null;

    gysView.setOnClickListener(null);
    gysView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
