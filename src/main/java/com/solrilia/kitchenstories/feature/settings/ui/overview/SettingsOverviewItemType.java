/*
 * Names each kind of entry the settings overview can list, from language and measurements to
 * restoring purchases.
 */
package com.solrilia.kitchenstories.feature.settings.ui.overview;

public enum SettingsOverviewItemType {
   LANGUAGE,
   MEASUREMENTS,
   VIDEO_AUTOPLAY,
   NOTIFICATIONS,
   DISPLAY,
   UGC_INFO,
   ABOUT_US,
   RATE_APP,
   FEEDBACK,
   SHARE,
   LEGAL_INFO,
   RESTORE_PURCHASES;
}
