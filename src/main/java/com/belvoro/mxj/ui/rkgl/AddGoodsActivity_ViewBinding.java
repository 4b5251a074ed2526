/*
 * Wires AddGoodsActivity's search box, labels, list, refresh layout and select-all views by id
 * from a root view. Clicks on the select-all row and the add button are routed to onViewClicked
 * through debouncing listeners. The one-argument constructor uses the window's decor view as that
 * root. unbind nulls every bound field and detaches both listeners; it works once and throws
 * IllegalStateException on a repeated call.
 */
package com.belvoro.mxj.ui.rkgl;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AddGoodsActivity_ViewBinding implements Unbinder
{
	private AddGoodsActivity target;

	private View viewLlAddgoodsSelectall;
	private View viewTvAddgoodsAdd;

	@UiThread
	public AddGoodsActivity_ViewBinding(AddGoodsActivity target)
	{
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public AddGoodsActivity_ViewBinding(final AddGoodsActivity target, View source)
	{
		this.target = target;

		View view;
		// Each lookup fails with its description text if the id is missing or the view is not of
		// the given class.
		target.etAddgoodsSearch = Utils.findRequiredViewAsType(source, R.id.et_addgoods_search, "field 'etAddgoodsSearch'", EditText.class);
		target.tvAddgoodsName = Utils.findRequiredViewAsType(source, R.id.tv_addgoods_name, "field 'tvAddgoodsName'", TextView.class);
		target.tvAddgoodsCode = Utils.findRequiredViewAsType(source, R.id.tv_addgoods_code, "field 'tvAddgoodsCode'", TextView.class);
		target.rvAddgoods = Utils.findRequiredViewAsType(source, R.id.rv_addgoods, "field 'rvAddgoods'", RecyclerView.class);
		target.srlAddgoods = Utils.findRequiredViewAsType(source, R.id.srl_addgoods, "field 'srlAddgoods'", SmartRefreshLayout.class);
		target.ivAddgoodsSelectall = Utils.findRequiredViewAsType(source, R.id.iv_addgoods_selectall, "field 'ivAddgoodsSelectall'", ImageView.class);
		target.tvAddgoodsSelectcount = Utils.findRequiredViewAsType(source, R.id.tv_addgoods_selectcount, "field 'tvAddgoodsSelectcount'", TextView.class);
		// The select-all row and add button are only click targets, so the activity keeps no field
		// for them; the binding holds them so unbind can remove their listeners.
		view = Utils.findRequiredView(source, R.id.ll_addgoods_selectall, "method 'onViewClicked'");
		viewLlAddgoodsSelectall = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_addgoods_add, "method 'onViewClicked'");
		viewTvAddgoodsAdd = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	public void unbind()
	{
		AddGoodsActivity target = this.target;
		if(target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing target before the rest makes a second unbind fail at the check above instead of
		// touching nulled fields.
		this.target = null;

		target.etAddgoodsSearch = null;
		target.tvAddgoodsName = null;
		target.tvAddgoodsCode = null;
		target.rvAddgoods = null;
		// Once this is nulled, the activity's srlAddgoods null checks make late network callbacks
		// skip the refresh layout.
		target.srlAddgoods = null;
		target.ivAddgoodsSelectall = null;
		target.tvAddgoodsSelectcount = null;

		viewLlAddgoodsSelectall.setOnClickListener(null);
		viewLlAddgoodsSelectall = null;
		viewTvAddgoodsAdd.setOnClickListener(null);
		viewTvAddgoodsAdd = null;
	}
}
