/*
 * Sales statistics screen: it shows a paged, horizontally scrollable table of per-customer figures
 * and a totals row. The table can be filtered by date range, month shortcut, time type, order
 * source, customer and customer group, and sorted by column. Every filter or sort change sets page
 * back to 1 and calls getData, which fires the totals request and the page request; both build
 * their form parameters from the same shared fields and date text views. Listeners set up in
 * setAdapter keep row cells, the title bar and the bottom bar scrolled to the same horizontal
 * offset. Export downloads a spreadsheet built from the same filters and offers it for sharing.
 */
package com.belvoro.mxj.ui.mine;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.FenLeiAdapter2;
import com.belvoro.mxj.adapter.XSTJAdapter;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.base.PermissionRequestActivity;
import com.belvoro.mxj.bean.AccountBean;
import com.belvoro.mxj.bean.CommonBean;
import com.belvoro.mxj.bean.SelectBean;
import com.belvoro.mxj.bean.XSTJBean;
import com.belvoro.mxj.bean.XSTJBena1;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.http.NetBean;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnPositionClickListener;
import com.belvoro.mxj.utils.http.DownloadUtil;
import com.belvoro.mxj.views.CustomHorizontalScrollView;
import com.belvoro.mxj.views.DialogListTop;
import com.belvoro.mxj.views.MyProgressDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 销售统计
 */

public class XSTJActivity extends BaseActivity {

    @BindView(R.id.hv_xstj_title)
    CustomHorizontalScrollView hvXstjTitle;
    @BindView(R.id.rv_xstj)
    RecyclerView rvXstj;
    @BindView(R.id.hv_xstj_bottom)
    CustomHorizontalScrollView hvXstjBottom;
    @BindView(R.id.iv_xstj_xiadanliang)
    ImageView iv_xstj_xiadanliang;
    @BindView(R.id.iv_xstj_dingdanjine)
    ImageView iv_xstj_dingdanjine;
    @BindView(R.id.iv_xstj_weijiejine)
    ImageView iv_xstj_weijiejine;
    @BindView(R.id.iv_xstj_yhje)
    ImageView ivXstjYhje;
    @BindView(R.id.iv_xstj_thje)
    ImageView ivXstjThje;
    @BindView(R.id.et_xstj_seatch_kh_auto)
    AutoCompleteTextView etXstjSeatchKhAuto;
    @BindView(R.id.tv_xstj_benyue)
    TextView tvXstjBenyue;
    @BindView(R.id.tv_xstj_shangyue)
    TextView tvXstjShangyue;
    @BindView(R.id.tv_xstj_start)
    TextView tvStart;
    @BindView(R.id.tv_xstj_end)
    TextView tvEnd;

    /**
     * Backing list handed to the adapter. getData clears it for page 1 and appends for later
     * pages, then notifies the adapter.
     */
    private List<XSTJBean.DataBean.ListBean> list = new ArrayList<>();
    private XSTJAdapter adapter;
    /**
     * 1-based page number sent as pageNum. Every filter, sort or refresh action resets it to 1.
     */
    private int page = 1;
    private MyProgressDialog progressDialog;//加载
    /**
     * The custom-range search sets this to an empty string, so after that search only the explicit
     * start and end dates define the range.
     */
    private String byOrsy = "1";//1：本月；2：上月

    @BindView(R.id.tv_xstj_xdl)//下单量
            TextView tv_xstj_xdl;
    @BindView(R.id.tv_xstj_ddje)//订单金额
            TextView tv_xstj_ddje;
    @BindView(R.id.tv_xstj_wjje)//未结金额
            TextView tv_xstj_wjje;
    @BindView(R.id.tv_xstj_yjje)//应结金额
            TextView tvXstjYjje;
    @BindView(R.id.tv_xstj_yijje)//已结金额
            TextView tvXstjYijje;

    /**
     * Only one column sorts at a time: a header click first resets every arrow icon through
     * initOrderBy, then sets its own code. An empty string means no sorting.
     */
    private String orderBy = "";//排序方式 1下单量Asc 2下单量Desc 5未结金额Asc 6未结金额Desc 7订单金额Asc 8订单金额Desc 9退货金额Asc 10退货金额Desc 11优惠金额Asc 12优惠金额Desc
    @BindView(R.id.rg_xstj_time_type)
    RadioGroup rgXstjTimeType;//时间类型
    @BindView(R.id.rb_xstj_xdsj)
    RadioButton rbXstjXdsj;
    @BindView(R.id.rb_xstj_sdrq)
    RadioButton rbXstjSdrq;
    /**
     * Also decides whether the date texts carry a time-of-day suffix, and which pattern the search
     * and export checks parse them with.
     */
    private String timeType = "1";//时间类型 1下单时间 2送达日期

