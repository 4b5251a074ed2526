/*
 * Shows a server-rendered custom print preview for one record in a WebView and turns it into
 * printable output by one of two routes, chosen by the saved isZdyPrintNew flag. With the flag
 * off, the finished page is captured from the WebView, scaled and saved as a JPEG in imageFile.
 * With it on, getData asks the server for an image path and keeps it in imageUrl. The print and
 * share buttons use whichever of the two the flag selects; when imageUrl is not ready yet, they
 * start a PrintThread that waits for getData's callbacks to wake it. A separate button fetches a
 * PDF, downloads it and hands it to the platform PrintManager, and finished prints or shares are
 * reported to the server and followed by EventBus refresh events keyed by position.
 */
package com.belvoro.mxj.printyingmei;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Picture;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.luck.picture.lib.utils.ToastUtils;
import com.belvoro.mxj.R;
import com.belvoro.mxj.base.BaseActivity1;
import com.belvoro.mxj.base.MyApplication;
import com.belvoro.mxj.base.PermissionRequestActivity;
import com.belvoro.mxj.bean.BTPrintEvent;
import com.belvoro.mxj.bean.BaseBean;
import com.belvoro.mxj.bean.BisectionBean;
import com.belvoro.mxj.bean.CommonEvent;
import com.belvoro.mxj.bean.YuLanImageBean;
import com.belvoro.mxj.bean.YuLanImageNewBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.MyGenericsCallback;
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
import com.belvoro.mxj.views.DialogVersionHint;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import torneno.com.sdk.SWPrint;
import torneno.com.sdk.bean.PrintParameters;

/**
 * Screen state lives in fields that the WebView client, the network callbacks, PrintThread and the
 * click handler all read and write. onCreate must bind views and read the intent extras before
 * setWebview or getData run, since both use wbYulan and id.
 */
public class YuLanImageCustomActivity extends BaseActivity1 {

    private MyApplication myapplication;
    @BindView(R.id.yulan_image_tv)
    TextView tv;
    @BindView(R.id.pdf_image_tv)
    TextView pdfImageTv;
    @BindView(R.id.wb_yulan)
    WebView wbYulan;
    /**
     * JPEG written by the WebView capture path. It stays null until a capture succeeds, and in
     * capture mode the print and share buttons refuse to act while it is null.
     */
    private File imageFile;
    private String id = "";
    private String isPrint = "";
    private String type = "";
    /**
     * Row index passed in by the caller. The default of -1 makes the report calls post a
     * whole-detail refresh instead of a single-row refresh.
     */
    private int position = -1;

    /**
     * Each instance has its own dialog, created in initYingMei; the printer event handler and
     * changeIsPrintAndStatistic dismiss it.
     */
    private ProgressDialog m_pDialog;
    private PrinterManager printerManager = null;
    private BiaoTuoPrintManager biaoTuoPrintManager = null;
    private String pdfUrl = "";
    private File PortraitFile;
    private int pagenumber = 0;
    private int pagenumber1 = 0;
    /**
     * Full image address built in getData as baseUrl plus the server's data path. Empty means the
     * URL-mode image is not ready, which is what sends the buttons to PrintThread.
     */
    private String imageUrl = "";
    /**
     * isLoaded turns true once getData's request has answered or failed, and isLoadSucceed tells
     * which. PrintThread reads the pair to decide whether to wait, give up or go on.
     */
    private boolean isLoadSucceed = false;
    private boolean isLoaded = false;
    /**
     * Most recent waiter started by the buttons. getData's callbacks wake it through resumeThread,
     * and when it is null nobody is waiting and the wake-up does nothing.
     */
    private PrintThread printThread;
    private DialogVersionHint noCanPrintDialog;
    private boolean isCanNext = true;//用于控制当前能否打印,只有图片加载完成后才能打印
    /**
     * Picker entries "1" to "3", filled once by initBisection. Their texts are the values stored
     * under printBisection, so picker index i stores the text i+1.
     */
    List<BisectionBean> listBisection = new ArrayList<>();


    @Override
    public int setBaseView() {
        return R.layout.activity_yu_lan_image;
    }

    @Override
    public String setTitleText() {
        return "打印预览";
    }

    @Override
    public void moreTextListener() {
        super.moreTextListener();
        String bisection = SharedPreferenceUtil.getStringData("printBisection");
        // Maps the stored value to a zero-based picker index. Empty gives 2, the "3" entry,
        // matching initBisection's default; "2" gives 1.
        int sel = TextUtils.isEmpty(bisection) ? 2  : Integer.parseInt(bisection)-1;
        optionsPicker(sel);
    }

    @Override
    public void moreSwitch1Listener(int isRight) {
        super.moreSwitch1Listener(isRight);
        // 0 switches to URL mode. The load flags, isCanNext and imageUrl are reset first so that a
        // PrintThread started afterwards waits for the fresh getData answer instead of reading the
        // previous result.
        if (isRight==0){
            isLoadSucceed = false;
            isLoaded = false;
            isCanNext = true;
            imageUrl = "";
            // The flag must be saved before setWebview, which reads it to pick the WebView client;
            // saving it afterwards would install the client of the old mode.
            SharedPreferenceUtil.SaveData("isZdyPrintNew",true);
            setWebview();
            getData();
        }else {
            // Back in capture mode only the WebView is reloaded. Its page-finished handler writes
            // a new imageFile, and no request for imageUrl is sent.
            SharedPreferenceUtil.SaveData("isZdyPrintNew",false);
            setWebview();
        }
    }

