/*
 * Lists return orders from the server ten per page, filtered by customer name, order number, a
 * status code held in type, and optional start and end dates shown in two text views. Filter
 * changes, pull-to-refresh, the keyboard search key, reset and a sticky refresh event set page to
 * 1 and call getList. Load more calls it without resetting page. Its success callback clears list
 * on page 1 and appends on later pages, so list, page and adapter are state shared by every path.
 * Tapping a row opens its details with its position, and a later sticky event can patch that one
 * row in place. Deleting asks for confirmation and removes the row only after the server succeeds.
 */
package com.belvoro.mxj.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.THGLAdapter;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.CommonEvent;
import com.belvoro.mxj.bean.ReturnOrderBean;
import com.belvoro.mxj.bean.SelectBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.JsonResult;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.printyingmei.YuLanImageThdActivity;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnPositionClickListener;
import com.belvoro.mxj.views.DialogCommonTip;
import com.belvoro.mxj.views.DialogListTop;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 退货管理
 */
public class THGLActivity extends BaseActivity {

    @BindView(R.id.et_thgl_seatch)
    EditText etThglSeatch;
    @BindView(R.id.et_thgl_seatch_kh)
    EditText etThglSeatchKh;
    @BindView(R.id.tv_bddd_fklx)
    TextView tvBdddFklx;
    @BindView(R.id.tv_thgl_start)
    TextView tvThglStart;
    @BindView(R.id.tv_thgl_end)
    TextView tvThglEnd;
    @BindView(R.id.rv_thgl)
    RecyclerView rvThgl;
    @BindView(R.id.srl_thgl)
    SmartRefreshLayout srlThgl;

    /**
     * Sent as orderStatus; empty means no status filter, otherwise it holds the id of the entry
     * picked in the status dialog.
     */
    private String type = "";
    /**
     * Next page number to request; it is set back to 1 for a fresh query and moves forward only
     * when a page comes back non-empty.
     */
    private int page = 1;
    /**
     * The adapter holds this same list object, so rows are changed in place and the field is never
     * reassigned.
     */
    private List<ReturnOrderBean.ListBean.ListBeanX> list = new ArrayList<>();
    private THGLAdapter adapter;

    @Override
    public int setBaseView() {
        return R.layout.activity_thgl;
    }

    @Override
    public String setTitleText() {
        return "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before setAdapter and getList, which both use the bound views.
        ButterKnife.bind(this);
        // Registering also delivers any sticky CommonEvent already posted, which can trigger a
        // load alongside the one started below.
        EventBus.getDefault().register(this);
        setAdapter();
        getList();
    }


