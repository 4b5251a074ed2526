/*
 * Shows the cart for one payment record as two switchable lists, goods entries and mortgage
 * entries, loaded from the purchase payment-detail endpoint using the paymentId passed in the
 * intent. Each list row can be deleted or edited through a dialog. Every successful add, edit or
 * delete posts a "RefreshSY" event and reloads the whole cart, so the lists, total and count badge
 * are always rebuilt from the server response. The screen also listens on EventBus, closing on a
 * "refreshCar" event and reloading on an "UpdateOrderGoods" string. Checkout opens PaymentActivity
 * with the same paymentId.
 */
package com.belvoro.mxj.ui.sy;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.CarGoodsAdapter;
import com.belvoro.mxj.adapter.CarOverAdapter;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.CommonEvent;
import com.belvoro.mxj.bean.PaymentDetailBean;
import com.belvoro.mxj.bean.PriceTagsBean;
import com.belvoro.mxj.bean.YwInfoBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnStringClickListener;
import com.belvoro.mxj.utils.click.OnStringClickListener4;
import com.belvoro.mxj.views.DialogAddGoodsSpec;
import com.belvoro.mxj.views.DialogAddOver;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeoutException;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 购物车
 */
public class ShopCarActivity extends BaseActivity {

    @BindView(R.id.tv_shopcar_goods)
    TextView tvShopcarGoods;
    @BindView(R.id.line_shopcar_goods)
    View lineShopcarGoods;
    @BindView(R.id.tv_shopcar_over)
    TextView tvShopcarOver;
    @BindView(R.id.line_shopcar_over)
    View lineShopcarOver;
    @BindView(R.id.tv_shopcar_totalmoney)
    TextView tvShopcarTotalmoney;
    @BindView(R.id.tv_shopcar_count)
    TextView tvShopcarCount;
    @BindView(R.id.rv_shopcar)
    RecyclerView rvShopcar;
    @BindView(R.id.srl_shopcar)
    SmartRefreshLayout srlShopcar;

    private CarGoodsAdapter carGoodsAdapter;//货物列表
    private CarOverAdapter carOverAdapter;//抵押列表

    /**
     * Both lists are handed to the adapters in setAdapter and refilled in place by
     * getShopCarDetails, so they must never be reassigned or the adapters would keep showing the
     * old lists.
     */
    private List<PaymentDetailBean.DataBean.FinpaymententrylistBean> ordergoodsList = new ArrayList<>();
    private List<PaymentDetailBean.DataBean.StkmortgagedetailedlistBean> listOver = new ArrayList<>();

    private String paymentId = "";//主键ID
    private int index = 0;  // 0货物 1抵押
    /**
     * Set to "0" when the detail response has no customer and to the customer id otherwise; it
     * stays "" until the first successful load.
     */
    private String customerId = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before setAdapter touches the RecyclerView and refresh layout.
        ButterKnife.bind(this);

        // Registration here is paired with the unregister in onDestroy, so events are only handled
        // while the screen exists.
        EventBus.getDefault().register(this);
        setIvBackVisiable(View.GONE);
        setIvRight(R.mipmap.nav_close);

        paymentId = getIntent().getStringExtra("paymentId");

