/*
 * Lists purchase return orders page by page from the server, filtered by supplier, product, date
 * range and review status, and lets the user open, delete, select and batch-review them.
 * getListData is the single path that loads rows. Search, refresh, load-more, the keyboard search
 * key, sticky EventBus events and a successful review or delete each either reset or keep page and
 * then call it. A page-1 reply replaces list and later pages append, and the adapter shares that
 * same list, so changes appear after notifyDataSetChanged. requestSeq lets only the newest reply
 * change list and page.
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
import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.ReturnOrderOfBuyAdapter;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.CommonBean;
import com.belvoro.mxj.bean.CommonEvent;
import com.belvoro.mxj.bean.PurchaseOrderListBean;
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

public class ReturnOrderOfBuyActivity extends BaseActivity {

    @BindView(R.id.et_returnorderbuy_search)
    EditText etReturnorderbuySearch;
    @BindView(R.id.et_returnorderbuy_search_goods)
    EditText etReturnorderbuySearchGoods;
    @BindView(R.id.tv_returnorderbuy_start)
    TextView tvReturnorderbuyStart;
    @BindView(R.id.tv_returnorderbuy_end)
    TextView tvReturnorderbuyEnd;
    @BindView(R.id.tv_returnorderbuy_review)
    TextView tvReturnorderbuyReview;
    @BindView(R.id.tv_returnorderbuy_search)
    TextView tvReturnorderbuySearch;
    @BindView(R.id.tv_returnorderbuy_pay)
    TextView tvReturnorderbuyPay;
    @BindView(R.id.rv_returnorderbuy)
    RecyclerView rvReturnorderbuy;
    @BindView(R.id.srl_returnorderbuy)
    SmartRefreshLayout srlReturnorderbuy;

    private ReturnOrderOfBuyAdapter adapter;
    /**
     * Created in setAdapter and handed to the adapter as its data. Every change here must be
     * followed by adapter.notifyDataSetChanged to reach the screen.
     */
    private List<PurchaseOrderListBean.ListBean.ListBeanX> list;
    /**
     * The 1-based page number to request next. It advances only when a reply brings rows, and
     * every fresh search sets it back to 1 before calling getListData.
     */
    private int page = 1;
    /**
     * Counts requests sent by getListData; only the reply to the latest one changes the list and page.
     */
    private int requestSeq = 0;
    private String checkStatus = "";//审核状态 1未审核  2已审核
    /**
     * Copied from each accepted list reply and passed on to the details screen. It is 0 until the
     * first reply is accepted.
     */
    private int isPurchaseCheck;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(ReturnOrderOfBuyActivity.this);
    }

    /**
     * The subscription is sticky, so a matching event posted before this screen registered is
     * still delivered when it registers. Either tag restarts the list from page 1.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void refreshEventBusSticky(CommonEvent callBack) {
        if ("refreshReturnOrderOfBuy".equals(callBack.getTag()) || "refreshSupplierBillOne".equals(callBack.getTag())) {
            page = 1;
            getListData();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registration comes after ButterKnife.bind because a pending sticky event is delivered
        // during register, and getListData then reads the bound views.
        EventBus.getDefault().register(ReturnOrderOfBuyActivity.this);
        setTvRight("新增");
        setAdapter();
        getListData();
    }

    //获取列表数据
    private void getListData() {
        // The dates are compared only when both are set. If timeCompare returns 1, no request is
        // sent and both spinners are stopped here, since no reply will come to stop them.
        if (!TextUtils.isEmpty(tvReturnorderbuyStart.getText().toString()) && !TextUtils.isEmpty(tvReturnorderbuyEnd.getText().toString())) {
            if (UtilBox.timeCompare(tvReturnorderbuyStart.getText().toString(), tvReturnorderbuyEnd.getText().toString(), "yyyy-MM-dd") == 1) {
                ToastUtils.getInstance(mContext).showMessage("结束时间不能早于开始时间");
                srlReturnorderbuy.finishRefresh();
                srlReturnorderbuy.finishLoadmore();
                return;
            }
        }
        // The counter goes up before the request is sent, so a reply to any earlier call sees a
        // different value and is dropped.
        final int seq = ++requestSeq;
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/purchaseOrderNew/pageList");
        commonOkhttp.putParams("companyId", SharedPreferenceUtil.getStringData("companyId"));
        commonOkhttp.putParams("userId", SharedPreferenceUtil.getStringData("userId"));
        // Pages hold 10 rows. Unset filters go out as empty strings, and an empty checkStatus asks
        // for every review status.
        commonOkhttp.putParams("pageNum", page + "");
        commonOkhttp.putParams("pageSize", 10 + "");
        commonOkhttp.putParams("supplierName", etReturnorderbuySearch.getText().toString().trim());
        commonOkhttp.putParams("productName", etReturnorderbuySearchGoods.getText().toString().trim());
        commonOkhttp.putParams("startTime", tvReturnorderbuyStart.getText().toString());
        commonOkhttp.putParams("endTime", tvReturnorderbuyEnd.getText().toString());
        commonOkhttp.putParams("checkStatus", checkStatus);
        commonOkhttp.putParams("type", "2");
        commonOkhttp.putCallback(new MyGenericsCallback<PurchaseOrderListBean>(this) {

            @Override
            public void onSuccess(PurchaseOrderListBean data) {
                super.onSuccess(data);
                // For example, a refresh sends seq 3 and a search then sends seq 4. When reply 3
                // arrives, requestSeq is already 4, so it changes nothing and leaves the spinners
                // to the newer request.
                if (seq != requestSeq) {
                    return;
                }
                if (srlReturnorderbuy != null) {
                    srlReturnorderbuy.finishRefresh();
                    srlReturnorderbuy.finishLoadmore();
                }
                isPurchaseCheck = data.getBusCompanyAccount().getIsPurchaseCheck();
                if (page == 1) {
                    list.clear();
                }
                // For example, page 1 returns 10 rows and page becomes 2. A load-more that returns
                // 0 rows keeps page at 2 and calls showNoData with 2, so the next load-more asks
                // for page 2 again.
                if (data.getList().getList().size() > 0) {
                    list.addAll(data.getList().getList());
                    page++;
                } else {
                    commonOkhttp.showNoData(mContext, page);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onOther(JsonResult<PurchaseOrderListBean> data) {
                // A non-success reply, like a network error below, only stops the spinners, and
                // list and page stay as they were.
                super.onOther(data);
                if (srlReturnorderbuy != null) {
                    srlReturnorderbuy.finishRefresh();
                    srlReturnorderbuy.finishLoadmore();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (srlReturnorderbuy != null) {
                    srlReturnorderbuy.finishRefresh();
                    srlReturnorderbuy.finishLoadmore();
                }
            }
        });
        commonOkhttp.Execute();
    }


    //适配器
    private void setAdapter() {
        list = new ArrayList<>();
        adapter = new ReturnOrderOfBuyAdapter(R.layout.item_returnorderofbuy, list);
        // Only these three child views are reported to the child click listener below.
        adapter.addChildClickViewIds(R.id.item_tv_returnorderbuy_details, R.id.item_tv_returnorderbuy_delete, R.id.iv_item_returnorderbuy_ischeckd);
        rvReturnorderbuy.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent;
                switch (view.getId()) {
                    case R.id.item_tv_returnorderbuy_delete:
                        // Confirmation is asked first, naming the row's supplier, and no request
                        // is sent until the user confirms.
                        PurchaseOrderListBean.ListBean.ListBeanX item = list.get(position);
                        new DialogCommonTip(mContext, "确定", "确定要删除" + item.getSupplierName() + "的采购单吗?", new DialogCommonTip.OnDialogClickListener() {
                            @Override
                            public void onDialogClick() {
                                // The row is captured when the dialog opens, so it is the one
                                // tapped even if the list has reloaded since.
                                deleteOrder(item);
                            }
                        });
                        break;
                    case R.id.item_tv_returnorderbuy_details:
                        intent = new Intent(mContext, PurchaseOrderDetailsActivity.class);
                        intent.putExtra("whereFrom", "ReturnOrderOfBuyActivity");
                        intent.putExtra("id", list.get(position).getId());
                        // The details screen also gets the row's position and the isPurchaseCheck
                        // value from the latest accepted reply.
                        intent.putExtra("position", position);
                        intent.putExtra("isPurchaseCheck", isPurchaseCheck);
                        startActivity(intent);
                        break;
                    case R.id.iv_item_returnorderbuy_ischeckd:
                        // Flips the row's selection flag, which the tv_returnorderbuy_pay handler
                        // later reads to collect ids.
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

        // A tap on the row body opens the same details screen as the details button, with the same
        // extras.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mContext, PurchaseOrderDetailsActivity.class);
            intent.putExtra("whereFrom", "ReturnOrderOfBuyActivity");
            intent.putExtra("id", list.get(position).getId());
            intent.putExtra("position", position);
            intent.putExtra("isPurchaseCheck", isPurchaseCheck);
            startActivity(intent);
        });

        srlReturnorderbuy.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more leaves page alone, so it asks for the page after the last one that
                // brought rows.
                getListData();

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getListData();

            }
        });

        etReturnorderbuySearchGoods.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search action on the product box starts a fresh search and is
                // consumed. Other actions return false and get their default handling.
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
    public void moreTextListener() {
        super.moreTextListener();
        // The add action in the title bar opens the order form with addtype 2.
        startActivity(new Intent(mContext, PurchaseOrderAddActivity.class).putExtra("addtype", "2"));
    }

    @OnClick({R.id.tv_returnorderbuy_start, R.id.tv_returnorderbuy_end, R.id.tv_returnorderbuy_review, R.id.tv_returnorderbuy_search, R.id.tv_returnorderbuy_pay})
    public void onClick(View view) {
        // When UtilBox.isFastClick returns true, the tap is ignored for all five views.
        if (UtilBox.isFastClick())
            return;
        switch (view.getId()) {
            case R.id.tv_returnorderbuy_start:
                UtilBox.chooseTime(mContext, tvReturnorderbuyStart, "2", false);
                break;
            case R.id.tv_returnorderbuy_end:
                UtilBox.chooseTime(mContext, tvReturnorderbuyEnd, "2", false);
                break;
            case R.id.tv_returnorderbuy_review:
                // Turns checkStatus into the picker's starting row. An empty value gives 0, the
                // first row, and "1" or "2" give rows 1 and 2, which works because listSH is built
                // in the order of its codes.
                int checkStatusCode = 0;//选中位置的code
                if (!TextUtils.isEmpty(checkStatus)) {
                    checkStatusCode = Integer.parseInt(checkStatus);
                }
                List<CommonBean> listSH = new ArrayList<>();
                listSH.add(new CommonBean("全部", ""));
                listSH.add(new CommonBean("未审核", "1"));
                listSH.add(new CommonBean("已审核", "2"));
                OptionsPickerView pickerView = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // Stores the chosen row's id as the filter, an empty string for the first
                        // row, and shows its name, left blank for the first row. page resets to 1
                        // but no request is sent here, so the list reflects the choice on the next
                        // search or refresh.
                        checkStatus = listSH.get(options1).getId();
                        tvReturnorderbuyReview.setText("全部".equals(listSH.get(options1).getName()) ? "" : listSH.get(options1).getName());
                        page = 1;
                    }
                }).setTitleText("审核状态")
                        .setSubCalSize(15)//确定和取消文字大小
                        .setSubmitColor(ContextCompat.getColor(mContext, R.color.themeColor))
                        .setCancelColor(ContextCompat.getColor(mContext, R.color.themeColor))
                        .setSelectOptions(checkStatusCode)//默认选中项
                        .isDialog(false)//是否显示为对话框样式
                        .build();
                pickerView.setPicker(listSH);
                pickerView.show();
                break;
            case R.id.tv_returnorderbuy_search:
                page = 1;
                getListData();
                break;
            case R.id.tv_returnorderbuy_pay:
                // Joins the ids of selected rows with commas. For example, rows 12 and 15 selected
                // give "12,15,", and the last comma is cut so "12,15" is sent. With nothing
                // selected, a toast is shown and no request goes out.
                String ids = "";
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isSelect()) {
                        ids += list.get(i).getId() + ",";
                    }
                }
                if (TextUtils.isEmpty(ids)) {
                    ToastUtils.getInstance(mContext).showMessage("请选择账单");
                    return;
                }
                checks(ids.substring(0, ids.length() - 1));
                break;
        }
    }

    //审核选中的单据
    private void checks(String ids) {
        // All chosen ids go in one request. On success the list reloads from page 1, so the rows
        // are fetched again after the change.
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/purchaseOrderNew/checks");
        okhttp.putParams("ids", ids);
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                page = 1;
                getListData();
            }
        });
        okhttp.Execute();
    }

    //删除列表的item
    private void deleteOrder(PurchaseOrderListBean.ListBean.ListBeanX item) {
        {
            CommonOkhttp okhttp = new CommonOkhttp();
            okhttp.putUrl(MyUrl.baseUrl + "/api/purchaseOrderNew/delete");
            okhttp.putParams("id", item.getId());
            okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
                @Override
                public void onSuccess(EmptyBean data) {
                    // On success the row with the deleted id is removed locally, wherever a
                    // reload while the request was pending has put it, then the list reloads from
                    // page 1, as the server's later rows have shifted back by one.
                    showMessage("删除成功");
                    for (int i = 0; i < list.size(); i++) {
                        if (TextUtils.equals(item.getId(), list.get(i).getId())) {
                            list.remove(i);
                            break;
                        }
                    }
                    adapter.notifyDataSetChanged();
                    page = 1;
                    getListData();
                }
            });
            okhttp.Execute();
        }
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_returnorder_buy;
    }

    @Override
    public String setTitleText() {
        return "采购退货单";
    }

}
