/*
 * Shows a paged, filterable list of report orders from the server, lets the user pick orders, and
 * prints the picked ones one after another on the printer held by the application's
 * PrinterManager. getData loads pages into list. Selection is kept in two places: the isSelect
 * flag on each loaded row and selectlist, which the progress dialog edits directly. A batch print
 * copies the picked orders still marked not printed or failed into printlist, then getPrintImg
 * fetches each order's print image, saves it and sends its bytes to the printer. The printer
 * reports back through EventBus, and updateProgress records each result, marks successful orders
 * as printed on the server and only then requests the next order, so orders go out strictly in
 * sequence.
 */
package com.belvoro.mxj.ui.mine;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.PlPrintAdapter;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.base.MyApplication;
import com.belvoro.mxj.bean.BDDDBean;
import com.belvoro.mxj.bean.BaseBean;
import com.belvoro.mxj.bean.SelectBean;
import com.belvoro.mxj.bean.YuLanImageBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.JsonResult;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.utils.click.OnItemClickListener;
import com.belvoro.mxj.utils.click.OnPositionClickListener;
import com.belvoro.mxj.utils.RandomUntil;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.views.CustomDialog;
import com.belvoro.mxj.views.DialogCommonTip2;
import com.belvoro.mxj.views.DialogListTop;
import com.belvoro.mxj.yingmei.Event;
import com.belvoro.mxj.yingmei.MyUtils;
import com.belvoro.mxj.yingmei.PrintContent;
import com.belvoro.mxj.yingmei.PrinterManager;
import com.belvoro.mxj.yingmei.ToastUtil;
import com.belvoro.mxj.yingmei.YingMeiBlueToothListActivity;
import com.belvoro.mxj.yingmei.YingMeiWifiListActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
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

/**
 * The fields are shared by the list callbacks, the dialogs, the network replies and the printer
 * events. A change on one path affects the others: a page-1 reload, for example, clears both the
 * selection and the running batch list.
 */
public class PlPrintActivity extends BaseActivity {
    @BindView(R.id.tv_bddd_isPrint)
    TextView tvBdddIsPrint;
    @BindView(R.id.tv_plprint_selectcount)
    TextView tvPlprintSelectcount;
    @BindView(R.id.et_plprint_search)
    EditText etPlprintSearch;
    @BindView(R.id.rv_plprint)
    RecyclerView rvPlprint;
    @BindView(R.id.srl_plprint)
    SmartRefreshLayout srlPlprint;
    @BindView(R.id.iv_plprint_selectall)
    ImageView ivPlprintSelectall;

    private MyApplication myapplication;
    private ProgressDialog m_pDialog;

    private PlPrintAdapter adapter;
    /**
     * Print-state filter sent as isPrint: empty for all, "1" for printed, "0" for not printed,
     * matching the three choices offered from tv_bddd_isPrint. It starts at "0", which is why
     * onCreate labels the filter as not printed.
     */
    private String isPrint = "0";
    /**
     * Sent unchanged with every page request; nothing in this class assigns it, so it stays empty.
     */
    private String reportOrderStatus = "";
    /**
     * Count of loaded rows whose isSelect flag is set, recomputed by conclu and compared with
     * list.size() to decide the select-all icon.
     */
    int num;
    private boolean isSelectAll = false;
    private PrinterManager printerManager = null;
    /**
     * Next page number to request. A fresh load sets it to 1, and it is incremented only after a
     * reply that returned rows, so an empty page is asked for again on the next load-more.
     */
    private int page = 1;
    /**
     * The adapter is built over this same list object, so it must be changed in place and never
     * reassigned.
     */
    private List<BDDDBean.ListBean1.ListBean> list = new ArrayList<>();

    /**
     * Position in printlist of the order now being printed; only a send success or send failure in
     * updateProgress advances it.
     */
    private int printIndex = 0;

