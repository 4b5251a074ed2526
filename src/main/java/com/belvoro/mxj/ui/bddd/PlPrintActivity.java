/*
 * Batch-prints report orders. It pages orders from the server, filtered by keyword, print status
 * and either order time or delivery date, and lets the user tick orders across pages and reloads.
 * Ticked orders go into a queue for one of two printer managers taken from the application object.
 * The queue (full list, pending list, count and index) lives in those managers, so it is still
 * there when this screen is opened again. print and printBiaoTuo merge the current ticks into that
 * queue, keep only unprinted or failed orders, save the print type and request a print image for
 * the first pending order; getPrintImg picks the endpoint from the saved type and hands the image
 * to the chosen printer on a worker thread. Printer progress arrives over EventBus and redraws the
 * progress dialog's list while it is open.
 */
package com.belvoro.mxj.ui.bddd;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.PlPrintAdapter;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.base.MyApplication;
import com.belvoro.mxj.bean.BDDDBean;
import com.belvoro.mxj.bean.BTPrintEvent;
import com.belvoro.mxj.bean.BisectionBean;
import com.belvoro.mxj.bean.PrintTemplateBean;
import com.belvoro.mxj.bean.SelectBean;
import com.belvoro.mxj.bean.ToastEvent;
import com.belvoro.mxj.bean.YuLanImageBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.JsonResult;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.printbiaotuo.BiaoTuoPrintManager;
import com.belvoro.mxj.printyingmei.Event;
import com.belvoro.mxj.printyingmei.PrintContent;
import com.belvoro.mxj.printyingmei.PrinterManager;
import com.belvoro.mxj.printyingmei.ToastUtil;
import com.belvoro.mxj.utils.ImageDownloaderTask;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnDialogClickListener;
import com.belvoro.mxj.utils.click.OnItemClickListener;
import com.belvoro.mxj.utils.click.OnPositionClickListener;
import com.belvoro.mxj.utils.print.TripletConnectUtil;
import com.belvoro.mxj.utils.print.TripletPrintUtil;
import com.belvoro.mxj.views.CommonTipsDialog;
import com.belvoro.mxj.views.CustomDialog;
import com.belvoro.mxj.views.DialogCommonTip2;
import com.belvoro.mxj.views.DialogListTop;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import torneno.com.sdk.bean.PrintParameters;

/**
 * 批量打印
 */
public class PlPrintActivity extends BaseActivity {
    /**
     * The views below are bound by ButterKnife.bind in onCreate, so they are null until that call
     * has run.
     */
    @BindView(R.id.et_plprint_search)
    EditText etPlprintSearch;
    @BindView(R.id.tv_bddd_isPrint)
    TextView tvBdddIsPrint;
    @BindView(R.id.srl_plprint)
    SmartRefreshLayout srlPlprint;
    @BindView(R.id.rv_plprint)
    RecyclerView rvPlprint;
    @BindView(R.id.tv_plprint_end)
    TextView tvPlprintEnd;
    @BindView(R.id.tv_plprint_start)
    TextView tvPlprintStart;
    @BindView(R.id.rb_plprint_xdsj)
    RadioButton rbPlprintXdsj;
    @BindView(R.id.rb_plprint_sdrq)
    RadioButton rbPlprintSdrq;
    @BindView(R.id.rg_plprint_time_type)
    RadioGroup rgPlprintTimeType;
    @BindView(R.id.iv_plprint_selectall)
    ImageView ivPlprintSelectall;
    @BindView(R.id.tv_plprint_selectcount)
    TextView tvPlprintSelectcount;
    @BindView(R.id.btn_plprint_set)
    TextView btnPlprintSet;

    /**
     * Print-status filter sent as isPrint. The status dialog can also set it to an empty string,
     * its 全部 row, which the label shows as the generic 打印状态.
     */
    private String isPrint = "0";//   0：未打印  1：已打印
    /**
     * Never reassigned in this class, so every list request sends it empty.
     */
    private String reportOrderStatus = "";
    /**
     * Tracks whether every loaded row is ticked. conclu recomputes it after each change, and the
     * select-all toggle uses it to decide whether to tick or untick everything.
     */
    private boolean isSelectAll = false;
    /**
     * Passed to getData's callback to decide whether a loading dialog is shown. Pull-to-refresh
     * and load-more set it false, while the keyboard search, the search button and the status
     * filter set it true.
     */
    private boolean isShowLoading = true;
    /**
     * Order-time range, used when timeType is 1. The search and today actions fill one of the two
     * range pairs and empty the other, so only one range carries values after them.
     */
    private String startDate = "";
    private String endDate = "";
    /**
     * Delivery-date range, used when timeType is 2; it defaults to today in onCreate.
     */
    private String startDeliveryTime = "";
    private String endDeliveryTime = "";
    private String timeType = "2";//    1下单时间   2送达日期
    /**
     * Next page to request. It is reset to 1 for a fresh query and only advanced when a page comes
     * back non-empty; for example, after a successful page 1 it becomes 2, so load-more asks for
     * page 2.
     */
    private int page = 1;
    /**
     * Rows currently loaded into the main list, accumulated across loaded pages and cleared when
     * page 1 returns.
     */
    private List<BDDDBean.ListBean1.ListBean> list = new ArrayList<>();
    /**
     * Ticked orders, matched by id rather than by object. This lets ticks survive reloads that
     * bring new row objects, and it can hold orders that are not currently loaded.
     */
    private List<BDDDBean.ListBean1.ListBean> selectPlist = new ArrayList<>();
    private PlPrintAdapter adapter;
    /**
     * Adapter of the progress dialog. It is only created in showProgressDialog, together with
     * dialogProgress, which is why every event handler checks that dialog before touching it.
     */
    private BaseQuickAdapter jcAdapter;
    /**
     * Copied from a manager at the start of print or printBiaoTuo; otherwise this class only ever
     * sets it to 0.
     */
    private int printIndex = 0;
    /**
     * Full print queue shown in the progress dialog, including finished orders. print and
     * printBiaoTuo replace it with the manager's select list before merging in the current ticks.
     */
    private List<BDDDBean.ListBean1.ListBean> allPrintList = new ArrayList<>();
    /**
     * Count entered in the print dialog. 10 is the initial value and the value restored whenever
     * the queue is cleared.
     */
    private int maxValue = 10;
    /**
     * Pending part of the queue: orders whose printProgress is 未打印 or 打印失败.
     */
    private List<BDDDBean.ListBean1.ListBean> printlist = new ArrayList<>();
    private CustomDialog dialogProgress;
    private PrinterManager printerManager = null;
    private BiaoTuoPrintManager biaoTuoPrintManager = null;
    private MyApplication myapplication;
    /**
     * Company switches taken from the last list response. A value of 1 makes the matching option
     * visible in the print dialog.
     */
    private String slPrintSwitch = "";
    private String zdyPrintSwitch = "";
    /**
     * Filled once from getTemplates when the isShowZDYMBDY preference is on; it is also the data
     * source of the template picker.
     */
    private List<PrintTemplateBean.ListBean> Templatelist = new ArrayList<>(); // 模板列表
    /**
     * Template used for the template print type. getTemplates sets it to the server default, the
     * picker sets it to the last choice, and it is saved as plTemplateId and passed to
     * getPrintImg.
     */
    private String templateId = "";
    /**
     * Options of the 等分 picker. The text of the chosen entry is what gets saved as printBisection.
     */
    List<BisectionBean> listBisection = new ArrayList<>();

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toastBus(ToastEvent bean) {
        // An event without a message only shows or hides the shared loading dialog according to
        // isShow; an event with a message becomes a toast instead.
        if (TextUtils.isEmpty(bean.getMsg())) {
            if (bean.isShow()) {
                if (mContext != null)
                    UtilBox.showDialog(mContext, "");
            } else {
                UtilBox.dismissDialog();

            }
        } else {
            if (mContext != null)
                ToastUtils.getInstance(mContext).showMessage(bean.getMsg());
        }
    }

