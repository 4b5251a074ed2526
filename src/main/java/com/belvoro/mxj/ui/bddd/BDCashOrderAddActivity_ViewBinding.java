/*
 * Wires the order-entry activity's layout into its fields. Each required view is found by id, cast
 * to the declared widget type and assigned to the activity. Clickable views also get a debounced
 * listener that forwards the clicked view to the activity's single onViewClicked(View), and each
 * of them is kept in a private field here. The binding is one-shot: the constructor binds, and
 * unbind clears the activity's 26 view fields and the 22 listeners. A second unbind throws
 * IllegalStateException.
 */
package com.belvoro.mxj.ui.bddd;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class BDCashOrderAddActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; the constructor sets it and unbind nulls it, and that null is how a
   * second unbind is rejected.
   */
  private BDCashOrderAddActivity target;

  /**
   * Raw views that received click listeners, one per listener. They let unbind remove each
   * listener, including those on views the activity holds no field for.
   */
  private View btnBdddsyaddDzcView;
  private View llBdddaddPiliangView;
  private View llBdddaddCommonView;
  private View tvBdddaddAddcustomerView;
  private View tvTimeView;
  private View tvdjbdsyaddTimeView;
  private View tvdjbdsyaddAddcustomerView;
  private View tvBdddaddDaoView;
  private View tvBdddaddZhengView;
  private View tvBdddaddClearView;
  private View tvDjbdaddDaoView;
  private View tvDjbdaddZhengView;
  private View tvBdddaddTimeJrView;
  private View tvBdddaddTimeMrView;
  private View tvDjbdddsyaddTimeJrView;
  private View tvDjbdddsyaddTimeMrView;
  private View tvBdddaddXdtimeView;
  private View tvDjbdaddXdtimeView;
  private View tvBdddaddTijiaoView;
  private View llBdddsyaddVoiceGoodsView;
  private View llBdddsyaddVoiceView;
  private View llBdddsyaddJiucuoView;

  public BDCashOrderAddActivity_ViewBinding(BDCashOrderAddActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // first; otherwise every required lookup fails with IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener below captures it, and the listeners keep
   * calling that activity until unbind removes them.
   */
  public BDCashOrderAddActivity_ViewBinding(final BDCashOrderAddActivity target, View source) {
    this.target = target;

    // Scratch variable, reused for every view that needs both a field and a listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // absent from the layout or the view is not an EditText.
    target.etBdddsyaddWeight = Utils.findRequiredViewAsType(source, R.id.et_bdddsyadd_weight, "field 'etBdddsyaddWeight'", EditText.class);
    // This takes two steps: findRequiredView returns the untyped view, so the same object can be
    // cast into the activity field and also kept here for listener cleanup in unbind.
    view = Utils.findRequiredView(source, R.id.btn_bdddsyadd_dzc, "field 'btnBdddsyaddDzc' and method 'onViewClicked'");
    // castView throws if the view under btn_bdddsyadd_dzc is not a Button; the description string
    // only feeds that error message.
    target.btnBdddsyaddDzc = Utils.castView(view, R.id.btn_bdddsyadd_dzc, "field 'btnBdddsyaddDzc'", Button.class);
    btnBdddsyaddDzcView = view;
    // DebouncingOnClickListener drops a click while an earlier one is pending. Its enabled flag is
    // shared by all such listeners and is reset by a post to the main thread, so a fast second tap
    // on any bound view is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view in this screen goes to the same onViewClicked(View); the passed
        // view is the handler's only clue to which control fired.
        target.onViewClicked(p0);
      }
    });
    // Field name and id differ here: llDjbd is looked up by ll_djbd_sy, and the id is what must
    // exist in the layout.
    target.llDjbd = Utils.findRequiredViewAsType(source, R.id.ll_djbd_sy, "field 'llDjbd'", LinearLayout.class);
    // Container bound as a field only, with no listener.
    target.llPtbd = Utils.findRequiredViewAsType(source, R.id.ll_ptbd, "field 'llPtbd'", LinearLayout.class);
    // The field is named with the Bdddadd spelling, but the id it is bound from uses the bdddsyadd
    // prefix, like the other ids of this group.
    view = Utils.findRequiredView(source, R.id.ll_bdddsyadd_piliang, "field 'llBdddaddPiliang' and method 'onViewClicked'");
    target.llBdddaddPiliang = Utils.castView(view, R.id.ll_bdddsyadd_piliang, "field 'llBdddaddPiliang'", LinearLayout.class);
    llBdddaddPiliangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bdddsyadd_common, "field 'llBdddaddCommon' and method 'onViewClicked'");
    target.llBdddaddCommon = Utils.castView(view, R.id.ll_bdddsyadd_common, "field 'llBdddaddCommon'", LinearLayout.class);
    llBdddaddCommonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Add-customer control of the bdddsyadd group; tvdjbdsyaddAddcustomer below is its djbdsyadd
    // counterpart.
    view = Utils.findRequiredView(source, R.id.tv_bdddsyadd_addcustomer, "field 'tvBdddaddAddcustomer' and method 'onViewClicked'");
    target.tvBdddaddAddcustomer = Utils.castView(view, R.id.tv_bdddsyadd_addcustomer, "field 'tvBdddaddAddcustomer'", TextView.class);
    tvBdddaddAddcustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both remark fields keep the id spelling as their names. They are plain EditTexts with no
    // click handling.
    target.et_bdddsyadd_remarks = Utils.findRequiredViewAsType(source, R.id.et_bdddsyadd_remarks, "field 'et_bdddsyadd_remarks'", EditText.class);
    target.et_djbdsyadd_remarks = Utils.findRequiredViewAsType(source, R.id.et_djbdsyadd_remarks, "field 'et_djbdsyadd_remarks'", EditText.class);
    // tvTime is the time view of the bdddsyadd group, and tvdjbdsyaddTime is its djbdsyadd twin;
    // both go to the same handler.
    view = Utils.findRequiredView(source, R.id.tv_bdddsyadd_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_bdddsyadd_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_djbdsyadd_time, "field 'tvdjbdsyaddTime' and method 'onViewClicked'");
    target.tvdjbdsyaddTime = Utils.castView(view, R.id.tv_djbdsyadd_time, "field 'tvdjbdsyaddTime'", TextView.class);
    tvdjbdsyaddTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_djbdsyadd_addcustomer, "field 'tvdjbdsyaddAddcustomer' and method 'onViewClicked'");
    target.tvdjbdsyaddAddcustomer = Utils.castView(view, R.id.tv_djbdsyadd_addcustomer, "field 'tvdjbdsyaddAddcustomer'", TextView.class);
    tvdjbdsyaddAddcustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Goods list of the bdddsyadd group; its djbdsyadd counterpart is bound further down as
    // rvDjbdaddGoods.
    target.rvBdddaddGoods = Utils.findRequiredViewAsType(source, R.id.rv_bdddsyadd_goods, "field 'rvBdddaddGoods'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_bdddsyadd_dao, "field 'tvBdddaddDao' and method 'onViewClicked'");
    target.tvBdddaddDao = Utils.castView(view, R.id.tv_bdddsyadd_dao, "field 'tvBdddaddDao'", TextView.class);
    tvBdddaddDaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bdddsyadd_zheng, "field 'tvBdddaddZheng' and method 'onViewClicked'");
    target.tvBdddaddZheng = Utils.castView(view, R.id.tv_bdddsyadd_zheng, "field 'tvBdddaddZheng'", TextView.class);
    tvBdddaddZhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the bdddsyadd group has a clear view; the djbdsyadd group binds dao and zheng but no
    // clear.
    view = Utils.findRequiredView(source, R.id.tv_bdddsyadd_clear, "field 'tvBdddaddClear' and method 'onViewClicked'");
    target.tvBdddaddClear = Utils.castView(view, R.id.tv_bdddsyadd_clear, "field 'tvBdddaddClear'", TextView.class);
    tvBdddaddClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // djbdsyadd counterparts of the dao and zheng views above, wired to the same handler.
    view = Utils.findRequiredView(source, R.id.tv_djbdsyadd_dao, "field 'tvDjbdaddDao' and method 'onViewClicked'");
    target.tvDjbdaddDao = Utils.castView(view, R.id.tv_djbdsyadd_dao, "field 'tvDjbdaddDao'", TextView.class);
    tvDjbdaddDaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_djbdsyadd_zheng, "field 'tvDjbdaddZheng' and method 'onViewClicked'");
    target.tvDjbdaddZheng = Utils.castView(view, R.id.tv_djbdsyadd_zheng, "field 'tvDjbdaddZheng'", TextView.class);
    tvDjbdaddZhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvDjbdaddGoods = Utils.findRequiredViewAsType(source, R.id.rv_djbdsyadd_goods, "field 'rvDjbdaddGoods'", RecyclerView.class);
    // The jr and mr time views come as one pair per group, four views in all, and each is wired to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_bdddsyadd_time_jr, "field 'tvBdddaddTimeJr' and method 'onViewClicked'");
    target.tvBdddaddTimeJr = Utils.castView(view, R.id.tv_bdddsyadd_time_jr, "field 'tvBdddaddTimeJr'", TextView.class);
    tvBdddaddTimeJrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bdddsyadd_time_mr, "field 'tvBdddaddTimeMr' and method 'onViewClicked'");
    target.tvBdddaddTimeMr = Utils.castView(view, R.id.tv_bdddsyadd_time_mr, "field 'tvBdddaddTimeMr'", TextView.class);
    tvBdddaddTimeMrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_djbdsyadd_time_jr, "field 'tvDjbdddsyaddTimeJr' and method 'onViewClicked'");
    target.tvDjbdddsyaddTimeJr = Utils.castView(view, R.id.tv_djbdsyadd_time_jr, "field 'tvDjbdddsyaddTimeJr'", TextView.class);
    tvDjbdddsyaddTimeJrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_djbdsyadd_time_mr, "field 'tvDjbdddsyaddTimeMr' and method 'onViewClicked'");
    target.tvDjbdddsyaddTimeMr = Utils.castView(view, R.id.tv_djbdsyadd_time_mr, "field 'tvDjbdddsyaddTimeMr'", TextView.class);
    tvDjbdddsyaddTimeMrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bdddsyadd_xdtime, "field 'tvBdddaddXdtime' and method 'onViewClicked'");
    target.tvBdddaddXdtime = Utils.castView(view, R.id.tv_bdddsyadd_xdtime, "field 'tvBdddaddXdtime'", TextView.class);
    tvBdddaddXdtimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Counterpart of tvBdddaddXdtime for the djbdsyadd group.
    view = Utils.findRequiredView(source, R.id.tv_djbdsyadd_xdtime, "field 'tvDjbdaddXdtime' and method 'onViewClicked'");
    target.tvDjbdaddXdtime = Utils.castView(view, R.id.tv_djbdsyadd_xdtime, "field 'tvDjbdaddXdtime'", TextView.class);
    tvDjbdaddXdtimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last view that gets both an activity field and a listener.
    view = Utils.findRequiredView(source, R.id.tv_bdddsyadd_tijiao, "field 'tvBdddaddTijiao' and method 'onViewClicked'");
    target.tvBdddaddTijiao = Utils.castView(view, R.id.tv_bdddsyadd_tijiao, "field 'tvBdddaddTijiao'", TextView.class);
    tvBdddaddTijiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The next three views get a listener only. The description names just the method, no activity
    // field is assigned, and the stored reference is unbind's only handle for detaching them.
    view = Utils.findRequiredView(source, R.id.ll_bdddsyadd_voice_goods, "method 'onViewClicked'");
    llBdddsyaddVoiceGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bdddsyadd_voice, "method 'onViewClicked'");
    llBdddsyaddVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bdddsyadd_jiucuo, "method 'onViewClicked'");
    llBdddsyaddJiucuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target to a local before nulling the member, so the activity's fields can still
    // be cleared after the binding is marked spent.
    BDCashOrderAddActivity target = this.target;
    // The member is already null after a first unbind, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each of the 26 activity view fields assigned in the constructor, so the activity no
    // longer reaches the layout through them.
    target.etBdddsyaddWeight = null;
    target.btnBdddsyaddDzc = null;
    target.llDjbd = null;
    target.llPtbd = null;
    target.llBdddaddPiliang = null;
    target.llBdddaddCommon = null;
    target.tvBdddaddAddcustomer = null;
    target.et_bdddsyadd_remarks = null;
    target.et_djbdsyadd_remarks = null;
    target.tvTime = null;
    target.tvdjbdsyaddTime = null;
    target.tvdjbdsyaddAddcustomer = null;
    target.rvBdddaddGoods = null;
    target.tvBdddaddDao = null;
    target.tvBdddaddZheng = null;
    target.tvBdddaddClear = null;
    target.tvDjbdaddDao = null;
    target.tvDjbdaddZheng = null;
    target.rvDjbdaddGoods = null;
    target.tvBdddaddTimeJr = null;
    target.tvBdddaddTimeMr = null;
    target.tvDjbdddsyaddTimeJr = null;
    target.tvDjbdddsyaddTimeMr = null;
    target.tvBdddaddXdtime = null;
    target.tvDjbdaddXdtime = null;
    target.tvBdddaddTijiao = null;

    // Removing a listener drops the view's reference to it, and through it to the captured
    // activity, and the view stops forwarding clicks.
    btnBdddsyaddDzcView.setOnClickListener(null);
    btnBdddsyaddDzcView = null;
    llBdddaddPiliangView.setOnClickListener(null);
    llBdddaddPiliangView = null;
    llBdddaddCommonView.setOnClickListener(null);
    llBdddaddCommonView = null;
    tvBdddaddAddcustomerView.setOnClickListener(null);
    tvBdddaddAddcustomerView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    tvdjbdsyaddTimeView.setOnClickListener(null);
    tvdjbdsyaddTimeView = null;
    tvdjbdsyaddAddcustomerView.setOnClickListener(null);
    tvdjbdsyaddAddcustomerView = null;
    tvBdddaddDaoView.setOnClickListener(null);
    tvBdddaddDaoView = null;
    tvBdddaddZhengView.setOnClickListener(null);
    tvBdddaddZhengView = null;
    tvBdddaddClearView.setOnClickListener(null);
    tvBdddaddClearView = null;
    tvDjbdaddDaoView.setOnClickListener(null);
    tvDjbdaddDaoView = null;
    tvDjbdaddZhengView.setOnClickListener(null);
    tvDjbdaddZhengView = null;
    tvBdddaddTimeJrView.setOnClickListener(null);
    tvBdddaddTimeJrView = null;
    tvBdddaddTimeMrView.setOnClickListener(null);
    tvBdddaddTimeMrView = null;
    tvDjbdddsyaddTimeJrView.setOnClickListener(null);
    tvDjbdddsyaddTimeJrView = null;
    tvDjbdddsyaddTimeMrView.setOnClickListener(null);
    tvDjbdddsyaddTimeMrView = null;
    tvBdddaddXdtimeView.setOnClickListener(null);
    tvBdddaddXdtimeView = null;
    tvDjbdaddXdtimeView.setOnClickListener(null);
    tvDjbdaddXdtimeView = null;
    tvBdddaddTijiaoView.setOnClickListener(null);
    tvBdddaddTijiaoView = null;
    // The three listener-only views are detached as well, though the activity never had fields for
    // them.
    llBdddsyaddVoiceGoodsView.setOnClickListener(null);
    llBdddsyaddVoiceGoodsView = null;
    llBdddsyaddVoiceView.setOnClickListener(null);
    llBdddsyaddVoiceView = null;
    llBdddsyaddJiucuoView.setOnClickListener(null);
    llBdddsyaddJiucuoView = null;
  }
}
