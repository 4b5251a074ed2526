/*
 * Shows a searchable, paged list of goods for one batch and lets the user tick goods not yet in
 * it, then saves the ticked ids to that batch. The batch id and an info string arrive as intent
 * extras. onResume, pull-to-refresh and every search edit reset to page 1 and reload, while
 * load-more appends the next page to the same list. Goods already in the batch cannot be ticked,
 * and the select-all state compares selectCount with allCanSelectCount, both counted over the
 * loaded list. After a successful save, the String event UpdatePcGoods is posted on EventBus and
 * the screen closes.
 */
package com.belvoro.mxj.ui.rkgl;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.GoodsAdapter;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.BatchGoodsBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.JsonResult;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class AddGoodsActivity extends BaseActivity {


    @BindView(R.id.et_addgoods_search)
    EditText etAddgoodsSearch;
    @BindView(R.id.tv_addgoods_name)
    TextView tvAddgoodsName;
    @BindView(R.id.tv_addgoods_code)
    TextView tvAddgoodsCode;
    @BindView(R.id.rv_addgoods)
    RecyclerView rvAddgoods;
    @BindView(R.id.srl_addgoods)
    SmartRefreshLayout srlAddgoods;
    @BindView(R.id.iv_addgoods_selectall)
    ImageView ivAddgoodsSelectall;
    @BindView(R.id.tv_addgoods_selectcount)
    TextView tvAddgoodsSelectcount;
    /**
     * Holds the same list object as this activity, so changes to list appear after
     * notifyDataSetChanged.
     */
    private GoodsAdapter goodsAdapter;

    private String piCiId = "";
    private String batchSupplier = "";

    /**
     * Next page to request. It advances only after a non-empty page is added, so an empty page is
     * requested again by the next load-more.
     */
    private int page = 1;
    /**
     * Counts requests sent by getDatas; only the reply to the latest one changes the list and page.
     */
    private int requestSeq = 0;

    /**
     * Accumulates every loaded page and is cleared only when a page-1 response arrives.
     */
    private List<BatchGoodsBean.ListBean> list = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setTvRight("新增商品");
        piCiId = getIntent().getStringExtra("pcid");
        batchSupplier = getIntent().getStringExtra("info");
        // Expects the info extra to hold at least two whitespace-separated words; for "A 01" the
        // name label shows A and the code label shows 01.
        tvAddgoodsName.setText(batchSupplier.split("\\s+")[0]);
        tvAddgoodsCode.setText(batchSupplier.split("\\s+")[1]);
        setAdapter();
    }

    @Override
    public void moreTextListener() {
        super.moreTextListener();
        // Opens com.belvoro.mxj.ui.order.AddGoodsActivity, a different class with the same simple
        // name; coming back runs onResume, which reloads from page 1.
        goToActivity(com.belvoro.mxj.ui.order.AddGoodsActivity.class);
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_addgoods;
    }

    @Override
    public String setTitleText() {
        return "添加商品";

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume also discards ticks, because the page-1 response clears list.
        page = 1;
        getDatas();
    }

    private void getDatas() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/finBatchManageEntry/findMaterialListByPiCi");
        commonOkhttp.putParams("piCiId", piCiId);
        // The current search text is sent with each page request, so paging continues within the
        // filtered results.
        commonOkhttp.putParams("name", etAddgoodsSearch.getText().toString().trim());
        final int requestPage = page;
        final int seq = ++requestSeq;
        commonOkhttp.putParams("pageNum", requestPage + "");
        commonOkhttp.putParams("pageSize", "15");
        commonOkhttp.putCallback(new MyGenericsCallback<BatchGoodsBean>(this, false) {
            @Override
            public void onSuccess(BatchGoodsBean data) {
                super.onSuccess(data);
                if (seq != requestSeq) {
                    return;
                }
                if (requestPage == 1) {
                    list.clear();
                }
                if (data.getList().size() > 0) {
                    list.addAll(data.getList());
                    page = requestPage + 1;
                } else {
                    // An empty result leaves list and page unchanged and passes the requested page
                    // number to showNoData.
                    commonOkhttp.showNoData(mContext, requestPage);
                }
                goodsAdapter.notifyDataSetChanged();
                // Recounted over the whole list after each response; for example, ten loaded goods
                // with three already in the batch give 7.
                allCanSelectCount = 0;
                for (int i = 0; i < list.size(); i++) {
                    if (!list.get(i).isIsExistPiCi()){
                        allCanSelectCount++;
                    }
                }
                // Both refresh and load-more are finished, since either gesture may have started
                // this request; the null check skips this once the view field has been cleared.
                if (srlAddgoods != null) {
                    srlAddgoods.finishRefresh();
                    srlAddgoods.finishLoadmore();
                    updateCount();
                }
            }

            // onError and onOther also stop both indicators, leaving list and page as they were.
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (srlAddgoods != null) {
                    srlAddgoods.finishRefresh();
                    srlAddgoods.finishLoadmore();
                }
            }

            @Override
            public void onOther(JsonResult<BatchGoodsBean> data) {
                super.onOther(data);
                if (srlAddgoods != null) {
                    srlAddgoods.finishRefresh();
                    srlAddgoods.finishLoadmore();
                }
            }
        });
        commonOkhttp.Execute();
    }


    /**
     * Number of loaded goods not already in the batch, which is the most that can be ticked; it is
     * set in getDatas.
     */
    private int allCanSelectCount = 0;

    private void setAdapter() {
        goodsAdapter = new GoodsAdapter(R.layout.item_batch_goods, list);
        rvAddgoods.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Goods already in the batch ignore taps.
                if (list.get(position).isIsExistPiCi()){
                    return;
                }
                if (list.get(position).isSelect()) {
                    list.get(position).setSelect(false);
                } else {
                    list.get(position).setSelect(true);
                }
                goodsAdapter.notifyDataSetChanged();
                // updateCount must follow every change to the select flags, because selectCount
                // and the select-all icon are refreshed only there.
                updateCount();
            }
        });
        srlAddgoods.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                getDatas();
            }

            // Pull-down restarts from page 1, while load-more above keeps the current page.
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getDatas();
            }
        });
        etAddgoodsSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each keystroke restarts the search from page 1 with a new request.
                page = 1;
                getDatas();
            }
        });
    }

    /**
     * Number of ticked goods in the loaded list, recomputed by updateCount.
     */
    private int selectCount = 0;

    @OnClick({R.id.ll_addgoods_selectall, R.id.tv_addgoods_add})
    public void onViewClicked(View view) {
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_addgoods_selectall:
                // Acts as a toggle: when every tickable good is ticked, all are cleared, otherwise
                // all are ticked. With 5 tickable and 3 ticked, one tap ticks all 5 and a second
                // tap clears them.
                if (selectCount == allCanSelectCount) {
                    for (int i = 0; i < list.size(); i++) {
                        if (!list.get(i).isIsExistPiCi()){
                            list.get(i).setSelect(false);
                        }
                    }
                } else {
                    for (int i = 0; i < list.size(); i++) {
                        if (!list.get(i).isIsExistPiCi()){
                            list.get(i).setSelect(true);
                        }
                    }
                }
                goodsAdapter.notifyDataSetChanged();
                updateCount();
                break;
            case R.id.tv_addgoods_add:
                // Nothing is sent unless updateCount last counted at least one ticked good.
                if (selectCount == 0) {
                    ToastUtils.getInstance(mContext).showMessage("请选择要添加的商品");
                    return;
                }
                String ids = "";
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isSelect()) {
                        // Builds a comma-separated id string with a trailing comma; ids 12 and 15
                        // give "12,15,", which the substring below cuts to "12,15".
                        ids += list.get(i).getId() + ",";
                    }
                }
                CommonOkhttp commonOkhttp = new CommonOkhttp();
                commonOkhttp.putUrl(MyUrl.baseUrl + "/api/finBatchManageEntry/saveMaterials");
                commonOkhttp.putParams("fkId", piCiId);
                commonOkhttp.putParams("materialIds", ids.substring(0, ids.length() - 1));
                commonOkhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
                    @Override
                    public void onSuccessMessage(int id, String msg) {
                        super.onSuccessMessage(id, msg);
                        // A plain String event, unlike the CommonEvent posted when a batch is
                        // created, so only subscribers taking a String receive it.
                        EventBus.getDefault().post("UpdatePcGoods");
                        ToastUtils.getInstance(mContext).showMessage(msg);
                        finishActivity();
                    }
                });
                commonOkhttp.Execute();
                break;

        }
    }


    private void updateCount() {
        selectCount = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelect()) {
                selectCount++;
            }
        }
        // Updates the counter label and picks the select-all icon. The first icon is used whenever
        // all tickable goods are ticked, including when none are tickable and none are ticked.
        tvAddgoodsSelectcount.setText("已选 (" + selectCount + ")");
        if (selectCount == allCanSelectCount) {
            ivAddgoodsSelectall.setImageResource(R.mipmap.check_circle_s);
        } else {
            ivAddgoodsSelectall.setImageResource(R.mipmap.check_circle_s_1);
        }
    }


}
