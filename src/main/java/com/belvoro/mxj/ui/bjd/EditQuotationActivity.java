/*
 * Shows every quotation item in an editable list and lets the user change one field at a time,
 * delete an item, or open the add screen. getData loads the whole list from the quotation list
 * endpoint into the shared list that the adapter displays. Tapping a cell opens a dialog.
 * Confirming a field dialog calls quotationedit, which resends all four fields and reloads;
 * confirming a delete calls quotationdelete, which removes the row locally. Edits and deletes post
 * refreshQuotationlist so QuotationActivity reloads, and a refreshQuotation event from the add
 * screen makes this screen reload as well.
 */
package com.belvoro.mxj.ui.bjd;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.CommonEvent;
import com.belvoro.mxj.bean.QuotationGoodsBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.http.NetBean;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnStringClickListener;
import com.belvoro.mxj.views.DialogCommonTip;
import com.belvoro.mxj.views.DialogCount;
import com.belvoro.mxj.views.DialogUpdateText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 编辑报价单
 */
public class EditQuotationActivity extends BaseActivity {

    @BindView(R.id.rv_quotation_edit)
    RecyclerView rvQuotationEdit;
    @BindView(R.id.srl_quotation_edit)
    SmartRefreshLayout srlQuotationEdit;
    /**
     * Backed directly by list, so every change to list must be followed by a notify call before
     * the rows update.
     */
    private BaseQuickAdapter adapter;
    private List<QuotationGoodsBean> list = new ArrayList<>();

    @Override
    public int setBaseView() {
        return R.layout.activity_quotation_edit;
    }

