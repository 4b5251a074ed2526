/*
 * Shows a server-built summary report for a date range. Product rows appear in a RecyclerView, and
 * each customer gets one column: customer names form a header row, their quantities form a footer
 * row, and a grand total sits below. The date range, the time mode, the sort code and the group,
 * customer and category filters are all kept in fields. Every search, sort tap or filter change
 * rebuilds the request from those fields in getDatas, whose callback refills the header, the
 * footer and the row list. The header, the footer and every row scroll sideways and are kept
 * aligned through paired scroll listeners. Export sends the same query as a spreadsheet download
 * and passes the file to a share intent.
 */
package com.belvoro.mxj.ui.mine;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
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
import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.CGHZ2Adapter2;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.base.PermissionRequestActivity;
import com.belvoro.mxj.bean.CGHZ2Bean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnStringClickListener2;
import com.belvoro.mxj.utils.click.OnStringsClickListener;
import com.belvoro.mxj.utils.http.DownloadUtil;
import com.belvoro.mxj.views.CustomHorizontalScrollView;
import com.belvoro.mxj.views.DialogLeftScreen2;
import com.belvoro.mxj.views.DialogListCategory;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 采购汇总2
 */
public class CGHZ2Activity extends BaseActivity {

    @BindView(R.id.tv_cghz2_start)
    TextView tvCghz2Start;
    @BindView(R.id.tv_cghz2_end)
    TextView tvCghz2End;
    @BindView(R.id.hv_cghz2_title)
    CustomHorizontalScrollView hvCghz2Title;
    @BindView(R.id.hv_cghz2_bottom)
    CustomHorizontalScrollView hvCghz2Bottom;
    @BindView(R.id.rv_cghz2)
    RecyclerView rvCghz2;
    @BindView(R.id.ll_cghz2_top_kh)
    LinearLayout llCghz2TopKh;
    @BindView(R.id.ll_cghz2_bottom)
    LinearLayout llCghz2Bottom;
    @BindView(R.id.srl_cghz2)
    SmartRefreshLayout srlCghz2;
    @BindView(R.id.iv_cghz2_spmc)
    ImageView ivCghz2Spmc;
    @BindView(R.id.iv_cghz2_xdl)
    ImageView ivCghz2Xdl;
    @BindView(R.id.tv_cghz2_total)
    TextView tvCghz2Total;
    @BindView(R.id.chb_cghz2_isShowFL)
    CheckBox chbCghz2IsShowFL;
    @BindView(R.id.tv_cghz2_fl)
    TextView tvCghz2Fl;
    @BindView(R.id.rb_cghz2_xdsj)
    RadioButton rbCghz2Xdsj;
    @BindView(R.id.rb_cghz2_sdrq)
    RadioButton rbCghz2Sdrq;
    @BindView(R.id.rg_cghz2_time_type)
    RadioGroup rgCghz2TimeType;
    @BindView(R.id.ll_cghz2_spmc)
    LinearLayout llCghz2Spmc;
    @BindView(R.id.ll_cghz2_xdl)
    LinearLayout llCghz2Xdl;
    @BindView(R.id.ll_cghz2_spfl)
    LinearLayout llCghz2Spfl;
    @BindView(R.id.iv_cghz2_spfl)
    ImageView ivCghz2Spfl;

    /**
     * Created in setAdapter over the list field. The scroll and checkbox listeners in initView
     * read it only when an event fires, by which point it is assigned.
     */
    private CGHZ2Adapter2 adapter;
    /**
     * Chooses which date pair is sent. "1" is set by the rb_cghz2_xdsj button and uses full
     * date-time text in both date views. "2" is the default, set by rb_cghz2_sdrq, and uses
     * date-only text. getDatas, getExcle, checkTime and both validation blocks branch on it.
     */
    private String timeType = "2";
    /**
     * Sort code sent as the sort parameter. Each of the three sortable headers cycles it through
     * its own pair of codes and the empty string (see onClick). It starts at "3", the first code
     * of the spmc header.
     */
    private String orderBy = "3";
    /**
     * Filter ids and their display labels, each an empty string while nothing is chosen. They are
     * handed back to the filter dialogs so earlier choices reappear. The ids are sent with every
     * query and every export.
     */
    private String customerIds = "";
    private String groupId = "";
    private String groupIdtxt = "";
    private String customerIdstxt = "";
    private String categoryIds = "";
    private String categoryIdstxt = "";

