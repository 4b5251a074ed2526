/*
 * Backs a screen built from activity_pl_changeprice_xq that holds a RecyclerView inside a
 * SmartRefreshLayout. onCreate binds those views, then calls setAdapter before getDatas, and the
 * class keeps a string list, its adapter and a page counter.
 */
package com.belvoro.mxj.ui.mine;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.PLChangePriceAdapter;
import com.belvoro.mxj.base.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 批量改价详情
 */

public class PLChangePriceXQActivity extends BaseActivity {


    @BindView(R.id.rv_plgjxq)
    RecyclerView rvPlgjxq;
    @BindView(R.id.srl_plgjxq)
    SmartRefreshLayout srlPlgjxq;

    private List<String> list;
    private PLChangePriceAdapter adapter;
    /**
     * Page counter for loaded data, starting at the first page, 1.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so the bound view fields are filled before the calls below use
        // them.
        ButterKnife.bind(this);
        setAdapter();
        getDatas();
    }

    private void getDatas() {
    }

    private void setAdapter() {
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_pl_changeprice_xq;
    }

    @Override
    public String setTitleText() {
        return null;
    }

}
