/*
 * Section title row, identified by its string resource when diffing.
 */
package com.solrilia.kitchenstories.feature.settings.ui.overview

import androidx.annotation.StringRes

data class SettingsOverviewHeaderItem(
        @StringRes val title: Int
) : SettingsOverviewListItem()
