/*
 * Connects XSTJActivity to its layout: the constructor looks up each view by ID in source, stores
 * it in the matching activity field, and gives ten clickable views a DebouncingOnClickListener
 * that forwards to onViewClicked. Those ten views are also kept here so unbind can detach their
 * listeners. unbind nulls every activity field the constructor set, which is why the activity's
 * network callbacks check srlXstj for null; a second call throws.
 */
package com.belvoro.mxj.ui.bddd;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class XSTJActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means bindings are already cleared.
   */
  private XSTJActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view; the same holds for the nine
   * fields below.
   */
  private View tvStartView;
  private View tvEndView;
  private View tvBenyueView;
  private View tvShangyueView;
  private View tvSearchView;
  private View llXiadanliangView;
  private View llDingdanjineView;
  private View llWeijiejineView;
  private View llYhjeView;
  private View llThjeView;

  /**
   * Searches the whole window by using its decor view as source.
   */
  public XSTJActivity_ViewBinding(XSTJActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public XSTJActivity_ViewBinding(final XSTJActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is absent from source, with a message naming the field and
    // method that needed it. The two date views are both stored in a field and given a click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_xstj_start, "field 'tvStart' and method 'onViewClicked'");
    target.tvStart = Utils.castView(view, R.id.tv_xstj_start, "field 'tvStart'", TextView.class);
    tvStartView = view;
    // DebouncingOnClickListener drops extra clicks that come in quick succession before calling
    // doClick; onViewClicked adds its own isFastClick check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xstj_end, "field 'tvEnd' and method 'onViewClicked'");
    target.tvEnd = Utils.castView(view, R.id.tv_xstj_end, "field 'tvEnd'", TextView.class);
    tvEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are looked up and cast to the declared type in one step; a view
    // of another type raises an exception naming the field.
    target.rvXstj = Utils.findRequiredViewAsType(source, R.id.rv_xstj, "field 'rvXstj'", RecyclerView.class);
    target.srlXstj = Utils.findRequiredViewAsType(source, R.id.srl_xstj, "field 'srlXstj'", SmartRefreshLayout.class);
    target.tv_xstj_xdl = Utils.findRequiredViewAsType(source, R.id.tv_xstj_xdl, "field 'tv_xstj_xdl'", TextView.class);
    target.tv_xstj_ddje = Utils.findRequiredViewAsType(source, R.id.tv_xstj_ddje, "field 'tv_xstj_ddje'", TextView.class);
    target.tv_xstj_wjje = Utils.findRequiredViewAsType(source, R.id.tv_xstj_wjje, "field 'tv_xstj_wjje'", TextView.class);
    target.iv_xstj_xiadanliang = Utils.findRequiredViewAsType(source, R.id.iv_xstj_xiadanliang, "field 'iv_xstj_xiadanliang'", ImageView.class);
    target.iv_xstj_dingdanjine = Utils.findRequiredViewAsType(source, R.id.iv_xstj_dingdanjine, "field 'iv_xstj_dingdanjine'", ImageView.class);
    target.iv_xstj_weijiejine = Utils.findRequiredViewAsType(source, R.id.iv_xstj_weijiejine, "field 'iv_xstj_weijiejine'", ImageView.class);
    target.rbXstjXdsj = Utils.findRequiredViewAsType(source, R.id.rb_xstj_xdsj, "field 'rbXstjXdsj'", RadioButton.class);
    target.rbXstjSdrq = Utils.findRequiredViewAsType(source, R.id.rb_xstj_sdrq, "field 'rbXstjSdrq'", RadioButton.class);
    target.rgXstjTimeType = Utils.findRequiredViewAsType(source, R.id.rg_xstj_time_type, "field 'rgXstjTimeType'", RadioGroup.class);
    target.ivXstjYhje = Utils.findRequiredViewAsType(source, R.id.iv_xstj_yhje, "field 'ivXstjYhje'", ImageView.class);
    target.ivXstjThje = Utils.findRequiredViewAsType(source, R.id.iv_xstj_thje, "field 'ivXstjThje'", ImageView.class);
    // The remaining views have no field in the activity, only a click handler, so the local
    // reference is stored here for unbind.
    view = Utils.findRequiredView(source, R.id.tv_xstj_benyue, "method 'onViewClicked'");
    tvBenyueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xstj_shangyue, "method 'onViewClicked'");
    tvShangyueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xstj_search, "method 'onViewClicked'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xstj_xiadanliang, "method 'onViewClicked'");
    llXiadanliangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xstj_dingdanjine, "method 'onViewClicked'");
    llDingdanjineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xstj_weijiejine, "method 'onViewClicked'");
    llWeijiejineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xstj_yhje, "method 'onViewClicked'");
    llYhjeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xstj_thje, "method 'onViewClicked'");
    llThjeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    XSTJActivity target = this.target;
    // Guards against a second unbind; target is cleared right after, so any later call trips this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code that still runs on the activity, such as its network callbacks, sees these
    // fields as null.
    target.tvStart = null;
    target.tvEnd = null;
    target.rvXstj = null;
    target.srlXstj = null;
    target.tv_xstj_xdl = null;
    target.tv_xstj_ddje = null;
    target.tv_xstj_wjje = null;
    target.iv_xstj_xiadanliang = null;
    target.iv_xstj_dingdanjine = null;
    target.iv_xstj_weijiejine = null;
    target.rbXstjXdsj = null;
    target.rbXstjSdrq = null;
    target.rgXstjTimeType = null;
    target.ivXstjYhje = null;
    target.ivXstjThje = null;

    // Removes each listener before dropping the reference, so the views no longer hold a path back
    // to target.
    tvStartView.setOnClickListener(null);
    tvStartView = null;
    tvEndView.setOnClickListener(null);
    tvEndView = null;
    tvBenyueView.setOnClickListener(null);
    tvBenyueView = null;
    tvShangyueView.setOnClickListener(null);
    tvShangyueView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    llXiadanliangView.setOnClickListener(null);
    llXiadanliangView = null;
    llDingdanjineView.setOnClickListener(null);
    llDingdanjineView = null;
    llWeijiejineView.setOnClickListener(null);
    llWeijiejineView = null;
    llYhjeView.setOnClickListener(null);
    llYhjeView = null;
    llThjeView.setOnClickListener(null);
    llThjeView = null;
  }
}
