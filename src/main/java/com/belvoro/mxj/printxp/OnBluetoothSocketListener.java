/*
 * Callback interface that delivers a BluetoothSocket to its implementer.
 */
package com.belvoro.mxj.printxp;

import android.bluetooth.BluetoothSocket;

public interface OnBluetoothSocketListener {
    public void callBack(BluetoothSocket socket);
}
