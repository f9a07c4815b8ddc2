package com.solrilia.kitchenstories.feature.common.util.view;

import android.content.Context;
import android.content.res.Resources;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class ResourceHelper {
    public static final ResourceHelper INSTANCE = new ResourceHelper();

    private ResourceHelper() {}

    /**
     * Looks up a string by name at runtime. getIdentifier gives 0 for an unknown name, getString
     * then throws NotFoundException, and the result is logged and returned as null.
     */
    public final String getResourceString(Context context, String str) {
        String str2;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(str, "resourceName");
        try {
            str2 = context.getString(context.getResources().getIdentifier(str, "string", context.getPackageName()));
        } catch (Resources.NotFoundException e) {
            Timber.e(e, Intrinsics.stringPlus(str, " resource not found"));
            str2 = null;
        }
        return str2;
    }
}
