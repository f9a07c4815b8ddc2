/*
 * Derives an application id from a package name. It cuts the name at the first layer segment and
 * adds ".debug" unless the build type is null or "release". For example,
 * "com.solrilia.kitchenstories.feature.recipe" with "debug" becomes
 * "com.solrilia.kitchenstories.debug".
 */
package com.solrilia.kitchenstories.common;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ApplicationIdHelper {

    public static final String buildApplicationId(String packageName, String buildType) {
        // packageName must be non-null, and buildType may be null.
        Intrinsics.checkNotNullParameter(packageName, "<this>");
        return Intrinsics.stringPlus(trimLayerSegments(packageName), debugSuffix(buildType));
    }

    /**
     * Bit 1 of mask means buildType was omitted, so it defaults to null and no suffix is added.
     */
    public static /* synthetic */ String buildApplicationId$default(String packageName, String buildType, int mask, Object handler) {
        if ((mask & 1) != 0) {
            buildType = null;
        }
        return buildApplicationId(packageName, buildType);
    }

    private static final String debugSuffix(String buildType) {
        return buildType == null || Intrinsics.areEqual(buildType, "release") ? "" : ".debug";
    }

    // Keeps the leading package segments up to the first layer segment
    private static final String trimLayerSegments(String packageName) {
        StringBuilder sb = new StringBuilder("");
        // Segments are added in order until a layer name matches. If the first segment is a layer
        // name, the result is empty.
        for (String segment : StringsKt.split(packageName, new String[]{"."}, false, 0)) {
            switch (segment) {
                case "datasource":
                case "common":
                case "feature":
                case "ds":
                case "repo":
                case "repofoo":
                case "repository":
                    String truncated = sb.toString();
                    Intrinsics.checkNotNullExpressionValue(truncated, "result.toString()");
                    return truncated;
                default:
                    break;
            }
            // A dot is placed only between segments, so the result never starts with one.
            if (sb.length() > 0) {
                sb.append('.');
            }
            sb.append(segment);
        }
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "result.toString()");
        return result;
    }
}
