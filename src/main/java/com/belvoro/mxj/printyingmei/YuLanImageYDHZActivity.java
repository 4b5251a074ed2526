/*
 * Previews an image whose path the server returns, and lets the user share it to WeChat or send it
 * to a printer. onCreate binds views and registers with EventBus. It restores the bisection label
 * and the biaotuo switch from SharedPreferenceUtil and takes two printer managers from
 * MyApplication. It then posts either the purchase-order request (when the "wherefrom" extra is
 * "PurchaseOrder") or the customer report request. Both requests build imageUrl and download the
 * file with Glide into the zoomable view; share and print do nothing useful until imageUrl is set.
 * Printer status arrives later as EventBus events handled on the main thread.
 */
package com.belvoro.mxj.printyingmei;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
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
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.printbiaotuo.BiaoTuoPrintManager;
import com.belvoro.mxj.utils.ImageDownloaderTask;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.print.TripletConnectUtil;
import com.belvoro.mxj.utils.print.TripletPrintUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.zhy.http.okhttp.OkHttpUtils;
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

import torneno.com.sdk.SWPrint;
import torneno.com.sdk.bean.PrintParameters;

/**
 * 预览图片
 */
public class YuLanImageYDHZActivity extends BaseActivity1 {

    /**
     * Empty until a request returns code 0. It also serves as the "image ready" flag that both
     * share and print check. Nothing in this class retries a failed request, so after a failure it
     * stays empty.
     */
    private String imageUrl = "";


