package com.dorvinix.printerlib.util;

/**
 * Set once any printer has been opened and identified.
 */
public class PrinterConnectionState {
    public static boolean connected = false;
}
