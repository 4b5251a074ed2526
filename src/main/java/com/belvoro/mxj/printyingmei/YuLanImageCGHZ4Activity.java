/*
 * Loads a server report page into a WebView, turns the rendered page into a scaled JPEG once
 * loading has finished, and lets the user print that image or share it to WeChat. onCreate
 * registers with EventBus, binds the views, prepares the two printer managers and the bisection
 * list, then starts the page load. The saved file goes into imageFile, which is the only state
 * shared between the capture callback and the click handlers; print and share refuse to run while
 * it is null. Printer progress comes back as EventBus events and is shown as toasts. onDestroy
 * unregisters from EventBus and tears down the WebView.
 */
package com.belvoro.mxj.printyingmei;

import android.Manifest;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Picture;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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
import com.luck.picture.lib.utils.ToastUtils;
import com.belvoro.mxj.R;
import com.belvoro.mxj.base.BaseActivity1;
import com.belvoro.mxj.base.MyApplication;
import com.belvoro.mxj.base.PermissionRequestActivity;
import com.belvoro.mxj.bean.BTPrintEvent;
import com.belvoro.mxj.bean.BisectionBean;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.printbiaotuo.BiaoTuoPrintManager;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.print.TripletConnectUtil;
import com.belvoro.mxj.utils.print.TripletPrintUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import torneno.com.sdk.SWPrint;
import torneno.com.sdk.bean.PrintParameters;

/**
 * 预览图片
 */
public class YuLanImageCGHZ4Activity extends BaseActivity1 {
    @BindView(R.id.yulan_image_tv)
    TextView tv;
    @BindView(R.id.wb_yulan)
    WebView wbYulan;
    /**
     * Null until the delayed capture in setWebview has written the JPEG, so a null value means the
     * print data is not ready yet.
     */
    private File imageFile;


    private MyApplication myapplication;
    private PrinterManager printerManager = null;// 打印机管理类
    private BiaoTuoPrintManager biaoTuoPrintManager = null;// 打印机管理类
    private ProgressDialog m_pDialog;


    @Override
    public int setBaseView() {
        return R.layout.activity_yu_lan_image;
    }

    @Override
    public String setTitleText() {
        return "打印预览";
    }