    @Override
    public void moreSwitch2Listener(int isRight) {
        super.moreSwitch2Listener(isRight);
        // 0 stores false and any other value stores true. This matches onCreate, which shows a
        // saved true on the right side and false on the left.
        if (isRight==0){
            SharedPreferenceUtil.SaveData("isPrintBiaotuo",false);
        }else {
            SharedPreferenceUtil.SaveData("isPrintBiaotuo",true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration comes first so that printer messages and BTPrintEvent posts reach
        // onEventMainThread and btprintbus; onDestroy undoes it.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        // id must be read before initYingMei, which passes it to both printer managers, and before
        // setWebview and getData, which put it in their URL or form parameters.
        id = getIntent().getStringExtra("id");
        initYingMei();
        initBisection();
        type = getIntent().getStringExtra("type");
        // Only the BDDD type reads isPrint and position and sets up the switches. For other types
        // position stays -1 and the PDF button's handler does nothing.
        if ("BDDD".equals(type)) {
            isPrint = getIntent().getStringExtra("isPrint");
            position = getIntent().getIntExtra("position", -1);
            // The print button is hidden only when all three printer switches are off.
            if (!SharedPreferenceUtil.getBooleanData("LyWifiPrintSwitch")&&
                    !SharedPreferenceUtil.getBooleanData("yingmeilanya")&&
                    !SharedPreferenceUtil.getBooleanData("yingmeiwifi")) {
                tv.setVisibility(View.GONE);
            }
            if (SharedPreferenceUtil.getBooleanData("PdfPrintSwitch")){
                pdfImageTv.setVisibility(View.VISIBLE);
            }
            getLlSwitch1();
            if (SharedPreferenceUtil.getBooleanData("isZdyPrintNew")){
                setTvSwitch1Left();
            }else {
                setTvSwitch1Right();
            }
            // When the second switch is not offered, the saved isPrintBiaotuo is forced to false,
            // so an earlier true does not carry over.
            if (UtilBox.isShowBiaotuo()){
                getLlSwitch2();
                if (SharedPreferenceUtil.getBooleanData("isPrintBiaotuo")) {
                    setTvSwitch2Right();
                }else {
                    setTvSwitch2Left();
                }
            }else {
                SharedPreferenceUtil.SaveData("isPrintBiaotuo",false);
            }
        }
        // setWebview always loads the preview, while getData runs only in URL mode; in capture
        // mode imageFile comes from the page itself.
        setWebview();
        if (SharedPreferenceUtil.getBooleanData("isZdyPrintNew")){
            getData();
        }
    }


    /**
     * Shows the loading dialog, configures the WebView, installs a client that depends on
     * isZdyPrintNew and loads the custom print page. Each client path, success or failure, ends by
     * dismissing the dialog.
     */
    private void setWebview() {
        UtilBox.showDialog(mContext,"");
        WebSettings settings = wbYulan.getSettings();
        //设置宋体字体
        settings.setStandardFontFamily("宋体");
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        settings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        settings.setSupportZoom(true);//支持缩放，默认为true。是下面那个的前提。
        settings.setBuiltInZoomControls(true);//设置内置的缩放控件。若为false，则该WebView不可缩放
        settings.setDisplayZoomControls(false);//隐藏原生的缩放控件
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setBlockNetworkImage(false);
        settings.setAllowFileAccess(true);
        float density = getResources().getDisplayMetrics().density;
        // Screens with density 1.5 or less get 130% text here. The capture code uses the same
        // threshold to crop 210 px from each side before scaling.
        if (density <= 1.5) {
            settings.setTextZoom(130);
        }
        //设置默认编码
        settings.setDefaultTextEncodingName("UTF-8");
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        wbYulan.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        // Capture mode: the drawing cache is enabled, and the page is turned into imageFile once
        // loading finishes.
        if (!SharedPreferenceUtil.getBooleanData("isZdyPrintNew")) {
            wbYulan.setDrawingCacheEnabled(true);
            wbYulan.setWebViewClient(new WebViewClient() {

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // The capture runs 1000 ms after onPageFinished and only after storage
                    // permission is granted. onPageFinished can fire again for each loaded URL,
                    // and every firing schedules another capture that overwrites the same
                    // webview_jietu.jpg.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            requestPermission("为了实现存储文件、图片功能，需要访问您的存储权限，您如果拒绝开启，将无法使用上述功能",
                                    new PermissionRequestActivity.CallBack() {
                                        @Override
                                        public void hasPermission() {
                                            // onDestroy sets wbYulan to null, so a capture
                                            // scheduled before the screen closed stops here and
                                            // only dismisses the dialog.
                                            if (wbYulan != null && wbYulan.capturePicture() != null) {
                                                Picture picture = wbYulan.capturePicture();
                                                int width = picture.getWidth();
                                                int height = picture.getHeight();
                                                UtilBox.Log("宽度===" + width + "==高度==" + height);
                                                // A picture with zero width or height saves nothing
                                                // and reports failure.
                                                if (width > 0 && height > 0) {
                                                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                                                    picture.draw(new Canvas(bitmap));
                                                    // 将图片保存为本地文件
                                                    try {
                                                        String path = UtilBox.getPath(mContext, "webview_jietu.jpg");
                                                        UtilBox.Log("==图片地址==" + path);
                                                        FileOutputStream fos = new FileOutputStream(path);
                                                        int bmpWidth = bitmap.getWidth();
                                                        int bmpHeight = bitmap.getHeight();
                                                        UtilBox.Log("bmp宽度===" + bmpWidth + "==高度==" + bmpHeight);
                                                        Matrix matrix = new Matrix();
                                                        Bitmap resizeBmp = null;
                                                        float scaleWidth = 0;
                                                        // Both branches scale by 1502.8 divided by the
                                                        // width, rounded HALF_UP to two decimals. Example: a
                                                        // 1920 px capture is cropped to 1500 px, and
                                                        // 1502.8/1500 = 1.0019 rounds to 1.00, so the output
                                                        // stays 1500 px wide. A capture 420 px wide or less
                                                        // leaves no crop width; createBitmap then throws,
                                                        // and the catch reports a failed save.
                                                        if (getResources().getDisplayMetrics().density <= 1.5) {
                                                            // 左右各截去210像素后再缩放
                                                            int width1 = bmpWidth - 420;
                                                            Bitmap cropBmp = Bitmap.createBitmap(bitmap, 210, 0, width1, bmpHeight);
                                                            bmpWidth = cropBmp.getWidth();
                                                            bmpHeight = cropBmp.getHeight();
                                                            UtilBox.Log("bmp宽度截取后===" + bmpWidth + "==高度==" + bmpHeight);
                                                            scaleWidth = new BigDecimal(1502.8).divide(new BigDecimal(bmpWidth), 2, RoundingMode.HALF_UP).floatValue();
                                                            matrix.postScale(scaleWidth, scaleWidth);
                                                            UtilBox.Log("bmp倍数===" + scaleWidth);
                                                            float scaledWidth = bmpWidth * scaleWidth;
                                                            float scaledHeight = bmpHeight * scaleWidth;

                                                            UtilBox.Log("bmp(1.5)宽度===" + scaledWidth + "==高度==" + scaledHeight);
                                                            // Sizes are rounded half-up to whole pixels. For
                                                            // example, a 1081×1731 crop at factor 1.39 gives
                                                            // 1502.59 → 1503 and 2406.09 → 2406.
                                                            resizeBmp = Bitmap.createScaledBitmap(cropBmp, new BigDecimal(scaledWidth).setScale(0,BigDecimal.ROUND_HALF_UP).intValue(), new BigDecimal(scaledHeight).setScale(0,BigDecimal.ROUND_HALF_UP).intValue(), true);
                                                        } else {
                                                            // Example: a 1080 px capture gives 1502.8/1080 =
                                                            // 1.3915, rounded to 1.39. The copy drawn through
                                                            // the matrix is about 1501 px wide, and its height
                                                            // grows by the same factor.
                                                            scaleWidth = new BigDecimal(1502.8).divide(new BigDecimal(bmpWidth), 2, RoundingMode.HALF_UP).floatValue();
                                                            matrix.postScale(scaleWidth, scaleWidth);
                                                            UtilBox.Log("bmp倍数===" + scaleWidth);
                                                            UtilBox.Log("bmp宽度===" + (bmpWidth * scaleWidth) + "==高度==" + (bmpHeight * scaleWidth));
                                                            resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, bmpWidth, bmpHeight, matrix, true);
                                                        }
                                                        // The JPEG is written at quality 70 into the open
                                                        // stream. The scaled copy is recycled right after;
                                                        // the full capture is recycled in finally on both
                                                        // success and failure.
                                                        resizeBmp.compress(Bitmap.CompressFormat.JPEG, 70, fos);
                                                        resizeBmp.recycle();
                                                        fos.close();
                                                        ToastUtils.showToast(mContext, "保存成功");
                                                        // imageFile is assigned only after the file has been
                                                        // written and closed, so the buttons never pick up a
                                                        // half-written path.
                                                        imageFile = new File(path);
                                                        UtilBox.dismissDialog();
                                                    } catch (Exception e) {
                                                        UtilBox.Log("异常===" + e.getMessage());
                                                        ToastUtils.showToast(mContext, "保存失败");
                                                        UtilBox.dismissDialog();
                                                    } finally {
                                                        if (bitmap != null) {
                                                            bitmap.recycle();
                                                        }
                                                        UtilBox.dismissDialog();
                                                    }
                                                } else {
                                                    ToastUtils.showToast(mContext, "保存失败");
                                                    UtilBox.dismissDialog();
                                                }
                                            } else {
                                                UtilBox.dismissDialog();
                                            }
                                        }

                                        @Override
                                        public void lossPermission() {
                                            com.belvoro.mxj.utils.ToastUtils.getInstance(mContext).showMessage("拒绝权限，请设置中手动开启");
                                            UtilBox.dismissDialog();
                                        }
                                    }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        }
                    }, 1000);
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    UtilBox.dismissDialog();
                }

                // Keeps link navigation inside the WebView. Each navigated page also triggers
                // onPageFinished and therefore a new capture.
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }
            });
        }else {
            // URL mode: the page is only a preview, so finishing or failing just logs and closes
            // the dialog; imageUrl comes from getData.
            wbYulan.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    UtilBox.Log("自定义网址====="+url);
                    UtilBox.dismissDialog();
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    UtilBox.dismissDialog();
                }
            });
        }
        String printType;
        // printType is 3 on a pad and 2 otherwise. The Template extra adds template=1, the same
        // flag getData and getPdf send as a form field.
        if (UtilBox.isPad(mContext)) {
            printType = "3";
        } else {
            printType = "2";
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("Template"))) {
            wbYulan.loadUrl(MyUrl.baseUrl + "/companypc/customPrint/customPrint?id=" + id + "&printType=" + printType+"&template=1");
        } else {
            wbYulan.loadUrl(MyUrl.baseUrl + "/companypc/customPrint/customPrint?id=" + id + "&printType=" + printType);
        }
    }

    /**
     * Posts id, sort=0 and, when the Template extra is set, template=1, then stores the returned
     * image path in imageUrl. Both callbacks set isLoaded before waking PrintThread, so a waiting
     * thread reads the final flags when it resumes.
     */
    private void getData(){
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("sort", "0");
        if (!TextUtils.isEmpty(getIntent().getStringExtra("Template"))) {
            params.put("template", "1");
        }
        UtilBox.Log("打印图片" + params);
        OkHttpUtils.post().url(MyUrl.baseUrl + "/companypc/customPrint/customPrintImageApp").params(params).tag(mContext)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int selectedImageId) {
                // A failed request counts as finished but unsuccessful, so a woken PrintThread
                // shows the reload hint instead of printing. The error toast is skipped when the
                // call was canceled.
                isLoaded = true;
                isLoadSucceed = false;
                // The wake-up runs on its own short thread and does nothing when no PrintThread
                // was started.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        if (printThread!=null) {
                            printThread.resumeThread();
                        }
                    }
                }).start();
                if (!call.isCanceled()) {
                    UtilBox.TER(mContext);
                }
                UtilBox.dismissDialog();
            }

            @Override
            public void onResponse(String response, int selectedImageId) {
                UtilBox.Log("打印图片" + response);
                isLoaded = true;
                try {
                    // Code 0 means success, with data holding a path relative to baseUrl; any
                    // other code shows the server message. A parse error is caught and leaves
                    // isLoadSucceed false.
                    YuLanImageBean bean = new Gson().fromJson(response, YuLanImageBean.class);
                    if (bean.getCode() == 0) {
                        isLoadSucceed = true;
                        imageUrl = MyUrl.baseUrl+ bean.getData();
                    } else {
                        showMessage(bean.getMsg());
                        UtilBox.dismissDialog();
                        isLoadSucceed = false;
                    }
                } catch (Exception e) {
                    isLoadSucceed = false;
                    e.printStackTrace();
                    UtilBox.dismissDialog();
                }
                // Reached on every response path, success or not, after the flags are set.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        if (printThread!=null) {
                            printThread.resumeThread();
                        }
                    }
                }).start();
            }
        });
    }

    /**
     * Requests a portrait PDF for id in the given paper size. Once DelayUtils reports success, it
     * downloads the file to Download/dayin.pdf under the app path and opens the system print
     * dialog for it. For BDDD records the print is reported to the server as soon as the PDF
     * address arrives, before the download starts.
     */
    private void getPdf(String paperType) {
        UtilBox.showDialog(mContext, "");
        Map<String, String> params = new HashMap<>();
        params.put("paperType", paperType);
        params.put("id", id);
        if (!TextUtils.isEmpty(getIntent().getStringExtra("Template"))) {
            params.put("template", "1");
        }
        UtilBox.Log("打印PDF" + params);
        OkHttpUtils.post().url(MyUrl.baseUrl + "/companypc/customPrint/customPrintPdfAppPortrait").params(params).tag(mContext)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int selectedImageId) {
                if (!call.isCanceled()) {
                    UtilBox.TER(mContext);
                }
                UtilBox.dismissDialog();
            }

            @Override
            public void onResponse(String response, int selectedImageId) {
                UtilBox.Log("打印PDF" + response);
                try {
                    YuLanImageNewBean bean = new Gson().fromJson(response, YuLanImageNewBean.class);
                    if (bean.getCode() == 0) {
                        if ("BDDD".equals(type)) {
                            changeIsPrintAndStatistic();
                        }
                        pdfUrl = MyUrl.baseUrl + bean.getData().getPdfUrl();
                        pagenumber = bean.getData().getPagenumber();
                        // The build condition is whether pdfUrl is non-empty. onFail closes the
                        // dialog and calls again with the same condition.
                        DelayUtils.getInstance().build(!TextUtils.isEmpty(pdfUrl), new DelayUtils.OnDelayListener() {
                            @Override
                            public void onFail() {
                                UtilBox.dismissDialog();
                                DelayUtils.getInstance().again(!TextUtils.isEmpty(pdfUrl));
                            }

                            @Override
                            public void onSuccess() {
                                UtilBox.Log("成功啦");
                                // PortraitFile is cleared before each download, so the print job
                                // below only uses the file from this download.
                                PortraitFile = null;
                                DownloadUtil.get().download(pdfUrl, UtilBox.getAbsolutePath(mContext)
                                                + "/Download", "dayin.pdf",
                                        new DownloadUtil.OnDownloadListener() {
                                            @Override
                                            public void onDownloadSuccess(File file) {
                                                PortraitFile = file;
                                                Log.e("=======", "下载纵向PDF成功,文件已存入手机内部存储设备根目录下Download文件夾中");
                                                if (PortraitFile != null) {
                                                    UtilBox.dismissDialog();
                                                    new Thread(new Runnable(){
                                                        @Override
                                                        public void run(){
                                                            // The print call runs on a fresh thread.
                                                            // Looper.prepare gives the thread a message queue
                                                            // for any Handler created inside the call, and
                                                            // Looper.loop then runs what is queued and returns,
                                                            // as the Looper is quit after the call.
                                                            Looper.prepare();
                                                        // Get a PrintManager instance
                                                        PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
                                                        // The job is A4 with no minimum margins. The adapter
                                                        // gets the downloaded file, pagenumber from the
                                                        // server, and pagenumber1, which nothing in this
                                                        // class changes from 0.
                                                        PrintAttributes attributes = new PrintAttributes.Builder()
                                                                .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                                                                .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                                                                .build();
                                                        // Create a print job with name and adapter instance
                                                        String jobName = getString(R.string.app_name) + " Document";
                                                        printManager.print(jobName, new MyPrintDocumentAdapterPDF(mContext, PortraitFile, pagenumber,
                                                                null, pagenumber1), attributes);
                                                            Looper.myLooper().quitSafely();
                                                            Looper.loop();
                                                    }
                                                }).start();
                                                }
                                            }

                                            @Override
                                            public void onDownloading(int progress) {
                                                Log.e("=========", "下载進度" + progress);
                                            }

                                            @Override
                                            public void onDownloadFailed(int state, Exception e) {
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
     * Builds the non-cancelable progress dialog and takes both printer managers from the
     * application object, calling setPiLiang(false, id) on each. This step needs id to be set
     * already.
     */
    private void initYingMei() {
        m_pDialog = new ProgressDialog(this);
        m_pDialog.setMessage(getResources().getString(R.string.printing));
        m_pDialog.setIndeterminate(false);
        m_pDialog.setCancelable(false);
        myapplication =(MyApplication)getApplication();
        printerManager = myapplication.getPrinterManager();
        printerManager.setPiLiang(false, id);
        biaoTuoPrintManager = myapplication.getBPrinterManager();
        biaoTuoPrintManager.setPiLiang(false, id);
    }

    // 打印机状态消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Event event) {
        // Printer status arrives as integer codes on the main thread. Codes 325, 326, 336 and 337
        // only show a toast; the other listed codes also dismiss m_pDialog, and codes not listed
        // are ignored.
        switch (event.msg) {
            case 295:
                m_pDialog.dismiss();
                Log.d("SEND_SUCCESS", "-------------------------发送成功");
                ToastUtil.show(this, getResources().getString(R.string.send_success));
                break;
            case 296:
                m_pDialog.dismiss();
                ToastUtil.show(mContext, getString(R.string.send_failed));
                Log.d("SEND_FAILED", "-------------------------发送失败");
                break;
            case 290:
                m_pDialog.dismiss();
                ToastUtil.show(this, getString(R.string.connecting));
                break;
            case 292:
                m_pDialog.dismiss();
                ToastUtil.show(this, R.string.connect_faile);
                break;
            case 294:
                m_pDialog.dismiss();
                Log.d("tag", "-------------------------配置为空");
                ToastUtil.show(this, R.string.no_choose);
                break;
            case 326:
                ToastUtil.show(this, R.string.printing);
                break;
            case 325:
                ToastUtil.show(this, R.string.printing_wait);
                break;
            case 324:
                m_pDialog.dismiss();
                ToastUtil.show(this, getString(R.string.data_empty));
                break;
            case 336:
                ToastUtil.show(this, getString(R.string.task_cancel_success));
                break;
            case 337:
                ToastUtil.show(this, getString(R.string.task_cancel_failed));
                break;
            default:
                break;
        }
    }

    /**
     * Shows the text carried by a BTPrintEvent as a toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void btprintbus(BTPrintEvent event) {
        ToastUtil.show(mContext, event.getMsg());
    }

    /**
     * One-shot worker started by the print button (types 1) or the share button (types 2) when
     * imageUrl is still empty. Unless loading has already finished, it waits on lock for at most
     * 15 s, then prints or shares with whatever imageUrl holds. It also resets isCanNext so a
     * later tap can start a new worker.
     */
    class PrintThread extends Thread {
        private final Object lock = new Object();
        private int types = 0;
        public PrintThread(int type){
            super();
            types = type;
        }
        /**
         * Called from getData's callbacks. notifyAll releases a waiting run; a call made while
         * nobody waits has no effect.
         */
        public void resumeThread() {
            synchronized (lock) {
                //唤醒线程
                lock.notifyAll();
            }
        }

        private void pauseThread() {
            synchronized (lock) {
                try {
                    // The 15000 ms bound lets run continue even if no wake-up arrives. An
                    // interrupt only logs and also continues.
                    lock.wait(15000);
                } catch (InterruptedException e) {
                    Log.v("thread", "wait fails");
                }

            }
        }

        @Override
        public void run() {
            // Waits only while getData has not answered; once isLoaded is true, the result is used
            // at once.
            if (!isLoaded && !isLoadSucceed) {
                pauseThread();
            }
            // Only the wait runs on this thread. The toasts, the printer chooser and the share
            // screen below are made on the main thread, which has the Looper they need.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The hint dialog shown by the button is closed whether loading worked or not.
                    if (noCanPrintDialog!=null&&noCanPrintDialog.isShowing()){
                        noCanPrintDialog.dismiss();
                    }
                    // Lets the buttons start a new PrintThread as soon as this one stops waiting.
                    isCanNext = true;
                    // Only a finished, failed load stops here; every other state goes on to print or share
                    // with the current imageUrl.
                    if (isLoaded && !isLoadSucceed) {
                        ToastUtils.showToast(mContext,"加载失败,关闭本页面重试");
                    }else{
                        // Print path: the same purchase check and TripletPrintUtil callbacks as the
                        // button. Both callbacks read imageUrl, because this worker is only started from
                        // the URL-mode branches.
                        if (types==1){
                            // Without a purchased printer nothing is printed; isCanNext has already been
                            // reset above.
                            if(!UtilBox.isBuyZSPrinter()){
                                return;
                            }
                            new TripletPrintUtil(mContext, new TripletPrintUtil.PrintDialogCallback() {
                                @Override
                                public void print1() {
                                    requestPermission("为了实现存储文件、图片功能，需要访问您的存储权限，您如果拒绝开启，将无法使用上述功能",
                                            new PermissionRequestActivity.CallBack() {
                                                @Override
                                                public void hasPermission() {
                                                    new Thread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            // Each send runs on its own thread with a prepared
                                                            // Looper, as in the button handler.
                                                            Looper.prepare();
                                                            printerManager.setPrintPos(position);
                                                            printerManager.sendData(PrintContent.getPicByteDataFromUrl((Activity) mContext, imageUrl), mContext);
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
                                                    // The bitmap is downloaded from imageUrl first; the
                                                    // send happens in the download callback on another
                                                    // Looper thread.
                                                    new ImageDownloaderTask(new ImageDownloaderTask.OnBitmapDownloadListener() {
                                                        @Override
                                                        public void onBitmapDownloaded(Bitmap bitmap) {
                                                            new Thread(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    Looper.prepare();
                                                                    biaoTuoPrintManager.setPrintPos(position);
                                                                    biaoTuoPrintManager.sendData(PrintParameters.createBitmapPrint(bitmap, PrintParameters.DOT24), mContext);
                                                                    Looper.myLooper().quitSafely();
                                                                    Looper.loop();
                                                                }
                                                            }).start();

                                                        }
                                                    }).execute(imageUrl);
                                                }

                                                @Override
                                                public void lossPermission() {
                                                    showMessage("您已拒绝权限");
                                                }
                                            }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                }
                            }).startPrint2();
                        }else if (types==2){
                            // Share path: the same WeChat check and ShareAction as the share button, with
                            // the image taken from imageUrl. A completed share is reported through
                            // changeIsShare.
                            if (UtilBox.isInstallWeChat(mContext)) {
                                UMImage image = new UMImage(YuLanImageCustomActivity.this, imageUrl);
                                new ShareAction(YuLanImageCustomActivity.this).withMedia(image).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(new UMShareListener() {
                                    @Override
                                    public void onStart(SHARE_MEDIA share_media) {

                                    }

                                    @Override
                                    public void onResult(SHARE_MEDIA share_media) {
                                        changeIsShare();
                                    }

                                    @Override
                                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                                    }

                                    @Override
                                    public void onCancel(SHARE_MEDIA share_media) {

                                    }
                                }).share();
                            } else {
                                showMessage("未安装微信客户端");
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Reports a finished PDF print for id to the server. On code 0 it posts refreshBDDDOnePrint
     * carrying A "1" and X = position, or refreshBDDDXQ when position is -1; any other code shows
     * the server message. Both callbacks close m_pDialog if it is showing.
     */
    private void changeIsPrintAndStatistic() {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        UtilBox.Log("统计打印次数" + params);
        OkHttpUtils.post().url(MyUrl.baseUrl + "/api/finReportOrder/changeIsPrintAndStatistic").params(params).tag(mContext)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int selectedImageId) {
                if (!call.isCanceled()) {
                    UtilBox.TER(mContext);
                }
                if (m_pDialog != null && m_pDialog.isShowing()) {
                    m_pDialog.dismiss();
                }
            }

            @Override
            public void onResponse(String response, int selectedImageId) {
                UtilBox.Log("统计打印次数" + response);
                if (m_pDialog != null && m_pDialog.isShowing()) {
                    m_pDialog.dismiss();
                }
                BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                if (bean.getCode() == 0) {
                    if (position != -1) {
                        CommonEvent event = new CommonEvent("refreshBDDDOnePrint");
                        event.setA("1");
                        event.setX(position);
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the EventBus registration from onCreate, then stops, empties, destroys and nulls
        // the WebView. The null is what stops a pending capture in setWebview.
        EventBus.getDefault().unregister(this);
        if (wbYulan!=null){
            wbYulan.stopLoading();
            wbYulan.removeAllViews();
            wbYulan.destroy();
            wbYulan = null;
        }
    }

    @OnClick({R.id.yulan_image_tv, R.id.share_image_tv,R.id.pdf_image_tv})
    public void onClick(View view) {
        // Rapid repeated taps are dropped before any branch runs.
        if (UtilBox.isFastClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.pdf_image_tv:
                // The PDF route exists only for BDDD records. Both storage permissions are
                // requested before getPdf asks for A4.
                if ("BDDD".equals(type)) {
                    requestPermission("为了实现存储文件、图片功能，需要访问您的存储权限，您如果拒绝开启，将无法使用上述功能",
                            new PermissionRequestActivity.CallBack() {
                                @Override
                                public void hasPermission() {
                                    getPdf("A4");
                                }

                                @Override
                                public void lossPermission() {
                                    showMessage("您已拒绝权限");
                                }
                            }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                break;
            case R.id.yulan_image_tv:
                // Checks run in this order: printer purchase; then a saved SLdevAddress or a live
                // SWPrint connection (otherwise the connection helper opens and nothing prints);
                // then readiness of the image for the current mode.
                if (!UtilBox.isBuyZSPrinter()) {
                    return;
                }
                if (TextUtils.isEmpty(SharedPreferenceUtil.getStringData("SLdevAddress"))
                        && SWPrint.getConnectedDevice()==null) {
                    new TripletConnectUtil(mContext);
                    return;
                }
                if (!SharedPreferenceUtil.getBooleanData("isZdyPrintNew")) {
                    if (imageFile == null) {
                        ToastUtils.showToast(mContext, "打印数据获取中，请稍后再试");
                        return;
                    }
                }else {
                    // In URL mode an empty imageUrl hands the job to a PrintThread, and the tap
                    // returns without printing. isCanNext stops a second tap from starting another
                    // thread while the first is still waiting.
                    if (TextUtils.isEmpty(imageUrl)){
                        noCanPrintDialog = new DialogVersionHint(mContext, "确定","请稍等..正在加载打印图片，加载成功自动打印",false,
                                new DialogVersionHint.OnDialogClickListener() {
                                    @Override
                                    public void onDialogClick(View v) {
                                    }
                                });
                        if (isCanNext) {
                            isCanNext = false;
                            printThread = new PrintThread(1);
                            printThread.start();
                        }
                        return;
                    }
                }
                // The two callbacks given to TripletPrintUtil differ in manager and data. print1
                // sends byte data through printerManager; print2 sends a DOT24 bitmap through
                // biaoTuoPrintManager. Both set position on the manager before sending.
                new TripletPrintUtil(mContext, new TripletPrintUtil.PrintDialogCallback() {
                    @Override
                    public void print1() {
                        requestPermission("为了实现存储文件、图片功能，需要访问您的存储权限，您如果拒绝开启，将无法使用上述功能",
                                new PermissionRequestActivity.CallBack() {
                                    @Override
                                    public void hasPermission() {
                                        new Thread(new Runnable() {
                                            @Override
                                            public void run() {
                                                Looper.prepare();
                                                printerManager.setPrintPos(position);
                                                // The mode is read again at send time, so the data
                                                // source follows the flag as it is now, not as it
                                                // was when the button was tapped.
                                                if (!SharedPreferenceUtil.getBooleanData("isZdyPrintNew")) {
                                                    printerManager.sendData(PrintContent.getPicByteDataFromFile(mContext, imageFile), mContext);
                                                } else {
                                                    printerManager.sendData(PrintContent.getPicByteDataFromUrl((Activity) mContext, imageUrl), mContext);
                                                }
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
                                        if (!SharedPreferenceUtil.getBooleanData("isZdyPrintNew")) {
                                            new Thread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    Looper.prepare();
                                                    try {
                                                        biaoTuoPrintManager.setPrintPos(position);
                                                        // In capture mode the bitmap is decoded from
                                                        // imageFile on this worker. Any exception from
                                                        // decoding or sending is caught and ignored, so
                                                        // nothing is shown for it.
                                                        biaoTuoPrintManager.sendData(PrintParameters.createBitmapPrint(BitmapFactory.decodeFile(imageFile.getPath()), PrintParameters.DOT24), mContext);
                                                    } catch (Exception ignored) {

                                                    }
                                                    Looper.myLooper().quitSafely();
                                                    Looper.loop();
                                                }
                                            }).start();
                                        }else {
                                            // In URL mode the image is downloaded first, and the
                                            // send happens in the download callback on a fresh
                                            // Looper thread.
                                            new ImageDownloaderTask(new ImageDownloaderTask.OnBitmapDownloadListener() {
                                                @Override
                                                public void onBitmapDownloaded(Bitmap bitmap) {
                                                    new Thread(new Runnable(){
                                                        @Override
                                                        public void run() {
                                                            Looper.prepare();
                                                            biaoTuoPrintManager.setPrintPos(position);
                                                            biaoTuoPrintManager.sendData(PrintParameters.createBitmapPrint(bitmap, PrintParameters.DOT24), mContext);
                                                            Looper.myLooper().quitSafely();
                                                            Looper.loop();
                                                        }
                                                    }).start();

                                                }
                                            }).execute(imageUrl);
                                        }
                                    }

                                    @Override
                                    public void lossPermission() {
                                        showMessage("您已拒绝权限");
                                    }
                                }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                }).startPrint2();
                break;
            case R.id.share_image_tv:
                // Same readiness rule as printing. Capture mode needs imageFile; in URL mode an
                // empty imageUrl starts a PrintThread with types 2, which shares once the image
                // arrives.
                if (!SharedPreferenceUtil.getBooleanData("isZdyPrintNew")) {
                    if (imageFile == null) {
                        ToastUtils.showToast(mContext, "打印数据获取中，请稍后再试");
                        return;
                    }
                }else {
                    if (TextUtils.isEmpty(imageUrl)){
                        noCanPrintDialog = new DialogVersionHint(mContext, "确定","请稍等..正在加载分享图片，加载成功自动打开微信分享",false,
                                new DialogVersionHint.OnDialogClickListener() {
                                    @Override
                                    public void onDialogClick(View v) {
                                    }
                                });
                        if (isCanNext) {
                            isCanNext = false;
                            printThread = new PrintThread(2);
                            printThread.start();
                        }
                        return;
                    }
                }
                if (UtilBox.isInstallWeChat(mContext)) {
                    UMImage image;
                    // The shared image is the saved file in capture mode and the remote URL in URL
                    // mode.
                    if (!SharedPreferenceUtil.getBooleanData("isZdyPrintNew")) {
                        image = new UMImage(YuLanImageCustomActivity.this, imageFile);
                    }else {
                        image = new UMImage(YuLanImageCustomActivity.this, imageUrl);
                    }
                    new ShareAction(YuLanImageCustomActivity.this).withMedia(image).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {

                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                            // Only a completed share is reported to the server; start, error and
                            // cancel do nothing.
                            changeIsShare();
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {

                        }
                    }).share();
                } else {
                    showMessage("未安装微信客户端");
                }
                break;
        }
    }

    /**
     * Marks id as shared through CommonOkhttp. On success it posts refreshBDDDOneShare with A "1"
     * and X = position, or refreshBDDDXQ when position is -1, the same split
     * changeIsPrintAndStatistic uses for prints.
     */
    private void changeIsShare() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/finReportOrder/changeIsShare");
        okhttp.putParams("id", id);
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                if (position != -1) {
                    CommonEvent event = new CommonEvent("refreshBDDDOneShare");
                    event.setA("1");
                    event.setX(position);
                    EventBus.getDefault().post(event);
                } else {
                    EventBus.getDefault().post(new CommonEvent("refreshBDDDXQ"));
                }
            }
        });
        okhttp.Execute();
    }

    /**
     * Fills the picker list and shows the saved choice as the right title text. An empty value is
     * shown with the "3" label, the same default that moreTextListener preselects.
     */
    private void initBisection() {
        listBisection.add(new BisectionBean("1"));
        listBisection.add(new BisectionBean("2"));
        listBisection.add(new BisectionBean("3"));
        String bisection = SharedPreferenceUtil.getStringData("printBisection");
        if (TextUtils.isEmpty(bisection)||"3".equals(bisection)) {
            setTvRight("三等份");
        } else if ("2".equals(bisection)) {
            setTvRight("二等份");
        } else if ("1".equals(bisection)) {
            setTvRight("一等份");
        }
    }
    /**
     * Opens the picker as a dialog with sel preselected. Choosing saves the picked entry's text
     * under printBisection and updates the right title text with the same labels initBisection
     * uses.
     */
    private void optionsPicker(int sel) {
        OptionsPickerView pickerView = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String bisection = listBisection.get(options1).getPickerViewText();
                SharedPreferenceUtil.SaveData("printBisection", bisection);
                if ("3".equals(bisection)) {
                    setTvRight("三等份");
                } else if ("2".equals(bisection)) {
                    setTvRight("二等份");
                } else if ("1".equals(bisection)) {
                    setTvRight("一等份");
                }
            }
        }).setTitleText("等分")
                .setSubCalSize(15)
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.themeColor))
                .setCancelColor(ContextCompat.getColor(mContext, R.color.themeColor))
                .setSelectOptions(sel)
                .isDialog(true)
                .build();
        // The list is attached after build and before show, so the entries exist when the picker
        // appears.
        pickerView.setPicker(listBisection);
        pickerView.show();
    }
}
