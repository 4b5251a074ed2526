/*
 * Lists a company's customers in one of two modes picked by the "wherefrom" intent extra, and
 * routes each row to its follow-up actions. In "bdkh" mode, getBdList fetches 15-row pages from
 * listAndProposal with a status filter and load-more enabled. In any other mode, getDatas fetches
 * the whole list at once and load-more is turned off. Both loaders fill the same `list` that backs
 * the adapter, and both read the shared orderBy, status, page and isShowDialog fields. Search,
 * sort, filter, pull-to-refresh and the "RefreshKHGLList" event all reload the list; in "bdkh"
 * mode each first sets page back to 1.
 */
package com.belvoro.mxj.ui.khgl;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.CustomerManageListAdapter;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.base.PermissionRequestActivity;
import com.belvoro.mxj.bean.BaseBean;
import com.belvoro.mxj.bean.CommonEvent;
import com.belvoro.mxj.bean.CustomerListBDEntity;
import com.belvoro.mxj.bean.CustomerListBean;
import com.belvoro.mxj.bean.SelectBean;
import com.belvoro.mxj.bean.YuLanImageBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.JsonResult;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.NetBean;
import com.belvoro.mxj.ui.MainActivity;
import com.belvoro.mxj.ui.mine.SetFloatingValueActivity;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.TextViewUtil;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnDialogClickListener;
import com.belvoro.mxj.utils.click.OnPositionClickListener;
import com.belvoro.mxj.utils.click.OnStringClickListener;
import com.belvoro.mxj.views.CommonTipsDialog;
import com.belvoro.mxj.views.CustomDialog;
import com.belvoro.mxj.views.DialogChonzhi;
import com.belvoro.mxj.views.DialogExportMonth;
import com.belvoro.mxj.views.DialogListTop;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import static com.belvoro.mxj.http.MyUrl.baseUrl;

/**
 * Screen whose row buttons and bottom "more" dialog lead to editing, bookkeeping, WeChat sharing,
 * exports, recharge and deletion for the customer at the tapped position.
 */
public class CustomerManageListActivity extends BaseActivity {
    @BindView(R.id.et_khgllist_search_phone)
    EditText etKhgllistSearchPhone;
    @BindView(R.id.et_khgllist_search_name)
    EditText etKhgllistSearchName;
    @BindView(R.id.iv_khgl_price)
    ImageView ivKhglPrice;
    @BindView(R.id.ll_khlb_price)
    LinearLayout llKhlbPrice;
    @BindView(R.id.tv_khgl_defult)
    TextView tvKhglDefult;
    @BindView(R.id.iv_khgl_onum)
    ImageView ivKhglOnum;
    @BindView(R.id.rv_khgllist)
    RecyclerView rvKhgllist;
    @BindView(R.id.srl_khgllist)
    SmartRefreshLayout srlKhgllist;
    /**
     * Compared against "bdkh" to choose the endpoint, dialog buttons and title, and against "ptkh"
     * when opening the order tab; onCreate replaces this default with the intent extra, so the
     * launching intent must supply it before the equals calls run.
     */
    private String wherefrom = "ptkh";//ptkh-普通客户 bdkh-报单客户
    private CustomerManageListAdapter adapter;
    /**
     * Rows shown by the adapter; every click handler reads `list.get(position)`, so it must stay
     * in step with what is on screen.
     */
    private List<CustomerListBean> list = new ArrayList<>();
    /**
     * One of "moneyasc", "moneydesc", "onumasc", "onumdesc", or "" for the default order; it is
     * sent unchanged as the orderBy parameter by both loaders.
     */
    private String orderBy = "moneyasc";
    /**
     * Sent only by getBdList, so in normal-customer mode choosing a filter changes the label but
     * not the request.
     */
    private String status = "";//超额状态 ""=全部 1=超额 2=未超额
    /**
     * Next page number for getBdList; a value of 1 makes the response replace the list instead of
     * appending to it.
     */
    private int page = 1;
    /**
     * Passed as the second argument of getBdList's callback; every "bdkh" reload sets it to true,
     * except the reload after a recharge, which sets it to false.
     */
    private boolean isShowDialog = true;

