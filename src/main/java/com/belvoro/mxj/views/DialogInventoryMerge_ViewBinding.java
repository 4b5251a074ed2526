/*
 * Binds a DialogInventoryMerge to its layout and wires its clicks. Three clickable views are
 * found, cast into target's fields and given listeners that forward to target.onClick; the three
 * text fields are only looked up. The clickable views are also kept here so that unbind can remove
 * their listeners after clearing every field of target.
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

public class DialogInventoryMerge_ViewBinding implements Unbinder {
  private DialogInventoryMerge target;

  /**
   * Held separately from target's field so the listener can still be removed after target.ivClose
   * is set to null in unbind.
   */
  private View ivCloseView;

  private View tvSureView;

  private View tvSelectView;

  public DialogInventoryMerge_ViewBinding(final DialogInventoryMerge target, View source) {
    this.target = target;

    View view;
    // Splitting the lookup into findRequiredView and castView lets the same view serve both the
    // field and the listener. A missing ID or a wrong type throws an exception with the quoted
    // description.
    view = Utils.findRequiredView(source, R.id.iv_dialog_inventorymerge_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_dialog_inventorymerge_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, and
    // target.onClick then applies its own UtilBox.isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_dialog_inventorymerge_name, "field 'etName'", EditText.class);
    target.etUnit = Utils.findRequiredViewAsType(source, R.id.et_dialog_inventorymerge_unit, "field 'etUnit'", EditText.class);
    target.etZhs = Utils.findRequiredViewAsType(source, R.id.et_dialog_inventorymerge_zhs, "field 'etZhs'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_dialog_inventorymerge_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tv_dialog_inventorymerge_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_inventorymerge_select, "field 'tvSelect' and method 'onClick'");
    target.tvSelect = Utils.castView(view, R.id.tv_dialog_inventorymerge_select, "field 'tvSelect'", TextView.class);
    tvSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DialogInventoryMerge target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.etName = null;
    target.etUnit = null;
    target.etZhs = null;
    target.tvSure = null;
    target.tvSelect = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    tvSelectView.setOnClickListener(null);
    tvSelectView = null;
  }
}
