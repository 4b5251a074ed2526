/*
 * Binds six views of a SplitRecordActivity to its fields and routes clicks on the start time, end
 * time and search views to its onClick. unbind reverses this once. A missing view or one of the
 * wrong type makes the constructor throw an exception naming the field. The three clickable views
 * are kept here, so their listeners can be removed after the activity's fields are nulled.
 */
package com.belvoro.mxj.ui.mine.inventory;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SplitRecordActivity_ViewBinding implements Unbinder {
  private SplitRecordActivity target;

  /**
   * These references stay set after unbind nulls the activity's fields, so the listeners can still
   * be removed.
   */
  private View tvSplitrecordStartView;
  private View tvSplitrecordEndView;
  private View tvSplitrecordSearchView;

  /**
   * Looks up views under the decor view, so the activity's content view must be set first.
   */
  public SplitRecordActivity_ViewBinding(SplitRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplitRecordActivity_ViewBinding(final SplitRecordActivity target, View source) {
    this.target = target;

    View view;
    // The list, refresh layout and search box get no click handler here, so only the fields are
    // assigned.
    target.rvSplitrecord = Utils.findRequiredViewAsType(source, R.id.rv_splitrecord, "field 'rvSplitrecord'", RecyclerView.class);
    target.srlSplitrecord = Utils.findRequiredViewAsType(source, R.id.srl_splitrecord, "field 'srlSplitrecord'", SmartRefreshLayout.class);
    target.etSplitrecordSearch = Utils.findRequiredViewAsType(source, R.id.et_splitrecord_search, "field 'etSplitrecordSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_splitrecord_start, "field 'tvSplitrecordStart' and method 'onClick'");
    target.tvSplitrecordStart = Utils.castView(view, R.id.tv_splitrecord_start, "field 'tvSplitrecordStart'", TextView.class);
    tvSplitrecordStartView = view;
    // Every tapped view reaches the same onClick, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_splitrecord_end, "field 'tvSplitrecordEnd' and method 'onClick'");
    target.tvSplitrecordEnd = Utils.castView(view, R.id.tv_splitrecord_end, "field 'tvSplitrecordEnd'", TextView.class);
    tvSplitrecordEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_splitrecord_search, "field 'tvSplitrecordSearch' and method 'onClick'");
    target.tvSplitrecordSearch = Utils.castView(view, R.id.tv_splitrecord_search, "field 'tvSplitrecordSearch'", TextView.class);
    tvSplitrecordSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SplitRecordActivity target = this.target;
    // target is cleared before anything else, so a second unbind fails here instead of nulling
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSplitrecord = null;
    target.srlSplitrecord = null;
    target.etSplitrecordSearch = null;
    target.tvSplitrecordStart = null;
    target.tvSplitrecordEnd = null;
    target.tvSplitrecordSearch = null;

    // Removing the listeners drops the anonymous classes that capture the activity.
    tvSplitrecordStartView.setOnClickListener(null);
    tvSplitrecordStartView = null;
    tvSplitrecordEndView.setOnClickListener(null);
    tvSplitrecordEndView = null;
    tvSplitrecordSearchView.setOnClickListener(null);
    tvSplitrecordSearchView = null;
  }
}
