/*
 * Wires an AddCustomerActivity to its layout in the same way. The constructor resolves each
 * required view by id into the activity's fields and puts debouncing click listeners on five of
 * them. Four of those listeners forward the clicked view to OnClick(View), while the save button
 * calls onViewClicked() with no argument. The five clickable views are also held here so that
 * unbind() can clear the activity's fields and then detach each listener; a second call to
 * unbind() throws.
 */
package com.belvoro.mxj.ui.khgl;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class AddCustomerActivity_ViewBinding implements Unbinder {
  private AddCustomerActivity target;

  /**
   * Every one of these views is also stored in an activity field, but unbind() nulls that field
   * before clearing listeners, so these copies are the references it uses.
   */
  private View fjyClickView;
  private View groupClickView;
  private View saveClickView;
  private View cleanClickView;
  private View clean1ClickView;

  /**
   * Uses the decor view, so the content view must already be set or the required lookups throw.
   */
  public AddCustomerActivity_ViewBinding(AddCustomerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required and type-checked. A missing id, or a view of another class, throws
   * IllegalStateException naming the field, and fields assigned before the failure stay set.
   */
  public AddCustomerActivity_ViewBinding(final AddCustomerActivity target, View source) {
    this.target = target;

    View view;
    target.etAddcustomerName = Utils.findRequiredViewAsType(source, R.id.et_addcustomer_name, "field 'etAddcustomerName'", EditText.class);
    target.etAddcustomerPhone = Utils.findRequiredViewAsType(source, R.id.et_addcustomer_phone, "field 'etAddcustomerPhone'", EditText.class);
    target.idFlowlayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'idFlowlayout'", TagFlowLayout.class);
    target.llBdkhShow = Utils.findRequiredViewAsType(source, R.id.ll_bdkh_show, "field 'llBdkhShow'", LinearLayout.class);
    // Bound as TextView although the id has an et_ prefix; castView only checks that the inflated
    // view is a TextView, and an EditText would pass because it extends TextView.
    view = Utils.findRequiredView(source, R.id.et_addcustomer_fjy, "field 'etAddcustomerFjy' and method 'OnClick'");
    target.etAddcustomerFjy = Utils.castView(view, R.id.et_addcustomer_fjy, "field 'etAddcustomerFjy'", TextView.class);
    fjyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_addcustomer_group, "field 'etAddcustomerGroup' and method 'OnClick'");
    target.etAddcustomerGroup = Utils.castView(view, R.id.et_addcustomer_group, "field 'etAddcustomerGroup'", TextView.class);
    groupClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_addcustomer_save, "field 'btnAddcustomerSave' and method 'onViewClicked'");
    target.btnAddcustomerSave = Utils.castView(view, R.id.btn_addcustomer_save, "field 'btnAddcustomerSave'", Button.class);
    saveClickView = view;
    // Unlike the other four listeners, this one calls onViewClicked() without the view, so that
    // method cannot tell which view was tapped; here it fires only for the save button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.chbAddcustomerQked = Utils.findRequiredViewAsType(source, R.id.chb_addcustomer_qked, "field 'chbAddcustomerQked'", CheckBox.class);
    target.etAddcustomerQked = Utils.findRequiredViewAsType(source, R.id.et_addcustomer_qked, "field 'etAddcustomerQked'", EditText.class);
    target.llAddcustomerQked = Utils.findRequiredViewAsType(source, R.id.ll_addcustomer_qked, "field 'llAddcustomerQked'", LinearLayout.class);
    target.etAddcustomerAddress = Utils.findRequiredViewAsType(source, R.id.et_addcustomer_address, "field 'etAddcustomerAddress'", EditText.class);
    target.llAddcustomerAddress = Utils.findRequiredViewAsType(source, R.id.ll_addcustomer_address, "field 'llAddcustomerAddress'", LinearLayout.class);
    target.chbAddcustomerIsshow = Utils.findRequiredViewAsType(source, R.id.chb_addcustomer_isshow, "field 'chbAddcustomerIsshow'", CheckBox.class);
    target.llAddcustomerIsshow = Utils.findRequiredViewAsType(source, R.id.ll_addcustomer_isshow, "field 'llAddcustomerIsshow'", LinearLayout.class);
    target.rvAddcustomerBind = Utils.findRequiredViewAsType(source, R.id.rv_addcustomer_bind, "field 'rvAddcustomerBind'", RecyclerView.class);
    target.llAddcustomerBind = Utils.findRequiredViewAsType(source, R.id.ll_addcustomer_bind, "field 'llAddcustomerBind'", LinearLayout.class);
    target.etAddcustomerSort = Utils.findRequiredViewAsType(source, R.id.et_addcustomer_sort, "field 'etAddcustomerSort'", EditText.class);
    target.llAddcustomerBdkh = Utils.findRequiredViewAsType(source, R.id.ll_addcustomer_bdkh, "field 'llAddcustomerBdkh'", LinearLayout.class);
    target.etAddcustomerNamej = Utils.findRequiredViewAsType(source, R.id.et_addcustomer_namej, "field 'etAddcustomerNamej'", EditText.class);
    target.etAddcustomerDiscount = Utils.findRequiredViewAsType(source, R.id.et_addcustomer_discount, "field 'etAddcustomerDiscount'", EditText.class);
    // The two clean icons share OnClick with the fjy and group views, so OnClick has four possible
    // sources and receives the clicked view to separate them.
    view = Utils.findRequiredView(source, R.id.iv_addCustomer_clean, "field 'ivAddCustomerClean' and method 'OnClick'");
    target.ivAddCustomerClean = Utils.castView(view, R.id.iv_addCustomer_clean, "field 'ivAddCustomerClean'", ImageView.class);
    cleanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_addCustomer_clean1, "field 'ivAddCustomerClean1' and method 'OnClick'");
    target.ivAddCustomerClean1 = Utils.castView(view, R.id.iv_addCustomer_clean1, "field 'ivAddCustomerClean1'", ImageView.class);
    clean1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // This lookup comes last, so a failure on any earlier required view throws before this field
    // is assigned.
    target.llAddcustomerDiscount = Utils.findRequiredViewAsType(source, R.id.ll_addcustomer_discount, "field 'llAddcustomerDiscount'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddCustomerActivity target = this.target;
    // A null target means unbind() already ran. The field is cleared next so a repeated call fails
    // here, rather than dereferencing the listener fields that this call sets to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAddcustomerName = null;
    target.etAddcustomerPhone = null;
    target.idFlowlayout = null;
    target.llBdkhShow = null;
    target.etAddcustomerFjy = null;
    target.etAddcustomerGroup = null;
    target.btnAddcustomerSave = null;
    target.chbAddcustomerQked = null;
    target.etAddcustomerQked = null;
    target.llAddcustomerQked = null;
    target.etAddcustomerAddress = null;
    target.llAddcustomerAddress = null;
    target.chbAddcustomerIsshow = null;
    target.llAddcustomerIsshow = null;
    target.rvAddcustomerBind = null;
    target.llAddcustomerBind = null;
    target.etAddcustomerSort = null;
    target.llAddcustomerBdkh = null;
    target.etAddcustomerNamej = null;
    target.etAddcustomerDiscount = null;
    target.ivAddCustomerClean = null;
    target.ivAddCustomerClean1 = null;
    target.llAddcustomerDiscount = null;

    // Each listener is detached before its reference is dropped, because once the reference is
    // gone this binding can no longer reach the view to remove the listener.
    fjyClickView.setOnClickListener(null);
    fjyClickView = null;
    groupClickView.setOnClickListener(null);
    groupClickView = null;
    saveClickView.setOnClickListener(null);
    saveClickView = null;
    cleanClickView.setOnClickListener(null);
    cleanClickView = null;
    clean1ClickView.setOnClickListener(null);
    clean1ClickView = null;
  }
}
