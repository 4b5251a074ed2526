/*
 * Saves and reads a WiFi printer's IP address and port as strings in the private preferences file
 * "WIFI_CONFIG"; each getter returns "" when nothing was saved.
 */
package com.belvoro.mxj.printyingmei;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * wifi连接信息保存
 */
public class WifiSharePreference {
    private static final String WIFI_CONFIG = "wifi_config";
    private static final String WIFI_IP = "wifi_IP";
    private static final String WIFI_PORT = "wifi_port";

    private Context context = null;
    private SharedPreferences sharedPreferences = null;
    /**
     * Made once in the constructor and shared by both setters, each of which commits at once;
     * commit's boolean result is ignored.
     */
    private SharedPreferences.Editor editor = null;

    /**
     * 创建操作相应sharedPreference的对象
     * @param context
     */
    public WifiSharePreference(Context context) {
        this.context = context;
        sharedPreferences = this.context.getSharedPreferences("WIFI_CONFIG", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    /**
     * 获取IP地址
     * @return
     */
    public String getIP() {
        return sharedPreferences.getString(WIFI_IP, "");
    }

    /**
     * 保存IP地址
     * @param ipAddr
     */
    public void setIP(String ipAddr) {
        editor.putString(WIFI_IP, ipAddr);
        editor.commit();
    }

    /**
     * 获取端口号
     * @return
     */
    public String getPort() {
        return sharedPreferences.getString(WIFI_PORT, "");
    }

    /**
     * 保存端口号
     * @param port
     */
    public void setPort(String port) {
        editor.putString(WIFI_PORT, port);
        editor.commit();
    }
}
