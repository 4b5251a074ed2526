/*
 * Shows one customer's return orders for checkout. The user can filter them by date, select orders
 * and settle them through a refund dialog. onCreate fills the header from intent extras, builds
 * the adapter and loads page one. getList appends pages from /api/returnOrder/pageList into the
 * shared list that the adapter displays. Selection is a flag on each list item; conclu recounts
 * the selected orders into num and sums their amounts, and the pay button reads num and the shown
 * total. After a refund, reset or search, page goes back to 1, so the next load replaces the list
 * instead of appending to it.
 */
package com.belvoro.mxj.ui.khgl;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.ReturnJZAdapter;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.CommonEvent;
import com.belvoro.mxj.bean.ReturnOrderBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.JsonResult;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.ui.mine.THGLDetailsActivity;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnStringClickListener;
import com.belvoro.mxj.views.DialogRefund;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * description: 退货结账
 */


public class ReturnJZActivity extends BaseActivity {

    @BindView(R.id.iv_khjz_selectall)
    ImageView ivKhjzSelectall;
    @BindView(R.id.ll_khjz_selectall)
    LinearLayout llKhjzSelectall;
    @BindView(R.id.tv_khjz_selectcount)
    TextView tvKhjzSelectcount;
    @BindView(R.id.rv_khjz_order)
    RecyclerView rvKhjzOrder;
    @BindView(R.id.tv_khjz_money)
    TextView tvKhjzMoney;
    @BindView(R.id.tv_khjz_pay)
    TextView tvKhjzPay;
    @BindView(R.id.ll_khjz_time)
    LinearLayout llKhjzTime;
    @BindView(R.id.tv_khjz_name)
    TextView tvKhjzName;
    @BindView(R.id.tv_khjz_phone)
    TextView tvKhjzPhone;
    @BindView(R.id.tv_khjz_yue)
    TextView tvKhjzYue;
    @BindView(R.id.srl_khjz_order)
    SmartRefreshLayout srlKhjzOrder;
    @BindView(R.id.tv_thjz_start)
    TextView tvThjzStart;
    @BindView(R.id.tv_thjz_end)
    TextView tvThjzEnd;
    @BindView(R.id.ll_thjz_time)
    LinearLayout llThjzTime;


