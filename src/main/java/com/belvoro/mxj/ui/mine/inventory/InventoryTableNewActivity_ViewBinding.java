/*
 * Binds the views of InventoryTableNewActivity's layout into its fields. It also sends clicks on
 * the category label, both sort rows and the merge button to the activity's single onClick. The
 * constructor looks up each required view by id under a source view and casts it to the field's
 * type; the one-argument form uses the window's decor view as the source. It also keeps the four
 * clickable views in fields of its own. unbind undoes this once: it clears the activity's fields,
 * then detaches and drops the listeners, and a second call throws IllegalStateException.
 */
package com.belvoro.mxj.ui.mine.inventory;

import android.view.View;
import android.widget.Button;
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

public class InventoryTableNewActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can null the activity's fields; setting it to null marks the binding as
   * cleared.
   */
  private InventoryTableNewActivity target;

  /**
   * The clickable views are held here, apart from the activity's fields, so unbind can still reach
   * them to remove their listeners after those fields are nulled.
   */
  private View categoryView;

  private View sort1View;

  private View sort2View;

  private View mergeView;

  public InventoryTableNewActivity_ViewBinding(InventoryTableNewActivity target) {
    // Searching from the decor view covers the whole window, so every id below must exist in the
    // activity's content view.
    this(target, target.getWindow().getDecorView());
  }

  public InventoryTableNewActivity_ViewBinding(final InventoryTableNewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.etInventorytablenewSearch = Utils.findRequiredViewAsType(source, R.id.et_inventorytablenew_search, "field 'etInventorytablenewSearch'", EditText.class);
    // Clickable views are fetched as plain View first so the same object can be stored, cast into
    // the field and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_inventorytablenew_category, "field 'tvInventorytablenewCategory' and method 'onClick'");
    target.tvInventorytablenewCategory = Utils.castView(view, R.id.tv_inventorytablenew_category, "field 'tvInventorytablenewCategory'", TextView.class);
    categoryView = view;
    // The debouncing listener lets rapid repeated taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners forward the clicked view, so onClick must tell them apart by its id.
        target.onClick(p0);
      }
    });
    target.ivInventorytablenewSort1 = Utils.findRequiredViewAsType(source, R.id.iv_inventorytablenew_sort_1, "field 'ivInventorytablenewSort1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_inventorytablenew_sort_1, "field 'llInventorytablenewSort1' and method 'onClick'");
    target.llInventorytablenewSort1 = Utils.castView(view, R.id.ll_inventorytablenew_sort_1, "field 'llInventorytablenewSort1'", LinearLayout.class);
    sort1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivInventorytablenewSort2 = Utils.findRequiredViewAsType(source, R.id.iv_inventorytablenew_sort_2, "field 'ivInventorytablenewSort2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_inventorytablenew_sort_2, "field 'llInventorytablenewSort2' and method 'onClick'");
    target.llInventorytablenewSort2 = Utils.castView(view, R.id.ll_inventorytablenew_sort_2, "field 'llInventorytablenewSort2'", LinearLayout.class);
    sort2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvInventorytablenew = Utils.findRequiredViewAsType(source, R.id.rv_inventorytablenew, "field 'rvInventorytablenew'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_inventorytablenew_merge, "field 'btnInventorytablenewMerge' and method 'onClick'");
    target.btnInventorytablenewMerge = Utils.castView(view, R.id.btn_inventorytablenew_merge, "field 'btnInventorytablenewMerge'", Button.class);
    mergeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.srlInventorytablenew = Utils.findRequiredViewAsType(source, R.id.srl_inventorytablenew, "field 'srlInventorytablenew'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    InventoryTableNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInventorytablenewSearch = null;
    target.tvInventorytablenewCategory = null;
    target.ivInventorytablenewSort1 = null;
    target.llInventorytablenewSort1 = null;
    target.ivInventorytablenewSort2 = null;
    target.llInventorytablenewSort2 = null;
    target.rvInventorytablenew = null;
    target.btnInventorytablenewMerge = null;
    target.srlInventorytablenew = null;

    // The anonymous listeners capture target, so removing them stops these views from keeping the
    // activity reachable.
    categoryView.setOnClickListener(null);
    categoryView = null;
    sort1View.setOnClickListener(null);
    sort1View = null;
    sort2View.setOnClickListener(null);
    sort2View = null;
    mergeView.setOnClickListener(null);
    mergeView = null;
  }
}
