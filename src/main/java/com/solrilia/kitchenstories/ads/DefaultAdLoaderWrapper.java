package com.solrilia.kitchenstories.ads;

import android.content.Context;

import com.solrilia.kitchenstories.common.di.ApplicationContext;
import com.solrilia.kitchenstories.common.model.Locale;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi;

import java.util.Iterator;
import java.util.List;

import unnamed.a30;
import unnamed.ef1;
import unnamed.f02;
import unnamed.ff1;
import unnamed.go1;
import unnamed.is2;
import unnamed.l3;
import unnamed.mv3;
import unnamed.ms2;
import unnamed.n3;
import unnamed.o3;
import unnamed.s80;
import unnamed.zn;

import com.google.android.gms.ads.nativead.a;

public final class DefaultAdLoaderWrapper implements AdLoaderWrapper {

    private final Context context;
    private final KitchenPreferencesApi preferences;

    public DefaultAdLoaderWrapper(@ApplicationContext Context appContext, KitchenPreferencesApi preferences) {
        this.context = appContext;
        this.preferences = preferences;
    }

    @Override
    public Object loadAd(AdInteractionCallbacks callbacks, String adUnitId, List<? extends AdTargetingParameter> targetingParameters,
            a30<? super NativeAdContainer> continuation) {
        // The load callbacks below resume this object with either the ad or an AdLoadingError.
        zn cancellable = new zn<>(ff1.b(continuation), 1);
        cancellable.D();

        mv3 videoOptions = (new mv3.a()).b(true).a();

        n3 adLoader = (new n3.a(context, adUnitId))
            .c(new a.c() {
                public final void a(a ad) {
                    ef1.f(ad, "ad");

                    // A successful load is resumed with the ad paired with the unit id it was
                    // requested for.
                    a30 target = cancellable;
                    NativeAdContainer container = new NativeAdContainer(ad, adUnitId);
                    target.j(is2.a(container));
                }
            })
            .e(new l3() {
                public void l(go1 adError) {
                    ef1.f(adError, "adError");

                    a30 target = cancellable;
                    is2.a resultCompanion = is2.o;
                    // A failure is resumed with an AdLoadingError that carries the unit id rather
                    // than the adError details.
                    AdLoadingError error = new AdLoadingError(adUnitId);
                    target.j(is2.a(ms2.a(error)));
                }

                // Clicks reach callbacks.onClick only after the superclass handler has run.
                public void m() {
                    super.m();
                    callbacks.onClick();
                }

                public void y() {
                    super.y();
                    callbacks.onImpression();
                }
            })
            .f((new f02.a()).g(videoOptions).a())
            .a();

        // Falls back to "en" unless the preferences match DE or ZH. DE is checked first.
        String languageCode = "en";
        if (preferences.matchesLocale(Locale.DE)) {
            languageCode = "de";
        } else if (preferences.matchesLocale(Locale.ZH)) {
            languageCode = "zh";
        }

        // app_language is set before the caller's parameters, which follow in list order. A null
        // list adds nothing.
        o3.a requestBuilder = (new o3.a()).j("app_language", languageCode);
        if (targetingParameters != null) {
            Iterator<? extends AdTargetingParameter> iterator = targetingParameters.iterator();

            while (iterator.hasNext()) {
                AdTargetingParameter param = iterator.next();
                requestBuilder.j(param.getKey(), param.getValue());
            }
        }

        String debugId = preferences.getAdsDebugTargetingParameter();
        // Null and empty values are both skipped, so debug_id is sent only when it has text.
        if (debugId != null && debugId.length() != 0) {
            requestBuilder.j("debug_id", debugId);
        }

        // The request starts only after every listener is attached and every parameter is set.
        adLoader.a(requestBuilder.c());

        // Either the load result or the ff1.c() marker is returned to the caller.
        Object result = cancellable.y();
        if (result == ff1.c()) {
            s80.c(continuation);
        }

        return result;
    }
}
