/*
 * Shows a paged product profit table for a chosen date range, optional customer and search text,
 * with five sortable columns. Each trigger (pull-to-refresh, load-more, the search key, the
 * precise checkbox, a sort header, the customer dialog or the query button) sets the shared state
 * fields page, orderBy, isPrecise and customerId as needed and then calls getDatas. getDatas
 * checks the date order, calls getTotal to refresh the sales and profit totals, and then requests
 * one 30-row page. The page request's callback appends rows to the list that backs the adapter,
 * and the adapter works out each row's profit and margin locally with BigDecimal.
 */
package com.belvoro.mxj.ui.mine.inventory;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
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
import com.belvoro.mxj.bean.GoodsProfitTableBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.JsonResult;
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
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class GoodsProfitTableActivity extends BaseActivity {

    @BindView(R.id.ibtn_goodsprofit_table_back)
    ImageButton ibtnGoodsprofitTableBack;
    @BindView(R.id.tv_goodsprofit_table_start)
    TextView tvGoodsprofitTableStart;
    @BindView(R.id.tv_goodsprofit_table_end)
    TextView tvGoodsprofitTableEnd;
    @BindView(R.id.tv_goodsprofit_table_kh)
    TextView tvGoodsprofitTableKh;
    @BindView(R.id.tv_goodsprofit_table_query)
    TextView tvGoodsprofitTableQuery;
    @BindView(R.id.tv_goodsprofit_table_xse)
    TextView tvGoodsprofitTableXse;
    @BindView(R.id.tv_goodsprofit_table_lr)
    TextView tvGoodsprofitTableLr;
    @BindView(R.id.et_goodsprofit_table_seatch)
    EditText etGoodsprofitTableSeatch;
    @BindView(R.id.tv_goodsprofit_table_sort1)
    TextView tvGoodsprofitTableSort1;
    @BindView(R.id.tv_goodsprofit_table_sort2)
    TextView tvGoodsprofitTableSort2;
    @BindView(R.id.tv_goodsprofit_table_sort3)
    TextView tvGoodsprofitTableSort3;
    @BindView(R.id.tv_goodsprofit_table_sort4)
    TextView tvGoodsprofitTableSort4;
    @BindView(R.id.tv_goodsprofit_table_sort5)
    TextView tvGoodsprofitTableSort5;
    @BindView(R.id.rv_goodsprofit_table)
    RecyclerView rvGoodsprofitTable;
    @BindView(R.id.chb_goodsprofit_table)
    CheckBox chbGoodsprofitTable;
    @BindView(R.id.srl_goodsprofit_table)
    SmartRefreshLayout srlGoodsprofitTable;
    /**
     * The list passed to this adapter is created once in setAdapter and changed in place, so the
     * adapter only shows new rows after notifyDataSetChanged.
     */
    private BaseQuickAdapter adapter;
    /**
     * Backing rows for the adapter. This list is only cleared when a page-1 response succeeds, so
     * a failed refresh leaves the old rows on screen.
     */
    private List<GoodsProfitTableBean.ListBean.ListBeanX> list;
    /**
     * Next page number to request. A value of 1 makes the next successful response replace the
     * list rather than append to it. It only moves forward after a page that returns rows.
     */
    private int page = 1;
    /**
     * 客户id
     */
    private String customerId = "";

    /**
     * Icon for a column that is not sorted. initSort puts it on every header before the clicked
     * header gets its direction icon.
     */
    private Drawable imgNomal;
    /**
     * Icon shown when the clicked column gets an odd (ascending) orderBy code.
     */
    private Drawable imgZheng;
    /**
     * Icon shown when the clicked column gets an even (descending) orderBy code. It is also the
     * icon that onCreate puts on the fourth header to match the default "6".
     */
    private Drawable imgDao;
    /**
     * 是否精确搜索
     */
    private boolean isPrecise = false;

    /**
     * 排序 10/2/4/6/8 降序，9/1/3/5/7 升序
     */
    private String orderBy = "6";

    /**
     * The date range defaults to the last seven days up to today. Bounds are set on each drawable
     * because setCompoundDrawables draws with the drawable's own bounds and shows nothing while
     * they are empty. setAdapter must run before getDatas, because the response callback writes to
     * list and adapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        tvGoodsprofitTableStart.setText(UtilBox.getLastSevenday());
        tvGoodsprofitTableEnd.setText(UtilBox.getToday());
        imgNomal = getResources().getDrawable(R.mipmap.icon_normal);
        imgNomal.setBounds(0, 0, imgNomal.getIntrinsicWidth(), imgNomal.getIntrinsicHeight());
        imgZheng = getResources().getDrawable(R.mipmap.icon_shang);
        imgZheng.setBounds(0, 0, imgZheng.getIntrinsicWidth(), imgZheng.getIntrinsicHeight());
        imgDao = getResources().getDrawable(R.mipmap.icon_xia);
        imgDao.setBounds(0, 0, imgDao.getIntrinsicWidth(), imgDao.getIntrinsicHeight());
        tvGoodsprofitTableSort4.setCompoundDrawables(null, null, imgDao, null);
        setAdapter();
        getDatas();
    }

    /**
     * Resets all five headers to the neutral icon, so that after a sort click only the clicked
     * header shows a direction.
     */
    private void initSort() {
        tvGoodsprofitTableSort1.setCompoundDrawables(null, null, imgNomal, null);
        tvGoodsprofitTableSort2.setCompoundDrawables(null, null, imgNomal, null);
        tvGoodsprofitTableSort3.setCompoundDrawables(null, null, imgNomal, null);
        tvGoodsprofitTableSort4.setCompoundDrawables(null, null, imgNomal, null);
        tvGoodsprofitTableSort5.setCompoundDrawables(null, null, imgNomal, null);
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_goodsprofit_table;
    }

    @Override
    public String setTitleText() {
        return null;
    }


    /**
     * Builds one page request from the current fields. Callers that want a fresh result set page
     * to 1 first, and load-more calls it with page unchanged.
     */
    private void getDatas() {
        // The date-order check only runs when both dates are filled in. A compare result of 1
        // means the start date is after the end date: nothing is requested, and a pending refresh
        // or load-more is finished.
        if (!TextUtils.isEmpty(tvGoodsprofitTableStart.getText().toString()) && !TextUtils.isEmpty(tvGoodsprofitTableEnd.getText().toString())) {
            int a = UtilBox.timeCompare(tvGoodsprofitTableStart.getText().toString(), tvGoodsprofitTableEnd.getText().toString(), "YYYY-MM-DD");
            if (a == 1) {
                ToastUtils.getInstance(mContext).showMessage("结束时间不能早于开始时间");
                srlGoodsprofitTable.finishRefresh();
                srlGoodsprofitTable.finishLoadmore();
                return;
            }
        }

        //获取利润合计
        getTotal();

        // getTotal has already been started above without waiting for it, so the totals are
        // fetched again on every call, load-more included.
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/storeStatistic/productProfit");

        commonOkhttp.putParams("startTime", tvGoodsprofitTableStart.getText().toString());
        commonOkhttp.putParams("endTime", tvGoodsprofitTableEnd.getText().toString());
        // The page size is fixed at 30 here, and getTotal sends the same value.
        commonOkhttp.putParams("pageNum", page + "");
        commonOkhttp.putParams("pageSize", "30");
        commonOkhttp.putParams("customerId", customerId);
        // Exactly one of productName and searchStr carries the trimmed search text, depending on
        // isPrecise, and the other is sent as an empty string.
        commonOkhttp.putParams("productName", isPrecise ? etGoodsprofitTableSeatch.getText().toString().trim() : "");//品名(精确)
        commonOkhttp.putParams("searchStr", isPrecise ? "" : etGoodsprofitTableSeatch.getText().toString().trim());
        commonOkhttp.putParams("orderBy", orderBy);

        commonOkhttp.putCallback(new MyGenericsCallback<GoodsProfitTableBean>(this) {
            @Override
            public void onSuccess(GoodsProfitTableBean data) {
                super.onSuccess(data);

                // The null check guards against the view binding being gone when the response
                // arrives.
                if (srlGoodsprofitTable != null) {
                    srlGoodsprofitTable.finishRefresh();
                    srlGoodsprofitTable.finishLoadmore();
                }
                // Clearing happens here in the success path, not before the request, so the old
                // rows stay visible until the new page arrives.
                if (page == 1) {
                    list.clear();
                }
                // When a page comes back empty, page is not incremented, so the next load-more
                // asks for the same page again. showNoData gets the page number, so it can treat
                // an empty first page differently from a later one.
                if (data.getList().getList().size() > 0) {
                    list.addAll(data.getList().getList());
                    page++;
                } else {
                    commonOkhttp.showNoData(mContext, page);
                }
                adapter.notifyDataSetChanged();
            }

            // Errors only stop the refresh and load-more indicators, and page and list are left
            // unchanged.
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (srlGoodsprofitTable != null) {
                    srlGoodsprofitTable.finishRefresh();
                    srlGoodsprofitTable.finishLoadmore();
                }
            }

            // A non-success result is handled the same way as an error: only the indicators are
            // stopped.
            @Override
            public void onOther(JsonResult<GoodsProfitTableBean> jGoodsProfitTableData) {
                super.onOther(jGoodsProfitTableData);
                if (srlGoodsprofitTable != null) {
                    srlGoodsprofitTable.finishRefresh();
                    srlGoodsprofitTable.finishLoadmore();
                }
            }
        });
        commonOkhttp.Execute();
    }

    /**
     * Requests the sales and profit totals using the same date, customer and search filters as the
     * table, but it sends no orderBy.
     */
    private void getTotal() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/storeStatistic/productProfitTotal");
        okhttp.putParams("startTime", tvGoodsprofitTableStart.getText().toString());
        okhttp.putParams("endTime", tvGoodsprofitTableEnd.getText().toString());
        okhttp.putParams("pageNum", page + "");
        okhttp.putParams("pageSize", "30");
        okhttp.putParams("customerId", customerId);
        okhttp.putParams("productName", isPrecise ? etGoodsprofitTableSeatch.getText().toString().trim() : "");//品名(精确)
        okhttp.putParams("searchStr", isPrecise ? "" : etGoodsprofitTableSeatch.getText().toString().trim());

        okhttp.putCallback(new MyGenericsCallback<GoodsProfitTableBean>(this, false) {
            @Override
            public void onSuccess(GoodsProfitTableBean data) {
                super.onSuccess(data);
                // When the response has no total object, the two summary fields keep their
                // previous values.
                if (data.getTotal() != null) {
                    tvGoodsprofitTableXse.setText(data.getTotal().getChuMoneyTotal() + "");
                    tvGoodsprofitTableLr.setText(data.getTotal().getProfitTotal() + "");
                }
            }
        });
        okhttp.Execute();
    }


    /**
     * Creates the backing list and the adapter, and wires every listener that reloads data.
     * Because of this it runs once, from onCreate.
     */
    private void setAdapter() {
        list = new ArrayList<>();
        adapter = new BaseQuickAdapter<GoodsProfitTableBean.ListBean.ListBeanX, BaseViewHolder>(R.layout.item_goodsprofit_table, list) {
            @Override
            protected void convert(BaseViewHolder helper, GoodsProfitTableBean.ListBean.ListBeanX item) {
                // Rows alternate white and the background colour by adapter position. The code
                // column shows the position counted from 1.
                helper.setBackgroundColor(R.id.ll_item_goodsprofit_table, getContext().getResources().getColor(helper.getBindingAdapterPosition() % 2 == 0 ? R.color.white : R.color.backgroundcolor))
                        .setText(R.id.tv_item_goodsprofit_table_code, (helper.getBindingAdapterPosition() + 1) + "")
                        .setText(R.id.tv_item_goodsprofit_table_name, item.getName())
                        .setText(R.id.tv_item_goodsprofit_table_salem, item.getChuMoney() + "")
                        .setText(R.id.tv_item_goodsprofit_table_purchase, item.getRuAvePrice() + "")
                        .setText(R.id.tv_item_goodsprofit_table_out, item.getChuNum() + item.getUnit());

                // Profit is sales amount minus average purchase price times quantity sold. For
                // example, sales 100, average price 8 and quantity 10 give 100 − 80 = 20.
                BigDecimal profit = new BigDecimal(item.getChuMoney()).subtract(new BigDecimal(item.getRuAvePrice()).multiply(new BigDecimal(item.getChuNum())));
                BigDecimal profitlv = new BigDecimal(0);
                // The margin is profit divided by sales, rounded half-up to 2 places and shown as
                // a fraction, so the example above gives 0.20. When sales are zero the margin
                // stays 0, which avoids dividing by zero.
                if (item.getChuMoney() != 0) {
                    profitlv = profit.divide(new BigDecimal(item.getChuMoney()), 2, BigDecimal.ROUND_HALF_UP);
                }
                helper.setText(R.id.tv_item_goodsprofit_table_profit, profit.setScale(2, BigDecimal.ROUND_HALF_UP).toString())
                        .setText(R.id.tv_item_goodsprofit_table_profitlv, profitlv.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
            }
        };
        // Only the details view inside a row is registered for child clicks, so tapping elsewhere
        // in a row does nothing.
        adapter.addChildClickViewIds(R.id.tv_item_goodsprofit_table_todetails);
        rvGoodsprofitTable.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Opens the detail screen with the current date range and customer, plus the
                // tapped row's name and unit. The row's average purchase price is parsed from its
                // string form to a double before it is passed.
                startActivity(new Intent(mContext, GoodsProfitTableXQActivity.class)
                        .putExtra("start", tvGoodsprofitTableStart.getText().toString())
                        .putExtra("end", tvGoodsprofitTableEnd.getText().toString())
                        .putExtra("customerId", customerId)
                        .putExtra("productName", list.get(i).getName())
                        .putExtra("unit", list.get(i).getUnit())
                        .putExtra("ruAvePrice", Double.parseDouble(list.get(i).getRuAvePrice()))
                );
            }
        });

        // Load-more keeps the current page so that the next page is appended. Refresh resets to
        // page 1 so that the list is replaced.
        srlGoodsprofitTable.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                getDatas();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getDatas();
            }
        });

        // Only the keyboard's search action reloads from page 1. Returning false for other actions
        // leaves them to the default handling.
        etGoodsprofitTableSeatch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page = 1;
                    getDatas();
                    return true;
                }

                return false;
            }
        });

        // Changing the precise checkbox moves the search text between productName and searchStr,
        // so the data is reloaded from page 1.
        chbGoodsprofitTable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isPrecise = isChecked;
                page = 1;
                getDatas();
            }
        });
    }

    /**
     * All clicks are ignored while UtilBox.isFastClick reports a rapid repeat.
     */
    @OnClick({R.id.ibtn_goodsprofit_table_back, R.id.tv_goodsprofit_table_start, R.id.tv_goodsprofit_table_end, R.id.tv_goodsprofit_table_kh, R.id.tv_goodsprofit_table_query, R.id.tv_goodsprofit_table_sort1, R.id.tv_goodsprofit_table_sort2, R.id.tv_goodsprofit_table_sort3, R.id.tv_goodsprofit_table_sort4, R.id.tv_goodsprofit_table_sort5})
    public void onClick(View view) {
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ibtn_goodsprofit_table_back:
                finishActivity();
                break;
            // When an "inventoryStartDate" value is stored, the picker is started with its date
            // part, meaning the text before the first space. Otherwise the plain picker is used.
            // The picker only receives the TextView, and nothing here starts a query after a pick.
            case R.id.tv_goodsprofit_table_start:
                //选择开始时间
                if (TextUtils.isEmpty(SharedPreferenceUtil.getStringData("inventoryStartDate"))) {
                    UtilBox.chooseTime(mContext, tvGoodsprofitTableStart, "2", false);
                } else {
                    UtilBox.chooseTimeHaveStart(mContext, tvGoodsprofitTableStart, "2", SharedPreferenceUtil.getStringData("inventoryStartDate").split(" ")[0]);
                }
                break;
            case R.id.tv_goodsprofit_table_end:
                //选择结束时间
                if (TextUtils.isEmpty(SharedPreferenceUtil.getStringData("inventoryStartDate"))) {
                    UtilBox.chooseTime(mContext, tvGoodsprofitTableEnd, "2", false);
                } else {
                    UtilBox.chooseTimeHaveStart(mContext, tvGoodsprofitTableEnd, "2", SharedPreferenceUtil.getStringData("inventoryStartDate").split(" ")[0]);
                }
                break;
            case R.id.tv_goodsprofit_table_kh:
                //选择客户
                getCustomers();
                break;
            case R.id.tv_goodsprofit_table_query:
                page = 1;
                getDatas();
                break;
            // For every sort header: if the column is not currently sorted, it is set to its
            // descending code, and each later click toggles between its descending and ascending
            // codes. For example, with orderBy "6", a click sets "10", a second click sets "9",
            // and a third sets "10" again.
            case R.id.tv_goodsprofit_table_sort1:
                initSort();
                if ("10".equals(orderBy)) {
                    orderBy = "9";
                    tvGoodsprofitTableSort1.setCompoundDrawables(null, null, imgZheng, null);
                } else if ("9".equals(orderBy)) {
                    orderBy = "10";
                    tvGoodsprofitTableSort1.setCompoundDrawables(null, null, imgDao, null);
                } else {
                    orderBy = "10";
                    tvGoodsprofitTableSort1.setCompoundDrawables(null, null, imgDao, null);
                }
                page = 1;
                getDatas();
                break;
            // Same toggle as the first header, using codes 2 and 1.
            case R.id.tv_goodsprofit_table_sort2:
                initSort();
                if ("2".equals(orderBy)) {
                    orderBy = "1";
                    tvGoodsprofitTableSort2.setCompoundDrawables(null, null, imgZheng, null);
                } else if ("1".equals(orderBy)) {
                    orderBy = "2";
                    tvGoodsprofitTableSort2.setCompoundDrawables(null, null, imgDao, null);
                } else {
                    orderBy = "2";
                    tvGoodsprofitTableSort2.setCompoundDrawables(null, null, imgDao, null);
                }
                page = 1;
                getDatas();
                break;
            // Same toggle, using codes 4 and 3.
            case R.id.tv_goodsprofit_table_sort3:
                initSort();
                if ("4".equals(orderBy)) {
                    orderBy = "3";
                    tvGoodsprofitTableSort3.setCompoundDrawables(null, null, imgZheng, null);
                } else if ("3".equals(orderBy)) {
                    orderBy = "4";
                    tvGoodsprofitTableSort3.setCompoundDrawables(null, null, imgDao, null);
                } else {
                    orderBy = "4";
                    tvGoodsprofitTableSort3.setCompoundDrawables(null, null, imgDao, null);
                }
                page = 1;
                getDatas();
                break;
            // Same toggle, using codes 6 and 5. This is the column sorted by default.
            case R.id.tv_goodsprofit_table_sort4:
                initSort();
                if ("6".equals(orderBy)) {
                    orderBy = "5";
                    tvGoodsprofitTableSort4.setCompoundDrawables(null, null, imgZheng, null);
                } else if ("5".equals(orderBy)) {
                    orderBy = "6";
                    tvGoodsprofitTableSort4.setCompoundDrawables(null, null, imgDao, null);
                } else {
                    orderBy = "6";
                    tvGoodsprofitTableSort4.setCompoundDrawables(null, null, imgDao, null);
                }
                page = 1;
                getDatas();
                break;
            // Same toggle, using codes 8 and 7.
            case R.id.tv_goodsprofit_table_sort5:
                initSort();
                if ("8".equals(orderBy)) {
                    orderBy = "7";
                    tvGoodsprofitTableSort5.setCompoundDrawables(null, null, imgZheng, null);
                } else if ("7".equals(orderBy)) {
                    orderBy = "8";
                    tvGoodsprofitTableSort5.setCompoundDrawables(null, null, imgDao, null);
                } else {
                    orderBy = "8";
                    tvGoodsprofitTableSort5.setCompoundDrawables(null, null, imgDao, null);
                }
                page = 1;
                getDatas();
                break;
        }
    }

    /**
     * Loads all customers and shows them in a searchable dialog. Picking one sets customerId,
     * updates the label and reloads from page 1.
     */
    private void getCustomers() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/cus-declaration/listAll");
        okhttp.putParams("groupId", "");
        okhttp.putCallback(new MyGenericsCallback<NetBean.CustomerListEntity>((Activity) mContext) {
            @Override
            public void onSuccess(NetBean.CustomerListEntity data) {
                super.onSuccess(data);
                // This local list shadows the table's list field and exists only to feed the
                // dialog.
                List<CommonBean> list = new ArrayList<>();
                // The first entry, "全部", has an empty id, so choosing it sends an empty
                // customerId, which is the same value the screen starts with.
                CommonBean bean = new CommonBean();
                bean.setId("");
                bean.setName("全部");
                bean.setA("");
                bean.setChick(false);
                list.add(bean);
                for (int i = 0; i < data.size(); i++) {
                    String id = data.get(i).getId();
                    String name = data.get(i).getName();
                    String type = data.get(i).getCustomerPhone();
                    CommonBean customerBean = new CommonBean();
                    customerBean.setId(id);
                    customerBean.setName(name);
                    //mobile
                    customerBean.setA(type);
                    customerBean.setChick(false);
                    list.add(customerBean);
                }
                new DialogListSearch(mContext, "选择客户", list, new OnStringClickListener4() {
                    @Override
                    public void onStringClick(String result1, String result2, String result3, String result4) {
                        customerId = result1;
                        // When "全部" is chosen, the label is cleared instead of showing that name.
                        tvGoodsprofitTableKh.setText("全部".equals(result2) ? "" : result2);
                        page = 1;
                        getDatas();
                    }
                });
            }
        });
        okhttp.Execute();
    }
}
