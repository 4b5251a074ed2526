/*
 * Runs the cashier screen. The user picks a batch, or the leading "全部" entry for all batches, and
 * browses or searches its goods. Goods and over/owed items go onto an open list tied to a
 * customer, and the user moves on to the cart or payment screens. Batches, goods and over items
 * load from the server into field lists that the adapters share, so every response refills them in
 * place and then notifies the adapter. paymentId and customerid describe the open list;
 * getShopCarDetails reloads both and the totals, and each add, customer choice or matching event
 * ends by calling it.
 */
package com.belvoro.mxj.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.ALLBatchGoodsAdapter;
import com.belvoro.mxj.adapter.BatchListAdapter;
import com.belvoro.mxj.adapter.OverListAdapter;
import com.belvoro.mxj.adapter.SYGoodsAdapter;
import com.belvoro.mxj.base.BaseFragment;
import com.belvoro.mxj.bean.ALLBatchGoodsBean;
import com.belvoro.mxj.bean.BaseBean;
import com.belvoro.mxj.bean.BatchGoodsListBean;
import com.belvoro.mxj.bean.BatchListBean;
import com.belvoro.mxj.bean.CommonEvent;
import com.belvoro.mxj.bean.CustomerListBean;
import com.belvoro.mxj.bean.LastPaymentEntry;
import com.belvoro.mxj.bean.OverListBean;
import com.belvoro.mxj.bean.PaymentDetailBean;
import com.belvoro.mxj.bean.PriceTagsBean;
import com.belvoro.mxj.bean.YwInfoBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.JsonResult;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.http.NetBean;
import com.belvoro.mxj.iflytek.SpeechUtils;
import com.belvoro.mxj.ui.sy.CustomerListActivity;
import com.belvoro.mxj.ui.sy.PaymentActivity;
import com.belvoro.mxj.ui.sy.ShopCarActivity;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.StaticDataUtils;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnDialogClickListener;
import com.belvoro.mxj.utils.click.OnItemClickListener2;
import com.belvoro.mxj.utils.click.OnStringClickListener;
import com.belvoro.mxj.utils.click.OnStringClickListener4;
import com.belvoro.mxj.views.DialogAddGoodsSpec;
import com.belvoro.mxj.views.DialogAddOver;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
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

// 收银
public class SYFragment extends BaseFragment {


    @BindView(R.id.et_sy_seatch)
    EditText etSySeatch;
    @BindView(R.id.rv_sy_pc)
    RecyclerView rvSyPc;
    @BindView(R.id.srl_sy_pc)
    SmartRefreshLayout srlSyPc;
    @BindView(R.id.srl_sy_goods)
    SmartRefreshLayout srlSyGoods;
    @BindView(R.id.tv_sy_totalmoney)
    TextView tvSyTotalmoney;
    @BindView(R.id.tv_sy_count)
    TextView tvSyCount;
    @BindView(R.id.rv_sy_goods)
    RecyclerView rvSyGoods;
    @BindView(R.id.tv_sy_goods)
    TextView tvSyGoods;
    @BindView(R.id.line_sy_goods)
    View lineSyGoods;
    @BindView(R.id.tv_sy_over)
    TextView tvSyOver;
    @BindView(R.id.line_sy_over)
    View lineSyOver;
    @BindView(R.id.rl_sy_shopcar)
    RelativeLayout rlSyShopcar;
    @BindView(R.id.tv_sy_addcustomer)
    TextView tvSyAddcustomer;
    @BindView(R.id.rv_sy_over)
    RecyclerView rvSyOver;
    @BindView(R.id.ll_sy_gooods)
    LinearLayout llSyGooods;
    @BindView(R.id.srl_sy_over)
    SmartRefreshLayout srlSyOver;

    /**
     * Next page of the batch list to request. It starts at 1 and rises by one only after a page
     * comes back non-empty, so load-more asks for the page after the last one that had data. Every
     * path that resets it to 1 also rebuilds the list from the top.
     */
    private int pcpage = 1;
    /**
     * Batch adapter over batchList. Index 0 of batchList is always the "全部" placeholder that
     * getBatchList inserts, which is why a click at position 0 switches to the all-batches goods
     * view.
     */
    private BatchListAdapter batchListAdapter;
    /**
     * The same list instance is handed to batchListAdapter, so it must be cleared and refilled,
     * never reassigned, or the adapter would keep showing the old list.
     */
    private List<BatchListBean.ListBean> batchList = new ArrayList<>();

