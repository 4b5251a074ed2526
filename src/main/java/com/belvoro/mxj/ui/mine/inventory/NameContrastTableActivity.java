/*
 * Shows a paged, searchable and sortable table of name mappings and lets the user add, edit or
 * delete them through dialogs. Each mapping pairs an original product name and unit with a new
 * name and unit. getListData posts the two search fields, the sort key and the current page to the
 * list endpoint, then fills the shared list that the adapter draws. The fields page and orderBy
 * carry state between requests. Search, pull-to-refresh, a sort change and a successful add, edit
 * or delete all set page to 1 before reloading, so the old rows are replaced; load-more keeps
 * page, so rows are appended.
 */
package com.belvoro.mxj.ui.mine.inventory;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.NameContrastTableBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.JsonResult;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnStringClickListener4;
import com.belvoro.mxj.views.DialogCommonTip;
import com.belvoro.mxj.views.DialogEditNameDYB;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class NameContrastTableActivity extends BaseActivity {
    @BindView(R.id.et_namedyb_searchGoodsold)
    EditText etNamedybSearchGoodsold;
    @BindView(R.id.et_namedyb_searchGoodsnew)
    EditText etNamedybSearchGoodsnew;
    @BindView(R.id.tv_namedyb_search)
    TextView tvNamedybSearch;
    @BindView(R.id.rv_namedyb)
    RecyclerView rvNamedyb;
    @BindView(R.id.srl_namedyb)
    SmartRefreshLayout srlNamedyb;
    @BindView(R.id.tv_add_namedyb)
    TextView tvAddNamedyb;
    @BindView(R.id.iv_namedyb_sortnew)
    ImageView ivNamedybSortnew;
    @BindView(R.id.iv_namedyb_sortold)
    ImageView ivNamedybSortold;
    /**
     * Rows drawn by the adapter. The list is created once in setAdapter and changed in place by
     * getListData, so the adapter only shows changes after notifyDataSetChanged.
     */
    private List<NameContrastTableBean.ListBean.ListBeanX> list;
    private BaseQuickAdapter adapter;
    /**
     * Next page to request. A value of 1 makes the next successful response replace the list, and
     * each non-empty response raises it by one.
     */
    private int page = 1;
    /**
     * Sort key sent as orderBy: empty for no sort, "1" while the original-name column sort is on,
     * "2" while the new-name column sort is on. Only one sort is held at a time.
     */
    private String orderBy = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come first, because setAdapter uses rvNamedyb, srlNamedyb and both search
        // fields.
        ButterKnife.bind(this);
        // This creates list and adapter before the first request, because the response callback
        // writes into both.
        setAdapter();
        getListData();
    }

    private void getListData() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/storeGeneralTerm/pageList");
        commonOkhttp.putParams("pageNum", page + "");
        commonOkhttp.putParams("pageSize", "30");
        // The search text is read when each request is built, so a load-more uses whatever is in
        // the fields now, not what was there at the last search.
        commonOkhttp.putParams("originalProductName", etNamedybSearchGoodsold.getText().toString());
        commonOkhttp.putParams("productName", etNamedybSearchGoodsnew.getText().toString());
        commonOkhttp.putParams("orderBy", orderBy);
        commonOkhttp.putCallback(new MyGenericsCallback<NameContrastTableBean>(NameContrastTableActivity.this) {
            @Override
            public void onSuccess(NameContrastTableBean data) {
                super.onSuccess(data);
                // The null check skips the refresh layout when the view fields have been cleared
                // by unbind before the response arrives.
                if (null != srlNamedyb) {
                    srlNamedyb.finishRefresh();
                    srlNamedyb.finishLoadmore();
                }
                // Page 1 means a fresh query, so old rows are dropped first. For example, after
                // pages 1 and 2 have loaded 60 rows, a search sets page to 1 and those 60 rows are
                // replaced by the first 30 matches.
                if (page == 1) {
                    list.clear();
                }
                // page only advances when rows came back. An empty page leaves page unchanged, so
                // the next load-more asks for the same page again, and showNoData is given that
                // page number.
                if (data.getList().getList().size() > 0) {
                    list.addAll(data.getList().getList());
                    page++;
                } else {
                    commonOkhttp.showNoData(mContext, page);
                }
                adapter.notifyDataSetChanged();
            }

            // On error or any other result, this only stops the refresh and load-more spinners;
            // list and page keep their values.
            @Override
            public void onError(Call call, Exception error, int position) {
                super.onError(call, error, position);
                if (null != srlNamedyb) {
                    srlNamedyb.finishRefresh();
                    srlNamedyb.finishLoadmore();
                }
            }

            @Override
            public void onOther(JsonResult<NameContrastTableBean> data) {
                super.onOther(data);
                if (null != srlNamedyb) {
                    srlNamedyb.finishRefresh();
                    srlNamedyb.finishLoadmore();
                }
            }
        });
        commonOkhttp.Execute();
    }

    private void setAdapter() {
        list = new ArrayList<>();
        adapter = new BaseQuickAdapter<NameContrastTableBean.ListBean.ListBeanX, BaseViewHolder>(R.layout.item_namecontrasttable, list) {
            @Override
            protected void convert(BaseViewHolder holder, NameContrastTableBean.ListBean.ListBeanX item) {
                // Backgrounds alternate by adapter position: even positions (0, 2, …) are white
                // and odd ones use backgroundcolor. The number column shows position + 1, so the
                // first row reads 1. Both name columns are joined as name/unit.
                holder.setBackgroundColor(R.id.ll_item_namedyb, holder.getBindingAdapterPosition() % 2 == 0 ? NameContrastTableActivity.this.getResources().getColor(R.color.white) : NameContrastTableActivity.this.getResources().getColor(R.color.backgroundcolor))
                        .setText(R.id.tv_item_namedyb_code, "" + (holder.getBindingAdapterPosition() + 1))
                        .setText(R.id.tv_item_namedyb_name1, item.getOriginalProductName() + "/" + item.getOriginalUnit())
                        .setText(R.id.tv_item_namedyb_name2, item.getProductName() + "/" + item.getUnit());
            }
        };
        // The edit and delete ids must be registered, or onItemChildClick is not called for taps
        // on those views.
        adapter.addChildClickViewIds(R.id.tv_item_namedyb_edit, R.id.tv_item_namedyb_delete);
        rvNamedyb.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_item_namedyb_edit:
                        // The edit dialog is prefilled with the row's original name, original
                        // unit, new name and new unit. On confirm, editData gets the row's id plus
                        // the four values in that same order.
                        new DialogEditNameDYB(mContext, new OnStringClickListener4() {
                            @Override
                            public void onStringClick(String s1, String s2, String s3, String s4) {
                                editData(list.get(position).getId(), s1, s2, s3, s4);
                            }
                        }, list.get(position).getOriginalProductName(), list.get(position).getOriginalUnit(), list.get(position).getProductName(), list.get(position).getUnit());
                        break;
                    case R.id.tv_item_namedyb_delete:
                        // Delete first asks for confirmation, and only onDialogClick calls
                        // deleteData with the row's id.
                        new DialogCommonTip(mContext, "确认", "确认删除吗?", new DialogCommonTip.OnDialogClickListener() {
                            @Override
                            public void onDialogClick() {
                                deleteData(list.get(position).getId());
                            }
                        });
                        break;
                }
            }
        });
        // Load-more keeps page so the next page is appended, while refresh sets page to 1 so the
        // list is replaced.
        srlNamedyb.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                getListData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getListData();
            }
        });
        etNamedybSearchGoodsold.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a query, and returning true consumes
                // it. Other actions return false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page = 1;
                    getListData();
                    return true;
                }
                return false;

            }
        });
        etNamedybSearchGoodsnew.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page = 1;
                    getListData();
                    return true;
                }
                return false;

            }
        });
    }

    @OnClick({R.id.tv_namedyb_search, R.id.tv_add_namedyb, R.id.ll_namedyb_sortold, R.id.ll_namedyb_sortnew})
    public void onClick(View view) {
        // Rapid repeated taps return here, in addition to the debouncing listener the binding
        // installs.
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_namedyb_search:
                page = 1;
                getListData();
                break;
            case R.id.tv_add_namedyb:
                // The add dialog opens with all four values null, and on confirm addData posts
                // what was entered.
                new DialogEditNameDYB(mContext, new OnStringClickListener4() {
                    @Override
                    public void onStringClick(String s1, String s2, String s3, String s4) {
                        addData(s1, s2, s3, s4);
                    }
                }, null, null, null, null);
                break;
            // This header toggles between "1" and no sort, and always resets the other header's
            // icon because only one key is held. Example: with orderBy "2", a tap gives "1" and
            // this icon shows icon_xia; a second tap gives "" and both icons show icon_normal.
            case R.id.ll_namedyb_sortold:
                ivNamedybSortnew.setImageResource(R.mipmap.icon_normal);
                if ("1".equals(orderBy)) {
                    orderBy = "";
                    ivNamedybSortold.setImageResource(R.mipmap.icon_normal);
                } else {
                    orderBy = "1";
                    ivNamedybSortold.setImageResource(R.mipmap.icon_xia);
                }
                // Any sort change restarts from page 1, so rows in the old order are replaced.
                page = 1;
                getListData();
                break;
            case R.id.ll_namedyb_sortnew:
                ivNamedybSortold.setImageResource(R.mipmap.icon_normal);
                if ("2".equals(orderBy)) {
                    orderBy = "";
                    ivNamedybSortnew.setImageResource(R.mipmap.icon_normal);
                } else {
                    orderBy = "2";
                    ivNamedybSortnew.setImageResource(R.mipmap.icon_xia);
                }
                page = 1;
                getListData();
                break;
        }
    }

    /**
     * Posts a new mapping. On success it shows a toast and reloads from page 1 so the entry
     * appears where the server places it. Other outcomes are left to MyGenericsCallback.
     */
    private void addData(String s1, String s2, String s3, String s4) {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/storeGeneralTerm/add");
        okhttp.putParams("originalProductName", s1);
        okhttp.putParams("originalUnit", s2);
        okhttp.putParams("productName", s3);
        okhttp.putParams("unit", s4);
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(NameContrastTableActivity.this) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                ToastUtils.getInstance(mContext).showMessage("添加成功");
                page = 1;
                getListData();
            }
        });
        okhttp.Execute();
    }

    /**
     * Sends the row's id with its four new values, then on success shows a toast and reloads from
     * page 1.
     */
    private void editData(String id, String s1, String s2, String s3, String s4) {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/storeGeneralTerm/edit");
        okhttp.putParams("id", id);
        okhttp.putParams("originalProductName", s1);
        okhttp.putParams("originalUnit", s2);
        okhttp.putParams("productName", s3);
        okhttp.putParams("unit", s4);
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(NameContrastTableActivity.this) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                ToastUtils.getInstance(mContext).showMessage("操作成功");
                page = 1;
                getListData();
            }
        });
        okhttp.Execute();
    }

    /**
     * Deletes by id, then on success shows a toast and reloads from page 1 so the removed row
     * disappears.
     */
    private void deleteData(String id) {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/storeGeneralTerm/delete");
        okhttp.putParams("id", id);
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(NameContrastTableActivity.this) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                ToastUtils.getInstance(mContext).showMessage("操作成功");
                page = 1;
                getListData();
            }
        });
        okhttp.Execute();
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_namecontrast_table;
    }

    @Override
    public String setTitleText() {
        return "对应表";
    }

}
