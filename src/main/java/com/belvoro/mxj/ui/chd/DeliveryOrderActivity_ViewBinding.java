/*
 * Connects a DeliveryOrderActivity's view fields to required views found under a source view, and
 * sends clicks from six views (the three sort headers, the category toggle, back and print) to the
 * activity's onClick. Each clickable view is both stored as a typed field and kept locally, so
 * unbind can later null the fields and detach every listener. unbind may run only once, and a
 * second call throws.
 */
package com.belvoro.mxj.ui.chd;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DeliveryOrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and that null is the "already cleared" signal.
   */
  private DeliveryOrderActivity target;

  /**
   * One kept view per click listener, used only by unbind to remove that listener.
   */
  private View llChdSpflClick;
  private View btnDeliveryorderIsshowsplxClick;
  private View llChdSpnameClick;
  private View llChdKhmcClick;
  private View btnDeliveryorderBackClick;
  private View btnDeliveryorderPrintClick;

  /**
   * Looks views up under the window's decor view, which needs the activity's layout to be already
   * set.
   */
  public DeliveryOrderActivity_ViewBinding(DeliveryOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeliveryOrderActivity_ViewBinding(final DeliveryOrderActivity target, View source) {
    this.target = target;

    target.rvDeliveryorder = Utils.findRequiredViewAsType(source, R.id.rv_deliveryorder, "field 'rvDeliveryorder'", RecyclerView.class);
    target.srlDeliveryorder = Utils.findRequiredViewAsType(source, R.id.srl_deliveryorder, "field 'srlDeliveryorder'", SmartRefreshLayout.class);
    target.etDeliveryorderKh = Utils.findRequiredViewAsType(source, R.id.et_deliveryorder_kh, "field 'etDeliveryorderKh'", EditText.class);
    target.etDeliveryorderGoods = Utils.findRequiredViewAsType(source, R.id.et_deliveryorder_goods, "field 'etDeliveryorderGoods'", EditText.class);
    target.ivChdSpname = Utils.findRequiredViewAsType(source, R.id.iv_chd_spname, "field 'ivChdSpname'", ImageView.class);
    target.ivChdSpfl = Utils.findRequiredViewAsType(source, R.id.iv_chd_spfl, "field 'ivChdSpfl'", ImageView.class);
    // The view is looked up once and cast, because it is needed both as the llChdSpfl field and as
    // a click source.
    View view = Utils.findRequiredView(source, R.id.ll_chd_spfl, "field 'llChdSpfl' and method 'onClick'");
    target.llChdSpfl = Utils.castView(view, R.id.ll_chd_spfl, "field 'llChdSpfl'", LinearLayout.class);
    llChdSpflClick = view;
    // Debounced listener that forwards to target.onClick. The activity tells the six views apart
    // by id and adds its own fast-click check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_deliveryorder_isshowsplx, "field 'btnDeliveryorderIsshowsplx' and method 'onClick'");
    target.btnDeliveryorderIsshowsplx = Utils.castView(view, R.id.btn_deliveryorder_isshowsplx, "field 'btnDeliveryorderIsshowsplx'", Button.class);
    btnDeliveryorderIsshowsplxClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chd_spname, "field 'llChdSpname' and method 'onClick'");
    target.llChdSpname = Utils.castView(view, R.id.ll_chd_spname, "field 'llChdSpname'", LinearLayout.class);
    llChdSpnameClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the header icon is bound here; the click goes to its enclosing ll_chd_khmc layout,
    // bound next.
    target.ivChdKhmc = Utils.findRequiredViewAsType(source, R.id.iv_chd_khmc, "field 'ivChdKhmc'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_chd_khmc, "field 'llChdKhmc' and method 'onClick'");
    target.llChdKhmc = Utils.castView(view, R.id.ll_chd_khmc, "field 'llChdKhmc'", LinearLayout.class);
    llChdKhmcClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_deliveryorder_back, "field 'btnDeliveryorderBack' and method 'onClick'");
    target.btnDeliveryorderBack = Utils.castView(view, R.id.btn_deliveryorder_back, "field 'btnDeliveryorderBack'", Button.class);
    btnDeliveryorderBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The print button's click opens the preview in the activity; here it is just another view
    // sent to onClick.
    view = Utils.findRequiredView(source, R.id.btn_deliveryorder_print, "field 'btnDeliveryorderPrint' and method 'onClick'");
    target.btnDeliveryorderPrint = Utils.castView(view, R.id.btn_deliveryorder_print, "field 'btnDeliveryorderPrint'", Button.class);
    btnDeliveryorderPrintClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Local copy so the null check and all the clearing use one reference.
    DeliveryOrderActivity target = this.target;
    // Calling unbind twice fails here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field on the activity so no code keeps views from a released layout.
    target.rvDeliveryorder = null;
    target.srlDeliveryorder = null;
    target.etDeliveryorderKh = null;
    target.etDeliveryorderGoods = null;
    target.ivChdSpname = null;
    target.ivChdSpfl = null;
    target.llChdSpfl = null;
    target.btnDeliveryorderIsshowsplx = null;
    target.llChdSpname = null;
    target.ivChdKhmc = null;
    target.llChdKhmc = null;
    target.btnDeliveryorderBack = null;
    target.btnDeliveryorderPrint = null;

    // The listeners capture target, so removing them cuts the views' link back to the activity.
    llChdSpflClick.setOnClickListener(null);
    llChdSpflClick = null;
    btnDeliveryorderIsshowsplxClick.setOnClickListener(null);
    btnDeliveryorderIsshowsplxClick = null;
    llChdSpnameClick.setOnClickListener(null);
    llChdSpnameClick = null;
    llChdKhmcClick.setOnClickListener(null);
    llChdKhmcClick = null;
    btnDeliveryorderBackClick.setOnClickListener(null);
    btnDeliveryorderBackClick = null;
    btnDeliveryorderPrintClick.setOnClickListener(null);
    btnDeliveryorderPrintClick = null;
  }
}
