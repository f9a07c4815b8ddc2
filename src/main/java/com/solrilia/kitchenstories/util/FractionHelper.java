/*
 * Turns numeric amounts into text made of a whole number and a single fraction glyph, and turns a
 * glyph back into its value. getStringRepresentation splits off the whole part, and
 * getFractionString matches the remainder to one of ten known fractions within 0.001. When none
 * matches, getApproximatedFractionString picks the nearest one. Below Lollipop the 0.1 fraction is
 * written as ".1" instead of its glyph.
 */
package com.solrilia.kitchenstories.util;

import android.os.Build;

import java.util.Arrays;

public class FractionHelper {

    /** The fractions an amount can be picked with (index 0: none), as getFractionString writes them. */
    public static final String[] SUPPORTED_FRACTIONS = {"", "\u2152", "\u215B", "\u00BC", "\u2153", "\u215C", "\u00BD", "\u215D", "\u2154", "\u00BE", "\u215E"};
    /**
     * Parallel to SUPPORTED_FRACTIONS: the value at each index belongs to the glyph at the same
     * index, so both arrays must keep the same length and order.
     */
    private static final double[] SUPPORTED_FRACTION_VALUES = {0, 0.1, 0.125, 0.25, 0.33333, 0.375, 0.5, 0.625, 0.66666, 0.75, 0.875};

    /** The value of one of the supported fractions; 0 for any other string. */
    public static double getFractionValue(String fraction) {
        // List.indexOf compares with equals and returns -1 for null or any unknown string, which
        // maps to 0. The empty string sits at index 0 and also gives 0.
        int index = Arrays.asList(SUPPORTED_FRACTIONS).indexOf(fraction);
        return index < 0 ? 0 : SUPPORTED_FRACTION_VALUES[index];
    }

    /**
     * Below 1 only the fraction is written, so 0 gives "" and 0.5 gives the half glyph. Otherwise
     * the truncated whole part comes first, e.g. 2.75 gives "2" followed by the three-quarter
     * glyph.
     */
    public static String getStringRepresentation(double amountIndex) {
        if (amountIndex < 1) {
            return getFractionString(amountIndex);
        }

        int amount = (int) amountIndex;
        return amount + getFractionString(amountIndex);
    }

    public static String getFractionString(double amount) {
        // Remainders under 0.001 count as a whole number. Because % keeps the sign of the amount,
        // negative amounts also land here and get no fraction.
        final double decimalAmount = amount % 1;
        if (decimalAmount < 0.001)
            return "";

        // Each branch accepts a remainder within 0.001 of a known value. For example, 1.3333
        // leaves 0.3333, which is 0.00003 from 0.33333 and gives the third glyph.
        if (Math.abs(decimalAmount - 0.1) < 0.001)
            if (APILevelHelper.isAPILevelMinimal(Build.VERSION_CODES.LOLLIPOP))
                return "\u2152";
            else
                return ".1";
        else if (Math.abs(decimalAmount - 0.125) < 0.001)
            return "\u215B";
        else if (Math.abs(decimalAmount - 0.25) < 0.001)
            return "\u00BC";
        else if (Math.abs(decimalAmount - 0.33333) < 0.001)
            return "\u2153";
        else if (Math.abs(decimalAmount - 0.375) < 0.001)
            return "\u215C";
        else if (Math.abs(decimalAmount - 0.5) < 0.001)
            return "\u00BD";
        else if (Math.abs(decimalAmount - 0.625) < 0.001)
            return "\u215D";
        else if (Math.abs(decimalAmount - 0.66666) < 0.001)
            return "\u2154";
        else if (Math.abs(decimalAmount - 0.75) < 0.001)
            return "\u00BE";
        else if (Math.abs(decimalAmount - 0.875) < 0.001)
            return "\u215E";
        else
            return getApproximatedFractionString(amount);
    }

    /**
     * Searches the same ten fractions for the nearest one. A candidate replaces the current best
     * only when it is strictly closer, so a tie keeps the smaller fraction. For 0.2 the distances
     * to 0.125 and 0.25 are 0.075 and 0.05, giving the quarter glyph. Remainders above 0.875, such
     * as 0.95, still give the 0.875 glyph.
     */
    private static String getApproximatedFractionString(double amount) {
        final double decimalAmount = amount % 1;
        double minDifference = 1.0;
        String orgMinDifferenceSting = "";
        double currentDifference;

        currentDifference = Math.abs(decimalAmount - 0.1);
        if (currentDifference < minDifference){
            minDifference = currentDifference;
            orgMinDifferenceSting = "\u2152";
        }

        currentDifference = Math.abs(decimalAmount - 0.125);
        if (currentDifference < minDifference){
            minDifference = currentDifference;
            orgMinDifferenceSting = "\u215B";
        }

        currentDifference = Math.abs(decimalAmount - 0.25);
        if (currentDifference < minDifference){
            minDifference = currentDifference;
            orgMinDifferenceSting = "\u00BC";
        }

        currentDifference = Math.abs(decimalAmount - 0.33333);
        if (currentDifference < minDifference){
            minDifference = currentDifference;
            orgMinDifferenceSting = "\u2153";
        }

        currentDifference = Math.abs(decimalAmount - 0.375);
        if (currentDifference < minDifference){
            minDifference = currentDifference;
            orgMinDifferenceSting = "\u215C";
        }

        currentDifference = Math.abs(decimalAmount - 0.5);
        if (currentDifference < minDifference){
            minDifference = currentDifference;
            orgMinDifferenceSting = "\u00BD";
        }

        currentDifference = Math.abs(decimalAmount - 0.625);
        if (currentDifference < minDifference){
            minDifference = currentDifference;
            orgMinDifferenceSting = "\u215D";
        }

        currentDifference = Math.abs(decimalAmount - 0.66666);
        if (currentDifference < minDifference){
            minDifference = currentDifference;
            orgMinDifferenceSting = "\u2154";
        }

        currentDifference = Math.abs(decimalAmount - 0.75);
        if (currentDifference < minDifference){
            minDifference = currentDifference;
            orgMinDifferenceSting = "\u00BE";
        }

        currentDifference = Math.abs(decimalAmount - 0.875);
        // The last candidate needs no minDifference update, because nothing compares against it
        // afterwards.
        if (currentDifference < minDifference){
            orgMinDifferenceSting = "\u215E";
        }

        // Applies the same pre-Lollipop ".1" fallback as getFractionString when the nearest
        // fraction is 0.1.
        if (("\u2152".equals(orgMinDifferenceSting)) && !APILevelHelper.isAPILevelMinimal(Build.VERSION_CODES.LOLLIPOP))
            orgMinDifferenceSting = ".1";

        return orgMinDifferenceSting;
    }
}
