/*
 * Builds contexts whose resources follow the app's chosen locale, which is read from a private
 * shared preferences file through getOrInitLocale. createLocalizedContext converts that locale to
 * a java.util.Locale and puts it in a fresh Configuration. It returns a context created from that
 * configuration, and when the receiver is the Application it also updates the application's own
 * resources in place.
 */
package com.solrilia.kitchenstories.feature.common.extension;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import com.solrilia.kitchenstories.common.model.Locale;
import com.solrilia.kitchenstories.datasource.preferences.LocalePreferencesHelperKt;

import kotlin.jvm.internal.Intrinsics;

public final class ContextLanguageExtensions {
    public static final Locale getAppLocale(Context receiver) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        SharedPreferences sharedPreferences = receiver.getSharedPreferences("com.solrilia.kitchenstories_preferences", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE)");
        return LocalePreferencesHelperKt.getOrInitLocale(sharedPreferences);
    }

    public static final Context createLocalizedContext(Context receiver) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        java.util.Locale newLocale = getAppLocale(receiver).toJavaLocale();
        Configuration config = new Configuration();
        config.setLocale(newLocale);
        // Only the Application's resources are changed in place. For any other receiver the
        // receiver itself is untouched, and only the returned context carries the locale.
        if (receiver instanceof Application) {
            Application application = (Application)receiver;
            application.getResources().updateConfiguration(config, application.getResources().getDisplayMetrics());
        }

        // Callers must use this returned context to get localized resources.
        Context localizedContext = receiver.createConfigurationContext(config);
        Intrinsics.checkNotNullExpressionValue(localizedContext, "createConfigurationContext(newConfiguration)");
        return localizedContext;
    }
}
