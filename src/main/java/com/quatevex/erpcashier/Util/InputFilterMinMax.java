/*
 * Rejects edits whose resulting text is not a number within min and max inclusive, by rebuilding
 * the full text as it would be after the change.
 */
package com.quatevex.erpcashier.Util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 输入框数值范围限制，输入后超出[min, max]的内容不接受
 */
public class InputFilterMinMax implements InputFilter {

    private double min;
    private double max;

    public InputFilterMinMax(double min, double max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // 输入后的完整内容
        String input = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        try {
            double value = Double.parseDouble(input);
            if (value >= min && value <= max) {
                return null;
            }
        } catch (NumberFormatException e) {
        }
        // Returning "" drops the typed text, e.g. with range 0 to 100 "99" is accepted but "999"
        // is rejected; deletions have an empty source, so they always go through.
        return "";
    }
}
