/*
 * Shows a full-screen popup for choosing between two text-size options, X and D, and reports a
 * changed choice to the caller as a string. On opening it reads the stored float "textSize" once
 * and preselects X or D from it. Taps on either part of an option flip the two selected flags,
 * which are the only record of the current choice. Confirm dismisses the popup and calls the
 * listener with "1.0" or "1.1" only when the choice differs from the stored value. Cancel and
 * backdrop taps just dismiss, and this class never writes the preference itself.
 */
package com.belvoro.mxj.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.mxj.R;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnStringClickListener;

public class DialogTextSize extends PopupWindow {
    @BindView(R.id.tv_dialogTextSize_x)
    TextView tvDialogTextSizeX;
    @BindView(R.id.view_dialogTextSize_x)
    ImageView viewDialogTextSizeX;
    @BindView(R.id.view_dialogTextSize_d)
    ImageView viewDialogTextSizeD;
    @BindView(R.id.tv_dialogTextSize_d)
    TextView tvDialogTextSizeD;
    @BindView(R.id.tv_dialogTextSize_cancel)
    TextView tvDialogTextSizeCancel;
    @BindView(R.id.tv_dialogTextSize_confirm)
    TextView tvDialogTextSizeConfirm;

    /**
     * Constructing the object also shows it; the listener is called at most once, from the confirm
     * button.
     */
    public DialogTextSize(Context mContext, OnStringClickListener onDialogClick) {
        super(mContext);
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.dialog_text_size, null);
        ButterKnife.bind(this, view);

        // 0 (not stored yet) or 1 means the small text size is active
        float textSize = SharedPreferenceUtil.getFloatData("textSize");
        // Exact float comparison: a stored 1.1f, or any other value such as 1.2f, fails both tests
        // and preselects D.
        if (textSize == 0 || textSize == 1) {
            viewDialogTextSizeX.setSelected(true);
            viewDialogTextSizeD.setSelected(false);
        }else{
            viewDialogTextSizeX.setSelected(false);
            viewDialogTextSizeD.setSelected(true);
        }

        // The label and the image of each option get identical handlers, so tapping either one
        // selects that option and clears the other. This keeps exactly one of the two flags set.
        tvDialogTextSizeX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewDialogTextSizeX.setSelected(true);
                viewDialogTextSizeD.setSelected(false);
            }
        });
        viewDialogTextSizeX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewDialogTextSizeX.setSelected(true);
                viewDialogTextSizeD.setSelected(false);
            }
        });
        tvDialogTextSizeD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewDialogTextSizeX.setSelected(false);
                viewDialogTextSizeD.setSelected(true);
            }
        });
        viewDialogTextSizeD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewDialogTextSizeX.setSelected(false);
                viewDialogTextSizeD.setSelected(true);
            }
        });

        tvDialogTextSizeCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // textSize is the value read when the popup opened, not re-read here.
        tvDialogTextSizeConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Worked cases: stored 0 with X chosen sends nothing; stored 1.1 with X chosen
                // sends "1.0"; stored 1 with D chosen sends "1.1"; stored 1.1 with D chosen sends
                // nothing.
                if(viewDialogTextSizeX.isSelected()){
                    if(textSize!=0 && textSize!=1){
                        onDialogClick.onStringClick("1.0");
                    }
                }else{
                    if(textSize==0 || textSize==1){
                        onDialogClick.onStringClick("1.1");
                    }
                }
            }
        });

        this.setContentView(view);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Runs before sizing and before showAtLocation, so whatever it sets on this popup is
        // already in place when the popup appears.
        UtilBox.fitPopupWindowOverStatusBar(this,true);
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0x50000000));
        this.setAnimationStyle(R.style.pupopWindowAnimation);
        this.showAtLocation(view, Gravity.RIGHT, 0, 0);

        // A backdrop tap behaves like cancel: the popup closes and the listener is not called.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                return true;
            }
        });

    }
}
