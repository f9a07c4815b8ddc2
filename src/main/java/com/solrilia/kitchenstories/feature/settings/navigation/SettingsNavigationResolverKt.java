/*
 * Static helpers that open settings destinations by passing route strings to a NavigatorMethods.
 * Three of them pass null for the last two arguments. openSettingsDetail instead sends the chosen
 * SettingsOverviewItemType in a single-entry map under the key EXTRA_SETTINGS_ITEM_TYPE.
 */
package com.solrilia.kitchenstories.feature.settings.navigation;

import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.feature.settings.ui.overview.SettingsOverviewItemType;

import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

public final class SettingsNavigationResolverKt {

    public static final void openLegalInfo(NavigatorMethods navigator) {
        navigator.navigate("settings/legal", null, null);
    }

    public static final void openAboutUs(NavigatorMethods navigator) {
        navigator.navigate("settings/aboutus", null, null);
    }

    public static final void openLicenses(NavigatorMethods navigator) {
        navigator.navigate("settings/licenses", null, null);
    }

    public static final void openSettingsDetail(NavigatorMethods navigator, SettingsOverviewItemType itemType) {
        navigator.navigate("settings/detail", MapsKt.mapOf(TuplesKt.to("EXTRA_SETTINGS_ITEM_TYPE", itemType)), null);
    }
}
