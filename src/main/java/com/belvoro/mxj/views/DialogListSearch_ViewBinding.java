/*
 * ButterKnife binding that fills DialogListSearch's seven view fields from the inflated layout and
 * clears them again. The constructor runs when DialogListSearch calls ButterKnife.bind, and each
 * lookup throws if its id is absent or its view has another type. unbind may run only once.
 */
package com.belvoro.mxj.views;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class DialogListSearch_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null marks the bindings as cleared.
   */
  private DialogListSearch target;

  public DialogListSearch_ViewBinding(DialogListSearch target, View source) {
    this.target = target;

    // The quoted text names the field in the exception message when the view is missing or of the
    // wrong type.
    target.tvTitleDialogConnectPrinter = Utils.findRequiredViewAsType(source, R.id.tv_title_dialog_connect_printer, "field 'tvTitleDialogConnectPrinter'", TextView.class);
    target.ivCreateShebeiClose = Utils.findRequiredViewAsType(source, R.id.iv_createShebei_close, "field 'ivCreateShebeiClose'", ImageView.class);
    target.etDialogTcSearch = Utils.findRequiredViewAsType(source, R.id.et_dialog_tc_search, "field 'etDialogTcSearch'", EditText.class);
    target.llDialogTcSearch = Utils.findRequiredViewAsType(source, R.id.ll_dialog_tc_search, "field 'llDialogTcSearch'", LinearLayout.class);
    target.rvPrinter = Utils.findRequiredViewAsType(source, R.id.rv_printer, "field 'rvPrinter'", RecyclerView.class);
    target.ivIncludeNoData = Utils.findRequiredViewAsType(source, R.id.iv_include_noData, "field 'ivIncludeNoData'", ImageView.class);
    target.tvCreateShebeiConfirm = Utils.findRequiredViewAsType(source, R.id.tv_createShebei_confirm, "field 'tvCreateShebeiConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogListSearch target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the popup's references to its views.
    target.tvTitleDialogConnectPrinter = null;
    target.ivCreateShebeiClose = null;
    target.etDialogTcSearch = null;
    target.llDialogTcSearch = null;
    target.rvPrinter = null;
    target.ivIncludeNoData = null;
    target.tvCreateShebeiConfirm = null;
  }
}
