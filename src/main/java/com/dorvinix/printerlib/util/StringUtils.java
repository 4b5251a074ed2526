package com.dorvinix.printerlib.util;

import java.util.regex.Pattern;

public class StringUtils {

    /**
     * Splits on the literal separator (not a regular expression).
     */
    public static String[] split(String text, String separator) {
        return text.split(Pattern.quote(separator));
    }
}
