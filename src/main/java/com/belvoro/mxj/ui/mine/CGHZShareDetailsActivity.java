/*
 * Shows the detail rows of one purchase-share record, filtered by the record id and time ranges
 * from the launching Intent plus product, category and supplier text, a supplier-assigned radio
 * choice, a share-status picker and a sort code. getDetails is the one loader, and every filter
 * change, search, pull-to-refresh, sticky event and successful batch update calls it. Its success
 * refills the shared list in place. Per-row selection lives on the list beans, and the select-all
 * toggle, batch category, batch supplier and share actions all read it. Each batch action fetches
 * an option list, shows a picker, stores the chosen id in a field and then posts the selected rows
 * as JSON.
 */
package com.belvoro.mxj.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.CGHZShareDetailsAdapter;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.CGHZShareDetailsBean;
import com.belvoro.mxj.bean.CommonBean;
import com.belvoro.mxj.bean.CommonEvent;
import com.belvoro.mxj.bean.SetSupplierSubmitBean;
import com.belvoro.mxj.bean.SupplierBean2;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CGHZShareDetailsActivity extends BaseActivity {


    @BindView(R.id.tv_cghzsharexq_time)
    TextView tvTime;
    @BindView(R.id.et_cghzsharexq_goods)
    EditText etGoods;
    @BindView(R.id.et_cghzsharexq_fenlei)
    EditText etFenlei;
    @BindView(R.id.et_cghzsharexq_supplier)
    EditText etSupplier;
    @BindView(R.id.tv_cghzsharexq_search)
    TextView tvSearch;
    @BindView(R.id.srl_cghzsharexq)
    SmartRefreshLayout srl;
    @BindView(R.id.rv_cghzsharexq)
    RecyclerView rv;
    @BindView(R.id.tv_cghzsharexq_isall)
    TextView tvIsall;
    @BindView(R.id.iv_cghzsharexq_spmc)
    ImageView ivSpmc;
    @BindView(R.id.ll_cghzsharexq_spmc)
    LinearLayout llSpmc;
    @BindView(R.id.iv_cghzsharexq_spfl)
    ImageView ivSpfl;
    @BindView(R.id.ll_cghzsharexq_spfl)
    LinearLayout llSpfl;
    @BindView(R.id.iv_cghzsharexq_supplier)
    ImageView ivSupplier;
    @BindView(R.id.ll_cghzsharexq_supplier)
    LinearLayout llSupplier;
    @BindView(R.id.iv_cghzsharexq_xdl)
    ImageView ivXdl;
    @BindView(R.id.ll_cghzsharexq_xdl)
    LinearLayout llXdl;
    @BindView(R.id.rg_cghzsharexq_supplier)
    RadioGroup rg;
    @BindView(R.id.tv_cghzsharexq_sharestatus)
    TextView tvsharestatus;
    /**
     * Built in setAdapter over the same list instance that getDetails refills, so
     * notifyDataSetChanged is enough to redraw.
     */
    private CGHZShareDetailsAdapter adapter;
    /**
     * Name of the category last picked in getFenLei, sent with fenLeiId by setCategory.
     */
    private String fenLeiName;
    /**
     * Id of the last picked category; it preselects the category picker on the next open, and
     * setCategory refuses to run while it is empty.
     */
    private String fenLeiId;
    /**
     * Id of the last picked supplier; it preselects the supplier picker, and setSupplier refuses
     * to run while it is empty.
     */
    private String purchaseSupplierId;
    /**
     * Backing list of the adapter; it is null until setAdapter runs, and each bean carries its own
     * selection flag.
     */
    private List<CGHZShareDetailsBean.ListBean> list;
    /**
     * Share-status filter sent to getDetails: null until the picker is first used, then "" for
     * all, "1" or "2".
     */
    private String sharestatus;

    /**
     * Handles a refresh event posted under the tag "RefreshCGHZShareDetails". Because the
     * subscription is sticky, such an event posted earlier is also delivered when onCreate
     * registers. It reloads the rows and clears the select-all state.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void refreshEventBusSticky(CommonEvent callBack) {
        if ("RefreshCGHZShareDetails".equals(callBack.getTag())) {
            getDetails();
            tvIsall.setSelected(false);
            isSelectAll = false;
        }
    }

    /**
     * Unregisters so the bus stops holding this activity and calling the handler after it is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reads the extras "start"/"end" (shown and queried), "start1"/"end1" (passed on to the
     * share-record screen), "start2"/"end2" (a second time range) and "id" (the record).
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // A missing extra is concatenated as the text "null".
        tvTime.setText(getIntent().getStringExtra("start") + "~" + getIntent().getStringExtra("end"));
        getTvRight().setText("分享记录");
        // The right-hand title button opens the share-record screen for the same record id.
        getTvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, CGHZShareRecordActivity.class)
                        .putExtra("start", getIntent().getStringExtra("start1"))
                        .putExtra("end", getIntent().getStringExtra("end1"))
                .putExtra("id", getIntent().getStringExtra("id")));
            }
        });
        // setAdapter must come before getDetails, because it allocates the list that the success
        // callback clears.
        setAdapter();
        getDetails();
    }

    /**
     * Sends the record id, both time ranges, the three text filters and the current
     * hasSupplierName, sharestatus and orderBy, so every filter field must already hold its new
     * value before this is called.
     */
    private void getDetails() {
        CommonOkhttp okhttp=new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl+"/api/purchaseShareOrder/getDetails");
        okhttp.putParams("id",getIntent().getStringExtra("id"));
        okhttp.putParams("startTime1",getIntent().getStringExtra("start"));
        okhttp.putParams("endTime1",getIntent().getStringExtra("end"));
        okhttp.putParams("startTime2",getIntent().getStringExtra("start2"));
        okhttp.putParams("endTime2",getIntent().getStringExtra("end2"));
        okhttp.putParams("productName",etGoods.getText().toString());
        okhttp.putParams("categoryName",etFenlei.getText().toString());
        okhttp.putParams("supplierName",etSupplier.getText().toString());
        okhttp.putParams("hasSupplierName",hasSupplierName);
        okhttp.putParams("sharestatus",sharestatus);
        okhttp.putParams("orderBy",orderBy);
        okhttp.putCallback(new MyGenericsCallback<CGHZShareDetailsBean>(this){
            @Override
            public void onSuccess(CGHZShareDetailsBean data) {
                super.onSuccess(data);
                // Ends the pull-to-refresh animation when the reload came from a pull; otherwise
                // the call has no visible effect.
                if (srl!=null){
                    srl.finishRefresh();
                }
                // Cleared and refilled in place rather than reassigned, because the adapter keeps
                // a reference to this exact list.
                list.clear();
                list.addAll(data.getList());
                adapter.notifyDataSetChanged();
                // The new beans bring their own selection flags, so the select-all button is
                // recomputed from them.
                setIsALL();
            }
        });
        okhttp.Execute();
    }

    /**
     * json is the array of selected rows built in onClick. It is only posted once a supplier id
     * has been chosen, and a successful post reloads the rows.
     */
    private void setSupplier(String json) {
        if (TextUtils.isEmpty(purchaseSupplierId)) {
            ToastUtils.getInstance(mContext).showMessage("请选择供应商");
            return;
        }
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/purchaseSupplierProduct/adds");
        okhttp.putParams("str", json);
        okhttp.putParams("supplierId", purchaseSupplierId);
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                showMessage("设置成功");
                getDetails();
            }
        });
        okhttp.Execute();
    }

    /**
     * Assigns the chosen category to the selected product names. The second time range is sent
     * here as startTime/endTime, while getDetails sends it as startTime2/endTime2.
     */
    private void setCategory(String json) {
        if (TextUtils.isEmpty(fenLeiId)) {
            ToastUtils.getInstance(mContext).showMessage("请选择分类");
            return;
        }
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/busTemporaryCategoryRelation/adds");
        okhttp.putParams("str", json);
        okhttp.putParams("fenLeiId", fenLeiId);
        okhttp.putParams("fenLeiName", fenLeiName);
        okhttp.putParams("startTime1",getIntent().getStringExtra("start"));
        okhttp.putParams("endTime1",getIntent().getStringExtra("end"));
        okhttp.putParams("startTime",getIntent().getStringExtra("start2"));
        okhttp.putParams("endTime",getIntent().getStringExtra("end2"));
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                showMessage("设置成功");
                getDetails();
            }
        });
        okhttp.Execute();
    }

    /**
     * Supplier filter set by the radio group: "" for all, "1" or "2".
     */
    private String hasSupplierName = "";
    /**
     * Sort code: "1"/"2" for category, "3"/"4" for supplier, "5"/"6" for product name (first
     * ascending, then descending), and "" for no sort. The screen starts with "1".
     */
    private String orderBy = "1";

    /**
     * Creates the list and adapter and wires row selection, pull-to-refresh, the IME search keys
     * and the supplier radio group.
     */
    private void setAdapter() {
        list = new ArrayList<>();
        adapter = new CGHZShareDetailsAdapter(R.layout.item_cghzshare_details, list);
        // Only taps on the row's select area reach the child-click listener below.
        adapter.addChildClickViewIds(R.id.ll_item_cghzsharexq_select);
        rv.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips the tapped row's flag, then redraws and recomputes select-all. For
                // example, selecting the last unselected of 4 rows turns select-all on.
                if (list.get(position).isSelect()) {
                    list.get(position).setSelect(false);
                } else {
                    list.get(position).setSelect(true);
                }
                adapter.notifyDataSetChanged();
                setIsALL();
            }
        });

        // getDetails returns the whole result in one request, so there is no paging to load.
        srl.setEnableLoadmore(false);
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getDetails();
            }
        });

        // Pressing the keyboard's search action reloads with the current text; returning true
        // consumes the action so the keyboard does not handle it again.
        etGoods.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    getDetails();
                    return true;
                }
                return false;
            }
        });

        etFenlei.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    getDetails();
                    return true;
                }
                return false;
            }
        });
        // Each radio button sets hasSupplierName before reloading, so the request carries the new
        // value.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_cghzsharexq_qb:
                        hasSupplierName = "";
                        getDetails();
                        break;
                    case R.id.rb_cghzsharexq_ys:
                        hasSupplierName = "1";
                        getDetails();
                        break;
                    case R.id.rb_cghzsharexq_ws:
                        hasSupplierName = "2";
                        getDetails();
                        break;
                }
            }
        });
    }

    /**
     * Mirrors the selected state of tvIsall. setIsALL, the event handler and the select-all click
     * keep the two in step.
     */
    private boolean isSelectAll = false;

    /**
     * One handler for all the toolbar buttons and column headers.
     */
    @OnClick({R.id.tv_cghzsharexq_isall, R.id.tv_cghzsharexq_setsupplier,
            R.id.tv_cghzsharexq_print1, R.id.tv_cghzsharexq_print2, R.id.tv_cghzsharexq_refresh, R.id.ll_cghzsharexq_spmc, R.id.ll_cghzsharexq_spfl, R.id.ll_cghzsharexq_supplier, R.id.tv_cghzsharexq_search, R.id.tv_cghzsharexq_print22,R.id.tv_cghzsharexq_print3,R.id.tv_cghzsharexq_sharestatus})
    public void onClick(View view) {
        // Drops a click that UtilBox reports as too fast after the previous one.
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_cghzsharexq_sharestatus:
                // Maps the current status to a picker position. listPay is ordered "", "1", "2",
                // so "2" parses to 2 and preselects the third entry, while null or "" stays 0.
                int index_shareStatus = 0;
                if(!TextUtils.isEmpty(sharestatus)){
                    index_shareStatus=Integer.parseInt(sharestatus);
                }
                List<CommonBean> listPay = new ArrayList<>();
                listPay.add(new CommonBean("全部", ""));
                listPay.add(new CommonBean("未分享", "1"));
                listPay.add(new CommonBean("已分享", "2"));
                OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // The picked option's id becomes the filter. The label is left blank for
                        // the "all" option, so the field shows nothing when unfiltered.
                        sharestatus = listPay.get(options1).getId();
                        tvsharestatus.setText("全部".equals(listPay.get(options1).getName())?"":listPay.get(options1).getName());
                        getDetails();
                    }
                })
                        .setTitleText("分享状态")
                        .setSubCalSize(15)
                        .setSubmitColor(ContextCompat.getColor(mContext, R.color.themeColor))
                        .setCancelColor(ContextCompat.getColor(mContext, R.color.themeColor))
                        .setSelectOptions(index_shareStatus)
                        .isDialog(false)
                        .build();
                pvOptions.setPicker(listPay);
                pvOptions.show();
                break;
            case R.id.tv_cghzsharexq_refresh:
                getDetails();
                break;
            case R.id.ll_cghzsharexq_spmc:
                // Three-step cycle for the product-name column. From any other code it goes to "5"
                // (up icon), then "6" (down icon), then "" (neutral icon), reloading each time.
                // For example, orderBy "3" followed by three taps gives "5", "6", "".
                if ("5".equals(orderBy)) {
                    orderBy = "6";
                    ivSpmc.setImageResource(R.mipmap.icon_xia);
                } else if ("6".equals(orderBy)) {
                    orderBy = "";
                    ivSpmc.setImageResource(R.mipmap.icon_normal);
                } else {
                    orderBy = "5";
                    ivSpmc.setImageResource(R.mipmap.icon_shang);
                }
                getDetails();
                break;
            case R.id.ll_cghzsharexq_supplier:
                // Same three-step cycle for the supplier column, using "3" and "4".
                if ("3".equals(orderBy)) {
                    orderBy = "4";
                    ivSupplier.setImageResource(R.mipmap.icon_xia);
                } else if ("4".equals(orderBy)) {
                    orderBy = "";
                    ivSupplier.setImageResource(R.mipmap.icon_normal);
                } else {
                    orderBy = "3";
                    ivSupplier.setImageResource(R.mipmap.icon_shang);
                }
                getDetails();
                break;
            case R.id.ll_cghzsharexq_spfl:
                // Same cycle for the category column, using "1" and "2". Because the screen starts
                // at "1", the first tap here goes straight to "2".
                if ("1".equals(orderBy)) {
                    orderBy = "2";
                    ivSpfl.setImageResource(R.mipmap.icon_xia);
                } else if ("2".equals(orderBy)) {
                    orderBy = "";
                    ivSpfl.setImageResource(R.mipmap.icon_normal);
                } else {
                    orderBy = "1";
                    ivSpfl.setImageResource(R.mipmap.icon_shang);
                }
                getDetails();
                break;
            // Sets every row's flag to the opposite of the current select-all state; an empty list
            // just flips the button.
            case R.id.tv_cghzsharexq_isall:
                if (isSelectAll) {
                    tvIsall.setSelected(false);
                    isSelectAll = false;
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setSelect(false);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    tvIsall.setSelected(true);
                    isSelectAll = true;

                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setSelect(true);
                    }
                    adapter.notifyDataSetChanged();
                }
                break;
            // The three share buttons differ only in the type passed on to ShareCGHZActivity: 1, 3
            // and 2.
            case R.id.tv_cghzsharexq_print1:
                 toShare(1);
                break;
            case R.id.tv_cghzsharexq_print3:
                toShare(3);
                break;
            case R.id.tv_cghzsharexq_print22:
                toShare(2);
                break;
            case R.id.tv_cghzsharexq_search:
                getDetails();
                break;
            // Only the product names of the selected rows are sent for a category change.
            case R.id.tv_cghzsharexq_print2: //批量设置分类
                List<SetSupplierSubmitBean> list3 = new ArrayList<>();
                for (int i = 0; i < this.list.size(); i++) {
                    if (this.list.get(i).isSelect()) {
                        list3.add(new SetSupplierSubmitBean(this.list.get(i).getProductName()));

                    }
                }
                // The picker is never opened unless at least one row is selected.
                if (list3.size() == 0) {
                    ToastUtils.getInstance(mContext).showMessage("请勾选要设置分类的商品");
                    return;
                }
                getFenLei(new Gson().toJson(list3));
                break;
            // Each selected row sends its supplier-product id, product name and uni field.
            case R.id.tv_cghzsharexq_setsupplier: //批量设置供应商
                List<SetSupplierSubmitBean> list2 = new ArrayList<>();
                for (int i = 0; i < this.list.size(); i++) {
                    if (this.list.get(i).isSelect()) {
                        list2.add(new SetSupplierSubmitBean(this.list.get(i).getSupplierProductId(),this.list.get(i).getProductName(), this.list.get(i).getUni()));

                    }
                }
                if (list2.size() == 0) {
                    ToastUtils.getInstance(mContext).showMessage("请勾选要设置供应商的商品");
                    return;
                }
                getSuppliers(new Gson().toJson(list2));
                break;
        }
    }

    /**
     * Loads all categories with an empty parameter map and, on a response code of 0, shows them in
     * a dialog picker. Picking one stores it and calls setCategory with the json captured from
     * onClick.
     */
    private void getFenLei(String json) {
        HashMap<String, String> map = new HashMap<>();
        OkHttpUtils
                .post()
                .url(MyUrl.baseUrl + "/api/bus-material-category/getAllList")
                .params(map)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        UtilBox.Log("商品分类错误==" + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("商品分类===" + response);
                        // The body is parsed with Gson; a non-zero code shows the server's message
                        // instead of the picker.
                        SupplierBean2 bean = new Gson().fromJson(response, SupplierBean2.class);
                        if (bean.getCode() == 0) {
                            List<CommonBean> listGroup = new ArrayList<>();
                            // Preselects the previously chosen category. If fenLeiId is null or
                            // matches nothing, the first entry is preselected; the loop calls
                            // equals on each returned id.
                            int checkedIndex = 0;
                            for (int i = 0; i < bean.getData().size(); i++) {
                                String gourpId = bean.getData().get(i).getId();
                                if (gourpId.equals(fenLeiId)) {
                                    checkedIndex = i;
                                }
                                listGroup.add(new CommonBean(bean.getData().get(i).getName(), gourpId));
                            }
                            OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext,
                                    new OnOptionsSelectListener() {
                                        @Override
                                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                            // The choice is stored before setCategory runs,
                                            // because setCategory checks fenLeiId.
                                            fenLeiId = listGroup.get(options1).getId();
                                            fenLeiName = listGroup.get(options1).getName();
                                            setCategory(json);
                                        }
                                    }).setTitleText("选择分类")
                                    .setSubCalSize(15)
                                    .setSubmitColor(ContextCompat.getColor(mContext, R.color.themeColor))
                                    .setCancelColor(ContextCompat.getColor(mContext, R.color.themeColor))
                                    .setSelectOptions(checkedIndex)
                                    .isDialog(true)
                                    .build();
                            pvOptions.setPicker(listGroup);
                            pvOptions.show();
                        } else {
                            ToastUtils.getInstance(mContext).showMessage(bean.getMsg());
                        }
                    }
                });
    }


    /**
     * Counts the selected rows and turns select-all on only when all of them are selected and
     * there is at least one. For example, 3 of 3 gives on, 2 of 3 gives off, and 0 of 0 gives off.
     */
    private void setIsALL() {
        int num = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelect()) {
                num++;
            }
        }
        if (num == list.size() && num != 0) {
            isSelectAll = true;
            tvIsall.setSelected(true);
        } else {
            isSelectAll = false;
            tvIsall.setSelected(false);
        }
    }

    /**
     * Same flow as getFenLei, but it reads the supplier list and ends in setSupplier. The
     * previously chosen purchaseSupplierId preselects its entry.
     */
    private void getSuppliers(String json) {
        HashMap<String, String> map = new HashMap<>();
        OkHttpUtils
                .post()
                .url(MyUrl.baseUrl + "/api/purchaseSupplier/all")
                .params(map)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        UtilBox.Log("商品分类错误==" + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("商品分类===" + response);
                        SupplierBean2 bean = new Gson().fromJson(response, SupplierBean2.class);
                        if (bean.getCode() == 0) {
                            List<CommonBean> listGroup = new ArrayList<>();
                            int checkedIndex = 0;
                            for (int i = 0; i < bean.getData().size(); i++) {
                                String gourpId = bean.getData().get(i).getId();
                                if (gourpId.equals(purchaseSupplierId)) {
                                    checkedIndex = i;
                                }
                                listGroup.add(new CommonBean(bean.getData().get(i).getName(), gourpId));
                            }
                            OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext,
                                    new OnOptionsSelectListener() {
                                        @Override
                                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                            // Stored before setSupplier, whose empty check reads
                                            // this field.
                                            purchaseSupplierId = listGroup.get(options1).getId();
                                            setSupplier(json);
                                        }
                                    }).setTitleText("选择供应商")
                                    .setSubCalSize(15)
                                    .setSubmitColor(ContextCompat.getColor(mContext, R.color.themeColor))
                                    .setCancelColor(ContextCompat.getColor(mContext, R.color.themeColor))
                                    .setSelectOptions(checkedIndex)
                                    .isDialog(true)
                                    .build();
                            pvOptions.setPicker(listGroup);
                            pvOptions.show();
                        } else {
                            ToastUtils.getInstance(mContext).showMessage(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * Collects the selected rows and opens the share screen with them as JSON under "cginfo",
     * together with one supplier id and name, the record id and the type.
     */
    private void toShare(int type) {
        List<CGHZShareDetailsBean.ListBean> list2 = new ArrayList<>();
        // Both supplier fields stay empty when no selected row has a supplier. For example, with
        // rows A (no supplier), B (S1) and C (S2) all selected, the result is S1.
        String supplierId = ""; //供应商id
        String supplierName = ""; //供应商
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelect()) {
                list2.add(list.get(i));
                // take the supplier of the first selected item that has one
                if (TextUtils.isEmpty(supplierId)) {
                    if (!TextUtils.isEmpty(list.get(i).getSupplierId())) {
                        supplierId = list.get(i).getSupplierId();
                        supplierName = list.get(i).getSupplierName();
                    }
                }
            }
        }
        // Nothing opens when no row is selected.
        if (list2.size() == 0) {
            ToastUtils.getInstance(mContext).showMessage("请勾选要分享的商品");
            return;
        }
        startActivity(new Intent(mContext, ShareCGHZActivity.class)
                .putExtra("purchaseSupplierId", supplierId)
                .putExtra("purchaseSupplierName", supplierName)
                .putExtra("cginfo", new Gson().toJson(list2))
                .putExtra("id",getIntent().getStringExtra("id"))
                .putExtra("type",type));
    }

    /**
     * Layout inflated by BaseActivity; the ButterKnife binding in onCreate depends on the ids in
     * it.
     */
    @Override
    public int setBaseView() {
        return R.layout.activity_cghzshare_details;
    }

    /**
     * Title shown in the BaseActivity title bar.
     */
    @Override
    public String setTitleText() {
        return "采购分享详情";
    }
}
