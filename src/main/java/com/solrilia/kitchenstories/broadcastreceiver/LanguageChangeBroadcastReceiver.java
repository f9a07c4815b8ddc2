package com.solrilia.kitchenstories.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solrilia.kitchenstories.common.LocaleHelperKt;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi;

import dagger.android.AndroidInjection;

/**
 * When the device's language changes, the app follows it: the system language (English where the
 * app has no such language) becomes the app's locale.
 */
public final class LanguageChangeBroadcastReceiver extends BroadcastReceiver {
    public KitchenPreferencesApi kitchenPreferences;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Injection must run first, because the preferences are read below.
        AndroidInjection.inject(this, context);
        if (Intent.ACTION_LOCALE_CHANGED.equals(intent.getAction())) {
            kitchenPreferences.setLocale(LocaleHelperKt.getSystemLocale());
        }
    }
}
