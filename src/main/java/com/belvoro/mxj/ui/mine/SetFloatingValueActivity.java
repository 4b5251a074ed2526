/*
 * Shows a paged, searchable list of per-customer product price entries for the customer whose id
 * arrives as the "khid" intent extra. The user can delete entries one at a time or in a batch, and
 * can set a floating value on a batch. Every filter change (search text, category ids from a
 * multi-select dialog, sort toggle) resets page to 1 and calls getList. getList clears list on
 * page 1 and appends on later pages, so the adapter always renders the shared list field. Each
 * item carries its own selection flag, which both toolbar actions read. A sticky EventBus event
 * tagged "RefreshFDZList" also reloads from page 1; registration starts in onCreate and ends in
 * onDestroy.
 */
package com.belvoro.mxj.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.SetFloatingValueAdapter;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.CommonBean;
import com.belvoro.mxj.bean.CommonEvent;
import com.belvoro.mxj.bean.PlSetFloatingValueBean;
import com.belvoro.mxj.bean.SetFloatingValueBean;
import com.belvoro.mxj.bean.TongChengBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.JsonResult;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnStringClickListener2;
import com.belvoro.mxj.utils.click.OnStringsClickListener;
import com.belvoro.mxj.views.DialogComminMultipleSelect;
import com.belvoro.mxj.views.DialogCommonTip;
import com.belvoro.mxj.views.DialogSetFloatingValue;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SetFloatingValueActivity extends BaseActivity {


    @BindView(R.id.et_setfdz_searchGoods)
    EditText etSetfdzSearchGoods;
    @BindView(R.id.rv_setfdz)
    RecyclerView rvSetfdz;
    @BindView(R.id.srl_setfdz)
    SmartRefreshLayout srlSetfdz;
    @BindView(R.id.tv_setfdz_searchfl)
    TextView tvSetfdzSearchfl;
    @BindView(R.id.iv_setfdz_sort_1)
    ImageView ivSetfdzSort1;
    @BindView(R.id.iv_setfdz_sort_2)
    ImageView ivSetfdzSort2;

    @Override
    public String setTitleText() {
        // Title is the "khname" extra plus a fixed suffix; if the extra is absent, string
        // concatenation puts "null" in front.
        return getIntent().getStringExtra("khname")+"-设置浮动值";
    }

    /**
     * Sticky, so an event posted before this screen registered is still delivered on the main
     * thread once onCreate registers. Other tags are ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void refreshEventBusSticky(CommonEvent callBack) {
        if ("RefreshFDZList".equals(callBack.getTag())) {
            page=1;
            getList();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The same instance is handed to the adapter in setAdapter, so getList, delete and the row
     * toggles change it in place and then notify the adapter.
     */
    private List<SetFloatingValueBean.ListBean.ListBeanX> list = new ArrayList<>();
    private SetFloatingValueAdapter adapter;
    /**
     * Next page number to request; getList increments it after a non-empty page, and every full
     * reload sets it back to 1.
     */
    private int page = 1;
    @Override
    public void moreTextListener() {
        super.moreTextListener();
        String s = "";
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelect()) {
                s = s + list.get(i).getId() + ",";
            }
        }
        if (TextUtils.isEmpty(s)) {
            ToastUtils.getInstance(mContext).showMessage("勾选商品");
        } else {
            // The anonymous listener can capture only an effectively final local, and s is
            // reassigned in the loop, so it is copied first.
            String finalS = s;
            new DialogCommonTip(mContext, "确认", "确认删除选中商品吗？", new DialogCommonTip.OnDialogClickListener() {
                @Override
                public void onDialogClick() {
                    CommonOkhttp okhttp = new CommonOkhttp();
                    okhttp.putUrl(MyUrl.baseUrl + "/api/busCustomerProductPrice/deleteBatch");
                    // Drops the trailing comma, turning "5,9," into "5,9"; s is known to be
                    // non-empty on this branch.
                    okhttp.putParams("ids", finalS.substring(0, finalS.length() - 1));
                    okhttp.putCallback(new MyGenericsCallback<EmptyBean>(SetFloatingValueActivity.this) {
                        @Override
                        public void onSuccessMessage(int code, String info) {
                            super.onSuccessMessage(code, info);
                            // After a batch delete the whole list reloads from page 1 instead of
                            // removing rows locally.
                            page = 1;
                            getList();
                        }
                    });
                    okhttp.Execute();
                }
            });
        }
    }

    @Override
    public void moreTextListener2(View view) {
        super.moreTextListener2(view);
        List<PlSetFloatingValueBean> ids=new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelect()) {
                ids.add(new PlSetFloatingValueBean(list.get(i).getId()));
            }
        }
        if (ids.size()==0) {
            ToastUtils.getInstance(mContext).showMessage("勾选商品");
        } else {
            new DialogSetFloatingValue(mContext, "", "1", "", new OnStringClickListener2() {
                @Override
                public void onStringClick(String type, String value) {
                    setPrice(new Gson().toJson(ids),type,value);
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before setAdapter, which uses rvSetfdz, srlSetfdz and
        // etSetfdzSearchGoods.
        ButterKnife.bind(this);
        // A pending sticky "RefreshFDZList" event is delivered as soon as this registers.
        EventBus.getDefault().register(this);
        setTvRight("批量删除");
        setTvRight2("批量设置");
        setAdapter();
        getList();
    }

    /**
     * Comma-separated category ids chosen in the category dialog; empty string when none has been
     * chosen yet.
     */
    private String categoryIds = "";
    /**
     * Requests one page of 15 entries filtered by customer id, current search text, categoryIds
     * and orderBy. type is always sent empty.
     */
    private void getList() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/busCustomerProductPrice/pageList");
        commonOkhttp.putParams("customerId", getIntent().getStringExtra("khid"));
        commonOkhttp.putParams("productName", etSetfdzSearchGoods.getText().toString());
        commonOkhttp.putParams("categoryIds", categoryIds);
        commonOkhttp.putParams("type", "");
        commonOkhttp.putParams("pageSize", "15");
        commonOkhttp.putParams("pageNum", "" + page);

        // Stays "" until a sort header is tapped.
        commonOkhttp.putParams("orderBy", orderBy);
        commonOkhttp.putCallback(new MyGenericsCallback<SetFloatingValueBean>(SetFloatingValueActivity.this) {
            @Override
            public void onSuccess(SetFloatingValueBean gsonObject) {
                super.onSuccess(gsonObject);
                // Stops both the refresh and the load-more indicator, whichever started this
                // request. The null check matters because unbinding clears this field.
                if (srlSetfdz != null) {
                    srlSetfdz.finishRefresh();
                    srlSetfdz.finishLoadmore();
                }
                // Page 1 is a fresh load, so old rows are dropped before appending; later pages
                // append to what is there.
                if (page == 1) {
                    list.clear();
                }

                // page advances only when rows came back; after pages 1 and 2 load it is 3. An
                // empty page leaves it unchanged, so the next load-more asks for the same pageNum
                // again.
                if (gsonObject.getList().getList().size() > 0) {
                    list.addAll(gsonObject.getList().getList());
                    page++;
                } else {
                    // The empty result is handed to showNoData together with the current page
                    // number.
                    commonOkhttp.showNoData(mContext, page);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onOther(JsonResult<SetFloatingValueBean> gsonObject) {
                super.onOther(gsonObject);
                if (srlSetfdz != null) {
                    srlSetfdz.finishRefresh();
                    srlSetfdz.finishLoadmore();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (srlSetfdz != null) {
                    srlSetfdz.finishRefresh();
                    srlSetfdz.finishLoadmore();
                }
            }
        });
        commonOkhttp.Execute();
    }

    private void setAdapter() {
        // The adapter receives the same list instance, so notifyDataSetChanged shows in-place
        // changes.
        adapter = new SetFloatingValueAdapter(R.layout.item_set_floatingvalue, list);
        // Only ids registered here produce child clicks; the switch below acts on the delete
        // button alone.
        adapter.addChildClickViewIds(R.id.btn_item_setfdz_edit, R.id.btn_item_setfdz_delete);
        rvSetfdz.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A row tap flips the item's select flag, which moreTextListener and
                // moreTextListener2 read.
                if (list.get(position).isSelect()) {
                    list.get(position).setSelect(false);
                } else {
                    list.get(position).setSelect(true);
                }
                adapter.notifyDataSetChanged();
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_item_setfdz_delete:
                        SetFloatingValueBean.ListBean.ListBeanX tapped = list.get(position);
                        new DialogCommonTip(mContext, "确认", "确认删除“" + tapped.getProductName() + "”吗？", new DialogCommonTip.OnDialogClickListener() {
                            @Override
                            public void onDialogClick() {
                                // Deletes the entry whose button was tapped, even if the list
                                // has reloaded since.
                                delete(tapped);
                            }
                        });
                        break;
                    default:
                        break;
                }
            }
        });
        srlSetfdz.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page=1;
                getList();
            }
        });
        etSetfdzSearchGoods.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action reloads; other actions return false so default
                // handling continues.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page=1;
                    getList();
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick({R.id.tv_setfdz_search, R.id.tv_add_setfdz, R.id.tv_setfdz_searchfl, R.id.ll_setfdz_sort_1, R.id.ll_setfdz_sort_2})
    public void onClick(View view) {
        // Rapid repeat taps are dropped before any branch runs.
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_setfdz_search:
                page=1;
                getList();
                break;
            case R.id.tv_add_setfdz:
                // The add screen receives the same khid.
                startActivity(new Intent(mContext, SetFloatingValueAddActivity.class)
                        .putExtra("khid", getIntent().getStringExtra("khid"))
                );
                break;
            case R.id.tv_setfdz_searchfl:
                getAllFenlei();
                break;
            case R.id.ll_setfdz_sort_1:
                // Both icons are reset first so only the tapped header shows a direction. The
                // value toggles between "1" and "2"; any other value, including "" or "3"/"4" from
                // the other header, starts at "1". For example, "" becomes "1", then "2", then
                // "1".
                ivSetfdzSort1.setImageResource(R.mipmap.icon_normal);
                ivSetfdzSort2.setImageResource(R.mipmap.icon_normal);
                if ("1".equals(orderBy)) {
                    orderBy = "2";
                    ivSetfdzSort1.setImageResource(R.mipmap.icon_xia);
                } else if ("2".equals(orderBy)) {
                    orderBy = "1";
                    ivSetfdzSort1.setImageResource(R.mipmap.icon_shang);
                } else {
                    orderBy = "1";
                    ivSetfdzSort1.setImageResource(R.mipmap.icon_shang);
                }
                page=1;
                getList();
                break;
            case R.id.ll_setfdz_sort_2:
                ivSetfdzSort1.setImageResource(R.mipmap.icon_normal);
                ivSetfdzSort2.setImageResource(R.mipmap.icon_normal);
                // Same toggle for the second header, using "3" and "4"; coming from "", "1" or "2"
                // it starts at "3".
                if ("3".equals(orderBy)) {
                    orderBy = "4";
                    ivSetfdzSort2.setImageResource(R.mipmap.icon_xia);
                } else if ("4".equals(orderBy)) {
                    orderBy = "3";
                    ivSetfdzSort2.setImageResource(R.mipmap.icon_shang);
                } else {
                    orderBy = "3";
                    ivSetfdzSort2.setImageResource(R.mipmap.icon_shang);
                }
                page=1;
                getList();
                break;
            default:
                break;
        }
    }

    /**
     * Holds "" or one of "1" to "4", set only by the sort headers in onClick.
     */
    private String orderBy = "";
    /**
     * Deletes a single entry by id. On success it removes the row with that id from list and
     * redraws, without reloading or changing page.
     */
    private void delete(SetFloatingValueBean.ListBean.ListBeanX item) {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/busCustomerProductPrice/delete");
        okhttp.putParams("id", item.getId());
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(SetFloatingValueActivity.this) {
            @Override
            public void onSuccessMessage(int code, String info) {
                super.onSuccessMessage(code, info);
                for (int i = 0; i < list.size(); i++) {
                    if (TextUtils.equals(list.get(i).getId(), item.getId())) {
                        list.remove(i);
                        break;
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
        okhttp.Execute();
    }
    //获取全部分类
    private void getAllFenlei() {
        // A local option list, separate from the list field that backs the adapter.
        List<CommonBean> list = new ArrayList<>();
        OkHttpUtils.post().url(MyUrl.baseUrl + "/api/bus-material-category/getAllList")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Failures from cancelled calls show nothing.
                if (!call.isCanceled()) {
                    UtilBox.TER(mContext);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("全部分类" + response);
                try {
                    TongChengBean bean = new Gson().fromJson(response, TongChengBean.class);
                    // Code 0 is taken as success; any other code shows the server's msg.
                    if (bean.getCode() == 0) {

                        for (int i = 0; i < bean.getData().size(); i++) {
                            list.add(new CommonBean(bean.getData().get(i).getName(), bean.getData().get(i).getId(), false));
                        }
                        // With earlier choices, each option whose id is in the split ids is
                        // checked; categoryIds "3,7" checks the options with ids 3 and 7. With no
                        // earlier choice, only "全部" starts checked.
                        if (!TextUtils.isEmpty(categoryIds)) {
                            list.add(0, new CommonBean("全部", "", false));
                            String[] ss = categoryIds.split(",");
                            for (int i = 0; i < list.size(); i++) {
                                for (int i1 = 0; i1 < ss.length; i1++) {
                                    if (ss[i1].equals(list.get(i).getId())) {
                                        list.get(i).setChick(true);
                                        break;
                                    }
                                }
                            }
                        } else {
                            list.add(0, new CommonBean("全部", "", true));
                        }

                        new DialogComminMultipleSelect(mContext, new OnStringsClickListener() {
                            @Override
                            public void onStringClick(String... result) {
                                // The dialog returns the chosen ids in result[0] and the label in
                                // result[1]. A "全部" label clears the filter text shown, and the
                                // list reloads from page 1.
                                categoryIds = result[0];
                                tvSetfdzSearchfl.setText("全部".equals(result[1]) ? "" : result[1]);
                                page=1;
                                getList();
                            }
                        }, list, true, "筛选商品分类");
                    } else {
                        ToastUtils.getInstance(mContext).showMessage(bean.getMsg());
                    }
                } catch (Exception e) {
                    ToastUtils.getInstance(mContext).showMessage("数据解析失败");
                }

            }
        });
    }

    /**
     * The list parameter is the JSON id array from moreTextListener2, not the row list. On success
     * it shows a toast and reloads from page 1.
     */
    private void setPrice(String list, String type, String price) {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/busCustomerProductPrice/setPriceBatch");
        okhttp.putParams("selectList", list);
        okhttp.putParams("type",type);
        okhttp.putParams("price", price);
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(SetFloatingValueActivity.this) {
            @Override
            public void onSuccessMessage(int code, String info) {
                super.onSuccessMessage(code, info);
                ToastUtils.getInstance(mContext).showMessage("设置成功");
                page=1;
                getList();
            }
        });
        okhttp.Execute();
    }

    @Override
    public int setBaseView() {
        // Layout that supplies every view id bound in this activity.
        return R.layout.activity_setfloatingvalue;
    }
}
