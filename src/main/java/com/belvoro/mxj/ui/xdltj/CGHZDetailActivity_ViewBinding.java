/*
 * Connects CGHZDetailActivity to its layout: it looks up each view by id, stores it in the
 * activity's fields, and routes clicks on the two date fields, the search button and the three
 * sort headers to the activity's onClick. The clickable views are also kept here so unbind can
 * detach their listeners after nulling every field it set. A binding is released once: unbind
 * clears target, and a second call throws.
 */
package com.belvoro.mxj.ui.xdltj;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CGHZDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private CGHZDetailActivity target;

  /**
   * Held only so unbind can remove the click listeners set on these views.
   */
  private View startView;
  private View endView;
  private View searchView;
  private View khSortView;
  private View xdlSortView;
  private View xdtimeSortView;

  public CGHZDetailActivity_ViewBinding(CGHZDetailActivity target) {
    // Looks views up under the window's decor view, so the layout must already be in the window
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CGHZDetailActivity_ViewBinding(final CGHZDetailActivity target, View source) {
    this.target = target;

    // findRequiredView fails with the description text when the id is missing, so a layout that
    // drops an id breaks binding at once instead of leaving a null field.
    target.etXdltjxqSeatch = Utils.findRequiredViewAsType(source, R.id.et_xdltjxq_seatch, "field 'etXdltjxqSeatch'", EditText.class);
    View startView;
    // The start and end fields are both a stored field and a click source, so the same view is
    // cast into the field and given a listener.
    startView = Utils.findRequiredView(source, R.id.tv_xdltjxq_start, "field 'tvXdltjxqStart' and method 'onClick'");
    target.tvXdltjxqStart = Utils.castView(startView, R.id.tv_xdltjxq_start, "field 'tvXdltjxqStart'", TextView.class);
    this.startView = startView;
    // Each listener hands the view to onClick, which tells the sources apart by view id.
    startView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View endView;
    endView = Utils.findRequiredView(source, R.id.tv_xdltjxq_end, "field 'tvXdltjxqEnd' and method 'onClick'");
    target.tvXdltjxqEnd = Utils.castView(endView, R.id.tv_xdltjxq_end, "field 'tvXdltjxqEnd'", TextView.class);
    this.endView = endView;
    endView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvXdltjxq = Utils.findRequiredViewAsType(source, R.id.rv_xdltjxq, "field 'rvXdltjxq'", RecyclerView.class);
    target.srlXdltjxq = Utils.findRequiredViewAsType(source, R.id.srl_xdltjxq, "field 'srlXdltjxq'", SmartRefreshLayout.class);
    target.rbXdltjxqSdrq = Utils.findRequiredViewAsType(source, R.id.rb_xdltjxq_sdrq, "field 'rbXdltjxqSdrq'", RadioButton.class);
    target.rgXdltjxqTimeType = Utils.findRequiredViewAsType(source, R.id.rg_xdltjxq_time_type, "field 'rgXdltjxqTimeType'", RadioGroup.class);
    target.ivCghzxqKhSort = Utils.findRequiredViewAsType(source, R.id.iv_cghzxq_kh_sort, "field 'ivCghzxqKhSort'", ImageView.class);
    target.ivCghzxqXdlSort = Utils.findRequiredViewAsType(source, R.id.iv_cghzxq_xdl_sort, "field 'ivCghzxqXdlSort'", ImageView.class);
    target.ivCghzxqXdtimeSort = Utils.findRequiredViewAsType(source, R.id.iv_cghzxq_xdtime_sort, "field 'ivCghzxqXdtimeSort'", ImageView.class);
    View view;
    // The search button and sort headers only need click handling, so no activity field receives
    // them.
    view = Utils.findRequiredView(source, R.id.tv_xdltjxq_search, "method 'onClick'");
    this.searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cghzxq_kh_sort, "method 'onClick'");
    this.khSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cghzxq_xdl_sort, "method 'onClick'");
    this.xdlSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cghzxq_xdtime_sort, "method 'onClick'");
    this.xdtimeSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CGHZDetailActivity target = this.target;
    // A second call finds target null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // These fields become null here, which is why the activity checks srlXdltjxq before use in
    // late network replies.
    target.etXdltjxqSeatch = null;
    target.tvXdltjxqStart = null;
    target.tvXdltjxqEnd = null;
    target.rvXdltjxq = null;
    target.srlXdltjxq = null;
    target.rbXdltjxqSdrq = null;
    target.rgXdltjxqTimeType = null;
    target.ivCghzxqKhSort = null;
    target.ivCghzxqXdlSort = null;
    target.ivCghzxqXdtimeSort = null;

    // Removing the listeners stops these views from holding callbacks that reference target.
    startView.setOnClickListener(null);
    startView = null;
    endView.setOnClickListener(null);
    endView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    khSortView.setOnClickListener(null);
    khSortView = null;
    xdlSortView.setOnClickListener(null);
    xdlSortView = null;
    xdtimeSortView.setOnClickListener(null);
    xdtimeSortView = null;
  }
}
