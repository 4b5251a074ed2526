/*
 * Shows a paged list of purchase orders filtered by a start and end time, and lets the user add an
 * order, open one, delete one or edit its remark. onCreate binds views, fills in a default
 * seven-day range and builds the adapter before the first fetch, because getPurchaseList's
 * callback writes into list and adapter. The shared page field drives paging. Refresh, search, add
 * and remark edit reset it to 1 so the next response replaces the rows, while load-more increments
 * it so rows are appended. choiceTime serves both the screen's range fields and the add dialog's
 * fields by writing the picked time back into whichever TextView it is given.
 */
package com.belvoro.mxj.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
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
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.belvoro.mxj.R;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.BaseBean;
import com.belvoro.mxj.bean.ShouldPurchaseBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.JsonResult;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.views.CustomDialog;
import com.belvoro.mxj.views.DialogCommonTip;
import com.belvoro.mxj.views.DialogPiLiangBd;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 应采购
 */
public class SHouldPurchaseActivity extends BaseActivity {

    @BindView(R.id.tv_ycg_start)
    TextView tvYcgStart;
    @BindView(R.id.tv_ycg_end)
    TextView tvYcgEnd;
    @BindView(R.id.tv_ycg_search)
    TextView tvYcgSearch;
    @BindView(R.id.rv_ycg)
    RecyclerView rvYcg;
    @BindView(R.id.srl_ycg)
    SmartRefreshLayout srlYcg;

