package com.dorvinix.printerlib.util;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/**
 * Byte array helpers used to build and split printer data. Text goes to the printer in GBK.
 */
public class ByteArrayUtils {
    private static final Charset PRINTER_CHARSET = Charset.forName("GBK");

    /**
     * Joins two arrays; a null side counts as empty.
     */
    public static byte[] twoToOne(byte[] first, byte[] second) {
        if (first == null) {
            first = new byte[0];
        }
        if (second == null) {
            second = new byte[0];
        }
        byte[] result = new byte[first.length + second.length];
        System.arraycopy(first, 0, result, 0, first.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }

    /**
     * Splits data into pieces of size bytes; the last piece holds the rest.
     */
    public static List<byte[]> fen(byte[] data, int size) {
        List<byte[]> list = new ArrayList<byte[]>();
        for (int start = 0; start < data.length; start += size) {
            int length = Math.min(size, data.length - start);
            byte[] piece = new byte[length];
            System.arraycopy(data, start, piece, 0, length);
            list.add(piece);
        }
        return list;
    }

    public static byte[] stringToByte(String text) {
        return text.getBytes(PRINTER_CHARSET);
    }

    /**
     * System.arraycopy that returns the destination.
     */
    public static byte[] arraycopy(byte[] src, int srcPos, byte[] dest, int destPos, int length) {
        System.arraycopy(src, srcPos, dest, destPos, length);
        return dest;
    }

    /**
     * Bytes from start to end, both included; null when the range is empty.
     */
    public static byte[] getByteArray(byte[] src, int start, int end) {
        if (src == null || start > end || start < 0 || end >= src.length) {
            return null;
        }
        byte[] result = new byte[end - start + 1];
        System.arraycopy(src, start, result, 0, result.length);
        return result;
    }
}
