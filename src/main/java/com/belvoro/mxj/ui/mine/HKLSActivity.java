/*
 * Shows a paged list of customer money-flow records, with summary totals, filtered by a date
 * range, order number, customer and payment type. onCreate sets a default range, wires the list
 * and search controls in setAdapter, and then loads customer suggestions and the first page. Every
 * query goes through getData, which first calls getTotal to refresh the totals and then asks for
 * one page of records. Both requests read their filters from the same views and fields, so
 * changing a filter and resetting page to 1 before calling getData keeps the list and the totals
 * in step.
 */
package com.belvoro.mxj.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.google.gson.Gson;
import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.FenLeiAdapter2;
import com.belvoro.mxj.adapter.HKLSAdapter;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.BaseBean;
import com.belvoro.mxj.bean.HKLSBean;
import com.belvoro.mxj.bean.HKLSHZBean;
import com.belvoro.mxj.bean.SelectBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.JsonResult;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.http.NetBean;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnPositionClickListener;
import com.belvoro.mxj.views.DialogListTop;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 描述：还款流水
 */
public class HKLSActivity extends BaseActivity {

    @BindView(R.id.ibtn_hkls_back)
    ImageButton ibtnHklsBack;
    @BindView(R.id.tv_hkls_start)
    TextView tvHklsStart;
    @BindView(R.id.tv_hkls_end)
    TextView tvHklsEnd;
    @BindView(R.id.tv_hkls_sjy)
    TextView tvHklsSjy;
    @BindView(R.id.et_hkls_seatch_code)
    EditText etHklsSeatchCode;
    @BindView(R.id.et_hkls_seatch_kh_auto)
    AutoCompleteTextView etHklsSeatchKhAuto;
    @BindView(R.id.tv_hkls_fklx)
    TextView tvHklsFklx;
    @BindView(R.id.srl_hkls)
    SmartRefreshLayout srlHkls;
    @BindView(R.id.rl_hkls)
    RecyclerView rlHkls;
    @BindView(R.id.tv_hkls_bdje)
    TextView tvHklsBdje;
    @BindView(R.id.tv_hkls_yhje)
    TextView tvHklsYhje;
    @BindView(R.id.tv_hkls_sfje)
    TextView tvHklsSfje;
    @BindView(R.id.rg_hkls_time_type)
    RadioGroup rgHklsTimeType;

