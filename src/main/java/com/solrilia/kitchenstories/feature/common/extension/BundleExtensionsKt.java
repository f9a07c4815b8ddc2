/*
 * Reads the Serializable stored under the key and returns it as a TrackPropertyValue. It returns
 * null when the key is absent or holds a value of another type.
 */
package com.solrilia.kitchenstories.feature.common.extension;

import android.os.Bundle;

import com.solrilia.kitchenstories.tracking.constants.TrackPropertyValue;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class BundleExtensionsKt {
    public static final TrackPropertyValue getTrackPropertyValue(Bundle receiver, String key) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        Serializable serializable = receiver.getSerializable(key);
        return serializable instanceof TrackPropertyValue ? (TrackPropertyValue)serializable : null;
    }
}
