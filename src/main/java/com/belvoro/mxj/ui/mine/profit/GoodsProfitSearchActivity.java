/*
 * Shows a paged, sortable per-item profit report for a date range, with three totals, a category
 * filter and two spreadsheet exports. onCreate fills the date fields, sets up the sort icons and
 * the adapter, then calls getDatas. Pull-to-refresh, load-more, the keyboard search key, the query
 * button, sort toggles and the category dialog all reload through getDatas, sharing the fields
 * page, orderBy and categoryIds. Each accepted reply either replaces or extends the list that
 * backs the adapter, and sets the total labels. The export buttons first ask for storage
 * permission, then request a file URL, download the file and pass it to a share chooser.
 */
package com.belvoro.mxj.ui.mine.profit;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.belvoro.mxj.base.PermissionRequestActivity;
import com.belvoro.mxj.bean.CommonBean;
import com.belvoro.mxj.bean.GoodsProfitSearchBean;
import com.belvoro.mxj.bean.TongChengBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.JsonResult;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnStringsClickListener;
import com.belvoro.mxj.utils.http.DownloadUtil;
import com.belvoro.mxj.views.DialogComminMultipleSelect;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

public class GoodsProfitSearchActivity extends BaseActivity {

    @BindView(R.id.rv_goodsprofit_search)
    RecyclerView rvGoodsprofitSearch;
    @BindView(R.id.srl_goodsprofit_search)
    SmartRefreshLayout srlGoodsprofitSearch;
    @BindView(R.id.ibtn_goodsprofit_search_back)
    ImageButton ibtnGoodsprofitSearchBack;
    @BindView(R.id.tv_goodsprofit_search_query)
    TextView tvGoodsprofitSearchQuery;
    @BindView(R.id.tv_goodsprofit_search_start)
    TextView tvGoodsprofitSearchStart;
    @BindView(R.id.tv_goodsprofit_search_end)
    TextView tvGoodsprofitSearchEnd;
    @BindView(R.id.et_goodsprofit_search_seatch)
    EditText etGoodsprofitSearchSeatch;
    @BindView(R.id.tv_goodsprofit_search_xse)
    TextView tvGoodsprofitSearchXse;
    @BindView(R.id.tv_goodsprofit_search_cb)
    TextView tvGoodsprofitSearchCb;
    @BindView(R.id.tv_goodsprofit_search_lr)
    TextView tvGoodsprofitSearchLr;
    @BindView(R.id.tv_goodsprofit_search_sort1)
    TextView tvGoodsprofitSearchSort1;
    @BindView(R.id.tv_goodsprofit_search_sort2)
    TextView tvGoodsprofitSearchSort2;
    @BindView(R.id.tv_goodsprofit_search_sort3)
    TextView tvGoodsprofitSearchSort3;
    @BindView(R.id.rb_goodsprofit_search_sdrq)
    RadioButton rbGoodsprofitSearchSdrq;
    @BindView(R.id.rb_goodsprofit_search_xdsj)
    RadioButton rbGoodsprofitSearchXdsj;
    @BindView(R.id.rg_goodsprofit_search_time_type)
    RadioGroup rgGoodsprofitSearchTimeType;
    @BindView(R.id.tv_goodsprofit_search_fl)
    TextView tvGoodsprofitSearchFl;
    /**
     * Next page number to request, starting at 1. The success reply increments it only when rows
     * come back, so a load-more after an empty page asks for the same page again. Every full
     * reload sets it to 1 before calling getDatas.
     */
    private int page = 1;
    /**
     * Counts requests sent by getDatas; only the reply to the latest one changes the list and page.
     */
    private int requestSeq = 0;
    private BaseQuickAdapter adapter;
    /**
     * Backs the adapter. setAdapter creates it once, and afterwards it is only cleared or appended
     * to in place, so the adapter always holds the same reference.
     */
    private List<GoodsProfitSearchBean.PageVoBean.ListBean> list;
    /**
     * Sort-arrow icons. imgNomal marks an inactive column, imgDao goes with the odd orderBy value
     * of a pair and imgZheng with the even one.
     */
    private Drawable imgNomal;
    private Drawable imgZheng;
    private Drawable imgDao;
    private String orderBy = "5";//排序类型，由三个排序按钮切换（1-6）
    /**
     * Comma-separated ids chosen in the category dialog. It is sent to the server as is, and when
     * empty the dialog pre-checks its all entry.
     */
    private String categoryIds = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before anything reads them; the date fields below and setAdapter
        // depend on this.
        ButterKnife.bind(this);

