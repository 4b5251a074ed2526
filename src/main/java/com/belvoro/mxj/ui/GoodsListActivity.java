/*
 * Shows a paged, searchable list of goods for the stored company, filtered by sale status, and
 * lets the user open, add or delete entries. Start-up, pull-to-refresh, typing in search, a status
 * tab and the RefreshGoodsList event all reset page to 1 and call getData. Load-more calls getData
 * with the current page. getData posts the company id, search text, page, a size of 15 and the
 * status filter, then merges the reply into the shared list that the adapter draws. The role flag
 * from each reply is kept and handed to the screens this one opens.
 */
package com.belvoro.mxj.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.SPXXGoodsAdapter2;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.BaseBean;
import com.belvoro.mxj.bean.CommonEvent;
import com.belvoro.mxj.bean.GoodsListBeanNew;
import com.belvoro.mxj.ui.order.AddGoodsActivity;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.views.DialogCommonTip;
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

/*商品列表-新
 * */
public class GoodsListActivity extends BaseActivity {

    @BindView(R.id.et_search_goods_list)
    EditText etSearch;
    @BindView(R.id.rv_goods_list)
    RecyclerView rv;
    @BindView(R.id.srl_goods_list)
    SmartRefreshLayout srl;
    @BindView(R.id.tv_all_goods_list)
    TextView tvAll;
    @BindView(R.id.line_all_goods_list)
    View lineAll;
    @BindView(R.id.ll_all_goods_list)
    LinearLayout llAll;
    @BindView(R.id.tv_kaishou_goods_list)
    TextView tvKaishou;
    @BindView(R.id.line_kaishou_goods_list)
    View lineKaishou;
    @BindView(R.id.ll_kaishou_goods_list)
    LinearLayout llKaishou;
    @BindView(R.id.tv_tingshou_goods_list)
    TextView tvTingshou;
    @BindView(R.id.line_tingshou_goods_list)
    View lineTingshou;
    @BindView(R.id.ll_tingshou_goods_list)
    LinearLayout llTingshou;
    @BindView(R.id.tv_add_goods_list)
    TextView tvAdd;

    /**
     * Search text sent as the name parameter. It is empty until the user types and is re-read from
     * the field on every edit.
     */
    private String searchKey = "";
    /**
     * Next page number to request. It is reset to 1 for any fresh load and goes up only after a
     * reply that returned rows.
     */
    private int page = 1;
    /**
     * Backing list shared with the adapter by reference. It is changed in place, followed by
     * notifyDataSetChanged, and never replaced.
     */
    private List<GoodsListBeanNew.DataBean> list = new ArrayList<>();
    /**
     * Store-role flag copied from the latest reply and passed as an extra when opening
     * AddGoodsActivity. It stays false until the first reply arrives.
     */
    private boolean role_store;
    //isEnabled-是否出售
    //开售:1，停售:2，全部:""
    private String isEnabled = "";

    private SPXXGoodsAdapter2 adapter;

    @Override
    public int setBaseView() {
        return R.layout.activity_goods_list;
    }

    @Override
    public String setTitleText() {
        return "商品管理";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before setAdapter, which uses rv, srl and etSearch.
        ButterKnife.bind(this);
        // Registration lets refreshEventBus receive events until onDestroy unregisters.
        EventBus.getDefault().register(this);
        setAdapter();
        getData();

    }

