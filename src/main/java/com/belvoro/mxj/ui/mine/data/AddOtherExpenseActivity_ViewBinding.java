/*
 * Binds the views of AddOtherExpenseActivity to its annotated fields and sends taps on the name,
 * customer, save and both date views to the activity's onClick. Each clickable view is also kept
 * in its own field so unbind can detach its listener later. unbind clears the activity's view
 * fields, removes the listeners, and can run only once.
 */
package com.belvoro.mxj.ui.mine.data;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class AddOtherExpenseActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the bindings as cleared.
   */
  private AddOtherExpenseActivity target;

  /**
   * Keeps the name view so unbind can remove its click listener.
   */
  private View view7f0a01a3;

  private View view7f0a01a1;

  private View view7f0a007f;

  private View view7f0a01a5;

  private View view7f0a01a4;

  /**
   * Uses the activity's decor view as the root for every id lookup.
   */
  public AddOtherExpenseActivity_ViewBinding(AddOtherExpenseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddOtherExpenseActivity_ViewBinding(final AddOtherExpenseActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the given description if the layout lacks this id, so a layout change that drops
    // a bound view is caught when the screen opens.
    view = Utils.findRequiredView(source, R.id.et_addotherexpense_name, "field 'etAddotherexpenseName' and method 'onClick'");
    target.etAddotherexpenseName = Utils.castView(view, R.id.et_addotherexpense_name, "field 'etAddotherexpenseName'", TextView.class);
    view7f0a01a3 = view;
    // The debouncing listener passes the tapped view to the activity's onClick, which then picks
    // the branch by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_addotherexpense_kh, "field 'etAddotherexpenseKh' and method 'onClick'");
    target.etAddotherexpenseKh = Utils.castView(view, R.id.et_addotherexpense_kh, "field 'etAddotherexpenseKh'", TextView.class);
    view7f0a01a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The money and day-money views take no clicks, so they are only looked up and cast and are
    // not stored for unbind.
    target.etAddotherexpenseMoney = Utils.findRequiredViewAsType(source, R.id.et_addotherexpense_money, "field 'etAddotherexpenseMoney'", EditText.class);
    target.etAddotherexpenseDaymoney = Utils.findRequiredViewAsType(source, R.id.et_addotherexpense_daymoney, "field 'etAddotherexpenseDaymoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_addotherexpense_save, "field 'btnAddotherexpenseSave' and method 'onClick'");
    target.btnAddotherexpenseSave = Utils.castView(view, R.id.btn_addotherexpense_save, "field 'btnAddotherexpenseSave'", Button.class);
    view7f0a007f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_addotherexpense_times, "field 'etAddotherexpenseTimes' and method 'onClick'");
    target.etAddotherexpenseTimes = Utils.castView(view, R.id.et_addotherexpense_times, "field 'etAddotherexpenseTimes'", TextView.class);
    view7f0a01a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_addotherexpense_timee, "field 'etAddotherexpenseTimee' and method 'onClick'");
    target.etAddotherexpenseTimee = Utils.castView(view, R.id.et_addotherexpense_timee, "field 'etAddotherexpenseTimee'", TextView.class);
    view7f0a01a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddOtherExpenseActivity target = this.target;
    // A second call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAddotherexpenseName = null;
    target.etAddotherexpenseKh = null;
    target.etAddotherexpenseMoney = null;
    target.etAddotherexpenseDaymoney = null;
    target.btnAddotherexpenseSave = null;
    target.etAddotherexpenseTimes = null;
    target.etAddotherexpenseTimee = null;

    // Removes each listener before dropping the reference, so the views no longer call into the
    // cleared activity.
    view7f0a01a3.setOnClickListener(null);
    view7f0a01a3 = null;
    view7f0a01a1.setOnClickListener(null);
    view7f0a01a1 = null;
    view7f0a007f.setOnClickListener(null);
    view7f0a007f = null;
    view7f0a01a5.setOnClickListener(null);
    view7f0a01a5 = null;
    view7f0a01a4.setOnClickListener(null);
    view7f0a01a4 = null;
  }
}
