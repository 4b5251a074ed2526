/*
 * Binds ConvertIntoGLActivity's views to its fields and routes taps on the search and add views to
 * its onClick(View), then undoes both in unbind. The constructor requires every id to be present
 * and of the field's type, and throws otherwise. unbind may run only once; it clears the fields
 * and the two listeners.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ConvertIntoGLActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a repeated unbind is detected and rejected.
   */
  private ConvertIntoGLActivity target;

  /**
   * Kept only so unbind can remove the listeners installed on these two views.
   */
  private View tvConvertintoglSearchClickView;

  private View tvAddConvertintoglClickView;

  public ConvertIntoGLActivity_ViewBinding(ConvertIntoGLActivity target) {
    // Searches the whole window decor view, so the layout must already be set on the activity when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ConvertIntoGLActivity_ViewBinding(final ConvertIntoGLActivity target, View source) {
    this.target = target;

    View view;
    // A layout that lacks any of these ids, or holds one with another view type, makes
    // construction throw with the quoted field name in the message.
    target.etConvertintoglSearch = Utils.findRequiredViewAsType(source, R.id.et_convertintogl_search, "field 'etConvertintoglSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_convertintogl_search, "field 'tvConvertintoglSearch' and method 'onClick'");
    target.tvConvertintoglSearch = Utils.castView(view, R.id.tv_convertintogl_search, "field 'tvConvertintoglSearch'", TextView.class);
    tvConvertintoglSearchClickView = view;
    // Both clickable views forward to the same onClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llConvertintoglSearch = Utils.findRequiredViewAsType(source, R.id.ll_convertintogl_search, "field 'llConvertintoglSearch'", LinearLayout.class);
    target.tvConvertintoglCode = Utils.findRequiredViewAsType(source, R.id.tv_convertintogl_code, "field 'tvConvertintoglCode'", TextView.class);
    target.tvConvertintoglTxt1 = Utils.findRequiredViewAsType(source, R.id.tv_convertintogl_txt1, "field 'tvConvertintoglTxt1'", TextView.class);
    target.tvConvertintoglTxt2 = Utils.findRequiredViewAsType(source, R.id.tv_convertintogl_txt2, "field 'tvConvertintoglTxt2'", TextView.class);
    target.rvConvertintogl = Utils.findRequiredViewAsType(source, R.id.rv_convertintogl, "field 'rvConvertintogl'", RecyclerView.class);
    // setAdapter uses this refresh layout and the RecyclerView above, so binding must finish
    // before it runs.
    target.srlConvertintogl = Utils.findRequiredViewAsType(source, R.id.srl_convertintogl, "field 'srlConvertintogl'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_convertintogl, "field 'tvAddConvertintogl' and method 'onClick'");
    target.tvAddConvertintogl = Utils.castView(view, R.id.tv_add_convertintogl, "field 'tvAddConvertintogl'", TextView.class);
    tvAddConvertintoglClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConvertIntoGLActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these fields are null, which the activity's network callbacks check before
    // stopping the refresh indicators.
    target.etConvertintoglSearch = null;
    target.tvConvertintoglSearch = null;
    target.llConvertintoglSearch = null;
    target.tvConvertintoglCode = null;
    target.tvConvertintoglTxt1 = null;
    target.tvConvertintoglTxt2 = null;
    target.rvConvertintogl = null;
    target.srlConvertintogl = null;
    target.tvAddConvertintogl = null;

    // Removing the listeners drops the reference to the activity that they hold through the
    // captured target.
    tvConvertintoglSearchClickView.setOnClickListener(null);
    tvConvertintoglSearchClickView = null;
    tvAddConvertintoglClickView.setOnClickListener(null);
    tvAddConvertintoglClickView = null;
  }
}