    /**
     * Id of the selected batch. Every refresh path treats an empty value as the all-batches view
     * (getAllPCGoods, no paging) and a non-empty one as a single batch (getGoodsList, paged). The
     * placeholder at index 0 gets no id in this code.
     */
    private String fkId = "";
    private ALLBatchGoodsAdapter allBatchGoodsAdapter;// 全部的批次商品
    private SYGoodsAdapter syGoodsAdapter;// 收银商品
    private OverListAdapter overListAdapter;// 超欠列表
    /**
     * Next page of the single-batch goods list. getGoodsList moves it to the requested page plus
     * one only when that page had items.
     */
    private int goodspage = 1;
    /**
     * Backs syGoodsAdapter. Item clicks index into it directly, so it must stay in step with what
     * the adapter shows.
     */
    private List<BatchGoodsListBean.ListBean> pcgoodsList = new ArrayList<>();
    /**
     * Backs allBatchGoodsAdapter. Each entry is a batch group holding its own entry list, and
     * clicks come back as a group and child index into it.
     */
    private List<ALLBatchGoodsBean.FinBatchManageListBean> allpcgoodsList = new ArrayList<>();
    /**
     * Backs overListAdapter and is refilled whole by getOverList.
     */
    private List<OverListBean> overList = new ArrayList<>();
    /**
     * Empty means no open list. Every action that changes the list (adding goods or over items,
     * opening the cart, checkout) is refused with "请先添加客户" while it is empty.
     */
    private String paymentId = "";// 清单的ID
    /**
     * "0" marks a temporary customer. Clicks then skip the last-price lookup, and PaymentActivity
     * receives isLinshiKH as true.
     */
    private String customerid = "";// 用户ID

    /**
     * Filled only from the paymentdetail response and read by initMoney and the checkout check.
     */
    private List<PaymentDetailBean.DataBean.FinpaymententrylistBean> ordergoodsList = new ArrayList<>();// 收银清单
    /**
     * Over/owed lines on the open list, each priced by money times qty in initMoney.
     */
    private List<PaymentDetailBean.DataBean.StkmortgagedetailedlistBean> listOver = new ArrayList<>();// 超欠列表


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound before the adapters and listeners are set up, because setAdapter and
        // setListener use the bound fields directly.
        View view = inflater.inflate(R.layout.fragment_sy, container, false);
        ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroy; both @Subscribe methods below run on the main
        // thread.
        EventBus.getDefault().register(this);
        setAdapter();
        setListener();

