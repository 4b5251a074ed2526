/*
 * Manages a paged, searchable list of temporary goods category relations. It posts the
 * category-name and product-name search text to /api/busTemporaryCategoryRelation/pageList and
 * parses the JSON reply with Gson. Every way of starting a new search resets page to 1 before
 * calling busTemporaryCategoryRelation: the search button, the keyboard search action in either
 * field, pull-to-refresh and a "refreshTemporaryGoods" EventBus event. Load-more keeps the current
 * page. Row buttons open the edit screen, a confirm-then-delete dialog, or a spec dialog for that
 * row.
 */
package com.belvoro.mxj.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.TemporaryGoodsAdapter;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.BaseBean;
import com.belvoro.mxj.bean.CommonEvent;
import com.belvoro.mxj.bean.TemporaryGoodsBean;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.views.DialogCommonTip;
import com.belvoro.mxj.views.DialogLSGoodsSpec;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * describe：临时商品管理
 */
public class TemporaryGoodsActivity extends BaseActivity {

    @BindView(R.id.rv_goods_category)
    RecyclerView rv;
    @BindView(R.id.srl_goods_category)
    SmartRefreshLayout srl;
    @BindView(R.id.et_goods_category_search)
    EditText etSearch;
    @BindView(R.id.et_goods_category_searchGoods)
    EditText etGoodsCategorySearchGoods;
    @BindView(R.id.tv_add_goods_category)
    TextView tvAddGoodsCategory;


    @Override
    public int setBaseView() {
        return R.layout.activity_temporary_goods;
    }

    @Override
    public String setTitleText() {
        return "临时商品管理";
    }

    private TemporaryGoodsAdapter adapter;
    /**
     * Shared with the adapter; it holds every page loaded so far, in page order.
     */
    private List<TemporaryGoodsBean.DataBean.ListBean.ListBeanX> list = new ArrayList<>();
    /**
     * The next page to ask for, advanced only after a successful non-empty page.
     */
    private int page = 1;
    /**
     * Counts list requests; only the reply to the latest one is applied.
     */
    private int listRequestSeq = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy. Without the register, refreshEventBus never
        // receives events; without the unregister, the bus keeps a reference to the destroyed
        // activity.
        EventBus.getDefault().register(this);

        setAdapter();
        // Initial load: page is still 1 and both search fields are empty at this point.
        busTemporaryCategoryRelation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(CommonEvent callBack) {
        // Only this tag reloads from page 1; CommonEvent posts with any other tag are ignored.
        if ("refreshTemporaryGoods".equals(callBack.getTag())) {
            page = 1;
            busTemporaryCategoryRelation();
        }
    }

