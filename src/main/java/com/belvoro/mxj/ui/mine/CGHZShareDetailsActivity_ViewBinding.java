/*
 * Binds CGHZShareDetailsActivity's eighteen fields and sends twelve clickable views to its single
 * onClick(View). The fields cover the time label, three search inputs, the list, refresh layout,
 * sort rows with their images and a RadioGroup. Six clickable views are also activity fields. The
 * other six (setsupplier, print1, print2, refresh, print22, print3) live only in this binding's
 * private references. A missing id or wrong type throws IllegalStateException and leaves earlier
 * assignments in place. unbind() can run once: it nulls all eighteen fields, then detaches the
 * twelve listeners.
 */
package com.belvoro.mxj.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CGHZShareDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind(); its null state is what makes a second unbind() throw.
   */
  private CGHZShareDetailsActivity target;

  /**
   * Keeping each clickable view here lets unbind() detach its listener after the matching target
   * field, if any, has been nulled.
   */
  private View tvSearchView;
  private View tvIsallView;
  private View llSpmcView;
  private View llSpflView;
  private View llSupplierView;
  private View tvsharestatusView;
  private View tvCghzsharexqSetsupplierView;
  private View tvCghzsharexqPrint1View;
  private View tvCghzsharexqPrint2View;
  private View tvCghzsharexqRefreshView;
  private View tvCghzsharexqPrint22View;
  private View tvCghzsharexqPrint3View;

  public CGHZShareDetailsActivity_ViewBinding(CGHZShareDetailsActivity target) {
    // Resolves ids in the window's decor view, so the content view has to be set before this
    // binding is created.
    this(target, target.getWindow().getDecorView());
  }

  public CGHZShareDetailsActivity_ViewBinding(final CGHZShareDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Typed lookups fail with IllegalStateException naming the field if the id is absent or the
    // view is the wrong class.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_cghzsharexq_time, "field 'tvTime'", TextView.class);
    target.etGoods = Utils.findRequiredViewAsType(source, R.id.et_cghzsharexq_goods, "field 'etGoods'", EditText.class);
    target.etFenlei = Utils.findRequiredViewAsType(source, R.id.et_cghzsharexq_fenlei, "field 'etFenlei'", EditText.class);
    target.etSupplier = Utils.findRequiredViewAsType(source, R.id.et_cghzsharexq_supplier, "field 'etSupplier'", EditText.class);
    // Views needing a field and a listener are found once. The cast copy goes to the target, and
    // the uncast reference is kept for unbind().
    view = Utils.findRequiredView(source, R.id.tv_cghzsharexq_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_cghzsharexq_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    // All twelve listeners call the same onClick(View), so the activity must branch on the passed
    // view's id. A quick second tap is dropped by the debouncing base class.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl_cghzsharexq, "field 'srl'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_cghzsharexq, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cghzsharexq_isall, "field 'tvIsall' and method 'onClick'");
    target.tvIsall = Utils.castView(view, R.id.tv_cghzsharexq_isall, "field 'tvIsall'", TextView.class);
    tvIsallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The spmc, spfl and supplier rows each sit beside an ImageView with the same suffix. onClick
    // receives only the row, so the activity reaches the image through these fields.
    target.ivSpmc = Utils.findRequiredViewAsType(source, R.id.iv_cghzsharexq_spmc, "field 'ivSpmc'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_cghzsharexq_spmc, "field 'llSpmc' and method 'onClick'");
    target.llSpmc = Utils.castView(view, R.id.ll_cghzsharexq_spmc, "field 'llSpmc'", LinearLayout.class);
    llSpmcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivSpfl = Utils.findRequiredViewAsType(source, R.id.iv_cghzsharexq_spfl, "field 'ivSpfl'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_cghzsharexq_spfl, "field 'llSpfl' and method 'onClick'");
    target.llSpfl = Utils.castView(view, R.id.ll_cghzsharexq_spfl, "field 'llSpfl'", LinearLayout.class);
    llSpflView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivSupplier = Utils.findRequiredViewAsType(source, R.id.iv_cghzsharexq_supplier, "field 'ivSupplier'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_cghzsharexq_supplier, "field 'llSupplier' and method 'onClick'");
    target.llSupplier = Utils.castView(view, R.id.ll_cghzsharexq_supplier, "field 'llSupplier'", LinearLayout.class);
    llSupplierView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The xdl row and image are bound like the three rows above but get no listener here. A tap on
    // ll_cghzsharexq_xdl therefore never reaches onClick through this binding.
    target.ivXdl = Utils.findRequiredViewAsType(source, R.id.iv_cghzsharexq_xdl, "field 'ivXdl'", ImageView.class);
    target.llXdl = Utils.findRequiredViewAsType(source, R.id.ll_cghzsharexq_xdl, "field 'llXdl'", LinearLayout.class);
    // The RadioGroup is only assigned here. Its selection changes are not routed through onClick
    // by this binding.
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg_cghzsharexq_supplier, "field 'rg'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_cghzsharexq_sharestatus, "field 'tvsharestatus' and method 'onClick'");
    target.tvsharestatus = Utils.castView(view, R.id.tv_cghzsharexq_sharestatus, "field 'tvsharestatus'", TextView.class);
    tvsharestatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Method-only bindings: the six views from here down have no activity field, so unbind()
    // reaches them only through these private references.
    view = Utils.findRequiredView(source, R.id.tv_cghzsharexq_setsupplier, "method 'onClick'");
    tvCghzsharexqSetsupplierView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cghzsharexq_print1, "method 'onClick'");
    tvCghzsharexqPrint1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cghzsharexq_print2, "method 'onClick'");
    tvCghzsharexqPrint2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cghzsharexq_refresh, "method 'onClick'");
    tvCghzsharexqRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cghzsharexq_print22, "method 'onClick'");
    tvCghzsharexqPrint22View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cghzsharexq_print3, "method 'onClick'");
    tvCghzsharexqPrint3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CGHZShareDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set before any clearing so that every subsequent call fails at the guard.
    this.target = null;

    // Nulls the eighteen fields so the activity stops referring to views from this layout.
    target.tvTime = null;
    target.etGoods = null;
    target.etFenlei = null;
    target.etSupplier = null;
    target.tvSearch = null;
    target.srl = null;
    target.rv = null;
    target.tvIsall = null;
    target.ivSpmc = null;
    target.llSpmc = null;
    target.ivSpfl = null;
    target.llSpfl = null;
    target.ivSupplier = null;
    target.llSupplier = null;
    target.ivXdl = null;
    target.llXdl = null;
    target.rg = null;
    target.tvsharestatus = null;

    // Each listener captures the final target. Detaching and dropping all twelve breaks the
    // references from the views back to the activity.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvIsallView.setOnClickListener(null);
    tvIsallView = null;
    llSpmcView.setOnClickListener(null);
    llSpmcView = null;
    llSpflView.setOnClickListener(null);
    llSpflView = null;
    llSupplierView.setOnClickListener(null);
    llSupplierView = null;
    tvsharestatusView.setOnClickListener(null);
    tvsharestatusView = null;
    tvCghzsharexqSetsupplierView.setOnClickListener(null);
    tvCghzsharexqSetsupplierView = null;
    tvCghzsharexqPrint1View.setOnClickListener(null);
    tvCghzsharexqPrint1View = null;
    tvCghzsharexqPrint2View.setOnClickListener(null);
    tvCghzsharexqPrint2View = null;
    tvCghzsharexqRefreshView.setOnClickListener(null);
    tvCghzsharexqRefreshView = null;
    tvCghzsharexqPrint22View.setOnClickListener(null);
    tvCghzsharexqPrint22View = null;
    tvCghzsharexqPrint3View.setOnClickListener(null);
    tvCghzsharexqPrint3View = null;
  }
}
