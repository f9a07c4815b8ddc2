/*
 * Singleton function used as the last map step of normalizeRoundedPercentages. It turns a
 * container's whole percent back into a fraction, so value 34 gives 0.34; invoke casts its
 * argument and delegates to toFraction.
 */
package com.solrilia.kitchenstories.common.util;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class PercentageToFraction extends Lambda implements Function1 {
    public static final PercentageToFraction INSTANCE = new PercentageToFraction();

    PercentageToFraction() {
        super(1);
    }

    public final float toFraction(NormalizedPercentageContainer normalizedPercentageContainer) {
        Intrinsics.checkNotNullParameter(normalizedPercentageContainer, "it");
        return ((float) normalizedPercentageContainer.getValue()) / 100.0f;
    }

    @Override
    public Object invoke(Object item) {
        return toFraction((NormalizedPercentageContainer) item);
    }
}
