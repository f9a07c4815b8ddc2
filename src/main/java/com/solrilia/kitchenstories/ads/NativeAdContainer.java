/*
 * Immutable pair of a loaded native ad and the ad unit ID it was loaded for. The constructor
 * throws if either argument is null, through Kotlin's parameter checks.
 */
package com.solrilia.kitchenstories.ads;

import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.jvm.internal.Intrinsics;

public final class NativeAdContainer {

    private final NativeAd nativeAd;
    private final String adUnitId;

    public NativeAdContainer(NativeAd nativeAd, String adUnitId) {
        Intrinsics.checkNotNullParameter(nativeAd, "nativeAd");
        Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
        this.nativeAd = nativeAd;
        this.adUnitId = adUnitId;
    }

    public final NativeAd getNativeAd() {
        return this.nativeAd;
    }

    public final String getAdUnitId() {
        return this.adUnitId;
    }
}
