/*
 * Converts between decimal numbers and text that uses single fraction glyphs, such as a whole
 * number followed by the half glyph. The range fields split 0 to 1 into bands around tenths,
 * eighths, quarters, thirds, halves and so on. fractionGlyph picks the glyph whose band holds the
 * fractional part, and format puts the whole part in front. parse goes the other way, with
 * glyphValue giving each glyph's decimal value.
 */
package com.solrilia.kitchenstories.common.util;

import kotlin.ranges.RangesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.ranges.ClosedFloatingPointRange;

final class FractionHelper__FractionHelperKt {
    /**
     * Each band is closed at both ends and neighbours share their edges. A boundary value such as
     * 0.1875 therefore takes whichever band fractionGlyph tests first, here the eighth.
     */
    private static final ClosedFloatingPointRange<Double> eighthRange = RangesKt.rangeTo(0.1125d, 0.1875d);
    private static final ClosedFloatingPointRange<Double> fiveEighthsRange = RangesKt.rangeTo(0.5625d, 0.64583d);
    private static final ClosedFloatingPointRange<Double> halfRange = RangesKt.rangeTo(0.4375d, 0.5625d);
    private static final ClosedFloatingPointRange<Double> quarterRange = RangesKt.rangeTo(0.1875d, 0.291665d);
    private static final ClosedFloatingPointRange<Double> sevenEighthsRange = RangesKt.rangeTo(0.8125d, 0.9375d);
    private static final ClosedFloatingPointRange<Double> tenthRange = RangesKt.rangeTo(0.05d, 0.1125d);
    private static final ClosedFloatingPointRange<Double> thirdRange = RangesKt.rangeTo(0.291665d, 0.354165d);
    private static final ClosedFloatingPointRange<Double> threeEighthsRange = RangesKt.rangeTo(0.354165d, 0.4375d);
    private static final ClosedFloatingPointRange<Double> threeQuartersRange = RangesKt.rangeTo(0.70833d, 0.8125d);
    private static final ClosedFloatingPointRange<Double> twoThirdsRange = RangesKt.rangeTo(0.64583d, 0.70833d);
    private static final ClosedFloatingPointRange<Double> wholeRange = RangesKt.rangeTo(0.9375d, 1.0d);
    private static final ClosedFloatingPointRange<Double> zeroRange = RangesKt.rangeTo(0.d, 0.05d);

    public static final double parse(String text) {
        boolean valid;
        Character glyph;
        Intrinsics.checkNotNullParameter(text, "<this>");
        // Candidates are tested in this order, and the first one found anywhere in text wins.
        Character[] glyphs = {(char) 8530, (char) 8539, (char) 188, (char) 8531, (char) 8540, (char) 189, (char) 8541, (char) 8532, (char) 190, (char) 8542};
        int i = 0;
        while (true) {
            if (i >= 10) {
                glyph = null;
                break;
            }
            char candidate = glyphs[i].charValue();
            if (StringsKt.contains(text, Character.valueOf(candidate), false)) {
                glyph = Character.valueOf(candidate);
                break;
            }
            i++;
        }
        if (glyph == null) {
            // With no glyph the whole text must be a plain integer, so "3" gives 3.0 while "1.5"
            // throws NumberFormatException.
            return (double) Integer.parseInt(text);
        }
        char glyphChar = glyph.charValue();
        // the fraction glyph may only stand at the end of the string
        if (StringsKt.lastIndexOf(text, glyphChar, StringsKt.getLastIndex(text), false) >= text.length() - 1) {
            valid = true;
        } else {
            valid = false;
        }
        if (valid) {
            double glyphFraction = glyphValue(glyphChar);
            // Any digits before the glyph are parsed as the whole part, so "2" followed by the
            // half glyph gives 2 + 0.5 = 2.5. A lone glyph returns just its value.
            return text.length() > 1 ? glyphFraction + ((double) Integer.parseInt(StringsKt.substringBefore(text, glyphChar, text))) : glyphFraction;
        }
        // Reached when a glyph is present but not last, as in the half glyph followed by "2".
        throw new NumberFormatException(Intrinsics.stringPlus("Invalid fraction string: ", text));
    }

    private static final String fractionGlyph(double value) {
        // Only the fractional part matters: 2.3 leaves about 0.3, which falls in thirdRange and
        // yields the third glyph. A negative value keeps a negative remainder that no band
        // contains, so the glyph stays empty.
        double fraction = value % 1;
        String glyph = "";
        if (!zeroRange.contains(fraction)) {
            // Remainders in wholeRange give "1" instead of a glyph, which tells format to round
            // up.
            glyph = tenthRange.contains(fraction) ? "\u2152" : eighthRange.contains(fraction) ? "\u215B" : quarterRange.contains(fraction) ? "\u00BC" : thirdRange.contains(fraction) ? "\u2153" : threeEighthsRange.contains(fraction) ? "\u215C" : halfRange.contains(fraction) ? "\u00BD" : fiveEighthsRange.contains(fraction) ? "\u215D" : twoThirdsRange.contains(fraction) ? "\u2154" : threeQuartersRange.contains(fraction) ? "\u00BE" : sevenEighthsRange.contains(fraction) ? "\u215E" : wholeRange.contains(fraction) ? "1" : glyph;
        }
        return glyph;
    }

    private static final double glyphValue(char glyph) {
        // Any other character gives 0.0; parse only passes glyphs from its own list.
        return glyph == 8530 ? 0.1d : glyph == 8539 ? 0.125d : glyph == 188 ? 0.25d : glyph == 8531 ? 0.33333d : glyph == 8540 ? 0.375d : glyph == 189 ? 0.5d : glyph == 8541 ? 0.625d : glyph == 8532 ? 0.66666d : glyph == 190 ? 0.75d : glyph == 8542 ? 0.875d : 0.d;
    }

    public static final String format(double value) {
        // Below 1 there is no whole part to print, so 0.5 gives only the half glyph, 0.97 gives
        // "1", and a remainder under 0.05 gives empty text.
        if (value < 1.0d) {
            return fractionGlyph(value);
        }
        String fractionGlyph = fractionGlyph(value);
        if (Intrinsics.areEqual(fractionGlyph, "1")) {
            // A remainder in wholeRange rounds up the whole part, so 2.96 gives "3".
            return String.valueOf((int) (value + 1.0d));
        }
        // The int cast truncates, so 2.3 gives "2" followed by the third glyph, and 4.02 gives "4"
        // with no glyph.
        return new StringBuilder().append((int) value).append((Object) fractionGlyph).toString();
    }

    public static final String formatFloat(float value) {
        // The float is widened to double, and the widened value can differ slightly from the
        // decimal written; that only matters right at a band edge.
        return FractionHelper.format(value);
    }
}