    /**
     * Date mode: "1" sends full "yyyy-MM-dd HH:mm:ss" timestamps and "2" sends date-only
     * "yyyy-MM-dd" values; the picker, the radio listener and the search check all branch on it.
     */
    private String timeType = "1";
    private HKLSAdapter adapter;
    /**
     * Next page number to request; getData increments it only after a non-empty page arrives, and
     * every new query resets it to 1.
     */
    private int page = 1;
    /**
     * Incremented by every list request, so a response can tell whether a newer query has started.
     */
    private int requestSeq = 0;
    /**
     * type and orderType keep their initial values in this class but are still sent as filters
     * with every request.
     */
    private String type = "-1";
    private String payType = "";
    /**
     * Owned by the adapter built in setAdapter, so it must be cleared and refilled in place, never
     * reassigned, for notifyDataSetChanged to show the new rows.
     */
    private List<HKLSBean.ListBean.ListBeanX> list = new ArrayList<>();
    private String orderType = "";
    /**
     * Set only when a suggestion is picked, and cleared by tv_hkls_search1.
     */
    private String customerId = "";
    private FenLeiAdapter2 fenLeiAdapter2;
    /**
     * Suggestion rows for the customer auto-complete field, filled by getCustomers.
     */
    List<SelectBean> list2 = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The default range starts at the first day of this month at 00:00:00 and ends today at
        // 23:59:59, which is the timestamp format that timeType "1" expects.
        tvHklsStart.setText(UtilBox.getThisMonthFirstDay()+" 00:00:00");
        tvHklsEnd.setText(UtilBox.getToday()+" 23:59:59");
        // The adapter must exist before getData runs, because its response calls
        // adapter.notifyDataSetChanged.
        setAdapter();
        // An empty keyword loads the initial customer suggestion list.
        getCustomers("");
        getData();
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_hkls;
    }

    @Override
    public String setTitleText() {
        return "";
    }


    private void setAdapter() {
        adapter = new HKLSAdapter(R.layout.item_hkls, list);
        rlHkls.setAdapter(adapter);

        // Load-more keeps the current page, which already points past the last page loaded, while
        // pull-to-refresh restarts from page 1.
        srlHkls.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page=1;
                getData();
            }
        });
        etHklsSeatchCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a query; returning false for other
                // actions leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page=1;
                    getData();
                    return true;
                }
                return false;
            }
        });

        rgHklsTimeType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){

                    case R.id.rb_hkls_sdrq:
                        // Switching to date-only mode keeps the part of each label before the
                        // first whitespace, so "yyyy-MM-dd HH:mm:ss" becomes "yyyy-MM-dd".
                        timeType="2";
                        if(!TextUtils.isEmpty(tvHklsStart.getText().toString())){
                            String s[]=tvHklsStart.getText().toString().split("\\s+");
                            tvHklsStart.setText(s[0]);
                        }
                        if(!TextUtils.isEmpty(tvHklsEnd.getText().toString())){
                            String e[]=tvHklsEnd.getText().toString().split("\\s+");
                                tvHklsEnd.setText(e[0]);
                        }
                        break;

                    case R.id.rb_hkls_xdsj:
                        // Switching back to timestamp mode appends midnight to the start and the
                        // last second of the day to the end, so the whole end day stays inside the
                        // range.
                        timeType="1";
                        if(!TextUtils.isEmpty(tvHklsStart.getText().toString()))
                            tvHklsStart.setText(tvHklsStart.getText().toString()+" 00:00:00");
                        if(!TextUtils.isEmpty(tvHklsEnd.getText().toString()))
                            tvHklsEnd.setText(tvHklsEnd.getText().toString()+" 23:59:59");
                        break;
                }
            }
        });

        // A threshold of 1 makes suggestions appear after the first typed character.
        etHklsSeatchKhAuto.setThreshold(1);
        etHklsSeatchKhAuto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                parent.getItemAtPosition(position).toString();
                UtilBox.Log("===============" + fenLeiAdapter2.getItem(position).getName());
                // The picked row's id becomes the customerId filter, and the query restarts from
                // page 1.
                customerId = fenLeiAdapter2.getItem(position).getId();//客户ID
                UtilBox.hintKeyboard(etHklsSeatchKhAuto);
                page=1;
                getData();
            }
        });

    }

    private void getData() {
        // The totals request is sent first, with the same filters, but it has no staleness check
        // of its own.
        getTotal();//汇总
        // Each call takes a new number; only the response whose number still equals requestSeq is
        // applied.
        final int seq = ++requestSeq;
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/customerMoneyFlow/pageList");
        commonOkhttp.putParams("pageNum", page+"");
        commonOkhttp.putParams("pageSize", "15");
        commonOkhttp.putParams("startDate", tvHklsStart.getText().toString());
        commonOkhttp.putParams("endDate", tvHklsEnd.getText().toString());
        commonOkhttp.putParams("customerName", etHklsSeatchKhAuto.getText().toString().trim());
        commonOkhttp.putParams("orderNumber", etHklsSeatchCode.getText().toString().trim());
        commonOkhttp.putParams("type", type);
        commonOkhttp.putParams("payType", payType);
        commonOkhttp.putParams("customerId", customerId);
        commonOkhttp.putParams("orderType", orderType);
        commonOkhttp.putCallback(new MyGenericsCallback<HKLSBean>(this) {
            @Override
            public void onSuccess(HKLSBean data) {
                super.onSuccess(data);
                // A newer request has been sent since this one, so this response is out of date.
                if (seq != requestSeq) {
                    return;
                }
                // On page 1 the list is cleared so that a refresh or a new search replaces the
                // rows instead of adding to them.
                if (page == 1) {
                    list.clear();
                }
                // Only a non-empty page advances page. For example, page 1 returns rows and page
                // becomes 2; if page 2 then comes back empty, page stays 2 and showNoData receives
                // 2.
                if(data.getList().getList().size()>0) {
                    list.addAll(data.getList().getList());
                    page++;
                }else{
                    commonOkhttp.showNoData(mContext,page);
                }

                adapter.notifyDataSetChanged();
                // All three outcomes stop both the refresh and the load-more indicators; the null
                // check covers a layout that is no longer bound.
                if(srlHkls!=null){
                    srlHkls.finishRefresh();
                    srlHkls.finishLoadmore();
                }
            }
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if(srlHkls!=null){
                    srlHkls.finishRefresh();
                    srlHkls.finishLoadmore();
                }
            }
            @Override
            public void onOther(JsonResult<HKLSBean> data) {
                super.onOther(data);
                if(srlHkls!=null){
                    srlHkls.finishRefresh();
                    srlHkls.finishLoadmore();
                }
            }
        });
        commonOkhttp.Execute();
    }

    /**
     * 还款流水汇总
     */
    private void getTotal() {
        // These are the same filter values that getData sends to pageList, so the totals describe
        // the same query as the list.
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", page+"");
        params.put("pageSize", "15");
        params.put("startDate", tvHklsStart.getText().toString());
        params.put("endDate", tvHklsEnd.getText().toString());
        params.put("customerName", etHklsSeatchKhAuto.getText().toString().trim());
        params.put("orderNumber", etHklsSeatchCode.getText().toString().trim());
        params.put("type", type);
        params.put("payType", payType);
        params.put("customerId", customerId);
        params.put("orderType", orderType);
        OkHttpUtils
                .post()
                .url(MyUrl.baseUrl + "/api/customerMoneyFlow/statistic")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A cancelled call shows no error notice.
                        if (!call.isCanceled()) {
                            UtilBox.TER(mContext);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("还款流水汇总=====" + response);
                        // The response is parsed once as BaseBean to read the code, and only a
                        // code of 0 parses it again as HKLSHZBean; any other code leaves the
                        // previous totals on screen.
                        BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                        if (baseBean.getCode() == 0) {
                            HKLSHZBean bean = new Gson().fromJson(response, HKLSHZBean.class);
                            // Missing data is shown as zero totals rather than as empty labels.
                            if (bean.getData() != null) {
                                tvHklsSfje.setText("实付：" + bean.getData().getRealPayMoney());
                                tvHklsYhje.setText("优惠：" + bean.getData().getDiscountMoney());
                                tvHklsBdje.setText("变动：" + bean.getData().getChangeMoney());
                            } else {
                                tvHklsSfje.setText("实付：0.00");
                                tvHklsYhje.setText("优惠：0.00");
                                tvHklsBdje.setText("变动：0.00");
                            }
                        }
                    }
                });
    }

    @OnClick({R.id.ibtn_hkls_back, R.id.tv_hkls_start, R.id.tv_hkls_end, R.id.tv_hkls_search2,
            R.id.tv_hkls_search1, R.id.tv_hkls_fklx, R.id.tv_hkls_sjy})
    public void onClick(View view) {
        // Rapid repeat clicks are dropped before any action runs.
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ibtn_hkls_back:
                UtilBox.hintKeyboard(this);
                finishActivity();
                break;
            case R.id.tv_hkls_start:
                showPickViewTime(tvHklsStart);
                break;
            case R.id.tv_hkls_end:
                showPickViewTime(tvHklsEnd);
                break;
            case R.id.tv_hkls_search2:
                String s= tvHklsStart.getText().toString();
                String e= tvHklsEnd.getText().toString();
                // The comparison pattern must match the current date mode, or the label text would
                // not parse; a result of 1 blocks the search with a toast.
                if("1".equals(timeType)){

                    if(UtilBox.timeCompare(s,e,"yyyy-MM-dd HH:mm:ss")==1) {
                        ToastUtils.getInstance(mContext).showMessage("开始时间不得晚于结束时间");
                        return;
                    }
                }else{
                    if(UtilBox.timeCompare(s,e,"yyyy-MM-dd")==1) {
                        ToastUtils.getInstance(mContext).showMessage("开始时间不得晚于结束时间");
                        return;
                    }
                }
                // A valid range restarts the list from the first page.
                page=1;
                getData();
                break;
            case R.id.tv_hkls_fklx://付款类型
                getPayType();
                break;
            case R.id.tv_hkls_search1:
                // Clears any customer picked from the suggestions, so the query carries only the
                // typed customerName.
                customerId="";
                page=1;
                getData();
                break;
        }
    }

    /**
     * @param tv 显示所选时间的控件
     */
    private void showPickViewTime(final TextView tv) {
        Calendar c = Calendar.getInstance();
        try {
            // The picker opens at the date already in the label. Any parse failure is swallowed,
            // and the picker then opens at the current time.
            if (!TextUtils.isEmpty(tv.getText().toString())) {
                if("1".equals(timeType)) {
                    String s[] = tv.getText().toString().split("\\s+");
                    String days[] = s[0].split("-");
                    // Timestamp mode splits the label into a date part and a time part; the month
                    // is reduced by 1 because Calendar months start at 0.
                    String dd[] = s[1].split(":");
                    c.set(Integer.parseInt(days[0]), Integer.parseInt(days[1]) - 1, Integer.parseInt(days[2]),
                            Integer.parseInt(dd[0]), Integer.parseInt(dd[1]), Integer.parseInt(dd[2]));
                }else if("2".equals(timeType)) {
                    // Date-only labels hold just "yyyy-MM-dd", so only year, month and day are set
                    // and the clock fields stay at the current time.
                    String days[] = tv.getText().toString().split("-");
                    c.set(Integer.parseInt(days[0]), Integer.parseInt(days[1]) - 1, Integer.parseInt(days[2]));
                }
            }
        } catch (Exception e1) {

        }
        // The selected date is written in the format of the current mode; year, month and day
        // columns are always shown, while hour, minute and second appear only when timeType is
        // "1".
        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                if ("1".equals(timeType)) {
                    tv.setText(UtilBox.dateformat3.format(date));
                }else {
                    tv.setText(UtilBox.dateformat1.format(date));
                }

            }
        })
                .setType(new boolean[]{true, true, true, "1".equals(timeType),
                        "1".equals(timeType), "1".equals(timeType)})
                .setOutSideCancelable(false).isCyclic(false)
                .setSubmitColor(getResources().getColor(R.color.green))
                .setCancelColor(getResources().getColor(R.color.c_666)).setDate(c)
                .setRangDate(null, null).setLabel("", "", "", "", "", "")
                .isCenterLabel(false).isDialog(false).build().show();
    }


    private void getPayType() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/payType/all");
        okhttp.putParams("isShow", "1");
        okhttp.putParams("name", "");
        okhttp.putCallback(new MyGenericsCallback<NetBean.PayTypeEntity>(this) {
            @Override
            public void onSuccess(NetBean.PayTypeEntity data) {
                super.onSuccess(data);
                // A local list is built for the dialog, so the customer suggestions held in the
                // list2 field stay untouched.
                List<SelectBean> list2 = new ArrayList<>();
                // Row 0 carries an empty id, so picking it clears the payType filter.
                list2.add(new SelectBean("", "全部", true));
                for (int i = 0; i < data.size(); i++) {
                    list2.add(new SelectBean(data.get(i).getType() , data.get(i).getName(), false));
                }

                new DialogListTop(mContext, list2, payType, 88, new OnPositionClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // The picked row's id becomes the payType filter, and position 0 restores
                        // the default label.
                        payType = list2.get(position).getId();
                        if (position == 0) {
                            tvHklsFklx.setText("付款类型");

                        } else {
                            tvHklsFklx.setText(list2.get(position).getName());
                        }
                        page=1;
                        getData();
                    }
                });
            }
        });
        okhttp.Execute();
    }

    private void getCustomers(final String keyword) {

        // The old suggestions are removed as soon as the request starts, and the list is refilled
        // when the response arrives.
        list2.clear();
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/cus-declaration/list");
        okhttp.putParams("keyword", keyword);
        okhttp.putCallback(new MyGenericsCallback<NetBean.CustomerListEntity>(this,false) {
            @Override
            public void onSuccess(NetBean.CustomerListEntity data) {
                super.onSuccess(data);

                for (int i = 0; i < data.size(); i++) {
                    list2.add(new SelectBean(data.get(i).getId(), data.get(i).getName(), false));
                }

                // A new adapter is built for each response, and the current customerId is passed
                // to it.
                fenLeiAdapter2 = new FenLeiAdapter2(mContext, R.layout.item_top_list, list2);
                fenLeiAdapter2.setDcTypeId(customerId);
                etHklsSeatchKhAuto.setAdapter(fenLeiAdapter2);
            }
        });
        okhttp.Execute();
    }
}
