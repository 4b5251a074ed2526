/*
 * Screen with a refreshable list and an add view; its layout id and fixed title are supplied to
 * BaseActivity through the two overrides, and its three views are injected by ButterKnife.
 */
package com.belvoro.mxj.ui.mine;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.mxj.R;
import com.belvoro.mxj.base.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SortingAccountActivity extends BaseActivity {
    /**
     * These fields are not private because the binding class assigns them directly.
     */
    @BindView(R.id.rv_sortingaccount)
    RecyclerView rvSortingaccount;
    @BindView(R.id.srl_sortingaccount)
    SmartRefreshLayout srlSortingaccount;
    @BindView(R.id.tv_add_sortingaccount)
    TextView tvAddSortingaccount;

    @Override
    public int setBaseView() {
        return R.layout.activity_sortingaccount;
    }

    @Override
    public String setTitleText() {
        return "分拣账号管理";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, since binding looks the views up in the window.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_add_sortingaccount)
    public void onClick() {

    }
}
