/*
 * Shows the customers in one group, identified by the groupId extra, and lets the user remove them
 * or go and add more. The list reloads in onResume, so returning from
 * SelectNoGroupCustomerActivity shows any customers added there. Removal is confirmed in a dialog,
 * then posted with both the group id and the customer id. On success the row is dropped locally
 * without a reload.
 */
package com.belvoro.mxj.ui.khgl;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.BusCustomerGroupManageAdapter;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.BusCustomerManageBean;
import com.belvoro.mxj.bean.PrintTemplateBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.http.NetBean;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.views.DialogCommonTip;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 分组管理
 */
public class BusCustomerGroupManageActivity extends BaseActivity {
    @Override
    public int setBaseView() {
        return R.layout.activity_buscustomer_group_manage;
    }

    @Override
    public String setTitleText() {
        return "管理客户";
    }

    @BindView(R.id.rv)
    RecyclerView rv;
    private BusCustomerGroupManageAdapter adapter;
    /**
     * Backing list shared with the adapter; getDatas replaces its contents in place.
     */
    private List<BusCustomerManageBean> list = new ArrayList<>();
    private boolean isShowProgress = true;
    /**
     * Sent with every request; it is null if the launching intent had no groupId extra.
     */
    private String groupId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        groupId = getIntent().getStringExtra("groupId");
        // If groupName is absent, Java string concatenation turns it into the text "null".
        setTvRight(getIntent().getStringExtra("groupName") + "-添加");
        setAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The load happens on every resume, including the first one, which is why onCreate does
        // not load.
        getDatas();
    }

    @Override
    public void moreTextListener() {
        super.moreTextListener();
        // The group id is passed on so the next screen knows which group to add customers to.
        Intent intent = new Intent(mContext, SelectNoGroupCustomerActivity.class);
        intent.putExtra("groupId", groupId);
        startActivity(intent);
    }

    private void setAdapter() {
        adapter = new BusCustomerGroupManageAdapter(R.layout.item_buscustomer_group_manage, list);
        rv.setAdapter(adapter);
        adapter.addChildClickViewIds(R.id.tv_delete_item_buscustomer_group_manage);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (UtilBox.isFastClick()) return;
                if (view.getId() == R.id.tv_delete_item_buscustomer_group_manage) {
                    // The item is captured before the dialog opens, so confirming deletes the
                    // customer the user tapped.
                    final BusCustomerManageBean item = list.get(position);
                    DialogCommonTip dialogCommonTip = new DialogCommonTip(mContext, "确定", "确认在此分组下删除此客户?", new DialogCommonTip.OnDialogClickListener() {
                        @Override
                        public void onDialogClick() {
                            delete(item);
                        }
                    });
                }
            }
        });
    }

    private void getDatas() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/cus-declaration/listAll");
        commonOkhttp.putParams("groupId", groupId);
        commonOkhttp.putCallback(new MyGenericsCallback<NetBean.BusCustomerManageEntity>(this, isShowProgress) {
            @Override
            public void onSuccess(NetBean.BusCustomerManageEntity data) {
                super.onSuccess(data);
                // The whole list is replaced on each load, so there is no paging state to keep.
                list.clear();
                list.addAll(data);
                adapter.notifyDataSetChanged();
            }
        });
        commonOkhttp.Execute();
    }

    private void add(PrintTemplateBean.ListBean result) {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/busCustomerGroup/add");
        commonOkhttp.putParams("name", result.getName());
        commonOkhttp.putParams("onum", result.getOnum());
        commonOkhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                getDatas();
            }
        });
        commonOkhttp.Execute();
    }

    private void delete(BusCustomerManageBean item) {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/busCustomerGroup/delCustomer");
        // Both ids are sent because the request removes the customer from this group only.
        commonOkhttp.putParams("groupId", groupId);
        commonOkhttp.putParams("customerId", item.getId());
        commonOkhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                // Updates the list locally by the customer's id instead of reloading it, so a
                // reload in between cannot shift which row goes.
                for (int i = 0; i < list.size(); i++) {
                    if (TextUtils.equals(list.get(i).getId(), item.getId())) {
                        list.remove(i);
                        break;
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
        commonOkhttp.Execute();
    }
}
