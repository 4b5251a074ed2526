/*
 * Assigns the four @BindView fields of YuLanImageTemplateActivity from its view tree and clears
 * them again. findRequiredViewAsType throws if an id is missing or its view has another type.
 * unbind nulls every field and drops the target, so a second call throws IllegalStateException.
 */
package com.belvoro.mxj.printyingmei;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class YuLanImageTemplateActivity_ViewBinding implements Unbinder {
  private YuLanImageTemplateActivity target;

  public YuLanImageTemplateActivity_ViewBinding(YuLanImageTemplateActivity target) {
    // Searches the window's decor view, so the layout must already be set on the window or the
    // lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public YuLanImageTemplateActivity_ViewBinding(YuLanImageTemplateActivity target, View source) {
    this.target = target;

    target.share = Utils.findRequiredViewAsType(source, R.id.share_image_tv, "field 'share'", TextView.class);
    target.pdfImageTv = Utils.findRequiredViewAsType(source, R.id.pdf_image_tv, "field 'pdfImageTv'", TextView.class);
    target.wbYulan = Utils.findRequiredViewAsType(source, R.id.wb_yulan, "field 'wbYulan'", WebView.class);
    target.yulanImageTv = Utils.findRequiredViewAsType(source, R.id.yulan_image_tv, "field 'yulanImageTv'", TextView.class);
  }

  @Override
  public void unbind() {
    YuLanImageTemplateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.share = null;
    target.pdfImageTv = null;
    target.wbYulan = null;
    target.yulanImageTv = null;
  }
}
