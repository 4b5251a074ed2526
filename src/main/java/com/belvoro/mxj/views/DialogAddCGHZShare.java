/*
 * Right-anchored full-screen popup for choosing a start/end range and a mode before confirming.
 * timeType follows the checked radio button: "1" keeps both labels as date plus time, "2" as date
 * only. The radio listener rewrites both labels whenever the mode flips. Clicks on close, start,
 * end and confirm reach onClick through the binding class that ButterKnife.bind attaches. Start
 * and end open UtilBox.chooseTime with the current mode, and confirm sends the mode and both label
 * texts to OnStringsClickListener before closing.
 */
package com.belvoro.mxj.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.mxj.R;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnStringsClickListener;

import java.util.Date;

public class DialogAddCGHZShare extends PopupWindow {

    @BindView(R.id.iv_dialog_addcghzshare_close)
    ImageView ivDialogAddcghzshareClose;
    @BindView(R.id.rb_dialog_addcghzshare_xd)
    RadioButton rbDialogAddcghzshareXd;
    @BindView(R.id.rb_dialog_addcghzshare_sd)
    RadioButton rbDialogAddcghzshareSd;
    @BindView(R.id.tv_dialog_addcghzshare_start)
    TextView tvDialogAddcghzshareStart;
    @BindView(R.id.tv_dialog_addcghzshare_end)
    TextView tvDialogAddcghzshareEnd;
    @BindView(R.id.tv_dialog_addcghzshare_confirm)
    TextView tvDialogAddcghzshareConfirm;
    @BindView(R.id.rg_dialog_addcghzshare)
    RadioGroup rgDialogAddcghzshare;

    /**
     * Starts as "1" to match the initial labels, which carry times. It must stay in step with the
     * checked radio button, because both chooseTime and the confirm callback read it.
     */
    private String timeType = "1";
    private OnStringsClickListener onStringClickListener;
    /**
     * Kept for the time pickers opened in onClick, which run after the constructor returns.
     */
    private Context mContext;

    public DialogAddCGHZShare(Context context, OnStringsClickListener onStringClickListener) {
        super(context);
        mContext = context;
        this.onStringClickListener = onStringClickListener;
        View contentView = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.dialog_add_cghzshare, null);
        ButterKnife.bind(this, contentView);

        // Today's date from UtilBox.dateformat1 with whole-day bounds appended, giving start
        // "<date> 00:00:00" and end "<date> 23:59:59".
        tvDialogAddcghzshareStart.setText(UtilBox.dateformat1.format(new Date()) + " 00:00:00");
        tvDialogAddcghzshareEnd.setText(UtilBox.dateformat1.format(new Date()) + " 23:59:59");
        // Fires only when the checked button actually changes, so the two branches alternate
        // between stripping and appending times.
        rgDialogAddcghzshare.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_dialog_addcghzshare_sd:
                        timeType = "2";
                        if (!TextUtils.isEmpty(tvDialogAddcghzshareStart.getText().toString())) {
                            // split("\\s+")[0] keeps the text before the first whitespace run, so
                            // "<date> 00:00:00" becomes "<date>". The isEmpty guards skip blank
                            // labels.
                            tvDialogAddcghzshareStart.setText(tvDialogAddcghzshareStart.getText().toString().split("\\s+")[0]);
                        }
                        if (!TextUtils.isEmpty(tvDialogAddcghzshareEnd.getText().toString())) {
                            tvDialogAddcghzshareEnd.setText(tvDialogAddcghzshareEnd.getText().toString().split("\\s+")[0]);
                        }
                        break;
                    case R.id.rb_dialog_addcghzshare_xd:
                        timeType = "1";
                        if (!TextUtils.isEmpty(tvDialogAddcghzshareStart.getText().toString())) {
                            // Appends fixed day bounds rather than restoring earlier times. A
                            // start shown as "<date> 08:30:00" becomes "<date>" in date mode and
                            // "<date> 00:00:00" after switching back.
                            tvDialogAddcghzshareStart.setText(tvDialogAddcghzshareStart.getText().toString() + " 00:00:00");
                        }
                        if (!TextUtils.isEmpty(tvDialogAddcghzshareEnd.getText().toString())) {
                            tvDialogAddcghzshareEnd.setText(tvDialogAddcghzshareEnd.getText().toString() + " 23:59:59");
                        }
                        break;
                }
            }
        });

        setContentView(contentView);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x50000000));
        setAnimationStyle(R.style.pupopWindowAnimation);

        // Gravity.RIGHT places this popup against the right edge, unlike the centred dialogs.
        showAtLocation(contentView, Gravity.RIGHT, 0, 0);

        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                return true;
            }
        });
    }


    /**
     * Receives the clicks that DialogAddCGHZShare_ViewBinding forwards. Returns early when
     * UtilBox.isFastClick() reports true, on top of the binding's DebouncingOnClickListener.
     */
    @OnClick({R.id.iv_dialog_addcghzshare_close, R.id.tv_dialog_addcghzshare_start, R.id.tv_dialog_addcghzshare_end, R.id.tv_dialog_addcghzshare_confirm})
    public void onClick(View view) {
        if (UtilBox.isFastClick()) return;
        switch (view.getId()) {
            case R.id.iv_dialog_addcghzshare_close:
                dismiss();
                break;
            case R.id.tv_dialog_addcghzshare_start:
                // Hands over the label itself as the target, together with the current mode.
                UtilBox.chooseTime(mContext, tvDialogAddcghzshareStart, timeType, true);
                break;
            case R.id.tv_dialog_addcghzshare_end:
                UtilBox.chooseTime(mContext, tvDialogAddcghzshareEnd, timeType, true);
                break;
            case R.id.tv_dialog_addcghzshare_confirm:
                // Sends the label text exactly as displayed, so its format follows timeType. The
                // callback runs before dismiss, and the listener must be non-null.
                onStringClickListener.onStringClick(timeType, tvDialogAddcghzshareStart.getText().toString(), tvDialogAddcghzshareEnd.getText().toString());
                dismiss();
                break;
        }
    }

}
