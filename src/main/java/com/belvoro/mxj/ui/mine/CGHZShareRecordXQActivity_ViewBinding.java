/*
 * Connects CGHZShareRecordXQActivity to its layout for ButterKnife. The constructor finds the
 * header text view and the list in the given root view and assigns them to the activity's fields.
 * It then routes taps on the order and copy buttons to the activity's onClick through debouncing
 * listeners, which also keep their own references to the two buttons. unbind undoes all of this
 * and may run only once.
 */
package com.belvoro.mxj.ui.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class CGHZShareRecordXQActivity_ViewBinding implements Unbinder {
  private CGHZShareRecordXQActivity target;

  private View tvAddCghzsharejlxqView;

  private View tvCopyCghzsharejlxqView;

  public CGHZShareRecordXQActivity_ViewBinding(CGHZShareRecordXQActivity target) {
    // Uses the window's decor view as the search root, so the lookups succeed only once the
    // activity's layout has been set on its window.
    this(target, target.getWindow().getDecorView());
  }

  public CGHZShareRecordXQActivity_ViewBinding(final CGHZShareRecordXQActivity target,
      View source) {
    this.target = target;

    target.tvCghzsharejlxqGys = Utils.findRequiredViewAsType(source, R.id.tv_cghzsharejlxq_gys, "field 'tvCghzsharejlxqGys'", TextView.class);
    target.rvCghzsharejlxq = Utils.findRequiredViewAsType(source, R.id.rv_cghzsharejlxq, "field 'rvCghzsharejlxq'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_add_cghzsharejlxq, "method 'onClick'");
    tvAddCghzsharejlxqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy_cghzsharejlxq, "method 'onClick'");
    tvCopyCghzsharejlxqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CGHZShareRecordXQActivity target = this.target;
    // A second call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCghzsharejlxqGys = null;
    target.rvCghzsharejlxq = null;

    // Listeners are detached from the kept button references so the buttons no longer call back
    // into the activity.
    tvAddCghzsharejlxqView.setOnClickListener(null);
    tvAddCghzsharejlxqView = null;
    tvCopyCghzsharejlxqView.setOnClickListener(null);
    tvCopyCghzsharejlxqView = null;
  }
}
