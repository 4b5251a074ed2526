/*
 * Shows a paged, sortable list of sales-detail rows for one product, with a total amount and an
 * export that downloads a spreadsheet and shares it. Every filter comes from the launching
 * Intent's extras. getData sends those filters with the current page and orderBy, and its callback
 * either replaces (page 1) or appends to the list the adapter displays. Pull-to-refresh and the
 * three sort headers reset page to 1 before fetching, while load-more fetches whatever page is
 * next. Export first asks for storage permissions, then posts the same filters to a separate
 * endpoint and downloads the file it returns.
 */
package com.belvoro.mxj.ui.mine;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.GoodsSaleTjDetailAdapter;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.base.PermissionRequestActivity;
import com.belvoro.mxj.bean.GoodsCGTJDetailBean;
import com.belvoro.mxj.bean.YuLanImageNewBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.JsonResult;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.ui.bddd.BDOrderDetailsActivity;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.http.DownloadUtil;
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

public class GoodsSaleStatisticsDetailActivity extends BaseActivity {

    @BindView(R.id.rv_spxstj_xq)
    RecyclerView rvSpxstjXq;
    @BindView(R.id.srl_spxstj_xq)
    SmartRefreshLayout srlSpxstjXq;
    @BindView(R.id.tv_spxstjxq_money)
    TextView tvSpxstjxqMoney;
    @BindView(R.id.iv_spxstjxq_chl)
    ImageView ivSpxstjxqChl;
    @BindView(R.id.iv_spxstjxq_pjdj)
    ImageView ivSpxstjxqPjdj;
    @BindView(R.id.iv_spxstjxq_zje)
    ImageView ivSpxstjxqZje;
    /**
     * Next page number to request. getData increments it only after a non-empty page arrives, so
     * after a refresh that returns rows it is 2.
     */
    private int page = 1;
    private GoodsSaleTjDetailAdapter adapter;
    /**
     * The adapter holds this same list, so getData changes it in place and then calls
     * notifyDataSetChanged instead of handing the adapter a new list.
     */
    private List<GoodsCGTJDetailBean.PageVoBean.ListBean> list = new ArrayList<>();
    /**
     * Sort code sent to both endpoints. The header clicks keep it within the pairs 1/2, 3/4 and
     * 5/6, and the starting "1" matches the arrow that onCreate sets on the total-amount header.
     */
    private String orderBy="1";

