/*
 * Shows the deposit items a customer still holds, grouped as outer entries that each carry an
 * inner list (getMxlist), and lets the user set a return count per inner entry and submit the
 * counts. onCreate binds views, builds the adapter over the shared list field and calls getDatas,
 * which loads the list using companyId from preferences and the "id" intent extra. Tapping an
 * inner entry opens a DialogCount; an accepted count is stored on that entry together with its
 * money (count × yw_money), and initMoney re-totals every entry into the count and money labels.
 * The pay button sends every entry with a non-zero count to backmortgage as JSON, which on success
 * zeroes the totals and reloads through getDatas.
 */
package com.belvoro.mxj.ui.khgl;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.OverReturnAdapter;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.OverReturnListBean;
import com.belvoro.mxj.bean.YwghBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnItemClickListener2;
import com.belvoro.mxj.utils.click.OnStringClickListener;
import com.belvoro.mxj.views.DialogCount;

import java.util.ArrayList;
import java.util.List;

public class OverReturnActivity extends BaseActivity {


    @BindView(R.id.tv_overreturn_info)
    TextView tvOverreturnInfo;
    @BindView(R.id.tv_overreturn_yue)
    TextView tvOverreturnYue;
    @BindView(R.id.tv_overreturn_noreturnmoney)
    TextView tvOverreturnNoreturnmoney;
    @BindView(R.id.rv_overreturn)
    RecyclerView rvOverreturn;
    @BindView(R.id.tv_overreturn_count)
    TextView tvOverreturnCount;
    @BindView(R.id.tv_overreturn_money)
    TextView tvOverreturnMoney;

    private OverReturnAdapter adapter;
    /**
     * Shared by the adapter, the dialog callback, initMoney and onViewClicked. getDatas refills
     * this same instance with clear/addAll, so the adapter's reference stays valid.
     */
    private List<OverReturnListBean.ListBean> list = new ArrayList<>();

    @Override
    public int setBaseView() {
        return R.layout.activity_over_return;
    }

    @Override
    public String setTitleText() {
        return "押物归还";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setAdapter();
        getDatas();
    }