    //预览点击事件
    @OnClick({R.id.share_image_tv, R.id.yulan_image_tv})
    public void onClick(View view) {
        // Both cases run the same storage-permission prompt before doing any work, and the denial
        // path only shows a message.
        switch (view.getId()) {
            //点击分享
            case R.id.share_image_tv:
                // The empty check comes before the permission prompt, because UMImage is built
                // from imageUrl and would get no image.
                if (TextUtils.isEmpty(imageUrl)) {
                    ToastUtil.show(mContext, "请稍等..正在加载图片");
                    return;
                }
                requestPermission("为了实现存储文件、图片功能，需要访问您的存储权限，您如果拒绝开启，将无法使用上述功能",
                        new PermissionRequestActivity.CallBack() {
                            @Override
                            public void hasPermission() {
                                // The WeChat install check runs only after permission is granted,
                                // so a user without WeChat still sees the permission prompt first.
                                if (UtilBox.isInstallWeChat(mContext)) {
                                    UMImage image = new UMImage(YuLanImageYDHZActivity.this, imageUrl);
                                    new ShareAction(YuLanImageYDHZActivity.this)
                                            .withMedia(image)
                                            .setPlatform(SHARE_MEDIA.WEIXIN)
                                            .share();
                                } else {
                                    showMessage("未安装微信客户端");
                                }
                            }

                            @Override
                            public void lossPermission() {
                                showMessage("您已拒绝权限");
                            }
                        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            //点击打印
            case R.id.yulan_image_tv:
                //未购买针式打印机时不处理
                if (!UtilBox.isBuyZSPrinter()) {
                    // Returning here leaves the button silent, with no message shown.
                    return;
                }

                //连接蓝牙的方式
                if (!TextUtils.isEmpty(SharedPreferenceUtil.getStringData("SLdevAddress")) || SWPrint.getConnectedDevice() != null) {
                    //表示有默认打印蓝牙
                } else {
                    //连接蓝牙
                    TripletConnectUtil tripletConnectUtil = new TripletConnectUtil(mContext);
                    // With neither a saved SLdevAddress nor a connected SWPrint device, this tap
                    // only constructs TripletConnectUtil and returns without printing. The user
                    // must tap print again once a device is set.
                    return;
                }

                // This check runs after the printer checks, so a missing printer is dealt with
                // even while the image is still loading.
                if (TextUtils.isEmpty(imageUrl)) {
                    ToastUtil.show(mContext, "请稍等..正在加载图片");
                    return;
                }

                // startPrint2 hands the choice to TripletPrintUtil, which calls back print1 or
                // print2. print1 sends data built from imageUrl through printerManager. print2
                // downloads a Bitmap and sends it through biaoTuoPrintManager with the DOT24
                // setting. Both managers come from initYingMei.
                new TripletPrintUtil(mContext, new TripletPrintUtil.PrintDialogCallback() {
                    @Override
                    public void print1() {
                        requestPermission("为了实现存储文件、图片功能，需要访问您的存储权限，您如果拒绝开启，将无法使用上述功能",
                                new PermissionRequestActivity.CallBack() {
                                    @Override
                                    public void hasPermission() {
                                        // Keeps the conversion of imageUrl into bytes and the send
                                        // off the main thread.
                                        new Thread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Looper.prepare gives this worker thread a message
                                                // queue for anything on it that needs a Looper, such
                                                // as a Handler or Toast. Looper.loop then services
                                                // the messages already queued after sendData
                                                // returns, and ends so the thread can finish.
                                                Looper.prepare();
                                                printerManager.sendData(PrintContent.getPicByteDataFromUrl((Activity) mContext, imageUrl), YuLanImageYDHZActivity.this.mContext);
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
                                        // The downloaded Bitmap is handed to a new thread,
                                        // prepared with a Looper in the same way as print1, so the
                                        // send does not run on the thread that delivers the
                                        // callback.
                                        new ImageDownloaderTask(new ImageDownloaderTask.OnBitmapDownloadListener() {
                                            @Override
                                            public void onBitmapDownloaded(final Bitmap bitmap) {
                                                new Thread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        Looper.prepare();
                                                        biaoTuoPrintManager.sendData(PrintParameters.createBitmapPrint(bitmap,PrintParameters.DOT24), YuLanImageYDHZActivity.this.mContext);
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
                break;
        }
    }

    /**
     * Filled by ButterKnife.bind in onCreate and null before that call, so nothing may use them
     * earlier.
     */
    @BindView(R.id.siv_yulan)
    SubsamplingScaleImageView sivYulan;
    @BindView(R.id.yulan_image_tv)
    TextView tv;
    @BindView(R.id.wb_yulan)
    WebView wbYulan;
    /**
     * Built in initYingMei. The status handler dismisses it when a printer result arrives.
     */
    private ProgressDialog m_pDialog;
    private MyApplication myapplication;
    /**
     * Null until initYingMei takes them from MyApplication. The print paths in onClick call
     * sendData on them, so they depend on onCreate having finished.
     */
    private PrinterManager printerManager = null;
    private BiaoTuoPrintManager biaoTuoPrintManager=null;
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

        // Registered before any request or print can start, so no status event is missed.
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // Must come before the first use of tv, sivYulan or wbYulan below.
        ButterKnife.bind(this);

        setTvRight("连接针式打印机");
        setTvRight2("三等分");

        // When biaotuo is not offered, isPrintBiaotuo is forced to false so that a value saved
        // earlier cannot carry over into printing.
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

        // Hides the print button unless at least one of the three printer switches is on; for
        // example, all three false gives GONE.
        if (!SharedPreferenceUtil.getBooleanData("LyWifiPrintSwitch") && !SharedPreferenceUtil.getBooleanData("yingmeilanya") && !SharedPreferenceUtil.getBooleanData("yingmeiwifi")) {
            tv.setVisibility(View.GONE);
        }

        // The preview always uses the zoomable image view, and the WebView stays hidden.
        wbYulan.setVisibility(View.GONE);
        sivYulan.setVisibility(View.VISIBLE);

        // Runs after setTvRight2("三等分"), so the label it sets replaces that default.
        initBisection();
        //初始化英美
        initYingMei();

        // A non-empty wherefrom other than "PurchaseOrder" starts neither request. imageUrl then
        // stays empty, and share and print only show the waiting toast.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("wherefrom"))) {
            if (TextUtils.equals("PurchaseOrder", getIntent().getStringExtra("wherefrom"))) {
                printCGD();
            }
        } else {
            getData();
        }
    }

    /**
     * Copies the filter extras from the launching Intent into the POST form. The dialog shown here
     * is dismissed on every exit: an error, a non-zero code, a parse exception, a failed image
     * download, or once the image file is ready.
     */
    private void getData() {
        UtilBox.showDialog(this.mContext, "");
        Map<String, String> map = new HashMap<>();
        map.put("companyId", SharedPreferenceUtil.getStringData("companyId"));
        map.put("name", getIntent().getStringExtra("name"));
        map.put("customerId", getIntent().getStringExtra("customerId"));
        map.put("month", getIntent().getStringExtra("month"));
        map.put("startDeliveryTime", getIntent().getStringExtra("startDeliveryTime"));
        map.put("endDeliveryTime", getIntent().getStringExtra("endDeliveryTime"));
        map.put("timeType", getIntent().getStringExtra("timeType"));

        UtilBox.Log("打印图片" + map);
        OkHttpUtils.post().url(MyUrl.baseUrl + "/api/finReportOrder/customeryueduApp").params(map).tag(mContext)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A cancelled call skips the error toast but still closes the dialog.
                if (!call.isCanceled()) {
                    UtilBox.TER(mContext);
                }
                UtilBox.dismissDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("打印图片" + response);
                try {
                    YuLanImageBean yuLanImageBean = new Gson().fromJson(response, YuLanImageBean.class);
                    if (yuLanImageBean.getCode() == 0) {
                        // data holds a path that is appended to MyUrl.baseUrl to form the full
                        // URL, which share and print later reuse.
                        imageUrl = MyUrl.baseUrl + yuLanImageBean.getData();
                        // A new timestamp signature, with the memory and disk caches both off,
                        // makes Glide download the file again every time. An image regenerated at
                        // the same URL is therefore never shown stale.
                        String flag = String.valueOf(System.currentTimeMillis());
                        Glide.with(YuLanImageYDHZActivity.this)
                                .load(imageUrl)
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .apply(new RequestOptions()
                                        .signature(new ObjectKey(flag)))
                                .downloadOnly(new SimpleTarget<File>() {
                                    @Override
                                    public void onResourceReady(File resource, Transition<? super File> transition) {
                                        UtilBox.dismissDialog();
                                        // Passes an explicit ImageViewState (scale 0, centre 0,0,
                                        // orientation 0) instead of keeping any earlier zoom or
                                        // pan.
                                        sivYulan.setImage(ImageSource.uri(Uri.fromFile(resource)), new ImageViewState(0, new PointF(0, 0), 0));
                                    }

                                    @Override
                                    public void onLoadFailed(Drawable errorDrawable) {
                                        UtilBox.dismissDialog();
                                    }
                                });
                    } else {
                        showMessage(yuLanImageBean.getMsg());
                        UtilBox.dismissDialog();
                    }
                } catch (Exception e) {
                    // Gson returns null for an empty body, so getCode throws and lands here. Like
                    // any malformed response, it only closes the dialog, with no message.
                    UtilBox.dismissDialog();
                }
            }
        });
    }

    /**
     * Follows the same flow as getData, but against the dayinApp endpoint and keyed by the "id"
     * extra. yawu is "1" when isShowYWLB is set and an empty string otherwise. It never calls
     * showDialog, yet its callbacks still call dismissDialog.
     */
    private void printCGD() {
        Map<String, String> map = new HashMap<>();
        map.put("companyId", SharedPreferenceUtil.getStringData("companyId"));
        map.put("id", getIntent().getStringExtra("id"));
        map.put("yawu", (SharedPreferenceUtil.getBooleanData("isShowYWLB") ? "1" : ""));

        OkHttpUtils.post().url(MyUrl.baseUrl + "/companypc/purchaseOrderNew/dayinApp").params(map).tag(mContext)
                .build().execute(new StringCallback() {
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
                try {
                    YuLanImageBean yuLanImageBean = new Gson().fromJson(response, YuLanImageBean.class);
                    if (yuLanImageBean.getCode() == 0) {
                        imageUrl = MyUrl.baseUrl + yuLanImageBean.getData();
                        String flag = String.valueOf(System.currentTimeMillis());
                        Glide.with(YuLanImageYDHZActivity.this)
                                .load(imageUrl)
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .apply(new RequestOptions()
                                        .signature(new ObjectKey(flag)))
                                .downloadOnly(new SimpleTarget<File>() {
                                    @Override
                                    public void onResourceReady(File resource, Transition<? super File> transition) {
                                        UtilBox.dismissDialog();
                                        sivYulan.setImage(ImageSource.uri(Uri.fromFile(resource)), new ImageViewState(0, new PointF(0, 0), 0));
                                    }
                                });
                    } else {
                        showMessage(yuLanImageBean.getMsg());
                        UtilBox.dismissDialog();
                    }
                } catch (Exception e) {
                    UtilBox.dismissDialog();
                }
            }
        });
    }


    /**
     * Must run before any print tap or status event, because onClick and onEventMainThread use the
     * fields set here. The dialog is non-cancelable, so it closes only through dismiss calls in
     * the status handler.
     */
    private void initYingMei() {
        //参数设置
        m_pDialog = new ProgressDialog(this);
        m_pDialog.setMessage(getResources().getString(R.string.printing));
        m_pDialog.setIndeterminate(false);
        m_pDialog.setCancelable(false);

        myapplication = (MyApplication) getApplication();
        //初始化打印管理类
        printerManager = myapplication.getPrinterManager();
        printerManager.setPiLiang(false);

        //初始化标托打印管理类
        biaoTuoPrintManager = myapplication.getBPrinterManager();
        biaoTuoPrintManager.setPiLiang(false);
    }


    /**
     * Turns printer status codes into toasts. Codes 290, 292, 294, 295, 296 and 324 also dismiss
     * m_pDialog. Codes 325, 326, 336 and 337 only show a toast, and any other code is ignored.
     * ThreadMode.MAIN delivers on the main thread whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Event event) {
        switch (event.msg) {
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
            case 336:
                ToastUtil.show(this, getString(R.string.task_cancel_success));
                break;
            case 337:
                ToastUtil.show(this, getString(R.string.task_cancel_failed));
                break;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void btprintbus(BTPrintEvent printEvent) {
        ToastUtil.show(mContext, printEvent.getMsg());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this, EventBus would keep a reference to this activity and go on delivering
        // events to it after destruction.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void moreImgListener2() {
        super.moreImgListener2();
        // printBisection stores "1" to "3", and the picker index is that value minus one; for
        // example, "3" gives 2. An empty value defaults to index 2, the "3" row.
        String stringData = SharedPreferenceUtil.getStringData("printBisection");

        int choicedPrintBisection = 2;
        choicedPrintBisection = TextUtils.isEmpty(stringData) ? 2 : Integer.parseInt(stringData) - 1;

        optionsPicker(choicedPrintBisection);
    }

    /**
     * Index i holds the text of i+1, so a selected position maps straight back to the value that
     * is stored.
     */
    List<BisectionBean> listBisection = new ArrayList<>();

    /**
     * Empty or "3" shows 三等份, "2" shows 二等份 and "1" shows 一等份. Any other stored value leaves the
     * 三等分 label set earlier in onCreate.
     */
    private void initBisection() {
        listBisection.add(new BisectionBean("1"));
        listBisection.add(new BisectionBean("2"));
        listBisection.add(new BisectionBean("3"));
        String stringData = SharedPreferenceUtil.getStringData("printBisection");
        if (!TextUtils.isEmpty(stringData)) {
            if (!"3".equals(stringData)) {
                if ("2".equals(stringData)) {
                    setTvRight2("二等份");
                } else if ("1".equals(stringData)) {
                    setTvRight2("一等份");
                }
            } else {
                setTvRight2("三等份");
            }
        } else {
            setTvRight2("三等份");
        }
    }

    /**
     * choice preselects a row. Confirming saves that row's text as printBisection and updates the
     * label, so the next opening and initBisection both reflect it.
     */
    private void optionsPicker(int choice) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String s = listBisection.get(options1).getPickerViewText();
                SharedPreferenceUtil.SaveData("printBisection", s);
                if ("3".equals(s)) {
                    setTvRight2("三等份");
                } else if ("2".equals(s)) {
                    setTvRight2("二等份");
                } else if ("1".equals(s)) {
                    setTvRight2("一等份");
                }
            }
        })
                .setTitleText("等分")
                .setSubCalSize(15)
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.themeColor))
                .setCancelColor(ContextCompat.getColor(mContext, R.color.themeColor))
                .setSelectOptions(choice)
                .isDialog(true)
                .build();
        // The rows must be set before show, or the dialog opens empty.
        pvOptions.setPicker(listBisection);
        pvOptions.show();
    }

    @Override
    public void moreSwitch2Listener(int isLeft) {
        super.moreSwitch2Listener(isLeft);
        // Only 0 stores false; any other value of isLeft stores true.
        if (isLeft == 0) {
            SharedPreferenceUtil.SaveData("isPrintBiaotuo", false);
        } else {
            SharedPreferenceUtil.SaveData("isPrintBiaotuo", true);
        }
    }

    @Override
    public void moreTextListener() {
        super.moreTextListener();
        //未购买针式打印机时不处理
        if (!UtilBox.isBuyZSPrinter()) {
            return;
        }
        // Same connection step as the fallback in the print button, gated only on the
        // printer-purchase check.
        new TripletConnectUtil(mContext);
    }
}
