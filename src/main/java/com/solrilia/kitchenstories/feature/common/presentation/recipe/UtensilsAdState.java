/*
 * Immutable snapshot of the carousel's ad state: a loading flag plus the current ad list, with two
 * flags derived from the list at construction.
 */
package com.solrilia.kitchenstories.feature.common.presentation.recipe;

import com.solrilia.kitchenstories.ads.NativeAdContainer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class UtensilsAdState {
    private final List<NativeAdContainer> ads;
    private final boolean empty;
    private final boolean isLoading;
    private final boolean singleAd;

    public UtensilsAdState(boolean isLoading, List<NativeAdContainer> ads) {
        this.isLoading = isLoading;
        this.ads = ads;
        // A null list counts as empty, so isEmpty is true both before any data arrives and for an
        // empty result.
        this.empty = ads == null || ads.isEmpty();
        List<NativeAdContainer> list = this.ads;
        // True only for exactly one ad; a null or empty list gives false.
        this.singleAd = list != null && list.size() == 1;
    }

    public final List<NativeAdContainer> getAds() {
        return this.ads;
    }

    public final boolean isEmpty() {
        return this.empty;
    }

    public final boolean hasSingleAd() {
        return this.singleAd;
    }

    /**
     * Only isLoading and ads are compared, because empty and singleAd follow from ads.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UtensilsAdState)) {
            return false;
        }
        UtensilsAdState it = (UtensilsAdState) other;
        if (this.isLoading != it.isLoading || !Intrinsics.areEqual(this.ads, it.ads)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // E.g. loading true with null ads gives 1*31+0 = 31.
        int loadingHash = this.isLoading ? 1 : 0;
        List<NativeAdContainer> list = this.ads;
        return (loadingHash * 31) + (list == null ? 0 : list.hashCode());
    }

    @Override
    public String toString() {
        return "UtensilsAdState(isLoading=" + this.isLoading + ", ads=" + this.ads + ')';
    }
}
