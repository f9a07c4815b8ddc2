/*
 * Declares an ad loader in compiled suspend-function form, where loadAd takes a trailing
 * Continuation and returns either the loaded NativeAdContainer or a suspension marker.
 * DefaultImpls supplies the default-argument entry point for calls that omit targetingParams.
 */
package com.solrilia.kitchenstories.ads;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface AdLoaderWrapper {

    Object loadAd(AdInteractionCallbacks callbacks, String adUnitId, List<? extends AdTargetingParameter> targetingParams,
            Continuation<? super NativeAdContainer> continuation);

    final class DefaultImpls {
        // Bit 4 of the mask means targetingParams was not given and falls back to null.
        public static Object loadAd$default(AdLoaderWrapper wrapper, AdInteractionCallbacks callbacks, String adUnitId,
                List targetingParams, Continuation continuation, int mask, Object marker) {
            // A non-null marker signals a super call, which this default-argument bridge cannot
            // serve.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadAd");
            }
            return wrapper.loadAd(callbacks, adUnitId, (mask & 4) != 0 ? null : targetingParams, continuation);
        }
    }
}
