/*
 * Detail screen for one usage document, built entirely from intent extras. It puts the title in
 * the header, plays the video URL in a JzvdStd player if one was given or hides the player
 * otherwise, and renders the content string through an InWebView wrapping the bound WebView. Back
 * presses go to the player first, and every video is released when the screen pauses.
 */
package com.belvoro.mxj.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.belvoro.mxj.R;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.views.InWebView;

public class UseWordXQActivity extends BaseActivity {


    @BindView(R.id.wv_content)
    WebView wvContent;
    @BindView(R.id.jz_video)
    JzvdStd jzVideo;
    InWebView inWebView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        getTvTitle().setText(getIntent().getStringExtra("title"));
        // A missing or empty videourl extra hides the player rather than setting it up with no
        // source.
        if (TextUtils.isEmpty(getIntent().getStringExtra("videourl"))) {
            jzVideo.setVisibility(View.GONE);
        } else {
            // The title extra is also passed to the player as its caption, with the normal,
            // non-fullscreen mode.
            jzVideo.setUp(getIntent().getStringExtra("videourl"),
                    getIntent().getStringExtra("title"), Jzvd.SCREEN_NORMAL);
            jzVideo.startVideoAfterPreloading();
        }
        inWebView = new InWebView(wvContent);
        // Content is loaded only when the extra is non-empty, leaving the WebView blank otherwise.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("content"))) {
            inWebView.loadDataWithBaseURL(getIntent().getStringExtra("content"));
        }
    }

    @Override
    public String setTitleText() {
        return "详情";
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_useword_xq;
    }
    @Override
    public void onBackPressed() {
        // When the player's static backPress reports it handled the press, the activity stays
        // open.
        if (JzvdStd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing on pause stops all playback when the screen leaves the foreground.
        JzvdStd.releaseAllVideos();
    }
}
