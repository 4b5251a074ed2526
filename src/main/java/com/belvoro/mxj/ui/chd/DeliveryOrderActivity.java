/*
 * Lists the detail rows of the orders whose ids arrive in the "ids" intent extra, loaded from the
 * server with customer-name and product-name filters plus a sort code. The screen also lets the
 * user re-sort by three headers, show or hide a goods-category column, pick a printer and open a
 * print preview. onCreate restores the category flag from shared preferences, builds the adapter
 * over the shared list and then loads. Each load replaces the list in place on success, and every
 * callback outcome stops the refresh spinner. sort holds one code out of six, two for each of the
 * three headers, and the preview gets the same ids, filters, sort and flag.
 */
package com.belvoro.mxj.ui.chd;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.DeliveryOrderAdapter;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.DeliveryOrderBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.JsonResult;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.printyingmei.YuLanImageChdActivity;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.print.TripletConnectUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 出货单
 */
public class DeliveryOrderActivity extends BaseActivity {
    @BindView(R.id.rv_deliveryorder)
    RecyclerView rvDeliveryorder;
    @BindView(R.id.srl_deliveryorder)
    SmartRefreshLayout srlDeliveryorder;
    /**
     * Customer-name filter; its trimmed text is read on every load and again when the preview
     * opens.
     */
    @BindView(R.id.et_deliveryorder_kh)
    EditText etDeliveryorderKh;
    /**
     * Product-name filter, read the same way as the customer field.
     */
    @BindView(R.id.et_deliveryorder_goods)
    EditText etDeliveryorderGoods;
    @BindView(R.id.iv_chd_spname)
    ImageView ivChdSpname;
    @BindView(R.id.iv_chd_spfl)
    ImageView ivChdSpfl;
    @BindView(R.id.ll_chd_spfl)
    LinearLayout llChdSpfl;
    /**
     * Its label always shows the opposite of the current isShowGoodsType, meaning the action a tap
     * will take.
     */
    @BindView(R.id.btn_deliveryorder_isshowsplx)
    Button btnDeliveryorderIsshowsplx;
    @BindView(R.id.ll_chd_spname)
    LinearLayout llChdSpname;
    @BindView(R.id.iv_chd_khmc)
    ImageView ivChdKhmc;
    @BindView(R.id.ll_chd_khmc)
    LinearLayout llChdKhmc;
    @BindView(R.id.btn_deliveryorder_back)
    Button btnDeliveryorderBack;
    @BindView(R.id.btn_deliveryorder_print)
    Button btnDeliveryorderPrint;

    /**
     * Holds a reference to list, so loads change that list in place and then notify the adapter,
     * rather than handing it a new list.
     */
    private DeliveryOrderAdapter adapter;
    /**
     * Must stay the same instance that setAdapter gives the adapter; if it were reassigned, the
     * screen would stop showing new data.
     */
    private List<DeliveryOrderBean.ListBean> list = new ArrayList<>();
    /**
     * Also pushed into the adapter and saved under the key "isShowGoodsType", so the choice
     * outlives the screen.
     */
    private boolean isShowGoodsType = false; //是否显示商品分类
    /**
     * Sent as the "sort" parameter. Codes 1/2 belong to the category header, 3/4 to product name
     * and 5/6 to customer name.
     */
    private String sort = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields, so it must run before any of them is used below.
        ButterKnife.bind(this);

