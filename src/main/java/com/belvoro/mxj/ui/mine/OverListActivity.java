/*
 * Shows the items from the busCollateral/all endpoint in a RecyclerView, each row with a delete
 * action, and reloads them whenever a CommonEvent tagged refreshOverList arrives on the main
 * thread. onCreate binds views, registers with EventBus, builds the adapter and then requests the
 * list. The request callback replaces the contents of the shared list and notifies the adapter.
 * Confirming a row's delete dialog sends a delete request, and its success triggers a full reload.
 * The add button opens OverAddActivity.
 */
package com.belvoro.mxj.ui.mine;

import android.content.Intent;
import android.os.Bundle;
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
import com.belvoro.mxj.bean.CommonEvent;
import com.belvoro.mxj.bean.OverListBean2;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.http.NetBean;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.views.DialogCommonTip;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OverListActivity extends BaseActivity {

    @BindView(R.id.rv_over)
    RecyclerView rvOver;
    @BindView(R.id.tv_add_over)
    TextView tvAddOver;
    @BindView(R.id.tv_over_weight)
    TextView tvOverWeight;
    /**
     * Both adapter and list are created in setAdapter, so they exist only after it has run. The
     * network callbacks use both of them.
     */
    private BaseQuickAdapter adapter;
    private List<OverListBean2> list;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshBus(CommonEvent event) {
        if ("refreshOverList".equals(event.getTag())) {
            getListData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // The layout activity_over_manage is shared with OverManageActivity. Here this column
        // holds each row's supplier name (see convert), so its header label is replaced in code.
        tvOverWeight.setText("关联供应商");
        // setAdapter must run first, because it creates list and adapter. The getListData callback
        // clears one and notifies the other, and both would otherwise still be null.
        setAdapter();
        getListData();

    }

    private void getListData() {
        CommonOkhttp okhttp = new CommonOkhttp();
        // Requests only rows with isShow set to 1, and supplierId is sent empty. The callback
        // treats the response as a collection of OverListBean2 and replaces the whole list rather
        // than appending to it, so repeated reloads never duplicate rows.
        okhttp.putUrl(MyUrl.baseUrl + "/api/busCollateral/all");
        okhttp.putParams("isShow", "1");
        okhttp.putParams("supplierId", "");
        okhttp.putCallback(new MyGenericsCallback<NetBean.OverListEntity2>(this) {
            @Override
            public void onSuccess(NetBean.OverListEntity2 data) {
                super.onSuccess(data);
                list.clear();
                list.addAll(data);
                adapter.notifyDataSetChanged();
            }
        });
        okhttp.Execute();
    }

    private void setAdapter() {
        list = new ArrayList<>();
        (adapter = new BaseQuickAdapter<OverListBean2, BaseViewHolder>(R.layout.item_over_manage, list) {
            @Override
            protected void convert(BaseViewHolder helper, OverListBean2 item) {
                // The edit child view gets a fixed delete label on every bind. It is the only view
                // registered for child clicks, so only its taps reach the listener below.
                helper.setText(R.id.tv_item_over_edit, "删除")
                        .setText(R.id.tv_item_over_name, item.getName())
                        .setText(R.id.tv_item_over_weight, item.getSupplierName())
                        .setText(R.id.tv_item_over_price, item.getPrice());
            }
        }).addChildClickViewIds(R.id.tv_item_over_edit);
        rvOver.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // The dialog shows the name of the row tapped; the deletion uses that same item
                // when the user confirms.
                final OverListBean2 item = list.get(position);
                new DialogCommonTip(mContext, "确认", "确认删除“" + item.getName() + "”吗？", new DialogCommonTip.OnDialogClickListener() {
                    @Override
                    public void onDialogClick() {
                        // The item was taken at tap time, so a refresh while the dialog was open
                        // does not change which row is deleted.
                        deleteYw(item.getId());
                    }
                });

            }
        });

    }

    @Override
    public String setTitleText() {
        return "押物列表";
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_over_manage;
    }

    @OnClick(R.id.tv_add_over)
    public void onClick() {
        // Returns early when UtilBox.isFastClick() reports a rapid repeat, so a burst of taps does
        // not open several add screens.
        if (UtilBox.isFastClick()) return;
        // OverAddActivity receives an empty id and a wherefrom of overlist. This screen reloads
        // afterwards only through the refreshOverList event.
        startActivity(new Intent(mContext, OverAddActivity.class).putExtra("id", "").putExtra("wherefrom", "overlist"));
    }

    private void deleteYw(String id) {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/busCollateral/delete");
        okhttp.putParams("id", id);
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                // On success the list is fetched again instead of removing the row locally, so the
                // rows shown match the server's.
                getListData();
            }
        });
        okhttp.Execute();
    }
}
