/*
 * Wires AddBatchActivity's views by id from a root view and routes clicks on the name field and
 * save button to onViewClicked through debouncing listeners. The one-argument constructor uses the
 * window's decor view as that root. unbind clears the target's fields and both listeners; it works
 * once and throws IllegalStateException on a second call.
 */
package com.belvoro.mxj.ui.rkgl;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class AddBatchActivity_ViewBinding implements Unbinder
{
	private AddBatchActivity target;

	private View viewEtAddbatchName;
	private View viewBtnAddbatchSave;

	@UiThread
	public AddBatchActivity_ViewBinding(AddBatchActivity target)
	{
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public AddBatchActivity_ViewBinding(final AddBatchActivity target, View source)
	{
		this.target = target;

		View view;
		// The description text is used in the error raised when this id is missing from the
		// layout.
		view = Utils.findRequiredView(source, R.id.et_addbatch_name, "field 'etAddbatchName' and method 'onViewClicked'");
		target.etAddbatchName = Utils.castView(view, R.id.et_addbatch_name, "field 'etAddbatchName'", EditText.class);
		// Kept so unbind can detach this listener later.
		viewEtAddbatchName = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onViewClicked(p0);
			}
		});
		target.etAddbatchCode = Utils.findRequiredViewAsType(source, R.id.et_addbatch_code, "field 'etAddbatchCode'", EditText.class);
		view = Utils.findRequiredView(source, R.id.btn_addbatch_save, "method 'onViewClicked'");
		viewBtnAddbatchSave = view;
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
		AddBatchActivity target = this.target;
		if(target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing target first makes a repeated unbind fail at the check above.
		this.target = null;

		target.etAddbatchName = null;
		target.etAddbatchCode = null;

		viewEtAddbatchName.setOnClickListener(null);
		viewEtAddbatchName = null;
		viewBtnAddbatchSave.setOnClickListener(null);
		viewBtnAddbatchSave = null;
	}
}
