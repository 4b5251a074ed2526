/*
 * Shows the detail rows for the ids passed in the intent extra "ids", sorted by the code held in
 * orderBy, and lets the user edit each row's inPrice and settlePrice inline. getData posts the ids
 * and the sort code, then refills the list that the adapter renders. Tapping a header in onClick
 * changes orderBy and fetches again. A price edit is sent only when its EditText loses focus.
 * jiaodian forces that focus loss by moving focus to the root layout on a touch, an item click or
 * the keyboard closing. isKeyBordHide decides whether a save shows a loading dialog and reloads
 * the whole list, or only closes the dialog.
 */
package com.belvoro.mxj.ui.mine.profit;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.ProfitStatisticsDetailsAdapter;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.BaseBean;
import com.belvoro.mxj.bean.SortingListBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.JsonResult;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.utils.SoftKeyBoardListener1;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

//商品利润表
public class ProfitStatisticsDetailsActivity extends BaseActivity {
    @BindView(R.id.rv_profitstatisticsxq)
    RecyclerView rvProfitstatisticsxq;
    @BindView(R.id.srl_profitstatisticsxq)
    SmartRefreshLayout srlProfitstatisticsxq;
    /**
     * Bounds are set once in onCreate, because setCompoundDrawables draws a drawable only within
     * its bounds. Without them the header icons would not show.
     */
    private Drawable imgNomal;
    private Drawable imgZheng;
    private Drawable imgDao;
    @BindView(R.id.tv_profitstatisticsxq_kh)
    TextView tvProfitstatisticsxqKh;
    @BindView(R.id.tv_profitstatisticsxq_goods)
    TextView tvProfitstatisticsxqGoods;
    /**
     * The adapter keeps this same list object. getData replaces the contents in place, so
     * notifyDataSetChanged is enough to refresh the rows.
     */
    private List<SortingListBean.ListBean> list = new ArrayList<>();
    private ProfitStatisticsDetailsAdapter adapter;
    /**
     * This is false only while the soft keyboard is reported as open. The save methods read it to
     * choose between a visible reload and a silent save.
     */
    private boolean isKeyBordHide = true;
    @BindView(R.id.ll_root_profitstatisticsxq)
    LinearLayout llRootProfitstatisticsxq;
    /**
     * The customer header cycles this value between "5" and "6", and the goods header cycles it
     * between "3" and "4". It starts at "5".
     */
    private String orderBy="5";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding needs the content view to be present, so it must run after super.onCreate.
        ButterKnife.bind(this);
        imgNomal = getResources().getDrawable(R.mipmap.icon_normal);
        imgNomal.setBounds(0, 0, imgNomal.getIntrinsicWidth(), imgNomal.getIntrinsicHeight());
        imgZheng = getResources().getDrawable(R.mipmap.icon_shang);
        imgZheng.setBounds(0, 0, imgZheng.getIntrinsicWidth(), imgZheng.getIntrinsicHeight());
        imgDao = getResources().getDrawable(R.mipmap.icon_xia);
        imgDao.setBounds(0, 0, imgDao.getIntrinsicWidth(), imgDao.getIntrinsicHeight());
        // At the start only the customer header shows an icon. The goods header gets one only
        // after onClick runs.
        tvProfitstatisticsxqKh.setCompoundDrawables(null, null, imgZheng, null);
        // setAdapter must run before getData, because the success callback calls
        // adapter.notifyDataSetChanged.
        setAdapter();
        getData();
    }

    /**
     * Both headers go back to the neutral icon first, so after a tap only the tapped header shows
     * a direction icon.
     */
    private void initSort() {
        tvProfitstatisticsxqKh.setCompoundDrawables(null, null, imgNomal, null);
        tvProfitstatisticsxqGoods.setCompoundDrawables(null, null, imgNomal, null);
    }

    private void getData() {
        UtilBox.showDialog(mContext,"");
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/sortGoods/detailsList");
        okhttp.putParams("ids", getIntent().getStringExtra("ids"));
        // The name filters are always sent empty, so only ids and sort shape the result.
        okhttp.putParams("productName", "");
        okhttp.putParams("customerName","");
        okhttp.putParams("sort",orderBy);
        okhttp.putCallback(new MyGenericsCallback<SortingListBean>(ProfitStatisticsDetailsActivity.this, false) {
            @Override
            public void onSuccess(SortingListBean data) {
                super.onSuccess(data);
                UtilBox.dismissDialog();
                // This null check keeps a late response from touching a refresh layout whose field
                // is no longer set.
                if (srlProfitstatisticsxq != null) {
                    srlProfitstatisticsxq.finishRefresh();
                }
                // The list is replaced rather than appended to. Load-more is turned off in
                // setAdapter, so each fetch returns the full list.
                list.clear();
                list.addAll(data.getList());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onOther(JsonResult<SortingListBean> data) {
                // The failure paths stop the refresh and close the dialog, but the rows already
                // shown stay as they were.
                super.onOther(data);
                if (srlProfitstatisticsxq != null) {
                    srlProfitstatisticsxq.finishRefresh();
                }
                UtilBox.dismissDialog();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (srlProfitstatisticsxq != null) {
                    srlProfitstatisticsxq.finishRefresh();
                }
                UtilBox.dismissDialog();
            }
        });
        okhttp.Execute();
    }

    private void setAdapter() {
        // Load-more is turned off because getData always reloads the whole list in one request.
        srlProfitstatisticsxq.setEnableLoadmore(false);
        adapter = new ProfitStatisticsDetailsAdapter(R.layout.item_profitstatisticsxq, list);
        rvProfitstatisticsxq.setAdapter(adapter);
        adapter.setOnEdittextChangeFocusListener(new ProfitStatisticsDetailsAdapter.OnEdittextChangeFocusListener() {
            @Override
            public void onEdittextChangeFocus(View v, int position, boolean hasFocus, EditText et) {
                if (position >= 0) {
                    switch (v.getId()) {
                        case R.id.et_item_profitstatisticsxq_buyprice:
                            // Work happens only when focus is lost. Empty input brings back the
                            // stored price and shows a toast. Input equal to the stored price
                            // sends nothing. The comparison is on trimmed strings, so for a stored
                            // "2.5", typing "2.5 " sends nothing, but typing "2.50" sends a
                            // request.
                            if (!hasFocus) {
                                EditText text = (EditText) v;
                                if (TextUtils.isEmpty(text.getText().toString().trim())) {
                                    ToastUtils.getInstance(mContext).showMessage("采购价不能为空");
                                    text.setText(list.get(position).getInPrice());
                                } else {
                                    if (!TextUtils.equals(list.get(position).getInPrice(), text.getText().toString().trim())) {
                                        updateInPrice(position, text.getText().toString().trim());
                                    }
                                }
                            }
                            break;
                        case R.id.et_item_profitstatisticsxq_saleprice:
                            if (!hasFocus) {
                                EditText text = (EditText) v;
                                if (TextUtils.isEmpty(text.getText().toString().trim())) {
                                    ToastUtils.getInstance(mContext).showMessage("销售价不能为空");
                                    text.setText(list.get(position).getSettlePrice());
                                } else {
                                    if (!TextUtils.equals(list.get(position).getSettlePrice(), text.getText().toString().trim())) {
                                        // The empty string passed here is the actualQty argument.
                                        updateSettlePrice(position, text.getText().toString().trim(), "", text);
                                    }
                                }
                            }
                            break;
                    }
                }
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Tapping a row takes focus away from any field being edited, and that focus loss
                // triggers the save above.
                jiaodian();
            }
        });
        SoftKeyBoardListener1.setListener(this, new SoftKeyBoardListener1.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                isKeyBordHide = false;
            }

            @Override
            public void keyBoardHide(int height) {
                // Closing the keyboard also moves focus off the field, so an edit is saved even
                // when the user never taps elsewhere.
                jiaodian();
                isKeyBordHide = true;
            }
        });
        llRootProfitstatisticsxq.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                jiaodian();
                // Returning false leaves the touch unconsumed, so the touched child still handles
                // it after focus moves.
                return false;
            }
        });
    }

    /**
     * Making the root focusable in touch mode lets it take focus. The EditText that had focus then
     * loses it, and its focus listener runs the save.
     */
    private void jiaodian() {
        isKeyBordHide = true;
        UtilBox.hintKeyboard(this);
        llRootProfitstatisticsxq.setFocusable(true);
        llRootProfitstatisticsxq.setFocusableInTouchMode(true);
        llRootProfitstatisticsxq.requestFocus();
    }


    private void updateSettlePrice(int position, String price, String actualQty, EditText et) {
        // The dialog shows only when the keyboard is closed. A save made while the keyboard is
        // still up, for example when focus jumps to another field, runs without a dialog.
        if (isKeyBordHide) {
            UtilBox.showDialog(mContext, "");
        }
        HashMap map = new HashMap<>();
        map.put("finReportOrderDetailsId", list.get(position).getFinReportOrderDetailsId());
        map.put("settlePrice", price);
        // actualQty is always sent empty from here, so only settlePrice is changed through this
        // request.
        map.put("actualQty", "");
        map.put("mid", list.get(position).getMid());
        UtilBox.Log("报单详情-修改商品单价或数量入参" + map);
        OkHttpUtils
                .post()
                .url(MyUrl.baseUrl + "/api/finReportOrder/addOrderDetails")
                .params(map)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A cancelled call skips the error toast. Any error puts the last stored
                        // price back into the field.
                        if (!call.isCanceled()) {
                            UtilBox.TER(mContext);
                        }
                        UtilBox.dismissDialog();
                        et.setText(list.get(position).getSettlePrice());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("报单详情-修改商品单价或数量" + response);
                        try {
                            BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                            // Code 0 means success. getData is asynchronous, so the local update
                            // below still reaches the current row before a reload replaces the
                            // rows. Storing the new price keeps the next focus-loss comparison
                            // from sending the same value again.
                            if (bean.getCode() == 0) {
                                if (isKeyBordHide){
                                    getData();
                                }else {
                                    UtilBox.dismissDialog();
                                }
                                if (!TextUtils.isEmpty(price)) {
                                    list.get(position).setSettlePrice(price);
                                }
                            } else {
                                UtilBox.dismissDialog();
                                // When the server rejects the price, the field goes back to the
                                // stored value and the server message is shown.
                                et.setText(list.get(position).getSettlePrice());
                                showMessage(bean.getMsg());
                            }
                        } catch (Exception e) {
                            // A parse failure only closes the dialog and shows a toast, so the
                            // field keeps the text that was typed.
                            UtilBox.dismissDialog();
                            showMessage("数据解析失败");
                        }
                    }
                });
    }

    /**
     * Sends the row's id and the new inPrice. On success it follows the same dialog, reload and
     * local-store rules as updateSettlePrice.
     */
    private void updateInPrice(int position, String inprice) {
        if (isKeyBordHide) {
            UtilBox.showDialog(mContext, "");
        }
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/finReportOrder/SaveOrderDetailsInPrice");
        okhttp.putParams("id", list.get(position).getFinReportOrderDetailsId());
        okhttp.putParams("inPrice", inprice);
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this, false) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                if (isKeyBordHide) {
                    getData();
                }else {
                    UtilBox.dismissDialog();
                }
                if (!TextUtils.isEmpty(inprice)) {
                    list.get(position).setInPrice(inprice);
                }
            }

            @Override
            public void onOther(JsonResult<EmptyBean> data) {
                super.onOther(data);
                // On a non-success result the dialog is closed and the stored inPrice stays
                // unchanged.
                UtilBox.dismissDialog();
                list.get(position).setInPrice(list.get(position).getInPrice());
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                UtilBox.dismissDialog();
                list.get(position).setInPrice(list.get(position).getInPrice());
            }
        });
        okhttp.Execute();
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_profitstatisticsdetails;
    }

    @Override
    public String setTitleText() {
        return "商品利润表";
    }


    @OnClick({R.id.tv_profitstatisticsxq_goods, R.id.tv_profitstatisticsxq_kh,})
    public void onClick(View view) {
        // Taps that come too soon after an earlier one are ignored, so a double tap cannot skip a
        // sort step.
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_profitstatisticsxq_goods:
                initSort();
                // From "4" the value goes to "3". From "3" or any other value, such as "5" after
                // sorting by customer, it goes to "4". Starting at "5", three taps give "4", then
                // "3", then "4".
                if ("4".equals(orderBy)) {
                    orderBy="3";
                    tvProfitstatisticsxqGoods.setCompoundDrawables(null, null, imgZheng, null);
                } else if ("3".equals(orderBy)) {
                    orderBy="4";
                    tvProfitstatisticsxqGoods.setCompoundDrawables(null, null, imgDao, null);
                } else {
                    orderBy="4";
                    tvProfitstatisticsxqGoods.setCompoundDrawables(null, null, imgDao, null);
                }
                getData();
                break;
            case R.id.tv_profitstatisticsxq_kh:
                initSort();
                // From "6" the value goes to "5". From "5" or any other value, such as "3", it
                // goes to "6". With the starting value "5", the first tap gives "6".
                if ("6".equals(orderBy)) {
                    orderBy="5";
                    tvProfitstatisticsxqKh.setCompoundDrawables(null, null, imgZheng, null);
                } else if ("5".equals(orderBy)) {
                    orderBy="6";
                    tvProfitstatisticsxqKh.setCompoundDrawables(null, null, imgDao, null);
                } else {
                    orderBy="6";
                    tvProfitstatisticsxqKh.setCompoundDrawables(null, null, imgDao, null);
                }
                getData();
                break;
        }
    }
}
