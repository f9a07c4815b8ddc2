/*
 * Closed set of row kinds the settings overview list can show.
 */
package com.solrilia.kitchenstories.feature.settings.ui.overview

sealed class SettingsOverviewListItem
