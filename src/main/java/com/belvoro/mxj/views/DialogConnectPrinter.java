/*
 * Shows a full-screen popup listing printers to choose from: printers of the given type from the
 * printer list endpoint, or cloud devices from a separate endpoint when type is "5". The
 * constructor binds the views. initData then loads the current selection and builds the matching
 * adapter, and initView configures and shows the window. Only after that is the request sent, and
 * its callback refills the shared list and refreshes that adapter. Tapping a row passes its id,
 * name and sn to the listener and dismisses the popup. Clearing wipes the stored selection for
 * types "1" and "3", or asks the server to clear one cloud device.
 */
package com.belvoro.mxj.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.ShebeiSelectAdapter;
import com.belvoro.mxj.base.MyApplication;
import com.belvoro.mxj.bean.CloudSheBeiBean;
import com.belvoro.mxj.bean.SheBeiBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.http.NetBean;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;

import java.util.ArrayList;
import java.util.List;

public class DialogConnectPrinter extends PopupWindow {
    @BindView(R.id.iv_createShebei_close)
    ImageView ivCreateShebeiClose;
    @BindView(R.id.rv_printer)
    RecyclerView rvPrinter;
    @BindView(R.id.tv_title_dialog_connect_printer)
    TextView tvTitle;
    @BindView(R.id.iv_include_noData)
    ImageView ivIncludeNoData;
    @BindView(R.id.tv_dialog_connect_printer_clear)
    TextView tvDialogConnectPrinterClear;
    @BindView(R.id.tv_dialog_connect_printer_1)
    TextView tvDialogConnectPrinter1;
    @BindView(R.id.tv_dialog_connect_printer_2)
    TextView tvDialogConnectPrinter2;
    @BindView(R.id.tv_dialog_connect_printer_3)
    TextView tvDialogConnectPrinter3;
    private List<SheBeiBean> list = new ArrayList<>();//本地设备列表
    private List<CloudSheBeiBean> cloudlist = new ArrayList<>();//云端设备列表
    /**
     * Only one of these two adapters is created, chosen by type in initData; the other stays null
     * for the life of the dialog.
     */
    private ShebeiSelectAdapter adapter;
    private BaseQuickAdapter adapterCloud;
    private Context mContext;
    private OnStringClickListener onDialogClick;
    private View view;
    private Activity activity;
    private String id;//选择返回的id
    private String name;//选择返回的name
    private String sn;//选择返回的sn
    private String type;//5为云打印机

