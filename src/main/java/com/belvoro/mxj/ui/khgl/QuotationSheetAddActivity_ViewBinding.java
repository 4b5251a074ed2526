/*
 * Binds QuotationSheetAddActivity's layout views to the activity's fields and sends ten clickable
 * views to its single onClick(View). The constructor looks up each id, casts the view where a
 * typed field needs it and stores it on the target. For each clickable view it also keeps a
 * private reference and attaches a debouncing listener. Every lookup is required, so the views
 * must already be in the tree being searched. unbind() may run only once: it clears the target
 * reference, nulls the twelve fields, then detaches and drops the ten listeners.
 */
package com.belvoro.mxj.ui.khgl;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class QuotationSheetAddActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), and that null is how a second unbind() call is detected.
   */
  private QuotationSheetAddActivity target;

  /**
   * Clickable views are kept here, apart from the target's fields, so unbind() can still detach
   * their listeners. Voice, kh, text, orderin and save have no target field, so these references
   * are the only handle on them.
   */
  private View tvBjbZhengView;
  private View tvBjbDaoView;
  private View tvBjbUnitView;
  private View tvBjbAddStartView;
  private View tvBjbAddEndView;
  private View llBjbAddVoiceView;
  private View tvBjbAddKhView;
  private View llBjbAddTextView;
  private View llBjbAddOrderinView;
  private View tvBjbAddSaveView;

  public QuotationSheetAddActivity_ViewBinding(QuotationSheetAddActivity target) {
    // Searches the window's decor view. If this runs before the activity's content view is set,
    // the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run top to bottom. If one throws, the fields and listeners already set stay in place
   * and no Unbinder is returned for them.
   */
  public QuotationSheetAddActivity_ViewBinding(final QuotationSheetAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the description when the id is absent.
    // castView throws the same exception type when the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_bjb_zheng, "field 'tvBjbZheng' and method 'onClick'");
    target.tvBjbZheng = Utils.castView(view, R.id.tv_bjb_zheng, "field 'tvBjbZheng'", TextView.class);
    tvBjbZhengView = view;
    // All ten listeners call the same target.onClick(View), so the activity must tell them apart
    // by the view it is passed. The debouncing base class drops a second tap that arrives before
    // the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bjb_dao, "field 'tvBjbDao' and method 'onClick'");
    target.tvBjbDao = Utils.castView(view, R.id.tv_bjb_dao, "field 'tvBjbDao'", TextView.class);
    tvBjbDaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bjb_unit, "field 'tvBjbUnit' and method 'onClick'");
    target.tvBjbUnit = Utils.castView(view, R.id.tv_bjb_unit, "field 'tvBjbUnit'", TextView.class);
    tvBjbUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Field-only bindings get no listener, so unbind() only nulls them.
    target.etBjbAddBjbname = Utils.findRequiredViewAsType(source, R.id.et_bjb_add_bjbname, "field 'etBjbAddBjbname'", EditText.class);
    target.chbBjbAddIslimit = Utils.findRequiredViewAsType(source, R.id.chb_bjb_add_islimit, "field 'chbBjbAddIslimit'", CheckBox.class);
    target.llBjbAddTime = Utils.findRequiredViewAsType(source, R.id.ll_bjb_add_time, "field 'llBjbAddTime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_bjb_add_start, "field 'tvBjbAddStart' and method 'onClick'");
    target.tvBjbAddStart = Utils.castView(view, R.id.tv_bjb_add_start, "field 'tvBjbAddStart'", TextView.class);
    tvBjbAddStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bjb_add_end, "field 'tvBjbAddEnd' and method 'onClick'");
    target.tvBjbAddEnd = Utils.castView(view, R.id.tv_bjb_add_end, "field 'tvBjbAddEnd'", TextView.class);
    tvBjbAddEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.chbBjbAddIsPrice = Utils.findRequiredViewAsType(source, R.id.chb_bjb_add_isPrice, "field 'chbBjbAddIsPrice'", CheckBox.class);
    target.rvBjbAddKh = Utils.findRequiredViewAsType(source, R.id.rv_bjb_add_kh, "field 'rvBjbAddKh'", RecyclerView.class);
    target.etBjbGoodsname = Utils.findRequiredViewAsType(source, R.id.et_bjb_goodsname, "field 'etBjbGoodsname'", EditText.class);
    target.rvBjbAddGoods = Utils.findRequiredViewAsType(source, R.id.rv_bjb_add_goods, "field 'rvBjbAddGoods'", RecyclerView.class);
    // Method-only binding: the view never reaches the target, only the private field below.
    view = Utils.findRequiredView(source, R.id.ll_bjb_add_voice, "method 'onClick'");
    llBjbAddVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bjb_add_kh, "method 'onClick'");
    tvBjbAddKhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bjb_add_text, "method 'onClick'");
    llBjbAddTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bjb_add_orderin, "method 'onClick'");
    llBjbAddOrderinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bjb_add_save, "method 'onClick'");
    tvBjbAddSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QuotationSheetAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work, so any later call fails the guard.
    this.target = null;

    target.tvBjbZheng = null;
    target.tvBjbDao = null;
    target.tvBjbUnit = null;
    target.etBjbAddBjbname = null;
    target.chbBjbAddIslimit = null;
    target.llBjbAddTime = null;
    target.tvBjbAddStart = null;
    target.tvBjbAddEnd = null;
    target.chbBjbAddIsPrice = null;
    target.rvBjbAddKh = null;
    target.etBjbGoodsname = null;
    target.rvBjbAddGoods = null;

    // Each anonymous listener captures the final target. Leaving one attached would keep the
    // activity reachable from a view that outlives it.
    tvBjbZhengView.setOnClickListener(null);
    tvBjbZhengView = null;
    tvBjbDaoView.setOnClickListener(null);
    tvBjbDaoView = null;
    tvBjbUnitView.setOnClickListener(null);
    tvBjbUnitView = null;
    tvBjbAddStartView.setOnClickListener(null);
    tvBjbAddStartView = null;
    tvBjbAddEndView.setOnClickListener(null);
    tvBjbAddEndView = null;
    llBjbAddVoiceView.setOnClickListener(null);
    llBjbAddVoiceView = null;
    tvBjbAddKhView.setOnClickListener(null);
    tvBjbAddKhView = null;
    llBjbAddTextView.setOnClickListener(null);
    llBjbAddTextView = null;
    llBjbAddOrderinView.setOnClickListener(null);
    llBjbAddOrderinView = null;
    tvBjbAddSaveView.setOnClickListener(null);
    tvBjbAddSaveView = null;
  }
}
