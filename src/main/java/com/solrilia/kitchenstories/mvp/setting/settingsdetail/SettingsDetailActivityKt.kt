/*
 * Intent extra key carrying the SettingsOverviewItemType for SettingsDetailActivity.
 */
package com.solrilia.kitchenstories.mvp.setting.settingsdetail

const val EXTRA_SETTINGS_ITEM_TYPE = "EXTRA_SETTINGS_ITEM_TYPE"
