// Stand-in for the BiaoTuo printer SDK (torneno.com.sdk): logging and byte array helpers.
package torneno.com.sdk.util;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class Tool {
    private static final String TAG = "SWPrint";
    public static boolean debug = false;

    public static void logd(String msg) {
        if (debug) {
            Log.d(TAG, msg);
        }
    }

    public static void loge(String msg) {
        Log.e(TAG, msg);
    }

    /** Pieces of at most size bytes. */
    public static List<byte[]> fen(byte[] data, int size) {
        List<byte[]> list = new ArrayList<>();
        for (int start = 0; start < data.length; start += size) {
            byte[] piece = new byte[Math.min(size, data.length - start)];
            System.arraycopy(data, start, piece, 0, piece.length);
            list.add(piece);
        }
        return list;
    }

    /** first followed by second; null counts as empty. */
    public static byte[] twoToOne(byte[] first, byte[] second) {
        byte[] a = first == null ? new byte[0] : first;
        byte[] b = second == null ? new byte[0] : second;
        byte[] result = new byte[a.length + b.length];
        System.arraycopy(a, 0, result, 0, a.length);
        System.arraycopy(b, 0, result, a.length, b.length);
        return result;
    }

    /** head placed in front of body. */
    public static byte[] oneToTwo(byte[] head, byte[] body) {
        return twoToOne(head, body);
    }
}
