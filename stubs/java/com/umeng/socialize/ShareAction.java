// Stand-in for the Umeng share SDK (com.umeng.socialize): share hands the content to Android's
// ACTION_SEND chooser (an image as a file stream, a URL image or link as text) and tells the
// listener onStart, then onResult, or onError when the intent can't be made.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.io.IOException;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform = SHARE_MEDIA.WEIXIN;
    private UMShareListener listener;
    private UMImage image;
    private UMWeb web;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        if (listener != null) {
            listener.onStart(platform);
        }
        try {
            Intent send = new Intent(Intent.ACTION_SEND);
            if (web != null) {
                send.setType("text/plain");
                send.putExtra(Intent.EXTRA_TEXT, web.toText());
                putImage(send, web.getThumb());
            } else {
                putImage(send, image);
            }
            activity.startActivity(Intent.createChooser(send, "分享到微信"));
        } catch (IOException | RuntimeException e) {
            if (listener != null) {
                listener.onError(platform, e);
            }
            return;
        }
        if (listener != null) {
            listener.onResult(platform);
        }
    }

    /** A local image goes as a stream; a URL image as text when there is no other text. */
    private static void putImage(Intent send, UMImage image) throws IOException {
        if (image == null) {
            return;
        }
        File file = image.asFile();
        if (file != null) {
            send.setType("image/*");
            send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
            send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else if (!send.hasExtra(Intent.EXTRA_TEXT)) {
            send.setType("text/plain");
            send.putExtra(Intent.EXTRA_TEXT, image.getUrl());
        }
    }
}
