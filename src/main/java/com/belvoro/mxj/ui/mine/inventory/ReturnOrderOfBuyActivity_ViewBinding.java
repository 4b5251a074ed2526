/*
 * Binds the views of ReturnOrderOfBuyActivity. The constructor looks up each required view in the
 * source view, casts it to the type of its field and assigns it to the activity. For the five
 * clickable text views it also installs a debouncing listener that forwards to target.onClick.
 * unbind may run only once: it clears the activity's fields, detaches those five listeners and
 * drops this object's own references.
 */
package com.belvoro.mxj.ui.mine.inventory;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReturnOrderOfBuyActivity_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind; null marks the bindings as cleared, so a second unbind throws.
   */
  private ReturnOrderOfBuyActivity target;

  /**
   * This field and the four view fields below are kept only so unbind can detach their click
   * listeners later.
   */
  private View reviewView;

  private View startView;

  private View endView;

  private View searchView;

  private View payView;

  public ReturnOrderOfBuyActivity_ViewBinding(ReturnOrderOfBuyActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set or
    // the required lookups will fail.
    this(target, target.getWindow().getDecorView());
  }

  public ReturnOrderOfBuyActivity_ViewBinding(final ReturnOrderOfBuyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the hierarchy; the description string names the
    // field and method in that error message.
    view = Utils.findRequiredView(source, R.id.tv_returnorderbuy_review, "field 'tvReturnorderbuyReview' and method 'onClick'");
    target.tvReturnorderbuyReview = Utils.castView(view, R.id.tv_returnorderbuy_review, "field 'tvReturnorderbuyReview'", TextView.class);
    reviewView = view;
    // All five listeners forward to the same target.onClick, which tells the views apart by their
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are looked up and cast in one step and are not retained by this
    // binding.
    target.etReturnorderbuySearch = Utils.findRequiredViewAsType(source, R.id.et_returnorderbuy_search, "field 'etReturnorderbuySearch'", EditText.class);
    target.etReturnorderbuySearchGoods = Utils.findRequiredViewAsType(source, R.id.et_returnorderbuy_search_goods, "field 'etReturnorderbuySearchGoods'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_returnorderbuy_start, "field 'tvReturnorderbuyStart' and method 'onClick'");
    target.tvReturnorderbuyStart = Utils.castView(view, R.id.tv_returnorderbuy_start, "field 'tvReturnorderbuyStart'", TextView.class);
    startView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_returnorderbuy_end, "field 'tvReturnorderbuyEnd' and method 'onClick'");
    target.tvReturnorderbuyEnd = Utils.castView(view, R.id.tv_returnorderbuy_end, "field 'tvReturnorderbuyEnd'", TextView.class);
    endView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_returnorderbuy_search, "field 'tvReturnorderbuySearch' and method 'onClick'");
    target.tvReturnorderbuySearch = Utils.castView(view, R.id.tv_returnorderbuy_search, "field 'tvReturnorderbuySearch'", TextView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvReturnorderbuy = Utils.findRequiredViewAsType(source, R.id.rv_returnorderbuy, "field 'rvReturnorderbuy'", RecyclerView.class);
    target.srlReturnorderbuy = Utils.findRequiredViewAsType(source, R.id.srl_returnorderbuy, "field 'srlReturnorderbuy'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_returnorderbuy_pay, "field 'tvReturnorderbuyPay' and method 'onClick'");
    target.tvReturnorderbuyPay = Utils.castView(view, R.id.tv_returnorderbuy_pay, "field 'tvReturnorderbuyPay'", TextView.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReturnOrderOfBuyActivity target = this.target;
    // Copying to a local and clearing this.target first makes any later call fail at this check
    // instead of repeating the teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReturnorderbuyReview = null;
    target.etReturnorderbuySearch = null;
    target.etReturnorderbuySearchGoods = null;
    target.tvReturnorderbuyStart = null;
    target.tvReturnorderbuyEnd = null;
    target.tvReturnorderbuySearch = null;
    target.rvReturnorderbuy = null;
    target.srlReturnorderbuy = null;
    target.tvReturnorderbuyPay = null;

    // Removing the listeners matters because each anonymous listener holds the activity, and the
    // views would otherwise keep it reachable.
    reviewView.setOnClickListener(null);
    reviewView = null;
    startView.setOnClickListener(null);
    startView = null;
    endView.setOnClickListener(null);
    endView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    payView.setOnClickListener(null);
    payView = null;
  }
}