    /**
     * Orders the user picked, in picking order. The entries are the same objects as the rows in
     * list, so setPrintProgress on them changes those rows too, and the progress dialog's adapter
     * is built over this list.
     */
    private List<BDDDBean.ListBean1.ListBean> selectlist = new ArrayList<>();
    /**
     * Value handed to RandomUntil.getNum to get the pause, in seconds, between two orders; 0 sends
     * the next order at once. It is set from the dialog before each batch and defaults to 3.
     */
    private int maxValue = 3;
    /**
     * Snapshot of selectlist taken when a batch starts. It holds only orders whose progress ends
     * with the not-printed or print-failed label, so orders already printed or still printing are
     * left out.
     */
    private List<BDDDBean.ListBean1.ListBean> printlist = new ArrayList<>();
    private String startDate = "";
    private String endDate = "";
    private String startDeliveryTime = "";//送达时间
    private String endDeliveryTime = "";//送达时间
    /**
     * Passed as the second argument of MyGenericsCallback in getData; typing in the search box
     * sets it false and every other reload sets it true.
     */
    private boolean isShowLoading = true;
    /**
     * Number of the most recent getData request; a reply carrying a different number leaves the
     * list alone. Example: typing two letters fires requests 1 and 2, and if reply 1 arrives last,
     * its seq 1 is not equal to 2, so it is dropped.
     */
    private int requestSeq = 0;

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
        super.onCreate(savedInstanceState);
        // Binding must come first because every later step uses the bound views. The EventBus
        // registration pairs with the unregister in onDestroy and is what lets printer events
        // reach onEventMainThread.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        setTvRight("选择三联打印机");
        // Matches the initial isPrint value of "0".
        tvBdddIsPrint.setText("未打印");
        initYingMei();
        // The adapter is set before the first getData so that the reply's notifyDataSetChanged has
        // a view to refresh.
        setAdapter();
        getData();
    }


    /**
     * Builds the non-cancellable progress dialog that printer events show and dismiss. It takes
     * the PrinterManager from the application object, so this screen uses the connection that was
     * set up in the printer list activities.
     */
    private void initYingMei() {
        m_pDialog = new ProgressDialog(this);
        m_pDialog.setMessage(getResources().getString(R.string.printing));
        m_pDialog.setIndeterminate(false);// 设置进度条是否为不明确
        m_pDialog.setCancelable(false);// 设置进度条是否可以按退回键取消
        this.myapplication = (MyApplication)getApplication();
        printerManager = myapplication.getPrinterManager();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The progress dialog may still be showing from a Wi-Fi connecting event, so it is
        // dismissed along with the screen.
        m_pDialog.dismiss();
    }

    /**
     * Right-hand title action: offers Wi-Fi or Bluetooth printer setup, each opening its own list
     * activity and closing the chooser.
     */
    @Override
    public void moreTextListener() {
        super.moreTextListener();
        final CustomDialog dialog = new CustomDialog(mContext, R.layout.dialog_print_type, Gravity.CENTER);
        dialog.show();
        //wifi链接方式
        dialog.findViewById(R.id.tv_wifi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent serverIntent = new Intent(mContext, YingMeiWifiListActivity.class);
                startActivity(serverIntent);
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_lanya).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent serverIntent = new Intent(mContext, YingMeiBlueToothListActivity.class);
                startActivity(serverIntent);
                dialog.dismiss();
            }
        });
    }


    /**
     * Receives printer status events from EventBus on the main thread. Only send success, send
     * failure and printing reach updateProgress; connection and configuration problems just
     * dismiss the dialog and show a toast, so they leave printIndex where it was.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Event event) {
        switch (event.msg) {
            case 292: // connect failed
                m_pDialog.dismiss();
                ToastUtil.show(mContext, R.string.connect_faile);
                break;

            case 294: // device config empty
                m_pDialog.dismiss();
                Log.d("tag", "-------------------------配置为空");
                ToastUtil.show(mContext, R.string.no_choose);
                break;
            case 296: // send failed
                m_pDialog.dismiss();
                ToastUtil.show(mContext, getString(R.string.send_failed));
                Log.d("SEND_FAILED", "-------------------------发送失败");
                updateProgress(296);
                break;
            case 295: // send success
                m_pDialog.dismiss();
                Log.d("SEND_SUCCESS", "-------------------------发送成功");
                ToastUtil.show(this, getResources().getString(R.string.send_success));
                updateProgress(295);
                break;
            case 324: // data empty
                m_pDialog.dismiss();
                ToastUtil.show(mContext, getString(R.string.data_empty));
                break;
            case 325: // connecting wifi
                // This is the one place in the class that shows the progress dialog; most other
                // cases dismiss it.
                m_pDialog.show();
                break;
            case 290: // connecting
                m_pDialog.dismiss();
                ToastUtil.show(mContext, getString(R.string.connecting));
                break;
            case 326: // printing
                updateProgress(326);
                ToastUtil.show(mContext, getString(R.string.printing));
                break;
            // Cancel results only show a toast and do not touch the batch.
            case 336: // task cancel success
                ToastUtil.show(mContext, getString(R.string.task_cancel_success));

                break;
            case 337: // task cancel failed
                ToastUtil.show(mContext, getString(R.string.task_cancel_failed));
                break;
            default:
                break;
        }
    }


    /**
     * Turns a printer result into a progress label for the current order and moves the batch on.
     * Example with three orders in printlist: the success event for index 0 gives that order the
     * printed-successfully label, calls setIsPrint for its id, raises printIndex to 1 and fetches
     * order 1 after the pause. After the event for index 2, printIndex becomes 3 and the batch
     * ends.
     */
    private void updateProgress(int msg) {
        // Covers events that arrive when no batch is running, or after a page-1 reload has cleared
        // printlist.
        if (printIndex >= printlist.size()) {
            return;
        }
        String progress = "";
        if (msg == 295) {
            progress = "打印成功";
            setIsPrint(printlist.get(printIndex).getId());
        } else if (msg == 296) {
            progress = "打印失败";
        } else if (msg == 326) {
            progress = "正在打印中";
        } else {
            // Any other code falls back to the not-printed label, although onEventMainThread
            // passes in only 295, 296 and 326.
            progress = "未打印";
        }

        // The match is by id. Because printlist was filled from selectlist, it finds the same
        // order object whose label the progress dialog shows.
        for (int i = 0; i < selectlist.size(); i++) {
            if (printlist.get(printIndex).getId().equals(selectlist.get(i).getId())) {
                selectlist.get(i).setPrintProgress(progress);
                break;
            }
        }
        // The printing event only updates the label, so the order is not sent again while it is
        // still printing; the index moves on result events alone.
        if (msg == 295 || msg == 296) {
            //发送成功或失败 继续打印
            printIndex++;
            if (printIndex <= printlist.size() - 1) {
                UtilBox.Log("===目前位置===" + printIndex);
                if (maxValue == 0) {
                    getPrintImg(printlist.get(printIndex).getId());
                } else {
                    // The pause runs through a Handler. The size check is repeated when it fires
                    // because printlist may have been cleared or rebuilt in the meantime.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (printIndex < printlist.size()) {
                                getPrintImg(printlist.get(printIndex).getId());
                            }
                        }
                    }, RandomUntil.getNum(maxValue) * 1000);
                }
            }
        }
    }


    /**
     * Called at the start of every getData. A page-1 load drops all selection and batch state, so
     * orders picked before a refresh, search or filter change are forgotten, while load-more keeps
     * them.
     */
    private void initData() {
        if (page == 1) {
            num = 0;
            isSelectAll = false;
            ivPlprintSelectall.setImageResource(R.mipmap.check_circle_s_1);
            tvPlprintSelectcount.setText("已选 (0)");
            selectlist.clear();
            printlist.clear();
        }
    }

    /**
     * Recounts the selected rows from their flags on the loaded rows, not from selectlist.size(),
     * and shows the number.
     */
    private void conclu() {
        num = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelect()) {
                num = num + 1;
            }
        }
        tvPlprintSelectcount.setText("已选 (" + num + ")");
    }

    /**
     * Wires the row taps, the pull-to-refresh and load-more gestures, and the search box. Every
     * reload path goes through getData, and every path except load-more first sets page back to 1.
     */
    private void setAdapter() {
        adapter = new PlPrintAdapter(mContext, list);
        rvPlprint.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Deselecting removes the matching selectlist entry by id so that selectlist and
                // the flags stay in step; selecting appends the row object itself.
                if (list.get(position).isSelect()) {
                    for (int i = 0; i < selectlist.size(); i++) {
                        if (selectlist.get(i).getId().equals(list.get(position).getId())) {
                            selectlist.remove(i);
                            break;
                        }
                    }
                } else {
                    selectlist.add(list.get(position));
                }
                list.get(position).setSelect(!list.get(position).isSelect());
                adapter.notifyDataSetChanged();
                conclu();
                // Select-all is on only when every loaded row is selected. The num != 0 check
                // keeps it off for an empty list, where 0 == 0 would otherwise turn it on.
                if (num == list.size() && num != 0) {
                    isSelectAll = true;
                    ivPlprintSelectall.setImageResource(R.mipmap.check_circle_s);
                } else {
                    isSelectAll = false;
                    ivPlprintSelectall.setImageResource(R.mipmap.check_circle_s_1);
                }
            }
        });
        // Load-more keeps page as the last successful reply advanced it; refresh resets to page 1,
        // which through initData also clears the selection.
        srlPlprint.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                isShowLoading = true;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isShowLoading = true;
                page = 1;
                getData();

            }
        });
        etPlprintSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit reloads page 1 straight away with the loading flag off; when replies
                // overlap, requestSeq in getData decides which one is applied.
                isShowLoading = false;
                page = 1;
                getData();
            }
        });

        etPlprintSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key reloads the same way but with the loading flag on, and consumes
                // the action; other editor actions are left to default handling.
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
     * Handles the date filter, select-all, print-state filter, progress and batch print buttons
     * bound through ButterKnife.
     */
    @OnClick({R.id.iv_khjz_time, R.id.ll_plprint_selectall, R.id.tv_bddd_isPrint, R.id.btn_plprint_progress, R.id.btn_plprint})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btn_plprint_progress://打印进度
                // Both the progress button and the print button need at least one picked order.
                if (selectlist.size() == 0) {
                    ToastUtils.getInstance(mContext).showMessage("请先选择订单");
                    return;
                }
                showProgressDialog();

                break;
            case R.id.btn_plprint://批量打印
                if (selectlist.size() == 0) {
                    ToastUtils.getInstance(mContext).showMessage("请先选择订单");
                    return;
                }
                // printlist is rebuilt for every batch. The endsWith checks on the progress label
                // pick up orders that were never tried or that failed, so pressing print again
                // after a partial run sends only those.
                printlist.clear();

                for (int i = 0; i < selectlist.size(); i++) {
                    if (selectlist.get(i).getPrintProgress().endsWith("未打印") || selectlist.get(i).getPrintProgress().endsWith("打印失败")) {
                        printlist.add(selectlist.get(i));
                    }
                }
                final CustomDialog dialog = new CustomDialog(mContext, R.layout.dialog_plprint_max);

                final EditText editText = dialog.findViewById(R.id.et_plprint_num);
                // The field shows the current pause value with the cursor at its end.
                editText.setText(maxValue + "");
                editText.setSelection(editText.getText().toString().length());
                dialog.findViewById(R.id.iv_plprint_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UtilBox.hintKeyboard(mContext, editText);
                        dialog.dismiss();
                    }
                });
                dialog.findViewById(R.id.tv_plprint_confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(editText.getText().toString())) {
                            ToastUtils.getInstance(mContext).showMessage("请输入");
                            return;
                        }
                        // The entered number replaces maxValue for this batch and for later ones.
                        maxValue = Integer.parseInt(editText.getText().toString());
                        UtilBox.hintKeyboard(mContext, editText);
                        dialog.dismiss();
                        // The batch restarts from the first order of the new printlist, and the
                        // first image request is made two seconds after the dialog closes.
                        printIndex = 0;
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // nothing to print when every selected order was already printed
                                if (!printlist.isEmpty()) {
                                    getPrintImg(printlist.get(0).getId());
                                }
                            }
                        }, 2000);

                    }
                });
                dialog.show();

                break;
            case R.id.tv_bddd_isPrint:
                final List<SelectBean> listIsPrint = new ArrayList<>();
                // The ids are the isPrint values sent to the server. The first choice sends an
                // empty value, and its label falls back to the generic print-state text.
                listIsPrint.add(new SelectBean("", "全部", false));
                listIsPrint.add(new SelectBean("1", "已打印", false));
                listIsPrint.add(new SelectBean("0", "未打印", false));

                new DialogListTop(mContext, listIsPrint, isPrint, 100.0f, new OnPositionClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        isPrint = listIsPrint.get(position).getId();
                        if (position == 0) {
                            tvBdddIsPrint.setText("打印状态");
                        } else {
                            tvBdddIsPrint.setText(listIsPrint.get(position).getName());
                        }
                        isShowLoading = true;
                        page = 1;
                        getData();
                    }
                });

                break;
            case R.id.ll_plprint_selectall://全部选中
                // Acts as a toggle. Turning select-all off clears the whole of selectlist and
                // every loaded row's flag.
                if (isSelectAll) {
                    selectlist.clear();
                    isSelectAll = false;
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setSelect(false);
                    }
                    adapter.notifyDataSetChanged();
                    ivPlprintSelectall.setImageResource(R.mipmap.check_circle_s_1);
                } else {
                    // Only rows not yet selected are added, so rows that were selected one by
                    // one are not added a second time.
                    isSelectAll = true;
                    for (int i = 0; i < list.size(); i++) {
                        if (!list.get(i).isSelect()) {
                            selectlist.add(list.get(i));
                        }
                        list.get(i).setSelect(true);
                    }
                    adapter.notifyDataSetChanged();
                    ivPlprintSelectall.setImageResource(R.mipmap.check_circle_s);

                }

                // The count is recomputed from the flags after either branch.
                conclu();

                break;
            case R.id.iv_khjz_time://时间

                showTimeDialog();
                break;
        }
    }


    /**
     * Requests one page of ten orders with the current search text and filters, and adds the
     * returned rows to list.
     */
    private void getData() {
        initData();
        // seq keeps this request's number for the staleness check in onSuccess.
        final int seq = ++requestSeq;
        CommonOkhttp oh = new CommonOkhttp();
        oh.putUrl("https://kp.example/api/finReportOrder/pageList");
        oh.putParams("companyId", SharedPreferenceUtil.getStringData("companyId"));
        oh.putParams("keywords", etPlprintSearch.getText().toString());
        oh.putParams("reportOrderStatus", reportOrderStatus);
        oh.putParams("isPrint", isPrint);
        oh.putParams("pageNum", page + "");
        oh.putParams("pageSize", "10");
        // Dates are picked in yyyy-MM-dd form. The start date gets a start-of-day time and the end
        // date an end-of-day time, so the whole end day is included; empty dates are sent empty.
        oh.putParams("startDate", TextUtils.isEmpty(startDate) ? "" : startDate + " 00:00:00");
        oh.putParams("endDate", TextUtils.isEmpty(endDate) ? "" : endDate + " 23:59:59");
        // Delivery dates are sent as picked, with no time appended.
        oh.putParams("startDeliveryTime", startDeliveryTime);
        oh.putParams("endDeliveryTime", endDeliveryTime);
        oh.putCallback(new MyGenericsCallback<BDDDBean>(this, isShowLoading) {
            @Override
            public void onSuccess(BDDDBean data) {
                // The refresh and load-more animations are ended before the staleness check, so a
                // stale reply still stops the spinner.
                if (srlPlprint != null) {
                    srlPlprint.finishRefresh();
                    srlPlprint.finishLoadmore();
                }
                // Only the reply to the latest request is applied.
                if (seq != requestSeq) {
                    return;
                }
                // page is read when the reply arrives: page 1 replaces the list, and later pages
                // append to it.
                if (page == 1) {
                    list.clear();
                }
                // page advances only when rows came back. An empty page keeps its number and
                // passes the empty case to showNoData with the current page.
                if (data.getList().getList().size() > 0) {
                    list.addAll(data.getList().getList());
                    page++;
                } else {
                    oh.showNoData(mContext, page);
                }
                adapter.notifyDataSetChanged();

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
            public void onOther(JsonResult<BDDDBean> data) {
                super.onOther(data);
                if (srlPlprint != null) {
                    srlPlprint.finishRefresh();
                    srlPlprint.finishLoadmore();
                }
            }
        });
        oh.Execute();
    }


    //获取打印模板
    private void getPrintImg(final String id) {
        // Fetches the print image path for one order id, downloads the image and sends it to the
        // printer. The batch moves on only when the send result event reaches updateProgress. If
        // this request fails, returns a non-zero code or cannot be parsed, sendData is not called,
        // so the remaining orders wait until print is pressed again.
        UtilBox.showDialog(mContext, "");
        Map<String, String> attachParams = new HashMap<>();
        String url = "https://kp.example/companypc/finReportOrder/daYinYuLanAppNew";
        attachParams.put("id", id);
        UtilBox.Log("打印图片" + attachParams);
        OkHttpUtils.post().url(url)
                .params(attachParams)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (!call.isCanceled()) UtilBox.TER(mContext);
                        UtilBox.dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("打印图片" + response);
                        UtilBox.dismissDialog();
                        YuLanImageBean b;
                        try {
                            b = new Gson().fromJson(response, YuLanImageBean.class);
                            if (b.getCode() == 0) {
                                // Code 0 means the data field holds a server-relative path. It is
                                // appended to the host before MyUtils.saveImageByUrl saves the
                                // image to a file.
                                MyUtils.saveImageByUrl(mContext, "https://kp.example" + b.getData(), new MyUtils.OnSaveFinishListener() {
                                    @Override
                                    public void onSaveFinish(File file) {
                                        // PrintContent turns the saved file into printer bytes,
                                        // which are handed to printerManager; the result arrives
                                        // later as an EventBus event.
                                        printerManager.sendData(PrintContent.getPicByteDataFromFile(mContext, file), mContext);
                                    }
                                });

                            } else {
                                showMessage(b.getMsg());
                            }
                        } catch (Exception e) {
                            // Any exception while parsing the reply or starting the save ends up
                            // as this parse-failure message.
                            showMessage("数据解析失败");
                        }
                    }
                });
    }

    /**
     * Tells the server that one order is printed; updateProgress calls it for each send success.
     * The batch does not wait for this reply: the next order is scheduled regardless, and a
     * non-zero code only shows its message.
     */
    private void setIsPrint(final String id) {
        Map<String, String> params = new HashMap<>();
        String url = "https://kp.example/api/finReportOrder/changeIsPrint";
        params.put("id", id);
        UtilBox.Log("修改打印状态" + params);
        PostFormBuilder requestCall = OkHttpUtils.post()
                .url(url)
                .params(params);
        requestCall.tag(mContext).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (!call.isCanceled()) UtilBox.TER(mContext);
                        // m_pDialog is dismissed whichever way the request ends.
                        m_pDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("修改打印状态" + response);
                        m_pDialog.dismiss();
                        BaseBean b = new Gson().fromJson(response, BaseBean.class);
                        if (b.getCode() != 0) {
                            showMessage(b.getMsg());
                        }
                    }
                });
    }


    /**
     * 打印进度
     */
    private void showProgressDialog() {
        // Lists selectlist with each order's progress label. The adapter is built over selectlist
        // itself, so removing or clearing here changes the activity's selection directly.
        final CustomDialog dialog = new CustomDialog(mContext, R.layout.dialog_plprint_progress);

        dialog.findViewById(R.id.ibtn_plprint).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        RecyclerView rv = dialog.findViewById(R.id.rv_plprint);
        BaseQuickAdapter jcAdapter = new BaseQuickAdapter<BDDDBean.ListBean1.ListBean, BaseViewHolder>(R.layout.item_plprint_progress, selectlist) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, BDDDBean.ListBean1.ListBean o) {
                // Rows alternate between white and the background color by adapter position.
                baseViewHolder.setBackgroundColor(R.id.ll_item_pldyjc, baseViewHolder.getBindingAdapterPosition() % 2 == 0 ? getContext().getResources().getColor(R.color.white) : getContext().getResources().getColor(R.color.backgroundcolor));
                // The delete link is hidden for orders that are printed or printing, so only
                // not-printed or failed orders can be taken out.
                baseViewHolder.setText(R.id.tv_item_pldyjc_status, o.getPrintProgress())
                        .setText(R.id.tv_item_pldyjc_ordernumber, o.getOrderNumber())
                        .setText(R.id.tv_item_pldyjc_name, o.getCustomerName())
                        .setText(R.id.tv_item_pldyjc_time, o.getCreateTime())
                        .setGone(R.id.tv_item_pldyjc_delete, o.getPrintProgress().equals("打印成功") || o.getPrintProgress().equals("正在打印中"));

            }
        };
        jcAdapter.addChildClickViewIds(R.id.tv_item_pldyjc_delete);


        rv.setAdapter(jcAdapter);
        jcAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter1, View view, int position) {
                // Before removal, the matching loaded row is unflagged, and the count and
                // select-all icon are brought up to date in the same way as for a row tap.
                for (int j = 0; j < list.size(); j++) {
                    if (selectlist.get(position).getId().equals(list.get(j).getId())) {
                        list.get(j).setSelect(false);
                        adapter.notifyDataSetChanged();
                        conclu();
                        if (num == list.size() && num != 0) {
                            isSelectAll = true;
                            ivPlprintSelectall.setImageResource(R.mipmap.check_circle_s);
                        } else {
                            isSelectAll = false;
                            ivPlprintSelectall.setImageResource(R.mipmap.check_circle_s_1);
                        }
                        break;
                    }
                }
                // Removal is by position in selectlist, which is also the row position in this
                // adapter because both use the same list.
                selectlist.remove(position);
                jcAdapter.notifyDataSetChanged();
            }
        });

        dialog.findViewById(R.id.tv_plprint_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DialogCommonTip2(mContext, "确定", "确认全部清空？", new DialogCommonTip2.OnDialogClickListener() {
                    @Override
                    public void onDialogClick() {
                        // Clearing drops every pick and unflags every loaded row; printlist is not
                        // touched here.
                        selectlist.clear();
                        jcAdapter.notifyDataSetChanged();
                        isSelectAll = false;
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setSelect(false);
                        }
                        adapter.notifyDataSetChanged();
                        ivPlprintSelectall.setImageResource(R.mipmap.check_circle_s_1);
                        conclu();
                        dialog.dismiss();
                        // When the printer is connected, the connection is closed on a new thread,
                        // which keeps that call off the main thread.
                        if (printerManager.isConnected()) {
                            new Thread() {
                                @Override
                                public void run() {
                                    printerManager.close();
                                }
                            }.start();
                        }
                    }
                });
            }
        });
        dialog.show();
    }


    /**
     * 时间选择
     */
    private void showTimeDialog() {

        // Edits two date ranges, order date and delivery date, in a dialog at the top of the
        // screen. Picked dates stay in the dialog's text views until search copies them into the
        // fields that getData sends.
        final CustomDialog dialog = new CustomDialog(mContext, R.layout.dialog_select_time_1, Gravity.TOP);
        dialog.findViewById(R.id.ibtn_dialog_selecttime1_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        final TextView tvStartXD = dialog.findViewById(R.id.tv_dialog_selecttime1_start_xd);
        final TextView tvEndXD = dialog.findViewById(R.id.tv_dialog_selecttime1_end_xd);
        tvStartXD.setText(startDate);
        tvEndXD.setText(endDate);
        tvStartXD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPickViewTime(tvStartXD);
            }
        });
        tvEndXD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPickViewTime(tvEndXD);

            }
        });

        final TextView tvStartSD = dialog.findViewById(R.id.tv_dialog_selecttime1_start_sd);
        final TextView tvEndSD = dialog.findViewById(R.id.tv_dialog_selecttime1_end_sd);
        tvStartSD.setText(startDeliveryTime);
        tvEndSD.setText(endDeliveryTime);
        tvStartSD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPickViewTime(tvStartSD);
            }
        });
        tvEndSD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPickViewTime(tvEndSD);

            }
        });


        dialog.findViewById(R.id.tv_dialog_selecttime1_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset clears all four dates and reloads page 1.
                dialog.dismiss();
                startDate = "";
                endDate = "";
                startDeliveryTime = "";
                endDeliveryTime = "";
                isShowLoading = true;
                page = 1;
                getData();
            }
        });
        dialog.findViewById(R.id.tv_dialog_selecttime1_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each range is checked only when both of its ends are set. A timeCompare result
                // of 1 keeps the dialog open with a message and changes no filter.
                if (!TextUtils.isEmpty(tvStartXD.getText().toString()) && !TextUtils.isEmpty(tvEndXD.getText().toString())) {
                    if (UtilBox.timeCompare(tvStartXD.getText().toString(), tvEndXD.getText().toString(), "yyyy-MM-dd") == 1) {
                        ToastUtils.getInstance(mContext).showMessage("下单的开始时间要小于等于结束时间");
                        return;
                    }
                }

                if (!TextUtils.isEmpty(tvStartSD.getText().toString()) && !TextUtils.isEmpty(tvEndSD.getText().toString())) {
                    if (UtilBox.timeCompare(tvStartSD.getText().toString(), tvEndSD.getText().toString(), "yyyy-MM-dd") == 1) {
                        ToastUtils.getInstance(mContext).showMessage("送达开始时间要小于等于结束时间");
                        return;
                    }
                }

                // The four values are copied into the fields only after both checks pass.
                startDate = tvStartXD.getText().toString();
                endDate = tvEndXD.getText().toString();
                startDeliveryTime = tvStartSD.getText().toString();
                endDeliveryTime = tvEndSD.getText().toString();

                dialog.dismiss();
                isShowLoading = true;
                page = 1;
                getData();
            }
        });

        dialog.show();


    }

    /**
     * 选择时间
     */
    private void showPickViewTime(final TextView tv) {
        // Opens a date-only picker that starts at the date already in tv, and writes the chosen
        // date back into tv.
        Calendar selectedDate = Calendar.getInstance();
        try {
            if (!TextUtils.isEmpty(tv.getText().toString())) {
                // The text is expected as yyyy-MM-dd. The month is reduced by one because Calendar
                // counts months from zero, and text that cannot be parsed is ignored, so the
                // picker opens at the current date.
                String[] str = tv.getText().toString().split("-");
                selectedDate.set(Integer.parseInt(str[0]), Integer.parseInt(str[1]) - 1, Integer.parseInt(str[2]));
            }

        } catch (Exception e) {

        }


        // The type array shows year, month and day and hides hour, minute and second; the picker
        // cannot be cancelled by tapping outside it, and it is shown as a dialog.
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // UtilBox.dateformat1 must produce the same dash-separated form that this method
                // and the range check in showTimeDialog read back.
                tv.setText(UtilBox.dateformat1.format(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setSubmitColor(getResources().getColor(R.color.green))
                .setCancelColor(getResources().getColor(R.color.c_666))
                .setDate(selectedDate)
                .setRangDate(null, null)
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(true)
                .build();

        pvTime.show();
    }
}
