package com.belvoro.mxj.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class BDDDXQAdapter2$TopViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; it is null after unbind(), which is the state a repeated
   * unbind() checks for.
   */
  private BDDDXQAdapter2.TopViewHolder target;

  @UiThread
  public BDDDXQAdapter2$TopViewHolder_ViewBinding(BDDDXQAdapter2.TopViewHolder target,
      View source) {
    // Stored before any lookup so that unbind() later nulls the fields of this same holder.
    this.target = target;

    // Every lookup throws, naming the field from its description string, when the id is absent
    // under source or the view is of another class, so the header layout must carry all twenty-six
    // ids.
    target.tvBdddxqOrderno = Utils.findRequiredViewAsType(source, R.id.tv_bdddxq_orderno, "field 'tvBdddxqOrderno'", TextView.class);
    target.tvBdddxqCopy = Utils.findRequiredViewAsType(source, R.id.tv_bdddxq_copy, "field 'tvBdddxqCopy'", TextView.class);
    target.tvKehuNameBdbdddxq = Utils.findRequiredViewAsType(source, R.id.tv_kehu_name_bdbdddxq, "field 'tvKehuNameBdbdddxq'", TextView.class);
    target.tvBdddxqFxdd = Utils.findRequiredViewAsType(source, R.id.tv_bdddxq_fxdd, "field 'tvBdddxqFxdd'", TextView.class);
    target.tvBdddxqIsprint = Utils.findRequiredViewAsType(source, R.id.tv_bdddxq_isprint, "field 'tvBdddxqIsprint'", TextView.class);
    target.tvPhoneBdbdddxq = Utils.findRequiredViewAsType(source, R.id.tv_phone_bdbdddxq, "field 'tvPhoneBdbdddxq'", TextView.class);
    target.tvBdddxqIsshare = Utils.findRequiredViewAsType(source, R.id.tv_bdddxq_isshare, "field 'tvBdddxqIsshare'", TextView.class);
    target.tvXiadanrenBdbdddxq = Utils.findRequiredViewAsType(source, R.id.tv_xiadanren_bdbdddxq, "field 'tvXiadanrenBdbdddxq'", TextView.class);
    target.tvPhone1Bdbdddxq = Utils.findRequiredViewAsType(source, R.id.tv_phone1_bdbdddxq, "field 'tvPhone1Bdbdddxq'", TextView.class);
    // llBdddxqIsShow1 and llBdddxqIsShow2 are the two sections the adapter hides when the stored
    // mode is BDGoodsExcle, showing llBdddxqNew in their place.
    target.llBdddxqIsShow1 = Utils.findRequiredViewAsType(source, R.id.ll_bdddxq_isShow1, "field 'llBdddxqIsShow1'", LinearLayout.class);
    target.tvSongdaTimeBdbdddxq = Utils.findRequiredViewAsType(source, R.id.tv_songda_time_bdbdddxq, "field 'tvSongdaTimeBdbdddxq'", TextView.class);
    // tvBdddxqJr and tvBdddxqMr swap filled and outlined green styles in the adapter depending on
    // whether the delivery date matches today's or the next day's formatted string.
    target.tvBdddxqJr = Utils.findRequiredViewAsType(source, R.id.tv_bdddxq_jr, "field 'tvBdddxqJr'", TextView.class);
    target.tvBdddxqMr = Utils.findRequiredViewAsType(source, R.id.tv_bdddxq_mr, "field 'tvBdddxqMr'", TextView.class);
    target.tvXiadanTimeBdbdddxq = Utils.findRequiredViewAsType(source, R.id.tv_xiadan_time_bdbdddxq, "field 'tvXiadanTimeBdbdddxq'", TextView.class);
    target.tvBdddxqXgxdsj = Utils.findRequiredViewAsType(source, R.id.tv_bdddxq_xgxdsj, "field 'tvBdddxqXgxdsj'", TextView.class);
    target.tvXiadanRemarksBdbdddxq = Utils.findRequiredViewAsType(source, R.id.tv_xiadan_remarks_bdbdddxq, "field 'tvXiadanRemarksBdbdddxq'", TextView.class);
    target.tvBdddxqXgbz = Utils.findRequiredViewAsType(source, R.id.tv_bdddxq_xgbz, "field 'tvBdddxqXgbz'", TextView.class);
    target.llBdddxqIsShow2 = Utils.findRequiredViewAsType(source, R.id.ll_bdddxq_isShow2, "field 'llBdddxqIsShow2'", LinearLayout.class);
    // The price, count, unit and tvBdddxqShowBjb views below are enabled or greyed out by the
    // adapter according to its keyboard flag.
    target.tvBdddxqShowPrice = Utils.findRequiredViewAsType(source, R.id.tv_bdddxq_show_price, "field 'tvBdddxqShowPrice'", TextView.class);
    target.tvBdddxqShowCount = Utils.findRequiredViewAsType(source, R.id.tv_bdddxq_show_count, "field 'tvBdddxqShowCount'", TextView.class);
    target.tvBdddxqShowUnit = Utils.findRequiredViewAsType(source, R.id.tv_bdddxq_show_unit, "field 'tvBdddxqShowUnit'", TextView.class);
    target.tvBdddxqShowBjb = Utils.findRequiredViewAsType(source, R.id.tv_bdddxq_show_bjb, "field 'tvBdddxqShowBjb'", TextView.class);
    // llBdddxqShowinfobtns wraps the show buttons and is hidden when the order status is "2".
    target.llBdddxqShowinfobtns = Utils.findRequiredViewAsType(source, R.id.ll_bdddxq_showinfobtns, "field 'llBdddxqShowinfobtns'", LinearLayout.class);
    target.tvBdddxqHint = Utils.findRequiredViewAsType(source, R.id.tv_bdddxq_hint, "field 'tvBdddxqHint'", TextView.class);
    target.llBdddxqNew = Utils.findRequiredViewAsType(source, R.id.ll_bdddxq_new, "field 'llBdddxqNew'", LinearLayout.class);
    // llBdddxqTop is the whole header; its click is forwarded with the holder's position read at
    // click time.
    target.llBdddxqTop = Utils.findRequiredViewAsType(source, R.id.ll_bdddxq_top, "field 'llBdddxqTop'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BDDDXQAdapter2.TopViewHolder target = this.target;
    // A second unbind() throws here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBdddxqOrderno = null;
    target.tvBdddxqCopy = null;
    target.tvKehuNameBdbdddxq = null;
    target.tvBdddxqFxdd = null;
    target.tvBdddxqIsprint = null;
    target.tvPhoneBdbdddxq = null;
    target.tvBdddxqIsshare = null;
    target.tvXiadanrenBdbdddxq = null;
    target.tvPhone1Bdbdddxq = null;
    target.llBdddxqIsShow1 = null;
    target.tvSongdaTimeBdbdddxq = null;
    target.tvBdddxqJr = null;
    target.tvBdddxqMr = null;
    target.tvXiadanTimeBdbdddxq = null;
    target.tvBdddxqXgxdsj = null;
    target.tvXiadanRemarksBdbdddxq = null;
    target.tvBdddxqXgbz = null;
    target.llBdddxqIsShow2 = null;
    target.tvBdddxqShowPrice = null;
    target.tvBdddxqShowCount = null;
    target.tvBdddxqShowUnit = null;
    target.tvBdddxqShowBjb = null;
    target.llBdddxqShowinfobtns = null;
    target.tvBdddxqHint = null;
    target.llBdddxqNew = null;
    target.llBdddxqTop = null;
  }
}
