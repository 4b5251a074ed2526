/*
 * Looks up the eight views an InventoryOrderAddActivity works with and stores them in the
 * activity's fields. Clicks on six of those views go to the activity's single onClick method,
 * which tells them apart by view ID. The constructor does every lookup and wires every listener at
 * once. unbind reverses that work by clearing the activity's fields and detaching each listener,
 * so it must come after the constructor and may run only once.
 */
package com.belvoro.mxj.ui.mine.inventory;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class InventoryOrderAddActivity_ViewBinding implements Unbinder {
  private InventoryOrderAddActivity target;

  /**
   * These six references exist only so unbind can reach the clickable views and detach their
   * listeners. They point at the same objects as the matching activity fields.
   */
  private View xdtimeView;
  private View clearView;
  private View commitView;
  private View jiucuoView;
  private View voiceView;
  private View piliangView;

  /**
   * Searches the window's decor view, so the activity's layout must already be set, or the first
   * required lookup fails.
   */
  public InventoryOrderAddActivity_ViewBinding(InventoryOrderAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every click listener below captures it, and that captured reference,
   * not this.target, is what a click reaches.
   */
  public InventoryOrderAddActivity_ViewBinding(final InventoryOrderAddActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the ID is not found under source, and the description string only names the field
    // and method in that error. castView then throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_inventoryorderadd_xdtime, "field 'tvinventoryorderaddXdtime' and method 'onClick'");
    target.tvinventoryorderaddXdtime = Utils.castView(view, R.id.tv_inventoryorderadd_xdtime, "field 'tvinventoryorderaddXdtime'", TextView.class);
    xdtimeView = view;
    // After one accepted click, further clicks are dropped until a re-enable it posts to the main
    // thread has run. The gate is shared by all such listeners, so two near-simultaneous taps on
    // different bound views still produce one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remarks field and goods list take no listener, so no extra reference is kept for them.
    target.etinventoryorderaddRemarks = Utils.findRequiredViewAsType(source, R.id.et_inventoryorderadd_remarks, "field 'etinventoryorderaddRemarks'", EditText.class);
    target.rvinventoryorderaddGoods = Utils.findRequiredViewAsType(source, R.id.rv_inventoryorderadd_goods, "field 'rvinventoryorderaddGoods'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_inventoryorderadd_clear, "field 'tvinventoryorderaddClear' and method 'onClick'");
    target.tvinventoryorderaddClear = Utils.castView(view, R.id.tv_inventoryorderadd_clear, "field 'tvinventoryorderaddClear'", TextView.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_inventoryorderadd_commit, "field 'tvinventoryorderaddCommit' and method 'onClick'");
    target.tvinventoryorderaddCommit = Utils.castView(view, R.id.tv_inventoryorderadd_commit, "field 'tvinventoryorderaddCommit'", TextView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_inventoryorderadd_jiucuo, "field 'llinventoryorderaddJiucuo' and method 'onClick'");
    target.llinventoryorderaddJiucuo = Utils.castView(view, R.id.ll_inventoryorderadd_jiucuo, "field 'llinventoryorderaddJiucuo'", LinearLayout.class);
    jiucuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_inventoryorderadd_voice, "field 'llinventoryorderaddVoice' and method 'onClick'");
    target.llinventoryorderaddVoice = Utils.castView(view, R.id.ll_inventoryorderadd_voice, "field 'llinventoryorderaddVoice'", LinearLayout.class);
    voiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_inventoryorderadd_piliang, "field 'llinventoryorderaddPiliang' and method 'onClick'");
    target.llinventoryorderaddPiliang = Utils.castView(view, R.id.ll_inventoryorderadd_piliang, "field 'llinventoryorderaddPiliang'", LinearLayout.class);
    piliangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InventoryOrderAddActivity target = this.target;
    // A second unbind throws instead of repeating, since this.target is the only marker of a live
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvinventoryorderaddXdtime = null;
    target.etinventoryorderaddRemarks = null;
    target.rvinventoryorderaddGoods = null;
    target.tvinventoryorderaddClear = null;
    target.tvinventoryorderaddCommit = null;
    target.llinventoryorderaddJiucuo = null;
    target.llinventoryorderaddVoice = null;
    target.llinventoryorderaddPiliang = null;

    // Detaching the listener drops the view's hold on the captured activity, so a view that
    // outlives unbind cannot call onClick on it.
    xdtimeView.setOnClickListener(null);
    xdtimeView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    jiucuoView.setOnClickListener(null);
    jiucuoView = null;
    voiceView.setOnClickListener(null);
    voiceView = null;
    piliangView.setOnClickListener(null);
    piliangView = null;
  }
}
