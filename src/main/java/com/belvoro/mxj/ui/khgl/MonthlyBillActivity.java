/*
 * Shows a monthly bill screen whose list rows come from five empty strings rather than from any
 * request. onCreate binds the views, writes the current month into the month label as "yyyy-MM"
 * and installs the adapter. A tap on the month label opens a year-and-month picker that writes the
 * choice back into that label. A tap on the toggle flips isShow, swaps the toggle text, shows or
 * hides the two unfinished-order views and passes the flag to the adapter. Rapid repeat taps are
 * dropped before either action.
 */
package com.belvoro.mxj.ui.khgl;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.MonthlyBillAdapter;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.utils.UtilBox;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

/**
 * 月度账单
 */

public class MonthlyBillActivity extends BaseActivity {

    @BindView(R.id.tv_monthlybill_month)
    TextView tvMonthlybillMonth;
    @BindView(R.id.tv_monthlybill_isshow)
    TextView tvMonthlybillIsshow;
    @BindView(R.id.tv_monthlybill_wwcdd_lie)
    TextView tvMonthlybillWwcddLie;
    @BindView(R.id.rv_monthlybill)
    RecyclerView rvMonthlybill;
    @BindView(R.id.srl_monthlybill)
    SmartRefreshLayout srlMonthlybill;
    @BindView(R.id.tv_monthlybill_ddsl)
    TextView tvMonthlybillDdsl;
    @BindView(R.id.tv_monthlybill_wwcdd)
    TextView tvMonthlybillWwcdd;
    @BindView(R.id.tv_monthlybill_ddje)
    TextView tvMonthlybillDdje;
    @BindView(R.id.tv_yjje)
    TextView tvYjje;
    @BindView(R.id.tv_monthlybill_wjje)
    TextView tvMonthlybillWjje;
    private MonthlyBillAdapter adapter;
    /**
     * Read once by setAdapter for the adapter's starting state, then changed only by the toggle
     * branch of onClick, which keeps it and the adapter in step.
     */
    private boolean isShow = false;//是否显示未完成订单,默认不显示

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before any use of the annotated fields, which are null until then.
        ButterKnife.bind(this);
        Date d = Calendar.getInstance().getTime();
        // The pattern gives the four-digit year, a dash and a two-digit month, so a date in March
        // shows as the year followed by "-03".
        SimpleDateFormat sm = new SimpleDateFormat("yyyy-MM");
        tvMonthlybillMonth.setText(sm.format(d));
        setAdapter();
    }

    private void setAdapter() {
        // Five empty strings make five placeholder rows; no bill data is loaded here.
        adapter = new MonthlyBillAdapter(R.layout.item_monthlybill, Arrays.asList("", "", "", "", ""));
        // The flag is set before the adapter is attached, so the first binding of rows already
        // sees it.
        adapter.setShow(isShow);
        rvMonthlybill.setAdapter(adapter);
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_monthlybill;
    }

    @Override
    public String setTitleText() {
        return "月度账单";
    }

    @OnClick({R.id.tv_monthlybill_month, R.id.tv_monthlybill_isshow})
    public void onClick(View view) {
        // When UtilBox.isFastClick() reports true, the tap is ignored and nothing below runs.
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_monthlybill_month:
                choiceTime(tvMonthlybillMonth);
                break;
            case R.id.tv_monthlybill_isshow:
                // Each tap inverts the flag; the text, both views' visibility and the adapter are
                // all set from the new value so they cannot drift apart.
                if (isShow) {
                    isShow = false;
                    tvMonthlybillIsshow.setText("显示未完成订单");
                    tvMonthlybillWwcddLie.setVisibility(View.GONE);
                    tvMonthlybillWwcdd.setVisibility(View.GONE);
                } else {
                    isShow = true;
                    tvMonthlybillIsshow.setText("隐藏未完成订单");
                    tvMonthlybillWwcddLie.setVisibility(View.VISIBLE);
                    tvMonthlybillWwcdd.setVisibility(View.VISIBLE);
                }
                adapter.setShow(isShow);
                break;
        }
    }

    /**
     * The six-entry type array turns on only the year and month columns of the picker; tapping
     * outside closes it, the wheels do not wrap around, and the labels are left blank.
     */
    private void choiceTime(final TextView tv) {
        new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The chosen date is formatted with UtilBox.dateformat4, not the "yyyy-MM"
                // formatter from onCreate, and only the label changes; no reload follows.
                tv.setText(UtilBox.dateformat4.format(date));
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setTitleText("请选择")
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setSubmitColor(mContext.getResources().getColor(R.color.colorPrimary))
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .isDialog(false)
                .build()
                .show();
    }
}
