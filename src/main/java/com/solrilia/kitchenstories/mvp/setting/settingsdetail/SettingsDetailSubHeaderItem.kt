/*
 * Settings detail list row that carries a string resource id used as a sub-header title.
 */
package com.solrilia.kitchenstories.mvp.setting.settingsdetail

import android.support.annotation.StringRes

data class SettingsDetailSubHeaderItem(@StringRes val title: Int) : SettingsDetailListItem()
