/*
 * Shows a print preview image for the ids passed in the intent and lets the user send it to a
 * printer or share it. onCreate registers for EventBus events, binds views, fills the equal-parts
 * options, starts the image request, and prepares the progress dialog and printer manager. The
 * image URL the server returns is downloaded to a file and shown in the zoomable view; the tv
 * button later saves and prints that same URL. Printer progress arrives as Event objects on the
 * main thread, and the send_success branch calls setIsPrint, which marks the ids as printed and
 * broadcasts a refresh event.
 */
package com.belvoro.mxj.yingmei;

import android.Manifest;
import android.app.ProgressDialog;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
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
import com.belvoro.mxj.bean.YuLanImageNewBean;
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

public class YuLanImageChdActivity extends BaseActivity1 {
    @BindView(R.id.yulan_image_iv)
    ImageView iv;
    @BindView(R.id.yulan_image_tv)
    TextView tv;
    @BindView(R.id.share_image_tv)
    TextView share;
    @BindView(R.id.tv_print_pageSetting)
    TextView tvPrintPageSetting;
    @BindView(R.id.siv_yulan)
    SubsamplingScaleImageView sivYulan;
    @BindView(R.id.pdf_image_tv)
    TextView pdfImageTv;
    @BindView(R.id.shareSystem_image_tv)
    TextView shareSystemImageTv;

    String id = "";
    String isPrint = "";
    String type = "";
    private int position = -1;
    /**
     * Stays empty until getData's response arrives with code 0, and also stays empty if that
     * request fails; the print button checks for this and asks the user to wait.
     */
    String imageUrl = "";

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
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        // initBisection must run after ButterKnife.bind because it writes to the bound label.
        // getData only starts an asynchronous request, so its callbacks come later.
        initBisection();
        getData();
        initYingMei();

