/*
 * Looks up the list and the two buttons in the inflated layout, stores the list in the target's
 * field and routes clicks on both buttons to target.onClick. The button views are kept in fields
 * so that unbind can detach their listeners. unbind may be called once.
 */
package com.belvoro.mxj.views;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

/**
 * 校错-产品修正
 */

public class DialogJErrorGoods_ViewBinding implements Unbinder {
  private DialogJErrorGoods target;

  private View viewDialogJccpClose;
  private View viewDialogJccp;

  public DialogJErrorGoods_ViewBinding(final DialogJErrorGoods target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw, naming the given field or method text, if
    // the view is absent or of another type.
    target.rvDialogJccp = Utils.findRequiredViewAsType(source, R.id.rv_dialog_jccp, "field 'rvDialogJccp'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ibtn_dialog_jccp_close, "method 'onClick'");
    viewDialogJccpClose = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onClick, which also
    // runs its own isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dialog_jccp, "method 'onClick'");
    viewDialogJccp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DialogJErrorGoods target = this.target;
    // A second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDialogJccp = null;

    // Removing the listeners drops the references to target that they hold.
    viewDialogJccpClose.setOnClickListener(null);
    viewDialogJccpClose = null;
    viewDialogJccp.setOnClickListener(null);
    viewDialogJccp = null;
  }
}
