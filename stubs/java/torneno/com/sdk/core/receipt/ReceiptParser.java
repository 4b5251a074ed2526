// Stand-in for the BiaoTuo printer SDK (torneno.com.sdk): a JSON receipt as ESC/POS text. The
// receipt is a JSON array of lines: {"text", "align": left|center|right, "bold", "size": 1|2}, or
// {"type": "line"} for a rule of maxChar dashes.
package torneno.com.sdk.core.receipt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;

import torneno.com.sdk.util.Tool;

public class ReceiptParser {
    private static final Charset GBK = Charset.forName("GBK");

    /** null when the JSON can't be read. */
    public static byte[] render(String json, int maxChar) {
        try {
            JSONArray lines = new JSONArray(json);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{0x1B, 0x40});
            for (int i = 0; i < lines.length(); i++) {
                JSONObject line = lines.getJSONObject(i);
                String text;
                if ("line".equals(line.optString("type"))) {
                    text = new String(new char[Math.max(maxChar, 1)]).replace('\0', '-');
                } else {
                    text = line.optString("text");
                }
                String align = line.optString("align", "left");
                int size = line.optInt("size", 1) > 1 ? 0x11 : 0;
                out.write(new byte[]{0x1B, 0x61, (byte) ("center".equals(align) ? 1 : "right".equals(align) ? 2 : 0)});
                out.write(new byte[]{0x1B, 0x45, (byte) (line.optBoolean("bold") ? 1 : 0)});
                out.write(new byte[]{0x1D, 0x21, (byte) size});
                out.write(text.getBytes(GBK));
                out.write(new byte[]{0x0D, 0x0A});
            }
            out.write(new byte[]{0x1B, 0x61, 0, 0x1B, 0x45, 0, 0x1D, 0x21, 0});
            return out.toByteArray();
        } catch (JSONException | java.io.IOException e) {
            Tool.loge("receipt json: " + e.getMessage());
            return null;
        }
    }
}
