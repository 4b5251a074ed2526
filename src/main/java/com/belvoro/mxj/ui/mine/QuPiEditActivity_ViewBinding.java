/*
 * Binds QuPiEditActivity's weight field and its delete and save buttons, sends clicks on both
 * buttons to onViewClicked, and reverses this once in unbind. Each button is looked up once and
 * then cast. The same view becomes the activity's field and is also kept here to hold its listener
 * for unbinding.
 */
package com.belvoro.mxj.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class QuPiEditActivity_ViewBinding implements Unbinder {
  private QuPiEditActivity target;

  private View tvDelQupiView;

  private View tvSaveQupiView;

  public QuPiEditActivity_ViewBinding(QuPiEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuPiEditActivity_ViewBinding(final QuPiEditActivity target, View source) {
    this.target = target;

    View view;
    target.etJinQupi = Utils.findRequiredViewAsType(source, R.id.et_jin_qupi, "field 'etJinQupi'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_del_qupi, "field 'tvDelQupi' and method 'onViewClicked'");
    // castView checks that the view is a TextView and throws an exception naming the field if it
    // is not.
    target.tvDelQupi = Utils.castView(view, R.id.tv_del_qupi, "field 'tvDelQupi'", TextView.class);
    tvDelQupiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_qupi, "field 'tvSaveQupi' and method 'onViewClicked'");
    target.tvSaveQupi = Utils.castView(view, R.id.tv_save_qupi, "field 'tvSaveQupi'", TextView.class);
    tvSaveQupiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QuPiEditActivity target = this.target;
    // Throws on a second call, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etJinQupi = null;
    target.tvDelQupi = null;
    target.tvSaveQupi = null;

    // Listeners are detached through the fields kept here because the activity's own references
    // were just set to null.
    tvDelQupiView.setOnClickListener(null);
    tvDelQupiView = null;
    tvSaveQupiView.setOnClickListener(null);
    tvSaveQupiView = null;
  }
}
