/*
 * Connects SupplierActivity's annotated fields and click method to the views of its layout. The
 * constructor looks up each id under the source view, assigns the typed views to the activity, and
 * routes the add and search buttons to onViewClicked through debouncing listeners. unbind reverses
 * this by nulling the fields and detaching both listeners, and it may run only once per binding.
 */
package com.belvoro.mxj.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SupplierActivity_ViewBinding implements Unbinder {
  private SupplierActivity target;

  private View viewAddSupplier;

  private View viewSearch;

  public SupplierActivity_ViewBinding(SupplierActivity target) {
    // Looks views up under the window's decor view, so the activity's content view must already be
    // in place.
    this(target, target.getWindow().getDecorView());
  }

  public SupplierActivity_ViewBinding(final SupplierActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the field in its message, when the id is missing or the
    // view has another type.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_supplier, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl_supplier, "field 'srl'", SmartRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_supplier_search, "field 'etSearch'", EditText.class);
    target.llSupplierSearch = Utils.findRequiredViewAsType(source, R.id.ll_supplier_search, "field 'llSupplierSearch'", LinearLayout.class);
    target.tvSupplierTxt1 = Utils.findRequiredViewAsType(source, R.id.tv_supplier_txt1, "field 'tvSupplierTxt1'", TextView.class);
    target.tvSupplierTxt2 = Utils.findRequiredViewAsType(source, R.id.tv_supplier_txt2, "field 'tvSupplierTxt2'", TextView.class);
    // The add button is both a field and a click target, so it is found once as a plain View, cast
    // for the field, and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_add_supplier, "field 'tvAddSupplier' and method 'onViewClicked'");
    target.tvAddSupplier = Utils.castView(view, R.id.tv_add_supplier, "field 'tvAddSupplier'", TextView.class);
    viewAddSupplier = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search button has no field; viewSearch keeps it only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_supplier_search, "method 'onViewClicked'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SupplierActivity target = this.target;
    // A second unbind fails here, before it could dereference the listener views that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.srl = null;
    target.etSearch = null;
    target.llSupplierSearch = null;
    target.tvSupplierTxt1 = null;
    target.tvSupplierTxt2 = null;
    target.tvAddSupplier = null;

    viewAddSupplier.setOnClickListener(null);
    viewAddSupplier = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
