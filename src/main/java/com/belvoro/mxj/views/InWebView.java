/*
 * Wraps a WebView supplied by the caller and configures it once in the constructor. It then loads
 * pages, raw HTML, or URLs carrying a cookie taken from OkHttp's persisted cookie store. Every
 * method acts on the single webView field, and after myDestroy that field is null, so no other
 * method may be called afterwards.
 */
package com.belvoro.mxj.views;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.belvoro.mxj.utils.UtilBox;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class InWebView {

    private WebView webView;

    private CallBack callBack;

    public CallBack getCallBack() {
        return callBack;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public InWebView(WebView view) {
        this.webView = view;
        initWebView();
    }

    private void initWebView() {
        WebSettings setting = webView.getSettings();
        setting.setJavaScriptEnabled(true);
        setting.setJavaScriptCanOpenWindowsAutomatically(true);// 允许JS自动打开窗口
        setting.setUseWideViewPort(true);// 设置此属性，可任意比例缩放。
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);// 这个属性应该是运用soom的webcore，强制自适应屏幕。但问题是图片的宽容小导致字体太小。
        setting.setSupportZoom(true);
        setting.setBuiltInZoomControls(true);
        setting.setDisplayZoomControls(false);
        setting.setBlockNetworkImage(false);
        setting.setAllowFileAccess(true);
        // Every load goes to the network rather than to the HTTP cache.
        setting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        setting.setLoadWithOverviewMode(true);// 缩放至屏幕大小
        setting.setDomStorageEnabled(true); // Enable Local Storage
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setWebViewClient(new WebViewClient());
        setting.setDefaultTextEncodingName("UTF-8");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Keeps HTTPS pages from loading HTTP subresources on API 21 and above, where the
            // setting exists.
            setting.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        // This later client replaces the plain one set above; it logs each URL navigated to and
        // returns the default result, so the WebView loads the URL itself.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                UtilBox.Log("网址==" + url);

                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }


    /**
     * The argument is loaded as the HTML markup itself rather than fetched; with a null base URL,
     * relative links resolve against about:blank.
     */
    public void loadDataWithBaseURL(String url) {
        webView.loadDataWithBaseURL(null, url, "text/html", "UTF-8", null);
    }


    /**
     * Reads the cookies that SharedPrefsCookiePersistor keeps in shared preferences, the store
     * that a PersistentCookieJar-based OkHttp client writes to.
     */
    public void loadUrl1(Context context, String url) {
        //带cookie
        PersistentCookieJar cookieJar =
                new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(context));
        // Copies only the first cookie stored for the URL into the WebView cookie store; with none
        // stored, the page loads without one.
        List<Cookie> cookies = cookieJar.loadForRequest(HttpUrl.parse(url));
        if (!cookies.isEmpty()) {
            Log.i("------loadUrl", cookies.get(0).name() + "=" + cookies.get(0).value());

            // createInstance must come before CookieSyncManager.getInstance, which throws
            // otherwise; sync then pushes the cookie to storage.
            CookieSyncManager.createInstance(context);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.setCookie(url, cookies.get(0).name() + "=" + cookies.get(0).value());
            CookieSyncManager.getInstance().sync();
        }
        // The cookie is set before loading so that the first request for the page already carries
        // it.
        webView.loadUrl(url);
    }

    public void myDestroy() {
        // Loading is stopped and child views removed before destroy, which must be the last call
        // on a WebView; clearing the field makes later calls fail fast with a
        // NullPointerException.
        webView.stopLoading();
        webView.removeAllViews();
        webView.destroy();
        webView = null;
    }


    public interface CallBack {
        void onIntentClick(String url);
    }

}
