/*
 * Shows a customer profit table for a date range, an optional customer and a sort key. The range
 * defaults to the last seven days up to today. It fills a RecyclerView with per-customer rows and
 * three labels with totals from a second request. getDatas is the one reload path: it refuses a
 * start date after the end date, then sends the totals request and the list request with the same
 * date labels and customerId. Only the list request also carries orderBy. The sort headers change
 * orderBy and their arrow icons, and the customer picker sets customerId; query, pull-to-refresh
 * and both of those then call getDatas. Each row's profit and margin are worked out locally from
 * its sales and cost.
 */
package com.belvoro.mxj.ui.mine.inventory;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.CommonBean;
import com.belvoro.mxj.bean.KHProfitTableBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.http.NetBean;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnStringClickListener4;
import com.belvoro.mxj.views.DialogListSearch;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 客户利润表
 */
public class KHProfitTableActivity extends BaseActivity {

    @BindView(R.id.tv_khprofittable_xq_start)
    TextView tvKhprofittableXqStart;
    @BindView(R.id.tv_khprofittable_xq_end)
    TextView tvKhprofittableXqEnd;
    @BindView(R.id.tv_khprofittable_xq_xse)
    TextView tvKhprofittableXqXse;
    @BindView(R.id.tv_khprofittable_xq_lr)
    TextView tvKhprofittableXqLr;
    @BindView(R.id.tv_khprofittable_xq_cb)
    TextView tvKhprofittableXqCb;
    @BindView(R.id.tv_khprofittable_xq_query)
    TextView tvKhprofittableXqQuery;
    @BindView(R.id.srl_khprofittable_xq)
    SmartRefreshLayout srlKhprofittableXq;
    @BindView(R.id.tv_khprofittable_kh)
    TextView tvKhprofittableKh;
    @BindView(R.id.tv_khprofittable_sort1)
    TextView tvKhprofittableSort1;
    @BindView(R.id.tv_khprofittable_sort2)
    TextView tvKhprofittableSort2;
    @BindView(R.id.tv_khprofittable_sort3)
    TextView tvKhprofittableSort3;
    @BindView(R.id.tv_khprofittable_sort4)
    TextView tvKhprofittableSort4;
    @BindView(R.id.tv_khprofittable_sort5)
    TextView tvKhprofittableSort5;
    @BindView(R.id.rv_khprofittable_xq)
    RecyclerView rvKhprofittableXq;
    /**
     * Backing list of the adapter; its contents are replaced in place so the adapter and the row
     * click handler keep indexing the same object.
     */
    private List<KHProfitTableBean.ListBean> list;
    private BaseQuickAdapter adapter;

    /**
     * imgNomal marks a header that is not the active sort; imgZheng and imgDao mark the two
     * directions of the active one.
     */
    private Drawable imgNomal;
    private Drawable imgZheng;
    private Drawable imgDao;

    private int page = 1;

    /**
     * Empty means no customer filter; the "全部" entry of the picker sets it back to empty.
     */
    private String customerId = "";

    /**
     * Sort codes come in pairs, one pair per header: 9/10 for header 1, 1/2 for 2, 3/4 for 3, 5/6
     * for 4, 7/8 for 5. The default "6" is the code header 4 gets on its first press.
     */
    private String orderBy = "6";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        tvKhprofittableXqStart.setText(UtilBox.getLastSevenday());

        tvKhprofittableXqEnd.setText(UtilBox.getToday());


        // setCompoundDrawables draws with the drawable's own bounds, so each icon is given its
        // intrinsic size here before use.
        imgNomal = getResources().getDrawable(R.mipmap.icon_normal);
        imgNomal.setBounds(0, 0, imgNomal.getIntrinsicWidth(), imgNomal.getIntrinsicHeight());

        imgZheng = getResources().getDrawable(R.mipmap.icon_shang);
        imgZheng.setBounds(0, 0, imgZheng.getIntrinsicWidth(), imgZheng.getIntrinsicHeight());

        imgDao = getResources().getDrawable(R.mipmap.icon_xia);
        imgDao.setBounds(0, 0, imgDao.getIntrinsicWidth(), imgDao.getIntrinsicHeight());

        // Header 4 starts with imgDao to match the default orderBy "6", which the header handlers
        // pair with imgDao.
        tvKhprofittableSort4.setCompoundDrawables(null, null, imgDao, null);

        setAdapter();

