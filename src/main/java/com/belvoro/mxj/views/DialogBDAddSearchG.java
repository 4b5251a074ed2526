/*
 * A full-screen popup lets the user search a customer's goods by name and category, page through
 * the results and pick a quantity for one item at a time. Each pick is reported back through an
 * OnStringClickListener5 callback. The constructor binds the views, wires the search field, goods
 * list, refresh layout and category strip, starts both requests, then shows itself.
 * queryCategoryByCustomer fills the category strip. queryGoodsByCustomer fetches one page using
 * the shared page, categoryId and search text, and presets each returned item's quantity from the
 * cart list chosen by bdMode.
 */
package com.belvoro.mxj.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.AddBDSubmitBean;
import com.belvoro.mxj.bean.AddDJBDSubmitBean;
import com.belvoro.mxj.bean.KHBJBGoodsBean;
import com.belvoro.mxj.bean.KHBJBGoodsFLBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.JsonResult;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.http.NetBean;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnStringClickListener;
import com.belvoro.mxj.utils.click.OnStringClickListener5;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class DialogBDAddSearchG extends PopupWindow {
    @BindView(R.id.iv_dialog_bdadd_sssp_close)
    ImageView ivDialogBdaddSsspClose;
    @BindView(R.id.et_dialog_bdadd_sssp)
    EditText etDialogBdaddSssp;
    @BindView(R.id.rv_dialog_bdadd_sssp)
    RecyclerView rvDialogBdaddSssp;
    @BindView(R.id.iv_include_noData)
    ImageView ivIncludeNoData;
    @BindView(R.id.rv_dialog_bdadd_sssp_fl)
    RecyclerView rvDialogBdaddSsspFl;
    @BindView(R.id.srl_dialog_bdadd_sssp)
    SmartRefreshLayout srlDialogBdaddSssp;

    private Context mContext;
    private OnStringClickListener5 onStringClickListener;
    /**
     * Sent as the customerId parameter of both requests.
     */
    private String customerId = "";
    /**
     * Decides which cart list is matched against results ("DJBD" uses djcarList, anything else
     * carList) and whether goods rows show the unit price.
     */
    private String bdMode;//单据类型
    /**
     * Read only when bdMode is not "DJBD", to preset quantities on matching results.
     */
    private List<AddBDSubmitBean.DetailsListBean> carList;//制单进入购物车列表
    /**
     * Read only when bdMode is "DJBD".
     */
    private List<AddDJBDSubmitBean.DetailsListBean> djcarList;//单据进入购物车列表
    /**
     * Backing list of adapter, holding goods from every page loaded so far. It is only cleared or
     * appended in place, so the adapter keeps observing the same list object.
     */
    private List<KHBJBGoodsBean.ListBean.ListBeanX> goodsList = new ArrayList<>();
    /**
     * Next page number to request. It starts at 1 and advances by one after each page that returns
     * goods, so after two such pages a load-more asks for pageNum 3.
     */
    private int page = 1;
    /**
     * Backing list of adapterfl, likewise changed only in place.
     */
    private List<KHBJBGoodsFLBean> flList = new ArrayList<>();
    private BaseQuickAdapter adapter, adapterfl;
    /**
     * "0" equals the id of the prepended "全部" entry, so the first goods request runs with the
     * all-categories id.
     */
    private String categoryId = "0";
    /**
     * Index of the selected category; 0 is the prepended entry, which is created already selected.
     */
    private int lastIndex = 0;

    public DialogBDAddSearchG(Context context, String id, String mode, List<AddBDSubmitBean.DetailsListBean> carlist, List<AddDJBDSubmitBean.DetailsListBean> djcartlist, OnStringClickListener5 onStringClickListener) {
        super(context);
        this.mContext = context;
        this.onStringClickListener = onStringClickListener;
        this.customerId = id;
        this.bdMode = mode;
        this.carList = carlist;//制单进入购物车列表
        this.djcarList = djcartlist;//单据进入购物车列表

        //加载布局
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_bdadd_searchgoods, null);
        // Binding has to run before the listener setup below, because it assigns every @BindView
        // field used there.
        ButterKnife.bind(this, view);

        //关闭
        ivDialogBdaddSsspClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //搜索监听
        etDialogBdaddSssp.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //搜索按键action
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏软键盘
                    UtilBox.hintKeyboard(mContext, etDialogBdaddSssp);
                    // A new search restarts at page 1, so a successful response replaces the old
                    // results instead of appending to them.
                    page = 1;
                    queryGoodsByCustomer();
                    return true;
                }
                return false;
            }
        });
        //商品列表  item_dialog_bdadd_sssp
        adapter = new BaseQuickAdapter<KHBJBGoodsBean.ListBean.ListBeanX, BaseViewHolder>(R.layout.item_dialog_bdadd_sssp, goodsList) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, KHBJBGoodsBean.ListBean.ListBeanX s) {
                baseViewHolder.setText(R.id.tv_item_sssp_name, s.getGoods_name())
                        .setText(R.id.tv_item_sssp_num, s.getNum());
                if ("DJBD".equals(bdMode))
                    baseViewHolder.setText(R.id.tv_item_sssp_unit, s.getUnit_price() + "元/" + s.getPlace_unit());
                else
                    baseViewHolder.setText(R.id.tv_item_sssp_unit, s.getPlace_unit());
            }
        };
        rvDialogBdaddSssp.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                //计算器弹出
                final KHBJBGoodsBean.ListBean.ListBeanX item = goodsList.get(position);
                // The calculator title joins name and unit, e.g. "Milk(box)", and its callback
                // delivers the chosen count as a string.
                new DialogCount(mContext, goodsList.get(position).getGoods_name() + "(" + goodsList.get(position).getPlace_unit() + ")", true, "", new OnStringClickListener() {
                    @Override
                    public void onStringClick(String count) {
                        //list为空对应加载到小球 否则改变小球
                        if (TextUtils.isEmpty(item.getNum())) {
                            onStringClickListener.onStringClick(item.getGoods_name(), item.getPlace_unit(), count, item.getUnit_price(), "add");
                        } else {
                            onStringClickListener.onStringClick(item.getGoods_name(), item.getPlace_unit(), count, item.getUnit_price(), "edit");
                        }
                        item.setNum(count);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });
        //刷新监听
        srlDialogBdaddSssp.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more reuses the current page, which has already been advanced past the last
                // page that returned goods.
                queryGoodsByCustomer();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                queryGoodsByCustomer();
            }
        });
        //商品分类列表
        adapterfl = new BaseQuickAdapter<KHBJBGoodsFLBean, BaseViewHolder>(R.layout.item_top_list, flList) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, KHBJBGoodsFLBean s) {
                // A selected category is drawn with a green background and white text; any other
                // category gets a white background and dark text.
                baseViewHolder.setText(R.id.tv_item_top_list, s.getCategory_name())
                        .setBackgroundColor(R.id.tv_item_top_list, s.isSelect() ? getContext().getResources().getColor(R.color.green) : getContext().getResources().getColor(R.color.white))
                        .setTextColor(R.id.tv_item_top_list, s.isSelect() ? getContext().getResources().getColor(R.color.white) : getContext().getResources().getColor(R.color.c_333));
            }
        };
        rvDialogBdaddSsspFl.setAdapter(adapterfl);
        adapterfl.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Tapping the already selected category does nothing. Otherwise the selection flag
                // moves to the tapped entry, and goods reload from page 1 under its categoryId.
                if (lastIndex != position) {
                    flList.get(lastIndex).setSelect(false);
                    flList.get(position).setSelect(true);
                    categoryId = flList.get(position).getCategory_id();
                    lastIndex = position;
                    adapterfl.notifyDataSetChanged();
                    page = 1;
                    queryGoodsByCustomer();
                }
            }
        });
        // Both requests start before the window is shown; the goods request uses categoryId "0"
        // because no category has been chosen yet.
        queryCategoryByCustomer();
        //请求数据
        queryGoodsByCustomer();

        setContentView(view);
        // ADJUST_RESIZE shrinks the window when the soft keyboard opens, instead of letting the
        // keyboard cover it.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高度
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        // 设置弹出窗体可点击
        setFocusable(true);

        // A translucent black ColorDrawable is drawn behind the full-screen content.
        ColorDrawable dw = new ColorDrawable(0x50000000);
        setBackgroundDrawable(dw);

        // 设置弹出窗体的动画效果
        setAnimationStyle(R.style.pupopWindowAnimation);
        // The popup shows itself during construction, so creating an instance is enough to display
        // it.
        showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * 商品列表
     */
    private void queryGoodsByCustomer() {
        // Each call builds a new request from the current customerId, categoryId, trimmed search
        // text, a fixed page size of 20 and the page field.
        final CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/proposal/queryGoodsByCustomer");
        commonOkhttp.putParams("customerId", customerId);
        commonOkhttp.putParams("categoryId", categoryId);
        commonOkhttp.putParams("goodsName", etDialogBdaddSssp.getText().toString().trim());
        commonOkhttp.putParams("pageSize", "20");
        commonOkhttp.putParams("pageNum", page + "");
        commonOkhttp.putCallback(new MyGenericsCallback<KHBJBGoodsBean>((Activity) mContext, false) {
            @Override
            public void onSuccess(KHBJBGoodsBean khbjbGoodsBean) {
                super.onSuccess(khbjbGoodsBean);
                // The refresh and load-more indicators are finished on every callback path
                // (success, onOther, error), so neither spinner keeps running.
                if (srlDialogBdaddSssp != null) {
                    srlDialogBdaddSssp.finishRefresh();
                    srlDialogBdaddSssp.finishLoadmore();
                }
                // has not "1" clears the list on page 1 and shows the empty image and a toast.
                if ("1".equals(khbjbGoodsBean.getHas())) {
                    // Clearing only on page 1 makes a search, refresh or category change replace
                    // the list, while later pages append to it.
                    if (page == 1) {
                        goodsList.clear();
                    }
                    if (khbjbGoodsBean.getList().getList().size() > 0) {
                        ivIncludeNoData.setVisibility(View.GONE);
                        //匹配选中数量显示
                        if ("DJBD".equals(bdMode)) {
                            // For each cart entry, the first result with the same name and unit
                            // gets the cart amount as its num; the break limits each entry to one
                            // match. Only the freshly fetched page is annotated, before it is
                            // appended.
                            for (int i = 0; i < djcarList.size(); i++) {
                                for (int j = 0; j < khbjbGoodsBean.getList().getList().size(); j++) {
                                    //name 单位名称同时相同才判断为同一件商品
                                    if (TextUtils.equals(djcarList.get(i).getProductName(), khbjbGoodsBean.getList().getList().get(j).getGoods_name()) && TextUtils.equals(djcarList.get(i).getBaseunitName(), khbjbGoodsBean.getList().getList().get(j).getPlace_unit())) {
                                        khbjbGoodsBean.getList().getList().get(j).setNum(djcarList.get(i).getPlaceAmount());
                                        break;
                                    }
                                }
                            }
                        } else {
                            for (int i = 0; i < carList.size(); i++) {
                                for (int j = 0; j < khbjbGoodsBean.getList().getList().size(); j++) {
                                    //name 单位名称同时相同才判断为同一件商品
                                    if (TextUtils.equals(carList.get(i).getProductName(), khbjbGoodsBean.getList().getList().get(j).getGoods_name()) && TextUtils.equals(carList.get(i).getBaseunitName(), khbjbGoodsBean.getList().getList().get(j).getPlace_unit())) {
                                        khbjbGoodsBean.getList().getList().get(j).setNum(carList.get(i).getPlaceAmount());
                                        break;
                                    }
                                }
                            }
                        }
                        goodsList.addAll(khbjbGoodsBean.getList().getList());
                        // The page counter moves on only when goods came back, so an empty page
                        // does not advance it.
                        page++;
                    } else {
                        // An empty page leaves goodsList as it was; the empty indication is left
                        // to showNoData with the current page number.
                        commonOkhttp.showNoData(mContext, page);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    if (page == 1) {
                        goodsList.clear();
                        adapter.notifyDataSetChanged();
                    }
                    ivIncludeNoData.setVisibility(View.VISIBLE);
                    ToastUtils.getInstance(mContext).showMessage("暂无商品信息");
                }
            }

            @Override
            public void onOther(JsonResult<KHBJBGoodsBean> response) {
                super.onOther(response);
                if (srlDialogBdaddSssp != null) {
                    srlDialogBdaddSssp.finishRefresh();
                    srlDialogBdaddSssp.finishLoadmore();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (srlDialogBdaddSssp != null) {
                    srlDialogBdaddSssp.finishRefresh();
                    srlDialogBdaddSssp.finishLoadmore();
                }
            }
        });
        commonOkhttp.Execute();
    }

    /**
     * 商品分类
     */
    private void queryCategoryByCustomer() {
        final CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/proposal/queryCategoryByCustomer1");
        commonOkhttp.putParams("customerId", customerId);
        commonOkhttp.putCallback(new MyGenericsCallback<NetBean.KHBJBGoodsFLEntity>((Activity) mContext, false) {
            @Override
            public void onSuccess(NetBean.KHBJBGoodsFLEntity khbjbGoodsFLEntities) {
                super.onSuccess(khbjbGoodsFLEntities);
                // The strip is rebuilt on each response. The selected "全部" entry with id "0" is
                // prepended only when at least one category comes back, so an empty response
                // leaves the strip empty.
                flList.clear();
                if (khbjbGoodsFLEntities.size() > 0) {
                    flList.add(new KHBJBGoodsFLBean("全部", "0", true));
                }
                flList.addAll(khbjbGoodsFLEntities);
                adapterfl.notifyDataSetChanged();
            }
        });
        commonOkhttp.Execute();
    }
}
