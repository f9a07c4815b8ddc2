/*
 * Maps supported language codes to enum values and to java.util.Locale.
 */
package com.solrilia.kitchenstories.common.model

enum class Locale(val code: String) {
    EN("en"),
    DE("de"),
    ZH("zh");

    override fun toString() = code

    fun toJavaLocale() = java.util.Locale(code)

    companion object {

        // Any other input, including an empty or upper-case code, falls back to EN.
        fun fromIsoLanguage(isoLanguage: String) = when (isoLanguage) {
            "de" -> DE
            "zh" -> ZH
            else -> EN
        }
    }
}
