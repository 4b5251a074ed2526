/*
 * Searches goods-flow records by product name, customer, date range and order source, shows the
 * results in a paged pull-to-refresh list, and exports the same filter as a spreadsheet. onCreate
 * seeds the date fields and loads customer suggestions. Each search trigger resets page to 1 and
 * calls getData, which appends rows and advances page. getData and getExcle both read the shared
 * fields timeType, orderType and customerId, so they send the same criteria. timeType decides
 * whether the date fields carry a time of day and which parameter pair receives them.
 */
package com.belvoro.mxj.ui.mine;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.FenLeiAdapter2;
import com.belvoro.mxj.adapter.GoodsFlowSearchAdapter;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.base.PermissionRequestActivity;
import com.belvoro.mxj.bean.GoodsFlowSearchBean;
import com.belvoro.mxj.bean.SelectBean;
import com.belvoro.mxj.bean.YuLanImageNewBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.JsonResult;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.http.NetBean;
import com.belvoro.mxj.ui.bddd.BDOrderDetailsActivity;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnPositionClickListener;
import com.belvoro.mxj.utils.http.DownloadUtil;
import com.belvoro.mxj.views.DialogListTop;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * ButterKnife binds the annotated fields in onCreate. Any code that touches a view, including
 * setAdapter, must run after that bind.
 */
public class GoodsFlowSearchActivity extends BaseActivity {


    @BindView(R.id.et_spls_goods)
    EditText etSplsGoods;
    @BindView(R.id.et_spls_kh_auto)
    AutoCompleteTextView etSplsKhAuto;
    @BindView(R.id.tv_spls_start)
    TextView tvSplsStart;
    @BindView(R.id.tv_spls_end)
    TextView tvSplsEnd;
    @BindView(R.id.rv_spls)
    RecyclerView rvSpls;
    @BindView(R.id.srl_spls)
    SmartRefreshLayout srlSpls;
    @BindView(R.id.rg_spls_time_type)
    RadioGroup rgXstjTimeType;
    @BindView(R.id.tv_spls_sjy)
    TextView tvXstjSjy;
    /**
     * Suggestion adapter for the customer field. It is created only when the customer list request
     * succeeds, and the dropdown click handler reads customer ids from it.
     */
    private FenLeiAdapter2 fenLeiAdapter2;

    /**
     * Next page number to request. When it is 1, a successful response clears the list first. It
     * only increases when a non-empty page arrives, so a load-more after an empty page asks for
     * the same page again.
     */
    private int page = 1;

    /**
     * Backing list shared with the result adapter. getData changes it in place and then notifies
     * the adapter, so it must not be reassigned.
     */
    private List<GoodsFlowSearchBean.ListBean.ListBeanX> list = new ArrayList<>();
    /**
     * Passed to the response callback when getData builds a request. Every trigger in this class
     * sets it to true before calling getData.
     */
    private boolean isShowLoading = true;
    private GoodsFlowSearchAdapter adpter;
    /**
     * Order source filter. An empty string means all sources; the data-source dialog can also set
     * it to "2" or "1".
     */
    private String orderType = "";

    /**
     * Id of the customer picked from the suggestions. It is sent with both the list and export
     * requests and cleared by tv_spls_search1.
     */
    private String customerId = "";

    /**
     * Suggestion entries. getCustomers clears and rebuilds this list on each call.
     */
    private List<SelectBean> list2 = new ArrayList<>();
    /**
     * "1" means dates in yyyy-MM-dd HH:mm:ss form, sent as startDate/endDate. "2" means yyyy-MM-dd
     * only, sent as startDate1/endDate1. The radio group switches between them.
     */
    private String timeType = "1";

    @Override
    public int setBaseView() {
        return R.layout.activity_goodsflow_search;
    }

