/*
 * Shows a paged, sortable list of per-product sales statistics and a separate totals row. The
 * filters are a date range (by order time or by delivery date), a product keyword, a customer name
 * or customer ids, categories and a group. Every filter, sort or search action updates fields such
 * as page, orderBy, timeType and the id strings, then calls getDatas. getDatas fires the totals
 * request through getHeji and the list request, both built from the same current state. Export
 * checks the date span and storage permission, asks the server for a spreadsheet, downloads it and
 * opens a share chooser.
 */
package com.belvoro.mxj.ui.mine;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.GoodsSaleTjAdapter;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.base.PermissionRequestActivity;
import com.belvoro.mxj.bean.XSSPTJListBean;
import com.belvoro.mxj.bean.YuLanImageNewBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.JsonResult;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnStringClickListener2;
import com.belvoro.mxj.utils.click.OnStringsClickListener;
import com.belvoro.mxj.utils.http.DownloadUtil;
import com.belvoro.mxj.views.DialogLeftScreen2;
import com.belvoro.mxj.views.DialogListCategory;
import com.belvoro.mxj.views.DialogListCustomer;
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
 * Views are bound by ButterKnife in onCreate, so none of the bound fields may be used before bind
 * runs.
 */
public class GoodsSaleStatisticsActivity extends BaseActivity {
    @BindView(R.id.et_spxstj_seatch)
    EditText etSpxstjSeatch;
    @BindView(R.id.tv_spxstj_fl)
    TextView tvSpxstjFl;
    @BindView(R.id.tv_spxstj_kh)
    TextView tvSpxstjKh;
    @BindView(R.id.et_spxstj_seatch_kh)
    EditText etSpxstjSeatchKh;
    @BindView(R.id.rv_spxstj)
    RecyclerView rvSpxstj;
    @BindView(R.id.tv_spxstj_money)
    TextView tvSpxstjMoney;
    @BindView(R.id.iv_spxstj_zje)
    ImageView ivSpxstjZje;
    @BindView(R.id.tv_spxstj_chl)
    TextView tvSpxstjChl;
    @BindView(R.id.iv_spxstj_chl)
    ImageView ivSpxstjChl;
    @BindView(R.id.iv_spxstj_pjdj)
    ImageView ivSpxstjPjdj;
    @BindView(R.id.tv_spxstj_start)
    TextView tvSpxstjStart;
    @BindView(R.id.tv_spxstj_end)
    TextView tvSpxstjEnd;
    @BindView(R.id.srl_spxstj)
    SmartRefreshLayout srlSpxstj;
    @BindView(R.id.rg_spxstj_time_type)
    RadioGroup rgSpxstjTimeType;