    @OnClick({R.id.tv_add_goods_category, R.id.tv_goods_category_search})
    public void OnClick(View v) {
        // Clicks that UtilBox.isFastClick() flags are dropped before any action runs.
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_add_goods_category:
                // The add screen is opened without an itemData extra; the edit path passes one.
                startActivity(new Intent(mContext,AddTemporaryGoodsActivity.class));
                break;
            case R.id.tv_goods_category_search:
                // Hides the keyboard, then restarts from page 1 using the current text of both
                // search fields.
                UtilBox.hintKeyboard(this);
                page = 1;
                busTemporaryCategoryRelation();
                break;
        }
    }


    private void setAdapter() {
        adapter = new TemporaryGoodsAdapter(R.layout.item_temporary_goods, list);
        // Only these three child ids reach the listener below.
        adapter.addChildClickViewIds(R.id.btn_item_temporaryGoods_edit, R.id.btn_item_temporaryGoods_delete, R.id.btn_item_temporaryGoods_spec);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

                if (view.getId() == R.id.btn_item_temporaryGoods_edit) {
                    // The row is cast to Serializable for the extra, so its bean type must
                    // implement Serializable or the cast throws.
                    startActivity(new Intent(mContext, AddTemporaryGoodsActivity.class).putExtra("itemData", (Serializable) list.get(position)));
                } else if (view.getId() == R.id.btn_item_temporaryGoods_delete) {
                    // Deletion runs only from the dialog's confirm callback, using the position
                    // captured when the row was clicked.
                    new DialogCommonTip(mContext,"确定","确定要删除吗?", new DialogCommonTip.OnDialogClickListener() {
                        @Override
                        public void onDialogClick() {
                            del(position);
                        }
                    });
                } else if (view.getId() == R.id.btn_item_temporaryGoods_spec) {
                    // The spec dialog receives the row's id and its rukuUnit.
                    new DialogLSGoodsSpec(mContext,list.get(position).getId(),list.get(position).getRukuUnit());
                }
            }
        });
        rv.setAdapter(adapter);
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                busTemporaryCategoryRelation();
            }
        });
        srl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshlayout) {
                // There is no reset here, so it asks for the page after the last non-empty one.
                busTemporaryCategoryRelation();
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed and returns true; other actions return
                // false, so the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    UtilBox.hintKeyboard(TemporaryGoodsActivity.this);
                    page = 1;
                    busTemporaryCategoryRelation();
                    return true;
                }
                return false;
            }
        });
        // Handled the same way as the category field, and the search sends both fields whichever
        // box started it.
        etGoodsCategorySearchGoods.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    UtilBox.hintKeyboard(TemporaryGoodsActivity.this);
                    page = 1;
                    busTemporaryCategoryRelation();
                    return true;
                }
                return false;
            }
        });
    }


    /**
     * Sends both trimmed fields with pageSize 15 and the current page, then merges the reply into
     * list. For example, after a refresh, page 1 returns 15 rows, so list holds 15 and page
     * becomes 2; if the next load-more then returns 7 rows, list holds 22 and page becomes 3.
     */
    private void busTemporaryCategoryRelation() {
        HashMap<String, String> map = new HashMap<>();
        map.put("categoryName", etSearch.getText().toString().trim());
        map.put("productName", etGoodsCategorySearchGoods.getText().toString().trim());
        map.put("pageSize", "15");
        map.put("pageNum", page + "");
        final int seq = ++listRequestSeq;
        UtilBox.Log("临时商品分类对应关系" + map);
        OkHttpUtils.post()
                .url(MyUrl.baseUrl + "/api/busTemporaryCategoryRelation/pageList")
                .params(map)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        UtilBox.Log("临时商品分类对应关系" + e.toString());
                        e.printStackTrace();
                        // A failed request leaves list and page unchanged and only stops the
                        // spinners.
                        if (null != srl) {
                            srl.finishRefresh();
                            srl.finishLoadmore();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (seq != listRequestSeq) {
                            return;
                        }
                        // The spinners are stopped before parsing, so they finish even when the
                        // body carries a nonzero code.
                        if (null != srl) {
                            srl.finishRefresh();
                            srl.finishLoadmore();
                        }
                        UtilBox.Log("临时商品分类对应关系" + response);
                        Gson gson = new Gson();
                        TemporaryGoodsBean bean = gson.fromJson(response, TemporaryGoodsBean.class);
                        // A code of 0 is treated as success; any other code shows msg as a toast
                        // and keeps the current rows.
                        if (bean.getCode() == 0) {
                            if (page == 1) {
                                list.clear();
                            }
                            // An empty page leaves page unchanged. On page 1 the list has already
                            // been cleared, so the screen ends up empty.
                            if (bean.getData().getList().getList().size() > 0) {
                                list.addAll(bean.getData().getList().getList());
                                page++;
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.getInstance(mContext).showMessage(bean.getMsg());
                        }
                    }
                });
    }


    /**
     * Posts the row's id to the delete endpoint. The same row object is removed locally in the
     * reply, without reloading.
     */
    private void del(int position) {
        final TemporaryGoodsBean.DataBean.ListBean.ListBeanX item = list.get(position);
        HashMap map = new HashMap<>();
        map.put("id", item.getId());
        UtilBox.Log("删除" + map);
        OkHttpUtils.post().url(MyUrl.baseUrl + "/api/busTemporaryCategoryRelation/delete")
                .params(map)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Cancelled calls report nothing; other failures are passed to
                        // UtilBox.TER.
                        if (!call.isCanceled()) {
                            UtilBox.TER(mContext);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("删除" + response);
                        Gson gson = new Gson();
                        BaseBean bean = gson.fromJson(response, BaseBean.class);
                        // Only a code of 0 removes the row; other codes leave list untouched and
                        // show no message.
                        if (bean.getCode() == 0) {
                            list.remove(item);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }
}
