/*
 * Shows a print preview: a WebView loads the URL from the intent's "url" extra. The save text asks
 * for storage permissions, renders the whole page to an image file through MyUtils.saveImage and
 * sends that picture's bytes to the application's shared PrinterManager. Printer progress arrives
 * as Events on the main thread, where each code decides whether the printing dialog is shown,
 * dismissed or left as it is. After a successful send, an open connection is closed on a separate
 * thread. The activity stays registered with EventBus from onCreate until onDestroy.
 */
package com.belvoro.mxj.yingmei;

import android.Manifest;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.mxj.R;
import com.belvoro.mxj.base.BaseActivity1;
import com.belvoro.mxj.base.MyApplication;
import com.belvoro.mxj.base.PermissionRequestActivity;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 标题：打印预览
 */

public class YuLanActivity extends BaseActivity1 {

    @BindView(R.id.yulan_wv)
    WebView wv;
    @BindView(R.id.yulan_tv)
    TextView yulan_tv;//保存图片


    private MyApplication myapplication;
    /**
     * Belongs to this activity instance and is dismissed when it is destroyed.
     */
    private ProgressDialog m_pDialog;
    private PrinterManager printerManager = null;

    @BindView(R.id.share_tv)
    TextView share_tv;

    String url = "";

    @Override
    public int setBaseView() {
        return R.layout.activity_yu_lan;
    }

    @Override
    public String setTitleText() {
        return "打印预览";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before any WebView is created (the layout is inflated in super.onCreate), so the
        // whole page rather than only the visible part can be captured for saving.
        WebView.enableSlowWholeDocumentDraw();
        super.onCreate(savedInstanceState);

        EventBus.getDefault().register(this);
        // ButterKnife.bind fills wv, yulan_tv and share_tv from the layout set up in
        // super.onCreate. They are null until this line, so all use of these views comes after it.
        ButterKnife.bind(this);
        // initYingMei runs before any click can happen, so printerManager is already set when the
        // save callback sends data.
        initYingMei();
        // getStringExtra returns null when the intent carries no "url" extra, so url is then null
        // when loadUrl is called.
        url = getIntent().getStringExtra("url");

        yulan_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both read and write storage permissions are requested. The page is saved and
                // printed only when they are granted; otherwise a message is shown.
                requestPermission("需要获取存储权限来保存图片", new PermissionRequestActivity.CallBack() {
                    @Override
                    public void hasPermission() {

                        MyUtils.saveImage(YuLanActivity.this, wv, new MyUtils.OnSaveFinishListener() {
                            @Override
                            public void onSaveFinish(File file) {
                                // The image file written by saveImage is converted to picture
                                // bytes for the printer and sent, with this activity passed as the
                                // context.
                                printerManager.sendData(PrintContent.getPicByteDataFromFile(YuLanActivity.this, file), YuLanActivity.this);
                            }
                        });
                    }

                    @Override
                    public void lossPermission() {

                        showMessage("您已拒绝权限");
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

            }
        });

        share_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //分享
                requestPermission("需要获取存储权限来保存图片", new PermissionRequestActivity.CallBack() {
                    @Override
                    public void hasPermission() {


                    }

                    @Override
                    public void lossPermission() {

                        showMessage("您已拒绝权限");
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

            }
        });

        wv.loadUrl(url);
    }


    /**
     * 营美打印机初始化
     */
    private void initYingMei() {
        // The user can cancel this dialog, unlike the ones on the connect screens. In this class
        // it is shown only by event code 325.
        m_pDialog = new ProgressDialog(this);
        m_pDialog.setMessage(getResources().getString(R.string.printing));
        m_pDialog.setIndeterminate(false);
        m_pDialog.setCancelable(true);
        myapplication = (MyApplication) getApplication();
        printerManager = myapplication.getPrinterManager();
    }


    /**
     * EventBus接受事件  配置返回
     *
     * @param event 连接事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Event event) {
        // Most cases dismiss the dialog. Code 325 shows it, while 326, 336 and 337 only show a
        // toast and leave the dialog as it is.
        switch (event.msg) {
            case 290://连接中
                m_pDialog.dismiss();
                ToastUtil.show(this, getString(R.string.connecting));
                break;
            case 292:  //连接失败
                m_pDialog.dismiss();
                ToastUtil.show(this, R.string.connect_faile);
                break;
            case 294:   //空
                m_pDialog.dismiss();
                Log.d("tag", "-------------------------配置为空");
                ToastUtil.show(this, R.string.no_choose);
                break;
            case 295:   //发送成功
                m_pDialog.dismiss();
                Log.d("SEND_SUCCESS", "-------------------------发送成功");
                ToastUtil.show(this, getResources().getString(R.string.send_success));
                // The connection is closed only if the manager reports one. close() runs on a new
                // thread so the main thread is not held while the connection shuts down.
                if (printerManager.isConnected()) {
                    // 子线程中关闭连接
                    new Thread() {
                        public void run() {
                            printerManager.close();
                        }
                    }.start();
                    Log.d("发送成功", "---------------- 关闭连接");
                }
                break;
            case 296:  //发送失败
                m_pDialog.dismiss();
                Log.d("SEND_FAILED", "-------------------------发送失败");
                break;
            case 336: //终止成功
                ToastUtil.show(this, getString(R.string.task_cancel_success));
                break;
            case 337: //终止失败
                ToastUtil.show(this, getString(R.string.task_cancel_failed));
                break;
            case 324:   //空
                m_pDialog.dismiss();
                ToastUtil.show(this, getString(R.string.data_empty));
                break;
            case 325:

                m_pDialog.show();
                break;
            case 326: //发送中
                ToastUtil.show(this, R.string.printing);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops further Events from reaching this destroyed instance.
        EventBus.getDefault().unregister(this);
        m_pDialog.dismiss();
    }
}
