/*
 * Loads one store order from the server by its ID, shows its header fields, and lists its line
 * items in a RecyclerView. The user can edit an item's real price, quantity and amount, deliver
 * the order, or open a print preview. Every successful change calls getData again, which reloads
 * the whole order. onCreate binds the views and must run initData before getData, because
 * getData's callback fills the list and adapter that initData creates. Leaving through the back
 * icon or the back key posts a "refreshMallOrderOne" CommonEvent with the status, total text and
 * list position, so another screen can update that one row.
 */
package com.belvoro.mxj.ui.mall;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.MallOrderDetailsAdapter;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.BaseBean;
import com.belvoro.mxj.bean.CommonEvent;
import com.belvoro.mxj.bean.MallOrderddDetailsBean;
import com.belvoro.mxj.bean.PriceTagsBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.JsonResult;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.printyingmei.YuLanImageActivity;
import com.belvoro.mxj.utils.ScreenManagerUtils;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnItemClickListener;
import com.belvoro.mxj.views.DialogCommonTip;
import com.belvoro.mxj.views.DialogGoodsSpecMallOrder;
import com.belvoro.mxj.views.MyProgressDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class MallOrderDetailsActivity extends BaseActivity {


    @BindView(R.id.tv_number_mall_order_details)
    TextView tvNumber;
    @BindView(R.id.tv_xiadan_time_mall_order_details)
    TextView tvXiadanTime;
    @BindView(R.id.tv_shouhuoren_mall_order_details)
    TextView tvShouhuoren;
    @BindView(R.id.tv_receive_adr_mall_order_details)
    TextView tvReceiveAdr;
    @BindView(R.id.tv_send_time_mall_order_details)
    TextView tvSendTime;
    @BindView(R.id.tv_total_money_mall_order_details)
    TextView tvTotalMoney;
    @BindView(R.id.tv_shouhuo_phone_mall_order_details)
    TextView tvShouHuoPhone;
    @BindView(R.id.rv_mall_order_details)
    RecyclerView rvBdddxq;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    /**
     * The adapter receives this same list instance, so getData changes it in place with clear and
     * addAll instead of replacing it.
     */
    MallOrderDetailsAdapter adapter;
    List<MallOrderddDetailsBean.ListBean> list;
    private MyProgressDialog progressDialog;
    /**
     * Replaced in initData by the "id" extra, which can be null if the caller did not supply it;
     * the value is sent to getById, the print preview and deliver.
     */
    private String id = "";
    @BindView(R.id.tv_status_mall_order_details)
    TextView tvStatus;
    @BindView(R.id.tv_mall_order_details_send)
    TextView tvSend;

    /**
     * Read from the "position" extra (default 0) and returned unchanged as X in the closing event.
     */
    private int lastPosition = 0;
    /**
     * Stays "" until the first successful load, so leaving before data arrives posts an empty
     * status.
     */
    private String orderStatus = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        getIvBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The event carries the latest loaded status and the displayed total; if no load
                // has finished, B is whatever text the layout started with.
                CommonEvent event = new CommonEvent("refreshMallOrderOne");
                event.setA(orderStatus);
                event.setB(tvTotalMoney.getText().toString());
                event.setX(lastPosition);
                EventBus.getDefault().post(event);
                finishActivity();
            }
        });

        initData();
        getData();

    }

    /**
     * Sends the order ID to getById; the success callback fills every header field and replaces
     * the item list from the response.
     */
    private void getData() {

        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/companypc/finStoreOrder/getById");
        okhttp.putParams("id", id);
        okhttp.putCallback(new MyGenericsCallback<MallOrderddDetailsBean>(this, true) {
            @Override
            public void onSuccess(MallOrderddDetailsBean data) {

                // The refresh indicator is stopped on success, on error and on the other-result
                // path, so a pull-to-refresh never keeps spinning.
                if (srl != null) {
                    srl.finishRefresh();
                    srl.finishLoadmore();
                }
                orderStatus = data.getFinStoreOrder().getOrderStatus();
                // Codes "0" to "3" each set a status label; only "0" shows the send button. Any
                // other value leaves the previous label and button visibility unchanged. For
                // example, after a delivery that returns "1", the button is hidden.
                if ("0".equals(orderStatus)) {
                    tvStatus.setText("待发货");
                    tvSend.setVisibility(View.VISIBLE);
                } else if ("1".equals(orderStatus)) {
                    tvStatus.setText("待签收");
                    tvSend.setVisibility(View.GONE);

                } else if ("2".equals(orderStatus)) {
                    tvStatus.setText("已完成");
                    tvSend.setVisibility(View.GONE);

                } else if ("3".equals(orderStatus)) {
                    tvStatus.setText("已取消");
                    tvSend.setVisibility(View.GONE);

                }

                tvNumber.setText("订单号：" + data.getFinStoreOrder().getOrderNumber());
                tvXiadanTime.setText(data.getFinStoreOrder().getCreateTime());
                tvShouhuoren.setText(data.getFinStoreOrder().getMemberName());
                tvReceiveAdr.setText(data.getFinStoreOrder().getAddress());
                tvSendTime.setText(data.getFinStoreOrder().getDeliverDate());
                tvTotalMoney.setText(data.getFinStoreOrder().getOrderTotalMoney());
                tvShouHuoPhone.setText(data.getFinStoreOrder().getMemberPhone());
                // The list is changed in place, which keeps the adapter's reference valid.
                list.clear();
                list.addAll(data.getList());
                // The status is given to the adapter before notifyDataSetChanged, so the rows are
                // redrawn with the new status.
                adapter.setOrderStatus(orderStatus);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (srl != null) {
                    srl.finishRefresh();
                    srl.finishLoadmore();
                }
            }

            @Override
            public void onOther(JsonResult<MallOrderddDetailsBean> data) {
                super.onOther(data);
                if (srl != null) {
                    srl.finishRefresh();
                    srl.finishLoadmore();
                }
            }
        });
        // Nothing is sent until this call, after the URL, parameters and callback have been set.
        okhttp.Execute();
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_mall_order_details;
    }

    @Override
    public String setTitleText() {
        return "详情";
    }

    /**
     * Reads the intent extras and builds the adapter and refresh handler; both must exist before
     * getData's callback runs.
     */
    private void initData() {
        progressDialog = new MyProgressDialog(this);

        id = getIntent().getStringExtra("id");
        lastPosition = getIntent().getIntExtra("position", 0);

        list = new ArrayList<>();
        adapter = new MallOrderDetailsAdapter(mContext, list);
        // Only the edit view of a row is handled. It opens a dialog prefilled from that row's
        // fields, and the dialog's confirm returns the new real price, quantity and amount
        // together with the same row position.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                switch (v.getId()) {
                    case R.id.item_tv_mall_order_details_edit:
                        // This empty local list hides the field, which is why the row data below
                        // is read through MallOrderDetailsActivity.this.list.
                        ArrayList<PriceTagsBean> list = new ArrayList<>();
                        new DialogGoodsSpecMallOrder(mContext, list, MallOrderDetailsActivity.this.list.get(position).getPackagedType(), MallOrderDetailsActivity.this.list.get(position).getUnit(),
                                MallOrderDetailsActivity.this.list.get(position).getBaseunitName(), MallOrderDetailsActivity.this.list.get(position).getMaterialspecs(),
                                MallOrderDetailsActivity.this.list.get(position).getPlacePrice(), MallOrderDetailsActivity.this.list.get(position).getRealPrice(),
                                MallOrderDetailsActivity.this.list.get(position).getRealQty(), MallOrderDetailsActivity.this.list.get(position).getPlaceAmount(),
                                MallOrderDetailsActivity.this.list.get(position).getRealAmount(), MallOrderDetailsActivity.this.list.get(position).getImage(),
                                MallOrderDetailsActivity.this.list.get(position).getProductName(), MallOrderDetailsActivity.this.list.get(position).getId(), MallOrderDetailsActivity.this.list.get(position).getProductId(),

                                new DialogGoodsSpecMallOrder.OnStringClickListener5() {
                                    @Override
                                    public void onStringClick(String realPrice, String realQty, String realAmount) {
                                        addReportDetails(realPrice, realQty, realAmount, position);
                                    }
                                });
                        break;

                }
            }
        });

        rvBdddxq.setLayoutManager(new LinearLayoutManager(mContext));
        rvBdddxq.setAdapter(adapter);

        // Loading more is turned off; a pull refresh reloads the whole order through getData.
        srl.setEnableLoadmore(false);
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData();
            }
        });

    }

    /**
     * Posts the row's ID, the new real values, and the row's packaged type and specs read from
     * list at position. If a reload changes the list between opening the dialog and confirming,
     * position indexes the reloaded list.
     */
    private void addReportDetails(String realPrice, String realQty, String realAmount, int position) {

        progressDialog.show();

        // A raw HashMap is passed straight to params; every value put here is a String or the
        // return value of a row getter.
        HashMap map = new HashMap<>();
        map.put("id", list.get(position).getId());
        map.put("realPrice", realPrice);

        map.put("realQty", realQty);
        map.put("realAmount", realAmount);
        map.put("packagedType", list.get(position).getPackagedType());
        map.put("materialspecs", list.get(position).getMaterialspecs());

        UtilBox.Log("添加清单" + map);
        OkHttpUtils.post().url(MyUrl.baseUrl + "/companypc/finStoreOrder/updateFinStoreOrderDetails").params(map).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                // Cancelled calls show no error toast, but the progress dialog is closed either
                // way.
                if (!call.isCanceled()) {
                    UtilBox.TER(mContext);
                }
                progressDialog.dismiss();
            }

            @Override
            public void onResponse(String s, int i) {
                UtilBox.Log("添加清单" + s);
                progressDialog.dismiss();
                // Response code 0 counts as success and triggers a full reload, so totals and
                // statuses come from the server; any other code shows the server's msg.
                BaseBean baseBean = new Gson().fromJson(s, BaseBean.class);
                if (baseBean.getCode() == 0) {
                    getData();
                } else {
                    ToastUtils.getInstance(mContext).showMessage(baseBean.getMsg());
                }
            }
        });

    }


    @OnClick({R.id.tv_mall_order_details_print, R.id.tv_mall_order_details_send})
    public void OnClick(View v) {
        // isFastClick returning true drops the tap, which stops repeated taps from opening several
        // screens or dialogs.
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_mall_order_details_print:
                // The preview screen receives this order's ID and the type "MallOrder".
                startActivity(new Intent(mContext, YuLanImageActivity.class).putExtra("id", id).putExtra("type", "MallOrder"));
                break;

            case R.id.tv_mall_order_details_send:
                // send runs only from the dialog's confirm callback, so delivery always needs
                // explicit confirmation.
                new DialogCommonTip(mContext, "确定", "确定要发货吗?", new DialogCommonTip.OnDialogClickListener() {
                    @Override
                    public void onDialogClick() {
                        send();
                    }
                });
                break;
        }
    }

    /**
     * Posts only the order ID to deliver; on code 0 it shows a toast and reloads, and the reload
     * then decides the new status and whether the send button stays visible.
     */
    private void send() {

        progressDialog.show();

        HashMap map = new HashMap<>();
        map.put("id", id);

        OkHttpUtils.post().url(MyUrl.baseUrl + "/companypc/finStoreOrder/deliver").params(map).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                if (!call.isCanceled()) {
                    UtilBox.TER(mContext);
                }
                progressDialog.dismiss();
            }

            @Override
            public void onResponse(String s, int i) {
                progressDialog.dismiss();
                BaseBean baseBean = new Gson().fromJson(s, BaseBean.class);
                if (baseBean.getCode() == 0) {
                    ToastUtils.getInstance(mContext).showMessage("发货成功");
                    getData();
                } else {
                    ToastUtils.getInstance(mContext).showMessage(baseBean.getMsg());
                }
            }
        });

    }

    /**
     * The back key posts the same event as the back icon, but removes the activity through
     * ScreenManagerUtils instead of finishActivity. It returns true so the default back handling
     * does not also run. Other keys, and back key events that are not ACTION_DOWN, go to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            CommonEvent event1 = new CommonEvent("refreshMallOrderOne");
            event1.setA(orderStatus);
            event1.setB(tvTotalMoney.getText().toString());
            event1.setX(lastPosition);
            EventBus.getDefault().post(event1);
            ScreenManagerUtils.getInstance().removeActivity(this);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