    private void setAdapter() {
        // The adapter receives this list instance, not a copy made here, so later changes to list
        // show up after a notify call.
        adapter = new OverReturnAdapter(R.layout.item_overreturn_kuang, list);
        View view = getLayoutInflater().inflate(R.layout.layout_rv_empty, null);
        // The empty view is inflated without a parent, so it has no layout params of its own.
        // MATCH_PARENT is set here so it fills the RecyclerView when the list is empty.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adapter.setEmptyView(view);
        rvOverreturn.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int position1, int positon2) {
                // position1 picks the outer entry and positon2 the inner entry inside its mxlist.
                // The entry's current back count is passed to the dialog.
                new DialogCount(mContext, "", false, list.get(position1).getMxlist().get(positon2).getBackCount(), new OnStringClickListener() {
                    @Override
                    public void onStringClick(String data) {
                        // Clearing the input stores "0", which resets the entry's count and its
                        // money to zero.
                        if (TextUtils.isEmpty(data))
                            data = "0";
                        // The count is summed as a whole number, so only integer input is stored.
                        try {
                            Integer.parseInt(data);
                        } catch (NumberFormatException e) {
                            ToastUtils.getInstance(mContext).showMessage("请输入整数");
                            return;
                        }
                        // The count may equal the held amount znum1 but not exceed it. Example:
                        // with znum1 "5", input "5" is stored and "6" only shows a toast.
                        if (Double.parseDouble(data) <= Double.parseDouble(list.get(position1).getMxlist().get(positon2).getZnum1())) {
                            list.get(position1).getMxlist().get(positon2).setBackCount(data);
                            // Example: count "3" and yw_money "2.5" give 7.5, stored as "7.5". A
                            // count of 0 is stored as "0.0" because the string comes from a
                            // double.
                            double money = Double.parseDouble(data) * Double.parseDouble(list.get(position1).getMxlist().get(positon2).getYw_money());
                            list.get(position1).getMxlist().get(positon2).setBackMoney(money + "");
                            // Only the outer row is refreshed, because the inner entries are drawn
                            // inside it.
                            adapter.notifyItemChanged(position1);
                            initMoney();
                        } else
                            ToastUtils.getInstance(mContext).showMessage("归还数量大于在押数量");
                    }
                });
            }
        });
    }

    /**
     * Adds up count and money over every inner entry; empty fields count as 0. Count uses
     * Integer.parseInt, so the dialog only stores counts that parse as integers.
     */
    private void initMoney() {
        double money = 0;
        int count = 0;
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < list.get(i).getMxlist().size(); j++) {
                String backMoney = list.get(i).getMxlist().get(j).getBackMoney();
                if (TextUtils.isEmpty(backMoney))
                    backMoney = "0";
                String backCount = list.get(i).getMxlist().get(j).getBackCount();
                if (TextUtils.isEmpty(backCount))
                    backCount = "0";
                // Example: counts "2", "" and "3" add up to 5. Integer.parseInt throws on a count
                // such as "2.5".
                count += Integer.parseInt(backCount);
                money += Double.parseDouble(backMoney);
            }
        }
        tvOverreturnCount.setText("筐数: " + count);
        tvOverreturnMoney.setText(UtilBox.ddf(2, money));
    }

    /**
     * Requests the customer's held items. On success it fills the header labels and replaces the
     * list. The totals labels are not recomputed here; after a return, backmortgage sets them to
     * zero before it calls this.
     */
    private void getDatas() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/buscustomer/mortgagelist");
        okhttp.putParams("companyId", SharedPreferenceUtil.getStringData("companyId"));
        okhttp.putParams("customerid", getIntent().getStringExtra("id"));
        okhttp.putCallback(new MyGenericsCallback<OverReturnListBean>(this) {
            @Override
            public void onSuccess(OverReturnListBean data) {
                super.onSuccess(data);
                tvOverreturnInfo.setText(data.getName() + " " + data.getPhone());
                tvOverreturnYue.setText(data.getYue() + "元");
                tvOverreturnNoreturnmoney.setText(data.getWeihuanmoney() + "元");
                list.clear();
                list.addAll(data.getList());
                adapter.notifyDataSetChanged();
            }
        });
        okhttp.Execute();
    }

    @OnClick(R.id.tv_overreturn_pay)
    public void onViewClicked() {
        // When UtilBox.isFastClick reports true, the tap is dropped and no request is built.
        if (UtilBox.isFastClick())
            return;
        List<YwghBean> ywghList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < list.get(i).getMxlist().size(); j++) {
                // Entries whose count is empty or parses to 0 are skipped. Example: counts "", "0"
                // and "2" send only the entry with "2", paired with its yw_id.
                if (!TextUtils.isEmpty(list.get(i).getMxlist().get(j).getBackCount()) && Double.parseDouble(list.get(i).getMxlist().get(j).getBackCount()) != 0)
                    ywghList.add(new YwghBean(list.get(i).getMxlist().get(j).getYw_id(), list.get(i).getMxlist().get(j).getBackCount()));
            }
        }
        // If no entry has a count, a toast is shown and no request is sent.
        if (ywghList.size() == 0) {
            ToastUtils.getInstance(mContext).showMessage("请填写归还的押物数量");
            return;
        }
        // Gson serializes the list as a JSON array of YwghBean objects, and that array goes out as
        // the "json" parameter.
        backmortgage(new Gson().toJson(ywghList));
    }

    /**
     * Posts the return for the same customer and company that getDatas used. The totals are reset
     * and the list is reloaded only through the success callback.
     */
    private void backmortgage(String json) {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/buscustomer/backmortgage");
        okhttp.putParams("companyId", SharedPreferenceUtil.getStringData("companyId"));
        okhttp.putParams("customerid", getIntent().getStringExtra("id"));
        okhttp.putParams("json", json);
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccessMessage(int code, String message) {
                super.onSuccessMessage(code, message);
                // The labels are set directly to zero, since getDatas does not recompute them.
                // getDatas then replaces the list with server data.
                tvOverreturnCount.setText("筐数:0");
                tvOverreturnMoney.setText("0.00");
                getDatas();
            }
        });
        okhttp.Execute();
    }

}
