/*
 * Empty subclass of SettingsOverviewListItem whose type alone identifies its row.
 */
package com.solrilia.kitchenstories.mvp.setting.settingsoverview

class SettingsOverviewUserProfileItem : SettingsOverviewListItem()
