/*
 * Lists the supported content languages, each with an optional country, and maps two-letter
 * language codes to them. toString joins language and country with an underscore when a country is
 * set. getEmojiByLocale turns a two-letter country code into a flag emoji.
 */
package com.solrilia.kitchenstories.model;

import com.solrilia.kitchenstories.common.util.FieldHelper;

public enum Locale {
    EN("en", null),
    DE("de", null),
    NL("nl", null),
    FR("fr", null),
    ES("es", null),
    IT("it", null),
    PT_BR("pt", "BR"),
    TR("tr", null),
    ZH("zh", null),
    KO("ko", null),
    JA("ja", null),
    RU("ru", null);

    private final String language;
    private final String country;

    Locale(String lang, String country) {
        this.language = lang;
        this.country = country;
    }

    public static Locale from(String isoLanguage) {
        // Only lowercase codes match, and "pt" maps to PT_BR. Unknown codes throw
        // IllegalArgumentException, and a null argument throws NullPointerException from the
        // string switch.
        switch (isoLanguage) {
            case "en":
                return EN;
            case "de":
                return DE;
            case "nl":
                return NL;
            case "fr":
                return FR;
            case "es":
                return ES;
            case "it":
                return IT;
            case "pt":
                return PT_BR;
            case "tr":
                return TR;
            case "zh":
                return ZH;
            case "ko":
                return KO;
            case "ja":
                return JA;
            case "ru":
                return RU;
            default:
                throw new IllegalArgumentException("Locale not supported: " + isoLanguage);
        }
    }

    public String getLanguage() {
        // Lowercasing with a fixed US locale keeps the result the same on devices whose default
        // locale has different case rules.
        return language.toLowerCase(java.util.Locale.US);
    }

    public String getCountry() {
        return country;
    }

    @Override
    public String toString() {
        // EN gives "en" and PT_BR gives "pt_BR", since only PT_BR has a country.
        return FieldHelper.isEmpty(getCountry()) ? getLanguage() : String.format("%s_%s", getLanguage(), getCountry());
    }

    //short country codes to flag emojis
    public static String getEmojiByLocale(String countryCode) {
        // A null code, or any length other than two, gives "".
        if (countryCode == null || countryCode.length() != 2) {

            return "";
        }
        // Each letter is shifted from 'A' into the Unicode regional indicator range, and the pair
        // renders as a flag, so "BR" gives the Brazil flag. Only uppercase A–Z land in that range.
        char[] chars = Character.toChars(Character.codePointAt(countryCode, 0) - 0x41 + 0x1F1E6);
        char[] chars2 = Character.toChars(Character.codePointAt(countryCode, 1) - 0x41 + 0x1F1E6);
        return new String(chars) + new String(chars2);
    }
}
