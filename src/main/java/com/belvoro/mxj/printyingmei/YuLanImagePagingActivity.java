/*
 * Shows a server-rendered print preview of an order in a WebView, saves a snapshot of the rendered
 * page as a JPEG file and sends that file to one of two printer managers held by the application
 * object. onCreate reads the order id, template id and print position from the intent, then fills
 * the bisection options, sets up the printer managers and loads the preview URL, whose dengfen
 * parameter comes from the saved "printBisection" preference. Each time the page finishes loading,
 * a delayed task asks for storage permission, captures and rescales the page and stores the result
 * in imageFile; the print button only sends once that field is set. Choosing a new bisection value
 * saves it and reloads the page, which repeats the capture. Printer status arrives through
 * EventBus, registered in onCreate and unregistered in onDestroy.
 */
package com.belvoro.mxj.printyingmei;

import android.Manifest;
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
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.belvoro.mxj.R;
import com.belvoro.mxj.base.BaseActivity1;
import com.belvoro.mxj.base.MyApplication;
import com.belvoro.mxj.base.PermissionRequestActivity;
import com.belvoro.mxj.bean.BTPrintEvent;
import com.belvoro.mxj.bean.BisectionBean;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.printbiaotuo.BiaoTuoPrintManager;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.print.TripletConnectUtil;
import com.belvoro.mxj.utils.print.TripletPrintUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import torneno.com.sdk.SWPrint;
import torneno.com.sdk.bean.PrintParameters;

public class YuLanImagePagingActivity extends BaseActivity1 {

    @BindView(R.id.wb_yulan)
    WebView wbYulan;


    /**
     * Order id from the intent extra "id"; it goes into the preview URL and is passed to both
     * printer managers in initYingMei.
     */
    private String orderid = "";
    /**
     * Stays empty unless the intent carries a non-empty "TemplateId", in which case the URL ends
     * with an empty templateId parameter.
     */
    private String templateId = "";
    private MyApplication myapplication;
    private ProgressDialog m_pDialog;
    /**
     * Both managers are fetched from MyApplication in initYingMei and stay null until then.
     */
    private PrinterManager printerManager = null;
    private BiaoTuoPrintManager biaoTuoPrintManager = null;

    /**
     * Print position from the intent, -1 when the extra is absent; handed to setPrintPos on either
     * manager right before each send.
     */
    private int position = -1;

    @Override
    public void moreTextListener() {
        super.moreTextListener();
        //连接打印机
        if (!UtilBox.isBuyZSPrinter()) return;


        // Reached only when UtilBox.isBuyZSPrinter() is true; constructing TripletConnectUtil is
        // the whole action, the same call the print button makes when no printer is known.
        TripletConnectUtil con = new TripletConnectUtil(mContext);
    }

    @Override
    public void moreImgListener2() {
        super.moreImgListener2();
        String stringData = SharedPreferenceUtil.getStringData("printBisection");
        // Maps the saved value to a zero-based picker index, "1"→0, "2"→1, "3"→2; with nothing
        // saved it preselects index 2, matching the "3" default used in the URL.
        int ff = TextUtils.isEmpty(stringData) ? 2 : Integer.parseInt(stringData) - 1;
        optionsPicker(ff);
    }

    @Override
    public void moreSwitch2Listener(int location) {
        super.moreSwitch2Listener(location);
        // Position 0 turns printing through the second manager off and any other position turns it
        // on; onCreate reads the same key to choose the switch's starting side.
        if (location == 0) {
            SharedPreferenceUtil.SaveData("isPrintBiaotuo", false);
        } else {
            SharedPreferenceUtil.SaveData("isPrintBiaotuo", true);
        }
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_yu_lan_image;
    }