        // Adapters must exist before the first load, because its response handler calls
        // notifyDataSetChanged on both of them.
        setAdapter();
        getShopCarDetails();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(CommonEvent callBack) {
        // A "refreshCar" event from elsewhere closes this cart instead of refreshing it.
        if ("refreshCar".equals(callBack.getTag())) {
            finishActivity();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Update(String event) {
        // Only this exact string triggers a reload; other String events are ignored.
        if (event.equals("UpdateOrderGoods")) {
            getShopCarDetails();
        }
    }

    @Override
    public String setTitleText() {
        return "购物车";
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_shopcar;
    }

    @Override
    public void moreImgListener() {
        // The right-hand icon was set to the close image in onCreate, so tapping it finishes the
        // screen.
        super.moreImgListener();
        finishActivity();
    }

    @OnClick({R.id.ll_shopcar_goods, R.id.ll_shopcar_over, R.id.tv_shopcar_jiesuan})
    public void onViewClicked(View view) {
        // Rapid repeat taps are dropped, which also keeps checkout from starting PaymentActivity
        // twice.
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_shopcar_goods:
                // Storing the tab in index lets getShopCarDetails reattach the same adapter after
                // every reload.
                index = 0;
                tvShopcarGoods.setTextColor(getResources().getColor(R.color.c_333));
                tvShopcarGoods.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                lineShopcarGoods.setVisibility(View.VISIBLE);
                tvShopcarOver.setTextColor(getResources().getColor(R.color.c_666));
                tvShopcarOver.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                lineShopcarOver.setVisibility(View.INVISIBLE);
                rvShopcar.setAdapter(carGoodsAdapter);
                break;
            case R.id.ll_shopcar_over:
                index = 1;
                tvShopcarGoods.setTextColor(getResources().getColor(R.color.c_666));
                tvShopcarGoods.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                lineShopcarGoods.setVisibility(View.INVISIBLE);
                tvShopcarOver.setTextColor(getResources().getColor(R.color.c_333));
                tvShopcarOver.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                lineShopcarOver.setVisibility(View.VISIBLE);
                rvShopcar.setAdapter(carOverAdapter);
                break;
            case R.id.tv_shopcar_jiesuan:
                // The total text is the formatted sum written by initMoney, so a zero total blocks
                // checkout with a prompt to pick goods and mortgages first.
                if (Double.parseDouble(tvShopcarTotalmoney.getText().toString()) == 0) {
                    ToastUtils.getInstance(mContext).showMessage("请先选择商品和押物");
                    return;
                }
                // isLinshiKH is true only when the last load found no customer and set customerId
                // to "0".
                startActivity(new Intent(mContext, PaymentActivity.class)
                        .putExtra("id", paymentId).putExtra("from", "sy")
                        .putExtra("isLinshiKH", customerId.equals("0")));
                break;
        }
    }


    /*
    查询清单
     */
    private void getShopCarDetails() {

        // Reattaching the adapter for the current tab keeps the visible list in step with index
        // before the new data arrives.
        if (index == 0) {
            rvShopcar.setAdapter(carGoodsAdapter);
        } else {
            rvShopcar.setAdapter(carOverAdapter);
        }

        //入参：
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        map.put("companyId", SharedPreferenceUtil.getStringData("companyId"));
        map.put("paymentId", paymentId);

        UtilBox.Log("Logs入参==" + map);

        // The request is sent as a POST with form parameters, and both callbacks run after the
        // method has already returned.
        OkHttpUtils
                .post()
                .url(MyUrl.baseUrl + "/api/purchase/paymentdetail?")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        String toastStr = "";
                        // Timeouts get their own message and every other failure gets the generic
                        // network one; the 404 and 500 checks below then override it by matching
                        // the exception text, and the 500 check wins when both codes appear.
                        if (e instanceof TimeoutException || e instanceof SocketTimeoutException) {
                            toastStr = "连接超时";
                        } else {
                            toastStr = "连接失败，请检查网络";
                        }
                        if (e.toString().contains("404")) {
                            toastStr = "404:接口找不到";
                        }
                        if (e.toString().contains("500")) {
                            toastStr = "500:接口错误";
                        }
                        Toast.makeText(mContext, toastStr, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("Logs清单==" + response);
                        PaymentDetailBean bean = new Gson().fromJson(response, PaymentDetailBean.class);
                        // Code 0 means success; any other code shows the server's msg and leaves
                        // the current lists and total untouched.
                        if (bean.getCode() == 0) {
                            if (bean.getData().getCustomer() != null) {
                                customerId = bean.getData().getCustomer().getId();// 客户id
                            } else {
                                customerId = "0";
                            }
                            // Clearing and refilling the same list objects keeps the adapters
                            // pointing at the data they were built with.
                            ordergoodsList.clear();
                            ordergoodsList.addAll(bean.getData().getFinpaymententrylist());//货物列表
                            carGoodsAdapter.notifyDataSetChanged();

                            listOver.clear();
                            listOver.addAll(bean.getData().getStkmortgagedetailedlist());//抵押列表
                            carOverAdapter.notifyDataSetChanged();

                            // Run after both lists are refilled, since the total and badge are
                            // computed from them.
                            initMoney();
                        } else {
                            ToastUtils.getInstance(mContext).showMessage(bean.getMsg());
                        }
                    }
                });
    }

    /*
    计算总价
     */
    private void initMoney() {
        // Goods rows add their settleAmt as is, while mortgage rows add money times qty with empty
        // strings treated as "0". For example, goods of "12.5" and "7.5" plus one mortgage of
        // money "3" and qty "2" give 20 + 6 = 26.
        double cargoTotal = 0;//货物
        for (int i = 0; i < ordergoodsList.size(); i++) {
            cargoTotal += Double.parseDouble(ordergoodsList.get(i).getSettleAmt());
        }

        double overTotal = 0;//抵押
        for (int i = 0; i < listOver.size(); i++) {
            String money = listOver.get(i).getMoney();
            String qty = listOver.get(i).getQty();
            if (TextUtils.isEmpty(money))
                money = "0";
            if (TextUtils.isEmpty(qty))
                qty = "0";
            overTotal += Double.parseDouble(money) * Double.parseDouble(qty);
        }

        tvShopcarTotalmoney.setText(UtilBox.ddf(2, cargoTotal + overTotal));
        // The badge counts rows across both lists, so 2 goods and 1 mortgage show 3; with no rows
        // at all it is hidden.
        if (ordergoodsList.size() + listOver.size() > 0) {
            tvShopcarCount.setVisibility(View.VISIBLE);
            tvShopcarCount.setText("" + (ordergoodsList.size() + listOver.size()));
        } else {
            tvShopcarCount.setVisibility(View.GONE);
        }
    }

    /*
    展示列表
     */
    private void setAdapter() {

        // Pull-to-refresh and load-more are both off; reloads come only from edits, deletes and
        // the "UpdateOrderGoods" event.
        srlShopcar.setEnableLoadmore(false);
        srlShopcar.setEnableRefresh(false);

        carGoodsAdapter = new CarGoodsAdapter(R.layout.item_shopcar, ordergoodsList);
        // Only the delete view inside a row is registered, so the child click listener below
        // always means delete.
        carGoodsAdapter.addChildClickViewIds(R.id.tv_item_car_delete);
        rvShopcar.setAdapter(carGoodsAdapter);
        carGoodsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                delpaymententry(ordergoodsList.get(position).getId());//删除货物
            }
        });
        carGoodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                //重新配置规格

                List<PriceTagsBean> list = new ArrayList<>();

                // Each of param1 to param4 becomes a price tag labelled "1" to "4" unless it is
                // empty or parses to zero; with param1 "2" and param2 "0" only tag "1" is passed
                // to the dialog.
                if (!TextUtils.isEmpty(ordergoodsList.get(position).getParam1()) && Double.parseDouble(ordergoodsList.get(position).getParam1()) != 0)
                    list.add(new PriceTagsBean("1", ordergoodsList.get(position).getParam1()));
                if (!TextUtils.isEmpty(ordergoodsList.get(position).getParam2()) && Double.parseDouble(ordergoodsList.get(position).getParam2()) != 0)
                    list.add(new PriceTagsBean("2", ordergoodsList.get(position).getParam2()));
                if (!TextUtils.isEmpty(ordergoodsList.get(position).getParam3()) && Double.parseDouble(ordergoodsList.get(position).getParam3()) != 0)
                    list.add(new PriceTagsBean("3", ordergoodsList.get(position).getParam3()));
                if (!TextUtils.isEmpty(ordergoodsList.get(position).getParam4()) && Double.parseDouble(ordergoodsList.get(position).getParam4()) != 0)
                    list.add(new PriceTagsBean("4", ordergoodsList.get(position).getParam4()));


                YwInfoBean bean = new YwInfoBean();
                // The first mortgage row whose sourceId equals this goods row's mid supplies the
                // mortgage id, name and price shown in the dialog; if none matches, the bean stays
                // unset.
                for (int i = 0; i < listOver.size(); i++) {
                    if (ordergoodsList.get(position).getMid().equals(listOver.get(i).getSourceId())) {
                        bean.setBusMaterialMortgageId(listOver.get(i).getMortgageId());
                        bean.setBusMaterialMortgageName(listOver.get(i).getMortgageName());
                        bean.setBusMaterialMortgagePrice(listOver.get(i).getMoney());
                        bean.setBusMaterialMortgageWeight("");
                        break;
                    }
                }


                new DialogAddGoodsSpec(mContext, ordergoodsList.get(position).getMaterialname(),
                        ordergoodsList.get(position).getMaterialId(), list,
                        "SY", ordergoodsList.get(position).getPackagedType(),
                        ordergoodsList.get(position).getUnit(),
                        ordergoodsList.get(position).getBaseunitName(), ordergoodsList.get(position).getMaterialspecs(),
                        ordergoodsList.get(position).getSettlePrice(), ordergoodsList.get(position).getQty(), ordergoodsList.get(position).getRealQty(), bean, new OnStringClickListener4() {
                    @Override
                    public void onStringClick(String result1, String result2, String result3, String result4) {
                        // The four dialog results are sent as factor, nums, price and realqty for
                        // the existing entry, and the last argument is always "" so
                        // busMaterialMortgageId goes out empty.
                        addOrEditPaymententry(ordergoodsList.get(position).getId(), ordergoodsList.get(position).getBatchEntryId(), result1, result2, result3, result4, "");
                    }
                });
            }
        });


        // Uses the same row layout and delete view id as the goods list, so both tabs share one
        // delete gesture.
        carOverAdapter = new CarOverAdapter(R.layout.item_shopcar, listOver);
        carOverAdapter.addChildClickViewIds(R.id.tv_item_car_delete);
        carOverAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                delmortgage(listOver.get(position).getId());
            }
        });
        carOverAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The dialog starts from the row's current qty; the returned value is sent as the
                // new nums while the row's money is sent unchanged as price.
                new DialogAddOver(mContext, listOver.get(position).getQty(), new OnStringClickListener() {
                    @Override
                    public void onStringClick(String result) {
                        editpaymentmortgage(listOver.get(position).getId(),
                                listOver.get(position).getMortgageId(),
                                result,
                                listOver.get(position).getMoney());
                    }
                });
            }
        });
    }

    /*
    添加或编辑货物
     */
    private void addOrEditPaymententry(String paymententryId, String batchEntryId, String factor, String nums, String price, String realqty, String ywid) {
        // Sends companyId and paymentId with the entry and batch ids; the success handler follows
        // the same pattern as the other three write requests.
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/purchase/addpaymententry");
        okhttp.putParams("companyId", SharedPreferenceUtil.getStringData("companyId"));
        okhttp.putParams("paymentId", paymentId);
        okhttp.putParams("paymententryId", paymententryId);
        okhttp.putParams("batchEntryId", batchEntryId);
        okhttp.putParams("factor", factor);
        okhttp.putParams("nums", nums);
        okhttp.putParams("price", price);
        okhttp.putParams("realqty", realqty);
        okhttp.putParams("busMaterialMortgageId", TextUtils.isEmpty(ywid) ? "" : ywid);
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccessMessage(int id, String message) {
                super.onSuccessMessage(id, message);
                // Other screens are told through "RefreshSY" before this one reloads its own cart,
                // which also recomputes the total and badge.
                EventBus.getDefault().post(new CommonEvent("RefreshSY"));
                ToastUtils.getInstance(mContext).showMessage(message);
                getShopCarDetails();
            }
        });
        okhttp.Execute();
    }

    /*
    添加或编辑抵押
     */
    private void editpaymentmortgage(String mortgagedetailedId, String mortgageId, String nums, String price) {
        CommonOkhttp okhttp = new CommonOkhttp();
        // Despite the method name, this posts to the add-mortgage endpoint with the existing
        // mortgagedetailedId, the mortgage type id and the new quantity.
        okhttp.putUrl(MyUrl.baseUrl + "/api/purchase/addpaymentmortgage");
        okhttp.putParams("companyId", SharedPreferenceUtil.getStringData("companyId"));
        okhttp.putParams("paymentId", paymentId);
        okhttp.putParams("mortgagedetailedId", mortgagedetailedId);
        okhttp.putParams("mortgageId", mortgageId);
        okhttp.putParams("nums", nums);
        okhttp.putParams("price", price);
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccessMessage(int id, String message) {
                super.onSuccessMessage(id, message);
                EventBus.getDefault().post(new CommonEvent("RefreshSY"));
                ToastUtils.getInstance(mContext).showMessage(message);
                getShopCarDetails();
            }
        });
        okhttp.Execute();
    }


    /*
    删货物
     */
    private void delpaymententry(String paymententryId) {
        CommonOkhttp okhttp = new CommonOkhttp();
        // A goods row is identified by its paymententryId alone; paymentId is not sent.
        okhttp.putUrl(MyUrl.baseUrl + "/api/purchase/delpaymententry");
        okhttp.putParams("companyId", SharedPreferenceUtil.getStringData("companyId"));
        okhttp.putParams("paymententryId", paymententryId);
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccessMessage(int id, String message) {
                super.onSuccessMessage(id, message);
                EventBus.getDefault().post(new CommonEvent("RefreshSY"));
                ToastUtils.getInstance(mContext).showMessage(message);
                getShopCarDetails();
            }
        });
        okhttp.Execute();
    }

    /*
    删抵押
     */
    private void delmortgage(String Id) {
        CommonOkhttp okhttp = new CommonOkhttp();
        // The mortgage row is sent under the key "Id" with its detail id taken from the clicked
        // row.
        okhttp.putUrl(MyUrl.baseUrl + "/api/purchase/delmortgage");
        okhttp.putParams("companyId", SharedPreferenceUtil.getStringData("companyId"));
        okhttp.putParams("Id", Id);
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccessMessage(int id, String message) {
                super.onSuccessMessage(id, message);
                EventBus.getDefault().post(new CommonEvent("RefreshSY"));
                ToastUtils.getInstance(mContext).showMessage(message);
                getShopCarDetails();
            }
        });
        okhttp.Execute();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops EventBus from calling this screen after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
