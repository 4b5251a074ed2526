/*
 * Binds the views of a BJDOrderImportActivity layout into its fields and routes clicks on four
 * text views to the activity's single onClick method. unbind undoes that work. The constructor
 * does every lookup and listener setup. unbind clears the target's fields and detaches each
 * listener. Each clickable view is also kept in a field of this class so that unbind can reach it
 * after the target reference is gone.
 */
package com.belvoro.mxj.ui.khgl;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BJDOrderImportActivity_ViewBinding implements Unbinder {
  private BJDOrderImportActivity target;

  /**
   * Holds the tv_bjbdddr_start view so unbind can remove its click listener.
   */
  private View view7f0a0ad3;

  /**
   * Holds the tv_bjbdddr_end view for the same purpose.
   */
  private View view7f0a0ad0;

  /**
   * Holds the tv_bjbdddr_search view for the same purpose.
   */
  private View view7f0a0ad1;

  /**
   * Holds the tv_bjbdddr_search1 view, which gets a listener but has no field on the target.
   */
  private View view7f0a0ad2;

  public BJDOrderImportActivity_ViewBinding(BJDOrderImportActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public BJDOrderImportActivity_ViewBinding(final BJDOrderImportActivity target, View source) {
    this.target = target;

    // One local is reused for each view that needs both a target field and a listener, so the same
    // instance can be stored for unbind.
    View view;
    // Each required lookup throws, naming the field, if the id is missing or the view is of
    // another type.
    target.etBjbdddrSearch = Utils.findRequiredViewAsType(source, R.id.et_bjbdddr_search, "field 'etBjbdddrSearch'", EditText.class);
    target.rvBjbdddr = Utils.findRequiredViewAsType(source, R.id.rv_bjbdddr, "field 'rvBjbdddr'", RecyclerView.class);
    target.srlBjbdddr = Utils.findRequiredViewAsType(source, R.id.srl_bjbdddr, "field 'srlBjbdddr'", SmartRefreshLayout.class);
    target.rbBjbdddrXdsj = Utils.findRequiredViewAsType(source, R.id.rb_bjbdddr_xdsj, "field 'rbBjbdddrXdsj'", RadioButton.class);
    target.rbBjbdddrSdrq = Utils.findRequiredViewAsType(source, R.id.rb_bjbdddr_sdrq, "field 'rbBjbdddrSdrq'", RadioButton.class);
    target.rgBjbdddrTimeType = Utils.findRequiredViewAsType(source, R.id.rg_bjbdddr_time_type, "field 'rgBjbdddrTimeType'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_bjbdddr_start, "field 'tvBjbdddrStart' and method 'onClick'");
    target.tvBjbdddrStart = Utils.castView(view, R.id.tv_bjbdddr_start, "field 'tvBjbdddrStart'", TextView.class);
    view7f0a0ad3 = view;
    // All four listeners forward to the same target.onClick, which has to tell the views apart by
    // their ids; the debouncing base class filters rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bjbdddr_end, "field 'tvBjbdddrEnd' and method 'onClick'");
    target.tvBjbdddrEnd = Utils.castView(view, R.id.tv_bjbdddr_end, "field 'tvBjbdddrEnd'", TextView.class);
    view7f0a0ad0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bjbdddr_search, "field 'tvBjbdddrSearch' and method 'onClick'");
    target.tvBjbdddrSearch = Utils.castView(view, R.id.tv_bjbdddr_search, "field 'tvBjbdddrSearch'", TextView.class);
    view7f0a0ad1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a listener is bound here, because the target keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.tv_bjbdddr_search1, "method 'onClick'");
    view7f0a0ad2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BJDOrderImportActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etBjbdddrSearch = null;
    target.rvBjbdddr = null;
    target.srlBjbdddr = null;
    target.rbBjbdddrXdsj = null;
    target.rbBjbdddrSdrq = null;
    target.rgBjbdddrTimeType = null;
    target.tvBjbdddrStart = null;
    target.tvBjbdddrEnd = null;
    target.tvBjbdddrSearch = null;

    // The anonymous listeners reference target, so detaching them releases the activity from these
    // views.
    view7f0a0ad3.setOnClickListener(null);
    view7f0a0ad3 = null;
    view7f0a0ad0.setOnClickListener(null);
    view7f0a0ad0 = null;
    view7f0a0ad1.setOnClickListener(null);
    view7f0a0ad1 = null;
    view7f0a0ad2.setOnClickListener(null);
    view7f0a0ad2 = null;
  }
}
