/*
 * Connects RealOfferActivity's annotated view fields and click handler to views found under a root
 * view, and undoes that on unbind. The constructor looks up each required view by id and casts it
 * to the field's type. The three clickable text views get debouncing listeners that forward to
 * target.onClick, and these views are kept so unbind can detach the listeners. unbind clears the
 * fields and listeners, and calling it again throws.
 */
package com.belvoro.mxj.ui.mine.inventory;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RealOfferActivity_ViewBinding implements Unbinder {
  private RealOfferActivity target;

  private View tvRealofferStartClick;
  private View tvRealofferEndClick;
  private View tvRealofferSearchClick;

  public RealOfferActivity_ViewBinding(RealOfferActivity target) {
    // The activity's decor view is the search root, so every id must exist in its window.
    this(target, target.getWindow().getDecorView());
  }

  public RealOfferActivity_ViewBinding(final RealOfferActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_realoffer_start, "field 'tvRealofferStart' and method 'onClick'");
    target.tvRealofferStart = Utils.castView(view, R.id.tv_realoffer_start, "field 'tvRealofferStart'", TextView.class);
    tvRealofferStartClick = view;
    // The debouncing listener drops a click that comes right after another, in addition to the
    // UtilBox.isFastClick check inside onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_realoffer_end, "field 'tvRealofferEnd' and method 'onClick'");
    target.tvRealofferEnd = Utils.castView(view, R.id.tv_realoffer_end, "field 'tvRealofferEnd'", TextView.class);
    tvRealofferEndClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_realoffer_search, "field 'tvRealofferSearch' and method 'onClick'");
    target.tvRealofferSearch = Utils.castView(view, R.id.tv_realoffer_search, "field 'tvRealofferSearch'", TextView.class);
    tvRealofferSearchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvRealoffer = Utils.findRequiredViewAsType(source, R.id.rv_realoffer, "field 'rvRealoffer'", RecyclerView.class);
    target.srlRealoffer = Utils.findRequiredViewAsType(source, R.id.srl_realoffer, "field 'srlRealoffer'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RealOfferActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRealofferStart = null;
    target.tvRealofferEnd = null;
    target.tvRealofferSearch = null;
    target.rvRealoffer = null;
    target.srlRealoffer = null;

    // Removing the listeners means the views no longer hold references back to the activity.
    tvRealofferStartClick.setOnClickListener(null);
    tvRealofferStartClick = null;
    tvRealofferEndClick.setOnClickListener(null);
    tvRealofferEndClick = null;
    tvRealofferSearchClick.setOnClickListener(null);
    tvRealofferSearchClick = null;
  }
}
