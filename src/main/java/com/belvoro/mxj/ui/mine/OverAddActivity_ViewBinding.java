/*
 * Finds the activity's views by id, stores them in its fields, and sends clicks on the supplier
 * row and the save button to OverAddActivity.onClick. The findRequired calls throw if a view is
 * missing from the layout. unbind reverses all of this and may run only once.
 */
package com.belvoro.mxj.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class OverAddActivity_ViewBinding implements Unbinder {
  private OverAddActivity target;

  private View viewLlAddoverSurplier;

  private View viewBtnAddoverSave;

  /**
   * This single-argument form searches the activity's whole window, starting from its decor view.
   */
  public OverAddActivity_ViewBinding(OverAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OverAddActivity_ViewBinding(final OverAddActivity target, View source) {
    this.target = target;

    target.etAddoverName = Utils.findRequiredViewAsType(source, R.id.et_addover_name, "field 'etAddoverName'", EditText.class);
    target.etAddoverPrice = Utils.findRequiredViewAsType(source, R.id.et_addover_price, "field 'etAddoverPrice'", EditText.class);
    target.etAddoverWeight = Utils.findRequiredViewAsType(source, R.id.et_addover_weight, "field 'etAddoverWeight'", EditText.class);
    target.llAddoverWeight = Utils.findRequiredViewAsType(source, R.id.ll_addover_weight, "field 'llAddoverWeight'", LinearLayout.class);
    target.etAddoverSurplier = Utils.findRequiredViewAsType(source, R.id.et_addover_surplier, "field 'etAddoverSurplier'", TextView.class);
    View view;
    // The supplier row is both a field and a click target, so it is found once and then cast. The
    // save button is only a click target and has no field.
    view = Utils.findRequiredView(source, R.id.ll_addover_surplier, "field 'llAddoverSurplier' and method 'onClick'");
    target.llAddoverSurplier = Utils.castView(view, R.id.ll_addover_surplier, "field 'llAddoverSurplier'", LinearLayout.class);
    viewLlAddoverSurplier = view;
    // DebouncingOnClickListener adds its own debounce on top of the isFastClick check in onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_addover_save, "method 'onClick'");
    viewBtnAddoverSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OverAddActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAddoverName = null;
    target.etAddoverPrice = null;
    target.etAddoverWeight = null;
    target.llAddoverWeight = null;
    target.etAddoverSurplier = null;
    target.llAddoverSurplier = null;

    // Clearing the listeners drops the anonymous listeners, which hold references back to the
    // activity.
    viewLlAddoverSurplier.setOnClickListener(null);
    viewLlAddoverSurplier = null;
    viewBtnAddoverSave.setOnClickListener(null);
    viewBtnAddoverSave = null;
  }
}
