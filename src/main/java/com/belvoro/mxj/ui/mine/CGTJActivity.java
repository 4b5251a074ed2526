/*
 * Lists purchase statistics filtered three ways: by a report-type tab, a product-name search box
 * and a package-type radio group. Each control writes its choice into a field (reportType, the
 * search text, bztype) and then calls getData. getData reads all three at request time, so any
 * change refetches with the full current filter set. Each response replaces the whole list, and
 * every outcome of the request ends the pull-to-refresh animation. The search button, the keyboard
 * search key and cancel also drop any pending handler run of runnable before fetching.
 */
package com.belvoro.mxj.ui.mine;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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
import com.belvoro.mxj.http.MyUrl;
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
    @BindView(R.id.ll_cgtj_all)
    LinearLayout llCgtjAll;
    @BindView(R.id.tv_cgtj_all)
    TextView tvCgtjAll;
    @BindView(R.id.line_cgtj_all)
    View lineCgtjAll;
    @BindView(R.id.ll_cgtj_jt)
    LinearLayout llCgtjJt;
    @BindView(R.id.tv_cgtj_jt)
    TextView tvCgtjJt;
    @BindView(R.id.line_cgtj_jt)
    View lineCgtjJt;
    @BindView(R.id.ll_cgtj_mt)
    LinearLayout llCgtjMt;
    @BindView(R.id.tv_cgtj_mt)
    TextView tvCgtjMt;
    @BindView(R.id.line_cgtj_mt)
    View lineCgtjMt;
    @BindView(R.id.et_cgtj_seatch)
    EditText etCgtjSeatch;
    @BindView(R.id.rv_cgtj)
    RecyclerView rvCgtj;
    @BindView(R.id.srl_cgtj)
    SmartRefreshLayout srlCgtj;
    @BindView(R.id.tv_cgtj_bztype)
    TextView tvCgtjBztype;
    @BindView(R.id.rb_cgtj_fdz)
    RadioButton rbCgtjFdz;
    @BindView(R.id.rb_cgtj_dz)
    RadioButton rbCgtjDz;
    @BindView(R.id.rg_cgtj_bztype)
    RadioGroup rgCgtjBztype;
    @BindView(R.id.rb_cgtj_ls)
    RadioButton rbCgtjLs;
    @BindView(R.id.rb_cgtj_sz)
    RadioButton rbCgtjSz;
    @BindView(R.id.rb_cgtj_all)
    RadioButton rbCgtjAll;

    /**
     * Report type sent to the server: "0" for the ll_cgtj_jt tab, "1" for ll_cgtj_mt and "2" for
     * ll_cgtj_all. It starts at "0", the same value the jt tab sets.
     */
    private String reportType = "0";
    private List<CGTJBean.ListBean> list = new ArrayList<>();
    private CGTJAdapter adapter;
    /**
     * Package-type filter sent as baoType. It is empty when rb_cgtj_all is checked; otherwise it
     * is "1", "2", "3" or "0", as mapped in the radio listener.
     */
    private String bztype = "";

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

    private boolean isShowLoading = true;

    /**
     * Builds a fresh request on each call from the current tab, the trimmed search text and the
     * package type. Nothing is paged, so each response is treated as the full result set.
     */
    private void getData() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/purchaseReport/purchaseReportList");
        okhttp.putParams("reportType", reportType);
        okhttp.putParams("productName", etCgtjSeatch.getText().toString().trim());
        okhttp.putParams("baoType", bztype);
        okhttp.putCallback(new MyGenericsCallback<CGTJBean>(this, false) {
            @Override
            public void onSuccess(CGTJBean data) {
                super.onSuccess(data);
                // Clearing before adding means repeated fetches replace the rows rather than
                // duplicate them.
                list.clear();
                list.addAll(data.getList());
                adapter.notifyDataSetChanged();
                // Null-checked in case the bound field has been cleared by the time the response
                // arrives.
                if (srlCgtj != null) {
                    srlCgtj.finishRefresh();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Errors and other non-success results also stop the refresh; without this the
                // indicator would keep spinning after a failed pull.
                super.onError(call, e, id);
                if (srlCgtj != null) {
                    srlCgtj.finishRefresh();
                }
            }

            @Override
            public void onOther(JsonResult<CGTJBean> data) {
                super.onOther(data);
                if (srlCgtj != null) {
                    srlCgtj.finishRefresh();
                }
            }
        });
        okhttp.Execute();
    }

    @OnClick({R.id.ll_cgtj_all, R.id.ll_cgtj_jt, R.id.ll_cgtj_mt, R.id.tv_cgtj_search
            , R.id.tv_cgtj_cancle, R.id.tv_cgtj_bztype})
    public void onClick(View view) {
        // Ignores taps that come too soon after the previous one, as decided by
        // UtilBox.isFastClick.
        if (UtilBox.isFastClick()) return;
        switch (view.getId()) {
            // Each tab case sets its reportType and gives its own label the darker c_333 color and
            // a visible underline. It dims the other two labels to c_666 and hides their
            // underlines with INVISIBLE, which keeps their space. Then it refetches.
            case R.id.ll_cgtj_all: //全部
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
            // Clearing the text before calling getData means the next request is sent with an
            // empty productName.
            case R.id.tv_cgtj_cancle: //取消
                etCgtjSeatch.setText("");
                UtilBox.hintKeyboard(mContext, etCgtjSeatch);
                handler.removeCallbacks(runnable);
                getData();
                break;
            // Fetches with the text already in the box, taking the same steps as the keyboard
            // search action below.
            case R.id.tv_cgtj_search: //搜索
                UtilBox.hintKeyboard(mContext, etCgtjSeatch);
                handler.removeCallbacks(runnable);
                getData();
                break;
        }
    }

    private void setAdapter() {
        adapter = new CGTJAdapter(R.layout.item_cgtj, list);
        rvCgtj.setAdapter(adapter);

        // Load-more is off because each request returns the whole list; pull-to-refresh simply
        // calls getData again.
        srlCgtj.setEnableLoadmore(false);
        srlCgtj.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });

        // A package-type change takes effect at once: the checked id is mapped to bztype and the
        // list is refetched with the current tab and search text.
        rgCgtjBztype.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_cgtj_all:
                        bztype = "";
                        break;
                    case R.id.rb_cgtj_fdz:
                        bztype = "1";
                        break;
                    case R.id.rb_cgtj_dz:
                        bztype = "2";
                        break;
                    case R.id.rb_cgtj_ls:
                        bztype = "3";
                        break;
                    case R.id.rb_cgtj_sz:
                        bztype = "0";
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
            }
        });
        etCgtjSeatch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled, mirroring the search button.
                // Returning true consumes it, while other actions return false so the editor's
                // default handling still applies.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    UtilBox.hintKeyboard(mContext, etCgtjSeatch);
                    handler.removeCallbacks(runnable);
                    getData();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Created while the activity is constructed on the main thread, so a posted runnable runs
     * getData on that thread.
     */
    Handler handler = new Handler();
    /**
     * A deferred fetch. The search and cancel paths remove any pending run of it before fetching
     * directly, so the list is not loaded twice.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            getData();
        }
    };

}