    @Override
    public String setTitleText() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the view access below, or the bound fields would still be null.
        ButterKnife.bind(this);
        // Default range runs from the first day of last month to the end of this month. It carries
        // time suffixes because timeType starts as "1".
        tvSplsStart.setText(UtilBox.getLastMonthFirstDay() + " 00:00:00");
        tvSplsEnd.setText(UtilBox.getThisMonthEndDay() + " 23:59:59");
        setAdapter();
        // An empty keyword loads the full customer list for suggestions. onCreate does not call
        // getData, so results appear only after a search, a refresh or a selection.
        getCustomers("");
    }

    /**
     * Sends the current filter and page, with a fixed page size of 15, to the goods-flow list
     * endpoint. It merges the response into list.
     */
    private void getData() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/finReportOrder/goodsFlowList");
        commonOkhttp.putParams("productName", etSplsGoods.getText().toString().trim());
        commonOkhttp.putParams("customerName", etSplsKhAuto.getText().toString().trim());
        // Only one date pair is filled and the other gets empty strings. With timeType "1", the
        // start text goes into startDate and startDate1 is sent empty; with "2" the reverse
        // happens.
        commonOkhttp.putParams("startDate", "1".equals(timeType)?tvSplsStart.getText().toString() : "");
        commonOkhttp.putParams("endDate", "1".equals(timeType)?tvSplsEnd.getText().toString() : "");
        commonOkhttp.putParams("pageNum", "" + page);
        commonOkhttp.putParams("pageSize", "15");
        commonOkhttp.putParams("customerId", customerId);
        commonOkhttp.putParams("startDate1", "2".equals(timeType)?tvSplsStart.getText().toString() : "");
        commonOkhttp.putParams("endDate1", "2".equals(timeType)?tvSplsEnd.getText().toString() : "");
        commonOkhttp.putParams("orderType", orderType);
        commonOkhttp.putCallback(new MyGenericsCallback<GoodsFlowSearchBean>(this, isShowLoading) {
            @Override
            public void onSuccess(GoodsFlowSearchBean data) {
                super.onSuccess(data);
                // A page-1 response is a fresh search, so the old rows are dropped before the new
                // ones are added.
                if (page == 1) {
                    list.clear();
                }
                // A non-empty page is appended and advances page. For example, a first page of 15
                // rows gives a list of 15 and sets page to 2, so the next load-more requests page
                // 2. An empty page leaves page unchanged and lets showNoData react to the current
                // page. An empty first page therefore leaves an empty list.
                if (data.getList().getList().size() > 0) {
                    list.addAll(data.getList().getList());
                    page++;
                } else {
                    commonOkhttp.showNoData(mContext, page);
                }
                adpter.notifyDataSetChanged();
                // Both indicators are finished whichever one started the request. The null check
                // covers a callback that arrives when the bound view is null.
                if (srlSpls != null) {
                    srlSpls.finishRefresh();//刷新完成
                    srlSpls.finishLoadmore();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Errors only stop the indicators. page and list stay as they were, so a retry
                // requests the same page.
                super.onError(call, e, id);
                if (srlSpls != null) {
                    srlSpls.finishRefresh();//刷新完成
                    srlSpls.finishLoadmore();
                }
            }

            @Override
            public void onOther(JsonResult<GoodsFlowSearchBean> data) {
                // Other non-success results are handled like errors: indicators stop and paging
                // state is untouched.
                super.onOther(data);
                if (srlSpls != null) {
                    srlSpls.finishRefresh();//刷新完成
                    srlSpls.finishLoadmore();
                }
            }
        });
        commonOkhttp.Execute();
    }

    private void setAdapter() {
        // The adapter wraps the shared list, so changes made in getData show up after
        // notifyDataSetChanged.
        adpter = new GoodsFlowSearchAdapter(R.layout.item_spls, list);
        //增加点击事件
        adpter.addChildClickViewIds(R.id.tv_item_spls_detail);
        rvSpls.setAdapter(adpter);
        adpter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Opens the order details for the tapped row, passing its position and that row's
                // finReportOrderId.
                startActivity(new Intent(mContext, BDOrderDetailsActivity.class).putExtra("position", position).putExtra("id", list.get(position).getFinReportOrderId()));
            }
        });
        srlSpls.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more keeps the current page, which getData already advanced after the last
                // non-empty response.
                isShowLoading = true;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isShowLoading = true;
                // Pull-to-refresh restarts from page 1, so the response replaces the list.
                page = 1;
                getData();
            }
        });
        etSplsGoods.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action starts a new search. Other editor actions return
                // false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    isShowLoading = true;
                    page = 1;
                    getData();
                    return true;
                }
                return false;
            }
        });
        rgXstjTimeType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Switching the time type also reformats the existing date texts. Type "1" appends
                // a start or end-of-day time; type "2" keeps only the part before the first
                // whitespace. For example, text in yyyy-MM-dd HH:mm:ss form becomes its yyyy-MM-dd
                // part.
                switch (checkedId) {
                    case R.id.rb_spls_xdsj://下单时间
                        timeType = "1";
                        // Empty fields are left empty instead of gaining a bare time suffix.
                        if (!TextUtils.isEmpty(tvSplsStart.getText().toString())) {
                            tvSplsStart.setText(tvSplsStart.getText().toString() +" 00:00:00");
                        }
                        if (!TextUtils.isEmpty(tvSplsEnd.getText().toString())) {
                            tvSplsEnd.setText(tvSplsEnd.getText().toString() +" 23:59:59");
                        }
                        break;
                    case R.id.rb_spls_sdrq://收单时间
                        timeType = "2";
                        if (!TextUtils.isEmpty(tvSplsStart.getText().toString())) {
                            tvSplsStart.setText(tvSplsStart.getText().toString().split("\\s+")[0]);
                        }
                        if (!TextUtils.isEmpty(tvSplsEnd.getText().toString())) {
                            tvSplsEnd.setText(tvSplsEnd.getText().toString().split("\\s+")[0]);
                        }
                        break;
                }
            }
        });
        // Suggestions appear after the first typed character.
        etSplsKhAuto.setThreshold(1);
        etSplsKhAuto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String selection = parent.getItemAtPosition(position).toString();
                UtilBox.Log("===============" + fenLeiAdapter2.getItem(position).getName());
                // The customer id comes from the suggestion adapter item at the clicked position.
                // A fresh search then starts from page 1.
                customerId = fenLeiAdapter2.getItem(position).getId();
                UtilBox.hintKeyboard(etSplsKhAuto);
                page = 1;
                getData();
            }
        });
    }


    @OnClick({R.id.tv_spls_sjy, R.id.tv_spls_start, R.id.tv_spls_end, R.id.ibtn_spls_back, R.id.tv_spls_search, R.id.tv_spls_search1, R.id.tv_spls_daochu})
    public void onClick(View view) {
        // Rapid repeated taps are dropped before any case runs.
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_spls_daochu://导出
                // The export checks run in order: start not after end, both dates present, then a
                // span of at most 31 days. Storage permission is requested only after all three
                // pass.
                String s = tvSplsStart.getText().toString();
                String s1 = tvSplsEnd.getText().toString();
                if("1".equals(timeType)){
                    // The comparison format matches the current timeType. Per the existing note, a
                    // result of 1 means the start is later, so the export is rejected.
                    if (UtilBox.timeCompare(s, s1, "yyyy-MM-dd HH:mm:ss") == 1) {//1小  0等  -1大
                        ToastUtils.getInstance(mContext).showMessage("开始时间不得晚于结束时间");
                        return;
                    }
                }else {
                    if (UtilBox.timeCompare(s, s1, "yyyy-MM-dd") == 1) {//1小  0等  -1大
                        ToastUtils.getInstance(mContext).showMessage("开始时间不得晚于结束时间");
                        return;
                    }
                }

                if("1".equals(timeType)){
                    // An empty date shows the same 31-day message as an overlong range.
                    if (TextUtils.isEmpty(s) || TextUtils.isEmpty(s1)) {
                        ToastUtils.getInstance(mContext).showMessage("查询时间不能超过31天");
                        return;
                    } else if (UtilBox.getOffectDay(UtilBox.getTime(s1, "yyyy-MM-dd HH:mm:ss"), UtilBox.getTime(s, "yyyy-MM-dd HH:mm:ss")) > 31) {
                        ToastUtils.getInstance(mContext).showMessage("查询时间不能超过31天");
                        return;
                    }
                }else if ("2".equals(timeType)){
                    if (TextUtils.isEmpty(s) || TextUtils.isEmpty(s1)) {
                        ToastUtils.getInstance(mContext).showMessage("查询时间不能超过31天");
                        return;
                    } else if (UtilBox.getOffectDay(UtilBox.getTime(s1, "yyyy-MM-dd"), UtilBox.getTime(s, "yyyy-MM-dd")) > 31) {
                        ToastUtils.getInstance(mContext).showMessage("查询时间不能超过31天");
                        return;
                    }
                }

                // The export runs only when both storage permissions are granted. The denial
                // callback does nothing.
                requestPermission("为了实现存储文件、图片功能，需要访问您的存储权限，您如果拒绝开启，将无法使用上述功能", new PermissionRequestActivity.CallBack() {
                    @Override
                    public void hasPermission() {
                        getExcle();
                    }

                    @Override
                    public void lossPermission() {

                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case R.id.tv_spls_sjy://数据源
                // Data-source options. The ids "", "2" and "1" become orderType directly.
                List<SelectBean> listIsPrint = new ArrayList<>();
                listIsPrint.add(new SelectBean("", "全部", false));
                listIsPrint.add(new SelectBean("2", "收银订单", false));
                listIsPrint.add(new SelectBean("1", "报单订单", false));


                new DialogListTop(mContext, listIsPrint, orderType, 50f, new OnPositionClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        orderType = listIsPrint.get(position).getId();
                        // Choosing the first option restores the placeholder label instead of
                        // showing its name.
                        if (position == 0) {
                            tvXstjSjy.setText("数据源");
                        } else {
                            tvXstjSjy.setText(listIsPrint.get(position).getName());
                        }
                        page = 1;
                        getData();
                    }
                });
                break;
            case R.id.tv_spls_start://开始选时间
                choiceTime(tvSplsStart);
                break;
            case R.id.tv_spls_end://结束时间
                choiceTime(tvSplsEnd);
                break;
            case R.id.ibtn_spls_back:
                UtilBox.hintKeyboard(this);//隐藏键盘
                finishActivity();
                break;
            case R.id.tv_spls_search:
                // s and s1 were declared in the export case. Switch cases share one scope, so they
                // are only reassigned here.
                s = tvSplsStart.getText().toString();
                s1 = tvSplsEnd.getText().toString();
                // Searching checks only the start/end order. The 31-day limit applies to export
                // alone.
                if("1".equals(timeType)){
                    if (UtilBox.timeCompare(s, s1, "yyyy-MM-dd HH:mm:ss") == 1) {//1小  0等  -1大
                        ToastUtils.getInstance(mContext).showMessage("开始时间不得晚于结束时间");
                        return;
                    }
                }else {
                    if (UtilBox.timeCompare(s, s1, "yyyy-MM-dd") == 1) {//1小  0等  -1大
                        ToastUtils.getInstance(mContext).showMessage("开始时间不得晚于结束时间");
                        return;
                    }
                }
                isShowLoading = true;
                page = 1;
                getData();
                break;
            case R.id.tv_spls_search1:
                // Clears only the chosen customer id. The typed customer name is still sent as
                // customerName.
                customerId = "";
                isShowLoading = true;
                page = 1;
                getData();
                break;
            default:
                break;
        }
    }


    private void getExcle() {
        // The blocking dialog opened here is dismissed on error, on a non-zero code, on a parse
        // failure, and right before a download starts.
        UtilBox.showDialog(mContext, "");
        Map<String, String> map = new HashMap<String, String>();
        // Same filter as getData, plus companyId from shared preferences. There are no paging
        // parameters, so the export covers the whole filtered range.
        map.put("companyId", SharedPreferenceUtil.getStringData("companyId"));
        map.put("productName", etSplsGoods.getText().toString().trim());
        map.put("customerName", etSplsKhAuto.getText().toString().trim());
        map.put("startDate", "1".equals(timeType)?tvSplsStart.getText().toString() : "");
        map.put("endDate", "1".equals(timeType)?tvSplsEnd.getText().toString() : "");
        map.put("customerId", customerId);
        map.put("startDate1", "2".equals(timeType)?tvSplsStart.getText().toString() : "");
        map.put("endDate1", "2".equals(timeType)?tvSplsEnd.getText().toString() : "");
        map.put("orderType", orderType);

        UtilBox.Log("导出excel" + map);
        OkHttpUtils
                .post()
                .url(MyUrl.baseUrl + "/api/finReportOrder/goodsFlowListExportApp")
                .params(map)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Cancelled calls skip the error notice but still close the dialog.
                        if (!call.isCanceled()) {
                            UtilBox.TER(mContext);
                        }
                        UtilBox.dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("导出excle" + response);
                        try {
                            // Any parse problem or missing field lands in the catch below, which
                            // shows a parse-failure message.
                            YuLanImageNewBean javabean = new Gson().fromJson(response, YuLanImageNewBean.class);
                            // Code 0 means success. Any other code shows the server message
                            // instead.
                            if (javabean.getCode() == 0) {
                                // The response carries a path that is appended to the base URL to
                                // form the download address.
                                String downLoadUrl = MyUrl.baseUrl + javabean.getData().getUrl();
                                UtilBox.dismissDialog();
                                // The file name is a fixed prefix plus the current time formatted
                                // by UtilBox.dateformat5. It is saved as .xlsx in the Download
                                // folder under the app path.
                                String name = "商品流水" + UtilBox.dateformat5.format(new Date());
                                DownloadUtil.get().download(downLoadUrl, UtilBox.getAbsolutePath(mContext) + "/Download", name + ".xlsx", new DownloadUtil.OnDownloadListener() {
                                    @Override
                                    public void onDownloadSuccess(File file) {
                                        // Shares the downloaded file through a send intent limited
                                        // to one fixed package. Read and write grants are attached
                                        // to the content URI from UtilBox.getUriForFile.
                                        Intent intent = new Intent(Intent.ACTION_SEND);
                                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION |
                                                Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                        intent.setPackage("com.tencent.mm");
                                        intent.setType("application/*");
                                        intent.putExtra(Intent.EXTRA_STREAM, UtilBox.getUriForFile(mContext, file));
                                        startActivity(Intent.createChooser(intent, "分享"));
                                    }

                                    @Override
                                    public void onDownloading(int progress) {

                                        UtilBox.Log("下载进度" + progress);
                                    }

                                    @Override
                                    public void onDownloadFailed(int result, Exception e) {
                                        // A failed download is only logged, and nothing is shown
                                        // to the user.
                                        UtilBox.Log("下载失败");
                                    }
                                });
                            } else {
                                showMessage(javabean.getMsg());
                                UtilBox.dismissDialog();
                            }
                        } catch (Exception e) {
                            showMessage("数据解析失败");
                            UtilBox.dismissDialog();
                        }
                    }
                });
    }

    /*
        选择时间界面
     */
    private void choiceTime(TextView tv) {
        // The picker's start value is parsed from the field. Type "1" splits the text into date
        // and time parts; months are reduced by one because Calendar months are zero-based. Any
        // parse failure is swallowed, and the picker then opens at the current time.
        Calendar c = Calendar.getInstance();
        try {
            if (!TextUtils.isEmpty(tv.getText().toString())) {
                if("1".equals(timeType)) {
                    String[] s = tv.getText().toString().split("\\s+");
                    String[] s1 = s[0].split("-");
                    String[] s2 = s[1].split(":");
                    c.set(Integer.parseInt(s1[0]), Integer.parseInt(s1[1]) - 1, Integer.parseInt(s1[2]), Integer.parseInt(s2[0]), Integer.parseInt(s2[1]), Integer.parseInt(s2[2]));
                }else if("2".equals(timeType)){
                    // Date-only text for type "2" sets just the year, month and day.
                    String[] s1 = tv.getText().toString().split("-");
                    c.set(Integer.parseInt(s1[0]), Integer.parseInt(s1[1]) - 1, Integer.parseInt(s1[2]));
                }
            }
        } catch (Exception e) {

        }
        // Year, month and day wheels are always shown; the hour, minute and second wheels appear
        // only when timeType is "1". The selected date is written back with a UtilBox format
        // chosen by timeType, so the field keeps the form that getData and the export checks
        // parse.
        TimePickerView pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {// 选中事件回调
                if ("2".equals(timeType)) {
                    tv.setText(UtilBox.dateformat1.format(date));
                } else {
                    tv.setText(UtilBox.dateformat3.format(date));
                }
            }
        })
                .setType(new boolean[]{true, true, true, "1".equals(timeType), "1".equals(timeType), "1".equals(timeType)})
                // 年月日时分秒 的显示与否
                .setCancelText("取消")// 取消按钮文字
                .setSubmitText("确定")// 确认按钮文字
                .setContentTextSize(18)// 滚轮文字大小
                .setTitleSize(20)// 标题文字大小
                .setTitleText("请选择")//标题文字
                .setOutSideCancelable(true)// 点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)// 是否循环滚动
                .setTitleColor(mContext.getResources().getColor(R.color.c_333))// 标题文字颜色
                .setSubmitColor(mContext.getResources().getColor(R.color.colorPrimary))// 确定按钮文字颜色
                .setCancelColor(mContext.getResources().getColor(R.color.c_333))// 取消按钮文字颜色
                .setTitleBgColor(mContext.getResources().getColor(R.color.white))// 标题背景颜色
                .setBgColor(mContext.getResources().getColor(R.color.white))// 滚轮背景颜色
                .setLabel("", "", "", "", "", "")// 不显示年月日时分秒单位
                .isDialog(false)// 是否显示为对话框样式
                .isCenterLabel(true)
                .setDate(c)
                .build();
        pvTime.show();
    }


    /**
     * Loads customers for the suggestion dropdown without a loading indicator. list2 is cleared
     * before the request, and each success builds a new adapter over it, marked with the current
     * customerId.
     */
    private void getCustomers(String keyword) {
        list2.clear();
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/cus-declaration/list");
        okhttp.putParams("keyword", keyword);
        okhttp.putCallback(new MyGenericsCallback<NetBean.CustomerListEntity>(this, false) {
            @Override
            public void onSuccess(NetBean.CustomerListEntity data) {
                super.onSuccess(data);
                for (int i = 0; i < data.size(); i++) {
                    // Each customer entry becomes an unselected SelectBean holding its id and
                    // name.
                    list2.add(new SelectBean(data.get(i).getId(), data.get(i).getName(), false));
                }
                fenLeiAdapter2 = new FenLeiAdapter2(mContext, R.layout.item_top_list, list2);
                fenLeiAdapter2.setDcTypeId(customerId);
                etSplsKhAuto.setAdapter(fenLeiAdapter2);
            }
        });
        okhttp.Execute();
    }
}
