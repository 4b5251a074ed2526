// Stand-in for Glide (com.bumptech.glide.RequestBuilder): fetches the model (an http(s) URL through the OkHttpUtils stand-in's client, so stubs.server applies; a content/file uri; a file path) off the main thread, decodes it with BitmapFactory and hands the result to the view or target on the main looper. A failed load leaves the view as it is and tells a target onLoadFailed.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.target.Target;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Request;
import okhttp3.Response;

public class RequestBuilder<TranscodeType> extends BaseRequestOptions<RequestBuilder<TranscodeType>> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context context;
    private final Class<TranscodeType> transcodeClass;
    private String model;

    RequestBuilder(Context context, Class<TranscodeType> transcodeClass) {
        this.context = context;
        this.transcodeClass = transcodeClass;
    }

    public RequestBuilder<TranscodeType> load(String model) {
        this.model = model;
        return this;
    }

    /**
     * Unlike Glide, this neither clears the view while loading nor cancels an earlier load into
     * the same view, so a slower earlier load can land after a later one.
     */
    public void into(final ImageView view) {
        start(new Delivery() {
            @Override
            public void ready(Object resource) {
                if (resource instanceof Bitmap) {
                    view.setImageBitmap((Bitmap) resource);
                } else {
                    view.setImageDrawable((BitmapDrawable) resource);
                }
            }

            @Override
            public void failed() {
            }
        }, false);
    }

    public <Y extends Target<TranscodeType>> Y into(Y target) {
        deliverTo(target, false);
        return target;
    }

    /** Hands the target a local file holding the fetched bytes. */
    public <Y extends Target<File>> Y downloadOnly(Y target) {
        deliverTo(target, true);
        return target;
    }

    @SuppressWarnings("unchecked")
    private void deliverTo(final Target target, boolean asFile) {
        target.onLoadStarted(null);
        start(new Delivery() {
            @Override
            public void ready(Object resource) {
                target.onResourceReady(resource, null);
            }

            @Override
            public void failed() {
                target.onLoadFailed(null);
            }
        }, asFile);
    }

    private interface Delivery {
        void ready(Object resource);

        void failed();
    }

    private void start(final Delivery delivery, final boolean asFile) {
        Glide.LOADER.execute(new Runnable() {
            @Override
            public void run() {
                Object resource;
                try {
                    resource = asFile ? file() : decode(bytes());
                } catch (Exception e) {
                    resource = null;
                }
                final Object result = resource;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result == null) {
                            delivery.failed();
                        } else {
                            delivery.ready(result);
                        }
                    }
                });
            }
        });
    }

    private Object decode(byte[] data) {
        // The bitmap is decoded at full size; Glide would downsample it to the target's size.
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (bitmap == null || transcodeClass == Bitmap.class) {
            return bitmap;
        }
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    private File file() throws IOException {
        File dir = new File(context.getCacheDir(), "glide-downloads");
        dir.mkdirs();
        // Each call writes a new temp file that nothing here deletes; Glide hands back its
        // disk-cache file instead.
        File file = File.createTempFile("load", ".img", dir);
        FileOutputStream out = new FileOutputStream(file);
        try {
            out.write(bytes());
        } finally {
            out.close();
        }
        return file;
    }

    private byte[] bytes() throws IOException {
        if (model.startsWith("http://") || model.startsWith("https://")) {
            Response response = OkHttpUtils.getInstance().getOkHttpClient()
                    .newCall(new Request.Builder().url(model).build()).execute();
            try {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code() + " for " + model);
                }
                return response.body().bytes();
            } finally {
                response.close();
            }
        }
        if (model.startsWith("content:") || model.startsWith("file:")) {
            return read(context.getContentResolver().openInputStream(Uri.parse(model)));
        }
        return read(new FileInputStream(model));
    }

    private static byte[] read(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
