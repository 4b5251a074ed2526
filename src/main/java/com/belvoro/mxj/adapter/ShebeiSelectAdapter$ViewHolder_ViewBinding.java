/*
 * Fills the four row views of a ShebeiSelectAdapter.ViewHolder and clears them again on unbind.
 * The constructor looks up each view by its id inside the row's root view, checks that it has the
 * expected type and stores it in the matching holder field. unbind() drops the holder reference
 * before nulling the fields, so the bindings can be released only once.
 */
package com.belvoro.mxj.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class ShebeiSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
	private ShebeiSelectAdapter.ViewHolder target;

	public ShebeiSelectAdapter$ViewHolder_ViewBinding(ShebeiSelectAdapter.ViewHolder target, View source) {
		this.target = target;

		// Each lookup must succeed; the quoted field name is what the library reports if the id is
		// missing from the row layout or the view has a different type.
		target.itemTvPrinterName = Utils.findRequiredViewAsType(source, R.id.item_tv_printer_name, "field 'itemTvPrinterName'", TextView.class);
		target.itemTvPrinterSN = Utils.findRequiredViewAsType(source, R.id.item_tv_printer_sn, "field 'itemTvPrinterSN'", TextView.class);
		target.itemTvPrinterKey = Utils.findRequiredViewAsType(source, R.id.item_tv_printer_key, "field 'itemTvPrinterKey'", TextView.class);
		target.itemLlayoutPrinter = Utils.findRequiredViewAsType(source, R.id.item_llayout_printer, "field 'itemLlayoutPrinter'", LinearLayout.class);
	}

	@Override
	public void unbind() {
		ShebeiSelectAdapter.ViewHolder target = this.target;
		// A second unbind() finds target already null and throws instead of silently doing
		// nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.itemTvPrinterName = null;
		target.itemTvPrinterSN = null;
		target.itemTvPrinterKey = null;
		target.itemLlayoutPrinter = null;
	}
}
