package com.solrilia.kitchenstories.feature.settings.ui.overview

/**
 * A singleton, since the log-out row holds no data and every instance would be identical.
 */
object SettingsOverviewLogOutItem : SettingsOverviewListItem()
