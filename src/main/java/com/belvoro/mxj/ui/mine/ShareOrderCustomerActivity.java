/*
 * Shows one customer's shared order statement: order count, total, debt and refund amounts, plus a
 * paged order list, and can share that statement to WeChat as a mini-program card. Nothing loads
 * until a customer is chosen in the searchable picker opened by moreTextListener. Each filter
 * change (month shortcut, custom range, order-time or delivery-date mode, paid-status checkbox)
 * updates the shared fields and calls getData() from page 1. getData() sends all current filter
 * fields, then clears or appends the list that the adapter shares. Later code reads its
 * statistics: qiankuan and the debt label feed the share card.
 */
package com.belvoro.mxj.ui.mine;

import android.app.Activity;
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
import com.belvoro.mxj.bean.CommonBean;
import com.belvoro.mxj.bean.ShareOrderBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.JsonResult;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.http.NetBean;
import com.belvoro.mxj.ui.bddd.BDOrderDetailsActivity;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.TextViewUtil;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnStringClickListener4;
import com.belvoro.mxj.views.DialogListSearch;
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

public class ShareOrderCustomerActivity extends BaseActivity {

    /**
     * ButterKnife fills these view fields from the activity layout in onCreate, so none may be
     * touched before bind() has run.
     */
    @BindView(R.id.tv_shareorderkh_by)
    TextView tvShareorderBy;
    @BindView(R.id.tv_shareorderkh_sy)
    TextView tvShareorderSy;
    @BindView(R.id.tv_shareorderkh_start)
    TextView tvShareorderStart;
    @BindView(R.id.tv_shareorderkh_end)
    TextView tvShareorderEnd;
    @BindView(R.id.tv_shareorderkh_search)
    TextView tvShareorderSearch;
    @BindView(R.id.tv_shareorderkh_totalmoney)
    TextView tvShareorderTotalmoney;
    @BindView(R.id.tv_shareorderkh_totalnum)
    TextView tvShareorderTotalnum;
    @BindView(R.id.tv_shareorderkh_totalqiankuan)
    TextView tvShareorderTotalqiankuan;
    @BindView(R.id.rb_shareorderkh_xdsj)
    RadioButton rbShareorderXdsj;
    @BindView(R.id.rb_shareorderkh_sdrq)
    RadioButton rbShareorderSdrq;
    @BindView(R.id.rg_shareorderkh_time_type)
    RadioGroup rgShareorderTimeType;
    @BindView(R.id.tv_shareorderkh_nofinish)
    TextView tvShareorderNofinish;
    @BindView(R.id.rv_shareorderkh)
    RecyclerView rvShareorder;
    @BindView(R.id.srl_shareorderkh)
    SmartRefreshLayout srlShareorder;
    @BindView(R.id.chb_shareorder)
    CheckBox chbShareorder;
    @BindView(R.id.tv_shareorderkh_totaltuikuan)
    TextView tvShareorderTotaltuikuan;

