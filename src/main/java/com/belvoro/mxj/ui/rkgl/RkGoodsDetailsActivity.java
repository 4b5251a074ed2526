/*
 * Shows one stocked-in goods line passed in the intent under "bean" and lets the user either mark
 * it sold out or record another stock-in for it. onCreate fills the text views with wording chosen
 * by the material type, and hides the button row unless the bean's type is "0". Both actions ask
 * through a dialog first, then post to the server. On success each posts the string
 * "UpdatePcGoods" on the default EventBus and closes this screen.
 */
package com.belvoro.mxj.ui.rkgl;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.mxj.R;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.BatchGoodsListBean;
import com.belvoro.mxj.bean.PriceTagsBean;
import com.belvoro.mxj.bean.YwInfoBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnStringClickListener4;
import com.belvoro.mxj.views.DialogAddGoodsSpec;
import com.belvoro.mxj.views.DialogCommonTip;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 入库商品 详细信息
 */
public class RkGoodsDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_rkspxq_name)
    TextView tvRkspxqName;
    @BindView(R.id.tv_rkspxq_bztype)
    TextView tvRkspxqBztype;
    @BindView(R.id.tv_rkspxq_price)
    TextView tvRkspxqPrice;
    @BindView(R.id.tv_rkspxq_ljrk)
    TextView tvRkspxqLjrk;
    @BindView(R.id.tv_rkspxq_ljck)
    TextView tvRkspxqLjck;
    @BindView(R.id.tv_rkspxq_sy)
    TextView tvRkspxqSy;
    @BindView(R.id.ll_rkspxq_btns)
    LinearLayout llRkspxqBtns;
    /**
     * The goods line shown here. It is read once in onCreate, and both actions use its ids and
     * spec data.
     */
    private BatchGoodsListBean.ListBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before any bound view is touched, since the view fields are null until
        // then.
        ButterKnife.bind(this);
        bean = (BatchGoodsListBean.ListBean) getIntent().getSerializableExtra("bean");
        // Only type "0" keeps the sold-out and stock-in buttons. Any other value hides the whole
        // row, so neither action can be started from this screen.
        if (!bean.getType().equals("0")){
            llRkspxqBtns.setVisibility(View.GONE);
        }
        tvRkspxqName.setText(bean.getMaterialName());
        // The material type picks the unit wording. "0" shows every amount in the qty unit. "1"
        // shows a count in the unit name plus a total in the qty unit, e.g. incomeNum "3",
        // unitName "box", incomeQty "30", qtyName "kg" gives "3box/30kg". "2" shows price and
        // amounts per unit name only. Any other value leaves these views unset.
        switch (bean.getMaterialType()) {
            case "0":
                tvRkspxqBztype.setText("散装");
                tvRkspxqPrice.setText(bean.getMaterialSellingPrice() + "元/" + bean.getQtyName());
                tvRkspxqLjrk.setText(bean.getIncomeNum() + bean.getQtyName());
                tvRkspxqLjck.setText(bean.getOutNum() + bean.getQtyName());
                tvRkspxqSy.setText(bean.getCurNum() + bean.getQtyName());
                break;
            case "1":
                tvRkspxqBztype.setText("非定装");
                tvRkspxqPrice.setText(bean.getMaterialSellingPrice() + "元/" + bean.getQtyName());
                tvRkspxqLjrk.setText(bean.getIncomeNum() + bean.getUnitName() + "/" + bean.getIncomeQty() + bean.getQtyName());
                tvRkspxqLjck.setText(bean.getOutNum() + bean.getUnitName() + "/" + bean.getOutQty() + bean.getQtyName());
                tvRkspxqSy.setText(bean.getCurNum() + bean.getUnitName() + "/" + bean.getCurQty() + bean.getQtyName());
                break;
            case "2":
                tvRkspxqBztype.setText("定装");
                tvRkspxqPrice.setText(bean.getMaterialSellingPrice() + "元/" + bean.getUnitName());
                tvRkspxqLjrk.setText(bean.getIncomeNum() + bean.getUnitName());
                tvRkspxqLjck.setText(bean.getOutNum() + bean.getUnitName());
                tvRkspxqSy.setText(bean.getCurNum() + bean.getUnitName());
                break;
        }
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_rkgoods_details;
    }

    @Override
    public String setTitleText() {
        return "详细信息";
    }

    @OnClick({R.id.tv_rkspxq_saleout, R.id.tv_rkspxq_rk})
    public void onViewClicked(View view) {
        // Rapid repeat taps are dropped, so one tap opens at most one dialog.
        if (UtilBox.isFastClick())
            return;
        switch (view.getId()) {
            case R.id.tv_rkspxq_saleout://停售
                // The sold-out request is sent only after the user confirms in this dialog.
                new DialogCommonTip(mContext, "确定", "当该商品售罄后，将不再收银页面展示", new DialogCommonTip.OnDialogClickListener() {
                    @Override
                    public void onDialogClick() {
                        updateTypeById();
                    }
                });
                break;
            case R.id.tv_rkspxq_rk://入库
                // Builds price tags from param1 to param4, each tagged with its slot number "1" to
                // "4". Empty or zero slots are skipped, and a non-numeric value makes parseDouble
                // throw NumberFormatException. E.g. param1 "5", param2 "0", param3 "" gives the
                // single tag ("1", "5").
                List<PriceTagsBean> list = new ArrayList<>();
                if (!TextUtils.isEmpty(bean.getParam1()) && Double.parseDouble(bean.getParam1()) != 0)
                    list.add(new PriceTagsBean("1", bean.getParam1()));
                if (!TextUtils.isEmpty(bean.getParam2()) && Double.parseDouble(bean.getParam2()) != 0)
                    list.add(new PriceTagsBean("2", bean.getParam2()));
                if (!TextUtils.isEmpty(bean.getParam3()) && Double.parseDouble(bean.getParam3()) != 0)
                    list.add(new PriceTagsBean("3", bean.getParam3()));
                if (!TextUtils.isEmpty(bean.getParam4()) && Double.parseDouble(bean.getParam4()) != 0)
                    list.add(new PriceTagsBean("4", bean.getParam4()));
                // The bean's BusMaterialMortgage id, name, price and weight are bundled into one
                // YwInfoBean for the dialog.
                YwInfoBean ywInfoBean = new YwInfoBean(bean.getBusMaterialMortgageId(),
                        bean.getBusMaterialMortgageName(), bean.getBusMaterialMortgagePrice(), bean.getBusMaterialMortgageWeight());
                // The dialog's four results are mapped by position: result3 is sent as price,
                // result2 as qty and result4 as realQty, while result1 is ignored. The new entry
                // is linked to this line through its id as fkId.
                new DialogAddGoodsSpec(mContext, bean.getMaterialName(), bean.getMaterialId(), list, "PCGL", bean.getMaterialType(),
                        bean.getUnitName(), bean.getQtyName(), bean.getMaterialspecs(), bean.getMaterialPrice(), "",
                        "", ywInfoBean, new OnStringClickListener4() {
                    @Override
                    public void onStringClick(String result1, String result2, String result3, String result4) {
                        saveRuku(bean.getId(), result3, result2, result4);
                    }
                });
                break;
        }
    }

    /**
     * 售罄
     */
    private void updateTypeById(){
        // Sends only the line's id. Unlike saveRuku it shows no toast before notifying and
        // closing.
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/finBatchManageEntry/updateTypeById");
        okhttp.putParams("id", bean.getId());
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(RkGoodsDetailsActivity.this) {
            @Override
            public void onSuccessMessage(int code, String message) {
                super.onSuccessMessage(code, message);
                // Posting before finishing lets listeners for "UpdatePcGoods" reload their data
                // while this screen closes.
                EventBus.getDefault().post("UpdatePcGoods");
                finishActivity();
            }
        });
        okhttp.Execute();
    }

    /**
     * 入库
     */
    private void saveRuku(String fkid, String price, String qty, String realQty) {
        // The server's message is toasted, then the same refresh event is posted and the screen
        // closes. Nothing here runs on a failed request, so the screen stays open.
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/finBatchManageDetail/save");
        okhttp.putParams("fkId", fkid);
        okhttp.putParams("price", price);
        okhttp.putParams("qty", qty);
        okhttp.putParams("realQty", realQty);
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(RkGoodsDetailsActivity.this) {
            @Override
            public void onSuccessMessage(int code, String message) {
                super.onSuccessMessage(code, message);
                ToastUtils.getInstance(RkGoodsDetailsActivity.this.mContext).showMessage(message);
                EventBus.getDefault().post("UpdatePcGoods");
                finishActivity();
            }
        });
        okhttp.Execute();
    }
}
