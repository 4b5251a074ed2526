/*
 * Lists QuPiBean.DataBean rows in a pull-to-refresh list and lets the user add, edit or delete
 * them. getData posts to the list endpoint and, on code 0, replaces the contents of qpList in
 * place before notifying the adapter; every path through its callbacks ends by finishing the
 * refresh animation. Edits and additions happen in QuPiEditActivity, which posts a refreshQuPi
 * event that refreshEventBus answers with another getData. Deleting from a row goes through a
 * confirmation dialog and deleteQP, which reloads on success. The EventBus subscription lasts from
 * onCreate to onDestroy.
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
import com.google.gson.Gson;
import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.QuPiXXAdapter;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.BaseBean;
import com.belvoro.mxj.bean.CommonEvent;
import com.belvoro.mxj.bean.QuPiBean;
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

public class QuPiActivity extends BaseActivity {
    @BindView(R.id.rv_qupi)
    RecyclerView rv;
    @BindView(R.id.srl_qupi)
    SmartRefreshLayout srl;
    private QuPiXXAdapter adapter;
    /**
     * Shared with the adapter by reference; getData mutates it in place and the click handlers
     * index into it by adapter position.
     */
    private List<QuPiBean.DataBean> qpList = new ArrayList<>();

    @Override
    public int setBaseView() {
        return R.layout.activity_qupi;
    }

    @Override
    public String setTitleText() {
        return "去皮管理";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        setAdapter();
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops refresh events from reaching this activity once it is destroyed, so the bus does
        // not keep holding it.
        EventBus.getDefault().unregister(this);
    }

    //接收EventBus
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(CommonEvent commonEvent) {
        if ("refreshQuPi".equals(commonEvent.getTag())) {
            getData();
        }
    }

    private void setAdapter() {
        adapter = new QuPiXXAdapter(R.layout.item_qupixx, qpList);
        // Both buttons must be registered here, or the child-click listener below never fires for
        // them; the listener then tells them apart by view id.
        adapter.addChildClickViewIds(R.id.btn_item_qupi_edit, R.id.btn_item_qupi_delete);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.btn_item_qupi_edit) {
                    // Hands the row's jin and id to the edit screen; a non-empty id makes that
                    // screen prefill the weight and show its delete button.
                    startActivity(new Intent(mContext, QuPiEditActivity.class)
                            .putExtra("jin", qpList.get(position).getJin())
                            .putExtra("id", qpList.get(position).getId()));
                } else if (view.getId() == R.id.btn_item_qupi_delete) {
                    // Nothing is deleted by this tap itself; deleteQP runs only from the dialog's
                    // confirm callback, with the id read from qpList at that point.
                    new DialogCommonTip(mContext, "确定", "确定要删除吗?", new DialogCommonTip.OnDialogClickListener() {
                        @Override
                        public void onDialogClick() {
                            deleteQP(qpList.get(position).getId());
                        }
                    });
                }
            }
        });
        rv.setAdapter(adapter);
        // getData sends no paging parameters and fetches the whole list, so load-more is switched
        // off and only pull-to-refresh triggers it from the layout.
        srl.setEnableLoadmore(false);
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData();
            }
        });
    }

    private void getData() {
        //请求参数
        Map<String, String> params = new HashMap<>();
        UtilBox.Log("Logs去皮列表入参==" + params);
        OkHttpUtils.post()//post请求
                .url("https://app.example/api/bus-peel/list")
                .params(params)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        UtilBox.Log("Logs错误==" + e.toString());
                        // finishRefresh runs on failure too, otherwise the pull-to-refresh spinner
                        // would keep spinning; the null check covers a callback arriving after srl
                        // has been cleared.
                        if (srl != null) {
                            srl.finishRefresh();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("Logs去皮列表===" + response);
                        QuPiBean qpListBean = new Gson().fromJson(response, QuPiBean.class);
                        // Code 0 means success; any other code keeps the old rows on screen and
                        // shows the server message instead.
                        if (qpListBean.getCode() == 0) {
                            qpList.clear();
                            // For example, a response with three rows leaves qpList holding
                            // exactly those three, whatever it held before.
                            qpList.addAll(qpListBean.getData());
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.getInstance(mContext).showMessage(qpListBean.getMsg());
                        }
                        if (srl != null) {
                            srl.finishRefresh();
                        }
                    }//展示在界面上
                });
    }

    private void deleteQP(String id) {
        //请求参数
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        UtilBox.Log("Logs入参==" + params);
        OkHttpUtils.post()//post请求
                .url("https://app.example/api/bus-peel/delete")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        UtilBox.Log("Logs错误==" + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("Logs添加去皮===" + response);
                        BaseBean qpListBean = new Gson().fromJson(response, BaseBean.class);
                        // The server message is shown whatever the code, so the user sees both
                        // success and failure text.
                        ToastUtils.getInstance(mContext).showMessage(qpListBean.getMsg());
                        if (qpListBean.getCode() == 0) {
                            // Reloading from the server, rather than removing the row locally,
                            // keeps the list in step with what the server now holds.
                            getData();
                        }
                    }
                });
    }

    @OnClick({R.id.tv_add_qupi})
    public void onViewClicked(View view) {
        // Repeat taps flagged by UtilBox.isFastClick are ignored, so one burst of taps opens the
        // add screen only once.
        if (UtilBox.isFastClick()) return;
        switch (view.getId()) {
            case R.id.tv_add_qupi:
                // No extras are passed, so QuPiEditActivity gets a null id, hides its delete
                // button and saves with an empty id.
                goToActivity(QuPiEditActivity.class);
                break;
        }
    }
}
