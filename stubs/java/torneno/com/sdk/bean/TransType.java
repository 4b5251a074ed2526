// Stand-in for the BiaoTuo printer SDK (torneno.com.sdk): the kinds of Bluetooth link a search
// looks for and a device is reached by.
package torneno.com.sdk.bean;

public enum TransType {
    TRANS_ALL,
    TRANS_CLASSIC,
    TRANS_BLE
}
