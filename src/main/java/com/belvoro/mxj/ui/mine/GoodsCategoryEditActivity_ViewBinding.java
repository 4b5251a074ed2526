/*
 * Connects GoodsCategoryEditActivity's form fields and its save and delete buttons to the layout,
 * routes both button clicks to onViewClicked, and clears it all in unbind.
 */
package com.belvoro.mxj.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class GoodsCategoryEditActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity so unbind can clear its fields. A null value means unbind already
   * ran.
   */
  private GoodsCategoryEditActivity target;

  /**
   * Holds the delete view so unbind can detach its click listener.
   */
  private View view7f0a0b52;

  private View view7f0a1006;

  @UiThread
  public GoodsCategoryEditActivity_ViewBinding(GoodsCategoryEditActivity target) {
    // Searches the activity's whole window decor view for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsCategoryEditActivity_ViewBinding(final GoodsCategoryEditActivity target, View source) {
    this.target = target;

    View view;
    // These lookups throw if a view is missing or has the wrong type, so layout mismatches fail at
    // bind time.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name_category, "field 'etName'", EditText.class);
    target.etOnum = Utils.findRequiredViewAsType(source, R.id.et_onum_category, "field 'etOnum'", EditText.class);
    // The delete view is both a bound field and a click target: it is found once, cast to TextView
    // for tvDel, and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_del_category, "field 'tvDel' and method 'onViewClicked'");
    target.tvDel = Utils.castView(view, R.id.tv_del_category, "field 'tvDel'", TextView.class);
    view7f0a0b52 = view;
    // The debouncing listener filters repeated clicks before forwarding; onViewClicked then
    // chooses the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_category, "field 'tvSave' and method 'onViewClicked'");
    // The save view follows the same pattern and is stored as tvSave.
    target.tvSave = Utils.castView(view, R.id.tv_save_category, "field 'tvSave'", TextView.class);
    view7f0a1006 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsCategoryEditActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etOnum = null;
    target.tvDel = null;
    target.tvSave = null;

    // Both listeners are removed so the views no longer refer back to the activity.
    view7f0a0b52.setOnClickListener(null);
    view7f0a0b52 = null;
    view7f0a1006.setOnClickListener(null);
    view7f0a1006 = null;
  }
}
