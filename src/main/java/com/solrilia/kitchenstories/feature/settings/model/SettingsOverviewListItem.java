package com.solrilia.kitchenstories.feature.settings.model;

/**
 * Being sealed, subclasses stay in this module and package, so `when` over them can be exhaustive.
 */
public abstract sealed class SettingsOverviewListItem permits SettingsOverviewUserProfileItem,
        SettingsOverviewSubscriptionItem, SettingsOverviewHeaderItem, SettingsOverviewSeparatorItem,
        SettingsOverviewUnlockPremiumItem, SettingsOverviewItem, SettingsSwitchItem {
}