    @Override
    public int setBaseView() {
        return R.layout.activity_khgl_list;
    }

    @Override
    public String setTitleText() {
        return "普通客户管理";
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // getStringExtra returns null when the extra is absent, and the equals calls that follow
        // would then throw.
        wherefrom = getIntent().getStringExtra("wherefrom");
        setTvRight("超额状态");
        // The up icon matches the starting order "moneyasc".
        ivKhglPrice.setImageResource(R.mipmap.icon_shang);

        // Kept off until getBdList turns it on, so the normal-customer mode never offers
        // load-more.
        srlKhgllist.setEnableLoadmore(false);
        setAdapter();
        if (wherefrom.equals("bdkh")) {
            setTvTitle("报单客户管理");
            getBdList();
        } else {
            getDatas();
        }
    }

    /**
     * Tapping the right-hand title text opens a drop-down of the three status choices, with the
     * current status passed in as the selection.
     */
    @Override
    public void moreTextListener() {
        super.moreTextListener();
        List<SelectBean> listIsPrint = new ArrayList<>();
        listIsPrint.add(new SelectBean("", "全部", false));
        listIsPrint.add(new SelectBean("1", "超额", false));
        listIsPrint.add(new SelectBean("2", "未超额", false));
        new DialogListTop(mContext, listIsPrint, status, 50, new OnPositionClickListener() {
            @Override
            public void onItemClick(int position) {
                // Item ids "", "1" and "2" become the status parameter; for example, picking "超额"
                // sets status to "1" and then reloads page 1 in "bdkh" mode.
                status = listIsPrint.get(position).getId();
                getTvRight().setText(listIsPrint.get(position).getName());
                if (wherefrom.equals("bdkh")) {
                    isShowDialog = true;
                    page = 1;
                    getBdList();
                } else {
                    srlKhgllist.setEnableLoadmore(false);
                    getDatas();
                }
            }
        });
    }

