package com.dorvinix.printerlib.convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

/**
 * Turns a JSON list of lines into printer text. The list is the document itself or its "content"
 * array; each entry is a string, or an object with "text" and optional "bold" and "align".
 */
public class JsonPrintDataConverter {
    private static JsonPrintDataConverter instance;

    public static synchronized JsonPrintDataConverter getInstance() {
        if (instance == null) {
            instance = new JsonPrintDataConverter();
        }
        return instance;
    }

    public byte[] convert(String json) throws JSONException, IOException {
        String trimmed = json.trim();
        JSONArray lines = trimmed.startsWith("[") ? new JSONArray(trimmed)
                : new JSONObject(trimmed).getJSONArray("content");
        TextCommands out = new TextCommands();
        for (int i = 0; i < lines.length(); i++) {
            JSONObject line = lines.optJSONObject(i);
            if (line == null) {
                out.text(lines.getString(i));
            } else {
                boolean bold = line.optBoolean("bold");
                out.align(line.optString("align", "left"));
                out.bold(bold);
                out.text(line.optString("text"));
                if (bold) {
                    out.bold(false);
                }
            }
            out.newLine();
        }
        return out.toBytes();
    }
}
