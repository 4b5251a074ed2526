/*
 * Binds the views of the screen for adding a sale return onto fields of its activity, and wires
 * seven of them, both TextViews and LinearLayouts, to the activity's one onClick method. Binding
 * happens once, in the constructor, in a fixed sequence of lookups, and fails fast on the first id
 * that is missing or has the wrong type. unbind is the only teardown: it clears the activity's
 * fields, then strips the listeners from the remembered click views. It may be called only once
 * per instance.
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

public class ReturnOrderOfSaleAddActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind, and a null value marks this binding
   * as already torn down.
   */
  private ReturnOrderOfSaleAddActivity target;

  /**
   * The seven click-view fields exist only so unbind can reach the clickable views after the
   * activity's own fields have been set to null.
   */
  private View addSupplierClickView;

  private View xdtimeClickView;

  private View clearClickView;

  private View commitClickView;

  private View jiucuoClickView;

  private View voiceClickView;

  private View piliangClickView;

  public ReturnOrderOfSaleAddActivity_ViewBinding(ReturnOrderOfSaleAddActivity target) {
    // Uses the decor view as the search root, so the activity must have its layout in place before
    // this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  public ReturnOrderOfSaleAddActivity_ViewBinding(final ReturnOrderOfSaleAddActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string appears only in the exception message, naming both the field and the
    // onClick method that depend on this id.
    view = Utils.findRequiredView(source, R.id.tv_returnordersaleadd_addsupplier, "field 'tvReturnordersaleaddAddsupplier' and method 'onClick'");
    target.tvReturnordersaleaddAddsupplier = Utils.castView(view, R.id.tv_returnordersaleadd_addsupplier, "field 'tvReturnordersaleaddAddsupplier'", TextView.class);
    addSupplierClickView = view;
    // A double tap is collapsed by the debouncing listener, which drops clicks until it re-enables
    // itself after the current event is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_returnordersaleadd_xdtime, "field 'tvReturnordersaleaddXdtime' and method 'onClick'");
    target.tvReturnordersaleaddXdtime = Utils.castView(view, R.id.tv_returnordersaleadd_xdtime, "field 'tvReturnordersaleaddXdtime'", TextView.class);
    xdtimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remarks field and the goods list are looked up and cast in one step, since they take no
    // click handler.
    target.etReturnordersaleaddRemarks = Utils.findRequiredViewAsType(source, R.id.et_returnordersaleadd_remarks, "field 'etReturnordersaleaddRemarks'", EditText.class);
    target.rvReturnordersaleaddGoods = Utils.findRequiredViewAsType(source, R.id.rv_returnordersaleadd_goods, "field 'rvReturnordersaleaddGoods'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_returnordersaleadd_clear, "field 'tvReturnordersaleaddClear' and method 'onClick'");
    target.tvReturnordersaleaddClear = Utils.castView(view, R.id.tv_returnordersaleadd_clear, "field 'tvReturnordersaleaddClear'", TextView.class);
    clearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_returnordersaleadd_commit, "field 'tvReturnordersaleaddCommit' and method 'onClick'");
    target.tvReturnordersaleaddCommit = Utils.castView(view, R.id.tv_returnordersaleadd_commit, "field 'tvReturnordersaleaddCommit'", TextView.class);
    commitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // castView checks the view against LinearLayout here, so changing this element to another view
    // type in the layout makes binding throw.
    view = Utils.findRequiredView(source, R.id.ll_returnordersaleadd_jiucuo, "field 'llReturnordersaleaddJiucuo' and method 'onClick'");
    target.llReturnordersaleaddJiucuo = Utils.castView(view, R.id.ll_returnordersaleadd_jiucuo, "field 'llReturnordersaleaddJiucuo'", LinearLayout.class);
    jiucuoClickView = view;
    // Same shared handler as the text views: onClick receives the LinearLayout itself, so it has
    // to branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_returnordersaleadd_voice, "field 'llReturnordersaleaddVoice' and method 'onClick'");
    target.llReturnordersaleaddVoice = Utils.castView(view, R.id.ll_returnordersaleadd_voice, "field 'llReturnordersaleaddVoice'", LinearLayout.class);
    voiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the last required lookup, and an exception from any earlier lookup leaves the later
    // fields, including this one, unset.
    view = Utils.findRequiredView(source, R.id.ll_returnordersaleadd_piliang, "field 'llReturnordersaleaddPiliang' and method 'onClick'");
    target.llReturnordersaleaddPiliang = Utils.castView(view, R.id.ll_returnordersaleadd_piliang, "field 'llReturnordersaleaddPiliang'", LinearLayout.class);
    piliangClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReturnOrderOfSaleAddActivity target = this.target;
    // Guards against a second call: after the first unbind the target is null and this throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so even a partly finished teardown
    // counts as done for the guard.
    this.target = null;

    target.tvReturnordersaleaddAddsupplier = null;
    target.tvReturnordersaleaddXdtime = null;
    target.etReturnordersaleaddRemarks = null;
    target.rvReturnordersaleaddGoods = null;
    target.tvReturnordersaleaddClear = null;
    target.tvReturnordersaleaddCommit = null;
    target.llReturnordersaleaddJiucuo = null;
    target.llReturnordersaleaddVoice = null;
    target.llReturnordersaleaddPiliang = null;

    // Detaching the listeners removes the views' indirect references to the activity held by the
    // anonymous listeners, so the activity can be released while its views live on.
    addSupplierClickView.setOnClickListener(null);
    addSupplierClickView = null;
    xdtimeClickView.setOnClickListener(null);
    xdtimeClickView = null;
    clearClickView.setOnClickListener(null);
    clearClickView = null;
    commitClickView.setOnClickListener(null);
    commitClickView = null;
    jiucuoClickView.setOnClickListener(null);
    jiucuoClickView = null;
    voiceClickView.setOnClickListener(null);
    voiceClickView = null;
    piliangClickView.setOnClickListener(null);
    piliangClickView = null;
  }
}
