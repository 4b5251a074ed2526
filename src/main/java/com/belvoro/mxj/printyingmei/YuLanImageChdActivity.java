/*
 * Loads a print preview image or exports a spreadsheet for the order filters passed in the
 * launching intent, then shares or prints the result. onCreate registers with EventBus, binds
 * views and calls getData with the intent's "type" extra. getData posts the filters to an endpoint
 * chosen by that type. Preview responses set imageUrl and show the image in sivYulan. Export
 * responses download an .xls file and open a share chooser. The share and print buttons refuse to
 * act while imageUrl is empty, and printer status events arrive on the main thread until onDestroy
 * unregisters.
 */
package com.belvoro.mxj.printyingmei;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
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
import com.belvoro.mxj.bean.YuLanImageNewBean;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.printbiaotuo.BiaoTuoPrintManager;
import com.belvoro.mxj.utils.ImageDownloaderTask;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.http.DownloadUtil;
import com.belvoro.mxj.utils.print.TripletConnectUtil;
import com.belvoro.mxj.utils.print.TripletPrintUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.zhy.http.okhttp.OkHttpUtils;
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

import torneno.com.sdk.SWPrint;
import torneno.com.sdk.bean.PrintParameters;

public class YuLanImageChdActivity extends BaseActivity1 {
    /**
     * Taken from MyApplication in initYingMei and used by the print1 path. It is null until
     * onCreate has run initYingMei.
     */
    private PrinterManager printerManager = null;
    private MyApplication myapplication;
    /**
     * Each instance has its own dialog, created in initYingMei and dismissed by the event handler.
     */
    private ProgressDialog m_pDialog;

    /**
     * Taken from MyApplication in initYingMei and used by the print2 path, which sends a
     * downloaded bitmap.
     */
    private BiaoTuoPrintManager biaoTuoPrintManager = null;

    /**
     * Filled by initBisection with "1", "2", "3" in that order, so a picker index is the stored
     * value minus one; for example, stored "2" gives index 1.
     */
    List<BisectionBean> listBisection = new ArrayList<>();

