/*
 * Links the TicketPrintTemplateFieldSettingAdapter.ViewHolder fields to the views of one inflated
 * row, and clears them again in unbind. ButterKnife.bind in the ViewHolder constructor creates
 * this binding with the holder and its item view. unbind can succeed only once per instance.
 */
package com.belvoro.mxj.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class TicketPrintTemplateFieldSettingAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind. It is null afterwards, which marks this binding as spent.
   */
  private TicketPrintTemplateFieldSettingAdapter.ViewHolder target;

  public TicketPrintTemplateFieldSettingAdapter$ViewHolder_ViewBinding(TicketPrintTemplateFieldSettingAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires the id to exist under source and to have the given view type. Otherwise
    // findRequiredViewAsType throws, and the quoted field text names the field in that error.
    target.tvItemticket_zdydymbzdCode = Utils.findRequiredViewAsType(source, R.id.tv_item_ticket_zdydymbzd_code, "field 'tvItemticket_zdydymbzdCode'", TextView.class);
    target.tvItemticket_zdydymbzdYname = Utils.findRequiredViewAsType(source, R.id.tv_item_ticket_zdydymbzd_yname, "field 'tvItemticket_zdydymbzdYname'", TextView.class);
    target.etItemticket_zdydymbzdName = Utils.findRequiredViewAsType(source, R.id.et_item_ticket_zdydymbzd_name, "field 'etItemticket_zdydymbzdName'", EditText.class);
    target.tvItemticket_zdydymbzdType = Utils.findRequiredViewAsType(source, R.id.tv_item_ticket_zdydymbzd_type, "field 'tvItemticket_zdydymbzdType'", TextView.class);
    target.etItemticket_zdydymbzdSort = Utils.findRequiredViewAsType(source, R.id.et_item_ticket_zdydymbzd_sort, "field 'etItemticket_zdydymbzdSort'", EditText.class);
    target.tvItemticket_zdydymbzdIsshow = Utils.findRequiredViewAsType(source, R.id.tv_item_ticket_zdydymbzd_isshow, "field 'tvItemticket_zdydymbzdIsshow'", TextView.class);
    target.tvItemticket_zdydymbzdSize = Utils.findRequiredViewAsType(source, R.id.tv_item_ticket_zdydymbzd_size, "field 'tvItemticket_zdydymbzdSize'", TextView.class);
    // The row container is bound as a LinearLayout, matching the holder field type that
    // onBindViewHolder stripes.
    target.llItemticket_zdydymbzd = Utils.findRequiredViewAsType(source, R.id.ll_item_ticket_zdydymbzd, "field 'llItemticket_zdydymbzd'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TicketPrintTemplateFieldSettingAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of passing silently, because target is nulled before the
    // fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemticket_zdydymbzdCode = null;
    target.tvItemticket_zdydymbzdYname = null;
    target.etItemticket_zdydymbzdName = null;
    target.tvItemticket_zdydymbzdType = null;
    target.etItemticket_zdydymbzdSort = null;
    target.tvItemticket_zdydymbzdIsshow = null;
    target.tvItemticket_zdydymbzdSize = null;
    target.llItemticket_zdydymbzd = null;
  }
}
