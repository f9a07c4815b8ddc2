/*
 * Base type that the row holder branches on to bind and dispatch clicks.
 */
package com.solrilia.kitchenstories.mvp.setting.settingsdetail

sealed class SettingsDetailListItem
