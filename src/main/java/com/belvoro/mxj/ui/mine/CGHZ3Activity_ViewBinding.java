/*
 * Finds the views of a CGHZ3Activity screen by resource ID, assigns them to the activity's fields,
 * and routes clicks on eight of them, including two print views and a search view, to the
 * activity's onClick(View). Construction does every lookup and listener setup in one pass over a
 * root view, which defaults to the activity window's decor view. unbind() reverses this: it nulls
 * the activity's view fields, then strips the listeners from the eight views saved here. A second
 * call throws.
 */
package com.belvoro.mxj.ui.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CGHZ3Activity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); this null is the only guard against clearing the bindings twice.
   */
  private CGHZ3Activity target;

  /**
   * These eight views are held only for unbind(); three of them, search, print and print2, are
   * never stored on the activity.
   */
  private View tvCghz3StartView;

  private View tvCghz3EndView;

  private View llCghz3SpflView;

  private View llCghz3SpmcView;

  private View llCghz3XdlView;

  private View tvCghz3SearchView;

  private View tvCghz3PrintView;

  private View tvCghz3Print2View;

  /**
   * Uses the decor view as the search root, so this constructor needs the activity's layout to be
   * set already.
   */
  public CGHZ3Activity_ViewBinding(CGHZ3Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CGHZ3Activity_ViewBinding(final CGHZ3Activity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException, naming the field, when the ID is absent
    // or the view's class does not match, so a mismatched layout stops binding right away.
    target.rbCghz3Xdsj = Utils.findRequiredViewAsType(source, R.id.rb_cghz3_xdsj, "field 'rbCghz3Xdsj'", RadioButton.class);
    target.rbCghz3Sdrq = Utils.findRequiredViewAsType(source, R.id.rb_cghz3_sdrq, "field 'rbCghz3Sdrq'", RadioButton.class);
    target.rgCghz3TimeType = Utils.findRequiredViewAsType(source, R.id.rg_cghz3_time_type, "field 'rgCghz3TimeType'", RadioGroup.class);
    target.chbCghz3IsShowFL = Utils.findRequiredViewAsType(source, R.id.chb_cghz3_isShowFL, "field 'chbCghz3IsShowFL'", CheckBox.class);
    // Clickable views are looked up untyped through this shared local, cast only when the activity
    // keeps a field, and then remembered for unbind().
    View view;
    view = Utils.findRequiredView(source, R.id.tv_cghz3_start, "field 'tvCghz3Start' and method 'onClick'");
    target.tvCghz3Start = Utils.castView(view, R.id.tv_cghz3_start, "field 'tvCghz3Start'", TextView.class);
    tvCghz3StartView = view;
    // All eight listeners forward the clicked view to the same onClick, so the activity must tell
    // them apart by view ID; debouncing drops a second click that arrives before the main thread
    // re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cghz3_end, "field 'tvCghz3End' and method 'onClick'");
    target.tvCghz3End = Utils.castView(view, R.id.tv_cghz3_end, "field 'tvCghz3End'", TextView.class);
    tvCghz3EndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivCghz3Spfl = Utils.findRequiredViewAsType(source, R.id.iv_cghz3_spfl, "field 'ivCghz3Spfl'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_cghz3_spfl, "field 'llCghz3Spfl' and method 'onClick'");
    target.llCghz3Spfl = Utils.castView(view, R.id.ll_cghz3_spfl, "field 'llCghz3Spfl'", LinearLayout.class);
    llCghz3SpflView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivCghz3Spmc = Utils.findRequiredViewAsType(source, R.id.iv_cghz3_spmc, "field 'ivCghz3Spmc'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_cghz3_spmc, "field 'llCghz3Spmc' and method 'onClick'");
    target.llCghz3Spmc = Utils.castView(view, R.id.ll_cghz3_spmc, "field 'llCghz3Spmc'", LinearLayout.class);
    llCghz3SpmcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivCghz3Xdl = Utils.findRequiredViewAsType(source, R.id.iv_cghz3_xdl, "field 'ivCghz3Xdl'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_cghz3_xdl, "field 'llCghz3Xdl' and method 'onClick'");
    target.llCghz3Xdl = Utils.castView(view, R.id.ll_cghz3_xdl, "field 'llCghz3Xdl'", LinearLayout.class);
    llCghz3XdlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // List, refresh layout and the two text views get fields only, with no listener.
    target.rvCghz3 = Utils.findRequiredViewAsType(source, R.id.rv_cghz3, "field 'rvCghz3'", RecyclerView.class);
    target.srlCghz3 = Utils.findRequiredViewAsType(source, R.id.srl_cghz3, "field 'srlCghz3'", SmartRefreshLayout.class);
    target.tvCghz3Fl = Utils.findRequiredViewAsType(source, R.id.tv_cghz3_fl, "field 'tvCghz3Fl'", TextView.class);
    target.tvCghz3Total = Utils.findRequiredViewAsType(source, R.id.tv_cghz3_total, "field 'tvCghz3Total'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cghz3_search, "method 'onClick'");
    tvCghz3SearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both print views are bound for clicks alone, like search, so the activity reaches them only
    // through the View passed to onClick.
    view = Utils.findRequiredView(source, R.id.tv_cghz3_print, "method 'onClick'");
    tvCghz3PrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cghz3_print2, "method 'onClick'");
    tvCghz3Print2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing this.target before the field work means a repeated or nested call fails fast with
    // IllegalStateException.
    CGHZ3Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views after unbinding.
    target.rbCghz3Xdsj = null;
    target.rbCghz3Sdrq = null;
    target.rgCghz3TimeType = null;
    target.chbCghz3IsShowFL = null;
    target.tvCghz3Start = null;
    target.tvCghz3End = null;
    target.ivCghz3Spfl = null;
    target.llCghz3Spfl = null;
    target.ivCghz3Spmc = null;
    target.llCghz3Spmc = null;
    target.ivCghz3Xdl = null;
    target.llCghz3Xdl = null;
    target.rvCghz3 = null;
    target.srlCghz3 = null;
    target.tvCghz3Fl = null;
    target.tvCghz3Total = null;

    // Detaching each listener releases the listener's hold on the activity, which the anonymous
    // classes keep through the captured target.
    tvCghz3StartView.setOnClickListener(null);
    tvCghz3StartView = null;
    tvCghz3EndView.setOnClickListener(null);
    tvCghz3EndView = null;
    llCghz3SpflView.setOnClickListener(null);
    llCghz3SpflView = null;
    llCghz3SpmcView.setOnClickListener(null);
    llCghz3SpmcView = null;
    llCghz3XdlView.setOnClickListener(null);
    llCghz3XdlView = null;
    tvCghz3SearchView.setOnClickListener(null);
    tvCghz3SearchView = null;
    tvCghz3PrintView.setOnClickListener(null);
    tvCghz3PrintView = null;
    tvCghz3Print2View.setOnClickListener(null);
    tvCghz3Print2View = null;
  }
}
