/*
 * Shows a paged, sortable list of detail rows for one product, filtered by the dates and customer
 * text on screen, and opens BDOrderDetailsActivity for a tapped row. Filters and ids arrive as
 * Intent extras, and onCreate copies the editable ones into the views before setAdapter registers
 * listeners, so that first fill triggers nothing. Pull-to-refresh, load more, typing, the search
 * button and the three sort headers all end in getDetail, which reads page, timeType, sort and the
 * views to build a request. The reply rewrites the shared list and advances page, and only the
 * reply to the most recent request is applied.
 */
package com.belvoro.mxj.ui.xdltj;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.belvoro.mxj.adapter.XDLTJDetailAdapter;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.XDLTJDetailBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.JsonResult;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.ui.bddd.BDOrderDetailsActivity;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

public class CGHZDetailActivity extends BaseActivity {

    /**
     * Next page number to ask for. It is reset to 1 for a fresh query and moves to requestPage + 1
     * only after a non-empty reply.
     */
    private int page = 1;
    /**
     * Counts the requests issued by getDetail; each reply compares its own number with this to
     * learn whether a newer request has been sent since.
     */
    private int requestSeq = 0;
    /**
     * Backing list shared with adapter by reference, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<XDLTJDetailBean.ListBean.ListBeanX> list = new ArrayList<>();
    private XDLTJDetailAdapter adapter;
    @BindView(R.id.et_xdltjxq_seatch)
    EditText etXdltjxqSeatch;
    @BindView(R.id.tv_xdltjxq_start)
    TextView tvXdltjxqStart;
    @BindView(R.id.tv_xdltjxq_end)
    TextView tvXdltjxqEnd;
    @BindView(R.id.rv_xdltjxq)
    RecyclerView rvXdltjxq;
    @BindView(R.id.srl_xdltjxq)
    SmartRefreshLayout srlXdltjxq;
    /**
     * "1" means the date fields hold date and time and are sent as startDate/endDate; "2" means
     * date only, sent as startDate1/endDate1. The pair that does not match is sent empty.
     */
    private String timeType = "1";
    @BindView(R.id.rb_xdltjxq_sdrq)
    RadioButton rbXdltjxqSdrq;
    @BindView(R.id.rg_xdltjxq_time_type)
    RadioGroup rgXdltjxqTimeType;
    @BindView(R.id.iv_cghzxq_kh_sort)
    ImageView ivCghzxqKhSort;
    @BindView(R.id.iv_cghzxq_xdl_sort)
    ImageView ivCghzxqXdlSort;
    @BindView(R.id.iv_cghzxq_xdtime_sort)
    ImageView ivCghzxqXdtimeSort;
    /**
     * Sort key sent to the server. Each header owns a pair: "1"/"2" for kh, "3"/"4" for xdl,
     * "5"/"6" for xdtime. Odd values show icon_shang and even values icon_xia. It starts at "4",
     * which matches the icon_xia set in onCreate.
     */
    private String sort = "4";

    @Override
    public String setTitleText() {
        return getIntent().getStringExtra("productName");
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_xdltj_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // Marks the xdl header so the icons agree with the initial sort of "4".
        ivCghzxqXdlSort.setImageResource(R.mipmap.icon_xia);

        // Filled before the TextWatcher is added in setAdapter, so this does not fire an extra
        // request.
        etXdltjxqSeatch.setText(getIntent().getStringExtra("customerName"));
        timeType = getIntent().getStringExtra("timeType");

        tvXdltjxqStart.setText("1".equals(timeType) ? getIntent().getStringExtra("startDate") : getIntent().getStringExtra("startDate1"));
        tvXdltjxqEnd.setText("1".equals(timeType) ? getIntent().getStringExtra("endDate") : getIntent().getStringExtra("endDate1"));
        // The radio is checked before its listener exists, so the dates copied from the Intent
        // keep their format instead of being converted.
        if ("2".equals(timeType)) {
            rbXdltjxqSdrq.setChecked(true);
        }

        // setAdapter must run before getDetail, because the reply callback uses adapter.
        setAdapter();
        getDetail();
    }

