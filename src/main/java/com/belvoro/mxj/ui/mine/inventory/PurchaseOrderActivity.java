/*
 * Shows a paged purchase-order list that can be filtered, and lets the user open, delete, print
 * and export orders. getListData builds every list request from the search boxes, the two date
 * labels and the checkStatus and payStatus fields. The page counter moves forward after each
 * non-empty page. Pull-to-refresh, searches, filter picks and matching sticky events all set it
 * back to 1. Row actions start other screens with the order id, its position and the approval flag
 * from the last response. Export checks the date range, asks for storage permission, downloads an
 * .xls file and offers to share it.
 */
package com.belvoro.mxj.ui.mine.inventory;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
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
import com.google.gson.Gson;
import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.PurchaseOrderAdapter;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.base.PermissionRequestActivity;
import com.belvoro.mxj.bean.CommonBean;
import com.belvoro.mxj.bean.CommonEvent;
import com.belvoro.mxj.bean.PurchaseOrderListBean;
import com.belvoro.mxj.bean.YuLanImageNewBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.JsonResult;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.printyingmei.YuLanImageYDHZActivity;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.http.DownloadUtil;
import com.belvoro.mxj.views.DialogCommonTip;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 进销存--采购单
 */
public class PurchaseOrderActivity extends BaseActivity {

    /**
     * Supplier-name search box. Its trimmed text goes to both the list request and the export
     * request, and its IME search action reloads from page 1.
     */
    @BindView(R.id.et_purchaseorder_search)
    EditText etPurchaseorderSearch;
    @BindView(R.id.et_purchaseorder_search_goods)
    EditText etPurchaseorderSearchGoods;
    @BindView(R.id.tv_purchaseorder_search)
    TextView tvPurchaseorderSearch;
    @BindView(R.id.tv_purchaseorder_review)
    TextView tvPurchaseorderReview;
    @BindView(R.id.tv_purchaseorder_paystatus)
    TextView tvPurchaseorderPaystatus;
    /**
     * The start and end labels hold the chosen date strings. They are sent as they are as
     * startTime and endTime, and are compared with the "yyyy-MM-dd HH:mm:ss" pattern before a list
     * load or an export.
     */
    @BindView(R.id.tv_purchaseorder_start)
    TextView tvPurchaseorderStart;
    @BindView(R.id.tv_purchaseorder_end)
    TextView tvPurchaseorderEnd;
    @BindView(R.id.srl_purchaseorder)
    SmartRefreshLayout srlPurchaseorder;
    @BindView(R.id.rv_purchaseorder)
    RecyclerView rvPurchaseorder;
    /**
     * The next page to request, not the page on screen. It starts at 1 and only a response with
     * rows advances it, so after loading pages 1 and 2 it holds 3.
     */
    private int page = 1;
    /**
     * Created once in setAdapter and shared with the adapter, so every change to it must be
     * followed by a notify call on the adapter.
     */
    private List<PurchaseOrderListBean.ListBean.ListBeanX> list;
    private PurchaseOrderAdapter adapter;
    /**
     * An empty string sends no status value. Otherwise each field holds "1" or "2" as picked in
     * onClick, and that value also selects the matching picker row.
     */
    private String checkStatus = "", payStatus = "";
    /**
     * Overwritten from every successful list response and passed to the details screen. Until the
     * first response arrives it is 0.
     */
    private int isPurchaseCheck = 0;//是否允许审核

    @Override
    public void moreTextListener() {
        super.moreTextListener();
        // Passes addtype "1" to the add screen; this list is not reloaded here.
        startActivity(new Intent(mContext, PurchaseOrderAddActivity.class).putExtra("addtype", "1"));
    }

