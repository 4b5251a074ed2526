/*
 * Lists usage documents page by page, filtered by a search term from the text box and by a
 * category picked in a dialog from the right-hand title text. Every way of starting a new search
 * (IME search action, search button, refresh, category choice) sets page to 1 before calling
 * getList. getList then bumps loadGeneration, so replies to older requests are dropped. Load-more
 * calls getList with the current page and keeps the generation. Each row has a details view that
 * opens UseWordXQActivity with the title, video URL and content, and a share view that shares a
 * link through WeChat.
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
import com.luck.picture.lib.utils.ToastUtils;
import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.UseWordAdapter;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.UseWordBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.JsonResult;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.views.DialogTongChengSelect;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * @function 使用文档
 */
public class UseWordActivity extends BaseActivity {


    @BindView(R.id.et_useword_search)
    EditText etUsewordSearch;
    @BindView(R.id.rv_useword)
    RecyclerView rvUseword;
    @BindView(R.id.srl_useword)
    SmartRefreshLayout srlUseword;
    /**
     * Next page to request; advanced only after a non-empty reply.
     */
    private int page = 1;
    /**
     * Category id sent with every request; only the category dialog changes it.
     */
    private String typeid = "";
    private UseWordAdapter adapter;
    /**
     * Shared with the adapter, which displays this same object, so it is only changed in place.
     */
    private List<UseWordBean.ListBean> list = new ArrayList<>();
    /**
     * Bumped on every page-1 request so replies to requests started before it are ignored.
     */
    private int loadGeneration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setTvRight("筛选分类");
        setAdapter();
        getList();
    }

    private void getList() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        // Example: a search sends page 1 under generation 3, then the user refreshes, which sends
        // page 1 under generation 4; the late reply tagged 3 no longer matches and is ignored.
        // Load-more requests keep the current generation, so their replies are accepted unless a
        // newer page-1 request has started.
        if (page == 1) loadGeneration++;
        final int generation = loadGeneration;
        commonOkhttp.putUrl(MyUrl.baseUrl + "/sysOprationstep/list");
        commonOkhttp.putParams("pageNum", "" + page);
        commonOkhttp.putParams("pageSize", "15");
        // The box is read when each request is built, so a load-more uses whatever text the box
        // holds at that moment, even if it was edited after the last search.
        commonOkhttp.putParams("title", etUsewordSearch.getText().toString());
        commonOkhttp.putParams("typeid", typeid);
        commonOkhttp.putParams("isshow", "0");
        commonOkhttp.putCallback(new MyGenericsCallback<UseWordBean>(this) {
            @Override
            public void onSuccess(UseWordBean data) {
                super.onSuccess(data);
                // A stale reply returns before touching the list, page or indicators, and the
                // newer request's reply finishes the refresh state.
                if (generation != loadGeneration) return;
                if (page == 1) list.clear();
                // An empty page leaves page unchanged, so the next load-more repeats the same page
                // number.
                if (data.getList().size() > 0) {
                    list.addAll(data.getList());
                    page++;
                } else commonOkhttp.showNoData(mContext, page);
                adapter.notifyDataSetChanged();
                if (null != srlUseword) {
                    srlUseword.finishRefresh();
                    srlUseword.finishLoadmore();
                }
            }

            @Override
            public void onOther(JsonResult<UseWordBean> data) {
                super.onOther(data);
                if (null != srlUseword) {
                    srlUseword.finishRefresh();
                    srlUseword.finishLoadmore();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (null != srlUseword) {
                    srlUseword.finishRefresh();
                    srlUseword.finishLoadmore();
                }
            }
        });
        commonOkhttp.Execute();
    }

    private void setAdapter() {
        adapter = new UseWordAdapter(R.layout.item_useword, list);
        // Only the two registered ids reach the listener below, which dispatches on the clicked
        // view's id.
        adapter.addChildClickViewIds(R.id.item_tv_useword_details, R.id.item_tv_useword_share);
        rvUseword.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {

                    case R.id.item_tv_useword_details:
                        startActivity(new Intent(UseWordActivity.this, UseWordXQActivity.class).putExtra("title", list.get(position).getTitle()
                        ).putExtra("videourl", list.get(position).getVideourl()
                        ).putExtra("content", list.get(position).getContent()));
                        break;
                    case R.id.item_tv_useword_share:
                        // Sharing runs only when UtilBox reports WeChat installed; otherwise a
                        // toast is shown and nothing is shared.
                        if (UtilBox.isInstallWeChat(mContext)) {
                            // The shared link carries the item's id as its last query parameter.
                            UMWeb umWeb = new UMWeb(MyUrl.baseUrl + "/url/mv?m=sysOprationstep&a=sysOprationstep-detail&id=" + list.get(position).getId());

                            umWeb.setTitle(list.get(position).getTitle());

                            umWeb.setThumb(new UMImage(mContext, R.mipmap.logo_mkj));

                            umWeb.setDescription(" ");

                            new ShareAction(UseWordActivity.this)
                                    .withMedia(umWeb)
                                    .setPlatform(SHARE_MEDIA.WEIXIN)
                                    .share();
                        } else {
                            ToastUtils.showToast(mContext, "未安装微信客户端");
                        }
                        break;
                }
            }
        });
        etUsewordSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; returning false for other actions lets the
                // default editor handling proceed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    page = 1;
                    getList();
                    return true;
                }
                return false;
            }
        });
        srlUseword.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getList();
            }
        });
    }

    @Override
    public void moreTextListener() {
        super.moreTextListener();
        // The dialog gets the current typeid and label so it can show the present choice. A pick
        // stores the new id and label, then reloads from page 1 so the old category's rows are
        // cleared.
        new DialogTongChengSelect(mContext, typeid, getTvRight().getText().toString(), "", "SYWDFL", new DialogTongChengSelect.OnStringClickListener() {
            @Override
            public void onStringClick(String id, String name, String images) {
                typeid = id;
                getTvRight().setText(name);
                page = 1;
                getList();
            }
        });
    }

    /**
     * The button runs the same page-1 reload as the keyboard search action.
     */
    @OnClick(R.id.tv_useword_search)
    public void onClick() {
        page = 1;
        getList();
    }

    @Override
    public String setTitleText() {
        return "使用文档";
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_useword;
    }


}
