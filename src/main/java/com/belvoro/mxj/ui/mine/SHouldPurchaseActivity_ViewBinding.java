/*
 * Connects SHouldPurchaseActivity's bound fields to views found under a source view, and sends
 * taps on the start, end and search views to the activity's onClick. The one-argument constructor
 * uses the activity window's decor view as that source. unbind reverses the work: it clears the
 * fields and its own target, then detaches the click listeners, so calling it a second time
 * throws.
 */
package com.belvoro.mxj.ui.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SHouldPurchaseActivity_ViewBinding implements Unbinder {
  private SHouldPurchaseActivity target;

  /**
   * Each of these fields keeps a clickable view so that unbind can remove its listener after the
   * target's fields are nulled.
   */
  private View view7f0a10e4;

  private View view7f0a10e2;

  private View view7f0a10e3;

  public SHouldPurchaseActivity_ViewBinding(SHouldPurchaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SHouldPurchaseActivity_ViewBinding(final SHouldPurchaseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and castView checks the type. The text names
    // the field and method for that error.
    view = Utils.findRequiredView(source, R.id.tv_ycg_start, "field 'tvYcgStart' and method 'onClick'");
    target.tvYcgStart = Utils.castView(view, R.id.tv_ycg_start, "field 'tvYcgStart'", TextView.class);
    view7f0a10e4 = view;
    // Each tap is forwarded to target.onClick with the tapped view, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ycg_end, "field 'tvYcgEnd' and method 'onClick'");
    target.tvYcgEnd = Utils.castView(view, R.id.tv_ycg_end, "field 'tvYcgEnd'", TextView.class);
    view7f0a10e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ycg_search, "field 'tvYcgSearch' and method 'onClick'");
    target.tvYcgSearch = Utils.castView(view, R.id.tv_ycg_search, "field 'tvYcgSearch'", TextView.class);
    view7f0a10e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvYcg = Utils.findRequiredViewAsType(source, R.id.rv_ycg, "field 'rvYcg'", RecyclerView.class);
    target.srlYcg = Utils.findRequiredViewAsType(source, R.id.srl_ycg, "field 'srlYcg'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SHouldPurchaseActivity target = this.target;
    // A null target means unbind already ran, so a repeated call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYcgStart = null;
    target.tvYcgEnd = null;
    target.tvYcgSearch = null;
    target.rvYcg = null;
    target.srlYcg = null;

    // Listeners are removed through the stored references, because the target's fields are already
    // null at this point.
    view7f0a10e4.setOnClickListener(null);
    view7f0a10e4 = null;
    view7f0a10e2.setOnClickListener(null);
    view7f0a10e2 = null;
    view7f0a10e3.setOnClickListener(null);
    view7f0a10e3 = null;
  }
}
