/*
 * Binds THGLAddActivity's views from its layout and sends clicks from eight of them to its single
 * onClick(View) handler through ButterKnife. The constructor fills each target field by resource
 * ID in layout order, attaches a debouncing listener to every clickable one, and stores that view
 * locally. The recycler view and the remarks edit text are bound without listeners. unbind may run
 * only once: it nulls all ten target fields, then detaches and forgets the eight listeners.
 */
package com.belvoro.mxj.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class THGLAddActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it as the once-only guard.
   */
  private THGLAddActivity target;

  /**
   * One slot per view that gets a listener, read only by unbind; the recycler view and edit text
   * have no slot because nothing is attached to them.
   */
  private View tvThgladdTijiaoView;
  private View tvThgladdAddcustomerView;
  private View tvThgladdZhengView;
  private View tvThgladdDaoView;
  private View tvThgladdTimeView;
  private View tvThgladdPayView;
  private View llThgladdPiliangView;
  private View llThgladdVoiceView;

  public THGLAddActivity_ViewBinding(THGLAddActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this runs for the lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  public THGLAddActivity_ViewBinding(final THGLAddActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the IllegalStateException raised when the ID is
    // missing or the view is not a TextView, so a binding against the wrong layout fails here
    // rather than later.
    view = Utils.findRequiredView(source, R.id.tv_thgladd_tijiao, "field 'tvThgladdTijiao' and method 'onClick'");
    target.tvThgladdTijiao = Utils.castView(view, R.id.tv_thgladd_tijiao, "field 'tvThgladdTijiao'", TextView.class);
    tvThgladdTijiaoView = view;
    // Every listener calls the same onClick and passes the clicked view, so onClick must tell the
    // eight sources apart from the view it receives; the debouncing base class drops a second
    // click that follows too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_thgladd_addcustomer, "field 'tvThgladdAddcustomer' and method 'onClick'");
    target.tvThgladdAddcustomer = Utils.castView(view, R.id.tv_thgladd_addcustomer, "field 'tvThgladdAddcustomer'", TextView.class);
    tvThgladdAddcustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_thgladd_zheng, "field 'tvThgladdZheng' and method 'onClick'");
    target.tvThgladdZheng = Utils.castView(view, R.id.tv_thgladd_zheng, "field 'tvThgladdZheng'", TextView.class);
    tvThgladdZhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_thgladd_dao, "field 'tvThgladdDao' and method 'onClick'");
    target.tvThgladdDao = Utils.castView(view, R.id.tv_thgladd_dao, "field 'tvThgladdDao'", TextView.class);
    tvThgladdDaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_thgladd_time, "field 'tvThgladdTime' and method 'onClick'");
    target.tvThgladdTime = Utils.castView(view, R.id.tv_thgladd_time, "field 'tvThgladdTime'", TextView.class);
    tvThgladdTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound by type only; findRequiredViewAsType combines the lookup and cast that clickable views
    // do in two steps.
    target.rvThgladdGoods = Utils.findRequiredViewAsType(source, R.id.rv_thgladd_goods, "field 'rvThgladdGoods'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_thgladd_pay, "field 'tvThgladdPay' and method 'onClick'");
    target.tvThgladdPay = Utils.castView(view, R.id.tv_thgladd_pay, "field 'tvThgladdPay'", TextView.class);
    tvThgladdPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remarks field has no click handler, so no view is stored for it.
    target.etThgladdRemarks = Utils.findRequiredViewAsType(source, R.id.et_thgladd_remarks, "field 'etThgladdRemarks'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_thgladd_piliang, "field 'llThgladdPiliang' and method 'onClick'");
    target.llThgladdPiliang = Utils.castView(view, R.id.ll_thgladd_piliang, "field 'llThgladdPiliang'", LinearLayout.class);
    llThgladdPiliangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_thgladd_voice, "field 'llThgladdVoice' and method 'onClick'");
    target.llThgladdVoice = Utils.castView(view, R.id.ll_thgladd_voice, "field 'llThgladdVoice'", LinearLayout.class);
    llThgladdVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    THGLAddActivity target = this.target;
    // Rejects a second call, since the first one left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code touching the activity's fields sees null rather than a view from a
    // torn-down layout.
    target.tvThgladdTijiao = null;
    target.tvThgladdAddcustomer = null;
    target.tvThgladdZheng = null;
    target.tvThgladdDao = null;
    target.tvThgladdTime = null;
    target.rvThgladdGoods = null;
    target.tvThgladdPay = null;
    target.etThgladdRemarks = null;
    target.llThgladdPiliang = null;
    target.llThgladdVoice = null;

    // Listeners are detached before the references are cleared, because these fields are the only
    // way this object can reach the views.
    tvThgladdTijiaoView.setOnClickListener(null);
    tvThgladdTijiaoView = null;
    tvThgladdAddcustomerView.setOnClickListener(null);
    tvThgladdAddcustomerView = null;
    tvThgladdZhengView.setOnClickListener(null);
    tvThgladdZhengView = null;
    tvThgladdDaoView.setOnClickListener(null);
    tvThgladdDaoView = null;
    tvThgladdTimeView.setOnClickListener(null);
    tvThgladdTimeView = null;
    tvThgladdPayView.setOnClickListener(null);
    tvThgladdPayView = null;
    llThgladdPiliangView.setOnClickListener(null);
    llThgladdPiliangView = null;
    llThgladdVoiceView.setOnClickListener(null);
    llThgladdVoiceView = null;
  }
}
