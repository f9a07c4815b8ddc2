/*
 * List item for a section header, holding its title's string resource.
 */
package com.solrilia.kitchenstories.mvp.setting.settingsdetail

import android.support.annotation.StringRes

data class SettingsDetailHeaderItem(@StringRes val title: Int) : SettingsDetailListItem()
