/*
 * Lists the company's items from the materialList endpoint in a RecyclerView and lets the user add
 * or edit them in OverAddActivity. onCreate binds views, registers with EventBus, builds the
 * adapter and loads the list. The list is reloaded whenever a CommonEvent tagged refreshOver
 * arrives on the main thread. The list field is shared by two parts: the request callback replaces
 * its contents, and the row click listener reads the tapped item by its position.
 */
package com.belvoro.mxj.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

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
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.http.NetBean;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.UtilBox;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 押物
 */
public class OverManageActivity extends BaseActivity {

    @BindView(R.id.rv_over)
    RecyclerView rvOver;
    private BaseQuickAdapter adapter;
    /**
     * Created at declaration so the adapter can wrap it. getList's callback still needs adapter,
     * so setAdapter has to run before any response arrives.
     */
    private List<YWXXListBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        setAdapter();
        getList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshBus(CommonEvent event) {
        if ("refreshOver".equals(event.getTag())) {
            getList();
        }
    }

    private void getList() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/bus-material-mortgage/materialList");
        // companyId is read from SharedPreferenceUtil, so the list covers only the company stored
        // there.
        okhttp.putParams("companyId", SharedPreferenceUtil.getStringData("companyId"));
        okhttp.putCallback(new MyGenericsCallback<NetBean.YWXXListEntity>(this) {
            @Override
            public void onSuccess(NetBean.YWXXListEntity data) {
                super.onSuccess(data);
                list.clear();
                // The response type is itself a collection of YWXXListBean. Clearing first makes
                // each reload replace the rows rather than append to them.
                list.addAll(data);
                adapter.notifyDataSetChanged();
            }
        });
        okhttp.Execute();
    }

    private void setAdapter() {
        (adapter = new BaseQuickAdapter<YWXXListBean, BaseViewHolder>(R.layout.item_over_manage, list) {
            @Override
            protected void convert(BaseViewHolder helper, YWXXListBean item) {
                // The edit child view is not set here, so its label comes from item_over_manage.
                // OverListActivity relabels the same view for deletion.
                helper.setText(R.id.tv_item_over_name, item.getName())
                        .setText(R.id.tv_item_over_weight, item.getWeight())
                        .setText(R.id.tv_item_over_price, item.getPrice());
            }
        }).addChildClickViewIds(R.id.tv_item_over_edit);
        rvOver.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on the edit view opens OverAddActivity with the row's id, name, weight and
                // price as extras for editing. The new-item button sends an empty id instead.
                startActivity(new Intent(mContext, OverAddActivity.class)
                        .putExtra("id", list.get(position).getId())
                        .putExtra("name", list.get(position).getName())
                        .putExtra("weight", list.get(position).getWeight())
                        .putExtra("price", list.get(position).getPrice())
                );
            }
        });
    }

    @Override
    public String setTitleText() {
        return "押物管理";
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_over_manage;
    }


    @OnClick(R.id.tv_add_over)
    public void onViewClicked() {
        if (UtilBox.isFastClick()) return;
        // A wherefrom of overmanage tells this caller apart from OverListActivity, which sends
        // overlist.
        startActivity(new Intent(mContext, OverAddActivity.class).putExtra("id", "").putExtra("wherefrom", "overmanage"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
