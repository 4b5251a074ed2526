/*
 * Shows a paged report of rows filtered by a date range, group, customer and category selections,
 * and lets the user reorder, print-preview or export it. Filter fields, the time type and the sort
 * code live in this activity and are read by getDatas, both preview launches and getExcle, so each
 * request sends the same filter set. getDatas appends pages into the single list the adapter was
 * built on and then notifies it. Searching, re-sorting, refreshing and applying the filter dialog
 * reset page to 1 before requesting; load-more does not. Export checks the date range, asks for
 * storage permission, posts the filters, downloads the returned file and opens a share chooser for
 * it.
 */
package com.belvoro.mxj.ui.mine;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.CGHZ3Adapter;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.base.PermissionRequestActivity;
import com.belvoro.mxj.bean.XDLTJBean;
import com.belvoro.mxj.bean.YuLanImageNewBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.JsonResult;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.printyingmei.YuLanImageCGHZActivity;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnStringsClickListener;
import com.belvoro.mxj.utils.http.DownloadUtil;
import com.belvoro.mxj.views.DialogLeftScreen2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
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
 * The time-type radio group, date labels, sort headers, refresh layout, list, total label and
 * category checkbox are bound by ButterKnife, so they are only usable after ButterKnife.bind in
 * onCreate.
 */
public class CGHZ3Activity extends BaseActivity {

    @BindView(R.id.rg_cghz3_time_type)
    RadioGroup rgCghz3TimeType;
    @BindView(R.id.rb_cghz3_sdrq)
    RadioButton rbCghz3Sdrq;
    @BindView(R.id.rb_cghz3_xdsj)
    RadioButton rbCghz3Xdsj;
    @BindView(R.id.tv_cghz3_start)
    TextView tvCghz3Start;
    @BindView(R.id.tv_cghz3_end)
    TextView tvCghz3End;
    @BindView(R.id.ll_cghz3_spfl)
    LinearLayout llCghz3Spfl;
    @BindView(R.id.ll_cghz3_xdl)
    LinearLayout llCghz3Xdl;
    @BindView(R.id.ll_cghz3_spmc)
    LinearLayout llCghz3Spmc;
    @BindView(R.id.srl_cghz3)
    SmartRefreshLayout srlCghz3;
    @BindView(R.id.rv_cghz3)
    RecyclerView rvCghz3;
    @BindView(R.id.tv_cghz3_total)
    TextView tvCghz3Total;
    @BindView(R.id.iv_cghz3_spfl)
    ImageView ivCghz3Spfl;
    @BindView(R.id.iv_cghz3_xdl)
    ImageView ivCghz3Xdl;
    @BindView(R.id.iv_cghz3_spmc)
    ImageView ivCghz3Spmc;
    @BindView(R.id.tv_cghz3_fl)
    TextView tvCghz3Fl;
    @BindView(R.id.chb_cghz3_isShowFL)
    CheckBox chbCghz3IsShowFL;

    /**
     * "1" makes the date labels carry a time part and uses the "yyyy-MM-dd HH:mm:ss" pattern; "2"
     * keeps date-only text. It also decides which request date pair is filled.
     */
    private String timeType = "2"; //时间类型  1.下单时间  2.送达日期
    /**
     * Sort code sent as "sort". Each header cycles its own pair of codes and then "", so its value
     * tells which header last set it.
     */
    private String orderBy = "3";   //排序
    /**
     * Written by the category checkbox listener and passed to the adapter.
     */
    private boolean isShowGoodsType = false; //是否显示商品分类
    /**
     * Next page to request. It is advanced only after a non-empty page arrives.
     */
    private int page=1;
    /**
     * Built in setAdapter on the same list instance that getDatas mutates.
     */
    private CGHZ3Adapter adapter;
    /**
     * Rows shown by the adapter. This object is never replaced, only cleared and appended to, so
     * the adapter keeps seeing it.
     */
    private List<XDLTJBean.ListBean.ListBeanX> list=new ArrayList<>();

