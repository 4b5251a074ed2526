package com.dorvinix.printerlib;

/**
 * Shared enums of the printer library: how a printer is reached and which command set it speaks.
 * The printer reports its type as a code; codes 0 to 3 are the ordinals of PrinterType.
 */
public class VAR {

    public enum TransType {
        TRANS_BT,
        TRANS_WIFI,
        TRANS_USB
    }

    public enum PrinterType {
        PT_DOT24,
        PT_DOT9,
        PT_THERMAL,
        PT_LABEL
    }
}
