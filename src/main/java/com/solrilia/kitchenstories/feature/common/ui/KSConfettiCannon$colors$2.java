/*
 * Lazy initializer that returns the six confetti colours; the cannon's lazy delegate holds this
 * shared INSTANCE, so the array is built once per cannon, on first use.
 */
package com.solrilia.kitchenstories.feature.common.ui;

import android.graphics.Color;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class KSConfettiCannon$colors$2 extends Lambda<int[]> implements Function0<int[]> {
    public static final KSConfettiCannon$colors$2 INSTANCE = new KSConfettiCannon$colors$2();


    KSConfettiCannon$colors$2() {
        super(0);
    }

    @Override
    public final int[] invoke() {
        return new int[]{Color.rgb(214, 214, 236), Color.rgb(248, 120, 58), Color.rgb(255, 205, 2), Color.rgb(240, 130, 127), Color.rgb(139, 169, 18), Color.rgb(255, 235, 154)};
    }
}
