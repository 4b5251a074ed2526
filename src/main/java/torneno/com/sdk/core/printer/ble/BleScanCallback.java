/*
 * Handles results from the android.bluetooth.le scanner, both single results and batches, with the
 * same filter. A device needs a non-empty name and an LE or dual-mode type; it then becomes a
 * DeviceInfo marked for BLE transport, posted to the controller's handler as message code 4.
 * Results are forwarded as they arrive without any duplicate check, so one device can be posted
 * many times.
 */
package torneno.com.sdk.core.printer.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.os.Message;
import android.text.TextUtils;

import java.util.List;

import torneno.com.sdk.bean.DeviceInfo;
import torneno.com.sdk.bean.TransType;
import torneno.com.sdk.util.Tool;

class BleScanCallback extends ScanCallback {

    final BleController controller;

    BleScanCallback(BleController controller) {
        super();
        this.controller = controller;
    }

    @Override
    public void onBatchScanResults(List<ScanResult> results) {
        super.onBatchScanResults(results);

        // Each result in a batch is filtered on its own; a nameless device skips only itself, not
        // the rest of the batch.
        for (ScanResult result : results) {
            BluetoothDevice device = result.getDevice();
            if (TextUtils.isEmpty(device.getName())) {
                continue;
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
                Message msg = Message.obtain(controller.handler, 4, mDeviceInfo);
                msg.sendToTarget();
            }
        }
    }

    @Override
    public void onScanFailed(int errorCode) {
        // Scan failures are not passed on to the controller, and errorCode is dropped.
        super.onScanFailed(errorCode);

    }

    @Override
    public void onScanResult(int callbackType, ScanResult result) {
        super.onScanResult(callbackType, result);

        BluetoothDevice device = result.getDevice();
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
            Message msg = Message.obtain(controller.handler, 4, mDeviceInfo);
            msg.sendToTarget();
        }
    }
}
