// Stand-in for the BiaoTuo printer SDK (torneno.com.sdk): a bitmap as dot-matrix bit-image
// bands (ESC * 33 for 24-dot columns, ESC * 1 for 8-dot). Dark, opaque pixels print.
package torneno.com.sdk.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.ByteArrayOutputStream;

import torneno.com.sdk.bean.PrintParameters;

public class BitmapEncoder {

    public static byte[] encode(Bitmap bitmap, int printType) {
        int band = printType == PrintParameters.DOT24 ? 24 : 8;
        int mode = band == 24 ? 33 : 1;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x1B);
        out.write(0x40);
        out.write(0x1B);
        out.write(0x33);
        out.write(band);
        for (int top = 0; top < h; top += band) {
            out.write(0x1B);
            out.write(0x2A);
            out.write(mode);
            out.write(w & 0xFF);
            out.write(w >> 8);
            for (int x = 0; x < w; x++) {
                for (int k = 0; k < band; k += 8) {
                    int b = 0;
                    for (int bit = 0; bit < 8; bit++) {
                        int y = top + k + bit;
                        if (y < h && isDark(px[y * w + x])) {
                            b |= 0x80 >> bit;
                        }
                    }
                    out.write(b);
                }
            }
            out.write(0x0D);
            out.write(0x0A);
        }
        return out.toByteArray();
    }

    private static boolean isDark(int c) {
        return Color.alpha(c) > 127 && Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114 < 128000;
    }
}
