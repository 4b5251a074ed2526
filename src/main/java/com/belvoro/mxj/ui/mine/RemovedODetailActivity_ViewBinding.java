/*
 * Connects RemovedODetailActivity's annotated view fields to the views of a layout and later
 * releases them. Construction looks up each view by resource id, checks it against the field's
 * type and stores it on the activity; unbind drops the activity reference and nulls every field
 * again. One instance covers one binding: unbind is meant to follow construction once, and a
 * second call throws.
 */
package com.belvoro.mxj.ui.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RemovedODetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are set; it becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  private RemovedODetailActivity target;

  /**
   * Uses the activity window's decor view as the search root, so any view in the whole window
   * hierarchy can be found.
   */
  public RemovedODetailActivity_ViewBinding(RemovedODetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws, naming the field given in the quoted string, if the id is
   * absent under source or the view is not of the stated type, so source must hold all twenty-two
   * ids.
   */
  public RemovedODetailActivity_ViewBinding(RemovedODetailActivity target, View source) {
    this.target = target;

    target.tvGdddxqOrderno = Utils.findRequiredViewAsType(source, R.id.tv_gdddxq_orderno, "field 'tvGdddxqOrderno'", TextView.class);
    target.tvKehuNameGdddxq = Utils.findRequiredViewAsType(source, R.id.tv_kehu_name_gdddxq, "field 'tvKehuNameGdddxq'", TextView.class);
    target.tvPhoneGdddxq = Utils.findRequiredViewAsType(source, R.id.tv_phone_gdddxq, "field 'tvPhoneGdddxq'", TextView.class);
    target.tvXiadanrenGdddxq = Utils.findRequiredViewAsType(source, R.id.tv_xiadanren_gdddxq, "field 'tvXiadanrenGdddxq'", TextView.class);
    target.tvPhone1Gdddxq = Utils.findRequiredViewAsType(source, R.id.tv_phone1_gdddxq, "field 'tvPhone1Gdddxq'", TextView.class);
    target.tvSongdaTimeGdddxq = Utils.findRequiredViewAsType(source, R.id.tv_songda_time_gdddxq, "field 'tvSongdaTimeGdddxq'", TextView.class);
    target.tvXiadanTimeGdddxq = Utils.findRequiredViewAsType(source, R.id.tv_xiadan_time_gdddxq, "field 'tvXiadanTimeGdddxq'", TextView.class);
    target.tvXiadanRemarksGdddxq = Utils.findRequiredViewAsType(source, R.id.tv_xiadan_remarks_gdddxq, "field 'tvXiadanRemarksGdddxq'", TextView.class);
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
    target.llRootGdddxq = Utils.findRequiredViewAsType(source, R.id.ll_root_gdddxq, "field 'llRootGdddxq'", LinearLayout.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RemovedODetailActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here; a field added there needs a matching line
    // here to be released.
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
