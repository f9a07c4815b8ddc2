/*
 * Common base for every kind of row the settings overview list holds.
 */
package com.solrilia.kitchenstories.mvp.setting.settingsoverview

sealed class SettingsOverviewListItem
