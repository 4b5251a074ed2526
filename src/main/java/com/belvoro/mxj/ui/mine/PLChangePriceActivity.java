/*
 * Lists products that match the current filters (customers, group, product name, and a date range
 * taken either as order time or as delivery date) and lets each row's purchase price and sales
 * price be edited in place. onCreate binds the views, sets both dates to today, wires the
 * listeners, builds the adapter and loads the list. Every request reads the same shared state:
 * timeType, customerIds, groupId, the search text and the two date TextViews. An edit is sent only
 * when its row EditText loses focus, and jiaodian() is what forces that loss of focus. On success
 * the row's cached price is updated; on failure the EditText is reset from the cache.
 */
package com.belvoro.mxj.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.PLChangePriceAdapter;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.PLChangePriceBean;
import com.belvoro.mxj.bean.PLChangePriceMXBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.JsonResult;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.SoftKeyBoardListener1;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnStringsClickListener;
import com.belvoro.mxj.views.DialogLeftScreen2;
import com.belvoro.mxj.views.DialogPLGJMx;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * @Project：MXJ
 * @Package：com.belvoro.mxj.ui.mine
 * @Description：批量改价
 */
public class PLChangePriceActivity extends BaseActivity {

    @BindView(R.id.ibtn_plgj_back)
    ImageButton ibtnPlgjBack;
    @BindView(R.id.et_plgj_search)
    EditText etPlgjSearch;
    @BindView(R.id.ibtn_plgj_screen)
    ImageButton ibtnPlgjScreen;
    @BindView(R.id.rb_plgj_xdsj)
    RadioButton rbPlgjXdsj;
    @BindView(R.id.rb_plgj_sdrq)
    RadioButton rbPlgjSdrq;
    @BindView(R.id.rg_plgj_time_type)
    RadioGroup rgPlgjTimeType;
    @BindView(R.id.tv_plgj_start)
    TextView tvPlgjStart;
    @BindView(R.id.tv_plgj_end)
    TextView tvPlgjEnd;
    @BindView(R.id.tv_plgj_search)
    TextView tvPlgjSearch;
    @BindView(R.id.rv_plgj)
    RecyclerView rvPlgj;
    @BindView(R.id.srl_plgj)
    SmartRefreshLayout srlPlgj;

    /**
     * "1" sends the two dates as startDate/endDate and "2" sends them as delivery-time fields. The
     * default "2" matches the sdrq radio button, whose handler also sets "2".
     */
    private String timeType = "2";
    /**
     * Set only by the filter dialog callback. An empty string is still sent as a parameter, as an
     * empty value.
     */
    private String customerIds = "";
    private String groupId = "";
    /**
     * Display text of the current selections, passed back to the filter dialog through its map.
     */
    private String groupIdtxt = "";
    private String customerIdstxt = "";

    /**
     * The adapter keeps this same list instance, so reloads clear and refill it rather than
     * replace it. Row positions in the callbacks index into it.
     */
    private PLChangePriceAdapter adapter;
    private List<PLChangePriceBean.ListBean> list;
    @BindView(R.id.ll_plgj_root)
    LinearLayout llPlgjRoot;

    private int lastPos = -1;
    @BindView(R.id.tv_plgj_cgj)
    TextView tvPlgjCgj;

    /**
     * When true, a price edit shows a loading dialog. keyBoardShow sets it to false, so edits sent
     * while typing show no dialog; jiaodian() and keyBoardHide set it back to true.
     */
    private boolean isKeyBordHide = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before any @BindView field is used below.
        ButterKnife.bind(this);

        // Both dates start as today, in the date-only form that fits the default timeType "2".
        tvPlgjStart.setText(UtilBox.getToday());
        tvPlgjEnd.setText(UtilBox.getToday());

        // The header stays at its layout visibility unless this stored flag is true.
        if (SharedPreferenceUtil.getBooleanData("isShowLJCGJ")) {//是否显示累计单采进
            tvPlgjCgj.setVisibility(View.VISIBLE);
        }

        // setAdapter must run before getDatas, because the load callback clears and refills list,
        // which setAdapter creates.
        setListener();
        setAdapter();

