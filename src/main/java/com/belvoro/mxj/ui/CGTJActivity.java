/*
 * Shows a purchase report list fetched from the server and fetches it again whenever a filter
 * changes: the report tab (reportType), the package-type radio group (bztype) or the product-name
 * search text, as well as on pull-to-refresh. getData reads all three filter fields at call time,
 * so each handler sets its field first and then calls getData. Results are copied into the same
 * list the adapter was built with, and every callback path ends the refresh spinner. onCreate must
 * call setAdapter before getData, because the success callback uses the adapter.
 */
package com.belvoro.mxj.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.CGTJAdapter;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.CGTJBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.JsonResult;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.utils.UtilBox;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 采购统计
 */
public class CGTJActivity extends BaseActivity {
    @BindView(R.id.tv_cgtj_bztype)
    TextView tvCgtjBztype;
    @BindView(R.id.et_cgtj_seatch)
    EditText etCgtjSeatch;
    @BindView(R.id.rv_cgtj)
    RecyclerView rvCgtj;
    @BindView(R.id.srl_cgtj)
    SmartRefreshLayout srlCgtj;
    @BindView(R.id.tv_cgtj_jt)
    TextView tvCgtjJt;
    @BindView(R.id.line_cgtj_jt)
    View lineCgtjJt;
    @BindView(R.id.tv_cgtj_mt)
    TextView tvCgtjMt;
    @BindView(R.id.line_cgtj_mt)
    View lineCgtjMt;
    @BindView(R.id.tv_cgtj_all)
    TextView tvCgtjAll;
    @BindView(R.id.line_cgtj_all)
    View lineCgtjAll;
    /**
     * Sent as reportType; the ll_cgtj_jt, ll_cgtj_mt and ll_cgtj_all clicks set it to "0", "1" or
     * "2", and it starts at "0", the value the jt tab sets.
     */
    private String reportType = "0";
    private CGTJAdapter adapter;
    /**
     * Shared with the adapter by reference and only ever cleared and refilled, never reassigned,
     * so the adapter always reads the current rows.
     */
    private List<CGTJBean.ListBean> list = new ArrayList<>();
    /**
     * Sent as baoType; it stays empty until a radio change and is set back to empty when the all
     * option is chosen.
     */
    private String bztype = "";

    @BindView(R.id.rb_cgtj_all)
    RadioButton rbCgtjAll;
    @BindView(R.id.rb_cgtj_sz)
    RadioButton rbCgtjSz;
    @BindView(R.id.rb_cgtj_dz)
    RadioButton rbCgtjDz;
    @BindView(R.id.rb_cgtj_fdz)
    RadioButton rbCgtjFdz;
    @BindView(R.id.rb_cgtj_ls)
    RadioButton rbCgtjLs;
    @BindView(R.id.rg_cgtj_bztype)
    RadioGroup rgCgtjBztype;
    @BindView(R.id.ll_cgtj_jt)
    LinearLayout llCgtjJt;
    @BindView(R.id.ll_cgtj_mt)
    LinearLayout llCgtjMt;
    @BindView(R.id.ll_cgtj_all)
    LinearLayout llCgtjAll;

    @Override
    public int setBaseView() {
        return R.layout.activity_cgtj;
    }

    @Override
    public String setTitleText() {
        return "采购统计";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        setAdapter();
        getData();
    }

