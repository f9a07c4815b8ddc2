package com.solrilia.kitchenstories.ads;

import com.google.android.gms.ads.nativead.a;

import unnamed.ef1;

/**
 * Keeps the unit id next to the ad, so callers can tell which unit filled it.
 */
public final class NativeAdContainer {

    private final a nativeAd;
    private final String adUnitId;

    public NativeAdContainer(a nativeAd, String adUnitId) {
        ef1.f(nativeAd, "nativeAd");
        ef1.f(adUnitId, "adUnitId");
        this.nativeAd = nativeAd;
        this.adUnitId = adUnitId;
    }

    public final a getNativeAd() {
        return this.nativeAd;
    }

    public final String getAdUnitId() {
        return this.adUnitId;
    }
}
