/*
 * Shows the list of tare weight (去皮) entries fetched from the server, with pull-to-refresh, edit
 * and delete buttons on each row, and an add button. onCreate binds the views, registers on
 * EventBus, builds the adapter and then loads. The adapter holds qpList itself, so every load
 * clears and refills that same list and notifies the adapter instead of replacing the list. A load
 * runs when the screen opens, on a pull to refresh, after a successful delete, and on the
 * "refreshQuPi" event that the editor screen posts.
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
import com.google.gson.Gson;
import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.QuPiXXAdapter;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.BaseBean;
import com.belvoro.mxj.bean.CommonEvent;
import com.belvoro.mxj.bean.QuPiBean;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.views.DialogCommonTip;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 去皮管理
 */

public class QuPiActivity extends BaseActivity {

    @BindView(R.id.rv_qupi)
    RecyclerView rv;
    @BindView(R.id.srl_qupi)
    SmartRefreshLayout srl;
    /**
     * Shared with the adapter, which receives this very list, so it must be changed in place and
     * never reassigned.
     */
    private List<QuPiBean.DataBean> qpList = new ArrayList<>();
    private QuPiXXAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so refresh events arrive only while this
        // screen exists.
        EventBus.getDefault().register(this);
        setAdapter();
        // setAdapter must run before getData because the response handler calls
        // adapter.notifyDataSetChanged.
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(CommonEvent callBack) {
        if ("refreshQuPi".equals(callBack.getTag())) {
            getData();
        }
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_qupi;
    }

    @Override
    public String setTitleText() {
        return "去皮管理";
    }

    private void setAdapter() {
        adapter = new QuPiXXAdapter(R.layout.item_qupixx, qpList);
        // Only clicks on these two child ids reach the listener below, and position is used
        // directly as an index into qpList.
        adapter.addChildClickViewIds(R.id.btn_item_qupi_edit, R.id.btn_item_qupi_delete);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.btn_item_qupi_edit) {
                    // Passes the row's jin and id, so QuPiEditActivity opens in edit mode with its
                    // delete button shown.
                    startActivity(new Intent(mContext, QuPiEditActivity.class)
                            .putExtra("jin", qpList.get(position).getJin())
                            .putExtra("id", qpList.get(position).getId()));
                } else if (view.getId() == R.id.btn_item_qupi_delete) {
                    // The delete request is sent only from the dialog's confirm callback, and the
                    // row's id is read from qpList when that callback runs.
                    new DialogCommonTip(mContext, "确定", "确定要删除吗?",
                            () -> deleteQP(qpList.get(position).getId()));
                }
            }
        });
        rv.setAdapter(adapter);
        // Loading more is turned off because getData sends no paging parameters and replaces the
        // whole list each time.
        srl.setEnableLoadmore(false);
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });
    }

    /**
     * 获取去皮列表
     */
    private void getData() {
        Map<String, String> map = new HashMap<>();
        UtilBox.Log("Logs去皮列表入参==" + map);
        OkHttpUtils.post().url(MyUrl.baseUrl + "/api/bus-peel/list").params(map).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                UtilBox.Log("Logs错误==" + e.toString());
                // srl may already be null once the views are unbound, so it is checked first. Both
                // callbacks stop the refresh so a pull never keeps spinning.
                if (srl != null) {
                    srl.finishRefresh();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("Logs去皮列表===" + response);
                QuPiBean bean = new Gson().fromJson(response, QuPiBean.class);
                // A code of 0 means success. Any other code shows the server's msg and leaves the
                // previous list on screen.
                if (bean.getCode() == 0) {
                    qpList.clear();
                    qpList.addAll(bean.getData());
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.getInstance(mContext).showMessage(bean.getMsg());
                }
                if (srl != null) {
                    srl.finishRefresh();
                }
            }
        });
    }

    /**
     * 删除去皮
     */
    private void deleteQP(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        UtilBox.Log("Logs入参==" + map);
        OkHttpUtils.post().url(MyUrl.baseUrl + "/api/bus-peel/delete").params(map).build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                UtilBox.Log("Logs错误==" + e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("Logs添加去皮===" + response);
                BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                // The server message is shown whatever the code, and only code 0 triggers a reload
                // so the deleted row disappears.
                ToastUtils.getInstance(mContext).showMessage(bean.getMsg());
                if (bean.getCode() == 0) {
                    getData();
                }
            }
        });
    }

    @OnClick(R.id.tv_add_qupi)
    public void onViewClicked(View view) {
        if (UtilBox.isFastClick()) {
            return;
        } else {
            switch (view.getId()) {
                case R.id.tv_add_qupi:
                    // Opening the editor with no extras leaves its id empty, so it starts in add
                    // mode without a delete button.
                    goToActivity(QuPiEditActivity.class);
                    break;
            }
        }
    }
}
