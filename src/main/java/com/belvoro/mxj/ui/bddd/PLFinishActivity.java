/*
 * Lists orders from the pageSelectList endpoint ten at a time, lets the user tick orders across
 * pages and, after a confirmation dialog, posts the ticked orders' ids and order numbers as
 * comma-joined strings to the batchCompleteSortAll endpoint. Filters (keyword, print status and a
 * date range that timeType reads as either an order time with seconds or a delivery date only)
 * live in fields that getData reads on every request. The filter handlers and the pull-to-refresh
 * set page to 1 before calling getData, which makes the response replace the list; load-more keeps
 * page and appends. selectPlist holds the chosen orders apart from the loaded rows, and conclu
 * rebuilds the counter and the select-all icon from list after each change.
 */
package com.belvoro.mxj.ui.bddd;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.PlFinishAdapter;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.BDDDBean;
import com.belvoro.mxj.bean.SelectBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.JsonResult;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnPositionClickListener;
import com.belvoro.mxj.views.DialogCommonTip;
import com.belvoro.mxj.views.DialogListTop;
import com.belvoro.mxj.views.DialogVersionHint;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

/**
 * Description:批量锁定
 */
public class PLFinishActivity extends BaseActivity {

    @BindView(R.id.et_plprint_search)
    EditText etPlprintSearch;
    @BindView(R.id.tv_plprint_search)
    TextView tvPlprintSearch;
    @BindView(R.id.tv_plfinish_isPrint)
    TextView tvPlfinishIsPrint;
    @BindView(R.id.rb_plprint_xdsj)
    RadioButton rbPlprintXdsj;
    @BindView(R.id.rb_plprint_sdrq)
    RadioButton rbPlprintSdrq;
    @BindView(R.id.tv_plprint_start)
    TextView tvPlprintStart;
    @BindView(R.id.tv_plprint_end)
    TextView tvPlprintEnd;
    @BindView(R.id.tv_plprint_today)
    TextView tvPlprintToday;
    @BindView(R.id.tv_plprint_reset)
    TextView tvPlprintReset;
    @BindView(R.id.tv_plprint_search1)
    TextView tvPlprintSearch1;
    @BindView(R.id.rv_plprint)
    RecyclerView rvPlprint;
    @BindView(R.id.srl_plprint)
    SmartRefreshLayout srlPlprint;
    @BindView(R.id.iv_plfinish_selectall)
    ImageView ivPlfinishSelectall;
    @BindView(R.id.tv_plfinish_selectcount)
    TextView tvPlfinishSelectcount;
    @BindView(R.id.btn_plfinish)
    TextView btnPlfinish;
    @BindView(R.id.ll_plfinish_selectall)
    LinearLayout llPlfinishSelectall;
    @BindView(R.id.rg_plprint_time_type)
    RadioGroup rgPlprintTimeType;

    private PlFinishAdapter adapter;
    /**
     * Number of ticked rows in list, recomputed from scratch by conclu.
     */
    int num;
    /**
     * Print filter sent as the isPrint parameter: "" for all, "1" printed, "0" not printed, set
     * from the dialog in onClick.
     */
    private String isPrint = "";
    /**
     * Mirrors whether every loaded row is ticked; conclu overwrites it, and the select-all handler
     * reads it to decide whether to tick or untick.
     */
    private boolean isSelectAll = false;
    /**
     * startDate/endDate carry the range when timeType is "1" (date plus time),
     * startDeliveryTime/endDeliveryTime when it is "2" (date only); the search and today handlers
     * fill one pair and blank the other. timeType starts at "2", so the picker shows date-only
     * wheels until the other radio button is chosen.
     */
    private String startDate = "", endDate = "", startDeliveryTime="", endDeliveryTime="", timeType="2";
    /**
     * Next page to request; it only advances when a response brings rows, so an empty page is
     * asked for again on the next load-more.
     */
    private int page = 1;

    /**
     * Rows on screen, handed to the adapter by reference in setAdapter, so clear/addAll here
     * change what the adapter shows; reassigning the field would detach it from the adapter.
     */
    private List<BDDDBean.ListBean1.ListBean> list = new ArrayList<>();
    /**
     * Chosen orders, kept across paging, filtering and refresh and matched to rows by getId
     * equality so their ticks can be restored after a reload.
     */
    private List<BDDDBean.ListBean1.ListBean> selectPlist = new ArrayList<>();

