/*
 * Shows a paged, searchable list of goods categories for the stored company and lets the user add,
 * edit or delete them. getData posts the company id, the trimmed search text, a page size of 20
 * and the current page, then replaces or extends the shared list that the adapter renders. The
 * page field is the shared cursor: search, pull-to-refresh, a successful delete and the
 * refreshGoodsCategory event all reset it to 1, and it advances only when a page comes back
 * non-empty. Adding and editing open GoodsCategoryEditActivity, which posts that event on success
 * so this screen reloads from page 1. Registering with EventBus in onCreate is paired with
 * unregistering in onDestroy.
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
import com.belvoro.mxj.adapter.GoodsCategoryAdapter;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.BaseBean;
import com.belvoro.mxj.bean.CommonEvent;
import com.belvoro.mxj.bean.GoodsCategoryBean;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.views.DialogCommonTip;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsCategoryActivity extends BaseActivity {
    @BindView(R.id.rv_goods_category)
    RecyclerView rv;
    @BindView(R.id.srl_goods_category)
    SmartRefreshLayout srl;
    @BindView(R.id.et_goods_category_search)
    EditText etSearch;

    private GoodsCategoryAdapter adapter;
    /**
     * The activity changes this list in place and then calls notifyDataSetChanged; it is never
     * reassigned, because the adapter was built with this instance.
     */
    private List<GoodsCategoryBean.DataBean.ListBean> list=new ArrayList<>();
    /**
     * Next page number to request, starting at 1. Example: the first load asks for page 1, gets 20
     * rows and moves page to 2, so load-more asks for page 2.
     */
    private int page=1;
    /** Number of the latest list request; replies to older requests are dropped. */
    private int requestSeq=0;

    @Override
    public int setBaseView() {
        return R.layout.activity_goods_category;
    }

    @Override
    public String setTitleText() {
        return "商品分类管理";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // The keyboard's search action resets to page 1 so the results replace the list instead of
        // being appended. It returns true to consume that action, and false for every other
        // action.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    UtilBox.hintKeyboard(GoodsCategoryActivity.this);
                    page=1;
                    getData();
                    return true;
                }
                return false;
            }
        });
        // The adapter is created before the first request so it exists when the response calls
        // notifyDataSetChanged.
        setAdapter();
        getData();
    }

    @Override
    public void onDestroy() {
        // Unregistering matches the register call in onCreate, so EventBus no longer delivers
        // events to this finished activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);//解除注册
    }
    @Subscribe(threadMode = ThreadMode.MAIN)//定义方法接收事件
    public void refreshEventBus(CommonEvent callBack) {
        // Only the refreshGoodsCategory tag reloads the list; other CommonEvent tags are ignored.
        // Resetting page first makes the reload replace the list.
        if ("refreshGoodsCategory".equals(callBack.getTag())) {
            page=1;getData();
        }
    }

    private void setAdapter() {
        adapter = new GoodsCategoryAdapter(R.layout.item_goods_category, list);
        // Both row buttons must be registered as child click views before the child click listener
        // below receives their taps.
        adapter.addChildClickViewIds(R.id.btn_item_goods_category_edit,R.id.btn_item_goods_category_delete);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.btn_item_goods_category_edit) {
                    // Passes the tapped row's name, onum and id. The non-empty id puts the edit
                    // screen into edit mode and shows its delete button.
                    startActivity(new Intent(mContext, GoodsCategoryEditActivity.class)
                            .putExtra("name",list.get(position).getName())
                            .putExtra("onum",list.get(position).getOnum())
                            .putExtra("id",list.get(position).getId()));
                } else if (view.getId() == R.id.btn_item_goods_category_delete) {//删除
                    // Deletion runs only after the user confirms in the dialog, using the id of
                    // the row at that position when confirmation happens.
                    new DialogCommonTip(mContext, "确定", "该分类删除后，之前报单商品使用分类筛选时将筛选不到，删除分类后，临时商品对应关系中已存在的对应关系将会一并删除，请确定是否删除该分类?", new DialogCommonTip.OnDialogClickListener() {
                        @Override
                        public void onDialogClick() {
                            delete(list.get(position).getId());
                        }
                    });
                }
            }
        });

        rv.setAdapter(adapter);

        // Pull-to-refresh starts again from page 1. Load-more below keeps page as it is, because
        // page already points at the next unread page.
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page=1;getData();
            }
        });
        srl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshlayout) {
                getData();
            }
        });
    }
    /**
     * Builds the form parameters from the current search text and page. pageNum is page turned
     * into a string, for example "3".
     */
    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("companyId",SharedPreferenceUtil.getStringData("companyId"));
        map.put("name",    etSearch.getText().toString().trim());
        map.put("pageSize",    "20");
        map.put("pageNum",    page + "");
        final int seq = ++requestSeq;

        UtilBox.Log("商品分类入参==" + map);
        PostFormBuilder builder = OkHttpUtils
                .post()
                .url(MyUrl.baseUrl + "/api/bus-material-category/list");

        builder
                .params(map)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        UtilBox.Log("商品分类错误==" + e.toString());
                        // The null check covers a response that arrives after the bound views have
                        // been cleared. Both finish calls are made because the request does not
                        // record whether refresh or load-more started it.
                        if (srl != null) {
                            srl.finishRefresh();
                            srl.finishLoadmore();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("商品分类===" + response);
                        if (seq != requestSeq) return;
                        GoodsCategoryBean bean = new Gson().fromJson(response, GoodsCategoryBean.class);
                        // A code of 0 means success. Any other code shows the server message and
                        // leaves the list as it was.
                        if (bean.getCode() == 0) {
                            // The list is cleared only for page 1, so a first page replaces the
                            // old rows and later pages are appended.
                            if (page == 1) list.clear();
                            if (bean.getData().getList().size() > 0) {
                                list.addAll(bean.getData().getList());
                                page++;
                            } else {
                                // An empty first page just leaves the list empty. An empty later
                                // page shows the "all loaded" toast. Example: with 45 categories,
                                // pages 1 to 3 return 20, 20 and 5 rows and page becomes 4; the
                                // next load-more returns nothing, page stays 4 and the toast
                                // appears.
                                if (page > 1) {
                                    ToastUtils.getInstance(mContext).showMessage("已全部加载完毕~");
                                }
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.getInstance(mContext).showMessage(bean.getMsg());
                        }
                        if (srl != null) {
                            srl.finishRefresh();
                            srl.finishLoadmore();
                        }
                    }
                });
    }
    /**
     * Posts only the category id. The server message is shown whatever the outcome, and only a
     * code of 0 reloads the list from page 1. Network errors are only logged.
     */
    private void delete(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id",id);
        UtilBox.Log("Logs入参==" + map);
        PostFormBuilder builder = OkHttpUtils
                .post()
                .url(MyUrl.baseUrl + "/api/bus-material-category/delete");
        builder
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        UtilBox.Log("Logs错误==" + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("Logs删除===" + response);
                        BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                        ToastUtils.getInstance(mContext).showMessage(bean.getMsg());
                        if (bean.getCode() == 0) {
                            page=1;getData();
                        }
                    }
                });
    }

    @OnClick({R.id.tv_add_goods_category,R.id.tv_goods_category_search})
    public void onViewClicked(View view) {
        // Rapid repeat taps are dropped here before any request or navigation starts.
        if (UtilBox.isFastClick()) return;
        switch (view.getId()) {
            case R.id.tv_goods_category_search:
                UtilBox.hintKeyboard(GoodsCategoryActivity.this);
                page=1;
                getData();
                break;
            case R.id.tv_add_goods_category:
                // No extras are passed, so the edit screen finds no id and behaves as an add form.
                goToActivity(GoodsCategoryEditActivity.class);
                break;
        }
    }
}
