/*
 * Goods management screen that loads the server's goods list in pages of 15. The list is filtered
 * by the search text and a status tab and shown through SPXXGoodsAdapter2. getData builds each
 * request from the current page, the search text and isEnabled. A search, a refresh, a tab switch
 * or a RefreshGoodsList event resets page to 1 first, while load-more keeps the page as it is. A
 * sequence number drops replies that a newer request has overtaken. The role flags from each
 * accepted reply go to the adapter and to AddGoodsActivity, and a delete removes its row locally
 * only after the server reports code 0.
 */
package com.belvoro.mxj.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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
import com.belvoro.mxj.http.MyUrl;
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
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商品管理
 */
public class GoodsListActivity extends BaseActivity {
    @BindView(R.id.et_search_goods_list)
    EditText etSearch;
    @BindView(R.id.rv_goods_list)
    RecyclerView rv;
    @BindView(R.id.tv_add_goods_list)
    TextView tvAdd;
    @BindView(R.id.srl_goods_list)
    SmartRefreshLayout srl;
    @BindView(R.id.ll_all_goods_list)
    LinearLayout llAll;
    @BindView(R.id.tv_all_goods_list)
    TextView tvAll;
    @BindView(R.id.line_all_goods_list)
    View lineAll;
    @BindView(R.id.ll_kaishou_goods_list)
    LinearLayout llKaishou;
    @BindView(R.id.tv_kaishou_goods_list)
    TextView tvKaishou;
    @BindView(R.id.line_kaishou_goods_list)
    View lineKaishou;
    @BindView(R.id.ll_tingshou_goods_list)
    LinearLayout llTingshou;
    @BindView(R.id.tv_tingshou_goods_list)
    TextView tvTingshou;
    @BindView(R.id.line_tingshou_goods_list)
    View lineTingshou;


    /**
     * Next page to request; 1 means the reply replaces the list. It advances only when a reply
     * brings rows, so after an empty page the next load-more asks for the same page again.
     */
    private int page = 1;
    /**
     * Number of the latest list request; replies to older requests are ignored.
     */
    private int requestSeq;
    /**
     * Shared with the adapter and changed in place, never reassigned, so the adapter always sees
     * the current rows.
     */
    private List<GoodsListBeanNew.DataBean> list = new ArrayList<>();
    private SPXXGoodsAdapter2 adapter;
    /**
     * Sent as the isEnabled parameter. "" selects the all tab, and "1" and "2" select the other
     * two tabs; changeTitle highlights the tab from this value.
     */
    private String isEnabled = "";

    @Override
    public int setBaseView() {
        return R.layout.activity_goods_list;
    }


    @Override
    public String setTitleText() {
        return "商品管理";
    }

    /**
     * Taken from the most recent accepted reply and false until one arrives. Both are passed on to
     * AddGoodsActivity.
     */
    private boolean role_store, role_cash;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registered before the first load so that RefreshGoodsList events can trigger a reload.
        // It is unregistered in onDestroy.
        EventBus.getDefault().register(this);