    /**
     * Delivered on the main thread because the handler rebuilds the list and touches views; other
     * screens post "RefreshKHGLList" to make this list reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshBus(CommonEvent event) {
        if ("RefreshKHGLList".equals(event.getTag())) {
            if (wherefrom.equals("bdkh")) {
                isShowDialog = true;
                page = 1;
                getBdList();
            } else {
                getDatas();
            }
        }
    }

    /**
     * Builds the adapter over `list` and attaches all list, refresh and search listeners; onCreate
     * calls it once, before the first load.
     */
    private void setAdapter() {
        adapter = new CustomerManageListAdapter(R.layout.item_khgl_list, list);
        adapter.setWherefrom(wherefrom);
        // Only these child ids are routed to onItemChildClick below; a view left out of this call
        // gets no callback.
        adapter.addChildClickViewIds(R.id.item_tv_khgl_bj, R.id.item_tv_khgl_jz, R.id.item_tv_khgl_fx, R.id.item_tv_khgl_gd,R.id.item_tv_khgl_fxzd);
        // The empty view is inflated without a parent, so its layout params are set by hand to
        // make it fill the list area.
        View emptyView = getLayoutInflater().inflate(R.layout.layout_rv_empty, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adapter.setEmptyView(emptyView);
        rvKhgllist.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // position indexes `list`, so each branch below reads the customer shown in that
                // row.
                switch (view.getId()) {
                    case R.id.item_tv_khgl_bj://编辑
                        startActivity(new Intent(mContext, AddCustomerActivity.class)
                                .putExtra("wherefrom", wherefrom)
                                .putExtra("id", list.get(position).getId())
                                .putExtra("accountId", list.get(position).getBusCompanyAccountId())
                                .putExtra("groupId", list.get(position).getGroupId())
                                .putExtra("name", list.get(position).getName())
                                .putExtra("phone", list.get(position).getCustomerPhone())
                                .putExtra("priceTagValue", list.get(position).getPriceTagValue())
                                .putExtra("arrearsQuotaSwitch", list.get(position).getArrearsQuotaSwitch())
                                .putExtra("arrearsQuota", list.get(position).getArrearsQuota() + "")
                                .putExtra("deliverAddress", list.get(position).getDeliverAddress())
                                .putExtra("isShow", list.get(position).getIsShow())
                                .putExtra("onum", list.get(position).getOnum())
                                .putExtra("shortName", list.get(position).getShortName())
                                .putExtra("discount", list.get(position).getZhekou()));
                        break;
                    case R.id.item_tv_khgl_jz://记账
                        startActivity(new Intent(mContext, CustomerJZActivity.class)
                                .putExtra("wherefrom", wherefrom)
                                .putExtra("id", list.get(position).getId())
                                .putExtra("name", list.get(position).getName())
                                .putExtra("phone", list.get(position).getCustomerPhone())
                                .putExtra("money", list.get(position).getMoney()));
                        break;
                    case R.id.item_tv_khgl_fx://分享
                        // Sharing goes only to WeChat; without the client a toast is shown and
                        // nothing is shared.
                        if (UtilBox.isInstallWeChat(mContext)) {
                            // Mini-program page path carrying the company id from preferences, the
                            // row's customer id and the server base URL; the same string is used
                            // both as the UMMin target and as its path.
                            String path = "pages/share/share?id=" + SharedPreferenceUtil.getStringData("companyId") + "&customerid=" + list.get(position).getId() + "&httpurl=" + baseUrl;
                            UMMin umMin = new UMMin(path);
                            umMin.setThumb(new UMImage(mContext, R.mipmap.icon_share));
                            umMin.setTitle(list.get(position).getName() + "的账单");
                            umMin.setDescription("");
                            umMin.setPath(path);
                            umMin.setUserName("gh_000000000000");
                            new ShareAction(CustomerManageListActivity.this).withMedia(umMin).setPlatform(SHARE_MEDIA.WEIXIN).share();
                        } else {
                            ToastUtils.getInstance(mContext).showMessage("未安装微信客户端");
                        }
                        break;
                    case R.id.item_tv_khgl_gd://更多
                        // Opens the bottom dialog whose buttons depend on the mode and on stored
                        // feature flags.
                        showDialogs(position);
                        break;
                    case R.id.item_tv_khgl_fxzd:
                        startActivity(new Intent(mContext, ShareOrderActivity.class)
                                .putExtra("khid",list.get(position).getId())
                                .putExtra("khname",list.get(position).getName()));
                        break;
                }
            }
        });
        srlKhgllist.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                isShowDialog = true;
                getBdList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull in "bdkh" mode restarts at page 1 so the response clears the list; normal
                // mode just refetches everything.
                if (wherefrom.equals("bdkh")) {
                    isShowDialog = true;
                    page = 1;
                    getBdList();
                } else {
                    getDatas();
                }
            }
        });
        // The keyboard's search action on either field runs the same reload as the search button;
        // returning true consumes the action.
        etKhgllistSearchName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    UtilBox.hintKeyboard(CustomerManageListActivity.this);
                    if (wherefrom.equals("bdkh")) {
                        isShowDialog = true;
                        page = 1;
                        getBdList();
                    } else {
                        getDatas();
                    }

                    return true;
                }
                return false;
            }
        });
        etKhgllistSearchPhone.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    UtilBox.hintKeyboard(CustomerManageListActivity.this);
                    if (wherefrom.equals("bdkh")) {
                        isShowDialog = true;
                        page = 1;
                        getBdList();
                    } else {
                        getDatas();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Loads the whole normal-customer list in one request, with no paging or status filter, and
     * turns load-more off so a leftover "bdkh" setting cannot stay active.
     */
    private void getDatas() {
        srlKhgllist.setEnableLoadmore(false);
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(baseUrl + "/api/buscustomer/buscustomerlist");
        // Search fields are trimmed here; an empty field sends an empty string.
        okhttp.putParams("phone", etKhgllistSearchPhone.getText().toString().trim());
        okhttp.putParams("name", etKhgllistSearchName.getText().toString().trim());
        okhttp.putParams("companyId", SharedPreferenceUtil.getStringData("companyId"));
        okhttp.putParams("orderBy", orderBy);
        okhttp.putCallback(new MyGenericsCallback<NetBean.CustomerListEntity>(this, false) {
            @Override
            public void onSuccess(NetBean.CustomerListEntity data) {
                super.onSuccess(data);
                // Each success replaces the whole list, because this endpoint has no pages to
                // append.
                list.clear();
                list.addAll(data);
                adapter.notifyDataSetChanged();
                // Each of the three outcomes ends the pull-refresh state, so a failed or rejected
                // request still stops the refresh indicator.
                if (srlKhgllist != null) {
                    srlKhgllist.finishRefresh();
                }
            }

            @Override
            public void onOther(JsonResult<NetBean.CustomerListEntity> data) {
                super.onOther(data);
                if (srlKhgllist != null) {
                    srlKhgllist.finishRefresh();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (srlKhgllist != null) {
                    srlKhgllist.finishRefresh();
                }
            }
        });
        okhttp.Execute();
    }

    /**
     * Loads one page of declaration customers; success appends to `list`, or replaces it when page
     * is 1, and then advances page.
     */
    private void getBdList() {
        srlKhgllist.setEnableLoadmore(true);
        // 分页获取报单客户列表
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(baseUrl + "/api/buscustomer/listAndProposal");
        // Unlike getDatas, the search text is sent untrimmed, and the phone field uses the key
        // customerPhone.
        commonOkhttp.putParams("customerPhone", etKhgllistSearchPhone.getText().toString());
        commonOkhttp.putParams("name", etKhgllistSearchName.getText().toString());
        commonOkhttp.putParams("status", status);
        commonOkhttp.putParams("companyId", SharedPreferenceUtil.getStringData("companyId"));
        commonOkhttp.putParams("orderBy", orderBy);
        commonOkhttp.putParams("pageSize", "15");
        commonOkhttp.putParams("pageNum", page + "");
        // isShowDialog is read when the request is built, so changing it afterwards does not
        // affect a request already sent.
        commonOkhttp.putCallback(new MyGenericsCallback<CustomerListBDEntity>(this, isShowDialog) {
            @Override
            public void onSuccess(CustomerListBDEntity data) {
                super.onSuccess(data);
                // page is read when the response arrives; callers that set page = 1 before calling
                // get a fresh list, while load-more keeps appending.
                if (page == 1) {
                    list.clear();
                }
                // Each entity is copied into a CustomerListBean through UtilBox.modelA2B so both
                // modes share one row type. Example: page 1 returns 15 rows, list holds 15 and
                // page becomes 2; the next load-more asks for pageNum 2.
                if (data.getList().size() > 0) {
                    for (int i = 0; i < data.getList().size(); i++) {
                        CustomerListBean bean = UtilBox.modelA2B(data.getList().get(i), CustomerListBean.class);
                        list.add(bean);
                    }
                    page++;
                } else {
                    // An empty page leaves page unchanged, so another load-more asks for the same
                    // page number again; page is passed to showNoData.
                    commonOkhttp.showNoData(mContext, page);
                }
                adapter.notifyDataSetChanged();
                if (srlKhgllist != null) {
                    // Both refresh and load-more are finished, because this method serves both
                    // gestures.
                    srlKhgllist.finishRefresh();
                    srlKhgllist.finishLoadmore();
                }
            }

            @Override
            public void onOther(JsonResult<CustomerListBDEntity> data) {
                super.onOther(data);
                if (srlKhgllist != null) {
                    srlKhgllist.finishRefresh();
                    srlKhgllist.finishLoadmore();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (srlKhgllist != null) {
                    srlKhgllist.finishRefresh();
                    srlKhgllist.finishLoadmore();
                }
            }
        });
        commonOkhttp.Execute();

    }

    /**
     * Handles the search button, add-customer, the two sort toggles and the default-order button;
     * any of these except add-customer reloads in the current mode.
     */
    @OnClick({R.id.tv_khgllist_search, R.id.ll_khlb_price, R.id.tv_khgl_defult, R.id.ll_khgllist_addcustomer, R.id.ll_khlb_onum})
    public void onClick(View view) {
        // Repeated quick taps are ignored, so a double tap does not send two requests.
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_khgllist_search://查询
                UtilBox.hintKeyboard(this);
                if (wherefrom.equals("bdkh")) {
                    isShowDialog = true;
                    page = 1;
                    getBdList();
                } else {
                    getDatas();
                }
                break;
            case R.id.ll_khgllist_addcustomer://添加客户
                startActivity(new Intent(mContext, AddCustomerActivity.class)
                        .putExtra("wherefrom", wherefrom));
                break;
            case R.id.ll_khlb_price:
                // Cycles the money sort order: "moneydesc" becomes "moneyasc", and "moneyasc" or
                // anything else becomes "moneydesc". Example: after an order-count sort of
                // "onumasc", one tap gives "moneydesc" with the down icon.
                if ("moneydesc".equals(orderBy)) {
                    orderBy = "moneyasc";
                    ivKhglPrice.setImageResource(R.mipmap.icon_shang);
                } else if ("moneyasc".equals(orderBy)) {
                    orderBy = "moneydesc";
                    ivKhglPrice.setImageResource(R.mipmap.icon_xia);
                } else {
                    orderBy = "moneydesc";
                    ivKhglPrice.setImageResource(R.mipmap.icon_xia);
                }
                if (wherefrom.equals("bdkh")) {
                    isShowDialog = true;
                    page = 1;
                    getBdList();
                } else {
                    getDatas();
                }
                break;
            case R.id.tv_khgl_defult:
                // An empty orderBy asks the server for its default order; only the price icon is
                // reset to the neutral image.
                orderBy = "";
                ivKhglPrice.setImageResource(R.mipmap.icon_normal);
                if (wherefrom.equals("bdkh")) {
                    isShowDialog = true;
                    page = 1;
                    getBdList();
                } else {
                    getDatas();
                }
                break;
            case R.id.ll_khlb_onum://订单排序
                // Same cycle as the money toggle, for order counts: "onumdesc" becomes "onumasc",
                // and anything else becomes "onumdesc".
                if ("onumdesc".equals(orderBy)) {
                    orderBy = "onumasc";
                    ivKhglOnum.setImageResource(R.mipmap.icon_shang);
                } else if ("onumasc".equals(orderBy)) {
                    orderBy = "onumdesc";
                    ivKhglOnum.setImageResource(R.mipmap.icon_xia);
                } else {
                    orderBy = "onumdesc";
                    ivKhglOnum.setImageResource(R.mipmap.icon_xia);
                }
                if (wherefrom.equals("bdkh")) {
                    isShowDialog = true;
                    page = 1;
                    getBdList();
                } else {
                    getDatas();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so a finished screen stops receiving refresh
        // events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds and shows the bottom action dialog for one row; every handler captures position and
     * reads list.get(position) when it is tapped.
     */
    private void showDialogs(int position) {
        CustomDialog dialog = new CustomDialog(mContext, R.layout.dialog_customer_operation, Gravity.BOTTOM);
        TextView btnKHCZYJK = (TextView) dialog.findViewById(R.id.btn_dialog_khcz_overin);
        TextView btnKHCZCE = (TextView) dialog.findViewById(R.id.btn_dialog_khcz_overflow);
        TextView btnFX = (TextView) dialog.findViewById(R.id.btn_dialog_khcz_share);//邀请绑定下单人
        TextView btnYDD = (TextView) dialog.findViewById(R.id.btn_dialog_khcz_monthorder);//导出月账单
        TextView btnCZ = (TextView) dialog.findViewById(R.id.btn_dialog_khcz_chongzhi);
        TextView btnSCKH = (TextView) dialog.findViewById(R.id.btn_dialog_khcz_sckh);
        TextView btnFXZDQJZD = (TextView) dialog.findViewById(R.id.btn_dialog_khcz_fxzdsjqjzd);
        TextView btnBJB = (TextView) dialog.findViewById(R.id.btn_dialog_khcz_bjb);
        TextView btnTHJS = (TextView) dialog.findViewById(R.id.btn_dialog_khcz_thjs);
        TextView btnFDZ = (TextView) dialog.findViewById(R.id.btn_dialog_khcz_fdz);
        TextView btnYWInfo = (TextView) dialog.findViewById(R.id.btn_dialog_khcz_ywinfo);
        // The return-settlement and quotation buttons start hidden, and only the "bdkh" branch can
        // show them again.
        btnTHJS.setVisibility(View.GONE);
        btnBJB.setVisibility(View.GONE);
        // In "bdkh" mode the overpayment and excess buttons are hidden and the month export is
        // shown; quotation, return settlement, floating value and business info each follow their
        // own boolean preference.
        if (wherefrom.equals("bdkh")) {
            btnFXZDQJZD.setText("分享");
            btnKHCZYJK.setVisibility(View.GONE);
            btnKHCZCE.setVisibility(View.GONE);
            btnYDD.setVisibility(View.VISIBLE);
            if (SharedPreferenceUtil.getBooleanData("isShowBJB")) {
                btnBJB.setVisibility(View.VISIBLE);
            } else {
                btnBJB.setVisibility(View.GONE);
            }
            btnTHJS.setVisibility(SharedPreferenceUtil.getBooleanData("isShowTHGL") ? View.VISIBLE : View.GONE);
            btnFDZ.setVisibility(SharedPreferenceUtil.getBooleanData("showFuDongZhi") ? View.VISIBLE : View.GONE);
            btnYWInfo.setVisibility(SharedPreferenceUtil.getBooleanData("isShowYWLB") ? View.VISIBLE : View.GONE);
        } else {
            // Normal-customer mode hides the invite, month-export, recharge, bill-share,
            // floating-value and business-info buttons.
            btnFX.setVisibility(View.GONE);
            btnYDD.setVisibility(View.GONE);
            btnCZ.setVisibility(View.GONE);
            btnFXZDQJZD.setVisibility(View.GONE);
            btnFDZ.setVisibility(View.GONE);
            btnYWInfo.setVisibility(View.GONE);
        }
        btnKHCZYJK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                startActivity(new Intent(mContext, OverReturnActivity.class)
                        .putExtra("id", list.get(position).getId()));
            }
        });
        btnKHCZCE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                startActivity(new Intent(mContext, OverFlowActivity.class).putExtra("id", list.get(position).getId()));
            }
        });
        btnFX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UtilBox.isInstallWeChat(mContext)) {
                    dialog.dismiss();
                    // Invite link to the mini-program's bind page for this customer; the dialog is
                    // dismissed only when WeChat is installed.
                    String path = "pages/bind/bind?companyId=" + SharedPreferenceUtil.getStringData("companyId") + "&customerId=" + list.get(position).getId() + "&httpurl=" + baseUrl;
                    UMMin umMin = new UMMin(path);
                    umMin.setThumb(new UMImage(mContext, R.mipmap.icon_share));
                    umMin.setTitle("邀请您绑定成为【" + list.get(position).getName() + "】的下单人");
                    umMin.setDescription("");
                    umMin.setPath(path);
                    umMin.setUserName("gh_000000000000");
                    new ShareAction(CustomerManageListActivity.this).withMedia(umMin).setPlatform(SHARE_MEDIA.WEIXIN).share();
                } else {
                    ToastUtils.getInstance(mContext).showMessage("未安装微信客户端");
                }
            }
        });
        dialog.findViewById(R.id.btn_dialog_khcz_lookorder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The chosen customer's id, name and phone are written to preferences before
                // MainActivity opens, and this screen then finishes.
                SharedPreferenceUtil.SaveData("OrderKhId", list.get(position).getId());
                SharedPreferenceUtil.SaveData("ordername", list.get(position).getName());
                SharedPreferenceUtil.SaveData("orderphone", list.get(position).getCustomerPhone());
                Intent intent = new Intent(mContext, MainActivity.class);
                // The main screen opens on tab index 2 for normal customers and on index 1
                // otherwise.
                if (wherefrom.equals("ptkh")) {
                    intent.putExtra("index", 2);
                } else {
                    intent.putExtra("index", 1);
                }
                startActivity(intent);
                finishActivity();
            }
        });
        btnYDD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The export dialog opens only after storage write permission is granted; a
                // refusal shows a toast and exports nothing.
                requestPermission("为了实现存储文件、图片功能，需要访问您的存储权限，您如果拒绝开启，将无法使用上述功能", new PermissionRequestActivity.CallBack() {
                    @Override
                    public void hasPermission() {
                        new DialogExportMonth(mContext, list.get(position).getId(), list.get(position).getName());
                    }

                    @Override
                    public void lossPermission() {
                        ToastUtils.getInstance(mContext).showMessage("获取权限失败,请手动开启");
                    }
                }, "android.permission.WRITE_EXTERNAL_STORAGE");
            }
        });
        dialog.findViewById(R.id.btn_dialog_khcz_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        btnCZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The recharge dialog receives the customer's name, id and current money as a
                // string; its string callback receives a result value after the dialog finishes.
                new DialogChonzhi(mContext, list.get(position).getName(), list.get(position).getId(), "" + list.get(position).getMoney(), "2", new OnStringClickListener() {
                    @Override
                    public void onStringClick(String result) {

                        if (wherefrom.equals("bdkh")) {
                            // When the "isShareHKPZ" preference is set, the result is sent to
                            // getImg as the repayment amount, and a receipt image is fetched and
                            // shared.
                            if (SharedPreferenceUtil.getBooleanData("isShareHKPZ")) {
                                getImg(result, list.get(position).getId());
                            }
                            // Reloads page 1 with the flag set to false, unlike the other "bdkh"
                            // reloads.
                            isShowDialog = false;
                            page = 1;
                            getBdList();
                        } else {
                            getDatas();
                        }
                    }
                });
            }
        });
        btnSCKH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                String name = list.get(position).getName();
                // Deletion runs only after this confirmation dialog's button is pressed.
                new CommonTipsDialog(mContext, "确认删除客户【" + name + "】?", "确定", new OnDialogClickListener() {
                    @Override
                    public void onDialogClick(View view) {
                        delBdCustomer(position);
                    }
                });
            }
        });
        // The share card is inflated and filled as soon as the dialog opens, before any button is
        // tapped, so the bill-share button can render it at once.
        View llShare2 = LayoutInflater.from(mContext).inflate(R.layout.layout_share2, null);
        ((TextView) llShare2.findViewById(R.id.tv_layoutshare_name)).setText(list.get(position).getName());
        // Minus signs are removed before display; for example, a money value of "-120.50" is shown
        // as "120.50" in the gradient text.
        TextViewUtil.setTextColorGradient(llShare2.findViewById(R.id.tv_layoutshare_money), R.color.green, R.color.share_orange, list.get(position).getMoney().replaceAll("-", ""));
        TextView tvTime = llShare2.findViewById(R.id.tv_layoutshare_time);
        // The date range "placeOrderTime-today" is shown only when a place-order time exists;
        // otherwise the line is hidden.
        if (!TextUtils.isEmpty(list.get(position).getPlaceOrderTime())) {
            tvTime.setVisibility(View.VISIBLE);
            tvTime.setText(list.get(position).getPlaceOrderTime() + "-" + UtilBox.getToday());
        } else {
            tvTime.setVisibility(View.GONE);
        }
        ((TextView) llShare2.findViewById(R.id.tv_layoutshare2_info))
                .setText("最长赊欠：" + list.get(position).getQiankuanDays() + "天(" + list.get(position).getPlaceOrderTime() + ")"
                        + "\n赊欠单数：" + list.get(position).getQiankuanCount() + "单");
        // The card is never attached to a window, so UtilBox.layoutView lays it out here, and
        // UtilBox.loadBitmapFromView can draw it later.
        UtilBox.layoutView(llShare2);

        btnFXZDQJZD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The rendered card becomes the share thumbnail in place of the fixed icon used by
                // the other shares.
                Bitmap bitmap = UtilBox.loadBitmapFromView(llShare2);
                // proposalSwitch is "1" when the "isShowBJB" preference is true and an empty
                // string otherwise; the title appends the business name from preferences.
                String path = "pages/newpage/bill/bill?id=" + SharedPreferenceUtil.getStringData("companyId") + "&customerId=" + list.get(position).getId() + "&httpurl=" + baseUrl
                        + "&proposalSwitch=" + (SharedPreferenceUtil.getBooleanData("isShowBJB") ? "1" : "");
                UMMin umMin = new UMMin(path);
                umMin.setThumb(new UMImage(mContext, bitmap));
                umMin.setTitle(list.get(position).getName() + "的账单-" + SharedPreferenceUtil.getStringData("businessname"));
                umMin.setDescription("");
                umMin.setPath(path);
                umMin.setUserName("gh_000000000000");
                new ShareAction(CustomerManageListActivity.this).withMedia(umMin).setPlatform(SHARE_MEDIA.WEIXIN).share();
            }
        });
        btnBJB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                startActivity(new Intent(mContext, QuotationSheetLcActivity.class)
                        .putExtra("khid", list.get(position).getId()));
            }
        });
        btnTHJS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The money is passed through UtilBox.ddf with 2 before it is handed to the
                // return-settlement screen.
                startActivity(new Intent(mContext, ReturnJZActivity.class)
                        .putExtra("id", list.get(position).getId())
                        .putExtra("name", list.get(position).getName())
                        .putExtra("phone", list.get(position).getCustomerPhone())
                        .putExtra("money", UtilBox.ddf(2, list.get(position).getMoney())));
            }
        });
        btnFDZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                startActivity(new Intent(mContext, SetFloatingValueActivity.class)
                        .putExtra("khid", list.get(position).getId())
                        .putExtra("khname", list.get(position).getName()));
            }
        });
        btnYWInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                startActivity(new Intent(mContext, CustomerYwInfoActivity.class)
                        .putExtra("khid", list.get(position).getId())
                        .putExtra("khname", list.get(position).getName())
                        .putExtra("whereFrom", "customer"));
            }
        });
        dialog.show();
    }

    /**
     * Deletes the customer at position on the server and, on code 0, removes that row locally
     * instead of reloading the list.
     */
    private void delBdCustomer(int position) {
        UtilBox.showDialog(mContext, "");
        HashMap map = new HashMap();
        map.put("id", list.get(position).getId());
        UtilBox.Log("删除客户" + map);
        // The request is tagged with mContext, so requests can be cancelled by that context
        // through OkHttpUtils.
        OkHttpUtils.post()
                .url(baseUrl + "/api/buscustomerReport/delBdCustomer")
                .params(map)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A cancelled call skips the error handling from UtilBox.TER, but the
                        // loading dialog is dismissed on every error.
                        if (!call.isCanceled()) {
                            UtilBox.TER(mContext);
                        }
                        UtilBox.dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("删除客户" + response);
                        UtilBox.dismissDialog();
                        BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                        // Only code 0 counts as success; any other code shows the server message
                        // and leaves the list unchanged.
                        if (bean.getCode() == 0) {
                            list.remove(position);
                            adapter.notifyDataSetChanged();
                        } else {
                            showMessage(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * Posts the repayment amount and customer id, and on code 0 shares the image at baseUrl plus
     * the returned path to WeChat.
     */
    private void getImg(String money, String khid) {
        HashMap params = new HashMap<>();
        params.put("huankuan", money);
        params.put("customerId", khid);
        OkHttpUtils.post()
                .url(baseUrl + "/companypc/buscustomer/customPrintImageAppXiaoPiao")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    // A failed request is ignored here, so the reload already started by the
                    // caller goes on without any message.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        YuLanImageBean bean = new Gson().fromJson(response, YuLanImageBean.class);
                        if (bean.getCode() == 0) {
                            if (UtilBox.isInstallWeChat(mContext)) {
                                UMImage umImage = new UMImage(mContext, baseUrl + bean.getData());
                                // mContext is cast to Activity, so this method needs mContext to
                                // be an Activity; the share listener's callbacks are left empty.
                                new ShareAction((Activity) mContext).withMedia(umImage).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(new UMShareListener() {
                                    @Override
                                    public void onStart(SHARE_MEDIA share_media) {

                                    }

                                    @Override
                                    public void onResult(SHARE_MEDIA share_media) {

                                    }

                                    @Override
                                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                                    }

                                    @Override
                                    public void onCancel(SHARE_MEDIA share_media) {

                                    }
                                }).share();
                            } else {
                                ToastUtils.getInstance(mContext).showMessage("未安装微信客户端");
                            }

                        } else {
                            ToastUtils.getInstance(mContext).showMessage(bean.getMsg());
                        }
                    }
                });
    }
}
