/*
 * Shows a list of YWXXListBean records fetched for the stored company and lets the user open
 * OverAddActivity to add or edit one. onCreate binds views, registers on EventBus, builds the
 * adapter over the shared list field and then loads data. getList replaces that list's contents in
 * place and notifies the adapter, so the adapter must exist before the first response can arrive.
 * A CommonEvent tagged refreshOver triggers the same reload, and the registration is dropped in
 * onDestroy.
 */
package com.belvoro.mxj.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.belvoro.mxj.bean.YWXXListBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.NetBean;
import com.belvoro.mxj.utils.SPUtils;
import com.belvoro.mxj.utils.UtilBox;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OverManageActivity extends BaseActivity {
    @BindView(R.id.rv_over)
    RecyclerView rvOver;
    private BaseQuickAdapter adapter;
    /**
     * Backing list handed to the adapter by reference; it is cleared and refilled rather than
     * replaced, so the adapter keeps seeing the same instance.
     */
    private List<YWXXListBean> list = new ArrayList<>();

    @Override
    public int setBaseView() {
        return R.layout.activity_over_manage;
    }

    @Override
    public String setTitleText() {
        return "押物管理";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        setAdapter();
        getList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshBus(CommonEvent commonEvent) {
        // Other tags are ignored, so events meant for other screens on the same bus cause no
        // reload here.
        if ("refreshOver".equals(commonEvent.getTag())) {
            getList();
        }
    }

    private void getList() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl("https://app.example/api/bus-material-mortgage/materialList");
        // The company id is read from shared preferences on every call, so each reload uses
        // whatever value is stored at that moment.
        commonOkhttp.putParams("companyId", SPUtils.getPreference(mContext, "companyId"));
        commonOkhttp.putCallback(new MyGenericsCallback<NetBean.YWXXListEntity>(this) {
            @Override
            public void onSuccess(NetBean.YWXXListEntity response) {
                super.onSuccess(response);
                // Clearing before addAll makes each response a full replacement, so a reload never
                // appends copies of earlier rows.
                list.clear();
                list.addAll(response);
                adapter.notifyDataSetChanged();
            }
        });
        commonOkhttp.Execute();
    }

    private void setAdapter() {
        (adapter = new BaseQuickAdapter<YWXXListBean, BaseViewHolder>(R.layout.item_over_manage, list) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, YWXXListBean item) {
                holder.setText(R.id.tv_item_over_name, item.getName())
                        .setText(R.id.tv_item_over_weight, item.getWeight())
                        .setText(R.id.tv_item_over_price, item.getPrice());
            }
        }).addChildClickViewIds(R.id.tv_item_over_edit);
        rvOver.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Passes the tapped row's id, name, weight and price as extras so the edit screen
                // can prefill them.
                startActivity(new Intent(mContext, OverAddActivity.class)
                        .putExtra("id", list.get(position).getId())
                        .putExtra("name", list.get(position).getName())
                        .putExtra("weight", list.get(position).getWeight())
                        .putExtra("price", list.get(position).getPrice()));
            }
        });
    }

    @OnClick(R.id.tv_add_over)
    public void onViewClicked() {
        if (UtilBox.isFastClick()) return;
        // Opens the same screen as the edit path, but with an empty id instead of a row's values;
        // clicks flagged by UtilBox.isFastClick are dropped first.
        startActivity(new Intent(mContext, OverAddActivity.class).putExtra("id", ""));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here keeps the bus from delivering refresh events to this destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
