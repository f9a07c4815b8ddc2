package com.solrilia.kitchenstories.common.util

import java.util.Locale

/** The text with its first letter upper-cased by the rules of [locale] ("français" -> "Français"). */
fun String.toTitleCase(locale: Locale): String =
    replaceFirstChar { if (it.isLowerCase()) it.titlecase(locale) else it.toString() }
