/*
 * Binds QuotationSheetEditActivity's layout views to sixteen activity fields and routes twelve
 * clickable views to its single onClick(View). The constructor resolves each id against the given
 * root and casts where a typed field is assigned. For each clickable view it also keeps the uncast
 * view privately and attaches a debouncing listener. A SmartRefreshLayout and three LinearLayout
 * containers are bound as fields only, with no listener. unbind() works once: it clears the target
 * reference, nulls the sixteen fields, then detaches all twelve listeners.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QuotationSheetEditActivity_ViewBinding implements Unbinder {
  private QuotationSheetEditActivity target;

  /**
   * One private reference per clickable view. Kh, orderin, voice, text, save and the image voice
   * view have no target field, so they exist only here.
   */
  private View tvBjbEditStartView;
  private View tvBjbEditEndView;
  private View tvBjbEditOpenView;
  private View tvBjbZhengView;
  private View tvBjbDaoView;
  private View tvBjbUnitView;
  private View tvBjbEditKhView;
  private View llBjbEditOrderinView;
  private View llBjbEditVoiceView;
  private View llBjbEditTextView;
  private View tvBjbEditSaveView;
  private View ivBjbeditVoiceView;

  public QuotationSheetEditActivity_ViewBinding(QuotationSheetEditActivity target) {
    // Resolves ids against the window's decor view, so the content view must already be set or the
    // first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in source order. A missing id or wrong type throws partway through and leaves the
   * earlier fields and listeners assigned.
   */
  public QuotationSheetEditActivity_ViewBinding(final QuotationSheetEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the required lookup and the cast together. It throws
    // IllegalStateException if the id is missing or the view is not the expected class.
    target.etBjbEditBjbname = Utils.findRequiredViewAsType(source, R.id.et_bjb_edit_bjbname, "field 'etBjbEditBjbname'", EditText.class);
    target.chbBjbEditIslimit = Utils.findRequiredViewAsType(source, R.id.chb_bjb_edit_islimit, "field 'chbBjbEditIslimit'", CheckBox.class);
    // A view needing both a field and a listener is looked up once as a plain View. It is then
    // cast for the field, and the uncast reference is kept for unbind().
    view = Utils.findRequiredView(source, R.id.tv_bjb_edit_start, "field 'tvBjbEditStart' and method 'onClick'");
    target.tvBjbEditStart = Utils.castView(view, R.id.tv_bjb_edit_start, "field 'tvBjbEditStart'", TextView.class);
    tvBjbEditStartView = view;
    // Every listener in this binding forwards to the same onClick(View), so the activity branches
    // on the passed view. Debouncing drops a repeat tap until the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bjb_edit_end, "field 'tvBjbEditEnd' and method 'onClick'");
    target.tvBjbEditEnd = Utils.castView(view, R.id.tv_bjb_edit_end, "field 'tvBjbEditEnd'", TextView.class);
    tvBjbEditEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBjbEditTime = Utils.findRequiredViewAsType(source, R.id.ll_bjb_edit_time, "field 'llBjbEditTime'", LinearLayout.class);
    target.chbBjbEditIsPrice = Utils.findRequiredViewAsType(source, R.id.chb_bjb_edit_isPrice, "field 'chbBjbEditIsPrice'", CheckBox.class);
    target.rvBjbEditKh = Utils.findRequiredViewAsType(source, R.id.rv_bjb_edit_kh, "field 'rvBjbEditKh'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_bjb_edit_open, "field 'tvBjbEditOpen' and method 'onClick'");
    target.tvBjbEditOpen = Utils.castView(view, R.id.tv_bjb_edit_open, "field 'tvBjbEditOpen'", TextView.class);
    tvBjbEditOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bjb_zheng, "field 'tvBjbZheng' and method 'onClick'");
    target.tvBjbZheng = Utils.castView(view, R.id.tv_bjb_zheng, "field 'tvBjbZheng'", TextView.class);
    tvBjbZhengView = view;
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
    target.etBjbGoodsname = Utils.findRequiredViewAsType(source, R.id.et_bjb_goodsname, "field 'etBjbGoodsname'", EditText.class);
    target.rvBjbEditGoods = Utils.findRequiredViewAsType(source, R.id.rv_bjb_edit_goods, "field 'rvBjbEditGoods'", RecyclerView.class);
    // The refresh layout and the root container are only assigned here. Nothing in this binding
    // attaches callbacks to them.
    target.srlBjbedit = Utils.findRequiredViewAsType(source, R.id.srl_bjbedit, "field 'srlBjbedit'", SmartRefreshLayout.class);
    target.llBjbeditRoot = Utils.findRequiredViewAsType(source, R.id.ll_bjbedit_root, "field 'llBjbeditRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_bjb_unit, "field 'tvBjbUnit' and method 'onClick'");
    target.tvBjbUnit = Utils.castView(view, R.id.tv_bjb_unit, "field 'tvBjbUnit'", TextView.class);
    tvBjbUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBjbeditOther = Utils.findRequiredViewAsType(source, R.id.ll_bjbedit_other, "field 'llBjbeditOther'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_bjb_edit_kh, "method 'onClick'");
    tvBjbEditKhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bjb_edit_orderin, "method 'onClick'");
    llBjbEditOrderinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_bjb_edit_voice here and iv_bjbedit_voice further down are distinct views that both reach
    // onClick. The handler distinguishes them only by the view it receives.
    view = Utils.findRequiredView(source, R.id.ll_bjb_edit_voice, "method 'onClick'");
    llBjbEditVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bjb_edit_text, "method 'onClick'");
    llBjbEditTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bjb_edit_save, "method 'onClick'");
    tvBjbEditSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bjbedit_voice, "method 'onClick'");
    ivBjbeditVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QuotationSheetEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before any field is touched, so a repeated unbind() fails the guard above instead of
    // clearing twice.
    this.target = null;

    // Releases the activity's references to the views; after this the fields are null until a new
    // binding is made.
    target.etBjbEditBjbname = null;
    target.chbBjbEditIslimit = null;
    target.tvBjbEditStart = null;
    target.tvBjbEditEnd = null;
    target.llBjbEditTime = null;
    target.chbBjbEditIsPrice = null;
    target.rvBjbEditKh = null;
    target.tvBjbEditOpen = null;
    target.tvBjbZheng = null;
    target.tvBjbDao = null;
    target.etBjbGoodsname = null;
    target.rvBjbEditGoods = null;
    target.srlBjbedit = null;
    target.llBjbeditRoot = null;
    target.tvBjbUnit = null;
    target.llBjbeditOther = null;

    // Each listener captures the target. Detaching before dropping the reference breaks the path
    // from the view back to the activity.
    tvBjbEditStartView.setOnClickListener(null);
    tvBjbEditStartView = null;
    tvBjbEditEndView.setOnClickListener(null);
    tvBjbEditEndView = null;
    tvBjbEditOpenView.setOnClickListener(null);
    tvBjbEditOpenView = null;
    tvBjbZhengView.setOnClickListener(null);
    tvBjbZhengView = null;
    tvBjbDaoView.setOnClickListener(null);
    tvBjbDaoView = null;
    tvBjbUnitView.setOnClickListener(null);
    tvBjbUnitView = null;
    tvBjbEditKhView.setOnClickListener(null);
    tvBjbEditKhView = null;
    llBjbEditOrderinView.setOnClickListener(null);
    llBjbEditOrderinView = null;
    llBjbEditVoiceView.setOnClickListener(null);
    llBjbEditVoiceView = null;
    llBjbEditTextView.setOnClickListener(null);
    llBjbEditTextView = null;
    tvBjbEditSaveView.setOnClickListener(null);
    tvBjbEditSaveView = null;
    ivBjbeditVoiceView.setOnClickListener(null);
    ivBjbeditVoiceView = null;
  }
}
