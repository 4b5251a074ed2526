/*
 * Shows the company's suppliers in a pull-to-refresh list filtered by a keyword typed into the
 * search box. getData posts the company id saved in shared preferences together with the current
 * searchKey, and on a success code refills the rows the adapter shows. Typing, pulling to refresh
 * and a RefreshGHYList event each call getData again. The activity registers with EventBus in
 * onCreate and unregisters in onDestroy, so the event only reaches it between those two calls.
 * Tapping an item's edit view or the add button opens AddGHSActivity; only the edit path passes
 * the item's name, phone and id.
 */
package com.belvoro.mxj.ui;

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
import com.belvoro.mxj.utils.click.OnItemClickListener;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 供应商列表
 */
public class GHSListActivity extends BaseActivity {

    @BindView(R.id.et_search_ghs_list)
    EditText etSearch;
    @BindView(R.id.rv_ghs_list)
    RecyclerView rv;
    @BindView(R.id.srl_ghs_list)
    SmartRefreshLayout srl;

    private GongyingshangAdapter adapter;
    /**
     * Keyword sent with every request; it starts empty, so the first request from onCreate sends
     * an empty keyword.
     */
    private String searchKey = "";

    /**
     * The same object is passed to the adapter in setAdapter, and item clicks index into it by
     * position.
     */
    private List<SupplierListBean.DataBean> list = new ArrayList<>();

    @Override
    public int setBaseView() {
        return R.layout.activity_ghs_list;
    }

    @Override
    public String setTitleText() {
        return "供货商管理";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before setAdapter touches rv, srl and etSearch, and setAdapter must
        // run before getData, whose response calls adapter.notifyDataSetChanged.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        setAdapter();
        getData();
    }

    /**
     * 获取供应商列表
     */
    private void getData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("companyId", SharedPreferenceUtil.getStringData("companyId"));
        params.put("keyword", searchKey);
        // Snapshot of the keyword this request was sent with, compared against the live searchKey
        // when the response arrives.
        final String requestKey = searchKey;
        UtilBox.Log("Logs入参==" + params);
        OkHttpUtils
                .post()
                .url("https://app.example/api/bus-supplier/supplierList")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        UtilBox.Log("Logs错误==" + e.toString());
                        // The refresh animation is stopped on failure too; the null check guards
                        // the bound view field.
                        if (srl != null) {
                            srl.finishRefresh();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("Logs供应商列表===" + response);
                        // A response for a keyword that is no longer in the search box is dropped.
                        if (!requestKey.equals(searchKey)) {
                            return;
                        }
                        // The body is parsed twice: first as BaseBean for the code and message,
                        // then, only when the code is 0, as SupplierListBean for the rows. Any
                        // other code leaves the current rows unchanged and shows the server
                        // message as a toast.
                        BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                        if (baseBean.getCode() == 0) {
                            SupplierListBean bean = new Gson().fromJson(response, SupplierListBean.class);
                            // Each successful response replaces the rows instead of appending
                            // them, so repeated refreshes and new keywords do not stack duplicate
                            // entries.
                            list.clear();
                            list.addAll(bean.getData());
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.getInstance(mContext).showMessage(baseBean.getMsg());
                        }
                        if (srl != null) {
                            srl.finishRefresh();
                        }
                    }
                });

    }

    private void setAdapter() {
        adapter = new GongyingshangAdapter(mContext, list);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only the edit view inside an item is handled; a click on any other view id falls
                // through to default and does nothing.
                switch (view.getId()) {
                    case R.id.item_tv_gongyingshang_edit:
                        startActivity(new Intent(mContext, AddGHSActivity.class).putExtra("name", list.get(position).getName())
                                .putExtra("phone", list.get(position).getSupplierPhone())
                                .putExtra("id", list.get(position).getId()));
                        break;
                    default:
                        break;
                }
            }
        });
        rv.setAdapter(adapter);
        // Load-more is switched off, so only pull-to-refresh reaches this listener in practice,
        // and both callbacks rerun the same unpaged request.
        srl.setEnableLoadmore(false);
        srl.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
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

            // Every edit sends a request, and nothing cancels the earlier ones. If responses come
            // back out of order, getData drops those whose keyword no longer matches searchKey.
            @Override
            public void afterTextChanged(Editable s) {
                searchKey = etSearch.getText().toString();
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
        // Only events tagged RefreshGHYList are handled; any other CommonEvent on the bus is
        // ignored. It runs on the main thread, so it can touch the views directly.
        if ("RefreshGHYList".equals(callBack.getTag())) {
            // Clearing the box fires afterTextChanged, which resets searchKey to an empty string
            // before the getData call below runs.
            etSearch.setText("");
            getData();
        }
    }

    @OnClick(R.id.tv_add_ghs_list)
    public void onViewClicked(View view) {
        // Taps arriving inside UtilBox's fast-click window are ignored, so a quick burst of taps
        // opens the add screen once.
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_add_ghs_list:
                goToActivity(AddGHSActivity.class);
                break;
        }
    }
}
