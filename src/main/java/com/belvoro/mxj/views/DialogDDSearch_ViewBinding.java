package com.belvoro.mxj.views;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

/**
 * Binds the order search dialog's close button, phone and name inputs, status, start and end time
 * texts, and reset and search texts into its fields. All six clickable views call the dialog's
 * single onViewClicked through debouncing listeners. unbind() nulls every field and removes those
 * listeners. The constructor needs the inflated layout, and unbind() may run only once.
 */
public class DialogDDSearch_ViewBinding implements Unbinder {
  private DialogDDSearch target;

  /**
   * The clicked views are held here apart from the dialog's fields, so unbind() can still reach
   * them to remove their listeners.
   */
  private View ibtnCloseDdSearchView;
  private View tvStatusDdSearchView;
  private View tvStarttimeDdSearchView;
  private View tvEndtimeDdSearchView;
  private View tvResetDdSearchView;
  private View tvSearchDdSearchView;

  public DialogDDSearch_ViewBinding(final DialogDDSearch target, View source) {
    this.target = target;

    View view;
    // findRequiredView finds the view and castView then checks its type; either step throws with
    // the field name, so a renamed id or a changed widget fails at bind time.
    view = Utils.findRequiredView(source, R.id.ibtn_close_dd_search, "field 'ibtnCloseDdSearch' and method 'onViewClicked'");
    target.ibtnCloseDdSearch = Utils.castView(view, R.id.ibtn_close_dd_search, "field 'ibtnCloseDdSearch'", ImageButton.class);
    ibtnCloseDdSearchView = view;
    // Debouncing drops quick repeat taps, so one tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, and onViewClicked tells the six sources apart by its id.
        target.onViewClicked(p0);
      }
    });
    // The phone and name inputs are only stored; typing in them triggers nothing here.
    target.etPhoneDdSearch = Utils.findRequiredViewAsType(source, R.id.et_phone_dd_search, "field 'etPhoneDdSearch'", EditText.class);
    target.etNameDdSearch = Utils.findRequiredViewAsType(source, R.id.et_name_dd_search, "field 'etNameDdSearch'", EditText.class);
    // Tapping the status text goes to the same onViewClicked as the other five.
    view = Utils.findRequiredView(source, R.id.tv_status_dd_search, "field 'tvStatusDdSearch' and method 'onViewClicked'");
    target.tvStatusDdSearch = Utils.castView(view, R.id.tv_status_dd_search, "field 'tvStatusDdSearch'", TextView.class);
    tvStatusDdSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The start and end time texts are bound as fields too, so the dialog can show the chosen
    // times in them.
    view = Utils.findRequiredView(source, R.id.tv_starttime_dd_search, "field 'tvStarttimeDdSearch' and method 'onViewClicked'");
    target.tvStarttimeDdSearch = Utils.castView(view, R.id.tv_starttime_dd_search, "field 'tvStarttimeDdSearch'", TextView.class);
    tvStarttimeDdSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_endtime_dd_search, "field 'tvEndtimeDdSearch' and method 'onViewClicked'");
    target.tvEndtimeDdSearch = Utils.castView(view, R.id.tv_endtime_dd_search, "field 'tvEndtimeDdSearch'", TextView.class);
    tvEndtimeDdSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Reset and search also go to onViewClicked; what each does is decided there by view id.
    view = Utils.findRequiredView(source, R.id.tv_reset_dd_search, "field 'tvResetDdSearch' and method 'onViewClicked'");
    target.tvResetDdSearch = Utils.castView(view, R.id.tv_reset_dd_search, "field 'tvResetDdSearch'", TextView.class);
    tvResetDdSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_dd_search, "field 'tvSearchDdSearch' and method 'onViewClicked'");
    target.tvSearchDdSearch = Utils.castView(view, R.id.tv_search_dd_search, "field 'tvSearchDdSearch'", TextView.class);
    tvSearchDdSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DialogDDSearch target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled first, so a second unbind() throws.
    this.target = null;

    target.ibtnCloseDdSearch = null;
    target.etPhoneDdSearch = null;
    target.etNameDdSearch = null;
    target.tvStatusDdSearch = null;
    target.tvStarttimeDdSearch = null;
    target.tvEndtimeDdSearch = null;
    target.tvResetDdSearch = null;
    target.tvSearchDdSearch = null;

    // Each listener is removed before its reference is dropped, so no later tap calls into the
    // dialog after unbind.
    ibtnCloseDdSearchView.setOnClickListener(null);
    ibtnCloseDdSearchView = null;
    tvStatusDdSearchView.setOnClickListener(null);
    tvStatusDdSearchView = null;
    tvStarttimeDdSearchView.setOnClickListener(null);
    tvStarttimeDdSearchView = null;
    tvEndtimeDdSearchView.setOnClickListener(null);
    tvEndtimeDdSearchView = null;
    tvResetDdSearchView.setOnClickListener(null);
    tvResetDdSearchView = null;
    tvSearchDdSearchView.setOnClickListener(null);
    tvSearchDdSearchView = null;
  }
}
