package com.dorvinix.printerlib.convert;

import com.dorvinix.printerlib.util.ByteArrayUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Collects text and the ESC/POS commands for bold and alignment, as the converters emit them.
 */
class TextCommands {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    TextCommands() throws IOException {
        out.write(new byte[]{0x1B, 0x40});
    }

    void text(String text) throws IOException {
        out.write(ByteArrayUtils.stringToByte(text));
    }

    void newLine() throws IOException {
        out.write(new byte[]{0x0D, 0x0A});
    }

    void bold(boolean on) throws IOException {
        out.write(new byte[]{0x1B, 0x45, (byte) (on ? 1 : 0)});
    }

    /**
     * "center" or "right"; anything else is left.
     */
    void align(String align) throws IOException {
        int n = "center".equalsIgnoreCase(align) ? 1 : "right".equalsIgnoreCase(align) ? 2 : 0;
        out.write(new byte[]{0x1B, 0x61, (byte) n});
    }

    byte[] toBytes() {
        return out.toByteArray();
    }
}
