/*
 * Lists sales return orders for the company id stored in preferences, ten per page. The list can
 * be filtered by customer name, product name, date range and confirmation status, and payStatus is
 * always sent as "1". getListData is the single loader: on page 1 it clears the list, and each
 * non-empty page is appended and advances the page counter. Refresh, search, a filter change, a
 * matching sticky event and a successful confirm all reset page to 1 first, while load-more keeps
 * the current page. A row can be opened for details, deleted after a confirmation dialog or
 * ticked; the pay button confirms the ticked ids and then reloads.
 */
package com.belvoro.mxj.ui.mine.inventory;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.ReturnOrderOfSaleAdapter;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.CommonBean;
import com.belvoro.mxj.bean.CommonEvent;
import com.belvoro.mxj.bean.ReturnOrderOfSaleBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.JsonResult;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.views.DialogCommonTip;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReturnOrderOfSaleActivity extends BaseActivity {
    @BindView(R.id.tv_returnordersale_review)
    TextView tvReturnordersaleReview;
    @BindView(R.id.et_returnordersale_search)
    EditText etReturnordersaleSearch;
    @BindView(R.id.et_returnordersale_search_goods)
    EditText etReturnordersaleSearchGoods;
    @BindView(R.id.tv_returnordersale_start)
    TextView tvReturnordersaleStart;
    @BindView(R.id.tv_returnordersale_end)
    TextView tvReturnordersaleEnd;
    @BindView(R.id.tv_returnordersale_search)
    TextView tvReturnordersaleSearch;
    @BindView(R.id.rv_returnordersale)
    RecyclerView rvReturnordersale;
    @BindView(R.id.srl_returnordersale)
    SmartRefreshLayout srlReturnordersale;
    @BindView(R.id.tv_returnordersale_pay)
    TextView tvReturnordersalePay;
    /**
     * The next page to request, starting at 1; it advances only after a response that contains
     * rows.
     */
    private int page = 1;
    /**
     * The backing list shared with the adapter; it is changed in place, and each change is
     * followed by notifyDataSetChanged.
     */
    private List<ReturnOrderOfSaleBean.ListBean.ListBeanX> list;
    private ReturnOrderOfSaleAdapter adapter;
    /**
     * Holds the id chosen in the status picker and is sent with every list request; onClick maps
     * it back to a picker row.
     */
    private String confirmStatus = "";//审核状态(1=未确认, 2=已确认)

    @Override
    public void moreTextListener() {
        super.moreTextListener();
        // The right-hand title action set in onCreate opens the add screen; a new order shows up
        // here only after a reload.
        goToActivity(ReturnOrderOfSaleAddActivity.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so this activity gets no events once
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void refreshEventBusSticky(CommonEvent callBack) {
        if ("refreshReturnOrderOfSale".equals(callBack.getTag()) || "refreshSupplierBillOne".equals(callBack.getTag())) {
            page = 1;
            getListData();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come first, because setAdapter and getListData both use the bound views.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        setTvRight("新增");
        // The adapter and list must exist before the first request, because its callback clears
        // and fills them.
        setAdapter();
        getListData();
    }

    private void getListData() {
        // The order of the dates is checked only when both are filled; with one or none set, the
        // request goes out with the empty value.
        if (!TextUtils.isEmpty(tvReturnordersaleStart.getText().toString()) && !TextUtils.isEmpty(tvReturnordersaleEnd.getText().toString())) {
            // A comparison result of 1 is taken to mean the start is after the end; the refresh
            // and load-more indicators are ended so they don't keep spinning, and no request is
            // sent.
            if (UtilBox.timeCompare(tvReturnordersaleStart.getText().toString(), tvReturnordersaleEnd.getText().toString(), "yyyy-MM-dd") == 1) {
                ToastUtils.getInstance(mContext).showMessage("结束时间不能早于开始时间");
                srlReturnordersale.finishRefresh();
                srlReturnordersale.finishLoadmore();
                return;
            }
        }
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/saleReturnOrder/pageList");
        commonOkhttp.putParams("companyId", SharedPreferenceUtil.getStringData("companyId"));
        // Sends the current page and a fixed size of 10, so page 3 asks for rows 21 to 30.
        commonOkhttp.putParams("pageNum", "" + page);
        commonOkhttp.putParams("pageSize", "10");
        commonOkhttp.putParams("customerName", etReturnordersaleSearch.getText().toString().trim());
        commonOkhttp.putParams("productName", etReturnordersaleSearchGoods.getText().toString().trim());
        commonOkhttp.putParams("startTime", tvReturnordersaleStart.getText().toString());
        commonOkhttp.putParams("endTime", tvReturnordersaleEnd.getText().toString());
        commonOkhttp.putParams("confirmStatus", confirmStatus);
        commonOkhttp.putParams("payStatus", "1");
        commonOkhttp.putCallback(new MyGenericsCallback<ReturnOrderOfSaleBean>(ReturnOrderOfSaleActivity.this) {
            @Override
            public void onSuccess(ReturnOrderOfSaleBean data) {
                super.onSuccess(data);
                // Guarded in case the layout field is null when the response arrives.
                if (srlReturnordersale != null) {
                    srlReturnordersale.finishRefresh();
                    srlReturnordersale.finishLoadmore();
                }
                // Page 1 means a fresh load, so old rows are dropped before appending and the list
                // doesn't hold duplicates.
                if (page == 1) {
                    list.clear();
                }
                // For example, page 2 returning 10 rows appends them and sets page to 3; an empty
                // page leaves page unchanged and passes it to showNoData.
                if (data.getList().getList().size() > 0) {
                    list.addAll(data.getList().getList());
                    page++;
                } else {
                    commonOkhttp.showNoData(mContext, page);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onOther(JsonResult<ReturnOrderOfSaleBean> data) {
                super.onOther(data);
                if (srlReturnordersale != null) {
                    srlReturnordersale.finishRefresh();
                    srlReturnordersale.finishLoadmore();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (srlReturnordersale != null) {
                    srlReturnordersale.finishRefresh();
                    srlReturnordersale.finishLoadmore();
                }
            }
        });
        commonOkhttp.Execute();
    }

    private void setAdapter() {
        list = new ArrayList<>();
        adapter = new ReturnOrderOfSaleAdapter(R.layout.item_returnorderofsale, list);
        // Registering these child ids is what routes their taps to the child click listener below.
        adapter.addChildClickViewIds(R.id.item_tv_returnordersale_details, R.id.item_tv_returnordersale_delete, R.id.iv_item_returnordersale_ischeckd);
        rvReturnordersale.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_tv_returnordersale_delete:
                        // The row is captured now, so the dialog's delete uses this bean and not
                        // whatever sits at this position later.
                        ReturnOrderOfSaleBean.ListBean.ListBeanX item = list.get(position);
                        new DialogCommonTip(mContext, "确定", "确定要删除" + item.getCustomerName() + "的销售退货单吗?", new DialogCommonTip.OnDialogClickListener() {
                            @Override
                            public void onDialogClick() {
                                // The order is the one captured when the dialog opened, even if
                                // the list has reloaded since.
                                deleteOrder(item);
                            }
                        });
                        break;
                    case R.id.item_tv_returnordersale_details:
                        Intent intent = new Intent(mContext, ReturnOrderOfSaleDetailsActivity.class);
                        // Hands the order id and its row position to the details screen.
                        intent.putExtra("id", list.get(position).getId());
                        intent.putExtra("position", position);
                        startActivity(intent);
                        break;
                    case R.id.iv_item_returnordersale_ischeckd:
                        // The selection flag lives on the bean, so any page-1 reload, which clears
                        // the list, also drops all ticks.
                        if (list.get(position).isSelect()) {
                            list.get(position).setSelect(false);
                        } else {
                            list.get(position).setSelect(true);
                        }
                        adapter.notifyDataSetChanged();
                        break;
                }

            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A tap anywhere else on the row opens the same details screen as the details
                // button.
                Intent intent = new Intent(mContext, ReturnOrderOfSaleDetailsActivity.class);
                intent.putExtra("id", list.get(position).getId());
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
        srlReturnordersale.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more keeps the current page, which was already advanced after the last
                // non-empty response.
                getListData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getListData();
            }
        });
        etReturnordersaleSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action on the keyboard reloads; other actions return false so
                // the default handling applies.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page = 1;
                    getListData();
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    public int setBaseView() {
        return R.layout.activity_returnorder_sale;
    }

    @Override
    public String setTitleText() {
        return "销售退货单";
    }

    @OnClick({R.id.tv_returnordersale_review, R.id.tv_returnordersale_start, R.id.tv_returnordersale_end, R.id.tv_returnordersale_search, R.id.tv_returnordersale_pay})
    public void onClick(View view) {
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_returnordersale_review:
                // Maps the status to its picker row: "" gives 0, "1" gives 1, "2" gives 2.
                int position = TextUtils.isEmpty(confirmStatus) ? 0 : Integer.parseInt(confirmStatus);
                List<CommonBean> listSH = new ArrayList<>();
                listSH.add(new CommonBean("全部", ""));
                listSH.add(new CommonBean("未确认", "1"));
                listSH.add(new CommonBean("已确认", "2"));
                OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // Stores the chosen id and shows its name, except that the "全部" option
                        // leaves the label blank, then reloads from page 1.
                        confirmStatus = listSH.get(options1).getId();
                        tvReturnordersaleReview.setText("全部".equals(listSH.get(options1).getName()) ? "" : listSH.get(options1).getName());
                        page = 1;
                        getListData();
                    }
                }).setTitleText("审核状态").setSubCalSize(15).setSubmitColor(ContextCompat.getColor(mContext, R.color.themeColor))
                        .setCancelColor(ContextCompat.getColor(mContext, R.color.themeColor)).setSelectOptions(position).isDialog(false).build();
                pvCustomOptions.setPicker(listSH);
                pvCustomOptions.show();
                break;
            case R.id.tv_returnordersale_start:
                // chooseTime writes the picked date into the given TextView; the date is not
                // validated until the next getListData call.
                UtilBox.chooseTime(mContext, tvReturnordersaleStart, "2", false);
                break;
            case R.id.tv_returnordersale_end:
                UtilBox.chooseTime(mContext, tvReturnordersaleEnd, "2", false);
                break;
            case R.id.tv_returnordersale_search:
                page = 1;
                getListData();
                break;
            case R.id.tv_returnordersale_pay:
                // Collects the ticked ids comma-separated; ticking ids 5 and 9 gives "5,9,", and
                // the trailing comma is cut before sending, giving "5,9".
                String ids = "";
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isSelect()) {
                        ids += (list.get(i).getId() + ",");
                    }
                }
                // If nothing is ticked, a message is shown and no request is made.
                if (TextUtils.isEmpty(ids)) {
                    ToastUtils.getInstance(mContext).showMessage("请选择账单");
                    return;
                }
                confirm(ids.substring(0, ids.length() - 1));
                break;
        }
    }

    private void deleteOrder(ReturnOrderOfSaleBean.ListBean.ListBeanX item) {
        // Sends the id of the captured bean, which stays valid even if the list has been reloaded
        // since the dialog opened.
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/saleReturnOrder/delete");
        commonOkhttp.putParams("id", item.getId());
        commonOkhttp.putCallback(new MyGenericsCallback<EmptyBean>(ReturnOrderOfSaleActivity.this) {
            @Override
            public void onSuccess(EmptyBean data) {
                showMessage("删除成功");
                // Removes the row with the deleted id locally without reloading, so paging is not
                // adjusted for the missing row.
                for (int i = 0; i < list.size(); i++) {
                    // Matches by id, not by the dialog's position, so the right row is removed
                    // even if rows have shifted; if no row has that id, nothing is removed.
                    if (TextUtils.equals(item.getId(), list.get(i).getId())) {
                        list.remove(i);
                        break;
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
        commonOkhttp.Execute();
    }

    /**
     * Confirms the comma-joined ids in one request; on success it reloads from page 1, which also
     * clears every tick because the list is rebuilt.
     */
    private void confirm(String ids) {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/saleReturnOrder/confirms");
        commonOkhttp.putParams("ids", ids);
        commonOkhttp.putCallback(new MyGenericsCallback<EmptyBean>(ReturnOrderOfSaleActivity.this) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                page = 1;
                getListData();
            }
        });
        commonOkhttp.Execute();
    }


}
