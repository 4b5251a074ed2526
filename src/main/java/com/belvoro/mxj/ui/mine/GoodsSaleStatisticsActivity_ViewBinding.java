/*
 * Connects the goods sales statistics screen's widgets to GoodsSaleStatisticsActivity fields and
 * routes thirteen clickable views to its one onClick method. Construction resolves each required
 * id from the source view and casts it to the field's widget type. It attaches a debounced
 * listener that forwards the tapped view, and records every clicked view in this object. Four
 * views, the start, end, fl and kh TextViews, are both fields and click targets. Nine others are
 * click-only and reach the activity solely through onClick. unbind() reverses all of this exactly
 * once.
 */
package com.belvoro.mxj.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsSaleStatisticsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind() nulls it first, so calling unbind() twice throws instead of
   * repeating the cleanup.
   */
  private GoodsSaleStatisticsActivity target;

  /**
   * Thirteen references, one per listener attached in the constructor, held so unbind() can detach
   * each one. Adding a click binding means adding a field here and a matching cleanup in unbind().
   */
  private View tvSpxstjStartClickView;
  private View tvSpxstjEndClickView;
  private View tvSpxstjFlClickView;
  private View tvSpxstjKhClickView;
  private View ibtnSpxstjBackClickView;
  private View tvSpxstjCancleClickView;
  private View tvSpxstjSearchClickView;
  private View llSpxstjChlClickView;
  private View llSpxstjPjdjClickView;
  private View llSpxstjZjeClickView;
  private View tvSpxstjSearch1ClickView;
  private View tvSpxstjDaochuClickView;
  private View ibtnSpxstjScreenClickView;

  /**
   * Looks views up from the decor view, so the layout must be set on the window before this runs.
   * Otherwise the first required lookup throws.
   */
  public GoodsSaleStatisticsActivity_ViewBinding(GoodsSaleStatisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsSaleStatisticsActivity_ViewBinding(final GoodsSaleStatisticsActivity target,
      View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class fails the whole binding at
    // construction, not later when the field is used.
    target.etSpxstjSeatch = Utils.findRequiredViewAsType(source, R.id.et_spxstj_seatch, "field 'etSpxstjSeatch'", EditText.class);
    View view;
    // Found once and reused: it is cast to TextView for the field and also given the click
    // listener, so the field and the click target are the same object.
    view = Utils.findRequiredView(source, R.id.tv_spxstj_start, "field 'tvSpxstjStart' and method 'onClick'");
    target.tvSpxstjStart = Utils.castView(view, R.id.tv_spxstj_start, "field 'tvSpxstjStart'", TextView.class);
    tvSpxstjStartClickView = view;
    // Each listener hands the tapped view to onClick, so onClick has to branch on the view's id.
    // The debouncing base class ignores a second tap that lands before it re-enables, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_spxstj_end, "field 'tvSpxstjEnd' and method 'onClick'");
    target.tvSpxstjEnd = Utils.castView(view, R.id.tv_spxstj_end, "field 'tvSpxstjEnd'", TextView.class);
    tvSpxstjEndClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three ImageViews are bound as plain fields only. The clicks for their rows come from
    // the ll_spxstj_* containers bound further down.
    target.ivSpxstjChl = Utils.findRequiredViewAsType(source, R.id.iv_spxstj_chl, "field 'ivSpxstjChl'", ImageView.class);
    target.ivSpxstjPjdj = Utils.findRequiredViewAsType(source, R.id.iv_spxstj_pjdj, "field 'ivSpxstjPjdj'", ImageView.class);
    target.ivSpxstjZje = Utils.findRequiredViewAsType(source, R.id.iv_spxstj_zje, "field 'ivSpxstjZje'", ImageView.class);
    target.rvSpxstj = Utils.findRequiredViewAsType(source, R.id.rv_spxstj, "field 'rvSpxstj'", RecyclerView.class);
    target.srlSpxstj = Utils.findRequiredViewAsType(source, R.id.srl_spxstj, "field 'srlSpxstj'", SmartRefreshLayout.class);
    target.tvSpxstjMoney = Utils.findRequiredViewAsType(source, R.id.tv_spxstj_money, "field 'tvSpxstjMoney'", TextView.class);
    target.etSpxstjSeatchKh = Utils.findRequiredViewAsType(source, R.id.et_spxstj_seatch_kh, "field 'etSpxstjSeatchKh'", EditText.class);
    target.tvSpxstjChl = Utils.findRequiredViewAsType(source, R.id.tv_spxstj_chl, "field 'tvSpxstjChl'", TextView.class);
    // The radio group is bound without a click listener here. Any reaction to its selection must
    // be set up by the activity itself.
    target.rgSpxstjTimeType = Utils.findRequiredViewAsType(source, R.id.rg_spxstj_time_type, "field 'rgSpxstjTimeType'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_spxstj_fl, "field 'tvSpxstjFl' and method 'onClick'");
    target.tvSpxstjFl = Utils.castView(view, R.id.tv_spxstj_fl, "field 'tvSpxstjFl'", TextView.class);
    tvSpxstjFlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_spxstj_kh, "field 'tvSpxstjKh' and method 'onClick'");
    target.tvSpxstjKh = Utils.castView(view, R.id.tv_spxstj_kh, "field 'tvSpxstjKh'", TextView.class);
    tvSpxstjKhClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here to the end of the constructor, bindings are click-only: the description names just
    // the method, and the activity holds no field for these views.
    view = Utils.findRequiredView(source, R.id.ibtn_spxstj_back, "method 'onClick'");
    ibtnSpxstjBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_spxstj_cancle, "method 'onClick'");
    tvSpxstjCancleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_spxstj_search, "method 'onClick'");
    tvSpxstjSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three ll_spxstj_* rows pair with the ivSpxstj* images above. A tap on the row, not on
    // the image, is what reaches onClick.
    view = Utils.findRequiredView(source, R.id.ll_spxstj_chl, "method 'onClick'");
    llSpxstjChlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_spxstj_pjdj, "method 'onClick'");
    llSpxstjPjdjClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_spxstj_zje, "method 'onClick'");
    llSpxstjZjeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_spxstj_search1, "method 'onClick'");
    tvSpxstjSearch1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_spxstj_daochu, "method 'onClick'");
    tvSpxstjDaochuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_spxstj_screen, "method 'onClick'");
    ibtnSpxstjScreenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsSaleStatisticsActivity target = this.target;
    // Fails fast on a second call, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fourteen widget fields so the activity stops holding views of a layout it no
    // longer uses. These are the fields only, not the click-only views.
    target.etSpxstjSeatch = null;
    target.tvSpxstjStart = null;
    target.tvSpxstjEnd = null;
    target.ivSpxstjChl = null;
    target.ivSpxstjPjdj = null;
    target.ivSpxstjZje = null;
    target.rvSpxstj = null;
    target.srlSpxstj = null;
    target.tvSpxstjMoney = null;
    target.etSpxstjSeatchKh = null;
    target.tvSpxstjChl = null;
    target.rgSpxstjTimeType = null;
    target.tvSpxstjFl = null;
    target.tvSpxstjKh = null;

    // Detaches all thirteen listeners, including the nine views that have no activity field. Each
    // listener captures the activity, so skipping one would keep the activity reachable from its
    // view.
    tvSpxstjStartClickView.setOnClickListener(null);
    tvSpxstjStartClickView = null;
    tvSpxstjEndClickView.setOnClickListener(null);
    tvSpxstjEndClickView = null;
    tvSpxstjFlClickView.setOnClickListener(null);
    tvSpxstjFlClickView = null;
    tvSpxstjKhClickView.setOnClickListener(null);
    tvSpxstjKhClickView = null;
    ibtnSpxstjBackClickView.setOnClickListener(null);
    ibtnSpxstjBackClickView = null;
    tvSpxstjCancleClickView.setOnClickListener(null);
    tvSpxstjCancleClickView = null;
    tvSpxstjSearchClickView.setOnClickListener(null);
    tvSpxstjSearchClickView = null;
    llSpxstjChlClickView.setOnClickListener(null);
    llSpxstjChlClickView = null;
    llSpxstjPjdjClickView.setOnClickListener(null);
    llSpxstjPjdjClickView = null;
    llSpxstjZjeClickView.setOnClickListener(null);
    llSpxstjZjeClickView = null;
    tvSpxstjSearch1ClickView.setOnClickListener(null);
    tvSpxstjSearch1ClickView = null;
    tvSpxstjDaochuClickView.setOnClickListener(null);
    tvSpxstjDaochuClickView = null;
    ibtnSpxstjScreenClickView.setOnClickListener(null);
    ibtnSpxstjScreenClickView = null;
  }
}
