package com.solrilia.kitchenstories.repository.personalisation.model

/**
 * Sealed like OptionValues; its private key is invisible to subtypes.
 */
sealed class PreferenceSet(private val key: String)