    @BindView(R.id.srl_xstj)
    SmartRefreshLayout srlXstj;

    /**
     * An empty string means all sources; it matches the first entry of the source dialog.
     */
    private String orderType = "";//订单来源 1报单 2收银
    @BindView(R.id.tv_xstj_sjy)
    TextView tvXstjSjy;

    @BindView(R.id.tv_xstj_khfz)
    TextView tvXstjKhfz;
    /**
     * Set when an autocomplete suggestion is picked and cleared by the second search button. It is
     * sent together with the typed customer name.
     */
    private String customerId = "";//客户id
    /**
     * An empty string means all groups; the group picker's first entry sets this value.
     */
    private String groupId = "";//分组id

    /**
     * Built in getCustomers once the customer list arrives. The autocomplete click handler reads
     * the picked customer's id from it by position.
     */
    private FenLeiAdapter2 fenLeiAdapter2;

    @Override
    public String setTitleText() {
        // No title text is supplied to the base activity.
        return null;
    }

    @Override
    public int setBaseView() {
        // Layout inflated by BaseActivity before the views are bound below.
        return R.layout.activity_xstj;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before any access to the annotated views; everything after this line
        // uses them.
        ButterKnife.bind(this);

        // The default range is the current month: its first day at 00:00:00 up to today at
        // 23:59:59. This matches the initial timeType "1" and byOrsy "1".
        tvXstjBenyue.setSelected(true);
        tvStart.setText(UtilBox.getThisMonthFirstDay() + " 00:00:00");
        tvEnd.setText(UtilBox.getToday() + " 23:59:59");

        // Created before the first getData call, because getData shows it right away.
        progressDialog = new MyProgressDialog(mContext);

        // Wires the adapter and all listeners before the first load, so the first response has an
        // adapter to notify.
        setAdapter();

        // An empty keyword loads the full customer list that feeds the autocomplete box.
        getCustomers("");

        getData();
    }