    /**
     * The adapter is built on the same list instance, so changing list and then calling
     * notifyDataSetChanged is what updates the screen.
     */
    private ReturnJZAdapter adapter;
    /**
     * Next page number to request. Setting it to 1 makes the next load replace the list, and it
     * only advances when a page returns rows.
     */
    private int page = 1;
    private List<ReturnOrderBean.ListBean.ListBeanX> list = new ArrayList<>();
    private boolean isSelectAll = false;//是否全选
    /**
     * Number of selected orders as last counted by conclu. The pay button refuses to continue
     * while it is 0.
     */
    int num;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);


        // The layout's own time row is hidden, and the return-order date range row is shown
        // instead.
        llKhjzTime.setVisibility(View.GONE);
        llThjzTime.setVisibility(View.VISIBLE);

        // Header fields come straight from the launching intent's "name", "phone" and "money"
        // extras. getList later reads the "id" extra as the customer id.
        tvKhjzName.setText(getIntent().getStringExtra("name"));
        tvKhjzPhone.setText(getIntent().getStringExtra("phone"));
        tvKhjzYue.setText(getIntent().getStringExtra("money"));

        setAdapter();
        getList();
    }

    /**
     * 设置Adapter
     */
    private void setAdapter() {

        adapter = new ReturnJZAdapter(R.layout.item_thjz_order, list);
        // Only these two child views raise the item-child clicks handled below.
        adapter.addChildClickViewIds(R.id.ll_item_khjz_order_select, R.id.tv_item_khjz_order_details);
        rvKhjzOrder.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_item_khjz_order_select:
                        // Toggles selection on the data item itself, then recounts. The select-all
                        // icon is on only when every loaded order is selected and there is at
                        // least one: 3 of 3 selected sets it, while 2 of 3 or 0 of 0 clears it.
                        list.get(position).setSelect(!list.get(position).isSelect());
                        adapter.notifyDataSetChanged();
                        conclu();
                        if (num == list.size() && num != 0) {
                            isSelectAll = true;
                            ivKhjzSelectall.setImageResource(R.mipmap.check_circle_s);
                        } else {
                            isSelectAll = false;
                            ivKhjzSelectall.setImageResource(R.mipmap.check_circle_s_1);
                        }
                        break;
                    case R.id.tv_item_khjz_order_details:
                        //订单详情
                        startActivity(new Intent(mContext, THGLDetailsActivity.class).putExtra("lastPosition", position).putExtra("id", list.get(position).getId()));
                        break;
                }
            }
        });

        srlKhjzOrder.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                //加载
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //刷新
                page = 1;
                isSelectAll = false;
                ivKhjzSelectall.setImageResource(R.mipmap.check_circle_s_1);
                // Refresh restarts at page 1. Load-more reuses page, which already points past the
                // last page loaded.
                getList();
            }
        });
    }

    //计算
    private void conclu() {
        // Sums the string amounts with BigDecimal so decimals add exactly. An order with an empty
        // amount still counts toward num but adds nothing. For selected amounts "12.5" and "7.5"
        // the total is 20.0, which is passed with 2 to UtilBox.ddf for display.
        BigDecimal money = new BigDecimal("0");
        num = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelect()) {
                num += 1;
                if (!TextUtils.isEmpty(list.get(i).getOrderMoney())) {
                    money = money.add(new BigDecimal(String.valueOf(list.get(i).getOrderMoney())));
                }
            }
        }

        tvKhjzSelectcount.setText("已选 (" + num + ")");
        tvKhjzMoney.setText(UtilBox.ddf(2, money.toString()));
    }

    /**
     * 获取列表
     */
    private void getList() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/returnOrder/pageList");
        commonOkhttp.putParams("customerId", getIntent().getStringExtra("id"));
        commonOkhttp.putParams("orderStatus", "10");
        // Empty date texts are sent as empty strings, which is how reset drops the date filter.
        commonOkhttp.putParams("startDate", tvThjzStart.getText().toString());
        commonOkhttp.putParams("endDate", tvThjzEnd.getText().toString());
        commonOkhttp.putParams("pageNum", "" + page);
        commonOkhttp.putParams("pageSize", "10");
        commonOkhttp.putCallback(new MyGenericsCallback<ReturnOrderBean>(this) {
            @Override
            public void onSuccess(ReturnOrderBean data) {
                super.onSuccess(data);
                // On page 1 the old rows are dropped before the new ones are added.
                if (page == 1) {
                    list.clear();
                }
                // An empty page leaves page unchanged and hands the page number to showNoData.
                if (data.getList().getList().size() > 0) {
                    list.addAll(data.getList().getList());
                    page += 1;
                } else {
                    commonOkhttp.showNoData(mContext, page);
                }
                adapter.notifyDataSetChanged();

                // Every callback ends both refresh and load-more, so the indicator stops whatever
                // the outcome. The null check covers a response that arrives after the views are
                // unbound.
                if (srlKhjzOrder != null) {
                    conclu();
                    srlKhjzOrder.finishRefresh();
                    srlKhjzOrder.finishLoadmore();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);

                if (srlKhjzOrder != null) {
                    srlKhjzOrder.finishRefresh();
                    srlKhjzOrder.finishLoadmore();
                }
            }

            @Override
            public void onOther(JsonResult<ReturnOrderBean> data) {
                super.onOther(data);

                if (srlKhjzOrder != null) {
                    srlKhjzOrder.finishRefresh();
                    srlKhjzOrder.finishLoadmore();
                }
            }
        });
        commonOkhttp.Execute();
    }

    @OnClick({R.id.ll_khjz_selectall, R.id.tv_khjz_pay, R.id.tv_thjz_start, R.id.tv_thjz_end, R.id.tv_thjz_reset, R.id.tv_thjz_search})
    public void onClick(View view) {
        // Clicks inside UtilBox.isFastClick's window are ignored.
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_khjz_selectall:
                //全选
                if (isSelectAll) {
                    isSelectAll = false;
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setSelect(false);
                    }
                    adapter.notifyDataSetChanged();
                    ivKhjzSelectall.setImageResource(R.mipmap.check_circle_s_1);
                } else {
                    isSelectAll = true;
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setSelect(true);
                    }
                    adapter.notifyDataSetChanged();
                    ivKhjzSelectall.setImageResource(R.mipmap.check_circle_s);
                }
                conclu();
                break;
            case R.id.tv_khjz_pay:
                //结账
                if (num == 0) {
                    ToastUtils.getInstance(mContext).showMessage("请选择要结账的订单");
                    return;
                }
                // Builds a comma-separated id list: selected ids 5 and 9 give "5,9," which is
                // trimmed to "5,9".
                String idString = "";
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isSelect()) {
                        idString += list.get(i).getId() + ",";
                    }
                }
                if (idString.length() > 0) {
                    idString = idString.substring(0, idString.length() - 1);
                }

                // The dialog gets the ids and the displayed total text. On success the list
                // reloads from page 1, the selection display is reset, and a "RefreshKHGLList"
                // event is posted on the default EventBus for other screens.
                new DialogRefund(mContext, idString, tvKhjzMoney.getText().toString(), "", "", new OnStringClickListener() {
                    @Override
                    public void onStringClick(String result) {
                        //退款成功回调
                        page = 1;
                        getList();

                        isSelectAll = false;
                        ivKhjzSelectall.setImageResource(R.mipmap.check_circle_s_1);
                        tvKhjzSelectcount.setText("已选 (0)");
                        tvKhjzMoney.setText("0");

                        EventBus.getDefault().post(new CommonEvent("RefreshKHGLList"));
                    }
                });
                break;
            case R.id.tv_thjz_start:
                //开始日期
                choiceTime(tvThjzStart);
                break;
            case R.id.tv_thjz_end:
                //结束日期
                choiceTime(tvThjzEnd);
                break;
            case R.id.tv_thjz_reset:
                //重置
                tvThjzStart.setText("");
                tvThjzEnd.setText("");
                page = 1;
                getList();

                isSelectAll = false;
                ivKhjzSelectall.setImageResource(R.mipmap.check_circle_s_1);
                tvKhjzSelectcount.setText("已选 (0)");
                tvKhjzMoney.setText("0");
                break;
            case R.id.tv_thjz_search:
                //搜索
                if (!TextUtils.isEmpty(tvThjzStart.getText().toString()) && !TextUtils.isEmpty(tvThjzEnd.getText().toString())
                        && UtilBox.timeCompare(tvThjzStart.getText().toString(), tvThjzEnd.getText().toString(), "yyyy-MM-dd") == 1) {
                    ToastUtils.getInstance(mContext).showMessage("开始时间要小于等于结束时间");
                    return;
                }

                page = 1;
                getList();

                isSelectAll = false;
                ivKhjzSelectall.setImageResource(R.mipmap.check_circle_s_1);
                tvKhjzSelectcount.setText("已选 (0)");
                tvKhjzMoney.setText("0");
                break;
        }
    }

    /**
     * 选择时间
     */
    private void choiceTime(TextView tv) {
        Calendar selectedDate = Calendar.getInstance();
        try {
            // Prefills the picker from the current yyyy-MM-dd text. The month is reduced by one
            // because Calendar months start at 0, so a month part of 3 becomes index 2. Malformed
            // text is ignored, and the picker then opens on the current time.
            if (!TextUtils.isEmpty(tv.getText().toString())) {
                String[] split = tv.getText().toString().split("-");
                selectedDate.set(Integer.parseInt(split[0]), Integer.parseInt(split[1]) - 1, Integer.parseInt(split[2]));
            }
        } catch (Exception e) {

        }

        // The flags show only the year, month and day wheels. The chosen date is written back to
        // the same text view, which getList then sends.
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {
                tv.setText(UtilBox.dateformat1.format(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(18)
                .setTitleSize(20)
                .setTitleText("请选择")
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleColor(mContext.getResources().getColor(R.color.c_333))
                .setSubmitColor(mContext.getResources().getColor(R.color.colorPrimary))//确定按钮文字颜色
                .setCancelColor(mContext.getResources().getColor(R.color.c_333))//取消按钮文字颜色
                .setTitleBgColor(mContext.getResources().getColor(R.color.white))//标题背景颜色
                .setBgColor(mContext.getResources().getColor(R.color.white))//滚轮背景颜色
                .setDate(selectedDate)

                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .isDialog(false);
        TimePickerView pvTime = timePickerBuilder.build();
        pvTime.show();
    }

    @Override
    public int setBaseView() {
        // Reuses the customer checkout layout; onCreate swaps which date row is visible.
        return R.layout.activity_customer_jz;
    }

    @Override
    public String setTitleText() {
        return "退货结账";
    }

}
