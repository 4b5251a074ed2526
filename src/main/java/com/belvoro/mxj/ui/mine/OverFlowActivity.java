/*
 * Shows a paged, filterable list of flow records for one customer or one supplier. The "whereFrom"
 * intent extra picks which, and the "khid" extra gives the party's id. onCreate fills the date
 * range with the last seven days, builds the adapter and loads page 1. Refresh, load-more, the
 * keyboard search key, the search button and the type picker all lead to getListdata. getListdata
 * posts the filters and the current page, then writes the results into the shared list. The fields
 * page, type and sOption carry filter and paging state between those calls, and every trigger
 * except load-more resets page to 1 first.
 */
package com.belvoro.mxj.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.CommonBean;
import com.belvoro.mxj.bean.CustomerYwFlowBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.JsonResult;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class OverFlowActivity extends BaseActivity {
    @BindView(R.id.ibtn_khywls_back)
    ImageButton ibtnKhywlsBack;
    @BindView(R.id.et_khywls_seatch)
    EditText etKhywlsSeatch;
    @BindView(R.id.tv_khywls_type)
    TextView tvKhywlsType;
    @BindView(R.id.tv_khywls_start)
    TextView tvKhywlsStart;
    @BindView(R.id.tv_khywls_end)
    TextView tvKhywlsEnd;
    @BindView(R.id.tv_khywls_search)
    TextView tvKhywlsSearch;
    @BindView(R.id.rv_khywls)
    RecyclerView rvKhywls;
    @BindView(R.id.srl_khywls)
    SmartRefreshLayout srlKhywls;
    @BindView(R.id.tv_khywls)
    TextView tvKhywls;
    /**
     * Backing list for the adapter. This one instance is cleared and appended to in place, so the
     * adapter built in setAdapter always sees the current rows.
     */
    private List<CustomerYwFlowBean.ListBean.ListBeanX> list;
    private BaseQuickAdapter adapter;
    /**
     * Index of the last picked type option, handed back to the picker so it reopens on the current
     * choice.
     */
    private int sOption = 0;
    /**
     * Type filter sent with each request. It is empty until a type is picked, then holds the id of
     * the picked option.
     */
    private String type = "";
    /**
     * Next page number to request, counting from 1. It only advances when a page comes back with
     * rows.
     */
    private int page = 1;

    /**
     * Either "customer" or anything else. It chooses the request URL and id parameter, the header
     * text, the row labels and the picker choices.
     */
    private String whereFrom = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // The default range covers whole days: midnight of the day from getLastSevenday up to the
        // last second of today, in the pattern that timeCompare later parses.
        tvKhywlsStart.setText(UtilBox.getLastSevenday() + " 00:00:00");
        tvKhywlsEnd.setText(UtilBox.getToday() + " 23:59:59");

        whereFrom = getIntent().getStringExtra("whereFrom");
        // whereFrom is used directly, so the starting intent must always supply this extra.
        if (whereFrom.equals("customer")) {
            tvKhywls.setText("客户名称");
        } else {
            tvKhywls.setText("供应商");
        }

        // The list and adapter must exist before getListdata runs, because its success callback
        // clears and fills list and notifies adapter.
        setAdapter();
        getListdata();
    }

    private void getListdata() {
        // The date check runs only when both fields have text. When timeCompare returns 1 for the
        // start and end pair, a toast is shown and no request is sent, leaving page unchanged.
        if (!TextUtils.isEmpty(tvKhywlsStart.getText().toString()) && !TextUtils.isEmpty(tvKhywlsEnd.getText().toString())) {
            int isb = UtilBox.timeCompare(tvKhywlsStart.getText().toString(), tvKhywlsEnd.getText().toString(), "yyyy-MM-dd HH:mm:ss");
            if (isb == 1) {
                ToastUtils.getInstance(mContext).showMessage("结束时间不能早于开始时间");
                return;
            }
        }

        // A fresh request object is made for each call, and the callback below reuses it to show
        // the no-data message.
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        if (whereFrom.equals("customer")) {
            commonOkhttp.putUrl(MyUrl.baseUrl + "/api/customerCollateralFlow/pageList");
            commonOkhttp.putParams("customerId", getIntent().getStringExtra("khid"));
        } else {
            commonOkhttp.putUrl(MyUrl.baseUrl + "/api/supplierCollateralFlow/pageList");
            commonOkhttp.putParams("supplierId", getIntent().getStringExtra("khid"));
        }
        commonOkhttp.putParams("name", etKhywlsSeatch.getText().toString());
        commonOkhttp.putParams("startTime", tvKhywlsStart.getText().toString());
        commonOkhttp.putParams("endTime", tvKhywlsEnd.getText().toString());
        commonOkhttp.putParams("type", type);//  String	类型（1：采购单审核，2：采购单取消审核，3：采购退货单审核，4：采购退货单取消审核,5:还筐）
        // Fixed page size of 15. With pageNum at 2 this asks for rows 16 to 30.
        commonOkhttp.putParams("pageSize", "15");
        commonOkhttp.putParams("pageNum", "" + page);
        commonOkhttp.putCallback(new MyGenericsCallback<CustomerYwFlowBean>(OverFlowActivity.this) {
            @Override
            public void onSuccess(CustomerYwFlowBean data) {
                super.onSuccess(data);
                // The bound layout may already be cleared when the reply arrives, so it is
                // null-checked. Both finish calls run because either a refresh or a load-more may
                // have started the request.
                if (srlKhywls != null) {
                    srlKhywls.finishRefresh();
                    srlKhywls.finishLoadmore();
                }

                // Page 1 means a new query, so old rows are dropped before the new ones are added.
                // On later pages rows are appended.
                if (page == 1) {
                    list.clear();
                }

                // Only a non-empty page advances the counter, so after an empty reply the next
                // load-more asks for the same page again. Example: pages 1 and 2 return rows, so
                // page becomes 3; if page 3 is empty, page stays 3 and showNoData receives 3.
                if (data.getList().getList().size() > 0) {
                    list.addAll(data.getList().getList());
                    page += 1;
                } else {
                    commonOkhttp.showNoData(mContext, page);
                }

                // A full notify is used because the list may have been cleared and refilled in the
                // same step.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);

                // Errors and other replies only stop the spinners. The list and page stay as they
                // were, so a retry repeats the same page.
                if (srlKhywls != null) {
                    srlKhywls.finishRefresh();
                    srlKhywls.finishLoadmore();
                }
            }

            @Override
            public void onOther(JsonResult<CustomerYwFlowBean> data) {
                super.onOther(data);

                if (srlKhywls != null) {
                    srlKhywls.finishRefresh();
                    srlKhywls.finishLoadmore();
                }
            }
        });
        commonOkhttp.Execute();
    }

    private void setAdapter() {
        list = new ArrayList<>();
        // Each row binds one entry of the shared list into item_customer_ywflow.
        adapter = new BaseQuickAdapter<CustomerYwFlowBean.ListBean.ListBeanX, BaseViewHolder>(R.layout.item_customer_ywflow, list) {
            @Override
            protected void convert(BaseViewHolder helper, CustomerYwFlowBean.ListBean.ListBeanX item) {
                // The first column is a running number, adapter position plus one, so the third
                // row shows "3".
                helper.setText(R.id.tv_item_customerywflow_code, "" + (helper.getBindingAdapterPosition() + 1))
                        .setText(R.id.tv_item_customerywflow_time, item.getUpdateTime())
                        .setText(R.id.tv_item_customerywflow_name, item.getName());
                if (whereFrom.equals("customer")) {
                    helper.setText(R.id.tv_item_customerywflow_name2, item.getCustomerName());
                    // Customer rows know seven type codes. Codes 1, 4 and 7 put "+" before the
                    // quantity; codes 2, 3, 5 and 6 put "-".
                    switch (item.getType()) {
                        case "1"://报单锁定
                            helper.setText(R.id.tv_item_customerywflow_type, "报单锁定")
                                    .setText(R.id.tv_item_customerywflow_num, "+" + item.getNum());
                            break;
                        case "2"://取消锁定
                            helper.setText(R.id.tv_item_customerywflow_type, "报单取消锁定")
                                    .setText(R.id.tv_item_customerywflow_num, "-" + item.getNum());
                            break;
                        case "3"://销售退货单审核
                            helper.setText(R.id.tv_item_customerywflow_type, "销售退货单审核")
                                    .setText(R.id.tv_item_customerywflow_num, "-" + item.getNum());
                            break;
                        case "4"://取消销售退货单审核
                            helper.setText(R.id.tv_item_customerywflow_type, "销售退货单取消审核")
                                    .setText(R.id.tv_item_customerywflow_num, "+" + item.getNum());
                            break;
                        case "5"://还筐
                            helper.setText(R.id.tv_item_customerywflow_type, "还筐")
                                    .setText(R.id.tv_item_customerywflow_num, "-" + item.getNum());
                            break;
                        case "6"://报单锁定还筐
                            helper.setText(R.id.tv_item_customerywflow_type, "报单锁定还筐")
                                    .setText(R.id.tv_item_customerywflow_num, "-" + item.getNum());
                            break;
                        case "7"://报单还筐取消锁定
                            helper.setText(R.id.tv_item_customerywflow_type, "报单还筐取消锁定")
                                    .setText(R.id.tv_item_customerywflow_num, "+" + item.getNum());
                            break;
                    }
                } else {
                    helper.setText(R.id.tv_item_customerywflow_name2, item.getSupplierName());
                    // Supplier rows know five type codes. Codes 1 and 4 put "+" before the
                    // quantity; codes 2, 3 and 5 put "-".
                    switch (item.getType()) {
                        case "1"://采购单审核
                            helper.setText(R.id.tv_item_customerywflow_type, "采购单审核")
                                    .setText(R.id.tv_item_customerywflow_num, "+" + item.getNum());
                            break;
                        case "2"://取消采购单审核
                            helper.setText(R.id.tv_item_customerywflow_type, "采购单取消审核")
                                    .setText(R.id.tv_item_customerywflow_num, "-" + item.getNum());
                            break;
                        case "3"://采购退货单审核
                            helper.setText(R.id.tv_item_customerywflow_type, "采购退货单审核")
                                    .setText(R.id.tv_item_customerywflow_num, "-" + item.getNum());
                            break;
                        case "4"://取消采购退货单审核
                            helper.setText(R.id.tv_item_customerywflow_type, "采购退货单取消审核")
                                    .setText(R.id.tv_item_customerywflow_num, "+" + item.getNum());
                            break;
                        case "5"://还筐
                            helper.setText(R.id.tv_item_customerywflow_type, "还筐")
                                    .setText(R.id.tv_item_customerywflow_num, "-" + item.getNum());
                            break;
                    }
                }
            }
        };
        rvKhywls.setAdapter(adapter);

        // Load-more requests the current value of page, which already points past the last loaded
        // page. Refresh restarts from 1.
        srlKhywls.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                getListdata();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getListdata();
            }
        });

        etKhywlsSeatch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a query. Returning true consumes it,
                // and other actions are left to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page = 1;
                    getListdata();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public String setTitleText() {
        return null;
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_customer_ywflow;
    }

    @OnClick({R.id.ibtn_khywls_back, R.id.tv_khywls_type, R.id.tv_khywls_start, R.id.tv_khywls_end, R.id.tv_khywls_search})
    public void onClick(View view) {
        // For every button, a click that isFastClick flags is dropped before any branch runs.
        if (UtilBox.isFastClick()) return;
        switch (view.getId()) {
            case R.id.ibtn_khywls_back:
                finishActivity();
                break;
            case R.id.tv_khywls_type:
                // The picker entries are rebuilt on each open. Index 0 is the catch-all entry with
                // id "0", and the rest use the same codes as the row labels.
                final List<CommonBean> listType = new ArrayList<>();
                listType.add(new CommonBean("全部", "0"));
                if (whereFrom.equals("customer")) {
                    listType.add(new CommonBean("报单锁定", "1"));
                    listType.add(new CommonBean("报单取消锁定", "2"));
                    listType.add(new CommonBean("销售退货单审核", "3"));
                    listType.add(new CommonBean("销售退货单取消审核", "4"));
                    listType.add(new CommonBean("还筐", "5"));
                } else {
                    listType.add(new CommonBean("采购单审核", "1"));
                    listType.add(new CommonBean("采购单取消审核", "2"));
                    listType.add(new CommonBean("采购退货单审核", "3"));
                    listType.add(new CommonBean("采购退货单取消审核", "4"));
                    listType.add(new CommonBean("还筐", "5"));
                }
                final OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // Remembers the index for the next open and stores the picked id as the
                        // filter. It passes the name to setTvRight, or the placeholder label for
                        // the catch-all entry, then reloads from page 1.
                        sOption = options1;
                        type = listType.get(options1).getId();
                        setTvRight("全部".equals(listType.get(options1).getName()) ? "筛选类型" : listType.get(options1).getName());
                        page = 1;
                        getListdata();
                    }
                })
                        .setTitleText("类型")
                        .setSubCalSize(15)
                        .setSubmitColor(ContextCompat.getColor(mContext, R.color.themeColor))
                        .setCancelColor(ContextCompat.getColor(mContext, R.color.themeColor))
                        .setSelectOptions(sOption)//首次打开选中项
                        .isDialog(true)
                        .build();
                pvOptions.setPicker(listType);//添加数据
                pvOptions.show();
                break;
            case R.id.tv_khywls_start:
                // The start and end pickers only fill their text views. The new range takes effect
                // on the next search, refresh or type pick.
                UtilBox.chooseTime(mContext, tvKhywlsStart, "1", true);
                break;
            case R.id.tv_khywls_end:
                UtilBox.chooseTime(mContext, tvKhywlsEnd, "1", true);
                break;
            // Reloads from page 1 with the current name, dates and type.
            case R.id.tv_khywls_search:
                page = 1;
                getListdata();
                break;
        }
    }
}
