/*
 * Shows a print preview of a custom-print image fetched by order id. From the preview the user can
 * print it as a PDF through the Android print framework, send it to a printer manager, share it,
 * or pick a page-split setting. onCreate binds views, fills the split options, reads id, type and
 * extras from the Intent, starts the image request, and fetches the printer manager and progress
 * dialog. Printer results arrive as EventBus events on the main thread. They drive the progress
 * dialog and, for type BDDD, a server call that marks the order printed and broadcasts a refresh
 * event. Registration with EventBus in onCreate is paired with unregistration in onDestroy.
 */
package com.belvoro.mxj.yingmei;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.gson.Gson;
import com.belvoro.mxj.R;
import com.belvoro.mxj.base.BaseActivity1;
import com.belvoro.mxj.base.MyApplication;
import com.belvoro.mxj.base.PermissionRequestActivity;
import com.belvoro.mxj.bean.BaseBean;
import com.belvoro.mxj.bean.BisectionBean;
import com.belvoro.mxj.bean.CommonEvent;
import com.belvoro.mxj.bean.YuLanImageBean;
import com.belvoro.mxj.bean.YuLanImageNewBean;
import com.belvoro.mxj.printservice.MyPrintDocumentAdapterPDF;
import com.belvoro.mxj.utils.DelayUtils;
import com.belvoro.mxj.utils.DownloadUtil;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.UtilBox;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 打印预览（定制）
 */
public class YuLanImageCustomActivity extends BaseActivity1 {

    @BindView(R.id.yulan_image_iv) ImageView iv;

    /**
     * Zoomable view that receives the preview from getData as a downloaded local file URI, not as
     * the remote URL.
     */
    @BindView(R.id.siv_yulan) SubsamplingScaleImageView sivYulan;

    /**
     * Order id from the Intent extra "id"; it is the only parameter of the image request and is
     * also sent by getPdf and setIsPrint.
     */
    String id = "";
    /**
     * Read only when type is BDDD; the value "1" is treated as already marked, so setIsPrint is
     * skipped both in onClick and in the send-success event.
     */
    String isPrint = "";
    /**
     * Intent extra that selects behaviour: BDDD enables PDF printing and print-status updates,
     * MallOrder only closes the dialog on send success, and any other value gets neither.
     */
    String type = "";
    /**
     * List row passed in for BDDD; it stays -1 when absent, and setIsPrint then posts
     * refreshBDDDXQ instead of a row refresh.
     */
    private int position = -1;

    @BindView(R.id.yulan_image_tv) TextView tv;

    @BindView(R.id.share_image_tv) TextView share;

    @BindView(R.id.shareSystem_image_tv) TextView shareSystemImageTv;

    @BindView(R.id.pdf_image_tv) TextView pdfImageTv;
    /**
     * Empty until getData succeeds; the print button checks this before printing, and both share
     * buttons pass it to the save helper.
     */
    String imageUrl = "";
    private MyApplication myapplication;
    /**
     * Fetched from the application object in initYingMei; the print click and the send-success
     * event call it.
     */
    private PrinterManager printerManager = null;
    /**
     * Shown by one event code and dismissed by several others and by setIsPrint.
     */
    private ProgressDialog m_pDialog;

    /**
     * Shows the current split label; it must be bound before initBisection writes its text.
     */
    @BindView(R.id.tv_print_pageSetting) TextView tvPrintPageSetting;

    @Override public int setBaseView() {
        return R.layout.activity_yu_lan_image;
    }

    @Override public String setTitleText() {
        return "打印预览";
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any request starts so printer events can reach onEventMainThread;
        // unregistered in onDestroy.
        EventBus.getDefault().register(this);
        // Binding must come before initBisection, which writes to tvPrintPageSetting, and before
        // any click handling.
        ButterKnife.bind(this);
        pdfImageTv.setVisibility(View.VISIBLE);
        // Fills the three split rows and sets the label from the saved preference.
        initBisection();
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        // Only BDDD reads isPrint and position; the MallOrder branch reads nothing extra, so those
        // fields keep their defaults "" and -1.
        if ("BDDD".equals(type)) {
            isPrint = getIntent().getStringExtra("isPrint");
            position = getIntent().getIntExtra("position", -1);
        } else if ("MallOrder".equals(type)) {

        }
        getData();
        initYingMei();
    }

