package com.solrilia.kitchenstories.feature.settings.presentation.detail

import androidx.annotation.StringRes

/**
 * A caption above a group of rows of the detail list.
 */
data class SettingsDetailSubHeaderItem(@StringRes val text: Int) : SettingsDetailListItem()
