/*
 * Handles results of the legacy LE scan API. Each device with a non-empty name and an LE or
 * dual-mode type becomes a DeviceInfo marked for BLE transport, which is posted to the
 * controller's handler as message code 4. Classic-only and nameless devices are dropped.
 */
package torneno.com.sdk.core.printer.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Message;
import android.text.TextUtils;

import torneno.com.sdk.bean.DeviceInfo;
import torneno.com.sdk.bean.TransType;
import torneno.com.sdk.util.Tool;

class BleLeScanCallback implements BluetoothAdapter.LeScanCallback {

    final BleController controller;

    BleLeScanCallback(BleController controller) {
        this.controller = controller;
    }

    @Override
    public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        if (TextUtils.isEmpty(device.getName())) {
            return;
        }
        //1 classic
        //2 ble
        //3 dual
        int type = device.getType();
        Tool.logd("ble search device: " + device.getName() + "  type:" + type);
        if (type == BluetoothDevice.DEVICE_TYPE_LE || type == BluetoothDevice.DEVICE_TYPE_DUAL) {
            DeviceInfo mDeviceInfo = new DeviceInfo();
            mDeviceInfo.transType = TransType.TRANS_BLE;
            mDeviceInfo.address = device.getAddress();
            mDeviceInfo.name = device.getName();
            // The DeviceInfo travels as msg.obj, so the controller handles it on the thread of its
            // handler's looper.
            Message msg = Message.obtain(controller.handler, 4, mDeviceInfo);
            msg.sendToTarget();
        }
    }
}
