package com.dorvinix.printerlib.command;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.ByteArrayOutputStream;

/**
 * Turns a bitmap into printer image commands. A pixel prints (black) when its luminance is below
 * the middle grey and it is not transparent.
 */
class ImageEncoder {

    private static boolean[][] blackDots(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        boolean[][] dots = new boolean[height][width];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int c = pixels[y * width + x];
                int luminance = (Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000;
                dots[y][x] = Color.alpha(c) > 127 && luminance < 128;
            }
        }
        return dots;
    }

    /**
     * Column (bit-image) mode of dot-matrix printers: ESC * m per band of dotsPerBand rows, each
     * column sent top to bottom as dotsPerBand / 8 bytes, line spacing set to the band height.
     */
    static byte[] columnImage(Bitmap bitmap, int mode, int dotsPerBand, int lineSpacing) {
        boolean[][] dots = blackDots(bitmap);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int bytesPerColumn = dotsPerBand / 8;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x1B);
        out.write(0x33);
        out.write(lineSpacing);
        for (int top = 0; top < height; top += dotsPerBand) {
            out.write(0x1B);
            out.write(0x2A);
            out.write(mode);
            out.write(width & 0xFF);
            out.write((width >> 8) & 0xFF);
            for (int x = 0; x < width; x++) {
                for (int k = 0; k < bytesPerColumn; k++) {
                    int b = 0;
                    for (int bit = 0; bit < 8; bit++) {
                        int y = top + k * 8 + bit;
                        if (y < height && dots[y][x]) {
                            b |= 0x80 >> bit;
                        }
                    }
                    out.write(b);
                }
            }
            out.write(0x0D);
            out.write(0x0A);
        }
        out.write(0x1B);
        out.write(0x32);
        return out.toByteArray();
    }

    /**
     * Raster mode of thermal printers: GS v 0, rows of width / 8 bytes, leftmost dot in the high
     * bit.
     */
    static byte[] rasterImage(Bitmap bitmap) {
        boolean[][] dots = blackDots(bitmap);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int rowBytes = (width + 7) / 8;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x1D);
        out.write(0x76);
        out.write(0x30);
        out.write(0);
        out.write(rowBytes & 0xFF);
        out.write((rowBytes >> 8) & 0xFF);
        out.write(height & 0xFF);
        out.write((height >> 8) & 0xFF);
        for (int y = 0; y < height; y++) {
            for (int i = 0; i < rowBytes; i++) {
                int b = 0;
                for (int bit = 0; bit < 8; bit++) {
                    int x = i * 8 + bit;
                    if (x < width && dots[y][x]) {
                        b |= 0x80 >> bit;
                    }
                }
                out.write(b);
            }
        }
        return out.toByteArray();
    }
}