    /**
     * Posts the id to the custom-print image endpoint. On code 0 it prefixes the returned path
     * with the fixed host to form imageUrl, downloads that file with Glide and shows it in
     * sivYulan. The loading dialog is dismissed on both error and response. A non-zero code shows
     * the server message, and an exception while parsing shows a fixed message.
     */
    private void getData() {
        UtilBox.showDialog(mContext, "");
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        UtilBox.Log("打印图片" + params);
        OkHttpUtils.post()
                .url("https://print.example/companypc/customPrint/customPrintImageApp").params(params).tag(mContext)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Cancelled calls skip the error toast; the dialog is dismissed either way.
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
                    Gson gson = new Gson();
                    YuLanImageBean bean = gson.fromJson(response, YuLanImageBean.class);
                    if (bean.getCode() == 0) {
                        // No separator is added, so a returned path such as "/img/a.png" is
                        // appended directly after the host.
                        imageUrl = "https://print.example" + bean.getData();
                        // Using the current time as Glide's signature gives each load a new cache
                        // key, so a file cached by an earlier load of the same URL is not reused.
                        String updateTime = String.valueOf(System.currentTimeMillis());
                        Glide.with(YuLanImageCustomActivity.this).load(imageUrl)
                                .apply(new RequestOptions().signature(new ObjectKey(updateTime)))
                                .downloadOnly(new SimpleTarget<File>() {
                                    @Override

                                    public void onResourceReady(
                                    File resource, Transition<? super File> transition) {
                                        // downloadOnly delivers a local file, which the
                                        // subsampling view loads by URI; the state passes scale 0,
                                        // center (0,0) and orientation 0 as the starting view.
                                        sivYulan.setImage(ImageSource.uri(Uri.fromFile(resource)),
                                            new ImageViewState(
                                        /* scale: */ 0f,
                                        /* center: */ new PointF(0, 0),
                                        /* orientation: */ 0));
                                    }

                                });
                    } else {
                        showMessage(bean.getMsg());
                    }
                } catch (Exception e) {
                    showMessage("数据解析失败");
                }
            }
        });
    }

    /**
     * Requests a portrait PDF for the id and paperType and stores its URL and page count. Once
     * DelayUtils reports success, it downloads the PDF to the app's files directory as dayin.pdf
     * and hands it to PrintManager with A4 media and no margins. The loading dialog stays open
     * across the request. It is dismissed on download success or failure, on the DelayUtils
     * failure callback, on a non-zero code or on a parse error. The only caller passes "A4".
     */
    private void getPdf(String paperType) {
        UtilBox.showDialog(mContext, "");
        Map<String, String> params = new HashMap<>();
        params.put("paperType", paperType);
        params.put("id", id);
        UtilBox.Log("打印PDF" + params);
        OkHttpUtils.post()
                .url("https://print.example/companypc/customPrint/customPrintPdfAppPortrait").params(params).tag(mContext)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!call.isCanceled()) {
                    UtilBox.TER(mContext);
                }
                // An error closes the dialog here directly, while a successful response keeps it
                // open until the download finishes.
                UtilBox.dismissDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("打印PDF" + response);
                try {
                    Gson gson = new Gson();
                    YuLanImageNewBean bean = gson.fromJson(response, YuLanImageNewBean.class);
                    if (bean.getCode() == 0) {
                        // Same host-prefix rule as imageUrl; pagenumber from the response is later
                        // passed to the print adapter.
                        pdfUrl = "https://print.example" + bean.getData().getPdfUrl();
                        pagenumber = bean.getData().getPagenumber();
                        // DelayUtils is given whether pdfUrl is non-empty; onFail closes the
                        // dialog and calls again with the same check, and onSuccess starts the
                        // download.
                        DelayUtils.getInstance().build(!TextUtils.isEmpty(pdfUrl), new DelayUtils.OnDelayListener() {
                            @Override public void onFail() {
                                UtilBox.dismissDialog();
                                DelayUtils.getInstance().again(!TextUtils.isEmpty(pdfUrl));
                            }

                            @Override public void onSuccess() {
                                UtilBox.Log("成功啦");
                                // Cleared before each download so a file from an earlier print is
                                // not reused if this download fails.
                                PortraitFile = null;
                                // The fixed directory and file name mean every download writes to
                                // the same path.
                                DownloadUtil.get().download(pdfUrl, MyApplication.getApp().getFilesDir() + "/Download", "dayin.pdf", new DownloadUtil.OnDownloadListener() {
                                    /**
                                     * 下载成功
                                     */
                                    @Override
                                    public void onDownloadSuccess(File file) {
                                        // Stored in the field that the print call below reads.
                                        PortraitFile = file;
                                        Log.e("=======", "下载纵向PDF成功,文件已存入手机内部存储设备根目录下Download文件夾中");

                                        //开始打印
                                        if (PortraitFile != null) {
                                            UtilBox.dismissDialog();
                                            // The download listener can run off the main thread.
                                            // Looper.prepare gives that thread a message loop, unless
                                            // it has one from an earlier print, so the print call
                                            // and any toasts can post to it; the Looper is quit
                                            // after the print call, so Looper.loop runs what is
                                            // queued and returns.
                                            if (Looper.myLooper() == null) {
                                                Looper.prepare();
                                            }
                                            // The attributes ask for ISO A4 with no margins, the
                                            // same paper size as the "A4" paperType sent by the
                                            // only caller.
                                            final PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
                                            final PrintAttributes attributes = new PrintAttributes.Builder()
                                            .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                                            .setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();
                                            final String jobName = getString(R.string.app_name) + " Document";
                                            // The job is named from the app name; the adapter
                                            // receives the context, the downloaded file and the
                                            // page counts.
                                            printManager.print(jobName,
                                            new MyPrintDocumentAdapterPDF(mContext, PortraitFile, pagenumber, null, pagenumber1),
                                            attributes);
                                            Looper.myLooper().quitSafely();
                                            Looper.loop();
                                        }

                                    }

                                    /**
                                     * 下载过程中
                                     *
                                     * @param progress 进度
                                     */
                                    @Override
                                    public void onDownloading(int progress) {
                                        Log.e("=========", "下载進度" + progress);
                                    }

                                    /**
                                     * 下载异常
                                     */
                                    @Override
                                    public void onDownloadFailed(int result, Exception e) {
                                        // A failed download closes the dialog and only logs; no
                                        // message is shown to the user.
                                        UtilBox.dismissDialog();
                                        Log.e("=========", "下载失败");
                                    }
                                });
                            }
                        });
                    } else {
                        UtilBox.dismissDialog();
                        showMessage(bean.getMsg());
                    }
                } catch (Exception e) {
                    UtilBox.dismissDialog();
                    showMessage("数据解析失败");
                }
            }
        });
    }


    /**
     * Handles the five bound buttons. The PDF, both share and the print buttons first ask for the
     * storage permissions and show a refusal message from lossPermission. The page-setting button
     * opens the split picker with the saved choice preselected.
     */
    @OnClick(
        { R.id.pdf_image_tv, R.id.shareSystem_image_tv, R.id.share_image_tv,
          R.id.tv_print_pageSetting, R.id.yulan_image_tv })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pdf_image_tv:

                // For a BDDD order not yet marked, the print status is sent before permission is
                // asked, so it is sent whatever the user answers.
                if ("BDDD".equals(type)) {
                    if (!"1".equals(isPrint)) {
                        setIsPrint();
                    }
                }
                requestPermission("需要获取存储权限来保存图片", new PermissionRequestActivity.CallBack() {

                    @Override public void hasPermission() {
                        // Only BDDD orders get a PDF; for other types granting permission does
                        // nothing here.
                        if ("BDDD".equals(type)) {
                            getPdf("A4");

                        }
                    }

                    @Override public void lossPermission() {

                        showMessage("您已拒绝权限");

                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;

            case R.id.shareSystem_image_tv:
                //系统分享
                requestPermission("需要获取存储权限来保存图片", new PermissionRequestActivity.CallBack() {

                    @Override public void hasPermission() {
                        // Saves imageUrl to a file and sends it with ACTION_SEND; the read and
                        // write grant flags let the receiving app open the content URI from
                        // UtilBox.getUriForFile.
                        MyUtils.saveImageByUrl(YuLanImageCustomActivity.this, imageUrl,
                            new MyUtils.OnSaveFinishListener() {
                                @Override public void onSaveFinish(File file) {
                                    Intent intent = new Intent(Intent.ACTION_SEND);
                                    //临时读写权限
                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                                    | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                    // setPackage limits the send to one fixed package, so the
                                    // chooser lists only that package's matching activities.
                                    intent.setPackage("com.tencent.mm");
                                    intent.setType("image/*");
                                    intent.putExtra(Intent.EXTRA_STREAM,
                                        UtilBox.getUriForFile(mContext, file));
                                    startActivity(Intent.createChooser(intent, "分享"));
                                }
                            });
                    }

                    @Override public void lossPermission() {

                        showMessage("您已拒绝权限");

                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;

            //分享微信好友
            case R.id.share_image_tv:
                requestPermission("需要获取存储权限来保存图片", new PermissionRequestActivity.CallBack() {

                    @Override public void hasPermission() {
                        MyUtils.saveImageByUrl(YuLanImageCustomActivity.this, imageUrl,
                            new MyUtils.OnSaveFinishListener() {
                                @Override public void onSaveFinish(File file) {
                                    // Checks that the target client is installed first; the
                                    // UMImage is built from imageUrl itself rather than from the
                                    // saved file.
                                    if (UtilBox.isInstallWeChat(mContext)) {
                                        UMImage image =
                                        new UMImage(YuLanImageCustomActivity.this,
                                        imageUrl);//网络图片
                                        new ShareAction(YuLanImageCustomActivity.this).withMedia(
                                        image).setPlatform(SHARE_MEDIA.WEIXIN).share();
                                    } else {
                                        showMessage("未安装微信客户端");
                                    }
                                }
                            });
                    }

                    @Override public void lossPermission() {

                        showMessage("您已拒绝权限");

                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

                break;

            case R.id.tv_print_pageSetting:
                String pageSetting = SharedPreferenceUtil.getStringData("printBisection");
                // Example: saved "2" gives index 1, the "2" row; no saved value gives index 2, the
                // "3" row, matching the default label in initBisection. A saved value must parse
                // as an integer. This local position is separate from the field of that name.
                int position = TextUtils.isEmpty(pageSetting)?2:Integer.parseInt(pageSetting) - 1;
                optionsPicker(position);
                break;

            case R.id.yulan_image_tv:

                // imageUrl is empty until getData succeeds, so printing waits for the preview to
                // load.
                if (TextUtils.isEmpty(imageUrl)) {
                    ToastUtil.show(mContext, "请稍等..正在加载图片");
                    return;
                }

                requestPermission("需要获取存储权限来保存图片", new PermissionRequestActivity.CallBack() {

                    @Override public void hasPermission() {
                        new Thread(new Runnable() {
                            @Override public void run() {
                                // The print bytes are fetched from the URL on a background thread,
                                // which keeps network work off the main thread. Looper.prepare
                                // lets sendData, which takes this Activity, post messages from
                                // that thread. The Looper is quit after sendData, so Looper.loop
                                // runs what is queued and the thread ends.
                                Looper.prepare();
                                printerManager.sendData(
                                PrintContent.getPicByteDataFromUrl(YuLanImageCustomActivity.this,
                                imageUrl), YuLanImageCustomActivity.this);
                                Looper.myLooper().quitSafely();
                                Looper.loop();
                            }
                        }).start();
                    }

                    @Override public void lossPermission() {

                        showMessage("您已拒绝权限");

                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

                break;
        }
    }

    /**
     * Creates the printing dialog and fetches the PrinterManager from MyApplication; click and
     * event handlers use both, so this runs at the end of onCreate before any user input.
     */
    private void initYingMei() {
        // Each instance has its own dialog, created here. It cannot be cancelled by the user and is
        // closed only by the event handler or setIsPrint.
        m_pDialog = new ProgressDialog(YuLanImageCustomActivity.this);
        m_pDialog.setMessage(getResources().getString(R.string.printing));
        m_pDialog.setIndeterminate(false);
        m_pDialog.setCancelable(false);

        myapplication = (MyApplication) getApplication();
        printerManager = myapplication.getPrinterManager();
    }

    /**
     * Delivered on the main thread, where the dialog and toasts are touched. Codes are matched as
     * plain numbers, and any unlisted code is ignored. Most codes dismiss the dialog, one shows it
     * and a few only toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Event event) {
        switch (event.msg) {
            case 290:
                m_pDialog.dismiss();
                ToastUtil.show(YuLanImageCustomActivity.this, getString(R.string.connecting));
                break;
            case 292:
                m_pDialog.dismiss();
                ToastUtil.show(YuLanImageCustomActivity.this, R.string.connect_faile);
                break;
            case 294:
                m_pDialog.dismiss();
                Log.d("tag", "-------------------------配置为空");
                ToastUtil.show(YuLanImageCustomActivity.this, R.string.no_choose);
                break;
            // 发送成功
            case 295:
                // On send success, a BDDD order not yet marked leaves the dialog to setIsPrint,
                // which dismisses it when its call returns. A marked BDDD order or a MallOrder
                // dismisses it here, and other types leave it open.
                if ("BDDD".equals(type)) {
                    if (!"1".equals(isPrint)) {
                        setIsPrint();
                    } else {
                        m_pDialog.dismiss();
                    }
                } else if ("MallOrder".equals(type)) {
                    m_pDialog.dismiss();
                }
                Log.d("SEND_SUCCESS", "-------------------------发送成功");
                ToastUtil.show(YuLanImageCustomActivity.this,
                getResources().getString(R.string.send_success));
                // Called after every send success, whatever the type.
                printerManager.openTimeToClose();
                break;
            // 发送失败
            case 296:
                m_pDialog.dismiss();
                Log.d("SEND_FAILED", "-------------------------发送失败");
                break;
            case 324:
                m_pDialog.dismiss();
                ToastUtil.show(YuLanImageCustomActivity.this, getString(R.string.data_empty));
                break;
            case 325:
                // The only code that shows the dialog; 326 only toasts and leaves the dialog as it
                // is.
                m_pDialog.show();
                break;
            case 326:
                ToastUtil.show(YuLanImageCustomActivity.this, R.string.printing);
                break;
            case 336:
                ToastUtil.show(YuLanImageCustomActivity.this,
                getString(R.string.task_cancel_success));
                break;
            case 337:
                ToastUtil.show(YuLanImageCustomActivity.this,
                getString(R.string.task_cancel_failed));
                break;
            default:
                break;
        }
    }

    /**
     * Posts the id to the print-status endpoint and closes the printing dialog on error or
     * response. On code 0 it posts a CommonEvent: refreshBDDDOnePrint with A set to "1" and X set
     * to the row when one came in the Intent, otherwise refreshBDDDXQ. A non-zero code shows the
     * server message.
     */
    private void setIsPrint() {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        UtilBox.Log("修改打印状态" + params);
        OkHttpUtils.post()
                .url("https://print.example/api/finReportOrder/changeIsPrint").params(params).tag(mContext)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!call.isCanceled()) {
                    UtilBox.TER(mContext);
                }
                m_pDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("修改打印状态" + response);
                m_pDialog.dismiss();
                Gson gson = new Gson();
                BaseBean bean = gson.fromJson(response, BaseBean.class);
                if (bean.getCode() == 0) {
                    // Example: position 3 posts refreshBDDDOnePrint with X 3, while position -1
                    // posts refreshBDDDXQ.
                    if (YuLanImageCustomActivity.this.position != -1) {
                        CommonEvent event = new CommonEvent("refreshBDDDOnePrint");
                        event.setA("1");
                        event.setX(YuLanImageCustomActivity.this.position);
                        EventBus.getDefault().post(event);
                    } else {
                        EventBus.getDefault().post(new CommonEvent("refreshBDDDXQ"));
                    }
                } else {
                    showMessage(bean.getMsg());
                }
            }
        });
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the destroyed activity stops receiving
        // events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Adds the rows "1" to "3" in that order, so a row index plus one equals the saved value. It
     * then sets the label: empty or "3" gives 三等份, and "2" and "1" their own labels. Any other
     * saved value leaves the layout's text.
     */
    private void initBisection() {
        listBisection.add(new BisectionBean("1"));
        listBisection.add(new BisectionBean("2"));
        listBisection.add(new BisectionBean("3"));
        String bisection = SharedPreferenceUtil.getStringData("printBisection");
        if (TextUtils.isEmpty(bisection) || "3".equals(bisection)) {
            tvPrintPageSetting.setText("三等份");
        } else if ("2".equals(bisection)) {
            tvPrintPageSetting.setText("二等份");
        } else if ("1".equals(bisection)) {
            tvPrintPageSetting.setText("一等份");
        }
    }

    /**
     * Shows the split picker as a dialog with the row at position preselected. On confirm, the
     * chosen row's text is saved under printBisection, which initBisection and the page-setting
     * click read back. The label is then set with the same mapping as initBisection.
     */
    private void optionsPicker(int position) {
        OptionsPickerView optionsPickerView
        = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String s = listBisection.get(options1).getPickerViewText();
                SharedPreferenceUtil.SaveData("printBisection", s);
                if ("3".equals(s)) {
                    tvPrintPageSetting.setText("三等份");
                } else if ("2".equals(s)) {
                    tvPrintPageSetting.setText("二等份");
                } else if ("1".equals(s)) {
                    tvPrintPageSetting.setText("一等份");
                }
            }
        }).setTitleText("等分")
                .setSubCalSize(15)
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.themeColor))
                .setCancelColor(ContextCompat.getColor(mContext, R.color.themeColor))
                .setSelectOptions(position)
                .isDialog(true)
                .build();
        optionsPickerView.setPicker(listBisection);
        optionsPickerView.show();
    }

    /**
     * Filled only by initBisection; the page-setting click and the picker callback both rely on
     * its index order.
     */
    List<BisectionBean> listBisection = new ArrayList<>();
    //pdf打印用的变量
    private String pdfUrl = "";
    private String pdfUrl1 = "";
    //PDF页数

    private int pagenumber = 0;

    private int pagenumber1 = 0;

    /**
     * Set by the download callback in getPdf and cleared before each download.
     */
    File PortraitFile;

}
