/*
 * Shows the detail of one shared purchase record for a supplier. It fetches the record using the
 * company, record and share-order ids passed in the starting intent, then fills the supplier
 * header and an item list. It offers two actions on that list: placing an order and copying the
 * items as text. onCreate builds the adapter before requesting data, so the response refills the
 * same list object the adapter already holds. The list and the supplier info are the state shared
 * by the fetch callback, the rows, the order button and the copy button.
 */
package com.belvoro.mxj.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.belvoro.mxj.R;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.CGHZShareRecordXQBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.utils.UtilBox;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 采购分享记录详情
 */
public class CGHZShareRecordXQActivity extends BaseActivity {

    @BindView(R.id.tv_cghzsharejlxq_gys)
    TextView tvCghzsharejlxqGys;
    @BindView(R.id.rv_cghzsharejlxq)
    RecyclerView rvCghzsharejlxq;

    private BaseQuickAdapter adapter;

    /**
     * Backing list held by the adapter; it is cleared and refilled in place rather than replaced,
     * so the adapter keeps seeing the same instance.
     */
    private List<CGHZShareRecordXQBean.ListBean> list = new ArrayList<>();
    /**
     * Supplier info from the last successful response; the order button reads its id and name from
     * here.
     */
    CGHZShareRecordXQBean.InfoBean supplier;

    @Override
    public int setBaseView() {
        return R.layout.activity_cghzshare_recordxq;
    }

    @Override
    public String setTitleText() {
        return "采购分享记录详情";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        setAdapter();
        getDatas();
    }

    private void getDatas() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/purchaseShareOrderSupplier/getDetails-d");
        okhttp.putParams("companyId", getIntent().getStringExtra("companyId"));
        okhttp.putParams("id", getIntent().getStringExtra("id"));
        okhttp.putParams("purchaseShareOrderId", getIntent().getStringExtra("purchaseShareOrderId"));
        okhttp.putCallback(new MyGenericsCallback<CGHZShareRecordXQBean>(this) {
            @Override
            public void onSuccess(CGHZShareRecordXQBean data) {
                super.onSuccess(data);
                supplier = data.getInfo();
                tvCghzsharejlxqGys.setText("供应商：" + data.getInfo().getPurchaseSupplierName());
                // Replaces the rows with the server list rather than appending to them, then
                // redraws every row.
                list.clear();
                list.addAll(data.getList());
                adapter.notifyDataSetChanged();
            }
        });
        okhttp.Execute();
    }

    @OnClick({R.id.tv_add_cghzsharejlxq, R.id.tv_copy_cghzsharejlxq})
    public void onClick(View view) {
        if (UtilBox.isFastClick()) return;
        switch (view.getId()) {
            case R.id.tv_add_cghzsharejlxq: //下单
                if (supplier == null) break;
                // Hands the current rows to the order screen as a JSON string, together with this
                // record's id and the supplier's id and name.
                startActivity(new Intent(mContext, PurchaseShareOrderPlaceOrderActivity.class)
                        .putExtra("purchaseShareOrderSupplierId", getIntent().getStringExtra("id"))
                        .putExtra("list", new Gson().toJson(list))
                        .putExtra("purchaseSupplierId", supplier.getPurchaseSupplierId())
                        .putExtra("purchaseSupplierName", supplier.getPurchaseSupplierName())
                );
                break;
            case R.id.tv_copy_cghzsharejlxq: //复制
                String str = "";
                for (int i = 0; i < list.size(); i++) {
                    // A blank weight is written as 0. Otherwise the weight is parsed as a decimal
                    // and printed with at most two fraction digits and no trailing zeros, e.g.
                    // "12.50" gives "12.5" and "3.000" gives "3".
                    String num = "0";
                    if (!TextUtils.isEmpty(list.get(i).getPurchaseWeight())) {
                        DecimalFormat df = new DecimalFormat("#0.##");
                        num = df.format(new BigDecimal(list.get(i).getPurchaseWeight()));
                    }
                    // Each row becomes the name, the weight and the unit run together, then a
                    // newline, e.g. a name, "12.5" and the unit make one line.
                    str += list.get(i).getProductName() + num + list.get(i).getUnit() + "\n";
                }
                // Drops the final newline; for an empty list the string stays empty and an empty
                // string is copied.
                if (str.length() > 0) {
                    str = str.substring(0, str.length() - 1);
                }
                UtilBox.copyString(mContext, str);
                break;
        }
    }

    private void setAdapter() {
        adapter = new BaseQuickAdapter<CGHZShareRecordXQBean.ListBean, BaseViewHolder>(R.layout.item_cghzshare_jlxq, list) {
            @Override
            protected void convert(BaseViewHolder helper, CGHZShareRecordXQBean.ListBean item) {
                // The first column is the 1-based row position. Unlike the copied text, the weight
                // here is shown exactly as received, unformatted, followed by the unit.
                helper.setText(R.id.tv_item_cghzsharejlxq_code, "" + (helper.getBindingAdapterPosition() + 1))
                        .setText(R.id.tv_item_cghzsharejlxq_name, item.getProductName())
                        .setText(R.id.tv_item_cghzsharejlxq_details, item.getPurchaseNum())
                        .setText(R.id.tv_item_cghzsharejlxq_xdsl, item.getPurchaseWeight() + item.getUnit());
            }
        };
        rvCghzsharejlxq.setAdapter(adapter);
    }
}
