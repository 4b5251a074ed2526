/*
 * Binds each view field of PLChangePriceActivity by id and attaches debounced click listeners to
 * the five clickable views, each forwarding to the activity's onClick. unbind() reverses this: it
 * nulls the fields, removes those listeners and drops the target. A second unbind call throws.
 */
package com.belvoro.mxj.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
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

public class PLChangePriceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private PLChangePriceActivity target;

  /**
   * These five views are kept only so unbind can remove their click listeners.
   */
  private View ibtnPlgjBackView;
  private View ibtnPlgjScreenView;
  private View tvPlgjStartView;
  private View tvPlgjEndView;
  private View tvPlgjSearchView;

  public PLChangePriceActivity_ViewBinding(PLChangePriceActivity target) {
    // Views are looked up under the window's decor view, so the layout must already be inflated
    // into the window.
    this(target, target.getWindow().getDecorView());
  }

  public PLChangePriceActivity_ViewBinding(final PLChangePriceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description string is used in that
    // exception's message.
    view = Utils.findRequiredView(source, R.id.ibtn_plgj_back, "field 'ibtnPlgjBack' and method 'onClick'");
    target.ibtnPlgjBack = Utils.castView(view, R.id.ibtn_plgj_back, "field 'ibtnPlgjBack'", ImageButton.class);
    ibtnPlgjBackView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous one has
    // been released on the main thread, then forwards the click to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that have no click handler are found and cast in a single call.
    target.etPlgjSearch = Utils.findRequiredViewAsType(source, R.id.et_plgj_search, "field 'etPlgjSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ibtn_plgj_screen, "field 'ibtnPlgjScreen' and method 'onClick'");
    target.ibtnPlgjScreen = Utils.castView(view, R.id.ibtn_plgj_screen, "field 'ibtnPlgjScreen'", ImageButton.class);
    ibtnPlgjScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rbPlgjXdsj = Utils.findRequiredViewAsType(source, R.id.rb_plgj_xdsj, "field 'rbPlgjXdsj'", RadioButton.class);
    target.rbPlgjSdrq = Utils.findRequiredViewAsType(source, R.id.rb_plgj_sdrq, "field 'rbPlgjSdrq'", RadioButton.class);
    target.rgPlgjTimeType = Utils.findRequiredViewAsType(source, R.id.rg_plgj_time_type, "field 'rgPlgjTimeType'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_plgj_start, "field 'tvPlgjStart' and method 'onClick'");
    target.tvPlgjStart = Utils.castView(view, R.id.tv_plgj_start, "field 'tvPlgjStart'", TextView.class);
    tvPlgjStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_plgj_end, "field 'tvPlgjEnd' and method 'onClick'");
    target.tvPlgjEnd = Utils.castView(view, R.id.tv_plgj_end, "field 'tvPlgjEnd'", TextView.class);
    tvPlgjEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_plgj_search, "field 'tvPlgjSearch' and method 'onClick'");
    target.tvPlgjSearch = Utils.castView(view, R.id.tv_plgj_search, "field 'tvPlgjSearch'", TextView.class);
    tvPlgjSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvPlgj = Utils.findRequiredViewAsType(source, R.id.rv_plgj, "field 'rvPlgj'", RecyclerView.class);
    target.srlPlgj = Utils.findRequiredViewAsType(source, R.id.srl_plgj, "field 'srlPlgj'", SmartRefreshLayout.class);
    target.llPlgjRoot = Utils.findRequiredViewAsType(source, R.id.ll_plgj_root, "field 'llPlgjRoot'", LinearLayout.class);
    target.tvPlgjCgj = Utils.findRequiredViewAsType(source, R.id.tv_plgj_cgj, "field 'tvPlgjCgj'", TextView.class);
  }

  @Override
  public void unbind() {
    PLChangePriceActivity target = this.target;
    // Guards against a second unbind after the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity stops referencing its views.
    target.ibtnPlgjBack = null;
    target.etPlgjSearch = null;
    target.ibtnPlgjScreen = null;
    target.rbPlgjXdsj = null;
    target.rbPlgjSdrq = null;
    target.rgPlgjTimeType = null;
    target.tvPlgjStart = null;
    target.tvPlgjEnd = null;
    target.tvPlgjSearch = null;
    target.rvPlgj = null;
    target.srlPlgj = null;
    target.llPlgjRoot = null;
    target.tvPlgjCgj = null;

    // Removes each listener before dropping the view, since each anonymous listener holds the
    // activity as target.
    ibtnPlgjBackView.setOnClickListener(null);
    ibtnPlgjBackView = null;
    ibtnPlgjScreenView.setOnClickListener(null);
    ibtnPlgjScreenView = null;
    tvPlgjStartView.setOnClickListener(null);
    tvPlgjStartView = null;
    tvPlgjEndView.setOnClickListener(null);
    tvPlgjEndView = null;
    tvPlgjSearchView.setOnClickListener(null);
    tvPlgjSearchView = null;
  }
}
