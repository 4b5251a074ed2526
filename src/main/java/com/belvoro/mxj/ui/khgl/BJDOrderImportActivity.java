/*
 * Shows a paged list of orders filtered by keyword and a date range, and returns the id of the
 * order the user taps. A page counter, shared by refresh, load more and the search triggers,
 * decides whether getData replaces the list or extends it. The timeType chosen in the radio group
 * decides how the date texts are formatted and which pair of request fields carries the range.
 * Before each request the range is checked, and an inverted range stops the load.
 */
package com.belvoro.mxj.ui.khgl;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.PlPrintAdapter;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.BDDDBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.JsonResult;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.StaticDataUtils;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * <p>@Description 描述:报价单订单导入</p>
 */
public class BJDOrderImportActivity extends BaseActivity {


    @BindView(R.id.et_bjbdddr_search)
    EditText etBjbdddrSearch;
    @BindView(R.id.tv_bjbdddr_search)
    TextView tvBjbdddrSearch;
    @BindView(R.id.rb_bjbdddr_sdrq)
    RadioButton rbBjbdddrSdrq;
    @BindView(R.id.rb_bjbdddr_xdsj)
    RadioButton rbBjbdddrXdsj;
    @BindView(R.id.rg_bjbdddr_time_type)
    RadioGroup rgBjbdddrTimeType;
    @BindView(R.id.tv_bjbdddr_start)
    TextView tvBjbdddrStart;
    @BindView(R.id.tv_bjbdddr_end)
    TextView tvBjbdddrEnd;
    @BindView(R.id.rv_bjbdddr)
    RecyclerView rvBjbdddr;
    @BindView(R.id.srl_bjbdddr)
    SmartRefreshLayout srlBjbdddr;

