/*
 * Binds nine views of a ShiPanAddActivity to its fields and sends clicks on six of them to the
 * activity's single onClick, then undoes both in unbind. The constructor finds each required view
 * by id under the source view, casts it to the field's type and assigns it. If a view is missing
 * or has the wrong type, Butter Knife throws an exception whose message names the field. The six
 * clickable views are also held here, so unbind can detach their listeners after the activity's
 * fields are nulled.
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

public class ShiPanAddActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: it is set in the constructor and cleared on the first unbind.
   */
  private ShiPanAddActivity target;

  /**
   * These references stay set after unbind nulls the activity's fields, so the listeners can still
   * be removed.
   */
  private View tvXdtimeView;
  private View tvClearView;
  private View tvCommitView;
  private View llJiucuoView;
  private View llVoiceView;
  private View llPiliangView;

  /**
   * Searches from the window's decor view, so it must run after the content view is set, or every
   * required lookup throws.
   */
  public ShiPanAddActivity_ViewBinding(ShiPanAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShiPanAddActivity_ViewBinding(final ShiPanAddActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_shipanadd_xdtime, "field 'tvXdtime' and method 'onClick'");
    target.tvXdtime = Utils.castView(view, R.id.tv_shipanadd_xdtime, "field 'tvXdtime'", TextView.class);
    tvXdtimeView = view;
    // The debouncing listener filters rapid repeated taps before it calls doClick, which passes
    // the tapped view on so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are only assigned, so no separate reference is kept for them.
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_shipanadd_remarks, "field 'etRemarks'", EditText.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_shipanadd_goods, "field 'rvGoods'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_shipanadd_clear, "field 'tvClear' and method 'onClick'");
    target.tvClear = Utils.castView(view, R.id.tv_shipanadd_clear, "field 'tvClear'", TextView.class);
    tvClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shipanadd_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_shipanadd_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shipanadd_jiucuo, "field 'llJiucuo' and method 'onClick'");
    target.llJiucuo = Utils.castView(view, R.id.ll_shipanadd_jiucuo, "field 'llJiucuo'", LinearLayout.class);
    llJiucuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shipanadd_voice, "field 'llVoice' and method 'onClick'");
    target.llVoice = Utils.castView(view, R.id.ll_shipanadd_voice, "field 'llVoice'", LinearLayout.class);
    llVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shipanadd_piliang, "field 'llPiliang' and method 'onClick'");
    target.llPiliang = Utils.castView(view, R.id.ll_shipanadd_piliang, "field 'llPiliang'", LinearLayout.class);
    llPiliangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_shipanadd_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    ShiPanAddActivity target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after it is unbound.
    target.tvXdtime = null;
    target.etRemarks = null;
    target.rvGoods = null;
    target.tvClear = null;
    target.tvCommit = null;
    target.llJiucuo = null;
    target.llVoice = null;
    target.llPiliang = null;
    target.tvTime = null;

    // The anonymous listeners capture target, so clearing them drops the views' hold on the
    // activity.
    tvXdtimeView.setOnClickListener(null);
    tvXdtimeView = null;
    tvClearView.setOnClickListener(null);
    tvClearView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    llJiucuoView.setOnClickListener(null);
    llJiucuoView = null;
    llVoiceView.setOnClickListener(null);
    llVoiceView = null;
    llPiliangView.setOnClickListener(null);
    llPiliangView = null;
  }
}
