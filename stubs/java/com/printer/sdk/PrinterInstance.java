// Stand-in for the label printer SDK (com.printer.sdk): one Bluetooth (RFCOMM, SPP) label printer.
// TSPL calls are written to the socket at once as TSPL command lines; CPCL calls are collected
// from pageSetup and written as one page by print. Text goes out in GBK. Connection results go to
// the Handler: 101 connected, 102 failed, 104 no device.
package com.printer.sdk;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Handler;
import android.util.Log;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.UUID;

public class PrinterInstance {
    public static final int CONNECT_SUCCESS = 101;
    public static final int CONNECT_FAILED = 102;
    public static final int CONNECT_CLOSED = 103;
    public static final int NO_DEVICE = 104;
    private static final String TAG = "PrinterInstance";
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    private static final Charset GBK = Charset.forName("GBK");
    /** TSPL settings by the index setPrinterTSPL takes. */
    private static final String[] TSPL_SETTINGS = {"DIRECTION", "SHIFT", "OFFSET", "SPEED", "DENSITY", "SET TEAR"};
    /** Dots of one ASCII character of the TSPL Chinese font TSS24.BF2 at magnification 1. */
    private static final int TSPL_CHAR_DOTS = 12;

    public static PrinterInstance mPrinter;

    private final BluetoothDevice device;
    private final Handler handler;
    private BluetoothSocket socket;
    private StringBuilder cpclPage;
    private int cpclWidth;
    private int cpclHeight;

    private PrinterInstance(BluetoothDevice device, Handler handler) {
        this.device = device;
        this.handler = handler;
    }

    public static PrinterInstance getPrinterInstance(BluetoothDevice device, Handler handler) {
        mPrinter = new PrinterInstance(device, handler);
        return mPrinter;
    }

    /** Blocking; call it off the main thread. */
    public boolean openConnection() {
        if (device == null) {
            handler.obtainMessage(NO_DEVICE).sendToTarget();
            return false;
        }
        try {
            socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
            socket.connect();
            handler.obtainMessage(CONNECT_SUCCESS).sendToTarget();
            return true;
        } catch (IOException e) {
            Log.e(TAG, "connect: " + e.getMessage());
            socket = null;
            handler.obtainMessage(CONNECT_FAILED).sendToTarget();
            return false;
        }
    }