    @Override
    public int setBaseView() {
        return R.layout.activity_plfinish;
    }

    @Override
    public String setTitleText() {
        return "批量锁定";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before setAdapter touches rvPlprint and srlPlprint, and the adapter
        // must exist before getData's callback calls notifyDataSetChanged.
        ButterKnife.bind(this);
        // Prefills the keyword from the launching intent so the first request is already filtered
        // by it.
        etPlprintSearch.setText(getIntent().getStringExtra("searchKey"));
        setAdapter();
        getData();
    }

    /**
     * Sends every filter on each call; unused date fields go out as empty strings rather than
     * being omitted.
     */
    private void getData(){
        UtilBox.showDialog(mContext,"");
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl+"/api/finReportOrder/pageSelectList");
        okhttp.putParams("keywords",etPlprintSearch.getText().toString().trim());
        okhttp.putParams("isPrint",isPrint);
        okhttp.putParams("pageNum",""+page);
        okhttp.putParams("pageSize","10");
        okhttp.putParams("startDate",startDate);
        okhttp.putParams("endDate",endDate);
        okhttp.putParams("startDeliveryTime",startDeliveryTime);
        okhttp.putParams("endDeliveryTime",endDeliveryTime);
        okhttp.putCallback(new MyGenericsCallback<BDDDBean>(this, false) {
            @Override
            public void onSuccess(BDDDBean response) {
                UtilBox.dismissDialog();
                // The refresh and load-more animations are ended on success, error and other
                // replies alike, so whichever gesture started the request stops spinning.
                if(srlPlprint!=null){
                    srlPlprint.finishRefresh();
                    srlPlprint.finishLoadmore();
                }
                // Page 1 replaces the rows and later pages append: a refresh sets page 1, ten rows
                // arrive, list holds 10 and page becomes 2; load-more then appends the next ten
                // and page becomes 3.
                if(page==1) list.clear();
                if(response.getList().getList().size()>0){
                    list.addAll(response.getList().getList());
                    page++;
                }else{
                    // An empty page leaves page unchanged and lets showNoData decide, from the
                    // current page number, how to tell the user there is nothing more.
                    okhttp.showNoData(mContext,page);
                }

                // Re-marks every loaded row whose id is in selectPlist, so orders chosen before a
                // refresh or on an earlier page show ticked again; the inner loop stops at the
                // first id match.
                for (int i = 0; i < list.size(); i++) {
                    for (int j = 0; j < selectPlist.size(); j++) {
                        if(selectPlist.get(j).getId().equals(list.get(i).getId())){
                            list.get(i).setSelect(true);
                            break;
                        }
                    }
                }
                adapter.notifyDataSetChanged();

                conclu();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if(srlPlprint!=null){
                    srlPlprint.finishRefresh();
                    srlPlprint.finishLoadmore();
                }
                UtilBox.dismissDialog();
            }

            @Override
            public void onOther(JsonResult<BDDDBean> other) {
                super.onOther(other);
                if(srlPlprint!=null){
                    srlPlprint.finishRefresh();
                    srlPlprint.finishLoadmore();
                }
                UtilBox.dismissDialog();
            }
        });
        okhttp.Execute();
    }

    private void setAdapter(){
        // The adapter shares list, so every later change to list only needs notifyDataSetChanged.
        adapter = new PlFinishAdapter(R.layout.item_order_bd_plfinish,list);
        // Registers the detail link as a child view so its taps reach the child listener instead
        // of toggling selection.
        adapter.addChildClickViewIds(R.id.tv_item_plfinish_todetail);
        rvPlprint.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, final int position) {
                // Toggle: a ticked row is removed from selectPlist by id (first match only), an
                // unticked row is appended, then the row's flag is flipped; the flag is read
                // before flipping, so the order of these steps matters.
                if(list.get(position).isSelect()){
                    //删除数据
                    for (int i = 0; i < selectPlist.size(); i++) {
                        if(selectPlist.get(i).getId().equals(list.get(position).getId())){
                            selectPlist.remove(i);
                            break;
                        }
                    }
                }else{
                    //添加数据
                    selectPlist.add(list.get(position));
                }
                list.get(position).setSelect(!list.get(position).isSelect());
                adapter.notifyDataSetChanged();

                conclu();
            }
        });

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Fast taps are ignored; otherwise the detail screen opens with the row position
                // and the order id.
                if(UtilBox.isFastClick()) return;
                //订单详情
                startActivity(new Intent(mContext, BDOrderDetailsActivity.class).putExtra("position",position).putExtra("id",list.get(position).getId()));
            }
        });

        srlPlprint.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1 so the response replaces the list rather than
                // appending to it.
                page = 1;
                getData();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Load-more reuses the page left by the last successful response that had rows.
                getData();
            }
        });

        rgPlprintTimeType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Switching type rewrites the text already shown: for delivery date ("2")
                // everything after the first whitespace is cut, so "yyyy-MM-dd HH:mm:ss" becomes
                // "yyyy-MM-dd"; for order time ("1") " 00:00:00" is added to the start and "
                // 23:59:59" to the end so the range covers whole days. The filter fields are left
                // unchanged until search or today is pressed.
                switch (checkedId){
                    case R.id.rb_plprint_sdrq://送达日期
                        timeType = "2";
                        if(!TextUtils.isEmpty(tvPlprintStart.getText().toString())) tvPlprintStart.setText(tvPlprintStart.getText().toString().split("\\s+")[0]);
                        if(!TextUtils.isEmpty(tvPlprintEnd.getText().toString())) tvPlprintEnd.setText(tvPlprintEnd.getText().toString().split("\\s+")[0]);
                        break;
                    case R.id.rb_plprint_xdsj:
                        timeType = "1";
                        if(!TextUtils.isEmpty(tvPlprintStart.getText().toString())) tvPlprintStart.setText(tvPlprintStart.getText().toString()+" 00:00:00");
                        if(!TextUtils.isEmpty(tvPlprintEnd.getText().toString())) tvPlprintEnd.setText(tvPlprintEnd.getText().toString()+" 23:59:59");
                        break;
                }
            }
        });
    }

    @OnClick({R.id.tv_plprint_search1,R.id.tv_plfinish_isPrint,R.id.tv_plprint_start,R.id.tv_plprint_end,R.id.tv_plprint_today,R.id.tv_plprint_reset,
            R.id.tv_plprint_search,R.id.btn_plfinish,R.id.ll_plfinish_selectall})
    public void onClick(View view) {
        // One fast-click guard covers every button routed through this handler.
        if(UtilBox.isFastClick()) return;
        switch (view.getId()){
            case R.id.ll_plfinish_selectall://选择全部
                // Unticking all empties selectPlist completely; ticking all replaces selectPlist
                // with exactly the loaded rows, so only pages already fetched are selected.
                if(isSelectAll){
                    selectPlist.clear();
                    isSelectAll = false;
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setSelect(false);
                    }
                    adapter.notifyDataSetChanged();
                    ivPlfinishSelectall.setImageResource(R.mipmap.check_circle_s_1);
                }else{
                    isSelectAll = true;
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setSelect(true);
                    }
                    selectPlist.clear();
                    selectPlist.addAll(list);
                    adapter.notifyDataSetChanged();
                    ivPlfinishSelectall.setImageResource(R.mipmap.check_circle_s);
                }
                conclu();
                break;
            case R.id.btn_plfinish://批量锁定
                // The lock is refused with a toast when nothing is selected or when more than 30
                // orders are selected; only 1 to 30 reach the confirmation dialog.
                if(selectPlist.size()==0){
                    ToastUtils.getInstance(mContext).showMessage("请选择订单");
                    return;
                }
                if(selectPlist.size()>30){
                    ToastUtils.getInstance(mContext).showMessage("一次最多只能锁定30条订单");
                    return;
                }
                new DialogCommonTip(mContext, "确定", "确定要锁定选中订单吗?", new DialogCommonTip.OnDialogClickListener() {
                    @Override
                    public void onDialogClick() {
                        // Joins the ids and order numbers in the same order, with commas only
                        // between items: three orders with ids 5, 7 and 9 give "5,7,9", and a
                        // single order gives its id with no comma.
                        String ids = "",numbers="";
                        for (int i=0;i<selectPlist.size();i++) {
                            if(i == selectPlist.size()-1) {
                                ids += selectPlist.get(i).getId();
                                numbers += selectPlist.get(i).getOrderNumber();
                            } else {
                                ids += selectPlist.get(i).getId()+",";
                                numbers += selectPlist.get(i).getOrderNumber()+",";
                            }
                        }
                        batchCompleteSortAll(ids,numbers);
                    }
                });
                break;
            case R.id.tv_plfinish_isPrint://打印状态
                // Option ids map straight to the isPrint parameter; picking the first option (""
                // for all) restores the default label instead of showing the option name.
                final List<SelectBean> listIsPrint = new ArrayList<>();
                listIsPrint.add(new SelectBean("", "全部", false));
                listIsPrint.add(new SelectBean("1", "已打印", false));
                listIsPrint.add(new SelectBean("0", "未打印", false));
                new DialogListTop(mContext, listIsPrint, isPrint, 88, new OnPositionClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        isPrint = listIsPrint.get(position).getId();
                        if(position==0){
                            tvPlfinishIsPrint.setText("打印状态");//显示文字
                        } else {
                            tvPlfinishIsPrint.setText(listIsPrint.get(position).getName());//显示文字
                        }
                        page = 1;
                        getData();//请求数据
                    }
                });
                break;
            case R.id.tv_plprint_start://开始时间
                showPickViewTime(tvPlprintStart);
                break;
            case R.id.tv_plprint_end://结束时间
                showPickViewTime(tvPlprintEnd);
                break;
            case R.id.tv_plprint_today://今天
                // Fills both views with today's date, adding times for order-time mode, copies
                // them into the pair that matches timeType, blanks the other pair and reloads from
                // page 1.
                if(timeType.equals("1")){
                    tvPlprintStart.setText(UtilBox.getToday()+" 00:00:00");
                    tvPlprintEnd.setText(UtilBox.getToday()+" 23:59:59");
                    startDate = tvPlprintStart.getText().toString();
                    endDate = tvPlprintEnd.getText().toString();
                    startDeliveryTime = "";
                    endDeliveryTime = "";
                }else if(timeType.equals("2")){
                    tvPlprintStart.setText(UtilBox.getToday());
                    tvPlprintEnd.setText(UtilBox.getToday());
                    startDeliveryTime = tvPlprintStart.getText().toString();
                    endDeliveryTime = tvPlprintEnd.getText().toString();
                    startDate = "";
                    endDate = "";
                }
                page = 1;
                getData();
                break;
            case R.id.tv_plprint_reset://重置
                // Clears only the date range; keyword, print status and timeType stay as they are.
                tvPlprintStart.setText("");
                tvPlprintEnd.setText("");
                startDate = "";
                endDate = "";
                startDeliveryTime = "";
                endDeliveryTime = "";
                page = 1;
                getData();
                break;
            case R.id.tv_plprint_search://提交时间筛选
                // Copies the shown range into the field pair that matches timeType and blanks the
                // other pair, mirroring the today handler.
                if(timeType.equals("1")){
                    startDate = tvPlprintStart.getText().toString();
                    endDate = tvPlprintEnd.getText().toString();
                    startDeliveryTime = "";
                    endDeliveryTime =  "";
                }else if(timeType.equals("2")){
                    startDeliveryTime = tvPlprintStart.getText().toString();
                    endDeliveryTime =  tvPlprintEnd.getText().toString();
                    startDate = "";
                    endDate = "";
                }
                // The order check runs only when both ends are filled; timeCompare returning 1 is
                // taken as start later than end, with the pattern chosen to match timeType so both
                // text forms parse.
                if(!TextUtils.isEmpty(tvPlprintStart.getText().toString()) && !TextUtils.isEmpty(tvPlprintEnd.getText().toString()) && UtilBox.timeCompare(tvPlprintStart.getText().toString(),tvPlprintEnd.getText().toString(), "1".equals(timeType)?"yyyy-MM-dd HH:mm:ss":"yyyy-MM-dd")==1){
                    ToastUtils.getInstance(mContext).showMessage("开始时间不可晚于结束时间");
                    return;
                }
                page = 1;
                getData();
                break;
            case R.id.tv_plprint_search1://搜索
                page = 1;
                getData();
                break;
        }
    }

    /**
     * Posts the joined ids and order numbers; only a success reply shows the server's message and,
     * once that dialog is dismissed, clears the selection and reloads page 1. Error and other
     * replies only close the progress dialog, so the selection stays for another try.
     */
    private void batchCompleteSortAll(String ids,String numbers){
        UtilBox.showDialog(mContext,"");
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl+"/api/finReportOrder/batchCompleteSortAll");
        okhttp.putParams("ids",ids);
        okhttp.putParams("numbers",numbers);
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this, false) {
            @Override
            public void onSuccessMessage(int code, String msg) {
                super.onSuccessMessage(code, msg);
                UtilBox.dismissDialog();
                new DialogVersionHint(mContext, "知道了",msg, false, new DialogVersionHint.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(View v) {
                        selectPlist.clear();
                        page = 1;
                        getData();
                    }
                });
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                UtilBox.dismissDialog();
            }

            @Override
            public void onOther(JsonResult<EmptyBean> other) {
                super.onOther(other);
                UtilBox.dismissDialog();
            }
        });
        okhttp.Execute();
    }

    private void conclu(){
        // Counts ticked rows in list, not the size of selectPlist. The select-all icon turns on
        // only when every loaded row is ticked and there is at least one: 10 of 10 ticked turns it
        // on, 9 of 10 or an empty list turns it off.
        num = 0;
        for (int i = 0; i < list.size(); i++) {
            if(list.get(i).isSelect()) num++;
        }
        tvPlfinishSelectcount.setText("已选 ("+num+")");
        if(num==list.size()&&num!=0){
            isSelectAll = true;
            ivPlfinishSelectall.setImageResource(R.mipmap.check_circle_s);
        }else{
            isSelectAll = false;
            ivPlfinishSelectall.setImageResource(R.mipmap.check_circle_s_1);
        }
    }

    private void showPickViewTime(TextView tv) {
        // Seeds the picker from the view's text, or now when the text is empty. Order-time text is
        // split on whitespace, then on "-" and ":", for six fields; date text is split on "-"
        // alone. The month is reduced by one because Calendar months start at 0, so "03" becomes
        // 2. Any parse failure is swallowed and the picker opens at the current time.
        Calendar calendar = Calendar.getInstance();
        try{
            if(!TextUtils.isEmpty(tv.getText().toString())){
                if("1".equals(timeType)){
                    String[] time = tv.getText().toString().split("\\s+");
                    String[] sTimeYmd = time[0].split("-");
                    String[] sTimeHms = time[1].split(":");
                    calendar.set(Integer.parseInt(sTimeYmd[0]),Integer.parseInt(sTimeYmd[1])-1,Integer.parseInt(sTimeYmd[2]),Integer.parseInt(sTimeHms[0]),Integer.parseInt(sTimeHms[1]),Integer.parseInt(sTimeHms[2]));
                }else if("2".equals(timeType)){
                    String[] time = tv.getText().toString().split("-");
                    calendar.set(Integer.parseInt(time[0]),Integer.parseInt(time[1])-1,Integer.parseInt(time[2]));
                }
            }
        }catch (Exception e){
        }
        // The chosen date is written back to the view using the UtilBox formatter that matches
        // timeType; setType shows hour, minute and second wheels only in order-time mode. Picking
        // changes the view alone: the filter fields take the value when search is pressed.
        TimePickerView pickerView = new TimePickerBuilder(PLFinishActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if("1".equals(timeType)) tv.setText(UtilBox.dateformat3.format(date));
                else tv.setText(UtilBox.dateformat1.format(date));
            }
        }).setType(new boolean[]{true, true, true,"1".equals(timeType),"1".equals(timeType),"1".equals(timeType)})
                .setOutSideCancelable(false)//点击背景是否关闭
                .isCyclic(false)//是否循环滚动
                .setSubmitColor(getResources().getColor(R.color.green))
                .setCancelColor(getResources().getColor(R.color.c_666))
                .setDate(calendar)
                .setRangDate(null, null)
                .setLabel("", "", "", "", "", "")//设置空字符串以隐藏单位提示   hide label
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build();
        // Each call builds a new picker bound to the given view, so start and end each get their
        // own picker.
        pickerView.show();
    }
}