        setTvRight("选择三联打印机");
        getTvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a new TripletConnectUtil with the activity context, and the
                // instance is not kept.
                new TripletConnectUtil(mContext);
            }
        });

        // Reads the flag that the category toggle in onClick writes back with SaveData under the
        // same key.
        isShowGoodsType = SharedPreferenceUtil.getBooleanData("isShowGoodsType");

        //是否显示商品分类
        if (isShowGoodsType) {
            btnDeliveryorderIsshowsplx.setText("隐藏商品分类");
            llChdSpfl.setVisibility(View.VISIBLE);
        } else {
            btnDeliveryorderIsshowsplx.setText("显示商品分类");
            llChdSpfl.setVisibility(View.GONE);
        }

        // setAdapter must come first, because getData's success callback calls
        // adapter.notifyDataSetChanged.
        setAdapter();
        getData();
    }


    /**
     * Sends the intent's ids, both trimmed filters and the current sort code. It runs on start, on
     * pull-to-refresh, on the keyboard search action and after each header sort change.
     */
    private void getData() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/finReportOrderChuHuo/detailsList");
        commonOkhttp.putParams("ids", getIntent().getStringExtra("ids"));
        commonOkhttp.putParams("productName", etDeliveryorderGoods.getText().toString().trim());
        commonOkhttp.putParams("customerName", etDeliveryorderKh.getText().toString().trim());
        commonOkhttp.putParams("sort", sort);
        commonOkhttp.putCallback(new MyGenericsCallback<DeliveryOrderBean>(this) {
            @Override
            public void onSuccess(final DeliveryOrderBean data) {
                super.onSuccess(data);
                // Every outcome (success, error, other) calls finishRefresh, so the spinner never
                // stays up after a load ends.
                srlDeliveryorder.finishRefresh();
                // Clears and then adds, so each load replaces the rows rather than appending; this
                // fits load-more being turned off.
                list.clear();
                list.addAll(data.getList());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                srlDeliveryorder.finishRefresh();
            }

            @Override
            public void onOther(JsonResult<DeliveryOrderBean> data) {
                super.onOther(data);
                srlDeliveryorder.finishRefresh();
            }
        });
        commonOkhttp.Execute();
    }

    private void setAdapter() {
        adapter = new DeliveryOrderAdapter(R.layout.item_deliveryorder, list);
        adapter.setShowGoodsType(isShowGoodsType);
        rvDeliveryorder.setAdapter(adapter);
        // The request sends no paging parameters, so pull-to-refresh is the only gesture left and
        // it reloads everything.
        srlDeliveryorder.setEnableLoadmore(false);
        srlDeliveryorder.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData();
            }
        });

        // The search key in either field reloads with both fields' current text. Returning true
        // consumes that action, and any other action falls through to default handling.
        etDeliveryorderGoods.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    getData();
                    return true;
                }
                return false;
            }
        });
        etDeliveryorderKh.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    getData();
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick({R.id.btn_deliveryorder_back, R.id.btn_deliveryorder_print,
            R.id.ll_chd_spfl, R.id.btn_deliveryorder_isshowsplx, R.id.ll_chd_spname, R.id.ll_chd_khmc})
    public void onClick(View view) {
        // A second throttle on top of Butter Knife's debouncing; a tap it judges too fast is
        // ignored completely.
        if (UtilBox.isFastClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.btn_deliveryorder_back:
                finishActivity();
                break;
            // All three header icons reset first, so only the active header shows an arrow. Trace:
            // sort "1" gives "2" with icon_xia, "2" gives "1" with icon_shang, and any code from
            // another header (3–6) starts this header at "1".
            case R.id.ll_chd_spfl:
                ivChdSpfl.setImageResource(R.mipmap.icon_normal);
                ivChdSpname.setImageResource(R.mipmap.icon_normal);
                ivChdKhmc.setImageResource(R.mipmap.icon_normal);
                if ("2".equals(sort)) {
                    sort = "1";
                    ivChdSpfl.setImageResource(R.mipmap.icon_shang);
                } else if ("1".equals(sort)) {
                    sort = "2";
                    ivChdSpfl.setImageResource(R.mipmap.icon_xia);
                } else {
                    sort = "1";
                    ivChdSpfl.setImageResource(R.mipmap.icon_shang);
                }
                getData();
                break;
            // Flips the flag, button label and header visibility together, then redraws rows
            // through the adapter and saves the flag. This does not reload, since the server query
            // does not depend on it.
            case R.id.btn_deliveryorder_isshowsplx:
                if (isShowGoodsType) {
                    isShowGoodsType = false;
                    btnDeliveryorderIsshowsplx.setText("显示商品分类");
                    llChdSpfl.setVisibility(View.GONE);
                } else {
                    isShowGoodsType = true;
                    btnDeliveryorderIsshowsplx.setText("隐藏商品分类");
                    llChdSpfl.setVisibility(View.VISIBLE);
                }
                adapter.setShowGoodsType(isShowGoodsType);
                adapter.notifyDataSetChanged();
                SharedPreferenceUtil.SaveData("isShowGoodsType", isShowGoodsType);
                break;
            // Same cycle with codes 3/4. For example, from "1" a tap gives "3" (icon_shang), the
            // next gives "4" (icon_xia), and the next goes back to "3".
            case R.id.ll_chd_spname:
                ivChdSpfl.setImageResource(R.mipmap.icon_normal);
                ivChdSpname.setImageResource(R.mipmap.icon_normal);
                ivChdKhmc.setImageResource(R.mipmap.icon_normal);
                if ("4".equals(sort)) {
                    sort = "3";
                    ivChdSpname.setImageResource(R.mipmap.icon_shang);
                } else if ("3".equals(sort)) {
                    sort = "4";
                    ivChdSpname.setImageResource(R.mipmap.icon_xia);
                } else {
                    sort = "3";
                    ivChdSpname.setImageResource(R.mipmap.icon_shang);
                }
                getData();
                break;
            // Same cycle with codes 5/6; coming from any other header, the first tap gives "5".
            case R.id.ll_chd_khmc:
                ivChdSpfl.setImageResource(R.mipmap.icon_normal);
                ivChdSpname.setImageResource(R.mipmap.icon_normal);
                ivChdKhmc.setImageResource(R.mipmap.icon_normal);
                if ("6".equals(sort)) {
                    sort = "5";
                    ivChdKhmc.setImageResource(R.mipmap.icon_shang);
                } else if ("5".equals(sort)) {
                    sort = "6";
                    ivChdKhmc.setImageResource(R.mipmap.icon_xia);
                } else {
                    sort = "5";
                    ivChdKhmc.setImageResource(R.mipmap.icon_shang);
                }
                getData();
                break;
            // The text fields are read at tap time, so filter text typed but never searched still
            // reaches the preview, even though the list on screen does not reflect it.
            case R.id.btn_deliveryorder_print:
                // The preview gets the search text trimmed, as getData sends it.
                startActivity(new Intent(mContext, YuLanImageChdActivity.class)
                        .putExtra("ids", getIntent().getStringExtra("ids"))
                        .putExtra("productName", etDeliveryorderGoods.getText().toString().trim())
                        .putExtra("customerName", etDeliveryorderKh.getText().toString().trim())
                        .putExtra("isShowGoodsType", isShowGoodsType)
                        .putExtra("sort", sort));
                break;

        }
    }

    @Override
    public String setTitleText() {
        return "出货单";
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_deliveryorder;
    }
}
