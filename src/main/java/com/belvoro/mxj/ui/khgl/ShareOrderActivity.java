/*
 * Shows one customer's orders as a paged, pull-to-refresh list with summary totals, and shares
 * that statement to WeChat as a mini-program card. Each filter has a field: time type, month
 * shortcut, pay-status checkbox and date range. Every filter change resets the page to 1 and calls
 * getData, which sends all filters to the server. The success callback fills the totals and adds
 * rows to the list the adapter holds. The share button reuses the same filters and the last loaded
 * debt amount to build the card image and its mini-program path.
 */
package com.belvoro.mxj.ui.khgl;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.ShareOrderAdapter;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.ShareOrderBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.JsonResult;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.ui.bddd.BDOrderDetailsActivity;
import com.belvoro.mxj.ui.mine.NoFinishOrderActivity;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.TextViewUtil;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ShareOrderActivity extends BaseActivity {

    @BindView(R.id.rb_shareorder_xdsj)
    RadioButton rbShareorderXdsj;
    @BindView(R.id.rb_shareorder_sdrq)
    RadioButton rbShareorderSdrq;
    @BindView(R.id.rg_shareorder_time_type)
    RadioGroup rgShareorderTimeType;
    @BindView(R.id.tv_shareorder_by)
    TextView tvShareorderBy;
    @BindView(R.id.tv_shareorder_sy)
    TextView tvShareorderSy;
    @BindView(R.id.tv_shareorder_start)
    TextView tvShareorderStart;
    @BindView(R.id.tv_shareorder_end)
    TextView tvShareorderEnd;
    @BindView(R.id.tv_shareorder_search)
    TextView tvShareorderSearch;
    @BindView(R.id.tv_shareorder_totalmoney)
    TextView tvShareorderTotalmoney;
    @BindView(R.id.tv_shareorder_totalnum)
    TextView tvShareorderTotalnum;
    @BindView(R.id.tv_shareorder_totalqiankuan)
    TextView tvShareorderTotalqiankuan;
    @BindView(R.id.tv_shareorder_nofinish)
    TextView tvShareorderNofinish;
    @BindView(R.id.tv_shareorder_totaltuikuan)
    TextView tvShareorderTotaltuikuan;
    @BindView(R.id.tv_shareorder_totalyw)
    TextView tvShareorderTotalyw;
    @BindView(R.id.tv_shareorder_totalhk)
    TextView tvShareorderTotalhk;
    @BindView(R.id.rv_shareorder)
    RecyclerView rvShareorder;
    @BindView(R.id.srl_shareorder)
    SmartRefreshLayout srlShareorder;

    /**
     * "1" means start and end dates carry a time of day; "2" means bare dates, as set by the radio
     * group and the month shortcuts.
     */
    private String timeType = "1";
    /**
     * "1" selects this month, "2" last month, and "" a custom range taken from the two date fields
     * by the search button.
     */
    private String byOrsy = "";
    private String startDate = "", endDate = "";
    /**
     * Next page to request; it is reset to 1 on each filter change and advanced only after a
     * non-empty page arrives.
     */
    private int page = 1;
    /**
     * Raised on each request so the success callback can tell whether its response is still the
     * latest one.
     */
    private int requestSeq = 0;
    private ShareOrderAdapter adapter;
    /**
     * "1" when the checkbox is ticked, otherwise "0"; it is sent both to the list request and in
     * the share path.
     */
    private String reportPayStatus = "0";
    /**
     * Debt total from the latest accepted response; the share card draws it, so it stays "0" until
     * a page has loaded.
     */
    private String qiankuan = "0";
    @BindView(R.id.chb_shareorder)
    CheckBox chbShareorder;

    /**
     * This one list instance is handed to the adapter, so rows are changed in place and then
     * announced with notifyDataSetChanged.
     */
    private List<ShareOrderBean.ListBean.ListBeanX> list = new ArrayList<>();

    @Override
    public int setBaseView() {
        return R.layout.activity_shareorder;
    }

    @Override
    public String setTitleText() {
        return "分享账单";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before the date fields and listeners below touch them.
        ButterKnife.bind(this);
        // The default time type is "1", so the first range is the whole current month with
        // start-of-day and end-of-day times attached.
        startDate = UtilBox.getThisMonthFirstDay() + " 00:00:00";
        endDate = UtilBox.getThisMonthEndDay() + " 23:59:59";
        tvShareorderStart.setText(UtilBox.getThisMonthFirstDay() + " 00:00:00");
        tvShareorderEnd.setText(UtilBox.getThisMonthEndDay() + " 23:59:59");
        tvShareorderBy.setSelected(true);
        tvShareorderNofinish.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        // The adapter has to exist before getData, because the success callback calls
        // notifyDataSetChanged on it.
        setAdapter();
        setListener();
        getData();
    }

    private void setListener() {
        rgShareorderTimeType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // For type "1" the field text is taken as a bare date and the day's start or end
                // time is appended to it.
                if (checkedId == R.id.rb_shareorder_xdsj) {
                    timeType = "1";
                    startDate = tvShareorderStart.getText().toString() + " 00:00:00";
                    endDate = tvShareorderEnd.getText().toString() + " 23:59:59";
                } else if (checkedId == R.id.rb_shareorder_sdrq) {
                    timeType = "2";
                    // Type "2" keeps only the text before the first whitespace, so a value holding
                    // a date and a time shrinks to the date alone.
                    startDate = tvShareorderStart.getText().toString().split("\\s+")[0];
                    endDate = tvShareorderEnd.getText().toString().split("\\s+")[0];
                }
                tvShareorderStart.setText(startDate);
                tvShareorderEnd.setText(endDate);
                // A filter change starts again from the first page, so the success handler clears
                // the old rows.
                page = 1;
                getData();
            }
        });

        chbShareorder.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Ticking the box asks the server for rows with pay status "1"; unticking goes
                // back to "0".
                reportPayStatus = isChecked ? "1" : "0";
                page = 1;
                getData();
            }
        });

    }

    private void getData() {
        // Capturing the new sequence number ties this callback to this request; a later call
        // raises requestSeq and so invalidates it.
        final int seq = ++requestSeq;
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/finReportOrder/shareCustomerPageList");
        commonOkhttp.putParams("timeType", timeType);
        commonOkhttp.putParams("byOrsy", byOrsy);
        // The customer id comes from the "khid" extra of the launching intent.
        commonOkhttp.putParams("customerId", getIntent().getStringExtra("khid"));
        commonOkhttp.putParams("reportOrderStatus", "");
        commonOkhttp.putParams("reportPayStatus", reportPayStatus);
        commonOkhttp.putParams("startDate", startDate);
        commonOkhttp.putParams("endDate", endDate);
        commonOkhttp.putParams("pageNum", page + "");
        // Ten rows are asked for per page; load-more asks for the next page number.
        commonOkhttp.putParams("pageSize", "10");
        commonOkhttp.putParams("companyId", SharedPreferenceUtil.getStringData("companyId"));
        commonOkhttp.putCallback(new MyGenericsCallback<ShareOrderBean>(ShareOrderActivity.this) {
            @Override
            public void onSuccess(ShareOrderBean data) {
                super.onSuccess(data);
                // A response from a request that a newer one has replaced is dropped.
                if (seq != requestSeq) {
                    return;
                }
                // The debt total is kept for the share card as well as shown in the summary.
                qiankuan = data.getStatistic().getQiankuan();
                tvShareorderTotalmoney.setText("订单总金额: " + data.getStatistic().getZje());
                tvShareorderTotalnum.setText("订单数量: " + data.getStatistic().getNum());
                tvShareorderTotalqiankuan.setText("欠款金额: " + data.getStatistic().getQiankuan());
                tvShareorderNofinish.setText(data.getStatistic().getNonum());
                tvShareorderTotaltuikuan.setText("退款总金额: " + data.getStatistic().getRefundAmount());//退款总金额
                // The deposit and basket-return totals are filled only when the "isShowYWLB"
                // preference is set; otherwise those views keep their old text.
                if (SharedPreferenceUtil.getBooleanData("isShowYWLB")) {
                    tvShareorderTotalyw.setText("押物总金额: " + data.getStatistic().getMortagageAmt());//押物总金额
                    tvShareorderTotalhk.setText("还筐总金额：" + data.getStatistic().getReturnMoney());
                }
                // On page 1 the old rows are dropped first, so a refresh or filter change replaces
                // the list instead of adding to it.
                if (page == 1) {
                    list.clear();
                }
                // Only a non-empty page moves page forward, so after an empty page another
                // load-more asks for that same page again.
                if (data.getList().getList().size() > 0) {
                    list.addAll(data.getList().getList());
                    page++;
                } else {
                    commonOkhttp.showNoData(mContext, page);
                }
                adapter.notifyDataSetChanged();
                // Both indicators are stopped whether the request came from pull-to-refresh or
                // load-more, since either may be running.
                if (null != srlShareorder) {
                    srlShareorder.finishRefresh();
                    srlShareorder.finishLoadmore();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // Failed and non-success responses stop the indicators too, so the refresh header
                // and footer do not keep spinning.
                if (null != srlShareorder) {
                    srlShareorder.finishRefresh();
                    srlShareorder.finishLoadmore();
                }
            }

            @Override
            public void onOther(JsonResult<ShareOrderBean> data) {
                super.onOther(data);
                if (null != srlShareorder) {
                    srlShareorder.finishRefresh();
                    srlShareorder.finishLoadmore();
                }
            }

        });
        commonOkhttp.Execute();
    }

    private void setAdapter() {
        adapter = new ShareOrderAdapter(R.layout.item_shareorder, list);
        // Only the detail button of each row is registered for child clicks, and it is the one
        // handled below.
        adapter.addChildClickViewIds(R.id.btn_item_shareorder_todetail);
        rvShareorder.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's position and order id are passed to the detail screen; the position
                // indexes into the shared list.
                startActivity(new Intent(mContext, BDOrderDetailsActivity.class)
                        .putExtra("position", position)
                        .putExtra("id", list.get(position).getId()));
            }
        });

        srlShareorder.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more leaves page as it is, so the request fetches the page after the last
                // non-empty one.
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh reloads from page 1 with the current filters.
                page = 1;
                getData();
            }
        });
    }

    @OnClick({R.id.tv_shareorder_by, R.id.tv_shareorder_sy, R.id.tv_shareorder_start, R.id.tv_shareorder_end, R.id.tv_shareorder_search, R.id.btn_shareorder_share, R.id.tv_shareorder_nofinish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_shareorder_by:
                tvShareorderBy.setSelected(true);
                tvShareorderSy.setSelected(false);
                byOrsy = "1";
                // The month shortcut follows the current time type, adding times of day only for
                // type "1".
                startDate = UtilBox.getThisMonthFirstDay() + ("1".equals(timeType) ? " 00:00:00" : "");
                endDate = UtilBox.getThisMonthEndDay() + ("1".equals(timeType) ? " 23:59:59" : "");
                tvShareorderStart.setText(startDate);
                tvShareorderEnd.setText(endDate);
                page = 1;
                getData();
                break;
            case R.id.tv_shareorder_sy:
                tvShareorderBy.setSelected(false);
                tvShareorderSy.setSelected(true);
                byOrsy = "2";
                startDate = UtilBox.getLastMonthFirstDay() + ("1".equals(timeType) ? " 00:00:00" : "");
                endDate = UtilBox.getLastMonthEndDay() + ("1".equals(timeType) ? " 23:59:59" : "");
                tvShareorderStart.setText(startDate);
                tvShareorderEnd.setText(endDate);
                page = 1;
                getData();
                break;
            // The picker gets the time type, so the text it writes matches the format that type
            // uses.
            case R.id.tv_shareorder_start:
                UtilBox.chooseTime(mContext, tvShareorderStart, timeType, true);
                break;
            case R.id.tv_shareorder_end:
                UtilBox.chooseTime(mContext, tvShareorderEnd, timeType, true);
                break;
            case R.id.tv_shareorder_search:
                tvShareorderBy.setSelected(false);
                tvShareorderSy.setSelected(false);
                byOrsy = "";
                // Search takes both date fields as they are, so the range holds whatever the
                // pickers or shortcuts last wrote.
                startDate = tvShareorderStart.getText().toString();
                endDate = tvShareorderEnd.getText().toString();
                page = 1;
                getData();
                break;
            case R.id.tv_shareorder_nofinish:
                // The text holds the server's unfinished-order count; a count of "0" means there
                // is nothing to open.
                if ("0".equals(tvShareorderNofinish.getText().toString()))
                    return;
                // The unfinished-order screen gets the same filters as the list, so it covers the
                // same customer and period.
                startActivity(new Intent(mContext, NoFinishOrderActivity.class)
                        .putExtra("timeType", timeType)
                        .putExtra("byOrsy", byOrsy)
                        .putExtra("customerId", getIntent().getStringExtra("khid"))
                        .putExtra("startDate", startDate)
                        .putExtra("endDate", endDate)
                        .putExtra("conpanyId", SharedPreferenceUtil.getStringData("companyId")));
                break;
            case R.id.btn_shareorder_share:
                // Sharing needs the WeChat client, so without it only a toast is shown.
                if (UtilBox.isInstallWeChat(mContext)) {
                    // The card layout is inflated off screen with no parent, filled in, measured
                    // and drawn to a bitmap below.
                    View view1 = LayoutInflater.from(mContext).inflate(R.layout.layout_share, null);
                    ((TextView) view1.findViewById(R.id.tv_layoutshare_name)).setText(getIntent().getStringExtra("khname"));
                    // The debt amount is drawn with a colour gradient between the green and
                    // share_orange colour resources.
                    TextViewUtil.setTextColorGradient(view1.findViewById(R.id.tv_layoutshare_money), R.color.green, R.color.share_orange, qiankuan);
                    TextView textView = view1.findViewById(R.id.tv_layoutshare_time);
                    // Type "1" ranges are long because they carry times, so the second one goes on
                    // a new line.
                    if (TextUtils.equals("1", timeType)) {
                        textView.setText(startDate + "-\n" + endDate);
                    } else {
                        textView.setText(startDate + "-" + endDate);
                    }

                    // The detached view has to be laid out before it can be drawn, or the bitmap
                    // would be empty.
                    UtilBox.layoutView(view1);
                    Bitmap loadBitmapFromView = UtilBox.loadBitmapFromView(view1);
                    // The mini-program path repeats the list filters plus names, company and the
                    // API base URL as query parameters, so the opened page can load the same
                    // statement.
                    String webUrL = "pages/newpage/sharebill/sharebill" +
                            "?customerId=" + getIntent().getStringExtra("khid") +
                            "&timeType=" + timeType +
                            "&startDate=" + startDate +
                            "&endDate=" + endDate +
                            "&khname=" + getIntent().getStringExtra("khname") +
                            "&shname=" + SharedPreferenceUtil.getStringData("businessname") +
                            "&companyId=" + SharedPreferenceUtil.getStringData("companyId") +
                            "&httpurl=" + MyUrl.baseUrl + "&reportPayStatus=" + reportPayStatus;

                    UMMin min = new UMMin(webUrL);
                    // The rendered card becomes the share thumbnail.
                    min.setThumb(new UMImage(mContext, loadBitmapFromView));
                    min.setTitle(getIntent().getStringExtra("khname") + "的账单-" + SharedPreferenceUtil.getStringData("businessname"));
                    // The description reuses the debt line exactly as shown in the summary.
                    min.setDescription(tvShareorderTotalqiankuan.getText().toString());
                    min.setPath(webUrL);
                    min.setUserName("YOUR_MINI_PROGRAM_ID");
                    new ShareAction(this)
                            .withMedia(min)
                            .setPlatform(SHARE_MEDIA.WEIXIN)
                            .share();
                } else {
                    ToastUtils.getInstance(mContext).showMessage("未安装微信客户端");
                }
                break;
        }
    }
}
