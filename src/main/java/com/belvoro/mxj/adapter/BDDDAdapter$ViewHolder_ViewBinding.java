/*
 * Connects each widget field of a BDDDAdapter.ViewHolder to a child of its inflated row view, and
 * later releases those references. ButterKnife.bind in the holder's constructor finds this class
 * by the holder's binary name plus the _ViewBinding suffix, then runs the constructor, which fills
 * the fields in place. The binding keeps the holder in target until unbind clears both the field
 * references and target. Because of that, one instance can be unbound only once.
 */
package com.belvoro.mxj.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class BDDDAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is non-null from construction until unbind, and a null value marks the
   * binding as already released.
   */
  private BDDDAdapter.ViewHolder target;

  /**
   * Looks up every id once, at binding time. A row layout missing any of these ids therefore fails
   * when the holder is created, not later when it is bound to data.
   */
  public BDDDAdapter$ViewHolder_ViewBinding(BDDDAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view is not
    // of the given class. The quoted field text is used only in that error message.
    target.itemTvBdddName = Utils.findRequiredViewAsType(source, R.id.item_tv_bddd_name, "field 'itemTvBdddName'", TextView.class);
    target.item_tv_bddd_isPrint = Utils.findRequiredViewAsType(source, R.id.item_tv_bddd_isPrint, "field 'item_tv_bddd_isPrint'", TextView.class);
    target.itemTvBdddXiaDanRen = Utils.findRequiredViewAsType(source, R.id.item_tv_bddd_xiadanren, "field 'itemTvBdddXiaDanRen'", TextView.class);
    target.itemTvBdddPhone = Utils.findRequiredViewAsType(source, R.id.item_tv_bddd_phone, "field 'itemTvBdddPhone'", TextView.class);
    target.itemTvBdddSongDaTime = Utils.findRequiredViewAsType(source, R.id.item_tv_bddd_songdatime, "field 'itemTvBdddSongDaTime'", TextView.class);
    target.itemTvBdddDDStatus = Utils.findRequiredViewAsType(source, R.id.item_tv_bddd_ddstatus, "field 'itemTvBdddDDStatus'", TextView.class);
    target.itemTvBdddPayStatus = Utils.findRequiredViewAsType(source, R.id.item_tv_bddd_paystatus, "field 'itemTvBdddPayStatus'", TextView.class);
    target.itemTvBdddXiaDanTime = Utils.findRequiredViewAsType(source, R.id.item_tv_bddd_xiadantime, "field 'itemTvBdddXiaDanTime'", TextView.class);
    target.itemTvBdddPrintXiaoPiao = Utils.findRequiredViewAsType(source, R.id.item_tv_bddd_print_xiaopiao, "field 'itemTvBdddPrintXiaoPiao'", TextView.class);
    target.itemTvBdddPrint = Utils.findRequiredViewAsType(source, R.id.item_tv_bddd_print, "field 'itemTvBdddPrint'", TextView.class);
    target.itemTvBdddDelete = Utils.findRequiredViewAsType(source, R.id.item_tv_bddd_delete, "field 'itemTvBdddDelete'", TextView.class);
    // The bottom view is typed as a plain View, so findRequiredView is used and no class check is
    // done.
    target.itemTvBdddBottom = Utils.findRequiredView(source, R.id.item_tv_bddd_bottom, "field 'itemTvBdddBottom'");
    target.item_llayout_ddxx = Utils.findRequiredViewAsType(source, R.id.item_llayout_ddxx, "field 'item_llayout_ddxx'", LinearLayout.class);
    target.itemTvBdddZdyprint = Utils.findRequiredViewAsType(source, R.id.item_tv_bddd_zdyprint, "field 'itemTvBdddZdyprint'", TextView.class);
    target.itemTvBdddSharestatus = Utils.findRequiredViewAsType(source, R.id.item_tv_bddd_sharestatus, "field 'itemTvBdddSharestatus'", TextView.class);
    target.itemTvBdddPrintAgine = Utils.findRequiredViewAsType(source, R.id.item_tv_bddd_print_agine, "field 'itemTvBdddPrintAgine'", TextView.class);
    target.itemTvBdddGd = Utils.findRequiredViewAsType(source, R.id.item_tv_bddd_gd, "field 'itemTvBdddGd'", TextView.class);
    target.ivItemBdddIscheckd = Utils.findRequiredViewAsType(source, R.id.iv_item_bddd_ischeckd, "field 'ivItemBdddIscheckd'", ImageView.class);
    target.itemTvBdddPrintLyxiaopiao = Utils.findRequiredViewAsType(source, R.id.item_tv_bddd_print_lyxiaopiao, "field 'itemTvBdddPrintLyxiaopiao'", TextView.class);
    target.itemTvBdddSlprint = Utils.findRequiredViewAsType(source, R.id.item_tv_bddd_slprint, "field 'itemTvBdddSlprint'", TextView.class);
    target.itemTvBdddSource = Utils.findRequiredViewAsType(source, R.id.item_tv_bddd_source, "field 'itemTvBdddSource'", TextView.class);
    target.itemTvBdddCanclesd = Utils.findRequiredViewAsType(source, R.id.item_tv_bddd_canclesd, "field 'itemTvBdddCanclesd'", TextView.class);
  }

  @Override
  public void unbind() {
    BDDDAdapter.ViewHolder target = this.target;
    // A second unbind call finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the check above trips on any later call even though
    // the holder itself is still referenced through the local variable.
    this.target = null;

    // Nulling every field drops the holder's references to the row's child views. The holder must
    // not use these fields after unbind.
    target.itemTvBdddName = null;
    target.item_tv_bddd_isPrint = null;
    target.itemTvBdddXiaDanRen = null;
    target.itemTvBdddPhone = null;
    target.itemTvBdddSongDaTime = null;
    target.itemTvBdddDDStatus = null;
    target.itemTvBdddPayStatus = null;
    target.itemTvBdddXiaDanTime = null;
    target.itemTvBdddPrintXiaoPiao = null;
    target.itemTvBdddPrint = null;
    target.itemTvBdddDelete = null;
    target.itemTvBdddBottom = null;
    target.item_llayout_ddxx = null;
    target.itemTvBdddZdyprint = null;
    target.itemTvBdddSharestatus = null;
    target.itemTvBdddPrintAgine = null;
    target.itemTvBdddGd = null;
    target.ivItemBdddIscheckd = null;
    target.itemTvBdddPrintLyxiaopiao = null;
    target.itemTvBdddSlprint = null;
    target.itemTvBdddSource = null;
    target.itemTvBdddCanclesd = null;
  }
}
