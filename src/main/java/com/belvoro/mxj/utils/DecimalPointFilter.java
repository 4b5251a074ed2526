/*
 * An InputFilter that rebuilds the text as it would read after the edit. It refuses the edit when
 * more than decimalDigits characters follow the first '.'.
 */
package com.belvoro.mxj.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Allows at most the given number of digits after the decimal point.
 */
public class DecimalPointFilter implements InputFilter {

    private final int decimalDigits;

    public DecimalPointFilter(int decimalDigits) {
        this.decimalDigits = decimalDigits;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        int dot = result.indexOf('.');
        // For example, with 2 digits, "12.3" plus "4" gives "12.34": length 5 minus dot index 2
        // minus 1 is 2, so it is kept. One more digit makes it 3, and the edit is refused.
        if (dot >= 0 && result.length() - dot - 1 > decimalDigits) {
            // Returning the span being replaced keeps the old text, while returning null accepts
            // the input unchanged.
            return dest.subSequence(dstart, dend);
        }
        return null;
    }
}
