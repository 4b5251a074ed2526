/*
 * Connects the settings screen's fields to views found under a given root view, and sends clicks
 * on the image, save and delete views to onViewClicked. The one-argument constructor uses the
 * activity's window decor view as that root. Each clickable view is kept in a field so unbind can
 * remove its listener. unbind also sets every bound field to null and can succeed only once.
 */
package com.belvoro.mxj.ui.TicketPrintTemplate;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class TicketPrintTemplateSettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which marks the binding as cleared.
   */
  private TicketPrintTemplateSettingActivity target;

  private View view7f0a04ce;

  private View view7f0a1008;

  private View view7f0a04cf;

  public TicketPrintTemplateSettingActivity_ViewBinding(
      TicketPrintTemplateSettingActivity target) {
    // Using the decor view as the root means lookups search the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  public TicketPrintTemplateSettingActivity_ViewBinding(
      final TicketPrintTemplateSettingActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws, with the given description naming the
    // field.
    target.etTopContent = Utils.findRequiredViewAsType(source, R.id.et_topContent_printtemplate_setting_ticket, "field 'etTopContent'", EditText.class);
    target.etBottomContent = Utils.findRequiredViewAsType(source, R.id.et_bottomContent_printtemplate_setting_ticket, "field 'etBottomContent'", EditText.class);
    target.etTopTitle = Utils.findRequiredViewAsType(source, R.id.et_topTitle_printtemplate_setting_ticket, "field 'etTopTitle'", EditText.class);
    target.rbIsTipSubtotal1 = Utils.findRequiredViewAsType(source, R.id.rb_isTipSubtotal1_printtemplate_setting_ticket, "field 'rbIsTipSubtotal1'", RadioButton.class);
    target.rbIsTipSubtotal2 = Utils.findRequiredViewAsType(source, R.id.rb_isTipSubtotal2_printtemplate_setting_ticket, "field 'rbIsTipSubtotal2'", RadioButton.class);
    target.rgIsTipSubtotal = Utils.findRequiredViewAsType(source, R.id.rg_isTipSubtotal_printtemplate_setting_ticket, "field 'rgIsTipSubtotal'", RadioGroup.class);
    // For clickable views the lookup and cast are split, so the same view can be stored, cast and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.iv_wxImg_printtemplate_setting_ticket, "field 'ivWxImg' and method 'onViewClicked'");
    target.ivWxImg = Utils.castView(view, R.id.iv_wxImg_printtemplate_setting_ticket, "field 'ivWxImg'", ImageView.class);
    view7f0a04ce = view;
    // ButterKnife's debouncing listener forwards a click only when it is not a rapid repeat.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_printtemplate_setting_ticket, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save_printtemplate_setting_ticket, "field 'tvSave'", TextView.class);
    view7f0a1008 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wxImg_printtemplate_setting_ticket_del, "field 'ivWxImgPrinttemplateSettingDel' and method 'onViewClicked'");
    target.ivWxImgPrinttemplateSettingDel = Utils.castView(view, R.id.iv_wxImg_printtemplate_setting_ticket_del, "field 'ivWxImgPrinttemplateSettingDel'", ImageView.class);
    view7f0a04cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TicketPrintTemplateSettingActivity target = this.target;
    // A second unbind throws instead of resetting fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset to null, so the activity sees null for these
    // views after unbinding.
    target.etTopContent = null;
    target.etBottomContent = null;
    target.etTopTitle = null;
    target.rbIsTipSubtotal1 = null;
    target.rbIsTipSubtotal2 = null;
    target.rgIsTipSubtotal = null;
    target.ivWxImg = null;
    target.tvSave = null;
    target.ivWxImgPrinttemplateSettingDel = null;

    // Listeners are removed so the views no longer reference the anonymous listeners, which
    // capture target.
    view7f0a04ce.setOnClickListener(null);
    view7f0a04ce = null;
    view7f0a1008.setOnClickListener(null);
    view7f0a1008 = null;
    view7f0a04cf.setOnClickListener(null);
    view7f0a04cf = null;
  }
}
