/*
 * Shows a server-rendered print preview of one record in a WebView and turns it into an image that
 * can be sent to either of two printer managers, shared to WeChat, or fetched as an A4 PDF for the
 * system print service. The saved boolean "isZdyPrintNew" picks the image source: when false, the
 * loaded page is drawn into a JPEG held in imageFile; when true, getData asks the server for an
 * image path and stores it in imageUrl. A print or share tapped before imageUrl is ready starts a
 * PrintThread, which waits until getData's callbacks wake it and then finishes the action on the
 * main thread. Printer status arrives as EventBus events. PDF fetches and WeChat shares are
 * reported back to the server, then announced to other screens as CommonEvent refreshes.
 */
package com.belvoro.mxj.printyingmei;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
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
import com.belvoro.mxj.utils.ToastUtils;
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
 * Overrides the BaseActivity1 hooks for title, layout, the top-right text and two switches; the
 * switch and picker state lives in SharedPreferenceUtil, so it outlasts this screen.
 */
public class YuLanImageActivity extends BaseActivity1 {

    /**
     * Record id from the intent extra "id". Every request in this class sends it and both printer
     * managers receive it in initYingMei, so it must be read before that call.
     */
    private String id = "";
    private String isPrint = "";
    /**
     * Intent extra "type". Only "BDDD" shows the switches and the PDF button; getData picks its
     * endpoint from "BDDD" or "MallOrder".
     */
    private String type = "";
    /**
     * Stays -1 unless a "BDDD" intent supplies "position". It is passed to setPrintPos before each
     * send and decides which CommonEvent the statistics and share callbacks post.
     */
    private int position = -1;
    /**
     * JPEG written after the preview page loads while "isZdyPrintNew" is false. Print and share
     * refuse to run in that mode while this is still null.
     */
    private File imageFile;
    /**
     * Full image address built in getData as MyUrl.baseUrl plus the returned data, used while
     * "isZdyPrintNew" is true. Empty means not loaded yet; moreSwitch1Listener empties it again
     * when that mode is switched on.
     */
    private String imageUrl = "";//图片链接
    /**
     * Each instance has its own dialog, created in initYingMei.
     */
    private ProgressDialog m_pDialog;
    /**
     * Both managers are shared objects held by MyApplication and are looked up in initYingMei;
     * they stay null until onCreate has called it.
     */
    private PrinterManager printerManager = null;
    private BiaoTuoPrintManager biaoTuoPrintManager = null;
    private MyApplication myapplication;
    /**
     * Set to null in onDestroy; the delayed page capture checks for that before touching it.
     */
    @BindView(R.id.wb_yulan)
    WebView wbYulan;
    @BindView(R.id.pdf_image_tv)
    TextView pdfImageTv;

    /**
     * Hidden for "BDDD" records when none of the three stored printer switches is on.
     */
    @BindView(R.id.yulan_image_tv)
    TextView tv;//默认打印
    @Override
    public String setTitleText() {
        return "打印预览";
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_yu_lan_image;
    }

    /**
     * Builds the printing dialog, which cannot be cancelled by the user and is closed only by
     * event and statistics callbacks, then calls setPiLiang(false, id) on both shared printer
     * managers, so id must already hold the intent value.
     */
    private void initYingMei() {
        m_pDialog = new ProgressDialog(this);
        m_pDialog.setMessage(getResources().getString(R.string.printing));
        m_pDialog.setIndeterminate(false);
        m_pDialog.setCancelable(false);
        myapplication = (MyApplication) getApplication();
        printerManager = myapplication.getPrinterManager();
        printerManager.setPiLiang(false, id);
        biaoTuoPrintManager = myapplication.getBPrinterManager();
        biaoTuoPrintManager.setPiLiang(false, id);

    }

