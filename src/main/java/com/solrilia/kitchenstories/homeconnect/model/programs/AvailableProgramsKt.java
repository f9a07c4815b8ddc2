/*
 * Turns dotted camel-case keys into spaced display text. toDisplayName keeps the text before the
 * first '.' and, through camelRegex and CamelToSpaceCaseFunction, inserts a space before each
 * capital that follows a letter.
 */
package com.solrilia.kitchenstories.homeconnect.model.programs;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class AvailableProgramsKt {
    /**
     * Because of the lookbehind, a leading capital gets no space: "SetpointTemperature" matches
     * only the T and becomes "Setpoint Temperature".
     */
    private static final Regex camelRegex = new Regex("(?<=[a-zA-Z])[A-Z]");

    public static final String toDisplayName(String value) {
        return firstSegmentToSpaceCase(value);
    }

    public static final String camelToSpaceCase(String text) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        return camelRegex.replace(text, CamelToSpaceCaseFunction.INSTANCE);
    }

    // Takes the part before the first '.' and splits it at camel-case boundaries
    private static final String firstSegmentToSpaceCase(String value) {
        return camelToSpaceCase(CollectionsKt.first(StringsKt.split(value, new char[]{'.'}, false, 0)));
    }
}
