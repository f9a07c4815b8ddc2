/*
 * Cleans text as it is inserted into dest at [dstart, dend). It removes characters that the regex
 * "." does not match. It also removes whitespace that would start the field, sit next to
 * whitespace in dest, or follow another whitespace. The loop edits a working copy of source in
 * place, scanning from start to a shrinking end, and returns the whole edited copy.
 */
package com.solrilia.kitchenstories.feature.common.util.inputfilters;

import kotlin.ranges.IntRange;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class RedundantWhitespaceInputFilterKt {

    public static final CharSequence trimRedundantWhitespace(CharSequence source, int start, int end, CharSequence dest, int dstart, int dend) {
        CharSequence trimmed = source;
        int i = start;
        int rangeEnd = end;
        // A removal shortens the range, so rangeEnd is decremented and i stays put to look at the
        // character that moved into slot i. Only a kept character advances i.
        while (i < rangeEnd) {
            if (trimmed == null) {
                continue;
            }
            if (!isNonDotCharacter(trimmed.charAt(i))) {
                if (!Character.isWhitespace(trimmed.charAt(i))) {
                    i++;
                } else {
                    // Example: typing " " into an empty field gives i 0 and dstart 0, so the space
                    // is removed and "" is returned.
                    boolean redundantLeadingWhitespace = i == 0 && dstart == 0;
                    // The dest lookup at dstart - 1 is reached only when dstart > 0, because the
                    // first flag short-circuits the i 0, dstart 0 case.
                    boolean leadingWhiteSpaceOfDest = !redundantLeadingWhitespace && (i == 0 && dest != null && Character.isWhitespace(dest.charAt(dstart - 1)));
                    // A whitespace in the last slot is dropped when the char in dest right after
                    // the replaced range is already whitespace.
                    boolean redundantEndingWhitespace = i == rangeEnd - 1 && dest != null && dest.length() > dend && Character.isWhitespace(dest.charAt(dend));
                    // Example: pasting "a  b" removes the second space at i 2 because trimmed[1]
                    // is a space, leaving "a b".
                    boolean redundantDoubleSpace = (i > 0 && Character.isWhitespace(trimmed.charAt(i - 1)));
                    if (redundantLeadingWhitespace || leadingWhiteSpaceOfDest || redundantEndingWhitespace || redundantDoubleSpace) {
                        trimmed = StringsKt.removeRange(trimmed, new IntRange(i, i));
                        rangeEnd--;
                    } else {
                        i++;
                    }
                }
            } else {
                // characters not matched by "." (such as line breaks) are removed
                trimmed = StringsKt.removeRange(trimmed, new IntRange(i, i));
                rangeEnd--;
            }
        }
        return trimmed;
    }

    private static final boolean isNonDotCharacter(char character) {
        // A new Regex is built on each call. By default "." excludes line terminators, so '\n'
        // gives true and 'a' gives false.
        return !new Regex(".").matches(new String(new char[]{character}));
    }
}
