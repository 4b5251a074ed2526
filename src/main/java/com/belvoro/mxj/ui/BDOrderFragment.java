/*
 * Shows a paged, filterable list of report orders in which each row offers print, preview, delete,
 * archive, unlock and copy actions, with batch printing and spreadsheet export on top. Filter
 * state lives in fields: the status tab, the time range and its type, customer, group, print flag,
 * source, sort, share flag and order number. getData sends this state as the list query and first
 * calls getNums with the same parameters, so the rows and the tab badges move together. Any filter
 * change resets page to 1 before reloading. Sticky EventBus messages from other screens patch
 * single rows or force a reload. onCreateView binds views before the init and load methods run,
 * because all of them touch bound views.
 */
package com.belvoro.mxj.ui;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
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

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.BDDDAdapter;
import com.belvoro.mxj.base.BaseFragment;
import com.belvoro.mxj.base.MyApplication;
import com.belvoro.mxj.base.PermissionRequestFragment;
import com.belvoro.mxj.bean.BDDDBean;
import com.belvoro.mxj.bean.BDDDXQBean;
import com.belvoro.mxj.bean.CommonBean;
import com.belvoro.mxj.bean.CommonEvent;
import com.belvoro.mxj.bean.PermissionAppBeans;
import com.belvoro.mxj.bean.PrintBean;
import com.belvoro.mxj.bean.YuLanImageNewBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.JsonResult;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.http.NetBean;
import com.belvoro.mxj.printxp.BluetoothBalance;
import com.belvoro.mxj.printxp.DialogBluetooth;
import com.belvoro.mxj.printxp.OnBluetoothDeviceListener;
import com.belvoro.mxj.printxp.OnBluetoothSocketListener;
import com.belvoro.mxj.printyingmei.YuLanImageActivity;
import com.belvoro.mxj.printyingmei.YuLanImageCustomActivity;
import com.belvoro.mxj.printyingmei.YuLanImageCustomTemplateActivity;
import com.belvoro.mxj.ui.bddd.BDCashOrderAddActivity;
import com.belvoro.mxj.ui.bddd.BDOrderAddActivity;
import com.belvoro.mxj.ui.bddd.BDOrderDetailsActivity;
import com.belvoro.mxj.ui.bddd.BDQPOrderAddActivity;
import com.belvoro.mxj.ui.bddd.PLFinishActivity;
import com.belvoro.mxj.ui.bddd.PlPrintActivity;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.TicketPrintUtil;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnItemClickListener;
import com.belvoro.mxj.utils.click.OnStringClickListener4;
import com.belvoro.mxj.utils.click.OnStringsClickListener;
import com.belvoro.mxj.utils.http.DownloadUtil;
import com.belvoro.mxj.utils.print.LablePrintUtil;
import com.belvoro.mxj.utils.print.TickerPrintUtil;
import com.belvoro.mxj.utils.print.TripletConnectUtil;
import com.belvoro.mxj.views.CustomDialog;
import com.belvoro.mxj.views.DialogCommonTip;
import com.belvoro.mxj.views.DialogConnectPrinter;
import com.belvoro.mxj.views.DialogLeftScreen2;
import com.belvoro.mxj.views.DialogListSearch;
import com.belvoro.mxj.views.DialogOrderAgine;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BDOrderFragment extends BaseFragment {

    /**
     * Set in onAttach and used for dialogs, toasts, colours and activity starts throughout the
     * fragment.
     */
    private Context mContext;
    /**
     * Created in initData and null until then. getPermission checks for null because a permission
     * event can arrive before initData has run.
     */
    private BDDDAdapter adapter;
    @BindView(R.id.et_bddd_search)
    EditText etBdddSearch;

    @BindView(R.id.tv_all_order_bd)
    TextView tvAllOrderBd;
    @BindView(R.id.line_all_order_bd)
    View lineAllOrderBd;
    @BindView(R.id.ll_all_order_bd)
    LinearLayout llAllOrderBd;

    @BindView(R.id.tv_yifenjian_order_bd)
    TextView tvYifenjianOrderBd;
    @BindView(R.id.line_yifenjian_order_bd)
    View lineYifenjianOrderBd;
    @BindView(R.id.ll_yifenjian_order_bd)
    LinearLayout llYifenjianOrderBd;

    @BindView(R.id.tv_weifenjian_order_bd)
    TextView tvWeifenjianOrderBd;
    @BindView(R.id.line_weifenjian_order_bd)
    View lineWeifenjianOrderBd;
    @BindView(R.id.ll_weifenjian_order_bd)
    LinearLayout llWeifenjianOrderBd;

    @BindView(R.id.tv_zzfenjian_order_bd)
    TextView tvZzfenjianOrderBd;
    @BindView(R.id.line_zzfenjian_order_bd)
    View lineZzfenjianOrderBd;
    @BindView(R.id.ll_zzfenjian_order_bd)
    LinearLayout llZzfenjianOrderBd;

    @BindView(R.id.tv_yichengwan_order_bd)
    TextView tvYichengwanOrderBd;
    @BindView(R.id.line_yichengwan_order_bd)
    View lineYichengwanOrderBd;
    @BindView(R.id.ll_yichengwan_order_bd)
    LinearLayout llYichengwanOrderBd;

    @BindView(R.id.tv_all_order_bd_num)
    TextView tvAllOrderBdNum;
    @BindView(R.id.tv_yfj_order_bd_num)
    TextView tvYfjOrderBdNum;
    @BindView(R.id.tv_weifenjian_order_bd_num)
    TextView tvWeifenjianOrderBdNum;
    @BindView(R.id.tv_zzfenjian_order_bd_num)
    TextView tvZzfenjianOrderBdNum;
    @BindView(R.id.tv_yichengwan_order_bd_num)
    TextView tvYichengwanOrderBdNum;
    //添加
    @BindView(R.id.tv_bddd_add)
    TextView tvBdddAdd;

    @BindView(R.id.tv_bddd_addsy)
    TextView tvBdddAddsy;
    @BindView(R.id.tv_bddd_pldy)
    TextView tvBdddPldy;
    @BindView(R.id.tv_bddd_export_remark)
    TextView tvBdddExportRemark;
    @BindView(R.id.tv_bddd_export_group)
    TextView tvBdddExportGroup;
    @BindView(R.id.tv_bddd_addqp)
    TextView tvBdddAddqp;
    @BindView(R.id.tv_bddd_export_template)
    TextView tvBdddExportTemplate;
    //筛选
    @BindView(R.id.tv_bddd_isPrint)
    TextView tv_bddd_isPrint;
    /**
     * The filter values sent to the server. DialogLeftScreen2 returns them, and "" means the
     * filter is not applied.
     */
    private String isPrint = "";
    private String groupId = "";
    private String customerIds = "";
    private String source = "";
    /**
     * Display labels for the filters above, which go back into DialogLeftScreen2 so it can show
     * the current choices. groupIdtxt also names the group export file.
     */
    private String isPrinttxt = "";
    private String groupIdtxt = "";
    private String customerIdstxt = "";
    private String sourcetxt = "";
    private String ordersort = "";
    private String ordercode = "";
    //列表
    @BindView(R.id.rv_bddd)
    RecyclerView rvBddd;
    //批量操作
    @BindView(R.id.tv_bddd_allselect)
    TextView tvBdddAllselect;
    @BindView(R.id.tv_bddd_pllable)
    TextView tvBdddPllable;
    @BindView(R.id.tv_bddd_plwc)
    TextView tvBdddPlwc;


    /**
     * The next page number to request. getData raises it only after a non-empty page, and every
     * reload from the top sets it back to 1 first.
     */
    private int page = 1;
    @BindView(R.id.iv_include_noData)
    ImageView ivIncludeNoData;

    /**
     * The same list instance is handed to the adapter in initData, so code mutates it in place and
     * then calls notifyDataSetChanged.
     */
    private List<BDDDBean.ListBean1.ListBean> list;
    /**
     * Ids already present in list. getData skips incoming rows whose id is here, so rows that move
     * between pages while paging are not shown twice.
     */
    private List<String> listIds = new ArrayList<>();

    @BindView(R.id.refresh_bddd)
    SmartRefreshLayout refreshBddd;
    /**
     * The count of selected rows, recomputed by conclu on every selection change and after each
     * load.
     */
    int num;
    @BindView(R.id.tv_bddd_kh)
    TextView tvBdddKh;
    @BindView(R.id.tv_bddd_fexppldy)
    TextView tvBdddFexppldy;

    /**
     * Copied from each getData response and null until the first load returns. The row print
     * actions read them to choose between a direct preview and the subtotal check.
     */
    private BDDDBean.BusCompanyBean busCompanyBean;
    private BDDDBean.BusPrintSettingBean busPrintSettingBean;
    private BDDDBean.BusPrintTemplateSettingBean busPrintTemplateSettingBean;


    /**
     * The status tab filter. The all tab uses "", and the other tabs use "0", "2", "1" and "3" as
     * set in onViewClicked. It also decides whether a row whose status changes is updated in place
     * or removed.
     */
    private String reportOrderStatus = "";
    @BindView(R.id.tv_bddd_sanlian)
    TextView tvBdddSanlian;
    @BindView(R.id.tv_bddd_lyxppldy)
    TextView tvBdddLyxppldy;
    @BindView(R.id.ll_bddd_btns_pl)
    LinearLayout llBdddBtnsPl;


    /**
     * When it is "1", startTime and endTime go out as delivery-date parameters. Any other value
     * sends them as order-time parameters with seconds appended, and initTime reloads it from
     * preferences.
     */
    private String bdTimeType = "1";// 0 下单时间  1 送达日期
    //最底部时间
    @BindView(R.id.tv_bdOrder_timeType)
    TextView tvBdOrderTimeType;
    @BindView(R.id.tv_bdOrder_time)
    TextView tvBdOrderTime;
    @BindView(R.id.llayout_bdOrder_time)
    LinearLayout llayoutBdOrderTime;
    /**
     * Written by initTime or by the TimeActivity result. They are plain days when the type is "1",
     * and carry " 00:00" or " 23:59" when the type is "0".
     */
    private String startTime = "";
    private String endTime = "";
    // 顶部时间
    @BindView(R.id.tv_bdOrder_timeZr)
    TextView tvBdOrderTimeZr;
    @BindView(R.id.tv_bdOrder_timeJr)
    TextView tvBdOrderTimeJr;
    @BindView(R.id.tv_bdOrder_timeMr)
    TextView tvBdOrderTimeMr;
    @BindView(R.id.tv_bdOrder_timeAll)
    TextView tvBdOrderTimeAll;

    @BindView(R.id.tv_bddd_lyxppldy_chd)
    TextView tvBdddLyxppldyChd;
    private String isShare = "";
    /**
     * Passed to the getData callback. Pull-to-refresh, load-more, archive and the refreshBDDD
     * event set it to false. Tab, filter, search and time changes set it to true.
     */
    private boolean isShowLoading = true;

    /**
     * Menu permission entries. onCreate fills it from the "plist" argument and the
     * RefreshPermissionList event replaces it. getPermission derives the action flags from it.
     */
    private List<PermissionAppBeans.MenusBean> pList = new ArrayList<>();

    public BDOrderFragment() {

    }

    /**
     * Dispatches on the event tag. Because the subscription is sticky, the last posted event of
     * this type is delivered again whenever the fragment registers. The row-level tags index list
     * with getX, so that index must still point at the same row.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void refreshEventBusSticky(CommonEvent callBack) {
        if ("RefreshPermissionList".equals(callBack.getTag())) {
            // Replaces the whole permission list and then recomputes the flags and the add button.
            pList = new Gson().fromJson(callBack.getA(), new TypeToken<List<PermissionAppBeans.MenusBean>>() {
            }.getType());
            getPermission();
        } else if ("refreshBDDD".equals(callBack.getTag())) {
            // A quiet reload from page 1 without the blocking loading indicator.
            isShowLoading = false;
            page = 1;
            getData();
        } else if ("refreshBDDDOne".equals(callBack.getTag())) {
            int x = callBack.getX();
            list.get(x).setIsPrint(callBack.getC());
            list.get(x).setReportPayStatus(callBack.getA());//支付状态更新
            list.get(x).setPlaceOrderTime(callBack.getE());
            list.get(x).setDeliveryTime(callBack.getF());
            list.get(x).setCustomerName(callBack.getG());
            list.get(x).setCustomerPhone(callBack.getH());
            list.get(x).setCustomerId(callBack.getI());
            list.get(x).setIsShare(callBack.getD());
            adapter.notifyDataSetChanged();


            // Acts only when the status B differs from the row. On the all tab the row stays and
            // takes the new status. On a single-status tab the row no longer matches the filter,
            // so it is removed. Either way the badges are refetched.
            if (!TextUtils.equals(callBack.getB(), list.get(x).getReportOrderStatus())) {//分捡状态更新
                if (TextUtils.isEmpty(reportOrderStatus)) {
                    list.get(x).setReportOrderStatus(callBack.getB());
                    adapter.notifyDataSetChanged();
                    getNums();
                } else {
                    list.remove(x);
                    adapter.notifyDataSetChanged();
                    getNums();
                }
            }
        } else if ("refreshBDDDOnePrint".equals(callBack.getTag())) {
            int x = callBack.getX();
            String printTimes = list.get(x).getPrintTimes();
            // UtilBox.getInt turns the stored count string into a number before the increment, so
            // "2" becomes "3".
            list.get(x).setPrintTimes((UtilBox.getInt(printTimes) + 1) + "");//打印次数
            list.get(x).setIsPrint(callBack.getA());
            adapter.notifyDataSetChanged();
        } else if ("refreshBDDDOneShare".equals(callBack.getTag())) {
            int x = callBack.getX();
            list.get(x).setIsShare(callBack.getA());
            adapter.notifyDataSetChanged();
        } else if ("refreshBDDDZLYD".equals(callBack.getTag())) {
            // An A of "2" switches to the "0" tab and any other value switches to the "1" tab. The
            // tab is restyled and the list reloads from page 1.
            if ("2".equals(callBack.getA())) {
                reportOrderStatus = "0";
            } else {
                reportOrderStatus = "1";
            }
            changeTitle();
            isShowLoading = true;
            page = 1;
            getData();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }
    /**
     * Requires an arguments bundle holding a "plist" JSON array of permission entries.
     * getPermission later reads the parsed list.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pList = new Gson().fromJson(getArguments().getString("plist"), new TypeToken<List<PermissionAppBeans.MenusBean>>() {
        }.getType());
    }

    /**
     * Binds views and registers for EventBus before anything reads a view. Customer preset and
     * button visibility come from preferences. initT clears the quick-pick styling before initTime
     * highlights the saved one and sets the time range, and both must run before getData sends
     * that range.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_order_bd, container, false);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        //顾客赋值
        tvBdddKh.setText(SharedPreferenceUtil.getStringData("ordername"));
        // A customer preset saved elsewhere under "OrderKhId" becomes the customer filter for the
        // first load. onHiddenChanged clears it.
        customerId = SharedPreferenceUtil.getStringData("OrderKhId");

        tvBdddAddsy.setVisibility(SharedPreferenceUtil.getBooleanData("isShowWeightBD") ? View.VISIBLE : View.GONE);
        tvBdddPldy.setVisibility(SharedPreferenceUtil.getBooleanData("PLPrintSwitch") ? View.VISIBLE : View.GONE);
        tvBdddExportRemark.setVisibility(SharedPreferenceUtil.getBooleanData("exportCustomerRemark") ? View.VISIBLE : View.GONE);
        tvBdddExportGroup.setVisibility(SharedPreferenceUtil.getBooleanData("KhGroupTemplate") ? View.VISIBLE : View.GONE);
        tvBdddAddqp.setVisibility(SharedPreferenceUtil.getBooleanData("isShowXCBD") ? View.VISIBLE : View.GONE);
        tvBdddExportTemplate.setVisibility(SharedPreferenceUtil.getBooleanData("ExportCustomerMuban") ? View.VISIBLE : View.GONE);

        initT();
        initTime();

        initData();
        getPermission();
        getData();
        return view;
    }

    /**
     * On hide, the saved customer preset is wiped. On show, the customer and search filters are
     * cleared and the list reloads from page 1. The search box is emptied before getData, which
     * reads it as the keyword.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            SharedPreferenceUtil.SaveData("ordername", "");
            SharedPreferenceUtil.SaveData("OrderKhId", "");
        } else {
            tvBdddKh.setText("");
            customerId = "";
            tvBdddAddsy.setVisibility(SharedPreferenceUtil.getBooleanData("isShowWeightBD") ? View.VISIBLE : View.GONE);

            isShowLoading = true;
            etBdddSearch.setText("");
            page = 1;
            getData();
        }
    }

    private boolean isAddNew = false;
    private boolean isDelete = false;
    private boolean isGDDD = false;


    private boolean isZDYPrint1 = false;

    /**
     * Resets three of the flags and then scans every entry. The else-if chain lets each entry set
     * at most one flag. Only the add flag drives a view here, and the delete flag is both saved
     * under "isCanDeleteOrder" and pushed to the adapter.
     */
    private void getPermission() {

        isAddNew = false;
        isDelete = false;
        isGDDD = false;

        for (int i = 0; i < pList.size(); i++) {
            if (TextUtils.equals("pc:finreportorder:delete", pList.get(i).getPerms())) {
                isDelete = true;
            } else if (TextUtils.equals("pc:finreportorder:add", pList.get(i).getPerms())) {
                isAddNew = true;
            } else if(TextUtils.equals("pc:guidang", pList.get(i).getPerms())) {
                isGDDD = true;
            }else if (TextUtils.equals("pc:setting:print1", pList.get(i).getPerms())) {
                isZDYPrint1 = true;
            }
        }
        if (isAddNew) {
            tvBdddAdd.setVisibility(View.VISIBLE);
        } else {
            tvBdddAdd.setVisibility(View.GONE);
        }
        SharedPreferenceUtil.SaveData("isCanDeleteOrder",isDelete);
        if (adapter != null) {
            adapter.setDelete(isDelete);
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Pairs with the register call in onCreateView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Wires the adapter, the refresh and load-more callbacks, and the keyboard search action. All
     * of them end in getData with the current filter fields.
     */
    private void initData() {

        list = new ArrayList<>();
        adapter = new BDDDAdapter(getActivity(), list);
        rvBddd.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvBddd.setAdapter(adapter);
        // One listener serves every clickable child of a row. The switch picks the action by the
        // clicked view id, and position is the row index in list.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Rapid repeated taps are dropped so one action cannot start twice.
                if (UtilBox.isFastClick()) {
                    return;
                }
                switch (view.getId()) {
                    // Toggles the row's selection, then conclu refreshes the "selected" label and
                    // the select-all state.
                    case R.id.iv_item_bddd_ischeckd://是否选中
                        if (list.get(position).isSelect()) {
                            list.get(position).setSelect(false);
                        } else {
                            list.get(position).setSelect(true);
                        }
                        adapter.notifyDataSetChanged();
                        conclu();
                        break;
                    case R.id.item_llayout_ddxx://订单详情
                        startActivity(new Intent(getActivity(), BDOrderDetailsActivity.class)
                                .putExtra("position", position)
                                .putExtra("id", list.get(position).getId())
                        );
                        break;

                    case R.id.item_tv_bddd_print_xiaopiao://打印小票
                        // With no printer chosen yet, the tap only opens the printer picker. The
                        // picked id, name and SN are stored in MyApplication statics, and the user
                        // must tap again to print.
                        if (TextUtils.isEmpty(MyApplication.printerId)) {
                            new DialogConnectPrinter(getActivity(), getActivity(), "1", new DialogConnectPrinter.OnStringClickListener() {
                                @Override
                                public void onStringClick(String id, String name, String sn) {
                                    MyApplication.printerId = id;
                                    MyApplication.printerName = name;
                                    MyApplication.printerSN = sn;
                                    ToastUtils.getInstance(getActivity()).showMessage("连接打印机成功");
                                }
                            });
                        } else {
                            new DialogCommonTip(getActivity(), "确定", "确定要打印到“" + MyApplication.printerName + "”吗?", new DialogCommonTip.OnDialogClickListener() {
                                @Override
                                public void onDialogClick() {
                                    printer(position, list.get(position).getId());
                                }
                            });
                        }

                        break;
                    // A confirmation naming the customer comes before the delete request.
                    case R.id.item_tv_bddd_delete://项目删除
                        new DialogCommonTip(getActivity(), "确定", "确定要删除" + list.get(position).getCustomerName() + "的订单吗?", new DialogCommonTip.OnDialogClickListener() {
                            @Override
                            public void onDialogClick() {
                                delete(position);
                            }
                        });
                        break;
                    // After confirmation the server cancels the completed state. On the "2" tab
                    // the row is removed, on the all tab its status becomes "1", and other tabs
                    // keep the row unchanged. Badges are refetched in every case.
                    case R.id.item_tv_bddd_canclesd:
                        new DialogCommonTip(getActivity(), "确定", "取消锁定会同步删除退款记录，确认取消锁定？", new DialogCommonTip.OnDialogClickListener() {
                            @Override
                            public void onDialogClick() {
                                CommonOkhttp okhttp = new CommonOkhttp();
                                okhttp.putUrl(MyUrl.baseUrl + "/api/finReportOrder/cancleCompleteSortAll");
                                okhttp.putParams("finReportOrderId", list.get(position).getId());
                                okhttp.putCallback(new MyGenericsCallback<EmptyBean>(getActivity()) {
                                    @Override
                                    public void onSuccess(EmptyBean data) {
                                        super.onSuccess(data);
                                        if (TextUtils.equals(reportOrderStatus, "2")) {
                                            list.remove(position);
                                            adapter.notifyDataSetChanged();
                                        } else if (TextUtils.isEmpty(reportOrderStatus)) {
                                            list.get(position).setReportOrderStatus("1");
                                            adapter.notifyDataSetChanged();
                                        }
                                        getNums();
                                    }
                                });
                                okhttp.Execute();
                            }
                        });
                        break;
                    // When the template setting asks for a subtotal check ("1"), checkSubtotalZero
                    // takes over with "2" and opens the template preview itself. The early return
                    // stops a second screen from opening.
                    case R.id.item_tv_bddd_slprint://直接打印
                        if (busPrintTemplateSettingBean != null) {
                            if(TextUtils.equals("1",busPrintTemplateSettingBean.getIsTipSubtotal())){
                                checkSubtotalZero(position,"2");
                                return;
                            }
                        }
                        // The preview screens receive a fresh BDDDXQBean.BusCompanyBean that
                        // carries only the two print switches copied from the list response.
                        BDDDXQBean.BusCompanyBean beanx = new BDDDXQBean.BusCompanyBean();
                        beanx.setLyWifiPrintSwitch(busCompanyBean.getLyWifiPrintSwitch());
                        beanx.setPdfPrintSwitch(busCompanyBean.getPdfPrintSwitch());
                        startActivity(new Intent(mContext, YuLanImageCustomTemplateActivity.class)
                                .putExtra("id", list.get(position).getId())
                                .putExtra("type", "BDDD")
                                .putExtra("isPrint", list.get(position).getIsPrint())
                                .putExtra("position", position)
                                .putExtra("busCompanyBean", beanx)
                                .putExtra("TemplateId", busPrintTemplateSettingBean.getTemplateId())

                        );
                        break;
                    // The same flow as the template print, but driven by busPrintSettingBean and
                    // opening the custom preview. checkSubtotalZero gets "" so it routes to that
                    // preview.
                    case R.id.item_tv_bddd_zdyprint://直接打印
                        if (busPrintSettingBean != null) {
                            if(TextUtils.equals("1",busPrintSettingBean.getIsTipSubtotal())){
                                checkSubtotalZero(position,"");
                                return;
                            }
                        }
                        BDDDXQBean.BusCompanyBean bean = new BDDDXQBean.BusCompanyBean();
                        bean.setLyWifiPrintSwitch(busCompanyBean.getLyWifiPrintSwitch());
                        bean.setPdfPrintSwitch(busCompanyBean.getPdfPrintSwitch());
                        startActivity(new Intent(getActivity(), YuLanImageCustomActivity.class)
                                .putExtra("id", list.get(position).getId())
                                .putExtra("type", "BDDD")
                                .putExtra("isPrint", list.get(position).getIsPrint())
                                .putExtra("position", position)
                                .putExtra("busCompanyBean", bean)
                        );
                        break;
                    // Opens the plain image preview with no subtotal check.
                    case R.id.item_tv_bddd_print://预览图片
                        BDDDXQBean.BusCompanyBean busCompanyBean = new BDDDXQBean.BusCompanyBean();
                        busCompanyBean.setLyWifiPrintSwitch(BDOrderFragment.this.busCompanyBean.getLyWifiPrintSwitch());
                        busCompanyBean.setPdfPrintSwitch(BDOrderFragment.this.busCompanyBean.getPdfPrintSwitch());
                        startActivity(new Intent(getActivity(), YuLanImageActivity.class)
                                .putExtra("id", list.get(position).getId())
                                .putExtra("type", "BDDD")
                                .putExtra("isPrint", list.get(position).getIsPrint())
                                .putExtra("position", position)
                                .putExtra("busCompanyBean", busCompanyBean)
                        );
                        break;
                    case R.id.item_tv_bddd_gd://项目归档
                        new DialogCommonTip(getActivity(), "确定", "确定要归档吗?", new DialogCommonTip.OnDialogClickListener() {
                            @Override
                            public void onDialogClick() {
                                guidang(position, list.get(position).getId());
                            }
                        });
                        break;
                    // The dialog returns the edited times, customer and copy type. copyReportOrder
                    // copies the row's id with them.
                    case R.id.item_tv_bddd_print_agine:
                        new DialogOrderAgine(mContext,
                                list.get(position).getId(),
                                list.get(position).getPlaceOrderTime(),
                                list.get(position).getDeliveryTime(),
                                list.get(position).getCustomerId(),
                                list.get(position).getCustomerName(),
                                list.get(position).getCustomerPhone(),
                                new DialogOrderAgine.OnStringClickListener6() {
                                    @Override
                                    public void onStringClick(String id, String xdsj, String sdsj, String khid, String khname, String khphone, String copyType) {
                                        copyReportOrder(list.get(position).getId(), xdsj, sdsj, khid, khname, khphone, copyType);
                                    }
                                });
                        break;
                    // Asks whether to print a sales slip or a shipping slip over Bluetooth.
                    case R.id.item_tv_bddd_print_lyxiaopiao:
                        showXPTypeDialog(position);
                        break;
                }
            }
        });

        // Pull-to-refresh restarts from page 1. Load-more leaves page as it is, so the next page
        // is requested.
        refreshBddd.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isShowLoading = false;
                page = 1;
                getData();
            }
        });
        refreshBddd.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                isShowLoading = false;
                getData();
            }
        });

        // Only the keyboard search action triggers a reload. Other editor actions return false so
        // the default handling goes on.
        etBdddSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    isShowLoading = true;
                    page = 1;
                    getData();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * ids is either one order id or a comma-joined list from the batch button, which passes -1 as
     * position. The toast shows the printed count and the size of the failure list, and then the
     * list reloads from page 1.
     */
    private void printer(int position, String id) {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/finReportOrder/orderPrint");
        okhttp.putParams("ids", id);
        okhttp.putParams("sn", MyApplication.printerSN);
        okhttp.putCallback(new MyGenericsCallback<PrintBean>(getActivity()) {
            @Override
            public void onSuccess(PrintBean data) {
                ToastUtils.getInstance(getActivity()).showMessage("打印成功 " + data.getPrintNum() + " 条，失败 " + data.getPrintFail().size() + " 条");

                isShowLoading = true;
                page = 1;
                getData();
            }
        });
        okhttp.Execute();
    }

    /**
     * 删除
     */
    private void delete(int position) {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/finReportOrder/delReportOrder");
        okhttp.putParams("id", list.get(position).getId());
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(getActivity()) {
            @Override
            public void onSuccess(EmptyBean data) {
                showMessage("删除成功");
                // position was captured when the row was tapped, so the removal assumes the list
                // has not been reloaded in between.
                list.remove(position);
                adapter.notifyDataSetChanged();
            }
        });
        okhttp.Execute();
    }

    /**
     * Starts the badge request and then the page request. Both are asynchronous, so their
     * callbacks may land in either order.
     */
    private void getData() {
        getNums();

        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/finReportOrder/pageListNew");
        okhttp.putParams("companyId", SharedPreferenceUtil.getStringData("companyId"));
        okhttp.putParams("keywords", etBdddSearch.getText().toString().trim());
        okhttp.putParams("reportOrderStatus", reportOrderStatus);
        okhttp.putParams("isPrint", isPrint);
        // Pages are fixed at 10 rows. pageNum is the current page field, which the success
        // callback advances.
        okhttp.putParams("pageNum", page + "");
        okhttp.putParams("pageSize", "10");
        // For type "0" the order-time bounds get seconds appended, so "<day> 00:00" becomes "<day>
        // 00:00:00" and "<day> 23:59" becomes "<day> 23:59:59". An empty bound is sent as "".
        okhttp.putParams("startDate", "1".equals(bdTimeType) || TextUtils.isEmpty(startTime) ? "" : startTime + ":00");
        okhttp.putParams("endDate", "1".equals(bdTimeType) || TextUtils.isEmpty(endTime) ? "" : endTime + ":59");
        // For type "1" the raw day strings go out as delivery bounds and the order-time bounds
        // stay empty. The other type sends empty delivery bounds.
        okhttp.putParams("startDeliveryTime", "1".equals(bdTimeType) ? startTime : "");
        okhttp.putParams("endDeliveryTime", "1".equals(bdTimeType) ? endTime : "");
        okhttp.putParams("customerId", customerId);
        okhttp.putParams("groupId", groupId);
        okhttp.putParams("customerIds", customerIds);
        okhttp.putParams("source", source);
        okhttp.putParams("orderBy", ordersort);
        okhttp.putParams("isShare", isShare); //是否分享
        okhttp.putParams("orderNumber", ordercode); //订单编号
        // isShowLoading decides whether this request shows the blocking progress dialog.
        okhttp.putCallback(new MyGenericsCallback<BDDDBean>(getActivity(), isShowLoading) {
            @Override
            public void onSuccess(BDDDBean data) {
                // Both spinners stop whichever gesture started the load. The null check covers a
                // callback that arrives after the views are gone.
                if (refreshBddd != null) {
                    refreshBddd.finishRefresh();
                    refreshBddd.finishLoadmore();
                }

                busCompanyBean = data.getBusCompany();
                busPrintSettingBean=data.getBusPrintSetting();
                busPrintTemplateSettingBean=data.getBusPrintTemplateSetting();

                // The batch bar shows when any of the five printer capabilities is on, and each
                // batch button then shows only for its own capability.
                if (UtilBox.isShowLyXiaop() || UtilBox.isShowWifiXiaop() ||
                        UtilBox.isShowWifiBiaoQ() || UtilBox.isShowLyBiaoQ() ||
                        UtilBox.isShowLyXiaopBx()) {//蓝牙、WiFi小票或标签显示
                    llBdddBtnsPl.setVisibility(View.VISIBLE);
                } else {
                    llBdddBtnsPl.setVisibility(View.GONE);
                }

                if (UtilBox.isShowLyXiaop() ||UtilBox.isShowLyXiaopBx()) {//蓝牙打印
                    tvBdddLyxppldy.setVisibility(View.VISIBLE);
                    tvBdddLyxppldyChd.setVisibility(View.VISIBLE);
                } else {
                    tvBdddLyxppldy.setVisibility(View.GONE);
                    tvBdddLyxppldyChd.setVisibility(View.GONE);
                }
                if (UtilBox.isShowWifiXiaop()) {//WiFi小票
                    tvBdddFexppldy.setVisibility(View.VISIBLE);
                } else {
                    tvBdddFexppldy.setVisibility(View.GONE);
                }
                if (UtilBox.isShowWifiBiaoQ() || UtilBox.isShowLyBiaoQ()) {//标签
                    tvBdddPllable.setVisibility(View.VISIBLE);
                } else {
                    tvBdddPllable.setVisibility(View.GONE);
                }
                // A first-page response replaces the rows and the seen ids. Later pages append.
                if (page == 1) {
                    list.clear();
                    listIds.clear();
                }
                if (data.getList().getList().size() > 0) {

                    for (int i = 0; i < data.getList().getList().size(); i++) {
                        // Each row is added once by id. If 10 rows arrive and 2 ids are already
                        // shown, only 8 are appended.
                        if (!listIds.contains(data.getList().getList().get(i).getId())) {
                            list.add(data.getList().getList().get(i));
                            listIds.add(data.getList().getList().get(i).getId());
                        }
                    }
                    // page advances only for a non-empty page. For example, 10 rows on page 1 make
                    // page 2, then 10 more make page 3, and an empty reply leaves it at 3 so the
                    // next load-more asks for page 3 again.
                    page++;
                } else {
                    // An empty reply shows the no-data message for the current page and changes no
                    // fields.
                    okhttp.showNoData(mContext, page);
                }
                adapter.setDelete(isDelete);
                adapter.setBusCompanyBean(data.getBusCompany());
                adapter.notifyDataSetChanged();
                conclu();

                // The empty-state image follows the final row count, so it shows when a first page
                // comes back empty or every row was a duplicate.
                if (ivIncludeNoData != null) {
                    if (list.size() == 0) {
                        ivIncludeNoData.setVisibility(View.VISIBLE);
                    } else {
                        ivIncludeNoData.setVisibility(View.GONE);
                    }
                }

            }

            // On failure or a non-success result the spinners still stop. The rows and page stay
            // as they were.
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (refreshBddd != null) {
                    refreshBddd.finishRefresh();
                    refreshBddd.finishLoadmore();
                }
            }

            @Override
            public void onOther(JsonResult<BDDDBean> data) {
                super.onOther(data);
                if (refreshBddd != null) {
                    refreshBddd.finishRefresh();
                    refreshBddd.finishLoadmore();
                }
            }
        });
        okhttp.Execute();
    }

    /**
     * Uses the same filters as getData so that the tab badges match the list.
     */
    private void getNums() {
        // Repeats every filter parameter of getData, including pageNum and pageSize, and never
        // shows a loading dialog.
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/finReportOrder/pageListTotal");
        okhttp.putParams("companyId", SharedPreferenceUtil.getStringData("companyId"));
        okhttp.putParams("keywords", etBdddSearch.getText().toString().trim());
        okhttp.putParams("reportOrderStatus", reportOrderStatus);
        okhttp.putParams("isPrint", isPrint);
        okhttp.putParams("pageNum", page + "");
        okhttp.putParams("pageSize", "10");
        okhttp.putParams("startDate", "1".equals(bdTimeType) || TextUtils.isEmpty(startTime) ? "" : startTime + ":00");
        okhttp.putParams("endDate", "1".equals(bdTimeType) || TextUtils.isEmpty(endTime) ? "" : endTime + ":59");
        okhttp.putParams("startDeliveryTime", "1".equals(bdTimeType) ? startTime : "");
        okhttp.putParams("endDeliveryTime", "1".equals(bdTimeType) ? endTime : "");
        okhttp.putParams("customerId", customerId);
        okhttp.putParams("groupId", groupId);
        okhttp.putParams("customerIds", customerIds);
        okhttp.putParams("source", source);
        okhttp.putParams("orderBy", ordersort);
        okhttp.putParams("isShare", isShare); //是否分享
        okhttp.putParams("orderNumber", ordercode); //订单编号
        okhttp.putCallback(new MyGenericsCallback<BDDDBean>(getActivity(), false) {
            @Override
            public void onSuccess(BDDDBean data) {
                // Each badge shows its count in parentheses, for example "(12)". All five come
                // from one response.
                tvAllOrderBdNum.setText("(" + data.getCountSortNum().getQuanbuSum() + ")");
                tvYfjOrderBdNum.setText("(" + data.getCountSortNum().getyFjSum() + ")");
                tvWeifenjianOrderBdNum.setText("(" + data.getCountSortNum().getNoFjSum() + ")");
                tvZzfenjianOrderBdNum.setText("(" + data.getCountSortNum().getFjzSum() + ")");
                tvYichengwanOrderBdNum.setText("(" + data.getCountSortNum().getYichengwan() + ")");
            }
        });
        okhttp.Execute();
    }


    /**
     * One handler for every top-bar, tab, filter, export, batch and time control. The fast-click
     * guard at the top applies to all of them.
     */
    @OnClick({R.id.ll_weifenjian_order_bd, R.id.ll_yifenjian_order_bd, R.id.ll_all_order_bd,
            R.id.tv_bddd_isPrint, R.id.ll_zzfenjian_order_bd,
            R.id.tv_bddd_addsy, R.id.tv_bddd_add, R.id.tv_bddd_pldy, R.id.tv_bddd_addqp, R.id.tv_bddd_allselect, R.id.tv_bddd_pllable, R.id.tv_bddd_plwc, R.id.ll_yichengwan_order_bd, R.id.tv_bddd_export, R.id.tv_bddd_export_remark, R.id.tv_bddd_kh,
            R.id.tv_bddd_lyxppldy, R.id.tv_bddd_fexppldy, R.id.tv_bddd_search,
            R.id.tv_bdOrder_timeZr, R.id.llayout_bdOrder_time, R.id.tv_bdOrder_timeJr, R.id.tv_bdOrder_timeMr, R.id.tv_bddd_export_group, R.id.tv_bdOrder_timeAll,
            R.id.tv_bddd_lyxppldy_chd, R.id.tv_bddd_sanlian, R.id.tv_bddd_export_template
    })
    public void onViewClicked(View view) {
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (view.getId()) {

            // Each tab sets its status value, restyles the tab row and reloads from page 1 with
            // the loading dialog.
            case R.id.ll_all_order_bd:
                reportOrderStatus = "";
                changeTitle();
                isShowLoading = true;
                page = 1;
                getData();
                break;
            case R.id.ll_weifenjian_order_bd:
                reportOrderStatus = "0";
                changeTitle();
                isShowLoading = true;
                page = 1;
                getData();
                break;
            case R.id.ll_yifenjian_order_bd:
                reportOrderStatus = "2";
                changeTitle();
                isShowLoading = true;
                page = 1;
                getData();
                break;
            case R.id.ll_zzfenjian_order_bd:
                reportOrderStatus = "1";
                changeTitle();
                isShowLoading = true;
                page = 1;
                getData();
                break;
            case R.id.ll_yichengwan_order_bd:
                reportOrderStatus = "3";
                changeTitle();
                isShowLoading = true;
                page = 1;
                getData();
                break;
            case R.id.tv_bddd_add:  //添加
                goToActivity(BDOrderAddActivity.class);
                break;
            case R.id.tv_bddd_isPrint:  //订单筛选

                // The current filter values and labels go into the dialog so it opens with them
                // pre-selected.
                Map<String, String> map = new HashMap<>();
                map.put("ordercode", ordercode);
                map.put("isPrint", isPrint);
                map.put("isPrinttxt", isPrinttxt);
                map.put("source", source);
                map.put("sourcetxt", sourcetxt);
                map.put("groupId", groupId);
                map.put("groupIdtxt", groupIdtxt);
                map.put("customerIds", customerIds);
                map.put("customerIdstxt", customerIdstxt);
                map.put("ordersort", ordersort);
                map.put("isShare", isShare);
                new DialogLeftScreen2(mContext, new OnStringsClickListener() {
                    @Override
                    public void onStringClick(String... data) {
                        // The callback array is read by position. Indexes 0–7 are values and
                        // labels, and 10, 11 and 12 are sort, share and order number. Indexes 8
                        // and 9 are not read here. Every change reloads from page 1.
                        isPrint = data[0];
                        source = data[1];
                        groupId = data[2];
                        customerIds = data[3];
                        isPrinttxt = data[4];
                        sourcetxt = data[5];
                        groupIdtxt = data[6];
                        customerIdstxt = data[7];
                        ordersort = data[10];
                        isShare = data[11];
                        ordercode = data[12];
                        isShowLoading = true;
                        page = 1;
                        getData();
                    }
                }, map);

                break;
            case R.id.tv_bddd_export_group://按客户分组导出
                // Exports are allowed only while HOUR_OF_DAY is 9 through 21, so 21:59 passes and
                // 22:00 is refused.
                int houer = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);//只能在9：00 ~ 22：00
                if (!(9 <= houer && houer < 22)) {
                    ToastUtils.getInstance(mContext).showMessage("早上9点到晚上10点之间可导出");
                    return;
                }
                if (TextUtils.isEmpty(groupId)) {
                    ToastUtils.getInstance(mContext).showMessage("请选择客户分组");
                    return;
                }
                // The millisecond difference of the two days is integer-divided by 86,400,000. A
                // result above 31 is refused, so days 31 apart (32 calendar days counted
                // inclusively) pass and 32 apart fail.
                if ((UtilBox.getTime(endTime, "yyyy-MM-dd") - (UtilBox.getTime(startTime, "yyyy-MM-dd"))) / (1000 * 60 * 60 * 24) > 31) {
                    ToastUtils.getInstance(mContext).showMessage("查询的时间跨度支持最多32天");
                    return;
                }
                // Storage permission is requested before each export. groupExport runs only when
                // it is granted, and a refusal shows a toast.
                requestPermission("为了实现存储文件、图片功能，需要访问您的存储权限，您如果拒绝开启，将无法使用上述功能", new PermissionRequestFragment.CallBack() {
                    @Override
                    public void hasPermission() {
                        groupExport();
                    }

                    @Override
                    public void lossPermission() {
                        ToastUtils.getInstance(mContext).showMessage("获取权限失败,请手动开启");
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            // The same hour, span and permission checks as the group export, but keyed on the
            // chosen customer. khexport(false) leaves the type parameter empty.
            case R.id.tv_bddd_export://按客户导出
                int houeres = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);//只能在9：00 ~ 22：00
                if (!(9 <= houeres && houeres < 22)) {
                    ToastUtils.getInstance(mContext).showMessage("早上9点到晚上10点之间可导出");
                    return;
                }
                if (TextUtils.isEmpty(customerId)) {
                    ToastUtils.getInstance(mContext).showMessage("请选择客户");
                    return;
                }
                if ((UtilBox.getTime(endTime, "yyyy-MM-dd") - (UtilBox.getTime(startTime, "yyyy-MM-dd"))) / (1000 * 60 * 60 * 24) > 31) {
                    ToastUtils.getInstance(mContext).showMessage("查询的时间跨度支持最多32天");
                    return;
                }
                requestPermission("为了实现存储文件、图片功能，需要访问您的存储权限，您如果拒绝开启，将无法使用上述功能", new PermissionRequestFragment.CallBack() {
                    @Override
                    public void hasPermission() {
                        khexport(false);
                    }

                    @Override
                    public void lossPermission() {
                        ToastUtils.getInstance(mContext).showMessage("获取权限失败,请手动开启");
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            // Identical to the customer export except that khexport(true) sends type "hasBeizhu".
            case R.id.tv_bddd_export_remark://按客户导出含备注
                int houeref = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);//只能在9：00 ~ 22：00
                if (!(9 <= houeref && houeref < 22)) {
                    ToastUtils.getInstance(mContext).showMessage("早上9点到晚上10点之间可导出");
                    return;
                }
                if (TextUtils.isEmpty(customerId)) {
                    ToastUtils.getInstance(mContext).showMessage("请选择客户");
                    return;
                }
                if ((UtilBox.getTime(endTime, "yyyy-MM-dd") - (UtilBox.getTime(startTime, "yyyy-MM-dd"))) / (1000 * 60 * 60 * 24) > 31) {
                    ToastUtils.getInstance(mContext).showMessage("查询的时间跨度支持最多32天");
                    return;
                }
                requestPermission("为了实现存储文件、图片功能，需要访问您的存储权限，您如果拒绝开启，将无法使用上述功能", new PermissionRequestFragment.CallBack() {
                    @Override
                    public void hasPermission() {
                        khexport(true);
                    }

                    @Override
                    public void lossPermission() {
                        ToastUtils.getInstance(mContext).showMessage("获取权限失败,请手动开启");
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE);

                break;
            // The same checks, then the template export, which has its own endpoint and no type
            // parameter.
            case R.id.tv_bddd_export_template://按客户导出模版
                int houeremb = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);//只能在9：00 ~ 22：00
                if (!(9 <= houeremb && houeremb < 22)) {
                    ToastUtils.getInstance(mContext).showMessage("早上9点到晚上10点之间可导出");
                    return;
                }
                if (TextUtils.isEmpty(customerId)) {
                    ToastUtils.getInstance(mContext).showMessage("请选择客户");
                    return;
                }
                if ((UtilBox.getTime(endTime, "yyyy-MM-dd") - (UtilBox.getTime(startTime, "yyyy-MM-dd"))) / (1000 * 60 * 60 * 24) > 31) {
                    ToastUtils.getInstance(mContext).showMessage("查询的时间跨度支持最多32天");
                    return;
                }
                requestPermission("为了实现存储文件、图片功能，需要访问您的存储权限，您如果拒绝开启，将无法使用上述功能", new PermissionRequestFragment.CallBack() {
                    @Override
                    public void hasPermission() {
                        khexportmb();
                    }

                    @Override
                    public void lossPermission() {
                        ToastUtils.getInstance(mContext).showMessage("获取权限失败,请手动开启");
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE);

                break;
            // Loads the customer list for the current group and lets the user pick the customer
            // filter.
            case R.id.tv_bddd_kh://切换客户
                getCustomers();
                break;
            case R.id.tv_bddd_addsy:
                goToActivity(BDCashOrderAddActivity.class);
                break;
            case R.id.tv_bddd_addqp://快捷接单
                goToActivity(BDQPOrderAddActivity.class);

                break;
            // Does nothing unless UtilBox.isBuyZSPrinter allows it. The batch screen gets the
            // search, print flag and time range mapped by type, but start and end go without the
            // seconds getData adds.
            case R.id.tv_bddd_pldy://批量打印
                if (!UtilBox.isBuyZSPrinter()) {
                    return;
                }
                startActivity(new Intent(mContext, PlPrintActivity.class)
                        .putExtra("from", "Order")
                        .putExtra("searchKey", etBdddSearch.getText().toString().trim())
                        .putExtra("print", isPrint)
                        .putExtra("startDate", "1".equals(bdTimeType) ? "" : startTime)
                        .putExtra("endDate", "1".equals(bdTimeType) ? "" : endTime)
                        .putExtra("startDeliveryTime", "1".equals(bdTimeType) ? startTime : "")
                        .putExtra("endDeliveryTime", "1".equals(bdTimeType) ? endTime : "")


                );
                break;
            // Only the search keyword goes to the batch-finish screen, so the other filters here
            // do not limit it.
            case R.id.tv_bddd_plwc://批量完成
                startActivity(new Intent(mContext, PLFinishActivity.class)
                        .putExtra("searchKey", etBdddSearch.getText().toString().trim())
                );
                break;
            case R.id.tv_bddd_pllable://批量打印标签
                // Builds a comma-joined id string from the selected rows. The ids field is shared
                // with the WiFi batch print, so each use rebuilds it first.
                ids = "";
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isSelect()) {
                        ids = ids + list.get(i).getId() + ",";
                    }
                }
                if (ids.length() == 0) {
                    ToastUtils.getInstance(getActivity()).showMessage("请选择要打印的数据");
                    return;
                }
                // Drops the trailing comma, so "a,b," becomes "a,b". The empty check above
                // guarantees at least one character is removed.
                ids = ids.substring(0, ids.length() - 1);
                new LablePrintUtil(mContext, false, ids, "", "", null, "", "");
                break;
            // Needs at least one selected row. After TickerPrintUtil delivers a Bluetooth socket
            // and the user confirms, getDetals runs once per selected row. All of them share one
            // socket and start without waiting for each other.
            case R.id.tv_bddd_lyxppldy_chd://蓝牙批量打印出货单
                boolean isxz = false;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isSelect()) {
                        isxz = true;
                        break;
                    }
                }
                if (isxz) {
                    TickerPrintUtil tickerPrintUtil = new TickerPrintUtil(mContext, "bluetooth");
                    tickerPrintUtil.setOnResultListener(new TickerPrintUtil.OnResultListener() {
                        @Override
                        public void onCallback(BluetoothSocket socket) {
                            new DialogCommonTip(getActivity(), "确定", "确定要打印选中数据吗?", new DialogCommonTip.OnDialogClickListener() {
                                @Override
                                public void onDialogClick() {
                                    for (int i = 0; i < list.size(); i++) {
                                        if (list.get(i).isSelect()) {
                                            getDetals(list.get(i).getId(), socket, i, "CHD");
                                        }
                                    }
                                }
                            });
                        }
                    });
                } else {
                    ToastUtils.getInstance(mContext).showMessage("请选择要打印的数据");
                }
                break;
            // The same flow as the shipping-slip batch above, with "XSD" as the print type.
            case R.id.tv_bddd_lyxppldy://蓝牙批量打印销售单
                boolean isOne = false;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isSelect()) {
                        isOne = true;
                        break;
                    }
                }
                if (isOne) {
                    TickerPrintUtil tickerPrintUtil = new TickerPrintUtil(mContext, "bluetooth");
                    tickerPrintUtil.setOnResultListener(new TickerPrintUtil.OnResultListener() {
                        @Override
                        public void onCallback(BluetoothSocket socket) {
                            new DialogCommonTip(getActivity(), "确定", "确定要打印选中数据吗?", new DialogCommonTip.OnDialogClickListener() {
                                @Override
                                public void onDialogClick() {
                                    for (int i = 0; i < list.size(); i++) {
                                        if (list.get(i).isSelect()) {
                                            getDetals(list.get(i).getId(), socket, i, "XSD");
                                        }
                                    }
                                }
                            });
                        }
                    });
                } else {
                    ToastUtils.getInstance(mContext).showMessage("请选择要打印的数据");
                }
                break;
            // The same printer-first rule as the row print. Without a chosen printer the tap only
            // opens the picker.
            case R.id.tv_bddd_fexppldy:
                if (TextUtils.isEmpty(MyApplication.printerId)) {
                    new DialogConnectPrinter(getActivity(), getActivity(), "1", new DialogConnectPrinter.OnStringClickListener() {
                        @Override
                        public void onStringClick(String id, String name, String sn) {
                            MyApplication.printerId = id;
                            MyApplication.printerName = name;
                            MyApplication.printerSN = sn;
                            ToastUtils.getInstance(getActivity()).showMessage("连接打印机成功");
                        }
                    });
                } else {
                    ids = "";
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).isSelect()) {
                            ids = ids + list.get(i).getId() + ",";
                        }
                    }
                    if (ids.length() == 0) {
                        ToastUtils.getInstance(mContext).showMessage("请选择要打印的数据");
                        return;
                    }
                    ids = ids.substring(0, ids.length() - 1);
                    new DialogCommonTip(getActivity(), "确定", "确定要打印到“" + MyApplication.printerName + "”吗?", new DialogCommonTip.OnDialogClickListener() {
                        @Override
                        public void onDialogClick() {
                            // The dialog reads the ids field when confirmed, so the id string
                            // built just above must not change before then.
                            printer(-1, ids);
                        }
                    });
                }
                break;
            // Selects or clears every row based on the button's current state, then conclu resyncs
            // the count and state.
            case R.id.tv_bddd_allselect://全选
                if (tvBdddAllselect.isSelected()) {
                    tvBdddAllselect.setSelected(false);
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setSelect(false);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    tvBdddAllselect.setSelected(true);
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setSelect(true);
                    }
                    adapter.notifyDataSetChanged();
                }
                conclu();
                break;
            case R.id.tv_bddd_search:
                isShowLoading = true;
                page = 1;
                getData();
                break;
            // Each quick pick saves its index ("1", "2", "3", or "" for all) before initT and
            // initTime rebuild the range and highlight from it. The choice is therefore kept
            // across screens in preferences.
            case R.id.tv_bdOrder_timeZr://昨日
                SharedPreferenceUtil.SaveData("bdTimeIndex", "1");
                initT();
                initTime();
                isShowLoading = true;
                page = 1;
                getData();
                break;
            case R.id.tv_bdOrder_timeJr://今日
                SharedPreferenceUtil.SaveData("bdTimeIndex", "2");
                initT();
                initTime();
                isShowLoading = true;
                page = 1;
                getData();

                break;
            case R.id.tv_bdOrder_timeMr://明日
                SharedPreferenceUtil.SaveData("bdTimeIndex", "3");
                initT();
                initTime();
                isShowLoading = true;
                page = 1;
                getData();
                break;
            case R.id.tv_bdOrder_timeAll://全部
                SharedPreferenceUtil.SaveData("bdTimeIndex", "");
                initT();
                initTime();
                isShowLoading = true;
                page = 1;
                getData();
                break;
            // Opens TimeActivity with the current range and request code 0. onActivityResult
            // applies the result.
            case R.id.llayout_bdOrder_time://自定义时间
                startActivityForResult(new Intent(mContext, TimeActivity.class)
                        .putExtra("startTime", startTime)
                        .putExtra("endTime", endTime)
                        .putExtra("margin", 0), 0);

                break;
            // Constructing TripletConnectUtil is the whole action, and the instance is not kept.
            case R.id.tv_bddd_sanlian:
                TripletConnectUtil tripletConnectUtil = new TripletConnectUtil(mContext);
                break;

        }
    }

    /**
     * Counts the selected rows for the label. The select-all button reads as selected only when
     * every row is selected and the list is not empty, so 0 of 0 shows unselected.
     */
    private void conclu() {
        num = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelect()) {
                num++;
            }
        }
        tvBdddAllselect.setText("已选 (" + num + ")");
        if (num == list.size() && num != 0) {
            tvBdddAllselect.setSelected(true);
        } else {
            tvBdddAllselect.setSelected(false);
        }
    }

    /**
     * Result from TimeActivity, request code 0. The quick-pick highlight and saved range are reset
     * first. When a type comes back, the custom start and end replace them.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or data-less return changes nothing and does not reload.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK && data != null) {
            String type = data.getStringExtra("type");
            initT();
            initTime();
            if (!TextUtils.isEmpty(type)) {
                startTime = data.getStringExtra("start");
                endTime = data.getStringExtra("end");
                tvBdOrderTime.setText(startTime + "\n" + endTime);
            }
            isShowLoading = true;
            page = 1;
            getData();
        }
    }

    /**
     * Greys every tab and hides its underline, then highlights the tab matching reportOrderStatus.
     * A value outside "", "0", "1", "2" and "3" leaves every tab grey.
     */
    private void changeTitle() {
        tvAllOrderBd.setTextColor(getResources().getColor(R.color.c_666));
        lineAllOrderBd.setVisibility(View.GONE);
        tvYifenjianOrderBd.setTextColor(getResources().getColor(R.color.c_666));
        lineYifenjianOrderBd.setVisibility(View.GONE);
        tvWeifenjianOrderBd.setTextColor(getResources().getColor(R.color.c_666));
        lineWeifenjianOrderBd.setVisibility(View.GONE);
        tvZzfenjianOrderBd.setTextColor(getResources().getColor(R.color.c_666));
        lineZzfenjianOrderBd.setVisibility(View.GONE);
        tvYichengwanOrderBd.setTextColor(getResources().getColor(R.color.c_666));
        lineYichengwanOrderBd.setVisibility(View.GONE);
        if ("".equals(reportOrderStatus)) {
            tvAllOrderBd.setTextColor(getResources().getColor(R.color.c_333));
            lineAllOrderBd.setVisibility(View.VISIBLE);
        } else if ("2".equals(reportOrderStatus)) {
            tvYifenjianOrderBd.setTextColor(getResources().getColor(R.color.c_333));
            lineYifenjianOrderBd.setVisibility(View.VISIBLE);
        } else if ("0".equals(reportOrderStatus)) {
            tvWeifenjianOrderBd.setTextColor(getResources().getColor(R.color.c_333));
            lineWeifenjianOrderBd.setVisibility(View.VISIBLE);
        } else if ("1".equals(reportOrderStatus)) {
            tvZzfenjianOrderBd.setTextColor(getResources().getColor(R.color.c_333));
            lineZzfenjianOrderBd.setVisibility(View.VISIBLE);
        } else if ("3".equals(reportOrderStatus)) {
            tvYichengwanOrderBd.setTextColor(getResources().getColor(R.color.c_333));
            lineYichengwanOrderBd.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Puts all four quick-pick buttons back in the outlined style. initTime then fills in the
     * saved one.
     */
    private void initT() {
        tvBdOrderTimeZr.setTextColor(ContextCompat.getColor(mContext, R.color.green));
        tvBdOrderTimeZr.setBackgroundResource(R.drawable.bg_green_border_40);
        tvBdOrderTimeJr.setTextColor(ContextCompat.getColor(mContext, R.color.green));
        tvBdOrderTimeJr.setBackgroundResource(R.drawable.bg_green_border_40);
        tvBdOrderTimeMr.setTextColor(ContextCompat.getColor(mContext, R.color.green));
        tvBdOrderTimeMr.setBackgroundResource(R.drawable.bg_green_border_40);
        tvBdOrderTimeAll.setTextColor(ContextCompat.getColor(mContext, R.color.green));
        tvBdOrderTimeAll.setBackgroundResource(R.drawable.bg_green_border_40);
    }

    /**
     * Reads the time type and saved quick-pick index from preferences and sets startTime, endTime,
     * the range label and the highlighted button. A missing type is first saved as "1".
     */
    private void initTime() {

        if (TextUtils.isEmpty(SharedPreferenceUtil.getStringData("bdTimeType"))) {
            SharedPreferenceUtil.SaveData("bdTimeType", "1");
        }
        bdTimeType = SharedPreferenceUtil.getStringData("bdTimeType");
        String spIndex = SharedPreferenceUtil.getStringData("bdTimeIndex");

        // Type "0" bounds carry times: the whole day " 00:00" to " 23:59", or for all, three
        // months back to two days ahead. Index "4" changes nothing, which keeps the previous range
        // with no button highlighted.
        if ("0".equals(bdTimeType)) {
            tvBdOrderTimeType.setText("下单\n时间");
            if (TextUtils.isEmpty(spIndex)) {
                endTime = UtilBox.getNextTwoday() + " 23:59";
                startTime = UtilBox.getLastThreeMonthSametDay() + " 00:00";
                tvBdOrderTime.setText(startTime + "\n" + endTime);
                tvBdOrderTimeAll.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                tvBdOrderTimeAll.setBackgroundResource(R.drawable.bg_green_corner40);
            } else if ("1".equals(spIndex)) {
                // A fixed 86,400,000 ms step gives the same moment 24 hours earlier, which is then
                // formatted as a day. "Tomorrow" adds the same step.
                long t = System.currentTimeMillis() - 86400000;
                startTime = UtilBox.dateformat1.format(new Date(t)) + " 00:00";
                endTime = UtilBox.dateformat1.format(new Date(t)) + " 23:59";
                tvBdOrderTime.setText(startTime + "\n" + endTime);
                tvBdOrderTimeZr.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                tvBdOrderTimeZr.setBackgroundResource(R.drawable.bg_green_corner40);
            } else if ("2".equals(spIndex)) {
                long t = System.currentTimeMillis();
                startTime = UtilBox.dateformat1.format(new Date(t)) + " 00:00";
                endTime = UtilBox.dateformat1.format(new Date(t)) + " 23:59";
                tvBdOrderTime.setText(startTime + "\n" + endTime);
                tvBdOrderTimeJr.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                tvBdOrderTimeJr.setBackgroundResource(R.drawable.bg_green_corner40);
            } else if ("3".equals(spIndex)) {
                long t = System.currentTimeMillis() + 86400000;
                startTime = UtilBox.dateformat1.format(new Date(t)) + " 00:00";
                endTime = UtilBox.dateformat1.format(new Date(t)) + " 23:59";
                tvBdOrderTime.setText(startTime + "\n" + endTime);
                tvBdOrderTimeMr.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                tvBdOrderTimeMr.setBackgroundResource(R.drawable.bg_green_corner40);
            } else if ("4".equals(spIndex)) {
            }
        } else {
            // Type "1" uses the same choices with plain days. Any type other than "0" and "1"
            // leaves the range and label as they were.
            if (TextUtils.isEmpty(bdTimeType) || "1".equals(bdTimeType)) {
                tvBdOrderTimeType.setText("送达\n日期");
                if (TextUtils.isEmpty(spIndex)) {
                    endTime = UtilBox.getNextTwoday();
                    startTime = UtilBox.getLastThreeMonthSametDay();
                    tvBdOrderTime.setText(startTime + "\n" + endTime);
                    tvBdOrderTimeAll.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    tvBdOrderTimeAll.setBackgroundResource(R.drawable.bg_green_corner40);
                } else if ("1".equals(spIndex)) {
                    long t = System.currentTimeMillis() - 86400000;
                    startTime = UtilBox.dateformat1.format(new Date(t));
                    endTime = UtilBox.dateformat1.format(new Date(t));
                    tvBdOrderTime.setText(startTime + "\n" + endTime);
                    tvBdOrderTimeZr.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    tvBdOrderTimeZr.setBackgroundResource(R.drawable.bg_green_corner40);
                } else if ("2".equals(spIndex)) {
                    long t = System.currentTimeMillis();
                    startTime = UtilBox.dateformat1.format(new Date(t));
                    endTime = UtilBox.dateformat1.format(new Date(t));
                    tvBdOrderTime.setText(startTime + "\n" + endTime);
                    tvBdOrderTimeJr.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    tvBdOrderTimeJr.setBackgroundResource(R.drawable.bg_green_corner40);
                } else if ("3".equals(spIndex)) {
                    long t = System.currentTimeMillis() + 86400000;
                    startTime = UtilBox.dateformat1.format(new Date(t));
                    endTime = UtilBox.dateformat1.format(new Date(t));
                    tvBdOrderTime.setText(startTime + "\n" + endTime);
                    tvBdOrderTimeMr.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    tvBdOrderTimeMr.setBackgroundResource(R.drawable.bg_green_corner40);
                }
            }
        }
    }

    /**
     * Copies order id with the new times and customer. On success it switches to the "0" tab when
     * copyType is "2" and to the "1" tab otherwise, then reloads from page 1.
     */
    private void copyReportOrder(String id, String xdsj, String sdsj, String khid, String khname, String khphone, String copyType) {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/finReportOrder/copyReportOrder1");
        okhttp.putParams("oid", id);
        okhttp.putParams("placeOrderTime", xdsj);
        okhttp.putParams("deliveryTime", sdsj);
        okhttp.putParams("customerId", khid);
        okhttp.putParams("customerName", khname);
        okhttp.putParams("customerPhone", khphone);
        okhttp.putParams("copyType", copyType);
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(getActivity()) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                reportOrderStatus = "2".equals(copyType) ? "0" : "1";
                changeTitle();
                isShowLoading = true;
                page = 1;
                getData();
            }
        });
        okhttp.Execute();
    }
    /**
     * Archives the given ids and reloads quietly from page 1. position is not read.
     */
    private void guidang(int position, String ids) {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/finReportOrder/guidang/guidang");
        okhttp.putParams("ids",ids);
        okhttp.putCallback(new MyGenericsCallback(getActivity()) {

            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                isShowLoading = false;
                page = 1;
                getData();
            }

            // The server's message is shown as a toast on success.
            @Override
            public void onSuccessMessage(int id, String message) {
                super.onSuccessMessage(id, message);
                ToastUtils.getInstance(mContext).showMessage(message);
            }
        });
        okhttp.Execute();
    }
    /**
     * Asks the server whether any line of the order has a zero subtotal. A reply of "1" adds a
     * confirmation step, and either way the same route follows: Template "3" prints a Bluetooth
     * sales slip, "2" opens the template preview, and anything else opens the custom preview.
     */
    private void checkSubtotalZero(int position,String Template) {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/finReportOrder/checkSubtotalZero");
        okhttp.putParams("id", list.get(position).getId());
        okhttp.putCallback(new MyGenericsCallback<String>(getActivity()) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                if(TextUtils.equals("1",data)){
                    new DialogCommonTip(mContext, "确定", "商品有金额小计为0,是否确认打印?", new DialogCommonTip.OnDialogClickListener() {
                        @Override
                        public void onDialogClick() {
                            BDDDXQBean.BusCompanyBean busCompanyBean2 = new BDDDXQBean.BusCompanyBean();
                            busCompanyBean2.setLyWifiPrintSwitch(busCompanyBean.getLyWifiPrintSwitch());
                            busCompanyBean2.setPdfPrintSwitch(busCompanyBean.getPdfPrintSwitch());
                            // The branch below repeats the same routing without the dialog for a
                            // reply other than "1". A change to one path needs the same change in
                            // the other.
                            if("3".equals(Template)){
                                connectAndPrintXP(position,"XSD");
                            }else if("2".equals(Template)){
                                startActivity(new Intent(getActivity(), YuLanImageCustomTemplateActivity.class)
                                        .putExtra("id", list.get(position).getId())
                                        .putExtra("type", "BDDD")
                                        .putExtra("isPrint", list.get(position).getIsPrint())
                                        .putExtra("position", position)
                                        .putExtra("busCompanyBean", busCompanyBean2)
                                        .putExtra("TemplateId", busPrintTemplateSettingBean.getTemplateId())
                                );
                            }else{
                                startActivity(new Intent(getActivity(), YuLanImageCustomActivity.class)
                                        .putExtra("id", list.get(position).getId())
                                        .putExtra("type", "BDDD")
                                        .putExtra("isPrint", list.get(position).getIsPrint())
                                        .putExtra("position", position)
                                        .putExtra("busCompanyBean", busCompanyBean2)
                                );
                            }
                        }
                    });
                }else{
                    BDDDXQBean.BusCompanyBean busCompanyBean2 = new BDDDXQBean.BusCompanyBean();
                    busCompanyBean2.setLyWifiPrintSwitch(busCompanyBean.getLyWifiPrintSwitch());
                    busCompanyBean2.setPdfPrintSwitch(busCompanyBean.getPdfPrintSwitch());
                    if("3".equals(Template)){
                        connectAndPrintXP(position,"XSD");
                    }else if("2".equals(Template)){
                        startActivity(new Intent(getActivity(), YuLanImageCustomTemplateActivity.class)
                                .putExtra("id", list.get(position).getId())
                                .putExtra("type", "BDDD")
                                .putExtra("isPrint", list.get(position).getIsPrint())
                                .putExtra("position", position)
                                .putExtra("busCompanyBean", busCompanyBean2)
                                .putExtra("TemplateId", busPrintTemplateSettingBean.getTemplateId())
                        );
                    }else{
                        startActivity(new Intent(getActivity(), YuLanImageCustomActivity.class)
                                .putExtra("id", list.get(position).getId())
                                .putExtra("type", "BDDD")
                                .putExtra("isPrint", list.get(position).getIsPrint())
                                .putExtra("position", position)
                                .putExtra("busCompanyBean", busCompanyBean2)
                        );
                    }
                }

            }
        });
        okhttp.Execute();
    }

    /**
     * The customer filter, where "" means every customer. onCreateView fills it from preferences,
     * getCustomers sets it, and onHiddenChanged clears it.
     */
    private String customerId = "";

    /**
     * The customer list is fetched for the current group filter. The picker's first entry is "全部"
     * with an empty id, so choosing it clears both the filter and the label. The reload keeps the
     * current loading-dialog setting.
     */
    private void getCustomers() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/cus-declaration/listAll");
        okhttp.putParams("groupId", groupId);
        okhttp.putCallback(new MyGenericsCallback<NetBean.CustomerListEntity>((Activity) mContext) {
            @Override
            public void onSuccess(NetBean.CustomerListEntity data) {
                super.onSuccess(data);
                // A local list that shadows the row list field, used only to feed the picker.
                List<CommonBean> list = new ArrayList<>();

                CommonBean bean = new CommonBean();
                bean.setId("");
                bean.setName("全部");
                bean.setA("");
                bean.setChick(false);
                list.add(bean);

                for (int i = 0; i < data.size(); i++) {
                    String id = data.get(i).getId();
                    String name = data.get(i).getName();
                    String phoneNum = data.get(i).getCustomerPhone();
                    CommonBean bean1 = new CommonBean();
                    bean1.setId(id);
                    bean1.setName(name);
                    bean1.setA(phoneNum);
                    bean1.setChick(false);
                    list.add(bean1);
                }
                new DialogListSearch(mContext, "选择客户", list, new OnStringClickListener4() {
                    @Override
                    public void onStringClick(String s, String s1, String s2, String s3) {
                        // s is the chosen id and s1 its name. The remaining callback values are
                        // not used.
                        customerId = s;
                        tvBdddKh.setText("全部".equals(s1) ? "" : s1);
                        page = 1;
                        getData();
                    }
                });
            }
        });
        okhttp.Execute();
    }

    /**
     * Builds a GET URL by plain concatenation with the same time mapping as getData and downloads
     * it as "<label>.xls" into the app's Download folder. isBeizhu adds type "hasBeizhu". A failed
     * download is only logged.
     */
    private void khexport(boolean isBeizhu) {
        String name = "按客户导出-" + tvBdddKh.getText().toString();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder
                .append(MyUrl.baseUrl + "/api/finReportOrder/paymentlisttoexcelCustomer")
                .append("?companyid=")
                .append(SharedPreferenceUtil.getStringData("companyId"))
                .append("&customerId=")
                .append(customerId)
                .append("&reportOrderStatus=")
                .append(reportOrderStatus)
                .append("&isPrint=")
                .append(isPrint)
                .append("&startDate=")
                .append("1".equals(bdTimeType) || TextUtils.isEmpty(startTime) ? "" : startTime + ":00")
                .append("&endDate=")
                .append("1".equals(bdTimeType) || TextUtils.isEmpty(endTime) ? "" : endTime + ":59")
                .append("&startDeliveryTime=")
                .append("1".equals(bdTimeType) ? startTime : "")
                .append("&endDeliveryTime=")
                .append("1".equals(bdTimeType) ? endTime : "")
                .append("&type=")
                .append(isBeizhu ? "hasBeizhu" : "");

        String downUrl = stringBuilder.toString();
        UtilBox.Log("按客户导出-" + downUrl);
        DownloadUtil.get().download(downUrl, UtilBox.getAbsolutePath(mContext) + "/Download", name + ".xls", new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                // The downloaded file is offered through a chooser built from an ACTION_SEND
                // intent bound to one fixed package. The file goes as a content URI from
                // UtilBox.getUriForFile with read and write grants so the receiver can open it.
                Intent share_intent = new Intent();
                share_intent.setAction(Intent.ACTION_SEND);//设置分享行为
                share_intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                share_intent.setPackage("com.tencent.mm");   // 分享微信好友
                share_intent.setType("application/*");  //设置分享内容的类型
                share_intent.putExtra(Intent.EXTRA_STREAM, UtilBox.getUriForFile(mContext, file));
                share_intent=Intent.createChooser(share_intent, "分享");
                startActivity(share_intent);
                UtilBox.Log("下载纵向PDF成功,文件已存入手机内部存储设备根目录下Download文件夹中" + file.getPath());
            }

            @Override
            public void onDownloading(int progress) {
                UtilBox.Log("下载进度" + progress);
            }

            @Override
            public void onDownloadFailed(int code, Exception e) {
                UtilBox.Log("下载失败");
            }
        });

    }

    /**
     * Works like khexport but uses the template endpoint, sends no type parameter, and adds "模版-"
     * to the file name.
     */
    private void khexportmb() {
        String name = "按客户导出-" + "模版-" + tvBdddKh.getText().toString();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder
                .append(MyUrl.baseUrl + "/api/finReportOrder/paymentlisttoexcelCustomerMuBan")
                .append("?companyid=")
                .append(SharedPreferenceUtil.getStringData("companyId"))
                .append("&customerId=")
                .append(customerId)
                .append("&reportOrderStatus=")
                .append(reportOrderStatus)
                .append("&isPrint=")
                .append(isPrint)
                .append("&startDate=")
                .append("1".equals(bdTimeType) || TextUtils.isEmpty(startTime) ? "" : startTime + ":00")
                .append("&endDate=")
                .append("1".equals(bdTimeType) || TextUtils.isEmpty(endTime) ? "" : endTime + ":59")
                .append("&startDeliveryTime=")
                .append("1".equals(bdTimeType) ? startTime : "")
                .append("&endDeliveryTime=")
                .append("1".equals(bdTimeType) ? endTime : "");

        String downUrl = stringBuilder.toString();
        UtilBox.Log("按客户导出-模版-" + downUrl);
        DownloadUtil.get().download(downUrl, UtilBox.getAbsolutePath(mContext) + "/Download", name + ".xls", new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                Intent share_intent = new Intent();
                share_intent.setAction(Intent.ACTION_SEND);//设置分享行为
                share_intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                share_intent.setPackage("com.tencent.mm");   // 分享微信好友
                share_intent.setType("application/*");  //设置分享内容的类型
                share_intent.putExtra(Intent.EXTRA_STREAM, UtilBox.getUriForFile(mContext, file));
                share_intent=Intent.createChooser(share_intent, "分享");
                startActivity(share_intent);
                UtilBox.Log("下载纵向PDF成功,文件已存入手机内部存储设备根目录下Download文件夹中" + file.getPath());
            }

            @Override
            public void onDownloading(int progress) {
                UtilBox.Log("下载进度" + progress);
            }

            @Override
            public void onDownloadFailed(int code, Exception e) {
                UtilBox.Log("下载失败");
            }
        });

    }

    /**
     * Reuses the dialog_print_type layout and relabels its two buttons: tv_wifi prints a sales
     * slip and tv_lanya a shipping slip. Both dismiss the dialog once printing has started.
     */
    private void showXPTypeDialog(int position) {
        final CustomDialog dialog = new CustomDialog(getActivity(), R.layout.dialog_print_type, Gravity.CENTER);

        ((TextView) dialog.findViewById(R.id.tv_wifi)).setText("打印销售单");
        ((TextView) dialog.findViewById(R.id.tv_lanya)).setText("打印出货单");

        dialog.findViewById(R.id.tv_wifi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the "isLyxpHint0" preference is on, a sales slip goes through the
                // zero-subtotal check with "3", which then connects and prints. Shipping slips
                // skip the check.
                if (SharedPreferenceUtil.getBooleanData("isLyxpHint0")){
                    checkSubtotalZero(position,"3");
                }else{
                    connectAndPrintXP(position, "XSD");
                }
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_lanya).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                connectAndPrintXP(position, "CHD");
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Reuses the device kept in MyApplication.mDevice when there is one. Otherwise the user picks
     * a device, it is stored there for later prints, and the connection is made. The connected
     * socket then goes to getDetals for the row at position.
     */
    private void connectAndPrintXP(int position, String xptype) {
        if (MyApplication.mDevice != null) {
            BluetoothBalance.getInstance().connectDevice(mContext, MyApplication.mDevice, new OnBluetoothSocketListener() {
                @Override
                public void callBack(BluetoothSocket socket) {
                    getDetals(list.get(position).getId(), socket, position, xptype);
                }
            });
        } else {
            ToastUtils.getInstance(mContext).showMessage("请先选择蓝牙小票机");
            // From API 31 the scan and connect permissions must be granted at runtime before the
            // device picker opens. Older versions open it directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                requestPermission("为了实现连接蓝牙设备功能，需要访问您的获取附近蓝牙设备权限，您如果拒绝开启，将无法使用上述功能", new PermissionRequestFragment.CallBack() {
                    @Override
                    public void hasPermission() {
                        new DialogBluetooth(getActivity(), mContext, new OnBluetoothDeviceListener() {
                            @Override
                            public void callback(BluetoothDevice device) {
                                MyApplication.mDevice = device;
                                BluetoothBalance.getInstance().connectDevice(mContext, device, new OnBluetoothSocketListener() {
                                    @Override
                                    public void callBack(BluetoothSocket socket) {
                                        getDetals(list.get(position).getId(), socket, position, xptype);
                                    }
                                });
                            }
                        });
                    }

                    @Override
                    public void lossPermission() {
                        ToastUtils.getInstance(mContext).showMessage("权限被拒绝，请设置中手动打开权限");
                    }
                }, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
            } else {
                new DialogBluetooth(getActivity(), mContext, new OnBluetoothDeviceListener() {
                    @Override
                    public void callback(BluetoothDevice device) {
                        MyApplication.mDevice = device;
                        BluetoothBalance.getInstance().connectDevice(mContext, device, new OnBluetoothSocketListener() {
                            @Override
                            public void callBack(BluetoothSocket socket) {
                                getDetals(list.get(position).getId(), socket, position, xptype);
                            }
                        });
                    }
                });
            }
        }
    }

    /**
     * Fetches the full order by id, with the id in the URL path, and hands it to
     * TicketPrintUtil.print with the slip type ("XSD" or "CHD"), the open socket and the row
     * index. No loading dialog is shown.
     */
    private void getDetals(String id, BluetoothSocket socket, int position, String xptype) {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/finReportOrder/get/" + id);
        okhttp.putCallback(new MyGenericsCallback<BDDDXQBean>(getActivity(), false) {
            @Override
            public void onSuccess(BDDDXQBean data) {
                TicketPrintUtil.print(xptype, socket, data, mContext, position);

            }
        });
        okhttp.Execute();
    }

    /**
     * The comma-joined ids shared by the label and WiFi batch prints.
     */
    private String ids = "";

    /**
     * Export in two steps. A POST with the group and time filters returns JSON whose code 0
     * carries a relative file path, and that file is then downloaded and shared like the customer
     * exports. A non-zero code shows the server message, and a parse failure shows "导出失败".
     */
    private void groupExport() {
        // The progress dialog shown here is dismissed on every path below: request error, non-zero
        // code, parse failure, or just before the download starts.
        UtilBox.showDialog(mContext, "");
        String url = MyUrl.baseUrl + "/companypc/finReportOrder/exportApp5";
        Map<String, String> params = new HashMap<>();
        params.put("companyId", SharedPreferenceUtil.getStringData("companyId"));
        params.put("groupId", groupId);
        params.put("groupName", groupIdtxt);
        params.put("startDate", "1".equals(bdTimeType) || TextUtils.isEmpty(startTime) ? "" : startTime + ":00");
        params.put("endDate", "1".equals(bdTimeType) || TextUtils.isEmpty(endTime) ? "" : endTime + ":59");
        params.put("startDeliveryTime", "1".equals(bdTimeType) ? startTime : "");
        params.put("endDeliveryTime", "1".equals(bdTimeType) ? endTime : "");
        UtilBox.Log("入参==" + params);
        // The request is tagged with mContext so it can be cancelled by tag. A cancelled call
        // skips the error toast in onError.
        OkHttpUtils.post().url(url).params(params).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!call.isCanceled()) {
                    UtilBox.TER(mContext);
                }
                UtilBox.dismissDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("按客户分组导出" + response);
                try {
                    YuLanImageNewBean yuLanImageNewBean = new Gson().fromJson(response, YuLanImageNewBean.class);
                    if (yuLanImageNewBean.getCode() == 0) {
                        // The server returns a path relative to baseUrl, so baseUrl is put in
                        // front before downloading.
                        String imgurl = MyUrl.baseUrl + yuLanImageNewBean.getData().getImageUrl();
                        UtilBox.dismissDialog();
                        String fileName = "按客户分组导出-" + groupIdtxt;
                        DownloadUtil.get().download(imgurl, UtilBox.getAbsolutePath(mContext) + "/Download", fileName + ".xls", new DownloadUtil.OnDownloadListener() {
                            @Override
                            public void onDownloadSuccess(File file) {
                                Intent share_intent = new Intent();
                                share_intent.setAction(Intent.ACTION_SEND);//设置分享行为
                                share_intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                share_intent.setPackage("com.tencent.mm");   // 分享微信好友
                                share_intent.setType("application/*");  //设置分享内容的类型
                                share_intent.putExtra(Intent.EXTRA_STREAM, UtilBox.getUriForFile(mContext, file));
                                share_intent=Intent.createChooser(share_intent, "分享");
                                startActivity(share_intent);
                                UtilBox.Log("下载纵向PDF成功,文件已存入手机内部存储设备根目录下Download文件夹中" + file.getPath());
                            }

                            @Override
                            public void onDownloading(int progress) {
                                UtilBox.Log("下载进度" + progress);
                            }

                            @Override
                            public void onDownloadFailed(int code, Exception e) {
                                UtilBox.Log("下载失败");
                            }
                        });
                    } else {
                        showMessage(yuLanImageNewBean.getMsg());
                        UtilBox.dismissDialog();
                    }
                } catch (Exception e) {
                    UtilBox.dismissDialog();
                    showMessage("导出失败");
                }
            }
        });
    }
}
