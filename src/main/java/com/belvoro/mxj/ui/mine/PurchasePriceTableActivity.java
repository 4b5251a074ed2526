/*
 * Lists purchase price tables from the server, page by page, in a pull-to-refresh RecyclerView,
 * and lets the user search, add, edit, copy, delete and share them. Every load goes through
 * getData, which reads and updates the shared page counter and list. A page-1 response replaces
 * the list, while each non-empty page appends its rows and advances page, so the next load-more
 * asks for the following page. Search, refresh, the search button, a successful delete and a
 * matching EventBus event all reset page to 1 before calling getData. The adapter holds the same
 * list instance, so rows are changed in place and then the adapter is notified.
 */
package com.belvoro.mxj.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.QuotationSheetAdapter;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.CommonEvent;
import com.belvoro.mxj.bean.QuotationSheetBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.JsonResult;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnDialogClickListener;
import com.belvoro.mxj.views.CommonTipsDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 * 采购报价单
 * */
public class PurchasePriceTableActivity extends BaseActivity {
    @BindView(R.id.et_bjb_search)
    EditText etBjbSearch;
    @BindView(R.id.rv_bjb)
    RecyclerView rvBjb;
    @BindView(R.id.srl_bjb)
    SmartRefreshLayout srlBjb;
    @BindView(R.id.tv_bjb_share)
    TextView tvBjbShare;

    /**
     * Built in setAdapter over the list field itself, so changes made to list appear after
     * notifyDataSetChanged.
     */
    private QuotationSheetAdapter adapter;
    /**
     * Next page number to request. 1 means the next successful response replaces the list, and
     * each non-empty response raises it by one.
     */
    private int page = 1;
    /**
     * Search term sent with every page request; it is re-read from the EditText only when page is
     * 1.
     */
    private String searchName = "";
    /**
     * Rows shown in the RecyclerView, shared with the adapter. It is cleared only when a page-1
     * response succeeds, so the old rows stay visible while a reload is in flight.
     */
    private List<QuotationSheetBean.ListBean.ListBeanX> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding comes first because setAdapter and getData both use the bound view fields.
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; without this call, refreshBus receives no
        // events.
        EventBus.getDefault().register(this);

        // The top share view is hidden; sharing is reached only through each row's share button.
        tvBjbShare.setVisibility(View.GONE);

        // The adapter and listeners are set before the first request, so its response has an
        // adapter to notify.
        setAdapter();
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshBus(CommonEvent callBack) {
        // Only events tagged RefreshCGBJBList trigger a reload, and any other CommonEvent is
        // ignored; the reload starts from page 1 and so re-reads the search box.
        if (callBack.getTag().equals("RefreshCGBJBList")) {
            page = 1;
            getData();
        }
    }

    /**
     * Fetches one page of 10 rows filtered by the search text taken for page 1, using the current
     * value of page.
     */
    private void getData() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/purproposal/PurProposallist");
        // The search term is captured when the first page is requested, so load-more keeps
        // using the same query.
        if (page == 1)
            searchName = etBjbSearch.getText().toString().trim();
        // Example: after two non-empty pages, page is 3, so a load-more sends pageNum 3 with the
        // name captured at page 1.
        commonOkhttp.putParams("name", searchName);
        commonOkhttp.putParams("pageNum", page + "");
        commonOkhttp.putParams("pageSize", "10");
        commonOkhttp.putCallback(new MyGenericsCallback<QuotationSheetBean>(this) {
            @Override
            public void onSuccess(QuotationSheetBean data) {
                super.onSuccess(data);
                // Clearing here, rather than before the request, keeps the old rows on screen if
                // the call fails.
                if (page == 1) {
                    list.clear();
                }
                // page advances only when rows come back. If page 2 is empty, page stays 2, so a
                // later load-more asks for page 2 again, and showNoData receives 2.
                if (data.getList().getList().size() > 0) {
                    list.addAll(data.getList().getList());
                    page++;
                } else {
                    commonOkhttp.showNoData(mContext, page);
                }
                adapter.notifyDataSetChanged();
                // Both finish calls run whichever gesture started the load. srlBjb is null-checked
                // because the bindings may have been cleared before the response arrives.
                if (srlBjb != null) {
                    srlBjb.finishLoadmore();
                    srlBjb.finishRefresh();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure, page and list are left as they were, so a retry repeats the same
                // request; only the refresh indicators are stopped.
                super.onError(call, e, id);
                if (srlBjb != null) {
                    srlBjb.finishLoadmore();
                    srlBjb.finishRefresh();
                }
            }

            @Override
            public void onOther(JsonResult<QuotationSheetBean> data) {
                // For a result passed to onOther, the list and page also stay unchanged, and only
                // the indicators are stopped.
                super.onOther(data);
                if (srlBjb != null) {
                    srlBjb.finishLoadmore();
                    srlBjb.finishRefresh();
                }
            }
        });
        commonOkhttp.Execute();
    }

