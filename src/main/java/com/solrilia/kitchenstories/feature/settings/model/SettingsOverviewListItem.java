package com.solrilia.kitchenstories.feature.settings.model;

/**
 * A row of the settings overview; the log-out row (ui.overview.SettingsOverviewLogOutItem) is one too.
 */
public abstract class SettingsOverviewListItem {
}
