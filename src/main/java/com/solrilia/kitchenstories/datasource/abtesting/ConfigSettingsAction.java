/*
 * Kotlin lambda object passed to remoteConfigSettings to set the Remote Config minimum fetch
 * interval; the single INSTANCE is reused for every call.
 */
package com.solrilia.kitchenstories.datasource.abtesting;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import kotlin.jvm.internal.Lambda;

final class ConfigSettingsAction extends Lambda implements Function1 {
    public static final ConfigSettingsAction INSTANCE = new ConfigSettingsAction();

    ConfigSettingsAction() {
        super(1);
    }

    public final void configure(FirebaseRemoteConfigSettings.Builder settings) {
        Intrinsics.checkNotNullParameter(settings, "$this$remoteConfigSettings");
        // 3600 seconds is one hour; fetches made sooner than that after the last one are served
        // from cached values.
        settings.setMinimumFetchIntervalInSeconds(3600L);
    }

    @Override
    public Object invoke(Object arg) {
        // This entry point is untyped, so an argument that is not a FirebaseRemoteConfigSettings.Builder throws
        // ClassCastException.
        configure((FirebaseRemoteConfigSettings.Builder) arg);
        // Function1 needs an Object result, so the Kotlin Unit singleton is returned to match a
        // unit-returning lambda.
        return Unit.INSTANCE;
    }
}
