/*
 * Shows the company's inventory as a paged, searchable, sortable and category-filtered list, and
 * lets the user split one item's quantity into another unit, merge selected items, or export the
 * same view as a spreadsheet. All list loads go through getListData, which reads the shared filter
 * state (search text, categoryIds, orderBy) and the page counter and appends or replaces rows in
 * list. Sorting, searching, category selection, pull-to-refresh and every successful split or
 * merge reset page to 1 before reloading, so the next response replaces the rows instead of
 * appending to them. The export request sends the same filters, so the file matches what the list
 * is showing.
 */
package com.belvoro.mxj.ui.mine.inventory;

import android.Manifest;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.belvoro.mxj.R;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.base.PermissionRequestActivity;
import com.belvoro.mxj.bean.CommonBean;
import com.belvoro.mxj.bean.InventoryTableNewBean;
import com.belvoro.mxj.bean.KCBChangeBean;
import com.belvoro.mxj.bean.TongChengBean;
import com.belvoro.mxj.bean.YuLanImageNewBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.JsonResult;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnStringClickListener2;
import com.belvoro.mxj.utils.click.OnStringsClickListener;
import com.belvoro.mxj.utils.http.DownloadUtil;
import com.belvoro.mxj.views.DialogChaiDan;
import com.belvoro.mxj.views.DialogComminMultipleSelect;
import com.belvoro.mxj.views.DialogKCBChange;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class InventoryTableNewActivity extends BaseActivity {


    @BindView(R.id.et_inventorytablenew_search)
    EditText etInventorytablenewSearch;
    @BindView(R.id.rv_inventorytablenew)
    RecyclerView rvInventorytablenew;
    @BindView(R.id.tv_inventorytablenew_category)
    TextView tvInventorytablenewCategory;
    @BindView(R.id.ll_inventorytablenew_sort_1)
    LinearLayout llInventorytablenewSort1;
    @BindView(R.id.ll_inventorytablenew_sort_2)
    LinearLayout llInventorytablenewSort2;
    @BindView(R.id.iv_inventorytablenew_sort_1)
    ImageView ivInventorytablenewSort1;
    @BindView(R.id.iv_inventorytablenew_sort_2)
    ImageView ivInventorytablenewSort2;
    @BindView(R.id.btn_inventorytablenew_merge)
    Button btnInventorytablenewMerge;
    @BindView(R.id.srl_inventorytablenew)
    SmartRefreshLayout srlInventorytablenew;
    /**
     * Built in setAdapter over the same list instance, so changes made to list followed by
     * notifyDataSetChanged are what redraw the rows.
     */
    private BaseQuickAdapter adapter;
    /**
     * Rows shown so far across all loaded pages; each row's select flag is the checkbox state that
     * the merge button later reads.
     */
    private List<InventoryTableNewBean.ListBean.ListBeanX> list;
    //排序方式，0为默认
    private String orderBy = "0";
    //分类id
    private String categoryIds = "";
    /**
     * Next page to request; it starts at 1, grows by one after each non-empty response, and is
     * reset to 1 by every action that needs a fresh list.
     */
    private int page = 1;

    /**
     * The first right-hand title text is set to the split-record label in onCreate, so tapping it
     * opens that screen.
     */
    @Override
    public void moreTextListener() {
        super.moreTextListener();
        goToActivity(SplitRecordActivity.class);
    }

    /**
     * The second right-hand title text is the export action; the export only runs after both
     * storage permissions are granted, and nothing happens if they are refused.
     */
    @Override
    public void moreTextListener2(View view) {
        super.moreTextListener2(view);
        requestPermission("为了实现存储文件、图片功能，需要访问您的存储权限，您如果拒绝开启，将无法使用上述功能",
                new PermissionRequestActivity.CallBack() {
                    @Override
                    public void hasPermission() {
                        getExcle();
                    }

                    @Override
                    public void lossPermission() {

                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public String setTitleText() {
        return "库存表";
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_inventorytable_new;
    }

    /**
     * Binding must come before setAdapter, which uses the bound views, and setAdapter must come
     * before getListData because the response handler writes into list and adapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setTvRight("拆分记录");
        setTvRight2("导出");
        setAdapter();
        getListData();
    }

    /**
     * 获取列表数据
     */
    private void getListData() {
        // Requests one page of 30 rows; name, categoryIds and sort are read from the current UI
        // and fields, so callers change those first and then call this.
        CommonOkhttp httpHelper = new CommonOkhttp();
        httpHelper.putUrl(MyUrl.baseUrl + "/api/storeProductNew/selectHzStore");
        httpHelper.putParams("pageNum", page + "");
        httpHelper.putParams("pageSize", "30");
        httpHelper.putParams("companyId", SharedPreferenceUtil.getStringData("companyId"));
        httpHelper.putParams("name", etInventorytablenewSearch.getText().toString().trim());
        //分类id
        httpHelper.putParams("categoryIds", categoryIds);
        //排序
        httpHelper.putParams("sort", orderBy);
        // All three outcomes stop the refresh and load-more spinners; the null check guards
        // against the callback arriving when the layout view is no longer bound.
        httpHelper.putCallback(new MyGenericsCallback<InventoryTableNewBean>(InventoryTableNewActivity.this) {
            @Override
            public void onSuccess(InventoryTableNewBean data) {
                super.onSuccess(data);
                if (srlInventorytablenew != null) {
                    srlInventorytablenew.finishRefresh();
                    srlInventorytablenew.finishLoadmore();
                }
                // Page 1 means a fresh query, so old rows are dropped only once the new data has
                // arrived, and the list is never blank while the request is in flight.
                if (page == 1) {
                    list.clear();
                }
                // page advances only when rows came back: page 1 with 30 rows becomes 2, so the
                // next load-more asks for page 2; an empty page leaves page unchanged and shows
                // the no-data notice for that page number.
                if (data.getList().getList().size() > 0) {
                    list.addAll(data.getList().getList());
                    page += 1;
                } else {
                    httpHelper.showNoData(mContext, page);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (srlInventorytablenew != null) {
                    srlInventorytablenew.finishRefresh();
                    srlInventorytablenew.finishLoadmore();
                }


            }

            @Override
            public void onOther(JsonResult<InventoryTableNewBean> datas) {
                super.onOther(datas);
                if (srlInventorytablenew != null) {
                    srlInventorytablenew.finishRefresh();
                    srlInventorytablenew.finishLoadmore();
                }
            }
        });
        httpHelper.Execute();
    }


    /**
     * Kept as a field because the dialog's own click listener must pass the dialog to chaifen, and
     * a local variable could not be referred to inside its own initializer.
     */
    private DialogChaiDan dialogChaiDan;

    private void setAdapter() {
        list = new ArrayList<>();
        adapter = new BaseQuickAdapter<InventoryTableNewBean.ListBean.ListBeanX, BaseViewHolder>(R.layout.item_inventorytable_new, list) {
            @Override
            protected void convert(BaseViewHolder helper, InventoryTableNewBean.ListBean.ListBeanX item) {
                // Rows alternate white and background colour by adapter position, and the code
                // column shows position plus one. The check image is visible only when the row's
                // id is empty, and the stock text shows the number followed by the unit in red.
                // The split button is hidden for negative or zero stock: "-3" starts with a minus
                // sign, and "0.00" starts with 0 and has no digit 1–9, so both are hidden; "0.5"
                // and "10" keep it visible.
                helper
                        .setBackgroundColor(R.id.ll_item_inventorytablenew, helper.getBindingAdapterPosition() % 2 == 0 ? getResources().getColor(R.color.white) : getResources().getColor(R.color.backgroundcolor))
                        .setText(R.id.tv_item_inventorytablenew_code, helper.getBindingAdapterPosition() + 1+"")
                        .setVisible(R.id.iv_item_inventorytablenew, TextUtils.isEmpty(item.getId()))
                        .setText(R.id.tv_item_inventorytablenew_fl, item.getCategoryName())
                        .setText(R.id.tv_item_inventorytablenew_name, item.getName())
                        .setText(R.id.tv_item_inventorytablenew_kc, Html.fromHtml(item.getNum() + "<font color='#AD2E23'>" + item.getUnit() + "</font>"));
                //负数和零的拆分按钮隐藏
                if (item.getNum().startsWith("-") || (item.getNum().startsWith("0") && !item.getNum().matches(".*[1-9].*"))) {
                    helper.setGone(R.id.tv_item_inventorytablenew_unit, true);
                } else {
                    helper.setGone(R.id.tv_item_inventorytablenew_unit, false);
                }
                // The image's selected state mirrors the row's select flag, so toggling the flag
                // and notifying the adapter redraws the checkbox.
                ImageView iv = (ImageView) helper.getView(R.id.iv_item_inventorytablenew);
                iv.setSelected(item.isSelect());
            }
        };
        // Only these two child views are routed to the child-click listener below; a tap anywhere
        // else on the row goes to the item-click listener.
        adapter.addChildClickViewIds(R.id.tv_item_inventorytablenew_details, R.id.tv_item_inventorytablenew_unit);
        rvInventorytablenew.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_item_inventorytablenew_details:
                        startActivity(new Intent(mContext, InventoryTableDetailsActivity.class)
                                .putExtra("name", list.get(position).getName())
                                .putExtra("unit", list.get(position).getUnit()));
                        break;
                    case R.id.tv_item_inventorytablenew_unit:
                        // The dialog is given the row's name, current quantity and unit to show.
                        dialogChaiDan = new DialogChaiDan(mContext, "", new DialogChaiDan.OnStringClickListener() {
                            @Override
                            public void onStringClick(String... content) {
                                // The dialog's values arrive in the order original quantity, split
                                // quantity, split unit, so indices 0, 2 and 1 are reordered here
                                // to match chaifen's parameters num1, unit2 and num2.
                                chaifen(dialogChaiDan, list.get(position).getName(), list.get(position).getUnit(), content[0], content[2], content[1]);
                            }
                        }, list.get(position).getName(), list.get(position).getNum(), list.get(position).getUnit());
                        break;
                }
            }
        });
        // Tapping a row flips its select flag, and the merge button collects these flags; the
        // flags stay on these row objects until a page-1 reload replaces the list contents.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (list.get(position).isSelect()) {
                    list.get(position).setSelect(false);
                } else {
                    list.get(position).setSelect(true);
                }
                adapter.notifyDataSetChanged();
            }
        });

        //下拉刷新上拉加载
        srlInventorytablenew.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {

            // Load-more keeps page as it is, since the last successful load already advanced it to
            // the next page.
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                getListData();
            }

            // Refresh resets to page 1 so the response replaces the rows rather than appending
            // them.
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getListData();
            }
        });
        //搜索
        etInventorytablenewSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a new page-1 query with the current
                // text, and returning true consumes it; other editor actions are left to default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page = 1;
                    getListData();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 获取分类名称
     */
    private void getAllFenlei() {
        // Loads the full category list each time the filter is opened, then builds the
        // multi-select dialog from it with an extra first entry that has an empty id.
        List<CommonBean> tonglist = new ArrayList<>();
        OkHttpUtils
                .post()
                .url(MyUrl.baseUrl + "/api/bus-material-category/getAllList")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (!call.isCanceled())
                            UtilBox.TER(mContext);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("全部分类" + response);
                        try {
                            Gson gson = new Gson();
                            TongChengBean tongChengBean = gson.fromJson(response, TongChengBean.class);
                            // A non-zero code shows the server message instead of opening the
                            // dialog; any parse failure, including a missing data list, falls to
                            // the catch block.
                            if (tongChengBean.getCode() == 0) {
                                for (int i = 0; i < tongChengBean.getData().size(); i++) {
                                    tonglist.add(new CommonBean(tongChengBean.getData().get(i).getName(), tongChengBean.getData().get(i).getId(), false));
                                }
                                // With categoryIds "3,7", the ids 3 and 7 are ticked and the
                                // empty-id first entry stays unticked, because split on "3,7"
                                // yields no empty string; with no filter set, only that first
                                // entry starts ticked.
                                if (!TextUtils.isEmpty(categoryIds)) {
                                    tonglist.add(0, new CommonBean("全部", "", false));
                                    String[] ids=categoryIds.split(",");
                                    for (int i = 0; i < tonglist.size(); i++) {
                                        for (int j = 0; j < ids.length; j++) {
                                            if (ids[j].equals(tonglist.get(i).getId())) {
                                                tonglist.get(i).setChick(true);
                                                break;
                                            }
                                        }
                                    }
                                } else {
                                    tonglist.add(0, new CommonBean("全部", "", true));
                                }

                                // The dialog hands back the chosen ids joined as one string in
                                // content[0] and a display label in content[1]; an empty id string
                                // clears the label, and either way the list reloads from page 1
                                // under the new filter.
                                new DialogComminMultipleSelect(mContext, new OnStringsClickListener() {
                                    @Override
                                    public void onStringClick(String... content) {
                                        categoryIds = content[0];
                                        tvInventorytablenewCategory.setText(TextUtils.isEmpty(content[0]) ? "" : content[1]);
                                        page=1;
                                        getListData();
                                    }
                                }, tonglist, true, "分类筛选");
                            } else {
                                ToastUtils.getInstance(mContext).showMessage(tongChengBean.getMsg());
                            }

                        } catch (Exception e) {
                            ToastUtils.getInstance(mContext).showMessage("数据解析失败");
                        }

                    }
                });

    }

    /**
     * A single handler for the merge button, the two sort headers and the category filter; rapid
     * repeat taps are dropped by the fast-click check first.
     */
    @OnClick({R.id.btn_inventorytablenew_merge,
            R.id.ll_inventorytablenew_sort_1,
            R.id.ll_inventorytablenew_sort_2,
            R.id.tv_inventorytablenew_category})
    public void onClick(View v) {
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_inventorytablenew_merge:
                // Only selected rows are sent to the merge, each reduced to its name and unit;
                // with nothing selected, a prompt is shown and no dialog opens.
                List<KCBChangeBean> bean=new ArrayList<>();
                for (int i = 0; i <list.size(); i++) {
                    if (list.get(i).isSelect()){
                        bean.add(new KCBChangeBean(list.get(i).getName(),list.get(i).getUnit()));
                    }
                }
                if (bean.size()==0){
                    ToastUtils.getInstance(mContext).showMessage("请勾选要转换的商品");
                    return;
                }
                // The dialog returns the target product name and unit, which change posts together
                // with the selected rows.
                new DialogKCBChange(mContext, new OnStringClickListener2() {
                    @Override
                    public void onStringClick(String content1, String content2) {
                        change(content1,content2,bean);
                    }
                });
                break;
            case R.id.ll_inventorytablenew_sort_1:
                // Both sort icons are reset first so that only the header just tapped shows a
                // direction arrow.
                ivInventorytablenewSort1.setImageResource(R.mipmap.icon_normal);
                ivInventorytablenewSort2.setImageResource(R.mipmap.icon_normal);
                //在1和2之间切换，其他情况设为1
                if ("1".equals(orderBy)) {
                    // Cycles the first header through "1" (up arrow) and "2" (down arrow): from
                    // the default "0", or from "3"/"4" set by the other header, the first tap
                    // gives "1", the next "2", then "1" again.
                    orderBy = "2";
                    ivInventorytablenewSort1.setImageResource(R.mipmap.icon_xia);
                } else if ("2".equals(orderBy)) {
                    orderBy = "1";
                    ivInventorytablenewSort1.setImageResource(R.mipmap.icon_shang);
                } else {
                    orderBy = "1";
                    ivInventorytablenewSort1.setImageResource(R.mipmap.icon_shang);
                }
                // A new sort order needs a fresh list, so paging restarts at 1.
                page = 1;
                getListData();
                break;
            case R.id.ll_inventorytablenew_sort_2:
                // Same scheme as the first header but with "3" and "4", so the two headers never
                // share a value and orderBy always reflects the last header tapped.
                ivInventorytablenewSort1.setImageResource(R.mipmap.icon_normal);
                ivInventorytablenewSort2.setImageResource(R.mipmap.icon_normal);
                //在3和4之间切换，其他情况设为3
                if ("3".equals(orderBy)) {
                    orderBy = "4";
                    ivInventorytablenewSort2.setImageResource(R.mipmap.icon_xia);
                } else if ("4".equals(orderBy)) {
                    orderBy = "3";
                    ivInventorytablenewSort2.setImageResource(R.mipmap.icon_shang);
                } else {
                    orderBy = "3";
                    ivInventorytablenewSort2.setImageResource(R.mipmap.icon_shang);
                }
                page = 1;
                getListData();
                break;
            // Opening the filter starts a network request; the dialog appears only after the
            // categories load successfully.
            case R.id.tv_inventorytablenew_category:
                getAllFenlei();
                break;
        }
    }


    /**
     * Posts the merge target name and unit, with the selected rows serialized as a JSON array
     * under "str"; on success the list reloads from page 1.
     */
    private void change(String content1, String content2,List<KCBChangeBean> bean) {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/storeGeneralTerm/adds");
        okhttp.putParams("productName",content1);
        okhttp.putParams("unit",content2);
        // Each entry carries only the name and unit copied from a selected row, so the server
        // identifies items by that pair rather than by id.
        okhttp.putParams("str",new Gson().toJson(bean));
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(InventoryTableNewActivity.this) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                ToastUtils.getInstance(mContext).showMessage("操作成功");
                page=1;
                getListData();
            }
        });
        okhttp.Execute();
    }

    /**
     * Posts a split of one item from its original unit and quantity into the target unit and
     * quantity; the dialog is closed and the list reloaded only in the success-message callback,
     * so on other outcomes the dialog stays open with its input.
     */
    private void chaifen(DialogChaiDan dialogChaiDan, String name, String unit, String num1, String unit2, String num2) {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/storeProductNewChaiFlow/chaifen");
        okhttp.putParams("name",  name);
        //原单位
        okhttp.putParams("unit1", unit);
        //原数量
        okhttp.putParams("num1", num1);
        //拆分单位
        okhttp.putParams("unit2", unit2);
        //拆分数量
        okhttp.putParams("num2", num2);
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(InventoryTableNewActivity.this) {
            @Override
            public void onSuccessMessage(int code, String msg) {
                super.onSuccessMessage(code, msg);
                // The server's own message is shown here rather than a fixed text.
                dialogChaiDan.dismiss();
                ToastUtils.getInstance(mContext).showMessage(msg);
                page=1;
                getListData();
            }
        });
        okhttp.Execute();
    }

    /**
     * 导出的EXCLE
     */
    private void getExcle() {
        // The loading dialog is dismissed on every path below: transport error, non-zero code,
        // parse failure, and just before the download starts on success.
        UtilBox.showDialog(mContext, "");
        Map<String, String> map = new HashMap<>();
        //公司id
        map.put("companyId", SharedPreferenceUtil.getStringData("companyId"));
        //搜索关键字
        map.put("name", etInventorytablenewSearch.getText().toString().trim());
        //分类id
        map.put("categoryIds", categoryIds);
        //排序
        map.put("sort", orderBy);
        map.put("type", "2");
        UtilBox.Log("导出excle" + map);
        // Tagging the request with the context lets it be cancelled by that tag, and onError only
        // shows the error notice when the call was not cancelled.
        OkHttpUtils
                .post()
                .url(MyUrl.baseUrl + "/companypc/storeProductNew/export")
                .params(map)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (!call.isCanceled())
                            UtilBox.TER(mContext);
                        UtilBox.dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("导出excle" + response);
                        try {
                            Gson gson = new Gson();
                            YuLanImageNewBean imageBean = gson.fromJson(response, YuLanImageNewBean.class);
                            if (imageBean.getCode() == 0) {
                                // The server returns a relative path, which is appended to the
                                // base URL to form the download address.
                                String urlname = MyUrl.baseUrl + imageBean.getData().getImageUrl();
                                UtilBox.dismissDialog();
                                // The file name is a fixed prefix plus the current time formatted
                                // by UtilBox, stored as .xls in a Download folder under the app's
                                // path, so repeated exports only collide if they fall within the
                                // same formatted time.
                                String name = "库存表" + UtilBox.dateformat5.format(new Date());
                                DownloadUtil.get().download(urlname, UtilBox.getAbsolutePath(mContext) + "/Download", name + ".xls", new DownloadUtil.OnDownloadListener() {
                                    @Override
                                    public void onDownloadSuccess(File file) {
                                        //分享下载好的文件
                                        Intent intent = new Intent(Intent.ACTION_SEND);
                                        // The URI grant flags let the receiving app open the file
                                        // through the content URI from UtilBox.getUriForFile.
                                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                        // The chooser is limited to one fixed package, so only
                                        // that app is offered as a share target.
                                        intent.setPackage("com.tencent.mm");
                                        intent.setType("application/*");
                                        intent.putExtra(Intent.EXTRA_STREAM, UtilBox.getUriForFile(mContext, file));
                                        startActivity(Intent.createChooser(intent, "分享"));


                                        UtilBox.Log("下载纵向PDF成功,文件已存入手机内部存储设备根目录下Download文件夹中" + file.getPath());
                                    }

                                    @Override
                                    public void onDownloading(int progress) {
                                        UtilBox.Log("下载进度" + progress);
                                    }

                                    @Override
                                    public void onDownloadFailed(int result, Exception e) {
                                        UtilBox.Log("下载失败");
                                    }
                                });
                            } else {
                                // A non-zero code shows the server's message and ends the export
                                // with no download.
                                showMessage(imageBean.getMsg());
                                UtilBox.dismissDialog();
                            }

                        } catch (Exception e) {
                            UtilBox.dismissDialog();
                            ToastUtils.getInstance(mContext).showMessage("数据解析失败");
                        }
                    }
                });
    }
}
