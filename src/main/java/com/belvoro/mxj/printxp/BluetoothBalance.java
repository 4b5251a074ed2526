/*
 * Keeps one Bluetooth socket to a receipt printer and opens it on a background task. connectDevice
 * checks that Bluetooth is on, then runs ConnectBluetoothTask. The task shows a wait dialog,
 * closes any previous socket and connects. Back on the UI thread, it either stores and announces
 * the printer's address or hands the socket to a listener. The context and dialog flag are stored
 * in fields on each call, so each connect uses the latest ones; close cancels the task and closes
 * the socket.
 */
package com.belvoro.mxj.printxp;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.UtilBox;

import java.io.IOException;

/**
 * 蓝牙小票交互
 */

public class BluetoothBalance
{
    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    private volatile static BluetoothBalance mInstance;
    private AsyncTask mConnectTask;
    private BluetoothSocket mSocket;       // 蓝牙设备连接
    /**
     * Set by each connectDevice call and used by the toasts and the wait dialog that follow it.
     */
    Context mContext;
    boolean isShowDialog;   // 是否显示蓝牙连接加载窗

    public static BluetoothBalance getInstance()
    {
        if (mInstance == null)
        {
            synchronized (BluetoothBalance.class)
            {
                if (mInstance == null)
                {
                    mInstance = new BluetoothBalance();
                }
            }
        }
        return mInstance;
    }

    public BluetoothBalance()
    {
    }

    /******************
     * 主动连接蓝牙
     **************************/
    public void connectDevice(Context mContext, BluetoothDevice bluetoothDevice, OnBluetoothSocketListener listener)
    {
        this.mContext = mContext;
        // This overload always shows the wait dialog; the other one takes that choice as an
        // argument.
        isShowDialog = true;
        // If Bluetooth is off or the device is null, no task starts and the listener is never
        // called; only the Bluetooth-off case shows a toast.
        if (checkBluetoothState() && bluetoothDevice != null)
        {
            mConnectTask = new ConnectBluetoothTask(listener).execute(bluetoothDevice);
        }
    }

    public void connectDevice(Context mContext, boolean isShowDialog, BluetoothDevice bluetoothDevice, OnBluetoothSocketListener listener)
    {
        this.mContext = mContext;
        this.isShowDialog = isShowDialog;
        if (checkBluetoothState() && bluetoothDevice != null)
        {
            mConnectTask = new ConnectBluetoothTask(listener).execute(bluetoothDevice);
        }
    }

    /**
     * 检查蓝牙是否开启
     */
    public boolean checkBluetoothState()
    {
        //蓝牙开关
        boolean enable = UtilBox.isBluetoothOn();
        // The toast uses mContext, which each connectDevice sets just before calling here.
        if (!enable)
        {
            Toast.makeText(mContext, "蓝牙未开启", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    public void close()
    {
        cancelConnectTask();
        closeSocket();
    }

    public boolean isConnect()
    {
        // No socket yet, or one cleared after a failed close, counts as not connected.
        if (mSocket == null) return false;
        return mSocket.isConnected();
    }

    class ConnectBluetoothTask extends AsyncTask<BluetoothDevice, Integer, BluetoothSocket>
    {
        OnBluetoothSocketListener listener;

        public ConnectBluetoothTask(OnBluetoothSocketListener listener)
        {
            this.listener = listener;
        }

        @Override
        protected void onPreExecute()
        {
            // onPreExecute runs on the UI thread before the background work, so the dialog is up
            // while connecting.
            if (isShowDialog)
                UtilBox.showDialog(mContext, "");
            super.onPreExecute();
        }

        @Override
        protected BluetoothSocket doInBackground(BluetoothDevice... params)
        {
            // Any previous socket is closed before a new one replaces it in mSocket; a close error
            // is only logged.
            if (mSocket != null)
            {
                try
                {
                    mSocket.close();
                } catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
            // The result is stored in the shared field as well as returned, so isConnect and close
            // see it.
            mSocket = UtilBox.connectDevice(params[0]);
            return mSocket;
        }

        @Override
        protected void onPostExecute(BluetoothSocket btSocket)
        {
            UtilBox.dismissDialog();
            // With no listener, the outcome is shown to the user, and the saved XPmacAddress is
            // set on success or emptied on failure. With a listener, success saves the address and
            // passes the socket on, while failure shows a toast and leaves the saved address as it
            // was.
            if (listener == null)
            {
                if (btSocket != null && btSocket.isConnected())
                {
                    SharedPreferenceUtil.SaveData("XPmacAddress", btSocket.getRemoteDevice()
                            .getAddress());
                    Toast.makeText(mContext, "小票机连接成功", Toast.LENGTH_SHORT).show();
                } else
                {
                    SharedPreferenceUtil.SaveData("XPmacAddress", "");
                    Toast.makeText(mContext, "小票机连接失败", Toast.LENGTH_SHORT).show();
                }
            } else
            {
                if (btSocket != null && btSocket.isConnected())
                {
                    SharedPreferenceUtil.SaveData("XPmacAddress", btSocket.getRemoteDevice()
                            .getAddress());
                    listener.callBack(mSocket);
                } else
                {
                    Toast.makeText(mContext, "发送打印任务失败", Toast.LENGTH_SHORT).show();
                }
            }
            super.onPostExecute(btSocket);
        }
    }

    // 取消作业
    private void cancelConnectTask()
    {
        if (mConnectTask != null)
        {
            // true allows the running background thread to be interrupted; the reference is
            // dropped either way.
            mConnectTask.cancel(true);
            mConnectTask = null;
        }
    }

    private void closeSocket()
    {
        if (mSocket != null)
        {
            try
            {
                mSocket.close();
            } catch (IOException e)
            {
                // The field is cleared only when closing fails; after a successful close it still
                // holds the closed socket.
                mSocket = null;
                e.printStackTrace();
            }
        }
    }
}