        // The listeners set below for the page-setting and share views stay attached while the
        // views are hidden.
        tvPrintPageSetting.setVisibility(View.GONE);
        share.setVisibility(View.GONE);
        pdfImageTv.setVisibility(View.GONE);
        shareSystemImageTv.setVisibility(View.GONE);
        //打印等分设置
        tvPrintPageSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String printBisection = SharedPreferenceUtil.getStringData("printBisection");
                // Converts the stored value to a zero-based picker index: a stored "3" gives 3 - 1
                // = 2, the third entry. When nothing is stored, index 2 is also used, matching
                // initBisection's three-parts default.
                optionsPicker(TextUtils.isEmpty(printBisection)?2:Integer.parseInt(printBisection)-1);
            }
        });
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Before the preview request succeeds, imageUrl is empty, so printing is refused
               // until then.
               if (TextUtils.isEmpty(imageUrl)){
                   ToastUtil.show(mContext, "请稍等..正在加载图片");
                   return;
               }
                requestPermission(
                        "需要获取存储权限来保存图片",
                        new PermissionRequestActivity.CallBack() {
                            @Override
                            public void hasPermission() {
                                // Saves the image at imageUrl to a file first. The printer bytes
                                // are built from that saved file, not from the image shown in the
                                // preview.
                                MyUtils.saveImageByUrl(YuLanImageChdActivity.this, imageUrl, new MyUtils.OnSaveFinishListener() {
                                    @Override
                                    public void onSaveFinish(File file) {
                                        // Runs only after the save finishes, since the byte data
                                        // is read from the saved file.
                                        printerManager.sendData(PrintContent.getPicByteDataFromFile(YuLanImageChdActivity.this, file),YuLanImageChdActivity.this);
                                    }
                                });
                            }

                            @Override
                            public void lossPermission() {
                                showMessage("您已拒绝权限");
                            }

                        },
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);

            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPermission(
                        "需要获取存储权限来保存图片",
                        new PermissionRequestActivity.CallBack() {
                            @Override
                            public void hasPermission() {
                                // The file is saved, but the share itself passes imageUrl to
                                // UMImage, so the image is shared by its network address.
                                MyUtils.saveImageByUrl(YuLanImageChdActivity.this, imageUrl, new MyUtils.OnSaveFinishListener() {
                                    @Override
                                    public void onSaveFinish(File file) {
                                        // When WeChat is not installed, the share is skipped with
                                        // a message, so no ShareAction is started without a target
                                        // app.
                                        if (UtilBox.isInstallWeChat(mContext)){
                                            UMImage image = new UMImage(YuLanImageChdActivity.this, imageUrl);
                                            new ShareAction(YuLanImageChdActivity.this).withMedia(image)
                                                    .setPlatform(SHARE_MEDIA.WEIXIN)
                                                    .share();
                                        }else {
                                            showMessage("未安装微信客户端");
                                        }
                                    }
                                });
                            }

                            @Override
                            public void lossPermission() {
                                showMessage("您已拒绝权限");
                            }

                        },
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);

            }
        });

    }

    private void getData() {
        // Every request field comes from the intent. showCategory is "1" only when isShowGoodsType
        // is true; otherwise it is "0", including when the extra is missing.
        HashMap<String, String> params = new HashMap<>();
        params.put("ids", getIntent().getStringExtra("ids"));
        params.put("productName", getIntent().getStringExtra("productName"));
        params.put("customerName", getIntent().getStringExtra("customerName"));
        params.put("showCategory", getIntent().getBooleanExtra("isShowGoodsType",false)?"1":"0");
        UtilBox.Log("打印图片" + params);
        // Tagging with mContext lets requests be cancelled by context. Cancelled calls still reach
        // onError, but there they are not reported.
        OkHttpUtils
                .post()
                .url("https://print.example/api/finReportOrderChuHuo/printViewImage")
                .params(params)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (!call.isCanceled()) {
                            UtilBox.TER(mContext);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("打印图片" + response);
                        try {
                            // Any exception here, whether from malformed JSON or a null data
                            // object, ends in the parse-failure message.
                            YuLanImageNewBean bean = new Gson().fromJson(response, YuLanImageNewBean.class);
                            if (bean.getCode() == 0) {
                                // The server returns a path that is appended to the same host the
                                // request used; for example, a path "/p/1.png" becomes that host
                                // followed by "/p/1.png".
                                imageUrl = "https://print.example" + bean.getData().getImageUrl();
                                // Both the memory and disk caches are skipped, so each opening
                                // fetches the image afresh. downloadOnly yields a local file,
                                // which the zoomable view loads through a file URI.
                                Glide.with(YuLanImageChdActivity.this)
                                        .load(imageUrl)
                                        .skipMemoryCache(true)
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                        .downloadOnly(new SimpleTarget<File>() {
                                            @Override
                                            public void onResourceReady(File resource, Transition<? super File> transition) {
                                                // The explicit state starts the view at scale 0,
                                                // centred on (0, 0), with no rotation.
                                                sivYulan.setImage(ImageSource.uri(Uri.fromFile(resource)),
                                                        new ImageViewState(0, new PointF(0, 0), SubsamplingScaleImageView.ORIENTATION_0));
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
     * Belongs to this activity instance and is dismissed when it is destroyed.
     */
    private ProgressDialog m_pDialog;
    private MyApplication myapplication;
    /**
     * Null until initYingMei takes it from the application object; it is used both to send data
     * and to close the connection.
     */
    private PrinterManager printerManager = null;

    private void initYingMei() {
        // Not cancelable, so the user cannot dismiss it. Only the event branches, setIsPrint's
        // callbacks and onDestroy close it.
        m_pDialog = new ProgressDialog(this);
        m_pDialog.setMessage(getResources().getString(R.string.printing));
        m_pDialog.setIndeterminate(false);
        m_pDialog.setCancelable(false);
        myapplication = (MyApplication) getApplication();
        printerManager = myapplication.getPrinterManager();
    }

    /**
     * ThreadMode.MAIN delivers events on the UI thread, so the dialog and toasts can be touched
     * directly. The branch is chosen by event.msg, and codes not listed are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Event event) {
        switch (event.msg) {
            case 325:
                // Only shows the dialog; the branches that report an outcome dismiss it.
                m_pDialog.show();
                break;
            case 294:
                m_pDialog.dismiss();
                Log.d("tag", "-------------------------配置为空");
                ToastUtil.show(YuLanImageChdActivity.this, R.string.no_choose);
                break;
            case 290:
                m_pDialog.dismiss();
                ToastUtil.show(YuLanImageChdActivity.this, getString(R.string.connecting));
                break;
            case 292:
                m_pDialog.dismiss();
                ToastUtil.show(YuLanImageChdActivity.this, R.string.connect_faile);
                break;
            // This branch does not dismiss the dialog itself; setIsPrint's callbacks do that once
            // the status request returns.
            case 295:
                setIsPrint();
                Log.d("SEND_SUCCESS", "-------------------------发送成功");
                ToastUtil.show(YuLanImageChdActivity.this, getResources().getString(R.string.send_success));
                // close runs on a new thread, so the UI thread does not wait on it. The check
                // skips it when there is no open connection.
                if (printerManager.isConnected()) {
                    new Thread() {

                        @Override
                        public void run() {
                            printerManager.close();
                        }

                    }.start();
                    Log.d("发送成功", "---------------- 关闭连接");
                }
                break;
            case 296:
                m_pDialog.dismiss();
                Log.d("SEND_FAILED", "-------------------------发送失败");
                break;
            case 324:
                m_pDialog.dismiss();
                ToastUtil.show(YuLanImageChdActivity.this, getString(R.string.data_empty));
                break;
            // These three codes only show a message and leave the dialog as it is.
            case 336:
                ToastUtil.show(YuLanImageChdActivity.this, getString(R.string.task_cancel_success));
                break;
            case 337:
                ToastUtil.show(YuLanImageChdActivity.this, getString(R.string.task_cancel_failed));
                break;
            case 326:
                ToastUtil.show(YuLanImageChdActivity.this, R.string.printing);
                break;
            default:
                break;
        }
    }

    /**
     * Uses the same ids extra as getData, so the server marks the previewed items as printed.
     */
    private void setIsPrint() {
        HashMap<String, String> map = new HashMap<>();
        map.put("ids", getIntent().getStringExtra("ids"));
        UtilBox.Log("修改打印状态" + map);
        OkHttpUtils
                .post()
                .url("https://print.example/api/finReportOrderChuHuo/changeIsPrint")
                .params(map)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (!call.isCanceled()) {
                            UtilBox.TER(mContext);
                        }
                        // Dismissed on error too; otherwise the non-cancelable dialog would stay
                        // up after a failed status update.
                        m_pDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("修改打印状态" + response);
                        m_pDialog.dismiss();
                        BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                        // On success, a CommonEvent tagged "refreshCHD" goes to every EventBus
                        // subscriber, not just this activity, for other screens to act on.
                        if (baseBean.getCode() == 0) {
                            CommonEvent event = new CommonEvent("refreshCHD");
                            EventBus.getDefault().post(event);
                        } else {
                            showMessage(baseBean.getMsg());
                        }
                    }
                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 取消注册EventBus
        EventBus.getDefault().unregister(this);
        m_pDialog.dismiss();
    }

    private void initBisection() {
        // Adds the options in order so that picker index i holds value i + 1; the page-setting
        // click handler and optionsPicker rely on that mapping.
        listBisection.add(new BisectionBean("1"));
        listBisection.add(new BisectionBean("2"));
        listBisection.add(new BisectionBean("3"));
        String printBisection = SharedPreferenceUtil.getStringData("printBisection");
        // An empty preference counts as three parts, the default. A stored value other than 1 to 3
        // leaves the label's layout text unchanged.
        if (TextUtils.isEmpty(printBisection) || "3".equals(printBisection)) {
            tvPrintPageSetting.setText("三等份");
        } else if ("2".equals(printBisection)) {
            tvPrintPageSetting.setText("二等份");
        } else if ("1".equals(printBisection)) {
            tvPrintPageSetting.setText("一等份");
        }
    }

    /**
     * Filled by initBisection during onCreate; its order defines the picker indices.
     */
    List<BisectionBean> listBisection = new ArrayList<>();

    /**
     * position is the entry to preselect; this parameter hides the field of the same name, which
     * the method does not touch.
     */
    private void optionsPicker(int position) {
        OptionsPickerView options = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the selected index. For example, picking index 0 stores "1" under
                // printBisection and sets the one-part label, and the next click reads that value
                // back as 1 - 1 = 0.
                String bisection = listBisection.get(options1).getPickerViewText();
                SharedPreferenceUtil.SaveData("printBisection", bisection);
                if ("3".equals(bisection)) {
                    tvPrintPageSetting.setText("三等份");
                } else if ("2".equals(bisection)) {
                    tvPrintPageSetting.setText("二等份");
                } else if ("1".equals(bisection)) {
                    tvPrintPageSetting.setText("一等份");
                }
            }
        }).setTitleText("等分").setSubCalSize(15)
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.themeColor))
                .setCancelColor(ContextCompat.getColor(mContext, R.color.themeColor))
                .setSelectOptions(position).isDialog(true).build();
        options.setPicker(listBisection);
        options.show();

    }
}
