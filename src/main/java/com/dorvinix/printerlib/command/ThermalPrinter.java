package com.dorvinix.printerlib.command;

import android.graphics.Bitmap;

import com.dorvinix.printerlib.VAR;
import com.dorvinix.printerlib.util.ByteArrayUtils;

/**
 * Thermal receipt printer: raster images (GS v 0). Text is sent in GBK.
 */
public class ThermalPrinter extends PrinterCommandBase {

    public ThermalPrinter(VAR.TransType type, String addr) {
        super(type, addr);
    }

    @Override
    public byte[] encodeBitmap(Bitmap bitmap) {
        return ImageEncoder.rasterImage(bitmap);
    }

    @Override
    public byte[] encodeText(String text) {
        return ByteArrayUtils.stringToByte(text);
    }
}
