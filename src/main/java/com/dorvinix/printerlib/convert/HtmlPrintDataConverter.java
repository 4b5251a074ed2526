/*
 * Walks the markup once with an Android pull parser and turns start tags, end tags and text events
 * into calls on one TextCommands buffer, whose bytes are returned. Alignment and bold are flags on
 * that buffer, so they stay in force across elements until something resets them. Markup that is
 * not well-formed makes the parser throw, and convert passes the exception on.
 */
package com.dorvinix.printerlib.convert;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.StringReader;

/**
 * Turns a simple (well-formed) HTML page into printer text: block elements and br end a line,
 * b/strong/h1-h6 print bold, and an align attribute or center element sets the alignment.
 */
public class HtmlPrintDataConverter {
    private static HtmlPrintDataConverter instance;

    /**
     * Creates the shared instance lazily; synchronized so that concurrent first calls build only
     * one.
     */
    public static synchronized HtmlPrintDataConverter getInstance() {
        if (instance == null) {
            instance = new HtmlPrintDataConverter();
        }
        return instance;
    }

    public byte[] convert(String html) throws XmlPullParserException, IOException {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(html));
        TextCommands out = new TextCommands();
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                // Names are lowercased so tag matching ignores case.
                String name = parser.getName().toLowerCase();
                String align = parser.getAttributeValue(null, "align");
                // A center element overrides its own align attribute.
                if ("center".equals(name)) {
                    align = "center";
                }
                if (align != null) {
                    out.align(align);
                }
                if (isBold(name)) {
                    // Bold is a flag, not a count: closing any bold tag turns it off, so inside an
                    // h1 that holds a b element, text after the b closes prints plain.
                    out.bold(true);
                }
                if ("br".equals(name)) {
                    out.newLine();
                }
            } else if (event == XmlPullParser.END_TAG) {
                String name = parser.getName().toLowerCase();
                if (isBold(name)) {
                    out.bold(false);
                }
                if (isBlock(name)) {
                    out.newLine();
                    // Alignment returns to left after each block, while an align attribute on an
                    // inline element lasts until the next block ends.
                    out.align("left");
                }
            } else if (event == XmlPullParser.TEXT) {
                // Runs of whitespace, newlines included, collapse to one space and the ends are
                // trimmed, so whitespace-only text between tags prints nothing.
                String text = parser.getText().replaceAll("\\s+", " ").trim();
                if (text.length() > 0) {
                    out.text(text);
                }
            }
        }
        return out.toBytes();
    }

    private static boolean isBold(String name) {
        return "b".equals(name) || "strong".equals(name) || name.matches("h[1-6]");
    }

    private static boolean isBlock(String name) {
        return "p".equals(name) || "div".equals(name) || "tr".equals(name) || "li".equals(name)
                || "center".equals(name) || name.matches("h[1-6]");
    }
}
