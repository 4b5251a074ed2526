/*
 * Shows a report image rendered by the server in a zoomable view and lets the user share it, send
 * it to a connected printer, export a spreadsheet, or print a PDF through the Android print
 * service. onCreate binds the views, registers with EventBus and reads the "form" extra to pick
 * one of three image endpoints. Each request forwards filter values from the launching Intent, and
 * a successful reply stores the image address in imageUrl, which the share and print buttons
 * require to be non-empty. initYingMei must run before any print, because it fetches the two
 * printer managers that the print callbacks use. Printer status arrives as EventBus events handled
 * on the main thread, and the registration made in onCreate is removed in onDestroy.
 */
package com.belvoro.mxj.printyingmei;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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
import com.belvoro.mxj.bean.BTPrintEvent;
import com.belvoro.mxj.bean.BisectionBean;
import com.belvoro.mxj.bean.YuLanImageBean;
import com.belvoro.mxj.bean.YuLanImageNewBean;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.printbiaotuo.BiaoTuoPrintManager;
import com.belvoro.mxj.printservice.MyPrintDocumentAdapterPDF;
import com.belvoro.mxj.utils.ImageDownloaderTask;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.http.DelayUtils;
import com.belvoro.mxj.utils.http.DownloadUtil;
import com.belvoro.mxj.utils.print.TripletConnectUtil;
import com.belvoro.mxj.utils.print.TripletPrintUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import torneno.com.sdk.bean.PrintParameters;

/**
 * Overrides BaseActivity1 methods for the title, the layout and the header actions. setTvRight,
 * setTvRight2 and the switch setters called in onCreate are inherited from it.
 */
public class YuLanImageCGHZActivity  extends BaseActivity1 {

    /**
     * Zoomable viewer that receives the downloaded image file. ButterKnife.bind in onCreate
     * assigns it, so it is null until that call.
     */
    @BindView(R.id.siv_yulan)
    SubsamplingScaleImageView sivYulan;
    @BindView(R.id.yulan_image_tv)
    TextView yulanImageTv;
    /**
     * onCreate makes this visible only for the "cghz3" form. Its click shares imageUrl through
     * UMeng once the address is known.
     */
    @BindView(R.id.share_image_tv)
    TextView share;
    @BindView(R.id.shareSystem_image_tv)
    TextView shareSystemImageTv;
    /**
     * onCreate hides this for both the "cghz3" and the "kccghz" forms, so the spreadsheet export
     * is offered only when another form value is given or when the extra is absent.
     */
    @BindView(R.id.shareSystem_image_excel)
    TextView shareSystemImageExcel;//excel导出
    /**
     * onCreate makes this visible only when the "form" extra is empty or missing, which is also
     * the only case that loads getCGHZImage.
     */
    @BindView(R.id.pdf_image_tv)
    TextView pdfImageTv;//pdf打印


    @Override
    public String setTitleText() {
        return "打印预览";
    }
    /**
     * Each instance has its own dialog, created in initYingMei.
     */
    private ProgressDialog mDialog;
    
        @Override
        public int setBaseView() {
            return R.layout.activity_yulan_image_down_order;
        }


    /**
     * Returns at once unless UtilBox.isBuyZSPrinter() is true. Otherwise it only constructs a
     * TripletConnectUtil with the activity context and keeps no reference to it.
     */
    @Override
    public void moreTextListener() {
        super.moreTextListener();
        if (!UtilBox.isBuyZSPrinter())
            return;
        // 连接针式打印机
        TripletConnectUtil connect = new TripletConnectUtil(mContext);
    }
    /**
     * Converts the stored split count, "1" to "3", into a zero-based picker index. For example, a
     * stored "2" gives index 1, and an empty value gives index 2, which is the "3" entry. A
     * non-empty stored value must parse as an integer.
     */
    @Override
    public void moreImgListener2() {
        super.moreImgListener2();
        String printBisection = SharedPreferenceUtil.getStringData("printBisection");
        int dvalues;
        if (TextUtils.isEmpty(printBisection)){
            dvalues = 2;
        }else {
            dvalues = Integer.parseInt(printBisection) - 1;
        }
        optionsPicker(dvalues);
    }

    /**
     * A here of 0 stores false for isPrintBiaotuo, and any other value stores true. The switch
     * position shown in onCreate is read back from this flag.
     */
    @Override
    public void moreSwitch2Listener(int here) {
        super.moreSwitch2Listener(here);
        if (here == 0) {
            SharedPreferenceUtil.SaveData("isPrintBiaotuo", false);
        } else {
            SharedPreferenceUtil.SaveData("isPrintBiaotuo", true);
        }
    }
        /**
         * ButterKnife.bind must come before any use of the bound views below, and EventBus
         * registration must stay paired with the unregister call in onDestroy.
         */
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            EventBus.getDefault().register(this);
    
