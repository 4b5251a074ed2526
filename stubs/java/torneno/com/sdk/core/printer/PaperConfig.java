// Stand-in for the BiaoTuo printer SDK (torneno.com.sdk): page-length commands for fixed-height
// (continuous, perforated) paper.
package torneno.com.sdk.core.printer;

public class PaperConfig {

    /** ESC 2 (1/6 inch lines) and ESC C n: page length of n lines for the height in mm. */
    public static byte[] heightCommand(int paperHeightMm) {
        int lines = Math.round(paperHeightMm * 6 / 25.4f);
        return new byte[]{0x1B, 0x32, 0x1B, 0x43, (byte) lines};
    }

    /** Form feed: to the top of the next page. */
    public static byte[] lineBreak() {
        return new byte[]{0x0C};
    }
}
