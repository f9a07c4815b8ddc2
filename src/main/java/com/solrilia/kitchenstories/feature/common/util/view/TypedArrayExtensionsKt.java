/*
 * Reads a dimension attribute as whole pixels and returns null instead of a default when it is
 * absent.
 */
package com.solrilia.kitchenstories.feature.common.util.view;

import android.content.res.TypedArray;

import kotlin.jvm.internal.Intrinsics;

public final class TypedArrayExtensionsKt {
    public static final Integer getDimensionPixelSizeOrNull(TypedArray typedArray, int index) {
        Intrinsics.checkNotNullParameter(typedArray, "<this>");
        // -1 is the fallback, so -1 or any lower value is reported as null; a dimension of 0 is
        // returned as 0.
        int size = typedArray.getDimensionPixelSize(index, -1);
        return size > -1 ? Integer.valueOf(size) : null;
    }
}