    /**
     * Next page number to request; 1 means the response replaces the list, and it only advances
     * after a non-empty page arrives.
     */
    private int page = 1;
    /**
     * Sort code sent as orderBy, in pairs per column: 1/2 total amount, 3/4 quantity, 5/6 average
     * price; the first of each pair shows icon_xia, the second icon_shang.
     */
    private String orderBy = "1";
    private GoodsSaleTjAdapter adapter;
    /**
     * The same instance is handed to the adapter, so it is changed in place and followed by
     * notifyDataSetChanged; the child-click handler reads rows from it by position.
     */
    private List<XSSPTJListBean.PageVoBean.ListBean> list = new ArrayList<>();
    /**
     * Passed as the loading flag to MyGenericsCallback for list requests; each refresh, search and
     * sort path sets it to true before fetching.
     */
    private boolean isShowLoaging = true;
    private String customerIds = "";//客户id
    private String groupId = "";//组织id
    /**
     * Display texts kept beside groupId and customerIds so they can be handed back into
     * DialogLeftScreen2 with the ids.
     */
    private String groupIdtxt = "";
    private String customerIdstxt = "";
    /**
     * Also decides the format of the two date fields ("1" holds date and time, "2" holds only the
     * date) and which pair of time parameters carries them.
     */
    private String timeType = "1";//时间筛选类型 1-下单时间 2-送达日期
    /**
     * Filled by export with the base URL plus the file path returned by the server.
     */
    private String imageUrl = "";//导出文件下载地址
    private String categoryIds = "";//商品分类ID
    private String categoryIdstxt = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Default range covers all of today in the date-and-time format that timeType "1" expects.
        tvSpxstjStart.setText(UtilBox.getToday()+" 00:00:00");
        tvSpxstjEnd.setText(UtilBox.getToday()+" 23:59:59");
        // Matches the initial orderBy of "1", whose icon is icon_xia.
        ivSpxstjZje.setImageResource(R.mipmap.icon_xia);
        // The adapter must exist before getDatas, because onSuccess calls notifyDataSetChanged on
        // it.
        setAdapter();
        getDatas();
    }


    @Override
    public int setBaseView() {
        return R.layout.activity_goods_salestatistics;
    }

    @Override
    public String setTitleText() {
        return null;
    }

    private void setAdapter() {
        adapter=new GoodsSaleTjAdapter(R.layout.item_goods_xstj,list);
        // Only this view inside a row raises child clicks; the rest of the row is not wired.
        adapter.addChildClickViewIds(R.id.tv_item_spxstj_look);
        rvSpxstj.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // Opens the detail screen with the row's identity and the current filters. Times go in
            // start/end or start1/end1 by timeType, with the other pair empty, as in the list
            // request. type is "2" when materialId equals "0", otherwise "1".
            startActivity(new Intent(mContext, GoodsSaleStatisticsDetailActivity.class)
                    .putExtra("categoryId",list.get(position).getCategoryId())
                    .putExtra("materialId",list.get(position).getMaterialId())
                    .putExtra("baseunitName",list.get(position).getBaseunitName())
                    .putExtra("materialname",list.get(position).getMaterialname())
                    .putExtra("type","0".equals(list.get(position).getMaterialId())?"2":"1")
                    .putExtra("start",("1".equals(timeType)?tvSpxstjStart.getText().toString():""))
                    .putExtra("end",("1".equals(timeType)?tvSpxstjEnd.getText().toString():""))
                    .putExtra("start1",("2".equals(timeType)?tvSpxstjStart.getText().toString():""))
                    .putExtra("end1",("2".equals(timeType)?tvSpxstjEnd.getText().toString():""))
                    .putExtra("customerIds",customerIds)
                    .putExtra("customerName",etSpxstjSeatchKh.getText().toString())
                    .putExtra("groupId",groupId));
            }
        });
        // Load-more keeps page, which already points past the last loaded page, so rows are
        // appended; refresh resets to 1 so the list is replaced.
        srlSpxstj.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                isShowLoaging = true;
                getDatas();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isShowLoaging = true;
                page = 1;
                getDatas();
            }
        });
        // The keyboard search action on the product keyword field restarts from page 1; other
        // editor actions are not consumed.
        etSpxstjSeatch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    isShowLoaging = true;
                    page=1;
                    getDatas();
                    return true;
                }
                return false;
            }
        });
        etSpxstjSeatchKh.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Clears any selected customer ids and their label, so the request filters by
                    // the typed name alone.
                    customerIds = "";
                    tvSpxstjKh.setText("");
                    isShowLoaging = true;
                    page=1;
                    getDatas();
                    return true;
                }
                return false;
            }
        });
        // Only reformats the date fields for the new type; nothing is fetched until the user
        // searches.
        rgSpxstjTimeType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.rb_spxstj_xdsj://按下单时间
                        timeType="1";
                        if(!TextUtils.isEmpty(tvSpxstjStart.getText().toString())){
                            // A date-only value gets a start-of-day or end-of-day time appended,
                            // so it fits the yyyy-MM-dd HH:mm:ss pattern used for type "1".
                            tvSpxstjStart.setText(tvSpxstjStart.getText().toString()+" 00:00:00");
                        }
                        if(!TextUtils.isEmpty(tvSpxstjEnd.getText().toString())){
                            tvSpxstjEnd.setText(tvSpxstjEnd.getText().toString()+" 23:59:59");
                        }
                        break;
                    case R.id.rb_spxstj_sdrq://按送达日期
                        timeType="2";
                        if(!TextUtils.isEmpty(tvSpxstjStart.getText().toString())){
                            // Splitting on whitespace keeps only the date part, leaving the
                            // yyyy-MM-dd form used for type "2".
                            tvSpxstjStart.setText(tvSpxstjStart.getText().toString().split("\\s+")[0]);
                        }
                        if(!TextUtils.isEmpty(tvSpxstjEnd.getText().toString())){
                            tvSpxstjEnd.setText(tvSpxstjEnd.getText().toString().split("\\s+")[0]);
                        }
                        break;
                }
            }
        });
    }

    /**
     * Both requests read the current page, filters and sort at call time and run asynchronously;
     * the totals request is started first.
     */
    private void getDatas() {
        getHeji();
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/finReportOrder/productSellStatisticsNew");
        // Only one of the two time pairs is filled, chosen by timeType; the other pair is sent as
        // empty strings.
        commonOkhttp.putParams("startTime", ("1".equals(timeType)?tvSpxstjStart.getText().toString():""));
        commonOkhttp.putParams("endTime", ("1".equals(timeType)?tvSpxstjEnd.getText().toString():""));
        commonOkhttp.putParams("startTime1", ("2".equals(timeType)?tvSpxstjStart.getText().toString():""));
        commonOkhttp.putParams("endTime1", ("2".equals(timeType)?tvSpxstjEnd.getText().toString():""));
        commonOkhttp.putParams("pageNum", page + "");
        commonOkhttp.putParams("pageSize", "500");
        commonOkhttp.putParams("orderBy", orderBy);
        commonOkhttp.putParams("materialname", etSpxstjSeatch.getText().toString().trim());
        commonOkhttp.putParams("customerName", etSpxstjSeatchKh.getText().toString().trim());
        commonOkhttp.putParams("customerIds", customerIds);
        commonOkhttp.putParams("categoryIds", categoryIds);
        commonOkhttp.putParams("groupId", groupId);
        commonOkhttp.putCallback(new MyGenericsCallback<XSSPTJListBean>(this, isShowLoaging) {

            @Override
            public void onSuccess(XSSPTJListBean data) {
                super.onSuccess(data);
                // On page 1 the old rows are dropped first, so a refresh or a filter change
                // replaces the list instead of appending.
                if (page == 1) {
                    list.clear();
                }
                // page advances only when rows came back. For an empty result it stays put, so the
                // next load-more asks for the same page number again.
                if (data.getPageVo().getList().size() > 0) {
                    list.addAll(data.getPageVo().getList());
                    page++;
                } else {
                    commonOkhttp.showNoData(mContext, page);
                }
                adapter.notifyDataSetChanged();
                // Guards against the bound layout view being null when a late response arrives;
                // both finish calls run so either spinner stops.
                if (null != srlSpxstj) {
                    srlSpxstj.finishRefresh();
                    srlSpxstj.finishLoadmore();
                }
            }

            @Override
            public void onOther(JsonResult<XSSPTJListBean> data) {
                // Non-success results and network errors also stop the refresh and load-more
                // spinners; the list is left as it was.
                super.onOther(data);
                if (null != srlSpxstj) {
                    srlSpxstj.finishRefresh();
                    srlSpxstj.finishLoadmore();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (null != srlSpxstj) {
                    srlSpxstj.finishRefresh();
                    srlSpxstj.finishLoadmore();
                }
            }
        });
        commonOkhttp.Execute();
    }

    /**
     * Sends the same parameters as the list request to the totals endpoint without a loading
     * indicator, and only updates the amount and quantity labels.
     */
    private void getHeji() {
        CommonOkhttp okhttp=new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/finReportOrder/productSellStatisticsNewTotal");
        okhttp.putParams("startTime", ("1".equals(timeType)?tvSpxstjStart.getText().toString():""));
        okhttp.putParams("endTime", ("1".equals(timeType)?tvSpxstjEnd.getText().toString():""));
        okhttp.putParams("startTime1", ("2".equals(timeType)?tvSpxstjStart.getText().toString():""));
        okhttp.putParams("endTime1", ("2".equals(timeType)?tvSpxstjEnd.getText().toString():""));
        okhttp.putParams("pageNum", page + "");
        okhttp.putParams("pageSize", "500");
        okhttp.putParams("orderBy", orderBy);
        okhttp.putParams("materialname", etSpxstjSeatch.getText().toString().trim());
        okhttp.putParams("customerName", etSpxstjSeatchKh.getText().toString().trim());
        okhttp.putParams("customerIds", customerIds);
        okhttp.putParams("categoryIds", categoryIds);
        okhttp.putParams("groupId", groupId);
        okhttp.putCallback(new MyGenericsCallback<XSSPTJListBean>(this,false) {
            @Override
            public void onSuccess(XSSPTJListBean data) {
                super.onSuccess(data);
                // With no heji object, or on any failed call, the labels keep their previous
                // values.
                if(null!=data.getHeji()){
                    tvSpxstjMoney.setText(UtilBox.ddf(2,data.getHeji().getSumTotalSell()));
                    tvSpxstjChl.setText(UtilBox.ddf(2,data.getHeji().getCountNums()));
                }
            }
        });
        okhttp.Execute();
    }

    @OnClick({R.id.ll_spxstj_chl, R.id.ll_spxstj_pjdj,
            R.id.tv_spxstj_daochu, R.id.tv_spxstj_search, R.id.tv_spxstj_start, R.id.tv_spxstj_end, R.id.ll_spxstj_zje,
            R.id.tv_spxstj_cancle,R.id.tv_spxstj_fl,R.id.tv_spxstj_search1,R.id.tv_spxstj_kh,R.id.ibtn_spxstj_back,R.id.ibtn_spxstj_screen})
    public void onClick(View v) {
        // Taps that come too soon after the previous one are dropped before any case runs.
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ibtn_spxstj_back:
                UtilBox.hintKeyboard(mContext,etSpxstjSeatch);
                finishActivity();
                break;
            case R.id.tv_spxstj_fl://商品分类
                // The dialog receives the current category ids; result1 carries the chosen ids and
                // result2 their text, and an empty id string clears both the text field and the
                // label.
                new DialogListCategory(mContext, categoryIds,true, new OnStringClickListener2() {
                    @Override
                    public void onStringClick(String result1, String result2) {
                        categoryIds=result1;
                        if(TextUtils.isEmpty(categoryIds)){
                            categoryIdstxt="";
                            tvSpxstjFl.setText("");
                        }else{
                            categoryIdstxt=result2;
                            tvSpxstjFl.setText(result2);
                        }
                        page = 1;
                        getDatas();
                    }
                });
                break;
            case R.id.tv_spxstj_kh://客户
                new DialogListCustomer(mContext, customerIds, true, new OnStringClickListener2() {
                    @Override
                    public void onStringClick(String result1, String result2) {
                        // Choosing customers clears the typed customer name, so the chosen ids are
                        // the only customer filter (the reverse of the name search above).
                        etSpxstjSeatchKh.setText("");
                        customerIds=result1;
                        if(TextUtils.isEmpty(customerIds)){
                            tvSpxstjKh.setText("");
                        }else{
                            tvSpxstjKh.setText(result2);
                        }
                        page = 1;
                        getDatas();
                    }
                });
                break;
            case R.id.tv_spxstj_search1://按客户名称搜索
                customerIds="";
                isShowLoaging = true;
                page = 1;
                getDatas();
                break;
            case R.id.ll_spxstj_zje://总金额排序
                // All three icons are reset first so that only the tapped column shows a
                // direction. For example, with orderBy "3", tapping here sets "1" with icon_xia,
                // and a second tap sets "2" with icon_shang.
                initSort();
                if("1".equals(orderBy)){
                    orderBy="2";
                    ivSpxstjZje.setImageResource(R.mipmap.icon_shang);
                }else if("2".equals(orderBy)){
                    orderBy="1";
                    ivSpxstjZje.setImageResource(R.mipmap.icon_xia);
                }else{
                    orderBy="1";
                    ivSpxstjZje.setImageResource(R.mipmap.icon_xia);
                }
                isShowLoaging = true;
                page = 1;
                getDatas();
                break;
            case R.id.ll_spxstj_chl://数量排序
                // Same toggle for quantity: any code other than 3 or 4 starts at "3".
                initSort();
                if("3".equals(orderBy)){
                    orderBy="4";
                    ivSpxstjChl.setImageResource(R.mipmap.icon_shang);
                }else if("4".equals(orderBy)){
                    orderBy="3";
                    ivSpxstjChl.setImageResource(R.mipmap.icon_xia);
                }else{
                    orderBy="3";
                    ivSpxstjChl.setImageResource(R.mipmap.icon_xia);
                }
                isShowLoaging = true;
                page = 1;
                getDatas();
                break;
            case R.id.ll_spxstj_pjdj://平均单价排序
                // Same toggle for average price: any code other than 5 or 6 starts at "5".
                initSort();
                if("5".equals(orderBy)){
                    orderBy="6";
                    ivSpxstjPjdj.setImageResource(R.mipmap.icon_shang);
                }else if("6".equals(orderBy)){
                    orderBy="5";
                    ivSpxstjPjdj.setImageResource(R.mipmap.icon_xia);
                }else{
                    orderBy="5";
                    ivSpxstjPjdj.setImageResource(R.mipmap.icon_xia);
                }
                isShowLoaging = true;
                page = 1;
                getDatas();
                break;
            case R.id.tv_spxstj_start://开始时间
                choiceTime(tvSpxstjStart);
                break;
            case R.id.tv_spxstj_end://结束时间
                choiceTime(tvSpxstjEnd);
                break;
            case R.id.tv_spxstj_daochu://导出
                // Parses both fields with the pattern that matches timeType and counts whole days
                // by integer division of the difference by 86,400,000 ms.
                String pattern = "1".equals(timeType) ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd";
                long time1 = UtilBox.getTime(tvSpxstjStart.getText().toString(), pattern);
                long time2 = UtilBox.getTime(tvSpxstjEnd.getText().toString(), pattern);
                // 计算相差的天数
                long day = (time2 - time1) / (60 * 60 * 1000 * 24);
                // From 00:00:00 on one day to 23:59:59 thirty days later gives 30 days plus
                // 86,399,000 ms, which truncates to 30 and is allowed; one more day gives 31 and
                // is rejected.
                if (day > 30) {
                    ToastUtils.getInstance(mContext).showMessage("查询的时间跨度支持最多31天");
                    return;
                }
                // export runs only from the granted callback; a refusal just shows a message.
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
                break;
            case R.id.tv_spxstj_search://搜索
                String start = tvSpxstjStart.getText().toString();
                String end = tvSpxstjEnd.getText().toString();
                // Both dates must be present, and the start may not compare later than the end;
                // the check uses the pattern that matches timeType, and a timeCompare result of 1
                // stops the search.
                if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end)) {
                    ToastUtils.getInstance(mContext).showMessage("查询的时间跨度支持最多1个月");
                    return;
                }
                if("1".equals(timeType)){
                    if (UtilBox.timeCompare(start, end, "yyyy-MM-dd HH:mm:ss") == 1) {
                        ToastUtils.getInstance(mContext).showMessage("开始时间不得晚于结束时间");
                        return;
                    }
                }else{
                    if (UtilBox.timeCompare(start, end, "yyyy-MM-dd") == 1) {
                        ToastUtils.getInstance(mContext).showMessage("开始时间不得晚于结束时间");
                        return;
                    }
                }
                isShowLoaging = true;
                page = 1;
                getDatas();
                break;
            case R.id.ibtn_spxstj_screen://筛选
                // The current ids and their texts are passed in so the dialog can start from the
                // active filters.
                Map<String,String> paramsLeft=new HashMap<>();
                paramsLeft.put("groupId",groupId);
                paramsLeft.put("groupIdtxt",groupIdtxt);
                paramsLeft.put("customerIds",customerIds);
                paramsLeft.put("customerIdstxt",customerIdstxt);
                paramsLeft.put("categoryIds",categoryIds);
                paramsLeft.put("categoryIdstxt",categoryIdstxt);
                new DialogLeftScreen2(mContext, new OnStringsClickListener() {
                    @Override
                    public void onStringClick(String... result) {
                        // Only indexes 2, 3 and 6 to 9 of the result are read, so the dialog must
                        // return at least ten values; the other entries are ignored here.
                        groupId=result[2];
                        customerIds=result[3];
                        groupIdtxt=result[6];
                        customerIdstxt=result[7];
                        categoryIds=result[8];
                        categoryIdstxt=result[9];
                        isShowLoaging = true;
                        page = 1;
                        getDatas();
                    }
                },paramsLeft);
                break;
            // Clears only the two keyword fields; the dates, sort and id filters stay as they are.
            case R.id.tv_spxstj_cancle:
                isShowLoaging = true;
                etSpxstjSeatch.setText("");
                etSpxstjSeatchKh.setText("");
                page = 1;
                getDatas();
                break;
        }
    }

    /**
     * Puts all three sort icons back to icon_normal; each sort case then sets only its own icon.
     */
    private void initSort() {
        ivSpxstjChl.setImageResource(R.mipmap.icon_normal);
        ivSpxstjPjdj.setImageResource(R.mipmap.icon_normal);
        ivSpxstjZje.setImageResource(R.mipmap.icon_normal);
    }

    /**
     * Seeds the picker with the field's current value. For type "1", text like yyyy-MM-dd HH:mm:ss
     * is split into date and time parts. Month is reduced by 1 because Calendar months start at 0.
     * Any parse failure is swallowed, so the picker opens at the current time.
     */
    private void choiceTime(TextView tv) {
        Calendar selectedDate = Calendar.getInstance();
        try {
            if (!TextUtils.isEmpty(tv.getText().toString())) {
                if("1".equals(timeType)){
                    String[] split = tv.getText().toString().split("\\s+");
                    String[] s = split[0].split("-");
                    String[] s1 = split[1].split(":");
                    selectedDate.set(Integer.parseInt(s[0]), Integer.parseInt(s[1]) - 1, Integer.parseInt(s[2]), Integer.parseInt(s1[0]), Integer.parseInt(s1[1]), Integer.parseInt(s1[2]));
                }else if("2".equals(timeType)){
                    String[] split = tv.getText().toString().split("-");
                    selectedDate.set(Integer.parseInt(split[0]), Integer.parseInt(split[1]) - 1, Integer.parseInt(split[2]));
                }
            }
        } catch (Exception e) {
        }

        //弹出时间选择器
        UtilBox.hintKeyboard(this);
        // Year, month and day columns always show; hour, minute and second show only for type "1".
        // The chosen date is written back with dateformat1 for type "2" and dateformat3 otherwise.
        TimePickerView pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if("2".equals(timeType)){
                    tv.setText(UtilBox.dateformat1.format(date));
                }else{
                    tv.setText(UtilBox.dateformat3.format(date));
                }
            }
        }).setType(new boolean[]{true, true, true, "1".equals(timeType), "1".equals(timeType), "1".equals(timeType)})
                .setCancelText("取消").setSubmitText("确定").setContentTextSize(18)
                .setTitleSize(20).setTitleText("请选择").setDate(selectedDate)
                .setOutSideCancelable(true).isCyclic(false).setTitleColor(mContext.getResources().getColor(R.color.c_333))
                .setSubmitColor(mContext.getResources().getColor(R.color.colorPrimary))
                .setCancelColor(mContext.getResources().getColor(R.color.c_333)).setTitleBgColor(mContext.getResources().getColor(R.color.white))
                .setBgColor(mContext.getResources().getColor(R.color.white)).setLabel("", "", "", "", "", "")
                .isCenterLabel(false).isDialog(false)
                .build();
        pvTime.show();
    }

    /**
     * 导出
     */
    private void export() {
        // Same filters as the list request, but always from page 1 with the same page size of 500.
        HashMap<String, String> params = new HashMap<>();
        params.put("startTime", ("1".equals(timeType)?tvSpxstjStart.getText().toString():""));
        params.put("endTime", ("1".equals(timeType)?tvSpxstjEnd.getText().toString():""));
        params.put("startTime1", ("2".equals(timeType)?tvSpxstjStart.getText().toString():""));
        params.put("endTime1", ("2".equals(timeType)?tvSpxstjEnd.getText().toString():""));
        params.put("pageNum", "1");
        params.put("pageSize", "500");
        params.put("orderBy", orderBy);
        params.put("materialname", etSpxstjSeatch.getText().toString().trim());
        params.put("customerName", etSpxstjSeatchKh.getText().toString().trim());
        params.put("customerIds", customerIds);
        params.put("categoryIds", categoryIds);
        params.put("groupId", groupId);
        // Posted directly through OkHttpUtils rather than CommonOkhttp, so the response string is
        // parsed here with Gson.
        OkHttpUtils.post().url(MyUrl.baseUrl + "/api/finReportOrder/productSellStatisticsExportApp")
                .params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Network errors are passed to UtilBox.TER; nothing is downloaded.
                UtilBox.TER(mContext);
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("导出出参===" + response);
                YuLanImageNewBean data = new Gson().fromJson(response, YuLanImageNewBean.class);
                // Any non-zero code ends the export silently; on 0 the returned file path is
                // appended to the base URL.
                if (data.getCode() == 0) {
                    imageUrl = MyUrl.baseUrl + data.getData().getFileUrl();
                    // File name is a fixed prefix plus the current time formatted with
                    // dateformat5, saved as .xls under the Download folder of
                    // UtilBox.getAbsolutePath.
                    String fileNmae = "销售商品统计" + UtilBox.dateformat5.format(new Date());
                    DownloadUtil.get().download(imageUrl, UtilBox.getAbsolutePath(mContext) + "/Download", fileNmae + ".xls", new DownloadUtil.OnDownloadListener() {
                        @Override
                        public void onDownloadSuccess(File file) {
                            // Shares the downloaded file through a send intent that grants URI
                            // read and write access and uses the content URI from
                            // UtilBox.getUriForFile. setPackage limits the intent to a single app
                            // package, and the intent is wrapped in a chooser.
                            Intent intent = new Intent(Intent.ACTION_SEND);
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            intent.setPackage("com.tencent.mm");
                            intent.setType("application/*");  //此处可发送多种文件
                            intent.putExtra(Intent.EXTRA_STREAM, UtilBox.getUriForFile(mContext, file));
                            startActivity(Intent.createChooser(intent, "分享"));
                            UtilBox.Log("下载纵向PDF成功,文件已存入手机内部存储设备根目录下Download文件夹中" + file.getPath());
                        }

                        @Override
                        public void onDownloading(int progress) {
                            // Progress and failure are only logged; the user sees no message for
                            // either.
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