    @Override
    public void moreTextListener() {
        super.moreTextListener();
        // Export saves a file to storage, so both read and write storage permissions are requested
        // first; if they are denied, only a message is shown.
        requestPermission("为了实现存储文件、图片功能，需要访问您的存储权限，您如果拒绝开启，将无法使用上述功能", new PermissionRequestActivity.CallBack() {
            @Override
            public void hasPermission() {
                export();
            }

            @Override
            public void lossPermission() {
                showMessage("您已拒绝权限");
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_goods_xstj_detail;
    }

    @Override
    public String setTitleText() {
        // The screen title is the "materialname" extra, the same value sent as a filter when type
        // is not "1".
        return getIntent().getStringExtra("materialname");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setTvRight("导出");
        // Shows the arrow on the header that matches orderBy's initial "1", so the header agrees
        // with the first request.
        ivSpxstjxqZje.setImageResource(R.mipmap.icon_xia);
        // The adapter must exist before getData runs, because the success callback calls
        // adapter.notifyDataSetChanged.
        setAdapter();
        getData();
    }

    private void getData() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/finReportOrder/productSellDetails");
        // Filters are re-read from the Intent on every call, so reloads, load-more and sort
        // changes all keep the same filter set.
        okhttp.putParams("categoryId", getIntent().getStringExtra("categoryId"));
        okhttp.putParams("startTime", getIntent().getStringExtra("start"));
        okhttp.putParams("endTime", getIntent().getStringExtra("end"));
        okhttp.putParams("startTime1", getIntent().getStringExtra("start1"));
        okhttp.putParams("endTime1", getIntent().getStringExtra("end1"));
        okhttp.putParams("customerName", getIntent().getStringExtra("customerName"));
        okhttp.putParams("customerIds", getIntent().getStringExtra("customerIds"));
        okhttp.putParams("pageNum", page + "");
        okhttp.putParams("pageSize", "500");
        okhttp.putParams("type", getIntent().getStringExtra("type"));
        // A type of "1" identifies the product by materialId. Any other value, including a missing
        // extra, sends the unit name and material name instead.
        if ("1".equals(getIntent().getStringExtra("type"))) {
            okhttp.putParams("materialId", getIntent().getStringExtra("materialId"));
        } else {
            okhttp.putParams("baseunitName", getIntent().getStringExtra("baseunitName"));
            okhttp.putParams("materialname", getIntent().getStringExtra("materialname"));
        }
        okhttp.putParams("orderBy", orderBy);
        okhttp.putParams("groupId", getIntent().getStringExtra("groupId"));
        okhttp.putCallback(new MyGenericsCallback<GoodsCGTJDetailBean>(this) {
            @Override
            public void onSuccess(GoodsCGTJDetailBean data) {
                super.onSuccess(data);
                // Clearing only on page 1 means refresh and sort changes replace the rows, while
                // load-more appends to them.
                if (page == 1) list.clear();
                // An empty page leaves page unchanged, so the next load-more asks for the same
                // page again; showNoData receives page to decide how to report it.
                if (data.getPageVo().getList().size() > 0) {
                    list.addAll(data.getPageVo().getList());
                    page++;
                } else {
                    okhttp.showNoData(mContext, page);
                }
                adapter.notifyDataSetChanged();
                // The binding's unbind sets this field to null, and the check skips stopping the
                // spinners in that case.
                if (srlSpxstjXq != null) {
                    srlSpxstjXq.finishRefresh();
                    srlSpxstjXq.finishLoadmore();
                }
                // The total is updated only when heji is present; otherwise the previously shown
                // total stays. The value is passed to UtilBox.ddf with 2.
                if (data.getHeji()!=null)
                    tvSpxstjxqMoney.setText(UtilBox.ddf(2,data.getHeji().getSettleAmtSum()));
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (srlSpxstjXq != null) {
                    srlSpxstjXq.finishRefresh();
                    srlSpxstjXq.finishLoadmore();
                }
            }

            @Override
            public void onOther(JsonResult<GoodsCGTJDetailBean> data) {
                super.onOther(data);
                if (srlSpxstjXq != null) {
                    srlSpxstjXq.finishRefresh();
                    srlSpxstjXq.finishLoadmore();
                }
            }
        });
        okhttp.Execute();
    }

    private void setAdapter() {
        adapter = new GoodsSaleTjDetailAdapter(R.layout.item_goods_xstj, list);
        // Only this view in each row is registered, so the child-click listener below fires for it
        // and for nothing else in the row.
        adapter.addChildClickViewIds(R.id.tv_item_spxstj_look);
        rvSpxstjXq.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the order details for the tapped row, passing its position and the
                // finReportOrderId of list's entry at that position.
                startActivity(new Intent(mContext, BDOrderDetailsActivity.class).putExtra("position", position).putExtra("id", list.get(position).getFinReportOrderId()));
            }
        });
        srlSpxstjXq.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more uses the current page, which the last non-empty success already
                // advanced.
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Page resets before fetching so the callback clears the list rather than
                // appending to it.
                page = 1;
                getData();
            }
        });
    }

    @OnClick({R.id.ll_spxstjxq_chl, R.id.ll_spxstjxq_pjdj, R.id.ll_spxstjxq_zje})
    public void onClick(View view) {
        // Drops rapid repeat taps, in addition to the debouncing the binding applies.
        if (UtilBox.isFastClick()) return;
        switch (view.getId()) {
            case R.id.ll_spxstjxq_chl:
                // All three icons are reset first, so only the tapped header ends up showing an
                // arrow.
                initSort();
                // Tapping the same header toggles between "3" with icon_xia and "4" with
                // icon_shang. Arriving from another header always starts at "3": for example,
                // orderBy "1" becomes "3" with icon_xia.
                if ("3".equals(orderBy)) {
                    orderBy = "4";
                    ivSpxstjxqChl.setImageResource(R.mipmap.icon_shang);
                } else if ("4".equals(orderBy)) {
                    orderBy = "3";
                    ivSpxstjxqChl.setImageResource(R.mipmap.icon_xia);
                } else {
                    orderBy = "3";
                    ivSpxstjxqChl.setImageResource(R.mipmap.icon_xia);
                }
                // A new sort restarts from page 1, so the rows are replaced in the new order.
                page=1;
                getData();
                break;
            case R.id.ll_spxstjxq_pjdj:
                initSort();
                // Same toggle scheme, using the pair 5/6.
                if ("5".equals(orderBy)) {
                    orderBy = "6";
                    ivSpxstjxqPjdj.setImageResource(R.mipmap.icon_shang);
                } else if ("6".equals(orderBy)) {
                    orderBy = "5";
                    ivSpxstjxqPjdj.setImageResource(R.mipmap.icon_xia);
                } else {
                    orderBy = "5";
                    ivSpxstjxqPjdj.setImageResource(R.mipmap.icon_xia);
                }
                page=1;
                getData();
                break;
            case R.id.ll_spxstjxq_zje:
                initSort();
                // Same toggle scheme, using the pair 1/2, which is the pair orderBy starts in.
                if ("1".equals(orderBy)) {
                    orderBy = "2";
                    ivSpxstjxqZje.setImageResource(R.mipmap.icon_shang);
                } else if ("2".equals(orderBy)) {
                    orderBy = "1";
                    ivSpxstjxqZje.setImageResource(R.mipmap.icon_xia);
                } else {
                    orderBy = "1";
                    ivSpxstjxqZje.setImageResource(R.mipmap.icon_xia);
                }
                page=1;
                getData();
                break;
        }
    }

    private void initSort() {
        // Puts the neutral icon on every header; the caller then sets the arrow on the tapped one.
        ivSpxstjxqChl.setImageResource(R.mipmap.icon_normal);
        ivSpxstjxqPjdj.setImageResource(R.mipmap.icon_normal);
        ivSpxstjxqZje.setImageResource(R.mipmap.icon_normal);
    }

    //导出
    private void export() {
        // Export sends the same filters as getData, with two differences: pageNum is fixed at 1,
        // and companyId from shared preferences is added.
        Map<String, String> m = new HashMap<>();
        m.put("startTime", getIntent().getStringExtra("start"));
        m.put("endTime", getIntent().getStringExtra("end"));
        m.put("startTime1", getIntent().getStringExtra("start1"));
        m.put("endTime1", getIntent().getStringExtra("end1"));
        m.put("pageNum", "1");
        m.put("pageSize", "500");
        m.put("orderBy", orderBy);
        m.put("type", getIntent().getStringExtra("type"));
        if ("1".equals(getIntent().getStringExtra("type"))) {
            m.put("materialId", getIntent().getStringExtra("materialId"));
        } else {
            m.put("baseunitName", getIntent().getStringExtra("baseunitName"));
            m.put("materialname", getIntent().getStringExtra("materialname"));
        }
        m.put("customerName", getIntent().getStringExtra("customerName"));
        m.put("customerIds", getIntent().getStringExtra("customerIds"));
        m.put("categoryId", getIntent().getStringExtra("categoryId"));
        m.put("companyId", SharedPreferenceUtil.getStringData("companyId"));
        m.put("groupId", getIntent().getStringExtra("groupId"));
        // This plain OkHttpUtils post is not the CommonOkhttp wrapper used by getData, so the
        // response string is parsed by hand below.
        OkHttpUtils.post().url(MyUrl.baseUrl + "/companypc/finReportOrder/productSellStatisticsDetailsAppExport")
                .params(m)
                .build().execute(new StringCallback() {
            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {
                UtilBox.TER(mContext);
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("导出出参===" + response);
                // The response is parsed with Gson; only code 0 continues to the download, and any
                // other code ends silently.
                YuLanImageNewBean bean = new Gson().fromJson(response, YuLanImageNewBean.class);
                if (bean.getCode() == 0) {
                    // The returned fileUrl is appended to baseUrl to form the download address.
                    String url = MyUrl.baseUrl + bean.getData().getFileUrl();
                    // The name is a fixed prefix plus the current time formatted by
                    // UtilBox.dateformat5; the file is saved with a .xls extension in the Download
                    // folder under the app path.
                    String filename = "销售商品统计详情" + UtilBox.dateformat5.format(new Date());
                    DownloadUtil.get().download(url, UtilBox.getAbsolutePath(mContext) + "/Download", filename + ".xls", new DownloadUtil.OnDownloadListener() {
                        @Override
                        public void onDownloadSuccess(File file) {

                            // Shares the downloaded file through ACTION_SEND, using a URI from
                            // UtilBox.getUriForFile. The grant flags let the receiving app open
                            // that URI.
                            Intent intent = new Intent(Intent.ACTION_SEND);
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            // The intent is limited to one fixed package, so the chooser offers
                            // only that app.
                            intent.setPackage("com.tencent.mm");
                            intent.setType("application/*");
                            intent.putExtra(Intent.EXTRA_STREAM, UtilBox.getUriForFile(mContext, file));
                            startActivity(Intent.createChooser(intent, "分享"));

                        }

                        @Override
                        public void onDownloading(int progress) {
                            // Progress and failure are only logged; the user sees nothing until a
                            // download succeeds.
                            UtilBox.Log("下载进度" + progress);
                        }

                        @Override
                        public void onDownloadFailed(int result, Exception e) {
                            UtilBox.Log("下载失败");
                        }
                    });
                }
            }
        });
    }
}
