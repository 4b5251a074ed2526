/*
 * Finds the order-entry screen's views inside a given root, stores them in the activity's fields,
 * and sends taps on sixteen of them to the activity's single onViewClicked(View) handler. The
 * constructor does every lookup and wires every listener in one pass. unbind reverses this: it
 * nulls the activity's view fields and detaches every listener. Views that can only be tapped are
 * kept in the private view* fields, and their only use is to let unbind find them again. Bind once
 * and unbind once, because a second unbind throws.
 */
package com.belvoro.mxj.ui.bddd;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class BDQPOrderAddActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind uses a null value here to detect a repeated call.
   */
  private BDQPOrderAddActivity target;

  /**
   * Each view* field keeps a clickable view so unbind can remove its listener. For back, voice,
   * voice goods and jiucuo this is the only reference, because the activity has no field for those
   * views.
   */
  private View viewAddCustomer;

  private View viewTime;

  private View viewXdTime;

  private View viewTimeJr;

  private View viewTimeMr;

  private View viewClear;

  private View viewTijiao;

  private View viewPiliang;

  private View viewZheng;

  private View viewDao;

  private View viewCommon;

  private View viewDzc;

  private View viewBack;

  private View viewVoice;

  private View viewVoiceGoods;

  private View viewJiucuo;

  public BDQPOrderAddActivity_ViewBinding(BDQPOrderAddActivity target) {
    // Searches the whole window through the decor view, so the activity's content view must
    // already be set when this constructor runs; otherwise every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required. ButterKnife's Utils throws IllegalStateException, naming the
   * field or method from the description string, when a view is missing. castView throws when the
   * view is not of the stated class. The layout and these ids must therefore stay in step.
   */
  public BDQPOrderAddActivity_ViewBinding(final BDQPOrderAddActivity target, View source) {
    this.target = target;

    View view;
    target.et_bdddqpadd_remarks = Utils.findRequiredViewAsType(source, R.id.et_bdddqpadd_remarks, "field 'et_bdddqpadd_remarks'", EditText.class);
    // A view that is both a field and a tap target is found once, cast for the field, then reused
    // for the listener, so both refer to the same instance.
    view = Utils.findRequiredView(source, R.id.tv_bdddqpadd_addcustomer, "field 'tvBdddqpaddAddcustomer' and method 'onViewClicked'");
    target.tvBdddqpaddAddcustomer = Utils.castView(view, R.id.tv_bdddqpadd_addcustomer, "field 'tvBdddqpaddAddcustomer'", TextView.class);
    viewAddCustomer = view;
    // DebouncingOnClickListener drops further taps until the current one has been dispatched, so a
    // quick double tap reaches onViewClicked once. All listeners call the same method, which must
    // tell the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bdddqpadd_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_bdddqpadd_time, "field 'tvTime'", TextView.class);
    viewTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are never tapped, such as the goods list, the remarks and weight fields and the
    // checkboxes, are only assigned and get no listener, so unbind just nulls them.
    target.rvBdddqpaddGoods = Utils.findRequiredViewAsType(source, R.id.rv_bdddqpadd_goods, "field 'rvBdddqpaddGoods'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_bdddqpadd_xdtime, "field 'tvBdddqpaddXdtime' and method 'onViewClicked'");
    target.tvBdddqpaddXdtime = Utils.castView(view, R.id.tv_bdddqpadd_xdtime, "field 'tvBdddqpaddXdtime'", TextView.class);
    viewXdTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bdddqpadd_time_jr, "field 'tvBdddqpaddTimeJr' and method 'onViewClicked'");
    target.tvBdddqpaddTimeJr = Utils.castView(view, R.id.tv_bdddqpadd_time_jr, "field 'tvBdddqpaddTimeJr'", TextView.class);
    viewTimeJr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bdddqpadd_time_mr, "field 'tvBdddqpaddTimeMr' and method 'onViewClicked'");
    target.tvBdddqpaddTimeMr = Utils.castView(view, R.id.tv_bdddqpadd_time_mr, "field 'tvBdddqpaddTimeMr'", TextView.class);
    viewTimeMr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bdddqpadd_clear, "field 'tvBdddqpaddClear' and method 'onViewClicked'");
    target.tvBdddqpaddClear = Utils.castView(view, R.id.tv_bdddqpadd_clear, "field 'tvBdddqpaddClear'", TextView.class);
    viewClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bdddqpadd_tijiao, "field 'tvBdddqpaddTijiao' and method 'onViewClicked'");
    target.tvBdddqpaddTijiao = Utils.castView(view, R.id.tv_bdddqpadd_tijiao, "field 'tvBdddqpaddTijiao'", TextView.class);
    viewTijiao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bdddqpadd_piliang, "field 'llBdddqpaddPiliang' and method 'onViewClicked'");
    target.llBdddqpaddPiliang = Utils.castView(view, R.id.ll_bdddqpadd_piliang, "field 'llBdddqpaddPiliang'", LinearLayout.class);
    viewPiliang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bdddqpadd_zheng, "field 'tvBdddqpaddZheng' and method 'onViewClicked'");
    target.tvBdddqpaddZheng = Utils.castView(view, R.id.tv_bdddqpadd_zheng, "field 'tvBdddqpaddZheng'", TextView.class);
    viewZheng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bdddqpadd_dao, "field 'tvBdddqpaddDao' and method 'onViewClicked'");
    target.tvBdddqpaddDao = Utils.castView(view, R.id.tv_bdddqpadd_dao, "field 'tvBdddqpaddDao'", TextView.class);
    viewDao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bdddqpadd_common, "field 'llBdddqpaddCommon' and method 'onViewClicked'");
    target.llBdddqpaddCommon = Utils.castView(view, R.id.ll_bdddqpadd_common, "field 'llBdddqpaddCommon'", LinearLayout.class);
    viewCommon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field etBdddsyaddWeight is bound to R.id.et_bdddqpadd_weight; renaming either side
    // requires updating the other.
    target.etBdddsyaddWeight = Utils.findRequiredViewAsType(source, R.id.et_bdddqpadd_weight, "field 'etBdddsyaddWeight'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_bdddqpadd_dzc, "field 'btnBdddsyaddDzc' and method 'onViewClicked'");
    target.btnBdddsyaddDzc = Utils.castView(view, R.id.btn_bdddqpadd_dzc, "field 'btnBdddsyaddDzc'", Button.class);
    viewDzc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.chbBdddqpaddPrice = Utils.findRequiredViewAsType(source, R.id.chb_bdddqpadd_price, "field 'chbBdddqpaddPrice'", CheckBox.class);
    target.tvBdddqpaddPrice = Utils.findRequiredViewAsType(source, R.id.tv_bdddqpadd_price, "field 'tvBdddqpaddPrice'", TextView.class);
    target.chbBdddqpaddIsxp = Utils.findRequiredViewAsType(source, R.id.chb_bdddqpadd_isxp, "field 'chbBdddqpaddIsxp'", CheckBox.class);
    // From here on, views only get a listener and no activity field holds them, so the activity
    // reaches them only through the View passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.title_ibtn_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bdddqpadd_voice, "method 'onViewClicked'");
    viewVoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bdddqpadd_voice_goods, "method 'onViewClicked'");
    viewVoiceGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bdddqpadd_jiucuo, "method 'onViewClicked'");
    viewJiucuo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and clearing the field first means a second call always hits the
    // null check and throws instead of touching released views.
    BDQPOrderAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding the views after unbinding; any later use
    // of these fields in the activity finds null.
    target.et_bdddqpadd_remarks = null;
    target.tvBdddqpaddAddcustomer = null;
    target.tvTime = null;
    target.rvBdddqpaddGoods = null;
    target.tvBdddqpaddXdtime = null;
    target.tvBdddqpaddTimeJr = null;
    target.tvBdddqpaddTimeMr = null;
    target.tvBdddqpaddClear = null;
    target.tvBdddqpaddTijiao = null;
    target.llBdddqpaddPiliang = null;
    target.tvBdddqpaddZheng = null;
    target.tvBdddqpaddDao = null;
    target.llBdddqpaddCommon = null;
    target.etBdddsyaddWeight = null;
    target.btnBdddsyaddDzc = null;
    target.chbBdddqpaddPrice = null;
    target.tvBdddqpaddPrice = null;
    target.chbBdddqpaddIsxp = null;

    // The listeners are anonymous classes that capture target, so clearing them breaks the
    // reference from each view back to the activity. The view* fields are then nulled as well,
    // which is why unbind can only run once.
    viewAddCustomer.setOnClickListener(null);
    viewAddCustomer = null;
    viewTime.setOnClickListener(null);
    viewTime = null;
    viewXdTime.setOnClickListener(null);
    viewXdTime = null;
    viewTimeJr.setOnClickListener(null);
    viewTimeJr = null;
    viewTimeMr.setOnClickListener(null);
    viewTimeMr = null;
    viewClear.setOnClickListener(null);
    viewClear = null;
    viewTijiao.setOnClickListener(null);
    viewTijiao = null;
    viewPiliang.setOnClickListener(null);
    viewPiliang = null;
    viewZheng.setOnClickListener(null);
    viewZheng = null;
    viewDao.setOnClickListener(null);
    viewDao = null;
    viewCommon.setOnClickListener(null);
    viewCommon = null;
    viewDzc.setOnClickListener(null);
    viewDzc = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewVoice.setOnClickListener(null);
    viewVoice = null;
    viewVoiceGoods.setOnClickListener(null);
    viewVoiceGoods = null;
    viewJiucuo.setOnClickListener(null);
    viewJiucuo = null;
  }
}
