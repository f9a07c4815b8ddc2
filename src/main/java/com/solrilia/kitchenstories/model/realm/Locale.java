/*
 * Fixed set of supported content locales, each a lowercase language code with an optional country.
 * from maps a bare language code to its constant. toString renders the pair back as either
 * language or language_country.
 */
package com.solrilia.kitchenstories.model.realm;

import android.text.TextUtils;

public enum Locale {
    EN("en",null),
    DE("de",null),
    NL("nl",null),
    FR("fr",null),
    ES("es",null),
    IT("it",null),
    PT_BR("pt","BR"),
    TR("tr",null),
    ZH("zh",null),
    KO("ko",null),
    JA("ja",null),
    RU("ru",null);
    private final String language;
    private final String country;
    Locale(String lang,String country){
        this.language=lang;
        this.country=country;
    }

    public static Locale from(String isoLanguage){
        // Matching is exact and case-sensitive: "pt" yields PT_BR, while "EN" or any unlisted code
        // throws IllegalArgumentException. A null argument throws NullPointerException from the
        // string switch.
        switch (isoLanguage){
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
                return
                        PT_BR;
            case "tr":
                return
                        TR;
            case "zh":
                return
                        ZH;
            case "ko":
                return
                        KO;
            case "ja":
                return
                        JA;
            case "ru":
                return
                        RU;
            default:
                throw new IllegalArgumentException("Locale not supported: "+isoLanguage);
        }
    }
    public String getLanguage(){
        // The fixed US locale keeps the lowercase result independent of the device's default
        // locale.
        return language.toLowerCase(java.util.Locale.US);
    }

    public String getCountry() {
        return country;
    }

    @Override
    public String toString() {
        // Only PT_BR has a country, giving "pt_BR"; every other constant prints just its language,
        // for example "de".
        if(TextUtils.isEmpty(getCountry())){
            return getLanguage();
        }else {
            return String.format("%s_%s", getLanguage(), getCountry());
        }
    }
}