    /**
     * Stores the printer-type switch choice: position 0 saves "isPrintBiaotuo" as false and any
     * other position saves it as true.
     */
    @Override
    public void moreSwitch2Listener(int position) {
        super.moreSwitch2Listener(position);
        if (position == 0) {
            SharedPreferenceUtil.SaveData("isPrintBiaotuo", false);
        } else {
            SharedPreferenceUtil.SaveData("isPrintBiaotuo", true);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering before any printing can start means events posted by the printer managers
        // reach onEventMainThread and btprintbus.
        EventBus.getDefault().register(this);
        // Must run before tv and wbYulan are used below, because ButterKnife fills these fields
        // here.
        ButterKnife.bind(this);
        // When the second switch is not offered, the flag is forced to false, so a value stored
        // earlier cannot carry over.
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
        // The print button is hidden only when all three stored connection flags are false. One
        // true flag is enough to keep it visible.
        if (!SharedPreferenceUtil.getBooleanData("LyWifiPrintSwitch") &&
                !SharedPreferenceUtil.getBooleanData("yingmeilanya") &&
                !SharedPreferenceUtil.getBooleanData("yingmeiwifi")) {
            tv.setVisibility(View.GONE);
        }

        initYingMei();
        initBisection();
        setWebview();
    }

    private void setWebview() {
        // The loading dialog opened here is closed on every exit path of the capture: success,
        // failure, zero size, no picture, denied permission and onReceivedError.
        UtilBox.showDialog(mContext, "");
        WebSettings settings = wbYulan.getSettings();

        settings.setStandardFontFamily("宋体");
        settings.setJavaScriptEnabled(true);
        //设置可以自动打开页面
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置页面宽度为自适应屏幕大小
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // 设置支持缩放
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //不使用缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //允许加载网络图片
        settings.setBlockNetworkImage(false);
        settings.setAllowFileAccess(true);

        float density = getResources().getDisplayMetrics().density;
        // Screens with a density of 1.5 or lower get 130% text. The capture code below uses the
        // same threshold to choose its scale target and its crop.
        if (density <= 1.5) {
            settings.setTextZoom(130);
        }
        //设置默认编码
        settings.setDefaultTextEncodingName("UTF-8");
        //允许混合内容
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        wbYulan.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        // Drawing cache is enabled on the view, but the capture below uses capturePicture.
        wbYulan.setDrawingCacheEnabled(true);

        wbYulan.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The snapshot is taken one second after onPageFinished, so content that renders
                // after the finish callback can still appear in the picture.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        requestPermission("为了实现存储文件、图片功能，需要访问您的存储权限，您如果拒绝开启，将无法使用上述功能", new PermissionRequestActivity.CallBack() {
                            @Override
                            public void hasPermission() {
                                // wbYulan is set to null in onDestroy, so this check skips the
                                // capture if the screen closes during the one-second delay.
                                if (wbYulan != null && wbYulan.capturePicture() != null) {
                                    Picture picture = wbYulan.capturePicture();
                                    int width = picture.getWidth();
                                    int height = picture.getHeight();
                                    UtilBox.Log("宽度===" + width + "==高度==" + height);
                                    // A zero-width or zero-height picture cannot back a Bitmap, so
                                    // that case goes straight to the failure toast.
                                    if (width > 0 && height > 0) {
                                        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                                        Canvas canvas = new Canvas(bitmap);
                                        picture.draw(canvas);
                                        FileOutputStream fos = null;
                                        try {
                                            String path = UtilBox.getPath(mContext, "webview_jietu.jpg");
                                            UtilBox.Log("==图片地址==" + path);
                                            fos = new FileOutputStream(path);
                                            int wid = bitmap.getWidth();
                                            int hig = bitmap.getHeight();
                                            UtilBox.Log("bmp宽度===" + wid + "==高度==" + hig);

                                            Matrix matrix = new Matrix();
                                            float mul = 0;
                                            Bitmap bm;
                                            float density = getResources().getDisplayMetrics().density;
                                            if (density <= 1.5) {
                                                // The scale is 1618.4 divided by the bitmap width,
                                                // rounded to two decimals with HALF_UP. For example,
                                                // a width of 1200 gives 1.3486…, which becomes 1.35,
                                                // so the output width is about 1620 before cropping.
                                                mul = new BigDecimal(1618.4).divide(new BigDecimal(wid), 2, RoundingMode.HALF_UP).floatValue();
                                                matrix.postScale(mul, mul);
                                                UtilBox.Log("bmp倍数===" + mul);
                                                UtilBox.Log("bmp(1.5)宽度===" + wid * mul + "==高度==" + hig * mul);
                                                //左右两侧各裁去100像素
                                                wid -= 200;
                                                // The source rectangle starts at x=100 and is 200
                                                // narrower than the bitmap, so equal strips come off
                                                // both sides before scaling. Any exception from
                                                // createBitmap lands in the catch and shows the
                                                // failure toast.
                                                bm = Bitmap.createBitmap(bitmap, 100, 0, wid, hig, matrix, true);
                                            } else {
                                                // On denser screens the target is 1502.8 and there
                                                // is no crop. For example, a width of 1080 gives
                                                // 1.3914…, rounded to 1.39.
                                                mul = new BigDecimal(1502.8).divide(new BigDecimal(wid), 2, RoundingMode.HALF_UP).floatValue();
                                                matrix.postScale(mul, mul);
                                                UtilBox.Log("bmp倍数===" + mul);
                                                UtilBox.Log("bmp宽度===" + wid * mul + "==高度==" + hig * mul);
                                                bm = Bitmap.createBitmap(bitmap, 0, 0, wid, hig, matrix, true);
                                            }


                                            // JPEG quality 70. imageFile is set only after the
                                            // stream has been closed without error, so a failed
                                            // write leaves imageFile null.
                                            bm.compress(Bitmap.CompressFormat.JPEG, 70, fos);
                                            bm.recycle();
                                            fos.close();
                                            ToastUtils.showToast(mContext, "保存成功");
                                            imageFile = new File(path);
                                            UtilBox.dismissDialog();
                                        } catch (Exception e) {
                                            UtilBox.Log("异常===" + e.getMessage());
                                            ToastUtils.showToast(mContext, "保存失败");
                                            UtilBox.dismissDialog();
                                        } finally {
                                            // The source bitmap is recycled on both success and
                                            // failure. Only the scaled copy bm is written to the
                                            // file.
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
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links are loaded inside the same WebView. Returning true stops the system from
                // handing the URL to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                UtilBox.dismissDialog();
            }
        });

        // The query values are appended without encoding. Any missing intent extra is concatenated
        // as the text "null".
        wbYulan.loadUrl(MyUrl.baseUrl + "/companypc/finReportOrderXiaDanLiang/dayin4?printType=2&companyId=" + SharedPreferenceUtil.getStringData("companyId")
                + "&startDate1=" + getIntent().getStringExtra("startDate1")
                + "&endDate1=" + getIntent().getStringExtra("endDate1")
                + "&startDate=" + getIntent().getStringExtra("startDate")
                + "&endDate=" + getIntent().getStringExtra("endDate")
                + "&customerIds1=" + getIntent().getStringExtra("customerIds1")
                + "&categoryIds=" + getIntent().getStringExtra("categoryIds")
                + "&groupId=" + getIntent().getStringExtra("groupId"));

    }


    @Override
    public void moreTextListener() {
        super.moreTextListener();
        // The picker index is the stored value minus one, so "2" preselects index 1. An empty
        // value defaults to index 2, which is the "3" entry.
        String sd = SharedPreferenceUtil.getStringData("printBisection");
        int p = 2;
        if (!TextUtils.isEmpty(sd)) {
            p = Integer.parseInt(sd) - 1;
        }
        optionsPicker(p);
    }


    private void initYingMei() {
        // Each instance has its own dialog, which its printing events dismiss.
        m_pDialog = new ProgressDialog(this);
        m_pDialog.setMessage(getResources().getString(R.string.printing));
        m_pDialog.setIndeterminate(false);
        m_pDialog.setCancelable(false);
        myapplication = (MyApplication) getApplication();
        // Both managers are fetched from the application object. Batch mode is switched off on
        // each one before any single print is sent from this screen.
        printerManager = myapplication.getPrinterManager();
        printerManager.setPiLiang(false);
        biaoTuoPrintManager = myapplication.getBPrinterManager();
        biaoTuoPrintManager.setPiLiang(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Event event) {
        // Codes that end an operation (connecting, connect failed, sent, send failed, empty data,
        // empty configuration) close the printing dialog. The status-only codes just show a toast.
        // Any other code is ignored.
        switch (event.msg) {
            case 290:// 连接中
                m_pDialog.dismiss();
                ToastUtil.show(this, getString(R.string.connecting));
                break;
            case 292:// Connect failed
                m_pDialog.dismiss();
                ToastUtil.show(this, R.string.connect_faile);
                break;
            case 336:
                ToastUtil.show(this, getString(R.string.task_cancel_success));
                break;
            case 337:
                ToastUtil.show(this, getString(R.string.task_cancel_failed));
                break;
            case 326:// 打印机正在打印
                ToastUtil.show(this, R.string.printing);
                break;
            case 325:// 打印机正在等待
                ToastUtil.show(this, R.string.printing_wait);
                break;
            case 295:// 发送成功
                m_pDialog.dismiss();
                Log.d("SEND_SUCCESS", "-------------------------发送成功");
                ToastUtil.show(this,
                        getResources().getString(R.string.send_success));
                break;
            case 296:// 发送失败
                m_pDialog.dismiss();
                ToastUtil.show(mContext, getString(R.string.send_failed));
                Log.d("SEND_FAILED", "-------------------------发送失败");
                break;
            case 324:// 数据为空
                m_pDialog.dismiss();
                ToastUtil.show(this, getString(R.string.data_empty));
                break;
            case 294:// 配置为空
                m_pDialog.dismiss();
                Log.d("tag", "-------------------------配置为空");
                ToastUtil.show(this, R.string.no_choose);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void btprintbus(BTPrintEvent event) {
        // Shows the message carried by the event and does nothing else.
        ToastUtil.show(mContext, event.getMsg());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (wbYulan != null) {
            //停止加载
            wbYulan.stopLoading();
            //删除所有视图
            wbYulan.removeAllViews();
            //销毁WebView
            wbYulan.destroy();
            // The null assignment is what the capture callback checks, so a capture scheduled
            // before destruction does not use the destroyed view.
            wbYulan = null;
        }
    }


    //    ///////////////////////////////////////等份//////////////////////////////

    List<BisectionBean> listBisection = new ArrayList<>();

    //等份初始化
    private void initBisection() {
        // Each position is the stored value minus one. moreTextListener relies on this order to
        // turn "printBisection" into a picker index.
        listBisection.add(new BisectionBean("1"));
        listBisection.add(new BisectionBean("2"));
        listBisection.add(new BisectionBean("3"));
        //设置右侧textview
        String sd = SharedPreferenceUtil.getStringData("printBisection");
        // An empty preference gets the same label as "3", matching the default picker index 2 in
        // moreTextListener.
        if (TextUtils.isEmpty(sd) || "3".equals(sd)) {
            setTvRight("三等份");
        } else if ("2".equals(sd)) {
            setTvRight("二等份");
        } else if ("1".equals(sd)) {
            setTvRight("一等份");
        }
    }


    /**
     * //选择等分
     */
    private void optionsPicker(int selectPosition) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Saves the picked entry's text as the new "printBisection" and updates the
                // right-hand label in the same way initBisection does at startup.
                String sd = listBisection.get(options1).getPickerViewText();
                SharedPreferenceUtil.SaveData("printBisection", sd);
                //设置右侧textview
                if ("3".equals(sd)) {
                    setTvRight("三等份");
                } else if ("2".equals(sd)) {
                    setTvRight("二等份");
                } else if ("1".equals(sd)) {
                    setTvRight("一等份");
                }
            }
        }).setTitleText("等分").setSubCalSize(15)
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.themeColor))
                .setCancelColor(ContextCompat.getColor(mContext, R.color.themeColor))
                .setSelectOptions(selectPosition)//初始化时显示的数据---选中状态
                .isDialog(true)
                .build();
        pvOptions.setPicker(listBisection);
        pvOptions.show();
    }


    @OnClick({R.id.yulan_image_tv, R.id.share_image_tv, })
    public void onClick(View view) {
        // A rapid repeated tap returns at once, before any connection or permission step.
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.yulan_image_tv:
                if(!UtilBox.isBuyZSPrinter())return;
                boolean bool = TextUtils.isEmpty(SharedPreferenceUtil.getStringData("SLdevAddress"));
                // The connection helper is used only when there is no saved device address and no
                // device is currently connected. In that case the click only constructs the helper
                // and stops.
                if (bool && SWPrint.getConnectedDevice() == null) {
                    TripletConnectUtil util = new TripletConnectUtil(mContext);
                    return;
                }
                // The capture runs one second after the page finishes loading, so an early tap
                // finds imageFile still null.
                if (null == imageFile) {
                    ToastUtils.showToast(mContext, "打印数据获取中，请稍后再试");
                    return;
                }

                new TripletPrintUtil(mContext,new TripletPrintUtil.PrintDialogCallback() {
                    @Override
                    public void print1() {
                        requestPermission("为了实现存储文件、图片功能，需要访问您的存储权限，您如果拒绝开启，将无法使用上述功能", new PermissionRequestActivity.CallBack() {
                            @Override
                            public void hasPermission() {
                                new Thread(new Runnable() {

                                    public void run() {
                                        // sendData runs on a new thread that gets its own Looper,
                                        // so code inside it that needs a Looper can work; the
                                        // Looper is quit after the send, so Looper.loop returns
                                        // and the thread ends.
                                        Looper.prepare();
                                        // Converts the saved JPEG into the byte form that
                                        // printerManager.sendData expects.
                                        byte[] data = PrintContent.getPicByteDataFromFile(mContext, imageFile);
                                        printerManager.sendData(data, mContext);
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
                                new Thread(new Runnable() {

                                    public void run() {
                                        Looper.prepare();

                                        try {
                                            // The second route decodes the saved file back into a
                                            // Bitmap and sends it to biaoTuoPrintManager as a
                                            // DOT24 bitmap job. Any exception is swallowed, so no
                                            // toast follows.
                                            final Bitmap mBitmap = BitmapFactory.decodeFile(imageFile.getPath());
                                            biaoTuoPrintManager.sendData(PrintParameters.createBitmapPrint(mBitmap, PrintParameters.DOT24), mContext);
                                        } catch (Exception e) {
                                        }
                                        // Same Looper setup and teardown as in print1.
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
                }).startPrint2();

                break;
            case R.id.share_image_tv:
                // Sharing needs the same captured file as printing and is blocked until it exists.
                if (null == imageFile) {
                    ToastUtils.showToast(mContext, "打印数据获取中，请稍后再试");
                    return;
                }
                if (UtilBox.isInstallWeChat(mContext)) {
                    // The saved JPEG is sent through the UMeng share API to the WeChat platform
                    // only after confirming that the WeChat client is installed.
                    UMImage umImage = new UMImage(this, imageFile);
                    new ShareAction(this).withMedia(umImage)
                            .setPlatform(SHARE_MEDIA.WEIXIN)
                            .share();
                } else {
                    showMessage("未安装微信客户端");
                }
                break;
        }
    }
}