            ButterKnife.bind(this);
            // This label is overwritten by initBisection when the stored split value is empty or
            // is 1 to 3.
            setTvRight("连接针式打印机");
            setTvRight2("三等分");
            // When the switch is not shown, the flag is forced to false, so a value saved earlier
            // cannot stay in effect while the user has no way to change it.
            if (UtilBox.isShowBiaotuo()) {
                // 是否显示切换是否打印标托按钮
                getLlSwitch2();
                if (SharedPreferenceUtil.getBooleanData("isPrintBiaotuo")) {
                    setTvSwitch2Right();
                } else {
                    setTvSwitch2Left();
                }
            }else {
                SharedPreferenceUtil.SaveData("isPrintBiaotuo", false);
            }
    
    
            // The print button stays visible if any one of the three stored printer flags is true,
            // and is hidden only when all three are false.
            if (!SharedPreferenceUtil.getBooleanData("LyWifiPrintSwitch") && !SharedPreferenceUtil.getBooleanData("yingmeilanya") && !SharedPreferenceUtil.getBooleanData("yingmeiwifi")) {
                yulanImageTv.setVisibility(View.GONE);
            }
    
            // initBisection fills listBisection, which the split picker reads. initYingMei creates
            // mDialog and the printer managers before any later print or event handler can use
            // them.
            initBisection();
            initYingMei();
    
