/*
 * Public entry point for fraction text. Each method forwards to the package-private
 * implementation: parse reads text, and both format methods write it.
 */
package com.solrilia.kitchenstories.common.util;

public final class FractionHelper {
    public static final double parse(String text) {
        return FractionHelper__FractionHelperKt.parse(text);
    }

    public static final String format(double value) {
        return FractionHelper__FractionHelperKt.format(value);
    }

    public static final String formatFloat(float value) {
        return FractionHelper__FractionHelperKt.formatFloat(value);
    }
}
