/*
 * Connects an activity's layout views to its fields and sends clicks on twelve of those views to
 * the activity's single onClick method. The constructor looks up each view by resource id in the
 * given root view, casts it, and assigns it to a field on the target. Each clickable view is also
 * kept in a field of this class, so that unbind can later remove its listener. Every lookup is
 * required, so the layout must contain all of these ids. unbind reverses this work, and it may run
 * only once per instance.
 */
package com.belvoro.mxj.ui.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Implements ButterKnife's Unbinder, so the activity can hold this object and call unbind when it
 * tears down its views.
 */
public class PurchasePriceTableEditActivity_ViewBinding implements Unbinder {
  /**
   * Reference to the bound activity; unbind sets it to null, and that null is how a second unbind
   * call is detected.
   */
  private PurchasePriceTableEditActivity target;

  /**
   * These View fields exist only so unbind can reach each clicked view again to remove its
   * listener; no other code here reads them.
   */
  private View tvBjbEditStartView;

  private View tvBjbEditEndView;

  private View tvBjbZhengView;

  private View tvBjbDaoView;

  private View tvBjbUnitView;

  private View tvBjbEditOpenView;

  private View tvBjbEditKhView;

  private View llBjbEditOrderinView;

  private View llBjbEditVoiceView;

  private View llBjbEditTextView;

  private View tvBjbEditSaveView;

  private View ivBjbeditVoiceView;

