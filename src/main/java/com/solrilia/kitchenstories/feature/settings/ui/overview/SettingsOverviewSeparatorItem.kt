/*
 * Divider row with one shared instance, so equality is identity.
 */
package com.solrilia.kitchenstories.feature.settings.ui.overview

object SettingsOverviewSeparatorItem : SettingsOverviewListItem()
