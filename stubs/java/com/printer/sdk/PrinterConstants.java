// Stand-in for the label printer SDK (com.printer.sdk): constants of the drawing calls.
package com.printer.sdk;

public class PrinterConstants {
    /** Printable width in dots (203 dpi), set by the app. */
    public static int paperWidth = 576;

    public enum PAlign {
        START,
        CENTER,
        END
    }

    public enum PRotate {
        Rotate_0(0);

        public final int degrees;

        PRotate(int degrees) {
            this.degrees = degrees;
        }
    }

    /** CPCL text height in dots. */
    public enum LableFontSize {
        Size_24(24),
        Size_48(48),
        Size_64(64);

        public final int dots;

        LableFontSize(int dots) {
            this.dots = dots;
        }
    }

    public enum LablePaperType {
        Size_80mm
    }
}
