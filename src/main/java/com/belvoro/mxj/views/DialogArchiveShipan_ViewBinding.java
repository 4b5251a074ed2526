/*
 * Binds DialogArchiveShipan's four views and sends clicks on the close icon and the confirm text
 * to its onClick, keeping those two views so unbind can detach their listeners.
 */
package com.belvoro.mxj.views;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class DialogArchiveShipan_ViewBinding implements Unbinder {
  private DialogArchiveShipan target;

  private View ivCloseView;
  private View tvSureView;

  public DialogArchiveShipan_ViewBinding(final DialogArchiveShipan target, View source) {
    this.target = target;

    View view;
    // findRequiredView and then castView split the lookup from the type check, so the same View
    // can receive the listener; a missing id or a wrong class throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.iv_dialog_archive_details_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_dialog_archive_details_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick passes on the clicked
    // view, whose id onClick switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_dialog_archive_details_num, "field 'etNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_dialog_archive_details_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tv_dialog_archive_details_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_archive_details_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogArchiveShipan target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.etNum = null;
    target.tvSure = null;
    target.tvTitle = null;

    // Clearing the listeners matters because each anonymous listener captures target; leaving them
    // in place would keep the dialog reachable from its views.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
