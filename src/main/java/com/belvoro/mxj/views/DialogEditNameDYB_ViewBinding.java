package com.belvoro.mxj.views;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

/**
 * Binds the name-editing dialog's close icon, confirm text and four name inputs, each with its own
 * delete icon, into the dialog's fields. All six clickable views call the dialog's single onClick
 * through debouncing listeners. unbind() nulls the fields and removes every listener. Binding must
 * run on the inflated layout, and unbind() may run only once.
 */
public class DialogEditNameDYB_ViewBinding implements Unbinder {
  private DialogEditNameDYB target;

  /**
   * These hold the six clickable views only so unbind() can remove their listeners after the
   * dialog's own fields are cleared.
   */
  private View ivEditnamedybCloseView;
  private View tvEditnamedybConfirmView;
  private View ivEditnamedybDel1View;
  private View ivEditnamedybDel2View;
  private View ivEditnamedybDel3View;
  private View ivEditnamedybDel4View;

  public DialogEditNameDYB_ViewBinding(final DialogEditNameDYB target, View source) {
    this.target = target;

    View view;
    // The view is found and then cast; a missing id or a view of another type throws, naming the
    // field.
    view = Utils.findRequiredView(source, R.id.iv_editnamedyb_close, "field 'ivEditnamedybClose' and method 'onClick'");
    target.ivEditnamedybClose = Utils.castView(view, R.id.iv_editnamedyb_close, "field 'ivEditnamedybClose'", ImageView.class);
    ivEditnamedybCloseView = view;
    // Debouncing ignores quick repeat taps, so one tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The dialog gets the clicked view and tells close, confirm and the four delete icons
        // apart by its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_editnamedyb_confirm, "field 'tvEditnamedybConfirm' and method 'onClick'");
    target.tvEditnamedybConfirm = Utils.castView(view, R.id.tv_editnamedyb_confirm, "field 'tvEditnamedybConfirm'", TextView.class);
    tvEditnamedybConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Input 1 is paired with delete icon Del1 below; the same pattern repeats for inputs 2 to 4,
    // and the inputs get no listener here.
    target.etEditnamedyb1 = Utils.findRequiredViewAsType(source, R.id.et_editnamedyb_1, "field 'etEditnamedyb1'", EditText.class);
    // The delete icon ids spell Del with a capital D, so the layout ids must match that case.
    view = Utils.findRequiredView(source, R.id.iv_editnamedyb_Del1, "field 'ivEditnamedybDel1' and method 'onClick'");
    target.ivEditnamedybDel1 = Utils.castView(view, R.id.iv_editnamedyb_Del1, "field 'ivEditnamedybDel1'", ImageView.class);
    ivEditnamedybDel1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Second input and its delete icon, bound the same way as the first pair.
    target.etEditnamedyb2 = Utils.findRequiredViewAsType(source, R.id.et_editnamedyb_2, "field 'etEditnamedyb2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_editnamedyb_Del2, "field 'ivEditnamedybDel2' and method 'onClick'");
    target.ivEditnamedybDel2 = Utils.castView(view, R.id.iv_editnamedyb_Del2, "field 'ivEditnamedybDel2'", ImageView.class);
    ivEditnamedybDel2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Third input and its delete icon, the same way.
    target.etEditnamedyb3 = Utils.findRequiredViewAsType(source, R.id.et_editnamedyb_3, "field 'etEditnamedyb3'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_editnamedyb_Del3, "field 'ivEditnamedybDel3' and method 'onClick'");
    target.ivEditnamedybDel3 = Utils.castView(view, R.id.iv_editnamedyb_Del3, "field 'ivEditnamedybDel3'", ImageView.class);
    ivEditnamedybDel3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fourth input and its delete icon, the same way.
    target.etEditnamedyb4 = Utils.findRequiredViewAsType(source, R.id.et_editnamedyb_4, "field 'etEditnamedyb4'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_editnamedyb_Del4, "field 'ivEditnamedybDel4' and method 'onClick'");
    target.ivEditnamedybDel4 = Utils.castView(view, R.id.iv_editnamedyb_Del4, "field 'ivEditnamedybDel4'", ImageView.class);
    ivEditnamedybDel4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DialogEditNameDYB target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled first, so a repeated unbind() throws.
    this.target = null;

    target.ivEditnamedybClose = null;
    target.tvEditnamedybConfirm = null;
    target.etEditnamedyb1 = null;
    target.ivEditnamedybDel1 = null;
    target.etEditnamedyb2 = null;
    target.ivEditnamedybDel2 = null;
    target.etEditnamedyb3 = null;
    target.ivEditnamedybDel3 = null;
    target.etEditnamedyb4 = null;
    target.ivEditnamedybDel4 = null;

    // Each listener is cleared before its view reference is dropped, so none of the six views
    // calls into the dialog after unbind.
    ivEditnamedybCloseView.setOnClickListener(null);
    ivEditnamedybCloseView = null;
    tvEditnamedybConfirmView.setOnClickListener(null);
    tvEditnamedybConfirmView = null;
    ivEditnamedybDel1View.setOnClickListener(null);
    ivEditnamedybDel1View = null;
    ivEditnamedybDel2View.setOnClickListener(null);
    ivEditnamedybDel2View = null;
    ivEditnamedybDel3View.setOnClickListener(null);
    ivEditnamedybDel3View = null;
    ivEditnamedybDel4View.setOnClickListener(null);
    ivEditnamedybDel4View = null;
  }
}