    @Override
    public String setTitleText() {
        return "打印预览";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; the two @Subscribe methods below receive events
        // only while the activity is registered.
        EventBus.getDefault().register(this);//加上注册
        // Binding must happen before setWebview, which dereferences wbYulan, and before the
        // @OnClick handler can fire.
        ButterKnife.bind(this);
        findViewById(R.id.share_image_tv).setVisibility(View.GONE);
        setTvRight("连接针式打印机");
        // Placeholder label; initBisection replaces it with the text for the saved bisection
        // value.
        setTvRight2("三等分");
        if (UtilBox.isShowBiaotuo()) {
            getLlSwitch2();
            if (SharedPreferenceUtil.getBooleanData("isPrintBiaotuo")) {
                setTvSwitch2Right();
            } else {
                setTvSwitch2Left();
            }
        } else {
            // When the switch is hidden the preference is forced to false, so a value saved
            // earlier cannot stay on without a visible control to change it.
            SharedPreferenceUtil.SaveData("isPrintBiaotuo", false);
        }
        // orderid and templateId must be set before initYingMei and setWebview run, because both
        // read them.
        orderid = getIntent().getStringExtra("id");
        if (!TextUtils.isEmpty(getIntent().getStringExtra("TemplateId"))) {
            templateId = getIntent().getStringExtra("TemplateId");
        }
        position = getIntent().getIntExtra("position", -1);
        // listBisection has to be filled here before optionsPicker can index into it.
        initBisection();
        initYingMei();
        setWebview();
    }

