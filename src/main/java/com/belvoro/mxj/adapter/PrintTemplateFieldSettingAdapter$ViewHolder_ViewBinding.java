/*
 * Binds the thirteen view fields of a PrintTemplateFieldSettingAdapter.ViewHolder to views found
 * by id in one row, and clears them again. The constructor performs every lookup immediately, so a
 * missing or mistyped id fails when the holder is created, not later during a bind. unbind
 * releases the holder and nulls the same fields in the same order, and a second call throws.
 */
package com.belvoro.mxj.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class PrintTemplateFieldSettingAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It is nulled by unbind, and that null marks the binding as cleared.
   */
  private PrintTemplateFieldSettingAdapter.ViewHolder target;

  @UiThread
  public PrintTemplateFieldSettingAdapter$ViewHolder_ViewBinding(PrintTemplateFieldSettingAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup casts the found view to the class passed. The quoted field name only serves
    // Butter Knife's error message when the id is absent or has another type.
    target.tvItemZdydymbzdCode = Utils.findRequiredViewAsType(source, R.id.tv_item_zdydymbzd_code, "field 'tvItemZdydymbzdCode'", TextView.class);
    target.tvItemZdydymbzdYname = Utils.findRequiredViewAsType(source, R.id.tv_item_zdydymbzd_yname, "field 'tvItemZdydymbzdYname'", TextView.class);
    // The name, sort and size boxes are bound as EditText, so the adapter can both set their text
    // and attach focus listeners.
    target.etItemZdydymbzdName = Utils.findRequiredViewAsType(source, R.id.et_item_zdydymbzd_name, "field 'etItemZdydymbzdName'", EditText.class);
    target.tvItemZdydymbzdType = Utils.findRequiredViewAsType(source, R.id.tv_item_zdydymbzd_type, "field 'tvItemZdydymbzdType'", TextView.class);
    target.tvItemZdydymbzdIssort = Utils.findRequiredViewAsType(source, R.id.tv_item_zdydymbzd_issort, "field 'tvItemZdydymbzdIssort'", TextView.class);
    target.etItemZdydymbzdSort = Utils.findRequiredViewAsType(source, R.id.et_item_zdydymbzd_sort, "field 'etItemZdydymbzdSort'", EditText.class);
    target.tvItemZdydymbzdIsblod = Utils.findRequiredViewAsType(source, R.id.tv_item_zdydymbzd_isblod, "field 'tvItemZdydymbzdIsblod'", TextView.class);
    target.tvItemZdydymbzdIsshow = Utils.findRequiredViewAsType(source, R.id.tv_item_zdydymbzd_isshow, "field 'tvItemZdydymbzdIsshow'", TextView.class);
    target.etItemZdydymbzdSize = Utils.findRequiredViewAsType(source, R.id.et_item_zdydymbzd_size, "field 'etItemZdydymbzdSize'", EditText.class);
    target.tvItemZdydymbzdLocation = Utils.findRequiredViewAsType(source, R.id.tv_item_zdydymbzd_location, "field 'tvItemZdydymbzdLocation'", TextView.class);
    // The three LinearLayouts are the click areas used by the adapter: the whole row, the bold
    // toggle and the show toggle.
    target.llItemZdydymbzd = Utils.findRequiredViewAsType(source, R.id.ll_item_zdydymbzd, "field 'llItemZdydymbzd'", LinearLayout.class);
    target.llItemZdydymbzdIsblod = Utils.findRequiredViewAsType(source, R.id.ll_item_zdydymbzd_isblod, "field 'llItemZdydymbzdIsblod'", LinearLayout.class);
    target.llItemZdydymbzdIsshow = Utils.findRequiredViewAsType(source, R.id.ll_item_zdydymbzd_isshow, "field 'llItemZdydymbzdIsshow'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrintTemplateFieldSettingAdapter.ViewHolder target = this.target;
    // Guards against clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views once the binding is
    // released.
    target.tvItemZdydymbzdCode = null;
    target.tvItemZdydymbzdYname = null;
    target.etItemZdydymbzdName = null;
    target.tvItemZdydymbzdType = null;
    target.tvItemZdydymbzdIssort = null;
    target.etItemZdydymbzdSort = null;
    target.tvItemZdydymbzdIsblod = null;
    target.tvItemZdydymbzdIsshow = null;
    target.etItemZdydymbzdSize = null;
    target.tvItemZdydymbzdLocation = null;
    target.llItemZdydymbzd = null;
    target.llItemZdydymbzdIsblod = null;
    target.llItemZdydymbzdIsshow = null;
  }
}