    public void closeConnection() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                Log.e(TAG, "close: " + e.getMessage());
            }
            socket = null;
        }
        if (mPrinter == this) {
            mPrinter = null;
        }
    }

    private void write(String commands) {
        if (socket == null) {
            Log.e(TAG, "not connected");
            return;
        }
        try {
            socket.getOutputStream().write(commands.getBytes(GBK));
            socket.getOutputStream().flush();
        } catch (IOException e) {
            Log.e(TAG, "write: " + e.getMessage());
        }
    }

    /** Width in character cells: two for a Chinese character, one otherwise. */
    private static int cells(String text) {
        int n = 0;
        for (int i = 0; i < text.length(); i++) {
            n += text.charAt(i) > 0x7F ? 2 : 1;
        }
        return n;
    }

    private static int place(int start, int end, int size, PrinterConstants.PAlign align) {
        if (align == PrinterConstants.PAlign.CENTER) {
            return start + Math.max(0, (end - start - size) / 2);
        }
        if (align == PrinterConstants.PAlign.END) {
            return Math.max(start, end - size);
        }
        return start;
    }

    private static int degrees(PrinterConstants.PRotate rotate) {
        return rotate == null ? 0 : rotate.degrees;
    }

    // ---- TSPL ----

    public void sendStrToPrinterTSPL(String commands) {
        write(commands);
    }

    /** Label size in dots (8 dots per mm); paperType is the SDK's paper kind, not used by TSPL. */
    public void pageSetupTSPL(int paperType, int widthDots, int heightDots) {
        write("SIZE " + widthDots / 8 + " mm," + heightDots / 8 + " mm\r\n");
    }

    public void setGAPTSPL(int gapMm, int offsetMm) {
        write("GAP " + gapMm + " mm," + offsetMm + " mm\r\n");
    }

    public void setPrinterTSPL(int setting, int value) {
        write(TSPL_SETTINGS[setting] + " " + value + "\r\n");
    }

    public void setLeftMargin(int dots) {
        write("SHIFT " + dots + ",0\r\n");
    }

    public void setLabelReferenceTSPL(int x, int y) {
        write("REFERENCE " + x + "," + y + "\r\n");
    }

    /** chinese selects the Chinese font TSS24.BF2, otherwise the built-in font "3". */
    public void drawTextTSPL(int x, int y, boolean chinese, int xMul, int yMul, PrinterConstants.PRotate rotate, String text) {
        write("TEXT " + x + "," + y + ",\"" + (chinese ? "TSS24.BF2" : "3") + "\"," + degrees(rotate) + ","
                + xMul + "," + yMul + ",\"" + text + "\"\r\n");
    }

    /** Text placed inside the box left, top, right, bottom by the two alignments. */
    public void drawTextTSPL(int left, int top, int right, int bottom, PrinterConstants.PAlign hAlign,
                             PrinterConstants.PAlign vAlign, boolean chinese, int xMul, int yMul,
                             PrinterConstants.PRotate rotate, String text) {
        int x = place(left, right, cells(text) * TSPL_CHAR_DOTS * xMul, hAlign);
        int y = place(top, bottom, 2 * TSPL_CHAR_DOTS * yMul, vAlign);
        drawTextTSPL(x, y, chinese, xMul, yMul, rotate, text);
    }

    public void drawBorderTSPL(int thickness, int left, int top, int right, int bottom) {
        write("BOX " + left + "," + top + "," + right + "," + bottom + "," + thickness + "\r\n");
    }

    public void drawLineTSPL(int x, int y, int width, int height) {
        write("BAR " + x + "," + y + "," + width + "," + height + "\r\n");
    }

    public void printTSPL(int copies, int direction) {
        write("DIRECTION " + direction + "\r\nPRINT 1," + copies + "\r\n");
    }

    // ---- CPCL ----

    public void pageSetup(PrinterConstants.LablePaperType paperType, int widthDots, int heightDots) {
        cpclPage = new StringBuilder();
        cpclWidth = widthDots;
        cpclHeight = heightDots;
    }

    public void drawText(int x, int y, String text, PrinterConstants.LableFontSize size,
                         PrinterConstants.PRotate rotate, int bold, int underline, int reverse) {
        int mag = Math.max(1, Math.round(size.dots / 24f));
        String command = degrees(rotate) == 0 ? "TEXT" : "TEXT" + degrees(rotate);
        cpclPage.append("SETBOLD ").append(bold).append("\r\n")
                .append("UNDERLINE ").append(underline == 0 ? "OFF" : "ON").append("\r\n")
                .append("SETMAG ").append(mag).append(' ').append(mag).append("\r\n")
                .append(command).append(" 24 0 ").append(x).append(' ').append(y).append(' ').append(text).append("\r\n")
                .append("SETMAG 0 0\r\nUNDERLINE OFF\r\nSETBOLD 0\r\n");
    }

    /** Text placed inside the box by the two alignments; spacing is the SDK's line spacing. */
    public void drawText(int left, int top, int right, int bottom, PrinterConstants.PAlign hAlign,
                         PrinterConstants.PAlign vAlign, String text, PrinterConstants.LableFontSize size,
                         int bold, int underline, int reverse, int spacing, PrinterConstants.PRotate rotate) {
        int mag = Math.max(1, Math.round(size.dots / 24f));
        int x = place(left, right, cells(text) * TSPL_CHAR_DOTS * mag, hAlign);
        int y = place(top, bottom, size.dots, vAlign);
        drawText(x, y, text, size, rotate, bold, underline, reverse);
    }

    public void drawBorder(int thickness, int left, int top, int right, int bottom) {
        cpclPage.append("BOX ").append(left).append(' ').append(top).append(' ').append(right).append(' ')
                .append(bottom).append(' ').append(thickness).append("\r\n");
    }

    public void drawLine(int width, int x0, int y0, int x1, int y1, boolean fullLine) {
        cpclPage.append("LINE ").append(x0).append(' ').append(y0).append(' ')
                .append(x1).append(' ').append(y1).append(' ').append(width).append("\r\n");
    }

    public void print(PrinterConstants.PRotate rotate, int copies) {
        write("! 0 200 200 " + cpclHeight + " " + copies + "\r\nPAGE-WIDTH " + cpclWidth + "\r\n"
                + cpclPage + "FORM\r\nPRINT\r\n");
    }
}
