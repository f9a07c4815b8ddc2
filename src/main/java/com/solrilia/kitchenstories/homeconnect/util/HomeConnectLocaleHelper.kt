package com.solrilia.kitchenstories.homeconnect.util

/**
 * The languages the Home Connect API names programs in.
 */
object HomeConnectLocaleHelper {
    private val supportedLanguages = setOf("de", "en", "es", "fr", "it", "nl", "pl", "pt", "ru", "sv", "tr", "zh")

    /**
     * The language part of the tag ("de" for "de-AT") when the API supports it, else the fallback.
     */
    fun getSupportedLanguage(languageTag: String, fallback: String): String =
        languageTag.substringBefore('-').lowercase().takeIf { it in supportedLanguages } ?: fallback
}
