/*
 * Wires the share screen's two image views to its activity, and sends clicks on both share buttons
 * to the activity's single onClick. unbind clears the image fields and removes both listeners.
 */
package com.belvoro.mxj.ui.mine;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class ShareAppActivity_ViewBinding implements Unbinder {
  private ShareAppActivity target;

  private View viewShaerapp;

  private View viewShaerurl;

  public ShareAppActivity_ViewBinding(ShareAppActivity target) {
    // The decor view is the lookup root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ShareAppActivity_ViewBinding(final ShareAppActivity target, View source) {
    this.target = target;

    View view;
    target.ivShareapp = Utils.findRequiredViewAsType(source, R.id.iv_shareapp, "field 'ivShareapp'", ImageView.class);
    target.ivShareurl = Utils.findRequiredViewAsType(source, R.id.iv_shareurl, "field 'ivShareurl'", ImageView.class);
    // The share buttons have no fields on the activity. Each is kept here only so that unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_shaerapp, "method 'onClick'");
    viewShaerapp = view;
    // Debounced presses are ignored here. Each accepted click goes to onClick, which branches on
    // the button id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_shaerurl, "method 'onClick'");
    viewShaerurl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShareAppActivity target = this.target;
    // unbind may run only once. A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShareapp = null;
    target.ivShareurl = null;

    // Clearing both listeners drops their reference to the activity, so the views no longer hold
    // the finished screen.
    viewShaerapp.setOnClickListener(null);
    viewShaerapp = null;
    viewShaerurl.setOnClickListener(null);
    viewShaerurl = null;
  }
}
