/*
 * Shows a paged, sortable list of statistics rows fetched from the server. The rows are filtered
 * by product name, customer name, a package-type radio choice and a start/end time range. Every
 * filter change, sort toggle, search tap or pull-to-refresh sets page back to 1 and calls
 * getDatas. getDatas sends the current filters and then either replaces or extends the shared list
 * that the adapter displays. Load-more calls getDatas without resetting page and relies on
 * onSuccess having already advanced it. Tapping an item's look button opens XDLTJDetailActivity
 * with that row's product and the filters now on screen.
 */
package com.belvoro.mxj.ui.xdltj;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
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
import com.belvoro.mxj.adapter.XDLTJAdapter;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.XDLTJBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.JsonResult;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

public class XDLTJActivity extends BaseActivity {

    @BindView(R.id.et_xdltj_goods)
    EditText etXdltjGoods;
    @BindView(R.id.et_xdltj_kh)
    EditText etXdltjKh;
    @BindView(R.id.rb_xdltj_all)
    RadioButton rbXdltjAll;
    @BindView(R.id.rb_xdltj_dz)
    RadioButton rbXdltjDz;
    @BindView(R.id.rb_xdltj_sz)
    RadioButton rbXdltjSz;
    @BindView(R.id.rb_xdltj_fdz)
    RadioButton rbXdltjFdz;
    @BindView(R.id.rb_xdltj_ls)
    RadioButton rbXdltjLs;
    @BindView(R.id.rg_xdltj_bztype)
    RadioGroup rgXdltjBztype;
    @BindView(R.id.tv_xdltj_start)
    TextView tvXdltjStart;
    @BindView(R.id.tv_xdltj_end)
    TextView tvXdltjEnd;
    @BindView(R.id.rv_xdltj)
    RecyclerView rvXdltj;
    @BindView(R.id.srl_xdltj)
    SmartRefreshLayout srlXdltj;
    @BindView(R.id.iv_xdltj_spmc)
    ImageView ivXdltjSpmc;
    @BindView(R.id.iv_xdltj_xdl)
    ImageView ivXdltjXdl;
    /**
     * Starts empty, which is the same value the all radio button sets. onCheckedChanged replaces
     * it with the code for the chosen button, and it is sent with every request.
     */
    private String packagedType = "";
    /**
     * The next page number to request. When it is 1, the next response replaces the list.
     * onSuccess increments it only when rows arrive, so after an empty page the next load-more
     * asks for the same page again.
     */
    private int page = 1;
    /**
     * Counts requests sent by getDatas. Only the response to the most recent request updates the
     * list and page.
     */
    private int requestSeq = 0;
    /**
     * Sort code sent to the server. It starts at 3, which matches the icon_shang image onCreate
     * puts on the product-name arrow. The product-name column uses codes 3 and 4; the other column
     * uses 5 and 6.
     */
    private String sort = "3";
    /**
     * Shared with the adapter by reference, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<XDLTJBean.ListBean.ListBeanX> list = new ArrayList<>();
    private XDLTJAdapter adapter;
    /**
     * Passed as the second argument of MyGenericsCallback on every request. Text edits set it
     * false; every other trigger sets it true.
     */
    private boolean isShowProgress = true;

    @Override
    public int setBaseView() {
        return R.layout.activity_xdltj;
    }

    @Override
    public String setTitleText() {
        return "下单量统计";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The default range runs from 00:00:00 to 23:59:59 today. choiceTime later compares these
        // texts using the yyyy-MM-dd HH:mm:ss pattern, so they must keep that shape.
        tvXdltjStart.setText(UtilBox.getToday() + " 00:00:00");
        tvXdltjEnd.setText(UtilBox.getToday() + " 23:59:59");
        ivXdltjSpmc.setImageResource(R.mipmap.icon_shang);
        // The adapter must exist before any response arrives, because onSuccess calls
        // adapter.notifyDataSetChanged.
        setListener();
        setAdapter();
        getDatas();
    }

