/*
 * Downloads a URL to a file with one shared OkHttpClient and reports progress, success or failure
 * through OnDownloadListener. download enqueues an asynchronous GET, and the response callback
 * streams the body to disk in 2048-byte chunks. cancelDownload flips a flag that the loop checks
 * before each chunk. Listener methods run on OkHttp's callback thread, not on the caller's thread.
 */
package com.belvoro.mxj.utils.http;

import com.belvoro.mxj.utils.UtilBox;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 *
 * okhttp下载文件工具类，使用单例模式构造
 */
public class DownloadUtil {
    private static DownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient = new OkHttpClient();
    /**
     * This cancel flag is shared by every download from this instance; download resets it to true
     * and cancelDownload sets it false.
     */
    private boolean isDown=true;

    public static DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    /**
     * @param url 下载连接
     * @param destFileDir 下载的文件储存目录
     * @param destFileName 下载文件名称
     * @param listener 下载监听
     */
    public void download(final String url, final String destFileDir,final String destFileName, final OnDownloadListener listener){
        // 下载文件
        isDown=true;
        Request request = new Request.Builder().url(url).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                UtilBox.Log("下载失败==="+e.toString());
                if(listener !=null){
                    // Type 0 means an error and carries its exception, while type 1 is sent on
                    // cancel and carries null.
                    listener.onDownloadFailed(0,e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                // 储存下载文件的目录
                File dir = new File(destFileDir);
                if (!dir.exists()) {
                    // Missing parent directories are created so the FileOutputStream below can
                    // open the file.
                    dir.mkdirs();
                }
                File file = new File(dir, destFileName);
                try {
                    if (!response.isSuccessful()) {
                        response.close();
                        // A non-2xx status becomes an IOException, which is caught below and
                        // reported as type 0.
                        throw new IOException("HTTP " + response.code());
                    }
                    is = response.body().byteStream();
                    long total = response.body().contentLength();
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        // The flag is checked before each chunk is written, so a cancel stops at
                        // the next read; the partly written file stays on disk and the finally
                        // block still closes both streams.
                        if(!isDown){
                            fos.flush();
                            if(listener !=null){
                                listener.onDownloadFailed(1,null);
                            }
                            return;
                        }
                        fos.write(buf, 0, len);
                        sum += len;
                        // This is the percent of total bytes, e.g. 4096 of 8192 bytes gives 50.
                        int progress = (int) (sum * 1.0f / total * 100);
                        // 下载中
                        if(listener !=null){
                            listener.onDownloading(progress);
                        }
                    }
                    fos.flush();
                    // 下载完成
                    if(listener !=null){
                        listener.onDownloadSuccess(file);
                    }
                } catch (Exception e) {
                    if(listener !=null){
                        listener.onDownloadFailed(0,e);
                    }
                } finally {
                    try {
                        if (is != null)
                            is.close();
                        if(fos!=null)
                            fos.close();
                    } catch (Exception e) {
                        // A close error is also reported as type 0, even after onDownloadSuccess
                        // has already been called.
                        if(listener !=null){
                            listener.onDownloadFailed(0,e);
                        }
                    }
                }
            }
        });
    }

    public void cancelDownload(){
        // This affects the download whose loop reads the flag next and does not abort the network
        // call itself.
        isDown = false;
    }

    public interface OnDownloadListener {
        /**
         * 下载成功
         */
        void onDownloadSuccess(File file);
        /**
         * @param progress
         * 下载进度
         */
        void onDownloading(int progress);
        /**
         * 下载失败
         */
        void onDownloadFailed(int type,Exception e);
    }

}
