package com.solrilia.kitchenstories.common.util;

import unnamed.bz0;
import unnamed.ef1;
import unnamed.zk1;

/**
 * A single shared instance that maps a container's value to a fraction, so 34 becomes 0.34.
 */
final class PercentageToFraction extends zk1 implements bz0 {
    public static final PercentageToFraction INSTANCE = new PercentageToFraction();

    PercentageToFraction() {
        super(1);
    }

    public final float toFraction(NormalizedPercentageContainer normalizedPercentageContainer) {
        ef1.f(normalizedPercentageContainer, "it");
        return ((float) normalizedPercentageContainer.getValue()) / 100.0f;
    }

    @Override
    public Object invoke(Object item) {
        return toFraction((NormalizedPercentageContainer) item);
    }
}
