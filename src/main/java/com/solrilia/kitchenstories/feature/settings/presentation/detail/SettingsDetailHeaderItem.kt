package com.solrilia.kitchenstories.feature.settings.presentation.detail

import androidx.annotation.StringRes

/**
 * A section title of the detail list.
 */
data class SettingsDetailHeaderItem(@StringRes val textResId: Int) : SettingsDetailListItem()
