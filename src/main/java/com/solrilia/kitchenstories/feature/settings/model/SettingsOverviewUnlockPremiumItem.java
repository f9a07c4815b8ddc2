/*
 * Data-less unlock-premium row; the private constructor makes the static unlockPremium field its
 * only instance, so default reference equality matches every such row.
 */
package com.solrilia.kitchenstories.feature.settings.model;

public final class SettingsOverviewUnlockPremiumItem extends SettingsOverviewListItem {
    public static final com.solrilia.kitchenstories.feature.settings.model.SettingsOverviewUnlockPremiumItem unlockPremium = new com.solrilia.kitchenstories.feature.settings.model.SettingsOverviewUnlockPremiumItem();

    private SettingsOverviewUnlockPremiumItem() {
        super();
    }
}
