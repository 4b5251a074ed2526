/*
 * Shows at most one spinner dialog at a time, held in a static slot together with the request tag
 * that opened it. Show builds the dialog only when the slot is empty and more than 500 ms have
 * passed since the last Show, Hide or cancel. Hide dismisses it only for the matching tag, and
 * cancelling it cancels OkHttpUtils requests with that tag. The slot is cleared on hide, cancel or
 * window detach.
 */
package com.belvoro.mxj.utils.http;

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
import com.zhy.http.okhttp.OkHttpUtils;

public class HttpProgress extends Dialog {
    private static HttpProgress dialog;
    private static long lastTime;
    private static String mTag;

    private HttpProgress(Context context, int theme) {
        super(context, theme);
    }

    public static HttpProgress Show(final Context mContext, boolean cancel, CharSequence message, String tag) {
        final String mT=tag;
        // Every call refreshes lastTime. For example, Hide at 1000 ms and then Show at 1300 ms
        // shows nothing and returns null, while a later Show at 1900 ms builds the dialog.
        if (dialog == null && System.currentTimeMillis() - lastTime > 500) {
            mTag = tag;
            lastTime=System.currentTimeMillis();
            dialog = new HttpProgress(mContext, R.style.custom_progress);
            dialog.setTitle("");
            dialog.setContentView(R.layout.dialog_progress_new);
            if (TextUtils.isEmpty(message)) {
                dialog.findViewById(R.id.message).setVisibility(View.GONE);
            } else {
                TextView txt = (TextView) dialog.findViewById(R.id.message);
                txt.setText(message);

            }

            ImageView im = (ImageView)dialog.findViewById(R.id.iv_progress);
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.rotate_anim);
            im.startAnimation(animation);

            dialog.setCancelable(cancel);
            dialog.setCanceledOnTouchOutside(false);
            dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            // A dim amount of zero leaves the screen behind the spinner undarkened.
            lp.dimAmount = 0f;
            dialog.getWindow().setAttributes(lp);
            if (!dialog.isShowing()) {
                dialog.show();
            }


            // This runs when the dialog is cancelled, e.g. by back when cancel is true, and it
            // cancels requests with this dialog's own tag mT rather than the static mTag.
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    lastTime=System.currentTimeMillis();
                    OkHttpUtils.getInstance().cancelTag(mT);
                    // The name is qualified because the parameter named dialog hides the static
                    // field.
                    HttpProgress.dialog=null;
                }
            });
        } else {
            lastTime=System.currentTimeMillis();
        }


        return dialog;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The window also goes when its screen is closed before Hide; clearing the slot then lets
        // the screen go and the next screen open its own dialog.
        if (dialog == this) {
            dialog = null;
        }
    }

    public static void Hide(String tag) {
        lastTime=System.currentTimeMillis();
        // A different tag leaves the dialog up, so a request can only close the spinner it opened.
        if (dialog != null && dialog.isShowing() && mTag.equals(tag)) {
            try{
                dialog.dismiss();
                dialog = null;
            }catch (Exception e){
                dialog = null;
                UtilBox.Log("弹框销毁失败");
            }
        }
    }
}
