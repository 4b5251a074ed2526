/*
 * Shows the quotation items as a numbered, paged list and can share a server-made image of the
 * quotation to WeChat. getData fetches one page of 15 items at the current page number, appends
 * them to the shared list, and advances page only when items come back; pull-to-refresh and
 * refresh events reset page to 1 first. The edit button opens EditQuotationActivity, whose edits
 * and deletes, like additions from the add screen, arrive as EventBus events that restart from
 * page 1. The share action first checks that WeChat is installed, then getShareImg fetches the
 * image path and hands it to the share library.
 */
package com.belvoro.mxj.ui.bjd;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.CommonEvent;
import com.belvoro.mxj.bean.QuotationGoodsListBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.JsonResult;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 报价单
 */
public class QuotationActivity extends BaseActivity {

    @BindView(R.id.rv_quotation)
    RecyclerView rvQuotation;
    @BindView(R.id.srl_quotation)
    SmartRefreshLayout srlQuotation;
    private BaseQuickAdapter adapter;
    /**
     * Holds the next page to request, starting at 1. It advances only after a non-empty page, so
     * after pages 1 and 2 have loaded it holds 3.
     */
    private int page = 1;
    private int requestSeq = 0;
    private List<QuotationGoodsListBean.ListBean> list = new ArrayList<>();

    @Override
    public int setBaseView() {
        return R.layout.activity_quotation;
    }

    @Override
    public String setTitleText() {
        return "报价单";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        setTvRight("分享");

        setAdapter();

        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshBus(CommonEvent commonEvent) {
        // Both the add screen's tag and the edit screen's tag reload from the first page, which
        // clears the list before it is refilled.
        if (commonEvent.getTag().equals("refreshQuotation")||
                commonEvent.getTag().equals("refreshQuotationlist")) {
            page = 1;
            getData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void moreTextListener() {
        super.moreTextListener();
        // Sharing targets WeChat only, so when the WeChat client is missing the image request is
        // never sent.
        if(UtilBox.isInstallWeChat(mContext)){
            getShareImg();
        }else{
            ToastUtils.getInstance(mContext).showMessage("未安装微信客户端");
        }
    }

    @OnClick(R.id.tv_quotation_edit)
    public void onViewClicked() {
        if (UtilBox.isFastClick()) return;

        startActivity(new Intent(mContext, EditQuotationActivity.class));
    }

    /**
     * 列表
     */
    private void setAdapter() {
        adapter = new BaseQuickAdapter<QuotationGoodsListBean.ListBean, BaseViewHolder>(R.layout.item_quotation_goods, list) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, QuotationGoodsListBean.ListBean s) {
                // The displayed number is the adapter position plus one, so the first row shows 1;
                // price and unit are joined as unitPrice元/unit.
                baseViewHolder.setText(R.id.tv_item_quotation_goods_code, baseViewHolder.getAdapterPosition()+1+"")
                        .setText(R.id.tv_item_quotation_goods_name, s.getProductName())
                        .setText(R.id.tv_item_quotation_goods_price,s.getUnitPrice()+"元/"+s.getUnit());
            }
        };
        rvQuotation.setAdapter(adapter);
        srlQuotation.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more keeps the current page, which already points one past the last page
                // loaded.
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getData();
            }
        });
    }

    private void getData(){
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl+"/api/quotation/pageList");
        commonOkhttp.putParams("productName","");
        final int seq = ++requestSeq;
        commonOkhttp.putParams("pageNum",""+page);
        commonOkhttp.putParams("pageSize","15");
        commonOkhttp.putCallback(new MyGenericsCallback<QuotationGoodsListBean>(this){
            @Override
            public void onSuccess(QuotationGoodsListBean data) {
                // Only the reply to the latest request is applied; an older one is dropped.
                if (seq != requestSeq) {
                    return;
                }
                // Clearing only on page 1 makes a refresh replace the list and a load-more append
                // to it.
                if(page == 1){
                    list.clear();
                }
                // An empty page leaves page unchanged, so the next load-more asks for the same
                // page again; showNoData receives that page number.
                if (data.getList().size() > 0) {
                    list.addAll(data.getList());
                    page++;
                } else {
                    commonOkhttp.showNoData(mContext, page);
                }
                adapter.notifyDataSetChanged();
                // Both indicators are stopped after success, error and other outcomes, so
                // whichever gesture started the request stops spinning.
                if (srlQuotation != null) {
                    srlQuotation.finishRefresh();
                    srlQuotation.finishLoadmore();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (srlQuotation != null) {
                    srlQuotation.finishRefresh();
                    srlQuotation.finishLoadmore();
                }
            }

            @Override
            public void onOther(JsonResult<QuotationGoodsListBean> data) {
                super.onOther(data);
                if (srlQuotation != null) {
                    srlQuotation.finishRefresh();
                    srlQuotation.finishLoadmore();
                }
            }
        });
        commonOkhttp.Execute();
    }

    private void getShareImg(){
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl+"/api/quotation/createQuotationImg");
        // No parameters are sent; the response body is read as a plain String.
        commonOkhttp.putCallback(new MyGenericsCallback<String>(this){
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // The returned value is appended to baseUrl to form the image address, and SCALE
                // compression is set before sharing to the WEIXIN platform.
                UMImage image = new UMImage(QuotationActivity.this, MyUrl.baseUrl+data);//网络图片
                image.compressStyle = UMImage.CompressStyle.SCALE;
                new ShareAction(QuotationActivity.this).withMedia(image)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .share();

            }
        });
        commonOkhttp.Execute();
    }

}
