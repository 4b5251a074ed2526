/*
 * Shows a searchable list of suppliers for the company id stored in shared preferences. getData
 * posts the company id and the current keyword, then replaces the shared list in place and tells
 * the adapter. A fetch is triggered by onCreate, by each search text change, by pull-to-refresh
 * and by a "RefreshGHYList" EventBus event. Tapping an item's edit view opens AddGHSActivity with
 * that item's name, phone and id. The add button opens the same screen with no extras.
 */
package com.belvoro.mxj.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.GongyingshangAdapter;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.BaseBean;
import com.belvoro.mxj.bean.CommonEvent;
import com.belvoro.mxj.bean.SupplierListBean;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnItemClickListener;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GHSListActivity extends BaseActivity {


    @BindView(R.id.et_search_ghs_list)
    EditText etSearch;
    @BindView(R.id.rv_ghs_list)
    RecyclerView rv;
    @BindView(R.id.srl_ghs_list)
    SmartRefreshLayout srl;

    /**
     * Holds the trimmed search text and is sent as the keyword. It starts empty, which requests
     * the unfiltered list.
     */
    private String searchKey = "";

    /**
     * The adapter holds this same list instance. It must be refilled with clear and addAll rather
     * than reassigned, or the adapter would keep showing the old list.
     */
    private List<SupplierListBean.DataBean> list = new ArrayList<>();
    private GongyingshangAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy so the event subscription ends with the activity.
        EventBus.getDefault().register(this);

        // setAdapter runs first so the adapter exists before any response calls
        // notifyDataSetChanged.
        setAdapter();
        getData();

    }


    private void getData() {
        Map<String, String> logs = new HashMap<>();
        logs.put("companyId", SharedPreferenceUtil.getStringData("companyId"));
        logs.put("keyword", searchKey);
        // Captures the keyword at send time. For example, typing "a" then "ab" sends two requests;
        // if the "a" reply arrives last, it no longer matches searchKey "ab" and is ignored.
        final String requestKey = searchKey;
        UtilBox.Log("Logs入参==" + logs);
        OkHttpUtils
                .post()
                .url(MyUrl.baseUrl + "/api/bus-supplier/supplierList")
                .params(logs)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        UtilBox.Log("Logs错误==" + e.toString());
                        if (null != srl) {
                            // The refresh indicator is stopped on failure as well, so a failed
                            // pull does not spin forever.
                            srl.finishRefresh();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("Logs供应商列表===" + response);
                        // Results for a keyword that is no longer current are dropped; the latest
                        // request updates the list and stops the refresh.
                        if (!requestKey.equals(searchKey)) {
                            return;
                        }
                        BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                        // A code of 0 means success. The same response is then parsed a second
                        // time into the typed bean to read its data. Any other code shows the
                        // server's message and leaves the list unchanged.
                        if (baseBean.getCode() == 0) {
                            SupplierListBean bean = new Gson().fromJson(response, SupplierListBean.class);
                            list.clear();
                            list.addAll(bean.getData());
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.getInstance(mContext).showMessage(baseBean.getMsg());
                        }
                        if (null != srl) {
                            srl.finishRefresh();
                        }
                    }
                });

    }

    private void setAdapter() {
        adapter = new GongyingshangAdapter(mContext, list);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Only a tap on the edit view opens the editor; other item clicks do nothing.
                if (v.getId() == R.id.item_tv_gongyingshang_edit) {
                    startActivity(new Intent(mContext, AddGHSActivity.class)
                    .putExtra("name", list.get(position).getName())
                    .putExtra("phone", list.get(position).getSupplierPhone())
                    .putExtra("id", list.get(position).getId()));
                }
            }
        });
        rv.setAdapter(adapter);

        // Load-more is disabled, so in practice only onRefresh fires. Both callbacks refetch the
        // whole list rather than a page.
        srl.setEnableLoadmore(false);
        srl.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData();
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit sends a request right away, with no delay. Because the text is
                // trimmed, typing a trailing space resends the same keyword.
                searchKey = etSearch.getText().toString().trim();
                getData();
            }
        });

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(CommonEvent callBack) {
        if ("RefreshGHYList".equals(callBack.getTag())) {
            // setText fires the watcher synchronously, which resets searchKey to empty and
            // fetches. The explicit getData that follows then sends a second request for the same
            // empty keyword, and both replies pass the keyword check.
            this.etSearch.setText("");
            this.getData();
        }
    }

    @OnClick(R.id.tv_add_ghs_list)
    public void onViewClicked(View view) {
        // Ignores a tap that follows too closely after a previous one, so the add screen is not
        // opened twice.
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_add_ghs_list:
                goToActivity(AddGHSActivity.class);
                break;
        }
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_ghs_list;
    }

    @Override
    public String setTitleText() {
        return "供货商管理";
    }
}
