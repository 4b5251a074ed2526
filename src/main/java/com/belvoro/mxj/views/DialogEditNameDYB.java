/*
 * Full-screen popup with four text fields, each with a delete icon, plus close and confirm
 * controls. The constructor inflates and binds the layout, prefills the fields, and shows the
 * popup at once over a dimmed backdrop, so creating it also displays it. Confirm hands all four
 * texts to the OnStringClickListener4 only when none of them is blank after trimming. Touching the
 * background or the close icon dismisses it without a callback.
 */
package com.belvoro.mxj.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.mxj.R;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnStringClickListener4;

public class DialogEditNameDYB extends PopupWindow {

    /**
     * Kept for the toast on confirm; the constructor's other calls use its context parameter
     * directly.
     */
    private Context mContext;
    private OnStringClickListener4 onStringClickListener4;

    public DialogEditNameDYB(Context context, OnStringClickListener4 onStringClickListener4, String... returnStrings) {
        super(context);
        mContext = context;
        this.onStringClickListener4 = onStringClickListener4;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_edit_namedyb, null);
        ButterKnife.bind(this, view);
        // Index 0 is read on every construction, so at least one string is needed. When it is
        // non-null, indexes 1 to 3 are read too, so four strings are then needed.
        if (returnStrings[0] != null) {
            etEditnamedyb1.setText(returnStrings[0]);
            etEditnamedyb2.setText(returnStrings[1]);
            etEditnamedyb3.setText(returnStrings[2]);
            etEditnamedyb4.setText(returnStrings[3]);
        }
        setContentView(view);
        // Adjust-resize lets the popup's window shrink when the system keyboard opens, so the
        // fields stay reachable.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //设置弹出窗体的宽
        setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        setHeight(FrameLayout.LayoutParams.MATCH_PARENT);
        //设置弹出窗体可点击
        setFocusable(true);
        setOutsideTouchable(true);
        // Black with alpha 0x50 dims whatever lies behind the full-screen content.
        setBackgroundDrawable(new ColorDrawable(0x50000000));
        showAtLocation(view, Gravity.CENTER, 0, 0);

        //触摸背景时收起键盘并关闭
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                UtilBox.hintKeyboard(context, view);
                dismiss();
                // Returning true consumes the touch. Touches on fields and icons that handle them
                // themselves do not reach this root listener.
                return true;
            }
        });
    }

    @BindView(R.id.iv_editnamedyb_close)
    ImageView ivEditnamedybClose;
    @BindView(R.id.tv_editnamedyb_confirm)
    TextView tvEditnamedybConfirm;
    @BindView(R.id.et_editnamedyb_1)
    EditText etEditnamedyb1;
    @BindView(R.id.iv_editnamedyb_Del1)
    ImageView ivEditnamedybDel1;
    @BindView(R.id.et_editnamedyb_2)
    EditText etEditnamedyb2;
    @BindView(R.id.iv_editnamedyb_Del2)
    ImageView ivEditnamedybDel2;
    @BindView(R.id.et_editnamedyb_3)
    EditText etEditnamedyb3;
    @BindView(R.id.iv_editnamedyb_Del3)
    ImageView ivEditnamedybDel3;
    @BindView(R.id.et_editnamedyb_4)
    EditText etEditnamedyb4;
    @BindView(R.id.iv_editnamedyb_Del4)
    ImageView ivEditnamedybDel4;


    @OnClick({R.id.iv_editnamedyb_Del1, R.id.iv_editnamedyb_Del2, R.id.iv_editnamedyb_Del3, R.id.iv_editnamedyb_Del4,
            R.id.iv_editnamedyb_close, R.id.tv_editnamedyb_confirm})
    public void onClick(View view) {
        // A click is dropped for every id, close and confirm included, while UtilBox.isFastClick()
        // returns true.
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            // Each delete icon empties its field and hides itself, and nothing in this class shows
            // it again.
            case R.id.iv_editnamedyb_Del1:
                etEditnamedyb1.setText("");
                ivEditnamedybDel1.setVisibility(View.GONE);
                break;
            case R.id.iv_editnamedyb_Del2:
                etEditnamedyb2.setText("");
                ivEditnamedybDel2.setVisibility(View.GONE);
                break;
            case R.id.iv_editnamedyb_Del3:
                etEditnamedyb3.setText("");
                ivEditnamedybDel3.setVisibility(View.GONE);
                break;
            case R.id.iv_editnamedyb_Del4:
                etEditnamedyb4.setText("");
                ivEditnamedybDel4.setVisibility(View.GONE);
                break;
            case R.id.iv_editnamedyb_close:
                dismiss();
                break;
            case R.id.tv_editnamedyb_confirm:
                // Checks the trimmed texts but passes the untrimmed ones, so surrounding spaces
                // reach the listener. If any field is blank, a toast appears and the popup stays
                // open.
                if ("".equals(etEditnamedyb1.getText().toString().trim()) || "".equals(etEditnamedyb2.getText().toString().trim())
                        || "".equals(etEditnamedyb3.getText().toString().trim()) || "".equals(etEditnamedyb4.getText().toString().trim())) {
                    ToastUtils.getInstance(mContext).showMessage("名称或单位不能为空");
                } else {
                    onStringClickListener4.onStringClick(etEditnamedyb1.getText().toString(), etEditnamedyb2.getText().toString(), etEditnamedyb3.getText().toString(), etEditnamedyb4.getText().toString());
                    // The listener runs before dismiss, while the popup is still showing.
                    dismiss();
                }
                break;
        }
    }
}
