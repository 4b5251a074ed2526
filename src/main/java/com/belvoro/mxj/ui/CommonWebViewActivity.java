/*
 * Shows one web page whose title, address and load mode come from the launching intent's extras.
 * onCreate binds the views first, then initData reads the extras and picks one of three InWebView
 * loading calls, then initView wires the back icon. The back icon and the hardware back key share
 * one rule: step back through the WebView history while there is any, and only otherwise drop the
 * activity from ScreenManagerUtils and leave.
 */
package com.belvoro.mxj.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.mxj.R;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.utils.ScreenManagerUtils;
import com.belvoro.mxj.views.InWebView;

public class CommonWebViewActivity extends BaseActivity {

    @BindView(R.id.commen_wv_wv)
    WebView commenWvWv;

    private String title;
    private String url;
    private boolean isHtml;
    private InWebView wv;
    private boolean isCookie;

    /**
     * These defaults only last until initData; getStringExtra returns null for an absent extra, so
     * title and url can be null afterwards.
     */
    public CommonWebViewActivity() {
        title = "";
        url = "";
        isHtml = false;
        isCookie = false;
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_commen_wv;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initData, which wraps commenWvWv in an InWebView and would
        // otherwise get a null view.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initView() {
        getIvBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commenWvWv.canGoBack()) {
                    commenWvWv.goBack();
                } else {
                    ScreenManagerUtils.getInstance().removeActivity(CommonWebViewActivity.this);
                    finish();
                }
            }
        });
    }

    private void initData() {
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        isHtml = getIntent().getBooleanExtra("isHtml", false);
        isCookie = getIntent().getBooleanExtra("isCookie", false);
        getTvTitle().setText(title);
        wv = new InWebView(commenWvWv);
        // isHtml wins over isCookie; isCookie is read only when isHtml is false, and it picks
        // loadUrl1, which also receives this activity.
        if (isHtml) {
            wv.loadDataWithBaseURL(url);
        } else {
            if (isCookie) {
                wv.loadUrl1(CommonWebViewActivity.this,url);
            } else {
                wv.loadUrl(url);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (wv != null) {
            wv.myDestroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 keeps a held-down back key from popping several history entries.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            if (commenWvWv.canGoBack()) {
                commenWvWv.goBack();
                return true;
            } else {
                // With no history left, the activity is only removed from the screen manager here,
                // and the key still goes to the superclass.
                ScreenManagerUtils.getInstance().removeActivity(CommonWebViewActivity.this);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Fixed heading text for the base activity; initData separately writes the title extra into
     * the title view.
     */
    @Override
    public String setTitleText() {
        return "详情";
    }

}
