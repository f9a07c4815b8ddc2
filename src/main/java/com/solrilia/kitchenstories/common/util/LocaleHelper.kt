/*
 * Builds a flag emoji from a two-letter country code, turning each letter into its regional
 * indicator symbol; null input or any other length gives an empty string.
 */
package com.solrilia.kitchenstories.common.util

import java.util.Locale

internal fun countryCodeToFlagEmoji(countryCode: String?): String {
        return if (countryCode != null && countryCode.length == 2) {
            val codeUppercase = countryCode.uppercase(Locale.ROOT)

            // Map 'A'..'Z' to the regional indicator symbols
            val unicodeFirst = codeUppercase.codePointAt(0) - 65 + 0x1F1E6
            val unicodeSecond = codeUppercase.codePointAt(1) - 65 + 0x1F1E6

            String(Character.toChars(unicodeFirst)) + String(Character.toChars(unicodeSecond))
        } else {
            ""
        }
    }
