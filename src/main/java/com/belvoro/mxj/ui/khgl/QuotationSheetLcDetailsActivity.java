/*
 * Shows a single quotation sheet: its name, a time-limit icon, start and end times, the customers
 * it covers and its goods with category, unit and price. The "id" extra from the list screen is
 * sent to /api/proposal/get. On success the header views are filled, and the results are appended
 * to the two lists behind the customer and goods adapters, which are then refreshed. setAdapter
 * runs before getDetail so both adapters exist when the response arrives.
 */
package com.belvoro.mxj.ui.khgl;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.QuotationSheetDetailBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;

import java.util.ArrayList;
import java.util.List;

//报价表
public class QuotationSheetLcDetailsActivity extends BaseActivity {
    @BindView(R.id.et_bjb_details_bjbname)
    TextView etBjbDetailsBjbname;
    @BindView(R.id.chb_bjb_details_islimit)
    ImageView chbBjbDetailsIslimit;
    @BindView(R.id.tv_bjb_details_start)
    TextView tvBjbDetailsStart;
    @BindView(R.id.tv_bjb_details_end)
    TextView tvBjbDetailsEnd;
    @BindView(R.id.rv_bjb_details_kh)
    RecyclerView rvBjbDetailsKh;
    @BindView(R.id.rv_bjb_details_goods)
    RecyclerView rvBjbDetailsGoods;
    /**
     * Each adapter holds its list by reference, so appending to listkh or listgoods and notifying
     * is enough to update it.
     */
    private BaseQuickAdapter adapterkh, adaptergoods;
    private List<QuotationSheetDetailBean.ProposalcustomerlistBean> listkh = new ArrayList<>();
    private List<QuotationSheetDetailBean.ProposaldetaillistBean> listgoods = new ArrayList<>();

    @Override
    public int setBaseView() {
        return R.layout.activity_bjblc_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setAdapter();
        getDetail();
    }

    private void setAdapter() {
        adapterkh = new BaseQuickAdapter<QuotationSheetDetailBean.ProposalcustomerlistBean, BaseViewHolder>(R.layout.item_bjbadd_kh, listkh) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, QuotationSheetDetailBean.ProposalcustomerlistBean s) {
                // Row numbers are 1-based positions, e.g. the third customer shows "3". The delete
                // control in this row layout is hidden here.
                baseViewHolder.setText(R.id.tv_item_bjbadd_code, (baseViewHolder.getBindingAdapterPosition() + 1) + "")
                        .setText(R.id.tv_item_bjbadd_name, s.getCustomerName())
                        .setGone(R.id.tv_item_bjbadd_delete, true);
            }
        };
        rvBjbDetailsKh.setAdapter(adapterkh);

        adaptergoods = new BaseQuickAdapter<QuotationSheetDetailBean.ProposaldetaillistBean, BaseViewHolder>(R.layout.item_bjbdetail_goods, listgoods) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, QuotationSheetDetailBean.ProposaldetaillistBean s) {
                // Unit price is set as text straight from the bean, with no formatting.
                baseViewHolder.setText(R.id.tv_item_bjbdetail_fl, s.getCategoryName())
                        .setText(R.id.tv_item_bjbdetail_name, s.getGoodsName())
                        .setText(R.id.tv_item_bjbdetail_unit, s.getPlaceUnit())
                        .setText(R.id.tv_item_bjbdetail_price, s.getUnitPrice());
            }
        };
        rvBjbDetailsGoods.setAdapter(adaptergoods);
    }

    private void getDetail() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/proposal/get");
        okhttp.putParams("id", getIntent().getStringExtra("id"));
        okhttp.putCallback(new MyGenericsCallback<QuotationSheetDetailBean>(this) {
            @Override
            public void onSuccess(QuotationSheetDetailBean data) {
                super.onSuccess(data);
                etBjbDetailsBjbname.setText(data.getProposal().getName());
                // "1".equals stays false for null, so any value other than "1", null included,
                // shows list_guan, and "1" shows list_guan_k.
                if ("1".equals(data.getProposal().getIsLimitTime())) {
                    chbBjbDetailsIslimit.setImageResource(R.mipmap.list_guan_k);
                } else {
                    chbBjbDetailsIslimit.setImageResource(R.mipmap.list_guan);
                }
                // Times are shown as received, whether or not the time limit is on.
                tvBjbDetailsStart.setText(data.getProposal().getStartTime());
                tvBjbDetailsEnd.setText(data.getProposal().getEndTime());

                // The lists are appended without being cleared, because this load runs only once,
                // from onCreate.
                listkh.addAll(data.getProposalcustomerlist());
                adapterkh.notifyDataSetChanged();
                listgoods.addAll(data.getProposaldetaillist());
                adaptergoods.notifyDataSetChanged();
            }
        });
        okhttp.Execute();
    }

    @Override
    public String setTitleText() {
        return "详情";
    }
}
