/*
 * A full-screen popup that records a refund or a second type of payment against an order. It shows
 * the passed-in amount as the owed value and fills the time with the current moment. It validates
 * the entered amount, posts everything to the refundAmount endpoint, and on success calls the
 * listener with an empty string and closes. Like the other popups here, it shows itself from its
 * constructor, and its three clickable views are routed to onClick through the @OnClick binding.
 */
package com.belvoro.mxj.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.belvoro.mxj.R;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnStringClickListener;

import java.util.Date;

public class DialogTuikuan extends PopupWindow {
    @BindView(R.id.et_dialog_tk_time)
    TextView etDialogTkTime;
    @BindView(R.id.et_dialog_tk_tkmoney)
    EditText etDialogTkTkmoney;
    @BindView(R.id.tv_dialog_tk_qkmoney)
    TextView tvDialogTkQkmoney;
    @BindView(R.id.et_dialog_tk_remark)
    EditText etDialogTkRemark;
    @BindView(R.id.btn_dialog_tk_cancle)
    TextView btnDialogTkCancle;
    @BindView(R.id.tv_dialog_tk_sure)
    TextView tvDialogTkSure;
    @BindView(R.id.rb_dialog_tk_tk)
    RadioButton rbDialogTkTk;
    @BindView(R.id.rb_dialog_tk_bk)
    RadioButton rbDialogTkBk;
    // 页面传过来的参数
    private String money, id, finReportOrderId;
    private Context mContext;
    private OnStringClickListener onStringClickListener;

    /**
     * `money` is displayed as given. When the refund option is checked it is parsed back as a
     * float for comparison, so it must be numeric text.
     */
    public DialogTuikuan(Context context, String money, String id, String finReportOrderId, OnStringClickListener onStringClickListener) {
        super(context);
        mContext = context;
        this.money = money;
        this.id = id;
        this.finReportOrderId = finReportOrderId;
        this.onStringClickListener = onStringClickListener;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_tuikuan, null);
        ButterKnife.bind(this, view);


        tvDialogTkQkmoney.setText(money);
        // The default time uses the same formatter as the picker callback, so the posted
        // refundTime has one format whether or not the user changes it.
        etDialogTkTime.setText(UtilBox.dateformat3.format(new Date()));
        this.setContentView(view);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0x50000000));
        this.setAnimationStyle(R.style.pupopWindowAnimation);
        this.showAtLocation(view, Gravity.RIGHT, 0, 0);
        // A touch reaching the root view hides the keyboard and closes the popup without
        // submitting.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                UtilBox.hintKeyboard(mContext, v);
                dismiss();
                return true;
            }
        });
    }

    @OnClick({R.id.et_dialog_tk_time, R.id.btn_dialog_tk_cancle, R.id.tv_dialog_tk_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_dialog_tk_time:
                TimePickerBuilder pickerView = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        etDialogTkTime.setText(UtilBox.dateformat3.format(date));
                    }
                });

                // The picker offers year through second, and the chosen date replaces the time
                // text in the shared format.
                pickerView.setType(new boolean[]{true, true, true, true, true, true})//分别对应年月日时分秒
                        .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                        .isCyclic(false)//是否循环滚动
                        .setLabel("", "", "", "", "", "")//设置空字符串以隐藏单位提示   hide label
                        .isCenterLabel(false)
                        .isDialog(true)
                        .build()
                        .show();
                break;
            case R.id.btn_dialog_tk_cancle:
                UtilBox.hintKeyboard(mContext, view);
                dismiss();
                break;
            case R.id.tv_dialog_tk_sure:
                if (TextUtils.isEmpty(etDialogTkTkmoney.getText().toString())) {
                    ToastUtils.getInstance(mContext).showMessage("请输入金额");
                    return;
                }
                // Non-numeric input is treated as a missing amount. Among numbers only zero is
                // rejected; a negative amount passes this check.
                float amount;
                try {
                    amount = Float.parseFloat(etDialogTkTkmoney.getText().toString());
                } catch (NumberFormatException e) {
                    ToastUtils.getInstance(mContext).showMessage("请输入金额");
                    return;
                }
                // A value such as "0.00" parses to 0 and is rejected here.
                if (amount == 0) {
                    ToastUtils.getInstance(mContext).showMessage("金额需大于0");
                    return;
                }
                // The cap applies only to the refund option. For example, entering 50 against an
                // owed 30 is refused, while the other option has no upper bound.
                if (rbDialogTkTk.isChecked()) {
                    if (Float.parseFloat(etDialogTkTkmoney.getText().toString()) > Float.parseFloat(tvDialogTkQkmoney.getText().toString())) {
                        ToastUtils.getInstance(mContext).showMessage("退款金额不可大于欠款金额");
                        return;
                    }
                }
                CommonOkhttp commonOkhttp = new CommonOkhttp();
                commonOkhttp.putUrl(MyUrl.baseUrl + "/api/finReportOrder/refundAmount");
                commonOkhttp.putParams("id", id);
                commonOkhttp.putParams("finReportOrderId", finReportOrderId);
                commonOkhttp.putParams("refundTime", etDialogTkTime.getText().toString());
                // The amount is sent as the raw entered text, not as the parsed float, so "12.50"
                // goes out unchanged.
                commonOkhttp.putParams("refundAmount", etDialogTkTkmoney.getText().toString());
                commonOkhttp.putParams("remarks", etDialogTkRemark.getText().toString());
                // Type "2" is sent only when the second option is checked. If neither option is
                // checked, "1" is sent, yet the owed-amount cap above was skipped.
                commonOkhttp.putParams("type", rbDialogTkBk.isChecked() ? "2" : "1");
                // The callback needs an Activity, so the context passed to the constructor must be
                // one, or this cast throws when the user confirms.
                commonOkhttp.putCallback(new MyGenericsCallback<EmptyBean>((Activity) mContext) {
                    @Override
                    public void onSuccess(EmptyBean data) {
                        super.onSuccess(data);
                        // The popup is dismissed and the listener called only on this success
                        // path.
                        onStringClickListener.onStringClick("");
                        UtilBox.hintKeyboard(mContext, view);
                        dismiss();
                    }
                });
                // The request is sent only after the URL, every parameter and the callback have
                // been set on the same instance.
                commonOkhttp.Execute();
                break;
        }
    }
}
