package com.solrilia.kitchenstories.common.util;

public final class FractionHelper {
    public static final double parse(String str) {
        return FractionHelper__FractionHelperKt.parse(str);
    }

    public static final String format(double d) {
        return FractionHelper__FractionHelperKt.format(d);
    }

    /**
     * The float is widened to double first. 0.1f becomes about 0.10000000149, which still lands in
     * the same glyph range.
     */
    public static final String formatFloat(float f) {
        return FractionHelper__FractionHelperKt.formatFloat(f);
    }
}