    /**
     * Runs on the main thread. RefreshTHGLList reloads from page 1. RefreshTHGLListOne copies
     * status, order money, real money, remarks and return date from fields A to E into the row at
     * index x, which must be within 0..size-1 of the current list.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void refreshEventBusSticky(CommonEvent callBack) {
        if ("RefreshTHGLList".equals(callBack.getTag())) {
            page = 1;
            getList();
        } else if ("RefreshTHGLListOne".equals(callBack.getTag())){
            //更新单条退货单
            int x = callBack.getX();
            list.get(x).setOrderStatus(callBack.getA());
            list.get(x).setOrderMoney(callBack.getB());
            list.get(x).setRealMoney(callBack.getC());
            list.get(x).setRemarks(callBack.getD());
            list.get(x).setReturnDate(callBack.getE());
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * 展示对应列表
     */
    private void setAdapter() {
        adapter = new THGLAdapter(R.layout.item_thgl_1, list);
        // Only these two child views raise onItemChildClick; other taps on a row go to
        // onItemClick.
        adapter.addChildClickViewIds(R.id.tv_item_thgl_print, R.id.tv_item_thgl_detail_delete);
        rvThgl.setAdapter(adapter);
        srlThgl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getList();
            }
        });
        // Load more keeps page as it is, so it asks for the page after the last non-empty one.
        srlThgl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                getList();
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position is passed with the id so that a later RefreshTHGLListOne event can
                // update this row without reloading.
                startActivity(new Intent(mContext, THGLDetailsActivity.class).putExtra("id", list.get(position).getId()).putExtra("lastPosition", position));
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_item_thgl_print:
                        startActivity(new Intent(mContext, YuLanImageThdActivity.class).putExtra("id", list.get(position).getId() ));
                        break;
                    case R.id.tv_item_thgl_detail_delete:
                        //确定删除
                        final ReturnOrderBean.ListBean.ListBeanX item = list.get(position);
                        new DialogCommonTip(mContext, "确定", "确定要删除吗?", new DialogCommonTip.OnDialogClickListener() {
                            @Override
                            public void onDialogClick() {
                                delete(item);
                            }
                        });
                        break;
                }
            }
        });
        // The search action in either field runs a fresh query from page 1; other actions return
        // false so the default handling still applies.
        etThglSeatchKh.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page = 1;
                    getList();
                    return true;
                }
                return false;
            }
        });
        etThglSeatch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page = 1;
                    getList();
                    return true;
                }
                return false;
            }
        });
    }


    /**
     * The query is rebuilt from the views on every call, so the text in the fields and date views
     * is the filter state.
     */
    private void getList() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/returnOrder/pageList");
        commonOkhttp.putParams("customerName", etThglSeatchKh.getText().toString().trim());
        commonOkhttp.putParams("orderNumber", etThglSeatch.getText().toString().trim());
        commonOkhttp.putParams("orderStatus", type);
        commonOkhttp.putParams("startDate", tvThglStart.getText().toString());
        commonOkhttp.putParams("endDate", tvThglEnd.getText().toString());
        // requestPage freezes the page this request asked for, and the callback uses it rather
        // than page. For example, page 1 returns 10 rows, list is replaced and page becomes 2; a
        // load more then asks for 2, appends, and page becomes 3.
        final int requestPage = page;
        commonOkhttp.putParams("pageNum", requestPage + "");
        commonOkhttp.putParams("pageSize", "10");
        commonOkhttp.putCallback(new MyGenericsCallback<ReturnOrderBean>(this) {
            @Override
            public void onSuccess(ReturnOrderBean data) {
                super.onSuccess(data);
                if (requestPage == 1) {
                    list.clear();
                }
                // An empty page leaves list and page unchanged, so the next load more asks for the
                // same page again.
                if (data.getList().getList().size() > 0) {
                    list.addAll(data.getList().getList());
                    page = requestPage + 1;
                } else {
                    commonOkhttp.showNoData(mContext, page);
                }
                adapter.notifyDataSetChanged();
                // Both finish calls run because either gesture may have started this request. The
                // null check guards a response that arrives after the bindings were cleared.
                if (srlThgl != null) {
                    srlThgl.finishRefresh();
                    srlThgl.finishLoadmore();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // On error the rows and page stay as they were; only the spinners are stopped.
                super.onError(call, e, id);
                if (srlThgl != null) {
                    srlThgl.finishRefresh();
                    srlThgl.finishLoadmore();
                }
            }

            @Override
            public void onOther(JsonResult<ReturnOrderBean> data) {
                // Other results are handled the same way as errors: no data change, spinners
                // stopped.
                super.onOther(data);
                if (srlThgl != null) {
                    srlThgl.finishRefresh();
                    srlThgl.finishLoadmore();
                }
            }
        });
        commonOkhttp.Execute();
    }


    @OnClick({R.id.ibtn_thgl_back, R.id.tv_thgl_search, R.id.ll_thgl_add, R.id.tv_bddd_fklx, R.id.tv_thgl_start, R.id.tv_thgl_reset, R.id.tv_thgl_end})
    public void onClick(View view) {
        // Rapid repeat taps are dropped before any case runs.
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ibtn_thgl_back:
                finishActivity();
                break;
            case R.id.tv_thgl_search:
                // Dates are compared only when both are set. A result of 1 from timeCompare shows
                // a toast and leaves the list untouched.
                if (!TextUtils.isEmpty(tvThglStart.getText().toString()) && !TextUtils.isEmpty(tvThglEnd.getText().toString())) {
                    if (UtilBox.timeCompare(tvThglStart.getText().toString(), tvThglEnd.getText().toString(), "yyyy-MM-dd") == 1) {
                        ToastUtils.getInstance(mContext).showMessage("开始时间要小于等于结束时间");
                        return;
                    }
                }
                page = 1;
                getList();
                break;
            case R.id.tv_thgl_reset:
                // Reset clears only the dates; the two text fields and type keep their values.
                tvThglStart.setText("");
                tvThglEnd.setText("");
                page = 1;
                getList();
                break;
            case R.id.ll_thgl_add:
                goToActivity(THGLAddActivity.class);
                break;

            case R.id.tv_thgl_start:
                UtilBox.hintKeyboard(this);
                choiceTime(tvThglStart);
                break;
            case R.id.tv_thgl_end:
                UtilBox.hintKeyboard(this);
                choiceTime(tvThglEnd);
                break;
            case R.id.tv_bddd_fklx:
                UtilBox.hintKeyboard(this);
                // This local list shadows the field list and holds only the dialog entries.
                final List<SelectBean> list = new ArrayList<>();
                list.add(new SelectBean("", "全部", true));
                list.add(new SelectBean("20", "已结账", false));
                list.add(new SelectBean("10", "未结账", false));
                // On a pick, type takes the entry id. The first entry restores the default label
                // and the others show their own name, and then a fresh query runs.
                new DialogListTop(mContext, list, type, 44f, new OnPositionClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        type = list.get(position).getId();
                        if (position == 0) {
                            tvBdddFklx.setText("订单状态");
                        } else {
                            tvBdddFklx.setText(list.get(position).getName());
                        }
                        page = 1;
                        getList();
                    }
                });
                break;
        }
    }

    // 选择时间
    private void choiceTime(final TextView tv) {
        // The picker opens on the date already in tv when it splits into year, month and day,
        // otherwise on today. Calendar months start at 0, so a month part of 3 is set as 2.
        Calendar instance = Calendar.getInstance();
        // Any parse failure, such as a missing part or non-numeric text, is ignored and today is
        // kept.
        try {
            if (!TextUtils.isEmpty(tv.getText().toString())) {
                String[] split = tv.getText().toString().split("-");
                instance.set(Integer.parseInt(split[0]), Integer.parseInt(split[1]) - 1, Integer.parseInt(split[2]));
            }
        } catch (Exception e) {
        }
        // Only the year, month and day columns are shown. The picked date is written back to tv
        // with dateformat1, and getList and the search check read it from there.
        new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tv.setText(UtilBox.dateformat1.format(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).setCancelText("取消").setSubmitText("确定").setContentTextSize(18).setTitleSize(20).setTitleText("请选择").setOutSideCancelable(true).isCyclic(false).setTitleColor(mContext.getResources().getColor(R.color.c_333)).setSubmitColor(mContext.getResources().getColor(R.color.colorPrimary)).setCancelColor(mContext.getResources().getColor(R.color.c_333)).setTitleBgColor(mContext.getResources().getColor(R.color.white)).setBgColor(mContext.getResources().getColor(R.color.white)).setDate(instance)// 如果不设置的话，默认是系统时间
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false) // 是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)// 是否显示为对话框样式
                .build().show();
    }


    /**
     * item is captured when the delete is tapped. The row with its id is removed only
     * after the server accepts the request.
     */
    private void delete(final ReturnOrderBean.ListBean.ListBeanX item) {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/returnOrder/delOrder");
        okhttp.putParams("id", item.getId());
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                // The row with the deleted id is removed; if the list was reloaded meanwhile, no
                // other row is touched.
                for (int i = 0; i < list.size(); i++) {
                    if (TextUtils.equals(item.getId(), list.get(i).getId())) {
                        list.remove(i);
                        break;
                    }
                }
                // The adapter is refreshed even when no row matched the id.
                adapter.notifyDataSetChanged();
            }
        });
        okhttp.Execute();
    }

    @Override
    protected void onDestroy() {
        // Unregistering here stops events from reaching the screen after it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