    private void setAdapter() {
        adapter = new QuotationSheetAdapter(R.layout.item_bjb_list, list);
        // Only these four child views report clicks to the listener below.
        adapter.addChildClickViewIds(R.id.item_tv_bjb_bj, R.id.item_tv_bjb_share, R.id.item_tv_bjb_copy, R.id.item_tv_bjb_delete);
        rvBjb.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // position indexes list directly, which matches the adapter because both use the
                // same list.
                switch (view.getId()) {
                    case R.id.item_tv_bjb_bj:
                        // Edit opens the edit screen with only the row's id.
                        startActivity(new Intent(mContext, PurchasePriceTableEditActivity.class).putExtra("id", list.get(position).getId()));
                        break;
                    case R.id.item_tv_bjb_copy:
                        // Copy reuses the add screen in add mode but passes this row's id, whereas
                        // the add button passes an empty id.
                        startActivity(new Intent(mContext, PurchasePriceTableAddActivity.class).putExtra("id", list.get(position).getId()).putExtra("type", "add"));
                        break;
                    case R.id.item_tv_bjb_delete:
                        final String deleteId = list.get(position).getId();
                        new CommonTipsDialog(mContext, "是否确认删除此报价表?", "确认", new OnDialogClickListener() {
                            @Override
                            public void onDialogClick(View view1) {
                                // The table id is captured when the dialog opens, since the list
                                // may reload before the user confirms.
                                delete(deleteId);
                            }
                        });
                        break;
                    case R.id.item_tv_bjb_share:
                        // Sharing first asks the server for an image of this row's table.
                        getShareImg(list.get(position).getId());
                        break;
                    default:
                        break;
                }
            }
        });

        // Load-more reuses the current page and search term. Refresh resets page to 1, which also
        // re-reads the search box.
        srlBjb.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshlayout) {
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                getData();
            }
        });

        etBjbSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard search action is consumed; returning false lets every other
                // action keep its default behaviour.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page = 1;
                    getData();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops events from reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_quotationsheet;
    }

    @Override
    public String setTitleText() {
        return "采购价格表";
    }

    @OnClick({R.id.tv_bjb_search, R.id.tv_bjb_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_bjb_add:
                // A brand-new table: the empty id together with type add tells it apart from the
                // copy case.
                startActivity(new Intent(mContext, PurchasePriceTableAddActivity.class).putExtra("id", "").putExtra("type", "add"));
                break;
            case R.id.tv_bjb_search:
                // Same reset as the keyboard search action, so the search box is re-read.
                page = 1;
                getData();
                break;
            default:
                break;
        }
    }

    /**
     * Deletes the table with this id on the server; the local list changes only after the server
     * reports success.
     */
    private void delete(String id) {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/purproposal/delete");
        okhttp.putParams("id", id);
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                ToastUtils.getInstance(mContext).showMessage("删除成功");
                // The row with the deleted id is removed locally at once, then the list reloads
                // from page 1 so page numbering matches the server again.
                for (int i = 0; i < list.size(); i++) {
                    // TextUtils.equals compares the ids by value, and the loop stops at the first
                    // match, so at most one row is removed.
                    if (TextUtils.equals(id, list.get(i).getId())) {
                        list.remove(i);
                        break;
                    }
                }
                adapter.notifyDataSetChanged();
                page = 1;
                getData();
            }
        });
        okhttp.Execute();
    }

    /**
     * Requests a rendered image of the table with this id and shares it to WeChat.
     */
    private void getShareImg(String saleId) {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/companypc/purproposal/toImage-d");
        okhttp.putParams("id", saleId);
        okhttp.putCallback(new MyGenericsCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // The returned string is appended to baseUrl to form the image URL.
                String s = MyUrl.baseUrl + data;
                // If WeChat is not installed, only a message is shown and nothing is shared.
                if (UtilBox.isInstallWeChat(mContext)) {
                    UMImage image = new UMImage(PurchasePriceTableActivity.this, s);
                    new ShareAction(PurchasePriceTableActivity.this)
                            .withMedia(image).setPlatform(SHARE_MEDIA.WEIXIN)
                            .share();
                } else {
                    showMessage("未安装微信客户端");
                }
            }
        });
        okhttp.Execute();
    }
}
