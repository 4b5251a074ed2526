/*
 * Binds the three input fields of OverAddActivity and sends save-button clicks to its
 * onViewClicked, dropping the clicked view because that method takes no argument. unbind nulls the
 * fields, detaches the save listener and throws if called a second time.
 */
package com.belvoro.mxj.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class OverAddActivity_ViewBinding implements Unbinder {
  private OverAddActivity target;

  private View viewBtnAddoverSave;

  public OverAddActivity_ViewBinding(OverAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OverAddActivity_ViewBinding(final OverAddActivity target, View source) {
    this.target = target;

    View view;
    target.etAddoverName = Utils.findRequiredViewAsType(source, R.id.et_addover_name, "field 'etAddoverName'", EditText.class);
    target.etAddoverPrice = Utils.findRequiredViewAsType(source, R.id.et_addover_price, "field 'etAddoverPrice'", EditText.class);
    target.etAddoverWeight = Utils.findRequiredViewAsType(source, R.id.et_addover_weight, "field 'etAddoverWeight'", EditText.class);
    // The save button has no field in the activity, so it is kept only in viewBtnAddoverSave for
    // unbind to detach.
    view = Utils.findRequiredView(source, R.id.btn_addover_save, "method 'onViewClicked'");
    viewBtnAddoverSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OverAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAddoverName = null;
    target.etAddoverPrice = null;
    target.etAddoverWeight = null;

    viewBtnAddoverSave.setOnClickListener(null);
    viewBtnAddoverSave = null;
  }
}
