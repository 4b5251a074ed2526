// Stand-in for the BiaoTuo printer SDK (torneno.com.sdk): searches Bluetooth printers, keeps one
// classic (RFCOMM, SPP) connection and sends print jobs over it. Results come back on the main
// thread through the callbacks (see PrintCallback for the status codes).
package torneno.com.sdk;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Message;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import torneno.com.sdk.bean.DeviceInfo;
import torneno.com.sdk.bean.PrintCallback;
import torneno.com.sdk.bean.PrintParameters;
import torneno.com.sdk.bean.PrintResult;
import torneno.com.sdk.bean.SearchCallback;
import torneno.com.sdk.bean.TransType;
import torneno.com.sdk.core.printer.PaperConfig;
import torneno.com.sdk.core.printer.ble.BleController;
import torneno.com.sdk.core.receipt.ReceiptParser;
import torneno.com.sdk.util.BitmapEncoder;
import torneno.com.sdk.util.Tool;

public class SWPrint {
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    public static final int STATE_PRINTED = 0;
    public static final int STATE_CONNECT_FAILED = 1;
    public static final int STATE_SEND_FAILED = 2;
    public static final int STATE_CONNECTED = 100;

    private static BluetoothSocket socket;
    private static DeviceInfo connectedDevice;

    private static Context searchContext;
    private static BroadcastReceiver searchReceiver;
    private static BleController searchController;
    private static List<DeviceInfo> foundDevices = new ArrayList<>();

    public static void setDebug(boolean debug) {
        Tool.debug = debug;
    }

    public static boolean isSupportedBlueTooth(Context context) {
        return BluetoothAdapter.getDefaultAdapter() != null;
    }

    public static boolean isBluetoothOpen(Context context) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public static DeviceInfo getConnectedDevice() {
        return connectedDevice;
    }

    /**
     * Reports the bonded devices, then those that classic discovery finds, until timeoutMs has
     * passed; then stopDevices with everything found.
     */
    public static synchronized void searchDevices(Context context, int timeoutMs, final TransType transType, final SearchCallback callback) {
        stopSearch(false);
        final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        final BleController controller = new BleController();
        searchController = controller;
        foundDevices = new ArrayList<>();
        controller.searchCallback = new SearchCallback() {
            @Override
            public void startDevices() {
                callback.startDevices();
            }

            @Override
            public void stopDevices(List<DeviceInfo> devices) {
                callback.stopDevices(devices);
            }

            @Override
            public void findDevices(DeviceInfo deviceInfo) {
                for (DeviceInfo known : foundDevices) {
                    if (known.address.equals(deviceInfo.address)) {
                        return;
                    }
                }
                if (transType == TransType.TRANS_ALL || transType == deviceInfo.transType) {
                    foundDevices.add(deviceInfo);
                    callback.findDevices(deviceInfo);
                }
            }
        };
        controller.searchCallback.startDevices();
        for (BluetoothDevice device : adapter.getBondedDevices()) {
            report(controller, device);
        }
        searchContext = context.getApplicationContext();
        searchReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (device != null) {
                    report(controller, device);
                }
            }
        };
        searchContext.registerReceiver(searchReceiver, new IntentFilter(BluetoothDevice.ACTION_FOUND));
        adapter.startDiscovery();
        controller.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (searchController == controller) {
                    stopSearch(true);
                }
            }
        }, timeoutMs);
    }

    /**
     * Ends a running search; with report set, the search callback gets stopDevices.
     */
    public static synchronized void stopSearch(boolean report) {
        if (searchReceiver != null) {
            BluetoothAdapter.getDefaultAdapter().cancelDiscovery();
            searchContext.unregisterReceiver(searchReceiver);
            searchReceiver = null;
            if (report && searchController != null) {
                searchController.searchCallback.stopDevices(new ArrayList<>(foundDevices));
            }
        }
        searchController = null;
    }

    private static void report(BleController controller, BluetoothDevice device) {
        DeviceInfo info = new DeviceInfo();
        info.name = device.getName();
        info.address = device.getAddress();
        info.transType = device.getType() == BluetoothDevice.DEVICE_TYPE_LE ? TransType.TRANS_BLE : TransType.TRANS_CLASSIC;
        Message.obtain(controller.handler, BleController.MSG_FOUND, info).sendToTarget();
    }

    /**
     * Connects to the device when it is not the connected one, then, unless the parameters only
     * ask to connect, encodes the job and writes it copies times.
     */
    public static void sendToData(Context context, final DeviceInfo device, final PrintParameters params, PrintCallback callback) {
        final BleController controller = new BleController();
        controller.printCallback = callback;
        new Thread() {
            @Override
            public void run() {
                synchronized (SWPrint.class) {
                    if (!connect(device)) {
                        post(controller, params, STATE_CONNECT_FAILED, "打印机连接失败");
                    } else if (params.type == PrintParameters.TYPE_CONNECT) {
                        post(controller, params, STATE_CONNECTED, "连接成功");
                    } else {
                        byte[] data = encode(params);
                        if (data == null) {
                            post(controller, params, -1, "打印数据错误");
                            return;
                        }
                        try {
                            OutputStream out = socket.getOutputStream();
                            for (int i = 0; i < params.copies; i++) {
                                out.write(data);
                            }
                            out.flush();
                            post(controller, params, STATE_PRINTED, "打印成功");
                        } catch (IOException e) {
                            Tool.loge("send: " + e.getMessage());
                            post(controller, params, STATE_SEND_FAILED, "打印机连接已断开");
                        }
                    }
                }
            }
        }.start();
    }

    public static synchronized void closeConnect() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                Tool.loge("close: " + e.getMessage());
            }
        }
        socket = null;
        connectedDevice = null;
    }

    private static boolean connect(DeviceInfo device) {
        if (device == null) {
            return false;
        }
        if (socket != null && socket.isConnected() && connectedDevice != null
                && device.address.equals(connectedDevice.address)) {
            return true;
        }
        closeConnect();
        try {
            BluetoothDevice remote = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(device.address);
            BluetoothSocket s = remote.createRfcommSocketToServiceRecord(SPP_UUID);
            s.connect();
            socket = s;
            connectedDevice = device;
            return true;
        } catch (IOException | IllegalArgumentException e) {
            Tool.loge("connect: " + e.getMessage());
            return false;
        }
    }

    private static byte[] encode(PrintParameters params) {
        if (params.type == PrintParameters.TYPE_ESC && params.data instanceof byte[]) {
            return (byte[]) params.data;
        }
        if (params.type == PrintParameters.TYPE_JSON && params.data instanceof String) {
            return ReceiptParser.render((String) params.data, params.maxChar);
        }
        if (params.type == PrintParameters.TYPE_BITMAP && params.data instanceof Bitmap) {
            byte[] data = BitmapEncoder.encode((Bitmap) params.data, params.printType);
            if (params.paperHeight > 0) {
                data = Tool.oneToTwo(PaperConfig.heightCommand(params.paperHeight), data);
                data = Tool.twoToOne(data, PaperConfig.lineBreak());
            }
            return data;
        }
        return null;
    }

    private static void post(BleController controller, PrintParameters params, int state, String msg) {
        PrintResult result = new PrintResult();
        result.taskId = params.taskId;
        result.state = state;
        result.msg = msg;
        Message.obtain(controller.handler, BleController.MSG_PRINT_RESULT, result).sendToTarget();
    }
}
