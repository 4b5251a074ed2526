/*
 * Shows a time-range filter panel. The selected one of tvTimeXdsj and tvTimeSdsj decides whether
 * start and end hold a date with hour and minute or a date only. Four preset buttons store a
 * choice in SharedPreferenceUtil under "bdTimeIndex", and the start and end fields open a picker.
 * onCreate restores the mode and preset from the stored "bdTimeType" and "bdTimeIndex", and the
 * range from the launching intent; onViewClicked then either edits the fields or writes the
 * preferences and finishes with RESULT_OK. The result is the launching intent itself, with "type"
 * set to "1" plus "start" and "end" for a custom range, or an empty "type" otherwise.
 */
package com.belvoro.mxj.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.belvoro.mxj.R;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.statusbar.StatusBarUtil;

import java.util.Calendar;
import java.util.Date;

/**
 * 时间选择
 */
public class TimeActivity extends FragmentActivity {
    private Context mContext;

    @BindView(R.id.tv_time_xdsj)
    TextView tvTimeXdsj;
    @BindView(R.id.tv_time_sdsj)
    TextView tvTimeSdsj;
    @BindView(R.id.tv_time_zr)
    TextView tvTimeZr;
    @BindView(R.id.tv_time_jr)
    TextView tvTimeJr;
    @BindView(R.id.tv_time_mr)
    TextView tvTimeMr;
    @BindView(R.id.tv_time_xsqb)
    TextView tvTimeXsqb;
    @BindView(R.id.tv_time_kssj)
    TextView tvTimeKssj;
    @BindView(R.id.tv_time_jssj)
    TextView tvTimeJssj;
    @BindView(R.id.tv_time_cz)
    TextView tvTimeCz;
    @BindView(R.id.tv_time_cx)
    TextView tvTimeCx;

