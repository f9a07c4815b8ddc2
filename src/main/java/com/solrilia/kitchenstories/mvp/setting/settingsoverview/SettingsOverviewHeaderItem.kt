/*
 * Overview list row that carries a string resource id used as a section title.
 */
package com.solrilia.kitchenstories.mvp.setting.settingsoverview

import android.support.annotation.StringRes

data class SettingsOverviewHeaderItem(@StringRes val title: Int) : SettingsOverviewListItem()
