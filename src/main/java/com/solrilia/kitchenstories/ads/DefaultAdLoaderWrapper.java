/*
 * Turns a callback-based Google Mobile Ads native ad load into a coroutine suspension. loadAd
 * builds a cancellable continuation and configures an AdLoader whose listeners resume it with a
 * NativeAdContainer on success or an AdLoadingError on failure. The same listeners forward clicks
 * and impressions to the caller's callbacks. The request carries a language tag from the stored
 * locale, the caller's targeting pairs and an optional debug ID read from preferences.
 */
package com.solrilia.kitchenstories.ads;

import android.content.Context;

import com.solrilia.kitchenstories.common.di.ApplicationContext;
import com.solrilia.kitchenstories.common.model.Locale;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.VideoOptions;
import kotlin.ResultKt;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlinx.coroutines.CancellableContinuationImpl;

import com.google.android.gms.ads.nativead.NativeAd;

public final class DefaultAdLoaderWrapper implements AdLoaderWrapper {

    private final Context context;
    private final KitchenPreferencesApi preferences;

    public DefaultAdLoaderWrapper(@ApplicationContext Context appContext, KitchenPreferencesApi preferences) {
        this.context = appContext;
        this.preferences = preferences;
    }

    @Override
    public Object loadAd(AdInteractionCallbacks callbacks, String adUnitId, List<? extends AdTargetingParameter> targetingParameters,
            Continuation<? super NativeAdContainer> continuation) {
        // Wraps the intercepted caller continuation so the SDK's listeners can resume the
        // coroutine later from their callbacks.
        CancellableContinuationImpl cancellable = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(continuation), 1);
        // Hooks the continuation to the caller's Job, so cancelling the caller also cancels this
        // wait.
        cancellable.initCancellability();

        VideoOptions videoOptions = (new VideoOptions.Builder()).setStartMuted(true).build();

        AdLoader adLoader = (new AdLoader.Builder(context, adUnitId))
            .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                public final void onNativeAdLoaded(NativeAd ad) {
                    Intrinsics.checkNotNullParameter(ad, "ad");

                    NativeAdContainer container = new NativeAdContainer(ad, adUnitId);
                    // Success resumes with the bare value, and the suspended caller receives the
                    // container as its return value.
                    cancellable.resumeWith(container);
                }
            })
            .withAdListener(new AdListener() {
                public void onAdFailedToLoad(LoadAdError adError) {
                    Intrinsics.checkNotNullParameter(adError, "adError");

                    AdLoadingError error = new AdLoadingError(adUnitId);
                    // The failure is wrapped as a Result failure, so the suspended caller sees
                    // AdLoadingError thrown. Only the unit ID goes into its message, not the SDK's
                    // LoadAdError.
                    cancellable.resumeWith(ResultKt.createFailure(error));
                }

                public void onAdClicked() {
                    // Forwards each click to the caller's callbacks after the base handler runs.
                    super.onAdClicked();
                    callbacks.onClick();
                }

                public void onAdImpression() {
                    super.onAdImpression();
                    callbacks.onImpression();
                }
            })
            .withNativeAdOptions((new NativeAdOptions.Builder()).setVideoOptions(videoOptions).build())
            .build();

        // The default is English. DE is checked before ZH, so if both matched, "de" would be sent,
        // and any other locale sends "en".
        String languageCode = "en";
        if (preferences.matchesLocale(Locale.DE)) {
            languageCode = "de";
        } else if (preferences.matchesLocale(Locale.ZH)) {
            languageCode = "zh";
        }

        AdManagerAdRequest.Builder requestBuilder = (new AdManagerAdRequest.Builder()).addCustomTargeting("app_language", languageCode);
        // Null means no extra targeting. Otherwise each pair is added in list order after
        // app_language.
        if (targetingParameters != null) {
            Iterator<? extends AdTargetingParameter> iterator = targetingParameters.iterator();

            while (iterator.hasNext()) {
                AdTargetingParameter param = iterator.next();
                requestBuilder.addCustomTargeting(param.getKey(), param.getValue());
            }
        }

        String debugId = preferences.getAdsDebugTargetingParameter();
        // A null or empty debug ID adds no debug_id key.
        if (debugId != null && debugId.length() != 0) {
            requestBuilder.addCustomTargeting("debug_id", debugId);
        }

        // Starts the asynchronous load, and the listeners above fire later to resume the
        // continuation.
        adLoader.loadAd(requestBuilder.build());

        // Either the load result or the COROUTINE_SUSPENDED marker is returned to the caller.
        Object result = cancellable.getResult();
        // When suspended, the debug probe is notified, and the caller continues once a listener
        // calls resumeWith.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }

        return result;
    }
}
