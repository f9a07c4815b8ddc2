package com.solrilia.kitchenstories.base.model;

import com.solrilia.kitchenstories.common.util.FieldHelper;

/**
 * The supported locales.
 */
public enum Locale {
    /**
     * The english locale.
     */
    EN ("en", null),
    /**
     * The german locale.
     */
    DE ("de", null),
    /**
     * The dutch locale.
     */
    NL ("nl", null),
    /**
     * The french locale.
     */
    FR ("fr", null),
    /**
     * The spanish locale.
     */
    ES ("es", null),
    /**
     * The italian locale.
     */
    IT ("it", null),
    /**
     * The brazilian locale.
     */
    PT_BR ("pt","BR"),
    /**
     * The turkish locale.
     */
    TR ("tr", null),
    /**
     * The chinese locale.
     */
    ZH ("zh", null),
    /**
     * The korean locale.
     */
    KO ("ko", null),
    /**
     * The japanese locale.
     */
    JA ("ja", null),
    /**
     * The russian locale.
     */
    RU ("ru", null);

    private final String language;
    private final String country;

    Locale(final String isoLanguage, final String isoCountry) {
        language = isoLanguage;
        country = isoCountry;
    }

    /**
     * Retrieves a locale by the language or throws an {@link IllegalArgumentException} if the language is not supported
     * @param isoLanguage the language to look for
     * @return the locale
     */
    public static Locale from(final String isoLanguage) {
        // A switch on a null String throws NullPointerException. Matching is case-sensitive, so
        // "EN" reaches the default and throws. "pt" always maps to PT_BR because there is no plain
        // Portuguese constant.
        switch (isoLanguage) {
            case "en": return EN;
            case "de": return DE;
            case "nl": return NL;
            case "fr": return FR;
            case "es": return ES;
            case "it": return IT;
            case "pt": return PT_BR;
            case "tr": return TR;
            case "zh": return ZH;
            case "ko": return KO;
            case "ja": return JA;
            case "ru": return RU;
            default: throw new IllegalArgumentException("Locale not supported: " + isoLanguage);
        }
    }

    /**
     * The language string for the given locale in lower case
     */
    public String getLanguage() {
        // Uses a fixed locale so the result does not depend on the device locale, as with the
        // Turkish dotless i.
        return language.toLowerCase(java.util.Locale.US);
    }

    /**
     * The uppercase country string for the given locale e.g. null, "BR"
     */
    public String getCountry() {
        return country;
    }


    @Override
    public String toString() {
        // Only PT_BR has a country, so it alone renders as "pt_BR". All other constants print only
        // the language.
        if(FieldHelper.isEmpty(getCountry())) {
            return getLanguage();
        } else {
            return String.format("%s_%s", getLanguage(), getCountry());
        }
    }

    /**
     * Creates two-emoji country flag from the given two-letter country code, or an empty string otherwise
     */
    public static String getEmojiByLocale(final String country) {
        String countryEmoji = "";

        // Only input of exactly two chars is converted; anything else returns "".
        if (country != null && country.length() == 2) {
            // Shifts 'A'..'Z' onto the regional indicator symbols U+1F1E6..U+1F1FF. For example,
            // "BR" becomes U+1F1E7 and U+1F1F7. Lowercase letters and other characters land
            // outside that range.
            final int firstChar = Character.codePointAt(country, 0) - 0x41 + 0x1F1E6;
            final int secondChar = Character.codePointAt(country, 1) - 0x41 + 0x1F1E6;
            // Each code point lies above U+FFFF, so every flag is a four-char string made of two
            // surrogate pairs.
            countryEmoji = new String(Character.toChars(firstChar)) + new String(Character.toChars(secondChar));
        }

        return countryEmoji;
    }


}
