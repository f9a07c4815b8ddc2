package com.solrilia.kitchenstories.util;

import java.util.Locale;

public class NumberHelper {

    /**
     * Converts the given number to an easily readable number for display.
     * Negative numbers are displayed as "0".
     * Numbers above 999999 are abbreviated in millions, for example 1000000 is displayed as "1.0M".
     * Numbers above 9999 are abbreviated in thousands, for example 10000 is displayed as "10.0K".
     * Other numbers are displayed as is, for example: "2019"
     *
     * @param number the count to be converted.
     */
    public static String getCountDisplayNumber(int number) {
        String countValue;
        if (number < 0) {
            countValue = "0";
        } else if (number > 999999) {
            // Uses the default locale, so the decimal separator can be a comma. Example: 1234567 *
            // 0.000001 ≈ 1.23, which prints as "1.2M".
            countValue = String.format(Locale.getDefault(), "%.1f", (float) number * 0.000001f) + "M";
        } else if (number > 9999) {
            // Example: 45678 * 0.001 ≈ 45.68, which prints as "45.7K".
            countValue = String.format(Locale.getDefault(), "%.1f", (float) number * 0.001f) + "K";
        } else {
            countValue = String.valueOf(number);
        }
        return countValue;
    }

    /**
     * Converts a duration value (milliseconds) to a time length string (minutes:seconds).
     */
    public static String formatTime(long ms) {
        // Example: 125000 ms gives s = 5 and m = 2, which prints as "2:05". Minutes are not capped
        // at 59 and there is no hour part.
        int s = (int) (ms % 60000L / 1000L);
        int m = (int) (ms / 60000L);
        // Seconds below 10 get a leading zero so the seconds field is always two digits.
        return s < 10 ? String.format(Locale.getDefault(), "%d:0%d", m, s) : String.format(Locale.getDefault(), "%d:%d", m, s);
    }

    /**
     * Rounds a given float value to the given number of decimals.
     *
     * @param original the original float value
     * @param decimals the decimals to round the value to
     * @return the rounded value
     */
    public static float roundWithDecimal(float original, int decimals) {
        if (decimals == 0) {
            // Math.round(float) returns an int, which is widened back to float.
            return Math.round(original);
        }
        float factor = (float) Math.pow(10, decimals);
        // Example: 1.234f with 2 decimals is round(123.4) = 123, divided by 100, giving 1.23.
        return ((float) Math.round(factor * original) / factor);
    }

    /**
     * Converts a float value from one base to another.
     *
     * @param original    the original value
     * @param originalMax the maximum of the original value
     * @param newMax      the maximum of the new value
     * @param decimalNum  the decimal number to round to
     * @return a float value converted from input value to new base value including rounding
     */
    public static float convertToBase(float original, float originalMax, float newMax, int decimalNum) {
        // Example: 3 out of 5 converted to base 10 gives 6.0. An originalMax of 0 gives Infinity
        // or NaN rather than an exception.
        float baseValue = original * newMax / originalMax;
        return roundWithDecimal(baseValue, decimalNum);
    }
}