        getDatas();
    }

    /**
     * Every sort click calls this first, so after it only the pressed header shows an arrow.
     */
    private void initSort() {
        tvKhprofittableSort1.setCompoundDrawables(null, null, imgNomal, null);
        tvKhprofittableSort2.setCompoundDrawables(null, null, imgNomal, null);
        tvKhprofittableSort3.setCompoundDrawables(null, null, imgNomal, null);
        tvKhprofittableSort4.setCompoundDrawables(null, null, imgNomal, null);
        tvKhprofittableSort5.setCompoundDrawables(null, null, imgNomal, null);
    }

    private void getDatas() {
        // The date check runs only when both labels hold text; if either is empty, the requests go
        // out with that empty value.
        if (!TextUtils.isEmpty(tvKhprofittableXqStart.getText().toString())
                && !TextUtils.isEmpty(tvKhprofittableXqEnd.getText().toString())) {
            // A result of 1 is taken as the start being later than the end: the refresh spinner is
            // stopped and no request is sent.
            if (UtilBox.timeCompare(tvKhprofittableXqStart.getText().toString(),
                    tvKhprofittableXqEnd.getText().toString(), "yyyy-MM-dd")
                    == 1) {
                srlKhprofittableXq.finishRefresh();
                ToastUtils.getInstance(mContext).showMessage("结束时间不能早于开始时间");
                return;
            }
        }

        //汇总
        getTotal();

        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/storeStatistic/customerProfit");
        okhttp.putParams("startTime", tvKhprofittableXqStart.getText().toString());
        okhttp.putParams("endTime", tvKhprofittableXqEnd.getText().toString());
        okhttp.putParams("customerId", customerId);
        okhttp.putParams("orderBy", orderBy);

        okhttp.putCallback(new MyGenericsCallback<KHProfitTableBean>(this) {
            @Override
            public void onSuccess(KHProfitTableBean data) {
                super.onSuccess(data);
                // Ends the pull-to-refresh animation, whether the reload came from a pull or from
                // a click.
                if (srlKhprofittableXq != null) {
                    srlKhprofittableXq.finishRefresh();
                    srlKhprofittableXq.finishLoadmore();
                }
                // Clearing before addAll makes each response replace the rows rather than append
                // to them.
                list.clear();
                list.addAll(data.getList());
                adapter.notifyDataSetChanged();
            }
        });
        okhttp.Execute();
    }

    private void getTotal() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/storeStatistic/customerProfitTotal");
        okhttp.putParams("startTime", tvKhprofittableXqStart.getText().toString());
        okhttp.putParams("endTime", tvKhprofittableXqEnd.getText().toString());
        okhttp.putParams("customerId", customerId);

        okhttp.putCallback(new MyGenericsCallback<KHProfitTableBean>(this) {
            @Override
            public void onSuccess(KHProfitTableBean data) {
                super.onSuccess(data);
                // Without a total block in the response, the three labels keep whatever they
                // showed before.
                if (data.getTotal() != null) {
                    tvKhprofittableXqXse.setText("" + data.getTotal().getChuMoneyTotal());
                    tvKhprofittableXqLr.setText("" + data.getTotal().getProfitTotal());
                    tvKhprofittableXqCb.setText("" + data.getTotal().getChengbenTotal());
                }
            }
        });
        okhttp.Execute();
    }

    private void setAdapter() {
        list = new ArrayList<>();
        // Rows use the goods-profit item layout; in convert, the out column is hidden and profit
        // and margin are computed from the row's sales and cost.
        adapter = new BaseQuickAdapter<KHProfitTableBean.ListBean, BaseViewHolder>(R.layout.item_goodsprofit_table, list) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, KHProfitTableBean.ListBean s) {
                Resources resources = getContext().getResources();
                // Rows alternate white and background colour by binding position. The first column
                // shows position plus one, so numbering follows the current sort order.
                baseViewHolder.setBackgroundColor(R.id.ll_item_goodsprofit_table,
                        baseViewHolder.getBindingAdapterPosition() % 2 == 0
                                ? resources.getColor(R.color.white)
                                : resources.getColor(R.color.backgroundcolor))
                        .setText(R.id.tv_item_goodsprofit_table_code, "" + (baseViewHolder.getBindingAdapterPosition() + 1))
                        .setText(R.id.tv_item_goodsprofit_table_name, s.getName())
                        .setText(R.id.tv_item_goodsprofit_table_salem, "" + s.getChuMoney())
                        .setText(R.id.tv_item_goodsprofit_table_purchase, "" + s.getChengben())
                        .setGone(R.id.tv_item_goodsprofit_table_out, true);
                // Profit is sales minus cost, and margin is profit divided by sales, rounded to 2
                // places HALF_UP. For example, sales 200 and cost 150 give profit 50.00 and margin
                // 0.25, shown as a fraction rather than a percentage.
                BigDecimal bDprofit = new BigDecimal(s.getChuMoney())
                        .subtract(new BigDecimal(s.getChengben()));
                BigDecimal bDprofitl = new BigDecimal(0);
                // With zero sales the margin stays 0, which avoids BigDecimal.divide throwing
                // ArithmeticException.
                if (0 != s.getChuMoney()) {
                    bDprofitl = bDprofit.divide(new BigDecimal(s.getChuMoney()), 2, BigDecimal.ROUND_HALF_UP);
                }
                // BigDecimal built from a double keeps its exact binary expansion; setScale(2,
                // HALF_UP) is what trims it to two decimals for display.
                baseViewHolder.setText(R.id.tv_item_goodsprofit_table_profit, bDprofit.setScale(2, BigDecimal.ROUND_HALF_UP).toString())
                        .setText(R.id.tv_item_goodsprofit_table_profitlv, bDprofitl.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
            }
        };
        // Only the details view inside a row raises the child click; taps elsewhere in the row do
        // nothing.
        adapter.addChildClickViewIds(R.id.tv_item_goodsprofit_table_todetails);
        rvKhprofittableXq.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen with the current label dates and the tapped row's id as
                // customerId; position indexes the same list the adapter shows.
                startActivity(new Intent(mContext, KHProfitTableXQActivity.class)
                        .putExtra("start", tvKhprofittableXqStart.getText().toString())
                        .putExtra("end", tvKhprofittableXqEnd.getText().toString())
                        .putExtra("customerId", list.get(position).getId())
                );
            }
        });


        // Load-more is turned off, so every reload replaces the whole list.
        srlKhprofittableXq.setEnableLoadmore(false);
        //列表刷新
        srlKhprofittableXq.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getDatas();
            }
        });
    }

    @Override
    public String setTitleText() {
        return "客户利润表";
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_khprofit_table;
    }

    @OnClick({R.id.tv_khprofittable_xq_start, R.id.tv_khprofittable_xq_end, R.id.tv_khprofittable_xq_query, R.id.tv_khprofittable_kh,
    R.id.tv_khprofittable_sort1, R.id.tv_khprofittable_sort2, R.id.tv_khprofittable_sort3, R.id.tv_khprofittable_sort4, R.id.tv_khprofittable_sort5})
    public void onClick(View view) {
        // Presses that isFastClick rejects are dropped, including date picks and sort toggles.
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_khprofittable_xq_start:
                // When an inventoryStartDate preference is stored, only its part before the first
                // space is passed to chooseTimeHaveStart; otherwise the plain picker is shown.
                if (TextUtils.isEmpty(SharedPreferenceUtil.getStringData("inventoryStartDate"))) {
                    UtilBox.chooseTime(mContext, tvKhprofittableXqStart, "2", false);
                } else {
                    UtilBox.chooseTimeHaveStart(mContext, tvKhprofittableXqStart, "2", SharedPreferenceUtil.getStringData("inventoryStartDate").split(" ")[0]);
                }
                break;
            case R.id.tv_khprofittable_xq_end:
                if (TextUtils.isEmpty(SharedPreferenceUtil.getStringData("inventoryStartDate"))) {
                    UtilBox.chooseTime(mContext, tvKhprofittableXqEnd, "2", false);
                } else {
                    UtilBox.chooseTimeHaveStart(mContext, tvKhprofittableXqEnd, "2", SharedPreferenceUtil.getStringData("inventoryStartDate").split(" ")[0]);
                }
                break;
            case R.id.tv_khprofittable_xq_query:
                // Query reloads with whatever the date labels, customer and sort currently hold.
                page = 1;
                getDatas();
                break;
            case R.id.tv_khprofittable_kh:
                getCustomers();
                break;
            case R.id.tv_khprofittable_sort1:
                initSort();
                // Trace for header 1: from any other code, such as the default "6", the first
                // press sets "10" with imgDao, the second sets "9" with imgZheng, and the third
                // sets "10" again. Headers 2 to 5 follow the same pattern with their own pair.
                if ("10".equals(orderBy)) {
                    orderBy = "9";
                    tvKhprofittableSort1.setCompoundDrawables(null, null, imgZheng, null);
                } else if ("9".equals(orderBy)) {
                    orderBy = "10";
                    tvKhprofittableSort1.setCompoundDrawables(null, null, imgDao, null);
                } else {
                    orderBy = "10";
                    tvKhprofittableSort1.setCompoundDrawables(null, null, imgDao, null);
                }
                page = 1;
                getDatas();
                break;
            case R.id.tv_khprofittable_sort2:
                initSort();
                // Header 2 toggles between "2" with imgDao and "1" with imgZheng, starting at "2".
                if ("2".equals(orderBy)) {
                    orderBy = "1";
                    tvKhprofittableSort2.setCompoundDrawables(null, null, imgZheng, null);
                } else if ("1".equals(orderBy)) {
                    orderBy = "2";
                    tvKhprofittableSort2.setCompoundDrawables(null, null, imgDao, null);
                } else {
                    orderBy = "2";
                    tvKhprofittableSort2.setCompoundDrawables(null, null, imgDao, null);
                }
                page = 1;
                getDatas();
                break;
            case R.id.tv_khprofittable_sort3:
                initSort();
                // Header 3 toggles between "4" with imgDao and "3" with imgZheng, starting at "4".
                if ("4".equals(orderBy)) {
                    orderBy = "3";
                    tvKhprofittableSort3.setCompoundDrawables(null, null, imgZheng, null);
                } else if ("3".equals(orderBy)) {
                    orderBy = "4";
                    tvKhprofittableSort3.setCompoundDrawables(null, null, imgDao, null);
                } else {
                    orderBy = "4";
                    tvKhprofittableSort3.setCompoundDrawables(null, null, imgDao, null);
                }
                page = 1;
                getDatas();
                break;
            case R.id.tv_khprofittable_sort4:
                initSort();
                // Header 4 is the default sort, so its first press flips "6" to "5" and shows
                // imgZheng.
                if ("6".equals(orderBy)) {
                    orderBy = "5";
                    tvKhprofittableSort4.setCompoundDrawables(null, null, imgZheng, null);
                } else if ("5".equals(orderBy)) {
                    orderBy = "6";
                    tvKhprofittableSort4.setCompoundDrawables(null, null, imgDao, null);
                } else {
                    orderBy = "6";
                    tvKhprofittableSort4.setCompoundDrawables(null, null, imgDao, null);
                }
                page = 1;
                getDatas();
                break;
            case R.id.tv_khprofittable_sort5:
                initSort();
                // Header 5 toggles between "8" with imgDao and "7" with imgZheng, starting at "8".
                if ("8".equals(orderBy)) {
                    orderBy = "7";
                    tvKhprofittableSort5.setCompoundDrawables(null, null, imgZheng, null);
                } else if ("7".equals(orderBy)) {
                    orderBy = "8";
                    tvKhprofittableSort5.setCompoundDrawables(null, null, imgDao, null);
                } else {
                    orderBy = "8";
                    tvKhprofittableSort5.setCompoundDrawables(null, null, imgDao, null);
                }
                page = 1;
                getDatas();
                break;
        }
    }

    private void getCustomers() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/cus-declaration/listAll");
        // An empty groupId is sent with the request for the customer list.
        okhttp.putParams("groupId","");

        okhttp.putCallback(new MyGenericsCallback<NetBean.CustomerListEntity>((Activity) mContext) {
            @Override
            public void onSuccess(NetBean.CustomerListEntity data) {
                super.onSuccess(data);
                // This local list shadows the table's field. It starts with a "全部" entry whose id
                // is empty, so choosing it clears the customer filter.
                List<CommonBean> list = new ArrayList<>();
                CommonBean all = new CommonBean();
                all.setId("");
                all.setName("全部");
                all.setA("");
                all.setChick(false);
                list.add(all);
                for (int i = 0; i < data.size(); i++) {
                    String id = data.get(i).getId();
                    String name = data.get(i).getName();
                    // The customer's phone goes into the A field of each picker entry.
                    String customerPhone = data.get(i).getCustomerPhone();

                    CommonBean commonBean = new CommonBean();
                    commonBean.setId(id);
                    commonBean.setName(name);
                    commonBean.setA(customerPhone);
                    commonBean.setChick(false);
                    list.add(commonBean);
                }
                new DialogListSearch(mContext, "选择客户", list, new OnStringClickListener4() {
                    @Override
                    public void onStringClick(String result1, String result2, String result3, String result4) {
                        // result1 carries the chosen entry's id and result2 its name; the label is
                        // left blank when "全部" is picked, and the table reloads with the new
                        // filter.
                        customerId = result1;
                        tvKhprofittableKh.setText("全部".equals(result2) ? "" : result2);

                        page = 1;
                        getDatas();
                    }
                });
            }
        });
        okhttp.Execute();
    }
}
