/*
 * Row that, when clicked, selects the device's own language.
 */
package com.solrilia.kitchenstories.mvp.setting.adapter;

public class SettingsListLanguageFromDeviceItem implements SettingsListItem {
}
