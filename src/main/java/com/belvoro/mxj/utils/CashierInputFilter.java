package com.belvoro.mxj.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Money input: digits with one decimal point and at most two decimals, no leading zeros ("05"),
 * and no more than MAX_VALUE. A leading "." becomes "0.".
 */
public class CashierInputFilter implements InputFilter {

    private static final double MAX_VALUE = 99999999;
    private static final Pattern MONEY = Pattern.compile("^(0|[1-9]\\d*)(\\.\\d{0,2})?$");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String input = source.subSequence(start, end).toString();
        String result = dest.subSequence(0, dstart).toString() + input
                + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        if (result.equals(".") && dstart == 0) {
            return "0.";
        }
        if (!MONEY.matcher(result).matches() || Double.parseDouble(result) > MAX_VALUE) {
            return dest.subSequence(dstart, dend);
        }
        return null;
    }
}
