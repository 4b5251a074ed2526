package com.belvoro.mxj.base;

import android.app.Application;
import android.bluetooth.BluetoothDevice;

import com.belvoro.mxj.printbiaotuo.BiaoTuoPrintManager;
import com.belvoro.mxj.printyingmei.PrinterManager;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The application: sets up the shared OkHttp client (cookies kept in SharedPreferences, so the
 * login session survives restarts) and holds the app-wide state the screens share: the server
 * address, the chosen cloud printer, the Bluetooth receipt printer and the scale reading.
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    /**
     * Company server, replaced by the saved "baseUrl" when MainActivity starts.
     */
    public static String baseUrl = "https://server.example";
    /**
     * Bluetooth receipt printer last connected.
     */
    public static BluetoothDevice mDevice;
    /**
     * Address of the connected Bluetooth scale, empty when none is connected.
     */
    public static String macAddress = "";
    /**
     * Latest net weight sent by the Bluetooth scale.
     */
    public static String weight = "";
    /**
     * Cloud/WiFi printer picked in DialogConnectPrinter.
     */
    public static String printerId = "";
    public static String printerName = "";
    public static String printerSN = "";

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        PersistentCookieJar cookieJar =
                new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(this));
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .cookieJar(cookieJar)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
        OkHttpUtils.initClient(okHttpClient);
    }

    public static MyApplication getApp() {
        return instance;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * Called once the user has agreed to the privacy policy (login screen) and on each start of
     * the home screen. The share SDK it prepares needs no set-up here: ShareAction hands the
     * content to Android's share intent.
     */
    public void initUMInit() {
    }

    /**
     * Yingmei receipt printer connection (Bluetooth or WiFi), one per process.
     */
    public PrinterManager getPrinterManager() {
        return PrinterManager.getInstance();
    }

    /**
     * Biaotuo printer connection, one per process.
     */
    public BiaoTuoPrintManager getBPrinterManager() {
        return BiaoTuoPrintManager.getInstance();
    }
}
