/*
 * Shows a print preview of one record in a WebView and turns it into output that can be printed,
 * shared or saved. The stored isZdyPrintNew flag picks one of two modes. With the flag off, the
 * loaded page is captured into a JPEG file and an in-memory album bitmap. With it on, the server
 * renders an image and getData stores its URL in imageUrl. Buttons send the image to a Bluetooth
 * printer, a label printer, a cloud printer or the system PDF print service, share it to WeChat,
 * or save it to the gallery. When the image URL is not ready, a PrintThread waits for getData and
 * then runs the chosen action.
 */
package com.belvoro.mxj.printyingmei;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Picture;
import android.graphics.drawable.Drawable;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;
import com.google.gson.Gson;
import com.belvoro.mxj.R;
import com.belvoro.mxj.base.BaseActivity1;
import com.belvoro.mxj.base.MyApplication;
import com.belvoro.mxj.base.PermissionRequestActivity;
import com.belvoro.mxj.bean.BTPrintEvent;
import com.belvoro.mxj.bean.BaseBean;
import com.belvoro.mxj.bean.BisectionBean;
import com.belvoro.mxj.bean.CommonEvent;
import com.belvoro.mxj.bean.PrintTemplateBean;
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
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.http.DelayUtils;
import com.belvoro.mxj.utils.http.DownloadUtil;
import com.belvoro.mxj.utils.print.TripletConnectUtil;
import com.belvoro.mxj.utils.print.TripletPrintUtil;
import com.belvoro.mxj.views.DialogConnectPrinter;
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

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import torneno.com.sdk.SWPrint;
import torneno.com.sdk.bean.PrintParameters;

/**
 * Screen for one record. The more...Listener methods below override BaseActivity1 hooks for the
 * title-bar text, image and switch controls, so the base class decides when they fire. Any state
 * they change, such as mode, template or sort, is then reloaded through setWebview and getData.
 */
