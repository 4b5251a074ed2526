/*
 * Goods inventory screen: it gives BaseActivity its layout and title, then binds a list and a
 * refresh layout by id. This class sets no adapter, listener or data load on them.
 */
package com.belvoro.mxj.ui.mine;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.mxj.R;
import com.belvoro.mxj.base.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 商品库存
 */
public class GoodsInventoryActivity extends BaseActivity {
    /**
     * Filled by the binding in onCreate. It stays null before that call.
     */
    @BindView(R.id.rv_goodsinventory)
    RecyclerView rvGoodsinventory;
    @BindView(R.id.srl_goodsinventory)
    SmartRefreshLayout srlGoodsinventory;

    @Override
    public int setBaseView() {
        return R.layout.activity_goodsinventory;
    }
    
    @Override
    public String setTitleText() {
        return "商品库存";
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, so the lookups search the views that exist at that
        // point.
        ButterKnife.bind(this);
        
    }
}
