/*
 * Loads a server-rendered print preview image for an order and offers several ways to output it.
 * The image can be sent to a printer through the application's PrinterManager, a PDF can be
 * fetched and handed to the Android print framework, the image can be shared, and a page-division
 * setting can be chosen. onCreate reads the order type and id from the intent, starts the preview
 * request and prepares the printing dialog. onClick refuses every action until imageUrl is set and
 * the storage permissions are granted. Printer progress arrives as EventBus events on the main
 * thread and drives the dialog. For the "BDDD" type, a successful send or an A4 print also calls
 * setIsPrint, which marks the order printed on the server and posts refresh events.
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
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YuLanImageActivity extends BaseActivity1 {
    @BindView(R.id.yulan_image_iv)
    ImageView iv;
    @BindView(R.id.yulan_image_tv)
    TextView tv;
    @BindView(R.id.share_image_tv)
    TextView share;
    @BindView(R.id.siv_yulan)
    SubsamplingScaleImageView sivYulan;
    @BindView(R.id.tv_print_pageSetting)
    TextView tvPrintPageSetting;

    /**
     * Sent as the "id" parameter of every request in this class; onCreate replaces the empty
     * default with the intent extra.
     */
    String id = "";
    /**
     * Read from the intent only for the "BDDD" type; any value other than "1" makes an A4 print or
     * a successful send call setIsPrint.
     */
    String isPrint = "";
    String type = "";
    /**
     * Stays -1 unless a "BDDD" intent supplies a position; setIsPrint uses it to choose which
     * refresh event to post.
     */
    private int position = -1;
    /**
     * Empty until getData succeeds; onClick rejects every button while it is empty, so no action
     * runs before the preview URL is known.
     */
    String imageUrl = "";
    private MyApplication myapplication;
    /**
     * Assigned in initYingMei from the application object; the image-print button sends data
     * through it and the send-success event calls openTimeToClose on it.
     */
    private PrinterManager printerManager = null;
    private ProgressDialog m_pDialog;
    /**
     * Full PDF address built in getPdf from the server host plus the returned path; the download
     * starts only after DelayUtils is told that it is non-empty.
     */
    private String pdfUrl = "";
    private String pdfUrl1 = "";
    /**
     * Page count returned with the PDF and passed to the print adapter together with the
     * downloaded file.
     */
    private int pagenumber = 0;
    private int pagenumber1 = 0;
    /**
     * Set to null before each PDF download and to the downloaded file on success, so the print
     * step only sees the file from the current download.
     */
    File PortraitFile;

    /**
     * 分等列表数据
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

    /**
     * Order matters here. EventBus registration comes first so printer events are delivered to
     * this instance. ButterKnife.bind must run before initBisection, which writes to
     * tvPrintPageSetting.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        initBisection();
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        // Only "BDDD" reads the extra print state and list position. "MallOrder" reads nothing
        // more, and any other type leaves getData with an empty URL.
        if ("BDDD".equals(type)) {
            isPrint = getIntent().getStringExtra("isPrint");
            position = getIntent().getIntExtra("position", -1);
        } else if ("MallOrder".equals(type)) {
        }
        // Starts the asynchronous preview request; imageUrl remains empty until its response
        // arrives.
        getData("A4");
        // Creates the printing dialog and fetches printerManager, which the EventBus handler and
        // the image-print button use.
        initYingMei();
    }

    @OnClick({R.id.pdf_image_tv, R.id.shareSystem_image_tv, R.id.share_image_tv, R.id.tv_print_pageSetting, R.id.yulan_image_tv})
    public void onClick(final View view) {
        // Rapid repeat taps are dropped before any permission prompt or request is made.
        if (UtilBox.isFastClick()) {
            return;
        }
        // This gate covers all five buttons, including the page-division picker, so nothing works
        // until the preview URL has arrived.
        if (TextUtils.isEmpty(imageUrl)) {
            ToastUtil.show(mContext, "请稍等..正在加载图片");
            return;
        }
        // Every action runs inside the permission callback, and the button is told apart by the
        // captured view's id. If permission is refused, only a message is shown.
        requestPermission("需要获取存储权限来保存图片", new PermissionRequestActivity.CallBack() {
            @Override
            public void hasPermission() {
                switch (view.getId()) {
                    case R.id.yulan_image_tv:
                        // Saves the preview image to a file, converts the file to printer bytes
                        // and sends them. The outcome returns later as EventBus events handled in
                        // onEventMainThread.
                        MyUtils.saveImageByUrl(YuLanImageActivity.this, imageUrl, new MyUtils.OnSaveFinishListener() {
                            @Override
                            public void onSaveFinish(File file) {
                                printerManager.sendData(PrintContent.getPicByteDataFromFile(YuLanImageActivity.this, file), YuLanImageActivity.this);
                            }
                        });
                        break;
                    case R.id.pdf_image_tv://A4打印
                        // Only the "BDDD" type has an A4 PDF path. The order is first marked
                        // printed unless isPrint is already "1", and then the PDF is requested.
                        if ("BDDD".equals(type)) {
                            if (!"1".equals(isPrint)) {
                                setIsPrint();
                            }
                            getPdf("A4");
                        }
                        break;
                    case R.id.shareSystem_image_tv:
                        //系统分享
                        MyUtils.saveImageByUrl(YuLanImageActivity.this, imageUrl, new MyUtils.OnSaveFinishListener() {
                            @Override
                            public void onSaveFinish(File file) {
                                // Builds a send intent restricted to one target package and wraps
                                // it in a chooser. The file goes in as a content URI, and the
                                // grant flags let the receiving app open it.
                                Intent imageIntent = new Intent(Intent.ACTION_SEND);
                                imageIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                                        | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                imageIntent.setPackage("com.tencent.mm");
                                imageIntent.setType("image/*");
                                imageIntent.putExtra(Intent.EXTRA_STREAM, UtilBox.getUriForFile(mContext, file));
                                startActivity(Intent.createChooser(imageIntent, "分享"));
                            }
                        });
                        break;
                    case R.id.share_image_tv:
                        //微信分享
                        MyUtils.saveImageByUrl(YuLanImageActivity.this, imageUrl, new MyUtils.OnSaveFinishListener() {
                            @Override
                            public void onSaveFinish(File file) {
                                // The share goes out with the remote imageUrl, not the saved file;
                                // the save step only delays the share until the download is done.
                                if (UtilBox.isInstallWeChat(mContext)) {
                                    UMImage image = new UMImage(YuLanImageActivity.this, imageUrl);
                                    new ShareAction(YuLanImageActivity.this).withMedia(image)
                                            .setPlatform(SHARE_MEDIA.WEIXIN).share();
                                } else {
                                    showMessage("未安装微信客户端");
                                }
                            }
                        });
                        break;
                    case R.id.tv_print_pageSetting://等分设置
                        // The preference holds "1" to "3", and the picker index is that value
                        // minus one. For example, a stored "2" opens at index 1. With no stored
                        // value the picker opens at index 2, the "3" entry, which matches the
                        // default label set in initBisection.
                        String printBisection = SharedPreferenceUtil.getStringData("printBisection");
                        optionsPicker(TextUtils.isEmpty(printBisection) ? 2 : Integer.parseInt(printBisection) - 1);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void lossPermission() {
                showMessage("您已拒绝权限");
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Chooses the endpoint by type, and "MallOrder" also sends printType "3". Every path dismisses
     * the loading dialog shown at the start.
     */
    private void getData(String paperType) {
        UtilBox.showDialog(mContext, "");
        String url = "";
        HashMap<String, String> map = new HashMap<>();
        if ("BDDD".equals(type)) {
            url = "https://print.example/companypc/finReportOrder/daYinYuLanAppNew";
        } else if ("MallOrder".equals(type)) {
            url = "https://print.example/companypc/finStoreOrder/printPreview-app";
            map.put("printType", "3");
        }
        map.put("id", id);
        UtilBox.Log("打印图片" + map);
        OkHttpUtils
                .post()
                .url(url)
                .params(map)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Requests are tagged with the context, so a cancelled call skips the
                        // error toast but still closes the dialog.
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
                            // Any parse failure, or a null result that makes getCode throw, ends
                            // up in the catch block and shows the parse-failure message.
                            YuLanImageBean bean = new Gson().fromJson(response, YuLanImageBean.class);
                            if (bean.getCode() == 0) {
                                // The server returns a path, which is appended to the fixed host
                                // to form the full image URL.
                                imageUrl = "https://print.example" + bean.getData();
                                //每次使用新的签名，不读取缓存
                                String updateTime = String.valueOf(System.currentTimeMillis());
                                Glide.with(YuLanImageActivity.this)
                                        .load(imageUrl)
                                        .apply(new RequestOptions().signature(new ObjectKey(updateTime)))
                                        .skipMemoryCache(true)//跳过内存缓存
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)//跳过磁盘缓存
                                        .downloadOnly(new SimpleTarget<File>() {
                                            @Override
                                            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                                                //只下载图片
                                                sivYulan.setImage(ImageSource.uri(Uri.fromFile(resource)), new ImageViewState(0, new PointF(0, 0), 0));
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
     * @param paperType 纸张类型
     */
    private void getPdf(String paperType) {
        // The dialog stays open through the whole request and download chain. It closes on a
        // request error, a parse failure, a non-zero code, a download failure, or just before
        // printing.
        UtilBox.showDialog(mContext, "");
        HashMap<String, String> map = new HashMap<>();
        map.put("paperType", paperType);
        map.put("id", id);
        UtilBox.Log("打印PDF" + map);
        OkHttpUtils
                .post()
                .url("https://print.example/companypc/finReportOrder/daYinYuLanAppPdfOnlyPortrait")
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
                                // Both the URL and the page count come from the data object; if
                                // data is null, the resulting exception is caught below and
                                // reported as a parse failure.
                                pdfUrl = "https://print.example" + bean.getData().getPdfUrl();
                                pagenumber = bean.getData().getPagenumber();
                                //pdf地址不为空时开始下载
                                DelayUtils.getInstance().build(!TextUtils.isEmpty(pdfUrl), new DelayUtils.OnDelayListener() {
                                    @Override
                                    public void onFail() {
                                        DelayUtils.getInstance().again(!TextUtils.isEmpty(pdfUrl));
                                    }

                                    @Override
                                    public void onSuccess() {
                                        UtilBox.Log("成功啦");
                                        PortraitFile = null;
                                        // The file is written under the app's files directory in
                                        // Download with the fixed name dayin.pdf, so every
                                        // download uses the same path.
                                        DownloadUtil.get().download(pdfUrl,
                                                MyApplication.getApp().getFilesDir() + "/Download",
                                                "dayin.pdf", new DownloadUtil.OnDownloadListener() {
                                                    @Override
                                                    public void onDownloadSuccess(File file) {
                                                        Log.e("=======", "下载纵向PDF成功,文件已存入手机内部存储设备根目录下Download文件夾中");
                                                        // The null check that follows guards the print step
                                                        // against a missing file, and skips printing if the
                                                        // download callback returns null.
                                                        PortraitFile = file;
                                                        if (PortraitFile != null) {
                                                            UtilBox.dismissDialog();
                                                            // The download thread gets a Looper unless it already
                                                            // has one from an earlier print. The Looper is quit
                                                            // after the print call, so Looper.loop below handles
                                                            // the messages already queued and returns.
                                                            if (Looper.myLooper() == null) {
                                                                Looper.prepare();
                                                            }
                                                            //创建一个PrintManager对象
                                                            PrintManager printManager = (PrintManager) YuLanImageActivity.this.getSystemService(Context.PRINT_SERVICE);
                                                            // 默认给定一些打印所需的参数，这些参数可以由用户选取或更改
                                                            PrintAttributes build = new PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4)//设置打印的内容的尺寸
                                                                    .setMinMargins(PrintAttributes.Margins.NO_MARGINS)//无边距
                                                                    .build();
                                                            String jobName = YuLanImageActivity.this.getString(R.string.app_name) + " Document";
                                                            //创建一个打印任务，参数为任务名和用于把数据提交给打印系统的适配器
                                                            printManager.print(jobName, new MyPrintDocumentAdapterPDF(mContext, PortraitFile, pagenumber, null, pagenumber1), build);
                                                            Looper.myLooper().quitSafely();
                                                            Looper.loop();
                                                        }
                                                    }

                                                    @Override
                                                    public void onDownloading(int progress) {
                                                        Log.e("=========", "下载進度" + progress);
                                                    }

                                                    @Override
                                                    public void onDownloadFailed(int result, Exception e) {
                                                        // A failed download only closes the dialog and
                                                        // writes a log line; the user gets no message.
                                                        UtilBox.dismissDialog();
                                                        Log.e("=========", "下载失败");
                                                    }
                                                });
                                    }
                                });
                            } else {
                                // Unlike getData, this callback dismisses the dialog only on the
                                // failure branches, because on success the download continues to
                                // run.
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
     * The ProgressDialog and printerManager are set here once per activity instance; the event
     * handler and the image-print button both depend on them.
     */
    private void initYingMei() {
        // Each instance has its own dialog, created here. It cannot be cancelled by the user; only
        // printer events or setIsPrint close it.
        m_pDialog = new ProgressDialog(this);
        m_pDialog.setMessage(getResources().getString(R.string.printing));
        m_pDialog.setIndeterminate(false);
        m_pDialog.setCancelable(false);
        myapplication = (MyApplication) getApplication();
        printerManager = myapplication.getPrinterManager();
    }

    /**
     * The main-thread mode lets this handler show toasts and change the dialog directly. Codes not
     * listed in the switch are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Event event) {
        switch (event.msg) {
            case 324:// 数据为空
                m_pDialog.dismiss();
                ToastUtil.show(this, getString(R.string.data_empty));
                break;

            case 325:// 连接打印机中..
                // This is the only case that shows the dialog; the other dialog cases only dismiss
                // it.
                m_pDialog.show();
                break;

            case 290:// 连接成功
                m_pDialog.dismiss();
                ToastUtil.show(this, getString(R.string.connecting));
                break;

            case 326:
                ToastUtil.show(this, R.string.printing);
                break;

            case 292:// 连接打印失败
                m_pDialog.dismiss();
                ToastUtil.show(this, R.string.connect_faile);
                break;

            // For a "BDDD" order not yet marked printed, the dialog stays open until setIsPrint's
            // callback closes it. In every other case of this branch it is dismissed here. The
            // success toast and openTimeToClose run for every type.
            case 295:// 发送成功，设置定时关闭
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
                ToastUtil.show(this, getResources().getString(R.string.send_success));
                printerManager.openTimeToClose();
                break;

            case 296:// 发送失败
                m_pDialog.dismiss();
                Log.d("SEND_FAILED", "-------------------------发送失败");
                break;

            case 294:// 配置为空
                m_pDialog.dismiss();
                Log.d("tag", "-------------------------配置为空");
                ToastUtil.show(this, R.string.no_choose);
                break;

            case 336:// 取消任务成功
                ToastUtil.show(this, getString(R.string.task_cancel_success));
                break;

            case 337:// 取消任务失败
                ToastUtil.show(this, getString(R.string.task_cancel_failed));
                break;

            default:
                break;
        }
    }

    /**
     * Reports the order as printed. Both the error and the response callbacks close the printing
     * dialog, which the send-success event and the A4 button rely on.
     */
    private void setIsPrint() {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        UtilBox.Log("修改打印状态" + map);
        OkHttpUtils
                .post()
                .url("https://print.example/api/finReportOrder/changeIsPrint")
                .params(map)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {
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
                        // A zero code means the change was accepted; any other code shows the
                        // server message and posts no event.
                        BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                        if (bean.getCode() == 0) {
                            // An order opened from a list sends its position and the value "1" so
                            // that one row can be refreshed; otherwise a detail refresh event is
                            // posted.
                            if (position != -1) {
                                CommonEvent commonEvent = new CommonEvent("refreshBDDDOnePrint");
                                commonEvent.setA("1");
                                commonEvent.setX(position);
                                EventBus.getDefault().post(commonEvent);
                            } else {
                                EventBus.getDefault().post(new CommonEvent("refreshBDDDXQ"));
                            }
                        } else {
                            showMessage(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * Unregisters the subscriber registered in onCreate, so events are no longer delivered to this
     * instance.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);//反注册EventBus
    }

    /**
     * 初始化分等数据
     */
    private void initBisection() {
        // The values go in the order "1", "2", "3", so each list index equals its value minus one;
        // onClick and optionsPicker rely on that mapping.
        listBisection.add(new BisectionBean("1"));
        listBisection.add(new BisectionBean("2"));
        listBisection.add(new BisectionBean("3"));
        String printBisection = SharedPreferenceUtil.getStringData("printBisection");
        // An empty preference counts as "3". Any value other than "1", "2" or "3" leaves the label
        // from the layout unchanged.
        if (TextUtils.isEmpty(printBisection) || "3".equals(printBisection)) {
            //展示文字
            tvPrintPageSetting.setText("三等份");
        } else if ("2".equals(printBisection)) {
            //展示文字
            tvPrintPageSetting.setText("二等份");
        } else if ("1".equals(printBisection)) {
            //展示文字
            tvPrintPageSetting.setText("一等份");
        }
    }

    /**
     * @param position 打开的位置
     */
    private void optionsPicker(final int position) {
        //配置选择器
        OptionsPickerView build = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //注意  options1  是第一格的值
                String bisection = listBisection.get(options1).getPickerViewText();
                //保存本地
                SharedPreferenceUtil.SaveData("printBisection", bisection);
                // Updates the label with the same rule as initBisection, so the button text
                // matches the saved value right away.
                if ("3".equals(bisection)) {
                    //展示文字
                    tvPrintPageSetting.setText("三等份");
                } else if ("2".equals(bisection)) {
                    //展示文字
                    tvPrintPageSetting.setText("二等份");
                } else if ("1".equals(bisection)) {
                    //展示文字
                    tvPrintPageSetting.setText("一等份");
                }
            }
        }).setTitleText("等分").setSubCalSize(15)
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.themeColor))
                .setCancelColor(ContextCompat.getColor(mContext, R.color.themeColor))
                .setSelectOptions(position)
                .isDialog(true)
                .build();
        // The picker shows each bean's picker text and opens at the index given to
        // setSelectOptions.
        build.setPicker(listBisection);
        build.show();
    }
}
