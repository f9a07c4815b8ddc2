/*
 * Records each page visit with Crashlytics in two ways: as a log line prefixed "Page visited: "
 * and as the LastPageVisited custom key. Each call overwrites that key, so only the newest page
 * name stays in it.
 */
package com.solrilia.kitchenstories.util;

import com.solrilia.kitchenstories.tracking.CrashTrackingBreadCrumbLogger;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.jvm.internal.Intrinsics;

public final class CrashlyticsBreadCrumbLogger implements CrashTrackingBreadCrumbLogger {
    @Override
    public void logPageVisited(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        FirebaseCrashlytics.getInstance().log(Intrinsics.stringPlus("Page visited: ", name));
        FirebaseCrashlytics.getInstance().setCustomKey("LastPageVisited", name);
    }
}
