/*
 * Connects HKLSActivity's view fields to views looked up under a root view, and sends clicks from
 * seven of those views to the activity's single onClick method; unbind undoes both. The
 * constructor finds each view by id, casts it to the field's type and assigns it on the activity.
 * For clickable views it also keeps its own reference, so unbind can later detach the listener.
 * The binding must be created after the activity's content is in place, because any missing view
 * makes the lookup fail, and unbind may run only once.
 */
package com.belvoro.mxj.ui.mine;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HKLSActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind call is detected
   * and rejected.
   */
  private HKLSActivity target;

  /**
   * This field and the six View fields below hold only the views that got a click listener, so
   * unbind can remove those listeners. Two of them, the search1 and search2 views, have no
   * matching activity field, so these are their only references.
   */
  private View view2131296591;

  private View view2131298186;

  private View view2131298187;

  private View view2131297917;

  private View view2131297914;

  private View view2131297912;

  private View view2131297913;

  public HKLSActivity_ViewBinding(HKLSActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public HKLSActivity_ViewBinding(final HKLSActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the exception message, raised when the view is
    // missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.ibtn_hkls_back, "field 'ibtnHklsBack' and method 'onClick'");
    target.ibtnHklsBack = Utils.castView(view, R.id.ibtn_hkls_back, "field 'ibtnHklsBack'", ImageButton.class);
    view2131296591 = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been fully handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same onClick, which must tell the views apart by the id
        // of p0.
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one step, and no reference is kept here
    // for them.
    target.etHklsSeatchCode = Utils.findRequiredViewAsType(source, R.id.et_hkls_seatch_code, "field 'etHklsSeatchCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_hkls_start, "field 'tvHklsStart' and method 'onClick'");
    target.tvHklsStart = Utils.castView(view, R.id.tv_hkls_start, "field 'tvHklsStart'", TextView.class);
    view2131298186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hkls_end, "field 'tvHklsEnd' and method 'onClick'");
    target.tvHklsEnd = Utils.castView(view, R.id.tv_hkls_end, "field 'tvHklsEnd'", TextView.class);
    view2131298187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlHkls = Utils.findRequiredViewAsType(source, R.id.rl_hkls, "field 'rlHkls'", RecyclerView.class);
    target.srlHkls = Utils.findRequiredViewAsType(source, R.id.srl_hkls, "field 'srlHkls'", SmartRefreshLayout.class);
    target.tvHklsSfje = Utils.findRequiredViewAsType(source, R.id.tv_hkls_sfje, "field 'tvHklsSfje'", TextView.class);
    target.tvHklsYhje = Utils.findRequiredViewAsType(source, R.id.tv_hkls_yhje, "field 'tvHklsYhje'", TextView.class);
    target.tvHklsBdje = Utils.findRequiredViewAsType(source, R.id.tv_hkls_bdje, "field 'tvHklsBdje'", TextView.class);
    target.etHklsSeatchKhAuto = Utils.findRequiredViewAsType(source, R.id.et_hkls_seatch_kh_auto, "field 'etHklsSeatchKhAuto'", AutoCompleteTextView.class);
    target.rgHklsTimeType = Utils.findRequiredViewAsType(source, R.id.rg_hkls_time_type, "field 'rgHklsTimeType'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_hkls_sjy, "field 'tvHklsSjy' and method 'onClick'");
    target.tvHklsSjy = Utils.castView(view, R.id.tv_hkls_sjy, "field 'tvHklsSjy'", TextView.class);
    view2131297917 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hkls_fklx, "field 'tvHklsFklx' and method 'onClick'");
    target.tvHklsFklx = Utils.castView(view, R.id.tv_hkls_fklx, "field 'tvHklsFklx'", TextView.class);
    view2131297914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view is bound for its click only, without a field on the activity.
    view = Utils.findRequiredView(source, R.id.tv_hkls_search1, "method 'onClick'");
    view2131297912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hkls_search2, "method 'onClick'");
    view2131297913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HKLSActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.ibtnHklsBack = null;
    target.etHklsSeatchCode = null;
    target.tvHklsStart = null;
    target.tvHklsEnd = null;
    target.rlHkls = null;
    target.srlHkls = null;
    target.tvHklsSfje = null;
    target.tvHklsYhje = null;
    target.tvHklsBdje = null;
    target.etHklsSeatchKhAuto = null;
    target.rgHklsTimeType = null;
    target.tvHklsSjy = null;
    target.tvHklsFklx = null;

    // Listeners are cleared through the stored references, not the activity fields. The activity
    // fields are already null at this point, and two of the views never had one.
    view2131296591.setOnClickListener(null);
    view2131296591 = null;
    view2131298186.setOnClickListener(null);
    view2131298186 = null;
    view2131298187.setOnClickListener(null);
    view2131298187 = null;
    view2131297917.setOnClickListener(null);
    view2131297917 = null;
    view2131297914.setOnClickListener(null);
    view2131297914 = null;
    view2131297912.setOnClickListener(null);
    view2131297912 = null;
    view2131297913.setOnClickListener(null);
    view2131297913 = null;
  }
}
