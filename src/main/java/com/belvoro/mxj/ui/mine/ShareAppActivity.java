/*
 * Shows two codes and two share buttons. The top image is loaded from the server's download QR
 * path, and the second is a bundled drawable. Each button checks that WeChat is installed, then
 * shares a web card with a fixed link, title and logo through ShareAction. If WeChat is missing it
 * shows a toast instead.
 */
package com.belvoro.mxj.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.utils.ToastUtils;
import com.belvoro.mxj.R;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.utils.UtilBox;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAppActivity extends BaseActivity {
    @BindView(R.id.iv_shareapp)
    ImageView ivShareapp;
    @BindView(R.id.iv_shareurl)
    ImageView ivShareurl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Glide fetches the QR image over the network into the first view. The second view needs
        // no request because its image ships with the app.
        Glide.with(mContext).load(MyUrl.baseUrl + "/api/app-version/release/downloadQrCode").into(ivShareapp);
        ivShareurl.setImageResource(R.drawable.code);
    }

    @OnClick({R.id.btn_shaerapp, R.id.btn_shaerurl})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_shaerapp://下载页
                // The check comes first so that no share is started without the WeChat client.
                // ToastUtils here is the picture library's version, which takes the context as an
                // argument.
                if (UtilBox.isInstallWeChat(mContext)) {
                    String url = "https://share.example/url?m=downloadPage&a=download";
                    UMWeb umWeb = new UMWeb(url);
                    umWeb.setTitle("秒鲜记下载页");
                    umWeb.setThumb(new UMImage(mContext, R.mipmap.logo_mkj));
                    umWeb.setDescription(" ");
                    // The platform is fixed to WEIXIN, so the card goes straight there and no
                    // platform chooser is shown.
                    new ShareAction(this).withMedia(umWeb).setPlatform(SHARE_MEDIA.WEIXIN).share();
                } else {
                    ToastUtils.showToast(mContext, "未安装微信客户端");
                }
                break;
            case R.id.btn_shaerurl://链接
                // This follows the same steps as the download-page branch. Only the link and the
                // title differ.
                if (UtilBox.isInstallWeChat(mContext)) {
                    String url = "http://app.example/";
                    UMWeb umWeb = new UMWeb(url);
                    umWeb.setTitle("秒鲜记");
                    umWeb.setThumb(new UMImage(mContext, R.mipmap.logo_mkj));
                    umWeb.setDescription(" ");
                    new ShareAction(this).withMedia(umWeb).setPlatform(SHARE_MEDIA.WEIXIN).share();
                } else {
                    ToastUtils.showToast(mContext, "未安装微信客户端");
                }
                break;
            default:
                break;
        }
    }


    @Override
    public int setBaseView() {
        return R.layout.activity_shareapp;
    }

    @Override
    public String setTitleText() {
        return "分享app";
    }
}