        getDatas();
    }

    /**
     * Exactly one date pair carries the TextView text; the other is sent empty. For example, with
     * timeType "1", startDate/endDate get the dates and startDeliveryTime/endDeliveryTime get "".
     */
    private void getDatas() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/hejia/list1");
        okhttp.putParams("customerIds1", customerIds);
        okhttp.putParams("groupId", groupId);
        okhttp.putParams("productName", etPlgjSearch.getText().toString());
        okhttp.putParams("startDate", TextUtils.equals("1", timeType) ? tvPlgjStart.getText().toString() : "");
        okhttp.putParams("endDate", TextUtils.equals("1", timeType) ? tvPlgjEnd.getText().toString() : "");
        okhttp.putParams("startDeliveryTime", TextUtils.equals("2", timeType) ? tvPlgjStart.getText().toString() : "");
        okhttp.putParams("endDeliveryTime", TextUtils.equals("2", timeType) ? tvPlgjEnd.getText().toString() : "");
        okhttp.putCallback(new MyGenericsCallback<PLChangePriceBean>(this) {
            @Override
            public void onSuccess(PLChangePriceBean data) {
                super.onSuccess(data);
                // Refills in place so the adapter's reference stays valid.
                list.clear();
                list.addAll(data.getList());
                adapter.notifyDataSetChanged();
                // Stops the pull-to-refresh indicator in every outcome, including loads that did
                // not come from a pull.
                srlPlgj.finishRefresh();
            }

            @Override
            public void onOther(JsonResult<PLChangePriceBean> data) {
                super.onOther(data);
                srlPlgj.finishRefresh();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                srlPlgj.finishRefresh();
            }
        });
        okhttp.Execute();
    }

    private void setAdapter() {
        list = new ArrayList<>();
        adapter = new PLChangePriceAdapter(R.layout.item_pl_changeprice, list);
        // Without this registration, taps on tv_item_plgj would not reach onItemChildClick.
        adapter.addChildClickViewIds(R.id.tv_item_plgj);
        rvPlgj.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A row tap only clears focus, which commits any price being typed.
                jiaodian();
            }
        });

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Clears focus first, so a pending edit is sent before the details dialog opens.
                jiaodian();
                getDetails(list.get(position).getProductName(), list.get(position).getBaseunitName());
            }
        });

        adapter.setOnEdittextChangeFocusListener(new PLChangePriceAdapter.OnEdittextChangeFocusListener() {
            @Override
            public void onEdittextChangeFocus(@NonNull View v, int position, boolean hasFocus) {
                // Guards against a negative position, which cannot index list.
                if (position >= 0) {
                    switch (v.getId()) {
                        case R.id.et_item_plgj_cgj:
                            //编辑采购价
                            if (!hasFocus) {
                                EditText et = (EditText) v;
                                // An empty entry sends nothing and leaves the field empty.
                                if (TextUtils.isEmpty(et.getText().toString().trim())) {
                                    return;
                                }
                                // A request is sent only when the trimmed text differs from the
                                // cached value, so leaving the field unchanged costs nothing.
                                if (!TextUtils.equals(list.get(position).getCgj(), et.getText().toString().trim())) {
                                    editCgj(et.getText().toString().trim(), list.get(position).getOrderDetailsIds(), et, position);
                                }
                            }
                            break;
                        case R.id.et_item_plgj_xsj:
                            //编辑销售价
                            if (!hasFocus) {
                                EditText et = (EditText) v;
                                if (TextUtils.isEmpty(et.getText().toString().trim())) {
                                    return;
                                }
                                // Same rule as the purchase price, but the sales price is keyed by
                                // product name and unit, not by order detail ids.
                                if (!TextUtils.equals(list.get(position).getXsj(), et.getText().toString().trim())) {
                                    editXsj(et.getText().toString().trim(), list.get(position).getProductName(), list.get(position).getBaseunitName(), et, position);
                                }
                            }
                            break;
                    }
                }
            }
        });
        // The whole result arrives in one response, so only pull-to-refresh is enabled.
        srlPlgj.setEnableLoadmore(false);
        srlPlgj.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                getDatas();
            }
        });
    }

    /**
     * Uses the same filters as getDatas plus the row's product name and unit, then opens
     * DialogPLGJMx with the result. Only success is handled here.
     */
    private void getDetails(String productName, String chunit) {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/hejia/list1Details");
        okhttp.putParams("customerIds1", customerIds);
        okhttp.putParams("groupId", groupId);
        okhttp.putParams("productName1", productName);
        okhttp.putParams("baseunitName", chunit);
        okhttp.putParams("startDate", TextUtils.equals("1", timeType) ? tvPlgjStart.getText().toString() : "");
        okhttp.putParams("endDate", TextUtils.equals("1", timeType) ? tvPlgjEnd.getText().toString() : "");
        okhttp.putParams("startDeliveryTime", TextUtils.equals("2", timeType) ? tvPlgjStart.getText().toString() : "");
        okhttp.putParams("endDeliveryTime", TextUtils.equals("2", timeType) ? tvPlgjEnd.getText().toString() : "");
        okhttp.putCallback(new MyGenericsCallback<PLChangePriceMXBean>(this) {
            @Override
            public void onSuccess(PLChangePriceMXBean data) {
                super.onSuccess(data);
                new DialogPLGJMx(mContext, data.getList(), chunit);
            }
        });
        okhttp.Execute();
    }

    private void setListener() {
        etPlgjSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the search action; any other IME action is left to
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //点击了搜索
                    getDatas();
                    return true;
                }
                return false;
            }
        });


        // Switching modes reformats the date text and then reloads. In mode "1" a date D becomes
        // "D 00:00:00" (start) or "D 23:59:59" (end). In mode "2" only the text before the first
        // whitespace is kept, which turns it back into D.
        rgPlgjTimeType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(@NonNull RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_plgj_xdsj:
                        timeType = "1";
                        if (!TextUtils.isEmpty(tvPlgjStart.getText().toString()))
                            tvPlgjStart.setText(tvPlgjStart.getText().toString() + " 00:00:00");
                        if (!TextUtils.isEmpty(tvPlgjEnd.getText().toString()))
                            tvPlgjEnd.setText(tvPlgjEnd.getText().toString() + " 23:59:59");
                        break;
                    case R.id.rb_plgj_sdrq:
                        timeType = "2";
                        if (!TextUtils.isEmpty(tvPlgjStart.getText().toString()))
                            tvPlgjStart.setText(tvPlgjStart.getText().toString().split("\\s+")[0]);
                        if (!TextUtils.isEmpty(tvPlgjEnd.getText().toString()))
                            tvPlgjEnd.setText(tvPlgjEnd.getText().toString().split("\\s+")[0]);

                        break;
                }
                getDatas();
            }
        });

        SoftKeyBoardListener1.setListener(this, new SoftKeyBoardListener1.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                //软键盘显示
                Log.e("====", "键盘显示");
                isKeyBordHide = false;
            }

            @Override
            public void keyBoardHide(int height) {
                //软键盘隐藏
                Log.e("====", "键盘隐藏");
                // Closing the keyboard clears focus, so a price typed before the keyboard was
                // dismissed is sent.
                jiaodian();
                isKeyBordHide = true;
            }
        });


        llPlgjRoot.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returns false so the touch is not consumed; the touch only pulls focus away from
                // any row EditText.
                jiaodian();
                return false;
            }
        });
    }

    /**
     * Hides the keyboard and moves focus to the root layout. This makes a focused row EditText
     * lose focus and fire the adapter's focus listener, which may call editCgj or editXsj.
     * isKeyBordHide is set first, so that edit shows its loading dialog.
     */
    private void jiaodian() {
        isKeyBordHide = true;
        //收起软键盘
        UtilBox.hintKeyboard(this);
        //将焦点转移给父控件
        llPlgjRoot.setFocusable(true);
        llPlgjRoot.setFocusableInTouchMode(true);
        llPlgjRoot.requestFocus();
    }

    @OnClick({R.id.ibtn_plgj_back, R.id.ibtn_plgj_screen, R.id.tv_plgj_start, R.id.tv_plgj_end, R.id.tv_plgj_search})
    public void onClick(View view) {
        // Repeated taps that UtilBox counts as too fast are ignored.
        if (UtilBox.isFastClick()) return;
        // Commits any pending price edit before any button action runs.
        jiaodian();
        switch (view.getId()) {
            case R.id.ibtn_plgj_back:
                finishActivity();
                break;
            case R.id.tv_plgj_search:
                getDatas();
                break;
            case R.id.ibtn_plgj_screen:
                // The current selections are handed over so the dialog can show them.
                final Map<String, String> maps = new HashMap<>();
                maps.put("groupId", groupId);
                maps.put("groupIdtxt", groupIdtxt);
                maps.put("customerIds", customerIds);
                maps.put("customerIdstxt", customerIdstxt);
                new DialogLeftScreen2(mContext, new OnStringsClickListener() {
                    @Override
                    public void onStringClick(String... src) {
                        // Only indices 2, 3, 6 and 7 of the returned strings are read, so the
                        // callback needs at least eight values. Any other entries are ignored.
                        groupId = src[2];
                        customerIds = src[3];
                        groupIdtxt = src[6];
                        customerIdstxt = src[7];
                        getDatas();
                    }
                }, maps);
                break;
            case R.id.tv_plgj_start:
                // The picker receives the current timeType along with the TextView it writes to.
                UtilBox.chooseTime(mContext, tvPlgjStart, timeType, true);
                break;
            case R.id.tv_plgj_end:
                UtilBox.chooseTime(mContext, tvPlgjEnd, timeType, true);
                break;
        }
    }


    /**
     * Sends the new sales price for one product and unit together with the current search filters.
     * A success updates the cached xsj used by the next change check. Any other result or an error
     * puts the cached value back into the EditText.
     */
    private void editXsj(final String newPrice, String productName, String baseunitName, final EditText et, final int position) {
        // The loading dialog is shown only while the keyboard is hidden. Every callback branch
        // calls dismissDialog.
        if (isKeyBordHide)
            UtilBox.showDialog(mContext, "");
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/hejia/edit1");
        okhttp.putParams("startDate", "1".equals(timeType) ? tvPlgjStart.getText().toString() : "");
        okhttp.putParams("endDate", "1".equals(timeType) ? tvPlgjEnd.getText().toString() : "");
        okhttp.putParams("startDeliveryTime", "2".equals(timeType) ? tvPlgjStart.getText().toString() : "");
        okhttp.putParams("endDeliveryTime", "2".equals(timeType) ? tvPlgjEnd.getText().toString() : "");
        okhttp.putParams("searchGroupId", groupId);
        okhttp.putParams("searchCustomerIds1", customerIds);
        okhttp.putParams("searchParamProductName", etPlgjSearch.getText().toString().trim());
        okhttp.putParams("productName", productName);
        okhttp.putParams("baseunitName", baseunitName);
        okhttp.putParams("newPrice", newPrice);
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this, false) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                UtilBox.dismissDialog();
                list.get(position).setXsj(newPrice);
            }

            @Override
            public void onOther(JsonResult<EmptyBean> data) {
                super.onOther(data);
                UtilBox.dismissDialog();
                // Restoring the text does not trigger the focus listener, so no second request is
                // sent.
                et.setText(list.get(position).getXsj());
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                UtilBox.dismissDialog();
                et.setText(list.get(position).getXsj());
            }
        });
        okhttp.Execute();
    }

    /**
     * Sends the new purchase price for the row's order detail ids only, with no filter parameters.
     * Its callbacks mirror editXsj but use cgj.
     */
    private void editCgj(final String newPrice, String orderDetailsIds, final EditText et, final int position) {
        if (isKeyBordHide)
            UtilBox.showDialog(mContext, "");
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/hejia/saveBatchOrderDetailsInPrice");
        okhttp.putParams("orderDetailsIds", orderDetailsIds);
        okhttp.putParams("inPrice", newPrice);
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this, false) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                UtilBox.dismissDialog();
                list.get(position).setCgj(newPrice);
            }

            @Override
            public void onOther(JsonResult<EmptyBean> data) {
                super.onOther(data);
                UtilBox.dismissDialog();
                et.setText(list.get(position).getCgj());
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                UtilBox.dismissDialog();
                et.setText(list.get(position).getCgj());
            }
        });
        okhttp.Execute();
    }


    @Override
    public int setBaseView() {
        // The layout resource that BaseActivity uses for this screen.
        return R.layout.activity_pl_changeprice;
    }

    @Override
    public String setTitleText() {
        return null;
    }
}