    /**
     * Filter ids and their display texts, filled from the filter dialog's results. They start
     * empty, so the first requests send empty filters.
     */
    private String customerIds="";
    private String groupId="";
    private String groupIdtxt = "";
    private String customerIdstxt = "";

    // 商品分类
    private String categoryIds="";
    private String categoryIdstxt = "";

    /**
     * No request is made here. The list stays empty until a search, refresh, sort or filter change
     * calls getDatas.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come first, because every line below touches bound views.
        ButterKnife.bind(this);

        setTvRight("导出");
        setIvRight(R.mipmap.nav_seach);

        // Both labels start as today's date in date-only form, which matches the default time type
        // "2".
        tvCghz3Start.setText(UtilBox.getToday());
        tvCghz3End.setText(UtilBox.getToday());

        // initView installs the checkbox listener that uses adapter before setAdapter creates it.
        // This only works because that listener fires on a user change, not during setup.
        initView();
        setAdapter();
    }

    @Override
    public void moreTextListener() {
        // Export applies the same checks as search: start must not be later than end (timeCompare
        // returning 1 means it is), and the span must not exceed 7 days. Both dates are parsed
        // with "yyyy-MM-dd" for the span.
        super.moreTextListener();
        // 如果开始时间晚于结束时间，请提示用户
        if (UtilBox.timeCompare
                (tvCghz3Start.getText().toString(), tvCghz3End.getText().toString(),timeType.equals("1")?"yyyy-MM-dd HH:mm:ss":"yyyy-MM-dd") == 1) {
            ToastUtils.getInstance(mContext)
                    .showMessage("开始时间不得晚于结束时间");
            return;
        }

        //获取两个时间的天数差
        if(UtilBox.getOffectDay(UtilBox.getTime(tvCghz3End.getText().toString(),"yyyy-MM-dd"),UtilBox.getTime(tvCghz3Start.getText().toString(),"yyyy-MM-dd"))>7){
            ToastUtils.getInstance(mContext).showMessage("查询时间不能超过7天");
            return;
        }

        // getExcle runs only once both storage permissions are granted. Denial does nothing.
        requestPermission("为了实现存储文件、图片功能，需要访问您的存储权限，您如果拒绝开启，将无法使用上述功能"
                , new PermissionRequestActivity.CallBack() {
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
    public void moreImgListener() {
        super.moreImgListener();
        // Current selections are handed to the filter dialog so it can show what is already
        // chosen.
        Map<String, String> map = new HashMap<>();

        map.put("isMulGroup", "true");
        map.put("groupId", groupId);
        map.put("groupIdtxt", groupIdtxt);
        map.put("customerIds", customerIds);
        map.put("customerIdstxt", customerIdstxt);

        // 商品分类
        map.put("categoryIds", categoryIds);
        map.put("categoryIdstxt", categoryIdstxt);


        // The results array is read by position. Indices 2, 3, 6, 7, 8 and 9 carry the group id,
        // customer ids, their texts, and the category ids and text.
        new DialogLeftScreen2(mContext, new OnStringsClickListener() {
            @Override
            public void onStringClick(String... results) {
                groupId = results[2];       //上个界面选择的group
                customerIds = results[3];   //上个界面选择的二级客户
                groupIdtxt = results[6];    //上个界面选择的group
                customerIdstxt = results[7];   //上个界面选择的二级客户

                categoryIds = results[8];   // 上个界面选择的商品分类
                categoryIdstxt = results[9];   // 上个界面选择的商品分类
                // A new filter set restarts paging, so page 1 clears the old rows in getDatas.
                page = 1;
                getDatas();
            }
        }, map);
    }

    /**
     * Resets all three header icons, so only the header being tapped shows a direction afterwards.
     */
    private void initOrderBy(){
        ivCghz3Spfl.setImageResource(R.mipmap.icon_normal);
        ivCghz3Spmc.setImageResource(R.mipmap.icon_normal);
        ivCghz3Xdl.setImageResource(R.mipmap.icon_normal);
    }