    /**
     * type must be non-null because equals is called on it, and in cloud mode mContext must be an
     * Activity because the cloud request and clear calls cast it. ButterKnife.bind has to run
     * first, since initData and initView dereference the bound views. initData must precede the
     * request because the success callbacks use the adapter it creates.
     */
    public DialogConnectPrinter(Context mContext, Activity activity, String type, OnStringClickListener onDialogClick) {
        super(mContext);
        this.mContext = mContext;
        this.activity = activity;
        this.onDialogClick = onDialogClick;
        this.type = type;
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.dialog_connect_printer, null);
        ButterKnife.bind(this, view);
        initData();
        initView();
        if (!type.equals("5")) {
            getData();
        } else {
            getCloudData();
        }
    }

    /**
     * Cloud mode relabels the first two column headers and the title, hides the clear button and
     * shows the third header; other types keep the layout's own labels.
     */
    private void initView() {
        tvTitle.setText("连接打印机");
        if (type.equals("5")) {
            tvDialogConnectPrinter1.setText("机器码");
            tvDialogConnectPrinter2.setText("校验码");
            tvTitle.setText("选择打印的云设备");
            tvDialogConnectPrinterClear.setVisibility(View.GONE);
            tvDialogConnectPrinter3.setVisibility(View.VISIBLE);
        }
        ivCreateShebeiClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Clearing only touches the store that initData read from: the application fields for type
        // "1" and the label print preferences for type "3". For any other type the click shows
        // nothing and changes nothing.
        tvDialogConnectPrinterClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("1".equals(type)) {
                    MyApplication.printerId = "";
                    MyApplication.printerName = "";
                    MyApplication.printerSN = "";
                    ToastUtils.getInstance(mContext).showMessage("清除成功");
                } else if ("3".equals(type)) {
                    SharedPreferenceUtil.SaveData("labelPrintSn", "");
                    SharedPreferenceUtil.SaveData("labelPrintName", "");
                    SharedPreferenceUtil.SaveData("labelPrintId", "");
                    ToastUtils.getInstance(mContext).showMessage("清除成功");
                }
            }
        });
        // The window fills the screen over a translucent black background and is focusable so it
        // receives input; it is anchored to its own content view, centred with no offset.
        this.setContentView(view);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        UtilBox.fitPopupWindowOverStatusBar(this, true);
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0x50000000));
        this.setAnimationStyle(R.style.pupopWindowAnimation);
        this.showAtLocation(view, Gravity.CENTER, 0, 0);
        // Any touch that reaches the root view without being consumed by a child, such as a list
        // row, dismisses the popup; returning true consumes the event.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                return true;
            }
        });
    }

    /**
     * Loads the current selection into id, name and sn before any list data arrives, so rows can
     * be compared against it. Cloud mode reads the BTCloud preference keys, type "1" reads the
     * application fields and type "3" reads the label print preferences. For any other type the
     * three fields stay null.
     */
    private void initData() {
        if (type.equals("5")) {
            id = SharedPreferenceUtil.getStringData("BTCloudId");
            name = SharedPreferenceUtil.getStringData("BTCloudName");
            sn = SharedPreferenceUtil.getStringData("BTCloudSn");
            // The adapter keeps a reference to this exact list, so later fills must clear and
            // addAll into it rather than assign a new list.
            cloudlist = new ArrayList<>();
            adapterCloud = new BaseQuickAdapter<CloudSheBeiBean, BaseViewHolder>(R.layout.item_shebei_select, cloudlist) {
                @Override
                protected void convert(BaseViewHolder helper, CloudSheBeiBean item) {
                    helper.setText(R.id.item_tv_printer_name, item.getName());
                    helper.setText(R.id.item_tv_printer_sn, item.getDevid());
                    helper.setText(R.id.item_tv_printer_key, item.getDkey());
                    // Passing false to setGone keeps the clear view visible in every cloud row,
                    // and its id is registered below so taps on it reach the child click listener
                    // instead of selecting the row.
                    helper.setGone(R.id.item_tv_printer_clear, false);
                    // Colours are applied only when a selection exists: the row whose id equals
                    // the stored id uses colorPrimary and all others use c_333. With an empty id,
                    // the rows keep the colours from the item layout.
                    if (!TextUtils.isEmpty(id)) {
                        if (item.getId().equals(id)) {
                            helper.setTextColor(R.id.item_tv_printer_name, mContext.getResources().getColor(R.color.colorPrimary));
                            helper.setTextColor(R.id.item_tv_printer_sn, mContext.getResources().getColor(R.color.colorPrimary));
                            helper.setTextColor(R.id.item_tv_printer_key, mContext.getResources().getColor(R.color.colorPrimary));
                        } else {
                            helper.setTextColor(R.id.item_tv_printer_name, mContext.getResources().getColor(R.color.c_333));
                            helper.setTextColor(R.id.item_tv_printer_sn, mContext.getResources().getColor(R.color.c_333));
                            helper.setTextColor(R.id.item_tv_printer_key, mContext.getResources().getColor(R.color.c_333));
                        }
                    }
                }
            };
            adapterCloud.addChildClickViewIds(R.id.item_tv_printer_clear);
            rvPrinter.setLayoutManager(new LinearLayoutManager(mContext));
            rvPrinter.setAdapter(adapterCloud);
            adapterCloud.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // The row's devid is reported as sn, so the listener receives id, name and
                    // device id for the cloud device.
                    id = cloudlist.get(position).getId();
                    name = cloudlist.get(position).getName();
                    sn = cloudlist.get(position).getDevid();
                    onDialogClick.onStringClick(id, name, sn);
                    dismiss();
                }
            });
            adapterCloud.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    // The request clears the device by devid; the list is not fetched again
                    // afterwards, so the row stays on screen while the dialog is open.
                    clearYun(cloudlist.get(position).getDevid());
                }
            });
        } else {
            list = new ArrayList<>();
            adapter = new ShebeiSelectAdapter(mContext, list);
            if ("1".equals(type)) {
                id = MyApplication.printerId;
                name = MyApplication.printerName;
                sn = MyApplication.printerSN;
            } else if ("3".equals(type)) {
                id = SharedPreferenceUtil.getStringData("labelPrintId");
                name = SharedPreferenceUtil.getStringData("labelPrintName");
                sn = SharedPreferenceUtil.getStringData("labelPrintSn");
            }
            // Gives the adapter the stored id so it can mark the current printer; for types other
            // than "1" and "3" it receives null.
            adapter.setId(id);
            rvPrinter.setLayoutManager(new LinearLayoutManager(mContext));
            rvPrinter.setAdapter(adapter);
            adapter.setOnItemClickListener(new com.belvoro.mxj.utils.click.OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    // Only clicks reported for the row container select a printer; clicks reported
                    // with any other view id are ignored.
                    if (v.getId() == R.id.item_llayout_printer) {
                        id = list.get(position).getId();
                        name = list.get(position).getName();
                        // The bean's snno value becomes the third argument of the listener.
                        sn = list.get(position).getSnno();
                        onDialogClick.onStringClick(id, name, sn);
                        dismiss();
                    }
                }
            });
        }
    }

    /*获取打印机列表数据*/
    private void getData() {
        // Posts the dialog type together with the stored companyId; unlike the cloud and clear
        // requests, the callback is built with the activity passed to the constructor rather than
        // a cast of mContext.
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/bus-printer/printerList");
        okhttp.putParams("type", type);
        okhttp.putParams("companyId", SharedPreferenceUtil.getStringData("companyId"));
        okhttp.putCallback(new MyGenericsCallback<NetBean.SheBeiListEntity>(activity) {
            @Override
            public void onSuccess(NetBean.SheBeiListEntity data) {
                // Replacing the contents in place keeps the adapter's reference valid. The no-data
                // image shows only for an empty result, and the null check guards against the
                // bound view being null.
                list.clear();
                list.addAll(data);
                adapter.notifyDataSetChanged();
                if (ivIncludeNoData != null) {
                    if (list.size() == 0) {
                        ivIncludeNoData.setVisibility(View.VISIBLE);
                    } else {
                        ivIncludeNoData.setVisibility(View.GONE);
                    }
                }
            }
        });
        okhttp.Execute();
    }

    /*获取云打印机列表数据*/
    private void getCloudData() {
        // Sends an empty name parameter, and on success only refills the list. The no-data image
        // is not toggled, so an empty cloud result shows just an empty list.
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/bus-printer-biaotuoyun/printerList");
        okhttp.putParams("name", "");
        okhttp.putCallback(new MyGenericsCallback<NetBean.CloudSheBeiListEntity>((Activity) mContext) {
            @Override
            public void onSuccess(NetBean.CloudSheBeiListEntity data) {
                cloudlist.clear();
                cloudlist.addAll(data);
                adapterCloud.notifyDataSetChanged();
            }
        });
        okhttp.Execute();
    }

    /*根据devid清除云打印机*/
    private void clearYun(String devid) {
        // Only onSuccessMessage is overridden: it runs the base handling first and then shows the
        // server message as a toast. Failures are left to MyGenericsCallback.
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/companypc/customPrint/clearYun");
        okhttp.putParams("devid", devid);
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>((Activity) mContext) {
            @Override
            public void onSuccessMessage(int code, String message) {
                super.onSuccessMessage(code, message);
                ToastUtils.getInstance(mContext).showMessage(message);
            }
        });
        okhttp.Execute();
    }

    /**
     * The listener is called once per selection, just before the popup dismisses itself.
     */
    public interface OnStringClickListener {
        /*打印机id，打印机名字，打印机SN*/
        void onStringClick(String id, String name, String sn);
    }
}
