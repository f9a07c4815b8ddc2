package com.solrilia.kitchenstories.repository.personalisation.model

/**
 * Sealed, so subtypes are restricted; key is private and unreadable by them.
 */
sealed class OptionValues(private val key: String)
