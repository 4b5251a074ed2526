/*
 * Binds CustomerListActivity's search box, voice icon, three sort icons, refresh layout, list and
 * sort bar. Taps on the voice icon and on the name, money and code rows all go to the activity's
 * single onClick, through ButterKnife's debouncing listener. The clickable views are kept in their
 * own fields, because unbind has to detach their listeners as well as clear the activity's fields.
 * unbind clears target first, so calling it twice throws.
 */
package com.belvoro.mxj.ui.sy;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CustomerListActivity_ViewBinding implements Unbinder {
  private CustomerListActivity target;

  /**
   * These fields exist so unbind can remove each listener. The three row views have no field on
   * the activity, so these are their only references here.
   */
  private View ivListVoiceView;
  private View llListNameView;
  private View llListMoneyView;
  private View llListCodeView;

  public CustomerListActivity_ViewBinding(CustomerListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomerListActivity_ViewBinding(final CustomerListActivity target, View source) {
    this.target = target;

    View view;
    target.etSeatch = Utils.findRequiredViewAsType(source, R.id.et_seatch, "field 'etSeatch'", EditText.class);
    // The view is first fetched untyped because it both fills a field and gets a listener;
    // castView then checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_list_voice, "field 'ivListVoice' and method 'onClick'");
    target.ivListVoice = Utils.castView(view, R.id.iv_list_voice, "field 'ivListVoice'", ImageView.class);
    ivListVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick receives the tapped view, so it has to tell the four click sources apart by id.
        target.onClick(p0);
      }
    });
    target.ivListName = Utils.findRequiredViewAsType(source, R.id.iv_list_name, "field 'ivListName'", ImageView.class);
    target.ivListMoney = Utils.findRequiredViewAsType(source, R.id.iv_list_money, "field 'ivListMoney'", ImageView.class);
    target.ivListCode = Utils.findRequiredViewAsType(source, R.id.iv_list_code, "field 'ivListCode'", ImageView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.llListSort = Utils.findRequiredViewAsType(source, R.id.ll_list_sort, "field 'llListSort'", LinearLayout.class);
    // The three sort rows are bound for clicks only, and the activity has no field for them.
    view = Utils.findRequiredView(source, R.id.ll_list_name, "method 'onClick'");
    llListNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_list_money, "method 'onClick'");
    llListMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_list_code, "method 'onClick'");
    llListCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustomerListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSeatch = null;
    target.ivListVoice = null;
    target.ivListName = null;
    target.ivListMoney = null;
    target.ivListCode = null;
    target.srl = null;
    target.rv = null;
    target.llListSort = null;

    // Removing each listener drops the anonymous listener's hold on the activity once bindings are
    // cleared.
    ivListVoiceView.setOnClickListener(null);
    ivListVoiceView = null;
    llListNameView.setOnClickListener(null);
    llListNameView = null;
    llListMoneyView.setOnClickListener(null);
    llListMoneyView = null;
    llListCodeView.setOnClickListener(null);
    llListCodeView = null;
  }
}
