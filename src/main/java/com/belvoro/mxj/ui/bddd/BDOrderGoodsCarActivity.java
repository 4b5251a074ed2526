/*
 * Shows a cart of order lines that another screen saved as JSON in the preference "bdgoodsjson",
 * and lets the user edit, delete or submit them. carList is the adapter's backing list, so every
 * change is made to it in place and followed by a notify call. Leaving through the close icon or
 * the back key writes the list back to the same preference. Submitting posts the whole list with
 * the customer id taken from the intent. On success it broadcasts two events, removes the saved
 * cart, and closes the screen.
 */
package com.belvoro.mxj.ui.bddd;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belvoro.mxj.R;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.AddBDSubmitBean;
import com.belvoro.mxj.bean.CommonEvent;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.utils.click.OnStringClickListener;
import com.belvoro.mxj.utils.click.OnStringClickListener4;
import com.belvoro.mxj.utils.SPUtils;
import com.belvoro.mxj.utils.ScreenManagerUtils;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.views.DialogBDDDAddCustom;
import com.belvoro.mxj.views.DialogBDDDAddGoods;
import com.belvoro.mxj.views.DialogCommonTip;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BDOrderGoodsCarActivity extends BaseActivity {
    @BindView(R.id.rv_bddd_shopcar)
    RecyclerView rvBdddShopcar;
    @BindView(R.id.tv_bddd_shopcar_count)
    TextView tvBdddShopcarCount;
    /**
     * Replaced in onCreate by the "customerid" intent extra, which is then sent unchanged as the
     * order's customer id.
     */
    private String customerid = "";
    private BaseQuickAdapter adapter;
    /**
     * The adapter holds this exact list instance. Reassigning the field instead of mutating it
     * would leave the adapter showing a stale list.
     */
    private List<AddBDSubmitBean.DetailsListBean> carList=new ArrayList<>();

    @Override
    public int setBaseView() {
        return R.layout.activity_bddd_car;
    }

    @Override
    public String setTitleText() {
        return "购物车";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setIvBackVisiable(View.GONE);
        setIvRight(R.mipmap.nav_close);
        customerid=getIntent().getStringExtra("customerid");
        setAdapter();
        // The preference is parsed with a TypeToken so Gson builds DetailsListBean objects instead
        // of generic maps.
        carList.addAll(new Gson().fromJson(SPUtils.getPreference(mContext,"bdgoodsjson"),new TypeToken<List<AddBDSubmitBean.DetailsListBean>>(){}.getType()));
        adapter.notifyDataSetChanged();
        updateCarCount();
    }

    /**
     * Persists the current cart, edits and deletions included, before closing, so whoever reads
     * "bdgoodsjson" next sees the changes.
     */
    @Override
    public void moreImgListener() {
        super.moreImgListener();
        SPUtils.savePreference(mContext, "bdgoodsjson", new Gson().toJson(carList));
        finishActivity();
    }

    /**
     * Builds the row adapter over carList and registers its edit and delete buttons as child-click
     * views, so they reach onItemChildClick.
     */
    private void setAdapter() {
        //创建adapter
        (adapter = new BaseQuickAdapter<AddBDSubmitBean.DetailsListBean, BaseViewHolder>(R.layout.item_bd_shopcar, carList) {
            @Override
            protected void convert(BaseViewHolder helper, AddBDSubmitBean.DetailsListBean item) {
                // The count text joins amount and unit directly. For example, amount "3" with unit
                // "kg" shows as "3kg".
                helper.setText(R.id.tv_item_bddd_goods_car_name, item.getProductName())
                        .setText(R.id.tv_item_bddd_goods_car_count, item.getPlaceAmount()+item.getBaseunitName());
            }
        }).addChildClickViewIds(R.id.tv_item_bddd_goods_car_edit,
                R.id.tv_item_bddd_goods_car_delete);
        //添加adapter
        rvBdddShopcar.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // A click that UtilBox.isFastClick() flags is ignored entirely.
                if (UtilBox.isFastClick()) {
                    return;
                }
                switch (view.getId()){
                    case R.id.tv_item_bddd_goods_car_delete:
                        // The line is removed only from the dialog's confirm callback, using the
                        // position captured at click time. The count badge is refreshed because
                        // the number of lines changed.
                        new DialogCommonTip(mContext, "确认", "确认删除该商品?", new DialogCommonTip.OnDialogClickListener() {
                            @Override
                            public void onDialogClick() {
                                carList.remove(position);
                                adapter.notifyDataSetChanged();
                                updateCarCount();
                            }
                        });
                        break;
                    case R.id.tv_item_bddd_goods_car_edit:
                        // Type 1 lines edit only the amount, through DialogBDDDAddGoods. Every
                        // other type can change name, amount and unit through DialogBDDDAddCustom.
                        if (carList.get(position).getType()==1){
                            new DialogBDDDAddGoods(mContext, carList.get(position).getProductName(), "", carList.get(position).getPlaceAmount(), carList.get(position).getBaseunitName(), new OnStringClickListener() {
                                @Override
                                public void onStringClick(String result) {
                                    carList.get(position).setPlaceAmount(result);
                                    adapter.notifyDataSetChanged();
                                }
                            });
                        }else {
                            new DialogBDDDAddCustom(mContext, "", false, carList.get(position).getProductName(), carList.get(position).getPlaceAmount(), carList.get(position).getBaseunitName(), "", new OnStringClickListener4() {
                                @Override
                                public void onStringClick(String result1, String result2, String result3, String result4) {
                                    // The callback's parameters map as result1 to name, result2 to
                                    // amount and result3 to unit; result4 is not used. The line
                                    // count does not change, so updateCarCount is not needed.
                                    carList.get(position).setProductName(result1);
                                    carList.get(position).setBaseunitName(result3);
                                    carList.get(position).setPlaceAmount(result2);
                                    adapter.notifyDataSetChanged();
                                }
                            });
                        }
                        break;
                }
            }
        });
    }

    /**
     * The badge shows the number of lines, not the sum of amounts. Two lines of "5kg" each show
     * "2", and an empty cart hides the badge.
     */
    private void updateCarCount(){
        if (carList.size()>0){
            tvBdddShopcarCount.setVisibility(View.VISIBLE);
            tvBdddShopcarCount.setText(carList.size()+"");
        }else {
            tvBdddShopcarCount.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the order from the customer id, the stored companyId, source "2" and the live
     * carList. It is serialized to JSON and sent as the single parameter "str".
     */
    @OnClick(R.id.tv_bddd_shopcar_jiesuan)
    public void onViewClicked() {
        if (UtilBox.isFastClick()){return;}
        AddBDSubmitBean addBDSubmitBean=new AddBDSubmitBean();
        addBDSubmitBean.setCustomerId(customerid);
        addBDSubmitBean.setCompanyId(SharedPreferenceUtil.getStringData("companyId"));
        addBDSubmitBean.setSource("2");
        addBDSubmitBean.setDetailsList(carList);
        CommonOkhttp commonOkhttp=new CommonOkhttp();
        commonOkhttp.putUrl("https://server.example/wx/bus-material/addPlaceOrder");
        commonOkhttp.putParams("str", new Gson().toJson(addBDSubmitBean));
        commonOkhttp.putCallback(new MyGenericsCallback<EmptyBean>(this){
            @Override
            public void onSuccessMessage(int code, String message) {
                super.onSuccessMessage(code, message);
                // The two events are posted before this screen finishes, so their subscribers
                // elsewhere can refresh and close.
                EventBus.getDefault().post(new CommonEvent("refreshBDDD"));
                EventBus.getDefault().post(new CommonEvent("CloseBDOrderAddActivity"));
                // The saved cart is removed only on success. After a failed submit the preference
                // still holds whatever it held before.
                SPUtils.removePreference(mContext,"bdgoodsjson");
                ToastUtils.getInstance(mContext).showMessage(message);
                finishActivity();
            }
        });
        commonOkhttp.Execute();
    }

    /**
     * Back is consumed by returning true, so the default back handling never runs. The cart is
     * saved, and ScreenManagerUtils removes this activity instead.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {//点击的是返回键
            SPUtils.savePreference(mContext, "bdgoodsjson", new Gson().toJson(carList));
            ScreenManagerUtils.getInstance().removeActivity(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
