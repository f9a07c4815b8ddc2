/*
 * Looks up a string resource by its name at runtime. If no such resource exists, it returns null
 * and logs the exception through Timber.
 */
package com.solrilia.kitchenstories.feature.common.util.view;

import android.content.Context;
import android.content.res.Resources;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class ResourceHelper {
    /**
     * The single shared instance. The private constructor stops any other instance from being
     * created.
     */
    public static final ResourceHelper INSTANCE = new ResourceHelper();

    private ResourceHelper() {}

    public final String getResourceString(Context context, String resourceName) {
        String resourceString;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(resourceName, "resourceName");
        try {
            // getIdentifier returns 0 for an unknown name, and getString(0) throws
            // Resources.NotFoundException, which the catch turns into a null result.
            resourceString = context.getString(context.getResources().getIdentifier(resourceName, "string", context.getPackageName()));
        } catch (Resources.NotFoundException e) {
            Timber.e(e, Intrinsics.stringPlus(resourceName, " resource not found"));
            resourceString = null;
        }
        return resourceString;
    }
}
