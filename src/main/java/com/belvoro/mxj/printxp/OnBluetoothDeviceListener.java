/*
 * Receives the device the user picked in DialogBluetooth, just before it dismisses.
 */
package com.belvoro.mxj.printxp;

import android.bluetooth.BluetoothDevice;

public interface OnBluetoothDeviceListener {
    public void callback(BluetoothDevice device);

}
