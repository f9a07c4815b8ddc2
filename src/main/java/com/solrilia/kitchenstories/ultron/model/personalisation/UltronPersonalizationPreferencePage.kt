/*
 * Holds a list of personalization preferences that is empty when none is given.
 */
package com.solrilia.kitchenstories.ultron.model.personalisation

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UltronPersonalizationPreferencePage(val data: List<UltronPersonalizationPreference> = listOf())