    private PlPrintAdapter adapter;
    /**
     * Next page to request. It is reset to 1 before a fresh load and advanced only after a page
     * that returned rows.
     */
    private int page = 1;
    private List<BDDDBean.ListBean1.ListBean> list = new ArrayList<>();
    /**
     * "2" sends the range as startDeliveryTime and endDeliveryTime, and "1" sends it as startDate
     * and endDate; the other pair is sent empty.
     */
    private String timeType = "2";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        //默认时间范围
        tvBjbdddrEnd.setText(UtilBox.getNextTwoday());
        tvBjbdddrStart.setText(UtilBox.getLastThreeMonthSametDay());
        setAdapter();
        getData();
    }

    @Override
    public String setTitleText() {
        return "订单导入";
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_bjb_orderimport;
    }

    private void setAdapter() {
        adapter = new PlPrintAdapter(mContext, list);
        adapter.setSingle(true);
        rvBjbdddr.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                Intent intent = new Intent();
                intent.putExtra("orderid", list.get(pos).getId());
                // The picked order id goes back under "orderid" with result code BJB_DDDR_CODE,
                // not RESULT_OK.
                setResult(StaticDataUtils.BJB_DDDR_CODE, intent);
                finishActivity();
            }
        });
        // Load more leaves page as it is, so it asks for the page after the last one that returned
        // rows.
        srlBjbdddr.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getData();
            }
        });
        etBjbdddrSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    page = 1;
                    getData();
                    return true;
                }
                return false;
            }
        });
        rgBjbdddrTimeType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Switching modes rewrites the date texts but does not reload. "1" appends
                // start-of-day and end-of-day times, and "2" keeps only the part before the first
                // whitespace. Example: a start of D becomes "D 00:00:00" and turns back into D.
                switch (i) {
                    case R.id.rb_bjbdddr_sdrq://收单日期
                        timeType = "2";
                        if (!TextUtils.isEmpty(tvBjbdddrStart.getText().toString())) {
                            tvBjbdddrStart.setText(tvBjbdddrStart.getText().toString().split("\\s+")[0]);
                        }
                        if (!TextUtils.isEmpty(tvBjbdddrEnd.getText().toString())) {
                            tvBjbdddrEnd.setText(tvBjbdddrEnd.getText().toString().split("\\s+")[0]);
                        }
                        break;
                    case R.id.rb_bjbdddr_xdsj://下单日期
                        timeType = "1";
                        if (!TextUtils.isEmpty(tvBjbdddrStart.getText().toString())) {
                            tvBjbdddrStart.setText(tvBjbdddrStart.getText().toString() + " 00:00:00");
                        }
                        if (!TextUtils.isEmpty(tvBjbdddrEnd.getText().toString())) {
                            tvBjbdddrEnd.setText(tvBjbdddrEnd.getText().toString() + " 23:59:59");
                        }
                        break;
                }
            }
        });
    }

    private void getData() {
        //时间校验
        //结束时间不能早于开始时间。
        if (!TextUtils.isEmpty(tvBjbdddrStart.getText().toString()) && !TextUtils.isEmpty(tvBjbdddrEnd.getText().toString())) {
            // The compare uses the "yyyy-MM-dd HH:mm:ss" pattern for both modes, so a time suffix is
            // part of the check. A result of 1 means start is after end, and then no request is
            // sent.
            if (UtilBox.timeCompare(tvBjbdddrStart.getText().toString(), tvBjbdddrEnd.getText().toString(), "yyyy-MM-dd HH:mm:ss") == 1) {
                ToastUtils.getInstance(mContext).showMessage("结束时间不能早于开始时间");
                srlBjbdddr.finishRefresh();
                srlBjbdddr.finishLoadmore();
                return;
            }
        }
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/finReportOrder/pageListNew");
        commonOkhttp.putParams("companyId", SharedPreferenceUtil.getStringData("companyId"));
        commonOkhttp.putParams("keywords", etBjbdddrSearch.getText().toString().trim());
        // Status and print filters are sent empty, and the page size is fixed at 10.
        commonOkhttp.putParams("reportOrderStatus", "");
        commonOkhttp.putParams("isPrint", "");
        commonOkhttp.putParams("pageNum", page + "");
        commonOkhttp.putParams("pageSize", "10");
        // Only the pair chosen by timeType carries the texts; the other pair goes out as empty
        // strings.
        commonOkhttp.putParams("startDate", "1".equals(timeType) ? tvBjbdddrStart.getText().toString() : "");
        commonOkhttp.putParams("endDate", "1".equals(timeType) ? tvBjbdddrEnd.getText().toString() : "");
        commonOkhttp.putParams("startDeliveryTime", "2".equals(timeType) ? tvBjbdddrStart.getText().toString() : "");
        commonOkhttp.putParams("endDeliveryTime", "2".equals(timeType) ? tvBjbdddrEnd.getText().toString() : "");
        commonOkhttp.putCallback(new MyGenericsCallback<BDDDBean>(this) {
            @Override
            public void onSuccess(BDDDBean data) {
                // The null check covers a binding that was cleared before the response arrived.
                if (srlBjbdddr != null) {
                    srlBjbdddr.finishRefresh();
                    srlBjbdddr.finishLoadmore();
                }
                // A first-page response replaces the list, and later pages are appended to it.
                if (page == 1) {
                    list.clear();
                }
                if (data.getList().getList().size() > 0) {
                    list.addAll(data.getList().getList());
                    page++;
                } else {
                    commonOkhttp.showNoData(mContext, page);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (srlBjbdddr != null) {
                    srlBjbdddr.finishRefresh();
                    srlBjbdddr.finishLoadmore();
                }
            }

            @Override
            public void onOther(JsonResult<BDDDBean> data) {
                super.onOther(data);
                if (srlBjbdddr != null) {
                    srlBjbdddr.finishRefresh();
                    srlBjbdddr.finishLoadmore();
                }
            }
        });
        commonOkhttp.Execute();
    }

    @OnClick({R.id.tv_bjbdddr_start, R.id.tv_bjbdddr_end, R.id.tv_bjbdddr_search, R.id.tv_bjbdddr_search1})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_bjbdddr_start:
                UtilBox.chooseTime(mContext, tvBjbdddrStart, timeType, false);
                break;
            case R.id.tv_bjbdddr_end:
                UtilBox.chooseTime(mContext, tvBjbdddrEnd, timeType, false);
                break;
            // Both search views reset to page 1 and reload with the current keyword and range.
            case R.id.tv_bjbdddr_search:
                page = 1;
                getData();
                break;
            case R.id.tv_bjbdddr_search1:
                page = 1;
                getData();
                break;
        }
    }
}
