/*
 * Wires the add-floating-value screen's views to its activity. It looks up the four input and
 * label views by id, and sends clicks on the type row and the save row to the activity's single
 * onClick. unbind clears the fields and removes both listeners.
 */
package com.belvoro.mxj.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class SetFloatingValueAddActivity_ViewBinding implements Unbinder {
  private SetFloatingValueAddActivity target;

  private View viewSaveAddsetfdz;

  private View viewTypeAddsetfdz;

  public SetFloatingValueAddActivity_ViewBinding(SetFloatingValueAddActivity target) {
    // With no root given, lookups start from the window's decor view, so the layout must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SetFloatingValueAddActivity_ViewBinding(final SetFloatingValueAddActivity target,
      View source) {
    this.target = target;

    View view;
    target.etNameAddsetfdz = Utils.findRequiredViewAsType(source, R.id.et_name_addsetfdz, "field 'etNameAddsetfdz'", EditText.class);
    target.etUnitAddsetfdz = Utils.findRequiredViewAsType(source, R.id.et_unit_addsetfdz, "field 'etUnitAddsetfdz'", EditText.class);
    // The type row is both a field and a click target, so it is looked up once and cast, instead
    // of being looked up twice.
    view = Utils.findRequiredView(source, R.id.tv_type_addsetfdz, "field 'tvTypeAddsetfdz' and method 'onClick'");
    target.tvTypeAddsetfdz = Utils.castView(view, R.id.tv_type_addsetfdz, "field 'tvTypeAddsetfdz'", TextView.class);
    viewTypeAddsetfdz = view;
    // Both listeners forward to the same onClick, which tells them apart by view id. A debounced
    // press is ignored here, before the activity's own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etValueAddsetfdz = Utils.findRequiredViewAsType(source, R.id.et_value_addsetfdz, "field 'etValueAddsetfdz'", EditText.class);
    // The save row has no field on the activity. It is kept here only so that unbind can detach
    // its listener.
    view = Utils.findRequiredView(source, R.id.tv_save_addsetfdz, "method 'onClick'");
    viewSaveAddsetfdz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetFloatingValueAddActivity target = this.target;
    // A second call to unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNameAddsetfdz = null;
    target.etUnitAddsetfdz = null;
    target.tvTypeAddsetfdz = null;
    target.etValueAddsetfdz = null;

    // Removing the listeners drops their reference to the old activity, so the views no longer
    // hold it.
    viewTypeAddsetfdz.setOnClickListener(null);
    viewTypeAddsetfdz = null;
    viewSaveAddsetfdz.setOnClickListener(null);
    viewSaveAddsetfdz = null;
  }
}
