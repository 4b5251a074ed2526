/*
 * Binds SupplierBillActivity's fields and click handler to the views of its layout and releases
 * them again. The constructor looks up each id under the source view and stores fourteen typed
 * views on the activity. It also attaches debouncing listeners that send clicks on eight views to
 * the activity's single onClick method, which must tell them apart by view id. A private field
 * keeps each of those eight views, so unbind can detach the listener after it nulls the activity
 * fields. unbind throws if it is called a second time.
 */
package com.belvoro.mxj.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SupplierBillActivity_ViewBinding implements Unbinder {
  private SupplierBillActivity target;

  /**
   * Each of these view fields holds a clickable view only so unbind can remove its listener once
   * the activity fields are null.
   */
  private View viewPaystatus;

  private View viewReview;

  private View viewStart;

  private View viewEnd;

  private View viewSearch;

  private View viewSelectnum;

  private View viewPay;

  private View viewSelect;

  public SupplierBillActivity_ViewBinding(SupplierBillActivity target) {
    // Looks views up under the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SupplierBillActivity_ViewBinding(final SupplierBillActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws here, with the field name in the message,
    // instead of leaving the field null.
    target.etSupplierbillSearchGoods = Utils.findRequiredViewAsType(source, R.id.et_supplierbill_search_goods, "field 'etSupplierbillSearchGoods'", EditText.class);
    // Views that are both fields and click targets are found once as plain Views and then cast, so
    // the listener goes on the same instance the activity holds.
    view = Utils.findRequiredView(source, R.id.tv_supplierbill_paystatus, "field 'tvSupplierbillPaystatus' and method 'onClick'");
    target.tvSupplierbillPaystatus = Utils.castView(view, R.id.tv_supplierbill_paystatus, "field 'tvSupplierbillPaystatus'", TextView.class);
    viewPaystatus = view;
    // Every listener here calls the same onClick, so the activity branches on the view id. The
    // debouncing base class suppresses repeated clicks that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_supplierbill_review, "field 'tvSupplierbillReview' and method 'onClick'");
    target.tvSupplierbillReview = Utils.castView(view, R.id.tv_supplierbill_review, "field 'tvSupplierbillReview'", TextView.class);
    viewReview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_supplierbill_start, "field 'tvSupplierbillStart' and method 'onClick'");
    target.tvSupplierbillStart = Utils.castView(view, R.id.tv_supplierbill_start, "field 'tvSupplierbillStart'", TextView.class);
    viewStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_supplierbill_end, "field 'tvSupplierbillEnd' and method 'onClick'");
    target.tvSupplierbillEnd = Utils.castView(view, R.id.tv_supplierbill_end, "field 'tvSupplierbillEnd'", TextView.class);
    viewEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_supplierbill_search, "field 'tvSupplierbillSearch' and method 'onClick'");
    target.tvSupplierbillSearch = Utils.castView(view, R.id.tv_supplierbill_search, "field 'tvSupplierbillSearch'", TextView.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list and its refresh layout are plain fields with no click handling in this binding.
    target.rvSupplierbill = Utils.findRequiredViewAsType(source, R.id.rv_supplierbill, "field 'rvSupplierbill'", RecyclerView.class);
    target.srlSupplierbill = Utils.findRequiredViewAsType(source, R.id.srl_supplierbill, "field 'srlSupplierbill'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_supplierbill_selectnum, "field 'tvSupplierbillSelectnum' and method 'onClick'");
    target.tvSupplierbillSelectnum = Utils.castView(view, R.id.tv_supplierbill_selectnum, "field 'tvSupplierbillSelectnum'", TextView.class);
    viewSelectnum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_supplierbill_pay, "field 'tvSupplierbillPay' and method 'onClick'");
    target.tvSupplierbillPay = Utils.castView(view, R.id.tv_supplierbill_pay, "field 'tvSupplierbillPay'", TextView.class);
    viewPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The root layout, the total text and the select image and text are bound as fields but get no
    // listener.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root_supplier_bill, "field 'llRoot'", LinearLayout.class);
    target.tvSupplierbillTotalM = Utils.findRequiredViewAsType(source, R.id.tv_supplierbill_totalM, "field 'tvSupplierbillTotalM'", TextView.class);
    target.ivSupplierbillSelect = Utils.findRequiredViewAsType(source, R.id.iv_supplierbill_select, "field 'ivSupplierbillSelect'", ImageView.class);
    target.tvSupplierbillSelect = Utils.findRequiredViewAsType(source, R.id.tv_supplierbill_select, "field 'tvSupplierbillSelect'", TextView.class);
    // The select row has no activity field and is kept only in viewSelect. The image and text
    // bound just above are separate fields that are not wired to onClick here.
    view = Utils.findRequiredView(source, R.id.ll_supplierbill_select, "method 'onClick'");
    viewSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SupplierBillActivity target = this.target;
    // A second unbind fails here, before any listener view is dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are cleared first, then each listener is detached from the view kept for it.
    target.etSupplierbillSearchGoods = null;
    target.tvSupplierbillPaystatus = null;
    target.tvSupplierbillReview = null;
    target.tvSupplierbillStart = null;
    target.tvSupplierbillEnd = null;
    target.tvSupplierbillSearch = null;
    target.rvSupplierbill = null;
    target.srlSupplierbill = null;
    target.tvSupplierbillSelectnum = null;
    target.tvSupplierbillPay = null;
    target.llRoot = null;
    target.tvSupplierbillTotalM = null;
    target.ivSupplierbillSelect = null;
    target.tvSupplierbillSelect = null;

    viewPaystatus.setOnClickListener(null);
    viewPaystatus = null;
    viewReview.setOnClickListener(null);
    viewReview = null;
    viewStart.setOnClickListener(null);
    viewStart = null;
    viewEnd.setOnClickListener(null);
    viewEnd = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewSelectnum.setOnClickListener(null);
    viewSelectnum = null;
    viewPay.setOnClickListener(null);
    viewPay = null;
    viewSelect.setOnClickListener(null);
    viewSelect = null;
  }
}
