/*
 * Shows a paged list of inventory orders for the current company and user. The list is filtered by
 * product name, a start/end time pair, a confirm status and the order type passed in by the
 * launching intent. Filter changes, pull-to-refresh, a matching sticky event and a successful
 * confirm all reset page to 1 and call getListData. That method appends the reply into the list
 * shared with the adapter and advances page only when rows come back. Rows carry a select flag
 * toggled in place, and the pay button sends the selected ids to the confirm endpoint; deleting
 * goes through a dialog and drops the row after the server replies.
 */
package com.belvoro.mxj.ui.mine.inventory;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.belvoro.mxj.adapter.InventoryOrderAdapter;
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

public class InventoryOrderActivity extends BaseActivity {
    @BindView(R.id.et_inventoryorder_search_goods)
    EditText etinventoryorderSearchGoods;
    @BindView(R.id.tv_inventoryorder_start)
    TextView tvinventoryorderStart;
    @BindView(R.id.tv_inventoryorder_end)
    TextView tvinventoryorderEnd;
    @BindView(R.id.tv_inventoryorder_search)
    TextView tvinventoryorderSearch;
    @BindView(R.id.rv_inventoryorder)
    RecyclerView rvinventoryorder;
    @BindView(R.id.srl_inventoryorder)
    SmartRefreshLayout srlinventoryorder;
    @BindView(R.id.tv_inventoryorder_pay)
    TextView tvinventoryorderPay;

    /**
     * Next page number to request, starting at 1. It is reset to 1 before any request that should
     * replace the list, and increased only after a non-empty page arrives, so a load-more after an
     * empty reply asks for the same page again.
     */
    private int page = 1;
    /**
     * The same instance the adapter is built over in setAdapter, so changes here appear after
     * notifyDataSetChanged; it is never reassigned after that.
     */
    private List<ReturnOrderOfSaleBean.ListBean.ListBeanX> list;
    private InventoryOrderAdapter adapter;
    @BindView(R.id.tv_inventoryorder_review)
    TextView tvinventoryorderReview;
    /**
     * Empty means no status filter; otherwise "1" or "2", values that also serve as the picker's
     * start index in onClick.
     */
    private String confirmStatus = "";
    /**
     * Read from the launching intent; "2" switches the title, and the value is sent as the type
     * filter and forwarded to the add screen.
     */
    private String orderType="";
    /*公司账户的盘库设置，传给详情页*/
    private int IsPankuCheck=0;


    @Override
    public int setBaseView() {
        return R.layout.activity_inventory_order;
    }

    @Override
    public String setTitleText() {
        return "盘盈单";
    }

