/*
 * Runs a scale link on its own worker thread and turns the scale's byte stream into handler
 * messages. connect always calls stop first, so at most one ConnectThread is current; stop marks
 * that thread cancelled and closes its socket, after which it posts nothing more. write goes
 * through the current thread's socket from the caller's thread and is dropped when no socket has
 * been created yet. The synchronized methods guard connectThread, while cancelled is shared with
 * the worker.
 */
package com.belvoro.mxj.utils.print;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.belvoro.mxj.utils.UtilBox;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

/**
 * 蓝牙秤连接：通过 RFCOMM (SPP) 连接秤，按行读取秤发来的数据帧，交给 BluetoothScaleConnectUtil 的 Handler。
 * Messages: what 1 carries one frame (bundle "weight", padded with zeros to FRAME_SIZE bytes);
 * what 2 carries the state in arg1, STATE_CONNECTED after connecting, STATE_NONE when the connect
 * fails or the link drops.
 */
public class BluetoothScale {
    public static final int MESSAGE_WEIGHT = 1;
    public static final int MESSAGE_STATE = 2;
    public static final int STATE_NONE = 0;
    public static final int STATE_CONNECTED = 3;
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    /** Longest frame GetWeight reads, with room for its look-ahead. */
    private static final int FRAME_SIZE = 32;

    private final Handler mHandler;
    private ConnectThread connectThread;

    public BluetoothScale(Context context, Handler handler) {
        mHandler = handler;
    }

    /**
     * 连接秤（先断开当前连接）
     */
    public synchronized void connect(BluetoothDevice device) {
        // Closing the old link first keeps the old thread from posting weights or states into the
        // same handler.
        stop();
        connectThread = new ConnectThread(device);
        connectThread.start();
    }

    /**
     * 断开连接，不再上报状态
     */
    public synchronized void stop() {
        if (connectThread != null) {
            connectThread.cancel();
            connectThread = null;
        }
    }

    /**
     * 向秤发送指令
     */
    public synchronized void write(byte[] data) {
        if (connectThread != null) {
            connectThread.write(data);
        }
    }

    private class ConnectThread extends Thread {
        private final BluetoothDevice device;
        private BluetoothSocket socket;
        /**
         * Volatile because cancel sets it on the caller's thread while run and the send methods
         * read it on the worker.
         */
        private volatile boolean cancelled = false;

        ConnectThread(BluetoothDevice device) {
            this.device = device;
        }

        @Override
        public void run() {
            InputStream in;
            try {
                // The connect blocks, which is why it runs here and not in connect.
                socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
                socket.connect();
                in = socket.getInputStream();
            } catch (IOException e) {
                UtilBox.Log("秤连接失败==" + e.toString());
                closeSocket();
                sendState(STATE_NONE);
                return;
            }
            sendState(STATE_CONNECTED);
            ByteArrayOutputStream frame = new ByteArrayOutputStream();
            try {
                int b;
                // A blocked read ends when cancel closes the socket: the read throws, the loop
                // exits, and the closing state stays unsent because cancelled is set.
                while (!cancelled && (b = in.read()) != -1) {
                    // A line feed ends a frame and carriage returns are dropped, so "12.50\r\n"
                    // and "12.50\n" both give "12.50"; bytes after the last line feed are lost on
                    // disconnect.
                    if (b == '\n') {
                        sendFrame(frame.toByteArray());
                        frame.reset();
                    } else if (b != '\r') {
                        frame.write(b);
                    }
                }
            } catch (IOException e) {
                UtilBox.Log("秤连接断开==" + e.toString());
            }
            closeSocket();
            sendState(STATE_NONE);
        }

        private void sendFrame(byte[] data) {
            // Blank lines are skipped, and nothing is posted once the link has been stopped.
            if (data.length == 0 || cancelled) {
                return;
            }
            // Pads with zeros to at least FRAME_SIZE, plus half of FRAME_SIZE beyond the data: 10
            // bytes give max(32, 26) = 32, 40 bytes give max(32, 56) = 56.
            byte[] padded = new byte[Math.max(FRAME_SIZE, data.length + FRAME_SIZE / 2)];
            System.arraycopy(data, 0, padded, 0, data.length);
            Message msg = mHandler.obtainMessage(MESSAGE_WEIGHT);
            Bundle bundle = new Bundle();
            bundle.putByteArray("weight", padded);
            msg.setData(bundle);
            msg.sendToTarget();
        }

        private void sendState(int state) {
            if (!cancelled) {
                mHandler.obtainMessage(MESSAGE_STATE, state, -1).sendToTarget();
            }
        }

        void write(byte[] data) {
            // Copied to a local, so the null check and the write use the same socket.
            BluetoothSocket s = socket;
            if (s == null) {
                return;
            }
            try {
                s.getOutputStream().write(data);
            } catch (IOException e) {
                UtilBox.Log("秤指令发送失败==" + e.toString());
            }
        }

        void cancel() {
            cancelled = true;
            closeSocket();
        }

        private void closeSocket() {
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException e) {
                    UtilBox.Log("秤断开失败==" + e.toString());
                }
            }
        }
    }
}
