/*
 * Stores and reads an IP and a port as strings in a private SharedPreferences file, using one
 * editor created in the constructor. Each setter writes its key and commits at once, and each
 * getter returns an empty string when its key has never been set.
 */
package com.belvoro.mxj.yingmei;

import android.content.Context;
import android.content.SharedPreferences;

public class WifiSharePreference {

    private final static String WIFI_CONFIG = "wifi_config";
    private final static String WIFI_IP = "wifi_IP";
    private final static String WIFI_PORT = "wifi_port";

    private Context context = null;
    private SharedPreferences sharedPreferences = null;
    private SharedPreferences.Editor editor = null;

    public WifiSharePreference(Context context)
    {
        this.context = context;
        sharedPreferences = context.getSharedPreferences("WIFI_CONFIG",
                Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    public String getIP(){
        return sharedPreferences.getString(WIFI_IP, "");
    }

    public void setIP(String ip) {
        editor.putString(WIFI_IP, ip);
        // commit() writes to storage synchronously on the calling thread before returning.
        editor.commit();
    }
    public String getPort(){
        return sharedPreferences.getString(WIFI_PORT, "");
    }

    public void setPort(String port) {
        editor.putString(WIFI_PORT, port);
        editor.commit();
    }

}