        // The end extra is read only when the start extra is non-empty; otherwise both fields
        // default to today from UtilBox.getToday.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("start"))) {
            tvGoodsprofitSearchStart.setText(getIntent().getStringExtra("start"));
            tvGoodsprofitSearchEnd.setText(getIntent().getStringExtra("end"));
        } else {
            tvGoodsprofitSearchStart.setText(UtilBox.getToday());
            tvGoodsprofitSearchEnd.setText(UtilBox.getToday());
        }

        // setCompoundDrawables draws each drawable within its own bounds, so every icon is given
        // its intrinsic size here; without this the arrows would not appear.
        imgNomal = getResources().getDrawable(R.mipmap.icon_normal);
        imgNomal.setBounds(0, 0, imgNomal.getIntrinsicWidth(), imgNomal.getIntrinsicHeight());
        imgZheng = getResources().getDrawable(R.mipmap.icon_shang);
        imgZheng.setBounds(0, 0, imgZheng.getIntrinsicWidth(), imgZheng.getIntrinsicHeight());
        imgDao = getResources().getDrawable(R.mipmap.icon_xia);
        imgDao.setBounds(0, 0, imgDao.getIntrinsicWidth(), imgDao.getIntrinsicHeight());

        // The starting arrow matches the default orderBy of 5, which is odd and so pairs with
        // imgDao.
        tvGoodsprofitSearchSort3.setCompoundDrawables(null, null, imgDao, null);//左上右下
        // setAdapter must run before getDatas, because the reply clears and fills the list that
        // setAdapter creates.
        setAdapter();
        getDatas();
    }

    /**
     * Resets all three sort headers to the neutral icon, so only the column tapped next ends up
     * with an arrow.
     */
    private void initSort() {
        tvGoodsprofitSearchSort1.setCompoundDrawables(null, null, imgNomal, null);//左上右下
        tvGoodsprofitSearchSort2.setCompoundDrawables(null, null, imgNomal, null);//左上右下
        tvGoodsprofitSearchSort3.setCompoundDrawables(null, null, imgNomal, null);//左上右下
    }

    /**
     * Loads the page held in "page" with the current filters. A reversed date range shows a
     * toast, finishes the refresh and load-more spinners and returns.
     */
    private void getDatas() {
        // The reversed-range check runs only when both dates are filled in; if either is empty,
        // the request goes out with that empty value.
        if (!TextUtils.isEmpty(tvGoodsprofitSearchStart.getText().toString()) && !TextUtils.isEmpty(tvGoodsprofitSearchEnd.getText().toString())) {
            // The format string tells UtilBox how to parse both dates. The check returns before a
            // sequence number is taken, so a request still in flight stays the latest one.
            if (UtilBox.timeCompare(tvGoodsprofitSearchStart.getText().toString(), tvGoodsprofitSearchEnd.getText().toString(), "YYYY-MM-DD") == 1) {
                ToastUtils.getInstance(mContext).showMessage("结束时间不能早于开始时间");
                srlGoodsprofitSearch.finishRefresh();
                srlGoodsprofitSearch.finishLoadmore();
                return;
            }
        }
        // The callback captures this value. Any newer getDatas call raises requestSeq, so a late
        // reply to an older request returns without touching list, page or the totals.
        final int seq = ++requestSeq;
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/finReportOrder/productSellStatistics1New");
        commonOkhttp.putParams("startTime1", tvGoodsprofitSearchStart.getText().toString());
        commonOkhttp.putParams("endTime1", tvGoodsprofitSearchEnd.getText().toString());
        commonOkhttp.putParams("pageNum", "" + page);
        // Page size is fixed at 30 rows.
        commonOkhttp.putParams("pageSize", "" + 30);
        // The name filter is trimmed before sending, and an empty string is sent as is.
        commonOkhttp.putParams("materialname", etGoodsprofitSearchSeatch.getText().toString().trim());
        commonOkhttp.putParams("orderBy", orderBy);
        commonOkhttp.putParams("categoryIds", categoryIds);
        commonOkhttp.putCallback(new MyGenericsCallback<GoodsProfitSearchBean>(this) {
            @Override
            public void onSuccess(GoodsProfitSearchBean data) {
                super.onSuccess(data);
                // A stale reply also leaves the spinners running, since the newer request will
                // finish them.
                if (seq != requestSeq) {
                    return;
                }
                if (srlGoodsprofitSearch != null) {
                    srlGoodsprofitSearch.finishRefresh();
                    srlGoodsprofitSearch.finishLoadmore();
                }
                // The list is cleared here rather than when the reload starts, so old rows stay
                // visible until the first page arrives. Example: a sort tap sets page to 1; if the
                // reply has 30 rows, the list becomes those 30 and page becomes 2.
                if (page == 1) {
                    list.clear();
                }
                // An empty page leaves page unchanged and lets CommonOkhttp show its no-data
                // notice for that page number.
                if (data.getPageVo().getList().size() > 0) {
                    list.addAll(data.getPageVo().getList());
                    page++;
                } else {
                    commonOkhttp.showNoData(mContext, page);
                }
                adapter.notifyDataSetChanged();

                // Totals come from the reply's heji block and are overwritten on every accepted
                // reply, load-more pages included.
                tvGoodsprofitSearchXse.setText(data.getHeji().getTotalSell() + "");
                tvGoodsprofitSearchCb.setText(data.getHeji().getTotalPur() + "");
                tvGoodsprofitSearchLr.setText(data.getHeji().getLirun() + "");
            }

            // Network failures and non-success replies only stop the spinners. Unlike onSuccess,
            // they do not compare seq, and list and page stay as they were.
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (srlGoodsprofitSearch != null) {
                    srlGoodsprofitSearch.finishRefresh();
                    srlGoodsprofitSearch.finishLoadmore();
                }
            }

            @Override
            public void onOther(JsonResult<GoodsProfitSearchBean> data) {
                super.onOther(data);
                if (srlGoodsprofitSearch != null) {
                    srlGoodsprofitSearch.finishRefresh();
                    srlGoodsprofitSearch.finishLoadmore();
                }
            }
        });
        commonOkhttp.Execute();
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_goodsprofit_search;
    }

    @Override
    public String setTitleText() {
        return null;
    }

    /**
     * Creates the list and the adapter, then connects the row child click, pull-to-refresh,
     * load-more and the keyboard search action to this screen's handlers.
     */
    private void setAdapter() {
        list = new ArrayList<>();
        adapter = new BaseQuickAdapter<GoodsProfitSearchBean.PageVoBean.ListBean, BaseViewHolder>(R.layout.item_goodsprofit_search, list) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, GoodsProfitSearchBean.PageVoBean.ListBean data) {
                // Row backgrounds alternate between white and the background colour by binding
                // position. The first column shows position plus one, so numbering runs across all
                // loaded pages.
                baseViewHolder.setBackgroundColor(R.id.ll_item_goodsprofit, baseViewHolder.getBindingAdapterPosition() % 2 == 0 ? getContext().getResources().getColor(R.color.white) : getContext().getResources().getColor(R.color.backgroundcolor))
                        .setText(R.id.tv_item_goodsprofit_code, "" + (baseViewHolder.getBindingAdapterPosition() + 1))
                        .setText(R.id.tv_item_goodsprofit_name, data.getMaterialname())
                        .setText(R.id.tv_item_goodsprofit_salem, data.getTotalSell())
                        .setText(R.id.tv_item_goodsprofit_costm, data.getTotalPur())
                        .setText(R.id.tv_item_goodsprofit_profitm, data.getLirun())
                        .setText(R.id.tv_item_goodsprofit_fl, data.getCategoryName());
            }
        };
        // Only the details view inside a row reacts to taps, and the adapter reports it through
        // the child click listener set below.
        adapter.addChildClickViewIds(R.id.tv_item_goodsprofit_todetails);
        rvGoodsprofitSearch.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The details screen gets the row's item name plus whatever dates are in the
                // fields now. These can differ from the range of the loaded list if the dates were
                // changed without pressing query.
                startActivity(new Intent(mContext, GoodsProfitDetailsActivity.class).putExtra("name", list.get(position).getMaterialname())
                        .putExtra("startTime1", tvGoodsprofitSearchStart.getText().toString())
                        .putExtra("endTime1", tvGoodsprofitSearchEnd.getText().toString()));
            }
        });
        srlGoodsprofitSearch.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more keeps page as the last accepted reply left it, so the next page is
                // appended.
                getDatas();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getDatas();
            }
        });
        etGoodsprofitSearchSeatch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action reloads from page 1. Returning false for any other action
                // lets the EditText handle it normally.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page = 1;
                    getDatas();
                    return true;
                }
                return false;
            }
        });
    }


    /**
     * One handler for all bound clicks. Query, sort and category changes restart from page 1,
     * while picking a date only updates its field and waits for a query.
     */
    @OnClick({R.id.ibtn_goodsprofit_search_back, R.id.tv_goodsprofit_search_sort1, R.id.tv_goodsprofit_search_sort2, R.id.tv_goodsprofit_search_sort3,
            R.id.tv_goodsprofit_search_start, R.id.tv_goodsprofit_search_end, R.id.btn_goodsprofit_search_dcmx, R.id.btn_goodsprofit_search_dchz, R.id.tv_goodsprofit_search_query,
            R.id.tv_goodsprofit_search_fl})
    public void onClick(View view) {
        // Drops a tap that UtilBox judges to come too soon after the previous one.
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ibtn_goodsprofit_search_back:
                finishActivity();
                break;
            case R.id.tv_goodsprofit_search_fl:
                getAllFenlei();
                break;
            case R.id.tv_goodsprofit_search_query:
                page = 1;
                getDatas();
                break;
            case R.id.tv_goodsprofit_search_sort1:
                // Toggles within the pair 1/2. From 1 it goes to 2 with imgZheng; from 2, or from
                // another column's value, it goes to 1 with imgDao. Example: with orderBy at 6,
                // tapping sort1 gives 1 and the imgDao arrow.
                initSort();
                if ("1".equals(orderBy)) {
                    orderBy = "2";
                    tvGoodsprofitSearchSort1.setCompoundDrawables(null, null, imgZheng, null);//左上右下
                } else if ("2".equals(orderBy)) {
                    orderBy = "1";
                    tvGoodsprofitSearchSort1.setCompoundDrawables(null, null, imgDao, null);//左上右下
                } else {
                    orderBy = "1";
                    tvGoodsprofitSearchSort1.setCompoundDrawables(null, null, imgDao, null);//左上右下
                }
                page = 1;
                getDatas();
                break;
            case R.id.tv_goodsprofit_search_sort2:
                // Same toggle as above for the pair 3/4.
                initSort();
                if ("3".equals(orderBy)) {
                    orderBy = "4";
                    tvGoodsprofitSearchSort2.setCompoundDrawables(null, null, imgZheng, null);//左上右下
                } else if ("4".equals(orderBy)) {
                    orderBy = "3";
                    tvGoodsprofitSearchSort2.setCompoundDrawables(null, null, imgDao, null);//左上右下
                } else {
                    orderBy = "3";
                    tvGoodsprofitSearchSort2.setCompoundDrawables(null, null, imgDao, null);//左上右下
                }
                page = 1;
                getDatas();
                break;
            case R.id.tv_goodsprofit_search_sort3:
                // Same toggle for the pair 5/6, which is the default pair.
                initSort();
                if ("5".equals(orderBy)) {
                    orderBy = "6";
                    tvGoodsprofitSearchSort3.setCompoundDrawables(null, null, imgZheng, null);//左上右下
                } else if ("6".equals(orderBy)) {
                    orderBy = "5";
                    tvGoodsprofitSearchSort3.setCompoundDrawables(null, null, imgDao, null);//左上右下
                } else {
                    orderBy = "5";
                    tvGoodsprofitSearchSort3.setCompoundDrawables(null, null, imgDao, null);//左上右下
                }
                page = 1;
                getDatas();
                break;
            case R.id.tv_goodsprofit_search_start:
                // The picker writes straight into the text field, and getDatas reads that field on
                // the next query.
                UtilBox.chooseTime(mContext, tvGoodsprofitSearchStart, "2", false);
                break;
            case R.id.tv_goodsprofit_search_end:
                UtilBox.chooseTime(mContext, tvGoodsprofitSearchEnd, "2", false);
                break;
            case R.id.btn_goodsprofit_search_dcmx:
                // Both exports need read and write storage permission. If permission is refused,
                // only a message is shown and no request is sent.
                requestPermission("为了实现存储文件、图片功能，需要访问您的存储权限，您如果拒绝开启，将无法使用上述功能", new PermissionRequestActivity.CallBack() {
                    @Override
                    public void hasPermission() {
                        exportMx();
                    }

                    @Override
                    public void lossPermission() {
                        showMessage("您已拒绝权限");
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case R.id.btn_goodsprofit_search_dchz:
                requestPermission("为了实现存储文件、图片功能，需要访问您的存储权限，您如果拒绝开启，将无法使用上述功能", new PermissionRequestActivity.CallBack() {
                    @Override
                    public void hasPermission() {
                        exportHz();
                    }

                    @Override
                    public void lossPermission() {
                        showMessage("您已拒绝权限");
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
        }
    }

    /**
     * Asks the server for the summary export, then downloads the file and shares it. The request
     * carries the company id, the date range and the name filter.
     */
    private void exportHz() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/companypc/finReportOrder/productLirunHzExportApp");
        // The company id comes from SharedPreferenceUtil, not from anything on this screen.
        commonOkhttp.putParams("companyId", SharedPreferenceUtil.getStringData("companyId"));  //公司id
        commonOkhttp.putParams("startTime1", tvGoodsprofitSearchStart.getText().toString());//开始时间
        commonOkhttp.putParams("endTime1", tvGoodsprofitSearchEnd.getText().toString());//结束时间
        commonOkhttp.putParams("materialname", etGoodsprofitSearchSeatch.getText().toString().trim());//商品
        commonOkhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                // The reply holds a path that is joined onto baseUrl to form the download address.
                String url = MyUrl.baseUrl + data.getFileUrl();
                // The file name is a fixed prefix plus the current time formatted by
                // UtilBox.dateformat5, with .xls appended.
                String filename = "导出汇总" + UtilBox.dateformat5.format(new Date());
                // The file is saved under the path from UtilBox.getAbsolutePath plus /Download.
                DownloadUtil.get().download(url, UtilBox.getAbsolutePath(mContext) + "/Download", filename + ".xls",
                        new DownloadUtil.OnDownloadListener() {
                            @Override
                            public void onDownloadSuccess(File file) {
                                Intent shareIntent = new Intent();
                                shareIntent.setAction(Intent.ACTION_SEND);
                                // The grant flags let the receiving app open the content URI that
                                // UtilBox.getUriForFile builds.
                                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                // setPackage limits the share to one fixed app package, and
                                // createChooser wraps it in a chooser with the share label.
                                shareIntent.setPackage("com.tencent.mm");
                                shareIntent.setType("application/*");
                                shareIntent.putExtra(Intent.EXTRA_STREAM, UtilBox.getUriForFile(mContext, file));
                                startActivity(Intent.createChooser(shareIntent, "分享"));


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
            }
        });
        commonOkhttp.Execute();
    }

    /**
     * Follows the same flow as exportHz, but against the detail export endpoint and with a
     * different file name prefix.
     */
    private void exportMx() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/companypc/finReportOrder/productLirunMxExportApp");
        commonOkhttp.putParams("companyId", SharedPreferenceUtil.getStringData("companyId"));  //公司id
        commonOkhttp.putParams("startTime1", tvGoodsprofitSearchStart.getText().toString());//开始时间
        commonOkhttp.putParams("endTime1", tvGoodsprofitSearchEnd.getText().toString());//结束时间
        commonOkhttp.putParams("materialname", etGoodsprofitSearchSeatch.getText().toString().trim());//商品
        commonOkhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                String url = MyUrl.baseUrl + data.getFileUrl();
                String filename = "导出明细" + UtilBox.dateformat5.format(new Date());
                DownloadUtil.get().download(url, UtilBox.getAbsolutePath(mContext) + "/Download", filename + ".xls",
                        new DownloadUtil.OnDownloadListener() {
                            @Override
                            public void onDownloadSuccess(File file) {
                                Intent shareIntent = new Intent();
                                shareIntent.setAction(Intent.ACTION_SEND);
                                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                shareIntent.setPackage("com.tencent.mm");
                                shareIntent.setType("application/*");
                                shareIntent.putExtra(Intent.EXTRA_STREAM, UtilBox.getUriForFile(mContext, file));
                                startActivity(Intent.createChooser(shareIntent, "分享"));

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
            }
        });
        commonOkhttp.Execute();
    }

    /**
     * Loads all categories and builds the check list for DialogComminMultipleSelect from the
     * current categoryIds. When the user confirms, it stores the choice and reloads from page 1.
     */
    private void getAllFenlei() {
        // A local list for the dialog, separate from the list field that backs the adapter.
        List<CommonBean> list = new ArrayList<>();
        OkHttpUtils.post().url(MyUrl.baseUrl + "/api/bus-material-category/getAllList")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Cancelled calls end silently; every other failure goes to UtilBox.TER.
                        if (!call.isCanceled()) {
                            UtilBox.TER(mContext);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("全部分类" + response);
                        try {
                            TongChengBean data = new Gson().fromJson(response, TongChengBean.class);
                            // Code 0 is treated as success; any other code shows the server's
                            // message instead.
                            if (data.getCode() == 0) {
                                for (int i = 0; i < data.getData().size(); i++) {
                                    list.add(new CommonBean(data.getData().get(i).getName(), data.getData().get(i).getId(), false));
                                }
                                // An all entry with an empty id goes first. With a saved selection
                                // it starts unchecked, and each item whose id is in the comma list
                                // gets checked. Example: categoryIds 3,7 splits into 3 and 7,
                                // which checks those two items. With no saved selection, only the
                                // all entry is checked.
                                if (!TextUtils.isEmpty(categoryIds)) {
                                    list.add(0, new CommonBean("全部", "", false));
                                    String[] s = categoryIds.split(",");
                                    for (int i = 0; i < list.size(); i++) {
                                        for (int j = 0; j < s.length; j++) {
                                            if (s[j].equals(list.get(i).getId())) {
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
                                        // result[0] is stored as the selected ids and result[1] as
                                        // the label; choosing the all entry leaves the label
                                        // empty.
                                        categoryIds = result[0];
                                        tvGoodsprofitSearchFl.setText("全部".equals(result[1]) ? "" : result[1]);
                                        page = 1;
                                        getDatas();
                                    }
                                }, list, true, "分类筛选");
                            } else {
                                ToastUtils.getInstance(mContext).showMessage(data.getMsg());
                            }
                        } catch (Exception e) {
                            ToastUtils.getInstance(mContext).showMessage("数据解析失败");
                        }
                    }
                });
    }
}