    private void setAdapter() {
        adapter = new XDLTJDetailAdapter(R.layout.item_xdltj_detail, list);
        adapter.addChildClickViewIds(R.id.tv_item_xdltjxq_look);
        rvXdltjxq.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes list directly; it matches the adapter rows because both use the
                // same list object.
                startActivity(new Intent(mContext, BDOrderDetailsActivity.class)
                        .putExtra("position", position)
                        .putExtra("id", list.get(position).getId()));
            }
        });
        srlXdltjxq.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh restarts at page 1 so the reply clears the list; load more keeps page
                // as last advanced by a reply.
                page = 1;
                getDetail();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                getDetail();
            }
        });

        etXdltjxqSeatch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Every keystroke starts a new page-1 request, and earlier requests are not cancelled.
            // Only the reply to the latest request is applied, so a slower earlier one is dropped.
            @Override
            public void afterTextChanged(Editable s) {
                page = 1;
                getDetail();
            }
        });

        rgXdltjxqTimeType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    // Switching to date-and-time appends 00:00:00 to the start and 23:59:59 to the
                    // end, so a date-only range covers whole days. No request is sent here; the
                    // new type applies at the next getDetail.
                    case R.id.rb_xdltjxq_xdsj:
                        timeType = "1";
                        if (!TextUtils.isEmpty(tvXdltjxqStart.getText().toString())) {
                            tvXdltjxqStart.setText(tvXdltjxqStart.getText().toString() + " 00:00:00");
                        }
                        if (!TextUtils.isEmpty(tvXdltjxqEnd.getText().toString())) {
                            tvXdltjxqEnd.setText(tvXdltjxqEnd.getText().toString() + " 23:59:59");
                        }
                        break;
                    // Switching to date only keeps the text before the first run of whitespace,
                    // dropping the time part.
                    case R.id.rb_xdltjxq_sdrq:
                        timeType = "2";
                        if (!TextUtils.isEmpty(tvXdltjxqStart.getText().toString())) {
                            tvXdltjxqStart.setText(tvXdltjxqStart.getText().toString().split("\\s+")[0]);
                        }
                        if (!TextUtils.isEmpty(tvXdltjxqEnd.getText().toString())) {
                            tvXdltjxqEnd.setText(tvXdltjxqEnd.getText().toString().split("\\s+")[0]);
                        }
                        break;
                }
            }
        });
    }

    @OnClick({R.id.tv_xdltjxq_start, R.id.tv_xdltjxq_end, R.id.tv_xdltjxq_search, R.id.ll_cghzxq_kh_sort, R.id.ll_cghzxq_xdl_sort, R.id.ll_cghzxq_xdtime_sort})
    public void onClick(View view) {
        // A click flagged by UtilBox.isFastClick() is dropped entirely, sort toggles included.
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_xdltjxq_start:
                choiceTime(tvXdltjxqStart);
                break;
            case R.id.tv_xdltjxq_end:
                choiceTime(tvXdltjxqEnd);
                break;
            case R.id.tv_xdltjxq_search:
                // The pattern given to timeCompare follows timeType so it matches the text in the
                // fields; a result of 1 shows a toast and leaves page and list unchanged.
                if (UtilBox.timeCompare(tvXdltjxqStart.getText().toString(), tvXdltjxqEnd.getText().toString(), "1".equals(timeType) ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd") == 1) {
                    ToastUtils.getInstance(mContext).showMessage("开始时间不得晚于结束时间");
                } else {
                    page = 1;
                    getDetail();
                }
                break;
            // Each sort header resets the other two icons, then toggles its own pair, starting at
            // the even value when sort belongs to another header. Example: sort "4", a kh click
            // gives "2" with icon_xia; a second click gives "1" with icon_shang.
            case R.id.ll_cghzxq_kh_sort:
                ivCghzxqXdlSort.setImageResource(R.mipmap.icon_normal);
                ivCghzxqXdtimeSort.setImageResource(R.mipmap.icon_normal);
                if ("2".equals(sort)) {
                    sort = "1";
                    ivCghzxqKhSort.setImageResource(R.mipmap.icon_shang);
                } else if ("1".equals(sort)) {
                    sort = "2";
                    ivCghzxqKhSort.setImageResource(R.mipmap.icon_xia);
                } else {
                    sort = "2";
                    ivCghzxqKhSort.setImageResource(R.mipmap.icon_xia);
                }
                // Every sort change reloads from page 1 so the reply replaces the list.
                page = 1;
                getDetail();
                break;
            // Same toggle for the "3"/"4" pair; since sort starts at "4", the first click here
            // gives "3".
            case R.id.ll_cghzxq_xdl_sort:
                ivCghzxqKhSort.setImageResource(R.mipmap.icon_normal);
                ivCghzxqXdtimeSort.setImageResource(R.mipmap.icon_normal);
                if ("4".equals(sort)) {
                    sort = "3";
                    ivCghzxqXdlSort.setImageResource(R.mipmap.icon_shang);
                } else if ("3".equals(sort)) {
                    sort = "4";
                    ivCghzxqXdlSort.setImageResource(R.mipmap.icon_xia);
                } else {
                    sort = "4";
                    ivCghzxqXdlSort.setImageResource(R.mipmap.icon_xia);
                }
                page = 1;
                getDetail();
                break;
            // Same toggle for the "5"/"6" pair.
            case R.id.ll_cghzxq_xdtime_sort:
                ivCghzxqXdlSort.setImageResource(R.mipmap.icon_normal);
                ivCghzxqKhSort.setImageResource(R.mipmap.icon_normal);
                if ("6".equals(sort)) {
                    sort = "5";
                    ivCghzxqXdtimeSort.setImageResource(R.mipmap.icon_shang);
                } else if ("5".equals(sort)) {
                    sort = "6";
                    ivCghzxqXdtimeSort.setImageResource(R.mipmap.icon_xia);
                } else {
                    sort = "6";
                    ivCghzxqXdtimeSort.setImageResource(R.mipmap.icon_xia);
                }
                page = 1;
                getDetail();
                break;
        }
    }

    /**
     * Builds and sends one page request. The page number and sequence are captured as finals so
     * the callback acts on what this request sent, even if page or requestSeq change before the
     * reply arrives.
     */
    private void getDetail() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        final int requestPage = page;
        final int seq = ++requestSeq;
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/finReportOrderXiaDanLiang/detailsList");
        commonOkhttp.putParams("categoryId", getIntent().getStringExtra("categoryId"));
        commonOkhttp.putParams("productId", getIntent().getStringExtra("productId"));
        commonOkhttp.putParams("productName", getIntent().getStringExtra("productName"));
        commonOkhttp.putParams("baseunitName", getIntent().getStringExtra("baseunitName"));
        // Only the date pair matching timeType carries the field text; the other pair goes out as
        // empty strings.
        commonOkhttp.putParams("startDate", "1".equals(timeType) ? tvXdltjxqStart.getText().toString() : "");
        commonOkhttp.putParams("endDate", "1".equals(timeType) ? tvXdltjxqEnd.getText().toString() : "");
        commonOkhttp.putParams("customerName", etXdltjxqSeatch.getText().toString().trim());
        commonOkhttp.putParams("packagedType", getIntent().getStringExtra("packagedType"));
        // With pageSize 15, pageNum 1 covers rows 1–15 and pageNum 2 rows 16–30.
        commonOkhttp.putParams("pageNum", requestPage + "");
        commonOkhttp.putParams("pageSize", "15");
        commonOkhttp.putParams("startDate1", "2".equals(timeType) ? tvXdltjxqStart.getText().toString() : "");
        commonOkhttp.putParams("endDate1", "2".equals(timeType) ? tvXdltjxqEnd.getText().toString() : "");

        commonOkhttp.putParams("status", getIntent().getStringExtra("status"));
        commonOkhttp.putParams("customerIds1", getIntent().getStringExtra("customerIds"));
        commonOkhttp.putParams("groupIds", getIntent().getStringExtra("groupId"));
        commonOkhttp.putParams("sort", sort);

        commonOkhttp.putCallback(new MyGenericsCallback<XDLTJDetailBean>(this, false) {
            @Override
            public void onSuccess(XDLTJDetailBean response) {
                super.onSuccess(response);
                // Only the newest request may change the list; older replies are ignored.
                if (seq != requestSeq) {
                    return;
                }
                // A page-1 reply replaces the list, and any later page appends to it. Both use
                // the page number that this request sent.
                if (requestPage == 1) {
                    list.clear();
                }
                // Example: a page-1 reply with 15 rows replaces the list and sets page to 2; a
                // later load-more reply with 0 rows keeps page at 2 and calls showNoData with 2.
                if (response.getList().getList().size() > 0) {
                    list.addAll(response.getList().getList());
                    page = requestPage + 1;
                } else {
                    commonOkhttp.showNoData(mContext, requestPage);
                }
                adapter.notifyDataSetChanged();

                // The unbind in CGHZDetailActivity_ViewBinding sets srlXdltjxq to null, so this
                // check covers replies arriving after that.
                if (srlXdltjxq != null) {
                    srlXdltjxq.finishRefresh();
                    srlXdltjxq.finishLoadmore();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (srlXdltjxq != null) {
                    srlXdltjxq.finishRefresh();
                    srlXdltjxq.finishLoadmore();
                }
            }

            @Override
            public void onOther(JsonResult<XDLTJDetailBean> response) {
                super.onOther(response);
                if (srlXdltjxq != null) {
                    srlXdltjxq.finishRefresh();
                    srlXdltjxq.finishLoadmore();
                }
            }

        });
        commonOkhttp.Execute();
    }

    /**
     * Opens a picker preset to the field's current value and writes the chosen date back into that
     * same field.
     */
    private void choiceTime(TextView tv) {
        Calendar calendar = Calendar.getInstance();
        // Type 1 text is read as date, whitespace, then colon-separated time; type 2 as a dashed
        // date. Every part is parsed before calendar.set runs, so malformed text throws first and
        // the picker opens at the current time.
        try {
            if (!TextUtils.isEmpty(tv.getText().toString())) {
                if ("1".equals(timeType)) {
                    String[] arr = tv.getText().toString().split("\\s+");
                    String[] monthDay = arr[0].split("-");
                    String[] hourMin = arr[1].split(":");
                    // Calendar months are 0-based, hence the - 1.
                    calendar.set(Integer.parseInt(monthDay[0]), Integer.parseInt(monthDay[1]) - 1, Integer.parseInt(monthDay[2]), Integer.parseInt(hourMin[0]), Integer.parseInt(hourMin[1]), Integer.parseInt(hourMin[2]));
                } else if ("2".equals(timeType)) {
                    String[] arr = tv.getText().toString().split("-");
                    calendar.set(Integer.parseInt(arr[0]), Integer.parseInt(arr[1]) - 1, Integer.parseInt(arr[2]));
                }
            }
        } catch (Exception e) {

        }
        // The picker always shows year, month and day, and shows hour, minute and second only when
        // timeType is "1". A new picker is built on each tap.
        TimePickerView pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The output format is chosen by timeType at the moment of selection.
                if ("1".equals(timeType)) {
                    tv.setText(UtilBox.dateformat3.format(date));
                } else {
                    tv.setText(UtilBox.dateformat1.format(date));
                }
            }
        })
                .setType(new boolean[]{true, true, true, "1".equals(timeType), "1".equals(timeType), "1".equals(timeType)})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(18)
                .setTitleSize(20)
                .setTitleText("请选择")
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleColor(mContext.getResources().getColor(R.color.c_333))
                .setSubmitColor(mContext.getResources().getColor(R.color.colorPrimary))
                .setCancelColor(mContext.getResources().getColor(R.color.c_333))
                .setTitleBgColor(mContext.getResources().getColor(R.color.white))
                .setBgColor(mContext.getResources().getColor(R.color.white))
                .isDialog(false)
                .setDate(calendar)
                .build();
        pvTime.show();
    }

}
