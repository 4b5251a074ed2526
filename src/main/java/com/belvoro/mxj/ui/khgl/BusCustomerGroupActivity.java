/*
 * Lists customer groups from the server in pages of 15 and lets the user add, edit, delete or open
 * each group. getDatas requests the page held in page; a request for page 1 clears list first, and
 * each non-empty page is appended and advances page. Pull-to-refresh therefore resets page to 1,
 * while load-more reuses the current value. Add and edit take their values from a dialog callback,
 * post them, and then reload from page 1. Delete first asks the server to check the group, shows a
 * confirmation whose text depends on the returned code, and then removes the row locally by id.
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
import com.google.gson.Gson;
import com.luck.picture.lib.utils.ToastUtils;
import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.BusCustomerGroupAdapter;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.BaseBean;
import com.belvoro.mxj.bean.PrintTemplateBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.JsonResult;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.views.DialogAddBusCustomerGroup;
import com.belvoro.mxj.views.DialogCommonTip;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * description: 客户分组管理
 */
public class BusCustomerGroupActivity extends BaseActivity {
    @Override
    public int setBaseView() {
        return R.layout.activity_buscustomer_group;
    }

    @Override
    public String setTitleText() {
        return "客户分组管理";
    }

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    private BusCustomerGroupAdapter adapter;
    /**
     * Next page number to request; it starts at 1 and advances only after a page that returned
     * rows.
     */
    private int page = 1;
    /**
     * Backing list shared with the adapter; getDatas and delete change it in place and then notify
     * the adapter.
     */
    private List<PrintTemplateBean.ListBean> list = new ArrayList<>();
    private boolean isShowProgress = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setTvRight("新增");
        setAdapter();
        getDatas();
    }

    @Override
    public void moreTextListener() {
        super.moreTextListener();
        // Null is passed where the edit case passes the row's item; the callback sends the entered
        // name and onum to add.
        DialogAddBusCustomerGroup dialogAddTemplateBill = new DialogAddBusCustomerGroup(BusCustomerGroupActivity.this, null, new DialogAddBusCustomerGroup.OnStringClickListener() {
            @Override
            public void onStringClick(PrintTemplateBean.ListBean result) {
                add(result);
            }
        });
    }

    private void setAdapter() {
        adapter = new BusCustomerGroupAdapter(R.layout.item_buscustomer_group, list);
        rv.setAdapter(adapter);
        // Only these three child views report clicks to the listener below.
        adapter.addChildClickViewIds(R.id.tv_delete_item_buscustomer_group, R.id.tv_edit_item_buscustomer_group, R.id.tv_customer_item_buscustomer_group);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Rapid repeat taps are ignored so that one tap cannot open two dialogs or start
                // two requests.
                if (UtilBox.isFastClick()) return;
                switch (view.getId()) {
                    case R.id.tv_delete_item_buscustomer_group:
                        // Delete goes through a server check first rather than deleting directly.
                        checkGroup(position);
                        break;
                    case R.id.tv_edit_item_buscustomer_group:
                        DialogAddBusCustomerGroup dialogAddTemplateBill = new DialogAddBusCustomerGroup(BusCustomerGroupActivity.this, list.get(position), new DialogAddBusCustomerGroup.OnStringClickListener() {
                            @Override
                            public void onStringClick(PrintTemplateBean.ListBean result) {
                                edit(result);
                            }
                        });
                        break;
                    case R.id.tv_customer_item_buscustomer_group:
                        Intent intent = new Intent(mContext, BusCustomerGroupManageActivity.class);
                        // These extras are read back as groupId and groupName by
                        // BusCustomerGroupManageActivity.
                        intent.putExtra("groupId", list.get(position).getId());
                        intent.putExtra("groupName", list.get(position).getName());
                        startActivity(intent);
                        break;
                }
            }
        });
        srl.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more keeps page as it is, because page already points past the last page
                // that returned rows.
                isShowProgress = true;
                getDatas();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isShowProgress = true;
                // Resetting page to 1 makes onSuccess clear the list before refilling it.
                page = 1;
                getDatas();
            }
        });
    }

    private void getDatas() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/busCustomerGroup/list");
        commonOkhttp.putParams("pageNum", page + "");
        commonOkhttp.putParams("pageSize", "15");
        commonOkhttp.putCallback(new MyGenericsCallback<PrintTemplateBean>(this, isShowProgress) {
            @Override
            public void onSuccess(PrintTemplateBean data) {
                super.onSuccess(data);
                // Example: the first page returns 15 rows, so the list is cleared and filled and
                // page becomes 2; load-more then asks for page 2, and if that comes back empty,
                // page stays 2 and showNoData is called with it.
                if (page == 1) {
                    list.clear();
                }
                if (data.getList().size() > 0) {
                    list.addAll(data.getList());
                    page++;
                } else {
                    commonOkhttp.showNoData(mContext, page);
                }
                adapter.notifyDataSetChanged();
                // Both finish calls are made because this one callback serves both refresh and
                // load-more and does not know which of them started it.
                if (srl != null) {
                    srl.finishRefresh();
                    srl.finishLoadmore();
                }
            }

            // On a non-success result the indicators are still stopped, so the spinner does not
            // stay on screen.
            @Override
            public void onOther(JsonResult<PrintTemplateBean> data) {
                super.onOther(data);
                if (srl != null) {
                    srl.finishRefresh();
                    srl.finishLoadmore();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (srl != null) {
                    srl.finishRefresh();
                    srl.finishLoadmore();
                }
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
                // The list reloads from page 1 so the new group appears in a fully rebuilt list.
                page = 1;
                getDatas();
            }
        });
        commonOkhttp.Execute();
    }

    private void edit(PrintTemplateBean.ListBean result) {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/busCustomerGroup/edit");
        // The id identifies which group to update; name and onum carry the edited values.
        commonOkhttp.putParams("id", result.getId());
        commonOkhttp.putParams("name", result.getName());
        commonOkhttp.putParams("onum", result.getOnum());
        commonOkhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                page = 1;
                getDatas();
            }
        });
        commonOkhttp.Execute();
    }

    private void delete(PrintTemplateBean.ListBean item) {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/busCustomerGroup/delete");
        commonOkhttp.putParams("id", item.getId());
        commonOkhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                // Removes the row with the deleted id, not a position, so a reload in between
                // cannot shift which row goes.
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

    private void checkGroup(int position) {
        UtilBox.dismissDialog();
        Map<String, String> params = new HashMap<>();
        // The item is captured at tap time so the confirm callbacks delete that group even if the
        // list reloads before the user confirms.
        final PrintTemplateBean.ListBean item = list.get(position);
        params.put("id", item.getId());
        // The raw response is parsed here so that each code can be handled, not just success.
        OkHttpUtils
                .post()//
                .url(MyUrl.baseUrl + "/api/busCustomerGroup/check")//
                .params(params)//
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        UtilBox.dismissDialog();
                        // A canceled call shows no error message.
                        if (!call.isCanceled()) {
                            UtilBox.TER(mContext);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Gson throws here if the response is not valid JSON.
                        BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                        // Code 0 asks for a plain confirmation, code -1 warns that the group still
                        // holds customers, and any other code shows the server's message.
                        if (bean.getCode() == 0) {
                            DialogCommonTip dialogCommonTip = new DialogCommonTip(mContext, "确定", "确定删除该分组?", new DialogCommonTip.OnDialogClickListener() {
                                @Override
                                public void onDialogClick() {
                                    delete(item);
                                }
                            });
                        } else if (bean.getCode() == -1) {
                            DialogCommonTip dialogCommonTip = new DialogCommonTip(mContext, "确定", "组内存在客户，确定删除该分组?", new DialogCommonTip.OnDialogClickListener() {
                                @Override
                                public void onDialogClick() {
                                    delete(item);
                                }
                            });
                        } else
                            ToastUtils.showToast(mContext, bean.getMsg());
                    }
                });

    }

}