    /**
     * Posts one page of the report using the current filters and sort, then merges the result into
     * list and updates the total.
     */
    private void getDatas() {
        CommonOkhttp commonOkhttp=new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl+"/api/finReportOrderXiaDanLiang/pageList");
        // Fixed page size 15. The preview intents and export send the same size.
        commonOkhttp.putParams("pageNum",""+page);
        commonOkhttp.putParams("pageSize","15");
        // Only one date pair carries values. Type "1" fills startDate/endDate, type "2" fills
        // startDate1/endDate1, and the other pair is sent as empty strings.
        commonOkhttp.putParams("startDate",timeType.equals("1")?tvCghz3Start.getText().toString():"");
        commonOkhttp.putParams("endDate",timeType.equals("1")?tvCghz3End.getText().toString():"");
        commonOkhttp.putParams("startDate1",timeType.equals("2")?tvCghz3Start.getText().toString():"");
        commonOkhttp.putParams("endDate1",timeType.equals("2")?tvCghz3End.getText().toString():"");
        commonOkhttp.putParams("sort",orderBy);
        commonOkhttp.putParams("categoryIds",categoryIds);
        commonOkhttp.putParams("groupIds",groupId);
        commonOkhttp.putParams("customerIds1",customerIds);
        // Each of the three outcomes ends the refresh and load-more animations, so the layout
        // never stays spinning. The null check guards the case where the bound view is gone when
        // the callback runs.
        commonOkhttp.putCallback(new MyGenericsCallback<XDLTJBean>(this) {
            @Override
            public void onSuccess(XDLTJBean data) {
                super.onSuccess(data);
                // Page 1 replaces the rows, and later pages append to them.
                if(page==1){
                    list.clear();
                }
                // A row is added only if no held row has the same category name, product name and
                // uni. For example, if page 2 repeats a row from page 1 with all three equal, it
                // is skipped and the first copy stays.
                if(data.getList().getList().size()>0){
                    for (int i=0;i<data.getList().getList().size();i++){
                        boolean isContains = false;
                        for (int j=0;j<list.size();j++){
                            if (TextUtils.equals(data.getList().getList().get(i).getOnecategoryName(),list.get(j).getOnecategoryName())&&
                                    TextUtils.equals(data.getList().getList().get(i).getProductName(),list.get(j).getProductName())&&
                                    TextUtils.equals(data.getList().getList().get(i).getUni(), list.get(j).getUni())
                            ){
                                isContains = true;
                                break;
                            }
                        }

                        if (!isContains){
                            list.add(data.getList().getList().get(i));
                        }
                    }
                    // page advances only on a non-empty result, so an empty load-more leaves page
                    // unchanged and the same page is asked for next time.
                    page++;
                }else {
                    // An empty result after a page-1 clear leaves the list empty, and the adapter
                    // is still notified below.
                    commonOkhttp.showNoData(mContext,page);
                }
                adapter.notifyDataSetChanged();
                if(srlCghz3!=null){
                    srlCghz3.finishRefresh();
                    srlCghz3.finishLoadmore();
                }

                // The total label keeps its previous text when the response carries no heji
                // object.
                if(data.getHeji()!=null){
                    tvCghz3Total.setText(""+ UtilBox.ddf(2, data.getHeji().getHeji()));
                }
            }

            // A non-success result or a network error leaves list and page untouched, and only
            // stops the animations.
            @Override
            public void onOther(JsonResult<XDLTJBean> data) {
                super.onOther(data);
                if(srlCghz3!=null){
                    srlCghz3.finishRefresh();
                    srlCghz3.finishLoadmore();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if(srlCghz3!=null){
                    srlCghz3.finishRefresh();
                    srlCghz3.finishLoadmore();
                }
            }
        });
        commonOkhttp.Execute();
    }

