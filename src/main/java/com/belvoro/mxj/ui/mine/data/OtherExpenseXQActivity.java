/*
 * Shows a detail table of other expenses for the time range passed in the starting intent's
 * startTime and endTime extras. One request fills a header row of cost-type names and a footer row
 * of totals, each led by a subtotal column, and passes the detail rows to OtherExpenseXQAdapter.
 * Horizontal scrolling is kept in step in both directions. Scrolling the header or footer scrolls
 * each tracked row's hvItemQtfyxq, and a row scroll reported by the adapter scrolls the header and
 * footer. initView and setAdapter run before getDatas so the listeners and adapter exist when data
 * arrives.
 */
package com.belvoro.mxj.ui.mine.data;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.OtherExpenseXQAdapter;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.OtherExpenseXQBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.views.CustomHorizontalScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class OtherExpenseXQActivity extends BaseActivity {

    @BindView(R.id.ll_qtfyxq_top)
    LinearLayout llQtfyxqTop;
    @BindView(R.id.hv_qtfyxq_top)
    CustomHorizontalScrollView hvQtfyxqTop;
    @BindView(R.id.rv_qtfyxq)
    RecyclerView rvQtfyxq;
    @BindView(R.id.srl_qtfyxq)
    SmartRefreshLayout srlQtfyxq;
    @BindView(R.id.ll_qtfyxq_bottom)
    LinearLayout llQtfyxqBottom;
    @BindView(R.id.hv_qtfyxq_bottom)
    CustomHorizontalScrollView hvQtfyxqBottom;

    private OtherExpenseXQAdapter adapter;
    /**
     * Source for the header and footer columns. Index 0 is the subtotal column that is added on
     * each response.
     */
    private List<OtherExpenseXQBean.TypeCostListBean> typeList = new ArrayList<>();
    /**
     * Shared with the adapter; only its contents change.
     */
    private List<OtherExpenseXQBean.ListBean> list = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
        setAdapter();
        getDatas();
    }

    private void getDatas() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/costElse/statisticDetails");
        // The extras are passed through as read, with no check here for missing values.
        okhttp.putParams("startTime", getIntent().getStringExtra("startTime"));
        okhttp.putParams("endTime", getIntent().getStringExtra("endTime"));
        okhttp.putCallback(new MyGenericsCallback<OtherExpenseXQBean>(this) {
            @Override
            public void onSuccess(OtherExpenseXQBean data) {
                super.onSuccess(data);
                // Clearing the column list and both rows first stops a repeat response from
                // duplicating columns.
                typeList.clear();
                llQtfyxqTop.removeAllViews();
                llQtfyxqBottom.removeAllViews();
                // The subtotal column takes data.getQuan() as its total and goes first. With three
                // cost types, the header and footer each get four cells.
                typeList.add(new OtherExpenseXQBean.TypeCostListBean("", "小计", data.getQuan()));
                typeList.addAll(data.getTypeCostList());
                for (int i = 0; i < typeList.size(); i++) {
                    TextView tv = new TextView(mContext);
                    tv.setText(typeList.get(i).getCostTypeName());
                    tv.setTextColor(getResources().getColor(R.color.c_333));
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    // Header and footer cells share the same fixed width of 150, in raw pixels as
                    // LayoutParams take them, so each total lines up under its name.
                    tv.setLayoutParams(new LinearLayout.LayoutParams(150, ViewGroup.LayoutParams.MATCH_PARENT));
                    tv.setGravity(Gravity.CENTER);
                    llQtfyxqTop.addView(tv);
                    TextView tvb = new TextView(mContext);
                    // Footer cell i shows the total for the same column as header cell i.
                    tvb.setText(UtilBox.ddf(2, typeList.get(i).getTotalMoney()));
                    tvb.setTextColor(getResources().getColor(R.color.c_333));
                    tvb.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    tvb.setLayoutParams(new LinearLayout.LayoutParams(150, ViewGroup.LayoutParams.MATCH_PARENT));
                    tvb.setGravity(Gravity.CENTER);
                    llQtfyxqBottom.addView(tvb);
                }

                list.clear();
                list.addAll(data.getList());
                adapter.notifyDataSetChanged();
            }
        });
        okhttp.Execute();
    }
    private void setAdapter() {
        adapter = new OtherExpenseXQAdapter(mContext, list);
        adapter.setShowGoodsType(false);
        rvQtfyxq.setAdapter(adapter);
        // A row scroll moves the header and footer to the same x offset. The null checks cover
        // views that are no longer set.
        adapter.setOnContentScrollListener(new OtherExpenseXQAdapter.OnContentScrollListener() {
            @Override
            public void onScroll(int offestX) {
                if (hvQtfyxqTop != null) {
                    hvQtfyxqTop.scrollTo(offestX, 0);
                }
                if (hvQtfyxqBottom != null) {
                    hvQtfyxqBottom.scrollTo(offestX, 0);
                }
            }
        });
    }
    private void initView() {
        // Pushes the header's new left offset l to every holder the adapter tracks; the vertical
        // values are ignored.
        hvQtfyxqTop.setOnCustomScrollChangeListener(new CustomHorizontalScrollView.OnCustomScrollChangeListener() {
            @Override
            public void onCustomScrollChange(CustomHorizontalScrollView listener, int l, int t, int oldl, int oldt) {
                // If getViewHolderList returns null, nothing scrolls.
                List<OtherExpenseXQAdapter.ViewHolder> viewHolderList = adapter.getViewHolderList();
                if (viewHolderList != null) {
                    int size = viewHolderList.size();
                    for (int i = 0; i < size; i++) {
                        viewHolderList.get(i).hvItemQtfyxq.scrollTo(l, 0);
                    }
                }
            }
        });
        // Mirrors the header listener, so dragging the footer moves the rows the same way.
        hvQtfyxqBottom.setOnCustomScrollChangeListener(new CustomHorizontalScrollView.OnCustomScrollChangeListener() {
            @Override
            public void onCustomScrollChange(CustomHorizontalScrollView listener, int l, int t, int oldl, int oldt) {
                List<OtherExpenseXQAdapter.ViewHolder> viewHolderList = adapter.getViewHolderList();
                if (viewHolderList != null) {
                    int size = viewHolderList.size();
                    for (int i = 0; i < size; i++) {
                        viewHolderList.get(i).hvItemQtfyxq.scrollTo(l, 0);
                    }
                }
            }
        });
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_otherexpensexq;
    }

    @Override
    public String setTitleText() {
        return "其他费用";
    }
}
