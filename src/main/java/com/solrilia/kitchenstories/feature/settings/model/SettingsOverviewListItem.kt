package com.solrilia.kitchenstories.feature.settings.model

/**
 * Being sealed, subclasses stay in this module and package, so `when` over them can be exhaustive.
 */
sealed class SettingsOverviewListItem