    @BindView(R.id.llayout_time)
    LinearLayout llayoutTime;
    @BindView(R.id.rlayout_time)
    RelativeLayout rlayoutTime;
    /**
     * type and index keep the stored values read when the screen opened, so that close and reset
     * can write them back; startTime and endTime come from the intent and may be null.
     */
    String type = "", index = "", startTime = "", endTime = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.c_white));
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        setContentView(R.layout.activity_time);
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
        mContext = this;
        ButterKnife.bind(this);

        // The "margin" extra is in dp (default 0) and is converted to pixels for the panel's top
        // margin; the cast requires rlayoutTime's parent to be a FrameLayout.
        int margin = getIntent().getIntExtra("margin", 0);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rlayoutTime.getLayoutParams();
        params.topMargin = UtilBox.dip2px(mContext,margin);
        rlayoutTime.setLayoutParams(params);

        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");

        // A stored "0" selects tvTimeXdsj, while an empty or "1" value selects tvTimeSdsj; any
        // other value leaves both selections as the layout set them.
        type = SharedPreferenceUtil.getStringData("bdTimeType");
        if ("0".equals(type)) {
            tvTimeXdsj.setSelected(true);
            tvTimeSdsj.setSelected(false);
        } else if (TextUtils.isEmpty(type)||"1".equals(type)) {
            tvTimeXdsj.setSelected(false);
            tvTimeSdsj.setSelected(true);
        }

        // initT must run first: it resets all four presets to the outline style, and then initTime
        // highlights the stored one. In the reverse order the highlight would be wiped.
        initT();
        initTime();


        // index is assigned inside initTime, so the intent's range is shown only when no preset is
        // stored; with a stored preset, both fields stay empty.
        if (TextUtils.isEmpty(index)) {
            tvTimeKssj.setText(TextUtils.isEmpty(startTime) ? "" : startTime);
            tvTimeJssj.setText(TextUtils.isEmpty(endTime) ? "" : endTime);
        }
    }


    @OnClick({R.id.tv_time_xdsj, R.id.tv_time_sdsj, R.id.tv_time_zr, R.id.tv_time_jr, R.id.tv_time_mr, R.id.tv_time_xsqb, R.id.tv_time_kssj, R.id.tv_time_jssj, R.id.tv_time_cz, R.id.tv_time_cx, R.id.rlayout_time, R.id.iv_time_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_time_xdsj:
                tvTimeXdsj.setSelected(true);
                tvTimeSdsj.setSelected(false);
                SharedPreferenceUtil.SaveData("bdTimeType","0");
                // Switching to tvTimeXdsj clears any field shorter than 12 characters, for example
                // a 10-character date-only value, because checkTime in this mode splits the text
                // on whitespace and reads a time part.
                if (tvTimeKssj.getText().length() < 12)
                    tvTimeKssj.setText("");
                if (tvTimeJssj.getText().length() < 12)
                    tvTimeJssj.setText("");
                break;
            case R.id.tv_time_sdsj:
                tvTimeXdsj.setSelected(false);
                tvTimeSdsj.setSelected(true);
                SharedPreferenceUtil.SaveData("bdTimeType","1");
                // The reverse rule applies here: a field longer than 12 characters is cleared when
                // the date-only mode is chosen. Both toggles save "bdTimeType" at once, before the
                // screen closes.
                if (tvTimeKssj.getText().length() > 12)
                    tvTimeKssj.setText("");
                if (tvTimeJssj.getText().length() > 12)
                    tvTimeJssj.setText("");
                break;
            // Each preset stores "1", "2", "3" or an empty index and finishes with an empty
            // "type", so the start and end fields are ignored.
            case R.id.tv_time_zr://昨日
                SharedPreferenceUtil.SaveData("bdTimeIndex", "1");
                setResult(RESULT_OK, getIntent().putExtra("type",""));
                finish();
                break;
            case R.id.tv_time_jr://今日
                SharedPreferenceUtil.SaveData("bdTimeIndex", "2");
                setResult(RESULT_OK, getIntent().putExtra("type",""));
                finish();
                break;
            case R.id.tv_time_mr://明日
                SharedPreferenceUtil.SaveData("bdTimeIndex", "3");
                setResult(RESULT_OK, getIntent().putExtra("type",""));
                finish();
                break;
            case R.id.tv_time_xsqb://全部
                SharedPreferenceUtil.SaveData("bdTimeIndex", "");
                setResult(RESULT_OK, getIntent().putExtra("type",""));
                finish();
                break;
            case R.id.tv_time_kssj://开始时间
                checkTime(tvTimeKssj);
                break;
            case R.id.tv_time_jssj://结束时间
                // The end field is blocked until a start exists, because choosing an end compares
                // it against the start text.
                if (TextUtils.isEmpty(tvTimeKssj.getText())) {
                    ToastUtils.getInstance(mContext).showMessage("请选择开始时间");
                } else {
                    checkTime(tvTimeJssj);
                }
                break;
            // Close, reset and a tap on the outer layout all behave the same: they write back the
            // type and index read at open, undoing any toggle saved since then.
            case R.id.iv_time_close:
            case R.id.tv_time_cz://重置
            case R.id.rlayout_time:
                SharedPreferenceUtil.SaveData("bdTimeType", type);
                SharedPreferenceUtil.SaveData("bdTimeIndex",index);
                setResult(RESULT_OK, getIntent().putExtra("type","") );
                finish();
                break;
            case R.id.tv_time_cx://查询
                // Four outcomes: both fields empty saves the current mode and the original preset;
                // exactly one empty shows a toast and keeps the screen open; both filled returns
                // the range.
                if (TextUtils.isEmpty(tvTimeKssj.getText())&&TextUtils.isEmpty(tvTimeJssj.getText())) {
                    SharedPreferenceUtil.SaveData("bdTimeType", tvTimeXdsj.isSelected()?"0":"1");
                    SharedPreferenceUtil.SaveData("bdTimeIndex",index);
                    setResult(RESULT_OK, getIntent().putExtra("type","") );
                    finish();
                }else if (TextUtils.isEmpty(tvTimeKssj.getText())) {
                    ToastUtils.getInstance(mContext).showMessage("请选择开始时间");
                }else if (TextUtils.isEmpty(tvTimeJssj.getText())) {
                    ToastUtils.getInstance(mContext).showMessage("请选择结束时间");
                } else {
                    // Clearing the preset means the next open highlights tvTimeXsqb and shows the
                    // range passed in the intent.
                    SharedPreferenceUtil.SaveData("bdTimeIndex", "");
                    setResult(RESULT_OK, getIntent().putExtra("start", tvTimeKssj.getText().toString())
                            .putExtra("end", tvTimeJssj.getText().toString())
                            .putExtra("type","1"));
                    finish();
                }

                break;
        }
    }

    /**
     * Puts all four preset buttons into the unselected green-outline style.
     */
    private void initT() {
        tvTimeZr.setTextColor(ContextCompat.getColor(mContext, R.color.green));
        tvTimeZr.setBackgroundResource(R.drawable.bg_green_border_40);
        tvTimeJr.setTextColor(ContextCompat.getColor(mContext, R.color.green));
        tvTimeJr.setBackgroundResource(R.drawable.bg_green_border_40);
        tvTimeMr.setTextColor(ContextCompat.getColor(mContext, R.color.green));
        tvTimeMr.setBackgroundResource(R.drawable.bg_green_border_40);
        tvTimeXsqb.setTextColor(ContextCompat.getColor(mContext, R.color.green));
        tvTimeXsqb.setBackgroundResource(R.drawable.bg_green_border_40);
    }

    /**
     * Reads the stored preset into index and fills the matching button; an unknown value
     * highlights none.
     */
    private void initTime() {
        index = SharedPreferenceUtil.getStringData("bdTimeIndex");
        if (TextUtils.isEmpty(index)) {
            tvTimeXsqb.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            tvTimeXsqb.setBackgroundResource(R.drawable.bg_green_corner40);
        } else if ("1".equals(index)) {
            tvTimeZr.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            tvTimeZr.setBackgroundResource(R.drawable.bg_green_corner40);
        } else if ("2".equals(index)) {
            tvTimeJr.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            tvTimeJr.setBackgroundResource(R.drawable.bg_green_corner40);
        } else if ("3".equals(index)) {
            tvTimeMr.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            tvTimeMr.setBackgroundResource(R.drawable.bg_green_corner40);
        }
    }

    /**
     * 时间选择
     */
    private void checkTime(final TextView textView) {
        // The picker starts at the current time unless the field's text parses. Any parse failure
        // is swallowed before calendar.set runs, so the picker falls back to now.
        Calendar calendar= Calendar.getInstance();
        try {
            if (!TextUtils.isEmpty(textView.getText().toString())) {
                if (tvTimeXdsj.isSelected()){
                    String[] dateTimes= textView.getText().toString().split("\\s+");
                    String[] dates=dateTimes[0].split("-");
                    String[] times=dateTimes[1].split(":");
                    // The month is reduced by one because Calendar months start at zero, so a text
                    // month of 05 becomes 4. Seconds keep their current value.
                    calendar.set(Integer.parseInt(dates[0]),Integer.parseInt(dates[1])-1,Integer.parseInt(dates[2]),Integer.parseInt(times[0]),Integer.parseInt(times[1]));
                }else {
                    String[] dates=textView.getText().toString().split("-");
                    calendar.set(Integer.parseInt(dates[0]),Integer.parseInt(dates[1])-1,Integer.parseInt(dates[2]));
                }

            }
        }catch (Exception e){}

        // A new picker is built on every tap. It always shows year, month and day, shows hour and
        // minute only while tvTimeXdsj is selected, and never shows seconds; it is preset to
        // calendar.
        TimePickerView pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // When the start is picked, the preset buttons are redrawn from the stored
                // "bdTimeIndex" and the start is formatted to match the mode.
                if (textView.getId() == tvTimeKssj.getId()) {
                    initT();
                    initTime();
                    if (tvTimeXdsj.isSelected()){
                        textView.setText(UtilBox.dateformat2.format(date));
                    }else {
                        textView.setText(UtilBox.dateformat1.format(date));
                    }
                    if (!TextUtils.isEmpty(tvTimeJssj.getText())) {
                        String kstime = tvTimeKssj.getText().toString().replaceAll("-", "").replace(" ", "").replace(":", "");
                        String jstime = tvTimeJssj.getText().toString().replaceAll("-", "").replace(" ", "").replace(":", "");
                        // The separators are stripped and both texts are compared through
                        // UtilBox.getLong. An end equal to or before the new start is cleared, so
                        // equal digit strings such as 1230 and 1230 drop the end.
                        if (UtilBox.getLong(kstime) >= UtilBox.getLong(jstime))
                            tvTimeJssj.setText("");
                    }
                } else if (textView.getId() == tvTimeJssj.getId()) {
                    String kstime = tvTimeKssj.getText().toString().replaceAll("-", "").replace(" ", "").replace(":", "");
                    String jstime ;
                    if (tvTimeXdsj.isSelected()){
                        jstime=UtilBox.dateformat2.format(date);
                    }else {
                        jstime=UtilBox.dateformat1.format(date);
                    }
                    // Only an end strictly before the start is rejected, so an end equal to the
                    // start is accepted here. On rejection the old end text stays.
                    if (UtilBox.getLong(jstime.replaceAll("-", "").replace(" ", "").replace(":", "")) < UtilBox.getLong(kstime)) {
                        ToastUtils.getInstance(mContext).showMessage("结束时间不能早于开始时间");
                    } else {
                        initT();
                        initTime();
                        tvTimeJssj.setText(jstime);
                    }
                }
            }
        })
                .setType(new boolean[]{true, true, true, tvTimeXdsj.isSelected(), tvTimeXdsj.isSelected(), false})
                .setLabel("", "", "", "", "", "")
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
                .isCenterLabel(false)
                .setDate(calendar)
                .build();
        // The picker's callback updates the fields later; this method returns as soon as the
        // picker is shown.
        pvTime.show();
    }

    /**
     * Every exit path, including presets and query, calls finish, so the fade is applied
     * everywhere.
     */
    @Override
    public void finish() {
        super.finish();
        // Fades in the revealed screen and fades out this one, in the same order as set in onCreate.
        overridePendingTransition(R.anim.alpha_in,R.anim.alpha_out);
    }
}