    /**
     * Customer columns from the last response. Index i matches the i-th child of both llCghz2TopKh
     * and llCghz2Bottom, because both rows are built in one loop over this list.
     */
    private List<CGHZ2Bean.KehuBean> khList = new ArrayList<>();
    /**
     * Row data shown by the adapter. The same object passed to the adapter in setAdapter is
     * cleared and refilled in place on each response rather than replaced.
     */
    private List<CGHZ2Bean.ListBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to happen before any of the annotated views below is touched.
        ButterKnife.bind(this);
        setTvRight("导出");
        setIvRight(R.mipmap.nav_seach);
        // Both dates start as today with no time part, which fits the default timeType "2".
        // Pull-to-refresh and load-more are switched off, and onCreate asks for no data, so the
        // table stays empty until a search, sort or filter runs.
        tvCghz2Start.setText(UtilBox.getToday());
        tvCghz2End.setText(UtilBox.getToday());
        srlCghz2.setEnableLoadmore(false);
        srlCghz2.setEnableRefresh(false);
        // initView can run before setAdapter because its listeners only dereference adapter later,
        // when a scroll or check change happens.
        initView();
        setAdapter();
    }


    /**
     * 导出
     */
    @Override
    public void moreTextListener() {
        // Runs the same checks as the search button before exporting. First, a timeCompare result
        // of 1 means the start is later than the end; it is parsed with the pattern for the
        // current timeType, and the export aborts. Second, a day offset above 7 between end and
        // start also aborts.
        super.moreTextListener();
        //进行一下时间判断
        if (UtilBox.timeCompare(tvCghz2Start.getText().toString(), tvCghz2End.getText().toString(),
                timeType.equals("1") ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd") == 1) {
            ToastUtils.getInstance(mContext).showMessage("开始时间不得晚于结束时间");
            return;
        }
        // Both texts are parsed with "yyyy-MM-dd" here in either mode. An offset of exactly 7
        // passes, and 8 is refused with a toast.
        if (UtilBox.getOffectDay(UtilBox.getTime(tvCghz2End.getText().toString(), "yyyy-MM-dd"),
                UtilBox.getTime(tvCghz2Start.getText().toString(), "yyyy-MM-dd")) > 7) {
            ToastUtils.getInstance(mContext).showMessage("查询时间不能超过7天");
            return;
        }
        // Only a granted permission leads to getExcle. lossPermission is empty, so a denial ends
        // the export without any message.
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

    }

    /**
     * 分类筛选
     */
    @Override
    public void moreTextListener2(View tv) {
        super.moreTextListener2(tv);
        // Opens the category dialog preselected with the current categoryIds. result1 carries the
        // chosen ids and result2 their display label.
        new DialogListCategory(mContext, categoryIds, true, new OnStringClickListener2() {
            @Override
            public void onStringClick(String result1, String result2) {
                categoryIds = result1;
                // An empty choice clears the stored label and puts back the default button text.
                // Otherwise the label becomes the button text. Either way the table reloads, and
                // the new ids also reach DialogLeftScreen2, because both dialogs share these
                // fields.
                if (TextUtils.isEmpty(categoryIds)) {
                    categoryIdstxt = "";
                    setTvRight2("筛选分类");
                } else {
                    categoryIdstxt = result2;
                    setTvRight2(result2);
                }
                getDatas();
            }
        });
    }

    /**
     * 筛选
     */
    @Override
    public void moreImgListener() {
        super.moreImgListener();
        // The current filter state is passed by key so the side dialog can show what is already
        // selected.
        Map<String, String> map = new HashMap<>();
        map.put("groupId", groupId);
        map.put("groupIdtxt", groupIdtxt);
        map.put("customerIds", customerIds);
        map.put("customerIdstxt", customerIdstxt);
        map.put("categoryIds", categoryIds);
        map.put("categoryIdstxt", categoryIdstxt);
        new DialogLeftScreen2(mContext, new OnStringsClickListener() {
            @Override
            public void onStringClick(String... result) {
                // Only positions 2, 3 and 6 to 9 of the result are read, so the dialog must return
                // at least ten values; any other positions are ignored here. Category values
                // written here overwrite those chosen through moreTextListener2.
                groupId = result[2];
                customerIds = result[3];
                groupIdtxt = result[6];
                customerIdstxt = result[7];
                categoryIds = result[8];
                categoryIdstxt = result[9];

                getDatas();
            }
        }, map);
    }

    /**
     * 查询list,加载
     */
    private void getDatas() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/finReportOrderXiaDanLiang/caiGouHuiZongNew");
        // Only one date pair carries values. In mode "1", startDate and endDate get the date-time
        // texts and startDate1 and endDate1 are empty; mode "2" is the reverse. For example, in
        // mode "2" with both views on the same day, startDate and endDate go out empty while
        // startDate1 and endDate1 both hold that day.
        okhttp.putParams("startDate", timeType.equals("1") ? tvCghz2Start.getText().toString() : "");
        okhttp.putParams("endDate", timeType.equals("1") ? tvCghz2End.getText().toString() : "");
        okhttp.putParams("startDate1", timeType.equals("2") ? tvCghz2Start.getText().toString() : "");
        okhttp.putParams("endDate1", timeType.equals("2") ? tvCghz2End.getText().toString() : "");
        okhttp.putParams("sort", orderBy);
        okhttp.putParams("categoryIds", categoryIds);
        okhttp.putParams("groupId", groupId);
        okhttp.putParams("customerIds1", customerIds);

        okhttp.putCallback(new MyGenericsCallback<CGHZ2Bean>(this) {
            @Override
            public void onSuccess(CGHZ2Bean data) {
                super.onSuccess(data);
                // The header and footer are rebuilt from scratch on every response, so no columns
                // remain from an earlier query. Each customer adds one 150-pixel-wide cell to the
                // header (its name) and one to the footer (placeNum through UtilBox.ddf with 2).
                // The two rows therefore always have the same length and order.
                khList.clear();
                llCghz2TopKh.removeAllViews();
                llCghz2Bottom.removeAllViews();
                khList.addAll(data.getKehu());
                for (int i = 0; i < khList.size(); i++) {
                    TextView textview = new TextView(mContext);
                    textview.setText(khList.get(i).getCusName());
                    textview.setTextColor(getResources().getColor(R.color.c_333));
                    textview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
                    textview.setLayoutParams(new LinearLayout.LayoutParams(150, LinearLayout.LayoutParams.MATCH_PARENT));
                    textview.setGravity(Gravity.CENTER);
                    llCghz2TopKh.addView(textview);

                    TextView textview2 = new TextView(mContext);
                    textview2.setText(UtilBox.ddf(2, khList.get(i).getPlaceNum()));
                    textview2.setTextColor(getResources().getColor(R.color.c_333));
                    textview2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
                    textview2.setLayoutParams(new LinearLayout.LayoutParams(150, LinearLayout.LayoutParams.MATCH_PARENT));
                    textview2.setGravity(Gravity.CENTER);
                    llCghz2Bottom.addView(textview2);

                }
                // Rows are copied in response order. For each combination of category name,
                // product name and unit, the first row is kept and later rows with the same three
                // values are dropped. For example, with rows A, B, A2, where A2 matches A on all
                // three, the table shows A and B. Each check is a linear scan over the rows kept
                // so far.
                list.clear();
                // 按分类、商品名、单位去重
                for (int i = 0; i < data.getList().size(); i++) {
                    boolean isHave = false;
                    for (int j = 0; j < list.size(); j++) {
                        if (TextUtils.equals(data.getList().get(i).getOnecategoryName(), list.get(j).getOnecategoryName()) &&
                                TextUtils.equals(data.getList().get(i).getProductName(), list.get(j).getProductName()) &&
                                TextUtils.equals(data.getList().get(i).getUni(), list.get(j).getUni())) {
                            isHave = true;
                            break;
                        }
                    }
                    if (!isHave) {
                        list.add(data.getList().get(i));
                    }
                }
                // Called once, after the list is fully rebuilt.
                adapter.notifyDataSetChanged();

                // The total label is cleared when the response carries no total.
                if (data.getTotal() != null) {
                    tvCghz2Total.setText("" + UtilBox.ddf(2, data.getTotal().getHeji()));
                } else {
                    tvCghz2Total.setText("");
                }
            }
        });
        okhttp.Execute();
    }

    /**
     * Resets all three sort icons to neutral so that the click that follows can set only its own
     * header's icon. At most one header then shows a direction.
     */
    private void initOrderBy() {
        ivCghz2Spfl.setImageResource(R.mipmap.icon_normal);
        ivCghz2Spmc.setImageResource(R.mipmap.icon_normal);
        ivCghz2Xdl.setImageResource(R.mipmap.icon_normal);
    }

    private void setAdapter() {
        // The category column starts hidden in the adapter; the checkbox listener in initView
        // switches it later.
        adapter = new CGHZ2Adapter2(mContext, list);
        adapter.setShowGoodsType(false);
        rvCghz2.setAdapter(adapter);
        // When a row's content scrolls sideways, the header and footer move to the same x offset.
        // This is the reverse of the listeners in initView, and it keeps all three in line.
        adapter.setOnContentScrollListener(new CGHZ2Adapter2.OnContentScrollListener() {
            @Override
            public void onScroll(int offestX) {
                if (hvCghz2Title != null) {
                    hvCghz2Title.scrollTo(offestX, 0);
                }
                if (hvCghz2Bottom != null) {
                    hvCghz2Bottom.scrollTo(offestX, 0);
                }
            }
        });

    }

    private void initView() {
        // Scrolling the header (or, below, the footer) pushes its x offset to the horizontal view
        // of every view holder the adapter reports, so those rows stay aligned with the columns. A
        // null holder list is skipped.
        hvCghz2Title.setOnCustomScrollChangeListener(new CustomHorizontalScrollView.OnCustomScrollChangeListener() {
            @Override
            public void onCustomScrollChange(CustomHorizontalScrollView scrollView, int x, int y, int oldX, int oldY) {
                List<CGHZ2Adapter2.ViewHolder> viewHolderList = adapter.getViewHolderList();
                if (viewHolderList != null) {
                    int size = viewHolderList.size();
                    for (int i = 0; i < size; i++) {
                        viewHolderList.get(i).hvItemCghz2List.scrollTo(x, 0);
                    }
                }
            }
        });

        hvCghz2Bottom.setOnCustomScrollChangeListener(new CustomHorizontalScrollView.OnCustomScrollChangeListener() {
            @Override
            public void onCustomScrollChange(CustomHorizontalScrollView scrollView, int x, int y, int oldX, int oldY) {
                List<CGHZ2Adapter2.ViewHolder> viewHolderList = adapter.getViewHolderList();
                if (viewHolderList != null) {
                    int size = viewHolderList.size();
                    for (int i = 0; i < size; i++) {
                        viewHolderList.get(i).hvItemCghz2List.scrollTo(x, 0);
                    }
                }
            }
        });

        // Checking or unchecking changes three things together: the category label, the spfl sort
        // header and the adapter flag. All rows are then redrawn. The export sends this same state
        // as showCategory.
        chbCghz2IsShowFL.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    tvCghz2Fl.setVisibility(View.VISIBLE);
                    llCghz2Spfl.setVisibility(View.VISIBLE);
                    adapter.setShowGoodsType(true);
                    adapter.notifyDataSetChanged();
                } else {
                    tvCghz2Fl.setVisibility(View.GONE);
                    llCghz2Spfl.setVisibility(View.GONE);
                    adapter.setShowGoodsType(false);
                    adapter.notifyDataSetChanged();
                }
            }
        });

        rgCghz2TimeType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Switching mode rewrites the date texts to fit the parse pattern of the new mode.
                // Going to "1", the start "yyyy-MM-dd" becomes "yyyy-MM-dd 00:00:00" and the end
                // gets " 23:59:59", so the whole end day is included. Going back to "2", each text
                // is cut at its first whitespace. Empty texts are left alone, and nothing reloads
                // here.
                switch (checkedId) {
                    case R.id.rb_cghz2_xdsj:
                        timeType = "1";
                        if (!TextUtils.isEmpty(tvCghz2Start.getText().toString())) {
                            tvCghz2Start.setText(tvCghz2Start.getText().toString() + " 00:00:00");
                        }
                        if (!TextUtils.isEmpty(tvCghz2End.getText().toString())) {
                            tvCghz2End.setText(tvCghz2End.getText().toString() + " 23:59:59");
                        }
                        break;
                    case R.id.rb_cghz2_sdrq:
                        timeType = "2";
                        if (!TextUtils.isEmpty(tvCghz2Start.getText().toString())) {
                            tvCghz2Start.setText(tvCghz2Start.getText().toString().split("\\s+")[0]);
                        }
                        if (!TextUtils.isEmpty(tvCghz2End.getText().toString())) {
                            tvCghz2End.setText(tvCghz2End.getText().toString().split("\\s+")[0]);
                        }
                        break;
                }
            }
        });
    }


    @OnClick({R.id.tv_cghz2_start, R.id.tv_cghz2_end, R.id.tv_cghz2_search,
            R.id.ll_cghz2_spmc, R.id.ll_cghz2_xdl, R.id.ll_cghz2_spfl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cghz2_start:
                checkTime(tvCghz2Start);
                break;
            case R.id.tv_cghz2_end:
                checkTime(tvCghz2End);
                break;
            case R.id.tv_cghz2_search:
                // Search makes the same start-not-after-end and day-offset checks as the export
                // and loads only when both pass.
                if (UtilBox.timeCompare(tvCghz2Start.getText().toString(), tvCghz2End.getText().toString(),
                        timeType.equals("1") ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd") == 1) {
                    ToastUtils.getInstance(mContext).showMessage("开始时间不得晚于结束时间");
                    return;
                }
                if (UtilBox.getOffectDay(UtilBox.getTime(tvCghz2End.getText().toString(), "yyyy-MM-dd"),
                        UtilBox.getTime(tvCghz2Start.getText().toString(), "yyyy-MM-dd")) > 7) {
                    ToastUtils.getInstance(mContext).showMessage("查询时间不能超过7天");
                    return;
                }
                getDatas();
                break;
            case R.id.ll_cghz2_spfl:
                // Each sortable header cycles its own codes. On spfl, "1" (up icon) goes to "2"
                // (down icon), then to "" (neutral icon), then back to "1". When orderBy holds
                // another header's code, the first tap gives "1". spmc uses "3"/"4" and xdl uses
                // "5"/"6" in the same way. Every tap reloads the table.
                initOrderBy();
                if ("1".equals(orderBy)) {
                    orderBy = "2";
                    ivCghz2Spfl.setImageResource(R.mipmap.icon_xia);
                } else if ("2".equals(orderBy)) {
                    orderBy = "";
                    ivCghz2Spfl.setImageResource(R.mipmap.icon_normal);
                } else {
                    orderBy = "1";
                    ivCghz2Spfl.setImageResource(R.mipmap.icon_shang);
                }
                getDatas();
                break;
            case R.id.ll_cghz2_spmc:
                initOrderBy();
                // Because orderBy starts at "3", the first tap on spmc moves straight to "4" and
                // shows the down icon.
                if ("3".equals(orderBy)) {
                    orderBy = "4";
                    ivCghz2Spmc.setImageResource(R.mipmap.icon_xia);
                } else if ("4".equals(orderBy)) {
                    orderBy = "";
                    ivCghz2Spmc.setImageResource(R.mipmap.icon_normal);
                } else {
                    orderBy = "3";
                    ivCghz2Spmc.setImageResource(R.mipmap.icon_shang);
                }
                getDatas();
                break;
            case R.id.ll_cghz2_xdl:
                initOrderBy();
                if ("5".equals(orderBy)) {
                    orderBy = "6";
                    ivCghz2Xdl.setImageResource(R.mipmap.icon_xia);
                } else if ("6".equals(orderBy)) {
                    orderBy = "";
                    ivCghz2Xdl.setImageResource(R.mipmap.icon_normal);
                } else {
                    orderBy = "5";
                    ivCghz2Xdl.setImageResource(R.mipmap.icon_shang);
                }
                getDatas();
                break;
        }
    }

    private void checkTime(final TextView tv) {
        // Presets the picker to the value already in tv. Mode "1" expects "date time" text, split
        // on whitespace, "-" and ":"; mode "2" expects "yyyy-MM-dd" only. With empty text, or if
        // any parse throws, the exception is swallowed and the picker opens at the current time.
        Calendar selectedDate = Calendar.getInstance();

        try {
            if (!TextUtils.isEmpty(tv.getText().toString())) {
                if ("1".equals(timeType)) {
                    String strTime = tv.getText().toString();
                    String[] times = strTime.split("\\s+");//注意是：\\s+
                    String[] ymd = times[0].split("-");
                    String[] hm = times[1].split(":");
                    // Calendar months count from 0, hence the - 1: month text "03" becomes month
                    // index 2.
                    selectedDate.set(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2]),
                            Integer.parseInt(hm[0]), Integer.parseInt(hm[1]), Integer.parseInt(hm[2]));
                } else if ("2".equals(timeType)) {
                    String strTime = tv.getText().toString();
                    String[] ymd = strTime.split("-");
                    selectedDate.set(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2]));
                }
            }
        } catch (Exception e) {

        }
        //type 分别对应 年月日时分秒，如为true则表示可选择，如false表示不可选择
        TimePickerView pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // tv is the date view that was tapped. The picked date is written back with
                // dateformat1 in mode "2" and with dateformat3 otherwise.
                if ("2".equals(timeType)) {
                    tv.setText("" + UtilBox.dateformat1.format(date));
                } else {
                    tv.setText("" + UtilBox.dateformat3.format(date));

                }
            }
        }).setType(new boolean[]{true, true, true, "1".equals(timeType), "1".equals(timeType), "1".equals(timeType)})
                .setLabel("", "", "", "", "", "")
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(18)
                .setTitleSize(20)
                .setTitleText("请选择")
                .setDate(selectedDate)
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleColor(mContext.getResources().getColor(R.color.c_333))//标题文字颜色
                .setSubmitColor(mContext.getResources().getColor(R.color.colorPrimary))//确定按钮文字颜色
                .setCancelColor(mContext.getResources().getColor(R.color.c_333))//取消按钮文字颜色
                .setTitleBgColor(mContext.getResources().getColor(R.color.white))//标题背景颜色
                .setBgColor(mContext.getResources().getColor(R.color.white))//滚轮背景颜色
                .isCenterLabel(false)
                .build();
        // A new picker is built on every tap. The year, month and day wheels always show; the
        // hour, minute and second wheels appear only in mode "1". Tapping outside cancels it.
        pvTime.show();
    }

    private void getExcle() {
        // The query reuses the fields getDatas sends, plus companyId from shared preferences and
        // showCategory, "1" or "0" from the checkbox. The file name adds a timestamp from
        // dateformat5 to the report title, and the file is saved as .xls under the Download folder
        // inside UtilBox.getAbsolutePath.
        String fileName = "采购汇总2" + UtilBox.dateformat5.format(new Date());
        String url = MyUrl.baseUrl + "/companypc/finReportOrderXiaDanLiang/export2" +
                "?startDate=" + (timeType.equals("1") ? tvCghz2Start.getText().toString() : "") +
                "&endDate=" + (timeType.equals("1") ? tvCghz2End.getText().toString() : "") +
                "&startDate1=" + (timeType.equals("2") ? tvCghz2Start.getText().toString() : "") +
                "&endDate1=" + (timeType.equals("2") ? tvCghz2End.getText().toString() : "") +
                "&sort=" + orderBy +
                "&companyId=" + SharedPreferenceUtil.getStringData("companyId") +
                "&showCategory=" + (chbCghz2IsShowFL.isChecked() ? "1" : "0") +
                "&categoryIds=" + categoryIds +
                "&groupId=" + groupId +
                "&customerIds1=" + customerIds;
        DownloadUtil.get().download(url,
                UtilBox.getAbsolutePath(mContext) + "/Download", fileName + ".xls", new DownloadUtil.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess(File file) {
                        // On success the file is offered through a send chooser. The read and
                        // write grant flags let the receiving app open the content Uri built by
                        // UtilBox.getUriForFile.
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                        // setPackage limits the chooser to activities of this one package.
                        intent.setPackage("com.tencent.mm");

                        intent.setType("application/*");//非图片设置

                        Uri uri = UtilBox.getUriForFile(mContext, file);
                        intent.putExtra(Intent.EXTRA_STREAM, uri);//传人文件

                        startActivity(Intent.createChooser(intent, "分享"));//带标题


                        UtilBox.Log("下载纵向PDF成功,文件已存入手机内部存储设备根目录下Download文件夹中" + file.getPath());
                    }

                    @Override
                    public void onDownloading(int progress) {
                        // Progress is only logged and no progress is shown on screen.
                        UtilBox.Log("下载进度" + progress);
                    }

                    @Override
                    public void onDownloadFailed(int n, Exception e) {
                        // A failed download is only logged, so the user gets no message.
                        UtilBox.Log("下载失败");
                    }
                });
    }


    /**
     * Supplies the layout resource for this screen to BaseActivity.
     */
    @Override
    public int setBaseView() {
        return R.layout.activity_cghz2;
    }

    @Override
    public String setTitleText() {
        return "采购汇总2";
    }
}
