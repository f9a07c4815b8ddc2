/*
 * A settings row with icon and label resources, matched across list updates by its type alone.
 */
package com.solrilia.kitchenstories.feature.settings.ui.overview

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class SettingsOverviewItem(
        @DrawableRes val icon: Int,
        @StringRes val label: Int,
        val type: SettingsOverviewItemType
) : SettingsOverviewListItem()
