/*
 * Shows customer and supplier totals from the busCollateral/total endpoint and opens
 * OverFlowActivity for either side. The totals are requested once in onCreate, after view binding.
 * The callback writes a count and a money figure for each side into four text views. Nothing
 * requests them again, so the numbers stay as first loaded while the screen is open.
 */
package com.belvoro.mxj.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.mxj.R;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.OverSearchBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.utils.UtilBox;

public class OverSearchActivity extends BaseActivity {

    @BindView(R.id.tv_oversearch_num_kh)
    TextView tvOversearchNumKh;
    @BindView(R.id.tv_oversearch_money_kh)
    TextView tvOversearchMoneyKh;
    @BindView(R.id.tv_oversearch_num_gys)
    TextView tvOversearchNumGys;
    @BindView(R.id.tv_oversearch_money_gys)
    TextView tvOversearchMoneyGys;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        getTotal();
    }

    private void getTotal() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/busCollateral/total");
        okhttp.putCallback(new MyGenericsCallback<OverSearchBean>(this) {
            @Override
            public void onSuccess(OverSearchBean data) {
                super.onSuccess(data);
                // getTotalCustomer and getTotalSupplier are used directly, so the response has to
                // carry both groups for these four lines to run.
                tvOversearchNumKh.setText(data.getTotalCustomer().getTotalNum());
                tvOversearchMoneyKh.setText(data.getTotalCustomer().getTotalMoney());
                tvOversearchNumGys.setText(data.getTotalSupplier().getTotalNum());
                tvOversearchMoneyGys.setText(data.getTotalSupplier().getTotalMoney());
            }
        });
        okhttp.Execute();
    }


    @Override
    public String setTitleText() {
        return "押物查询";
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_oversearch;
    }


    @OnClick({R.id.tv_oversearch_num_kh, R.id.tv_oversearch_num_gys})
    public void onClick(View view) {
        // Only the two count views are bound to this handler. Each opens OverFlowActivity with an
        // empty khid, and the two cases differ only in whereFrom: customer or supplier.
        if (UtilBox.isFastClick()) return;
        switch (view.getId()) {
            case R.id.tv_oversearch_num_kh:
                startActivity(new Intent(mContext, OverFlowActivity.class).putExtra("khid", "").putExtra("whereFrom", "customer"));
                break;
            case R.id.tv_oversearch_num_gys:
                startActivity(new Intent(mContext, OverFlowActivity.class).putExtra("khid", "").putExtra("whereFrom", "supplier"));
                break;
        }
    }
}