    /**
     * Fires two independent asynchronous requests with the same filters: the totals request
     * (getTotal) and the paged list. Only the list request shows and dismisses the progress
     * dialog, and only it touches page and the refresh layout.
     */
    private void getData() {
        getTotal();

        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("startDate", tvStart.getText().toString());
        map.put("endDate", tvEnd.getText().toString());
        map.put("byOrsy", byOrsy);
        map.put("orderBy", orderBy);
        map.put("pageNum", page + "");
        // Fixed page size of 15 rows.
        map.put("pageSize", "15");
        map.put("timeType", timeType);
        map.put("customerId", customerId);
        // The typed text is trimmed and always sent, even when a customerId is also set.
        map.put("customerName", etXstjSeatchKhAuto.getText().toString().trim());
        map.put("orderType", orderType);
        map.put("groupId", groupId);

        UtilBox.Log("销售统计入参==" + map.toString());
        PostFormBuilder builder = OkHttpUtils.post().url(MyUrl.baseUrl + "/api/finReportOrder/statisticsPageList");
        builder.params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                progressDialog.dismiss();
                // Rolls back the load-more increment so page always matches the last page that
                // loaded. Page 1 is never decremented.
                if (page > 1) {
                    page--;
                }
                UtilBox.TER(mContext);
                UtilBox.Log(e.toString());
                // Both finish calls run, so the indicator stops whichever gesture started the
                // request, refresh or load-more.
                if (srlXstj != null) {
                    srlXstj.finishRefresh();
                    srlXstj.finishLoadmore();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                progressDialog.dismiss();
                UtilBox.Log("销售统计出参==" + response);

                // A code of 0 means success; any other code leaves the table unchanged and shows
                // the server's message.
                XSTJBean bean = new Gson().fromJson(response, XSTJBean.class);
                if (bean.getCode() == 0) {
                    // Page 1 replaces the rows and later pages append. For example, a refresh
                    // after three pages (45 rows) clears them and shows the new 15.
                    if (page == 1) list.clear();
                    list.addAll(bean.getData().getList());
                    adapter.notifyDataSetChanged();
                } else {
                    showMessage(bean.getMsg());
                }

                if (srlXstj != null) {
                    srlXstj.finishRefresh();
                    srlXstj.finishLoadmore();
                }
            }
        });
    }

    //获取合计数据
    private void getTotal() {
        // Same filters as getData, including orderBy, but without paging, because the totals cover
        // the whole filtered range.
        Map<String, String> map = new HashMap<>();
        map.put("startDate", tvStart.getText().toString());
        map.put("endDate", tvEnd.getText().toString());
        map.put("byOrsy", byOrsy);
        map.put("orderBy", orderBy);
        map.put("timeType", timeType);
        map.put("customerId", customerId);
        map.put("customerName", etXstjSeatchKhAuto.getText().toString().trim());
        map.put("orderType", orderType);
        map.put("groupId", groupId);

        UtilBox.Log("销售统计合计入参==" + map.toString());
        PostFormBuilder builder = OkHttpUtils.post().url(MyUrl.baseUrl + "/api/finReportOrder/statisticsHeji");
        builder.params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                UtilBox.TER(mContext);
                UtilBox.Log(e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("销售统计合计出参==" + response);

                XSTJBena1 bena = new Gson().fromJson(response, XSTJBena1.class);
                if (bena.getCode() == 0) {
                    // Each total is shown exactly as the server returns it; no formatting is done
                    // here.
                    tv_xstj_xdl.setText(bena.getData().getXdSum());
                    tv_xstj_ddje.setText(bena.getData().getOrderMoney());
                    tv_xstj_wjje.setText(bena.getData().getNoSettleMoney());
                    tvXstjYjje.setText(bena.getData().getYingjieMoney());
                    tvXstjYijje.setText(bena.getData().getSettleMoney());
                } else {
                    showMessage(bena.getMsg());
                }
            }
        });
    }

    /**
     * Called once from onCreate. It connects the adapter to the list and registers the refresh,
     * load-more, time-type, autocomplete and scroll-sync listeners.
     */
    private void setAdapter() {
        adapter = new XSTJAdapter(R.layout.item_xstj_rv, list);
        rvXstj.setAdapter(adapter);
        // When a row is scrolled sideways, the adapter reports the offset, and the title and
        // bottom bars jump to the same x so the columns stay aligned.
        adapter.setOnContentScrollListener(new XSTJAdapter.OnContentScrollListener() {
            @Override
            public void onScroll(int offestX) {
                if (hvXstjTitle != null)
                    hvXstjTitle.scrollTo(offestX, 0);
                if (hvXstjBottom != null)
                    hvXstjBottom.scrollTo(offestX, 0);
            }
        });

        srlXstj.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Going back to page 1 makes onResponse clear the list instead of appending to it.
                page = 1;
                getData();
            }
        });
        srlXstj.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // page is raised before the request and rolled back in onError, so after a failed
                // request the next load-more asks for the same page again.
                page++;
                getData();
            }
        });

        // Switching the time type only reformats the date texts; it does not reload. Order time
        // keeps "date 00:00:00"-style texts, and delivery date keeps only the date part. The next
        // search or shortcut uses the new format.
        rgXstjTimeType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_xstj_xdsj:
                        timeType = "1";
                        // Appends the time suffix to the bare date that delivery-date mode left,
                        // so the texts match the "yyyy-MM-dd HH:mm:ss" pattern used for
                        // validation.
                        if (!TextUtils.isEmpty(tvStart.getText().toString()))
                            tvStart.setText(tvStart.getText().toString() + " 00:00:00");
                        if (!TextUtils.isEmpty(tvEnd.getText().toString()))
                            tvEnd.setText(tvEnd.getText().toString() + " 23:59:59");
                        break;
                    case R.id.rb_xstj_sdrq:
                        timeType = "2";
                        if (!TextUtils.isEmpty(tvStart.getText().toString()))
                            tvStart.setText(tvStart.getText().toString().split("\\s+")[0]);
                        if (!TextUtils.isEmpty(tvEnd.getText().toString()))
                            tvEnd.setText(tvEnd.getText().toString().split("\\s+")[0]);
                        break;
                }
            }
        });

        // Suggestions open after a single typed character.
        etXstjSeatchKhAuto.setThreshold(1);
        etXstjSeatchKhAuto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View arg1, int position, long arg3) {
                //这里重写方法获得相关信息
                String item = parent.getItemAtPosition(position).toString();
                UtilBox.Log("===============" + fenLeiAdapter2.getItem(position).getName());
                // The click position indexes fenLeiAdapter2, and that entry's id becomes the
                // customerId filter.
                customerId = fenLeiAdapter2.getItem(position).getId();
                //隐藏输入法的方法
                UtilBox.hintKeyboard(etXstjSeatchKhAuto);
                // Reloads from the first page with the chosen customer.
                page = 1;
                getData();
            }
        });

        //监听标题hscrollview滚动事件
        hvXstjTitle.setOnCustomScrollChangeListener(new CustomHorizontalScrollView.OnCustomScrollChangeListener() {
            @Override
            public void onCustomScrollChange(CustomHorizontalScrollView listener, int l, int t, int oldl, int oldt) {
                // When the title bar is scrolled, every view holder the adapter reports scrolls
                // its inner horizontal view to the same x. If the adapter has no holder list yet,
                // nothing happens.
                List<BaseViewHolder> list = adapter.getViewHolderList();
                if (list == null) return;
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    BaseViewHolder holder = list.get(i);
                    View hv = holder.getView(R.id.hv_item_xstj_list);
                    hv.scrollTo(l, 0);
                }
            }
        });
        //监听底部hscrollview滚动事件
        hvXstjBottom.setOnCustomScrollChangeListener(new CustomHorizontalScrollView.OnCustomScrollChangeListener() {
            @Override
            public void onCustomScrollChange(CustomHorizontalScrollView listener, int l, int t, int oldl, int oldt) {
                // Same synchronization as for the title bar, driven by the bottom totals bar.
                List<BaseViewHolder> list = adapter.getViewHolderList();
                if (list == null) return;
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    BaseViewHolder holder = list.get(i);
                    View hv = holder.getView(R.id.hv_item_xstj_list);
                    hv.scrollTo(l, 0);
                }
            }
        });
    }

    @OnClick({R.id.ibtn_xstj_back, R.id.tv_xstj_start, R.id.ll_xstj_xiadanliang, R.id.ll_xstj_dingdanjine, R.id.ll_xstj_weijiejine,
            R.id.tv_xstj_end, R.id.tv_xstj_sjy, R.id.tv_xstj_khfz, R.id.ll_xstj_yhje,
            R.id.ll_xstj_thje, R.id.tv_xstj_benyue, R.id.tv_xstj_shangyue,
            R.id.tv_xstj_search,R.id.tv_xstj_search1,
            R.id.tv_xstj_export})
    public void onViewClicked(View view) {
        // Clicks that UtilBox.isFastClick flags are ignored, so a quick double tap does not start
        // two requests or two dialogs.
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ibtn_xstj_back:
                // Hides the keyboard before leaving the screen.
                UtilBox.hintKeyboard(mContext, etXstjSeatchKhAuto);
                finishActivity();
                break;
            case R.id.tv_xstj_benyue:
                tvXstjBenyue.setSelected(true);
                tvXstjShangyue.setSelected(false);
                // The time suffix is added only in order-time mode, so the texts always fit the
                // pattern used by the search and export checks.
                tvStart.setText(UtilBox.getThisMonthFirstDay() + ("1".equals(timeType) ? " 00:00:00" : ""));
                tvEnd.setText(UtilBox.getToday() + ("1".equals(timeType) ? " 23:59:59" : ""));
                page = 1;
                // byOrsy "1" is sent along with the explicit current-month dates.
                byOrsy = "1";
                getData();
                break;
            case R.id.tv_xstj_shangyue:
                tvXstjBenyue.setSelected(false);
                tvXstjShangyue.setSelected(true);
                tvStart.setText(UtilBox.getLastMonthFirstDay() + ("1".equals(timeType) ? " 00:00:00" : ""));
                tvEnd.setText(UtilBox.getLastMonthEndDay() + ("1".equals(timeType) ? " 23:59:59" : ""));
                page = 1;
                byOrsy = "2";
                getData();
                break;
            case R.id.tv_xstj_start:
                // Writes the picked value into the text view using the current time type's format.
                // It does not reload; the search button applies it.
                UtilBox.chooseTime(mContext, tvStart, timeType, false);
                break;
            case R.id.tv_xstj_end:
                UtilBox.chooseTime(mContext, tvEnd, timeType, false);
                break;
            case R.id.tv_xstj_search:
                String dateStart = tvStart.getText().toString();
                String dateEnd = tvEnd.getText().toString();
                // Parses both texts with the pattern for the current time type. A result of 1 is
                // treated as start after end, and the request is blocked with a toast.
                if ("1".equals(timeType)) {//下单时间
                    if (UtilBox.timeCompare(dateStart, dateEnd, "yyyy-MM-dd HH:mm:ss") == 1) {
                        ToastUtils.getInstance(mContext).showMessage("开始时间不得晚于结束时间");
                        return;
                    }
                } else {
                    if (UtilBox.timeCompare(dateStart, dateEnd, "yyyy-MM-dd") == 1) {
                        ToastUtils.getInstance(mContext).showMessage("开始时间不得晚于结束时间");
                        return;
                    }
                }
                page = 1;
                // A custom-range search clears the month marker, so the request relies only on the
                // entered dates.
                byOrsy="";
                getData();
                break;
            case R.id.tv_xstj_search1:
                // Clears any picked customer, so only the typed name filters the list.
                customerId="";
                page = 1;
                getData();
                break;
            case R.id.tv_xstj_export://导出
                dateStart = tvStart.getText().toString();
                dateEnd = tvEnd.getText().toString();
                String pattern = "1".equals(timeType) ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd";
                // Whole days between end and start; integer division drops the remainder. With
                // full timestamps, day 1 00:00:00 to day 31 23:59:59 gives 30 and is allowed,
                // while ending on day 32 gives 31 and is rejected. So at most 31 calendar days can
                // be exported.
                long betweenDays = (UtilBox.getTime(dateEnd, pattern) - UtilBox.getTime(dateStart, pattern)) / (1000 * 60 * 60 * 24);
                if (betweenDays > 30) {
                    ToastUtils.getInstance(mContext).showMessage("查询的时间跨度支持最多31天");
                    return;
                }
                // The download runs only inside hasPermission. A refusal just shows a message.
                requestPermission("为了实现存储文件、图片功能，需要访问您的存储权限，您如果拒绝开启，将无法使用上述功能", new PermissionRequestActivity.CallBack() {
                    @Override
                    public void hasPermission() {
                        String filename = "报单销售统计-" + UtilBox.dateformat5.format(new Date());
                        // The export URL repeats every current filter as a query parameter, plus
                        // the companyId stored in shared preferences. The date texts are read
                        // here, at the moment permission is granted.
                        String url = MyUrl.baseUrl + "/companypc/finReportOrder/statisticsPageListExport?companyId=" +
                                SharedPreferenceUtil.getStringData("companyId") +
                                "&startDate=" + tvStart.getText().toString() + "&endDate=" + tvEnd.getText().toString() + "&byOrsy=" + byOrsy + "&orderBy=" + orderBy + "&timeType=" + timeType +
                                "&customerId=" + customerId + "&customerName=" + etXstjSeatchKhAuto.getText().toString().trim() + "&orderType=" + orderType + "&groupId=" + groupId;
                        UtilBox.Log("报单销售统计-" + url);

                        // Saves the file as an .xls named from the current timestamp under the
                        // Download folder of UtilBox.getAbsolutePath.
                        DownloadUtil.get().download(url, UtilBox.getAbsolutePath(mContext) + "/Download", filename + ".xls", new DownloadUtil.OnDownloadListener() {
                            @Override
                            public void onDownloadSuccess(File file) {
                                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                                // The URI from UtilBox.getUriForFile is shared with read and write
                                // grants. setPackage limits the send to one fixed package, and the
                                // chooser is titled "分享".
                                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                shareIntent.setPackage("com.tencent.mm");
                                shareIntent.setType("application/*");
                                shareIntent.putExtra(Intent.EXTRA_STREAM, UtilBox.getUriForFile(mContext, file));
                                startActivity(Intent.createChooser(shareIntent, "分享"));

                                UtilBox.Log("下载纵向PDF成功," + "文件已存入手机内部存储设备根目录下Download文件夹中" + file.getPath());
                            }

                            @Override
                            public void onDownloading(int progress) {
                                UtilBox.Log("下载进度" + progress);
                            }

                            @Override
                            public void onDownloadFailed(int type, Exception e) {
                                // A failed download is only logged; the user gets no message.
                                UtilBox.Log("下载失败");
                            }
                        });
                    }

                    @Override
                    public void lossPermission() {
                        showMessage("您已拒绝权限");
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case R.id.tv_xstj_sjy:
                // The ids are the orderType codes: "" for all, "2" for cashier orders, "1" for
                // declared orders. The dialog receives the current orderType, and each pick
                // reloads the list.
                List<SelectBean> listIsPrint = new ArrayList<>();
                listIsPrint.add(new SelectBean("", "全部", false));
                listIsPrint.add(new SelectBean("2", "收银订单", false));
                listIsPrint.add(new SelectBean("1", "报单订单", false));

                new DialogListTop(mContext, listIsPrint, orderType, 50, new OnPositionClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        orderType = listIsPrint.get(position).getId();
                        // Choosing "all" restores the placeholder label instead of showing "全部".
                        if (position == 0)
                            tvXstjSjy.setText("数据源");
                        else
                            tvXstjSjy.setText(listIsPrint.get(position).getName());
                        page = 1;
                        getData();
                    }
                });
                break;
            case R.id.tv_xstj_khfz:
                // The group list is fetched again on every click; both callbacks dismiss the
                // loading dialog.
                UtilBox.showDialog(mContext, "");
                Map<String, String> mapZ = new HashMap<>();
                mapZ.put("", "");
                UtilBox.Log("客户分组列表" + mapZ);
                PostFormBuilder builderZ = OkHttpUtils.post().url(MyUrl.baseUrl + "/api/busCustomerGroup/getAll");
                // The request is tagged with the context. A cancelled call skips the error toast
                // but still dismisses the dialog.
                builderZ.params(mapZ).tag(mContext).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (!call.isCanceled()) {
                            UtilBox.TER(mContext);
                        }
                        UtilBox.dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("客户分组列表" + response);
                        UtilBox.dismissDialog();
                        final List<CommonBean> listGroup = new ArrayList<>();
                        AccountBean accountBean;
                        try {
                            // If parsing fails, a toast is shown and no picker opens.
                            accountBean = new Gson().fromJson(response, AccountBean.class);
                        } catch (Exception e) {
                            ToastUtils.getInstance(mContext).showMessage("数据解析失败");
                            return;
                        }
                        if (accountBean.getCode() == 0) {
                            // Index 0 is the "all" entry, so group i sits at i+1. For example, if
                            // groupId matches the group at data index 2, the picker opens on
                            // option 3; with no match it opens on "all".
                            int option = 0;
                            listGroup.add(new CommonBean("全部", ""));
                            for (int i = 0; i < accountBean.getData().size(); i++) {
                                String id1 = accountBean.getData().get(i).getId();
                                if (id1.equals(groupId)) {
                                    option = i + 1;
                                }
                                listGroup.add(new CommonBean(accountBean.getData().get(i).getName(), id1));
                            }

                            OptionsPickerView pickerview = new OptionsPickerBuilder(XSTJActivity.this.mContext, new OnOptionsSelectListener() {
                                @Override
                                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                    // Picking "all" sets groupId to an empty string and clears the
                                    // label, then reloads from page 1.
                                    groupId = listGroup.get(options1).getId();
                                    tvXstjKhfz.setText("全部".equals(listGroup.get(options1).getName()) ? "" : listGroup.get(options1).getName());
                                    page = 1;
                                    getData();
                                }
                            }).setTitleText("客户分组").setSubCalSize(15).setSubmitColor(ContextCompat.getColor(mContext, R.color.themeColor)).setCancelColor(ContextCompat.getColor(mContext, R.color.themeColor)).setSelectOptions(option).isDialog(true).build();
                            pickerview.setPicker(listGroup);
                            pickerview.show();
                        }
                    }
                });
                break;
            case R.id.ll_xstj_xiadanliang:
                // Cycles this column through no sort, "1" ascending (up icon), "2" descending
                // (down icon), then back to no sort. If another column was sorted, this one starts
                // at ascending, because its code does not match.
                initOrderBy();
                if ("1".equals(orderBy)) {
                    orderBy = "2";
                    iv_xstj_xiadanliang.setImageResource(R.mipmap.icon_xia);
                } else if ("2".equals(orderBy)) {
                    orderBy = "";
                    iv_xstj_xiadanliang.setImageResource(R.mipmap.icon_normal);
                } else {
                    orderBy = "1";
                    iv_xstj_xiadanliang.setImageResource(R.mipmap.icon_shang);
                }
                page = 1;
                getData();
                break;
            case R.id.ll_xstj_dingdanjine:
                // Same three-step cycle with order-amount codes "7" ascending and "8" descending.
                initOrderBy();
                if ("7".equals(orderBy)) {
                    orderBy = "8";
                    iv_xstj_dingdanjine.setImageResource(R.mipmap.icon_xia);
                } else if ("8".equals(orderBy)) {
                    orderBy = "";
                    iv_xstj_dingdanjine.setImageResource(R.mipmap.icon_normal);
                } else {
                    orderBy = "7";
                    iv_xstj_dingdanjine.setImageResource(R.mipmap.icon_shang);
                }
                page = 1;
                getData();
                break;
            case R.id.ll_xstj_weijiejine:
                // Same cycle with unsettled-amount codes "5" ascending and "6" descending.
                initOrderBy();
                if ("5".equals(orderBy)) {
                    orderBy = "6";
                    iv_xstj_weijiejine.setImageResource(R.mipmap.icon_xia);
                } else if ("6".equals(orderBy)) {
                    orderBy = "";
                    iv_xstj_weijiejine.setImageResource(R.mipmap.icon_normal);
                } else {
                    orderBy = "5";
                    iv_xstj_weijiejine.setImageResource(R.mipmap.icon_shang);
                }
                page = 1;
                getData();
                break;
            case R.id.ll_xstj_yhje:
                // Same cycle with discount-amount codes "11" ascending and "12" descending.
                initOrderBy();
                if ("11".equals(orderBy)) {
                    orderBy = "12";
                    ivXstjYhje.setImageResource(R.mipmap.icon_xia);
                } else if ("12".equals(orderBy)) {
                    orderBy = "";
                    ivXstjYhje.setImageResource(R.mipmap.icon_normal);
                } else {
                    orderBy = "11";
                    ivXstjYhje.setImageResource(R.mipmap.icon_shang);
                }
                page = 1;
                getData();
                break;
            case R.id.ll_xstj_thje:
                // Same cycle with return-amount codes "9" ascending and "10" descending.
                initOrderBy();
                if ("9".equals(orderBy)) {
                    orderBy = "10";
                    ivXstjThje.setImageResource(R.mipmap.icon_xia);
                } else if ("10".equals(orderBy)) {
                    orderBy = "";
                    ivXstjThje.setImageResource(R.mipmap.icon_normal);
                } else {
                    orderBy = "9";
                    ivXstjThje.setImageResource(R.mipmap.icon_shang);
                }
                page = 1;
                getData();
                break;
        }
    }

    /**
     * Resets all five sort arrows to the neutral icon, so only the clicked column shows a
     * direction.
     */
    private void initOrderBy() {
        iv_xstj_xiadanliang.setImageResource(R.mipmap.icon_normal);
        iv_xstj_dingdanjine.setImageResource(R.mipmap.icon_normal);
        iv_xstj_weijiejine.setImageResource(R.mipmap.icon_normal);
        ivXstjYhje.setImageResource(R.mipmap.icon_normal);
        ivXstjThje.setImageResource(R.mipmap.icon_normal);
    }

    /**
     * 获取客户列表
     */
    List<SelectBean> list2 = new ArrayList<>();

    /**
     * Loads customers matching the keyword into list2 and installs a new suggestion adapter for
     * the autocomplete box. onCreate calls it once with an empty keyword.
     */
    private void getCustomers(String keyword) {
        // The list is cleared before the request, so repeated calls do not duplicate entries.
        list2.clear();

        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/cus-declaration/list");
        commonOkhttp.putParams("keyword", keyword);
        commonOkhttp.putCallback(new MyGenericsCallback<NetBean.CustomerListEntity>(this, false) {

            @Override
            public void onSuccess(NetBean.CustomerListEntity data) {
                super.onSuccess(data);

                // Each customer becomes an unselected SelectBean holding its id and name.
                for (int i = 0; i < data.size(); i++) {
                    list2.add(new SelectBean(data.get(i).getId(), data.get(i).getName(), false));
                }

                // The adapter is recreated on every load and given the current customerId, then
                // attached to the autocomplete box.
                fenLeiAdapter2 = new FenLeiAdapter2(mContext, R.layout.item_top_list, list2);
                fenLeiAdapter2.setDcTypeId(customerId);
                etXstjSeatchKhAuto.setAdapter(fenLeiAdapter2);
            }
        });
        // Sends the request; the results arrive later in onSuccess.
        commonOkhttp.Execute();
    }

}
