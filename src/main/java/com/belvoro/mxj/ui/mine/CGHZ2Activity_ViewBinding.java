/*
 * Finds the views of a CGHZ2Activity screen by resource ID, stores them in the activity's fields,
 * and sends clicks on six of them to the activity's single onClick(View) method. The two-argument
 * constructor runs every lookup against a given root view. The one-argument form uses the activity
 * window's decor view, so it only works once the activity's content is inflated. The six clickable
 * views are also kept in private fields here so that unbind() can detach their listeners after it
 * has nulled the activity's fields; unbind() works once per instance.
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
import com.belvoro.mxj.views.CustomHorizontalScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CGHZ2Activity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; it is set to null by unbind(), and that null is how a
   * second unbind() call is detected.
   */
  private CGHZ2Activity target;

  /**
   * The clickable views are kept apart from the activity's fields so that unbind() can still reach
   * them after those fields are nulled; tvCghz2SearchView has no matching activity field at all.
   */
  private View tvCghz2StartView;

  private View tvCghz2EndView;

  private View llCghz2SpflView;

  private View llCghz2SpmcView;

  private View llCghz2XdlView;

  private View tvCghz2SearchView;

  /**
   * Searches from the decor view, so every ID below must sit somewhere in the window's inflated
   * content, or the required lookups throw.
   */
  public CGHZ2Activity_ViewBinding(CGHZ2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CGHZ2Activity_ViewBinding(final CGHZ2Activity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the ID is missing or the view has
    // another type, and the message names the field, so a layout that lacks any of these views
    // fails here and not later with a NullPointerException.
    target.rbCghz2Xdsj = Utils.findRequiredViewAsType(source, R.id.rb_cghz2_xdsj, "field 'rbCghz2Xdsj'", RadioButton.class);
    target.rbCghz2Sdrq = Utils.findRequiredViewAsType(source, R.id.rb_cghz2_sdrq, "field 'rbCghz2Sdrq'", RadioButton.class);
    target.rgCghz2TimeType = Utils.findRequiredViewAsType(source, R.id.rg_cghz2_time_type, "field 'rgCghz2TimeType'", RadioGroup.class);
    target.chbCghz2IsShowFL = Utils.findRequiredViewAsType(source, R.id.chb_cghz2_isShowFL, "field 'chbCghz2IsShowFL'", CheckBox.class);
    // A single local is reused for each clickable view: it is looked up untyped, cast for the
    // activity field, saved for unbind(), and then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_cghz2_start, "field 'tvCghz2Start' and method 'onClick'");
    target.tvCghz2Start = Utils.castView(view, R.id.tv_cghz2_start, "field 'tvCghz2Start'", TextView.class);
    tvCghz2StartView = view;
    // DebouncingOnClickListener drops further clicks until its re-enable task, posted to the main
    // thread, has run, so a fast double tap reaches onClick once; the tapped view is passed on so
    // the activity can tell the sources apart by ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cghz2_end, "field 'tvCghz2End' and method 'onClick'");
    target.tvCghz2End = Utils.castView(view, R.id.tv_cghz2_end, "field 'tvCghz2End'", TextView.class);
    tvCghz2EndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivCghz2Spfl = Utils.findRequiredViewAsType(source, R.id.iv_cghz2_spfl, "field 'ivCghz2Spfl'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_cghz2_spfl, "field 'llCghz2Spfl' and method 'onClick'");
    target.llCghz2Spfl = Utils.castView(view, R.id.ll_cghz2_spfl, "field 'llCghz2Spfl'", LinearLayout.class);
    llCghz2SpflView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivCghz2Spmc = Utils.findRequiredViewAsType(source, R.id.iv_cghz2_spmc, "field 'ivCghz2Spmc'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_cghz2_spmc, "field 'llCghz2Spmc' and method 'onClick'");
    target.llCghz2Spmc = Utils.castView(view, R.id.ll_cghz2_spmc, "field 'llCghz2Spmc'", LinearLayout.class);
    llCghz2SpmcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivCghz2Xdl = Utils.findRequiredViewAsType(source, R.id.iv_cghz2_xdl, "field 'ivCghz2Xdl'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_cghz2_xdl, "field 'llCghz2Xdl' and method 'onClick'");
    target.llCghz2Xdl = Utils.castView(view, R.id.ll_cghz2_xdl, "field 'llCghz2Xdl'", LinearLayout.class);
    llCghz2XdlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are display-only: they are bound to fields but get no listener, so unbind() only
    // nulls them.
    target.hvCghz2Title = Utils.findRequiredViewAsType(source, R.id.hv_cghz2_title, "field 'hvCghz2Title'", CustomHorizontalScrollView.class);
    target.rvCghz2 = Utils.findRequiredViewAsType(source, R.id.rv_cghz2, "field 'rvCghz2'", RecyclerView.class);
    target.srlCghz2 = Utils.findRequiredViewAsType(source, R.id.srl_cghz2, "field 'srlCghz2'", SmartRefreshLayout.class);
    target.tvCghz2Fl = Utils.findRequiredViewAsType(source, R.id.tv_cghz2_fl, "field 'tvCghz2Fl'", TextView.class);
    target.tvCghz2Total = Utils.findRequiredViewAsType(source, R.id.tv_cghz2_total, "field 'tvCghz2Total'", TextView.class);
    target.hvCghz2Bottom = Utils.findRequiredViewAsType(source, R.id.hv_cghz2_bottom, "field 'hvCghz2Bottom'", CustomHorizontalScrollView.class);
    target.llCghz2TopKh = Utils.findRequiredViewAsType(source, R.id.ll_cghz2_top_kh, "field 'llCghz2TopKh'", LinearLayout.class);
    target.llCghz2Bottom = Utils.findRequiredViewAsType(source, R.id.ll_cghz2_bottom, "field 'llCghz2Bottom'", LinearLayout.class);
    // This view is bound only for its click; the description names just the method because the
    // activity has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_cghz2_search, "method 'onClick'");
    tvCghz2SearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the target into a local and clears the field before anything else, so a repeated call
    // hits the IllegalStateException instead of running on an already cleared activity.
    CGHZ2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbCghz2Xdsj = null;
    target.rbCghz2Sdrq = null;
    target.rgCghz2TimeType = null;
    target.chbCghz2IsShowFL = null;
    target.tvCghz2Start = null;
    target.tvCghz2End = null;
    target.ivCghz2Spfl = null;
    target.llCghz2Spfl = null;
    target.ivCghz2Spmc = null;
    target.llCghz2Spmc = null;
    target.ivCghz2Xdl = null;
    target.llCghz2Xdl = null;
    target.hvCghz2Title = null;
    target.rvCghz2 = null;
    target.srlCghz2 = null;
    target.tvCghz2Fl = null;
    target.tvCghz2Total = null;
    target.hvCghz2Bottom = null;
    target.llCghz2TopKh = null;
    target.llCghz2Bottom = null;

    // The listeners are removed from the views themselves, because each anonymous listener holds
    // target, and a view that outlives the activity would otherwise keep the activity reachable.
    tvCghz2StartView.setOnClickListener(null);
    tvCghz2StartView = null;
    tvCghz2EndView.setOnClickListener(null);
    tvCghz2EndView = null;
    llCghz2SpflView.setOnClickListener(null);
    llCghz2SpflView = null;
    llCghz2SpmcView.setOnClickListener(null);
    llCghz2SpmcView = null;
    llCghz2XdlView.setOnClickListener(null);
    llCghz2XdlView = null;
    tvCghz2SearchView.setOnClickListener(null);
    tvCghz2SearchView = null;
  }
}
