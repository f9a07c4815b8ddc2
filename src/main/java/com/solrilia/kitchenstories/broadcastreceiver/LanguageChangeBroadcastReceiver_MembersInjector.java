/*
 * Writes the preferences dependency straight into the language-change receiver's field during
 * member injection.
 */
package com.solrilia.kitchenstories.broadcastreceiver;

import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi;

public final class LanguageChangeBroadcastReceiver_MembersInjector {
    public static void injectKitchenPreferences(LanguageChangeBroadcastReceiver instance, KitchenPreferencesApi kitchenPreferences) {
        instance.kitchenPreferences = kitchenPreferences;
    }
}