    //调用onDestroy()方法
    @Override
    protected void onDestroy() {
        // Unregistering pairs with the register call in onCreate. Without it the bus would keep a
        // reference to the destroyed activity and keep delivering events to it.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //接收到分发到事件
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void refreshEventBusSticky(CommonEvent callBack) {//这里可自定义参数接收返回数据
        // Only the matching tags reload the list. Because the subscription is sticky, an event
        // posted while this screen was absent is delivered as soon as it registers.
        if ("refreshPurchaseOrder".equals(callBack.getTag()) || "refreshSupplierBillOne".equals(callBack.getTag())) {
            // A matching event always restarts from the first page, so the whole list is replaced
            // when the response arrives.
            page = 1;
            getListData();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before registering. A sticky event waiting at register time is
        // delivered on the spot and calls getListData, which reads the bound views.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);//订阅
        setTvRight("新增");
        setAdapter();
        // The first load runs with empty filters and an empty date range, so it asks for page 1 of
        // all orders.
        getListData();
    }

    private void getListData() {
        // Both dates must be set before the order check runs; if either is empty the list loads
        // with an open range. On a bad range it returns before any request, finishing a pending
        // refresh or load-more indicator.
        if (!TextUtils.isEmpty(tvPurchaseorderStart.getText().toString()) && !TextUtils.isEmpty(tvPurchaseorderEnd.getText().toString()) && UtilBox.timeCompare(tvPurchaseorderStart.getText().toString(), tvPurchaseorderEnd.getText().toString(), "yyyy-MM-dd HH:mm:ss") == 1) {
            ToastUtils.getInstance(mContext).showMessage("结束时间不能早于开始时间");
            srlPurchaseorder.finishRefresh();
            srlPurchaseorder.finishLoadmore();
            return;
        }
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        // Every list request goes through CommonOkhttp, and its typed callback below receives the
        // parsed PurchaseOrderListBean.
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/purchaseOrderNew/pageList");
        commonOkhttp.putParams("companyId", SharedPreferenceUtil.getStringData("companyId"));
        commonOkhttp.putParams("userId", SharedPreferenceUtil.getStringData("userId"));
        commonOkhttp.putParams("pageNum", page + "");
        // A fixed page size of 10 rows. The export request uses the same value.
        commonOkhttp.putParams("pageSize", "" + 10);
        commonOkhttp.putParams("supplierName", etPurchaseorderSearch.getText().toString().trim());
        commonOkhttp.putParams("productName", etPurchaseorderSearchGoods.getText().toString().trim());
        commonOkhttp.putParams("startTime", tvPurchaseorderStart.getText().toString());
        commonOkhttp.putParams("endTime", tvPurchaseorderEnd.getText().toString());
        commonOkhttp.putParams("checkStatus", checkStatus);
        commonOkhttp.putParams("payStatus", payStatus);
        commonOkhttp.putParams("type", "1");
        commonOkhttp.putCallback(new MyGenericsCallback<PurchaseOrderListBean>(this) {
            @Override
            public void onSuccess(PurchaseOrderListBean data) {
                super.onSuccess(data);
                // The refresh view is checked for null before its indicators are finished, because
                // this callback runs after the request returns.
                if (srlPurchaseorder != null) {
                    srlPurchaseorder.finishRefresh();
                    srlPurchaseorder.finishLoadmore();
                }
                isPurchaseCheck = data.getBusCompanyAccount().getIsPurchaseCheck();
                // The old rows are cleared only when the page 1 response arrives. During a refresh
                // they stay visible until new data replaces them. The clear also runs when page 1
                // comes back empty, which leaves the list empty.
                if (page == 1) {
                    list.clear();
                }
                // On an empty page the counter is not advanced, so a later load-more asks for the
                // same page number again.
                if (data.getList().getList().size() > 0) {
                    list.addAll(data.getList().getList());
                    ++page;
                } else {
                    commonOkhttp.showNoData(mContext, page);
                }
                adapter.notifyDataSetChanged();
            }

            // For results handled by onOther and for network errors, only the indicators are
            // stopped. The list and page are left unchanged, so a retry requests the same page.
            @Override
            public void onOther(JsonResult<PurchaseOrderListBean> data) {
                super.onOther(data);
                if (srlPurchaseorder != null) {
                    srlPurchaseorder.finishRefresh();
                    srlPurchaseorder.finishLoadmore();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (srlPurchaseorder != null) {
                    srlPurchaseorder.finishRefresh();
                    srlPurchaseorder.finishLoadmore();
                }
            }
        });
        commonOkhttp.Execute();
    }

    private void setAdapter() {
        list = new ArrayList<>();
        adapter = new PurchaseOrderAdapter(R.layout.item_purchase_order, list);
        // Only these three view ids trigger the child click listener below. The rest of the row
        // goes to the item click listener.
        adapter.addChildClickViewIds(R.id.item_tv_purchaseorder_details, R.id.item_tv_purchaseorder_delete, R.id.item_tv_purchaseorder_print);
        rvPurchaseorder.setAdapter(adapter);
        //item子控件点击监听（详情、删除、打印）
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_tv_purchaseorder_delete:
                        // The row is captured when the button is tapped. The confirm lambda
                        // deletes that object even if the list has been reloaded before the user
                        // confirms.
                        PurchaseOrderListBean.ListBean.ListBeanX item = list.get(position);
                        new DialogCommonTip(mContext, "确定", "确定要删除" + item.getSupplierName() + "的采购单吗?", () -> deleteOrder(item));
                        break;
                    case R.id.item_tv_purchaseorder_details:
                        // The details button and a plain row tap build the same intent. A change
                        // to these extras must be made in both places.
                        Intent intent = new Intent(mContext, PurchaseOrderDetailsActivity.class);
                        intent.putExtra("whereFrom", "PurchaseOrderActivity");
                        intent.putExtra("id", list.get(position).getId());
                        intent.putExtra("position", position);
                        intent.putExtra("isPurchaseCheck", isPurchaseCheck);
                        startActivity(intent);
                        break;
                    case R.id.item_tv_purchaseorder_print:
                        // The preview screen gets only the order id and a wherefrom marker, and
                        // not the approval flag.
                        startActivity(new Intent(mContext, YuLanImageYDHZActivity.class).putExtra("wherefrom", "PurchaseOrder").putExtra("id", list.get(position).getId()));
                        break;
                    default:
                        break;
                }
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(mContext, PurchaseOrderDetailsActivity.class);
                intent.putExtra("whereFrom", "PurchaseOrderActivity");
                intent.putExtra("id", list.get(position).getId());
                intent.putExtra("position", position);
                intent.putExtra("isPurchaseCheck", isPurchaseCheck);
                startActivity(intent);
            }
        });
        srlPurchaseorder.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more does not reset the counter, so it asks for the page after the last
                // non-empty response.
                getListData();

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getListData();
            }
        });

        //搜索
        etPurchaseorderSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action reloads. Returning true consumes it, and any other
                // action is passed on to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page = 1;
                    getListData();
                    return true;
                }
                return false;
            }
        });
        //搜索
        etPurchaseorderSearchGoods.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page = 1;
                    getListData();
                    return true;
                }
                return false;
            }
        });
    }


    @OnClick({R.id.tv_purchaseorder_search, R.id.tv_purchaseorder_review, R.id.tv_purchaseorder_paystatus, R.id.tv_purchaseorder_start, R.id.tv_purchaseorder_end, R.id.tv_purchaseorder_exportmx, R.id.tv_purchaseorder_exporthz})
    public void onClick(View view) {
        // A tap that comes too soon after the previous one is dropped before any case runs. This
        // keeps pickers and exports from opening twice.
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_purchaseorder_review://审核状态
                // The stored status value doubles as the picker row index. For example, "" selects
                // row 0 (全部), and "2" selects row 2 (已审核). This works only while the id strings
                // match the row positions.
                int checkIndex = TextUtils.isEmpty(checkStatus) ? 0 : Integer.parseInt(checkStatus);
                List<CommonBean> listSH = new ArrayList<>();
                listSH.add(new CommonBean("全部", ""));
                listSH.add(new CommonBean("未审核", "1"));
                listSH.add(new CommonBean("已审核", "2"));
                OptionsPickerView reviewPickerView = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // The picked row's id becomes the filter, and the list restarts from page
                        // 1. Picking 全部 sets checkStatus to "" and clears the label.
                        checkStatus = listSH.get(options1).getId();
                        tvPurchaseorderReview.setText("全部".equals(listSH.get(options1).getName()) ? "" : listSH.get(options1).getName());
                        page = 1;
                        getListData();
                    }
                }).setTitleText("审核状态").setSubCalSize(15).setSubmitColor(ContextCompat.getColor(mContext, R.color.themeColor)).setCancelColor(ContextCompat.getColor(mContext, R.color.themeColor)).setSelectOptions(checkIndex).isDialog(false)
                        .build();
                reviewPickerView.setPicker(listSH);
                reviewPickerView.show();
                break;
            case R.id.tv_purchaseorder_paystatus://结算状态
                // The same mapping as for the review picker: an empty payStatus selects row 0, and
                // "1" or "2" selects that row.
                int payIndex = TextUtils.isEmpty(payStatus) ? 0 : Integer.parseInt(payStatus);
                List<CommonBean> listPay = new ArrayList<>();
                listPay.add(new CommonBean("全部", ""));
                listPay.add(new CommonBean("未结账", "1"));
                listPay.add(new CommonBean("已结账", "2"));
                OptionsPickerView payPickerView = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        payStatus = listPay.get(options1).getId();
                        tvPurchaseorderPaystatus.setText("全部".equals(listPay.get(options1).getName()) ? "" : listPay.get(options1).getName());
                        page = 1;
                        getListData();
                    }
                }).setTitleText("结账状态").setSubCalSize(15).setSubmitColor(ContextCompat.getColor(mContext, R.color.themeColor)).setCancelColor(ContextCompat.getColor(mContext, R.color.themeColor)).setSelectOptions(payIndex).isDialog(false)
                        .build();
                payPickerView.setPicker(listPay);
                payPickerView.show();
                break;
            //日历控件
            case R.id.tv_purchaseorder_start:
                // Choosing a date only fills the label. The list is not reloaded until a search,
                // refresh or filter pick.
                UtilBox.chooseTime(mContext, tvPurchaseorderStart, "1", false);
                break;
            case R.id.tv_purchaseorder_end:
                UtilBox.chooseTime(mContext, tvPurchaseorderEnd, "1", false);
                break;
            case R.id.tv_purchaseorder_search:
                page = 1;
                getListData();
                break;
            case R.id.tv_purchaseorder_exporthz:
                // Unlike the list, an export needs both dates. If either label is empty, the toast
                // is shown and nothing is requested.
                if (TextUtils.isEmpty(tvPurchaseorderStart.getText().toString()) || TextUtils.isEmpty(tvPurchaseorderEnd.getText().toString())) {
                    ToastUtils.getInstance(mContext).showMessage("查询时间区间不能为空且不能超过31天");
                } else {
                    // The order check uses a pattern that includes a time of day, as the list
                    // query does.
                    if (UtilBox.timeCompare(tvPurchaseorderStart.getText().toString(), tvPurchaseorderEnd.getText().toString(), "yyyy-MM-dd HH:mm:ss") == 1) {
                        ToastUtils.getInstance(mContext).showMessage("开始时间不得晚于结束时间");
                        return;
                    }
                    // The limit is checked on values parsed at day precision. A gap of 31 days
                    // passes, and 32 is refused before any permission prompt.
                    if (UtilBox.getOffectDay(UtilBox.getTime(tvPurchaseorderEnd.getText().toString(), "yyyy-MM-dd"), UtilBox.getTime(tvPurchaseorderStart.getText().toString(), "yyyy-MM-dd")) > 31) {
                        ToastUtils.getInstance(mContext).showMessage("查询时间不能超过31天");
                        return;
                    }
                    // The export starts only from the granted callback. A refusal does nothing
                    // further, and the loading dialog is never shown.
                    requestPermission("为了实现存储文件、图片功能，需要访问您的存储权限，您如果拒绝开启，将无法使用上述功能", new PermissionRequestActivity.CallBack() {
                                @Override
                                public void hasPermission() {
                                    // Type 1 selects the summary endpoint and the 采购单汇总 file name.
                                    getExcleHz(1);
                                }

                                @Override
                                public void lossPermission() {

                                }
                            }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
                    );
                }
                break;
            case R.id.tv_purchaseorder_exportmx:
                if (TextUtils.isEmpty(tvPurchaseorderStart.getText().toString()) || TextUtils.isEmpty(tvPurchaseorderEnd.getText().toString())) {
                    ToastUtils.getInstance(mContext).showMessage("查询时间区间不能为空且不能超过31天");
                } else {
                    if (UtilBox.timeCompare(tvPurchaseorderStart.getText().toString(), tvPurchaseorderEnd.getText().toString(), "yyyy-MM-dd HH:mm:ss") == 1) {
                        ToastUtils.getInstance(mContext).showMessage("开始时间不得晚于结束时间");
                        return;
                    }
                    if (UtilBox.getOffectDay(UtilBox.getTime(tvPurchaseorderEnd.getText().toString(), "yyyy-MM-dd"), UtilBox.getTime(tvPurchaseorderStart.getText().toString(), "yyyy-MM-dd")) > 31) {
                        ToastUtils.getInstance(mContext).showMessage("查询时间不能超过31天");
                        return;

                    }
                    requestPermission("为了实现存储文件、图片功能，需要访问您的存储权限，您如果拒绝开启，将无法使用上述功能", new PermissionRequestActivity.CallBack() {
                                @Override
                                public void hasPermission() {
                                    // Type 2 selects the detail endpoint and the 采购单明细 file name.
                                    getExcleHz(2);
                                }

                                @Override
                                public void lossPermission() {

                                }
                            }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
                    );
                }
                break;
            default:
                break;
        }

    }

    /**
     * Posts the id of the captured row. On success it removes that row locally by id and refreshes
     * the adapter. Failures are left to the base callback, and the row stays.
     */
    private void deleteOrder(PurchaseOrderListBean.ListBean.ListBeanX item) {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/purchaseOrderNew/delete");
        // The order is the one captured when the delete button was tapped.
        okhttp.putParams("id", item.getId());
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccess(EmptyBean data) {
                showMessage("删除成功");
                // The row with the deleted id is removed, wherever a reload has put it. The list
                // is not reloaded from the server.
                for (int i = 0; i < list.size(); i++) {
                    if (TextUtils.equals(item.getId(), list.get(i).getId())) {
                        list.remove(i);
                        // Stopping after the first match removes at most one row, even if the same
                        // id appears twice.
                        break;
                    }
                }
                adapter.notifyDataSetChanged();

            }
        });
        okhttp.Execute();
    }

    @Override
    public String setTitleText() {
        return "采购单";
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_purchase_order;
    }

    /**
     * 导出excle
     *
     * @param type 1 汇总 2 明细
     */
    private void getExcleHz(int type) {
        // The loading dialog opened here is dismissed on every path: network error, a non-zero
        // code, a parse exception, or just before a successful download starts.
        UtilBox.showDialog(mContext, "");
        HashMap<String, String> map = new HashMap<>();
        map.put("companyId", SharedPreferenceUtil.getStringData("companyId"));
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        // The export sends the same filters as the list and asks for the first page, the one the
        // list shows, not the page counter, which has already advanced past the last page loaded.
        map.put("pageNum", "1");
        map.put("pageSize", "" + 10);
        map.put("supplierName", etPurchaseorderSearch.getText().toString().trim());
        map.put("productName", etPurchaseorderSearchGoods.getText().toString().trim());
        map.put("startTime", tvPurchaseorderStart.getText().toString());
        map.put("endTime", tvPurchaseorderEnd.getText().toString());
        map.put("checkStatus", checkStatus);
        map.put("payStatus", payStatus);
        map.put("type", "1");
        // client "2" appears only in the export parameters. The list request does not send it.
        map.put("client", "2");
        UtilBox.Log("导出excle" + map);
        // The summary and detail endpoints differ only in path and take the same parameters.
        // Tagging with the context lets the request be cancelled by that tag.
        OkHttpUtils.post()
                .url(MyUrl.baseUrl + ((type == 1) ? "/companypc/purchaseOrderNew/daochuhzExport" : "/companypc/purchaseOrderNew/daochuExport"))
                .params(map)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A cancelled call skips the error notice but still closes the dialog.
                        if (!call.isCanceled()) {
                            UtilBox.TER(mContext);
                        }
                        UtilBox.dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("导出excle" + response);
                        try {
                            // Any exception here, including a null data object on a zero code,
                            // goes to the catch block below, which closes the dialog silently.
                            final YuLanImageNewBean bean = new Gson().fromJson(response, YuLanImageNewBean.class);
                            if (bean.getCode() == 0) {
                                // The returned fileUrl is a path relative to the server, so it is
                                // joined to baseUrl.
                                String downloadUrl = MyUrl.baseUrl + bean.getData().getFileUrl();
                                UtilBox.dismissDialog();
                                // The file name is the type label followed by the current time
                                // formatted with dateformat5, so repeated exports produce
                                // different files.
                                String fileName = ((type == 1) ? "采购单汇总" : "采购单明细") + UtilBox.dateformat5.format(new Date());
                                // The file is saved under the app's Download folder with a .xls
                                // extension. The dialog is already closed, so download progress
                                // appears only in the log.
                                DownloadUtil.get().download(downloadUrl, UtilBox.getAbsolutePath(mContext) + "/Download", fileName + ".xls", new DownloadUtil.OnDownloadListener() {
                                    @Override
                                    public void onDownloadSuccess(File file) {
                                        Intent intent = new Intent(Intent.ACTION_SEND);
                                        // The read and write grants let the receiving app open the
                                        // content URI from getUriForFile.
                                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                        // The share intent is restricted to one fixed package, and
                                        // the chooser lists only that app's targets.
                                        intent.setPackage("com.tencent.mm");
                                        intent.setType("application/*");
                                        Uri uri = UtilBox.getUriForFile(mContext, file);
                                        //分享文件
                                        intent.putExtra(Intent.EXTRA_STREAM, uri);
                                        //设置弹出框标题
                                        startActivity(Intent.createChooser(intent, "分享"));
                                        UtilBox.Log("下载纵向PDF成功,文件已存入手机内部存储设备根目录下Download文件夹中" + file.getPath());
                                    }

                                    @Override
                                    public void onDownloading(int progress) {
                                        UtilBox.Log("下载进度" + progress);

                                    }

                                    @Override
                                    public void onDownloadFailed(int result, Exception e) {
                                        // A failed download is only logged, and the user gets no
                                        // message.
                                        UtilBox.Log("下载失败");
                                    }
                                });
                            } else {
                                showMessage(bean.getMsg());
                                UtilBox.dismissDialog();
                            }
                        } catch (Exception ex) {
                            // A response that cannot be parsed closes the dialog and shows nothing
                            // to the user.
                            UtilBox.dismissDialog();
                        }
                    }
                });
    }
}