            // A "form" of "cghz3" or "kccghz" chooses its own endpoint. Any other non-empty value
            // loads no image, so imageUrl stays empty and the share and print buttons only show
            // their waiting message.
            if (!TextUtils.isEmpty(getIntent().getStringExtra("form"))) {
                if ("cghz3".equals(getIntent().getStringExtra("form"))) {
                    shareSystemImageExcel.setVisibility(View.GONE);
                    share.setVisibility(View.VISIBLE);
                    getCGHZ3Image();
                } else if ("kccghz".equals(getIntent().getStringExtra("form"))) {
                    shareSystemImageExcel.setVisibility(View.GONE);
                    getKCCGHZImage();
                }

            }else{
                pdfImageTv.setVisibility(View.VISIBLE);
                getCGHZImage();
            }
        }
    /**
     * Empty until an image request succeeds. It is set before Glide finishes downloading, so it
     * can be non-empty while the preview is still blank.
     */
    String imageUrl = "";

    /**
     * Posts the full set of Intent filter values, plus the stored companyId, to the order report
     * image endpoint. On success it stores the absolute image address in imageUrl and loads the
     * file into sivYulan. Missing extras are read as null by getStringExtra.
     */
    private void getCGHZImage() {
        UtilBox.showDialog(mContext, "");
        Map<String, String> map = new HashMap<>();
        // 公司id
        map.put("companyId", SharedPreferenceUtil.getStringData("companyId"));
        map.put("customerName", getIntent().getStringExtra("customerName"));
        map.put("productName", getIntent().getStringExtra("productName"));
        map.put("packagedType", getIntent().getStringExtra("packagedType"));
        map.put("categoryId", getIntent().getStringExtra("categoryId"));
        map.put("categoryIds", getIntent().getStringExtra("categoryIds"));
        // 开始日期
        map.put("startDate", getIntent().getStringExtra("startDate"));
        // 结束日期
        map.put("endDate", getIntent().getStringExtra("endDate"));
        // 排序方式
        map.put("sort", getIntent().getStringExtra("sort"));

        // The "type" parameter takes its value from the "linetype" extra, and "customerIds1" below
        // takes the "customerIds" extra, so the Intent keys differ from the request keys.
        map.put("type", getIntent().getStringExtra("linetype"));
        map.put("startDate1", getIntent().getStringExtra("startDate1"));
        map.put("endDate1", getIntent().getStringExtra("endDate1"));
        map.put("status", getIntent().getStringExtra("status"));
        map.put("customerIds1", getIntent().getStringExtra("customerIds"));
        // 组别
        map.put("groupIds", getIntent().getStringExtra("groupId"));

        UtilBox.Log("打印" + map);

        // The request is tagged with mContext. A call cancelled through that tag reaches onError
        // with isCanceled true, and the error notice is then skipped.
        OkHttpUtils
                .post()
                .url(MyUrl.baseUrl + "/companypc/finReportOrderXiaDanLiang/dayinApp")
                .params(map)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The shared loading dialog is dismissed on both paths, but only a call
                        // that was not cancelled shows UtilBox.TER.
                        if (!call.isCanceled()) {
                            UtilBox.TER(mContext);
                        }
                        UtilBox.dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("打印" + response);
                        // The dialog is dismissed before parsing, so a parse failure still clears
                        // it.
                        UtilBox.dismissDialog();
                        try {
                            // Gson returns null for an empty body, so getCode then throws. That
                            // exception is caught below and reported as a parse failure, just like
                            // malformed JSON.
                            YuLanImageBean bean = new Gson().fromJson(response, YuLanImageBean.class);
                            if (bean.getCode() == 0) {
                                // The server returns a path, and the base URL is prepended to make
                                // the address used for display, sharing and printing.
                                imageUrl = MyUrl.baseUrl + bean.getData();
                                Glide.with(YuLanImageCGHZActivity.this)
                                        .load(imageUrl)
                                        .apply(new RequestOptions().signature(new ObjectKey(String.valueOf(System.currentTimeMillis()))))
                                        .downloadOnly(new SimpleTarget<File>() {
                                            @Override
                                            public void onResourceReady(File resource, Transition<? super File> transition) {
                                                UtilBox.dismissDialog();
                                                // The state passes scale 0, center (0,0) and
                                                // orientation 0, so the view starts from that
                                                // position rather than from any earlier one.
                                                sivYulan.setImage(ImageSource.uri(Uri.fromFile(resource)),new ImageViewState(0, new PointF(0, 0), 0));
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
     * Same flow as getCGHZImage, but it calls the dayin3App endpoint. It sends showCategory and
     * style and leaves out customerName, productName, packagedType, categoryId, type and status.
     */
    private void getCGHZ3Image() {
        UtilBox.showDialog(mContext, "");
        Map<String, String> map = new HashMap<>();
        // 公司id
        map.put("companyId", SharedPreferenceUtil.getStringData("companyId"));
        map.put("categoryIds", getIntent().getStringExtra("categoryIds"));
        // 开始日期
        map.put("startDate", getIntent().getStringExtra("startDate"));
        // 结束日期
        map.put("endDate", getIntent().getStringExtra("endDate"));
        // 排序方式
        map.put("sort", getIntent().getStringExtra("sort"));

        map.put("startDate1", getIntent().getStringExtra("startDate1"));
        map.put("endDate1", getIntent().getStringExtra("endDate1"));
        map.put("customerIds1", getIntent().getStringExtra("customerIds"));
        // 组别
        map.put("groupIds", getIntent().getStringExtra("groupId"));
        map.put("showCategory", getIntent().getStringExtra("showCategory"));

        map.put("style", getIntent().getStringExtra("style"));
        UtilBox.Log("打印3" + map);

        OkHttpUtils
                .post()
                .url(MyUrl.baseUrl + "/companypc/finReportOrderXiaDanLiang/dayin3App")
                .params(map)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (!call.isCanceled()) {
                            UtilBox.TER(mContext);
                        }
                        UtilBox.dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("打印" + response);
                        UtilBox.dismissDialog();
                        try {
                            YuLanImageBean bean = new Gson().fromJson(response, YuLanImageBean.class);
                            if (bean.getCode() == 0) {
                                // Setting imageUrl here is what unlocks the share button made
                                // visible for this form.
                                imageUrl = MyUrl.baseUrl + bean.getData();
                                Glide.with(YuLanImageCGHZActivity.this)
                                        .load(imageUrl)
                                        .apply(new RequestOptions().signature(new ObjectKey(String.valueOf(System.currentTimeMillis()))))
                                        .downloadOnly(new SimpleTarget<File>() {
                                            @Override
                                            public void onResourceReady(File resource, Transition<? super File> transition) {
                                                UtilBox.dismissDialog();
                                                sivYulan.setImage(ImageSource.uri(Uri.fromFile(resource)),new ImageViewState(0, new PointF(0, 0), 0));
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
     * 库存汇总
     */
    private void getKCCGHZImage() {
        // Same request and display flow as getCGHZImage, sent to the store inventory endpoint.
        UtilBox.showDialog(mContext, "");
        Map<String, String> map = new HashMap<>();
        // 公司id
        map.put("companyId", SharedPreferenceUtil.getStringData("companyId"));
        map.put("customerName", getIntent().getStringExtra("customerName"));
        map.put("productName", getIntent().getStringExtra("productName"));
        map.put("packagedType", getIntent().getStringExtra("packagedType"));
        map.put("categoryId", getIntent().getStringExtra("categoryId"));
        map.put("categoryIds", getIntent().getStringExtra("categoryIds"));
        // 开始日期
        map.put("startDate", getIntent().getStringExtra("startDate"));
        // 结束日期
        map.put("endDate", getIntent().getStringExtra("endDate"));
        // 排序方式
        map.put("sort", getIntent().getStringExtra("sort"));

        map.put("type", getIntent().getStringExtra("linetype"));
        map.put("startDate1", getIntent().getStringExtra("startDate1"));
        map.put("endDate1", getIntent().getStringExtra("endDate1"));
        map.put("status", getIntent().getStringExtra("status"));
        // Unlike getCGHZImage, this request sends the group filter under "groupId" rather than
        // "groupIds".
        map.put("customerIds1", getIntent().getStringExtra("customerIds"));
        // 组别
        map.put("groupId", getIntent().getStringExtra("groupId"));

        UtilBox.Log("打印" + map);

        OkHttpUtils
                .post()
                .url(MyUrl.baseUrl + "/companypc/purchaseStoreInventory/dayinApp")
                .params(map)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (!call.isCanceled()) {
                            UtilBox.TER(mContext);
                        }
                        UtilBox.dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("打印" + response);
                        UtilBox.dismissDialog();
                        try {
                            YuLanImageBean bean = new Gson().fromJson(response, YuLanImageBean.class);
                            if (bean.getCode() == 0) {
                                imageUrl = MyUrl.baseUrl + bean.getData();
                                Glide.with(YuLanImageCGHZActivity.this)
                                        .load(imageUrl)
                                        .apply(new RequestOptions().signature(new ObjectKey(String.valueOf(System.currentTimeMillis()))))
                                        .downloadOnly(new SimpleTarget<File>() {
                                            @Override
                                            public void onResourceReady(File resource, Transition<? super File> transition) {
                                                UtilBox.dismissDialog();
                                                sivYulan.setImage(ImageSource.uri(Uri.fromFile(resource)),new ImageViewState(0, new PointF(0, 0), 0));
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
     * All four buttons go through this one handler. Export, PDF and both print paths ask for
     * storage permissions first and do their work only in hasPermission.
     */
    @OnClick({R.id.shareSystem_image_excel,R.id.pdf_image_tv,R.id.share_image_tv, R.id.yulan_image_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.share_image_tv:// 分享
                // Sharing needs the network address in imageUrl, not the local file, so it waits
                // until a request has succeeded.
                if (TextUtils.isEmpty(imageUrl)) {
                    ToastUtil.show(mContext, "请稍等..正在加载图片");
                } else {
                    // Sharing is attempted only when UtilBox reports the client as installed.
                    // Otherwise a message is shown and nothing is sent.
                    if (UtilBox.isInstallWeChat(mContext)) {
                        UMImage image = new UMImage(YuLanImageCGHZActivity.this, imageUrl);//网络图片
                        new ShareAction(YuLanImageCGHZActivity.this)
                                .withMedia(image)
                                .setPlatform(SHARE_MEDIA.WEIXIN)  //传入平台
                                .share();
                    } else {
                        showMessage("未安装微信客户端");
                    }
                }
                break;
            case R.id.shareSystem_image_excel:
                // Both storage permissions must be granted before the spreadsheet is downloaded
                // into the app's Download directory.
                requestPermission("为了实现存储文件、图片功能，需要访问您的存储权限，您如果拒绝开启，将无法使用上述功能",
                        new PermissionRequestActivity.CallBack() {
                            @Override
                            public void hasPermission() {
                                getCGHZExcle();
                            }

                            @Override
                            public void lossPermission() {
                                showMessage("您已拒绝权限");
                            }
                        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

                break;

            case R.id.pdf_image_tv:
                requestPermission("为了实现存储文件、图片功能，需要访问您的存储权限，您如果拒绝开启，将无法使用上述功能",
                        new PermissionRequestActivity.CallBack() {
                            @Override
                            public void hasPermission() {
                                getPdf("");
                            }

                            @Override
                            public void lossPermission() {
                                showMessage("您已拒绝权限");
                            }
                        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

                break;

            case R.id.yulan_image_tv:// 打印
                // Without the purchase flag the tap is ignored silently, even when the button is
                // visible.
                if (!UtilBox.isBuyZSPrinter())
                    return;
                // Both print paths read imageUrl, so printing is blocked until an image request
                // has succeeded.
                if (TextUtils.isEmpty(imageUrl)) {
                    ToastUtil.show(mContext, "请稍等..正在加载图片");
                    return;
                }

                // 弹出选择框
                TripletPrintUtil printUtil = new TripletPrintUtil(mContext,
                        new TripletPrintUtil.PrintDialogCallback() {
                            @Override
                            public void print1() {
                                requestPermission("为了实现存储文件、图片功能，需要访问您的存储权限，您如果拒绝开启，将无法使用上述功能",
                                        new PermissionRequestActivity.CallBack() {
                                            @Override
                                            public void hasPermission() {
                                                new Thread(new Runnable() {
                                                    public void run() {
                                                        // sendData runs on this worker thread, which has no
                                                        // Looper of its own. Preparing one lets code on it
                                                        // create Handlers or Toasts. Looper.loop below
                                                        // handles messages already queued and then returns,
                                                        // because the looper is quit safely after sending.
                                                        Looper.prepare();
                                                        // PrintContent turns the image at imageUrl into
                                                        // printer data on this worker thread, keeping the
                                                        // work off the main thread. The cast assumes
                                                        // mContext is an Activity.
                                                        printerManager.sendData(
                                                                PrintContent.getPicByteDataFromUrl(
                                                                        (Activity) mContext, imageUrl),
                                                                mContext);
                                                        Looper.myLooper().quitSafely();
                                                        Looper.loop();
                                                    }
                                                }).start();
                                            }

                                            @Override
                                            public void lossPermission() {
                                                showMessage("您已拒绝权限");
                                            }
                                        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            }

                            @Override
                            public void print2() {
                                requestPermission("为了实现存储文件、图片功能，需要访问您的存储权限，您如果拒绝开启，将无法使用上述功能",
                                        new PermissionRequestActivity.CallBack() {
                                            @Override
                                            public void hasPermission() {
                                                // print2 first downloads the image as a Bitmap with
                                                // ImageDownloaderTask. Only its callback starts the
                                                // thread that sends the data to biaoTuoPrintManager.
                                                ImageDownloaderTask imageDownloaderTask = new ImageDownloaderTask(
                                                        new ImageDownloaderTask.OnBitmapDownloadListener() {

                                                            @Override
                                                            public void onBitmapDownloaded(final Bitmap bitmap) {
                                                                // 打印机
                                                                new Thread(new Runnable() {
                                                                    public void run() {
                                                                        // This sets up a Looper for the worker thread before
                                                                        // the bitmap is sent to biaoTuoPrintManager.
                                                                        // Looper.loop below handles messages already queued
                                                                        // and then returns, as the looper is quit safely.
                                                                        Looper.prepare();

                                                                        // 调用方法实现打印
                                                                        biaoTuoPrintManager.sendData(
                                                                                PrintParameters.createBitmapPrint(bitmap,
                                                                                        PrintParameters.DOT24), mContext);
                                                                        Looper.myLooper().quitSafely();
                                                                        Looper.loop();
                                                                    }
                                                                }).start();
                                                            }
                                                        });
                                                // The task is started with the same imageUrl that
                                                // was checked as non-empty before the dialog opened.
                                                imageDownloaderTask.execute(imageUrl);
                                            }

                                            @Override
                                            public void lossPermission() {
                                                showMessage("您已拒绝权限");
                                            }
                                        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

                            }
                        });
                // Nothing prints until the user picks an option in the dialog that this shows,
                // which calls print1 or print2.
                printUtil.startPrint2();
                break;
        }
    }

    /**
     * 导出Excel
     */
    private void getCGHZExcle() {
        // Posts the same filters as getCGHZImage, but with "groupId" as the group key, to an
        // export endpoint. It then downloads the returned file as a dated .xls and offers it in a
        // share chooser.
        UtilBox.showDialog(mContext, "");
        Map<String, String> map = new HashMap<>();
        // 公司id
        map.put("companyId", SharedPreferenceUtil.getStringData("companyId"));
        map.put("customerName", getIntent().getStringExtra("customerName"));
        map.put("productName", getIntent().getStringExtra("productName"));
        map.put("packagedType", getIntent().getStringExtra("packagedType"));
        map.put("categoryId", getIntent().getStringExtra("categoryId"));
        map.put("categoryIds", getIntent().getStringExtra("categoryIds"));
        // 开始日期
        map.put("startDate", getIntent().getStringExtra("startDate"));
        // 结束日期
        map.put("endDate", getIntent().getStringExtra("endDate"));
        // 排序方式
        map.put("sort", getIntent().getStringExtra("sort"));

        map.put("type", getIntent().getStringExtra("linetype"));
        map.put("startDate1", getIntent().getStringExtra("startDate1"));
        map.put("endDate1", getIntent().getStringExtra("endDate1"));
        map.put("status", getIntent().getStringExtra("status"));
        map.put("customerIds1", getIntent().getStringExtra("customerIds"));
        // 组别
        map.put("groupId", getIntent().getStringExtra("groupId"));

        UtilBox.Log("打印" + map);

        // A linetype extra of exactly "1" selects exportApp. Any other value, including a missing
        // extra, selects exportApp22.
        OkHttpUtils
                .post()
                .url(MyUrl.baseUrl + (("1".equals(getIntent().getStringExtra("linetype"))) ? "/api/finReportOrderXiaDanLiang/exportApp" : "/api/finReportOrderXiaDanLiang/exportApp22"))
                .params(map)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (!call.isCanceled()) {
                            UtilBox.TER(mContext);
                        }
                        UtilBox.dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("打印" + response);
                        UtilBox.dismissDialog();
                        try {
                            YuLanImageNewBean bean = new Gson().fromJson(response, YuLanImageNewBean.class);
                            if (bean.getCode() == 0) {
                                // The export reply is read with YuLanImageNewBean, and the file
                                // path is taken from data.url.
                                String instructions = MyUrl.baseUrl + bean.getData().getUrl();

                                // Each export is named from the current time through
                                // UtilBox.dateformat5. The name only differs between exports if
                                // that format's fields differ.
                                String matter = "采购汇总" + UtilBox.dateformat5.format(new Date());

                                // The file is saved under UtilBox.getAbsolutePath(mContext) plus
                                // "/Download". The loading dialog was already dismissed in
                                // onResponse, so this download shows no dialog.
                                DownloadUtil.get().download(instructions,
                                        UtilBox.getAbsolutePath(mContext) + "/Download", matter + ".xls",
                                        new DownloadUtil.OnDownloadListener() {
                                            @Override
                                            public void onDownloadSuccess(File file) {
                                                Intent intent = new Intent(Intent.ACTION_SEND);
                                                // getUriForFile supplies a content URI, and these
                                                // flags let the receiving app open it.
                                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                                // setPackage limits the share to the single package
                                                // named here. The chooser lists only that package's
                                                // matching targets.
                                                intent.setPackage("com.tencent.mm");

                                                intent.setType("application/*");
                                                intent.putExtra(Intent.EXTRA_STREAM, UtilBox.getUriForFile(mContext,file));
                                                startActivity(Intent.createChooser(intent, "分享"));

                                                UtilBox.Log("下载纵向PDF成功,文件已存入手机内部存储设备根目录下Download文件夹中" + file.getPath());
                                            }

                                            @Override
                                            public void onDownloading(int progress) {
                                                UtilBox.Log("下载进度" + progress);
                                            }

                                            @Override
                                            public void onDownloadFailed(int state, Exception e) {
                                                // A failed download is only logged, and the user
                                                // sees no message.
                                                UtilBox.Log("下载失败");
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


    // 初始化打印进度框和打印管理器
    private void initYingMei() {
        // One non-cancelable dialog per activity. The event handler dismisses it on the codes that
        // end a send or connect.
        mDialog = new ProgressDialog(this);
        mDialog.setMessage(getResources().getString(R.string.printing));
        mDialog.setIndeterminate(false);
        mDialog.setCancelable(false);
        // 获取打印管理器
        printerManager = MyApplication.getApp().getPrinterManager();

        // Both managers are set to single-item mode before any print, as the trailing comments
        // say.
        printerManager.setPiLiang(false);// 单条

        biaoTuoPrintManager = MyApplication.getApp().getBPrinterManager();

        biaoTuoPrintManager.setPiLiang(false);// 单条

    }

    /**
     * Both stay null until initYingMei runs in onCreate, and the print callbacks use them without
     * a null check.
     */
    private PrinterManager printerManager = null;
    private BiaoTuoPrintManager biaoTuoPrintManager = null;

    /**
     * 事件接收
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Event event) {
        // ThreadMode.MAIN runs this on the main thread even when a print worker thread posts the
        // event, so dialog and toast calls are allowed here. Codes 294, 296, 295, 290, 292 and 324
        // dismiss mDialog and show a message. Codes 326, 337, 336 and 325 only show a message.
        switch (event.msg) {
            case 294:
                mDialog.dismiss();
                UtilBox.Log("配置为空");
                ToastUtil.show(mContext, R.string.no_choose);
                break;
            case 296:
                mDialog.dismiss();
                ToastUtil.show(mContext, getString(R.string.send_failed));
                break;
            case 295:
                mDialog.dismiss();
                ToastUtil.show(mContext, getResources().getString(R.string.send_success));
                break;
            case 326:
                ToastUtil.show(mContext, R.string.printing);
                break;
            case 290:
                mDialog.dismiss();
                ToastUtil.show(mContext, getString(R.string.connecting));
                break;
            case 292:
                mDialog.dismiss();
                ToastUtil.show(mContext, R.string.connect_faile);
                break;
            case 337:
                ToastUtil.show(mContext, getString(R.string.task_cancel_failed));
                break;
            case 336:
                ToastUtil.show(mContext, getString(R.string.task_cancel_success));
                break;
            case 325:
                ToastUtil.show(mContext, R.string.printing_wait);
                break;
            case 324:
                mDialog.dismiss();
                ToastUtil.show(mContext, getString(R.string.data_empty));
                break;

            // Codes not listed here are ignored.
            default:
                break;
        }
    }
    /**
     * Shows whatever message a BTPrintEvent carries, also on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void btprintbus(BTPrintEvent event) {
        ToastUtil.show(mContext, event.getMsg());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate. Without it, EventBus would keep delivering to
        // this finished activity and keep it reachable.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Entry i holds the split count i+1, so picker indexes 0 to 2 map to the stored values "1" to
     * "3".
     */
    List<BisectionBean> listBisection = new ArrayList<>();

    /**
     * Must run once per activity, since each call appends three more entries to listBisection. The
     * label follows the stored split count, and an empty value is treated like "3".
     */
    private void initBisection() {
        listBisection.add(new BisectionBean("1"));
        listBisection.add(new BisectionBean("2"));
        listBisection.add(new BisectionBean("3"));
        String printBisection = SharedPreferenceUtil.getStringData("printBisection");
        if (TextUtils.isEmpty(printBisection) || "3".equals(printBisection)) {
            setTvRight2("三等份");
        } else if ("2".equals(printBisection)) {
            setTvRight2("二等份");
        } else if ("1".equals(printBisection)) {
            setTvRight2("一等份");
        }
    }

    /**
     * dvalue selects the starting row, as computed in moreImgListener2. The chosen entry's text is
     * saved as printBisection and the header label is updated to match.
     */
    private void optionsPicker(int dvalue) {
        // 条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = listBisection.get(options1).getPickerViewText();
                // Storing the entry text, not the index, keeps the saved value the same "1" to "3"
                // that initBisection and moreImgListener2 read.
                SharedPreferenceUtil.SaveData("printBisection", tx);
                if ("3".equals(tx)) {
                    setTvRight2("三等份");
                } else if ("2".equals(tx)) {
                    setTvRight2("二等份");
                } else if ("1".equals(tx)) {
                    setTvRight2("一等份");
                }
            }
        })
                .setTitleText("等分")
                .setSubCalSize(15)//确定和取消文字大小
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.themeColor))//确定按钮文字颜色
                .setCancelColor(ContextCompat.getColor(mContext, R.color.themeColor))//取消按钮文字颜色
                .setSelectOptions(dvalue)//默认选中项
                .isDialog(true)
                .build();
        // The list is attached after build and before show, so the picker displays the three
        // entries built by initBisection.
        pvOptions.setPicker(listBisection);
        pvOptions.show();
    }


    /**
     * Cleared before each PDF download and set to the downloaded file on success. It is the file
     * handed to the print adapter.
     */
    File PortraitFile;

    /**
     * 竖向打印PDF
     */
    private void getPdf(final String pageSizeA4) {
        // Fetches a portrait PDF address and page count, downloads the file to Download/dayin.pdf,
        // and opens the system print dialog on A4 with no margins. Unlike the image requests, it
        // sends the customer filter as "customerIds" and sends no "type".
        UtilBox.showDialog(mContext, "");
        Map<String, String> map = new HashMap<>();
        // 公司id
        map.put("companyId", SharedPreferenceUtil.getStringData("companyId"));
        map.put("customerName", getIntent().getStringExtra("customerName"));
        map.put("productName", getIntent().getStringExtra("productName"));
        map.put("packagedType", getIntent().getStringExtra("packagedType"));
        map.put("categoryId", getIntent().getStringExtra("categoryId"));
        map.put("categoryIds", getIntent().getStringExtra("categoryIds"));
        // 开始日期
        map.put("startDate", getIntent().getStringExtra("startDate"));
        // 结束日期
        map.put("endDate", getIntent().getStringExtra("endDate"));
        // 排序方式
        map.put("sort", getIntent().getStringExtra("sort"));

        map.put("startDate1", getIntent().getStringExtra("startDate1"));
        map.put("endDate1", getIntent().getStringExtra("endDate1"));
        map.put("status", getIntent().getStringExtra("status"));
        map.put("customerIds", getIntent().getStringExtra("customerIds"));
        // 组别
        map.put("groupId", getIntent().getStringExtra("groupId"));

        UtilBox.Log("打印PDF" + map);

        // The loading dialog shown above stays up through the server reply. It is cleared only on
        // an error, a parse failure, a non-zero code, or the end of the download.
        OkHttpUtils
                .post()
                .url(MyUrl.baseUrl + "/companypc/finReportOrderXiaDanLiang/printPdfAppPortrait")
                .params(map)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (!call.isCanceled()) {
                            UtilBox.TER(mContext);
                        }
                        UtilBox.dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("打印PDF" + response);
                        try {
                            YuLanImageNewBean bean = new Gson().fromJson(response, YuLanImageNewBean.class);
                            if (bean.getCode() == 0) {
                                // pdf地址
                                pdfUrl = MyUrl.baseUrl + bean.getData().getPdfUrl();
                                // 页数
                                pagenumber = bean.getData().getPagenumber();
                                // DelayUtils is given a check on whether pdfUrl is non-empty.
                                // onFail asks it to try again with the same check, and onSuccess
                                // starts the download.
                                DelayUtils.getInstance().build(!TextUtils.isEmpty(pdfUrl), new DelayUtils.OnDelayListener() {
                                    @Override
                                    public void onFail() {
                                        DelayUtils.getInstance().again(!TextUtils.isEmpty(pdfUrl));
                                    }

                                    @Override
                                    public void onSuccess() {
                                        // Clearing the file first means an earlier download is not
                                        // reused if this one fails.
                                        PortraitFile = null;
                                        DownloadUtil.get().download(pdfUrl,
                                                UtilBox.getAbsolutePath(mContext) + "/Download", "dayin.pdf", new DownloadUtil.OnDownloadListener() {
                                                    @Override
                                                    public void onDownloadSuccess(File file) {
                                                        Log.e("=======", "下载纵向PDF成功,文件已存入手机内部存储设备根目录下Download文件夹中");
                                                        // 打印
                                                        PortraitFile = file;
                                                        if (PortraitFile != null) {
                                                            UtilBox.dismissDialog();
                                                            // pdf打印
                                                            if (Looper.myLooper() == null) {
                                                                // A Looper is prepared only when the callback's
                                                                // thread has none, so that the print call below runs
                                                                // on a thread with a Looper.
                                                                Looper.prepare();
                                                            }
                                                            // The job is named after the app name plus "
                                                            // Document". MyPrintDocumentAdapterPDF receives the
                                                            // file, pagenumber and pagenumber1.
                                                            PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);

                                                            PrintAttributes printAttributes = new PrintAttributes.Builder()
                                                                    .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                                                                    .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                                                                    .build();

                                                            // 纵向
                                                            printManager.print(getString(R.string.app_name) + " Document", new MyPrintDocumentAdapterPDF(mContext, PortraitFile, pagenumber, null, pagenumber1), printAttributes);
                                                            Looper.myLooper().quitSafely();
                                                            Looper.loop();
                                                        }
                                                    }

                                                    @Override
                                                    public void onDownloading(int progress) {
                                                        Log.e("=========", "下载進度" + progress);
                                                    }

                                                    @Override
                                                    public void onDownloadFailed(int state, Exception e) {
                                                        // A failed download dismisses the dialog and logs
                                                        // the failure, with no message to the user.
                                                        UtilBox.dismissDialog();
                                                        Log.e("=========", "下载失败");
                                                    }
                                                });
                                    }
                                });
                            } else {
                                // A non-zero code or a parse failure must dismiss the dialog here,
                                // because onResponse does not dismiss it first the way the image
                                // requests do.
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
     * Set from each successful PDF reply and read in the DelayUtils callbacks and the download
     * call, so a new reply replaces the address used by later retries.
     */
    private String pdfUrl = "";
    private String pdfUrl1 = "";
    /**
     * Page count from the last PDF reply. It is 0 until a reply arrives.
     */
    private int pagenumber = 0;
    private int pagenumber1 = 0;
}