    private void initView(){
        // Switching type rewrites both labels so their text fits the new pattern. This keeps
        // timeCompare and checkTime able to parse them.
        rgCghz3TimeType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.rb_cghz3_sdrq:
                        timeType="2";
                        // Going to type "2" keeps only the part before the first whitespace, so
                        // "yyyy-MM-dd HH:mm:ss" becomes "yyyy-MM-dd". Empty labels are left alone.
                        if(!TextUtils.isEmpty(tvCghz3Start.getText().toString())){
                            String start = tvCghz3Start.getText().toString().split("\\s+")[0];//按任意个空格分割
                            tvCghz3Start.setText(start);
                        }
                        if(!TextUtils.isEmpty(tvCghz3End.getText().toString())){
                            String end = tvCghz3End.getText().toString().split("\\s+")[0];//按任意个空格分割
                            tvCghz3End.setText(end);
                        }

                        break;
                    case R.id.rb_cghz3_xdsj:
                        timeType="1";
                        if(!TextUtils.isEmpty(tvCghz3Start.getText().toString())){
                            // Going to type "1", the start date widens to the start of its day and
                            // the end date, below, to the end of its day. Together they cover
                            // whole days.
                            String start = tvCghz3Start.getText().toString()+" 00:00:00";
                            tvCghz3Start.setText(start);
                        }
                        if(!TextUtils.isEmpty(tvCghz3End.getText().toString())){
                            String end = tvCghz3End.getText().toString()+" 23:59:59";
                            tvCghz3End.setText(end);
                        }
                        break;
                }
            }
        });

        // Toggling the category option shows or hides the category header and column label, and
        // redraws rows with the new flag. It does not request new data.
        chbCghz3IsShowFL.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                llCghz3Spfl.setVisibility(b?View.VISIBLE:View.GONE);
                tvCghz3Fl.setVisibility(b?View.VISIBLE:View.GONE);
                isShowGoodsType = b;
                adapter.setShowGoodsType(isShowGoodsType);
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void setAdapter(){
        // The adapter gets the list reference itself, so getDatas only needs notifyDataSetChanged
        // after mutating it.
        adapter=new CGHZ3Adapter(R.layout.item_cghz3_list,list);
        rvCghz3.setAdapter(adapter);

        // Load-more requests the current page number, which getDatas already advanced.
        // Pull-to-refresh resets to page 1 first.
        srlCghz3.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                getDatas();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page=1;
                getDatas();
            }
        });
    }

    /**
     * The two print buttons open the same preview with the same filters and differ only in "style"
     * ("" or "2"). The date and sort-header views are handled below.
     */
    @OnClick({R.id.ll_cghz3_spfl, R.id.tv_cghz3_search, R.id.tv_cghz3_print, R.id.tv_cghz3_start, R.id.tv_cghz3_end
            , R.id.ll_cghz3_xdl, R.id.ll_cghz3_spmc,R.id.tv_cghz3_print2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cghz3_print:
                // Extras mirror the getDatas parameters, with showCategory as "1"/"0" from the
                // checkbox. pageNum is the current value of page.
                startActivity(new Intent(mContext, YuLanImageCGHZActivity.class)
                        .putExtra("pageNum", "" + page)
                        .putExtra("pageSize", "15")
                        .putExtra("startDate", timeType.equals("1") ? tvCghz3Start.getText().toString():"")
                        .putExtra("endDate", timeType.equals("1") ? tvCghz3End.getText().toString():"")
                        .putExtra("categoryIds", categoryIds)
                        .putExtra("sort", orderBy)
                        .putExtra("startDate1", timeType.equals("2") ? tvCghz3Start.getText().toString():"")
                        .putExtra("endDate1", timeType.equals("2") ? tvCghz3End.getText().toString():"")
                        .putExtra("showCategory",chbCghz3IsShowFL.isChecked()?"1":"0")
                        .putExtra("customerIds",customerIds)
                        .putExtra("groupId",groupId)
                        .putExtra("style","")
                        .putExtra("form","cghz3"));
                break;
            case R.id.tv_cghz3_search:
                //如果开始时间晚于结束时间，请提示用户
                int compare = UtilBox.timeCompare(tvCghz3Start.getText().toString(), tvCghz3End.getText().toString(),timeType.equals("1")?"yyyy-MM-dd HH:mm:ss":"yyyy-MM-dd");
                if (compare == 1) {
                    ToastUtils.getInstance(mContext)
                            .showMessage("开始时间不得晚于结束时间");
                    return;
                }

                //获取两个时间的天数差
                if(UtilBox.getOffectDay(UtilBox.getTime(tvCghz3End.getText().toString(),"yyyy-MM-dd"),UtilBox.getTime(tvCghz3Start.getText().toString(),"yyyy-MM-dd"))>7){
                    ToastUtils.getInstance(mContext).showMessage("查询时间不能超过7天");
                    return;
                }
                // A passed search restarts from page 1, so the current rows are replaced.
                page=1;
                getDatas();
                break;
            case R.id.tv_cghz3_print2:
                startActivity(new Intent(mContext, YuLanImageCGHZActivity.class)
                        .putExtra("pageNum", "" + page)
                        .putExtra("pageSize", "15")
                        .putExtra("startDate", timeType.equals("1") ? tvCghz3Start.getText().toString():"")
                        .putExtra("endDate", timeType.equals("1") ? tvCghz3End.getText().toString():"")
                        .putExtra("categoryIds", categoryIds)
                        .putExtra("sort", orderBy)
                        .putExtra("startDate1", timeType.equals("2") ? tvCghz3Start.getText().toString():"")
                        .putExtra("endDate1", timeType.equals("2") ? tvCghz3End.getText().toString():"")
                        .putExtra("showCategory",chbCghz3IsShowFL.isChecked()?"1":"0")
                        .putExtra("customerIds",customerIds)
                        .putExtra("groupId",groupId)
                        .putExtra("style","2")
                        .putExtra("form","cghz3"));
                break;
            // Both date labels reuse one picker builder and write straight back into the label
            // tapped.
            case R.id.tv_cghz3_start:
                checkTime(tvCghz3Start);
                break;
            case R.id.tv_cghz3_end:
                checkTime(tvCghz3End);
                break;
            case R.id.ll_cghz3_xdl:
                // Sort header cycle: a tap on an unsorted or other header sets its first code (up
                // icon), the next tap sets its second code (down icon), and the third clears to ""
                // (normal icon). For example, with orderBy "3", tapping this header sets "5".
                // Every change reloads from page 1.
                initOrderBy();
                if("5".equals(orderBy)){
                    orderBy="6";
                    ivCghz3Xdl.setImageResource(R.mipmap.icon_xia);
                }else if("6".equals(orderBy)){
                    orderBy="";
                    ivCghz3Xdl.setImageResource(R.mipmap.icon_normal);
                }else{
                    orderBy="5";
                    ivCghz3Xdl.setImageResource(R.mipmap.icon_shang);
                }
                page=1;
                getDatas();
                break;
            case R.id.ll_cghz3_spmc:
                // Codes for this header are "3" then "4". Because orderBy starts at "3", the first
                // tap here goes straight to "4".
                initOrderBy();
                if("3".equals(orderBy)){
                    orderBy="4";
                    ivCghz3Spmc.setImageResource(R.mipmap.icon_xia);
                }else if("4".equals(orderBy)){
                    orderBy="";
                    ivCghz3Spmc.setImageResource(R.mipmap.icon_normal);
                }else{
                    orderBy="3";
                    ivCghz3Spmc.setImageResource(R.mipmap.icon_shang);
                }
                page=1;
                getDatas();
                break;
            case R.id.ll_cghz3_spfl:
                // Codes for this header are "1" then "2".
                initOrderBy();
                if("1".equals(orderBy)){
                    orderBy="2";
                    ivCghz3Spfl.setImageResource(R.mipmap.icon_xia);
                }else if("2".equals(orderBy)){
                    orderBy="";
                    ivCghz3Spfl.setImageResource(R.mipmap.icon_normal);
                }else{
                    orderBy="1";
                    ivCghz3Spfl.setImageResource(R.mipmap.icon_shang);
                }
                page=1;
                getDatas();
                break;
        }
    }

    @Override
    public String setTitleText() {
        return "采购汇总3";
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_cghz3;
    }

    /**
     * Opens a date or date-time picker preset to the label's current value. Type "1" expects
     * "yyyy-MM-dd HH:mm:ss" text and any other type "yyyy-MM-dd".
     */
    private void checkTime(final TextView tv) {

        // Falls back to the current moment when the label is empty or its text cannot be parsed.
        // The catch discards any parse or index error, so the picker always opens.
        Calendar calendar = Calendar.getInstance();
        try {
            if (!TextUtils.isEmpty(tv.getText().toString())) {
                if ("1".equals(timeType)) {
                    String timeDate = tv.getText().toString().split("\\s+")[0];
                    String timeTime = tv.getText().toString().split("\\s+")[1];
                    String[] timeDates = timeDate.split("-");
                    String[] timeTimes = timeTime.split(":");
                    // Calendar months count from 0, hence the "- 1" on the parsed month.
                    calendar.set(Integer.parseInt(timeDates[0]), Integer.parseInt(timeDates[1]) - 1, Integer.parseInt(timeDates[2]), Integer.parseInt(timeTimes[0]), Integer.parseInt(timeTimes[1]), Integer.parseInt(timeTimes[2]));
                } else if ("2".equals(timeType)) {
                    // Type "2" expects exactly three dash-separated parts. Text with a time part
                    // fails to parse here and falls back to now.
                    String[] timeDates = tv.getText().toString().split("-");
                    calendar.set(Integer.parseInt(timeDates[0]), Integer.parseInt(timeDates[1]) - 1, Integer.parseInt(timeDates[2]));
                }
            }
        } catch (Exception ignored) {

        }
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The chosen value is written with dateformat1 for type "2" and dateformat3
                // otherwise.
                if ("2".equals(timeType)) {
                    tv.setText(UtilBox.dateformat1.format(date));
                } else {
                    tv.setText(UtilBox.dateformat3.format(date));
                }
            }
        });
        // Year, month and day columns are always shown. Hour, minute and second columns appear
        // only for type "1".
        TimePickerView build = timePickerBuilder.
                setType(new boolean[]{true, true, true, timeType.equals("1") ? true : false, timeType.equals("1") ? true : false, timeType.equals("1") ? true : false}
                ).//年月日时分秒 的显示与否
                        setLabel("", "", "", "", "", "").setCancelText("取消").setSubmitText("确定").
                setContentTextSize(18).setTitleSize(20).setTitleText("请选择").//标题文字
                        setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .setDate(calendar)
                .isCyclic(false)//是否循环滚动
                .setTitleColor(mContext.getResources().getColor(R.color.c_333))//标题文字颜色
                .setSubmitColor(mContext.getResources().getColor(R.color.colorPrimary))//确定按钮文字颜色
                .setCancelColor(mContext.getResources().getColor(R.color.c_333))//取消按钮文字颜色
                .setTitleBgColor(mContext.getResources().getColor(R.color.white))//标题背景颜色
                .setBgColor(mContext.getResources().getColor(R.color.white))
                .isCenterLabel(false) //是否只显示中间选中项的
                .build();
        build.show();
    }

    /**
     * 导出文件
     */
    private void getExcle() {
        // The progress dialog is dismissed on every path below: error, non-zero code, parse
        // failure, or just before the download starts.
        UtilBox.showDialog(mContext, "");
        HashMap<String, String> params = new HashMap<>();
        // Uses the same filters as the list request, plus companyId and showCategory, and asks
        // for the first page, the one the list shows.
        params.put("pageNum", "1");
        params.put("pageSize", "15");
        params.put("startDate", timeType.equals("1") ? tvCghz3Start.getText().toString():"");
        params.put("endDate", timeType.equals("1") ? tvCghz3End.getText().toString():"");
        params.put("startDate1", timeType.equals("2") ? tvCghz3Start.getText().toString():"");
        params.put("endDate1", timeType.equals("2") ? tvCghz3End.getText().toString():"");

        params.put("sort", orderBy);
        // companyId is read from shared preferences and is sent only on export, not on the list
        // request.
        params.put("companyId", SharedPreferenceUtil.getStringData("companyId"));
        params.put("showCategory",chbCghz3IsShowFL.isChecked()?"1":"0");
        params.put("categoryIds", categoryIds);
        params.put("groupIds",groupId);
        params.put("customerIds1",customerIds);
        UtilBox.Log("导出excle" + params);

        PostFormBuilder builder = OkHttpUtils.post().url(MyUrl.baseUrl + "/api/finReportOrderXiaDanLiang/exportApp3");
        // The request is tagged with this context, which lets OkHttpUtils cancel it by that tag.
        builder.params(params).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A cancelled call dismisses the dialog without showing the error message.
                if (!call.isCanceled()) {
                    UtilBox.TER(mContext);
                }
                UtilBox.dismissDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("导出excle" + response);
                try {
                    // Any exception from parsing or from reading the nested data, including a
                    // missing data object, ends in the "数据解析失败" message.
                    YuLanImageNewBean yuLanImageNewBean = new Gson().fromJson(response, YuLanImageNewBean.class);
                    // Code 0 means the response carries a file path, which is appended to
                    // MyUrl.baseUrl to form the download address.
                    if (yuLanImageNewBean.getCode() == 0) {
                        String url = MyUrl.baseUrl + yuLanImageNewBean.getData().getUrl();
                        // The dialog closes before the download begins, so download progress is
                        // only logged.
                        UtilBox.dismissDialog();
                        // The file name is the report title plus the current time formatted with
                        // dateformat5 and an ".xls" suffix. It is saved under the app's absolute
                        // path in a Download folder.
                        String fileName = "采购汇总3" + UtilBox.dateformat5.format(new Date());
                        DownloadUtil.get().download(url, UtilBox.getAbsolutePath(mContext) + "/Download"
                                , fileName + ".xls", new DownloadUtil.OnDownloadListener() {
                                    @Override
                                    public void onDownloadSuccess(File file) {
                                        // The downloaded file is offered through a share chooser
                                        // restricted to one package. The file is passed as a
                                        // content URI from UtilBox.getUriForFile, with read and
                                        // write grants.
                                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                        shareIntent.setPackage("com.tencent.mm");
                                        // 分享任何的文件
                                        shareIntent.setType("application/*");
                                        // 添加文件地址
                                        shareIntent.putExtra(Intent.EXTRA_STREAM, UtilBox.getUriForFile(mContext, file));
                                        startActivity(Intent.createChooser(shareIntent, "分享"));

                                        UtilBox.Log("下载纵向PDF成功,文件已存入手机内部存储设备根目录下Download文件夹中" + file.getPath());
                                    }

                                    @Override
                                    public void onDownloading(int progress) {
                                        UtilBox.Log("下载进度" + progress);
                                    }

                                    // A failed download is only logged, and the user sees no
                                    // message.
                                    @Override
                                    public void onDownloadFailed(int result, Exception e) {
                                        UtilBox.Log("下载失败");
                                    }
                                });
                    } else {
                        // A non-zero code shows the server's msg text.
                        showMessage(yuLanImageNewBean.getMsg());
                        UtilBox.dismissDialog();
                    }
                } catch (Exception e) {
                    showMessage("数据解析失败");
                    UtilBox.dismissDialog();
                }
            }
        });
    }

}
