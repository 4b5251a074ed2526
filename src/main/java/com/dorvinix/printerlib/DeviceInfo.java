package com.dorvinix.printerlib;

/**
 * A printer found on the local network by WifiPrinterIPUtil. Two entries are the same printer
 * when their IP addresses match.
 */
public class DeviceInfo {
    public String ip;
    public String type;
    public String mac;

    public DeviceInfo(String ip, String type, String mac) {
        this.ip = ip;
        this.type = type;
        this.mac = mac;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DeviceInfo)) {
            return false;
        }
        return ip != null && ip.equals(((DeviceInfo) o).ip);
    }

    @Override
    public int hashCode() {
        return ip == null ? 0 : ip.hashCode();
    }
}