    private void setWebview() {
        // The loading dialog opened here is closed by dismissDialog on every exit from the capture
        // callback, on permission loss and in onReceivedError.
        UtilBox.showDialog(mContext, "");
        WebSettings settings = wbYulan.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //扩大比例的缩放
        settings.setUseWideViewPort(true);
        //自适应屏幕
        settings.setLoadWithOverviewMode(true);
        // 设置出现缩放工具
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        //隐藏webview缩放比例
        settings.setDisplayZoomControls(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // With caching off, each loadUrl, including the reload after a new bisection choice,
        // fetches the page again instead of reusing an earlier copy.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setBlockNetworkImage(false);//允许加载网络图片
        settings.setAllowFileAccess(true);
        settings.setDefaultTextEncodingName("UTF-8");
        //允许混合内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setMixedContentMode exists only from API 21, hence the version check.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        wbYulan.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        wbYulan.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                UtilBox.Log("自定义网址=====" + url);
                // new Handler() binds to the UI thread's looper because onPageFinished runs there;
                // the capture starts one second after the page reports it has finished.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        requestPermission("为了实现存储文件、图片功能，需要访问您的存储权限，您如果拒绝开启，将无法使用上述功能", new PermissionRequestActivity.CallBack() {
                            @Override
                            public void hasPermission() {
                                if (wbYulan != null) {
                                    // capturePicture records the whole page content, not just the
                                    // visible part, so its width and height are the full document
                                    // size.
                                    if (wbYulan.capturePicture() != null) {
                                        Picture picture = null;
                                        picture = wbYulan.capturePicture();
                                        int width = picture.getWidth();
                                        int height = picture.getHeight();
                                        UtilBox.Log("宽度===" + width + "==高度==" + height);
                                        // A zero width or height would make Bitmap.createBitmap
                                        // throw, so an empty page is reported as a failed save and
                                        // the dialog is closed instead.
                                        if (width <= 0 || height <= 0) {
                                            ToastUtils.getInstance(mContext).showMessage("保存失败");
                                            UtilBox.dismissDialog();
                                            return;
                                        }
                                        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                                        Canvas canvas = new Canvas(bitmap);
                                        picture.draw(canvas);
                                        try {

                                            // Fixed file name, so every capture, including those
                                            // after a reload, overwrites the same file.
                                            String api_path = UtilBox.getPath(mContext, "fenye_print.jpg");
                                            UtilBox.Log("==图片地址==" + api_path);
                                            FileOutputStream fos = new FileOutputStream(api_path);
                                            int w = bitmap.getWidth();
                                            int h = bitmap.getHeight();
                                            UtilBox.Log("bmp宽度===" + w + "==高度==" + h);
                                            Matrix matrix = new Matrix();
                                            // Screen density picks the path: at 1.5 or below the
                                            // bitmap is cropped and then resized with
                                            // createScaledBitmap, above 1.5 the full bitmap is
                                            // scaled through the matrix.
                                            float scale = getResources().getDisplayMetrics().density;
                                            Bitmap bmp = null;
                                            if (scale <= 1.5) {
                                                // Removes 210 pixels from each side; a bitmap 420
                                                // pixels wide or narrower gives a non-positive
                                                // width, createBitmap throws and the catch reports a
                                                // failed save. Example: w = 1500 gives w1 = 1080.
                                                Bitmap bmpCut = Bitmap.createBitmap(bitmap, 210, 0, w - 420, h);
                                                int w1 = bmpCut.getWidth();
                                                int h1 = bmpCut.getHeight();
                                                UtilBox.Log("bmp宽度截取后===" + w1 + "==高度==" + h1);
                                                BigDecimal dd1 = new BigDecimal(1502.8);
                                                BigDecimal dd2 = new BigDecimal(w1);
                                                // The factor is 1502.8 divided by the width, rounded
                                                // half-up to two decimals; for w1 = 1080 that is
                                                // 1.3914… → 1.39.
                                                float beishu = dd1.divide(dd2, 2, BigDecimal.ROUND_HALF_UP).floatValue();//小数点保留2位小数 四舍五入
                                                matrix.postScale(beishu, beishu); //长和宽放大缩小的比例
                                                UtilBox.Log("bmp倍数===" + beishu);
                                                UtilBox.Log("bmp(1.5)宽度===" + w1 * beishu + "==高度==" + h1 * beishu);
                                                // Each dimension is multiplied by the factor and
                                                // rounded to the nearest integer: 1080 × 1.39 =
                                                // 1501.2 → 1501 pixels wide.
                                                bmp = Bitmap.createScaledBitmap(bmpCut, new BigDecimal(w1 * beishu).setScale(0, BigDecimal.ROUND_HALF_UP).intValue(), new BigDecimal(h1 * beishu).setScale(0, BigDecimal.ROUND_HALF_UP).intValue(), true);
                                            } else {
                                                BigDecimal dd1 = new BigDecimal(1502.8);
                                                BigDecimal dd2 = new BigDecimal(w);
                                                // Same factor computed on the uncropped width; for w
                                                // = 1080 it is again 1.39, so the output is about
                                                // 1501 pixels wide.
                                                float beishu = dd1.divide(dd2, 2, BigDecimal.ROUND_HALF_UP).floatValue();//小数点保留2位小数 四舍五入
                                                matrix.postScale(beishu, beishu); //长和宽放大缩小的比例
                                                UtilBox.Log("bmp倍数===" + beishu);
                                                UtilBox.Log("bmp宽度===" + w * beishu + "==高度==" + h * beishu);
                                                // Here the matrix carries the scale, and
                                                // createBitmap with filtering on produces the
                                                // resized copy of the whole bitmap.
                                                bmp = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
                                            }
                                            // Written as JPEG at quality 70 into the stream opened
                                            // above before the file is closed.
                                            bmp.compress(Bitmap.CompressFormat.JPEG, 70, fos);
                                            bmp.recycle();
                                            fos.close();
                                            ToastUtils.getInstance(mContext).showMessage("保存成功");
                                            // imageFile is assigned only after a successful write,
                                            // so printing waits for a good capture; after a failed
                                            // capture it keeps whatever earlier file it pointed
                                            // to.
                                            imageFile = new File(api_path);
                                            UtilBox.dismissDialog();
                                        } catch (Exception e) {
                                            UtilBox.Log("异常===" + e.getMessage());
                                            ToastUtils.getInstance(mContext).showMessage("保存失败");
                                            UtilBox.dismissDialog();
                                        } finally {
                                            // Runs after both the success and the failure branch,
                                            // so the captured page bitmap is freed and the dialog
                                            // closed on either path.
                                            if (bitmap != null) {
                                                bitmap.recycle();
                                            }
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
                                // Without storage permission nothing is written and imageFile
                                // keeps its previous value.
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
                // Only closes the loading dialog; imageFile is not cleared, so an earlier capture
                // stays printable.
                UtilBox.dismissDialog();
            }
        });
        // dengfen falls back to "3" when no bisection has been saved; optionsPicker builds the
        // identical URL, so the two must be changed together.
        wbYulan.loadUrl(MyUrl.baseUrl + "/companypc/customPrintPageNew/customPrintHeji?id=" + orderid + "&dengfen=" + (TextUtils.isEmpty(SharedPreferenceUtil.getStringData("printBisection")) ? "3" : SharedPreferenceUtil.getStringData("printBisection")) + "&templateId=" + templateId + "&printType=2");
    }

    private void initYingMei() {
        // Each instance has its own dialog, which its event handlers dismiss.
        m_pDialog = new ProgressDialog(this);
        m_pDialog.setMessage(getResources().getString(R.string.printing));
        m_pDialog.setIndeterminate(false);
        m_pDialog.setCancelable(false);
        myapplication = (MyApplication) getApplication();
        // The managers are obtained from the application object rather than created here, and each
        // is given this screen's order id through setPiLiang before any print.
        printerManager = myapplication.getPrinterManager();
        printerManager.setPiLiang(false, orderid);//针式
        biaoTuoPrintManager = myapplication.getBPrinterManager();
        biaoTuoPrintManager.setPiLiang(false, orderid);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Event event) {//EventBus接收事件
        // Dispatches on the integer in event.msg: codes 290, 292, 294, 295, 296 and 324 close the
        // progress dialog and show a message, 325, 326, 336 and 337 only show a message, and any
        // other code is ignored.
        switch (event.msg) {
            case 290: {
                m_pDialog.dismiss();
                ToastUtil.show(this, getString(R.string.connecting));
                break;
            }

            case 292: {
                m_pDialog.dismiss();
                ToastUtil.show(this, R.string.connect_faile);
                break;
            }

            case 336: {
                ToastUtil.show(this, getString(R.string.task_cancel_success));
                break;
            }
            case 337: {
                ToastUtil.show(this, getString(R.string.task_cancel_failed));
                break;
            }
            case 295: {
                m_pDialog.dismiss();
                Log.d("SEND_SUCCESS", "-------------------------发送成功");
                ToastUtil.show(this, getResources().getString(R.string.send_success));

                break;
            }

            case 324: {
                m_pDialog.dismiss();
                ToastUtil.show(this, getString(R.string.data_empty));
                break;
            }
            case 325: {
                ToastUtil.show(this, R.string.printing_wait);
                break;
            }
            case 326: {
                ToastUtil.show(this, R.string.printing);
                break;
            }
            case 296: {
                m_pDialog.dismiss();
                ToastUtil.show(mContext, getString(R.string.send_failed));
                Log.d("SEND_FAILED", "-------------------------发送失败");

                break;
            }
            case 294: {
                m_pDialog.dismiss();
                Log.d("tag", "-------------------------配置为空");
                ToastUtil.show(this, R.string.no_choose);

                break;
            }

            default:
                break;
        }
    }

    /***
     * 接受标拓 eventbus的联调发送过来的消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void btprintbus(BTPrintEvent event) {

        // Shows the text carried by the event as it is, on the main thread as the subscription
        // mode requires.
        ToastUtil.show(mContext, event.getMsg());

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering to, and keeping a reference to, this
        // activity after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Picker entries in index order "1", "2", "3"; the index chosen in optionsPicker and the one
     * computed in moreImgListener2 both rely on this order.
     */
    List<BisectionBean> listBisection = new ArrayList<>();

    /**
     * Appends to the list on each call, so it is meant to run once, from onCreate.
     */
    private void initBisection() {
        listBisection.add(new BisectionBean("1"));
        listBisection.add(new BisectionBean("2"));
        listBisection.add(new BisectionBean("3"));
        String stringData = SharedPreferenceUtil.getStringData("printBisection");
        // A saved value other than empty, "1", "2" or "3" leaves the label set in onCreate
        // unchanged.
        if (TextUtils.isEmpty(stringData)) {
            setTvRight2("三等份");
        } else if ("3".equals(stringData)) {
            setTvRight2("三等份");
        } else if ("2".equals(stringData)) {
            setTvRight2("二等份");
        } else if ("1".equals(stringData)) {
            setTvRight2("一等份");
        }
    }

    /**
     * 等份
     */
    private void optionsPicker(int po1) {
        // po1 is the zero-based index preselected in the wheel; the listener maps the chosen index
        // back to its text through listBisection.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String pickerViewText = listBisection.get(options1).getPickerViewText();
                // Saved before the reload so the URL below reads the new value; the resulting
                // onPageFinished captures again and overwrites the image file.
                SharedPreferenceUtil.SaveData("printBisection", pickerViewText);
                if ("3".equals(pickerViewText)) {
                    setTvRight2("三等份");
                } else if ("2".equals(pickerViewText)) {
                    setTvRight2("二等份");
                } else if ("1".equals(pickerViewText)) {
                    setTvRight2("一等份");
                }
                // Unlike the first load in setWebview, no loading dialog is opened for this
                // reload.
                wbYulan.loadUrl(MyUrl.baseUrl + "/companypc/customPrintPageNew/customPrintHeji?id=" + orderid + "&dengfen=" + (TextUtils.isEmpty(SharedPreferenceUtil.getStringData("printBisection")) ? "3" : SharedPreferenceUtil.getStringData("printBisection")) + "&templateId=" + templateId + "&printType=2");
            }
        }).setTitleText("等分").setSubCalSize(15).setSubmitColor(ContextCompat.getColor(mContext, R.color.themeColor)).setCancelColor(ContextCompat.getColor(mContext, R.color.themeColor)).setSelectOptions(po1).isDialog(true).build();
        // The wheel shows each bean's getPickerViewText(), which is also the value saved on
        // selection.
        pvOptions.setPicker(listBisection);
        pvOptions.show();

    }

    /**
     * Null until the first successful capture; afterwards it points at the saved JPEG.
     */
    private File imageFile;

    @OnClick(R.id.yulan_image_tv)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.yulan_image_tv:
                // The button does nothing unless UtilBox.isBuyZSPrinter() is true.
                if (!UtilBox.isBuyZSPrinter()) return;
                // A printer counts as available when an address is saved under "SLdevAddress" or
                // the SDK reports a connected device; otherwise the connect flow is started
                // instead of printing.
                if (!TextUtils.isEmpty(SharedPreferenceUtil.getStringData("SLdevAddress")) || SWPrint.getConnectedDevice() != null) {
                    // A null imageFile means no capture has succeeded yet, so the user is asked to
                    // try again later.
                    if (imageFile != null) {
                        // TripletPrintUtil calls back print1 or print2; print1 sends the file's
                        // bytes through printerManager, print2 sends the decoded bitmap through
                        // biaoTuoPrintManager.
                        new TripletPrintUtil(mContext, new TripletPrintUtil.PrintDialogCallback() {
                            @Override
                            public void print1() {
                                requestPermission("为了实现存储文件、图片功能，需要访问您的存储权限，您如果拒绝开启，将无法使用上述功能", new PermissionRequestActivity.CallBack() {
                                    @Override
                                    public void hasPermission() {
                                        // Sending runs on a new worker thread, so the UI thread is
                                        // not held while data goes to the printer.
                                        Thread myThread = new Thread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Each print thread gets its own Looper because the
                                                // print manager may need one on the calling thread;
                                                // the looper is quit after sending, so Looper.loop()
                                                // lets the thread end.
                                                Looper.prepare();
                                                // The position is set immediately before sending and
                                                // on the same thread, so the send uses the position
                                                // passed in by the intent.
                                                printerManager.setPrintPos(position);
                                                printerManager.sendData(PrintContent.getPicByteDataFromFile(mContext, imageFile), YuLanImagePagingActivity.this);
                                                Looper.myLooper().quitSafely();
                                                Looper.loop();
                                            }
                                        });
                                        myThread.start();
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
                                        Thread myThread = new Thread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Same Looper handling as in print1: prepare, send,
                                                // quit, then loop, which returns at once.
                                                Looper.prepare();
                                                try {
                                                    biaoTuoPrintManager.setPrintPos(position);
                                                    // Exceptions from decoding or sending are caught
                                                    // here and not reported, so the thread always
                                                    // reaches the Looper shutdown below.
                                                    biaoTuoPrintManager.sendData(PrintParameters.createBitmapPrint(BitmapFactory.decodeFile(imageFile.getPath()), PrintParameters.DOT24), mContext);
                                                } catch (Exception ex) {

                                                }
                                                Looper.myLooper().quitSafely();
                                                Looper.loop();
                                            }
                                        });
                                        myThread.start();
                                    }

                                    @Override
                                    public void lossPermission() {
                                        showMessage("您已拒绝权限");
                                    }
                                }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            }
                        }).startPrint2();
                    } else {
                        ToastUtils.getInstance(mContext).showMessage("打印数据获取中，请稍后再试");
                    }
                } else {
                    // Neither a saved address nor a connected device exists, so only the connect
                    // flow is started and nothing is printed on this press.
                    new TripletConnectUtil(mContext);

                }
                break;
        }
    }
}
