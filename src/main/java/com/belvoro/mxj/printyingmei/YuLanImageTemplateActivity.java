/*
 * Shows a print preview of a custom template as a web page loaded in a WebView. onCreate binds the
 * views, hides the three text actions in the layout it shares with YuLanImageThdActivity, and
 * calls setWebview. setWebview configures the WebView, opens a loading dialog and loads a server
 * page built from the base URL, the stored companyId and the TemplateId intent extra. The
 * WebViewClient closes the dialog when the page finishes or a load error is reported. setBaseView
 * and setTitleText give BaseActivity1 the layout and the title.
 */
package com.belvoro.mxj.printyingmei;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.mxj.R;
import com.belvoro.mxj.base.BaseActivity1;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.UtilBox;

public class YuLanImageTemplateActivity extends BaseActivity1 {

    @BindView(R.id.share_image_tv)
    TextView share;
    @BindView(R.id.pdf_image_tv)
    TextView pdfImageTv;
    @BindView(R.id.wb_yulan)
    WebView wbYulan;
    @BindView(R.id.yulan_image_tv)
    TextView yulanImageTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this call, so the visibility changes below must
        // come after it.
        ButterKnife.bind(this);

        yulanImageTv.setVisibility(View.GONE);
        pdfImageTv.setVisibility(View.GONE);
        share.setVisibility(View.GONE);

        setWebview();
    }

    private void setWebview() {
        UtilBox.showDialog(mContext, "");
        WebSettings webseting = wbYulan.getSettings();
        webseting.setStandardFontFamily("宋体");//设置标准字体系列字符集
        webseting.setJavaScriptEnabled(true);
        webseting.setJavaScriptCanOpenWindowsAutomatically(true);//JS支持，通过JS可以打开新的窗口
        webseting.setUseWideViewPort(true);//将图片调整到适合webview的大小
        webseting.setLoadWithOverviewMode(true);//自适应屏幕
        webseting.setSupportZoom(true);//设置可以支持缩放
        webseting.setBuiltInZoomControls(true);//设置出现缩放工具
        webseting.setDisplayZoomControls(false);//隐藏缩放按钮
        webseting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//排版适应屏幕
        webseting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 设置允许加载图片
        webseting.setBlockNetworkImage(false);
        // 文件访问权限
        webseting.setAllowFileAccess(true);
        //获取手机密度
        float ii = getResources().getDisplayMetrics().density;
        // Low-density screens get a 130% text zoom: density 1.0 or 1.5 gets 130, while 2.0 or 3.0
        // keeps the default.
        if (ii <= 1.5) {
            webseting.setTextZoom(130);
        }

        // 设置字符编码
        webseting.setDefaultTextEncodingName("UTF-8");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webseting.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        wbYulan.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

        wbYulan.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                UtilBox.Log("自定义网址=====" + url);
                UtilBox.dismissDialog();
            }

            //链接加载出错
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                UtilBox.dismissDialog();
            }
        });
        // template=2 and printType=2 are fixed; a missing TemplateId extra is concatenated as the
        // text null.
        wbYulan.loadUrl(MyUrl.baseUrl + "/companypc/customPrint/customPrintView?companyId=" + SharedPreferenceUtil.getStringData("companyId") + "&template=2&templateId=" + getIntent().getStringExtra("TemplateId") + "&printType=2");

    }

    @Override
    public int setBaseView() {
        return R.layout.activity_yu_lan_image;
    }

    @Override
    public String setTitleText() {
        return "打印预览";
    }
}