    private ShareOrderAdapter adapter;
    /**
     * "1" sends full timestamps ("D 00:00:00" / "D 23:59:59"), and "2" (delivery date) sends bare
     * dates, so every place that builds startDate/endDate checks this value.
     */
    private String timeType="1";//默认下单时间
    /**
     * "1" means this month, "2" means last month, and "" means the range was typed by hand through
     * the search button.
     */
    private String byOrsy="";//本月 上月
    private String startDate="";
    private String endDate="";
    /**
     * Next page to request; reset to 1 by every filter change and by pull-to-refresh, and advanced
     * only when a page comes back non-empty.
     */
    private int page=1;
    /**
     * Raised by each getData() call; the callback compares its own captured copy against it to
     * tell whether a newer request has been issued since.
     */
    private int requestSeq=0;
    private String customerId="";//客户id
    /**
     * "0" or "1", mirrored from the checkbox and also passed along in the share link.
     */
    private String reportPayStatus = "0";
    /**
     * Debt amount from the last accepted response, drawn on the share card image.
     */
    private String qiankuan="0";
    private String khname="";
    /**
     * This same instance is handed to the adapter, so getData() mutates it in place and then calls
     * notifyDataSetChanged() instead of replacing it.
     */
    private List<ShareOrderBean.ListBean.ListBeanX> list=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setTvRight("筛选客户");
        getTvRight().setMaxEms(8);
        // Defaults to this month in order-time mode; no request is made here because customerId is
        // still empty.
        startDate=UtilBox.getThisMonthFirstDay() +" 00:00:00";
        endDate=UtilBox.getThisMonthEndDay()+" 23:59:59";
        tvShareorderStart.setText(UtilBox.getThisMonthFirstDay() +" 00:00:00");
        tvShareorderEnd.setText(UtilBox.getThisMonthEndDay()+" 23:59:59");
        tvShareorderBy.setSelected(true);
        // Underlines the unfinished-order count to mark it as tappable (see the nofinish click
        // case).
        tvShareorderNofinish.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        setAdapter();
        setListener();
    }

    @Override
    public void moreTextListener() {
        // Loads every customer and shows them in a searchable picker; the chosen customer drives
        // all later requests.
        super.moreTextListener();
        CommonOkhttp okhttp=new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/cus-declaration/listAll");
        okhttp.putParams("groupId","");
        okhttp.putCallback(new MyGenericsCallback<NetBean.CustomerListEntity>((Activity) mContext) {

            @Override
            public void onSuccess(NetBean.CustomerListEntity data) {
                super.onSuccess(data);
                List<CommonBean> list=new ArrayList<>();
                // Each customer becomes a CommonBean carrying id, name and phone (in field A), all
                // unchecked, for the picker dialog.
                for (int i = 0; i < data.size(); i++) {
                    String id = data.get(i).getId();
                    String name = data.get(i).getName();
                    String id1 = data.get(i).getCustomerPhone();
                    CommonBean bean=new CommonBean();
                    bean.setId(id);
                    bean.setName(name);
                    bean.setA(id1);
                    bean.setChick(false);
                    list.add(bean);
                }
                DialogListSearch dialog=new DialogListSearch(mContext, "选择客户", list, new OnStringClickListener4() {
                    @Override
                    public void onStringClick(String result1, String result2, String result3, String result4) {
                        // The picker returns the id as result1 and the name as result2; result3
                        // and result4 are not used. The name also becomes the right-hand title
                        // text and the share card name.
                        customerId = result1;
                        khname=result2;
                        setTvRight(result2);
                        page=1;
                        getData();
                    }
                });
            }
        });
        okhttp.Execute();
    }

    private void setListener() {
        rgShareorderTimeType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(checkedId==R.id.rb_shareorderkh_xdsj){
                    timeType = "1";
                    startDate = tvShareorderStart.getText().toString() + " 00:00:00";
                    endDate = tvShareorderEnd.getText().toString() + " 23:59:59";
                }else if(checkedId==R.id.rb_shareorderkh_sdrq) {
                    timeType = "2";
                    startDate = tvShareorderStart.getText().toString().split("\\s+")[0];
                    endDate = tvShareorderEnd.getText().toString().split("\\s+")[0];
                }

                // The labels are updated even with no customer selected, so the range format
                // always matches the mode; only the request is skipped.
                tvShareorderStart.setText(startDate);
                tvShareorderEnd.setText(endDate);
                if (TextUtils.isEmpty(customerId)){
                    return;
                }
                page = 1;
                getData();
            }
        });

        chbShareorder.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unlike the radio group, this refetches even when no customer is selected.
                reportPayStatus=isChecked?"1":"0";
                page = 1;
                getData();
            }
        });

    }


    private void getData() {
        // Captures the sequence number for this request. Example: two quick taps issue seq 3 then
        // 4, and if seq 3's reply arrives afterward, requestSeq is 4, so that reply is ignored.
        final int seq=++requestSeq;
        CommonOkhttp commonOkhttp =new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/finReportOrder/shareCustomerPageList");
        commonOkhttp.putParams("timeType",timeType);
        commonOkhttp.putParams("byOrsy",byOrsy);
        commonOkhttp.putParams("customerId",customerId);
        commonOkhttp.putParams("reportOrderStatus", "");
        commonOkhttp.putParams("reportPayStatus",reportPayStatus);
        commonOkhttp.putParams("startDate",startDate);
        commonOkhttp.putParams("endDate",endDate);
        commonOkhttp.putParams("pageNum",page+"");
        commonOkhttp.putParams("pageSize","10");
        // companyId comes from shared preferences, saved elsewhere; an empty value is sent as is.
        commonOkhttp.putParams("companyId", SharedPreferenceUtil.getStringData("companyId"));
        commonOkhttp.putCallback(new MyGenericsCallback<ShareOrderBean>(this) {

            @Override
            public void onSuccess(ShareOrderBean data) {
                super.onSuccess(data);
                // A response from a request that a newer one has replaced is dropped.
                if (seq!=requestSeq) {
                    return;
                }
                // Statistics are overwritten on every accepted page, including load-more pages, so
                // they reflect the latest response rather than a sum.
                qiankuan=data.getStatistic().getQiankuan();
                tvShareorderTotalmoney.setText("订单总金额: "+data.getStatistic().getZje());
                tvShareorderTotalnum.setText("订单数量: "+data.getStatistic().getNum());
                tvShareorderTotalqiankuan.setText("欠款金额: "+data.getStatistic().getQiankuan());
                tvShareorderNofinish.setText(data.getStatistic().getNonum());
                tvShareorderTotaltuikuan.setText("退款总金额: " + data.getStatistic().getRefundAmount());
                // Page 1 replaces the list and later pages append. Example: page 1 returns 10
                // rows, the list is cleared and refilled, and page becomes 2; load-more then asks
                // for pageNum 2, and if that is empty, showNoData gets page 2 and page stays 2.
                if (page==1) {
                    list.clear();
                }
                if (data.getList().getList().size()>0){
                    list.addAll(data.getList().getList());
                    page++;
                }else {
                    commonOkhttp.showNoData(mContext,page);
                }
                adapter.notifyDataSetChanged();
                // The refresh layout is null-checked because the reply can arrive after the views
                // are no longer bound; both finish calls run so whichever gesture started the
                // request is ended.
                if (srlShareorder!=null){
                    srlShareorder.finishRefresh();
                    srlShareorder.finishLoadmore();
                }


            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (srlShareorder!=null){
                    srlShareorder.finishRefresh();
                    srlShareorder.finishLoadmore();
                }
            }

            @Override
            public void onOther(JsonResult<ShareOrderBean> data) {
                super.onOther(data);
                if (srlShareorder!=null){
                    srlShareorder.finishRefresh();
                    srlShareorder.finishLoadmore();
                }
            }
        });
        commonOkhttp.Execute();
    }

    private void setAdapter() {
        adapter=new ShareOrderAdapter(R.layout.item_shareorder,list);
        // Only the detail button in each row is registered for child clicks, so taps elsewhere in
        // a row do nothing.
        adapter.addChildClickViewIds(R.id.btn_item_shareorder_todetail);
        rvShareorder.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens order details for the tapped row, passing its adapter position and the
                // order id from the shared list.
                startActivity(new Intent(mContext, BDOrderDetailsActivity.class).putExtra("position",position).putExtra("id",list.get(position).getId()));
            }
        });
        srlShareorder.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more keeps the current page, which getData() already advanced after the
                // last non-empty page.
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page=1;
                getData();
            }
        });
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_shareorder_kh;
    }

    @Override
    public String setTitleText() {
        return "分享客户账单";
    }

    @OnClick({R.id.tv_shareorderkh_by, R.id.tv_shareorderkh_sy, R.id.tv_shareorderkh_start, R.id.tv_shareorderkh_end, R.id.tv_shareorderkh_nofinish, R.id.tv_shareorderkh_search, R.id.btn_shareorderkh_share})
    public void onClick(View view) {
        switch (view.getId()) {
            // The month shortcuts require a customer; they set the range from UtilBox and add the
            // time-of-day suffix only in order-time mode.
            case R.id.tv_shareorderkh_by:
                if (TextUtils.isEmpty(customerId)){
                    ToastUtils.getInstance(mContext).showMessage("请先筛选客户");
                    return;
                }
                tvShareorderBy.setSelected(true);
                tvShareorderSy.setSelected(false);
                byOrsy="1";
                startDate = UtilBox.getThisMonthFirstDay()+("1".equals(timeType)?" 00:00:00":"");
                endDate = UtilBox.getThisMonthEndDay()+("1".equals(timeType)?" 23:59:59":"");
                tvShareorderStart.setText(startDate);
                tvShareorderEnd.setText(endDate);
                page=1;
                getData();
                break;
            case R.id.tv_shareorderkh_sy:
                if (TextUtils.isEmpty(customerId)){
                    ToastUtils.getInstance(mContext).showMessage("请先筛选客户");
                    return;
                }
                tvShareorderBy.setSelected(false);
                tvShareorderSy.setSelected(true);
                byOrsy="2";
                startDate = UtilBox.getLastMonthFirstDay()+("1".equals(timeType)?" 00:00:00":"");
                endDate = UtilBox.getLastMonthEndDay()+("1".equals(timeType)?" 23:59:59":"");
                tvShareorderStart.setText(startDate);
                tvShareorderEnd.setText(endDate);
                page=1;
                getData();
                break;
            // Picking a start or end time only updates the label, using a picker format chosen by
            // timeType; the search button then applies it.
            case R.id.tv_shareorderkh_start:
                UtilBox.chooseTime(mContext,tvShareorderStart,timeType,true);
                break;
            case R.id.tv_shareorderkh_end:
                UtilBox.chooseTime(mContext,tvShareorderEnd,timeType,true);
                break;
            // Takes both labels verbatim as the range and clears the month shortcut, so neither
            // shortcut stays highlighted.
            case R.id.tv_shareorderkh_search:
                if (TextUtils.isEmpty(customerId)){
                    ToastUtils.getInstance(mContext).showMessage("请先筛选客户");
                    return;
                }
                tvShareorderBy.setSelected(false);
                tvShareorderSy.setSelected(false);
                byOrsy="";
                startDate = tvShareorderStart.getText().toString();
                endDate = tvShareorderEnd.getText().toString();
                page=1;
                getData();
                break;
            case R.id.tv_shareorderkh_nofinish://未完成订单
                // The label holds the count from the last response; a count of "0" leaves nothing
                // to open.
                if ("0".equals(tvShareorderNofinish.getText().toString())) {
                    return;
                }
                // Passes the current filter on, with the company id under the key conpanyId;
                // reportPayStatus is not passed.
                startActivity(new Intent(mContext,NoFinishOrderActivity.class)
                        .putExtra("timeType",timeType)
                        .putExtra("byOrsy",byOrsy)
                        .putExtra("customerId",customerId)
                        .putExtra("startDate",startDate)
                        .putExtra("endDate",endDate)
                        .putExtra("conpanyId", SharedPreferenceUtil.getStringData("companyId")));
                break;
            case R.id.btn_shareorderkh_share://分享小程序
                // The share card needs a customer, and WeChat must be installed before anything is
                // built.
                if (TextUtils.isEmpty(customerId)) {
                    ToastUtils.getInstance(mContext).showMessage("请先筛选客户");
                    return;
                }
                if (UtilBox.isInstallWeChat(mContext)) {
                    // The card view is inflated off-screen with no parent, so UtilBox.layoutView
                    // must measure and lay it out before loadBitmapFromView can draw it into the
                    // thumbnail bitmap.
                    View shareView = LayoutInflater.from(mContext).inflate(R.layout.layout_share,null);
                    TextView tvname=shareView.findViewById(R.id.tv_layoutshare_name);
                    tvname.setText(khname);
                    TextViewUtil.setTextColorGradient((TextView) shareView.findViewById(R.id.tv_layoutshare_money), R.color.green, R.color.share_orange, qiankuan);
                    TextView tvtime=shareView.findViewById(R.id.tv_layoutshare_time);
                    // In order-time mode both ends are full timestamps, so a line break keeps the
                    // range readable on the card; bare dates fit on one line.
                    if (TextUtils.equals("1",timeType)){
                        tvtime.setText(startDate+"-\n"+endDate);
                    }else {
                        tvtime.setText(startDate+"-"+endDate);
                    }
                    UtilBox.layoutView(shareView);
                    Bitmap bitmap = UtilBox.loadBitmapFromView(shareView);
                    // The mini-program page receives the customer, mode, range, names, company,
                    // base URL and paid-status filter as plain concatenated query parameters, so
                    // it can rebuild the same statement.
                    String pathurl="pages/newpage/sharebill/sharebill?customerId="+customerId+"&timeType="+timeType
                            +"&startDate="+startDate+"&endDate="+endDate+"&khname="+tvname.getText().toString()
                            +"&shname="+SharedPreferenceUtil.getStringData("businessname")
                            +"&companyId="+SharedPreferenceUtil.getStringData("companyId")
                            +"&httpurl="+MyUrl.baseUrl+"&reportPayStatus="+reportPayStatus;
                    UMMin min=new UMMin(pathurl);
                    min.setThumb(new UMImage(mContext,bitmap));
                    min.setTitle(tvname.getText().toString()+"的账单-"+SharedPreferenceUtil.getStringData("businessname"));//分享小程序的标题
                    // The card description reuses the debt label text as last set by getData(), so
                    // it matches the amount drawn on the thumbnail.
                    min.setDescription(tvShareorderTotalqiankuan.getText().toString());
                    min.setPath(pathurl);//小程序页面路径
                    min.setUserName("YOUR_MINI_PROGRAM_ID");//小程序原始id
                    // Sends the mini-program card through the Umeng share SDK, targeting the
                    // WeChat platform only.
                    new ShareAction(ShareOrderCustomerActivity.this)
                            .withMedia(min)
                            .setPlatform(SHARE_MEDIA.WEIXIN)
                            .share();

                }else {
                    ToastUtils.getInstance(mContext).showMessage("未安装微信客户端");
                }
                break;
            default:
                break;
        }
    }
}
