/*
 * Shows a paged, searchable list of suppliers and lets the user add, edit or delete one, or open
 * its bill or salesperson screen. onCreate binds the views, builds the adapter and listeners, then
 * loads the first page. Pull-to-refresh, the keyboard search action, the search button and a
 * successful save or delete all reset page to 1 and call getData, while load-more calls getData
 * with the current page. getData posts the page and search text to the list endpoint, and its
 * response either replaces or extends the shared list and advances page. The adapter renders that
 * same list, so row clicks read their supplier from it by position.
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
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.belvoro.mxj.R;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.BaseBean;
import com.belvoro.mxj.bean.SupplierBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.ui.khgl.CustomerYwInfoActivity;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.views.DialogAddSupplier;
import com.belvoro.mxj.views.DialogCommonTip;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 供应商管理
 */
public class SupplierActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate through SupplierActivity_ViewBinding; these fields
     * are null before binding and after unbind.
     */
    @BindView(R.id.rv_supplier)
    RecyclerView rv;
    @BindView(R.id.srl_supplier)
    SmartRefreshLayout srl;
    /*搜索数据*/
    @BindView(R.id.et_supplier_search)
    EditText etSearch;
    @BindView(R.id.ll_supplier_search)
    LinearLayout llSupplierSearch;
    @BindView(R.id.tv_supplier_txt1)
    TextView tvSupplierTxt1;
    @BindView(R.id.tv_supplier_txt2)
    TextView tvSupplierTxt2;
    @BindView(R.id.tv_add_supplier)
    TextView tvAddSupplier;

    /**
     * Built in setAdapter and rendering list directly, so changes to list appear only after
     * notifyDataSetChanged.
     */
    private BaseQuickAdapter adapter;
    /**
     * Rows currently shown; getData clears it for page 1 and appends later pages, and the
     * child-click handler reads rows from it by adapter position.
     */
    private List<SupplierBean.DataBean.ListBean.ListBeanX> list = new ArrayList<>();
    /**
     * Next page to request. A value of 1 means the next response replaces the list, and each
     * non-empty response increments it. Example: after the first 20 rows arrive page is 2, so
     * load-more asks for pageNum 2; an empty page leaves it unchanged.
     */
    private int page = 1;
    /**
     * Incremented for each list request; only the response of the latest request is applied.
     */
    private int requestSeq = 0;

    @Override
    public int setBaseView() {
        return R.layout.activity_supplier;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setAdapter, which dereferences rv, srl and etSearch that the binding
        // fills in.
        ButterKnife.bind(this);

        setAdapter();
        getData();
    }

    private void setAdapter() {
        adapter = new BaseQuickAdapter<SupplierBean.DataBean.ListBean.ListBeanX, BaseViewHolder>(R.layout.item_supplier, list) {

            @Override
            protected void convert(BaseViewHolder holder, SupplierBean.DataBean.ListBean.ListBeanX item) {
                // Numbers rows from 1 by their adapter position, so the third row shows 3.
                holder.setText(R.id.tv_item_supplier_code, "" + (holder.getBindingAdapterPosition() + 1)); //序号
                holder.setText(R.id.tv_item_supplier_name, item.getName()); //供应商名
                // The salesperson button is hidden unless the stored flag isShowYWLB is true; the
                // flag is reread each time a row is bound.
                holder.setText(R.id.tv_item_supplier_onum, item.getOnum())
                        .setGone(R.id.btn_item_supplier_yw,
                                !SharedPreferenceUtil.getBooleanData("isShowYWLB"));
            }
        };
        // Only these four ids reach the child-click listener below; other taps inside a row are
        // not routed to it.
        adapter.addChildClickViewIds(R.id.btn_item_supplier_edit, R.id.btn_item_supplier_delete, R.id.btn_item_supplier_order, R.id.btn_item_supplier_yw);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.btn_item_supplier_edit) { //编辑
                    // The dialog is prefilled with the row's name, account, an empty third field
                    // and onum; on confirm the row's current name and account are appended as
                    // result[4] and result[5], which addOredit sends as the old values.
                    new DialogAddSupplier(mContext, "编辑供应商",
                            new DialogAddSupplier.OnStringClickListener() {
                                @Override
                                public void onStringClick(String... result) {
                                    addOredit("edit", list.get(position).getId(), result[0], result[1], result[2], result[3],
                                            list.get(position).getName(), list.get(position).getAccount());
                                }
                            }, list.get(position).getName(),
                            list.get(position).getAccount(),
                            "",
                            list.get(position).getOnum());
                } else if (view.getId() == R.id.btn_item_supplier_delete) { //删除
                    String supplierId = list.get(position).getId();
                    new DialogCommonTip(mContext, "确定", "确定删除该供应商?",
                            new DialogCommonTip.OnDialogClickListener() {
                                @Override
                                public void onDialogClick() {
                                    // The id is captured when the button is clicked, so a reload
                                    // before confirming still deletes the chosen supplier.
                                    delete(supplierId);
                                }
                            });
                } else if (view.getId() == R.id.btn_item_supplier_order) { //账单
                    // The bill screen receives the supplier id and name as extras.
                    startActivity(new Intent(mContext, SupplierBillActivity.class)
                            .putExtra("id", list.get(position).getId())
                            .putExtra("name", list.get(position).getName()));
                } else if (view.getId() == R.id.btn_item_supplier_yw) { //业务员
                    // Reuses the customer salesperson screen: the supplier id and name go under
                    // the khid and khname keys, and whereFrom marks the supplier list as the
                    // caller.
                    startActivity(new Intent(mContext, CustomerYwInfoActivity.class)
                            .putExtra("khid", list.get(position).getId())
                            .putExtra("khname", list.get(position).getName())
                            .putExtra("whereFrom", "supplier"));
                }
            }
        });
        rv.setAdapter(adapter);
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarting at page 1 makes the response replace the list instead of appending to
                // it.
                page = 1;
                getData();
            }
        });
        srl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more keeps the current page, which already points past the last page
                // received.
                getData();
            }
        });
        /*搜索*/
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is handled; returning false leaves other actions
                // to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    UtilBox.hintKeyboard(mContext, etSearch);
                    page = 1;
                    getData();

                    return true;
                }
                return false;
            }
        });
    }

    private void getData() {
        // Each call takes a new sequence number. The response is later compared with requestSeq,
        // so a slower earlier request cannot overwrite a newer one, for example a page-2 load
        // still in flight when the user searches.
        final int seq = ++requestSeq;
        Map<String, String> map = new HashMap<>();
        // Fixed page size of 20; pageNum is read from page when the request is sent, and name is
        // the trimmed search text.
        map.put("pageSize", "20");
        map.put("pageNum", page + "");
        map.put("name", etSearch.getText().toString().trim());
        // Tagged with the context, so OkHttpUtils can cancel these requests by that tag.
        OkHttpUtils.post().url(MyUrl.baseUrl + "/api/purchaseSupplier/pageList")
                .params(map)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        // Stops both indicators whichever gesture started the request; srl is
                        // null-checked because a callback can arrive after unbind has cleared the
                        // bound fields.
                        if (srl != null) {
                            srl.finishRefresh();
                            srl.finishLoadmore();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Drops responses from superseded requests before they touch list or page.
                        if (seq != requestSeq) return;
                        SupplierBean bean = new Gson().fromJson(response, SupplierBean.class);
                        if (bean.getCode() == 0) {
                            // page is read at response time. Every place that resets page also
                            // calls getData, so a response that passes the sequence check still
                            // sees the page it was requested with.
                            if (page == 1) list.clear();

                            // A non-empty page is appended and advances page. An empty page leaves
                            // page as it is, so load-more asks for the same number again. The
                            // toast appears only past page 1, so an empty first page stays silent.
                            if (bean.getData().getList().getList().size() > 0) {
                                list.addAll(bean.getData().getList().getList());
                                page++;
                            } else {
                                if (page > 1)
                                    ToastUtils.getInstance(mContext).showMessage("已全部加载完毕~");
                            }
                            // Refreshes the whole list, covering both the cleared-and-refilled and
                            // the appended case.
                            adapter.notifyDataSetChanged();
                        } else {
                            // A nonzero code leaves list and page untouched and shows the server
                            // message.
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
     * Posts the id captured when the delete button was tapped. The server message is shown for any
     * parsed response, and on code 0 the list reloads from page 1 so numbering and paging restart.
     */
    private void delete(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        OkHttpUtils.post().url(MyUrl.baseUrl + "/api/purchaseSupplier/delete")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                        ToastUtils.getInstance(mContext).showMessage(bean.getMsg());
                        if (bean.getCode() == 0) {
                            page = 1;
                            getData();
                        }
                    }
                });
    }

    @Override
    public String setTitleText() {
        return "供应商管理";
    }

    /**
     * Both buttons reach this method through the binding's debouncing listeners, and isFastClick
     * filters repeated taps again.
     */
    @OnClick({R.id.tv_add_supplier, R.id.tv_supplier_search})
    public void onViewClicked(View view) {
        if (UtilBox.isFastClick()) return; //防重点
        switch (view.getId()) {
            case R.id.tv_add_supplier:
                // The add dialog starts empty with onum 0. Its four results become name, account,
                // password and onum in addOredit, with an empty id.
                new DialogAddSupplier(mContext, "新增供应商", new DialogAddSupplier.OnStringClickListener() {
                    @Override
                    public void onStringClick(String... result) {
                        addOredit("add", "", result[0], result[1], result[2], result[3]);
                    }
                }, "", "", "", "0");
                break;
            case R.id.tv_supplier_search:
                // Hides the keyboard, then restarts from page 1 with the current search text, the
                // same as the keyboard search action.
                UtilBox.hintKeyboard(this);
                page = 1;
                getData();
                break;
        }
    }

    /**
     * Adding and editing share one save endpoint, and result[0] to result[3] are name, account,
     * password and onum. In edit mode the id is also sent, with result[4] and result[5] as nameOld
     * and accountOld. An edit call must therefore pass six values, while an add call passes four.
     */
    private void addOredit(String addedit, String id, String... result) {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/purchaseSupplier/save");
        if ("edit".equals(addedit)) {
            okhttp.putParams("id", id);
            okhttp.putParams("nameOld", result[4]);
            okhttp.putParams("accountOld", result[5]);
        }
        okhttp.putParams("name", result[0]);
        okhttp.putParams("account", result[1]);
        okhttp.putParams("password", result[2]);
        okhttp.putParams("onum", result[3]);
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccess(EmptyBean data) {
                // The base onSuccess runs before the list reloads from page 1.
                super.onSuccess(data);
                page = 1;
                getData();
            }
        });
        okhttp.Execute();
    }
}
