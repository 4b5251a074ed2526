/*
 * Full-screen popup that shows a title and an editable text, and reports the edited text to a
 * listener when the user saves. The constructor does all the work: it inflates the layout, binds
 * the widgets with ButterKnife, fills in title and content, wires the buttons and shows itself at
 * once, so callers only construct it. Saving rejects empty input with a toast and calls the
 * listener only when the text differs from the content passed in; closing, saving and touching the
 * backdrop all hide the keyboard and dismiss.
 */
package com.belvoro.mxj.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.mxj.R;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnStringClickListener;

public class DialogUpdateText extends PopupWindow {
    @BindView(R.id.btn_dialog_text_close)
    TextView btnDialogTextClose;
    @BindView(R.id.tv_dialog_text_title)
    TextView tvDialogTextTitle;
    @BindView(R.id.tv_dialog_text_save)
    TextView tvDialogTextSave;
    @BindView(R.id.et_dialog_text_content)
    EditText etDialogTextContent;

    public DialogUpdateText(Context context, String title, String content, OnStringClickListener onStringClickListener) {
        super(context);
        final View updateNumView = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.dialog_update_text, null);
        // Fills the @BindView fields through DialogUpdateText_ViewBinding; it must run before any
        // of those fields is used below.
        ButterKnife.bind(this, updateNumView);
        tvDialogTextTitle.setText(title);
        etDialogTextContent.setText(content);
        // Puts the cursor after the prefilled text, e.g. content "abc" gives selection 3.
        etDialogTextContent.setSelection(etDialogTextContent.getText().toString().length());

        // The title is compared literally, so only this one title caps input at 4 characters; the
        // filter applies to later edits, not to the content already set above.
        if (title.equals("修改单位")) {
            etDialogTextContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        }

        // The keyboard is requested before the popup is shown further down.
        UtilBox.showSoftInput(context);
        btnDialogTextClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UtilBox.hintKeyboard(v);
                dismiss();
            }
        });      //保存
        tvDialogTextSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input keeps the popup open and only shows a toast.
                if (TextUtils.isEmpty(etDialogTextContent.getText().toString())) {
                    ToastUtils.getInstance(context).showMessage("请输入内容");
                    return;
                }
                // Unchanged text closes the popup without calling the listener; TextUtils.equals
                // also tolerates a null content.
                if (!TextUtils.equals(content, etDialogTextContent.getText().toString())) {
                    onStringClickListener.onStringClick(etDialogTextContent.getText().toString());
                }

                UtilBox.hintKeyboard(v);
                dismiss();
            }
        });

        this.setContentView(updateNumView);

        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        // ARGB colour with a partial alpha, so with MATCH_PARENT width and height it dims the
        // whole screen behind the dialog.
        this.setBackgroundDrawable(new ColorDrawable(0x50000000));

        this.setAnimationStyle(R.style.pupopWindowAnimation);
        // Shown from the constructor, anchored to its own inflated view at the bottom.
        showAtLocation(updateNumView, Gravity.BOTTOM, 0, 0);

        // Only touches that no child consumes reach the root, so tapping the dimmed area dismisses
        // while taps on the inner controls do not; returning true consumes the event.
        updateNumView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                UtilBox.hintKeyboard(v);
                dismiss();
                return true;
            }
        });

    }
}