        // The adapter must exist before getData runs, because the reply calls its role setters.
        setAdapter();
        getData();
    }

    private void getData() {
        // Each call takes a new number. For example, a tab switch sends request 2 while request 1
        // is still pending; reply 1 then finds seq 1 not equal to requestSeq 2 and returns, so the
        // old tab's rows never mix with the new ones.
        final int seq = ++requestSeq;
        Map<String, String> params = new HashMap<>();
        params.put("companyId", SharedPreferenceUtil.getStringData("companyId"));
        params.put("name", etSearch.getText().toString().trim());
        // page is read when the request is built. So the page-1 reset done by callers, together
        // with the clear in the reply, makes the call a full reload.
        params.put("pageNum", page + "");
        params.put("pageSize", 15 + "");
        params.put("isEnabled", isEnabled);
        UtilBox.Log("Logs入参==" + params);
        OkHttpUtils.post()
                .url(MyUrl.baseUrl + "/api/bus-material/selectMaterialList")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failure changes neither list nor page, so a later load-more retries
                        // the same page. Only the indicators are stopped.
                        e.printStackTrace();
                        UtilBox.Log("Logs错误==" + e.toString());
                        if (srl != null) {
                            srl.finishRefresh();
                            srl.finishLoadmore();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("Logs商品信息===" + response);
                        // A stale reply returns before touching roles, list or indicators. The
                        // indicators are left to the reply of the latest request.
                        if (seq != requestSeq) {
                            return;
                        }
                        //获取权限
                        BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                        // Roles are read before the code check, so they update even when the code
                        // reports an error.
                        role_store = baseBean.getHasRoleMap().isRole_store();
                        role_cash = baseBean.getHasRoleMap().isRole_cash();
                        adapter.setRole_store(baseBean.getHasRoleMap().isRole_store());
                        adapter.setRole_report(baseBean.getHasRoleMap().isRole_report());
                        if (baseBean.getCode() == 0) {
                            GoodsListBeanNew goodsListBean = new Gson().fromJson(response, GoodsListBeanNew.class);
                            // Example: after pages 1 and 2 are loaded, page is 3. A refresh sets
                            // page to 1, this clears the rows, the 15 new rows are added, and page
                            // becomes 2.
                            if (page == 1) {
                                list.clear();
                            }
                            // An empty first page leaves the list cleared with no toast. An empty
                            // later page shows the all-loaded toast and keeps page as it is.
                            if (goodsListBean.getData().getList().size() > 0) {
                                list.addAll(goodsListBean.getData().getList());
                                page++;
                            } else {
                                if (page > 1) {
                                    ToastUtils.getInstance(mContext).showMessage("已全部加载完毕");
                                }
                            }
                            // A full notify, since the list may have been cleared and refilled in
                            // the same reply.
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
        // Given the same list object, so changes made in getData and delete appear after each
        // notify.
        adapter = new SPXXGoodsAdapter2(R.layout.item_spxx_rv, list, mContext);
        // Only the row body and its delete view report child clicks, and the switch below handles
        // exactly these two ids.
        adapter.addChildClickViewIds(R.id.ll_item_spxx, R.id.tv_delete_item_spxx);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (UtilBox.isFastClick()) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.ll_item_spxx:
                        // canEdit is true only when both counts of the row equal the string "0".
                        // For example, "0" and "3" gives false, and a null count also gives false.
                        startActivity(new Intent(mContext, AddGoodsActivity.class)
                                .putExtra("role_store", role_store)
                                .putExtra("role_cash", role_cash)
                                .putExtra("id", list.get(position).getId())
                                .putExtra("canEdit", "0".equals(list.get(position).getCountBatch()) && "0".equals(list.get(position).getCountPayMent())));
                        break;
                    case R.id.tv_delete_item_spxx:
                        // delete runs from the dialog's click callback with the position that was
                        // tapped. The row is read from the list only at that moment.
                        new DialogCommonTip(mContext, "确定", "确定要删除吗?", new DialogCommonTip.OnDialogClickListener() {
                            @Override
                            public void onDialogClick() {
                                delete(position);
                            }
                        });
                        break;
                }

            }
        });
        rv.setAdapter(adapter);

        // Load-more keeps page, which already points one past the last loaded page. Refresh resets
        // it to 1 so that the reply replaces the list.
        srl.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                getData();
            }


            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; any other action returns false
                // and keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //点击搜索的时候隐藏软键盘
                    UtilBox.hintKeyboard(mContext, etSearch);
                    page = 1;
                    getData();
                    return true;
                }
                return false;
            }
        });

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate, so the bus holds no reference to the destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//处理事件的接口
    public void refreshEventBus(CommonEvent callBack) {
        // Events with other tags are ignored. This tag reloads from page 1 using the current
        // filter and search text.
        if ("RefreshGoodsList".equals(callBack.getTag())) {
            page = 1;
            getData();
        }
    }

    /**
     * Deletes the item at position on the server and removes it locally only if the code is 0. The
     * item itself is kept for the callback, so a reload before the reply removes no other row.
     */
    private void delete(int position) {
        final GoodsListBeanNew.DataBean item = list.get(position);
        Map<String, String> params = new HashMap<>();
        params.put("id", list.get(position).getId());
        UtilBox.Log("删除" + params);
        OkHttpUtils.post()
                .url(MyUrl.baseUrl + "/api/bus-material/deleteMaterial")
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
                        // The server's message is shown whatever the code is, including on
                        // success.
                        ToastUtils.getInstance(mContext).showMessage(baseBean.getMsg());
                        if (baseBean.getCode() == 0) {
                            list.remove(item);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });

    }


    /**
     * Every status tab sets isEnabled, redraws the tabs and reloads from page 1. The add button
     * opens AddGoodsActivity without an id, passing only the role flags.
     */
    @OnClick({R.id.ll_all_goods_list, R.id.ll_kaishou_goods_list, R.id.ll_tingshou_goods_list, R.id.tv_add_goods_list, R.id.tv_goods_list_search})
    public void onViewClicked(View view) {
        if (UtilBox.isFastClick()) {
            return;
        }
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
                        .putExtra("role_store", role_store)
                        .putExtra("role_cash", role_cash));
                break;
            case R.id.tv_goods_list_search:
                UtilBox.hintKeyboard(mContext, etSearch);
                page = 1;
                getData();
                break;

        }
    }

    /**
     * First resets all three tabs to the c_666 color with their underline hidden. Then it
     * highlights the tab matching isEnabled with c_333 and a visible line. Any other value of
     * isEnabled leaves no tab highlighted.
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
