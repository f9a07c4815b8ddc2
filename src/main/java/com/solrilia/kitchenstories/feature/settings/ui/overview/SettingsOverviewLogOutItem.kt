/*
 * Singleton list entry that marks the log-out row of the settings overview.
 */
package com.solrilia.kitchenstories.feature.settings.ui.overview

import com.solrilia.kitchenstories.feature.settings.model.SettingsOverviewListItem

object SettingsOverviewLogOutItem : SettingsOverviewListItem()
