/*
 * Shows a paged, filterable list of orders with profit data and lets the user tick orders, then
 * either asks the server to compute profit for the ticked ones or opens a details screen with
 * them. onCreate seeds a seven-day range and calls getData, which builds the query from the date
 * fields, search box, timeType and groupId and fills the shared list the adapter displays. Every
 * fresh query resets page to 1 first, while load-more keeps it. The select-all label and icon
 * follow the per-row choosed flags through setIsALL, and the time-type radio group rewrites the
 * date text so it matches the format getData compares and sends.
 */
package com.belvoro.mxj.ui.mine.profit;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.ProfitStatisticsAdapter;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.AccountBean;
import com.belvoro.mxj.bean.ChooseOrderBean;
import com.belvoro.mxj.bean.CommonBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.JsonResult;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.views.DialogCommonTip;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class ProfitStatisticsActivity extends BaseActivity {
    @BindView(R.id.srl_profitstatistics)
    SmartRefreshLayout srlProfitstatistics;
    @BindView(R.id.tv_profitstatistics_start)
    TextView tvProfitstatisticsStart;
    @BindView(R.id.tv_profitstatistics_end)
    TextView tvProfitstatisticsEnd;
    @BindView(R.id.et_profitstatistics_seatch)
    EditText etProfitstatisticsSeatch;
    @BindView(R.id.tv_profitstatistics_search)
    TextView tvProfitstatisticsSearch;
    @BindView(R.id.iv_profitstatistics_all)
    ImageView ivProfitstatisticsAll;
    @BindView(R.id.tv_profitstatistics_all)
    TextView tvProfitstatisticsAll;
    @BindView(R.id.rl_profitstatistics)
    RecyclerView rlProfitstatistics;
    @BindView(R.id.ll_profitstatistics_all)
    LinearLayout llProfitstatisticsAll;
    @BindView(R.id.btn_profitstatistics_choose)
    Button btnProfitstatisticsChoose;
    @BindView(R.id.btn_profitstatistics_count)
    Button btnProfitstatisticsCount;
    @BindView(R.id.rb_profitstatistics_sdrq)
    RadioButton rbProfitstatisticsSdrq;
    @BindView(R.id.rb_profitstatistics_xdsj)
    RadioButton rbProfitstatisticsXdsj;
    @BindView(R.id.rg_profitstatistics_time_type)
    RadioGroup rgProfitstatisticsTimeType;
    @BindView(R.id.tv_spxstj_khfz)
    TextView tvSpxstjKhfz;
    /**
     * Built in setAdapter over the same list object, so changing list in place and calling
     * notifyDataSetChanged is how rows refresh.
     */
    private ProfitStatisticsAdapter adapter;
    /**
     * Next page to request; 1 means the result replaces the list, and it only advances after a
     * non-empty page arrives.
     */
    private int page = 1;
    /**
     * True when every loaded row is ticked; if still true when a later page arrives, the new rows
     * are ticked as well.
     */
    private boolean isChooseAll = false;
    /**
     * Must be changed in place (clear/addAll), never reassigned, because the adapter holds this
     * exact instance.
     */
    private List<ChooseOrderBean.ListBean.ListBeanX> list = new ArrayList<>();
    /**
     * "1" filters by order time and the date fields hold full date-time text; "2" filters by
     * delivery date and they hold only the date part.
     */
    private String timeType = "1";
    /**
     * Customer group filter sent with every query; empty string stands for the "全部" entry of the
     * group picker.
     */
    private String groupId = "";

    @Override
    public int setBaseView() {
        return R.layout.activity_profitstatistics;
    }

    @Override
    public String setTitleText() {
        return "利润统计";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Start and end are written in date-time form because timeType starts as "1".
        tvProfitstatisticsStart.setText(UtilBox.getLastSevenday() + " 00:00:00");
        tvProfitstatisticsEnd.setText(UtilBox.getToday() + " 23:59:59");
        // The adapter must exist before getData, since the response callback calls
        // notifyDataSetChanged on it.
        setAdapter();
        getData();
    }

    private void getData() {

        // The pattern passed must match the text in the fields, which the radio listener keeps in
        // step with timeType. When timeCompare returns 1 the request is skipped, and both refresh
        // states are finished so a pull or load-more spinner does not stay open.
        if (UtilBox.timeCompare(tvProfitstatisticsStart.getText().toString(), tvProfitstatisticsEnd.getText().toString(), "1".equals(timeType) ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd") == 1) {
            ToastUtils.getInstance(mContext).showMessage("开始时间不得晚于结束时间");
            srlProfitstatistics.finishRefresh();
            srlProfitstatistics.finishLoadmore();
            return;
        }
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        // Both date pairs are always sent; the pair not selected by timeType goes out as empty
        // strings, so only one range carries values.
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/sortGoods/pageListLirun");
        commonOkhttp.putParams("pageSize", "100");
        //用下单时间查询
        commonOkhttp.putParams("startDate", "1".equals(timeType) ? tvProfitstatisticsStart.getText().toString() : "");
        commonOkhttp.putParams("endDate", "1".equals(timeType) ? tvProfitstatisticsEnd.getText().toString() : "");
        //用送达日期查询
        commonOkhttp.putParams("startDeliveryTime", "2".equals(timeType) ? tvProfitstatisticsStart.getText().toString() : "");
        commonOkhttp.putParams("endDeliveryTime", "2".equals(timeType) ? tvProfitstatisticsEnd.getText().toString() : "");

        // The search box text is trimmed and sent as the customer name filter; the other blank
        // parameters go out as empty strings.
        commonOkhttp.putParams("customerName", etProfitstatisticsSeatch.getText().toString().trim());
        commonOkhttp.putParams("reportOrderStatus", "");
        commonOkhttp.putParams("isPrint", "");
        commonOkhttp.putParams("pageNum", page + "");
        commonOkhttp.putParams("dateType", "");
        commonOkhttp.putParams("groupId", groupId);
        commonOkhttp.putParams("customerIds","");
        commonOkhttp.putParams("source","");
        commonOkhttp.putCallback(new MyGenericsCallback<ChooseOrderBean>(this) {
            @Override
            public void onSuccess(ChooseOrderBean data) {
                super.onSuccess(data);
                // Page 1 is a new query, so old rows and the select-all state are dropped before
                // the new rows are added.
                if (page == 1) {
                    list.clear();
                    isChooseAll = false;
                }
                // page only moves on when rows came back, so after an empty page the next
                // load-more asks for the same page again. Example: pages 1 and 2 loaded leave page
                // at 3; if page 3 is empty, page stays 3 and showNoData is called with 3.
                if (data.getList().getList().size() > 0) {
                    list.addAll(data.getList().getList());
                    page++;
                } else {
                    commonOkhttp.showNoData(mContext, page);
                }
                // Keeps select-all in force across load-more: rows just appended are ticked and
                // the count equals the list size.
                if (isChooseAll) {
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setChoosed(true);
                    }
                    ivProfitstatisticsAll.setImageResource(R.mipmap.check_square_sf);
                    tvProfitstatisticsAll.setText("全选(" + list.size() + ")");
                } else {
                    // Otherwise the label and icon are recomputed from the flags, which after a
                    // page-1 reset gives a count of 0.
                    setIsALL();
                }
                adapter.notifyDataSetChanged();

                // The refresh layout is finished in every callback path so the spinner always
                // stops; the null check guards a callback that arrives after the view reference is
                // gone.
                if (srlProfitstatistics != null) {
                    srlProfitstatistics.finishRefresh();
                    srlProfitstatistics.finishLoadmore();
                }
            }

            @Override
            public void onOther(JsonResult<ChooseOrderBean> data) {
                super.onOther(data);
                if (srlProfitstatistics != null) {
                    srlProfitstatistics.finishRefresh();
                    srlProfitstatistics.finishLoadmore();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (srlProfitstatistics != null) {
                    srlProfitstatistics.finishRefresh();
                    srlProfitstatistics.finishLoadmore();
                }
            }
        });
        commonOkhttp.Execute();
    }

    private void setAdapter() {
        adapter = new ProfitStatisticsAdapter(R.layout.item_profitstatistic, list);
        rlProfitstatistics.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a row flips its choosed flag, then setIsALL recounts so the select-all
                // label and icon stay consistent.
                if (list.get(position).isChoosed()) {
                    list.get(position).setChoosed(false);
                } else {
                    list.get(position).setChoosed(true);
                }
                adapter.notifyDataSetChanged();
                setIsALL();
            }
        });
        srlProfitstatistics.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh restarts from page 1, which clears the list in onSuccess.
                page = 1;
                getData();
            }
        });
        rgProfitstatisticsTimeType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Switching type only rewrites the field text; no request is made, so the new
                // filter applies at the next search, refresh or load-more.
                switch (checkedId) {
                    // Order-time mode needs date-time text: the start gets " 00:00:00" and the end
                    // " 23:59:59" appended, covering whole days. Empty fields are left empty.
                    case R.id.rb_profitstatistics_xdsj:
                        timeType = "1";
                        if (!TextUtils.isEmpty(tvProfitstatisticsStart.getText().toString())) {
                            tvProfitstatisticsStart.setText(tvProfitstatisticsStart.getText().toString() + " 00:00:00");
                        }
                        if (!TextUtils.isEmpty(tvProfitstatisticsEnd.getText().toString())) {
                            tvProfitstatisticsEnd.setText(tvProfitstatisticsEnd.getText().toString() + " 23:59:59");
                        }

                        break;
                    case R.id.rb_profitstatistics_sdrq:
                        timeType = "2";
                        // Delivery-date mode keeps only the text before the first whitespace,
                        // turning "date 00:00:00" into "date" so it matches the date-only pattern.
                        if (!TextUtils.isEmpty(tvProfitstatisticsStart.getText().toString())) {
                            tvProfitstatisticsStart.setText(tvProfitstatisticsStart.getText().toString().split("\\s+")[0]);
                        }
                        if (!TextUtils.isEmpty(tvProfitstatisticsEnd.getText().toString())) {
                            tvProfitstatisticsEnd.setText(tvProfitstatisticsEnd.getText().toString().split("\\s+")[0]);
                        }
                        break;
                }
            }
        });
        etProfitstatisticsSeatch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action starts a new query from page 1; returning true
                // consumes it, other actions fall through.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page = 1;
                    getData();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Counts ticked rows for the label, e.g. 3 of 5 ticked shows "全选(3)" with the unticked icon.
     * isChooseAll becomes true only when all rows are ticked and the list is not empty, so an
     * empty list never shows as fully selected.
     */
    private void setIsALL() {
        int i = 0;
        for (int j = 0; j < list.size(); j++) {
            if (list.get(j).isChoosed()) {
                i++;
            }
        }
        tvProfitstatisticsAll.setText("全选(" + i + ")");
        if (i == list.size() && list.size() > 0) {
            isChooseAll = true;
            ivProfitstatisticsAll.setImageResource(R.mipmap.check_square_sf);
        } else {
            isChooseAll = false;
            ivProfitstatisticsAll.setImageResource(R.mipmap.check_square_unsf);
        }
    }

    @OnClick({R.id.tv_profitstatistics_start, R.id.tv_profitstatistics_end, R.id.tv_profitstatistics_search, R.id.ll_profitstatistics_all, R.id.btn_profitstatistics_count, R.id.btn_profitstatistics_choose, R.id.tv_spxstj_khfz})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_profitstatistics_start:
                // The picker is given the field to write into and the current timeType; the picked
                // value is only used at the next query.
                UtilBox.chooseTime(mContext, tvProfitstatisticsStart, timeType, false);
                break;
            case R.id.tv_profitstatistics_end:
                UtilBox.chooseTime(mContext, tvProfitstatisticsEnd, timeType, false);
                break;
            case R.id.tv_profitstatistics_search:
                page = 1;
                getData();
                break;
            case R.id.ll_profitstatistics_all:
                // Acts as a toggle on isChooseAll: clears every flag when all were ticked,
                // otherwise ticks every row, setting label and icon directly instead of via
                // setIsALL.
                if (isChooseAll) {
                    ivProfitstatisticsAll.setImageResource(R.mipmap.check_square_unsf);
                    isChooseAll = false;
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setChoosed(false);
                    }
                    adapter.notifyDataSetChanged();
                    tvProfitstatisticsAll.setText("全选(0)");
                } else {
                    ivProfitstatisticsAll.setImageResource(R.mipmap.check_square_sf);
                    isChooseAll = true;
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setChoosed(true);
                    }
                    adapter.notifyDataSetChanged();
                    tvProfitstatisticsAll.setText("全选(" + list.size() + ")");
                }
                break;
            case R.id.btn_profitstatistics_count:
                // Builds comma-joined ids and order numbers for the ticked rows in list order,
                // e.g. ids 7 and 9 give "7,9,", and the trailing comma is cut before sending to
                // give "7,9".
                String ids = "", cids = "";
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isChoosed()) {
                        ids = ids + list.get(i).getId() + ",";
                        cids = cids + list.get(i).getOrderNumber() + ",";
                    }
                }
                // An empty ids string means no row is ticked, so a prompt is shown and no request
                // is made.
                if (TextUtils.isEmpty(ids)) {
                    ToastUtils.getInstance(mContext).showMessage("请先选择订单");
                    return;
                }
                CommonOkhttp okhttp = new CommonOkhttp();
                okhttp.putUrl(MyUrl.baseUrl + "/api/finReportOrder/batchCompleteInpriceAll");
                okhttp.putParams("ids", ids.substring(0, ids.length() - 1));
                okhttp.putParams("numbers", cids.substring(0, cids.length() - 1));
                okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
                    @Override
                    public void onSuccess(EmptyBean data) {
                        super.onSuccess(data);
                    }

                    @Override
                    public void onSuccessMessage(int code, String msg) {
                        super.onSuccessMessage(code, msg);
                        // When the server message contains "失败", a note is appended saying some
                        // orders lack a sale or purchase price and the profit could not be
                        // calculated.
                        if (!TextUtils.isEmpty(msg) && msg.contains("失败")) {
                            msg = msg + "\n有订单没有完善销售价/采购价，利润计算失败，请完善后重新计算";
                        }

                        // The dialog's confirm listener is empty, so dismissing it triggers
                        // nothing; the list is not reloaded after the calculation.
                        new DialogCommonTip(mContext, "好的", msg, new DialogCommonTip.OnDialogClickListener() {
                            @Override
                            public void onDialogClick() {
                            }
                        });

                    }
                });
                okhttp.Execute();
                break;
            case R.id.btn_profitstatistics_choose:
                // Only row ids are collected here; they reach the details screen as one
                // comma-joined "ids" extra with the trailing comma removed.
                String cids2 = "";
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isChoosed()) {
                        cids2 = cids2 + list.get(i).getId() + ",";
                    }
                }
                if (TextUtils.isEmpty(cids2)) {
                    ToastUtils.getInstance(mContext).showMessage("请先选择订单");
                    return;
                }
                startActivity(new Intent(mContext, ProfitStatisticsDetailsActivity.class).putExtra("ids", cids2.substring(0, cids2.length() - 1)));
                break;
            case R.id.tv_spxstj_khfz:
                // A loading dialog is shown before the request; both callbacks dismiss it, and
                // onResponse does so before parsing.
                UtilBox.showDialog(mContext, "");
                HashMap<String, String> map = new HashMap<>();
                map.put("", "");
                UtilBox.Log("客户分组列表" + map);
                // This request uses OkHttpUtils directly with a StringCallback, so the reply is
                // parsed here with Gson instead of through CommonOkhttp.
                OkHttpUtils.post().url(MyUrl.baseUrl + "/api/busCustomerGroup/getAll").params(map).tag(mContext).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // A cancelled call skips the error handler but still reaches the dialog
                        // dismissal below.
                        if (!call.isCanceled()) {
                            UtilBox.TER(mContext);
                        }
                        UtilBox.dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        UtilBox.Log("客户分组列表" + response);
                        UtilBox.dismissDialog();
                        AccountBean accountBean;
                        // If the reply cannot be parsed a toast is shown and nothing else happens.
                        try {
                            accountBean = new Gson().fromJson(response, AccountBean.class);
                        } catch (Exception e) {
                            ToastUtils.getInstance(mContext).showMessage("数据解析失败");
                            return;
                        }
                        // Only code 0 builds the picker; any other code ends silently with the
                        // loading dialog already closed.
                        if (accountBean.getCode() == 0) {
                            List<CommonBean> listGroup = new ArrayList<>();
                            // "全部" with an empty id sits at position 0, so each server group
                            // appears one position later than its index in the data.
                            listGroup.add(new CommonBean("全部", ""));
                            int index = 0;
                            for (int i1 = 0; i1 < accountBean.getData().size(); i1++) {
                                String cGreoupId = accountBean.getData().get(i1).getId();
                                // Finds the currently selected group to preselect it: a match at
                                // data index 2 gives picker index 3. With groupId empty and no
                                // group having an empty id, index stays 0, the "全部" entry.
                                if (cGreoupId.equals(groupId)) {
                                    index = i1 + 1;
                                }
                                listGroup.add(new CommonBean(accountBean.getData().get(i1).getName(), cGreoupId));
                            }
                            //条件选择器
                            OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                                @Override
                                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                    //返回的分别是三个级别的选中位置
                                    groupId = listGroup.get(options1).getId();
                                    // Choosing "全部" blanks the label and stores its empty id; any
                                    // choice then restarts the query from page 1.
                                    tvSpxstjKhfz.setText("全部".equals(listGroup.get(options1).getName()) ? "" : listGroup.get(options1).getName());
                                    page = 1;
                                    getData();

                                }
                            })

                                    .setTitleText("客户分组")
                                    .setSubCalSize(15)
                                    .setSubmitColor(ContextCompat.getColor(mContext, R.color.themeColor))
                                    .setCancelColor(ContextCompat.getColor(mContext, R.color.themeColor))
                                    .setSelectOptions(index)
                                    .isDialog(true)
                                    .build();
                            pvOptions.setPicker(listGroup);
                            pvOptions.show();

                        }

                    }
                });
                break;
        }
    }
}
