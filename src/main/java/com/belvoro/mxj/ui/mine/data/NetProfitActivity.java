/*
 * Shows sales profit, other expenses and net profit for a date range that defaults to today, and
 * loads them once when the screen opens. Changing either date only updates the field; the user
 * must tap query to reload. Net profit is computed on the device as sales profit minus other
 * expenses. Tapping the other-expense figure opens its detail list for the same range. Tapping the
 * sales figure opens a choice between goods-based and customer-based profit searches.
 */
package com.belvoro.mxj.ui.mine.data;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.mxj.R;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.ui.mine.profit.CustomerProfitSearchActivity;
import com.belvoro.mxj.ui.mine.profit.GoodsProfitSearchActivity;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.views.CustomDialog;

import java.math.BigDecimal;

/**
 * 净利润统计界面
 */

public class NetProfitActivity extends BaseActivity {
    @BindView(R.id.tv_netprofit_start)
    TextView tvNetprofitStart;
    @BindView(R.id.tv_netprofit_end)
    TextView tvNetprofitEnd;
    @BindView(R.id.tv_netprofit_query)
    TextView tvNetprofitQuery;
    @BindView(R.id.tv_netprofit_xslr)
    TextView tvNetprofitXslr;
    @BindView(R.id.tv_netprofit_qtfy)
    TextView tvNetprofitQtfy;
    @BindView(R.id.tv_netprofit_jlr)
    TextView tvNetprofitJlr;


    @Override
    public int setBaseView() {
        return R.layout.activity_netprofit;
    }

    @Override
    public String setTitleText() {
        return "净利润";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Both ends start at today, so the first load covers one day.
        tvNetprofitStart.setText(UtilBox.getToday());
        tvNetprofitEnd.setText(UtilBox.getToday());
        getData();
    }

    /**
     * 获取页面数据
     */
    private void getData() {
        // Sends whatever text the two date fields hold at call time, so later picks take effect
        // only on the next query.
        CommonOkhttp helper = new CommonOkhttp();
        helper.putUrl(MyUrl.baseUrl + "/api/costElse/statistic");
        helper.putParams("startTime", tvNetprofitStart.getText().toString());
        helper.putParams("endTime", tvNetprofitEnd.getText().toString());
        helper.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                // Sales profit is formatted through UtilBox.ddf with 2, while the other-expense
                // string is shown as the server returned it.
                tvNetprofitXslr.setText(UtilBox.ddf(2, data.getSalesProfit()));//销售利润
                tvNetprofitQtfy.setText(data.getCostElse());//其它费用
                //净利润 = 销售利润 - 其它费用
                BigDecimal bigDecimal = new BigDecimal(data.getSalesProfit()).subtract(new BigDecimal(data.getCostElse()));
                // BigDecimal avoids binary rounding, and the result keeps the larger scale of the
                // two operands. Example: "1200.50" minus "300" gives 900.50. The result is shown
                // without further formatting.
                tvNetprofitJlr.setText(bigDecimal.toString());
            }
        });
        helper.Execute();
    }

    @OnClick({R.id.tv_netprofit_start, R.id.tv_netprofit_end, R.id.tv_netprofit_query
            , R.id.tv_netprofit_qtfy, R.id.tv_netprofit_xslr})
    public void onClick(View view) {
        if (UtilBox.isFastClick()) return;
        switch (view.getId()) {
            case R.id.tv_netprofit_start:
                // Only writes the picked date into the field; no reload happens until query is
                // tapped.
                UtilBox.chooseTime(mContext, tvNetprofitStart, "2", true);
                break;
            case R.id.tv_netprofit_end:
                UtilBox.chooseTime(mContext, tvNetprofitEnd, "2", true);
                break;
            case R.id.tv_netprofit_query:
                getData();
                break;
            case R.id.tv_netprofit_qtfy:
                // The detail screen receives the range under the keys "startTime" and "endTime".
                Intent intent = new Intent(mContext, OtherExpenseXQActivity.class);
                intent.putExtra("startTime", tvNetprofitStart.getText().toString());
                intent.putExtra("endTime", tvNetprofitEnd.getText().toString());
                startActivity(intent);
                break;
            case R.id.tv_netprofit_xslr:
                // Reuses the dialog_print_type layout and relabels its two options. tv_wifi
                // becomes the goods choice and tv_lanya the customer choice.
                CustomDialog mDialog = new CustomDialog(mContext,
                        R.layout.dialog_print_type, Gravity.CENTER);
                ((TextView) mDialog.findViewById(R.id.tv_wifi)).setText("按商品查询利润");
                ((TextView) mDialog.findViewById(R.id.tv_lanya)).setText("按客户查询利润");
                mDialog.findViewById(R.id.tv_wifi).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The goods and customer search screens receive the range under the keys
                        // "start" and "end", unlike the other-expense detail screen.
                        startActivity(new Intent(mContext, GoodsProfitSearchActivity.class)
                                .putExtra("start", tvNetprofitStart.getText().toString())
                                .putExtra("end", tvNetprofitEnd.getText().toString())
                        );
                        // Dismisses only after starting the activity, so the dialog does not
                        // remain on this screen when the user comes back.
                        mDialog.dismiss();
                    }
                });
                mDialog.findViewById(R.id.tv_lanya).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        startActivity(new Intent(mContext, CustomerProfitSearchActivity.class)
                                .putExtra("start", tvNetprofitStart.getText().toString())
                                .putExtra("end", tvNetprofitEnd.getText().toString())
                        );
                        mDialog.dismiss();
                    }
                });
                mDialog.show();
                break;
        }
    }

}
