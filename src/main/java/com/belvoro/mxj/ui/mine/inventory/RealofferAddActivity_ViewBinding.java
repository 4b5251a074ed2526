/*
 * Binds RealofferAddActivity's views, found by id under a source view, into the activity's fields.
 * It routes clicks on six of them to target.onClick and keeps those six views so unbind can detach
 * their listeners. Build it once per layout. unbind then clears every field and listener and may
 * run only once.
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

public class RealofferAddActivity_ViewBinding implements Unbinder {
  private RealofferAddActivity target;

  /**
   * The six views that got click listeners are held in these fields so unbind can remove those
   * listeners; views without click handling are not held.
   */
  private View viewXdtime;

  private View viewClear;

  private View viewCommit;

  private View viewJiucuo;

  private View viewVoice;

  private View viewPiliang;

  public RealofferAddActivity_ViewBinding(RealofferAddActivity target) {
    // The window's decor view is used as the root, so each id is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public RealofferAddActivity_ViewBinding(final RealofferAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source, and its message names the field
    // and method. A layout without this view therefore fails at bind time rather than through a
    // later null field.
    view = Utils.findRequiredView(source, R.id.tv_realofferadd_xdtime, "field 'tvXdtime' and method 'onClick'");
    target.tvXdtime = Utils.castView(view, R.id.tv_realofferadd_xdtime, "field 'tvXdtime'", TextView.class);
    viewXdtime = view;
    // The debouncing listener drops a click that comes right after another and forwards the rest.
    // All six views share target.onClick, which gets the clicked view so it can tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that need no click handling are found and cast in one step, with no listener and no
    // held reference.
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_realofferadd_remarks, "field 'etRemarks'", EditText.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_realofferadd_goods, "field 'rvGoods'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_realofferadd_clear, "field 'tvClear' and method 'onClick'");
    target.tvClear = Utils.castView(view, R.id.tv_realofferadd_clear, "field 'tvClear'", TextView.class);
    viewClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_realofferadd_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_realofferadd_commit, "field 'tvCommit'", TextView.class);
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_realofferadd_jiucuo, "field 'llJiucuo' and method 'onClick'");
    target.llJiucuo = Utils.castView(view, R.id.ll_realofferadd_jiucuo, "field 'llJiucuo'", LinearLayout.class);
    viewJiucuo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_realofferadd_voice, "field 'llVoice' and method 'onClick'");
    target.llVoice = Utils.castView(view, R.id.ll_realofferadd_voice, "field 'llVoice'", LinearLayout.class);
    viewVoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_realofferadd_piliang, "field 'llPiliang' and method 'onClick'");
    target.llPiliang = Utils.castView(view, R.id.ll_realofferadd_piliang, "field 'llPiliang'", LinearLayout.class);
    viewPiliang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_realofferadd_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    RealofferAddActivity target = this.target;
    // target is nulled just below on the first call, so a second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvXdtime = null;
    target.etRemarks = null;
    target.rvGoods = null;
    target.tvClear = null;
    target.tvCommit = null;
    target.llJiucuo = null;
    target.llVoice = null;
    target.llPiliang = null;
    target.tvTime = null;

    // Removing each listener drops the anonymous listener's captured reference to target, so the
    // views no longer reach the activity after unbind.
    viewXdtime.setOnClickListener(null);
    viewXdtime = null;
    viewClear.setOnClickListener(null);
    viewClear = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
    viewJiucuo.setOnClickListener(null);
    viewJiucuo = null;
    viewVoice.setOnClickListener(null);
    viewVoice = null;
    viewPiliang.setOnClickListener(null);
    viewPiliang = null;
  }
}
