/*
 * Connects the activity's view fields to views in a layout and sends the test button's clicks to
 * its onClick; unbind undoes both.
 */
package com.belvoro.mxj.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class WifiCSActivity_ViewBinding implements Unbinder {
  private WifiCSActivity target;

  private View btnWificsView;

  /**
   * Uses the window's decor view as the search root, so it works only after the content view has
   * been set.
   */
  public WifiCSActivity_ViewBinding(WifiCSActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WifiCSActivity_ViewBinding(final WifiCSActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type.
    target.tvWificsResult = Utils.findRequiredViewAsType(source, R.id.tv_wifics_result, "field 'tvWificsResult'", TextView.class);
    target.rbWificsOther = Utils.findRequiredViewAsType(source, R.id.rb_wifics_other, "field 'rbWificsOther'", RadioButton.class);
    target.rbWificsPrint = Utils.findRequiredViewAsType(source, R.id.rb_wifics_print, "field 'rbWificsPrint'", RadioButton.class);
    target.rbWificsYys = Utils.findRequiredViewAsType(source, R.id.rb_wifics_yys, "field 'rbWificsYys'", RadioButton.class);
    target.rgWificsWay = Utils.findRequiredViewAsType(source, R.id.rg_wifics_way, "field 'rgWificsWay'", RadioGroup.class);
    target.etWificsIp = Utils.findRequiredViewAsType(source, R.id.et_wifics_ip, "field 'etWificsIp'", EditText.class);
    // The button is found once as a plain View and kept in btnWificsView so that unbind can detach
    // its listener.
    view = Utils.findRequiredView(source, R.id.btn_wifics, "field 'btnWifics' and method 'onClick'");
    target.btnWifics = Utils.castView(view, R.id.btn_wifics, "field 'btnWifics'", Button.class);
    btnWificsView = view;
    // The debouncing listener drops clicks that follow too closely after an earlier one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.rvResult = Utils.findRequiredViewAsType(source, R.id.rv_result, "field 'rvResult'", RecyclerView.class);
    target.tvWificsIp = Utils.findRequiredViewAsType(source, R.id.tv_wifics_ip, "field 'tvWificsIp'", TextView.class);
  }

  @Override
  public void unbind() {
    WifiCSActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWificsResult = null;
    target.rbWificsOther = null;
    target.rbWificsPrint = null;
    target.rbWificsYys = null;
    target.rgWificsWay = null;
    target.etWificsIp = null;
    target.btnWifics = null;
    target.rvResult = null;
    target.tvWificsIp = null;

    // Clearing the listener means the button no longer holds the inner class that refers to the
    // activity.
    btnWificsView.setOnClickListener(null);
    btnWificsView = null;
  }
}