public class YuLanImageCustomTemplateActivity extends BaseActivity1 {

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
        // The stored bisection is a string from "1" to "3"; subtracting one gives the picker
        // index. An empty value falls back to index 2, the "3" entry, matching the three-part
        // label initBisection shows by default. Example: a stored "2" gives index 1, so the picker
        // opens on "2". A stored value that is not a number makes parseInt throw here.
        super.moreTextListener();
        String printBisection = SharedPreferenceUtil.getStringData("printBisection");
        final int positions = TextUtils.isEmpty(printBisection) ? 2 : Integer.parseInt(printBisection) - 1;
        optionsPicker(positions);
    }

    @Override
    public void moreImgListener2() {
        super.moreImgListener2();
        // The request only fetches the list; the template picker is built and shown from the
        // success callback inside getTemplates.
        getTemplates();
    }

    @Override
    public void moreSwitch1Listener(int location) {
        super.moreSwitch1Listener(location);
        // Location 0 turns server-rendered mode on. The load flags and imageUrl are cleared first,
        // so a PrintThread started after this waits for the new getData answer instead of acting
        // on an image from before. isCanNext is reopened so that such a thread can be started. The
        // flag is saved before setWebview, because setWebview reads it to choose its client.
        if (location == 0) {
            isLoadSucceed = false;
            isLoaded = false;
            isCanNext = true;
            imageUrl = "";
            SharedPreferenceUtil.SaveData("isZdyPrintNew", true);
            setWebview();
            getData();
        } else {
            // Switching to capture mode only saves the flag and reloads the page. The capture in
            // onPageFinished then rewrites imageFile and albumBitmap. imageUrl and the load flags
            // keep whatever values they had.
            SharedPreferenceUtil.SaveData("isZdyPrintNew", false);
            setWebview();
        }
    }

    @Override
    public void moreSwitch2Listener(int location) {
        super.moreSwitch2Listener(location);
        // Only stores the label-printer preference. In this class, isPrintBiaotuo is read back
        // only in onCreate, to choose which side of the second switch to highlight.
        if (location == 0) {
            SharedPreferenceUtil.SaveData("isPrintBiaotuo", false);
        } else {
            SharedPreferenceUtil.SaveData("isPrintBiaotuo", true);
        }
    }

    @BindView(R.id.ll_yulanig_sort)
    LinearLayout llYulanigSort;
    @BindView(R.id.pdf_image_tv)
    TextView pdfImageTv;
    @BindView(R.id.shareSystem_image_tv)//图片分享系统
    TextView shareSystemImageTv;
    @BindView(R.id.yulan_image_tv)
    TextView yulanImageTv;
    @BindView(R.id.tv_yulanig_sort1)
    TextView tvYulanigSort1;
    @BindView(R.id.tv_yulanig_sort2)
    TextView tvYulanigSort2;
    @BindView(R.id.wb_yulan)
    WebView wbYulan;
    /**
     * Record id taken from the intent. It is sent with every request and is passed to both printer
     * managers in initYingMei, so it has to be read before that call.
     */
    private String id = "";
    private String isPrint = "";
    /**
     * Intent extra. Only the value "BDDD" turns on the extra buttons, the two switches, the sort
     * tabs, the PDF button and the print count recorded in getPdf. Any other type shows only the
     * preview.
     */
    private String type = "";
    /**
     * Set only after a capture succeeds in capture mode. While it is null, the print, share and
     * save buttons show a "still loading" toast and return.
     */
    private File imageFile;
    /**
     * Stays -1 when the intent gives no position. In that case, changeIsShare and
     * changeIsPrintAndStatistic post refreshBDDDXQ instead of a refresh event that carries the
     * position.
     */
    private int position = -1;
    private MyApplication myapplication;
    private PrinterManager printerManager = null;
    private BiaoTuoPrintManager biaoTuoPrintManager = null;
    /**
     * Each instance has its own dialog, created in initYingMei.
     */
    private ProgressDialog m_pDialog;
    private String pdfUrl = "";
    /**
     * Page count taken from the PDF response and handed to the print adapter together with the
     * downloaded file.
     */
    private int pagenumber = 0;
    private int pagenumber1 = 0;
    /**
     * Full image URL, built as baseUrl plus the path getData receives on success. An empty value
     * means the image is not ready, and the image buttons then start a PrintThread instead of
     * acting at once. It is cleared when the mode or the template changes.
     */
    private String imageUrl = "";
    /**
     * Image URL returned by getcustomPrintImageAppXiaoPiao. It is used only for that method's
     * share or save.
     */
    private String xpimageUrl = "";
    /**
     * Scaled capture kept in memory in capture mode. It is assigned in the same try block just
     * before imageFile, so a non-null imageFile means this bitmap is set too.
     */
    private Bitmap albumBitmap = null;
    private boolean isLoadSucceed = false;//图片加载是否成功
    private boolean isLoaded = false;//是否加载过url
    private boolean isCanNext = true;//可下一步
    /**
     * Latest waiting thread. Both getData callbacks wake it. Only one runs at a time, because
     * isCanNext is cleared when a thread starts and is set back on the main thread when that
     * thread acts.
     */
    private PrintThread printThread;
    /**
     * Sent with the preview, image, PDF and cloud requests. It starts from the TemplateId extra
     * when that is given. When it is still empty, getTemplates fills it from the template marked
     * isdefault "1".
     */
    private String templateId = "";//自定义模板ID
    private String xptemplateId = "";//小票自定义模板ID
    /**
     * Choices shown in the template picker. It is refilled on each getTemplates response, and the
     * index the picker returns is used directly as a position in this list.
     */
    private List<PrintTemplateBean.ListBean> list = new ArrayList<>();
    @BindView(R.id.cloud_image_tv)
    TextView cloudImageTv;
    /**
     * Hint dialog created when an image action is tapped before imageUrl is ready. PrintThread
     * dismisses it if it is still showing when the wait ends.
     */
    private DialogVersionHint noCanPrintDialog;
    /**
     * Sent with every preview and image request. The two sort tabs toggle it and also store it as
     * isPrintSortFl, which onCreate reads back.
     */
    private String sort = "0";//分类传"1",排序传"0"

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any request can post printer events, and unregistered in onDestroy.
        // The two @Subscribe methods receive printer status messages on the main thread.
        EventBus.getDefault().register(this);
        // Views must be bound before initBisection and the BDDD block below set text and
        // visibility on them.
        ButterKnife.bind(this);
        // id is read before initYingMei, because that method passes it to both printer managers.
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");

        initYingMei();
        initBisection();//显示默认等份
        // All button, switch and sort-tab setup applies only to BDDD records. setWebview and
        // getData below run for every type.
        if ("BDDD".equals(type)) {
            isPrint = getIntent().getStringExtra("isPrint");
            position = getIntent().getIntExtra("position", -1);
            if (!TextUtils.isEmpty(getIntent().getStringExtra("TemplateId"))) {
                templateId = getIntent().getStringExtra("TemplateId");
            }

            // The image print button is hidden unless at least one of the three stored printer
            // connection flags is on.
            if (!SharedPreferenceUtil.getBooleanData("LyWifiPrintSwitch") && !SharedPreferenceUtil.getBooleanData("yingmeilanya") && !SharedPreferenceUtil.getBooleanData("yingmeiwifi")) {
                yulanImageTv.setVisibility(View.GONE);
            }
            if (SharedPreferenceUtil.getBooleanData("PdfPrintSwitch")) {
                pdfImageTv.setVisibility(View.VISIBLE);
            }
            if (UtilBox.isShowBiaotuoY()) {
                cloudImageTv.setVisibility(View.VISIBLE);
            }

            shareSystemImageTv.setVisibility(View.VISIBLE);
            shareSystemImageTv.setText("保存图片到相册");//图片分享系统
            getTvRight2().setMaxEms(6);
            setTvRight2("切换其他模板");

            getLlSwitch1();
            // The first switch shows which mode is stored. moreSwitch1Listener changes the mode
            // afterwards.
            if (SharedPreferenceUtil.getBooleanData("isZdyPrintNew")) {
                setTvSwitch1Left();
            } else {
                setTvSwitch1Right();
            }
            llYulanigSort.setVisibility(View.VISIBLE);
            sort = SharedPreferenceUtil.getBooleanData("isPrintSortFl") ? "1" : "0";
            // The sort tab highlighted here matches the sort value restored on the line above, so
            // the preview and the tabs agree on first load.
            if (SharedPreferenceUtil.getBooleanData("isPrintSortFl")) {
                tvYulanigSort2.setSelected(true);
            } else {
                tvYulanigSort1.setSelected(true);
            }

            // When the label-printer option is not offered, the stored flag is forced off, so an
            // earlier true value cannot carry into this screen.
            if (UtilBox.isShowBiaotuo()) {
                getLlSwitch2();
                if (SharedPreferenceUtil.getBooleanData("isPrintBiaotuo")) {
                    setTvSwitch2Right();
                } else {
                    setTvSwitch2Left();
                }
            } else {
                SharedPreferenceUtil.SaveData("isPrintBiaotuo", false);
            }
        }
        // The preview loads for every type. In server-rendered mode, getData starts right after
        // it, so both requests run at the same time and a PrintThread may start before either one
        // answers.
        setWebview();
        if (SharedPreferenceUtil.getBooleanData("isZdyPrintNew")) {
            getData();
        }
    }

    /**
     * Loads the preview page and installs the WebView client for the current mode. It is called
     * again whenever the mode, template or sort changes, so the client and the URL always follow
     * the latest state.
     */
    private void setWebview() {
        // The loading dialog opened here is closed by the WebView client. In server-rendered mode
        // that happens on page finish or error; in capture mode, after the capture attempt or an
        // error.
        UtilBox.showDialog(mContext, "");
        WebSettings ws = wbYulan.getSettings();
        UtilBox.Log("bmp屏幕密度==" + getResources().getDisplayMetrics().density);
        ws.setJavaScriptEnabled(true);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        //缩放适应屏幕
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        ws.setSupportZoom(true);
        ws.setBuiltInZoomControls(true);
        ws.setDisplayZoomControls(false);
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //缓存
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
        ws.setBlockNetworkImage(false);///解决图片不显示
        ws.setAllowFileAccess(true); //设置可以访问文件
        ws.setDefaultTextEncodingName("UTF-8");//设置编码格式
        // setMixedContentMode exists only from API 21, so older devices skip it.
        if (Build.VERSION.SDK_INT >= 21) {
            ws.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);//加载https里面的图片
        }
        wbYulan.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // Capture mode needs a client that turns the rendered page into a file. Server-rendered
        // mode only needs a client that closes the dialog, because the image comes from getData.
        if (!SharedPreferenceUtil.getBooleanData("isZdyPrintNew")) {
            wbYulan.setDrawingCacheEnabled(true);
            wbYulan.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    UtilBox.Log("网页url===" + url);
                    // The capture runs one second after the page reports it has finished. A
                    // Handler made without a Looper argument uses the current thread's Looper,
                    // which is the main one inside onPageFinished.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            requestPermission("为了实现存储文件、图片功能，需要访问您的存储权限，您如果拒绝开启，将无法使用上述功能",
                                    new PermissionRequestActivity.CallBack() {
                                        @Override
                                        public void hasPermission() {
                                            // onDestroy may have destroyed and nulled the WebView
                                            // during the delay. In that case only the dialog is
                                            // closed.
                                            if (wbYulan != null) {
                                                if (wbYulan.capturePicture() != null) {
                                                    Picture ppp = wbYulan.capturePicture();
                                                    int w = ppp.getWidth();
                                                    int h = ppp.getHeight();
                                                    UtilBox.Log("宽度===" + w + "==高度==" + h);
                                                    // A picture with zero width or height cannot back a
                                                    // bitmap, so the save is reported as failed and no
                                                    // file is written.
                                                    if (w > 0 && h > 0) {
                                                        // Full-size ARGB_8888 copy of the page, at four
                                                        // bytes per pixel. Example: a 1080 x 5000 page needs
                                                        // about 21.6 MB before any scaling.
                                                        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                                                        Canvas cas = new Canvas(bmp);
                                                        ppp.draw(cas);
                                                        try {
                                                            String bmpName = "webview_jietu.jpg";
                                                            // The file name is fixed, so each capture goes to
                                                            // whatever path UtilBox.getPath returns for that
                                                            // same name.
                                                            String filePath = UtilBox.getPath(mContext, bmpName);
                                                            UtilBox.Log("==图片地址==" + filePath);
                                                            FileOutputStream fos = new FileOutputStream(filePath);
                                                            //图片压缩
                                                            Bitmap bmp2 = null;
                                                            int bmpW = bmp.getWidth();
                                                            int bmpH = bmp.getHeight();
                                                            UtilBox.Log("bmp宽度===" + bmpW + "==高度==" + bmpH);
                                                            Matrix matrix = new Matrix();
                                                            float wei = (float) 0.0;
                                                            // On screens with density 1.5 or less, 210 pixels
                                                            // are cut from each side before scaling. The capture
                                                            // must be wider than 420 pixels, otherwise
                                                            // createBitmap throws and the catch reports the save
                                                            // as failed.
                                                            if (getResources().getDisplayMetrics().density <= 1.5) {
                                                                // 低密度屏幕先裁掉左右各210像素
                                                                Bitmap bmp22 = Bitmap.createBitmap(bmp, 210, 0, bmpW - 420, bmpH);
                                                                int bmpW2 = bmp22.getWidth();
                                                                int bmpH2 = bmp22.getHeight();
                                                                UtilBox.Log("bmp宽度截取后===" + bmpW2 + "==高度==" + bmpH2);
                                                                // The scale factor is 1502.8 divided by the cropped
                                                                // width, rounded half-up to two decimals. Example: a
                                                                // 1500-pixel capture is cropped to 1080 pixels;
                                                                // 1502.8 / 1080 = 1.3914, which rounds to 1.39.
                                                                wei = (float) new BigDecimal(1502.8).divide(new BigDecimal(bmpW2), 2, RoundingMode.HALF_UP).floatValue();
                                                                matrix.postScale(wei, wei);
                                                                UtilBox.Log("bmp倍数===" + wei);
                                                                UtilBox.Log("bmp(1.5)宽度===" + (bmpW2 * wei) + "==高度==" + (bmpH2 * wei));
                                                                // Width and height are each rounded half-up to whole
                                                                // pixels. Continuing the example, 1080 x 1.39 =
                                                                // 1501.2 gives a width of 1501. bmp2 and albumBitmap
                                                                // get the same size, both from the cropped bitmap.
                                                                bmp2 = Bitmap.createScaledBitmap(bmp22, new BigDecimal(bmpW2 * wei).setScale(0, BigDecimal.ROUND_HALF_UP).intValue(), new BigDecimal(bmpH2 * wei).setScale(0, BigDecimal.ROUND_HALF_UP).intValue(), true);
                                                                albumBitmap = Bitmap.createScaledBitmap(bmp22, new BigDecimal(bmpW2 * wei).setScale(0, BigDecimal.ROUND_HALF_UP).intValue(), new BigDecimal(bmpH2 * wei).setScale(0, BigDecimal.ROUND_HALF_UP).intValue(), true);
                                                            } else {
                                                                // Without cropping, the factor uses the full width,
                                                                // rounded the same way. A 720-pixel capture gives
                                                                // 1502.8 / 720 = 2.0872, which rounds to 2.09, and
                                                                // the matrix applies 2.09 to both axes in
                                                                // createBitmap.
                                                                wei = (float) new BigDecimal(1502.8).divide(new BigDecimal(bmpW), 2, RoundingMode.HALF_UP).floatValue();
                                                                matrix.postScale(wei, wei);
                                                                UtilBox.Log("bmp倍数===" + wei);
                                                                UtilBox.Log("bmp宽度===" + (bmpW * wei) + "==高度==" + (bmpH * wei));
                                                                bmp2 = Bitmap.createBitmap(bmp, 0, 0, bmpW, bmpH, matrix, true);
                                                                albumBitmap = Bitmap.createBitmap(bmp, 0, 0, bmpW, bmpH, matrix, true);
                                                            }
                                                            albumBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                                            bmp2.compress(Bitmap.CompressFormat.JPEG, 70, fos);
                                                            // bmp2 is recycled once it has been written.
                                                            // albumBitmap is kept, because sharing and gallery
                                                            // saves use it later.
                                                            bmp2.recycle();
                                                            fos.close();

                                                            ToastUtils.getInstance(mContext).showMessage("保存成功");
                                                            // Setting imageFile is what lets the print, share
                                                            // and save buttons proceed in capture mode.
                                                            imageFile = new File(filePath);
                                                            UtilBox.dismissDialog();
                                                        } catch (Exception e) {
                                                            UtilBox.Log("异常===" + e.getMessage());
                                                            ToastUtils.getInstance(mContext).showMessage("保存失败");
                                                            UtilBox.dismissDialog();
                                                        } finally {
                                                            // The finally block recycles the full-size capture
                                                            // on both success and failure. Only the scaled
                                                            // albumBitmap outlives this callback.
                                                            if (bmp != null) {
                                                                bmp.recycle();
                                                            }
                                                            UtilBox.dismissDialog();
                                                        }
                                                    } else {
                                                        ToastUtils.getInstance(mContext).showMessage("保存失败");
                                                        UtilBox.dismissDialog();
                                                    }
                                                } else {
                                                    UtilBox.dismissDialog();
                                                }
                                            } else {
                                                UtilBox.dismissDialog();
                                            }
                                        }

                                        @Override
                                        public void lossPermission() {
                                            // When storage permission is refused, no capture is
                                            // taken, so imageFile keeps its previous value, which
                                            // is null on first load.
                                            ToastUtils.getInstance(mContext).showMessage("拒绝权限，请设置中手动开启");
                                            UtilBox.dismissDialog();
                                        }
                                    }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        }
                    }, 1000);
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    // A load error closes the dialog and skips the capture. The buttons keep
                    // seeing whatever imageFile held before.
                    UtilBox.dismissDialog();
                }
            });
        } else {
            wbYulan.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    UtilBox.Log("自定义网址=====" + url);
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
        if (UtilBox.isPad(mContext)) {
            printType = "3";//平板
        } else {
            printType = "2";//手机

        }
        // The preview URL carries the same id, template "2", templateId and sort that getData
        // sends, so the page and the rendered image describe the same layout.
        wbYulan.loadUrl(MyUrl.baseUrl + "/companypc/customPrint/customPrint?id=" + id + "&template=" + "2" + "&printType=" + printType + "&templateId=" + templateId + "&sort=" + sort);
    }

    /**
     * Asks the server to render the image for the current template and sort. Both callbacks set
     * isLoaded. Success also sets isLoadSucceed and imageUrl. Either way, a waiting PrintThread is
     * then woken so it can act on the result.
     */
    private void getData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("template", "2");
        params.put("templateId", templateId);
        params.put("sort", sort);
        UtilBox.Log("打印图片" + params);
        OkHttpUtils
                .post()
                .url(MyUrl.baseUrl + "/companypc/customPrint/customPrintImageApp")
                .params(params)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request still counts as loaded. This lets PrintThread report
                        // the failure instead of treating the image as still pending.
                        isLoaded = true;
                        isLoadSucceed = false;
                        // resumeThread takes the thread's lock and calls notifyAll. It is called
                        // from a new thread, not from inside the callback.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                if (printThread != null) {
                                    printThread.resumeThread();
                                }
                            }
                        }).start();
                        // Requests are tagged with mContext. A call that was cancelled shows no
                        // network error message; only the dialog is closed.
                        if (!call.isCanceled()) {
                            UtilBox.TER(mContext);
                        }
                        UtilBox.dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("打印图片" + response);
                        isLoaded = true;
                        try {
                            Gson gson = new Gson();
                            YuLanImageBean yuLanImageBean = gson.fromJson(response,
                                    YuLanImageBean.class);
                            // Code 0 means success, and data is a path appended to baseUrl.
                            // Example: data "/img/a.png" gives imageUrl = baseUrl + "/img/a.png".
                            if (yuLanImageBean.getCode() == 0) {
                                isLoadSucceed = true;
                                imageUrl = MyUrl.baseUrl + yuLanImageBean.getData();
                            } else {
                                showMessage(yuLanImageBean.getMsg());
                                UtilBox.dismissDialog();
                                isLoadSucceed = false;
                            }
                        } catch (Exception e) {
                            isLoadSucceed = false;
                            e.printStackTrace();
                            UtilBox.dismissDialog();
                        }
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                if (printThread != null) {
                                    printThread.resumeThread();
                                }
                            }
                        }).start();
                    }
                });
    }

    /**
     * Requests a portrait PDF for the given paper type, downloads it and hands it to the system
     * print service. The PDF button calls it after storage permission is granted, always with
     * "A4".
     */
    private void getPdf(String paperType) {
        UtilBox.showDialog(mContext, "");
        HashMap<String, String> params = new HashMap<>();
        params.put("paperType", paperType);
        params.put("id", id);
        params.put("template", "2");
        params.put("templateId", templateId);
        params.put("sort", sort);
        UtilBox.Log("打印PDF" + params);
        OkHttpUtils
                .post()
                .url(MyUrl.baseUrl + "/companypc/customPrint/customPrintPdfAppPortrait")
                .params(params)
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
                            Gson gson = new Gson();
                            YuLanImageNewBean bean = gson.fromJson(response, YuLanImageNewBean.class);
                            if (bean.getCode() == 0) {
                                // For BDDD records, the print count is recorded as soon as the
                                // server returns the PDF, before the download or printing happens.
                                if ("BDDD".equals(type)) {
                                    changeIsPrintAndStatistic();
                                }

                                pdfUrl = MyUrl.baseUrl + bean.getData().getPdfUrl();
                                pagenumber = bean.getData().getPagenumber();
                                // DelayUtils is given whether pdfUrl is non-empty. onFail closes
                                // the dialog and calls again with the same check, and the download
                                // starts only in onSuccess.
                                DelayUtils.getInstance().build(!TextUtils.isEmpty(pdfUrl), new DelayUtils.OnDelayListener() {

                                    @Override
                                    public void onFail() {
                                        UtilBox.dismissDialog();
                                        DelayUtils.getInstance().again(!TextUtils.isEmpty(pdfUrl));
                                    }

                                    @Override
                                    public void onSuccess() {
                                        UtilBox.Log("成功啦");
                                        // Cleared before each download and set only by
                                        // onDownloadSuccess. The print thread below starts only
                                        // when that assignment has given it a file.
                                        PortraitFile = null;
                                        DownloadUtil.get().download(pdfUrl, UtilBox.getAbsolutePath(mContext) + "/Download", "dayin.pdf", new DownloadUtil.OnDownloadListener() {
                                            @Override
                                            public void onDownloadSuccess(File file) {
                                                UtilBox.dismissDialog();
                                                PortraitFile = file;
                                                Log.e("=======", "下载纵向PDF成功,文件已存入手机内部存储设备根目录下Download文件夹中");
                                                if (PortraitFile != null) {

                                                    new Thread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            // PrintManager.print is called on a worker thread
                                                            // that has its own Looper. The Looper is quit after
                                                            // print returns, so Looper.loop lets the thread end.
                                                            Looper.prepare();
                                                            PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);//获取打印服务对象
                                                            // Uses A4 media with no minimum margins. The adapter
                                                            // gets the downloaded file, the page count from the
                                                            // response and pagenumber1.
                                                            PrintAttributes printAttributes = new PrintAttributes.Builder()
                                                                    .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                                                                    .setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();
                                                            printManager.print(getString(R.string.app_name) + " Document", new MyPrintDocumentAdapterPDF(mContext, PortraitFile, pagenumber, null, pagenumber1), printAttributes);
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
                                            public void onDownloadFailed(int failed, Exception e) {
                                                // A failed download only closes the dialog and logs;
                                                // the user sees no message.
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
     * Must run after id has been read. It creates the non-cancelable progress dialog that the
     * printer events close, and it takes the two printer managers held by the application object.
     * Each manager is then told setPiLiang(false, id) for this record.
     */
    private void initYingMei() {

        m_pDialog = new ProgressDialog(this);
        m_pDialog.setMessage(getResources().getString(R.string.printing_wait));
        m_pDialog.setIndeterminate(false);
        m_pDialog.setCancelable(false);
        myapplication = (MyApplication) getApplication();
        printerManager = myapplication.getPrinterManager();
        printerManager.setPiLiang(false, id);
        biaoTuoPrintManager = myapplication.getBPrinterManager();
        biaoTuoPrintManager.setPiLiang(false, id);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Event event) {
        switch (event.msg) {
            case 290:
                m_pDialog.dismiss();
                ToastUtil.show(this, getString(R.string.connecting));
                break;

            case 324:
                m_pDialog.dismiss();
                ToastUtil.show(this, getString(R.string.data_empty));
                break;

            case 295:
                m_pDialog.dismiss();
                ToastUtil.show(this, getResources().getString(R.string.send_success));
                break;

            case 296:
                m_pDialog.dismiss();
                ToastUtil.show(mContext, getString(R.string.send_failed));

                break;

            case 294:
                m_pDialog.dismiss();
                ToastUtil.show(this, R.string.no_choose);

                break;

            case 325:
                ToastUtil.show(this, R.string.printing_wait);
                break;
            case 326:
                ToastUtil.show(this, R.string.printing);
                break;

            case 292:
                m_pDialog.dismiss();
                ToastUtil.show(this, R.string.connect_faile);
                break;

            case 336:
                ToastUtil.show(this, getString(R.string.task_cancel_success));
                break;

            case 337:
                ToastUtil.show(this, getString(R.string.task_cancel_failed));
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void btprintbus(BTPrintEvent event) {
        ToastUtil.show(mContext, event.getMsg());
    }

    @Override
    public void onDestroy() {
        // Unregisters from EventBus to match onCreate. The WebView is stopped, emptied and
        // destroyed, then set to null, so a capture still pending from onPageFinished sees null
        // and only closes the dialog.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (wbYulan != null) {
            wbYulan.stopLoading();
            wbYulan.removeAllViews();
            wbYulan.destroy();
            wbYulan = null;
        }
    }

    /**
     * A stored "1" or "2" shows its own label, and an empty value or "3" shows the three-part
     * label. Any other non-empty value leaves the label unchanged.
     */
    private void initBisection() {
        String printBisection = SharedPreferenceUtil.getStringData("printBisection");
        if (!TextUtils.isEmpty(printBisection) && !"3".equals(printBisection)) {
            if ("2".equals(printBisection)) {
                setTvRight("二等份");
            } else if ("1".equals(printBisection)) {
                setTvRight("一等份");
            }
        } else {
            setTvRight("三等份");
        }
    }

    /**
     * positions is the entry to preselect, from 0 to 2. The chosen text becomes the new stored
     * printBisection, which customPrintYun sends as dengfen and moreTextListener turns back into
     * an index next time.
     */
    private void optionsPicker(final int positions) {
        List<BisectionBean> listBisection = new ArrayList<>();
        listBisection.add(new BisectionBean("1"));
        listBisection.add(new BisectionBean("2"));
        listBisection.add(new BisectionBean("3"));
        OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = listBisection.get(options1).getPickerViewText();
                // The text saved here is the same "1" to "3" string the label branches below
                // compare against, so the stored value and the label always match.
                SharedPreferenceUtil.SaveData("printBisection", tx);
                if ("3".equals(tx)) {
                    setTvRight("三等份");
                } else if ("2".equals(tx)) {
                    setTvRight("二等份");
                } else if ("1".equals(tx)) {
                    setTvRight("一等份");
                }
            }
        })
                .setTitleText("等分")
                .setSubCalSize(15)
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.themeColor))
                .setCancelColor(ContextCompat.getColor(mContext, R.color.themeColor))
                .setSelectOptions(positions)
                .isDialog(true)
                .build();

        pvCustomOptions.setPicker(listBisection);
        pvCustomOptions.show();
    }

    @OnClick({R.id.yulan_image_tv, R.id.shareSystem_image_tv, R.id.pdf_image_tv, R.id.tv_yulanig_sort1, R.id.tv_yulanig_sort2, R.id.share_image_tv, R.id.cloud_image_tv})
    public void onClick(View v) {
        // A second tap that comes too soon is dropped by isFastClick before any branch runs.
        if (UtilBox.isFastClick()) return;
        switch (v.getId()) {
            case R.id.yulan_image_tv://图片打印
                // Image printing does nothing unless UtilBox.isBuyZSPrinter is true. After that,
                // either a saved SLdevAddress or a connected SWPrint device counts as a printer.
                if (UtilBox.isBuyZSPrinter()) {
                    if ((!TextUtils.isEmpty(SharedPreferenceUtil.getStringData("SLdevAddress"))) || SWPrint.getConnectedDevice() != null) {
                        if (!SharedPreferenceUtil.getBooleanData("isZdyPrintNew")) {
                            // Capture mode needs the captured file. Until the page capture
                            // finishes, the tap only shows a toast.
                            if (imageFile == null) {
                                ToastUtils.getInstance(mContext).showMessage("打印数据获取中，请稍后再试");
                                return;
                            }
                        } else {
                            // In server-rendered mode with no image yet, a hint dialog is created
                            // and at most one PrintThread(1) is started. That thread prints once
                            // getData answers or its wait runs out.
                            if (TextUtils.isEmpty(imageUrl)) {
                                noCanPrintDialog = new DialogVersionHint(mContext, "确定", "请稍等..正在加载打印图片，加载成功自动打印", false, new DialogVersionHint.OnDialogClickListener() {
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
                        // TripletPrintUtil offers two printer paths. print1 sends image bytes
                        // through printerManager. print2 sends a DOT24 bitmap print through
                        // biaoTuoPrintManager.
                        new TripletPrintUtil(mContext, new TripletPrintUtil.PrintDialogCallback() {
                            @Override
                            public void print1() {
                                requestPermission("为了实现存储文件、图片功能，需要访问您的存储权限，您如果拒绝开启，将无法使用上述功能", new PermissionRequestActivity.CallBack() {
                                    @Override
                                    public void hasPermission() {
                                        new Thread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // sendData runs on a worker thread with a Looper, so
                                                // that toasts and handlers created inside it have a
                                                // message queue. The Looper is quit after sending, so
                                                // Looper.loop lets the thread end.
                                                Looper.prepare();
                                                // The list position is set on the manager before the
                                                // data is sent.
                                                printerManager.setPrintPos(position);
                                                if (!SharedPreferenceUtil.getBooleanData("isZdyPrintNew")) {
                                                    // Bytes come from the captured file in capture mode
                                                    // and from imageUrl otherwise. This follows the same
                                                    // flag the checks above used.
                                                    printerManager.sendData(PrintContent.getPicByteDataFromFile(mContext, imageFile), YuLanImageCustomTemplateActivity.this);
                                                } else {
                                                    printerManager.sendData(PrintContent.getPicByteDataFromUrl(YuLanImageCustomTemplateActivity.this, imageUrl), YuLanImageCustomTemplateActivity.this);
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
                                requestPermission("为了实现存储文件、图片功能，需要访问您的存储权限，您如果拒绝开启，将无法使用上述功能", new PermissionRequestActivity.CallBack() {
                                    @Override
                                    public void hasPermission() {
                                        if (!SharedPreferenceUtil.getBooleanData("isZdyPrintNew")) {
                                            new Thread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    Looper.prepare();
                                                    try {
                                                        biaoTuoPrintManager.setPrintPos(position);
                                                        // In capture mode the file is decoded here. Any
                                                        // decode or send exception is caught with no action,
                                                        // so no message appears.
                                                        Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getPath());
                                                        biaoTuoPrintManager.sendData(PrintParameters.createBitmapPrint(bitmap, PrintParameters.DOT24), mContext);//单位
                                                    } catch (Exception e) {

                                                    }
                                                    Looper.myLooper().quitSafely();
                                                    Looper.loop();
                                                }
                                            }).start();
                                        } else {
                                            // In server-rendered mode, ImageDownloaderTask fetches
                                            // the bitmap first. Sending starts on a new thread
                                            // with its own Looper only after the bitmap arrives.
                                            ImageDownloaderTask task = new ImageDownloaderTask(new ImageDownloaderTask.OnBitmapDownloadListener() {
                                                @Override
                                                public void onBitmapDownloaded(final Bitmap bitmap) {
                                                    new Thread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            //在子线程中使用Toast工具类
                                                            Looper.prepare();
                                                            biaoTuoPrintManager.setPrintPos(position);
                                                            biaoTuoPrintManager.sendData(PrintParameters.createBitmapPrint(bitmap, PrintParameters.DOT24), mContext);
                                                            Looper.myLooper().quitSafely();
                                                            Looper.loop();
                                                        }
                                                    }).start();
                                                }
                                            });
                                            task.execute(imageUrl);
                                        }
                                    }

                                    @Override
                                    public void lossPermission() {
                                        showMessage("您已拒绝权限");
                                    }
                                }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            }
                        }).startPrint2();
                    } else {
                        // When no printer is connected, a toast is shown and a TripletConnectUtil
                        // is created with this context.
                        ToastUtils.getInstance(mContext).showMessage("未连接打印机");
                        new TripletConnectUtil(mContext);
                    }
                }
                break;
            case R.id.pdf_image_tv://PDF打印
                // The PDF path exists only for BDDD records, matching the button that onCreate
                // makes visible.
                if ("BDDD".equals(type)) {

                    requestPermission("为了实现存储文件、图片功能，需要访问您的存储权限，您如果拒绝开启，将无法使用上述功能", new PermissionRequestActivity.CallBack() {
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
            case R.id.cloud_image_tv:
                // Without a stored cloud device serial, the user picks a device first; its id,
                // name and serial are saved, then the upload runs. When a serial is already
                // stored, the upload runs at once.
                if (TextUtils.isEmpty(SharedPreferenceUtil.getStringData("BTCloudSn"))) {
                    new DialogConnectPrinter(mContext, this, "5", new DialogConnectPrinter.OnStringClickListener() {
                        @Override
                        public void onStringClick(String id, String name, String sn) {
                            SharedPreferenceUtil.SaveData("BTCloudId", id);
                            SharedPreferenceUtil.SaveData("BTCloudName", name);
                            SharedPreferenceUtil.SaveData("BTCloudSn", sn);
                            customPrintYun();
                        }
                    });
                } else {
                    customPrintYun();
                }
                break;

            case R.id.share_image_tv://微信分享
                // MBPrintShareType chooses what is shared. 0 shares the preview image as it is, 1
                // shares a separately rendered image from getcustomPrintImageAppXiaoPiao, and any
                // other value shares the preview converted to A4.
                if (SharedPreferenceUtil.getIntData("MBPrintShareType") == 0) {
                    if (!SharedPreferenceUtil.getBooleanData("isZdyPrintNew")) {
                        if (imageFile == null) {
                            ToastUtils.getInstance(mContext).showMessage("打印数据获取中，请稍后再试");
                            return;
                        }
                    } else {
                        if (TextUtils.isEmpty(imageUrl)) {
                            noCanPrintDialog = new DialogVersionHint(mContext, "确定", "请稍等..正在加载分享图片，加载成功自动打开微信分享", false, new DialogVersionHint.OnDialogClickListener() {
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
                    // In capture mode the file is shared; otherwise the URL is, and the share
                    // library loads it itself.
                    if (!SharedPreferenceUtil.getBooleanData("isZdyPrintNew")) {
                        shareWx(new UMImage(this, imageFile));
                    } else {
                        shareWx(new UMImage(this, imageUrl));
                    }
                } else {
                    if (1 == SharedPreferenceUtil.getIntData("MBPrintShareType")) {
                        getcustomPrintImageAppXiaoPiao(1);
                    } else {
                        if (!SharedPreferenceUtil.getBooleanData("isZdyPrintNew")) {
                            if (imageFile == null) {
                                ToastUtils.getInstance(mContext).showMessage("打印数据获取中，请稍后再试");
                                return;
                            }
                            // albumBitmap is set in the same capture step as imageFile, so the
                            // null check just above covers it.
                            Bitmap bmp = UtilBox.convertBitmapToA4(albumBitmap);
                            shareWx(new UMImage(this, bmp));
                        } else {
                            if (TextUtils.isEmpty(imageUrl)) {
                                noCanPrintDialog = new DialogVersionHint(mContext, "确定", "请稍等..正在加载分享图片，加载成功自动打开微信分享", false, new DialogVersionHint.OnDialogClickListener() {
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
                            } else {
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Looper.prepare();
                                        // The time-based signature gives every load a new cache
                                        // key, so Glide fetches the current image for the URL
                                        // instead of an older cached copy.
                                        Glide.with(mContext)
                                                .asBitmap()
                                                .load(imageUrl)
                                                .apply(new RequestOptions().signature(new ObjectKey(String.valueOf(System.currentTimeMillis()))))//解决更新图片缓存问题
                                                .into(new CustomTarget<Bitmap>() {
                                                    @Override
                                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                                        Bitmap bmp = UtilBox.convertBitmapToA4(resource);
                                                        UMImage image = new UMImage(YuLanImageCustomTemplateActivity.this, bmp);
                                                        shareWx(image);
                                                    }

                                                    @Override
                                                    public void onLoadCleared(@Nullable Drawable placeholder) {

                                                    }
                                                });
                                        Looper.myLooper().quitSafely();
                                        Looper.loop();
                                    }
                                }).start();
                            }
                        }
                    }
                }
                break;

            case R.id.shareSystem_image_tv://保存图片到相册(保存系统相册)
                // Uses the same three-way MBPrintShareType split as the share button. Type 0 saves
                // the image unchanged, 1 renders separately, and other values save an A4 version.
                if (SharedPreferenceUtil.getIntData("MBPrintShareType") == 0) {
                    if (!SharedPreferenceUtil.getBooleanData("isZdyPrintNew")) {
                        if (imageFile == null) {
                            ToastUtils.getInstance(mContext).showMessage("打印数据获取中，请稍后再试");
                            return;
                        }
                        // In capture mode the in-memory albumBitmap is saved, not the JPEG file on
                        // disk.
                        UtilBox.saveToGallery(mContext, albumBitmap, "mxjorder");
                    } else {
                        if (TextUtils.isEmpty(imageUrl)) {
                            noCanPrintDialog = new DialogVersionHint(mContext, "确定", "请稍等..正在加载分享图片，加载成功自动保存到相册", false, new DialogVersionHint.OnDialogClickListener() {
                                @Override
                                public void onDialogClick(View v) {
                                }
                            });
                            if (isCanNext) {
                                isCanNext = false;
                                printThread = new PrintThread(3);
                                printThread.start();
                            }
                            return;
                        } else {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    Looper.prepare();
                                    Glide.with(mContext)
                                            .asBitmap()
                                            .load(imageUrl)
                                            .apply(new RequestOptions().signature(new ObjectKey(String.valueOf(System.currentTimeMillis()))))//解决更新图片缓存问题
                                            .into(new CustomTarget<Bitmap>() {
                                                @Override
                                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                                    UtilBox.saveToGallery(mContext, resource, "mxjorder");
                                                }

                                                @Override
                                                public void onLoadCleared(@Nullable Drawable placeholder) {

                                                }
                                            });
                                    Looper.myLooper().quitSafely();
                                    Looper.loop();
                                }
                            }).start();
                        }
                    }
                } else {
                    if (1 == SharedPreferenceUtil.getIntData("MBPrintShareType")) {
                        getcustomPrintImageAppXiaoPiao(2);
                    } else {
                        if (!SharedPreferenceUtil.getBooleanData("isZdyPrintNew")) {
                            if (imageFile == null) {
                                ToastUtils.getInstance(mContext).showMessage("打印数据获取中，请稍后再试");
                                return;
                            }
                            Bitmap bmp = UtilBox.convertBitmapToA4(albumBitmap);
                            UtilBox.saveToGallery(mContext, bmp, "mxjorder");
                        } else {
                            if (TextUtils.isEmpty(imageUrl)) {
                                noCanPrintDialog = new DialogVersionHint(mContext, "确定", "请稍等..正在加载分享图片，加载成功自动保存到相册", false, new DialogVersionHint.OnDialogClickListener() {
                                    @Override
                                    public void onDialogClick(View v) {
                                    }
                                });
                                if (isCanNext) {
                                    isCanNext = false;
                                    printThread = new PrintThread(3);
                                    printThread.start();
                                }
                                return;
                            } else {
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Looper.prepare();
                                        Glide.with(mContext)
                                                .asBitmap()
                                                .load(imageUrl)
                                                .apply(new RequestOptions().signature(new ObjectKey(String.valueOf(System.currentTimeMillis()))))//解决更新图片缓存问题
                                                .into(new CustomTarget<Bitmap>() {
                                                    @Override
                                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                                        //生成A4尺寸大小的白底图片
                                                        Bitmap bmp2 = UtilBox.convertBitmapToA4(resource);
                                                        UtilBox.saveToGallery(mContext, bmp2, "mxjorder");
                                                    }

                                                    @Override
                                                    public void onLoadCleared(@Nullable Drawable placeholder) {

                                                    }
                                                });
                                        Looper.myLooper().quitSafely();
                                        Looper.loop();
                                    }
                                }).start();
                            }
                        }
                    }
                }
                break;
            case R.id.tv_yulanig_sort1://排序
                // Changing the sort reloads the preview and, in server-rendered mode, requests a
                // new image. imageUrl keeps its old value until that response arrives.
                tvYulanigSort1.setSelected(true);
                tvYulanigSort2.setSelected(false);
                SharedPreferenceUtil.SaveData("isPrintSortFl", false);
                sort = "0";
                setWebview();
                if (SharedPreferenceUtil.getBooleanData("isZdyPrintNew")) {
                    getData();
                }
                break;
            case R.id.tv_yulanig_sort2://分类
                tvYulanigSort1.setSelected(false);
                tvYulanigSort2.setSelected(true);
                SharedPreferenceUtil.SaveData("isPrintSortFl", true);
                sort = "1";
                setWebview();
                if (SharedPreferenceUtil.getBooleanData("isZdyPrintNew")) {
                    getData();
                }
                break;
        }
    }

    /**
     * Reports a completed WeChat share to the server. On success, a record opened with a position
     * gets refreshBDDDOneShare with A "1" and X set to the position; otherwise refreshBDDDXQ is
     * posted.
     */
    private void changeIsShare() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/finReportOrder/changeIsShare");
        commonOkhttp.putParams("id", id);
        commonOkhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccess(EmptyBean response) {
                super.onSuccess(response);
                if (position != -1) {
                    CommonEvent commonEvent = new CommonEvent("refreshBDDDOneShare");
                    commonEvent.setA("1");
                    commonEvent.setX(position);
                    EventBus.getDefault().post(commonEvent);
                } else {
                    EventBus.getDefault().post(new CommonEvent("refreshBDDDXQ"));
                }
            }
        });
        commonOkhttp.Execute();
    }

    /**
     * Loads up to 1000 templates in a single page and opens a picker over them. Choosing an entry
     * resets the image state in the same way as a mode switch, then reloads the preview and, in
     * server-rendered mode, the image.
     */
    private void getTemplates() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/busPrintTemplate/list");
        commonOkhttp.putParams("name", "");
        commonOkhttp.putParams("pageNum", "1");
        commonOkhttp.putParams("pageSize", "1000");
        commonOkhttp.putCallback(new MyGenericsCallback<PrintTemplateBean>(this, false) {
            @Override
            public void onSuccess(PrintTemplateBean response) {
                super.onSuccess(response);
                list.clear();
                list.addAll(response.getList());
                int defaultPos = 0;
                if (TextUtils.isEmpty(templateId)) {
                    // When templateId is empty, the first template with isdefault "1" is
                    // preselected and becomes templateId. If none is marked, index 0 is
                    // preselected and templateId stays empty.
                    for (int i = 0; i < response.getList().size(); i++) {
                        // isdefault is compared as text, so a numeric 1 and a string "1" both
                        // match.
                        if ("1".equals("" + response.getList().get(i).getIsdefault())) {
                            defaultPos = i;
                            templateId = response.getList().get(i).getId();
                            break;
                        }
                    }
                } else {
                    // When templateId is already set, the entry with the same id is preselected.
                    // If none matches, index 0 is shown while templateId keeps its value.
                    for (int i = 0; i < response.getList().size(); i++) {
                        if (TextUtils.equals(templateId, list.get(i).getId())) {
                            defaultPos = i;
                            break;
                        }
                    }
                }
                OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // The flags and imageUrl are cleared before the reload, so a PrintThread
                        // started now waits for the image of the new template.
                        isLoadSucceed = false;
                        isLoaded = false;
                        isCanNext = true;
                        imageUrl = "";
                        templateId = list.get(options1).getId();
                        setWebview();
                        if (SharedPreferenceUtil.getBooleanData("isZdyPrintNew")) {
                            getData();
                        }
                    }
                })
                        .setTitleText("自定义模板")
                        .setSubCalSize(15)
                        .setSubmitColor(ContextCompat.getColor(mContext, R.color.themeColor))
                        .setCancelColor(ContextCompat.getColor(mContext, R.color.themeColor))
                        .setSelectOptions(defaultPos)
                        .isDialog(true)
                        .build();

                pvCustomOptions.setPicker(list);
                pvCustomOptions.show();
            }
        });
        commonOkhttp.Execute();
    }

    /**
     * Fetches the separately rendered image using xptemplateId and the current sort. It then
     * shares that image to WeChat when type is 1, or saves it as A4 to the gallery for any other
     * value. The parameter hides the type field inside this method.
     */
    private void getcustomPrintImageAppXiaoPiao(final int type) {
        UtilBox.showDialog(mContext, "");
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("template", "2");
        params.put("templateId", xptemplateId);
        params.put("sort", sort);
        UtilBox.Log("赊欠图片" + params);
        OkHttpUtils
                .post()
                .url(MyUrl.baseUrl + "/api/busPrintTemplatePingzheng/customPrintImageAppXiaoPiao")
                .params(params)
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
                        UtilBox.Log("打印图片" + response);
                        // The dialog is closed on every response before parsing, so it closes on
                        // success, on a server error and on bad data alike.
                        UtilBox.dismissDialog();
                        try {
                            Gson gson = new Gson();
                            YuLanImageBean yuLanImageBean = gson.fromJson(response,
                                    YuLanImageBean.class);
                            if (yuLanImageBean.getCode() == 0) {
                                xpimageUrl = MyUrl.baseUrl + yuLanImageBean.getData();

                                if (type == 1) {//微信分享
                                    if (UtilBox.isInstallWeChat(mContext)) {
                                        UMImage image = new UMImage(YuLanImageCustomTemplateActivity.this, xpimageUrl);
                                        new ShareAction(YuLanImageCustomTemplateActivity.this)
                                                .withMedia(image)
                                                .setPlatform(SHARE_MEDIA.WEIXIN)
                                                .setCallback(new UMShareListener() {
                                                    @Override
                                                    public void onStart(SHARE_MEDIA platform) {
                                                    }

                                                    @Override
                                                    public void onResult(SHARE_MEDIA platform) {
                                                        // Only a completed share is reported to the server;
                                                        // errors and cancels do nothing.
                                                        changeIsShare();
                                                    }

                                                    @Override
                                                    public void onError(SHARE_MEDIA platform, Throwable t) {

                                                    }

                                                    @Override
                                                    public void onCancel(SHARE_MEDIA platform) {

                                                    }
                                                })
                                                .share();
                                    } else {
                                        showMessage("未安装微信客户端");
                                    }
                                } else {//保存图片到系统相册
                                    // The gallery save always converts the image to A4 first,
                                    // whichever mode the preview is in.
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Looper.prepare();
                                            Glide.with(mContext)
                                                    .asBitmap()
                                                    .load(xpimageUrl)
                                                    .apply(new RequestOptions().signature(new ObjectKey(String.valueOf(System.currentTimeMillis()))))//解决更新图片缓存问题
                                                    .into(new CustomTarget<Bitmap>() {
                                                        @Override
                                                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                                            Bitmap bmp = UtilBox.convertBitmapToA4(resource);
                                                            UtilBox.saveToGallery(mContext, bmp, "mxjorder");
                                                        }

                                                        @Override
                                                        public void onLoadCleared(@Nullable Drawable placeholder) {

                                                        }
                                                    });
                                            Looper.myLooper().quitSafely();
                                            Looper.loop();
                                        }
                                    }).start();
                                }
                            } else {
                                showMessage(yuLanImageBean.getMsg());
                            }
                        } catch (Exception e) {
                            // A response that cannot be parsed is only printed to the log; the
                            // user sees no message.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Shares to WeChat only when the client is installed; otherwise a message is shown. A
     * completed share is reported through changeIsShare, while errors and cancels are ignored.
     */
    private void shareWx(UMImage image) {
        if (UtilBox.isInstallWeChat(mContext)) {
            new ShareAction(YuLanImageCustomTemplateActivity.this)
                    .withMedia(image)
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .setCallback(new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA platform) {
                        }

                        @Override
                        public void onResult(SHARE_MEDIA platform) {
                            changeIsShare();
                        }

                        @Override
                        public void onError(SHARE_MEDIA platform, Throwable t) {

                        }

                        @Override
                        public void onCancel(SHARE_MEDIA platform) {

                        }
                    })
                    .share();
        } else {
            showMessage("未安装微信客户端");
        }
    }

    //上传智能云打印
    private void customPrintYun() {
        // Asks the server to send the layout to the stored cloud device. It uses the same id,
        // template, templateId and sort as the preview, and the device serial is sent as devid.
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/companypc/customPrint/customPrintYun");
        commonOkhttp.putParams("id", id);
        commonOkhttp.putParams("template", "2");
        commonOkhttp.putParams("templateId", templateId);
        commonOkhttp.putParams("sort", sort);
        // dengfen is the stored bisection, or "3" when none is stored, matching the three-part
        // default shown by initBisection.
        commonOkhttp.putParams("dengfen", TextUtils.isEmpty(SharedPreferenceUtil.getStringData("printBisection")) ? "3" : SharedPreferenceUtil.getStringData("printBisection"));
        commonOkhttp.putParams("devid", SharedPreferenceUtil.getStringData("BTCloudSn"));
        commonOkhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccessMessage(int code, String data) {
                super.onSuccessMessage(code, data);
                // The server's message is shown as a toast through onSuccessMessage.
                ToastUtils.getInstance(mContext).showMessage(data);
            }
        });
        commonOkhttp.Execute();
    }

    //打印次数
    private void changeIsPrintAndStatistic() {
        // Records one print of this record. getPdf calls it once the PDF has been returned. On
        // success it posts the same kind of refresh events as changeIsShare, using
        // refreshBDDDOnePrint when a position is known.
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        UtilBox.Log("统计打印次数" + params);
        OkHttpUtils
                .post()
                .url(MyUrl.baseUrl + "/api/finReportOrder/changeIsPrintAndStatistic")
                .params(params)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(okhttp3.Call call, Exception e, int id) {
                        if (!call.isCanceled()) {
                            UtilBox.TER(mContext);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("统计打印次数" + response);
                        Gson gson = new Gson();
                        // The response is parsed outside any try block, and only code 0 posts a
                        // refresh event; any other code shows the server message.
                        BaseBean baseBean = gson.fromJson(response, BaseBean.class);
                        if (baseBean.getCode() == 0) {
                            if (position != -1) {
                                CommonEvent commonEvent = new CommonEvent("refreshBDDDOnePrint");
                                commonEvent.setA("1");
                                commonEvent.setX(position);
                                EventBus.getDefault().post(commonEvent);
                            } else {
                                EventBus.getDefault().post(new CommonEvent("refreshBDDDXQ"));//刷新单据详情
                            }
                        } else {
                            showMessage(baseBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Downloaded PDF file. The download callback in getPdf writes it, and the print thread started
     * from that callback reads it.
     */
    File PortraitFile;

    /**
     * Waits for getData's result, then runs one queued action on the main thread: print (1),
     * WeChat share (2) or gallery save (3). It is started only from server-rendered branches. The
     * shared load flags and imageUrl are read without any lock; the lock is used only for the wait
     * and the wake.
     */
    class PrintThread extends Thread {
        private final Object lock = new Object();
        private int types;//1是图片打印，2是微信分享，3是保存到相册

        public PrintThread(int type) {
            types = type;
        }

        /**
         * 唤醒
         */
        public void resumeThread() {
            synchronized (lock) {
                // notifyAll has no effect when the thread is not waiting. run skips the wait when
                // isLoaded or isLoadSucceed is already true, which covers a getData answer that
                // arrives before the thread starts.
                lock.notifyAll();
            }
        }

        /**
         * 等待
         */
        private void pauseThread() {
            synchronized (lock) {
                try {
                    // Waits at most 15000 ms. A timeout or an interrupt ends the wait just as a
                    // wake does, and run continues in every case.
                    lock.wait(15000);
                } catch (InterruptedException e) {
                    Log.v("thread", "wait fails");
                }
            }

        }

        @Override
        public void run() {
            UtilBox.Log("图片====状态=====isLoaded==" + isLoaded + "=====isLoadSucceed==" + isLoadSucceed);
            // If getData has already answered, there is nothing to wait for.
            if (!isLoaded && !isLoadSucceed) {
                pauseThread();
            }
            // Only the wait runs on this thread. The toast, the printer chooser and the share
            // screen below are made on the main thread, which has the Looper they need.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The hint dialog is closed before any result is shown, whether the wait ended
                    // by a wake or by the timeout.
                    if (noCanPrintDialog != null && noCanPrintDialog.isShowing()) {
                        noCanPrintDialog.dismiss();
                    }
                    // isCanNext is reset before acting, so the next tap can start a new thread.
                    isCanNext = true;
                    // The failure toast appears only when getData answered without success and no
                    // image URL exists. After a timeout with no answer, isLoaded is still false,
                    // so the chosen action runs with whatever imageUrl holds.
                    if ((isLoaded && !isLoadSucceed) && TextUtils.isEmpty(imageUrl)) {
                        ToastUtils.getInstance(mContext).showMessage("加载失败,关闭本页面重试");
                    } else {
                        // Uses the same two printer paths as the print button, but always from
                        // imageUrl, because this thread is only started in server-rendered mode.
                        if (types == 1) {
                            new TripletPrintUtil(mContext, new TripletPrintUtil.PrintDialogCallback() {
                                @Override
                                public void print1() {
                                    requestPermission("为了实现存储文件、图片功能，需要访问您的存储权限，您如果拒绝开启，将无法使用上述功能", new PermissionRequestActivity.CallBack() {
                                        @Override
                                        public void hasPermission() {
                                            new Thread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // Each send runs on its own thread with a prepared
                                                    // Looper, as in the button handler.
                                                    Looper.prepare();
                                                    printerManager.setPrintPos(position);
                                                    printerManager.sendData(PrintContent.getPicByteDataFromUrl(YuLanImageCustomTemplateActivity.this, imageUrl), YuLanImageCustomTemplateActivity.this);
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
                                    requestPermission("为了实现存储文件、图片功能，需要访问您的存储权限，您如果拒绝开启，将无法使用上述功能", new PermissionRequestActivity.CallBack() {
                                        @Override
                                        public void hasPermission() {
                                            ImageDownloaderTask task = new ImageDownloaderTask(new ImageDownloaderTask.OnBitmapDownloadListener() {
                                                @Override
                                                public void onBitmapDownloaded(final Bitmap bitmap) {
                                                    new Thread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            //在子线程中使用Toast工具类
                                                            Looper.prepare();
                                                            biaoTuoPrintManager.setPrintPos(position);
                                                            biaoTuoPrintManager.sendData(PrintParameters.createBitmapPrint(bitmap, PrintParameters.DOT24), mContext);
                                                            Looper.myLooper().quitSafely();
                                                            Looper.loop();
                                                        }
                                                    }).start();
                                                }
                                            });
                                            task.execute(imageUrl);
                                        }

                                        @Override
                                        public void lossPermission() {
                                            showMessage("您已拒绝权限");
                                        }
                                    }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                }
                            }).startPrint2();
                        } else if (types == 2) {
                            // A PrintThread(2) started from either share branch shares imageUrl as
                            // it is. The button applies the A4 conversion itself only when the
                            // image is already ready at tap time.
                            if (UtilBox.isInstallWeChat(mContext)) {
                                UMImage image = new UMImage(YuLanImageCustomTemplateActivity.this, imageUrl);
                                new ShareAction(YuLanImageCustomTemplateActivity.this)
                                        .withMedia(image)
                                        .setPlatform(SHARE_MEDIA.WEIXIN)
                                        .setCallback(new UMShareListener() {
                                            @Override
                                            public void onStart(SHARE_MEDIA platform) {
                                            }

                                            @Override
                                            public void onResult(SHARE_MEDIA platform) {
                                                changeIsShare();
                                            }

                                            @Override
                                            public void onError(SHARE_MEDIA platform, Throwable t) {

                                            }

                                            @Override
                                            public void onCancel(SHARE_MEDIA platform) {

                                            }
                                        })
                                        .share();
                            } else {
                                showMessage("未安装微信客户端");
                            }
                        } else if (types == 3) {
                            //保存图片到系统相册
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    Looper.prepare();
                                    Glide.with(mContext)
                                            .asBitmap()
                                            .load(imageUrl)
                                            .apply(new RequestOptions().signature(new ObjectKey(String.valueOf(System.currentTimeMillis()))))//解决更新图片缓存问题
                                            .into(new CustomTarget<Bitmap>() {
                                                @Override
                                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                                    UtilBox.saveToGallery(mContext, resource, "mxjorder");
                                                }

                                                @Override
                                                public void onLoadCleared(@Nullable Drawable placeholder) {

                                                }
                                            });
                                    Looper.myLooper().quitSafely();
                                    Looper.loop();
                                }
                            }).start();
                        }
                    }
                }
            });
        }
    }
}