    /**
     * Each branch that touches files or the image asks for both storage permissions through
     * requestPermission and continues only from hasPermission; a refusal just shows a message.
     */
    @OnClick({R.id.shareSystem_image_excel, R.id.share_image_tv, R.id.yulan_image_tv,
            R.id.shareSystem_image_getimg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shareSystem_image_excel:    //导出EXCEL
                //检测是否已获取存储权限
                requestPermission("为了实现存储文件、图片功能，需要访问您的存储权限，您如果拒绝开启，将无法使用上述功能", new PermissionRequestActivity.CallBack() {
                    @Override
                    public void hasPermission() {
                        // When the screen was opened with type "fjd", the plain export uses
                        // "daochufjd", which also sends categoryIds; any other type, including
                        // none, uses "daochu".
                        if (!TextUtils.isEmpty(getIntent().getStringExtra("type")) && getIntent().getStringExtra("type").equals("fjd")) {
                            getData("daochufjd");
                        } else {
                            getData("daochu");
                        }
                    }

                    @Override
                    public void lossPermission() {
                        showMessage("您已拒绝权限");
                    }
                }, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
                break;
            case R.id.shareSystem_image_getimg:    //带价导出EXCEL
                //检测是否已获取存储权限
                requestPermission("为了实现存储文件、图片功能，需要访问您的存储权限，您如果拒绝开启，将无法使用上述功能", new PermissionRequestActivity.CallBack() {
                    @Override
                    public void hasPermission() {
                        // The priced export uses "daochudj" whatever type the screen was opened
                        // with.
                        getData("daochudj");
                    }

                    @Override
                    public void lossPermission() {
                        showMessage("您已拒绝权限");
                    }
                }, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
                break;
            case R.id.share_image_tv:    //分享到微信
                // imageUrl is set only in getData's preview branch, so sharing is blocked until a
                // preview response has arrived.
                if (TextUtils.isEmpty(imageUrl)) {
                    ToastUtil.show(mContext, "请稍等..正在加载图片");
                    return;
                }
                requestPermission("为了实现存储文件、图片功能，需要访问您的存储权限，您如果拒绝开启，将无法使用上述功能", new PermissionRequestActivity.CallBack() {
                    @Override
                    public void hasPermission() {
                        // The share sends the remote image URL to SHARE_MEDIA.WEIXIN; if
                        // UtilBox.isInstallWeChat reports the app missing, only a message is
                        // shown.
                        if (UtilBox.isInstallWeChat(mContext)) {
                            UMImage image = new UMImage(YuLanImageChdActivity.this, imageUrl);
                            new ShareAction(YuLanImageChdActivity.this).withMedia(image)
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
                }, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
                break;
            case R.id.yulan_image_tv:    //打印
                // Printing goes on only when UtilBox.isBuyZSPrinter() returns true.
                if (!UtilBox.isBuyZSPrinter()) return;
                // With no saved "SLdevAddress" and no device connected through SWPrint, the tap
                // only starts the connection flow, and the user must tap print again afterwards.
                if (TextUtils.isEmpty(SharedPreferenceUtil.getStringData("SLdevAddress")) && SWPrint.getConnectedDevice() == null) {
                    new TripletConnectUtil(mContext);
                    return;
                }
                if (TextUtils.isEmpty(imageUrl)) {
                    ToastUtil.show(mContext, "请稍等..正在加载图片");
                    return;
                }
                // The print dialog offers two routes: print1 converts the image at imageUrl to
                // bytes for printerManager, and print2 downloads it as a bitmap for
                // biaoTuoPrintManager.
                new TripletPrintUtil(mContext, new TripletPrintUtil.PrintDialogCallback() {
                    @Override
                    public void print1() {
                        //检测是否已获取存储权限
                        requestPermission("为了实现存储文件、图片功能，需要访问您的存储权限，您如果拒绝开启，将无法使用上述功能", new PermissionRequestActivity.CallBack() {
                            @Override
                            public void hasPermission() {
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The worker thread needs its own Looper because sendData
                                        // runs off the main thread and may create handlers or
                                        // toasts there. The looper is quit after the send, so
                                        // Looper.loop() returns and the thread ends.
                                        Looper.prepare();
                                        // getPicByteDataFromUrl runs on this worker thread, so
                                        // fetching and converting the image stay off the main
                                        // thread.
                                        printerManager.sendData(PrintContent.getPicByteDataFromUrl(((Activity) mContext), imageUrl), mContext);
                                        Looper.myLooper().quitSafely();
                                        Looper.loop();
                                    }
                                }).start();
                            }

                            @Override
                            public void lossPermission() {
                                showMessage("您已拒绝权限");
                            }
                        }, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
                    }

                    @Override
                    public void print2() {
                        //检测是否已获取存储权限
                        requestPermission("为了实现存储文件、图片功能，需要访问您的存储权限，您如果拒绝开启，将无法使用上述功能", new PermissionRequestActivity.CallBack() {
                            @Override
                            public void hasPermission() {
                                // ImageDownloaderTask fetches the bitmap for imageUrl, and the
                                // send starts from its callback, so nothing is sent until the
                                // download finishes.
                                new ImageDownloaderTask(new ImageDownloaderTask.OnBitmapDownloadListener() {
                                    @Override
                                    public void onBitmapDownloaded(Bitmap bitmap) {
                                        new Thread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Uses the same Looper prepare, quit and loop
                                                // sequence as the print1 thread, so this worker
                                                // thread also ends after the send.
                                                Looper.prepare();
                                                // The bitmap is wrapped by
                                                // PrintParameters.createBitmapPrint with the DOT24
                                                // mode before it goes to the manager.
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
                        }, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
                    }
                }).startPrint2();
                break;
        }
    }

    @Override
    public void moreTextListener() {
        super.moreTextListener();

        if (!UtilBox.isBuyZSPrinter()) return;
        new TripletConnectUtil(mContext);
    }

    @Override
    public void moreImgListener2() {
        super.moreImgListener2();
        // Turns the stored "printBisection" value into a picker index. Empty defaults to index 2,
        // which is "3", matching initBisection's label for an empty value; stored "1" gives index
        // 0.
        String printBisection = SharedPreferenceUtil.getStringData("printBisection");
        int position = 2; //默认
        if (!TextUtils.isEmpty(printBisection)) {
            position = Integer.parseInt(printBisection) - 1;
        }
        optionsPicker(position);
    }

    @Override
    public void moreSwitch2Listener(int location) {
        super.moreSwitch2Listener(location);
        // Location 0 stores false and any other location stores true; onCreate reads this key to
        // choose which side of the switch to show.
        if (location == 0) {
            SharedPreferenceUtil.SaveData("isPrintBiaotuo", false);
        } else {
            SharedPreferenceUtil.SaveData("isPrintBiaotuo", true);
        }
    }

    @Override
    public int setBaseView() {
        // The layout must contain every view bound below, because ButterKnife.bind runs in
        // onCreate before any of them is used.
        return R.layout.activity_yu_lan_image;
    }

    @Override
    public String setTitleText() {
        return "打印预览";
    }

    @BindView(R.id.yulan_image_tv)
    TextView tv;
    @BindView(R.id.share_image_tv)
    TextView share;
    @BindView(R.id.siv_yulan)
    SubsamplingScaleImageView sivYulan;
    @BindView(R.id.wb_yulan)
    WebView wbYulan;
    @BindView(R.id.shareSystem_image_excel)
    TextView shareSystemImageExcel;
    @BindView(R.id.shareSystem_image_getimg)
    TextView shareSystemImageGetimg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        // The preview is shown in the scaling image view, and the WebView stays hidden.
        wbYulan.setVisibility(View.GONE);
        sivYulan.setVisibility(View.VISIBLE);

        setTvRight("连接针式打印机");
        // This label is replaced at once by initBisection, which sets it from the stored value.
        setTvRight2("三等分");
        //是否展示不打标托的选择按钮
        if (UtilBox.isShowBiaotuo()) {
            // When the label-tray option is offered, the switch side follows the stored
            // "isPrintBiaotuo"; otherwise the flag is forced to false so later reads of it see
            // false.
            getLlSwitch2();
            if (SharedPreferenceUtil.getBooleanData("isPrintBiaotuo")) { //打印标托
                setTvSwitch2Right();
            } else {
                setTvSwitch2Left();
            }
        } else {
            SharedPreferenceUtil.SaveData("isPrintBiaotuo", false); //不打印标托
        }

        // The print button is hidden unless at least one of the three printer switches
        // "LyWifiPrintSwitch", "yingmeilanya" or "yingmeiwifi" is on.
        if (!SharedPreferenceUtil.getBooleanData("LyWifiPrintSwitch") && !SharedPreferenceUtil.getBooleanData("yingmeilanya") && !SharedPreferenceUtil.getBooleanData("yingmeiwifi")) {
            tv.setVisibility(View.GONE);
        }

        initBisection();

        // The share button is hidden and the spreadsheet export button is shown.
        share.setVisibility(View.GONE);
        shareSystemImageExcel.setVisibility(View.VISIBLE);
        //getIntent()传过来的type参数
        if (!TextUtils.isEmpty(getIntent().getStringExtra("type"))) {
            getData(getIntent().getStringExtra("type"));
        } else {
            shareSystemImageGetimg.setText("带价导出excle");
            shareSystemImageGetimg.setVisibility(View.VISIBLE);
            getData("");
        }
        // Printer managers are fetched after the request starts; they are only needed once the
        // user taps print.
        initYingMei();
    }

    /**
     * An empty string means no preview has loaded yet; share and print check this before acting.
     */
    private String imageUrl = "";

    /**
     * Shows the loading dialog, builds the shared parameters from intent extras, then picks an
     * endpoint by type. Every path of the callback, including errors and parse failures, dismisses
     * the dialog.
     */
    private void getData(String type) {
        UtilBox.showDialog(mContext, "");
        Map<String, String> map = new HashMap<>();
        map.put("ids", getIntent().getStringExtra("ids"));
        map.put("productName", getIntent().getStringExtra("productName"));
        map.put("customerName", getIntent().getStringExtra("customerName"));
        // The boolean extra defaults to false, so the parameter is "0" unless the caller set
        // "isShowGoodsType".
        map.put("showCategory", getIntent().getBooleanExtra("isShowGoodsType", false) ? "1" : "0");
        map.put("sort", getIntent().getStringExtra("sort"));
        UtilBox.Log("打印图片" + map);
        String url = "";
        // "daochufjd" and "fjd" add categoryIds, and any unrecognised type, including "", falls
        // through to the default preview, which adds companyId.
        if (type.equals("daochufjd")) {    //导出分拣单excle
            map.put("categoryIds", getIntent().getStringExtra("categoryIds"));
            url = "/api/sortGoods/exportApp";
        } else if (type.equals("daochu")) {    //导出excle
            url = "/api/finReportOrderChuHuo/exportApp";
        } else if (type.equals("fjd")) {    //分拣单
            map.put("categoryIds", getIntent().getStringExtra("categoryIds"));
            url = "/api/sortGoods/printViewImage";
        } else if (type.equals("daochudj")) {    //带价导出excle
            url = "/api/finReportOrderChuHuo/exportApp1";
        } else {
            map.put("companyId", SharedPreferenceUtil.getStringData("companyId"));    //id
            url = "/api/finReportOrderChuHuo/printViewImage";
        }
        OkHttpUtils.post().url(MyUrl.baseUrl + url).params(map).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Requests cancelled through the mContext tag skip the error notice but still
                // dismiss the dialog.
                if (!call.isCanceled()) {
                    UtilBox.TER(mContext);
                }
                UtilBox.dismissDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("打印图片" + response);
                try {
                    YuLanImageNewBean bean = new Gson().fromJson(response, YuLanImageNewBean.class);
                    // Code 0 means success; any other code shows the server message.
                    if (bean.getCode() == 0) {
                        //图片或文件地址
                        String fileUrl = MyUrl.baseUrl + bean.getData().getImageUrl();
                        if (type.equals("daochu") || type.equals("daochufjd") || type.equals("daochudj")) {    //excle文件，下载后分享
                            UtilBox.dismissDialog();
                            String data = "";
                            if (type.equals("daochu")) {    //出货单
                                // The file name is a label, then the current time formatted with
                                // dateformat5, then ".xls", and the file is saved in the
                                // "/Download" folder under UtilBox.getAbsolutePath.
                                data = "出货单-" + UtilBox.dateformat5.format(new Date());
                            } else if (type.equals("daochufjd")) {   //分拣单
                                data = "分拣单-" + UtilBox.dateformat5.format(new Date());
                            } else if (type.equals("daochudj")) {   //带价出货单
                                data = "带价出货单-" + UtilBox.dateformat5.format(new Date());
                            }
                            DownloadUtil.get().download(fileUrl, UtilBox.getAbsolutePath(mContext) + "/Download", data + ".xls", new DownloadUtil.OnDownloadListener() {
                                @Override
                                public void onDownloadSuccess(File file) {
                                    // 分享指定格式的文件到微信好友
                                    Intent shareIntent = new Intent();
                                    shareIntent.setAction(Intent.ACTION_SEND);
                                    // The read and write grant flags let the receiving app open
                                    // the content URI made by UtilBox.getUriForFile; setPackage
                                    // limits the chooser to that one package.
                                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                    shareIntent.setPackage("com.tencent.mm");    //包名，com.tencent.mm为微信，com.tencent.mobileqq为qq
                                    shareIntent.setType("application/*");    //文件类型  */*表任意类型
                                    shareIntent.putExtra(Intent.EXTRA_STREAM, UtilBox.getUriForFile(mContext, file));
                                    startActivity(Intent.createChooser(shareIntent, "分享"));
                                    UtilBox.Log("下载纵向PDF成功,文件已存入手机内部存储设备根目录下Download文件夹中" + file.getPath());
                                }

                                @Override
                                public void onDownloading(int progress) {
                                    UtilBox.Log("下载进度" + progress);
                                }

                                @Override
                                public void onDownloadFailed(int type, Exception e) {
                                    // A failed download is only logged; the dialog was already
                                    // dismissed before the download started.
                                    UtilBox.Log("下载失败");
                                }
                            });
                        } else {
                            // The timestamp is used as a Glide signature, and both caches are
                            // skipped, so each call fetches the image again even when the URL is
                            // unchanged.
                            String ts = String.valueOf(System.currentTimeMillis());
                            imageUrl = fileUrl;
                            Glide.with(YuLanImageChdActivity.this)
                                    .load(imageUrl)
                                    .skipMemoryCache(true)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE) // 禁用磁盘缓存
                                    .apply(new RequestOptions().signature(new ObjectKey(ts)))
                                    .downloadOnly(new SimpleTarget<File>() {
                                        @Override
                                        public void onResourceReady(File resource, Transition<? super File> transition) {
                                            UtilBox.dismissDialog();
                                            // downloadOnly hands back a local file, which the
                                            // scale view loads through its file URI with an
                                            // explicit start state of scale 0, center (0,0) and
                                            // orientation 0.
                                            sivYulan.setImage(ImageSource.uri(Uri.fromFile(resource)), new ImageViewState(0, new PointF(0, 0), 0));
                                        }

                                        @Override
                                        public void onLoadFailed(Drawable errorDrawable) {
                                            UtilBox.dismissDialog();
                                        }
                                    });
                        }
                    } else {
                        showMessage(bean.getMsg());
                        UtilBox.dismissDialog();
                    }
                } catch (Exception e) {
                    // Parse errors, including missing data, only dismiss the dialog and show no
                    // message.
                    UtilBox.dismissDialog();
                }
            }
        });
    }

    private void initYingMei() {
        // A non-cancelable dialog whose message comes from the "printing" string resource.
        m_pDialog = new ProgressDialog(this);
        m_pDialog.setMessage(getResources().getString(R.string.printing));
        m_pDialog.setIndeterminate(false);
        m_pDialog.setCancelable(false);

        myapplication = (MyApplication) getApplication();
        printerManager = myapplication.getPrinterManager();
        // setPiLiang(false) is called on each manager before anything is sent from this screen.
        printerManager.setPiLiang(false);

        biaoTuoPrintManager = myapplication.getBPrinterManager();
        biaoTuoPrintManager.setPiLiang(false);
    }

    //EventBus    打印机返回的数据显示
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Event event) {
        // Each case matches its inline label. Send and connection results dismiss m_pDialog and
        // show a toast; the waiting, printing and cancel cases only show a toast; any other code
        // is ignored.
        switch (event.msg) {
            case 296:// 发送失败
                m_pDialog.dismiss();
                ToastUtil.show(mContext, getString(R.string.send_failed));
                Log.d("SEND_FAILED", "-------------------------发送失败");
                break;
            case 295:// 发送成功
                m_pDialog.dismiss();
                Log.d("SEND_SUCCESS", "-------------------------发送成功");
                ToastUtil.show(this, getResources().getString(R.string.send_success));
                break;
            case 294:// 配置为空
                m_pDialog.dismiss();
                Log.d("tag", "-------------------------配置为空");
                ToastUtil.show(this, R.string.no_choose);
                break;
            case 324:// 数据为空
                m_pDialog.dismiss();
                ToastUtil.show(this, getString(R.string.data_empty));
                break;
            case 290:// 连接中
                m_pDialog.dismiss();
                ToastUtil.show(this, getString(R.string.connecting));
                break;
            case 292:// 连接失败
                m_pDialog.dismiss();
                ToastUtil.show(this, R.string.connect_faile);
                break;
            case 325:// 等待打印
                ToastUtil.show(this, R.string.printing_wait);
                break;
            case 326:// 打印中
                ToastUtil.show(this, R.string.printing);
                break;
            case 336:// 取消任务成功
                ToastUtil.show(this, getString(R.string.task_cancel_success));
                break;
            case 337:// 取消任务失败
                ToastUtil.show(this, getString(R.string.task_cancel_failed));
                break;
        }
    }

    //接收并显示打印机返回的数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void btprintbus(BTPrintEvent event) {
        // Shows the message carried by each BTPrintEvent from the printer.
        ToastUtil.show(mContext, event.getMsg());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate, so that EventBus stops delivering events to this
        // activity after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /*
    等分设置
     */
    private void initBisection() {
        // The order matters: the picker index and the position from moreImgListener2 both assume
        // "1", "2", "3" at indexes 0, 1, 2.
        listBisection.add(new BisectionBean("1"));
        listBisection.add(new BisectionBean("2"));
        listBisection.add(new BisectionBean("3"));

        String printBisection = SharedPreferenceUtil.getStringData("printBisection");
        // An empty value is treated as "3", the same default that moreImgListener2 preselects.
        if (TextUtils.isEmpty(printBisection) || "3".equals(printBisection)) {
            setTvRight2("三等份");
        } else if ("2".equals(printBisection)) {
            setTvRight2("二等份");
        } else if ("1".equals(printBisection)) {
            setTvRight2("一等份");
        }
    }

    private void optionsPicker(int position) {
        // Only the first-level index is used. It picks the BisectionBean, whose text is saved as
        // "printBisection" and mapped to the matching label.
        OptionsPickerView pvCustomOptions2 = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是 三个级别的选中位置
                String selectBisection = listBisection.get(options1).getPickerViewText();
                SharedPreferenceUtil.SaveData("printBisection", selectBisection);
                if ("3".equals(selectBisection)) {
                    setTvRight2("三等份");
                } else if ("2".equals(selectBisection)) {
                    setTvRight2("二等份");
                } else if ("1".equals(selectBisection)) {
                    setTvRight2("一等份");
                }
            }
        }).setTitleText("等分").setSubCalSize(15)//确定和取消文字大小
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.themeColor))//确定按钮文字颜色
                .setCancelColor(ContextCompat.getColor(mContext, R.color.themeColor))//取消按钮文字颜色
                .setSelectOptions(position)
                .isDialog(true)//是否显示为对话框样式
                .build();
        // The picker shows each BisectionBean through getPickerViewText, the same text that the
        // select handler saves.
        pvCustomOptions2.setPicker(listBisection);//设置选择的数据源
        pvCustomOptions2.show();
    }

}