    private void setListener() {
        etXdltjGoods.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                isShowProgress = false;
                page = 1;
                getDatas();
            }
        });
        etXdltjKh.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                isShowProgress = false;
                page = 1;
                getDatas();
            }
        });
        rgXdltjBztype.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps each checked id to a packagedType code: all gives the empty string, dz
                // gives 2, fdz gives 1, ls gives 3 and sz gives 0. Any other id keeps the previous
                // code but still reloads.
                switch (checkedId) {
                    case R.id.rb_xdltj_all://全部
                        packagedType = "";
                        break;
                    case R.id.rb_xdltj_dz:
                        packagedType = "2";
                        break;
                    case R.id.rb_xdltj_fdz:
                        packagedType = "1";
                        break;
                    case R.id.rb_xdltj_ls:
                        packagedType = "3";
                        break;
                    case R.id.rb_xdltj_sz:
                        packagedType = "0";
                        break;
                }
                isShowProgress = true;
                page = 1;
                getDatas();
            }
        });
    }

    private void setAdapter() {
        adapter = new XDLTJAdapter(R.layout.item_xdltj, list);
        adapter.addChildClickViewIds(R.id.tv_item_xdltj_look);
        rvXdltj.setAdapter(adapter);
        // position indexes list directly. The detail screen receives the row's product fields plus
        // the current date range, customer text and packagedType. It does not receive the
        // product-name filter or the sort.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(mContext,XDLTJDetailActivity.class)
                .putExtra("productId",list.get(position).getProductId())
                        .putExtra("productName",list.get(position).getProductName())
                        .putExtra("baseunitName",list.get(position).getBaseunitName())
                        .putExtra("startDate",tvXdltjStart.getText().toString())
                        .putExtra("endDate",tvXdltjEnd.getText().toString())
                        .putExtra("customerName",etXdltjKh.getText().toString())
                        .putExtra("packagedType",packagedType));
            }
        });

        // Load-more keeps page where the last successful response left it, so it asks for the
        // following page. Refresh resets page to 1, so onSuccess clears the list first.
        srlXdltj.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                isShowProgress = true;
                getDatas();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isShowProgress = true;
                page = 1;
                getDatas();
            }
        });
    }

    /**
     * Builds a new request from the current screen state on every call, with a fixed page size of
     * 15.
     */
    private void getDatas() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        int asked = page;
        final int seq = ++requestSeq;
        commonOkhttp.putUrl("https://api.example/api/finReportOrderXiaDanLiang/pageList");
        commonOkhttp.putParams("customerName", etXdltjKh.getText().toString());
        commonOkhttp.putParams("productName", etXdltjGoods.getText().toString());
        commonOkhttp.putParams("packagedType", packagedType);
        commonOkhttp.putParams("pageNum", page + "");
        commonOkhttp.putParams("pageSize", "15");
        commonOkhttp.putParams("startDate", tvXdltjStart.getText().toString());
        commonOkhttp.putParams("endDate", tvXdltjEnd.getText().toString());
        commonOkhttp.putParams("sort", sort);
        commonOkhttp.putCallback(new MyGenericsCallback<XDLTJBean>(this, isShowProgress) {
            @Override
            public void onSuccess(XDLTJBean data) {
                super.onSuccess(data);
                if (seq != requestSeq) {
                    return;
                }
                // Clearing only when the response arrives keeps the old rows visible while a
                // first-page reload is in flight.
                if (asked == 1) {
                    list.clear();
                }
                // Example: page 1 returns 15 rows, so list holds 15 and page becomes 2. If page 2
                // then returns none, page stays 2 and showNoData receives 2.
                if (data.getList().getList().size() > 0) {
                    list.addAll(data.getList().getList());
                    page = asked + 1;
                } else {
                    commonOkhttp.showNoData(mContext, page);
                }
                adapter.notifyDataSetChanged();
                // The null check covers a bound view field that was cleared before the response
                // arrived. Both finish calls run because the same callback serves both refresh and
                // load-more.
                if (srlXdltj != null) {
                    srlXdltj.finishRefresh();
                    srlXdltj.finishLoadmore();
                }
            }

            // Non-success results and network errors also stop both spinners. They leave list and
            // page unchanged.
            @Override
            public void onOther(JsonResult<XDLTJBean> data) {
                super.onOther(data);
                if (srlXdltj != null) {
                    srlXdltj.finishRefresh();
                    srlXdltj.finishLoadmore();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (srlXdltj != null) {
                    srlXdltj.finishRefresh();
                    srlXdltj.finishLoadmore();
                }
            }
        });
        commonOkhttp.Execute();
    }

    @OnClick({R.id.ll_xdltj_spmc, R.id.ll_xdltj_xdl, R.id.tv_xdltj_end, R.id.tv_xdltj_start, R.id.tv_xdltj_search})
    public void onClick(View view) {
        // A second debounce on top of the binding's own, which drops taps that isFastClick
        // rejects.
        if (UtilBox.isFastClick())
            return;

        switch (view.getId()) {
            case R.id.ll_xdltj_spmc://商品名称
                // Choosing one sort column resets the other column's arrow to icon_normal.
                ivXdltjXdl.setImageResource(R.mipmap.icon_normal);
                // Toggles between 3 and 4. Any other current code, such as 5 or 6 from the other
                // column, enters at 4. Example: sort is 6, a tap here makes it 4 and shows
                // icon_xia.
                if ("4".equals(sort)) {
                    sort = "3";
                    ivXdltjSpmc.setImageResource(R.mipmap.icon_shang);
                } else if ("3".equals(sort)) {
                    sort = "4";
                    ivXdltjSpmc.setImageResource(R.mipmap.icon_xia);
                } else {
                    sort = "4";
                    ivXdltjSpmc.setImageResource(R.mipmap.icon_xia);
                }
                isShowProgress = true;
                page = 1;
                getDatas();
                break;
            case R.id.ll_xdltj_xdl://下单量
                ivXdltjSpmc.setImageResource(R.mipmap.icon_normal);
                // The same toggle for the second column, between 5 and 6. Any other code enters at
                // 6.
                if ("6".equals(sort)) {
                    sort = "5";
                    ivXdltjXdl.setImageResource(R.mipmap.icon_shang);
                } else if ("5".equals(sort)) {
                    sort = "6";
                    ivXdltjXdl.setImageResource(R.mipmap.icon_xia);
                } else {
                    sort = "6";
                    ivXdltjXdl.setImageResource(R.mipmap.icon_xia);
                }
                isShowProgress = true;
                page = 1;
                getDatas();
                break;
            case R.id.tv_xdltj_start://开始时间
                choiceTime(tvXdltjStart);
                break;
            case R.id.tv_xdltj_end://结束时间
                choiceTime(tvXdltjEnd);
                break;
            case R.id.tv_xdltj_search:
                isShowProgress = true;
                page = 1;
                getDatas();
                break;
        }
    }

    /**
     * Opens a picker with year through second enabled. The chosen time is written to tv only if
     * start stays no later than end.
     */
    private void choiceTime(TextView tv) {
        TimePickerView pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // tv is compared by identity to find which bound is being edited. If timeCompare
                // returns 1 for the pair (start, end), a toast is shown and the text stays
                // unchanged.
                if (tv == tvXdltjStart) {
                    if (UtilBox.timeCompare(UtilBox.dateformat3.format(date), tvXdltjEnd.getText().toString(), "yyyy-MM-dd HH:mm:ss") == 1) {
                        ToastUtils.getInstance(mContext).showMessage("结束时间不可早于开始时间");
                        return;
                    }
                } else if (tv == tvXdltjEnd) {
                    if (UtilBox.timeCompare(tvXdltjStart.getText().toString(), UtilBox.dateformat3.format(date), "yyyy-MM-dd HH:mm:ss") == 1) {
                        ToastUtils.getInstance(mContext).showMessage("结束时间不可早于开始时间");
                        return;
                    }
                }

                // Setting the text does not reload anything. The new range takes effect on the
                // next search, refresh or other reload.
                tv.setText(UtilBox.dateformat3.format(date));
            }
        }).setType(new boolean[]{true, true, true, true, true, true})
                .setCancelText("取消").setSubmitText("确定").setContentTextSize(18)
                .setTitleSize(20).setTitleText("请选择").setOutSideCancelable(true)
                .isCyclic(false).setTitleColor(mContext.getResources().getColor(R.color.c_333))
                .setSubmitColor(mContext.getResources().getColor(R.color.colorPrimary))
                .setCancelColor(mContext.getResources().getColor(R.color.c_333))
                .setTitleBgColor(mContext.getResources().getColor(R.color.white))
                .setBgColor(mContext.getResources().getColor(R.color.white)).isDialog(false).build();


        pvTime.show();

    }
}
