/*
 * Shows a single shared, undimmed loading dialog with a rotating image and an optional message,
 * and hides it again. The static field holds the one live dialog. Show builds and shows it only
 * when the field is empty. The field is cleared by Hide, by the dismiss listener, or when showing
 * fails, so the next Show builds a fresh dialog.
 */
package com.belvoro.mxj.printxp;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvoro.mxj.R;
import com.belvoro.mxj.utils.UtilBox;

/**
 * 蓝牙连接等待框
 */

public class CustomProgress extends Dialog
{
    public static CustomProgress dialog;

    public CustomProgress(Context context, int theme)
    {
        super(context, theme);
    }

    public static CustomProgress Show(Context context, boolean cancelable, CharSequence message)
    {
        // If a dialog already exists it is returned as is, without taking the new message or
        // cancelable flag.
        if (dialog == null)
        {
            dialog = new CustomProgress(context, R.style.custom_progress);
            dialog.setTitle("");
            dialog.setContentView(R.layout.dialog_progress);
            // An empty or null message hides the message view rather than showing blank text.
            if (TextUtils.isEmpty(message))
            {
                dialog.findViewById(R.id.message).setVisibility(View.GONE);
            } else
            {
                TextView txt = (TextView) dialog.findViewById(R.id.message);
                txt.setText(message);
            }

            ImageView loading = (ImageView) dialog.findViewById(R.id.iv_progress);
            Animation rotate = AnimationUtils.loadAnimation(context, R.anim.rotate_anim);
            loading.startAnimation(rotate);

            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            // The gravity is set on the same attributes object fetched next, so setAttributes
            // applies it along with the zero dim amount.
            dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();

            lp.dimAmount = 0.0f;
            dialog.getWindow().setAttributes(lp);
            if (!dialog.isShowing())
            {
                try
                {
                    // show() fails if the context's activity is gone; the error is logged and
                    // the unshown dialog is cleared from the static field.
                    dialog.show();
                } catch (Exception e)
                {
                    UtilBox.Log("android.view.WindowManager$BadTokenException: Unable to add window -- token android.os.BinderProxy@962608f is not valid; is your activity running?");
                    // The failed dialog is still returned to the caller while the field is
                    // emptied.
                    CustomProgress failed = dialog;
                    dialog = null;
                    return failed;
                }
            }
            // This listener fires however the dialog closes, including a cancel by back key or
            // outside touch when cancelable, and empties the field; its parameter shadows the
            // field, hence the class-qualified name.
            dialog.setOnDismissListener(new OnDismissListener()
            {
                @Override
                public void onDismiss(DialogInterface dialog)
                {
                    if (CustomProgress.dialog != null)
                    {
                        CustomProgress.dialog.dismiss();
                        CustomProgress.dialog = null;
                    }
                }
            });
        }
        return dialog;
    }

    public static void Hide()
    {
        // A dialog whose show failed is not kept, since Show clears the field in that case.
        if (dialog != null && dialog.isShowing())
        {
            dialog.dismiss();
            dialog = null;
        }
    }
}
