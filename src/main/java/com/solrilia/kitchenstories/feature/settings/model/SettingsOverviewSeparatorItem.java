/*
 * Separator row with no data; the private constructor makes the static separator field its only
 * instance, so default reference equality matches every separator row.
 */
package com.solrilia.kitchenstories.feature.settings.model;

public final class SettingsOverviewSeparatorItem extends SettingsOverviewListItem {
    public static final com.solrilia.kitchenstories.feature.settings.model.SettingsOverviewSeparatorItem separator = new com.solrilia.kitchenstories.feature.settings.model.SettingsOverviewSeparatorItem();

    private SettingsOverviewSeparatorItem() {
        super();
    }
}
