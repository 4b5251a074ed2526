/*
 * Looks up the four text views of a YaWuXQAdapter row (name, price, quantity and total) by
 * resource id and stores them in the holder. The constructor fills them, and unbind nulls them and
 * the stored target, so it may run only once per binding.
 */
package com.belvoro.mxj.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class YaWuXQAdapter$ViewHolder_ViewBinding implements Unbinder {
  private YaWuXQAdapter.ViewHolder target;

  public YaWuXQAdapter$ViewHolder_ViewBinding(YaWuXQAdapter.ViewHolder target, View source) {
    // The target is kept only so that unbind can null the same holder's fields later.
    this.target = target;

    target.itemTvYwxqName = Utils.findRequiredViewAsType(source, R.id.item_tv_ywxq_name, "field 'itemTvYwxqName'", TextView.class);
    target.itemTvYwxqPrice = Utils.findRequiredViewAsType(source, R.id.item_tv_ywxq_price, "field 'itemTvYwxqPrice'", TextView.class);
    target.itemTvYwxqNum = Utils.findRequiredViewAsType(source, R.id.item_tv_ywxq_num, "field 'itemTvYwxqNum'", TextView.class);
    target.itemTvYwxqHeji = Utils.findRequiredViewAsType(source, R.id.item_tv_ywxq_heji, "field 'itemTvYwxqHeji'", TextView.class);
  }

  @Override
  public void unbind() {
    YaWuXQAdapter.ViewHolder target = this.target;
    // A repeated unbind finds the target already cleared and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTvYwxqName = null;
    target.itemTvYwxqPrice = null;
    target.itemTvYwxqNum = null;
    target.itemTvYwxqHeji = null;
  }
}
