/*
 * Downloads one image URL on a background thread and passes the decoded Bitmap, or null, to a
 * listener on the main thread. doInBackground reads only urls[0]. An IOException is logged and
 * gives null, and finally disconnects the connection whenever one was opened.
 */
package com.belvoro.mxj.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载网络图片：execute(url) 在后台下载并解码，完成后在主线程回调（失败时 bitmap 为 null）
 */
public class ImageDownloaderTask extends AsyncTask<String, Void, Bitmap> {

    private final OnBitmapDownloadListener listener;

    public ImageDownloaderTask(OnBitmapDownloadListener listener) {
        this.listener = listener;
    }

    @Override
    protected Bitmap doInBackground(String... urls) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(urls[0]).openConnection();
            // Only the connect timeout is set here, at 6 seconds.
            conn.setConnectTimeout(6000);
            conn.setDoInput(true);
            InputStream in = conn.getInputStream();
            // decodeStream returns null for data it cannot decode, and the listener sees that the
            // same way as a failed download.
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            in.close();
            return bitmap;
        } catch (IOException e) {
            UtilBox.Log("下载图片失败==" + e.toString());
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        // Runs on the main thread, so the listener may update views directly, and it must accept a
        // null bitmap.
        listener.onBitmapDownloaded(bitmap);
    }

    public interface OnBitmapDownloadListener {
        void onBitmapDownloaded(Bitmap bitmap);
    }
}
