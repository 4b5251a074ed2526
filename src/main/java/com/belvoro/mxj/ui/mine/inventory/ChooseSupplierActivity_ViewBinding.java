/*
 * Binds ChooseSupplierActivity's list, search field, refresh layout and voice icon, and routes
 * taps on the icon to its no-argument onClick. The constructor fills each field by resource ID and
 * throws IllegalStateException on the first missing or mistyped view. unbind, allowed once, clears
 * the fields and detaches the icon's listener.
 */
package com.belvoro.mxj.ui.mine.inventory;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChooseSupplierActivity_ViewBinding implements Unbinder {
  private ChooseSupplierActivity target;

  /**
   * Only the voice icon gets a listener, so it is the only view this object keeps for unbind.
   */
  private View ivListVoiceView;

  public ChooseSupplierActivity_ViewBinding(ChooseSupplierActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseSupplierActivity_ViewBinding(final ChooseSupplierActivity target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.etSeatch = Utils.findRequiredViewAsType(source, R.id.et_seatch, "field 'etSeatch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_list_voice, "field 'ivListVoice' and method 'onClick'");
    target.ivListVoice = Utils.castView(view, R.id.iv_list_voice, "field 'ivListVoice'", ImageView.class);
    ivListVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The target's handler takes no argument, so the clicked view is discarded; with a single
        // clickable view nothing needs telling apart.
        target.onClick();
      }
    });
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ChooseSupplierActivity target = this.target;
    // Throws on a second unbind, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.etSeatch = null;
    target.ivListVoice = null;
    target.srl = null;

    ivListVoiceView.setOnClickListener(null);
    ivListVoiceView = null;
  }
}
