/*
 * Shows a paged, sortable list of per-customer sales, cost and profit figures for a date range and
 * an optional customer name, and exports detail or summary spreadsheets. onCreate fills the date
 * fields and prepares the sort-arrow drawables, then builds the adapter and listeners in
 * setAdapter, then loads the first page through getDatas. Pull-to-refresh, the keyboard search
 * action, the query tap and each sort tap reset page to 1 before calling getDatas, while load-more
 * reuses the current page. The page, orderBy and list fields are shared by the click handlers, the
 * listeners and the network callbacks. Each export asks for storage permission, gets a file URL
 * from the server, downloads the file into a Download folder and opens a share chooser aimed at
 * one package.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.base.PermissionRequestActivity;
import com.belvoro.mxj.bean.CustomerProfitSearchBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.JsonResult;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.http.DownloadUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

public class CustomerProfitSearchActivity extends BaseActivity {

    @BindView(R.id.ibtn_customerprofit_search_back)
    ImageButton ibtnCustomerprofitSearchBack;
    @BindView(R.id.tv_customerprofit_search_start)
    TextView tvCustomerprofitSearchStart;
    @BindView(R.id.tv_customerprofit_search_end)
    TextView tvCustomerprofitSearchEnd;
    @BindView(R.id.tv_customerprofit_search_query)
    TextView tvCustomerprofitSearchQuery;
    @BindView(R.id.rb_customerprofit_search_sdrq)
    RadioButton rbCustomerprofitSearchSdrq;
    @BindView(R.id.rb_customerprofit_search_xdsj)
    RadioButton rbCustomerprofitSearchXdsj;
    @BindView(R.id.rg_customerprofit_search_time_type)
    RadioGroup rgCustomerprofitSearchTimeType;
    @BindView(R.id.et_customerprofit_search_seatch)
    EditText etCustomerprofitSearchSeatch;
    @BindView(R.id.btn_customerprofit_search_dcmx)
    Button btnCustomerprofitSearchDcmx;
    @BindView(R.id.btn_customerprofit_search_dchz)
    Button btnCustomerprofitSearchDchz;
    @BindView(R.id.rv_customerprofit_search)
    RecyclerView rvCustomerprofitSearch;
    @BindView(R.id.srl_customerprofit_search)
    SmartRefreshLayout srlCustomerprofitSearch;
    @BindView(R.id.tv_customerprofit_search_sort1)
    TextView tvCustomerprofitSearchSort1;
    @BindView(R.id.tv_customerprofit_search_sort2)
    TextView tvCustomerprofitSearchSort2;
    @BindView(R.id.tv_customerprofit_search_sort3)
    TextView tvCustomerprofitSearchSort3;

    @BindView(R.id.tv_customerprofit_search_xse)
    TextView tvCustomerprofitSearchXse;
    @BindView(R.id.tv_customerprofit_search_cb)
    TextView tvCustomerprofitSearchCb;
    @BindView(R.id.tvcustomerprofit_search_lr)
    TextView tvcustomerprofitSearchLr;

    /**
     * Next page number to request. Every fresh query resets it to 1, and onSuccess increments it
     * only after a non-empty page arrives.
     */
    private int page = 1;

    /**
     * Neutral, up and down arrow icons for the three sort columns. onCreate sets their bounds
     * because setCompoundDrawables draws with the drawable's existing bounds and shows nothing
     * without them.
     */
    private Drawable imgNomal;
    private Drawable imgZheng;
    private Drawable imgDao;
    /**
     * Odd values are drawn with imgDao and even values with imgZheng. The initial "5" matches
     * onCreate giving the third column imgDao.
     */
    private
    String orderBy="5";//排序方式：1/2、3/4、5/6 分别对应三个排序列

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // The extras are used only when "start" is non-empty. "end" is copied as is, so a missing
        // "end" leaves the end field blank and getDatas then skips its range check.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("start"))) {
            tvCustomerprofitSearchStart.setText(getIntent().getStringExtra("start"));
            tvCustomerprofitSearchEnd.setText(getIntent().getStringExtra("end"));
        } else {
            tvCustomerprofitSearchStart.setText(UtilBox.getToday());
            tvCustomerprofitSearchEnd.setText(UtilBox.getToday());
        }

        // All three icons are prepared before any sort tap or initSort can use them.
        imgNomal = getResources().getDrawable(R.mipmap.icon_normal);
        imgNomal.setBounds(0, 0, imgNomal.getIntrinsicWidth(), imgNomal.getIntrinsicHeight());
        imgZheng = getResources().getDrawable(R.mipmap.icon_shang);
        imgZheng.setBounds(0, 0, imgZheng.getIntrinsicWidth(), imgZheng.getIntrinsicHeight());
        imgDao = getResources().getDrawable(R.mipmap.icon_xia);
        imgDao.setBounds(0, 0, imgDao.getIntrinsicWidth(), imgDao.getIntrinsicHeight());
        // Shows the arrow for the default orderBy "5" on the third column.
        tvCustomerprofitSearchSort3.setCompoundDrawables(null, null, imgDao, null);

        // setAdapter must run before getDatas because onSuccess clears and fills list and notifies
        // adapter, and both are created in setAdapter.
        setAdapter();
        getDatas();
    }

    /**
     * Resets every column to the neutral icon. Each sort tap calls this first and then sets its
     * own column's arrow, so only one column shows a direction.
     */
    private void initSort() {
        tvCustomerprofitSearchSort1.setCompoundDrawables(null, null, imgNomal, null);
        tvCustomerprofitSearchSort2.setCompoundDrawables(null, null, imgNomal, null);
        tvCustomerprofitSearchSort3.setCompoundDrawables(null, null, imgNomal, null);
    }

    /**
     * Backing list shared with the adapter. It is cleared and refilled in place so the adapter
     * sees the changes, and item clicks index into it by adapter position.
     */
    private List<CustomerProfitSearchBean.PageVoBean.ListBean> list;

    /**
     * The range check runs only when both date fields hold text. On rejection it stops both the
     * refresh and load-more indicators, because getDatas can be called from either listener and
     * does not know which one started it.
     */
    private void getDatas() {
        if (!TextUtils.isEmpty(tvCustomerprofitSearchStart.getText().toString()) && !TextUtils.isEmpty(tvCustomerprofitSearchEnd.getText().toString())) {
            //结束时间不能早于开始时间
            if (UtilBox.timeCompare(tvCustomerprofitSearchStart.getText().toString(), tvCustomerprofitSearchEnd.getText().toString(), "YYYY-MM-DD") == 1) {
                ToastUtils.getInstance(mContext).showMessage("结束时间不能早于开始时间");
                srlCustomerprofitSearch.finishRefresh();
                srlCustomerprofitSearch.finishLoadmore();
                return;
            }
        }

        // Sends the current page with a fixed page size of 30, the trimmed customer name and the
        // current orderBy. For example, after two full pages have loaded, the next load-more sends
        // pageNum 3.
        CommonOkhttp commonOkhttp=new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/finReportOrder/productSellStatistics2New");
        commonOkhttp.putParams("startTime1", tvCustomerprofitSearchStart.getText().toString());
        commonOkhttp.putParams("endTime1", tvCustomerprofitSearchEnd.getText().toString());
        commonOkhttp.putParams("pageNum", page + "");
        commonOkhttp.putParams("pageSize", "30");
        commonOkhttp.putParams("customerName", etCustomerprofitSearchSeatch.getText().toString().trim());
        commonOkhttp.putParams("orderBy", orderBy);

        commonOkhttp.putCallback(new MyGenericsCallback<CustomerProfitSearchBean>(this) {
            @Override
            public void onSuccess(CustomerProfitSearchBean data) {
                super.onSuccess(data);
                // Guards against the bound layout being null by the time the response arrives.
                if (srlCustomerprofitSearch != null) {
                    srlCustomerprofitSearch.finishRefresh();
                    srlCustomerprofitSearch.finishLoadmore();
                }
                // Page 1 means a fresh query, so the old rows are dropped. This happens only on
                // success, so a failed request leaves the previous rows on screen.
                if (page == 1) {
                    list.clear();
                }

                // page advances only when rows arrive. Example: 30 rows on page 1 moves page to 2.
                // If page 2 then comes back empty, page stays 2, so the next load-more asks for
                // page 2 again.
                if (data.getPageVo().getList().size() > 0) {
                    list.addAll(data.getPageVo().getList());
                    page++;
                } else {
                    commonOkhttp.showNoData(mContext, page);
                }
                // The totals labels are overwritten on every successful response, including
                // load-more pages, so they always show the latest response's totals.
                adapter.notifyDataSetChanged();
                tvCustomerprofitSearchXse.setText(""+data.getHeji().getTotalSell());
                tvCustomerprofitSearchCb.setText(""+data.getHeji().getTotalPur());
                tvcustomerprofitSearchLr.setText(""+data.getHeji().getLirun());
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (srlCustomerprofitSearch != null) {
                    srlCustomerprofitSearch.finishRefresh();
                    srlCustomerprofitSearch.finishLoadmore();
                }
            }

            @Override
            public void onOther(JsonResult<CustomerProfitSearchBean> data) {
                super.onOther(data);
                if (srlCustomerprofitSearch != null) {
                    srlCustomerprofitSearch.finishRefresh();
                    srlCustomerprofitSearch.finishLoadmore();
                }
            }
        });
        commonOkhttp.Execute();
    }

    /**
     * Raw-typed reference to the adapter built in setAdapter. onSuccess uses it to refresh the
     * rows.
     */
    private BaseQuickAdapter adapter;

    private void setAdapter() {
        // The list is created before the adapter so the adapter holds the same instance that
        // onSuccess later fills.
        list = new ArrayList<>();
        (adapter = new BaseQuickAdapter<CustomerProfitSearchBean.PageVoBean.ListBean, BaseViewHolder>(R.layout.item_goodsprofit_search, list) {
            @Override
            protected void convert(@NonNull BaseViewHolder baseViewHolder, CustomerProfitSearchBean.PageVoBean.ListBean listBean) {
                // Rows alternate background by binding position: even positions are white and odd
                // ones use backgroundcolor. The code column shows position + 1, so position 0
                // reads "1". The tv_item_goodsprofit_fl view is always hidden.
                baseViewHolder.setBackgroundColor(R.id.ll_item_goodsprofit, baseViewHolder.getBindingAdapterPosition() % 2 == 0 ? getContext().getResources().getColor(R.color.white) : getContext().getResources().getColor(R.color.backgroundcolor))
                        .setText(R.id.tv_item_goodsprofit_code, (baseViewHolder.getBindingAdapterPosition() + 1) + "")
                        .setText(R.id.tv_item_goodsprofit_name, listBean.getCustomerName())
                        .setText(R.id.tv_item_goodsprofit_salem, listBean.getTotalSell())
                        .setText(R.id.tv_item_goodsprofit_costm, listBean.getTotalPur())
                        .setText(R.id.tv_item_goodsprofit_profitm, listBean.getLirun())
                        .setGone(R.id.tv_item_goodsprofit_fl, true);
            }

        }).addChildClickViewIds(R.id.tv_item_goodsprofit_todetails);
        rvCustomerprofitSearch.setAdapter(adapter);

        // Only the tv_item_goodsprofit_todetails child is registered for clicks. The detail screen
        // receives the dates shown at tap time, which can differ from the last query if a date was
        // changed without querying again.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(mContext, CustomerProfitDetailsActivity.class)
                        //客户id
                        .putExtra("customerId", list.get(position).getCustomerId())
                        //开始时间
                        .putExtra("startTime1", tvCustomerprofitSearchStart.getText().toString())
                        //结束时间
                        .putExtra("endTime1", tvCustomerprofitSearchEnd.getText().toString()));
            }
        });

        /**
         * 监听事件
         */
        srlCustomerprofitSearch.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                getDatas();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts at page 1 so onSuccess replaces the list instead of appending
                // to it.
                page = 1;
                getDatas();
            }
        });

        etCustomerprofitSearchSeatch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action runs a query and is consumed. Any other action returns
                // false and is left to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page = 1;
                    getDatas();
                    return true;
                }
                return false;
            }
        });

    }

    @OnClick({R.id.ibtn_customerprofit_search_back, R.id.tv_customerprofit_search_sort1, R.id.tv_customerprofit_search_sort2, R.id.tv_customerprofit_search_sort3,
            R.id.tv_customerprofit_search_start, R.id.tv_customerprofit_search_end, R.id.tv_customerprofit_search_query, R.id.btn_customerprofit_search_dcmx, R.id.btn_customerprofit_search_dchz})
    public void onClick(View view) {
        // The click is dropped whenever UtilBox.isFastClick() reports true.
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            //返回
            case R.id.ibtn_customerprofit_search_back:
                finishActivity();
                break;
            //排序
            case R.id.tv_customerprofit_search_sort1:
                // Sorting cycles within one column. With orderBy "5", tapping the first column
                // sets "1" with imgDao, a second tap sets "2" with imgZheng, and a third tap sets
                // "1" again. Any value not belonging to this column starts it at its odd value.
                initSort();
                if ("1".equals(orderBy)) {
                    orderBy = "2";
                    tvCustomerprofitSearchSort1.setCompoundDrawables(null, null, imgZheng, null);
                } else if ("2".equals(orderBy)) {
                    orderBy = "1";
                    tvCustomerprofitSearchSort1.setCompoundDrawables(null, null, imgDao, null);
                } else {
                    orderBy = "1";
                    tvCustomerprofitSearchSort1.setCompoundDrawables(null, null, imgDao, null);
                }
                // Resetting page makes the re-sorted results replace the current list.
                page=1;
                getDatas();
                break;
            case R.id.tv_customerprofit_search_sort2:
                // Same cycle for the second column, using "3" and "4".
                initSort();
                if ("3".equals(orderBy)) {
                    orderBy = "4";
                    tvCustomerprofitSearchSort2.setCompoundDrawables(null, null, imgZheng, null);
                } else if ("4".equals(orderBy)) {
                    orderBy = "3";
                    tvCustomerprofitSearchSort2.setCompoundDrawables(null, null, imgDao, null);
                } else {
                    orderBy = "3";
                    tvCustomerprofitSearchSort2.setCompoundDrawables(null, null, imgDao, null);
                }
                page=1;
                getDatas();
                break;
            case R.id.tv_customerprofit_search_sort3:
                // Same cycle for the third column, using "5" and "6".
                initSort();
                if ("5".equals(orderBy)) {
                    orderBy = "6";
                    tvCustomerprofitSearchSort3.setCompoundDrawables(null, null, imgZheng, null);
                } else if ("6".equals(orderBy)) {
                    orderBy = "5";
                    tvCustomerprofitSearchSort3.setCompoundDrawables(null, null, imgDao, null);
                } else {
                    orderBy = "5";
                    tvCustomerprofitSearchSort3.setCompoundDrawables(null, null, imgDao, null);
                }
                page=1;
                getDatas();
                break;

            //开始时间
            case R.id.tv_customerprofit_search_start:
                // The picker writes straight into the TextView and does not start a query. The new
                // date takes effect when getDatas next reads the field.
                UtilBox.chooseTime(mContext, tvCustomerprofitSearchStart, "2", false);
                break;
            //结束时间
            case R.id.tv_customerprofit_search_end:
                UtilBox.chooseTime(mContext, tvCustomerprofitSearchEnd, "2", false);
                break;
            //查询
            case R.id.tv_customerprofit_search_query:
                page = 1;
                getDatas();
                break;
            //导出明细
            case R.id.btn_customerprofit_search_dcmx:
                // Both storage permissions are requested, and the export starts only in
                // hasPermission. A denial just shows a message.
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
            //导出汇总
            case R.id.btn_customerprofit_search_dchz:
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
     * 导出汇总表格
     */
    private void exportHz() {

        // Uses the same date and name filters as the list plus companyId from shared preferences,
        // but neither page nor orderBy. The server returns a file path that is appended to baseUrl
        // to form the download URL.
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/companypc/finReportOrder/productLirunHz1ExportApp");
        okhttp.putParams("companyId", SharedPreferenceUtil.getStringData("companyId"));
        okhttp.putParams("startTime1", tvCustomerprofitSearchStart.getText().toString());
        okhttp.putParams("endTime1", tvCustomerprofitSearchEnd.getText().toString());
        okhttp.putParams("customerName", etCustomerprofitSearchSeatch.getText().toString().trim());
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {

            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                String url = MyUrl.baseUrl + data.getFileUrl();
                // The file name is the prefix plus the current time formatted with dateformat5.
                // The file is saved with an .xls extension under the app's absolute path plus
                // "/Download".
                String name = "导出汇总" + UtilBox.dateformat5.format(new Date());
                DownloadUtil.get().download(url, UtilBox.getAbsolutePath(mContext) + "/Download", name + ".xls", new DownloadUtil.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess(File file) {
                        // The file is shared through a content URI from UtilBox.getUriForFile,
                        // with read and write grant flags so the receiving app can open it. The
                        // intent is restricted to one package and wrapped in a chooser.
                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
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
        okhttp.Execute();
    }

    /**
     * 导出明细表格
     */
    private void exportMx() {

        // Same flow as exportHz with the detail endpoint and a different file-name prefix.
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/companypc/finReportOrder/productLirunMx1ExportApp");
        okhttp.putParams("companyId", SharedPreferenceUtil.getStringData("companyId"));
        okhttp.putParams("startTime1", tvCustomerprofitSearchStart.getText().toString());
        okhttp.putParams("endTime1", tvCustomerprofitSearchEnd.getText().toString());
        okhttp.putParams("customerName", etCustomerprofitSearchSeatch.getText().toString().trim());
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                // The URL and saved file name are built exactly as in exportHz.
                String url = MyUrl.baseUrl + data.getFileUrl();
                String name = "导出明细" + UtilBox.dateformat5.format(new Date());

                DownloadUtil.get().download(url, UtilBox.getAbsolutePath(mContext) + "/Download", name + ".xls", new DownloadUtil.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess(File file) {
                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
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
                        // As in exportHz, a failed download is only logged.
                        UtilBox.Log("下载失败");
                    }
                });
            }
        });
        okhttp.Execute();
    }

    @Override
    public int setBaseView() {
        // Layout resource for this screen. The fields above are bound against it by
        // ButterKnife.bind in onCreate.
        return R.layout.activity_customerprofit_search;
    }

    @Override
    public String setTitleText() {
        return null;
    }
}
