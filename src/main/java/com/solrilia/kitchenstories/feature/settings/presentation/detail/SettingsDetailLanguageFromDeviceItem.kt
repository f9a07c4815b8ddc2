/*
 * Settings detail list entry that adds no fields or behaviour to its base item.
 */
package com.solrilia.kitchenstories.feature.settings.presentation.detail

class SettingsDetailLanguageFromDeviceItem : SettingsDetailListItem()
