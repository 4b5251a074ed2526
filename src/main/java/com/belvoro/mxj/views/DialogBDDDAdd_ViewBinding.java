/*
 * Binds the search field, speech icon, goods list, refresh layout and custom-entry text of a
 * DialogBDDDAdd, and routes clicks on the speech icon and the custom-entry text to the dialog's
 * onViewClicked. It keeps its own references to the two clickable views so unbind can detach their
 * listeners. Unbind nulls every bound field, removes both listeners, and throws on a second call.
 */
package com.belvoro.mxj.views;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DialogBDDDAdd_ViewBinding implements Unbinder {
  private DialogBDDDAdd target;

  /**
   * Kept separately from the target's fields so the click listener can still be removed after
   * those fields are nulled.
   */
  private View ivSpeechView;

  private View tvBdddAddDialogCustomView;

  public DialogBDDDAdd_ViewBinding(final DialogBDDDAdd target, View source) {
    this.target = target;

    target.etBdddAddDialogSearchgoods = Utils.findRequiredViewAsType(source, R.id.et_bddd_add_dialog_searchgoods, "field 'etBdddAddDialogSearchgoods'", EditText.class);
    // Found as a plain View first, because the same view is both cast into the field and given a
    // click listener.
    View view = Utils.findRequiredView(source, R.id.iv_speech, "field 'ivSpeech' and method 'onViewClicked'");
    target.ivSpeech = Utils.castView(view, R.id.iv_speech, "field 'ivSpeech'", ImageView.class);
    ivSpeechView = view;
    // The debouncing listener drops rapid repeat clicks. Both clickable views call the same
    // onViewClicked, which must tell them apart by the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvBdddAddDialogGoodslist = Utils.findRequiredViewAsType(source, R.id.rv_bddd_add_dialog_goodslist, "field 'rvBdddAddDialogGoodslist'", RecyclerView.class);
    target.srlBdddAddDialogGoodslist = Utils.findRequiredViewAsType(source, R.id.srl_bddd_add_dialog_goodslist, "field 'srlBdddAddDialogGoodslist'", SmartRefreshLayout.class);
    // Reuses the local variable for the second clickable view; the first one is already saved in
    // ivSpeechView.
    view = Utils.findRequiredView(source, R.id.tv_bddd_add_dialog_custom, "field 'tvBdddAddDialogCustom' and method 'onViewClicked'");
    target.tvBdddAddDialogCustom = Utils.castView(view, R.id.tv_bddd_add_dialog_custom, "field 'tvBdddAddDialogCustom'", TextView.class);
    tvBdddAddDialogCustomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DialogBDDDAdd target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etBdddAddDialogSearchgoods = null;
    target.ivSpeech = null;
    target.rvBdddAddDialogGoodslist = null;
    target.srlBdddAddDialogGoodslist = null;
    target.tvBdddAddDialogCustom = null;

    // Removing the listeners stops these views from calling back into a dialog that has been
    // unbound.
    ivSpeechView.setOnClickListener(null);
    ivSpeechView = null;
    tvBdddAddDialogCustomView.setOnClickListener(null);
    tvBdddAddDialogCustomView = null;
  }
}