    @Override
    public String setTitleText() {
        return "编辑";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so refreshBus only receives events while
        // the activity exists.
        EventBus.getDefault().register(this);
        setTvRight("完成");

        setAdapter();

        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshBus(CommonEvent commonEvent) {
        // Only the add screen's refreshQuotation tag triggers a reload here. refreshQuotationlist,
        // which this screen posts itself, is ignored, so an edit that already calls getData does
        // not reload twice.
        if (commonEvent.getTag().equals("refreshQuotation")) {
            getData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 获取数据
     */
    private void getData(){
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl+"/api/quotation/list");
        // No page parameters are sent, unlike QuotationActivity's paged request; refresh and
        // load-more are switched off in setAdapter to match.
        commonOkhttp.putParams("productName","");
        commonOkhttp.putCallback(new MyGenericsCallback<NetBean.QuotationGoodsListEntity>(this){
            @Override
            public void onSuccess(NetBean.QuotationGoodsListEntity data) {
                // Replaces the contents in place rather than swapping in a new list object,
                // because the adapter keeps a reference to this same list.
                list.clear();
                list.addAll(data);
                adapter.notifyDataSetChanged();
            }
        });
        commonOkhttp.Execute();
    }

    @Override
    public void moreTextListener() {
        super.moreTextListener();
        finishActivity();
    }

    @OnClick(R.id.tv_quotation_addgoods)
    public void onViewClicked() {
        if (UtilBox.isFastClick()) return;

        // The new item reaches this list through the refreshQuotation event, not through a result
        // returned to this screen.
        goToActivity(AddQuotationGoodsActivity.class);
    }

    /**
     * 列表
     */
    private void setAdapter() {
        // Each row shows the name, the price with the 元 suffix, the unit and the sort; a unitPrice
        // of 8 shows as 8元.
        adapter = new BaseQuickAdapter<QuotationGoodsBean, BaseViewHolder>(R.layout.item_quotation_edit_goods, list) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, QuotationGoodsBean s) {
                baseViewHolder.setText(R.id.tv_item_bjdspbj_name, s.getProductName())
                        .setText(R.id.tv_item_bjdspbj_price, s.getUnitPrice() + "元")
                        .setText(R.id.tv_item_bjdspbj_unit, s.getUnit())
                        .setText(R.id.tv_item_bjdspbj_sort, s.getSort());
            }
        };
        // Registering these ids routes taps on the four field cells and the delete cell to the
        // child-click listener below; no item click listener is set, so taps elsewhere on a row do
        // nothing.
        adapter.addChildClickViewIds(R.id.tv_item_bjdspbj_name, R.id.tv_item_bjdspbj_price,
                R.id.tv_item_bjdspbj_unit, R.id.tv_item_bjdspbj_sort, R.id.tv_item_bjdspbj_delete);
        rvQuotationEdit.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(UtilBox.isFastClick()) return;

                // Each field case opens a dialog seeded with the current value. On confirmation it
                // calls quotationedit with that one field replaced and the other three copied from
                // the item tapped, because the edit request always carries all four fields.
                final QuotationGoodsBean item = list.get(position);
                switch (view.getId()) {
                    case R.id.tv_item_bjdspbj_delete://删除
                        new DialogCommonTip(mContext, "确定", "确认删除此商品?"
                                , new DialogCommonTip.OnDialogClickListener() {
                            @Override
                            public void onDialogClick() {
                                // The deletion request is sent only after the user confirms in
                                // DialogCommonTip, for the item tapped.
                                quotationdelete(item);
                            }
                        });
                        break;
                    case R.id.tv_item_bjdspbj_name://商品名称
                        new DialogUpdateText(mContext, "修改商品名称", list.get(position).getProductName(), new OnStringClickListener() {
                            @Override
                            public void onStringClick(String s) {
                                quotationedit(item.getId(), s
                                        , item.getUnit(), item.getUnitPrice()
                                        , item.getSort());
                            }
                        });
                        break;
                    case R.id.tv_item_bjdspbj_unit://单位
                        new DialogUpdateText(mContext, "修改单位", list.get(position).getUnit(), new OnStringClickListener() {
                            @Override
                            public void onStringClick(String s) {
                                quotationedit(item.getId(), item.getProductName()
                                        , s, item.getUnitPrice()
                                        , item.getSort());
                            }
                        });
                        break;
                    case R.id.tv_item_bjdspbj_price://价格
                        new DialogCount(mContext, "", true, list.get(position).getUnitPrice(), new OnStringClickListener() {
                            @Override
                            public void onStringClick(String s) {
                                quotationedit(item.getId(), item.getProductName()
                                        , item.getUnit(), s
                                        , item.getSort());
                            }
                        });
                        break;
                    case R.id.tv_item_bjdspbj_sort://排序
                        new DialogCount(mContext, "", false, list.get(position).getSort(), new OnStringClickListener() {
                            @Override
                            public void onStringClick(String s) {
                                quotationedit(item.getId(), item.getProductName()
                                        , item.getUnit(), item.getUnitPrice()
                                        , s);
                            }
                        });
                        break;
                }
            }
        });
        // getData loads the whole list in one call, so the pull-to-refresh and load-more gestures
        // are both disabled.
        srlQuotationEdit.setEnableRefresh(false);
        srlQuotationEdit.setEnableLoadmore(false);
    }

    /**
     * 删除
     *
     * @param bean
     */
    private void quotationdelete(QuotationGoodsBean bean) {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/quotation/delete");
        // The server identifies the item only by its id; the same id picks the row to remove
        // locally after success.
        commonOkhttp.putParams("id", bean.getId());
        commonOkhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccessMessage(int code, String message) {
                super.onSuccessMessage(code, message);
                ToastUtils.getInstance(mContext).showMessage(message);
                // After success the row is removed locally instead of reloading, and
                // QuotationActivity is told through refreshQuotationlist to reload its paged list.
                EventBus.getDefault().post(new CommonEvent("refreshQuotationlist"));
                for (int i = 0; i < list.size(); i++) {
                    if (TextUtils.equals(bean.getId(), list.get(i).getId())) {
                        list.remove(i);
                        break;
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
        commonOkhttp.Execute();
    }

    /**
     * 编辑
     *
     * @param id
     * @param productName
     * @param unit
     * @param price
     * @param sort
     */
    private void quotationedit(String id, String productName, String unit, String price, String sort) {
        // Called with one new value and three current ones from the tapped row; for example,
        // renaming only the product still resends the existing unit, unitPrice and sort.
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/quotation/edit");
        commonOkhttp.putParams("id", id);
        commonOkhttp.putParams("productName", productName);
        commonOkhttp.putParams("unit", unit);
        commonOkhttp.putParams("unitPrice", price);
        commonOkhttp.putParams("sort", sort);
        commonOkhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccessMessage(int code, String message) {
                super.onSuccessMessage(code, message);
                ToastUtils.getInstance(mContext).showMessage(message);
                EventBus.getDefault().post(new CommonEvent("refreshQuotationlist"));
                // Unlike delete, an edit reloads the whole list from the server, so the shown
                // values match what was saved.
                getData();
            }
        });
        commonOkhttp.Execute();
    }
}
