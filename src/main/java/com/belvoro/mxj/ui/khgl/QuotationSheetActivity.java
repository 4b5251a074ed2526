/*
 * Lists quotation sheets in pages of ten, with a search box, actions on each row (edit, copy,
 * delete, share as image) and a button that shares a WeChat mini program entry. onCreate binds
 * views, registers with EventBus, wires the adapter and listeners, and loads the first page.
 * getData is the only loader. On page 1 it captures the search text and clears the list; each
 * non-empty page is appended and advances page; every outcome ends the refresh and load-more
 * indicators. Refresh, the search key, the search button and a "RefreshBJBList" event all reset
 * page to 1; load-more keeps the current page. onDestroy undoes the EventBus registration.
 */
package com.belvoro.mxj.ui.khgl;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.belvoro.mxj.utils.SharedPreferenceUtil;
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
import com.umeng.socialize.media.UMMin;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuotationSheetActivity extends BaseActivity {


    @BindView(R.id.et_bjb_search)
    EditText etBjbSearch;
    @BindView(R.id.rv_bjb)
    RecyclerView rvBjb;
    @BindView(R.id.srl_bjb)
    SmartRefreshLayout srlBjb;

    /**
     * The next page to request. It starts at 1 and advances only after a non-empty page, so after
     * pages 1 and 2 have loaded it holds 3.
     */
    private int page = 1;
    private String searchName = "";
    /**
     * The same instance is given to the adapter. getData clears and appends it in place, and
     * delete removes rows from it.
     */
    private List<QuotationSheetBean.ListBean.ListBeanX> list = new ArrayList<>();
    private QuotationSheetAdapter adapter;

    @Override
    public int setBaseView() {
        return R.layout.activity_quotationsheet;
    }

    @Override
    public String setTitleText() {
        return "报价表";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        setAdapter();
        getData();
    }

    /**
     * Delivered on the main thread, so getData and the adapter update can run straight away.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshBus(CommonEvent callBack) {
        // Any other tag is ignored. Resetting page to 1 makes getData clear the list and reload
        // from the first page.
        if (callBack.getTag().equals("RefreshBJBList")) {
            page = 1;
            getData();
        }
    }

    private void getData() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/proposal/Proposallist");
        // The search term is captured when the first page is requested, so load-more keeps
        // using the same query.
        if (page == 1)
            searchName = etBjbSearch.getText().toString().trim();
        commonOkhttp.putParams("name", searchName);
        commonOkhttp.putParams("pageNum", "" + page);
        // Pages hold 10 rows, and the page number is sent as a string built from page.
        commonOkhttp.putParams("pageSize", "10");
        commonOkhttp.putCallback(new MyGenericsCallback<QuotationSheetBean>(this) {
            @Override
            public void onSuccess(QuotationSheetBean data) {
                super.onSuccess(data);
                // page is checked before it is incremented below, so only the response to a
                // first-page request clears the list.
                if (page == 1)
                    list.clear();
                // An empty page leaves page unchanged, so the next load-more requests the same
                // page again.
                if (data.getList().getList().size() > 0) {
                    list.addAll(data.getList().getList());
                    page++;
                } else
                    commonOkhttp.showNoData(mContext, page);
                adapter.notifyDataSetChanged();
                if (srlBjb != null) {
                    srlBjb.finishLoadmore();
                    srlBjb.finishRefresh();
                }
            }

            // Every callback path ends both indicators, so neither keeps spinning after an error
            // or another kind of result.
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (srlBjb != null) {
                    srlBjb.finishLoadmore();
                    srlBjb.finishRefresh();
                }
            }

            @Override
            public void onOther(JsonResult<QuotationSheetBean> data) {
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
        // Only these child views are registered, so onItemChildClick fires only for the edit,
        // share, copy and delete buttons.
        adapter.addChildClickViewIds(R.id.item_tv_bjb_bj, R.id.item_tv_bjb_share, R.id.item_tv_bjb_copy, R.id.item_tv_bjb_delete);
        rvBjb.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_tv_bjb_bj:
                        startActivity(new Intent(mContext, QuotationSheetEditActivity.class).putExtra("id", list.get(position).getId()));
                        break;
                    case R.id.item_tv_bjb_copy:
                        // Copy opens the add screen with the existing sheet's id and type "add".
                        // The plain add button passes an empty id instead.
                        startActivity(new Intent(mContext, QuotationSheetAddActivity.class).putExtra("id", list.get(position).getId()).putExtra("type", "add"));
                        break;
                    case R.id.item_tv_bjb_delete:
                        final String deleteId = list.get(position).getId();
                        new CommonTipsDialog(mContext, "是否确认删除此报价表?", "确认", new OnDialogClickListener() {
                            @Override
                            public void onDialogClick(View v) {
                                // The sheet id is captured when the dialog opens, since the list
                                // may reload before the user confirms.
                                delete(deleteId);
                            }
                        });
                        break;
                    case R.id.item_tv_bjb_share:
                        // Sharing needs an image made on the server first, so this starts a
                        // request and the share happens in its callback.
                        getShareImg(list.get(position).getId());
                        break;
                }
            }
        });
        // Load-more calls getData without resetting page, so the next page is appended. Refresh
        // resets page to 1 to start over.
        srlBjb.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getData();
            }
        });
        etBjbSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the search action is handled, and returning true consumes it. Other editor
                // actions return false and fall through to default handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    page = 1;
                    getData();
                    return true;
                }
                return false;
            }
        });
    }


    @OnClick({R.id.tv_bjb_add, R.id.tv_bjb_search, R.id.tv_bjb_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_bjb_search:
                page = 1;
                getData();
                break;
            case R.id.tv_bjb_add:
                startActivity(new Intent(mContext, QuotationSheetAddActivity.class).putExtra("id", "").putExtra("type", "add"));
                break;
            case R.id.tv_bjb_share:
                //分享至微信小程序端
                if (UtilBox.isInstallWeChat(mContext)) {
                    // The company id from preferences and the base URL are put into the mini
                    // program path as query parameters. The same path is then set on the share
                    // object.
                    String path = "pages/index/index?companyId=" + SharedPreferenceUtil.getStringData("companyId") + "&httpurl=" + MyUrl.baseUrl;
                    UMMin min = new UMMin(path);
                    //缩略图
                    UMImage image = new UMImage(mContext, R.mipmap.icon_share);
                    min.setThumb(image);
                    //标题
                    min.setTitle(SharedPreferenceUtil.getStringData("businessname"));
                    //描述
                    min.setDescription("");
                    //小程序页面路径
                    min.setPath(path);
                    //原始ID
                    min.setUserName("YOUR_MINI_PROGRAM_ID");
                    // Umeng's ShareAction sends the mini program card to the WeChat platform, and
                    // it only runs after the install check above succeeds.
                    new ShareAction(this)
                            .withMedia(min)
                            .setPlatform(SHARE_MEDIA.WEIXIN)
                            .share();
                } else
                    ToastUtils.getInstance(mContext).showMessage("未安装微信客户端");
                break;
        }
    }

    /**
     * Deletes one sheet on the server. Rows are removed locally only in the success callback.
     */
    private void delete(String id) {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/proposal/delete");
        okhttp.putParams("id", id);
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                ToastUtils.getInstance(mContext).showMessage("删除成功");
                // The row is removed only after the server confirms. It removes the row with the
                // deleted id, wherever a reload has put it.
                for (int i = 0; i < list.size(); i++) {
                    // TextUtils.equals also compares null values without throwing. The loop stops
                    // at the first row with a matching id.
                    if (TextUtils.equals(id, list.get(i).getId())) {
                        list.remove(i);
                        break;
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
        okhttp.Execute();
    }

    /**
     * The server answers with a path that is appended to MyUrl.baseUrl to form the image URL. If
     * WeChat is installed, the image is shared to it; otherwise a message is shown.
     */
    private void getShareImg(String id) {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/companypc/proposal/toImage-d");
        okhttp.putParams("id", id);
        okhttp.putCallback(new MyGenericsCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                String url = MyUrl.baseUrl + data;
                if (UtilBox.isInstallWeChat(mContext)) {
                    UMImage image = new UMImage(QuotationSheetActivity.this, url);
                    new ShareAction(QuotationSheetActivity.this)
                            .withMedia(image)
                            .setPlatform(SHARE_MEDIA.WEIXIN)
                            .share();
                } else
                    showMessage("未安装微信客户端");
            }
        });
        okhttp.Execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This balances the register call in onCreate, so the destroyed activity stops receiving
        // refresh events.
        EventBus.getDefault().unregister(this);
    }
}
