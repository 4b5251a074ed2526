/*
 * Lets the user pick the customers a quote applies to from a server list, then returns the picks
 * as JSON. The caller's earlier picks, read from the intent, become the running result list. A
 * fetch ticks the rows that match it, row taps and the all toggle add or remove entries in it, and
 * the confirm button serializes it. Row flags and result entries are matched by customer id, and
 * every change ends with setIsALL so the counter and the all icon agree with the data. Searching
 * refetches and re-ticks rows, while picks hidden by the filter stay in the result.
 */
package com.belvoro.mxj.ui.khgl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.BJBCustomerAdapter;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.BJDKhBean;
import com.belvoro.mxj.bean.CustomerListBDEntity;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>@Description 描述:选择适用客户</p>
 */
public class BJBCustomerActivity extends BaseActivity {

    @BindView(R.id.et_bjbkh_seatch)
    EditText etBjbkhSeatch;
    @BindView(R.id.rl_bjbkh_xzdd)
    RecyclerView rlBjbkhXzdd;
    @BindView(R.id.srl_bjbkh_xzdd)
    SmartRefreshLayout srlBjbkhXzdd;
    @BindView(R.id.iv_bjbkh_all)
    ImageView ivBjbkhAll;
    @BindView(R.id.tv_bjbkh_all)
    TextView tvBjbkhAll;
    @BindView(R.id.ll_bjbkh_all)
    LinearLayout llBjbkhAll;
    @BindView(R.id.btn_bjbkh_scbjbkh)
    Button btnBjbkhScbjbkh;

    /**
     * Rows currently shown, refilled on each fetch. The adapter is built on this same list object,
     * so it is cleared and refilled rather than reassigned.
     */
    private List<CustomerListBDEntity.ListBean> list = new ArrayList<>();
    private BJBCustomerAdapter adapter;
    private int page = 1;
    /**
     * Mirrors the all icon. setIsALL recomputes it after every change, so the toggle branch in
     * onClick acts on what is on screen.
     */
    private boolean isSelectAll = false;//是否选择全部  默认否

