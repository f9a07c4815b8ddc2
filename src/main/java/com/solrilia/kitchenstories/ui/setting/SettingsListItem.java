/*
 * Marker type for every row the settings list can show.
 */
package com.solrilia.kitchenstories.ui.setting;

interface SettingsListItem {}
