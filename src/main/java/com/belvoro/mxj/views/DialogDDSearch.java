/*
 * Full-screen filter popup with fields for phone, name, a status picked from a fixed list, and
 * start and end dates. The constructor pre-fills every field from the caller's current values and
 * shows the popup, so constructing it is enough to display it. The status goes through a nested
 * selection dialog and the dates through a wheel date picker; both write back into this popup's
 * own views and fields. Search hands everything to the listener and dismisses, while reset only
 * clears the form.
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
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.SelectBean;
import com.belvoro.mxj.utils.UtilBox;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DialogDDSearch extends PopupWindow {
    Context mContext;
    private OnStringClickListener mOnDialogClick;

    @BindView(R.id.ibtn_close_dd_search)
    ImageButton ibtnCloseDdSearch;
    @BindView(R.id.et_phone_dd_search)
    EditText etPhoneDdSearch;
    @BindView(R.id.et_name_dd_search)
    EditText etNameDdSearch;
    @BindView(R.id.tv_status_dd_search)
    TextView tvStatusDdSearch;
    @BindView(R.id.tv_starttime_dd_search)
    TextView tvStarttimeDdSearch;
    @BindView(R.id.tv_endtime_dd_search)
    TextView tvEndtimeDdSearch;
    @BindView(R.id.tv_reset_dd_search)
    TextView tvResetDdSearch;
    @BindView(R.id.tv_search_dd_search)
    TextView tvSearchDdSearch;

    /**
     * The status id is kept apart from its visible label so that search can return the id, which
     * the label text does not hold.
     */
    private String mStatus;
    private String mStatusName;

    public DialogDDSearch(Context context, String phone, String name, String status, String statusName, String startTime, String endTime, OnStringClickListener onDialogClick) {
        super(context);
        this.mContext = context;
        this.mStatus = status;
        this.mStatusName = statusName;
        this.mOnDialogClick = onDialogClick;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_dd_search, null);
        // Binding has to come before the setText calls below, because the annotated fields stay
        // null until ButterKnife fills them from the inflated view.
        ButterKnife.bind(this, view);
        etPhoneDdSearch.setText(phone);
        etNameDdSearch.setText(name);
        tvStatusDdSearch.setText(statusName);
        tvStarttimeDdSearch.setText(startTime);
        tvEndtimeDdSearch.setText(endTime);
        this.setContentView(view);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        // ARGB colour with alpha 0x50 out of 0xFF, about 31% black, which dims whatever lies
        // behind the full-screen popup.
        ColorDrawable dw = new ColorDrawable(0x50000000);
        this.setBackgroundDrawable(dw);
        this.setAnimationStyle(R.style.pupopWindowAnimation);
        this.showAtLocation(view, Gravity.CENTER, 0, 0);
        // Touches that no child view consumes reach the root view and dismiss the popup, so
        // tapping empty or dimmed space closes it without searching.
        view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                return true;
            }
        });
    }

    @OnClick({R.id.ibtn_close_dd_search, R.id.tv_status_dd_search, R.id.tv_reset_dd_search, R.id.tv_search_dd_search, R.id.tv_starttime_dd_search, R.id.tv_endtime_dd_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_close_dd_search:
                dismiss();
                break;
            case R.id.tv_status_dd_search:
                // 添加列表数据
                List<SelectBean> mList = new ArrayList<>();
                // Only the id "3" entry has its boolean flag set; the id currently held in mStatus
                // is passed to the selection dialog alongside the list.
                mList.add(new SelectBean("1", "全部", false));
                mList.add(new SelectBean("3", "未付款", true));
                mList.add(new SelectBean("4", "部分付款", false));
                mList.add(new SelectBean("5", "已付款", false));
                mList.add(new SelectBean("6", "订单作废", false));
                new DialogGoodsType(mContext, "付款状态", mStatus, mList, new DialogGoodsType.OnStringClickListener() {
                    @Override
                    public void onStringClick(String id, String str) {
                        // The stored id and name and the visible label are all updated together,
                        // so a later search sends the newly picked status.
                        mStatus = id;
                        mStatusName = str;
                        tvStatusDdSearch.setText(str);
                    }
                });
                break;
            case R.id.tv_starttime_dd_search:
                choiceTime(tvStarttimeDdSearch);
                break;
            case R.id.tv_endtime_dd_search:
                choiceTime(tvEndtimeDdSearch);
                break;
            // Reset restores the id "1" entry, the first list option, and neither calls the
            // listener nor dismisses, so the caller only sees cleared values after a search.
            case R.id.tv_reset_dd_search:
                etPhoneDdSearch.setText("");
                etNameDdSearch.setText("");
                tvStatusDdSearch.setText("全部");
                tvStarttimeDdSearch.setText("");
                tvEndtimeDdSearch.setText("");
                mStatus = "1";
                mStatusName = "全部";
                break;
            case R.id.tv_search_dd_search:
                // All text values are trimmed and empty fields arrive as empty strings. The
                // listener runs before the popup is dismissed.
                mOnDialogClick.onclick(etPhoneDdSearch.getText().toString().trim(), etNameDdSearch.getText().toString().trim(), mStatus, mStatusName, tvStarttimeDdSearch.getText().toString().trim(), tvEndtimeDdSearch.getText().toString().trim());
                dismiss();
                break;
        }
    }

    /**
     * 选择日期
     */
    private void choiceTime(TextView text) {
        Calendar startDate = Calendar.getInstance();
        // The selectable range runs from the start of 1970 up to the current moment, so future
        // dates cannot be chosen.
        startDate.set(1970, 0, 1);
        Calendar endDate = Calendar.getInstance();
        Calendar selectedDate = Calendar.getInstance();
        try {
            // If the label already holds a date, the picker opens on it. The text is split on "-"
            // into year, month and day, and one is subtracted from the month because Calendar
            // months start at 0, so month 3 becomes Calendar month 2.
            if (!TextUtils.isEmpty(text.getText().toString())) {
                String[] s = text.getText().toString().split("-");
                selectedDate.set(Integer.parseInt(s[0]),
                        Integer.parseInt(s[1]) - 1, Integer.parseInt(s[2]));
            }
        } catch (Exception e) {
        }

        TimePickerBuilder builder = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The chosen date is written back into the label that was tapped, formatted with
                // UtilBox.dateformat1.
                text.setText(UtilBox.dateformat1.format(date));
            }
        });
        // The flags show the year, month and day wheels and hide hour, minute and second.
        builder.setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(18)
                .setTitleSize(20)
                .setTitleText("请选择")
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleColor(mContext.getResources().getColor(R.color.c_333))
                .setSubmitColor(mContext.getResources().getColor(R.color.colorPrimary))
                .setCancelColor(mContext.getResources().getColor(R.color.c_333))
                .setTitleBgColor(mContext.getResources().getColor(R.color.white))
                .setBgColor(mContext.getResources().getColor(R.color.white))
                .setRangDate(startDate, endDate)
                .setDate(selectedDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(true)
                .build().show();
    }


    /**
     * Receives the form values in this order: phone, name, status id, status name, start date text
     * and end date text.
     */
    public interface OnStringClickListener {
        void onclick(String phone, String name, String id, String str, String startTime, String endTime);
    }
}
