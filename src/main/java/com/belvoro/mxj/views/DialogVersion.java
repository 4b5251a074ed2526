/*
 * Downloads an APK from a given URL into the app's cache, shows progress in a modal dialog and
 * then opens the system installer. The constructor calls showDownLoadDialog, which builds the
 * dialog and starts downLoadAPK straight away. Download callbacks write the progress field and
 * post message codes to the handler, which does all dialog and toast updates: 0 for success, 1 for
 * progress, 2 for a failure with code 1 and 3 for any other failure. installAPK rebuilds the same
 * file path the download wrote to, so both must agree on directory and name.
 */
package com.belvoro.mxj.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.belvoro.mxj.R;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.http.DownloadUtil;

import java.io.File;

public class DialogVersion {
    Context mContext;
    Dialog mDialog;

    ProgressBar progressBar;
    TextView tvProgress;
    /**
     * Written by the download callback and read when message 1 is handled; the handler shows the
     * latest value, so some intermediate percentages may never be displayed.
     */
    int progress;
    String apkUrl;


    /**
     * A Handler made with no Looper argument binds to the constructing thread's Looper, so this
     * object must be created on a thread with one, normally the main thread, for the UI updates to
     * be safe.
     */
    private Handler handler = new Handler() {


        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Success closes the dialog before the installer activity is started.
                case 0:
                    mDialog.dismiss();
                    installAPK();
                    break;
                case 1:
                    progressBar.setProgress(progress);
                    tvProgress.setText("下载进度 :" + progress + "%");
                    break;
                case 2:
                    mDialog.dismiss();
                    ToastUtils.getInstance(mContext).showMessage("取消下载");
                    break;
                case 3:
                    mDialog.dismiss();
                    ToastUtils.getInstance(mContext).showMessage("下载失败,请通过其他方式升级版本");
                    break;
            }
        }
    };

    public DialogVersion(Context activity, boolean isDialog, String apkUrl) {
        this.mContext = activity;
        this.apkUrl = apkUrl;
        showDownLoadDialog(isDialog);
    }

    /**
     * When isShow is false the dialog is built but never shown, a toast appears instead, and the
     * download still starts with progress going to the unshown views.
     */
    protected void showDownLoadDialog(boolean isShow) {
        mDialog = new Dialog(mContext, R.style.custom_progress);
        mDialog.setTitle("");
        mDialog.setContentView(R.layout.dialog_version);
        progressBar = (ProgressBar) mDialog.findViewById(R.id.progress_version);
        tvProgress = (TextView) mDialog.findViewById(R.id.tv_version_progress);

        // Back and outside touches cannot close the dialog; only the handler dismisses it.
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        Window mWindow = mDialog.getWindow();
        WindowManager.LayoutParams mParams = mWindow.getAttributes();
        mParams.gravity = Gravity.CENTER;
        mParams.dimAmount = 0.5f;
        mWindow.setAttributes(mParams);
        // isShowing is false for the dialog just created, so only isShow decides here.
        if (isShow && !mDialog.isShowing()) {
            mDialog.show();
        } else {
            ToastUtils.getInstance(mContext).showMessage("下载中...");
        }

        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });

        // Runs whether or not the dialog was shown.
        downLoadAPK();
    }

    /**
     * Prefers the external cache when storage is mounted or not removable, otherwise the internal
     * cache; it creates the subdirectory if needed and returns its path, e.g. str "apk" gives
     * cachePath + "/apk".
     */
    public static String getDiskCacheDir(Context context, String str) {
        String cachePath;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            cachePath = context.getExternalCacheDir().getPath();
        } else {
            cachePath = context.getCacheDir().getPath();
        }
        File file = new File(cachePath + "/" + str);
        if (!file.exists()) {
            file.mkdirs();
        }
        return cachePath + "/" + str;
    }

    /**
     * 下载最新包
     */
    private void downLoadAPK() {
        // The file is named from UtilBox.getProjectName() plus ".apk" inside the "apk" cache
        // subdirectory.
        DownloadUtil.get().download(apkUrl, getDiskCacheDir(mContext, "apk"), UtilBox.getProjectName() + ".apk", new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                UtilBox.Log("下载成功");
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onDownloading(int progressss) {
                UtilBox.Log("正在下载" + progressss);
                progress = progressss;
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onDownloadFailed(int code, Exception e) {
                UtilBox.Log("下载失败");
                // Code 1 is reported as a cancelled download; every other code as a failed one.
                if (code == 1) {
                    handler.sendEmptyMessage(2);
                } else {
                    handler.sendEmptyMessage(3);
                }
            }
        });
    }

    /**
     * 安装最新包
     */
    private void installAPK() {
        File file = new File(getDiskCacheDir(mContext, "apk"), UtilBox.getProjectName() + ".apk");
        // A missing file ends silently; the dialog has already been dismissed by the handler.
        if (!file.exists()) {
            return;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Needed because mContext may not be an Activity, and starting an activity from a
        // non-Activity context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判读版本是否在7.0以上
            //参数1 上下文, 参数2 Provider主机地址 和配置文件中保持一致   参数3  共享的文件
            Uri apkUri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileProvider", file);
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            // Older versions accept a plain file Uri, so no provider or grant flag is needed.
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        mContext.startActivity(intent);

    }
}
