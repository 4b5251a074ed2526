package com.dorvinix.printerlib.command;

import android.graphics.Bitmap;

import com.dorvinix.printerlib.VAR;
import com.dorvinix.printerlib.util.ByteArrayUtils;

/**
 * 24-pin dot-matrix printer: 24-dot double-density column images (ESC * 33), 24/180 inch per band. Text is sent in GBK.
 */
public class Dot24Printer extends PrinterCommandBase {

    public Dot24Printer(VAR.TransType type, String addr) {
        super(type, addr);
    }

    @Override
    public byte[] encodeBitmap(Bitmap bitmap) {
        return ImageEncoder.columnImage(bitmap, 33, 24, 24);
    }

    @Override
    public byte[] encodeText(String text) {
        return ByteArrayUtils.stringToByte(text);
    }
}
