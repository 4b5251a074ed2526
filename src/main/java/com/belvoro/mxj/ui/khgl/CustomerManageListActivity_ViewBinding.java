/*
 * Binds the views of a CustomerManageListActivity layout to the activity's fields, sends clicks on
 * five of them to its onClick method, and releases everything again in unbind. Lookups, casts and
 * listener setup follow the same pattern as the CustomerJZActivity binder: find by id, store in
 * the activity, and keep clickable views here. unbind must follow construction and may run only
 * once.
 */
package com.belvoro.mxj.ui.khgl;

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

public class CustomerManageListActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind call throws.
   */
  private CustomerManageListActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners; ll_khlb_onum, the add-customer
   * row and the search button have no activity field.
   */
  private View clickLlKhlbPrice;

  private View clickDefult;

  private View clickOnum;

  private View clickAddcustomer;

  private View clickSearch;

  public CustomerManageListActivity_ViewBinding(CustomerManageListActivity target) {
    // The content view must already be set, because the lookups run against the window's decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public CustomerManageListActivity_ViewBinding(final CustomerManageListActivity target,
      View source) {
    this.target = target;

    // A missing id or a wrong view class throws, naming the field in the message, and leaves
    // earlier fields set.
    target.rvKhgllist = Utils.findRequiredViewAsType(source, R.id.rv_khgllist, "field 'rvKhgllist'", RecyclerView.class);
    target.srlKhgllist = Utils.findRequiredViewAsType(source, R.id.srl_khgllist, "field 'srlKhgllist'", SmartRefreshLayout.class);
    target.ivKhglPrice = Utils.findRequiredViewAsType(source, R.id.iv_khgl_price, "field 'ivKhglPrice'", ImageView.class);
    target.ivKhglOnum = Utils.findRequiredViewAsType(source, R.id.iv_khgl_onum, "field 'ivKhglOnum'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_khlb_price, "field 'llKhlbPrice' and method 'onClick'");
    target.llKhlbPrice = Utils.castView(view, R.id.ll_khlb_price, "field 'llKhlbPrice'", LinearLayout.class);
    clickLlKhlbPrice = view;
    // Debounced listener that hands the clicked view to onClick, so that one method serves all
    // five clickable views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_khgl_defult, "field 'tvKhglDefult' and method 'onClick'");
    target.tvKhglDefult = Utils.castView(view, R.id.tv_khgl_defult, "field 'tvKhglDefult'", TextView.class);
    clickDefult = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etKhgllistSearchPhone = Utils.findRequiredViewAsType(source, R.id.et_khgllist_search_phone, "field 'etKhgllistSearchPhone'", EditText.class);
    target.etKhgllistSearchName = Utils.findRequiredViewAsType(source, R.id.et_khgllist_search_name, "field 'etKhgllistSearchName'", EditText.class);
    // Click-only binding: the activity gets no field here, only the listener.
    view = Utils.findRequiredView(source, R.id.ll_khlb_onum, "method 'onClick'");
    clickOnum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_khgllist_addcustomer, "method 'onClick'");
    clickAddcustomer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_khgllist_search, "method 'onClick'");
    clickSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustomerManageListActivity target = this.target;
    // Clearing target before the fields makes a repeated unbind fail fast at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvKhgllist = null;
    target.srlKhgllist = null;
    target.ivKhglPrice = null;
    target.ivKhglOnum = null;
    target.llKhlbPrice = null;
    target.tvKhglDefult = null;
    target.etKhgllistSearchPhone = null;
    target.etKhgllistSearchName = null;

    // The listeners capture the activity, so they are removed before the view references are
    // dropped.
    clickLlKhlbPrice.setOnClickListener(null);
    clickLlKhlbPrice = null;
    clickDefult.setOnClickListener(null);
    clickDefult = null;
    clickOnum.setOnClickListener(null);
    clickOnum = null;
    clickAddcustomer.setOnClickListener(null);
    clickAddcustomer = null;
    clickSearch.setOnClickListener(null);
    clickSearch = null;
  }
}
