package com.dorvinix.printerlib.command;

import android.graphics.Bitmap;

import com.dorvinix.printerlib.VAR;
import com.dorvinix.printerlib.util.ByteArrayUtils;

/**
 * 9-pin dot-matrix printer: 8-dot double-density column images (ESC * 1), 24/216 inch per band. Text is sent in GBK.
 */
public class Dot9Printer extends PrinterCommandBase {

    public Dot9Printer(VAR.TransType type, String addr) {
        super(type, addr);
    }

    @Override
    public byte[] encodeBitmap(Bitmap bitmap) {
        return ImageEncoder.columnImage(bitmap, 1, 8, 24);
    }

    @Override
    public byte[] encodeText(String text) {
        return ByteArrayUtils.stringToByte(text);
    }
}
