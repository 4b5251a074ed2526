// Stand-in for the BiaoTuo printer SDK (torneno.com.sdk): one job for SWPrint.sendToData.
// type: 0 raw ESC bytes, 1 JSON receipt, 2 bitmap, 3 connect only.
package torneno.com.sdk.bean;

import android.graphics.Bitmap;

import java.util.UUID;

public class PrintParameters {
    public static final int TYPE_ESC = 0;
    public static final int TYPE_JSON = 1;
    public static final int TYPE_BITMAP = 2;
    public static final int TYPE_CONNECT = 3;
    /** Bitmap encoding: 24-dot columns (dot-matrix, 180 dpi). */
    public static final int DOT24 = 24;

    public int type;
    public Object data;
    public int maxChar = 48;
    public int printType = DOT24;
    public String taskId = UUID.randomUUID().toString();
    public int copies = 1;
    /** Paper height in mm; 0 leaves the printer's page length alone. */
    public int paperHeight;

    public static PrintParameters createConnect() {
        PrintParameters params = new PrintParameters();
        params.type = TYPE_CONNECT;
        return params;
    }

    public static PrintParameters createBitmapPrint(Bitmap bitmap, int printType) {
        PrintParameters params = new PrintParameters();
        params.type = TYPE_BITMAP;
        params.data = bitmap;
        params.printType = printType;
        return params;
    }
}
