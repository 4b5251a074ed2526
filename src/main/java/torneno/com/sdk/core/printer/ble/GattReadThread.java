/*
 * Polls one GATT characteristic by calling readCharacteristic every sleepMs milliseconds on its
 * own thread. startRead finds the characteristic on the gatt for the given address and starts the
 * thread, and cancel stops it. readCharacteristic only issues the request, so read values arrive
 * through the gatt's callback, not here.
 */
package torneno.com.sdk.core.printer.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import java.util.List;

import torneno.com.sdk.util.Tool;

public class GattReadThread extends Thread {

    private BluetoothGatt gatt;
    /**
     * Volatile because cancel clears it from another thread while run reads it.
     */
    private volatile BluetoothGattCharacteristic characteristic;
    public volatile boolean cancel = false;
    private long sleepMs = 500;
    private boolean onlyone = false;

    public GattReadThread(BluetoothGatt gatt) {
        this.gatt = gatt;
    }

    private List<BluetoothGattService> findServices(BluetoothGatt mBluetoothGatt, String address) {
        List<BluetoothGattService> services = null;

        if (mBluetoothGatt != null) {
            if (mBluetoothGatt.getDevice().getAddress().equals(address)) {

                services = mBluetoothGatt.getServices();
            }
        }
        return services;
    }

    public void cancel() {
        characteristic = null;
        cancel = true;
        interrupt();
    }

    public void setIntervalMs(long sleepMs) {
        this.sleepMs = sleepMs;

    }

    public void onlyOne(boolean onlyone) {
        this.onlyone = onlyone;
    }

    /**
     * A Thread can be started only once, so a second successful startRead on the same instance
     * throws IllegalThreadStateException. The break leaves only the characteristic loop, so a
     * later service with the same UUID can replace the match.
     */
    public boolean startRead(String address, String serviceUuid, String characteristicUuid) {
        List<BluetoothGattService> services = findServices(gatt, address);
        // findServices may return null here (null gatt or another address); false is then returned.
        if (services == null) {
            cancel = true;
            return false;
        }
        for (BluetoothGattService s : services) {
            if (s.getUuid().toString().equals(serviceUuid)) {
                List<BluetoothGattCharacteristic> chas = s.getCharacteristics();
                for (BluetoothGattCharacteristic bgc : chas) {
                    if (bgc.getUuid().toString().equals(characteristicUuid)) {
                        characteristic = bgc;
                        break;
                    }
                }
            }
        }
        Tool.logd("startRead= " + characteristic);
        if (gatt == null || characteristic == null) {
            cancel = true;
        } else {
            cancel = false;
            start();
        }

        return !cancel;
    }

    @Override
    public void run() {
        while (!cancel) {
            try {
                // The first read comes only after one full interval. An interrupt from cancel cuts
                // the sleep short, and the null check below then ends the loop.
                sleep(sleepMs);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // The local copy keeps the null check and the read on the same value, even if cancel
            // clears the field in between.
            BluetoothGattCharacteristic current = characteristic;
            if (current == null) {
                break;
            }
            boolean read = gatt.readCharacteristic(current);
            Tool.logd("read= " + read);
            if (onlyone) {
                break;
            }
        }
    }
}
