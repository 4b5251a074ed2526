/*
 * Connects PrintersSetActivity to its layout: 28 views are looked up into the activity's fields
 * (10 ImageViews, 13 LinearLayouts, 5 TextViews), and 39 views get a debounced listener that calls
 * the activity's onClick with the clicked view. The rows fexp, lyxp, lyxpbx, febq, jbbq, biaotuo,
 * ymwifi, ymly, biaotuoy and balance each have an rl view that is clickable, an iv view and an ll
 * view, plus numbered tv option views. Every lookup is required, so the content layout must be set
 * before construction. unbind removes both kinds of wiring and may run only once.
 */
package com.belvoro.mxj.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class PrintersSetActivity_ViewBinding implements Unbinder {
  private PrintersSetActivity target;

  /**
   * Each View field here exists only so unbind can take the click listener off again; five of
   * these views (biaotuoy_1, fexp_2, lyxp_1, febq_2, lybq_1) are also stored as TextViews in the
   * activity.
   */
  private View tvPrinterssetBiaotuoy1View;
  private View tvPrinterssetFexp2View;
  private View tvPrinterssetLyxp1View;
  private View tvPrinterssetFebq2View;
  private View tvPrinterssetLybq1View;
  /**
   * From here the rl row views and most option views are click-only: the activity gets no field
   * for them, just calls to onClick.
   */
  private View rlPrinterssetFexpView;
  private View tvPrinterssetFexp1View;
  private View tvPrinterssetFexp3View;
  private View rlPrinterssetLyxpView;
  private View tvPrinterssetLyxp2View;
  private View tvPrinterssetLyxp3View;
  private View rlPrinterssetLyxpbxView;
  private View tvPrinterssetLyxpbx1View;
  private View tvPrinterssetLyxpbx2View;
  private View tvPrinterssetLyxpbx3View;
  private View rlPrinterssetFebqView;
  private View tvPrinterssetFebq1View;
  private View tvPrinterssetFebq3View;
  private View rlPrinterssetJbbqView;
  private View tvPrinterssetLybq2View;
  private View tvPrinterssetLybq3View;
  private View rlPrinterssetBiaotuoView;
  private View tvPrinterssetBiaotuo1View;
  private View tvPrinterssetBiaotuo2View;
  private View tvPrinterssetBiaotuo3View;
  private View rlPrinterssetYmwifiView;
  private View tvPrinterssetYmwifi1View;
  private View tvPrinterssetYmwifi2View;
  private View tvPrinterssetYmwifi3View;
  private View rlPrinterssetYmlyView;
  private View tvPrinterssetYmly1View;
  private View tvPrinterssetYmly2View;
  private View tvPrinterssetYmly3View;
  private View rlPrinterssetBiaotuoyView;
  private View tvPrinterssetBiaotuoy2View;
  private View tvPrinterssetBiaotuoy3View;
  /**
   * The balance row has only two option views, unlike the other rows, which have three.
   */
  private View rlPrinterssetBalanceView;
  private View tvPrinterssetBalance1View;
  private View tvPrinterssetBalance2View;

  /**
   * Uses the decor view, so every id below is searched in the whole window.
   */
  public PrintersSetActivity_ViewBinding(PrintersSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrintersSetActivity_ViewBinding(final PrintersSetActivity target, View source) {
    this.target = target;

    // Reused for every lookup that also gets a listener; lookups that only fill a field go
    // straight through findRequiredViewAsType.
    View view;
    // The ImageViews are only stored as fields, never made clickable here; a missing id or a view
    // of another class throws with the quoted field name.
    target.ivPrinterssetFexp = Utils.findRequiredViewAsType(source, R.id.iv_printersset_fexp, "field 'ivPrinterssetFexp'", ImageView.class);
    target.ivPrinterssetLyxp = Utils.findRequiredViewAsType(source, R.id.iv_printersset_lyxp, "field 'ivPrinterssetLyxp'", ImageView.class);
    target.ivPrinterssetLyxpbx = Utils.findRequiredViewAsType(source, R.id.iv_printersset_lyxpbx, "field 'ivPrinterssetLyxpbx'", ImageView.class);
    target.ivPrinterssetFebq = Utils.findRequiredViewAsType(source, R.id.iv_printersset_febq, "field 'ivPrinterssetFebq'", ImageView.class);
    target.ivPrinterssetJbbq = Utils.findRequiredViewAsType(source, R.id.iv_printersset_jbbq, "field 'ivPrinterssetJbbq'", ImageView.class);
    target.ivPrinterssetBiaotuo = Utils.findRequiredViewAsType(source, R.id.iv_printersset_biaotuo, "field 'ivPrinterssetBiaotuo'", ImageView.class);
    target.ivPrinterssetBalance = Utils.findRequiredViewAsType(source, R.id.iv_printersset_balance, "field 'ivPrinterssetBalance'", ImageView.class);
    // biaotuoy_1 is both field and click source: looked up once, cast to TextView for the
    // activity, kept for unbind, then given the listener.
    view = Utils.findRequiredView(source, R.id.tv_printersset_biaotuoy_1, "field 'tvPrinterssetBiaotuoy1' and method 'onClick'");
    target.tvPrinterssetBiaotuoy1 = Utils.castView(view, R.id.tv_printersset_biaotuoy_1, "field 'tvPrinterssetBiaotuoy1'", TextView.class);
    tvPrinterssetBiaotuoy1View = view;
    // Every one of the 39 listeners passes the view it belongs to, so the single onClick must tell
    // the sources apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last three ImageViews are bound between two option lookups; each lookup stands alone,
    // but a failure stops all the lookups after it.
    target.ivPrinterssetYmly = Utils.findRequiredViewAsType(source, R.id.iv_printersset_ymly, "field 'ivPrinterssetYmly'", ImageView.class);
    target.ivPrinterssetYmwifi = Utils.findRequiredViewAsType(source, R.id.iv_printersset_ymwifi, "field 'ivPrinterssetYmwifi'", ImageView.class);
    target.ivPrinterssetBiaotuoy = Utils.findRequiredViewAsType(source, R.id.iv_printersset_biaotuoy, "field 'ivPrinterssetBiaotuoy'", ImageView.class);
    // fexp_2 is the only fexp option the activity keeps as a field; fexp_1 and fexp_3 are wired
    // further down as click-only.
    view = Utils.findRequiredView(source, R.id.tv_printersset_fexp_2, "field 'tvPrinterssetFexp2' and method 'onClick'");
    target.tvPrinterssetFexp2 = Utils.castView(view, R.id.tv_printersset_fexp_2, "field 'tvPrinterssetFexp2'", TextView.class);
    tvPrinterssetFexp2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // lyxp_1 is stored as a TextView; lyxp_2 and lyxp_3 come later with listeners only.
    view = Utils.findRequiredView(source, R.id.tv_printersset_lyxp_1, "field 'tvPrinterssetLyxp1' and method 'onClick'");
    target.tvPrinterssetLyxp1 = Utils.castView(view, R.id.tv_printersset_lyxp_1, "field 'tvPrinterssetLyxp1'", TextView.class);
    tvPrinterssetLyxp1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // febq_2 is stored; febq_1 and febq_3 are click-only and follow rl_printersset_febq.
    view = Utils.findRequiredView(source, R.id.tv_printersset_febq_2, "field 'tvPrinterssetFebq2' and method 'onClick'");
    target.tvPrinterssetFebq2 = Utils.castView(view, R.id.tv_printersset_febq_2, "field 'tvPrinterssetFebq2'", TextView.class);
    tvPrinterssetFebq2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // lybq_1 is stored; lybq_2 and lybq_3 are wired after rl_printersset_jbbq with listeners only.
    view = Utils.findRequiredView(source, R.id.tv_printersset_lybq_1, "field 'tvPrinterssetLybq1' and method 'onClick'");
    target.tvPrinterssetLybq1 = Utils.castView(view, R.id.tv_printersset_lybq_1, "field 'tvPrinterssetLybq1'", TextView.class);
    tvPrinterssetLybq1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These LinearLayouts are fields only. Ten match the rows; xp, lable and triplet have no
    // matching rl or iv view in this class.
    target.llPrinterssetFexp = Utils.findRequiredViewAsType(source, R.id.ll_printersset_fexp, "field 'llPrinterssetFexp'", LinearLayout.class);
    target.llPrinterssetLyxp = Utils.findRequiredViewAsType(source, R.id.ll_printersset_lyxp, "field 'llPrinterssetLyxp'", LinearLayout.class);
    target.llPrinterssetLyxpbx = Utils.findRequiredViewAsType(source, R.id.ll_printersset_lyxpbx, "field 'llPrinterssetLyxpbx'", LinearLayout.class);
    target.llPrinterssetFebq = Utils.findRequiredViewAsType(source, R.id.ll_printersset_febq, "field 'llPrinterssetFebq'", LinearLayout.class);
    target.llPrinterssetJbbq = Utils.findRequiredViewAsType(source, R.id.ll_printersset_jbbq, "field 'llPrinterssetJbbq'", LinearLayout.class);
    target.llPrinterssetBiaotuo = Utils.findRequiredViewAsType(source, R.id.ll_printersset_biaotuo, "field 'llPrinterssetBiaotuo'", LinearLayout.class);
    target.llPrinterssetBalance = Utils.findRequiredViewAsType(source, R.id.ll_printersset_balance, "field 'llPrinterssetBalance'", LinearLayout.class);
    target.llPrinterssetXp = Utils.findRequiredViewAsType(source, R.id.ll_printersset_xp, "field 'llPrinterssetXp'", LinearLayout.class);
    target.llPrinterssetLable = Utils.findRequiredViewAsType(source, R.id.ll_printersset_lable, "field 'llPrinterssetLable'", LinearLayout.class);
    target.llPrinterssetYmly = Utils.findRequiredViewAsType(source, R.id.ll_printersset_ymly, "field 'llPrinterssetYmly'", LinearLayout.class);
    target.llPrinterssetYmwifi = Utils.findRequiredViewAsType(source, R.id.ll_printersset_ymwifi, "field 'llPrinterssetYmwifi'", LinearLayout.class);
    target.llPrinterssetBiaotuoy = Utils.findRequiredViewAsType(source, R.id.ll_printersset_biaotuoy, "field 'llPrinterssetBiaotuoy'", LinearLayout.class);
    target.llPrinterssetTriplet = Utils.findRequiredViewAsType(source, R.id.ll_printersset_triplet, "field 'llPrinterssetTriplet'", LinearLayout.class);
    // From here on each row's rl view is wired first, then its click-only options. The "method
    // 'onClick'" text is used only in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.rl_printersset_fexp, "method 'onClick'");
    rlPrinterssetFexpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // fexp_1 and fexp_3 get listeners but no activity field, so the activity can only react to
    // their clicks, not change their text through a field.
    view = Utils.findRequiredView(source, R.id.tv_printersset_fexp_1, "method 'onClick'");
    tvPrinterssetFexp1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_printersset_fexp_3, "method 'onClick'");
    tvPrinterssetFexp3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The lyxp row view; its options 2 and 3 follow, and option 1 was bound earlier as a field.
    view = Utils.findRequiredView(source, R.id.rl_printersset_lyxp, "method 'onClick'");
    rlPrinterssetLyxpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_printersset_lyxp_2, "method 'onClick'");
    tvPrinterssetLyxp2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_printersset_lyxp_3, "method 'onClick'");
    tvPrinterssetLyxp3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // None of the three lyxpbx options is stored in the activity; only the row view and options
    // receive clicks.
    view = Utils.findRequiredView(source, R.id.rl_printersset_lyxpbx, "method 'onClick'");
    rlPrinterssetLyxpbxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_printersset_lyxpbx_1, "method 'onClick'");
    tvPrinterssetLyxpbx1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_printersset_lyxpbx_2, "method 'onClick'");
    tvPrinterssetLyxpbx2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_printersset_lyxpbx_3, "method 'onClick'");
    tvPrinterssetLyxpbx3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The febq row view; febq_2 was bound earlier, and 1 and 3 follow.
    view = Utils.findRequiredView(source, R.id.rl_printersset_febq, "method 'onClick'");
    rlPrinterssetFebqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // febq_1 and febq_3 are click-only, matching the pattern of the fexp options.
    view = Utils.findRequiredView(source, R.id.tv_printersset_febq_1, "method 'onClick'");
    tvPrinterssetFebq1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_printersset_febq_3, "method 'onClick'");
    tvPrinterssetFebq3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The rl_printersset_jbbq row view; the options wired right after it carry lybq ids, not jbbq.
    view = Utils.findRequiredView(source, R.id.rl_printersset_jbbq, "method 'onClick'");
    rlPrinterssetJbbqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_printersset_lybq_2, "method 'onClick'");
    tvPrinterssetLybq2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_printersset_lybq_3, "method 'onClick'");
    tvPrinterssetLybq3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The biaotuo row and its three options are all click-only; the activity keeps only
    // ivPrinterssetBiaotuo and llPrinterssetBiaotuo for this row.
    view = Utils.findRequiredView(source, R.id.rl_printersset_biaotuo, "method 'onClick'");
    rlPrinterssetBiaotuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_printersset_biaotuo_1, "method 'onClick'");
    tvPrinterssetBiaotuo1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_printersset_biaotuo_2, "method 'onClick'");
    tvPrinterssetBiaotuo2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_printersset_biaotuo_3, "method 'onClick'");
    tvPrinterssetBiaotuo3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The ymwifi row follows the same shape: a row view plus options 1 to 3, none stored as
    // fields.
    view = Utils.findRequiredView(source, R.id.rl_printersset_ymwifi, "method 'onClick'");
    rlPrinterssetYmwifiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_printersset_ymwifi_1, "method 'onClick'");
    tvPrinterssetYmwifi1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_printersset_ymwifi_2, "method 'onClick'");
    tvPrinterssetYmwifi2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_printersset_ymwifi_3, "method 'onClick'");
    tvPrinterssetYmwifi3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The ymly row and its three options, again click-only.
    view = Utils.findRequiredView(source, R.id.rl_printersset_ymly, "method 'onClick'");
    rlPrinterssetYmlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_printersset_ymly_1, "method 'onClick'");
    tvPrinterssetYmly1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_printersset_ymly_2, "method 'onClick'");
    tvPrinterssetYmly2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_printersset_ymly_3, "method 'onClick'");
    tvPrinterssetYmly3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The biaotuoy row view; biaotuoy_1 was bound near the top as a field, so only 2 and 3 follow
    // here.
    view = Utils.findRequiredView(source, R.id.rl_printersset_biaotuoy, "method 'onClick'");
    rlPrinterssetBiaotuoyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_printersset_biaotuoy_2, "method 'onClick'");
    tvPrinterssetBiaotuoy2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_printersset_biaotuoy_3, "method 'onClick'");
    tvPrinterssetBiaotuoy3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The balance row with options 1 and 2; there is no third option lookup.
    view = Utils.findRequiredView(source, R.id.rl_printersset_balance, "method 'onClick'");
    rlPrinterssetBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_printersset_balance_1, "method 'onClick'");
    tvPrinterssetBalance1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_printersset_balance_2, "method 'onClick'");
    tvPrinterssetBalance2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears everything set in the constructor; a second call throws before touching any view.
   */
  @Override
  public void unbind() {
    PrintersSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a repeated unbind fail at the check above.
    this.target = null;

    // The 28 activity fields are nulled in the order they were bound, so the activity no longer
    // holds these views.
    target.ivPrinterssetFexp = null;
    target.ivPrinterssetLyxp = null;
    target.ivPrinterssetLyxpbx = null;
    target.ivPrinterssetFebq = null;
    target.ivPrinterssetJbbq = null;
    target.ivPrinterssetBiaotuo = null;
    target.ivPrinterssetBalance = null;
    target.tvPrinterssetBiaotuoy1 = null;
    target.ivPrinterssetYmly = null;
    target.ivPrinterssetYmwifi = null;
    target.ivPrinterssetBiaotuoy = null;
    target.tvPrinterssetFexp2 = null;
    target.tvPrinterssetLyxp1 = null;
    target.tvPrinterssetFebq2 = null;
    target.tvPrinterssetLybq1 = null;
    target.llPrinterssetFexp = null;
    target.llPrinterssetLyxp = null;
    target.llPrinterssetLyxpbx = null;
    target.llPrinterssetFebq = null;
    target.llPrinterssetJbbq = null;
    target.llPrinterssetBiaotuo = null;
    target.llPrinterssetBalance = null;
    target.llPrinterssetXp = null;
    target.llPrinterssetLable = null;
    target.llPrinterssetYmly = null;
    target.llPrinterssetYmwifi = null;
    target.llPrinterssetBiaotuoy = null;
    target.llPrinterssetTriplet = null;

    // Listeners come off through the views stored here, not the activity fields: 34 of these views
    // have no field, and the other five fields were nulled above.
    tvPrinterssetBiaotuoy1View.setOnClickListener(null);
    tvPrinterssetBiaotuoy1View = null;
    tvPrinterssetFexp2View.setOnClickListener(null);
    tvPrinterssetFexp2View = null;
    tvPrinterssetLyxp1View.setOnClickListener(null);
    tvPrinterssetLyxp1View = null;
    tvPrinterssetFebq2View.setOnClickListener(null);
    tvPrinterssetFebq2View = null;
    tvPrinterssetLybq1View.setOnClickListener(null);
    tvPrinterssetLybq1View = null;
    rlPrinterssetFexpView.setOnClickListener(null);
    rlPrinterssetFexpView = null;
    tvPrinterssetFexp1View.setOnClickListener(null);
    tvPrinterssetFexp1View = null;
    tvPrinterssetFexp3View.setOnClickListener(null);
    tvPrinterssetFexp3View = null;
    rlPrinterssetLyxpView.setOnClickListener(null);
    rlPrinterssetLyxpView = null;
    tvPrinterssetLyxp2View.setOnClickListener(null);
    tvPrinterssetLyxp2View = null;
    tvPrinterssetLyxp3View.setOnClickListener(null);
    tvPrinterssetLyxp3View = null;
    rlPrinterssetLyxpbxView.setOnClickListener(null);
    rlPrinterssetLyxpbxView = null;
    tvPrinterssetLyxpbx1View.setOnClickListener(null);
    tvPrinterssetLyxpbx1View = null;
    tvPrinterssetLyxpbx2View.setOnClickListener(null);
    tvPrinterssetLyxpbx2View = null;
    tvPrinterssetLyxpbx3View.setOnClickListener(null);
    tvPrinterssetLyxpbx3View = null;
    rlPrinterssetFebqView.setOnClickListener(null);
    rlPrinterssetFebqView = null;
    tvPrinterssetFebq1View.setOnClickListener(null);
    tvPrinterssetFebq1View = null;
    tvPrinterssetFebq3View.setOnClickListener(null);
    tvPrinterssetFebq3View = null;
    rlPrinterssetJbbqView.setOnClickListener(null);
    rlPrinterssetJbbqView = null;
    tvPrinterssetLybq2View.setOnClickListener(null);
    tvPrinterssetLybq2View = null;
    tvPrinterssetLybq3View.setOnClickListener(null);
    tvPrinterssetLybq3View = null;
    rlPrinterssetBiaotuoView.setOnClickListener(null);
    rlPrinterssetBiaotuoView = null;
    tvPrinterssetBiaotuo1View.setOnClickListener(null);
    tvPrinterssetBiaotuo1View = null;
    tvPrinterssetBiaotuo2View.setOnClickListener(null);
    tvPrinterssetBiaotuo2View = null;
    tvPrinterssetBiaotuo3View.setOnClickListener(null);
    tvPrinterssetBiaotuo3View = null;
    rlPrinterssetYmwifiView.setOnClickListener(null);
    rlPrinterssetYmwifiView = null;
    tvPrinterssetYmwifi1View.setOnClickListener(null);
    tvPrinterssetYmwifi1View = null;
    tvPrinterssetYmwifi2View.setOnClickListener(null);
    tvPrinterssetYmwifi2View = null;
    tvPrinterssetYmwifi3View.setOnClickListener(null);
    tvPrinterssetYmwifi3View = null;
    rlPrinterssetYmlyView.setOnClickListener(null);
    rlPrinterssetYmlyView = null;
    tvPrinterssetYmly1View.setOnClickListener(null);
    tvPrinterssetYmly1View = null;
    tvPrinterssetYmly2View.setOnClickListener(null);
    tvPrinterssetYmly2View = null;
    tvPrinterssetYmly3View.setOnClickListener(null);
    tvPrinterssetYmly3View = null;
    rlPrinterssetBiaotuoyView.setOnClickListener(null);
    rlPrinterssetBiaotuoyView = null;
    tvPrinterssetBiaotuoy2View.setOnClickListener(null);
    tvPrinterssetBiaotuoy2View = null;
    tvPrinterssetBiaotuoy3View.setOnClickListener(null);
    tvPrinterssetBiaotuoy3View = null;
    // The balance views are the last click sources; after this the binding holds no view.
    rlPrinterssetBalanceView.setOnClickListener(null);
    rlPrinterssetBalanceView = null;
    tvPrinterssetBalance1View.setOnClickListener(null);
    tvPrinterssetBalance1View = null;
    tvPrinterssetBalance2View.setOnClickListener(null);
    tvPrinterssetBalance2View = null;
  }
}