  /**
   * Uses the window's decor view as the lookup root, which covers the whole content layout of the
   * activity; the window must already have its content set, or the lookups fail.
   */
  public PurchasePriceTableEditActivity_ViewBinding(PurchasePriceTableEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each step below assigns a target field, registers a click listener, or does both, in layout-id
   * order. A view can appear in both groups, as tv_bjb_edit_start does.
   */
  public PurchasePriceTableEditActivity_ViewBinding(final PurchasePriceTableEditActivity target,
      View source) {
    this.target = target;

    // Scratch variable reused for every view that needs a listener, so the same found view can be
    // cast for the field and also stored for unbinding.
    View view;
    target.etBjbEditBjbname = Utils.findRequiredViewAsType(source, R.id.et_bjb_edit_bjbname, "field 'etBjbEditBjbname'", EditText.class);
    target.chbBjbEditIslimit = Utils.findRequiredViewAsType(source, R.id.chb_bjb_edit_islimit, "field 'chbBjbEditIslimit'", CheckBox.class);
    // The description string names both the field and the method, so a failed lookup reports every
    // binding that depends on this id.
    view = Utils.findRequiredView(source, R.id.tv_bjb_edit_start, "field 'tvBjbEditStart' and method 'onClick'");
    // castView checks the already-found view against TextView and reuses the instance, so the
    // field and the listener refer to one object.
    target.tvBjbEditStart = Utils.castView(view, R.id.tv_bjb_edit_start, "field 'tvBjbEditStart'", TextView.class);
    tvBjbEditStartView = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that repeat in quick succession, so one
    // tap cannot call onClick twice; the activity then sorts clicks by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bjb_edit_end, "field 'tvBjbEditEnd' and method 'onClick'");
    target.tvBjbEditEnd = Utils.castView(view, R.id.tv_bjb_edit_end, "field 'tvBjbEditEnd'", TextView.class);
    tvBjbEditEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound only as fields get no listener and no entry in this class, so unbind only needs
    // to clear their target fields.
    target.rvBjbEditKh = Utils.findRequiredViewAsType(source, R.id.rv_bjb_edit_kh, "field 'rvBjbEditKh'", RecyclerView.class);
    target.rvBjbEditGoods = Utils.findRequiredViewAsType(source, R.id.rv_bjb_edit_goods, "field 'rvBjbEditGoods'", RecyclerView.class);
    target.llBjbEditTime = Utils.findRequiredViewAsType(source, R.id.ll_bjb_edit_time, "field 'llBjbEditTime'", LinearLayout.class);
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
    target.srlBjbedit = Utils.findRequiredViewAsType(source, R.id.srl_bjbedit, "field 'srlBjbedit'", SmartRefreshLayout.class);
    target.llBjbeditRoot = Utils.findRequiredViewAsType(source, R.id.ll_bjbedit_root, "field 'llBjbeditRoot'", LinearLayout.class);
    target.llBjbeditOther = Utils.findRequiredViewAsType(source, R.id.ll_bjbedit_other, "field 'llBjbeditOther'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_bjb_unit, "field 'tvBjbUnit' and method 'onClick'");
    target.tvBjbUnit = Utils.castView(view, R.id.tv_bjb_unit, "field 'tvBjbUnit'", TextView.class);
    tvBjbUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlBjgIsshowjg = Utils.findRequiredViewAsType(source, R.id.rl_bjg_isshowjg, "field 'rlBjgIsshowjg'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_bjb_edit_open, "field 'tvBjbEditOpen' and method 'onClick'");
    target.tvBjbEditOpen = Utils.castView(view, R.id.tv_bjb_edit_open, "field 'tvBjbEditOpen'", TextView.class);
    tvBjbEditOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, views are bound for clicks only: they get no target field, so this class's
    // field is the only reference available for removing the listener.
    view = Utils.findRequiredView(source, R.id.tv_bjb_edit_kh, "method 'onClick'");
    tvBjbEditKhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bjb_edit_orderin, "method 'onClick'");
    llBjbEditOrderinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bjb_edit_voice, "method 'onClick'");
    llBjbEditVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bjb_edit_text, "method 'onClick'");
    llBjbEditTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bjb_edit_save, "method 'onClick'");
    tvBjbEditSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bjbedit_voice, "method 'onClick'");
    ivBjbeditVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy is taken before the field is cleared, so the remaining steps still reach the
    // activity after this.target becomes null.
    PurchasePriceTableEditActivity target = this.target;
    // Calling unbind a second time throws here, instead of failing later on a null view field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields lets the views be released even while the activity
    // object is still alive.
    target.etBjbEditBjbname = null;
    target.chbBjbEditIslimit = null;
    target.tvBjbEditStart = null;
    target.tvBjbEditEnd = null;
    target.rvBjbEditKh = null;
    target.rvBjbEditGoods = null;
    target.llBjbEditTime = null;
    target.etBjbGoodsname = null;
    target.tvBjbZheng = null;
    target.tvBjbDao = null;
    target.srlBjbedit = null;
    target.llBjbeditRoot = null;
    target.llBjbeditOther = null;
    target.tvBjbUnit = null;
    target.rlBjgIsshowjg = null;
    target.tvBjbEditOpen = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // anonymous listener. The listener is removed before the field is cleared, because the view is
    // unreachable once its field is null.
    tvBjbEditStartView.setOnClickListener(null);
    tvBjbEditStartView = null;
    tvBjbEditEndView.setOnClickListener(null);
    tvBjbEditEndView = null;
    tvBjbZhengView.setOnClickListener(null);
    tvBjbZhengView = null;
    tvBjbDaoView.setOnClickListener(null);
    tvBjbDaoView = null;
    tvBjbUnitView.setOnClickListener(null);
    tvBjbUnitView = null;
    tvBjbEditOpenView.setOnClickListener(null);
    tvBjbEditOpenView = null;
    tvBjbEditKhView.setOnClickListener(null);
    tvBjbEditKhView = null;
    llBjbEditOrderinView.setOnClickListener(null);
    llBjbEditOrderinView = null;
    llBjbEditVoiceView.setOnClickListener(null);
    llBjbEditVoiceView = null;
    llBjbEditTextView.setOnClickListener(null);
    llBjbEditTextView = null;
    tvBjbEditSaveView.setOnClickListener(null);
    tvBjbEditSaveView = null;
    ivBjbeditVoiceView.setOnClickListener(null);
    ivBjbeditVoiceView = null;
  }
}
