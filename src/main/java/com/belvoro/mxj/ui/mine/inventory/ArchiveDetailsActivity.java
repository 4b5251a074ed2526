/*
 * Shows the line items of one stock count, whose id and date arrive as intent extras, and lets the
 * user filter them by product name, delete a line or change its counted quantity. getListData
 * sends the count id and the search text to the details endpoint and replaces the contents of the
 * list the adapter displays. delete and updateDetails change that same list in place, by row
 * position, after the server succeeds. setAdapter must run before the first reply arrives, because
 * the reply callbacks use list and adapter, which it creates. A sticky "refreshShiPanDetails"
 * event reloads the list, and the top-right button opens ShiPanAddActivity for the same date.
 */
package com.belvoro.mxj.ui.mine.inventory;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.ArchiveDetailsAdapter;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.ArchiveDetailsBean;
import com.belvoro.mxj.bean.CommonEvent;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.views.DialogArchiveShipan;
import com.belvoro.mxj.views.DialogCommonTip;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 实盘/存档详情
 */
public class ArchiveDetailsActivity extends BaseActivity {
    /**
     * These view fields are filled by ArchiveDetailsActivity_ViewBinding when ButterKnife.bind
     * runs, and are set back to null by its unbind.
     */
    @BindView(R.id.tv_archive_details_date)
    TextView tvDate;
    @BindView(R.id.et_archive_details_search)
    EditText etSearch;
    @BindView(R.id.tv_archive_details_search)
    TextView tvSearch;
    @BindView(R.id.rv_archive_details)
    RecyclerView rvarchive_details;
    /**
     * The adapter is given this same list object, so it is only changed in place (clear, addAll,
     * remove); assigning a new list here would leave the adapter showing the old one.
     */
    private List<ArchiveDetailsBean.ListBean> list;
    private ArchiveDetailsAdapter adapter;
    /**
     * Kept so the update callback can close the dialog after the server accepts the new number; it
     * is replaced each time a quantity cell is tapped.
     */
    private DialogArchiveShipan dalogArchiveShipan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before any use of tvDate, etSearch or the RecyclerView, which are null until
        // bound.
        ButterKnife.bind(this);
        // Registered for sticky events, so a refresh posted before this screen opened is delivered
        // right after registration; it is unregistered in onDestroy.
        EventBus.getDefault().register(this);
        // The "id" and "date" extras are put by ArchiveTableActivity when a row there is tapped.
        tvDate.setText(getIntent().getStringExtra("date"));
        setTvRight("添加实盘");
        getTvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //添加实盘，带上日期
                Intent intent = new Intent(ArchiveDetailsActivity.this, ShiPanAddActivity.class);
                // The date is passed on so the new count is created for the date this screen
                // shows.
                intent.putExtra("date",getIntent().getStringExtra("date"));
                startActivity(intent);
            }
        });
        setAdapter();
        getListData();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void refreshEventBusSticky(CommonEvent callBack) {
        // Other CommonEvent tags reach this subscriber too and are ignored.
        if ("refreshShiPanDetails".equals(callBack.getTag())) {
            getListData();
        }
    }

    /**
     * Fetches the items of the count named by the "id" extra, filtered by the trimmed search text;
     * a search replaces the shown rows rather than adding to them.
     */
    private void getListData() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/purchaseStoreInventory/getDetails");
        okhttp.putParams("id", getIntent().getStringExtra("id"));//实盘id
        okhttp.putParams("productName", etSearch.getText().toString().trim());
        okhttp.putCallback(new MyGenericsCallback<ArchiveDetailsBean>(this) {
            @Override
            public void onSuccess(ArchiveDetailsBean data) {
                super.onSuccess(data);
                // Clearing first keeps repeated searches from piling up old rows below the new
                // ones.
                list.clear();
                list.addAll(data.getList());
                adapter.notifyDataSetChanged();
            }
        });
        okhttp.Execute();
    }

    private void setAdapter() {
        list = new ArrayList<>();
        adapter = new ArchiveDetailsAdapter(R.layout.item_archive_details, list);
        // Only these two child views raise onItemChildClick, so the switch below covers every case
        // that can arrive.
        adapter.addChildClickViewIds(R.id.tv_item_archive_details_num2, R.id.tv_item_archive_details_delete);
        rvarchive_details.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_item_archive_details_delete://删除
                        // The delete request is sent only from the dialog's confirm callback,
                        // using the position captured when the row was tapped.
                        new DialogCommonTip(mContext, "确定", "确定要删除吗？", new DialogCommonTip.OnDialogClickListener() {
                            @Override
                            public void onDialogClick() {
                                delete(position);
                            }
                        });
                        break;
                    case R.id.tv_item_archive_details_num2://实盘(存档)
                        // The dialog is pre-filled with the row's product name, unit and current
                        // counted quantity.
                        dalogArchiveShipan = new DialogArchiveShipan(mContext, list.get(position).getProductName(), list.get(position).getUnit(), list.get(position).getNumInventory(), new DialogArchiveShipan.OnDialogClickListener() {
                            @Override
                            public void onDialogClick(String number) {
                                updateDetails(position, list.get(position).getId(), number);
                            }
                        });
                        break;
                }
            }
        });
    }

    /**
     * Deletes one item by its id and, on success, removes the row locally instead of reloading;
     * deleting position 2 of 5 rows leaves 4, and the rows after it move up one place.
     */
    private void delete(int position) {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/purchaseStoreInventory/deleteDetails");
        okhttp.putParams("id", list.get(position).getId());// 存档明细
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                showMessage("删除成功");
                list.remove(position);
                adapter.notifyDataSetChanged();
            }
        });
        okhttp.Execute();
    }

    /**
     * Sends the parent count id, the item id and the entered number; on success only that row is
     * changed locally, without a reload.
     */
    private void updateDetails(int position, String detailsId, String number) {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/purchaseStoreInventory/updateDetails");
        okhttp.putParams("purchaseStoreInventoryId", getIntent().getStringExtra("id"));//实盘id
        okhttp.putParams("id", detailsId);//实盘详情id
        okhttp.putParams("numInventory", number);
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                // The dialog is closed only on success, so after a failed request it stays open
                // with the entered value.
                dalogArchiveShipan.dismiss();
                showMessage("修改成功");
                // new BigDecimal requires number to be a plain decimal string such as "12.5"; any
                // other text makes it throw NumberFormatException.
                list.get(position).setNumInventory(new BigDecimal(number));
                adapter.notifyDataSetChanged();
            }
        });
        okhttp.Execute();
    }

    @OnClick({R.id.tv_archive_details_search})
    public void onClick(View v) {
        // When UtilBox.isFastClick reports a rapid repeat, the tap is dropped.
        if (UtilBox.isFastClick())
            return;
        switch (v.getId()) {
            case R.id.tv_archive_details_search://搜索
                // getListData reads the search box itself, so the current text becomes the filter.
                getListData();
                break;
        }
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_archive_details;
    }

    @Override
    public String setTitleText() {
        return "实盘/存档详情";
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching this screen once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