    /**
     * Rows shown by the adapter. setAdapter passes this same instance to the adapter, so it is
     * changed in place and each change is followed by a notify call rather than replacing the
     * list.
     */
    private List<ShouldPurchaseBean.ListBean.ListBeanX> list;
    /**
     * 1-based page number sent as pageNum. When it is 1, the next successful response clears the
     * list before adding rows.
     */
    private int page = 1;
    private BaseQuickAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setTvRight("添加采购");
        // Default range runs from the start of the day returned by getLastSevenday to the end of
        // today. These texts are what getPurchaseList sends as startTime and endTime.
        tvYcgStart.setText(UtilBox.getLastSevenday() + " 00:00:00");
        tvYcgEnd.setText(UtilBox.getToday() + " 23:59:59");
        // Must run before getPurchaseList, because the response callback uses list and adapter and
        // would find them null otherwise.
        setAdapter();
        getPurchaseList();
    }

    @Override
    public void moreTextListener() {
        super.moreTextListener();
        // Reached through the right-hand title text set in onCreate, which opens the add-order
        // dialog.
        showAddPurchaseDialog();
    }

    /**
     * 显示添加采购dialog
     */
    private void showAddPurchaseDialog() {
        final CustomDialog dialog = new CustomDialog(mContext, R.layout.dialog_add_purchase);
        dialog.findViewById(R.id.iv_addpurchase_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        final EditText etRemark = dialog.findViewById(R.id.et_addpurchase);
        final TextView tvTimeStart = dialog.findViewById(R.id.tv_addpurchase_start);
        // Both dialog fields default to the whole of today, with fixed times appended so
        // choiceTime can split the text into a date part and a time part.
        tvTimeStart.setText(UtilBox.dateformat1.format(new Date()) + " 00:00:00");
        final TextView tvTimeEnd = dialog.findViewById(R.id.tv_addpurchase_end);
        tvTimeEnd.setText(UtilBox.dateformat1.format(new Date()) + " 23:59:59");
        tvTimeStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                choiceTime(tvTimeStart);
            }
        });
        tvTimeEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                choiceTime(tvTimeEnd);
            }
        });
        dialog.findViewById(R.id.tv_addpurchase_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Texts are read only at confirm time, so times picked through choiceTime are
                // included. The dialog closes at once without waiting for the request.
                addPurchase(tvTimeStart.getText().toString(), tvTimeEnd.getText().toString(), etRemark.getText().toString().trim());
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void choiceTime(TextView tv) {
        // Starts at the current time and is moved to the shown time only if the text parses, so
        // the picker opens on the value already displayed.
        Calendar startCal = Calendar.getInstance();
        // Any parse failure, such as a missing time part or a non-numeric piece, is swallowed and
        // leaves the picker on the current time.
        try {
            if (!TextUtils.isEmpty(tv.getText().toString())) {
                // Expects the text as a date and a time separated by whitespace, split on '-' and
                // ':'. For example, a time of "23:59:59" sets hour 23, minute 59 and second 59.
                // The month has 1 subtracted because Calendar months start at 0.
                String[] str = tv.getText().toString().split("\\s+");
                String[] date = str[0].split("-");
                String[] time = str[1].split(":");
                startCal.set(Integer.parseInt(date[0]), Integer.parseInt(date[1]) - 1, Integer.parseInt(date[2]), Integer.parseInt(time[0]), Integer.parseInt(time[1]), Integer.parseInt(time[2]));
            }
        } catch (Exception e) {
        }
        // The six true flags enable every column from year through second, matching the
        // seconds-precision text the fields hold.
        new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Writes the result back into the TextView that was passed in, which is how one
                // method serves all four time fields.
                tv.setText(UtilBox.dateformat3.format(date));
            }
        })
                .setType(new boolean[]{true, true, true, true, true, true})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(18)
                .setTitleSize(20)
                .setTitleText("请选择")
                .setDate(startCal)
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleColor(mContext.getResources().getColor(R.color.c_333))//标题文字颜色
                .setSubmitColor(mContext.getResources().getColor(R.color.colorPrimary))//确定按钮文字颜色
                .setCancelColor(mContext.getResources().getColor(R.color.c_333))
                .setTitleBgColor(mContext.getResources().getColor(R.color.white))//标题背景颜色
                .setBgColor(mContext.getResources().getColor(R.color.white))
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .isDialog(true)
                .build()
                .show();
    }

    private void addPurchase(String startTime, String endTime, String remark) {
        CommonOkhttp okhttp = new CommonOkhttp();
        // Sends the chosen range and the trimmed remark. On success it shows the server message
        // and reloads from page 1 so the new order appears.
        okhttp.putUrl(MyUrl.baseUrl + "/api/purchaseOrder/add");
        okhttp.putParams("startTime", startTime);
        okhttp.putParams("endTime", endTime);
        okhttp.putParams("remarks", remark);
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(SHouldPurchaseActivity.this) {
            @Override
            public void onSuccessMessage(int code, String message) {
                super.onSuccessMessage(code, message);
                ToastUtils.getInstance(mContext).showMessage(message);
                page = 1;
                getPurchaseList();
            }
        });
        okhttp.Execute();
    }

    private void getPurchaseList() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/purchaseOrder/pageList");
        // Page size is fixed at 20. The range is read from the screen fields on each call, so a
        // search uses whatever times are shown at that moment.
        commonOkhttp.putParams("pageNum", "" + page);
        commonOkhttp.putParams("pageSize", "" + 20);
        commonOkhttp.putParams("startTime", tvYcgStart.getText().toString());
        commonOkhttp.putParams("endTime", tvYcgEnd.getText().toString());
        commonOkhttp.putCallback(new MyGenericsCallback<ShouldPurchaseBean>(SHouldPurchaseActivity.this) {
            @Override
            public void onSuccess(ShouldPurchaseBean info) {
                super.onSuccess(info);
                // The null check covers a response that arrives after unbind has cleared the bound
                // fields.
                if (srlYcg != null) {
                    // Both indicators are stopped because the same callback serves refresh and
                    // load-more.
                    srlYcg.finishRefresh();
                    srlYcg.finishLoadmore();
                }
                if (page == 1) {
                    list.clear();
                }
                // For a page after the first, an empty result leaves the existing rows in place.
                // The no-data notice is handed to showNoData with the current page.
                if (info.getList().getList().size() > 0) {
                    list.addAll(info.getList().getList());
                } else {
                    commonOkhttp.showNoData(mContext, page);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onOther(JsonResult<ShouldPurchaseBean> jsonResult) {
                // On a non-success result only the indicators are stopped. The list and page stay
                // as they were.
                super.onOther(jsonResult);
                if (srlYcg != null) {
                    srlYcg.finishRefresh();
                    srlYcg.finishLoadmore();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Network or parse errors likewise only stop the indicators.
                super.onError(call, e, id);
                if (srlYcg != null) {
                    srlYcg.finishRefresh();
                    srlYcg.finishLoadmore();
                }
            }
        });
        commonOkhttp.Execute();
    }

    private void setAdapter() {
        list = new ArrayList<>();
        adapter = new BaseQuickAdapter<ShouldPurchaseBean.ListBean.ListBeanX, BaseViewHolder>(R.layout.item_shouldpurchase, list) {
            @Override
            protected void convert(BaseViewHolder helper, ShouldPurchaseBean.ListBean.ListBeanX item) {
                // Row label is the holder's 0-based position plus 1, followed by the time range.
                // For example, the first row is numbered 1.
                helper.setText(R.id.tv_item_ycg, helper.getBindingAdapterPosition()+1 +"、时间:" + item.getStartTime() + "~" + item.getEndTime())
                        .setText(R.id.tv_item_ycg_remark,"备注："+item.getRemarks());
            }

        };
        // Registering these ids sends taps on the two buttons to the child click listener instead
        // of the row click listener.
        adapter.addChildClickViewIds(R.id.btn_item_ycg,R.id.btn_item_ycg_remark);
        rvYcg.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A row tap opens the details screen and passes the order's id and both times as
                // extras.
                startActivity(new Intent(mContext, ShouldPurchaseDetailsActivity.class)
                        .putExtra("id", list.get(position).getId())
                        .putExtra("starttime", list.get(position).getStartTime())
                        .putExtra("endtime", list.get(position).getEndTime()));
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.btn_item_ycg:
                        // A delete happens only after the user confirms in a tip dialog.
                        new DialogCommonTip(mContext, "确定", "确定删除该条数据吗？", new DialogCommonTip.OnDialogClickListener() {
                            @Override
                            public void onDialogClick() {
                                CommonOkhttp okhttp = new CommonOkhttp();
                                okhttp.putUrl(MyUrl.baseUrl + "/api/purchaseOrder/delete");
                                // Uses the position captured at tap time. On success it removes
                                // that row locally instead of fetching the list again.
                                okhttp.putParams("id",list.get(position).getId());
                                okhttp.putCallback(new MyGenericsCallback<EmptyBean>(SHouldPurchaseActivity.this){
                                    @Override
                                    public void onSuccess(EmptyBean info) {
                                        super.onSuccess(info);
                                        list.remove(position);
                                        adapter.notifyDataSetChanged();
                                    }
                                });
                                okhttp.Execute();
                            }
                        });
                        break;
                    case R.id.btn_item_ycg_remark:
                        // Opens an editor prefilled with the row's current remark. The submitted
                        // text goes to beizhuEdit together with the same position.
                        DialogPiLiangBd dialog = new DialogPiLiangBd(mContext,0);
                        dialog.setInfo("remark", list.get(position).getRemarks(), new DialogPiLiangBd.OnDialogClickListener() {
                            @Override
                            public void onDialogClick(String data, EditText et) {
                                beizhuEdit(data,position);
                            }
                        });
                        dialog.show();
                        // On devices that are not tablets, the soft keyboard is requested 300 ms
                        // after the dialog is shown.
                        if (!UtilBox.isPad(mContext)) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    UtilBox.showSoftInput(mContext);
                                }
                            }, 300);
                        }
                        break;
                }
            }
        });
        srlYcg.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more advances the page before fetching, so the callback appends rather than
                // clears.
                page++;
                getPurchaseList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getPurchaseList();
            }
        });
    }

    @OnClick({R.id.tv_ycg_start, R.id.tv_ycg_end, R.id.tv_ycg_search})
    public void onClick(View view) {
        // Taps flagged by isFastClick are dropped, so a burst of taps cannot open several pickers
        // or searches.
        if (UtilBox.isFastClick()) return;
        switch (view.getId()) {
            case R.id.tv_ycg_start:
                choiceTime(tvYcgStart);
                break;
            case R.id.tv_ycg_end:
                choiceTime(tvYcgEnd);
                break;
            case R.id.tv_ycg_search:
                // A search starts again from page 1 so the callback replaces the rows with the new
                // range.
                page = 1;
                getPurchaseList();
                break;
        }
    }
    //修改备注
    private void beizhuEdit(String s,int position) {
        // Resends the row's existing id and times together with the new remark, so only the remark
        // is meant to change.
        HashMap map = new HashMap<>();
        map.put("id",list.get(position).getId());
        map.put("startTime",list.get(position).getStartTime());
        map.put("endTime",list.get(position).getEndTime());
        map.put("remarks", s);
        UtilBox.Log("修改商品备注" + map);
        OkHttpUtils
                .post()
                .url(MyUrl.baseUrl + "/api/purchaseOrder/update")
                .params(map)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Cancelled calls show no error, only failed ones do.
                        if (!call.isCanceled()) {
                            UtilBox.TER(mContext);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("修改商品备注" + response);
                        BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                        // Only code 0 counts as success, followed by a message and a reload from
                        // page 1. Any other code is ignored without feedback.
                        if (baseBean.getCode() == 0) {
                            ToastUtils.getInstance(mContext).showMessage(baseBean.getMsg());
                            page = 1;
                            getPurchaseList();
                        }
                    }
                });
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_shouldpurchase;
    }

    @Override
    public String setTitleText() {
        return "应采购";
    }
}