    @Override
    public void moreTextListener() {
        super.moreTextListener();
        // Forwards the same orderType so the add screen creates an order of the kind this list
        // shows.
        startActivity(new Intent(this, InventoryOrderAddActivity.class).putExtra("orderType",orderType));
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate so the bus stops delivering to this activity once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }
    /**
     * Sticky, so a matching event posted before this screen registered is delivered as soon as it
     * registers; either tag reloads from the first page.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void refreshEventBusSticky(CommonEvent callBack) {
        if (("refreshInventoryOrder").equals(callBack.getTag()) || "refreshSupplierBillOne".equals(callBack.getTag())) {
                page = 1;
                getListData();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before register: a sticky event can be delivered during register, and
        // getListData reads the bound date and search views.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        setTvRight("新增");

        orderType=getIntent().getStringExtra("orderType");
        // Only "2" replaces the title from setTitleText; any other value, including a missing
        // extra, keeps the default.
        if ("2".equals(orderType)) setTvTitle("盘亏单");

        // setAdapter must run before getListData so list exists when the first reply is appended.
        setAdapter();
        getListData();
    }

    /**
     * Builds one page request from the current filters and the page field. When both dates are set
     * and timeCompare returns 1 for start against end, it shows a message, stops both indicators
     * and sends nothing; otherwise the callback below handles the reply.
     */
    private void getListData() {
        if (!TextUtils.isEmpty(tvinventoryorderStart.getText().toString()) && !TextUtils.isEmpty(tvinventoryorderEnd.getText().toString())) {
            if (UtilBox.timeCompare(tvinventoryorderStart.getText().toString(), tvinventoryorderEnd.getText().toString(), "yyyy-MM-dd HH:mm:ss") == 1) {
                ToastUtils.getInstance(mContext).showMessage("结束时间不能早于开始时间");
                srlinventoryorder.finishRefresh();
                srlinventoryorder.finishLoadmore();
                return;
            }
        }

        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/inventoryOrder/pageList");
        commonOkhttp.putParams("companyId", SharedPreferenceUtil.getStringData("companyId"));
        commonOkhttp.putParams("userId", SharedPreferenceUtil.getStringData("userId"));
        commonOkhttp.putParams("pageNum", page + "");
        commonOkhttp.putParams("pageSize", "10");
        commonOkhttp.putParams("productName", etinventoryorderSearchGoods.getText().toString().trim());
        commonOkhttp.putParams("startTime", tvinventoryorderStart.getText().toString());
        commonOkhttp.putParams("endTime", tvinventoryorderEnd.getText().toString());
        commonOkhttp.putParams("confirmStatus", confirmStatus);
        // payStatus is always sent as "1"; only confirmStatus, type and the text filters vary with
        // the UI.
        commonOkhttp.putParams("payStatus", "1");
        commonOkhttp.putParams("type", orderType);
        commonOkhttp.putCallback(new MyGenericsCallback<ReturnOrderOfSaleBean>(this) {
            @Override
            public void onSuccess(ReturnOrderOfSaleBean data) {
                super.onSuccess(data);
                // Both indicators are finished in every callback because the request does not
                // record whether a refresh or a load-more started it.
                if (srlinventoryorder != null) {
                    srlinventoryorder.finishRefresh();
                    srlinventoryorder.finishLoadmore();
                }
                // Kept from the latest reply and passed to the details screen; before any reply it
                // stays 0.
                IsPankuCheck=data.getBusCompanyAccount().getIsPankuCheck();
                // On page 1 the old rows are dropped first, so refresh and filter changes replace
                // the list instead of appending to it. Example: page 1 returns 10 rows, so list
                // has 10 and page becomes 2; load-more returns 4, so list has 14 and page becomes
                // 3; the next load-more returns 0, so showNoData gets page 3 and page stays 3.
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
            public void onOther(JsonResult<ReturnOrderOfSaleBean> data) {
                super.onOther(data);
                if (srlinventoryorder != null) {
                    srlinventoryorder.finishRefresh();
                    srlinventoryorder.finishLoadmore();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (srlinventoryorder != null) {
                    srlinventoryorder.finishRefresh();
                    srlinventoryorder.finishLoadmore();
                }
            }
        });
        commonOkhttp.Execute();
    }

    private void setAdapter() {
        list = new ArrayList<>();
        // The cast holds because list was just created as an ArrayList; the adapter and this
        // activity share that one instance.
        adapter = new InventoryOrderAdapter(R.layout.item_inventory_order, (ArrayList<ReturnOrderOfSaleBean.ListBean.ListBeanX>) list);
        // Only these three child ids reach the child click listener below; taps elsewhere on a row
        // go to the item click listener.
        adapter.addChildClickViewIds(R.id.item_tv_inventoryorder_details, R.id.item_tv_inventoryorder_delete,R.id.iv_item_inventoryorder_ischeckd);
        rvinventoryorder.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_tv_inventoryorder_details:
                        Intent intent = new Intent(mContext, InventoryOrderDetailsActivity.class);
                        // position indexes list directly, so it is valid only while list and the
                        // adapter show the same rows, which the notifyDataSetChanged after each
                        // change keeps in step.
                        intent.putExtra("id", list.get(position).getId());
                        intent.putExtra("position", position);
                        intent.putExtra("IsPankuCheck", IsPankuCheck);
                        startActivity(intent);
                        break;
                    case R.id.iv_item_inventoryorder_ischeckd:
                        // The flag lives on the row bean, so it survives redraws but is lost when
                        // a page-1 reload replaces the beans.
                        if (list.get(position).isSelect()){
                            list.get(position).setSelect(false);
                        }else {
                            list.get(position).setSelect(true);
                        }
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.item_tv_inventoryorder_delete:
                        // Deleting waits for the user to confirm. The position is captured now,
                        // and the row it points to on confirm is removed after the server replies.
                        new DialogCommonTip(mContext, "确定", "确定要删除吗?", new DialogCommonTip.OnDialogClickListener() {
                            @Override
                            public void onDialogClick() {
                                deleteOrder(position);
                            }
                        });
                        break;
                }
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Passes the same extras as the details button, so tapping the row or the button
                // opens the same screen.
                Intent intent = new Intent(mContext, InventoryOrderDetailsActivity.class);
                intent.putExtra("id", list.get(position).getId());
                intent.putExtra("position", position);
                intent.putExtra("IsPankuCheck", IsPankuCheck);
                startActivity(intent);
            }
        });
        srlinventoryorder.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more uses page as it stands, which getListData advanced after the last
                // non-empty page.
                getListData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getListData();
            }
        });
    }

    @OnClick({R.id.tv_inventoryorder_review, R.id.tv_inventoryorder_start, R.id.tv_inventoryorder_end, R.id.tv_inventoryorder_search,R.id.tv_inventoryorder_pay})
    public void onClick(View view) {
        // Repeated taps within UtilBox's fast-click window are ignored for all five bound buttons.
        if (UtilBox.isFastClick()) return;
        switch (view.getId()) {
            case R.id.tv_inventoryorder_review:
                // The picker opens on the current filter: "" gives index 0, "1" gives 1 and "2"
                // gives 2, matching the order of listSH below. parseInt only sees these values
                // because confirmStatus is set only from listSH.
                int position;
                if (TextUtils.isEmpty(confirmStatus))
                    position = 0;
                else position = Integer.parseInt(confirmStatus);

                List<CommonBean> listSH = new ArrayList<>();
                listSH.add(new CommonBean("全部", ""));
                listSH.add(new CommonBean("未确认", "1"));
                listSH.add(new CommonBean("已确认", "2"));

                OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        confirmStatus = listSH.get(options1).getId();
                        // Picking "全部" clears the label and sets confirmStatus to "", so the next
                        // request sends no status filter.
                        tvinventoryorderReview.setText("全部".equals(listSH.get(options1).getName()) ? "" : listSH.get(options1).getName());
                        page = 1;
                        getListData();
                    }
                }).setTitleText("审核状态")
                        .setSubCalSize(15)
                        .setSubmitColor(ContextCompat.getColor(mContext, R.color.themeColor))
                        .setCancelColor(ContextCompat.getColor(mContext, R.color.themeColor))
                        .setSelectOptions(position)
                        .isDialog(false)
                        .build();
                pvOptions.setPicker(listSH);
                pvOptions.show();
                break;
            case R.id.tv_inventoryorder_start:
                // chooseTime writes the picked time into the TextView; nothing reloads until
                // search is tapped, and getListData checks the pair at that point.
                UtilBox.chooseTime(mContext, tvinventoryorderStart, "1", false);
                break;
            case R.id.tv_inventoryorder_end:
                UtilBox.chooseTime(mContext, tvinventoryorderEnd, "1", false);
                break;
            case R.id.tv_inventoryorder_search:
                page = 1;
                getListData();
                break;
            case R.id.tv_inventoryorder_pay:
                // Joins the ids of selected rows in list order with a trailing comma, which is cut
                // off before sending. Example: rows 12 and 15 selected gives "12,15," and then
                // "12,15". With none selected a message is shown and no request is sent.
                String ids="";
                for (int i=0;i<list.size();i++){
                    if (list.get(i).isSelect()) ids+=list.get(i).getId()+",";
                }
                if (TextUtils.isEmpty(ids)){
                    ToastUtils.getInstance(mContext).showMessage("请选择账单");
                    return;
                }
                confirm(ids.substring(0,ids.length()-1));
                break;
        }
    }

    private void deleteOrder(final int position) {
        // The row object is captured here, so onSuccess removes this object and not whatever sits
        // at position when the reply arrives.
        final ReturnOrderOfSaleBean.ListBean.ListBeanX item = list.get(position);
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/inventoryOrder/delete");
        okhttp.putParams("id", item.getId());
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccess(EmptyBean data) {
                showMessage("删除成功");
                // Removes the deleted row by identity; after a reload in between no other row
                // is touched. The page counter is left unchanged.
                list.remove(item);
                adapter.notifyDataSetChanged();
            }
        });
        okhttp.Execute();
    }

    /**
     * Sends all selected ids in one request; on success it reloads page 1, which also clears every
     * select flag because the rows are replaced.
     */
    private void confirm(String ids) {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/inventoryOrder/confirms");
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
}