    /**
     * Result list matched by customerId. After a search it can hold customers absent from the
     * visible rows, so its size can exceed the number of ticked rows.
     */
    private List<BJDKhBean> sykhList = new ArrayList<>();//已选的客户
    private String wherefrom = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // Replaces the empty default with the caller's picks, which the first fetch uses to
        // pre-tick rows.
        sykhList = (List<BJDKhBean>) getIntent().getSerializableExtra("khList");
        wherefrom = getIntent().getStringExtra("wherefrom");
        setAdapter();
        getDatas();
    }

    private void getDatas() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/buscustomer/listAndProposal");
        // A single request for up to 1000 matches of the typed keyword, which is why paging and
        // the refresh gestures are turned off.
        commonOkhttp.putParams("keyWords", etBjbkhSeatch.getText().toString().trim());
        commonOkhttp.putParams("pageSize", "1000");
        commonOkhttp.putParams("pageNum", 1 + "");
        commonOkhttp.putCallback(new MyGenericsCallback<CustomerListBDEntity>(this, false) {
            @Override
            public void onSuccess(CustomerListBDEntity data) {
                super.onSuccess(data);
                list.clear();
                list.addAll(data.getList());
                // For each row, the first result entry with the same customer id ticks it and
                // lends its record id as bjdkhid. A later untick and re-tick then rebuilds the
                // entry with that id. Example: entry {id 7, customerId A} ticks row A and sets its
                // bjdkhid to 7.
                for (int i = 0; i < list.size(); i++) {
                    for (int j = 0; j < sykhList.size(); j++) {
                        if (TextUtils.equals(sykhList.get(j).getCustomerId(), list.get(i).getId())) {
                            list.get(i).setSelect(true);
                            list.get(i).setBjdkhid(sykhList.get(j).getId());
                            break;
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                setIsALL();
            }
        });
        commonOkhttp.Execute();
    }

    private void setAdapter() {
        adapter = new BJBCustomerAdapter(R.layout.item_bjb_choosekh, list);
        // Only the exact value CGBJB switches the adapter into that mode; any other or missing
        // source leaves it off.
        adapter.setCGBJB(!TextUtils.isEmpty(wherefrom) && "CGBJB".equals(wherefrom));
        rlBjbkhXzdd.setAdapter(adapter);
        adapter.setOnItemClickListener((BaseQuickAdapter<?, ?> adapter, View view, int position) -> {
            // Unticking removes only the first entry whose customerId equals the row id. Ticking
            // appends a new entry without searching the result, relying on the row flag to show
            // that the customer was not already in it.
            if (list.get(position).isSelect()) {
                list.get(position).setSelect(false);
                for (int i = 0; i < sykhList.size(); i++) {
                    if (TextUtils.equals(list.get(position).getId(), sykhList.get(i).getCustomerId())) {
                        sykhList.remove(i);
                        break;
                    }
                }
            } else {
                list.get(position).setSelect(true);
                sykhList.add(new BJDKhBean(list.get(position).getBjdkhid(), list.get(position).getId(), list.get(position).getName()));
            }
            adapter.notifyDataSetChanged();
            setIsALL();
        });
        srlBjbkhXzdd.setEnableRefresh(false);
        srlBjbkhXzdd.setEnableLoadmore(false);
        etBjbkhSeatch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard search action reloads; other editor actions return false so
                // their default handling still runs.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    getDatas();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public String setTitleText() {
        return "选择适用客户";
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_bjbcustomer;
    }

    @OnClick({R.id.ll_bjbkh_all, R.id.btn_bjbkh_scbjbkh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_bjbkh_all:
                // Clearing empties the whole result list, including picks hidden by the current
                // search, not only the visible rows.
                if (isSelectAll) {
                    ivBjbkhAll.setImageResource(R.mipmap.check_square_unsf);
                    isSelectAll = false;
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setSelect(false);
                    }
                    adapter.notifyDataSetChanged();
                    sykhList.clear();
                } else {
                    ivBjbkhAll.setImageResource(R.mipmap.check_square_sf);
                    isSelectAll = true;
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setSelect(true);
                    }
                    adapter.notifyDataSetChanged();
                    //选中所有的时候，如果sykhList内没有，则添加进去
                    for (int j = 0; j < list.size(); j++) {
                        // Scans by customerId so rows already in the result are not added twice.
                        // Example: with 3 visible rows and 1 of them already chosen, 2 entries are
                        // appended.
                        boolean isHaveThisKh = false;
                        for (int i = 0; i < sykhList.size(); i++) {
                            if (TextUtils.equals(list.get(j).getId(), sykhList.get(i).getCustomerId())) {
                                isHaveThisKh = true;
                                break;
                            }
                        }
                        if (!isHaveThisKh) {
                            sykhList.add(new BJDKhBean(list.get(j).getBjdkhid(), list.get(j).getId(), list.get(j).getName()));
                        }
                    }
                }
                setIsALL();
                break;
            case R.id.btn_bjbkh_scbjbkh:
                Intent intent = new Intent();
                // Sends the whole selection back as a JSON array under khs with RESULT_OK; the
                // caller has to parse it back into BJDKhBean items.
                intent.putExtra("khs", new Gson().toJson(sykhList));
                setResult(Activity.RESULT_OK, intent);
                finishActivity();
                break;
        }
    }

    /**
     * The select-all icon is ticked when every visible row is selected. For example, 3 visible
     * rows with none ticked does not count as all, however many are chosen overall. A count of 0
     * never ticks it, even for an empty list.
     */
    private void setIsALL() {
        // The label counts every chosen customer, including hidden ones, while the icon below
        // depends only on visible rows.
        int count = sykhList.size();
        tvBjbkhAll.setText("已选(" + count + ")");
        int visibleSelected = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelect()) {
                visibleSelected++;
            }
        }
        if (visibleSelected == list.size() && visibleSelected != 0) {
            isSelectAll = true;
            ivBjbkhAll.setImageResource(R.mipmap.check_square_sf);
        } else {
            isSelectAll = false;
            ivBjbkhAll.setImageResource(R.mipmap.check_square_unsf);
        }
    }
}
