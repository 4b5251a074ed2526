/*
 * Connects `DialogLSGoodsSpec` to its inflated popup view. It looks up each required view, assigns
 * it to the target's fields, and routes clicks on the close and add buttons to `target.onClick`.
 * `unbind` clears those fields and removes the listeners, and it can run only once.
 */
package com.belvoro.mxj.views;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class DialogLSGoodsSpec_ViewBinding implements Unbinder {
  private DialogLSGoodsSpec target;

  /**
   * The two clickable views are kept so `unbind` can remove their listeners after the target's
   * fields are cleared.
   */
  private View ibtnCloseView;
  private View btnDialogView;

  public DialogLSGoodsSpec_ViewBinding(DialogLSGoodsSpec target, View source) {
    this.target = target;

    View view;
    // `findRequiredView` throws if the layout lacks the id, and the text names the field and
    // method for the error message.
    view = Utils.findRequiredView(source, R.id.ibtn_dialog_lsgoodsspec_close, "field 'ibtnDialogLsgoodsspecClose' and method 'onClick'");
    target.ibtnDialogLsgoodsspecClose = Utils.castView(view, R.id.ibtn_dialog_lsgoodsspec_close, "field 'ibtnDialogLsgoodsspecClose'", ImageButton.class);
    ibtnCloseView = view;
    // `DebouncingOnClickListener` filters closely repeated clicks before they reach
    // `target.onClick`, in addition to the `isFastClick` check there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvDialogLsgoodsspec = Utils.findRequiredViewAsType(source, R.id.rv_dialog_lsgoodsspec, "field 'rvDialogLsgoodsspec'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_dialog_lsgoodsspec, "field 'btnDialogLsgoodsspec' and method 'onClick'");
    target.btnDialogLsgoodsspec = Utils.castView(view, R.id.btn_dialog_lsgoodsspec, "field 'btnDialogLsgoodsspec'", TextView.class);
    btnDialogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDialogLsgoodsspec1 = Utils.findRequiredViewAsType(source, R.id.tv_dialog_lsgoodsspec_1, "field 'tvDialogLsgoodsspec1'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogLSGoodsSpec target = this.target;
    // A null target means `unbind` has already run, so a second call throws instead of clearing
    // things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibtnDialogLsgoodsspecClose = null;
    target.rvDialogLsgoodsspec = null;
    target.btnDialogLsgoodsspec = null;
    target.tvDialogLsgoodsspec1 = null;

    ibtnCloseView.setOnClickListener(null);
    ibtnCloseView = null;
    btnDialogView.setOnClickListener(null);
    btnDialogView = null;
  }
}