    //    接受消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Event event) {
        // Handled on the main thread, so views and toasts can be used directly. Several cases also
        // redraw the progress list so its status column reflects the latest printProgress values.
        switch (event.msg) {
            //            请求数据成功
            case 295:
                ToastUtil.show(PlPrintActivity.this, getResources().getString(R.string.send_success));
                // The dialog check comes first because jcAdapter only exists once the progress
                // dialog has been opened.
                if (dialogProgress != null && dialogProgress.isShowing())
                    jcAdapter.notifyDataSetChanged();

                break;
            //请求数据失败
            case 296:
                ToastUtil.show(mContext, getString(R.string.send_failed));
                if (dialogProgress != null && dialogProgress.isShowing())
                    jcAdapter.notifyDataSetChanged();

                break;
            //数据为空
            case 324:
                ToastUtil.show(mContext, getString(R.string.data_empty));
                if (dialogProgress != null && dialogProgress.isShowing())
                    jcAdapter.notifyDataSetChanged();

                break;
            //            任务完成
            case 325:
                if (dialogProgress != null && dialogProgress.isShowing())
                    jcAdapter.notifyDataSetChanged();

                break;
            //取消任务成功
            case 336:
                ToastUtil.show(mContext, getString(R.string.task_cancel_success));
                break;
            //取消任务失败
            case 337:
                ToastUtil.show(mContext, getString(R.string.task_cancel_failed));
                break;
            //打印机正在打印
            case 326:
                ToastUtil.showLong(mContext, getString(R.string.printing));
                break;
            //正在连接
            case 290:
                ToastUtil.show(mContext, getString(R.string.connecting));
                break;
            //            连接不成功
            case 292:
                ToastUtil.show(mContext, R.string.connect_faile);
                if (dialogProgress != null && dialogProgress.isShowing())
                    jcAdapter.notifyDataSetChanged();

                break;
            // Shows the no_choose string and redraws the progress list in the same way as the
            // failure cases.
            case 294:

                ToastUtil.show(mContext, R.string.no_choose);
                if (dialogProgress != null && dialogProgress.isShowing())
                    jcAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void btprintbus(BTPrintEvent bean) {

        ToastUtil.show(PlPrintActivity.this, bean.getMsg());
        if (dialogProgress != null && dialogProgress.isShowing())
            jcAdapter.notifyDataSetChanged();

    }

    @Override
    public int setBaseView() {
        return R.layout.activity_pl_print;
    }

    @Override
    public String setTitleText() {
        return "批量打印";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding has to come before the code below, which writes into bound views. Registering
        // with EventBus here pairs with the unregister call in onDestroy.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        myapplication = (MyApplication) getApplication();
        // The right-hand title text opens the printer connection helper through moreTextListener.
        setTvRight("选择三联打印机");

        // Templates are only fetched when the same flag that shows the template option in the
        // print dialog is on.
        if (SharedPreferenceUtil.getBooleanData("isShowZDYMBDY"))
            getTemplates();

        // Defaults are unprinted orders with today as the delivery range, matching isPrint "0" and
        // timeType "2".
        tvBdddIsPrint.setText("未打印");
        startDeliveryTime = UtilBox.getToday();
        endDeliveryTime = UtilBox.getToday();
        tvPlprintStart.setText(UtilBox.getToday());
        tvPlprintEnd.setText(UtilBox.getToday());

        // When the caller passes from=Order, its filters replace the defaults. A missing extra
        // reads as null, and a null or empty print extra shows the generic 打印状态 label.
        if ("Order".equals(getIntent().getStringExtra("from"))) {
            String searchKey = getIntent().getStringExtra("searchKey");
            etPlprintSearch.setText(searchKey);

            isPrint = getIntent().getStringExtra("print");
            startDate = getIntent().getStringExtra("startDate");
            endDate = getIntent().getStringExtra("endDate");
            startDeliveryTime = getIntent().getStringExtra("startDeliveryTime");
            endDeliveryTime = getIntent().getStringExtra("endDeliveryTime");

            if (TextUtils.isEmpty(isPrint)) {
                tvBdddIsPrint.setText("打印状态");
            } else {
                if ("0".equals(isPrint)) {
                    tvBdddIsPrint.setText("未打印");
                } else if ("1".equals(isPrint)) {
                    tvBdddIsPrint.setText("已打印");
                }
            }
            // Order-time values get seconds appended, for example an end passed as "… 18:30"
            // becomes "… 18:30:59", so the range runs to the end of that minute.
            if (!TextUtils.isEmpty(startDate)) {
                startDate = startDate + ":00";
                endDate = endDate + ":59";
                timeType = "1";
                rgPlprintTimeType.check(R.id.rb_plprint_xdsj);
                tvPlprintStart.setText(startDate);
                tvPlprintEnd.setText(endDate);
            }
            // This block runs after the order-time block, so when both ranges are passed the
            // delivery range decides timeType and the labels, while startDate and endDate are
            // still sent with each request.
            if (!TextUtils.isEmpty(startDeliveryTime)) {
                timeType = "2";
                rgPlprintTimeType.check(R.id.rb_plprint_sdrq);
                tvPlprintStart.setText(startDeliveryTime);
                tvPlprintEnd.setText(endDeliveryTime);
            }
        }

        // The printer managers are configured before any print path can run, and the adapter
        // exists before getData's callback needs it.
        initBisection();
        initYingMei();
        initBiaotuo();
        allPrintList = printerManager.getSelectlist();
        printlist = printerManager.getPrintlist();
        if (allPrintList.size() == 0) {
            allPrintList = biaoTuoPrintManager.getSelectlist();
            printlist = biaoTuoPrintManager.getPrintlist();
        }
        setAdapter();
        getData();

    }

    //进行初始化的工作
    private void initYingMei() {
        // The manager comes from the application, so its queue and flags are shared with other
        // screens and outlive this activity.
        printerManager = myapplication.getPrinterManager();
        printerManager.setOpenTwoWayFlag(false);
        printerManager.setPiLiang(true);
    }

    private void initBiaotuo() {
        // Like printerManager, this instance is shared through the application, and its queue
        // state persists between visits.
        biaoTuoPrintManager = myapplication.getBPrinterManager();
        biaoTuoPrintManager.setPiLiang(true);
    }

    /**
     * 初始化等分数
     */
    private void initBisection() {
        // Entry i holds option i+1. btn_plprint_set relies on this to turn a saved value into a
        // picker index.
        listBisection.add(new BisectionBean("1"));
        listBisection.add(new BisectionBean("2"));
        listBisection.add(new BisectionBean("3"));

        String printBisection = SharedPreferenceUtil.getStringData("printBisection");
        // An unset preference is treated as 3, which matches the default picker index of 2 used in
        // onClick.
        if (TextUtils.isEmpty(printBisection) || "3".equals(printBisection)) {
            btnPlprintSet.setText("三等份");
        } else if ("2".equals(printBisection)) {
            btnPlprintSet.setText("二等份");
        } else if ("1".equals(printBisection)) {
            btnPlprintSet.setText("一等份");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the subscription made in onCreate, so events stop reaching a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void moreTextListener() {
        super.moreTextListener();
        // Constructing the helper is the whole action; the instance is not kept.
        new TripletConnectUtil(mContext);
    }


    private void setAdapter() {
        adapter = new PlPrintAdapter(mContext, list);
        rvPlprint.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Toggles a row. Unticking removes the first selection with the same id, and
                // ticking appends the row object; after that the flag flips, the list redraws and
                // the count and select-all icon are recomputed.
                if (list.get(position).isSelect()) {
                    for (int i = 0; i < selectPlist.size(); i++) {
                        if (selectPlist.get(i).getId().equals(list.get(position).getId())) {
                            selectPlist.remove(i);
                            break;
                        }
                    }
                } else {
                    selectPlist.add(list.get(position));
                }
                list.get(position).setSelect(!list.get(position).isSelect());
                adapter.notifyDataSetChanged();
                conclu();
            }
        });

        // Load-more keeps page as the last success left it, so it fetches the next page. Refresh
        // restarts from 1, which makes the callback clear list before adding the results.
        srlPlprint.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                isShowLoading = false;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isShowLoading = false;
                page = 1;
                getData();
            }
        });
        // Only the keyboard search action runs a query. Returning false for any other action
        // leaves it to the default handling.
        etPlprintSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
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

        // Switching type rewrites the shown text into the format that search compares with. For
        // example, a date "D" becomes "D 00:00:00" and "D 23:59:59", and switching back keeps only
        // the part before the first whitespace. The stored ranges stay unchanged until search or
        // today runs.
        rgPlprintTimeType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_plprint_xdsj:
                        timeType = "1";
                        if (!TextUtils.isEmpty(tvPlprintStart.getText().toString()))
                            tvPlprintStart.setText(tvPlprintStart.getText().toString() + " " + "00:00:00");
                        if (!TextUtils.isEmpty(tvPlprintEnd.getText().toString()))
                            tvPlprintEnd.setText(tvPlprintEnd.getText().toString() + " " + "23:59:59");
                        break;
                    case R.id.rb_plprint_sdrq:
                        timeType = "2";
                        if (!TextUtils.isEmpty(tvPlprintStart.getText().toString()))
                            tvPlprintStart.setText(tvPlprintStart.getText().toString().split("\\s+")[0]);
                        if (!TextUtils.isEmpty(tvPlprintEnd.getText().toString()))
                            tvPlprintEnd.setText(tvPlprintEnd.getText().toString().split("\\s+")[0]);
                        break;
                }
            }
        });
    }

    //自定义模板
    private void getTemplates() {

        // One request asks for up to 1000 templates. The results are appended to Templatelist, and
        // onCreate is the only caller.
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/busPrintTemplate/list");
        okhttp.putParams("name", "");
        okhttp.putParams("pageNum", "1");
        okhttp.putParams("pageSize", "1000");
        okhttp.putCallback(new MyGenericsCallback<PrintTemplateBean>(this, false) {
            @Override
            public void onSuccess(PrintTemplateBean bean) {
                super.onSuccess(bean);
                Templatelist.addAll(bean.getList());//保存模板列表，并取默认模板
                for (int i = 0; i < bean.getList().size(); i++) {
                    // Prepending an empty string compares isdefault as text whatever its type. The
                    // first entry equal to 1 wins, and if none matches, templateId keeps its
                    // previous value.
                    if ("1".equals("" + bean.getList().get(i).getIsdefault())) {
                        templateId = bean.getList().get(i).getId();
                        break;
                    }
                }
            }
        });
        okhttp.Execute();
    }

    private void getData() {
        CommonOkhttp okhttp = new CommonOkhttp();
        // Filters are read from fields, not from the visible date labels, so a newly picked date
        // only takes effect once search or today copies it into a range field.
        okhttp.putUrl(MyUrl.baseUrl + "/api/finReportOrder/pageListNew");
        okhttp.putParams("companyId", SharedPreferenceUtil.getStringData("companyId"));
        okhttp.putParams("keywords", etPlprintSearch.getText().toString().trim());
        okhttp.putParams("reportOrderStatus", reportOrderStatus);
        okhttp.putParams("isPrint", isPrint);
        okhttp.putParams("pageNum", page + "");
        // Pages hold 10 rows; page selects which one is fetched.
        okhttp.putParams("pageSize", "10");
        okhttp.putParams("startDate", startDate);
        okhttp.putParams("endDate", endDate);
        okhttp.putParams("startDeliveryTime", startDeliveryTime);
        okhttp.putParams("endDeliveryTime", endDeliveryTime);
        okhttp.putCallback(new MyGenericsCallback<BDDDBean>(this, isShowLoading) {
            @Override
            public void onSuccess(BDDDBean bean) {
                // Both refresh states are finished on success, error and the other-response path,
                // so the pull spinner is released in every outcome.
                if (srlPlprint != null) {
                    srlPlprint.finishRefresh();
                    srlPlprint.finishLoadmore();
                }
                // These switches only affect the print dialog opened after this response.
                slPrintSwitch = bean.getBusCompany().getSlPrintSwitch();
                zdyPrintSwitch = bean.getBusCompany().getZdyPrintSwitch();
                // Clearing only on page 1 lets load-more append. A non-empty page advances page;
                // an empty one leaves it unchanged and shows the no-data hint, so the next
                // load-more asks for the same page again.
                if (page == 1) {
                    list.clear();
                }
                if (bean.getList().getList().size() > 0) {
                    list.addAll(bean.getList().getList());
                    page++;
                } else {
                    okhttp.showNoData(mContext, page);
                }
                // Fresh row objects may arrive unticked, so ticks are restored from selectPlist by
                // id. For example, an order ticked before a refresh shows as ticked again after
                // it.
                for (int i = 0; i < list.size(); i++) {
                    for (int j = 0; j < selectPlist.size(); j++) {
                        if (selectPlist.get(j).getId().equals(list.get(i).getId())) {
                            list.get(i).setSelect(true);
                            break;
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                conclu();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (srlPlprint != null) {
                    srlPlprint.finishRefresh();
                    srlPlprint.finishLoadmore();
                }
            }

            @Override
            public void onOther(JsonResult<BDDDBean> jsonResult) {
                super.onOther(jsonResult);
                if (srlPlprint != null) {
                    srlPlprint.finishRefresh();
                    srlPlprint.finishLoadmore();
                }
            }
        });
        okhttp.Execute();
    }

    /**
     * One handler covers the filter controls, select-all, the print and progress buttons and the
     * 等分 setting, switching on the clicked view id.
     */
    @OnClick({R.id.ll_plprint_selectall, R.id.tv_plprint_start, R.id.tv_plprint_end, R.id.tv_plprint_today, R.id.tv_plprint_search, R.id.tv_plprint_reset, R.id.btn_plprint, R.id.tv_plprint_search1, R.id.btn_plprint_progress, R.id.tv_bddd_isPrint, R.id.btn_plprint_set})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_plprint_selectall:
                // Select-all acts on loaded rows only. Ticking replaces selectPlist with exactly
                // those rows, and unticking empties it, so ticks made under other filters are
                // dropped either way.
                if (isSelectAll) {
                    selectPlist.clear();
                    isSelectAll = false;
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setSelect(false);
                    }
                    adapter.notifyDataSetChanged();
                    ivPlprintSelectall.setImageResource(R.mipmap.check_circle_s_1);
                } else {
                    isSelectAll = true;
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setSelect(true);
                    }
                    selectPlist.clear();
                    selectPlist.addAll(list);
                    adapter.notifyDataSetChanged();
                    ivPlprintSelectall.setImageResource(R.mipmap.check_circle_s);
                }
                conclu();
                break;
            case R.id.tv_bddd_isPrint:
                // Row ids are the isPrint values to send, and the empty id stands for 全部. The
                // current isPrint is passed so the dialog can mark it, and any choice reloads from
                // page 1.
                List<SelectBean> listIsPrint = new ArrayList<>();
                listIsPrint.add(new SelectBean("", "全部", false));
                listIsPrint.add(new SelectBean("1", "已打印", false));
                listIsPrint.add(new SelectBean("0", "未打印", false));

                DialogListTop dialogListTop = new DialogListTop(mContext, listIsPrint, isPrint, 88, new OnPositionClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        isPrint = listIsPrint.get(position).getId();
                        if (position == 0) {
                            tvBdddIsPrint.setText("打印状态");
                        } else
                            tvBdddIsPrint.setText(listIsPrint.get(position).getName());
                        isShowLoading = true;
                        page = 1;
                        getData();
                    }
                });
                break;
            case R.id.tv_plprint_start:
                // The picked value only goes into the view. The range fields change when search or
                // today runs.
                UtilBox.chooseTime(mContext, tvPlprintStart, timeType, false);
                break;
            case R.id.tv_plprint_end:
                UtilBox.chooseTime(mContext, tvPlprintEnd, timeType, false);
                break;
            // Reset empties both ranges and the labels, so the next request carries no time range,
            // while the keyword and print status stay as they are.
            case R.id.tv_plprint_reset:
                tvPlprintStart.setText("");
                tvPlprintEnd.setText("");
                startDeliveryTime = "";
                endDeliveryTime = "";
                startDate = "";
                endDate = "";
                page = 1;
                getData();
                break;
            case R.id.tv_plprint_search:
                // The visible range is copied into the pair for the current type, and the other
                // pair is emptied.
                if (timeType.equals("1")) {
                    startDate = tvPlprintStart.getText().toString();
                    endDate = tvPlprintEnd.getText().toString();
                    startDeliveryTime = "";
                    endDeliveryTime = "";
                } else if (timeType.equals("2")) {
                    startDeliveryTime = tvPlprintStart.getText().toString();
                    endDeliveryTime = tvPlprintEnd.getText().toString();
                    startDate = "";
                    endDate = "";
                }
                String sdf;
                // The pattern matches the text shapes produced by the type switch: date and time
                // for order time, date only for delivery. A timeCompare result of 1 stops the
                // query with a toast, and when either side is empty no comparison is made.
                if ("1".equals(timeType)) {
                    sdf = "yyyy-MM-dd HH:mm:ss";
                } else {
                    sdf = "yyyy-MM-dd";
                }
                if (!TextUtils.isEmpty(tvPlprintStart.getText().toString()) && !TextUtils.isEmpty(tvPlprintEnd.getText().toString())) {
                    if (UtilBox.timeCompare(tvPlprintStart.getText().toString(), tvPlprintEnd.getText().toString(), sdf) == 1) {
                        ToastUtils.getInstance(mContext).showMessage("开始时间不可晚于结束时间");
                        return;
                    }
                }
                page = 1;
                getData();
                break;
            case R.id.tv_plprint_today:
                // Today fills both views for the current type, with the full day as the range for
                // order time, then copies them into the matching fields and reloads from page 1.
                if (timeType.equals("1")) {
                    tvPlprintStart.setText(UtilBox.getToday() + " 00:00:00");
                    tvPlprintEnd.setText(UtilBox.getToday() + " 23:59:59");
                    startDate = tvPlprintStart.getText().toString();
                    endDate = tvPlprintEnd.getText().toString();
                    startDeliveryTime = "";
                    endDeliveryTime = "";
                } else if (timeType.equals("2")) {
                    tvPlprintStart.setText(UtilBox.getToday());
                    tvPlprintEnd.setText(UtilBox.getToday());
                    startDeliveryTime = tvPlprintStart.getText().toString();
                    endDeliveryTime = tvPlprintEnd.getText().toString();
                    startDate = "";
                    endDate = "";
                }
                page = 1;
                getData();
                break;
            // Reloads with the current fields and keyword, showing the loading dialog, without
            // copying the date labels into the ranges.
            case R.id.tv_plprint_search1:
                isShowLoading = true;
                page = 1;
                getData();
                break;
            case R.id.btn_plprint:
                // Printing is allowed with nothing ticked as long as allPrintList is not empty;
                // print then rebuilds the pending list from the existing queue alone.
                if (selectPlist.size() == 0 && allPrintList.size() == 0) {
                    ToastUtils.getInstance(mContext).showMessage("请先选择订单");
                    break;
                }
                showPrintDialog();
                break;
            case R.id.btn_plprint_progress:
                // The progress dialog lists allPrintList, so it only opens once a queue exists.
                if (allPrintList.size() == 0) {
                    ToastUtils.getInstance(mContext).showMessage("请先选择订单进行打印");
                    break;
                }
                showProgressDialog();
                break;

            case R.id.btn_plprint_set:
                String printBisection = SharedPreferenceUtil.getStringData("printBisection");
                // Turns the saved 1–3 into a picker index 0–2, so "2" gives 1, and an unset value
                // gives 2, the 三等份 entry.
                int index = 2;
                if (!TextUtils.isEmpty(printBisection)) {
                    index = Integer.parseInt(printBisection) - 1;
                }
                optionsPicker(index);
                break;
        }
    }

    /**
     * Builds the print-type dialog around a count field. Each visible option validates the count,
     * stores it in maxValue and dismisses the dialog, then lets TripletPrintUtil call print1 for
     * the printerManager path or print2 for the BiaoTuo path. The type string passed along later
     * picks the image endpoint and template parameters.
     */
    private void showPrintDialog() {
        CustomDialog dialogprintType = new CustomDialog(mContext, R.layout.dialog_plprint_max);
        EditText editText = dialogprintType.findViewById(R.id.et_plprint_num);
        // The field is prefilled with the last count, and the cursor is placed after it for
        // editing.
        editText.setText(maxValue + "");
        editText.setSelection(editText.getText().toString().length());
        // Which options appear depends on the company switches from the last list response and on
        // two local preference flags.
        if ("1".equals(slPrintSwitch))
            dialogprintType.findViewById(R.id.tv_plprint_sanlian).setVisibility(View.VISIBLE);
        else
            dialogprintType.findViewById(R.id.tv_plprint_sanlian).setVisibility(View.GONE);

        //自定义开关
        if ("1".equals(zdyPrintSwitch))
            dialogprintType.findViewById(R.id.tv_plprint_zidingyi).setVisibility(View.VISIBLE);
        else
            dialogprintType.findViewById(R.id.tv_plprint_zidingyi).setVisibility(View.GONE);

        //自定义模板
        if (SharedPreferenceUtil.getBooleanData("isShowZDYMBDY"))
            dialogprintType.findViewById(R.id.tv_plprint_template).setVisibility(View.VISIBLE);
        else
            dialogprintType.findViewById(R.id.tv_plprint_template).setVisibility(View.GONE);

        //自定义模板2
        if (SharedPreferenceUtil.getBooleanData("isShowZDY1"))
            dialogprintType.findViewById(R.id.tv_plprint_zidingyi1).setVisibility(View.VISIBLE);
        else
            dialogprintType.findViewById(R.id.tv_plprint_zidingyi1).setVisibility(View.GONE);
        //关闭
        dialogprintType.findViewById(R.id.iv_plprint_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UtilBox.hintKeyboard(mContext, editText);
                dialogprintType.dismiss();
            }
        });
        //三联
        dialogprintType.findViewById(R.id.tv_plprint_sanlian).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty count is rejected. The count is parsed before the dialog closes, so
                // maxValue changes even if no printer is then chosen.
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    ToastUtils.getInstance(mContext).showMessage("请输入");
                    return;
                }
                maxValue = Integer.parseInt(editText.getText().toString());

                dialogprintType.dismiss();
                new TripletPrintUtil(mContext, new TripletPrintUtil.PrintDialogCallback() {
                    @Override
                    public void print1() {
                        // The first path refuses to start while printerManager is still sending;
                        // print2 calls printBiaoTuo without a busy check here.
                        if (printerManager.isSendingData()) {
                            ToastUtil.showLong(mContext, getString(R.string.printing));
                            return;
                        }
                        print(editText, dialogprintType, "sanlian");
                    }

                    @Override
                    public void print2() {
                        printBiaoTuo(editText, dialogprintType, "sanlian");
                    }
                }).startPrint();

            }
        });
        //自定义
        dialogprintType.findViewById(R.id.tv_plprint_zidingyi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as 三联, but the type zidingyi later selects the custom-print endpoint
                // with neither template parameter.
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    ToastUtils.getInstance(mContext).showMessage("请输入");
                    return;
                }
                maxValue = Integer.parseInt(editText.getText().toString());

                dialogprintType.dismiss();
                new TripletPrintUtil(mContext, new TripletPrintUtil.PrintDialogCallback() {
                    @Override
                    public void print1() {
                        if (printerManager.isSendingData()) {
                            ToastUtil.showLong(mContext, getString(R.string.printing));
                            return;
                        }
                        print(editText, dialogprintType, "zidingyi");
                    }

                    @Override
                    public void print2() {
                        printBiaoTuo(editText, dialogprintType, "zidingyi");
                    }
                }).startPrint();


            }
        });
        //自定义1
        dialogprintType.findViewById(R.id.tv_plprint_zidingyi1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow, with type zidingyi1, which adds template=1 to the image request.
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    ToastUtils.getInstance(mContext).showMessage("请输入");
                    return;
                }
                maxValue = Integer.parseInt(editText.getText().toString());

                dialogprintType.dismiss();
                new TripletPrintUtil(mContext, new TripletPrintUtil.PrintDialogCallback() {
                    @Override
                    public void print1() {
                        if (printerManager.isSendingData()) {
                            ToastUtil.showLong(mContext, getString(R.string.printing));
                            return;
                        }
                        print(editText, dialogprintType, "zidingyi1");
                    }

                    @Override
                    public void print2() {
                        printBiaoTuo(editText, dialogprintType, "zidingyi1");
                    }
                }).startPrint();

            }
        });
        //自定义模板
        dialogprintType.findViewById(R.id.tv_plprint_template).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    ToastUtils.getInstance(mContext).showMessage("请输入");
                    return;
                }

                // Preselects the current templateId in the picker and falls back to the first
                // entry when it is empty or not found.
                int index = 0;
                for (int i = 0; i < Templatelist.size(); i++) {
                    if (TextUtils.equals(templateId, Templatelist.get(i).getId())) {
                        index = i;
                        break;
                    }
                }
                OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // The count and template are only read once a template is confirmed.
                        // templateId keeps the choice, so the next opening preselects it.
                        maxValue = Integer.parseInt(editText.getText().toString());
                        dialogprintType.dismiss();
                        //            注意：自定义模版编号专用
                        templateId = Templatelist.get(options1).getId();
                        new TripletPrintUtil(mContext, new TripletPrintUtil.PrintDialogCallback() {
                            @Override
                            public void print1() {
                                if (printerManager.isSendingData()) {
                                    ToastUtil.showLong(mContext, getString(R.string.printing));
                                    return;
                                }
                                print(editText, dialogprintType, "template");
                            }

                            @Override
                            public void print2() {
                                printBiaoTuo(editText, dialogprintType, "template");
                            }
                        }).startPrint();
                    }
                }).setTitleText("自定义模板").setSubCalSize(15).setSubmitColor(ContextCompat.getColor(mContext, R.color.themeColor)).setCancelColor(ContextCompat.getColor(mContext, R.color.themeColor)).setSelectOptions(index).isDialog(true).build();
                pvOptions.setPicker(Templatelist);
                pvOptions.show();
            }
        });

        dialogprintType.show();
        // However the dialog closes, the keyboard opened for the count field is hidden.
        dialogprintType.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                UtilBox.hintKeyboard(mContext, editText);

            }
        });
    }

    /**
     * Queues orders for printerManager and starts the first print. Manager state is read first,
     * the current ticks are merged in by id, and the pending list is rebuilt. Then either a tip
     * shows that everything is done, or the new state is written back and the first image is
     * requested.
     */
    private void print(EditText editText, CustomDialog dialogprintType, String type) {
        // Starting from the manager's state continues a queue built on an earlier visit. maxValue
        // and printIndex read here are overwritten below when printing goes ahead.
        printlist = printerManager.getPrintlist();
        allPrintList = printerManager.getSelectlist();
        maxValue = printerManager.getMaxValue();
        printIndex = printerManager.getPrintIndex();

        // Ticks are added only if their id is not already queued. For example, a queue A, B with
        // ticks B, C becomes A, B, C.
        if (allPrintList.size() > 0) {
            for (int i = 0; i < selectPlist.size(); i++) {
                boolean isHaved = false;
                for (int j = 0; j < allPrintList.size(); j++) {
                    if (selectPlist.get(i).getId().equals(allPrintList.get(j).getId())) {
                        isHaved = true;
                        break;
                    }
                }
                if (!isHaved) {
                    allPrintList.add(selectPlist.get(i));
                }
            }
        } else {
            allPrintList.addAll(selectPlist);
        }

        // The pending list is rebuilt from scratch. With A printed successfully and B, C
        // unprinted, printlist becomes B, C.
        printlist.clear();
        for (int i = 0; i < allPrintList.size(); i++) {
            if (allPrintList.get(i).getPrintProgress().equals("未打印") || allPrintList.get(i).getPrintProgress().equals("打印失败")) {
                printlist.add(allPrintList.get(i));
            }
        }
        // A non-empty queue with nothing pending means everything was printed. The tip's button
        // empties the local lists and the manager's, resets the count to 10 and the index to 0,
        // and reloads from page 1.
        if (allPrintList.size() != 0 && printlist.size() == 0) {
            UtilBox.hintKeyboard(mContext, editText);
            dialogprintType.dismiss();
            new CommonTipsDialog(mContext, "选择的订单已全部打印完成，清空重新选择", "确定", new OnDialogClickListener() {
                @Override
                public void onDialogClick(View view) {
                    printlist.clear();
                    allPrintList.clear();
                    selectPlist.clear();
                    printerManager.setPrintlist(printlist);
                    printerManager.setSelectlist(allPrintList);
                    printerManager.setMaxValue(10);
                    printerManager.setPrintIndex(0);
                    page = 1;
                    getData();
                }
            });
            return;
        }
        // The count is parsed from the field again here, and printIndex restarts at 0 for the new
        // pending list.
        maxValue = Integer.parseInt(editText.getText().toString());
        printIndex = 0;
        UtilBox.hintKeyboard(mContext, editText);
        dialogprintType.dismiss();

        // The manager is updated before the request is made. The type and template go into
        // preferences because getPrintImg reads the print type from there, not from its arguments.
        printerManager.setMaxValue(maxValue);
        printerManager.setPrintIndex(printIndex);
        printerManager.setPrintlist(printlist);
        printerManager.setSelectlist(allPrintList);
        SharedPreferenceUtil.SaveData("plprintType", type);
        SharedPreferenceUtil.SaveData("plTemplateId", templateId);

        UtilBox.showDialog(mContext, "");

        // Only the first pending order's image is requested here. The loading dialog opened just
        // above is dismissed in getPrintImg's callbacks.
        getPrintImg(printlist.get(0).getId(), templateId, "YINGMEI");
    }

    /**
     * Same steps as print, applied to biaoTuoPrintManager. Each manager keeps its own queue, so
     * switching printers continues from that manager's lists rather than the other one's.
     */
    private void printBiaoTuo(EditText editText, CustomDialog dialogprintType, String type) {
        printlist = biaoTuoPrintManager.getPrintlist();
        allPrintList = biaoTuoPrintManager.getSelectlist();
        maxValue = biaoTuoPrintManager.getMaxValue();
        printIndex = biaoTuoPrintManager.getPrintIndex();

        if (allPrintList.size() > 0) {
            for (int i = 0; i < selectPlist.size(); i++) {
                boolean isHaved = false;
                for (int j = 0; j < allPrintList.size(); j++) {
                    if (selectPlist.get(i).getId().equals(allPrintList.get(j).getId())) {
                        isHaved = true;
                        break;
                    }
                }
                if (!isHaved) {
                    allPrintList.add(selectPlist.get(i));
                }
            }
        } else {
            allPrintList.addAll(selectPlist);
        }

        printlist.clear();
        for (int i = 0; i < allPrintList.size(); i++) {
            if (allPrintList.get(i).getPrintProgress().equals("未打印") || allPrintList.get(i).getPrintProgress().equals("打印失败")) {
                printlist.add(allPrintList.get(i));
            }
        }
        if (allPrintList.size() != 0 && printlist.size() == 0) {
            UtilBox.hintKeyboard(mContext, editText);
            dialogprintType.dismiss();
            new CommonTipsDialog(mContext, "选择的订单已全部打印完成，清空重新选择", "确定", new OnDialogClickListener() {
                @Override
                public void onDialogClick(View view) {
                    printlist.clear();
                    allPrintList.clear();
                    selectPlist.clear();
                    biaoTuoPrintManager.setPrintlist(printlist);
                    biaoTuoPrintManager.setSelectlist(allPrintList);
                    biaoTuoPrintManager.setMaxValue(10);
                    biaoTuoPrintManager.setPrintIndex(0);
                    page = 1;
                    getData();
                }
            });
            return;
        }
        maxValue = Integer.parseInt(editText.getText().toString());
        printIndex = 0;
        UtilBox.hintKeyboard(mContext, editText);
        dialogprintType.dismiss();

        biaoTuoPrintManager.setMaxValue(maxValue);
        biaoTuoPrintManager.setPrintIndex(printIndex);
        biaoTuoPrintManager.setPrintlist(printlist);
        biaoTuoPrintManager.setSelectlist(allPrintList);
        SharedPreferenceUtil.SaveData("plprintType", type);
        SharedPreferenceUtil.SaveData("plTemplateId", templateId);

        UtilBox.showDialog(mContext, "");

        // As in print, only the first pending order is requested, tagged for the BiaoTuo send
        // path.
        getPrintImg(printlist.get(0).getId(), templateId, "BIAOTUO");

    }

    /**
     * Ticked-row count from the last conclu run.
     */
    int num;

    /**
     * Counts ticked rows among loaded ones only. For example, 10 loaded and 10 ticked shows 已选
     * (10) and the filled icon; an empty list never counts as all selected.
     */
    private void conclu() {
        num = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelect()) {
                num++;
            }
        }
        tvPlprintSelectcount.setText("已选 (" + num + ")");
        if (num == list.size() && num != 0) {
            isSelectAll = true;
            ivPlprintSelectall.setImageResource(R.mipmap.check_circle_s);
        } else {
            isSelectAll = false;
            ivPlprintSelectall.setImageResource(R.mipmap.check_circle_s_1);
        }
    }

    private void getPrintImg(String id, String templateId, String printer) {
        UtilBox.Log("打印机类型====1==" + printer);

        HashMap<String, String> map = new HashMap<>();
        String url = "";
        // Type sanlian uses the preview endpoint without extra parameters. Every other type uses
        // the custom endpoint with sort=0: zidingyi1 adds template=1, template adds template=2
        // plus templateId, and zidingyi adds neither.
        if ("sanlian".equals(SharedPreferenceUtil.getStringData("plprintType"))) {
            url = MyUrl.baseUrl + "/companypc/finReportOrder/daYinYuLanAppNew";
        } else {
            url = MyUrl.baseUrl + "/companypc/customPrint/customPrintImageApp";
            map.put("sort", "0");
            //        注意：自定义模版编号专用
            if ("zidingyi1".equals(SharedPreferenceUtil.getStringData("plprintType"))) {
                map.put("template", "1");
            } else if ("template".equals(SharedPreferenceUtil.getStringData("plprintType"))) {
                map.put("template", "2");
                map.put("templateId", templateId);
            }
        }

        map.put("id", id);
        UtilBox.Log("打印图片" + map);
        // The request is tagged with mContext. A cancelled call skips the error report, but the
        // loading dialog is dismissed in every error case.
        OkHttpUtils.post().url(url).params(map).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!call.isCanceled()) {
                    UtilBox.TER(mContext);
                }
                UtilBox.dismissDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("打印图片" + response);
                UtilBox.dismissDialog();

                try {
                    // A code of 0 means success, and data is a path appended to baseUrl. Any
                    // exception in this block, including one from parsing, ends in the same
                    // parse-failure message.
                    final YuLanImageBean bean = new Gson().fromJson(response, YuLanImageBean.class);
                    if (bean.getCode() == 0) {
                        if (TextUtils.equals(printer, "YINGMEI")) {
                            // Downloading and sending run off the main thread. Looper.prepare
                            // gives the worker thread a message queue for any code in sendData
                            // that needs one; the looper is quit after sending, so Looper.loop
                            // serves what is queued and lets the thread end.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    Looper.prepare();
                                    printerManager.sendData(PrintContent.getPicByteDataFromUrl(PlPrintActivity.this, MyUrl.baseUrl + bean.getData()), PlPrintActivity.this);
                                    Looper.myLooper().quitSafely();
                                    Looper.loop();
                                }
                            }).start();
                        } else if (TextUtils.equals(printer, "BIAOTUO")) {
                            UtilBox.Log("打印机类型====2==" + printer);
                            // The bitmap is downloaded first, and only its callback starts the
                            // thread that wraps it with DOT24 print parameters and sends it.
                            new ImageDownloaderTask(new ImageDownloaderTask.OnBitmapDownloadListener() {
                                @Override
                                public void onBitmapDownloaded(Bitmap bitmap) {
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Looper.prepare();
                                            biaoTuoPrintManager.sendData(PrintParameters.createBitmapPrint(bitmap, PrintParameters.DOT24), mContext);
                                            Looper.myLooper().quitSafely();
                                            Looper.loop();
                                        }
                                    }).start();
                                }
                            }).execute(MyUrl.baseUrl + bean.getData());
                        }
                    } else {
                        // A non-zero code shows the server's message, and nothing is sent to a
                        // printer.
                        showMessage(bean.getMsg());
                    }

                } catch (Exception e) {
                    showMessage("数据解析失败");
                }
            }
        });
    }

    /**
     * Opens a dialog listing the whole queue with each order's print status. Single entries can be
     * removed, and the whole queue can be cleared in both managers.
     */
    private void showProgressDialog() {
        dialogProgress = new CustomDialog(mContext, R.layout.dialog_plprint_progress);
        dialogProgress.findViewById(R.id.ibtn_plprint).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogProgress.dismiss();
            }
        });
        RecyclerView rv_plprint = dialogProgress.findViewById(R.id.rv_plprint);
        jcAdapter = new BaseQuickAdapter<BDDDBean.ListBean1.ListBean, BaseViewHolder>(R.layout.item_plprint_progress, allPrintList) {
            @Override
            protected void convert(BaseViewHolder helper, BDDDBean.ListBean1.ListBean item) {
                // Rows alternate between white and the background colour by adapter position.
                helper.setBackgroundColor(R.id.ll_item_pldyjc, helper.getBindingAdapterPosition() % 2 == 0 ? getContext().getResources().getColor(R.color.white) : getContext().getResources().getColor(R.color.backgroundcolor));
                // The delete action is hidden for orders that printed successfully or are printing
                // right now, so only queued or failed orders can be removed.
                helper.setText(R.id.tv_item_pldyjc_status, item.getPrintProgress()).setText(R.id.tv_item_pldyjc_ordernumber, item.getOrderNumber()).setText(R.id.tv_item_pldyjc_name, item.getCustomerName()).setText(R.id.tv_item_pldyjc_time, item.getCreateTime()).setGone(R.id.tv_item_pldyjc_delete, item.getPrintProgress().equals("打印成功") || item.getPrintProgress().equals("正在打印中"));
            }
        };
        jcAdapter.addChildClickViewIds(R.id.tv_item_pldyjc_delete);
        rv_plprint.setAdapter(jcAdapter);
        jcAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Every lookup uses allPrintList.get(position), so the entry has to stay in place
                // until the final remove below. The matching loaded row is reset to 未打印, and the
                // order also leaves the pending list.
                for (int i = 0; i < list.size(); i++) {
                    if (allPrintList.get(position).getId().equals(list.get(i).getId())) {
                        list.get(i).setPrintProgress("未打印");
                        break;
                    }
                }
                PlPrintActivity.this.adapter.notifyDataSetChanged();

                for (int i = 0; i < printlist.size(); i++) {
                    if (allPrintList.get(position).getId().equals(printlist.get(i).getId())) {
                        printlist.remove(i);
                        break;
                    }
                }
                allPrintList.remove(position);
                jcAdapter.notifyDataSetChanged();
                // Both managers receive the same trimmed lists, so a queue started on one printer
                // is changed on the other as well.
                printerManager.setSelectlist(allPrintList);
                printerManager.setPrintlist(printlist);
                biaoTuoPrintManager.setSelectlist(allPrintList);
                biaoTuoPrintManager.setPrintlist(printlist);
            }
        });
        dialogProgress.findViewById(R.id.tv_plprint_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After confirmation, selections and the queue are wiped, the count goes back to
                // 10 and the index to 0. Both managers are reset the same way, and the list
                // reloads from page 1.
                new DialogCommonTip2(mContext, "确定", "确认全部清空？", new DialogCommonTip2.OnDialogClickListener() {
                    @Override
                    public void onDialogClick() {
                        selectPlist.clear();
                        printlist.clear();
                        allPrintList.clear();
                        jcAdapter.notifyDataSetChanged();
                        printIndex = 0;
                        maxValue = 10;
                        dialogProgress.dismiss();

                        printerManager.setPrintlist(printlist);
                        printerManager.setSelectlist(allPrintList);
                        printerManager.setMaxValue(maxValue);
                        printerManager.setPrintIndex(printIndex);

                        biaoTuoPrintManager.setPrintlist(printlist);
                        biaoTuoPrintManager.setSelectlist(allPrintList);
                        biaoTuoPrintManager.setMaxValue(maxValue);
                        biaoTuoPrintManager.setPrintIndex(printIndex);

                        page = 1;
                        getData();
                    }
                });
            }
        });
        dialogProgress.show();
    }

    /**
     * The picker starts at the given index. Confirming saves the chosen text as printBisection and
     * updates the button label with the same 1–3 mapping as initBisection.
     */
    private void optionsPicker(int index) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String text = listBisection.get(options1).getPickerViewText();
                SharedPreferenceUtil.SaveData("printBisection", text);
                if ("3".equals(text)) {
                    btnPlprintSet.setText("三等份");
                } else if ("2".equals(text)) {
                    btnPlprintSet.setText("二等份");
                } else if ("1".equals(text)) {
                    btnPlprintSet.setText("一等份");
                }
            }
        }).setTitleText("等分").setSubCalSize(15).setSubmitColor(ContextCompat.getColor(mContext, R.color.themeColor)).setCancelColor(ContextCompat.getColor(mContext, R.color.themeColor)).setSelectOptions(index).isDialog(true).build();
        pvOptions.setPicker(listBisection);
        pvOptions.show();
    }
}
