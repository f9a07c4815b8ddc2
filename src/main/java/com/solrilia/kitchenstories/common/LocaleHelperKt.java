/*
 * Builds a flag emoji from a two-letter country code and reads the device's system language as the
 * app's Locale model.
 */
package com.solrilia.kitchenstories.common;

import android.content.res.Resources;

import java.util.Locale;

import androidx.core.os.ConfigurationCompat;
import kotlin.jvm.internal.Intrinsics;

public final class LocaleHelperKt {
    public static final String toFlagEmoji(String countryCode) {
        // Null input and any length other than two give an empty string instead of an error.
        if (countryCode == null || countryCode.length() != 2) {
            return "";
        }
        Locale locale = Locale.ROOT;
        String upperCaseCode = countryCode.toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue(upperCaseCode, "(this as java.lang.String).toUpperCase(locale)");
        // Map 'A'..'Z' onto the regional indicator symbols
        int firstLetter = (Character.codePointAt(upperCaseCode, 0) - 65) + 127462;
        // For "de", uppercasing gives "DE". 'D' minus 65 is 3, so the first code point is 127465,
        // and 'E' gives 127466.
        int secondLetter = (Character.codePointAt(upperCaseCode, 1) - 65) + 127462;
        // Each of these code points is above 0xFFFF, so toChars returns a surrogate pair. Joining
        // the two pairs gives the two-symbol flag.
        char[] firstChars = Character.toChars(firstLetter);
        Intrinsics.checkNotNullExpressionValue(firstChars, "toChars(firstLetter)");
        String firstSymbol = new String(firstChars);
        char[] secondChars = Character.toChars(secondLetter);
        Intrinsics.checkNotNullExpressionValue(secondChars, "toChars(secondLetter)");
        return Intrinsics.stringPlus(firstSymbol, new String(secondChars));
    }

    public static final com.solrilia.kitchenstories.common.model.Locale getSystemLocale() {
        // Reads the first locale of the system-wide configuration rather than the app's resources,
        // keeping only its language code.
        String language = ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration()).get(0).getLanguage();
        com.solrilia.kitchenstories.common.model.Locale.Companion companion = com.solrilia.kitchenstories.common.model.Locale.Companion;
        Intrinsics.checkNotNullExpressionValue(language, "langStr");
        return companion.fromIsoLanguage(language);
    }
}
