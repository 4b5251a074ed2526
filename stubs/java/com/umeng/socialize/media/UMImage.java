// Stand-in for the Umeng share SDK (com.umeng.socialize.media): an image to share, from a URL, a
// file, a drawable resource or a bitmap. Files for the share intent are made on demand.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class UMImage {
    /** SCALE: a picture written for sharing is scaled down to at most MAX_SIDE pixels a side. */
    public enum CompressStyle {
        SCALE
    }

    private static final int MAX_SIDE = 1024;
    public CompressStyle compressStyle;
    private final Context context;
    private String url;
    private File file;
    private Bitmap bitmap;
    private int resId;

    public UMImage(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public UMImage(Context context, File file) {
        this.context = context;
        this.file = file;
    }

    public UMImage(Context context, int resId) {
        this.context = context;
        this.resId = resId;
    }

    public UMImage(Context context, Bitmap bitmap) {
        this.context = context;
        this.bitmap = bitmap;
    }

    /** The web address of the image, or null for a local one. */
    public String getUrl() {
        return url;
    }

    /**
     * The image as a file: the given one, or a PNG written to the cache for a bitmap or
     * resource. Null for a URL image.
     */
    public File asFile() throws IOException {
        if (file != null || url != null) {
            return file;
        }
        Bitmap image = bitmap != null ? bitmap : drawResource();
        int side = Math.max(image.getWidth(), image.getHeight());
        if (compressStyle == CompressStyle.SCALE && side > MAX_SIDE) {
            image = Bitmap.createScaledBitmap(image, image.getWidth() * MAX_SIDE / side,
                    image.getHeight() * MAX_SIDE / side, true);
        }
        File dir = new File(context.getCacheDir(), "umshare");
        dir.mkdirs();
        file = new File(dir, "share_" + System.currentTimeMillis() + ".png");
        FileOutputStream out = new FileOutputStream(file);
        try {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            out.close();
        }
        return file;
    }

    /** The drawable resource drawn into a bitmap (any drawable kind, at its own size). */
    private Bitmap drawResource() {
        Drawable drawable = context.getResources().getDrawable(resId, null);
        int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 100;
        int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 100;
        Bitmap image = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(new Canvas(image));
        return image;
    }
}
