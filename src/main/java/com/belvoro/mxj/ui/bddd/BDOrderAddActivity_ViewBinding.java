/*
 * Binds the views of a BDOrderAddActivity layout to the activity's fields and sends clicks from 26
 * of those views to the activity's single onViewClicked method. The constructor looks up each view
 * by resource id, checks its type, stores it on the activity and attaches a debouncing click
 * listener. It also keeps its own reference to every clickable view, so that unbind can later
 * detach the listeners. unbind runs once per instance: it clears the activity's fields, removes
 * each listener and drops the held references, so neither this object nor the views keep handlers
 * that call back into the activity.
 */
package com.belvoro.mxj.ui.bddd;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

/**
 * Holds the two-way link between one activity and its views; one instance serves one bound view
 * tree, and unbind ends its use.
 */
public class BDOrderAddActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means unbind has already run, which
   * the guard in unbind checks.
   */
  private BDOrderAddActivity target;

  /**
   * Each view… field below holds a view that got a click listener, so unbind can call
   * setOnClickListener(null) on it even when the activity's matching field is already null or
   * never existed.
   */
  private View viewTvBdddaddAddcustomer;

  private View viewTvBdddaddTime;

  private View viewLlDialogListTop;

  private View viewLlBdddaddVoice;

  private View viewTvBdddaddXdtime;

  private View viewTvDjbdaddAddcustomer;

  private View viewTvDjbdaddTime;

  private View viewTvDjbdaddXdtime;

  private View viewTvDjbdddaddTimeJr;

  private View viewTvDjbdddaddTimeMr;

  private View viewTvBdddaddQueding;

  private View viewTvBdddaddTimeJr;

  private View viewTvBdddaddTimeMr;

  private View viewTvBdddaddClear;

  private View viewTvBdddaddTijiao;

  private View viewLlBdddaddPiliang;

  private View viewTvDjbdaddZheng;

  private View viewTvDjbdaddDao;

  private View viewTvBdddaddZheng;

  private View viewTvBdddaddDao;

  private View viewLlBdddaddCommon;

  private View viewTvBdddaddGjin;

  private View viewTvBdddaddJin;

  private View viewLlBdddaddSearch;

  /**
   * The back button and the ll_bdddadd_jiucuo view have no activity field, so these two references
   * are the only handle unbind has to remove their listeners.
   */
  private View viewTitleIbtnBack;

  private View viewLlBdddaddJiucuo;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set; otherwise the required-view lookups below find nothing and throw.
   */
  public BDOrderAddActivity_ViewBinding(BDOrderAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any view id missing from source, or found with a different class, makes the Utils lookup throw
   * at once, so layout and fields must change together. For example, removing tv_bdddadd_clear
   * from the layout breaks this constructor and not a later click.
   */
  public BDOrderAddActivity_ViewBinding(final BDOrderAddActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, so the same reference can go to the typed activity field, to
    // this object's own field and to setOnClickListener without a second lookup.
    View view;
    // Views without a click handler are looked up and cast in one call; the quoted text only names
    // the field in the exception message if the view is absent or of the wrong type.
    target.etBdddaddName = Utils.findRequiredViewAsType(source, R.id.et_bdddadd_name, "field 'etBdddaddName'", EditText.class);
    target.etBdddaddNum = Utils.findRequiredViewAsType(source, R.id.et_bdddadd_num, "field 'etBdddaddNum'", EditText.class);
    target.etBdddaddUnit = Utils.findRequiredViewAsType(source, R.id.et_bdddadd_unit, "field 'etBdddaddUnit'", EditText.class);
    target.et_bdddadd_remarks = Utils.findRequiredViewAsType(source, R.id.et_bdddadd_remarks, "field 'et_bdddadd_remarks'", EditText.class);
    // Clickable views take two steps: findRequiredView fetches the untyped view, whose description
    // names both the field and the handler for error messages, and castView then checks that it is
    // a TextView before it is assigned.
    view = Utils.findRequiredView(source, R.id.tv_bdddadd_addcustomer, "field 'tvBdddaddAddcustomer' and method 'onViewClicked'");
    target.tvBdddaddAddcustomer = Utils.castView(view, R.id.tv_bdddadd_addcustomer, "field 'tvBdddaddAddcustomer'", TextView.class);
    viewTvBdddaddAddcustomer = view;
    // The debouncing listener drops a click that comes while an earlier one is still waiting for
    // the main thread to re-enable clicks, so a fast double tap calls the handler once and not
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each listener passes the clicked view itself, so onViewClicked must tell the 26 sources
        // apart by the view's id; a new clickable id needs a matching branch there or its clicks
        // are ignored.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bdddadd_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_bdddadd_time, "field 'tvTime'", TextView.class);
    viewTvBdddaddTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The goods list is only bound and gets no listener; its item clicks, if any, must be wired
    // through its adapter and not through onViewClicked.
    target.rvBdddaddGoods = Utils.findRequiredViewAsType(source, R.id.rv_bdddadd_goods, "field 'rvBdddaddGoods'", RecyclerView.class);
    // Bound as a LinearLayout and made clickable; the rv_dialogListTop list bound just after it
    // sits beside it in the same layout.
    view = Utils.findRequiredView(source, R.id.ll_dialogListTop, "field 'll_dialogListTop' and method 'onViewClicked'");
    target.ll_dialogListTop = Utils.castView(view, R.id.ll_dialogListTop, "field 'll_dialogListTop'", LinearLayout.class);
    viewLlDialogListTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv_dialogListTop = Utils.findRequiredViewAsType(source, R.id.rv_dialogListTop, "field 'rv_dialogListTop'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_bdddadd_voice, "field 'llBdddaddVoice' and method 'onViewClicked'");
    target.llBdddaddVoice = Utils.castView(view, R.id.ll_bdddadd_voice, "field 'llBdddaddVoice'", LinearLayout.class);
    viewLlBdddaddVoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bdddadd_xdtime, "field 'tvBdddaddXdtime' and method 'onViewClicked'");
    target.tvBdddaddXdtime = Utils.castView(view, R.id.tv_bdddadd_xdtime, "field 'tvBdddaddXdtime'", TextView.class);
    viewTvBdddaddXdtime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Two alternative form containers, ll_djbd and ll_ptbd; each has its own remark, customer,
    // time and goods views bound below, so both sets must exist in the layout even if only one is
    // shown.
    target.llDjbd = Utils.findRequiredViewAsType(source, R.id.ll_djbd, "field 'llDjbd'", LinearLayout.class);
    target.llPtbd = Utils.findRequiredViewAsType(source, R.id.ll_ptbd, "field 'llPtbd'", LinearLayout.class);
    target.et_djbdadd_remarks = Utils.findRequiredViewAsType(source, R.id.et_djbdadd_remarks, "field 'et_djbdadd_remarks'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_djbdadd_addcustomer, "field 'tvdjbdaddAddcustomer' and method 'onViewClicked'");
    target.tvdjbdaddAddcustomer = Utils.castView(view, R.id.tv_djbdadd_addcustomer, "field 'tvdjbdaddAddcustomer'", TextView.class);
    viewTvDjbdaddAddcustomer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_djbdadd_time, "field 'tvdjbdaddTime' and method 'onViewClicked'");
    target.tvdjbdaddTime = Utils.castView(view, R.id.tv_djbdadd_time, "field 'tvdjbdaddTime'", TextView.class);
    viewTvDjbdaddTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvDjbdaddGoods = Utils.findRequiredViewAsType(source, R.id.rv_djbdadd_goods, "field 'rvDjbdaddGoods'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_djbdadd_xdtime, "field 'tvDjbdaddXdtime' and method 'onViewClicked'");
    target.tvDjbdaddXdtime = Utils.castView(view, R.id.tv_djbdadd_xdtime, "field 'tvDjbdaddXdtime'", TextView.class);
    viewTvDjbdaddXdtime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The _jr and _mr time views exist once for the djbd form and once for the bdddadd form (bound
    // further down); each pair has its own id, so the handler can tell which form's time was
    // tapped.
    view = Utils.findRequiredView(source, R.id.tv_djbdddadd_time_jr, "field 'tvDjbdddaddTimeJr' and method 'onViewClicked'");
    target.tvDjbdddaddTimeJr = Utils.castView(view, R.id.tv_djbdddadd_time_jr, "field 'tvDjbdddaddTimeJr'", TextView.class);
    viewTvDjbdddaddTimeJr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_djbdddadd_time_mr, "field 'tvDjbdddaddTimeMr' and method 'onViewClicked'");
    target.tvDjbdddaddTimeMr = Utils.castView(view, R.id.tv_djbdddadd_time_mr, "field 'tvDjbdddaddTimeMr'", TextView.class);
    viewTvDjbdddaddTimeMr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bdddadd_queding, "field 'tvBdddaddQueding' and method 'onViewClicked'");
    target.tvBdddaddQueding = Utils.castView(view, R.id.tv_bdddadd_queding, "field 'tvBdddaddQueding'", TextView.class);
    viewTvBdddaddQueding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bdddadd_time_jr, "field 'tvBdddaddTimeJr' and method 'onViewClicked'");
    target.tvBdddaddTimeJr = Utils.castView(view, R.id.tv_bdddadd_time_jr, "field 'tvBdddaddTimeJr'", TextView.class);
    viewTvBdddaddTimeJr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bdddadd_time_mr, "field 'tvBdddaddTimeMr' and method 'onViewClicked'");
    target.tvBdddaddTimeMr = Utils.castView(view, R.id.tv_bdddadd_time_mr, "field 'tvBdddaddTimeMr'", TextView.class);
    viewTvBdddaddTimeMr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bdddadd_clear, "field 'tvBdddaddClear' and method 'onViewClicked'");
    target.tvBdddaddClear = Utils.castView(view, R.id.tv_bdddadd_clear, "field 'tvBdddaddClear'", TextView.class);
    viewTvBdddaddClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bdddadd_tijiao, "field 'tvBdddaddTijiao' and method 'onViewClicked'");
    target.tvBdddaddTijiao = Utils.castView(view, R.id.tv_bdddadd_tijiao, "field 'tvBdddaddTijiao'", TextView.class);
    viewTvBdddaddTijiao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bdddadd_piliang, "field 'llBdddaddPiliang' and method 'onViewClicked'");
    target.llBdddaddPiliang = Utils.castView(view, R.id.ll_bdddadd_piliang, "field 'llBdddaddPiliang'", LinearLayout.class);
    viewLlBdddaddPiliang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The zheng/dao pairs are likewise bound once for each form with separate ids, so
    // onViewClicked can set the choice for the right form only.
    view = Utils.findRequiredView(source, R.id.tv_djbdadd_zheng, "field 'tvDjbdaddZheng' and method 'onViewClicked'");
    target.tvDjbdaddZheng = Utils.castView(view, R.id.tv_djbdadd_zheng, "field 'tvDjbdaddZheng'", TextView.class);
    viewTvDjbdaddZheng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_djbdadd_dao, "field 'tvDjbdaddDao' and method 'onViewClicked'");
    target.tvDjbdaddDao = Utils.castView(view, R.id.tv_djbdadd_dao, "field 'tvDjbdaddDao'", TextView.class);
    viewTvDjbdaddDao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bdddadd_zheng, "field 'tvBdddaddZheng' and method 'onViewClicked'");
    target.tvBdddaddZheng = Utils.castView(view, R.id.tv_bdddadd_zheng, "field 'tvBdddaddZheng'", TextView.class);
    viewTvBdddaddZheng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bdddadd_dao, "field 'tvBdddaddDao' and method 'onViewClicked'");
    target.tvBdddaddDao = Utils.castView(view, R.id.tv_bdddadd_dao, "field 'tvBdddaddDao'", TextView.class);
    viewTvBdddaddDao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bdddadd_common, "field 'llBdddaddCommon' and method 'onViewClicked'");
    target.llBdddaddCommon = Utils.castView(view, R.id.ll_bdddadd_common, "field 'llBdddaddCommon'", LinearLayout.class);
    viewLlBdddaddCommon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etBdddaddGoodremark = Utils.findRequiredViewAsType(source, R.id.et_bdddadd_goodremark, "field 'etBdddaddGoodremark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_bdddadd_gjin, "field 'tvBdddaddGjin' and method 'onViewClicked'");
    target.tvBdddaddGjin = Utils.castView(view, R.id.tv_bdddadd_gjin, "field 'tvBdddaddGjin'", TextView.class);
    viewTvBdddaddGjin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bdddadd_jin, "field 'tvBdddaddJin' and method 'onViewClicked'");
    target.tvBdddaddJin = Utils.castView(view, R.id.tv_bdddadd_jin, "field 'tvBdddaddJin'", TextView.class);
    viewTvBdddaddJin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bdddadd_search, "field 'llBdddaddSearch' and method 'onViewClicked'");
    target.llBdddaddSearch = Utils.castView(view, R.id.ll_bdddadd_search, "field 'llBdddaddSearch'", LinearLayout.class);
    viewLlBdddaddSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the click is wired here: the description names just the method, and castView is skipped
    // because nothing on the activity receives this view.
    view = Utils.findRequiredView(source, R.id.title_ibtn_back, "method 'onViewClicked'");
    viewTitleIbtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same case as the back button: a listener with no activity field, reachable later only
    // through viewLlBdddaddJiucuo.
    view = Utils.findRequiredView(source, R.id.ll_bdddadd_jiucuo, "method 'onViewClicked'");
    viewLlBdddaddJiucuo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must be called at most once per instance, after which the activity's view fields are null, so
   * code that runs afterwards and touches them gets a NullPointerException.
   */
  @Override
  public void unbind() {
    BDOrderAddActivity target = this.target;
    // A second call finds target already null and throws, so a double unbind fails loudly and does
    // not pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the instance counts as unbound even if a later step
    // throws.
    this.target = null;

    // Clears every field the constructor assigned on the activity; a new binding needs a matching
    // null here, or that view stays referenced after unbind.
    target.etBdddaddName = null;
    target.etBdddaddNum = null;
    target.etBdddaddUnit = null;
    target.et_bdddadd_remarks = null;
    target.tvBdddaddAddcustomer = null;
    target.tvTime = null;
    target.rvBdddaddGoods = null;
    target.ll_dialogListTop = null;
    target.rv_dialogListTop = null;
    target.llBdddaddVoice = null;
    target.tvBdddaddXdtime = null;
    target.llDjbd = null;
    target.llPtbd = null;
    target.et_djbdadd_remarks = null;
    target.tvdjbdaddAddcustomer = null;
    target.tvdjbdaddTime = null;
    target.rvDjbdaddGoods = null;
    target.tvDjbdaddXdtime = null;
    target.tvDjbdddaddTimeJr = null;
    target.tvDjbdddaddTimeMr = null;
    target.tvBdddaddQueding = null;
    target.tvBdddaddTimeJr = null;
    target.tvBdddaddTimeMr = null;
    target.tvBdddaddClear = null;
    target.tvBdddaddTijiao = null;
    target.llBdddaddPiliang = null;
    target.tvDjbdaddZheng = null;
    target.tvDjbdaddDao = null;
    target.tvBdddaddZheng = null;
    target.tvBdddaddDao = null;
    target.llBdddaddCommon = null;
    target.etBdddaddGoodremark = null;
    target.tvBdddaddGjin = null;
    target.tvBdddaddJin = null;
    target.llBdddaddSearch = null;

    // Each held view has its listener removed before its reference is dropped; the listeners
    // capture the activity, so leaving one in place would keep the activity reachable through the
    // view tree.
    viewTvBdddaddAddcustomer.setOnClickListener(null);
    viewTvBdddaddAddcustomer = null;
    viewTvBdddaddTime.setOnClickListener(null);
    viewTvBdddaddTime = null;
    viewLlDialogListTop.setOnClickListener(null);
    viewLlDialogListTop = null;
    viewLlBdddaddVoice.setOnClickListener(null);
    viewLlBdddaddVoice = null;
    viewTvBdddaddXdtime.setOnClickListener(null);
    viewTvBdddaddXdtime = null;
    viewTvDjbdaddAddcustomer.setOnClickListener(null);
    viewTvDjbdaddAddcustomer = null;
    viewTvDjbdaddTime.setOnClickListener(null);
    viewTvDjbdaddTime = null;
    viewTvDjbdaddXdtime.setOnClickListener(null);
    viewTvDjbdaddXdtime = null;
    viewTvDjbdddaddTimeJr.setOnClickListener(null);
    viewTvDjbdddaddTimeJr = null;
    viewTvDjbdddaddTimeMr.setOnClickListener(null);
    viewTvDjbdddaddTimeMr = null;
    viewTvBdddaddQueding.setOnClickListener(null);
    viewTvBdddaddQueding = null;
    viewTvBdddaddTimeJr.setOnClickListener(null);
    viewTvBdddaddTimeJr = null;
    viewTvBdddaddTimeMr.setOnClickListener(null);
    viewTvBdddaddTimeMr = null;
    viewTvBdddaddClear.setOnClickListener(null);
    viewTvBdddaddClear = null;
    viewTvBdddaddTijiao.setOnClickListener(null);
    viewTvBdddaddTijiao = null;
    viewLlBdddaddPiliang.setOnClickListener(null);
    viewLlBdddaddPiliang = null;
    viewTvDjbdaddZheng.setOnClickListener(null);
    viewTvDjbdaddZheng = null;
    viewTvDjbdaddDao.setOnClickListener(null);
    viewTvDjbdaddDao = null;
    viewTvBdddaddZheng.setOnClickListener(null);
    viewTvBdddaddZheng = null;
    viewTvBdddaddDao.setOnClickListener(null);
    viewTvBdddaddDao = null;
    viewLlBdddaddCommon.setOnClickListener(null);
    viewLlBdddaddCommon = null;
    viewTvBdddaddGjin.setOnClickListener(null);
    viewTvBdddaddGjin = null;
    viewTvBdddaddJin.setOnClickListener(null);
    viewTvBdddaddJin = null;
    viewLlBdddaddSearch.setOnClickListener(null);
    viewLlBdddaddSearch = null;
    // These last two views have no activity field to clear, so detaching their listeners here is
    // the only cleanup they get.
    viewTitleIbtnBack.setOnClickListener(null);
    viewTitleIbtnBack = null;
    viewLlBdddaddJiucuo.setOnClickListener(null);
    viewLlBdddaddJiucuo = null;
  }
}
