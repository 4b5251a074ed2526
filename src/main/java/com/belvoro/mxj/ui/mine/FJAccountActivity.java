/*
 * Lists the company's accounts with pull-to-refresh, opens an add or edit screen, and switches an
 * account between enabled and disabled. `getLists` is the single loader: it replaces the shared
 * `list` and notifies the adapter. It runs at startup, on pull-to-refresh, after a successful
 * status change, and whenever a `CommonEvent` tagged "refreshFJAccountList" arrives on the event
 * bus. The bus registration made in `onCreate` is removed in `onDestroy`, so events reach this
 * screen only while it exists.
 */
package com.belvoro.mxj.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.FJAccountAdapter;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.AccountListBean;
import com.belvoro.mxj.bean.BaseBean;
import com.belvoro.mxj.bean.CommonEvent;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.JsonResult;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.http.NetBean;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FJAccountActivity extends BaseActivity {
    @BindView(R.id.rv_fj_account)
    RecyclerView rv;
    @BindView(R.id.srl_fj_account)
    SmartRefreshLayout srl;
    @BindView(R.id.tv_add_fj_account)
    TextView tvAddGoodsCategory;
    private FJAccountAdapter adapter;
    /**
     * The adapter is given this same list instance, so updates must mutate it in place.
     */
    private List<AccountListBean> list = new ArrayList<>();

    @Override
    public int setBaseView() {
        return R.layout.activity_fj_account;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registration must be paired with the `unregister` in `onDestroy`; otherwise the bus
        // keeps a reference to the destroyed activity.
        EventBus.getDefault().register(this);
        setAdapter();
        getLists();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(CommonEvent callBack) {
        // Calling `equals` on the literal means an event with a null tag is ignored instead of
        // throwing.
        if ("refreshFJAccountList".equals(callBack.getTag())) {
            getLists();
        }
    }

    @Override
    public String setTitleText() {
        return "账号管理";
    }

    @OnClick(R.id.tv_add_fj_account)
    public void OnClick(View v) {
        if (UtilBox.isFastClick()) return;
        switch (v.getId()) {
            case R.id.tv_add_fj_account:
                // Opening the add screen with no "itemData" extra, whereas the edit branch passes
                // the row's bean.
                startActivity(new Intent(mContext, FJAcountAddActivity.class));
                break;
        }
    }

    private void setAdapter() {
        adapter = new FJAccountAdapter(R.layout.item_temporary_goods, list);
        adapter.addChildClickViewIds(R.id.btn_item_temporaryGoods_edit, R.id.btn_item_temporaryGoods_delete, R.id.btn_item_temporaryGoods_spec);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The edit branch casts the bean to `Serializable`, so `AccountListBean` must
                // implement it or the cast fails at runtime.
                if (view.getId() == R.id.btn_item_temporaryGoods_edit) {
                    //修改
                    startActivity(new Intent(mContext, FJAcountAddActivity.class)
                            .putExtra("itemData", (Serializable) list.get(position)));
                } else if (view.getId() == R.id.btn_item_temporaryGoods_delete) {
                    //停用 账号停用或启用
                    //账号(id:账号id 是否启用 status（1启用 2停用))
                    CommonOkhttp okhttp = new CommonOkhttp();
                    okhttp.putUrl(MyUrl.baseUrl + "/api/account/changeAble");
                    okhttp.putParams("id", list.get(position).getId());
                    // The status flips between "1" (enabled) and "2" (disabled). "1" becomes "2";
                    // any other value, including null, becomes "1".
                    okhttp.putParams("status", TextUtils.equals("1", list.get(position).getStatus()) ? "2" : "1");
                    okhttp.putCallback(new MyGenericsCallback<EmptyBean>(FJAccountActivity.this) {
                        @Override
                        public void onSuccessMessage(int code, String message) {
                            super.onSuccessMessage(code, message);
                            ToastUtils.getInstance(mContext).showMessage(message);
                            // After a successful change the list is reloaded from the server, not
                            // patched locally, so the row shows the status the server stored.
                            getLists();
                        }
                    });
                    okhttp.Execute();
                }
            }
        });
        rv.setAdapter(adapter);
        // Load-more is off because the endpoint returns all accounts in one response.
        srl.setEnableLoadmore(false);
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getLists();
            }
        });
    }

    /**
     * 获取列表
     */
    private void getLists() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/account/listByCompanyId1");
        // The returned entity is added straight into `list`, so it has to be a collection of
        // `AccountListBean`.
        okhttp.putCallback(new MyGenericsCallback<NetBean.AccountListEntity>(this) {
            @Override
            public void onSuccess(NetBean.AccountListEntity data) {
                super.onSuccess(data);
                // The refresh indicator is stopped in each of the three overridden paths (success,
                // error and other results), so it never keeps spinning. The null check covers a
                // response that arrives after the bindings are cleared.
                if (srl != null) {
                    srl.finishRefresh();
                }
                list.clear();
                list.addAll(data);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (srl != null) {
                    srl.finishRefresh();
                }
            }

            @Override
            public void onOther(JsonResult<NetBean.AccountListEntity> data) {
                super.onOther(data);
                if (srl != null) {
                    srl.finishRefresh();
                }
            }
        });
        okhttp.Execute();
    }


    /**
     * On success the row at `position` is removed locally without a reload, so `position` must
     * still point to the same account when the response arrives.
     */
    private void del(int position) {
        Map<String, String> map = new HashMap<>();
        map.put("id", list.get(position).getId());
        UtilBox.Log("删除" + map);
        OkHttpUtils.post().url(MyUrl.baseUrl + "/api/account/delete").params(map).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A call that was cancelled, for example through its context tag, shows no error.
                if (!call.isCanceled()) {
                    UtilBox.TER(mContext);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("删除" + response);
                BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                if (bean.getCode() == 0) {
                    list.remove(position);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }


}
