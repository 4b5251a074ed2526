/*
 * Binds PaymentActivity's amount fields, payment-type list, four payment icons, scroll view and
 * keypad container. It also wires ten clickable views to the activity's onViewClicked. Every
 * listener is debounced and passes the tapped view, so onViewClicked must branch on its id. Each
 * clickable view is kept in a private field so that unbind can remove its listener after clearing
 * the activity's fields. unbind clears target first, so a second call throws
 * IllegalStateException. Every lookup is required, so a layout that lacks one of these ids, or has
 * a different view type under it, fails while binding.
 */
package com.belvoro.mxj.ui.sy;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class PaymentActivity_ViewBinding implements Unbinder {
  private PaymentActivity target;

  /**
   * These views are held only for unbind. Seven are named after their layout ids and three after
   * numeric ids.
   */
  private View tvPayGuazhangView;
  private View ibtnPayBackView;
  private View rlPayZfbView;
  private View rlPayWxView;
  private View rlPayXjView;
  private View rlPayCardView;
  private View tvPayPayView;
  /**
   * These three fields are tied to the numeric ids used below, so the field, the id and the unbind
   * call must change together.
   */
  private View view7f0a066f;
  private View view7f0a0671;
  private View view7f0a0673;

  public PaymentActivity_ViewBinding(PaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
    this.target = target;

    View view;
    // Display and input views with no click handler. They are required, so a missing one stops
    // binding.
    target.tvPayTotalmoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_totalmoney, "field 'tvPayTotalmoney'", TextView.class);
    target.etPayYhmoney = Utils.findRequiredViewAsType(source, R.id.et_pay_yhmoney, "field 'etPayYhmoney'", EditText.class);
    target.tvPayPaymoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_paymoney, "field 'tvPayPaymoney'", TextView.class);
    // The only view that is both an activity field and a click source: it is fetched untyped, cast
    // afterwards, and remembered for unbind.
    view = Utils.findRequiredView(source, R.id.tv_pay_guazhang, "field 'tvPayGuazhang' and method 'onViewClicked'");
    target.tvPayGuazhang = Utils.castView(view, R.id.tv_pay_guazhang, "field 'tvPayGuazhang'", TextView.class);
    tvPayGuazhangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPayNoewpaymoney = Utils.findRequiredViewAsType(source, R.id.et_pay_noewpaymoney, "field 'etPayNoewpaymoney'", EditText.class);
    target.llPayKeybord = Utils.findRequiredViewAsType(source, R.id.ll_pay_keybord, "field 'llPayKeybord'", LinearLayout.class);
    target.rvPayTypes = Utils.findRequiredViewAsType(source, R.id.rv_pay_types, "field 'rvPayTypes'", RecyclerView.class);
    target.ivPayZfb = Utils.findRequiredViewAsType(source, R.id.iv_pay_zfb, "field 'ivPayZfb'", ImageView.class);
    target.ivPayWx = Utils.findRequiredViewAsType(source, R.id.iv_pay_wx, "field 'ivPayWx'", ImageView.class);
    target.ivPayXj = Utils.findRequiredViewAsType(source, R.id.iv_pay_xj, "field 'ivPayXj'", ImageView.class);
    target.ivPayCard = Utils.findRequiredViewAsType(source, R.id.iv_pay_card, "field 'ivPayCard'", ImageView.class);
    target.scllPay = Utils.findRequiredViewAsType(source, R.id.scll_pay, "field 'scllPay'", ScrollView.class);
    // From here on, views are bound for clicks only and the activity has no field for them, so the
    // binding's own fields are their only references here.
    view = Utils.findRequiredView(source, R.id.ibtn_pay_back, "method 'onViewClicked'");
    ibtnPayBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_pay_zfb, rl_pay_wx, rl_pay_xj and rl_pay_card all report to the same handler, which tells
    // them apart by view id.
    view = Utils.findRequiredView(source, R.id.rl_pay_zfb, "method 'onViewClicked'");
    rlPayZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pay_wx, "method 'onViewClicked'");
    rlPayWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pay_xj, "method 'onViewClicked'");
    rlPayXjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pay_card, "method 'onViewClicked'");
    rlPayCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_pay, "method 'onViewClicked'");
    tvPayPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is bound by a raw numeric resource id rather than an R constant, and the layout
    // must still contain a view with that id or binding fails.
    view = Utils.findRequiredView(source, 2131363439, "method 'onViewClicked'");
    view7f0a066f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131363441, "method 'onViewClicked'");
    view7f0a0671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131363443, "method 'onViewClicked'");
    view7f0a0673 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPayTotalmoney = null;
    target.etPayYhmoney = null;
    target.tvPayPaymoney = null;
    target.tvPayGuazhang = null;
    target.etPayNoewpaymoney = null;
    target.llPayKeybord = null;
    target.rvPayTypes = null;
    target.ivPayZfb = null;
    target.ivPayWx = null;
    target.ivPayXj = null;
    target.ivPayCard = null;
    target.scllPay = null;

    // Listeners are removed in the order they were set, and each field is then set to null so the
    // view can be released.
    tvPayGuazhangView.setOnClickListener(null);
    tvPayGuazhangView = null;
    ibtnPayBackView.setOnClickListener(null);
    ibtnPayBackView = null;
    rlPayZfbView.setOnClickListener(null);
    rlPayZfbView = null;
    rlPayWxView.setOnClickListener(null);
    rlPayWxView = null;
    rlPayXjView.setOnClickListener(null);
    rlPayXjView = null;
    rlPayCardView.setOnClickListener(null);
    rlPayCardView = null;
    tvPayPayView.setOnClickListener(null);
    tvPayPayView = null;
    view7f0a066f.setOnClickListener(null);
    view7f0a066f = null;
    view7f0a0671.setOnClickListener(null);
    view7f0a0671 = null;
    view7f0a0673.setOnClickListener(null);
    view7f0a0673 = null;
  }
}
