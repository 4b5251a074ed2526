/*
 * Connects LableSettingActivity's four view fields to views found under a root view. Clicks on the
 * printer-name text and on the clear button are routed to the activity's onClick, and unbind
 * removes both the fields and the listeners. The binding must be created after the layout is set,
 * and unbind may run only once.
 */
package com.belvoro.mxj.ui.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class LableSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second call is detected and throws.
   */
  private LableSettingActivity target;

  /**
   * Kept only so unbind can detach listeners. The clear button has no activity field, so this is
   * its only reference.
   */
  private View view2131298179;

  private View view2131297908;

  public LableSettingActivity_ViewBinding(LableSettingActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LableSettingActivity_ViewBinding(final LableSettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_lableset_choose, "field 'tvLablesetChoose' and method 'onClick'");
    target.tvLablesetChoose = Utils.castView(view, R.id.tv_lableset_choose, "field 'tvLablesetChoose'", TextView.class);
    view2131298179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.flowlayoutLablesetSort = Utils.findRequiredViewAsType(source, R.id.flowlayout_lableset_sort, "field 'flowlayoutLablesetSort'", TagFlowLayout.class);
    target.llLablesetWifi = Utils.findRequiredViewAsType(source, R.id.ll_lableset_wifi, "field 'llLablesetWifi'", LinearLayout.class);
    target.rvLable = Utils.findRequiredViewAsType(source, R.id.rv_lable, "field 'rvLable'", RecyclerView.class);
    // The clear button is bound for its click only, matching the activity's onClick case for
    // btn_lableset_clear.
    view = Utils.findRequiredView(source, R.id.btn_lableset_clear, "method 'onClick'");
    view2131297908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LableSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLablesetChoose = null;
    target.flowlayoutLablesetSort = null;
    target.llLablesetWifi = null;
    target.rvLable = null;

    // Listeners are removed through these stored references, since the clear button was never
    // assigned to an activity field.
    view2131298179.setOnClickListener(null);
    view2131298179 = null;
    view2131297908.setOnClickListener(null);
    view2131297908 = null;
  }
}
