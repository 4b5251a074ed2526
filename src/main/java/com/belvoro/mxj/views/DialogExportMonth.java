/*
 * A full-screen popup that collects a date range and a time type for one customer, then either
 * exports a spreadsheet or opens a preview screen. The constructor inflates the layout, binds its
 * views, fills the default range (first day of this month to today) and shows the popup at once,
 * so callers only construct it. Every click goes through onClick, which re-reads both date texts
 * to get a day span before branching on the view id. The two export buttons call exportMonthExcel,
 * which posts the range, parses the JSON reply, downloads the returned file and opens a share
 * chooser.
 */
package com.belvoro.mxj.views;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.YuLanImageNewBean;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.printyingmei.YuLanImageYDHZActivity;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.http.DownloadUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 月度汇总在线打印
 */

public class DialogExportMonth extends PopupWindow {
    @BindView(R.id.iv_dialog_exportmonth_close)
    ImageView ivDialogExportmonthClose;
    @BindView(R.id.rb_dialog_exportmonth_xd)
    RadioButton rbDialogExportmonthXd;
    @BindView(R.id.rb_dialog_exportmonth_sd)
    RadioButton rbDialogExportmonthSd;
    @BindView(R.id.tv_dialog_exportmonth_start)
    TextView tvDialogExportmonthStart;
    @BindView(R.id.tv_dialog_exportmonth_end)
    TextView tvDialogExportmonthEnd;

    /**
     * Used for the date pickers, toasts, the file path and starting activities after the popup is
     * built.
     */
    private Context mContext;
    /**
     * Sent unchanged as "customerId" both to the export request and to the preview screen.
     */
    private String customerid;
    /**
     * Sent as "name" and also used to build the downloaded file name.
     */
    private String customername;

    public DialogExportMonth(Context context, String kHID, String kHName) {
        super(context);
        this.mContext = context;
        this.customerid = kHID;
        this.customername = kHName;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.dialog_exportmonth, null);
        // Must run before the setText calls below, because the bound view fields are null until
        // binding fills them.
        ButterKnife.bind(this, layout);

        tvDialogExportmonthStart.setText(UtilBox.getThisMonthFirstDay());
        tvDialogExportmonthEnd.setText(UtilBox.dateformat1.format(new Date()));

