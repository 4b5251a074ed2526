/*
 * Connects an activity's declared view fields to the views of its inflated layout by resource id,
 * and later disconnects them. Both constructors fill every field at once, so the layout must
 * already be set on the activity before binding. unbind() reverses this by nulling the same
 * fields. The target reference is the only state, and it makes a second unbind fail instead of
 * passing silently.
 */
package com.belvoro.mxj.ui.bddd;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GuiDangDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared at the start of unbind; a null value marks bindings that
   * have already been released.
   */
  private GuiDangDetailActivity target;

  /**
   * Searches from the window's decor view, so the whole activity hierarchy is covered, including
   * the content set by setContentView.
   */
  public GuiDangDetailActivity_ViewBinding(GuiDangDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view that holds these ids, which allows binding to a hierarchy other
   * than the window's.
   */
  public GuiDangDetailActivity_ViewBinding(GuiDangDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not the requested class;
    // the quoted text only names the field in that error message.
    target.tvGdddxqOrderno = Utils.findRequiredViewAsType(source, R.id.tv_gdddxq_orderno, "field 'tvGdddxqOrderno'", TextView.class);
    target.tvKehuNameGdddxq = Utils.findRequiredViewAsType(source, R.id.tv_kehu_name_gdddxq, "field 'tvKehuNameGdddxq'", TextView.class);
    target.tvPhoneGdddxq = Utils.findRequiredViewAsType(source, R.id.tv_phone_gdddxq, "field 'tvPhoneGdddxq'", TextView.class);
    target.tvXiadanrenGdddxq = Utils.findRequiredViewAsType(source, R.id.tv_xiadanren_gdddxq, "field 'tvXiadanrenGdddxq'", TextView.class);
    target.tvPhone1Gdddxq = Utils.findRequiredViewAsType(source, R.id.tv_phone1_gdddxq, "field 'tvPhone1Gdddxq'", TextView.class);
    target.tvSongdaTimeGdddxq = Utils.findRequiredViewAsType(source, R.id.tv_songda_time_gdddxq, "field 'tvSongdaTimeGdddxq'", TextView.class);
    target.tvXiadanTimeGdddxq = Utils.findRequiredViewAsType(source, R.id.tv_xiadan_time_gdddxq, "field 'tvXiadanTimeGdddxq'", TextView.class);
    target.tvXiadanRemarksGdddxq = Utils.findRequiredViewAsType(source, R.id.tv_xiadan_remarks_gdddxq, "field 'tvXiadanRemarksGdddxq'", TextView.class);
    // The three list views below are bound as RecyclerView, so the layout must declare that widget
    // class or the cast check fails.
    target.rvGdddxq = Utils.findRequiredViewAsType(source, R.id.rv_gdddxq, "field 'rvGdddxq'", RecyclerView.class);
    target.rvGdddxqRefund = Utils.findRequiredViewAsType(source, R.id.rv_gdddxq_refund, "field 'rvGdddxqRefund'", RecyclerView.class);
    target.llGdddxqRefund = Utils.findRequiredViewAsType(source, R.id.ll_gdddxq_refund, "field 'llGdddxqRefund'", LinearLayout.class);
    target.rvGdddxqPay = Utils.findRequiredViewAsType(source, R.id.rv_gdddxq_pay, "field 'rvGdddxqPay'", RecyclerView.class);
    target.llGdddxqPay = Utils.findRequiredViewAsType(source, R.id.ll_gdddxq_pay, "field 'llGdddxqPay'", LinearLayout.class);
    target.tvGdddxqDingdanPrice = Utils.findRequiredViewAsType(source, R.id.tv_gdddxq_dingdanPrice, "field 'tvGdddxqDingdanPrice'", TextView.class);
    target.tvGdddxqGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_gdddxq_goodsPrice, "field 'tvGdddxqGoodsPrice'", TextView.class);
    target.tvGdddxqYouhuiPrice = Utils.findRequiredViewAsType(source, R.id.tv_gdddxq_youhuiPrice, "field 'tvGdddxqYouhuiPrice'", TextView.class);
    target.tvGdddxqYifuPrice = Utils.findRequiredViewAsType(source, R.id.tv_gdddxq_yifuPrice, "field 'tvGdddxqYifuPrice'", TextView.class);
    target.tvGdddxqRefundPrice = Utils.findRequiredViewAsType(source, R.id.tv_gdddxq_refundPrice, "field 'tvGdddxqRefundPrice'", TextView.class);
    target.llGdddxqRefundPrice = Utils.findRequiredViewAsType(source, R.id.ll_gdddxq_refundPrice, "field 'llGdddxqRefundPrice'", LinearLayout.class);
    target.tvGdddxqQiankuanPrice = Utils.findRequiredViewAsType(source, R.id.tv_gdddxq_qiankuanPrice, "field 'tvGdddxqQiankuanPrice'", TextView.class);
    // The root layout and the refresh container are bound last, but since every lookup is
    // independent the order of these assignments has no effect.
    target.llRootGdddxq = Utils.findRequiredViewAsType(source, R.id.ll_root_gdddxq, "field 'llRootGdddxq'", LinearLayout.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local before it is cleared, so the field assignments below still
    // reach the activity.
    GuiDangDetailActivity target = this.target;
    // Calling unbind twice therefore throws here rather than clearing an already-cleared activity
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only field references are dropped; the views stay in the hierarchy, so nothing on screen
    // changes.
    target.tvGdddxqOrderno = null;
    target.tvKehuNameGdddxq = null;
    target.tvPhoneGdddxq = null;
    target.tvXiadanrenGdddxq = null;
    target.tvPhone1Gdddxq = null;
    target.tvSongdaTimeGdddxq = null;
    target.tvXiadanTimeGdddxq = null;
    target.tvXiadanRemarksGdddxq = null;
    target.rvGdddxq = null;
    target.rvGdddxqRefund = null;
    target.llGdddxqRefund = null;
    target.rvGdddxqPay = null;
    target.llGdddxqPay = null;
    target.tvGdddxqDingdanPrice = null;
    target.tvGdddxqGoodsPrice = null;
    target.tvGdddxqYouhuiPrice = null;
    target.tvGdddxqYifuPrice = null;
    target.tvGdddxqRefundPrice = null;
    target.llGdddxqRefundPrice = null;
    target.tvGdddxqQiankuanPrice = null;
    target.llRootGdddxq = null;
    target.srl = null;
  }
}
