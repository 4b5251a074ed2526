/*
 * Shows a print preview image for the record whose id comes in the intent, and sends that image to
 * one of two printer managers. onCreate registers with EventBus and sets the header actions from
 * stored preferences. getData posts the id to the server, turns the returned path into imageUrl
 * and has Glide download the file into the SubsamplingScaleImageView, and initYingMei fetches
 * printerManager and biaoTuoPrintManager from MyApplication. imageUrl is empty until the server
 * answers with code 0, and the share and print clicks refuse to act while it is empty. Printing
 * runs on worker threads, while main-thread EventBus events drive the m_pDialog progress dialog
 * and toasts.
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
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import torneno.com.sdk.SWPrint;
import torneno.com.sdk.bean.PrintParameters;

public class YuLanImageThdActivity extends BaseActivity1 {

    @BindView(R.id.share_image_tv)
    TextView share;
    @BindView(R.id.yulan_image_tv)
    TextView tv;
    @BindView(R.id.shareSystem_image_tv)
    TextView shareSystemImageTv;
    @BindView(R.id.shareSystem_image_excel)
    TextView shareSystemImageExcel;
    @BindView(R.id.siv_yulan)
    SubsamplingScaleImageView sivYulan;
    @BindView(R.id.wb_yulan)
    WebView wbYulan;
    /**
     * Null until initYingMei reads them from MyApplication; the print callbacks use them.
     */
    private PrinterManager printerManager = null;
    private BiaoTuoPrintManager biaoTuoPrintManager = null;
    /**
     * Each instance has its own dialog. Each onCreate creates it through initYingMei.
     */
    private ProgressDialog m_pDialog;
    private MyApplication myapplication;
    /**
     * Full image URL, made of the base URL plus the path the server returns; empty until getData
     * gets code 0.
     */
    String imageUrl = "";
    /**
     * Holds the options 1, 2 and 3 in that order, so an option's index is its value minus one.
     */
    List<BisectionBean> listBisection = new ArrayList<>();


    @Override
    public void moreTextListener() {
        // Beyond the base behaviour, the only action is constructing a TripletConnectUtil, and
        // only when isBuyZSPrinter is true.
        super.moreTextListener();
        if (UtilBox.isBuyZSPrinter()) {
            TripletConnectUtil tripletConnectUtil = new TripletConnectUtil(mContext);
        }
    }

    @Override
    public void moreImgListener2() {
        super.moreImgListener2();
        String savePrintBisection = SharedPreferenceUtil.getStringData("printBisection");
        // Maps the saved option to a picker index: empty or "3" gives 2, "2" gives 1, "1" gives 0.
        int position = TextUtils.isEmpty(savePrintBisection) ? 2 : Integer.parseInt(savePrintBisection) - 1;
        optionsPicker(position);
    }

    @Override
    public void moreSwitch2Listener(int positon) {
        super.moreSwitch2Listener(positon);
        // Position 0 stores false; any other position stores true.
        if (positon == 0) {
            SharedPreferenceUtil.SaveData("isPrintBiaotuo", false);
        } else {
            SharedPreferenceUtil.SaveData("isPrintBiaotuo", true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        setTvRight("连接针式打印机");

        // Placeholder label; initBisection below replaces it with the label for the saved option,
        // and keeps it only if the saved value is non-empty and not 1, 2 or 3.
        setTvRight2("三等分");

        //判断是否标签打印
        if (UtilBox.isShowBiaotuo()) {
            // Shows the switch and puts it on the side given by the saved isPrintBiaotuo flag;
            // when the switch is not shown, the flag is forced to false.
            getLlSwitch2();
            boolean printBiaotuo = SharedPreferenceUtil.getBooleanData("isPrintBiaotuo");
            if (printBiaotuo) {
                setTvSwitch2Right();
            } else {
                setTvSwitch2Left();
            }
        } else {
            SharedPreferenceUtil.SaveData("isPrintBiaotuo", false);
        }


        //判断是否显示预览图标
        if (!SharedPreferenceUtil.getBooleanData("LyWifiPrintSwitch") && !SharedPreferenceUtil.getBooleanData("yingmeilanya") && !SharedPreferenceUtil.getBooleanData("yingmeiwifi")) {
            tv.setVisibility(View.GONE);
        }
        wbYulan.setVisibility(View.GONE);
        sivYulan.setVisibility(View.VISIBLE);
        share.setVisibility(View.GONE);
        initBisection();
        getData("");
        // Sets m_pDialog and both managers, which onEventMainThread and the print callbacks use;
        // the request started by getData is asynchronous, so its reply arrives after this.
        initYingMei();
    }


    //请求数据
    private void getData(String type) {
        // The loading dialog is closed on every path below: error, non-zero code, parse failure
        // and both Glide outcomes.
        UtilBox.showDialog(mContext, "");
        HashMap<String, String> map = new HashMap<>();
        //退货单id
        map.put("id", getIntent().getStringExtra("id"));
        UtilBox.Log("打印图片" + map);
        PostFormBuilder mPostFormBuilder = OkHttpUtils.post()
                .url(MyUrl.baseUrl + "/companypc/returnOrder/printImageApp");
        // Tagging the request with mContext lets it be cancelled by that tag.
        mPostFormBuilder.params(map).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A cancelled call gets no error toast, only the dialog dismissal.
                if (!call.isCanceled()) {
                    UtilBox.TER(mContext);
                }
                UtilBox.dismissDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("打印图片" + response);
                try {
                    YuLanImageBean bean = new Gson().fromJson(response, YuLanImageBean.class);
                    if (bean.getCode() == 0) {
                        // Set before the download starts, so share and print accept the URL even
                        // if Glide later fails.
                        imageUrl = MyUrl.baseUrl + bean.getData();
                        //使用签名 ，解决第二次加载之后圖片不更新
                        String currentTimeLong = System.currentTimeMillis() + "";

                        // A new signature on every load makes Glide skip its cache, so a
                        // regenerated image on the server is always fetched again. If the download
                        // fails, onLoadFailed closes the dialog.
                        Glide.with(YuLanImageThdActivity.this)
                                .load(imageUrl).apply(new RequestOptions().signature(new ObjectKey(currentTimeLong)))
                                .downloadOnly(new SimpleTarget<File>() {
                                    @Override
                                    public void onResourceReady(File resource, Transition<? super File> transition) {
                                        UtilBox.dismissDialog();
                                        // The view reads the local file Glide downloaded, not the
                                        // remote URL.
                                        sivYulan.setImage(ImageSource.uri(Uri.fromFile(resource)), new ImageViewState(0, new PointF(0, 0), 0));
                                    }

                                    @Override
                                    public void onLoadFailed(Drawable errorDrawable) {
                                        UtilBox.dismissDialog();
                                    }
                                });
                    } else {
                        showMessage(bean.getMsg());
                        UtilBox.dismissDialog();
                    }
                } catch (Exception e) {
                    UtilBox.dismissDialog();
                }
            }
        });


    }

    /**
     * Must run before any printer event or print click, since those use m_pDialog and the
     * managers. setPiLiang(false) resets the flag on both managers obtained from the application.
     */
    private void initYingMei() {
        m_pDialog = new ProgressDialog(this);
        m_pDialog.setMessage(getResources().getString(R.string.printing));
        m_pDialog.setIndeterminate(false);
        // Not cancelable, so the back key cannot close it; only the event cases below dismiss it.
        m_pDialog.setCancelable(false);
        myapplication = (MyApplication) getApplication();
        printerManager = myapplication.getPrinterManager();
        printerManager.setPiLiang(false);
        biaoTuoPrintManager = myapplication.getBPrinterManager();
        biaoTuoPrintManager.setPiLiang(false);
    }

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
            case 325:
                m_pDialog.show();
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
                ToastUtil.show(mContext,getString(R.string.send_failed));
                Log.d("SEND_FAILED", "-------------------------发送失败");
                break;
            case 324:
                m_pDialog.dismiss();
                ToastUtil.show(this, getString(R.string.data_empty));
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
            default:
                break;
        }
    }

    //标签打印发过来的广播
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void btprintbus(BTPrintEvent event) {
        ToastUtil.show(mContext, event.getMsg());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; without it EventBus would keep referencing and
        // delivering to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }


    //初始化分页
    private void initBisection() {
        listBisection.add(new BisectionBean("1"));
        listBisection.add(new BisectionBean("2"));
        listBisection.add(new BisectionBean("3"));
        String savePrintBisection = SharedPreferenceUtil.getStringData("printBisection");
        if (TextUtils.isEmpty(savePrintBisection) || "3".equals(savePrintBisection)) {
            setTvRight2("三等份");
        } else if ("2".equals(savePrintBisection)) {
            setTvRight2("二等份");
        } else if ("1".equals(savePrintBisection)) {
            setTvRight2("一等份");
        }
    }

    //弹出分页选择框
    private void optionsPicker(int op) {
        OptionsPickerView mOptionsPickerView = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String item = listBisection.get(options1).getPickerViewText();
                SharedPreferenceUtil.SaveData("printBisection", item);
                if ("3".equals(item)) {
                    setTvRight2("三等份");
                } else if ("2".equals(item)) {
                    setTvRight2("二等份");
                } else if ("1".equals(item)) {
                    setTvRight2("一等份");
                }

            }
        }).setTitleText("等分")
                .setSubCalSize(15)
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.themeColor))
                .setCancelColor(ContextCompat.getColor(mContext, R.color.themeColor))
                .setSelectOptions(op)
                .isDialog(true)
                .build();
        mOptionsPickerView.setPicker(listBisection);
        mOptionsPickerView.show();

    }


    /**
     * Both buttons need imageUrl; the share button sends the remote URL to WeChat through UMeng,
     * and the print button goes through the printer checks below.
     */
    @OnClick({R.id.share_image_tv, R.id.yulan_image_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.share_image_tv:
                if (TextUtils.isEmpty(imageUrl)) {
                    ToastUtil.show(mContext, "请稍等..正在加载图片");
                    return;
                }
                // UMImage gets the remote imageUrl rather than the file Glide downloaded.
                if (UtilBox.isInstallWeChat(mContext)) {
                    UMImage image = new UMImage(this, imageUrl);//网络图片
                    new ShareAction(this)
                            .withMedia(image)
                            .setPlatform(SHARE_MEDIA.WEIXIN)
                            .share();
                } else {
                    showMessage("未安装微信客户端");
                }
                break;
            case R.id.yulan_image_tv:
                // The click is ignored unless isBuyZSPrinter is true.
                if (!UtilBox.isBuyZSPrinter()) {
                    return;
                }
                // With no saved SLdevAddress and no device reported by SWPrint, the click only
                // constructs TripletConnectUtil and returns, so printing needs a later click;
                // either a saved address or a connected device is enough to continue.
                if (TextUtils.isEmpty(SharedPreferenceUtil.getStringData("SLdevAddress")) && SWPrint.getConnectedDevice() == null) {
                    TripletConnectUtil tripletConnectUtil = new TripletConnectUtil(mContext);
                    return;
                }
                // Checked after the printer test, so a click before the image request answers can
                // still reach the connection step.
                if (TextUtils.isEmpty(imageUrl)) {
                    ToastUtil.show(mContext, "请稍等..正在加载图片");
                    return;
                }
                // print1 and print2 each ask for storage permissions first. print1 sends the bytes
                // PrintContent builds from imageUrl through printerManager; print2 downloads a
                // Bitmap with ImageDownloaderTask and sends it as a DOT24 bitmap print through
                // biaoTuoPrintManager. startPrint2 is called right after construction.
                TripletPrintUtil tripletPrintUtil = new TripletPrintUtil(mContext, new TripletPrintUtil.PrintDialogCallback() {
                    @Override
                    public void print1() {
                        //判断是否有存储读写权限
                        requestPermission("为了实现存储文件、图片功能，需要访问您的存储权限，您如果拒绝开启，将无法使用上述功能",
                                new PermissionRequestActivity.CallBack() {
                                    @Override
                                    public void hasPermission() {
                                        // sendData runs off the main thread. Looper.prepare is
                                        // needed because the code it calls may create Handlers or
                                        // toasts. Looper.loop then runs what is already queued
                                        // and returns, so this thread ends.
                                        new Thread(new Runnable() {
                                            @Override
                                            public void run() {
                                                Looper.prepare();
                                                // Building the bytes from the URL and sending them
                                                // both happen on this worker thread, away from the
                                                // UI thread.
                                                printerManager.sendData(PrintContent.getPicByteDataFromUrl((Activity) mContext,
                                                        imageUrl),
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
                                },
                                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }

                    @Override
                    public void print2() {
                        //判断是否有存储读写权限
                        requestPermission("为了实现存储文件、图片功能，需要访问您的存储权限，您如果拒绝开启，将无法使用上述功能",
                                new PermissionRequestActivity.CallBack() {
                                    @Override
                                    public void hasPermission() {
                                        // The bitmap callback starts a separate thread for
                                        // sending; the download itself is left to
                                        // ImageDownloaderTask.
                                        ImageDownloaderTask downloaderTask = new ImageDownloaderTask(new ImageDownloaderTask.OnBitmapDownloadListener() {
                                            @Override
                                            public void onBitmapDownloaded(final Bitmap bitmap) {
                                                new Thread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // This uses the same Looper pattern as print1: the
                                                        // worker thread stops looping after sending.
                                                        Looper.prepare();
                                                        biaoTuoPrintManager.sendData(PrintParameters.createBitmapPrint(bitmap, PrintParameters.DOT24), mContext);
                                                        Looper.myLooper().quitSafely();
                                                        Looper.loop();
                                                    }
                                                }).start();
                                            }
                                        });
                                        downloaderTask.execute(imageUrl);
                                    }

                                    @Override
                                    public void lossPermission() {
                                        showMessage("您已拒绝权限");
                                    }
                                },
                                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

                    }
                });
                tripletPrintUtil.startPrint2();
                break;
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
}