    /**
     * Requests one page using the current searchKey, page and isEnabled. Callers set page to 1
     * first when the list should be replaced rather than extended. The list is updated in the
     * callback, not here.
     */
    private void getData() {

        HashMap<String, String> params = new HashMap<>();
        params.put("companyId", SharedPreferenceUtil.getStringData("companyId"));
        //搜索
        params.put("name", searchKey);
        //分页
        final int reqPage = page;
        params.put("pageNum", reqPage + "");
        // Page size stays 15 on every request, so pageNum alone chooses which slice comes back.
        params.put("pageSize", "15");
        params.put("isEnabled", isEnabled);

        UtilBox.Log("Logs入参==" + params);

        OkHttpUtils.post()
                .url("https://kp.example/api/bus-material/selectMaterialList")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();

                        UtilBox.Log("Logs错误==" + e.toString());

                        // Both finish calls run because the request may have come from either a
                        // refresh or a load-more gesture. Stopping them on error keeps the
                        // indicator from spinning.
                        if (srl != null) {
                            srl.finishRefresh();
                            srl.finishLoadmore();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("Logs商品信息===" + response);
                        // The reply is parsed twice: first as BaseBean for code, message and role
                        // map, then, only on code 0, as GoodsListBeanNew for the rows.
                        BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                        // The role flag is read before the code check, so it is updated even when
                        // the reply carries an error code.
                        role_store = baseBean.getHasRoleMap().isRole_store();
                        adapter.setRole_store(baseBean.getHasRoleMap().isRole_store());

                        if (baseBean.getCode() == 0) {
                            GoodsListBeanNew bean = new Gson().fromJson(response, GoodsListBeanNew.class);

                            // Page 1 marks a fresh load, so old rows are dropped before the new
                            // ones are added.
                            if (reqPage == 1) {
                                list.clear();
                            }
                            // Example: the first load returns 15 rows, the list holds 15 and page
                            // becomes 2. Load-more then sends pageNum 2. If that reply is empty,
                            // page stays 2 and the all-loaded toast shows. An empty first page
                            // shows no toast and leaves the list empty.
                            if (bean.getData().getList().size() > 0) {
                                list.addAll(bean.getData().getList());
                                page = reqPage + 1;
                            } else {
                                if (reqPage > 1) {
                                    ToastUtils.getInstance(mContext).showMessage("已全部加载完毕");
                                }
                            }
                            // The whole list is redrawn because rows may have been cleared and
                            // added in one pass.
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.getInstance(mContext).showMessage(baseBean.getMsg());
                        }
                        if (srl != null) {
                            srl.finishRefresh();
                            srl.finishLoadmore();
                        }
                    }
                });

    }

    private void setAdapter() {
        adapter = new SPXXGoodsAdapter2(R.layout.item_spxx_rv, list, mContext);
        // Only these two child views reach the child click listener below.
        adapter.addChildClickViewIds(R.id.ll_item_spxx, R.id.tv_delete_item_spxx);

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Drops rapid repeat taps so that one tap opens one editor or one dialog.
                if (UtilBox.isFastClick()) return;
                switch (view.getId()) {
                    case R.id.ll_item_spxx:
                        // Opens the editor for the tapped row. canEdit is true only when both
                        // countBatch and countPayMent are the string "0"; for example, "0" and "3"
                        // gives false.
                        startActivity(new Intent(mContext, AddGoodsActivity.class)
                                .putExtra("role_store", role_store)
                                .putExtra("id", list.get(position).getId())
                                .putExtra("canEdit", "0".equals(list.get(position).getCountBatch())
                                        && "0".equals(list.get(position).getCountPayMent())));
                        break;
                    case R.id.tv_delete_item_spxx:
                        // Deletion runs only once the user confirms in the dialog. The row
                        // captured here is the one deleted and removed on success.
                        final GoodsListBeanNew.DataBean item = list.get(position);
                        new DialogCommonTip(mContext, "确定", "确定要删除吗?", new DialogCommonTip.OnDialogClickListener() {
                            @Override
                            public void onDialogClick() {
                                delete(item);
                            }
                        });
                        break;
                }
            }
        });
        rv.setAdapter(adapter);

        srl.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Load-more keeps page as the last non-empty reply left it, so it asks for the
                // next slice.
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts from page 1, which makes getData clear the list when
                // the reply arrives.
                page = 1;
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
                // Every edit, including clearing the field, restarts the search from page 1 with
                // the new text. An empty field sends an empty name.
                searchKey = etSearch.getText().toString();
                page = 1;
                getData();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, so the finished activity stops receiving events.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(CommonEvent callBack) {
        // Only the RefreshGoodsList tag triggers a reload; other CommonEvent tags are ignored.
        if ("RefreshGoodsList".equals(callBack.getTag())) {
            page = 1;
            getData();
        }
    }

    /**
     * Posts the row id for deletion. On code 0 the row is removed locally without a refetch, so
     * page is left unchanged. The server message is shown whatever the code.
     */
    private void delete(final GoodsListBeanNew.DataBean item) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", item.getId());

        UtilBox.Log("删除" + params);
        OkHttpUtils.post().url("https://kp.example/api/bus-material/deleteMaterial")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        UtilBox.Log("删除" + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("删除" + response);
                        BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                        ToastUtils.getInstance(mContext).showMessage(baseBean.getMsg());
                        if (baseBean.getCode() == 0) {
                            list.remove(item);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @OnClick({R.id.ll_all_goods_list, R.id.ll_kaishou_goods_list, R.id.ll_tingshou_goods_list, R.id.tv_add_goods_list})
    public void onViewClicked(View view) {
        // Tab taps set the status filter, restyle the tabs and reload from page 1. The add button
        // opens AddGoodsActivity without an id, passing only the role flag.
        if (UtilBox.isFastClick()) return;
        switch (view.getId()) {
            case R.id.ll_all_goods_list:
                isEnabled = "";
                changeTitle();
                page = 1;
                getData();
                break;
            case R.id.ll_kaishou_goods_list:
                isEnabled = "1";
                changeTitle();
                page = 1;
                getData();
                break;
            case R.id.ll_tingshou_goods_list:
                isEnabled = "2";
                changeTitle();
                page = 1;
                getData();
                break;
            case R.id.tv_add_goods_list:
                startActivity(new Intent(mContext, AddGoodsActivity.class)
                        .putExtra("role_store", role_store));
                break;
        }
    }

    /**
     * Sets all three tabs to the unselected colour with the underline hidden, then highlights only
     * the tab that matches isEnabled. A value other than "", "1" or "2" leaves no tab highlighted.
     */
    private void changeTitle() {
        tvAll.setTextColor(getResources().getColor(R.color.c_666));
        lineAll.setVisibility(View.GONE);
        tvKaishou.setTextColor(getResources().getColor(R.color.c_666));
        lineKaishou.setVisibility(View.GONE);
        tvTingshou.setTextColor(getResources().getColor(R.color.c_666));
        lineTingshou.setVisibility(View.GONE);

        if ("".equals(isEnabled)) {
            tvAll.setTextColor(getResources().getColor(R.color.c_333));
            lineAll.setVisibility(View.VISIBLE);
        } else if ("1".equals(isEnabled)) {
            tvKaishou.setTextColor(getResources().getColor(R.color.c_333));
            lineKaishou.setVisibility(View.VISIBLE);
        } else if ("2".equals(isEnabled)) {
            tvTingshou.setTextColor(getResources().getColor(R.color.c_333));
            lineTingshou.setVisibility(View.VISIBLE);
        }
    }
}
