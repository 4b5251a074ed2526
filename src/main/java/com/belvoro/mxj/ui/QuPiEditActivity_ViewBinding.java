/*
 * Binds QuPiEditActivity's weight field and its delete and save buttons, and clears them on
 * unbind. Each button is assigned to its field through a checked cast to TextView. It is also
 * given a debouncing listener that forwards to onViewClicked, which switches on the view id. The
 * two button views are kept in their own fields so that unbind can detach those listeners.
 */
package com.belvoro.mxj.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class QuPiEditActivity_ViewBinding implements Unbinder {
  private QuPiEditActivity target;

  private View view7f080489;

  private View view7f080600;

  @UiThread
  public QuPiEditActivity_ViewBinding(QuPiEditActivity target) {
    // Uses the activity's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuPiEditActivity_ViewBinding(final QuPiEditActivity target, View source) {
    this.target = target;

    View view;
    target.etJinQupi = Utils.findRequiredViewAsType(source, R.id.et_jin_qupi, "field 'etJinQupi'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_del_qupi, "field 'tvDelQupi' and method 'onViewClicked'");
    target.tvDelQupi = Utils.castView(view, R.id.tv_del_qupi, "field 'tvDelQupi'", TextView.class);
    view7f080489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_qupi, "field 'tvSaveQupi' and method 'onViewClicked'");
    target.tvSaveQupi = Utils.castView(view, R.id.tv_save_qupi, "field 'tvSaveQupi'", TextView.class);
    view7f080600 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuPiEditActivity target = this.target;
    // Guards against a second unbind; target is set to null right after this check, so any later
    // call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etJinQupi = null;
    target.tvDelQupi = null;
    target.tvSaveQupi = null;

    view7f080489.setOnClickListener(null);
    view7f080489 = null;
    view7f080600.setOnClickListener(null);
    view7f080600 = null;
  }
}