    private void getData() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl("https://api.example/api/purchaseReport/purchaseReportList");
        commonOkhttp.putParams("reportType", reportType);
        commonOkhttp.putParams("productName", etCgtjSeatch.getText().toString());
        commonOkhttp.putParams("baoType", bztype);
        commonOkhttp.putCallback(new MyGenericsCallback<CGTJBean>(this, false) {
            @Override
            public void onSuccess(CGTJBean data) {
                super.onSuccess(data);
                // The old rows are replaced rather than appended to, since load-more is off and
                // each response is the full result for the current filters.
                list.clear();
                list.addAll(data.getList());
                adapter.notifyDataSetChanged();
                // The binding's unbind sets srlCgtj to null, so a response that arrives after that
                // skips ending the refresh instead of throwing.
                if (srlCgtj != null) srlCgtj.finishRefresh();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // The error and other-result paths also end the refresh, so the spinner does not
                // stay on after a failed pull.
                if (srlCgtj != null) srlCgtj.finishRefresh();
            }

            @Override
            public void onOther(JsonResult<CGTJBean> data) {
                super.onOther(data);
                if (srlCgtj != null) srlCgtj.finishRefresh();
            }
        });
        commonOkhttp.Execute();
    }

    private void setAdapter() {
        adapter = new CGTJAdapter(R.layout.item_cgtj, list);
        rvCgtj.setAdapter(adapter);
        // Only pull-to-refresh is enabled; paging is off, which matches getData replacing the
        // whole list.
        srlCgtj.setEnableLoadmore(false);
        srlCgtj.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData();
            }
        });
        rgCgtjBztype.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps each radio id to a baoType code, for example rb_cgtj_fdz gives "1" and
                // rb_cgtj_dz gives "2"; an id not listed here leaves bztype unchanged but still
                // triggers a new fetch.
                switch (checkedId) {
                    case R.id.rb_cgtj_all:
                        bztype = "";
                        break;
                    case R.id.rb_cgtj_sz:
                        bztype = "0";
                        break;
                    case R.id.rb_cgtj_dz:
                        bztype = "2";
                        break;
                    case R.id.rb_cgtj_fdz:
                        bztype = "1";
                        break;
                    case R.id.rb_cgtj_ls:
                        bztype = "3";
                        break;
                }
                getData();
            }
        });
        etCgtjSeatch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fetches again after every edit, so typing "abc" sends three requests, each
                // reading the full current text of the field.
                getData();
            }
        });
    }

    @OnClick({R.id.tv_cgtj_bztype, R.id.tv_cgtj_cancle, R.id.ll_cgtj_jt, R.id.ll_cgtj_mt, R.id.ll_cgtj_all})
    public void onClick(View view) {
        // This quick-click guard runs on top of the debouncing listener that the binding installs
        // on each clickable view.
        if (UtilBox.isFastClick()) return;
        switch (view.getId()) {
            // Each tab case sets reportType, darkens its own label to c_333 and shows its
            // underline, greys the other two labels to c_666 and hides their lines, then fetches
            // again.
            case R.id.ll_cgtj_all:
                reportType = "2";
                tvCgtjAll.setTextColor(getResources().getColor(R.color.c_333));
                lineCgtjAll.setVisibility(View.VISIBLE);
                tvCgtjJt.setTextColor(getResources().getColor(R.color.c_666));
                lineCgtjJt.setVisibility(View.INVISIBLE);
                tvCgtjMt.setTextColor(getResources().getColor(R.color.c_666));
                lineCgtjMt.setVisibility(View.INVISIBLE);
                getData();
                break;
            case R.id.ll_cgtj_jt:
                reportType = "0";
                tvCgtjJt.setTextColor(getResources().getColor(R.color.c_333));
                lineCgtjJt.setVisibility(View.VISIBLE);
                tvCgtjMt.setTextColor(getResources().getColor(R.color.c_666));
                lineCgtjMt.setVisibility(View.INVISIBLE);
                tvCgtjAll.setTextColor(getResources().getColor(R.color.c_666));
                lineCgtjAll.setVisibility(View.INVISIBLE);
                getData();
                break;
            case R.id.ll_cgtj_mt:
                reportType = "1";
                tvCgtjMt.setTextColor(getResources().getColor(R.color.c_333));
                lineCgtjMt.setVisibility(View.VISIBLE);
                tvCgtjJt.setTextColor(getResources().getColor(R.color.c_666));
                lineCgtjJt.setVisibility(View.INVISIBLE);
                tvCgtjAll.setTextColor(getResources().getColor(R.color.c_666));
                lineCgtjAll.setVisibility(View.INVISIBLE);
                getData();
                break;
            case R.id.tv_cgtj_cancle:
                // Clearing the text fires the TextWatcher's afterTextChanged, which fetches again
                // with an empty productName, so this case needs no getData call of its own.
                etCgtjSeatch.setText("");
                break;
        }
    }
}