        setContentView(layout);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);

        // Alpha 0x50 over black gives the full-screen popup a translucent dark backdrop.
        setBackgroundDrawable(new ColorDrawable(0x50000000));
        setAnimationStyle(R.style.pupopWindowAnimation);
        showAtLocation(layout, Gravity.RIGHT, 0, 0);
        // A touch that no clickable child consumes reaches the root layout, so tapping the
        // backdrop closes the popup, and returning true consumes the event.
        layout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                DialogExportMonth.this.dismiss();
                return true;
            }
        });

    }

    @OnClick({R.id.iv_dialog_exportmonth_close, R.id.tv_dialog_exportmonth_start, R.id.tv_dialog_exportmonth_end, R.id.tv_dialog_exportmonth_dch, R.id.tv_dialog_exportmonth_dcs, R.id.tv_dialog_exportmonth_dys})
    public void onClick(View view) {
        // Rapid repeat clicks return here before anything is parsed or sent.
        if (UtilBox.isFastClick()) {
            return;
        }

        // The span is worked out on every click, including close and the date pickers, though only
        // the three action buttons check it.
        long start = UtilBox.getTime(tvDialogExportmonthStart.getText().toString(), "yyyy-MM-dd");
        long end = UtilBox.getTime(tvDialogExportmonthEnd.getText().toString(), "yyyy-MM-dd");
        // Integer division truncates: a difference of 61 × 86,400,000 ms gives 61, and 1.5 days
        // gives 1; the divisor, 86,400,000, fits in an int.
        long dayCount = (end - start) / (1000 * 60 * 60 * 24);

        switch (view.getId()) {
            case R.id.iv_dialog_exportmonth_close:
                this.dismiss();
                break;
            case R.id.tv_dialog_exportmonth_start:
                // The picker writes the chosen date into the text view; it is checked only when an
                // action button is next pressed.
                UtilBox.chooseTime(mContext, tvDialogExportmonthStart, "2", true);
                break;
            case R.id.tv_dialog_exportmonth_end:
                UtilBox.chooseTime(mContext, tvDialogExportmonthEnd, "2", true);
                break;
            case R.id.tv_dialog_exportmonth_dch:
                // 61 days apart means 62 calendar days counting both ends, which is why the
                // message says 62; an end before the start gives a negative count and is rejected
                // with its own message.
                if (dayCount < 0 || dayCount > 61) {
                    ToastUtils.getInstance(mContext).showMessage(dayCount < 0 ? "结束时间不能早于开始时间" : "查询的时间跨度支持最多62天");
                    return;
                }
                exportMonthExcel(1);
                break;
            case R.id.tv_dialog_exportmonth_dcs:
                // Same range rule as the first export button.
                if (dayCount < 0 || dayCount > 61) {
                    ToastUtils.getInstance(mContext).showMessage(dayCount < 0 ? "结束时间不能早于开始时间" : "查询的时间跨度支持最多62天");
                    return;
                }
                // Type 2 selects the second export endpoint.
                exportMonthExcel(2);

                break;
            case R.id.tv_dialog_exportmonth_dys:
                if (dayCount < 0 || dayCount > 61) {
                    ToastUtils.getInstance(mContext).showMessage(dayCount < 0 ? "结束时间不能早于开始时间" : "查询的时间跨度支持最多62天");
                    return;
                }
                // The preview screen gets the same keys the export request sends, except
                // companyId.
                mContext.startActivity(new Intent(mContext, YuLanImageYDHZActivity.class)
                        .putExtra("name", customername)
                        .putExtra("customerId", customerid)
                        .putExtra("month", tvDialogExportmonthStart.getText().toString() + "-" + tvDialogExportmonthEnd.getText().toString())
                        .putExtra("startDeliveryTime", tvDialogExportmonthStart.getText().toString())
                        .putExtra("endDeliveryTime", tvDialogExportmonthEnd.getText().toString())
                        .putExtra("timeType", rbDialogExportmonthXd.isChecked() ? "1" : "2")
                );
                // The popup closes only after the preview screen has been started.
                this.dismiss();
                break;
        }
    }

    /**
     * 导出月对账excle
     */
    private void exportMonthExcel(int type) {
        // Each value is read from the views when the method runs, so the request matches what is
        // on screen at click time.
        final Map<String, String> map = new HashMap<>();
        map.put("companyId", SharedPreferenceUtil.getStringData("companyId"));
        map.put("name", customername);
        map.put("customerId", customerid);
        // Start and end texts joined by "-", for example "A" and "B" give "A-B".
        map.put("month", tvDialogExportmonthStart.getText().toString() + "-" + tvDialogExportmonthEnd.getText().toString());
        map.put("startDeliveryTime", tvDialogExportmonthStart.getText().toString());
        map.put("endDeliveryTime", tvDialogExportmonthEnd.getText().toString());
        map.put("timeType", rbDialogExportmonthXd.isChecked() ? "1" : "2");

        String myurl;
        // Type 1 picks the first endpoint; any other value, not only 2, picks the second.
        if (type == 1) {
            myurl = "/api/finReportOrder/customermonthexcelApp";
        } else {
            myurl = "/api/finReportOrder/customermonthexcelApp1";
        }
        OkHttpUtils
                .post()
                .url(MyUrl.baseUrl + myurl)
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A cancelled call skips the error handler but still dismisses the loading
                        // dialog.
                        if (!call.isCanceled()) {
                            UtilBox.TER(mContext);
                        }
                        UtilBox.dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("导出excle" + response);
                        YuLanImageNewBean bean = new Gson().fromJson(response, YuLanImageNewBean.class);
                        // Only code 0 proceeds; any other code dismisses the loading dialog and
                        // shows the server's message.
                        if (bean.getCode() == 0) {
                            // The server returns a relative path, which is appended to the same
                            // base URL used for the request.
                            String fileUrl = MyUrl.baseUrl + bean.getData().getFileUrl();
                            UtilBox.dismissDialog();
                            // A name longer than 10 characters is cut to its first 9, so a
                            // 12-character name keeps 9 and a name of exactly 10 stays whole.
                            String fileName = "月度汇总-" + (customername.length() > 10 ? customername.substring(0, 9) : customername);
                            // The file is written as "<fileName>.xls" in a Download folder under
                            // the path UtilBox.getAbsolutePath gives.
                            DownloadUtil.get().download(fileUrl
                                    , UtilBox.getAbsolutePath(mContext) + "/Download"
                                    , fileName + ".xls"
                                    , new DownloadUtil.OnDownloadListener() {
                                        @Override
                                        public void onDownloadSuccess(File file) {
                                            Intent share_intent = new Intent(Intent.ACTION_SEND);
                                            // The flags let the receiving app read and write the
                                            // content URI built below.
                                            share_intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                            // Limits the share to one fixed package; the chooser
                                            // is still built around this intent.
                                            share_intent.setPackage("com.tencent.mm");
                                            share_intent.setType("application/*");//此处可发送多种文件
                                            // The file is passed as a URI from
                                            // UtilBox.getUriForFile instead of a raw path.
                                            share_intent.putExtra(Intent.EXTRA_STREAM, UtilBox.getUriForFile(mContext, file));
                                            mContext.startActivity(Intent.createChooser(share_intent, "分享"));
                                            UtilBox.Log("下载纵向PDF成功,文件已存入手机内部存储设备根目录下Download文件夹中" + file.getPath());
                                        }

                                        @Override
                                        public void onDownloading(int progress) {
                                            UtilBox.Log("下载进度" + progress);
                                        }

                                        @Override
                                        public void onDownloadFailed(int result, Exception e) {
                                            // A failed download is only logged; the user sees no
                                            // message.
                                            UtilBox.Log("下载失败");
                                        }
                                    });
                        } else {
                            UtilBox.dismissDialog();
                            ToastUtils.getInstance(mContext).showMessage(bean.getMsg());
                        }
                    }
                });
    }
}
