package com.dorvinix.printerlib;

/**
 * The printer a USB link talks to: its USB ids, as ExtendedLink keeps them.
 */
public class PrinterDriver {
    public int vendorId;
    public int productId;
}
