/*
 * Links the activity's annotated fields to views in a layout and sends the save button's clicks to
 * the activity's onClick; unbind undoes this. The one-argument constructor uses the window's decor
 * view as the source. The two-argument constructor looks up each id as a required view, so a
 * layout missing one of them fails at bind time rather than later. The button view is also kept in
 * its own field so unbind can detach its listener.
 */
package com.belvoro.mxj.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class DecimalSetActivity_ViewBinding implements Unbinder {
  private DecimalSetActivity target;

  /**
   * Kept apart from the target's field so the listener can still be removed after the target's
   * references are cleared.
   */
  private View btnDecimalsetSaveView;

  public DecimalSetActivity_ViewBinding(DecimalSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DecimalSetActivity_ViewBinding(final DecimalSetActivity target, View source) {
    this.target = target;

    target.rbDecimalset1 = Utils.findRequiredViewAsType(source, R.id.rb_decimalset_1, "field 'rbDecimalset1'", RadioButton.class);
    target.rbDecimalset2 = Utils.findRequiredViewAsType(source, R.id.rb_decimalset_2, "field 'rbDecimalset2'", RadioButton.class);
    target.rbDecimalset3 = Utils.findRequiredViewAsType(source, R.id.rb_decimalset_3, "field 'rbDecimalset3'", RadioButton.class);
    target.rbDecimalset4 = Utils.findRequiredViewAsType(source, R.id.rb_decimalset_4, "field 'rbDecimalset4'", RadioButton.class);
    target.rbDecimalset5 = Utils.findRequiredViewAsType(source, R.id.rb_decimalset_5, "field 'rbDecimalset5'", RadioButton.class);
    target.rgDecimalset = Utils.findRequiredViewAsType(source, R.id.rg_decimalset, "field 'rgDecimalset'", RadioGroup.class);
    View view;
    // The description string names both the field and the method, so a missing view error points
    // at both uses.
    view = Utils.findRequiredView(source, R.id.btn_decimalset_save, "field 'btnDecimalsetSave' and method 'onClick'");
    target.btnDecimalsetSave = Utils.castView(view, R.id.btn_decimalset_save, "field 'btnDecimalsetSave'", Button.class);
    btnDecimalsetSaveView = view;
    // The debouncing listener collapses rapid repeated clicks before onClick runs, on top of the
    // activity's own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    DecimalSetActivity target = this.target;
    // Calling unbind a second time throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbDecimalset1 = null;
    target.rbDecimalset2 = null;
    target.rbDecimalset3 = null;
    target.rbDecimalset4 = null;
    target.rbDecimalset5 = null;
    target.rgDecimalset = null;
    target.btnDecimalsetSave = null;

    btnDecimalsetSaveView.setOnClickListener(null);
    btnDecimalsetSaveView = null;
  }
}
