/*
 * Marker type for every row the settings adapter can show.
 */
package com.solrilia.kitchenstories.mvp.setting.adapter;

public interface SettingsListItem {
}