    //////////////////////广播处理//////////////////////

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Event event) {
        // Codes not listed here are ignored. Codes 290, 292, 294, 296 and 324 close the printing
        // dialog and show a toast; 325, 326, 336 and 337 only show a toast and leave the dialog as
        // it is.
        switch (event.msg) {
            case 290:
                m_pDialog.dismiss();
                ToastUtil.show(this, getString(R.string.connecting));
                break;
            case 292:
                m_pDialog.dismiss();
                ToastUtil.show(this, R.string.connect_faile);
                break;
            case 294://未配置打印机
                m_pDialog.dismiss();
                Log.d("tag", "-------------------------配置为空");
                ToastUtil.show(this, R.string.no_choose);
                break;
            case 295://发送成功
                // The condition holds only when type is "MallOrder", so only that type closes the
                // dialog on a send success; every type still gets the success toast.
                if (!"BDDD".equals(type) && "MallOrder".equals(type)) {
                    m_pDialog.dismiss();
                }
                Log.d("SEND_SUCCESS", "-------------------------发送成功");
                ToastUtil.show(this, getResources().getString(R.string.send_success));
                break;
            case 296://发送失败
                m_pDialog.dismiss();
                ToastUtil.show(mContext, getString(R.string.send_failed));
                Log.d("SEND_FAILED", "-------------------------发送失败");
                break;
            case 324:
                m_pDialog.dismiss();
                ToastUtil.show(this, getString(R.string.data_empty));
                break;
            case 325:
                ToastUtil.show(this, R.string.printing_wait);
                break;
            case 326:
                ToastUtil.show(this, R.string.printing);
                break;
            case 336://清空缓存成功
                ToastUtil.show(this, getString(R.string.task_cancel_success));
                break;
            case 337://清空缓存失败
                ToastUtil.show(this, getString(R.string.task_cancel_failed));
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void btprintbus(BTPrintEvent bEvent) {
        ToastUtil.show(this, bEvent.getMsg());
    }

    /**
     * Picker options in the order "1", "2", "3", so an option's index equals its value minus one;
     * moreTextListener relies on this order to preselect the stored value.
     */
    List<BisectionBean> listBisection = new ArrayList<>();

    /**
     * Called once, from onCreate, so the list holds exactly three entries. A missing or empty
     * "printBisection" is shown as "3", matching the default index 2 that moreTextListener uses.
     */
    private void initBisection() {
        listBisection.add(new BisectionBean("1"));
        listBisection.add(new BisectionBean("2"));
        listBisection.add(new BisectionBean("3"));
        String printBisection = SharedPreferenceUtil.getStringData("printBisection");
        if (TextUtils.isEmpty(printBisection) || "3".equals(printBisection)) {
            setTvRight("三等份");
        } else if ("2".equals(printBisection)) {
            setTvRight("二等份");
        } else if ("1".equals(printBisection)) {
            setTvRight("一等份");
        }
    }

    /**
     * 选择弹窗
     */
    private void optionsPicker(int position) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String printBisection = listBisection.get(options1).getPickerViewText();
                SharedPreferenceUtil.SaveData("printBisection", printBisection);
                if ("3".equals(printBisection)) {
                    setTvRight("三等份");
                } else if ("2".equals(printBisection)) {
                    setTvRight("二等份");
                } else if ("1".equals(printBisection)) {
                    setTvRight("一等份");
                }
            }
        })
                .setTitleText("等分")//标题
                .setSubCalSize(15)//确定和取消文字大小
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.themeColor))//确定按钮文字颜色
                .setCancelColor(ContextCompat.getColor(mContext, R.color.themeColor))//取消按钮文字颜色
                .setSelectOptions(position)//默认选中项
                .isDialog(true)
                .build();
        pvOptions.setPicker(listBisection);
        pvOptions.show();
    }

    @Override
    public void moreTextListener() {
        super.moreTextListener();
        String printBisection = SharedPreferenceUtil.getStringData("printBisection");
        int printBisection1 = 2;
        if (!TextUtils.isEmpty(printBisection)) {
            printBisection1 = Integer.parseInt(printBisection) - 1;
        }
        optionsPicker(printBisection1);
    }

    @Override
    public void moreSwitch1Listener(int i) {
        super.moreSwitch1Listener(i);
        // Position 0 switches "isZdyPrintNew" on. The load flags, isCanNext and imageUrl are reset
        // before the page reloads and getData runs again, so a later tap waits for the new image
        // instead of using an old address. The preference is saved before setWebview because
        // setWebview reads it to choose the page client.
        if (i == 0) {
            isLoadSucceed = false;
            isLoaded = false;
            isCanNext = true;
            imageUrl = "";
            SharedPreferenceUtil.SaveData("isZdyPrintNew", true);
            setWebview();
            getData();
        } else {
            SharedPreferenceUtil.SaveData("isZdyPrintNew", false);
            setWebview();
        }
    }

    @Override
    public void moreSwitch2Listener(int i) {
        super.moreSwitch2Listener(i);
        // Position 0 stores "isPrintBiaotuo" as false and any other position stores true; onCreate
        // shows the right side of this switch when the stored value is true.
        if (i == 0) {
            SharedPreferenceUtil.SaveData("isPrintBiaotuo", false);
        } else {
            SharedPreferenceUtil.SaveData("isPrintBiaotuo", true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // EventBus registration comes first so no printer event is missed, and ButterKnife.bind
        // must run before tv, pdfImageTv or wbYulan are touched.
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        initBisection();
        id = getIntent().getStringExtra("id");
        initYingMei();
        type = getIntent().getStringExtra("type");
        // Only "BDDD" records read "isPrint" and "position" and get the switches; every other type
        // keeps position at -1 and shows no switches.
        if ("BDDD".equals(type)) {
            isPrint = getIntent().getStringExtra("isPrint");
            position = getIntent().getIntExtra("position", -1);
            // The default print button stays visible if any one of the three printer switches is
            // on.
            if (!SharedPreferenceUtil.getBooleanData("LyWifiPrintSwitch") &&
                    !SharedPreferenceUtil.getBooleanData("yingmeilanya") &&
                    !SharedPreferenceUtil.getBooleanData("yingmeiwifi")) {
                tv.setVisibility(View.GONE);
            }
            if (SharedPreferenceUtil.getBooleanData("PdfPrintSwitch")) {
                pdfImageTv.setVisibility(View.VISIBLE);
            }

            getLlSwitch1();
            if (SharedPreferenceUtil.getBooleanData("isZdyPrintNew")) {
                setTvSwitch1Left();
            } else {
                setTvSwitch1Right();
            }
            // When the second switch is hidden, "isPrintBiaotuo" is forced to false so an earlier
            // true value does not carry over.
            boolean showBiaotuo = UtilBox.isShowBiaotuo();
            if (showBiaotuo) {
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
        // The page always loads; only the "isZdyPrintNew" mode also asks the server for a separate
        // image.
        setWebview();
        if (SharedPreferenceUtil.getBooleanData("isZdyPrintNew")) {
            getData();
        }
    }

    /**
     * Downloaded PDF handed to the system print job; getPdf resets it to null before each
     * download.
     */
    private File PortraitFile;

    /**
     * Shows the loading dialog, configures the WebView, and loads the preview for id with
     * printType=2. Calling it again replaces the page client and reloads the page, which is how
     * the mode switch takes effect.
     */
    private void setWebview() {
        UtilBox.showDialog(mContext, "");
        WebSettings webSettings = wbYulan.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);
        //设置此属性，可任意比例缩放
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//解决缩放
        // Skipping the cache makes each reload fetch the current preview instead of an earlier
        // stored copy.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//清理缓存
        webSettings.setBlockNetworkImage(false);
        webSettings.setAllowFileAccess(true);

        webSettings.setDefaultTextEncodingName("UTF-8");
        //支持android System 的http和https混合加载
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        wbYulan.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);     //滚动条在WebView内侧显示

        // The client is chosen from the preference at call time, so callers must save
        // "isZdyPrintNew" before calling this method.
        if (!SharedPreferenceUtil.getBooleanData("isZdyPrintNew")) {
            // The drawing cache is turned on only in capture mode, where the page is turned into a
            // bitmap.
            wbYulan.setDrawingCacheEnabled(true);
            wbYulan.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    //页面加载完成后保存图片
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            requestPermission("为了实现存储文件、图片功能，需要访问您的存储权限，您如果拒绝开启，将无法使用上述功能", new PermissionRequestActivity.CallBack() {
                                @Override
                                public void hasPermission() {

                                    // wbYulan is null once onDestroy has run, so a capture still
                                    // pending after the screen closes only closes the loading
                                    // dialog.
                                    if (wbYulan != null) {

                                        if (wbYulan.capturePicture() != null) {
                                            Picture picture = wbYulan.capturePicture();
                                            int w = picture.getWidth();
                                            int h = picture.getHeight(); //获得WebViewd长宽，生成Bitmap图片
                                            UtilBox.Log("宽度===" + w + "==高度==" + h);
                                            Bitmap bmp = null;
                                            // A zero width or height means nothing was drawn;
                                            // saving is skipped and the failure toast is shown.
                                            if (w > 0 && h > 0) {
                                                bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                                                Canvas canvas = new Canvas(bmp);
                                                picture.draw(canvas);
                                                try {
                                                    // The same file name is requested on every capture,
                                                    // so each successful save replaces the previous
                                                    // image.
                                                    String fileName = UtilBox.getPath(mContext, "webview_jietu.jpg");
                                                    UtilBox.Log("==图片地址==" + fileName);
                                                    FileOutputStream fos = new FileOutputStream(fileName);
                                                    Bitmap bmpnew = bmp;
                                                    int width11 = bmpnew.getWidth();
                                                    int height11 = bmpnew.getHeight();
                                                    UtilBox.Log("bmp宽度===" + width11 + "==高度==" + height11);
                                                    Bitmap bmpnew1;
                                                    Matrix matrix = new Matrix();
                                                    double density = getResources().getDisplayMetrics().density;
                                                    // At density 1.5 or lower, 210 px are cut from each
                                                    // side before scaling; at higher densities the full
                                                    // width is scaled. Both branches aim for a width of
                                                    // about 1502.8 px.
                                                    if (density <= 1.5) {
                                                        // Example: a 1500 x 3000 capture becomes 1080 x
                                                        // 3000. A width of 420 px or less makes createBitmap
                                                        // or the division fail, and the catch block shows
                                                        // the failure toast.
                                                        bmpnew = Bitmap.createBitmap(bmp, 210, 0, width11 - 420, height11);
                                                        int width1 = bmpnew.getWidth();
                                                        int height1 = bmpnew.getHeight();
                                                        UtilBox.Log("bmp宽度截取后===" + width1 + "==高度==" + height1);
                                                        // The scale is rounded to two decimals, HALF_UP.
                                                        // Example: 1502.8 / 1080 = 1.3915, giving 1.39, so
                                                        // the width becomes 1080 x 1.39 = 1501.2.
                                                        float scale = new BigDecimal(1502.8).divide(new BigDecimal(width1), 2, RoundingMode.HALF_UP).floatValue();
                                                        matrix.postScale(scale, scale);
                                                        UtilBox.Log("bmp倍数===" + scale);
                                                        float bmpw = (float) width1 * scale;
                                                        float bmph = (float) height1 * scale;
                                                        UtilBox.Log("bmp(1.5)宽度===" + bmpw + "==高度==" + bmph);
                                                        // Both sides are rounded half up to whole pixels:
                                                        // 1501.2 becomes 1501, and a 3000 px height becomes
                                                        // 3000 x 1.39 = 4170.
                                                        bmpnew1 = Bitmap.createScaledBitmap(bmpnew, new BigDecimal(bmpw).setScale(0, BigDecimal.ROUND_HALF_UP).intValue(), new BigDecimal(bmph).setScale(0, BigDecimal.ROUND_HALF_UP).intValue(), true);
                                                    } else {
                                                        // Example: a width of 2160 gives 1502.8 / 2160 =
                                                        // 0.6957, rounded to 0.70, so the output is 1512 px
                                                        // wide. Because the scale keeps only two decimals,
                                                        // the result can differ from 1502.8 by up to half a
                                                        // percent of the input width.
                                                        float scale = new BigDecimal(1502.8).divide(new BigDecimal(width11), 2, RoundingMode.HALF_UP).floatValue();
                                                        matrix.postScale(scale, scale);
                                                        UtilBox.Log("bmp倍数===" + scale);
                                                        float bmpw = (float) width11 * scale;
                                                        float bmph = (float) height11 * scale;
                                                        UtilBox.Log("bmp宽度===" + bmpw + "==高度==" + bmph);
                                                        // The matrix carries the same scale on both axes,
                                                        // and filtering is turned on to smooth the resized
                                                        // pixels.
                                                        bmpnew1 = Bitmap.createBitmap(bmp, 0, 0, width11, height11, matrix, true);
                                                    }
                                                    //以JPEG格式、质量70保存
                                                    bmpnew1.compress(Bitmap.CompressFormat.JPEG, 70, fos);
                                                    // The scaled copy is recycled once it has been
                                                    // written; the source bitmap is recycled in the
                                                    // finally block on every path.
                                                    bmpnew1.recycle();
                                                    fos.close();
                                                    ToastUtils.getInstance(mContext).showMessage("保存成功");
                                                    // imageFile is set only after compress and close
                                                    // succeed, and the print and share branches check it
                                                    // for null before use.
                                                    imageFile = new File(fileName);
                                                    UtilBox.dismissDialog();
                                                } catch (Exception e) {
                                                    UtilBox.Log("异常===" + e.getMessage());
                                                    ToastUtils.getInstance(mContext).showMessage("保存失败");
                                                    UtilBox.dismissDialog();
                                                } finally {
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
                                    // Without storage permission nothing is captured and imageFile
                                    // stays as it was.
                                    ToastUtils.getInstance(mContext).showMessage("拒绝权限，请设置中手动开启");
                                    UtilBox.dismissDialog();
                                }
                            }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        }
                    }, 1000);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    //当打开新链接时，使用当前的 WebView，不会使用系统其他浏览器
                    view.loadUrl(url);
                    return true;
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    UtilBox.dismissDialog();
                }
            });
        } else {
            // In this mode the page is only shown to the user; the image for printing and sharing
            // comes from getData.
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
        // Both page clients load the same address; only what happens after loading differs.
        wbYulan.loadUrl(MyUrl.baseUrl + "/companypc/finReportOrder/daYinYuLanApp" + "?id=" + id + "&printType=2");
    }

    @OnClick({R.id.yulan_image_tv, R.id.share_image_tv, R.id.pdf_image_tv})
    public void onClick(View view) {
        // Taps that isFastClick reports as too close together are dropped, so one action does not
        // start twice.
        if (UtilBox.isFastClick()) return;
        switch (view.getId()) {
            case R.id.pdf_image_tv:
                // The PDF route exists only for "BDDD" records and needs both read and write
                // storage permission before getPdf("A4") runs.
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
            case R.id.yulan_image_tv:
                //默认打印
                if (!UtilBox.isBuyZSPrinter()) return;
                // With no saved "SLdevAddress" and no SWPrint device connected, the connection
                // flow opens instead of printing.
                if (TextUtils.isEmpty(SharedPreferenceUtil.getStringData("SLdevAddress")) && SWPrint.getConnectedDevice() == null) {
                    new TripletConnectUtil(mContext);
                } else {
                    // The data check depends on the mode: the captured file must exist, or the
                    // server image address must be loaded.
                    if (!SharedPreferenceUtil.getBooleanData("isZdyPrintNew")) {
                        if (imageFile == null) {
                            ToastUtils.getInstance(mContext).showMessage("打印数据获取中，请稍后再试");
                            return;
                        }
                    } else {
                        if (TextUtils.isEmpty(imageUrl)) {
                            // The hint dialog stays up until the PrintThread dismisses it.
                            // isCanNext lets only one waiting thread start, so repeated taps
                            // during loading do not queue several prints.
                            noCanPrintDialog = new DialogVersionHint(mContext, "确定", "请稍等..正在加载打印图片，加载成功自动打印", false, new DialogVersionHint.OnDialogClickListener() {
                                @Override
                                public void onDialogClick(View view) {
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
                    // print1 sends through printerManager with bytes built by PrintContent; print2
                    // sends a DOT24 bitmap through biaoTuoPrintManager. Both ask for storage
                    // permission first.
                    new TripletPrintUtil(mContext, new TripletPrintUtil.PrintDialogCallback() {
                        @Override
                        public void print1() {
                            requestPermission("为了实现存储文件、图片功能，需要访问您的存储权限，您如果拒绝开启，将无法使用上述功能", new PermissionRequestActivity.CallBack() {
                                @Override
                                public void hasPermission() {
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // sendData runs on a worker thread that has a Looper,
                                            // so code inside it that builds Handlers or Toasts
                                            // works off the main thread. The Looper is quit after
                                            // sending, so Looper.loop() returns and the thread ends.
                                            Looper.prepare();
                                            // The record position is set before sendData so it
                                            // accompanies this job.
                                            printerManager.setPrintPos(position);
                                            if (!SharedPreferenceUtil.getBooleanData("isZdyPrintNew")) {
                                                printerManager.
                                                        sendData(PrintContent.
                                                                        getPicByteDataFromFile(mContext, imageFile),
                                                                mContext);
                                            } else {
                                                printerManager.
                                                        sendData(PrintContent.
                                                                        getPicByteDataFromUrl((Activity) mContext, imageUrl),
                                                                mContext);
                                            }
                                            // quitSafely lets messages already queued run before
                                            // loop returns, so the thread ends once they are
                                            // handled.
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
                                                    // Any exception from decoding the file or sending is
                                                    // caught and dropped, so the thread still reaches
                                                    // the Looper quit and ends.
                                                    biaoTuoPrintManager.setPrintPos(position);
                                                    biaoTuoPrintManager.sendData(PrintParameters.createBitmapPrint(BitmapFactory.decodeFile(imageFile.getPath()), PrintParameters.DOT24), mContext);
                                                } catch (Exception e) {
                                                }
                                                Looper.myLooper().quitSafely();
                                                Looper.loop();
                                            }
                                        }).start();
                                    } else {
                                        // In URL mode the bitmap is fetched with
                                        // ImageDownloaderTask first, and sending then moves to a
                                        // new Looper thread as in the file branch.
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
                                }

                                @Override
                                public void lossPermission() {
                                    showMessage("您已拒绝权限");
                                }
                            }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        }
                    }).startPrint2();
                }
                break;
            case R.id.share_image_tv:
                // Sharing needs the WeChat client; the same readiness checks as printing apply
                // before the share opens.
                if (UtilBox.isInstallWeChat(mContext)) {
                    if (!SharedPreferenceUtil.getBooleanData("isZdyPrintNew")) {
                        if (imageFile == null) {
                            ToastUtils.getInstance(mContext).showMessage("打印数据获取中，请稍后再试");
                            return;
                        }
                    } else {
                        if (TextUtils.isEmpty(imageUrl)) {
                            noCanPrintDialog = new DialogVersionHint(mContext, "确定", "请稍等..正在加载分享图片，加载成功自动打开微信分享", false, new DialogVersionHint.OnDialogClickListener() {
                                @Override
                                public void onDialogClick(View view) {
                                }
                            });
                            // types 2 makes the waiting thread open the WeChat share instead of
                            // printing once the image is ready.
                            if (isCanNext) {
                                isCanNext = false;
                                printThread = new PrintThread(2);
                                printThread.start();
                            }
                            return;
                        }
                    }
                    UMImage thumb;
                    if (!SharedPreferenceUtil.getBooleanData("isZdyPrintNew")) {
                        // File mode shares the captured JPEG, and the other mode shares the server
                        // image by its address.
                        thumb = new UMImage(this, imageFile);
                    } else {
                        thumb = new UMImage(this, imageUrl);
                    }
                    new ShareAction(this)
                            .withMedia(thumb)
                            .setPlatform(SHARE_MEDIA.WEIXIN)
                            .setCallback(new UMShareListener() {
                                @Override
                                public void onStart(SHARE_MEDIA share_media) {

                                }

                                @Override
                                public void onResult(SHARE_MEDIA share_media) {
                                    // Only a completed share is reported through changeIsShare;
                                    // start, error and cancel do nothing.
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
     * Hint shown while a PrintThread waits; the thread closes it if it is still showing.
     */
    private DialogVersionHint noCanPrintDialog;
    /**
     * The most recent waiting thread; getData's callbacks wake it through resumeThread, and each
     * new tap that passes isCanNext replaces it.
     */
    private PrintThread printThread;
    private String pdfUrl = "";
    /**
     * pagenumber is the page count from the PDF response; pagenumber1 is never assigned in this
     * class, so it is passed on as 0.
     */
    private int pagenumber = 0, pagenumber1 = 0;
    /**
     * Read together with isLoaded: both false means getData has not answered, isLoaded true with
     * this false means it failed, and both true means imageUrl is set.
     */
    private boolean isLoadSucceed = false;//加载图片是否成功
    private boolean isLoaded = false;//是否加载
    /**
     * Cleared when a PrintThread starts and set back to true on the main thread when that thread
     * finishes; moreSwitch1Listener also resets it.
     */
    private boolean isCanNext = true;//能否点击

    /**
     * types 1 means print and 2 means share. Threads are created only while "isZdyPrintNew" is
     * true, so both actions work from imageUrl.
     */
    class PrintThread extends Thread {
        private final Object lock = new Object();

        /**
         * Wakes a thread blocked in pauseThread; both getData callbacks call it after setting the
         * load flags.
         */
        public void resumeThread() {
            synchronized (lock) {
                lock.notifyAll();
            }
        }

        /**
         * The wait ends on notifyAll or after 15 000 ms; an interrupt is logged and also ends the
         * wait.
         */
        private void pauseThread() {
            synchronized (lock) {
                try {
                    // 最多等待15秒，或直到调用lock.notifyAll()
                    lock.wait(15 * 1000);
                } catch (InterruptedException e) {
                    // 处理异常
                    Log.v("thread", "wait fails");
                }
            }
        }

        private int types;

        public PrintThread(int types) {
            this.types = types;
        }

        @Override
        public void run() {
            // The wait is skipped when getData has already set either flag.
            if (!isLoaded && !isLoadSucceed) {
                pauseThread();
            }
            // Only the wait runs on this thread. The dialogs, toasts and share screen below
            // are made on the main thread, which has the Looper they need.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (noCanPrintDialog != null && noCanPrintDialog.isShowing()) {
                        noCanPrintDialog.dismiss();
                    }
                    isCanNext = true;
                    // A finished but failed load shows the failure toast and returns before any
                    // print or share, after the dialog and isCanNext have been reset.
                    if (isLoaded && !isLoadSucceed) {
                        com.luck.picture.lib.utils.ToastUtils.showToast(mContext, "加载失败,关闭本页面重试");
                        return;
                    }

                    // These are the same two printer choices as in onClick, with only the imageUrl
                    // sources, since this thread runs only in that mode.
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
                                                Looper.prepare();
                                                printerManager.setPrintPos(position);
                                                printerManager.
                                                        sendData(PrintContent.
                                                                getPicByteDataFromUrl((Activity) mContext, imageUrl), mContext);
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
                    } else if (types == 2) {
                        // Same WeChat share as in onClick, using the loaded imageUrl; a completed
                        // share is reported through changeIsShare.
                        if (UtilBox.isInstallWeChat(mContext)) {
                            UMImage thumb = new UMImage(YuLanImageActivity.this, imageUrl);
                            new ShareAction(YuLanImageActivity.this)
                                    .withMedia(thumb)
                                    .setPlatform(SHARE_MEDIA.WEIXIN)
                                    .setCallback(new UMShareListener() {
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
            });
        }
    }


    /**
     * Chooses the endpoint from type: "BDDD" posts {id}, and "MallOrder" posts {printType=3, id}
     * to its own path. For any other type the path stays empty and the post goes to MyUrl.baseUrl
     * itself.
     */
    private void getData() {
        UtilBox.showDialog(mContext, "");
        Map<String, String> params = new HashMap<>();
        String str = "";
        if ("BDDD".equals(type)) {
            str = "/companypc/finReportOrder/daYinYuLanAppNew";
        } else if ("MallOrder".equals(type)) {
            //商城打印
            params.put("printType", "3");
            str = "/companypc/finStoreOrder/printPreview-app";
        }
        params.put("id", id);
        UtilBox.Log("打印图片" + params.toString());
        OkHttpUtils.post().url(MyUrl.baseUrl + str).params(params).tag(mContext).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Marking the load as finished and failed makes a waiting PrintThread show
                        // the failure toast instead of printing.
                        isLoaded = true;
                        isLoadSucceed = false;
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 通知等待的线程执行
                                if (printThread != null) {
                                    printThread.resumeThread();
                                }
                            }
                        }).start();
                        // The error handler in UtilBox.TER runs only for calls that were not
                        // cancelled.
                        if (!call.isCanceled()) {
                            UtilBox.TER(mContext);
                        }
                        UtilBox.dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("打印图片" + response);
                        // isLoaded is set before parsing, so every exit from this callback,
                        // including a parse exception, counts as a finished load.
                        isLoaded = true;
                        try {
                            YuLanImageBean yuLanImageBean = new Gson().fromJson(response, YuLanImageBean.class);
                            if (yuLanImageBean.getCode() == 0) {
                                isLoadSucceed = true;
                                // The returned data is appended to the base address; a data value
                                // of "/a.jpg" would give MyUrl.baseUrl + "/a.jpg".
                                imageUrl = MyUrl.baseUrl + yuLanImageBean.getData();
                            } else {
                                showMessage(yuLanImageBean.getMsg());
                                UtilBox.dismissDialog();
                                isLoadSucceed = false;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            UtilBox.dismissDialog();
                            isLoadSucceed = false;
                        }
                        // The waiting thread is woken after the flags are final, whatever the
                        // outcome, so it reads the result of this response.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 通知等待的线程执行
                                if (printThread != null) {
                                    printThread.resumeThread();
                                }
                            }
                        }).start();
                    }
                });
    }


    /**
     * Requests a portrait PDF of the record in the given paper size, downloads it, and hands it to
     * the system print service with A4 media and no margins.
     */
    private void getPdf(String paperSize) {
        UtilBox.showDialog(mContext, "");
        Map<String, String> params = new HashMap<>();
        params.put("paperType", paperSize);
        params.put("id", id);
        UtilBox.Log("打印PDF" + params.toString());
        OkHttpUtils.post().url(MyUrl.baseUrl + "/companypc/finReportOrder/daYinYuLanAppPdfOnlyPortrait").params(params).tag(mContext).build()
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
                        // The print statistic is sent for every response from this endpoint,
                        // before its code is checked.
                        changeIsPrintAndStatistic();
                        try {
                            YuLanImageNewBean bean = new Gson().fromJson(response, YuLanImageNewBean.class);
                            if (bean.getCode() == 0) {
                                pdfUrl = MyUrl.baseUrl + bean.getData().getPdfUrl();
                                pagenumber = bean.getData().getPagenumber();//纵向PDF页数

                                // DelayUtils receives whether pdfUrl is non-empty; onFail passes
                                // the same check to again, and onSuccess starts the download.
                                DelayUtils.getInstance()
                                        .build(!TextUtils.isEmpty(pdfUrl), new DelayUtils.OnDelayListener() {
                                            @Override
                                            public void onFail() {
                                                DelayUtils.getInstance()
                                                        .again(!TextUtils.isEmpty(pdfUrl));
                                            }

                                            @Override
                                            public void onSuccess() {
                                                // Clearing the old file first means the print step
                                                // below only sees the file from this download.
                                                PortraitFile = null;
                                                // The file is saved as "dayin.pdf" in a Download
                                                // folder under UtilBox.getAbsolutePath, so each run
                                                // requests the same path.
                                                DownloadUtil.get().download(pdfUrl,
                                                        UtilBox.getAbsolutePath(mContext) + "/Download",
                                                        "dayin.pdf",
                                                        new DownloadUtil.OnDownloadListener() {
                                                            @Override
                                                            public void onDownloadSuccess(File file) {
                                                                Log.e("=======", "下载纵向PDF成功,文件已存入手机内部存储设备根目录下Download文件夾中");
                                                                PortraitFile = file;
                                                                if (PortraitFile != null) {
                                                                    UtilBox.dismissDialog();
                                                                    new Thread(new Runnable() {
                                                                        @Override
                                                                        public void run() {
                                                                            Looper.prepare();
                                                                            // The print job is named after the app name plus "
                                                                            // Document", and the adapter receives the downloaded
                                                                            // file, the page count, null and pagenumber1.
                                                                            PrintManager printManager = (PrintManager) getSystemService(PRINT_SERVICE);
                                                                            printManager.print(getString(R.string.app_name) + " Document", new MyPrintDocumentAdapterPDF(mContext, PortraitFile, pagenumber, null, pagenumber1), new PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4).setMinMargins(PrintAttributes.Margins.NO_MARGINS).build());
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
                                                            public void onDownloadFailed(int type, Exception e) {
                                                                // A failed download only closes the dialog and logs;
                                                                // no message is shown to the user.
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
                            // A response that Gson cannot map, or one with a null data part, ends
                            // here with the parse-failure message.
                            UtilBox.dismissDialog();
                            showMessage("数据解析失败");
                        }

                    }
                });
    }


    /**
     * 打印统计
     */
    private void changeIsPrintAndStatistic() {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        UtilBox.Log("统计打印次数" + params.toString());
        OkHttpUtils.post().url(MyUrl.baseUrl + "/api/finReportOrder/changeIsPrintAndStatistic").params(params).tag(mContext).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (!call.isCanceled()) {
                            UtilBox.TER(mContext);
                        }
                        if (m_pDialog != null && m_pDialog.isShowing()) {
                            m_pDialog.dismiss();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("统计打印次数" + response);
                        if (m_pDialog != null && m_pDialog.isShowing()) {
                            m_pDialog.dismiss();
                        }
                        BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                        if (baseBean.getCode() == 0) {
                            // A known position sends a refresh for that single row (a="1",
                            // x=position), for example position 3 gives x=3; without one, the
                            // detail refresh "refreshBDDDXQ" is posted instead.
                            if (position != -1) {
                                CommonEvent commonEvent = new CommonEvent("refreshBDDDOnePrint");
                                commonEvent.setA("1");
                                commonEvent.setX(position);
                                EventBus.getDefault().post(commonEvent);
                            } else {
                                EventBus.getDefault().post(new CommonEvent("refreshBDDDXQ"));
                            }
                        } else {
                            showMessage(baseBean.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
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
     * Reports a completed share of id. The URL, parameter and callback are set on CommonOkhttp
     * before Execute sends the request.
     */
    private void changeIsShare() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/finReportOrder/changeIsShare");
        commonOkhttp.putParams("id", id);
        commonOkhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccess(EmptyBean emptyBean) {
                super.onSuccess(emptyBean);
                // As in changeIsPrintAndStatistic, a known position refreshes that row, here with
                // "refreshBDDDOneShare"; otherwise the detail refresh is posted.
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
}
