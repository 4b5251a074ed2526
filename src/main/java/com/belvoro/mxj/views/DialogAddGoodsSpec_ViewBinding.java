/*
 * Connects a DialogAddGoodsSpec instance to the views of an inflated layout and later releases
 * them. The constructor looks up each of twenty-six view ids in the source view, casts each one to
 * its expected widget type and stores it in the matching field of the target. unbind clears those
 * same twenty-six fields. The two calls must come in that order, and unbind may run only once per
 * binding: it nulls its own reference to the target first and throws on any repeat call.
 */
package com.belvoro.mxj.views;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class DialogAddGoodsSpec_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and kept until unbind. Once unbind has run it stays null, and that null
   * is the only record that the bindings were cleared.
   */
  private DialogAddGoodsSpec target;

  /**
   * Every lookup uses findRequiredViewAsType, so the source must contain a view with each id, of a
   * compatible type. The quoted field description is the text that helper puts into the exception
   * it raises when an id is missing.
   */
  public DialogAddGoodsSpec_ViewBinding(DialogAddGoodsSpec target, View source) {
    this.target = target;

    // Assignments run one after another. If one lookup throws, the constructor stops there:
    // earlier fields of the target are already set and later ones remain null.
    target.btnDialogTjspClose = Utils.findRequiredViewAsType(source, R.id.btn_dialog_tjsp_close, "field 'btnDialogTjspClose'", TextView.class);
    target.tvDialogTjspSave = Utils.findRequiredViewAsType(source, R.id.tv_dialog_tjsp_save, "field 'tvDialogTjspSave'", TextView.class);
    target.tvDialogTjspGoodsname = Utils.findRequiredViewAsType(source, R.id.tv_dialog_tjsp_goodsname, "field 'tvDialogTjspGoodsname'", TextView.class);
    target.tvDialogTjspBztype = Utils.findRequiredViewAsType(source, R.id.tv_dialog_tjsp_bztype, "field 'tvDialogTjspBztype'", TextView.class);
    target.etDialogTjspUnitprice = Utils.findRequiredViewAsType(source, R.id.et_dialog_tjsp_unitprice, "field 'etDialogTjspUnitprice'", EditText.class);
    // This is one of two TagFlowLayout fields; pitagDialogTjsp below is the other. Both are
    // widgets from the flowlayout library, not from the Android framework.
    target.tagDialogTjsp = Utils.findRequiredViewAsType(source, R.id.tag_dialog_tjsp, "field 'tagDialogTjsp'", TagFlowLayout.class);
    target.etDialogTjspCount = Utils.findRequiredViewAsType(source, R.id.et_dialog_tjsp_count, "field 'etDialogTjspCount'", EditText.class);
    target.tvDialogTjspCountunit = Utils.findRequiredViewAsType(source, R.id.tv_dialog_tjsp_countunit, "field 'tvDialogTjspCountunit'", TextView.class);
    target.llDialogTjspCount = Utils.findRequiredViewAsType(source, R.id.ll_dialog_tjsp_count, "field 'llDialogTjspCount'", LinearLayout.class);
    target.etDialogTjspWeight = Utils.findRequiredViewAsType(source, R.id.et_dialog_tjsp_weight, "field 'etDialogTjspWeight'", EditText.class);
    target.tvDialogTjspWeightunit = Utils.findRequiredViewAsType(source, R.id.tv_dialog_tjsp_weightunit, "field 'tvDialogTjspWeightunit'", TextView.class);
    target.llDialogTjspWeight = Utils.findRequiredViewAsType(source, R.id.ll_dialog_tjsp_weight, "field 'llDialogTjspWeight'", LinearLayout.class);
    target.etDialogTjspSpec = Utils.findRequiredViewAsType(source, R.id.et_dialog_tjsp_spec, "field 'etDialogTjspSpec'", EditText.class);
    target.tvDialogTjspSpecunit = Utils.findRequiredViewAsType(source, R.id.tv_dialog_tjsp_specunit, "field 'tvDialogTjspSpecunit'", TextView.class);
    target.llDialogTjspSpec = Utils.findRequiredViewAsType(source, R.id.ll_dialog_tjsp_spec, "field 'llDialogTjspSpec'", LinearLayout.class);
    target.tvDialogPriceunit = Utils.findRequiredViewAsType(source, R.id.tv_dialog_priceunit, "field 'tvDialogPriceunit'", TextView.class);
    target.llDialogTjspKeybord = Utils.findRequiredViewAsType(source, R.id.ll_dialog_tjsp_keybord, "field 'llDialogTjspKeybord'", LinearLayout.class);
    target.tvDialogTjspTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_tjsp_title, "field 'tvDialogTjspTitle'", TextView.class);
    target.tvDialogTjspText = Utils.findRequiredViewAsType(source, R.id.tv_dialog_tjsp_text, "field 'tvDialogTjspText'", TextView.class);
    target.tvDialogTjspEdittag = Utils.findRequiredViewAsType(source, R.id.tv_dialog_tjsp_edittag, "field 'tvDialogTjspEdittag'", TextView.class);
    target.etDialogTjspPinum = Utils.findRequiredViewAsType(source, R.id.et_dialog_tjsp_pinum, "field 'etDialogTjspPinum'", EditText.class);
    target.tvDialogTjspQupi = Utils.findRequiredViewAsType(source, R.id.tv_dialog_tjsp_qupi, "field 'tvDialogTjspQupi'", TextView.class);
    target.pitagDialogTjsp = Utils.findRequiredViewAsType(source, R.id.pitag_dialog_tjsp, "field 'pitagDialogTjsp'", TagFlowLayout.class);
    target.tvDialogTjspYwname = Utils.findRequiredViewAsType(source, R.id.tv_dialog_tjsp_ywname, "field 'tvDialogTjspYwname'", TextView.class);
    target.llDialogTjspYw = Utils.findRequiredViewAsType(source, R.id.ll_dialog_tjsp_yw, "field 'llDialogTjspYw'", LinearLayout.class);
    target.tvDialogTjspBluetooth = Utils.findRequiredViewAsType(source, R.id.tv_dialog_tjsp_bluetooth, "field 'tvDialogTjspBluetooth'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local first lets the method clear this.target before it touches the views, so a
    // second unbind call sees null and throws instead of clearing the fields again.
    DialogAddGoodsSpec target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field drops the dialog's references into the layout's view tree. Any code
    // in the dialog that reads these fields after unbind gets null.
    target.btnDialogTjspClose = null;
    target.tvDialogTjspSave = null;
    target.tvDialogTjspGoodsname = null;
    target.tvDialogTjspBztype = null;
    target.etDialogTjspUnitprice = null;
    target.tagDialogTjsp = null;
    target.etDialogTjspCount = null;
    target.tvDialogTjspCountunit = null;
    target.llDialogTjspCount = null;
    target.etDialogTjspWeight = null;
    target.tvDialogTjspWeightunit = null;
    target.llDialogTjspWeight = null;
    target.etDialogTjspSpec = null;
    target.tvDialogTjspSpecunit = null;
    target.llDialogTjspSpec = null;
    target.tvDialogPriceunit = null;
    target.llDialogTjspKeybord = null;
    target.tvDialogTjspTitle = null;
    target.tvDialogTjspText = null;
    target.tvDialogTjspEdittag = null;
    target.etDialogTjspPinum = null;
    target.tvDialogTjspQupi = null;
    target.pitagDialogTjsp = null;
    target.tvDialogTjspYwname = null;
    target.llDialogTjspYw = null;
    target.tvDialogTjspBluetooth = null;
  }
}
