/*
 * Shows a paged list of supplier products loaded from the server, filtered by two search fields,
 * with edit and delete buttons on each row. Every load goes through busTemporaryCategoryRelation,
 * which reads the shared page counter and both search texts. Refresh, search, the EventBus
 * refresh and a delete reset page to 1 before calling it, while load-more calls it unchanged. The
 * response callback clears list on page 1, appends new rows and advances page only when rows
 * arrived. list is the same instance the adapter shows, so every change is followed by
 * notifyDataSetChanged.
 */
package com.belvoro.mxj.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.SupplierGoodsAdapter;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.BaseBean;
import com.belvoro.mxj.bean.CommonEvent;
import com.belvoro.mxj.bean.TemporaryGoodsBean;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.views.DialogCommonTip;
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
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SupplierGoodsActivity extends BaseActivity {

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
    /**
     * Next 1-based page to request. It is incremented only when a response returns at least one
     * row, so a load-more that returns nothing asks for the same page again next time.
     */
    private int page = 1;
    /**
     * Number of the latest list request; replies to older requests are ignored.
     */
    private int requestSeq;
    private SupplierGoodsAdapter adapter;
    /**
     * The adapter receives this exact reference in setAdapter, so rows are changed in place with
     * clear, addAll and remove rather than by assigning a new list.
     */
    private List<TemporaryGoodsBean.DataBean.ListBean.ListBeanX> list = new ArrayList<>();


    @Override
    public int setBaseView() {
        return R.layout.activity_supplier_goods;
    }

    @Override
    public String setTitleText() {
        return "供应商商品管理";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before setAdapter, which uses rv, srl and both search fields.
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy so events stop reaching a destroyed activity.
        EventBus.getDefault().register(this);
        setAdapter();
        busTemporaryCategoryRelation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(CommonEvent callBack) {
        // Events with any other tag are ignored. Resetting page makes the response callback clear
        // the old rows before adding the first page.
        if ("refreshSupplierGoods".equals(callBack.getTag())) {
            page = 1;
            busTemporaryCategoryRelation();
        }
    }

    @OnClick({R.id.tv_add_goods_category, R.id.tv_goods_category_search})
    public void OnClick(View view) {
        // When UtilBox.isFastClick() returns true, the click is dropped and neither branch runs.
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_add_goods_category:
                // Opened with no extras, unlike the edit path below, which passes the row under
                // itemData.
                startActivity(new Intent(mContext, AddSupplierGoodsActivity.class));
                break;
            case R.id.tv_goods_category_search:
                UtilBox.hintKeyboard(this);
                // A new search always starts again from the first page.
                page = 1;
                busTemporaryCategoryRelation();
                break;
        }
    }

    private void setAdapter() {
        adapter = new SupplierGoodsAdapter(R.layout.item_supplier_goods, list);
        // Only these two child views deliver onItemChildClick callbacks.
        adapter.addChildClickViewIds(R.id.btn_item_supplierGoods_edit, R.id.btn_item_supplierGoods_delete);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.btn_item_supplierGoods_edit) {
                    // The cast requires ListBeanX to implement Serializable. The row object is
                    // passed under the key itemData.
                    startActivity(new Intent(mContext, AddSupplierGoodsActivity.class)
                            .putExtra("itemData", (Serializable) list.get(position)));
                } else if (view.getId() == R.id.btn_item_supplierGoods_delete) {
                    // The delete request is sent only after the dialog is confirmed. It uses the
                    // position captured when the row button was tapped.
                    new DialogCommonTip(mContext, "确定", "确定要删除吗?", new DialogCommonTip.OnDialogClickListener() {
                        @Override
                        public void onDialogClick() {
                            del(position);
                        }
                    });
                }
            }
        });
        rv.setAdapter(adapter);
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                busTemporaryCategoryRelation();
            }
        });
        srl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // page is not reset here because it already points to the page after the last one
                // that returned rows.
                busTemporaryCategoryRelation();
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a query. Other actions return false so
                // the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    UtilBox.hintKeyboard(SupplierGoodsActivity.this);
                    page = 1;
                    busTemporaryCategoryRelation();
                    return true;
                }
                return false;
            }
        });
        // Both search texts are sent on every request, whichever field triggered it.
        etGoodsCategorySearchGoods.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    UtilBox.hintKeyboard(SupplierGoodsActivity.this);
                    page = 1;
                    busTemporaryCategoryRelation();
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * 供应商商品列表
     */
    private void busTemporaryCategoryRelation() {
        // Example: supplier field "abc", product field empty, page 2 gives supplierName=abc,
        // productName="", pageSize=15, pageNum=2. An empty field is still sent as an empty string.
        Map<String, String> params = new HashMap<>();
        params.put("supplierName", etSearch.getText().toString().trim());
        params.put("productName", etGoodsCategorySearchGoods.getText().toString().trim());
        params.put("pageSize", "15");
        params.put("pageNum", page + "");
        final int seq = ++requestSeq;
        UtilBox.Log("供应商商品管理" + params);
        OkHttpUtils.post()
                .url(MyUrl.baseUrl + "/api/purchaseSupplierProduct/pageList")
                .params(params)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        UtilBox.Log("供应商商品管理" + e.toString());
                        e.printStackTrace();
                        // srl is null-checked because unbinding clears it, and the reply can
                        // arrive after that. Both finish calls run because the request may have
                        // come from either a refresh or a load-more.
                        if (srl != null) {
                            srl.finishRefresh();
                            srl.finishLoadmore();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (srl != null) {
                            srl.finishRefresh();
                            srl.finishLoadmore();
                        }
                        // A reply to a request that a newer one has replaced is ignored.
                        if (seq != requestSeq) {
                            return;
                        }
                        UtilBox.Log("供应商商品管理" + response);
                        TemporaryGoodsBean bean = new Gson().fromJson(response, TemporaryGoodsBean.class);
                        if (bean.getCode() == 0) {
                            // Page 1 means a fresh query, so earlier rows are dropped before the
                            // new ones are added.
                            if (page == 1) {
                                list.clear();
                            }
                            // Example: at page 3, a reply with 15 rows appends them and sets page
                            // to 4. A reply with 0 rows leaves list and page unchanged, but the
                            // adapter is still notified.
                            if (bean.getData().getList().getList().size() > 0) {
                                list.addAll(bean.getData().getList().getList());
                                page++;
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            // On a non-zero code, the server message is shown and both list and
                            // page stay as they were.
                            ToastUtils.getInstance(mContext).showMessage(bean.getMsg());
                        }
                    }
                });
    }

    private void del(int position) {
        HashMap params = new HashMap<>();
        // The server identifies the row to delete by its id, taken from the row at the tapped
        // position.
        final TemporaryGoodsBean.DataBean.ListBean.ListBeanX item = list.get(position);
        params.put("id", item.getId());
        UtilBox.Log("删除" + params);
        OkHttpUtils.post()
                .url(MyUrl.baseUrl + "/api/purchaseSupplierProduct/delete")
                .params(params)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The error toast is skipped for calls that were cancelled.
                        if (!call.isCanceled()) {
                            UtilBox.TER(mContext);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("删除" + response);
                        BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                        if (baseBean.getCode() == 0) {
                            // On success the row is removed locally, then the list reloads from
                            // page 1, as the server's later rows have shifted back by one.
                            list.remove(item);
                            adapter.notifyDataSetChanged();
                            page = 1;
                            busTemporaryCategoryRelation();
                        }
                    }
                });
    }

}
