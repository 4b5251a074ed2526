/*
 * Connects PurchasePriceTableAddActivity to its layout by looking up twelve views into its fields
 * and attaching debounced click listeners to ten views. Every listener forwards the clicked view
 * to the activity's onClick. Five views are both stored and clickable; five more are only
 * clickable, so the activity has no field for them. The lookups run in the constructor and throw
 * at once if an id is missing or has the wrong type. unbind clears the twelve fields and the ten
 * listeners and refuses to run a second time.
 */
package com.belvoro.mxj.ui.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class PurchasePriceTableAddActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call.
   */
  private PurchasePriceTableAddActivity target;

  /**
   * Each of these ten references exists only so unbind can detach its click listener.
   */
  private View tvBjbAddStartView;
  private View tvBjbAddEndView;
  private View tvBjbZhengView;
  private View tvBjbDaoView;
  private View tvBjbUnitView;
  private View tvBjbAddKhView;
  private View tvBjbAddSaveView;
  private View llBjbAddOrderinView;
  private View llBjbAddVoiceView;
  private View llBjbAddTextView;

  @UiThread
  public PurchasePriceTableAddActivity_ViewBinding(PurchasePriceTableAddActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchasePriceTableAddActivity_ViewBinding(final PurchasePriceTableAddActivity target,
      View source) {
    this.target = target;

    // Views that need no click handling are found and type-checked in a single call.
    target.etBjbAddBjbname = Utils.findRequiredViewAsType(source, R.id.et_bjb_add_bjbname, "field 'etBjbAddBjbname'", EditText.class);
    target.chbBjbAddIslimit = Utils.findRequiredViewAsType(source, R.id.chb_bjb_add_islimit, "field 'chbBjbAddIslimit'", CheckBox.class);
    View view;
    // A view that is both a field and a click target is found once, cast for the field, and kept
    // for the listener. The description string names both uses so that a lookup failure reports
    // them.
    view = Utils.findRequiredView(source, R.id.tv_bjb_add_start, "field 'tvBjbAddStart' and method 'onClick'");
    // castView throws if the found view is not a TextView.
    target.tvBjbAddStart = Utils.castView(view, R.id.tv_bjb_add_start, "field 'tvBjbAddStart'", TextView.class);
    tvBjbAddStartView = view;
    // Every listener calls the same onClick and passes the clicked view, so the handler can tell
    // the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bjb_add_end, "field 'tvBjbAddEnd' and method 'onClick'");
    target.tvBjbAddEnd = Utils.castView(view, R.id.tv_bjb_add_end, "field 'tvBjbAddEnd'", TextView.class);
    tvBjbAddEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvBjbAddKh = Utils.findRequiredViewAsType(source, R.id.rv_bjb_add_kh, "field 'rvBjbAddKh'", RecyclerView.class);
    target.rvBjbAddGoods = Utils.findRequiredViewAsType(source, R.id.rv_bjb_add_goods, "field 'rvBjbAddGoods'", RecyclerView.class);
    target.llBjbAddTime = Utils.findRequiredViewAsType(source, R.id.ll_bjb_add_time, "field 'llBjbAddTime'", LinearLayout.class);
    target.etBjbGoodsname = Utils.findRequiredViewAsType(source, R.id.et_bjb_goodsname, "field 'etBjbGoodsname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_bjb_zheng, "field 'tvBjbZheng' and method 'onClick'");
    target.tvBjbZheng = Utils.castView(view, R.id.tv_bjb_zheng, "field 'tvBjbZheng'", TextView.class);
    tvBjbZhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bjb_dao, "field 'tvBjbDao' and method 'onClick'");
    target.tvBjbDao = Utils.castView(view, R.id.tv_bjb_dao, "field 'tvBjbDao'", TextView.class);
    tvBjbDaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bjb_unit, "field 'tvBjbUnit' and method 'onClick'");
    target.tvBjbUnit = Utils.castView(view, R.id.tv_bjb_unit, "field 'tvBjbUnit'", TextView.class);
    tvBjbUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlBjbAddIsshowjg = Utils.findRequiredViewAsType(source, R.id.rl_bjb_add_isshowjg, "field 'rlBjbAddIsshowjg'", RelativeLayout.class);
    // From here on the views are click-only, and no field on the activity receives them.
    view = Utils.findRequiredView(source, R.id.tv_bjb_add_kh, "method 'onClick'");
    tvBjbAddKhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bjb_add_save, "method 'onClick'");
    tvBjbAddSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bjb_add_orderin, "method 'onClick'");
    llBjbAddOrderinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bjb_add_voice, "method 'onClick'");
    llBjbAddVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bjb_add_text, "method 'onClick'");
    llBjbAddTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchasePriceTableAddActivity target = this.target;
    // Guards against a second unbind, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, the activity's view fields are null, so any code that runs later
    // must check them before use.
    target.etBjbAddBjbname = null;
    target.chbBjbAddIslimit = null;
    target.tvBjbAddStart = null;
    target.tvBjbAddEnd = null;
    target.rvBjbAddKh = null;
    target.rvBjbAddGoods = null;
    target.llBjbAddTime = null;
    target.etBjbGoodsname = null;
    target.tvBjbZheng = null;
    target.tvBjbDao = null;
    target.tvBjbUnit = null;
    target.rlBjbAddIsshowjg = null;

    // Each listener is detached before its reference is dropped, so the views stop pointing back
    // at the activity.
    tvBjbAddStartView.setOnClickListener(null);
    tvBjbAddStartView = null;
    tvBjbAddEndView.setOnClickListener(null);
    tvBjbAddEndView = null;
    tvBjbZhengView.setOnClickListener(null);
    tvBjbZhengView = null;
    tvBjbDaoView.setOnClickListener(null);
    tvBjbDaoView = null;
    tvBjbUnitView.setOnClickListener(null);
    tvBjbUnitView = null;
    tvBjbAddKhView.setOnClickListener(null);
    tvBjbAddKhView = null;
    tvBjbAddSaveView.setOnClickListener(null);
    tvBjbAddSaveView = null;
    llBjbAddOrderinView.setOnClickListener(null);
    llBjbAddOrderinView = null;
    llBjbAddVoiceView.setOnClickListener(null);
    llBjbAddVoiceView = null;
    llBjbAddTextView.setOnClickListener(null);
    llBjbAddTextView = null;
  }
}