        // Loads the batch list and the open list at once. The first batch page also triggers the
        // goods load for the current fkId.
        getBatchList();
        getShopCarDetails();
        return view;
    }

    // 接收EventBus来的值
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(CommonEvent callBack) {
        // "RefreshSY" reloads the current list as it is. "refreshCar" first drops paymentId, so
        // the next request carries an empty paymentId and the response decides whether a list
        // exists.
        if ("RefreshSY".equals(callBack.getTag())) {
            getShopCarDetails();
        } else if ("refreshCar".equals(callBack.getTag())) {
            paymentId = "";
            getShopCarDetails();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Update(String msg) {
        // A plain String event. "UpdatePcGoods" reloads goods for whichever view is selected, from
        // page 1 when a single batch is selected. "UpdateOrderGoods" reloads the open list.
        if(msg.equals("UpdatePcGoods")){
            if (TextUtils.isEmpty(fkId)) {
                getAllPCGoods();
            }else{
                goodspage = 1;
                getGoodsList(fkId);
            }
        }else if(msg.equals("UpdateOrderGoods")){
            getShopCarDetails();
        }
    }


    // 清单信息
    private void getShopCarDetails() {
        // Identifies the user, the company and the current list, which may be empty, for the
        // paymentdetail call.
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        map.put("companyId", SharedPreferenceUtil.getStringData("companyId"));
        map.put("paymentId", paymentId);
        UtilBox.Log("Logs入参==" + map);
        PostFormBuilder builder = OkHttpUtils.post().url(MyUrl.baseUrl + "/api/purchase/paymentdetail?");
        builder.params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Picks a message from the exception: a timeout gives the timeout text, and
                // anything else the network text. If the exception text contains "404" or "500",
                // the later lines override that choice, and "500" wins if both appear.
                String str = e instanceof TimeoutException || e instanceof SocketTimeoutException ? "连接超时" : "连接失败，请检查网络";
                str = e.toString().contains("404") ? "404:接口找不到" : str;
                str = e.toString().contains("500") ? "500:接口错误" : str;
                Toast.makeText(getActivity(), str, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("Logs清单==" + response);
                // The response is parsed once as BaseBean only to read the code, and again below
                // as PaymentDetailBean once the code is 0.
                BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                if (baseBean.getCode() == 0) {
                    PaymentDetailBean paymentDetailBean = new Gson().fromJson(response, PaymentDetailBean.class);
                    // A null data object means the server has no open list, so all list state is
                    // reset and the customer button goes back to "添加客户".
                    if (paymentDetailBean.getData() == null) {// 无清单
                        paymentId = "";
                        customerid = "";
                        tvSyAddcustomer.setText("添加客户");
                        ordergoodsList.clear();
                        listOver.clear();
                    } else {// 有清单
                        // Adopts the server's list id, so later adds target this list even if
                        // paymentId was empty before the call.
                        paymentId = paymentDetailBean.getData().getPayment().getId();
                        PaymentDetailBean.DataBean.CustomerBean customer = paymentDetailBean.getData().getCustomer();
                        // A list without a customer is shown as "临时客户" and recorded with the "0"
                        // sentinel.
                        if(customer==null){
                            customerid = "0";
                            tvSyAddcustomer.setText("临时客户");
                        }else{
                            customerid = customer.getId();
                            tvSyAddcustomer.setText(customer.getName());
                        }
                        // Both lists are cleared before refilling, so a repeated response replaces
                        // the lines rather than doubling them.
                        ordergoodsList.clear();
                        ordergoodsList.addAll(paymentDetailBean.getData().getFinpaymententrylist());
                        listOver.clear();
                        listOver.addAll(paymentDetailBean.getData().getStkmortgagedetailedlist());
                    }
                    // Totals are recomputed on every successful response, including the no-list
                    // case, where both lists are empty and the total becomes 0.
                    initMoney();
                } else {
                    ToastUtils.getInstance(getActivity()).showMessage(baseBean.getMsg());
                }
            }
        });
    }

    // 计算总金额，数量
    private void initMoney() {
        //得到总钱数；
        double allmoney = 0;
        // Goods lines use the server's settled amount as is. Over lines are priced here as money ×
        // qty, with an empty value read as "0". Example: goods settled at "12.5" and "7.5", plus
        // one over line with money "3" and qty "2", give 20 + 6 = 26, and the badge shows 3.
        double goodsmoney = 0;
        for (int i = 0; i < ordergoodsList.size(); i++) {
            goodsmoney += Double.parseDouble(ordergoodsList.get(i).getSettleAmt());
        }
        double overmoney = 0;
        for (int i = 0; i < listOver.size(); i++) {
            //判断钱数是否有null的情况
            String price = listOver.get(i).getMoney();
            String num = listOver.get(i).getQty();
            price = TextUtils.isEmpty(price) ? "0" : price;
            num = TextUtils.isEmpty(num) ? "0" : num;
            overmoney += Double.parseDouble(price) * Double.parseDouble(num);
        }
        allmoney = goodsmoney + overmoney;

        // The total is formatted through UtilBox.ddf with 2 as its first argument before display.
        String money = UtilBox.ddf(2, allmoney);
        tvSyTotalmoney.setText(money);
        // The badge counts lines, not quantities: goods lines plus over lines. It hides when both
        // lists are empty.
        if (ordergoodsList.size() + listOver.size() > 0) {
            tvSyCount.setVisibility(View.VISIBLE);
            tvSyCount.setText(ordergoodsList.size() + listOver.size() + "");
        } else {
            tvSyCount.setVisibility(View.GONE);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment becomes visible again, the batch list is rebuilt from page 1.
        // That rebuild also reloads the goods for the current selection.
        if (!hidden) {
            pcpage = 1;
            getBatchList();
        }
    }

    private void setAdapter() {

        // 批次
        batchListAdapter = new BatchListAdapter(R.layout.item_pici, batchList);
        // Shown by the batch adapter whenever batchList is empty.
        View emptyView = getLayoutInflater().inflate(R.layout.layout_rv_empty, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        batchListAdapter.setEmptyView(emptyView);
        rvSyPc.setAdapter(batchListAdapter);
        batchListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                //选中某一批次，查询其中的商品
                fkId = batchList.get(position).getId();
                batchListAdapter.setId(fkId);
                // Position 0 is the "全部" placeholder. The all-batches view has no paging, so
                // load-more is turned off and its adapter is swapped into the shared goods
                // RecyclerView.
                if (position == 0) {
                    srlSyGoods.setEnableLoadmore(false);
                    rvSyGoods.setAdapter(allBatchGoodsAdapter);
                    getAllPCGoods();
                } else {
                    // A real batch gets the paged adapter, with load-more on, and restarts at page
                    // 1.
                    srlSyGoods.setEnableLoadmore(true);
                    rvSyGoods.setAdapter(syGoodsAdapter);
                    goodspage = 1;
                    getGoodsList(fkId);
                }
            }
        });
        srlSyPc.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more keeps pcpage as left by the last non-empty page. Refresh resets it to
                // 1, which also rebuilds the placeholder entry.
                getBatchList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pcpage = 1;
                getBatchList();
            }
        });

        //收银商品
        syGoodsAdapter = new SYGoodsAdapter(R.layout.item_goods, pcgoodsList);
        syGoodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Goods can only be added to an open list, which is created once a customer is
                // chosen.
                if(TextUtils.isEmpty(paymentId)){
                    ToastUtils.getInstance(getActivity()).showMessage("请先添加客户");
                    return;
                }
                // A temporary customer has no purchase history, so the dialog opens with the
                // item's selling price. Otherwise getLasePrice first fetches the customer's last
                // settled price for this material; type 1 means an index into pcgoodsList.
                if(TextUtils.equals(customerid,"0")){
                    showAddGoodsDialog1(position,pcgoodsList,"");
                }else{
                    getLasePrice(pcgoodsList.get(position).getMaterialId(), position,0,1);
                }
            }
        });

        // 全部的批次收银商品
        allBatchGoodsAdapter = new ALLBatchGoodsAdapter(R.layout.item_pc_goods, allpcgoodsList);
        // The all-batches adapter is attached first, matching the initial empty fkId, and
        // load-more starts disabled.
        rvSyGoods.setAdapter(allBatchGoodsAdapter);
        srlSyGoods.setEnableLoadmore(false);
        allBatchGoodsAdapter.setOnItemClickListener2(new OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int groupPostion, int childPosition) {
                if(TextUtils.isEmpty(paymentId)){
                    ToastUtils.getInstance(getActivity()).showMessage("请先添加客户");
                    return;
                }
                if(TextUtils.equals(customerid,"0")){
                    // Same rule as the batch list, but the item sits at childPosition inside group
                    // groupPostion. Type 2 tells getLasePrice to read both indexes.
                    showAddGoodsDialog2(childPosition,allpcgoodsList.get(groupPostion).getFinBatchManageEntryList(),"");
                }else {
                    getLasePrice(allpcgoodsList.get(groupPostion).getFinBatchManageEntryList().get(childPosition).getMaterialId(), groupPostion,childPosition,2);
                }
            }
        });
        srlSyGoods.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more is only enabled while a single batch is selected, so fkId is non-empty
                // here.
                getGoodsList(fkId);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The all-batches view reloads in full. A batch reloads from page 1.
                if (TextUtils.isEmpty(fkId)) {
                    getAllPCGoods();
                } else {
                    goodspage = 1;
                    getGoodsList(fkId);
                }
            }
        });

        // 超欠
        overListAdapter = new OverListAdapter(R.layout.item_over_list, overList);
        rvSyOver.setAdapter(overListAdapter);
        overListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Over items also require an open list.
                if(TextUtils.isEmpty(paymentId)){
                    ToastUtils.getInstance(getActivity()).showMessage("请先添加客户");
                    return;
                }
                DialogAddOver dialogAddOver = new DialogAddOver(getActivity(), "", new OnStringClickListener() {
                    @Override
                    public void onStringClick(String string) {
                        // The dialog returns only the quantity string. The id and price come from
                        // the clicked over item.
                        addpaymentmortgage(overList.get(position).getId(), string, overList.get(position).getPrice());
                    }
                });
            }
        });
        // The over list is not paged, so only pull-to-refresh is wired.
        srlSyOver.setEnableLoadmore(false);
        srlSyOver.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getOverList();
            }
        });
    }

    private void setListener() {
        etSySeatch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs on every text change, including the setText from voice input. Each change
                // reloads the current view with the new search text, from page 1 for a single
                // batch.
                if (TextUtils.isEmpty(fkId)) {
                    getAllPCGoods();
                } else {
                    goodspage = 1;
                    getGoodsList(fkId);
                }
            }
        });
    }

    @OnClick({R.id.ibtn_sy_voice, R.id.tv_sy_jiesuan, R.id.ll_sy_goods, R.id.ll_sy_over, R.id.rl_sy_shopcar, R.id.tv_sy_addcustomer})
    public void onViewClicked(View view) {
        // Repeated taps inside UtilBox.isFastClick's window are ignored for every button here.
        if (UtilBox.isFastClick())
            return;
        switch (view.getId()) {
            case R.id.ibtn_sy_voice:
                // Speech input starts only through UtilBox.isShowPermissionHint's callback, with
                // RECORD_AUDIO as the permission passed.
                UtilBox.isShowPermissionHint(getContext(), "为了实现语音听写识别功能，需要访问您的麦克风权限，您如果拒绝开启，将无法使用上述功能",
                        new OnDialogClickListener() {
                            @Override
                            public void onDialogClick(View view) {
                                SpeechUtils.getInstance(getActivity()).speech(getActivity(), new OnStringClickListener() {
                                    @Override
                                    public void onStringClick(String string) {
                                        //用识别结果替换搜索内容，光标移到末尾
                                        etSySeatch.setText(string);
                                        // Moves the cursor to the end of the recognized text; the
                                        // text watcher then starts the search.
                                        etSySeatch.setSelection(etSySeatch.length());
                                    }
                                });
                            }
                        }, Manifest.permission.RECORD_AUDIO);
                break;
            case R.id.ll_sy_goods:
                // Switches to the goods tab: bold dark title and visible underline for goods, the
                // opposite for over, then the batch list reloads from page 1.
                tvSyGoods.setTextColor(getResources().getColor(R.color.c_333));
                tvSyGoods.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                lineSyGoods.setVisibility(View.VISIBLE);
                tvSyOver.setTextColor(getResources().getColor(R.color.c_666));
                tvSyOver.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                lineSyOver.setVisibility(View.INVISIBLE);
                srlSyOver.setVisibility(View.GONE);
                llSyGooods.setVisibility(View.VISIBLE);
                pcpage = 1;
                getBatchList();
                break;
            case R.id.ll_sy_over:
                // Switches to the over tab, hides the goods area and fetches the over list each
                // time the tab is chosen.
                tvSyGoods.setTextColor(getResources().getColor(R.color.c_666));
                tvSyGoods.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                lineSyGoods.setVisibility(View.INVISIBLE);
                tvSyOver.setTextColor(getResources().getColor(R.color.c_333));
                tvSyOver.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                lineSyOver.setVisibility(View.VISIBLE);
                srlSyOver.setVisibility(View.VISIBLE);
                llSyGooods.setVisibility(View.GONE);

                getOverList();
                break;
            case R.id.rl_sy_shopcar:
                // The cart screen receives the current list id, so it needs an open list. Cases
                // that fail use return and skip the rest of the handler.
                if(TextUtils.isEmpty(paymentId)){
                    ToastUtils.getInstance(getActivity()).showMessage("请先添加客户");
                    return;
                }
                startActivity(new Intent(getActivity(), ShopCarActivity.class)
                        .putExtra("paymentId", paymentId));
                break;
            case R.id.tv_sy_addcustomer:
                //添加客户
                startActivityForResult(new Intent(getActivity(), CustomerListActivity.class).putExtra("customerId",customerid).putExtra("paymentId", paymentId), StaticDataUtils.CHOOSE_CUSTOMER_CODE);
                break;
            case R.id.tv_sy_jiesuan:
                if (TextUtils.isEmpty(paymentId)) {
                    ToastUtils.getInstance(getActivity()).showMessage("请先添加客户");
                    return;
                }
                // Checkout also needs at least one goods line; over lines alone do not count here.
                if (ordergoodsList.size() == 0) {
                    ToastUtils.getInstance(getActivity()).showMessage("请先添加商品");
                    return;
                }
                startActivity(new Intent(getActivity(), PaymentActivity.class)
                        .putExtra("id", paymentId).putExtra("from", "sy").putExtra("isLinshiKH",customerid.equals("0")));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful customer pick is handled, and the chosen customer arrives as a
        // Serializable extra under "customer".
        if (resultCode == Activity.RESULT_OK && requestCode == StaticDataUtils.CHOOSE_CUSTOMER_CODE) {
            CustomerListBean customerListBean = (CustomerListBean) data.getSerializableExtra("customer");
            // With no open list, the choice creates one for that customer. Otherwise only the list
            // details are reloaded.
            if (TextUtils.isEmpty(paymentId)) {
                //创建清单
                creatpayment(customerListBean.getId());
            } else {
                getShopCarDetails();
            }
        }
    }

    // 查询用户上一次对某商品的购买价格
    private void getLasePrice(String materialId, int position1, int position2, int type) {
        // Asks the server for this customer's most recent line with this material.
        HashMap<String, String> map = new HashMap<>();
        map.put("customerId", customerid);
        map.put("materialId", materialId);
        UtilBox.Log("入参==" + map);
        PostFormBuilder builder2 = OkHttpUtils.post().url(MyUrl.baseUrl + "/api/fin-payment/getLastPaymentEntryByCustomerIdAndMaterialId");
        builder2.params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                String str = e instanceof TimeoutException || e instanceof SocketTimeoutException ? "连接超时" : "连接失败，请检查网络";
                str = e.toString().contains("404") ? "404:接口找不到" : str;
                str = e.toString().contains("500") ? "500:接口错误" : str;
                Toast.makeText(getActivity(), str, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("Logs获取用户购买某商品的最近一次记录出参==" + response);
                LastPaymentEntry bean=new Gson().fromJson(response,LastPaymentEntry.class);
                if(bean.getCode()==0){
                    // position1 is the row in pcgoodsList for type 1 and the group index for type
                    // 2, where position2 is the child. A null data object gives an empty string,
                    // so the dialog falls back to the selling price.
                    if(type==1){
                        showAddGoodsDialog1(position1,pcgoodsList,bean.getData()!=null?bean.getData().getSettlePrice():"");
                    }else{
                        showAddGoodsDialog2(position2,allpcgoodsList.get(position1).getFinBatchManageEntryList(),bean.getData()!=null?bean.getData().getSettlePrice():"");
                    }
                }else{
                    ToastUtils.getInstance(getActivity()).showMessage(bean.getMsg());
                }
            }
        });
    }

    //显示批次收银商品列表的维度
    private void showAddGoodsDialog1(int position, List<BatchGoodsListBean.ListBean> list,String str) {
        //弹出维度
        List<PriceTagsBean> dimeList = new ArrayList<>();
        // Builds one price tag per non-empty, non-zero param1–param4, numbered "1" to "4" by slot.
        // Example: param1 "1.5", param2 "0", param3 "" and param4 "2" yield the tags ("1","1.5")
        // and ("4","2").
        if (!TextUtils.isEmpty(list.get(position).getParam1()) && (Double.parseDouble(list.get(position).getParam1()) != 0)) {
            PriceTagsBean priceTagsBean = new PriceTagsBean("1", list.get(position).getParam1());
            dimeList.add(priceTagsBean);
        }
        if (!TextUtils.isEmpty(list.get(position).getParam2()) && (Double.parseDouble(list.get(position).getParam2()) != 0)) {
            PriceTagsBean priceTagsBean = new PriceTagsBean("2", list.get(position).getParam2());
            dimeList.add(priceTagsBean);
        }
        if (!TextUtils.isEmpty(list.get(position).getParam3()) && (Double.parseDouble(list.get(position).getParam3()) != 0)) {
            PriceTagsBean priceTagsBean = new PriceTagsBean("3", list.get(position).getParam3());
            dimeList.add(priceTagsBean);
        }
        if (!TextUtils.isEmpty(list.get(position).getParam4()) && (Double.parseDouble(list.get(position).getParam4()) != 0)) {
            PriceTagsBean priceTagsBean = new PriceTagsBean("4", list.get(position).getParam4());
            dimeList.add(priceTagsBean);
        }
        // The four mortgage fields of the item are bundled into a YwInfoBean for the dialog, and
        // its id is sent back with the add.
        String busMaterialMortgageId = list.get(position).getBusMaterialMortgageId();
        String busmaterialmortgageName = list.get(position).getBusMaterialMortgageName();
        String busmaterialmortgageprice = list.get(position).getBusMaterialMortgagePrice();
        String busmaterialmortgageweight = list.get(position).getBusMaterialMortgageWeight();

        YwInfoBean ywInfoBean = new YwInfoBean(busMaterialMortgageId, busmaterialmortgageName, busmaterialmortgageprice, busmaterialmortgageweight);
        // An empty str means no last price, so the item's selling price is used as the preset
        // price.
        DialogAddGoodsSpec dialogAddGoodsSpec = new DialogAddGoodsSpec(getActivity(), list.get(position).getMaterialName(), list.get(position).getMaterialId(), dimeList, "SY",
                list.get(position).getMaterialType(), list.get(position).getUnitName(), list.get(position).getQtyName(),
                list.get(position).getMaterialspecs(), "".equals(str)?list.get(position).getMaterialSellingPrice():str, "", "",
                ywInfoBean, new OnStringClickListener4() {
            @Override
            public void onStringClick(String count, String price, String weight, String cusNo) {
                // Passes an empty first argument, so addOrEditPaymententry sends an empty
                // paymententryId. The item's own id is sent as batchEntryId.
                addOrEditPaymententry("", list.get(position).getId(), count, price, weight, cusNo, ywInfoBean.getBusMaterialMortgageId());
            }
        });
    }


    //显示全部批次收银商品列表的维度
    private void showAddGoodsDialog2(int position, List<ALLBatchGoodsBean.FinBatchManageListBean.FinBatchManageEntryListBean> allpcgoodsList,String str) {
        //弹出维度
        List<PriceTagsBean> dimeList = new ArrayList<>();
        // Same tag rule as showAddGoodsDialog1, read from the entry inside the chosen batch group.
        if (!TextUtils.isEmpty(allpcgoodsList.get(position).getParam1()) && (Double.parseDouble(allpcgoodsList.get(position).getParam1()) != 0)) {
            PriceTagsBean priceTagsBean = new PriceTagsBean("1", allpcgoodsList.get(position).getParam1());
            dimeList.add(priceTagsBean);
        }
        if (!TextUtils.isEmpty(allpcgoodsList.get(position).getParam2()) && (Double.parseDouble(allpcgoodsList.get(position).getParam2()) != 0)) {
            PriceTagsBean priceTagsBean = new PriceTagsBean("2", allpcgoodsList.get(position).getParam2());
            dimeList.add(priceTagsBean);
        }
        if (!TextUtils.isEmpty(allpcgoodsList.get(position).getParam3()) && (Double.parseDouble(allpcgoodsList.get(position).getParam3()) != 0)) {
            PriceTagsBean priceTagsBean = new PriceTagsBean("3", allpcgoodsList.get(position).getParam3());
            dimeList.add(priceTagsBean);
        }
        if (!TextUtils.isEmpty(allpcgoodsList.get(position).getParam4()) && (Double.parseDouble(allpcgoodsList.get(position).getParam4()) != 0)) {
            PriceTagsBean priceTagsBean = new PriceTagsBean("4", allpcgoodsList.get(position).getParam4());
            dimeList.add(priceTagsBean);
        }
        String busMaterialMortgageId = allpcgoodsList.get(position).getBusMaterialMortgageId();
        String busmaterialmortgageName = allpcgoodsList.get(position).getBusMaterialMortgageName();
        String busmaterialmortgageprice = allpcgoodsList.get(position).getBusMaterialMortgagePrice();
        String busmaterialmortgageweight = allpcgoodsList.get(position).getBusMaterialMortgageWeight();

        // The mortgage fields of the entry are bundled the same way as in showAddGoodsDialog1.
        YwInfoBean ywInfoBean = new YwInfoBean(busMaterialMortgageId, busmaterialmortgageName, busmaterialmortgageprice, busmaterialmortgageweight);
        DialogAddGoodsSpec dialogAddGoodsSpec = new DialogAddGoodsSpec(getActivity(), allpcgoodsList.get(position).getMaterialName(),
                allpcgoodsList.get(position).getMaterialId(), dimeList, "SY", allpcgoodsList.get(position).getMaterialType(),
                allpcgoodsList.get(position).getUnitName(), allpcgoodsList.get(position).getQtyName(),
                allpcgoodsList.get(position).getMaterialspecs(), "".equals(str)?allpcgoodsList.get(position).getMaterialSellingPrice():str, "", "",
                ywInfoBean, new OnStringClickListener4() {
            @Override
            public void onStringClick(String count, String price, String weight, String cusNo) {
                // Same add call as the single-batch dialog, keyed by the entry's id.
                addOrEditPaymententry("", allpcgoodsList.get(position).getId(), count, price, weight, cusNo, ywInfoBean.getBusMaterialMortgageId());
            }
        });
    }

    // 创建一个新清单
    private void creatpayment(String customerId) {
        // Creates a list for the chosen customer under the stored company.
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/purchase/creatpayment?");
        commonOkhttp.putParams("companyId", SharedPreferenceUtil.getStringData("companyId"));
        commonOkhttp.putParams("customerId", customerId);

        commonOkhttp.putCallback(new MyGenericsCallback<EmptyBean>(getActivity()) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                // Both ids are stored before getShopCarDetails runs, so that request already
                // carries the new paymentId.
                customerid = customerId;
                paymentId = data.getId();
                getShopCarDetails();
            }
        });
        commonOkhttp.Execute();
    }

    //全部的批次商品
    private void getAllPCGoods() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/finBatchManageEntry/selectListByMaterial");
        // Uses the trimmed search text. An empty box sends an empty materialName.
        commonOkhttp.putParams("materialName", etSySeatch.getText().toString().trim());
        commonOkhttp.putCallback(new MyGenericsCallback<ALLBatchGoodsBean>(getActivity(), false) {
            @Override
            public void onSuccess(ALLBatchGoodsBean data) {
                super.onSuccess(data);
                // The whole grouped result replaces the list; this view has no pages.
                allpcgoodsList.clear();
                allpcgoodsList.addAll(data.getFinBatchManageList());
                allBatchGoodsAdapter.notifyDataSetChanged();
                // Each of the three outcomes ends the refresh animation, and the bound view is
                // checked before use.
                if (srlSyGoods != null)
                    srlSyGoods.finishRefresh();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (srlSyGoods != null)
                    srlSyGoods.finishRefresh();
            }

            @Override
            public void onOther(JsonResult<ALLBatchGoodsBean> data) {
                super.onOther(data);
                if (srlSyGoods != null)
                    srlSyGoods.finishRefresh();
            }
        });
        commonOkhttp.Execute();
    }

    // 批次列表
    private void getBatchList() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/finBatchManage/pageList");
        // Requests batches of type "0" in pages of 15.
        commonOkhttp.putParams("batchType", "0");
        commonOkhttp.putParams("pageNum", pcpage + "");
        commonOkhttp.putParams("pageSize", "15");
        commonOkhttp.putCallback(new MyGenericsCallback<BatchListBean>(getActivity()) {
            @Override
            public void onSuccess(BatchListBean data) {
                super.onSuccess(data);
                // On page 1 the list is rebuilt with the "全部" placeholder first. The goods for the
                // current selection are reloaded too, so a batch refresh also refreshes the goods.
                if (pcpage == 1) {
                    batchList.clear();
                    BatchListBean.ListBean listBean = new BatchListBean.ListBean();
                    listBean.setBatchNoStr("");
                    listBean.setSupplierName("全部");
                    listBean.setBatchNo("");
                    batchList.add(listBean);
                    if (TextUtils.isEmpty(fkId)) {
                        srlSyGoods.setEnableLoadmore(false);
                        getAllPCGoods();
                    } else {
                        srlSyGoods.setEnableLoadmore(true);
                        goodspage = 1;
                        getGoodsList(fkId);
                    }
                }
                // An empty page leaves pcpage unchanged and lets commonOkhttp.showNoData handle
                // the message for that page number.
                if (data.getList().size() > 0) {
                    batchList.addAll(data.getList());
                    pcpage++;
                } else {
                    commonOkhttp.showNoData(getActivity(), pcpage);
                }
                batchListAdapter.notifyDataSetChanged();
                // Ends both the refresh and the load-more states, because either could have
                // started this call.
                if (srlSyPc != null) {
                    srlSyPc.finishRefresh();
                    srlSyPc.finishLoadmore();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (srlSyPc != null) {
                    srlSyPc.finishRefresh();
                    srlSyPc.finishLoadmore();
                }
            }

            @Override
            public void onOther(JsonResult<BatchListBean> data) {
                super.onOther(data);
                if (srlSyPc != null) {
                    srlSyPc.finishRefresh();
                    srlSyPc.finishLoadmore();
                }
            }
        });
        commonOkhttp.Execute();
    }

    // 某一批次商品列表
    private void getGoodsList(String fkId) {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/finBatchManageEntry/pageList");
        commonOkhttp.putParams("fkId", fkId);
        // The page is captured when the request is built, so the clear-on-first-page check and the
        // next page both follow this request even if goodspage is reset before the response
        // arrives.
        final int page = goodspage;
        commonOkhttp.putParams("pageNum", page + "");
        commonOkhttp.putParams("pageSize", "15");
        commonOkhttp.putParams("materialName", etSySeatch.getText().toString().trim());
        // Sends the batch id, page, page size 15, search text and type "0".
        commonOkhttp.putParams("type", "0");
        commonOkhttp.putCallback(new MyGenericsCallback<BatchGoodsListBean>(getActivity(), false) {
            @Override
            public void onSuccess(BatchGoodsListBean data) {
                super.onSuccess(data);
                if (page == 1) {
                    pcgoodsList.clear();
                }
                if (data.getList().size() > 0) {
                    pcgoodsList.addAll(data.getList());
                    // Example: a response to page 1 with 15 items sets goodspage to 2, so the next
                    // load-more asks for page 2. An empty page leaves goodspage as it was.
                    goodspage = page + 1;
                } else {
                    commonOkhttp.showNoData(getActivity(), page);
                }
                syGoodsAdapter.notifyDataSetChanged();
                if (srlSyGoods != null) {
                    srlSyGoods.finishRefresh();
                    srlSyGoods.finishLoadmore();
                }
            }

            @Override
            public void onOther(JsonResult<BatchGoodsListBean> data) {
                super.onOther(data);
                if (srlSyGoods != null) {
                    srlSyGoods.finishRefresh();
                    srlSyGoods.finishLoadmore();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (srlSyGoods != null) {
                    srlSyGoods.finishRefresh();
                    srlSyGoods.finishLoadmore();
                }
            }
        });
        commonOkhttp.Execute();
    }

    // 超欠列表
    private void getOverList() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/bus-material-mortgage/materialList");
        // The over list is fetched for the whole company, not per list or customer.
        commonOkhttp.putParams("companyId", SharedPreferenceUtil.getStringData("companyId"));
        commonOkhttp.putCallback(new MyGenericsCallback<NetBean.OverListEntity>(getActivity()) {
            @Override
            public void onSuccess(NetBean.OverListEntity data) {
                super.onSuccess(data);
                overList.clear();
                // The response object is added whole with addAll, so it is used as a collection of
                // over items.
                overList.addAll(data);
                overListAdapter.notifyDataSetChanged();
                if (srlSyOver != null)
                    srlSyOver.finishRefresh();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (srlSyOver != null)
                    srlSyOver.finishRefresh();
            }

            @Override
            public void onOther(JsonResult<NetBean.OverListEntity> data) {
                super.onOther(data);
                if (srlSyOver != null)
                    srlSyOver.finishRefresh();
            }
        });
        commonOkhttp.Execute();
    }

    // 添加(修改)商品进清单
    private void addOrEditPaymententry(String id, String batchentryId, String factorId, String qty, String price, String realweight, String ywid) {
        // Adds a line to, or edits a line on, the open list identified by paymentId.
        // paymententryId is sent as passed, and the callers here pass an empty one.
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/purchase/addpaymententry");
        commonOkhttp.putParams("companyId", SharedPreferenceUtil.getStringData("companyId"));
        commonOkhttp.putParams("paymentId", paymentId);
        commonOkhttp.putParams("paymententryId", id);
        commonOkhttp.putParams("batchEntryId", batchentryId);
        commonOkhttp.putParams("factor", factorId);
        commonOkhttp.putParams("nums", qty);
        commonOkhttp.putParams("price", price);
        commonOkhttp.putParams("realqty", realweight);
        // An empty or null mortgage id is sent as an empty string.
        commonOkhttp.putParams("busMaterialMortgageId", TextUtils.isEmpty(ywid) ? "" : ywid);
        commonOkhttp.putCallback(new MyGenericsCallback<EmptyBean>(getActivity()) {
            @Override
            public void onSuccessMessage(int code, String message) {
                super.onSuccessMessage(code, message);
                // Shows the server's message, then reloads the goods (from page 1 for a single
                // batch) and the open list, so totals reflect the new line.
                ToastUtils.getInstance(getActivity()).showMessage(message);
                if (TextUtils.isEmpty(fkId)) {
                    getAllPCGoods();
                } else {
                    goodspage = 1;
                    getGoodsList(fkId);
                }
                getShopCarDetails();
            }
        });
        commonOkhttp.Execute();
    }

    // 添加（修改）超欠
    private void addpaymentmortgage(String mortgageId, String qty, String price) {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        // Adds over items to the open list; the server's message is shown and the list reloaded
        // afterwards.
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/purchase/addpaymentmortgage");
        commonOkhttp.putParams("companyId", SharedPreferenceUtil.getStringData("companyId"));
        commonOkhttp.putParams("paymentId", paymentId);
        commonOkhttp.putParams("mortgageId", mortgageId);
        commonOkhttp.putParams("nums", qty);
        commonOkhttp.putParams("price", price);
        commonOkhttp.putCallback(new MyGenericsCallback<EmptyBean>(getActivity()) {
            @Override
            public void onSuccessMessage(int code, String message) {
                super.onSuccessMessage(code, message);
                ToastUtils.getInstance(getActivity()).showMessage(message);
                getShopCarDetails();
            }
        });
        commonOkhttp.Execute();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the EventBus registration made in onCreateView.
        EventBus.getDefault().unregister(this);
    }

}
